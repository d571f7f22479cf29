/*
 * Builds the inferno world map screen. First it sums the saved inferno stars and finds the x of
 * the furthest open level. Then it lays out a draggable 3159-wide map (mapBase) with level
 * buttons, houses, bosses, stars, reward boxes and the lock on the next gated area, slower
 * background layers behind it, and the menu bar, bottom bar and gift button above it. Background,
 * effect and button groups override act to copy mapBase's or bottomgEx's position every frame, so
 * dragging mapBase carries them along. Layout reads MyData.gameData, where infernoOpen marks open
 * levels and bigInfernoOpen marks unlocked gates; opening a gate writes gameData back through
 * GRecord.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GSimpleAnimation;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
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
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

public class MyInfernoMap extends GScreen {
    /**
     * Holds the large background particle; its act pins it to mapBase's x at height 240, so it
     * scrolls at full map speed.
     */
    GEffectGroup bgEffectGroup;//背景特效
    private GGroupEx decorateMap1;//背景建筑
    private MyImage suoTitleImage;//锁头顶
    private MyImage suoImage;//锁
    private GNumSprite suoStar;//锁星星
    private GNumSprite suoStarNeed;//需要星星
    /**
     * Transparent touchable actor spanning the whole 3159 px map width inside mapBase, so touches
     * on empty parts of the map still land in mapBase and reach its move listener.
     */
    private Actor actorMoveActor;//移动地图的Actor
    private GParticleSprite mapsuo;//锁的图片
    /**
     * Scrolling 3159x848 map group that owns level buttons, houses, boxes, bosses and the lock;
     * its x is what the follower groups read every frame.
     */
    private GGroupEx mapBase;//地图底层
    private GGroupEx mapBG;//背景图
    /**
     * Gets the same start shift as mapBase once; buttonEX copies its position each frame, and the
     * gate unlock sequence runs as an action on it.
     */
    private GGroupEx bottomgEx;//下
    private GGroupEx buttonEX;//按钮层
    private GEffectGroup particleGroup;//特效层
    /**
     * Child of mapBase that holds the glow on the newest open level; addButtonAndStar uses it, so
     * it must exist before that runs.
     */
    private GEffectGroup buttonParticle;
    /**
     * Map x of the furthest open level place, capped at 2911; the map starts scrolled so this
     * place sits near x 600 on screen.
     */
    private float mapOffx;//下层偏移
    /**
     * Positions for mapDecorate0 to mapDecorate11, in that order, inside mapBG.
     */
    int decorateMapXY[][] = {{1768, 80}, {2508, 70}, {1308, 0}, {1900, 68}, {2508, 0}, //地图上层底部第一层建筑位置
            {2238, 100}, {35, 363}, {87, 0}, {728, 0}, {444, 243}, {918, 210},
            {778, 16}};

    float moveActionXY[][] = {{6.5f, 0.9f}, {5.5f, 0.95f}, {5.3f, 1.02f}, {6.2f, 1.1f}, {6.0f, 1.0f}, //地图上层底部进场建筑位置
            {5.7f, 1.21f}, {5.0f, 1.32f}};

    /**
     * Sum of the stored per-level star counts; shown in the bottom bar and compared against box
     * and gate costs.
     */
    private int starNumber = 0;//星星总数

    @Override
    public void init() {
        MyGamePlayData.face = MyConstant.MyInterface.InfernoMap;

        // Must run first, because starNumber and mapOffx feed every layout step that follows.
        initData();


        // Must come before initBottomMap, which adds actors to mapBase and particles to
        // buttonParticle, both created here.
        initMapBaseAndSection();//地图底层和房子

        initBottomMap();//关卡和箱子
        //创建返回主界面按钮
        MyMenuBar menuBar = new MyMenuBar() {
            @Override
            public void exchangeMenu() {
                MyInfernoMap.this.setScreen(new MyMainMenu());
            }

            @Override
            public void goShop(int id) {
                MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.InfernoMap;
                MyInfernoMap.this.setScreen(new MyShop(id));
            }
        };
        menuBar.initBackAndMission();
        GStage.addToLayer(GLayer.map, menuBar);
        initBelow();

        // The x depends on the OPPO flag, but the button is only put on stage when that flag is
        // off.
        MyImgButton giftbutton = new MyImgButton(MySwitch.isOPPO ? 10 : 4, 66, 300, "gift", 4);
        GEffectGroup xingYunEffectGroup = new GEffectGroup();

        MyParticleTools.getUIp(13).create(66, 300, xingYunEffectGroup);
        giftbutton.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // Offers the first gift not yet claimed: the xslb pack first, then tylb, then
                // csdlb from then on.
                if (!MyData.gameData.isGetXSlibao()) {
                    MyGift.initAllGift(MyGift.gift.xslb, true);
                } else if (!MyData.gameData.isGetTYlibao()) {
                    MyGift.initAllGift(MyGift.gift.tylb, true);
                } else {
                    MyGift.initAllGift(MyGift.gift.csdlb, true);
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // Returning true keeps this listener receiving the matching touchUp.
                GSound.playSound(69);
                return true;
            }
        });
        if (!MySwitch.isOPPO) {
            giftbutton.standOut(1.1f);
            GStage.addToLayer(GLayer.map, giftbutton);
            GStage.addToLayer(GLayer.map, xingYunEffectGroup);
        }
    }

    //初始化地图和楼房
    private void initMapBaseAndSection() {
        // These act overrides read the mapBase field when they run, so creating the followers
        // before mapBase is assigned works as long as nothing acts before init finishes.
        bgEffectGroup = new GEffectGroup() {
            @Override
            public void act(float delta) {
                super.act(delta);
                MyInfernoMap.this.bgEffectGroup.setPosition(mapBase.getX(), 240);
            }
        };

        mapBG = new GGroupEx() {
            @Override
            public void act(float delta) {
                super.act(delta);
                // Moves at about 0.217 of mapBase's speed: a map shift of -2311 puts mapBG near x
                // -502.
                mapBG.setPosition((float) (mapBase.getX() * 0.21722198), 0);
            }
        };
        mapBase = new GGroupEx();
        mapBase.setSize(3159, 848);
        MyImage bottom = new MyImage("mapBG.jpg", 0, 0, 0);
        bottom.setTouchable(Touchable.enabled);
        mapBG.addActor(bottom);
        decorateMap1 = new GGroupEx() {
            @Override
            public void act(float delta) {
                super.act(delta);
                // Middle parallax layer at about 0.498 of map speed: a map shift of -2311 puts it
                // near x -1152.
                decorateMap1.setPosition((float) (mapBase.getX() * 0.4984855), 0);
            }
        };
        // Six tiles, mapDecorate12 to mapDecorate17, placed 600 px apart starting at x 270 (270,
        // 870, ..., 3270).
        for (int i = 12; i < 18; i++) {
            MyImage xingzuo = new MyImage(MyAssetsTools.getRegion("mapDecorate" + i + ".png"), (i - 12) * 600 + 270, 30, 0);
            decorateMap1.addActor(xingzuo);
        }
        for (int i = 0; i < 12; i++) {
            MyImage atm = new MyImage(MyAssetsTools.getRegion("mapDecorate" + i + ".png"), decorateMapXY[i][0], decorateMapXY[i][1], 0);
            mapBG.addActor(atm);
        }
        GStage.addToLayer(GLayer.bottom, mapBG);
        GStage.addToLayer(GLayer.bottom, decorateMap1);

        actorMoveActor = new Actor();
        actorMoveActor.setBounds(0, 0, 3159, 480);
        mapBase.addActor(actorMoveActor);
        actorMoveActor.setTouchable(Touchable.enabled);

        MyParticleTools.getUIp(84).create(1579, 240, bgEffectGroup);
        addMapSection();

        // Only mapBase gets the drag listener; the parallax and effect groups follow it through
        // their act overrides.
        mapBase.addListener(MyUItools.getMoveListener(mapBase, 3159, 848, 10, true));

        // Starts scrolled so the furthest open place is near x 600. A mapOffx of 1000 gives x
        // -400, any value up to 600 gives 0, and the 2911 cap gives -2311, which is exactly 3159 -
        // 848, so the right map edge then meets the 848-wide screen edge.
        mapBase.setPosition(mapBase.getX() - Math.max(0, mapOffx - (600)), 0);

        GStage.addToLayer(GLayer.bottom, mapBase);
        GStage.addToLayer(GLayer.bottom, bgEffectGroup);
    }

    //地图楼房
    private void addMapSection() {
        // The 59 place entries alternate: even indices are level buttons (handled in
        // addButtonAndStar) and odd ones are the houses between them.
        for (int i = 0; i < 59; i++) {
            String sectionImg = MyData.infernoMapPlace.get(i).getImgName();
            int x = MyData.infernoMapPlace.get(i).getX();
            int y = MyData.infernoMapPlace.get(i).getY();

            if (i % 2 == 1) {
                // The "1" variant is drawn for every house; the plain image is layered on top only
                // when the following level is open.
                MyImage section = new MyImage(MyAssetsTools.getRegion("mapSection" + sectionImg + "1" + ".png"), x, y, 0);

                mapBase.addActor(section);
                // (i - 1) / 2 + 1 is the level after this house: place 1 checks level 1, place 3
                // checks level 2, and place 57 checks level 29.
                if (MyData.gameData.getInfernoOpen()[(i - 1) / 2 + 1] == 1) {
                    final MyImage section1 = new MyImage(MyAssetsTools.getRegion("mapSection" + sectionImg + ".png"), x, y, 0);
                    mapBase.addActor(section1);
                }
            }
        }
        buttonParticle = new GEffectGroup() {
            @Override
            public void act(float delta) {
                super.act(delta);
            }
        };

        // Added after the houses, so button glows draw above them in mapBase.
        mapBase.addActor(buttonParticle);

    }

    //初始化数据
    private void initData() {
        // Adds every entry of the stored star array, whatever its length.
        for (int i = 0; i < MyData.gameData.getInfernoStar().length; i++) {
            starNumber += MyData.gameData.getInfernoStar()[i];
        }
        // Keeps the x of each place whose level (i / 2) is open and stops at the first closed
        // level. With levels 0 to 3 open and level 4 closed, the loop stops at i = 8 and mapOffx
        // is the x of place 7, the house after level 3. If level 0 is closed, mapOffx stays 0.
        for (int i = 0; i < 59; i++) {
            if (MyData.gameData.getInfernoOpen()[(int) (i / 2)] != 0) {
                mapOffx = MyData.infernoMapPlace.get(i).getX();
            } else {
                break;
            }
        }
        mapOffx = Math.min(2911, mapOffx);//偏移最大值
    }

    //屏幕底部
    private void initBelow() {
        GGroupEx belowEx = new GGroupEx();
        MyImgButton shopButton = new MyImgButton(MyAssetsTools.getRegion(27), 30, 410, "shop", 0);
        GEffectGroup shopEffectGroup = new GEffectGroup();
        // The shop and lucky draw glows share shopEffectGroup, each centred on its own button.
        MyParticleTools.getUIp(93).create(shopButton.getX() + (shopButton.getWidth() / 2), shopButton.getY() + (shopButton.getHeight() / 2), shopEffectGroup);
        MyImage starBase = new MyImage(MyAssetsTools.getRegion(5), 424, 454, 4);
        GNumSprite starNum = new GNumSprite(MyAssetsTools.getRegion(567), starNumber, "x", 0, 4);
        starNum.setPosition(439, 454);
        MyImgButton luckDraw = new MyImgButton(MyAssetsTools.getRegion(13), 567, 404, "luckDraw", 0);
        MyParticleTools.getUIp(47).create(luckDraw.getX() + luckDraw.getWidth() / 2, luckDraw.getY() + luckDraw.getHeight() / 2, shopEffectGroup);
        belowEx.addActor(shopButton);
        belowEx.addActor(starBase);
        belowEx.addActor(starNum);
        belowEx.addActor(luckDraw);
        belowEx.addActor(shopEffectGroup);
        GStage.addToLayer(GLayer.map, belowEx);
        luckDraw.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // Records this map as the screen to come back to, before switching.
                MyInterfaceControl.lastFaceToTreasure = MyConstant.MyInterface.InfernoMap;
                MyInfernoMap.this.setScreen(new MyTreasure());
            }

            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound(69);
                return false;
            }
        });
        shopButton.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // Same return bookkeeping as the lucky draw button, then opens shop page 0.
                MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.InfernoMap;
                MyInfernoMap.this.setScreen(new MyShop(0));

            }

            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                GSound.playSound(69);
                return false;
            }
        });
    }

    //地图按钮 和箱子
    private void initBottomMap() {

        bottomgEx = new GGroupEx();
        buttonEX = new GGroupEx() {//背景按钮层
            @Override
            public void act(float delta) {
                super.act(delta);
                // Follows bottomgEx, not mapBase.
                setPosition(bottomgEx.getX(), bottomgEx.getY());
            }
        };

          /*创建特效层*/
        particleGroup = new GEffectGroup() {
            @Override
            public void act(float delta) {
                super.act(delta);
                // Particles created at map coordinates stay over their map spots because this
                // layer copies mapBase's position every frame.
                setPosition(mapBase.getX(), mapBase.getY());
            }
        };
        // The level actors themselves go into mapBase; the group passed here only hosts the timing
        // actions for a just-opened level.
        addButtonAndStar(buttonEX);
        GStage.addToLayer(GLayer.bottom, bottomgEx);
        GStage.addToLayer(GLayer.bottom, buttonEX);

        GStage.addToLayer(GLayer.bottom, particleGroup);
        // Same start shift that initMapBaseAndSection gives mapBase.
        bottomgEx.setPosition(bottomgEx.getX() - Math.max(0, mapOffx - (600)), 0);
        // Three reward boxes, ids 0 to 2, with star thresholds 30, 60 and 90.
        addbx(mapBase, 990, 115, 30, 0);
        addbx(mapBase, 2088, 140, 60, 1);
        addbx(mapBase, 2815, 215, 90, 2);
    }

    //箱子
    private void addbx(GGroupEx groupEx, float x, float y, int starNeed, final int id) {
        // Texture 7 for a box already opened, 6 otherwise.
        MyImgButton bx = new MyImgButton(MyAssetsTools.getRegion(MyData.gameData.getInfernoBXopen()[id] ? 7 : 6), x, y, "bx" + id, 4);
        // Endless bob: up 5 px over 0.7 s, back over 0.7 s, then a 0.1 s pause, a 1.5 s cycle; a
        // repeat count of -1 means forever in libGDX.
        Action bxAction = Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 0.7f
                , Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
        bx.addAction(bxAction);
        groupEx.addActor(bx);

        if (!MyData.gameData.getInfernoBXopen()[id]) {
            // Too few stars: the required count is shown 70 px above the box.
            if (starNeed > starNumber) {
                MyImage starBase = new MyImage(MyAssetsTools.getRegion(8), x, 70 + y, 4);
                GNumSprite t1 = new GNumSprite(577, starNeed, 0, (byte) 4);
                t1.setPosition(starBase.getX() - 7, starBase.getY());
                groupEx.addActor(starBase);
                groupEx.addActor(t1);
            } else {
                // Threshold met: a claim marker bobs 20 px above the box, and a 0.6-scale particle
                // goes into particleGroup, which tracks mapBase.
                MyImage lingqu = new MyImage(MyAssetsTools.getRegion(9), x, 20 + y, 4);
                MyParticleTools.getUIp(51).create(x, y, particleGroup).setScale(0.6f);
                // A separate action instance is needed because a libGDX Action drives only one
                // actor at a time.
                Action bxAction2 = Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 0.7f
                        , Interpolation.sine), Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
                lingqu.addAction(bxAction2);

                groupEx.addActor(lingqu);

            }
        }
        bx.addListener(new MyInputListener() {
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                int rewardID = 0;
                byte rewardType = 0;
                // Fixed reward per box: id 0 gives (1, type 0), id 1 gives (2, type 0), id 2 gives
                // (2, type 1); any other id passes 0 and 0.
                switch (id) {
                    case 0:
                        rewardID = 1;
                        rewardType = 0;

                        break;
                    case 1:
                        rewardID = 2;
                        rewardType = 0;

                        break;
                    case 2:
                        rewardID = 2;
                        rewardType = 1;

                        break;

                }
                // The last argument tells the box screen whether the star threshold is met; an
                // opened box routes here too.
                MyInfernoMap.this.setScreen(new MyInfernoBXopen(id, rewardID, rewardType, starNeed <= starNumber));
            }

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);
                return true;
            }


        });

    }

    //关卡按钮和星星
    private void addButtonAndStar(
            Group group
    ) {
        // Even place indices are levels, so RankID = i / 2 runs from 0 to 29.
        for (int i = 0; i < 59; i++) {
            String buttonImg = MyData.infernoMapPlace.get(i).getImgName();
            final int x = MyData.infernoMapPlace.get(i).getX();
            final int y = MyData.infernoMapPlace.get(i).getY();

            if (i % 2 == 0) {
                final int RankID = i / 2;
                // Invisible 65x45 hit area that carries the level id in its name; it is added to
                // mapBase last in each iteration, so it sits above the button image, number and
                // boss.
                final Actor buttonActor = new Actor();
                buttonActor.setName("" + RankID);
                buttonActor.setBounds(x, y, 65, 45);
                MyImgButton buttonEnter = null;
                // Closed levels use public42 for "08" places and public43 otherwise; open levels
                // use public1, public0 or public2 for "09", "08" or other names.
                if (MyData.gameData.getInfernoOpen()[RankID] == 0) {
                    if (buttonImg.endsWith("08")) {
                        buttonEnter = new MyImgButton(MyAssetsTools.getRegion("public42.png"), x, y, "" + RankID, 0);

                    } else {
                        buttonEnter = new MyImgButton(MyAssetsTools.getRegion("public43.png"), x, y, "" + RankID, 0);
                    }

                } else {
                    if (buttonImg.endsWith("09")) {
                        buttonEnter = new MyImgButton(MyAssetsTools.getRegion("public1.png"), x, y, "" + RankID, 0);
                    } else if (buttonImg.endsWith("08")) {
                        buttonEnter = new MyImgButton(MyAssetsTools.getRegion("public0.png"), x, y, "" + RankID, 0);
                    } else {
                        buttonEnter = new MyImgButton(MyAssetsTools.getRegion("public2.png"), x, y, "" + RankID, 0);
                    }
                }
                mapBase.addActor(buttonEnter);
                if (MyData.gameData.getInfernoOpen()[RankID] == 1) {
                    addStar(buttonEnter, mapBase, RankID);
                }

                // Marks the newest open level (open, with the next one closed); && stops before
                // reading RankID + 1 whenever RankID is closed.
                if (MyData.gameData.getInfernoOpen()[RankID] == 1 && MyData.gameData.getInfernoOpen()[RankID + 1] == 0) {
                    MyParticleTools.getUIp(33).create(x + 30, y + 17, buttonParticle);
                }

                buttonActor.addListener(new InputListener() {

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        GSound.playSound(69);
                        return true;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // Taps on closed levels still play the sound in touchDown but do nothing
                        // here.
                        if (MyData.gameData.getInfernoOpen()[RankID] == 1) {
                            // The name holds RankID, so parsing it gives the same value back;
                            // runPloat then moves on to level RankID + 1.
                            runPloat((byte) Integer.parseInt(buttonActor.getName()));
                        }
                    }
                });

                // Runs only right after a level unlock (isRankJustOpen) and only at the newest
                // open level.
                if ((MyGamePlayData.isRankJustOpen) && (MyData.gameData.getInfernoOpen()[RankID] == 1 && MyData.gameData.getInfernoOpen()[RankID + 1] == 0)) {
                    if (MyGamePlayData.isRankJustOpen) {
                        // Screen-sized 848x480 actor on the top layer that covers the map while
                        // the unlock effect plays; deAction5 removes it and clears isRankJustOpen.
                        final Actor gs = new Actor();
                        gs.setBounds(0, 0, 848, 480);
                        GStage.addToLayer(GLayer.top, gs);
                        Action deAction1 = Actions.delay(0.5f);
                        Action deAction2 = Actions.delay(1.0f);

                        Action deAction4 = GSimpleAction
                                .simpleAction(new GSimpleAction.GActInterface() {
                                    @Override
                                    public boolean run(float delta, Actor actor) {
                                        MyUItools.toShakeScreen(10, 6);
                                        MyParticleTools.getUIp(3).create(x + isRankJustOpenX, y + isRankJustOpenY, particleGroup);
                                        GSound.playSound(37);
                                        return true;
                                    }
                                });

                        // Boss timing totals the same 1.5 s as this delay: 0.5 s, then the shake,
                        // burst and sound, then 1.0 s.
                        Action deAction3 = Actions.delay(1.5f);
                        Action deAction5 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                            @Override
                            public boolean run(float delta, Actor actor) {
                                gs.remove();
                                MyGamePlayData.isRankJustOpen = false;
                                return true;
                            }
                        });

                        // The burst effect depends on the play mode of the level that just opened.
                        switch (MyData.infernoTaskTaskData.get(RankID + 1).getPlayMode()) {
                            case GeneralMode:
                                MyParticleTools.getUIp(1).create(isRankJustOpenX + x, isRankJustOpenY + y, particleGroup);
                                group.addAction(Actions.sequence(deAction3, deAction5));
                                break;
                            case bossMode:
                                MyParticleTools.getUIp(35).create(isRankJustOpenX + x, isRankJustOpenY + y, particleGroup);
                                group.addAction(Actions.sequence(deAction1, deAction4, deAction2, deAction5));
                                break;
                            case AttackMode:
                                MyParticleTools.getUIp(19).create(isRankJustOpenX + x, isRankJustOpenY + y, particleGroup);
                                group.addAction(Actions.sequence(deAction3, deAction5));
                                break;
                        }
                    }

                }
                // Every fifth level (RankID 4, 9, ..., 29) shows a boss animation instead of a
                // number; RankID 9, for example, uses infernoBossName[1].
                if (((RankID + 1) % 5 == 0)) {
                    GSimpleAnimation bossAnimation = new GSimpleAnimation(MyRank.infernoBossName[(RankID + 1) / 5 - 1] + ".json", "move", (byte) 2, false);
                    bossAnimation.setPosition(x + 35, y + 28);
                    bossAnimation.setTouchable(Touchable.disabled);
                    // This checks that level RankID is open and level RankID + 1 is not.
                    // The boss drops in from 200 px below only when that condition holds.
                    if (MyData.gameData.getInfernoOpen()[RankID] == 1 && MyData.gameData.getInfernoOpen()[RankID + 1] == 0
                            && MyGamePlayData.isRankJustOpen) {
                        // After the 0.4 s rise it scales to 1.4 over 1 s, ending at the same scale
                        // the other branch sets at once.
                        bossAnimation.setPosition(bossAnimation.getX(), bossAnimation.getY() - 200);
                        Action moveAction = Actions.moveBy(0, 200, 0.4f, Interpolation.pow5In);
                        Action scaleAction = Actions.scaleTo(1.4f, 1.4f, 1, Interpolation.linear);
                        bossAnimation.addAction(Actions.sequence(moveAction, scaleAction));
                        mapBase.addActor(bossAnimation);
                    } else {
                        bossAnimation.setScale(1.4f);
                        mapBase.addActor(bossAnimation);
                    }

                } else {
                    // Shows the 1-based level number.
                    GNumSprite rankNum = new GNumSprite(MyAssetsTools.getRegion(582), RankID + 1, 0, (byte) 5);
                    rankNum.setPosition(x + 31, y + 20);
                    mapBase.addActor(rankNum);
                }
                mapBase.addActor(buttonActor);

            }
        }
        // Only i = 10 and i = 20 pass, which are gates 0 and 1, drawn on place i * 2, the button
        // of level i. The break keeps only the first locked gate, so the lock fields hold at most
        // one lock.
        for (int i = 1; i < 30; i++) {
            final int RankID = i;
            if (i % 10 == 0) {
                if (MyData.gameData.getBigInfernoOpen()[(int) (i / 10) - 1] == 0) {
                    int x = MyData.infernoMapPlace.get(i * 2).getX();
                    int y = MyData.infernoMapPlace.get(i * 2).getY();
                    suoImage = new MyImage(20, x + 28, y + 25, 4);

                    suoImage.setTouchable(Touchable.enabled);
                    suoImage.setCanDrawOutside(true);
                    suoImage.addListener(new InputListener() {

                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            return true;
                        }

                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                            // Passes the gate's star cost and its index in bigInfernoOpen (10
                            // gives 0, 20 gives 1).
                            openBigMapRank(getStarNeed(RankID), RankID / 10 - 1);
                        }
                    });
                    // Strictly more stars than needed shows title 18 alone; otherwise title 15 is
                    // shown with the current and needed counts.
                    if (starNumber > getStarNeed(RankID)) {
                        suoTitleImage = new MyImage(18, x + 28, y + 78, 4);
                    } else {
                        suoTitleImage = new MyImage(15, x + 28, y + 78, 4);
                        suoStarNeed = new GNumSprite(573, getStarNeed(RankID), 0, (byte) 4);
                        suoStarNeed.setPosition(suoTitleImage.getX() + 34, suoTitleImage.getY());
                        suoStar = new GNumSprite(573, starNumber, 0, (byte) 4);
                        suoStar.setPosition(suoTitleImage.getX() - 8, suoTitleImage.getY());
                    }
                    mapBase.addActor(suoImage);
                    mapBase.addActor(suoTitleImage);
                    if (suoStarNeed != null) mapBase.addActor(suoStarNeed);
                    if (suoStar != null) mapBase.addActor(suoStar);
                    // The lock particle is kept in mapsuo so the unlock sequence can read its
                    // position and free it.
                    mapsuo = MyParticleTools.getUIp(17).create(x + 28, y + 25, mapBase);
                    break;
                }
            }
        }

    }

    //得到每个大图所需
    private int getStarNeed(int id) {
        // Star cost per gate: 24 at level 10, 50 at level 20, and 0 for any other id.
        int starNeed = 0;
        switch (id) {
            case 10:
                starNeed = 24;
                break;
            case 20:
                starNeed = 50;
                break;
        }
        return starNeed;
    }

    /**
     * Offset from a level button's corner to the point where just-opened effects are centred.
     */
    int isRankJustOpenX = 32, isRankJustOpenY = 25;//开头星星偏移

    //开启大图界面
    private void openBigMapRank(
            final int needStar,//需要星星数
            final int bigRankID//id
    ) {
        Group openGroup = new Group();

        // Dims the whole 848x480 screen; it sits on the same sprite layer as the dialog, so a
        // single clearLayer removes both.
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyGamePlayData.mengBanColor);
        GStage.addToLayer(GLayer.sprite, mengban);

        // Dialog parts are centred on x 424, half the screen width.
        final MyImage base = new MyImage(668, 424, 240, 4);
        openGroup.addActor(base);
        MyImage title = new MyImage(667, 424, 74, 4);
        MyImage tell;
        GNumSprite starNumNeed;
        if (starNumber >= needStar) {//星星足够
            starNumNeed = new GNumSprite(573, needStar, 0, (byte) 4);
            starNumNeed.setPosition(400, 215);
            tell = new MyImage(17, 424, 212, 4);
            final MyImgButton yes = new MyImgButton(46, 424, 344, "yes", 4);
            openGroup.addActor(yes);

        } else {//星星不够
            // Shows the star shortfall and its price at 5 diamonds per star: needing 24 stars with
            // 20 gives 4 stars and 20 diamonds.
            starNumNeed = new GNumSprite(573, needStar - starNumber, 0, (byte) 4);
            starNumNeed.setPosition(352, 166);

            GNumSprite dimandNumNeed = new GNumSprite(573, (needStar - starNumber) * 5, 0, (byte) 4);
            dimandNumNeed.setPosition(378, 210);

            tell = new MyImage(16, 424, 190, 4);
            MyImage tell2 = new MyImage(19, 424, 278, 4);
            openGroup.addActor(dimandNumNeed);
            openGroup.addActor(tell2);

            final MyImgButton yes = new MyImgButton(79, 544, 344, "yes", 4);
            final MyImgButton no = new MyImgButton(78, 304, 344, "no", 4);
            openGroup.addActor(yes);
            openGroup.addActor(no);


        }

        openGroup.addActor(title);
        openGroup.addActor(tell);
        openGroup.addActor(starNumNeed);

        // Pops in from 0.3 to full size around the screen centre over 0.3 s.
        openGroup.setOrigin(424, 240);
        openGroup.setScale(0.3f);
        Action sacle = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
        openGroup.addAction(sacle);
        GStage.addToLayer(GLayer.sprite, openGroup);
        openGroup.addListener(new InputListener() {
            // Claiming touchDown only for button targets means touchUp fires only for the yes and
            // no buttons, not for taps on the panel.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor = event.getTarget();
                if (actor instanceof MyImgButton) return true;
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first pointer acts.
                if (event.getPointer() == 0) {
                    final Actor actor = event.getTarget();


                    final Actor gs = new Actor();
                    gs.setBounds(0, 0, 848, 480);
                    Action scale = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2In);
                    Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.sprite);
                            return true;
                        }
                    });
                    // The 0.5 s delay outlasts the 0.3 s shrink, so the first clearLayer of the
                    // sprite layer runs before jiesuo adds its particle group there; remove2
                    // clears that group 2.5 s later.
                    Action delayAction = Actions.delay(0.5f);
                    Action jiesuo = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GEffectGroup particleEx_most = new GEffectGroup();
                            GStage.addToLayer(GLayer.sprite, particleEx_most);
                            // Shifts the lock's map x by bottomgEx's x, which shares mapBase's
                            // start shift, to place the burst on the sprite layer.
                            MyParticleTools.getUIp(18).create(mapsuo.getX() + bottomgEx.getX(), mapsuo.getY(), particleEx_most);
                            mapsuo.free();
                            mapsuo = null;
                            suoImage.clear();
                            suoImage.remove();
                            suoTitleImage.remove();
                            if (suoStar != null) suoStar.remove();
                            if (suoStarNeed != null) suoStarNeed.remove();

                            // Full-screen actor inside the burst group that covers the screen
                            // until remove2 clears the layer.
                            Actor actor1 = new Actor();
                            actor1.setBounds(0, 0, 848, 480);
                            particleEx_most.addActor(actor1);
                            return true;
                        }
                    });
                    Action delay = Actions.delay(2.5f);
                    Action remove2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            GStage.clearLayer(GLayer.sprite);
                            return true;
                        }
                    });
                    Action action = Actions.sequence(scale, remove);
                    Action action1 = Actions.sequence(delayAction, jiesuo, delay, remove2);
                    // The names come from the "yes" and "no" ids given to the MyImgButtons above.
                    if (actor.getName().equals("yes")) {
                        GSound.playSound(69);
                        if (starNumber >= needStar) {
                            // With enough stars the gate opens and starNumber is not reduced.
                            MyData.gameData.getBigInfernoOpen()[bigRankID] = 1;

                            bottomgEx.addAction(action1);
                            openGroup.addAction(action);
                        } else {
                            // Otherwise the shortfall is bought at 5 diamonds per star if the
                            // balance covers it; if not, the dialog closes at once and the diamond
                            // shortage offer opens.
                            if ((needStar - starNumber) * 5 <= MyData.gameData.getDiamond()) {
                                MyData.gameData.setDiamond(MyData.gameData.getDiamond() - (needStar - starNumber) * 5);
                                MyData.gameData.getBigInfernoOpen()[bigRankID] = 1;
                                // Keeps the menu bar's diamond counter in step with the new
                                // balance.
                                MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
                                bottomgEx.addAction(action1);
                                openGroup.addAction(action);
                            } else {
                                GStage.clearLayer(GLayer.sprite);
                                MyGift.lackOf("钻石", MyGift.gift.czlb);
                            }
                        }
                        //record里记录
                        GRecord.writeRecord(0, MyData.gameData);
                    } else {
                        GSound.playSound(69);
                        openGroup.addAction(action);
                    }
                }
            }
        });
    }

    @Override
    public void run() {
        // Forwards the screen's run hook to MyUItools.screenShake.
        MyUItools.screenShake();
    }

    /**
     * Sets this level's juqing flag, then opens the ready screen for the 1-based level id + 1;
     * MyInfernoMapPlot.change does the same two steps.
     */
    private void runPloat(byte id) {

        MyGamePlayData.juqing[id] = true;
        MyInfernoMap.this.setScreen(new MyInfernoReady
                ((byte) (id + 1)));
    }


    //添加星星
    private void addStar(MyImgButton button, Group group, int id) {
        MyImage star1 = null;
        MyImage star2 = null;
        MyImage star3 = null;

        // Counts 1 to 3 place stars at -26, 0 and +26 px from the button's centre x, with the
        // middle star 5 px further on y; any other count adds no star.
        switch (MyData.gameData.getInfernoStar()[id]) {
            case 1:
                star1 = new MyImage(MyAssetsTools.getRegion(680), button.getX() + button.getWidth() / 2 - 26, button.getY() + 55, 4, true);
                break;
            case 2:
                star1 = new MyImage(MyAssetsTools.getRegion(680), button.getX() + button.getWidth() / 2 - 26, button.getY() + 55, 4, true);
                star2 = new MyImage(MyAssetsTools.getRegion(680), button.getX() + button.getWidth() / 2, button.getY() + 60, 4, true);
                break;
            case 3:
                star1 = new MyImage(MyAssetsTools.getRegion(680), button.getX() + button.getWidth() / 2 - 26, button.getY() + 55, 4, true);
                star2 = new MyImage(MyAssetsTools.getRegion(680), button.getX() + button.getWidth() / 2, button.getY() + 60, 4, true);
                star3 = new MyImage(MyAssetsTools.getRegion(680), button.getX() + button.getWidth() / 2 + 26, button.getY() + 55, 4, true);
                break;
        }
        if (star1 != null) {
            star1.setOrigin(star1.getWidth() / 2, star1.getHeight() / 2);
            star1.setScale(0.3f);
            group.addActor(star1);
        }
        if (star2 != null) {
            // Uses star1's size for the origin; star1 is always set whenever star2 or star3 is,
            // because every case that creates them also creates star1.
            star2.setOrigin(star1.getWidth() / 2, star1.getHeight() / 2);
            star2.setScale(0.3f);
            group.addActor(star2);
        }
        if (star3 != null) {
            star3.setOrigin(star1.getWidth() / 2, star1.getHeight() / 2);
            star3.setScale(0.3f);
            group.addActor(star3);
        }


    }

    @Override
    public void dispose() {

    }

}
