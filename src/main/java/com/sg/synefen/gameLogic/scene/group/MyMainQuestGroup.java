/*
 * Builds and runs a main-quest panel: a dimmed backdrop, the current quest's description, a
 * "done/total" count with a clipped progress bar, a gold reward and a second reward, and claim,
 * VIP-claim and close buttons. The constructor builds the view through init and slides it up from
 * y = -500. Before any progress is read, the static mainQuestTypeMap recomputes the stored finish
 * count and saves it, and isFinishMainQuest then compares that count with the quest target.
 * Claiming runs getReward, which grants items, moves the saved quest id on by one, resets the
 * count and saves, and then init rebuilds the content for the next quest. exitGroup slides the
 * panel down and removes it.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.core.util.StatisticsTotal;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyMainQuest;
import com.sg.synefen.gameLogic.data.MySwitch;

import java.util.HashMap;
import java.util.Map;

public class MyMainQuestGroup extends Group{

	/**
	 * Id of the quest on screen, never below 1; getReward saves id + 1 as the next quest.
	 */
	int id;
	/**
	 * Quest record for id; getReward reads its text for statistics before init replaces it.
	 */
	MyMainQuest mainQuest;
	
	public MyMainQuestGroup(){
		initAssets();
	}
	
	/**
	 * The 848x1440 matte sits under the content. Only the first build gets the slide-in: init runs
	 * again after a claim, but this method does not.
	 */
	public void initAssets(){
		GShapeSprite matte = new GShapeSprite();
		matte.createRectangle(true, 0, 0, 848, 1440);
		matte.setColor(MyGamePlayData.mengBanColor);
		this.addActor(matte);
		init();
		this.setPosition(0,-500);
		GameAction.clean();
		GameAction.moveTo(0, 0, 0.2f);
		GameAction.startAction(this, true, 1);
	}
	
	/**
	 * Refreshes and saves progress first, so the check always uses state derived from live game
	 * data. For types 1 and 15 the target is not a count, so the total is forced to 1.
	 */
	public static boolean isFinishMainQuest(){
		mainQuestTypeMap(Math.max(1,MyData.gameData.getMainQusetId()));
		boolean temp=true;
		MyMainQuest mainQuest = MyData.MainQuestData.get(Math.max(1,MyData.gameData.getMainQusetId()));
		int numTotal = mainQuest.getTarget();
		int numFinish =MyData.gameData.getMainQusetFinishNum();
		switch (mainQuest.getType()) {
		case 1:
		case 15:numTotal = 1;	
			break;
		}
		// Integer division: a target of 10 with 7 done gives 0, so the quest is unfinished; 12
		// done gives 1, so it is finished.
		if(numFinish/numTotal<1){
			temp=false;
		}else{
			temp=true;
		}
		return temp;
	}
	public void init(){
		id=Math.max(1,MyData.gameData.getMainQusetId());
		// On the isParentMM build a type-12 quest is skipped once and the new id is stored;
		// mainQuestTypeMap below writes the record.
		if(MySwitch.isParentMM&&MyData.MainQuestData.get(id).getType()==12){
			MyData.gameData.setMainQusetId(id+1);
			id++;
		}
		// Progress must be refreshed before it is read on the next lines, or the label and bar
		// would show a stale count.
		mainQuestTypeMap(id);
		mainQuest = MyData.MainQuestData.get(id);
		// 获得奖励内容
		final int rewards2Type = mainQuest.getRewardsType(), goldNum = mainQuest
				.getGoldNum(), rewards2Num = mainQuest.getRewardsNum();
		int numTotal = mainQuest.getTarget();
		int numFinish =MyData.gameData.getMainQusetFinishNum();
		// With a total of 1, a type-1 quest shows "0/1" or "1/1", taking the flag read from
		// rankOpen.
		switch (mainQuest.getType()) {
		case 1:
		case 15:
			numTotal = 1;
			
			break;

		default:
			break;
		}
		Group taskgGroup = new Group();
		taskgGroup.setSize(848, 480);
		taskgGroup.setPosition(taskgGroup.getX()-40, taskgGroup.getY()-30);
		// 背景
		MyImage backGroundImage = new MyImage(
				MyAssetsTools.getRegion(873), 224, 116,0);
		// 标题
		MyImage titleImage = new MyImage(
				MyAssetsTools.getRegion(872), backGroundImage.getX()+159, backGroundImage.getY()+158-172,0);
		//任务目标
		MyImage taskGoalsImage = new MyImage(MyAssetsTools.getRegion(875), backGroundImage.getX()+22, backGroundImage.getY()+50,0);
		//完成度
		MyImage completenessImage = new MyImage(MyAssetsTools.getRegion(877), backGroundImage.getX()+246, backGroundImage.getY()+50,0);

		
		// 完成度/总数
		GNumSprite number_finish = new GNumSprite(
				MyAssetsTools.getRegion(867),
				numFinish + "/" + numTotal, "/", -2,0);
		number_finish.setPosition(backGroundImage.getX() + 124,
				backGroundImage.getY() +185);
		
		// 完成度进度条
		// 进度条背景
		MyImage progressBarImg = new MyImage(
				MyAssetsTools.getRegion(876), backGroundImage.getX()+22, backGroundImage.getY()+180,0);
		// 进度条底图
		MyImage progressBarFinishImg = new MyImage(
				MyAssetsTools.getRegion(865), backGroundImage.getX()+37, backGroundImage.getY()+233,0);
		// 进度条，按完成比例裁剪
		MyImage progressBarFinishY =new MyImage(MyAssetsTools.getRegion(864),
				backGroundImage.getX()+38, backGroundImage.getY()+233,0);
		// The float cast keeps the ratio from collapsing to 0 or 1. On a 200 px bar, 3 of 10 shows
		// 60 px, and 15 of 10 is capped at the full 200 px.
		progressBarFinishY.setClipArea(
				MyAssetsTools.getRegion(864).getRegionX(),
				MyAssetsTools.getRegion(864).getRegionY()
						-MyAssetsTools.getRegion(864).getRegionHeight(),
				Math.min(progressBarFinishY.getWidth(),((float) numFinish / numTotal) * progressBarFinishY.getWidth()),
				progressBarFinishY.getHeight());
		

		// 金币奖励
		MyImage rewardsImage = new MyImage(
				MyAssetsTools.getRegion(704),
				backGroundImage.getX() + 315, backGroundImage.getY() + 121, 4);
		// 金币数量
		GNumSprite number_jinbi = new GNumSprite(
				MyAssetsTools.getRegion(567), "x" + goldNum, "x", 0,4);

		number_jinbi.setPosition(rewardsImage.getX(), rewardsImage.getY() + 25);

		// Reward types outside 1 to 5 keep the default image, the same one used for diamonds.
		int imgID = 695;
		switch (rewards2Type) {
		case 1:
			imgID = 695;// 钻石
			break;
		case 2:
			imgID = 705;// 终极冲刺
			break;
		case 3:
			imgID = 706;// 防护盾
			break;
		case 4:
			imgID = 665;// 能量
			break;
		case 5:
			imgID = 692;// 生命接力
			break;
		}

		MyImage wardsImage = new MyImage(imgID, backGroundImage.getX() + 402, backGroundImage.getY() + 120, 4);
		GNumSprite number_wards = new GNumSprite(
				MyAssetsTools.getRegion(567), "x" + rewards2Num, "x", 0,4);

		number_wards.setPosition(wardsImage.getX(), wardsImage.getY() + 25);
		
		
		String info = mainQuest.getInfo();

		// Text wraps inside a 160 px column. In libGDX Align, 10 is top (2) plus left (8).
		Label infoLabel = new Label(info, new Label.LabelStyle(
				MyAssets.font, new Color(Color.BLACK)));
		infoLabel.setColor(0, 0, 0, 1);
		infoLabel.setWrap(true);
		infoLabel.setWidth(160);
		infoLabel.setAlignment(10);
		infoLabel.setPosition(backGroundImage.getX() + 48, backGroundImage.getY() + 92);

		
		// Built and given a listener in every case, but added to the panel only when isParentMM is
		// false.
		final MyImgButton vipGetButton = new MyImgButton(
				MyAssetsTools.getRegion(37), backGroundImage.getX() + 364, backGroundImage.getY() + 200,
				"vipGetButton", 4);
		
		MyImage vipTitle= new MyImage(MyAssetsTools.getRegion(866),
				vipGetButton.getX(), vipGetButton.getY() + 47, 4);
		
		
		GEffectGroup lingquEffectGroup = new GEffectGroup();
		// Particle 45 marks the claim button. It is hidden below when the quest is unfinished.
		MyParticleTools.getUIp(45).create(
				vipGetButton.getX()+20, vipGetButton.getY() + 80,  lingquEffectGroup);
		final MyImgButton getButton = new MyImgButton(
				MyAssetsTools.getRegion(38), vipGetButton.getX()+20, vipGetButton.getY() + 80,
				"getButton", 4);
		final MyImgButton goButton = new MyImgButton(
				MyAssetsTools.getRegion(21), backGroundImage.getX() + 480, backGroundImage.getY()+14,
				"g0tButton", 4);
		
		taskgGroup.addActor(backGroundImage);
		taskgGroup.addActor(titleImage);
		taskgGroup.addActor(taskGoalsImage);
		taskgGroup.addActor(infoLabel); 
		taskgGroup.addActor(completenessImage);
		taskgGroup.addActor(progressBarImg);
		taskgGroup.addActor(progressBarFinishImg);
		taskgGroup.addActor(progressBarFinishY);
		taskgGroup.addActor(number_finish);
		taskgGroup.addActor(rewardsImage);
		taskgGroup.addActor(number_jinbi);
		taskgGroup.addActor(wardsImage);
		taskgGroup.addActor(number_wards);
		taskgGroup.addActor(getButton);
		taskgGroup.addActor(lingquEffectGroup);
		if(!MySwitch.isParentMM){
			taskgGroup.addActor(vipGetButton);
			taskgGroup.addActor(vipTitle);
		}
		
		taskgGroup.addActor(goButton);
		
		// 如果未完成，显示灰色,不可点击
		if (!isFinishMainQuest()) {
			// isFinishMainQuest recomputes and saves progress again here. When unfinished, both
			// claim buttons are dimmed and stop taking touches; when finished, the VIP button is
			// made to stand out.
			getButton.setColor(0.8f, 0.8f, 0.8f, 1f);
			getButton.setTouchable(Touchable.disabled);
			vipGetButton.setColor(0.8f, 0.8f, 0.8f, 1f);
			vipGetButton.setTouchable(Touchable.disabled);
			lingquEffectGroup.setVisible(false);
		}else{
			vipGetButton.standOut(1.1f);
		}
		this.addActor(taskgGroup);
		
		// 添加监听
		getButton.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Sequence on the content group: show particle 90 on the top layer, wait 0.1 s,
				// then claim. getReward must run before init, because init reads the advanced
				// quest id and the reset count.
				Action shuaxin = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {@Override
							public boolean run(float delta, Actor actor) {
								GEffectGroup rwsxEffectGroup= new GEffectGroup();
								MyParticleTools.getUIp(90).create(
										429, 246, rwsxEffectGroup);
								GStage.addToLayer(GLayer.top, rwsxEffectGroup);
								return true;
							}});
				Action delay = Actions.delay(0.1f);
				Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						MyMainQuestGroup.this.getReward(1, rewards2Type, goldNum, rewards2Num);
						taskgGroup.remove();
						// init adds a fresh content group for the next quest, while the old one is
						// removed and cleared around it.
						MyMainQuestGroup.this.init();
						taskgGroup.clear();
						Map<String,Object> map=new HashMap<String, Object>();
						map.put("普通领取", "普通领取");
						StatisticsTotal.statistics(0,"领取任务奖励",map);
						return true;
					}
				});
				Action action = Actions.sequence(shuaxin, delay, remove);
				taskgGroup.addAction(action);

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true lets the matching touchUp reach this listener.
				GSound.playSound(69);
				return true;
			}
		});
		vipGetButton.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// VIP players get the same flow with rewards doubled and no particle; the first
				// action only keeps the sequence shape. Other players get the VIP gift offer
				// instead.
				if (MyData.gameData.isVIP()) {
					Action shuaxin = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {
								
								@Override
								public boolean run(float delta, Actor actor) {
									
									return true;
								}
							});
					Action delay = Actions.delay(0.1f);
					Action remove = GSimpleAction
							.simpleAction(new GSimpleAction.GActInterface() {

								@Override
								public boolean run(float delta, Actor actor) {
									MyMainQuestGroup.this.getReward(2, rewards2Type, goldNum, rewards2Num);
									taskgGroup.remove();
									MyMainQuestGroup.this.init();
									taskgGroup.clear();
									Map<String,Object> map=new HashMap<String, Object>();
									map.put("VIP领取", "VIP领取");
									StatisticsTotal.statistics(0,"领取任务奖励",map);									
									return true;
								}
							});
					Action action = Actions.sequence(shuaxin, delay, remove);
					taskgGroup.addAction(action);

				} else {
					System.err.println("没有购买VIP");
					MyGift.getGift(MyGift.gift.viptq,true);
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
		});
		goButton.addListener(new MyInputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Any touchUp on this button closes the panel, whatever the quest state.
				MyMainQuestGroup.this.exitGroup();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
		});
	}
	
	/**
	 * num1 is the second-reward type, num2 the gold and num3 the second-reward amount, each scaled
	 * by multiple. Example: type 4, gold 500, amount 3, multiple 2 adds 6 power and 1000 gold, and
	 * the hint reads "金币x1000,能量x6".
	 */
	private void getReward(int multiple, int num1, int num2, int num3) {
		String string_gift="";
		switch (num1) {
		case 1:// 钻石
			string_gift=",钻石x";
			MyData.gameData.setDiamond(MyData.gameData.getDiamond()+ num3 * multiple);
			// Only diamonds, power and gold have menu-bar counters to refresh.
			MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
			break;
		case 2:// 终极冲刺
			MyData.gameData.setItem_deathFly(MyData.gameData.getItem_deathFly()+ num3 * multiple);
			string_gift=",终极冲刺x";
			break;
		case 3:// 防护盾
			MyData.gameData.setItem_shield(MyData.gameData.getItem_shield()+ num3 * multiple);
			string_gift=",防护盾x";
			break;
		case 4:// 能量
			MyData.gameData.setPower(MyData.gameData.getPower()+ num3 * multiple);
			string_gift=",能量x";
			MyMenuBar.power.setNum(MyData.gameData.getPower());
			break;
		case 5:// 生命接力
			MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+ num3 * multiple);
			string_gift=",生命接力x";
			break;
		}
		// 加金币
		MyData.gameData.addGold(num2 * multiple);
		MyMenuBar.gold.setNum(MyData.gameData.getGold());
		System.out.println("aaaaaaa+"+num2 * multiple+string_gift+num3 * multiple);
		MyHit.hint("金币x"+num2 * multiple+string_gift+num3 * multiple,
				new Color(1, 1, 1, 1), 25f);
		// Advances to the next quest, clears its count and saves slot 0 in one step, so a reload
		// never shows the claimed quest again.
		MyData.gameData.setMainQusetId(id+1);
		MyData.gameData.setMainQusetFinishNum(0);
		GRecord.writeRecord(0, MyData.gameData);
		
		if(MyMenuBar.pointImage!=null){
			// This now checks the new quest, recomputing its progress, so the menu dot shows
			// whether the next quest is already complete.
			if(isFinishMainQuest()){
				MyMenuBar.pointImage.setVisible(true);
			}else{
				MyMenuBar.pointImage.setVisible(false);
			}
		}
		Map<String,Object> map=new HashMap<String, Object>();
		// mainQuest still holds the quest just claimed, since init has not run yet.
		map.put("任务描述", mainQuest.getInfo());
		StatisticsTotal.statistics(0,"完成任务",map);

	}
	/**
	 *MainQuest任务进度信息
	 * @param id 主线任务id
	 */
	public static void mainQuestTypeMap(int id){
		// For the types listed below, progress comes from current game state; any other type keeps
		// its stored count. The result is saved and written to slot 0 on every call.
		MyMainQuest mainQuest = MyData.MainQuestData.get(Math.max(1,id));
		int numFinish =MyData.gameData.getMainQusetFinishNum();
		switch (mainQuest.getType()) {
		case 1:					//通关
			// For type 1 the target is an index into rankOpen, not an amount.
			numFinish=MyData.gameData.getRankOpen()[mainQuest.getTarget()];
			break;
		case 3:					//共收集宠物X只
			numFinish=MyData.gameData.getPetHave().size();
			break;
		// numFinish starts from the stored count, so the result is the larger of that count and
		// the highest role level.
		case 5:					//角色最高等级
			for(int i=0;i<MyData.gameData.getRoleLev().length;i++){
				if(MyData.gameData.getRoleLev()[i]>numFinish){
					numFinish=MyData.gameData.getRoleLev()[i];
				}
			}
			break;
		case 6:					//将一只坐骑的等级升到X级
			for(int i=0;i<MyData.gameData.getMountLev().length;i++){
				if(MyData.gameData.getMountLev()[i]>numFinish){
					numFinish=MyData.gameData.getMountLev()[i];
				}
			}
			break;
		case 11:					//关卡星数总和
			// Reset before summing, so stars are not added on top of the stored count.
			numFinish=0;
			for(int i=0;i<MyData.gameData.getRankStar().length;i++){
				numFinish+=MyData.gameData.getRankStar()[i];
			}
			break;
		case 19://拥有一只坐骑
			// Only the first mount slot counts.
			numFinish=MyData.gameData.getMountPurchased()[0]?1:0;
			break;
		case 20://获得金币
			numFinish=MyData.gameData.getGold();
			break;

		default:
			break;
		}
		// Also runs for types that no case handles, rewriting the unchanged count.
		MyData.gameData.setMainQusetFinishNum(numFinish);
		GRecord.writeRecord(0, MyData.gameData);
	}

	/**
	 * Slides down 500 px over 0.2 s, then removes and clears the panel. After that it removes the
	 * current tutorial step; if the role-up step is done and the main-quest step is not, it marks
	 * the main-quest step, saves slot 2 and starts tutorial (35, 26).
	 */
	public void exitGroup() {
		Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				MyMainQuestGroup.this.remove();
				MyMainQuestGroup.this.clear();
				MyData.teach.removeTeach();
				if (MyData.teach.isRoleUp() && !MyData.teach.isMainQuest()) {
					MyData.teach.setMainQuest(true);
					GRecord.writeRecord(2,MyData.teach);
					MyData.teach.teach(35, 26);
				}
				return true;
			}
		});
		addAction(Actions.sequence(Actions.sequence(Actions.moveBy(0, -500,
				0.2f)), action_clear));
	}
	
}
