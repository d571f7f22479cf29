/*
 * Shows a floating text hint over a base image at a given height, with a particle effect, on the
 * topmost layer. The hint stays fully visible for 3 s and fades over eleven steps. It then removes
 * itself, frees the effect and, outside play, refreshes the menu bar's gold, diamond and power
 * counts.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;

public class MyHit {
	
	/**
	 * Fade level shared by every hint; the remove step resets it to 1 for the next hint.
	 */
	private static float alpha = 1;
	
	/**
	 * 飘字提示
	 * 
	 * @param hintContent
	 *            提示内容
	 * @param textColor
	 *            文字颜色
	 * @param y
	 *            距离屏幕底部的距离
	 * */
	public static void hint(String hintContent, Color textColor, float y) {

		final GGroupEx hintGroup = new GGroupEx();

		final Label hintString = new Label(hintContent, new Label.LabelStyle(
				MyAssets.font, textColor));

		final MyImage base = new MyImage(693, 424, y, 4);

		// Centres the label on x = 424 and on the given y, using the label's own width and height.
		hintString.setPosition(424 - hintString.getWidth() / 2, y
				- hintString.getHeight() / 2);

		hintGroup.addActor(base);
		hintGroup.addActor(hintString);
		
		final GEffectGroup gEffectGroup = new GEffectGroup();
		MyParticleTools.getUIp(7).create(424, y, gEffectGroup);

		GStage.addToLayer(GLayer.most, hintGroup);
		GStage.addToLayer(GLayer.most, gEffectGroup);

		/** 延时 */
		Action delay = Actions.delay(3f);

		/** 渐隐 */
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				if (alpha >= 1)
					alpha = 1;

				hintGroup.setColor(1, 1, 1, alpha);
				// Across the eleven repeats the applied values run 1, 0.9, 0.8 and on down to
				// about 0; the compound assignment narrows the double step back to float.
				alpha -= 0.1;

				return true;
			}
		});

		Action delay1 = Actions.delay(0.04f);
		// Eleven steps 0.04 s apart give a fade of roughly 0.44 s, starting after the 3 s delay.
		Action changAlpha = Actions.repeat(11,
				Actions.sequence(action, delay1));

		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				alpha = 1;
				hintGroup.remove();
				gEffectGroup.free();
				hintGroup.clear();
				
				// Counters are refreshed only outside play and only when all three menu bar fields
				// exist.
				if(!MyGamePlayData.isPlay && MyMenuBar.gold != null && MyMenuBar.diamond != null && MyMenuBar.power != null){	
					
					MyMenuBar.gold.setNum(MyData.gameData.getGold());
					
					MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
					
					MyMenuBar.power.setNum(MyData.gameData.getPower());
					
				}
				
				
				return true;
			}
		});

		SequenceAction show = Actions.sequence(delay, changAlpha, remove);
		hintGroup.addAction(show);
	}
}
