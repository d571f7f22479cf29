/*
 * Pools GParticleSprite effects built from one sample ParticleEffect and keeps a static registry
 * of every constructed system. create obtains an effect, adds it to the owning group, resets it,
 * places it and records it in buff. The static updateParticleSystem makes each registered system
 * take its finished effects out of the group and return them to the pool. dispose unregisters the
 * system, disposes its live effects and disposes the sample.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GAssetsManager;

/**
 * 实现粒子系统的管理：管理一个粒子系统的创建，释放
 *
 */
public class MyParticleSystem extends Pool<GParticleSprite> implements Disposable {
    /**
     * Each constructor registers here and only dispose removes an entry, so a system that is never
     * disposed keeps being swept.
     */
    private static Array<MyParticleSystem> particleManagerTable = new Array<MyParticleSystem>();

    /**
     * 粒子数组的缓冲器
     */
    private Array<GParticleSprite> buff = new Array<GParticleSprite>();

    private final ParticleEffect effectSample;
    private Group group;
    private boolean isCloseSpriteTransform;

    public static void updateParticleSystem() {
        for (MyParticleSystem particleSystem : particleManagerTable)
            particleSystem.update();
    }

    /**
     * 创建一个粒子系统
     *
     * @param particleDirectory   一个pack包
     * @param group               依附的容器对象
     * @param isCloseSpriteTransform
     */
    public MyParticleSystem(String particleDirectory, Group group, boolean isCloseSpriteTransform) {
        // Initial pool capacity 5, maximum 20; libGDX Pool drops objects freed beyond the maximum.
        super(5, 20);
        this.group = group;
        this.isCloseSpriteTransform = isCloseSpriteTransform;
        effectSample = GAssetsManager.getParticleEffect(particleDirectory);
        for (ParticleEmitter emitter : effectSample.getEmitters()) {
            // Only the first sprite of each emitter is flipped. The isFlipY check stops a second
            // construction on an already flipped sprite from flipping it back.
            Sprite sprite = emitter.getSprites().first();
            if (!sprite.isFlipY())
                sprite.flip(false, true);
        }

        particleManagerTable.add(this);
    }

    public MyParticleSystem(String particleDirectory, Group group) {
        this(particleDirectory, group, true);
    }


    /**
     * 设置依附容器是否启用变换。
     *
     * @param isTransform 容器是否启用变换
     */
    public void setTransform(boolean isTransform) {
        group.setTransform(isTransform);
    }

    public void setLoop(boolean flag) {
        for (ParticleEmitter emitter : effectSample.getEmitters())
            emitter.setContinuous(flag);
    }

    /**
     * 释放粒子
     */
    private void update() {

        for (GParticleSprite effect : buff) {
            // Finished effects are detached from the group and from buff before going back to the
            // pool.
            if (effect.isComplete()) {
                group.removeActor(effect);
                effect.remove();
                buff.removeValue(effect, true);
                free(effect);
            }

        }
    }

    /**
     * 在指定位置创建一个粒子效果，并加入容器
     */
    public GParticleSprite create(float x, float y) {
        GParticleSprite effect = obtain();
        group.addActor(effect);
        effect.reset();
        buff.add(effect);
        // When the flag is set, each new effect has transform and additive turned off; free turns
        // both back on before pooling.
        if (isCloseSpriteTransform) {
            effect.setTransform(false);
            effect.setAdditive(false);
        }

        effect.setPosition(x, y);
        return effect;
    }

    /**
     * 创建一个粒子效果
     *
     * @param x          粒子效果的x坐标
     * @param y          粒子效果的y坐标
     * @param isAttached 未使用
     */
    public GParticleSprite create(float x, float y, boolean isAttached) {
        GParticleSprite effect = create(x, y);
        return effect;
    }

    @Override
    public void clear() {
        for (GParticleSprite effect : buff) {
            effect.remove();
            free(effect);
            group.removeActor(effect);
        }
        buff.clear();
    }

    @Override
    public void dispose() {
        // Unregisters first so the static sweep no longer visits this system.
        particleManagerTable.removeValue(this, true);
        for (GParticleSprite effect : buff) {
            effect.remove();
            effect.dispose();
        }
        buff.clear();
        effectSample.dispose();
        clear();
    }

    @Override
    protected GParticleSprite newObject() {
        // Every new pooled effect is built from the shared sample.
        return new GParticleSprite(effectSample);
    }

    @Override
    public GParticleSprite obtain() {
        GParticleSprite effect = super.obtain();
        return effect;
    }

    @Override
    public void free(GParticleSprite effect) {
        if (effect != null) {
            effect.setTransform(true);
            effect.setAdditive(true);
            super.free(effect);
        }

    }
}
