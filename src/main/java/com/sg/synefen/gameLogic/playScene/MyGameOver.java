/*
 * Records the outcome of a finished run and then resets per-run state. gameOverRecord first
 * updates main quest progress and saves medal 3 with the score. It then handles modeType: inferno
 * and GourdLegend unlock the next rank entry and keep the best score and stars, while endLess
 * keeps the best distance and score. It adds settlement gold and clears the mode selection unless
 * a restart is pending. Finally it recomputes the playmaker total and zeroes the run counters and
 * the chosen role, mount and pet.
 */
package com.sg.synefen.gameLogic.playScene;

import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.data.MyMainQuest;

public class MyGameOver {

	public static void gameOverRecord() {

		// Must run first: it reads distance, playMode, modeType and isBossBeKill, which are
		// cleared further down.
		mainQuestTypeRank();

		MyData.medalData.saveMedalData(3, MyGamePlayData.score);

		switch (MyGamePlayData.modeType) {
			case inferno:
				openInfernoRank();
				// Gold counts here only when the rank was cleared; endLess adds it
				// unconditionally.
				if (MyGamePlayData.isRankOver) {
					MyData.gameData.addGold(MySettlementData.getGold());
				}

				switch (MyGamePlayData.playMode) {

					default:
						break;
				}

				break;

			case GourdLegend:

				openGourdRank();
				// A pending restart keeps the chosen wish; otherwise -1 clears it.
				if (!MyGamePlayData.isReBegin) {
					MyGamePlayData.gourdLegendWishId = -1;
				}
				if (MyGamePlayData.isRankOver) {
					MyData.gameData.addGold(MySettlementData.getGold());
				}

				switch (MyGamePlayData.playMode) {
					default:
						break;
				}

				break;
			case endLess:
				if (!MyGamePlayData.isReBegin) {
					MyGamePlayData.endLessWishId = -1;
				}
				// A new best distance also stores which role set it.
				if (MyData.medalData.getMaxDistance() < MyGamePlayData.distance) {
					MyData.medalData.saveMedalData(5, MyGamePlayData.distance);
					MyData.gameData.setHistoryDistanceRoleId(MyGamePlayData.role_playId);
				}
				// 无尽最大分数

				if (MyData.medalData.getMaxScore() < MySettlementData
						.getScore()) {
					MyData.medalData.saveMedalData(6,
							MySettlementData.getScore());
				}
				// 加金币
				MyData.gameData.addGold(MySettlementData.getGold());
				switch (MyGamePlayData.playMode) {
					case EndlessFont:
						MyGamePlayData.shujiaoFontNum1 = 0;
						MyGamePlayData.shujiaoFontNum2 = 0;
						MyGamePlayData.shujiaoFontNum3 = 0;
						MyGamePlayData.shujiaoFontNum4 = 0;
						break;
					default:
						break;

				}
				break;
			default:
				break;
		}

		// On restart, mode, play mode and map stay; modeType is also kept while isChangRanking is
		// set.
		if (!MyGamePlayData.isReBegin) {
			MyGamePlayData.playMode = null;
			if (!MyGamePlayData.isChangRanking) {
				MyGamePlayData.modeType = null;
			}
			MyGamePlayData.mapType = null;
		}

		// Sums rank scores up to the first zero entry: [120, 80, 0, 50] gives 200, because the
		// loop stops at the 0.
		int score = 0;
		for (int i = 0; i < MyData.gameData.getRankScore().length
				&& MyData.gameData.getRankScore()[i] != 0; i++) {
			score += MyData.gameData.getRankScore()[i];
		}
		MyData.medalData.setPlaymaker(score);

		MyGamePlayData.wish = null;

		MyGamePlayData.huaFeiKaNum = 0;

		MyGamePlayData.isBossBeKill = false;
		MyGamePlayData.changObjectType = false;

		MyGamePlayData.propsTalentNum = 0;

		MyGamePlayData.isRankOver = false;

		MyGamePlayData.appearBaoXiang = false;

		MyGamePlayData.isDeathFlyTime = false;

		MyGamePlayData.baoXiangNum = 0;

		// 记录失败之后复活的次数,场景销毁之后归零
		MyGamePlayData.reBirth = 0;

		MyGamePlayData.indexRankRun = 0;

		MyGamePlayData.distance = 0;
		MyGamePlayData.power = 0;

		// 记录游戏最终分数，场景销毁之后归零
		MyGamePlayData.score = 0;
		// 记录地图到达的最远的距离
		MyGamePlayData.lastDistance = 0;

		MyGamePlayData.isMoveScreen = false;

		MyGamePlayData.isUseCharacter_deathFly = false;

		MyGamePlayData.isUseCharacter_Realy = false;

		MyGamePlayData.finishNum = 0;

		MyRank.judgeTask = null;

		// 出战角色、坐骑、宠物归零
		MyGamePlayData.role_playId=-1;
		// -1 means nothing is selected.
		MyGamePlayData.mount_playId=-1;
		MyGamePlayData.role_playLv=-1;
		MyGamePlayData.mount_playLv=-1;
		MyGamePlayData.pet_playId=-1;
		MyGamePlayData.relayTemp_role_Id=-1;

		MyGamePlayData.isInfernoCostPass=false;
	}

	/**
	 * The open table is indexed by generalModeRankID itself, while the score and star tables use
	 * id - 1, so the id must be at least 1. isRankJustOpen is raised only on a first unlock. Stars
	 * keep the higher of finishNum and the stored value.
	 */
	private static void openGourdRank() {
		if (MyGamePlayData.isRankOver) {
			if (MyData.gameData.getRankOpen()[MyGamePlayData.generalModeRankID] == 0) {
				MyGamePlayData.isRankJustOpen = true;
				MyGamePlayData.isRankJustOpenWithModel = true;
			}
			MyData.gameData.getRankOpen()[MyGamePlayData.generalModeRankID] = 1;

			if (MyData.gameData.getRankScore()[MyGamePlayData.generalModeRankID - 1] < MySettlementData
					.getScore()) {
				MyData.gameData.getRankScore()[MyGamePlayData.generalModeRankID - 1] = MySettlementData
						.getScore();
			}

			MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1] = Math
					.max(MyGamePlayData.finishNum, MyData.gameData
							.getRankStar()[MyGamePlayData.generalModeRankID - 1]);
			MyData.medalData.saveMedalData(27, 1);
		}
	}

	/**
	 * Same scheme as openGourdRank over the inferno tables, with medal 29 instead of 27 and no
	 * isRankJustOpenWithModel.
	 */
	private static void openInfernoRank() {
		if (MyGamePlayData.isRankOver) {
			if (MyData.gameData.getInfernoOpen()[MyGamePlayData.infernoRankID] == 0) {
				MyGamePlayData.isRankJustOpen = true;
			}
			MyData.gameData.getInfernoOpen()[MyGamePlayData.infernoRankID] = 1;

			if (MyData.gameData.getInfernoScore()[MyGamePlayData.infernoRankID - 1] < MySettlementData
					.getScore()) {
				MyData.gameData.getInfernoScore()[MyGamePlayData.infernoRankID - 1] = MySettlementData
						.getScore();
			}

			MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID - 1] = Math
					.max(MyGamePlayData.finishNum, MyData.gameData
							.getInfernoStar()[MyGamePlayData.infernoRankID - 1]);

			MyData.medalData.saveMedalData(29, 1);
		}
	}

	/**
	 * Updates the current main quest's progress according to its type. Most types keep the larger
	 * of the stored value and questFinishNum. Types 7 and 8 use distance in GourdLegend or
	 * endLess. Types 12 and 15 set 1 on a matching mode, or on a boss kill on the target rank.
	 * Type 13 adds one per call, and type 18 takes the chest count from judgeTask. The result is
	 * always written back, unchanged for other types.
	 */
	private static void mainQuestTypeRank() {
		MyMainQuest quest = MyData.MainQuestData.get(MyData.gameData
				.getMainQusetId());
		int numFinish = MyData.gameData.getMainQusetFinishNum();
		switch (quest.getType()) {

			case 2:
				if (MyGamePlayData.questFinishNum > numFinish) {
					numFinish = MyGamePlayData.questFinishNum;
				}
				break;
			case 4:
				if (MyGamePlayData.questFinishNum > numFinish) {
					numFinish = MyGamePlayData.questFinishNum;
				}
				break;
			case 7:
				if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
					if (MyGamePlayData.distance > numFinish) {
						numFinish = MyGamePlayData.distance;
					}
				}
				break;
			case 8:
				if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
					if (MyGamePlayData.distance > numFinish) {
						numFinish = MyGamePlayData.distance;
					}
				}
				break;
			case 10:
				System.out.println("MyGamePlayData.questFinishNum::"
						+ MyGamePlayData.questFinishNum);
				System.out.println("numFinish::" + numFinish);
				if (MyGamePlayData.questFinishNum > numFinish) {
					numFinish = MyGamePlayData.questFinishNum;
				}

				break;
			case 12:
				if (MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill
						|| MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBoss
						|| MyGamePlayData.playMode == MyConstant.PlayMode.EndlessRedPackets) {
					numFinish = 1;
				}
				break;
			case 13:
				numFinish++;
				break;
			case 14:
				if (MyGamePlayData.questFinishNum > numFinish) {
					numFinish = MyGamePlayData.questFinishNum;
				}
				break;
			case 15:
				if (MyGamePlayData.playMode == MyConstant.PlayMode.bossMode
						&& MyGamePlayData.isBossBeKill
						&& MyGamePlayData.generalModeRankID == quest.getTarget()) {
					numFinish = 1;
				}
				break;
			case 16:
				if (MyGamePlayData.questFinishNum > numFinish) {
					numFinish = MyGamePlayData.questFinishNum;
				}
				break;
			case 17:
				if (MyGamePlayData.questFinishNum > numFinish) {
					numFinish = MyGamePlayData.questFinishNum;
				}
				break;
			case 18:
				if (MyRank.judgeTask != null) {
					numFinish = MyRank.judgeTask
							.getNum(MyJudgeTask.generalModeTaskType.zhuaBaoXiang);
				}
				break;
			case 21:
				if (MyGamePlayData.questFinishNum > numFinish) {
					numFinish = MyGamePlayData.questFinishNum;
				}
				break;
			case 22:
				if (MyGamePlayData.questFinishNum > numFinish) {
					numFinish = MyGamePlayData.questFinishNum;
				}
				break;
			case 23:
				// Reads the stars before openGourdRank stores this run's result, and can lower
				// progress back to 0.
				if (MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1] == 3) {
					numFinish = 1;
				}else{
					numFinish = 0;
				}
				break;
			case 24:
				if (MyGamePlayData.questFinishNum > numFinish) {
					numFinish = MyGamePlayData.questFinishNum;
				}
				break;
			default:
				break;
		}
		MyData.gameData.setMainQusetFinishNum(numFinish);
	}

}
