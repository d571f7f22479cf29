/*
 * Checks that the platform layer picks a biller from the SIM's IMSI and reports each pay through
 * UnityPayCallback. The billers' fake answers are set per test with answerForTest; 1 pays, 2 fails
 * and 3 cancels, as the asserts show. Remote switches reach the platform through
 * SGManager.results. Daily spending lives in the "pay_limit" preferences, which are cleared before
 * and after each test. The @After method restores the no-SIM state that the other tests start
 * from.
 */
package com.sg.brironor.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import com.datalab.SGManager;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityPayCallback;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.gameLogic.data.MyData;
import com.unicom.dcLoader.Utils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import host.Game;
import host.Host;
import host.HostTest;

/** Pay by the SIM's operator; the platform layer's answers, limits and exit. */
public class SGUnityTest extends HostTest {
	/**
	 * These IMSIs must give getSimID 0, 1 and 2 in this order, as the first test asserts.
	 */
	static final String CMCC = "460001234567890", CTCC = "460031234567890", CUCC = "460011234567890";

	/** What the last pay or exit answered. */
	static String answer;

	/**
	 * Every outcome is written into the shared answer text in the exact form the asserts compare
	 * against.
	 */
	static final UnityPayCallback PAY = new UnityPayCallback() {
		@Override
		public void paySuccess(int id) {
			answer = "paid " + id;
		}

		@Override
		public void payFail(int id, String message) {
			answer = "failed " + id + " " + message;
		}

		@Override
		public void payCancel(int id) {
			answer = "cancelled " + id;
		}
	};

	/**
	 * The answer is expected before unity.pay returns; it is nulled first, so a pay that never
	 * answers returns null instead of an older text.
	 */
	static String pay(SGUnity unity, int id) {
		answer = null;
		unity.pay(99, id, PAY);
		return answer;
	}

	/**
	 * Each pay grant adds to this store, so each limit check must start from an empty one.
	 */
	static void clearDailySpending() {
		Host.activity.getSharedPreferences("pay_limit", Context.MODE_PRIVATE).edit().clear().commit();
	}

	@After
	public void noSimAgain() {
		// Code 2 is the failing answer, so no later test gets a pay through by accident.
		GameInterface.answerForTest(2);
		EgamePay.answerForTest(2);
		Utils.answerForTest(2);
		SGManager.results.clear();
		clearDailySpending();
		Game.platform((String) null);
	}

	@Test
	public void theSimPicksTheBillerAndWithoutOneEveryPayFails() {
		Game.ready();
		clearDailySpending();
		GameInterface.answerForTest(1);
		EgamePay.answerForTest(3);
		Utils.answerForTest(2);
		SGUnity unity = Game.platform(CMCC);
		assertEquals(0, unity.getSimID());
		assertEquals("paid 0", pay(unity, 0));
		unity = Game.platform(CTCC);
		assertEquals(1, unity.getSimID());
		assertEquals("cancelled 1", pay(unity, 1));
		unity = Game.platform(CUCC);
		assertEquals(2, unity.getSimID());
		assertEquals("failed 2 no operator billing", pay(unity, 2));
		// An IMSI the platform does not recognise is treated the same as having no SIM card.
		unity = Game.platform("310260000000000");
		assertEquals(-1, unity.getSimID());
		assertEquals("failed 3 no sim card", pay(unity, 3));
		unity = Game.platform((String) null);
		assertEquals(-1, unity.getSimID());
		// Without a SIM, every pay id from 0 to 17 fails with the same message.
		for (int id = 0; id <= 17; id++)
			assertEquals("failed " + id + " no sim card", pay(unity, id));
	}

	@Test
	public void aPaidPayGrantsAndAFailedOrCancelledOneOnlyToasts() {
		Game.ready();
		clearDailySpending();
		Game.platform(CUCC);
		Game.menu();
		final int diamonds = MyData.gameData.getDiamond();
		Utils.answerForTest(1);
		// Pay 0 goes through the game's message path, and a paid answer grants 20 diamonds; the
		// grant arrives on later frames, so the test waits up to 3 seconds.
		GMessage.send(0);
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return MyData.gameData.getDiamond() == diamonds + 20;
			}
		}, 3));
		Utils.answerForTest(2);
		GMessage.send(0);
		// Gives the toast a few frames to appear before it is read.
		Host.frames(0.5f);
		assertEquals("购买失败，服务器处理中，请稍后重试", ShadowToast.getTextOfLatestToast());
		Utils.answerForTest(3);
		GMessage.send(0);
		Host.frames(0.5f);
		assertEquals("购买取消", ShadowToast.getTextOfLatestToast());
		// Neither the failed pay nor the cancelled one changed the diamond count.
		assertEquals(diamonds + 20, MyData.gameData.getDiamond());
	}

	@Test
	public void cmccPauseSwitchAndPayInterval() {
		Game.ready();
		clearDailySpending();
		GameInterface.answerForTest(1);
		SGUnity unity = Game.platform(CMCC);
		// A "pause" switch of "1" refuses CMCC pays before the biller is asked.
		SGManager.results.put("pause", "1");
		assertEquals("failed 0 pause==1", pay(unity, 0));
		SGManager.results.remove("pause");
		assertEquals("paid 0", pay(unity, 0));
		// A second pay right after a paid one is refused by the minimum interval.
		assertEquals("failed 1 time is too short", pay(unity, 1));
		// "ab" 0 lifts the interval.
		SGManager.results.put("ab", "0");
		assertEquals("paid 1", pay(unity, 1));
	}

	@Test
	public void theDailyLimitRefusesOnceReached() {
		Game.ready();
		clearDailySpending();
		SGUnity unity = Game.platform(CUCC);
		Utils.answerForTest(1);
		// Each paid id 8 pay adds to the day's spending.
		for (int i = 0; i < 3; i++)
			assertEquals("paid 8", pay(unity, 8));
		// 90 yuan paid; a failed pay costs nothing, so one more still goes.
		Utils.answerForTest(2);
		assertEquals("failed 8 no operator billing", pay(unity, 8));
		Utils.answerForTest(1);
		assertEquals("paid 8", pay(unity, 8));
		// Once the fourth paid pay is counted, even id 0 is refused with the limit message.
		assertEquals("failed 0 当日付费额度已经到达上限", pay(unity, 0));
	}

	@Test
	public void exitReachesTheCallback() {
		Game.ready();
		UnityExitCallback exit = new UnityExitCallback() {
			@Override
			public void exit() {
				answer = "exit";
			}

			@Override
			public void cancel() {
				answer = "cancel";
			}
		};
		// A null IMSI is included so that the no-SIM platform's exit is covered too; the IMSI is
		// the assert message, so it names the case that failed.
		for (String imsi : new String[] { CMCC, CTCC, null }) {
			answer = null;
			Game.platform(imsi).exitGame(exit);
			// The platform's exit dialog, confirmed.
			Host.button(true);
			assertEquals(imsi, "exit", answer);
		}
	}
}
