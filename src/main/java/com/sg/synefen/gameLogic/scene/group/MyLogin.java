/*
 * Builds the daily login reward panel: nine reward slots, a highlight frame on the current day's
 * slot, and a claim button. Pressing the button slides the panel down to y -500. A polling action
 * added at the end of init watches for that position and then calls exit. exit clears the panel
 * and advances MyMainMenu.whatDay by one, capped at 8. Because whatDay indexes the slot position
 * table, it must stay within 0..8 whenever init runs.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

/**
 * 每日登陆奖励
 */
public class MyLogin extends MyGroup{
	
	/**
	 * Self reference, so the anonymous listener and the polling action can move and test this
	 * panel.
	 */
	MyLogin me;
	
	@Override
	public void init() {
		me = this;
		me.setSize(649, 404);
		me.setPosition(-20, -50);
		
		// The full-size backdrop is made touchable so it catches touches over the panel area.
		MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[967], 20, 50, 0);
		bottom.setTouchable(Touchable.enabled);
		addActor(bottom);
		
		MyImage imageBG = new MyImage(854, 133, 80, 0);
		addActor(imageBG);
		// The title, claim button and pet image are all placed relative to this background's
		// position.
		int x = (int) imageBG.getX();
		int y = (int) imageBG.getY();
		
		MyImage tileImage = new MyImage(849, x + 220, y - 10, 0);
		addActor(tileImage);
		
		int offX = 234, offY = 188;
		// Slot origins: five slots in the top row 112 apart, then four in the second row shifted
		// 60 right and 135 down; for example slot 7 is (234+284, 188+135) = (518, 323).
		float[][] selectXY = new float[][]{
				{offX, offY }, {offX + 112, offY}, {offX + 224, offY }, {offX + 336, offY }, {offX + 448, offY},
				{offX + 60, offY + 135}, {offX + 172, offY + 135}, {offX + 284, offY + 135}, {offX + 396, offY + 135},
		};
		
		//奖励图片与数量
		int[][] imginfo = new int[][]{
				{858, 1000}, {851, 1}, {856, 20}, {857, 3}, {858, 2000},
				{856, 30}, {858, 3000}, {850, 3}, {856, 40}
		};
		
		// Day badge image per slot; this is parallel to imginfo and selectXY, so all three need
		// nine entries.
		int[] dayImageID = new int[]{
				859, 859, 860, 859, 859, 860, 859, 859, 852
		};
		
		for (int i = 0; i < imginfo.length; i++) {
			MyImage bg;
			
			// If getPetHave already contains 18, slot 1 shows image 855 with quantity 3 instead of
			// its listed reward.
			if(i == 1){//考虑到牌子是否已经有了 
				if(MyData.gameData.getPetHave().indexOf(18)!=-1){//已经拥有牌子
					bg = new MyImage(855, selectXY[i][0]-5, selectXY[i][1]+22, 4);//获得其他物品
				}else{
					bg = new MyImage(imginfo[i][0], selectXY[i][0]-5, selectXY[i][1]+22, 4);
				}
			}else{
				bg = new MyImage(imginfo[i][0], selectXY[i][0]-5, selectXY[i][1]+22, 4);
			}
			
			addActor(bg);
				
			MyImage dayImage = new MyImage(dayImageID[i], selectXY[i][0]-5, selectXY[i][1] - 24 + 90, 4);
			addActor(dayImage);
			
			// Day numbers 1 to 8 go on the first eight slots; the last slot gets no number.
			if(i < imginfo.length-1){
				GNumSprite numday = new GNumSprite(MyAssetsTools.getRegion(568), (i+1), -3, (byte)4);
				numday.setPosition(dayImage.getX(), dayImage.getY());
				addActor(numday);
			}
			
			int num = imginfo[i][1];
			if(i==1 && MyData.gameData.getPetHave().indexOf(18)!=-1){
				num = 3;//获得其他物品
			}
			GNumSprite number = new GNumSprite(MyAssetsTools.getRegion(567), "x" + num, "x", -3, 4);
			number.setPosition(bg.getX(), bg.getY() + 20);
			addActor(number);
			
			
		}
		
		MyImgButton lingquButton = new MyImgButton(35, x + 326, y + 370, "lingqu", 4);
		lingquButton.setCanDrawOutside(true);
		lingquButton.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Clears pending GameAction setup before building the 0.2 second slide-out move,
				// which is then started on this panel.
				GameAction.clean();
				
				GameAction.moveTo(0, -500, 0.2f);
				GameAction.startAction(me, true, 1);
				MyData.teach.teachPlayGame();
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				GSound.playSound(69);
				return true;
			}
		});
		addActor(lingquButton);
		
		GEffectGroup liquEffectGroup = new GEffectGroup();
		MyParticleTools.getUIp(86).create(lingquButton.getX(), lingquButton.getY(), liquEffectGroup);
		addActor(liquEffectGroup);
		
		MyImage imagePet = new MyImage(861, x + 530, y+120, 0);
		addActor(imagePet);
		
		GEffectGroup duihuaEffectGroup = new GEffectGroup();
		MyParticleTools.getUIp(85).create(imagePet.getX() + 115, imagePet.getY() + 124, duihuaEffectGroup);
		addActor(duihuaEffectGroup);
		
		// Highlight frame on today's slot; whatDay indexes selectXY, so a value outside 0..8 would
		// throw.
		MyImage imageKuang = new MyImage(853, selectXY[MyMainMenu.whatDay][0] - 6, selectXY[MyMainMenu.whatDay][1] + 21, 4);
		addActor(imageKuang);
		me.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				// Polled each frame; once the slide has reached y -500 it calls exit and returns
				// true.
				if(me.getY() <= -500){
					MyLogin.this.exit();
					return true;
				}
				return false;
			}
		}));
	}
	@Override
	public void exit() {
		// Removes all children, then advances to the next day's slot; the cap at 8 keeps the index
		// inside the nine-slot table.
		clear();
		MyMainMenu.whatDay ++;
		if(MyMainMenu.whatDay > 8)
			MyMainMenu.whatDay = 8;
		
	}

}
