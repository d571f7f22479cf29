/*
 * Builds the results screen shown after an endless run and puts all of it on one group, uiEx, in
 * the map layer. The screen holds a rank badge picked by score thresholds, three history rows, the
 * score, the character spine, counters for the current mode, three chests and two navigation
 * buttons. Chests that baoXiangNum marks as opened raise isGetNum. Tapping one plays a sequence
 * that grants random fragments and lowers isGetNum, and at zero the hidden buttons fade in and
 * take touches again. Both buttons open the ranking screen first when the score beats the stored
 * best, then go on to the endless-ready screen or to character choice.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene2.MyCharacterChoice;
import com.sg.synefen.gameLogic.scene2.MyEndLessReady;
import com.sg.synefen.gameLogic.scene2.MyRankList;

/**无尽界面结算*/
public class MyEndLessSettlement extends GScreen {
	/**
	 * Holds every actor on this screen. Chest-opening sequences run on this group and not on the
	 * chest, because their first step clears the chest's own actions.
	 */
	GGroupEx uiEx ;
	GEffectGroup bgquanEffectGroup;
	private MyImgButton goOn,goStrong;
	/**
	 * Opened chests not yet tapped. addBaoXiang raises it, the second step of each opening
	 * sequence lowers it, and the buttons come back only when it returns to zero.
	 */
	private byte isGetNum;
	@Override
	public void init() {
		initUI();

	}

	private void initUI() {
		uiEx = new GGroupEx();
		bgquanEffectGroup =new GEffectGroup();
		GStage.addToLayer(GLayer.map, uiEx);
		MyImage bgImg = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		uiEx.addActor(bgImg);
		MyImage itemImg = new MyImage(739, 424 , 295 ,4);
		MyImage bgquan = new MyImage(808, 424, 149, 4);
		// The particle is placed at the ring image's position and lives in bgquanEffectGroup,
		// which is added to uiEx so the effect draws inside this screen.
		MyParticleTools.getUIp(91).create(bgquan.getX(), bgquan.getY(), bgquanEffectGroup);
		uiEx.addActor(bgquanEffectGroup);
		//排名
		MyImage rankImg = new MyImage(775, 424 , 219 ,4);
		//排名等级
		MyImage rankLvleImg ;
		// Thresholds from the top: a score of 120000 gets the first badge, 70000 the second, 20000
		// the third and 9000 the last. Exactly 50000 takes the second branch because its lower
		// bound is inclusive.
		if (MySettlementData.getScore() >= 100000) {
			rankLvleImg = new MyImage(777, 506 , 133 ,4);
		} else if(MySettlementData.getScore() < 100000  && MySettlementData.getScore() >= 50000){
			rankLvleImg = new MyImage(776, 506 , 133 ,4);
		} else if(MySettlementData.getScore() < 50000  && MySettlementData.getScore() >= 10000){
			rankLvleImg = new MyImage(778, 506 , 133 ,4);
		} else{
			rankLvleImg = new MyImage(779, 506 , 133 ,4);
		}
		// The badge starts hidden and scaled up, so it plays its zoom-in even though it is added
		// to the group later.
		addScoreLevAction(rankLvleImg);
		//最高纪录
		uiEx.addActor(historyMemory(12, 12 ,773,MyData.medalData.getMaxScore()));
		//距离
		uiEx.addActor(historyMemory(12, 38,774,MyGamePlayData.distance));
		//金币纪录
		uiEx.addActor(historyMemory(12, 64,759,MySettlementData.getGold()));
		//分数
		GNumSprite score = new GNumSprite(569 , MySettlementData.getScore(), 0, (byte) 4);
		score.setPosition(424,216);
		//继续游戏
		goOn = new MyImgButton(39, 224 , 440 ,"goOn",4);
		goStrong = new MyImgButton(40, 624 , 440 ,"goStrong",4);
		//无尽决战界面添加额外UI
		if(MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill){
			addBillUI();
		}else{
			addFontUI();
		}
		
		//加载主角
		Player role_spine = MyUItools.getRoleSpine(MyGamePlayData.role_playId);
		role_spine.setPosition(424, 150);
		// Add order is draw order in scene2d, so the rank badge, added last, draws its zoom over
		// all the rest.
		uiEx.addActor(bgquan);
		uiEx.addActor(bgquanEffectGroup);
		uiEx.addActor(role_spine);
		uiEx.addActor(itemImg);
		uiEx.addActor(rankImg);
		uiEx.addActor(score);
		uiEx.addActor(goOn);
		uiEx.addActor(goStrong);
		uiEx.addActor(rankLvleImg);
		// The value is the number of chests opened, counted from the left. Any value outside 0 to
		// 3 matches no case, and no chests are added.
		switch (MyGamePlayData.baoXiangNum) {
		case 0: //0个宝箱都没开
			addBaoXiang(195,uiEx,false);
			addBaoXiang(424,uiEx,false);
			addBaoXiang(650,uiEx,false);
			break;
		case 1: //1个宝箱开了
			addBaoXiang(195,uiEx,true);
			addBaoXiang(424,uiEx,false);
			addBaoXiang(650,uiEx,false);
			break;
		case 2: //2个宝箱开了
			addBaoXiang(195,uiEx,true);
			addBaoXiang(424,uiEx,true);
			addBaoXiang(650,uiEx,false);
			break;
		case 3: //所有宝箱开了
			addBaoXiang(195,uiEx,true);
			addBaoXiang(424,uiEx,true);
			addBaoXiang(650,uiEx,true);
			break;
		}
		// While any chest is open the buttons are hidden until all opened chests are tapped. Alpha
		// 0 only hides them, so their touches are turned off as well until they fade back in.
		if(MyGamePlayData.baoXiangNum > 0){
			goOn.addAction(Actions.alpha(0.0f));
			goStrong.addAction(Actions.alpha(0.0f));
			goOn.setTouchable(Touchable.disabled);
			goStrong.setTouchable(Touchable.disabled);
		}
		goOn.addListener(new MyInputListener(){
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				// The ranking screen is shown only when this run beats the stored best score. Its
				// backToMenu is overridden so the player then goes on as they would have without a
				// new record. The mode is read first: leaving this screen ends the run and clears it.
				final MyConstant.PlayMode playMode = MyGamePlayData.playMode;
				// The comparison is strict, so a score equal to the stored best goes straight on
				// without the ranking screen.
				if(MyData.medalData.getMaxScore() < MySettlementData.getScore()){
					MyGamePlayData.isChangRanking = true;
					setScreen(new MyRankList(){
						public void backToMenu(){
							setScreen(new MyEndLessReady(playMode));
						}
					});
					}else{
						setScreen(new MyEndLessReady(MyGamePlayData.playMode));
				}
			}
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
			return true;
			}
		});
		
		goStrong.addListener(new MyInputListener(){
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				// Read before leaving the screen, for the same reason as in goOn.
				final MyConstant.PlayMode playMode = MyGamePlayData.playMode;
				if (MyData.medalData.getMaxScore() < MySettlementData.getScore()) {
					MyGamePlayData.isChangRanking = true;
					setScreen(new MyRankList() {
						public void backToMenu() {
							// 设置接下来开始的界面
							if (playMode == MyConstant.PlayMode.EndlessBill) {
								// Records the mode's ready interface in lastFaceToRoleOrPet before
								// character choice opens.
								MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessBillReady;
							} else {
								MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessFontReady;
							}
							setScreen(new MyCharacterChoice(true));
						}
					});
				} else {
					// 设置接下来开始的界面
					if (MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill) {
						MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessBillReady;
					} else {
						MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.EndLessFontReady;
					}
					setScreen(new MyCharacterChoice(true));
				}
			}
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
			return true;
			}
		});
	}
	/**0：最高纪录 1：距离 2：金币*/
	private Group historyMemory(float x,float y,int iconId,int value) {
		Group memory = new Group();
		MyImage star1 = new MyImage(810, 0, 0,0);
		MyImage iconImage = new MyImage(iconId, star1.getX() + star1.getWidth() + 2, 0,0);
		GNumSprite valueNum = new GNumSprite(588 , value, 0, (byte) 0);
		valueNum.setPosition(iconImage.getX()+iconImage.getWidth()+2, 0);
		memory.addActor(star1);memory.addActor(iconImage);memory.addActor(valueNum);
		memory.setPosition(x,y);
		return memory;
	}
	
	/**增加评级评级特效*/
	private void addScoreLevAction(MyImage scoreLv){
		// Centering the origin makes the scale and the rotation pivot on the badge's middle.
		scoreLv.setOrigin(scoreLv.getWidth()/2, scoreLv.getHeight()/2);//设置旋转中心
		scoreLv.setScale(5f);
		scoreLv.setColor(1, 1, 1, 0.25f);
		scoreLv.setVisible(false);
		Action judge_delay = Actions.delay(0.5f);
		Action judge_visible = Actions.visible(true);
		Action judge_scaleTo = Actions.scaleTo(1f, 1f, 0.5f);
		// -1440 degrees is four full clockwise turns in 0.5 s. At the same time the badge shrinks
		// from 5x to 1x and fades from 0.25 to full alpha.
		Action judge_rotate = Actions.rotateBy(-1 * 360 * 4, 0.5f);
		Action judge_alpha = Actions.alpha(1f, 0.5f);
		Action judge_parallel = Actions.parallel(judge_scaleTo,judge_rotate,judge_alpha);
		// Runs only after the parallel zoom ends. It plays sound 68 and shakes the screen as the
		// badge lands.
		Action sound = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
			@Override
			public boolean run(float delta, Actor actor) {
				GSound.playSound(68);
				MyUItools.toShakeScreen(3,4);
				return true;
			}
		});
		
		// Total time is 0.5 s hidden, then 0.5 s of animation.
		Action action = Actions.sequence(judge_delay,judge_visible,judge_parallel,sound);
		scoreLv.addAction(action);
	}
	
	private void addBaoXiang(float baoXiangx,GGroupEx groupEx,final boolean isGet){
		// Opened chests use one image and closed ones another. Both stay touchable.
		final MyImage baoxiang = new MyImage(isGet ? 783 : 782, baoXiangx , 320 ,4);
		baoxiang.setTouchable(Touchable.enabled);
		if(isGet){
			isGetNum++;
		}
		baoxiang.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// A closed chest shows the hint on every tap and keeps its listener.
				if(!isGet){
					MyHit.hint("奔跑越远越有机会获得更好的宝箱！", new Color(1,1,1,1),75);
				}else{
					int id;
					// The reward id comes from the x passed in: 195 gives 1, 424 gives 2, and any
					// other x (650 here) gives 3. Exact float equality holds because the callers
					// pass these literals.
					if(baoXiangx == 195){
						id = 1;
					}else if(baoXiangx == 424){
						id = 2;
					}else{
						id = 3;
					}
					addOpenBaoXiangAction(baoxiang,id);
					// Removing the listeners stops a second tap from restarting the sequence and
					// lowering isGetNum twice.
					baoxiang.clearListeners();
				}
			}
		});
		groupEx.addActor(baoxiang);
	}

	/**
	 * Swaps to the open texture with particles, waits 1 s, then fades the chest out and shows the
	 * fragment reward.
	 */
	private void addOpenBaoXiangAction(final MyImage baoXiang, final int id) {
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
			@Override
			public boolean run(float delta, Actor actor) {
				GEffectGroup group = new GEffectGroup();
				GStage.addToLayer(GLayer.most, group);
				// Stops any running action on the chest and moves its origin to the bottom center
				// before the texture swap.
				baoXiang.clearActions();
				baoXiang.setRotation(0);
				baoXiang.setOrigin(baoXiang.getWidth() / 2,baoXiang.getHeight());
				// The size is reset to the new region so the image does not stretch the open
				// texture to the closed chest's bounds.
				baoXiang.setTextureRegion(MyAssetsTools.getRegion(784));
				baoXiang.setWidth(MyAssetsTools.getRegion(784).getRegionWidth());
				baoXiang.setHeight(MyAssetsTools.getRegion(784).getRegionHeight());
				MyParticleTools.getUIp(4).create(baoXiang.getX(), baoXiang.getY(), group);
				return true;
			}
		});
		
		Action delay = Actions.delay(1f);
		Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface(){
			@Override
			public boolean run(float delta, Actor actor) {
				Action aphle = Actions.alpha(0, 0.25f);
				baoXiang.addAction(aphle);
				showForg(id);
				isGetNum--;
				// Only the last opened chest to finish brings both buttons back, with a 0.15 s
				// fade and touch enabled again.
				if(isGetNum == 0){
					goOn.addAction(Actions.alpha(1, 0.15f));
					goStrong.addAction(Actions.alpha(1, 0.15f));
					goOn.setTouchable(Touchable.enabled);
					goStrong.setTouchable(Touchable.enabled);
				}
				return true;
			}
		});
		Action action = Actions.sequence(action1,delay,action2);
		uiEx.addAction(action);
	}
	
	private void showForg(int baoXIangId) {
		// One fragment type is picked at random. The amount added is baoXIangId*2-1, so chests 1,
		// 2 and 3 give 1, 3 and 5.
		int forgId = GTools.getRandom(0, 4);
		MyData.gameData.getRoleFrag()[forgId] = MyData.gameData.getRoleFrag()[forgId] + (baoXIangId*2-1);
		Label everyLabel = new Label(MyUItools.getForgName(forgId), new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE))); 
		everyLabel.setOrigin(everyLabel.getWidth()/2,everyLabel.getHeight()/2);
		everyLabel.setFontScale(0.75f);
		// The column base is (id-1)*230+197, which gives 197, 427 and 657. The label is centered
		// on it by subtracting half its width at 0.75 scale.
		everyLabel.setPosition((baoXIangId-1)*230+147-everyLabel.getWidth()/2*0.75f-10+60, 270);
		
		MyImage giftImage = new MyImage(MyAssetsTools.getRegion(MyUItools.getForgImgName(forgId)),(baoXIangId-1)*230+147-10+60, 323,4);
		GNumSprite giftNum = new GNumSprite(MyAssetsTools.getRegion(567), "x"+(baoXIangId*2-1), "x" ,0, 0);
		// The count sits 44 px right of the fragment image, at (id-1)*230+241.
		giftNum.setPosition((baoXIangId-1)*230+191-10+60, 323);
		uiEx.addActor(giftNum);
		uiEx.addActor(giftImage);
		uiEx.addActor(everyLabel);
		
	}

	/**
	 * Bill mode shows its card icon, the count of cards earned this run at (778, 12), and a third
	 * image.
	 */
	private void addBillUI(){
		MyImage huafei = new MyImage(780,  586, 0 ,0);
		GNumSprite huafeiNum = new GNumSprite(576 , MyGamePlayData.huaFeiKaNum , 0, (byte) 0);
		huafeiNum.setPosition(778, 12);
		MyImage huafeiget = new MyImage(795, 848, 56 ,2);
		uiEx.addActor(huafei);
		uiEx.addActor(huafeiNum);
		uiEx.addActor(huafeiget);
	}
	private void addFontUI(){
		// The four counters are 70 px apart. Each has an icon, a multiplier glyph 40 px to its
		// right and a number 64 px to its right.
		MyImage font1 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj1"),  560, 4 ,0);
		MyImage font2 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj2"),  630, 4 ,0);
		MyImage font3 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj3"),  700, 4 ,0);
		MyImage font4 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj4"),  770, 4 ,0);
		MyImage x1 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj6"), 600, 26 ,0);
		MyImage x2= new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj6"), 670, 26 ,0);
		MyImage x3 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj6"), 740, 26 ,0);
		MyImage x4 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj6"), 810, 26 ,0);
		GNumSprite zj1 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("sj5"), MyGamePlayData.shujiaoFontNum1, 0, (byte) 4);
		zj1.setPosition(624, 36);
		GNumSprite zj2 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("sj5"), MyGamePlayData.shujiaoFontNum2, 0, (byte) 4);
		zj2.setPosition(694, 36);
		GNumSprite zj3 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("sj5"), MyGamePlayData.shujiaoFontNum3, 0, (byte) 4);
		zj3.setPosition(764, 36);
		GNumSprite zj4 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("sj5"), MyGamePlayData.shujiaoFontNum4, 0, (byte) 4);
		zj4.setPosition(834, 36);
		
		uiEx.addActor(font1);
		uiEx.addActor(font2);
		uiEx.addActor(font3);
		uiEx.addActor(font4);
		uiEx.addActor(x1);
		uiEx.addActor(x2);
		uiEx.addActor(x3);
		uiEx.addActor(x4);
		uiEx.addActor(zj1);
		uiEx.addActor(zj2);
		uiEx.addActor(zj3);
		uiEx.addActor(zj4);
	
	}


	@Override
	public void run() {
		// Calls the shared screen-shake routine, which the rank badge's landing triggers through
		// toShakeScreen.
		MyUItools.screenShake();
	}

	@Override
	public void dispose() {
		// Leaving this screen records the game-over state through MyGameOver.
		MyGameOver.gameOverRecord();
	}

}
