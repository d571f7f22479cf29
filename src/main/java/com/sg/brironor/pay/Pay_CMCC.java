/*
 * Routes purchases through GameInterface billing. The constructor reads a comma-separated list of
 * billing points from a reflected BuildConfig field. init must run before pay, and pay maps the
 * caller's index to one of those points. When the "ab" config is on, pay enforces a minimum gap
 * between attempts using lastPayTime; a failed or cancelled result resets it to zero. Exit and
 * more-games requests are forwarded to GameInterface, and the cpparam given to setCpparam is
 * passed unchanged to every billing request.
 */
package com.sg.brironor.pay;

import android.app.Activity;

import cn.cmgame.am;
import cn.cmgame.billing.api.GameInterface;

import java.util.Random;

public class Pay_CMCC implements PayInterface{
	
	private Unity unity;
	private Activity activity;
	
	private String cpparam;
	private Random random = new Random();
	private long lastPayTime;

	private String[] payPoint;

	public Pay_CMCC(Unity unity) {
		this.unity = unity;
		activity = unity.activity;
		try {
			// pay relies on this array: index i selects the i-th comma-separated entry, so "a,b,c"
			// with index 1 gives "b".
			payPoint = ((String)Class.forName("com.sg.brironor.pay.cmcc.BuildConfig").getField("cmcc").get(null)).split(",");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void init() {
		Activity activity = this.activity;
		am.bm(activity);

		/**
		 * 计费SDK初始化
		 */
		GameInterface.initializeApp(activity);
	}

	@Override
	public void pay(final int index, final PayCallback callback) {
		// A "pause" config of exactly "1" rejects every purchase before the interval check or any
		// billing call.
		if ("1".equals(unity.getConfig("pause"))) {
			callback.payFail(index, "pause==1");
			return;
		}
		
		String ab = unity.getConfig("ab");
		// Throttling applies only when "ab" is present and not "0". Example: with timeSpan 30000
		// and rndTime 30000, the required gap since the last accepted attempt is 30000 to 59999
		// ms.
		if (ab!=null && !"0".equals(ab)) {
			//计费间隔延时
			int timeSpan=30*1000;	//默认30秒
			try {
				// A missing or non-numeric value makes parseInt throw, and the empty catch keeps
				// the 30 second default.
				timeSpan = Integer.parseInt(unity.getConfig("timeSpan"));
			} catch (Exception e) {}
			int rndTime=30*1000;	//默认30秒
			try {
				rndTime = Integer.parseInt(unity.getConfig("rndTime"));
			} catch (Exception e) {}
			// rndTime must be positive, because Random.nextInt rejects a bound of zero or less.
			timeSpan+=random.nextInt(rndTime);
			long payTime=System.currentTimeMillis();
			
			// lastPayTime starts at 0, so the first attempt passes. It moves forward only when an
			// attempt is accepted, so rejected attempts do not extend the wait.
			if (payTime-lastPayTime<timeSpan) {
				callback.payFail(index, "time is too short");
				return;
			}else {
				lastPayTime=payTime;
			}
		}
		
		GameInterface.IPayCallback billingCallback = new GameInterface.IPayCallback() {  
			@Override
			public void onResult(int resultCode, String billingIndex, Object arg) {
				am.dd(resultCode, billingIndex);
				// Code 1 is success, 2 failure and 3 cancel; any other code reaches no callback.
				// Clearing lastPayTime on failure or cancel lets the user retry at once.
				switch (resultCode) {
				case 1:
					callback.paySuccess(index);
					break;
				case 2:
					callback.payFail(index, arg.toString());
					lastPayTime=0;
					break;
				case 3:
					callback.payCancel(index);
					lastPayTime=0;
					break;
				}
			}
		}; 
		
		Activity activity = this.activity;
		String point = payPoint[index];
		String cpparam = this.cpparam;
		
		am.bb();
		GameInterface.doBilling(activity, true, true, point, cpparam, billingCallback);
	}

	@Override
	public void exitGame(final ExitCallback callback) {
		Activity activity = this.activity;
		GameInterface.GameExitCallback exitcallback = new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				callback.exit();
			}
			
			@Override
			public void onCancelExit() {
				callback.cancel();
			}
		};
		GameInterface.exit(activity, exitcallback);
	}
	
	/**
	 * Behaves exactly like exitGame but is not part of PayInterface.
	 */
	public void exitGameWithUI(final ExitCallback callback) {
		Activity activity = this.activity;
		GameInterface.GameExitCallback exitcallback = new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
				callback.exit();
			}
			
			@Override
			public void onCancelExit() {
				callback.cancel();
			}
		};
		GameInterface.exit(activity, exitcallback);
	}

	@Override
	public void moreGame() {
		/**
		 * 更多游戏接口
		 */
		Activity activity = this.activity;
		GameInterface.viewMoreGames(activity);
	}


	public void setCpparam(String cpparam) {
		this.cpparam = cpparam;
	}

}
