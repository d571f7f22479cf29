/*
 * Shows a two-step modal for picking a player avatar and name over a full-screen, touch-blocking
 * overlay. The avatar step shows eight head buttons in a 4x2 grid, with a frame that follows
 * myHeadId each frame. Its confirm builds the name step and slides the steps past each other. The
 * name step shows the chosen head, a random suggested name and a field that calls
 * GMain.payInter.getName(). Tapping the head there rebuilds the avatar step and slides it back.
 * The name step's confirm clears the whole group and stores the label text and head id in
 * MyData.gameData. Each slide first clears the shared GameAction builder.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.GetName;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;

import java.util.Random;

/**
 * 头像。名字
 * <p>MyHeadChoice.java
 */
public class MyHeadChoice extends MyGroup{

	/**
	 * Both step groups are rebuilt each time the user switches steps; these fields point at the
	 * latest build.
	 */
	private Group group_ChoiceHead;
	private Group group_ChoiceName;
	/**
	 * Index into headinfo, 0 to 7, set by the grid buttons. It is a field, so it survives rebuilds
	 * of either step.
	 */
	private int myHeadId = 0;
	private String myName = "";
	/**
	 * Maps a head id to the region used for its button image. Both steps read it, so the name step
	 * shows the head picked in the grid.
	 */
	private final int[] headinfo = new int[]{
		332,333,338,339,
		340,341,342,343
	};

	public MyHeadChoice() {
		GShapeSprite mengban = new GShapeSprite();
		// 848x960 and touchable, so taps on the dimmed area stop here instead of reaching actors
		// behind it.
		mengban.createRectangle(true, 0, 0, 848,
				960);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		addActor(mengban);
		init_ChoiceHead();
	}

	private void init_ChoiceName(){
		// Empties the previous group's children before a new group replaces the field.
		if(group_ChoiceName != null) group_ChoiceName.clear();
		group_ChoiceName = new Group();

		MyImage image_headBG = new MyImage(345,
				424, 240,
				4);
		// Offsets are relative to the background, using the same formula as the avatar step, so
		// shared controls line up.
		int x = (int) image_headBG.getX() - 288;
		int y = (int) image_headBG.getY() - 182;
		group_ChoiceName.addActor(image_headBG);

		MyImage image_headchenge = new MyImage(334,x + 200, y - 20,0);

		MyImgButton headButton = new MyImgButton(
				headinfo[myHeadId],x + 250, y + 45, ""+myHeadId,0);
		MyImage image_headdi = new MyImage(335,headButton.getX()-9,headButton.getY()-9, 0);

		headButton.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Rebuilds the avatar step first so the slide that follows has a group to move in.
				init_ChoiceHead();
				nameActionDown();
				HeadActionDown();
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
		});
		
		String info = "点击更换头像";
		Label infoLabel = new Label(info, new Label.LabelStyle(
				MyAssets.font, new Color(Color.BLACK)));
		// 10 is Align.top plus Align.left (2 + 8), so the text sits at the top left.
		infoLabel.setAlignment(10);
		infoLabel.setPosition(image_headdi.getX() - 17, image_headdi.getY() + 95);

		info = "请输入您的昵称：";
		Label infoLabel1 = new Label(info, new Label.LabelStyle(
				MyAssets.font, new Color(Color.BLACK)));
		infoLabel1.setAlignment(10);
		infoLabel1.setPosition(x + 60, infoLabel.getY() + 40);

		MyImgButton nameDi = new MyImgButton(336,
				infoLabel1.getX(), infoLabel1.getY() + 25,"name",0);
		nameDi.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				GMain.payInter.getName();
			}
		});
		// A new random suggestion is produced each time this step is built.
		myName = getMyName();
		infoLabel2 = new Label(myName, new Label.LabelStyle(
				MyAssets.font, new Color(Color.WHITE)));
		infoLabel2.setAlignment(10);
		infoLabel2.setPosition(nameDi.getX()+10,
				nameDi.getY() + 12);

		MyImgButton sureButton = new MyImgButton(
				46,x + 292, y + 306,"sure", 4);
		sureButton.setCanDrawOutside(true);
		sureButton.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// clear() empties this whole group, overlay included. The saved name is the
				// label's text rather than myName, so text placed in infoLabel2 after the build is
				// what gets stored.
				clear();
				MyData.gameData.setPlayerName(infoLabel2.getText().toString());
				MyData.gameData.setPlayerHeadId(myHeadId);
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
		});
		group_ChoiceName.addActor(image_headBG);
		group_ChoiceName.addActor(image_headchenge);
		group_ChoiceName.addActor(image_headdi);
		group_ChoiceName.addActor(headButton);
		group_ChoiceName.addActor(infoLabel);
		group_ChoiceName.addActor(infoLabel1);
		group_ChoiceName.addActor(nameDi);
		group_ChoiceName.addActor(infoLabel2);
		group_ChoiceName.addActor(sureButton);

		addActor(group_ChoiceName);
	}
	private void init_ChoiceHead(){
		if(group_ChoiceHead != null) group_ChoiceHead.clear();
		group_ChoiceHead = new Group();

		MyImage image_headBG = new MyImage(345,
				424, 240,
				4);
		int x = (int) image_headBG.getX() - 288;
		int y = (int) image_headBG.getY() - 182;

		MyImage image_headchenge = new MyImage(
				344, x + 200, y - 20, 0);

		MyImgButton sureButton = new MyImgButton(
				46,x + 292, y + 306,"sure", 4);
		sureButton.setCanDrawOutside(true);
		sureButton.addListener(new MyInputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Builds the name step before sliding, so nameActionUp has a fresh group to
				// position.
				init_ChoiceName();
				nameActionUp();
				HeadActionUp();
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
		});

		String info = "请选择头像";
		Label infoLabel1 = new Label(info, new Label.LabelStyle(
				MyAssets.font, new Color(Color.BLACK)));
		// Wraps the prompt within 160 units of width.
		infoLabel1.setWrap(true);
		infoLabel1.setWidth(160);
		infoLabel1.setAlignment(10);
		infoLabel1.setPosition(sureButton.getX() - 50, sureButton.getY() - 60);

		group_ChoiceHead.addActor(image_headBG);
		group_ChoiceHead.addActor(image_headchenge);
		group_ChoiceHead.addActor(sureButton);
		group_ChoiceHead.addActor(infoLabel1);

		final MyImage image_headkuang = new MyImage(337, 424,
				240, 0);

		// 选框每帧跟随当前选中的头像（每行4个）
		image_headkuang.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if(myHeadId == -1){
					image_headkuang.setVisible(false);
				}else{
					image_headkuang.setVisible(true);
					image_headkuang.setPosition(x + 113 + myHeadId % 4 * 89
							, y + 52 + myHeadId / 4 * 89);
				}
				return false;
			}
		}));

		// Eight buttons, four per row, 89 units apart. Button i sits at x+118+(i%4)*89,
		// y+57+(i/4)*89.
		for (int i = 0; i < 8; i++) {
			final MyImgButton headButton = new MyImgButton(headinfo[i],
					x + 118 + i % 4 * 89, y +57 + i / 4 * 89,""+i,0);
			group_ChoiceHead.addActor(headButton);
			headButton.addListener(new MyInputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// Reads the id back from the button's name, which was set from i.
					myHeadId = Integer.parseInt(headButton.getName());
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound(69);
					return true;
				}
			});
		}
		// Added after the buttons so the frame is drawn over them.
		group_ChoiceHead.addActor(image_headkuang);

		addActor(group_ChoiceHead);
	}

	private String getMyName() {
		String name = "";
		// nextInt(10) yields 0 to 9, so values 6 to 9 (4 in 10) take getUserName and the other 6
		// in 10 take getName.
		if(new Random().nextInt(10)>5){
			name = GetName.getUserName();
		}else{
			name = GetName.getName();
		}
		return name;
	}

	/**
	 * Places the name group at y 480, waits 0.1 seconds, then moves it to 0 over 0.2 seconds.
	 * clean() comes first so steps queued by an earlier sequence are not reused.
	 */
	private void nameActionUp(){
		group_ChoiceName.setPosition(0, 480);
		GameAction.clean();
		GameAction.delay(0.1f);
		GameAction.moveTo(0, 0, 0.2f);
		GameAction.startAction(group_ChoiceName, true, 1);
	}
	private void HeadActionUp(){
		GameAction.clean();
		// Moves the avatar group to y -480 over 0.3 seconds.
		GameAction.moveTo(0, -480, 0.3f);
		GameAction.startAction(group_ChoiceHead, true, 1);
	}
	private void nameActionDown(){
		GameAction.clean();
		// Moves the name group back to y 480 over 0.3 seconds.
		GameAction.moveTo(0, 480, 0.3f);
		GameAction.startAction(group_ChoiceName, true, 1);
	}

	private void HeadActionDown(){
		// Mirror of nameActionUp: starts at y -480, waits 0.1 seconds, then moves to 0 over 0.2
		// seconds.
		group_ChoiceHead.setPosition(0, -480);
		GameAction.clean();
		GameAction.delay(0.1f);
		GameAction.moveTo(0, 0, 0.2f);
		GameAction.startAction(group_ChoiceHead, true, 1);
	}

	@Override
	public void init() {

	}

	@Override
	public void exit() {

	}

	/**
	 * Public and static, so code outside this class can change the text that the name step's
	 * confirm saves as the player name.
	 */
	public static Label infoLabel2;
}
