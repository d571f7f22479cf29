/*
 * Checks two things in how screens change. Switching screens must dispose the old screen exactly
 * once and empty the stage layers. The back key must reach the listener of the current screen.
 */
package com.sg.synefen.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene2.MyAnimationCG;
import com.sg.synefen.gameLogic.scene2.MyCover;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

import org.junit.Test;

import host.Game;
import host.Host;
import host.HostTest;

/** Screen switches and the back key, as the screens use them. */
public class GDirectedGameTest extends HostTest {

	@Test
	public void aSwitchDisposesTheOldScreenOnceAndEmptiesTheLayers() {
		Game.ready();
		final int[] disposed = { 0 };
		// An anonymous subclass counts how many times dispose runs.
		Game.show(new MyCover() {
			@Override
			public void dispose() {
				super.dispose();
				disposed[0]++;
			}
		});
		Actor left = new Actor();
		// An actor left on a layer must be gone once the screen changes.
		GStage.addToLayer(GLayer.most, left);
		// the cover's own switch to the menu
		Host.tap(400, 200);
		assertTrue(Game.waitScreen(MyMainMenu.class, 3));
		// The extra frames would expose a second dispose.
		Host.frames(0.5f);
		assertEquals(1, disposed[0]);
		assertNull(left.getStage());
	}

	@Test
	public void theBackKeyReachesTheCurrentScreensListener() {
		Game.ready();
		// With this flag set, back from the CG returns to the menu, and the flag is expected to be
		// cleared.
		MyGamePlayData.isCgFromMean = true;
		Game.show(new MyAnimationCG());
		// MainActivity.onBackPressed → AppUtil.checkInfo → GDevice → MyAnimationCG's listener
		Host.back();
		assertTrue(Game.waitScreen(MyMainMenu.class, 3));
		assertFalse(MyGamePlayData.isCgFromMean);
	}
}
