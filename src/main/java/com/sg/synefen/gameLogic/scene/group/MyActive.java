/*
 * Shows the activity-reward panel: a dimming overlay is put on the map layer, then a group holds a
 * progress bar clipped to the activity value modulo 100, the total activity number, a gift-count
 * badge and close, get and ok buttons. The panel slides up into place, and a touch listener on the
 * group routes button releases to close, confirm or claim. Claiming draws a random item or gold
 * reward, adds it to the shared game data and plays a shaking-box animation that opens to show it,
 * then lowers the gift count, refreshes the panel and saves the record. GameAction is used as a
 * static builder: each sequence is cleaned, composed and then started on one actor, so those calls
 * must stay in that order.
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
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;

/**
 * 活跃
 */
public class MyActive extends MyGroup{
	//奖励物品
	int[] activeProps={703,705,706,665};
	GGroupEx activeGroup;
	GShapeSprite mengban;
	MyImage activeClip;
	GNumSprite activeTitle2Num;
	GNumSprite activeTitle3Num;
	GNumSprite activeClipNumLeft;
	MyImgButton get;
	MyImgButton ok;
	/**
	 * Holds the reward icon and its count after a claim; it is rebuilt on every claim and removed
	 * by that claim's own cleanup action.
	 */
	public Group getActiveGroup;
	//奖励类型 0 道具 1 金币
	int type=0;
	/**
	 * Item count of the latest claim, shown as "X" plus the count and added to the matching stock.
	 */
	int propsNum=0;
	//道具类型 0 开局冲刺  1终极冲刺  2护盾  3体力
	int howprops=0;
	/**
	 * Gold of the latest claim when type is not 0, either 500 or 1000.
	 */
	int getGold;
	MyImage activeTitle3NumBlack;
	/**
	 * Receives the particle effects of the opening box; cleared by the claim's cleanup action.
	 */
	GEffectGroup effectGroup;
	GGroupEx boxGroup;
	
	@Override
	public void init() {
		initActive();
	}
	@Override
	public void exit() {
		
	}
	
	public void initActive(){
		//创建精灵面板
		activeGroup = new GGroupEx();
		this.addActor(activeGroup);
		// The overlay goes on the map layer, not inside this group, so closing must remove it
		// separately; being touchable, it takes touches aimed at what lies below it.
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.map,mengban);
		activeClip=new MyImage(1, 188, 178, 0);
		// Only the width is derived from progress: with an activity value of 250, 250 % 100 = 50,
		// so the clip spans 50 / 100 = half the bar's width.
		activeClip.setClipArea(MyAssetsTools.getRegion(1).getRegionX(), MyAssetsTools.getRegion(1).getRegionY()-MyAssetsTools.getRegion(1).getRegionHeight(), (MyData.gameData.getActiveValue()%100)/100f*activeClip.getWidth(), activeClip.getHeight());
		MyImage activeClipNum=new MyImage(3, 400, 178, 0);
		MyImage activeGift=new MyImage(2, 586, 136, 0);
		MyImage activeTextBlack=new MyImage(0, 114, 58, 0);
		MyImgButton close = new MyImgButton(21, 680, 55, "close",0);
		get = new MyImgButton(35, 325, 360, "get",0);
		ok = new MyImgButton(46, 325, 360, "ok",0);
		activeTitle2Num=new GNumSprite(585, MyData.gameData.getActiveValue(), 0, (byte) 4);
		activeTitle2Num.setPosition(465, 149);
		
		// Left half of the "n/100" label, using the same modulo as the bar; the right half is a
		// fixed 100.
		activeClipNumLeft=new GNumSprite(584, MyData.gameData.getActiveValue()%100, 0, (byte) 4);
		activeClipNumLeft.setPosition(374, 187);
		GNumSprite activeClipNumRight=new GNumSprite(584, 100, 0, (byte) 4);
		activeClipNumRight.setPosition(437, 187);
		
		activeGroup.addActor(activeTextBlack);
		activeGroup.addActor(activeClip);
		activeGroup.addActor(activeClipNum);
		activeGroup.addActor(activeGift);
		activeGroup.addActor(close);
		activeGroup.addActor(get);
		activeGroup.addActor(ok);
		activeGroup.addActor(activeTitle2Num);

		// The badge and its backing image exist only when gifts remain, so both fields stay null
		// when the panel opens with no gifts.
		if(MyData.gameData.getGiftNum()!=0){
			activeTitle3Num=new GNumSprite(585, MyData.gameData.getGiftNum(), 0, (byte) 4);
			activeTitle3Num.setPosition(650, 144);
			activeTitle3Num.setScale(0.7f);
			activeTitle3NumBlack=new MyImage(679, activeTitle3Num.getX()-13, activeTitle3Num.getY()-12, 0);
			activeGroup.addActor(activeTitle3NumBlack);
			activeGroup.addActor(activeTitle3Num);
		}

		activeGroup.addActor(activeClipNumLeft);
		activeGroup.addActor(activeClipNumRight);
		// Either get or ok is shown in the same spot, depending on whether a gift can be claimed.
		if(MyData.gameData.getGiftNum()>=1){
			get.setVisible(true);
			ok.setVisible(false);
		}else{
			get.setVisible(false);
			ok.setVisible(true);
		}
		// An activity value above 600 hides get even when gifts remain.
		if(MyData.gameData.getActiveValue()>600){
			get.setVisible(false);
		}
		activeGroup.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				Actor actor = event.getTarget();
				if(actor instanceof MyImgButton){
					GSound.playSound(69);
					return true;
				}
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer acts, so a second finger cannot trigger a button.
				if(event.getPointer()==0){
					Actor actor = event.getTarget();
					if(actor.getName().equals("close")){
						System.out.println("活越关闭");
						// Slides the group down to y -450 in 0.3 seconds; the run step comes after
						// it in the sequence, so the group is freed and the overlay removed only
						// once the slide ends.
						Action moveto=Actions.moveTo(0, -450, 0.3f, Interpolation.pow3Out);
						Action run=Actions.run(new Runnable() {
							@Override
							public void run() {
								activeGroup.free();
								mengban.remove();
								mengban.clear();
							}
						});
						activeGroup.addAction(Actions.sequence(moveto,run));
					}
					if(actor.getName().equals("get")){
						System.out.println("活跃领取");
						getActive();
					}
					if(actor.getName().equals("ok")){
						System.out.println("活跃确定");
						Action moveto=Actions.moveTo(0, -450, 0.3f, Interpolation.pow3Out);
						Action run=Actions.run(new Runnable() {
							@Override
							public void run() {
								activeGroup.free();
								mengban.remove();
								mengban.clear();
							}
						});
						activeGroup.addAction(Actions.sequence(moveto,run));
						
					}
					super.touchUp(event, x, y, pointer, button);	
				}
			}
		});
		// Starts 500 below its place and slides up to 0, which makes the panel rise on opening.
		this.setPosition(0, -500);
		moveToAction(0,0, this, true, 1);
	}
	
	/**
	 * 获得奖励
	 * 
	 */
	public void getActive(){
		// Tested before the count drops at the end of this method: true when this claim uses the
		// last gift.
		if(MyData.gameData.getGiftNum()-1<1){
			get.setVisible(false);
		}
		// A local overlay that shadows the field; this claim's cleanup removes this one, while the
		// panel's overlay stays.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.map,mengban);
		getActiveGroup= new Group();
		effectGroup=new GEffectGroup();
		boxGroup=new GGroupEx();
		// Type 0 grants an item, picked by howprops through activeProps; any other type grants
		// gold.
		type=GTools.getRandom(0, 1);
		propsNum=GTools.getRandom(1, 4);
		howprops=GTools.getRandom(0, 3);
		MyImage props;
		GNumSprite propsNums;
		if(type==0){
			props=new MyImage(activeProps[howprops], 365, 207, 0);
			propsNums=new GNumSprite(MyAssetsTools.getRegion(567),"X"+propsNum, "X", 0, 4);
			// Adds the count to the matching stock; case 3 also refreshes the power shown on the
			// menu bar.
			switch (howprops) {
			case 0:
				MyData.gameData.setItem_openfly(MyData.gameData.getItem_openfly()+propsNum);
				break;
			case 1:
				MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+propsNum);
				break;
			case 2:
				MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+propsNum);
				break;
			case 3:
				MyData.gameData.setPower(MyData.gameData.getPower()+propsNum);
				MyMenuBar.power.setNum(MyData.gameData.getPower());
				break;
			default:
				break;
			}
			propsNums.setPosition(407, 290);
		}else{
			// Gold is 500 when the second draw gives 0, otherwise 1000.
			getGold=GTools.getRandom(0, 1)==0?500:1000;
			props=new MyImage(704, 365, 207, 0);
			propsNums=new GNumSprite(MyAssetsTools.getRegion(567),"X"+getGold, "X", 0, 4);
			MyData.gameData.addGold(getGold);
			propsNums.setPosition(407, 290);
			MyMenuBar.gold.setNum(MyData.gameData.getGold());
		}
		getActiveGroup.addActor(props);
		getActiveGroup.addActor(propsNums);
		GStage.addToLayer(GLayer.map,boxGroup);
		GStage.addToLayer(GLayer.map, effectGroup);
		GStage.addToLayer(GLayer.map, getActiveGroup);
		// Scale 0 keeps the reward hidden behind the box until run1 sets it to 1.
		getActiveGroup.setScale(0);
		MyImage box=new MyImage(957, 404, 310, 4);
		boxGroup.addActor(box);
		// The pivot sits 10 above the box's centre, so the wobble of +5 and -5 degrees, each over
		// 0.05 seconds and repeated 5 times, rocks it around that point.
		box.setOrigin(box.getWidth()/2, box.getHeight()/2+10);
		GameAction.clean();
		GameAction.rotateTo(5, 0.05f);
		GameAction.rotateTo(-5, 0.05f);
		GameAction.startAction(box, true, 5);
		box.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			int time=0;
			@Override
			public boolean run(float delta, Actor actor) {
			// The counter rises on every call: calls 1 to 31 only return false, and on call 32
			// (time was 31) the box swaps to the open image, bursts particles and queues the
			// reveal.
			if(time++>30){
				box.setTextureRegion(MyAssetsTools.getRegion(954));
				MyParticleTools.getUIp(50).create(404, 310, effectGroup);
				MyParticleTools.getUIp(51).create(404, 310, effectGroup);
				GameAction.clean();
				// Reveals the reward at full scale, slides it to y -100 and shows a hint naming
				// the item and count or the gold.
				Action run1=Actions.run(new Runnable() {
					@Override
					public void run() {
						getActiveGroup.setScale(1);
						Action moveto=Actions.moveTo(0, -100, 0.2f, Interpolation.pow3Out);
						getActiveGroup.addAction(moveto);
						if(type==0){
							switch (howprops) {
							case 0:
								MyHit.hint("获得"+propsNum+"个开局冲刺", Color.WHITE, 25);
								break;
							case 1:
								MyHit.hint("获得"+propsNum+"个终极冲刺", Color.WHITE, 25);
								break;
							case 2:
								MyHit.hint("获得"+propsNum+"个护盾", Color.WHITE, 25);
								break;
							case 3:
								MyHit.hint("获得"+propsNum+"个能量", Color.WHITE, 25);
								break;
							default:
								break;
							}
						}else{
							MyHit.hint("获得"+getGold+"金币", Color.WHITE, 25);
						}
					}
				});
				// The queue runs as reveal, then a delay of 2, then cleanup, and is started on
				// getActiveGroup, so the reward stays up for that delay before every claim layer
				// is removed.
				GameAction.addAction(run1);
				GameAction.delay(2);
				Action run=Actions.run(new Runnable() {
					@Override
					public void run() {
						mengban.remove();
						mengban.clear();
						getActiveGroup.remove();
						getActiveGroup.clear();
						effectGroup.remove();
						effectGroup.clear();
						boxGroup.free();
					}
				});
				GameAction.addAction(run);
				GameAction.setAction(new int[] { 0,  1, 2 }, true, 1);
				GameAction.startAction(getActiveGroup, true, 1);
				
			}else{
				return false;
			}
			return true;
		}
		}));
		// The count drops here, right after the box animation is set up; the numbers, bar and
		// badge below then show the new totals.
		MyData.gameData.setGiftNum(MyData.gameData.getGiftNum()-1);
		activeTitle2Num.setNum(MyData.gameData.getActiveValue());
		activeTitle3Num.setNum(MyData.gameData.getGiftNum());
		// With no gifts left, the badge, its backing and the menu's prompt are hidden.
		if(MyData.gameData.getGiftNum()<=0){
			activeTitle3Num.setVisible(false);
			activeTitle3NumBlack.setVisible(false);
			if(MyMenuAndStart.prompt1!=null){
				MyMenuAndStart.prompt1.setVisible(false);
			}
		}
		activeClipNumLeft.setNum(MyData.gameData.getActiveValue()%100);
		activeClip.setClipArea(MyAssetsTools.getRegion(1).getRegionX(), MyAssetsTools.getRegion(1).getRegionY()-MyAssetsTools.getRegion(1).getRegionHeight(), (MyData.gameData.getActiveValue()%100)/100f*activeClip.getWidth(), activeClip.getHeight());
		// Saves the game data, so the reward and the lower gift count are kept.
		GRecord.writeRecord(0, MyData.gameData);
		if(MyData.gameData.getGiftNum()>=600){
			get.setVisible(false);
		}
	}
	
	/**
	 * Clears the shared GameAction builder, then slides the actor to the target in 0.3 seconds
	 * with pow3Out easing.
	 */
	public void moveToAction(float movex,float movey,Actor actor,boolean isSequence,int repeatNum){
		GameAction.clean();
		GameAction.moveTo(movex, movey, 0.3f, Interpolation.pow3Out);
		GameAction.startAction(actor, isSequence, repeatNum);
	}
}
