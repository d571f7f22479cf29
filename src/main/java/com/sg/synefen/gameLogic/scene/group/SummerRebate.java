/*
 * Builds a summer spending-rebate panel of four reward tiers, each with a daily-pay target, a
 * progress bar, pay figures, reward icons and a claim button. The constructor assembles a
 * backdrop, then a panel that slides to the origin and holds a clipped, draggable list of Item
 * rows. Each Item reads today's pay and a per-tier status array in MyData.gameData, picks its
 * button from that status and, when tapped, marks the tier claimed, grants the reward and saves
 * the record. The close button slides the panel away and then clears this group.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GClipGroup1;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;

/**
 * 夏日活动消费
 */
public class SummerRebate extends MyGroup {
	
	/**
	 * Panel holding the background, title, close button and clipped list; the close listener
	 * animates it out.
	 */
	GGroupEx rabateGroup;
	/**
	 * Rows are indexed by tier id, so row i lists the icons drawn for tier i.
	 */
	int itemIcon[][] = {
			{886,1,1,1},
			{886,887,1,1},
			{886,888,889,890},
			{891,1,1,1},
	};				//道具图标对应图片索引，1代表无道具图片。

	/**
	 * payNums[i] is tier i's daily-pay target, so item ids must stay within 0..3 for both tables.
	 */
	int payNums[] = {30,50,80,120};
	
	@Override
	public void init() {
		
	}

	public SummerRebate() {
		
		// Everything is built here in the constructor; init() and exit() have empty bodies.
		initSummerRebate();
	}
	
	@Override
	public void exit() {
		
	}
	
	public void initSummerRebate(){
		
		System.out.println("aaaaaaaa");
		// Added after bottom, so the panel is drawn on top of the backdrop.
		rabateGroup = new GGroupEx();
		rabateGroup.setSize(848,480);
		
		final MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		addActor(bottom);
		
		MyImage	bgImage = new MyImage(878,424,240,4);
		
		MyImage titleImage = new MyImage(879,204,-10,0);
		
		final Group allGroup = new Group();
		allGroup.setSize(580, 320);
		
		// Rows sit 80 apart from y=60, i.e. at 60, 140, 220 and 300.
		for(int i = 0 ; i < 4 ; i++){
			
			Item item = new Item(i,0, 0, 10, false);
			item.setPosition(20, 60+i*80);
			allGroup.addActor(item);
		}
		
		allGroup.addListener(MyUItools.getMoveListener(allGroup, 320, 270, 5f, false));
	
		
		MyImgButton closeImage = new MyImgButton(21,736,47,"close",0);
		
		// Slides the panel to y=-700 over 0.3 s; action1 then removes the backdrop and clears this
		// group.
		final Action move = Actions.moveTo(0, -700, 0.3f,Interpolation.pow3Out);
		final Action action1 = Actions.run(new Runnable() {	
			@Override
			public void run() {
				bottom.remove();
				bottom.clear();
				clear();
			}
		});
		closeImage.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The sequence runs the clearing only after the slide has finished.
				rabateGroup.addAction(Actions.sequence(move,action1));
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
		
		// Brings the panel to (0,0) over 0.3 s with pow3Out easing once it is added below.
		Action action = Actions.moveTo(0,0, 0.3f,Interpolation.pow3Out);
		
		rabateGroup.addActor(  bgImage);
		rabateGroup.addActor( titleImage);
		rabateGroup.addActor( closeImage);
		
		// The clip window is 585x273 at (127,120), which is shorter than the 320-high list, so
		// only part of it shows at once and the rest is reached by dragging.
		GClipGroup1 gCilp = new GClipGroup1();
		gCilp.setSize(585,273);
		gCilp.setPosition(0, 0);
		gCilp.setClip(127, 120, 585,273);
		gCilp.addActor(allGroup);
		rabateGroup.addActor( gCilp);
		rabateGroup.addAction(action);
		addActor(rabateGroup);
	}
	
	
	/**
	 * One tier row, 578x72, whose contents depend on its itemid and the shared game data.
	 */
	private class Item extends Group{

		private int itemid;
		private int itemNum;
		private float schedule;
		private int payNum;
		private boolean isGet;
		
		public Item(int itemid, int itemNum, float schedule, int payNum, boolean isGet) {
			setSize(578, 72);
			this.itemid = itemid;
			this.itemNum = itemNum;
			this.schedule = schedule;
			this.payNum = payNum;
			this.isGet = isGet;
			
			initAddActor();
		}
		
		private void  initAddActor(){
			
			MyImage itemBGImage = new MyImage(892,116,60	,0);
			
			addActor(itemBGImage);
			//进度条
			MyImage duCilp = new MyImage(882,384, 103,0);
			
			// The filled width scales with today's pay against this tier's target, e.g. 40 paid of
			// a 50 target fills 0.8 of the bar; the ratio is capped at 1, so pay above the target
			// fills the whole bar.
			duCilp.setClipArea(MyAssetsTools.getRegion(882).getRegionX(), MyAssetsTools.getRegion(882).getRegionY()-MyAssetsTools.getRegion(882).getRegionHeight(),
					Math.min(1f, Float.valueOf(MyData.gameData.getDayPay())/payNums[itemid])*duCilp.getWidth(), duCilp.getHeight());
			
			addActor(duCilp);
			
			//当前消费数
			GNumSprite payNumSprite = new GNumSprite(883,MyData.gameData.getDayPay(),-2,(byte) 0);
			payNumSprite.setPosition(499, 70);
			
			GNumSprite payNumSprite1 = new GNumSprite(884,MyData.gameData.getDayPay(),-2,(byte) 0);
			payNumSprite1.setPosition(482, 101);
			
			GNumSprite payNumAll = new GNumSprite(884,payNums[itemid],0,(byte) 0);
			payNumAll.setPosition(525, 101);
			
			addActor(payNumSprite);
			addActor(payNumSprite1);
			addActor(payNumAll);
			
			// Icons step 63 px from x=124 (124, 187, 250, 313); image 890 uses a 58 px step and
			// 891 uses a 60 px step at y=60.
			for(int i = 0 ; i < itemIcon[itemid].length; i++){
				
				if(itemIcon[itemid][i] != 1){
					
					MyImage itemIconImage = new MyImage(itemIcon[itemid][i],i*63+124, 70,0);
					if(itemIcon[itemid][i] == 890){
						itemIconImage.setPosition(i*58+124, 70);
					}
					if(itemIcon[itemid][i] == 891){
						itemIconImage.setPosition(i*60+124, 60);
					}
					addActor(itemIconImage);
				}
			}
			
			System.out.println("aaaaaa:"+MyData.gameData.getSummerPaylGet()[itemid]);
			// Status 0 means not reached, 1 claimable and 2 claimed; reaching the target lifts a
			// tier to 1, but a claimed tier is never lowered. For example, a day pay of 80 makes
			// tiers 0–2 claimable. This change is only saved when a claim writes the record.
			if(MyData.gameData.getDayPay() >= payNums[itemid] && MyData.gameData.getSummerPaylGet()[itemid] != 2){
				MyData.gameData.getSummerPaylGet()[itemid] = 1;
			}
			final MyImage image;
			// Only status 1 makes the button touchable, so the listener below can fire only for a
			// claimable tier.
			switch(MyData.gameData.getSummerPaylGet()[itemid]){
			case 0:
				image = new MyImage(881,575,70,0);
				
				image.setTouchable(Touchable.disabled);
				break;
				
			case 1:
				image = new MyImage(893,575,70,0);
				image.setCanDrawOutside(true);
				image.setTouchable(Touchable.enabled);
				break;
			case 2:
				image = new MyImage(880,575,70,0);
				
				image.setTouchable(Touchable.disabled);
				break;
			default:
				image = new MyImage(880,575,70,0);
				
				image.setTouchable(Touchable.disabled);
				break;
			}
			
			
			image.addListener(new InputListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound(69);
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// The button is locked and the tier is marked 2 before the reward is granted,
					// so the saved record holds both the claim and the reward.
					image.setTextureRegion(MyAssetsTools.getRegion(880));
					image.setTouchable(Touchable.disabled);
					MyData.gameData.getSummerPaylGet()[itemid] = 2;
					addReward( itemid);
					GRecord.writeRecord(0, MyData.gameData);
					super.touchUp(event, x, y, pointer, button);
				}
				
			});
			
			addActor(image);
			
		}
		
		/**
		 * Applies tier id's reward to gameData, shows a hint and refreshes the menu-bar counters
		 * that changed.
		 */
		private void addReward(int id){
			
			switch (id) {
			case 0:
				MyData.gameData.addGold(5000);
				MyHit.hint("获得5000金币~~",new Color(Color.WHITE),25);
				MyMenuBar.gold.setNum(MyData.gameData.getGold());

				break;
			case 1:
				MyData.gameData.addGold(5000);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+100);
				MyHit.hint("获得5000金币、100钻石~~",new Color(Color.WHITE),25);
				
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
				break;
			case 2:
				MyData.gameData.addGold(5000);
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()+200);
				MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+5);
				MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+5);
				MyHit.hint("获得5000金币、200钻石、5个护盾、5个终极冲刺~~",new Color(Color.WHITE),25);
				
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
				break;
			case 3:
				// Tier 3 unlocks role slot 2, or gives 400 diamonds instead if that role is
				// already owned.
				if(MyData.gameData.getRolePurchased()[2]){
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()+400);
					MyHit.hint("已有贝利亚~~获得400钻石~~",new Color(Color.WHITE),25);
				}else{
					MyData.gameData.getRolePurchased()[2] = true;
					MyHit.hint("获得贝利亚~~",new Color(Color.WHITE),25);
				}
				
				MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
				break;
				
			default:
				break;
			}
			
		}
	}

}
