/*
 * Checks that the remote switches in SGManager.results reach the game's static flags when
 * GameSpecial.initCloudNew() runs. It also checks the address rule in XiaXing.initSGManager(): a
 * located address that matches the excluded list turns "ab" into "0". The server's "addr" list
 * replaces the built-in one. Statistics.locatedAddressForTest supplies the address. Because all of
 * these flags are static, the @After method puts back every one the tests change.
 */
package com.sg.rentatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.datalab.SGManager;
import com.sg.brironor.statistics.Statistics;
import com.sg.ixnenia.XiaXing;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.Turntable;

import org.junit.After;
import org.junit.Test;

import host.Game;
import host.HostTest;

/** The remote switches reach the game's flags; a located address in the excluded list turns "ab" to 0. */
public class GameSpecialTest extends HostTest {

	/**
	 * The turntable is looked for on the sprite layer, where the menu adds it; the result is null
	 * when there is none.
	 */
	static Turntable turntable() {
		for (Actor actor : GStage.getLayer(GLayer.sprite).getChildren())
			if (actor instanceof Turntable)
				return (Turntable) actor;
		return null;
	}

	@After
	public void defaults() {
		SGManager.results.clear();
		Statistics.locatedAddressForTest = null;
		Game.platform((String) null);
		// Running this again with empty results brings the derived flags back to their defaults.
		GameSpecial.initCloudNew();
		GameSpecial.isFShowTurntable = false;
		MySwitch.isParentMM = false;
		MyGift.caseJiOrMM = 1;
		MySwitch.giftType = 1;
	}

	@Test
	public void remoteSwitchesReachTheGame() {
		Game.ready();
		Game.platform((String) null);
		// With no switches, the case is 2.
		assertEquals(2, MyGamePlayData.isCaseA);
		SGManager.results.put("ab", "5");
		SGManager.results.put("value", "2");
		SGManager.results.put("sign", "1");
		SGManager.results.put("pause", "1");
		SGManager.results.put("gift", "0");
		SGManager.results.put("channel", "142");
		// Set beforehand so the test can see initCloudNew turn it off with these switches.
		MySwitch.isYd = true;
		// As the loading screen does.
		GameSpecial.initCloudNew();
		assertEquals(5, MyGamePlayData.isCaseA);
		assertTrue(GameSpecial.isFShowTurntable);
		assertFalse(GameSpecial.isnoF);
		assertEquals(2, MyGift.caseJiOrMM);
		assertFalse(MySwitch.isYd);
		assertEquals("1", GameSpecial.isFail);
		assertEquals("1", XiaXing.isQianMing);
		assertEquals(0, MySwitch.giftType);
		assertEquals(15, MyGift.getGiftID());
		assertTrue(MySwitch.UC);
		// Case 5 shows the turntable on the menu at once.
		Game.menu();
		assertNotNull(turntable());

		// "ab" 0 gives case 0 and also turns isParentMM on.
		SGManager.results.put("ab", "0");
		GameSpecial.initCloudNew();
		assertEquals(0, MyGamePlayData.isCaseA);
		assertTrue(MySwitch.isParentMM);
	}

	@Test
	public void aLocatedAddressInTheExcludedListTurnsAbToZero() {
		Game.ready();
		Statistics.locatedAddressForTest = "广东省深圳市南山区";
		Game.platform((String) null);
		// The first item returned is the "ab" value after the address check; this address is in
		// the built-in list, so it becomes "0".
		assertEquals("0", XiaXing.initSGManager()[0]);
		GameSpecial.initCloudNew();
		assertEquals(0, MyGamePlayData.isCaseA);

		// The server's own list replaces the built-in one.
		SGManager.results.clear();
		// A comma-separated list; once it is set, the earlier address no longer matches, so "ab"
		// keeps its default "2".
		SGManager.results.put("addr", "火星,月球");
		Game.platform((String) null);
		assertEquals("2", XiaXing.initSGManager()[0]);
		Statistics.locatedAddressForTest = "月球背面";
		Game.platform((String) null);
		assertEquals("0", XiaXing.initSGManager()[0]);

		// No address found: "ab" stays as it was.
		SGManager.results.clear();
		Statistics.locatedAddressForTest = null;
		Game.platform((String) null);
		assertEquals("2", XiaXing.initSGManager()[0]);
		// With no address found, no "ab" is written into results.
		assertNull(SGManager.results.get("ab"));
	}
}
