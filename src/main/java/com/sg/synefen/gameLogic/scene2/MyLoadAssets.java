/*
 * Shows a loading overlay and loads the game's assets and data, then opens MyCover once loading
 * ends. The overlay is a full-screen tinted rectangle, a centred particle effect, a tip label that
 * changes over time, and a walking character. MyLoading.spriteId chooses the character, and
 * initloading must already have queued that character's animation and the bitmap font. init queues
 * the overlay first and then the asset and data loads. run pumps the asset manager each frame
 * until it reports finished. If GameSpecial.isFShowTurntable is set, run also waits until
 * updateTime counts down below zero.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.rentatia.GameSpecial;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;

public class MyLoadAssets extends GScreen {
	/**
	 * Countdown lowered by GStage.getDelta() on every run call; only the turntable branch reads
	 * it.
	 */
	float updateTime = 17;

	@Override
	public void init() {
		// MyLoading.init skips initloading under these two switches, so it runs here instead;
		// without it spriteId, the font and the particles would not be prepared.
		if (MySwitch.isMengGongChang || MySwitch.isTongChang) {
			MyLoading.initloading();
		}
		// The overlay is built before the game loads are queued, so it is on screen during the
		// whole load.
		initProgress();
		MyAssets.loadGameAssets();
		MyAssets.loadGameData();
	}

	/**
	 * Static so run can free the particle and clear the reference once loading finishes.
	 */
	static GParticleSprite loadSprite;

	private static GEffectGroup loadingGroup;

	public static void initProgress() {
		MyPoolSprite role = null;
		MyAssets.font = GAssetsManager.getBitmapFont("font.fnt");
		// Cases follow the order of PROGRESS_SPRITE in MyLoading.initloading, so the character
		// shown is the one whose animation was loaded; for example spriteId 2 maps to
		// ANIMATION_NAME[4].
		switch (MyLoading.spriteId) {
			case 0:
				role = MyPoolSprite.getInstance(
						PAK_ASSETS.ANIMATION_NAME[38],
						"move", 429, 273, null, 4);
				break;
			case 1:
				role = MyPoolSprite.getInstance(
						PAK_ASSETS.ANIMATION_NAME[60],
						"move", 429, 273, null, 4);
				break;

			case 2:
				role = MyPoolSprite.getInstance(
						PAK_ASSETS.ANIMATION_NAME[4],
						"move", 429, 273, null, 4);
				break;

			case 3:
				role = MyPoolSprite.getInstance(
						PAK_ASSETS.ANIMATION_NAME[18],
						"move", 429, 273, null, 4);
				break;
			case 4:
				role = MyPoolSprite.getInstance(
						PAK_ASSETS.ANIMATION_NAME[49],
						"move", 429, 273, null, 4);
				break;
		}

		GShapeSprite mengban = new GShapeSprite();
		// 848 by 480 spans the stage area that the other coordinates here assume: centre 424,240
		// and right edge 848.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		GStage.addToLayer(GLayer.top, mengban);
		loadingGroup = new GEffectGroup();
		GParticleSystem ps = new GParticleSystem(
				PAK_ASSETS.UIPARTICLE_NAME[15], 1, true);
		// The particle is placed at the stage centre, half of 848 by 480.
		loadSprite = ps.create(424, 240, loadingGroup);
		loadingGroup.addActor(tips());
		role.setScale(0.8f);
		loadingGroup.addActor(role);
		GStage.addToLayer(GLayer.top, loadingGroup);
	}

	// 加载过渡的tips的label
	public static Label tips() {
		String[] tipStrings = { "Tip:坐骑可大幅提升分数，还能多吃金币！",
				"Tip:升级后的奥特曼会更加强大！",
				"Tip:奥特曼变身光之巨人后可以摧毁碰到的一切敌人！",
				"Tip:多使用奥特之光，会给你带来好运！",
				"Tip:据说寻宝可以获得完美的5星宠物！",
				"Tip:坐骑雷奥狮王，可以开局冲刺400米！",
				"Tip:贝利亚奥特曼自带一次复活，太牛了！",
				"Tip:赛罗奥特曼会“雷欧飞踢”，空中滑翔超帅！",
				"Tip:把一组金币全部吃完，会有额外得分！",
				"Tip：挑战模式是获取金币的最稳定途径。",
				"Tip：购买生命接力和复活会让过关变得更有保障。",
				"Tip：金币升级角色等级可以有效帮助过关哦！",
				"Tip：金币升级坐骑等级可以更快速的过关哦！",
				"Tip：50钻石抽宠物有可能获得稀有的五星宠物！",
				"Tip：坐骑可以让你更轻松的吃到金币和过关！",
				"Tip：金币不够？挑战模式可以帮你快速积累金币！",
				"Tip：购买礼包比单独购买道具要划算的多！",
				"Tip：首次购买礼包就会有神秘角色和坐骑赠送哦！",
				"Tip：记得经常领取成就奖励！",
				"Tip：每天达成100活跃值可以领取幸运礼盒哦！",
				"Tip：争取全部三颗星过关才够硬堡！",
				"Tip：携带萌宠，助你获得更多飞币！",
				"Tip：没能量了就去玩玩无限畅玩的无尽模式吧！",
				"Tip：点石成金可以大幅提升表现分哦！",
				"Tip：世界PK时积极使用道具，更能轻松获胜！",
				"Tip：贝利亚能够免费复活！挑战必备！",
				"Tip：寻宝10连抽必定获得稀有宠物！",
				"Tip：帅气的雷欧狮王超级奖励时自动巨大化哦！",
				"Tip：赛罗自带点石成金！",
				"Tip：角色复活时会有大量金币可获得哦！",
				"Tip：若您在游戏中遇到任何问题，请联系我们的客服MM！",
				"Tip：24小时客服电话：4001234567" };

		// The starting tip is drawn at random from the array.
		final Label tipsLabel = new Label(tipStrings[GTools.getRandom(0,
				tipStrings.length - 1)], new Label.LabelStyle(MyAssets.font,
				new Color(1, 1, 1, 1)));
		// Right-aligns the label by subtracting its text width from the right edge; a tip 300 wide
		// starts at x = 548, 440 up.
		tipsLabel.setPosition(848 - tipsLabel.getMinWidth(), 440);
		Action delay = Actions.delay(4.5f);
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				tipsLabel.setText(tipStrings[GTools.getRandom(0,
						tipStrings.length - 1)]);
				tipsLabel.setPosition(848 - tipsLabel.getMinWidth(), 440);
				return true;
			}
		});
		// repeat(-1) loops the sequence with no end: wait 4.5, then pick a new tip and right-align
		// it again, since each tip has a different width.
		tipsLabel.addAction(Actions.repeat(-1, Actions.sequence(delay, action)));
		return tipsLabel;
	}

	@Override
	public void run() {
		// Advances queued loading by one step; isFinished below only turns true after enough of
		// these calls.
		GAssetsManager.update();

		updateTime -= GStage.getDelta();
		if (GameSpecial.isFShowTurntable) {
			if (GAssetsManager.isFinished() && updateTime<0) {
				// Frees the loading particle and nulls the static so a later pass cannot reuse a
				// freed sprite.
				loadSprite.free();
				loadSprite = null;
				// Both branches open MyCover; when the CG flag is not yet set it is set to true
				// first.
				if (MyData.gameData.isPlayCg()) {
					setScreen(new MyCover());
				} else {
					MyData.gameData.setPlayCg(true);
					setScreen(new MyCover());
				}
			}
		} else {
			if (GAssetsManager.isFinished()) {
				loadSprite.free();
				loadSprite = null;
				if (MyData.gameData.isPlayCg()) {
					setScreen(new MyCover());
				} else {
					MyData.gameData.setPlayCg(true);
					setScreen(new MyCover());
				}
			}
		}
	}

	@Override
	public void dispose() {
	}
}
