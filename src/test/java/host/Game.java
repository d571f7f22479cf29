package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityLoginCallback;
import com.sg.brironor.unity.SGUnity;
import com.sg.ixnenia.MainActivity;
import com.sg.ixnenia.SDKMessage;
import com.sg.synefen.core.util.GDirectedGame;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

/** What the tests do with the running game: find and tap its actors, switch and wait for screens. */
public class Game {

	/** The program started and past its loading screen (the cover or a later screen). */
	public static void ready() {
		Host.start();
		waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return com.sg.synefen.gameLogic.data.MyGamePlayData.isFinishLoading;
			}
		}, 30);
	}

	public static GScreen screen() {
		return ReflectionHelpers.getField(Host.activity.getApplicationListener(), "screen");
	}

	/** Switches the game to the screen, as a screen's own setScreen does, and lets it settle. */
	public static void show(GScreen screen) {
		((GDirectedGame) Host.activity.getApplicationListener()).setScreen(screen);
		Host.frames(0.5f);
	}

	/** A returning player's main menu with its settings panel opened through help; false if a button was not there. */
	public static boolean openSettings() {
		menu();
		boolean help = tap("sixhelp");
		Host.frames(0.5f);
		boolean set = tap("sixset");
		Host.frames(0.5f);
		return help && set;
	}

	/** Runs frames until the condition holds; false if it did not within the time. */
	public static boolean waitFor(BooleanSupplier condition, float seconds) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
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
		Actor found = null;
		for (GLayer layer : GLayer.values()) {
			Actor a = find(GStage.getLayer(layer), name);
			if (a != null)
				found = a;
		}
		return found;
	}

	static Actor find(Group group, String name) {
		Actor found = null;
		for (Actor actor : group.getChildren()) {
			if (!actor.isVisible())
				continue;
			if (name.equals(actor.getName()))
				found = actor;
			if (actor instanceof Group) {
				Actor a = find((Group) actor, name);
				if (a != null)
					found = a;
			}
		}
		return found;
	}

	/** Taps the middle of the actor where the stage hits it; false if nothing there hits it. */
	public static boolean tap(Actor actor) {
		float w = actor.getWidth(), h = actor.getHeight();
		Vector2[] points = { new Vector2(w / 2, h / 2), new Vector2(w / 2, h / 2) };
		if (actor instanceof MyImage) {
			MyImage image = (MyImage) actor;
			points[1].sub(image.getX(0, w, image.getAnchor()), image.getY(0, h, image.getAnchor()));
		}
		for (Vector2 point : points) {
			Vector2 p = actor.localToStageCoordinates(new Vector2(point));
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

	/**
	 * A returning player's main menu: past the tutorial, signed in today, the day's pop-ups seen,
	 * so that nothing covers it.
	 */
	public static void menu() {
		MyGameData data = MyData.gameData;
		MyData.teach.setPlayGame(true);
		MyData.teach.setXslb(true);
		MyData.teach.removeTeach();
		MyMainMenu.isLand = true;
		if (data.getPlayerName().equals(""))
			data.setPlayerName("Player1");
		Calendar now = Calendar.getInstance();
		data.setFirstlandingYear(now.get(Calendar.YEAR));
		data.setFirstlandingMounth(now.get(Calendar.MONTH) + 1);
		data.setFirstlandingDay(now.get(Calendar.DAY_OF_MONTH));
		data.setGetSJlibao(true);
		data.setMoonFreeTurntable(1);
		data.setDailyShowTurntable(1);
		data.setGetPower1(true);
		data.setGetPower2(true);
		show(new MyMainMenu());
	}

	/**
	 * Puts a SIM with that IMSI in the device (null: no SIM) and makes a platform layer built on
	 * it the running one, as MainActivity.onCreate builds it.
	 */
	public static SGUnity platform(String imsi) {
		TelephonyManager phone = (TelephonyManager) Host.activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setSimState(imsi == null ? TelephonyManager.SIM_STATE_ABSENT : TelephonyManager.SIM_STATE_READY);
		shadowOf(phone).setSubscriberId(imsi);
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
		MainActivity.unity = unity;
		// As the activity's own SDKMessage does, this sets the game's switches from the platform.
		new SDKMessage(Host.activity);
		return unity;
	}
}
