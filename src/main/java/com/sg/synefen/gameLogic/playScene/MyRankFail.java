/*
 * Shows the failed-level screen: a panel with three task rows, a star count built from the
 * finished tasks, and four buttons. addTask2 and addTask3 raise finishNum when MySettlementData
 * reports their task finished, so they must run before initStarNum reads it. reBegin charges 40
 * diamonds unless the isCunNanDu flag for the current rank is already set, then sets that flag and
 * restarts MyRank. goOn and goStrong clear the flag and leave for the story map or character
 * choice. dispose records the game over, whichever way the screen is left.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyCustomerService;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene2.MyCharacterChoice;
import com.sg.synefen.gameLogic.scene2.MyStoryModelMap;

public class MyRankFail extends GScreen {
	
	/**
	 * Starts at 0 and only addTask2 and addTask3 raise it, so it ends between 0 and 2.
	 */
	private byte finishNum;	//正确完成任务的个数。
	private GGroupEx	rankFailEx;
	@Override
	public void init() {
		initUI();
	}

	private void initUI() {
		rankFailEx = new GGroupEx();
		GStage.addToLayer(GLayer.map, rankFailEx);
		final MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		//第一个弹窗
		final MyImage base = new MyImage(739, 424, 255, 4);
		//三个提示继续接着玩
		final MyImgButton goOn = new MyImgButton(39, 136, 381,"goOn",0);
		final MyImgButton goStrong = new MyImgButton(40, 346, 381,"goStrong",0);
		final MyImgButton reBegin = new MyImgButton(41, 556, 381,"reBegin",0);
		final MyImgButton kefu = new MyImgButton(400, 766, 53,"kefu",0);
		final MyImage cundownImage = new MyImage(766, 684, 448, 4);
		rankFailEx.addActor(bottom);
		rankFailEx.addActor(base);
		MyRankSuccess.addThreeStarTopic(rankFailEx,47, 1);
		rankFailEx.addActor(goOn);
		rankFailEx.addActor(goStrong);
		rankFailEx.addActor(reBegin);
		rankFailEx.addActor(kefu);
		rankFailEx.addActor(cundownImage);
		addTask1();
		addTask2();
		addTask3();
		// Runs after the three addTask calls; called earlier, it would always see 0.
		MyRankSuccess.initStarNum(finishNum,rankFailEx,null,47);
		reBegin.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// generalModeRankID is used 1-based, so rank 3 reads isCunNanDu[2]. With the flag
				// unset and fewer than 40 diamonds, the player gets the lack-of-diamonds gift
				// prompt instead of a retry.
				if(!MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID-1] && MyData.gameData.getDiamond()<40){
					MyGift.lackOf("钻石", MyGift.gift.czlb);
				}else{
					// Charges only when the flag is still unset; for example, 55 diamonds with the
					// flag false leaves 15, while a second retry with the flag true costs nothing.
					if(!MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID-1])
						MyData.gameData.setDiamond(MyData.gameData.getDiamond()-40);
					MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID-1] = true;
					Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							// Set inside the delayed action, so it changes only after the 0.5 s
							// fade and right before the new MyRank is created.
							MyGamePlayData.isReBegin = true;
							MyRankFail.this.setScreen(new MyRank());
							return true;
						}
					});
					rankFailEx.addAction(Actions.sequence(
							Actions.alpha(0, 0.5f),
							toLottery));
				}
			}
		});
		goStrong.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Clears the paid-retry flag for this rank, so a later reBegin charges again.
				MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID-1] = false;
				Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						// Records GeneralModeMap as the interface to return to before opening
						// MyCharacterChoice.
						MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.GeneralModeMap;
						MyRankFail.this.setScreen(new MyCharacterChoice(true));
						return true;
				}});
				rankFailEx.addAction(Actions.sequence(
						Actions.alpha(0, 0.5f),
						toLottery));
			}
		});
		goOn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Clears the flag the same way as goStrong before leaving for the story map.
				MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID-1] = false;
				Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						MyRankFail.this.setScreen(new MyStoryModelMap());
						return true;
					}
				});
				rankFailEx.addAction(Actions.sequence(
						Actions.alpha(0, 0.5f),
						toLottery));
			}
		});
		kefu.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyCustomerService actor = new MyCustomerService(){
					@Override
					public void setOrigin(Group customerServiceGroup) {
						customerServiceGroup.setOrigin(kefu.getX()+kefu.getWidth()/2, kefu.getY()+kefu.getHeight()/2);
					}};
				GStage.addToLayer(GLayer.ui, actor);
			}
		});
	}
	//第一个任务：始终显示为未完成
	private void addTask1() {
		final MyImage task = new MyImage(741, 226, 207, 3);
		MyImage finish;
		// Image 769 is the same one tasks 2 and 3 show when unfinished, and finishNum is left
		// unchanged here.
		finish = new MyImage(769, 134, 248, 0);
		final MyImage tishiImage = new MyImage(767, 59, 210, 0);
		rankFailEx.addActor(task);
		rankFailEx.addActor(tishiImage);
		rankFailEx.addActor(finish);
	}
	private void addTask2() {
		final MyImage task = new MyImage(742, 366, 169, 0);
		MyImage finish;
		// A finished task shows image 740 and adds one to finishNum; otherwise it shows image 769.
		if(MySettlementData.isGourdLegendTask2finish()){
			finish = new MyImage(740, 354, 248, 0);
			finishNum++;
		}else
			finish = new MyImage(769, 354, 248, 0);
		final GNumSprite  goal = new GNumSprite(588,MySettlementData.getGourdLegendTask2Goal(), 0, (byte) 6);
		final MyImage tishiImage = new MyImage(767, 279, 210, 0);
		goal.setPosition(452, 199);
		rankFailEx.addActor(task);
		rankFailEx.addActor(tishiImage);
		rankFailEx.addActor(finish);
		rankFailEx.addActor(goal);
	}
	//随机任务
	private void addTask3() {
		// The icon for the random task comes from the type of MyRank.generalModeTask, mapped to an
		// image through MySettlementData.getGeneralTaskimgName.
		final MyImage task = new MyImage(MyAssetsTools.getRegion(MySettlementData.getGeneralTaskimgName(MyRank.generalModeTask.getType())), 710, 180, 2);
		MyImage finish;
		if(MySettlementData.isGourdLegendTask3finish()){
			finish = new MyImage(740, 574, 248, 0);
			finishNum++;
		}else
			finish = new MyImage(769, 574, 248, 0);
		final GNumSprite goal = new GNumSprite(588,MySettlementData.getGourdLegendTask3Goal(), 0, (byte) 6);
		goal.setPosition(640, 209);
		final MyImage tishiImage = new MyImage(767, 499, 210, 0);
		rankFailEx.addActor(task);
		rankFailEx.addActor(tishiImage);
		rankFailEx.addActor(finish);
		// The goal number is shown only when it is above 1; for example, a goal of 1 is hidden and
		// a goal of 5 is shown.
		if(goal.getNum()>1)
			rankFailEx.addActor(goal);
	}
	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// Records the game over when the screen is disposed, so reBegin, goOn and goStrong all
		// reach it.
		MyGameOver.gameOverRecord();
	}

}
