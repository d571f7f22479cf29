/*
 * Helpers through which the tests drive the game under Robolectric. They run frames through Host,
 * read the current screen and the stage layers, and tap actors at points where the stage's hit
 * test finds them. The setup methods (ready, signedIn, menu) rewrite the static MyData state so
 * that menus open without panels, and platform and billing replace the payment layer. All waiting
 * goes through waitFor on wall-clock time. Most actions end with a short run of frames so that the
 * game has reacted before the caller checks.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityLoginCallback;
import com.sg.brironor.unity.SGUnity;
import com.sg.ixnenia.MainActivity;
import com.sg.ixnenia.SDKMessage;
import com.sg.synefen.core.util.GDirectedGame;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.playScene.MyGameOver;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

import android.view.MotionEvent;

import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import cn.egame.terminal.paysdk.EgamePay;

/** What the tests do with the running game: find and tap its actors, switch and wait for screens. */
public class Game {

	/** The program started and past its loading screen (the cover or a later screen). */
	public static void ready() {
		Host.start();
		// The wait's result is ignored: if loading takes longer than 30 s, setup goes on anyway.
		waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return MyGamePlayData.isFinishLoading;
			}
		}, 30);
		endRun();
		// Below full power its countdown changes the save data every second (see Game.saved).
		if (MyData.gameData.getPower() < MyData.powerMAX)
			MyData.gameData.setPower(MyData.powerMAX);
	}

	/** A run that an earlier test left unfinished ends, as the pause menu's way back to the menu ends it. */
	static void endRun() {
		MyUItools.setALLRun();
		if (screen() instanceof MyRank) {
			MyGameOver.gameOverRecord();
			show(new MyMainMenu());
		}
	}

	public static GScreen screen() {
		// The application listener keeps its current screen in a private field, which is read by
		// reflection.
		return ReflectionHelpers.getField(Host.activity.getApplicationListener(), "screen");
	}

	/** Switches the game to the screen, as a screen's own setScreen does, and lets it settle. */
	public static void show(GScreen screen) {
		((GDirectedGame) Host.activity.getApplicationListener()).setScreen(screen);
		// Half a second of frames lets the new screen build its actors before a caller looks for
		// them.
		Host.frames(0.5f);
	}

	/** A returning player's main menu with its settings panel opened through help; false if a button was not there. */
	public static boolean openSettings() {
		menu();
		// Both taps are tried even if the first one fails; the result reports whether both
		// succeeded.
		boolean help = tap("sixhelp");
		Host.frames(0.5f);
		boolean set = tap("sixset");
		Host.frames(0.5f);
		return help && set;
	}

	/** Runs frames until the condition holds; false if it did not within the time. */
	public static boolean waitFor(BooleanSupplier condition, float seconds) {
		// The limit is real time, not game time, so a slow machine runs fewer frames within it.
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		// The condition is checked before each frame, so one that already holds returns true
		// without running a frame.
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				return false;
			Host.frame();
		}
		return true;
	}

	public static boolean waitScreen(final Class<? extends GScreen> type, float seconds) {
		return waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return type.isInstance(screen());
			}
		}, seconds);
	}

	/** The topmost visible actor of that name on any layer, or null. */
	public static Actor find(String name) {
		return find(named(name));
	}

	static Predicate<Actor> named(final String name) {
		return new Predicate<Actor>() {
			@Override
			public boolean test(Actor actor) {
				return name.equals(actor.getName());
			}
		};
	}

	/** The topmost visible actor on any layer that passes the test, or null. */
	static Actor find(Predicate<Actor> test) {
		Actor found = null;
		// Layers are walked in enum order and a later match replaces an earlier one, so the
		// topmost is the last layer in that order with a match.
		for (GLayer layer : GLayer.values()) {
			Actor a = find(GStage.getLayer(layer), test);
			if (a != null)
				found = a;
		}
		return found;
	}

	static Actor find(Group group, Predicate<Actor> test) {
		Actor found = null;
		for (Actor actor : group.getChildren()) {
			// An invisible actor is skipped together with its whole subtree.
			if (!actor.isVisible())
				continue;
			if (test.test(actor))
				found = actor;
			// Descendants are searched after the actor and replace it, so the deepest, last-drawn
			// match wins.
			if (actor instanceof Group) {
				Actor a = find((Group) actor, test);
				if (a != null)
					found = a;
			}
		}
		return found;
	}

	/** Taps the middle of the actor where the stage hits it; false if nothing there hits it. */
	public static boolean tap(Actor actor) {
		float w = actor.getWidth(), h = actor.getHeight();
		// There are two candidate points: the local centre, and for a MyImage the centre shifted
		// back by its anchor offset, where the image is drawn.
		Vector2[] points = { new Vector2(w / 2, h / 2), new Vector2(w / 2, h / 2) };
		if (actor instanceof MyImage) {
			MyImage image = (MyImage) actor;
			points[1].sub(image.getX(0, w, image.getAnchor()), image.getY(0, h, image.getAnchor()));
		}
		for (Vector2 point : points) {
			Vector2 p = actor.localToStageCoordinates(new Vector2(point));
			// The hit actor and all its parents are compared, so a hit on one of the actor's
			// children also counts. An actor covered by another is not tapped and false is
			// returned.
			for (Actor hit = GStage.getStage().hit(p.x, p.y, true); hit != null; hit = hit.getParent()) {
				if (hit == actor) {
					Host.tap(p.x, p.y);
					return true;
				}
			}
		}
		return false;
	}

	public static boolean tap(String name) {
		Actor actor = find(name);
		return actor != null && tap(actor);
	}

	/** Taps the actor of that name once it is there to be tapped; false if it was not within the time. */
	public static boolean tap(final String name, float seconds) {
		return waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				// tap(name) taps as a side effect, so the wait stops at the first successful tap
				// and taps only once.
				return tap(name);
			}
		}, seconds);
	}

	/**
	 * The state of a player who has signed in today and done the tutorial, so that the main menu
	 * opens without its first-visit panels and offers (sign-in, name, new player and turntable).
	 */
	public static void signedIn() {
		MyGameData data = MyData.gameData;
		Calendar now = Calendar.getInstance();
		// The first-landing date set to today keeps the sign-in panel from opening; the month
		// again counts from 1.
		data.setFirstlandingYear(now.get(Calendar.YEAR));
		data.setFirstlandingMounth(now.get(Calendar.MONTH) + 1);
		data.setFirstlandingDay(now.get(Calendar.DAY_OF_MONTH));
		data.setPlayerName("tester");
		data.setGetSJlibao(true);
		data.setDailyShowTurntable(1);
		data.getRankOpen()[1] = 1;
		MyData.teach.setPlayGame(true);
		MyData.teach.setXslb(true);
		MyData.teach.setPlayFisrtRank(true);
		MyData.teach.removeTeach();
		MyMainMenu.isLand = true;
	}

	/** The topmost visible image drawn with that atlas region, or null. */
	public static MyImage image(final String region) {
		return (MyImage) find(new Predicate<Actor>() {
			@Override
			public boolean test(Actor actor) {
				return actor instanceof MyImage && region.equals(Host.name(((MyImage) actor).getTextureRegion()));
			}
		});
	}

	/**
	 * Taps the middle of where the image is drawn, whatever takes the touch there, once the image
	 * takes touches again (a button refuses them for a while after a press).
	 */
	public static void press(final MyImage image) {
		// The wait's result is ignored: after 2 s the image is pressed even if it still refuses
		// touches.
		waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return image.isTouchable();
			}
		}, 2);
		float w = image.getWidth(), h = image.getHeight();
		// This uses the same anchor correction as tap but no hit test, so whatever lies on top at
		// that point gets the touch.
		Vector2 p = image.localToStageCoordinates(new Vector2(w / 2 - image.getX(0, w, image.getAnchor()), h / 2 - image.getY(0, h, image.getAnchor())));
		Host.tap(p.x, p.y);
	}

	/** Sets the player's gold (MyGameData has no setter; addGold would count a spending). */
	public static void gold(int gold) {
		ReflectionHelpers.setField(MyData.gameData, "gold", gold);
	}

	/** The texts of the hints (MyHit) on screen, joined by newlines. */
	public static String hints() {
		StringBuilder out = new StringBuilder();
		// Only Labels that are direct children of groups placed directly on the most layer are
		// read.
		for (Actor actor : GStage.getLayer(GLayer.most).getChildren())
			if (actor instanceof Group)
				for (Actor child : ((Group) actor).getChildren())
					if (child instanceof Label)
						out.append(((Label) child).getText()).append('\n');
		return out.toString();
	}

	/** Whether save slot slot holds what writer would write now. */
	public static boolean saved(int slot, GRecord.RecordWriter writer) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			// The writer serialises the live data into memory, and those bytes must equal the
			// whole file record/<slot>.dat; an IOException fails the test.
			writer.write(new DataOutputStream(bytes));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return Arrays.equals(bytes.toByteArray(), GRes.openFileHandle("record/" + slot + ".dat").readBytes());
	}

	/**
	 * The device gets a China Telecom SIM (SGPay then bills through its operator stand-in), whose
	 * billing answers every later payment with result: 1 paid, 2 failed, 3 cancelled.
	 */
	public static void billing(int result) {
		platform("460030000000000");
		EgamePay.answerForTest(result);
	}

	/** The SIM is taken out again: every payment fails. */
	public static void noSim() {
		// The answer is set to failure before the SIM is taken out.
		EgamePay.answerForTest(2);
		platform((String) null);
	}

	/**
	 * A returning player's main menu (see signedIn), with every guide done and the day's free
	 * energy taken, so that nothing covers it or the screens that follow. A run still going ends first.
	 */
	public static void menu() {
		endRun();
		signedIn();
		MyData.teach.setRoleUp(true);
		MyData.teach.setMainQuest(true);
		MyData.teach.setPet(true);
		MyData.gameData.setMoonFreeTurntable(1);
		MyData.gameData.setGetPower1(true);
		MyData.gameData.setGetPower2(true);
		show(new MyMainMenu());
	}

	/**
	 * Puts a SIM with that IMSI in the device (null: no SIM) and makes a platform layer built on
	 * it the running one, as MainActivity.onCreate builds it.
	 */
	public static SGUnity platform(String imsi) {
		TelephonyManager phone = (TelephonyManager) Host.activity.getSystemService(Context.TELEPHONY_SERVICE);
		// A null IMSI makes the SIM absent; otherwise the SIM is ready with that subscriber id.
		shadowOf(phone).setSimState(imsi == null ? TelephonyManager.SIM_STATE_ABSENT : TelephonyManager.SIM_STATE_READY);
		shadowOf(phone).setSubscriberId(imsi);
		// The init callbacks do nothing, and nothing waits for them.
		return platform(new SGUnity(Host.activity, new UnityInitCallback() {
			@Override
			public void success() {
			}

			@Override
			public void fail(String message) {
			}
		}));
	}

	/** Starts the platform layer as MainActivity.onCreate does and makes it the running one. */
	public static SGUnity platform(SGUnity unity) {
		unity.onCreate();
		unity.init();
		unity.login(new UnityLoginCallback() {
			@Override
			public void loginFinish() {
			}
		});
		// Later payments in the game go through this instance.
		MainActivity.unity = unity;
		// As the activity's own SDKMessage does, this sets the game's switches from the platform.
		new SDKMessage(Host.activity);
		return unity;
	}

	/** Puts a finger down at the point and holds it there (up lifts it). */
	public static void down(float x, float y) {
		Host.touch(MotionEvent.ACTION_DOWN, x, y);
		// A tenth of a second of frames lets the stage handle the event.
		Host.frames(0.1f);
	}

	public static void up(float x, float y) {
		Host.touch(MotionEvent.ACTION_UP, x, y);
		Host.frames(0.1f);
	}

	/** The topmost visible actor of that name on the two layers that offers use, or null. */
	static Actor offer(String name) {
		Actor actor = find(GStage.getLayer(GLayer.most), named(name));
		// The most layer is searched first, and a match there is preferred over one on the top
		// layer.
		return actor != null ? actor : find(GStage.getLayer(GLayer.top), named(name));
	}

	/** Closes the offers shown over the screen, one after another. */
	public static void closeOffers() {
		Host.frames(0.5f);
		// close is looked up afresh each round. At most five offers are closed, and the loop stops
		// once none is found or a tap misses.
		for (int i = 0; i < 5 && offer("close") != null && tap(offer("close")); i++)
			Host.frames(0.5f);
	}

	/**
	 * Runs frames until the screen is of the type; an offer over it is closed, or taken where it
	 * is a free gift that pauses the run (it has only its take button).
	 */
	public static boolean runTo(final Class<? extends GScreen> type, float seconds) {
		return waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				// Each poll handles at most one offer before checking the screen. It closes one if
				// there is a close button; otherwise it taps buy, but only while MyFail.isPause is
				// set.
				Actor close = offer("close"), buy = offer("buy");
				if (close != null)
					tap(close);
				else if (buy != null && MyFail.isPause)
					tap(buy);
				return type.isInstance(screen());
			}
		}, seconds);
	}
}
