/*
 * Builds the shared top bar of a menu screen: power, gold and diamond counters, plus add buttons
 * that pass a shop index to the subclass's goShop. A separate back/mission pair sits on the map
 * layer, and its back button calls exchangeMenu. init builds only the status bar, so
 * initBackAndMission must be called on its own; both parts put one InputListener on a parent group
 * that acts on the name of the touched child. The counter sprites and the quest dot are static, so
 * each newly built bar replaces them. Every frame, act refreshes the power timer from
 * MyData.runTime and MyData.gameData.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.core.util.StatisticsTotal;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyData;

import java.util.HashMap;
import java.util.Map;

//所有菜单基类
public abstract class MyMenuBar extends MyGroup{
	/**
	 * Holds the back/mission icons and then their effects, so the effects draw above the icons; it
	 * is added to the map layer, not to this group, so moving or removing this group does not
	 * carry it along.
	 */
	public Group allGroup;//存放返回和任务分组及其特效
	public GEffectGroup backAndMissionEffect;//存放返回和任务特效
	public GGroupEx backAndMission;//存放返回和任务图标分组
	/**
	 * Static and reassigned by every initBackAndMission call; it is created each time but added
	 * only when the main quest is already finished.
	 */
	public static MyImage pointImage;//任务完成提示点
	
	
	private MyImage max;//精力满
	/**
	 * Only one of time and max is visible at a time; runTimeCount switches them each frame
	 * according to the current power.
	 */
	private GNumSprite time;//精力计时器

	/**
	 * These three static sprites are overwritten by every initThreeMenuButton call, so they always
	 * refer to the most recently built bar.
	 */
	public static GNumSprite diamond;//用于显示钻石数量
	public static GNumSprite power;//用于显示体力数量
	public static GNumSprite gold;//用于显示游戏币数量

	@Override
	public void init() {
		initThreeMenuButton();
	}

	@Override
	public void exit() {
		
	}
	

	/**
	 * 初始化BackAndMission
	 */
	public void initBackAndMission() {
		backAndMission = new GGroupEx();
		backAndMissionEffect = new GEffectGroup();

		//分层
		allGroup = new Group();
		allGroup.addActor(backAndMission);
		allGroup.addActor(backAndMissionEffect);
		GStage.addToLayer(GLayer.map, allGroup);
			
		MyImgButton back = new MyImgButton(MyAssetsTools.getRegion(870), 0, 0, "back", 0);
		MyImgButton mission = new MyImgButton(MyAssetsTools.getRegion(871), 775, 0, "mission", 0);
		
		//任务完成提示点，在任务完成时显示，否则隐藏
		pointImage = new MyImage(679, mission.getX()+62, mission.getY()+15,4);
		pointImage.setScale(0.6f);
		
		backAndMission.addActor(back);//存放按钮
		backAndMission.addActor(mission);//存放按钮
		// The dot is placed relative to the mission button, 62 to the right and 15 up, and it is
		// shown only if the quest is finished when this runs.
		if(MyMainQuestGroup.isFinishMainQuest()){
			backAndMission.addActor(pointImage);//主线任务完成时显示提示点
		}
			
		// One listener on the parent serves both buttons. touchDown returns true, which scene2d
		// requires before it delivers touchUp, and touchUp checks the name of the deepest actor
		// that was hit.
		backAndMission.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				Actor actor = event.getTarget();
				if(actor.getName().equals("back")){
					System.out.println("back");
					exchangeMenu();
				}

				if(actor.getName().equals("mission")){
					System.out.println("mission");
					// The quest panel goes on the top layer, and each tap logs a statistics event.
					GStage.addToLayer(GLayer.top, new MyMainQuestGroup());
					Map<String,Object>map=new HashMap<String, Object>();
					map.put("点击任务", "点击任务");
					StatisticsTotal.statistics(0, "任务", map);
				}

				super.touchUp(event, x, y, pointer, button);
			}
			
		});
		//返回按钮特效
		MyParticleTools.getUIp(60)
				.create(back.getX() + back.getWidth() / 2,
						back.getY() + back.getHeight() / 2,
						backAndMissionEffect);
		//任务按钮特效
		MyParticleTools.getUIp(70)
								.create(mission.getX() + mission.getWidth() / 2,
										mission.getY() + mission.getHeight() / 2,
										backAndMissionEffect);
	}

	
	/**
	 * 开始时初始化菜单栏
	 */
	public void initThreeMenuButton() {
		//初始化状态栏
		MyImage base = new MyImage(MyAssetsTools.getRegion(862), 81, 2,0);
		power = new GNumSprite(MyAssetsTools.getRegion(576),
				MyData.gameData.getPower(), -3, (byte) 4);
		power.setPosition(156, 24);
		//精力计时器
		time = new GNumSprite(MyAssetsTools.getRegion(868),
				"", ":", -2, 4);
		time.setPosition(220, 24);
		//精力满
		max = new MyImage(MyAssetsTools.getRegion(869),
				212, 24, 4);
		gold = new GNumSprite(MyAssetsTools.getRegion(576),
				MyData.gameData.getGold(), 0);
		gold.setPosition(368, 8);
		
		diamond = new GNumSprite(MyAssetsTools.getRegion(576),
				MyData.gameData.getDiamond(), 0);
		diamond.setPosition(624, 8);
		//追加按钮
		MyImgButton addpower=new MyImgButton(MyAssetsTools.getRegion(863), 254,
				0,"addpower",0);
		MyImgButton addgold=new MyImgButton(MyAssetsTools.getRegion(863), 493,
				0,"addgold",0);
		MyImgButton adddiamond=new MyImgButton(MyAssetsTools.getRegion(863), 726,
				0,"adddiamond",0);
		addActor(base);
		addActor(power);
		addActor(time);
		addActor(max);
		addActor(gold);
		addActor(diamond);
		addActor(addpower);
		addActor(addgold);
		addActor(adddiamond);
        //追加按钮特效
		MyParticleTools.getUIp(64)
		.create(addpower.getX() + addpower.getWidth() / 2,
				addpower.getY() + addpower.getHeight() / 2,
				this);
		
		MyParticleTools.getUIp(64)
		.create(addgold.getX() + addgold.getWidth() / 2,
				addpower.getY() + addpower.getHeight() / 2,
				this);
		
		MyParticleTools.getUIp(64)
		.create(adddiamond.getX() + adddiamond.getWidth() / 2,
				addpower.getY() + addpower.getHeight() / 2,
				this);
		
		// These three effects share one group. Each x is the diamond button's x minus 310 (416 if
		// it sits at 726), and y is half a button's width, so they line up low along the bar.
		GEffectGroup shanEffectGroup=new GEffectGroup();
		MyParticleTools.getUIp(92)
		.create(adddiamond.getX()-310,
				addpower.getWidth() / 2,
			      shanEffectGroup);
		
		MyParticleTools.getUIp(65)
		.create(adddiamond.getX()-310,
				addgold.getWidth() / 2,
				shanEffectGroup);
		
		MyParticleTools.getUIp(97)
		.create(adddiamond.getX()-310,
				adddiamond.getWidth() / 2,
				shanEffectGroup);
		
		addActor(shanEffectGroup);
		// Uses the same name dispatch as the back/mission listener: addpower, addgold and
		// adddiamond open the shop with index 0, 1 and 2 and log an event, while a touch on any
		// other child only plays the click sound in touchDown.
		addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x,
					float y, int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor.getName() == "addpower") {
					goShop(0);
					Map<String,Object>map=new HashMap<String, Object>();
					map.put("点击主界面addpower", "主界面addpower");
					StatisticsTotal.statistics(0, "addpower", map);
				}
				if (actor.getName() == "addgold") {
					goShop(1);
					Map<String,Object>map=new HashMap<String, Object>();
					map.put("点击主界面addgold", "主界面addgold");
					StatisticsTotal.statistics(0, "addgold", map);
				}
				if (actor.getName() == "adddiamond") {
					goShop(2);
					Map<String,Object>map=new HashMap<String, Object>();
					map.put("点击主界面adddiamond", "主界面adddiamond");
					StatisticsTotal.statistics(0, "adddiamond", map);
				}
				 super.touchUp(event, x, y, pointer, button);
			}
		});
	}

	/**
	 * 退出动作
	 */
	public Action exitAtion() {
		// Only builds a slide to (0, -70) over 0.3 s; nothing moves until the caller adds the
		// action to an actor.
		Action moveAction = Actions.moveTo(0, -70, 0.3f, Interpolation.pow3Out);
		
		return moveAction;
	}
	
	/**
	 * 移动到某处
	 */
	public void moveToAction(float movex, float movey, Actor actor,
			boolean isSequence, int repeatNum) {
		// The steps run in this order: GameAction is reset, given a 0.3 s move to (movex, movey),
		// and only then started on actor with the sequence flag and repeat count.
		GameAction.clean();
		GameAction.moveTo(movex, movey, 0.3f);
		GameAction.startAction(actor, isSequence, repeatNum);
	}

	
	
	/**
	 * 切换其他界面
	 */
	public abstract void exchangeMenu();

	/**
	 * 进入商店
	 */
	public abstract void goShop(int shopType);

	@Override
	public void act(float delta) {
		super.act(delta);
		// Running every frame keeps the timer text and the full marker in step with power and
		// runTime without any explicit refresh call.
		runTimeCount(delta);
	}

	/**
	 * 体力计时器
	 */
	private void runTimeCount(float delta) {
		// At 10 or more power the countdown hides and the full marker shows; below 10 it is the
		// reverse.
		if (MyData.gameData.getPower() >= 10) {
			time.setVisible(false);
			max.setVisible(true);
		} else {
			// The cast applies to runTime before the division, so both parts are whole numbers.
			// For example, runTime 125.7 gives minute 2, second 5 and the text 02:05. Seconds
			// under 10 get a zero prefix, and the minute always gets one leading zero.
			int minute = (int) MyData.runTime / 60;
			int second = (int) MyData.runTime % 60;
			String powerTime ;
			if(second<10){
			 powerTime = "0" + minute + ":0" + second;
			}else{
				 powerTime = "0" + minute + ":" + second;
			}
			time.setVisible(true);
			time.setNum(powerTime);
			max.setVisible(false);
		}
	}
}
