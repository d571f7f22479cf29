/*
 * A single notice that the platform's login flow has ended.
 */
package com.sg.brironor.pay;

/** Called when the platform login has finished. */
public interface UnityLoginCallback {
	void loginFinish();
}
