/*
 * Shows a splash image over a black 848x480 rectangle on the top layer. After one second, an
 * action on the rectangle sets canturn and empties the group. run polls canturn every frame. Once
 * it is set, run clears every layer and moves on to an operator logo screen or to one of two
 * loading screens, chosen by MySwitch flags.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.data.MySwitch;

public class MyZhongGao extends GScreen {
	Group group_logo = new Group();
	private boolean canturn;

	@Override
	public void init() {
		GShapeSprite mengbanWhite = new GShapeSprite();
		System.out.println("zhonggao********");
		MyImage logoImage = new MyImage("zhonggao.jpg", 424, 240, 4);
		// 424,240, where the logo image is placed, is the midpoint of this rectangle.
		mengbanWhite.createRectangle(true, 0, 0, 848, 480);
		mengbanWhite.setColor(new Color(Color.BLACK));
		Action delay = Actions.delay(1);
		Action trun = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				canturn = true;
				group_logo.clear();
				return true;
			}
		});
		// The one-second delay runs before trun, and trun returns true, so it finishes after a
		// single call.
		Action action = Actions.sequence(delay, trun);
		mengbanWhite.addAction(action);
		group_logo.addActor(mengbanWhite);
		group_logo.addActor(logoImage);
		GStage.addToLayer(GLayer.top, group_logo);
	}

	@Override
	public void run() {
		if (canturn) {
			GStage.clearAllLayers();
			// 判断是否爱游戏LOGO
			if (MySwitch.isOperatorsLOGO) {
				// 创建AYXlogo
				GScreen aiyouxi = new MyAiYouXiLogo();
				setScreen(aiyouxi);
			} else {
				// MyLoading is chosen only when both flags are false; if either flag is set,
				// MyLoadAssets is used.
				if (!MySwitch.isMengGongChang && !MySwitch.isTongChang) {
					// 设置加载场景
					setScreen(new MyLoading());
				} else {
					System.out.println("加载资源！！！！！！！！！！！！！");
					// 设置加载场景
					setScreen(new MyLoadAssets());
				}
			}
		}

	}

	@Override
	public void dispose() {

	}

}
