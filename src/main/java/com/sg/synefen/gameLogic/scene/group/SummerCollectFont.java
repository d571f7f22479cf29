/*
 * Shows a popup panel of seven reward rows. Each row pays a fixed number of diamonds once the
 * player holds enough of the counts in getFontShujia. The rows sit in a clipped, vertically
 * dragged group. Claiming a row lowers those counts, adds diamonds and the reward total, and
 * rebuilds the whole panel at the same scroll offset through the static shujiafontY. Closing
 * slides the panel down and clears it.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GClipGroup1;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;

public class SummerCollectFont extends MyGroup {
	
	/**
	 * Static so the scroll offset survives when the panel is rebuilt after a claim; it is reset to
	 * 0 on close.
	 */
	public static float shujiafontY;
	Group allGroup;
	GGroupEx rabateGroup;
	/**
	 * Image ids for each row's icon slots; a value of 1 marks an empty slot, which is skipped. The
	 * row index also selects payNums and the cases in judgeCanGet and removeFont.
	 */
	int[][] itemIcon = new int[][]{{899,1,1,1},{902,1,1,1},{903,1,1,1},{904,1,1,1},{899,902,1,1},{903,904,1,1},{899,902,903,904}};
	/**
	 * Diamonds paid by each row, in the same order as itemIcon.
	 */
	int[] payNums = new int[]{30,30,50,50,80,120,300};
	@Override
	public void init() {

	}

	/**
	 * The whole panel is built here; init and exit do nothing.
	 */
	public SummerCollectFont() {
		initSummerCollectFont();
	}
	
	@Override
	public void exit() {

	}
	
	public void initSummerCollectFont(){
		rabateGroup = new GGroupEx();
		rabateGroup.setSize(848, 480);
		final MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[967],0,0,0);
		addActor(bottom);
		
		MyImage bgImage = new MyImage(878, 424,240,4);
		MyImage titleImage = new MyImage(894, 239,16,0);
		
		allGroup = new Group();
		allGroup.setPosition(0, shujiafontY);
		allGroup.setSize(580,560);
		// Rows are spaced 80 units apart, starting at y = 60.
		for(int i=0;i<itemIcon.length;i++){
			Item item = new Item(i,0,0,10,false);
			item.setPosition(20, i*80+60);
			allGroup.addActor(item);
		}
		// Vertical drag with content 560 against 270 visible, so the y offset stays within [-290,
		// 0], and releases glide with power 5.
		allGroup.addListener(MyUItools.getMoveListener(allGroup, 560, 270, 5f,false));
		
		MyImgButton closeImage = new MyImgButton(21,736,47, "close",0);
		// On close the panel slides to y = -700 over 0.3s, and only then does action1 clear it.
		final Action move = Actions.moveTo(0,-700,0.3f,Interpolation.pow3Out);
		final Action action1 =Actions.run( new Runnable() {
			public void run() {
				bottom.remove();
				bottom.clear();
				
				shujiafontY = 0;
				clear();
			}
		});
		closeImage.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				rabateGroup.addAction( Actions.sequence(move,action1));
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
		Action action = Actions.moveTo(0, 0,0.3f,Interpolation.pow3Out);
		rabateGroup.addActor(bgImage);
		rabateGroup.addActor(titleImage);

		rabateGroup.addActor(closeImage);
		
		GClipGroup1 gCilp = new GClipGroup1();
		gCilp.setSize(585, 273);
		gCilp.setPosition(0, 0);
		// The clip rectangle, 585x273 at (127,120), limits which rows are visible while scrolling.
		gCilp.setClip(127,120,585, 273);
		gCilp.addActor(allGroup);
		rabateGroup.addActor(gCilp);
		
		rabateGroup.addAction(action);
		addActor(rabateGroup);
		
	}
	
	private class Item extends Group{
		private int itemid;
		/**
		 * Only index is used, to pick this row's icons, pay and requirement.
		 */
		public Item(int index,int itemNum,float schedule,int payNum,boolean isGet){
			setSize(578,72);
			itemid = index;
			initAddActor();
		}
		private void initAddActor(){
			MyImage itemBGImage = new MyImage(905,116,60,0);
			addActor(itemBGImage);
			
			GNumSprite payNumSprite = new GNumSprite(883, payNums[itemid],-2,(byte) 0);
			payNumSprite.setPosition(469,89);
			addActor(payNumSprite);
			
			// Icons are placed 63 units apart from x = 125; ids 890 and 891 get their own spacing.
			for(int i=0;i<itemIcon[itemid].length;i++){
				if(itemIcon[itemid][i] != 1){
					MyImage itemIconImage = new MyImage(itemIcon[itemid][i], i*63+125,70,0);
					if(itemIcon[itemid][i] == 890)itemIconImage.setPosition(i*58+125,70);
					if(itemIcon[itemid][i] == 891)itemIconImage.setPosition(i*60+125,60);
					addActor(itemIconImage);
				}
			}
			// Read once when the row is built; the rebuild after a claim refreshes it.
			final boolean isCanGet = judgeCanGet(itemid);
			MyImage yesButtonGet;
			if(isCanGet){
				yesButtonGet = new MyImage(893, 575,70,0);
				yesButtonGet.setCanDrawOutside( true);
				yesButtonGet.setTouchable(Touchable.enabled);
			}else{
				yesButtonGet = new MyImage(881, 575,70,0);
				yesButtonGet.setTouchable(Touchable.disabled);
			}
			
			yesButtonGet.addListener(new InputListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					GSound.playSound(69);
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// The claim only happens when allowed. The panel is still rebuilt either way:
					// the scroll offset is saved, this panel is removed, and a new one is added to
					// the top layer, so every row shows the new counts.
					if(isCanGet){
						removeFont(itemid);
						MyData.gameData.setDiamond(MyData.gameData.getDiamond()+payNums[itemid]);
						MyHit.hint("获得" + payNums[itemid] + "钻石~~",
								new Color(Color.WHITE), 25);
						MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
					}
					shujiafontY =allGroup.getY();
					SummerCollectFont.this.remove();
					GStage.addToLayer( GLayer.top, new SummerCollectFont());
					super.touchUp(event, x, y, pointer, button);
				}
				
			});
			addActor(yesButtonGet);
		}
		
		/**
		 * Lowers each count this row requires by one and adds its pay to the reward total.
		 * Example: row 4 lowers counts 0 and 1 and adds 80.
		 */
		private void removeFont(int id){
			switch(id){
			case 0:
				MyData.gameData.getFontShujia()[0]--;
				MyData.gameData.setFontReward(MyData.gameData.getFontReward()+payNums[0]);
				break;
			case 1:
				MyData.gameData.getFontShujia()[1]--;
				MyData.gameData.setFontReward(MyData.gameData.getFontReward()+payNums[1]);
				break;
			case 2:
				MyData.gameData.getFontShujia()[2]--;
				MyData.gameData.setFontReward(MyData.gameData.getFontReward()+payNums[2]);
				break;
			case 3:
				MyData.gameData.getFontShujia()[3]--;
				MyData.gameData.setFontReward(MyData.gameData.getFontReward()+payNums[3]);
				break;
			case 4:
				MyData.gameData.getFontShujia()[0]--;
				MyData.gameData.getFontShujia()[1]--;
				MyData.gameData.setFontReward(MyData.gameData.getFontReward()+payNums[4]);
				break;
			case 5:
				MyData.gameData.getFontShujia()[2]--;
				MyData.gameData.getFontShujia()[3]--;
				MyData.gameData.setFontReward(MyData.gameData.getFontReward()+payNums[5]);
				break;
			case 6:
				MyData.gameData.getFontShujia()[0]--;
				MyData.gameData.getFontShujia()[1]--;
				MyData.gameData.getFontShujia()[2]--;
				MyData.gameData.getFontShujia()[3]--;
				MyData.gameData.setFontReward(MyData.gameData.getFontReward()+payNums[6]);
				break;
			}
		}
		
		/**
		 * Rows 0 to 3 each need their own count above 0; row 4 needs counts 0 and 1, row 5 needs 2
		 * and 3, and row 6 needs all four. Any other id is false.
		 */
		private boolean judgeCanGet(int id){
			int[] fontNum = MyData.gameData.getFontShujia();
			switch(id){
			case 0:
				if(fontNum[0]>0)return true;
				break;
			case 1:
				if(fontNum[1]>0)return true;
				break;
			case 2:
				if(fontNum[2]>0)return true;
				break;
			case 3:
				if(fontNum[3]>0)return true;
				break;
			case 4:
				if(fontNum[0]>0&&fontNum[1]>0)return true;
				break;
			case 5:
				if(fontNum[2]>0&&fontNum[3]>0)return true;
				break;
			case 6:
				if(fontNum[0]>0&&fontNum[1]>0&&fontNum[2]>0&&fontNum[3]>0)return true;
				break;
			}
			return false;
		}
	}

}
