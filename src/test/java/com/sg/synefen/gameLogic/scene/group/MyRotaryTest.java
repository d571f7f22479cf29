/*
 * Drives the exchange rotary from the activity center. The test opens rank slot 3, clears the
 * turntable flag and the beads, and sets gold to 2999, so the free first turn works but a paid one
 * is refused. The helper turned waits on the rotary's private canRestart field, read by
 * reflection, which is true again once a spin ends. A paid spin with 3500 gold must take exactly
 * 3000 and add 0 to 3 beads.
 */
package com.sg.synefen.gameLogic.scene.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene2.MyActivityCenter;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import host.Game;
import host.Host;
import host.HostTest;

/** The exchange rotary turns once free, then for 3000 gold, and moves the bead count by its slot. */
public class MyRotaryTest extends HostTest {

	@Test
	public void theFirstTurnIsFreeThenEachCosts3000GoldAndOnlyAddsBeadsWhileFew() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		MyGameData data = MyData.gameData;
		Game.signedIn();
		data.getRankOpen()[3] = 1;
		data.setIsTurntable(0);
		data.setBossEndLessBallNum(0);
		Game.gold(2999);
		Game.show(new MyMainMenu());
		assertTrue(Game.tap("activity", 2));
		assertTrue(Game.waitScreen(MyActivityCenter.class, 5));
		Host.frames(0.5f);
		assertTrue(Game.tap("goDirectExchange", 2));
		Host.frames(0.5f);
		// button47 sits two levels below the rotary, so its grandparent is the MyRotary; the cast
		// fails if that nesting changes.
		final MyRotary rotary = (MyRotary) Game.image("button47").getParent().getParent();

		Game.press(Game.image("button47"));
		assertTrue(turned(rotary));
		assertEquals(1, data.getIsTurntable());
		assertTrue(Game.saved(0, data));
		// The free turn leaves gold at 2999.
		assertEquals(2999, data.getGold());
		int beads = data.getBossEndLessBallNum();
		assertTrue(beads >= 1 && beads <= 3);

		Game.press(Game.image("button46"));
		assertTrue(Game.hints().contains("金币不足"));
		assertEquals(2999, data.getGold());
		// Refused because 2999 < 3000, the rotary stays ready to turn; cleanGroup clears the
		// MyGift group before the next press.
		assertTrue((Boolean) ReflectionHelpers.getField(rotary, "canRestart"));
		MyGift.cleanGroup();

		Game.gold(3500);
		Game.press(Game.image("button46"));
		// 3500 - 3000 = 500.
		assertEquals(500, data.getGold());
		assertTrue(turned(rotary));
		int now = data.getBossEndLessBallNum();
		assertTrue(now >= beads && now <= beads + 3);
		assertTrue(Game.saved(0, data));
	}

	static boolean turned(final MyRotary rotary) {
		// Waiting half a second first keeps the wait from ending on the ready state left over from
		// before the press.
		Host.frames(0.5f);
		return Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return (Boolean) ReflectionHelpers.getField(rotary, "canRestart");
			}
		}, 20);
	}
}
