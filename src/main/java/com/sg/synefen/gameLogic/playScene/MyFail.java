/*
 * Shows the failure overlay during play. It pauses the bottom, map and sprite layers and chooses a
 * title image, a button image and a countdown number from the current mode and revive count. It
 * then adds itself to the UI layer. For a paid revive, a clipped bar (failpar) shrinks by 0.4 per
 * act step; when it empties, addReviveGift2 either closes the overlay or opens a gift. The revive
 * and buy buttons either revive the role at once when isFreeBirth is set, or stop the bar and go
 * through addReviveGift1 or its dianxinNew variant. The X, cancel and expired-bar paths end in
 * changeFail, which animates the group away and hands off to the subclass's toSettlement.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyGroup;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

public abstract class MyFail extends MyGroup {
	public static boolean isPause;

	/**
	 * Set when the countdown bar empties, so the next buyJGLBFail closes the overlay instead of
	 * restarting the bar; that call clears it again.
	 */
	boolean dutiaojieshu;
	/**
	 * Set by the buy button so that the isCaseA 0 branch of the gift methods sends message 13; it
	 * is reset once that branch or the yylb branch runs.
	 */
	boolean touchBuy;
	private int titileName;
	private int buttonName;
	private String diamond;
	private int titleNum;
	public static int deathTime;
	/**
	 * Current clip width of the countdown bar: it starts at the bar image's width and keeps its
	 * value across a stop and restart.
	 */
	private float failparLength;
	private MyImage failpar;
	/**
	 * Decided once in initData: when true, the countdown bar is never added and both revive
	 * buttons revive on the spot.
	 */
	private boolean isFreeBirth;

	/**
	 * Freezes the three gameplay layers under the overlay; the UI layer that holds this group is
	 * not paused here.
	 */
	public static void setPause() {
		GStage.getLayer(GLayer.bottom).setPause(true);
		GStage.getLayer(GLayer.map).setPause(true);
		GStage.getLayer(GLayer.sprite).setPause(true);
		isPause = true;
	}

	@SuppressWarnings("unused")
	@Override
	public void init() {
		// Pausing comes first, and initData must run before the widgets are built because they
		// read titileName, buttonName and titleNum.
		setPause();
		initData();
		
		GSound.playSound(12);

		GShapeSprite mengban = new GShapeSprite();
		// Full-screen 848x480 shade behind the overlay, tinted with mengBanColor.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		
		MyImage failparBG = new MyImage(730,371,320,0);
		Label liangyuan = new Label("仅需2.00元", new Label.LabelStyle(MyAssets.font, new Color(new Color(Color.WHITE))));
		liangyuan.setFontScale(1.9f);
		liangyuan.setPosition(302, 393);

		failpar = new MyImage(729,375,324,0);
		// The bar only counts down when a paid revive is offered; its action starts at once even
		// though the bar is added to the group later.
		if(!isFreeBirth){
			failpar.addAction(failparAction());
			failparLength=failpar.getWidth();
		}
		
		GNumSprite titleNumSprite = new GNumSprite(566, titleNum, 0, (byte) 0);
		titleNumSprite.setPosition(376, 73);
		
		// Turns on color markup for the shared font, which changes how every label using
		// MyAssets.font parses its text.
		MyAssets.font.getData().markupEnabled = true;
		MyImage titleImage = new MyImage(titileName,300,35,0);

		MyImgButton reBirth = new MyImgButton(buttonName,409, 310,  "reBirth", 4);

		MyImage roleImage = new MyImage(728,180, 136,0);

		MyImgButton X = new MyImgButton(21,748, 55,  "X", 0);
		X.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);

				changeFail();

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
			}
		});
		X.setVisible(false);

		reBirth.addListener(new MyInputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				GSound.playSound(69);

				if (isFreeBirth) {

					MyUItools.setALLRun();

					MyRank.reBirth(MyGamePlayData.role_playId);

					// Incrementing reBirth makes initData's EndlessBill free-revive test (reBirth
					// < 1) fail on the next failure of the same run.
					MyGamePlayData.reBirth++;

					MyRank.gameItem.eatItem_rush(4);

					MyGamePlayData.indexRankRun = 0;

					remove();

				} else {

					// With isCaseA 0 and one revive stored, this button does nothing; the buy and
					// cancel buttons shown for exactly that case take over.
					if(MyGamePlayData.isCaseA==0&&MyData.gameData.getReviveNum()==1){
						//复活按钮什么都不做
					}else{
						System.out.println("1111");
						// Stop the countdown while the gift is open; buyJGLBFail restarts it from
						// the remaining width.
						failpar.clearActions();
						if(MySwitch.isDX_New){
							addReviveGift1_dianxinNew();
						}else{
							addReviveGift1();
						}
					}

				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
			}
		});
		
		MyImgButton buy = new MyImgButton(282, 101, 400, "reBirth", 0) ;
		buy.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				
				touchBuy=true;
				if (isFreeBirth) {

					MyUItools.setALLRun();

					MyRank.reBirth(MyGamePlayData.role_playId);

					MyGamePlayData.reBirth++;

					MyRank.gameItem.eatItem_rush(4);

					MyGamePlayData.indexRankRun = 0;

					remove();

				} else {
					failpar.clearActions();
					if(MySwitch.isDX_New){
						addReviveGift1_dianxinNew();
					}else{
						addReviveGift1();
					}
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

			}
		});
		
		
		MyImgButton cancel = new MyImgButton(283, 521, 404, "cancel", 0) ;
		cancel.addListener(new MyInputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				
				changeFail();
				
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			}
		});

		addActor(mengban);
		addActor(reBirth);
		addActor(roleImage);
		// Same condition that makes the reBirth button inert, so buy, cancel and the price label
		// replace it.
		if(MyGamePlayData.isCaseA==0&&!isFreeBirth && MyData.gameData.getReviveNum() == 1 ){
			addActor(buy);
			addActor(cancel);
			addActor(liangyuan);
		}
		addActor(X);
		if (!isFreeBirth) {
			addActor(failparBG);
			addActor(failpar);
		}
		addActor(titleImage);
		// titleNum is 0 when it is never set or when Math.max in initData clamps it, and then no
		// number is shown.
		if (titleNum!=0) {
			addActor(titleNumSprite);
		}

		GStage.addToLayer(GLayer.ui, this);
	}

	
	/**
	 * Chooses what a paid revive tap opens from the stored revive count. Count 0 opens the
	 * first-revive gift. Count 1 opens yylb unless isCaseA is 0, in which case only a tap from the
	 * buy button sends message 13. Counts of 2 and above open yylb. Every gift branch calls
	 * setPause(true) and sets MyRank.isFailLibao.
	 */
	private void addReviveGift1() {
		if (isFreeBirth) {

		} else {
			int reviveNum = MyData.gameData.getReviveNum();
			switch (reviveNum) {
				case 0:
					setPause(true);
					// 弹复活礼包
					MyRank.isFailLibao = true;
					MyGift.initAllGift(MyGift.gift.firstrevive, true);
					break;
				case 1:
					if(MyGamePlayData.isCaseA!=0){
						setPause(true);
						// 弹药液礼包
						MyRank.isFailLibao = true;
						MyGift.initAllGift(MyGift.gift.yylb, true);
						touchBuy=false;
						return;
					}
					if(MyGamePlayData.isCaseA==0){
						if(touchBuy){
							//发送信息，购买复活
							MyRank.isFailLibao = true;
							GMessage.send(13);
							touchBuy = false;
						}
						return;
					}
					break;
				case 2:
					setPause(true);
					// 弹药液礼包
					MyRank.isFailLibao = true;
					MyGift.initAllGift(MyGift.gift.yylb, true);
					break;
				default:
						setPause(true);
						// 弹药液礼包
						MyRank.isFailLibao = true;
						MyGift.initAllGift(MyGift.gift.yylb, true);
					break;
			}
		}
	}

	/**
	 * Same choices as addReviveGift1 shifted down by one revive. The buy-or-message-13 branch
	 * applies at count 0 and yylb from count 1 on, so the first-revive gift is never opened here.
	 */
	private void addReviveGift1_dianxinNew() {
		if (isFreeBirth) {

		} else {

			int reviveNum = MyData.gameData.getReviveNum();
			switch (reviveNum) {
				case 0:
					if(MyGamePlayData.isCaseA!=0){
						setPause(true);
						// 弹药液礼包
						MyRank.isFailLibao = true;
						MyGift.initAllGift(MyGift.gift.yylb, true);
						touchBuy=false;
						return;
					}
					if(MyGamePlayData.isCaseA==0){
						if(touchBuy){
							//发送信息，购买复活
							MyRank.isFailLibao = true;
							GMessage.send(13);
							touchBuy = false;
						}
						return;
					}
					break;
				case 1:
				case 2:
					setPause(true);
					// 弹药液礼包
					MyRank.isFailLibao = true;
					MyGift.initAllGift(MyGift.gift.yylb, true);
					break;
				default:
						setPause(true);
						// 弹药液礼包
						MyRank.isFailLibao = true;
						MyGift.initAllGift(MyGift.gift.yylb, true);
					break;
			}

		}
	}
	
	/**
	 * Runs when the countdown empties; dutiaojieshu is set first for buyJGLBFail. isCaseA 0 closes
	 * at once. Values 1 to 5 close if MyGift.pass50() holds; otherwise they flag isReStartLibao
	 * and open the first-revive gift at revive count 0, or yylb at any other count. Other values
	 * do nothing.
	 */
	private void addReviveGift2() {
		dutiaojieshu=true;
		switch (MyGamePlayData.isCaseA) {
			case 0:
				changeFail();
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				if (MyGift.pass50()) {
					changeFail();
				} else {
					MyRank.isReStartLibao = true;
					int reviveNum = MyData.gameData.getReviveNum();
					switch (reviveNum) {
						case 0:
							MyGift.initAllGift(MyGift.gift.firstrevive, true);
						// 弹复活礼包
							break;
						default:
							MyGift.initAllGift(MyGift.gift.yylb, true);
						// 弹药液礼包
							break;
					}
				}
				break;
			default:
				break;
		}
	}

	private void initData() {
		// && binds tighter than ||: free revive holds in GourdLegend for rank ids up to 1, or in
		// EndlessBill while huaFeiKaNum is under 70 and no revive has been used.
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend
				&& MyGamePlayData.generalModeRankID <= 1
				|| MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill
				&& MyGamePlayData.huaFeiKaNum < 70
				&& MyGamePlayData.reBirth < 1) {
			isFreeBirth = true;
		}
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend) {
			titileName=726;
			// Task length 50 at distance 30 gives max(0, 50 - 11 - 30) = 9; from distance 39 on it
			// stays 0 and the number is hidden.
			titleNum=Math.max(0, MyRank.generalModeTask.getLength() - 11 - MyGamePlayData.distance);
		} else if (MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill) {
			titileName=732;
		} else if (MyGamePlayData.modeType == MyConstant.ModeType.endLess
				&& MyGamePlayData.distance < MyData.medalData.getMaxDistance()) {
			titileName=734;
			// The gap to the best distance, for example best 500 at distance 320 gives 180; this
			// branch needs the run to fall short of the best.
			titleNum=Math.max(0, MyData.medalData.getMaxDistance() - MyGamePlayData.distance);
		} else {
			titileName=733;
		}

		if (!isFreeBirth) {
			
			switch (MyData.gameData.getReviveNum()) {
			case 0:
				buttonName=727;
				break;
			case 1:
				if(MyGamePlayData.isCaseA==0){
					buttonName=736;
				}else{
					buttonName=727;
				}
				break;
			default:
				buttonName=727;
				break;
			}
			
			// 20 per revive counting this one, capped at 100: reBirth 2 gives 60. EndlessBill
			// leaves out the +1, so reBirth 2 gives 40 there.
			diamond = ""
					+ Math.min(100, ((MyGamePlayData.reBirth + 1) * 20));
			if (MyGamePlayData.playMode == MyConstant.PlayMode.EndlessBill)
				diamond = ""
						+ Math.min(100, (MyGamePlayData.reBirth * 20));

		} else {
			buttonName=735;
			diamond = "00";
		}

	}

	/**
	 * Repeats without end, trimming 0.4 from the width on each pass and reclipping against region
	 * 729, so a bar 300 wide empties after 750 passes. At 0 or below, the bar is made untouchable
	 * and cleared, and addReviveGift2 runs; the clip is still set after that.
	 */
	private Action failparAction() {
		return Actions.repeat(-1, Actions.run(new Runnable() {

			@Override
			public void run() {
				failparLength -= 0.4f;
				if (failparLength <= 0) {
					failpar.setTouchable(Touchable.disabled);
					failpar.clear();
					addReviveGift2();
				}
				failpar.setClipArea(MyAssetsTools.getRegion(729)
						.getRegionX(), MyAssetsTools.getRegion(729)
						.getRegionY() - failpar.getHeight(), failparLength,
						failpar.getHeight());
			}
		}));
	}
	
	/**
	 * If the bar had already emptied, closes the overlay. Otherwise it restarts the countdown from
	 * the current width, unless GMessage.isJinlibackView is set, in which case only that flag is
	 * reset.
	 */
	public void buyJGLBFail(){
		if(dutiaojieshu){
			changeFail();
			dutiaojieshu=false;
		}else{
			if(GMessage.isJinlibackView){
				GMessage.isJinlibackView=false;
			}else{
				failpar.clearActions();
				failpar.addAction(failparAction());
			}
		}
		
	}

	@Override
	public void exit() {

	}

	/**
	 * Runs scale to 0, fade to 0 and rotate to 0 in parallel over 0.3 s. A single step then
	 * resumes all via setALLRun, calls toSettlement, and removes and clears the group.
	 */
	public void changeFail() {
		// 关闭界面使界面消失
		Action failAction = GSimpleAction
				.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float delta, Actor actor) {
						MyUItools.setALLRun();
						toSettlement();
						remove();
						clear();
						return true;
					}
				});
		//父节点失效的动画
		Action parallelAction = Actions
				.parallel(Actions.scaleTo(0, 0, 0.3f),
						Actions.alpha(0, 0.3f), Actions.rotateTo(0, 0.3f));
		//界面缩小动画
		Action reviveImageAction = Actions.sequence(parallelAction, failAction);
		addAction(reviveImageAction);
	}

	/**
	 * Subclasses supply the move to settlement; it runs after the close animation and before the
	 * group is removed.
	 */
	public abstract void toSettlement();

}
