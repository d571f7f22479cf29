/*
 * Exercises the help panel of the main menu, finding widgets by their visible label text across
 * every stage layer. The helper label searches layers in GLayer order and depth-first within each,
 * skipping invisible actors together with their children. The helper masked treats any
 * GShapeSprite on the map layer as the modal mask, and waitUnmasked blocks until it is gone so the
 * next tap reaches the menu. The platform test puts back the static switch and the SGUnity it
 * replaced, even on failure.
 */
package com.sg.synefen.gameLogic.scene.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.unity.SGUnity;
import com.sg.ixnenia.MainActivity;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MySwitch;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import host.Game;
import host.Host;
import host.HostTest;

/** The help panel of the main menu: help, about, announcement, customer service; activation code; more games. */
public class HelpMenuTest extends HostTest {

	/** The visible label with that text, or null. */
	static Label label(String text) {
		// Returns the first match in the order of GLayer.values(), so a label on an earlier layer
		// wins over one with the same text on a later layer.
		for (GLayer layer : GLayer.values()) {
			Label found = label(GStage.getLayer(layer), text);
			if (found != null)
				return found;
		}
		return null;
	}

	static Label label(com.badlogic.gdx.scenes.scene2d.Group group, String text) {
		for (Actor actor : group.getChildren()) {
			// Skipping an invisible actor also skips its whole subtree, so a hidden tab's labels
			// are not found even while attached; this lets the about tab check that the help text
			// is gone.
			if (!actor.isVisible())
				continue;
			if (actor instanceof Label && ((Label) actor).getText().toString().equals(text))
				return (Label) actor;
			if (actor instanceof com.badlogic.gdx.scenes.scene2d.Group) {
				Label found = label((com.badlogic.gdx.scenes.scene2d.Group) actor, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Whether a mask that blocks the menu lies on the map layer. */
	static boolean masked() {
		for (Actor actor : GStage.getLayer(GLayer.map).getChildren())
			if (actor instanceof GShapeSprite)
				return true;
		return false;
	}

	static void waitUnmasked() {
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return !masked();
			}
		}, 3));
	}

	static void openHelp() {
		Game.menu();
		assertTrue(Game.tap("sixhelp"));
		// Lets 0.3 s of frames pass so the panel is open before the first button tap.
		Host.frames(0.3f);
	}

	@Test
	public void helpAboutAnnouncementAndCustomerService() {
		Game.ready();
		openHelp();
		assertTrue(Game.tap("sixhelpbutton"));
		Host.frames(0.5f);
		assertNotNull(label(MySwitch.gameHelp));
		// The about tab: the game and how to reach its service.
		Host.tap(415, 115);
		assertNull(label(MySwitch.gameHelp));
		assertNotNull(label(MySwitch.gameName));
		assertNotNull(label(MySwitch.customerServiceTelephone));
		assertTrue(Game.tap("close"));
		waitUnmasked();

		// Three pages, the last one leading back to the first.
		assertTrue(Game.tap("sixannouncement"));
		Host.frames(0.5f);
		MyAnnouncement announcement = null;
		for (Actor actor : GStage.getLayer(GLayer.map).getChildren())
			if (actor instanceof MyAnnouncement)
				announcement = (MyAnnouncement) actor;
		// Expected x of the content group after each press, compared with a delta of 0, so they
		// must match exactly.
		float[] pages = { -421, -988, 146 };
		for (float x : pages) {
			// A button takes no second press for 0.6 s.
			Host.frames(0.6f);
			assertTrue(Game.tap("isee"));
			assertEquals(x, announcement.contentGGroupEx.getX(), 0);
		}
		assertTrue(Game.tap("close"));
		waitUnmasked();

		// Customer service: its number goes to the phone's dialer, not called.
		assertTrue(Game.tap("sixservice"));
		Host.frames(0.5f);
		assertTrue(Game.tap("ok"));
		// The activity may have started in an earlier test: ask the instrumentation it was given.
		Instrumentation started = ReflectionHelpers.getField(Host.activity, "mInstrumentation");
		Intent dial = ReflectionHelpers.callInstanceMethod(shadowOf(started), "getNextStartedActivity");
		// ACTION_DIAL only opens the dialer; the tel: URI carries the number as the intent data.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
		assertTrue(Game.tap("no"));
		waitUnmasked();
	}

	@Test
	public void everyActivationCodeIsRefused() {
		Game.ready();
		openHelp();
		int gold = MyData.gameData.getGold();
		// Covers three codes, one of them empty. Each round waits 0.6 s so the button accepts
		// another press, checks that the prompt raised the mask, and after confirming expects the
		// refusal label with the mask gone.
		for (String code : new String[] { "ABCD1234", "0000000000000000", "" }) {
			Host.frames(0.6f);
			assertTrue(Game.tap("sixactivation"));
			assertTrue(masked());
			Host.type(code);
			Host.button(true);
			Host.frames(0.2f);
			assertNotNull(label("激活码不正确"));
			assertFalse(masked());
		}
		// Unchanged gold shows that no refused code granted anything.
		assertEquals(gold, MyData.gameData.getGold());
		// Cancelled, the prompt leaves the menu free too.
		Host.frames(0.6f);
		assertTrue(Game.tap("sixactivation"));
		Host.button(false);
		Host.frames(0.2f);
		assertFalse(masked());
	}

	@Test
	public void moreGamesOnlyWhereThePlatformOffersThem() {
		Game.ready();
		// Uses a one-element array so the anonymous subclass can count calls, since a captured
		// local must be effectively final.
		final int[] asked = { 0 };
		// Keeps the platform in use so the finally block can put it back even if an assertion
		// fails.
		SGUnity running = MainActivity.unity;
		try {
			// The platform here offers no more-games page, so the menu has no button for it.
			Game.platform(new SGUnity(Host.activity, new UnityInitCallback() {
				@Override
				public void success() {
				}

				@Override
				public void fail(String message) {
				}
			}) {
				@Override
				public void moreGame() {
					asked[0]++;
				}
			});
			assertFalse(MySwitch.isMoreGame);
			Game.menu();
			assertNull(Game.find("ismoregame"));
			// A platform that offers one gets it from the menu's button.
			MySwitch.isMoreGame = true;
			// Game.menu() is called again after the switch changes, so the menu is rebuilt with
			// the button.
			Game.menu();
			assertTrue(Game.tap("ismoregame"));
			assertEquals(1, asked[0]);
		} finally {
			MySwitch.isMoreGame = false;
			MainActivity.unity = running;
		}
	}
}
