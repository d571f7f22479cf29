/*
 * Tests the treasure draw. The first test goes through the activity center, checks the diamond
 * gate at 29, a single draw at 30 diamonds, and ten draws for 270 that must bring exactly one new
 * rare pet. The second calls the private single-draw method 3000 times and checks each gift
 * against the prize table. PICTURES and AMOUNTS form that table, and counts() reads the player's
 * holdings in the same column order so that before-and-after differences can be matched to it.
 */
package com.sg.synefen.gameLogic.scene2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyPet;
import com.sg.synefen.gameLogic.scene.group.MyGift;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Game;
import host.Host;
import host.HostTest;

/** The treasure draw, 1 draw for 30 diamonds or 10 for 270. */
public class MyTreasureTest extends HostTest {

	/** Amounts each normal prize may have (luck.json), by its picture. */
	static final String[] PICTURES = { "public37.png", "public6.png", "public8.png", "public10.png", "public7.png", "public4.png" };
	/**
	 * Each row belongs to the picture at the same index, and the order matches counts(): relay,
	 * openfly, deathFly, power, gold, diamond.
	 */
	static final int[][] AMOUNTS = { { 1, 2, 3 }, { 1, 2, 3 }, { 1, 2, 3 }, { 1, 2, 5 }, { 500, 1000, 3000 }, { 5, 10, 30 } };

	@Test
	public void drawsCostTheirDiamondsAndGrantTheirPrizes() {
		Game.ready();
		MyGamePlayData.isCaseA = 2;
		MyGameData data = MyData.gameData;
		Game.signedIn();
		data.getRankOpen()[3] = 1;
		// 29 diamonds is one short of a single draw.
		data.setDiamond(29);
		Game.show(new MyMainMenu());
		assertTrue(Game.tap("activity", 2));
		assertTrue(Game.waitScreen(MyActivityCenter.class, 5));
		Host.frames(0.5f);
		assertTrue(Game.tap("goLottery", 2));
		assertTrue(Game.waitScreen(MyTreasure.class, 5));
		Host.frames(0.5f);
		List<Integer> pets = new ArrayList<Integer>(data.getPetHave());

		assertTrue(Game.tap("leftbuy", 2));
		assertTrue(Game.hints().contains("钻石不足"));
		assertEquals(29, data.getDiamond());
		MyGift.cleanGroup();

		data.setDiamond(300);
		int[] before = counts(data);
		assertTrue(Game.tap("leftbuy", 2));
		int[] after = counts(data);
		// The draw's 30 diamonds are added back, so a change in the diamond column can only come
		// from a diamond prize.
		after[5] += 30;
		// Each new pet and each changed count is a prize. Exactly one is expected, and its amount
		// must appear in its row.
		int prizes = data.getPetHave().size() - pets.size();
		for (int i = 0; i < PICTURES.length; i++)
			if (after[i] != before[i]) {
				prizes++;
				assertTrue(contains(AMOUNTS[i], after[i] - before[i]));
			}
		assertEquals(1, prizes);
		assertTrue(Game.tap("quxiao", 5));
		Host.frames(0.5f);

		// Ten draws for 270: one of them is a rare pet not yet owned.
		pets = new ArrayList<Integer>(data.getPetHave());
		data.setDiamond(270);
		assertTrue(Game.tap("rightbuy", 2));
		// A pet counts as rare with more than 4 stars; the ten draws must add exactly one such pet
		// not owned before.
		int rare = 0;
		for (int id : data.getPetHave())
			if (!pets.contains(id) && MyPet.getPet(id).getStar() > 4)
				rare++;
		assertEquals(1, rare);
	}

	@Test
	public void everyNormalDrawIsAPrizeOfTheDataOrAPetNotOwned() {
		Game.ready();
		Game.show(new MyTreasure());
		MyTreasure treasure = (MyTreasure) Game.screen();
		for (int n = 0; n < 3000; n++) {
			// getGift1 is private and called by reflection; its isPet, numOrID and name fields are
			// read the same way.
			Object gift = ReflectionHelpers.callInstanceMethod(treasure, "getGift1");
			boolean isPet = ReflectionHelpers.getField(gift, "isPet");
			int numOrID = ReflectionHelpers.getField(gift, "numOrID");
			if (isPet) {
				// Pet ids must lie in 0..77 and not be owned already.
				assertTrue(numOrID >= 0 && numOrID < 78);
				assertTrue(!MyData.gameData.getPetHave().contains(numOrID));
			} else {
				// An unknown picture gives -1, and the kind >= 0 check then stops before AMOUNTS
				// is indexed.
				int kind = Arrays.asList(PICTURES).indexOf((String) ReflectionHelpers.getField(gift, "name"));
				assertTrue(kind >= 0 && contains(AMOUNTS[kind], numOrID));
			}
		}
	}

	static int[] counts(MyGameData data) {
		return new int[] { data.getItem_relay(), data.getItem_openfly(), data.getItem_deathFly(), data.getPower(), data.getGold(),
				data.getDiamond() };
	}

	/**
	 * A linear search, enough for rows of three values.
	 */
	static boolean contains(int[] values, int value) {
		for (int v : values)
			if (v == value)
				return true;
		return false;
	}
}
