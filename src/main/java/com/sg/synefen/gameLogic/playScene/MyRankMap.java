/*
 * Runs the scrolling play map for one run. init picks the background, creates the MyMap, fills the
 * segment names for the current mode and loads the first segments. Each frame, run updates the
 * distance and, while the status is ST_RUN, handles springs, death, the ground/sky switch,
 * speed-ups and background changes. Speed lives in curScorllSpeed and is applied by
 * setScorllSpeed, which rebuilds the repeating moveBy actions on the map and its drifting
 * children. tempCurScorllSpeed keeps the ground speed so it can be restored after the sky or a
 * rush. The static groups are shared with other classes: changeMap moves them back to the origin
 * and exit frees them.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyCurveTracerAction;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyMap;
import com.sg.synefen.gameLogic.MyMapBackground;
import com.sg.synefen.gameLogic.MyPoolImage;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.MyTrackAction;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.scene.group.MyGroup;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyRankMap extends MyGroup {
	/**
	 * Static so other classes can reach them; exit clears and nulls them, so most code here
	 * null-checks before use.
	 */
	public static GGroupEx group_mapUp;
	public static GEffectGroup group_move;
	public static GEffectGroup group_particle1_Role;
	public static GEffectGroup group_particle1_stop;
	public static GGroupEx mengbanEx;

	/**
	 * Start of the next endless-mode ground window in MAPNAME; changeMap advances it by five until
	 * it reaches the last five names, then holds it there.
	 */
	private int mapIndex;
	private MyMapBackground mapbg;
	/**
	 * Ground background id; it is kept while the sky background is shown, so returning to the
	 * ground can restore it.
	 */
	private int bgIndex;
	private int spaceIndex;
	/**
	 * Distance at which the last speed-up fired; it stops the same 500-distance window from firing
	 * twice.
	 */
	private float tempLenght;
	/**
	 * Distance at which the last background change fired, guarding the 1657-distance window the
	 * same way.
	 */
	private float tempChangeMapObject;
	
	//rank change
	private int indexChange;
	/**
	 * Set once when a switch condition is met while go is true; go stays false until frame 40 of
	 * the fly, so the trigger cannot repeat mid-switch.
	 */
	private boolean canEnterOtherMap;
	/**
	 * Set by clsEffects only after the overlay has finished fading in, so the map swap happens
	 * behind the overlay.
	 */
	private boolean canChangeMap;
	private boolean flyEnd;
	/**
	 * Width of the absorb range ahead of the role; the wider attack range adds curScorllSpeed * 60
	 * to it (at speed 7: 400 + 420 = 820).
	 */
	public final int CHECKRANGE = 400;
	private final byte SKYBG = 8;
	/**
	 * Opacity of the clear overlay; init starts it at 0.5 and it carries over from one clsEffects
	 * call to the next.
	 */
	private float alpha;
	private GParticleSprite space1;

	/**
	 * Cap on sky speed: entering the sky uses min(curScorllSpeed, 10), and speed-ups stop growing
	 * at SPACESPEED + 1.
	 */
	private final float SPACESPEED = 10f;//天空地图速度上限
	/**
	 * Spring jump: the map slides 268 pixels left over 0.86 s.
	 */
	private final int SPRING_X = 268; //彈簧x 距離
	private final float SPRINGTIME = 0.86f;//彈簧時間

	/**
	 * Pixels the map moves left on each act, because setScorllSpeed wraps a zero-duration
	 * moveBy(-speed) in an endless repeat.
	 */
	private float curScorllSpeed; //当前卷动速度
	/**
	 * Speed to return to after the sky or a rush; only setScorllSpeed with needRemenber,
	 * initMapData and runChangeSpeed write it.
	 */
	private float tempCurScorllSpeed;
	private GParticleSprite speed;
	/**
	 * Makes checkOver run once per death; the delayed end action clears it.
	 */
	private boolean isDead;
	/**
	 * Scroll offset of the current segment; run turns it into distance (|runOverX / 50| +
	 * lastDistance) and changeMap resets it to 0.
	 */
	private float runOverX;
	/**
	 * Allows a new ground/sky switch to trigger; runChangeMap clears it on trigger and sets it
	 * again at frame 40.
	 */
	private boolean go;
	
	/**
	 * Set from outside; spring() consumes it and clears it.
	 */
	public boolean isSpring;

	private MyMap map;

	public MyMap getMap() {
		return map;
	}
	
	public float getCurScorllSpeed() {
		return curScorllSpeed;
	}

	public void setCurScorllSpeed(float curScorllSpeed) {
		this.curScorllSpeed = curScorllSpeed;
	}

	public float getTempCurScorllSpeed() {
		return tempCurScorllSpeed;
	}

	public void setTempCurScorllSpeed(float tempCurScorllSpeed) {
		this.tempCurScorllSpeed = tempCurScorllSpeed;
	}

	public float getRunOverX() {
		return runOverX;
	}

	public void setRunOverX(float runOverX) {
		this.runOverX = runOverX;
	}

	/**
	 * Frees the background, then clears, detaches and nulls each static group; each sprite in the
	 * two particle groups is freed before its group is cleared.
	 */
	@Override
	public void exit() {
		mapbg.freeMapbg();
		
		if (group_move != null) {
			group_move.clear();
			group_move.remove();
			group_move = null;
		}
		if (group_mapUp != null) {
			group_mapUp.clear();
			group_mapUp.remove();
			group_mapUp = null;
		}
		if (group_particle1_Role!=null) {
			for (int i = 0; i < group_particle1_Role.getChildren().size; i++) {
				GParticleSprite g = (GParticleSprite) group_particle1_Role
						.getChildren().get(i);
				g.free();
			}

			group_particle1_Role.clear();
			group_particle1_Role.remove();
			group_particle1_Role = null;
		}
		if (group_particle1_stop!=null) {
			for (int i = 0; i < group_particle1_stop.getChildren().size; i++) {
				GParticleSprite g = (GParticleSprite) group_particle1_stop
						.getChildren().get(i);
				g.free();
			}

			group_particle1_stop.clear();
			group_particle1_stop.remove();
			group_particle1_stop = null;
		}
	}

	/**
	 * Sky segments; changeMap picks one of these at random for each sky load.
	 */
	public static final String[] MAPSKY = { "EmptyMap_16", "EmptyMap_17",
			"EmptyMap_18", "EmptyMap_19" };
	/**
	 * Endless-mode ground base names; initMapData appends "_" and a random variant suffix to each
	 * one.
	 */
	public static final String[] MAPGROUND = { "EmptyMap_0", "EmptyMap_1",
			"EmptyMap_2", "EmptyMap_3", "EmptyMap_4", "EmptyMap_5",
			"EmptyMap_6", "EmptyMap_7", "EmptyMap_8", "EmptyMap_9",
			"EmptyMap_10", "EmptyMap_11", "EmptyMap_12", "EmptyMap_13",
			"EmptyMap_14", "EmptyMap_15", "EmptyMap_31", "EmptyMap_32",
			"EmptyMap_33", "EmptyMap_34", };
	/**
	 * Segment names for the current mode, filled once by initMapData; changeMap reads from it.
	 */
	private String[] MAPNAME;

	

	/**
	 * Sets the starting speed and segment names for the mode. Endless uses speed 7 and all 20 base
	 * names with random suffixes. GourdLegend reads speed and names from the rank's task data and
	 * adds suffixes. Inferno uses the task names unchanged. Teach uses speed 8 and two fixed
	 * names. Any other mode leaves MAPNAME null and the speed unchanged.
	 */
	private void initMapData() {
		switch (MyGamePlayData.modeType) {
			case endLess:
				curScorllSpeed = 7f;
				MAPNAME = new String[MAPGROUND.length];
				for (int i = 0; i < MAPNAME.length; i++) {
					MAPNAME[i] = MAPGROUND[i] + "_" + GTools.getRandom(0, 2);
				}
			break;
			case GourdLegend:{
				curScorllSpeed = MyData.generalModeTaskData.get(
						MyGamePlayData.generalModeRankID).getSpeed();

				MAPNAME = new String[MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID).getMap().length];
				for (int i = 0; i < MAPNAME.length; i++) {
					MAPNAME[i] = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID).getMap()[i]+ "_" +GTools.getRandom(0, 2);
				}
			}			
			break;
			case inferno: {
				curScorllSpeed = MyData.infernoTaskTaskData.get(
						MyGamePlayData.infernoRankID).getSpeed();

				MAPNAME = new String[MyData.infernoTaskTaskData.get(
						MyGamePlayData.infernoRankID).getMap().length];
				for (int i = 0; i < MAPNAME.length; i++) {
					MAPNAME[i] = MyData.infernoTaskTaskData.get(
							MyGamePlayData.infernoRankID).getMap()[i];
				}
			}
			break;
			
			case teach:
				curScorllSpeed=8f;
				MAPNAME=new String[]{"teachMap","teachMap2"};
				break;
			default:
			break;
		}
		
		// Starts the saved speed at the mode's base speed, so later restores return here until
		// speed-ups raise it.
		setTempCurScorllSpeed(curScorllSpeed);
	}

	/**
	 * Loads the next set of segments into the map for the current map type, then zeroes runOverX
	 * and the shared group offsets. lastDistance is saved first so the distance keeps counting
	 * across the reset: run adds it to the new runOverX.
	 */
	private void changeMap(boolean isWishRush, int rushDistance) {
		MyGamePlayData.lastDistance = MyGamePlayData.distance;
		String[] mapName = null;
		switch (MyGamePlayData.mapType) {
			case sky:
				mapName = new String[] { MAPSKY[GTools.getRandom(0,
						MAPSKY.length - 1)] };
				spaceIndex++;
			break;
			case ground:
				switch (MyGamePlayData.modeType) {
					case endLess:
						// Rush loads from the start of MAPNAME: five names by default, or
						// rushDistance / 300 + 1 names once that quotient is at least 3 (1200
						// gives 5 names, 1800 gives 7).
						if (isWishRush) {
							mapName = new String[] { MAPNAME[0], MAPNAME[1],
									MAPNAME[2], MAPNAME[3], MAPNAME[4] };
	
							if (rushDistance / 300 >= 3) {
								int refreshMap = rushDistance / 300 + 1;
								mapName = new String[refreshMap];
								for (int i = 0; i < refreshMap; i++) {
									mapName[i] = MAPNAME[i];
								}
							}
						} else {
							// Takes five names in a row from mapIndex. With 20 names: 0 takes 0-4,
							// 5 takes 5-9, 10 takes 10-14, and at 15 the index is held at 15, so
							// every later load shuffles names 15-19.
							mapName = new String[5];
							if (mapIndex >= MAPNAME.length - mapName.length) {
								mapIndex = MAPNAME.length - mapName.length;
							
								for (int i = 0; i < mapName.length; i++) {
									mapName[i] = MAPNAME[mapIndex + i];
								}
								//将数组 mapName 中的元素打乱
								List<String> list = Arrays.asList(mapName);
								Collections.shuffle(list);							
							} else {
								for (int i = 0; i < mapName.length; i++) {
									mapName[i] = MAPNAME[mapIndex + i];
								}
								mapIndex += mapName.length;
							}
						}
					break;
					case GourdLegend:
					case inferno:
					case teach:
					mapName = MAPNAME;
					break;
					default:
					break;
				}
			break;
			default:
			break;
		}
		// Old actions are cleared before init so earlier repeats stop moving the new segments; the
		// updata loop is then added again.
		map.clearActions();
		map.init(mapName);
		map.addAction(Actions.repeat(-1, map.updata()));
		
		runOverX = 0;
		if (group_move != null) {
			group_move.setPosition(0, 0);
		}
		if (group_mapUp != null) {
			group_mapUp.setPosition(0, 0);
		}
		if (group_particle1_Role != null) {
			group_particle1_Role.setPosition(0, 0);
		}
		if (group_particle1_stop != null) {
			group_particle1_stop.setPosition(0, 0);
		}
		
	}
	
	public int getBgIndex() {
		return bgIndex;
	}

	/**
	 * Called after mapType becomes sky. The ground background id is read from mapbg before SKYBG
	 * replaces it, so the return trip can restore it.
	 */
	private void initSpaceMap() {
		changeMap(false, 0);
		bgIndex = mapbg.getId();
		changeBG(SKYBG);
	}

	public MyMapBackground getMapbg() {
		return mapbg;
	}

	/**
	 * Endless and teach choose a random background; GourdLegend and inferno take it from the
	 * rank's task data.
	 */
	private void initMapBG() {
		switch (MyGamePlayData.modeType) {
			case endLess:
				bgIndex = GTools.getRandom(0, 7);
			break;
			case GourdLegend:
				bgIndex = MyData.generalModeTaskData.get(
						MyGamePlayData.generalModeRankID).getBgId();
			break;
			case inferno:
				bgIndex = MyData.infernoTaskTaskData.get(
						MyGamePlayData.infernoRankID).getBg();
			break;
			case teach:
				bgIndex = GTools.getRandom(0, 7);
				break;
			default:
			break;	
		}	
		changeBG(bgIndex);
	}

	/**
	 * The first call creates the background and adds it to the map layer. Later calls on the
	 * ground fade it to 0.1 over 0.4 s, swap the image inside the sequence and fade back in over
	 * 0.8 s, so the swap is hidden. In the sky the swap is immediate. mapType is read when the
	 * call is made, so callers set it before calling.
	 */
	private void changeBG(final int index) {		
		if (mapbg != null) {
			if (MyGamePlayData.mapType == MyConstant.MapType.ground) {
				Action aphleAction1 = Actions.alpha(0.1f, 0.4f);
				
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {					
					@Override
					public boolean run(float delta, Actor actor) {
						mapbg.free();
						mapbg.init(index);
						return true;
					}
				});
				
				Action aphleAction2 = Actions.alpha(1, 0.8f);
				mapbg.addAction(Actions.sequence(aphleAction1, remove,aphleAction2));			
				
			} else {
				mapbg.free();
				mapbg.init(index);
			}
		} else {
			mapbg = new MyMapBackground();
			mapbg.init(index);
			mapbg.setPosition(0, 0);
			GStage.addToLayer(GLayer.map, mapbg);
		}
	}

	/**
	 * Shows a full-screen overlay (a clear region scaled 21x) on the ui layer. It fades in over
	 * ten 0.05 s steps, sets canChangeMap so run swaps the map behind it, fades out over ten steps
	 * and removes it. Starting from alpha 0.5, the fade-in shows 0.5 to 1.0 and leaves alpha at
	 * 1.1; the fade-out shows 1.1 down to 0.2 and leaves about 0.1 for the next call.
	 */
	private void clsEffects(final boolean isSpaceRward) {
		final MyImage gs = new MyImage(MyAssets.mapObjectsAtlas.findRegion("clear"), 0,0, 4);
		gs.setScale(21f);
		
		Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {				
				GStage.addToLayer(GLayer.ui, gs);
				// Clamped before the colour is set, so once alpha passes 1 each later fade-in step
				// shows 1.
				if (alpha >= 1) {
					alpha = 1;
				}
				gs.setColor(1f, 1f, 1f, alpha);
				alpha = (float) (alpha + 0.1);
				return true;
			}
		});
		
		Action delay1 = Actions.delay(0.05f);
		Action changAlphaUp = Actions.repeat(10, Actions.sequence(action1, delay1));
		
		Action action2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				gs.setColor(1f, 1f, 1f, alpha);
				alpha = (float) (alpha - 0.1);
				return true;
			}
		});
		
		Action delay2 = Actions.delay(0.05f);
		Action changAlphaDown = Actions.repeat(10, Actions.sequence(action2, delay2));
		
		Action action3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				canChangeMap=true;
				return true;
			}
		});
		
		Action action4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
			public boolean run(float delta, Actor actor) {
				GStage.removeActor(GLayer.ui, gs);
				gs.remove();
				gs.clear();
				return true;
			}
		});
		
		Action action = Actions.sequence(changAlphaUp, action3,changAlphaDown,action4);
		
		addAction(action);
	}

	public boolean isFlyEnd() {
		return flyEnd;
	}

	/**
	 * Endless mode only, and only when there is no open-fly length or it has finished. Because &&
	 * binds tighter than ||, the trigger is: on the ground with power at least 800 (600 with
	 * fast-go-sky), or in the sky once group_move has scrolled to x -11000 or less. The switch
	 * then runs over several frames: start the effect, swap when the overlay is full, and count
	 * frames to the end of the fly.
	 */
	private void runChangeMap(int power) {
		if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
			if(MyData.playerAbility.getOpenFlyLength()<=0||MyRank.gameItem.isOpenFlyFinish()){
				if (power >= ( MyData.playerAbility.isFastGoSky() ? 600 : 800)
						&& MyGamePlayData.mapType == MyConstant.MapType.ground ||
						MyGamePlayData.mapType == MyConstant.MapType.sky
						&& group_move.getX() <= -11000) {									
					
					if (go) {
						canEnterOtherMap = true;
					}			
					go=false;
				}				
				if (canEnterOtherMap) {
					// The role is lifted only when no rush is active. It clears the screen, makes
					// the role fly and replaces the rush and space particles centred on the role.
					// While the big item is active, the space particle sits at the role's bottom
					// edge.
					if(MyGamePlayData.itemTime_rush<=0){
						clearScreen(true, false);
						MyGamePlayData.role.toFly();	
						
						if(MyRank.gameItem.getRush()!=null){
							MyRank.gameItem.getRush().free();
							MyRank.gameItem.setRush(null);
						}
						if(MyRank.gameItem.getSpace()!=null){
							MyRank.gameItem.getSpace().free();
							MyRank.gameItem.setSpace(null);
						}
								
						MyRank.gameItem.setRush(MyParticleTools.getParticleSystem(PAK_ASSETS.GAMEPARTICLE_NAME[25])
								.create(
										MyGamePlayData.role.getArea()[0]
												+ MyGamePlayData.role
														.getArea()[2] / 2,
										MyGamePlayData.role.getArea()[1]
												+ MyGamePlayData.role
														.getArea()[3] / 2,
										group_particle1_Role));
						if(MyGamePlayData.itemTime_big>0){
							MyRank.gameItem.setSpace(MyParticleTools.getParticleSystem(PAK_ASSETS.GAMEPARTICLE_NAME[50])
									.create(
											MyGamePlayData.role.getArea()[0]
													+ MyGamePlayData.role
															.getArea()[2] / 2,
											MyGamePlayData.role.getArea()[1] ,
											group_particle1_Role));
						}else{
							MyRank.gameItem.setSpace(MyParticleTools.getParticleSystem(PAK_ASSETS.GAMEPARTICLE_NAME[50])
									.create(
											MyGamePlayData.role.getArea()[0]
													+ MyGamePlayData.role
															.getArea()[2] / 2,
											MyGamePlayData.role.getArea()[1]
													+ MyGamePlayData.role
															.getArea()[3] / 2,
											group_particle1_Role));
						}
						
						
						GSound.playSound(55);
						
						
					}		
					clsEffects(false);								
					canEnterOtherMap = false;
				}
				if (canChangeMap) {
					if (MyGamePlayData.mapType == MyConstant.MapType.ground) {
						MyGamePlayData.mapType = MyConstant.MapType.sky;						
						initSpaceMap();										
						// The sky speed is capped at 10 without remembering it, so
						// tempCurScorllSpeed still holds the ground speed for the return; for
						// example, ground 10.873 becomes sky 10.
						setScorllSpeed(Math.min(curScorllSpeed, SPACESPEED),false, false);						
						if (MyData.playerAbility.isGiantPoints()) {
							MyRank.gameItem.eatItem_big(1, false);
						}					
					} else if (MyGamePlayData.mapType == MyConstant.MapType.sky) {
						// Returning to the ground ends the big item. The shield particle is
						// recreated in the role particle group, and the ground segments, saved
						// background and saved speed are restored.
						MyGamePlayData.mapType = MyConstant.MapType.ground;
						// 大的过期
						MyGamePlayData.itemTime_big = 0;
						if (MyRank.gameItem.getShield()!=null) {
							MyRank.gameItem.getShield().free();
							MyRank.gameItem.setShield(MyParticleTools.getGAp(
									MyGameItem.getShieldPid()).create(
									MyGamePlayData.role.getArea()[0]
											+ MyGamePlayData.role.getArea()[2]
											/ 2,
									MyGamePlayData.role.getArea()[1]
											+ MyGamePlayData.role.getArea()[3]
											/ 2, group_particle1_Role));	
						}
								
						changeMap(false, 0);
						changeBG(bgIndex);
						setScorllSpeed(tempCurScorllSpeed, false, false);
					}
					// A rush with between 0.01 and 1 s left is extended to 1 s across the swap.
					if(MyGamePlayData.itemTime_rush<=1f&&MyGamePlayData.itemTime_rush>0.01f)MyGamePlayData.itemTime_rush=1f;
					flyEnd = true;
					canChangeMap = false;
				}
				// indexChange counts run calls while the status is ST_RUN. At frame 40 the role's
				// fly ends only if no rush is active, and go is restored so another switch can
				// trigger.
				if (flyEnd) {
					indexChange++;
					if (indexChange == 30&&MyGamePlayData.mapType == MyConstant.MapType.sky) {						
						if (space1!=null) {
							space1.free();
						}
						space1 = MyParticleTools.getGAp(51)
								.create(424, 240, MyRank.rankUI);
					}
					if (indexChange == 40) {
						if (MyGamePlayData.itemTime_rush <= 0) {						
							if(MyRank.gameItem.getRush()!=null){
								MyRank.gameItem.getRush().free();
								MyRank.gameItem.setRush(null);
							}
							MyGamePlayData.role.flyEnd();	
							if (MyGamePlayData.mapType == MyConstant.MapType.sky) {
							}
						}				
						go=true;
						indexChange = 0;
						flyEnd = false;
					}
					if(indexChange<=10){
						clearScreen(true,false);
					}
				}				
			}	
		}
	}
	/**
	 * Removes or collects objects on screen. In boss mode it frees rankUI sprites with flag 15
	 * that overlap the 1696x480 area. It frees upper-layer images with flag 21 in the same area.
	 * It then handles map group 1 pickups and enemies in the attack range, breaks group 0
	 * obstacles with flag 1, and moves group 2 images that come within 1100 pixels into group 0.
	 */
	public void clearScreen(boolean canAbsorb,boolean isReBegin ) {
		if (MyGamePlayData.playMode==MyConstant.PlayMode.bossMode) {
			for (int i = 0; i < MyRank.rankUI.getChildren().size; i++) {
				Actor actor = MyRank.rankUI.getChildren().get(i);
				if (actor instanceof MyPoolSprite) {
					float x1=0,y1=0,w1=1696,h1=480;
					float x2 = ((MyPoolSprite) actor).getX()
							+ ((MyPoolSprite) actor).getArea(0);
					float y2 = actor.getY()
							+ ((MyPoolSprite) actor).getArea(1);
					float w2 = ((MyPoolSprite) actor).getArea(2);
					float h2 = ((MyPoolSprite) actor).getArea(3);
	
					if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
						switch (((MyPoolSprite) actor).getFlag()) {
							case 15:
								((MyPoolSprite) actor).free();
								i--;
							break;
							default:
							break;
						}
					}
				}
			}
		}
		//障碍上层
		for (int i = 0; i < group_mapUp.getChildren().size; i++) {
			Actor actor = group_mapUp.getChildren().get(i);
			if (actor instanceof MyPoolImage) {
				float x1=0,y1=0,w1=1696,h1=480;
				float x2 = ((MyPoolImage) actor).getX()
						+ ((MyPoolImage) actor).getArea(0);
				float y2 = actor.getY()
						+ ((MyPoolImage) actor).getArea(1);
				float w2 = ((MyPoolImage) actor).getArea(2);
				float h2 = ((MyPoolImage) actor).getArea(3);
	
				if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
					switch (((MyPoolImage) actor).getFlag()) {
					case 21:
						((MyPoolImage) actor).free();
						i--;
						break;
					default:
						break;
					}
				}
			}
		}

		SnapshotArray<Actor> children = map.getGroup(1).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			// Screen x is the child's x plus the map's scroll plus the area offset; anything past
			// 948 is skipped.
			float x2 = s.getX() + map.getX() + s.getArea(0);
			if(x2 > 948){
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			//角色攻击范围
			float x1 = MyGamePlayData.role.getX();
			float y1 = 0;
			float w1 = CHECKRANGE + curScorllSpeed * 60;
			float h1 = 480;
			//角色攻击
			if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {	
				switch (s.getFlag()) {
					// Flag 2 stays in place. Inside the narrower 400-pixel range it is drawn
					// toward the role if it has no actions, or its actions are cleared when
					// isReBegin is set.
					case 2:
						//角色移动范围
						w1=CHECKRANGE ;
						if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)&&canAbsorb) {							
							if (s.getActions().size==0) {
								Action trackAction=MyTrackAction.absorb(MyGamePlayData.role, 1200,true);

								s.addAction(trackAction);
							}	
						}
						if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)&&isReBegin) {														
							s.clearActions();		
						}
						continue;
					// Flag 3 updates the mode task counter, the quest counter when the main quest
					// type is 16, and a medal, then breaks out to the coin, particle and score
					// step below.
					case 3:
						if (MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend) {
							MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.shaGuai, 1);							
						}	
						if (MyGamePlayData.modeType==MyConstant.ModeType.inferno) {
							MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.shaguai, 1);							
						}
						if (MyData.MainQuestData
								.get(Integer.valueOf(MyData.gameData
												.getMainQusetId())).getType()==16) {																				
							MyGamePlayData.questFinishNum++;								
						}
						MyData.medalData.saveMedalData(32, 1);
						break;
					// Flag 4 has no break, so after its counters it falls into case 5 and is freed
					// without the coin or score step.
					case 4:
						if (MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend) {
							MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.bonus, 1);							
						}
						MyData.medalData.saveMedalData(32, 1);
					case 5:
						if (!MyData.gameData.isFluency()) {
							MyParticleTools
									.getGAp(56)
									.create(s.getX() + MyRank.playMap.getX(),
											s.getY() - s.getHeight() / 2,
											group_move);
						
						}		
						s.free();
						s.clear();
						i--;
						continue;
					// Flag 6 falls into case 15. Both get the hit particle and are freed, but only
					// flag 6 adds the intercept-missile bonus to the score.
					case 6:	
						if (MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend) {
							MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.lanJieDaoDan, 1);							
						}	
					case 15:
						if (!MyData.gameData.isFluency()) {
							MyParticleTools
									.getGAp(56)
									.create(s.getX() + MyRank.playMap.getX(),
											s.getY() - s.getHeight() / 2,
											group_move);						
						}	
						if (s.getFlag()==6&&MyData.playerAbility.getInterceptMissileNum()>0) {
							MyGamePlayData.score+=MyData.playerAbility.getInterceptMissileNum();
							MyParticleTools.getGAp(29).create(108,34, MyRank.rankUI);
						}
						s.free();
						s.clear();
						i--;
						continue;
					// Flags 12 and 13 break out to the coin, particle and score step; every flag
					// not listed is left alone.
					case 12:
					case 13:
						break;
					default:
						continue;
				}

				flyThing(s,760f,false);
				
				if (!MyData.gameData.isFluency()) {
					MyParticleTools
							.getGAp(56)
							.create(s.getX() + MyRank.playMap.getX(),
									s.getY() - s.getHeight() / 2,
									group_move);
				
				}	
				
				MyRoleSprite.addScoreNumber(s, -runOverX);
				
				s.free();
				s.clear();
				i--;
			}
		}
		SnapshotArray<Actor> children0 = map.getGroup(0).getChildren();
		for (int i = 0; i < children0.size; i++) {
			MyPoolImage s = (MyPoolImage) children0.get(i);
			float x2 = s.getX() + map.getX() + s.getArea(0);
			if(x2 > 948){
				continue;
			}
			float y2 = s.getY() + s.getArea(1);
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			//角色攻击范围
			float x1 = MyGamePlayData.role.getX();
			float y1 = 0;
			float w1 = CHECKRANGE + curScorllSpeed * 60;
			float h1 = 480;
			//角色攻击
			
				switch (s.getFlag()) {
					// A broken obstacle gets three particles at a quarter, half and three quarters
					// of its area height, then is removed from the group.
					case 1:
						if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
						
						if (!MyData.gameData.isFluency()) {
							MyParticleTools
									.getGAp(56)
									.create(s.getX() + MyRank.playMap.getX(),
											s.getY()
													+ s.getArea(3) / 4,
											group_move);
							MyParticleTools
									.getGAp(56)
									.create(s.getX() + MyRank.playMap.getX(),
											s.getY()
													+ s.getArea(3) / 2,
											group_move);
							MyParticleTools
									.getGAp(56)
									.create(s.getX() + MyRank.playMap.getX(),
											s.getY()
													+ s.getArea(3) / 4
													* 3, group_move);
						}	
													
						s.remove();
						// remove() detaches it from children, so the next child shifts into slot
						// i; stepping i back keeps it from being skipped.
						i--;
					}
					break;
					
					default:
				}
			
		}
		SnapshotArray<Actor> children2 = map.getGroup(2).getChildren();
		for (int i = 0; i < children2.size; i++) {
			MyPoolImage s = (MyPoolImage) children2.get(i);
			float x2 = s.getX() + map.getX() + s.getArea()[0];
			if(x2 > 948){
				continue;
			}
			float y2 = s.getY() + s.getArea()[1];
			float w2 = s.getArea(2);
			float h2 = s.getArea(3);
			float x1 = 0;
			float y1 = 0;
			float w1 = 1100;
			float h1 = 480;
			if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
				// addActor moves the image out of group 2, so i is stepped back. Group 0 is then
				// re-sorted by ascending x, which keeps it ordered by x after each move.
				map.getGroup(0).addActor(s);
				
				i--;
				GStage.sort(map.getGroup(0), new Comparator<Actor>() {
					
					@Override
					public int compare(Actor o1, Actor o2) {
						return o1.getX() < o2.getX() ? -1 : o1.getX() > o2.getX() ? 1 : 0;
					}
				});
			}
		}
		
	}
	
	/**
	 * Spawns a flying reward at s's position in rankUI, curves it toward a random point near tarX,
	 * then moves it into map group 1. There it can be eaten and drifts at curScorllSpeed - 1.5 per
	 * frame unless the role is dead, and it bobs ±60 forever in four 0.23 s steps that cancel out.
	 */
	public void flyThing(Actor s, float tarX , boolean isFont) {
		MyPoolSprite flyThing;
		// One call in ten spawns an item (sprite flag 11); the endless list repeats flyitem5 and
		// flyitem6 so they come up more often.
		if (Math.random() < 0.1) {
			String[] flyItemName;
			if (MyGamePlayData.modeType == MyConstant.ModeType.endLess) {
				flyItemName = new String[] { 
						"flyitem1", 
						"flyitem2",
						"flyitem3", 
						"flyitem4",
						"flyitem5", 
						"flyitem6", 
						"flyitem5",
						"flyitem6", 
						"flyitem5",
						"flyitem6", 
						"flyitem5", 
						"flyitem7", 
						"flyitem7" };
			}else {
				flyItemName = new String[] {
						"flyitem4", 
						"flyitem5",
						"flyitem5"};		
			}
			
			flyThing = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36], flyItemName[GTools.getRandom(flyItemName.length - 1)],
					s.getX() - runOverX, s
							.getY(), null, 11, false);
		} else {
			// Otherwise a coin (flag 9) is spawned with probability goldFrequently / 100, or
			// always when isFont is set or the role is dead. With goldFrequently 30, a live role
			// gets nothing on about 70% of calls.
			float frequently=MyData.playerAbility.getGoldFrequently()/100f;
			if(isFont){
				frequently=1;
			}
			if (Math.random() > frequently
					&& !MyGamePlayData.role.getDead())
				return;
			// flygold1:30分 flygold2:60分 flycopper1:40分 flycopper2:10分
			// flysilver1:50分 flysilver2:20分
			String[] flyCoinName =  {
					"flygold1", 
					"flygold2",
					"flycopper1", 
					"flycopper2",
					"flysilver1", 
					"flysilver2" };
			String flyCoin = flyCoinName[GTools.getRandom(5)];
			flyThing = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36], flyCoin,s.getX() - runOverX, s.getY(), null, 9, false);
			if(flyCoin.equals("flycopper2")){
				flyThing.setScore(10);
			}
			if(flyCoin.equals("flysilver2")){
				flyThing.setScore(20);
			}
			if(flyCoin.equals("flygold2")){
				flyThing.setScore(60);
			}
			if(flyCoin.equals("flycopper1")){
				flyThing.setScore(40);
			}
			if(flyCoin.equals("flysilver1")){
				flyThing.setScore(50);
			}
			if(flyCoin.equals("flygold1")){
				flyThing.setScore(30);
			}
		}
		// The target lands at x tarX + 0..80 and y 80 plus a multiple of 10 up to 200.
		int fX = GTools.getRandom(0, 80);
		int fY = GTools.getRandom(0, 20) * 10;

		final Actor flyTarget = new Actor();
		flyTarget.setWidth(100);
		flyTarget.setHeight(20);
		flyTarget.setPosition(fX + tarX, fY + 80);
		MyRank.rankUI.addActor(flyTarget);

		MyRank.rankUI.addActor(flyThing);
		MyCurveTracerAction absorb = MyCurveTracerAction.absorb(
				flyTarget, 1000, 5, 100);

		final MyPoolSprite sprite = flyThing;
		Action check = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

			@Override
				public boolean run(float delta, Actor actor) {
					// The sprite was placed at s.x - runOverX in rankUI; adding runOverX back
					// converts it to map group coordinates when it is reparented.
					sprite.setPosition(sprite.getX() + runOverX, sprite.getY());
					map.getGroup(1).addActor(sprite);
					sprite.setCanEat(true);
					Action flyThingMove=Actions.repeat(-1, Actions.moveBy(curScorllSpeed-1.5f, 0, 0));
					if(!MyGamePlayData.role.getDead()){
						sprite.addAction(flyThingMove);			
					}
					flyTarget.clear();
					flyTarget.remove();
					MyRank.rankUI.removeActor(flyTarget);
					return true;
				}
			});
		Action flying1 = Actions.moveBy(0, -60, 0.23f,Interpolation.sineOut );
		Action flying2 = Actions.moveBy(0, 60, 0.23f,Interpolation.sineIn);
		Action flying3 = Actions.moveBy(0, 60, 0.23f,Interpolation.sineOut);
		Action flying4 = Actions.moveBy(0, -60, 0.23f,Interpolation.sineIn);	
		
		Action flying = Actions.repeat(-1, Actions.sequence(flying1, flying2, flying3, flying4));
		SequenceAction fly = Actions.sequence(absorb, check, flying);
		flyThing.addAction(fly);				
		
	}
	/**
	 * Sets the scroll speed and rebuilds the repeating moves that depend on it. Flag 6 moves left
	 * by 6 * speed / 7.67 per frame (speed 7.67 gives -6). Flags 9 and 11 drift right by 6.5 *
	 * speed / 7.67, or by 1 when the rank is over. Flag 16 is reset to drift at speed - 1.5 plus a
	 * ±40 bob.
	 */
	public void setScorllSpeed(float speed, boolean needRemenber,final boolean isRankOver) {
		this.curScorllSpeed = speed;
		SnapshotArray<Actor> children = map.getGroup(1).getChildren();
		for (int i = 0; i < children.size; i++) {
			MyPoolSprite s = (MyPoolSprite) children.get(i);
			switch (s.getFlag()) {
			case 6:			
				for (int j = 0; j < s.getActions().size; j++) {
					if ((s.getActions().get(j)) instanceof RepeatAction) {
						Action move = Actions.repeat(-1, Actions.moveBy(
								-6 * curScorllSpeed / 7.67f, 0, 0));
						s.getActions().removeIndex(j);
						s.addAction(move);
					}
				}
			
			break;
			case 9:
			case 11:
				for (int j = 0; j < s.getActions().size; j++) {
					if ((s.getActions().get(j)) instanceof RepeatAction) {
						float speedRankOver = (float) (6.5 * curScorllSpeed / 7.67f);						
						if (isRankOver) {
							speedRankOver=1;							
						}	
						
						Action flyThingMove=Actions.repeat(-1, Actions.moveBy(speedRankOver, 0, 0));
						s.getActions().removeIndex(j);
						s.addAction(flyThingMove);
					}
				}				
			break;
			case 16:
				s.clearActions();
				Action flying1 = Actions.moveBy(0, -40, 0.23f,Interpolation.sineOut);
				Action flying2 = Actions.moveBy(0, 40, 0.23f,Interpolation.sineIn);
				Action flying3 = Actions.moveBy(0, 40, 0.23f,Interpolation.sineOut);
				Action flying4 = Actions.moveBy(0, -40, 0.23f,Interpolation.sineIn);
				
					
				Action flying = Actions.repeat(-1, Actions.sequence(flying1, flying2, flying3, flying4));
				Action flyThingMove=Actions.repeat(-1, Actions.moveBy(curScorllSpeed-1.5f, 0, 0));	
				s.addAction(Actions.parallel(flyThingMove,flying));
				
			break;
			default:
			}
		}
		// Every RepeatAction on the map is dropped, including the updata loop. The scroll loop and
		// the updata loop are then added again, so the map never carries two scroll loops.
		for (int i = 0; i < map.getActions().size; i++) {
			if (map.getActions().get(i) instanceof RepeatAction) {
				map.getActions().removeIndex(i);
				i--;
			}
		}
		Action action = Actions.repeat(-1, Actions.moveBy(-speed, 0, 0));
		map.addAction(action);
		map.addAction(Actions.repeat(-1, map.updata()));
		if (needRemenber) {	
			this.tempCurScorllSpeed = curScorllSpeed;			
		}
		
	}

	/**
	 * When isSpring is set, it is cleared and the map slides 268 pixels left over 0.86 s. Drifting
	 * pickups with flags 9, 11 and 16 get an equal slide to the right, which cancels the map's
	 * move so they keep their place on screen.
	 */
	public void spring() {
		if (isSpring || MyGamePlayData.role.getName().equals("jump_down")
				&& MyGamePlayData.role.getName().equals("jump2_down")) {
			isSpring = false;

			GSound.playSound(59);

			Action spring = Actions.moveBy(-SPRING_X, 0,
					SPRINGTIME, Interpolation.pow2Out);
			map.addAction(spring);
			SnapshotArray<Actor> children = map.getGroup(1).getChildren();
			for (int i = 0; i < children.size; i++) {
				MyPoolSprite s = (MyPoolSprite) children.get(i);
				switch (s.getFlag()) {
				case 9:
				case 11:
				case 16:
					spring = Actions.moveBy(SPRING_X, 0,
							SPRINGTIME, Interpolation.pow2Out);
					s.addAction(spring);
					break;
				default:
					break;
				}
			}				
		}
	}

	/**
	 * Order matters here. The background is added before the map so it sits below it on the layer.
	 * MAPNAME must be filled before changeMap reads it, and initRank frees the pools after the
	 * first segments load.
	 */
	@Override
	public void init() {
		mengbanEx = new GGroupEx();
		go = true;
		alpha = 0.5f;		
		initMapBG();
		GStage.addToLayer(GLayer.map, mengbanEx);
		map = new MyMap();	
		GStage.addToLayer(GLayer.map, map);
		initMapData();

		changeMap(false, CHECKRANGE);

		initRank();
		GStage.addToLayer(GLayer.map, this);
	}
	/**
	 * Endless, GourdLegend and teach pick one of two tracks, but any generalModeRankID divisible
	 * by 5 (including 0) switches to the boss track. Music pauses straight away when the music
	 * setting is off, then both object pools are freed.
	 */
	private void initRank() {
		MyGamePlayData.isMoveScreen = false;
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
		
		switch (MyGamePlayData.modeType) {
			case endLess:
			case GourdLegend:
			case teach:	
				int[] musicID={6,7};
				GSound.initMusic(PAK_ASSETS.SOUND_NAME[musicID[GTools.getRandom(0,musicID.length-1)]]);
				if (MyGamePlayData.generalModeRankID%5==0) {
					GSound.initMusic("bossbg.mp3");
				}	
			break;							
			default:
			break;
		}
		GSound.playMusic();
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
		
		MyPoolImage.freePool();
		MyPoolSprite.freePool();
	
		
	}
	
	/**
	 * Runs once per death, guarded by isDead. It sets ST_USEITEM so run skips its play steps and
	 * stops scrolling with the rank-over drift. It then spawns 40 rewards 0.02 s apart toward
	 * random x 100..700. After a further 1 s it sets ST_WAIT and clears isDead. Because the role
	 * is dead, flyThing always spawns a coin or item and adds no drift.
	 */
	private void checkOver() {
		if (MyGamePlayData.role.getDead() && !isDead) {
				if(MyGamePlayData.isDeathFlyTime){
					MyGamePlayData.isDeathFlyTime = false;	
				}			
				isDead = true;
					
				MyData.medalData.saveMedalData(12, 1);
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_USEITEM;// 不移动
				setScorllSpeed(0, false,true);
				Action delay = Actions.delay(0.02f);
				Action flyGold = Actions.repeat(
						40,
						Actions.sequence(
								GSimpleAction
										.simpleAction(new GSimpleAction.GActInterface() {
											@Override
											public boolean run(float delta,
													Actor actor) {
												flyThing(
														MyPoolSprite
																.getInstance(
																		PAK_ASSETS.ANIMATION_NAME[36],
																		"enemy1",
																		MyRankMap.this.runOverX
																				+ curScorllSpeed,
																		280,
																		null,
																		3), GTools
																.getRandom(100,
																		700),
														false);
												return true;
											}
										}), delay));
				Action delay1 = Actions.delay(1f);
				Action action3 = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {

							@Override
							public boolean run(float delta, Actor actor) {		
								MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
									isDead = false;
								return true;
							}
						});
				addAction(Actions.sequence(flyGold, delay1, action3));
				MyUItools.toShakeScreen(10, 5);			
		}
	}

	/**
	 * Inferno death is handled in one step. Moving the status from ST_RUN to ST_WAIT is what stops
	 * this from running again.
	 */
	private void checkOverInferno() {
		if (MyGamePlayData.role.getDead()
				&& MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN) {
		
				if(MyGamePlayData.isDeathFlyTime){
					MyGamePlayData.isDeathFlyTime = false;	
				}				
				MyData.medalData.saveMedalData(12, 1);
						
				setScorllSpeed(0, false,true);	
				MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_WAIT;
				
				MyUItools.toShakeScreen(10, 5);
		}
	}

	/**
	 * Only endless, GourdLegend and inferno have death handling; teach and other modes skip it.
	 */
	private void runOverTurn() {

		switch (MyGamePlayData.modeType) {
		case endLess:
		case GourdLegend:
			checkOver();		
			break;
		case inferno:			
			checkOverInferno();		
			break;
		default:
			break;
		}
	}

	/**
	 * Frees children that have scrolled past the left edge: a child's screen x is its x plus the
	 * group's x. With the group at -500, a child at 400 is at -100 and is freed. The role particle
	 * group then follows the role.
	 */
	private void runGroup() {
		if (group_move != null) {

			for (int i = 0; i < group_move.getChildren().size; i++) {
				Actor actor = group_move.getChildren().get(i);

				if (actor.getX() < -group_move.getX()) {
					((GParticleSprite) actor).free();
					i--;
				}

			}
		}
		if (group_mapUp != null) {

			for (int i = 0; i < group_mapUp.getChildren().size; i++) {
				Actor actor = group_mapUp.getChildren().get(i);

				if (actor.getX() < -group_mapUp.getX()) {
					((MyPoolImage) actor).free();
					i--;
				}

			}
		}

		if (group_particle1_Role != null && MyGamePlayData.role != null) {
			group_particle1_Role.setPosition(MyGamePlayData.role.getX(),
					MyGamePlayData.role.getY());
		}
	}

	/**
	 * Fires once per 500 distance: when distance mod 500 is 0 to 10, distance is positive, the
	 * saved speed is at most 11 and this window has not fired yet. Each step adds 0.291, capped at
	 * 11: from 7, thirteen steps reach 10.783 and the fourteenth stops at 11. At the cap it still
	 * fires the particle and sound.
	 */
	private void runChangeSpeed() {

		if (MyGamePlayData.distance%500>=0 && MyGamePlayData.distance%500<=10
				&& MyGamePlayData.distance > 0 && tempCurScorllSpeed <= SPACESPEED+1
				&& !(Math.abs(MyGamePlayData.distance-tempLenght) <= 10)) {

			tempLenght = MyGamePlayData.distance;				
			this.tempCurScorllSpeed = Math.min(SPACESPEED+1, (float) (this.tempCurScorllSpeed+0.291));	
			
			// 动画				
			if (speed != null) {
				speed.free();
			}
			
			speed = MyParticleTools.getGAp(53)
					.create(424,240,this);
			
			GSound.playSound(58);
			
			// 加速
			if (MyGamePlayData.itemTime_rush<= 0) {		
				setScorllSpeed(this.tempCurScorllSpeed, true, false);
			}		
		}
	}
	/**
	 * Fires when distance mod 1657 is 1 to 10 and this window has not fired yet. bgIndex advances
	 * and wraps from 7 back to 1. The background changes only on the ground while power / 8 is
	 * below 98 (power 783 or less). The flag is still set for other code either way.
	 */
	private void runChangeMapObject() {
		if(MyGamePlayData.distance%1657>0&&MyGamePlayData.distance%1657<=10&&MyGamePlayData.distance>11&&!(Math.abs(MyGamePlayData.distance-tempChangeMapObject) <= 10)){
			tempChangeMapObject=MyGamePlayData.distance;
			if(bgIndex==7)this.bgIndex=0;
			this.bgIndex+=1;
			if (MyGamePlayData.mapType == MyConstant.MapType.ground&&MyGamePlayData.power/8<98) {
				changeBG(bgIndex);	
				
			}
		
			MyGamePlayData.changObjectType=true;	
		}
	}
	
	@Override
	public void run(float delta) {
		// Offscreen cleanup runs every frame, even when not ST_RUN; the steps below need ST_RUN.
		super.run(delta);
		runGroup();
		if (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN) {
			// 距离
			MyGamePlayData.distance = Math.abs((int) (runOverX / 50f))
					+ MyGamePlayData.lastDistance;

			spring();
			//角色死亡判断
			runOverTurn();

			//飛出地圖
			runChangeMap(MyGamePlayData.power);

			
			// 加速
			runChangeSpeed();
			// 更改地图子项
			runChangeMapObject();	
			
			// Keeps the upper layer level with the map's scroll, so overlay objects move with
			// their segments.
			group_mapUp.setPosition(map.getX(), 0);
		}
		
	}

	
}
