/*
 * Finds a pay id's price by taking the SIM's operator, reading that operator's generated
 * BuildConfig through reflection and parsing its price list. It also bridges the pay layer's
 * callbacks to the game's UnityPayCallback and UnityExitCallback. getPayInfos relies on getSimID
 * following the order of OPERATORS. defaultPay and defaultExit only forward, so any answer comes
 * from the SGPayAdapter passed in.
 */
package com.sg.brironor.pay;

import android.app.Activity;
import android.content.Intent;

/**
 * Base of a platform: holds the activity, reads build settings, forwards pay and exit to the
 * pay layer and receives the activity lifecycle calls that MainActivity forwards.
 */
public class Unity extends UnityAdapter {
	/** Operator names by sim id; each has its pay settings in com.sg.brironor.pay.(name).BuildConfig. */
	private static final String[] OPERATORS = { "cmcc", "ctcc", "cucc" };

	public Activity activity;

	public Unity(Activity activity, UnityInitCallback callback) {
		this.activity = activity;
	}

	/**
	 * The value of a field of {@code <pkg>.BuildConfig}, as text; null when the class or field is
	 * missing.
	 */
	public String getBuildConfig(String pkg, String field) {
		try {
			// The field is read as a static one, hence get(null). A missing class, a missing field
			// or a field that is not static all end in the catch and give null.
			Object value = Class.forName(pkg + ".BuildConfig").getField(field).get(null);
			return value == null ? null : value.toString();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The price of a pay id on the SIM's operator, from the comma list "price" of that operator's
	 * BuildConfig; 0 when there is no operator or no price for the id.
	 */
	public PayInfo getPayInfos(int index) {
		int price = 0;
		int simId = getSimID();
		if (simId >= 0 && simId < OPERATORS.length) {
			String prices = getBuildConfig("com.sg.brironor.pay." + OPERATORS[simId], "price");
			if (prices != null) {
				String[] list = prices.split(",");
				// Example: an entry "600" at this index gives 600 fen. An empty entry between two
				// commas fails the length check and leaves 0. split drops trailing empty entries,
				// so an index past the last non-empty entry also gives 0. An entry that is not a
				// number throws NumberFormatException out of this method.
				if (index >= 0 && index < list.length && list[index].length() > 0) {
					price = Integer.parseInt(list[index]);
				}
			}
		}
		return new PayInfo(price);
	}

	/** Pays the pay id through the pay layer and hands its answer to the callback. */
	public void defaultPay(SGPayAdapter pay, int index, final UnityPayCallback callback) {
		// A new adapter on each call ties the pay layer's answer to this call's callback; ids and
		// messages pass through unchanged.
		pay.pay(index, new PayCallback() {
			@Override
			public void paySuccess(int id) {
				callback.paySuccess(id);
			}

			@Override
			public void payFail(int id, String message) {
				callback.payFail(id, message);
			}

			@Override
			public void payCancel(int id) {
				callback.payCancel(id);
			}
		});
	}

	/** Runs the pay layer's exit flow and hands its answer to the callback. */
	public void defaultExit(SGPayAdapter pay, final UnityExitCallback callback) {
		pay.exit(new ExitCallback() {
			@Override
			public void exit() {
				callback.exit();
			}

			@Override
			public void cancel() {
				callback.cancel();
			}
		});
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
