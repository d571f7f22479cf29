/*
 * Connects the game's PayInterface calls to the Android host. Requests are passed to
 * MainActivity's static handler, its handler2, the shared SGUnity instance or the SDKInterface, so
 * they run on those handlers' thread instead of the caller's. Several methods have empty bodies.
 * Channel checks compare the "channel" value from SGUnity's config. MainActivity.onCreate must
 * have set me, unity and sdkInterface before these methods are called.
 */
package com.sg.ixnenia;

import android.content.Context;

import com.sg.brironor.pay.UnityExitCallback;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.PayInterface;
import com.sg.synefen.gameLogic.data.MyData;

public class AndroidPay implements PayInterface {
	public Context context;

	public AndroidPay(Context context) {
		this.context = context;
	}

	@Override
	public boolean canSendAgain() {
		// Returns a constant false whatever the state.
		return false;
	}

	@Override
	public void send(int type) {
		// Sends message code 0 with the type boxed as obj. MainActivity.handler unboxes it and
		// calls sdkInterface.sendMessage, so send(3) ends in sendMessage(3).
		MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(0, type));
	}

	@Override
	public void exit() {
		// For the channel tested below, slot 0 is saved before the exit dialog opens, so that save
		// does not depend on the player confirming.
		if(isOPPO()){
			GRecord.writeRecord(0, MyData.gameData);
		}
		MainActivity.me.handler2.post(new Runnable() {
			@Override
			public void run() {
				// SGUnity reports the player's choice through this callback. Confirming saves slot
				// 0 and then ends the process; cancelling does nothing, and the game keeps
				// running.
				MainActivity.unity.exitGame(new UnityExitCallback() {
					@Override
					public void exit() {
						GRecord.writeRecord(0, MyData.gameData);
						AppUtil.exitGameProcess(MainActivity.me);
					}

					@Override
					public void cancel() {
					}
				});

			}
		});
	}

	@Override
	public void about() {
		MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(2));
	}

	@Override
	public void moreGame() {
		MainActivity.me.handler2.post(new Runnable() {

			@Override
			public void run() {
				MainActivity.unity.moreGame();
				System.out.println("点击更多游戏。。。。");
			}
		});
	}

	@Override
	public void getName() {
		MainActivity.sdkInterface.setName();
	}

	@Override
	public void loading360() {
	}

	@Override
	public void updateScore() {
	}

	@Override
	public void FriendsRank() {
	}

	@Override
	public void Compensation() {
	}

	@Override
	public void updateSpend(String str){
	}

	@Override
	public void TencentSDK(int type) {
	}

	@Override
	public void showAdvertisement(int type) {
		// The type argument is not read; the call only pauses SGUnity on the handler's thread.
		MainActivity.handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity.unity.pause();
			}
		});
	}

	@Override
	public void pause() {
		MainActivity.handler.post(new Runnable() {
			@Override
			public void run() {
				MainActivity.unity.pause();
			}
		});
	}

	@Override
	public void goToForum(int type) {
	}

	@Override
	public void refreshPNG(String str) {
		MainActivity.refreshPNG(str);
	}

	@Override
	public void updataPlayer() {
		MainActivity.sdkInterface.updataPlayer();
	}

	@Override
	public void call(String phoneNo) {
		MainActivity.me.call(phoneNo);
	}
	@Override
	public String[] initSGManger() {
		// GameSpecial.initCloudNew reads indexes 0, 1 and 3 of this array.
		return XiaXing.initSGManager();
	}

	@Override
	public void exitYD() {
		// Uses the same save-and-confirm exit path as exit().
		exit();
	}

	@Override
	public String getGiftId() {
		// GameSpecial parses this config value into MySwitch.giftType when it is not null.
		return MainActivity.unity.getConfig("gift");
	}

	@Override
	public boolean isUC() {
		// The constant comes first in equals, so a null config value gives false instead of
		// throwing.
		return "142".equals(MainActivity.unity.getConfig("channel"));
	}

	/**
	 * 是否是360或者是美图
	 */
	public boolean isMeiTuOr360(){
		String value = MainActivity.unity.getConfig("channel");
		// Like the other channel checks, a null value matches neither code and yields false.
		return "170".equals(value) || "116".equals(value);
	}

	public boolean isOPPO(){
		String value = MainActivity.unity.getConfig("channel");
		return "101".equals(value);
	}
}
