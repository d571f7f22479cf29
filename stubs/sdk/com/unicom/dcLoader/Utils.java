package com.unicom.dcLoader;

import android.app.Activity;

/**
 * Stand-in for the CUCC (China Unicom) pay SDK. There is no operator billing here: a pay answers
 * flag 2 (failed); the listener given at init is never called.
 */
public class Utils {
	/** Pay results: flag 1 paid, 2 failed, 3 cancelled. */
	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	private static final Utils INSTANCE = new Utils();
	private static int answer = 2;

	/**
	 * For tests only (no other code calls it): the flag every later pay and payOnline answer,
	 * 1 paid, 2 failed, 3 cancelled.
	 */
	public static void answerForTest(int flag) {
		answer = flag;
	}

	public static Utils getInstances() {
		return INSTANCE;
	}

	public void initPayContext(Activity activity, UnipayPayResultListener listener) {
	}

	public void pay(Activity activity, String paycode, UnipayPayResultListener listener) {
		listener.PayResult(paycode, answer, 0, answer == 2 ? "no operator billing" : "");
	}

	public void payOnline(Activity activity, String paycode, String type, String orderId,
			UnipayPayResultListener listener) {
		listener.PayResult(paycode, answer, 0, answer == 2 ? "no operator billing" : "");
	}
}
