/*
 * Sets the actor's origin once and finishes in the same frame. The origin is either a fixed point
 * or one of five anchors worked out from the actor's size.
 */
package com.sg.synefen.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * An action that sets the actor's origin (the point it turns and scales about) at once.
 */
public class GOriginAction extends Action {
	private float x, y;
	/** The anchor to set the origin from, or -1 for the point (x, y). */
	private int anchor = -1;

	public static GOriginAction originAtPoint(float x, float y) {
		GOriginAction action = new GOriginAction();
		action.x = x;
		action.y = y;
		return action;
	}

	/**
	 * Origin by anchor, from the actor's size when the action runs: 0 top-left, 1 bottom-left, 2
	 * top-right, 3 bottom-right, 4 centre (as MyImage.setOriginType); other values leave the
	 * origin as it is.
	 */
	public static GOriginAction originAtAnchor(int anchor) {
		GOriginAction action = new GOriginAction();
		action.anchor = anchor;
		return action;
	}

	@Override
	public boolean act(float delta) {
		// Size is read when the action acts, not when it is built. An 80 by 40 actor with anchor 4
		// gets origin (40, 20); with anchor 3 it gets (80, 40).
		float w = target.getWidth(), h = target.getHeight();
		switch (anchor) {
		case -1:
			target.setOrigin(x, y);
			break;
		case 0:
			target.setOrigin(0, 0);
			break;
		case 1:
			target.setOrigin(0, h);
			break;
		case 2:
			target.setOrigin(w, 0);
			break;
		case 3:
			target.setOrigin(w, h);
			break;
		case 4:
			target.setOrigin(w / 2, h / 2);
			break;
		}
		// Always true, so the action is removed after this one call.
		return true;
	}
}
