/*
 * Keeps the play session's settings and progress in static fields and methods only, so every user
 * shares one copy and no instance is created. Most fields are plain globals that this class only
 * declares with starting values. The int isCaseA, which starts at 2, selects one of six display
 * schemes, numbered 0 to 5 for A to F. setCase and setCaseA through setCaseF write it, and the
 * predicates combine the isCaseX tests to decide which buttons, prices and captions show.
 */
package com.sg.synefen.gameLogic.data;

import com.badlogic.gdx.graphics.Color;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;

/**
 * 玩法数据
 */
public class MyGamePlayData
{
	//*****************************游戏基本规则*****************************//
	/**场景应该右移多少像素点*/
	public static final float FOUCE_X = 220f;
	/**每米的长度*/
	public static final byte METER = 50;
	
	public static float itemTime_magnet = 0;
	public static float itemTime_big = 0;
	public static float itemTime_changeGold = 0;
	public static boolean item_isShield = false;
	public static float itemTime_rush = 0;
	public static float itemTime_escalator = 0;
	
	
	//*****************************变量*****************************//
	/**玩法类型*/
	public static MyConstant.PlayMode playMode;
	/**地图类型*/
	public static MyConstant.MapType mapType;
	/**游戏模式*/
	public static MyConstant.ModeType modeType;
	
	/**游戏状态*/
	public static MyConstant.GamePlayStatus playStatus;

	//***************核心***************//
	/**当前正在玩的游戏是否是第一次弹出排行榜*/
	public static boolean isFirstRankList = true;
	/**改变物体形状*/
	public static boolean changObjectType;
	
	public static boolean isPlay;
	/**CG是否从菜单进入*/
	public static boolean isCgFromMean;
	
	
	
	public static boolean slow;
	/**移动地图*/
	public static boolean isMoveScreen;
	/**所有资源加载完毕*/
	public static boolean isFinishLoading;

	/**当前准备放的主角*/
	public static MyRoleSprite role; 
	/**
	 * role_playId starts at 0 as an int default. relayTemp_role_Id, mount_playId and pet_playId
	 * start at -1, the id for which getCharacter returns null.
	 */
	public static int role_playId;
	/**排行榜某个阶段结束*/
	public static boolean isRankOver,isRankJustOpen ,isRankJustOpenWithModel;
	/**正在改变排名*/
	public static boolean isChangRanking;
	/**玩家复活*/
	public static boolean isReBegin;
	/**接力临时角色ID*/
	public static int relayTemp_role_Id = -1;
	/**当前准备放的坐骑ID*/
	public static int mount_playId = -1;
	/**当前准备放的宠物ID*/
	public static int pet_playId = -1;
	
	/**当前准备放的角色等级*/
	public static int role_playLv = -1;
	/**当前准备放的坐骑等级*/
	public static int mount_playLv = -1;

	/**天赋道具使用数量*/
	public static int propsTalentNum;
	
	public static int shujiaoFontNum1,shujiaoFontNum2
						,shujiaoFontNum3,shujiaoFontNum4;

	/** 玩家权势 */
	public static int power;
	
	/** 玩家积分   */
	public static int score ;
	
	/**话费卡数量*/
	public static int huaFeiKaNum;  
	 
	/**当前愿望*/
	public static MyOpenWish wish;
	/**完成数量*/
	public static byte finishNum;
	/**地狱模式是否已付费通过*/
	public static boolean isInfernoCostPass;
	
	/**当前距离*/
	public static int distance;
	/**上一次的距离*/
	public static int lastDistance ;
	
	/**boss是否被击杀*/
	public static boolean isBossBeKill;
	
	/**蒙版颜色*/
	public static Color mengBanColor = new Color(0x728E0);

	public static boolean go = true;
	/**完成的任务数量*/
	public static int questFinishNum;

	/**宝箱是否出现*/
	public static boolean appearBaoXiang;
	public static int indexRankRun;
	/**
	 * These flag arrays have fixed sizes: isCunNanDu has 60 entries and juqing has 30, all false
	 * at first. Valid indexes are therefore 0 to 59 and 0 to 29.
	 */
	public static boolean[] isCunNanDu = new boolean[60];

	/**复活*/
	public static int reBirth;
	/**宝箱数量*/
	public static int baoXiangNum;

	public static boolean iWantToStrong;
	/**总剧情播放情况*/
	public static boolean[] juqing = new boolean[30];

	/**当前界面*/
	public static MyConstant.MyInterface face;
	public static byte hitLightIndex;

	/**通用模式排行ID*/
	public static int generalModeRankID;
	/**地狱模式排行ID*/
	public static int infernoRankID;
	/**葫芦仙境模式的愿望ID*/
	public static byte gourdLegendWishId = -1;
	/**无尽模式的愿望ID*/
	public static byte endLessWishId = -1;
	
	/**当前宠物*/
	public static MyPetSprite pet;
	/**当前boss*/
	public static MyPetSprite boss;

	/**判定角色是否死亡飞行*/
	public static boolean isUseCharacter_Realy,isUseCharacter_deathFly;
	/**无敌时间*/
	public static float invincibleTime;

	/**死亡飞行状态*/
	public static boolean isDeathFlyTime;

	//*****************************主要方法*****************************//
	/**设置当前方案*/
	public static void setCase(int acase)
	{
		// Stores any int without a range check. Values 0 to 5 select schemes A to F, and any other
		// value makes every isCaseX test false.
		isCaseA = acase;
	}

	/**抽奖*/
	public static boolean isLuckDraw()
	{
		// This and isButtonRightBottom are true for every value except 0, including values outside
		// 0 to 5.
		return !isCaseA();
	}
	/**是点击任意购买*/
	public static boolean isTouchAnyBuy()
	{
		// Under the default scheme 2 (C), isShowBuyButton, isTransparent, isShowBaoYue, isLuckDraw
		// and isButtonRightBottom are true. isShowPrice, isShowCancleButton and the B-or-D tests
		// such as this one are false.
		return isCaseB() || isCaseD();
	}
	/**延迟显示关闭*/
	public static boolean isDalayShowX()
	{
		return isCaseB() || isCaseD();
	}
	/**显示领取字样*/
	public static boolean isShowV()
	{
		return isCaseB() || isCaseD();
	}
	/**按钮在右下方*/
	public static boolean isButtonRightBottom()
	{
		return !isCaseA();
	}
	/**左上角有X*/
	public static boolean isLeftTopX()
	{
		return isCaseB() || isCaseD();
	}
	/**取消按钮显示*/
	public static boolean isShowCancleButton()
	{
		return isCaseA();
	}
	/**显示领取按钮*/
	public static boolean isShowGetButton()
	{
		return isCaseB() || isCaseD();
	}
	/**显示购买按钮*/
	public static boolean isShowBuyButton()
	{
		// For a value outside 0 to 5, for example 9, this returns false because none of its four
		// scheme tests match.
		return isCaseA() || isCaseC() || isCaseE() || isCaseF();
	}
	/**已经购买状态增加透明度*/
	public static boolean isTransparent()
	{
		return  isCaseB() || isCaseC() || isCaseD();
	}
	/**显示价格*/
	public static boolean isShowPrice()
	{
		return  isCaseA() || isCaseE() || isCaseF();
	}

	/**判定A*/
	public static boolean isCaseA()
	{
		return isCaseA == 0;
	}
	/**判定B*/
	public static boolean isCaseB()
	{
		return isCaseA == 1;
	}
	/**判定C*/
	public static boolean isCaseC()
	{
		return isCaseA == 2;
	}
	/**判定D*/
	public static boolean isCaseD()
	{
		return isCaseA == 3;
	}
	/**判定E*/
	public static boolean isCaseE()
	{
		return isCaseA == 4;
	}
	/**判定F*/
	public static boolean isCaseF()
	{
		return isCaseA == 5;
	}

	/**
	 * This tests the same value as isCaseB, so it is true exactly when scheme B (1) is set.
	 */
	public static boolean isFirstSDK()
	{
		return isCaseA == 1;
	}

	/**显示包月*/
	public static boolean isShowBaoYue()
	{
		return  isCaseB() || isCaseC() || isCaseE();
	}
	
	/**设置A*/
	public static void setCaseA()
	{
		isCaseA = 0;
	}
	/**设置B*/
	public static void setCaseB()
	{
		isCaseA = 1;
	}
	/**设置C*/
	public static void setCaseC()
	{
		isCaseA = 2;
	}
	/**设置D*/
	public static void setCaseD()
	{
		isCaseA = 3;
	}
	/**设置E*/
	public static void setCaseE()
	{
		isCaseA = 4;
	}
	/**设置F*/
	public static void setCaseF()
	{
		isCaseA = 5;
	}

	/**返回当前方案名*/
	public static String getCase()
	{
		// The chain ends in "F" for any value it has not matched. Both 5 and an out-of-range value
		// such as 9 therefore report "F", even though isCaseF is true only for 5.
		return (isCaseA() ? "A" : isCaseB() ? "B" : 
			isCaseC() ? "C" : isCaseD() ? "D" :
				isCaseE() ? "E" : "F");
	}
	//*****************************方案*****************************//
	public static int isCaseA = 2;
	/**是否使用其他渠道支付*/
	public static boolean isOtherWayPay = false;
}
