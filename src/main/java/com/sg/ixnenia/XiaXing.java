/*
 * Reads the "ab", "value", "sign" and "pause" configs from MainActivity.unity and returns them in
 * that order. "sign" and "pause" are also kept in static fields.
 */
package com.sg.ixnenia;

public class XiaXing {

	public static String isFail;
	public static String isQianMing;
	
	public static String[] initSGManager() {
		String isABCDEF;
		
		String isMMorJD;
		
		

			isABCDEF=MainActivity.unity.getConfig("ab");
			isMMorJD=MainActivity.unity.getConfig("value");
			isQianMing=MainActivity.unity.getConfig("sign");
			isFail=MainActivity.unity.getConfig("pause");


		
		
		String[] infoSGManager = {isABCDEF,isMMorJD,isQianMing,isFail};
		return infoSGManager;
	}

}
