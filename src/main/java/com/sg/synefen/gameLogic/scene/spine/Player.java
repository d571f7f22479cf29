/*
 * Wraps a Spine skeleton actor whose atlas is named after its skeleton, building it in one call
 * and releasing that atlas when freed. createPlayer loads skeleton data at scale 1 through
 * SkeletonTools, starts the given state's animation and records spineName plus ".atlas" as the
 * texture name. free clears the base model first and then unLoad drops that atlas if the asset
 * manager still has it loaded.
 */
package com.sg.synefen.gameLogic.scene.spine;

import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.SkeletonData;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GRes;

public class Player extends SkeletonModel {
    private String textureName;

    /**
     * 创建Player
     * @param data 骨骼数据
     * @param stateData 状态数据
     */
    public Player(SkeletonData data, AnimationStateData stateData) {
        super(data, stateData);
    }

    public String getTextureName() {
        return textureName;
    }

    public void setTextureName(String textureName) {
        this.textureName = textureName;
    }

    /**
     * 卸载骨骼图集
     *
     */
    public void unLoad() {
        // The load check means unloading happens only while the atlas is loaded; a Player made by
        // the constructor without setTextureName reaches this with a null name.
        if (GAssetsManager.isLoaded(GRes.getSpinePath(textureName)))
            GAssetsManager.unloadSpineTexturleAtlas(textureName);
    }

    /**
     * 创建角色人物
     * @param spineName 骨骼名字
     * @param loop 循环播放
     * @param state 状态
     * @param canFinished 可完成
     * @return Player
     */
    public static Player createPlayer(String spineName, boolean loop, State state, boolean canFinished) {
        SkeletonData data = SkeletonTools.createSkeletonData(spineName, 1);
        AnimationStateData stateData = SkeletonTools.createAnimationStateData(data);
        Player player = new Player(data, stateData);
        // canFinished must be set before setAnimation, because setAnimation reads it to decide
        // whether a non-looping animation's end is pushed out to Integer.MAX_VALUE.
        player.setCanFinished(canFinished);
        player.setAnimation(state, loop);
        player.setTextureName(spineName + ".atlas");
        return player;
    }

    @Override
    public void skeletonEvent() {

    }

    public void free() {
        super.free();
        unLoad();
    }

}
