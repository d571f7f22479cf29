/*
 * Drives the character screen from the main menu on a signed-in save. Mount 0 is bought, upgraded
 * and deployed with gold written directly. Role 0 is advanced with its fragments and gold after
 * each of its skill panels has been opened and closed. Each test first sets the slot-0 entries it
 * later checks. Each ends by comparing the live data with save slot 0, so every purchase must also
 * have been written to disk.
 */
package com.sg.synefen.gameLogic.scene2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyGift;

import org.junit.Test;

import java.util.function.BooleanSupplier;

import host.Game;
import host.Host;
import host.HostTest;

/** Mounts and roles are bought for their price, upgraded, advanced, deployed; their skills described. */
public class MyCharacterChoiceTest extends HostTest {

	@Test
	public void aMountIsBoughtForItsPriceThenUpgradedAndDeployed() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		final MyGameData data = MyData.gameData;
		Game.signedIn();
		MyData.teach.setRoleUp(true);
		// Mount 0 starts unbought at level 1, with no mount deployed (-1), so the first advance
		// tap is a purchase and not an upgrade.
		data.getMountPurchased()[0] = false;
		data.getMountLev()[0] = 1;
		data.setMountSelectId(-1);
		Game.gold(9999);
		Game.show(new MyMainMenu());
		assertTrue(Game.tap("mountButton", 2));
		assertTrue(Game.waitScreen(MyCharacterChoice.class, 5));
		Host.frames(0.5f);

		// 10000 gold: not enough.
		assertTrue(Game.tap("advance", 2));
		assertTrue(Game.hints().contains("金币不足"));
		assertFalse(data.getMountPurchased()[0]);
		assertEquals(9999, data.getGold());
		MyGift.cleanGroup();

		// With 10200 gold the purchase goes through and leaves 200, so the price is 10000 and the
		// earlier 9999 was one short.
		Game.gold(10200);
		assertTrue(Game.tap("advance", 2));
		assertTrue(data.getMountPurchased()[0]);
		assertEquals(200, data.getGold());
		assertTrue(Game.hints().contains("获得亚特迪斯"));

		// Upgrade to level 2 for 150 gold.
		Host.frames(0.5f);
		assertTrue(Game.tap("advance", 2));
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return data.getMountLev()[0] == 2;
			}
		}, 5));
		// 200 - 150 = 50 once the level has reached 2.
		assertEquals(50, data.getGold());
		Host.frames(0.5f);
		// A further advance with only 50 gold left changes neither the level nor the gold, which
		// the next two checks confirm after 1.5 s.
		assertTrue(Game.tap("advance", 2));
		Host.frames(1.5f);
		assertEquals(2, data.getMountLev()[0]);
		assertEquals(50, data.getGold());
		MyGift.cleanGroup();

		// Pressing the mount's image deploys it: the selected id goes from -1 to 0.
		Game.press(Game.image("character171"));
		assertEquals(0, data.getMountSelectId());
		assertTrue(Game.saved(0, data));
	}

	@Test
	public void aRoleAdvancesWithItsFragmentsAndGoldAndDescribesItsSkills() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		final MyGameData data = MyData.gameData;
		Game.signedIn();
		MyData.teach.setRoleUp(true);
		data.setRoleSelectId(0);
		data.getRolePurchased()[0] = true;
		data.getRoleAdvance()[0] = 0;
		// Going from advance 0 to 1 takes all 10 fragments and all 2000 gold, which is why both
		// end at 0.
		data.getRoleFrag()[0] = 10;
		Game.gold(2000);
		Game.show(new MyMainMenu());
		assertTrue(Game.tap("roleButton", 2));
		assertTrue(Game.waitScreen(MyCharacterChoice.class, 5));
		Host.frames(0.5f);

		// Each skill shown opens its description.
		for (String skill : new String[] { "character1a", "character8b", "character4b", "character15b" }) {
			Game.press(Game.image(skill));
			assertTrue(Game.tap("skillOk", 2));
			Host.frames(0.2f);
		}

		assertTrue(Game.tap("advance", 2));
		Host.frames(0.5f);
		assertTrue(Game.tap("advanceRole", 2));
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return data.getRoleAdvance()[0] == 1;
			}
		}, 5));
		assertEquals(0, data.getGold());
		assertEquals(0, data.getRoleFrag()[0]);
		assertTrue(Game.saved(0, data));
	}
}
