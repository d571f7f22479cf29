/*
 * Bills purchases through the Utils unipay SDK. Each billing point goes online if it has an entry
 * in the cuccmonth pairs, and offline otherwise. The online path first runs GetOrderIdAsyncTask to
 * fetch an order id over HTTP, stores it in orderId, then calls online, which passes that id to
 * payOnline. The PayCallback for online purchases is kept in a field because the task and the SDK
 * listener report back later. Both paths map result code 1 to success, 2 to failure and 3 to
 * cancel.
 */
package com.sg.brironor.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import cn.cmgame.am;

import com.unicom.dcLoader.Utils;

import java.util.HashMap;

public class Pay_CUCC implements PayInterface {
	
	private Activity activity;
	private String channelid;
	private String[] payPoint;
	private PayCallback callback;
	private String orderId ;
	private final String urlsgcb;
	
	/**
	 * Maps a billing point to the consume code used for online billing; it is filled from the
	 * cuccmonth pairs.
	 */
	private HashMap<String,String> month=new HashMap<String,String>(2);
	
	public Pay_CUCC(Unity unity) {
		urlsgcb = "http://203.0.113.10:8080/sgcb";
		activity = unity.activity;
		try {
			payPoint = ((String)Class.forName("com.sg.brironor.pay.cucc.BuildConfig").getField("cucc").get(null)).split(",");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// If the field is absent, channelid stays null and string concatenation sends the text
			// "null" in the order request.
			channelid = (String)Class.forName("com.sg.brironor.pay.cucc.BuildConfig").getField("channelid").get(null);
		} catch (Exception e) {
		}
		try {
			String cuccmonth = (String)Class.forName("com.sg.brironor.pay.cucc.BuildConfig").getField("cuccmonth").get(null);
			if(cuccmonth!=null) {
				String[] monthPoint=cuccmonth.split(",");
				// An odd count means a key has no value, so the whole list is rejected and month
				// stays empty; every point then bills offline.
				if(monthPoint.length%2!=0) {
					Log.e("SGManager", "Pay_CUCC cuccmonth 必须成对出现");
				}else {
					for (int i = 0; i < monthPoint.length; i++) {
						// The pre-increment consumes the value, so the loop steps by two:
						// "p1,c1,p2,c2" gives p1 to c1 and p2 to c2.
						month.put(monthPoint[i], monthPoint[++i]);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("SGManager", "Pay_CUCC catch:"+e.getMessage());
		}
	}
	
	@Override
	public void init() {
		// This listener ignores results; each purchase supplies its own listener.
		Utils.getInstances().initPayContext(activity, new Utils.UnipayPayResultListener() {
			@Override
			public void PayResult(String paycode, int flag, int flag2, String error) {
			}
		});
	}

	@Override
	public void pay(int index,final PayCallback callback) {
		String point = payPoint[index];
		String monthly = month.get(point);
		if (monthly!=null) {
			payOnline(index,monthly,callback);
		}else {
			payOffline(index,callback);
		}
	}

	/**
	 * 离线计费
	 * @param index
	 * @param callback
	 */
	private void payOffline(final int index,final PayCallback callback) {
		Utils instances = Utils.getInstances();
		Activity activity = this.activity;
		String point = payPoint[index];
		Utils.UnipayPayResultListener listener = new Utils.UnipayPayResultListener() {

			@Override
			public void PayResult(String paycode, int flag, int flag2, String error) {

				// Any flag other than 1, 2 or 3 is reported as the failure "unknow".
				switch (flag) {
				case 1:
					callback.paySuccess(index);
					break;
				case 2:
					callback.payFail(index, error);
					break;
				case 3:
					callback.payCancel(index);
					break;
				default:
					callback.payFail(index, "unknow");
					break;
				}
			}
		};
		
		am.bb();
		instances.pay(activity, point, listener);
	}

	/**
	 * 在线计费：先联网获取订单号
	 * @param index
	 * @param callback
	 */
	private void payOnline(final int index, String monthly, final PayCallback callback) {
		// Stored in a field because the async task and the online listener read it later. A second
		// online purchase started before the first finishes replaces it.
		this.callback=callback;
		GetOrderIdAsyncTask getOrder = new GetOrderIdAsyncTask(activity,index,channelid,monthly);
		getOrder.execute();
	}

	private void online(final int index, String orderId) {
		Utils.getInstances().payOnline(activity, payPoint[index], "1", orderId, new Utils.UnipayPayResultListener() {

			@Override
			public void PayResult(String paycode, int payType, int statusCode, String error) {
				Log.e("SGManager", "online PayResult:"+payType+":"+statusCode+":"+error);
				// The outcome is taken from the second parameter, payType, not from statusCode.
				switch (payType) {
				case 1:
					callback.paySuccess(index);
					break;
				case 2:
					callback.payFail(index, error);
					break;
				case 3:
					callback.payCancel(index);
					break;
				default:
					callback.payFail(index, "unknow");
					break;
				}
			}
		});
	}

	@Override
	public void exitGame(ExitCallback exitcallback) {
		// Exit is confirmed immediately with no dialog, and moreGame does nothing.
		exitcallback.exit();
	}

	@Override
	public void moreGame() {
	}

	/** 
     * 返回应用的版本号信息 
     * @return 版本号 
     */  
	private static String getVersionName(Context context) {  
		String versionName;
        // 获取packagemanager的实例  
        PackageManager packageManager = context.getPackageManager();  
        PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
			versionName = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// "0" is used as the version when the package lookup fails.
			versionName = "0";
		}
        return versionName;  
    } 

	class OrderResultAsyncTask extends AsyncTask<String, String, String> {

		private ProgressDialog dialog;
		private Context context;
		private int index;

		public OrderResultAsyncTask(Context context, int index) {
			this.context = context;
			this.index = index;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			this.dialog = ProgressDialog.show(context, "提示", "正在查询支付结果...");
			this.dialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {
			// Reads the orderId field set by GetOrderIdAsyncTask, so this query is meaningful only
			// after an order was obtained.
			String url = "http://203.0.113.10:8080/sgcb/unipayquery?orderid="+orderId;
			return HttpService.httpQueryGet(url);
		}

		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();
			Log.e("SGManager", "获取支付结果"+result);
			// "1" reports success and "0" reports nothing. Any other result, including null,
			// reports failure.
			if ("1".equals(result)) {
				callback.paySuccess(index);
			} else if (!"0".equals(result)) {
				callback.payFail(index, "支付失败");
			}
		}
	}

	class GetOrderIdAsyncTask extends AsyncTask<String, String, String> {

		private ProgressDialog dialog;
		private Context context;
		private int index;
		private String channelid;
		private String consumeCode;

		public GetOrderIdAsyncTask(Context context, int index , String channelid, String consumeCode) {
			this.context = context;
			this.index = index;
			this.channelid=channelid;
			this.consumeCode=consumeCode;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			this.dialog = ProgressDialog.show(context, "提示", "正在申请订单...");
			// The dialog cannot be cancelled, so the user waits for the request to finish;
			// onPostExecute dismisses it.
			this.dialog.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {

			// consumeCode is the value mapped in month, not the billing point itself.
			String url = "http://203.0.113.10:8080/sgcb/unipay?appversion="+getVersionName(context)+"&channelid="+channelid+"&consumeCode="+consumeCode;
			Log.e("SGManager", "请求链接："+url);
			String httpPost = HttpService.httpQueryGet(url);
			return httpPost;
		}

		@Override
		protected void onPostExecute(String result) {
			dialog.dismiss();
			// Any non-empty body is taken as the order id. An empty or null body fails through the
			// stored callback.
			if(!TextUtils.isEmpty(result)){
				Log.e("SGManager", "订单号"+result);
				orderId = result;
				online(index,result);
			}else{
				Log.e("SGManager", "订单号获取失败");
				callback.payFail(index, "订单号获取失败");
			}
		}
	}
	
}
