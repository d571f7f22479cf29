/*
 * Builds the activity-center screen: a background image, then a group of images and named buttons
 * added to the map layer, which scales up from zero into view. One InputListener on the group
 * handles every tap. It plays a sound on touch-down over any MyImgButton, then on touch-up of the
 * first pointer acts on the button's name: it shows a hint, opens an overlay, or switches screen,
 * logging a statistics event on some of these paths. MySwitch.openActivity decides whether two
 * extra actors are shown; without them, the right-hand items slide left to close the gap. dispose
 * expects init to have created both fields.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.StatisticsTotal;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyRotary;

import java.util.HashMap;
import java.util.Map;

public class MyActivityCenter extends GScreen {
    /**
     * Holds every widget of the center and carries the single touch listener; it is created in
     * initActivityCenter, and dispose dereferences it, so dispose must not run before init.
     */
    Group activityCenter;
    MyImage blackGround;
    MyMainMenu myMainMenu;

    @Override
    public void init() {
        // Added to the map layer before initActivityCenter adds the group to that same layer.
        blackGround=new MyImage(PAK_ASSETS.imageNameStr[967],0,0,0);
        GStage.addToLayer(GLayer.map,blackGround);
        initActivityCenter();
    }

    @Override
    public void run() {

    }

    @Override
    public void dispose() {
        // remove detaches each actor from the stage, and clear then drops its actions and
        // listeners; for the group, clear also drops its children.
        activityCenter.remove();
        activityCenter.clear();
        blackGround.remove();
        blackGround.clear();
    }


    public void initActivityCenter(){
        activityCenter=new Group();
        MyImage title=new MyImage(MyAssetsTools.getRegion(384),424,43,4);
        MyImage endlessRun=new MyImage(MyAssetsTools.getRegion(385),14,90,0);
        // The string argument becomes the actor's name, and touchUp matches on that name, not on
        // the variable.
        MyImgButton bossChallenge=new MyImgButton(MyAssetsTools.getRegion(394),426,90,"bossChallenge",0);
        MyImage shujiahuodong=new MyImage(MyAssetsTools.getRegion(395),220,90,0);
        // This button is named "shujiahuodong", so tapping it is what starts the EndlessFont run;
        // the image held in the variable shujiahuodong is a plain MyImage and cannot receive the
        // tap.
        MyImgButton jizi=new MyImgButton(MyAssetsTools.getRegion(392),251,402,"shujiahuodong",0);
        MyImgButton duihuanzi=new MyImgButton(MyAssetsTools.getRegion(80),265,367,"duihuanzi",0);
        MyImage tenLottery=new MyImage(MyAssetsTools.getRegion(393),632,90,0);
        MyImgButton exit=new MyImgButton(MyAssetsTools.getRegion(21),752,24,"exit",0);
        MyImgButton goDirectExchange=new MyImgButton(MyAssetsTools.getRegion(80),58,367,"goDirectExchange",0);
        MyImgButton goRushCharges=new MyImgButton(MyAssetsTools.getRegion(24),44,402,"goRushCharges",0);
        MyImgButton goLottery=new MyImgButton(MyAssetsTools.getRegion(25),660,402,"goLottery",0);
        activityCenter.addActor(title);
        activityCenter.addActor(endlessRun);
        activityCenter.addActor(bossChallenge);
        activityCenter.addActor(tenLottery);
        activityCenter.addActor(exit);
        activityCenter.addActor(goDirectExchange);
        activityCenter.addActor(goRushCharges);
        activityCenter.addActor(goLottery);
        // Without the activity, the three right-hand items move left by 207 into the freed slot,
        // for example bossChallenge 426→219 (next to the hidden image at 220), tenLottery 632→425
        // and goLottery 660→453.
        if (MySwitch.openActivity){
            activityCenter.addActor(shujiahuodong);
            activityCenter.addActor(jizi);
        }else {
            bossChallenge.setPosition(bossChallenge.getX()-207,bossChallenge.getY());
            tenLottery.setPosition(tenLottery.getX()-207,tenLottery.getY());
            goLottery.setPosition(goLottery.getX()-207,goLottery.getY());
        }
        activityCenter.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Actor actor=event.getTarget();
                // Returning true only for buttons claims the touch; scene2d delivers touchUp to
                // this listener only after touchDown returned true, so taps on plain images do
                // nothing further.
                if(actor instanceof MyImgButton){
                    GSound.playSound(69);
                    return true;
                }
                return false;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the first finger triggers an action, so a second simultaneous touch is
                // ignored.
                if(event.getPointer()==0){
                    Actor actor=event.getTarget();
                    // The target here is a MyImgButton claimed in touchDown, so getName returns
                    // the name given at construction; the names differ, so at most one of these
                    // independent ifs matches.
                    if (actor.getName().equals("bossChallenge")){
                        MyHit.hint("未开启！", Color.WHITE,50);
                    }
                    if (actor.getName().equals("shujiahuodong")){
                        // Global play data is set before the screen change, to the same mode that
                        // is passed to MyEndLessReady.
                        MyGamePlayData.modeType= MyConstant.ModeType.endLess;
                        MyGamePlayData.mapType=MyConstant.MapType.ground;
                        MyGamePlayData.playMode= MyConstant.PlayMode.EndlessFont;
                        setScreen(new MyEndLessReady(MyConstant.PlayMode.EndlessFont));
                    }
                    // Leaves for the main menu, then records the exit as a statistics event.
                    if (actor.getName().equals("exit")){
                        System.out.println("退出活动中心");
                        setScreen(new MyMainMenu());
                        Map<String, Object> in_map = new HashMap<String, Object>();
                        in_map.put("点击退出活动中心", "退出活动中心");
                        StatisticsTotal.statistics(0, "退出活动中心", in_map);
                    }
                    if (actor.getName().equals("goDirectExchange")){
                        System.out.println("直接兑换");
                        // Opens MyRotary as an overlay on the top layer without leaving this
                        // screen.
                        MyRotary lottery=new MyRotary();
                        GStage.addToLayer(GLayer.top,lottery);
                        Map<String, Object> in_map = new HashMap<String, Object>();
                        in_map.put("点击直接兑换", "直接兑换");
                        StatisticsTotal.statistics(0, "兑换", in_map);
                    }
                    if (actor.getName().equals("goRushCharges")){
                        System.out.println("去抢话费");
                        // Same setup as the EndlessFont branch, but with the EndlessBill mode, and
                        // it also logs the entry.
                        MyGamePlayData.modeType= MyConstant.ModeType.endLess;
                        MyGamePlayData.mapType=MyConstant.MapType.ground;
                        MyGamePlayData.playMode= MyConstant.PlayMode.EndlessBill;
                        setScreen(new MyEndLessReady(MyConstant.PlayMode.EndlessBill));
                        Map<String, Object> in_map = new HashMap<String, Object>();
                        in_map.put("进入无尽模式", "进入无尽模式");
                        StatisticsTotal.statistics(0, "无尽", in_map);
                    }
                    if (actor.getName().equals("goLottery")){
                        System.out.println("去抽奖");
                        // Records this screen as the last interface before MyTreasure is shown.
                        MyInterfaceControl.lastFaceToTreasure=MyConstant.MyInterface.activityCenter;
                        setScreen(new MyTreasure());
                        Map<String, Object> in_map = new HashMap<String, Object>();
                        in_map.put("进入抽奖界面", "进入抽奖界面");
                        StatisticsTotal.statistics(0, "抽奖", in_map);
                    }
                    super.touchUp(event, x, y, pointer, button);
                }
            }
        });
        GStage.addToLayer(GLayer.map,activityCenter);
        // Origin 424,240 is the centre of the 848×480 area, so the group grows from the middle to
        // full size over 0.3 s, easing out with pow3Out.
        activityCenter.setScale(0);
        activityCenter.setOrigin(424,240);
        Action scaleActivityCenterOne= Actions.scaleTo(1,1,0.3f, Interpolation.pow3Out);
        activityCenter.addAction(Actions.sequence(scaleActivityCenterOne));
    }
}
