/*
 * Holds one main-line quest entry: id, type code, target, description text, and a reward of gold
 * plus an item type and count. Only the constructor sets values and only getters read them, but
 * the fields are package-private, so classes in this package can still write them.
 */
package com.sg.synefen.gameLogic.data;

/**
 * 
 * @Description: 主线任务类
 * 
 */
public class MyMainQuest {

	/**
	 * 类型任务
	 * 
	 */
	public enum questTask {

	}

	// 任务id
	int id;

	// 任务类型
	int type;

	// 目标
	int target;

	// 任务描述
	String info;

	// 奖励金币数
	int goldNum;

	// 奖励道具类型
	int rewardsType;

	// 道具数量
	int rewardsNum;

	public int getID() {
		return id;
	}

	public int getType() {
		return type;
	}

	public int getTarget() {
		return target;
	}

	public int getGoldNum() {
		return goldNum;
	}

	public int getRewardsType() {
		return rewardsType;
	}

	public int getRewardsNum() {
		return rewardsNum;
	}

	public String getInfo() {
		return info;
	}

	public MyMainQuest(int id, int type, int target, String info, int goldNum, int rewardsType, int rewardsNum) {
		this.id = id;
		this.type = type;
		this.target = target;
		this.info = info;
		this.goldNum = goldNum;
		this.rewardsType = rewardsType;
		this.rewardsNum = rewardsNum;
	}
}
