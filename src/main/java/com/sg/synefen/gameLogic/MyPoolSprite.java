/*
 * Pools the play map's sprites and adds per-sprite behaviour chosen by an integer flag. Callers
 * get a sprite from one of the getInstance overloads, which run init and then set that overload's
 * extra fields. free detaches the sprite and returns it to the pool, and the pool's reset clears
 * every per-use field and action. Each frame, draw first decides visibility through checkIsDraw,
 * and act advances the animation and runs runSpecialSprite only while that result is true.
 * runSpecialSprite counts the first eleven acted frames, uses frame 1 to attach movement and timed
 * effects, and uses frame 2 to make an attached particle follow the sprite.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.Pool;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.animation.GSimpleAnimation;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GShapeTools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankMap;

import java.util.Comparator;

/**
 * 地图中所有精灵(所有vo物体)对象池
 */
public class MyPoolSprite extends GSimpleAnimation implements Pool.Poolable {

    static final int POOLMIN = 200;     //对象池初始容量
    /**
     * The pool starts with room for 200 free objects and keeps at most 800; obtain builds a new
     * sprite through newObject only when no free one is stored.
     */
    static Pool<MyPoolSprite> pool = new Pool<MyPoolSprite>(POOLMIN, POOLMIN * 4) {

        @Override
        protected MyPoolSprite newObject() {
            return new MyPoolSprite();
        }
    };

    static {//提前加载对象
        // Fills the pool up to its 800-object maximum when the class loads, so early obtain calls
        // reuse sprites instead of allocating.
        for (int i = 0; i < POOLMIN * 4; i++)
            pool.free(new MyPoolSprite());
    }

    /**
     * Frees 800 newly built sprites into the pool; Pool.free stores them only while fewer than 800
     * free objects are held, so this tops the pool back up to its maximum.
     */
    public static void freePool() {
        for (int i = 0; i < POOLMIN * 4; i++)
            pool.free(new MyPoolSprite());
    }

    /**
     * Variant for sprites that may be absorbed; canEat is set after init, and reset puts it back
     * to false when the sprite is freed.
     */
    public static MyPoolSprite getInstance(String animationPack, String animationName, float x, float y, float[] area, int flag, boolean canEat) {
        MyPoolSprite gSp = pool.obtain();
        gSp.init(animationPack, animationName, x, y, area, flag);
        gSp.setCanEat(canEat);
        return gSp;
    }

    /**
     * Variant carrying coin-lump data (name, change flag and index); reset clears all three when
     * the sprite returns to the pool.
     */
    public static MyPoolSprite getInstance(String animationPack,
                                           String animationName, float x, float y, float[] area, int flag, String coinLumpName, boolean ischange, int coinLumpIndex) {
        MyPoolSprite gSp = pool.obtain();
        gSp.init(animationPack, animationName, x, y, area, flag);
        gSp.setCoinLumpName(coinLumpName);
        gSp.setChange(ischange);
        gSp.setCoinLumpIndex(coinLumpIndex);
        return gSp;
    }

    public static MyPoolSprite getInstance(String animationPack, String animationName, float x, float y, float[] area, int flag) {
        MyPoolSprite gSp = pool.obtain();
        gSp.init(animationPack, animationName, x, y, area, flag);
        return gSp;
    }

    /**
     * Attaches a particle sprite. Flags 6, 10, 15 and 16 need this overload, because on their
     * second acted frame they add an action directly to spriteParticle. reset frees the particle
     * along with the sprite.
     */
    public static MyPoolSprite getInstance(String animationPack, String animationName, float x, float y, float[] area, int flag, GParticleSprite actor) {
        MyPoolSprite gSp = pool.obtain();
        gSp.init(animationPack, animationName, x, y, area, flag);
        gSp.spriteParticle = actor;
        return gSp;
    }

    static MyPoolSprite getInstance(String name,
                                    String animationPack, String animationName, float x, float y, float[] area, int flag) {
        MyPoolSprite o = pool.obtain();
        o.setName(name);
        o.init(animationPack, animationName, x, y, area, flag);
        return o;
    }

    /**
     * Shared setup for every getInstance overload. Pool.free triggers reset, which nulls area, so
     * both new and reused sprites take their hit area from the argument here; a null argument
     * falls back to the sprite's current size.
     */
    private void init(String animationPack, String animationName, float x, float y, float[] area, int flag) {
        super.changeAnimation(animationPack, animationName);
        super.setTouchable(Touchable.disabled);
        this.setPosition(x, y);
        setFlag(flag);
        if (this.area == null) {
            this.setArea(area);
        }
        // Marks the sprite as live, so the next free call really returns it to the pool.
        isFree = false;
    }

    public int getCoinLumpIndex() {
        return coinLumpIndex;
    }

    public void setCoinLumpIndex(int coinLumpIndex) {
        this.coinLumpIndex = coinLumpIndex;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isCanEat() {
        return canEat;
    }

    public void setCanEat(boolean canEat) {
        this.canEat = canEat;
    }

    public String getCoinLumpName() {
        return coinLumpName;
    }

    public void setCoinLumpName(String coinLumpName) {
        this.coinLumpName = coinLumpName;
    }


    public void setScore(float score) {
        this.score = score;
    }

    public float getScore() {
        return score;
    }

    public void setFlag(int type) {
        this.flag = type;
    }

    public int getFlag() {
        return flag;
    }


    /**
     * Completion listener shared by every animation this sprite plays; it only raises
     * animationComplete, which callers poll through getAnimationComplete.
     */
    GAnimationManager.GAnimationCompleteListener cl = new GAnimationManager.GAnimationCompleteListener() {

        @Override
        public void complete(Actor animation) {
            animationComplete = true;
        }
    };

    public void setAnimationComplete(boolean complete) {
        this.animationComplete = complete;
    }

    public boolean getAnimationComplete() {
        return animationComplete;
    }

    /**
     * The area is stored as {offsetX, offsetY, width, height} relative to the sprite's position,
     * and the debug outline in draw uses these four values.
     */
    public void setArea(float[] area) {
        if (area == null) {
            setArea(0, 0, getWidth(), getHeight());
        } else {
            setArea(area[0], area[1], area[2], area[3]);
        }
    }

    public void setArea(float offsetX, float offsetY, float width, float height) {
        // A new array is built, so later changes to the caller's array do not affect the hit area.
        this.area = new float[]{offsetX, offsetY, width, height};
    }

    public float[] getArea() {
        return area;
    }

    /**
     * Index 0..3 selects offsetX, offsetY, width or height; calling this before init or after
     * reset throws because area is null.
     */
    public float getArea(int index) {
        return area[index];
    }

    @Override
    public void changeAnimation(String animationPack, String animationName, byte playMode, boolean isFastMode) {
        super.changeAnimation(animationPack, animationName, playMode, isFastMode);
        // The listener is set after the parent call and the flag is cleared, so
        // getAnimationComplete reports only the completion of the newly chosen animation.
        this.setCompleteListener(cl);
        animationComplete = false;

    }

    @Override
    public void changeAnimation(String animationPack, String animationName) {
        super.changeAnimation(animationPack, animationName);
        this.setCompleteListener(cl);
        animationComplete = false;
    }

    private boolean animationComplete;
    private float[] area;
    private float score;
    private int flag;
    private boolean isDraw;
    /**
     * Counts acted frames in runSpecialSprite; it stops growing at 11 and reset sets it back to
     * zero.
     */
    private int index;
    private GParticleSprite missLine;
    /**
     * Guards free against returning the same sprite to the pool twice.
     */
    boolean isFree = false;
    private boolean canEat;
    private String coinLumpName;// 金币核名字
    private boolean isChange;
    private int coinLumpIndex;

    private GParticleSprite spriteParticle;

    /**
     * Tests the rectangle at position minus origin with GTools.isDraw; flag 6 sprites skip the
     * test and always count as drawn.
     */
    private void checkIsDraw() {
        float dx = getX() - getOriginX();
        float dy = getY() - getOriginY();
        float dw = getWidth();
        float dh = getHeight();
        if (flag == 6) {
            isDraw = true;
        } else {
            if (GTools.isDraw(dx, dy, dw, dh, 0)) {
                isDraw = true;
            } else {
                isDraw = false;
            }

        }
    }

    public boolean isDraw() {
        return isDraw;
    }

    @Override
    public void act(float delta) {
        // isDraw is refreshed in draw, so a sprite that failed the last visibility test stops
        // animating and pauses its special logic; flag 13 sprites also freeze while the role is
        // dead.
        if (isDraw() && !(flag == 13 && MyGamePlayData.role.getDead())) {
            super.act(delta);
            runSpecialSprite();
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Visibility is recomputed here every frame before drawing, and act relies on this result.
        checkIsDraw();
        if (isDraw()) {
            super.draw(batch, parentAlpha);
            if (GMain.isDebug) {
                Color color = Color.GREEN;
                // Debug outline of the hit area: the position plus the offsets, drawn with the
                // stored width and height.
                GShapeTools.drawRectangle(batch, color, this.getX() + area[0], this.getY() + area[1], area[2],
                        area[3], false);
            }
        }
    }

    public void free() {
        // remove detaches the sprite from its parent group before pooling; Pool.free then calls
        // reset.
        if (!isFree) {
            this.remove();
            pool.free(this);
            isFree = true;
        }
    }

    @Override
    public void reset() {
        super.reset();
        isDraw = false;
        flag = 0;
        coinLumpName = null;//金币名称
        canEat = false;//是否可被吸收
        isChange = false;
        coinLumpIndex = 0;
        // The attached particle is freed with the sprite, so it is not left following a pooled
        // object.
        if (spriteParticle != null) {
            spriteParticle.free();
            spriteParticle = null;
        }
        setName(null);
        setSize(0, 0);
        setPosition(0, 0);
        setRotation(0);
        setScale(1, 1);
        setOrigin(0, 0);
        setColor(1, 1, 1, 1);
        setVisible(true);
        area = null;
        animationComplete = false;
        score = 0;
        index = 0;
        // Actor.clear drops all actions and listeners, which ends any repeat-forever drift or
        // timed sequence started by runSpecialSprite.
        clear();
    }

    // ----------------------------------------------------------------------------------------------------------------------
    //																						特殊逻辑精灵的处理
    private void runSpecialSprite() {
        // Only frames 0 through 10 are counted. The per-flag helpers act only on index 1 (start
        // movement and timed effects) or index 2 (particle follow), so the later counts just run
        // out the counter.
        if (index <= 10) {
            switch (flag) {
                case 6://导弹
                    run_missile();
                    // Runs after run_missile in the same call, so on index 2 the jet-particle
                    // follow is attached while the movement started on index 1 is already running.
                    run_missileSetPostionAction();
                    break;
                case 10:
                case 16:
                    run_itemSetPostionAction();
                    break;
                case 13:
                    runDiamonds();
                    break;
                case 15:
                    runBossKill();
                    run_itemSetPostionAction();
                    break;
                default:
                    break;
            }
            index++;
        }
    }

    private void run_itemSetPostionAction() {
        if (index == 2) {
            // 绑定的粒子跟随精灵中心
            Action setPostionAction = Actions.run(new Runnable() {
                @Override
                public void run() {
                    if (spriteParticle != null && (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN || MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_USEITEM)) {
                        // Centres the particle on the sprite and adds the map's x, so the particle
                        // tracks the sprite as the map moves; it updates only while play is
                        // running or an item is in use.
                        spriteParticle.setPosition(getX() + getWidth() / 2 + MyRank.playMap.getMap().getX(), getY() + getHeight() / 2);
                    }
                }
            });
            spriteParticle.addAction(Actions.repeat(RepeatAction.FOREVER, setPostionAction));
        }
    }

    private void run_missileSetPostionAction() {
        if (index == 2) {
            // 导弹的喷气粒子跟随导弹
            Action setPostionAction = Actions.run(new Runnable() {
                @Override
                public void run() {
                    if (spriteParticle != null && MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN) {
                        // Keeps the particle at a fixed offset of 50 right and 13 down from the
                        // missile's position; the particle stays still unless play is running.
                        spriteParticle.setPosition(getX() + 50 + MyRank.playMap.getMap().getX(), getY() - 13);
                    }
                }
            });
            spriteParticle.addAction(Actions.repeat(RepeatAction.FOREVER, setPostionAction));
        }
    }

    private void run_missile() {
        if (index == 1) {
            // Moves once per act by -6 * scroll speed / 7.67, independent of delta; at scroll
            // speed 7.67 that is 6 units left each frame.
            Action moveAction = Actions.repeat(RepeatAction.FOREVER, Actions.moveBy((float) (-6 * 1f * MyRank.playMap.getCurScorllSpeed() / 7.67), 0, 0));
            addAction(moveAction);

            // The warning delay shrinks linearly with scroll speed: speed 5 gives 2.7333 - 1.1667
            // = 1.5667 s, and from about 11.71 upwards Math.max clamps it to 0.
            Action delay1 = Actions.delay((float) Math.max(0.0, -0.233333 * MyRank.playMap.getCurScorllSpeed() + 2.7333));

            Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                @Override
                public boolean run(float delta, Actor actor) {
                    // missLine is kept in a field so the step 0.9 s later can free it.
                    missLine = MyParticleTools.getGAp(40).create(424, getY(), MyRankMap.group_particle1_stop);
                    missLine.setTransform(false);
                    GSound.playSound(35);
                    return true;
                }
            });
            Action delay2 = Actions.delay(0.9f);
            Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                @Override
                public boolean run(float delta, Actor actor) {
                    GStage.sort(MyRank.playMap.getMap().getGroup(1), new Comparator<MyPoolSprite>() {
                        @Override
                        public int compare(MyPoolSprite o1, MyPoolSprite o2) {

                            // Ranks flag 6 sprites before all others and treats ties as equal, so
                            // missiles are grouped at the start of group 1.
                            int a = o1.getFlag() == 6 ? 0 : 1;
                            int b = o2.getFlag() == 6 ? 0 : 1;
                            return a - b;
                        }
                    });
                    GSound.playSound(53);
                    missLine.free();
                    return true;
                }
            });

            // Order: speed-based delay, warning line and sound, a 0.9 s wait, then reorder group
            // 1, play the second sound and free the line.
            Action action3 = Actions.sequence(delay1, action, delay2, action1);
            addAction(action3);
        }
    }

    private void runDiamonds() {
        if (index == 1) {
            // Same per-act drift as the missile at half its rate: -3 * scroll speed / 7.67.
            Action moveAction = Actions.repeat(RepeatAction.FOREVER, Actions.moveBy((float) (-3 * 1f * MyRank.playMap.getCurScorllSpeed() / 7.67), 0, 0));
            addAction(moveAction);
        }
    }


    private void runBossKill() {
        if (index == 1) {
            // First slides vertically by MyPetSprite.lenghtMoveY over 0.4 s, fast at first and
            // then slowing.
            Action moveAction = Actions.moveBy(0, MyPetSprite.lenghtMoveY, 0.4f, Interpolation.pow5Out);
            Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                @Override
                public boolean run(float delta, Actor actor) {
                    // The line is placed at the vertical centre of the hit area: y + offsetY +
                    // height / 2.
                    missLine = MyParticleTools.getGAp(40).create(424, getY() + getArea(1) + getArea(3) / 2, MyRankMap.group_particle1_stop);
                    GSound.playSound(35);
                    return true;
                }
            });
            // Built in advance and captured as final so the later step can start it; it drifts at
            // 20 times the base rate, for example 20 units per act at speed 7.67.
            final Action moveAction2 = Actions.repeat(RepeatAction.FOREVER, Actions.moveBy((float) (-20 * 1f * MyRank.playMap.getCurScorllSpeed() / 7.67), 0, 0));
            Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

                @Override
                public boolean run(float delta, Actor actor) {
                    // Moves the sprite into map group 1, then shifts its x by the map's run-over
                    // distance before the fast drift starts.
                    MyRank.playMap.getMap().getGroup(1).addActor(MyPoolSprite.this);
                    setPosition(getX() + MyRank.playMap.getRunOverX(), getY());
                    addAction(moveAction2);
                    missLine.free();
                    return true;
                }
            });
            // Sequence: vertical slide, warning line and sound, a 1 s pause, then reparent, start
            // the drift and free the line.
            addAction(Actions.sequence(moveAction, action, Actions.delay(1f), action1));
        }
    }
}
