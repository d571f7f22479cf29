/*
 * Checks a main quest's reward through the quest panel of the main menu. It sets quest 6 and every
 * role level to 4 so the quest is unfinished, confirms that get is refused, and closes the panel.
 * It then raises one role to 5, claims, waits for the quest id to become 7, and checks the reward,
 * the hint and the save. The original role levels are copied back at the end because the test
 * edits the stored array in place.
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

import java.util.function.BooleanSupplier;

import host.Game;
import host.Host;
import host.HostTest;

/** A main quest pays its reward once it is done, then the next quest follows. */
public class MyMainQuestGroupTest extends HostTest {

	@Test
	public void aQuestPaysOnlyWhenDoneAndOnlyOnce() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		final MyGameData data = MyData.gameData;
		Game.signedIn();
		data.setVIP(false);
		data.setMainQusetId(6);
		int[] levels = data.getRoleLev().clone();
		// Arrays.fill writes into the array that getRoleLev returns, so the clone above is the
		// only copy of the old levels.
		java.util.Arrays.fill(data.getRoleLev(), 4);
		int gold = data.getGold(), shield = data.getItem_shield();
		Game.show(new MyMainMenu());
		assertTrue(Game.tap("mission", 2));
		Host.frames(0.5f);
		// Quest 6 wants a role at level 5.
		assertFalse(Game.tap("getButton", 2));
		// The g0tButton tap must succeed where get did not; the panel is reopened after the level
		// change.
		assertTrue(Game.tap("g0tButton", 2));
		Host.frames(0.5f);

		// Raising only role 2 is enough to finish the quest.
		data.getRoleLev()[2] = 5;
		assertTrue(Game.tap("mission", 2));
		Host.frames(0.5f);
		assertTrue(Game.tap("getButton", 2));
		// The quest id changes to 7 some time after the tap, so the reward is checked only once it
		// has.
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return data.getMainQusetId() == 7;
			}
		}, 5));
		assertEquals(gold + 1000, data.getGold());
		assertEquals(shield + 2, data.getItem_shield());
		assertTrue(Game.hints().contains("金币x1000,防护盾x2"));
		assertTrue(Game.saved(0, data));
		// Quest 7 is not done: nothing more to take.
		Host.frames(0.5f);
		assertFalse(Game.tap("getButton", 2));
		assertEquals(gold + 1000, data.getGold());
		System.arraycopy(levels, 0, data.getRoleLev(), 0, levels.length);
	}
}
