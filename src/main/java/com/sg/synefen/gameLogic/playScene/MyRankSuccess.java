/*
 * Builds the level-clear result screen: one map-layer group holds the background, the score and
 * gold totals from MySettlementData, three task rows, the empty star slots and four buttons, and a
 * second map-layer group receives the star particles. Each task row that counts as done adds one
 * to MyGamePlayData.finishNum, and initStarNum reads that count only after all three rows exist,
 * to animate up to three stars. The replay, get-stronger and continue buttons fade the group out
 * over half a second and then switch to MyOpenBox, each leaving different MyGamePlayData flags
 * behind. The static star helpers take the target group and a vertical offset as parameters.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.scene.group.MyCustomerService;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

public class MyRankSuccess extends GScreen {
	private GGroupEx rankSuccessEx;
	private GEffectGroup particleEffectGroup;
	/**
	 * Vertical shift subtracted from each task row's y; with 53, the first task image sits at 282
	 * - 53 = 229.
	 */
	int taskY = 53;

	@Override
	public void init() {
		initUI();
		// 教学检测
		if(MyData.teach.isXslb() && !MyData.teach.isPlayFisrtRank()){
			MyData.teach.teach(206, 402);
		}
	}

	private void initUI() {
		rankSuccessEx = new GGroupEx();
		particleEffectGroup = new GEffectGroup();
		GStage.addToLayer(GLayer.map, rankSuccessEx);
		GStage.addToLayer(GLayer.map, particleEffectGroup);

		MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0,
				0); // 大部背景
		MyImage base = new MyImage(739, 424,
				254, 4);// 结算板白色图片
		// 左上角分数等
		MyImage scoreImage = new MyImage(809, 34, 20, 0);
		MyImage goldget = new MyImage(759, 34, 46, 0);
		// Score and gold numbers are placed from their label images' position and width, so moving
		// a label moves its number with it.
		GNumSprite score = new GNumSprite(588, MySettlementData.getScore(), 0,
				(byte) 0);
		score.setPosition(scoreImage.getX() + scoreImage.getWidth(),
				scoreImage.getY() + 1);
		GNumSprite gold = new GNumSprite(588, MySettlementData.getGold(), 0,
				(byte) 0);
		gold.setPosition(goldget.getX() + goldget.getWidth(), goldget.getY());

		MyImage star1 = new MyImage(810, 15, 21, 0);
		MyImage star2 = new MyImage(810, 15, 49, 0);
		MyImgButton goOn = new MyImgButton(39, 136, 381, "goOn",
				0);// 继续
		MyImgButton goStrong = new MyImgButton(40, 346, 381, "goStrong",
				0);// 我要变强
		MyImgButton reBegin = new MyImgButton(41, 556, 381, "reBegin",
				0);// 重新开始
		MyImage cundownImage = new MyImage(766,
				684, 448,
				4);

		MyImgButton kefu = new MyImgButton(400, 766, 53, "kefu",
				0);

		rankSuccessEx.addActor(bottom);
		MyParticleTools.getUIp(54).create(424, 100,
				rankSuccessEx);
		rankSuccessEx.addActor(base);

		// The star backdrop and empty slots are added here, while the animated stars are appended
		// later by initStarNum; scene2d draws children in order, so the stars end up above their
		// slots.
		addThreeStarTopic(rankSuccessEx, 44, 0);
		rankSuccessEx.addActor(scoreImage);
		rankSuccessEx.addActor(goldget);
		rankSuccessEx.addActor(score);
		rankSuccessEx.addActor(gold);
		rankSuccessEx.addActor(star1);
		rankSuccessEx.addActor(star2);
		rankSuccessEx.addActor(goOn);
		rankSuccessEx.addActor(goStrong);
		rankSuccessEx.addActor(reBegin);
		rankSuccessEx.addActor(kefu);
		rankSuccessEx.addActor(cundownImage);

		// 成就初始化
		addTask1();
		// The rows are added before the star count is read, because addTask1 always adds one to
		// finishNum and addTask2 and addTask3 add one only when their goal was met.
		addTask2();
		addTask3();

		// 按完成的成就数显示星星
		initStarNum(MyGamePlayData.finishNum, rankSuccessEx,
				particleEffectGroup, 44);

		// 重新开始
		reBegin.addListener(new MyInputListener() {
			// Returning true keeps the touch, so scene2d's listener then delivers touchUp to this
			// listener; the other buttons rely on the same rule.
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Replaying costs 40 diamonds unless this level's isCunNanDu entry is already
				// true; generalModeRankID counts from 1, hence the - 1. Example: flag false with
				// 100 diamonds leaves 60 and sets the flag, so a further replay of this level is
				// free; flag false with 30 diamonds only opens the diamond shortage prompt.
				if (!MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]
						&& MyData.gameData.getDiamond() < 40) {

					MyGift.lackOf("钻石", MyGift.gift.czlb);
				} else {
					if (!MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]) {
						MyData.gameData.setDiamond(MyData.gameData
								.getDiamond() - 40);
					}
					MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = true;
					// 淡出后切换界面
					Action toLottery = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float delta, Actor actor) {
									MyGamePlayData.isReBegin = true;
									setScreen(new MyOpenBox());
									return true;
								}
							});
					// The screen switch comes after the fade in one sequence, so MyOpenBox is
					// created only once the group is fully transparent, 0.5 s after the tap.
					rankSuccessEx.addAction(Actions.sequence(
							Actions.alpha(0, 0.5f), toLottery));
				}
			}
				});

		// 我要变强
		goStrong.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Clearing the level's flag means a later replay through reBegin charges the 40
				// diamonds again.
				MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = false;
				System.out.println("关卡完成点击我要变强！！！");
				// 淡出后切换界面
				Action toLottery = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								MyGamePlayData.iWantToStrong = true;
								setScreen(new MyOpenBox());
								return true;
							}
						});
				rankSuccessEx.addAction(Actions.sequence(
						Actions.alpha(0, 0.5f), toLottery));
			}
				});

		// 继续
		goOn.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1] = false;
				// 淡出后切换界面
				Action toLottery = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								setScreen(new MyOpenBox());
								return true;
							}
						});
				// Same fade and switch as the other buttons, but no mode flag is set; removeTeach
				// runs at once on touchUp, while the fade is still playing.
				rankSuccessEx.addAction(Actions.sequence(
						Actions.alpha(0, 0.5f), toLottery));
				// 教学检测
				MyData.teach.removeTeach();
			}
				});

		kefu.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// A new customer-service panel is made on each tap and put on the ui layer, with
				// its origin at the centre of the kefu button.
				MyCustomerService service = new MyCustomerService() {
					@Override
					public void setOrigin(Group customerServiceGroup) {
						customerServiceGroup.setOrigin(kefu.getX()
								+ kefu.getWidth() / 2, kefu.getY()
								+ kefu.getHeight() / 2);
					}
				};
				GStage.addToLayer(GLayer.ui, service);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
		});

	}

	// 放入3个成就指标
	// 成就0
	private void addTask1() {
		// Task 0 always gets image 740, the one the other rows use for a met goal, and always
		// counts toward finishNum; it shows no goal number.
		MyImage task = new MyImage(741, 232, 282 - taskY, 3);
		MyImage finish = new MyImage(740, 140, 248, 0);
		rankSuccessEx.addActor(task);
		rankSuccessEx.addActor(finish);
		// 完成的成就加一
		MyGamePlayData.finishNum++;
	}

	// 成就1
	private void addTask2() {
		MyImage task = new MyImage(742, 342, 244 - taskY, 0);
		MyImage finish;
		// 设置完成判断
		if (MySettlementData.isGourdLegendTask2finish()) {
			finish = new MyImage(740, 360, 248, 0);
			MyGamePlayData.finishNum++;
		} else {
			finish = new MyImage(769, 360, 248, 0);
		}

		// 数字
		GNumSprite goal = new GNumSprite(588,
				MySettlementData.getGourdLegendTask2Goal(), 0, (byte) 6);
		goal.setPosition(428, 274 - taskY);
		rankSuccessEx.addActor(task);
		rankSuccessEx.addActor(finish);
		rankSuccessEx.addActor(goal);
	}

	// 成就2
	private void addTask3() {
		// The icon is looked up by file name from the current task type, so a type that
		// getGeneralTaskimgName does not map gives a null name here.
		MyImage task = new MyImage(MyAssetsTools.getRegion(MySettlementData
				.getGeneralTaskimgName(MyRank.generalModeTask.getType())), 726,
				244 - taskY, 2);
		
		MyImage finish;
		// 设置完成判断
		if (MySettlementData.isGourdLegendTask3finish()) {
			finish = new MyImage(740, 580, 248, 0);
			MyGamePlayData.finishNum++;
		} else {
			finish = new MyImage(769, 580, 248, 0);
		}

		GNumSprite goal = new GNumSprite(588,
				MySettlementData.getGourdLegendTask3Goal(), 0, (byte) 6);
		goal.setPosition(646, 274 - taskY);
		rankSuccessEx.addActor(task);
		rankSuccessEx.addActor(finish);
		// The goal number is built for every type but added only when the type is neither Boss nor
		// buYongZuoQiHeChongWu.
		if(MyRank.generalModeTask.getType()!=MyJudgeTask.generalModeTaskType.Boss&&MyRank.generalModeTask.getType()!=MyJudgeTask.generalModeTaskType.buYongZuoQiHeChongWu){
			
		rankSuccessEx.addActor(goal);
	}
	}

	/**
	 * A count of 1 to 3 fills the slots left to right (x 344, 424, 506), with landings 0.5 s
	 * apart; any other count, such as 0, shows no star. With indexY 44 the middle star sits at y
	 * 102 - 44 = 58 and the outer ones at 70.
	 */
	public static void initStarNum(int num, Group group,
			GEffectGroup gEffectGroup, int indexY) {
		MyImage star1Image = new MyImage(MyAssetsTools.getRegion(680), 344,
				114 - indexY, 4);
		MyImage star2Image = new MyImage(MyAssetsTools.getRegion(680), 424,
				102 - indexY, 4);
		MyImage star3Image = new MyImage(MyAssetsTools.getRegion(680), 506,
				114 - indexY, 4);
		switch (num) {
		case 1:
			addStar(group, 0.5f, star1Image, gEffectGroup);
			break;
		case 2:
			addStar(group, 0.5f, star1Image, gEffectGroup);
			addStar(group, 1.0f, star2Image, gEffectGroup);
			break;
		case 3:
			addStar(group, 0.5f, star1Image, gEffectGroup);
			addStar(group, 1.0f, star2Image, gEffectGroup);
			addStar(group, 1.5f, star3Image, gEffectGroup);
			break;
		}
	}

	/**
	 * bg1ID 0 and 1 each pick a backdrop and a caption, 2 picks a backdrop but no caption since
	 * its caption id is 0, and any other value leaves both ids at 0, so bg1 uses region 0 and no
	 * caption is added. The slots share initStarNum's x and y, so the stars land on them; the
	 * caption goes at 100 - indexY + 70, e.g. 126 for indexY 44.
	 */
	public static void addThreeStarTopic(Group group,
			int indexY,int bg1ID) {
		int bgid=0,descriptionid = 0;
		switch(bg1ID){
		case 0:
			bgid = 674;
			descriptionid = 802;
			break;
		case 1:
			bgid = 768;
			descriptionid = 806;
			break;
		case 2:
			bgid = 807;
			descriptionid = 0;
			break;
		}
		MyImage bg1 = new MyImage(MyAssetsTools.getRegion(bgid), 424, 164 - indexY,
				4);
		MyImage bg2 = new MyImage(737, 424, 112 - indexY, 4);
		MyImage starBase1 = new MyImage(681, 344, 114 - indexY,
				4);
		MyImage starBase2 = new MyImage(681, 424, 102 - indexY,
				4);
		MyImage starBase3 = new MyImage(681, 506, 114 - indexY,
				4);
		group.addActor(bg1);
		group.addActor(bg2);
		group.addActor(starBase1);
		group.addActor(starBase2);
		group.addActor(starBase3);
		if(descriptionid!=0){
			MyImage description = new MyImage(descriptionid,424,100 - indexY + 70,
					4);
			group.addActor(description);
		}
	}

	/**
	 * The origin is centred first so the scale and spin turn around the star's middle. The star
	 * starts hidden at triple size, appears after delay, then shrinks to normal size over 0.5 s
	 * while turning 720 degrees; only then does the landing step add particle 59 at the star
	 * (skipped when gEffectGroup is null), shake the screen and play sound 66.
	 */
	public static void addStar(final Group group, float delay,
			final MyImage starImage, final GEffectGroup gEffectGroup) {
		starImage.setOrigin(starImage.getWidth() / 2, starImage.getHeight() / 2);
		starImage.setVisible(false);
		starImage.setScale(3.0f);
		Action star1ImagePa_Action = Actions.parallel(
				Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.pow2Out),
				Actions.rotateBy(720, 0.5f, Interpolation.pow3Out));
		Action star1ImageSe_Action = Actions.sequence(Actions.delay(delay),
				Actions.visible(true), star1ImagePa_Action);
		Action UI_dexingAction = GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						if (gEffectGroup != null) {
							MyParticleTools.getUIp(59).create(starImage.getX(),
									starImage.getY(), gEffectGroup);
						}
						MyUItools.toShakeScreen(3, 4);
						GSound.playSound(66);
						return true;
					}
				});
		starImage.addAction(Actions.sequence(star1ImageSe_Action,
				UI_dexingAction));
		group.addActor(starImage);
	}

	@Override
	public void run() {
		// Calls MyUItools.screenShake from this screen's run hook; addStar requests its shakes
		// through MyUItools.toShakeScreen.
		MyUItools.screenShake();
	}

	@Override
	public void dispose() {
	}
}
