/*
 * Checks that the activity's lifecycle calls reach the installed SGUnity in order, and that a
 * pause asked through GMain.payInter shows the platform's ad. recording() builds an SGUnity
 * subclass that logs each call into the calls list. For resume, pause and the ad pause it also
 * runs the real method, so the platform keeps its own behaviour. Remote switches go in through
 * SGManager.results and are cleared after each test.
 */
package com.sg.ixnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;

import com.datalab.SGManager;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.unity.SGUnity;
import com.sg.synefen.GMain;

import org.junit.After;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import host.Game;
import host.Host;
import host.HostTest;

/** The activity's lifecycle reaches the platform layer, and the game's pause asks for its pause ad. */
public class MainActivityTest extends HostTest {
	/**
	 * Calls are logged in the order they arrive; the asserts compare the whole list as text.
	 */
	final List<String> calls = new ArrayList<String>();

	/**
	 * The init callback does nothing; the other methods only log, so they do not run the
	 * platform's own code.
	 */
	SGUnity recording() {
		return new SGUnity(Host.activity, new UnityInitCallback() {
			@Override
			public void success() {
			}

			@Override
			public void fail(String message) {
			}
		}) {
			@Override
			public void onStart() {
				calls.add("start");
			}

			@Override
			public void onRestart() {
				calls.add("restart");
			}

			@Override
			public void onResume() {
				calls.add("resume");
				super.onResume();
			}

			@Override
			public void onPause() {
				calls.add("pause");
				super.onPause();
			}

			@Override
			public void onStop() {
				calls.add("stop");
			}

			@Override
			public void onNewIntent(Intent intent) {
				calls.add("newIntent " + intent.getAction());
			}

			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				calls.add("result " + requestCode + " " + resultCode);
			}

			@Override
			public void pause() {
				calls.add("ad");
				super.pause();
			}
		};
	}

	@After
	public void defaults() {
		SGManager.results.clear();
		Game.platform((String) null);
	}

	@Test
	public void lifecycleReachesThePlatform() {
		Game.ready();
		Game.platform(recording());
		// Drops the entries logged while the platform was being installed.
		calls.clear();
		// Instrumentation drives the activity's real callbacks, which must pass each call on to
		// the platform.
		Instrumentation android = new Instrumentation();
		android.callActivityOnPause(Host.activity);
		android.callActivityOnStop(Host.activity);
		android.callActivityOnRestart(Host.activity);
		android.callActivityOnStart(Host.activity);
		android.callActivityOnResume(Host.activity);
		android.callActivityOnNewIntent(Host.activity, new Intent("more"));
		// Robolectric's shadow delivers the activity result, which the platform receives with code
		// 7 and result 1 unchanged.
		shadowOf(Host.activity).callOnActivityResult(7, 1, null);
		assertEquals("[pause, stop, restart, start, resume, newIntent more, result 7 1]", calls.toString());
		// The game draws again after the pause.
		long frame = Host.activity.getGraphics().getFrameId();
		Host.frames(0.3f);
		assertTrue(Host.activity.getGraphics().getFrameId() > frame);
	}

	@Test
	public void pauseAskedOfThePlatformShowsItsAdUnlessSwitchedOff() {
		Game.ready();
		SGUnity unity = Game.platform(recording());
		// With no "ad" switch, showAd starts as true.
		assertTrue((Boolean) ReflectionHelpers.getField(unity, "showAd"));
		calls.clear();
		// Both pause() and showAdvertisement(0) end in the platform's pause(), so each one logs
		// "ad".
		GMain.payInter.pause();
		GMain.payInter.showAdvertisement(0);
		Host.frames(0.2f);
		assertEquals("[ad, ad]", calls.toString());
		// showAd is decided when a platform is built, so the switch only counts for the platform
		// made after it is set.
		SGManager.results.put("ad", "1");
		unity = Game.platform(recording());
		assertFalse((Boolean) ReflectionHelpers.getField(unity, "showAd"));
	}
}
