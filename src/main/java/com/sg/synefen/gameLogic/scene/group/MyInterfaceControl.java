/*
 * Returns the game to whichever screen opened the shop, the role or pet selection, or the treasure
 * screen. A caller records the origin in the matching static field before opening that screen. The
 * exit method then builds a fresh screen for that origin and clears the field to null. Where the
 * target screen needs one, it passes the stored rank id or play mode.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene2.MyActivityCenter;
import com.sg.synefen.gameLogic.scene2.MyCharacterChoice;
import com.sg.synefen.gameLogic.scene2.MyEndLessReady;
import com.sg.synefen.gameLogic.scene2.MyInfernoMap;
import com.sg.synefen.gameLogic.scene2.MyInfernoReady;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;
import com.sg.synefen.gameLogic.scene2.MyPetChoice;
import com.sg.synefen.gameLogic.scene2.MyStoryModelMap;
import com.sg.synefen.gameLogic.scene2.MyStoryModelReady;
import com.sg.synefen.gameLogic.scene2.MyStoryModelTarget;
import com.sg.synefen.gameLogic.scene2.MyTreasure;

public abstract class MyInterfaceControl {
	/**
	 * Origin recorded for the shop; exitShop reads it and then clears it.
	 */
	public static MyConstant.MyInterface lastFaceToshop;
	/** 出征界面人宠上一个界面 */
	public static MyConstant.MyInterface lastFaceToRoleOrPet;
	/** 藏宝阁上一个界面 */
	public static MyConstant.MyInterface lastFaceToTreasure;
	/**
	 * 从商店出来的返回
	 * 
	 * @param thisScreen
	 * */
	public static void exitShop(GScreen thisScreen) {
		// A switch on a null enum throws NullPointerException, so lastFaceToshop must be set
		// before this is called. An origin with no case leaves the current screen unchanged.
		switch (lastFaceToshop) {
		/** 种族目标 */
		case GeneralModeTarget:
			thisScreen.setScreen(new MyStoryModelTarget(
					MyGamePlayData.generalModeRankID));
			break;
		/** 人物选择 */
		case roleSelection:
			thisScreen.setScreen(new MyCharacterChoice(true));
			break;
		/** 坐骑选择 */
		case MountSelection:
			thisScreen.setScreen(new MyCharacterChoice(false));
			break;
		/** 宠物选择 */
		case PetSelection:
			thisScreen.setScreen(new MyPetChoice());
			break;
		/** 主界面 */
		case MainInterface:
			thisScreen.setScreen(new MyMainMenu());
			break;
		/** 无尽账单准备界面 */
		case EndLessBillReady:
			thisScreen.setScreen(new MyEndLessReady(MyConstant.PlayMode.EndlessBill));
			break;
		/** 无尽字库准备界面 */
		case EndLessFontReady:
			thisScreen.setScreen(new MyEndLessReady(MyConstant.PlayMode.EndlessFont));
			break;
		/** 种族模式准备界面 */
		case GeneralModeReady:
			thisScreen.setScreen( new MyStoryModelReady());
			break;
		/** 种族模式地图界面 */
		case GeneralModeMap:
			thisScreen.setScreen( new MyStoryModelMap());
			break;
		/** 藏宝阁 */
		case Treasure:
			thisScreen.setScreen( new MyTreasure());
			break;
		/** 炼狱挑战准备 */
		case InfernoTask:
			thisScreen.setScreen( new MyInfernoReady(MyGamePlayData.infernoRankID));
			break;
		/**炼狱地图*/
		case InfernoMap:
			thisScreen.setScreen( new MyInfernoMap());
			break;
		default:
			break;
		}
		// Cleared even when no case matched, so each call needs the origin to be recorded again
		// first.
		lastFaceToshop = null;
	}

	/**
	 * 从人物选择界面出来的返回
	 * 
	 * @param thisScreen
	 * 
	 * */
	public static void exitRoleOrPet(GScreen thisScreen) {
		// Handles only the main menu, the two endless ready screens and the general mode ready and
		// map screens; any other origin falls to default and no new screen is set.
		switch (lastFaceToRoleOrPet) {
		/** 主界面 */
		case MainInterface:
			thisScreen.setScreen(new MyMainMenu());
			break;
		/** 无尽账单准备界面 */
		case EndLessBillReady:
			thisScreen.setScreen(new MyEndLessReady(MyConstant.PlayMode.EndlessBill));
			break;
		/** 无尽字库准备界面 */
		case EndLessFontReady:
			thisScreen.setScreen(new MyEndLessReady(MyConstant.PlayMode.EndlessFont));
			break;
		/** 种族模式准备界面 */
		case GeneralModeReady:
			thisScreen.setScreen( new MyStoryModelReady());
			break;
		/** 种族模式地图界面 */
		case GeneralModeMap:
			thisScreen.setScreen( new MyStoryModelMap());
			break;
		default:
			break;
		}
		lastFaceToRoleOrPet = null;
	}

	/**
	 * 从藏宝阁出来的返回
	 * 
	 * @param thisScreen
	 * 
	 * */
	public static void exitTreasure(GScreen thisScreen) {
		// Handles the endless, general and inferno ready or map screens plus the activity center.
		// There is no main menu case, so that origin sets no screen.
		switch (lastFaceToTreasure) {
		/** 无尽账单准备界面 */
		case EndLessBillReady:
			thisScreen.setScreen(new MyEndLessReady(MyConstant.PlayMode.EndlessBill));
			break;
		/** 无尽字库准备界面 */
		case EndLessFontReady:
			thisScreen.setScreen(new MyEndLessReady(MyConstant.PlayMode.EndlessFont));
			break;
		/** 种族模式准备界面 */
		case GeneralModeReady:
			thisScreen.setScreen( new MyStoryModelReady());
			break;
		/** 种族模式地图界面 */
		case GeneralModeMap:
			thisScreen.setScreen( new MyStoryModelMap());
			break;
		/** 炼狱挑战准备 */
		case InfernoTask:
			thisScreen.setScreen( new MyInfernoReady(MyGamePlayData.infernoRankID));
			break;
		/**炼狱地图*/
		case InfernoMap:
			thisScreen.setScreen( new MyInfernoMap());
			break;
		// The only origin handled here and in neither of the other two exit methods.
		case activityCenter:
			thisScreen.setScreen(new MyActivityCenter());
			break;
		default:
			break;
		}
		lastFaceToTreasure = null;
	}
}
