/*
 * Plays the teaching level on its first story start. firstTraining is reset by reflection so the
 * story button starts teach mode. The helper step then waits until MyFail.isPause is set with the
 * run at or past a given distance. The test taps to start, holds the left side to squat, taps the
 * right side to jump at three points, and finishes. It then checks that firstTraining is 1 and
 * that the next story start leads to the mode chooser.
 */
package com.sg.synefen.gameLogic.scene.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;
import com.sg.synefen.gameLogic.scene2.MyStoryModelMap;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import host.Game;
import host.Host;
import host.HostTest;

/** The first story start plays the teaching level, step by step, and marks it done. */
public class MyTeachTest extends HostTest {

	/** Runs until the next step of the lesson stops the run, at or past the distance. */
	static void step(final float x) {
		// A pause reached before x does not end the wait, so each call moves past the previous
		// stop.
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return MyFail.isPause && MyRank.playMap.getRunOverX() >= x;
			}
		}, 40));
		Host.frames(0.3f);
	}

	@Test
	public void firstStoryStartTeachesRunningJumpingAndSliding() {
		Game.ready();
		ReflectionHelpers.setField(MyData.medalData, "firstTraining", 0);
		Game.menu();
		assertTrue(Game.tap("story"));
		assertTrue(Game.waitScreen(MyRank.class, 10));
		assertEquals(MyConstant.ModeType.teach, MyGamePlayData.modeType);

		step(0);
		Host.tap(424, 240);
		step(1534);
		// The left-side touch is held for 0.3 s before the role's state is read, then released.
		Game.down(80, 420);
		Host.frames(0.3f);
		assertEquals(MyRoleSprite.ST_SQUAT, MyGamePlayData.role.getName());
		Game.up(80, 420);
		// Each of these distances must stop for a right-side press that puts the role into a jump
		// state.
		for (float x : new float[] { 2565, 3773, 3900 }) {
			step(x);
			Game.down(760, 420);
			assertTrue(MyGamePlayData.role.getName().startsWith("jump"));
			Game.up(760, 420);
		}
		step(9200);
		assertTrue(Game.tap("actor2"));
		assertTrue(Game.waitScreen(MyMainMenu.class, 3));
		// After actor2 returns to the menu, firstTraining must read 1, which is what changes the
		// next story start.
		assertEquals(1, MyData.medalData.getFirstTraining());

		// The next story start opens the mode chooser instead.
		assertTrue(Game.tap("story"));
		Host.frames(0.5f);
		// Still being on MyMainMenu after 0.5 s shows that story did not go straight into a level.
		assertTrue(Game.screen() instanceof MyMainMenu);
		assertTrue(Game.tap("courage"));
		assertTrue(Game.waitScreen(MyStoryModelMap.class, 3));
	}
}
