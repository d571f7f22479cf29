package com.sg.synefen.gameLogic.data;

/**
 * Groups the enums shared by the game data. Code may rely on their declaration order through
 * ordinal(), so reordering constants could change saved or compared values.
 */
public class MyConstant
{
	/**游戏状态*/
	public static enum GamePlayStatus
	{
		ST_CG,
		ST_RUN,
		ST_OVER,
		ST_PAUSE,
		ST_WAIT,
		ST_USEITEM,
	}

	/**货币类型*/
	public static enum Money
	{
		/**游戏币*/
		Gold ,	
		/**钻石*/
		Diamonds, 	
	}

	/**地图类型*/
	public static enum MapType
	{
		/**天上*/
		sky ,	
		/**地上*/
		ground, 	
	}
	
	/**游戏模式*/
	public static enum ModeType
	{
		/**葫芦仙境*/
		GourdLegend ,	
		
		/**无尽模式*/
		endLess, 	
		
		/**地狱难度*/
		inferno, 
		
		/**教学模式*/
		teach, 
	}

	/**
	 * Several endless variants share the same description; they are told apart only by their
	 * constant names.
	 */
	public static enum PlayMode
	{
		/**通用模式*/
		GeneralMode ,	
		/**boss1的模式*/
		bossMode, 
		
		/**攻击模式*/
		AttackMode, 

		/**无尽模式*/
		EndlessFont, 
		/**无尽模式*/
		EndlessBill, 
		/**无尽模式*/
		EndlessBoss, 
		/**无尽红包模式*/
		EndlessRedPackets,
		/**无尽全球pk模式*/
		EndlessGlobalPK, 
		
		/**排位模式*/
		Qualifying, 	
	}
	
	/**当前选中的界面*/
	public static enum MyInterface 
	{
		/**Cg界面*/
		Cg, 
		
		/**Logo界面*/
		Logo, 
		
		/**主界面*/
		MainInterface, 
		
		/**角色选择界面*/
		roleSelection, 
		
		/**坐骑选择界面*/
		MountSelection, 
		
		/**神兽选择界面*/
		PetSelection, 
		
		/**签到界面*/
		Sign, 
		
		/**公告界面*/
		Notice, 
		
		/**首次加载资源*/
		FirstLoad, 
		
		/**加载资源*/
		LoadResource, 
		
		/**帮助界面*/
		Help, 

		/**设置界面*/
		SetUp, 
		
		/**活动*/
		Active, 
		
		/**成就*/
		Achievement, 
		
		/**排行榜*/
		RankingList, 
		
		/**联系客服界面*/
		CustomerService, 
		
		/**抽奖界面*/
		Treasure, 
		
		/**商店界面*/
		Shop, 
		
		//===============================
		
		/**通用模式地图界面*/
		GeneralModeMap, 
		
		/**通用模式任务界面*/
		GeneralModeTarget,
		
		/**通用模式准备界面*/
		GeneralModeReady, 
		
		/**无尽模式米
		 * 准备界面*/
		EndLessBillReady, 
		
		/**无尽模式层
		 * 准备界面*/
		EndLessFontReady, 

		/**地狱难度地图*/
		InfernoMap,
		
		/**地狱难度任务*/
		InfernoTask, 
		
		/**活动中心*/
		activityCenter, 
	}
}
