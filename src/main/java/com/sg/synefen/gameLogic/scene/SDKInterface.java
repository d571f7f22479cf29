package com.sg.synefen.gameLogic.scene;

/**
 * Game-side hooks into the platform SDK; each call returns nothing, so any result must come back
 * through other channels.
 */
public interface SDKInterface {

	/**
	 * 更新玩家信息
	 */
	void updataPlayer();

	/**
	 * 更改用户
	 */
	void changeSwitch();

	void loaginGUI();
	/**
	 * 初始化
	 */
	void initSDK();
	
	/**
	 * 发送消息
	 * @param sendValue 消息内容
	 */
	void sendMessage(int sendValue);
	/**
	 * 起名
	 */
	void setName();
}
