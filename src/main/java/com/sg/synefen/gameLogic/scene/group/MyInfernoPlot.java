/*
 * Plays a dialogue plot over a half-transparent black layer, one element per tap, and calls the
 * subclass change hook once the elements run out. act advances playIndex to catch up with index,
 * and only a tap increases index. runplot then rebuilds groupEx for that element: a spine role or
 * a scaled image on the left or right, the dialogue box, the speaker name and the wrapped text.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.scene.spine.Player;

public abstract class MyInfernoPlot extends GGroupEx {
	/**
	 * Starts at -1, so the first act step moves it to 0 and shows the first element.
	 */
	private byte playIndex;
	/**
	 * Count of elements the player has tapped past; only the full-screen touch actor increases it.
	 */
	private byte index;
	private MyData.PlotData plotData;
	private GGroupEx groupEx;
	/**
	 * Set by act when playIndex advances and consumed by runplot, so each element is built once
	 * rather than every frame.
	 */
	private boolean isPlay;
	
	public MyInfernoPlot(MyData.PlotData plotData) {
		this.plotData =plotData;
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(new Color(0,0,0,0.5f));
		addActor(mengban);
		groupEx = new GGroupEx();
		addActor(groupEx);
		index = 0;
		playIndex = -1;
	}
	
	private void runplot() {
		if (isPlay) {
			isPlay = false;
			// After the last element has been shown, the next tap leads here and hands control to
			// change.
			if (playIndex >= plotData.plotElement.length) {
				change();
			} else {
				groupEx.clear();
				byte imgtype  =plotData.plotElement[playIndex].imgtype;
				String imgname = plotData.plotElement[playIndex].imgname;
				byte weizhi = plotData.plotElement[playIndex].weizhi;
				String name  = plotData.plotElement[playIndex].name;
				String font = plotData.plotElement[playIndex].font;
				// Type 0 reads imgname as a numeric role id, so Integer.parseInt throws
				// NumberFormatException on a non-numeric name. weizhi 0 places the figure on the
				// left, any other value on the right.
				if (imgtype== 0) {
					Player rolePlayer = MyUItools.getRoleSpine(Integer
							.parseInt(imgname));
					if (weizhi== 0)
						rolePlayer.setPosition(250, 270);
					else
						rolePlayer.setPosition(630, 270);
					groupEx.addActor(rolePlayer);
				} else {
					MyImage pet = new MyImage(imgname, 0, 0, 0);
					pet.setScale(1.5f);
					if (weizhi== 0)
						pet.setPosition(80, 200);
					else
						pet.setPosition(600, 200);
					groupEx.addActor(pet);
				}
				MyImage base = new MyImage(14, 424, 400,
						4);
				groupEx.addActor(base);
				Label nameLabel = new Label(name, new Label.LabelStyle(MyAssets.font,
						new Color(0xff6600ff)));
				nameLabel.setPosition(72, 356);
				Label fonLabel = new Label(font, new Label.LabelStyle(MyAssets.font,
						new Color(0x0c2e5bff)));
				fonLabel.setPosition(72,383);
				fonLabel.setWrap(true);
				// top-left alignment
				fonLabel.setAlignment(10);
				fonLabel.setWidth(690);
				groupEx.addActor(nameLabel);
				groupEx.addActor(fonLabel);
				
				// Transparent actor over the whole 848x480 area. touchDown returns true so that
				// touchUp is delivered, and each release advances the plot by one.
				Actor actor = new Actor();
				actor.setBounds(0, 0, 848, 480);
				groupEx.addActor(actor);
				actor.addListener(new InputListener() {

					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						index++;
					}

				});

			}
		}
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		// Example: on the first frame index is 0 and playIndex is -1, so playIndex becomes 0 and
		// element 0 is shown. After a tap index is 1, and the next frame shows element 1.
		if (playIndex != index) {
			isPlay = true;
			playIndex++;
		}
		runplot();
	}
	
	public abstract void change();
}
