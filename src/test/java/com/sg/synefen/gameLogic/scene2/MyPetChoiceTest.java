/*
 * Draws pets on the pet screen with gold and diamonds. getPetID on the screen's oneToThree and
 * threeToFour fields tells beforehand which pet the next gold or diamond draw must give. After
 * each draw, keeping (buyNo) or equipping (buyYes) decides whether the selected pet changes, and
 * the save in slot 0 must match the live data.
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

import host.Game;
import host.Host;
import host.HostTest;

/** Pets are drawn for gold or diamonds in their table's order, kept, and equipped. */
public class MyPetChoiceTest extends HostTest {

	@Test
	public void aDrawCostsItsPriceAndGivesTheNextPetToKeepOrEquip() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		MyGameData data = MyData.gameData;
		Game.signedIn();
		MyData.teach.setPet(true);
		Game.gold(3500);
		Game.show(new MyMainMenu());
		assertTrue(Game.tap("petButton", 2));
		assertTrue(Game.waitScreen(MyPetChoice.class, 5));
		MyPetChoice screen = (MyPetChoice) Game.screen();
		Host.frames(0.5f);

		int next = screen.getPetID(screen.oneToThree);
		int selected = data.getPetSelectId();
		assertTrue(Game.tap("buy1", 2));
		// 3500 - 3000 = 500, so the gold draw costs 3000.
		assertEquals(500, data.getGold());
		assertTrue(Game.tap("buyNo", 5));
		assertTrue(data.getPetHave().contains(next));
		assertEquals(selected, data.getPetSelectId());
		assertTrue(Game.saved(0, data));

		// Not enough gold: nothing drawn.
		int pets = data.getPetHave().size();
		assertTrue(Game.tap("buy1", 2));
		assertTrue(Game.hints().contains("金币不足"));
		assertEquals(500, data.getGold());
		Host.frames(1);
		// The refused draw opens no keep-or-equip choice, so no buyYes button appears.
		assertEquals(null, Game.find("buyYes"));
		MyGift.cleanGroup();

		data.setDiamond(50);
		next = screen.getPetID(screen.threeToFour);
		assertTrue(Game.tap("buy3", 2));
		// The diamond draw takes all 50 diamonds.
		assertEquals(0, data.getDiamond());
		assertTrue(Game.tap("buyYes", 5));
		assertEquals(pets + 1, data.getPetHave().size());
		assertEquals(next, data.getPetSelectId());

		// Tapping the equipped pet's card takes it off again.
		Game.press(Game.image("pet7"));
		// -1 is the value for no pet equipped.
		assertEquals(-1, data.getPetSelectId());
		assertFalse(Game.image("pet8") != null);
		assertTrue(Game.saved(0, data));
	}
}
