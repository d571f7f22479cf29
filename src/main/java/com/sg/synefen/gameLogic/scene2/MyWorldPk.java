/*
 * Builds the world-PK screen. initPkWorld fills allGroup, which holds pkWorldGroup with the
 * images, buttons and a particle effect group. init then adds allGroup and an anonymous MyMenuBar
 * to the map layer, and the menu bar's callbacks switch to the main menu or a shop screen. One
 * touch listener on allGroup plays a sound when a MyImgButton is pressed and prints the button's
 * name when it is released. dispose detaches and empties the menu bar's group and allGroup, and
 * run does nothing per frame.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;

/**
 * 【世界拼刀】界面
 * 
 */
public class MyWorldPk extends GScreen {
	Group allGroup;
	GEffectGroup effectGroup;
	MyMenuBar myMenuBar;
	GGroupEx pkWorldGroup;// pk界面大组

	/**
	 * initPkWorld must run first, because allGroup is null until it does and it is passed to
	 * addToLayer below.
	 */
	@Override
	public void init() {
		// 初始化世界拼刀组件
		initPkWorld();
		// 初始化菜单栏
		myMenuBar = new MyMenuBar() {
			/**
			 * 进入菜单界面
			 */
			@Override
			public void exchangeMenu() {
				MyWorldPk.this.setScreen(new MyMainMenu());
			}

			/**
			 * 进入商店界面
			 */
			@Override
			public void goShop(int i) {
				// The shop index i chosen in the menu bar is passed through unchanged.
				MyWorldPk.this.setScreen(new MyShop(i));
			}

		};
		// 添加世界拼刀组件到舞台
		GStage.addToLayer(GLayer.map, allGroup);
		// 初始化菜单按钮组件
		myMenuBar.initBackAndMission();
		// 添加菜单栏到舞台
		GStage.addToLayer(GLayer.map, myMenuBar);
	}

	@Override
	public void run() {

	}

	@Override
	public void dispose() {
		// Each group is taken off its parent before its children are cleared, so neither group
		// stays attached to the map layer.
		myMenuBar.allGroup.remove();
		myMenuBar.allGroup.clear();
		myMenuBar.free();
		allGroup.remove();
		allGroup.clear();
	}

	// 初始化世界拼刀组件
	public void initPkWorld() {
		// 总组
		allGroup = new Group();
		// 特效组
		effectGroup = new GEffectGroup();
		// pkWorld组
		pkWorldGroup = new GGroupEx();
		// 创建背景图组件
		MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		// 创建黑色背景图
		MyImage pkBlack = new MyImage(652, 35, 71, 0);
		// Being touchable makes the black panel a hit target. Touches on it reach the listener
		// with pkBlack as the target, and touchDown rejects them.
		pkBlack.setTouchable(Touchable.enabled);
		// layer+object---pk_1 653
		MyImgButton pk1 = new MyImgButton(653, 65, 99, "pk1", 0);
		// layer+object---pk_2 654
		MyImgButton pk2 = new MyImgButton(654, 239, 99, "pk2", 0);
		// layer+object---pk_3 655
		MyImgButton pk3 = new MyImgButton(655, 409, 99, "pk3", 0);
		// layer+object---pk_4 656
		MyImgButton pk4 = new MyImgButton(656, 579, 99, "pk4", 0);
		// layer+object---pk_prompt 657
		MyImage pkPrompt = new MyImage(657, 219, 412, 0);
		// 动物
		MyImage pkAnimal = new MyImage(658, 711, 251, 0);
		// layer+object---look 36
		MyImgButton look = new MyImgButton(36, 77, 404, "look", 0);
		// point
		MyImage point = new MyImage(679, 169, 400, 0);
		// layer+object---xunbao 678
		MyImgButton xunBao = new MyImgButton(678, 694, 25, "xunbao", 0);
		// xunbao粒子
		MyParticleTools.getUIp(104).create((xunBao.getX() + xunBao.getWidth() / 2),
				(xunBao.getY() + xunBao.getHeight() / 2), effectGroup);
		// Adding order is drawing order: the background goes first and effectGroup last, so the
		// particle made at the centre of the xunBao button draws on top of it.
		pkWorldGroup.addActor(bottom);
		pkWorldGroup.addActor(pkBlack);
		pkWorldGroup.addActor(pk1);
		pkWorldGroup.addActor(pk2);
		pkWorldGroup.addActor(pk3);
		pkWorldGroup.addActor(pk4);
		pkWorldGroup.addActor(pkPrompt);
		pkWorldGroup.addActor(pkAnimal);
		pkWorldGroup.addActor(look);
		pkWorldGroup.addActor(point);
		pkWorldGroup.addActor(xunBao);
		pkWorldGroup.addActor(effectGroup);
		allGroup.addActor(pkWorldGroup);
		allGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// scene2d sends the matching touchUp only to listeners whose touchDown returned
				// true. Because true is returned only for MyImgButton targets, touchUp runs only
				// for buttons.
				Actor obj = event.getTarget();
				if (obj instanceof MyImgButton) {
					GSound.playSound(69);
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer is handled, and the name checks match the names given to
				// the buttons in their constructors.
				if (event.getPointer() == 0) {
					Actor obj = event.getTarget();
					if (obj.getName().equals("pk1")) {
						System.out.println("pk1");
					}
					if (obj.getName().equals("pk2")) {
						System.out.println("pk2");
					}
					if (obj.getName().equals("pk3")) {
						System.out.println("pk3");
					}
					if (obj.getName().equals("pk4")) {
						System.out.println("pk4");
					}
					if (obj.getName().equals("xunbao")) {
						System.out.println("xunbao");
					}
					if (obj.getName().equals("look")) {
						System.out.println("look");
					}
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});

	}
}
