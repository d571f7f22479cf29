/*
 * Holds game-wide settings as public static fields that any code can read or change at run time:
 * display flags, channel and billing switches, ad and network settings, and the text shown on the
 * service, help and about screens. The single method, giftTypeDowngrade, is the only code here
 * that changes a field, stepping giftType down and wrapping it back to 2.
 */
package com.sg.synefen.gameLogic.data;

/*
 * ===开关===
 */
public class MySwitch {
	public static boolean isOperatorsLOGO = false;// 游戏封面操作商LOGO是否显示
	public static String customerServiceTitle = "如有遇到任何计费或游戏中的错误请联系客服,我们\n会尽快帮您解决";// 客服标题
	public static String customerServiceTelephone = "客服电话:  4000000000";// 客服电话
	public static String customerServiceEmail = "客服邮箱:  service@mail.example";// 客服邮箱
	public static String customerServiceSms = "客服短信:  13800000000";// 客服短信
	public static String customerServiceWeXin = "";// 客服微信
	public static String gameName = "游戏名称:  奥特曼酷跑-百变超人";// 游戏名称
	public static String gameType = "游戏类型:  跑酷类";// 游戏类型
	public static String gameCompany = "开发公司:  示例工作室";// 开发公司
	public static String gameCompany2 = "开发公司:  样例工作室";// 开发公司
	public static String gameHelp = "下钻: 点击下钻按钮人物下钻。\n" + "跳跃: 点击跳跃按钮人物跳跃。\n"
			+ "二段跳跃: 人物在空中时继续点击跳跃按钮,人物二\n" + "       段跳。\n" + "滑翔: 人物在二段跳后长按跳跃按钮,人物滑翔(角色\n"
			+ "       需要拥有滑翔技能)。\n" + "三段跳跃: 人物二段跳后继续点击跳跃按钮,人物三\n" + "        段跳(角色需要拥有三段跳技能)。\n"
			+ "道具: 点击道具图标,使用道具。\n" + "暂停: 点击右上角暂停图标,暂停\n" + "         游戏进入系统选择菜单。";// 帮助

	/**
	 * This about text ends with a version line; egameAbout2 below has the same text without it.
	 */
	public static String egameAbout = "  本游戏版权归示例工作室所有,\n" + "游戏中的文字、图片等内容均为游戏版权所有者\n"
			+ "的个人态度或立场，炫彩互动（中国电信）对此\n" + "不承担任何法律责任。\n" + "version:1.5.5";// 关于
	
	public static String egameAbout2 = "    本游戏版权归示例工作室所有,\n" + "游戏中的文字、图片等内容均为游戏版权所有者\n"
			+ "的个人态度或立场，炫彩互动（中国电信）对此\n" + "不承担任何法律责任。";//关于

	public static boolean isMoreGame = false;// 更多游戏-隐藏
	public static boolean isExit = false;// 退出游戏-隐藏
	public static boolean isSpecialExitGame = false;// 在系统界面点击退出按钮执行特殊退出游戏
	public static boolean isPause = false;// 暂停界面更多游戏按钮
	public static boolean eGame = false;// 是否在版上运行游戏
	public static boolean isYd = false;// 是否为移动包
	/**
	 * An int rather than a boolean, so code reading it has to compare against 1 or 0.
	 */
	public static int isSimId = 1; // 1为电信卡0为移动联通卡
	public static boolean isStatistical = false;// 统计是否接入
	public static boolean isBaidu = false;// 百度SDK
	public static boolean isMengGongChang = false;
	public static boolean isTongChang = true; // true 通常计费，false -礼包计费 【礼包计费：交易记录中会有一个大礼包项】
	public static int isJinLiH = 0;
	public static boolean isJinLi = false;
	public static boolean isOPPO = true;// OPPO
	public static boolean isPPS = false;// PPS
	public static boolean isParentMM = false;
	public static boolean isParent = false;// parent
	public static boolean isLianTong= false;// 联通计费
	public static boolean isBaiDu=false;// 行业百度
	public static boolean isjidi= false;// 极地
	public static boolean isDiSanFang= false;// 第三方
	public static boolean isDX_New= false;// 电信新
	public static boolean isqihu = false;// 奇虎
	public static boolean isatmkpcr3_gqb = false;
	public static boolean hasAD = false;  //游戏暂停后显示广告
	public static int isShowAD = 1; //是否显示广告。 1:不显示广告   2：正常版本
	public static int LKnet = 0; //联网
	public static boolean openActivity = true;
	/**
	 * Only giftTypeDowngrade changes it here, so from the default of 1 it runs 1, 0, 2, 1, 0 and
	 * so on.
	 */
	public static int giftType = 1; //礼包类型，默认为1
	/**
	 * Not given a value, so as a static boolean it starts as false.
	 */
	public static boolean test ;
	public static boolean UC = false;
	
	/**
	 * 礼包降级，小于0时回到2
	 */
	public static void giftTypeDowngrade()
	{
		// Going below zero wraps back: from 0 it becomes -1, the check below sets it to 2, and the
		// next call gives 1, so it moves through 2, 1 and 0 only.
		giftType--;
		if(giftType<0)
			giftType=2;
		// Prints the new value each time, including after a wrap.
		System.out.println("giftType:" + giftType);
	}
}
