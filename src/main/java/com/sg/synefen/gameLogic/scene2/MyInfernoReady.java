/*
 * Builds the preparation screen for one inferno task and leads the player from it to a run, the
 * shop or the treasure screen. The constructor stores the rank ID in shared static play data. init
 * reads that ID to look up the task and then builds both panels, which read the task. The left
 * panel shows the rank, the targets and the rewards. The right-side controls are built on a
 * MyAddition. Pressing Start spends one power, sets the static mode fields and, after a timed
 * particle sequence, switches to MyRankCg.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GArcMoveToAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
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
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.playScene.MyRankCg;
import com.sg.synefen.gameLogic.scene.group.MyAddition;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

/** 地狱任务关卡准备界面,12种任务.由地狱任务地图点击跳转.左边显示任务目标和奖励,右边显示开始按钮,和购物探宝按钮 */
public class MyInfernoReady extends GScreen {

	/**
	 * Left panel holding the rank, targets and rewards; it slides in from x = -848 and is the only
	 * group freed in dispose.
	 */
	private GGroupEx readyLeft;

	/**
	 * Slides in from the right like readyLeft, but initRightUI puts its buttons on the MyAddition
	 * instead.
	 */
	private GGroupEx readyRight;

	/**
	 * Added to the top layer, above the map-layer panels, so the Start particles and the
	 * full-screen blocker draw over everything.
	 */
	private GEffectGroup group;

	/**
	 * Holds the looping particles behind the shop and treasure buttons; it lives inside the
	 * MyAddition, so it moves with it.
	 */
	private GEffectGroup effectGroup;

	/**
	 * Task row for the current rank; it must be set before either panel is built.
	 */
	private MyData.InfernoTask task;

	/**
	 * @param infernoRankID
	 *            传进任务ID
	 */
	public MyInfernoReady(int infernoRankID) {
		// Stored statically because init, and later screens, read the rank from MyGamePlayData
		// rather than from this object.
		MyGamePlayData.infernoRankID = infernoRankID;
	}

	/**
	 * Layers are filled bottom to top: the background image on the bottom layer, then the menu bar
	 * and both panels on the map layer. The effect group sits on the top layer.
	 */
	@Override
	public void init() {

		group = new GEffectGroup();

		GStage.addToLayer(GLayer.top, group);
		MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		
		// The back action returns to the inferno map. The shop action records this screen as the
		// one the shop was opened from before switching.
		MyMenuBar menuBar = new MyMenuBar() {

			@Override
			public void exchangeMenu() {
				MyInfernoReady.this.setScreen(new MyInfernoMap());
			}

			@Override
			public void goShop(int mode) {
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.InfernoTask;
				MyInfernoReady.this.setScreen(new MyShop(mode));
			}
		};
		menuBar.initBackAndMission();
		GStage.addToLayer(GLayer.bottom, bottom);
		GStage.addToLayer(GLayer.map, menuBar);

		// Must precede initReadyLeft and initReadyRight, because both dereference task.
		task = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID);

		initReadyLeft();

		initReadyRight();

	}

	private void initReadyLeft() {
		readyLeft = new GGroupEx();
		// Starts one screen width (848) off to the left; pow3Out moves it fast at first and eases
		// into x = 0 over 0.3 s.
		readyLeft.setPosition(-848, 0);
		Action action2 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		readyLeft.addAction(action2);

		GStage.addToLayer(GLayer.map, readyLeft);

		initLeftUI();

	}

	private void initReadyRight() {
		readyRight = new GGroupEx();
		readyRight.setPosition(848, 0);
		Action action2 = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);
		readyRight.addAction(action2);
		GStage.addToLayer(GLayer.map, readyRight);
		initRightUI();
	}

	/**
	 * 左边UI,包括关卡,任务目标和奖励.
	 * 
	 */
	private void initLeftUI() {
		MyImage title = new MyImage(MyAssetsTools.getRegion(205), 224, 87, 4);

		// Draws the rank ID as digits at (224, 84), over the title image at (224, 87).
		GNumSprite rankNum = new GNumSprite(MyAssetsTools.getRegion(586), MyGamePlayData.infernoRankID, 0, (byte) 4);
		rankNum.setPosition(224, 84);
		MyImage baseImage = new MyImage(MyAssetsTools.getRegion(206), 22, 60, 0);

		// Built before positioning; getTaskType sets each count's position from the icon it picks.
		GNumSprite target1 = new GNumSprite(MyAssetsTools.getRegion(567), task.getTarget1(), "x", -2,
				4);
		GNumSprite target2 = new GNumSprite(MyAssetsTools.getRegion(567), task.getTarget2(), "x", -2,
				4);
		GNumSprite target3 = new GNumSprite(MyAssetsTools.getRegion(567), task.getTarget3(), "x", -2,
				4);

		// 任务目标类型
		MyImage task1 = getTaskType(MyJudgeTask.exchange(task.getTaskType1()), (byte) 0, target1);
		MyImage task2 = getTaskType(MyJudgeTask.exchange(task.getTaskType2()), (byte) 1, target2);
		MyImage task3 = getTaskType(MyJudgeTask.exchange(task.getTaskType3()), (byte) 2, target3);

		// 任务奖励图片
		MyImage reward1 = getReward(task.getRewardType1(), (byte) 0);
		MyImage reward2 = getReward(task.getRewardType2(), (byte) 1);
		// The third reward is a fixed image with a fixed count of 50 rather than a task field; its
		// x of 280 continues the 70 + index*105 spacing of getReward (70, 175, 280).
		MyImage reward3 = new MyImage(MyAssetsTools.getRegion(215), 280, 314, 0);

		// 任务奖励个数
		GNumSprite numRewar1 = getRewarNum(task.getRewardNum1());
		numRewar1.setPosition(152, 354);
		GNumSprite numRewar2 = getRewarNum(task.getRewardNum2());
		numRewar2.setPosition(252, 354);
		// The counts sit at x = 152, 252 and 352, which is 100 apart while the icons are 105
		// apart.
		GNumSprite numRewar3 = getRewarNum(50);
		numRewar3.setPosition(352, 354);

		// In scene2d, later children draw on top, so the base image goes first and the title and
		// rank number go last.
		readyLeft.addActor(baseImage);
		readyLeft.addActor(task1);
		readyLeft.addActor(task2);
		readyLeft.addActor(task3);

		readyLeft.addActor(target1);
		readyLeft.addActor(target2);
		readyLeft.addActor(target3);

		readyLeft.addActor(reward1);
		readyLeft.addActor(reward2);
		readyLeft.addActor(reward3);

		readyLeft.addActor(numRewar1);
		readyLeft.addActor(numRewar2);
		readyLeft.addActor(numRewar3);
		readyLeft.addActor(title);
		readyLeft.addActor(rankNum);

	}

	/**
	 * 获取任务目标类型
	 * 
	 * @param type
	 *            任务目标类型
	 * @param index
	 *            任务显示的偏移值*40的索引
	 * @param num
	 *            任务目标个数
	 * @return 返回对应的图片显示
	 */
	private MyImage getTaskType(final byte type, byte index, GNumSprite num) {

		// Rows stack 40 px apart from y = 169; index 2 gives y = 2*40 + 169 = 249. For type 0 its
		// count then lands at (131+107, 249+8) = (238, 257).
		MyImage img = null;
		final int offX = 131;
		final int offY = 169;
		final int spacingY = 40;

		// Each of the 12 types (0–11) picks its own icon and an x offset for the count to suit
		// that icon. Any other value returns null and leaves the count where it was.
		switch (type) {

		case 0: {
			// 计算图片显示位置
			img = new MyImage(MyAssetsTools.getRegion(250), offX, index * spacingY + offY, 0);
			// 数字显示相对位置
			num.setPosition(img.getX() + 107, img.getY() + 8);
			break;
		}
		case 1: {
			img = new MyImage(MyAssetsTools.getRegion(261), offX, index * spacingY + offY, 0);
			// 数字显示相对位置
			num.setPosition(img.getX() + 108, img.getY() + 8);
			break;
		}
		case 2: {
			img = new MyImage(MyAssetsTools.getRegion(263), offX, index * spacingY + offY, 0);
			num.setPosition(img.getX() + 114, img.getY() + 8);

			break;
		}case 3: {
			img = new MyImage(MyAssetsTools.getRegion(264), offX, index * spacingY + offY, 0);
			num.setPosition(img.getX() + 88, img.getY() + 8);

			break;
		}case 4: {
			img = new MyImage(MyAssetsTools.getRegion(239), offX, index * spacingY + offY, 0);
			num.setPosition(img.getX() + 108, img.getY() + 8);

			break;
		}case 5: {
			img = new MyImage(MyAssetsTools.getRegion(265), offX, index * spacingY + offY, 0);
			num.setPosition(img.getX() + 74, img.getY() + 8);

			break;
		}case 6: {
			img = new MyImage(MyAssetsTools.getRegion(207), offX, index * spacingY + offY, 0);
			num.setPosition(img.getX() + 74, img.getY() + 8);
			break;
		}case 7: {
			img = new MyImage(MyAssetsTools.getRegion(213), offX, index * spacingY + offY, 0);
			num.setPosition(img.getX() + 74, img.getY() + 8);

			break;
		}case 8: {
			img = new MyImage(MyAssetsTools.getRegion(211), offX, index * spacingY + offY, 0);
			num.setPosition(img.getX() + 108, img.getY() + 8);

			break;
		}case 9: {
			img = new MyImage(MyAssetsTools.getRegion(210), offX, index * spacingY + offY, 0);
			num.setPosition(img.getX() + 142, img.getY() + 8);

			break;
		}case 10: {
			img = new MyImage(MyAssetsTools.getRegion(212), offX, index * spacingY + offY, 0);
			num.setPosition(img.getX() + 110, img.getY() + 8);

			break;
		}case 11: {
			img = new MyImage(MyAssetsTools.getRegion(208), offX, index * spacingY + offY, 0);
			num.setPosition(img.getX() + 76, img.getY() + 8);

			break;
		}
		default:
			break;
		}

		// A target of exactly one hides its count, so only the icon shows.
		if (num.getNum() == 1) {
			num.setVisible(false);
		}
		return img;

	}

	/**
	 * 获取任务奖励图片
	 * 
	 * @param type
	 *            任务奖励类型
	 * @param index
	 *            任务显示的偏移值*105的索引
	 * @return 返回对应的图片显示
	 */
	private MyImage getReward(byte type, byte index) {
		// Types 0–9 each map to a region index. Any other type falls through with 0, and the image
		// is still built.
		int imgName = 0;
		switch (type) {

		case 0:{
			imgName = 258;
			break;
		}
		case 1:{
			imgName = 262;
			break;
		}
		case 2:{
			imgName = 259;
			break;
		}
		case 3:{
			imgName = 260;
			break;
		}
		case 4:{
			imgName = 220;
			break;
		}
		case 5:{
			imgName = 218;
			break;
		}
		case 6:{
			imgName = 221;
			break;
		}
		case 7:{
			imgName = 219;
			break;
		}
		case 8:{
			imgName = 216;
			break;
		}
		case 9:{
			imgName = 214;
			break;
		}
		default:
			break;
		}
		MyImage img = new MyImage(MyAssetsTools.getRegion(imgName), index * 105 + 70, 314, 0);

		return img;

	}

	/**
	 * 奖励个数
	 * 
	 * @param rewarNum
	 *            奖励个数
	 */
	private GNumSprite getRewarNum(int rewarNum) {
		// The "x" prefix is part of the string passed to GNumSprite, so 50 is shown with that
		// character in front.
		GNumSprite num = new GNumSprite(MyAssetsTools.getRegion(567), "x" + rewarNum, "x", -2, 6);

		return num;

	}

	/**
	 * 右边UI,包括开始,探宝和商店按钮
	 */
	private void initRightUI() {

		effectGroup =new GEffectGroup();
		
		// Shows the task's fixed role, mount and pet. The three button callbacks are left empty,
		// so tapping them does nothing here.
		MyAddition addition = new MyAddition(task.getRoleID(),task.getMountID(),task.getPetID()) {

			@Override
			public void roleButton() {

			}

			@Override
			public void petButton() {

			}

			@Override
			public void mountButton() {

			}

		};

		addition.setTransform(true);

		GStage.addToLayer(GLayer.map, addition);

		// Slides in from x = 848 to 360 over 0.3 s, so its children's coordinates are relative to
		// x = 360 once it settles.
		addition.setPosition(848, 0);
		Action action2 = Actions.moveTo(360, 0, 0.3f, Interpolation.pow3Out);
		addition.addAction(action2);
		MyImage xianding = new MyImage(MyAssetsTools.getRegion(222), 126, 340, 0);

		MyImgButton begin = new MyImgButton(MyAssetsTools.getRegion(28), 165, 400, "begin", 0);
		// 占位用
		xianding.setTouchable(Touchable.enabled);

		MyImgButton xunbao = new MyImgButton(MyAssetsTools.getRegion(678), 380, 170, "xunbao", 0);

		MyImgButton shop = new MyImgButton(MyAssetsTools.getRegion(235), 380, 70, "shop", 0);

		// Each particle is centred on its button by adding half the width and height to the
		// button's corner, in the MyAddition's coordinates.
		MyParticleTools.getUIp(63).create((shop.getX() + shop.getWidth() / 2), (shop.getY() + shop.getHeight() / 2), effectGroup);

		MyParticleTools.getUIp(104).create((xunbao.getX() + xunbao.getWidth() / 2), (xunbao.getY() + xunbao.getHeight() / 2), effectGroup);

		xunbao.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// Marks the inferno task screen as the origin before switching, just as the shop
				// listener does.
				MyInterfaceControl.lastFaceToTreasure = MyConstant.MyInterface.InfernoTask;
				MyInfernoReady.this.setScreen(new MyTreasure());

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

		});
		
		shop.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.InfernoTask;
				MyInfernoReady.this.setScreen(new MyShop(0));

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

		});

		addition.addActor(begin);
		addition.addActor(xianding);
		addition.addActor(xunbao);
		addition.addActor(shop);
		addition.addActor(effectGroup);

		// The Start listener is attached after the children are added; it reads task and group
		// when touchUp fires.
		begin.addListener(beginListener());

	}

	/**
	 * 开始按钮监听
	 */
	private MyInputListener beginListener() {
		// Returning false from touchDown still plays the click sound, and how touchUp is then
		// reached depends on MyInputListener.
		MyInputListener listener = new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// With zero or negative power no run starts; a shortage prompt is shown instead
				// and nothing else changes.
				if (MyData.gameData.getPower() <= 0) {					
					MyGift.lackOf("能量", MyGift.gift.czlb);
				} else {
					// These static fields are what MyRankCg and the play scene read to set up the
					// run, so they are set before the transition.
					MyGamePlayData.modeType = MyConstant.ModeType.inferno;
					MyGamePlayData.mapType = MyConstant.MapType.ground;
					MyGamePlayData.playMode = task.getPlayMode();
					// 星星沿弧线飞向目标位置

					GParticleSprite starFall = MyParticleTools.getUIp(100).create(104, 20, group);

					// The star starts at (104, 20) in the top-layer group and follows the arc for
					// 0.9 s, so it arrives before the 1 s delay frees it.
					GArcMoveToAction moveToAction = GArcMoveToAction.arcMoveTo(602, 430, 570, 200, 0.9f,
							Interpolation.pow3Out);

					group.addActor(starFall);

					starFall.addAction(moveToAction);

					// Power drops by one right away, and the menu bar counter is refreshed so the
					// new value shows during the transition.
					MyData.gameData.setPower(MyData.gameData.getPower() - 1);

					MyMenuBar.power.setNum(MyData.gameData.getPower());

					// An empty actor with a touchable default and 848×480 bounds covers the screen
					// inside the top-layer group, where it can catch further taps while the
					// sequence runs.
					Actor gs = new Actor();
					gs.setBounds(0, 0, 848, 480);

					group.addActor(gs);

					// Timeline: at 1 s the star is freed and a burst plays at (600, 428); at 2.1 s
					// the screen switches.
					Action action1 = Actions.delay(1);
					Action action11 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {

							if (starFall != null) {
								starFall.free();
							}
							MyParticleTools.getUIp(49).create(600, 428, group);
							return true;
						}
					});
					Action action2 = Actions.delay(1.1f);
					Action action22 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {

							MyInfernoReady.this.setScreen(new MyRankCg());

							return true;
						}

					});
					Action seq = Actions.sequence(action1, action11, action2, action22);

					group.addAction(seq);
					
					MyUItools.addActive(5);

					// Saves the game data, with the reduced power, to record slot 0 immediately,
					// before the 2.1 s sequence ends.
					GRecord.writeRecord(0, MyData.gameData);
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return false;
			}

		};
		return listener;
	}

	/**
	 * Left empty; everything on this screen moves through the actions queued in init and the
	 * listeners.
	 */
	@Override
	public void run() {

	}

	/**
	 * Only the left panel is freed here.
	 */
	@Override
	public void dispose() {
		readyLeft.free();

	}

}
