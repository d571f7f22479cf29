/*
 * Turns a wish id into gameplay effects. loadOpenWish fills the shared static openWish map from a
 * JSON array of id, name and imgName entries, and the constructor then looks up its id there and
 * applies that entry's effect. Effects either set bonus fields inherited from MyAttributes on this
 * instance or write static MyGamePlayData fields, which changes the pet, mount or role selection
 * for every reader of those fields. loadOpenWish must therefore run before any wish is
 * constructed.
 */
package com.sg.synefen.gameLogic.data;

import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.sg.synefen.core.util.GRes;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 
 * @Description: 请愿类
 * 
 */
public class MyOpenWish extends MyAttributes {

	public static class WishData {
		byte id;
		String name;
		String imgName;

		public byte getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getImgName() {
			return imgName;
		}
	}

	// 加载的请愿数据
	public static Map<Byte, WishData> openWish = new TreeMap<Byte, WishData>();

	private WishData wish;

	public WishData getWish() {
		return wish;
	}

	/**
	 * 
	 * @Description: 构造器
	 * 
	 */
	public MyOpenWish(byte id) {
		// An id missing from openWish gives null here, and initOpenWish then throws
		// NullPointerException on wish.getId().
		wish = openWish.get(id);
		initOpenWish(wish);
	}

	private void initOpenWish(WishData wish) {
		// Ids 0 to 26 each have an effect; a loaded id outside that range is kept as data but
		// changes nothing.
		switch (wish.getId()) {
		case 0:
			setOpenShield(true);
			break;
		case 1:
			setHelper(true);
			break;
		case 2:
			setDeathFly(true);
			break;
		case 3:
			setChangeGold(true);
			break;
		case 4:
			// Cases 4 to 9 leave this object untouched and overwrite shared static selections
			// instead (plus levels for mounts and roles), which stay set after this object is
			// gone.
			MyGamePlayData.pet_playId = 18;
			break;
		case 5:
			MyGamePlayData.mount_playId = 0;
			MyGamePlayData.mount_playLv = 35;
			break;
		case 6:
			MyGamePlayData.mount_playId = 1;
			MyGamePlayData.mount_playLv = 50;
			break;
		case 7:
			MyGamePlayData.role_playId = 3;
			MyGamePlayData.role_playLv = 35;
			break;
		case 8:
			MyGamePlayData.role_playId = 4;
			MyGamePlayData.role_playLv = 50;
			break;
		case 9:
			MyGamePlayData.pet_playId = 30;
			break;
		case 10:
			setGoldMultiple((byte) 2);
			break;
		case 11:
			setGoldFrequently(85);
			break;
		case 12:
			setKillEnemyMultiple((byte) 3);
			break;
		case 13:
			// 10积分奖励/距离 5%
			setScorePercent((short) 5);
			break;
		case 14:
			// 10积分奖励/距离 10%
			setScorePercent((short) 10);
			break;
		case 15:
			// 10积分奖励/距离 15%
			setScorePercent((short) 15);
			break;
		case 16:
			// 10积分奖励/距离 20%
			setScorePercent((short) 20);
			break;
		case 17:
			// 开局RUSH 200米
			setOpenFlyLength(200);
			break;
		case 18:
			// 开局RUSH 400米
			setOpenFlyLength(400);
			break;
		case 19:
			// 开局RUSH 600米
			setOpenFlyLength(600);
			break;
		case 20:
			// 开局RUSH 800米
			setOpenFlyLength(800);
			break;
		case 21:
			// 开局RUSH 1000米
			setOpenFlyLength(1000);
			break;
		case 22:
			// 开局RUSH 1500米
			setOpenFlyLength(1500);
			break;
		case 23:
			// 开局RUSH 2000米
			setOpenFlyLength(2000);
			break;
		case 24:
			// 开局RUSH 2500米
			setOpenFlyLength(2500);
			break;
		case 25:
			// 开局RUSH 3000米
			setOpenFlyLength(3000);
			break;
		case 26:
			// 400 米RUSH 保送 护盾 帮手
			setOpenFlyLength(400);
			setDeathFly(true);
			setHelper(true);
			setOpenShield(true);
			break;
		}
	}

	/**
	 * 
	 * @Description: 从文件中加载请愿数据
	 * 
	 */
	public static void loadOpenWish(String fileName) {
		String path = GRes.getDataPath(fileName + ".json");
		JsonReader jsonReader = new JsonReader();
		JsonValue wishValues = jsonReader.parse(GRes.readTextFile(path));// 解析json

		// The map is not cleared here, so a second load merges with earlier data, a repeated id
		// keeps the last entry read, and the TreeMap keeps ids in ascending order.
		for (int i = 0; i < wishValues.size; i++) {
			JsonValue wishValue = wishValues.get(i);
			// getByte limits ids to -128 to 127, and the constructor's byte argument must equal
			// this key to find the entry.
			byte id = wishValue.getByte("id");
			String name = wishValue.getString("name");
			String imgName = wishValue.getString("imgName");

			String alias = null;
			String path2 = null;
			try {
				// Encoding to UTF-8 and decoding again gives an equal string; UTF-8 is a charset
				// every Java platform must support.
				byte[] _alias = name.getBytes("UTF-8");
				alias = new String(_alias, "UTF-8");

				byte[] _path2 = imgName.getBytes("UTF-8");
				path2 = new String(_path2, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			WishData wishData = new WishData();
			wishData.id = id;
			wishData.name = alias;
			wishData.imgName = path2;
			openWish.put(id, wishData);
		}
	}
}
