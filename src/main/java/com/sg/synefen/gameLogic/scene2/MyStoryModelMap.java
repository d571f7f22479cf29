/*
 * Builds the story-mode world map screen. init first totals the stars and finds the farthest open
 * stage. It then builds the parallax background, a draggable map group holding sections, stage
 * buttons, stars, bosses and one lock, and adds the menu bar, the bottom shop bar and the gift
 * buttons. The background and decoration groups recompute their x from mapBase every frame, so
 * only mapBase is dragged. Stage state comes from MyData.gameData arrays indexed by stage; of the
 * 59 map places, even ones are stage buttons and odd ones the sections between them.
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
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GSimpleAnimation;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

/**
 * 【文件名】 MyStoryModelMap.java
 * 【功能模块】剧情模式大地图
 */
public class MyStoryModelMap extends GScreen {
	/**
	 * Dragged by the move listener, and every scrolling group derives its x from it. Stage
	 * buttons, stars, sections, bosses and the lock are all children, so they scroll together.
	 */
	private GGroupEx mapBase;// 移动地图组
	private GGroupEx mapBG;// 移动背景
	private GEffectGroup particleGroup;// 粒子特效群组
	private GGroupEx bottomgEx;// 底部群组
	private GGroupEx buttonEX;// 底部按钮+星星群组
	private GGroupEx decorateMap1;//地图装饰2
	/**
	 * The x of the farthest map place whose stage is open, capped at 2911; it is read once to
	 * scroll the map there on entry.
	 */
	private float mapOffx;
	/**
	 * The sum of all stage stars, filled by initData. initBelow, the lock and openBigMapRank read
	 * it, so initData must run first.
	 */
	private int starNumber=0;			//总星星数
	private GEffectGroup buttonParticle;	//按钮粒子
	private Actor actorMoveActor;				//承载滑动的Actor
	/**
	 * The lock pieces of the single locked big stage: built in addButtonAndStar and removed by the
	 * unlock action in openBigMapRank.
	 */
	private MyImage suoTitleImage;				//锁书
	private MyImage suoImage;					//锁
	/**
	 * These stay null unless the player has no more stars than the requirement, which is why every
	 * later use null-checks them.
	 */
	private GNumSprite suoStarNeed,suoStar;		//锁星星
	private GParticleSprite mapsuo;				//锁粒子
	
	//地图装饰2的坐标x,y
	int[][] decorateMapXY={
			{85,60},
			{770,280},
			{580,260},
			{690,28},
			{920,40},
			{1336,30},
			{1750,23},
	};
	
	//地图装饰动作：y方向位移，时长
		float[][] moveActionXY={
				{6.5f,0.9f},
				{5.5f,0.95f},
				{5.3f,1.02f},
				{6.2f,1.1f},
				{6.0f,1.0f},
				{5.7f,1.21f},			
				{5.0f,1.32f},			
				};
	
	@Override
	public void init() {
		
		// Resets the shared play flag on entry and records this map as the current interface.
		MyGamePlayData.iWantToStrong=false;				//射手想变强
		MyGamePlayData.face=MyConstant.MyInterface.GeneralModeMap;
		
		// Order matters here. initData fills mapOffx and starNumber before anything reads them.
		// initMapBase creates mapBase and buttonParticle, which initBottomMap then fills.
		initData();			//数据
		initMapBase();		//地图
		initBottomMap();	//底部
		

		// Both callbacks replace this screen. goShop first stores this map as the interface the
		// shop was opened from.
		MyMenuBar menuBar = new MyMenuBar() {
			@Override
			public void exchangeMenu() {
				MyStoryModelMap.this.setScreen(new MyMainMenu());
			}
			@Override
			public void goShop(int id)
			{
				MyInterfaceControl.lastFaceToshop=MyConstant.MyInterface.GeneralModeMap;
				MyStoryModelMap.this.setScreen(new MyShop(id));
			}
		};
		menuBar.initBackAndMission();
		GStage.addToLayer(GLayer.map, menuBar);
		/*----------------------------------------------底部公共部分------------------------------------------*/
		initBelow();
		// The three gift buttons share the spot (66, 240) and visibility decides which one shows.
		// Only the first is added outside the MySwitch.isOPPO branch.
		MyImgButton xingyunggift=new MyImgButton(10, 66, 240, "gift", 4);	//激动人心的
		MyImgButton tiyangift=new MyImgButton(11, 66, 240, "gift", 4);	//体验模式
		MyImgButton chuangshuanggift=new MyImgButton(12, 66, 240, "gift", 4);	//创神大礼
		
	
		GEffectGroup xingYunEffectGroup = new GEffectGroup();					//星云特效
		
		MyParticleTools.getUIp(13).create(66, 240, xingYunEffectGroup);
		
		// Picks one pack in priority order: the novice pack until it is claimed, then the creator
		// pack once stage index 5 is open, else the trial pack until claimed, falling back to the
		// creator pack.
		xingyunggift.addListener(new MyInputListener() {//礼包按钮
			@Override
			public void touchUp(InputEvent event, float x,	float y, int pointer, int button) {
				if (MyData.gameData.isGetXSlibao()==false) {//新手礼包
					MyGift.initAllGift(MyGift.gift.xslb, true);
				}else {
					
					if (MyData.gameData.getRankOpen()[5]==1) {
						//创神大礼
						MyGift.initAllGift(MyGift.gift.csdlb, true);
					}else {
						if (MyData.gameData.isGetTYlibao()==false) {
							//体验模式
							MyGift.initAllGift(MyGift.gift.tylb, true);
						}else {
							//创神大礼
							MyGift.initAllGift(MyGift.gift.csdlb, true);
						}		
					}
				}
				
			}
			
			// Returning true claims the touch so touchUp is delivered; the click sound plays on
			// press.
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
					});
		xingyunggift.standOut(1.1f);
		
		tiyangift.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound(69);
				return true;
				}		
			public void touchUp(InputEvent event, float x,	float y, int pointer, int button) {
				MyGift.initAllGift(MyGift.gift.tylb, true);
				// Runs when the gift dialog is confirmed: the trial button is swapped in place for
				// the creator-gift button without rebuilding the screen.
				GMessage.setCtrlThings(new GMessage.GiftCtrl() {
					@Override
					public void ctrlYes() {
						tiyangift.setVisible(false);							
						chuangshuanggift.setVisible(true);
					}
					
					@Override
					public void ctrlNo() {}
				});						
			}						
		});
		
		chuangshuanggift.addListener(new InputListener() {	
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound(69);
				return true;
				}		
			public void touchUp(InputEvent event, float x,	float y, int pointer, int button) {
				MyGift.initAllGift(MyGift.gift.csdlb, true);
			
			}						
		});
		
		// Under this switch, the novice button hides once its pack is claimed and one of the other
		// two takes its place. The creator gift shows when stage index 5 is open or the trial pack
		// is claimed; otherwise the trial gift shows. Before the novice pack is claimed only the
		// novice button is visible.
		if (MySwitch.isOPPO) {
			if (MyData.gameData.isGetXSlibao()) {		
				xingyunggift.setVisible(false);
				if (MyData.gameData.getRankOpen()[5]==1||MyData.gameData.isGetTYlibao()) {
					chuangshuanggift.setVisible(true);
					tiyangift.setVisible(false);
				}else {
					tiyangift.setVisible(true);
					chuangshuanggift.setVisible(false);
				}	
			}else {
				tiyangift.setVisible(false);						
				chuangshuanggift.setVisible(false);
			}
			GStage.addToLayer(GLayer.map, chuangshuanggift);
			GStage.addToLayer(GLayer.map, tiyangift);
		}		
		GStage.addToLayer(GLayer.map, xingyunggift);
		// The nebula particle behind the gift button is added only when the switch is off.
		if (MySwitch.isOPPO==false) {
			GStage.addToLayer(GLayer.map, xingYunEffectGroup);	
		}						
		
				
		if (MyData.teach.isPlayGame()&&MyData.teach.isXslb()==false) {
			MyData.teach.teach(68,254);
		}
		if (MyData.teach.isPlayFisrtRank() && MyData.teach.isRoleUp()==false) {
			System.out.println("新收礼包领取之后111");		
			MyData.teach.teach(210,110);
		}
		
		//刚开启宠物的时候弹出记录仪提示
		if (MyData.teach.isPet() && MyData.teach.isHintBillOpen()==false && MyData.gameData.getRankOpen()[3]==1) {
			// Setting the flag and saving record slot 2 makes this prompt branch fire only once.
			MyData.teach.setHintBillOpen(true);
			GRecord.writeRecord(2, MyData.teach);
		}
		
		//是否开启第六关
		if (MyGamePlayData.isRankJustOpen && MyData.gameData.getRankOpen()[5]==1 && MyData.gameData.getRankOpen()[6]==0) {
			MyHit.hint("银河帝国开启了~~", new Color(1, 1, 1, 1), 75);
		}		
		//四国对决礼包
		if (MyGamePlayData.isRankJustOpen&&MyData.teach.isTeach==false && MyGamePlayData.isCaseA!=0) {
			MyGift.initAllGift(MyGift.gift.xylb, true);
		}
		// Cleared last, because the checks above and the boss animation in addButtonAndStar read
		// it. The boss rise, the notice and the gift popup therefore happen only on the first map
		// visit after an unlock.
		MyGamePlayData.isRankJustOpen=false;	
	}
	
	private void initData()
	{
		//计算星星总数
		for (int i = 0; i < MyData.gameData.getRankStar().length; i++) {
			starNumber+=MyData.gameData.getRankStar()[i];
		}
		//计算地图初始位置
		for (int i = 0; i < 59; i++) {			
			// Stops at the first closed stage. Place i belongs to stage i/2, so both the button
			// and the following section of each open stage are visited. With stages 0 and 1 open
			// and 2 closed, i runs 0..3, mapOffx becomes the x of place 3, and i = 4 breaks.
			if (MyData.gameData.getRankOpen()[i/2]==0) {
				break;
			}
			// 保证i为当前id的关卡
			mapOffx=MyData.generalModeMapPlace.get(i).getX();
		}
		// Caps the scroll target so the view stays within the 3159 px map.
		mapOffx=Math.min(2911, mapOffx);
	}

	private void initBelow() {
		GGroupEx belowEx=new GGroupEx();
		
		MyImgButton shopButton=new MyImgButton(MyAssetsTools.getRegion(27), 15, 408, "shop", 0);
		
		GEffectGroup shopEffectGroup=new GEffectGroup();//粒子特效
		// Both particle effects go into shopEffectGroup, centred on their buttons. The group is
		// added to belowEx after the buttons so it draws over them.
		MyParticleTools.getUIp(93).create(shopButton.getX()+shopButton.getWidth()/2, shopButton.getY()+shopButton.getHeight()/2, shopEffectGroup);
		MyImage starBase=new MyImage(MyAssetsTools.getRegion(5), 424, 450, 4);
		
		// Shows starNumber, so it relies on initData having run.
		GNumSprite starNum=new GNumSprite(MyAssetsTools.getRegion(567), starNumber, "x", 5, 4);
		starNum.setPosition(439, 450);
		
		MyImgButton luckDraw=new MyImgButton(MyAssetsTools.getRegion(13), 590, 401, "luckDraw", 0);
		
		
		MyParticleTools.getUIp(47).create(luckDraw.getX()+luckDraw.getWidth()/2, luckDraw.getY()+luckDraw.getHeight()/2, shopEffectGroup);//粒子特效
		
		belowEx.addActor(shopButton);
		belowEx.addActor(starBase);
		belowEx.addActor(starNum);
		belowEx.addActor(luckDraw);
		belowEx.addActor(shopEffectGroup);
		
		GStage.addToLayer(GLayer.map, belowEx);
				
		luckDraw.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				// Stores this map as the interface the treasure screen was opened from before
				// switching.
				MyInterfaceControl.lastFaceToTreasure=MyConstant.MyInterface.GeneralModeMap;//记录上一界面为剧情地图
				
				MyStoryModelMap.this.setScreen(new MyTreasure());
			}
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				GSound.playSound(69);
				return false;
				}						
		});
		shopButton.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,	int button) {
				MyInterfaceControl.lastFaceToshop=MyConstant.MyInterface.GeneralModeMap;
				MyStoryModelMap.this.setScreen(new MyShop(0));
				
			}
			public boolean touchDown(InputEvent event, float x, float y,	int pointer, int button) {
				GSound.playSound(69);
				return false;
			}						
		});
	}

	
	/**
	 * 设置地图
	 */
	private void initMapBase() {
		mapBG = new GGroupEx() {			//背景组
			@Override
			public void act(float delta) {
				super.act(delta);
				// Recomputed every frame from mapBase, so the background scrolls at about 0.217 of
				// the map's speed: a map x of -1000 puts the background at about -217.
				mapBG.setPosition((float) (mapBase.getX()*0.21722198),0);//动态赋予坐标，以地图组作参照
				
			}
		};
		mapBase = new GGroupEx();		//地图组
		mapBase.setSize(3159, 848);
		
		MyImage bottom = new MyImage("mapBGLY.jpg", 0, 0, 0);
		bottom.setTouchable(Touchable.enabled);
		mapBG.addActor(bottom);
		
		decorateMap1= new GGroupEx() {			//地图1,动画1的组
			@Override
			public void act(float delta) {
				super.act(delta);
				// Same per-frame follow at about half speed: a map x of -1000 puts the decorations
				// at about -498, between the background and the map.
				decorateMap1.setPosition((float) (mapBase.getX()*0.4984855),0);   //动态赋予坐标，以地图组作参照
			}
		};
		
		GStage.addToLayer(GLayer.bottom, mapBG);
		GStage.addToLayer(GLayer.bottom, decorateMap1);
		
		// Seven decorations, images mapDecorate18 to mapDecorate24, read row i of decorateMapXY
		// and moveActionXY, so both arrays need at least seven rows.
		for (int i = 0; i < 7; i++) 					// 地图装饰2
		{
			MyImage bossRole=new MyImage(MyAssetsTools.getRegion("mapDecorate"+(i+18)+".png"), decorateMapXY[i][0], decorateMapXY[i][1], 0);
			// After 0.5 s, each decoration bobs up by its y offset over its duration with sine
			// easing, comes back down, pauses 0.2 s, and repeats forever (a repeat count of -1).
			Action addAction=Actions.sequence(Actions.delay(0.5f),Actions.repeat(-1,Actions.sequence(Actions.moveBy(0, moveActionXY[i][0], moveActionXY[i][1],Interpolation.sine),
																		Actions.moveBy(0, -moveActionXY[i][0], moveActionXY[i][1],Interpolation.sine),
																		Actions.delay(0.2f)		
														)));
			bossRole.addAction(addAction);
			decorateMap1.addActor(bossRole);
		}
		// An invisible, touchable actor spanning the map's 3159 px width. Touches on blank map
		// areas hit it and bubble up to mapBase's drag listener.
		actorMoveActor=new Actor();
		actorMoveActor.setBounds(0, 0, 3159, 480);
		mapBase.addActor(actorMoveActor);	
		actorMoveActor.setTouchable(Touchable.enabled);
		addMapSection(); 
		mapBase.addListener(MyUItools.getMoveListener(mapBase, 3159,	848, 10, true));
		//初始化到目标地图关卡位置
		mapBase.setPosition(mapBase.getX()-Math.max(0f, mapOffx-600), 0);
		GStage.addToLayer(GLayer.bottom, mapBase);
	}

	/**
	 * 添加地图
	 */
	private void addMapSection() {		
		
		for (int i = 0; i < 59; i++)		//剧情类地图
				{			
			String sectionImg=MyData.generalModeMapPlace.get(i).getImgName();
			int x=MyData.generalModeMapPlace.get(i).getX();
			int y=MyData.generalModeMapPlace.get(i).getY();		
			// Odd places are sections, and section i belongs to stage (i-1)/2+1, so i = 3 is stage
			// 2. The "1" image is always drawn, and the open image is stacked on it once that
			// stage opens.
			if (i%2==1) {
				MyImage section=new MyImage(MyAssetsTools.getRegion("mapSection"+sectionImg+"1.png") , x, y, 0);		
				
				mapBase.addActor(section);
				if (MyData.gameData.getRankOpen()[(i-1)/2+1]==1) {		//已开放的区域叠加开放图
					MyImage section1=new MyImage(MyAssetsTools.getRegion("mapSection"+sectionImg+".png") , x, y, 0);
					mapBase.addActor(section1);
				}
			}
		}		
		
		// Created after the sections so its particles draw above them. It must exist before
		// addButtonAndStar, which puts the frontier sparkle into it.
		buttonParticle=new GEffectGroup();
		mapBase.addActor(buttonParticle);
		
	}

	
	
	/**
	 * 添加底部按钮栏
	 */
	private void initBottomMap() {
		bottomgEx=new GGroupEx();	//底部的按钮
		buttonEX=new GGroupEx()
		{
			@Override
			public void act(float delta) {
				super.act(delta); 
				// buttonEX copies bottomgEx's position each frame, and particleGroup below copies
				// mapBase's, so neither is moved directly.
				setPosition(bottomgEx.getX(), bottomgEx.getY());
			}
		};//底部的按钮+关卡上的星星+特效
		particleGroup=new GEffectGroup()
		{
			@Override
			public void act(float delta) {
				super.act(delta);
				setPosition(mapBase.getX(), mapBase.getY());				
			}
		};//粒子效果
		
		
		// The stage buttons, stars, bosses and lock are placed into mapBase so they scroll with
		// the map.
		addButtonAndStar(buttonEX);
		
		GStage.addToLayer(GLayer.bottom, bottomgEx);
		GStage.addToLayer(GLayer.bottom, buttonEX);
		GStage.addToLayer(GLayer.bottom, particleGroup);
	}

	/**
	 * 添加按钮+添加星星
	 */
	private void addButtonAndStar(Group group) {
		
			for (int i = 0; i < 59; i++)  //添加按钮，包含Actor+MyImg
					{
				String buttonImg=MyData.generalModeMapPlace.get(i).getImgName();
				int x=MyData.generalModeMapPlace.get(i).getX();
				int y=MyData.generalModeMapPlace.get(i).getY();
				// Even places are stage buttons: place i is stage i/2, giving the 30 stages 0..29
				// from places 0..58.
				if (i%2==0) {
					final int RankID=i/2;    //第几关
				
					// An invisible 65 x 45 actor over the button carries the stage id in its name
					// and handles the tap. It is added to mapBase last so it sits above the button
					// image and number.
					final Actor buttonActor=new Actor();
					buttonActor.setName(""+RankID);
					buttonActor.setBounds(x, y, 65, 45);
					
					MyImgButton buttonEnter=null;
					
					if ( MyData.gameData.getRankOpen()[RankID]==0) {		//设定开放参数，未开放的按钮
						// Names ending in 09 use separate button art. Closed stages use the
						// public43/public42 pair and open ones public1/public2.
						if (buttonImg.endsWith("09")) {
							buttonEnter=new MyImgButton(MyAssetsTools.getRegion("public43.png"), x, y, ""+RankID, 0);
						}else{
							buttonEnter=new MyImgButton(MyAssetsTools.getRegion("public42.png"), x, y, ""+RankID, 0);
						} 						
					}else {//已开放的按钮
						if (buttonImg.endsWith("09")) {
							buttonEnter=new MyImgButton(MyAssetsTools.getRegion("public1.png"), x, y, ""+RankID, 0);
						}else{
							buttonEnter=new MyImgButton(MyAssetsTools.getRegion("public2.png"), x, y, ""+RankID, 0);
						} 		
					}//END
					
					if ( MyData.gameData.getRankOpen()[RankID]==1) {     //加星的，只有开放的按钮有
						addStar(buttonEnter, mapBase, RankID);
					}
					
					// The sparkle marks the frontier: this stage is open and the next is still
					// closed.
					if ( MyData.gameData.getRankOpen()[RankID]==1&& MyData.gameData.getRankOpen()[RankID+1]==0) 	//闪星的粒子特效
					{
						MyParticleTools.getUIp(33).create(x+30, y+17, buttonParticle);						
					}	//END
					
					mapBase.addActor(buttonEnter);
					
					buttonActor.addListener(new InputListener() {						//按钮Actor的监听
						@Override
						public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
							GSound.playSound(69);
							return true;
						}
						@Override
						public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
							// Re-checks the open flag at tap time, so taps on closed stages only
							// play the sound. The byte cast applies to the parsed id before the 1
							// is added, so stage id 4 opens target 5.
							if (MyData.gameData.getRankOpen()[RankID]==1) {
								setScreen(new MyStoryModelTarget((byte)Integer.parseInt(buttonActor.getName())+1));				
							}
						}
					});
					
					
					// Every fifth stage (ids 4, 9, 14, ...) shows a boss, and (RankID+1)/5-1 picks
					// its name; id 9 uses bossName[1]. Other stages show their 1-based number.
					if ((RankID+1)%5==0)
					{
						GSimpleAnimation bossAnimation=new GSimpleAnimation(MyRank.bossName[(RankID+1)/5-1]+".json", "move",(byte) 2,false);
						bossAnimation.setPosition(x+35, y+28);
						bossAnimation.setTouchable(Touchable.disabled);
						
						// On the first visit after it unlocks, the frontier boss starts 200 px
						// lower, rises over 0.4 s, then grows to 1.4x over 1 s. Otherwise it is
						// simply set to 1.4x.
						if (MyData.gameData.getRankOpen()[RankID]==1&& MyData.gameData.getRankOpen()[RankID+1]==0&&MyGamePlayData.isRankJustOpen) {
							bossAnimation.setPosition(bossAnimation.getX(), bossAnimation.getY()-200);			
							 Action moveAction=Actions.moveBy(0, 200,0.4f,Interpolation.pow5In);
							 Action scaleAction=Actions.scaleTo(1.4f, 1.4f,1,Interpolation.linear);
							 bossAnimation.addAction(Actions.sequence(moveAction,scaleAction));
							 mapBase.addActor(bossAnimation);
						}else {	//不是刚刚开启
							bossAnimation.setScale(1.4f);
							mapBase.addActor(bossAnimation);
						}
					}else {
						GNumSprite rankNum=new GNumSprite(MyAssetsTools.getRegion(582),RankID+1,0, (byte)5);
						rankNum.setPosition(x+30, y+20);
						mapBase.addActor(rankNum);
					}
					mapBase.addActor(buttonActor);
				}
			}
		 //END
			
		for (int i = 1; i < 30; i++) 		//锁
		{			
			final int id=i;
			// Only ids 10 and 20 qualify, and only while their big stage (index id/10-1) is
			// closed. The break means at most one lock is built, the first closed one, which is
			// why single fields can hold its pieces.
			if (id%10==0&&MyData.gameData.getBigRankOpen()[id/10-1]==0) {
				// The lock sits on the button of stage id, which is place id*2.
				int x=MyData.generalModeMapPlace.get(i*2).getX();
				int y=MyData.generalModeMapPlace.get(i*2).getY();
				suoImage=new MyImage(20, x+28, y+25, 4);
				suoImage.setTouchable(Touchable.enabled);
				suoImage.setCanDrawOutside(true);
				suoImage.addListener(new InputListener() {
					public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {				
						return true;
					}
					public void touchUp(InputEvent event, float x, float y,	int pointer, int button) {
					    System.out.println("打开大关卡"+(id/10-1));
						openBigMapRank(getStarNeed(id), id/10-1);//打开大关卡，传入所需星星						
						
					}
				});
				// With strictly more stars than required, the title image 18 shows alone.
				// Otherwise image 15 shows with the required and owned counts beside it.
				if (starNumber>getStarNeed(id)) {					
					suoTitleImage=new MyImage(18, x+28, y+78, 4);		
				}else {
					suoTitleImage=new MyImage(15, x+28, y+78, 4);				
						suoStarNeed=new GNumSprite(573, getStarNeed(id), 0, (byte)4);
						suoStarNeed.setPosition(suoTitleImage.getX()+34, suoTitleImage.getY());
						suoStar=new GNumSprite(573, starNumber, 0, (byte)4);
						suoStar.setPosition(suoTitleImage.getX()-8, suoTitleImage.getY());
					
				}
				mapBase.addActor(suoImage);
				mapBase.addActor(suoTitleImage);
				if (suoStarNeed!=null) {
					mapBase.addActor(suoStarNeed);
				}
				if (suoStar!=null) {
					mapBase.addActor(suoStar);
				}
				// Kept in mapsuo so the unlock action can spawn its burst at this spot and then
				// free it.
				mapsuo =MyParticleTools.getUIp(17).create(x+28, y+25, mapBase);	
				break;
			}
		}//END FOR
			
	}

	/**
	 * Big stage 10 needs 24 stars and 20 needs 50; any other id returns 0.
	 */
	private int getStarNeed(int id) {
		int starNeed=0;
		switch (id) {
		case 10:
			starNeed=24;
			break;
		case 20:
			starNeed=50;
			break;
		default:
			break;
		}
		return starNeed;
	}

	private void openBigMapRank(final int needStar,final int bigRankID) {
		
		final Group openGroup=new Group();
		GShapeSprite mengban=new GShapeSprite();
		// A full-screen 848 x 480 dimmer on the sprite layer. It is not part of openGroup but
		// disappears with it whenever that layer is cleared.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		GStage.addToLayer(GLayer.sprite, mengban);
		
		MyImage base=new MyImage(668, 424, 240, 4);
		openGroup.addActor(base);
		MyImage title=new MyImage(667, 424, 74, 4);
		MyImage tell;
		// With enough stars, only the required count and a single yes button show.
		if (starNumber>=needStar) { //拥有的星星够
			GNumSprite	starNumNeed=new GNumSprite(573, needStar, 0, (byte)4);
			starNumNeed.setPosition(400, 215);
			
			tell=new MyImage(17, 424, 212, 4);

			MyImgButton yes=new MyImgButton(46, 424, 344, "yes", 4);
			
			openGroup.addActor(yes);		
			openGroup.addActor(title);
			openGroup.addActor(tell);
			openGroup.addActor(starNumNeed);
			
		}else {//拥有的星星不够时
			// Shows the shortfall and its price at 5 diamonds per star: needing 24 with 20 owned
			// shows 4 stars and 20 diamonds.
			GNumSprite	starNumNeed=new GNumSprite(573, needStar-starNumber, 0, (byte)4);
			starNumNeed.setPosition(352, 166);
			
			GNumSprite	dimandNumNeed=new GNumSprite(573, (needStar-starNumber)*5, 0, (byte)4);
			dimandNumNeed.setPosition(378, 210);
			
			tell=new MyImage(16, 424, 190, 4);
			MyImage tell2=new MyImage(19, 424, 278, 4);
			openGroup.addActor(dimandNumNeed);
			openGroup.addActor(tell2);
			
			MyImgButton yes=new MyImgButton(79, 544, 344, "yes", 4);
			MyImgButton no=new MyImgButton(78, 304, 344, "no", 4);
			
			openGroup.addActor(yes);		
			openGroup.addActor(no);
			openGroup.addActor(title);
			openGroup.addActor(tell);
			openGroup.addActor(starNumNeed);
				
		}		
		
		// Pops from 0.3x to full size over 0.3 s around the screen centre.
		openGroup.setOrigin(424, 240);
		
		openGroup.setScale(0.3f);
		Action sacle=Actions.scaleTo(1, 1,0.3f,Interpolation.pow3Out);
		openGroup.addAction(sacle);
		
		GStage.addToLayer(GLayer.sprite, openGroup);
		
		openGroup.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only presses on a MyImgButton are accepted, so taps on the panel itself start
				// nothing.
				Actor actor=event.getTarget();
				if (actor instanceof MyImgButton) {
					return true;
				}
				return false;
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer acts, so a second finger cannot trigger the buttons
				// twice.
				if (event.getPointer()==0) {
					Actor actor=event.getTarget();
					Actor mengban=new Actor();
					mengban.setBounds(0, 0, 848, 480);
					
					Action scale=Actions.scaleTo(0.3f, 0.3f,0.3f,Interpolation.pow2In);
					
					// Clears the whole sprite layer, taking the dialog and the dimmer with it.
					Action remove1=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.sprite);
							return true;
						}
					});
					Action delayAction=Actions.delay(0.5f);
					Action jiesuo=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GEffectGroup particleEx_most = new GEffectGroup();
							GStage.addToLayer(GLayer.sprite, particleEx_most);
							// mapsuo's position is local to mapBase, so mapBase's x is added to
							// place the burst correctly on the sprite layer, which does not
							// scroll.
							MyParticleTools.getUIp(18).create(mapsuo.getX()+mapBase.getX(), mapsuo.getY(), particleEx_most);	
							
							mapsuo.free();
							mapsuo=null;
							suoImage.clear();
							suoImage.remove();
							suoTitleImage.remove();
							if (suoStar!=null) {
								suoStar.remove();
							}
							if (suoStarNeed!=null) {
								suoStarNeed.remove();
							}
							
							
								
							// A full-screen bare actor joins the burst group as a hit target while
							// the effect is shown.
							Actor move=new Actor();
							move.setBounds(0, 0, 848, 480);
							particleEx_most.addActor(move);
							
							
							return true;
						}

					});
					Action delay=Actions.delay(2.5f);
					Action remove=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							GStage.clearLayer(GLayer.sprite);
							return true;
						}
					});
					Action action=Actions.sequence(scale,remove1);
					// This sequence runs on bottomgEx rather than openGroup because openGroup is
					// cleared from the sprite layer about 0.3 s in. That keeps alive the 0.5 s
					// wait, the unlock burst, the 2.5 s hold and the final clear.
					Action action1=Actions.sequence(delayAction,jiesuo,delay,	remove);
					if (actor.getName().equals("yes")) {
						GSound.playSound(69);
						if (starNumber>=needStar) {
							MyData.gameData.getBigRankOpen()[bigRankID]=1;
							bottomgEx.addAction(action1);
							openGroup.addAction(action);
						}else {
							// Pays the shortfall at 5 diamonds per star, refreshes the menu bar's
							// diamond counter and unlocks the stage. With too few diamonds the
							// dialog closes and the diamond-shortage gift opens instead.
							if ((needStar-starNumber)*5<=MyData.gameData.getDiamond()) {
								MyData.gameData.setDiamond(MyData.gameData.getDiamond()-(needStar-starNumber)*5);	
								MyData.gameData.getBigRankOpen()[bigRankID]=1;
								MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
								bottomgEx.addAction(action1);
								openGroup.addAction(action);
							}else { //钻石不够，
								GStage.clearLayer(GLayer.sprite);//关闭弹窗
								MyGift.lackOf("钻石", MyGift.gift.czlb);
							}
							
						}		
						
						// Saves record slot 0 after every yes tap, including when nothing was
						// bought.
						GRecord.writeRecord(0, MyData.gameData);
						
					}else {
						// Any other accepted button, here "no", just shrinks and closes the
						// dialog.
						GSound.playSound(69);
						openGroup.addAction(action);
					}
				}			
			}
		});
	
	}

	/**
	 * 添加关卡星星
	 */
	private void addStar(MyImgButton button, Group group,int id) {
		
		MyImage star1=null,star2=null,star3=null;

		// Draws one to three stars by the stage's stored count. They go left (26 px left of the
		// button centre, 55 up), middle (centre, 60 up) and right (26 px right, 55 up); any other
		// count draws none.
		switch (MyData.gameData.getRankStar()[id]) {
		case 1:
			star1=new MyImage(MyAssetsTools.getRegion(680), button.getX()+button.getWidth()/2-26, button.getY()+55, 4,true);					
			break;
		case 2:
			star1=new MyImage(MyAssetsTools.getRegion(680), button.getX()+button.getWidth()/2-26, button.getY()+55, 4,true);							
			star2=new MyImage(MyAssetsTools.getRegion(680), button.getX()+button.getWidth()/2, button.getY()+60, 4,true);		
			break;
		case 3:
			star1=new MyImage(MyAssetsTools.getRegion(680), button.getX()+button.getWidth()/2-26, button.getY()+55, 4,true);					
			star2=new MyImage(MyAssetsTools.getRegion(680), button.getX()+button.getWidth()/2, button.getY()+60, 4,true);				
			star3=new MyImage(MyAssetsTools.getRegion(680), button.getX()+button.getWidth()/2+26, button.getY()+55, 4,true);					
			break;		
		}
		if (star1!=null) {	
		star1.setOrigin(star1.getWidth()/2, star1.getHeight()/2);
		star1.setScale(0.3f);
		group.addActor(star1);
		}
		if (star2!=null) {	
			// star2 and star3 take their origin from star1's size. star1 is always set whenever
			// they are, and all three use the same region.
			star2.setOrigin(star1.getWidth()/2, star1.getHeight()/2);
			star2.setScale(0.3f);
			group.addActor(star2);
		}
		if (star3!=null) {	
			star3.setOrigin(star1.getWidth()/2, star1.getHeight()/2);
			star3.setScale(0.3f);
			group.addActor(star3);
		}
	}
	
	@Override
	public void run() {
		MyUItools.screenShake();
	}
	@Override
	public void dispose() {
	}
}
