/*
 * A pause overlay for the play scene that walks the player through three panels: the pause menu, a
 * three-second resume countdown, and a "return to main menu?" confirmation. init raises the static
 * gamePuse flag, handles gift offers and platform calls, builds the menu and puts this group on
 * the UI layer. Continue swaps the menu for the countdown, and when it ends the game is set back
 * to running and the whole group removes itself. Menu opens the confirmation: yes records the game
 * over and calls the subclass's toMean, and no rebuilds the pause menu.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyGroup;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

public abstract class MyGamePause extends MyGroup {
	/**
	 * Static, so other classes can read it; it stays true from init until the player resumes or
	 * confirms the return to the menu.
	 */
	public static boolean gamePuse;
	/**
	 * Holds the play mode at the moment the player confirms the return, captured before the
	 * game-over record is written.
	 */
	public static MyConstant.ModeType tempMODE;
	private GGroupEx pauseEx;
	private GGroupEx daojishiEx;
	private GGroupEx ifGoMeanEx;

	@Override
	public void init() {
		// Set before the early return, so the flag is raised even when MyFail.isPause stops the
		// rest of init.
		gamePuse = true;
		if(MyFail.isPause==true){
			return;
		}
		
		//添加礼包
		if(MyGift.isThreeGift()){
			if(MyGift.pass50()==false){
				MyGift.addThreeGift();
			}
		}else{
			if(MyGift.autoAddGift()==true){
				MyGift.initAllGift(MyGift.gift.czlb, true);
			}
		}
	
		MyFail.setPause();
		// 初始化
		initUI();
		GStage.addToLayer(GLayer.ui, this);
		// 更多游戏
		if (MySwitch.isBaidu) {
			GMain.payInter.moreGame();
		}
		// 暂停
		if (MySwitch.isPause) {
			GMain.payInter.pause();
		}
		// 金立
		if (MySwitch.isJinLi) {
			GMain.payInter.updateScore();
		}
		//显示广告
		if(GMain.payInter!=null){
			GMain.payInter.showAdvertisement(0);
		}
	}

	@Override
	public void exit() {

	}

	/**
	 * Called from init and again from the confirmation's "no" handler, so each call builds a fresh
	 * pauseEx and replaces the field.
	 */
	private void initUI() {
		pauseEx = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		// 848x480 covers the layout area used here; the centre 424,240 used for the panels is half
		// of each side.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(0, 0, 0, 0.5f);
		MyImage title = new MyImage(MyAssetsTools.getRegion(689), 424, 90,
				4);
		MyImage base = new MyImage(MyAssetsTools.getRegion(666), 424, 240,
				4);
		MyImgButton czlb = new MyImgButton(55, 424, 160, "czlb", 4);
		MyImgButton goOn = new MyImgButton(56, 424, 240, "go", 4);
		MyImgButton goMenu = new MyImgButton(57, 424, 320, "menu",
				4);

		// Added after the buttons, so the particle effect draws above them.
		GEffectGroup group = new GEffectGroup();

		pauseEx.addActor(mengban);
		pauseEx.addActor(base);
		pauseEx.addActor(title);
		// The czlb button and its particle are added only when eGame is false; its listener below
		// is still attached but receives no input while the button is not on stage.
		if (MySwitch.eGame == false) {
			pauseEx.addActor(czlb);
			MyParticleTools.getGAp(35).create(czlb.getX(), czlb.getY(), group);
		}
		pauseEx.addActor(goOn);
		pauseEx.addActor(goMenu);
		pauseEx.addActor(group);
		addActor(pauseEx);

		czlb.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGift.getGift(MyGift.gift.czlb, true);
			}
		});

		goOn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				pauseEx.remove();
				// 金立游戏继续
				if (MySwitch.isJinLi) {
					GMain.payInter.FriendsRank();
				}

				// Cleared as soon as the countdown starts, three seconds before play status
				// returns to running.
				gamePuse = false;
				daojishi();
			}

		});

		goMenu.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				pauseEx.remove();
				ifGoMean();
			}
		});
	}

	/**
	 * Dims the screen and plays particle 20 at the centre, then delays 3 seconds before the run
	 * step fires once.
	 */
	private void daojishi() {
		daojishiEx = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		daojishiEx.addActor(mengban);

		final GParticleSprite f1 = MyParticleTools.getGAp(20).create(424, 240,
				daojishiEx);

		addActor(daojishiEx);

		Action delay = Actions.delay(3);
		Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				// 修改游戏状态为运行状态
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				// 复位人物、子弹、血条、队列
				MyUItools.setALLRun();
				
				f1.free();

				// Removes this whole MyGamePause group, countdown overlay included; returning true
				// ends the action after one run.
				remove();
				return true;
			}
		});
		Action action = Actions.sequence(delay, go);
		this.addAction(action);
	}

	private void ifGoMean() {
		ifGoMeanEx = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0, 0, 0, 0.5f));

		MyImage base = new MyImage(MyAssetsTools.getRegion(666), 424, 240,
				4);

		Label everyLabel = new Label("是否返回主菜单?", new Label.LabelStyle(MyAssets.font,
				new Color(new Color(0x0c2e5bff))));
		// Centred on x=424 with the label's width as it stands before the 1.2 font scale is
		// applied on the next line.
		everyLabel.setPosition(424 - everyLabel.getWidth() / 2, 186);
		everyLabel.setFontScale(1.2f);

		MyImgButton no = new MyImgButton(78, 315, 278, "no", 4);
		MyImgButton yes = new MyImgButton(79, 534, 278, "yes", 4);

		yes.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				gamePuse = false;
				// 复位人物、子弹、血条、队列
				MyUItools.setALLRun();
				// 死亡记录
				tempMODE = MyGamePlayData.modeType;
				// tempMODE is stored before the game-over record is written, then the subclass
				// switches to the menu.
				MyGameOver.gameOverRecord();
				// 转回主菜单
				toMean();
			}
		});

		no.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Declining closes the confirmation and rebuilds the pause menu from scratch.
				ifGoMeanEx.remove();
				initUI();
			}
		});

		ifGoMeanEx.addActor(mengban);
		ifGoMeanEx.addActor(base);
		ifGoMeanEx.addActor(everyLabel);
		ifGoMeanEx.addActor(yes);
		ifGoMeanEx.addActor(no);
		this.addActor(ifGoMeanEx);
	}

	public abstract void toMean();
}
