/*
 * Base scene2d actor that drives one Spine skeleton on animation track 0, mapping State values to
 * the skeleton's animations by name. The constructor builds the Skeleton and AnimationState and
 * fills the state map. Each act call, unless paused, copies the actor's position, scale, rotation
 * and colour onto the skeleton, advances and applies the animation, then checks whether the track
 * has completed so it can notify the CompleteListner. setAnimation resets that completion flag,
 * and draw hands the skeleton to the shared renderer in SkeletonTools. free nulls the skeleton,
 * the animation state and the map, so the model must not be updated or drawn afterwards.
 */
package com.sg.synefen.gameLogic.scene.spine;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.EventData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.Skin;

public abstract class SkeletonModel extends Actor {
    /**
     * Anim状态对应的动画
     */
    private ObjectMap<State, Animation> stateMap = new ObjectMap<State, Animation>();
    /**
     * 骨骼数据
     */
    private SkeletonData skeletonData;
    /**
     * 骨骼
     */
    private Skeleton skeleton;
    /**
     * 动画状态
     */
    private AnimationState animationState;
    /**
     * 状态
     */
    private State state;
    /**
     * 动画完成监听器
     */
    private CompleteListner cListner;
    /**
     * 可完成(可以播放完所有片的动画)
     */
    private boolean canFinished;
    /** 是否完成*/
    private boolean isFinished;
    /** 暂停*/
    private boolean pause;
    /** 时间*/
    private float time;
    /** 动画的最大时间*/
    private float finishTime;

    /**
     * @param data Skeleton data
     * @param stateData AnimationState data
     */
    public SkeletonModel(SkeletonData data, AnimationStateData stateData) {
        this.skeletonData = data;
        this.skeleton = new Skeleton(data);
        this.animationState = new AnimationState(stateData);
        createStateMap(data);
        // Applies the state once so the skeleton is posed before the first act call.
        animationState.apply(skeleton);
        // Every model is flipped on the Y axis here, and nothing later in this class changes the
        // flip.
        skeleton.setFlipY(true);
    }

    /** 
     * 获取完成状态
     * @return the isFinished
     */
    public boolean isFinished() {
        return isFinished;
    }

    /** 
     * 设置完成状态
     * @param isFinished the isFinished to set
     */
    public void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    /** 
     * 获取动画完成监听器
     * @return the cListner
     */
    public CompleteListner getcListner() {
        return cListner;
    }

    /** 
     * 设置动画完成监听器
     * @param cListner the cListner to set
     */
    public void setcListner(CompleteListner cListner) {
        this.cListner = cListner;
    }

    /** 
     * 获得完成状态
     * @return the canFinished
     */
    public boolean isCanFinished() {
        return canFinished;
    }

    /** 
     * 设置完成状态
     * @param canFinished the canFinished to set
     */
    public void setCanFinished(boolean canFinished) {
        this.canFinished = canFinished;
    }

    /**
     *  骨骼数据创建状态map
     * @param data 骨骼数据
     */
    private void createStateMap(SkeletonData data) {
        Array<Animation> skeletonAnims = data.getAnimations();
        for (int i = 0; i < skeletonAnims.size; i++) {
            // Animation.toString gives the animation's name, and findState matches it
            // case-sensitively against State constant names: an animation called "walk" maps to
            // State.walk, while "Walk" is skipped and never reaches stateMap.
            String animationName = skeletonAnims.get(i).toString();
            State state = SkeletonTools.findState(animationName);
            if (state != null) {
                // The map is keyed by State, so at most one animation is kept per State, and
                // stateMap.get returns null for any state without a matching animation.
                Animation animation = data.findAnimation(animationName);
                stateMap.put(state, animation);
            }
        }
    }

    /**
     *  设置动画状态
     * @param state 状态
     */
    public void setState(State state) {
        // The inequality test changes nothing observable; the field simply ends up equal to state.
        if (this.state != state)
            this.state = state;
    }

    /**
     *  骨骼更新
     * @param delta 时间差
     */
    private void update(float delta) {
        // Copies the actor transform onto the skeleton every frame, so moving the Actor moves the
        // drawn skeleton. Scale and rotation go onto the root bone rather than onto the skeleton
        // itself.
        skeleton.setX(getX());
        skeleton.setY(getY());
        skeleton.getRootBone().setScale(getScaleX(), getScaleY());
        skeleton.getRootBone().setRotation(getRotation());
        skeleton.getColor().set(getColor());
        // Order matters: update advances the track time, apply poses the bones from that time, and
        // updateWorldTransform must come last so that drawing uses the new pose.
        animationState.update(delta);
        animationState.apply(skeleton);
        skeleton.updateWorldTransform();
        // Runs after the update, so completion is judged on this frame's track time.
        updateFinish();
    }

    /**
     * 完成更新
     */
    private void updateFinish() {
        // Only track 0 is watched; time and finishTime keep their last values while the track is
        // empty.
        if (animationState.getCurrent(0) != null) {
            time = animationState.getCurrent(0).getTrackTime();
            finishTime = animationState.getCurrent(0).getAnimationEnd();
            if (animationState.getCurrent(0).isComplete()) {
                if (!isFinished) {
                    // isFinished is set only when a listener exists. Without a listener the check
                    // repeats every frame; with one, complete fires once and then waits until
                    // setAnimation clears the flag.
                    if (cListner != null) {
                        cListner.complete();// 动画完成时通知监听器
                        isFinished = true;
                    }
                }
            }
        }
    }

    /**
     * 设置动画,返回是否改变动画
     * @param state 动画状态
     * @param loop 是否循环
     */
    public boolean setAnimation(State state, boolean loop) {
        // Cleared before anything else, even when the animation does not change, so calling this
        // with the current state re-arms the complete listener.
        isFinished = false;
        setState(state);
        Animation animation = stateMap.get(state);
        TrackEntry trackEntry = animationState.getCurrent(0);
        // On an empty track the animation is set here. trackEntry stays null, so oldAnimation is
        // null and changed is true for any mapped animation, which is then set again below with
        // track time 0.
        if (trackEntry == null)
            animationState.setAnimation(0, animation, loop);
        Animation oldAnimation = trackEntry == null ? null : trackEntry.getAnimation();
        // This is a reference comparison: asking for the animation already on track 0 returns
        // false and leaves the loop flag and track time untouched.
        boolean changed = oldAnimation != animation;
        if (!changed)
            return false;
        if (animation != null) {
            TrackEntry entry = animationState.setAnimation(0, animation, loop);
            entry.setTrackTime(0);
            if (!loop) {
                // For a non-looping animation with canFinished false, the end moves to
                // Integer.MAX_VALUE, so isComplete stays false and the listener does not fire at
                // the real end. With canFinished true, the end is reassigned its own value and
                // keeps the natural end.
                if (!canFinished)
                    entry.setAnimationEnd(Integer.MAX_VALUE);
                else
                    entry.setAnimationEnd(entry.getAnimationEnd());
            }
        }

        return true;
    }

    /**
     * 查找骨骼
     * @param name 骨骼名字
     * @return 骨骼
     */
    public Bone findBone(String name) {
        return skeleton.findBone(name);
    }

    /**
     * 设置皮肤
     * @param skinName 皮肤名字
     */
    public void setSkin(String skinName) {
        skeleton.setSkin(skinName);
    }

    /**
     * @return 当前皮肤
     */
    public Skin getSkin() {
        return skeleton.getSkin();
    }

    /**
     * 设置动画播放时间乘数,1为原始
     * @param timeScale 缩放
     */
    public void setTimeScale(float timeScale) {
        animationState.setTimeScale(timeScale);
    }

    /**时间乘数*/
    public float getTimeScale() {
        return animationState.getTimeScale();
    }

    /**骨骼*/
    public Skeleton getSkeleton() {
        return skeleton;
    }

    /** 
     * 获取动画状态
     * @return the animationState
     */
    public AnimationState getAnimationState() {
        return animationState;
    }

    /** 
     * 获取状态
     * @return the state
     */
    public State getState() {
        return state;
    }

    /**
     *  查找事件
     * @param name 事件名字
     * @return 事件
     */
    public EventData findEvent(String name) {
        return skeletonData.findEvent(name);
    }

    /**设置暂停*/
    public void setPause(boolean b) {
        pause = b;
    }

    /**获取暂停*/
    public boolean getPause() {
        return pause;
    }

    /**
     * 角色行为
     */
    public abstract void skeletonEvent();

    @Override
    public void act(float delta) {
        // While paused, neither the skeleton nor the actor's own actions advance, and completion
        // is not checked.
        if (pause)
            return;
        update(delta);
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // parentAlpha is ignored; the colour comes from the actor colour that update copied onto
        // the skeleton.
        SkeletonTools.drawSkeleton(batch, skeleton);
    }

    //动画播放完成回调
    public interface CompleteListner {
        public void complete();
    }

    //销毁所有
    public void free() {
        skeleton = null;
        animationState = null;
        skeletonData = null;
        if (stateMap != null)
            stateMap.clear();
        stateMap = null;
        cListner = null;
        // remove detaches the actor from its parent, so the stage stops calling act and draw,
        // which would otherwise reach the nulled fields; clear then drops its actions and
        // listeners.
        remove();
        clear();
    }
}
