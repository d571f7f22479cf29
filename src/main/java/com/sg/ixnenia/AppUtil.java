/*
 * Bridges the activity to the game. The back key is queued onto the libGDX render thread, where
 * GDevice.backKey runs on a following frame, and a confirmed exit just finishes the activity.
 */
package com.sg.ixnenia;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.sg.synefen.core.util.GDevice;

/**
 * The activity's side of the game's exit.
 */
public class AppUtil {

	/** The Android back key: passed to the current screen's key listener on the GL thread. */
	public static void checkInfo(Activity activity) {
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				GDevice.backKey();
			}
		});
	}

	/** Ends the app once the exit is confirmed and the record saved. */
	public static void exitGameProcess(Activity activity) {
		activity.finish();
	}
}
