/*
 * Builds a customer-service popup and slides it up into view. The popup has a dimming overlay, a
 * character spine, contact lines taken from MySwitch, and "ok"/"no" buttons. init() builds
 * everything by calling initCustomerService(). One listener on the whole group handles both
 * buttons by the touched actor's name. "no" calls the subclass's setOrigin, shrinks the group to
 * nothing, then removes it and the overlay; "ok" makes a payInter.call. Subclasses must supply
 * setOrigin, which decides where the closing shrink centres.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.scene.spine.Player;

/**
 * 客服
 * 
 *
 */
public abstract class MyCustomerService extends MyGroup {

    public Group customerServiceGroup;
    
    /**
     * Full-screen overlay placed on the map layer, outside this group, so the "no" path removes it
     * explicitly.
     */
    GShapeSprite mengban;

	@Override
	public void init() {
		initCustomerService();
	}

	@Override
	public void exit() {
	}
    /**
     * 客服界面
     */
    public void initCustomerService() {
        customerServiceGroup = new Group();
        
        mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		// Made touchable so touches within its 848x480 rectangle hit it.
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.map, mengban);
		
        this.addActor(customerServiceGroup);
        MyImage blackGround = new MyImage(MyAssetsTools.getRegion(668), 163, 58, 0);
        // Touchable, so a press on the panel background hits it; the group listener then returns
        // false for it because it is not a button.
        blackGround.setTouchable(Touchable.enabled);
        MyImage title = new MyImage(MyAssetsTools.getRegion(667), 320, 33, 0);
        MyImgButton ok = new MyImgButton(MyAssetsTools.getRegion(73), 305, 360, "ok", 4);
        MyImgButton no = new MyImgButton(MyAssetsTools.getRegion(74), 515, 360, "no", 4);
        Player rolePlayer = MyUItools.getRoleSpine(0);
        rolePlayer.setPosition(620, 315);

        // All five labels share the font and the packed RGBA colour 0x02506bff; the four contact
        // lines sit 30 units apart, from y 186 to y 276.
        Label customerTitle = new Label(MySwitch.customerServiceTitle, new Label.LabelStyle(MyAssets.font, new Color(0x02506bff)));
        customerTitle.setPosition(200, 116);
        Label customerTelephone = new Label(MySwitch.customerServiceTelephone, new Label.LabelStyle(MyAssets.font, new Color(0x02506bff)));
        customerTelephone.setPosition(205, 186);
        Label customerEmail = new Label(MySwitch.customerServiceEmail, new Label.LabelStyle(MyAssets.font, new Color(0x02506bff)));
        customerEmail.setPosition(205, 216);
        Label customerSms = new Label(MySwitch.customerServiceSms, new Label.LabelStyle(MyAssets.font, new Color(0x02506bff)));
        customerSms.setPosition(205, 246);
        Label customerWeixin = new Label(MySwitch.customerServiceWeXin, new Label.LabelStyle(MyAssets.font, new Color(0x02506bff)));
        customerWeixin.setPosition(205, 276);

        customerServiceGroup.addActor(blackGround);
        customerServiceGroup.addActor(title);
        customerServiceGroup.addActor(customerTitle);
        customerServiceGroup.addActor(customerTelephone);
        customerServiceGroup.addActor(customerEmail);
        customerServiceGroup.addActor(customerSms);
        customerServiceGroup.addActor(customerWeixin);
        customerServiceGroup.addActor(rolePlayer);
        customerServiceGroup.addActor(ok);
        customerServiceGroup.addActor(no);
        customerServiceGroup.addListener(new InputListener() {
        	@Override
        	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        Actor actor = event.getTarget();
                        // Because touchDown returns true only for MyImgButton targets, libgdx
                        // delivers touchUp only for presses that began on such a button.
                        if (actor instanceof MyImgButton) {
                            GSound.playSound(69);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        // Only the first pointer acts, so a second finger lifting does not trigger
                        // a button.
                        if (event.getPointer() == 0) {
                            Actor actor = event.getTarget();
                            if (actor.getName().equals("no")) {
                                // setOrigin runs before scaleTo so that the 0.3s shrink to zero
                                // centres on the point the subclass chooses.
                                MyCustomerService.this.setOrigin(customerServiceGroup);
                                Action scale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);
                                // Removal waits until the shrink finishes through the sequence;
                                // both the overlay and the group are then detached and cleared.
                                Action scale1 = Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                    	mengban.remove();
                                        mengban.clear();
                                        customerServiceGroup.remove();
                                        customerServiceGroup.clear();
                                    }
                                });
                                customerServiceGroup.addAction(Actions.sequence(scale, scale1));
                            }
                            if (actor.getName().equals("ok")) {
                                    // A fixed argument goes to the platform interface, and the
                                    // popup stays open afterwards.
                                    GMain.payInter.call("4000000000");
                            }
                            super.touchUp(event, x, y, pointer, button);
                        }
                    }
                }
        );
        // Starts 450 below its rest position and slides up to 0 over 0.3s.
        this.setPosition(0, -450);
        this.moveToAction(0, 0, this, true, 1);
    }

    /**
     * 运行动作类
     * 
     * @param movex 移动到的X坐标
     * @param movey 移动到的Y坐标
     * @param actor 移动的对象
     * @param isSequence 动作是否按顺序执行
     * @param repeatNum 重复的次数
     */
    public void moveToAction(float movex, float movey,Actor actor,boolean isSequence,int repeatNum) {
        // Clears the static GameAction set first so this slide is the only action started on
        // actor; isSequence and repeatNum pass straight through to startAction.
        GameAction.clean();
        GameAction.moveTo(movex, movey, 0.3f, Interpolation.pow3Out);
        GameAction.startAction(actor, isSequence, repeatNum);
    }

    /**
     * Called on "no" just before the group shrinks; the implementation sets the scaling origin for
     * that shrink.
     */
    public abstract void setOrigin(Group customerServiceGroup);
}
