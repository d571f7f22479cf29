/*
 * Builds one row of a ranking list from row index i and adds every part straight into
 * ranklist.listGroup. Each row sits 60 pixels below the one before and holds a background, a rank
 * marker, a head image, a name label and a score. The static flag MyRankList.bool_Rank chooses
 * between the ranking arrays and the challenge arrays for the head and the name.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.assets.MyAssets;

class rankList {
	/**
	 * Indexed by the head value from rankHead or challHead, so those values must be 0 to 7.
	 */
	public static final int handListImg[] = { 332, 333, 338, 339, 340, 341,
			342, 343 };
	final int[] topThree = { 723, 724, 725 };
	/**
	 * Shifts most columns 20 pixels to the left.
	 */
	int indexX = 20;

	public rankList(int i, MyRankList ranklist) {
		boolean isRank = MyRankList.bool_Rank;
		int id = 0;
		if (i == ranklist.myRankListLocation) {
			id = 716;
		} else {
			id = 722;
		}

		MyImage black1 = new MyImage(id, 173 - indexX, i * 60 + 117, 0);
		ranklist.listGroup.addActor(black1);

		// Ranks are stored from zero and shown plus one. The player's own row past 5000 shows
		// image 715. Stored ranks 0 to 2 pick a topThree image, so stored 2 (shown as 3) uses 725.
		// Any other rank is drawn as a number.
		if (i == ranklist.myRankListLocation
				&& (ranklist.recordRankList[i] + 1 > 5000)) {
			MyImage imgwenhao = new MyImage(715, 208, i * 60 + 149,
					4);
			ranklist.listGroup.addActor(imgwenhao);
		} else if (ranklist.recordRankList[i] + 1 <= 3) {
			MyImage imgtopThree = new MyImage(topThree[ranklist.recordRankList[i]],
					226 - indexX, i * 60 + 147, 4);
			ranklist.listGroup.addActor(imgtopThree);
		} else {

			// 根据数组创建数字sprite
			GNumSprite numSprite1 = new GNumSprite(568, 
					ranklist.recordRankList[i] + 1, 0, (byte) 4);
			numSprite1.setPosition(225 - indexX, i * 60 + 148);
			ranklist.listGroup.addActor(numSprite1);

		}

		int handRandom;
		if (isRank) {
			handRandom = MyRankList.rankHead[i];
		} else {
			handRandom = MyRankList.challHead[i];
		}

		MyImage hand1 = new MyImage(handListImg[handRandom], 275 - indexX, i * 60 + 125, 0);
		ranklist.listGroup.addActor(hand1);
		hand1.setScale(0.6f);

		String s;
		if (isRank) {
			s = MyRankList.recordRankName[i];
		} else {
			s = MyRankList.recordChallName[i];
		}

		Label ListName = new Label(s, new Label.LabelStyle(MyAssets.font,
				new Color(new Color(0x4E99E0))));
		ListName.setPosition(330 - indexX, i * 60 + 140);
		ListName.setFontScale(1.0f);
		ranklist.listGroup.addActor(ListName);

		// 根据数组创建数字sprite
		GNumSprite numSprite2 = new GNumSprite(576, 
				ranklist.recordScore[i], 0, (byte) 4);
		numSprite2.setPosition(569 - indexX, i * 60 + 149);
		ranklist.listGroup.addActor(numSprite2);
	}
}
