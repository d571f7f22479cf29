/*
 * Hosts the libGDX game as the app's activity and holds the static hooks other classes use: the
 * SGUnity SDK wrapper, the activity itself as me, the SDKInterface and a message handler. onCreate
 * configures and starts GMain and installs AndroidPay as GMain.payInter. It then creates,
 * initialises and logs in SGUnity, and creates SDKMessage last. Each lifecycle callback calls the
 * superclass and then forwards to SGUnity. me, unity and sdkInterface stay null until onCreate has
 * run, so AndroidPay and the other callers depend on it.
 */
package com.sg.ixnenia;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cmgame.am;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.sg.brironor.pay.UnityInitCallback;
import com.sg.brironor.pay.UnityLoginCallback;
import com.sg.brironor.unity.SGUnity;
import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.gameLogic.GDialog;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.scene.SDKInterface;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MainActivity extends AndroidApplication {
	public static SGUnity unity;
	static MainActivity me;
	static SDKInterface sdkInterface;
	/**
	 * Message code 0 carries an Integer type for sdkInterface.sendMessage. Code 6 ends the process
	 * only when MySwitch.isSimId is nonzero. Any other code is ignored.
	 */
	public static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				// obj must be an Integer, as AndroidPay.send supplies; any other type throws
				// ClassCastException here.
				int t = (Integer) msg.obj;
				sdkInterface.sendMessage(t);
			} else if (msg.what == 6 && MySwitch.isSimId != 0) {
				System.exit(0);
			}
		};
	};
	// onDestroy 后置为 true，再次进入 onCreate 时据此退出进程
	static boolean finished = false;

	/**
	 * Instance handlers are built in the constructor on the main thread, so work posted to them
	 * runs on the UI thread.
	 */
	Handler handler2 = new Handler();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		unity.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (finished) {// 表明 是二级启动 现进行 退出。
			finished = false;
			System.exit(0);
			// 应用程序重启。。。。
			Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
			startActivity(i);
		} else {
			super.onCreate(savedInstanceState);
			am.bm(this);
			
			AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
			// The accelerometer and compass are turned off for the libGDX backend.
			cfg.useAccelerometer = false;
			cfg.useCompass = false;
			// me is assigned before AndroidPay and SDKMessage are constructed with it.
			me = this;
			String version = "1.0.0";
			// If the package lookup fails, version keeps the "1.0.0" fallback passed to GMain.
			try {
				PackageInfo packInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				version = packInfo.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			GMain gMain = new GMain(version);
			initialize(gMain, cfg);
			GMain.payInter = new AndroidPay(me);
			MyMainMenu.dialog = new GDialog() {

				@Override
				public void setName() {
					sdkInterface.setName();
				}
			};
			unity = new SGUnity(this, new UnityInitCallback() {
				
				@Override
				public void success() {
				}
				
				@Override
				public void fail(String paramString) {
				}
			});
			unity.onCreate();
			unity.init();
			unity.login(new UnityLoginCallback() {
				
				@Override
				public void loginFinish() {
				}
			});

			// Assigned last. A code-0 message or a setName call that arrives before this line
			// finds sdkInterface still null.
			sdkInterface = new SDKMessage(me);
			

		}

	}

	@Override
	public void onBackPressed() {
		// The back key goes to AppUtil.checkInfo instead of the default finish.
		AppUtil.checkInfo(me);
	}

	@Override
	protected void onPause() {
		super.onPause();
		unity.onPause();

	}

	@Override
	protected void onDestroy() {
		// The flag is set before teardown so that the next onCreate in this process sees it.
		finished = true;
		super.onDestroy();
		unity.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		unity.onRestart();
	}

	@Override
	protected void onStart() {
		super.onStart();
		unity.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		unity.onStop();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		unity.onNewIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		unity.onResume();
	}

	// 获取meta-data中指定键的值
	public String getDataString(String str) {
		String data;
		// 获取 ApplicationInfo 对象，其中包括 meta-data 项
		ApplicationInfo ai;
		try {
			// getApplicationInfo这个函数需要传递包名和GET_META_DATA 标志量。
			ai = getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
			// Only NameNotFoundException is caught; a key absent from the meta-data returns null.
			data = ai.metaData.getString(str);
		} catch (PackageManager.NameNotFoundException e) {
			// 有异常则记录异常日志。
			e.printStackTrace();
			// On failure, this fixed message string is returned in place of a value.
			data = "meta-data获取失败";
		}
		return data;
	}

	// Android渠道号的获取
	public static String getChannel() {

		// If loading fails, the error is logged and prop stays empty, so the method returns null.
		InputStream in = GRes.openFileHandle("songgeChannel.txt").read();
		Properties prop = new Properties();
		String value = null;
		try {
			prop.load(in);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		value = prop.getProperty("songgeChannel");

		return value;
	}

	public static boolean isHaveInternet(Context context) {
		boolean result = false;
		try {
			final ConnectivityManager manger = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			final NetworkInfo info = manger.getActiveNetworkInfo();
			// No active network, or any exception thrown while checking, gives false.
			if (info != null && info.isConnected()) {
				result = true;
			}
		} catch (final Exception ex) {
		}

		return result;

	}

	private void pushMessage() {
	}

	public static void refreshPNG(String path) {
		// 通知媒体库扫描该文件以刷新相册
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File file = new File(path);
		Uri uri = Uri.fromFile(file);
		intent.setData(uri);
		// Uses the static me, so it needs onCreate to have run. The scan broadcast adds the saved
		// file to the gallery before the toast appears.
		me.sendBroadcast(intent);
		Toast.makeText(me, "截图成功，已保存在手机相册中。", Toast.LENGTH_SHORT).show();

	}
	

	Handler phoneHandler = new Handler();

	public void call(final String phoneno) {

		// The dial is posted to the main-thread handler. ACTION_DIAL opens the dialer with the
		// number filled in, for example "tel:123", but does not place the call.
		phoneHandler.post(new Runnable() {

			@Override
			public void run() {

				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneno));

				MainActivity.this.startActivity(intent);

			}
		});

	}
}
