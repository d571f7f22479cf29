/*
 * Connects the DKPlatform game SDK to the Unity base class. SGPay answers config lookups, payment,
 * prePay, resetPay and SIM id, and runs the final exit, while DKPlatform handles startup, the
 * optional ad module, statistics pause/resume and the exit flow. The constructor reads the
 * orientation field for the com.sg.brironor.unity package to pick landscape mode. init starts
 * SGPay first and then DKPlatform, and the DKPlatform callback sets showAd, which pause() reads
 * afterwards.
 */
package com.sg.brironor.unity;

import android.app.Activity;
import android.util.Log;

import com.datalab.SGManager;
import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.DKPlatformSettings;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.sg.brironor.pay.SGPay;
import com.sg.brironor.pay.Unity;
import com.sg.brironor.pay.UnityExitCallback;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityPayCallback;

import org.json.JSONObject;

public class SGUnity extends Unity {
	private SGPay sgPay;
	private boolean isLandScape;
	/**
	 * Starts as true, so pause() calls bdgamePause even if the init callback has not yet run or
	 * has not reached the ad check.
	 */
	private boolean showAd = true;



	public SGUnity(final Activity activity, UnityInitCallback callback) {
		super(activity, callback);
		sgPay = new SGPay(this, callback);
		String orientation = this.getBuildConfig("com.sg.brironor.unity", "orientation");
		// Only the exact string "landscape" selects landscape; any other value, including null,
		// leaves it false.
		isLandScape = "landscape".equals(orientation);
	}

	@Override
	public String getName() {
		return "baidu";
	}
	
	@Override
	public String getConfig(String key) {
		return sgPay.getConfig(key);
	}

	@Override
	public void init() {
		
		sgPay.init();

		IDKSDKCallBack initcompletelistener = new IDKSDKCallBack()
        {
            @Override
            public void onResponse(String paramString) {
            	try {
            		JSONObject Obj = new JSONObject(paramString);
            		// A reply with no function_code, or one that is not JSON, throws here and is
            		// caught below, so showAd keeps its previous value.
            		int mFunctionCode = Obj.getInt("function_code");
            		Log.e("SGManager", "百度初始化完成");
            		// Only code 5001 leads to the ad check; any other code ends the callback
            		// without changing showAd.
            		if (mFunctionCode == 5001) {

            			String ad = SGManager.getResult("ad");
            			// An "ad" result of "0" or null turns ads on; any other value, for example
            			// "1", skips bdgameInit here and bdgamePause later.
            			showAd = "0".equals(ad) || ad == null;

						if (showAd) {
							DKPlatform.getInstance().bdgameInit(activity, new IDKSDKCallBack() {
								@Override
								public void onResponse(String paramString) {
									Log.e("SGManager", "品宣接入完成~~~~~");
								}
							});
						}
            		}
            	}catch (Exception e) {
					e.printStackTrace();
				}
            }
        };

        // 初始化百度SDK  
        DKPlatform.getInstance().init(activity, isLandScape, 
        		DKPlatformSettings.SdkMode.SDK_BASIC, null, null, initcompletelistener);
	}	

	@Override
	public void pause() {
		if (showAd) {
			DKPlatform.getInstance().bdgamePause(activity, new IDKSDKCallBack() {
				@Override
				public void onResponse(String s) {
					System.out.println("bggamePause success");
				}
			});
		}
	}

	
	@Override
	public void onResume() {
		DKPlatform.getInstance().resumeBaiduMobileStatistic(activity);
		sgPay.onResume();
	}

	
	@Override
	public void onPause() {
		DKPlatform.getInstance().pauseBaiduMobileStatistic(activity);
		sgPay.onPause();
	}

	@Override
	public void pay(int payMode, final int index, final UnityPayCallback callback) {
		// payMode is ignored; every purchase goes through defaultPay with SGPay and the item
		// index.
		defaultPay(sgPay, index, callback);
	}

	@Override
	public void exitGame(final UnityExitCallback callback) {
		// defaultExit runs only after DKPlatform's exit flow answers, whatever the reply string
		// contains.
		DKPlatform.getInstance().bdgameExit(activity, new IDKSDKCallBack() {
			@Override
			public void onResponse(String s) {
				defaultExit(sgPay, callback);
			}
		});
	}
	
	@Override
	public int getSimID() {
		return sgPay.getSimId();
	}
	
	@Override
	public void resetPay() {
		sgPay.resetPay();
	}

	@Override
	public void prePay(int id, int[] exceptIds) {
		sgPay.prePay(id, exceptIds);
	}
}
