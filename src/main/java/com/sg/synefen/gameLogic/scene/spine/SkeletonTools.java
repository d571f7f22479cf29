/*
 * Static helpers that load Spine skeleton data from the game's atlas and JSON resources, match
 * animation names to State constants, set mix times and draw skeletons through one shared
 * renderer. SkeletonModel calls findState while building its state map and drawSkeleton on every
 * draw. Player calls createSkeletonData and then createAnimationStateData to build its data.
 */
package com.sg.synefen.gameLogic.scene.spine;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GRes;

public final class SkeletonTools {

    /**
     * One renderer, set to premultiplied alpha, is shared by every skeleton drawn through
     * drawSkeleton.
     */
    public static SkeletonRenderer skeletonRenderer = new SkeletonRenderer();
    static {
        skeletonRenderer.setPremultipliedAlpha(true);
    }

    /**
     * 绘制骨骼动画
     * @param batch 批量器
     * @param skeleton 骨骼
     */
    public static void drawSkeleton(Batch batch, Skeleton skeleton) {
        skeletonRenderer.draw(batch, skeleton);
        // Restores ordinary source-alpha blending after the premultiplied-alpha draw, so actors
        // drawn next in the same batch use standard blending.
        batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
    }

    /**
     * 获取State状态
     * @param animationName 动画名字
     * @return State
     */
    public static State findState(String animationName) {
        // Linear search over State.values(). It returns null for a name with no matching constant,
        // which createStateMap uses to skip that animation.
        for (int i = 0; i < State.values().length; i++) {
            if (State.values()[i].toString().equals(animationName))
                return State.values()[i];
        }
        return null;
    }

    /**
     * 设置混合时间(animation1切换到animation2)
     * @param data 状态数据
     * @param animationName1 动画1
     * @param animationName2 动画2
     * @param duration 时间
     */
    public static void setMix(AnimationStateData data, String animationName1, String animationName2, float duration) {
        Animation animation1 = data.getSkeletonData().findAnimation(animationName1);
        Animation animation2 = data.getSkeletonData().findAnimation(animationName2);
        // If either animation is missing, no mix is set and nothing is reported.
        if (animation1 != null && animation2 != null)
            data.setMix(animation1, animation2, duration);

    }

    /**
     * 创建骨骼数据
     * @param spineName 骨骼名字
     * @param scale 大小放缩
     * @return SkeletonData
     */
    public static SkeletonData createSkeletonData(String spineName, float scale) {
        // The atlas must already be available from GAssetsManager under spineName before the JSON
        // is read, because SkeletonJson resolves attachments against it.
        TextureAtlas atlas = GAssetsManager.getSpineTextureAtlas(spineName);
        SkeletonJson json = new SkeletonJson(atlas);
        json.setScale(scale);
        SkeletonData data = json.readSkeletonData(GRes.loadSpineJsonData(spineName));
        return data;
    }

    /**
     * 创建动画状态数据,对应Anim状态
     * @param data 骨骼数据
     * @return AnimationStateData
     */
    public static AnimationStateData createAnimationStateData(SkeletonData data) {
        return new AnimationStateData(data);
    }
}
