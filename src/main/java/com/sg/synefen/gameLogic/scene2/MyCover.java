/*
 * Sets up the title cover: it marks loading as finished and starts the background music, pausing
 * it when music is disabled. It lays out the background, the title, four spine characters, a
 * bobbing image, two prompt images, a particle effect and publishing text on the bottom layer. An
 * invisible 848×480 actor on the map layer takes any touch and goes to the main menu.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene.spine.Player;

public class MyCover extends GScreen {
    public MyCover() {

    }
    @Override
    public void init() {
        MyGamePlayData.isFinishLoading = true;
        GSound.initMusic("gamebg.mp3");
        GSound.playMusic();
        // The music is always initialised and started; only the pause depends on the saved
        // setting.
        if(!MyData.gameData.isMusic()) GSound.pauseMusic();
        MyImage bottom=new MyImage(PAK_ASSETS.imageNameStr[966],0,0,0);
        bottom.setTouchable(Touchable.enabled);
        bottom.setCanDrawOutside(true);
        MyImage title=new MyImage(203,10,0,0);
        title.setScale(0.9f);
        Player yinghe=MyUItools.getRoleSpine(3);//英荷
        yinghe.setPosition(400,280);
        yinghe.setScale(1.2f);
        yinghe.setRotation(5);
        Player zhaungjia=MyUItools.getRoleSpine(4);
        zhaungjia.setPosition(590,280);
        zhaungjia.setScale(1.7f);
        Player sailuo=MyUItools.getRoleSpine(1);//塞罗
        // Mirrors this character horizontally, unlike the other three.
        sailuo.getSkeleton().setFlipX(true);
        sailuo.setScale(1.1f);
        sailuo.setPosition(250,310);
        Player beiliya=MyUItools.getRoleSpine(2);//派利亚
        beiliya.setPosition(100,340);
        beiliya.setScale(0.8f);
        MyImage hamucilang=new MyImage(593,700,330,0);
        MyImage dianjibase=new MyImage(691,424,420,4);
        MyImage dianji=new MyImage(204,424,420,4);
        Action jiuweihuAction2=Actions.repeat(-1,
                Actions.sequence(
                        Actions.moveBy(0,5,0.7f,Interpolation.sine),
                        Actions.moveBy(0,-5,0.7f,Interpolation.sine),
                        Actions.delay(0.1f)));
        // After a 0.5 s start delay the image loops forever (repeat −1), rising 5 units and
        // falling 5 units over 0.7 s each, then pausing 0.1 s: a 1.5 s cycle with no net drift.
        Action jiuweihuAction=Actions.sequence(
                Actions.delay(0.5f),
                Actions.repeat(-1,
                Actions.sequence(
                        Actions.moveBy(0,5,0.7f,Interpolation.sine),
                        Actions.moveBy(0,-5,0.7f,Interpolation.sine),
                        Actions.delay(0.1f))));
        hamucilang.addAction(jiuweihuAction);
        GEffectGroup group=new GEffectGroup();
        // The particle effect is placed at 424,420, the same point as the two prompt images.
        MyParticleTools.getUIp(8).create(424,420,group);
        Actor actor=new Actor();
        // Bounds match the full 848×480 area, so a touch anywhere reaches this actor.
        actor.setBounds(0,0,848,480);
        GStage.addToLayer(GLayer.bottom, bottom);
        actor.setTouchable(Touchable.enabled);
        GStage.addToLayer(GLayer.bottom, hamucilang);
        GStage.addToLayer(GLayer.bottom, beiliya);
        GStage.addToLayer(GLayer.bottom, sailuo);
        GStage.addToLayer(GLayer.bottom, yinghe);
        GStage.addToLayer(GLayer.bottom, dianji);
        GStage.addToLayer(GLayer.bottom, zhaungjia);
        GStage.addToLayer(GLayer.bottom, dianjibase);
        GStage.addToLayer(GLayer.bottom, group);
        GStage.addToLayer(GLayer.bottom, title);
        addPublishInfo();
        GStage.addToLayer(GLayer.map,actor);
        actor.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);
                // The screen changes on touch-down, without waiting for release, and returning
                // true claims the touch.
                setScreen(new MyMainMenu());
                if(MyGamePlayData.isCaseA==5) {
                }
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
            }
        });
    }
    /**
     * Adds one white label per text line at x 10, each 20 units apart; y = 480 − (n − i)·20, so
     * with 5 lines i=0 lands at 380 and i=4 at 460.
     */
    void addPublishInfo(){
        String []info={"出版单位名称：示例出版机构","运营单位名称：示例运营机构","审批文号：新广出审[2017]467号","网络游戏出版物号：ISBN 978-7-7979-4086-3","软件著作权人：示例版权方"};
        for (int i = 0; i <info.length ; i++) {
            Label banhao=new Label(info[i],new Label.LabelStyle(MyAssets.font,Color.WHITE));
            banhao.setFontScale(0.85f);
            banhao.setPosition(10,480-(info.length-i)*20);
            GStage.addToLayer(GLayer.bottom,banhao);
        }
    }

    @Override
    public void run() {

    }

    @Override
    public void dispose() {

    }
}
