package com.duoku.platform.single.callback;

/** Stand-in for the Baidu game platform SDK's callback: the platform's answer as JSON text. */
public interface IDKSDKCallBack {
	void onResponse(String paramString);
}
