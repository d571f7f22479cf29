/*
 * Pauses a running story level and checks both ways out: go resumes only after a countdown, and
 * menu, confirmed on the second try, returns to the main menu and clears the mode. startLevel and
 * pause are shared helpers. startLevel opens the menu with levels unlocked, sets the level id and
 * starts from the ready screen. pause waits until the pause button takes touches, taps it and
 * closes any offer.
 */
package com.sg.synefen.gameLogic.playScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;
import com.sg.synefen.gameLogic.scene2.MyStoryModelReady;

import org.junit.Test;

import java.util.function.BooleanSupplier;

import host.Game;
import host.Host;
import host.HostTest;

/** The pause button stops a run; go on resumes it after the countdown, the menu button leaves it. */
public class MyGamePauseTest extends HostTest {

	/** The first story level, started from its ready screen and running. */
	static void startLevel(int rank) {
		// storyMenu(rank) opens the first rank levels, so starting level 2 also leaves level 1
		// open.
		MyRankTest.storyMenu(rank);
		MyGamePlayData.generalModeRankID = rank;
		Game.show(new MyStoryModelReady());
		assertTrue(Game.tap("begin"));
		assertTrue(Game.runTo(MyRank.class, 20));
		// One second of frames lets the run get under way before the caller acts.
		Host.frames(1);
	}

	/** Taps pause (once it takes touches again after a tap) and closes the offer that may come with it. */
	static void pause() {
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return Game.find("pause").isTouchable();
			}
		}, 3));
		assertTrue(Game.tap("pause"));
		Game.closeOffers();
	}

	@Test
	public void pausedRunGoesOnAfterTheCountdownOrLeavesForTheMenu() {
		Game.ready();
		startLevel(1);
		pause();
		final float x = MyRank.playMap.getRunOverX();
		Host.frames(1);
		// The distance stays frozen through a paused second.
		assertEquals(x, MyRank.playMap.getRunOverX(), 0);
		assertTrue(Game.tap("go"));
		Host.frames(2);
		// It is still frozen two seconds after go, because the countdown holds the run.
		assertEquals(x, MyRank.playMap.getRunOverX(), 0);
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				// After the countdown, the distance must grow by more than 100 within 5 s.
				return MyRank.playMap.getRunOverX() > x + 100;
			}
		}, 5));
		assertEquals(MyConstant.GamePlayStatus.ST_RUN, MyGamePlayData.playStatus);

		pause();
		assertTrue(Game.tap("menu"));
		// no dismisses the leave prompt and keeps the pause, so menu can be tapped again.
		assertTrue(Game.tap("no"));
		assertTrue(Game.tap("menu"));
		assertTrue(Game.tap("yes"));
		assertTrue(Game.waitScreen(MyMainMenu.class, 3));
		// Leaving the run clears modeType to null.
		assertEquals(null, MyGamePlayData.modeType);
	}
}
