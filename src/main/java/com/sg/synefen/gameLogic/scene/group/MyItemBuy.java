/*
 * Builds the in-game shop panel: a framed header with two mode-dependent stats, and a clipped,
 * scrollable list of seven rows. The first two rows open gift packs priced in yuan, and the other
 * five sell items for gold. A touch listener maps each button's name "buy0".."buy6" to a gift call
 * or to buyItem, which spends gold, saves MyData.gameData through GRecord and refreshes the
 * owned-count sprites. Buying the first gold item calls buyOpenWish, which draws a weighted random
 * wish for the current mode, stores its id in MyGamePlayData and redraws the itemBuy group. init
 * relies on initMyItemBuy running first, because it afterwards discards and rebuilds the itemBuy
 * group that checkItemIsUsed added.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyOpenWish;

/**
 * 详细描述：游戏中的道具购买界面
 */
public class MyItemBuy extends MyGroup {
	/**
	 * Effect group placed on the UI layer in init; buyOpenWish spawns its wish-draw particles here
	 * rather than inside this panel.
	 */
	private GEffectGroup group;
	private MyOpenWish.WishData wishRank;
	private Label wishFontLabel;
	private MyImage wishImageRank;
	/**
	 * Index into the story-mode weight table in buyOpenWish, not a wish id; it starts at 0, so the
	 * first draw excludes whatever id sits at table index 0.
	 */
	private int wishRankId;
	// 挑战模式全局缓存
	private MyOpenWish.WishData wishChall;
	private Label wishStringChall;
	private MyImage wishImageChall;
	/**
	 * Index into the endless-mode weight table in buyOpenWish, kept between draws so the next draw
	 * can avoid repeating the same wish id.
	 */
	private int wishChallId;
	// 点火
	private MyImage fire;
	// 点火结果显示组
	private Group itemBuy;
	// 大组
	private Group allGgroup;
	// 道具购买大组
	private Group myItemGroup;
	// 剪裁组
	private GClipGroup clipGroup;
	// 道具购买大组中被剪裁的部分
	private GGroupEx myItemGroupClip;
	// 拥有的道具数量
	private GNumSprite[] buyHowMuch;
	// 数量的底图
	private MyImage[] buyHowMuchBlack;
	// 购买效果组
	private GEffectGroup buyEffectGroup;
	// 可用提示效果组
	private GEffectGroup effectGroup;
	final int itemH = 80;

	public MyItemBuy() {

	}

	@Override
	public void init() {
		// Created before initMyItemBuy so that later wish draws have a target for their particles.
		group = new GEffectGroup();
		GStage.addToLayer(GLayer.ui, group);
		initMyItemBuy(true);
		// initMyItemBuy ends with checkItemIsUsed, which may already have created and attached
		// itemBuy; it is detached here and replaced by a fresh group.
		if (itemBuy != null) {
			// 先移除在置空
			itemBuy.remove();
			itemBuy.clear();
		}
		itemBuy = new Group();
		addActor(itemBuy);
		// 生成对应的属性
		if (MyGamePlayData.gourdLegendWishId != -1) {
			// A stored id of -1 means no wish has been drawn for this mode; any other value
			// selects an entry of MyOpenWish.openWish.
			wishRank = MyOpenWish.openWish.get(MyGamePlayData.gourdLegendWishId);
			// 点火的图块
			fire = new MyImage(241, 680, 417, 0);
			// 字体
			wishFontLabel = new Label(wishRank.getName(), new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
			wishFontLabel.setFontScale(0.8f);
			// 图标
			wishImageRank = new MyImage(MyAssetsTools.getRegion(wishRank.getImgName()), 635, 420, 4);
			// Subtracting half the label width centres the text on x = 748.
			wishFontLabel.setPosition((748 - wishFontLabel.getWidth() / 2), 424);
			wishImageRank.setPosition(816, 434);
			itemBuy.addActor(fire);
			itemBuy.addActor(wishImageRank);
			itemBuy.addActor(wishFontLabel);
		}
		// Runs independently of the story-mode block, so when both ids are set, fire is replaced
		// by a second image and both wishes are added at the same position.
		if (MyGamePlayData.endLessWishId != -1) {
			wishChall = MyOpenWish.openWish.get(MyGamePlayData.endLessWishId);
			fire = new MyImage(241, 680, 417, 0);
			// 字体
			wishStringChall = new Label(wishChall.getName(),
					new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
			wishStringChall.setFontScale(0.8f);
			// 图标
			wishImageChall = new MyImage(MyAssetsTools.getRegion(wishChall.getImgName()), 635, 420, 4);
			wishStringChall.setPosition((748 - wishStringChall.getWidth() / 2), 424);
			wishImageChall.setPosition(816, 434);
			itemBuy.addActor(fire);
			itemBuy.addActor(wishImageChall);
			itemBuy.addActor(wishStringChall);
		}
	}

	@Override
	public void exit() {

	}

	/**
	 * 初始化游戏中的道具购买界面
	 * 
	 * @param isAction 是否播放滑入动画
	 */
	public void initMyItemBuy(boolean isAction) {
		// 购买成功后的效果
		buyEffectGroup = new GEffectGroup();
		// 全体大组
		allGgroup = new Group();
		// 体现所有功能大组
		myItemGroup = new Group();
		// 下边框
		MyImage black = new MyImage(225, 25, 55, 0);
		MyImage title = new MyImage(224, 131, 46, 0);
		MyImage downImage1 = new MyImage(253, 62, 437, 0);
		MyImage downImage2 = new MyImage(254, 221, 437, 0);
		GNumSprite downNum1;
		// Story mode shows the ranking rank and the playmaker value; every other mode shows the
		// challenge ranking and the max score.
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			downNum1 = new GNumSprite(586, MyData.medalData.getRankingRank(), 0, (byte) 4);
		} else {
			downNum1 = new GNumSprite(586, MyData.medalData.getRankingChall(), 0, (byte) 4);
		}
		downNum1.setPosition(downImage1.getX() + 90, downImage1.getY() + 17);
		GNumSprite downNum2;
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			downNum2 = new GNumSprite(586, MyData.medalData.getPlaymaker(), 0, (byte) 4);
		} else {
			downNum2 = new GNumSprite(586, MyData.medalData.getMaxScore(), 0, (byte) 4);
		}
		downNum2.setPosition(downImage2.getX() + 90, downImage2.getY() + 17);
		myItemGroup.addActor(black);
		myItemGroup.addActor(title);
		myItemGroup.addActor(downImage1);
		myItemGroup.addActor(downImage2);
		myItemGroup.addActor(downNum1);
		myItemGroup.addActor(downNum2);
		// 剪裁
		clipGroup = new GClipGroup();
		myItemGroupClip = new GGroupEx();
		clipGroup.addActor(myItemGroupClip);
		// Only the part of myItemGroupClip inside this 364×320 rectangle is drawn, so rows
		// scrolled outside it are hidden.
		clipGroup.setClipArea(47, 97, 364, 320);
		// 道具图标
		int[] buyImageIndex = { 223, 226, 227, 227, 227, 227, 227 };
		// 花费的钱
		int[] needGold = new int[] { 400, 3000, 200, 800, 500 };
		// 获的说明
		String[] buyInfo = new String[] { "神圣之光带来好运", "死亡后生命接力继续向前", "开局极速飞行400米", "保护主角，吸收一次伤害", "死亡后靠毅力飞行一段距离" };

		// 道具索引
		int[] buyIndex = new int[] { 230, 231, 233, 234, 232 };
		// 拥有的道具
		int[] howMuch = new int[] { MyData.gameData.getItem_relay(), MyData.gameData.getItem_openfly(),
				MyData.gameData.getItem_shield(), MyData.gameData.getItem_deathFly() };
		// Both arrays hold four entries for rows 3–6, the four items with a stored owned count;
		// row 2, the ignite purchase, has none.
		buyHowMuch = new GNumSprite[howMuch.length];
		buyHowMuchBlack = new MyImage[howMuch.length];
		for (int i = 0; i < buyImageIndex.length; i++) {
			// Rows are 80 apart: row 0 sits at y = 97 and row 2 at y = 257.
			MyImage buyImage = new MyImage(buyImageIndex[i], 43, i * 80 + 94 + 3, 0);
			buyImage.setTouchable(Touchable.enabled);
			buyImage.setCanDrawOutside(true);
			myItemGroupClip.addActor(buyImage);
			// Rows 2–6 are gold items; buyIndex[i - 2] picks each row's item icon, so row 2 uses
			// 230 and row 6 uses 232.
			if (i > 1) {
				MyImage buyBlack = new MyImage(229, 137, i * 80 + 107, 0);
				MyImage buyIndexHead = new MyImage(buyIndex[i - 2], 49, i * 80 + 100, 0);
				buyIndexHead.setScale(0.87f);
				myItemGroupClip.addActor(buyBlack);
				myItemGroupClip.addActor(buyIndexHead);
			}
		}
		for (int i = 0; i < buyImageIndex.length; i++) {
			if (i > 1) {
				MyImage buyGold = new MyImage(672, 136, i * 80 + 106, 0);
				myItemGroupClip.addActor(buyGold);
				switch (i) {
				case 3:
					// Row i maps to slot i - 3, so row 3 (relay) uses slot 0 and row 6 (death fly)
					// uses slot 3, matching the order of howMuch.
					buyHowMuchBlack[i - 3] = new MyImage(679, 103, i * 80 + 100, 0);
					myItemGroupClip.addActor(buyHowMuchBlack[i - 3]);
					// The backing image is hidden while none are owned; buyItem makes it visible
					// again after a purchase.
					if (howMuch[i - 3] == 0) {
						buyHowMuchBlack[i - 3].setVisible(false);
					}
					break;
				case 4:
					buyHowMuchBlack[i - 3] = new MyImage(679, 103, i * 80 + 100, 0);
					myItemGroupClip.addActor(buyHowMuchBlack[i - 3]);
					if (howMuch[i - 3] == 0) {
						buyHowMuchBlack[i - 3].setVisible(false);
					}
					break;
				case 5:
					buyHowMuchBlack[i - 3] = new MyImage(679, 106, i * 80 + 100, 0);
					myItemGroupClip.addActor(buyHowMuchBlack[i - 3]);
					if (howMuch[i - 3] == 0) {
						buyHowMuchBlack[i - 3].setVisible(false);
					}
					break;
				case 6:
					buyHowMuchBlack[i - 3] = new MyImage(679, 106, i * 80 + 100, 0);
					myItemGroupClip.addActor(buyHowMuchBlack[i - 3]);
					if (howMuch[i - 3] == 0) {
						buyHowMuchBlack[i - 3].setVisible(false);
					}
					break;
				}

			}
		}
		for (int i = 0; i < buyImageIndex.length; i++) {
			if (i > 1) {
				// needGold[i - 2] gives row 2 → 400 through row 6 → 500, the same costs the touch
				// listener passes to buyItem.
				GNumSprite buyGoldNum = new GNumSprite(586, needGold[i - 2], 0, (byte) 4);
				buyGoldNum.setPosition(188, i * 80 + 120);
				Label buyInfoLabel = new Label(buyInfo[i - 2], new Label.LabelStyle(MyAssets.font, new Color(0x0c2e5bff)));
				// Description labels use a 78-pixel step rather than 80, so row 2's label sits at
				// y = 300 and row 6's at y = 612.
				buyInfoLabel.setPosition(134, i * 78 + 144);
				buyInfoLabel.setFontScale(0.72f);
				myItemGroupClip.addActor(buyGoldNum);
				myItemGroupClip.addActor(buyInfoLabel);
				// 当前拥有的数量
				switch (i) {
				case 3:
					buyHowMuch[i - 3] = new GNumSprite(571, howMuch[i - 3], 0, (byte) 4);
					buyHowMuch[i - 3].setPosition(116, i * 80 + 113);
					myItemGroupClip.addActor(buyHowMuch[i - 3]);
					if (howMuch[i - 3] == 0) {
						buyHowMuch[i - 3].setVisible(false);
					}
					break;
				case 4:
					buyHowMuch[i - 3] = new GNumSprite(571, howMuch[i - 3], 0, (byte) 4);
					buyHowMuch[i - 3].setPosition(116, i * 80 + 113);
					myItemGroupClip.addActor(buyHowMuch[i - 3]);
					if (howMuch[i - 3] == 0) {
						buyHowMuch[i - 3].setVisible(false);
					}
					break;
				case 5:
					buyHowMuch[i - 3] = new GNumSprite(571, howMuch[i - 3], 0, (byte) 4);
					buyHowMuch[i - 3].setPosition(116, i * 80 + 113);
					myItemGroupClip.addActor(buyHowMuch[i - 3]);
					if (howMuch[i - 3] == 0) {
						buyHowMuch[i - 3].setVisible(false);
					}
					break;
				case 6:
					buyHowMuch[i - 3] = new GNumSprite(571, howMuch[i - 3], 0, (byte) 4);
					buyHowMuch[i - 3].setPosition(116, i * 80 + 113);
					myItemGroupClip.addActor(buyHowMuch[i - 3]);
					if (howMuch[i - 3] == 0) {
						buyHowMuch[i - 3].setVisible(false);
					}
					break;
				}
			} else {
				// Gift-pack rows 0 and 1 show a fixed yuan price instead of a gold cost and owned
				// count.
				Label buyInfoLabel = new Label(i == 0 ? "25元" : "30元",
						new Label.LabelStyle(MyAssets.font, new Color(0x0c2e5bff)));
				buyInfoLabel.setPosition(239, i * 80 + 112);
				buyInfoLabel.setFontScale(0.8f);
				myItemGroupClip.addActor(buyInfoLabel);
			}
		}
		// 购买按钮
		for (int i = 0; i < buyImageIndex.length; i++) {
			// The button name "buy" + i is the only thing the touch listener uses to identify the
			// row; the gift rows use image 29 and the gold rows image 77.
			MyImgButton buyButton = new MyImgButton((i > 1 ? 77 : 29), 316, i * 80 + 110, "buy" + i, 0);
			myItemGroupClip.addActor(buyButton);
			if (i < 2) {
				// This local group shadows the buyEffectGroup field, so each gift row gets its own
				// particle group at its button.
				GEffectGroup buyEffectGroup = new GEffectGroup();
				MyParticleTools.getUIp(61).create(361, i * 80 + 137, buyEffectGroup);
				myItemGroupClip.addActor(buyEffectGroup);
			}
			// 剧情模式下开局冲刺不可用
			if (i == 4) {
				if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
					GShapeSprite mengban = new GShapeSprite();
					mengban.createRectangle(true, 40, i * 80 + 96, 365, 78);
					mengban.setColor(0, 0, 0, 0.5f);
					mengban.setTouchable(Touchable.enabled);
					Label noUser = new Label("剧情模式下无法使用", new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
					noUser.setPosition(78, i * 80 + 130);
					MyImage suo = new MyImage(707, 312, i * 80 + 100, 0);
					myItemGroupClip.addActor(mengban);
					myItemGroupClip.addActor(noUser);
					myItemGroupClip.addActor(suo);
				}
			}
		}

		effectGroup = new GEffectGroup();
		myItemGroupClip.addActor(effectGroup);

		// Added after all row actors, so purchase particles draw above the rows and scroll with
		// them.
		myItemGroupClip.addActor(buyEffectGroup);
		MyParticleTools.getUIp(79).create(226, 141, effectGroup);
		MyParticleTools.getUIp(80).create(226, 222, effectGroup);

		// 滚动监听
		myItemGroupClip.addListener(MyUItools.getMoveListener(myItemGroupClip, buyImageIndex.length * 78, 311,
				5, false));

		// 监听
		myItemGroupClip.addListener(new InputListener() {
			// Returning true only for MyImgButton targets means touches on any other actor never
			// reach touchUp, so only buttons produce a purchase.
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					GSound.playSound(69);
					return true;
				}
				return false;
			}

			// Only the first pointer triggers purchases, so a second finger releasing over a
			// button does nothing.
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					if (actor.getName().equals("buy0")) {
						System.out.println("超值购买");
						MyGift.getGift(MyGift.gift.czlb, true);
					}
					if (actor.getName().equals("buy1")) {
						System.out.println("豪华购买");
						MyGift.getGift(MyGift.gift.hhlb, true);
					}
					if (actor.getName().equals("buy2")) {
						// 购买道具
						System.out.println("buy" + "2");
						// The buyItem index is the row number minus 2, and the cost matches
						// needGold for that row.
						buyItem(0, 400);
					}
					if (actor.getName().equals("buy3")) {
						System.out.println("buy" + "3");
						buyItem(1, 3000);
					}
					if (actor.getName().equals("buy4")) {
						System.out.println("buy" + "4");
						buyItem(2, 200);
					}
					if (actor.getName().equals("buy5")) {
						System.out.println("buy" + "5");
						buyItem(3, 800);
					}
					if (actor.getName().equals("buy6")) {
						System.out.println("buy" + "6");
						buyItem(4, 500);
					}
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});
		allGgroup.addActor(myItemGroup);
		addActor(allGgroup);
		allGgroup.addActor(clipGroup);
		// The panel starts 419 pixels off to the left and slides back to the origin.
		if (isAction) {
			allGgroup.setPosition(-419, 0);
			moveToAction(0, 0, allGgroup, true, 1);
		}
		// 检测当前物品是否使用
		checkItemIsUsed();
	}

	/**
	 * Resets GameAction, queues a 0.3-second pow3Out move to (movex, movey), then starts the built
	 * action on actor with the given sequencing and repeat count.
	 */
	public void moveToAction(float movex, float movey, Actor actor, boolean isSequence, int repeatNum) {
		GameAction.clean();
		GameAction.moveTo(movex, movey, 0.3f, Interpolation.pow3Out);
		GameAction.startAction(actor, isSequence, repeatNum);
	}

	/**
	 * 对应购买道具
	 */
	public void buyItem(int index, int cost) {
		// 花费金币并出现粒子效果
		switch (index) {
		// Each case compares the player's gold with cost and spends gold only when there is
		// enough; otherwise it shows the gold-shortage prompt for the czlb gift.
		case 0:
			// 购买一次点火
			if (MyData.gameData.getGold() >= cost) {
				// The amounts deducted in the cases are written as literals and equal the costs
				// that the touch listener passes for each index.
				MyData.gameData.addGold(-400);
				// The record is saved before the menu-bar gold display and the owned counts are
				// refreshed.
				GRecord.writeRecord(0, MyData.gameData);
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				// Passing false makes the draw use the weight table instead of the fixed
				// first-time wish.
				buyOpenWish(false);
				MyUItools.addActive(5);
				// For index 0 the y value is 295, the same as index * 80 + 295 gives in the other
				// cases.
				MyParticleTools.getUIp(53).create(82, index + 295, buyEffectGroup);
			} else {
				MyGift.lackOf("金币", MyGift.gift.czlb);
			}
			break;
		case 1:
			// 购买生命接力，拥有数量+1
			if (MyData.gameData.getGold() >= cost) {
				MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + 1);
				MyData.gameData.addGold(-3000);
				GRecord.writeRecord(0, MyData.gameData);
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				// Item index k updates owned-count slot k - 1, and both the number and its backing
				// image are made visible in case the count was zero before.
				buyHowMuch[0].setNum(MyData.gameData.getItem_relay());
				buyHowMuchBlack[0].setVisible(true);
				buyHowMuch[0].setVisible(true);
				MyUItools.addActive(5);
				// 反馈信息
				MyHit.hint("获得生命接力X1", new Color(1, 1, 1, 1), 75);
				// The effect y is index * 80 + 295, so index 3 places it at 535.
				MyParticleTools.getUIp(53).create(82, index * 80 + 295, buyEffectGroup);
			} else {
				MyGift.lackOf("金币", MyGift.gift.czlb);
			}
			break;
		case 2:
			// 购买开局冲刺，拥有数量+1
			if (MyData.gameData.getGold() >= cost) {
				MyData.gameData.setItem_openfly(MyData.gameData.getItem_openfly() + 1);
				MyData.gameData.addGold(-200);
				GRecord.writeRecord(0, MyData.gameData);
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				buyHowMuch[1].setNum(MyData.gameData.getItem_openfly());
				buyHowMuchBlack[1].setVisible(true);
				buyHowMuch[1].setVisible(true);
				MyUItools.addActive(5);
				// 反馈信息
				MyHit.hint("获得开局冲刺X1", new Color(1, 1, 1, 1), 75);
				MyParticleTools.getUIp(53).create(82, index * 80 + 295, buyEffectGroup);
			} else {
				MyGift.lackOf("金币", MyGift.gift.czlb);
			}
			break;
		case 3:
			// 购买护盾，拥有数量+1
			if (MyData.gameData.getGold() >= cost) {
				MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 1);
				MyData.gameData.addGold(-800);
				GRecord.writeRecord(0, MyData.gameData);
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				buyHowMuch[2].setNum(MyData.gameData.getItem_shield());
				buyHowMuchBlack[2].setVisible(true);
				buyHowMuch[2].setVisible(true);
				MyUItools.addActive(5);
				// 反馈信息
				MyHit.hint("获得护盾X1", new Color(1, 1, 1, 1), 75);
				MyParticleTools.getUIp(53).create(82, index * 80 + 295, buyEffectGroup);
			} else {
				MyGift.lackOf("金币", MyGift.gift.czlb);
			}
			break;
		case 4:
			// 购买终极冲刺，拥有数量+1
			if (MyData.gameData.getGold() >= cost) {
				MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly() + 1);
				MyData.gameData.addGold(-500);
				GRecord.writeRecord(0, MyData.gameData);
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				buyHowMuch[3].setNum(MyData.gameData.getItem_deathFly());
				buyHowMuchBlack[3].setVisible(true);
				buyHowMuch[3].setVisible(true);
				MyUItools.addActive(5);
				// 反馈信息
				MyHit.hint("获得终极冲刺X1", new Color(1, 1, 1, 1), 75);
				MyParticleTools.getUIp(53).create(82, index * 80 + 295, buyEffectGroup);
			} else {
				MyGift.lackOf("金币", MyGift.gift.czlb);
			}
			break;
		}
		// Runs on every call, including when gold was short or index matched no case.
		GRecord.writeRecord(0, MyData.gameData);
	}

	// 购买点火选项
	private void buyOpenWish(boolean isFirst) {
		// The previous wish display is discarded whole, and a new group with a fresh fire image is
		// built.
		if (itemBuy != null) {
			// 先移除在置空
			itemBuy.remove();
			itemBuy.clear();
		}
		itemBuy = new Group();
		addActor(itemBuy);
		itemBuy.removeActor(fire);
		fire = new MyImage(241, 680, 417, 0);
		itemBuy.addActor(fire);
		switch (MyGamePlayData.modeType) {
		case GourdLegend:
			itemBuy.removeActor(wishFontLabel);
			itemBuy.removeActor(wishImageRank);
			// 按权重抽取，不与上一次相同
			int[] luckId = { 15, 14, 14, 13, 13, 13, 13, 12, 12, 11, 11, 11, 11, 10, 10, 9, 9, 8, 8, 7, 7, 4, 4, 5, 3,
					3, 3, 3, 2, 2, 2, 1, 1, 1, 0, 0, 0, 16 };
			// Remembers the wish id at the previous table index so that the loop below can reject
			// the same id.
			int tempWishId = luckId[wishRankId];
			// Ids repeated in the table are likelier to be drawn; for example 13 fills 4 of the 38
			// slots, while 15 fills one. The loop repeats until the drawn slot holds a different
			// id from the last one.
			do {
				wishRankId = GTools.getRandom(0, luckId.length - 1);
			} while (tempWishId == luckId[wishRankId]);
			// When isFirst is true, the fixed wish 5 is shown, although wishRankId has still been
			// advanced by the draw.
			if (isFirst) {
				wishRank = MyOpenWish.openWish.get((byte) 5);
			} else {
				wishRank = MyOpenWish.openWish.get((byte) (luckId[wishRankId]));
			}
			// 记录ID
			MyGamePlayData.gourdLegendWishId = wishRank.getId();
			// 字体
			wishFontLabel = new Label(wishRank.getName(), new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
			// The chosen id was already stored in MyGamePlayData, so init and checkItemIsUsed can
			// rebuild this display later.
			wishFontLabel.setFontScale(0.8f);
			wishFontLabel.setPosition((748 - wishFontLabel.getWidth() / 2), 424);
			// 图标
			wishImageRank = new MyImage(MyAssetsTools.getRegion(wishRank.getImgName()), 820, 436, 4);
			itemBuy.addActor(wishImageRank);
			itemBuy.addActor(wishFontLabel);
			// Particles go into the UI-layer group, not itemBuy, so they are not removed when
			// itemBuy is rebuilt.
			MyParticleTools.getUIp(52).create(740, 425, group);
			break;
		case endLess:
			itemBuy.removeActor(wishStringChall);
			itemBuy.removeActor(wishImageChall);
			// 不能与上一次抽到的一样
			int[] luckId1 = { 25, 23, 23, 24, 22, 22, 21, 21, 21, 21, 20, 20, 20, 20, 20, 20, 5, 6, 7, 8, 18, 18, 18,
					18, 15, 14, 14, 13, 13, 13, 13, 12, 12, 11, 11, 11, 11, 10, 10, 9, 9, 8, 7, 6, 4, 5, 3, 3, 3, 3, 2,
					2, 2, 1, 1, 1, 0, 0, 0, 0, 16, 26, 26 };
			// Same repeat-avoiding draw over the endless table, which also includes higher ids
			// such as 20 to 26.
			int tempWishId1 = luckId1[wishChallId];
			do {
				wishChallId = GTools.getRandom(0, luckId1.length - 1);
			} while (tempWishId1 == luckId1[wishChallId]);
			wishChall = MyOpenWish.openWish.get((byte) (luckId1[wishChallId]));
			MyGamePlayData.endLessWishId = wishChall.getId();
			wishStringChall = new Label(wishChall.getName(), new Label.LabelStyle(MyAssets.font, new Color(Color.WHITE)));
			wishStringChall.setFontScale(0.8f);
			// 图标
			wishImageChall = new MyImage(MyAssetsTools.getRegion(wishChall.getImgName()), 635, 420, 4);
			wishStringChall.setPosition((748 - wishStringChall.getWidth() / 2), 424);
			wishImageChall.setPosition(816, 450);
			itemBuy.addActor(wishImageChall);
			itemBuy.addActor(wishStringChall);
			// The endless icon is placed at y = 450, 16 pixels higher than in the story-mode
			// branch.
			MyParticleTools.getUIp(52).create(690, 445, group);
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the stored story-mode wish as active, with a different fire image and green text. It
	 * assigns a new group to itemBuy without detaching any earlier one.
	 */
	public void checkItemIsUsed() {
		if (MyGamePlayData.gourdLegendWishId != -1) {
			itemBuy = new Group();
			fire = new MyImage(237, 680, 419, 0);
			wishRank = MyOpenWish.openWish.get(MyGamePlayData.gourdLegendWishId);
			// 字体
			wishFontLabel = new Label(wishRank.getName(), new Label.LabelStyle(MyAssets.font, new Color(Color.GREEN)));
			// 图标
			wishImageRank = new MyImage(MyAssetsTools.getRegion(wishRank.getImgName()), 675, 420, 0);
			// Pins the wish icon to the top edge of the screen, whatever its height.
			wishImageRank.setY(GMain.sceenHeight-wishImageRank.getHeight());
			// Places the label directly to the right of the icon, using the icon's x position plus
			// its width.
			wishFontLabel.setPosition((wishImageRank.getX() + wishImageRank.getWidth()), 445);
			itemBuy.addActor(fire);
			itemBuy.addActor(wishImageRank);
			itemBuy.addActor(wishFontLabel);
			addActor(itemBuy);
		}
	}
}
