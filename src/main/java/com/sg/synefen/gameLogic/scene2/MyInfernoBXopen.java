/*
 * Shows the reward behind one inferno chest and lets the player claim it. The constructor takes
 * the chest index, which reward to show (a role or a mount) and whether claiming is allowed. init
 * builds the spine figure, title, particles and a claim button; the button's look depends on the
 * chest's opened flag and isCanGetReward. On release, a reward that is allowed and not yet claimed
 * is granted through getName. The chest is then marked open and the record saved, and every tap
 * returns to MyInfernoMap. run keeps spawning random background particles.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene.spine.Player;

public class MyInfernoBXopen extends GScreen {
    /**
     * Counts calls to run, so particles can be spawned every tenth frame.
     */
    private int index;
    private GEffectGroup group;
    /**
     * bxId indexes getInfernoBXopen and picks the reward in getName; rewardId picks the spine and
     * the title image.
     */
    private int bxId, rewardId;
    /**
     * 0 shows a role figure and 1 shows a mount figure.
     */
    private byte rewardType;
    private boolean isCanGetReward;// 是否能领取奖励

    public MyInfernoBXopen(int bxid, int id, byte type, boolean isCanGetReward) {
        bxId = bxid;
        rewardId = id;
        rewardType = type;
        this.isCanGetReward = isCanGetReward;
    }
    
    @Override
    public void init() {
        group = new GEffectGroup();
        MyParticleTools.getUIp(20).create(424, 240, group);
        //背景图
        MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
        GStage.addToLayer(GLayer.bottom, bottom);
        
        MyImage titleImage = null;
        Player player = null;
        switch(rewardType) {
        case 0:// 角色
            player = MyUItools.getRoleSpine(rewardId);
            player.setPosition(424, 240);
            // Only the listed ids get a particle at the figure's position and a title image.
            switch(rewardId) {
            case 1:
                MyParticleTools.getUIp(71).
                            create(player.getX(), player.getY(), group);
                titleImage = new MyImage(197, 424, 38, 4);
                break;
            case 2:
                MyParticleTools.getUIp(71).
                            create(player.getX(), player.getY(), group);
                titleImage = new MyImage(198, 424, 38, 4);
                break;
            }
            
            break;
        case 1:// 坐骑
            player = MyUItools.getMountSpine(rewardId);
            player.setPosition(424, 240);
            switch(rewardId) {
            case 2:
                MyParticleTools.getUIp(71).
                            create(player.getX(), player.getY(), group);
                titleImage = new MyImage(146, 424, 38, 4);
                break;
            }
            break;
        }
        // The figure starts at 0.2 scale and grows to full size in 0.3 s with a swingOut
        // overshoot.
        player.setScale(0.2f);
        Action scAction = Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.swingOut);
        player.addAction(scAction);
        
        // 领取按钮
        MyImgButton sureButton;
        // The first image is used only when the chest is unopened and claiming is allowed; every
        // other case uses the second.
        if(!MyData.gameData.getInfernoBXopen()[bxId]) {
            if(isCanGetReward) {// 可以领取
                sureButton = new MyImgButton(35, 424, 410, "", 4);
            }else {// 不能领取
                sureButton = new MyImgButton(46, 424, 410, "", 4);
            }
        }else {// 已经领取
            sureButton = new MyImgButton(46, 424, 410, "", 4);
        }
        sureButton.addListener(new MyInputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The check is repeated at tap time. getName marks the reward purchased while the
                // hint text is built, so the record written after setting the chest flag holds
                // both changes.
                if(!MyData.gameData.getInfernoBXopen()[bxId]) {// 奖励未领取
                    if(isCanGetReward) {// 可以领取
                        MyHit.hint("恭喜，获得" + getName() + "!~", new Color(1.0f,1.0f,1.0f,1.0f), 25.0f);
                        MyData.gameData.getInfernoBXopen()[bxId] = true;
                        GRecord.writeRecord(0, MyData.gameData);
                    }
                }
                // The player returns to the map whether or not anything was claimed.
                setScreen(new MyInfernoMap());
            }
        });
        // Within the map layer the title, particles, figure and button are stacked in this order,
        // each drawn above the one before.
        GStage.addToLayer(GLayer.map, titleImage);
        GStage.addToLayer(GLayer.map, group);
        GStage.addToLayer(GLayer.map, player);
        GStage.addToLayer(GLayer.map, sureButton);
        
    }
    
    /**
     * Description:获取奖励名称，并标记对应奖励为已购买
     */
    private String getName() {
        // An unmatched bxId returns an empty name and marks nothing purchased.
        String string = "";
        switch(bxId) {
        case 0:
            string = "蝎子大王";
            MyData.gameData.getRolePurchased()[1] = true;
            break;
        case 1:
            string = "金蛇大王";
            MyData.gameData.getRolePurchased()[2] = true;
            break;
        case 2:
            string = "业火麒麟";
            MyData.gameData.getMountPurchased()[2] = true;
            break;
        }
        return string;
    }

    @Override
    public void run() {
        index ++;
        // A particle appears at index 10, 20, 30 and so on, at a random point with x from 30 to
        // 818 and y from 30 to 450.
        if(index % 10 == 0) {
            MyParticleTools.getUIp(2).
                            create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), group);
        }


    }

    /**
     * Nothing is released here.
     */
    @Override
    public void dispose() {

    }

}
