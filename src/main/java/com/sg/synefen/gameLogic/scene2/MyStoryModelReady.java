/*
 * Builds the story-mode level preparation screen. It first fixes the mode, map and play mode from
 * the static rank id, then lays out a background, menu bar, item-buy panel and a sliding panel
 * with begin, treasure and shop buttons, and may show tutorial prompts. Tapping begin spends one
 * power, plays a short particle sequence, and then either offers gifts or moves to MyRankCg. The
 * static isGo flag is set on touch-down and cleared in dispose, and the gift dialog's "no" handler
 * checks it before acting.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GArcMoveToAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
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
import com.sg.synefen.gameLogic.playScene.MyRankCg;
import com.sg.synefen.gameLogic.scene.group.MyAddition;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyItemBuy;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

public class MyStoryModelReady extends GScreen {

	private GEffectGroup group;
	public static MyStoryModelReady me;
	public static boolean isGo;

	public MyStoryModelReady() {

	}

	@Override
	public void init() {
		// Publishes this screen through the static me so other code can reach the live instance.
		me = this;
		MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
		MyGamePlayData.mapType = MyConstant.MapType.ground;
		// Every fifth rank is a boss rank: rank 10 gives 10 % 5 == 0 and boss mode, while rank 7
		// gives general mode. Rank 0 also counts as a boss rank.
		if (MyGamePlayData.generalModeRankID % 5 == 0) {
			MyGamePlayData.playMode = MyConstant.PlayMode.bossMode;
		} else {
			MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;
		}
		
		group = new GEffectGroup();

		GStage.addToLayer(GLayer.top, group);

		MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);

		// 菜单栏加入
		MyMenuBar menuBar = new MyMenuBar() {

			@Override
			public void exchangeMenu() {
				setScreen(new MyStoryModelTarget(MyGamePlayData.generalModeRankID));
			}

			@Override
			public void goShop(int id) {
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.GeneralModeReady;
				setScreen(new MyShop(id));
			}
		};
		menuBar.initBackAndMission();

		GStage.addToLayer(GLayer.bottom, bottom);
		GStage.addToLayer(GLayer.map, menuBar);
		GStage.addToLayer(GLayer.map, new MyItemBuy());

		initAddititon();
		
		// The three tutorial checks are independent, so more than one prompt can start in one init
		// if several conditions hold.
		if (MyData.teach.isXslb()&&!MyData.teach.isPlayFisrtRank()) {
			MyData.teach.teach(594, 438);
		}
		
		if (MyData.teach.isPlayFisrtRank()&&!MyData.teach.isRoleUp()) {
			System.out.println("角色！！！");
			MyData.teach.teach(602, 366);
		}
		if(MyData.teach.isMainQuest()&&!MyData.teach.isPet()){
			System.out.println("宠物！！！");
			MyData.teach.teach(678, 362);
		}

	}

	/**
	 * Builds the sliding panel and its buttons, and creates effectGroup, which holds the button
	 * particles.
	 */
	private void initAddititon() {
		effectGroup = new GEffectGroup();
		MyAddition addition = new MyAddition(MyData.gameData.getRoleSelectId(), MyData.gameData.getMountSelectId(),
				MyData.gameData.getPetSelectId()) {

			@Override
			public void roleButton() {
				// Role, pet and mount buttons all stay locked while getRankOpen()[1] is 0. When
				// unlocked, each records GeneralModeReady as the return screen before switching.
				if (MyData.gameData.getRankOpen()[1] == 0) {
					MyHit.hint("未开启", Color.WHITE, 50);
				} else {
					MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.GeneralModeReady;
					setScreen(new MyCharacterChoice(true));
				}
			}

			@Override
			public void petButton() {
				if (MyData.gameData.getRankOpen()[1] == 0) {
					MyHit.hint("未开启", Color.WHITE, 50);
				} else {
					MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.GeneralModeReady;
					setScreen(new MyPetChoice());
				}
			}

			@Override
			public void mountButton() {
				if (MyData.gameData.getRankOpen()[1] == 0) {
					MyHit.hint("未开启", Color.WHITE, 50);
				} else {
					MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.GeneralModeReady;
					setScreen(new MyCharacterChoice(false));
				}

			}
		};
		addition.setTransform(true);

		GStage.addToLayer(GLayer.map, addition);
		// The panel starts at x 848, the same width used for the full-area actor in beginListener,
		// and eases to x 360 over 0.3 seconds.
		addition.setPosition(848, 0);
		Action move = Actions.moveTo(360, 0, 0.3f, Interpolation.pow3Out);
		addition.addAction(move);

		MyImgButton begin = new MyImgButton(MyAssetsTools.getRegion(28), 152, 400, "begin", 0);

		MyImgButton xunbao = new MyImgButton(MyAssetsTools.getRegion(678), 390, 170, "xunbao", 0);

		MyImgButton shop = new MyImgButton(MyAssetsTools.getRegion(235), 390, 70, "shop", 0);

		// Each particle is centred on its button, at x + width / 2 and y + height / 2.
		MyParticleTools.getUIp(63).create((shop.getX() + shop.getWidth() / 2), (shop.getY() + shop.getHeight() / 2), effectGroup);
		MyParticleTools.getUIp(104).create((xunbao.getX() + xunbao.getWidth() / 2), (xunbao.getY() + xunbao.getHeight() / 2), effectGroup);

		addition.addActor(begin);
		addition.addActor(xunbao);
		addition.addActor(shop);
		// effectGroup is added after the three buttons, so its particles are drawn above them.
		addition.addActor(effectGroup);

		begin.addListener(beginListener());

		xunbao.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				MyInterfaceControl.lastFaceToTreasure = MyConstant.MyInterface.GeneralModeReady;
				setScreen(new MyTreasure());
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
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.GeneralModeReady;
				setScreen(new MyShop(0));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

		});
		
		
	}

	/**
	 * Set in initAddititon; it lives inside the addition panel, not in the top-layer group.
	 */
	GEffectGroup effectGroup;

	/**
	 * 是否赠送礼物
	 * 
	 * @param falg 第几关
	 */
	public static boolean isGoRankShowGift(int falg) {
		// Rank 1 and below never get the gift, and autoAddGift is not called for them.
		if (falg <= 1)
			return false;

		return MyGift.autoAddGift();
	}

	/**
	 * 闯关按钮监听
	 */
	private MyInputListener beginListener() {
		MyInputListener listener = new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
				
				// With no power left, a lack-of-energy gift offer is shown and nothing else
				// happens.
				if (MyData.gameData.getPower() <= 0) {
					MyGift.lackOf("能量", MyGift.gift.czlb);
				} else {
					// A star particle is launched at (104, 20) and arcs to around (602, 430) over
					// 0.9 seconds, which ends before the first 1-second delay is over.
					GParticleSprite starFall = MyParticleTools.getUIp(100).create(104, 20, group);
					GArcMoveToAction mt = GArcMoveToAction.arcMoveTo(602, 430, 570, 200, 0.9f, Interpolation.pow3Out);

					group.addActor(starFall);
					starFall.addAction(mt);
					// Power is spent immediately on tap: for example, 3 becomes 2, and the
					// menu-bar counter is updated to match.
					MyData.gameData.setPower(MyData.gameData.getPower() - 1);
					MyMenuBar.power.setNum(MyData.gameData.getPower());
					
					// A plain Actor is touchable by default, so this 848x480 actor takes touches
					// over its area within group for the rest of the screen's life.
					Actor gs = new Actor();
					gs.setBounds(0, 0, 848, 480);
					group.addActor(gs);
					Action delay1 = Actions.delay(1);
					Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							// After 1 second the star is freed, and a second particle appears at
							// (600, 428), close to the star's arc end point.
							if (starFall!=null) {
								starFall.free();
							}
							MyParticleTools.getUIp(49).create(600, 428, group);
							return true;
						}
					});

					Action delay2 = Actions.delay(1.1f);
					Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							// This runs 2.1 seconds after the tap. Gifts are offered only past
							// rank 1 and only while getRolePurchased()[1] is false. Otherwise the
							// level scene opens directly.
							if (isGoRankShowGift(MyGamePlayData.generalModeRankID)&&!MyData.gameData.getRolePurchased()[1]) {

								if (MyGift.isThreeGift()) {
									MyGift.addThreeGift();
								} else {
									MyGift.initAllGift(MyGift.gift.czlb, true);
								}

								GMessage.setCtrlThings(new GMessage.GiftCtrl() {

									@Override
									public void ctrlYes() {

									}

									@Override
									public void ctrlNo() {
										// Declining acts only while isGo is set. If
										// getIsCahoZhiFail() is 0, a purchase notice is shown,
										// using the current gift id when three gifts are present
										// and id 7 otherwise. Any other value opens the level.
										if (MyGift.isThreeGift()) {// 如果三个礼物里面有
											if (isGo) {
												if (MyData.gameData.getIsCahoZhiFail() == 0) {
													MyGift.addBuyChaoZhiNotice(MyGift.getGiftID());
												} else {
													setScreen(new MyRankCg());
												}
											}
										} else {// 如果没有的话
											if (isGo) {
												if (MyData.gameData.getIsCahoZhiFail() == 0) {
													MyGift.addBuyChaoZhiNotice(7);
												} else {
													setScreen(new MyRankCg());
												}

											}
										}
									}

								});

							}else{
								setScreen(new MyRankCg());	
							}
							
							return true;
						}
					});
					// The order is delay, free star, delay, decide, so the decision always waits
					// for both animations to finish.
					Action seq1 = Actions.sequence(delay1, action1, delay2, action3);
					group.addAction(seq1);

					// Activity points and the save to record slot 0 happen at tap time, before the
					// delayed sequence finishes.
					MyUItools.addActive(5);
					GRecord.writeRecord(0, MyData.gameData);
				}

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				// Marks that a start was requested. The gift "no" handler checks this flag before
				// leaving the screen.
				isGo = true;
				// MyImgButton ignores the value returned here and passes the touchUp on, which
				// starts the level.
				return false;
			}

		};
		return listener;
	}

	@Override
	public void run() {
		
	}

	@Override
	public void dispose() {
		// Clearing isGo here keeps a gift dialog answered after this screen closes from starting
		// the level or notice.
		isGo = false;
	}
}
