/*
 * Plays the inferno mode end to end. inferno() rewrites the save so that a chosen number of levels
 * are open with chosen stars, diamonds and 10 power. The tests then go through showMap,
 * startLevel, unlock or openStarChest. A won level pays its settlement gold and opens the next
 * one. A lost level can be passed for diamonds with one star. The region lock counts the stars of
 * the first eight levels, and the first star chest counts those of the first ten. Each setup call
 * clears all inferno progress first, so a test may call it again for a fresh case.
 */
package com.sg.synefen.gameLogic.scene2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyInfernoRankFail;
import com.sg.synefen.gameLogic.playScene.MyInfernoSuccess;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankTest;
import com.sg.synefen.gameLogic.playScene.MySettlementData;

import org.junit.Test;

import java.util.Arrays;

import host.Game;
import host.Host;
import host.HostTest;

/** The inferno map, its levels and their rewards and coins, its region lock and star chests. */
public class MyInfernoMapTest extends HostTest {

	/** Inferno levels 1..open open, the stars given to the first levels, the diamonds and power set. */
	static void inferno(int open, int[] stars, int diamonds) {
		Game.ready();
		Game.menu();
		MyGameData data = MyData.gameData;
		MyData.medalData.saveMedalData(0, 1);
		Arrays.fill(data.getRankOpen(), 0, 6, 1);
		// The whole table is cleared before entries 0..open-1 are set, so levels opened by an
		// earlier call do not stay open.
		Arrays.fill(data.getInfernoOpen(), 0);
		Arrays.fill(data.getInfernoOpen(), 0, open, 1);
		Arrays.fill(data.getInfernoStar(), 0);
		// Only the first stars.length levels get stars; the rest keep the 0 just filled in.
		System.arraycopy(stars, 0, data.getInfernoStar(), 0, stars.length);
		Arrays.fill(data.getInfernoScore(), 0);
		Arrays.fill(data.getBigInfernoOpen(), 0);
		Arrays.fill(data.getInfernoBXopen(), false);
		data.setDiamond(diamonds);
		// Power 10 lets startLevel check that beginning a level spends exactly one (10 to 9).
		data.setPower(10);
	}

	/** The inferno map, once the effect for a level just opened (which holds off taps) is over. */
	/** Opens the first star chest from the map and takes what it holds. */
	static void openStarChest() {
		showMap();
		assertTrue(Game.tap("bx0"));
		assertTrue(Game.waitScreen(MyInfernoBXopen.class, 3));
		Host.frames(0.5f);
		Host.tap(424, 410);
		assertTrue(Game.waitScreen(MyInfernoMap.class, 3));
	}

	static void showMap() {
		Game.show(new MyInfernoMap());
		Host.frames(2);
	}

	/** Starts inferno level 1 from its map. */
	static void startLevel() {
		Host.frames(2);
		MyRankTest.tapRank(0);
		assertTrue(Game.waitScreen(MyInfernoReady.class, 3));
		Host.frames(0.5f);
		assertTrue(Game.tap("begin"));
		assertEquals(9, MyData.gameData.getPower());
		assertTrue(Game.runTo(MyRank.class, 20));
	}

	@Test
	public void anInfernoLevelRunToItsThreeStarsOpensTheNext() {
		inferno(1, new int[0], 0);
		Game.show(new MyMainMenu());
		assertTrue(Game.tap("story"));
		Host.frames(0.5f);
		assertTrue(Game.tap("purgatory"));
		assertTrue(Game.waitScreen(MyInfernoMap.class, 3));
		startLevel();
		// Left to itself the level plays for up to 90 s, with offers closed by runTo, until the
		// success screen shows.
		assertTrue(Game.runTo(MyInfernoSuccess.class, 90));
		assertEquals(3, MyGamePlayData.finishNum);
		Host.frames(0.5f);
		// The settlement gold is read on the success screen but paid into the save only on goOn,
		// hence the before + gold check afterwards.
		int gold = MySettlementData.getGold(), before = MyData.gameData.getGold();
		assertTrue(gold > 0);
		assertTrue(Game.tap("goOn"));
		assertTrue(Game.waitScreen(MyInfernoMap.class, 3));
		assertEquals(before + gold, MyData.gameData.getGold());
		assertEquals(1, MyData.gameData.getInfernoOpen()[1]);
		assertEquals(3, MyData.gameData.getInfernoStar()[0]);
		assertTrue(MyData.gameData.getInfernoScore()[0] > 0);
	}

	@Test
	public void aFailedLevelIsPassedWithOneStarForItsDiamonds() {
		inferno(1, new int[0], 100);
		showMap();
		startLevel();
		// Either reward of this level is the fragment that MyUItools names 1 (赛罗).
		MyData.InfernoTask task = MyRank.infernoTask;
		byte type1 = task.getRewardType1(), type2 = task.getRewardType2();
		// Both reward types of the shared static task are forced to 5 so that the fragment check
		// below is fixed. The originals are put back once the success screen is up.
		task.setRewardType1((byte) 5);
		task.setRewardType2((byte) 5);
		int[] frags = MyData.gameData.getRoleFrag().clone();
		Host.frames(0.5f);
		// Killing the role ends the run in failure at once instead of waiting for it.
		MyGamePlayData.role.setDead(true);
		assertTrue(Game.runTo(MyInfernoRankFail.class, 20));
		Host.frames(0.5f);
		assertTrue(Game.tap("goOn"));
		assertTrue(Game.waitScreen(MyInfernoSuccess.class, 3));
		task.setRewardType1(type1);
		task.setRewardType2(type2);
		// Passing the failed level cost 88 of the 100 diamonds (100 - 88 = 12).
		assertEquals(12, MyData.gameData.getDiamond());
		assertTrue(MyData.gameData.getRoleFrag()[1] > frags[1]);
		// Fragment 3 is checked as a control: only fragment 1 grows.
		assertEquals(frags[3], MyData.gameData.getRoleFrag()[3]);
		assertTrue(Game.tap("goOn"));
		assertTrue(Game.waitScreen(MyInfernoMap.class, 3));
		assertEquals(1, MyData.gameData.getInfernoOpen()[1]);
		assertEquals(1, MyData.gameData.getInfernoStar()[0]);
	}

	/** Taps the region lock at level 11 and its yes button. */
	static void unlock() {
		showMap();
		Vector2 p = Game.find("10").localToStageCoordinates(new Vector2(32, 22));
		Host.tap(p.x, p.y);
		Host.frames(0.5f);
		assertTrue(Game.tap("yes"));
		Host.frames(0.5f);
	}

	@Test
	public void theRegionOpensWithItsStarsOrWithFiveDiamondsForEachStarMissing() {
		// All eight levels have 3 stars, so the lock opens without spending any diamonds.
		int[] stars = { 3, 3, 3, 3, 3, 3, 3, 3 };
		inferno(10, stars, 100);
		unlock();
		assertEquals(1, MyData.gameData.getBigInfernoOpen()[0]);
		assertEquals(100, MyData.gameData.getDiamond());

		// Levels 8 and 7 now miss 1 and 2 stars, 3 stars in all. At 5 diamonds each that is 15,
		// more than the 14 given, so the region stays shut and the shortage hint shows.
		stars[7] = 2;
		stars[6] = 1;
		inferno(10, stars, 14);
		unlock();
		assertEquals(0, MyData.gameData.getBigInfernoOpen()[0]);
		assertEquals(14, MyData.gameData.getDiamond());
		assertTrue(Host.dump().contains("\"钻石不足！~\""));

		// With 100 diamonds the same 15 are taken: 100 - 15 = 85.
		inferno(10, stars, 100);
		unlock();
		assertEquals(1, MyData.gameData.getBigInfernoOpen()[0]);
		assertEquals(85, MyData.gameData.getDiamond());
	}

	@Test
	public void theStarChestGivesItsRoleOnceItsStarsAreThere() {
		// Ten levels with 29 of their 30 stars: the chest stays shut and role 1 is not given.
		int[] stars = { 3, 3, 3, 3, 3, 3, 3, 3, 3, 2 };
		inferno(10, stars, 0);
		MyData.gameData.getRolePurchased()[1] = false;
		openStarChest();
		assertFalse(MyData.gameData.getInfernoBXopen()[0]);
		assertFalse(MyData.gameData.getRolePurchased()[1]);

		// With all 30 stars the same chest opens and gives role 1.
		stars[9] = 3;
		inferno(10, stars, 0);
		openStarChest();
		assertTrue(MyData.gameData.getInfernoBXopen()[0]);
		assertTrue(MyData.gameData.getRolePurchased()[1]);
	}
}
