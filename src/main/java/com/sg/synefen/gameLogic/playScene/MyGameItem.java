/*
 * Runs the timed power-ups, cooldown skills, boss-kill effects and end-of-level sequence for one
 * run of the play scene. Pickup handlers (the eatItem_ methods) set countdowns held in the shared
 * MyGamePlayData statics and spawn particle effects around the role. runItem, called each frame
 * with the frame delta, first applies each active item to the world (absorbing collectibles,
 * smashing obstacles, promoting coins, moving stairs), then ticks every countdown and skill
 * cooldown, then re-anchors the particle effects. Particle handles live in fields so that a new
 * pickup can free the old effect before making a fresh one. The boss-kill, rank-over and offer
 * methods chain scene2d actions that finish their work over later frames, and free zeroes the item
 * timers and releases the item effects.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyPoolImage;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.MyTrackAction;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

import java.util.Comparator;

/**
 * 游戏元素(道具、boss)
 */

public class MyGameItem {
    /**
     * Counts the frames the boss-kill ray's lock action has run. eatBossKill8 refuses to start
     * while it is above zero, and the ray's remove step sets it back to 0, so only one ray runs at
     * a time.
     */
    private int bossSetColorIndex;

    // ------------------------粒子--------------------------------------
    private GParticleSprite magnet, magnetS, rush, rushS, space, big,
            bigS, shield, shieldS, shieldClear, bossKillRay;
    /**
     * Map scroll speed applied when a rush starts. When the opening-flight boost is pending,
     * eatItem_rush uses 42 instead.
     */
    private final float RUSHSPEED = 14f; // 冲刺速度

    /**
     * Usage flags that are only stored and returned through their accessors. No logic in this
     * class reads them.
     */
    private boolean isUseItemOpenFly, isUseItemDeathFly, isUseItemRelay;

    // --------------------碎灵溅复----------------------------------------
    private GGroupEx itemDeathFlyEx, itemRelayEx;
    /**
     * Remaining visible width of each offer's draining bar. Each starts at the bar image width and
     * loses 0.55 per action run. The offer closes once its value reaches 0 or below.
     */
    private float openSpritBarLenght, rushOverBarLenght, relayOverBarLenght;

    // --------------------- 技能-----------------------------------------
    private float tempRushDistace;
    /**
     * Running total of 50-unit rush steps from rushes that have already ended. The live task value
     * is this total plus the steps of the current rush; for example, 6 earlier steps plus 100
     * units into a new rush sends 6 + 2 = 8.
     */
    private int tempTaskNum; //临时任务统计
    /**
     * Cooldown countdowns for the four passive skills. While a countdown is zero it is reloaded
     * from the player ability value. When it drops from positive to zero the skill fires, and the
     * next frame reloads it.
     */
    private float armorShieldTime, magicSprintTime, treasureBoxTime, jadeRuyiTimeTime;
    /**
     * Number sprites that show the integer part of each skill countdown. initRoleSkill creates
     * them only when the matching ability is positive, and the run methods return early in the
     * other cases.
     */
    private GNumSprite skillArmorShieldTime, skillMagicSprintTime, skillTreasureBoxTime, skillJadeRuyiTime;
    private GGroupEx roleSkillEx;

    /**
     * Set when magnet, big or change-gold is picked up during a rush. While set, that item's
     * countdown is frozen, so the rush does not use up its time. runItemRushTime clears all three
     * when the rush ends.
     */
    private boolean isRushEatBig, isRushEatMagnet, isRushEatChangeGold, isEatBossKillPlaySound;
    /**
     * Latches true once the role has travelled the opening-flight length during a rush. Nothing in
     * this class resets it, so the 42-speed boost applies at most once per instance.
     */
    private boolean isOpenFlyFinish;

    //------------------get-set-----------------------------------------------------------
    public GParticleSprite getMagnet() {
        return magnet;
    }

    public GParticleSprite getMagnetS() {
        return magnetS;
    }

    public GParticleSprite getRush() {
        return rush;
    }

    public GParticleSprite getRushS() {
        return rushS;
    }

    public GParticleSprite getSpace() {
        return space;
    }

    public GParticleSprite getBig() {
        return big;
    }

    public GParticleSprite getBigS() {
        return bigS;
    }

    public GParticleSprite getShield() {
        return shield;
    }

    public GParticleSprite getShieldS() {
        return shieldS;
    }

    public GParticleSprite getShieldClear() {
        return shieldClear;
    }

    public void setMagnet(GParticleSprite magnet) {
        this.magnet = magnet;
    }

    public void setMagnetS(GParticleSprite magnetS) {
        this.magnetS = magnetS;
    }

    public void setRush(GParticleSprite rush) {
        this.rush = rush;
    }

    public void setRushS(GParticleSprite rushS) {
        this.rushS = rushS;
    }

    public void setSpace(GParticleSprite space) {
        this.space = space;
    }

    public void setBig(GParticleSprite big) {
        this.big = big;
    }

    public void setBigS(GParticleSprite bigS) {
        this.bigS = bigS;
    }

    public void setShield(GParticleSprite shield) {
        this.shield = shield;
    }

    public void setShieldS(GParticleSprite shieldS) {
        this.shieldS = shieldS;
    }

    public void setShieldClear(GParticleSprite shieldClear) {
        this.shieldClear = shieldClear;
    }

//------------磁铁------------------------------------------------------------------------------------------------------------------

    /**
     * 拾取道具：磁铁
     */
    public void eatItem_magnet() {
        GSound.playSound(26);

        // A magnet taken during a rush freezes its own countdown until the rush ends. The sound
        // above plays even when the role is dead.
        if (MyGamePlayData.itemTime_rush > 0)
            isRushEatMagnet = true;       // 冲刺中吃到磁铁

        // Replaces the remaining time instead of adding to it. A second magnet therefore restarts
        // the full duration.
        MyGamePlayData.itemTime_magnet = MyData.playerAbility.getMagnetTime();

        // 释放已有特效
        if (magnet != null) {
            // Frees both magnet effects first so repeated pickups do not pile up emitters.
            magnet.free();
            magnet = null;
        }
        if (magnetS != null) {
            magnetS.free();
            magnetS = null;
        }

        // Spawns at the centre of the role's area, which is x + width/2 and y + height/2. For an
        // area of {10, 20, 60, 80} that is (40, 60).
        magnet = MyParticleTools.getGAp(37).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, MyRankMap.group_particle1_Role);

        // runRoleParticle moves magnet to its mount offset before magnetS is created, so magnetS
        // copies the already adjusted position.
        runRoleParticle();

        magnetS = MyParticleTools.getGAp(38).create(magnet.getX(), magnet.getY(), MyRankMap.group_particle1_Role);
    }

    /**
     * 道具逻辑：吸铁
     */
    private void runItem_magnet() {
        // Clamps the timer to zero if it has run out or the role is dead. Otherwise a dead role
        // would keep a stale positive magnet time.
        if (MyGamePlayData.itemTime_magnet <= 0 || MyGamePlayData.role.getDead()) {
            MyGamePlayData.itemTime_magnet = 0;
            return;
        }

        // Group 1 of the map holds the pooled sprites that items act on. Each child is cast to
        // MyPoolSprite.
        SnapshotArray<Actor> children = MyRank.playMap.getMap().getGroup(1).getChildren();
        MyPoolSprite thing2;
        float tX, tY, tW, tH;
        float rX, rY, rW, rH;
        for (int i = 0; i < children.size; i++) {
            thing2 = (MyPoolSprite) children.get(i);

            // Screen X is the child's local X plus the map's scroll offset plus the left edge of
            // its hit box. Anything past 948 is still off-screen to the right and is skipped.
            tX = thing2.getX() + MyRank.playMap.getMap().getX() + thing2.getArea(0);

            if (tX > 948)
                continue;

            tY = thing2.getY() + thing2.getArea(1);
            tW = thing2.getArea(2);
            tH = thing2.getArea(3);

            // The magnet field spans from 220 left of the role with a width of 540 over the full
            // 480 height. For a role at x 200 it covers -20 to 520.
            rX = MyGamePlayData.role.getX() - 220f;
            rY = 0;
            rW = 540;
            rH = 480;


            // Flags 2 and 10 are only pulled when they have no running action. This keeps them
            // from stacking a second absorb every frame.
            switch (thing2.getFlag()) {
                case 2:
                case 10:
                    if (GTools.hit(rX, rY, rW, rH, tX, tY, tW, tH)) {
                        if (thing2.getActions().size == 0) {
                            // Tracks the role at speed 900, the same value used for the other flag
                            // group below.
                            Action absorb = MyTrackAction.absorb(MyGamePlayData.role, 900, true);
                            thing2.addAction(absorb);
                        }

                        continue;
                    }
                    break;
                // Flags 9 and 11 use a wider field of 720. If the sprite can be eaten, its current
                // actions are cleared so the absorb replaces whatever motion it had.
                case 9:
                case 11:
                    rW = 720;
                    if (GTools.hit(rX, rY, rW, rH, tX, tY, tW, tH)) {
                        if (thing2.isCanEat())
                            thing2.clearActions();

                        if (thing2.getActions().size == 0) {
                            Action absorb = MyTrackAction.absorb(MyGamePlayData.role, 900, true);
                            thing2.addAction(absorb);
                        }
                        continue;
                    }
                    break;
            }
        }
    }

//----------------------------大招----------------------------------------------------------------------------------------

    /**
     * 道具逻辑：吃到大招
     */
    public void eatItem_big(int id, boolean isRoleSkill) {
        // Main quest type 24 counts each pickup of this item, including ones granted by skills.
        if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 24) {
            MyGamePlayData.questFinishNum++;
        }
        // A big taken mid-rush freezes its countdown until the rush ends; see runItemBigTime.
        if (MyGamePlayData.itemTime_rush > 0)
            isRushEatBig = true;

        // Resets the role tint so a red or translucent blink left by runItemBigTime or
        // runInvincibleTime does not remain.
        MyGamePlayData.role.setColor(1, 1, 1, 1);

        // Id 0 uses the ability's power time and id 1 sets a fixed 100. Any other id leaves the
        // countdown as it is, but the scale and effects below still run.
        if (id == 0) {       // 正常大招
            MyGamePlayData.itemTime_big = MyData.playerAbility.getPowerTime();
        } else if (id == 1)   //无限大招
            MyGamePlayData.itemTime_big = 100;

        // 改变大小
        Action scaleAction = Actions.scaleTo(1.5f, 1.5f, 0.3f);
        // Grows the role to 1.5 times its size over 0.3 seconds. runItem_big and runItemBigTime
        // set the scale back to 1 when the effect ends.
        MyGamePlayData.role.addAction(scaleAction);

        // 释放已有特效
        if (big != null) {
            big.free();
            big = null;
        }
        if (bigS != null) {
            bigS.free();
            bigS = null;
        }
        // The effect id comes from getBigPid and depends on whether a skill triggered the big and
        // on the mount.
        big = MyParticleTools.getGAp(getBigPid(isRoleSkill)).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, MyRankMap.group_particle1_Role);

        // 重建已有特效
        if (rush != null) {
            rush.free();
            rush = MyParticleTools.getGAp(getRushPid()).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                    MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, MyRankMap.group_particle1_Role);
        }

        if (shield != null) {
            shield.free();
            shield = MyParticleTools.getGAp(getShieldPid()).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                    MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, MyRankMap.group_particle1_Role);
        }

        // Re-anchors the new effects first so that bigS, created next, copies big's adjusted
        // position.
        runRoleParticle();

        if (isRoleSkill) {
            bigS = MyParticleTools.getGAp(8).create(big.getX(), big.getY(), MyRankMap.group_particle1_Role);
        } else
            bigS = MyParticleTools.getGAp(7).create(big.getX(), big.getY(), MyRankMap.group_particle1_Role);

        // 播放得到大招的音效
        int roleID = -1;
        if (MyGamePlayData.relayTemp_role_Id != -1) {
            roleID = MyGamePlayData.relayTemp_role_Id;
        } else
            roleID = MyGamePlayData.role_playId;
        MyUItools.playRoleGameSound(roleID);

        GSound.playSound(33);
    }


    /**
     * Acts only when neither invincibility nor big is running. It then keeps the role at scale 1
     * every frame and drops any leftover big effect. Because of this check, the scale-up in
     * eatItem_big is only kept while itemTime_big is positive.
     */
    private void runItem_big() {
        if (MyGamePlayData.invincibleTime > 0 || MyGamePlayData.itemTime_big > 0)
            return;

        MyGamePlayData.role.setScale(1);

        if (big != null) {
            big.free();
            big = null;
        }
    }


//-----------------------吃到兑换金币--------------------------------------------------------------------------------------

    /**
     * 道具逻辑：吃到兑换金币
     */
    public void eatItem_changeGold() {
        // Taken during a rush, change-gold freezes its countdown until the rush ends.
        if (MyGamePlayData.itemTime_rush > 0)
            isRushEatChangeGold = true;     // 冲刺中吃到兑换金币

        // Fixed 6-second duration, not taken from player ability.
        MyGamePlayData.itemTime_changeGold = 6;

        GSound.playSound(25);
    }


    private void runItem_changeGold() {
        // Since && binds tighter than ||, the ability flag alone keeps coin promotion running,
        // even while the role is dead. The timed item needs both a positive timer and a living
        // role.
        if (MyData.playerAbility.isChangeGold() || MyData.playerAbility.isChangeGold() ||
                MyGamePlayData.itemTime_changeGold > 0 && !MyGamePlayData.role.getDead()) {

            SnapshotArray<Actor> children = MyRank.playMap.getMap().getGroup(1).getChildren();
            MyPoolSprite thing2;

            float tX, tY, tW, tH;
            float rX, rY, rW, rH;

            for (int i = 0; i < children.size; i++) {
                thing2 = (MyPoolSprite) children.get(i);

                // Only flag 2 sprites are promoted. All other flags fall out of the switch
                // untouched.
                switch (thing2.getFlag()) {

                    case 2:
                        tX = thing2.getX() + MyRank.playMap.getMap().getX() + thing2.getArea(0);

                        if (tX > 948)
                            continue;
                        tY = thing2.getY() + thing2.getArea(1);
                        tW = thing2.getArea(2);
                        tH = thing2.getArea(3);

                        // The promotion field runs from 200 left of the role with a width of 600
                        // over the full 480 height.
                        rX = MyGamePlayData.role.getX() - 200;
                        rY = 0;
                        rW = 600;
                        rH = 480;

                        if (GTools.hit(rX, rY, rW, rH, tX, tY, tW, tH)) {

                            if (thing2 != null) {
                                // Promotes each coin by one step. A coin with any name other than
                                // gold1 becomes gold1 worth 3, and gold1 becomes gold2 worth 6.
                                // Coins already worth 6 or already changed are left as they are.
                                if (thing2.getScore() < 6 && !thing2.isChange()) {
                                    if (!thing2.getName().equals("gold1")) {       // 银币------->金币
                                        thing2.changeAnimation(PAK_ASSETS.ANIMATION_NAME[36], "gold1");
                                        thing2.setScore(3);
                                        // Fluency mode skips the promotion particle to save
                                        // drawing work.
                                        if (!MyData.gameData.isFluency()) {
                                            MyParticleTools.getGAp(23).create(thing2.getX() + thing2.getWidth() / 2, thing2.getY() + thing2.getHeight() / 2, MyRankMap.group_move);
                                        }
                                    } else {      // 金币------->gold2
                                        thing2.changeAnimation(PAK_ASSETS.ANIMATION_NAME[36], "gold2");
                                        thing2.setScore(6);
                                        if (!MyData.gameData.isFluency()) {
                                            MyParticleTools.getGAp(23).create(thing2.getX() + thing2.getWidth() / 2, thing2.getY() + thing2.getHeight() / 2, MyRankMap.group_move);
                                        }
                                    }
                                }
                                // Marks the coin even when it was not promoted, so this loop never
                                // rechecks or promotes it again.
                                thing2.setChange(true);
                            }
                        }

                        break;
                }
            }
        } else
            MyGamePlayData.itemTime_changeGold = 0;
    }

//----------------------------护盾-----------------------------------------------------------------------------------

    public void eatItem_shield() {
        // Main quest type 17 counts every shield pickup, including ones that only refresh an
        // existing shield.
        if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 17) {
            MyGamePlayData.questFinishNum++;
        }
        GSound.playSound(29);

        // The shield is a flag, not a timer, so a second pickup or a pickup while dead adds
        // nothing. It only plays the flash effect over an existing shield.
        if (MyGamePlayData.item_isShield || MyGamePlayData.role.getDead()) {
            if (shield != null)
                shieldS = MyParticleTools.getGAp(47).create(shield.getX(), shield.getY(), MyRankMap.group_particle1_Role);
            return;
        }

        MyGamePlayData.item_isShield = true;
        if (shield != null) {
            shield.free();
            shield = null;
        }

        if (shieldS != null) {
            shieldS.free();
            shieldS = null;
        }
        // The effect id comes from getShieldPid, so it matches the current big state and mount.
        shield = MyParticleTools.getGAp(getShieldPid()).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, MyRankMap.group_particle1_Role);

        runRoleParticle();

        // Created after runRoleParticle has moved shield, so the flash sits on the adjusted
        // position.
        shieldS = MyParticleTools.getGAp(47).create(shield.getX(), shield.getY(), MyRankMap.group_particle1_Role);
    }


    /**
     * Chooses the shield effect id from big state and mount. With big active, mounts 2 to 4 give
     * 49 and any other mount or none gives 48. Without big, mounts 2 to 4 give 48 and the rest
     * give 45. The -1 check leads to the same id as the default case, so a role with no mount is
     * handled like any mount outside 2 to 4.
     */
    public static int getShieldPid() {
        int pid = 0;

        if (MyGamePlayData.itemTime_big > 0) {
            if (MyGamePlayData.mount_playId != -1) {
                switch (MyGamePlayData.mount_playId) {
                    case 2:
                    case 3:
                    case 4:
                        pid = 49;
                        break;
                    default:
                        pid = 48;
                        break;
                }
            } else {
                pid = 48;
            }
        } else {
            if (MyGamePlayData.mount_playId != -1) {
                switch (MyGamePlayData.mount_playId) {
                    case 2:
                    case 3:
                    case 4:
                        pid = 48;
                        break;
                    default:
                        pid = 45;
                        break;
                }
            } else {
                pid = 45;
            }
        }

        return pid;
    }

    /**
     * Same table as getShieldPid for the rush effect. With big active, mounts 2 to 4 give 28,
     * otherwise 27. Without big, mounts 2 to 4 give 27, otherwise 25.
     */
    private int getRushPid() {
        int pid = 0;

        if (MyGamePlayData.itemTime_big > 0) {
            if (MyGamePlayData.mount_playId != -1) {
                switch (MyGamePlayData.mount_playId) {
                    case 2:
                    case 3:
                    case 4:
                        pid = 28;
                        break;
                    default:
                        pid = 27;
                        break;
                }
            } else {
                pid = 27;
            }
        } else {
            if (MyGamePlayData.mount_playId != -1) {
                switch (MyGamePlayData.mount_playId) {
                    case 2:
                    case 3:
                    case 4:
                        pid = 27;
                        break;
                    default:
                        pid = 25;
                        break;
                }
            } else {
                pid = 25;
            }
        }

        return pid;
    }

    /**
     * Big effect id by trigger and mount. A skill-triggered big gives 12 for mounts 2 to 4 and 10
     * otherwise. A pickup gives 11 for mounts 2 to 4 and 9 otherwise.
     */
    private int getBigPid(boolean isRoleSkill) {
        int pid = 0;

        if (isRoleSkill) {
            if (MyGamePlayData.mount_playId != -1) {
                switch (MyGamePlayData.mount_playId) {
                    case 2:
                    case 3:
                    case 4:
                        pid = 12;
                        break;
                    default:
                        pid = 10;
                        break;
                }
            } else
                pid = 10;
        } else {
            if (MyGamePlayData.mount_playId != -1) {
                switch (MyGamePlayData.mount_playId) {
                    case 2:
                    case 3:
                    case 4:
                        pid = 11;
                        break;
                    default:
                        pid = 9;
                        break;
                }
            } else
                pid = 9;
        }

        return pid;
    }

    /**
     * Does nothing while the shield flag is set. Once item_isShield is cleared elsewhere while the
     * effect is still present, it frees the effect and plays the clear burst and sound. Setting
     * shield to null makes this happen only once per shield.
     */
    private void runItem_shield() {
        if (MyGamePlayData.item_isShield)
            return;

        if (shield != null) {
            shield.free();
            shield = null;

            if (shieldClear != null)
                shieldClear.free();

            shieldClear = MyParticleTools.getGAp(46).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                    MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, MyRankMap.group_particle1_Role);

            GSound.playSound(28);
        }
    }


//----------------------------冲刺-----------------------------------------------------------------------------------

    public void eatItem_rush(int id) {
        // A new rush starts only when none is running and the role is alive. While a rush runs,
        // only id 5 has an effect, in the else branch at the end.
        if (MyGamePlayData.itemTime_rush == 0 && !MyGamePlayData.role.getDead()) {
            // 播放对应的声音

            int roleID = -1;
            if (MyGamePlayData.relayTemp_role_Id != -1) {
                roleID = MyGamePlayData.relayTemp_role_Id;
            } else
                roleID = MyGamePlayData.role_playId;
            MyUItools.playRoleGameSound(roleID);

            if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
                // Records where the rush began so runItemRushTime can turn the distance covered
                // into 50-unit task steps.
                tempRushDistace = MyRank.playMap.getRunOverX();
            }
            MyGamePlayData.role.setColor(1, 1, 1, 1);
            GSound.playSound(27);

            // 冲刺能增加分数
            if (MyData.playerAbility.getRushAddNum() > 0) {
                // Adds the ability's flat score bonus for every rush start and plays a marker on
                // the rank UI at (230, 34).
                MyGamePlayData.score += MyData.playerAbility.getRushAddNum();

                MyParticleTools.getGAp(29).create(230, 34, MyRank.rankUI);
            }
            // Duration by source. Id 0 gives rush time + 1.5, so 4 gives 5.5. Id 1 gives half +
            // 1.5, so 4 gives 3.5. Id 2 gives 5 and marks death-fly time. Id 3 gives 100, and only
            // when an opening-flight length is set. Id 4 gives 5, id 5 gives 2, id 6 gives 0.5,
            // and id 7 gives 5 and deducts 10 diamonds.
            if (id == 0) {
                MyGamePlayData.itemTime_rush = MyData.playerAbility.getRushTime() + 1.5f;
            } else if (id == 1) {
                MyGamePlayData.itemTime_rush = MyData.playerAbility.getRushTime() / 2f + 1.5f;
            } else if (id == 2) {// 碎灵就是冲刺
                MyGamePlayData.itemTime_rush = 5;
                MyGamePlayData.isDeathFlyTime = true;
            } else if (id == 3 && MyData.playerAbility.getOpenFlyLength() > 0)   //  开屏冲刺
                MyGamePlayData.itemTime_rush = 100f;
            else if (id == 4) { //祈福后的冲刺
                MyGamePlayData.itemTime_rush = 5f;
            } else if (id == 5)    // 斩杀boss后冲刺
                MyGamePlayData.itemTime_rush = 2f;
            else if (id == 6) {    // 集满字后的冲刺
                MyGamePlayData.itemTime_rush = 0.5f;
            } else if (id == 7) { //额外机会钥匙打开宝箱里面得到的冲刺
                MyGamePlayData.itemTime_rush = 5;
                MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 10);
            }

            // 释放已有特效
            if (space != null) {
                space.free();
                space = null;
            }

            // With big active the burst is placed at the top of the role's area (area[1]) rather
            // than its vertical centre. The same rule is used at every later space burst.
            if (MyGamePlayData.itemTime_big > 0) {
                // 播放粒子
                space = MyParticleTools.getGAp(50).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                        MyGamePlayData.role.getArea()[1], MyRankMap.group_particle1_Role);
            } else {
                // 播放粒子
                space = MyParticleTools.getGAp(50).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                        MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, MyRankMap.group_particle1_Role);
            }

            // 释放已有特效
            if (rush != null) {
                rush.free();
                rush = null;
            }
            if (rushS != null) {
                rushS.free();
                rushS = null;
            }
            // The rush trail uses getRushPid, while rushS always uses effect 26.
            rush = MyParticleTools.getGAp(getRushPid()).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                    MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, MyRankMap.group_particle1_Role);

            rushS = MyParticleTools.getGAp(26).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                    MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, MyRankMap.group_particle1_Role);

            MyGamePlayData.role.toFly();

            // The opening-flight rush scrolls at 42 until runItemRushTime latches isOpenFlyFinish.
            // Every other rush uses RUSHSPEED.
            if (MyData.playerAbility.getOpenFlyLength() > 0 && !isOpenFlyFinish) {
                MyRank.playMap.setScorllSpeed(42, false, false);
            } else {
                MyRank.playMap.setScorllSpeed(RUSHSPEED, false, false);
            }

        } else if (id == 5 && MyGamePlayData.itemTime_rush <= 2) {
            MyGamePlayData.itemTime_rush = 2;
        }
    }

    /**
     * Applies the rush to the world each frame. It absorbs collectibles over a wide field,
     * destroys enemies and other flagged sprites the role runs into, and clears roadblocks behind
     * the role's front edge.
     */
    private void runItem_rush() {
        if (MyGamePlayData.itemTime_rush <= 0 || MyGamePlayData.role.getDead()) {
            MyGamePlayData.itemTime_rush = 0;
            return;
        }


        SnapshotArray<Actor> children = MyRank.playMap.getMap().getGroup(1).getChildren();
        MyPoolSprite thing2;

        float tX, tY, tW, tH;
        float rX, rY, rW, rH;

        for (int i = 0; i < children.size; i++) {
            thing2 = (MyPoolSprite) children.get(i);

            // This first screen X is shifted by the current scroll speed, so sprites about to
            // reach the field are tested one scroll step early. The absorb cases below recompute
            // it without the shift.
            tX = thing2.getX() + MyRank.playMap.getMap().getX() + MyRank.playMap.getCurScorllSpeed() + thing2.getArea(0);

            if (tX > 948)
                continue;

            tY = thing2.getY() + thing2.getArea(1);
            tW = thing2.getArea(2);
            tH = thing2.getArea(3);

            // Default contact box: it starts at the role, is 120 wide and spans the full height.
            // Some cases widen it with rW += before testing.
            rX = MyGamePlayData.role.getX();
            rY = 0;
            rW = 120;
            rH = 480;


            switch (thing2.getFlag()) {
                case 2:
                case 9:
                case 10:
                case 11:
                case 16:                          // 碰撞， 吸取
                    // Collectible flags use a wide field from 300 left of the role with a width of
                    // 800. Flags 2 and 10 narrow it to 720 below.
                    rX = MyGamePlayData.role.getX() - 300;
                    rY = 0;
                    rW = 800;
                    rH = 480;
                    tX = thing2.getX() + MyRank.playMap.getMap().getX() + thing2.getArea(0);
                    tY = thing2.getY() + thing2.getArea(1);
                    tW = thing2.getArea(2);
                    tH = thing2.getArea(3);

                    if (thing2.getFlag() != 9 && thing2.getFlag() != 11 && thing2.getFlag() != 16) {
                        rW = 720;
                        if (GTools.hit(rX, rY, rW, rH, tX, tY, tW, tH) && thing2.getActions().size == 0) {
                            // Absorb speed grows with scroll speed and is capped at 6000. At speed
                            // 14 it is 220 * 14 = 3080. At the opening speed of 42 it would be
                            // 9240, so it is capped to 6000.
                            Action absorb = MyTrackAction.absorb(MyGamePlayData.role, Math.min(6000, 220 * MyRank.playMap.getCurScorllSpeed()), true);
                            thing2.addAction(absorb);
                        }
                        continue;
                    }

                    // Flags 9, 11 and 16 need isCanEat. Their motion is cleared, then they track
                    // the role at min(2000, 220 * speed), which at speed 14 is capped to 2000.
                    if (GTools.hit(rX, rY, rW, rH, tX, tY, tW, tH) && thing2.isCanEat()) {
                        thing2.clearActions();

                        if (thing2.getActions().size == 0) {
                            Action absorb = MyTrackAction.absorb(MyGamePlayData.role, Math.min(2000, 220 * MyRank.playMap.getCurScorllSpeed()), true);
                            thing2.addAction(absorb);
                        }
                    }
                    continue;
                // Flag 3 sprites are hit with a 220-wide box. They are knocked away, shown with a
                // score popup, counted for kill tasks (GourdLegend and inferno), main quest type
                // 16 and medal 32, then freed.
                case 3:                          // 碰撞，消除怪物
                    rW += 100;
                    if (GTools.hit(rX, rY, rW, rH, tX, tY, tW, tH)) {
                        MyRank.playMap.flyThing(thing2, 760, false);

                        if (!MyData.gameData.isFluency()) {
                            MyParticleTools.getGAp(56).create(thing2.getX() + MyRank.playMap.getX(), thing2.getY(), MyRankMap.group_move);
                        }

                        // 得到分数的数字效果
                        MyRoleSprite.addScoreNumber(thing2, -MyRank.playMap.getRunOverX());

                        if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {    //杀怪任务
                            MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.shaGuai, 1);
                        }
                        if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
                            MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.shaguai, 1);
                        }
                        if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 16) {
                            MyGamePlayData.questFinishNum++;
                        }

                        MyData.medalData.saveMedalData(32, 1);

                        thing2.free();
                        // Steps the index back so the loop reads the same index again, since the
                        // loop expects free to take thing2 out of children.
                        i--;
                    }
                    continue;
                // Flag 4 updates the quest and medal counters here, before any hit test. It then
                // leaves the switch and is tested with the default 120-wide box in the shared
                // block below.
                case 4:
                    if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 16) {
                        MyGamePlayData.questFinishNum++;
                    }
                    MyData.medalData.saveMedalData(32, 1);
                    break;
                case 5:
                    break;
                // Flag 6 counts a GourdLegend missile interception and then falls through into
                // case 15. Both are freed once they pass the 948 edge check, with no hit test.
                case 6:
                    if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
                        MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.lanJieDaoDan, 1);
                    }
                case 15:
                    if (!MyData.gameData.isFluency()) {
                        MyParticleTools.getGAp(56).create(thing2.getX() + MyRank.playMap.getX(), thing2.getY() - thing2.getHeight() / 2, MyRankMap.group_move);
                    }

                    // 拦截导弹
                    if (thing2.getFlag() == 6 && MyData.playerAbility.getInterceptMissileNum() > 0) {
                        MyGamePlayData.score += MyData.playerAbility.getInterceptMissileNum();
                        MyParticleTools.getGAp(29).create(108, 34, MyRank.rankUI);
                    }

                    thing2.free();
                    i--;
                    continue;
                // Flags 12 and 13 get the widest contact box, 520. They are knocked away with a
                // score popup but do not count toward tasks.
                case 12:
                case 13:
                    rW += 400;
                    if (GTools.hit(rX, rY, rW, rH, tX, tY, tW, tH)) {
                        MyRank.playMap.flyThing(thing2, 760, false);

                        if (!MyData.gameData.isFluency()) {
                            MyParticleTools.getGAp(56).create(thing2.getX() + MyRank.playMap.getX(), thing2.getY(), MyRankMap.group_move);
                        }

                        // 得到分数的数字效果
                        MyRoleSprite.addScoreNumber(thing2, -MyRank.playMap.getRunOverX());
                        thing2.free();
                        i--;
                    }
                    continue;
                // All other flags are ignored during a rush.
                default:
                    continue;
            }

            // Reached only by flags 4 and 5 after their switch break. A hit destroys them, and
            // flag 4 also counts toward the kill task of the current mode.
            if (GTools.hit(rX, rY, rW, rH, tX, tY, tW, tH)) {
                if (!MyData.gameData.isFluency()) {
                    MyParticleTools.getGAp(56).create(thing2.getX() + MyRank.playMap.getX(), thing2.getY(), MyRankMap.group_move);
                }

                if (thing2.getFlag() == 4) {
                    if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
                        MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.shaGuai, 1);
                    }
                    if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
                        MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.shaguai, 1);
                    }
                }

                thing2.free();
                i--;
            }
        }

        // 路障-----------冲刺
        children = MyRank.playMap.getMap().getGroup(0).getChildren();
        MyPoolImage thing3;
        for (int i = 0; i < children.size; i++) {
            thing3 = (MyPoolImage) children.get(i);

            tX = thing3.getX() + MyRank.playMap.getMap().getX() + thing3.getArea(0);

            if (tX > 948)
                continue;

            tY = thing3.getY() + thing3.getArea(1);
            tW = thing3.getArea(2);
            tH = thing3.getArea(3);

            rX = 0;
            rY = 0;
            rW = MyGamePlayData.role.getX() + 80;
            rH = 480;

            switch (thing3.getFlag()) {
                case 1:

                    if (GTools.hit(rX, rY, rW, rH, tX, tY, tW, tH)) {

                        if (!MyData.gameData.isFluency()) {
                            // Three bursts at a quarter, half and three quarters of the
                            // roadblock's hit-box height show it breaking along its length.
                            MyParticleTools.getGAp(56).create(thing3.getX() + MyRank.playMap.getX(), thing3.getY() + thing3.getArea(3) / 4, MyRankMap.group_move);
                            MyParticleTools.getGAp(56).create(thing3.getX() + MyRank.playMap.getX(), thing3.getY() + thing3.getArea(3) / 2, MyRankMap.group_move);
                            MyParticleTools.getGAp(56).create(thing3.getX() + MyRank.playMap.getX(), thing3.getY() + thing3.getArea(3) / 4 * 3, MyRankMap.group_move);
                        }

                        // Detaches and clears the image instead of calling free, then steps the
                        // index back to reread the same index.
                        thing3.remove();
                        thing3.clear();
                        i--;

                        GSound.playSound(54);

                    }
                    break;
            }
        }
    }

//----------------------------电梯-----------------------------------------------------------------------------------

    public void eatItem_escalator() {
        // The sound plays even when the role is dead. Only the timer is refused.
        GSound.playSound(26);

        if (MyGamePlayData.role.getDead())
            return;

        // Replaces the remaining escalator time with the full ability duration.
        MyGamePlayData.itemTime_escalator = MyData.playerAbility.getEscalatorTime();
    }


    /**
     * While the escalator runs, every flag 8 stair in group 2 that overlaps the visible 948 by 480
     * screen is moved into group 0. Group 0 is then re-sorted by X.
     */
    private void runItem_escalator() {
        if (MyGamePlayData.itemTime_escalator <= 0 || MyGamePlayData.role.getDead()) {
            MyGamePlayData.itemTime_escalator = 0;
            return;
        }


        SnapshotArray<Actor> children = MyRank.playMap.getMap().getGroup(2).getChildren();
        MyPoolImage thing2;

        float tX, tY, tW, tH;
        float rX, rY, rW, rH;

        for (int i = 0; i < children.size; i++) {
            thing2 = (MyPoolImage) children.get(i);

            tX = thing2.getX() + MyRank.playMap.getMap().getX() + thing2.getArea(0);
            if (tX > 948)
                continue;

            tY = thing2.getY() + thing2.getArea(1);
            tW = thing2.getArea(2);
            tH = thing2.getArea(3);

            rX = 0;
            rY = 0;
            rW = 948;
            rH = 480;

            switch (thing2.getFlag()) {
                case 8:            // 楼梯
                    if (GTools.hit(rX, rY, rW, rH, tX, tY, tW, tH)) {
                        // addActor takes the stair out of group 2 and puts it into group 0. The
                        // roadblock loop in runItem_rush and other group 0 logic then see it.
                        MyRank.playMap.getMap().getGroup(0).addActor(thing2);
                        // Sorts ascending by X, and equal X values compare as 0. This keeps group
                        // 0 in left-to-right order after the insert.
                        GStage.sort(MyRank.playMap.getMap().getGroup(0), new Comparator<Actor>() {
                            @Override
                            public int compare(Actor o1, Actor o2) {
                                if (o1.getX() < o2.getX()) {
                                    return -1;
                                } else if (o1.getX() > o2.getX()) {
                                    return 1;
                                } else
                                    return 0;
                            }
                        });
                    }
                    break;
            }
        }
    }

//---------------------时间-----------------------------------------------------------------------------------------

    /**
     * 运行无敌的时间
     */
    private void runInvincibleTime(float delay) {
        // Counts invincibility down and makes the role blink. Alpha is set to 0.7 inside windows
        // of plus or minus delay around 2.1, 1.5, 0.9 and 0.3, and back to opaque around 1.8, 1.2,
        // 0.6 and in the last frame. For example, with delay 0.016 a time of 2.105 falls within
        // 2.084 to 2.116 and turns translucent.
        if (MyGamePlayData.invincibleTime > 0) {
            MyGamePlayData.invincibleTime -= delay;
            MyGamePlayData.invincibleTime = Math.max(MyGamePlayData.invincibleTime, 0);

            // Each window is twice the frame delta wide, so a timer that drops by delay per frame
            // normally lands inside it on at least one frame.
            if (MyGamePlayData.invincibleTime < 2.1 + delay && MyGamePlayData.invincibleTime > 2.1 - delay ||
                    MyGamePlayData.invincibleTime < 1.5 + delay && MyGamePlayData.invincibleTime > 1.5 - delay ||
                    MyGamePlayData.invincibleTime < 0.9 + delay && MyGamePlayData.invincibleTime > 0.9 - delay ||
                    MyGamePlayData.invincibleTime < 0.3 + delay && MyGamePlayData.invincibleTime > 0.3 - delay)
                MyGamePlayData.role.setColor(1, 1, 1, 0.7f);
            if (MyGamePlayData.invincibleTime < 1.8 + delay && MyGamePlayData.invincibleTime > 1.8 - delay ||
                    MyGamePlayData.invincibleTime < 1.2 + delay && MyGamePlayData.invincibleTime > 1.2 - delay ||
                    MyGamePlayData.invincibleTime < 0.6 + delay && MyGamePlayData.invincibleTime > 0.6 - delay ||
                    MyGamePlayData.invincibleTime < 0 + delay && MyGamePlayData.invincibleTime > 0)
                MyGamePlayData.role.setColor(1, 1, 1, 1);

            // Makes sure the role ends fully opaque when the timer reaches zero, whatever the last
            // blink state was.
            if (MyGamePlayData.invincibleTime <= 0)
                MyGamePlayData.role.setColor(1, 1, 1, 1);
        }
    }

    public boolean isOpenFlyFinish() {
        return isOpenFlyFinish;
    }

    /**
     * 运行 冲刺的时间
     */
    private void runItemRushTime(float delay) {
        // Counts the rush down, applies the opening-flight cutoff, reports rush distance to the
        // task system, and tears down the rush when it ends.
        if (MyGamePlayData.itemTime_rush > 0) {
            MyGamePlayData.itemTime_rush -= delay;
            MyGamePlayData.itemTime_rush = Math.max(MyGamePlayData.itemTime_rush, 0);


            // The opening-flight rush starts at 100 seconds and is cut to 0.5 seconds once the run
            // distance reaches the flight length. For example, after using the offer the length is
            // 400, so at distance 400 the rush winds down. The latch makes this happen only once.
            if (!isOpenFlyFinish && MyGamePlayData.distance >= MyData.playerAbility.getOpenFlyLength() && MyData.playerAbility.getOpenFlyLength() > 0) {
                MyGamePlayData.itemTime_rush = 0.5f;    // 冲刺0.5秒
                isOpenFlyFinish = true;
            }

            if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
                // Reports earlier rushes plus the current one in 50-unit steps. For example,
                // tempTaskNum 6 and 130 units covered gives 6 + 2 = 8.
                MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.leiJiChongCi,
                        (int) (tempTaskNum + (MyRank.playMap.getRunOverX() - tempRushDistace) / 50));
            }
            // On the final frame the rush's steps are added to the running total, the speed saved
            // on the map is restored, the screen is cleared, and a space burst marks the landing.
            if (MyGamePlayData.itemTime_rush <= 0) {
                tempTaskNum += (int) ((MyRank.playMap.getRunOverX() - tempRushDistace) / 50);
                MyRank.playMap.setScorllSpeed(MyRank.playMap.getTempCurScorllSpeed(), false, false);
                MyRank.playMap.clearScreen(true, false);
                GSound.playSound(55);

                // 释放已有的时空
                if (space != null) {
                    space.free();
                    space = null;
                }

                if (MyGamePlayData.itemTime_big > 0) {
                    // 播放粒子
                    space = MyParticleTools.getGAp(50).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                            MyGamePlayData.role.getArea()[1], MyRankMap.group_particle1_Role);
                } else {
                    // 播放粒子
                    space = MyParticleTools.getGAp(50).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                            MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, MyRankMap.group_particle1_Role);
                }

                MyGamePlayData.role.flyEnd();
                // 释放冲刺粒子
                if (rush != null) {
                    rush.free();
                    rush = null;
                }

                // Clearing these flags unfreezes the big, change-gold and magnet countdowns taken
                // during the rush.
                isRushEatBig = false;
                isRushEatChangeGold = false;
                isRushEatMagnet = false;
            }
        }
    }

    /**
     * 运行 大招的时间
     */
    private void runItemBigTime(float delay) {
        // Frozen while isRushEatBig is set, so a big taken mid-rush keeps its full time until the
        // rush ends.
        if (!isRushEatBig && MyGamePlayData.itemTime_big > 0) {
            MyGamePlayData.itemTime_big -= delay;
            MyGamePlayData.itemTime_big = Math.max(MyGamePlayData.itemTime_big, 0);


            // When big expires, the screen is cleared, the role is shrunk and untinted and its
            // move script restarted. The rush and shield effects are rebuilt in their non-big
            // form.
            if (MyGamePlayData.itemTime_big <= 0) {
                MyRank.playMap.clearScreen(false, false);
                MyGamePlayData.role.setScale(1);
                MyGamePlayData.role.setColor(1, 1, 1, 1);
                MyGamePlayData.role.runInitScript("move");

                // 释放已有特效
                if (big != null) {
                    big.free();
                    big = null;
                }

                // 有冲刺粒子，则重建冲刺粒子
                if (rush != null) {
                    rush.free();
                    // The rebuilt rush trail uses effect 26 directly, not getRushPid.
                    rush = MyParticleTools.getGAp(26).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                            MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, MyRankMap.group_particle1_Role);
                }

                // 有护盾粒子，则重建护盾粒子
                if (shield != null) {
                    shield.free();
                    shield = MyParticleTools.getGAp(getShieldPid()).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                            MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, MyRankMap.group_particle1_Role);
                }

                // 释放已有的时空
                if (space != null) {
                    space.free();
                    space = null;
                }

                // itemTime_big has just reached 0, so the burst is placed at the role's vertical
                // centre.
                if (MyGamePlayData.itemTime_big > 0) {
                    // 播放粒子
                    space = MyParticleTools.getGAp(50).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                            MyGamePlayData.role.getArea()[1], MyRankMap.group_particle1_Role);
                } else {
                    // 播放粒子
                    space = MyParticleTools.getGAp(50).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                            MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, MyRankMap.group_particle1_Role);
                }

                GSound.playSound(28);

                // While invincible, runInvincibleTime controls the tint, so the blink below is
                // skipped.
                if (MyGamePlayData.invincibleTime > 0)
                    return;
            }

            // Blinks red in the final 3.3 seconds, faster near the end. Each window is delay wide
            // around its mark. For example, with delay 0.02 a time of 2.705 lies between 2.69 and
            // 2.71 and tints red. Rushing or invincibility skip the blink and leave the tint to
            // those effects.
            if (MyGamePlayData.itemTime_big < 3.3 + delay / 2 && MyGamePlayData.itemTime_big > 3.3 - delay / 2 ||
                    MyGamePlayData.itemTime_big < 2.7 + delay / 2 && MyGamePlayData.itemTime_big > 2.7 - delay / 2 ||
                    MyGamePlayData.itemTime_big < 2.1 + delay / 2 && MyGamePlayData.itemTime_big > 2.1 - delay / 2 ||
                    MyGamePlayData.itemTime_big < 1.5 + delay / 2 && MyGamePlayData.itemTime_big > 1.5 - delay / 2 ||
                    MyGamePlayData.itemTime_big < 0.9 + delay / 2 && MyGamePlayData.itemTime_big > 0.9 - delay / 2 ||
                    MyGamePlayData.itemTime_big < 0.7 + delay / 2 && MyGamePlayData.itemTime_big > 0.7 - delay / 2 ||
                    MyGamePlayData.itemTime_big < 0.5 + delay / 2 && MyGamePlayData.itemTime_big > 0.5 - delay / 2 ||
                    MyGamePlayData.itemTime_big < 0.3 + delay / 2 && MyGamePlayData.itemTime_big > 0.3 - delay / 2 ||
                    MyGamePlayData.itemTime_big < 0.1 + delay / 2 && MyGamePlayData.itemTime_big > 0.1 - delay / 2) {

                if (MyGamePlayData.itemTime_rush > 0 || MyGamePlayData.invincibleTime > 0)
                    return;

                MyGamePlayData.role.setColor(1, 0, 0, 1);
            }

            // White windows alternate with the red ones above. The last clause restores white on
            // the final positive frame.
            if (MyGamePlayData.itemTime_big < 3 + delay / 2 && MyGamePlayData.itemTime_big > 3 - delay / 2 ||
                    MyGamePlayData.itemTime_big < 2.4 + delay / 2 && MyGamePlayData.itemTime_big > 2.4 - delay / 2 ||
                    MyGamePlayData.itemTime_big < 1.8 + delay / 2 && MyGamePlayData.itemTime_big > 1.8 - delay / 2 ||
                    MyGamePlayData.itemTime_big < 1.2 + delay / 2 && MyGamePlayData.itemTime_big > 1.2 - delay / 2 ||
                    MyGamePlayData.itemTime_big < 0.8 + delay / 2 && MyGamePlayData.itemTime_big > 0.8 - delay / 2 ||
                    MyGamePlayData.itemTime_big < 0.6 + delay / 2 && MyGamePlayData.itemTime_big > 0.6 - delay / 2 ||
                    MyGamePlayData.itemTime_big < 0.4 + delay / 2 && MyGamePlayData.itemTime_big > 0.4 - delay / 2 ||
                    MyGamePlayData.itemTime_big < 0.2 + delay / 2 && MyGamePlayData.itemTime_big > 0.2 - delay / 2 ||
                    MyGamePlayData.itemTime_big < 0 + delay && MyGamePlayData.itemTime_big > 0) {
                if (MyGamePlayData.itemTime_rush > 0 || MyGamePlayData.invincibleTime > 0)
                    return;

                MyGamePlayData.role.setColor(1, 1, 1, 1);
            }
        }
    }


    /**
     * 运行 磁铁的时间
     */
    private void runItemMagnetTime(float delay) {
        // Frozen while isRushEatMagnet is set. At zero only the magnet effect is freed here;
        // magnetS is left to other code.
        if (!isRushEatMagnet && MyGamePlayData.itemTime_magnet > 0) {
            MyGamePlayData.itemTime_magnet -= delay;
            MyGamePlayData.itemTime_magnet = Math.max(MyGamePlayData.itemTime_magnet, 0);

            if (MyGamePlayData.itemTime_magnet <= 0) {
                if (magnet != null) {
                    magnet.free();
                    magnet = null;
                }

                GSound.playSound(28);
            }
        }
    }

    /**
     * 运行 兑换金币的时间
     */
    private void runItemChangeGoldTime(float delay) {
        // Frozen while isRushEatChangeGold is set. At expiry it only plays the end sound, because
        // runItem_changeGold reads the timer itself.
        if (!isRushEatChangeGold && MyGamePlayData.itemTime_changeGold > 0) {
            MyGamePlayData.itemTime_changeGold -= delay;
            MyGamePlayData.itemTime_changeGold = Math.max(MyGamePlayData.itemTime_changeGold, 0);

            if (MyGamePlayData.itemTime_changeGold <= 0) {
                GSound.playSound(28);
            }
        }
    }

    /**
     * 运行 电梯的时间
     */
    private void runItemEscalatorTime(float delay) {
        // Only counts down. runItem_escalator stops moving stairs once this reaches zero.
        if (MyGamePlayData.itemTime_escalator > 0) {
            MyGamePlayData.itemTime_escalator -= delay;
            MyGamePlayData.itemTime_escalator = Math.max(MyGamePlayData.itemTime_escalator, 0);
        }
    }

    /**
     * 每帧运行所有道具和技能
     */
    public void runItem(float delay) {
        // Order matters. Item world logic runs with this frame's timers before they tick, so an
        // item gets one last pass on the frame its timer ends. runRoleParticle runs last to
        // re-anchor effects created or rebuilt during the frame.
        runItem_changeGold();
        runItem_magnet();
        runItem_big();
        runItem_shield();
        runItem_rush();
        runItem_escalator();
        runItemTime(delay);
        runSkillArmorShield(delay);
        runSkillMagicSprint(delay);
        runSkillTreasureBox(delay);
        runSkillJadeRuyi(delay);
        runRoleParticle();

        // Counts down the role-voice cooldown held by MyUItools, never below zero.
        if (MyUItools.rolePlayTime > 0) {
            MyUItools.rolePlayTime -= delay;
            MyUItools.rolePlayTime = Math.max(MyUItools.rolePlayTime, 0);
        }
    }

    /**
     * 运行所有计时
     */
    private void runItemTime(float delay) {
        // Rush runs before big, so a rush that ends this frame clears isRushEatBig before the big
        // countdown checks it.
        runInvincibleTime(delay);
        runItemRushTime(delay);
        runItemBigTime(delay);
        runItemMagnetTime(delay);
        runItemChangeGoldTime(delay);
        runItemEscalatorTime(delay);
        runRoleTimeBig(delay);
        runRoleTimeClear(delay);
    }

//------------------------------技能-------------------------------------------------------------------------------------

    private void runSkillArmorShield(float delay) {
        // A zero ability disables the skill, and pause stops the cooldown. When it fires, the
        // shield is granted with its title and a burst at the counter. Each cycle lasts the
        // ability value plus the one frame spent reloading. skillArmorShieldTime must already
        // exist, which initRoleSkill ensures.
        if (MyData.playerAbility.getArmorShield() <= 0) {
            return;
        }
        if (MyFail.isPause)
            return;

        if (armorShieldTime > 0) {
            armorShieldTime -= delay;
            armorShieldTime = Math.max(armorShieldTime, 0);

            if (armorShieldTime <= 0) {
                eatItem_shield();
                MyRank.rankUI.addItemTitle(3);

                MyParticleTools.getGAp(5).create(skillArmorShieldTime.getX(), skillArmorShieldTime.getY(), MyRankMap.group_particle1_stop);
            }
        } else {
            armorShieldTime = MyData.playerAbility.getArmorShield();
        }
        skillArmorShieldTime.setNum((int) armorShieldTime);
    }

    /**
     * When this cooldown ends it clears the screen and plays a space burst at the role, positioned
     * by the same big rule as the rush bursts.
     */
    private void runSkillJadeRuyi(float delay) {
        if (MyData.playerAbility.getJadeRuyi() <= 0) {
            return;
        }
        if (MyFail.isPause)
            return;

        if (jadeRuyiTimeTime > 0) {
            jadeRuyiTimeTime -= delay;
            jadeRuyiTimeTime = Math.max(jadeRuyiTimeTime, 0);

            if (jadeRuyiTimeTime <= 0) {
                MyRank.playMap.clearScreen(false, false);
                // 释放已有的时空
                if (space != null) {
                    space.free();
                    space = null;
                }

                if (MyGamePlayData.itemTime_big > 0) {
                    // 播放粒子
                    space = MyParticleTools.getGAp(50).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                            MyGamePlayData.role.getArea()[1], MyRankMap.group_particle1_Role);
                } else {
                    // 播放粒子
                    space = MyParticleTools.getGAp(50).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                            MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, MyRankMap.group_particle1_Role);
                }

                MyParticleTools.getGAp(5).create(skillJadeRuyiTime.getX(), skillJadeRuyiTime.getY(), MyRankMap.group_particle1_stop);
            }
        } else {
            jadeRuyiTimeTime = MyData.playerAbility.getJadeRuyi();
        }

        skillJadeRuyiTime.setNum((int) jadeRuyiTimeTime);
    }

    /**
     * When the cooldown ends, a random value chooses big, shield, escalator or magnet, each shown
     * with its own item title.
     */
    private void runSkillTreasureBox(float delay) {
        if (MyData.playerAbility.getTreasureBox() <= 0) {
            return;
        }
        if (MyFail.isPause)
            return;

        if (treasureBoxTime > 0) {
            treasureBoxTime -= delay;
            treasureBoxTime = Math.max(treasureBoxTime, 0);

            if (treasureBoxTime <= 0) {
                int random = GTools.getRandom(0, 3);
                switch (random) {
                    case 0:
                        eatItem_big(0, false);
                        MyRank.rankUI.addItemTitle(5);
                        break;
                    case 1:
                        eatItem_shield();
                        MyRank.rankUI.addItemTitle(3);
                        break;
                    case 2:
                        eatItem_escalator();
                        MyRank.rankUI.addItemTitle(2);
                        break;
                    case 3:
                        eatItem_magnet();
                        MyRank.rankUI.addItemTitle(1);
                        break;
                }

                MyParticleTools.getGAp(5).create(skillTreasureBoxTime.getX(), skillTreasureBoxTime.getY(), MyRankMap.group_particle1_stop);
            }
        } else {
            treasureBoxTime = MyData.playerAbility.getTreasureBox();
        }

        skillTreasureBoxTime.setNum((int) treasureBoxTime);
    }

    /**
     * Fires eatItem_rush(1), the half-length rush. If a rush is already running the call does
     * nothing, but the cooldown restarts anyway.
     */
    private void runSkillMagicSprint(float delay) {
        if (MyData.playerAbility.getMagicSprintNum() <= 0) {
            return;
        }
        if (MyFail.isPause)
            return;

        if (magicSprintTime > 0) {
            magicSprintTime -= delay;
            magicSprintTime = Math.max(magicSprintTime, 0);

            if (magicSprintTime <= 0) {
                eatItem_rush(1);
                MyRank.rankUI.addItemTitle(0);

                MyParticleTools.getGAp(5).create(skillMagicSprintTime.getX(), skillMagicSprintTime.getY(), MyRankMap.group_particle1_stop);
            }
        } else {
            magicSprintTime = MyData.playerAbility.getMagicSprintNum();
        }
        skillMagicSprintTime.setNum((int) magicSprintTime);
    }

    /**
     * 初始化，显示角色技能
     */
    public void initRoleSkill() {
        // Rebuilds the skill display group on the rank UI. Each skill with a positive ability gets
        // its background effect and a counter at (54, 304). Must be called before runItem so the
        // skill run methods find their sprites.
        if (roleSkillEx != null)
            roleSkillEx.free();

        roleSkillEx = new GGroupEx();
        MyRank.rankUI.addActor(roleSkillEx);

        if (MyData.playerAbility.getArmorShield() > 0) {
            MyParticleTools.getGAp(2).create(54, 304, roleSkillEx);  // 显示背景图

            skillArmorShieldTime = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"), MyData.playerAbility.getArmorShield(),
                    "/", 0, 4);
            skillArmorShieldTime.setPosition(54, 304);

            roleSkillEx.addActor(skillArmorShieldTime);
        }

        if (MyData.playerAbility.getMagicSprintNum() > 0) {
            MyParticleTools.getGAp(3).create(54, 304, roleSkillEx);  // 显示背景图

            skillMagicSprintTime = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
                    MyData.playerAbility.getArmorShield(), "/", 0, 4);
            skillMagicSprintTime.setPosition(54, 304);

            roleSkillEx.addActor(skillMagicSprintTime);
        }

        if (MyData.playerAbility.getTreasureBox() > 0) {
            MyParticleTools.getGAp(0).create(54, 304, roleSkillEx);  // 显示背景图


            skillTreasureBoxTime = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
                    MyData.playerAbility.getTreasureBox(), "/", 0, 4);

            skillTreasureBoxTime.setPosition(54, 304);

            roleSkillEx.addActor(skillTreasureBoxTime);
        }

        if (MyData.playerAbility.getJadeRuyi() > 0) {
            MyParticleTools.getGAp(4).create(54, 304, roleSkillEx);  // 显示背景图

            skillJadeRuyiTime = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
                    MyData.playerAbility.getJadeRuyi(), "/", 0, 4);

            skillJadeRuyiTime.setPosition(54, 304);

            roleSkillEx.addActor(skillJadeRuyiTime);
        }
    }

    /**
     * 运行 显示时间的技能CD
     */
    private void runRoleTimeBig(float delay) {
        // Counts down the role's timed-big skill while its counter exists. It fires when the value
        // goes below zero, not at zero: the value is displayed and decremented first, then on the
        // next frame it is reloaded and eatItem_big(0, true) grants a skill-triggered big.
        if (MyData.playerAbility.getTimeSpaceBig() <= 0 || MyRankUI.spaceBigTimeNum == null) {
            return;
        }

        if (MyRankUI.spaceBigTime >= 0) {
            MyRankUI.spaceBigTimeNum.setNum((int) MyRankUI.spaceBigTime);
            MyRankUI.spaceBigTime -= delay;
        } else {
            MyRankUI.spaceBigTime = MyData.playerAbility.getTimeSpaceBig();
            MyParticleTools.getGAp(5).create(MyRankUI.roleSkillBase.getX() + MyRankUI.roleSkillBase.getWidth() / 2,
                    MyRankUI.roleSkillBase.getY() + MyRankUI.roleSkillBase.getHeight() / 2, MyRankMap.group_particle1_stop);

            eatItem_big(0, true);
        }
    }

    /**
     * 运行 自动清屏的技能CD
     */
    private void runRoleTimeClear(float delay) {
        // Auto-clear is disabled while a mount is in use.
        if (MyGamePlayData.mount_playId != -1) {
            return;
        }

        if (MyData.playerAbility.getAutomaticScreen() <= 0 || MyRankUI.spaceClearTimeNum == null) {
            return;
        }

        // Same display-then-decrement cycle as runRoleTimeBig. Going negative reloads the
        // cooldown, clears the screen and plays burst 52 at the role.
        if (MyRankUI.spaceClearTime >= 0) {
            MyRankUI.spaceClearTimeNum.setNum((int) MyRankUI.spaceClearTime);
            MyRankUI.spaceClearTime -= delay;
        } else {
            MyRankUI.spaceClearTime = MyData.playerAbility.getAutomaticScreen();
            MyParticleTools.getGAp(5).create(MyRankUI.roleSkillBase1.getX() +
                            MyRankUI.roleSkillBase1.getWidth() / 2,
                    MyRankUI.roleSkillBase1.getY() + MyRankUI.roleSkillBase1.getHeight() / 2, MyRankMap.group_particle1_stop);

            MyRank.playMap.clearScreen(false, false);
            // 释放已有的时空
            if (space != null) {
                space.free();
                space = null;
            }

            if (MyGamePlayData.itemTime_big > 0) {
                // 播放粒子
                space = MyParticleTools.getGAp(52).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                        MyGamePlayData.role.getArea()[1], MyRankMap.group_particle1_Role);
            } else {
                // 播放粒子
                space = MyParticleTools.getGAp(52).create(MyGamePlayData.role.getArea()[0] + MyGamePlayData.role.getArea()[2] / 2,
                        MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2, MyRankMap.group_particle1_Role);
            }
        }
    }


    //--------------------------------boss----------------------------------------------------------------------------------------
    public GParticleSprite bossBeiJiZhong;

    /**
     * 清除所有boss
     */
    public void clearBossKill() {
        // Frees every flag 15 and 16 sprite in map group 1 and among the rank UI's pooled sprites.
        // The test box is 1696 wide, so sprites both on screen and just past the right edge are
        // included.
        SnapshotArray<Actor> children = MyRank.playMap.getMap().getGroup(1).getChildren();
        MyPoolSprite thing2;

        for (int i = 0; i < children.size; i++) {
            thing2 = (MyPoolSprite) children.get(i);

            float rX = 0;
            float rY = 0;
            float rW = 1696;
            float rH = 480;

            // Map sprites add the map scroll offset. Rank UI sprites below use their own X,
            // because they do not scroll with the map.
            float tX = thing2.getX() + MyRank.playMap.getMap().getX() + thing2.getArea(0);
            float tY = thing2.getY() + thing2.getArea(1);
            float tW = thing2.getArea(2);
            float tH = thing2.getArea(3);

            if (GTools.hit(rX, rY, rW, rH, tX, tY, tW, tH)) {
                switch (thing2.getFlag()) {
                    case 15:
                    case 16:
                        thing2.free();
                        i--;
                        break;
                }
            }
        }

        //--------------------------rankUI-------------------------
        for (int i = 0; i < MyRank.rankUI.getChildren().size; i++) {
            Actor thing = MyRank.rankUI.getChildren().get(i);
            if (thing instanceof MyPoolSprite) {
                float rX = 0;
                float rY = 0;
                float rW = 1696;
                float rH = 480;

                float tX = ((MyPoolSprite) thing).getX() + ((MyPoolSprite) thing).getArea(0);
                float tY = thing.getY() + ((MyPoolSprite) thing).getArea(1);
                float tW = ((MyPoolSprite) thing).getArea(2);
                float tH = ((MyPoolSprite) thing).getArea(3);

                if (GTools.hit(rX, rY, rW, rH, tX, tY, tW, tH)) {
                    switch (((MyPoolSprite) thing).getFlag()) {
                        case 15:
                        case 16:
                            ((MyPoolSprite) thing).free();
                            // Steps the index back after free, as in the map loop.
                            i--;
                            break;
                    }
                }
            }
        }
    }

    /**
     * 道具逻辑：吃到击杀boss-9
     */
    public void eatBossKill9() {
        // 播放粒子
        final int particleName = 71;
        // Three orbs start at the role's centre. Each tracks the boss at a different speed (600,
        // 500 and 400), so they arrive one after another. Each one tints the boss red, plays a
        // burst and hides itself; 0.2 seconds later it restores the tint, removes blood and frees
        // itself.
        GParticleSprite dianqiu = MyParticleTools.getGAp(particleName).create(MyGamePlayData.role.getX(), MyGamePlayData.role.getY() - MyGamePlayData.role.getHeight() / 2, MyRankMap.group_particle1_stop);
        GParticleSprite dianqiu1 = MyParticleTools.getGAp(particleName).create(MyGamePlayData.role.getX(), MyGamePlayData.role.getY() - MyGamePlayData.role.getHeight() / 2, MyRankMap.group_particle1_stop);
        GParticleSprite dianqiu2 = MyParticleTools.getGAp(particleName).create(MyGamePlayData.role.getX(), MyGamePlayData.role.getY() - MyGamePlayData.role.getHeight() / 2, MyRankMap.group_particle1_stop);
        // Final copies let the anonymous action classes capture the orbs.
        final GParticleSprite finalDianqiu = dianqiu;
        final GParticleSprite finalDianqiu1 = dianqiu1;
        final GParticleSprite finalDianqiu2 = dianqiu2;

        Action delay = Actions.delay(0.2f);
        Action delay1 = Actions.delay(0.2f);
        Action delay2 = Actions.delay(0.2f);
        // 释放
        Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                if (MyGamePlayData.boss != null) {
                    MyGamePlayData.boss.setColor(1, 1, 1, 1);
                    // Outside EndlessBoss mode each orb removes 2 blood, 6 in all. Only the first
                    // orb's remove step plays the hit sound.
                    if (MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBoss) {
                        if (Math.random() > 0.5) {
                        }
                    } else
                        MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood() - 2);

                    GSound.playSound(9);
                }

                finalDianqiu.setVisible(true);
                finalDianqiu.free();
                return true;
            }
        });
        Action remove1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                if (MyGamePlayData.boss != null) {
                    MyGamePlayData.boss.setColor(1, 1, 1, 1);
                    if (MyGamePlayData.playMode != MyConstant.PlayMode.EndlessBoss)
                        MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood() - 2);
                }

                finalDianqiu1.setVisible(true);
                finalDianqiu1.free();
                return true;
            }
        });
        Action remove2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                if (MyGamePlayData.boss != null) {
                    MyGamePlayData.boss.setColor(1, 1, 1, 1);
                    if (MyGamePlayData.playMode != MyConstant.PlayMode.EndlessBoss)
                        MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood() - 2);
                }

                finalDianqiu2.setVisible(true);
                finalDianqiu2.free();
                return true;
            }
        });

        // Each absorb finishes when its orb reaches the boss, which starts the kill step of its
        // sequence.
        MyTrackAction absorb = MyTrackAction.absorb(MyGamePlayData.boss, 600, false);
        MyTrackAction absorb1 = MyTrackAction.absorb(MyGamePlayData.boss, 500, false);
        MyTrackAction absorb2 = MyTrackAction.absorb(MyGamePlayData.boss, 400, false);

        Action kill = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                if (MyGamePlayData.boss != null) {
                    MyGamePlayData.boss.setColor(1, 0, 0, 1);

                    // 释放暴击粒子
                    MyParticleTools.getGAp(13).create(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY() - MyGamePlayData.boss.getHeight() / 2, MyRankMap.group_particle1_stop);
                }

                finalDianqiu.setVisible(false);

                return true;
            }
        });
        Action kill1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                if (MyGamePlayData.boss != null) {
                    MyGamePlayData.boss.setColor(1, 0, 0, 1);

                    // 释放暴击粒子
                    MyParticleTools.getGAp(13).create(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY() - MyGamePlayData.boss.getHeight() / 2, MyRankMap.group_particle1_stop);
                }

                finalDianqiu1.setVisible(false);

                return true;
            }
        });
        Action kill2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                if (MyGamePlayData.boss != null) {
                    MyGamePlayData.boss.setColor(1, 0, 0, 1);

                    // 释放暴击粒子
                    MyParticleTools.getGAp(13).create(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY() - MyGamePlayData.boss.getHeight() / 2, MyRankMap.group_particle1_stop);
                }

                finalDianqiu2.setVisible(false);

                return true;
            }
        });

        dianqiu.addAction(Actions.sequence(absorb, kill, delay, remove));
        dianqiu1.addAction(Actions.sequence(absorb1, kill1, delay1, remove1));
        dianqiu2.addAction(Actions.sequence(absorb2, kill2, delay2, remove2));
    }

    /**
     * 道具逻辑：吃到击杀boss-8
     */
    public void eatBossKill8() {
        // Refuses while the boss is already killed or a ray is running. This keeps a second pickup
        // from stacking rays.
        if (MyGamePlayData.isBossBeKill || bossSetColorIndex > 0) {
            return;
        }
        isEatBossKillPlaySound = true;
        bossSetColorIndex = 0;

        // 释放已有特效
        if (bossKillRay != null) {
            bossKillRay.free();
            bossKillRay = null;
        }

        // Dims the background to half alpha over 0.5 seconds, holds 1.3 seconds, restores it over
        // 0.5 seconds, then frees the ray. The ray therefore lasts about 2.3 seconds.
        Action alphaAction1 = Actions.alpha(0.5f, 0.5f);
        Action delayAction = Actions.delay(1.3f);
        Action alphaAction2 = Actions.alpha(1, 0.5f);
        Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                if (MyGamePlayData.boss != null) {
                    MyGamePlayData.boss.setColor(1, 1, 1, 1);       // 恢复颜色
                }

                bossKillRay.free();            // 释放射线
                bossKillRay = null;

                bossSetColorIndex = 0;
                return true;
            }
        });

        MyRank.playMap.getMapbg().addAction(Actions.sequence(alphaAction1, delayAction, alphaAction2, remove));       // 加减亮特效

        // A kill-triggered rush gives 2 seconds, or tops up a running rush to 2 seconds.
        eatItem_rush(5);    // 冲刺

        if (isEatBossKillPlaySound) {
            MyUItools.playRoleSound(MyGamePlayData.role_playId);
        }

        final float x1 = MyGamePlayData.role.getX();
        final float y1 = MyGamePlayData.role.getY() - MyGamePlayData.role.getHeight() / 2;
        final float x2 = MyGamePlayData.boss.getX();
        final float y2 = MyGamePlayData.boss.getY() - MyGamePlayData.boss.getHeight() / 2;

        float distance = (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
        float cosDeg = (x2 - x1) / distance;
        float deg = (float) (Math.acos(cosDeg) * 57.2957763671875);

        if (y2 > y1) {
            deg = 45 - deg;
        } else {
            deg += 45;
        }

        // Runs once per frame on the ray. The ray is turned toward the boss, and every 15th tick
        // the boss is tinted red, shown a crit burst and loses 1 blood. The first hit plays the
        // sound, and every 30th tick the tint is reset. For example, ticks 15, 30 and 45 each
        // remove 1 blood.
        Action lock = Actions.run(new Runnable() {
            @Override
            public void run() {
                if (MyGamePlayData.boss != null) {
                    bossSetColorIndex++;

                    final float x1 = MyGamePlayData.role.getX();
                    final float y1 = MyGamePlayData.role.getY() - MyGamePlayData.role.getHeight() / 2;
                    final float x2 = MyGamePlayData.boss.getX();
                    final float y2 = MyGamePlayData.boss.getY() - MyGamePlayData.boss.getHeight() / 2;

                    float distance = (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
                    float cosDeg = (x2 - x1) / distance;
                    // acos of dx over distance, converted to degrees, gives the angle to the boss.
                    // It is negated when the boss is higher, and the ray rotates to the negated
                    // value. For example, dx = dy = 100 with the boss higher gives acos(0.707) =
                    // 45, then -45, so the ray rotates to 45.
                    float deg0 = (float) (Math.acos(cosDeg) * 57.2957763671875);

                    if (y2 > y1) {
                        deg0 = -deg0;
                    }

                    // 射线转向boss
                    if (bossKillRay.getRotation() != deg0) {
                        bossKillRay.addAction(Actions.rotateTo(-deg0, 0.1f));
                    }

                    if (bossSetColorIndex % 15 == 0) {                   // 每15次打击一次
                        MyGamePlayData.boss.setColor(1, 0, 0, 1);

                        if (bossBeiJiZhong != null) {
                            bossBeiJiZhong.free();
                            bossBeiJiZhong = null;
                        }

                        bossBeiJiZhong = MyParticleTools.getGAp(13).create(MyGamePlayData.boss.getX(),
                                MyGamePlayData.boss.getY() - MyGamePlayData.boss.getHeight() / 2, MyRankMap.group_particle1_stop); // 暴击效果

                        MyGamePlayData.boss.setBossBlood(MyGamePlayData.boss.getBossBlood() - 1);
                    }
                    if (bossSetColorIndex == 15) {
                        GSound.playSound(9);
                    }
                    if (bossSetColorIndex % 30 == 0) {
                        MyGamePlayData.boss.setColor(1, 1, 1, 1);
                    }
                }
            }
        });

        // Creates the ray on the role's next act, turns on transform so rotation is drawn, and
        // attaches the lock tick forever. The ray's remove step frees it later.
        Action fangjineng = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                bossKillRay = MyParticleTools.getGAp(72).create(MyGamePlayData.role.getArea()[0]
                                + MyGamePlayData.role.getWidth() / 2,
                        MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2,
                        MyRankMap.group_particle1_Role);

                bossKillRay.setTransform(true);
                bossKillRay.addAction(Actions.repeat(-1, lock));

                return true;
            }
        });

        MyGamePlayData.role.addAction(Actions.sequence(fangjineng));

    }

    public void runRankOver() {
        // Marks the level as over and clears the screen, then calls MyRank.gameItem.free() before
        // a fresh rush trail is made, so this trail is not released by that call.
        MyGamePlayData.isRankOver = true;
        MyRank.playMap.clearScreen(false, true);
        MyRank.gameItem.free();

        //粒子加速
        {
            rush = MyParticleTools.getGAp(25).create(MyGamePlayData.role.getArea()[0]
                            + MyGamePlayData.role.getArea()[2] / 2,
                    MyGamePlayData.role.getArea()[1] + MyGamePlayData.role.getArea()[3] / 2,
                    MyRankMap.group_particle1_Role);
        }

        MyGamePlayData.role.removeJumpAction();

        GSound.playSound(27);

        clearBossKill();        // 清除boss

        // Stops scrolling and pauses the background so only the role moves during the finale.
        MyRank.playMap.setScorllSpeed(0, false, false);

        MyRank.playMap.getMapbg().setPause(true);

        MyGamePlayData.role.changeAnimation(MyGamePlayData.role.getAnimationPack(),
                "fly", (byte) 2, false);

        // The role flies to (1000, 163) over 2 seconds with pow3Out easing while shrinking to half
        // size. When the move ends, shengli plays the victory effects and frees the role.
        Action move = Actions.moveTo(1000, 163, 2, Interpolation.pow3Out);
        Action shengli = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {

                GSound.playSound(34);

                MyRank.gameItem.free();
                MyParticleTools.getGAp(30).create(424, 240, MyRankMap.group_particle1_stop);     // vt

                MyParticleTools.getGAp(31).create(424, 240, MyRank.rankUI);     // 胜利文字

                MyGamePlayData.role.free();
                GSound.playSound(38);

                return true;
            }
        });
        Action delay = Actions.delay(3.2f);
        Action over = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_OVER;
                return true;
            }
        });
        Action sa1 = Actions.sequence(move, shengli);
        Action paS1 = Actions.scaleTo(0.5f, 0.5f, 2f);
        Action paS2 = Actions.scaleTo(0.3f, 0.3f, 2f);

        // The particle group scales to 0.3 around its centre. Transform is turned on so the scale
        // is drawn.
        MyRankMap.group_particle1_Role.setOrigin(MyRankMap.group_particle1_Role.getWidth() / 2, MyRankMap.group_particle1_Role.getHeight() / 2);

        MyRankMap.group_particle1_Role.addAction(paS2);          // 加速的
        MyGamePlayData.role.addAction(Actions.parallel(sa1, paS1));
        MyRankMap.group_particle1_Role.setTransform(true);

        // 3.2 seconds after the finale starts the play status becomes ST_OVER, independent of the
        // role's own sequence.
        MyRank.rankUI.addAction(Actions.sequence(delay, over));    // 时间播放完，则游戏结束

        if (MyGamePlayData.boss != null) {
            Action bossMove = Actions.moveBy(500, 0, 1);
            MyGamePlayData.boss.addAction(bossMove);
        }
    }

    /**
     * 运行人物粒子
     */
    public void runRoleParticle() {
        // Vertical offset of the effects for each mount: 0 gives -45, 1 gives -52, 2 and 3 give
        // -65, 4 and no mount give -45. While big is active the offset is scaled by 1.5, so mount
        // 2 becomes -97.5.
        float addY = 0;
        switch (MyGamePlayData.mount_playId) {
            case 0:
                addY = -35 - 10;
                break;
            case 1:
                addY = -16 - 36;
                break;
            case 2:
                addY = -20 - 45;
                break;
            case 3:
                addY = -15 - 50;
                break;
            case 4:
                addY = -51 + 6;
                break;
            default:
                addY = -46 + 1;
                break;
        }

        if (shield != null)
            shield.setPosition(0, MyGamePlayData.itemTime_big > 0 ? addY * 1.5f : addY);
        if (magnet != null)
            magnet.setPosition(0, MyGamePlayData.itemTime_big > 0 ? addY * 1.5f : addY);
        if (big != null)
            big.setPosition(0, MyGamePlayData.itemTime_big > 0 ? addY * 1.5f : addY);
        // The rush trail ignores the mount offset and sits half the role's height down.
        if (rush != null)
            rush.setPosition(0, -MyGamePlayData.role.getHeight() / 2);
    }

    //开屏冲刺、碎灵和转世道具的使用标志
    public boolean isUseItemOpenFly() {
        return isUseItemOpenFly;
    }

    public void setUseItemOpenFly(boolean useItemOpenFly) {
        isUseItemOpenFly = useItemOpenFly;
    }

    public boolean isUseItemDeathFly() {
        return isUseItemDeathFly;
    }

    public void setUseItemDeathFly(boolean useItemDeathFly) {
        isUseItemDeathFly = useItemDeathFly;
    }

    public boolean isUseItemRelay() {
        return isUseItemRelay;
    }

    public void setUseItemRelay(boolean useItemRelay) {
        isUseItemRelay = useItemRelay;
    }

    /**
     * 运行进入关卡时的道具开启界面
     */
    public void runItemBegin() {
        // Builds the start-of-level offers on the sprite layer. Outside teach and inferno modes a
        // shield is granted, either from the ability or by using up one shield item, which counts
        // for main quest type 21.
        final GGroupEx itemBeginEx = new GGroupEx();

        GStage.addToLayer(GLayer.sprite, itemBeginEx);

        if (MyGamePlayData.modeType != MyConstant.ModeType.teach && MyGamePlayData.modeType != MyConstant.ModeType.inferno) {// 不是教学模式
            if (MyData.playerAbility.isOpenShield())   // 默认护盾
                eatItem_shield();
            else if (MyData.gameData.getItem_shield() > 0) {    // 对应的道具
                eatItem_shield();

                MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() - 1);
                if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21) {
                    MyGamePlayData.questFinishNum++;
                }
            }

            // The opening-flight offer appears only in endless mode, when the ability gives no
            // flight length and at least one opening-flight item is owned.
            if (MyGamePlayData.modeType == MyConstant.ModeType.endLess && MyData.playerAbility.getOpenFlyLength() <= 0 && MyData.gameData.getItem_openfly() > 0) {
                MyPoolSprite small_1 = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36], "giftopenfly1", 424, 240, null, 0);
                final MyImage spritBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("092"), 377, 276, 0, true);
                final MyImage dianji = new MyImage(MyAssets.mapObjectsAtlas.findRegion("097"), 467, 110, 0, true);

                Actor click = new Actor();

                openSpritBarLenght = spritBar.getWidth();

                // The tap area is 107 by 108, placed 52 left of and 55 below the offer sprite's
                // position.
                click.setBounds(small_1.getX() - 52, small_1.getY() - 55, 107, 108);
                click.setColor(0, 0, 0, 0.6f);

                click.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // Using the item sets a 400 flight length and starts the opening rush (id
                        // 3). runItemRushTime cuts it short at distance 400.
                        MyData.gameData.setItem_openfly(MyData.gameData.getItem_openfly() - 1);
                        if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21) {
                            MyGamePlayData.questFinishNum++;
                        }
                        MyData.playerAbility.setOpenFlyLength(400);
                        eatItem_rush(3);
                        itemBeginEx.free();
                    }
                });

                itemBeginEx.addActor(small_1);
                itemBeginEx.addActor(spritBar);
                itemBeginEx.addActor(dianji);
                itemBeginEx.addActor(click);


                itemBeginEx.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The bar shrinks 0.55 per run of the repeated action and is clipped to
                        // the remaining width. If the bar were 110 wide it would close after 200
                        // runs; death also closes it early.
                        openSpritBarLenght = openSpritBarLenght - 0.55f;
                        spritBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("092").getRegionX(),
                                MyAssets.mapObjectsAtlas.findRegion("092").getRegionY() - spritBar.getHeight(),
                                openSpritBarLenght,
                                spritBar.getHeight());

                        if (openSpritBarLenght <= 0 || MyGamePlayData.role.getDead()) {       // 进度条为0或者人物死亡后释放
                            itemBeginEx.free();
                        }

                    }
                })));
            }
        }
    }

    /**
     * 运行碎灵
     */
    public void runItem_deathFly() {
        // Offers a death-fly revive with a draining bar at x 324. runItem_relay places its offer
        // at x 524, and each offer frees the other when used or when it times out.
        itemDeathFlyEx = new GGroupEx();
        GStage.addToLayer(GLayer.ui, itemDeathFlyEx);

        //初始化碎灵模块
        MyPoolSprite rushOver = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36], "giftsoul1", 324, 240, null, 0);
        final MyImage rushOverBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("092"), 277, 276, 0, true);

        rushOverBarLenght = rushOverBar.getWidth();

        Actor rushOverActor = new Actor();
        rushOverActor.setBounds(rushOver.getX() - 52, rushOver.getY() - 55, 107, 108);
        rushOverActor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Using the offer consumes one item, counts toward main quest type 21, revives the
                // role, starts the 5-second death-fly rush (id 2) and sets the status back to
                // ST_RUN.
                MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly() - 1);
                if (MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() == 21) {
                    MyGamePlayData.questFinishNum++;
                }
                MyRank.reBirth(MyGamePlayData.role_playId);
                eatItem_rush(2);
                itemDeathFlyEx.free();  // 释放碎灵
                if (itemRelayEx != null) {
                    itemRelayEx.free(); // 释放转世
                }
                MyUItools.setALLRun();

                MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;

                MyGamePlayData.isUseCharacter_deathFly = true;                           // 把碎灵使用标志设置为真
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            }
        });
        itemDeathFlyEx.addActor(rushOver);
        itemDeathFlyEx.addActor(rushOverBar);
        itemDeathFlyEx.addActor(rushOverActor);
        itemDeathFlyEx.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
            @Override
            public void run() {
                rushOverBarLenght = rushOverBarLenght - 0.55f;
                rushOverBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("092").getRegionX(),
                        MyAssets.mapObjectsAtlas.findRegion("092").getRegionY() - rushOverBar.getHeight(),
                        rushOverBarLenght,
                        rushOverBar.getHeight());

                // On timeout both revive flags are marked used and the status becomes ST_WAIT, so
                // neither offer can be used afterwards.
                if (rushOverBarLenght <= 0) {
                    MyUItools.setALLRun();
                    MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
                    MyGamePlayData.isUseCharacter_deathFly = true;
                    MyGamePlayData.isUseCharacter_Realy = true;
                    itemDeathFlyEx.free();
                    if (itemRelayEx != null) {
                        itemRelayEx.free();
                    }
                }
            }
        })));
    }

    /**
     * 运行转世
     */
    public void runItem_relay() {
        // Offers a relay with a draining bar beside the death-fly offer. Using it consumes one
        // relay item, calls MyRank.relayBirth, starts a half-length rush (id 1) and sets the
        // status back to ST_RUN.
        itemRelayEx = new GGroupEx();
        GStage.addToLayer(GLayer.ui, itemRelayEx);

        // 初始化转世
        MyPoolSprite relayOver = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36],
                "giftrelay1", 524, 240, null, 0);
        final MyImage relayOverBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("092"), 477, 276, 0, true);

        relayOverBarLenght = relayOverBar.getWidth();

        Actor relayOverActor = new Actor();
        relayOverActor.setBounds(relayOver.getX() - 52, relayOver.getY() - 55, 107, 108);
        relayOverActor.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                MyUItools.setALLRun();
                MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() - 1);
                MyRank.relayBirth();
                eatItem_rush(1);
                itemRelayEx.free();
                if (itemDeathFlyEx != null) {
                    itemDeathFlyEx.free();
                }

                MyGamePlayData.isUseCharacter_Realy = true;
                MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            }
        });
        itemRelayEx.addActor(relayOver);
        itemRelayEx.addActor(relayOverBar);
        itemRelayEx.addActor(relayOverActor);
        itemRelayEx.addAction(Actions.repeat(-1, Actions.run(new Runnable() {
            @Override
            public void run() {
                relayOverBarLenght = relayOverBarLenght - 0.55f;
                relayOverBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("092").getRegionX(),
                        MyAssets.mapObjectsAtlas.findRegion("092").getRegionY() - relayOverBar.getHeight(),
                        relayOverBarLenght,
                        relayOverBar.getHeight());

                // Times out like the death-fly offer. Both revive flags are set and the status
                // becomes ST_WAIT.
                if (relayOverBarLenght <= 0) {
                    MyUItools.setALLRun();
                    MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
                    MyGamePlayData.isUseCharacter_Realy = true;
                    MyGamePlayData.isUseCharacter_deathFly = true;

                    itemRelayEx.free();
                    if (itemDeathFlyEx != null) {
                        itemDeathFlyEx.free();
                    }
                }
            }
        })));
    }


    /**
     * free
     */
    public void free() {
        // Zeroes every item timer and the shield flag in MyGamePlayData so the next run starts
        // without active items, then frees each item effect that exists.
        MyGamePlayData.itemTime_magnet = 0;
        MyGamePlayData.itemTime_big = 0;
        MyGamePlayData.itemTime_changeGold = 0;
        MyGamePlayData.item_isShield = false;
        MyGamePlayData.itemTime_rush = 0;
        MyGamePlayData.itemTime_escalator = 0;
        MyGamePlayData.invincibleTime = 0;

        if (magnet != null)
            magnet.free();
        if (magnetS != null)
            magnetS.free();
        if (rush != null)
            rush.free();
        if (rushS != null)
            rushS.free();
        if (space != null)
            space.free();
        if (big != null)
            big.free();
        if (bigS != null)
            bigS.free();
        if (shield != null)
            shield.free();
        if (shieldS != null)
            shieldS.free();
        if (shieldClear != null)
            shieldClear.free();
    }
}
