/*
 * Checks that the record the game saves in slot 0 comes back equal after a relaunch. The first
 * launch changes diamonds, power, the run time and two settings toggles, then pauses the app to
 * save. The second launch must load a new MyGameData object. Every field except the power
 * countdown is then compared to the saved one by reflection.
 */
package com.sg.synefen.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.scene2.MyCover;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;

import host.Game;
import host.Host;
import host.HostTest;

/** What the game saves with GRecord (slot 0, MyGameData) comes back at the next start. */
public class GRecordTest extends HostTest {

	@Test
	public void whatTheGameSavesComesBackAtTheNextStart() throws IllegalAccessException {
		// a start in this test's own app storage, which the next start reads
		Host.launch();
		assertTrue(Game.waitScreen(MyCover.class, 30));
		assertTrue(Game.openSettings());
		// The two toggles are read before the taps, so the relaunch can show that both flipped.
		boolean showButton = MyData.gameData.isShowButton(), operation = MyData.gameData.isOperation();
		MyData.gameData.setDiamond(4321);
		MyData.gameData.setPower(3);
		MyData.runTime = 300;
		assertTrue(Game.tap("button2") && Game.tap("caozuo"));
		// what AndroidGraphics calls when the activity goes to the background
		Host.activity.getApplicationListener().pause();
		// Keeps the object that was saved, to compare against after the next start.
		MyGameData saved = MyData.gameData;

		Host.launch();
		assertTrue(Game.waitScreen(MyCover.class, 30));
		// A different object proves the values were read back from storage, not carried over in
		// memory.
		assertNotSame(saved, MyData.gameData);
		assertTrue(MyData.gameData.isShowButton() != showButton && MyData.gameData.isOperation() != operation);
		assertEquals(4321, MyData.gameData.getDiamond());
		// seconds away recover no power (the time left was saved on pause)
		assertEquals(3, MyData.gameData.getPower());
		// deepEquals on one-element arrays compares array fields by their contents and all other
		// fields by equals.
		for (Field field : MyGameData.class.getDeclaredFields()) {
			field.setAccessible(true);
			// time is the power countdown, which runs on while power is below full
			if (!field.getName().equals("time"))
				assertTrue(field.getName(), Arrays.deepEquals(new Object[] { field.get(saved) }, new Object[] { field.get(MyData.gameData) }));
		}
	}
}
