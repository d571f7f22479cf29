/*
 * Static formulas for the result screen: the score and gold reward from MyGamePlayData and the
 * player's ability bonuses, and goal and finish checks for three tasks read from MyRankUI and
 * MyRank.
 */
package com.sg.synefen.gameLogic.playScene;

import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;

public class MySettlementData {
	// 返回分数
	public static int  getScore(){
		
		
		// getScoreBonus()/100 is integer division, since the result must fit the int return: bonus
		// 100, score 10, distance 5 gives 10 * 2 + 5 * 12 = 80.
		return MyGamePlayData.score*(MyData.playerAbility.getScoreBonus()/100+1)+MyGamePlayData.distance*12;
	}
	
	//返回金钱数量
	public static int  getGold(){
		// getScore()/100 truncates first: score 850 gives 8, goldBonus 50 makes 12, and a gold
		// multiple of 0 counts as 1, so 12.
		return  (int)(getScore()/100*(1f+MyData.playerAbility.getGoldBonus()/100f)*Math.max(1,MyData.playerAbility.getGoldMultiple()));
	}
	
	public static int  getGourdLegendTask1Goal(){
		return MyRank.generalModeTask.getLength()-11;
	}
	
	public static int  getGourdLegendTask2Goal(){
		return 	MyRankUI.goal1;
	}
	
	public static int  getGourdLegendTask3Goal(){
		return MyRankUI.goal2;
	}
	
	
	
	public static boolean isGourdLegendTask1finish(){
		
		return MyGamePlayData.isRankOver;
	}

	public static boolean isGourdLegendTask2finish(){
		return MyRankUI.goal1<= MyRankUI.finish1;
	}
	
	public static boolean isGourdLegendTask3finish(){
		
		// jinBiShaoYu counts as finished only when strictly below goal: goal 50 and finish 50 is
		// not finished, while every other type would be.
		if(MyRank.generalModeTask.getType() ==MyJudgeTask.generalModeTaskType.jinBiShaoYu)//金币少于
			return MyRankUI.goal2>MyRankUI.finish2;
		else
			return MyRankUI.goal2<= MyRankUI.finish2;
	}
	
	public static String getGeneralTaskimgName(MyJudgeTask.generalModeTaskType type){
		String imgName = null;
		// A type without a case returns null, and a null type throws NullPointerException at the
		// switch.
		switch(type){
		case Boss:
			imgName = "settlement18.png";			
			break;
		case bonus:
			imgName = "settlement29.png";
			break;
		case feiBi:
			imgName = "settlement64.png";
			break;
		case hulu:
			imgName = "settlement15.png";
			break;
		case huoDeDaoJu:
			imgName = "settlement33.png";
			break;
		case jinBi:
			imgName = "settlement22.png";
			break;
		case jinBiShaoYu:
			imgName = "settlement65.png";
			break;
		case lanJieDaoDan:
			imgName = "settlement31.png";
			break;
		case leiJiChongCi:
			imgName = "settlement30.png";
			break;
		case shaGuai:
			imgName = "settlement17.png";
			break;
		case zhuaBaoXiang:
			imgName = "settlement32.png";
			break;	
		case buYongZuoQiHeChongWu:
			imgName ="settlement34.png";
			break;
		}
		return imgName;
	}
}
