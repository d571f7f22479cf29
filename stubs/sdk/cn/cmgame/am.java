package cn.cmgame;

import android.app.Activity;

/**
 * Stand-in for the CMCC (China Mobile) game SDK's helper class cn.cmgame.am, which the game calls
 * at start-up and around each billing. Nothing to do here.
 */
public class am {
	public static void bm(Activity activity) {
	}

	public static void bb() {
	}

	public static void dd(int resultCode, String billingIndex) {
	}
}
