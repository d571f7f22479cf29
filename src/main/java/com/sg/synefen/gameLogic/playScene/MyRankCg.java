/*
 * Plays a short transition before a level: it stops the music, loads the mapObjects atlas, lays a
 * row of eleven tiles and slides a pooled animation across the screen, then switches to MyRank.
 * run and dispose do nothing.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;

/**
 * 进入关卡前的过场动画
 */
public class MyRankCg extends GScreen {
	
	@Override
	public void init() {
		GSound.stopMusic();
		GGroupEx actorEx = new GGroupEx();
		// Stored in the static MyAssets.mapObjectsAtlas before the loop below reads its region
		// "083" for each tile.
		MyAssets.mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects");
		MyPoolSprite cg = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36], "82t", 0, 0, null, 11, false);
		actorEx.addActor(cg);
		GEffectGroup group = new GEffectGroup();
		// Eleven tiles spaced 80 apart start at x 0, 80 and so on up to 800, all at y 150.
		for (int i = 0; i < 11; i++) {
			MyImage cgbg =new  MyImage(MyAssets.mapObjectsAtlas.findRegion("083"), i*80, 150,0);
			GStage.addToLayer(GLayer.map, cgbg);
		}
		GStage.addToLayer(GLayer.map, actorEx);
		GStage.addToLayer(GLayer.map, group);
		MyParticleTools.getUIp(5).create(424, 240, group);
		// Starts left of the visible area, at x -200.
		actorEx.setPosition(-200, 240);
		Action move;
		Action delay = Actions.delay(1);
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				MyRankCg.this.setScreen(new MyRank());
				return true;
			}
		});
		move = Actions.moveTo(400, 240,0.5f, Interpolation.pow3Out);
		// Slides in to x 400 in 0.5 s, holds for 1 s, slides out to x 1100 in 0.6 s, and only then
		// switches to MyRank, about 2.1 s after init.
		actorEx.addAction(Actions.sequence(move,delay,Actions.moveTo(1100, 240,0.6f, Interpolation.pow3Out),action));
	}

	@Override
	public void run() {
		
	}

	@Override
	public void dispose() {
	}
}
