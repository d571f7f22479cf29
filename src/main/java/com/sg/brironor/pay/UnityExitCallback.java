/*
 * The game's exit answer, which Unity.defaultExit forwards from the pay layer.
 */
package com.sg.brironor.pay;

/** The answer to UnityInterface.exitGame: the player confirmed or cancelled the exit. */
public interface UnityExitCallback {
	void exit();

	void cancel();
}
