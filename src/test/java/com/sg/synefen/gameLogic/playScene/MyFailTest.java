/*
 * Covers what happens when the runner dies in a story level: free revives on level 1, a paid
 * revive on level 2 that fails and ends on the fail screen, and one that succeeds once a SIM is
 * ready and the pay SDK's test answer is set to 1. fall, failScreen and running are shared helpers
 * that other run tests also call. fall waits for the running state, kills the role and waits for
 * the fail panel. running waits until the run has resumed.
 */
package com.sg.synefen.gameLogic.playScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.sg.brironor.pay.SGPay;
import com.sg.ixnenia.MainActivity;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene2.MyStoryModelMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import cn.egame.terminal.paysdk.EgamePay;
import host.Game;
import host.Host;
import host.HostTest;

/**
 * A fallen runner's revive, free on the first level, otherwise paid (pay id 14 for the first);
 * the second level has a pit that the runner falls into unless it jumps.
 */
public class MyFailTest extends HostTest {

	/** The runner falls (as when hit) in the running level and its fail screen shows. */
	static void fall() {
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				// The role is killed only once play has reached ST_RUN, within 10 s.
				return MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN;
			}
		}, 10));
		MyGamePlayData.role.setDead(true);
		failScreen();
	}

	/** Waits for the fail screen of a fallen runner. */
	static void failScreen() {
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				// The panel must exist, be on a stage and show its reBirth button. Half a second
				// more then lets it take touches.
				return MyRank.fail != null && MyRank.fail.getStage() != null && Game.find("reBirth") != null;
			}
		}, 30));
		Host.frames(0.5f);
	}

	static boolean running() {
		return Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				// Resumed means all four hold: running state, role alive, fail panel off the stage
				// and the pause flag cleared.
				return MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN && !MyGamePlayData.role.getDead()
						&& MyRank.fail.getStage() == null && !MyFail.isPause;
			}
		}, 10);
	}

	@Test
	public void theFirstLevelRevivesForFreeEachTime() {
		Game.ready();
		MyData.gameData.setReviveNum(0);
		// the wish that turns coins to gold (点石成金) holds for the whole run
		MyGamePlayData.gourdLegendWishId = 3;
		MyGamePauseTest.startLevel(1);
		// reBirth is static, so its value is read after the start. The loop expects one more per
		// fall: revived+1, then revived+2.
		int revived = MyGamePlayData.reBirth;
		for (int i = 1; i <= 2; i++) {
			fall();
			assertTrue(Game.tap("reBirth"));
			assertTrue(running());
			assertEquals(revived + i, MyGamePlayData.reBirth);
			// The coin-to-gold effect survives each revive.
			assertTrue(MyData.playerAbility.isChangeGold());
		}
		// Free revives do not use the bought revive count, which stays 0.
		assertEquals(0, MyData.gameData.getReviveNum());
	}

	@Test
	public void anUnpaidReviveEndsOnTheFailScreen() {
		Game.ready();
		MyData.gameData.setReviveNum(0);
		MyGamePauseTest.startLevel(2);
		// No fall is forced here: level 2's pit kills the runner, who never jumps.
		failScreen();
		assertTrue(Game.tap("reBirth"));
		Host.frames(0.5f);
		// Without the SIM setup of the paid test, the purchase fails with this toast and the run
		// goes on to MyRankFail.
		assertTrue(Game.tap("buy"));
		assertEquals("购买失败，服务器处理中，请稍后重试", ShadowToast.getTextOfLatestToast());
		assertTrue(Game.runTo(MyRankFail.class, 60));
		assertEquals(0, MyData.gameData.getReviveNum());
		assertTrue(Game.tap("goOn"));
		assertTrue(Game.waitScreen(MyStoryModelMap.class, 3));
		// Level 2 was failed, so the next level's entry stays locked at 0.
		assertEquals(0, MyData.gameData.getRankOpen()[2]);
	}

	@Test
	public void aPaidReviveBringsTheRunnerBack() {
		Game.ready();
		TelephonyManager phone = (TelephonyManager) Host.activity.getSystemService(Context.TELEPHONY_SERVICE);
		// The pay object is taken from MainActivity.unity by reflection so that init can run again
		// after the phone state changes.
		SGPay pay = ReflectionHelpers.getField(MainActivity.unity, "sgPay");
		try {
			shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
			shadowOf(phone).setSubscriberId("460030123456789");
			pay.init();
			EgamePay.answerForTest(1);
			MyData.gameData.setReviveNum(0);
			MyGamePauseTest.startLevel(2);
			int revived = MyGamePlayData.reBirth;
			failScreen();
			assertTrue(Game.tap("reBirth"));
			Host.frames(0.5f);
			assertTrue(Game.tap("buy"));
			assertTrue(running());
			// One bought revive is recorded, and the revive count grows by one.
			assertEquals(1, MyData.gameData.getReviveNum());
			assertEquals(revived + 1, MyGamePlayData.reBirth);
			assertFalse(Game.screen() instanceof MyRankFail);
		} finally {
			// The finally block restores answer 2, an absent SIM and a fresh init, so later tests
			// get the unpaid setup even when an assertion here fails.
			EgamePay.answerForTest(2);
			shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_ABSENT);
			pay.init();
		}
	}
}
