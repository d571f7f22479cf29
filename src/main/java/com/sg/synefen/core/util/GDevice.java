/*
 * Keeps one static key listener with its extra key codes; backKey and keyDown route keys to it,
 * each gated by a flag or by the key list the listener came with.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Input;

/**
 * The device keys. One listener at a time (the current screen's) gets the Android back key, the
 * menu key and the extra keys it names.
 */
public class GDevice {
	/**
	 * Matched in order by keyDown; the first equal code wins.
	 */
	private static int[] keys;
	private static GDeviceKeyListener listener;

	/**
	 * @param keys the extra keys the listener's runCustomKey receives
	 * @param listener the listener, or null for none
	 */
	public static void setDeviceKeyListener(int[] keys, GDeviceKeyListener listener) {
		GDevice.keys = keys;
		GDevice.listener = listener;
	}

	/** The Android back key; called on the GL thread. */
	public static void backKey() {
		// Nothing happens when there is no listener or it did not ask for the back key.
		if (listener != null && listener.isBack) {
			listener.runBackKey();
		}
	}

	/**
	 * A key pressed on the stage: the menu key and the listener's extra keys.
	 *
	 * @return whether the listener took the key
	 */
	public static boolean keyDown(int keycode) {
		if (listener == null) {
			return false;
		}
		// Menu is checked before the extra keys, so a listener with isMenu set never gets
		// Keys.MENU through runCustomKey, even if it lists it.
		if (keycode == Input.Keys.MENU && listener.isMenu) {
			listener.runMenuKey();
			return true;
		}
		for (int key : keys) {
			if (key == keycode) {
				listener.runCustomKey(key);
				return true;
			}
		}
		return false;
	}

	public static abstract class GDeviceKeyListener {
		/**
		 * Fixed at construction; a listener cannot change later what it receives.
		 */
		final boolean isBack;
		final boolean isMenu;

		/**
		 * @param isBack whether runBackKey gets the back key
		 * @param isMenu whether runMenuKey gets the menu key
		 */
		public GDeviceKeyListener(boolean isBack, boolean isMenu) {
			this.isBack = isBack;
			this.isMenu = isMenu;
		}

		public abstract void runBackKey();

		public abstract void runMenuKey();

		public abstract void runCustomKey(int key);
	}
}
