/*
 * Builds a level's scrolling background inside this group. init loads all nine background atlases,
 * picks one by the background id, then walks that id's element list from MyData and adds pooled
 * images, pooled animated sprites or particle effects, each given a looping move action. Each
 * element is repeated loopNum times, with the copies placed loopLength apart to the left, and each
 * copy slides right by loopLength over loopTime before snapping back, so the row seems to scroll
 * endlessly. act advances these actions only while the group is not paused and the play status is
 * ST_RUN. freeMapbg returns pooled children, frees particles and unloads the animation pack and
 * all atlases, while free only clears children and unloads the pack.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;

/**
 * 关卡背景：用一个组容纳粒子，背景图片，背景动画的绘制
 *
 */
public class MyMapBackground extends GGroupEx {
    /**
     * Element type codes, matched against bgElement[i].type in init.
     */
    final static private byte BG_IMAGE = 0, BG_ANIMATION = 1, BG_PARTICLE = 2;

    /**
     * Holds every particle effect of the background. It is created anew in each init and is added
     * to this group only when a particle element is actually built.
     */
    private GEffectGroup particleGroup;
    private String bgAnimationPack;
    /**
     * bgAtlas is the atlas chosen for the current id; the other nine hold the atlases named in
     * loadData.
     */
    private TextureAtlas bgAtlas, bgAtlas1, bgAtlas2, bgAtlas3, bgAtlas4, bgAtlas5, bgAtlas6, bgAtlas7, bgAtlas8,
            bgAtlasSky;
    private int id;
    private boolean isPause;

    /**
     * Fetches all nine atlases whichever one init will use; unLoadTextureAltas releases the same
     * nine names.
     */
    public void loadData() {
        bgAtlas1 = GAssetsManager.getTextureAtlas("bg1");
        bgAtlas2 = GAssetsManager.getTextureAtlas("bg2");
        bgAtlas3 = GAssetsManager.getTextureAtlas("bg3");
        bgAtlas4 = GAssetsManager.getTextureAtlas("bg4");
        bgAtlas5 = GAssetsManager.getTextureAtlas("bg5");
        bgAtlas6 = GAssetsManager.getTextureAtlas("bg6");
        bgAtlas7 = GAssetsManager.getTextureAtlas("bg7");
        bgAtlas8 = GAssetsManager.getTextureAtlas("bg8");
        bgAtlasSky = GAssetsManager.getTextureAtlas("bgsky");
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean isPause) {
        this.isPause = isPause;
    }

    @Override
    public void act(float delta) {
        // Pause wins over play status: while paused nothing moves even if the game is running.
        if (isPause) return;
        // In any status other than ST_RUN, children and their loop actions freeze where they are.
        if (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN)
            super.act(delta);
    }

    public void init(int bgID) {
        loadData();

        id = bgID;
        // Ids 0 to 7 map to bg1 to bg8 and id 8 maps to bgsky; any other id leaves bgAtlas
        // unchanged.
        switch (id) {
            case 0:
                bgAtlas = bgAtlas1;
                break;
            case 1:
                bgAtlas = bgAtlas2;
                break;
            case 2:
                bgAtlas = bgAtlas3;
                break;
            case 3:
                bgAtlas = bgAtlas4;
                break;
            case 4:
                bgAtlas = bgAtlas5;
                break;
            case 5:
                bgAtlas = bgAtlas6;
                break;
            case 6:
                bgAtlas = bgAtlas7;
                break;
            case 7:
                bgAtlas = bgAtlas8;
                break;
            case 8:
                bgAtlas = bgAtlasSky;
                break;
            default:
                break;
        }

        // The same id indexes MyData.bgData, so the id must be valid for both the atlas switch and
        // the data table.
        MyData.BGData bg = MyData.bgData.get(bgID);
        particleGroup = new GEffectGroup();
        for (int i = 0; i < bg.bgElement.length; i++) {
            int type = bg.bgElement[i].type;
            int loopLength = bg.bgElement[i].loopLength;
            int loopNum = bg.bgElement[i].loopNum;
            float loopTime = bg.bgElement[i].loopTime;
            float x = bg.bgElement[i].x;
            float y = bg.bgElement[i].y;
            String imageName = bg.bgElement[i].imageName;

            switch (type) {
                case BG_IMAGE:
                    // Worked example: x=0, loopLength=100, loopNum=3 puts copies at 0, -100 and
                    // -200. Each moves right to 100, 0 and -100, then resets, so together they
                    // cover an unbroken strip.
                    for (int j = 0; j < loopNum; j++) {

                        TextureAtlas.AtlasRegion aRegion = bgAtlas.findRegion(imageName);
                        MyPoolImage img = MyPoolImage.getInstance(aRegion, x - j * loopLength, y, 0, null, 0);
                        // The target lies one loopLength right of the start position, and the
                        // reset step returns the copy to that start.
                        Action action = getLoopAction(x - j * loopLength + loopLength, x - j * loopLength, y, loopTime);
                        img.addAction(action);
                        addActor(img);
                    }
                    break;
                case BG_ANIMATION:
                    // Only one animation pack name is kept per background; free and freeMapbg
                    // unload this name.
                    bgAnimationPack = bg.animationPack;
                    GAnimationManager.load(bgAnimationPack + ".json");
                    for (int j = 0; j < loopNum; j++) {
                        MyPoolSprite sprite = MyPoolSprite.getInstance(bg.animationPack + ".json", imageName,
                                x - j * loopLength, y, null, -1);
                        sprite.setPlayerTime(0.2f);
                        Action action = getLoopAction(x - j * loopLength + loopLength, x - j * loopLength, y, loopTime);
                        sprite.addAction(action);
                        addActor(sprite);
                    }
                    break;
                case BG_PARTICLE:
                    // Particle elements are skipped entirely when isFluency() is true, and
                    // particleGroup is then never added to this group.
                    if (!MyData.gameData.isFluency()) {

                        System.out.println(loopLength);
                        // With loopLength 0 the particles stay put. Otherwise the whole particle
                        // group loops from x 0 to loopLength, and each such particle element adds
                        // one more loop action to the same group.
                        if (loopLength != 0) {

                            Action action2 = getLoopAction(loopLength, 0, 0, loopTime);
                            particleGroup.addAction(action2);
                        }
                        for (int j = 0; j < loopNum; j++) {
                            MyParticleTools.getParticleSystem(imageName + ".px").create(x - j * loopLength, y,
                                    particleGroup);
                        }
                        // Runs once per particle element. scene2d's addActor first detaches an
                        // actor from its current parent, so the group still ends up in this group
                        // once.
                        addActor(particleGroup);
                    }
                    break;
            }
        }
    }

    public int getId() {
        return id;
    }

    public void run() {

    }

    /**
     * A move over time, then an instant move back, wrapped in a repeat that never ends; the action
     * runs until the actor's actions are cleared.
     */
    private Action getLoopAction(float toX, float resetX, float y, float time) {
        Action move = Actions.moveTo(toX, y, time);
        Action reset = Actions.moveTo(resetX, y,0);
        Action action = Actions.repeat(RepeatAction.FOREVER, Actions.sequence(move, reset));
        return action;
    }

    @Override
    public void free() {
        // Leaves the atlases loaded and does not free the particle sprites, unlike freeMapbg.
        clearChildren();

        if (bgAnimationPack != null) {
            GAnimationManager.unload(bgAnimationPack + ".json");
            bgAnimationPack = null;
        }
    }

    //內存释放；
    public void freeMapbg() {
        // Counters of what this call releases.
        imgNum = 0;
        spriteNum = 0;
        SnapshotArray<Actor> children = getChildren();
        int i;
        // Freeing or removing a child takes it out of this group, so the index steps back to
        // revisit the slot that now holds the next child. Matching is by exact class, so
        // subclasses are not caught by these branches.
        for (i = 0; i < children.size; i++) {
            if (children.get(i).getClass() == MyPoolImage.class) {
                MyPoolImage img = (MyPoolImage) children.get(i);
                img.free();
                i--;
                imgNum++;
            } else if (children.get(i).getClass() == MyPoolSprite.class) {
                MyPoolSprite sprite = (MyPoolSprite) children.get(i);
                sprite.free();
                i--;
                spriteNum++;
            } else if (children.get(i).getClass() == GGroupEx.class) {
                GGroupEx g = (GGroupEx) children.get(i);
                g.clear();
                g.remove();
                i--;
                groupNum++;
            }
        }
        int j = 0;
        // Each particle sprite is freed before the group itself is cleared and detached.
        for (j = 0; j < particleGroup.getChildren().size; j++) {
            GParticleSprite particleSprite = (GParticleSprite) particleGroup.getChildren().get(j);
            particleSprite.free();
        }
        particleGroup.clear();
        particleGroup.remove();
        // Then drops this group's own actions and children, detaches it from its parent, unloads
        // the pack and releases all atlases.
        clearActions();
        clear();
        this.remove();
        clearChildren();
        if (bgAnimationPack != null) {
            GAnimationManager.unload(bgAnimationPack + ".json");
            bgAnimationPack = null;
        }
        unLoadTextureAltas();
    }

    public void unLoadTextureAltas() {
        GAssetsManager.unloadTextureAtlas("bg1");
        GAssetsManager.unloadTextureAtlas("bg2");
        GAssetsManager.unloadTextureAtlas("bg3");
        GAssetsManager.unloadTextureAtlas("bg4");
        GAssetsManager.unloadTextureAtlas("bg5");
        GAssetsManager.unloadTextureAtlas("bg6");
        GAssetsManager.unloadTextureAtlas("bg7");
        GAssetsManager.unloadTextureAtlas("bg8");
        GAssetsManager.unloadTextureAtlas("bgsky");
        bgAtlas1 = null;
        bgAtlas2 = null;
        bgAtlas3 = null;
        bgAtlas4 = null;
        bgAtlas5 = null;
        bgAtlas6 = null;
        bgAtlas7 = null;
        bgAtlas8 = null;
        bgAtlasSky = null;
    }

    /**
     * Counts from freeMapbg; only imgNum and spriteNum are zeroed there, so groupNum adds up
     * across calls.
     */
    int groupNum, spriteNum, imgNum;


}
