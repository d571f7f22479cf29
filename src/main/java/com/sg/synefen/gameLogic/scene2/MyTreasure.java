/*
 * Runs the treasure-draw screen, where the player spends diamonds on random rewards. init adds a
 * background, then calls initTreasure to build two panels that slide in (a single draw on the
 * left, a ten-draw on the right) and a character group, all inside totalGroup. A listener on
 * totalGroup matches released buttons by name and calls getOneLuckyGift or getTenLuckyGift. Those
 * methods deduct diamonds, draw Gift objects from MyData.luckData through getGift1, getGift,
 * getLuckNormal and getSpishGift, and credit each Gift with addAward. They then open a result
 * overlay whose fields LuckyGroup, exGroup and buttonGroup are rebuilt on every draw.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.core.util.GameAction;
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
import com.sg.synefen.gameLogic.data.MyPet;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene.spine.State;

/**寻宝grounp
 */
public class MyTreasure extends GScreen {
    /**
     * Full-screen base image. It is added to the map layer before anything else in init and
     * removed in dispose.
     */
    MyImage blackGround;
    MyMenuBar myMenuBar;
    /**
     * Panels for the single draw (left) and the ten-draw (right). Both start off screen, slide in
     * during initTreasure, and exchangeMenu slides them back out.
     */
    GGroupEx leftGroup,//左
            rightGroup;//右
    /**
     * Each particle group is a child of its panel, so the effect moves with the panel when it
     * slides.
     */
    GEffectGroup xunbao1EffectGroup,//左
            xunbao2EffectGroup;//右
    /**
     * Holds the spine character, the caption image and the caption particles. It starts at x 1120
     * and initTreasure slides it to 720.
     */
    Group playGroup;
    /**
     * Parent of both panels and playGroup. The single touch listener on it receives the buttons of
     * every panel.
     */
    Group totalGroup;
    /**
     * Particle layer of the current result overlay. initOneLucky and initTenLucky replace it, and
     * the box action spawns its open-box particles into whatever instance this field holds then.
     */
    GEffectGroup exGroup;
    /**
     * The current overlay's three buttons. actionButton animates whatever instance this field
     * holds when it runs.
     */
    Group buttonGroup;
    /**
     * Root of the current result overlay on the top layer. The close and again buttons clear it.
     */
    Group LuckyGroup;
    int[] luck30Index = {703, 704, 705, 706, 665};
    /**
     * Order matters here: the background is added to the map layer first, then the panels from
     * initTreasure, then the menu bar, so each later addition lands after the earlier ones on that
     * layer.
     */
    @Override
    public void init() {
        //底图
        blackGround= new MyImage(PAK_ASSETS.imageNameStr[967],0,0,0);
        GStage.addToLayer(GLayer.map,blackGround);
        //寻宝
        initTreasure();
        //菜单栏
        myMenuBar=new MyMenuBar() {
            // Slides the left panel to x -848 and the right panel to x 848 over 0.2 s each. The
            // exit runnable is added to the right panel's build, so exitTreasure is reached
            // through that panel's action chain rather than immediately.
            @Override
            public void exchangeMenu() {
                System.out.println("退出寻宝！");
                //动画
                GameAction.clean();
                GameAction.moveTo(-80-768,0,0.2f);
                GameAction.startAction(leftGroup, true, 1);
                playGroup.moveBy(400,playGroup.getY());
                GameAction.clean();
                GameAction.moveTo(80+768,0,0.2f);
                ////============返回主界面
                Action ac=Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        MyInterfaceControl.exitTreasure(MyTreasure.this);
                    }
                });
                GameAction.addAction(ac);
                GameAction.setAction(new int[]{0,1},true);
                GameAction.startAction(rightGroup, true, 1);
            }

            // Stores Treasure as the interface the shop returns to, and only then switches to
            // MyShop on the requested tab.
            @Override
            public void goShop(int tableIndex) {
                //记录上一个界面
                MyInterfaceControl.lastFaceToshop=MyConstant.MyInterface.Treasure;
                setScreen(new MyShop(tableIndex));
            }
        };
        myMenuBar.initBackAndMission();
        GStage.addToLayer(GLayer.map, myMenuBar);

    }

    /**
     * Left empty; all movement on this screen is driven by scene2d actions attached to actors.
     */
    @Override
    public void run() {

    }

    /**
     * Frees the menu bar and both panels, then detaches and empties totalGroup and the background
     * image.
     */
    @Override
    public void dispose() {
        myMenuBar.free();
        leftGroup.free();
        rightGroup.free();
        totalGroup.remove();
        totalGroup.clear();
        blackGround.remove();
        blackGround.clear();
    }

    /**
     * 初始化寻宝
     */
    public void initTreasure(){
        xunbao1EffectGroup=new GEffectGroup();
        xunbao2EffectGroup=new GEffectGroup();
        leftGroup=new GGroupEx();
        rightGroup=new GGroupEx();
        playGroup=new GGroupEx();
        // Starting point right of the final x 720; moveToAction below slides the group there in
        // 0.3 s.
        playGroup.setPosition(1200-80,293);
        MyImage leftBlackGround=new MyImage(940,90,21,0);
        //粒子特效
        MyParticleTools.getUIp(105).create((leftBlackGround.getX() + leftBlackGround.getWidth() / 2),(leftBlackGround.getY() + leftBlackGround.getHeight() / 2),xunbao1EffectGroup);
        MyImage leftThings1=new MyImage(951,179,216,4);
        MyImage leftThings2=new MyImage(942,186,132,4);
        MyImage leftThings3=new MyImage(950,262,98,4);
        MyImage leftThings4=new MyImage(947,335,141,4);
        MyImage leftThings5=new MyImage(952,342,224,4);
        // The name "leftbuy" is the key the touchUp handler compares to start a single draw.
        MyImgButton leftBuy=new MyImgButton(943,197,411,"leftbuy",0);
        leftGroup.addActor(leftBlackGround);
        leftGroup.addActor(xunbao1EffectGroup);
        leftGroup.addActor(leftThings1);
        leftGroup.addActor(leftThings2);
        leftGroup.addActor(leftThings3);
        leftGroup.addActor(leftThings4);
        leftGroup.addActor(leftThings5);
        leftGroup.addActor(leftBuy);
        // Starts 768 px to the left of its resting x of -80 and slides there in 0.3 s.
        leftGroup.setPosition(-80-768,0);
        moveToAction(-80,0,leftGroup,true,1);
        //动画
        Action blyAction1=Actions.repeat(-1,Actions.sequence(
                Actions.moveBy(0,5,0.7f, Interpolation.sine),
                Actions.moveBy(0,-5,0.7f, Interpolation.sine),
                Actions.delay(0.1f)
        ));
        // The start delay, together with the alternating direction of the loops, keeps the five
        // items from bobbing in step.
        leftThings1.addAction(Actions.sequence(Actions.delay(0.4f),blyAction1));
        Action blyAction2=Actions.repeat(-1,Actions.sequence(
                Actions.moveBy(0,-5,0.7f, Interpolation.sine),
                Actions.moveBy(0,5,0.7f, Interpolation.sine),
                Actions.delay(0.1f)
        ));
        leftThings2.addAction(Actions.sequence(Actions.delay(0.1f),blyAction2));
        Action blyAction3=Actions.repeat(-1,Actions.sequence(
                Actions.moveBy(0,5,0.7f, Interpolation.sine),
                Actions.moveBy(0,-5,0.7f, Interpolation.sine),
                Actions.delay(0.1f)
        ));
        // No delay here, so this item begins floating at once.
        leftThings3.addAction(blyAction3);
        Action blyAction4=Actions.repeat(-1,Actions.sequence(
                Actions.moveBy(0,-5,0.7f, Interpolation.sine),
                Actions.moveBy(0,5,0.7f, Interpolation.sine),
                Actions.delay(0.1f)
        ));
        leftThings4.addAction(Actions.sequence(Actions.delay(0.5f),blyAction4));
        Action blyAction5=Actions.repeat(-1,Actions.sequence(
                Actions.moveBy(0,5,0.7f, Interpolation.sine),
                Actions.moveBy(0,-5,0.7f, Interpolation.sine),
                Actions.delay(0.35f)
        ));
        leftThings5.addAction(Actions.sequence(Actions.delay(0.2f),blyAction5));
        //右
        MyImage rightBlackGround=new MyImage(945,405,21,0);
        //粒子特效
        MyParticleTools.getUIp(106).create((rightBlackGround.getX() + rightBlackGround.getWidth() / 2),(rightBlackGround.getY() + rightBlackGround.getHeight() / 2),xunbao2EffectGroup);
        MyImage rightThings1=new MyImage(947,450,72,0);
        MyImage rightThings2=new MyImage(946,662,123,4);
        MyImage rightThings3=new MyImage(948,646,146,0);
        MyImage rightThings4=new MyImage(949,490,202,4);
        MyImage rightThings5=new MyImage(950,581,93,4);
        // The name "rightbuy" routes the touch to getTenLuckyGift.
        MyImgButton rightBuy=new MyImgButton(944,520,411,"rightbuy",0);
        rightGroup.addActor(rightBlackGround);
        rightGroup.addActor(xunbao2EffectGroup);
        rightGroup.addActor(rightThings1);
        rightGroup.addActor(rightThings2);
        rightGroup.addActor(rightThings3);
        rightGroup.addActor(rightThings4);
        rightGroup.addActor(rightThings5);
        rightGroup.addActor(rightBuy);
        // Starts at x 848 and slides to -100, a travel of 948 px in the same 0.3 s as the left
        // panel.
        rightGroup.setPosition(80+768,0);
        moveToAction(-100,0,rightGroup,true,1);
        //动画
        Action blyAction6=Actions.repeat(-1,Actions.sequence(
                Actions.moveBy(0,5,0.9f, Interpolation.sine),
                Actions.moveBy(0,-5,0.9f, Interpolation.sine),
                Actions.delay(0.2f)
        ));
        rightThings1.addAction(Actions.sequence(Actions.delay(0.2f),blyAction6));
        Action blyAction7=Actions.repeat(-1,Actions.sequence(
                Actions.moveBy(0,-5,0.4f, Interpolation.sine),
                Actions.moveBy(0,5,0.4f, Interpolation.sine),
                Actions.delay(0.1f)
        ));
        rightThings2.addAction(Actions.sequence(Actions.delay(0.4f),blyAction7));
        Action blyAction8=Actions.repeat(-1,Actions.sequence(
                Actions.moveBy(0,5,0.9f, Interpolation.sine),
                Actions.moveBy(0,-5,0.9f, Interpolation.sine),
                Actions.delay(0.3f)
        ));
        rightThings3.addAction(blyAction8);
        Action blyAction9=Actions.repeat(-1,Actions.sequence(
                Actions.moveBy(0,-5,1f, Interpolation.sine),
                Actions.moveBy(0,5,1f, Interpolation.sine),
                Actions.delay(0.1f)
        ));
        rightThings4.addAction(Actions.sequence(Actions.delay(0.6f),blyAction9));
        Action blyAction10=Actions.repeat(-1,Actions.sequence(
                Actions.moveBy(0,5,0.6f, Interpolation.sine),
                Actions.moveBy(0,-5,0.6f, Interpolation.sine),
                Actions.delay(0.35f)
        ));
        rightThings5.addAction(Actions.sequence(Actions.delay(0.5f),blyAction10));
        //加入层
        totalGroup=new Group();
        totalGroup.addActor(leftGroup);
        totalGroup.addActor(rightGroup);
        //人物
        Player role=Player.createPlayer(PAK_ASSETS.SPINE_NAME[10], true, State.xunbao, true);
        role.setScale(0.6f);
        role.setPosition(720,293);//y=293
        //文字
        MyImage shuoming=new MyImage(953,-24,-190,0);
        //粒子特效
        GEffectGroup duihuaEffectGroup=new GEffectGroup();
        // The particle effect is centred on the caption image, then shifted -10 in x and +90 in y.
        MyParticleTools.getUIp(85).create((shuoming.getX() + shuoming.getWidth() / 2)-10,(shuoming.getY() + shuoming.getHeight() / 2)+90,duihuaEffectGroup);
        //加入到层
        playGroup.addActor(role);
        playGroup.addActor(shuoming);
        playGroup.addActor(duihuaEffectGroup);
        moveToAction(720,293,playGroup,true,1);
        totalGroup.addActor(playGroup);
        GStage.addToLayer(GLayer.map, totalGroup);
        //监听
        totalGroup.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor=event.getTarget();
                if(actor instanceof MyImgButton){
                    GSound.playSound(69);
                    return true;
                }
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only pointer 0 triggers a purchase, so a second finger cannot start a parallel
                // draw.
                if(event.getPointer()==0){
                     Actor actor=event.getTarget();
                     if(actor.getName().equals("leftbuy")){
                         getOneLuckyGift();
                     }
                    if(actor.getName().equals("rightbuy")){
                        getTenLuckyGift();
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            }
        });
    }

    /**
     * 得到单个幸运礼品
     */
    public void getOneLuckyGift(){
        if(MyData.gameData.getDiamond()>=30){
            System.out.println("购买30钻石");
            MyData.gameData.setDiamond(MyData.gameData.getDiamond()-30);
            GRecord.writeRecord(0,MyData.gameData);
            //更新
            MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
            //-------------哪一个礼包模板
            MyTreasure.Gift gift = getGift1();
            //增加奖励
            addAward(gift);
            //---------------------------
            initOneLucky(gift);
        }else{
            MyGift.lackOf("钻石", MyGift.gift.czlb);
        }
    }

    /**
     * 得到10个幸运礼品
     */
    public void getTenLuckyGift(){
        if(MyData.gameData.getDiamond()>=270){
            System.out.println("购买270钻石");
            MyData.gameData.setDiamond(MyData.gameData.getDiamond()-270);
            GRecord.writeRecord(0,MyData.gameData);
            //更新
            MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
            // All ten rewards are credited before the overlay is built, so closing the overlay
            // early does not lose any of them.
            MyTreasure.Gift[] gift = getGift();
            for(int i=0;i<gift.length;i++){
                addAward(gift[i]);
            }
            initTenLucky(gift);
        }else{
            MyGift.lackOf("钻石", MyGift.gift.hhlb);
        }
    }

    /**
     * 初始化单个幸运
     * @param gift
     */
    public void initOneLucky(final MyTreasure.Gift gift){
        LuckyGroup = new Group();
        exGroup=new GEffectGroup();
        buttonGroup = new Group();
        // The mask is a touchable 848x960 rectangle scaled tenfold, so touches land on it rather
        // than on the panels beneath the overlay.
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 960);
        mengban.setColor(MyGamePlayData.mengBanColor);
        mengban.setTouchable(Touchable.enabled);
        mengban.setScale(10);
        LuckyGroup.addActor(mengban);
        final MyImage box = new MyImage(957, 424, 340, 4);
        LuckyGroup.addActor(box);
        // The pivot sits 10 px above the box centre, and the shake rotates around it.
        box.setOrigin(box.getWidth() / 2, box.getHeight() / 2 + 10);
        // The shake goes to +5 and then -5 degrees over 0.05 s each, and the pair is applied 5
        // times.
        GameAction.clean();
        GameAction.rotateTo(5, 0.05f);
        GameAction.rotateTo(-5, 0.05f);
        GameAction.startAction(box, true, 5);
        // This action counts run calls, not delta time. When the counter passes 30 (0.5 * 60,
        // about half a second at 60 fps), it swaps in the opened-box image, spawns two particle
        // effects, reveals the gift and schedules the buttons; returning true then ends the
        // action.
        box.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            int time = 0;

            @Override
            public boolean run(float delta, Actor actor) {
                if (time++ > 0.5 * 60) {
                    box.setTextureRegion(MyAssetsTools.getRegion(954));
                    //粒子效果
                    MyParticleTools.getUIp(50).create(434,340,exGroup);
                    MyParticleTools.getUIp(51).create(434,335,exGroup);
                    // Index -1 selects the single-gift layout in Gift.init. Because -1 * 3.6 is
                    // negative, the gift's own wait passes on its first run.
                    gift.init(-1);
                    //按钮
                    actionButton(0.7f);
                    return true;
                }
                return false;
            }
        }));
        //曲消按钮
        MyImgButton quxiao = new MyImgButton(54, 200, 440, "quxiao", 4);
        quxiao.setCanDrawOutside(true);
        quxiao.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                LuckyGroup.clear();
                gift.clear();
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);
                return true;
            }
        });
        buttonGroup.addActor(quxiao);
        MyImgButton again1 = new MyImgButton(43, 429, 440, "again1", 4);
        again1.setCanDrawOutside(true);
        // Clears the current result before buying again. getOneLuckyGift checks the diamond
        // balance again itself.
        again1.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                LuckyGroup.clear();
                gift.clear();
                getOneLuckyGift();
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);
                return true;
            }
        });
        buttonGroup.addActor(again1);
        MyImgButton again10 = new MyImgButton(65, 658, 440, "again10", 4);
        again10.setCanDrawOutside(true);
        again10.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                LuckyGroup.clear();
                gift.clear();
                getTenLuckyGift();
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);
                return true;
            }
        });
        buttonGroup.addActor(again10);
        // The origin is set on the middle button so the pop-up scale grows out of it. Scale 0
        // keeps all three buttons hidden until actionButton runs.
        buttonGroup.setOrigin(429,440);
        buttonGroup.setScale(0);
        LuckyGroup.addActor(buttonGroup);
        // Added after the buttons, so the open-box particles draw over them.
        LuckyGroup.addActor(exGroup);
        GStage.addToLayer(GLayer.top, LuckyGroup);
    }

    /**
     * 按钮弹出
     * @param time
     */
    public void actionButton(float time){
        GameAction.clean();
        GameAction.delay(time);
        GameAction.scaleTo(1, 1, 0.3f, Interpolation.exp10Out);
        GameAction.startAction(buttonGroup, true, 1);
    }


    /**
     * 初始化10个幸运礼包
     * @param gift
     */
    public void initTenLucky(final MyTreasure.Gift [] gift){
        LuckyGroup = new Group();
        exGroup=new GEffectGroup();
        buttonGroup = new Group();
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 960);
        mengban.setColor(MyGamePlayData.mengBanColor);
        mengban.setTouchable(Touchable.enabled);
        mengban.setScale(10);
        LuckyGroup.addActor(mengban);
        final MyImage box = new MyImage(958, 424, 340, 4);
        LuckyGroup.addActor(box);
        box.setOrigin(box.getWidth() / 2, box.getHeight() / 2 + 10);
        GameAction.clean();
        GameAction.rotateTo(5, 0.05f);
        GameAction.rotateTo(-5, 0.05f);
        GameAction.startAction(box, true, 5);
        box.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            int time = 0;

            @Override
            public boolean run(float delta, Actor actor) {
                if (time++ > 0.5 * 60) {
                    box.setTextureRegion(MyAssetsTools.getRegion(941));
                    //粒子效果
                    MyParticleTools.getUIp(50).create(434,340,exGroup);
                    MyParticleTools.getUIp(51).create(434,335,exGroup);
                    // Each gift gets its slot index, which decides both its grid cell and its
                    // stagger delay in Gift.init.
                    for(int i=0;i<gift.length;i++){
                    gift[i].init(i);
                    }
                    //按钮
                    actionButton(1);
                    return true;
                }
                return false;
            }
        }));
        //曲消按钮
        MyImgButton quxiao = new MyImgButton(54, 200, 440, "quxiao", 4);
        quxiao.setCanDrawOutside(true);
        quxiao.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Every gift's group is on the top layer rather than inside LuckyGroup, so each
                // one must be cleared on its own.
                LuckyGroup.clear();
                for(int i=0;i<gift.length;i++){
                    gift[i].clear();
                }
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);
                return true;
            }
        });
        buttonGroup.addActor(quxiao);
        MyImgButton again1 = new MyImgButton(43, 429, 440, "again1", 4);
        again1.setCanDrawOutside(true);
        again1.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                LuckyGroup.clear();
                for(int i=0;i<gift.length;i++){
                    gift[i].clear();
                }
                getOneLuckyGift();
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);
                return true;
            }
        });
        buttonGroup.addActor(again1);
        MyImgButton again10 = new MyImgButton(65, 658, 440, "again10", 4);
        again10.setCanDrawOutside(true);
        again10.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                LuckyGroup.clear();
                for(int i=0;i<gift.length;i++){
                    gift[i].clear();
                }
                getTenLuckyGift();
            }
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);
                return true;
            }
        });
        buttonGroup.addActor(again10);
        buttonGroup.setOrigin(429,440);
        buttonGroup.setScale(0);
        LuckyGroup.addActor(buttonGroup);
        LuckyGroup.addActor(exGroup);
        GStage.addToLayer(GLayer.top, LuckyGroup);
    }

    /**
     * 动画函数moveto
     * @param movex
     * @param movey
     */
    public void moveToAction(float movex,float movey,Actor actor,boolean sequence,int repeatcount){
        GameAction.clean();
        GameAction.moveTo(movex,movey,0.3f);
        GameAction.startAction(actor,sequence, repeatcount);
    }

    /**
     * 获取礼包
     * 思路：  1--判断是否是稀有
     * 2--得到概率
     * 3--得到随机数
     */
    private Gift getGift1(){
        Gift g;
        do {
            g=getLuckNormal();//随机普通的
        }while(g.isPet&&MyData.gameData.getPetHave().indexOf(g.numOrID)!=-1);
        return g;
    }

    /**
     * Same redraw rule applied to the rare pool. getGift calls it only after jugeSpishPetAllget
     * has returned false.
     */
    private Gift getGift2(){
        Gift g;
        do {
            g=getSpishGift();//随机稀有的
        }while(g.isPet&&MyData.gameData.getPetHave().indexOf(g.numOrID)!=-1);
        return g;
    }

    /**
     * 十连抽
     *
     * @return
     */
    private MyTreasure.Gift[] getGift(){
        MyTreasure.Gift [] g=new MyTreasure.Gift[10];
        int index= GTools.getRandom(0,9);
        for(int i=0;i<g.length;i++){
            if(i==index){
                if(jugeSpishPetAllget()){
                    g[i]=getGift1();
                }else{
                    g[i]=getGift2();
                }
            }else{
                g[i]=getGift1();
            }
        }
        return  g;
    }

    /**
     * 得到普通奖励
     */
    private MyTreasure.Gift getLuckNormal(){
        int type= GTools.getRandom(0,1100);//得到random
        MyTreasure.Gift g=null;
        if(type<=1000){//普通的
            for(int i=1;i<7;i++){
                MyData.LuckType luckType=MyData.luckData.get(i);
                if(type>=luckType.percentMin&&type<=luckType.percentMax){
                    int numType= GTools.getRandom(0,1000);//得到random
                    for(int j=0;j<luckType.luck.length;j++){
                        if(numType>=luckType.luck[j].chanceMin&&numType<=luckType.luck[j].chanceMax){
                            g=new MyTreasure.Gift();
                            g.numOrID=luckType.luck[j].num;
                            g.name=getName(i);
                            g.isPet=false;
                        }
                    }
                }
            }
        }else{//获得宠物
            MyData.LuckType luckType=MyData.luckData.get(7);
            int idType= GTools.getRandom(0,2585);//得到random
            for(int j=0;j<luckType.luck.length;j++) {
                if (idType >= luckType.luck[j].chanceMin && idType <= luckType.luck[j].chanceMax) {
                    g = new MyTreasure.Gift();
                    g.isPet=true;
                    g.numOrID = luckType.luck[j].luckPetId;
                    g.name = MyPet.petData.get(luckType.luck[j].luckPetId).getName();
                }
            }
        }
        return g;
    }

    /**
     * 得到稀有宠物奖励
     */
    private MyTreasure.Gift getSpishGift(){
        MyTreasure.Gift g=null;
        MyData.LuckType luckType=MyData.luckData.get(7);
        int idType= GTools.getRandom(2586,2717);//得到random
        for(int j=0;j<luckType.luck.length;j++) {
            if (idType >= luckType.luck[j].chanceMin && idType <= luckType.luck[j].chanceMax) {
                g = new MyTreasure.Gift();
                g.isPet=true;
                g.isSpish=true;
                g.numOrID = luckType.luck[j].luckPetId;
                g.name = MyPet.petData.get(luckType.luck[j].luckPetId).getName();
            }
        }
        return g;
    }

    /**
     * 判断稀有宠物是否全获得
     * @return
     */
    private boolean jugeSpishPetAllget(){
        for(int i=0;i<MyPet.petData.size();i++){
            if (MyPet.petData.get(i).getStar()>4&& MyData.gameData.getPetHave().indexOf(MyPet.getPet(i).getId())==-1){//没有获得
                return false;
            }
        }
        MyHit.hint("稀有宠物抽光了!~~", new Color(1,1,1,1),75);
        return true;
    }

    /**
     * 增加奖励，普通奖励
     */
    private void addNormalAward(MyTreasure.Gift gift){
        if(gift.name.equals("public37.png")){
            MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+gift.numOrID);
        }
        if(gift.name.equals("public6.png")){
            MyData.gameData.setItem_openfly(MyData.gameData.getItem_openfly()+gift.numOrID);
        }
        if(gift.name.equals("public8.png")){
            MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+gift.numOrID);
        }
        if(gift.name.equals("public10.png")){
            MyData.gameData.setPower(MyData.gameData.getPower()+gift.numOrID);
            MyMenuBar.power.setNum(MyData.gameData.getPower());
        }
        if(gift.name.equals("public7.png")){
            MyData.gameData.addGold(gift.numOrID);
            MyMenuBar.gold.setNum(MyData.gameData.getGold());
        }
        if(gift.name.equals("public4.png")){
            MyData.gameData.setDiamond(MyData.gameData.getDiamond()+gift.numOrID);
            MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
        }
    }

    /**
     * 增加奖励
     * @param gift
     */
    private void addAward(MyTreasure.Gift gift ){
        if(gift.isPet){//宠物
            MyData.gameData.addPet(gift.numOrID);
        }else{
            addNormalAward(gift);
        }
    }

    /**
     * 根据奖励类型得到图片名
     */
    private String getName(int id){
        switch(id){
            case 1:
                return "public37.png";
            case 2:
                return "public6.png";
            case 3:
                return "public8.png";
            case 4:
                return "public10.png";
            case 5:
                return "public7.png";
            case 6:
                return "public4.png";
            default:
                return null;
        }
    }

    /**
     * One drawn reward plus its on-screen display. init builds the display group on the top layer,
     * and clear empties it.
     */
    class Gift{
        String name;//名字
        boolean isPet;//是宠物？   true：是 ；
        int numOrID;//数量或者id
        GEffectGroup zisediEffectGroup;//紫色底特效
        Group group;
        boolean isSpish;//是否稀有
        /**
         * Searches MyPetChoice.petImage linearly for the name and returns the petPak entry at the
         * same position. It returns 0 when nothing matches, and the last match wins if there are
         * several.
         */
        public int getPetImage(String name){
            int pak=0;
            for(int i=0;i<MyPetChoice.petImage.length;i++){
                if(name.equals(MyPetChoice.petImage[i])){
                    pak=MyPetChoice.petPak[i];
                }
            }
            return pak;
        }
        /**
         * i is the slot index: 0 to 9 in a ten-draw, -1 for a single draw.
         */
        public void init(final int i){
            group = new Group();
            MyImage di;
            if (isSpish) {
                di = new MyImage(960, 424, 320, 4);
            } else {
                di = new MyImage(959, 424, 320, 4);
            }
            group.addActor(di);
            if (isSpish) {
                zisediEffectGroup = new GEffectGroup();
                // The purple effect is placed at the rare background's position and kept inside
                // the gift's group.
                MyParticleTools.getUIp(109).create(di.getX(), di.getY(), zisediEffectGroup);
                group.addActor(zisediEffectGroup);
            }
            MyImage pet ;
            GNumSprite giftMyNumber;
            if (isPet) {
                System.out.println("寻宝宠物：："+MyPet.petData.get(numOrID).getName()+".png");
                // The pet portrait is looked up by pet name, scaled to 0.7 around its centre, and
                // always labelled "x1".
                pet = new MyImage(getPetImage(MyPet.petData.get(numOrID).getName()), di.getX(), di.getY() - 4, 4);
                pet.setOrigin(pet.getWidth()/2,pet.getHeight()/2);
                pet.setScale(0.7f);
                 giftMyNumber = new GNumSprite(MyAssetsTools.getRegion(567), "x" + 1, "x", -3, 4);
                giftMyNumber.setPosition(di.getX(), di.getY() + 35);
            } else {
                // Items use their image name directly, and the label shows the amount, for example
                // "x500".
                pet = new MyImage(MyAssetsTools.getRegion(name), di.getX(), di.getY() - 8, 4);
                giftMyNumber = new GNumSprite(MyAssetsTools.getRegion(567), "x" + numOrID, "x", -3, 4);
                giftMyNumber.setPosition(di.getX(), di.getY() + 35);
            }
            group.addActor(pet);
            group.addActor(giftMyNumber);
            // The origin is set at the background position so the scale-up from 0 grows out of it.
            group.setOrigin(di.getX(), di.getY());
            group.setScale(0);
            group.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                int time = 0;

                @Override
                public boolean run(float delta, Actor actor) {
                    // Stagger by slot: the counter returns its old value, so slot 0 starts on its
                    // second run and slot 1 on its fifth (4 > 3.6), while -1 starts on the first.
                    if (time++ > i * 0.06 * 60) {
                        GameAction.clean();
                        if (i >= 0) {
                            // Grid of 5 columns and 2 rows: column i%5 gives x offsets -264, -132,
                            // 0, 132, 264, and row i/5 gives y offsets -235 or -115. For example,
                            // slot 7 (column 2, row 1) moves by 0 in x and -115 in y.
                            GameAction.moveTo(group.getX()-264 + (i % 5) * 132, group.getY()-235 + (i/5) * 120, 0.3f);
                        } else {
                            // The single gift moves by -170 in y, with no horizontal shift.
                            GameAction.moveTo(group.getX(), group.getY() -170, 0.3f);
                        }
                        GameAction.scaleTo(1, 1, 0.3f);
                        // Unlike the other builds in this file, the sequence flag here is false.
                        GameAction.startAction(group, false, 1);
                        return true;
                    }
                    return false;
                }
            }));
            // The group goes straight onto the top layer, not into LuckyGroup. That is why the
            // overlay buttons call clear on each gift.
            GStage.addToLayer(GLayer.top, group);
        }
        /**
         * Empties the group created by init, so init must have run before this is called.
         */
        public void clear(){
            group.clear();
        }
        private final int [][] point=new int[0][];
    }
}
