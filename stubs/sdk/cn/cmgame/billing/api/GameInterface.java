package cn.cmgame.billing.api;

import android.app.Activity;

/**
 * Stand-in for the CMCC (China Mobile) game billing SDK. There is no operator billing here: a
 * billing answers "fail" (result 2); the exit flow confirms at once; more games does nothing.
 */
public class GameInterface {
	/** Billing results: 1 paid, 2 failed, 3 cancelled. */
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object arg);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	private static int answer = 2;

	/**
	 * For tests only (no other code calls it): the result every later doBilling answers, 1 paid,
	 * 2 failed, 3 cancelled.
	 */
	public static void answerForTest(int resultCode) {
		answer = resultCode;
	}

	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Activity activity, boolean useSms, boolean repeated, String billingIndex,
			String cpparam, IPayCallback callback) {
		callback.onResult(answer, billingIndex, answer == 2 ? "no operator billing" : "");
	}

	public static void exit(Activity activity, GameExitCallback callback) {
		callback.onConfirmExit();
	}

	public static void viewMoreGames(Activity activity) {
	}
}
