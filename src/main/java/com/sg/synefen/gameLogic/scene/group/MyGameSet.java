/*
 * Builds a settings panel that slides in from below. It shows four on/off switches (music,
 * show-button, sound, fluency), an operation toggle and a confirm button. initSet picks each
 * switch's images and positions from the current MyData.gameData flags. One InputListener on the
 * panel group handles every control. On release it flips the matching flag, moves the knob and
 * button, swaps textures and saves gameData with GRecord.writeRecord(0, ...). Confirm slides the
 * panel back down, then removes the panel and the dimming overlay from the map layer.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;

public class MyGameSet extends MyGroup{
	/**
	 * Parent of every panel widget. Moving it moves the whole panel, and the confirm handler
	 * slides and removes it as one unit.
	 */
	private GGroupEx set;

	@Override
	public void init() {
		initSet();
	}

	@Override
	public void exit() {
	}

	/**
	 * Backing images of the four switches, kept as fields so the listener can retexture them.
	 * Region 359 goes with a switch that is on, 363 with one that is off.
	 */
	MyImage base5,base6,base7,base8;
	private void initSet() {
		set = new GGroupEx();
		addActor(set);
		// Starts 480 units away so the moveTo at the end of initSet can slide it in to y 10.
		set.setPosition(0,-480);

		// 设置界面的遮罩
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0,
				848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		// The overlay goes on the stage map layer, not into set, so it stays still while the panel
		// slides. The confirm handler removes it separately.
		GStage.addToLayer(GLayer.map, mengban);

		// 设置界面背景图
		MyImage blackGround = new MyImage(MyAssetsTools.getRegion(358), 113, 28,  0);
		set.addActor(blackGround);
		/* 设置界面title */
		MyImage title = new MyImage(MyAssetsTools.getRegion(357), 335, 37,  0);
		set.addActor(title);

		/* 设置界面文字背景 */
		MyImage base1 = new MyImage(MyAssetsTools.getRegion(350), 191, 125,  0);
		MyImage base2 = new MyImage(MyAssetsTools.getRegion(349), 429, 125,  0);
		MyImage base3 = new MyImage(MyAssetsTools.getRegion(348), 191, 182,  0);
		MyImage base4 = new MyImage(MyAssetsTools.getRegion(351), 429, 182,  0);

		/* 添加背景到界面 */
		set.addActor(base1);
		set.addActor(base2);
		set.addActor(base3);
		set.addActor(base4);

		/* 设置开关，按当前设置状态显示 */
		MyImage onOff1;
		MyImgButton setButton1;
		// Each switch block chooses knob image, positions and backing from the saved flag. For
		// music, on means region 361 at knob x 281 with the button at 332, and off means 362 at
		// 324 with the button at 268. The listener later moves them between these same spots.
		if (MyData.gameData.isMusic()) {
			onOff1 = new MyImage(MyAssetsTools.getRegion(361), 281, 129, 0);
			setButton1 = new MyImgButton(MyAssetsTools.getRegion(360),
					MyAssetsTools.getRegion(360), 332, 117, "button1", 0);
			base5 = new MyImage(MyAssetsTools.getRegion(359), 272, 120,  0);
		} else {
			onOff1 = new MyImage(MyAssetsTools.getRegion(362), 324, 129, 0);
			setButton1 = new MyImgButton(MyAssetsTools.getRegion(360),
					MyAssetsTools.getRegion(360), 268, 117, "button1", 0);
			base5 = new MyImage(MyAssetsTools.getRegion(363), 272, 120,  0);
		}
		MyImage onOff2;
		MyImgButton setButton2;
		// Same layout as the music switch, shifted right. On puts the knob at 567 and the button
		// at 618; off puts them at 606 and 548.
		if (MyData.gameData.isShowButton()) {
			onOff2 = new MyImage(MyAssetsTools.getRegion(361), 567, 129, 0);
			setButton2 = new MyImgButton(MyAssetsTools.getRegion(360), 618,
					117, "button2", 0);
			base6 = new MyImage(MyAssetsTools.getRegion(359), 554, 120, 0);
		} else {
			onOff2 = new MyImage(MyAssetsTools.getRegion(362), 606, 129, 0);
			setButton2 = new MyImgButton(MyAssetsTools.getRegion(360), 548,
					117, "button2", 0);
			base6 = new MyImage(MyAssetsTools.getRegion(363), 554, 120,  0);
		}
		MyImage onOff3;
		MyImgButton setButton3;
		if (MyData.gameData.isSound()) {
			onOff3 = new MyImage(MyAssetsTools.getRegion(361), 281, 187,0);
			setButton3 = new MyImgButton(MyAssetsTools.getRegion(360), 332,
					172, "button3", 0);
			base7 = new MyImage(MyAssetsTools.getRegion(359), 272, 177,  0);
		} else {
			onOff3 = new MyImage(MyAssetsTools.getRegion(362), 324, 187, 0);
			setButton3 = new MyImgButton(MyAssetsTools.getRegion(360), 268,
					172, "button3", 0);
			base7 = new MyImage(MyAssetsTools.getRegion(363), 272, 177, 0);
		}
		MyImage onOff4;
		MyImgButton setButton4;
		if (MyData.gameData.isFluency()) {
			onOff4 = new MyImage(MyAssetsTools.getRegion(361), 567, 187, 0);
			setButton4 = new MyImgButton(MyAssetsTools.getRegion(360), 618,
					172, "button4", 0);
			base8 = new MyImage(MyAssetsTools.getRegion(359), 554, 177, 0);
		} else {
			onOff4 = new MyImage(MyAssetsTools.getRegion(362), 606, 187,0);
			setButton4 = new MyImgButton(MyAssetsTools.getRegion(360), 548,
					172, "button4", 0);
			base8 = new MyImage(MyAssetsTools.getRegion(363), 554, 177, 0);
		}

		/* 操作 */
		MyImage caozuoImage = new MyImage(MyAssetsTools.getRegion(352), 272, 277, 0);
		// Region 354 is shown when operation is on and 355 when it is off; the caozuo handler
		// keeps this mapping.
		MyImage caozuoBase = new MyImage(MyAssetsTools.getRegion(MyData.gameData.isOperation() ? 354 : 355), 408, 270,  0);
		MyImgButton caozuoButton = new MyImgButton(MyAssetsTools
				.getRegion(353), MyAssetsTools.getRegion(353), 470, 263,
				"caozuo", 0);

		MyImgButton Yes = new MyImgButton(MyAssetsTools.getRegion(46),
				MyAssetsTools.getRegion(46), 354, 331, "yes", 0);

		/* 把button添加到界面上 */
		set.addActor(base5);
		set.addActor(setButton1);
		set.addActor(onOff1);
		set.addActor(base6);
		set.addActor(setButton2);
		set.addActor(onOff2);
		set.addActor(base7);
		set.addActor(setButton3);
		set.addActor(onOff3);
		set.addActor(base8);
		set.addActor(setButton4);
		set.addActor(onOff4);
		set.addActor(caozuoImage);
		set.addActor(caozuoBase);
		set.addActor(caozuoButton);
		set.addActor(Yes);
		
		// Final copies so the anonymous listener can capture the locals chosen in the branches
		// above.
		final MyImage image = onOff1;
		final MyImgButton button1 = setButton1;
		final MyImage image2 = onOff2;
		final MyImgButton button2 = setButton2;
		final MyImage image3 = onOff3;
		final MyImgButton button3 = setButton3;
		final MyImage image4 = onOff4;
		final MyImgButton button4 = setButton4;

		// The event target's name, given in each MyImgButton constructor, decides which branch
		// below runs.
		set.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor =event.getTarget();
				// Returning true only for MyImgButton targets means scene2d sends touchUp only for
				// presses that began on a button.
				if(actor instanceof MyImgButton){
					GSound.playSound(69);
					return true;
				}
				return false;
			}

			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only pointer 0 acts, so a second finger cannot toggle a setting.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();

					if (actor.getName().equals("button1")) {
						GSound.playSound(69);
						// Visuals follow the value before it is flipped below. Example: with
						// isMusic true, the knob goes to 324, the button to 268 and the backing to
						// 363, music pauses, and then the flag becomes false.
						if (MyData.gameData.isMusic()) {
							image.setTextureRegion(MyAssetsTools.getRegion(362));
							image.setWidth(MyAssetsTools.getRegion(362).getRegionWidth());
							image.setHeight(MyAssetsTools.getRegion(362).getRegionHeight());
							image.setPosition(324, 129);
							button1.setPosition(268, 118);

							base5.setTextureRegion(MyAssetsTools.getRegion(363));
							GSound.pauseMusic();
						} else {
							image.setTextureRegion(MyAssetsTools.getRegion(361));
							image.setWidth(MyAssetsTools.getRegion(361).getRegionWidth());
							image.setHeight(MyAssetsTools.getRegion(361).getRegionHeight());
							image.setPosition(281, 129);
							button1.setPosition(332, 118);

							base5.setTextureRegion(MyAssetsTools.getRegion(359));
							GSound.playMusic();
						}
						// The flag is flipped only after the visuals, then gameData is written to
						// record 0 so the change is stored at once.
						MyData.gameData.setMusic(!MyData.gameData.isMusic());

						GRecord.writeRecord(0,MyData.gameData);
					}

					if (actor.getName().equals("button2")) {
						GSound.playSound(69);
						if (MyData.gameData.isShowButton()) {
							image2.setTextureRegion(MyAssetsTools.getRegion(362));
							image2.setWidth(MyAssetsTools.getRegion(362).getRegionWidth());
							image2.setHeight(MyAssetsTools.getRegion(362).getRegionHeight());
							image2.setPosition(606, 129);
							button2.setPosition(548, 118);

							base6.setTextureRegion(MyAssetsTools.getRegion(363));
						} else {
							image2.setTextureRegion(MyAssetsTools.getRegion(361));
							image2.setWidth(MyAssetsTools.getRegion(361).getRegionWidth());
							image2.setHeight(MyAssetsTools.getRegion(361).getRegionHeight());
							image2.setPosition(567, 129);
							button2.setPosition(618, 118);

							base6.setTextureRegion(MyAssetsTools.getRegion(359));
						}
						MyData.gameData.setShowButton(!MyData.gameData.isShowButton());

						GRecord.writeRecord(0,MyData.gameData);
					}

					if (actor.getName().equals("button3")) {
						GSound.playSound(69);
						// Same pattern as music: the old true value selects the off visuals at y
						// 187/172, and the flag is flipped afterward.
						if (MyData.gameData.isSound()) {
							image3.setTextureRegion(MyAssetsTools.getRegion(362));
							image3.setWidth(MyAssetsTools.getRegion(362).getRegionWidth());
							image3.setHeight(MyAssetsTools.getRegion(362).getRegionHeight());
							image3.setPosition(324, 187);
							button3.setPosition(268, 172);

							base7.setTextureRegion(MyAssetsTools.getRegion(363));
						} else {
							image3.setTextureRegion(MyAssetsTools.getRegion(361));
							image3.setWidth(MyAssetsTools.getRegion(361).getRegionWidth());
							image3.setHeight(MyAssetsTools.getRegion(361).getRegionHeight());
							image3.setPosition(281, 187);
							button3.setPosition(332, 172);

							base7.setTextureRegion(MyAssetsTools.getRegion(359));
						}
						MyData.gameData.setSound(!MyData.gameData.isSound());
						GRecord.writeRecord(0,MyData.gameData);
					}

					if (actor.getName().equals("button4")) {
						GSound.playSound(69);
						if (MyData.gameData.isFluency()) {
							image4.setTextureRegion(MyAssetsTools.getRegion(362));
							image4.setWidth(MyAssetsTools.getRegion(362).getRegionWidth());
							image4.setHeight(MyAssetsTools.getRegion(362).getRegionHeight());
							image4.setPosition(606, 187);
							button4.setPosition(548, 172);

							base8.setTextureRegion(MyAssetsTools.getRegion(363));
						} else {
							image4.setTextureRegion(MyAssetsTools.getRegion(361));
							image4.setWidth(MyAssetsTools.getRegion(361).getRegionWidth());
							image4.setHeight(MyAssetsTools.getRegion(361).getRegionHeight());
							image4.setPosition(567, 187);
							button4.setPosition(618, 172);

							base8.setTextureRegion(MyAssetsTools.getRegion(359));
						}
						MyData.gameData.setFluency(!MyData.gameData.isFluency());
						GRecord.writeRecord(0,MyData.gameData);
					}

					if (actor.getName().equals("caozuo")) {
						GSound.playSound(69);
						// Unlike the switches, this flips first and then picks the texture from
						// the new value: false gives 355, true gives 354.
						MyData.gameData.setOperation(!MyData.gameData.isOperation());
						if (!MyData.gameData.isOperation()) {
							caozuoBase.setTextureRegion(MyAssetsTools.getRegion(355));
						} else {
							caozuoBase.setTextureRegion(MyAssetsTools.getRegion(354));
						}
						GRecord.writeRecord(0,MyData.gameData);
					}

					if (actor.getName().equals("yes")) {
						GSound.playSound(69);
						// Reverse of the opening slide: back to y -480 over 0.3 seconds with the
						// same easing.
						Action act =Actions.moveTo(0,-480,0.3f,Interpolation.pow3Out);
						// Runs once the slide has finished, because it is the second step of the
						// sequence below.
						Action remove =GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								GStage.removeActor(GLayer.map, set);
								GStage.removeActor(GLayer.map, mengban);
								return true;
							}
						});
						set.addAction(Actions.sequence(act,remove));

						// Saves again on close, so the stored record matches the panel's final
						// state.
						GRecord.writeRecord(0,MyData.gameData);
					}
				}
			};
		});

		// Slide-in from y -480 to y 10 over 0.3 seconds with pow3Out easing.
		Action act =Actions.moveTo(0,10,0.3f,Interpolation.pow3Out);
		set.addAction(act);
	}

}
