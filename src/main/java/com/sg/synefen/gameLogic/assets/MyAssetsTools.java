/*
 * Maps image ids and names to atlas regions through the PAK_ASSETS tables: the packNameStr range
 * an id falls in picks the pack atlas, and the region is looked up there.
 */
package com.sg.synefen.gameLogic.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.sg.synefen.core.util.GAssetsManager;

public class MyAssetsTools {

	/** 获取包名 */
	public static String getPackName(int id) {

		String packName = null;

		for (int i = 0; i < PAK_ASSETS.packNameStr.length; i++) {
			// Rows are start, end, name; ids from start up to end minus one match, and the first
			// matching row wins.
			if (id >= Integer.parseInt(PAK_ASSETS.packNameStr[i][0]) && id < Integer.parseInt(PAK_ASSETS.packNameStr[i][1])) {

				packName = PAK_ASSETS.packNameStr[i][2];
				break;
			}
		}

		return packName;
	}

	/** 根据ID将图片取出来 */
	public static TextureAtlas.AtlasRegion getRegion(int id) {

		TextureAtlas progressAltes;
		TextureAtlas.AtlasRegion region = null;

		if (getPackName(id) != null) {
			progressAltes = GAssetsManager.getImagetAllAtlas(getPackName(id));
			// The region name is the image name with its last four characters dropped.
			region = progressAltes.findRegion(PAK_ASSETS.imageNameStr[id].substring(0, PAK_ASSETS.imageNameStr[id].length() - 4));
		} else
			System.err.println("找不到" + getPackName(id));

		return region;
	}

	/** 根据图片名获取图片 */

	public static TextureAtlas.AtlasRegion getRegion(String name) {

		for (int i = 0; i < PAK_ASSETS.imageNameStr.length; i++) {

			if (name.equals(PAK_ASSETS.imageNameStr[i]))
				return getRegion(i);
		}

		return null;
	}

}
