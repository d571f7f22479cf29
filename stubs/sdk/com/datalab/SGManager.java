package com.datalab;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote switch SDK, which fetches the game's switch results ("ab", "value",
 * "sign", "pause", "gift", "channel", "ad", "addr", ...) from a server. There is no switch server
 * here: init answers success at once without fetching, so the results are the defaults (only "ab",
 * from setAbDefault) and whatever a test puts into results.
 */
public class SGManager {
	/** The switch results by name; a missing one is null. */
	public static Map<String, String> results = new HashMap<String, String>();

	private static String abDefault;

	/** The result of the switch, or null; "ab" falls back to the value given to setAbDefault. */
	public static String getResult(String key) {
		String value = results.get(key);
		if (value == null && "ab".equals(key)) {
			return abDefault;
		}
		return value;
	}

	/** The "ab" value used while the results hold none. */
	public static void setAbDefault(String ab) {
		abDefault = ab;
	}

	public static void init(Activity activity, SGInitCallback callback) {
		callback.success();
	}

	/** Called before a pay starts; nothing to do here. */
	public static void setupPay(Activity activity) {
	}

	/** Called after a pay has answered; nothing to do here. */
	public static void resetPay(Activity activity) {
	}
}
