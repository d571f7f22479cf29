/*
 * Shows a leaderboard screen with two modes, a score ranking and a challenge ranking, each a
 * five-row window of generated rivals around the player. init reads the player's name, head,
 * scores and saved ranks. It then either builds the normal list through initUI, or, when a
 * finished game set the ranking-change flag and the estimated rank beats the saved one, plays the
 * rank-up animation in changeRankList, whose confirm button later calls initUI.
 * changeMyRankNum_rank and changeMyRankNum_chall turn a score into an estimated rank and a row
 * index, and the arrangedList methods then fill the rank, score, name and head arrays held on this
 * screen before the rows are rebuilt. The tab buttons recompute those arrays and rebuild the rows,
 * and close slides the panel out and returns to the main menu.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.GetName;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

import java.util.ArrayList;
import java.util.Random;

public class MyRankList extends GScreen {
	Group rankingGroup;
	Group playerGroup;// 自己的分数
	Group computerGroup;// 排名的分数
	/**
	 * True selects the score ranking data and tab images, false the challenge ones. It is static,
	 * so it is shared by every instance of this screen and by any code that reads
	 * MyRankList.bool_Rank.
	 */
	public static boolean bool_Rank = true;// 排名状态
	public Group TGroup;// 父容器
	public Group listGroup;// 列表的父容器

	public String MyName;// 名称

	public int MyHead;// 创建头像

	private int myRankScore;// 总积分

	private int myChallScore;// 挑战积分

	private int rankPM;// 总排名名次

	private int challPM;// 挑战排名名次

	/**
	 * Set by changeMyRankNum_* to myRankNum itself when the rank is 0 or 1, 3 when the rank is
	 * 4999, 4 at rank 5000 or with no score, and peopleNum / 2 = 2 otherwise.
	 */
	public int myRankListLocation = 0;// 我在排行榜中的位置 int 0~4

	/**
	 * Is 0 when the score reaches the mode's top score and 5000 when there is no score; the
	 * rank-up view displays this value plus one.
	 */
	private int myRankNum;// 我的排名真实排名称号 int 1~5000

	/**
	 * Sizes every per-row array below and is the row count used by the window arithmetic
	 * (peopleNum / 2, peopleNum - 1).
	 */
	private static int peopleNum = 5;// 列表总人数

	private int maxRankNum = 5000;// 排名总人数，都是假数据

	private int maxScore_rank = 9682300;// 当前关卡最高分

	private int maxScore_chall = 3985200;// 挑战最高分

	/**
	 * Holds a per-row value from 0 to 9, filled by changeName and subtracted from computed rival
	 * scores. Both modes share it, and the arrangedList methods zero the entry just above the
	 * player's row.
	 */
	public static int[] score_random = new int[peopleNum];// 随机生成的数

	/**
	 * recordScore and recordRankList are written by both modes and hold whichever mode was
	 * arranged last, so a mode switch must rerun changeMyRankNum_* before rows are rebuilt.
	 */
	public int[] recordScore = new int[peopleNum];// 积分

	public int[] recordRankList = new int[peopleNum];// 排名

	/**
	 * The name and head tables are static, so the generated rivals persist across visits to this
	 * screen.
	 */
	public static String[] recordRankName = new String[peopleNum];// 积分昵称

	public static String[] recordChallName = new String[peopleNum];// 挑战昵称

	public static int[] rankHead = new int[peopleNum];// 积分排名用户头像

	public static int[] challHead = new int[peopleNum];// 挑战排名用户头像

	public ArrayList<rankList> rankLists; // 管理排名列表

	@Override
	public void init() {
		TGroup = new Group();
		bool_Rank = true;
		// **************记录数据的获取***************
		MyName = MyData.gameData.getPlayerName();// 名称

		myRankScore = MyData.medalData.getPlaymaker(); // 获取总积分

		myChallScore = MyData.medalData.getMaxScore();// 得到挑战积分

		rankPM = MyData.medalData.getRankingRank(); // 得到总排名名次

		challPM = MyData.medalData.getRankingChall();// 得到挑战名次

		MyHead = MyData.gameData.getPlayerHeadId();// 获取用户的头像ID

		// ************赋值**********************************************

		if (MyGamePlayData.isFirstRankList) {// 首次进入排行榜时赋值
			// Fills both rival tables once and clears the flag, so later visits keep the same
			// rivals.
			changeName(recordRankName, rankHead);
			changeName(recordChallName, challHead);
			MyGamePlayData.isFirstRankList = false;
		}

		// ***********数据处理**********
		if (MyGamePlayData.isChangRanking) {// 是否需要查看排名变化
			MyUItools.addActive(5);
			if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {// 判断闯关模式
				// Computed first only to compare against the saved rank.
				changeMyRankNum_rank(myRankScore);
				// The rank-up view shows myRankNum + 1, so this passes only when that shown rank
				// is below the saved rankPM. For example, rankPM 1200 with myRankNum 399 passes,
				// while myRankNum 1199 does not.
				if (myRankNum < rankPM - 1) {// 当前排名是否有名次上升
					// 可以调用排名变更界面
					bool_Rank = true;
					// changeName rewrites every name, head and jitter value, including the
					// player's slot. The rank is therefore arranged again afterwards to put the
					// player back into the tables with fresh rival scores.
					changeName(recordRankName, rankHead);
					changeMyRankNum_rank(myRankScore);
					changeRankList();
				} else {// 排名没有上升，回到主界面
					System.err.println("关卡名次没有上升");
					backToMenu();
				}
			} else {// 挑战模式
				changeMyRankNum_chall(myChallScore);
				if (myRankNum < challPM - 1) {// 当前排名是否有名次上升
					// 可以调用排名变更界面
					bool_Rank = false;
					changeName(recordChallName, challHead);
					changeMyRankNum_chall(myChallScore);
					changeRankList();
				} else {// 排名没有上升，回到主界面
					System.err.println("挑战名次没有上升");
					backToMenu();
				}
			}
			// Cleared in both outcomes, so the next visit opens the normal list.
			MyGamePlayData.isChangRanking = false;
		} else {// 正常进入排行榜
			bool_Rank = true;
			// A normal entry opens on the score tab.
			changeMyRankNum_rank(myRankScore);
			initUI();
		}

		GStage.addToLayer(GLayer.map, TGroup);

		// 设置一个动画
		TGroup.setPosition(0, -450);

		// The panel starts 450 below its place and eases up to 0 in 0.3 s; close plays the reverse
		// move.
		Action move = Actions.moveTo(0, 0, 0.3f, Interpolation.pow3Out);

		TGroup.addAction(move);

	}

	/**
	 * 创建列表的交互
	 */
	private void initRankList() {
		// Callers clear listGroup's actors before calling this; here only the old row objects are
		// dropped and five new ones are created with their index and this screen.
		if (rankLists != null) {
			rankLists.clear();
		}
		rankLists = new ArrayList<rankList>();
		for (int i = 0; i < peopleNum; i++) {
			rankLists.add(new rankList(i, this));
		}
		// In scene2d, adding an actor already in TGroup moves it to the top of TGroup's children,
		// so repeated calls after tab switches keep a single listGroup.
		TGroup.addActor(listGroup);
	}

	/**
	 * 初始化成员
	 */
	MyImage bottom;

	/**
	 * Runs on a normal entry and again from the rank-up confirm button; each call creates a new
	 * listGroup, backdrop and set of buttons.
	 */
	private void initUI() {
		listGroup = new Group();

		// ===========================
		// 黑色框
		bottom = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		// The full-screen backdrop in the bottom layer is touchable, so touches landing on it hit
		// it rather than actors beneath.
		bottom.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.bottom, bottom);
		// ===========================
		MyImage rankListBlack = new MyImage(369, 424, 232, 4);
		// 排行榜标题********************************
		MyImage rankListTitle = new MyImage(708, 326, 23, 0);

		TGroup.addActor(rankListBlack);
		TGroup.addActor(rankListTitle);
		// *********************************************
		initRankList();// 初始排名列表

		// =================================
		// 关闭界面
		MyImgButton close = new MyImgButton(21, 697, 49, "close", 0);
		// 排行切换状态
		// 显示积分
		MyImgButton scoreImage1 = new MyImgButton(718, 160, 71, "scoreImage1",
				0);
		// 不显示积分
		MyImgButton scoreImage2 = new MyImgButton(719, 160, 71, "scoreImage2",
				0);

		// 挑战排行的标题
		// 显示无限
		MyImgButton endlessImage1 = new MyImgButton(720, 330, 71,
				"endlessImage1", 0);
		// 不显示无限
		MyImgButton endlessImage2 = new MyImgButton(721, 330, 71,
				"endlessImage2", 0);

		TGroup.addActor(close);
		TGroup.addActor(scoreImage1);
		TGroup.addActor(scoreImage2);
		TGroup.addActor(endlessImage1);
		TGroup.addActor(endlessImage2);
		// 控制两个显示
		if (bool_Rank) {// 页面显示积分
			scoreImage1.setVisible(true);
			scoreImage2.setVisible(false);
			endlessImage1.setVisible(false);
			endlessImage2.setVisible(true);
		} else {// 显示挑战排行
			scoreImage1.setVisible(false);
			scoreImage2.setVisible(true);
			endlessImage1.setVisible(true);
			endlessImage2.setVisible(false);
		}
		TGroup.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// touchDown returns true only for buttons, and scene2d delivers touchUp only for
				// touches whose touchDown returned true. This is why the name checks below only
				// see button targets.
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {

					GSound.playSound(69);
					return true;
				}

				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer triggers actions.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					if (actor.getName().equals("scoreImage2")) {// 积分
						// Order matters: drop the old rows, recompute the shared arrays for the
						// new mode, set the flag, then rebuild the rows.
						listGroup.clear();
						changeMyRankNum_rank(myRankScore);
						bool_Rank = true;
						initRankList();
						// 显示积分数据
						scoreImage1.setVisible(true);
						scoreImage2.setVisible(false);
						endlessImage1.setVisible(false);
						endlessImage2.setVisible(true);
					}
					if (actor.getName().equals("endlessImage2")) {// 挑战
						listGroup.clear();
						changeMyRankNum_chall(myChallScore);
						bool_Rank = false;
						initRankList();
						// 显示挑战数据
						scoreImage1.setVisible(false);
						scoreImage2.setVisible(true);
						endlessImage1.setVisible(true);
						endlessImage2.setVisible(false);
					}
					if (actor.getName().equals("close")) {
						// The backdrop lives in another layer and does not move with TGroup, so it
						// is removed only after the slide-out finishes, just before leaving.
						Action move = Actions.moveTo(0, -450, 0.3f,
								Interpolation.pow3Out);
						// UI边回到主界面
						Action action = Actions.run(new Runnable() {
							@Override
							public void run() {
								bottom.remove();
								bottom.clear();
								backToMenu();
							}
						});
						TGroup.addAction(Actions.sequence(move, action));
					}
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
	}

	// ================================================================
	// 排名上升界面处理
	// 特效
	GEffectGroup otherEffectGroup;
	GEffectGroup RankingUpEffectGroup;
	GEffectGroup zhuanEffectGroup;

	/**
	 * Builds the rank-up overlay: a player card whose rank counts down from the saved rank to the
	 * new one, and a card for the rival one rank below. When the player card settles, an effect
	 * plays and a confirm button appears that swaps the overlay for the normal list.
	 */
	public void changeRankList() {
		otherEffectGroup = new GEffectGroup();
		zhuanEffectGroup = new GEffectGroup();
		rankingGroup = new Group();// 构建排名父容器
		// The group is shifted 50 left and its backdrop placed at x 50 inside it, so the backdrop
		// still lands at screen x 0.
		rankingGroup.setSize(848, 480);
		rankingGroup.setPosition(rankingGroup.getX() - 50, rankingGroup.getY());
		playerGroup = new Group();
		computerGroup = new Group();
		MyImage bottom = new MyImage(
				PAK_ASSETS.imageNameStr[967], 50, 0, 0);
		bottom.setTouchable(Touchable.enabled);
		rankingGroup.addActor(bottom);
		MyImage black = new MyImage(709, 148, 250, 0);// 黑色框
		RankingUpEffectGroup = new GEffectGroup();
		// The rotating effect is inside playerGroup, so it travels with the player card.
		playerGroup.addActor(zhuanEffectGroup);
		playerGroup.addActor(black);
		int playX = (int) black.getX();
		int playY = (int) black.getY();
		// 头像
		MyImage head = new MyImage(rankList.handListImg[MyHead], playX - 20
				+ 120, playY + 9, 0);
		playerGroup.addActor(head);
		// 玩家昵称
		Label name = new Label(MyName, new Label.LabelStyle(MyAssets.font,
				new Color(Color.BLUE)));
		name.setPosition(playX + 85 + 110, playY + 20);
		name.setFontScale(1);
		playerGroup.addActor(name);
		int scorePM = bool_Rank ? myRankScore : myChallScore;// 积分
		// 自己的积分
		GNumSprite sprite = new GNumSprite(576, scorePM, 0, (byte) 0);
		sprite.setPosition(playX + 85 + 110, playY + 60);
		playerGroup.addActor(sprite);
		MyImage arrow = new MyImage(713, playX + 10, playY - 61, 0);// 箭头
		playerGroup.addActor(arrow);
		MyImage no = new MyImage(717, playX + 118, playY - 32, 0);// NO
		playerGroup.addActor(no);
		// The count starts from the old saved rank of the current mode.
		int showPM = bool_Rank ? this.rankPM : challPM;// 排名
		// 自己的名次
		final GNumSprite RnumSprite = new GNumSprite(581, showPM, 0, (byte) 0);
		RnumSprite.setPosition(playX + 176, playY - 32);
		playerGroup.addActor(RnumSprite);
		// =============================================排名计算的
		RnumSprite.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			// The step bound is taken from the size of the gain. For example, rankPM 1200 and
			// myRankNum 399 give endRanking 400 and upRanking 800, so the bound is 8 (800 is not
			// above 800); a gain of 50 gives 3.
			int upindex = 0;
			int endRanking = myRankNum + 1;
			int beginRanking = bool_Rank ? rankPM : challPM;
			int upRanking = beginRanking - endRanking;
			int random = upRanking < 100 ? 3 : upRanking > 800 ? 20 : 8;

			@Override
			public boolean run(float Time, Actor object) {
				boolean is = false;
				// Each call adds a random step, so the shown number falls irregularly from
				// beginRanking.
				upindex += GTools.getRandom(0, random);
				RnumSprite.setNum(beginRanking - upindex);
				// Once the steps pass the gain, the number snaps to endRanking and the new rank is
				// stored both in the field and through saveMedalData (key 28 for score, 26 for
				// challenge), so later comparisons in init use it.
				if (upindex > upRanking) {
					RnumSprite.setNum(endRanking);
					if (bool_Rank) {// 积分
						rankPM = myRankNum + 1;
						MyData.medalData.saveMedalData(28, rankPM);
					} else {// 挑战
						challPM = myRankNum + 1;
						MyData.medalData.saveMedalData(26, challPM);
					}
					is = true;
				}
				return is;
			}
		}));
		MyImage upRank = new MyImage(712, playX + 60, playY + 105, 0);
		playerGroup.addActor(upRank);

		playerGroup.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			int time = 0;
			boolean iscreate = false;

			@Override
			public boolean run(float Time, Actor object) {
				boolean is = false;
				if (!iscreate) {
					// GameAction below moves playerGroup to y -150, so this fires when that move
					// ends. The particle goes into RankingUpEffectGroup, a child of rankingGroup
					// rather than of playerGroup, so upRank's local y is shifted by -150 to match
					// the moved card.
					if (playerGroup.getY() <= -150) {
						MyParticleTools.getUIp(38).create(
								upRank.getX() + upRank.getWidth() / 2,
								upRank.getY() + upRank.getHeight() / 2 - 150,
								RankingUpEffectGroup);
						GSound.playSound(22);
						iscreate = true;
					}
				}
				// RnumSprite equals myRankNum + 1 only after the count-down snapped, so this waits
				// for both the effect and the count. time then counts further calls, and at 50 the
				// confirm button is built.
				if (iscreate && RnumSprite.getNum() == myRankNum + 1) {
					if (time++ >= 50) {
						// 确定
						final MyImgButton yes = new MyImgButton(46, 440, 435,
								"yes", 4);
						yes.setTouchable(Touchable.enabled);
						yes.addListener(new MyInputListener() {

							@Override
							public void touchUp(InputEvent event, float x,
									float y, int pointer, int button) {
								// Removes the overlay, builds the normal list and then removes the
								// button itself from the sprite layer.
								GStage.removeActor(GLayer.map, rankingGroup);
								rankingGroup.clear();
								initUI();
								GStage.removeActor(GLayer.sprite, yes);
							}

							@Override
							public boolean touchDown(InputEvent event, float x,
									float y, int pointer, int button) {
								GSound.playSound(69);
								return true;
							}
						});
						GStage.addToLayer(GLayer.sprite, yes);
						is = true;
					}
				}
				return is;
			}
		}));
		// ===========================================================
		MyImage black1 = new MyImage(710, 466, 80, 0);// 黑色框
		computerGroup.addActor(black1);
		int playX1 = (int) black1.getX();
		int playY1 = (int) black1.getY();
		// 头像
		int imgheadID = bool_Rank ? rankHead[myRankListLocation + 1]
				: challHead[myRankListLocation + 1];
		MyImage head1 = new MyImage(rankList.handListImg[imgheadID], playX1 - 20
				+ 120, playY1 + 9, 0);
		computerGroup.addActor(head1);
		// 对手昵称
		String computerName = bool_Rank ? recordRankName[myRankListLocation + 1]
				: recordChallName[myRankListLocation + 1];
		Label name1 = new Label(computerName, new Label.LabelStyle(
				MyAssets.font, new Color(Color.BLUE)));
		name1.setPosition(playX1 + 85 + 110, playY1 + 20);
		name1.setFontScale(1);
		computerGroup.addActor(name1);
		// 对手的积分
		int scorePM1 = bool_Rank ? recordScore[myRankListLocation + 1]
				: recordScore[myRankListLocation + 1];// 积分
		GNumSprite numSprite1 = new GNumSprite(576, scorePM1, 0, (byte) 0);
		numSprite1.setPosition(playX1 + 85 + 110, playY1 + 60);
		computerGroup.addActor(numSprite1);
		// playY1 is raised by 210 so the arrow and rank sit with the offsets below.
		playY1 += 200 + 10;
		MyImage arrow1 = new MyImage(714, playX1 + 10, playY1 - 166, 0);// 箭头
		computerGroup.addActor(arrow1);
		MyImage no1 = new MyImage(711, playX1 + 118, playY1 - 100, 0);// NO
		computerGroup.addActor(no1);
		// 对手名次大小
		final GNumSprite RnumSprite1 = new GNumSprite(568, myRankNum + 2, 0,
				(byte) 0);
		RnumSprite1.setPosition(playX1 + 186, playY1 - 100);
		computerGroup.addActor(RnumSprite1);
		// ===============================================
		// 彩带
		MyParticleTools.getUIp(36).create(424, 220, otherEffectGroup);
		// 尖彩带
		MyParticleTools.getUIp(37).create(424, 220, otherEffectGroup);
		// 火箭
		MyParticleTools.getUIp(2).create(224, 270, otherEffectGroup);
		// 转动特效
		MyParticleTools.getUIp(34).create(390, 365, zhuanEffectGroup);

		// ===================================
		rankingGroup.addActor(playerGroup);
		rankingGroup.addActor(computerGroup);
		rankingGroup.addActor(otherEffectGroup);
		rankingGroup.addActor(RankingUpEffectGroup);
		// ===================================
		GStage.addToLayer(GLayer.map, rankingGroup);
		// ======================
		// 玩家和计算机界面的运动
		int startY = 0;
		int disY = 160;
		int speed = 1;
		// GameAction is a static builder, so it is cleaned before each build. The player card
		// eases to y -150 and the rival card to y +160 over 0.6 s, so the two cards pass each
		// other.
		GameAction.clean();
		GameAction.moveTo(0, startY - 150, 0.6f);
		GameAction.startAction(playerGroup, true, speed);
		GameAction.clean();
		GameAction.moveTo(0, startY + disY, 0.6f);
		GameAction.startAction(computerGroup, true, speed);
	}

	public void backToMenu() {
		setScreen(new MyMainMenu());
	}

	/**
	 * Per-frame hook, intentionally empty for this screen.
	 */
	@Override
	public void run() {
	}

	/**
	 * 改变名称
	 */
	private void changeName(String[] strings, int[] head) {
		// Regenerates all peopleNum rows: a random head, a random name and a jitter value for
		// each.
		for (int j = 0; j < peopleNum; j++) {
			// 随机一个头像
			int headID = GTools.getRandom(0, 7);
			head[j] = headID;
			// 根据产生的随机数选择是否是随机的单词
			Random random = new Random();
			String name = "";
			if (random.nextInt(10) > 5) {
				name = GetName.getUserName();
			} else {
				name = GetName.getName();
			}
			score_random[j] = random.nextInt(10);// 积分
			strings[j] = name;
		}
	}

	/***
	 * 根据积分判断排名
	 */
	private void changeMyRankNum_rank(int score) {
		// Maps a score to a rank along piecewise lines that fall from 5900 near score 0 to 0 at
		// maxScore_rank (159 - 9682300 / 60823 = 0). The bands meet, for example 10000 gives 4900
		// and 10001 gives 5021 - 170017 / 1400 = 4900.
		if (score > 0) {
			// =================================
			// 得出我的积分排名
			if (score < maxScore_rank) {
				// Every band uses int arithmetic, truncated before being stored in the float, so
				// tt is always whole here and the round-up branch does not apply. For example,
				// 500000 gives 2862 - 1500000 / 1450 = 2862 - 1034 = 1828.
				float tt;
				if (score <= 10000 && score > 0) {
					tt = 5900 - score / 10;
				} else if (score <= 150000 && score > 10000) {
					tt = 5021 - score * 17 / 1400;
				} else if (score <= 320000 && score > 150000) {
					tt = 4082 - score / 170;
				} else if (score <= 900000 && score > 320000) {
					tt = 2862 - score * 3 / 1450;
				} else if (score <= 2300000 && score > 900000) {
					tt = 1450 - score / 2000;
				} else if (score <= 3600000 && score > 2300000) {
					tt = 653 - score / 6500;
				} else {
					tt = 159 - score / 60823;
				}
				if (tt < 0) {// 积分过大时
					tt = 0;
				}

				// A fractional estimate is rounded up to the next rank.
				if (tt % 1 == 0) {
					myRankNum = (int) tt;
				} else {
					myRankNum = (int) tt + 1;
				}
				// The row choice keeps the five-row window within ranks 0 to 5000. For example,
				// rank 1828 sits in the middle row 2, rank 4999 in row 3, and rank 1 in row 1.
				if (myRankNum >= maxRankNum) {
					myRankListLocation = peopleNum - 1;
					myRankNum = maxRankNum;
				} else {
					// 是否靠近最后几名
					if (maxRankNum - myRankNum < 2) {
						myRankListLocation = peopleNum - 1
								- (maxRankNum - myRankNum);
					} else {// 是否排在最前面
						if (myRankNum < 2) {
							myRankListLocation = myRankNum;
						} else {// 显示在中间
							myRankListLocation = peopleNum / 2;
						}
					}
				}
			} else {// 超过关卡最高分，显示第一名
				// Reaching the top score puts the player first at rank 0.
				myRankListLocation = 0;
				myRankNum = 0;
			}
		} else {// 没有积分时排在最后
			// A zero or negative score puts the player last at rank 5000.
			myRankNum = maxRankNum;
			myRankListLocation = peopleNum - 1;
		}
		arrangedList_rank(score);
	}

	/**
	 * 当当前的到自己的名称时，需要设置好对应的名次
	 */
	private void arrangedList_rank(int score) {
		// Row i gets rank myRankNum - myRankListLocation + i, so the ranks are consecutive. For
		// example, rank 1828 at row 2 gives ranks 1826 to 1830.
		for (int i = 0; i < peopleNum; i++) {
			recordRankList[i] = (myRankNum - myRankListLocation + i);
			// Rows below the player invert the rank formula on the previous row's rank and
			// subtract jitter. In the example, row 3 (rank 1829) uses 1828 and gets (2862 - 1828)
			// * 1450 / 3 = 499766 minus jitter, just under the player's 500000.
			if (i > myRankListLocation) {// 排在自己后面的数据
				if (recordRankList[i] >= 4900) {
					recordScore[i] = (5900 - recordRankList[i - 1]) * 10
							- score_random[i];
				} else if (recordRankList[i] < 4900 && recordRankList[i] >= 3200) {
					recordScore[i] = (5021 - recordRankList[i - 1]) * 1400
							/ 17 - score_random[i];
				} else if (recordRankList[i] < 3200 && recordRankList[i] >= 2200) {
					recordScore[i] = (4082 - recordRankList[i - 1]) * 170
							- score_random[i];
				} else if (recordRankList[i] < 2200 && recordRankList[i] >= 1000) {
					recordScore[i] = (2862 - recordRankList[i - 1]) * 1450 / 3
							- score_random[i];
				} else if (recordRankList[i] < 1000 && recordRankList[i] >= 300) {
					recordScore[i] = (1450 - recordRankList[i - 1]) * 2000
							- score_random[i];
				} else if (recordRankList[i] < 300 && recordRankList[i] >= 100) {
					recordScore[i] = (653 - recordRankList[i - 1]) * 6500
							- score_random[i];
				} else {
					recordScore[i] = (159 - recordRankList[i - 1]) * 60823
							- score_random[i];
				}
			} else {
				// 为了防止出现两次排行都一样的情况，将自己前一个数据的随机值设置为0

				if (myRankListLocation > 0) {
					// This runs on each pass through this branch and stays in the static array;
					// only its first effect matters, because it makes row myRankListLocation - 1
					// use its exact score. In the example, row 1 (rank 1827) gets 1035 * 1450 / 3
					// = 500250.
					score_random[myRankListLocation - 1] = 0;
				}
				// ==============
				if (recordRankList[i] >= 4900) {
					recordScore[i] = (5900 - recordRankList[i]) * 10
							- score_random[i];
				} else if (recordRankList[i] < 4900 && recordRankList[i] >= 3200) {
					recordScore[i] = (5021 - recordRankList[i]) * 1400 / 17
							- score_random[i];
				} else if (recordRankList[i] < 3200 && recordRankList[i] >= 2200) {
					recordScore[i] = (4082 - recordRankList[i]) * 170
							- score_random[i];
				} else if (recordRankList[i] < 2200 && recordRankList[i] >= 1000) {
					recordScore[i] = (2862 - recordRankList[i]) * 1450 / 3
							- score_random[i];
				} else if (recordRankList[i] < 1000 && recordRankList[i] >= 300) {
					recordScore[i] = (1450 - recordRankList[i]) * 2000
							- score_random[i];
				} else if (recordRankList[i] < 300 && recordRankList[i] >= 100) {
					recordScore[i] = (653 - recordRankList[i]) * 6500
							- score_random[i];
				} else {
					recordScore[i] = (159 - recordRankList[i]) * 60823
							- score_random[i];
				}
			}
			// 如果是等于当前位置的时候
			if (i == myRankListLocation) {
				recordRankList[i] = myRankNum;
				recordScore[i] = score;
				recordRankName[i] = MyName;
				rankHead[i] = MyHead;
			}
		}
	}

	/***
	 * 根据挑战积分判断排名
	 */
	private void changeMyRankNum_chall(int score) {
		// 得出我的挑战排名
		if (score > 0) {

			if (score < maxScore_chall) {

				// The first band subtracts from 5046.5, so its result ends in .5 and is rounded
				// up. For example, a score of 4056 gives 5046.5 - 100 = 4946.5, which becomes
				// 4947. The other bands are whole numbers, for example 150000 gives 3000 - 1500 =
				// 1500, and the top score gives 114 - 114 = 0.
				double tt;// 总计算出来的名次
				if (score <= 10000 && score > 0) {
					tt = 5046.5 - score * 100 / 4056;
				} else if (score <= 25000 && score > 10000) {
					tt = 5250 - score / 20;
				} else if (score <= 60000 && score > 25000) {
					tt = 4714 - score / 35;
				} else if (score <= 100000 && score > 60000) {
					tt = 4500 - score / 40;
				} else if (score <= 200000 && score > 100000) {
					tt = 3000 - score / 100;
				} else if (score <= 500000 && score > 200000) {
					tt = 1600 - score * 3 / 1000;
				} else {
					tt = 114 - score / 34852;
				}
				if (tt < 0) {
					tt = 0;
				}

				if (tt % 1 == 0) {
					myRankNum = (int) tt;
				} else {
					myRankNum = (int) tt + 1;
				}
				// Uses the same row rules as the score mode.
				if (myRankNum >= maxRankNum) {
					myRankListLocation = peopleNum - 1;
					myRankNum = maxRankNum;
				} else {
					// 是否靠近最后几名
					if (maxRankNum - myRankNum < 2) {
						myRankListLocation = peopleNum - 1
								- (maxRankNum - myRankNum);
					} else {// 是否排在最前面
						if (myRankNum < 2) {
							myRankListLocation = myRankNum;
						} else {// 显示在中间
							myRankListLocation = peopleNum / 2;
						}
					}
				}
			} else {// 超过挑战最高分，显示第一名
				myRankListLocation = 0;
				myRankNum = 0;
			}
		} else {// 没有积分时排在最后
			myRankNum = maxRankNum;
			myRankListLocation = peopleNum - 1;
		}
		arrangedList_chall(score);
		// ===================================================
	}

	/**
	 * 当当前的到自己的名称时，需要设置好对应的名次
	 */
	private void arrangedList_chall(int score) {
		// Uses the same window layout with the challenge bands. In the 4800 to 5000 band, double
		// arithmetic is truncated by the int cast. For rank 1500 at row 2, row 1 (rank 1499) gets
		// exactly 150100 because its jitter is zeroed, and row 3 uses 1500 to get 150000 minus
		// jitter.
		for (int i = 0; i < peopleNum; i++) {
			recordRankList[i] = (myRankNum - myRankListLocation + i);
			if (i > myRankListLocation) {// 低于自己的积分
				if (recordRankList[i] <= 5000 && recordRankList[i] >= 4800) {
					recordScore[i] = (int) ((5046.5 - recordRankList[i - 1])
							* 4056 / 100);
				} else if (recordRankList[i] < 4800 && recordRankList[i] >= 4000) {
					recordScore[i] = (5250 - recordRankList[i - 1]) * 20
							- score_random[i];
				} else if (recordRankList[i] < 4000 && recordRankList[i] >= 3000) {
					recordScore[i] = (4714 - recordRankList[i - 1]) * 35
							- score_random[i];
				} else if (recordRankList[i] < 3000 && recordRankList[i] >= 2000) {
					recordScore[i] = (4500 - recordRankList[i - 1]) * 40
							- score_random[i];
				} else if (recordRankList[i] < 2000 && recordRankList[i] >= 1000) {
					recordScore[i] = (3000 - recordRankList[i - 1]) * 100
							- score_random[i];
				} else if (recordRankList[i] < 1000 && recordRankList[i] >= 100) {
					recordScore[i] = (1600 - recordRankList[i - 1]) * 1000 / 3
							- score_random[i];
				} else {
					recordScore[i] = (114 - recordRankList[i - 1]) * 34852
							- score_random[i];
				}
			} else {

				// 为了防止出现两次排行都一样的情况，将自己前一个数据的随机值设置为0

				if (myRankListLocation > 0) {
					score_random[myRankListLocation - 1] = 0;
				}
				// ==============
				if (recordRankList[i] <= 5000 && recordRankList[i] >= 4800) {
					recordScore[i] = (int) ((5046.5 - recordRankList[i]) * 4056
							/ 100 - score_random[i]);

				} else if (recordRankList[i] < 4800 && recordRankList[i] >= 4000) {
					recordScore[i] = (5250 - recordRankList[i]) * 20;
				} else if (recordRankList[i] < 4000 && recordRankList[i] >= 3000) {
					recordScore[i] = (4714 - recordRankList[i]) * 35
							- score_random[i];
				} else if (recordRankList[i] < 3000 && recordRankList[i] >= 2000) {
					recordScore[i] = (4500 - recordRankList[i]) * 40
							- score_random[i];
				} else if (recordRankList[i] < 2000 && recordRankList[i] >= 1000) {
					recordScore[i] = (3000 - recordRankList[i]) * 100
							- score_random[i];
				} else if (recordRankList[i] < 1000 && recordRankList[i] >= 100) {
					recordScore[i] = (1600 - recordRankList[i]) * 1000 / 3
							- score_random[i];
				} else {
					recordScore[i] = (114 - recordRankList[i]) * 34852
							- score_random[i];
				}
			}
			// 如果是等于当前位置的时候
			if (i == myRankListLocation) {
				recordRankList[i] = myRankNum;
				recordScore[i] = score;
				recordChallName[i] = MyName;
				challHead[i] = MyHead;
			}
		}
	}

	@Override
	public void dispose() {
		// Removes the panel and the backdrop field set by initUI; the overlay's own backdrop is a
		// local inside rankingGroup.
		GStage.removeActor(GLayer.map, TGroup);
		TGroup.clear();
		GStage.removeActor(GLayer.bottom, bottom);
	}
}
