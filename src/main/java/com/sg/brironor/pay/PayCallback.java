/*
 * Reports one pay attempt for a pay id: success, failure with a message, or cancel.
 */
package com.sg.brironor.pay;

/** The answer of an operator biller (PayInterface.pay). */
public interface PayCallback {
	void paySuccess(int id);

	void payFail(int id, String message);

	void payCancel(int id);
}
