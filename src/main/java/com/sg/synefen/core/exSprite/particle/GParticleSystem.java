/*
 * Loads one particle effect through GAssetsManager, turns its emitter images upright once, and
 * hands out GParticleSprites built on that shared effect from a pool. Each constructed system
 * registers itself in a static map under the effect name it was given, so other code can find it
 * with getGParticleSystem without holding a reference. create takes a sprite from the pool, resets
 * it, places it and adds it to a group. newObject only runs when the pool has no free sprite.
 */
package com.sg.synefen.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;
import com.sg.synefen.core.util.GAssetsManager;

/**
 * One particle effect and a pool of GParticleSprites that play it. Every system is kept by its
 * effect name for getGParticleSystem; a later system of the same name takes the name over.
 */
public class GParticleSystem extends Pool<GParticleSprite> {
	/**
	 * Static and keyed by the name exactly as passed to the constructor, so a system stays
	 * reachable across screens until another system of the same name replaces it.
	 */
	private static final ObjectMap<String, GParticleSystem> systems = new ObjectMap<String, GParticleSystem>();

	/**
	 * The effect GAssetsManager returns for the name; every pooled sprite is built from it in
	 * newObject.
	 */
	private final ParticleEffect effectSample;

	/**
	 * @param particleName
	 *            the effect file name, e.g. "loading.px"
	 * @param max
	 *            the most free sprites the pool keeps
	 * @param isUIparticle
	 *            whether it is a UI effect; GAssetsManager finds the effect's folder and atlas from
	 *            its name, so this changes nothing here
	 */
	public GParticleSystem(String particleName, int max, boolean isUIparticle) {
		// The pool starts with room for max sprites and keeps at most max free ones.
		this(particleName, null, max, max);
	}

	/**
	 * @param packName
	 *            the atlas named by the caller; the effect's images come from the atlas that
	 *            GAssetsManager picks for the name
	 */
	public GParticleSystem(String particleName, String packName, int initialCapacity, int max) {
		super(initialCapacity, max);
		effectSample = GAssetsManager.getParticleEffect(particleName);
		for (ParticleEmitter emitter : effectSample.getEmitters()) {
			for (Sprite sprite : emitter.getSprites()) {
				// Images are turned upright for the y-down stage once; a second system on the
				// same effect finds them turned already.
				if (!sprite.isFlipY()) {
					sprite.flip(false, true);
				}
			}
		}
		// Registered only after the images are flipped, so a system found by name always has
		// upright images.
		systems.put(particleName, this);
	}

	public static GParticleSystem getGParticleSystem(String particleName) {
		// Null for a name no system was made with.
		return systems.get(particleName);
	}

	/**
	 * Sets additive blending for the sprites made from now on.
	 */
	public void setToAdditiveGroup(boolean isAdditive) {
		for (ParticleEmitter emitter : effectSample.getEmitters()) {
			emitter.setAdditive(isAdditive);
		}
	}

	/**
	 * Starts the effect at (x, y) in group and returns the sprite playing it.
	 */
	public GParticleSprite create(float x, float y, Group group) {
		GParticleSprite sprite = obtain();
		// A pooled sprite may be one freed earlier, so it is reset before it is placed.
		sprite.reset();
		sprite.setPosition(x, y);
		group.addActor(sprite);
		return sprite;
	}

	@Override
	protected GParticleSprite newObject() {
		GParticleSprite sprite = new GParticleSprite(effectSample);
		// Set so the sprite knows which pool it came from.
		sprite.pool = this;
		return sprite;
	}
}
