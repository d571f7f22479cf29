/*
 * Unity.defaultPay and defaultExit call into this class, and every method here is empty, so their
 * callbacks never fire unless a subclass answers.
 */
package com.sg.brironor.pay;

import android.app.Activity;

/**
 * No-op base of the pay layer that a Unity uses, so subclasses override only what they support.
 * Defaults: null config, sim id -1.
 */
public class SGPayAdapter {
	public Activity activity;
	public Unity unity;

	public SGPayAdapter(Unity unity) {
		this.unity = unity;
		// Copied once, here, so the unity must be non-null and must already hold its activity.
		activity = unity.activity;
	}

	public void init() {
	}

	public void pay(int index, PayCallback callback) {
	}

	public void exit(ExitCallback callback) {
	}

	public void moreGame() {
	}

	public String getConfig(String key) {
		return null;
	}

	public int getSimId() {
		return -1;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void prePay(int index, int[] ints) {
	}

	public void resetPay() {
	}
}
