/*
 * The game's pay answer, which Unity.defaultPay forwards unchanged from the pay layer.
 */
package com.sg.brironor.pay;

/** The answer to UnityInterface.pay. */
public interface UnityPayCallback {
	void paySuccess(int id);

	void payFail(int id, String message);

	void payCancel(int id);
}
