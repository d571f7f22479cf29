/*
 * Each frame, moves its actor by speed times delta along its current heading, turning the heading
 * at most maxDegree toward the target. It snaps onto the target once the target is within one
 * step. Instances come from the scene2d action pool.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Flies an actor to a target actor along a curve: it sets off in a given direction and turns
 * toward the target by a limited angle each frame. Ends when it reaches the target.
 */
public class MyCurveTracerAction extends Action {
	private Actor target;
	private float speed;
	private float maxDegree;
	/** Current direction: 0 is right, 90 is up on the screen. */
	private float degree;

	/**
	 * @param target actor whose position is flown to
	 * @param speed pixels per second
	 * @param maxDegree largest turn per frame, in degrees
	 * @param startDegree first direction (0 right, 90 up)
	 */
	public static MyCurveTracerAction absorb(Actor target, float speed, float maxDegree, float startDegree) {
		MyCurveTracerAction action = Actions.action(MyCurveTracerAction.class);
		action.target = target;
		action.speed = speed;
		action.maxDegree = maxDegree;
		action.degree = startDegree;
		return action;
	}

	@Override
	public boolean act(float delta) {
		float dx = target.getX() - actor.getX();
		float dy = target.getY() - actor.getY();
		float step = speed * delta;
		float distance = (float) Math.sqrt(dx * dx + dy * dy);
		if (distance <= step) {
			actor.setPosition(target.getX(), target.getY());
			return true;
		}
		// y grows downward, so -dy makes 90 degrees point up.
		float want = MathUtils.atan2(-dy, dx) * MathUtils.radiansToDegrees;
		// Wraps the difference into -180..180 the short way. Want 170 and degree -170 differ by
		// 340, which becomes 880, then 160, and then a turn of -20.
		float turn = ((want - degree) % 360 + 540) % 360 - 180;
		// Inside the turning circle the limited turn would circle the target for ever.
		float turnRadius = step / (maxDegree * MathUtils.degreesToRadians);
		if (distance > turnRadius) {
			turn = MathUtils.clamp(turn, -maxDegree, maxDegree);
		}
		degree += turn;
		actor.moveBy(step * MathUtils.cosDeg(degree), -step * MathUtils.sinDeg(degree));
		return false;
	}

	@Override
	public void reset() {
		super.reset();
		// Clears the target so a pooled action keeps no actor alive; absorb sets every other field
		// again.
		target = null;
	}
}
