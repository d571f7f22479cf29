/*
 * Tests the ready screen's two gates. Starting a level with 0 power leaves the screen up with an
 * energy hint, while 1 power is spent and leads to the level's cut scene. A boost tapped with 399
 * gold is not bought: the gold and the wish id stay unchanged and a gold hint shows.
 */
package com.sg.synefen.gameLogic.scene2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyRankCg;

import org.junit.Test;

import host.Game;
import host.Host;
import host.HostTest;

/** The ready screen's gates: a level costs one power, a boost its gold; short of either, nothing starts or is bought. */
public class MyStoryModelReadyTest extends HostTest {

	@Test
	public void noPowerStartsNothingAndTheLastPowerStartsTheLevel() {
		Game.ready();
		Game.menu();
		MyGamePlayData.generalModeRankID = 1;
		Game.show(new MyStoryModelReady());
		MyData.gameData.setPower(0);
		// With 0 power the tap leaves the ready screen up after 2.5 s and spends nothing.
		assertTrue(Game.tap("begin"));
		Host.frames(2.5f);
		assertTrue(Game.screen() instanceof MyStoryModelReady);
		assertEquals(0, MyData.gameData.getPower());
		assertTrue(Host.dump().contains("\"能量不足！~\""));

		Game.show(new MyStoryModelReady());
		MyData.gameData.setPower(1);
		assertTrue(Game.tap("begin"));
		// One power is enough: it is spent at the tap and the level's cut scene follows within 5
		// s.
		assertEquals(0, MyData.gameData.getPower());
		assertTrue(Game.runTo(MyRankCg.class, 5));
		// menu() ends the started run so that the next test starts from the menu.
		Game.menu();
	}

	@Test
	public void aBoostShortOfGoldIsNotBought() {
		Game.ready();
		Game.menu();
		MyGamePlayData.generalModeRankID = 1;
		MyGamePlayData.gourdLegendWishId = -1;
		Game.show(new MyStoryModelReady());
		// Adding the difference puts the gold at exactly 399, just short of the boost's price.
		MyData.gameData.addGold(399 - MyData.gameData.getGold());
		assertTrue(Game.tap("buy2"));
		assertEquals(399, MyData.gameData.getGold());
		// -1 means no boost was bought, and it stays so.
		assertEquals(-1, MyGamePlayData.gourdLegendWishId);
		assertTrue(Host.dump().contains("\"金币不足！~\""));
	}
}
