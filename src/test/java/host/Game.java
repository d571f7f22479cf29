package host;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.util.GDirectedGame;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.playScene.MyGameOver;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

import android.view.MotionEvent;

import org.robolectric.util.ReflectionHelpers;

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
	 * The main menu as on a later visit of the day: no sign-in, no free summer pack over it, and
	 * no guide flag set, so no guide shows on the screens that follow. A run that a test leaves
	 * unfinished ends first, as the pause menu's way back to the menu ends it.
	 */
	public static void menu() {
		MyUItools.setALLRun();
		if (MyGamePlayData.isPlay)
			MyGameOver.gameOverRecord();
		MyData.gameData.setGetSJlibao(true);
		MyData.teach.setPlayGame(false);
		MyData.teach.setXslb(false);
		MyData.teach.setPlayFisrtRank(false);
		MyData.teach.setRoleUp(false);
		MyData.teach.setMainQuest(false);
		MyData.teach.setPet(false);
		show(new MyMainMenu());
		show(new MyMainMenu());
	}

	/** Puts a finger down at the point and holds it there (up lifts it). */
	public static void down(float x, float y) {
		Host.touch(MotionEvent.ACTION_DOWN, x, y);
		Host.frames(0.1f);
	}

	public static void up(float x, float y) {
		Host.touch(MotionEvent.ACTION_UP, x, y);
		Host.frames(0.1f);
	}

	/** The topmost visible actor of that name on the two layers that offers use, or null. */
	static Actor offer(String name) {
		Actor actor = find(GStage.getLayer(GLayer.most), name);
		return actor != null ? actor : find(GStage.getLayer(GLayer.top), name);
	}

	/** Closes the offers shown over the screen, one after another. */
	public static void closeOffers() {
		Host.frames(0.5f);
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
