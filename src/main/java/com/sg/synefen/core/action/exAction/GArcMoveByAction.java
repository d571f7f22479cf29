/*
 * Builds the same arc as GArcMoveToAction but shifts both points by the actor's position when the
 * action begins.
 */
package com.sg.synefen.core.action.exAction;

import com.badlogic.gdx.math.Interpolation;

/**
 * GArcMoveToAction with the end (x, y) and the pass point (passX, passY) given relative to the
 * actor's position at the start.
 */
public class GArcMoveByAction extends GArcMoveToAction {
	public static GArcMoveByAction arcMoveBy(float x, float y, float passX, float passY, float duration,
			Interpolation interpolation) {
		GArcMoveByAction action = new GArcMoveByAction();
		action.set(x, y, passX, passY, duration, interpolation);
		return action;
	}

	@Override
	protected void begin() {
		startX = target.getX();
		startY = target.getY();
		// Example: a start of (100, 200) with x 50, y 0 and pass (25, -40) gives end (150, 200)
		// and pass point (125, 160). The fields stay relative, so a restart offsets from the new
		// position.
		setCurve(startX + x, startY + y, startX + passX, startY + passY);
	}
}
