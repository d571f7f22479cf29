/*
 * Builds the ready screen shown before an endless run, in the font or bill play mode held in
 * playMode. init puts the background on the bottom layer, the menu bar and item-buy hints on the
 * map layer, and an effect group on the top layer. initAddititon then slides in the addition
 * panel, which carries the start, treasure and shop buttons. Each way out first stores which ready
 * screen to come back to in a static field of MyInterfaceControl, chosen from playMode, and only
 * then calls setScreen. The start button checks power, saves the record, and switches to MyRankCg
 * after a short delay.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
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
import com.sg.synefen.gameLogic.playScene.MyRankCg;
import com.sg.synefen.gameLogic.scene.group.MyAddition;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyItemBuy;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

public class MyEndLessReady extends GScreen {
    /**
     * Lives on the top layer; the start button puts its cover actor and particle here and runs the
     * delayed screen switch on it.
     */
    private GEffectGroup group;// 特效层
    /**
     * Added to the addition panel rather than the stage, so its particles share the panel's local
     * coordinates and slide in with the buttons.
     */
    private GEffectGroup effectGroup;// 按钮特效
    /**
     * Read only to tell EndlessFont apart from every other value (treated as the bill screen) and
     * copied into MyGamePlayData when a run starts.
     */
    private MyConstant.PlayMode playMode;// 区分撸条和字体模式
    
    public MyEndLessReady(MyConstant.PlayMode playMode) {
        this.playMode = playMode;
    }
    
    
    /**
     * Nothing is updated per frame; all motion comes from actions and particles.
     */
    @Override
    public void run() {
        
    }

    @Override
    public void init() {
        group = new GEffectGroup();
        effectGroup = new GEffectGroup();
        // effectGroup is not added here; it joins the stage later as a child of the addition
        // panel.
        GStage.addToLayer(GLayer.top, group);
        
        // 背景图
        MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
        
        // 导航条
        MyMenuBar menuBar = new MyMenuBar() {// 匿名内部类
            @Override
            public void exchangeMenu() {
                // Unlike the other exits, this one stores no screen to return to.
                setScreen(new MyActivityCenter());
            }

            @Override
            public void goShop(int type) {
                // The return screen must be stored before setScreen, so the shop can come back to
                // the matching font or bill ready screen; type is passed through unchanged.
                if(playMode == MyConstant.PlayMode.EndlessFont) {
                    MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.EndLessFontReady;
                }else {
                    MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.EndLessBillReady;
                }
                setScreen(new MyShop(type));
            }
        };
        menuBar.initBackAndMission();
        
        // The background goes on the bottom layer, and the bar and hints on the map layer above
        // it.
        GStage.addToLayer(GLayer.bottom, bottom);
        GStage.addToLayer(GLayer.map, menuBar);
        // 商品提示文字
        MyItemBuy myItemBuy = new MyItemBuy();
        GStage.addToLayer(GLayer.map, myItemBuy);
        // 加成group
        initAddititon();
    }
    
    /**
     * 加成面板及开始、寻宝、商城按钮
     */
    private void initAddititon() {
        //添加加成Group
        MyAddition addGroup = new MyAddition(MyData.gameData.getRoleSelectId(), 
                  MyData.gameData.getMountSelectId(), MyData.gameData.getPetSelectId()) {
            @Override
            public void roleButton() {
                // 第二关卡
                if(MyData.gameData.getRankOpen()[1] == 0) {
                    MyHit.hint("未开启", Color.WHITE, 50.0f);
                }else {
                    if(playMode == MyConstant.PlayMode.EndlessFont) {
                        MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessFontReady;
                    }else {
                        MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessBillReady;
                    }
                    // true opens character choice for roles; the mount button passes false to the
                    // same screen.
                    setScreen(new MyCharacterChoice(true));
                }
            }

            @Override
            public void petButton() {
                if(MyData.gameData.getRankOpen()[1] == 0) {
                    MyHit.hint("未开启", Color.WHITE, 50.0f);
                }else {
                    if(playMode == MyConstant.PlayMode.EndlessFont) {
                        MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessFontReady;
                    }else {
                        MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessBillReady;
                    }
                    setScreen(new MyPetChoice());
                }
            }

            @Override
            public void mountButton() {
                if(MyData.gameData.getRankOpen()[1] == 0) {
                    MyHit.hint("未开启", Color.WHITE, 50.0f);
                }else {
                    if(playMode == MyConstant.PlayMode.EndlessFont) {
                        MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessFontReady;
                    }else {
                        MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessBillReady;
                    }
                    setScreen(new MyCharacterChoice(false));
    
                }
    
            }
            
        };
        // Turns on the group transform, so scale or rotation set on the panel also applies to the
        // buttons inside it.
        addGroup.setTransform(true);
        GStage.addToLayer(GLayer.map, addGroup);
        // The panel starts at x 848, the right edge of the 848-wide area used below, and eases 488
        // px left to x 360 in 0.3 s, fast at first and then slowing.
        addGroup.setPosition(848, 0);
        Action action0 = Actions.moveTo( 360, 0,  0.3f, Interpolation.pow3Out);
        addGroup.addAction(action0);
        // 开始游戏
        MyImgButton begin = new MyImgButton(MyAssetsTools.getRegion(28), 152, 400, "begin", 0);
        // 寻宝
        MyImgButton xunbao = new MyImgButton(MyAssetsTools.getRegion(678), 390, 170, "xunbao", 0);
        // 商城
        MyImgButton shop = new MyImgButton(MyAssetsTools.getRegion(235), 390, 70, "shop", 0);
        //宝箱粒子
        MyParticleTools.getUIp(63).create((shop.getX() + shop.getWidth() / 2), 
                (shop.getY() + shop.getHeight() / 2), effectGroup);
        // The centre is the button's x plus half its width, in panel coordinates; this matches
        // because effectGroup is added to the same panel at 160.
        MyParticleTools.getUIp(104).create((xunbao.getX() + xunbao.getWidth() / 2),
                (xunbao.getY() + xunbao.getHeight() / 2), effectGroup);
        
        addGroup.addActor(begin);
        addGroup.addActor(xunbao);
        addGroup.addActor(shop);
        addGroup.addActor(effectGroup);
        
        begin.addListener(beginListener());
        xunbao.addListener(new MyInputListener() {
            
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Every button here plays the same click sound on press and acts only on release.
                GSound.playSound(69);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The treasure screen reads this field to know which ready screen to return to.
                if(playMode == MyConstant.PlayMode.EndlessFont) {
                    MyInterfaceControl.lastFaceToTreasure = MyConstant.MyInterface.EndLessFontReady;
                }else {
                    MyInterfaceControl.lastFaceToTreasure = MyConstant.MyInterface.EndLessBillReady;
                }
                setScreen(new MyTreasure());
            }
        });
        shop.addListener(new MyInputListener() {
            
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if(playMode == MyConstant.PlayMode.EndlessFont) {
                    MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.EndLessFontReady;
                }else {
                    MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.EndLessBillReady;
                }
                // The shop button always opens page 0, whereas the menu bar's goShop passes its
                // own type.
                setScreen(new MyShop(0));
            }
        });
    }

    /**
     * Description:开始战斗按钮监听
     */
    private MyInputListener beginListener() {
        MyInputListener begin = new MyInputListener() {
            
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);
                // MyImgButton ignores the value returned here and passes the touchUp on.
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Zero or negative power blocks the start and shows the lack-of-energy gift
                // instead.
                if(MyData.gameData.getPower() <= 0) {
                    MyGift.lackOf("能量", MyGift.gift.czlb);
                }else {
                    // An actor 848 by 480 wide at the origin is put on the top-layer group, so it
                    // lies over the buttons while the delayed switch is pending.
                    Actor gs = new Actor();
                    gs.setBounds(0,0, 848, 480);
                    group.addActor(gs);
                    
                    // The start particle is drawn at 600, 428 in the top-layer group.
                    MyParticleTools.getUIp(49).
                                                create(600, 428, group);
                    // The 1.1 s delay gives the particle time to play before the screen changes.
                    Action delay = Actions.delay(1.1f);
                    // The mode, map and play mode statics are set before MyRankCg is built, so the
                    // new screen sees the endless settings; returning true ends the action.
                    Action runAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            //设置无尽模式数据
                            MyGamePlayData.modeType = MyConstant.ModeType.endLess;
                            MyGamePlayData.mapType = MyConstant.MapType.ground;
                            MyGamePlayData.playMode = playMode;
                            setScreen(new MyRankCg());
                            return true;
                        }
                    });
                    Action sequence = Actions.sequence(delay, runAction);
                    // The sequence runs on group, so it advances while group stays on the stage.
                    group.addAction(sequence);
                    
                    // Activity credit is given and the record is saved at tap time, before the
                    // delayed switch.
                    MyUItools.addActive(5);
                    GRecord.writeRecord(0, MyData.gameData);
                }
            }
        };
        return begin;
    }

    /**
     * Nothing is released here.
     */
    @Override
    public void dispose() {

    }

}
