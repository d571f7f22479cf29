/*
 * Shows the inferno-mode clear screen: a result panel with score, gold, a star display and three
 * buttons, plus one task reward that is chosen at random and credited to the saved game data on
 * the spot. When fewer than three tasks were finished and the level was not already paid past,
 * init also lays a half-transparent cover, a particle effect and a MyInfernoPassCost panel over
 * the result. That panel's toSuccess sets the static skipReward flag and opens a fresh
 * MyInfernoSuccess, so the rebuilt screen skips addReward. initUI reads the flag and then clears
 * it, so it only affects the next construction.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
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
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyCustomerService;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene2.MyInfernoMap;

/**
 * 通关奖励
 */
public class MyInfernoSuccess extends GScreen {
	
	private GGroupEx	rankSuccessEx;
	private GEffectGroup particleEffectGroup;
	/**
	 * Static so the flag outlives the screen that sets it: toSuccess sets it on the old instance
	 * and initUI of the new instance reads it and resets it.
	 */
	private static boolean skipReward;
	@Override
	public void init() {
		MyUItools.setALLRun();
		MyGamePlayData.isRankOver = true;
		initUI();
		GSound.playSound(20);
		// The pass-cost panel is offered only for finishNum 0, 1 or 2 with isInfernoCostPass
		// false; for example, finishNum 3 or a true isInfernoCostPass builds none of the overlay.
		if(MyGamePlayData.finishNum<3 && !MyGamePlayData.isInfernoCostPass){
			final GShapeSprite mengban = new GShapeSprite();
			// A filled 848 by 480 rectangle from the origin, whose centre (424, 240) is the point
			// the panel below scales around.
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(new Color(0,0,0,0.5f));
			// Kept in a final local, like mengban, so that mengbanremove can remove both later.
			final GEffectGroup group = new GEffectGroup();
			MyParticleTools.getUIp(20).create(424, 140, group);
			GStage.addToLayer(GLayer.map, mengban);
			GStage.addToLayer(GLayer.map, group);
			// The panel gets one more than the finished count; for example, finishNum 1 gives star
			// 2.
			int star = MyGamePlayData.finishNum + 1;
			MyInfernoPassCost half = new MyInfernoPassCost(star) {
				@Override
				public void toSuccess() {
					// Set before the new screen is created, so its initUI sees true and adds no
					// second reward.
					skipReward = true;
					MyInfernoSuccess.this.setScreen(new MyInfernoSuccess());
				}
				@Override
				public void mengbanremove() {
					// Removes and clears the cover and frees the particle group that init created
					// for this panel.
					mengban.remove();
					mengban.clear();
					group.free();
				}
			};
			// With the origin at the centre and the scale at 0.5, the scaleTo below grows the
			// panel from half to full size over 0.3 s with a pow3Out ease.
			half.setOrigin(424, 240);
			half.setScale(0.5f);
			Action scale = Actions.scaleTo(1, 1,0.3f,Interpolation.pow3Out);
			half.addAction(scale);
			GStage.addToLayer(GLayer.map, half);
		}
	}
	/**
	 * Builds the result panel inside rankSuccessEx; the fields rankSuccessEx and
	 * particleEffectGroup are then passed on to addReward and MyRankSuccess.initStarNum.
	 */
	private void initUI() {
		rankSuccessEx = new GGroupEx();
		particleEffectGroup = new GEffectGroup();
		GStage.addToLayer(GLayer.map, rankSuccessEx);
		GStage.addToLayer(GLayer.map, particleEffectGroup);
		final MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		final MyImage scoreImage = new MyImage(809, 34, 20, 0);
		final MyImage goldget = new MyImage(759, 34, 46, 0);
		final GNumSprite score = new GNumSprite(588,MySettlementData.getScore(), 0, (byte) 0);
		// Puts the score number just past the right edge of its label image and 2 units off in y;
		// the gold number below is placed the same way.
		score.setPosition(scoreImage.getX()+scoreImage.getWidth(), scoreImage.getY()+2);
		final GNumSprite gold = new GNumSprite(588,MySettlementData.getGold(), 0, (byte) 0);
		gold.setPosition(goldget.getX()+goldget.getWidth(), goldget.getY()+2);
		final MyImage star1 = new MyImage(810,16, 22,0);
		final MyImage star2 = new MyImage(810,16, 50,0);
		final MyImgButton goOn = new MyImgButton(39, 244, 408,"goOn",4);
		final MyImgButton goStrong = new MyImgButton(40, 604, 408,"goStrong",4);
		final MyImgButton kefu = new MyImgButton(400, 766, 53,"kefu",0);
		rankSuccessEx.addActor(bottom);
		MyParticleTools.getUIp(54).create(424, 140, rankSuccessEx);
		MyRankSuccess.addThreeStarTopic(rankSuccessEx,0, 0);
		rankSuccessEx.addActor(scoreImage);
		rankSuccessEx.addActor(goldget);
		rankSuccessEx.addActor(score);
		rankSuccessEx.addActor(gold);
		rankSuccessEx.addActor(star1);
		rankSuccessEx.addActor(star2);
		rankSuccessEx.addActor(goOn);
		rankSuccessEx.addActor(goStrong);
		rankSuccessEx.addActor(kefu);
		// Math.random() is in [0, 1), so values above 0.5 pick slot 0 and the rest pick slot 1;
		// for example, 0.7 gives reward 1 and 0.3 gives reward 2.
		if(!skipReward)
			addReward(Math.random()>0.5?0:1,rankSuccessEx);
		// Reset after the check, so any later MyInfernoSuccess grants its reward again unless
		// toSuccess sets the flag anew.
		skipReward = false;
		// Uses the same star helper as MyRankFail, but here with the shared finish count, the
		// particle group and an offset of 0.
		MyRankSuccess.initStarNum( MyGamePlayData.finishNum, rankSuccessEx, particleEffectGroup, 0);
		goOn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				// Returning true from touchDown is what lets this listener receive the matching
				// touchUp.
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Action toLottery = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						MyGameOver.gameOverRecord();
						MyInfernoSuccess.this.setScreen(new MyInfernoMap());
						return true;
					}
				});
				// Fades the panel out over 0.5 s, and only then runs the action that records the
				// game over and switches to the inferno map.
				rankSuccessEx.addAction(Actions.sequence(
						Actions.alpha(0, 0.5f),
						toLottery));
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
				MyGift.initAllGift(MyGift.gift.czlb, true);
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
				// The customer-service panel overrides setOrigin to put its origin at the centre
				// of the kefu button before it is added to the ui layer.
				MyCustomerService actor = new MyCustomerService(){
					@Override
					public void setOrigin(Group customerServiceGroup) {
						customerServiceGroup.setOrigin(kefu.getX()+kefu.getWidth()/2, kefu.getY()+kefu.getHeight()/2);
					}};
				GStage.addToLayer(GLayer.ui, actor);
			}
		});
	}
	/**
	 * Reads the reward type and count for slot id (0 or 1) from MyRank.infernoTask. The switch
	 * maps the type to a display name, an image region and a gameData update, then shows a base
	 * image, the icon, an "x" count and a hint. For a type outside 0 to 9, no data changes,
	 * imgName stays 0 and reward stays null.
	 */
	private void addReward(int id, GGroupEx rankSuccessEx) {
		MyImage base = new MyImage(959, 424, 308, 4);
		byte type;
		if(id == 0)
			type = MyRank.infernoTask.getRewardType1();
		else
			type = MyRank.infernoTask.getRewardType2();
		int num;
		if(id == 0)
			num = MyRank.infernoTask.getRewardNum1();
		else
			num = MyRank.infernoTask.getRewardNum2();
		int imgName = 0;
		String reward = null;
		switch (type) {
		case 0:
			reward = "护盾";
			imgName = 706;
			// Item rewards add num onto the stored count instead of replacing it; for example, 2
			// shields plus num 3 stores 5.
			MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+num);
			break;
		case 1:
			reward = "开局冲刺";
			imgName = 703;
			MyData.gameData.setItem_openfly(MyData.gameData.getItem_openfly()+num);
			break;
		case 2:
			reward = "死亡冲刺";
			imgName = 705;
			MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+num);
			break;
		case 3:
			reward = "生命接力";
			imgName = 692;
			MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+num);
			break;
		case 4:
			reward = "艾克斯碎片";
			imgName = 685;
			// The fragment array index is the case less 4, as MyUItools.getForgName names them.
			MyData.gameData.getRoleFrag()[0] += num;
			break;
		case 5:
			reward = "赛罗碎片";
			imgName = 683;
			MyData.gameData.getRoleFrag()[1] += num;
			break;
		case 6:
			reward = "贝利亚碎片";
			imgName = 686;
			MyData.gameData.getRoleFrag()[2] += num;
			break;
		case 7:
			reward = "银河碎片";
			imgName = 682;
			MyData.gameData.getRoleFrag()[3] += num;
			break;
		case 8:
			reward = "武装艾克斯碎片";
			imgName = 687;
			MyData.gameData.getRoleFrag()[4] += num;
			break;
		case 9:
			reward = "金币";
			imgName = 684;
			// Gold is credited through addGold rather than through a getter and setter pair.
			MyData.gameData.addGold(num);
			break;
		}
		MyImage view = new MyImage(MyAssetsTools.getRegion(imgName),424, 290,4);
		// The count label reads "x" followed by num, for example "x3" for num 3.
		GNumSprite rewardNum = new GNumSprite(MyAssetsTools.getRegion(567),"x"+num,"x", 0, 4);
		rewardNum.setPosition(424, 335);
		// For example, type 9 with num 500 shows the hint 恭喜，获得：金币X500!~ in white.
		MyHit.hint("恭喜，获得："+reward+"X"+num+"!~",Color.WHITE,50);
		rankSuccessEx.addActor(base);
		rankSuccessEx.addActor(view);
		rankSuccessEx.addActor(rewardNum);
	}
	@Override
	public void run() {
		MyUItools.screenShake();
	}

	@Override
	public void dispose() {
		
	}

}
