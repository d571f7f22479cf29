/*
 * Builds a full-screen gift offer popup: a black mask on the stage's sprite layer, plus a group
 * holding a base image, a role spine, description images, a price label, buy, close and tick
 * buttons, and a countdown label. The constructor runs init, which shows the first role from 1 to
 * 4 that is not yet purchased. Buy and tick send message 7 and then tear down the mask and group,
 * while close tears them down and resets GameSpecial.isFShowTurntable. Most UI fields are static,
 * so a new instance overwrites the references left by the previous one.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.rentatia.GameSpecial;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene2.MyStoryModelReady;

/**
 * 超值强化礼包全屏界面
 */
public class ChaozhiGiftGroup extends Group {

	private static MyImage describe1, describe2, priceImage;
	private static GNumSprite describeNum;
	/**
	 * This is the only per-instance view field; the listeners remove this mask but the group held
	 * in the static field at the time of the touch.
	 */
	GShapeSprite mengban;// 黑色蒙板
	private static MyImgButton allBuy, allClose,X;
	public static Group allGroup;
	private static MyImage allBase;
	public static Player rolePlay;

	public ChaozhiGiftGroup() {

		init();

	}

	/**
	 * Shared layout offsets: bcdfXY is the y of the close and tick buttons, bcdf_X is subtracted
	 * from the base centre for the close x, and moveX + 424 and offY place the buy button.
	 */
	static int bcdfXY = 113;
	static int bcdf_X = 609;
	static int moveX = 190;
	static int offY = 400;

	private void init() {
		// 黑色蒙板
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		// The mask goes straight into a stage layer rather than into this group, so each listener
		// must remove it separately.
		GStage.addToLayer(GLayer.sprite, mengban);
		allGroup = new Group();
		
		Label timeNum = new Label("*温馨提示*", new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
		// Starts a 50-second countdown that rewrites this label every frame.
		timeNum.addAction(getCountAction(50,timeNum));
		timeNum.setFontScale(1.2f);
		timeNum.setPosition(46, 72);
		
		

		// 礼包底图
		allBase = new MyImage(300, 424, 210, 4);
		allClose = new MyImgButton(284, allBase.getX() + allBase.getWidth() / 2 - bcdf_X, bcdfXY, "close", 0);
		
		allBuy = new MyImgButton(556, moveX + 424, offY, "buy", 4);
		allBuy.standOut(0.86f);
		
		priceImage= new MyImage(293, 139,   144  , 0);
		
		describe1 = new MyImage(266, 388 , 303 , 0);

		allGroup.addActor(allBase);
		
		// Roles are checked in order 1, 2, 3, 4 and the first unpurchased one wins; for example,
		// with role 1 bought and role 2 not, the role 2 spine and its descriptions are shown.
		if (!MyData.gameData.getRolePurchased()[1]) {
			rolePlay = MyUItools.getRoleSpine(1);
			rolePlay.setPosition(660, 250);
			describeNum= new GNumSprite(308, 400 ,  -3  , (byte) 4);
			describe2 = new MyImage(267, 530 , 264 , 0);
			describeNum.setPosition(723, 331);
			allGroup.addActor(rolePlay);
			allGroup.addActor(describe1);
			allGroup.addActor(describe2);
			allGroup.addActor(describeNum);
		}else if (!MyData.gameData.getRolePurchased()[2]) {
			rolePlay = MyUItools.getRoleSpine(2);
			rolePlay.setPosition(660, 250);
			describe2 = new MyImage(314, 530 , 264 , 0);
			describeNum= new GNumSprite(308, 500 ,  -3  , (byte) 4);
			describeNum.setPosition(723, 331);
			allGroup.addActor(rolePlay);
			allGroup.addActor(describe1);
			allGroup.addActor(describe2);
			allGroup.addActor(describeNum);
		}else if (!MyData.gameData.getRolePurchased()[3]) {
			rolePlay = MyUItools.getRoleSpine(3);
			rolePlay.setPosition(660, 250);
			describe2 = new MyImage(278, 530, 264, 0);
			describeNum= new GNumSprite(308, 600,-3,(byte) 4);
			describeNum.setPosition(723, 331);
			allGroup.addActor(rolePlay);
			allGroup.addActor(describe1);
			allGroup.addActor(describe2);
			allGroup.addActor(describeNum);
		}else if (!MyData.gameData.getRolePurchased()[4]) {
			rolePlay = MyUItools.getRoleSpine(4);
			rolePlay.setPosition(660, 250);
			describe2 = new MyImage(289, 530, 264, 0);
			describeNum= new GNumSprite(308, 600,-3,(byte) 4);
			describeNum.setPosition(723, 331);
			allGroup.addActor(rolePlay);
			allGroup.addActor(describe1);
			allGroup.addActor(describe2);
			allGroup.addActor(describeNum);
		}else {
			// When all four roles are owned, only the role 4 spine is shown and describe1 is
			// created but never added.
			rolePlay = MyUItools.getRoleSpine(4);
			rolePlay.setPosition(660, 250);
			allGroup.addActor(rolePlay);
		}
		
		
		
		allGroup.addActor(priceImage);
		allGroup.addActor(allBuy);
		allGroup.addActor(allClose);
		
		// Always uses case 3 with price "25", so the label keeps white text at alpha 0.2.
		showBCDFPrice("25" ,3);
		
		allClose.addAction(Actions.alpha(0.5f));
		// X is added only if it was already set and MyStoryModelReady.isGo is true; when isCaseA
		// is 3 it fades in first.
		if (X!=null&&MyStoryModelReady.isGo) {
			if (MyGamePlayData.isCaseA==3) {
				addAphleAction(X);
			}
			allGroup.addActor(X);
		}
		

		addActor(allGroup);

		allClose.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				if (mengban != null && allGroup != null) {
					mengban.remove();
					mengban.clear();// 删除界面元素
					allGroup.remove();
					allGroup.clear();// 删除界面元素
				}
				// Only the close button resets this flag; buy and tick leave it unchanged.
				GameSpecial.isFShowTurntable = false;
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);
                
				// Returning true claims the touch, which in scene2d is what lets touchUp be
				// delivered afterwards.
				return true;
			}
		});

		allBuy.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The purchase message is sent before the popup is torn down.
				GMessage.send(7);

				if (mengban != null && allGroup != null) {
					mengban.remove();
					mengban.clear();// 删除界面元素
					allGroup.remove();
					allGroup.clear();// 删除界面元素
				}

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);
                
				return true;
			}
		});
		addTick();
		
		// Added last, so the countdown draws above every other child.
		allGroup.addActor(timeNum);
	}

	/**
	 * 添加领取按钮
	 */
	private void addTick() {
		// Centred 50 to the left of the base's midpoint, on the same row as the close button.
		MyImgButton tick = new MyImgButton(319, allBase.getX() + allBase.getWidth() / 2 - 50, bcdfXY,"buy", 0);
		allGroup.addActor(tick);
		
		tick .addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GMessage.send(7);

				if (mengban != null && allGroup != null) {
					mengban.remove();
					mengban.clear();// 删除界面元素
					allGroup.remove();
					allGroup.clear();// 删除界面元素
				}

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);
                
				return true;
			}
		});
	}
	/**
	 * 倒计时
	 */
	public Action getCountAction(final int time,final Label num){ 
        final Action timeAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {  
        // Counts in hundredths of a second, so 50 seconds becomes 5000.
        int repeat = time * 100;  
        @Override  
        public boolean run(float delta, Actor actor) {  
            // Compound assignment casts back to int: from 5000 with delta 0.016 it gives 4998.4,
            // truncated to 4998.
            repeat -= (100 * delta);// 以百分之一秒为单位计时
            int sec = repeat / 100;  
            // The hundredths are not zero-padded, so 4905 displays as "49:5".
            int ms = repeat % 100;  
            num.setText("倒计时："+sec+":"+ms);  
            // At zero or below the label removes itself, and returning true ends the action.
            if (repeat <= 0) {   
            	num.remove();
                return true;  
            } else {  
                return false;  
            }  
        }  
        });  
        return timeAction;  
    } 

	/**
	 * <p>
	 * 显示 Billing（计费信息）面板的方法
	 * 
	 * @param price
	 * @param isCaseA
	 */
	private void showBCDFPrice(String price, int isCaseA) {
		if (priceImage!=null) {
			// Hidden because the text label below shows the price instead.
			priceImage.setVisible(false);
		}
		
		Label labelBCDFPrice = new Label(("点击领取立即支付" + price + "元，客服电话：4000000000"),
				new Label.LabelStyle(MyAssets.font, Color.WHITE));
		labelBCDFPrice.setScale(0.6f);
		// Dims the label to 0.2 alpha; only case 5 restores full alpha and turns it yellow, and
		// the default case keeps the initial text.
		labelBCDFPrice.addAction(Actions.alpha(0.2f));
		switch (isCaseA) {
		case 1:
			labelBCDFPrice.setText("点击领取立即支付" + price + "元，客服电话：4000000000");
			break;
		case 2:
			labelBCDFPrice.setText("点击购买立即支付" + price + "元，客服电话：4000000000");

			break;
		case 3:
			labelBCDFPrice.setText("点击领取立即支付" + price + "元，客服电话：4000000000");

			break;
		case 5:
			labelBCDFPrice.setText("点击购买立即支付" + price + "元，客服电话：4000000000");
			labelBCDFPrice.setColor(Color.YELLOW);
			labelBCDFPrice.addAction(Actions.alpha(1f));
			break;
		default:
			break;
		}

		// Centres the label on x 424 using its unscaled width, even though it is drawn at 0.6
		// scale.
		labelBCDFPrice.setPosition(424 - labelBCDFPrice.getWidth() / 2, 455);
 		allGroup.addActor(labelBCDFPrice);

	}
	
	/**
	 * Hides the actor at once, waits 0.8 seconds, then fades it in over 0.3 seconds.
	 */
	public static void addAphleAction(Actor actor) {
		
		Action aAction=Actions.alpha(0);
		Action dAction = Actions.delay(0.8f);
		Action eAction=Actions.alpha(1f, 0.3f);
		
		actor.addAction(Actions.sequence(aAction,dAction,eAction));
		
	}

}
