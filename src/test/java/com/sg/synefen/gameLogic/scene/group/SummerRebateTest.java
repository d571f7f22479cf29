/*
 * Checks two summer panels opened from images on the main menu. The spending test sets today's pay
 * to 35 and clears every tier's claim state, so only tier 0 has a claim button; pressing it adds
 * 5000 gold, marks the tier 2 and saves. The letters test keeps a single letter of the first kind,
 * exchanges it for 30 diamonds, and expects no claim button afterwards.
 */
package com.sg.synefen.gameLogic.scene.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

import org.junit.Test;

import java.util.Arrays;

import host.Game;
import host.Host;
import host.HostTest;

/** The summer events: today's spending reaches reward tiers; collected letters are exchanged for diamonds. */
public class SummerRebateTest extends HostTest {

	@Test
	public void aSpendingTierReachedIsClaimedOnce() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		MySwitch.openActivity = true;
		MyGameData data = MyData.gameData;
		Game.signedIn();
		data.setDayPay(35);
		Arrays.fill(data.getSummerPaylGet(), 0);
		int gold = data.getGold();
		Game.show(new MyMainMenu());
		Game.press(Game.image("summerSetFont22"));
		Host.frames(0.5f);
		// Tier 0 (30) is reached, tier 1 (50) is not: one claim button.
		Game.press(Game.image("summerRebate9"));
		assertEquals(gold + 5000, data.getGold());
		// State 2 marks a claimed tier; tier 1 stays 0 because 35 is below its 50.
		assertEquals(2, data.getSummerPaylGet()[0]);
		assertEquals(0, data.getSummerPaylGet()[1]);
		assertTrue(Game.saved(0, data));
		// The claim image is gone at once, so the tier cannot be claimed twice.
		assertNull(Game.image("summerRebate9"));
	}

	@Test
	public void lettersAreExchangedForDiamondsWhileThereAreEnough() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		MySwitch.openActivity = true;
		MyGameData data = MyData.gameData;
		Game.signedIn();
		// letters is the array that getFontShujia returns, so letters[0] reads the stored count
		// after the exchange.
		int[] letters = data.getFontShujia();
		Arrays.fill(letters, 0);
		letters[0] = 1;
		int diamond = data.getDiamond();
		Game.show(new MyMainMenu());
		Game.press(Game.image("summerSetFont23"));
		Host.frames(0.5f);
		// One letter: only its own row can be taken, once.
		Game.press(Game.image("summerRebate9"));
		assertEquals(diamond + 30, data.getDiamond());
		// 1 - 1 = 0 letters remain.
		assertEquals(0, letters[0]);
		Host.frames(0.5f);
		assertNull(Game.image("summerRebate9"));
	}
}
