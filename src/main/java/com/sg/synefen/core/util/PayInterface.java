/*
 * Declares every call the game makes out to the host platform. An implementation must supply all
 * of them, even the ones it leaves empty.
 */
package com.sg.synefen.core.util;

/**
 * What the game asks of the platform it runs on: payments, exit, more games, the nickname prompt,
 * remote switches and the like. GMain.payInter holds the platform's implementation
 * (com.sg.ixnenia.AndroidPay on Android).
 */
public interface PayInterface {

	boolean canSendAgain();

	/** Starts the payment of pay id type; the result comes back through GMessage. */
	void send(int type);

	/**
	 * GScreen's back key calls this after pausing the screen.
	 */
	void exit();

	void about();

	void moreGame();

	/** Opens the nickname prompt. */
	void getName();

	void loading360();

	void updateScore();

	void FriendsRank();

	void Compensation();

	void updateSpend(String str);

	void TencentSDK(int type);

	void showAdvertisement(int type);

	void pause();

	void goToForum(int type);

	void refreshPNG(String str);

	/** Opens the prompt that sends the player's name and phone to the game's server. */
	void updataPlayer();

	void call(String phoneNo);

	/** The remote switches, in the order GameSpecial reads them. */
	String[] initSGManger();

	void exitYD();

	String getGiftId();

	boolean isUC();
}
