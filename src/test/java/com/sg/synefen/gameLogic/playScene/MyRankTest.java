/*
 * Plays the first story level from the main menu through the map, target and ready screens, with a
 * jump and a squat on the way, to its success screen and reward box. It then checks what was saved
 * and that the new-player guide leads to level 2. storyMenu resets saved level progress, opens the
 * given number of levels, saves medal entry 0 as 1 and sets power 10 and gold 5000, so the cost
 * checks have fixed numbers. tapRank taps a level's button on a map.
 */
package com.sg.synefen.gameLogic.playScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene2.MyStoryModelMap;
import com.sg.synefen.gameLogic.scene2.MyStoryModelReady;
import com.sg.synefen.gameLogic.scene2.MyStoryModelTarget;

import org.junit.Test;

import java.util.Arrays;

import host.Game;
import host.Host;
import host.HostTest;

/** A story level from the menu through its map, target and ready screens, run to its end; the guide then leads to the next. */
public class MyRankTest extends HostTest {

	/** The menu with the first story level open and the tutorial done. */
	static void storyMenu(int openRanks) {
		Game.ready();
		MyGameData data = MyData.gameData;
		MyData.medalData.saveMedalData(0, 1);
		Arrays.fill(data.getRankOpen(), 0);
		// Levels 0 to openRanks-1 are opened: storyMenu(2) opens indices 0 and 1.
		Arrays.fill(data.getRankOpen(), 0, openRanks, 1);
		Arrays.fill(data.getRankScore(), 0);
		Arrays.fill(data.getRankStar(), 0);
		Game.menu();
		data.setPower(10);
		// Adding the difference leaves gold at exactly 5000, whatever the save held.
		data.addGold(5000 - data.getGold());
	}

	/**
	 * Taps a level on a map (story or inferno) near its hit area's top right corner: the map's
	 * gift button covers the first level's middle.
	 */
	public static void tapRank(int rank) {
		// The point (58, 8) in the button's local coordinates is turned into stage coordinates for
		// the tap.
		Vector2 p = Game.find("" + rank).localToStageCoordinates(new Vector2(58, 8));
		Host.tap(p.x, p.y);
	}

	@Test
	public void storyLevelRunsToItsEndAndItsResultIsKept() {
		storyMenu(1);
		assertTrue(Game.tap("story"));
		Host.frames(0.5f);
		assertTrue(Game.tap("courage"));
		assertTrue(Game.waitScreen(MyStoryModelMap.class, 3));
		tapRank(0);
		assertTrue(Game.waitScreen(MyStoryModelTarget.class, 3));
		assertTrue(Game.tap("begin"));
		assertTrue(Game.waitScreen(MyStoryModelReady.class, 3));
		Host.frames(0.5f);
		assertTrue(Game.tap("buy2"));
		// buy2 costs 400 (5000 - 400 = 4600) and sets a wish.
		assertEquals(4600, MyData.gameData.getGold());
		assertTrue(MyGamePlayData.gourdLegendWishId != -1);
		// A new player's guide from here on: the first level not yet played, no role upgraded.
		MyData.teach.setPlayFisrtRank(false);
		MyData.teach.setRoleUp(false);
		assertTrue(Game.tap("begin"));
		// Starting the level takes one power: 10 - 1 = 9.
		assertEquals(9, MyData.gameData.getPower());
		assertTrue(Game.runTo(MyRank.class, 10));
		assertEquals(MyConstant.ModeType.GourdLegend, MyGamePlayData.modeType);
		assertTrue(MyGamePlayData.wish != null);

		Host.frames(1);
		// A press at x 600 starts a jump. A press at x 200, held for 0.3 s, makes the role squat.
		Game.down(600, 300);
		assertTrue(MyGamePlayData.role.getName().startsWith("jump"));
		Game.up(600, 300);
		Host.frames(1.5f);
		Game.down(200, 300);
		Host.frames(0.3f);
		assertEquals(MyRoleSprite.ST_SQUAT, MyGamePlayData.role.getName());
		Game.up(200, 300);

		assertTrue(Game.runTo(MyRankSuccess.class, 90));
		int score = MySettlementData.getScore(), gold = MySettlementData.getGold();
		assertTrue(MyGamePlayData.score > 0 && gold > 0);
		int before = MyData.gameData.getGold();
		assertTrue(Game.tap("goOn"));
		// goOn leads to the box screen. box0 is opened there, and return goes back to the map.
		assertTrue(Game.waitScreen(MyOpenBox.class, 3));
		assertTrue(Game.tap("box0"));
		Host.frames(1);
		assertTrue(Game.tap("return"));
		assertTrue(Game.runTo(MyStoryModelMap.class, 30));
		// Index 1 is now open, and index 0 keeps the settlement's score and at least one star.
		assertEquals(1, MyData.gameData.getRankOpen()[1]);
		assertEquals(score, MyData.gameData.getRankScore()[0]);
		assertTrue(MyData.gameData.getRankStar()[0] >= 1);
		// Gold must have grown by at least the run's gold.
		assertTrue(MyData.gameData.getGold() >= before + gold);

		// The guide's opening on the map leads to the second level.
		Host.tap(210, 110);
		assertTrue(Game.waitScreen(MyStoryModelTarget.class, 3));
		assertEquals(2, MyGamePlayData.generalModeRankID);
		MyData.teach.setRoleUp(true);
		MyData.teach.removeTeach();
		// The guide is marked done and saved to record 2, so tests that run later do not meet it.
		GRecord.writeRecord(2, MyData.teach);
	}

	@Test
	public void aWishForATrialPetRunsWithThatPet() {
		storyMenu(1);
		MyData.gameData.setPetSelectId(-1);
		MyGamePlayData.generalModeRankID = 1;
		MyGamePlayData.gourdLegendWishId = 4;
		Game.show(new MyStoryModelReady());
		assertTrue(Game.tap("begin"));
		assertTrue(Game.runTo(MyRank.class, 10));
		Host.frames(1);
		// With no pet selected, wish 4 must bring pet id 18 into the run and onto the stage.
		assertEquals(18, MyGamePlayData.pet_playId);
		assertTrue(MyGamePlayData.pet.getStage() != null);
	}
}
