/*
 * Copies backend switches into static game flags in MyGamePlayData, MyGift and MySwitch. The
 * values come from payInter.initSGManger() and from SGUnity's config. GMain.payInter must be set
 * before initCloudNew runs.
 */
package com.sg.rentatia;

import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.scene.group.MyGift;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class GameSpecial {
	static String isABCDEF;
	public static String isFail;
	static String isMMorJD;
	public static boolean isFShowTurntable=false;
	public static boolean isnoF=true;

	public static void initCloudNew(){

		// The array needs at least four entries; index 2 is not read.
		isABCDEF=GMain.payInter.initSGManger()[0];
		isMMorJD=GMain.payInter.initSGManger()[1];

		isFail=GMain.payInter.initSGManger()[3];

		if(isABCDEF!=null)
		{
			// A non-numeric value makes parseInt throw NumberFormatException.
			MyGamePlayData.isCaseA= Integer.parseInt(isABCDEF);
			// Case 5 turns the turntable on and clears isnoF; any other case sets isnoF to true
			// but never resets isFShowTurntable.
			if(MyGamePlayData.isCaseA==5)
			{
				isFShowTurntable=true;
				MyGamePlayData.isCaseA=5;
				isnoF=false;
			}else
			{
				isnoF=true;
			}
			if (isMMorJD != null) {
				MyGift.caseJiOrMM=Integer.parseInt(isMMorJD);
			}
			System.out.println("后台切包：："+MyGamePlayData.isCaseA);
			if(MyGamePlayData.isCaseA==0)
			{
				MySwitch.isParentMM=true;
			}
			// isYd is cleared only when caseJiOrMM parsed as 2.
			if(MySwitch.isYd){
				if(MyGift.caseJiOrMM==2){
					MySwitch.isYd=false;
				}
			}
		}
		String giftId = GMain.payInter.getGiftId();
		if (giftId != null) {
			MySwitch.giftType = Integer.valueOf(giftId);
		}
		MySwitch.UC = GMain.payInter.isUC();
	}

	/**
	 * 从配置文件中读取指定属性，读取失败时返回 null。
	 */
	public static String getChannel(String filePath,String key) {
		InputStream in = GRes.openFileHandle(filePath).read();
		Properties prop = new Properties();
		String value=null;
		try {
			prop.load(in);
		} catch (IOException e1) {
			return value;
		}
		value = prop.getProperty(key);
		return value;
	}
}
