/*
 * Keeps the end and the pass point. When the action begins, it records the actor's position and
 * derives a control point so that the quadratic curve through start, control and end reaches the
 * pass point at the halfway time. update then places the actor with the quadratic weights of t.
 */
package com.sg.synefen.core.action.exAction;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Moves an actor to (x, y) along a curve that passes through (passX, passY) half way: a quadratic
 * curve from the actor's position at the start.
 */
public class GArcMoveToAction extends TemporalAction {
	/** The end and the pass point as given. */
	protected float x, y, passX, passY;
	/** Start, end and control point of the current run. */
	protected float startX, startY, endX, endY, controlX, controlY;

	public static GArcMoveToAction arcMoveTo(float x, float y, float passX, float passY, float duration,
			Interpolation interpolation) {
		GArcMoveToAction action = new GArcMoveToAction();
		action.set(x, y, passX, passY, duration, interpolation);
		return action;
	}

	protected void set(float x, float y, float passX, float passY, float duration, Interpolation interpolation) {
		this.x = x;
		this.y = y;
		this.passX = passX;
		this.passY = passY;
		setDuration(duration);
		setInterpolation(interpolation);
	}

	@Override
	protected void begin() {
		startX = target.getX();
		startY = target.getY();
		// begin runs when the action first acts, so the start is where the actor is at that
		// moment, not where it was when the action was built.
		setCurve(x, y, passX, passY);
	}

	/**
	 * Sets the end and the point passed half way, in the actor's parent coordinates.
	 */
	protected void setCurve(float endX, float endY, float passX, float passY) {
		this.endX = endX;
		this.endY = endY;
		// At t = 0.5 the curve is at (start + 2 control + end) / 4, so this control point puts it
		// on the pass point.
		controlX = 2 * passX - (startX + endX) / 2;
		// Example: start (0, 0), end (100, 0) and pass (50, 40) give control (50, 80).
		controlY = 2 * passY - (startY + endY) / 2;
	}

	@Override
	protected void update(float t) {
		// The weights sum to 1, so t = 0 gives the start and t = 1 the end; TemporalAction has
		// already applied the interpolation to t.
		float a = (1 - t) * (1 - t), b = 2 * (1 - t) * t, c = t * t;
		target.setPosition(a * startX + b * controlX + c * endX, a * startY + b * controlY + c * endY);
	}
}
