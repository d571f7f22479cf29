/*
 * Builds scene2d actions through one static queue shared by every caller, so each build runs from
 * clean to startAction with no other build in between. setAction can fold chosen steps into a
 * single step before the final combine. That allows a parallel group inside a sequence, or the
 * reverse.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.utils.Array;

/**
 * A shared builder of actions. Steps are queued with moveTo, rotateTo, scaleTo, delay and
 * addAction; startAction puts them on an actor, one after another or together, repeated. clean
 * empties the queue before a new build.
 */
public class GameAction {
	/**
	 * Holds the steps until clean is called.
	 */
	private static final Array<Action> steps = new Array<Action>();

	public static void clean() {
		steps.clear();
	}

	public static void moveTo(float x, float y, float duration) {
		steps.add(Actions.moveTo(x, y, duration));
	}

	public static void moveTo(float x, float y, float duration, Interpolation interpolation) {
		steps.add(Actions.moveTo(x, y, duration, interpolation));
	}

	public static void rotateTo(float rotation, float duration) {
		steps.add(Actions.rotateTo(rotation, duration));
	}

	public static void scaleTo(float x, float y, float duration) {
		steps.add(Actions.scaleTo(x, y, duration));
	}

	public static void scaleTo(float x, float y, float duration, Interpolation interpolation) {
		steps.add(Actions.scaleTo(x, y, duration, interpolation));
	}

	public static void delay(float duration) {
		steps.add(Actions.delay(duration));
	}

	public static void addAction(Action action) {
		steps.add(action);
	}

	/** Replaces the queue with one step made of the steps at the given indices, run once. */
	public static void setAction(int[] indices, boolean isSequence) {
		setAction(indices, isSequence, 1);
	}

	/** Replaces the queue with one step made of the steps at the given indices, repeated. */
	public static void setAction(int[] indices, boolean isSequence, int repeatNum) {
		Array<Action> chosen = new Array<Action>();
		for (int index : indices) {
			// Example: a queue of [move, delay, scale] with indices {0, 2} leaves one step, a
			// parallel of move and scale; the delay is dropped.
			chosen.add(steps.get(index));
		}
		Action action = combine(chosen, isSequence, repeatNum);
		steps.clear();
		steps.add(action);
	}

	/**
	 * Puts the queued steps on the actor.
	 *
	 * @param isSequence one after another, or all together
	 * @param repeatNum how many times (-1 for ever)
	 */
	public static void startAction(Actor actor, boolean isSequence, int repeatNum) {
		// The queued step objects themselves go to the actor, and the queue is not emptied; clean
		// starts the next build empty.
		actor.addAction(combine(steps, isSequence, repeatNum));
	}

	private static Action combine(Array<Action> actions, boolean isSequence, int repeatNum) {
		// SequenceAction extends ParallelAction in scene2d, so one variable can hold either kind.
		ParallelAction group = isSequence ? Actions.sequence() : Actions.parallel();
		for (Action action : actions) {
			group.addAction(action);
		}
		// A count of 1 skips the repeat wrapper. A count of -1 reaches Actions.repeat as its
		// forever value.
		if (repeatNum == 1) {
			return group;
		}
		return Actions.repeat(repeatNum, group);
	}
}
