/*
 * The contract that the game calls for its platform. Unity.getPayInfos relies on getSimID keeping
 * the 0, 1, 2 operator order of its OPERATORS table.
 */
package com.sg.brironor.pay;

/**
 * What the game asks of its platform layer: pay, exit, more games, ads, login, the remote
 * configuration and the activity lifecycle.
 */
public interface UnityInterface {
	void init();

	/**
	 * The price and the pay index arrive separately, and the result comes back only through the
	 * callback.
	 */
	void pay(int price, int index, UnityPayCallback callback);

	void moreGame();

	void exitGame(UnityExitCallback callback);

	void showBanner();

	void destroyBanner();

	void showInterstitialAd();

	void destroyInterstitialAd();

	void onPause();

	void onResume();

	void onDestroy();

	/** The game paused: the platform may show its pause ad. */
	void pause();

	/** The platform's name ("cmcc", "ctcc", "cucc", "baidu", ...). */
	String getName();

	void login(UnityLoginCallback callback);

	/** A remote configuration value, or null. */
	String getConfig(String key);

	void onCreate();

	void onStart();

	void onRestart();

	void onStop();

	void onNewIntent();

	/** Whether the platform shows its own exit dialog. */
	boolean exitGameShow();

	/** Whether the platform offers a more-games page. */
	boolean moreGameShow();

	/** The SIM's operator: 0 CMCC, 1 CTCC, 2 CUCC, -1 none or unknown. */
	int getSimID();

	void resetPay();

	void prePay(int price, int[] value);
}
