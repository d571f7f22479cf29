/*
 * Checks that a clip played once reports its end a single time and then stays on its last frame,
 * while a looped clip never reports an end. Two pooled sprites are placed on the top layer: a trap
 * that runs through its clips, and a coin that loops. The trap then moves on to a second one-shot
 * clip, which must also end.
 */
package com.sg.synefen.core.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.scene2.MyCover;

import org.junit.Test;

import java.util.function.BooleanSupplier;

import host.Game;
import host.Host;
import host.HostTest;

/** A clip played once tells its end once, as MyRoleSprite chains a trap's clips. */
public class GSimpleAnimationTest extends HostTest {

	@Test
	public void aClipPlayedOnceTellsItsEndOnce() {
		Game.ready();
		Game.show(new MyCover());
		String pack = PAK_ASSETS.ANIMATION_NAME[36];
		final MyPoolSprite trap = MyPoolSprite.getInstance(pack, "trap1_0", 100, 100, null, MyMap.D_TRAP);
		// The coin is the looping control; its complete flag stays false throughout.
		MyPoolSprite coin = MyPoolSprite.getInstance(pack, "gold1", 300, 100, null, MyMap.D_TRAP);
		GStage.addToLayer(GLayer.top, trap);
		GStage.addToLayer(GLayer.top, coin);
		// what MyRoleSprite does as the role nears a trap: trap1_0 → trap1_1, once done → trap1_2
		trap.changeAnimation(pack, "trap1_1", (byte) 0, false);
		GAnimationManager.GAnimationClip clip = GAnimationManager.getAnimation(pack, "trap1_1");
		// The clip's play time is its frame count times the frame time; for example, 10 frames at
		// 0.1 s give 1 s. The wait adds 3 s of slack.
		float length = clip.frames.length * clip.frameDuration;
		assertFalse(trap.getAnimationComplete());
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return trap.getAnimationComplete();
			}
		}, length + 3));
		assertEquals("trap1_1", trap.getName());
		// A finished one-shot clip rests on its last frame and keeps its name.
		assertEquals(clip.frames.length - 1, trap.getAnimationFrameIndex());
		trap.setAnimationComplete(false);
		// After a further full clip length, the flag has not come back, so the end was told only
		// once.
		Host.frames(length + 0.2f);
		assertFalse(trap.getAnimationComplete());
		// a looped clip never ends
		assertFalse(coin.getAnimationComplete());
		trap.changeAnimation(pack, "trap1_2", (byte) 0, false);
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return trap.getAnimationComplete();
			}
		}, 5));
	}
}
