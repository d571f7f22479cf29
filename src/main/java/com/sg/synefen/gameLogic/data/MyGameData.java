/*
 * Keeps one player's saved game state, from currency and settings to role, mount, level, pool, PK
 * and event progress, and persists it through the GRecord reader and writer interfaces. write
 * emits every field to a DataOutputStream in one fixed order, and read consumes that same order,
 * reallocating arrays at fixed lengths of 30, 100, 10 or 8 and rebuilding the pet and PK lists
 * from stored counts. Between saves, setters change state. setPower, addGold and addPet also
 * report to MyData.medalData, and addPet and addPkTitle keep the counts that write depends on in
 * step with their lists.
 */
package com.sg.synefen.gameLogic.data;

import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.scene.PkInformation;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Getters and setters share fields directly with callers: array and list getters return the stored
 * object itself, and setters keep the reference they are given, so an edit made anywhere through
 * them is what the next write saves. Two fields, isGoRankBuyCahoZhi and isCahoZhiFail, are also
 * public and can be changed without their setters.
 */
public class MyGameData implements GRecord.RecordReader, GRecord.RecordWriter {

	/**
	 * Assigned only by the constructor, read and setPower; setPower also reports a value to medal
	 * slot 9.
	 */
	private int power;
	/**
	 * 游戏时间
	 */
	private int time;
	/**
	 * 钻石
	 */
	private int diamond;
	/**
	 * 金币
	 */
	private int gold;
	/**
	 * 活跃度
	 */
	private int activeValue;
	/**
	 * 可领取礼包的次数
	 */
	private int	giftNum;
	/**
	 * 是否开启音乐音效
	 */
	private boolean music,sound,fluency,showButton,operation;
	/**
	 * 道具
	 */
	private int item_deathFly, item_relay, item_openfly, item_shield;	
	/**
	 * 人物选取状态
	 */
	private int roleSelectId;
	/**
	 * Each of the four role arrays must hold at least 30 entries, because write indexes 0 to 29
	 * without a length check. Only those 30 are saved, and read replaces the array with a new one
	 * of exactly 30.
	 */
	private int[] roleLev;								//人物等级
	private boolean[] rolePurchased;					//是否购买
	private int[] roleAdvance;							//升阶状态
	private int[] roleFrag;							//英雄碎片
	/**
	 * 宠物拥有状态
	 */
	private ArrayList<Integer> petHave = new ArrayList<Integer>();
	/**
	 * Count of pets that write emits; it is not taken from petHave at write time. The constructor
	 * leaves it at 0, addPet sets it to the list size, read loads it from the stream and
	 * setPetSize sets it directly. Example: after reading a count of 2 followed by ids 4 and 7,
	 * petHave is [4, 7] and petSize is 2.
	 */
	private int petSize;
	private int petSelectId;
	/**
	 * 坐骑选取状态
	 */
	private int mountSelectId;
	/**
	 * Both mount arrays follow the role-array rule: at least 30 entries for write, exactly 30
	 * after read.
	 */
	private int[] mountLev;							//坐骑等级
	private boolean[] mountPurchased;					//是否购买
	/**
	 * 记录上一次登录时间
	 */
	private String lastTime;
	
	/**
	 * 累计登陆天数
	 */
	private int landingDays;
	
	/**
	 * 是否已经领取今日礼包
	 */
	private boolean takenGiftToday;

	/**
	 * 记住用户第一次登陆的年月日
	 */
	private int firstlandingDay,firstlandingMounth,firstlandingYear;
	/**
	 * 关卡排行榜
	 */
	private int[] rankStar ,rankOpen, rankScore;
	/**
	 * 被打开的关卡排行榜的关卡总数
	 */
	private int[] bigRankOpen;
	/**
	 * 是否已经播放过开局的asset剧情对话
	 */
	private boolean	isPlayCg;
	/**
	 * 玩家的名字
	 */
	private String playerName;
	/**
	 * 我的头像
	 */
	private int	playerHeadId;	
	/**
	 * 曾经达到的最高远的距离  对应roleId
	 */
	private int	historyDistanceRoleId;
	/**
	 * 消费的人民币
	 */
	private int spendRMB;
	/**
	 * 上一次Pk结果
	 */
	private boolean lastPkResult;
	/**
	 * 连输、连胜
	 */
	private int losingTimes,winningTimes;
	/**
	 * Pk战绩
	 */
	private ArrayList<PkInformation> pkTitle = new ArrayList<PkInformation>();
	/**
	 * Number of PK records write emits. It starts at 0 after construction and changes only through
	 * addPkTitle and read, so a list passed to the constructor or setPkTitle is saved only up to
	 * this count. It must not exceed the list's size, or write throws IndexOutOfBoundsException.
	 */
	private int pkTitleSize;
	/**
	 * 是否使用saoma喷气
	 */
	private boolean	isUseRushFirst;
	/**
	 * 是否领取了首充礼包1
	 */
	private boolean	isGetPower1;	
	/**
	 * 是否领取了首充礼包2
	 */
	private boolean	isGetPower2;
	/**
	 * 主线任务
	 */
	private int mainQusetId;
	/**
	 * 主线任务 当前阶段已完成的 个数
	 */
	private int mainQusetFinishNum;
	private int userId;// 用户Id
	/**
	 * 我的荣誉分数和积分
	 */
	private int myPwsScore,myPwsDistance;

	private boolean isVIP,isGetVipLibao;
	/**
	 * boss的票数和boss的首杀红包数
	 */
	private int bossTicket,bossHongbaoNum;
	/**
	 * 技能球个数
	 */
	private int endLessBallNum;
	private int bossEndLessBallNum;

	/**
	 * 当日充值数额
	 */
	private int	dayPay;
	/**
	 * 试玩次数
	 */
	private int tryPlayTimes;
	/**
	 * 是否领取了限时礼包
	 */
	private boolean isGetXSlibao;
	/**
	 * 100个池子的等级、跳点、评分
	 */
	private int[] infernoStar ,infernoOpen, infernoScore;         
	/**
	 * 是否领取了天元礼包
	 */
	private boolean	isGetTYlibao;
	/**
	 * 是否更新了嘉年华活动
	 */
	private boolean isUpdataJCHD;
	/**
	 * 嘉年华的BigInferno是否领取
	 */
	private boolean[] infernoBXopen;
	/**
	 * 嘉年华 被打开的大池子  总数
	 */
	private int[] bigInfernoOpen;
	/**
	 * 复活的数量
	 */
	private int reviveNum;

	/**
	 * 是否前往了超值礼包弹出条
	 */
	public int isGoRankBuyCahoZhi;

	/**
	 * 夏日累充领取了那些礼包
	 */
	private int[] summerPaylGet;
	/**
	 * 是否抽奖过
	 */
	private int isTurntable;
	
	/**
	 * 我的仙品等级
	 */
	private int[] fontShujia;
	
	private boolean isGetSJlibao;
	/**
	 * 我的仙品领取状态
	 */
	private int fontReward;

	//超值礼包的爆炸状态
	public int isCahoZhiFail;
	
	// 月卡转盘
	private int moonTurntable;
	// 免费月卡转盘
	private int moonFreeTurntable;
	// 每日展示转盘
	private int dailyShowTurntable;

	/**
	 * Stores every argument as given: arrays and lists are kept by reference, not copied, and no
	 * lengths are checked here, so a short array only fails later inside write. petSize and
	 * pkTitleSize are not parameters and stay 0, so the petHave and pkTitle lists passed in are
	 * not written until addPet, setPetSize or addPkTitle updates those counts.
	 */
	public MyGameData(int power, int time, int diamond, int gold,
			int activeValue, int giftNum, boolean music, boolean sound,
			boolean fluency, boolean showButton, boolean operation,
			int item_deathFly, int item_relay, int item_openfly,
			int item_shield, int roleSelectId, int[] roleLev,
			boolean[] rolePurchased, int[] roleAdvance, int[] roleFrag,
			ArrayList<Integer> petHave, int petSelectId, int mountSelectId,
			int[] mountLev, boolean[] mountPurchased, String lastTime,
			int landingDays, boolean takenGiftToday, int firstlandingDay,
			int firstlandingMounth, int firstlandingYear, int[] rankStar,
			int[] rankOpen, int[] rankScore, int[] bigRankOpen,
			boolean isPlayCg, String playerName, int playerHeadId, int historyDistanceRoleId,
			int spendRMB,boolean lastPkResult,int losingTimes,int winningTimes, ArrayList<PkInformation> pkTitle,
			boolean isUseRushFirst, boolean isGetPower1,boolean isGetPower2,
			int mainQusetId, int mainQusetFinishNum,int userId, int myPwsScore, int myPwsDistance,
			boolean isVIP, boolean isGetVipLibao,int bossTicket,int bossHongbaoNum, int endLessBallNum,int bossEndLessBallNum, int dayPay, int tryPlayTimes,
			boolean isGetXSlibao, int[] infernoStar, int[] infernoOpen, int[] infernoScore,
			boolean isGetTYlibao,boolean isUpdataJCHD,
			boolean[] infernoBXopen, int[] bigInfernoOpen,int reviveOfnum,int rankBuyChaozhi,
			int isTurntable0,int[] sumGet,int[] fontshujia,boolean isShujia,int fontReward,
			int chaozhiFail,int moonTurn, int freeMoonTurn, int dayShowT) {
		this.power = power;
		this.time = time;
		this.diamond = diamond;
		this.gold = gold;
		this.activeValue = activeValue;
		this.giftNum = giftNum;
		this.music = music;
		this.sound = sound;
		this.fluency = fluency;
		this.showButton = showButton;
		this.operation = operation;
		this.item_deathFly = item_deathFly;
		this.item_relay = item_relay;
		this.item_openfly = item_openfly;
		this.item_shield = item_shield;
		this.roleSelectId = roleSelectId;
		this.roleLev = roleLev;
		this.rolePurchased = rolePurchased;				
		this.roleAdvance = roleAdvance;	
		this.roleFrag = roleFrag;
		this.petHave = petHave;
		this.petSelectId = petSelectId;
		this.mountSelectId = mountSelectId;
		this.mountLev = mountLev;
		this.mountPurchased = mountPurchased;		//是否购买
		this.lastTime = lastTime;
		this.landingDays = landingDays;
		this.takenGiftToday = takenGiftToday;					// 是否已经领取今日礼包
		this.firstlandingDay = firstlandingDay;					//记住用户第一次登陆的年月日
		this.firstlandingMounth = firstlandingMounth;
		this.firstlandingYear = firstlandingYear;
		this.rankStar = rankStar;
		this.rankOpen = rankOpen;
		this.rankScore = rankScore;
		this.bigRankOpen = bigRankOpen;
		this.isPlayCg = isPlayCg;
		this.playerName = playerName;
		this.playerHeadId = playerHeadId;
		this.historyDistanceRoleId = historyDistanceRoleId;
		this.spendRMB = spendRMB;
		this.lastPkResult = lastPkResult;
		this.losingTimes = losingTimes;
		this.winningTimes = winningTimes;
		this.pkTitle = pkTitle;
		this.isUseRushFirst = isUseRushFirst;
		this.isGetPower1 = isGetPower1;
		this.isGetPower2 = isGetPower2;
		this.mainQusetId = mainQusetId;
		this.mainQusetFinishNum = mainQusetFinishNum;
		this.userId = userId;
		this.myPwsScore = myPwsScore;
		this.myPwsDistance = myPwsDistance;
		this.isVIP = isVIP;
		this.isGetVipLibao = isGetVipLibao;
		this.bossTicket = bossTicket;
		this.bossHongbaoNum = bossHongbaoNum;
		this.endLessBallNum = endLessBallNum;
		this.bossEndLessBallNum = bossEndLessBallNum;
		this.dayPay = dayPay;		
		this.tryPlayTimes = tryPlayTimes;
		this.isGetXSlibao = isGetXSlibao;
		this.infernoStar = infernoStar;
		this.infernoOpen = infernoOpen;
		this.infernoScore = infernoScore;
		this.isGetTYlibao = isGetTYlibao;
		this.isUpdataJCHD = isUpdataJCHD;
		this.infernoBXopen = infernoBXopen;
		this.bigInfernoOpen = bigInfernoOpen;		
		// From here to the end, parameters with other names map in order to their fields:
		// reviveOfnum, rankBuyChaozhi, isTurntable0, sumGet, fontshujia, isShujia, chaozhiFail,
		// moonTurn, freeMoonTurn and dayShowT.
		this.reviveNum = reviveOfnum;
		isGoRankBuyCahoZhi = rankBuyChaozhi;
		isTurntable = isTurntable0;
		summerPaylGet = sumGet;
		fontShujia = fontshujia;
		isGetSJlibao = isShujia;
		this.fontReward = fontReward;
		isCahoZhiFail = chaozhiFail;
		moonTurntable = moonTurn;
		moonFreeTurntable = freeMoonTurn;
		dailyShowTurntable = dayShowT;
	}


	/**
	 * The three turntable counters are the last three ints write emits, in the order moon, free
	 * moon, daily show.
	 */
	public int getDailyShowTurntable() {
		return dailyShowTurntable;
	}


	public void setDailyShowTurntable(int dailyShowTurntable) {
		this.dailyShowTurntable = dailyShowTurntable;
	}


	public int getMoonFreeTurntable() {
		return moonFreeTurntable;
	}


	public void setMoonFreeTurntable(int moonFreeTurntable) {
		this.moonFreeTurntable = moonFreeTurntable;
	}


	public int getMoonTurntable() {
		return moonTurntable;
	}


	public void setMoonTurntable(int moonTurntable) {
		this.moonTurntable = moonTurntable;
	}


	public boolean isGetSJlibao() {
		return isGetSJlibao;
	}


	public void setGetSJlibao(boolean isGetSJlibao) {
		this.isGetSJlibao = isGetSJlibao;
	}


	/**
	 * After read this is a fresh 8-entry array; write needs at least 8 entries in whatever array
	 * is stored.
	 */
	public int[] getSummerPaylGet() {
		return summerPaylGet;
	}


	public void setSummerPaylGet(int[] summerPaylGet) {
		this.summerPaylGet = summerPaylGet;
	}


	public int getIsTurntable() {
		return isTurntable;
	}


	public void setIsTurntable(int isTurntable) {
		this.isTurntable = isTurntable;
	}


	public int getReviveNum() {
		return reviveNum;
	}


	public void setReviveNum(int reviveNum) {
		this.reviveNum = reviveNum;
	}


	/**
	 * isCahoZhiFail is public, so this getter and direct field access see the same value, and
	 * either path is what write saves.
	 */
	public int getIsCahoZhiFail() {
		return isCahoZhiFail;
	}


	public void setIsCahoZhiFail(int isCahoZhiFail) {
		this.isCahoZhiFail = isCahoZhiFail;
	}



	/**
	 * Like isCahoZhiFail, this value can also be changed through the public field without the
	 * setter.
	 */
	public int getIsGoRankBuyCahoZhi() {
		return isGoRankBuyCahoZhi;
	}



	public void setIsGoRankBuyCahoZhi(int isGoRankBuyCahoZhi) {
		this.isGoRankBuyCahoZhi = isGoRankBuyCahoZhi;
	}


	/**
	 * Serializes the record in the exact order read expects. Any field added, removed or moved
	 * must change both methods at the same position, or every value after it is misread. The
	 * stream is neither flushed nor closed here. A null array or one shorter than its fixed count
	 * makes write throw partway, after earlier values have already gone to the stream.
	 */
	@Override
	public void write(DataOutputStream dos) throws IOException {
		// Fixed header: six ints, then five booleans, 24 + 5 = 29 bytes, since DataOutputStream
		// writes an int as 4 bytes and a boolean as 1.
		dos.writeInt(power);
		dos.writeInt(time);	
		dos.writeInt(diamond);
		dos.writeInt(gold);
		dos.writeInt(activeValue);
		dos.writeInt(giftNum);
		dos.writeBoolean(music);
		dos.writeBoolean(sound);
		dos.writeBoolean(fluency);
		dos.writeBoolean(showButton);
		dos.writeBoolean(operation);
		dos.writeInt(item_deathFly);
		dos.writeInt(item_relay);
		dos.writeInt(item_openfly);
		dos.writeInt(item_shield);
		dos.writeInt(roleSelectId);
		// Only indices 0 to 29 are written, whatever the array length; entries beyond index 29 are
		// not saved.
		for(int i=0;i<30;i++){
			dos.writeInt(roleLev[i]);
		}
		for(int i=0;i<30;i++){
			dos.writeBoolean(rolePurchased[i]);
		}
		for(int i=0;i<30;i++){
			dos.writeInt(roleAdvance[i]);
		}
		for(int i=0;i<30;i++){
			dos.writeInt(roleFrag[i]);
		}
		// Pets are stored as a count followed by that many ids, using petSize rather than
		// petHave.size(). Three pets take 4 + 3 × 4 = 16 bytes.
		dos.writeInt(petSize);
		for(int i=0;i<petSize;i++){
			dos.writeInt(petHave.get(i));
		}
		dos.writeInt(petSelectId);
		dos.writeInt(mountSelectId);
		for(int i=0;i<30;i++){
			dos.writeInt(mountLev[i]);
		}
		for(int i=0;i<30;i++){
			dos.writeBoolean(mountPurchased[i]);
		}
		// writeUTF writes a two-byte length and then modified UTF-8. A null lastTime throws
		// NullPointerException, and an encoding longer than 65535 bytes throws
		// UTFDataFormatException; the same holds for playerName below.
		dos.writeUTF(lastTime);
		dos.writeInt(landingDays);
		dos.writeBoolean(takenGiftToday);
		dos.writeInt(firstlandingDay);
		dos.writeInt(firstlandingMounth);
		dos.writeInt(firstlandingYear);
		// The three rank arrays take 100 ints each, 3 × 100 × 4 = 1200 bytes in total.
		for(int i=0;i<100;i++){
			dos.writeInt(rankStar[i]);
		}
		for(int i=0;i<100;i++){
			dos.writeInt(rankOpen[i]);
		}
		for(int i=0;i<100;i++){
			dos.writeInt(rankScore[i]);
		}
		// bigRankOpen contributes exactly 10 ints, so it needs at least 10 entries.
		for(int i=0;i<10;i++){
			dos.writeInt(bigRankOpen[i]);
		}
		dos.writeBoolean(isPlayCg);
		dos.writeUTF(playerName);
		dos.writeInt(playerHeadId);
		dos.writeInt(historyDistanceRoleId);
		dos.writeInt(spendRMB);
		dos.writeBoolean(lastPkResult);
		dos.writeInt(losingTimes);
		dos.writeInt(winningTimes);
		// PK history is a count and then, for each record, a UTF name, two booleans and twelve
		// ints. A record whose name encodes to 5 bytes takes 2 + 5 + 2 + 48 = 57 bytes.
		dos.writeInt(pkTitleSize);
		for(int i=0;i<pkTitleSize;i++){
			// Field order within a record must match the positional argument order that read
			// passes to the PkInformation constructor.
			dos.writeUTF(pkTitle.get(i).getOpName());
			dos.writeBoolean(pkTitle.get(i).isWin());
			dos.writeInt(pkTitle.get(i).getOpScore());
			dos.writeInt(pkTitle.get(i).getOpLength());
			dos.writeInt(pkTitle.get(i).getHeadId());
			dos.writeInt(pkTitle.get(i).getWinRward());
			dos.writeBoolean(pkTitle.get(i).isResult());
			dos.writeInt(pkTitle.get(i).getMyScore());
			dos.writeInt(pkTitle.get(i).getMyLength());
			dos.writeInt(pkTitle.get(i).getMonth());
			dos.writeInt(pkTitle.get(i).getDay());
			dos.writeInt(pkTitle.get(i).getHour());
			dos.writeInt(pkTitle.get(i).getMin());
			dos.writeInt(pkTitle.get(i).getSecond());
			dos.writeInt(pkTitle.get(i).getWaitTime());
		}
		dos.writeBoolean(isUseRushFirst);
		dos.writeBoolean(isGetPower1);
		dos.writeBoolean(isGetPower2);
		dos.writeInt(mainQusetId);
		dos.writeInt(mainQusetFinishNum);
		dos.writeInt(userId);
		dos.writeInt(myPwsScore);
		dos.writeInt(myPwsDistance);
		dos.writeBoolean(isVIP);
		dos.writeBoolean(isGetVipLibao);
		dos.writeInt(bossTicket);
		dos.writeInt(bossHongbaoNum);
		dos.writeInt(endLessBallNum);
		dos.writeInt(bossEndLessBallNum);
		dos.writeInt(dayPay);
		dos.writeInt(tryPlayTimes);
		dos.writeBoolean(isGetXSlibao);
		// Pool arrays mirror the rank block: three arrays of 100 ints each, so each must hold at
		// least 100 entries.
		for(int i=0;i<100;i++){
			dos.writeInt(infernoStar[i]);
		}
		for(int i=0;i<100;i++){
			dos.writeInt(infernoOpen[i]);
		}
		for(int i=0;i<100;i++){
			dos.writeInt(infernoScore[i]);
		}
		dos.writeBoolean(isGetTYlibao);
		dos.writeBoolean(isUpdataJCHD);
		// infernoBXopen is written as 10 booleans and bigInfernoOpen as 10 ints.
		for(int i=0;i<10;i++){
			dos.writeBoolean(infernoBXopen[i]);
		}
		for(int i=0;i<10;i++){
			dos.writeInt(bigInfernoOpen[i]);
		}
		// The remaining fields form the tail of the layout, and read expects them in this order;
		// moving any of them shifts every later value.
		dos.writeInt(reviveNum);
		dos.writeInt(isGoRankBuyCahoZhi);
		dos.writeInt(isTurntable);
		// summerPaylGet and fontShujia each contribute exactly 8 ints, 32 bytes apiece.
		for(int i=0;i<8;i++){
			dos.writeInt(summerPaylGet[i]);
		}
		for(int i=0;i<8;i++){
			dos.writeInt(fontShujia[i]);
		}
		dos.writeBoolean(isGetSJlibao);
		dos.writeInt(fontReward);
		dos.writeInt(isCahoZhiFail);
		dos.writeInt(moonTurntable);
		dos.writeInt(moonFreeTurntable);
		dos.writeInt(dailyShowTurntable);
	}


	/**
	 * Restores every field from the stream in write's order, assigning each field as soon as its
	 * value is read. If the stream ends early, the read calls throw EOFException. Fields read
	 * before that point then hold new values while later ones keep their old ones, leaving the
	 * object mixed. Nothing past the last field is consumed.
	 */
	@Override
	public void read(DataInputStream dis) throws IOException {
		power = dis.readInt();	
		time = dis.readInt();
		diamond = dis.readInt();
		gold = dis.readInt();
		activeValue = dis.readInt();
		giftNum = dis.readInt();
		music = dis.readBoolean();
		sound = dis.readBoolean();
		fluency = dis.readBoolean();
		showButton = dis.readBoolean();
		operation = dis.readBoolean();
		item_deathFly = dis.readInt();
		item_relay = dis.readInt();
		item_openfly = dis.readInt();
		item_shield = dis.readInt();
		roleSelectId = dis.readInt();
		// Each array is replaced by a new fixed-size array rather than filled in place, so any
		// array obtained earlier through a getter is no longer the one this object saves.
		roleLev = new int[30];
		for(int i=0;i<roleLev.length;i++){
			roleLev[i] = dis.readInt();
		}
		rolePurchased = new boolean[30];
		for(int i=0;i<rolePurchased.length;i++){
			rolePurchased[i] = dis.readBoolean();
		}
		roleAdvance = new int[30];
		for(int i=0;i<roleAdvance.length;i++){
			roleAdvance[i] = dis.readInt();
		}
		roleFrag = new int[30];
		for(int i=0;i<roleFrag.length;i++){
			roleFrag[i] = dis.readInt();
		}
		// The loop reads exactly the stored number of ids. A stored count of 0 or less yields an
		// empty list, while petSize keeps the stored value.
		petSize = dis.readInt();
		petHave = new ArrayList<Integer>();
		for(int i=0;i<petSize;i++){
			petHave.add(dis.readInt());
		}
		petSelectId = dis.readInt();
		mountSelectId = dis.readInt();
		mountLev = new int[30];
		for(int i=0;i<mountLev.length;i++){
			mountLev[i] = dis.readInt();
		}
		mountPurchased = new boolean[30];
		for(int i=0;i<mountPurchased.length;i++){
			mountPurchased[i] = dis.readBoolean();
		}
		// readUTF expects the two-byte length prefix that writeUTF produced.
		lastTime = dis.readUTF();
		landingDays = dis.readInt();
		takenGiftToday = dis.readBoolean();					
		firstlandingDay = dis.readInt();					
		firstlandingMounth = dis.readInt();
		firstlandingYear = dis.readInt();
		rankStar = new int[100]; 
		for(int i=0;i<rankStar.length;i++){
			rankStar[i] = dis.readInt();
		}
		rankOpen = new int[100];
		for(int i=0;i<rankOpen.length;i++){
			rankOpen[i] = dis.readInt();
		}
		rankScore = new int[100];
		for(int i=0;i<rankScore.length;i++){
			rankScore[i] = dis.readInt();
		}
		bigRankOpen = new int[10];
		for(int i=0;i<bigRankOpen.length;i++){
			bigRankOpen[i] = dis.readInt();
		}
		isPlayCg = dis.readBoolean();
		playerName = dis.readUTF();
		playerHeadId = dis.readInt();
		historyDistanceRoleId = dis.readInt();
		spendRMB = dis.readInt();
		lastPkResult = dis.readBoolean();
		losingTimes = dis.readInt();
		winningTimes = dis.readInt();
		// A new list replaces pkTitle, and pkTitleSize comes from the stream, so the two agree
		// once the loop finishes.
		pkTitleSize = dis.readInt();
		pkTitle = new ArrayList<PkInformation>();
		for(int i=0;i<pkTitleSize;i++){
			String name = dis.readUTF();
			boolean isWin = dis.readBoolean();
			int score = dis.readInt();
			int length = dis.readInt(); 
			int headId = dis.readInt();
			int winRward = dis.readInt();
			boolean isResult = dis.readBoolean();
			int myScore = dis.readInt();
			int myLength = dis.readInt();
			int month = dis.readInt();
			int day = dis.readInt();
			int hour = dis.readInt();
			int min = dis.readInt();
			int second = dis.readInt();
			int waitTime = dis.readInt();
			
			// The values go to PkInformation positionally, in the same order write produced them.
			pkTitle.add(new PkInformation(name,isWin,score,length,headId,winRward,isResult,myScore,myLength,month,day,hour,min,second,waitTime));
		}
		isUseRushFirst = dis.readBoolean();
		isGetPower1 = dis.readBoolean();
		isGetPower2 = dis.readBoolean();
		mainQusetId = dis.readInt();
		mainQusetFinishNum = dis.readInt();
		userId = dis.readInt();
		myPwsScore = dis.readInt();
		myPwsDistance = dis.readInt();
		isVIP = dis.readBoolean();
		isGetVipLibao = dis.readBoolean();
		bossTicket = dis.readInt();
		bossHongbaoNum = dis.readInt();
		endLessBallNum = dis.readInt();
		bossEndLessBallNum = dis.readInt();
		dayPay = dis.readInt();		
		tryPlayTimes = dis.readInt();
		isGetXSlibao = dis.readBoolean();
		infernoStar =new int[100]; 
		for(int i=0;i<infernoStar.length;i++){
			infernoStar[i] = dis.readInt();
		}
		infernoOpen = new int[100];
		for(int i=0;i<infernoOpen.length;i++){
			infernoOpen[i] = dis.readInt();
		}
		infernoScore = new int[100];
		for(int i=0;i<infernoScore.length;i++){
			infernoScore[i] = dis.readInt();
		}
		isGetTYlibao = dis.readBoolean();
		isUpdataJCHD = dis.readBoolean();
		infernoBXopen = new boolean[10];
		for(int i=0;i<infernoBXopen.length;i++){
			infernoBXopen[i] = dis.readBoolean();
		}
		bigInfernoOpen = new int[10];
		for(int i=0;i<bigInfernoOpen.length;i++){
			bigInfernoOpen[i] = dis.readInt();
		}
		reviveNum = dis.readInt();
		isGoRankBuyCahoZhi = dis.readInt();
		isTurntable = dis.readInt();
		// summerPaylGet and fontShujia come back as 8-entry arrays each.
		summerPaylGet = new int[8];
		for(int i=0;i<summerPaylGet.length;i++){
			summerPaylGet[i] = dis.readInt();
		}
		fontShujia = new int[8];
		for(int i=0;i<fontShujia.length;i++){
			fontShujia[i] = dis.readInt();
		}
		isGetSJlibao = dis.readBoolean();
		fontReward = dis.readInt();
		isCahoZhiFail = dis.readInt();
		moonTurntable = dis.readInt();
		moonFreeTurntable = dis.readInt();
		dailyShowTurntable = dis.readInt();
	}



	public int[] getFontShujia() {
		return fontShujia;
	}



	/**
	 * The array given must hold at least 8 entries for write to succeed.
	 */
	public void setFontShujia(int[] fontShujia) {
		this.fontShujia = fontShujia;
	}



	public int getFontReward() {
		return fontReward;
	}



	public void setFontReward(int fontReward) {
		this.fontReward = fontReward;
	}



	public int getPower() {
		return power;
	}

	/**
	 * Stores the value, then passes medal slot 9 and a power value to
	 * MyData.medalData.saveMedalData. That value is read back through MyData.gameData rather than
	 * this object, so it is the one just set when MyData.gameData is this object.
	 */
	public void setPower(int power) {
		this.power = power;
		MyData.medalData.saveMedalData(9, MyData.gameData.getPower());
	}

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}
	public int getDiamond() {
		return diamond;
	}
	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}
	public int getGold() {
		return gold;
	}
	/**
	 * Adds a signed amount and clamps the balance at 0. A negative amount first reports its
	 * magnitude to medal slot 8, before clamping, so the reported amount can exceed what is
	 * actually removed. Example: from 50, addGold(-80) reports 80 and leaves 0; from 50,
	 * addGold(30) reports nothing and gives 80.
	 */
	public void addGold(int gold) {
		if(gold<0){
			MyData.medalData.saveMedalData(8,-gold);// 金币
		}
		// The sum is plain int arithmetic, so an addition that passes Integer.MAX_VALUE wraps
		// negative and is then clamped to 0.
		this.gold = Math.max(0, this.gold+gold);
	}
	public int getActiveValue() {
		return activeValue;
	}
	public void setActiveValue(int activeValue) {
		this.activeValue = activeValue;
	}
	public int getGiftNum() {
		return giftNum;
	}
	public void setGiftNum(int giftNum) {
		this.giftNum = giftNum;
	}
	public boolean isMusic() {
		return music;
	}
	public void setMusic(boolean music) {
		this.music = music;
	}
	public boolean isSound() {
		return sound;
	}
	public void setSound(boolean sound) {
		this.sound = sound;
	}
	public boolean isFluency() {
		return fluency;
	}
	public void setFluency(boolean fluency) {
		this.fluency = fluency;
	}
	public boolean isShowButton() {
		return showButton;
	}
	public void setShowButton(boolean showButton) {
		this.showButton = showButton;
	}
	public boolean isOperation() {
		return operation;
	}
	public void setOperation(boolean operation) {
		this.operation = operation;
	}
	public int getItem_deathFly() {
		return item_deathFly;
	}
	public void setItem_deathFly(int item_deathFly) {
		this.item_deathFly = item_deathFly;
	}
	public int getItem_relay() {
		return item_relay;
	}
	public void setItem_relay(int item_relay) {
		this.item_relay = item_relay;
	}
	public int getItem_openfly() {
		return item_openfly;
	}
	public void setItem_openfly(int item_openfly) {
		this.item_openfly = item_openfly;
	}
	public int getItem_shield() {
		return item_shield;
	}
	public void setItem_shield(int item_shield) {
		this.item_shield = item_shield;
	}
	public int getRoleSelectId() {
		return roleSelectId;
	}
	public void setRoleSelectId(int roleSelectId) {
		this.roleSelectId = roleSelectId;
	}
	/**
	 * Returns the stored array itself, so writing into it changes what the next write saves.
	 */
	public int[] getRoleLev() {
		return roleLev;
	}
	/**
	 * The array given must hold at least 30 entries for write to succeed; the same applies to the
	 * other role and mount setters.
	 */
	public void setRoleLev(int[] roleLev) {
		this.roleLev = roleLev;
	}
	public boolean[] getRolePurchased() {
		return rolePurchased;
	}
	public void setRolePurchased(boolean[] rolePurchased) {
		this.rolePurchased = rolePurchased;
	}
	public int[] getRoleAdvance() {
		return roleAdvance;
	}
	public void setRoleAdvance(int[] roleAdvance) {
		this.roleAdvance = roleAdvance;
	}
	public int[] getRoleFrag() {
		return roleFrag;
	}
	public void setRoleFrag(int[] roleFrag) {
		this.roleFrag = roleFrag;
	}

	/**
	 * Returns the live list. Adding to it directly, unlike addPet, leaves petSize unchanged, so
	 * the new entries are not saved until the count is updated.
	 */
	public ArrayList<Integer> getPetHave() {
		return petHave;
	}
	/**
	 * 增加获取到的小伙伴
	 */
	public void addPet(int id){
		// Appends even if the id is already present, so duplicates are kept and each counts toward
		// petSize.
		petHave.add(Integer.valueOf(id));
		// Resyncs the saved count with the list so that write emits every pet.
		petSize = petHave.size();
		// Each call reports 1 to medal slot 25, including for a duplicate id.
		MyData.medalData.saveMedalData(25, 1);
	}
	public int getPetSize() {
		return petSize;
	}
	/**
	 * Sets the count independently of petHave. write emits this many entries, so the count must
	 * not exceed the list size.
	 */
	public void setPetSize(int petSize) {
		this.petSize = petSize;
	}

	public int getPetSelectId() {
		return petSelectId;
	}
	public void setPetSelectId(int petSelectId) {
		this.petSelectId = petSelectId;
	}
	public int getMountSelectId() {
		return mountSelectId;
	}
	public void setMountSelectId(int mountSelectId) {
		this.mountSelectId = mountSelectId;
	}
	public int[] getMountLev() {
		return mountLev;
	}
	public void setMountLev(int[] mountLev) {
		this.mountLev = mountLev;
	}
	public boolean[] getMountPurchased() {
		return mountPurchased;
	}
	public void setMountPurchased(boolean[] mountPurchased) {
		this.mountPurchased = mountPurchased;
	}
	public String getLastTime() {
		return lastTime;
	}
	public void setLastTime(String lastTime) {
		this.lastTime = lastTime;
	}
	public int getLandingDays() {
		return landingDays;
	}
	public void setLandingDays(int landingDays) {
		this.landingDays = landingDays;
	}
	/**
	 * 是否已领取今日礼包
	 */
	public boolean isTakenGiftToday() {
		return takenGiftToday;
	}
	/**
	 * 设置是否领取了今日礼包
	 */
	public void setTakenGiftToday(boolean takenGiftToday) {
		this.takenGiftToday = takenGiftToday;
	}
	public int getFirstlandingDay() {
		return firstlandingDay;
	}
	public void setFirstlandingDay(int firstlandingDay) {
		this.firstlandingDay = firstlandingDay;
	}
	public int getFirstlandingMounth() {
		return firstlandingMounth;
	}
	public void setFirstlandingMounth(int firstlandingMounth) {
		this.firstlandingMounth = firstlandingMounth;
	}
	public int getFirstlandingYear() {
		return firstlandingYear;
	}
	public void setFirstlandingYear(int firstlandingYear) {
		this.firstlandingYear = firstlandingYear;
	}
	public int[] getRankStar() {
		return rankStar;
	}
	/**
	 * Any rank array set here, as with rankOpen and rankScore, must hold at least 100 entries.
	 */
	public void setRankStar(int[] rankStar) {
		this.rankStar = rankStar;
	}
	public int[] getRankOpen() {
		return rankOpen;
	}
	public void setRankOpen(int[] rankOpen) {
		this.rankOpen = rankOpen;
	}
	public int[] getRankScore() {
		return rankScore;
	}
	public void setRankScore(int[] rankScore) {
		this.rankScore = rankScore;
	}

	public boolean isPlayCg() {
		return isPlayCg;
	}

	public void setPlayCg(boolean isPlayCg) {
		this.isPlayCg = isPlayCg;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public int getPlayerHeadId() {
		return playerHeadId;
	}

	public void setPlayerHeadId(int playerHeadId) {
		this.playerHeadId = playerHeadId;
	}

	public int getHistoryDistanceRoleId() {
		return historyDistanceRoleId;
	}

	public void setHistoryDistanceRoleId(int historyDistanceRoleId) {
		this.historyDistanceRoleId = historyDistanceRoleId;
	}

	public boolean isGetTYlibao() {
		return isGetTYlibao;
	}

	public void setGetTYlibao(boolean isGetTYlibao) {
		this.isGetTYlibao = isGetTYlibao;
	}

	public int getSpendRMB() {
		return spendRMB;
	}

	public void setSpendRMB(int spendRMB) {
		this.spendRMB = spendRMB;
	}

	public boolean isLastPkResult() {
		return lastPkResult;
	}

	public void setLastPkResult(boolean lastPkResult) {
		this.lastPkResult = lastPkResult;
	}

	public int getLosingTimes() {
		return losingTimes;
	}

	public void setLosingTimes(int losingTimes) {
		this.losingTimes = losingTimes;
	}

	public int getWinningTimes() {
		return winningTimes;
	}

	public void setWinningTimes(int winningTimes) {
		this.winningTimes = winningTimes;
	}

	public ArrayList<PkInformation> getPkTitle() {
		return pkTitle;
	}

	/**
	 * Replaces the list without touching pkTitleSize, so write keeps using the previous count
	 * against the new list.
	 */
	public void setPkTitle(ArrayList<PkInformation> pkTitle) {
		this.pkTitle = pkTitle;
	}

	/**
	 * Appends without any cap, then sets pkTitleSize to the new list size, so every record is
	 * written, including those that were already in the list.
	 */
	public void addPkTitle(PkInformation pk) {
		this.pkTitle.add(pk);
		pkTitleSize = pkTitle.size();
	}
	public boolean isUseRushFirst() {
		return isUseRushFirst;
	}

	public void setUseRushFirst(boolean isUseRushFirst) {
		this.isUseRushFirst = isUseRushFirst;
	}

	public boolean isGetPower1() {
		return isGetPower1;
	}

	public void setGetPower1(boolean isGetPower1) {
		this.isGetPower1 = isGetPower1;
	}

	public boolean isGetPower2() {
		return isGetPower2;
	}

	public void setGetPower2(boolean isGetPower2) {
		this.isGetPower2 = isGetPower2;
	}

	/**
	 * Applies a floor of 1 on the way out, so a stored 0 or negative id is returned as 1; write
	 * still saves the raw stored value.
	 */
	public int getMainQusetId() {
		return Math.max(1, mainQusetId);
	}

	/**
	 * Any value above 86 is stored as 65; values up to 86, including 0 or negatives, are kept.
	 * Example: 87 or 200 becomes 65, and 86 stays 86. read bypasses this rule and loads whatever
	 * was saved.
	 */
	public void setMainQusetId(int mainQusetId) {
		this.mainQusetId = mainQusetId>86?65:mainQusetId;
	}

	public int getMainQusetFinishNum() {
		return mainQusetFinishNum;
	}

	public void setMainQusetFinishNum(int mainQusetFinishNum) {
		this.mainQusetFinishNum = mainQusetFinishNum;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getMyPwsScore() {
		return myPwsScore;
	}

	public void setMyPwsScore(int myPwsScore) {
		this.myPwsScore = myPwsScore;
	}

	public int getMyPwsDistance() {
		return myPwsDistance;
	}

	public void setMyPwsDistance(int myPwsDistance) {
		this.myPwsDistance = myPwsDistance;
	}

	public boolean isVIP() {
		return isVIP;
	}

	public void setVIP(boolean isVIP) {
		this.isVIP = isVIP;
	}

	public boolean isGetVipLibao() {
		return isGetVipLibao;
	}

	public void setGetVipLibao(boolean isGetVipLibao) {
		this.isGetVipLibao = isGetVipLibao;
	}

	public int getBossTicket() {
		return bossTicket;
	}

	public void setBossTicket(int bossTicket) {
		this.bossTicket = bossTicket;
	}

	public int getBossHongbaoNum() {
		return bossHongbaoNum;
	}

	public void setBossHongbaoNum(int bossHongbaoNum) {
		this.bossHongbaoNum = bossHongbaoNum;
	}

	public int getEndLessBallNum() {
		return endLessBallNum;
	}

	public void setEndLessBallNum(int endLessBallNum) {
		this.endLessBallNum = endLessBallNum;
	}

	public int getBossEndLessBallNum() {
		return bossEndLessBallNum;
	}

	public void setBossEndLessBallNum(int bossEndLessBallNum) {
		this.bossEndLessBallNum = bossEndLessBallNum;
	}

	public int getDayPay() {
		return dayPay;
	}

	public void setDayPay(int dayPay) {
		this.dayPay = dayPay;
	}

	public int getTryPlayTimes() {
		return tryPlayTimes;
	}

	public void setTryPlayTimes(int tryPlayTimes) {
		this.tryPlayTimes = tryPlayTimes;
	}

	public boolean isGetXSlibao() {
		return isGetXSlibao;
	}

	public void setGetXSlibao(boolean isGetXSlibao) {
		this.isGetXSlibao = isGetXSlibao;
	}

	public int[] getInfernoStar() {
		return infernoStar;
	}

	/**
	 * An array set here, like those for infernoOpen and infernoScore, must hold at least 100
	 * entries; read replaces it with a fresh 100-entry array.
	 */
	public void setInfernoStar(int[] infernoStar) {
		this.infernoStar = infernoStar;
	}

	public int[] getInfernoOpen() {
		return infernoOpen;
	}

	public void setInfernoOpen(int[] infernoOpen) {
		this.infernoOpen = infernoOpen;
	}

	public int[] getInfernoScore() {
		return infernoScore;
	}

	public void setInfernoScore(int[] infernoScore) {
		this.infernoScore = infernoScore;
	}

	public int[] getBigRankOpen() {
		return bigRankOpen;
	}

	/**
	 * Needs at least 10 entries, because write emits indices 0 to 9.
	 */
	public void setBigRankOpen(int[] bigRankOpen) {
		this.bigRankOpen = bigRankOpen;
	}

	public int[] getBigInfernoOpen() {
		return bigInfernoOpen;
	}

	/**
	 * Needs at least 10 entries for write; read replaces it with a new 10-entry array.
	 */
	public void setBigInfernoOpen(int[] bigInfernoOpen) {
		this.bigInfernoOpen = bigInfernoOpen;
	}

	public boolean isUpdataJCHD() {
		return isUpdataJCHD;
	}

	public void setUpdataJCHD(boolean isUpdataJCHD) {
		this.isUpdataJCHD = isUpdataJCHD;
	}

	public boolean[] getInfernoBXopen() {
		return infernoBXopen;
	}

	/**
	 * Must hold at least 10 booleans for write; read replaces it with a new 10-entry array.
	 */
	public void setInfernoBXopen(boolean[] infernoBXopen) {
		this.infernoBXopen = infernoBXopen;
	}
}
