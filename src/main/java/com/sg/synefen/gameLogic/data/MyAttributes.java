/*
 * Holds a character's bonus values and ability flags; MyCharacter extends it with level and
 * equipment data. Plain fields with getters and setters carry per-level bonuses such as coin and
 * score percentages and item times. setEquip maps one equipment ID onto one field, either
 * switching on a flag or writing a fixed amount. Repeated setEquip calls accumulate because it
 * never clears what earlier calls set, and a field shared by several IDs keeps the value of the
 * last call. getGoldFrequently is the only accessor that alters a stored value on the way out.
 */
package com.sg.synefen.gameLogic.data;

public class MyAttributes
{
	/**
	 * These percents come from the level table through getCharacter and are kept apart from the
	 * equipment percents that setEquip writes into coinPercentEquip and scorePercentEquip.
	 */
	private short coinPercent;//加成金币  
	private short scorePercent;//加成积分
	private float magnetTime;//加多少秒吸铁石吸币
	private int goldFrequently;//加多少钱币出现频率
	private float powerTime;//加多少秒无敌时间
	/**
	 * getCharacter fills rushTime from column 6 of the level table, as it does the other float
	 * times from their own columns.
	 */
	private float rushTime;
	private float escalatorTime;//加多少秒扶梯时间
	private int equipId;//装备ID
	private boolean canGilde;//可以空中滑翔
	private boolean canJumpThice;//连跳三次
	private boolean canJumpFour;//连跳四次
	private boolean reBrith;//重生愿望
	private boolean changeGold;//金币变成试玉,让你变得贫穷
	private boolean fastGoSky;//ufo瞬移,让你快速到达天空
	/**
	 * The byte fields hold small amounts in the range 0 to 127. setEquip writes at most 60 into
	 * any of them, for example 60 here, 45 into armorShield and 5 into bounsMultiple.
	 */
	private byte timeSpaceBig;//时空扩大多少核
	private boolean openShield;//开启护盾
	private short coinPercentEquip;//装备加成金币
	private short scorePercentEquip;//装备加成积分
	/**
	 * No setEquip case writes goldMultiple, so it stays 0 unless a caller uses its setter.
	 */
	private byte goldMultiple;//吃金币增加的倍数
	private byte bounsMultiple;//宝箱增加的倍数
	private byte killEnemyMultiple ;//杀怪增加的倍数
	private byte flyCionMultiple;//小飞钱增加的倍数
	private int openFlyLength;//开启飞行的距离
	private short interceptMissileNum;//射线拦截导弹
	private short rushAddNum;//撞怪蓄力
	private byte automaticScreen;//每多少核玩家高度自动清屏
	private byte armorShield;//护盾移动加多少米
	private byte magicSprintNum;// 神行符数量	 
	private boolean helper;//每次都上场的小奇点,提示主角关键信息
	private boolean giantPoints;//巨人移动能捡道具
	private byte treasureBox;//宝箱时空
	private byte jadeRuyi;//如意宝珠增加的距离        
	
	/**
	 * deathFly has no setEquip case either, so only setDeathFly changes it.
	 */
	private boolean deathFly;

	/*============================get/setter==============================*/		
	
	public short getCoinPercent() {
		return coinPercent;
	}
	public void setCoinPercent(short coinPercent) {
		this.coinPercent = coinPercent;
	}
	public short getScorePercent() {
		return scorePercent;
	}
	public void setScorePercent(short scorePercent) {
		this.scorePercent = scorePercent;
	}
	public float getMagnetTime() {
		return magnetTime;
	}
	public void setMagnetTime(float magnetTime) {
		this.magnetTime = magnetTime;
	}
	public int getGoldFrequently() {
		// Caps the value it returns at 85 but leaves the stored field unchanged. A stored 120
		// reads as 85, a stored 40 reads as 40, and a negative value passes through as it is.
		return goldFrequently < 85 ? this.goldFrequently : 85;
	}
	public void setGoldFrequently(int goldFrequently) {
		this.goldFrequently = goldFrequently;
	}
	public float getPowerTime() {
		return powerTime;
	}
	public void setPowerTime(float powerTime) {
		this.powerTime = powerTime;
	}
	public float getRushTime() {
		return rushTime;
	}
	public void setRushTime(float rushTime) {
		this.rushTime = rushTime;
	}
	public float getEscalatorTime() {
		return escalatorTime;
	}
	public void setEscalatorTime(float escalatorTime) {
		this.escalatorTime = escalatorTime;
	}
	public int getEquipId() {
		return equipId;
	}
	public void setEquipId(int equipId) {
		this.equipId = equipId;
	}
	public boolean isCanGilde() {
		return canGilde;
	}
	public void setCanGilde(boolean canGilde) {
		this.canGilde = canGilde;
	}
	public boolean isCanJumpThice() {
		return canJumpThice;
	}
	public void setCanJumpThice(boolean canJumpThice) {
		this.canJumpThice = canJumpThice;
	}
	public boolean isCanJumpFour() {
		return canJumpFour;
	}
	public void setCanJumpFour(boolean canJumpFour) {
		this.canJumpFour = canJumpFour;
	}
	public boolean isReBrith() {
		return reBrith;
	}
	public void setReBrith(boolean reBrith) {
		this.reBrith = reBrith;
	}
	public boolean isChangeGold() {
		return changeGold;
	}
	public void setChangeGold(boolean changeGold) {
		this.changeGold = changeGold;
	}
	public boolean isFastGoSky() {
		return fastGoSky;
	}
	public void setFastGoSky(boolean fastGoSky) {
		this.fastGoSky = fastGoSky;
	}
	public boolean isGiantPoints() {
		return giantPoints;
	}
	public void setGiantPoints(boolean giantPoints) {
		this.giantPoints = giantPoints;
	}
	public boolean isOpenShield() {
		return openShield;
	}
	public void setOpenShield(boolean openShield) {
		this.openShield = openShield;
	}
	public short getCoinPercentEquip() {
		return coinPercentEquip;
	}
	public void setCoinPercentEquip(short coinPercentEquip) {
		this.coinPercentEquip = coinPercentEquip;
	}
	public short getScorePercentEquip() {
		return scorePercentEquip;
	}
	public void setScorePercentEquip(short scorePercentEquip) {
		this.scorePercentEquip = scorePercentEquip;
	}
	public byte getGoldMultiple() {
		return goldMultiple;
	}
	public void setGoldMultiple(byte goldMultiple) {
		this.goldMultiple = goldMultiple;
	}
	public byte getBounsMultiple() {
		return bounsMultiple;
	}
	public void setBounsMultiple(byte bounsMultiple) {
		this.bounsMultiple = bounsMultiple;
	}
	public byte getKillEnemyMultiple() {
		return killEnemyMultiple;
	}
	public void setKillEnemyMultiple(byte killEnemyMultiple) {
		this.killEnemyMultiple = killEnemyMultiple;
	}
	public byte getFlyCionMultiple() {
		return flyCionMultiple;
	}
	public void setFlyCionMultiple(byte flyCionMultiple) {
		this.flyCionMultiple = flyCionMultiple;
	}
	public int getOpenFlyLength() {
		return openFlyLength;
	}
	public void setOpenFlyLength(int openFlyLength) {
		this.openFlyLength = openFlyLength;
	}
	public short getInterceptMissileNum() {
		return interceptMissileNum;
	}
	public void setInterceptMissileNum(short interceptMissileNum) {
		this.interceptMissileNum = interceptMissileNum;
	}
	public short getRushAddNum() {
		return rushAddNum;
	}
	public void setRushAddNum(short rushAddNum) {
		this.rushAddNum = rushAddNum;
	}
	public byte getAutomaticScreen() {
		return automaticScreen;
	}
	public void setAutomaticScreen(byte automaticScreen) {
		this.automaticScreen = automaticScreen;
	}
	public byte getTimeSpaceBig() {
		return timeSpaceBig;
	}
	public void setTimeSpaceBig(byte timeSpaceBig) {
		this.timeSpaceBig = timeSpaceBig;
	}
	public byte getArmorShield() {
		return armorShield;
	}
	public void setArmorShield(byte armorShield) {
		this.armorShield = armorShield;
	}
	public byte getMagicSprintNum() {
		return magicSprintNum;
	}
	public void setMagicSprintNum(byte magicSprintNum) {
		this.magicSprintNum = magicSprintNum;
	}
	public boolean isHelper() {
		return helper;
	}
	public void setHelper(boolean helper) {
		this.helper = helper;
	}
	public byte getTreasureBox() {
		return treasureBox;
	}
	public void setTreasureBox(byte treasureBox) {
		this.treasureBox = treasureBox;
	}
	public byte getJadeRuyi() {
		return jadeRuyi;
	}
	public void setJadeRuyi(byte jadeRuyi) {
		this.jadeRuyi = jadeRuyi;
	}
	public boolean isDeathFly() {
		return deathFly;
	}
	public void setDeathFly(boolean deathFly) {
		this.deathFly = deathFly;
	}
	
	/*===========================================================================*/	
	
	public void setEquip(int id)
	{
		// Each case writes exactly one field and never resets another. IDs 21 and 22, and any ID
		// outside 1 to 30, reach default and change nothing, so such an ID in a skill list has no
		// effect.
		switch (id) 
		{
		case 1://空中滑翔
			setCanGilde(true);
			break;
		case 2://连跳三次
			setCanJumpThice(true);
			break;
		case 3://连跳四次
			setCanJumpFour(true);
			break;
		case 4://重生愿望
			setReBrith(true);
			break;
		case 5://金币变成试玉,让你变得贫穷
			setChangeGold(true);
			break;
		case 6://ufo瞬移,让你快速到达天空
			setFastGoSky(true);
			break;
		// IDs 7 and 16 both set timeSpaceBig to 60, so a list holding both gives the same result
		// as a list holding one.
		case 7://时空扩大60核
			setTimeSpaceBig((byte)60);
			break;
		case 8://开启护盾
			setOpenShield(true);
			break;
		case 9://开启额外飞行 
			setOpenFlyLength(400);
			break;
		case 10://射线拦截导弹
			setInterceptMissileNum((short)1000);
			break;
		case 11://火箭鞭炮撞怪蓄力
			setRushAddNum((short)1000);
			break;
		case 12://杀怪倍数
			setKillEnemyMultiple((byte)2);
			break;
		case 13://宝箱倍数
			setBounsMultiple((byte)5);
			break;
		case 14://小飞钱倍数
			setFlyCionMultiple((byte)2);
			break;
		case 15://自动清屏
			setAutomaticScreen((byte)60);
			break;
		case 16://扩大时空 
			setTimeSpaceBig((byte)60);
			break;
		case 17://巨人捡道具 
			setGiantPoints(true);
			break;
		case 18://时空护盾  拾取护盾增加45m时空
			setArmorShield((byte)45);
			break;
		case 19://如意宝珠  拾取如意宝珠增加30m
			setJadeRuyi((byte)30);
			break;
		case 20://神行符 拾取神行符增加60m
			setMagicSprintNum((byte)60);
			break;
		case 23://宝箱时空
			setTreasureBox((byte)30);
			break;
		case 24://小奇点
			setHelper(true);
			break;
		// IDs 25 to 27 share scorePercentEquip and IDs 28 to 30 share coinPercentEquip, so later
		// values replace earlier ones rather than add to them. Applying 25 then 27 leaves 20,
		// while 27 then 25 leaves 5.
		case 25://5%积分
			setScorePercentEquip((short)5);
			break;
		case 26://10%积分
			setScorePercentEquip((short)10);
			break;
		case 27://20%积分
			setScorePercentEquip((short)20);
			break;
		case 28://10%金币
			setCoinPercentEquip((short)10);
			break;
		case 29://15%金币
			setCoinPercentEquip((short)15);
			break;
		case 30://20%金币
			setCoinPercentEquip((short)20);
			break;
		default:
			break;
		}
	}
}
