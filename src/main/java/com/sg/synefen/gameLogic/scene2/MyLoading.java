/*
 * Logo screen that prepares the shared loading assets and then hands over to MyLoadAssets. init
 * runs initloading unless MySwitch.isMengGongChang or isTongChang is set; in that case
 * MyLoadAssets.init calls it instead. init then shows a logo particle effect. After a 2.8 delay an
 * action on the logo group sets canTurn. The next run call sees canTurn and switches to
 * MyLoadAssets. initloading picks spriteId and queues that character's animation, the number
 * atlas, the particles and font.fnt, all of which MyLoadAssets.initProgress uses.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.rentatia.GameSpecial;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.core.util.StatisticsTotal;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class MyLoading extends GScreen{
	public static boolean isPause;
	/**
	 * Index 0 to 4 into PROGRESS_SPRITE; MyLoadAssets.initProgress switches on it to build the
	 * matching character.
	 */
	public static int spriteId;

	public MyLoading() {
		
	}
	@Override
	public void init() {
		if (!MySwitch.isMengGongChang && !MySwitch.isTongChang) { 
			initloading();
		}
		initLogo();
		
}
/**
 * The channel value must have at least three underscore-separated parts, or temp[2] throws
 * ArrayIndexOutOfBoundsException.
 */
public static void test() {
		String txtString1 = GameSpecial.getChannel("songgeChannel.txt",
				"songgeChannel");
		String[] temp = txtString1.split("_");

		String txtString2 = GameSpecial.getChannel("songgeChannel.txt",
				"payID"); 
		System.out.println("wwwwwwwwwwwwwwwwwwwwwwwwww");
		System.out.println("1:" + temp[0] + "2:" + temp[1] + "3:" + temp[2]);
		System.out.println("payID:" + txtString2);
	}
	
	public static void initloading(){
		// isParent takes precedence: it sets case A and the parent flag and skips cloud init.
		// Otherwise cloud init runs only when test is off.
		if (MySwitch.isParent) {
			MyGamePlayData.isCaseA = 0;
			MySwitch.isParentMM =true;
		} else if (!MySwitch.test) {  
			GameSpecial.initCloudNew();
		}
		if (MySwitch.test) {
			MyGamePlayData.setCaseE();
		}

		// 游戏时间段统计
		if (MySwitch.isStatistical) {
			// 获取当前时间
			String year = Calendar.getInstance().get(Calendar.YEAR) + "-"
					+ (Calendar.getInstance().get(Calendar.MONTH) + 1) + "-"
					+ Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

			// One entry maps today's date ("y-m-d", with Calendar.MONTH plus one because it is
			// zero-based) to a two-hour bucket.
			Map<String, Object> map = new HashMap<String, Object>();
			String time = null;
			// Buckets include their upper hour: hours 0 to 2 map to 00:00~02:00, hour 3 to
			// 02:00~04:00, and hour 15 to 14:00~16:00.
			int befoTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
			if (0 <= befoTime && befoTime <= 2) {
				time = "00:00~02:00";
			} else if (2 < befoTime && befoTime <= 4) {
				time = "02:00~04:00";
			} else if (4 < befoTime && befoTime <= 6) {
				time = "04:00~06:00";
			} else if (6 < befoTime && befoTime <= 8) {
				time = "06:00~08:00";
			} else if (8 < befoTime && befoTime <= 10) {
				time = "08:00~10:00";
			} else if (10 < befoTime && befoTime <= 12) {
				time = "10:00~12:00";
			} else if (12 < befoTime && befoTime <= 14) {
				time = "12:00~14:00";
			} else if (14 < befoTime && befoTime <= 16) {
				time = "14:00~16:00";
			} else if (16 < befoTime && befoTime <= 18) {
				time = "16:00~18:00";
			} else if (18 < befoTime && befoTime <= 20) {
				time = "18:00~20:00";
			} else if (20 < befoTime && befoTime <= 22) {
				time = "20:00~22:00";
			} else if (22 < befoTime && befoTime <= 24) {
				time = "22:00~24:00";
			}
			map.put(year, time);
			StatisticsTotal.statistics(0, "游戏时间段", map);
		}

		// The order must match the switch in MyLoadAssets.initProgress, because only the index is
		// passed on.
		String[] PROGRESS_SPRITE = { PAK_ASSETS.ANIMATION_NAME[38],
				PAK_ASSETS.ANIMATION_NAME[60],
				PAK_ASSETS.ANIMATION_NAME[4],
				PAK_ASSETS.ANIMATION_NAME[18],
				PAK_ASSETS.ANIMATION_NAME[49] };
		// 仅仅只是获取一个随机的数字
		spriteId = GTools.getRandom(0, PROGRESS_SPRITE.length - 1);
		// load 角色
		GAnimationManager.load(PROGRESS_SPRITE[spriteId]); // 角色动画
		// 加载字体和png
		GAssetsManager.loadImageAllAtlas("number");
		// The particles are prepared here so the loading particle in MyLoadAssets and the logo
		// particle below can be created.
		MyParticleTools.initUIparticle();
		MyParticleTools.initGAMEparticle();
		GAssetsManager.loadBitmapFont("font.fnt");
	}

	private GEffectGroup logoeEffectGroup;

	 
	private void initLogo() {

		logoeEffectGroup = new GEffectGroup();
		GParticleSystem ps = new GParticleSystem(
				PAK_ASSETS.UIPARTICLE_NAME[16], 1, true);
		// Logo particle at the stage centre.
		ps.create(424, 240, logoeEffectGroup);

		// canTurn is set once the 2.8 delay has elapsed on the group's actions; run polls it.
		Action delay = Actions.delay(2.8f);
		Action trun = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				canTurn = true;
				return true;
			}
		});
		Action action = Actions.sequence(delay, trun);
		logoeEffectGroup.addAction(action);
		GStage.addToLayer(GLayer.top, logoeEffectGroup);
	}

	/**
	 * Written by the logo group's action and read and reset in run.
	 */
	private boolean canTurn;

	@Override
	public void run() {
		GAssetsManager.update();
		if (canTurn) {
			// Reset before switching so only one MyLoadAssets screen is created.
			canTurn = false;
			setScreen(new MyLoadAssets());
		}
	}

	@Override
	public void dispose() {
		logoeEffectGroup.free();
		// Removes the logo and everything else from every stage layer.
		GStage.clearAllLayers();

	}

}
