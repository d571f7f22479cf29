/*
 * Wraps a callback as a libGDX action. The action stays on the actor while the callback returns
 * false and is removed in the frame it returns true.
 */
package com.sg.synefen.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An action that calls its GActInterface every frame until the call returns true.
 */
public class GSimpleAction extends Action {
	private GActInterface act;

	/**
	 * The work of a GSimpleAction.
	 */
	public interface GActInterface {
		/**
		 * @param delta
		 *            seconds since the last frame
		 * @param actor
		 *            the actor the action runs on
		 * @return true when the action is done
		 */
		boolean run(float delta, Actor actor);
	}

	public static GSimpleAction simpleAction(GActInterface act) {
		GSimpleAction action = new GSimpleAction();
		// This is the only place act is set, and the action needs it before it first acts.
		action.act = act;
		return action;
	}

	@Override
	public boolean act(float delta) {
		return act.run(delta, getActor());
	}
}
