/*
 * Static helpers shared by the game's screens: a drag listener that scrolls a group along one axis
 * and lets it glide on release, pausing and resuming stage layers, a per-tick screen shake, lookup
 * of images, names and animated players for role ids 0 to 4, an activity counter that awards
 * gifts, and random role voice lines. The drag listener keeps its touch state in static fields, so
 * every listener built here shares them. The shake needs toShakeScreen to start it and then one
 * screenShake call per tick until its counter runs out.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene.spine.State;

//一些UI工具：拖动 暂停
public class MyUItools {
	
	/**
	 * Shared by every listener from getMoveListener; holds the touch movement since touch-down,
	 * along the chosen axis.
	 */
	private static float mapOX;//地图偏移偏移量
	private static float mapX =0;//获取拖动触摸点X
	private static float mapChoiceX;//获取第一拖动屏幕X
	/**
	 * Set once the group has moved more than 15 units from where it stood at touch-down; cleared
	 * on every touch-up.
	 */
	public static boolean isDragged ;//是否拖动
	public static int shakeTime;
    public static int shakeWave;
	/**
	 * Set by playRoleGameSound to the entry of the role's time table that matches the line picked.
	 */
	public static float rolePlayTime;
	
	/**
	 * The group's position along the axis is kept within [-(width-offWidth), 0], and the other
	 * axis is forced to 0. Example: width 560 and offWidth 270 give the range [-290, 0].
	 */
	public static InputListener getMoveListener(final Group group,final float width,final float offWidth,final float power,final boolean isX){
		InputListener listener = new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// When the content is smaller than the visible area, returning false declines the
				// touch, so no drag or up events follow.
				if(width<offWidth){
					return false;
				}else{
					mapX = isX?x:y;
					mapChoiceX = isX?group.getX():group.getY();
					return true;
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// The 15-unit threshold tells a drag from a tap; the glide in touchUp only starts
				// after a real drag.
				if(((isX?group.getX():group.getY())-mapChoiceX)>15f||((isX?group.getX():group.getY())-mapChoiceX)<-15f){
					isDragged = true;
				}
				mapOX = (isX?x:y)-mapX;
				// Already at an end and still pushing past it: leave the position alone.
				if(((isX?group.getX():group.getY()) == -(width-offWidth))&&mapOX<0){
					return;
				}
				if(((isX?group.getX():group.getY()) == 0)&&mapOX>0){
					return;
				}
				// Clamp to the range. Example: range [-290, 0], position -280, mapOX -20 gives
				// -300, so the group is set to -290.
				if(((isX?group.getX():group.getY())+mapOX)<-(width-offWidth)){
					if(isX){
						group.setPosition(-(width-offWidth), 0);
					}else{
						group.setPosition(0, -(width-offWidth));
					}
				}else if(((isX?group.getX():group.getY())+mapOX)>0){
					group.setPosition(0, 0);
				}else{
					if(isX){
						group.setPosition(group.getX()+mapOX, 0);
					}else{
						group.setPosition(0, group.getY()+mapOX);
					}
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				// Released at an end while pushing past it, so there is no glide.
				if(((isX?group.getX():group.getY()) == -(width-offWidth))&&mapOX<0){
					isDragged =false;
					return;
				}
				if(((isX?group.getX():group.getY()) == 0)&&mapOX>0){
					isDragged =false;
					return;
				}
				Action moved ;
				if((isX?group.getX():group.getY())<-(width-offWidth)){
					if(isX){
						group.setPosition(-(width-offWidth), 0);
					}else{
						group.setPosition(0, -(width-offWidth));
					}
				}else if((isX?group.getX():group.getY())>0){
					group.setPosition(0, 0);
				}else{
					// In range: apply the last movement once more, then glide by mapOX*power over
					// 0.5s, or go straight to whichever end that glide would reach or pass.
					// Example: y -100, mapOX 10, power 5 gives -90 first, then -90+10+50 = -30,
					// which is in range, so the group moves by 50.
					if(isX){
						group.setPosition(group.getX()+mapOX, 0);
					}else{
						group.setPosition(0, group.getY()+mapOX);
					}
					if(((isX?group.getX():group.getY())+mapOX+mapOX*power < 0)&&((isX?group.getX():group.getY())+mapOX+mapOX*power > -(width-offWidth))){
						if(isX){
							moved = Actions.moveBy(mapOX*power, 0, 0.5f, Interpolation.pow5Out);
						}else{
							moved = Actions.moveBy(0, mapOX*power, 0.5f, Interpolation.pow5Out);
						}
					}else if(((isX?group.getX():group.getY())+mapOX+mapOX*power >= 0)){
						moved = Actions.moveTo(0, 0, 0.5f, Interpolation.pow5Out);
					}else{
						if(isX){
							moved = Actions.moveTo(-(width-offWidth), 0, 0.5f, Interpolation.pow5Out);
						}else{
							moved = Actions.moveTo(0,-(width-offWidth), 0.5f, Interpolation.pow5Out);
						}
					}
					// A tap that never passed the threshold gets no glide.
					if(isDragged)
						group.addAction(moved);					
				}
				// Reset the shared state so the next touch, on any listener, starts from zero.
				mapX =0;
				mapOX = 0;
				isDragged = false;
			}
			
		};
		return listener;
	}
	/**
	 * 
	 * @param layers 暂停的层
	 */
	public static void setPause(GLayer[] layers){
		for(int i=0;i<layers.length;i++){
			GStage.getLayer(layers[i]).setPause(true);
		}
	}
	/**
	 * 
	 * @param layers 开始的层
	 */
	public static void setRun(GLayer[] layers){
		for(int i=0;i<layers.length;i++){
			GStage.getLayer(layers[i]).setPause(false);
		}
	}
	
	/**
	 * Besides unpausing every GLayer value, this also clears the fail screen's pause flag.
	 */
	public static void setALLRun(){//恢复全部层
		for(int i=0;i<GLayer.values().length;i++){
			GStage.getLayer(GLayer.values()[i]).setPause(false);
		}
		MyFail.isPause = false;
	}
	
	public static void toShakeScreen(int time,int wave) {
        // A new shake is ignored while one is still counting down.
        if(shakeTime<=0){
            shakeTime=time;
            shakeWave=wave;
        }
    }

	/**
	 * Moves the root by +wave or -wave, depending on whether the remaining count is odd or even,
	 * and resets the root to (0,0) when the count ends. Example: time 4, wave 3 gives -3, +3, -3,
	 * +3, then (0,0).
	 */
	public static void screenShake() {
        if(shakeTime>0){
            int shakeY=(shakeTime%2==0?(-shakeWave):shakeWave);
            GStage.getStage().getRoot().moveBy(0, shakeY);
            shakeTime--;
            if(shakeTime<=0){
                shakeTime=0;
                GStage.getStage().getRoot().setPosition(0, 0);
            }
        }
    }
	
	/**
	 * Ids 0 to 4 map to image names; any other id returns null. getForgName follows the same
	 * pattern.
	 */
	public static String getForgImgName(int id){
		String forgImgName = null;
		switch(id){
		case 0:forgImgName = "public30.png";break;
		case 1:forgImgName = "public29.png";break;
		case 2:forgImgName = "public31.png";break;
		case 3:forgImgName = "public28.png";break;
		case 4:forgImgName = "public32.png";break;
		}
		return forgImgName;
	}
	
	public static String getForgName(int id){
		String forgName = null;
		switch(id){
		case 0:forgName ="艾克斯碎片";break;
		case 1:forgName = "赛罗碎片";break;
		case 2:forgName = "贝利亚碎片";break;
		case 3:forgName = "银河碎片";break;
		case 4:forgName = "武装艾克斯碎片";break;
		}
		return forgName;
	}
	
	/**
	 * Ids outside 0 to 4 leave the name null before it is passed to createPlayer.
	 */
	public static Player getRoleSpine(int id){
		String roleSpineName = null;
		switch(id){
		case 0:roleSpineName = PAK_ASSETS.SPINE_NAME[6];break;
		case 1:roleSpineName = PAK_ASSETS.SPINE_NAME[8];break;
		case 2:roleSpineName = PAK_ASSETS.SPINE_NAME[4];break;
		case 3:roleSpineName = PAK_ASSETS.SPINE_NAME[5];break;
		case 4:roleSpineName = PAK_ASSETS.SPINE_NAME[7];break;
		}
		Player role = Player.createPlayer(roleSpineName,true, State.animation,true);
		return role;
	}
	
	public static Player getMountSpine(int id){
		String mountSpineName = null;
		switch(id){
		case 0:mountSpineName = PAK_ASSETS.SPINE_NAME[9];break;
		case 1:mountSpineName = PAK_ASSETS.SPINE_NAME[3];break;
		case 2:mountSpineName = PAK_ASSETS.SPINE_NAME[2];break;
		case 3:mountSpineName = PAK_ASSETS.SPINE_NAME[0];break;
		case 4:mountSpineName = PAK_ASSETS.SPINE_NAME[1];break;
		}
		Player mount = Player.createPlayer(mountSpineName,true, State.animation,true);
		return mount;
	}
	
	/**
	 * The activity value is capped at 600, and nothing is added once it has reached 600. A gift is
	 * added when the add crosses a multiple of 100, at most one per call. Example: 180 plus 30
	 * gives 80+30 = 110, so one gift is added and the value becomes 210.
	 */
	public static void addActive(int activeNum){
		if(MyData.gameData.getActiveValue()<600){
			if((MyData.gameData.getActiveValue()%100)+activeNum>=100)
				MyData.gameData.setGiftNum( MyData.gameData.getGiftNum()+1);
			MyData.gameData.setActiveValue( Math.min( 600, MyData.gameData.getActiveValue()+activeNum));
		}
	}
	/**
	 * Picks one sound id from the role's list through a random index; other role ids play nothing.
	 */
	public static void playRoleSound(int roleID) {//英雄聊天
		int[] nomalX = new int[]{24};
		int[] sailuo = new int[]{75};
		int[] beiliya = new int[]{62};
		int[] yinghe = new int[]{1,2};
		int[] Xatm = new int[]{18};

		switch (roleID) {
		case 0://X
			GSound.playSound(nomalX[GTools.getRandom(0, nomalX.length-1)]);
			break;
		case 1://赛罗
			GSound.playSound(sailuo[GTools.getRandom(0, sailuo.length-1)]);
			break;
		case 2://贝利亚
			GSound.playSound(beiliya[GTools.getRandom(0, beiliya.length-1)]);
			break;
		case 3://银河
			GSound.playSound(yinghe[GTools.getRandom(0, yinghe.length-1)]);
			break;
		case 4://Xatm
			GSound.playSound(Xatm[GTools.getRandom(0, Xatm.length-1)]);
			break;
		}
	}
	
	public static void playRoleGameSound(int roleID) {//英雄对局内
		// Half of the calls, on average, return without playing anything.
		if(Math.random()<0.5)return;
		int[] nomalX = new int[]{23};
		int[] sailuo = new int[]{73,74};
		int[] beiliya = new int[]{60,61};
		int[] yinghe = new int[]{0};
		int[] Xatm = new int[]{16,17};
		// Each time table is read with the same random index as the sound list of its role.
		float[] time1 = new float[]{2.77f,2.54f,2.15f};
		float[] time2 = new float[]{2.88f,3.22f,3.27f};
		float[] time3 = new float[]{4.08f,3.22f,3.58f};
		float[] time4 = new float[]{1.34f,2.67f};
		float[] time5 = new float[]{1.13f,1.47f,2.46f};

		switch (roleID) {
		case 0://X
			int radom = GTools.getRandom(0, nomalX.length-1);
			GSound.playSound(nomalX[radom]);
			rolePlayTime = time1[radom];
			break;
		case 1://赛罗
			radom = GTools.getRandom(0, sailuo.length-1);
			GSound.playSound(sailuo[radom]);
			rolePlayTime = time2[radom];
			break;
		case 2://贝利亚
			radom = GTools.getRandom(0, beiliya.length-1);
			GSound.playSound(beiliya[radom]);
			rolePlayTime = time3[radom];
			break;
		case 3://银河
			radom = GTools.getRandom(0, yinghe.length-1);
			GSound.playSound(yinghe[radom]);
			rolePlayTime = time4[radom];
			break;
		case 4://Xatm
			radom = GTools.getRandom(0, Xatm.length-1);
			GSound.playSound(Xatm[radom]);
			rolePlayTime = time5[radom];
			break;
		}
	}
}
