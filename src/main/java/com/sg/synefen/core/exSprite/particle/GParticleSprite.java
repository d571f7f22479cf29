/*
 * Owns a copy of a particle effect, updates it in act and draws it in draw. The emitter sits at
 * (0, 0) inside the actor transform, or at the actor's position without it. A pooled sprite frees
 * itself when its effect completes; free detaches it and returns it to the pool. reset must run
 * before the sprite is used again, or act stays idle.
 */
package com.sg.synefen.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;

/**
 * An actor that plays one particle effect at its position, on the y-down stage.
 * <p>
 * With transform on (the default) the effect is drawn through the actor's own transform, so it
 * moves, turns and scales with the actor. With transform off it is drawn straight into the parent's
 * coordinates at the actor's position; particles already out then stay where they are unless the
 * emitters are attached.
 * <p>
 * A sprite that a GParticleSystem made goes back to that pool by free(), or by itself once its
 * effect is complete.
 */
public class GParticleSprite extends Group implements Disposable {
	private final ParticleEffect effect;
	/** The pool this sprite goes back to, or null for one made outside GParticleSystem. */
	Pool<GParticleSprite> pool;
	/**
	 * Set by free and cleared by reset; while it is set, act stops updating the effect.
	 */
	private boolean isFree;

	/**
	 * @param sample
	 *            the effect to play; this sprite plays its own copy of it
	 */
	public GParticleSprite(ParticleEffect sample) {
		effect = new ParticleEffect(sample);
	}

	/**
	 * Starts the effect again from its beginning.
	 */
	public void reset() {
		isFree = false;
		effect.reset();
	}

	public boolean isComplete() {
		return effect.isComplete();
	}

	public void setAdditive(boolean isAdditive) {
		for (ParticleEmitter emitter : effect.getEmitters()) {
			emitter.setAdditive(isAdditive);
		}
	}

	/**
	 * Whether particles already emitted move with the emitter (see ParticleEmitter.setAttached).
	 */
	public void setAttached(boolean isAttached) {
		for (ParticleEmitter emitter : effect.getEmitters()) {
			emitter.setAttached(isAttached);
		}
	}

	/**
	 * Takes this sprite off the stage, drops its actions and listeners and gives it back to its
	 * pool. A second call before the sprite is created again does nothing.
	 */
	public void free() {
		if (isFree) {
			return;
		}
		isFree = true;
		remove();
		clear();
		setVisible(true);
		if (pool != null) {
			pool.free(this);
		}
	}

	@Override
	public void act(float delta) {
		// Actions run first and may free the sprite, so the flag is checked after them.
		super.act(delta);
		if (isFree) {
			return;
		}
		if (isTransform()) {
			// The transform applied in draw already moves the batch to the actor, so the effect
			// stays at local (0, 0).
			effect.setPosition(0, 0);
		} else {
			effect.setPosition(getX(), getY());
		}
		effect.update(delta);
		// A sprite without a pool keeps updating its completed effect until it is removed.
		if (pool != null && effect.isComplete()) {
			free();
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Group.draw is never called, so child actors added to this group are not drawn.
		if (isTransform()) {
			applyTransform(batch, computeTransform());
			effect.draw(batch);
			resetTransform(batch);
		} else {
			effect.draw(batch);
		}
	}

	@Override
	public void dispose() {
		effect.dispose();
	}
}
