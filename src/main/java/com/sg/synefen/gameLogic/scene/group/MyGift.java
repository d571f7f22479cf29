/*
 * Builds modal gift and purchase popups on the scene2d stage and routes taps on them to payments,
 * direct rewards or closing. Each popup has a full-screen touch-catching shape (mengban) and a
 * Group (allGroup). initAllGift lays the popup out by gift constant and by the
 * MyGamePlayData.isCaseA mode. It then installs one InputListener that acts on the tapped actor's
 * name, "buy" or "close". Paid gifts call GMessage.send, and free gifts write to MyData.gameData
 * and save through GRecord. The static fields hold the popup built most recently, and cleanGroup
 * removes whatever they point to.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankCg;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene2.MyCharacterChoice;
import com.sg.synefen.gameLogic.scene2.MyStoryModelReady;

public abstract class MyGift implements PAK_ASSETS {

	/**
	 * Set to true when claiming xslb, or claiming xylb outside play, goes on to open a follow-up
	 * gift.
	 */
	private static boolean isfslbGift;
	/**
	 * Starts at 1. isShowPrice compares it with 1 and isThreeGift compares it with 2.
	 */
	public static int caseJiOrMM = 1;

	public static void getGift(gift g,boolean isAction) {
		initAllGift(g,isAction);
	}
	
	/**
	 * True in every mode except 0. It gates the follow-up gift and the one-time notice that open
	 * after a claim or a close.
	 */
	public static boolean autoAddGift(){
		return MyGamePlayData.isCaseA !=0;
	}
	
	/**
	 * Prints the flags to stdout on each call. The three-tier path needs isYd set, caseJiOrMM
	 * other than 2 and a non-zero mode.
	 */
	public static boolean isThreeGift(){
		System.out.println("MySwitch.isYd::"+MySwitch.isYd+"MyGift.caseJiOrMM != 2::"+MyGift.caseJiOrMM);
		return MySwitch.isYd && MyGift.caseJiOrMM != 2 && MyGamePlayData.isCaseA !=0;
	}
	
	/**
	 * Maps MySwitch.giftType to a payment id: 0 gives 15, 2 gives 17 and any other value gives 16.
	 * These are the ids the buy handler sends for hllb, zzlb and cwlb, so this stays in step with
	 * getGift().
	 */
	public static byte getGiftID(){
		return MySwitch.giftType == 0?(byte)15:MySwitch.giftType==2?(byte)17:(byte)16;
	}
	
	/**
	 * Uses the same giftType mapping as getGiftID, so the popup shown and the id used for its
	 * notice refer to the same tier.
	 */
	public static gift getGift(){
		return MySwitch.giftType == 0?gift.hllb:MySwitch.giftType==2?gift.zzlb:gift.cwlb;
	}
	
	public static void addThreeGift(){
		initAllGift(getGift(), true);
	}
	
	/**
	 * Returns false in every case, so each !pass50() check passes and lackOf takes its popup
	 * branch.
	 */
	public static boolean pass50() {
		return false;
	}

	/**
	 * Each constant picks a layout in initAllGift and a branch in the buy handler. Some constants
	 * also pick a price text in newShowPrice.
	 */
	public enum gift {
		viptq,
		csdlb,
		czlb,
		hhlb,
		xslb,
		tylb,
		yylb,
		xylb,
		firstrevive,
		sjlb,
		hllb,
		cwlb,
		zzlb
	};
	

	/**
	 * Holds the popup currently built. initAllGift and initDiamond replace it, and showBCDFPrice
	 * and addCloseSise add actors to it.
	 */
	public static Group allGroup;
	/**
	 * cleanGroup does not reset these references, and layouts that skip one of them leave its
	 * earlier value in place.
	 */
	private static MyImgButton allBuy, allClose, X,allYes;
	private static GNumSprite describeNum;
	private static MyImage allBase;
	private static MyImage priceImage, describe1, describe2;
	public static Player rolePlay;
	private static GEffectGroup gEffectGroup;
	/**
	 * Drawn when the xylb popup is built and read again when it is claimed, so the fragment shown
	 * and the fragment granted use the same index.
	 */
	private static int randomFlag;
	/**
	 * A touchable 848x480 rectangle. It becomes the hit target for taps that miss the popup's own
	 * actors.
	 */
	public static GShapeSprite mengban;

	/**
	 * Added to the buy button's x for xslb, xylb and sjlb. initAllGift raises it to 220 in
	 * non-zero modes and never lowers it again.
	 */
	static int moveX = 190;
	static int offY = 400;
	/**
	 * initAllGift raises this in modes 1 to 3, and bcdf_X is set per gift in mode 2. Neither is
	 * restored to its starting value in this class.
	 */
	static int bcdfXY = 53;
	static int bcdf_X = 609;
	/**
	 * Builds the layout that most gifts share: background, close button, buy button, price image,
	 * an optional description and an optional extra "buy" button. The gift's case only changes the
	 * image ids and offsets. Callers then add role or mount actors on top.
	 */
	public static void addGiftUI(gift g) {
		// These defaults match hllb and apply to gifts with no case of their own. describeId -1
		// means describe1 is not rebuilt.
		int bgId = 322;
		int priceId = 324;
		int addX = 0;
		int describeId = -1;
		int addDescribeY = 0;
		int chaY = 95;
		int gouY = 95;
		int buttonY = 400;
		int buttonX_Left = 204;
		int buttonX_Right = 644;
		int movePriceX = 0;

		switch (g) {
		case viptq:
			bgId = 274;
			priceId = 288;
			describeId = 304;
			addX = 20;
			break;
		case csdlb:
			bgId = 279;
			priceId = 287;
			break;
		case czlb:
			bgId = 300;
			priceId = 285;
			describeId = 291;
			addDescribeY = 10;
			break;
		case hhlb:
			bgId = 330;
			priceId = 286;
			describeId = 290;
			break;
		case tylb:
			bgId = 272;
			if(MySwitch.isYd){
				priceId = 268;
			}else{
				priceId = 269;
			}
			describeId = 290;
			break;
		case yylb:
			bgId = 306;
			priceId = 310;
			break;
		case firstrevive:
			bgId = 313;
			priceId = 270;
			break;
		case hllb:
			 bgId = 322;
			 priceId = 324;
			 movePriceX = 50;
			break;
		case cwlb:
			 bgId = 321;
			 priceId = 325;
			 movePriceX = 24;
			break;
		case zzlb:
			 bgId = 323;
			 priceId = 326;
			 movePriceX = 24;
			break;
		default:
			break;
		}
		// viptq moves the background 20 to the right through addX.
		allBase = new MyImage(bgId, 424 + addX, 190, 4);

		// Picks the close button's place from the mode flags: the bottom-right slot (644, 400),
		// the top-left (133, 95) or the top-right (676, 95).
		if(MyGamePlayData.isShowCancleButton()){
			allClose = new MyImgButton(283, buttonX_Right, buttonY, "close", 4);
		} else {
			if(MyGamePlayData.isLeftTopX()){
				allClose = new MyImgButton(284, 133, chaY, "close", 0);
			}else {
				allClose = new MyImgButton(284, 676, gouY, "close", 0);
			}
		}
		
		// If neither the buy flag nor the get flag is set, allBuy is not reassigned here.
		if(MyGamePlayData.isShowBuyButton()){
			allBuy = new MyImgButton(282, buttonX_Left, buttonY, "buy", 4);
		} else {
			if(MyGamePlayData.isShowGetButton()){
				allBuy = new MyImgButton(275, buttonX_Left, buttonY, "buy", 4);
			}
		}
		
		// Moves buy to (644, 400), the spot the bottom close button uses in the other mode.
		if(MyGamePlayData.isButtonRightBottom()){
			allBuy.setPosition(buttonX_Right, buttonY);
		}
		
		// describe1 is rebuilt only when the gift's case set describeId. czlb, hhlb and tylb later
		// add describe1 to the group and rely on this.
		if (describeId != -1) {
			describe1 = new MyImage(describeId, 388, 293 + addDescribeY, 0);
		}
		
		// Price x is 90 plus the gift's shift. For hllb that is 90 + 50 = 140, and for cwlb or
		// zzlb it is 114.
		priceImage = new MyImage(priceId, 90+movePriceX, 235, 0);

		allGroup.addActor(allBase);
		allGroup.addActor(allBuy);
		allGroup.addActor(priceImage);
		
		// This second "buy"-named button sits at (676, 95), the same top-right spot the small
		// close button uses.
		if(MyGamePlayData.isShowV()){
			allYes = new MyImgButton(319, 676, gouY, "buy", 0);
			allGroup.addActor(allYes);
		}
		
		// The full-screen "buy" catcher is added before the close button. That keeps close above
		// it in both draw order and hit order, so close still gets its taps.
		touchAnyWhere();
		allGroup.addActor(allClose);
	}

	/**
	 * Opens the popup for gift g, scaling it in from 0 when isAction is true. The old popup is not
	 * removed here, so callers run cleanGroup first, as the buy handler does. The listener below
	 * holds g, so buy and close act on the gift this popup was built for.
	 */
	public static void initAllGift(gift g,boolean isAction) {
		// Mode tweaks are written into shared statics. They persist for every later popup and for
		// addGiftUI.
		if(MyGamePlayData.isCaseA != 0){
			moveX = 220;
		}
		if(MyGamePlayData.isCaseA == 1 || MyGamePlayData.isCaseA == 2 || MyGamePlayData.isCaseA == 3 ){
			bcdfXY = 113;
		}
		if (MyGamePlayData.isCaseA == 2) {
			switch (g) {
			case viptq:
				bcdf_X = 50;
				break;
			case czlb:
				bcdf_X = 40;
				break;
			default:
				bcdf_X = 30;
				break;
			}
		}
		// A fresh effect group, overlay and popup group are made on each call, replacing the
		// static references.
		gEffectGroup = new GEffectGroup();
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.top, mengban);
		allGroup = new Group();
		GStage.addToLayer(GLayer.top, allGroup);

		switch (g) {
		case viptq:
			// An existing VIP gets the claim layout. Once the VIP gift has been claimed, the buy
			// image changes and is made untouchable so it cannot be claimed twice.
			if (MyData.gameData.isVIP()) {
				allBase = new MyImage(276, 424, 210, 4);
				allClose = new MyImgButton(21, 698, 61, "close", 0);
				if(MyData.gameData.isGetVipLibao()){
					allBuy = new MyImgButton(33, 363, 396, "buy", 0);
					allBuy.setTouchable(Touchable.disabled);
				}else{
					allBuy = new MyImgButton(275, 333, 396, "buy", 0);
				}
				allGroup.addActor(allBase);
				allGroup.addActor(allBuy);
				allGroup.addActor(allClose);
			} else {
				addGiftUI(g);
			}
			break;
		case csdlb:
			addGiftUI(g);
			break;
		case czlb:
			addGiftUI(g);
			// Shows the first role not yet bought, checking indices 1 to 4 in order; index 0 is
			// never checked. Each role gets its own describe2 image and number (400, 500, 600,
			// 600). If all are bought, only role 4's spine is shown, with no description.
			if (!MyData.gameData.getRolePurchased()[1]) {
				rolePlay = MyUItools.getRoleSpine(1);
				rolePlay.setPosition(660, 280);

				describeNum = new GNumSprite(308, 400, -3, (byte) 4);
				describe2 = new MyImage(267, 530, 264, 0);
				describeNum.setPosition(723, 331);

				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(describe2);
				allGroup.addActor(describeNum);

			} else if (!MyData.gameData.getRolePurchased()[2]) {
				rolePlay = MyUItools.getRoleSpine(2);
				rolePlay.setPosition(660, 250);

				describe2 = new MyImage(314, 530, 264, 0);
				describeNum = new GNumSprite(308, 500, -3, (byte) 4);
				describeNum.setPosition(723, 331);

				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(describe2);
				allGroup.addActor(describeNum);
			} else if (!MyData.gameData.getRolePurchased()[3]) {
				rolePlay = MyUItools.getRoleSpine(3);
				rolePlay.setPosition(660, 250);

				describe2 = new MyImage(278, 530, 264, 0);
				describeNum = new GNumSprite(308, 600, -3, (byte) 4);
				describeNum.setPosition(723, 331);

				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(describe2);
				allGroup.addActor(describeNum);
			} else if (!MyData.gameData.getRolePurchased()[4]) {
				rolePlay = MyUItools.getRoleSpine(4);
				rolePlay.setPosition(660, 250);

				describe2 = new MyImage(289, 530, 264, 0);
				describeNum = new GNumSprite(308, 600, -3, (byte) 4);
				describeNum.setPosition(723, 331);

				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(describe2);
				allGroup.addActor(describeNum);
			} else {
				rolePlay = MyUItools.getRoleSpine(4);
				rolePlay.setPosition(660, 250);
				allGroup.addActor(rolePlay);
			}
			break;
		case hhlb:
			addGiftUI(g);
			// Same pattern as czlb but for mounts 1 and 2. Mount 2 is shown alone when both are
			// owned.
			if (!MyData.gameData.getMountPurchased()[1]) {
				rolePlay = MyUItools.getMountSpine(1);
				rolePlay.setPosition(660, 250);

				describe2 = new MyImage(320, 505, 264, 0);
				describeNum = new GNumSprite(308, 680, -3, (byte) 4);
				describeNum.setPosition(721, 321);

				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(describe2);
				allGroup.addActor(describeNum);
			} else if (!MyData.gameData.getMountPurchased()[2]) {
				rolePlay = MyUItools.getMountSpine(2);
				rolePlay.setPosition(660, 250);

				describe2 = new MyImage(331, 505, 244, 0);
				describeNum = new GNumSprite(308, 1080, -3, (byte) 4);
				describeNum.setPosition(721, 321);

				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(describe2);
				allGroup.addActor(describeNum);
			} else {
				rolePlay = MyUItools.getMountSpine(2);
				rolePlay.setPosition(660, 250);
				allGroup.addActor(rolePlay);
			}
			break;
		// The xslb layout builds no close button. Its buy x is 321 in mode 0 and 321 + 220 = 541
		// in other modes.
		case xslb:
			allBase = new MyImage(277, 103, 40, 0);
			if (MyGamePlayData.isCaseA == 0) {
				allBuy = new MyImgButton(273, 321, 375, "buy", 0);
			} else {
				allBuy = new MyImgButton(273, 321 + moveX, 375, "buy", 0);
			}
			allGroup.addActor(allBase);
			allGroup.addActor(allBuy);
			break;
		// Shows mount 0 with its description only while it has not been bought.
		case tylb:
			addGiftUI(g);
			if (!MyData.gameData.getMountPurchased()[0]) {
				rolePlay = MyUItools.getMountSpine(0);
				rolePlay.setPosition(660, 230);

				describeNum = new GNumSprite(308, 200, 0, (byte) 4);
				describeNum.setPosition(726, 321);

				allGroup.addActor(rolePlay);
				allGroup.addActor(describe1);
				allGroup.addActor(describeNum);
			} else {
				rolePlay = MyUItools.getMountSpine(0);
				rolePlay.setPosition(660, 240);
				allGroup.addActor(rolePlay);
			}
			break;
		case yylb:
			rolePlay = MyUItools.getRoleSpine(3);
			rolePlay.setPosition(645, 220);
			addGiftUI(g);
			allGroup.addActor(rolePlay);
			break;
		// Builds its own layout with a random fragment. The switch turns the random index into the
		// image shown in describe2.
		case xylb:
			allBase = new MyImage(311, 424, 210, 4);
			allBuy = new MyImgButton(273, 424 + moveX, 395, "buy", 4);

			describe1 = new MyImage(312, 630, 325, 4);
			randomFlag = GTools.getRandom(0, 4);
			int flag = 0;
			switch (randomFlag) {
			case 0:
				flag = 685;
				break;
			case 1:
				flag = 683;
				break;
			case 2:
				flag = 686;
				break;
			case 3:
				flag = 682;
				break;
			case 4:
				flag = 687;
				break;
			}
			GNumSprite numSprite = new GNumSprite(MyAssetsTools.getRegion(567), "x1", "x", 0, 4);
			numSprite.setPosition(410, 315);
			describe2 = new MyImage(flag, 412, 282, 4);

			rolePlay = MyUItools.getRoleSpine(4);
			rolePlay.setPosition(660, 260);

			allGroup.addActor(allBase);

			allGroup.addActor(rolePlay);
			allGroup.addActor(describe1);
			allGroup.addActor(describe2);
			allGroup.addActor(numSprite);
			allGroup.addActor(allBuy);
			break;
		case firstrevive:
			rolePlay = MyUItools.getRoleSpine(3);
			rolePlay.setPosition(645, 220);
			MyImage biaoqianImage = new MyImage(307, 485, 280, 0);
			addGiftUI(g);
			allGroup.addActor(rolePlay);
			allGroup.addActor(biaoqianImage);
			break;
		case sjlb:
			allBase = new MyImage(317, 474, 200, 4);
			allBuy = new MyImgButton(273, 424 + moveX, offY, "buy", 4);
			allGroup.addActor(allBase);
			allGroup.addActor(allBuy);
			break;
		// The three tier gifts need nothing beyond the shared layout.
		case hllb:
		case cwlb:
		case zzlb:
			addGiftUI(g);
			break;
		}
		// Fades the close button in after a delay when the mode asks for it. This is skipped in
		// story mode and for the VIP claim layout.
		if (allClose != null && MyGamePlayData.isDalayShowX() && !MyStoryModelReady.isGo && !(g == gift.viptq && MyData.gameData.isVIP())) {
			addAphleAction(allClose);
		}
		// The hand particle shows for viptq only when the player is neither VIP nor has claimed
		// the gift. It never shows for xslb, and for every other gift it depends only on
		// showHand's mode check.
		if(g == gift.viptq || g == gift.xslb){
			if(g != gift.xslb){
				showHand(!MyData.gameData.isVIP()&&!MyData.gameData.isGetVipLibao(), allBuy, allGroup);
			}
		}else {
			showHand(true, allBuy, allGroup);
		}
		// This may hide priceImage and add a text price label in its place.
		newShowPrice(g);
		// The effect group is added last, so its particles draw above every other popup actor.
		MyParticleTools.getUIp(6).create(240, 220, gEffectGroup);
		allGroup.addActor(gEffectGroup);

		// touchDown returns true only for an MyImgButton or an actor named "buy". That return is
		// what makes scene2d send the matching touchUp here, so other targets never reach touchUp.
		allGroup.addListener(new InputListener() {// 新增一个输入监听器
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						Actor actor = event.getTarget();
						if (actor instanceof MyImgButton || (actor.getName() != null && actor.getName().equals("buy"))) {
							GSound.playSound(69);
							return true;
						}
						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						// Only the first pointer acts, so a second finger lifting does nothing.
						if (event.getPointer() == 0) {
							Actor actor = event.getTarget();
							if (actor.getName().equals("close")) {
								// Stops any running scale-in before the shrink. It also cancels a
								// pending GMessage callback with ctrlNo and drops it, so a late
								// ctrlYes cannot act on a closed popup.
								allGroup.clearActions();
								if (GMessage.ctrlThings != null) {
									GMessage.ctrlThings.ctrlNo();
									GMessage.ctrlThings = null;
								}
								Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);
								Action action1 = Actions.run(new Runnable() {
									@Override
									public void run() {
										// yylb and firstrevive send the failed purchase on to the
										// fail screen.
										if (g.equals(gift.yylb) || g.equals(gift.firstrevive) || g.equals((byte)13)) {// 金刚礼包失败启动特效并加入失败界面
											MyRank.fail.buyJGLBFail();
										}
										// Mode 0 reports a failed purchase whenever a level is in
										// play. Other modes report it only after the one-time
										// notice has raised the counter above 0.
										if(MyGamePlayData.isCaseA == 0 ){
											if(MyGamePlayData.isPlay) MyRank.buyLiBaoFail();
										}else{
											if(MyGamePlayData.isPlay && MyData.gameData.getIsCahoZhiFail()!=0) MyRank.buyLiBaoFail();
										}
										// cleanGroup runs before any notice opens. The notice
										// builds its own overlay and group, which cleanGroup never
										// removes. In non-zero modes, closing czlb while the
										// counter is still 0 opens the notice with id 7.
										cleanGroup();
										//显示一次 付费点充值礼包
										if(g.equals(gift.czlb) && MyData.gameData.getIsCahoZhiFail()==0 && autoAddGift()) addBuyChaoZhiNotice(7);
										// Closing a tier gift opens the one-time notice with that
										// tier's id, but only while the counter is still 0.
										if (g.equals(gift.hllb) || g.equals(gift.cwlb) || g.equals(gift.zzlb)) {
											if(MyData.gameData.getIsCahoZhiFail()==0 && autoAddGift()) addBuyChaoZhiNotice(getGiftID());
										}
									}
								});
								allGroup.addAction(Actions.sequence(action, action1));
							}
							// This check runs even after the close branch, and the tapped actor's
							// name decides which branch acts.
							if (actor.getName().equals("buy")) {
								switch (g) {
								// A VIP with an unclaimed gift has the popup removed directly,
								// gets the rewards, and sees it rebuilt without animation in the
								// claimed state. A non-VIP is sent payment message 10.
								case viptq:
									if (MyData.gameData.isVIP()) {
										if(!MyData.gameData.isGetVipLibao()){
											System.out.println("领取viptq");
											mengban.remove();
											mengban.clear();
											allGroup.remove();
											allGroup.clear();
											getVipGift();
											getGift(gift.viptq,false);
										}
									}else{
										System.out.println("购买viptq");
										GMessage.send(10);
									}
									// Registered for both viptq paths. A later ctrlYes hides the
									// price label, and closing the popup calls ctrlNo instead.
									GMessage.setCtrlThings(new GMessage.GiftCtrl() {
										@Override
										public void ctrlYes() {
											if (labelBCDFPrice != null) {
												labelBCDFPrice.setVisible(false);
											}
										}
										@Override
										public void ctrlNo() {

										}
									});
									break;
								case csdlb:
									System.out.println("购买降妖大礼包");
									GMessage.send(9);
									cleanGroup();
									break;
								case czlb:
									if (actor.getName().equals("buy")) {
										System.out.println("购买超值礼包");
										GMessage.send(7);
									}
									cleanGroup();
									break;
								case hhlb:
									if (actor.getName().equals("buy")) {
										System.out.println("购买豪华礼包");
										GMessage.send(8);
									}
									cleanGroup();
									break;
								// Grants 3 shields, 1500 gold and 15 diamonds, saves record slot 0
								// and refreshes the menu bar counters. It then chains to the tier
								// gift or czlb in non-zero modes; otherwise the first-screen teach
								// step may start.
								case xslb:
									System.out.println("购买新手礼包");
									MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 3);
									MyData.gameData.addGold(1500);
									MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 15);
									MyData.gameData.setGetXSlibao(true);
									GRecord.writeRecord(0, MyData.gameData);
									MyMenuBar.gold.setNum(MyData.gameData.getGold());
	                                MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
									MyHit.hint("获得:金币x1500,钻石x15,护盾x3", Color.WHITE, 75);

									cleanGroup();
									MyData.teach.removeTeach();
	                                if (autoAddGift() && !pass50()) {
	                                	isfslbGift = true;
	                                	if(isThreeGift()){
	                                		addThreeGift();
	                                	}else{
	                                		initAllGift(gift.czlb,true);
	                                	}
	                                }else{
	                                	//首页教学
	    								if(MyData.teach.isXslb() && !MyData.teach.isPlayFisrtRank()){
	    				                	MyData.teach.teach(63, 113);
	    								}
	                                }
	                                // With this switch on, claiming xslb also marks tylb as
	                                // obtained.
	                                if (MySwitch.isDX_New) {
									    MyData.gameData.setGetTYlibao(true);
		                            }
									break;
								case tylb:
									System.out.println("购买体验礼包");
									GMessage.send(6);
									cleanGroup();
									break;
								case yylb:
									System.out.println("购买金刚礼包");
									GMessage.send(11);
									cleanGroup();
									break;
								case xylb:
									// Grants 1 shield, 100 gold and one fragment at randomFlag,
									// the same index the popup displayed.
									MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 1);
									MyData.gameData.getRoleFrag()[randomFlag] += 1;
									MyData.gameData.addGold(100);
									MyHit.hint("获得:金币X100," + MyUItools.getForgName(randomFlag)
											+ "X1,护盾X1", new Color(1f, 1f, 1f, 1), 25);
								    MyMenuBar.gold.setNum(MyData.gameData.getGold());
									cleanGroup();
	                                if (autoAddGift()){
	    								// During play the level is paused before the follow-up
	    								// gift opens; outside play the follow-up is flagged
	    								// through isfslbGift instead.
	    								if(MyGamePlayData.isPlay){
	    									MyRank.isPause = true;
	    								}else{
	          	                           isfslbGift = true;
	                                    }
									    if (!pass50()) {
											if(isThreeGift()){
												addThreeGift();
											}else{
												initAllGift(gift.czlb, true);
											}
										}
	                                }
									break;
								case firstrevive:
									System.out.println("首次复活");
									GMessage.send(14);
									cleanGroup();
									break;
								// Grants 1 shield, 50 diamonds and 1000 gold, marks the gift as
								// taken and saves record slot 0.
								case sjlb:
									MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 1);
									MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 50);
									MyData.gameData.addGold(1000);
									MyData.gameData.setGetSJlibao(true);
									GRecord.writeRecord(0, MyData.gameData);
									MyHit.hint("获得:金币x1000,钻石x50,护盾x1", Color.WHITE, 75);
									MyMenuBar.gold.setNum(MyData.gameData.getGold());
									MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
									cleanGroup();
									break;
								case hllb:
									System.out.println("购买活力礼包");
									GMessage.send(15);
									cleanGroup();
									break;
								case cwlb:
									System.out.println("购买畅玩礼包");
									GMessage.send(16);
									cleanGroup();
									break;
								case zzlb:
									System.out.println("购买至尊礼包");
									GMessage.send(17);
									cleanGroup();
									break;
								default:
									break;
								}
								super.touchUp(event, x, y, pointer, button);
							}
						}
					}
				});
		
		// Sets the origin to the centre of the 848x480 stage, so scaling in and out grows and
		// shrinks from the middle. isAction false, as in the viptq rebuild, shows the popup at
		// full size at once.
		allGroup.setOrigin(424f, 240f);
		if(isAction){
			allGroup.setScale(0);
			actionScale(0.2f, allGroup);
		}
		//首页教学
		if(MyData.teach.isPlayGame() && !MyData.teach.isXslb() && g == gift.xslb){
			MyData.teach.setXslb(true);
			GRecord.writeRecord(2, MyData.teach);
			if(MyGamePlayData.isCaseA == 0 ){
				MyData.teach.teach(414, 410);
			}else{
				MyData.teach.teach(634, 410);
			}
		}
	}

	/**
	 * Hides the actor at once, waits 0.8 s, then fades it in over 0.3 s, so it is fully shown 1.1
	 * s after the call.
	 */
	public static void addAphleAction(Actor actor) {
		Action fadeOut = Actions.alpha(0);
		Action deAction = Actions.delay(0.8f);
		Action fadeIn = Actions.alpha(1, 0.3f);
		actor.addAction(Actions.sequence(fadeOut, deAction, fadeIn));
	}

	/**
	 * Scales only up to 1 with pow3Out. Callers set scale 0 first to get the grow-in.
	 */
	public static void actionScale(float time, Actor actor) {
		Action action = Actions.scaleTo(1, 1, time, Interpolation.pow3Out);
		actor.addAction(action);
	}

	/**
	 * Grants 1000 gold, 2 diamonds, 1 boss ticket and 3 shields, then saves record slot 0. It only
	 * changes data; the caller must rebuild the UI.
	 */
	public static void getVipGift() {
		MyData.gameData.setGetVipLibao(true);
		MyData.gameData.addGold(1000);
		MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 2);
		MyData.gameData.setBossTicket(MyData.gameData.getBossTicket() + 1);
		MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 3);
		GRecord.writeRecord(0, MyData.gameData);
		MyHit.hint("获得:金币x1000,钻石x2,Boss模式入场券x1,护盾x3", Color.WHITE, 25);
	}

	/**
	 * Re-adds the current overlay and popup group to the given layer. It uses the static
	 * references, so it only makes sense after a popup was built.
	 */
	public static void setGiftGlayer(GLayer layer) {
		GStage.addToLayer(layer, mengban);
		GStage.addToLayer(layer, allGroup);
	}

	/**
	 * Does nothing unless both references are set. Group.clear also drops the group's children,
	 * actions and listeners, so a cleared popup cannot be reused. The statics are not nulled
	 * afterwards.
	 */
	public static void cleanGroup() {
		if(mengban!=null && allGroup!=null){
			mengban.remove();
			mengban.clear();
			allGroup.remove();
			allGroup.clear();
		}
	}

	/**
	 * Puts particle 9 at the buy button's position, and only in non-zero modes.
	 */
	private static void showHand(boolean isShow,MyImgButton allBuy,Group allGroup){
		if(isShow && MyGamePlayData.isCaseA != 0){
			MyParticleTools.getUIp(9).create(allBuy.getX(), allBuy.getY(), allGroup);
		}
	}

	private static void touchAnyWhere() {
		touchAnyWhere_Group(allGroup);
	}
	
	/**
	 * When the mode asks, adds an invisible full-screen actor named "buy". Any tap that hits no
	 * other actor then counts as a purchase, which is why touchDown accepts the name "buy" as well
	 * as buttons.
	 */
	public static void touchAnyWhere_Group(Group group) {
		if(MyGamePlayData.isTouchAnyBuy()){
			Actor actor = new Actor();
			actor.setBounds(0, 0, 848,480);
			actor.setName("buy");
			group.addActor(actor);
		}
	}
	
	/**
	 * The last price label built. The viptq callback hides it on ctrlYes.
	 */
	static Label labelBCDFPrice;

	/**
	 * Places the label in the current popup at y 455, at alpha 0.2 when the mode makes it
	 * transparent.
	 */
	private static void showBCDFPrice(String price, int isCaseA, boolean monthGift) {
		showPrice(price, isCaseA, monthGift, allGroup, 455, 0.2f);
		
	}
	
	public static void showBCDFPrice(String price, int isCaseA, boolean monthGift,Group group,int y,float alpha) {
		showPrice(price, isCaseA, monthGift, group,y,alpha);
	}

	/**
	 * The wording changes when a buy button is shown. Alpha is applied only in transparent mode. x
	 * is 424 minus half the label's width.
	 */
	public static void showPrice(String price, int isCaseA, boolean monthGift,Group group,int y,float alpha) {
		labelBCDFPrice = new Label("点击领取立即支付" + price + "元，客服电话：4001234567", new Label.LabelStyle(MyAssets.font, Color.WHITE));
		labelBCDFPrice.setScale(0.6f);
		if(MyGamePlayData.isShowBuyButton()){
			labelBCDFPrice.setText("点击购买立即支付" + price + "元，客服电话：4001234567");
		}
		
		if(MyGamePlayData.isTransparent()){
			labelBCDFPrice.addAction(Actions.alpha(alpha));
		}
		
		labelBCDFPrice.setPosition(424 - labelBCDFPrice.getWidth() / 2, y);
		group.addActor(labelBCDFPrice);
	}

	/**
	 * Runs only in odd modes and outside story mode. It wraps the close button in a group named
	 * "close", twice the button's size, with the button centred inside.
	 */
	public static void addCloseSise(MyImgButton closeButton, float posX, float posY, gift g) {
		if (MyGamePlayData.isCaseA % 2 == 0 || closeButton == null || MyStoryModelReady.isGo) {
			return;
		}
		Group group = new Group();
		group.setPosition(posX, posY);
		group.setName("close");
		group.setSize(closeButton.getWidth() * 2, closeButton.getHeight() * 2);
		closeButton.setPosition(closeButton.getWidth() / 2, closeButton.getHeight() / 2);
		group.addActor(closeButton);
		allGroup.addActor(group);
	}

	/**
	 * Opens a dialog confirming a diamond purchase. Close exists only in modes 0 and 4. Buy maps
	 * needPrice 2, 6, 15 and 20 to messages 0 to 3; any other price sends nothing and leaves the
	 * dialog open.
	 */
	public static void initDiamond(final int needDiamond,final int needPrice) {
		mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.top, mengban);
		allGroup = new Group();
		GStage.addToLayer(GLayer.top, allGroup);
		allBase = new MyImage(694, 424, 230, 4);
		// Buy x is 424 minus half the background width plus 100. For example, a width of 400 gives
		// x 324.
		allBuy = new MyImgButton(282, 424-allBase.getWidth()/2 + 100, 300, "buy",4);
		switch (MyGamePlayData.isCaseA) {
		case 0:
			allClose = new MyImgButton(283, 424+allBase.getWidth()/2 -100, 300, "close",4);
			break;
		// Mode 4 uses a top close button and moves buy to (424, 320).
		case 4:
			System.out.println("e1");
			allClose = new MyImgButton(21, 647, 51, "close", 0);
			allBuy.setPosition(424, 320);
			break;
		default:
			break;
		}
		Label buyDiamond1 = new Label("*温馨提示*",new Label.LabelStyle(MyAssets.font, new Color(0x02506BFF)));
		buyDiamond1.setPosition(345, 142);
		buyDiamond1.setFontScale(1.5f);
		Label buyDiamond2 = new Label("您需要花"+needPrice+"元,购买"+needDiamond+"钻石吗？",new Label.LabelStyle(MyAssets.font, new Color(0x02506BFF)));
		buyDiamond2.setPosition(263, 207);
		buyDiamond2.setFontScale(1.3f);
		allGroup.addActor(allBase);
		if (allClose != null) {
			allGroup.addActor(allClose);
		}
		allGroup.addActor(allBuy);
		allGroup.addActor(buyDiamond1);
		allGroup.addActor(buyDiamond2);
		
		// Only MyImgButton targets claim the touch here, so only buttons ever receive touchUp.
		allGroup.addListener(new InputListener() {// 新增一个输入监听器
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						Actor actor = event.getTarget();
						if (actor instanceof MyImgButton) {
							GSound.playSound(69);
							return true;
						}
						return false;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						if (event.getPointer() == 0) {
							Actor actor = event.getTarget();
							if (actor.getName().equals("close")) {
								Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);
								Action action1 = Actions.run(new Runnable() {
									@Override
									public void run() {
										cleanGroup();
									}
								});
								allGroup.addAction(Actions.sequence(action, action1));
							}
							if (actor.getName().equals("buy")) {
								if(needPrice==2){
									GMessage.send(0);
									cleanGroup();
								}
								if(needPrice==6){
									GMessage.send(1);
									cleanGroup();
								}
								if(needPrice==15){
									GMessage.send(2);
									cleanGroup();
								}
								if(needPrice==20){
									GMessage.send(3);
									cleanGroup();
								}
							}
							super.touchUp(event, x, y, pointer, button);
						}
					}
				});
		
		allGroup.setOrigin(424f, 240f);
		allGroup.setScale(0);
		actionScale(0.2f, allGroup);
	}

	/**
	 * 显示一次性超值礼包提示，点击购买时按 id 发起支付
	 */
	public static void addBuyChaoZhiNotice(final int id) {
		// Shows a one-time offer notice. It keeps its overlay and group in locals, so cleanGroup
		// and later popups cannot remove it, and it removes itself on buy or close.
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.top, mengban);
		final Group allGroup = new Group();
		GStage.addToLayer(GLayer.top, allGroup);
		MyImage allBase = new MyImage(694, 424, 230, 4);
		// Buy x is 424 - w/2 + 300 and close x is 424 + w/2 - 310. For a width of 400 that gives
		// buy at 524 and close at 414.
		MyImgButton allBuy = new MyImgButton(273, 424-allBase.getWidth()/2 + 300, 300, "buy",4);
		MyImgButton allClose = new MyImgButton(315, 424+allBase.getWidth()/2 - 310, 300, "close", 4);
		Label buyDiamond1 = new Label("*温馨提示*",new Label.LabelStyle(MyAssets.font, new Color(0x02506BFF)));
		buyDiamond1.setPosition(345, 142);
		buyDiamond1.setFontScale(1.5f);
		Label buyDiamond2 = new Label("该礼包超值优惠，只此一次",new Label.LabelStyle(MyAssets.font, new Color(0x02506BFF)));
		buyDiamond2.setPosition(403-buyDiamond2.getWidth()/2, 207);
		buyDiamond2.setFontScale(1.2f);
		allGroup.addActor(allBase);
		allGroup.addActor(allClose);
		allGroup.addActor(allBuy);
		allGroup.addActor(buyDiamond1);
		allGroup.addActor(buyDiamond2);
		
		GStage.addToLayer(GLayer.most, allGroup);
		allGroup.addListener(new InputListener() {// 新增一个输入监听器
					@Override
					public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						Actor actor = event.getTarget();
						if (actor instanceof MyImgButton) {
							GSound.playSound(69);
							return true;
						}
						return false;
					}
					
					@Override
					public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
						if (event.getPointer() == 0) {
							Actor actor = event.getTarget();
							if (actor.getName().equals("close")) {
								Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);
								Action action1 = Actions.run(new Runnable() {
									@Override
									public void run() {
										// Closing reports a failed purchase during play. In story
										// mode, if this level is set to show a gift, it moves on
										// to the MyRankCg screen.
										if(MyGamePlayData.isPlay) {
											MyRank.buyLiBaoFail();
										}
                                        if(MyStoryModelReady.isGo && MyStoryModelReady.isGoRankShowGift(MyGamePlayData.generalModeRankID)){
											 MyStoryModelReady.me.setScreen(new MyRankCg());
										 }
										if(mengban!=null && allGroup != null){
											mengban.remove();
											mengban.clear();
											allGroup.remove();
											allGroup.clear();
										}
									}
								});
								allGroup.addAction(Actions.sequence(action, action1));
							}
							if (actor.getName().equals("buy")) {
								// payIndex is stored before sending, so later code can tell which
								// offer this payment belongs to.
								GMessage.payIndex = id;
								GMain.payInter.send(id);
                                 if(mengban!=null && allGroup != null){
									mengban.remove();
									mengban.clear();
									allGroup.remove();
									allGroup.clear();
								}
							}
							super.touchUp(event, x, y, pointer, button);
						}
					}
				});
		// Each showing raises the counter. initAllGift's close handler reads this value to stop
		// the notice repeating and to decide when to report failure in non-zero modes. No scale-in
		// runs here; the origin only centres the close shrink.
		MyData.gameData.setIsCahoZhiFail(MyData.gameData.isCahoZhiFail+1);
		allGroup.setOrigin(424f, 240f);
	}
	

	/**
	 * 除模式 0 和 4 外，隐藏价格图片并改用文字显示价格
	 */
	private static void newShowPrice(gift g){
		// Only modes other than 0 and 4 swap the price image for a text label. viptq shows one
		// only for non-VIP players, and xslb, xylb and sjlb get none.
		if(MyGamePlayData.isCaseA!=0 && MyGamePlayData.isCaseA !=4){
			if(priceImage!=null){
				priceImage.setVisible(false);
			}
			switch (g) {
			case viptq:
				if(!MyData.gameData.isVIP()){
					showBCDFPrice("6",MyGamePlayData.isCaseA,false);
				}
				break;
			case csdlb:
				showBCDFPrice("15",MyGamePlayData.isCaseA,false);
				break;
			case czlb:
				showBCDFPrice("25",MyGamePlayData.isCaseA,false);
				break;
			case hhlb:
				showBCDFPrice("30",MyGamePlayData.isCaseA,false);
				break;
			case tylb:
				if(MySwitch.isYd){
					showBCDFPrice("0.01",MyGamePlayData.isCaseA,false);
				}else{
					showBCDFPrice("0.1",MyGamePlayData.isCaseA,false);
				}
				break;
			case yylb:
				showBCDFPrice("8",MyGamePlayData.isCaseA,false);
				break;
			case firstrevive:
				showBCDFPrice("0.1",MyGamePlayData.isCaseA,false);
				break;
			case hllb:
				showBCDFPrice("14",MyGamePlayData.isCaseA,false);
				break;
			case cwlb:
				showBCDFPrice("21",MyGamePlayData.isCaseA,false);
				break;
			case zzlb:
				showBCDFPrice("28",MyGamePlayData.isCaseA,false);
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * True only when isSimId is 0, caseJiOrMM is 1 and the mode is 5.
	 */
	public static boolean isShowPrice(){ 
		return MySwitch.isSimId == 0 && caseJiOrMM == 1 && MyGamePlayData.isCaseA == 5;
	}

	/**
	 * Mode 0 only shows the shortage hint. Modes 1 to 5 open gift g and then show the hint, since
	 * pass50 is false. Any other mode returns without a hint. touchUpSet is cleared first in every
	 * case.
	 */
	public static void lackOf(final String type,final gift g){
		MyCharacterChoice.touchUpSet = false;
		switch (MyGamePlayData.isCaseA) {
		case 0:
			break;
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
			if(pass50()){
				MyHit.hint(type+"不足！~", new Color(1f, 1f, 1f, 1), 25);
			}else{
				initAllGift(g,true);
			}
			break;
		default:
			return;
		}
		MyHit.hint(type+"不足！~", new Color(1f, 1f, 1f, 1), 25);
	}

	/**
	 * Abstract hooks for subclasses; no method in this class calls them.
	 */
	public abstract void buttonYes();
	public abstract void buttonNo();
	
}
