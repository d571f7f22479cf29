/*
 * Claims one achievement on the medal screen after every other one is marked as already claimed.
 * It then checks the gold, the hint and both save records: the medal data in record 1 and the game
 * data in record 0.
 */
package com.sg.synefen.gameLogic.scene2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyMedalData;

import org.junit.Test;

import java.util.Arrays;

import host.Game;
import host.Host;
import host.HostTest;

/** A finished achievement's reward is claimed once, and the claim is saved in record 1. */
public class MyMedalTest extends HostTest {

	@Test
	public void aFinishedAchievementPaysItsRewardOnceAndIsSavedInRecordOne() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		MyGameData data = MyData.gameData;
		Game.signedIn();
		Game.show(new MyMainMenu());
		int[] medals = MyData.medalData.getMedalGet();
		// Every achievement is set to 2, the state the claimed one ends in. Only achievement 0,
		// set back to 0 just below, then has a reward to pay.
		Arrays.fill(medals, 0, MyMedalData.achievementData.size(), 2);
		medals[0] = 0;
		int gold = data.getGold(), diamond = data.getDiamond();
		assertTrue(Game.tap("sixachievement", 2));
		assertTrue(Game.waitScreen(MyMedal.class, 5));
		Host.frames(0.5f);
		// Pressing medal9 and then button6 makes the claim, which pays 500 gold and no diamonds.
		Game.press(Game.image("medal9"));
		Game.press(Game.image("button6"));
		assertEquals(gold + 500, data.getGold());
		assertEquals(diamond, data.getDiamond());
		assertEquals(2, medals[0]);
		assertTrue(Game.hints().contains("恭喜获得500金币"));
		assertTrue(Game.saved(1, MyData.medalData));
		assertTrue(Game.saved(0, data));
		// The claim button is gone afterwards, and pressing button2 leaves the gold at gold + 500,
		// so nothing is paid twice.
		assertNull(Game.image("button6"));
		Game.press(Game.image("button2"));
		assertEquals(gold + 500, data.getGold());
	}
}
