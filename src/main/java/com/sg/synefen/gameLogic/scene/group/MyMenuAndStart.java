/*
 * Builds the main menu as four layered panels: a column of three mode buttons that slides in from
 * the right, a mode-choice panel parked off-screen at x 490, a bottom row of menu buttons, and a
 * help strip that starts scaled to zero. Each panel has one InputListener. On touch down it plays
 * a sound, and on touch up it branches on the touched actor's name, records a statistics event and
 * calls an abstract navigation hook or opens a dialog on the map layer. The activation-code flow
 * covers the screen with a mask and reads a code through libGDX text input. It then maps the
 * code's group number to a reward method that edits MyData.gameData, marks the group as redeemed
 * and saves the record.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSecretUtil;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.core.util.StatisticsTotal;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyMedalData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.scene2.MyActivityCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply the actual screen changes through the abstract hooks at the end, while this
 * class only decides when each hook is reached and which unlock checks come first.
 */
public abstract class MyMenuAndStart extends MyGroup {

	public GGroupEx storyAndActivityGroup;// 主界面三个按钮
	public GGroupEx chooseStoryAndActivity;// 道馆模式选择
	public Group sixHelpGroup; // 六个帮助
	public GGroupEx sixMenuGroup;// 主界面最底下六个按钮

	/**
	 * The two effect groups hold particle emitters; storyAndActivityEffectGroup is a sibling of
	 * the button group and must be moved with it, while threeStartGEffectGroup is a child of
	 * chooseStoryAndActivity and moves with that panel automatically.
	 */
	public GEffectGroup storyAndActivityEffectGroup, threeStartGEffectGroup;
	// 主要提示，提示点开礼包
	public static MyImage prompt1;

	public boolean isRight;
	MyActivityCenter myActivityCenter;

	/**
	 * Mask shown while the activation dialog is open; it is replaced on every open, and both
	 * text-input callbacks remove it through this field.
	 */
	GShapeSprite mengban;

	public MyMenuAndStart() {
	}

	@Override
	public void init() {
		// Children draw in the order they are added, so this call order puts the help strip above
		// the menu row and the mode panels.
		initStoryAndActivity();
		initChooseStoryAndActivity();
		initSixMenu();
		initSixHelp();

	}

	@Override
	public void exit() {

	}

// 选项 退出
	public Action exitAtion() {
		// Transform is switched on before the move so the group renders through its own transform;
		// the returned action only takes effect once the caller adds it to an actor.
		this.setTransform(true);
		// Slides the whole group to x 848, the same width as the mask rectangle below, so it ends
		// past the right edge.
		Action moveAction = Actions.moveTo(848, 0, 0.3f, Interpolation.pow3Out);
		return moveAction;
	}

	int sexhelpindex = 0;

	// 上图标注释
	public void initStoryAndActivity() {
		storyAndActivityGroup = new GGroupEx();
		storyAndActivityEffectGroup = new GEffectGroup();
		// The particle group is added after the buttons so the effects draw on top of them, which
		// is why each slide below is issued twice, once per group.
		addActor(storyAndActivityGroup);
		addActor(storyAndActivityEffectGroup);
		MyImgButton story = new MyImgButton(MyAssetsTools.getRegion(60),
				481, 73, "story", 0);
		MyImgButton activity = new MyImgButton(MyAssetsTools.getRegion(59),
				481, 187, "activity", 0);
		MyImgButton endless = new MyImgButton(MyAssetsTools.getRegion(389),
				481, 287, "endless", 0);
		storyAndActivityGroup.addActor(story);
		storyAndActivityGroup.addActor(activity);
		storyAndActivityGroup.addActor(endless);
		// Emitters are centred on their buttons: x + width/2 and y + height/2 in the parent
		// group's coordinates.
		MyParticleTools.getUIp(82).create(
				story.getX() + story.getWidth() / 2,
				story.getY() + story.getHeight() / 2,
				storyAndActivityEffectGroup);
		MyParticleTools.getUIp(83).create(
				activity.getX() + activity.getWidth() / 2,
				activity.getY() + activity.getHeight() / 2,
				storyAndActivityEffectGroup);

		// A single listener on the group serves all three buttons: returning true from touchDown
		// makes the group receive the matching touchUp, and event.getTarget() gives the child that
		// was actually hit.
		storyAndActivityGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = (Actor) event.getTarget();
				// If the first-training flag is still 0, the story button goes straight to the
				// teaching mode with ground map settings; otherwise it slides the button column
				// out by 481 and brings the choice panel in from 490 to 0.
				if (actor.getName().equals("story")) {
					System.out.println("故事模式");
					if (MyData.medalData.getFirstTraining() == 0) {
						MyGamePlayData.modeType = MyConstant.ModeType.teach;
						MyGamePlayData.mapType = MyConstant.MapType.ground;
						toTeach();
					} else {
						moveToAction(481, 0, 0.3f, storyAndActivityGroup, true,
								1);
						moveToAction(481, 0, 0.3f,
								storyAndActivityEffectGroup, true, 1);
						moveToAction(0, 0, 0.3f, chooseStoryAndActivity, true,
								1);
						// The teaching prompt at a fixed point is shown only while MyData.teach
						// reports a game in play and isXslb() is false.
						if (MyData.teach.isPlayGame() && !MyData.teach.isXslb()) {
							System.out.println("sssss");
							MyData.teach.teach(634, 160);	
						}
							

					}
					Map<String, Object> hashMap = new HashMap<String, Object>();
					hashMap.put("点击主界面故事模式", "主界面故事模式");
					StatisticsTotal.statistics(0, "故事模式", hashMap);

				}
				if (actor.getName().equals("activity")) {
					System.out.println("活动中心");
                     // When isParentMM is set, the early return shows the hint and also skips the
                     // statistics call below.
                     if(	MySwitch.isParentMM){
                    	 MyHit.hint("敬请期待！~", new Color(1, 1, 1, 1f), 25);
                    	 return;
                     }else{
                    	 // Opening the activity screen requires index 3 of getRankOpen() to equal
                    	 // 1; any other value only shows the hint.
                    	 if(MyData.gameData.getRankOpen()[3]==1){
     						toActivity();

     					}else {

     						MyHit.hint("M78星云第三关后开启!~", new Color(1, 1, 1, 1f), 75);
     					}
                     }
					

					Map<String, Object> hashMap = new HashMap<String, Object>();
					hashMap.put("点击主界面活动中心", "主界面活动中心");
					StatisticsTotal.statistics(0, "活动中心", hashMap);

				}
				// The endless button never navigates; it shows a hint and records a click.
				if (actor.getName().equals("endless")) {
					System.out.println("世界pk");

                  MyHit.hint("敬请期待！~", new Color(1, 1, 1, 1f), 25);

					Map<String, Object> hashMap = new HashMap<String, Object>();
					hashMap.put("点击主界面世界pk", "主界面世界pk");
					StatisticsTotal.statistics(0, "世界pk", hashMap);


				}

				// Each name test is independent, so one touch-up can only match the single name
				// its target carries.
				super.touchUp(event, x, y, pointer, button);
			}

		});

		// Starting at x 481 and then moving to 0 produces the entry slide when the menu is built.
		storyAndActivityGroup.setPosition(481, 0);
		storyAndActivityEffectGroup.setPosition(481, 0);

		moveToAction(0, 0, 0.3f, storyAndActivityGroup, true, 1);
		moveToAction(0, 0, 0.3f, storyAndActivityEffectGroup, true, 1);

	}

	/**
	 * A shared helper for the slides in this class: it uses GameAction's static calls in a fixed
	 * order (clean, queue a pow3Out move, start on the actor), so each call is tied to the actor
	 * passed in.
	 */
	public void moveToAction(float movex, float movey, float time,
							 Actor actor, boolean isSequence, int repeatNum) {

		GameAction.clean();
		GameAction.moveTo(movex, movey, time, Interpolation.pow3Out);
		GameAction.startAction(actor, isSequence, repeatNum);
	}

	// 挑战点击
	public void initChooseStoryAndActivity() {
		// Created before the panel but added as its last child, so these particles draw above the
		// panel's buttons.
		threeStartGEffectGroup = new GEffectGroup();
		chooseStoryAndActivity = new GGroupEx();
		addActor(chooseStoryAndActivity);
		MyImage chooseblackground = new MyImage(MyAssetsTools.getRegion(396),
				490, 91, 0);

		MyImgButton M78 = new MyImgButton(MyAssetsTools.getRegion(52), 516,
				105, "courage", 0);
		MyParticleTools.getUIp(101).create(
				M78.getX() + M78.getWidth() / 2,
				M78.getY() + M78.getHeight() / 2, threeStartGEffectGroup);
		// The button art is one of two regions, chosen by whether index 5 of getRankOpen() equals
		// 1, so a locked and an open state look different.
		MyImgButton yinghechuanshuo = new MyImgButton(
				MyAssetsTools.getRegion(MyData.gameData.getRankOpen()[5] != 1 ? 390
						: 53),516, 178, "purgatory", 0);
				// A one-time emitter is shown when the rank has just been opened; clearing the
				// flag right away means only the first build after unlocking shows it.
				if(MyGamePlayData.isRankJustOpenWithModel && MyData.gameData.getRankOpen()[5]==1){
						MyParticleTools.getUIp(98).create(
								yinghechuanshuo.getX()+yinghechuanshuo.getWidth()/2,
								yinghechuanshuo.getY()+yinghechuanshuo.getHeight()/2+6,
								threeStartGEffectGroup);
					MyGamePlayData.isRankJustOpenWithModel=false;
				}
				// This emitter is added on every build while index 5 is open, independent of the
				// one-time effect above.
				if(MyData.gameData.getRankOpen()[5]==1){
					MyParticleTools.getUIp(102).create(
							yinghechuanshuo.getX()+yinghechuanshuo.getWidth()/2,
							yinghechuanshuo.getY()+yinghechuanshuo.getHeight()/2+6,
							threeStartGEffectGroup);
				}
				MyImgButton guangying = new MyImgButton(MyAssetsTools
						.getRegion(391), 516, 250, "guangying", 0);
				// The back button sits at x 455, left of the panel background at 490, so it
				// overlaps the panel's left edge.
				MyImgButton chooseback = new MyImgButton(MyAssetsTools
						.getRegion(51), 455, 175, "chooseback", 0);

		chooseStoryAndActivity.addActor(chooseblackground);
		chooseStoryAndActivity.addActor(M78);
		chooseStoryAndActivity.addActor(yinghechuanshuo);
		chooseStoryAndActivity.addActor(chooseback);
		chooseStoryAndActivity.addActor(guangying);
		chooseStoryAndActivity.addActor(threeStartGEffectGroup);
		chooseStoryAndActivity.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = (Actor) event.getTarget();

				// The courage button has no unlock check and always calls the subclass hook.
				if (actor.getName().equals("courage")) {
					System.out.println("勇气模式"); 
					toGourdLegendMap() ;
					
					
					Map<String, Object> hashMap = new HashMap<String, Object>();
					hashMap.put("点击主界面勇气模式", "主界面勇气模式");
					StatisticsTotal.statistics(0, "勇气模式", hashMap);
				}
				if (actor.getName().equals("purgatory")) {
					System.out.println("银河帝国");
					// A locked purgatory entry returns early, so no statistics event is recorded
					// for it.
					if(MyData.gameData.getRankOpen()[5]!=1){
						MyHit.hint("M78星云第五关后开启!~", new Color(1, 1, 1, 1f), 75);
						return;
					}else{
						toInfernoMap(); 
						Map<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("点击主界面银河帝国", "主界面银河帝国");
						StatisticsTotal.statistics(0, "炼狱模式", hashMap);
					}
					
					
				}
				if (actor.getName().equals("guangying")) {
					System.out.println("光影模式");

					MyHit.hint("敬请期待！", new Color(1, 1, 1, 1f), 75);

					Map<String, Object> hashMap = new HashMap<String, Object>();
					hashMap.put("点击主界面光影模式", "主界面光影模式");
					StatisticsTotal.statistics(0, "光影模式", hashMap);

				}
				// The back button reverses the story slide: the button column and its effects
				// return to x 0 and the panel goes back to 490.
				if (actor.getName().equals("chooseback")) {
					System.out.println("返回按钮");
					moveToAction(0, 0, 0.3f, storyAndActivityGroup, true, 1);
					moveToAction(0, 0, 0.3f, storyAndActivityEffectGroup, true,
							1);
					moveToAction(490, 0, 0.3f, chooseStoryAndActivity, true, 1);

					Map<String, Object> hashMap = new HashMap<String, Object>();
					hashMap.put("点击主界面返回按钮", "主界面返回按钮");
					StatisticsTotal.statistics(0, "返回按钮", hashMap);

				}
				super.touchUp(event, x, y, pointer, button);
			}

		});

		// Parks the panel at x 490, the same offset that the back button restores.
		chooseStoryAndActivity.setPosition(490, 0);
	}

	// 六个帮助菜单按钮
	public void initSixMenu() {
		sixMenuGroup = new GGroupEx();
		addActor(sixMenuGroup);

		MyImgButton sixhelp = new MyImgButton(MyAssetsTools.getRegion(388), 23,
				424, "sixhelp", 0);
		MyImgButton sixvip = new MyImgButton(MyAssetsTools.getRegion(50), 78,
				420, "sixvip", 0);
		MyImgButton sixachievement = new MyImgButton(MyAssetsTools
				.getRegion(48), 200, 420, "sixachievement", 0);
		MyImgButton sixlist = new MyImgButton(MyAssetsTools.getRegion(47), 323,
				 420, "sixlist", 0);
		MyImgButton sixactive = new MyImgButton(MyAssetsTools.getRegion(49),
				446, 420, "sixactive", 0);

		MyImgButton sixshop = new MyImgButton(MyAssetsTools.getRegion(27), 594,
				 410, "sixshop", 0);
		// The shop effect group is local and added to sixMenuGroup, so it slides with the menu
		// row.
		GEffectGroup shopEffectGroup = new GEffectGroup();
		MyParticleTools.getUIp(93).create(
				sixshop.getX() + sixshop.getWidth() / 2,
				sixshop.getY() + sixshop.getHeight() / 2, shopEffectGroup);
		sixMenuGroup.addActor(sixhelp);
		sixMenuGroup.addActor(sixvip);
		sixMenuGroup.addActor(sixachievement);
		sixMenuGroup.addActor(sixlist);
		sixMenuGroup.addActor(sixactive);

		sixMenuGroup.addActor(sixshop);
		sixMenuGroup.addActor(shopEffectGroup);

		// The flag becomes true if any index below achievementData.size() has a medalGet value of
		// 0; for medalGet {1, 0, 1} with size 3 it ends true and the marker is added.
		boolean isn_t_it = false;
		for (int i = 0; i < MyMedalData.achievementData.size(); i++) {
			if (MyData.medalData.getMedalGet()[i] == 0) {
				isn_t_it = true;
			}
		}
		if (isn_t_it) {
			// The first constructor argument is passed as a region index, as in the other MyImage
			// calls; the marker is scaled to 0.9 and added to the menu row.
			MyImage prompt = new MyImage(679, 301, 423, 0);
			prompt.setScale(0.9f);
			sixMenuGroup.addActor(prompt);
		}		if (MyData.gameData.getGiftNum() > 0) {
			prompt1 = new MyImage(679, 546, 423, 0);
			prompt1.setScale(0.9f);
			sixMenuGroup.addActor(prompt1);
		}
		// The more-games button exists only under this switch, and the listener repeats the switch
		// test before acting on it.
		if(MySwitch.isMoreGame){
			MyImgButton isMoreGame = new MyImgButton(
					MyAssetsTools.getRegion(69), 10, 353, "ismoregame", 0);
			sixMenuGroup.addActor(isMoreGame);
		}

			
		sixMenuGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// Only touch-ups from pointer 0 are handled, so a second finger's release does
				// nothing, and super.touchUp runs only inside this branch.
				if (event.getPointer() == 0) {
					Actor actor = (Actor) event.getTarget();
					if (actor.getName().equals("sixhelp")) {
						System.out.println("主界面帮助按钮");
						// The help strip is toggled by testing scaleX == 0; during the 0.2 s
						// opening animation scaleX is between 0 and 1, so a tap at that moment
						// goes to the closing branch.
						if (sixHelpGroup.getScaleX() == 0) {
							Action scale = Actions.scaleTo(1f, 1f, 0.2f,
									Interpolation.pow3Out);
							sixHelpGroup.addAction(scale);
							// Locking the help button's colour while the strip is open keeps it
							// looking pressed; the closing branch unlocks it.
							sixhelp.setCanNotChangeColor(true);
						} else {
							Action scale = Actions.scaleTo(0f, 0f, 0.2f,
									Interpolation.pow3Out);
							sixHelpGroup.addAction(scale);
							sixhelp.setCanNotChangeColor(false);
						}
						Map<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("点击主界面帮助按钮", "主界面帮助按钮");
						StatisticsTotal.statistics(0, "帮助", hashMap);

					}
					if (actor.getName().equals("sixvip")) {
						System.out.println("主界面VIP");

						// The VIP button opens the viptq gift through MyGift with a second
						// argument of true.
						MyGift.getGift(MyGift.gift.viptq, true);
						Map<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("点击主界面VIP", "主界面VIP");
						StatisticsTotal.statistics(0, "VIP", hashMap);

					}
					if (actor.getName().equals("sixachievement")) {
						System.out.println("主界面成就");
						
						toMedal() ;
						Map<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("点击主界面成就", "主界面成就");
						StatisticsTotal.statistics(0, "成就", hashMap);

					}
					if (actor.getName().equals("sixlist")) {
						System.out.println("主界面排行榜");
						rankList() ;
						Map<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("点击主界面排行榜", "主界面排行榜");
						StatisticsTotal.statistics(0, "排行榜", hashMap);

					}
					if (actor.getName().equals("sixactive")) {
						System.out.println("主界面活跃值");
						// Each tap creates a new MyActive and adds it to the map layer.
						MyActive myActive = new MyActive();
						GStage.addToLayer(GLayer.map, myActive);

						Map<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("点击活跃界面", "活跃界面");
						StatisticsTotal.statistics(0, "活跃", hashMap);
					}
					
					if (actor.getName().equals("sixshop")) {
						System.out.println("主界面商城");
						goToShop() ;
						Map<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("点击主界面商城", "主界面商城");
						StatisticsTotal.statistics(0, "商城", hashMap);

					}
					if(MySwitch.isMoreGame){
						if(actor.getName().equals("ismoregame")){
							System.out.println("主界面更多游戏按钮");
							GMain.payInter.moreGame();
						
							Map<String, Object> hashMap = new HashMap<String, Object>();
							hashMap.put("点击主界面更多游戏按钮", "主界面更多游戏按钮");
							StatisticsTotal.statistics(0, "更多游戏", hashMap);
						}
					}

					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
		// The row starts 135 units below its resting place and slides up to 0.
		sixMenuGroup.setPosition(0, 135);
		moveToAction(0, 0, 0.3f, sixMenuGroup, true, 1);
	}

	// 主界面帮助框在这里添加
	public void initSixHelp() {
		sixHelpGroup = new Group();
		addActor(sixHelpGroup);
		MyImage sixhelpblackground = new MyImage(MyAssetsTools.getRegion(397),
				0, 304, 0);
		// The background is made touchable so taps on empty parts of the strip hit it and not the
		// actors beneath.
		sixhelpblackground.setTouchable(Touchable.enabled);
		// 帮助，激活，设置，客服，公告
		MyImgButton sixhelpbutton = new MyImgButton(MyAssetsTools
				.getRegion(386), 22, 319, "sixhelpbutton", 0);
		MyImgButton sixactivation = new MyImgButton(MyAssetsTools
				.getRegion(387), 110, 319, "sixactivation", 0);
		MyImgButton sixset = new MyImgButton(MyAssetsTools.getRegion(399), 196,
				319, "sixset", 0);
		MyImgButton sixservice = new MyImgButton(MyAssetsTools.getRegion(400),
				277, 319, "sixservice", 0);
		sixservice.standOut(1.1f);
		MyImgButton sixannouncement = new MyImgButton(MyAssetsTools
				.getRegion(398), 362, 319, "sixannouncement", 0);
		sixHelpGroup.addActor(sixhelpblackground);
		sixHelpGroup.addActor(sixhelpbutton);
		sixHelpGroup.addActor(sixactivation);
		sixHelpGroup.addActor(sixset);
		sixHelpGroup.addActor(sixservice);
		sixHelpGroup.addActor(sixannouncement);

		sixHelpGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// touchDown returns true only when the target is a MyImgButton; for the background
				// it returns false, so there is no sound and no touchUp for that press.
				Actor actor = (Actor) event.getTarget();
				boolean checkNull = false;
				if (actor instanceof MyImgButton) {
					GSound.playSound(69);
					checkNull = true;
				}
				return checkNull;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (event.getPointer() == 0) {
					Actor actor = (Actor) event.getTarget();
					if (actor.getName().equals("sixhelpbutton")) {
						System.out.println("帮助按钮里的帮助");
						// The anonymous MyHelpAndAbout routes its teach and CG entries back to
						// this menu's abstract hooks and records a separate statistics event for
						// each.
						MyHelpAndAbout myHelpAndAbout = new MyHelpAndAbout() {
							public void toTeach() {
								MyMenuAndStart.this.toTeach() ;
								Map<String, Object> hashMap = new HashMap<String, Object>();
								hashMap.put("点击帮助里的教学", "帮助里的教学");
								StatisticsTotal.statistics(0, "教学", hashMap);

							};

							@Override
							public void toCG() {
								MyMenuAndStart.this.toCG() ;

								Map<String, Object> hashMap = new HashMap<String, Object>();
								hashMap.put("点击帮助里的cg", "帮助里的cg");
								StatisticsTotal.statistics(0, "cg", hashMap);

							};

						};
						GStage.addToLayer(GLayer.map, myHelpAndAbout);
						Map<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("点击帮助按钮里的帮助", "帮助按钮里的帮助");
						StatisticsTotal.statistics(0, "帮助按钮里的帮助", hashMap);

					}
					if (actor.getName().equals("sixactivation")) {
						System.out.println("帮助按钮里的激活");
						getActiveSecret();
						Map<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("点击帮助按钮里的激活", "帮助按钮里的激活");
						StatisticsTotal.statistics(0, "激活", hashMap);

					}
					if (actor.getName().equals("sixset")) {
						System.out.println("帮助里的设置");
						MyGameSet gameSet = new MyGameSet();
						GStage.addToLayer(GLayer.map, gameSet);

						Map<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("点击帮助里的设置", "帮助里的设置");
						StatisticsTotal.statistics(0, "设置", hashMap);

					}

					if (actor.getName().equals("sixservice")) {
						System.out.println("帮助里的客服");
						// The overridden setOrigin pins the service dialog's group origin at (302,
						// 358), so its scaling is centred on that point.
						MyCustomerService customerService = new MyCustomerService() {
							public void setOrigin(Group customerServiceGroup) {
								customerServiceGroup.setOrigin(302,
										358);
							};

						};
						GStage.addToLayer(GLayer.map, customerService);

						Map<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("点击帮助里的客服", "帮助里的客服");
						StatisticsTotal.statistics(0, "客服", hashMap);
					}

					if (actor.getName().equals("sixannouncement")) {
						System.out.println("帮助里的公告");
						MyAnnouncement myAnnouncement = new MyAnnouncement();
						GStage.addToLayer(GLayer.map, myAnnouncement);

						Map<String, Object> hashMap = new HashMap<String, Object>();
						hashMap.put("点击帮助里的公告", "帮助里的公告");
						StatisticsTotal.statistics(0, "公告", hashMap);
					}
					super.touchUp(event, x, y, pointer, button);

					
				}

			}

		});
		// The origin at (44, 420) is close to the help button's position, so the strip grows out
		// from there; scale 0 keeps it hidden until the first toggle.
		sixHelpGroup.setOrigin(44, 420);
		sixHelpGroup.setScale(0);
	}

	// 激活码
	private void getActiveSecret() {

		// An 848x480 rectangle covers the screen; being touchable, it catches touches so the menu
		// underneath cannot be used while the dialog is open.
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480); // 宽高
		mengban.setColor(MyGamePlayData.mengBanColor); // 颜色
		mengban.setTouchable(Touchable.enabled);

		GStage.addToLayer(GLayer.map, mengban);

		// getTextInput opens a platform text dialog; the mask is removed in every path: wrong
		// code, already redeemed, success and cancel.
		Gdx.input.getTextInput(new Input.TextInputListener() {
			public void input(String str) {

				// checkNum returns a negative value for a code it rejects, and otherwise a group
				// number that decides the reward.
				int group = GSecretUtil.checkNum(str);
				if (group < 0) {
					MyHit.hint("激活码不正确", new Color(1, 1, 1, 1f), 75);

					mengban.remove();
					mengban.clear();

				} else if (GSecretUtil.isGiftGet(group)) {
					MyHit.hint("激活码已兑换", new Color(1, 1, 1, 1f), 75);

					mengban.remove();
					mengban.clear();
				} else {

					// Groups 0 to 7 each have their own reward, and higher numbers are matched by
					// ranges with exclusive upper bounds; for example, group 100 falls in 85 to
					// 104 and calls getJihuoGifts12, giving 50 diamonds, 1 shield and 1 relay.
					if (group == 0) {
						getJihuoGifts1();
					} else if (group == 1) {
						getJihuoGifts2();
					} else if (group == 2) {
						getJihuoGifts3();
					} else if (group == 3) {
						getJihuoGifts4();
					} else if (group == 4) {
						getJihuoGifts5();
					} else if (group == 5) {
						getJihuoGifts6();
					} else if (group == 6) {
						getJihuoGifts7();
					} else if (group == 7) {
						getJihuoGifts8();
					} else if (group >= 10 && group < 29) {
						getJihuoGifts4();
					} else if (group >= 50 && group < 69) {
						getJihuoGifts5();
					} else if (group >= 70 && group < 75) {
						getJihuoGifts9();
					} else if (group >= 75 && group < 80) {
						getJihuoGifts10();
					} else if (group >= 80 && group < 85) {
						getJihuoGifts11();
					} else if (group >= 85 && group < 105) {
						getJihuoGifts12();
					} else if (group >= 105 && group < 135) {
						getJihuoGifts13();
					} else if (group >= 135 && group < 155) {
						getJihuoGifts14();
					} else if (group == 156) {
						getJihuoGifts15();
					} else if (group >= 157 && group < 177) {
						getJihuoGifts16();
					} else if (group == 177) {
						getJihuoGifts17();
					} else if (group == 178) {
						getJihuoGifts18();
					} else if (group == 179) {
						getJihuoGifts19();
					} else if (group == 180) {
						getJihuoGifts20();
					} else if (group == 181) {
						getJihuoGifts21();
					}
					// After the reward, the group is marked as redeemed and gameData is written to
					// record slot 0, so the reward is saved together with the new totals.
					mengban.remove();
					mengban.clear();
					GSecretUtil.setGiftGet(group);
					// 保存数据
					GRecord.writeRecord(0,
							MyData.gameData);
				}
			}

			// Cancelling gives no reward and only removes the mask.
			public void canceled() {
				mengban.remove();
				mengban.clear();
			}
		}, "请输入激活码", null, "");

	}

	/**
	 * Each reward method reads a counter, adds to it and writes it back through the setter, then
	 * shows a summary hint for 60 time units; gold goes through addGold.
	 */
	private void getJihuoGifts1() {
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 1);
		MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly() + 1);
		MyData.gameData.addGold(1888);
		MyHit.hint("获得：终极冲刺x1,护盾x1,金币x1888", new Color(1, 1, 1, 1f), 60);
	}

	private void getJihuoGifts2() {
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 1);
		MyData.gameData.addGold(888);
		MyHit.hint("获得：护盾x1,金币x888", new Color(1, 1, 1, 1f), 60);
	}

	private void getJihuoGifts3() {
		MyData.gameData.addGold(3888);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 2);
		MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly() + 1);
		MyHit.hint("获得：终极冲刺x1,护盾x2,金币x3888", new Color(1, 1, 1, 1f), 60);
	}

	private void getJihuoGifts4() {
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 400);
		MyHit.hint("获得：钻石x400", new Color(1, 1, 1, 1f), 60);
	}

	/**
	 * Five-field bundle: diamonds +200, gold +8888, power +10, shields +10, relays +5 and deathFly
	 * +10.
	 */
	private void getJihuoGifts5() {
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 200);
		MyData.gameData.addGold(8888);
		MyData.gameData.setPower(MyData.gameData.getPower() + 10);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 10);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + 5);
		MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly() + 10);
		MyHit.hint("200钻,8888金,10能量10终极冲刺10护盾5生命接力",
				new Color(1, 1, 1, 1f), 60);
	}

	/**
	 * The largest bundle: adds 1,000,000 diamonds and 9,000,000 gold plus 99 of power and of each
	 * item.
	 */
	private void getJihuoGifts6() {
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 1000000);
		MyData.gameData.addGold(9000000);
		MyData.gameData.setPower(MyData.gameData.getPower() + 99);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 99);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + 99);
		MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly() + 99);
		MyHit.hint("1000000钻,9000000金,99能量99终极冲刺99护盾99生命接力",
				new Color(1, 1, 1, 1f), 60);
	}

	private void getJihuoGifts7() {

		MyData.gameData.setPower(MyData.gameData.getPower() + 10);
		MyHit.hint("获得：10能量！", new Color(1, 1, 1, 1f), 60);
	}

	private void getJihuoGifts8() {

		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);
		MyData.gameData.addGold(3000);
		MyHit.hint("获得：钻石x100、金币x3000", new Color(1, 1, 1, 1f), 60);
	}

	private void getJihuoGifts9() {

		MyData.gameData.addGold(2888);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 1);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + 1);

		MyHit.hint("获得：生命接力x1,护盾x1,金币x2888", new Color(1, 1, 1, 1f), 60);
	}

	private void getJihuoGifts10() {

		MyData.gameData.addGold(3888);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 1);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + 1);

		MyHit.hint("获得：生命接力x1,护盾x1,金币x3888", new Color(1, 1, 1, 1f), 60);
	}

	private void getJihuoGifts11() {

		MyData.gameData.addGold(1888);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 1);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + 2);

		MyHit.hint("获得：生命接力x2,护盾x1,金币x1888", new Color(1, 1, 1, 1f), 60);
	}

	private void getJihuoGifts12() {

		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 50);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 1);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + 1);

		MyHit.hint("获得：钻石x50,护盾x1,生命接力x1", new Color(1, 1, 1, 1f), 60);
	}

	private void getJihuoGifts13() {

		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 1);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + 1);

		MyHit.hint("获得：钻石x20,护盾x1,生命接力x1", new Color(1, 1, 1, 1f), 60);
	}

	private void getJihuoGifts14() {

		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 10);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 1);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + 1);

		MyHit.hint("获得：钻石x10,护盾x1,生命接力x1", new Color(1, 1, 1, 1f), 60);
	}

	/**
	 * getRoleFrag() returns the array that is written here, so each of indices 0 to 4 gets 1000
	 * added in place, with no setter call.
	 */
	private void getJihuoGifts15() {

		MyData.gameData.getRoleFrag()[0] = MyData.gameData.getRoleFrag()[0] + 1000;

		MyData.gameData.getRoleFrag()[1] = MyData.gameData.getRoleFrag()[1] + 1000;

		MyData.gameData.getRoleFrag()[2] = MyData.gameData.getRoleFrag()[2] + 1000;

		MyData.gameData.getRoleFrag()[3] = MyData.gameData.getRoleFrag()[3] + 1000;

		MyData.gameData.getRoleFrag()[4] = MyData.gameData.getRoleFrag()[4] + 1000;

		MyHit.hint("获得所有角色碎片各1000个", new Color(1, 1, 1, 1f), 60);
	}

	/**
	 * Same in-place array update as above, but 2 fragments per role, plus 888 gold.
	 */
	private void getJihuoGifts16() {

		MyData.gameData.getRoleFrag()[0] = MyData.gameData.getRoleFrag()[0] + 2;

		MyData.gameData.getRoleFrag()[1] = MyData.gameData.getRoleFrag()[1] + 2;

		MyData.gameData.getRoleFrag()[2] = MyData.gameData.getRoleFrag()[2] + 2;

		MyData.gameData.getRoleFrag()[3] = MyData.gameData.getRoleFrag()[3] + 2;

		MyData.gameData.getRoleFrag()[4] = MyData.gameData.getRoleFrag()[4] + 2;

		MyData.gameData.addGold(888);

		MyHit.hint("获得所有角色碎片各2个，888金币", new Color(1, 1, 1, 1f), 60);
	}

	private void getJihuoGifts17() {
		MyData.gameData.addGold(1888);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 1);
		MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly() + 1);
		MyHit.hint("获得1888金币、护盾X1、终极冲刺X1", new Color(1, 1, 1, 1f), 60);
	}

	private void getJihuoGifts18() {
		MyData.gameData.addGold(2888);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 1);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + 1);
		MyHit.hint("获得2888金币、护盾X1、生命接力X1", new Color(1, 1, 1, 1f), 60);
	}

	private void getJihuoGifts19() {
		MyData.gameData.addGold(3888);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 2);
		MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly() + 1);
		MyHit.hint("获得3888金币、护盾X2、终极冲刺X1", new Color(1, 1, 1, 1f), 60);
	}

	private void getJihuoGifts20() {
		MyData.gameData.addGold(3000);
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 100);

		MyHit.hint("获得3000金币、钻石X100", new Color(1, 1, 1, 1f), 60);
	}
	/**
	 * The only reward that also adds openfly items (+2), along with 10 diamonds, 1888 gold, 1
	 * shield and 2 relays.
	 */
	private void getJihuoGifts21() {

		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 10 );
		MyData.gameData.addGold(1888);
		MyData.gameData.setItem_openfly(MyData.gameData.getItem_openfly() + 2);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 1);
		MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + 2);
		MyHit.hint("获得1888金币、钻石X10,生命接力X2,开局冲刺X2,护盾X1", new Color(
				1, 1, 1, 1f), 60);
	}

	// 子类实现
	public abstract void toTeach();

	/**
	 * Called by the courage button in the choice panel, which has no unlock check.
	 */
	public abstract void toGourdLegendMap() ;
	/**
	 * Called from the help dialog's CG entry after its statistics event.
	 */
	public abstract void toCG();

	/**
	 * Called by the achievement button in the menu row.
	 */
	public abstract void toMedal();

	/**
	 * Called by the leaderboard button in the menu row.
	 */
	public abstract void rankList();

	/**
	 * Called by the shop button in the menu row.
	 */
	public abstract void goToShop() ;
	/**
	 * Called by the purgatory button only after index 5 of getRankOpen() equals 1.
	 */
	public abstract void toInfernoMap() ;

	/**
	 * Called by the activity button only when isParentMM is false and index 3 of getRankOpen()
	 * equals 1.
	 */
	public abstract void toActivity() ;
	public abstract void goToPkWorld();
}
