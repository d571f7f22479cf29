/*
 * Drives the turntable panel from the main menu. With no spending, the form image gives a hint and
 * opens no dialog. With spending, it opens an Android dialog whose field checks show up as the
 * toast each confirm raises; a valid form is recorded by the test GameServer in users and sets
 * updataJCHD. The spin test shows that a spin needs a chance from spending and uses it up, paying
 * one of three prizes.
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
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import host.Game;
import host.Host;
import host.HostTest;
import server.GameServer;

/** The turntable's spins come from spending; its form sends name and phone to the game's server. */
public class TurntableTest extends HostTest {

	@Test
	public void theFormSendsNameAndPhoneToTheServerOnceSomethingWasBought() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		final MyGameData data = MyData.gameData;
		Game.signedIn();
		data.setUpdataJCHD(false);
		// Nothing spent, so the form must stay closed.
		data.setSpendRMB(0);
		Game.show(new MyMainMenu());
		Game.press(Game.image("moonTurntable1"));
		Host.frames(0.5f);
		Game.press(Game.image("moonTurntable6"));
		assertTrue(Game.hints().contains("消费一次即可获得填写机会！"));
		assertFalse(Host.dialog() != null && Host.dialog().isShowing());

		data.setSpendRMB(600);
		// Each row holds a name, a phone and the expected toast; null in the last, valid row means
		// no toast is raised.
		String[][] forms = { { "张", "13800000000", "姓名格式错误" }, { "张三", "1380000", "手机号码格式错误" },
				{ "张三", "13800000000", null } };
		for (String[] form : forms) {
			Game.press(Game.image("moonTurntable6"));
			assertTrue(dialogShown());
			Host.type(form[0]);
			Host.type(form[1]);
			// Reset so that a toast from an earlier row is not read as this row's.
			ShadowToast.reset();
			Host.button(true);
			assertEquals(form[2], ShadowToast.getTextOfLatestToast());
		}
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return data.isUpdataJCHD();
			}
		}, 10));
		assertTrue(Game.hints().contains("提交成功"));
		assertTrue(Game.saved(0, data));
		// The last entry of GameServer.users is the newest submission.
		Map<String, String> sent = GameServer.users.get(GameServer.users.size() - 1);
		assertEquals("张三", sent.get("name"));
		assertEquals("13800000000", sent.get("phone"));
		int count = GameServer.users.size();
		// Once the form is uploaded, another press only hints and the server's count stays the
		// same.
		Game.press(Game.image("moonTurntable6"));
		assertTrue(Game.hints().contains("已上传"));
		assertEquals(count, GameServer.users.size());
	}

	@Test
	public void aSpinNeedsTheFreeTurnOrAChanceFromSpendingAndUsesIt() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		final MyGameData data = MyData.gameData;
		Game.signedIn();
		// The free flag is 1 and there are no chances, so the press only hints.
		data.setMoonFreeTurntable(1);
		data.setMoonTurntable(0);
		Game.show(new MyMainMenu());
		Game.press(Game.image("moonTurntable1"));
		Host.frames(0.5f);
		Game.press(Game.image("moonTurntable5"));
		assertTrue(Game.hints().contains("消费任意一次即可获得一次抽奖机会！"));

		data.setMoonTurntable(1);
		final int gold = data.getGold(), diamond = data.getDiamond(), relay = data.getItem_relay();
		Game.press(Game.image("moonTurntable5"));
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return data.getMoonTurntable() == 0;
			}
		}, 20));
		// The prize is random, so whichever hint appears decides which counter must have grown.
		String hints = Game.hints();
		if (hints.contains("恭喜获得1000金币~"))
			assertEquals(gold + 1000, data.getGold());
		else if (hints.contains("恭喜获得20钻石~"))
			assertEquals(diamond + 20, data.getDiamond());
		else
			assertTrue(hints.contains("恭喜获得10生命接力~") && data.getItem_relay() == relay + 10);
		// The free flag goes from 1 to 2 after the spin.
		assertEquals(2, data.getMoonFreeTurntable());
		assertTrue(Game.saved(0, data));
	}

	static boolean dialogShown() {
		return Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return Host.dialog() != null && Host.dialog().isShowing();
			}
		}, 5);
	}
}
