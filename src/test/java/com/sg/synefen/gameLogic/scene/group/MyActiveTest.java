/*
 * Checks activity rewards through MyUItools.addActive and the activity panel of the main menu. One
 * test opens a gift box and compares a snapshot of five stored counters before and after,
 * expecting exactly one of them to move by a prize-sized amount. The other feeds addActive in
 * steps to show that a gift is earned at each multiple of 100 and that activity stops at 600.
 */
package com.sg.synefen.gameLogic.scene.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

import org.junit.Test;

import host.Game;
import host.Host;
import host.HostTest;

/** Every 100 activity points earn a box, and each box is opened once for one prize. */
public class MyActiveTest extends HostTest {

	@Test
	public void aBoxEarnedByActivityIsOpenedOnceForOnePrize() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		MyGameData data = MyData.gameData;
		Game.signedIn();
		// Sets 190 points with one unopened gift, so the panel has exactly one box to open.
		data.setActiveValue(190);
		data.setGiftNum(1);
		Game.show(new MyMainMenu());
		int[] before = prizes(data);
		assertTrue(Game.tap("sixactive", 2));
		Host.frames(0.5f);
		assertTrue(Game.tap("get", 2));
		assertEquals(0, data.getGiftNum());
		int[] after = prizes(data);
		int changed = 0;
		for (int i = 0; i < after.length; i++)
			if (after[i] != before[i]) {
				changed++;
				int amount = after[i] - before[i];
				// Index 4 is gold in prizes and must rise by 500 or 1000; any other prize must
				// rise by 1 to 4.
				assertTrue(i == 4 ? amount == 500 || amount == 1000 : amount >= 1 && amount <= 4);
			}
		assertEquals(1, changed);
		// After 3 s the get tap finds nothing to press and giftNum stays 0, so a box opens only
		// once.
		Host.frames(3);
		assertFalse(Game.tap("get", 2));
		assertEquals(0, data.getGiftNum());
	}

	@Test
	public void activityEarnsOneBoxPerHundredUpTo600() {
		Game.ready();
		MyGameData data = MyData.gameData;
		data.setActiveValue(90);
		data.setGiftNum(0);
		// 90 + 5 = 95 earns nothing; the next 5 reaches 100 and earns one gift.
		MyUItools.addActive(5);
		assertEquals(0, data.getGiftNum());
		MyUItools.addActive(5);
		assertEquals(1, data.getGiftNum());
		assertEquals(100, data.getActiveValue());
		data.setActiveValue(595);
		// 595 + 30 would be 625 but is capped at 600, and crossing 600 still counts a gift (1 to
		// 2); the later +100 changes neither value.
		MyUItools.addActive(30);
		assertEquals(2, data.getGiftNum());
		assertEquals(600, data.getActiveValue());
		MyUItools.addActive(100);
		assertEquals(2, data.getGiftNum());
		assertEquals(600, data.getActiveValue());
	}

	/**
	 * The order fixes the indices checked above: 0 openfly, 1 deathFly, 2 shield, 3 power, 4 gold.
	 */
	static int[] prizes(MyGameData data) {
		return new int[] { data.getItem_openfly(), data.getItem_deathFly(), data.getItem_shield(), data.getPower(), data.getGold() };
	}
}
