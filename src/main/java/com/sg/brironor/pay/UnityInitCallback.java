/*
 * Reports whether the platform set up, with a message when it failed.
 */
package com.sg.brironor.pay;

/** The answer to the platform's initialisation. */
public interface UnityInitCallback {
	void success();

	void fail(String message);
}
