/*
 * Builds and refreshes the heads-up layer for a running level. init() creates the jump, squat and
 * hit touch zones and the MyRoleRun, computes task goals, then adds widgets chosen by
 * MyGamePlayData.modeType and playMode. Each frame run() advances the role while play is running
 * and may spawn the mid-level chest and a gift, then runUI() switches on the same mode values to
 * refresh the widgets init() built. A refresh method relies on instance fields set by its matching
 * add method, so the two must stay paired per mode. Static counters, goals, glide timers and press
 * indexes are read and written by other game classes, and subclasses supply toMean() for the pause
 * dialog.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyDelayAction;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyPoolImage;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyGroup;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

/**
 * Abstract because leaving the level is left to subclasses through toMean(), which the pause
 * dialog calls back.
 */
public abstract class MyRankUI extends MyGroup {

	/**
	 * Created in init(); run() checks it for null so frames before init() do nothing to the role.
	 */
	private MyRoleRun roleRun;

	/**
	 * Most recent particle made by a hit touch; runHitImage keeps it centred on hitLight as the
	 * role moves.
	 */
	private GParticleSprite hitlightsSprite;

	public static GParticleSprite jianTouSprite;

	/**
	 * taskImg is the inferno task icon and is moved every frame; hitLight follows the role in
	 * attack mode; myPoint is the marker riding the distance bar.
	 */
	private MyImage taskImg, hitLight, myPoint;/** 进度条上的指示点 */

	public static MyImage bxJianTou1, bxJianTou2, bxJianTou3;

	public static MyImage roleSkillBase, roleSkillBase1;

	/**
	 * Reused per mode: score and distance in endless, "finish/goal" texts in GourdLegend, and the
	 * live count plus "/goal" in inferno.
	 */
	private GNumSprite numSprite1, numSprite2,
			distanceLast;/** 距离终点的剩余距离 */

	/**
	 * Goals are set by initGoal before any widget is built; finishes are rewritten every frame by
	 * the task refresh methods.
	 */
	public static int finish1 = 0, finish2 = 0, goal1 = 0, goal2 = 0;

	public static int finish3 = 0, goal3 = 0;

	/**
	 * Latches that stay true once a goal is reached, paired with isAddYes flags so each completion
	 * effect plays only once.
	 */
	private boolean isFinish1 = false, isFinish2 = false, isFinish3 = false,
			isAddYes3 = false;

	/**
	 * The jump listener starts a 2 second glideTime only while this is true and glideTime is 0;
	 * the first release with glide ability clears it, and nothing here sets it back.
	 */
	public static boolean glideOneTime = true;

	/**
	 * Last count shown in the inferno readout; a change from it triggers the pulse animation.
	 */
	private int tempNum = 0;

	private GNumSprite historyMaxDistace, huaFeiNum, numberPer;
	private GNumSprite fontNum1,fontNum2,fontNum3,fontNum4;

	private MyImage distancePar, powerBar, huaFeiKaBar;

	private MyPetSprite baoXiang;

	/**
	 * glideTime is set to 2 by the jump listener; the other timers and readouts are kept here for
	 * other classes.
	 */
	public static float glideTime,spaceBigTime, spaceClearTime;

	public static GNumSprite spaceClearTimeNum,spaceBigTimeNum;

	/** 按下了 蹲下键 */
	public static int squatPressedIndex = 0;
	/** 按下了 下滑键 */
	public static int glidePressedIndex = 0;

	/**
	 * isTeachAttack keeps the training prompt from opening more than once.
	 */
	private boolean isAddYes1, isAddYes2, isTeachAttack;

	/**
	 * bxiImage is the still chest icon shown until the animated chest takes over.
	 */
	private MyImage bossHpBase, bossHpBar, bxiImage;

	public MyRoleRun getRoleRun() {
		return roleRun;
	}

	/**
	 * 用于加载roleRunMap的初始化
	 */
	private void initRoleRunMap() {

		// Must exist before the jump listener is attached, since its touchUp calls into it.
		roleRun = new MyRoleRun();

	}
	
	/**
	 * 不同规则加载不同的UI
	 */
	private void initUI() {
			// EndLess模式下的UI
		switch (MyGamePlayData.modeType) {
		// Endless gets score, distance, pause, record distance, power bar and chest arrows, plus a
		// collection row or phone-card bar for two play modes.
		case endLess:
			addEndLessMeanBase();
			addEndLessNum();
			addPause();
			addHistoryMaxDistace();
			addPower();
			addEndLessBaoxiang();
			switch (MyGamePlayData.playMode) {
			case EndlessFont:
				addEndLessFont();
				break;
			case EndlessBill:
				// The phone-card mode starts with power 560, which runPower shows as 560 / 8 = 70
				// percent.
				if (MyGamePlayData.playMode==MyConstant.PlayMode.EndlessBill) {
					MyGamePlayData.power=560;
				}
				addHuaFeiBase();
				break;

			default:
				break;
			}
			break;
			//GourdLegend模式UI
		case GourdLegend:
			// GourdLegend shows score and task goals, the distance-to-goal bar, the chest icon for
			// chest tasks and, in boss mode, the boss health bar.
			addGenerlTaskMeanBase();
			addTaskMeanNum();
			addPause();
			addTaskLastDistance();
			addBaoXiang();
			switch (MyGamePlayData.playMode) {
			case bossMode:
				addBossHP();
				break;
			default:
				break;
			}
			break;
		// Inferno shows one rotating task counter and the pause button, plus the boss bar in boss
		// mode.
		case inferno:
			addInfernoTask();
			addPause();
			switch (MyGamePlayData.playMode) {
			case bossMode:
				addBossHP();
				break;
			default:
				break;
			}
			break;
		// Teach mode gets only the score and distance readouts, with no pause button.
		case teach:
			addEndLessMeanBase();
			addEndLessNum();
			break;

		default:
			break;
		}

		
	}
	
	/**
	 * Mirrors initUI case by case so each refresh touches only widgets that its mode created;
	 * inferno attack mode also moves the hit light and checks for the training prompt.
	 */
	private void runUI() {
		// EndLess模式下的UI
	switch (MyGamePlayData.modeType) {
	case endLess:
		runEndLessNum();
		runHistoryMaxDistace();
		runPower();
		switch (MyGamePlayData.playMode) {
		case EndlessFont:
			runEndLessFont();
			break;
		case EndlessBill:
			runHuaFeiNum();
			break;
		default:
			break;
		}
		break;
		//GourdLegend模式UI
	case GourdLegend:
		runTaskNum();
		runLastDistance();
		switch (MyGamePlayData.playMode) {
		case bossMode:
			runBoss();
			checkBossBeKill();
			break;
		default:
			break;
		}
		break;
		//inferno模式UI
	case inferno:
		runInfernoTaskNum();
		switch (MyGamePlayData.playMode) {
		case bossMode:
			runBoss();
			checkBossBeKill();
			break;
		case AttackMode:
			runHitImage();
			addTeachAttack();
			break;
		default:
			break;
		}
		break;

	default:
		break;
	}
		
	}

	@Override
	public void run(float delta) {
		// Role movement and the chest and gift spawns advance only in ST_RUN, while runUI runs
		// every frame so numbers stay current during pauses.
		super.run(delta);
		if (roleRun!=null&&MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN) {
			roleRun.runRole(delta);
			addBaoXiangSprite();
			addLibao();
		}
		runUI();

	}

	/**
	 * 加载宝箱图片
	 */
	private void addBaoXiang() {
		// Only GourdLegend chest tasks show the still icon, at x 504, the same x where the
		// animated chest later appears.
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend
				&& MyRank.generalModeTask.getType() == MyJudgeTask.generalModeTaskType.zhuaBaoXiang) {
			bxiImage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("baoxiang 0"), 504,
					MySwitch.isJinLi ? 8+MySwitch.isJinLiH : 8, 0);
			addActor(bxiImage);
		}

	}

	/**
	 * 宝箱出现的动画
	 */
	private void addBaoXiangSprite() {
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend
				&& MyRank.generalModeTask.getType() == MyJudgeTask.generalModeTaskType.zhuaBaoXiang) {
			// Fires once the map has scrolled half the level length times 50; for length 40 that
			// is 40 * 50 / 2 = 1000. Setting appearBaoXiang at once keeps later frames from
			// spawning again.
			if (MyRank.playMap.getRunOverX() >= MyData.generalModeTaskData
					.get(MyGamePlayData.generalModeRankID).getLength() * 50/ 2
					&& !MyGamePlayData.appearBaoXiang) {
				MyGamePlayData.appearBaoXiang = true;
				baoXiang = new MyPetSprite(PAK_ASSETS.ANIMATION_NAME[2], "move", (byte) 2);
				baoXiang.setPosition(504, 68);
				// A marker on the ui layer pulses three times, each time growing to scale 2 and
				// half alpha over 0.5 s then snapping back, so the chest appears after 1.5 s.
				final MyImage gantanhao = new MyImage(MyAssets.mapObjectsAtlas.findRegion("gantanhao"),
						631, 18, 0);
				gantanhao.setOrigin(gantanhao.getWidth() / 2,
						gantanhao.getHeight() / 2);
				GStage.addToLayer(GLayer.ui, gantanhao);
				Action scale1 = Actions.scaleTo(2, 2, 0.5f);
				Action aphle1 = Actions.alpha(0.5f, 0.5f);
				Action scale2 = Actions.scaleTo(1f, 1f, 0);
				Action aphle2 = Actions.alpha(1, 0);
				Action repeat = Actions.repeat(3,
						Actions.sequence(Actions.parallel(scale1, aphle1),
								Actions.parallel(scale2, aphle2)));
				// Moves left to a point relative to the role: with role width 60, -(504 - 220 - 30
				// - 50) = -204 over 20 s, then 300 right in 2 s and 350 left in 12 s. The actions
				// are final so the inner class can capture them.
				final Action movebyAction1 = Actions.moveBy(
						-(baoXiang.getX() - 220 - MyGamePlayData.role.getWidth() / 2 - 50), 0, 20);
				final Action movebyAction2 = Actions.moveBy(300, 0, 2);
				final Action movebyAction3 = Actions.moveBy(-350, 0, 12);
				// Runs when the move chain ends: particle effect, 500 points, one unit of
				// chest-task progress, then the sprite and its shadow are freed and removed.
				final Action getBaoXiang = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						baoXiang.shadow.remove();
						baoXiang.shadow.clear();
						MyParticleTools.getGAp(76).create(424, 240, MyRank.rankUI);
						MyGamePlayData.score += 500;
						if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
							MyRank.judgeTask
									.setNum(
											MyJudgeTask.generalModeTaskType.zhuaBaoXiang, 1);
						}
						baoXiang.free();
						GStage.removeActor(GLayer.sprite, baoXiang);
						// Counts toward the main quest only when that quest's type is 18.
						if (MyData.MainQuestData.get(
								Integer.valueOf(MyData.gameData.getMainQusetId())).getType() == 18) {
							MyGamePlayData.questFinishNum++;
						}
						return true;
					}
				});
				// Runs after the pulses: puts the chest on the sprite layer, hides the marker,
				// drops the still icon and starts the move chain, whose last step is the reward.
				Action add = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

					@Override
					public boolean run(float delta, Actor actor) {
						GStage.addToLayer(GLayer.sprite, baoXiang);
						gantanhao.setVisible(false);
						bxiImage.remove();
						baoXiang.changeAnimation(
								baoXiang.getAnimationPack(), "jump_up");
						baoXiang.addAction(Actions.sequence(movebyAction1,
								movebyAction2, movebyAction3,getBaoXiang));
						return true;
					}
				});
				gantanhao.addAction(Actions.sequence(repeat,add));
			}
		}

	}

	/**
	 * 弹出礼品
	 */
	private void addLibao(){
		// The isadd field, declared further down, limits this to one gift per UI instance; MyGift
		// decides when a gift is due, and teach mode never gets one.
		if (MyGift.autoAddGift() && !MyGift.pass50()
				&&MyGamePlayData.modeType!=MyConstant.ModeType.teach&&!isadd) {
			isadd=true;
			final MyPetSprite lbGift = new MyPetSprite(PAK_ASSETS.ANIMATION_NAME[2], "move",
					(byte) 2,MyGift.gift.czlb);
			lbGift.setPosition(704, 68);
			GStage.addToLayer(GLayer.sprite, lbGift);
			lbGift.changeAnimation(lbGift.getAnimationPack(), "jump_up");
			// Same path as the chest but starting at x 704 with faster steps: 5 s, 1 s and 6 s.
			final Action movebyAction1 = Actions.moveBy(
					-(lbGift.getX() - 220 - MyGamePlayData.role.getWidth() / 2 - 50), 0, 5);
			final Action movebyAction2 = Actions.moveBy(300, 0, 1);
			final Action movebyAction3 = Actions.moveBy(-350, 0, 6);
			Action getBaoXiang = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

				@Override
				public boolean run(float delta, Actor actor) {
					// The reward and removal happen only if the role is alive when the path ends.
					if (!MyGamePlayData.role.getDead()) {
						if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
							MyRank.judgeTask
									.setNum(
											MyJudgeTask.generalModeTaskType.zhuaBaoXiang, 1);
						}
						lbGift.shadow.remove();
						lbGift.shadow.clear();
						lbGift.free();
						GStage.removeActor(GLayer.sprite, lbGift);
						// Pauses play before opening the gift dialog so the run does not continue
						// behind it.
						MyFail.setPause();
						MyGift.initAllGift(MyGift.gift.xylb, true);	
					}
					return true;
				}
			});
			lbGift.addAction(Actions.sequence(movebyAction1,movebyAction2, movebyAction3,getBaoXiang));
		}
	}

	@Override
	public void init() {

		// Goals come first because the task readouts are built from goal1 and goal2; roleRun must
		// exist before the jump listener uses it.
		initGoal();

		initRoleRunMap();

		// Added before the other actors, so item banners draw beneath the buttons and readouts,
		// since scene2d draws children in insertion order.
		itemTitle = new GGroupEx();
		addActor(itemTitle);

		// isOperation swaps sides: the up button sits at x 708 and the squat button at x 8 when it
		// is set, and the reverse when it is not.
		MyImgButton up = new MyImgButton(MyAssets.mapObjectsAtlas.findRegion("056"),
				MyAssets.mapObjectsAtlas.findRegion("056"), MyData.gameData.isOperation()?708:8, 340, "up", 0, false);
		MyImgButton squat = new MyImgButton(MyAssets.mapObjectsAtlas.findRegion("054"),
				MyAssets.mapObjectsAtlas.findRegion("054"), MyData.gameData.isOperation()?8:708, 340, "squat", 0, false);
		MyImgButton hit = new MyImgButton(MyAssets.mapObjectsAtlas.findRegion("057"),
				MyAssets.mapObjectsAtlas.findRegion("057"), MyData.gameData.isOperation()?0:708, 340, "hit", 0, false);
		up.setVisible(MyData.gameData.isShowButton());
		squat.setVisible(MyData.gameData.isShowButton());
		hit.setVisible(MyData.gameData.isShowButton());

		// Placed at the role's horizontal centre and kept there by runHitImage.
		hitLight = new MyImage(MyAssets.mapObjectsAtlas.findRegion("jingji_a01"),
				MyGamePlayData.role.getX() + MyGamePlayData.role.getWidth() / 2,
				MyGamePlayData.role.getY(), 1);
		// Invisible actors used as touch zones, each half of the 848-wide screen split at x 424
		// and spanning y 70 to 480; the jump half and the squat or hit half swap with isOperation.
		Actor jumpActor = new Actor();
		Actor squatActor = new Actor();
		Actor hitActor = new Actor();
		if (MyData.gameData.isOperation()) {
			jumpActor.setBounds(424, 70, 424, 410);
			squatActor.setBounds(0, 70, 424, 410);
			hitActor.setBounds(0, 70, 424, 410);
		} else {
			jumpActor.setBounds(0, 70, 424, 410);
			squatActor.setBounds(424, 70, 424, 410);
			hitActor.setBounds(424, 70, 424, 410);
		}

		addActor(up);
		addActor(jumpActor);
		// Only one of the hit or squat zones is added, so the two never overlap.
		if (MyGamePlayData.playMode == MyConstant.PlayMode.AttackMode) {
			addActor(hit);
			addActor(hitActor);
			addActor(hitLight);
		} else {
			addActor(squat);
			addActor(squatActor);
		}

		// Mode widgets are added after the touch zones, so they draw on top of them.
		initUI();

		jumpActor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Jumping is refused while not running, during rush item time, at the end of
				// flight, or during the death flight.
				if (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN
						&& !(MyGamePlayData.itemTime_rush > 0) &&
						!MyRank.playMap.isFlyEnd()&&!MyGamePlayData.isDeathFlyTime) {
					MyGamePlayData.role.toJump();
					// Each accepted jump counts when the current main quest has type 14.
					if (MyData.MainQuestData.get(
							Integer.valueOf(MyData.gameData.getMainQusetId())).getType() == 14) {
						MyGamePlayData.questFinishNum++;
					}
					// glidePressedIndex counts presses while held; glideTime starts only on the
					// first press with an idle timer.
					if(MyData.playerAbility.isCanGilde()){
						glidePressedIndex++;
						if(glideTime==0&&glideOneTime){
							glideTime=2f;
						}
					}
					
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Release clears the press count and ends the one-time glide start; if the role is
				// in its "glide" state, roleRun is allowed to come down again.
				if(MyData.playerAbility.isCanGilde()){
					glidePressedIndex=0;
					glideOneTime=false;
				}
				if(MyGamePlayData.role.getName().equals("glide")){
					roleRun.setCanNotDown(false);
				}
			}
		});

		squatActor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// squatPressedIndex stays 1 from press until release; the press also needs
				// MyGamePlayData.go.
				if (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN&&MyGamePlayData.go) {

					squatPressedIndex = 1;
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				squatPressedIndex = 0;
			}
		});

		hitActor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning false outside ST_RUN means scene2d sends no touchUp for this press.
				if (!(MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN)) {
					return false;
				} else {
					// runHitImage lowers hitLightIndex by one per frame, so a press lights it for
					// 10 frames unless release sets it to 0 first.
					MyGamePlayData.hitLightIndex = 10;
					hitlightsSprite = MyParticleTools.getGAp(33).create(
							hitLight.getX() + hitLight.getWidth() / 2,
							hitLight.getY() - hitLight.getHeight() / 2,
							MyRankMap.group_particle1_stop);
				}

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				MyGamePlayData.hitLightIndex = 0;

			
			}
		});
		GStage.addToLayer(GLayer.sprite, this);

	}

	/**
	 * 训练场添加教学
	 */
	private void addTeachAttack() {
		// Only inferno rank 3 and only once, when scroll distance plus the role's offset from x
		// 220 reaches 530; it pauses play and opens a prompt.
		if (MyGamePlayData.infernoRankID == 3 && !isTeachAttack
				&& MyRank.playMap.getRunOverX() + (MyGamePlayData.role.getX()
						- 220) >= 530) {
			isTeachAttack = true;
			MyFail.setPause();
			final Actor actor = new Actor();
			actor.setBounds(25, 375, 85, 80);
			GStage.addToLayer(GLayer.top, actor);
			// The top-layer zone at (25, 375), size 85 by 80, repeats the hit on press; release
			// resumes everything and removes the prompt and the zone.
			actor.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if (!(MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN)) {
						return false;
					} else {
						MyGamePlayData.hitLightIndex = 10;
						hitlightsSprite = MyParticleTools.getGAp(33).create(
								hitLight.getX() + hitLight.getWidth() / 2,
								hitLight.getY() - hitLight.getHeight() / 2,
								MyRankMap.group_particle1_stop);
					}

					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {

					MyUItools.setALLRun();
					MyData.teach.removeTeach();
					actor.remove();
					actor.clear();
				}
			});
			// Shows the prompt at (67, 410), inside the zone's bounds.
			MyData.teach.teach(67, 410);
		}
	}
	/**
	 * 无尽爆裂的任务提示
	 */
	private void addInfernoTask() {
		// Picks the unit image from the first inferno task type; a type not listed leaves imgname
		// null.
		String imgname = null;
		float baseY = 22;
		switch (MyRank.infernoTask.getTaskType1()) {
		case juli:
			imgname = "lyb";
			break;
		case shaguai:
			imgname = "lya";
			break;
		case boss:
			imgname = "lya";
			break;
		case perfect:
			imgname = "lye";
			break;
		case great:
			imgname = "lyd";
			break;
		case biaoxianfen:
			imgname = "lyc";
			break;
		case jinbi:
			imgname = "lya";
			break;
		case tongbi:
			imgname = "lya";
			break;
		case yinbi:
			imgname = "lya";
			break;
		case duodaodan:
			imgname = "lya";
			break;
		case hulu:
			imgname = "lya";
			break;
		case chuanhuoquan:
			imgname = "lya";
			break;

		default:
			break;
		}
		// Laid out right to left from x 778: unit image, then "/goal", then the count centred by
		// half its width, then the task icon 5 px further left.
		MyImage danwei = new MyImage(MyAssets.mapObjectsAtlas.findRegion(imgname), 778,
				MySwitch.isJinLi ? 22 + MySwitch.isJinLiH : 22, 2);
		numSprite1 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"), finish1,
				"/", 0, 4);
		numSprite1.setScale(1.2f);
		numSprite2 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("num1"), "/" + goal1,
				"/", 0, 6);
		numSprite2.setPosition(
				danwei.getX() - danwei.getWidth() - 3,
				MySwitch.isJinLi ? 22 + MySwitch.isJinLiH : 22);
		// The count's width changes with its digits, so runInfernoTaskNum repeats this layout
		// every frame.
		numSprite1.setPosition(numSprite2.getX() - numSprite2.getNumImageWidth()
				- numSprite1.getNumImageWidth() / 2, MySwitch.isJinLi ? 31.5f + MySwitch.isJinLiH
				: 31.5f);
		// Icon region name is "ly" followed by the integer from MyJudgeTask.exchange for the first
		// task type.
		taskImg = new MyImage(MyAssets.mapObjectsAtlas.findRegion("ly"
				+ (int) MyJudgeTask.exchange(MyRank.infernoTask.getTaskType1())),
				numSprite1.getX() - numSprite1.getNumImageWidth() / 2 - 5, MySwitch.isJinLi ? 22 + MySwitch.isJinLiH
						: baseY, 2);
		addActor(danwei);
		addActor(numSprite2);
		addActor(taskImg);
		addActor(numSprite1);
	}

	/**
	 * GourdLegend模式的任务显示
	 */
	private void addGenerlTaskMeanBase() {

		// The task icon region is named by exchange of the task type plus 101, turned into a
		// string.
		MyImage scoreBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("093"), 195,
				MySwitch.isJinLi ? 30 + MySwitch.isJinLiH : 30, 4);
		MyImage taskBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("094"), 540,
				MySwitch.isJinLi ? 30 + MySwitch.isJinLiH : 30, 4);
		MyImage taskImg = new MyImage(MyAssets.mapObjectsAtlas.findRegion(""
				+ (MyJudgeTask.exchange(MyRank.generalModeTask.getType()) + 101))
		, 540, MySwitch.isJinLi ? 27 + MySwitch.isJinLiH : 27, 4);
		addActor(scoreBase);
		addActor(taskBase);
		addActor(taskImg);

	}

	/**
	 * 添加无尽模式的基础UI
	 */
	private void addEndLessMeanBase() {
		MyImage scoreImage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("060"), 12,
				MySwitch.isJinLi ? 12 + MySwitch.isJinLiH : 12, 0);
		MyImage distanceImage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("062"), 270,
				MySwitch.isJinLi ? 12 + MySwitch.isJinLiH : 12, 0);
		addActor(scoreImage);
		addActor(distanceImage);
	}

	/**
	 * 初始化任务目标值
	 */
	private void initGoal() {
		// isCunNanDu is indexed by rank ID minus 1, so rank IDs start at 1; a true entry switches
		// to the adjusted goals below.
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			if (MyGamePlayData.isCunNanDu[MyGamePlayData.generalModeRankID - 1]) {
				// 该关卡难度标记为真时的目标计算
				if (MyRank.generalModeTask.getType() == MyJudgeTask.generalModeTaskType.jinBiShaoYu) {
					// Coin tasks double and add the odd remainder: target 7 gives 7 * 2 + 1 = 15.
					goal2 = MyRank.generalModeTask.getTarget() * 2
							+ MyRank.generalModeTask.getTarget() % 2;
				} else {
					// Other tasks take half rounded up: target 7 gives 3 + 1 = 4.
					goal2 = MyRank.generalModeTask.getTarget() / 2
							+ MyRank.generalModeTask.getTarget() % 2;
				}
				// Score goal is score + (length - 10) * 12, halved rounding up; score 500 and
				// length 40 give 860, so 430.
				goal1 = (MyRank.generalModeTask.getScore() + (MyRank.generalModeTask
						.getLength() - 10) * 12)
						/ 2
						+ (MyRank.generalModeTask.getScore() + (MyRank.generalModeTask
								.getLength() - 10) * 12) % 2;
			} else {
				goal2 = MyRank.generalModeTask.getTarget();
				goal1 = MyRank.generalModeTask.getScore()
						+ (MyRank.generalModeTask.getLength() - 10) * 12;
			}
		}
		// Inferno uses its three stage targets directly.
		if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
			goal1 = MyRank.infernoTask.getTarget1();
			goal2 = MyRank.infernoTask.getTarget2();
			goal3 = MyRank.infernoTask.getTarget3();
		}
	}

	/**
	 * 添加任务进度的数字
	 */
	private void addTaskMeanNum() {
		// Both readouts show "finish/goal"; the second is hidden for the no-mount-or-pet and boss
		// task types.
		numSprite1 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"), finish1
				+ "/" + goal1, "/", 0, 6);
		numSprite2 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"), finish2
				+ "/" + goal2, "/", 0, 6);
		numSprite1.setPosition(325, MySwitch.isJinLi ? 16 + MySwitch.isJinLiH : 16);
		numSprite2.setPosition(630, MySwitch.isJinLi ? 16 + MySwitch.isJinLiH : 16);
		addActor(numSprite1);
		addActor(numSprite2);
		// 不用坐骑和宠物或者打boss的任务下不显示数字
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend&&(
				MyRank.generalModeTask.getType()==MyJudgeTask.generalModeTaskType.buYongZuoQiHeChongWu||
				MyRank.generalModeTask.getType()==MyJudgeTask.generalModeTaskType.Boss)) {
			numSprite2.setVisible(false);
		}
	}

	/**
	 * 添加距离终点的进度条
	 */
	private void addTaskLastDistance() {
		 // The bar has a base, a fill clipped by progress, a marker starting 41 px into the bar, a
		 // role head from region "h" plus role id + 35, and a remaining-distance number.
		 MyImage distaceParBase=new
				MyImage(MyAssets.mapObjectsAtlas.findRegion("40"), 439, 445, 4); 
			distancePar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("39"), 429, 452, 4);
			myPoint = new MyImage(MyAssets.mapObjectsAtlas.findRegion("point"),
					distancePar.getX()- distancePar.getWidth()/2 + 41, distancePar.getY()- 30,
					4);
			final MyImage roleHead = new MyImage(MyAssets.mapObjectsAtlas.findRegion("h"
					+ (MyGamePlayData.role_playId + 35)), 256, 449, 4);
			distanceLast = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("069"), 0,
					0, (byte) 4);
			distanceLast.setPosition(460,420);
			
			final MyImage julizhongdian = new MyImage(MyAssets.mapObjectsAtlas.findRegion("120"),
					347, 410, 0);
			
			MyParticleTools.getGAp(66).create(464, 430, MyRankMap.group_particle1_stop);
			addActor(distaceParBase);
			addActor(distancePar);
			addActor(roleHead);
			addActor(julizhongdian);
			addActor(distanceLast);
			addActor(myPoint);
	}

	/**
	 * 刷新距离终点的进度
	 */
	private void runLastDistance() {
		// Fill width is distance / (length - 11) of the region width; length 111 and distance 25
		// give a quarter.
		distancePar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("39")
				.getRegionX(), MyAssets.mapObjectsAtlas.findRegion("39").getRegionY()
				- MyAssets.mapObjectsAtlas.findRegion("39").getRegionHeight(),
				MyGamePlayData.distance
						/ (float) (MyRank.generalModeTask.getLength()-11)
						* MyAssets.mapObjectsAtlas.findRegion("39").getRegionWidth(),
				MyAssets.mapObjectsAtlas.findRegion("39").getRegionHeight());
		// Remaining distance is clamped at 0, so overshooting never shows a negative number.
		distanceLast.setNum(Math.max(0,(MyRank.generalModeTask.getLength()-11)
				- MyGamePlayData.distance));
		
		
		// The marker moves only once the fill reaches its 41 px start offset, and stops at zero
		// remaining or once the level is over.
		if (MyGamePlayData.distance
			/ (float) (MyRank.generalModeTask.getLength()-11)
			* MyAssets.mapObjectsAtlas.findRegion("39").getRegionWidth()>=41&&distanceLast.getNum()!=0
			&&!MyGamePlayData.isRankOver) {
			myPoint.setPosition(distancePar.getX()
				+ (MyGamePlayData.distance
					/ (float) (MyRank.generalModeTask.getLength()-11)
					* MyAssets.mapObjectsAtlas.findRegion("39").getRegionWidth()
					- distancePar.getWidth()/2), distancePar.getY()-30);
		}
		//到达终点时结束关卡
		if(distanceLast.getNum()==0&&!MyGamePlayData.isRankOver){
			// Reaching zero remaining ends the level; isRankOver keeps this from running once the
			// level is over.
			MyRank.gameItem.runRankOver();
		}
	}

	/**
	 * finish1 is the settlement score and finish2 the judged count for the task type; the latches
	 * keep a goal marked even if the value later drops.
	 */
	private void runTaskNum() {
		if (numSprite1 != null&&numSprite2 != null) {
			finish1 = MySettlementData.getScore();
			finish2 = MyRank.judgeTask
					.getNum(MyRank.generalModeTask.getType());
			numSprite1.setNum(finish1 + "/" + goal1);
			numSprite2.setNum(finish2 + "/" + goal2);
			if (finish1 >= goal1) {
				isFinish1 = true;
			}
			if (finish2 >= goal2) {
				isFinish2 = true;
			}

			// The check mark starts at scale 3 and shrinks to 1 over 0.5 s while turning 3600
			// degrees, ten full turns, with sound and particles.
			if (isFinish2 && !isAddYes2) {
				MyImage gouImage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("118"), 640,
						MySwitch.isJinLi ? 13 + MySwitch.isJinLiH : 13, 0);
				addActor(gouImage);
				gouImage.setOrigin(gouImage.getWidth() / 2,
						gouImage.getHeight() / 2);
				gouImage.setScale(3);
				Action action = Actions.parallel(
						Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
						Actions.rotateBy(3600, 0.50f, Interpolation.pow3Out));
				gouImage.addAction(action);
				isAddYes2 = true;
				GSound.playSound(31);
				MyParticleTools.getGAp(69).create(424, 30,
						MyRankMap.group_particle1_stop);
			}
			// Same effect over the score readout at x 324.
			if (isFinish1 && !isAddYes1) {
				MyImage gouImage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("118"), 324,
						MySwitch.isJinLi ? 13 + MySwitch.isJinLiH : 13, 0);
				addActor(gouImage);
				gouImage.setOrigin(gouImage.getWidth() / 2,
						gouImage.getHeight() / 2);
				gouImage.setScale(3);
				Action action = Actions.parallel(
						Actions.scaleTo(1, 1, 0.5f, Interpolation.pow2Out),
						Actions.rotateBy(3600, 0.50f, Interpolation.pow3Out));
				gouImage.addAction(action);
				isAddYes1 = true;
				GSound.playSound(31);
				MyParticleTools.getGAp(67).create(
						190, 30, MyRankMap.group_particle1_stop);

			}
		}
	}

	/**
	 * 无尽爆裂进度
	 */
	private void runInfernoTaskNum() {
		// Score and distance are written into the judge counts first, so tasks of those two types
		// read live values.
		if (numSprite1 != null) {
			if(MyGamePlayData.modeType == MyConstant.ModeType.inferno){
				MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.biaoxianfen,
						MySettlementData.getScore());
			}
			if(MyGamePlayData.modeType == MyConstant.ModeType.inferno){
				MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.juli,
						MyGamePlayData.distance);
			}
			
			finish1 = MyRank.judgeTask.getNum(MyRank.infernoTask.getTaskType1());

			finish2 = MyRank.judgeTask.getNum(MyRank.infernoTask.getTaskType2());

			finish3 = MyRank.judgeTask.getNum(MyRank.infernoTask.getTaskType3());

			boolean isadd = false;
			// Shows the first stage not yet exceeded: with goal1 10 a count of 10 still shows
			// 10/10, and 11 moves to stage two. Past all stages it keeps showing finish3.
			if (finish1 <= goal1) {
				numSprite1.setNum(finish1);
				numSprite2.setNum("/" + goal1);
				if (finish1 != tempNum) {
					isadd = true;
				}
				tempNum = finish1;
			} else if (finish2 <= goal2) {
				numSprite1.setNum(finish2);
				numSprite2.setNum("/" + goal2);
				if (finish2 != tempNum) {
					isadd = true;
				}
				tempNum = finish2;
			} else if (finish3 <= goal3) {
				numSprite1.setNum(finish3);
				numSprite2.setNum("/" + goal3);
				if (finish3 != tempNum) {
					isadd = true;
				}
				tempNum = finish3;
			} else {
				numSprite1.setNum(finish3);

			}

			// Pulses only when the shown value changed and no pulse is running: scale 1.2 to 2
			// over 0.2 s, then back to 1.2.
			if (isadd && numSprite1.getActions().size == 0) {
				numSprite1.clearActions();
				numSprite1.setScale(1.2f, 1.2f);
				Action action1 = Actions.scaleTo(2f, 2f, 0.2f,
						Interpolation.swingOut);
				Action action2 = Actions.scaleTo(1.2f, 1.2f, 0f);
				numSprite1.addAction(Actions.sequence(action1, action2));
			}
			// 数字排列因为不确定开始的个数所以在确定后再排列
			numSprite1.setPosition(
					numSprite2.getX() - numSprite2.getNumImageWidth()
							- numSprite1.getNumImageWidth() / 2, 31.5f);
			taskImg.setPosition(
					numSprite1.getX() - numSprite1.getNumImageWidth() / 2 - 5,
					MySwitch.isJinLi ? 22 + MySwitch.isJinLiH : 22.0f);

			if (finish1 >= goal1) {
				isFinish1 = true;
			}
			if (finish2 >= goal2) {
				isFinish2 = true;
			}
			if (finish3>=goal3) {
				isFinish3 = true;
			}

			// Each stage adds one to finishNum and shows a hint once; the third stage also sets
			// ST_OVER.
			if (isFinish1 && !isAddYes1) {
				isAddYes1 = true;
				MyGamePlayData.finishNum++;
				GSound.playSound(38);
				MyHit.hint("完成一星任务！",new Color(1,1,1,1),
						75);
			}
			
			if(isFinish2&&!isAddYes2){
				isAddYes2 = true;
				MyGamePlayData.finishNum++;
				GSound.playSound(38);
				MyHit.hint("完成二星任务！",new Color(1,1,1,1),
						75);
			}
			
			if (isFinish3 && !isAddYes3) {
				isAddYes3= true;
				MyGamePlayData.finishNum++;
				GSound.playSound(34);
				MyGamePlayData.playStatus=MyConstant.GamePlayStatus.ST_OVER;
			}
		}
	}

	/**
	 * 添加无尽模式的分数和距离
	 */
	private void addEndLessNum() {
		// Built from the raw score, while runEndLessNum shows the settlement score from then on.
		numSprite1 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
				MyGamePlayData.score, "/", 0, 6);
		numSprite2 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
				MyGamePlayData.distance, "/", 0, 6);
		numSprite1.setPosition(220, MySwitch.isJinLi ? 22 + MySwitch.isJinLiH : 22);
		numSprite2.setPosition(484, MySwitch.isJinLi ? 22 + MySwitch.isJinLiH : 22);

		addActor(numSprite1);
		addActor(numSprite2);

	}

	/**
	 * 刷新收集到的字的数量
	 */
	private void runEndLessFont() {
		// Checked for null because the collection counters exist only when addEndLessFont built
		// them.
		if(fontNum1!=null)
			fontNum1.setNum(MyGamePlayData.shujiaoFontNum1);
		if(fontNum2!=null)
			fontNum2.setNum(MyGamePlayData.shujiaoFontNum2);
		if(fontNum3!=null)
			fontNum3.setNum(MyGamePlayData.shujiaoFontNum3);
		if(fontNum4!=null)
			fontNum4.setNum(MyGamePlayData.shujiaoFontNum4);
	
	}

	/**
	 * 刷新分数和距离
	 */
	private void runEndLessNum() {
		if (numSprite1 != null&&numSprite2 != null) {
			numSprite1.setNum(MySettlementData.getScore());
			numSprite2.setNum(MyGamePlayData.distance);
		}

	}

	/**
	 * 添加暂停按钮
	 */
	private void addPause(){
		// Opens MyGamePause, whose toMean forwards to this class's abstract toMean.
		MyImgButton pause = new MyImgButton(MyAssets.mapObjectsAtlas.findRegion("059"), MyAssets.mapObjectsAtlas
				.findRegion("059"), 787, MySwitch.isJinLi ? 7 + MySwitch.isJinLiH : 7, "pause",
				0);
		pause.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				new MyGamePause() {

					@Override
					public void toMean() {
						MyRankUI.this.toMean();
					}
				};
			}

			private void addActor(Group fail) {
			}

			// touchDown must return true, or scene2d never delivers the touchUp that opens the
			// dialog.
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
		});
		addActor(pause);
	}
	
	/**
	 * 历史最远距离
	 */
	private void addHistoryMaxDistace() {

		// The record readout starts from the saved record; its base image is region "m" plus the
		// record role's id + 127.
		historyMaxDistace = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("069"),
				MyData.medalData.getMaxDistance(), 0, (byte) 6);
		historyMaxDistace.setPosition(788, MySwitch.isJinLi ? 160 : 130);
		MyImage historyMaxDistaceBase=new MyImage(MyAssets.mapObjectsAtlas.findRegion("m"+(MyData.gameData.getHistoryDistanceRoleId()+127)),
				843, MySwitch.isJinLi ? 128 : 98,2);
		
		addActor(historyMaxDistaceBase);
		addActor(historyMaxDistace);
		
	}

	/**
	 * 刷新最远距离
	 */
	private void runHistoryMaxDistace() {
		// Shows the larger of the saved record and this run's distance, so it climbs live once the
		// record is passed.
		if (historyMaxDistace != null)
			historyMaxDistace.setNum(Math.max(MyData.medalData.getMaxDistance(),
					MyGamePlayData.distance));
	}

	/**
	 * 添加力量槽
	 */
	private void addPower() {

		// Power is stored on a 0 to 800 scale and shown as power / 8 percent, so 800 shows 100.
		MyImage powerBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("071"), 453, 446, 4);
		MyImage powerLinght = new MyImage(MyAssets.mapObjectsAtlas.findRegion("072"), 269, 446, 4);
		powerBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("070"), 454, 443.5f, 4);
		numberPer = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("069"),
				MyGamePlayData.power/8, 0, (byte) 6);
		numberPer.setPosition(451, 434);
		MyImage percentage = new MyImage(MyAssets.mapObjectsAtlas.findRegion("073"), 469, 444,
				4);

		addActor(powerBase);
		addActor(powerBar);
		addActor(powerLinght);
		addActor(numberPer);
		addActor(percentage);

	}

	/**
	 * 刷新力量槽
	 */
	private void runPower() {
		// On the sky map power drains by 4 a frame, so 800 empties in 200 frames; at 0 the method
		// returns early and the bar stops updating.
		int fastGoSkyPower=600;
		if (MyGamePlayData.mapType == MyConstant.MapType.sky) {
			if (MyGamePlayData.power <= 0) {
				return;
			}
			MyGamePlayData.power -= 4;
		}
		// Capped at 800, or at 600 with fast-go-sky, whose full bar then shows 600 / 8 = 75.
		if (MyGamePlayData.power >= (MyData.playerAbility.isFastGoSky() ? fastGoSkyPower:800)) {
			MyGamePlayData.power = (MyData.playerAbility.isFastGoSky() ?fastGoSkyPower:800);
		}

		// Bar width is power / 8 / 100 of the region width; power 400 fills half.
		numberPer.setNum(Math.min(100,MyGamePlayData.power / 8));
		powerBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("070").getRegionX(),
				MyAssets.mapObjectsAtlas.findRegion("070").getRegionY()
						- MyAssets.mapObjectsAtlas.findRegion("070").getRegionHeight(),
				MyGamePlayData.power/8f / 100f * MyAssets.mapObjectsAtlas.findRegion("070").getRegionWidth(),
				MyAssets.mapObjectsAtlas.findRegion("070").getRegionHeight());
	}

	/**
	 * 无尽模式的宝箱和箭头
	 */
	private void addEndLessBaoxiang(){
		// Three arrow slots 81 px apart at x 533, 614 and 695, each over a base image; the arrows
		// are static so other classes can toggle them.
		MyImage baoxiangBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bao00"),
				564,MySwitch.isJinLi ? 10+MySwitch.isJinLiH : 10, 0);
		bxJianTou1 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bao199"),
				533,MySwitch.isJinLi ? 28+MySwitch.isJinLiH : 28, 0);
		bxJianTou2 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bao199"),
				614,MySwitch.isJinLi ? 28+MySwitch.isJinLiH : 28, 0);
		bxJianTou3 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bao199"),
				695,MySwitch.isJinLi ? 28+MySwitch.isJinLiH : 28, 0);
		
		MyImage jiantouBase1 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bao200"),
				533,MySwitch.isJinLi ? 28+MySwitch.isJinLiH : 28, 0);
		MyImage jiantouBase2 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bao200"),
				614,MySwitch.isJinLi ? 28+MySwitch.isJinLiH : 28, 0);
		MyImage jiantouBase3 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bao200"),
				695,MySwitch.isJinLi ? 28+MySwitch.isJinLiH : 28, 0);
		
		bxJianTou1.setVisible(false);
		addActor(baoxiangBase);
		addActor(jiantouBase1);
		addActor(jiantouBase2);
		addActor(jiantouBase3);
		addActor(bxJianTou1);
		addActor(bxJianTou2);
		addActor(bxJianTou3);
		// The first arrow starts hidden, and this particle is placed at its centre instead.
		jianTouSprite = MyParticleTools.getGAp(65).create(
				bxJianTou1.getX() + bxJianTou1.getWidth()/2,
				bxJianTou1.getY() + bxJianTou1.getHeight()/2,
				MyRankMap.group_particle1_stop);
	}

	/**
	 * 添加角色加成
	 */
	public void addRoleAddition() {
		// Starts off screen at x 1070, past the 848 width used for the overlay, slides in over 0.3
		// s, holds 5 s, slides out over 0.5 s, then removes itself.
		final MyImage roleAddition = new MyImage(MyAssets.mapObjectsAtlas.findRegion("roleAddition"),
				1070, 160, 2);
		final GNumSprite goldAddition = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
				MyData.playerAbility.getGoldBonus(), "/", 0, 4);
		final GNumSprite scoreAddition = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
				MyData.playerAbility.getScoreBonus(), "/", 0, 4);
		scoreAddition.setPosition(1022, 178);
		goldAddition.setPosition(1022, 204);
		Action move1 = Actions.moveTo(840, 160, 0.3F, Interpolation.pow2Out);
		Action move2 = Actions
				.moveTo(792, 204, 0.3F, Interpolation.pow2Out);
		Action move3 = Actions
				.moveTo(792, 178, 0.3F, Interpolation.pow2Out);
		Action delay1 = Actions.delay(5);
		Action delay2 = Actions.delay(5);
		Action delay3 = Actions.delay(5);
		Action moveBack1 = Actions.moveTo(1070, 160, 0.5f);
		Action moveBack2 = Actions.moveTo(1022, 204, 0.5f);
		Action moveBack3 = Actions.moveTo(1022, 178, 0.5f);
		Action remove1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				roleAddition.remove();
				roleAddition.clear();
				return true;
			}
		});
		Action remove2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				goldAddition.remove();
				goldAddition.clear();
				return true;
			}
		});
		Action remove3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				scoreAddition.remove();
				scoreAddition.clear();
				return true;
			}
		});

		Action action1 = Actions.sequence(move1, delay1, moveBack1,
				remove1);
		Action action2 = Actions.sequence(move2, delay2, moveBack2,
				remove2);
		Action action3 = Actions.sequence(move3, delay3, moveBack3,
				remove3);
		roleAddition.addAction(action1);
		goldAddition.addAction(action2);
		scoreAddition.addAction(action3);
		addActor(roleAddition);
		addActor(goldAddition);
		addActor(scoreAddition);

	}

	/**
	 * Shared by both addItemTitle overloads; each clears it first, so only one banner shows at a
	 * time.
	 */
	public GGroupEx itemTitle;

	/**
	 * 显示获得道具的名称
	 * @param type  0愿望，1道具
	 * @param sprite  道具的精灵
	 */
	public void addItemTitle(int type,MyPoolSprite sprite) {
		// Type 0 shows the current wish; type 1 picks an item icon and label from the sprite's
		// name when its flag is 10, 11 or 16. An unmatched case leaves icon and label null.
		if (itemTitle != null) {
			itemTitle.clear();
		}
		MyImage itemTitleBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("equipment41"),
				648, 230, 0);
		String labelName = null;
		TextureAtlas.AtlasRegion regionIcon = null;
		float offx = 0;
		switch (type) {
		case 0:
			String name = MyGamePlayData.wish.getWish().getImgName();
			// Drops the last four characters of the image name, so "abcd.png" becomes "abcd".
			regionIcon = MyAssets.mapObjectsAtlas.findRegion(name.substring(0, name.length()-4));
			labelName = MyGamePlayData.wish.getWish().getName();
			break;
		case 1:
			switch (sprite.getFlag()) {
			case 10:
			case 11:
			case 16:
				if (sprite.getName().equals("item1")
						|| sprite.getName().equals("flyitem1")) {
					regionIcon = MyAssets.mapObjectsAtlas.findRegion("016");
					labelName = "飞行冲刺";
					offx = -10;
				}
				if (sprite.getName().equals("item2")
						|| sprite.getName().equals("flyitem2")) {
					regionIcon = MyAssets.mapObjectsAtlas.findRegion("015");
					labelName = "飞行冲刺";
					offx = -10;
				}
				if (sprite.getName().equals("item3")
						|| sprite.getName().equals("flyitem3")) {
					regionIcon = MyAssets.mapObjectsAtlas.findRegion("017");
					labelName = "金币磁石";
				}
				if (sprite.getName().equals("item4")
						|| sprite.getName().equals("flyitem4")) {
					regionIcon = MyAssets.mapObjectsAtlas.findRegion("018");
					labelName = "浮梯";
				}
				if (sprite.getName().equals("item5")
						|| sprite.getName().equals("flyitem5")) {
					regionIcon = MyAssets.mapObjectsAtlas.findRegion("019");
					labelName = "护盾";
				}
				if (sprite.getName().equals("item6")
						|| sprite.getName().equals("flyitem6")) {
					regionIcon = MyAssets.mapObjectsAtlas.findRegion("020");
					labelName = "点石成金";
				}
				if (sprite.getName().equals("item7")
						|| sprite.getName().equals("flyitem7")) {
					regionIcon = MyAssets.mapObjectsAtlas.findRegion("021");
					labelName = "巨人神力";
				}
				if (sprite.getName().equals("item9")) {
					regionIcon = MyAssets.mapObjectsAtlas.findRegion("giftlight1");
					labelName = "奥特光线";
				}
				if (sprite.getName().equals("item8")) {
					regionIcon = MyAssets.mapObjectsAtlas.findRegion("giftball1");
					labelName = "闪电球";
				}	
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
		
		// Label sits just right of the icon; offx pulls the flight-sprint label 10 px further
		// left.
		MyImage itemIcon = new MyImage(regionIcon, 650, 244, 4);
		Label itemLabel = new Label(labelName, new Label.LabelStyle(MyAssets.font,
				new Color(1, 1, 1, 1)));
		itemLabel.setAlignment(Align.left);
		itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 17 + offx, 236);
		itemTitle.addActor(itemTitleBase);
		itemTitle.addActor(itemLabel);
		itemTitle.addActor(itemIcon);
		// Slides from x 250 to 30 in 0.2 s, holds 1.5 s, returns in 0.15 s, then empties the
		// group.
		itemTitle.setPosition(250, 0);
		Action moveAction1 = Actions.moveTo(30, 0, 0.2f);
		Action delay = Actions.delay(1.5f);
		Action moveAction2 = Actions.moveTo(250, 0, 0.15f);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				itemTitle.clear();
				return true;
			}
		});

		Action action = Actions.sequence(moveAction1, delay, moveAction2,
				remove);
		itemTitle.addAction(action);
	}

	/**
	 * Read and set only by addLibao.
	 */
	boolean isadd = false;
	/**
	 * Ids 0 to 5 map to the same icons and labels as the named items, apart from the two nines;
	 * this banner stops at x 65 and its icon sits at y 240.
	 */
	public void addItemTitle(int id) {
		if (itemTitle != null) {
			itemTitle.clear();
		}
		MyImage itemTitleBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("equipment41"),
				648, 230, 0);
		String labelName = null;
		TextureAtlas.AtlasRegion regionIcon = null;
		float offx = 0;
		switch (id) {
		case 0:
				regionIcon = MyAssets.mapObjectsAtlas.findRegion("016");
				labelName = "飞行冲刺";
				offx = -10;
			break;
		case 1:
				regionIcon = MyAssets.mapObjectsAtlas.findRegion("017");
				labelName = "金币磁石";
			break;
		case 2:
				regionIcon = MyAssets.mapObjectsAtlas.findRegion("018");
				labelName = "浮梯";
			break;
		case 3:
				regionIcon = MyAssets.mapObjectsAtlas.findRegion("019");
				labelName = "护盾";
			break;
		case 4:
				regionIcon = MyAssets.mapObjectsAtlas.findRegion("020");
				labelName = "点石成金";
			break;
		case 5:
				regionIcon = MyAssets.mapObjectsAtlas.findRegion("021");
				labelName = "巨人神力";
			break;

		default:
			break;
		}
		
		MyImage itemIcon = new MyImage(regionIcon, 650, 240, 4);
		Label itemLabel = new Label(labelName, new Label.LabelStyle(MyAssets.font,
				new Color(1, 1, 1, 1)));
		itemLabel.setAlignment(Align.left);
		itemLabel.setPosition(itemIcon.getX() + itemIcon.getWidth() - 17 + offx, 236);
		itemTitle.addActor(itemTitleBase);
		itemTitle.addActor(itemLabel);
		itemTitle.addActor(itemIcon);
		itemTitle.setPosition(250, 0);
		Action moveAction1 = Actions.moveTo(65, 0, 0.2f);
		Action delay = Actions.delay(1.5f);
		Action moveAction2 = Actions.moveTo(250, 0, 0.15f);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				itemTitle.clear();
				return true;
			}
		});

		Action action = Actions.sequence(moveAction1, delay, moveAction2,
				remove);
		itemTitle.addAction(action);
	}

	/**
	 * Positions here are replaced every frame by runBoss.
	 */
	private void addBossHP() {
		bossHpBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bosshp1"), 453, 430, 4);
		bossHpBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("bosshp2"), 452, 431, 4);
		addActor(bossHpBase);
		addActor(bossHpBar);
	}

	/**
	 * Both bars sit 1.5 boss heights below the boss's y and follow it each frame.
	 */
	private void runBoss() {
		if (bossHpBar != null && bossHpBase != null) {
			bossHpBar.setPosition(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY()
					- MyGamePlayData.boss.getHeight() * 1.5f);
			bossHpBase.setPosition(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY()
					- MyGamePlayData.boss.getHeight() * 1.5f);
		}
		// Fill is blood / max HP of the bar width, so 30 of 120 shows a quarter; after the kill
		// the fill is left as it was.
		if (!MyGamePlayData.isBossBeKill)
			bossHpBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("bosshp2").getRegionX(),
					MyAssets.mapObjectsAtlas.findRegion("bosshp2").getRegionY()
							- MyAssets.mapObjectsAtlas.findRegion("bosshp2").getRegionHeight(),
					MyGamePlayData.boss.getBossBlood() / (float) MyGamePlayData.boss.getBossMaxHP()
							* bossHpBar.getWidth(), bossHpBar.getHeight());
	}

	/**
	 * isBossBeKill makes this run once, on the first frame blood reaches 0 or less.
	 */
	private void checkBossBeKill() {
		if (MyGamePlayData.boss!=null&&MyGamePlayData.boss.getBossBlood() <= 0
				&& !MyGamePlayData.isBossBeKill) {
			MyParticleTools.getGAp(14).create(MyGamePlayData.boss.getX(), MyGamePlayData.boss.getY()-MyGamePlayData.boss.getHeight()/2, MyRankMap.group_particle1_stop);
			
			// A red 848 by 480 overlay is added while play slows and the stage delay counters
			// reset.
			final GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(1, 0, 0, 1);
			MyRankMap.mengbanEx.addActor(mengban);
			
			MyGamePlayData.slow = true;
			GStage.bossDeathDelta = 0;
			GStage.delayTime=0;
			
			
			Action aphleAction1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				
				@Override
				public boolean run(float delta, Actor actor) {
					mengban.setColor(1, 0, 0, 1);
					return true;
				}
			});
			Action aphleAction2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				
				@Override
				public boolean run(float delta, Actor actor) {
					
					mengban.setColor(1, 1, 1, 1);
					return true;
				}
			});
			
			Action delayAphle1 = Actions.delay(0.05f);
			Action delayAphle2 = Actions.delay(0.05f);
			
			// The background flashes red and white three times with 0.05 s holds, about 0.3 s in
			// total.
			MyRank.playMap.getMapbg().addAction(Actions.repeat(3,Actions.sequence(aphleAction1,delayAphle1,aphleAction2,delayAphle2)));
			
			MyRank.gameItem.clearBossKill();
			MyGamePlayData.isBossBeKill = true;
			MyData.medalData.saveMedalData(2, 1);
			if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
				MyRank.judgeTask.setNum(
						MyJudgeTask.generalModeTaskType.Boss, 1);
			}
			if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
				MyRank.judgeTask.setNum(
						MyJudgeTask.infernoTaskType.boss, 1);
			}
		
			if (MyGamePlayData.modeType == MyConstant.ModeType.inferno) {
				MyRank.judgeTask.setNum(
						MyJudgeTask.infernoTaskType.boss, 1);
			}
			// Play pauses and scrolling slows to 1.5 during the 0.4 s death delay.
			MyGamePlayData.playStatus=MyConstant.GamePlayStatus.ST_PAUSE;
			MyRank.playMap.setScorllSpeed(1.5f, false, false);
			Action delay = Actions.delay(0.4f);
			// After the delay: restores the saved scroll speed, plays effects and sound, frees and
			// removes the boss and its bars, resumes ST_RUN and removes the overlay.
			Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					MyRank.playMap.setScorllSpeed(MyRank.playMap.getTempCurScorllSpeed(), false, false);
					MyParticleTools.getGAp(16).create(424, 240, MyRankMap.group_particle1_stop);
					MyParticleTools.getGAp(17).create(424, 240, MyRank.playMap);
					GSound.playSound(11);
					MyGamePlayData.boss.free();
					GStage.removeActor(GLayer.sprite, MyGamePlayData.boss);
					removeActor(bossHpBar);
					removeActor(bossHpBase);
					MyGamePlayData.playStatus=MyConstant.GamePlayStatus.ST_RUN;
					MyRankMap.mengbanEx.removeActor(mengban);
					mengban.remove();
					mengban.clear();
					MyGamePlayData.slow = false;
					GStage.bossDeathDelta = 0;
					GStage.delayTime=0;
					return true;
				}
			});
			
			Action action = Actions.sequence(delay, action1);
			addAction(action);
			
		}
	}

	/**
	 * Bar, icon and count for phone cards, shifted down by isJinLiH when isJinLi is set.
	 */
	private void addHuaFeiBase() {
		MyImage huaFeiBase = new MyImage(MyAssets.mapObjectsAtlas.findRegion("211"), 280,
				MySwitch.isJinLi ? 63+MySwitch.isJinLiH : 63, 0);
		huaFeiKaBar = new MyImage(MyAssets.mapObjectsAtlas.findRegion("210"), 351,
				MySwitch.isJinLi ? 81+MySwitch.isJinLiH : 81, 0);
		huaFeiNum = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("061"),
				MyGamePlayData.huaFeiKaNum, "/", 0, 4);
		huaFeiNum.setPosition(314,MySwitch.isJinLi ? 98+MySwitch.isJinLiH : 98);
		huaFeiNum.setScale(0.6f);
		
		addActor(huaFeiBase);
		addActor(huaFeiKaBar);
		addActor(huaFeiNum);
		
	}
	
	private void runHuaFeiNum(){
		
		// Fill is huaFeiKaNum / 100 of the bar width, clipped before the count is capped at 99.
		huaFeiKaBar.setClipArea(MyAssets.mapObjectsAtlas.findRegion("210").getRegionX(),
				MyAssets.mapObjectsAtlas.findRegion("210").getRegionY()
						- MyAssets.mapObjectsAtlas.findRegion("210").getRegionHeight(),
				MyGamePlayData.huaFeiKaNum/100f * huaFeiKaBar.getWidth(),
				huaFeiKaBar.getHeight());
		MyGamePlayData.huaFeiKaNum = Math.min(99, MyGamePlayData.huaFeiKaNum);
		huaFeiNum.setNum(MyGamePlayData.huaFeiKaNum);
	}
	
	/**
	 * Keeps the light on the role's centre and counts hitLightIndex down to 0, one per frame.
	 */
	private void runHitImage() {
		hitLight.setPosition(MyGamePlayData.role.getX()
				+ MyGamePlayData.role.getWidth() / 2,
				MyGamePlayData.role.getY());
		if (hitlightsSprite != null) {
			hitlightsSprite.setPosition(hitLight.getX() + hitLight.getWidth()
					/ 2, hitLight.getY() - hitLight.getHeight() / 2);
		}
		if (MyGamePlayData.hitLightIndex > 0) {
			MyGamePlayData.hitLightIndex--;
		}
	}
	

	/**
	 * Repeats forever: after each MyDelayAction wait, a 30 percent chance spawns a floating pickup
	 * ahead of the view at x 948 plus scroll distance.
	 */
	private void addEndLessFont() {
		if (MyGamePlayData.playMode==MyConstant.PlayMode.EndlessFont) {
			Action font = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

				@Override
				public boolean run(float delta, Actor actor) {
					// 30%的几率生成一个字
					if (Math.random() <= 0.3) {
						// The pickup's score is the random id drawn from 1 to 4.
						int id = GTools.getRandom(1, 4);
						MyPoolImage s = MyPoolImage.getInstance(
								MyAssets.mapObjectsAtlas.findRegion("sj7"), 948
										+ MyRank.playMap.getRunOverX(), 240, 4,
								null, 23);
						switch (id) {
						case 1:
							s.setScore(1);
							break;
						case 2:
							s.setScore(2);
							break;
						case 3:
							s.setScore(3);
							break;
						case 4:
							s.setScore(4);
							break;
						default:
							break;
						}
						Action flying1 = Actions.moveBy(0, -50, 0.23f,
								Interpolation.sineOut);
						Action flying2 = Actions.moveBy(0, 50, 0.23f,
								Interpolation.sineIn);
						Action flying3 = Actions.moveBy(0, 50, 0.23f,
								Interpolation.sineOut);
						Action flying4 = Actions.moveBy(0, -50, 0.23f,
								Interpolation.sineIn);
						Action flying = Actions.repeat(-1, Actions.sequence(
								flying1, flying2, flying3, flying4));
						// Bobs 50 px up and down forever while shifting by scroll speed minus 1.5
						// each frame, with the speed read once at spawn.
						Action flyThingMove = Actions.repeat(-1, Actions
								.moveBy(MyRank.playMap.getCurScorllSpeed()
										- 1.5f, 0, 0));
						s.addAction(Actions.parallel(flyThingMove, flying));
						MyRank.playMap.getMap().getGroup(0).addActor(s);
					}
					return true;
				}
			});

			// The counter row is four icons 70 px apart with counts; isJinLi shifts the whole row
			// 88 left and 70 down.
			Action action = Actions.repeat(-1, Actions.sequence(
					MyDelayAction.delay(3, 3, 6), font));
			addAction(action);

			MyImage font1 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj1"), 530, 50, 0);
			MyImage font2 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj2"), 600, 50, 0);
			MyImage font3 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj3"), 670, 50, 0);
			MyImage font4 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj4"), 740, 50, 0);

			MyImage x1 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj6"), 570, 72, 0);
			MyImage x2 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj6"), 640, 72, 0);
			MyImage x3 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj6"), 710, 72, 0);
			MyImage x4 = new MyImage(MyAssets.mapObjectsAtlas.findRegion("sj6"), 780, 72, 0);

			fontNum1 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("sj5"),
					MyGamePlayData.shujiaoFontNum1, 0, (byte) 4);
			fontNum1.setPosition(594, 82);

			fontNum2 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("sj5"),
					MyGamePlayData.shujiaoFontNum2, 0, (byte) 4);
			fontNum2.setPosition(664, 82);

			fontNum3 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("sj5"),
					MyGamePlayData.shujiaoFontNum3, 0, (byte) 4);
			fontNum3.setPosition(734, 82);

			fontNum4 = new GNumSprite(MyAssets.mapObjectsAtlas.findRegion("sj5"),
					MyGamePlayData.shujiaoFontNum4, 0, (byte) 4);
			fontNum4.setPosition(804, 82);
			// All twelve actors shift together so icons, marks and counts stay aligned.
			if (MySwitch.isJinLi) {
				font1.setPosition(530 - 88, 50 + 70);
				font2.setPosition(600 - 88, 50 + 70);
				font3.setPosition(670 - 88, 50 + 70);
				font4.setPosition(740 - 88, 50 + 70);

				x1.setPosition(570 - 88, 72 + 70);
				x2.setPosition(640 - 88, 72 + 70);
				x3.setPosition(710 - 88, 72 + 70);
				x4.setPosition(780 - 88, 72 + 70);

				fontNum1.setPosition(594 - 88, 82 + 70);
				fontNum2.setPosition(664 - 88, 82 + 70);
				fontNum3.setPosition(734 - 88, 82 + 70);
				fontNum4.setPosition(804 - 88, 82 + 70);
			}

			addActor(font1);
			addActor(font2);
			addActor(font3);
			addActor(font4);
			addActor(x1);
			addActor(x2);
			addActor(x3);
			addActor(x4);
			addActor(fontNum1);
			addActor(fontNum2);
			addActor(fontNum3);
			addActor(fontNum4);
		}
	}
	
	/**
	 * Called by the pause dialog when the player leaves the level.
	 */
	public abstract void toMean();

	/**
	 * Nothing is released here; actors go with the group.
	 */
	@Override
	public void exit() {
	}

}
