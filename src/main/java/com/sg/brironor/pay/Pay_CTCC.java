/*
 * Adapts PayInterface to EgamePay. The constructor loads comma-separated tool aliases from a
 * reflected BuildConfig field. pay sends the alias at the caller's index as "toolsAlias" and turns
 * EgamePay's success, failure and cancel listener calls into PayCallback calls carrying the same
 * index. Exit and more-games requests go straight to EgamePay.
 */
package com.sg.brironor.pay;

import android.app.Activity;
import android.widget.Toast;

import cn.cmgame.am;
import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

public class Pay_CTCC implements PayInterface{
	
	private Activity activity;

	private String[] payPoint;

	public Pay_CTCC(Unity unity) {
		activity = unity.activity;
		try {
			payPoint = ((String)Class.forName("com.sg.brironor.pay.ctcc.BuildConfig").getField("ctcc").get(null)).split(",");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void init() {
		Activity activity = this.activity;
		/**
		 * 初始化接口
		 */
		EgamePay.init(activity);
		
		am.bm(activity);
	}

	@Override
	public void pay(final int index,final PayCallback callback) {

		Map<String, String> payParams =new HashMap<String, String>();
		// An index outside payPoint throws here, before any billing call or callback.
		payParams.put("toolsAlias", payPoint[index]);
		Activity activity = this.activity;

		EgamePayListener payListener = new EgamePayListener() {
			@Override
			public void paySuccess(Map<String, String> params) {
				callback.paySuccess(index);
			}
			@Override
			public void payFailed(Map<String, String> params, int errorInt) {
				// A failure also shows a long toast with the numeric error code.
				Toast.makeText(activity, "支付失败="+errorInt, Toast.LENGTH_LONG).show();
				// The error code is passed as its decimal text, so 5 becomes "5".
				callback.payFail(index, ""+errorInt);
			}
			@Override
			public void payCancel(Map<String, String> params) {
				callback.payCancel(index);
			}
		};
		
		am.bb();
		EgamePay.pay(activity,payParams, payListener);
	}

	@Override
	public void moreGame() {
		Activity activity = this.activity;
		/**
		 * 更多游戏
		 */
		EgamePay.moreGame(activity);
	}

	@Override
	public void exitGame(final ExitCallback callback) {
		Activity activity = this.activity;
		/**
		 * 游戏退出接口，listener是退出时调用的回调
		 */
		EgamePay.exit(activity, new EgameExitListener() {

			@Override
			public void exit() {
				callback.exit();
			}
			
			@Override
			public void cancel() {
				callback.cancel();
			}
		});
	}
}
