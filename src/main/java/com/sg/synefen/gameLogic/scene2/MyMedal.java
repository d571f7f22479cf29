/*
 * Builds an achievements screen with two switchable lists: one for entries whose state in
 * MyData.medalData.getMedalGet() is 1 (in progress), and one for states 0 and 2, where each
 * state-0 entry gets a claim button. init calls initMadel to build a frame group and two clipped,
 * scrollable list groups, adds them to the map layer off screen and slides them in. The close
 * button slides them back out and then switches to MyMainMenu. Each list is filled in several
 * passes over MyMedalData.achievementData that share one filter and a row counter, so every pass
 * lands on the same rows. Claiming goes through getGoldOrDiamond, which pays out, marks the entry
 * as state 2, saves both records and updates the prompt image.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.core.util.StatisticsTotal;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyMedalData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

import java.util.HashMap;
import java.util.Map;

public class MyMedal extends GScreen  {

//勋章背景
MyImage bottom;
//提示
MyImage prompt;
//成就背景
private Group madelGroup;
//进行中成就
private GGroupEx nowGroup;
/**
 * Holds nowGroup inside a clip area so only the visible window of the scrolling list is drawn; the
 * clip groups, not the inner lists, are the actors moved in and out.
 */
private GClipGroup nowGroupCilp;
//已达成成就
private GGroupEx yesGroup;
private GClipGroup yesGroupCilp;

	@Override
	public void init() {
		//创建
		bottom = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		// Must run before the addToLayer calls, because madelGroup and both clip groups are only
		// created inside initMadel.
		initMadel();
		GStage.addToLayer(GLayer.map, bottom);
		GStage.addToLayer(GLayer.map, madelGroup);
		GStage.addToLayer(GLayer.map, nowGroupCilp);
		GStage.addToLayer(GLayer.map, yesGroupCilp);
		//设置初始位置
		madelGroup.setPosition(-770, 0);
		// The frame starts at x -770 and the lists at 740, so the moves below slide them in from
		// opposite sides to 0,0.
		nowGroupCilp.setPosition(740, 0);
		yesGroupCilp.setPosition(740, 0);
		//开启动画
		moveToAction(0, 0, madelGroup, true, 1);
		// Each moveToAction call gives its actor a 0.3-second pow3Out move to the given point.
		moveToAction(0, 0, nowGroupCilp, true, 1);
		moveToAction(0, 0, yesGroupCilp, true, 1);
		
	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		bottom.remove();;
		bottom.clear();;
		madelGroup.remove();
		madelGroup.clear();
		// The inner lists go through GGroupEx's own free, while the frame and clip groups are
		// removed from the stage and cleared.
		nowGroup.free();
		nowGroupCilp.remove();
		nowGroupCilp.clear();
		yesGroup.free();
		yesGroupCilp.remove();
		yesGroupCilp.clear();
	}

	
	/**
	 * Creates madelGroup (frame, title, two tabs, close button), nowGroup and yesGroup inside
	 * their clip groups, and the prompt image when any reward is unclaimed. Row items take a
	 * constructor argument that steps by 68 per row, so the background of row 2 uses 2*68+137 =
	 * 273.
	 */
	public void initMadel(){
		//三个层级
		madelGroup = new Group();
		
		//背景大黑框
		MyImage madelBlack = new MyImage(369, 417, 240, 4) ;
		//成就图片
		MyImage madelTitle = new MyImage(544, 326, 23, 0);
		//进行中按钮
		final MyImage madelNow = new MyImage(546, 148, 88, 0);
		madelNow.setTouchable(Touchable.enabled);

		//已达成按钮
		final MyImage madelPast = new MyImage(553, 308, 88, 0);
		madelPast.setTouchable(Touchable.enabled);
		
		// touchDown returns true so that scene2d delivers the matching touchUp; the switch happens
		// on release, swapping both tab textures and leaving only nowGroup visible.
		madelNow.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				madelNow.setTextureRegion(MyAssetsTools.getRegion(546));
				madelPast.setTextureRegion(MyAssetsTools.getRegion(553));
				nowGroup.setVisible(true);
				yesGroup.setVisible(false);
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
		
		madelPast.addListener(new InputListener() {
		
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			GSound.playSound(69);
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y,
				int pointer, int button) {
			// Mirror of the other tab: the textures swap the other way and only yesGroup stays
			// visible.
			madelNow.setTextureRegion(MyAssetsTools.getRegion(547));
			madelPast.setTextureRegion(MyAssetsTools.getRegion(545));
			nowGroup.setVisible(false);
			yesGroup.setVisible(true);
			super.touchUp(event, x, y, pointer, button);
		}
		
	});
		
		MyImgButton medalClose = new MyImgButton(21, 690, 49, "medalclose", 0);
		
		madelGroup.addActor(madelBlack);
		madelGroup.addActor(madelTitle);
		madelGroup.addActor(madelNow);
		madelGroup.addActor(madelPast);
		madelGroup.addActor(medalClose);
		// touchDown accepts a touch only when its target is a MyImgButton, so the touchUp below
		// runs only for presses that began on the close button, the one such button in this group.
		madelGroup.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				boolean isMain = false;
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					GSound.playSound(69);
					isMain = true;
				}
				return isMain;
			}
			
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				//触控点ID
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					if (actor.getName().equals("medalclose")) {
						//退出动画
						//成就背景退出动画
						moveToAction(-770, 0, madelGroup, true, 1);
						//进行中成就退出动画
						moveToAction(740, 0, nowGroupCilp, true, 1);
						//已达成成就退出动画
						
						//退出后转屏
						Action move = Actions.moveTo(740, 0, 0.3f, Interpolation.pow3Out);
						// The screen switch is chained after yesGroupCilp's own 0.3-second move
						// instead of going through moveToAction, so MyMainMenu is set only once
						// that list has slid out to x 740.
						Action action = Actions.run(new Runnable() {
							
							@Override
							public void run() {
								setScreen(new MyMainMenu());
							}
						});
						yesGroupCilp.addAction(Actions.sequence(move, action));
					}
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
		
		//进行中
		
		nowGroup = new GGroupEx();
		nowGroupCilp = new GClipGroup();
		nowGroupCilp.addActor(nowGroup);
		// The 560 by 260 clip area is shared by both lists; the 260 reappears as an argument of
		// getMoveListener below.
		nowGroupCilp.setClipArea(143, 138, 560, 260);
		// key counts rows actually added, not achievement indexes, so skipped entries leave no
		// gap. Every later pass resets it to 0 and uses the same state-1 filter, which keeps its
		// items on these rows.
		int key = 0;
		//添加图层
		for (int i = 0; i < MyMedalData.achievementData.size(); i++) {
			if (MyData.medalData.getMedalGet()[i] == 1) {
				MyMedalData.Achievement achievement = MyMedalData.achievementData.get(i);
								
								 // The returned string is parsed with Float.valueOf below, so it
								 // must be numeric.
								 String du = MyData.medalData.checkMedalProgress(achievement);//判断进度

								
							// 条框背景
							MyImage noblack = new MyImage(548, 145, key*68+137,
										0);
										noblack.setCanDrawOutside(true);
										noblack.setTouchable(Touchable.enabled);
							 		   //文字框	
								MyImage duImage = new MyImage(552, 644, key*68+149, 0);	
								// 进度条黑框
								MyImage duCilpBlack = new MyImage(551, 579, key*68+167, 0);
								//进度条
								MyImage duCilp = new MyImage(550, 580,  key*68+167, 0);
								// The clip width scales the bar by progress out of 100: "45" shows
								// 0.45 of its width, "100" all of it and "0" none.
								duCilp.setClipArea(MyAssetsTools.getRegion(550).getRegionX(), MyAssetsTools.getRegion(550).getRegionY() - MyAssetsTools.getRegion(550).getRegionHeight(),
										Float.valueOf(du)/100 * duCilp.getWidth(), duCilp.getHeight());
								nowGroup.addActor(noblack);
								nowGroup.addActor(duImage);
								nowGroup.addActor(duCilpBlack);
								nowGroup.addActor(duCilp);
								key++;
			}
		}
		////////////////////////字体编写//////////////////
				key = 0;
				// Second pass adds the name and info label per row; being added after the row
				// images, the labels are drawn above them.
				for (int i = 0; i < MyMedalData.achievementData.size(); i++) {
					if (MyData.medalData.getMedalGet()[i] == 1) {
						MyMedalData.Achievement achievement = MyMedalData.achievementData.get(i);
					//文字编辑
							Label medalName = new Label(achievement.getName() +": "+ achievement.getInfo(), new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
							 medalName.setPosition(232, key*68+163);
							 nowGroup.addActor(medalName);
							 key++;
					}
				}
				////////宝石矿石//////////////////////////
				key = 0 ;
				for (int i = 0; i < MyMedalData.achievementData.size(); i++) {
					if (MyData.medalData.getMedalGet()[i] == 1) {
						MyMedalData.Achievement achievement = MyMedalData.achievementData.get(i);
						 //宝石矿石图标
					
						if (achievement.getRewardType() == MyConstant.Money.Gold) {
						MyImage noImage = new MyImage(684, 158,  key*68+144, 0);
						nowGroup.addActor(noImage);
						}
						else{
							MyImage noImage = new MyImage(695, 143, key*68+144, 0);
							nowGroup.addActor(noImage);
						}
						key++;
					}
				}
				
				////////进度数字//////////////////////////
				key = 0 ;
				for (int i = 0; i < MyMedalData.achievementData.size(); i++) {
					if (MyData.medalData.getMedalGet()[i] == 1) {
						MyMedalData.Achievement achievement = MyMedalData.achievementData.get(i);
						 String du = MyData.medalData.checkMedalProgress(achievement);//判断进度
						//数字文本
					GNumSprite duNum = new GNumSprite(MyAssetsTools.getRegion(574), du, ".", 0, 4);
					duNum.setPosition(614, key*68+157 );
					//宝石矿石数字
					GNumSprite rewardNum = new GNumSprite(MyAssetsTools.getRegion(580), achievement.getReward(), "", 0, 4);
					rewardNum.setPosition(185, key*68+176);
					 nowGroup.addActor(duNum);
					 nowGroup.addActor(rewardNum);
					 key++;
					}
				}

		// After the passes key equals the number of in-progress rows, so key*68 is the list's
		// total length; 3 rows give 204.
		nowGroup.addListener(MyUItools.getMoveListener(nowGroup, key*68, 260, 5, false));
		// Checked after all passes, so the placeholder label is added only when no entry has state
		// 1.
		if (nowGroup.getChildren().size == 0) {
			Label noMedal = new Label("\u672a\u627e\u5230\u76f8\u5173\u4fe1\u606f", new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
			noMedal.setPosition(349, 240);
			nowGroup.addActor(noMedal);
		}
		//已达成勋章////////////////////////////
		
		yesGroup = new GGroupEx();
		yesGroupCilp = new GClipGroup();
		yesGroupCilp.addActor(yesGroup);
		yesGroupCilp.setClipArea(143, 138, 560, 260);
		// Set when any claim button is created; it decides whether the prompt image is added to
		// the frame.
		boolean isvisable = false; 
		key = 0;

		for (int i = 0; i < MyMedalData.achievementData.size(); i++) {
			// Every state other than 1 takes a row, and key advances even when the state is
			// neither 0 nor 2, leaving that row empty. The later passes follow the same rule, so
			// rows still line up.
			if (MyData.medalData.getMedalGet()[i] != 1) {
				
							/**
							 * 0代表完成未领取
							 * 1代表进行中
							 * 2代表完成领取过
							 */
				if (MyData.medalData.getMedalGet()[i] == 0) {
						MyImage yes1black = new MyImage(548, 145, key*68+137,
								0);
								yes1black.setCanDrawOutside(true);
								yes1black.setTouchable(Touchable.enabled);
								yesGroup.addActor(yes1black);
					
				}
				if (MyData.medalData.getMedalGet()[i] == 2) {
						MyImage yes2black = new MyImage(548, 145, key*68+137,
							0);
							yes2black.setCanDrawOutside(true);
							yes2black.setTouchable(Touchable.enabled);
							yesGroup.addActor(yes2black);
						
              }
				key++;

		}
	}
		key = 0;
		/////////宝石矿石图标/////////////////////////////////////////
		for (int i = 0; i < MyMedalData.achievementData.size(); i++) {
			if (MyData.medalData.getMedalGet()[i] != 1) {
				MyMedalData.Achievement achievement = MyMedalData.achievementData.get(i);
				 
				if (MyData.medalData.getMedalGet()[i] == 0) {
					if (achievement.getRewardType() == MyConstant.Money.Gold) {
					MyImage yes1Image = new MyImage(684, 158,  key*68+144, 0);
					yesGroup.addActor(yes1Image);
					 }
					 else{
					MyImage yes1Image = new MyImage(695, 143, key*68+144, 0);//宝石
					yesGroup.addActor(yes1Image);
					 }
				}
				if (MyData.medalData.getMedalGet()[i] == 2) {
					if (achievement.getRewardType() == MyConstant.Money.Gold) {
						MyImage yes2Image = new MyImage(684, 158,  key*68+144, 0);//金币
						yesGroup.addActor(yes2Image);
						 }
						 else{
						MyImage yes2Image = new MyImage(695, 143, key*68+144, 0);//宝石
						yesGroup.addActor(yes2Image);
						 }
				}
				key++;
			}
		}
		key = 0;
		
		//数字文本
		for (int i = 0; i < MyMedalData.achievementData.size(); i++) {
			if (MyData.medalData.getMedalGet()[i] != 1) {
				MyMedalData.Achievement achievement = MyMedalData.achievementData.get(i);
				
				if (MyData.medalData.getMedalGet()[i] == 0) {
					// States 0 and 2 show the same reward number; they differ only in the button
					// pass below.
					GNumSprite yes1RewardNum = new GNumSprite(MyAssetsTools.getRegion(580), achievement.getReward(), "", 0, 4);
					yes1RewardNum.setPosition(185, key*68+176);
					yesGroup.addActor(yes1RewardNum);
				}
				if (MyData.medalData.getMedalGet()[i] == 2) {
					GNumSprite yes2RewardNum = new GNumSprite(MyAssetsTools.getRegion(580), achievement.getReward(), "", 0, 4);
					yes2RewardNum.setPosition(185, key*68+176);
					yesGroup.addActor(yes2RewardNum);
				}
				
				 key++;
			}
		}
		key = 0;
		/////按钮//////////////////////////////////////////////////////////////////////////////////
		for (int i = 0; i < MyMedalData.achievementData.size(); i++) {
			if (MyData.medalData.getMedalGet()[i] != 1) {
				final MyMedalData.Achievement achievement = MyMedalData.achievementData.get(i);
				/**
				 * 0代表完成未领取
				 * 1代表进行中
				 * 2代表完成领取过
				 */
				if (MyData.medalData.getMedalGet()[i] == 0) {	
					// Copied to a final local so the listener can pass this entry's index to
					// getGoldOrDiamond.
					final int index = i;	
					final MyImage yes1ButtonGet = new MyImage(75, 567, key*68+152-10, 0);
					yes1ButtonGet.setCanDrawOutside(true);
					yes1ButtonGet.setTouchable(Touchable.enabled);
					yes1ButtonGet.addListener(new InputListener() {

						@Override
						public boolean touchDown(InputEvent event, float x, float y,
								int pointer, int button) {
							GSound.playSound(69);
							return true;
						}

						@Override
						public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
							// The payout runs first, then the button takes the same texture as the
							// claimed-state image and stops taking touches, so one button pays out
							// once per screen build.
							getGoldOrDiamond(achievement.getRewardType(), achievement.getReward(),index ,achievement.getName());
							yes1ButtonGet.setTextureRegion(MyAssetsTools.getRegion(33));
									yes1ButtonGet.setTouchable(Touchable.disabled);
							super.touchUp(event, x, y, pointer, button);
						}
						
					});
                   
					yesGroup.addActor(yes1ButtonGet);
					isvisable = true;
				}
				if (MyData.medalData.getMedalGet()[i] == 2) {		
					// Already claimed entries get a plain image in the button slot, with no
					// listener.
					MyImage yes2getimage = new MyImage(33, 567, key*68+152-10, 0);
					yesGroup.addActor(yes2getimage);
				}		
				key++;
			}
		}
		
		//文字
		key = 0;
		for (int i = 0; i < MyMedalData.achievementData.size(); i++) {
			if (MyData.medalData.getMedalGet()[i] != 1) {
				MyMedalData.Achievement achievement = MyMedalData.achievementData.get(i); 
				if (MyData.medalData.getMedalGet()[i] == 0) {
					//文字编辑
					Label yes1MedalName = new Label(achievement.getName() +": "+ achievement.getInfo(), new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
					yes1MedalName.setPosition(232, key*68+163);
					yesGroup.addActor(yes1MedalName);
				}
				if (MyData.medalData.getMedalGet()[i] == 2) {
					//文字编辑
					Label yes2MedalName = new Label(achievement.getName() +": "+ achievement.getInfo(), new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
					yes2MedalName.setPosition(232, key*68+163);
					yesGroup.addActor(yes2MedalName);
				}	 
				key++;
			}
		}
		// Same scroll setup as the other list; here key counts every row whose state is not 1.
		yesGroup.addListener(MyUItools.getMoveListener(yesGroup, key*68, 260, 5, false));
		// Hidden at start, so the in-progress list is the one shown when the screen opens.
		yesGroup.setVisible(false);
		//提示未领取成就
		if (isvisable) {
		// prompt is created only here, so it exists whenever a claim button does, and those
		// buttons are this class's only callers of getGoldOrDiamond.
		prompt = new MyImage(679, 450, 87, 0);
		madelGroup.addActor(prompt);
		 }
		if (yesGroup.getChildren().size == 0) {
			Label yesMedal = new Label("\u672a\u627e\u5230\u76f8\u5173\u4fe1\u606f", new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
			yesMedal.setPosition(349, 240);
			yesGroup.addActor(yesMedal);
		}
	}
	
///////////功能/////////////////////////////////////////////////////////////////////////
	/*
	 * 领取方法
	 * 
	 */
	 public  void getGoldOrDiamond(MyConstant.Money money, int num,int index, String ModelType){
		 //金币或钻石的奖励
		 String str = "";
		 // Gold goes through addGold, while any other type is added to the diamond total by
		 // reading and writing it.
		 if (money == MyConstant.Money.Gold) {
			 MyData.gameData.addGold(num);
			 str = "\u606d\u559c\u83b7\u5f97"+num+"\u91d1\u5e01";
		}else {
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+num);
			 str = "\u606d\u559c\u83b7\u5f97"+num+"\u94bb\u77f3";
		}
		MyHit.hint(str, Color.WHITE, 25);
		 
		 //进行打点
		 if (MySwitch.isStatistical) {
			Map<String, Object> map = new HashMap<String,Object>();
    		map.put("\u5b8c\u6210:"+ModelType, ModelType);
    		StatisticsTotal.statistics(0, "\u6210\u5c31", map);
		}
		// The state is set to 2 before records 0 (game data) and 1 (medal data) are written, so
		// the saved medal data already holds the claim.
		MyData.medalData.getMedalGet()[index] = 2;
		GRecord.writeRecord(0, MyData.gameData);
		GRecord.writeRecord(1, MyData.medalData);
		//成就提示
		boolean isn_t_it = false;
		// Scans every entry for one still in state 0. For example, states {2,0,1} become {2,2,1}
		// after claiming index 1; none is 0, so the prompt is hidden.
		for (int i = 0; i < MyMedalData.achievementData.size(); i++) {
			if (MyData.medalData.getMedalGet()[i] == 0) {
				isn_t_it = true;
			}
		}
		
		if (isn_t_it == false) {
			prompt.setVisible(false);
		}
			 
		 
	 }
	
//////////////////////////////////////////////////////////////////////////////////////////
	/*  moveToAction:设置移动action
	 *  
	 *  	参数：	movex，movey	移动的位置
	 *  			actor			需要移动的对象
	 *  			isSequence		是否需要连续动作
	 *  			repeatNum		重复次数
	 */
	public void moveToAction(float movex, float movey, Actor actor, boolean isSequence, int repeatNum){
		// Each call runs GameAction's static steps in the order clean, moveTo, startAction,
		// setting up a 0.3-second pow3Out move and starting it on the actor with the given
		// sequence flag and repeat count.
		GameAction.clean();
		GameAction.moveTo(movex, movey, 0.3f, Interpolation.pow3Out);
		GameAction.startAction(actor, isSequence, repeatNum);


	}
}
