/*
 * Checks what a paid answer grants for each offer in the shop, and that failed or cancelled
 * answers grant nothing. Game.billing sets the fake answer (1 pays, 3 cancels) and Game.noSim
 * brings back the failing state, which the finally blocks restore. The paid test checks the
 * diamonds, day pay, turntable spins, spending and the saved record, then a role pack and the
 * trial pack. The refused test checks the toasts and the GiftCtrl counts, and compares the data
 * afterwards.
 */
package com.sg.synefen.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene2.MyShop;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import host.Game;
import host.Host;
import host.HostTest;

/** What a paid answer grants for a pay id, and that a failed or cancelled one grants nothing. */
public class GMessageTest extends HostTest {

	@Test
	public void aPaidAnswerGrantsWhatTheOfferShowsOnceAndCountsTheSpending() {
		Game.ready();
		// The case is fixed so that the offers shown do not depend on remote switches.
		MyGamePlayData.isCaseA = 2;
		final MyGameData data = MyData.gameData;
		Game.show(new MyShop(0));
		Game.billing(1);
		try {
			final int diamond = data.getDiamond(), spent = data.getSpendRMB(), dayPay = data.getDayPay(), spins = data.getMoonTurntable();
			// The offer is 65 diamonds for 6, so day pay should grow by 6.
			MyGift.initDiamond(65, 6);
			assertTrue(Game.tap("buy", 2));
			assertTrue(Game.waitFor(new BooleanSupplier() {
				@Override
				public boolean getAsBoolean() {
					return data.getDiamond() != diamond;
				}
			}, 5));
			// The extra frames would let a second grant show up in the diamond count.
			Host.frames(0.5f);
			assertEquals(diamond + 65, data.getDiamond());
			assertEquals(dayPay + 6, data.getDayPay());
			assertEquals(spins + 1, data.getMoonTurntable());
			assertTrue(data.getSpendRMB() > spent);
			// The grant must already be in save slot 0.
			assertTrue(Game.saved(0, data));

			// The pack of the first role not owned (czlb): that role, and no other.
			boolean[] roles = data.getRolePurchased().clone();
			// With roles 1 and 2 both unowned, the pack must grant only the first one, role 1.
			data.getRolePurchased()[1] = false;
			data.getRolePurchased()[2] = false;
			MyGift.getGift(MyGift.gift.czlb, true);
			Host.frames(0.5f);
			assertTrue(Game.tap("buy", 2));
			assertTrue(Game.waitFor(new BooleanSupplier() {
				@Override
				public boolean getAsBoolean() {
					return data.getRolePurchased()[1];
				}
			}, 5));
			assertFalse(data.getRolePurchased()[2]);
			// Only role 2 is put back; role 1 stays granted.
			data.getRolePurchased()[2] = roles[2];

			// The 0.1 yuan trial pack opens the turntable's form too: any purchase counts.
			data.getMountPurchased()[0] = false;
			// Spending is set to 0, so any positive value afterwards proves the trial pack was
			// counted.
			data.setSpendRMB(0);
			MyGift.getGift(MyGift.gift.tylb, true);
			Host.frames(0.5f);
			assertTrue(Game.tap("buy", 2));
			assertTrue(Game.waitFor(new BooleanSupplier() {
				@Override
				public boolean getAsBoolean() {
					return data.getMountPurchased()[0];
				}
			}, 5));
			assertTrue(data.isGetTYlibao());
			assertTrue(data.getSpendRMB() > 0);
		} finally {
			// Any other test's pays would otherwise keep the paying answer.
			Game.noSim();
		}
	}

	@Test
	public void aFailedOrCancelledPaymentLeavesTheDataAsItWas() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		MyGameData data = MyData.gameData;
		Game.show(new MyShop(0));
		data.getRolePurchased()[1] = false;
		boolean[] roles = data.getRolePurchased().clone();
		int diamond = data.getDiamond(), spent = data.getSpendRMB(), spins = data.getMoonTurntable();
		// Counts ctrlYes and ctrlNo calls, in that order.
		final int[] answers = new int[2];
		GMessage.setCtrlThings(new GMessage.GiftCtrl() {
			@Override
			public void ctrlYes() {
				answers[0]++;
			}

			@Override
			public void ctrlNo() {
				answers[1]++;
			}
		});
		Game.billing(3);
		try {
			MyGift.initDiamond(180, 15);
			// Clears earlier toasts so only this pay's toast can match.
			ShadowToast.reset();
			assertTrue(Game.tap("buy", 2));
			assertTrue(toast("购买取消"));
			// Switches the answer from cancelling to failing before the second buy.
			Game.noSim();
			MyGift.getGift(MyGift.gift.czlb, true);
			Host.frames(0.5f);
			ShadowToast.reset();
			assertTrue(Game.tap("buy", 2));
			assertTrue(toast("购买失败，服务器处理中，请稍后重试"));
		} finally {
			Game.noSim();
		}
		// Across both refused buys, ctrlYes never ran and ctrlNo ran exactly once.
		assertArrayEquals(new int[] { 0, 1 }, answers);
		assertEquals(diamond, data.getDiamond());
		assertArrayEquals(roles, data.getRolePurchased());
		assertEquals(spent, data.getSpendRMB());
		assertEquals(spins, data.getMoonTurntable());
	}

	/**
	 * Waits up to 5 s for the latest toast to equal the text.
	 */
	static boolean toast(final String text) {
		return Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		}, 5);
	}
}
