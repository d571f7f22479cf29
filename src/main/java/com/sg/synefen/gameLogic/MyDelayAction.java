/*
 * A pooled delay whose length is drawn again on each restart, which repeat and sequence actions
 * call between rounds.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;

/**
 * A delay that waits a fixed time the first time and a new random time each time it restarts,
 * so a repeated sequence does not come back at a steady beat.
 */
public class MyDelayAction extends DelayAction {
	private float minDuration, maxDuration;

	/**
	 * @param firstDuration seconds of the first wait
	 * @param minDuration shortest wait after a restart
	 * @param maxDuration longest wait after a restart
	 */
	public static MyDelayAction delay(float firstDuration, float minDuration, float maxDuration) {
		MyDelayAction action = Actions.action(MyDelayAction.class);
		// Only this first wait uses firstDuration.
		action.setDuration(firstDuration);
		action.minDuration = minDuration;
		action.maxDuration = maxDuration;
		return action;
	}

	@Override
	public void restart() {
		super.restart();
		// Drawn after super.restart, which zeroes the elapsed time. delay(2, 1, 3) waits 2
		// seconds, then 1 to 3 seconds each later round.
		setDuration(MathUtils.random(minDuration, maxDuration));
	}
}
