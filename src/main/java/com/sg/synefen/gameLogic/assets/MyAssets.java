/*
 * Static loaders that queue game resources through GAssetsManager and GAnimationManager, driven by
 * the name tables inherited from PAK_ASSETS. loadGameAssets queues the texture atlases and
 * skeletal animations listed there, plus the map object atlas. loadGameData fills the game's data
 * tables through MyData, MyCharacter, MyPet and MyOpenWish in a fixed sequence. Each array helper
 * walks its array in order and forwards every entry, so an empty array does nothing and a null
 * array throws. getParticle scans two particle name lists and drops the names it matches between
 * them.
 */
package com.sg.synefen.gameLogic.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.gameLogic.data.MyCharacter;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyOpenWish;
import com.sg.synefen.gameLogic.data.MyPet;

import java.util.LinkedList;

public class MyAssets implements PAK_ASSETS {
	// ==================================================
	public final static String UIPARTICLE = "uiParticle";
	public final static String GAMEPARTICLE = "gameparticle";

	/** 字体 */
	public static BitmapFont font;
	/** 地图对象图集 */
	public static TextureAtlas mapObjectsAtlas;

	// ==================================================
	/** 加载骨骼动画文件 */
	public static void loadAnimation(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAnimationManager.load(fileName[i]);
		}
	}

	public static void unloadAnimation(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAnimationManager.unload(fileName[i]);
		}
	}

	/** 加载粒子 */
	public static void loadParticle(String[] fileName, String packName) {
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.loadParticleEffectAsTextureAtlas(fileName[i], packName);
		}
	}

	/** 加载音频文件 */
	public static void loadSound(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.loadSound(fileName[i]);
		}
	}

	/** 加载图集图片文件 */
	public static void loadAtlas(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.loadTextureAtlas(fileName[i]);
		}
	}

	/** 卸载图集图片文件 */
	private void unloadAtlas(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.unloadTextureAtlas(fileName[i]);
		}
	}

	/** 加载图片文件部分包 */
	private void loadImageAllAtlas(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.loadImageAllAtlas(fileName[i]);
		}

	}

	/** 卸载图片文件部分包 */
	private void unloadImageAllAtlas(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.unloadImageAllAtlas(fileName[i]);
		}
	}

	/** 加载texture */
	private void loatTexture(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.loadTexture(fileName[i]);
		}
	}

	/** 卸载图片文件 */
	private void unloatTexture(String[] fileName) {
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.unloadTexture(fileName[i]);
		}
	}

	/**
	 * Collects the third column of every packNameStr row, in row order; this is the same pack name
	 * that MyAssetsTools.getPackName returns for an id range.
	 */
	private String[] getImageAll() {
		String[] nameString = new String[packNameStr.length];
		for (int i = 0; i < nameString.length; i++) {
			nameString[i] = MyAssets.packNameStr[i][2];
		}

		return nameString;
	}

	/** 载入骨骼纹理 */
	public static void loadSpineTexture(int[] fileName) {
		// Entries are indices into SPINE_NAME, not names, so an index outside that array throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < fileName.length; i++) {
			GAssetsManager.loadSpineTextureAtlas(MyAssets.SPINE_NAME[fileName[i]]);
		}
	}

	/** 载入必须资源 */
	public static void loadGameAssets() {

		/* 加载图集文件 */
		loadAtlas(TEXTUREATLAS_NAME);
		/* 加载骨骼动画文件 */
		loadAnimation(ANIMATION_NAME);

		// Queued on its own, outside TEXTUREATLAS_NAME, under the literal name mapObjects.
		GAssetsManager.loadTextureAtlas("mapObjects");
	}

	/** 加载游戏数据 */
	public static void loadGameData() {

		MyData.loadGeneralModeMapPlaceData("GeneralModeMap");
		MyData.loadInfernoMapPlaceData("InfernoMap");
		MyOpenWish.loadOpenWish("openWish");
		MyCharacter.loadRoleData("mountData",false);
		MyCharacter.loadRoleData("roleData",true);
		MyPet.loadPetData("petData");
		MyData.loadBG("bg");// 加载背景数据
		MyData.loadPlot("plot");
		MyData.loadObjData(1);
		MyData.loadObjData(0);
		MyData.loadGameData();// 载入数值数据
		MyData.loadMainQuestData("mainQuest");// 载入剧情数据
		MyData.loadDropRankIDData("dropRankID");// 载入DropID数据
		// Coin layout files are named by bare numbers; the loop requests 1 through 147, and the
		// empty-string concatenation turns each int into that name.
		for (int i = 1; i < 148; i++) {
			MyData.loadCoinLumpData("" + i);// 加载金币造型数据
		}
		MyData.loadGeneralModeTaskData("task");
		MyData.loadInfernoTaskData("infernoTask");
		MyData.loadRoleSkillData("roleSkill");
		MyData.loadLuckData("luck");
		MyData.loadLotteryData("lottery");
		MyData.medalData.loadAchievementData("medal");

	}

	/** 获取2个数组中不共有的粒子 */
	public static String[] getParticle(String[] arr1, String[] arr2) {

		// list holds names seen in only one array so far; history remembers names already removed
		// from list, so a later repeat in arrB is not added back. Example: arr1 {a,b} and arr2
		// {b,c,d} leave list [a,c,d] after b is removed and recorded.
		LinkedList<String> list = new LinkedList<String>();
		LinkedList<String> history = new LinkedList<String>();
		String[] arrA, arrB;

		// On a tie arr1 becomes arrA; the shorter array seeds list with its distinct names and the
		// longer one is scanned against it.
		if (arr1.length <= arr2.length) {

			arrA = arr1;
			arrB = arr2;
		} else {
			arrA = arr2;
			arrB = arr1;
		}

		for (String particle : arrA) {
			if (!list.contains(particle)) {
				list.add(particle);
			}
		}

		for (String particle : arrB) {
			if (list.contains(particle)) {
				history.add(particle);
				list.remove(particle);
			} else {
				if (!history.contains(particle)) {
					list.add(particle);
				}
			}
		}

		return list.toArray(new String[0]);
	}

}
