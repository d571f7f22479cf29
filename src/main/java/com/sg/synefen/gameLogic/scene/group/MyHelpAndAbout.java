/*
 * Builds a help/about panel that slides into view, with a full-screen dimming rectangle and two
 * invisible tab hit areas. The dimmer and tabs are placed directly on stage layers rather than
 * inside the panel. The help tab shows the rules image and text. The about tab shows the about
 * image and the stacked info labels, and the eGame switch decides whether the company label and
 * the extra label are attached. One listener on the panel handles image-button releases by actor
 * name: close slides the panel away and tears down everything it put on the stage, while teach and
 * story hand off to the subclass through toTeach and toCG.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;

public abstract class MyHelpAndAbout extends MyGroup{
	/**
	 * Holds every panel child; the close animation moves and frees this group, while the opening
	 * slide moves the outer group.
	 */
	GGroupEx helpAndAboutGroup;
	/**
	 * Lives on the map layer, outside helpAndAboutGroup, so the close step must remove it by hand.
	 */
	GShapeSprite mengban;
	/**
	 * Created only when MySwitch.eGame is true and null otherwise, so every use of it sits behind
	 * the same switch.
	 */
	Label dxMztk;
	
	@Override
	public void init() {
		initHelpAndAbout();
	}

	@Override
	public void exit() {
		
	}

	public void initHelpAndAbout() {
		
		helpAndAboutGroup = new GGroupEx();
		addActor(helpAndAboutGroup);
		
		/**遮罩*/
		mengban = new GShapeSprite();
		// Spans the full 848x480 area; making it touchable turns it into a hit target across the
		// whole screen while the panel is open.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.map, mengban);
		
		/** 背景 */
		MyImage blackGround = new MyImage(MyAssetsTools.getRegion(346), 145, 56, 0);
		
		/** 帮助/关于 图片 */
		final MyImage helpImage= new MyImage(MyAssetsTools.getRegion(356), 172, 89, 0);
		
		final MyImage aboutImage= new MyImage(MyAssetsTools.getRegion(347), 170, 89, 0);
		// The help view is the default, so every about-only actor starts hidden.
		aboutImage.setVisible(false);
		
		/** 获得帮助-->关闭 */
		MyImgButton close = new MyImgButton(MyAssetsTools.getRegion(21), 707, 55, "close", 0);
		/** 关于游戏-->教学 */
		MyImgButton teach = new MyImgButton(MyAssetsTools.getRegion(22), 522, 297, "teach", 0);
		
		/** 获得帮助-->游戏玩法描述 */
		final Label gameAbout = new Label(MySwitch.gameHelp, new Label.LabelStyle(MyAssets.font,new Color(0x02506bff)));
		gameAbout.setPosition(210, 136);
		gameAbout.setFontScaleY(0.9f);
		gameAbout.setFontScaleX(0.9f);
		/** 关于游戏-->游戏名 */
		final Label gameName = new Label(MySwitch.gameName, new Label.LabelStyle(MyAssets.font,new Color(0x02506bff)));
		gameName.setPosition(210, 167);
		gameName.setVisible(false);
		/** 关于游戏-->游戏类型 */
		final Label gameType = new Label(MySwitch.gameType, new Label.LabelStyle(MyAssets.font,new Color(0x02506bff)));
		// Each about label sits 30 past the previous one: name at 167, type 197, company 227,
		// telephone 257, email 287.
		gameType.setPosition(210, gameName.getY()+30);
		gameType.setVisible(false);
		/** 关于游戏-->游戏公司 */
		final Label gameCompany = new Label(
				MySwitch.isMengGongChang ? MySwitch.gameCompany2
						: MySwitch.gameCompany, new Label.LabelStyle(MyAssets.font,
						new Color(0x02506bff)));
		gameCompany.setPosition(210, gameType.getY()+30);
		gameCompany.setVisible(false);
		/** 关于游戏-->客服电话 */
		final Label gameTelephone = new Label(MySwitch.customerServiceTelephone, new Label.LabelStyle(MyAssets.font,new Color(0x02506bff)));
		gameTelephone.setPosition(210, gameCompany.getY()+30);
		gameTelephone.setVisible(false);
		/** 关于游戏-->客服邮箱 */
		final Label gameEmail = new Label(MySwitch.customerServiceEmail, new Label.LabelStyle(MyAssets.font,new Color(0x02506bff)));
		gameEmail.setPosition(210, gameTelephone.getY()+30);
		gameEmail.setVisible(false);
		
		helpAndAboutGroup.addActor(blackGround);
		helpAndAboutGroup.addActor(helpImage);
		helpAndAboutGroup.addActor(aboutImage);
		helpAndAboutGroup.addActor(close);
		helpAndAboutGroup.addActor(gameAbout);
		helpAndAboutGroup.addActor(gameName);
		helpAndAboutGroup.addActor(gameType);
		// The company label is attached only under eGame, but the tab listeners still toggle it;
		// when it is detached, that toggling changes nothing on screen.
		if(MySwitch.eGame){
		helpAndAboutGroup.addActor(gameCompany);
		}
		helpAndAboutGroup.addActor(gameTelephone);
		helpAndAboutGroup.addActor(gameEmail);
		helpAndAboutGroup.addActor(teach);
		
		if(MySwitch.eGame){
			String gameAbout2 = MySwitch.isMengGongChang ? MySwitch.egameAbout2
					: MySwitch.egameAbout;
			dxMztk = new Label(gameAbout2, new Label.LabelStyle(
					MyAssets.font, new Color(0x02506bff)));
			dxMztk.setPosition(203, 295);
			dxMztk.setVisible(false);
			dxMztk.setFontScale(0.65f);
			helpAndAboutGroup.addActor(dxMztk);
		}
		
		/** 获得帮助 按钮 */
		final Actor help = new Actor();
		// Invisible 150x50 hit area acting as the help tab; it sits on the sprite layer, so the
		// close path has to remove it separately.
		help.setBounds(0, 0, 150, 50);
		help.setPosition(180, 90);
		GStage.addToLayer(GLayer.sprite, help);
		help.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				helpImage.setVisible(true);
				aboutImage.setVisible(false);
				gameAbout.setVisible(true);
				gameName.setVisible(false);
				gameType.setVisible(false);
				gameCompany.setVisible(false);
				gameTelephone.setVisible(false);
				gameEmail.setVisible(false);
				if(MySwitch.eGame){
				dxMztk.setVisible(false);
				}
				GSound.playSound(69);
				return true;
			}
		});
		
		/** 关于游戏 按钮 */
		final Actor about = new Actor();
		about.setBounds(0, 0, 150, 50);
		// Same size as the help tab and 160 further along x; its listener switches every actor to
		// the opposite of the help view.
		about.setPosition(340, 90);
		GStage.addToLayer(GLayer.sprite, about);
		about.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				helpImage.setVisible(false);
				aboutImage.setVisible(true);
				gameAbout.setVisible(false);
				gameName.setVisible(true);
				gameType.setVisible(true);
				gameCompany.setVisible(true);
				gameTelephone.setVisible(true);
				gameEmail.setVisible(true);
				if(MySwitch.eGame){
				dxMztk.setVisible(true);
				}
				GSound.playSound(69);
				return true;
			}
		});
		
		helpAndAboutGroup.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				boolean touch = false;
				// Only image buttons claim the touch. Returning false for other targets means this
				// listener receives no touchUp for them, so the name checks below only ever see
				// buttons.
				if (actor instanceof MyImgButton) {
					GSound.playSound(69);
					touch = true;
				}
				return touch;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				Actor actor = event.getTarget();
				/** 关闭*/
				if(actor.getName().equals("close")){
				// Moves the panel to (0, -450) over 0.3 s. The run step then frees the panel and
				// removes and clears the dimmer and both tab hit areas, which live on stage layers
				// outside this group.
				Action action = Actions.moveTo(0, -450, 0.3f, Interpolation.pow3Out);
				Action action1 = Actions.run(new Runnable() {
					@Override
					public void run() {
						helpAndAboutGroup.free();
						mengban.remove();
						mengban.clear();
						help.remove();
						help.clear();
						about.remove();
						about.clear();
					}
				});
				helpAndAboutGroup.addAction(Actions.sequence(action, action1));
				}
				/** 教学 */
				if(actor.getName().equals("teach")){
					System.out.println("教学");
					// Mode and map type are set before toTeach, so the subclass hook runs with the
					// teaching state already in place.
					MyData.medalData.saveMedalData(0,1);
					MyGamePlayData.modeType = MyConstant.ModeType.teach;
					MyGamePlayData.mapType = MyConstant.MapType.ground;
					toTeach();
				}
				
				if(actor.getName().equals("story")){
					System.out.println("故事");
					toCG();

				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		/** 缓动动画 */
		setPosition(0, -435);
		moveToAction(0, 0, this, true, 1);
		
	}
	
	/**
	 * 缓动效果
	 * 
	 * @param movex
	 *            移动到x
	 * @param movey
	 *            移动到y
	 * @param actor
	 *            执行缓动的对象
	 * @param isSequence
	 *            false 不再添加任何动作 true 可以添加其他动作
	 * @param repeatNum
	 *            重复次数
	 */
	public void moveToAction(float movex, float movey, Actor actor,
			boolean isSequence, int repeatNum) {
		// Resets the shared GameAction builder first. It then queues a single 0.3 s pow3Out move
		// and starts it on actor with the given sequence flag and repeat count.
		GameAction.clean();
		GameAction.moveTo(movex, movey, 0.3f, Interpolation.pow3Out);
		GameAction.startAction(actor, isSequence, repeatNum);
	}

	/**
	 * Hook run when a button named story is released.
	 */
	public abstract void toCG();

	/**
	 * Hook run after the teach button has saved medal data and set the teaching mode and map type.
	 */
	public abstract void toTeach();
}
