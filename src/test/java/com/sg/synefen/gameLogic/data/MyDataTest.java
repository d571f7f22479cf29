/*
 * Checks the tables the loading screen fills, the offline power refill when the save is reloaded,
 * and that a story level picks up its task and spawns its map. The first test also gathers every
 * map segment named by the ground list and the tasks, loads them all, and checks that each element
 * names a known barrier. assertIds is the shared helper that requires every id in a closed range.
 */
package com.sg.synefen.gameLogic.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankCg;
import com.sg.synefen.gameLogic.scene2.MyPetChoice;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import host.Game;
import host.HostTest;

/** The loading screen's MyAssets.loadGameData fills every table, and a story level loads its task and map. */
public class MyDataTest extends HostTest {

	/**
	 * Both ends are inclusive: 1 to 30 needs 30 keys. The message names the first absent id.
	 */
	static void assertIds(Map<Integer, ?> table, int from, int to) {
		for (int id = from; id <= to; id++)
			assertTrue("no id " + id, table.containsKey(id));
	}

	@Test
	public void theLoadingScreenFillsEveryTable() {
		Game.ready();
		for (int id = 0; id <= 8; id++)
			assertTrue(MyData.bgData.containsKey(id));
		assertTrue(MyData.plotData.size > 0 && MyData.barrierData.size > 0 && MyData.coinData.size > 0);
		assertEquals(147, MyData.coinLumpData.size);
		assertTrue(MyData.generalModeMapPlace.size() >= 59 && MyData.infernoMapPlace.size() >= 59);
		assertIds(MyCharacter.roleData, 0, 4);
		assertIds(MyCharacter.mountData, 0, 4);
		List<String> pets = new ArrayList<String>();
		for (MyPet pet : MyPet.petData.values())
			pets.add(pet.getName());
		assertTrue(pets.containsAll(Arrays.asList((String[]) ReflectionHelpers.getStaticField(MyPetChoice.class, "petImage"))));
		assertTrue(MyOpenWish.openWish.size() > 0 && MyData.dropRankID.size() > 0 && MyData.roleSkillData.size() > 0
				&& MyData.lotteryData.size() > 0);
		assertIds(MyData.luckData, 1, 7);
		// Ids from 0 to size-1 must all be present, which holds only if the keys run without gaps.
		assertIds(MyMedalData.achievementData, 0, MyMedalData.achievementData.size() - 1);
		assertTrue(MyData.MainQuestData.containsKey(MyData.gameData.getMainQusetId()));
		// a task for each of the 30 levels of each big map, and every map segment they name
		assertIds(MyData.generalModeTaskData, 1, 30);
		assertIds(MyData.infernoTaskTaskData, 1, 30);
		// Segments named directly rather than through the task tables.
		List<String> segments = new ArrayList<String>(Arrays.asList("teachMap", "teachMap2", "EmptyMap_16", "EmptyMap_17", "EmptyMap_18", "EmptyMap_19"));
		for (String ground : com.sg.synefen.gameLogic.playScene.MyRankMap.MAPGROUND)
			for (int i = 0; i < 3; i++)
				segments.add(ground + "_" + i);
		for (MyData.GeneralModeTask task : MyData.generalModeTaskData.values())
			for (String map : task.getMap())
				for (int i = 0; i < 3; i++)
					segments.add(map + "_" + i);
		for (MyData.InfernoTask task : MyData.infernoTaskTaskData.values())
			segments.addAll(Arrays.asList(task.getMap()));
		MyData.loadMapData(segments.toArray(new String[0]));
		// An equal count means every listed name produced an entry in mapdata.
		assertEquals(segments.size(), MyData.mapdata.size);
		for (MyData.MapData map : MyData.mapdata.values())
			for (MyData.MapElement element : map.mapElement)
				assertTrue("barrier " + element.id, MyData.barrierData.containsKey(element.id));
	}

	@Test
	public void aReloadCountsTheOfflineTimeTowardPowerAndTheWaitLeft() {
		Game.ready();
		MyGameData data = MyData.gameData;
		// 200 s of the 600 s countdown left at exit and 300 s offline: 400 + 300 = 700 s served,
		// one point and 100 s toward the next
		data.setPower(5);
		data.setTime(200);
		// The exit time is set 300000 ms (300 s) back from now.
		data.setLastTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 300000)));
		// The record is written first so that loadGameData reads this exit state back.
		GRecord.writeRecord(0, data);
		MyData.loadGameData();
		assertEquals(6, MyData.gameData.getPower());
		// What is left of the countdown is 600 - 100 = 500 s. The 1 s tolerance covers the time
		// the test itself takes.
		assertEquals(500, MyData.runTime, 1);
		// Power is left full for whatever runs next.
		MyData.gameData.setPower(MyData.powerMAX);
	}

	@Test
	public void aStoryLevelLoadsItsTaskAndMap() {
		Game.ready();
		// as MyStoryModelTarget and MyStoryModelReady set them for level 2
		MyGamePlayData.generalModeRankID = 2;
		MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
		MyGamePlayData.mapType = MyConstant.MapType.ground;
		MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
		MyData.gameData.setPetSelectId(0);
		Game.show(new MyRankCg());
		// The cg screen gets up to 10 s to hand over to the level.
		assertTrue(Game.waitScreen(MyRank.class, 10));
		assertSame(MyData.generalModeTaskData.get(2), MyRank.generalModeTask);
		// MyMap reads the task's segments and spawns their floors and objects as the role runs, the pet beside it
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				// Both spawn groups and a run distance over 200 must hold together, so spawning
				// has to keep up while the role moves.
				return MyRank.playMap.getMap().getGroup(MyMap.G_FLOOR).hasChildren()
						&& MyRank.playMap.getMap().getGroup(MyMap.G_OBJECT).hasChildren() && MyRank.playMap.getRunOverX() > 200;
			}
		}, 20));
		// Restores the -1 pet selection.
		MyData.gameData.setPetSelectId(-1);
	}
}
