package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the CTCC (China Telecom) pay SDK. There is no operator billing here: a pay answers
 * payFailed with error -1; the exit flow confirms at once; more games does nothing.
 */
public class EgamePay {
	private static int answer = 2;

	/**
	 * For tests only (no other code calls it): the answer every later pay gives, 1 paid, 2 failed,
	 * 3 cancelled.
	 */
	public static void answerForTest(int result) {
		answer = result;
	}

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> payParams, EgamePayListener listener) {
		if (answer == 1) {
			listener.paySuccess(payParams);
		} else if (answer == 3) {
			listener.payCancel(payParams);
		} else {
			listener.payFailed(payParams, -1);
		}
	}

	public static void moreGame(Activity activity) {
	}

	public static void exit(Activity activity, EgameExitListener listener) {
		listener.exit();
	}
}
