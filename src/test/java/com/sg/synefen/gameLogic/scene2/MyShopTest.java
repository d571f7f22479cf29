/*
 * Buys through the shop screen. The first test spends diamonds on power and gold and then hits the
 * shortage. The second buys diamond packs through the payment layer: with no SIM the purchase
 * fails with a toast, and with billing answering 1 it credits the diamonds. The payment setup is
 * undone in a finally block because it is static and would affect later tests.
 */
package com.sg.synefen.gameLogic.scene2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import host.Game;
import host.HostTest;

/** The shop sells power and gold for diamonds, and diamonds for pay ids 0-3. */
public class MyShopTest extends HostTest {

	@Test
	public void diamondsBuyPowerAndGoldOnlyWhenThereAreEnough() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		MyGameData data = MyData.gameData;
		data.setDiamond(35);
		Game.signedIn();
		Game.show(new MyMainMenu());
		int power = data.getPower(), gold = data.getGold();
		assertTrue(Game.tap("sixshop", 2));
		assertTrue(Game.waitScreen(MyShop.class, 5));
		assertTrue(Game.tap("buy1", 5));
		// 35 - 20 = 15 for 10 power.
		assertEquals(15, data.getDiamond());
		assertEquals(power + 10, data.getPower());
		assertTrue(Game.hints().contains("获得10点体力"));
		assertTrue(Game.tap("buy3", 2));
		// 15 - 15 = 0 for 5000 gold.
		assertEquals(0, data.getDiamond());
		assertEquals(gold + 5000, data.getGold());
		assertTrue(Game.saved(0, data));

		// 20 diamonds are needed: the shortage is told and a pack offered, nothing is spent.
		assertTrue(Game.tap("buy1", 2));
		assertEquals(0, data.getDiamond());
		assertEquals(power + 10, data.getPower());
		assertTrue(Game.hints().contains("钻石不足"));
		assertTrue(Game.find("close") != null);
	}

	@Test
	public void diamondPacksAreBoughtThroughTheirPayIds() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		final MyGameData data = MyData.gameData;
		final int diamond = data.getDiamond();
		Game.show(new MyShop(2));
		assertTrue(Game.tap("buy5", 2));
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				// Without a SIM set up the payment fails with this toast, nothing is credited and
				// payIndex stays 0.
				return "购买失败，服务器处理中，请稍后重试".equals(ShadowToast.getTextOfLatestToast());
			}
		}, 5));
		assertEquals(0, GMessage.payIndex);
		assertEquals(diamond, data.getDiamond());

		// From here every payment succeeds: buy7 is pay id 2 and gives 180 diamonds.
		Game.billing(1);
		try {
			assertTrue(Game.tap("buy7", 2));
			assertTrue(Game.waitFor(new BooleanSupplier() {
				@Override
				public boolean getAsBoolean() {
					return data.getDiamond() == diamond + 180;
				}
			}, 5));
			assertEquals(2, GMessage.payIndex);
		} finally {
			// noSim runs even when an assertion fails, so later tests again see failing payments.
			Game.noSim();
		}
	}
}
