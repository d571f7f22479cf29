package com.datalab.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the remote switch SDK's daily pay limit. It keeps the day's spending for real, on
 * the device (SharedPreferences "pay_limit"), and starts again at 0 each calendar day.
 */
public class PayLimit {
	/** The most that may be spent in one day, in fen (100 yuan). */
	private static final int DAY_LIMIT = 10000;

	/** Whether the daily limit applies. */
	public static boolean openLimit() {
		return true;
	}

	/** Whether today's spending has reached the limit. */
	public static boolean isLimit(Context context) {
		return spentToday(context) >= DAY_LIMIT;
	}

	/** Adds a payment, in fen, to today's spending. */
	public static void addMoney(Context context, int money) {
		int spent = spentToday(context) + money;
		prefs(context).edit().putString("day", today()).putInt("money", spent).commit();
	}

	private static int spentToday(Context context) {
		SharedPreferences prefs = prefs(context);
		if (!today().equals(prefs.getString("day", null))) {
			return 0;
		}
		return prefs.getInt("money", 0);
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("pay_limit", Context.MODE_PRIVATE);
	}

	private static String today() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}
}
