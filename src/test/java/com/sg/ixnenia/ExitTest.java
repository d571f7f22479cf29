/*
 * Checks the two ways out of the menu, the back button and the Android back key, under both exit
 * dialogs. A platform with its own exit dialog is tried first, then the game's own MyExit panel,
 * with a CMCC SIM and MySwitch.isExit turned off. Each leave goes through leaves(), which changes
 * the gold, confirms the platform dialog, waits for the activity to finish and reloads the record
 * to see the gold saved. After each leave, the finishing flag is reset so the next one can be
 * awaited.
 */
package com.sg.ixnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.scene.group.MyExit;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

import org.junit.After;
import org.junit.Test;

import java.util.function.BooleanSupplier;

import host.Game;
import host.Host;
import host.HostTest;

/** Leaving from the menu's back button or the Android back key, saving the record on confirm. */
public class ExitTest extends HostTest {

	/**
	 * The condition that waitFor polls to see that the game has ended.
	 */
	static final BooleanSupplier FINISHING = new BooleanSupplier() {
		@Override
		public boolean getAsBoolean() {
			return Host.activity.isFinishing();
		}
	};

	/**
	 * A MyExit counts as showing only while it has children and its mengban is attached; otherwise
	 * the result is null.
	 */
	static MyExit exitDialog() {
		for (Actor actor : GStage.getLayer(GLayer.most).getChildren())
			if (actor instanceof MyExit && ((MyExit) actor).hasChildren() && ((MyExit) actor).mengban.hasParent())
				return (MyExit) actor;
		return null;
	}

	/** Leaves the game and checks that it ended with the gold saved. */
	static void leaves(Runnable how) {
		// Raising the gold by one makes the later check prove a new save, not a value left over
		// from earlier.
		MyData.gameData.addGold(1);
		int gold = MyData.gameData.getGold();
		how.run();
		// The platform's exit dialog, confirmed.
		Host.frames(0.3f);
		Host.button(true);
		assertTrue(Game.waitFor(FINISHING, 3));
		// Read back as the next start reads the record.
		MyData.loadGameData();
		assertEquals(gold, MyData.gameData.getGold());
		// Without this reset, the next leave would see the activity finishing at once.
		shadowOf(Host.activity).resetIsFinishing();
	}

	@After
	public void stay() {
		// The game left with its exit dialog's pause still on.
		MyUItools.setALLRun();
		shadowOf(Host.activity).resetIsFinishing();
		Game.platform((String) null);
	}

	@Test
	public void backButtonAndBackKeyLeaveThroughThePlatformsExit() {
		Game.ready();
		Game.platform((String) null);
		// This platform shows its own exit dialog, so the game shows none.
		assertTrue(MySwitch.isExit);
		Game.menu();
		leaves(new Runnable() {
			@Override
			public void run() {
				assertTrue(Game.tap("back"));
			}
		});
		Game.menu();
		leaves(new Runnable() {
			@Override
			public void run() {
				Host.back();
			}
		});
	}

	@Test
	public void theGamesOwnExitDialog() {
		Game.ready();
		// A CMCC SIM: "yes" leaves through the operator's exit; without a SIM it ends the process.
		Game.platform("460001234567890");
		// Turning the switch off makes the game show its own MyExit instead of relying on the
		// platform's dialog.
		MySwitch.isExit = false;
		Game.menu();
		assertTrue(Game.tap("back"));
		assertNotNull(exitDialog());
		// The pack offered with it is closed first.
		for (int i = 0; i < 3 && Game.tap("close"); i++)
			Host.frames(0.6f);
		assertTrue(Game.tap("no"));
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return exitDialog() == null;
			}
		}, 3));
		// "no" must lift the pause the dialog put on the ui layer, or the menu would stay frozen.
		assertFalse(GStage.getLayer(GLayer.ui).isPause());
		assertFalse(Host.activity.isFinishing());

		// Lets the dismissed dialog finish before back is tapped again.
		Host.frames(0.6f);
		assertTrue(Game.tap("back"));
		for (int i = 0; i < 3 && Game.tap("close"); i++)
			Host.frames(0.6f);
		leaves(new Runnable() {
			@Override
			public void run() {
				assertTrue(Game.tap("yes"));
			}
		});
	}
}
