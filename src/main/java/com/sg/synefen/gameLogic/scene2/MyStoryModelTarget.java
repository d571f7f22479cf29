/*
 * Builds the task panel for one normal-mode stage and the moves out of it. init copies the stage
 * number into MyGamePlayData and loads the task row. It then builds one Group, taskEx, which
 * slides up from y -480 and holds the stars, drop flags, task targets, VIP panel and start button.
 * Leaving the screen slides taskEx back down by 480 and then sets the next screen: the map from
 * the menu bar's exchangeMenu, the ready screen from the start button. task must be set before
 * initTask, because addFlag and addTask read it, and taskEx must exist before any button handler
 * runs.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.playScene.MyRankSuccess;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

/**
 * 普通模式任务界面
 */
public class MyStoryModelTarget extends GScreen {

    /**
     * Root of every panel actor except the particle layer made in addTask; each slide-in or
     * slide-out is an action on this one group.
     */
    private Group taskEx; // 任务总界面菜单控制
    private MyData.GeneralModeTask task; // 任务
    private int generalModeRankID; // 普通模式关卡

    /**
     * num is the 1-based stage number; later code subtracts 1 to index per-stage arrays.
     */
    public MyStoryModelTarget(int num) {
        generalModeRankID = num;
    }

    @Override
    public void init() {
        // Written to the shared play data first, because the task lookup, star lookup and
        // isCunNanDu lookups below all read the static copy rather than the field.
        MyGamePlayData.generalModeRankID = generalModeRankID;
        // 加载背景图
        MyImage bg = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);

        MyMenuBar MB = new MyMenuBar() {
            // 菜单栏展开/隐藏方法重写
            @Override
            public void exchangeMenu() {
                // Slides the panel down by the same 480 it rose from; act2 switches screens only
                // after this move ends, because the two are in a sequence.
                Action act1 = Actions.moveBy(0, -480, 0.3f, Interpolation.pow3Out);
                Action act2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        MyStoryModelTarget.this.setScreen(new MyStoryModelMap());
                        return false;
                    }
                });
                taskEx.addAction(Actions.sequence(act1, act2));
            }

            // 商店界面跳转方法重写
            @Override
            public void goShop(int shopId) {
                // Records this panel as the screen the shop came from before opening it.
                MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.GeneralModeTarget;
                MyStoryModelTarget.this.setScreen(new MyShop(shopId));
            }
        };

        MB.initBackAndMission();

        // 将图片和组加入舞台
        GStage.addToLayer(GLayer.bottom, bg);
        GStage.addToLayer(GLayer.map, MB);
        // 初始化
        task = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID);
        // initTask builds taskEx, so it has to run after task is assigned and before the menu
        // bar's exchangeMenu can be used.
        initTask();

        //教学大礼包
        if (MyData.teach.isXslb() && !MyData.teach.isPlayFisrtRank()) {
            // All three tutorial checks aim at (424, 442), next to the start button at (424, 440).
            // If more than one condition holds, each later teach call replaces the overlay made by
            // the earlier one.
            MyData.teach.teach(424, 442);
        }
        //第一关的教学
        if (MyData.teach.isPlayFisrtRank() && !MyData.teach.isRoleUp()) {
            MyData.teach.teach(424, 442);
        }
        //魔王的教学
        if (MyData.teach.isMainQuest() && !MyData.teach.isPet()) {
            MyData.teach.teach(424, 442);
        }
    }

    // 初始化任务表（全部）并设置它的展开动画方法
    private void initTask() {
        taskEx = new Group();
        // Starts one screen height below its place; the moveTo on the next lines brings it to (0,
        // 0) in 0.3 s.
        taskEx.setPosition(0, -480);
        Action act = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
        taskEx.addAction(act);
        GStage.addToLayer(GLayer.map, taskEx);
        initTaskGroup();
    }

    // 初始化任务表（本体）
    private void initTaskGroup() {
        MyImage bg = new MyImage(908, 424, 274, 4);
        MyImage huise = new MyImage(907, 424, 166, 4);
        MyImgButton begin = new MyImgButton(MyAssetsTools.getRegion(28), 424, 440, "begin", 4);

        // 加载星星+评语
        MyRankSuccess.addThreeStarTopic(taskEx, 10, 2);

        // 将各个组加入根组
        taskEx.addActor(bg);
        taskEx.addActor(huise);
        taskEx.addActor(begin);
        // 加载旗帜
        addFlag();
        // 加载任务描述
        addTask();
        // 加载vip字样
        addVIP();
        // 根据过关情况和评价调整星星
        MyRankSuccess.initStarNum(MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1], taskEx, null, 10);

        // Pressing start sets the mode globals, slides the panel out, opens the ready screen and
        // removes any tutorial overlay.
        begin.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("开始游戏");
                GSound.playSound(69);
                // MyImgButton ignores the value returned here and passes the touchUp on.
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                //将的新数据填写到公共游戏数据
                MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
                MyGamePlayData.mapType = MyConstant.MapType.ground;

                // Every fifth stage is a boss stage: stage 5 or 10 gives bossMode, while stage 7
                // gives GeneralMode.
                if (MyGamePlayData.generalModeRankID % 5 == 0) {
                    MyGamePlayData.playMode = MyConstant.PlayMode.bossMode;
                } else {
                    MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
                }

                // 将任务界面根容器收到屏幕外
                Action act1 = Actions.moveBy(0, -480, 0.3f, Interpolation.pow3Out);
                // 重置场景
                Action act2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        MyStoryModelTarget.this.setScreen(new MyStoryModelReady());
                        return false;
                    }
                });
                // 将收回的动画和场景重置动画加入根容器
                taskEx.addAction(Actions.sequence(act1, act2));
                // Called at once on release, not after the slide, so the overlay disappears while
                // the panel is still moving.
                MyData.teach.removeTeach();
            }
        });
    }

    // 初始化添加旗帜
    private void addFlag() {
        // 具体初始化
        String tempForgName = null;
        // Counts the skipped icons, so the next icon that is drawn moves back to the first free
        // slot.
        int fixI = 0;
        for (int i = 0; i < task.getDropType().length; i++) {
            String forgImgName = MyUItools.getForgImgName(task.getDropType()[i]);
            if (tempForgName == null) {
                tempForgName = forgImgName;
            } else {
                // Only repeats that follow each other are skipped, because tempForgName holds just
                // the previous name. Names A, A, B give two icons; A, B, A give three.
                if (tempForgName.equals(forgImgName)) {
                    fixI++;
                    continue;
                } else {
                    tempForgName = forgImgName;
                }
            }
            // Three icons per row: slot s goes to x = s % 3 * 54 + 124 and y = s / 3 * 50 + 250.
            // With names A, A, B, A takes slot 0 at (124, 250), the second A is skipped, and B
            // takes slot 1 at (178, 250).
            MyImage forg = new MyImage(MyAssetsTools.getRegion(forgImgName),
                    (i - fixI) % 3 * 54 + 124, (i - fixI) / 3 * 50 + 250, 0);
            forg.setScale(0.8f);
            taskEx.addActor(forg);
        }
        MyImage oneFlag = new MyImage(928, 126, 202, 0);
        GNumSprite flagNum = new GNumSprite(573, task.getDrop(), 0, (byte) 0);
        flagNum.setPosition(224, 202);
        flagNum.setScale(0.8f);
        // Placed by the width of the drawn digits, so it stays 6 px from the end of the number
        // however many digits there are.
        MyImage xImage = new MyImage(927, flagNum.getX() + flagNum.getNumImageWidth() - 6, flagNum.getY(), 0);

        // 将各个部分加入到组中
        taskEx.addActor(oneFlag);
        taskEx.addActor(flagNum);
        taskEx.addActor(xImage);
    }

    // 初始化任务描述
    private void addTask() {
        // Holds the reduction particles. It is added straight to the map layer, not to taskEx, so
        // it does not move with the panel's slide animations.
        GEffectGroup cutDownEx = new GEffectGroup();
        GStage.addToLayer(GLayer.map, cutDownEx);

        MyImage im1 = new MyImage(929, 314, 194, 0);
        MyImage im2 = new MyImage(929, 314, 228, 0);
        MyImage im3 = new MyImage(929, 314, 262, 0);
        MyImage img = new MyImage(923, 330, 310, 0);
        MyImgButton task_cutDown = new MyImgButton(MyAssetsTools.getRegion(44), 424, 354, "cutDown", 4);

        MyImage task1 = new MyImage(921, 360, 204, 0);
        MyImage task2 = new MyImage(914, 360, 240, 0);
        MyImage task3 = new MyImage(MyAssetsTools.getRegion(getTask3ImgName(task.getType())), 360, 272, 0);


        // Shows the task length minus 10; the same value, times 12, is added to the score target
        // below.
        GNumSprite cu1 = new GNumSprite(573, task.getLength() - 10, 0, (byte) 0);
        cu1.setPosition(428, 205);
        cu1.setScale(0.7f);
        GNumSprite cu2;
        if (MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]) {
            // Score target = score + (length - 10) * 12, so score 100 and length 30 give 340. If
            // this stage was already reduced, the number uses region 568 and is halved, rounding
            // up: n / 2 + n % 2 turns 340 into 170 and 25 into 13.
            cu2 = new GNumSprite(568, task.getScore() + (task.getLength() - 10) * 12, -3, (byte) 0);
            cu2.setNum(cu2.getNum() / 2 + cu2.getNum() % 2);
        } else {
            cu2 = new GNumSprite(573, task.getScore() + (task.getLength() - 10) * 12, 0, (byte) 0);
        }
        cu2.setPosition(430, 240);
        cu2.setScale(0.7f);
        GNumSprite cu3;
        // The third target follows the same rule, except that for jinBiShaoYu the number is
        // doubled rather than halved (30 becomes 60).
        if (MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]) {
            cu3 = new GNumSprite(568, task.getTarget(), 0, (byte) 0);
            if (task.getType() != MyJudgeTask.generalModeTaskType.jinBiShaoYu) {
                cu3.setNum(cu3.getNum() / 2 + cu3.getNum() % 2);
            } else {
                cu3.setNum(cu3.getNum() * 2);
            }
        } else {
            cu3 = new GNumSprite(573, task.getTarget(), 0, (byte) 0);
        }
        // The x offset depends on the task type; types without a case in getTask3ImgOffx stay at
        // 430.
        cu3.setPosition(430 + getTask3ImgOffx(task.getType()), 272);
        cu3.setScale(0.7f);


        task_cutDown.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Costs 40 diamonds. It deducts them, saves record 0, then updates the menu bar
                // counter; without enough diamonds the lack-of-diamonds gift is shown instead.
                if (MyData.gameData.getDiamond() >= 40) {
                    MyData.gameData.setDiamond(MyData.gameData.getDiamond() - 40);
                    GRecord.writeRecord(0, MyData.gameData);
                    MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());

                    MyParticleTools.getUIp(95).create(cu2.getX(), cu2.getY() + cu1.getHeight() / 2, cutDownEx);
                    // The same round-up halving that init applies to a stage already reduced, so
                    // the numbers match what a later visit shows.
                    cu2.setNum(cu2.getNum() / 2 + cu2.getNum() % 2);
                    if (cu3 != null) {
                        // 如果有就调属性展示精灵
                        MyParticleTools.getUIp(95).create(cu3.getX(), cu3.getY() + cu3.getHeight() / 2, cutDownEx);
                        if (task.getType() != MyJudgeTask.generalModeTaskType.jinBiShaoYu) {
                            if (cu3 != null) {
                                cu3.setNum(cu3.getNum() / 2 + cu3.getNum() % 2);
                            }
                        } else {
                            if (cu3 != null) {
                                cu3.setNum(cu3.getNum() * 2);
                            }
                        }
                        // Switches to region 568, the same one used when building a stage that was
                        // already reduced.
                        cu3.setAtlasRegion(MyAssetsTools.getRegion(568));
                    }

                    cu2.setAtlasRegion(MyAssetsTools.getRegion(568));
                    // Marks this stage as reduced in MyGamePlayData, so rebuilding the panel shows
                    // the halved values and a disabled button.
                    MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = true;
                    task_cutDown.setCanNotChangeColor(true);
                    // Called after greying the button, so it stops reacting to taps.
                    task_cutDown.clear();
                } else {
                    MyGift.lackOf("钻石", MyGift.gift.czlb);
                }
            }
        });
        // A stage reduced earlier gets its button disabled as soon as it is built.
        if (MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]) {
            task_cutDown.setCanNotChangeColor(true);
            task_cutDown.clear();
        }
        // 将这些可操作的图片全部加入taskEx，方便之后统一操作
        taskEx.addActor(im1);
        taskEx.addActor(im2);
        taskEx.addActor(im3);
        taskEx.addActor(img);
        taskEx.addActor(task_cutDown);

        // taskEx中只增加到小零件精灵
        taskEx.addActor(task1);
        taskEx.addActor(task2);
        taskEx.addActor(task3);
        taskEx.addActor(cu1);
        taskEx.addActor(cu2);
        taskEx.addActor(cu3);
        // 这两类任务不显示目标数值
        if (task.getType() == MyJudgeTask.generalModeTaskType.buYongZuoQiHeChongWu || task.getType() == MyJudgeTask.generalModeTaskType.Boss)
            cu3.setVisible(false);
    }

    // 获取不同任务对应图片Name
    private String getTask3ImgName(MyJudgeTask.generalModeTaskType type) {
        // Maps the task type to the icon that labels the third target line.
        String str = "";
        switch (type) {
            case bonus:
                str = "task12.png";
                break;
            case Boss:
                str = "task9.png";
                break;
            case buYongZuoQiHeChongWu:
                str = "task22.png";
                break;
            case feiBi:
                str = "task13.png";
                break;
            case hulu:
                str = "task20.png";
                break;
            case huoDeDaoJu:
                str = "task10.png";
                break;
            case jinBi:
                str = "task14.png";
                break;
            case jinBiShaoYu:
                str = "task17.png";
                break;
            case lanJieDaoDan:
                str = "task11.png";
                break;
            case leiJiChongCi:
                str = "task18.png";
                break;
            case shaGuai:
                str = "task19.png";
                break;
            case zhuaBaoXiang:
                str = "task16.png";
                break;
        }
        return str;
    }

    // 获取不同任务对应图片偏移
    private float getTask3ImgOffx(MyJudgeTask.generalModeTaskType type) {
        // Boss, buYongZuoQiHeChongWu and leiJiChongCi have no case and keep 0; the first two have
        // their number hidden anyway.
        float str = 0;
        switch (type) {
            case bonus:
                str = -24;
                break;
            case feiBi:
                str = 20;
                break;
            case hulu:
                str = 20;
                break;
            case huoDeDaoJu:
                str = 20;
                break;
            case jinBi:
                str = 20;
                break;
            case jinBiShaoYu:
                str = 35;
                break;
            case lanJieDaoDan:
                str = 20;
                break;
            case shaGuai:
                str = 20;
                break;
            case zhuaBaoXiang:
                str = 20;
                break;
        }
        return str;
    }

    // 初始化添加VIP
    private void addVIP() {
        MyImage k1 = new MyImage(919, 564, 184, 0);
        MyImage k2 = new MyImage(924, 646, 184, 0);
        MyImage k3 = new MyImage(925, 564, 255, 0);
        MyImage k4 = new MyImage(926, 646, 255, 0);
        MyImgButton vip = new MyImgButton(MyAssetsTools.getRegion(45), 636, 352, "vip", 4);
        // Presumably enlarges the button to 1.15; its effect is in MyImgButton.
        vip.standOut(1.15f);
        // 将各个部件加入taskEx中
        taskEx.addActor(k1);
        taskEx.addActor(k2);
        taskEx.addActor(k3);
        taskEx.addActor(k4);
        taskEx.addActor(vip);

        //监听
        vip.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A VIP player can claim the pack once: 1 boss ticket, 2 diamonds, 1000 gold and 3
                // shields. Pet 30 is added only if the player does not already own it. Then the
                // counters are refreshed, record 0 is saved and the button is disabled.
                if (MyData.gameData.isVIP()) {
                    if (!MyData.gameData.isGetVipLibao()) {
                        MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
                        MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
                        MyData.gameData.addGold(1000);
                        MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 3);
                        MyData.gameData.setGetVipLibao(true);
                        if (MyData.gameData.getPetHave().indexOf(Integer.valueOf(30)) == -1) {
                            MyData.gameData.addPet(30);
                        }
                        MyMenuBar.gold.setNum(MyData.gameData.getGold());
                        MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
                        GRecord.writeRecord(0, MyData.gameData);
                        MyHit.hint("获得：boss入场券X1、钻石X2、金币X1000、护盾X3", new Color(1, 1, 1, 1), 25);
                        vip.setCanNotChangeColor(true);
                        vip.clear();
                    }
                } else {
                    // Non-VIP players see a text hint when isCaseA is 0; any other value opens the
                    // VIP gift offer.
                    if (MyGamePlayData.isCaseA == 0) {
                        // 给出提示
                        MyHit.hint("未购买vip！", new Color(1, 1, 1, 1), 25);
                    } else {
                        MyGift.initAllGift(MyGift.gift.viptq, true);
                    }
                }
            }
        });
        // If the pack was already claimed, the button is built grey (0.8) and stops reacting to
        // taps.
        if (MyData.gameData.isGetVipLibao()) {
            vip.setCanNotChangeColor(true);
            vip.setColor(0.8f, 0.8f, 0.8f, 1);
            vip.clear();
        }
    }

    /**
     * No per-frame work is needed, because every movement comes from actions on taskEx.
     */
    @Override
    public void run() {

    }


    @Override
    public void dispose() {

    }
}
