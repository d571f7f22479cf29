/*
 * Runs one animated sprite in the running stage, which per constructor is a chest, a rank boss, a
 * gift, the player's pet or an endless-mode boss. Constructors that make a shadow also queue
 * check() to run once per frame. While play status is ST_RUN, check() eats coins and flying items
 * the sprite touches, steps the land or fly AI, and pulls the sprite to a fixed screen X. act()
 * keeps the shadow on the floor below and the boss skill particle under the sprite. The land AI
 * reads the current animation name as its state, and the boss constructors also start endless
 * loops that spawn items and kill sprites.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.animation.GSimpleAnimation;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GShapeTools;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.data.MyPet;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankMap;
import com.sg.synefen.gameLogic.scene.group.MyGift;

public class MyPetSprite extends GSimpleAnimation {
	/**
	 * Shared by every instance; the boss "go" step rewrites it each cycle from a random step and
	 * this sprite's Y and height.
	 */
	public static float lenghtMoveY;
	/**
	 * Screen X the sprite is pulled to and held at by checkScreen; bosses use BOSSFOUCE_X instead.
	 */
	public static final float PETFOUCE_X = 535;
	public static final float BOSSFOUCE_X = 670;
	public MyImage shadow;
	/**
	 * Only one of the role flags is set, and which one it is depends on the constructor; they
	 * switch off item eating, chest gating or focus holding.
	 */
	private boolean isRankBoss = false;
	private boolean isBaoXiang = false;
	
	/**
	 * Latches the first runAI_fly call, so the fly path and bobbing are queued once only.
	 */
	boolean isFly = false;
	/**
	 * Only one of each particle is alive at a time; the boss loop frees the old one before making
	 * the next.
	 */
	private GParticleSprite bossFangJiNeng, bossKill;
	private String bossKillName;
	private int bossHP, bossMaxHP;
	/**animation*/
	GAnimationManager.GAnimationCompleteListener cl = new GAnimationManager.GAnimationCompleteListener() {
		// Attached again by every real animation change, so the flag means the current animation
		// has finished, not just some earlier one.
		public void complete(Actor animation) {
			animationComplete = true;
		}			
	};
	private boolean animationComplete;
	/**幫Boss中途無限關卡加的*/
	private boolean isBossEndLess;
	/**
	 * While set, act stops the animation every frame, but queued actions and check() keep running.
	 */
	private boolean pause;
	
	
	/**
	 * Kept so a new jump or fall can remove the one still running before it queues its own.
	 */
	private Action jumpAction, downAction; 
	private Action moveToFocusAction;
	
	public static final String ST_JUMP_UP = "jump_up";
	public static final String ST_JUMP_DOWN = "jump_down";
	public static final String ST_MOVE = "move";
	
	/**
	 * Y grows downward on this stage: a negative moveBy lifts the sprite, and the positive
	 * JUMPDOWN_HEIGHT drops it.
	 */
	static final int JUMPUP_HEIGHT = -180;
	static final float JUMPUP_TIME = 0.5f;
	
	static final int JUMPDOWN_HEIGHT = 480;
	static final float JUMPDOWN_TIME = 0.54f;
	/**
	 * This is built by a field initializer, which runs after the superclass constructor, so it
	 * uses the origin and size the first animation has at that moment. The layout is {offsetX,
	 * offsetY, width, height}.
	 */
	private float[] area = {-getOriginX(), -getOriginY(), getWidth(), getHeight()};
	
	private static final int AI_LAND = 0;
	private static final int AI_FLY = 1;
	/**
	 * Read by check() to pick the land or fly AI each frame, and by the shadow code to skip
	 * flyers.
	 */
	private int aiType;
	private boolean isGift=false;
	
	public int getBossMaxHP() {
		return bossMaxHP;
	}
	public void setBossMaxHP(int bossMaxHP) {
		this.bossMaxHP = bossMaxHP;
	}
	public int getBossBlood() {
		return bossHP;
	}
	public void setBossBlood(int bossBlood) {
		this.bossHP = bossBlood;
	}
	/**
	 * A null array gives a box at offset 0,0 with the sprite's current size.
	 */
	public void setArea(float[] area) {
		if(area==null)
			setArea(0, 0, getWidth(), getHeight());
		else
			setArea(area[0], area[1], area[2], area[3]);
	}
	public void setArea(float offsetX, float offsetY, float width, float height) {
		area = new float[]{offsetX, offsetY, width, height};
	}
	public float[] getArea() {
		return area;
	}
	public float getArea(int index) {
		return area[index];
	}
	public void setAnimationComplete(boolean b) {
		animationComplete = b;
	}
	public boolean getAnimationComplete() {
		return animationComplete;
	}
	
	/**
	 * Calls that ask for the animation already playing do nothing, so the AI can request the same
	 * state every frame without restarting it. A real change reattaches the listener and clears
	 * animationComplete.
	 */
	public void changeAnimation(final String animationPack, final String animationName, final byte playMode, final boolean isFastMode) {
		if(!getAnimationPack().equals(animationPack) 
				|| !getName().equals(animationName)) {
			super.changeAnimation(animationPack, animationName, playMode, isFastMode);
			setCompleteListener(cl);
			animationComplete = false;
		}
	}
	
	/**
	 * Chest constructor: land AI, and no item eating or focus pull; runAI_land stays idle until
	 * MyGamePlayData.appearBaoXiang is set.
	 */
	public MyPetSprite(String animationPack, String animationName, byte playMode) {
		super(animationPack, animationName, playMode, false);
		setPause(false);
		initShadow();
		aiType=AI_LAND;
		addAction(Actions.repeat(-1, check()));
		this.isBaoXiang = true;
	}
	
	/**
	 * Rank boss constructor: starts the attack loop and sets its HP from bossId.
	 */
	public MyPetSprite(String animationPack, String animationName,
			byte playMode, int bossId, boolean isFly, String bossKill) {
		super(animationPack, animationName, playMode, false);
		setPause(false);
		initShadow();
		aiType= isFly ?AI_FLY:AI_LAND ;
		addAction(Actions.repeat(-1, check()));
		this.bossKillName = bossKill;
		bossAttack();
		this.isRankBoss = true;
		//Boss血量
		switch(bossId){
			// bossId 1 to 6 gives 50, 70, 80, 100, 125 and 130 HP; any other id leaves both values
			// at 0.
			case 1:
				this.bossHP = 50;
				this.bossMaxHP = 50;
				break;
			case 2:
				this.bossHP = 70;
				this.bossMaxHP = 70;
				break;
			case 3:
				this.bossHP = 80;
				this.bossMaxHP = 80;
				break;
			case 4:
				this.bossHP = 100;
				this.bossMaxHP = 100;
				break;
			case 5:
				this.bossHP = 125;
				this.bossMaxHP = 125;
				break;
			case 6:
				this.bossHP = 130;
				this.bossMaxHP = 130;
				break;
		}
	}
	
	/**
	 * Gift constructor: land AI, and checkScreen leaves it where it is.
	 */
	public MyPetSprite(String animationPack, String animationName,
			byte playMode, MyGift.gift giftNum) {
		super(animationPack, animationName, playMode, false);
		setPause(false);
		initShadow();
		aiType= AI_LAND;
		addAction(Actions.repeat(-1, check()));
		isGift = true;
	}
	
	/**
	 * With isRankPet false, no shadow is made and no check() loop runs, so the sprite only
	 * animates. The fly flag of the pet in play is used as the AI type directly, so it must be 0
	 * (land) or 1 (fly).
	 */
	public MyPetSprite(String animationPack, String animationName,
			byte playMode, boolean isRankPet) {
		super(animationPack, animationName, playMode, false);
		setPause(false);
		if(isRankPet){
			initShadow();
			aiType= MyPet.petData.get(MyGamePlayData.pet_playId).getCanFly() ;
			addAction(Actions.repeat(-1, check()));
		}
	}
	
	/**
	 * Endless boss: it skips item eating, is held at BOSSFOUCE_X, and only drops items through
	 * bossItem, with no kill sprites.
	 */
	public MyPetSprite(boolean isBossEndLess, String animationPack, String animationName, byte playMode, boolean isFly) {
		super(animationPack, animationName, playMode, false);
		setPause(false);
		initShadow();
		aiType= isFly ?AI_FLY:AI_LAND ;
		addAction(Actions.repeat(-1, check()));		
		this.isBossEndLess = isBossEndLess;
		bossItem();
	}
	
	/**
	 * Animation and queued actions (check() included) advance first, then the particle and shadow
	 * follow the new position.
	 */
	public void act(float delta) {
		if(getPause())
			stopAnimation(0);
		super.act(delta);
		
		if(MyGamePlayData.playStatus==MyConstant.GamePlayStatus.ST_RUN){
			// Keeps the skill particle one sprite-height above the sprite's Y as it moves.
			if(bossFangJiNeng!=null)
				bossFangJiNeng.setPosition(getX(), getY()-getHeight());
			if(MyRank.playMap.getMap()!=null){
				run(MyRank.playMap.getMap());
			}
		}
	}
	
	/**
	 * Frees the skill particle, then clears and detaches both the shadow and this sprite. The
	 * shadow is dereferenced, so it must exist.
	 */
	public void free() {
		if(bossFangJiNeng != null)
		{
			bossFangJiNeng.free();
			bossFangJiNeng = null;
		}
		shadow.clear();
		shadow.remove();
		this.clear();
		this.remove();
		
	}
	
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// In debug builds this outlines the hit box at X/Y plus the area offsets.
		if(GMain.isDebug){
			GShapeTools.drawRectangle(batch, Color.GREEN , getX() + area[0], getY() + area[1], area[2], area[3], false);
		}
	}
	public void setPause(boolean b) {
		pause = b;
	}
	public boolean getPause() {
		return pause;
	}
	/**
	 * Only the shadow is updated from here; the movement AI runs from check().
	 */
	private void run(MyMap map) {
		runShadow(map);
	}
	
	/** 宠物碰撞金币和飞行道具 */
	private void hitObject_right(final GGroupEx group, final float offX) {//道具靠玩家寶箱不碰撞
		// Bosses and chests never collect, and nothing is collected once the player's role is
		// dead.
		if(isBossEndLess ||isBaoXiang || isRankBoss) return;
		if(group == null)	return;
		if(MyGamePlayData.role.getDead())	return;
		
		// The own box is trimmed 2 px at the top and bottom, so touching only at an edge does not
		// count.
		float x1 = getX()+ getArea(0);
		float y1 = getY()+ getArea(1) + 2;
		float w1 = getArea(2);
		float h1 = getArea(3) - 4;
		
		float x2, y2, w2, h2;
		
		SnapshotArray<Actor> children = group.getChildren();
		for(int j=0; j<children.size; j++){
			// Exact class match: subclasses of MyPoolSprite are not tested.
			if(children.get(j).getClass() == MyPoolSprite.class){//道具
				MyPoolSprite s = (MyPoolSprite) children.get(j);
				int flag = s.getFlag();
				switch(flag){
				// Flag 9 (coins): on overlap it scores, feeds tasks, quest type 22 and medal 7,
				// and adds one power on ground maps.
				case 9:
					x2 = s.getX()+ offX + s.getArea(0);
					y2 = s.getY()+ s.getArea(1);
					w2 = s.getArea(2);
					h2 = s.getArea(3);
					if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2) && s.isCanEat()){
						
						float px = s.getX() + offX + MyRank.playMap.getRunOverX(),
								py = s.getY();
						// The pickup burst is skipped when the fluency option is on.
						if( !MyData.gameData.isFluency() ){
							MyParticleTools.getGAp(19).create(px, py, MyRankMap.group_move);
						}
						
						MyRoleSprite.addScoreNumber(s,offX);
						if(MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend){
							MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.feiBi, 1);
						}	
						if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()==22){					
							MyGamePlayData.questFinishNum++;							
						}
						MyData.medalData.saveMedalData(7, 1);
						s.free();
						// Stepping j back after s.free() keeps the next child from being skipped
						// when freeing takes s out of children.
						j--;
						if(MyGamePlayData.mapType == MyConstant.MapType.ground)
							MyGamePlayData.power++ ;
					}
					break;
				// Flag 11 (flying items) is ignored once the rank is over; the sprite's name picks
				// the effect.
				case 11:
					x2 = s.getX()+ offX + s.getArea(0);
					y2 = s.getY()+ s.getArea(1);
					w2 = s.getArea(2);
					h2 = s.getArea(3);
					if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2) && !MyGamePlayData.isRankOver && s.isCanEat()){
						if(MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend){
							MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.huoDeDaoJu, 1);
						}
						MyRank.rankUI.addItemTitle(1, s); //增加道具图案
						
						//极速
						if(s.getName().equals("flyitem1")){
							MyRank.gameItem.eatItem_rush(0);
							MyGamePlayData.itemTime_rush +=1.5f;
						}
						//巨神
						if(s.getName().equals("flyitem2")){
							MyRank.gameItem.eatItem_rush(1);
						}
						//磁铁
						if(s.getName().equals("flyitem3")){
							MyRank.gameItem.eatItem_magnet();
						}
						//弹跳弹簧
						if(s.getName().equals("flyitem4")){
							MyRank.gameItem.eatItem_escalator();
						}
						//护盾
						if(s.getName().equals("flyitem5")){
							MyRank.gameItem.eatItem_shield();
						}
						//金币转换
						if(s.getName().equals("flyitem6")){
							MyRank.gameItem.eatItem_changeGold();
						}
						//炮弹
						if(s.getName().equals("flyitem7")){
							MyRank.gameItem.eatItem_big(0, false);
						}

						//移除飞行道具
						s.free();
						j--;
						if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()==10){					
							MyGamePlayData.questFinishNum++;							
						}
					}
					break;
	
				}
			}
		}
	}
	
	/**
	 * Guarded by aiType, but the constructors call this before they assign aiType, while it still
	 * holds its default of 0.
	 */
	private void initShadow() {
		if(aiType!=AI_FLY){
			TextureAtlas.AtlasRegion aRegion = MyAssets.mapObjectsAtlas.findRegion("068");
			shadow = new MyImage(aRegion, getX() ,getY(), 4, null,0);
			shadow.setOrigin(shadow.getWidth() / 2, shadow.getHeight()/2);
			GStage.addToLayer(GLayer.sprite, shadow);
		}
	}
	
	/**
	 * Finds the first floor in map group 0 whose span strictly contains the shadow's X and sets
	 * the shadow's Y to that floor. Flag 23 floors never catch it.
	 */
	private void runShadow(MyMap map) {
		if(aiType!=AI_FLY){
			shadow.setX(getX());
			GGroupEx g = map.getGroup(0);
			SnapshotArray<Actor> children = g.getChildren();
			for(int j=0; j<children.size; j++){
				MyPoolImage floor = (MyPoolImage) children.get(j);
				// Flag-23 pieces never hold the shadow.
				if(floor.getFlag() == 23) continue;
				float x = floor.getX()+map.getX();
				float w = floor.getArea(2);
				// The ends are excluded: a shadow exactly at x or x + w falls through to the next
				// floor.
				if(shadow.getX() <= x || shadow.getX() >= x + w) continue;
				shadow.setY(floor.getY());
				return;
			}
			// 下方没有地面时把影子移出屏幕
			shadow.setY(-100);
		}
	}

	/**
	 * Both are removed because a fall can cut off a jump and the other way round; removing an
	 * action that isn't attached has no effect.
	 */
	private void removeJumpAction() {
		removeAction(downAction);
		removeAction(jumpAction);
	}
	private void addDownAction(){
		removeJumpAction();
		Action setJumpDown = changeAnimationAction(ST_JUMP_DOWN, (byte) 0, false);
		// Falls 480 px over 0.54 s, speeding up as it goes; runAI_land ends the fall early once it
		// passes a floor.
		Action jumpDown = Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME, Interpolation.sineIn);
		
		downAction = Actions.sequence(setJumpDown, jumpDown);
		addAction(downAction);
	}
	private void addJumpAction(float h, float time){
		removeJumpAction();
		Action setJumpUp = changeAnimationAction(ST_JUMP_UP, (byte) 0, false);
		Action jumpUp = Actions.moveBy(0, h, time, Interpolation.sineOut);
		jumpAction = Actions.sequence(setJumpUp, jumpUp);
		addAction(jumpAction);
	}
	/**
	 * Wraps the switch in an action so the animation, and so the AI state, only changes when the
	 * sequence reaches it.
	 */
	private Action changeAnimationAction(final String animatoinName, final byte playMode, final boolean isFastMode){
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				MyPetSprite pet = (MyPetSprite) actor;
				pet.changeAnimation(pet.getAnimationPack(), animatoinName, playMode, isFastMode);
				return true;
			}
		});
		return action;
	}
	private void addMoveToFocusAction(){
		// A removed action loses its actor, so a null actor means the old walk-in was stopped and
		// a new one may be queued.
		if(moveToFocusAction == null || moveToFocusAction.getActor() == null){
			Action setMove = changeAnimationAction(ST_MOVE, (byte) 2, false);
			// Steps right each frame by the scroll speed at creation time, capped at 8 px. For
			// example, speed 10 gives 8 px per frame.
			Action moveTo = Actions.repeat(-1, Actions.moveBy(Math.min(MyRank.playMap.getCurScorllSpeed(), 8), 0, 0));
			moveToFocusAction = Actions.sequence(setMove, moveTo);
			addAction(moveToFocusAction);
		}
	}
	private void removeMoveToFocusAction(){
		removeAction(moveToFocusAction);
	}
	
	/**
	 * Wrapped in repeat(-1), so it runs once every act; the order is collect, then AI, then focus
	 * clamp.
	 */
	private Action check(){
		return Actions.run(new Runnable() {
			@Override
			public void run() {
				if(MyGamePlayData.playStatus==MyConstant.GamePlayStatus.ST_RUN){
					float offX = MyRank.playMap.getX();
					hitObject_right(MyRank.playMap.getMap().getGroup(1), offX);
					switch(aiType){
						case AI_LAND:
							runAI_land();
							break;
						case AI_FLY:
							runAI_fly();
							break;
					}
					checkScreen();
				}
			}
		});
	}
	
	/** 寵物發出Boss子彈   */
	private void bossAttack(){
		// Forever: wait, spawn a bouncing item, wait, show the skill particle, wait 0.5 s, then
		// fire a kill sprite.
		MyDelayAction delay1 = MyDelayAction.delay(3, 0.5f, 2);
		Action item = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if(MyGamePlayData.isBossBeKill) return true;
				if(Math.random()>1) return true;
				String itemName = "";
				// About 60% of spawns are item8 and the rest item9.
				if(Math.random()<0.6){
					itemName="item8";
				}else{
					itemName="item9";
				}
				GParticleSprite bossItem = MyParticleTools.getGAp(43).create(0, 0, MyRankMap.group_particle1_stop);
				
				// The item spawns 150 px ahead in map coordinates, at a random height between 100
				// and 330. Its particle is centred on it and shifted by the map's X.
				MyPoolSprite s = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36], itemName, getX()+150+MyRank.playMap.getRunOverX(), GTools.getRandom(100, 330), null, 16, bossItem);
				bossItem.setPosition(s.getX()+s.getWidth()/2+MyRank.playMap.getX(), s.getY()+s.getHeight()/2);
				s.setCanEat(true);
				
				Action flying1 = Actions.moveBy(0, -50, 0.23f, Interpolation.sineOut);
				Action flying2 = Actions.moveBy(0, 50, 0.23f, Interpolation.sineIn);
				
				Action flying3 = Actions.moveBy(0, 50, 0.23f, Interpolation.sineOut);
				Action flying4 = Actions.moveBy(0, -50, 0.23f, Interpolation.sineIn);

				// One bob cycle is 4 × 0.23 = 0.92 s: down 50, back, up 50, back.
				Action flying = Actions.repeat(-1, Actions.sequence(flying1, flying2, flying3, flying4));
				
				// Each frame it drifts by the scroll speed minus 1.5, taken at spawn time.
				Action flyThingMove = Actions.repeat(-1, Actions.moveBy(MyRank.playMap.getCurScorllSpeed() - 1.5f, 0, 0));
				s.addAction(Actions.parallel(flyThingMove,flying));
				
				MyRank.playMap.getMap().getGroup(1).addActor(s);
				return true;
			}
		});
		
		// The skill particle is remade on each cycle, and act keeps it under the sprite.
		MyDelayAction delay2 = MyDelayAction.delay(3, 2, 3);
		Action particle = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if(bossFangJiNeng!=null){
					bossFangJiNeng.free();
					bossFangJiNeng = null;	
				}
				bossFangJiNeng = MyParticleTools.getGAp(15).create(getX(), getY()-getHeight(), MyRankMap.group_particle1_stop);
				return true;
			}
		});
		Action delay3 = Actions.delay(0.5f);
		
		Action go = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if(MyGamePlayData.isBossBeKill) return true;
				// For example, a random step of 3, Y 300 and height 100 give 140 + 48 − 300 + 100
				// = −12.
				lenghtMoveY = 140+(GTools.getRandom(1, 10)*16)-getY() + getHeight();
				if(bossKill !=null){
					bossKill.free();
				}
				bossKill = MyParticleTools.getGAp(18).create(getX(), getY(), MyRankMap.group_particle1_stop);
				
				// The kill sprite starts 50 px above the sprite's top edge and goes to the rank
				// UI, not to the map.
				MyPoolSprite s = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36], MyPetSprite.this.bossKillName, getX(), getY()-getHeight()-50, null, 15, bossKill);	
				
				bossKill.setPosition(s.getX()+s.getWidth()/2+MyRank.playMap.getX(), s.getY()+s.getHeight()/2);
				MyRank.rankUI.addActor(s);
				
				return true;
			}
		});
		
		
		// Queued once in the constructor and never removed here, so it runs for the sprite's whole
		// life.
		Action repeat = Actions.repeat(-1, Actions.sequence(delay1, item, delay2, particle, delay3, go));
		this.addAction(repeat);
	}
	
	/** Boss 中途無限關卡加的子彈 */
	private void bossItem(){
		// Like bossAttack's item step with a different particle, and with no skill particle or
		// kill sprite.
		MyDelayAction delay1 = MyDelayAction.delay(3, 3, 6);
		Action item = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if(MyGamePlayData.isBossBeKill) return true;
				// Roughly 80% of cycles spawn an item; the rest do nothing.
				if(Math.random()>0.8) return true;
				String itemName = "";
				if(Math.random()<0.6){
					itemName="item8";
				}else{
					itemName="item9";
				}
				GParticleSprite bossItem = MyParticleTools.getGAp(22).create(0, 0, MyRankMap.group_particle1_stop);
				
				MyPoolSprite s = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36], itemName, getX()+150+MyRank.playMap.getRunOverX(), GTools.getRandom(100, 330), null, 16, bossItem);
				bossItem.setPosition(s.getX()+s.getWidth()/2+MyRank.playMap.getX(), s.getY()+s.getHeight()/2);
				s.setCanEat(true);
				
				Action flying1 = Actions.moveBy(0, -50, 0.23f, Interpolation.sineOut);
				Action flying2 = Actions.moveBy(0, 50, 0.23f, Interpolation.sineIn);
				
				Action flying3 = Actions.moveBy(0, 50, 0.23f, Interpolation.sineOut);
				Action flying4 = Actions.moveBy(0, -50, 0.23f, Interpolation.sineIn);

				Action flying = Actions.repeat(-1, Actions.sequence(flying1, flying2, flying3, flying4));
				
				Action flyThingMove = Actions.repeat(-1, Actions.moveBy(MyRank.playMap.getCurScorllSpeed() - 1.5f, 0, 0));
				s.addAction(Actions.parallel(flyThingMove,flying));
				
				MyRank.playMap.getMap().getGroup(1).addActor(s);
				return true;
			}
		});
		
		Action repeat = Actions.repeat(-1, Actions.sequence(delay1, item ));
		this.addAction(repeat);
	}
	
	/**
	 * Rises 180 px over 0.5 s, slowing as it goes.
	 */
	public void toJump() {
		addJumpAction(JUMPUP_HEIGHT, JUMPUP_TIME);
	}
	private void toFall() {
		addDownAction();
	}
	private void toMove() {
		removeJumpAction();
		changeAnimation(getAnimationPack(), ST_MOVE, (byte) 2, false);
	}
	/**
	 * Flies once to a fixed point over 1 s, then bobs 50 px each way every 0.5 s forever.
	 */
	private void runAI_fly(){	
		if(!isFly){ 
			isFly = true;
			Action move1 = Actions.moveTo(485, 217, 1);
			Action move2 = Actions.moveTo(620, 267, 1);
			Action fly1 = Actions.moveBy(0, 50, 0.5f, Interpolation.sineOut);
			Action fly2 = Actions.moveBy(0, -50, 0.5f, Interpolation.sineIn);
			Action fly3 = Actions.moveBy(0, -50, 0.5f, Interpolation.sineOut);
			Action fly4 = Actions.moveBy(0, 50, 0.5f, Interpolation.sineIn);
			Action flying1 = Actions.repeat(-1, Actions.sequence(fly1, fly2, fly3, fly4));
			// Bosses start the bob on the opposite half of the cycle from pets.
			Action flying2 = Actions.repeat(-1, Actions.sequence(fly3, fly4, fly1, fly2));
			if(isRankBoss)
				addAction(Actions.sequence(move2, flying2));			
			else
				addAction(Actions.sequence(move1, flying1));
		}
	}
	
	/**
	 * Runs on ground pieces with flag 0 or 8 only: move, fall when no floor is found, jump up,
	 * fall onto floor, move again.
	 */
	private void runAI_land(){
		if(MyGamePlayData.appearBaoXiang || !isBaoXiang){
			GGroupEx g = MyRank.playMap.getMap().getGroup(0);
			SnapshotArray<Actor> children = g.getChildren();
			for(int j=0; j<children.size; j++){
				MyPoolImage floor = (MyPoolImage) children.get(j);
				switch(floor.getFlag()){
				case 0:	
				case 8:
					float x2 = floor.getX()+MyRank.playMap.getMap().getX();
					float y2 = floor.getY();
					float w2 = floor.getArea(2);
				
					// Horizontal overlap only; floors the box doesn't reach are skipped.
					if(getX()-getArea(0)+getArea(2)<x2 || getX()-getArea(0)>x2+w2)	continue;
					if(this.getName().equals(ST_MOVE)){
						setY(y2);
						return;
					}else if(this.getName().equals(ST_JUMP_UP)){
						toFall();
						return;
					}else if(this.getName().equals(ST_JUMP_DOWN)){
						// It lands only once below the floor top; for example, a floor at 400 and
						// a sprite at 410 means it switches to move and snaps to 400.
						if(getY() > y2){
							toMove();
							setY(y2);
						}
						return;
					}
					break;
				}
			}
			// With no floor under it, a moving or falling sprite starts a jump.
			if(this.getName().equals(ST_MOVE) || this.getName().equals(ST_JUMP_DOWN)){
				toJump();
			}
		}
	}

	/**
	 * At exactly the focus X neither branch runs, so a walk-in already queued keeps running until
	 * the next frame pushes it past.
	 */
	private void checkScreen() {
		if(MyGamePlayData.isRankOver || isBaoXiang || isGift) return;	
		
		float fouce;//魂固定在那個X位置
		if(isRankBoss || isBossEndLess)
			fouce = BOSSFOUCE_X;
		else
			fouce = PETFOUCE_X;
		
		// Left of focus it keeps walking right; past it, it is clamped back and the walk stops.
		// For example, X 540 against focus 535 snaps to 535.
		if (getX() < fouce) {
			addMoveToFocusAction();
		}
		if (getX() > fouce) {
			setX(fouce);
			removeMoveToFocusAction();
		}
	}
	
}
