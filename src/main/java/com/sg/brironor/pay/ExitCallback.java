/*
 * Carries the answer of a pay layer's exit flow: the player left or stayed.
 */
package com.sg.brironor.pay;

/** The answer of an operator's exit flow. */
public interface ExitCallback {
	void exit();

	void cancel();
}
