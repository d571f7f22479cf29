/*
 * Builds and runs a libGDX scene2d screen where the player views, buys, upgrades, advances and
 * selects either characters or mounts, depending on the constructor flag. init first calls
 * initRight to cache the chosen entry's stats in fields. It then builds a stats panel on the
 * right, a preview panel on the left and a strip of five carousel entries, each sliding in from
 * off screen. Each frame, run ticks the carousel; when its automatic motion ends, run rebuilds
 * both panels for the entry standing at x 221. Purchases, upgrades and advances change
 * MyData.gameData, refresh the menu bar numbers, save through GRecord and rebuild both panels, so
 * initRight must run before initRoleAndMountsRight and initRoleAndMountsLeft. Several listeners
 * share the static pressIndex counter, so a second press made while one is pending cancels the
 * pending action.
 */
package com.sg.synefen.gameLogic.scene2;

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
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyCharacter;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene.spine.State;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One entry is shown at a time; its numbers are cached in the fields below by initRight, and every
 * panel rebuild reads those fields and the arrays in MyData.gameData.
 */
public class MyCharacterChoice extends GScreen {
	/**
	 * Last touch x on the carousel strip; it is overwritten after every applied drag step, so each
	 * moveX is the distance since the previous event, not since the press.
	 */
	private float down;
	/**
	 * Becomes true only once a drag has moved 5 px from the press point; touchUp uses it to tell a
	 * tap from a drag.
	 */
	private boolean isMove = false;
	/**
	 * Follows the last carousel entry's isMove flag; run rebuilds the panels when it falls from
	 * true to false, and taps and arrow buttons are ignored while it is set.
	 */
	private boolean isAutomaticMoving = false;
	/**
	 * True while the advance panel covers the stats panel; the menu bar's back action then slides
	 * that panel away instead of leaving the screen.
	 */
	private boolean backWhere = false;
	private boolean isRole;
	public static int roleid;
	/**
	 * Static and refilled by initSmallRole; run reads its last element every frame, so the list
	 * must hold at least one entry before the first frame.
	 */
	public static ArrayList<smallrole> smallList = new ArrayList<smallrole>();
	/**
	 * Drag step clamped to -50..50; it is set back to 0 on release or by runClearMove. Negative
	 * values set direction 0 and positive values set direction 1.
	 */
	public static int moveX = 0;
	/**
	 * Copy of moveX from the latest drag event, letting runClearMove see that no new drag step has
	 * arrived.
	 */
	private int moveXC;
	/**
	 * Calls to runClearMove counted since the last drag step.
	 */
	private int time;
	/**
	 * Set to -1 by initSmallRole before any input; setUpMoveDistance treats every value other than
	 * 1, including -1, as direction 0.
	 */
	public static int smallRoleDir; // 0右 1左
	/**
	 * Left preview and right stats panels; both are rebuilt from scratch on every entry change, so
	 * the old ones are removed first (free for the GGroupEx, remove and clear for the Group).
	 */
	Group rolegroupleft;
	GGroupEx rolegroupright;
	
	/**
	 * Scrolling row of stage buttons in the advance panel, wrapped in a clip group that shows a
	 * 272 px wide window of it.
	 */
	Group slidingGroup;
	GClipGroup slidingClipGroup;
	/**
	 * Particles drawn on unlocked skill icons; each left panel build creates a fresh group.
	 */
	GEffectGroup jinJieEffectGroup;
	GEffectGroup effectGroup;
	Group smallgGroup;
	/**
	 * Upgrade currency and price, and purchase currency and price, copied from rOrm by initRight;
	 * they choose the price icon and number on the right panel.
	 */
	MyConstant.Money goldordiamond;
	int upCost;
	Group chujiGroup;
	int buyCost;
	MyConstant.Money buyRoleOrMountsType;
	/**
	 * Set while an upgrade effect plays; upDateRoleAndMount ignores calls until the delayed
	 * runnable clears it, so one press cannot upgrade twice.
	 */
	boolean upIsonce = false;
	/**
	 * The entry currently shown, replaced by each initRight call; listeners also read its cost
	 * getters directly when checking funds.
	 */
	MyCharacter rOrm;
	float magnetTime;// 吸铁石地图时间
	int goldFrequently;// 金币刷新频率
	float powerTime;// 无敌时间
	float escalatorTime;// 升降梯时间
	float rushTime;// 冲刺时间
	int gold;// 金币加成
	int achievement;// 积分
	/**
	 * Id of rOrm, used as the index into the purchased, level, advance and fragment arrays of
	 * MyData.gameData.
	 */
	int roleAndMountId;
	/**
	 * Select button on the left panel; its listener swaps its texture in place instead of
	 * rebuilding the panel.
	 */
	MyImage go;
	MyImage go1;
	boolean isGoTo = false;
	/**
	 * Count of pending presses across the carousel, stats panel, select button, skill popup and
	 * stage buttons. A touchUp that sees more than 1 resets it to 0 and skips its action.
	 */
	public static byte pressIndex = 0;
	/**
	 * Fragments needed for the next advance, set by the role branch of initRoleAndMountsRight and
	 * checked and subtracted when an advance is confirmed.
	 */
	public int totalFalg = 0;
	/**
	 * True from an upgrade press until the delayed upgrade runnable runs; while it is set and gold
	 * covers the upgrade cost, run returns before any carousel rebuild.
	 */
	public static boolean touchUpSet = false;
	/**
	 * Full-screen blocker added during an advance, paired with the flag below that stops a second
	 * advance until the delayed runnable finishes.
	 */
	Actor actorAdvance;
	boolean advanceIsonce = false;
	MyData.roleSkill d;
	GEffectGroup upEffectGroup;
	/**
	 * Skill data in the order the left panel build added icons; initDescribeSkill looks skills up
	 * here.
	 */
	ArrayList<MyData.roleSkill> listD;
	/**
	 * Effect group and full-screen touch blocker that exist only during an upgrade; the upgrade
	 * runnable frees and removes them.
	 */
	GGroupEx geEx;
	Actor actorUp;
	/**
	 * Static so the Runnable inside the static buyAfter can reach the popup groups and the shade
	 * when it removes them.
	 */
	public static Group buyRoleAndMount1;
	GGroupEx describeSkill;
	public static Group buyRoleAndMount3;
	public static GShapeSprite mengban;
	MyMenuBar myMenuBar;
	float offx;
	/**
	 * Advance panel, created anew by each advanceRole call and removed when backing out or after
	 * an advance completes.
	 */
	Group advanceGroup;




	public boolean isRole() {
		return isRole;
	}

	public void setRole(boolean isRole) {
		this.isRole = isRole;
	}

	/**
	 * Only records the mode and sets MyGamePlayData.face to the matching interface; all actors are
	 * built later by init.
	 */
	public MyCharacterChoice(boolean isRole) {
		this.isRole = isRole;
		if (isRole) {
			MyGamePlayData.face = MyConstant.MyInterface.roleSelection;
		} else {
			MyGamePlayData.face = MyConstant.MyInterface.MountSelection;
		}
	}

	/**
	 * Loads the stats for an id, level and advance level and caches them in fields. The panel
	 * builders read these fields, so call this first whenever the shown entry or its level
	 * changes. Score and coin bonuses add base and equipment percents, for example 10 + 5 gives
	 * 15.
	 */
	private void initRight(boolean isRole, int id, int lev, int advanceLv) {
		rOrm = MyCharacter.getCharacter(id, lev, advanceLv, isRole);
		roleAndMountId = rOrm.getId();
		magnetTime = rOrm.getMagnetTime();
		goldFrequently = rOrm.getGoldFrequently();
		powerTime = rOrm.getPowerTime();
		escalatorTime = rOrm.getEscalatorTime();
		rushTime = rOrm.getRushTime();
		achievement = rOrm.getScorePercent() + rOrm.getScorePercentEquip();
		gold = rOrm.getCoinPercent() + rOrm.getCoinPercentEquip();
		upCost = rOrm.getUpCost();
		goldordiamond = rOrm.getUpCostType();
		buyCost = rOrm.getBuyCost();
		buyRoleOrMountsType = rOrm.getBuyCostType();
	}

	@Override
	public void init() {
		MyGamePlayData.iWantToStrong = false;
		smallgGroup = new Group();
		// Role mode starts on the saved selected role and plays its entrance sound; mount mode
		// starts on the saved mount, which is -1 when none is chosen and is corrected below.
		if (isRole) {
			roleid = MyData.gameData.getRoleSelectId();
			MyUItools.playRoleSound(roleid);// 角色出场音效
		} else {
			roleid = MyData.gameData.getMountSelectId();
		}
		MyImage blackGround = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0,0);
		// The back action and the shop jump depend on this screen's state, so the menu bar is
		// subclassed here.
		myMenuBar = new MyMenuBar() {

			@Override
			public void exchangeMenu() {
				// With the advance panel open, slide it and its stage list 450 px right and the
				// stats panel back to x 0; after a 0.5 s delay both advance groups are removed.
				// Clearing backWhere makes the next back press leave the screen.
				if (backWhere) {
					moveAction(450, 0, advanceGroup, false, 1);
					moveAction(450, 0, slidingClipGroup, false, 1);
					moveAction(0, 0, rolegroupright, false, 1);
					GameAction.clean();
					GameAction.delay(0.5f);
					Action action = Actions.run(new Runnable() {
						
						@Override
						public void run() {
							advanceGroup.remove();
							advanceGroup.clear();
							slidingClipGroup.remove();
							slidingClipGroup.clear();
						}
					});
					GameAction.addAction(action);
					GameAction.setAction(new int[] { 0, 1 }, true, 1);
					GameAction.startAction(advanceGroup, true, 1);
					backWhere = false;
				} else {
					MyInterfaceControl.exitRoleOrPet(MyCharacterChoice.this);
				}
				
			}

			@Override
			public void goShop(int id) {
				// Remember which selection screen to return to from the shop.
				if (isRole()) {
					MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.roleSelection;
				} else {
					MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.MountSelection;
				}
				setScreen(new MyShop(id));
			}

		};
		myMenuBar.initBackAndMission();
		GStage.addToLayer(GLayer.map, myMenuBar);
		
		if (isRole) {
			// Stats for the saved role at its saved level and advance level.
			initRight(isRole, MyData.gameData.getRoleSelectId(),
					MyData.gameData.getRoleLev()[MyData.gameData.getRoleSelectId()],
					MyData.gameData.getRoleAdvance()[MyData.gameData
							.getRoleSelectId()]);
		} else {
			if (MyData.gameData.getMountSelectId() == -1) {// 若还没有选择坐骑默认显示第一个
				roleid = 0;
			}
			// Mounts are always loaded with advance level 0.
			initRight(isRole, roleid, MyData.gameData.getMountLev()[roleid], 0);
		}
		// Both builders read the fields filled by initRight above; passing true starts each panel
		// off screen and slides it in.
		initRoleAndMountsRight(true);
		initRoleAndMountsLeft(true);
		GStage.addToLayer(GLayer.bottom, blackGround);
		initSmallRole();
		// The carousel strip starts 438 px to the left and slides to x 0 like the left panel.
		smallgGroup.setPosition(-438, 0);
		moveAction(0, 0, smallgGroup, true, 1);
		GStage.addToLayer(GLayer.top, smallgGroup);
		// Tutorial prompt shown when the first stage has been played but the upgrade tutorial flag
		// is still unset.
		if(MyData.teach.isPlayFisrtRank()&&!MyData.teach.isRoleUp()){
			MyData.teach.teach(0+730f, 0+336f);
			GSound.playSound(63);
		}
	}

	/**
	 * Rebuilds the five carousel entries and installs the drag, tap and release handling on their
	 * shared group. The static moveX and smallRoleDir are reset here because static fields keep
	 * values from an earlier screen.
	 */
	public void initSmallRole() {

		smallList.clear();
		smallList = new ArrayList<smallrole>();
		moveX = 0;
		smallRoleDir = -1;
		if (isRole) {
		}
		// Set before the loop because each entry is built with maxRoleNum already in place.
		smallrole.maxRoleNum = 5;
		for (int i = 0; i < smallrole.maxRoleNum; i++) {
			smallList.add(new smallrole(smallgGroup, i, isRole));
		}
		smallgGroup.addListener(new InputListener() {

			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// A press counted while another is pending resets the counter and drops this
				// touch; otherwise the press x becomes the drag reference.
				if(pressIndex>1){
					pressIndex=0;
				}else{
					down = x;
				}				
				return true;
			}

			
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				if(pressIndex>1){
					pressIndex=0;
				}else{
					
				
				// Only the first finger drives the carousel.
				if (event.getPointer() == 0) {
					if (!isMove) {
						// Example: press at 100, finger at 103 is still a tap; at 106 the drag
						// starts and 106 becomes the reference, so the first 5 px never move the
						// strip.
						if (Math.abs(x - down) >= 5) {
							down = x;
							isMove = true;
						}
						
					} else {
						// Example: reference 100, finger at 180 gives 80, clamped to 50, direction
						// 1; finger at 40 gives -60, clamped to -50, direction 0.
						moveX = (int) (x - down);
						if (moveX > 50) {
							moveX = 50;
						}
						if (moveX < -50) {
							moveX = -50;
						}
						moveXC = moveX;
						// A new drag step restarts the idle count in runClearMove.
						time = 0;
						if (moveX < 0) {
							smallRoleDir = 0;// 右
						} else if (moveX > 0) {
							smallRoleDir = 1;// 左
						}
						down = x;
					}
				}
				}				
			}

			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				
				if(pressIndex>1){
					pressIndex=0;
				}else{
					
					// Releasing always stops manual drag movement.
					moveX = 0;
				
				// A tap steps the carousel one way unless an automatic move is already running.
				if (!isMove) {
					if(!isAutomaticMoving){
						Actor actor = event.getTarget();
						// The tapped entry's x, in the strip's coordinates, is compared with 221,
						// the centre slot. An entry to the right gives direction 0, one to the
						// left gives 1, and a tap on the centred entry does nothing.
						if (actor.getX() > 221) {
							smallRoleDir = 0;// 右
						} else if (actor.getX() < 221) {
							smallRoleDir = 1;// 左
						} else {
							return;
						}
						setUpMoveDistance();
					}			

				} else {
					// After a drag, every entry updates its point and an automatic step in the
					// last drag direction finishes the move.
					for (int i = 0; i < smallList.size(); i++) {
						smallList.get(i).changePoint();
					}
					setUpMoveDistance();
					isMove = false;
				}
				}				

			}
		});
	}

	/**
	 * Starts an automatic step. For direction 1, the first entry whose x lies in 119..220 gets
	 * setMaxSpeed; otherwise the first entry right of 221 gets setMaxSpeed2. At most one entry is
	 * kicked, and none if no x matches; every entry then gets stopMoveChangePoint.
	 */
	private void setUpMoveDistance() {

		int i;
		for (i = 0; i < smallList.size(); i++) {
			if (smallRoleDir == 1) {// 左
				if (smallList.get(i).img.getX() >= 119
						&& smallList.get(i).img.getX() < 221) {
					smallList.get(i).setMaxSpeed();
					break;
				}
			} else {// 右
				if (smallList.get(i).img.getX() > 221) {
					smallList.get(i).setMaxSpeed2();
					break;
				}
			}

		}
		for (i = 0; i < smallList.size(); i++) {
			smallList.get(i).stopMoveChangePoint();
		}
	}

	/**
	 * Clears a drag step that stopped changing. time++ > 2 first holds on the fourth call with
	 * moveX unchanged (time 0, 1, 2 fail, 3 passes), so a finger held still stops moving the strip
	 * after four frames.
	 */
	private void runClearMove() {
		if (moveX == moveXC) {
			if (time++ > 2) {
				moveX = 0;
				time = 0;
			}
		}
	}

	@Override
	public void run() {
		int i;
		for (i = 0; i < smallList.size(); i++) {
			smallList.get(i).run();
		}

		// The last entry's isMove stands for the whole strip; while it is true, any pending press
		// count is dropped.
		if (smallList.get(smallList.size() - 1).isMove) {
			isAutomaticMoving = true;
			pressIndex=0;
		} else if (isAutomaticMoving) {
			// While an upgrade is pending and gold covers it, the rest of the frame is skipped;
			// isAutomaticMoving stays true, so the rebuild is retried on a later frame.
			if(touchUpSet){
				if (MyData.gameData.getGold() >= rOrm.getUpCost()) {
					return;
				}
			}

			// The entry standing exactly at x 221 is the centred one; its location id becomes
			// roleid, and both panels are torn down and rebuilt without slide-in.
			for (i = 0; i < smallList.size(); i++) {
				if (smallList.get(i).img.getX() == 221) {
					rolegroupright.free();
					rolegroupleft.remove();
					rolegroupleft.clear();
					// An open advance panel belongs to the old entry and is removed as well.
					if(backWhere){
						advanceGroup.remove();
						advanceGroup.clear();
						slidingClipGroup.remove();
						slidingClipGroup.clear();
					}
					if (isRole) {
						roleid = smallList.get(i).getLocationID();
						initRight(
								true,
								roleid,
								MyData.gameData.getRoleLev()[roleid],
								MyData.gameData.getRoleAdvance()[roleid]);
						MyUItools.playRoleSound(roleid);// 角色出场音效
					} else {
						roleid = smallList.get(i).getLocationID();
						initRight(false, roleid,
								MyData.gameData.getMountLev()[roleid], 0);
					}
					System.out.println("切换");
					initRoleAndMountsRight(false);
					initRoleAndMountsLeft(false);
					
					break;
				}

			}
			// Cleared even when no entry sits exactly at 221; the panels then keep showing the
			// previous entry.
			isAutomaticMoving = false;
		}
		// Entries update their points every frame, also when no automatic move ended.
		for (i = 0; i < smallList.size(); i++) {
			smallList.get(i).changePoint();
		}
		runClearMove();
	}

	@Override
	public void dispose() {
		// Removes the stats panel, preview panel and carousel strip from the stage.
		rolegroupright.free();
		rolegroupleft.remove();
		rolegroupleft.clear();
		smallgGroup.remove();
		smallgGroup.clear();
	}

	/**
	 * Builds the right stats panel at offset (441, 67) from the fields set by initRight and adds
	 * it to the map layer; when isAddAction is true it starts at x 450 and slides to 0.
	 */
	public void initRoleAndMountsRight(boolean isAddAction) {
		rolegroupright=new GGroupEx();
		MyImage roleblackground=new MyImage(MyAssetsTools.getRegion(187),441,67,0);
		roleblackground.setTouchable(Touchable.enabled);
		//成就
		MyImage roleachievement=new MyImage(MyAssetsTools.getRegion(124),441+39,67+244,0);
		GNumSprite achievementnum=new GNumSprite(MyAssetsTools.getRegion(567), achievement+"", "x",-4, 4);
		achievementnum.setPosition(441+114, 67+256);
		//金币
		int intImageGoldOrDiamond=0;
		int upAndBuyNeedNum=0;
		if(!isRole()){//坐骑
			if(MyData.gameData.getMountPurchased()[roleAndMountId]){
				if(goldordiamond==MyConstant.Money.Gold){
					intImageGoldOrDiamond=672;
				}else{
					intImageGoldOrDiamond=677;
				}
				upAndBuyNeedNum=upCost;
			}else{
				if(buyRoleOrMountsType==MyConstant.Money.Gold){
					intImageGoldOrDiamond=672;
				}else{
					intImageGoldOrDiamond=677;
				}
				upAndBuyNeedNum=buyCost;
			}
		}else{//人物
			if(!MyData.gameData.getRolePurchased()[roleAndMountId]){
				if(buyRoleOrMountsType==MyConstant.Money.Gold){
					intImageGoldOrDiamond=672;
				}else{
					intImageGoldOrDiamond=677;
				}
				upAndBuyNeedNum=buyCost;
			}
		}
		MyImage rolegold=new MyImage(MyAssetsTools.getRegion(125),441+39,67+273,0);
		GNumSprite goldnum=new GNumSprite(MyAssetsTools.getRegion(567), gold+"", "x",-4, 4);
		goldnum.setPosition(441+114, 67+284);
		//升级
		MyImgButton upgrade;
		// Gold upgrades use a button image that depends on the tutorial flag; other currencies use
		// a fixed image 10 px further right.
		if(goldordiamond==MyConstant.Money.Gold){
			upgrade=new MyImgButton(MyAssetsTools.getRegion(MyData.teach.isRoleUp()?42: 71), 441+217, 67+243,"upgrade",0);
		}else{
			upgrade=new MyImgButton(MyAssetsTools.getRegion(64), 441+227, 67+243,"upgrade",0);
		}
		
		GNumSprite upgradenum=new GNumSprite(MyAssetsTools.getRegion(566), upCost, 0);
		upgradenum.setPosition(441 + 279, 67 + 273);
		MyImgButton advance = new MyImgButton(MyAssetsTools.getRegion(63), 441+217,
				67 + 312, "advance",0);
		// Shown only below max level; for roles the advance branch below sets visibility again
		// from the advance level.
		if(rOrm.getLev()<rOrm.getLevelMax()){
			advance.setVisible(true);
		}else{
			advance.setVisible(false);
		}
		//人物整图
		MyImage advanceRoleImage=null;
		int advanceRoleName=0;
		// Portrait only when a role is selected; ids 0..4 map to fixed regions and any other id
		// keeps 0.
		if(MyData.gameData.getRoleSelectId()!=-1){
			switch(roleAndMountId){
			case 0:
				advanceRoleName=685;
				break;
			case 1:
				advanceRoleName=683;
				break;
			case 2:
				advanceRoleName=686;
				break;
			case 3:
				advanceRoleName=682;
				break;
			case 4:
				advanceRoleName=687;
				break;
			}
			advanceRoleImage=new MyImage(MyAssetsTools.getRegion(advanceRoleName),441+43,67+307 ,0);
		}
		//灰条
		MyImage advanceRoleRightImage1=new MyImage(MyAssetsTools.getRegion(192),441+83,67+332 ,0);
		//人物碎片
		MyImage advanceRoleRightImage2=new MyImage(MyAssetsTools.getRegion(191),441+87 ,67+336,0);
		//碎片数量
		GNumSprite advanceRoleFalgNum=new GNumSprite(MyAssetsTools.getRegion(584),MyData.gameData.getRoleFrag()[roleAndMountId], 0, (byte) 4);
		advanceRoleFalgNum.setScale(0.85f);
		advanceRoleFalgNum.setPosition(441 + 127, 67 + 344);
		//"/"
		MyImage advanceRoleCenter=new MyImage(MyAssetsTools.getRegion(3),441+141 ,67+333,0);
		//碎片
		GNumSprite advanceRoleNumRight=null;
		// getAdvance holds pairs per advance level: index level*2 is fragments needed and
		// level*2+1 is the gold cost. At the top level 3 the fragment target comes from index 4.
		if(isRole()){
			if(MyData.gameData.getRoleAdvance()[roleAndMountId]!=3){
				advance.setVisible(true);
				// Bar width is min(fragments, needed) / needed of the image width. Example: 5 of
				// 20 fills a quarter, while 30 of 20 is capped at the full width.
				advanceRoleNumRight=new GNumSprite(MyAssetsTools.getRegion(584),rOrm.getAdvance()[MyData.gameData.getRoleAdvance()[roleAndMountId] * 2], 0,(byte) 4);
				advanceRoleRightImage2.setClipArea(
						MyAssetsTools.getRegion(191)
								.getRegionX(),
						MyAssetsTools.getRegion(191)
								.getRegionY()
								- MyAssetsTools
										.getRegion(191)
										.getRegionHeight(),
						(float) (MyData.gameData.getRoleFrag()[roleAndMountId] > rOrm
								.getAdvance()[MyData.gameData
								.getRoleAdvance()[roleAndMountId] * 2] ? rOrm
								.getAdvance()[MyData.gameData
								.getRoleAdvance()[roleAndMountId] * 2]
								: MyData.gameData.getRoleFrag()[roleAndMountId])
								/ rOrm.getAdvance()[MyData.gameData
										.getRoleAdvance()[roleAndMountId] * 2]
								* advanceRoleRightImage2.getWidth(),
						advanceRoleRightImage2.getHeight());
				// Stored for the advance confirmation, which compares and subtracts this same
				// value.
				totalFalg=rOrm.getAdvance()[MyData.gameData
				                            .getRoleAdvance()[roleAndMountId] * 2];
			}else{
				advance.setVisible(false);
				advanceRoleNumRight=new GNumSprite(MyAssetsTools.getRegion(584),rOrm.getAdvance()[4], 0,(byte) 4);
				advanceRoleRightImage2.setClipArea(
						MyAssetsTools.getRegion(191)
								.getRegionX(),
						MyAssetsTools.getRegion(191)
								.getRegionY()
								- MyAssetsTools
										.getRegion(191)
										.getRegionHeight(),
						(float) (MyData.gameData.getRoleFrag()[roleAndMountId] > rOrm
								.getAdvance()[4] ? rOrm
								.getAdvance()[4]
								: MyData.gameData.getRoleFrag()[roleAndMountId])
								/ rOrm.getAdvance()[4]
								* advanceRoleRightImage2.getWidth(),
						advanceRoleRightImage2.getHeight());
				totalFalg=rOrm.getAdvance()[4];
			}
			
		
		// Only the role branch creates this sprite, so only roles position and show it.
		advanceRoleNumRight.setScale(0.85f);
		advanceRoleNumRight.setPosition(441 + 169, 67 + 344);
		}
		MyImgButton advanceLook=new MyImgButton(MyAssetsTools.getRegion(194), 441+180, 67+327,"advanceLook",0);
		//升级或购买价格
		MyImage mountsGoldAndDiamondImage=new MyImage(MyAssetsTools.getRegion(intImageGoldOrDiamond), 441+50, 67+329,0);
		GNumSprite mountsGoldAndDiamondNum=new GNumSprite(MyAssetsTools.getRegion(576), upAndBuyNeedNum,0,(byte) 0);
		mountsGoldAndDiamondNum.setPosition(441+98, 67+330);
		rolegroupright.addActor(roleblackground);
		rolegroupright.addActor(roleachievement);
		rolegroupright.addActor(achievementnum);
		rolegroupright.addActor(rolegold);
		rolegroupright.addActor(goldnum);
		rolegroupright.addActor(advance);
		if (isRole()) {
			
			// At the top advance level an extra image is placed over the advance button position.
			if(MyData.gameData.getRoleAdvance()[roleAndMountId] == 3){
				MyImage advance1=new MyImage(154, 441+216, 67+312,0);
				rolegroupright.addActor(advance1);
			}
			// The upgrade button appears only for a bought role below max level; its price number
			// appears only once the tutorial flag is set.
			if (rOrm.getLev() != rOrm.getLevelMax()) {
				if(MyData.gameData.getRolePurchased()[roleAndMountId]){
					rolegroupright.addActor(upgrade);
					if(MyData.teach.isRoleUp()){
						rolegroupright.addActor(upgradenum);
					}
				}
			}
			// Fragment progress, portrait and the stage list button exist only for bought roles.
			if (MyData.gameData.getRolePurchased()[roleAndMountId]) {

				rolegroupright.addActor(advanceRoleRightImage1);
				rolegroupright.addActor(advanceRoleRightImage2);
				rolegroupright.addActor(advanceRoleImage);
				rolegroupright.addActor(advanceLook);
				rolegroupright.addActor(advanceRoleFalgNum);
				rolegroupright.addActor(advanceRoleCenter);
				rolegroupright.addActor(advanceRoleNumRight);
			}
			if(!MyData.gameData.getRolePurchased()[roleAndMountId]){
				rolegroupright.addActor(mountsGoldAndDiamondNum);
				rolegroupright.addActor(mountsGoldAndDiamondImage);
			}
		}else{
			// Mounts always show a price: upgrade price when bought, purchase price otherwise.
			rolegroupright.addActor(mountsGoldAndDiamondNum);
			rolegroupright.addActor(mountsGoldAndDiamondImage);
		}
		
		// Particle highlights follow state: upgrade available, advance available, or not yet
		// bought for roles; for mounts, not bought or upgradable.
		if(isRole()){
			if(MyData.teach.isRoleUp()&&rOrm.getLev() != rOrm.getLevelMax()&&MyData.gameData.getRolePurchased()[roleAndMountId]){
				MyParticleTools.getUIp(46).create(upgrade.getX()+upgrade.getWidth()/2,
						upgrade.getY()+upgrade.getHeight()/2, rolegroupright);
			}
			
			if (MyData.gameData.getRoleAdvance()[roleAndMountId] != 3&&MyData.gameData.getRolePurchased()[roleAndMountId]) {
				MyParticleTools.getUIp(43).create(advance.getX()+advance.getWidth()/2,
						advance.getY()+advance.getHeight()/2, rolegroupright);
			}
			if(!MyData.gameData.getRolePurchased()[roleAndMountId]){
				MyParticleTools.getUIp(42).create(advance.getX()+advance.getWidth()/2,
						advance.getY()+advance.getHeight()/2, rolegroupright);
			}
		}else{
			if (!MyData.gameData.getMountPurchased()[roleAndMountId]) {
				MyParticleTools.getUIp(42).create(advance.getX()+advance.getWidth()/2,
						advance.getY()+advance.getHeight()/2, rolegroupright);
			}else if(rOrm.getLev() < rOrm.getLevelMax()){//等级可升级
				MyParticleTools.getUIp(48).create(advance.getX()+advance.getWidth()/2,
						advance.getY()+advance.getHeight()/2, rolegroupright);
			}
		}
		// Five attribute rows, 40 px apart. Row i places its left icon at y 67+16+40i+25; for
		// example, row 2 sits at y 188.
		int[] attributeLift=new int[]{110,111,112,113,114};//0~4左侧属性图片
		int[] attributeRift=new int[]{122,119,118,123,117};//0~4右侧属性图片
		float[] intAttributeRight=new float[]{magnetTime,goldFrequently,powerTime,escalatorTime,rushTime};//0~4右侧属性数字
		int spacingY=40;//属性间隔y
		int indexY=16;
		for(int i=0;i<5;i++){
			MyImage attributeLiftImage=new MyImage(MyAssetsTools.getRegion(attributeLift[i]),441+45, 67+indexY+spacingY*i+25, 0);
			MyImage attributeRightImage=new MyImage(MyAssetsTools.getRegion(attributeRift[i]),441+210, 67+indexY+spacingY*i+36, 0);
			rolegroupright.addActor(attributeLiftImage);
			rolegroupright.addActor(attributeRightImage);
			// Row 1 (coin frequency) shows an int and sits 25 px further right and 8 px lower than
			// the float rows.
			if(i!=1){
				GNumSprite attributeRightNum=new GNumSprite(MyAssetsTools.getRegion(574), intAttributeRight[i]+"", ".",-3,0);
				attributeRightNum.setPosition(441+292, 67+indexY+spacingY*i+36);		
				rolegroupright.addActor(attributeRightNum);
			}else{
				GNumSprite goldFrequentlyNum=new GNumSprite(MyAssetsTools.getRegion(574), goldFrequently, ".",0,4);
				goldFrequentlyNum.setPosition(441+317,67+indexY+spacingY*i+44);
				rolegroupright.addActor(goldFrequentlyNum);
			}
			
			MyImage attributeCenterClip=new MyImage(MyAssetsTools.getRegion(115),441+97, 67+indexY+spacingY*i+38, 0);
			float barTime = 0;
			float barMaxTime = 0;
			// Each bar compares the current stat with the same entry at max level and the same
			// advance level. Example: magnet 6 against 10 fills 60% of the bar.
			switch (i) {
			case 0:
				barTime = rOrm.getMagnetTime();
				barMaxTime = MyCharacter.getCharacter(rOrm.getId(),
						rOrm.getLevelMax(), rOrm.getAdvanceLv(),
						isRole).getMagnetTime();
				break;
			case 1:
				barTime = rOrm.getGoldFrequently();
				barMaxTime = MyCharacter.getCharacter(rOrm.getId(),
						rOrm.getLevelMax(), rOrm.getAdvanceLv(),
						isRole).getGoldFrequently();
				break;
			case 2:
				barTime = rOrm.getPowerTime();
				barMaxTime = MyCharacter.getCharacter(rOrm.getId(),
						rOrm.getLevelMax(), rOrm.getAdvanceLv(),
						isRole).getPowerTime();
				break;
			case 3:
				barTime = rOrm.getEscalatorTime();
				barMaxTime = MyCharacter.getCharacter(rOrm.getId(),
						rOrm.getLevelMax(), rOrm.getAdvanceLv(),
						isRole).getEscalatorTime();
				break;
			case 4:
				barTime = rOrm.getRushTime();
				barMaxTime = MyCharacter.getCharacter(rOrm.getId(),
						rOrm.getLevelMax(), rOrm.getAdvanceLv(),
						isRole).getRushTime();
				break;

			}
			attributeCenterClip.setClipArea(
					MyAssetsTools.getRegion(115)
							.getRegionX(),
					MyAssetsTools.getRegion(115)
							.getRegionY()
							- MyAssetsTools.getRegion(115)
									.getRegionHeight(), barTime
							/ barMaxTime
							* attributeCenterClip
									.getWidth(),
					attributeCenterClip.getHeight());
			MyImage attributeCenterImage=new MyImage(MyAssetsTools.getRegion(116), 441+96, 67+indexY+spacingY*i+37, 0);
			rolegroupright.addActor(attributeCenterImage);
			rolegroupright.addActor(attributeCenterClip);
		}
		// Upgrade acts on touchDown; advance, buy and the stage list act on touchUp, which fires
		// only when touchDown returned true.
		rolegroupright.addListener(new InputListener() {
			
			@Override
			public boolean touchDown(
					com.badlogic.gdx.scenes.scene2d.InputEvent event,
					float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor.getName() != null) {
					if (actor.getName().equals("upgrade")) {
						System.out.println("人物升级");
						touchUpSet = true;
						// 若是金币或钻石数量不足给个提示并返回
						
							if(MyData.teach.isRoleUp()){
								if (rOrm.getUpCostType() == MyConstant.Money.Gold) {
							if (MyData.gameData.getGold() < rOrm.getUpCost()) {
								touchUpSet = false;
								MyGift.lackOf("金币", MyGift.gift.hhlb);
								return false;
							}
								} else {
							if (MyData.gameData.getDiamond() < rOrm.getUpCost()) {
								touchUpSet = false;
								MyGift.lackOf("钻石", MyGift.gift.hhlb);
								return false;
							}
								}
							}
						
						if (rOrm.getLev() < rOrm.getLevelMax()) {

							upDateRoleAndMount(true);
						}
					}
				}
				// Returning true for buttons keeps this listener receiving touchUp; the press is
				// counted so a second concurrent press cancels.
				if(actor instanceof MyImgButton){
					GSound.playSound(69);
					++pressIndex;
					return true;					
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (event.getPointer() == 0) {
					// Both branches reset the counter; only a single pending press reaches the
					// actions below.
					if(pressIndex>1){
						pressIndex=0;
					}else{
						pressIndex=0;
						
					
					Actor actor = event.getTarget();
					// The "advance" button does four jobs. A bought role opens the advance panel
					// and an unbought role is bought. A bought mount is upgraded and an unbought
					// mount is bought, each after a funds check.
					if (actor.getName().equals("advance")) {
						if (isRole()) {
							if (MyData.gameData.getRolePurchased()[roleAndMountId]) {
								System.out.println("进入人物进阶");
								// 进入人物进阶
								
								advanceRole(true);
							}else{
								System.out.println("人物购买");
								if(rOrm.getBuyCostType()==MyConstant.Money.Gold){
									if(MyData.gameData.getGold()<rOrm.getBuyCost()){
										MyGift.lackOf("金币", MyGift.gift.hhlb);
										return;
									}
								}else{
									if(MyData.gameData.getDiamond()<rOrm.getBuyCost()){
										MyGift.lackOf("钻石", MyGift.gift.hhlb);
										return;
									}
								}
								buyRoleOrMount();
							}
						} else {
							if (MyData.gameData.getMountPurchased()[roleAndMountId]) {
								System.out.println("坐骑升级!!!");
								// Set before the funds check so run holds back carousel rebuilds;
								// each failed check clears it again.
								touchUpSet = true;
								
								if(rOrm.getUpCostType() == MyConstant.Money.Gold){
									if(MyData.gameData.getGold()<rOrm.getUpCost()){
										touchUpSet = false;
										MyGift.lackOf("金币", MyGift.gift.czlb);
										return;
									}
								}else{
									if(MyData.gameData.getDiamond()<rOrm.getUpCost()){
										touchUpSet = false;
										MyGift.lackOf("钻石", MyGift.gift.czlb);
										return;
									}
								}
								if (rOrm.getLev() < rOrm.getLevelMax()) {
									upDateRoleAndMount(false);
								}
							}else{
								System.out.println("坐骑购买");
								if(rOrm.getBuyCostType()==MyConstant.Money.Gold){
									if(MyData.gameData.getGold()<rOrm.getBuyCost()){
										MyGift.lackOf("金币", MyGift.gift.czlb);
										return;
									}
								}else{
									if(MyData.gameData.getDiamond()<rOrm.getBuyCost()){
										MyGift.lackOf("钻石", MyGift.gift.czlb);
										return;
									}
								}
								buyRoleOrMount();
							}
						}

					}
					// The stage list button opens the same advance panel, which lists the stages
					// that drop fragments.
					if(actor.getName().equals("advanceLook")){
						System.out.println("查看那些关卡出进阶材料");	
						advanceRole(true);
					}
					super.touchUp(event, x, y, pointer, button);
				}
				}
			}

		});
		// First build only: start 450 px right and slide in.
		if (isAddAction) {
			rolegroupright.setPosition(450, 0);
			moveAction(0, 0, rolegroupright, true, 1);
		}
		GStage.addToLayer(GLayer.map, rolegroupright);

	}

	/**
	 * GameAction is a shared builder, so it is cleaned before each move. Each call queues a 0.3 s
	 * pow3Out move to (movex, movey) on the given actor.
	 */
	public void moveAction(float movex, float movey, Actor actor,
			boolean isSequence, int repeatNum) {
		GameAction.clean();
		GameAction.moveTo(movex, movey, 0.3f, Interpolation.pow3Out);
		GameAction.startAction(actor, isSequence, repeatNum);
	}

	/**
	 * Builds the left preview panel: tier image, level bar, select button, arrows, animated model
	 * with particles and skill icons. pressIndex is reset because the old panel's listeners are
	 * gone.
	 */
	public void initRoleAndMountsLeft(boolean isAction) {
		pressIndex=0;
		rolegroupleft=new Group();
		chujiGroup = new Group();
		jinJieEffectGroup=new GEffectGroup();
		MyImage leftBlack=new MyImage(MyAssetsTools.getRegion(137),39,65,0);
		//阶级整图
		int advanceNum=0;
		// Advance levels 0..3 each pick a tier image; any other value leaves region 0.
		switch (rOrm.getAdvanceLv()) {
		case 0:
			advanceNum=134;
			break;
		case 1:
			advanceNum=135;
			break;
		case 2:
			advanceNum=136;
			break;
		case 3:
			advanceNum=133;
			break;
		}
		MyImage roleAdvance=new MyImage(MyAssetsTools.getRegion(advanceNum),0,67-9,0);
		//等级图片
		MyImage levelImage=new MyImage(MyAssetsTools.getRegion(143),40+167,67+11,0);
		//当前等级
		GNumSprite levelNum=new GNumSprite(MyAssetsTools.getRegion(584),rOrm.getLev(), -3,(byte) 4);
		levelNum.setPosition(40+202,67+19);
		//最大等级
		GNumSprite levelMaxNum=new GNumSprite(MyAssetsTools.getRegion(584),rOrm.getLevelMax(), -3,(byte) 4);
		levelMaxNum.setPosition(40+245,67+19);
		//等级图黑条
		MyImage blackImage=new MyImage(MyAssetsTools.getRegion(139),40+131,67+30,0);
		//等级绿条
		MyImage lookImage=new MyImage(MyAssetsTools.getRegion(138),40+132,67+31,0);
		// Green bar width is level / max level of the image width. Example: level 3 of 10 shows
		// 30%.
		lookImage.setClipArea(MyAssetsTools.getRegion(138).getRegionX(),
				MyAssetsTools.getRegion(138).getRegionY()
						- MyAssetsTools.getRegion(138).getRegionHeight(),
						(float) rOrm.getLev() / (float) rOrm.getLevelMax()
								* lookImage.getWidth(), lookImage.getHeight());
		//等级MAX
		MyImage maxImage=new MyImage(MyAssetsTools.getRegion(142),40+189,67+31,0);
		// The MAX label replaces the numbers' meaning only at the top level.
		if (rOrm.getLev() == rOrm.getLevelMax()) {
			maxImage.setVisible(true);
		} else {
			maxImage.setVisible(false);
		}
		//出击图
		if(isRole()){
			// A bought role that is already selected shows a disabled select image with no
			// highlight; a bought but unselected role gets the enabled image and highlight
			// particles.
			if(MyData.gameData.getRolePurchased()[roleAndMountId]){
				if(MyData.gameData.getRoleSelectId()==roleid){
					go= new MyImage(MyAssetsTools.getRegion(156),40+252,67+237,0);
					go.setTouchable(Touchable.disabled);
					chujiGroup.setVisible(false);
				}else{
					go= new MyImage(MyAssetsTools.getRegion(155),40+252,67+237,0);
					go.setTouchable(Touchable.enabled);
					chujiGroup.setVisible(true);
				}
			}else{
				// An unbought role restyles the existing go image grey and disables it instead of
				// creating a new one.
				go.setTextureRegion(MyAssetsTools.getRegion(155));
				go.setColor(0.5f, 0.5f, 0.5f, 1f);
				go.setTouchable(Touchable.disabled);
				chujiGroup.setVisible(false);
			}
			
		}else{//坐骑
			if(MyData.gameData.getMountPurchased()[roleAndMountId]){
				// A bought mount that is selected stays touchable, because pressing it again
				// deselects the mount.
				if(MyData.gameData.getMountSelectId()==roleid){
					go= new MyImage(MyAssetsTools.getRegion(157),40+239,67+255,0);
					go.setTouchable(Touchable.enabled);
					chujiGroup.setVisible(false);
				}else{
					go= new MyImage(MyAssetsTools.getRegion(155),40+239,67+255,0);
					go.setTouchable(Touchable.enabled);
					chujiGroup.setVisible(true);
				}
			}else{
				go= new MyImage(MyAssetsTools.getRegion(155),40+239,67+255,0);
				go.setColor(0.5f, 0.5f, 0.5f, 1f);
				go.setTouchable(Touchable.disabled);
				chujiGroup.setVisible(false);
			}
		}
		// Both modes end at the same position, overriding the mount coordinates given to the
		// constructors above.
		go.setPosition(40+252,67+237);
		go.addListener(new InputListener(){
			@Override
			public boolean touchDown(
					com.badlogic.gdx.scenes.scene2d.InputEvent event,
					float x, float y, int pointer, int button) {
				GSound.playSound(69);
				++pressIndex;
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(pressIndex>1){
					pressIndex=0;
				}else{
					pressIndex=0;
				// A role can only be selected, not cleared; the button then disables itself. Slot
				// 0 of the record is saved right away.
				if(isRole()){
					System.out.println("人物出击");
					MyData.gameData.setRoleSelectId(roleid);
					go.setTextureRegion(MyAssetsTools.getRegion(156));
					go.setTouchable(Touchable.disabled);
					chujiGroup.setVisible(false);
					GRecord.writeRecord(0, MyData.gameData);
				}else{
					// Mount selection toggles: pressing the selected mount sets -1, meaning no
					// mount.
					if(MyData.gameData.getMountSelectId() ==roleid){
						MyData.gameData.setMountSelectId(-1);
						go.setTextureRegion(MyAssetsTools.getRegion(155));
						chujiGroup.setVisible(true);
					}else{
						MyData.gameData.setMountSelectId(roleid);
						go.setTextureRegion(MyAssetsTools.getRegion(157));
						chujiGroup.setVisible(false);
					}
					GRecord.writeRecord(0, MyData.gameData);
				}
				super.touchUp(event, x, y, pointer, button);
				}
			}
		});
		// Arrows that step the carousel; their clicks are handled by the panel listener below.
		MyImgButton leftButton=new MyImgButton(MyAssetsTools.getRegion(690), 10, 410,"leftButton",0);
		MyImgButton rightButton=new MyImgButton(MyAssetsTools.getRegion(688), 407, 410,"rightButton",0);
		String roleOrSpineName = null;
		int roleAndMountsNameInt = 0;
		effectGroup = new GEffectGroup();
		MyImage diImage = new MyImage(160, 240f, 370f,4);
		rolegroupleft.addActor(diImage);
		if(isRole()){
			GEffectGroup juesebjEffectGroup=new GEffectGroup();
			MyParticleTools.getUIp(77).create(240f, 220, juesebjEffectGroup);
			rolegroupleft.addActor(juesebjEffectGroup);
		}
		// Role ids 0..4 each pick a spine animation, a name image and a particle effect with its
		// own offset from the model.
		if (isRole()) {
			switch (roleid) {
			case 0:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[6];
				roleAndMountsNameInt = 195;
				break;
			case 1:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[8];
				roleAndMountsNameInt = 197;
				break;
			case 2:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[4];
				roleAndMountsNameInt = 198;
				break;
			case 3:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[5];
				roleAndMountsNameInt = 196;
				break;
			case 4:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[7];
				roleAndMountsNameInt = 199;
				break;
			}
			Player roleOrMount = Player.createPlayer(roleOrSpineName, true, State.animation,
					true);
			roleOrMount.setPosition(240f, 270f);
			rolegroupleft.addActor(roleOrMount);
			rolegroupleft.addActor(effectGroup);
			switch (roleid) {
			case 0:
				MyParticleTools.getUIp(71).create(roleOrMount.getX(),roleOrMount.getY(), effectGroup);
				break;
			case 1:
				MyParticleTools.getUIp(73).create(roleOrMount.getX()+16,roleOrMount.getY()-12, effectGroup);
				break;
			case 2:
				MyParticleTools.getUIp(76).create(roleOrMount.getX()+36,roleOrMount.getY(), effectGroup);
				break;
			case 3:
				MyParticleTools.getUIp(75).create(roleOrMount.getX(),roleOrMount.getY(), effectGroup);
				break;
			case 4:
				MyParticleTools.getUIp(72).create(roleOrMount.getX()+20,roleOrMount.getY(), effectGroup);
				break;
			}
		} else {
			switch (roleid) {
			case 0:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[9];
				roleAndMountsNameInt = 144;
				break;
			case 1:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[3];
				roleAndMountsNameInt = 145;
				break;
			case 2:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[2];
				roleAndMountsNameInt = 146;
				break;
			case 3:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[0];
				roleAndMountsNameInt = 158;
				break;
			case 4:
				roleOrSpineName = PAK_ASSETS.SPINE_NAME[1];
				roleAndMountsNameInt = 159;
				break;
			}
			Player roleOrMount = Player.createPlayer(roleOrSpineName, true, State.animation,
					true);
			roleOrMount.setPosition(240f, 270f);
			// Mount 1 sits 30 px left and 10 px lower than the others.
			if (roleid == 1) {
				roleOrMount.setPosition(210f, 260f);
			}
			rolegroupleft.addActor(roleOrMount);
			rolegroupleft.addActor(effectGroup);
			switch (roleid) {
			case 0:
				MyParticleTools.getUIp(71).create(roleOrMount.getX(),roleOrMount.getY(), effectGroup);
				break;
			case 1:
				MyParticleTools.getUIp(87).create(roleOrMount.getX()+6,roleOrMount.getY()-8, effectGroup);
				break;
			case 2:
				MyParticleTools.getUIp(89).create(roleOrMount.getX()-12,roleOrMount.getY()-14, effectGroup);
				break;
			case 3:
				MyParticleTools.getUIp(88).create(roleOrMount.getX()+22,roleOrMount.getY()-25, effectGroup);
				break;
			case 4:
				MyParticleTools.getUIp(71).create(roleOrMount.getX(),roleOrMount.getY(), effectGroup);
				break;
			}
		}
		MyImage roleAndMountsName=new MyImage(MyAssetsTools.getRegion(roleAndMountsNameInt),40+18,67+5,0);
		// Role 4's name image and all mount name images are nudged from the default position.
		if (isRole()&&roleid==4) {
			roleAndMountsName.setPosition(40+21,67+10);
		}else if(!isRole()){
			roleAndMountsName.setPosition(40+18,67+7);
		}
		rolegroupleft.addActor(leftBlack);
		// Only roles show the advance tier image, with its particle effect on top.
		if(isRole()){
			rolegroupleft.addActor(roleAdvance);
			GEffectGroup dengjiEffectGroup=new GEffectGroup();
			MyParticleTools.getUIp(66).create(roleAdvance.getX()+roleAdvance.getWidth()/2,
					roleAdvance.getY()+roleAdvance.getHeight()/2, dengjiEffectGroup);
			rolegroupleft.addActor(dengjiEffectGroup);
		}
		rolegroupleft.addActor(roleAndMountsName);
		rolegroupleft.addActor(levelImage);
		rolegroupleft.addActor(levelNum);
		rolegroupleft.addActor(levelMaxNum);
		rolegroupleft.addActor(blackImage);
		rolegroupleft.addActor(lookImage);
		rolegroupleft.addActor(maxImage);
		rolegroupleft.addActor(go);
		MyParticleTools.getUIp(74).create(go.getX()+go.getWidth()/2,
				go.getY()+go.getHeight()/2, chujiGroup);
		rolegroupleft.addActor(chujiGroup);
		MyParticleTools.getUIp(68).create(leftButton.getX()+leftButton.getWidth()/2,
				leftButton.getY()+leftButton.getHeight()/2, rolegroupleft);
		MyParticleTools.getUIp(69).create(rightButton.getX()+rightButton.getWidth()/2,
				rightButton.getY()+rightButton.getHeight()/2, rolegroupleft);
		rolegroupleft.addActor(leftButton);
		rolegroupleft.addActor(rightButton);
		
		// allSkill is the top-tier list, and currentSkill is the list for the current advance
		// level.
		int[] allSkill=rOrm.getSkill3();
		int[] currentSkill=null;
		switch (rOrm.getAdvanceLv()) {
		case 0:
			currentSkill=rOrm.getSkill0();
			break;
		case 1:
			currentSkill=rOrm.getSkill1();
			break;
		case 2:
			currentSkill=rOrm.getSkill2();
			break;
		case 3:
			currentSkill=rOrm.getSkill3();
			break;
		}
			 listD=new ArrayList<MyData.roleSkill>();
			MyImage[] skills=new MyImage[allSkill.length];
			int i;
			for (i=0;i<allSkill.length;i++ ) {
				//技能25~30不显示
				if(allSkill[i]<25||allSkill[i]>30){
					d=MyData.roleSkillData.get(allSkill[i]);
					listD.add(d);
					// An icon uses the "a" image when this slot exists at the current tier with
					// the same skill id; a slot beyond the current list uses the "b" image.
					if(i<currentSkill.length){
						if(allSkill[i]==currentSkill[i]){
							// Two columns, 50 px apart. Example: i = 3 lands at x 77, y 130, and
							// its particle at x 102, y 156.
							skills[i] = new MyImage(MyAssetsTools.getRegion(d.getImgName()+"a.png"), i % 2 * 50 + 337-310, i / 2 * 50 + 80, 0);
							MyParticleTools.getUIp(40).create(i % 2 * 50 + 27+25, i / 2 * 50 + 80+26, jinJieEffectGroup);
						}
					}else{
						skills[i] = new MyImage(MyAssetsTools.getRegion(d.getImgName()+"b.png"), i % 2 * 50 + 337-310, i / 2 * 50 + 80, 0);
					}
					// The listener gets the loop index i, not the position in listD; skipped skill
					// ids 25..30 are not in listD.
					final int no = i;
					skills[i].setTouchable(Touchable.enabled);
					skills[i].addListener(new InputListener() {
						@Override
						public boolean touchDown(
								com.badlogic.gdx.scenes.scene2d.InputEvent event,
								float x, float y, int pointer, int button) {
							GSound.playSound(69);
							return true;
						}
						
						@Override
						public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
							initDescribeSkill(no);
							
							super.touchUp(event, x, y, pointer, button);
						}
						
					});
					skills[i].setScale(0.6f);
					rolegroupleft.addActor(skills[i]);	
					// Re-adding the effect group moves it to the end of the child list (libGDX
					// addActor detaches it first), so its particles draw above every icon added so
					// far.
					rolegroupleft.addActor(jinJieEffectGroup);
				}
			}
			// Mounts also show their base skills in a second grid starting at y 125; these are
			// appended to listD after the top-tier entries.
			if(!isRole){
			currentSkill=rOrm.getSkill0();
			MyImage[] mountsSkills=new MyImage[currentSkill.length];
			for(i=0;i<currentSkill.length;i++){
				d=MyData.roleSkillData.get(currentSkill[i]);
				listD.add(d);
				mountsSkills[i]=new MyImage(MyAssetsTools.getRegion(d.getImgName()+"a.png"), i % 2 * 50 + 337-310, i / 2 * 50 + 125, 0);
				final int no = i;
				mountsSkills[i].setTouchable(Touchable.enabled);
				mountsSkills[i].addListener(new InputListener() {
					@Override
					public boolean touchDown(
							com.badlogic.gdx.scenes.scene2d.InputEvent event,
							float x, float y, int pointer, int button) {
						GSound.playSound(69);
						return true;
					}
					
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						initDescribeSkill(no);
						super.touchUp(event, x, y, pointer, button);
					}
					
				});
				mountsSkills[i].setScale(0.6f);
				rolegroupleft.addActor(mountsSkills[i]);	
				
			}
			}
			
		// Buttons are claimed on touchDown so touchUp fires; the left arrow sets direction 0 and
		// the right arrow sets 1, ignored while the carousel moves.
		rolegroupleft.addListener(new InputListener(){
			@Override
			public boolean touchDown(
					com.badlogic.gdx.scenes.scene2d.InputEvent event,
					float x, float y, int pointer, int button) {
				boolean f = false;
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					GSound.playSound(69);
					f = true;
				}
				return f;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if(actor.getName().equals("leftButton")){
					System.out.println("左边的按钮");
					if (!isAutomaticMoving) {
						smallRoleDir = 0;
						setUpMoveDistance();
					}
				}
				if(actor.getName().equals("rightButton")){
					System.out.println("右边的按钮");
					if (!isAutomaticMoving) {
						smallRoleDir = 1;
						setUpMoveDistance();
					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		if(isAction){
			rolegroupleft.setPosition(-438, 0);
			moveAction(0, 0, rolegroupleft, true, 1);
		}
		GStage.addToLayer(GLayer.map, rolegroupleft);
	}
	private void addMoveRoleLeft(){
		// A plain 240x160 actor used only as a touch area; its listener only calls the default
		// InputListener handlers.
		Actor actor=new Actor();
		actor.setBounds(82,153, 240, 160);
		rolegroupleft.addActor(actor);
		actor.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchDragged(InputEvent event, float x,
					float y, int pointer) {
				super.touchDragged(event, x, y, pointer);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
	}
	/**
	 * Opens a skill popup on the top layer behind a full-screen 848x480 touchable shade that
	 * swallows touches to the panels below. The OK button frees the whole popup.
	 */
	public void initDescribeSkill(int id){
		describeSkill=new GGroupEx();
		GShapeSprite mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		MyImage skillGround=new MyImage(MyAssetsTools.getRegion(87), 211, 87, 0);
		MyImage skillIcon=null;
		MyImage skillAttribute=null;
		MyImgButton skillOk=new MyImgButton(MyAssetsTools.getRegion(46), 355, 290,"skillOk",0);
		Label skillText=null;
		if(isRole()){
			 // Role icons were numbered with the index into allSkill, so 2 is subtracted to reach
			 // listD; mounts use the index directly.
			 MyData.roleSkill dlist=listD.get(id-2);	
			 switch(id){
				 case 2:
					 skillIcon = new MyImage(MyAssetsTools.getRegion(dlist.getImgName()+"a.png"), 259, 134, 0);
					 skillAttribute=new MyImage(MyAssetsTools.getRegion(dlist.getImgName1()+".png"), 321, 134, 0);
					 skillText=new Label(dlist.getInfo(), new Label.LabelStyle(MyAssets.font, new Color(38824959)));
					 skillText.setPosition(211+134, 103+87);
				 	 break;
				 case 3:
					 skillIcon = new MyImage(MyAssetsTools.getRegion(dlist.getImgName()+"a.png"), 259, 134, 0);
					 skillAttribute=new MyImage(MyAssetsTools.getRegion(dlist.getImgName1()+".png"), 321, 134, 0);
					 skillText=new Label(dlist.getInfo(), new Label.LabelStyle(MyAssets.font, new Color(38824959)));
					 skillText.setPosition(211+134, 103+87);
					 break;
				 case 4:
					 skillIcon = new MyImage(MyAssetsTools.getRegion(dlist.getImgName()+"a.png"), 259, 134, 0);
					 skillAttribute=new MyImage(MyAssetsTools.getRegion(dlist.getImgName1()+".png"), 321, 134, 0);
					 skillText=new Label(dlist.getInfo(), new Label.LabelStyle(MyAssets.font, new Color(38824959)));
					 skillText.setPosition(211+134, 103+87);
					 break;
				 case 5:
					 skillIcon = new MyImage(MyAssetsTools.getRegion(dlist.getImgName()+"a.png"), 259, 134, 0);
					 skillAttribute=new MyImage(MyAssetsTools.getRegion(dlist.getImgName1()+".png"), 321, 134, 0);
					 skillText=new Label(dlist.getInfo(), new Label.LabelStyle(MyAssets.font, new Color(38824959)));
					 skillText.setPosition(211+134, 103+87);
					 break;
				case 6:
					skillIcon = new MyImage(MyAssetsTools.getRegion(dlist.getImgName()+"a.png"), 259, 134, 0);
					 skillAttribute=new MyImage(MyAssetsTools.getRegion(dlist.getImgName1()+".png"), 321, 134, 0);
					 skillText=new Label(dlist.getInfo(), new Label.LabelStyle(MyAssets.font, new Color(38824959)));
					 skillText.setPosition(211+134, 103+87);
					 break;
				case 7:
					skillIcon = new MyImage(MyAssetsTools.getRegion(dlist.getImgName()+"a.png"), 259, 134, 0);
					 skillAttribute=new MyImage(MyAssetsTools.getRegion(dlist.getImgName1()+".png"), 321, 134, 0);
					 skillText=new Label(dlist.getInfo(), new Label.LabelStyle(MyAssets.font, new Color(38824959)));
					 skillText.setPosition(211+134, 103+87);
					 break;
			 }
			 
		}else{
			MyData.roleSkill dlist=listD.get(id);
			switch(id){
			case 0:
				skillIcon = new MyImage(MyAssetsTools.getRegion(dlist.getImgName()+"a.png"), 259, 134, 0);
				 skillAttribute=new MyImage(MyAssetsTools.getRegion(dlist.getImgName1()+".png"), 321, 134, 0);
				 skillText=new Label(dlist.getInfo(), new Label.LabelStyle(MyAssets.font, new Color(38824959)));
				 skillText.setPosition(211+134, 103+87);
				 break;
			case 1:
				skillIcon = new MyImage(MyAssetsTools.getRegion(dlist.getImgName()+"a.png"), 259, 134, 0);
				 skillAttribute=new MyImage(MyAssetsTools.getRegion(dlist.getImgName1()+".png"), 321, 134, 0);
				 skillText=new Label(dlist.getInfo(), new Label.LabelStyle(MyAssets.font, new Color(38824959)));
				 skillText.setPosition(211+134, 103+87);
				 break;
			case 2:
				skillIcon = new MyImage(MyAssetsTools.getRegion(dlist.getImgName()+"a.png"), 259, 134, 0);
				 skillAttribute=new MyImage(MyAssetsTools.getRegion(dlist.getImgName1()+".png"), 321, 134, 0);
				 skillText=new Label(dlist.getInfo(), new Label.LabelStyle(MyAssets.font, new Color(38824959)));
				 skillText.setPosition(211+134, 103+87);
				 break;
			case 3:
				skillIcon = new MyImage(MyAssetsTools.getRegion(dlist.getImgName()+"a.png"), 259, 134, 0);
				 skillAttribute=new MyImage(MyAssetsTools.getRegion(dlist.getImgName1()+".png"), 321, 134, 0);
				 skillText=new Label(dlist.getInfo(), new Label.LabelStyle(MyAssets.font, new Color(38824959)));
				 skillText.setPosition(211+134, 103+87);
				 break;	
			}
		}
		skillText.setWrap(true);
		skillText.setWidth(190);
		// Align value 10 is top (2) plus left (8), so wrapped text starts at the top-left of its
		// 190 px box.
		skillText.setAlignment(10);
		describeSkill.addActor(mengban);
		describeSkill.addActor(skillGround);
		describeSkill.addActor(skillIcon);
		describeSkill.addActor(skillAttribute);
		describeSkill.addActor(skillOk);
		describeSkill.addActor(skillText);
		describeSkill.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					GSound.playSound(69);
					++pressIndex;
					return true;
				}
				return false;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// As elsewhere, a second concurrent press cancels this one; only a single press
				// can close the popup.
				if(pressIndex>1){
					pressIndex=0;
				}else{
					pressIndex=0;
				if ("skillOk".equals(event.getTarget().getName())) {
					describeSkill.free();
				}
				super.touchUp(event, x, y, pointer, button);
				}
			}
		});
		GStage.addToLayer(GLayer.top, describeSkill);
	}

	/**
	 * Plays the upgrade effect, then after 0.85 s charges the cost, raises the level, rebuilds
	 * both panels and saves. A full-screen actor on the top layer blocks touches during the delay.
	 */
	public void upDateRoleAndMount(final boolean isrole) {
		if (!upIsonce) {
			actorUp = new Actor();
			actorUp.setBounds(0f, 0f, 848, 480f);
			GStage.addToLayer(GLayer.top, actorUp);
			upIsonce = true;
			MyUItools.addActive(5);
			upEffectGroup = new GEffectGroup();
			geEx=new GGroupEx();
			GStage.addToLayer(GLayer.sprite, upEffectGroup);
			GStage.addToLayer(GLayer.sprite, geEx);
			if (isrole) {
				MyParticleTools.getUIp(94).create(40f + 197, 67f + 206, upEffectGroup);
				MyParticleTools.getUIp(95).create(40f + 195, 67f + 19, upEffectGroup);
				MyParticleTools.getUIp(96).create(40f + 181, 67f + 184, geEx);

				Action detime = Actions.delay(0.85f);
				Action action = Actions.run(new Runnable() {

					@Override
					public void run() {
						touchUpSet = false;
						// A role upgrade is charged only once the tutorial flag is set. Before
						// that, the first upgrade that finds any of roles 0..4 above level 4 sets
						// the flag, saves record slot 2 and shows the next tutorial prompt.
						if (MyData.teach.isRoleUp()) {
							if (rOrm.getUpCostType() == MyConstant.Money.Gold) {
								MyData.gameData.addGold(-rOrm.getUpCost());
								MyMenuBar.gold.setNum(MyData.gameData.getGold());
							} else {
								MyData.gameData.setDiamond(MyData.gameData
										.getDiamond() - rOrm.getUpCost());
								MyMenuBar.diamond.setNum(MyData.gameData
										.getDiamond());
							}
							GRecord.writeRecord(2, MyData.teach);
						}else if (MyData.gameData.getRoleLev()[0] > 4 ||MyData.gameData.getRoleLev()[1] > 4||MyData.gameData.getRoleLev()[2] > 4||MyData.gameData.getRoleLev()[3] > 4||MyData.gameData.getRoleLev()[4] > 4){
							if(!MyData.teach.isRoleUp()){
								MyData.teach.setRoleUp(true);
								GRecord.writeRecord(2, MyData.teach);
								MyData.teach.teach(0+818f, 0+30);
							}
						}
						// Old panels go first so the rebuild below does not stack new actors on
						// top of them.
						geEx.free();
						actorUp.remove();
						actorUp.clear();
						rolegroupright.free();
						rolegroupleft.remove();
						rolegroupleft.clear();
						MyData.gameData.getRoleLev()[rOrm.getId()] = MyData.gameData
								.getRoleLev()[rOrm.getId()] + 1;
						if(MySwitch.isStatistical){
							Map<String, Object> upRole = new HashMap<String, Object>();
							String roleName = null;
							switch (roleAndMountId) {
							case 0:
								roleName="大娃";
								break;
							case 1:
								roleName="蝎子大王";
								break;
							case 2:
								roleName="金蛇大王";
								break;
							case 3:
								roleName="葫芦金刚";
								break;
							case 4:
								roleName="蝴蝶小妖";
								break;
							}
							upRole.put(roleName, "人物等级"+ MyData.gameData.getRoleLev()[roleAndMountId]);
						}
						
						// The new level must be loaded into the fields before the panels are
						// rebuilt from them.
						initRight(isrole, roleAndMountId,
								MyData.gameData.getRoleLev()[roleAndMountId],
								rOrm.getAdvanceLv());
						//右边
						initRoleAndMountsRight(false);
						//左边
						initRoleAndMountsLeft(false);
						GRecord.writeRecord(0, MyData.gameData);
						upIsonce = false;
					}
				});
				upEffectGroup.addAction(Actions.sequence(detime, action));
			} else {// 坐骑
				MyParticleTools.getUIp(94).create(40f + 197, 67f + 206, upEffectGroup);
				MyParticleTools.getUIp(95).create(40f + 195, 67f + 19, upEffectGroup);
				MyParticleTools.getUIp(96).create(40f + 181, 67f + 184, geEx);

				Action detime = Actions.delay(0.85f);
				Action action = Actions.run(new Runnable() {
					
					@Override
					public void run() {
						touchUpSet = false;
						geEx.free();
						rolegroupright.free();
						rolegroupleft.remove();
						rolegroupleft.clear();
						actorUp.remove();
						actorUp.clear();
						// Mount upgrades are always charged, in the currency rOrm reports.
						if (rOrm.getUpCostType() == MyConstant.Money.Gold) {
							MyData.gameData.addGold(-rOrm.getUpCost());
							MyMenuBar.gold.setNum(MyData.gameData.getGold());
						} else {
							MyData.gameData.setDiamond(MyData.gameData
									.getDiamond() - rOrm.getUpCost());
							MyMenuBar.diamond.setNum(MyData.gameData
									.getDiamond());
						}
						MyData.gameData.getMountLev()[roleAndMountId] = MyData.gameData
								.getMountLev()[roleAndMountId] + 1;
						if(MySwitch.isStatistical){
							Map<String, Object> upMount = new HashMap<String, Object>();
							String mountName = null;
							switch (roleAndMountId) {
							case 0:
								mountName="紫晶葫芦";
								break;
							case 1:
								mountName="熊猫胖达";
								break;
							case 2:
								mountName="业火麒麟";
								break;
							}
							upMount.put(mountName, "坐骑等级"+ MyData.gameData.getMountLev()[roleAndMountId]);
						}
						
						initRight(isrole, roleAndMountId,
								MyData.gameData.getMountLev()[roleAndMountId],
								0);
						//右边
						initRoleAndMountsRight(false);
						//左边
						initRoleAndMountsLeft(false);
						GRecord.writeRecord(0, MyData.gameData);
						upIsonce = false;
					}
				});
				upEffectGroup.addAction(Actions.sequence(detime, action));
			}
		}
	}

	/**
	 * Shows the advance panel in place of the stats panel: the skill gained at the next tier, the
	 * score and coin bonuses at that tier, the stages that drop fragments, and the fragment and
	 * gold costs. Setting backWhere lets the back button close it.
	 */
	public void advanceRole(boolean isAction) {//人物进阶
		advanceGroup=new Group();
		backWhere=true;
		moveAction(450,0,rolegroupright, true,1);	
		MyImage advanceBlackGround=new MyImage(MyAssetsTools.getRegion(187),441,67,0);		
		advanceBlackGround.setTouchable(Touchable.enabled);
		Label getSkillText=new Label("获得技能:",new Label.LabelStyle(MyAssets.font,new Color(38824959)));
		getSkillText.setPosition(441+41,67+46);
		Label getSkill1Text=new Label("获得加成:",new Label.LabelStyle(MyAssets.font,new Color(38824959)));
		getSkill1Text.setPosition(441+41,67+137);
		int[] currentSkill=null;
		// Tier 1 and 2 show their own skill list; tier 3 and any later value fall back to the
		// top-tier list.
		switch (rOrm.getAdvanceLv()+1) {
		case 1:
			currentSkill=rOrm.getSkill1();
			break;
		case 2:
			currentSkill=rOrm.getSkill2();
			break;
		case 3:
			currentSkill=rOrm.getSkill3();
			break;
		default:
			currentSkill=rOrm.getSkill3();
			break;
		}
		 // The last skill of the next tier's list is the one shown as gained.
		 d=MyData.roleSkillData.get(currentSkill[currentSkill.length-1]);
		MyImage advanceImage=new MyImage(MyAssetsTools.getRegion(d.getImgName() + "a.png"),441+132,67+45, 0);
		advanceImage.setScale(0.8f);
		Label advanceImageText=new Label(d.getInfo(), new Label.LabelStyle(MyAssets.font, new Color(38824959)));
		advanceImageText.setPosition(441+204,67+50);
		MyCharacter advanceMyCharacter;
		// At the top level the current tier is previewed, since there is no next one.
		if(rOrm.getAdvanceLv()<=2){
			advanceMyCharacter=MyCharacter.getCharacter(roleAndMountId, rOrm.getLev(), rOrm.getAdvanceLv()+1,true);
		}else{
			advanceMyCharacter=MyCharacter.getCharacter(roleAndMountId, rOrm.getLev(), rOrm.getAdvanceLv(),true);
		}
		
		MyImage advanceMyCharacterImage1=new MyImage(124,441+131, 67+135,0);
		MyImage advanceMyCharacterImage2=new MyImage(125,441+131, 67+166,0);
		GNumSprite advanceMyCharacterNum1 = new GNumSprite(MyAssetsTools.getRegion(567), 
				advanceMyCharacter.getScorePercentEquip(), "x",0, 0);
		advanceMyCharacterNum1.setPosition(441 + 192, 67 + 136);
		GNumSprite advanceMyCharacterNum2 = new GNumSprite(MyAssetsTools.getRegion(567), 
				advanceMyCharacter.getCoinPercentEquip(), "x",0, 0);
		advanceMyCharacterNum2.setPosition(441 + 192, 67 + 167);
		MyImage advanceMyCharacterTitle=new MyImage(151,441+31, 67+194,0);//提升属性:
		slidingGroup=new GGroupEx();		
		slidingClipGroup=new GClipGroup();
		slidingClipGroup.addActor(slidingGroup);
		// Window 272x69 at (507, 287): about four 68 px buttons fit at once.
		slidingClipGroup.setClipArea(507, 287,272, 69);
		byte[] debrisRank=MyData.dropRankID.get(roleAndMountId);
		for(int i=0;i<debrisRank.length;i++){
			// Stage numbers are 1-based; rankOpen[stage-1] equal to 1 gives a button that jumps to
			// the stage, and locked stages get a grey image that swallows touches.
			if(MyData.gameData.getRankOpen()[debrisRank[i]-1]==1){
				MyImgButton slidingButton=new MyImgButton(664,i*68+513,301,"s",0);
				slidingGroup.addActor(slidingButton);
				final byte no=debrisRank[i];
				slidingButton.addListener(new InputListener(){
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						GSound.playSound(69);
						++pressIndex;
						return true;
					}
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						if(pressIndex>1){
							pressIndex=0;
						}else{
							pressIndex=0;
						// A release that ends a scroll drag does not open the stage.
						if(!MyUItools.isDragged){
							goToNeedRank(no);
						}
						super.touchUp(event, x, y, pointer, button);
						}
					}					
				});
			}else{
				MyImage slidingImage=new MyImage(664,i*68+513,301,0);
				slidingImage.setColor(0.5f, 0.5f, 0.5f, 1);
				slidingImage.setTouchable(Touchable.enabled);
				slidingGroup.addActor(slidingImage);
			}
			GNumSprite sildingNum=new GNumSprite(576, debrisRank[i],0,(byte)4);
			sildingNum.setPosition(543+(i*68), 306);
			slidingGroup.addActor(sildingNum);
		}
		// Scroll range equals the button count times 68. Example: five stages give 340 px of
		// content in the 272 px window.
		slidingGroup.addListener(MyUItools.getMoveListener(slidingGroup, debrisRank.length*68, 272, 5, true));
		MyImgButton advance = new MyImgButton(MyAssetsTools.getRegion(63), 441+217,
				67 + 312, "advanceRole",0);
		//人物整图
		MyImage advanceRoleImage=null;
		int advanceRoleName=0;
		if(MyData.gameData.getRoleSelectId()!=-1){
			switch(roleAndMountId){
			case 0:
				advanceRoleName=685;
				break;
			case 1:
				advanceRoleName=683;
				break;
			case 2:
				advanceRoleName=686;
				break;
			case 3:
				advanceRoleName=682;
				break;
			case 4:
				advanceRoleName=687;
				break;
			}
			advanceRoleImage=new MyImage(MyAssetsTools.getRegion(advanceRoleName),441+43,67+307 ,0);
		}
		//灰条
		MyImage advanceRoleRightImage1=new MyImage(MyAssetsTools.getRegion(192),441+83,67+332 ,0);
		//人物碎片
		MyImage advanceRoleRightImage2=new MyImage(MyAssetsTools.getRegion(191),441+87 ,67+336,0);
		//碎片数量
		GNumSprite advanceRoleNumLeft=new GNumSprite(MyAssetsTools.getRegion(584),MyData.gameData.getRoleFrag()[roleAndMountId], 0, (byte) 4);
		advanceRoleNumLeft.setScale(0.85f);
		advanceRoleNumLeft.setPosition(441 + 127, 67 + 344);
		//"/"
		MyImage advanceRoleCenter=new MyImage(MyAssetsTools.getRegion(3),441+141 ,67+333,0);
		//碎片
		GNumSprite advanceRoleNumRight=null;
		if(isRole()){
			if(MyData.gameData.getRoleAdvance()[roleAndMountId]!=3){
				advance.setVisible(true);
				advanceRoleNumRight=new GNumSprite(MyAssetsTools.getRegion(584),rOrm.getAdvance()[MyData.gameData.getRoleAdvance()[roleAndMountId] * 2], 0,(byte) 4);
				advanceRoleRightImage2.setClipArea(
						MyAssetsTools.getRegion(191)
								.getRegionX(),
						MyAssetsTools.getRegion(191)
								.getRegionY()
								- MyAssetsTools
										.getRegion(191)
										.getRegionHeight(),
						(float) (MyData.gameData.getRoleFrag()[roleAndMountId] > rOrm
								.getAdvance()[MyData.gameData
								.getRoleAdvance()[roleAndMountId] * 2] ? rOrm
								.getAdvance()[MyData.gameData
								.getRoleAdvance()[roleAndMountId] * 2]
								: MyData.gameData.getRoleFrag()[roleAndMountId])
								/ rOrm.getAdvance()[MyData.gameData
										.getRoleAdvance()[roleAndMountId] * 2]
								* advanceRoleRightImage2.getWidth(),
						advanceRoleRightImage2.getHeight());
				
			}else{
				advanceRoleNumRight=new GNumSprite(MyAssetsTools.getRegion(584),rOrm.getAdvance()[4], 0,(byte) 4);
				advanceRoleRightImage2.setClipArea(
						MyAssetsTools.getRegion(191)
								.getRegionX(),
						MyAssetsTools.getRegion(191)
								.getRegionY()
								- MyAssetsTools
										.getRegion(191)
										.getRegionHeight(),
						(float) (MyData.gameData.getRoleFrag()[roleAndMountId] > rOrm
								.getAdvance()[4] ? rOrm
								.getAdvance()[4]
								: MyData.gameData.getRoleFrag()[roleAndMountId])
								/ rOrm.getAdvance()[4]
								* advanceRoleRightImage2.getWidth(),
						advanceRoleRightImage2.getHeight());
			}
		
		advanceRoleNumRight.setScale(0.85f);
		advanceRoleNumRight.setPosition(441 + 169, 67 + 344);
		}
		
		advanceImageText.setWrap(true);
		advanceImageText.setWidth(140);
		advanceImageText.setAlignment(10);
		advanceGroup.addActor(advanceBlackGround);
		advanceGroup.addActor(getSkillText);
		advanceGroup.addActor(getSkill1Text);
		advanceGroup.addActor(advanceImage);
		advanceGroup.addActor(advanceImageText);
		advanceGroup.addActor(advanceMyCharacterImage1);
		advanceGroup.addActor(advanceMyCharacterImage2);
		advanceGroup.addActor(advanceMyCharacterNum1);
		advanceGroup.addActor(advanceMyCharacterNum2);
		advanceGroup.addActor(advanceMyCharacterTitle);
		if(MyData.gameData.getRoleAdvance()[roleAndMountId]!=3){
			advanceGroup.addActor(advance);
			// Gold cost of the next advance, read from the odd index of the current level's pair.
			GNumSprite advanceType=new GNumSprite(MyAssetsTools.getRegion(574), rOrm.getAdvance()[MyData.gameData.getRoleAdvance()[roleAndMountId] * 2+1], ".",0,4);
			advanceType.setPosition(441+174, 67+320);
			advanceGroup.addActor(advanceType);
			MyImage advanceTypeImage=new  MyImage(672,441+108,67+307,0);
			advanceTypeImage.setScale(0.9f);
			advanceGroup.addActor(advanceTypeImage);
		}else{
			MyImage advance1=new MyImage(154, 441+216, 67+312,0);
			advanceGroup.addActor(advance1);
		}
		advanceGroup.addActor(advanceRoleRightImage1);
		advanceGroup.addActor(advanceRoleRightImage2);
		advanceGroup.addActor(advanceRoleImage);
		advanceGroup.addActor(advanceRoleNumLeft);
		advanceGroup.addActor(advanceRoleCenter);
		advanceGroup.addActor(advanceRoleNumRight);
		if(MyData.gameData.getRoleAdvance()[roleAndMountId]!=3){
			MyParticleTools.getUIp(43).create(advance.getX()+advance.getWidth()/2,
					advance.getY()+advance.getHeight()/2, advanceGroup);
		}
		
		// Buttons are claimed on touchDown so touchUp fires; only "advanceRole" starts an advance.
		advanceGroup.addListener(new InputListener(){
			@Override
			public boolean touchDown(
					com.badlogic.gdx.scenes.scene2d.InputEvent event,
					float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					GSound.playSound(69);
					return true;
				}
				return false;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					if(actor.getName().equals("advanceRole")){
						System.out.println("人物进阶");
						// Fragments are checked against totalFalg, then gold against the odd index
						// of the current level's pair; either shortfall shows a message and stops.
						if(MyData.gameData.getRoleFrag()[roleAndMountId]<totalFalg){
							System.out.println("碎片不足");
							MyHit.hint("碎片不足", Color.WHITE, 75);
							return;
						}
	
						if(MyData.gameData.getGold()<rOrm.getAdvance()[MyData.gameData.getRoleAdvance()[roleAndMountId] * 2+1]){
							System.out.println("金币不足");
							MyGift.lackOf("金币", MyGift.gift.czlb);
							return;
						}
						// Ignores repeat presses until the delayed runnable clears the flag.
						if(advanceIsonce){
							return;
						}else{
							actorAdvance=new Actor();
							actorAdvance.setBounds(0f, 0f, 848, 480f);
							GStage.addToLayer(GLayer.top, actorAdvance);
							advanceIsonce=true;
							GEffectGroup jinJieEffectGroup=new GEffectGroup();
							MyParticleTools.getUIp(39).create(37f, 94f,jinJieEffectGroup);
							MyParticleTools.getUIp(41).create(630f, 229f,jinJieEffectGroup);
							MyParticleTools.getUIp(67).create(637f, 268f,jinJieEffectGroup);
							GStage.addToLayer(GLayer.map, jinJieEffectGroup);
							// Effects play on the map layer, then after 0.6 s the runnable applies
							// the advance on the button's action queue.
							GameAction.clean();
							GameAction.delay(0.6f);
							Action action=Actions.run(new Runnable() {
								
								@Override
								public void run() {
									backWhere=false;
									rolegroupright.free();
									rolegroupleft.remove();
									rolegroupleft.clear();
									advanceGroup.remove();
									advanceGroup.clear();
									slidingGroup.remove();
									slidingGroup.clear();
									slidingClipGroup.remove();
									slidingClipGroup.clear();
									actorAdvance.remove();
									actorAdvance.clear();
									// Gold is charged before the advance level rises; raising it
									// first would read the next tier's cost.
									MyData.gameData.addGold(-rOrm.getAdvance()[MyData.gameData.getRoleAdvance()[roleAndMountId] * 2 + 1]);
									MyMenuBar.gold.setNum(MyData.gameData.getGold());
									MyData.gameData.getRoleAdvance()[roleAndMountId]=MyData.gameData.getRoleAdvance()[roleAndMountId]+1;
									if(MySwitch.isStatistical){
										Map<String, Object> roleAdvance = new HashMap<String, Object>();
										String advanceName = null;
										switch (roleAndMountId) {
										case 0:
											advanceName="艾克斯";
											break;
										case 1:
											advanceName="赛罗";
											break;
										case 2:
											advanceName="贝利亚";
											break;
										case 3:
											advanceName="银河";
											break;
										case 4:
											advanceName="武装艾克斯";
											break;
										}
										roleAdvance.put(advanceName, "角色阶级"+ MyData.gameData.getRoleAdvance()[roleAndMountId]);
									}
									
									// totalFalg still holds the old tier's requirement here,
									// because the panel that would reset it is rebuilt only below.
									// Example: 25 fragments with a 20 requirement leave 5.
									MyData.gameData.getRoleFrag()[roleAndMountId] = MyData.gameData.getRoleFrag()[roleAndMountId] - totalFalg;
									initRight(true, roleAndMountId, rOrm.getLev(),
											MyData.gameData.getRoleAdvance()[roleAndMountId]);
									//右边
									initRoleAndMountsRight(false);
									// The new stats panel is parked off screen, and
									// advanceRole(false) then shows the next tier's advance panel
									// at x 0 and sets backWhere true again.
									rolegroupright.setPosition(450, 0);
									//进入阶级
									advanceRole(false);
									//左边
									initRoleAndMountsLeft(false);
									GRecord.writeRecord(0, MyData.gameData);
									advanceIsonce = false;
								}
							});
							GameAction.addAction(action);
							GameAction.setAction(new int[]{0,1}, true);
							GameAction.startAction(advance, true, 1);

						}
					}
					super.touchUp(event, x, y, pointer, button);
				}
			}
			
		});
		// Added after the listener setup; with isAction true both groups start 450 px right and
		// slide in.
		GStage.addToLayer(GLayer.map, advanceGroup);
		GStage.addToLayer(GLayer.map, slidingClipGroup);
		if(isAction){
			advanceGroup.setPosition(450, 0);
			slidingClipGroup.setPosition(450, 0);
			moveAction(0, 0, advanceGroup, true, 1);
			moveAction(0, 0, slidingClipGroup, true, 1);
		}
	}

	/**
	 * Marks the entry bought before rebuilding, so the new panels show the owned state. It then
	 * charges the price in its currency, saves, and shows a hint and the buyAfter popup for the
	 * ids listed in the switch.
	 */
	public void buyRoleOrMount() {
		if (isRole()) {
			rolegroupright.free();
			rolegroupleft.remove();
			rolegroupleft.clear();
			MyData.gameData.getRolePurchased()[roleAndMountId] = true;
			initRoleAndMountsRight(false);
			initRoleAndMountsLeft(false);
			if (rOrm.getBuyCostType() == MyConstant.Money.Gold) {
				MyData.gameData.addGold(-rOrm.getBuyCost());
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
			} else {
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()
						- rOrm.getBuyCost());
				MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
			}
			GRecord.writeRecord(0, MyData.gameData);
			// Role id 0 has no case, so buying it shows neither hint nor popup.
			switch (roleAndMountId) {
			case 1:
				MyHit.hint("获得紫翼飞燕", Color.WHITE, 50f);
				buyAfter(true, 1);
				break;
			case 2:
				MyHit.hint("获得贝利亚", Color.WHITE, 50f);
				buyAfter(true, 2);
				break;
			case 3:
				MyHit.hint("获得银河", Color.WHITE, 50f);
				buyAfter(true, 3);
				break;
			case 4:
				MyHit.hint("获得武装艾克斯", Color.WHITE, 50f);
				buyAfter(true, 4);
				break;
			}
		} else {
			rolegroupright.free();
			rolegroupleft.remove();
			rolegroupleft.clear();
			MyData.gameData.getMountPurchased()[roleAndMountId] = true;
			initRoleAndMountsRight(false);
			initRoleAndMountsLeft(false);
			if (rOrm.getBuyCostType() == MyConstant.Money.Gold) {
				MyData.gameData.addGold(-rOrm.getBuyCost());
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
			} else {
				MyData.gameData.setDiamond(MyData.gameData.getDiamond()
						- rOrm.getBuyCost());
				MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
			}
			GRecord.writeRecord(0, MyData.gameData);
			switch (roleAndMountId) {
			case 0:
				MyHit.hint("获得亚特迪斯", Color.WHITE, 50f);
				buyAfter(false, 0);
				break;
			case 1:
				MyHit.hint("获得钢铁天球", Color.WHITE, 50f);
				buyAfter(false, 1);
				break;
			case 2:
				MyHit.hint("获得雷欧狮王", Color.WHITE, 50f);
				buyAfter(false, 2);
				break;
			case 3:
				MyHit.hint("获得闪电豹", Color.WHITE, 50f);
				buyAfter(false, 3);
				break;
			case 4:
				MyHit.hint("获得紫翼飞燕", Color.WHITE, 50f);
				buyAfter(false, 4);
				break;
			}
		}

	}
	public void goToNeedRank(byte id){
		// Leaves this screen for the target screen of the stage number taken from the drop list.
		setScreen(new MyStoryModelTarget(id));
	}
	/**
	 * Shows a short pop-up of the new character or mount over a shade on the most layer. Nothing
	 * appears while MyGamePlayData.isPlay is true.
	 */
	public static void buyAfter(boolean isRoleAndMount, final int roleAndMountid) {
		if(!MyGamePlayData.isPlay){
			Player roleMount=null;
			if(isRoleAndMount){
				roleMount=MyUItools.getRoleSpine(roleAndMountid);
				MyUItools.playRoleSound(roleAndMountid);//角色出场音效
			}else{
				roleMount=MyUItools.getMountSpine(roleAndMountid);
			}
			
			
			buyRoleAndMount1 = new Group();
			buyRoleAndMount3 =new GGroupEx();
			mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			mengban.setTouchable(Touchable.enabled);
			// The shade is touchable, so touches are blocked for the whole animation.
			GStage.addToLayer(GLayer.most, mengban);
			roleMount.setPosition(424, 240);
			buyRoleAndMount3.addActor(roleMount);
			buyRoleAndMount1.addActor(buyRoleAndMount3);
			GStage.addToLayer(GLayer.most, buyRoleAndMount1);
			// Scaling about the screen centre (424, 240) makes the popup grow from the middle.
			buyRoleAndMount1.setOrigin(424, 240);
			buyRoleAndMount1.setScale(0);
			// Grow over 0.3 s, hold 1 s, shrink over 0.3 s, then remove the popup and shade, about
			// 1.6 s in total.
			Action scaleTo = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
			Action deltime = Actions.delay(1f);
			Action scale1 = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);
			Action action1 = Actions.run(new Runnable() {

				@Override
				public void run() {
					buyRoleAndMount1.remove();
					buyRoleAndMount1.clear();
					mengban.remove();
					mengban.clear();
				}
			});
			buyRoleAndMount1.addAction(Actions.sequence(scaleTo, deltime, scale1,
					action1));
			
		}

	}
}
