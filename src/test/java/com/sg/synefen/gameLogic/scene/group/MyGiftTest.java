/*
 * Drives the pack and gift dialogs of MyGift from the main menu or the shop. Each test sets static
 * switches such as isCaseA, openActivity, isYd and caseJiOrMM to reach the path it checks, records
 * the counters involved, taps buy and compares. A free pack must add exactly its contents, set its
 * claimed flag and save record 0. A paid pack must only record its id in GMessage.payIndex and
 * grant nothing. MyGift.cleanGroup clears a dialog before the next one opens.
 */
package com.sg.synefen.gameLogic.scene.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;
import com.sg.synefen.gameLogic.scene2.MyShop;

import org.junit.Test;

import host.Game;
import host.Host;
import host.HostTest;

/** Packs and gifts, and the VIP daily gift. */
public class MyGiftTest extends HostTest {

	@Test
	public void theFreePackOfTheMenuGrantsItsContentsOnce() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		MySwitch.openActivity = true;
		MyGameData data = MyData.gameData;
		Game.signedIn();
		// Clearing the claimed flag makes the menu offer the pack; after the claim, rebuilding the
		// menu shows the flag keeps the pack away.
		data.setGetSJlibao(false);
		int gold = data.getGold(), diamond = data.getDiamond(), shield = data.getItem_shield();
		Game.show(new MyMainMenu());
		assertTrue(Game.tap("buy", 2));
		assertEquals(gold + 1000, data.getGold());
		assertEquals(diamond + 50, data.getDiamond());
		assertEquals(shield + 1, data.getItem_shield());
		assertTrue(Game.hints().contains("获得:金币x1000,钻石x50,护盾x1"));
		assertTrue(Game.saved(0, data));
		Game.show(new MyMainMenu());
		assertNull(Game.find("buy"));
	}

	@Test
	public void theNewPlayerAndLuckyPacksGrantAtOnceAndOfferTheNextPack() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		MySwitch.isYd = false;
		MyGameData data = MyData.gameData;
		Game.show(new MyShop(0));
		int gold = data.getGold(), diamond = data.getDiamond(), shield = data.getItem_shield();
		data.setGetXSlibao(false);
		data.setIsCahoZhiFail(1);
		MyGift.getGift(MyGift.gift.xslb, true);
		Host.frames(0.5f);
		assertTrue(Game.tap("buy", 2));
		assertEquals(gold + 1500, data.getGold());
		assertEquals(diamond + 15, data.getDiamond());
		assertEquals(shield + 3, data.getItem_shield());
		assertTrue(data.isGetXSlibao());
		assertTrue(Game.saved(0, data));
		// The follow-up offer is the paid role pack.
		Host.frames(0.5f);
		assertTrue(Game.image("gift4") != null);
		// The dialog is closed and cleared before the lucky pack so that its images are not
		// mistaken for the next dialog's.
		assertTrue(Game.tap("close", 2));
		Host.frames(0.5f);
		MyGift.cleanGroup();

		// The lucky pack grants the role fragment its own picture shows.
		int[] frags = data.getRoleFrag().clone();
		MyGift.getGift(MyGift.gift.xylb, true);
		Host.frames(0.5f);
		int shown = -1;
		// Fragment pictures in the order of the roleFrag array, so the index of the one shown is
		// the fragment that should rise. If no picture is found, shown stays -1 and the loop below
		// expects no fragment to change.
		String[] pictures = { "public30", "public29", "public31", "public28", "public32" };
		for (int i = 0; i < pictures.length; i++)
			if (Game.image(pictures[i]) != null)
				shown = i;
		gold = data.getGold();
		assertTrue(Game.tap("buy", 2));
		assertEquals(gold + 100, data.getGold());
		for (int i = 0; i < frags.length; i++)
			assertEquals(frags[i] + (i == shown ? 1 : 0), data.getRoleFrag()[i]);
		MyGift.cleanGroup();
	}

	@Test
	public void theMenuPackIconsOfferTheirPacksForPayIds15To17() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		Game.signedIn();
		MySwitch.isYd = true;
		// These switches select the pay path on which the three icons, in order, lead to pay ids
		// 15, 16 and 17.
		MyGift.caseJiOrMM = 1;
		try {
			Game.show(new MyMainMenu());
			String[] icons = { "gift76", "gift77", "gift78" };
			for (int i = 0; i < icons.length; i++) {
				Game.press(Game.image(icons[i]));
				Host.frames(0.5f);
				int gold = MyData.gameData.getGold(), diamond = MyData.gameData.getDiamond();
				assertTrue(Game.tap("buy", 2));
				assertEquals(15 + i, GMessage.payIndex);
				Host.frames(0.5f);
				// No payment completes here, so gold and diamonds must not move.
				assertEquals(gold, MyData.gameData.getGold());
				assertEquals(diamond, MyData.gameData.getDiamond());
			}
		} finally {
			MySwitch.isYd = false;
		}
	}

	@Test
	public void theVipDailyGiftIsClaimedOnceADay() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		final MyGameData data = MyData.gameData;
		Game.signedIn();
		data.setVIP(false);
		Game.show(new MyMainMenu());
		// Not a VIP: the VIP offer (pay id 10), unpaid here.
		assertTrue(Game.tap("sixvip", 2));
		Host.frames(0.5f);
		assertTrue(Game.tap("buy", 2));
		assertEquals(10, GMessage.payIndex);
		Host.frames(0.5f);
		assertFalse(data.isVIP());
		MyGift.cleanGroup();

		data.setVIP(true);
		data.setGetVipLibao(false);
		int gold = data.getGold(), diamond = data.getDiamond(), tickets = data.getBossTicket(), shield = data.getItem_shield();
		assertTrue(Game.tap("sixvip", 2));
		Host.frames(0.5f);
		assertTrue(Game.tap("buy", 2));
		assertEquals(gold + 1000, data.getGold());
		assertEquals(diamond + 2, data.getDiamond());
		assertEquals(tickets + 1, data.getBossTicket());
		assertEquals(shield + 3, data.getItem_shield());
		assertTrue(data.isGetVipLibao());
		assertTrue(Game.saved(0, data));
		// The buy button turns untouchable once claimed, and after reopening there is nothing to
		// tap, so gold stays at a single grant.
		assertEquals(Touchable.disabled, Game.find("buy").getTouchable());
		MyGift.cleanGroup();
		assertTrue(Game.tap("sixvip", 2));
		Host.frames(0.5f);
		assertFalse(Game.tap("buy", 2));
		assertEquals(gold + 1000, data.getGold());
		MyGift.cleanGroup();
	}
}
