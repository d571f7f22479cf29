/*
 * Checks that a pooled particle sprite leaves its layer when its effect ends and goes back into
 * its system's pool. The next obtain() must return the same instance.
 */
package com.sg.synefen.core.exSprite.particle;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.scene2.MyCover;

import org.junit.Test;

import java.util.function.BooleanSupplier;

import host.Game;
import host.HostTest;

/** A pooled particle sprite goes back to its pool once its effect ends. */
public class GParticleSystemTest extends HostTest {

	@Test
	public void aSpriteGoesBackToItsPoolWhenItsEffectEnds() {
		Game.ready();
		Game.show(new MyCover());
		// the dust a landing role raises (MyRoleSprite)
		GParticleSystem dust = MyParticleTools.getGAp(41);
		// create places the sprite at 400,300 on the top layer.
		final GParticleSprite sprite = dust.create(400, 300, GStage.getLayer(GLayer.top));
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				// Losing its parent is the sign that the effect has finished.
				return sprite.getParent() == null;
			}
		}, 10));
		GParticleSprite again = dust.obtain();
		// Getting the same instance back proves the sprite was freed into the pool and not thrown
		// away.
		assertSame(sprite, again);
		// Returned so the pool is left as it was found.
		dust.free(again);
	}
}
