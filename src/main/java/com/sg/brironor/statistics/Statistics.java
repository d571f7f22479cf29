/*
 * Takes the analytics calls that the activity makes; every method except initBDLocation returns at
 * once and does nothing. initBDLocation answers synchronously, on the caller's thread and before
 * it returns, so a caller that expects a later answer gets it immediately.
 */
package com.sg.brironor.statistics;

import android.app.Activity;

import java.util.concurrent.Callable;

/**
 * Stands in for the outside analytics and location services: nothing is reported anywhere, and
 * no location service answers on this machine, so the located address is null.
 */
public class Statistics {
	/**
	 * The address initBDLocation hands on: null, as no location service answers here. Only a test
	 * sets it, to play a located device.
	 */
	public static String locatedAddressForTest;

	public static void init(Activity activity) {
	}

	/** @param ad asked for the "ad" switch when the service needs it; unused here */
	public static void init(Activity activity, Callable<String> ad) {
	}

	/** Hands the located address (null when there is none) to the comparator's compareTo. */
	public static void initBDLocation(Activity activity, Comparable<String> addressCallback) {
		// The int that compareTo returns is ignored; the comparator only carries the address.
		addressCallback.compareTo(locatedAddressForTest);
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}
}
