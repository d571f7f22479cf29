/*
 * Shows a three-second pause overlay before play starts: a half-transparent black layer with a
 * particle effect, added to the UI layer. init puts the group on stage first and then builds the
 * overlay. After the delay, one action sets the play status to running, restarts all actors, frees
 * the particle and removes the group.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyGroup;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

/*
 * ===游戏界面倒计时类===
 */
public class GamePlayTimeCount extends MyGroup {

	private GGroupEx daojishiEx;// 倒计时

	/**
	 * 倒计时
	 */
	private void daojishi() {
		daojishiEx = new GGroupEx();

		GShapeSprite mengban = new GShapeSprite();
		// Covers the full 848 by 480 area, so with the 0.5 alpha black fill the game shows through
		// dimmed.
		mengban.createRectangle(true, 0, 0, 848, 480);// 创建一个矩形
		mengban.setColor(new Color(0, 0, 0, 0.5f));
		daojishiEx.addActor(mengban);

		// Placed at 424, 240, the middle of the 848 by 480 overlay; f1 is final so the delayed
		// action can free it.
		final GParticleSprite f1 = MyParticleTools.getGAp(20).create(424,
				240, daojishiEx);

		addActor(daojishiEx);
		// The sequence is added to this group rather than to daojishiEx, so it stays with the
		// group until remove() takes the group off the stage.
		Action delay = Actions.delay(3);
		Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
				MyUItools.setALLRun();
				f1.free();
				// Removes this group and with it the child overlay, so the dimming goes away at
				// the moment play resumes.
				remove();
				// Returning true lets the action finish after one run.
				return true;
			}
		});
		Action action = Actions.sequence(delay, go);
		addAction(action);
	}

	@Override
	public void init() {
		// Joins the UI layer before the overlay is built, so the children added in daojishi show
		// at once.
		GStage.addToLayer(GLayer.ui, this);
		daojishi();
	}

	@Override
	public void exit() {

	}
}
