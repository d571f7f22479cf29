/*
 * Collects which equipment and magic-item effects are active, as on/off flags plus the numbers
 * some of them need: boost length, missile range, damage and reward multipliers, and percentage
 * boosts. setEquip switches on one effect per call from an integer id, so applying several ids in
 * turn builds up a loadout, and game code then reads the result through the getters. No path here
 * turns a flag back off. An effect whose id was never applied reads as Java's default, false or 0.
 */
package com.sg.synefen.gameLogic;

public class MyGameAttributes {
	private boolean canGilde;// 可滑翔
	private boolean canJumpThice;// 可二段跳
	private boolean canJumpFour;// 可四段跳

	private boolean reBrith;// 可死亡重生

	private boolean changeGold;// 可点击学习去转蛋
	private boolean fastGoSky;// 可快速冲空
	private boolean timeSpaceBig;// 可时空变大加速

	private boolean openShield;// 开场护盾

	private boolean isOpenFly;// 开场加速
	/**
	 * Set together with isOpenFly by setEquip ids 8 to 11, to 400, 1000, 1500 or 2000; it stays 0
	 * when no opening boost was applied.
	 */
	private int openFlyLength;// 开场加速持续长度

	private boolean interceptMissile;// 拦截导弹(生命够，有无敌)
	private int interceptMissileNum;// 可拦截导弹释放的距离多少米

	private boolean rushAdd;// 冲刺施放一个无敌护盾
	private int rushAddNum;

	private boolean killEnemyAdd;// 杀敌掉大血
	private int killEnemyMultiple; // 掉的是1倍2倍的血

	private boolean bouns;// 吸金获得奖励倍数
	private int bounsMultiple;

	private boolean flyCionAdd;// 超远距离加分
	private int flyCionAddNum;// 超远距离掉落距离

	/**
	 * Only stored and returned; setEquip takes its id as a parameter and neither reads nor writes
	 * this field.
	 */
	private int equipId;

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

	public boolean isTimeSpaceBig() {
		return timeSpaceBig;
	}

	public void setTimeSpaceBig(boolean timeSpaceBig) {
		this.timeSpaceBig = timeSpaceBig;
	}

	public boolean isOpenShield() {
		return openShield;
	}

	public void setOpenShield(boolean openShield) {
		this.openShield = openShield;
	}

	public boolean isBouns() {
		return bouns;
	}

	public void setBouns(boolean bouns) {
		this.bouns = bouns;
	}

	public int getBounsMultiple() {
		return bounsMultiple;
	}

	public void setBounsMultiple(int bounsMultiple) {
		this.bounsMultiple = bounsMultiple;
	}

	public boolean isFlyCionAdd() {
		return flyCionAdd;
	}

	public void setFlyCionAdd(boolean flyCionAdd) {
		this.flyCionAdd = flyCionAdd;
	}

	public int getFlyCionAddNum() {
		return flyCionAddNum;
	}

	public void setFlyCionAddNum(int flyCionAddNum) {
		this.flyCionAddNum = flyCionAddNum;
	}

	// 发动加速
	public boolean isOpenFly() {
		return isOpenFly;
	}

	public void setOpenFly(boolean isOpenFly) {
		this.isOpenFly = isOpenFly;
	}

	private int coinPercentEquip;// 吸金是魂的增幅百分比,默认为0

	public int getCoinPercentEquip() {
		return coinPercentEquip;
	}

	public void setCoinPercentEquip(int coinPercentEquip) {
		this.coinPercentEquip = coinPercentEquip;
	}

	private int scorePercentEquip;// 魂的积分加成装备 默认为0

	public int getScorePercentEquip() {
		return scorePercentEquip;
	}

	public void setScorePercentEquip(int scorePercentEquip) {
		this.scorePercentEquip = scorePercentEquip;
	}

	public int getOpenFlyLength() {
		return openFlyLength;
	}

	public void setOpenFlyLength(int openFlyLength) {
		this.openFlyLength = openFlyLength;

	}

	public boolean isKillEnemyAdd() {
		return killEnemyAdd;
	}

	public void setKillEnemyAdd(boolean killEnemyAdd) {
		this.killEnemyAdd = killEnemyAdd;
	}

	public int getKillEnemyMultiple() {
		return killEnemyMultiple;
	}

	public void setKillEnemyMultiple(int killEnemyMultiple) {
		this.killEnemyMultiple = killEnemyMultiple;
	}

	public boolean isInterceptMissile() {
		return interceptMissile;
	}

	public void setInterceptMissile(boolean interceptMissile) {
		this.interceptMissile = interceptMissile;
	}

	public int getInterceptMissileNum() {
		return interceptMissileNum;
	}

	public void setInterceptMissileNum(int interceptMissileNum) {
		this.interceptMissileNum = interceptMissileNum;
	}

	public boolean isRushAdd() {
		return rushAdd;
	}

	public void setRushAdd(boolean rushAdd) {
		this.rushAdd = rushAdd;
	}

	public int getRushAddNum() {
		return rushAddNum;
	}

	public void setRushAddNum(int rushAddNum) {
		this.rushAddNum = rushAddNum;
	}

	/**
	 * Applies the effect for one id. Each case only sets values, so calls for different families
	 * add up, while ids of the same family overwrite each other's number: applying 9 then 8 leaves
	 * openFlyLength at 400, the last value written. Ids with no case, such as 24, negatives or
	 * anything above 33, change nothing.
	 */
	protected void setEquip(int equipId) {
		switch (equipId) {
		case 0:
			// 滑翔
			setCanGilde(true);
			break;
		case 1:
			// 二连跳
			setCanJumpThice(true);
			break;
		case 2:
			// 四连跳
			setCanJumpFour(true);
			break;
		case 3:
			// 重生术
			setReBrith(true);
			break;
		case 4:
			// 魔法道具天使之触
			setChangeGold(true);
			break;
		case 5:
			// 魔法道具狂野之径
			setFastGoSky(true);
			break;
		case 6:
			// 魔法道具时空缩放
			setTimeSpaceBig(true);
			break;
		case 7:
			// 魔法道具时空护盾
			setOpenShield(true);
			break;
		case 8:
			// 魔法道具漩涡加速
			setOpenFly(true);
			// Cases 8 to 11 differ only in the opening boost length: 400, 1000, 1500 or 2000.
			setOpenFlyLength(400);
			break;
		case 9:
			// 魔法道具湍流加速
			setOpenFly(true);
			setOpenFlyLength(1000);
			break;
		case 10:
			// 魔法道具龙卷加速
			setOpenFly(true);
			setOpenFlyLength(1500);
			break;
		case 11:
			// 魔法道具狂奔龙卷加速
			setOpenFly(true);
			setOpenFlyLength(2000);
			break;
		case 12:
			// 装备增幅拦截导弹1000 m
			setInterceptMissile(true);
			// Ids 12 and 13 pair their flag with a fixed 1000, for missile range and rush value
			// respectively.
			setInterceptMissileNum(1000);
			break;
		case 13:
			// 装备增幅冲刺激化1000M
			setRushAdd(true);
			setRushAddNum(1000);
			break;
		case 14:
			// 装备增幅杀敌掉大血倍数为1
			setKillEnemyAdd(true);
			// Ids 14 to 17 give kill multipliers 1 to 4, so the multiplier is id - 13.
			setKillEnemyMultiple(1);
			break;
		case 15:
			// 装备增幅杀敌掉大血倍数为2
			setKillEnemyAdd(true);
			setKillEnemyMultiple(2);
			break;
		case 16:
			// 装备增幅杀敌掉大血倍数为3
			setKillEnemyAdd(true);
			setKillEnemyMultiple(3);
			break;
		case 17:
			// 装备增幅杀敌掉大血倍数为4
			setKillEnemyAdd(true);
			setKillEnemyMultiple(4);
			break;
		case 18:
			// 装备增幅奖励倍数5
			setBouns(true);
			// Ids 18 to 21 give bonus multipliers 5, 10, 15 and 20, which is (id - 17) * 5; for id
			// 20 that is (20 - 17) * 5 = 15.
			setBounsMultiple(5);
			break;
		case 19:
			// 装备增幅奖励倍数10
			setBouns(true);
			setBounsMultiple(10);
			break;
		case 20:
			// 装备增幅奖励倍数15
			setBouns(true);
			setBounsMultiple(15);
			break;
		case 21:
			// 装备增幅奖励倍数20
			setBouns(true);
			setBounsMultiple(20);
			break;
		case 22:
			// 装备增幅超远
			setFlyCionAdd(true);
			// Ids 22 and 23 set identical values, so either one leaves the same state.
			setFlyCionAddNum(1);
			break;
		case 23:
			// 装备增幅超远
			setFlyCionAdd(true);
			setFlyCionAddNum(1);
			break;
		case 25:
			//魔法道具5 增幅分数百分比
			setScorePercentEquip(5);
			break;
		case 26:
			//魔法道具10  增幅分数百分比
			setScorePercentEquip(10);
			break;
		case 27:
			//魔法道具15 增幅分数百分比
			setScorePercentEquip(15);
			break;
		case 28:
			//装备增幅百分比
			setCoinPercentEquip(15);
			break;
		case 29:
			setCoinPercentEquip(25);
			break;
		case 30:
			setCoinPercentEquip(40);
			break;
		case 31:
			setCoinPercentEquip(50);
			break;
		case 32:
			setCoinPercentEquip(65);
			break;
		case 33:
			setCoinPercentEquip(75);
			break;
		}
	}

}
