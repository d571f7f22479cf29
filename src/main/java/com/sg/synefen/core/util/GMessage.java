/*
 * Static payment state: send records the pay id and hands it to GMain.payInter, and the platform
 * later reports back through sendSuccess or sendFail. Both capture the id and move the work onto
 * the render thread with postRunnable. There paySuccess grants items, updates spending counters,
 * saves record 0 and refreshes the menu bar, while payFail grants nothing. Each path takes the
 * pending GiftCtrl once and clears it, then lets the run screen, the box screen and the
 * story-level entry react through their static fields.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.sg.synefen.GMain;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyOpenBox;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankCg;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene2.MyStoryModelReady;

/**
 * Payments by pay id. send hands the id to the platform (GMain.payInter); the platform answers
 * with sendSuccess or sendFail, which grant what the id buys (or nothing) on the game's thread and
 * tell the screen that offered the payment through its GiftCtrl.
 */
public class GMessage {

	/** The pay id of the payment under way; sendSuccess grants what this id buys. */
	public static int payIndex;

	/** What the offering screen does with the result. It is used for one result, then dropped. */
	public static GiftCtrl ctrlThings;

	/**
	 * Read and cleared by MyFail.buyJGLBFail: while set, the fail screen's next gift close does not
	 * restart its countdown. Nothing in the game sets it, so it stays false.
	 */
	public static boolean isJinlibackView;

	/**
	 * Fen (1/100 yuan) paid for each pay id, as the game shows the price: MyGift.initDiamond and
	 * MyShop (0-3), MyGift.newShowPrice (6-11, 14-17), MyOpenBox (12), MyFail's "仅需2.00元" (13);
	 * ids 4 and 5 are never sent. In fen, so that the 0.1 yuan packs (6, 14) count as spending too.
	 */
	private static final int[] PRICE = { 200, 600, 1500, 2000, 0, 0, 10, 2500, 3000, 1500, 600, 800, 2000, 200, 10,
			1400, 2100, 2800 };

	/** Diamonds bought with pay ids 0-3 (MyGift.initDiamond: 20, 65, 180 and 255 diamonds). */
	private static final int[] DIAMOND = { 20, 65, 180, 255 };

	public interface GiftCtrl {
		void ctrlYes();

		void ctrlNo();
	}

	/**
	 * Replaces any earlier ctrl that has not had its result yet.
	 */
	public static void setCtrlThings(GiftCtrl ctrl) {
		ctrlThings = ctrl;
	}

	/** Pays for pay id id. */
	public static void send(int id) {
		payIndex = id;
		// payIndex is set first, so a result that comes back at once already sees this id.
		GMain.payInter.send(id);
	}

	/** The payment of payIndex went through. May be called from any thread. */
	public static void sendSuccess() {
		// Read now, on the caller's thread, so a later send before the runnable runs does not
		// change the id granted.
		final int id = payIndex;
		// Posted so the grant and the UI changes run on the render thread with the rest of the
		// game.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				paySuccess(id);
			}
		});
	}

	/**
	 * The payment of payIndex did not go through: isFail is true when the biller refused it and
	 * false when the player cancelled. Either way nothing is granted. May be called from any
	 * thread.
	 */
	public static void sendFail(boolean isFail) {
		final int id = payIndex;
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				payFail(id);
			}
		});
	}

	private static void paySuccess(int id) {
		MyGameData data = MyData.gameData;
		grant(id);
		// Money spent feeds the summer rebate (dayPay, yuan) and the turntable: its server form
		// opens after any purchase (spendRMB, fen), and each purchase gives one spin.
		data.setSpendRMB(data.getSpendRMB() + PRICE[id]);
		data.setDayPay(data.getDayPay() + PRICE[id] / 100);
		data.setMoonTurntable(data.getMoonTurntable() + 1);
		// Saved before any callback runs, so the grant is kept even if a callback changes screens.
		GRecord.writeRecord(0, data);
		if (MyMenuBar.gold != null) {
			MyMenuBar.gold.setNum(data.getGold());
			MyMenuBar.diamond.setNum(data.getDiamond());
		}

		// Taken and cleared before ctrlYes, so a ctrl that offers a new payment there can set its
		// own.
		GiftCtrl ctrl = ctrlThings;
		ctrlThings = null;
		if (ctrl != null) {
			ctrl.ctrlYes();
		}
		if (MyGamePlayData.isPlay) {
			// Revives the runner for a revive pack, or resumes a run paused for a pack.
			MyRank.buyLibaoSuccess();
		}
		// MyOpenBox.me is checked, so the box purchase is finished only while that screen exists.
		if (id == 12 && MyOpenBox.me != null) {
			MyOpenBox.buyGGLBsuccess();
		}
		toLevel();
	}

	private static void payFail(int id) {
		GiftCtrl ctrl = ctrlThings;
		ctrlThings = null;
		if (ctrl != null) {
			ctrl.ctrlNo();
		}
		if (MyGamePlayData.isPlay) {
			// As closing a revive pack does (MyGift): the fail screen's countdown goes on. A pack
			// offered after the countdown ended (isReStartLibao) ends in settlement through
			// buyLiBaoFail alone.
			if (MyRank.isFailLibao && MyRank.fail != null) {
				MyRank.fail.buyJGLBFail();
			}
			MyRank.buyLiBaoFail();
		}
		// toLevel runs here only when no ctrl took the result, while a success always runs it.
		if (ctrl == null) {
			toLevel();
		}
	}

	/**
	 * A pack offered when a story level was started (MyStoryModelReady) leaves for the level once
	 * settled, as closing the offer does (MyGift.addBuyChaoZhiNotice).
	 */
	private static void toLevel() {
		// Both must hold: the story level was started and its rank shows a gift.
		if (MyStoryModelReady.isGo && MyStoryModelReady.isGoRankShowGift(MyGamePlayData.generalModeRankID)) {
			MyStoryModelReady.me.setScreen(new MyRankCg());
		}
	}

	/** Adds to the game data what pay id id buys. */
	private static void grant(int id) {
		MyGameData data = MyData.gameData;
		switch (id) {
		case 0:
		case 1:
		case 2:
		case 3:
			// Example, id 2: DIAMOND[2] adds 180 diamonds.
			data.setDiamond(data.getDiamond() + DIAMOND[id]);
			MyHit.hint("获得:钻石x" + DIAMOND[id], Color.WHITE, 75);
			break;
		case 6:
			// tylb: mount 0 (MyGift shows it, with its value, while it is not owned).
			data.getMountPurchased()[0] = true;
			data.setGetTYlibao(true);
			break;
		case 7:
			// czlb: the first role of 1-4 not owned (MyGift, ChaozhiGiftGroup).
			for (int i = 1; i <= 4; i++) {
				if (!data.getRolePurchased()[i]) {
					data.getRolePurchased()[i] = true;
					break;
				}
			}
			break;
		case 8:
			// hhlb: the first mount of 1-2 not owned (MyGift).
			for (int i = 1; i <= 2; i++) {
				if (!data.getMountPurchased()[i]) {
					data.getMountPurchased()[i] = true;
					break;
				}
			}
			break;
		case 10:
			// viptq: VIP; its daily gift is then claimed in MyGift.
			data.setVIP(true);
			break;
		case 11:
		case 13:
		case 14:
			// Revives (yylb, MyFail's own offer, firstrevive). MyFail picks the next offer from this
			// count; the revive itself is MyRank.buyLibaoSuccess.
			data.setReviveNum(data.getReviveNum() + 1);
			break;
		case 12:
			// "Take all" on MyOpenBox: the six fixed prizes of MyOpenBox.initLottery in the boxes
			// not opened.
			data.addGold(5000);
			data.setItem_openfly(data.getItem_openfly() + 10);
			// Two prizes of 50 and 100 diamonds, 150 in all.
			data.setDiamond(data.getDiamond() + 50 + 100);
			data.setItem_deathFly(data.getItem_deathFly() + 5);
			data.setItem_shield(data.getItem_shield() + 5);
			MyHit.hint("获得:金币x5000,开局冲刺x10,钻石x150,终极冲刺x5,护盾x5", Color.WHITE, 75);
			break;
		default:
			// 9 (csdlb), 15-17 (hllb, cwlb, zzlb): their contents are shown only in their art.
			break;
		}
	}
}
