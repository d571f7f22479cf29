/*
 * Runs one play session of the running game: it builds the map, the role, pet and boss sprites and
 * the effect groups, then drives the session through MyGamePlayData.playStatus on every frame.
 * init must go in a fixed order: mode data, then play ids, then abilities, then sprites, then UI.
 * A death moves the status from ST_WAIT to revival, to an item offer, or to ST_OVER, where a frame
 * counter opens the result screen. Static fields let MyRankUI, MyFail and payment callbacks reach
 * the current map, UI and item handler through the static methods reBirth, relayBirth and the two
 * payment handlers.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.core.util.StatisticsTotal;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyPetSprite;
import com.sg.synefen.gameLogic.MyRoleSprite;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyCharacter;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.data.MyOpenWish;
import com.sg.synefen.gameLogic.data.MyPet;
import com.sg.synefen.gameLogic.data.MyPlayerAbility;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.scene.group.MyTeach;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

import java.util.HashMap;
import java.util.Map;

/**
 * 游戏进行场景
 */
public class MyRank extends GScreen {
	/**
	 * Static so that static members such as reBirth and the payment callbacks can reach the live
	 * UI; dispose sets it back to null.
	 */
	public static MyRankUI rankUI;
	public  static MyRankMap playMap;
	/**
	 * Payment flag read by buyLibaoSuccess and buyLiBaoFail. It picks which prompt started the
	 * purchase, and both handlers clear all four flags afterwards.
	 */
	public static boolean isPause;//暂停标记
	public static boolean isFailLibao;
	public static boolean isRushLibao;
	public static boolean isReStartLibao;
	public static MyFail fail;//失败界面
	public static MyGameItem gameItem;//道具类
	/**
	 * Parallel to bossCanFly and bossKill: entry i of all three arrays describes the same boss.
	 */
	public static String[] bossName = {"tama","jieluoni","dijiarugu","yinsaiketasi","luobeilage","geerzan"};//boss名字
	/**
	 * Parallel to infernoBossCanFly and infernoBossKill, indexed the same way as bossName in
	 * initBoss.
	 */
	public static String[] infernoBossName = {"huobu","badun","yaligaila","jiazuote","zuoge","kuluonuomu"};//地狱boss名字
	private boolean[] bossCanFly = {true, false, false, false, false, false};
	private String[] bossKill = {"bossskill04", "bossskill01", "bossskill07", "bossskill05", "bossskill12","bossskill08"};
	private boolean[] infernoBossCanFly = {false, true, true, false, true, false};
	private String[] infernoBossKill = {"bossskill06","bossskill11", "bossskill10", "bossskill02", "bossskill09","bossskill03"};
	public static MyData.GeneralModeTask generalModeTask;//魔葫芦配置
	public static MyData.InfernoTask infernoTask;//地狱配置
	public static  MyJudgeTask judgeTask;//结果判断类
	/**
	 * Static because the static initCharacter reads it; it keeps the wish attributes on every
	 * ability rebuilt after the wish id has been reset to -1.
	 */
	private static boolean wishApplied;//本局已加入命运券属性
	/**
	 * Set once an ability rebirth has been spent in ST_WAIT; reBirth then turns rebirth off in
	 * each freshly built ability so it cannot fire twice.
	 */
	private static boolean reBrithUsed;//本局已使用死亡复活
	/**
	 * In teach mode the back key is not registered at all.
	 */
	@Override
	public void addBackListener() {
		if(MyGamePlayData.modeType != MyConstant.ModeType.teach){
			super.addBackListener();
		}
	}

	//显示暂停界面
	@Override
	public void pause() {
		// Teach mode gets neither the pause panel nor the base pause; elsewhere the panel's menu
		// button routes to this screen's toMean.
		if(MyGamePlayData.modeType != MyConstant.ModeType.teach){
		new MyGamePause(){
			@Override
			public void toMean() {
				MyRank.this.toMean();
			}
		};
		super.pause();
		}
	}

	/**
	 * Setup order matters: initDataClass loads infernoTask before initGameConfigure reads it, play
	 * ids are set before initCharacter builds abilities, and group_particle1_Role must exist
	 * before initRole creates the vehicle particles in it.
	 */
	@Override
	public void init() {
		if(MySwitch.isJinLi){
			GMain.payInter.FriendsRank();
		}
		// 数据统计
		if (MySwitch.isStatistical) {
			// Only runs when statistics are on; an unknown role or mount id leaves the value null
			// in the map.
			Map<String, Object> map = new HashMap<String, Object>();
			String roleName = null;
			switch (MyGamePlayData.role_playId) {
			case 0:
				roleName = "艾克斯";
				break;
			case 1:
				roleName = "赛罗";
				break;
			case 2:
				roleName = "贝利亚";
				break;
			case 3:
				roleName = "银河";
				break;
			case 4:
				roleName = "装甲艾克斯";
				break;
			default:
				break;
			}
			map.put("人物", roleName);
			String mountName = null;
			switch (MyGamePlayData.mount_playId) {
			case -1:
				mountName = "未携带";
				break;
			case 0:
				mountName = "摩托";
				break;
			case 1:
				mountName = "钢铁天球";
				break;
			case 2:
				mountName = "狮子";
				break;
			case 3:
				mountName = "豹子";
				break;
			case 4:
				mountName = "紫翼飞燕";
				break;
			default:
				break;
			}
			map.put("坐骑", mountName);
			map.put("宠物",MyData.gameData.getPetSelectId()==-1? "为携带": "宠物id:"+MyData.gameData.getPetSelectId());
			StatisticsTotal.statistics(0, "人物坐骑宠物", map);
		}
		//重置游玩时间
		MyUItools.rolePlayTime = 0f;
		// Follows the map's position each frame so effects placed in map coordinates scroll with
		// it; before playMap exists the group keeps its last position.
		MyRankMap.group_move = new GEffectGroup() {//产生的特效
			public void act(float delta) {
				super.act(delta);
				if (MyRank.playMap != null) {//赋值地图的x与y
					setPosition(MyRank.playMap.getMap().getX(), MyRank.playMap.getMap().getY());
				}
			}
		};
		MyRankMap.group_particle1_Role = new GEffectGroup();//角色在地图里运动时的特效
		MyRankMap.group_particle1_stop = new GEffectGroup();//角色在地图里运动时的特效
		// Copies group_move's position, so it must be created after group_move and scrolls in step
		// with the map.
		MyRankMap.group_mapUp = new GGroupEx() {
			@Override
			public void act(float delta) {
				super.act(delta);
				setPosition(MyRankMap.group_move.getX(),MyRankMap.group_move.getY());
			}
		};
		// 加载界面数据
		MyGamePlayData.isPlay = true;
		MyGamePlayData.isReBegin = false;
		initDataClass();// 数据类
		playMap = new MyRankMap();// 跑酷地图类
		initGameConfigure();// 初始化游戏状态
		// Both per-run flags are static and must be cleared before initCharacter, or a wish or
		// used rebirth from the last run would leak in.
		wishApplied = false;
		reBrithUsed = false;
		initCharacter(MyGamePlayData.role_playId);//初始化人物配置信息
		initRole();//创建人物精灵
		initPet();//创建宠物精灵
		initBoss();//创建BOSS精灵
		//注意  追加 渲染层
		GStage.addToLayer(GLayer.sprite, MyRankMap.group_particle1_Role);
		GStage.addToLayer(GLayer.sprite, MyRankMap.group_move);
		GStage.addToLayer(GLayer.sprite, MyRankMap.group_particle1_stop);
		GStage.addToLayer(GLayer.sprite, MyRankMap.group_mapUp);

		rankUI = new MyRankUI(){
			@Override
			public void toMean() {
				MyRank.this.toMean();
			}
		};//跑酷界面操作类
		// The title for the wish is added only when initGameConfigure built one for this run.
		rankUI.addRoleAddition();
		//命运券
		if(MyGamePlayData.wish!=null){
			rankUI.addItemTitle(0, null);
		}

		// Tutorial mode ends through MyTeach: finish records the result and returns to the menu;
		// agian sets isReBegin and opens a new MyRank, so the whole init runs again.
		if(MyGamePlayData.modeType == MyConstant.ModeType.teach){
			MyTeach teach = new MyTeach() {
				
				@Override
				public void finish() {
					MyGameOver.gameOverRecord();
					MyUItools.setALLRun();
					// 成就数据保存
					MyData.medalData.saveMedalData(0, 1);
					MyRank.this.setScreen(new MyMainMenu());
				}
				
				@Override
				public void agian() {
					MyGamePlayData.isReBegin = true;
					MyGameOver.gameOverRecord();
					MyUItools.setALLRun();
					// 成就数据保存
					MyData.medalData.saveMedalData(0, 1);
					MyRank.this.setScreen(new MyRank());
				}
			};
			GStage.addToLayer(GLayer.ui, teach);
		}
		//无坐骑无宠物 成就检测
		if(MyGamePlayData.mount_playId == -1 && MyGamePlayData.pet_playId == -1){
			if(MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend){
				judgeTask.setNum(MyJudgeTask.generalModeTaskType.buYongZuoQiHeChongWu, 1);
			}
			if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() ==4){
				MyGamePlayData.questFinishNum++;
			}
		}
		// Runs after initCharacter, since the item handler works from the freshly built
		// MyData.playerAbility.
		gameItem.runItemBegin();//一开始行走要走的技能类道具
		gameItem.initRoleSkill();//初始化人物技能
		// A positive opening fly length starts the run with a rush of kind 3.
		if(MyData.playerAbility.getOpenFlyLength()>0){
			gameItem.eatItem_rush(3);
		}

		sys();
	}

	/**
	 * Writes every ability that is positive or true to standard output, one line each, and changes
	 * no state.
	 */
	private void sys(){
		if(MyData.playerAbility.getCoinPercent() >0){
			//金币加成
			System.out.println( MyData.playerAbility.getCoinPercent()+" =====金币加成");
		}
		if(MyData.playerAbility.getScorePercent() >0){
			//分数加成
			System.out.println( MyData.playerAbility.getScorePercent()+" =====表现加成");
		}
		if(MyData.playerAbility.getMagnetTime() >0){
			//磁铁时间（吸金时间）
			System.out.println(MyData.playerAbility.getMagnetTime()+ " =====磁铁时间（吸金时间）");
		}
		if(MyData.playerAbility.getGoldFrequently() >0){
			//飞币爆率（晶石爆率）
			System.out.println(MyData.playerAbility.getGoldFrequently() +" =====飞币爆率（晶石爆率）");
		}
		if(MyData.playerAbility.getPowerTime() >0){
			//巨人时间（暴走时间）
			System.out.println(MyData.playerAbility.getPowerTime()+" =====巨人时间（暴走时间）");
		}
		if(MyData.playerAbility.getRushTime() >0){
			//冲刺时间（飞行时间）
			System.out.println(MyData.playerAbility.getRushTime()+ "冲刺时间（飞行时间）");
		}
		if(MyData.playerAbility.getEscalatorTime() >0){
			//扶梯时间 （踏板时间）
			System.out.println(MyData.playerAbility.getEscalatorTime() + " ===== 扶梯时间（踏板时间）");
		}
		if(MyData.playerAbility.isCanGilde()){
			//可滑翔
			System.out.println(MyData.playerAbility.isCanGilde() + " ===== 可滑翔");
		}
		if(MyData.playerAbility.isCanJumpThice()){
			//三段跳
			System.out.println(MyData.playerAbility.isCanJumpThice()+ " ===== 三段跳");
		}
		if(MyData.playerAbility.isCanJumpFour()){
			//四段跳
			System.out.println(MyData.playerAbility.isCanJumpFour() + "  =====四段跳");
		}
		if(MyData.playerAbility.isReBrith()){
			//死亡复活
			System.out.println(MyData.playerAbility.isReBrith() + "  =====死亡复活");
		}
		if(MyData.playerAbility.isChangeGold()){
			//点石成金
			System.out.println(MyData.playerAbility.isChangeGold()+ "  =====点石成金");
		}
		if(MyData.playerAbility.isFastGoSky()){
			//快速进入奖励
			System.out.println(MyData.playerAbility.isFastGoSky() + "  =====快速进入奖励");
		}
		if(MyData.playerAbility.isGiantPoints()){
			//巨人加分（巨大化是变现分X2）
			System.out.println(MyData.playerAbility.isGiantPoints() + "  =====巨人加分 巨大化是变现分X2");
		}
		if(MyData.playerAbility.isOpenShield()){
			//开局护盾
			System.out.println(MyData.playerAbility.isOpenShield() +"  =====开局护盾");
		}
		if(MyData.playerAbility.isDeathFly()){
			//死亡冲刺
			System.out.println(MyData.playerAbility.isDeathFly()+ "  =====死亡冲刺");
		}
		if(MyData.playerAbility.getCoinPercentEquip() >0){
			//金币加成 0无加成 百分比
			System.out.println(MyData.playerAbility.getCoinPercentEquip()+" =====金币加成 0无加成 百分比");
		}
		if(MyData.playerAbility.getScorePercentEquip() >0){
			//分数加成 0无加成 百分比
			System.out.println(MyData.playerAbility.getScorePercentEquip()+ "  =====分数加成 0无加成 百分比");
		}
		if(MyData.playerAbility.getRushAddNum() >0){
			//冲刺加成 分数 0无加成 数值
			System.out.println(MyData.playerAbility.getRushAddNum() + " =====冲刺加成 分数 0无加成 数值");
		}
		if(MyData.playerAbility.getOpenFlyLength() >0){
			//冲刺距离 0无加成 数值
			System.out.println(MyData.playerAbility.getOpenFlyLength() +"  =====冲刺距离 0无加成 数值");
		}
		if(MyData.playerAbility.getInterceptMissileNum() >0){
			//拦截导弹 加成分数 0无加成 数值
			System.out.println(MyData.playerAbility.getInterceptMissileNum() + "  =====拦截导弹 加成分数 0无加成 数值");
		}
		if(MyData.playerAbility.getAutomaticScreen() >0){
			//自动清屏 间隔时间 数值
			System.out.println(MyData.playerAbility.getAutomaticScreen() + "  =====自动清屏 间隔时间 数值");
		}
		if(MyData.playerAbility.getTimeSpaceBig() >0){
			//超级巨人 间隔时间 数值
			System.out.println(MyData.playerAbility.getTimeSpaceBig()+ "  =====超级巨人 间隔时间 数值");
		}
		if(MyData.playerAbility.getGoldMultiple() >0){
			//金币倍数 (结算时获得的金币)倍数
			System.out.println(MyData.playerAbility.getGoldMultiple()+ "  =====金币倍数 (结算时获得的金币)倍数");
		}
		if(MyData.playerAbility.getBounsMultiple() >0){
			//bouns倍数 0无加成 倍数
			System.out.println(MyData.playerAbility.getBounsMultiple() + "  =====bouns倍数 0无加成 倍数");
		}
		if(MyData.playerAbility.getKillEnemyMultiple() >0){
			//踩怪倍数 0无加成 倍数
			System.out.println(MyData.playerAbility.getKillEnemyMultiple() + "  =====踩怪倍数 0无加成 倍数");
		}
		if(MyData.playerAbility.getFlyCionMultiple() >0){
			//飞币加成 加成数0无加成 倍数
			System.out.println(MyData.playerAbility.getFlyCionMultiple() +  " ===== 飞币加成 加成数0无加成 倍数");
		}
		if(MyData.playerAbility.getArmorShield() >0){
			//蝎甲护盾 间隔时间 数值
			System.out.println(MyData.playerAbility.getArmorShield() + "  =====蝎甲护盾 间隔时间 数值");
		}
		if(MyData.playerAbility.getMagicSprintNum() >0){
			//魔力冲刺 间隔时间
			System.out.println(MyData.playerAbility.getMagicSprintNum() + "  =====魔力冲刺 间隔时间");
		}
		if(MyData.playerAbility.isHelper()){
			//援护
			System.out.println(MyData.playerAbility.isHelper() + "    =====援护");
		}
		if(MyData.playerAbility.getTreasureBox() >0){
			//百宝箱
			System.out.println(MyData.playerAbility.getTreasureBox() + "    =====百宝箱");
		}
		if(MyData.playerAbility.getJadeRuyi() >0 ){
			//玉如意 间隔时间
			System.out.println(MyData.playerAbility.getJadeRuyi() + "    =====玉如意 间隔时间");
		}
	}

	/**
	 * Frees the item handler, UI and map and nulls them; render checks gameItem for null because
	 * of this. It then restarts the menu music and pauses it at once if music is switched off.
	 */
	@Override
	public void dispose() {
		gameItem.free();
		gameItem = null;
		rankUI.free();
		rankUI = null;
		playMap.free();
		playMap = null;
		MyGamePlayData.isPlay = false;//游戏结束
		GSound.initMusic("gamebg.mp3");
		GSound.playMusic();
		if (!MyData.gameData.isMusic()) {
			GSound.pauseMusic();
		}
		MyUItools.rolePlayTime = 0F;
		if(MySwitch.isJinLi){
			GMain.payInter.updateScore();
		}
	}

	/**
	 * 初始化数据类
	 */
	private void initDataClass() {
		// judgeTask is created only for GourdLegend and inferno; in endless and teach modes it
		// keeps whatever value it had before.
		if(MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend){
			generalModeTask = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID);
			//结果判断类
			judgeTask = new MyJudgeTask();
		}
		if(MyGamePlayData.modeType == MyConstant.ModeType.inferno){
			infernoTask = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID);
			//结果判断类
			judgeTask = new MyJudgeTask();
		}
		gameItem = new MyGameItem();//道具类
	}
	/**
	 * 初始化游戏状态
	 */
	private void initGameConfigure() {
		// Endless, GourdLegend and teach take the player's saved choices, while inferno takes
		// fixed role, mount and pet ids from its task at level 1.
		switch (MyGamePlayData.modeType) {
		case endLess:
		case GourdLegend://初始化人物坐骑宠物数据
		case teach:
			MyGamePlayData.role_playId = MyData.gameData.getRoleSelectId();
			MyGamePlayData.mount_playId = MyData.gameData.getMountSelectId();
			MyGamePlayData.pet_playId = MyData.gameData.getPetSelectId();//宠物
			MyGamePlayData.role_playLv = MyData.gameData.getRoleLev()[MyData.gameData.getRoleSelectId()];
			// A mount id of -1 means no mount, so its level is 0 rather than an array lookup.
			if (MyData.gameData.getMountSelectId() != -1) {
				MyGamePlayData.mount_playLv = MyData.gameData.getMountLev()[MyData.gameData.getMountSelectId()];
			} else {
				MyGamePlayData.mount_playLv = 0;
			}
			// A wish is built only for GourdLegend or endless when its id is not -1; initCharacter
			// later resets that id, so the next run skips this unless a new id is set.
			if( MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend && MyGamePlayData.gourdLegendWishId != -1){
				MyGamePlayData.wish = new MyOpenWish(MyGamePlayData.gourdLegendWishId);
			}
			if(MyGamePlayData.modeType == MyConstant.ModeType.endLess && MyGamePlayData.endLessWishId!= -1 ){
				MyGamePlayData.wish = new MyOpenWish(MyGamePlayData.endLessWishId);
			}
			//第三关未开启且角色1未购买时使用角色1
			if(MyData.gameData.getRankOpen()[2] !=1){
				if(!(MyData.gameData.getRolePurchased()[1])){
					MyGamePlayData.role_playId = 1;
				}
			}
			break;
		case inferno:
			MyGamePlayData.role_playId = infernoTask.getRoleID();
			MyGamePlayData.mount_playId = infernoTask.getMountID();
			MyGamePlayData.pet_playId = infernoTask.getPetID();
			MyGamePlayData.role_playLv = 1;
			MyGamePlayData.mount_playLv = 1;
			break;

		default:
			break;
		}
	}

	/**
	 * 初始化人物信息
	 */
	private static void initCharacter(int roleid) {
		// Rebuilds MyData.playerAbility from the role, mount and pet data, so any earlier ability
		// changes, such as a spent helper or deathFly, come back on each call; reBirth depends on
		// this.
		MyData.playerAbility = null;//销毁技能类
		MyData.playerAbility = new MyPlayerAbility();//产生技能类
		MyData.playerAbility.initPlayerAbility(//加入人物
				MyCharacter.getCharacter(roleid, MyGamePlayData.role_playLv, MyData.gameData.getRoleAdvance()[roleid], true),//人物数据
				MyCharacter.getCharacter(MyGamePlayData.mount_playId, MyGamePlayData.mount_playLv, 0, false), //坐骑数据
				MyPet.getPet(MyGamePlayData.pet_playId));
		// Each wish id is reset to -1 once it is taken; the wish is then added once to every
		// new ability built in this run, including those built by reBirth.
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend && MyGamePlayData.gourdLegendWishId != -1) {
			MyGamePlayData.gourdLegendWishId = -1;
			wishApplied = true;
		}
		if (MyGamePlayData.modeType == MyConstant.ModeType.endLess && MyGamePlayData.endLessWishId != -1) {
			MyGamePlayData.endLessWishId = -1;
			wishApplied = true;
		}
		if (wishApplied) {
			MyData.playerAbility.addAttributes(MyGamePlayData.wish);
		}
		//坐骑成就检测
		if(MyGamePlayData.mount_playId != -1){
			MyData.medalData.saveMedalData(24, 1);
		}
	}

	/**
	 * 创建人物
	 */
	private void initRole() {
		// Only mount ids 0 and 1 get a vehicle particle, named vehicle1 and vehicle2; other mounts
		// and no mount pass null to the sprite.
		GParticleSprite fire = null;
		switch (MyGamePlayData.mount_playId) {
		case 0:
			fire = MyParticleTools.getGAp(74).create(0, 0,
					MyRankMap.group_particle1_Role);
			fire.setName("vehicle1");
			break;
		case 1:
			fire = MyParticleTools.getGAp(73).create(0, 0,
					MyRankMap.group_particle1_Role);
			fire.setName("vehicle2");
			break;

		default:
			break;
		}
		if (fire != null) {
			fire.setAttached(false);
		}
		MyGamePlayData.role = new MyRoleSprite(
				PAK_ASSETS.ANIMATION_NAME[getAnimationID(MyGamePlayData.role_playId)], "move", true, fire);
		MyGamePlayData.role.setPosition(-10, 333);// 设置角色坐标
		GStage.addToLayer(GLayer.sprite, MyGamePlayData.role);// 角色层
	}
	/**
	 * Picks the animation from role and mount together; a mount of -1 or an unknown mount falls to
	 * the on-foot entry. For example role 2 with mount 3 gives 5, role 0 with no mount gives 38,
	 * and an unknown role gives 0.
	 */
	private static int getAnimationID(int id) {
		int roleAnimationID = 0;
		switch (id) {
		case 0: // 艾克斯
			switch (MyGamePlayData.mount_playId) {
			default:
				roleAnimationID = 38;// 艾克斯
				break;
			case 0:
				roleAnimationID = 41;// 摩托
				break;
			case 1:
				roleAnimationID = 42;// 钢铁天球
				break;
			case 2:
				roleAnimationID = 40;// 狮子
				break;
			case 3:
				roleAnimationID = 39;// 豹子
				break;
			case 4:
				roleAnimationID = 43;// 翼
				break;
			}
			break;
		case 1: // 赛罗
			switch (MyGamePlayData.mount_playId) {
			default:
				roleAnimationID = 60;// 赛罗
				break;
			case 0:
				roleAnimationID = 46;// 摩托
				break;
			case 1:
				roleAnimationID = 47;// 钢铁天球
				break;
			case 2:
				roleAnimationID = 34;// 狮子
				break;
			case 3:
				roleAnimationID = 61;// 豹子
				break;
			case 4:
				roleAnimationID = 48;// 翼
				break;
			}
			break;
		case 2:// 贝利亚
			switch (MyGamePlayData.mount_playId) {
			default:
				roleAnimationID = 4;// 贝利亚
				break;
			case 0:
				roleAnimationID = 7;// 摩托
				break;
			case 1:
				roleAnimationID = 8;// 钢铁天球
				break;
			case 2:
				roleAnimationID = 6;// 狮子
				break;
			case 3:
				roleAnimationID = 5;// 豹子
				break;
			case 4:
				roleAnimationID = 9;// 翼
				break;
			}
			break;
		case 3:// 银河
			switch (MyGamePlayData.mount_playId) {
			default:
				roleAnimationID = 18;// 银河
				break;
			case 0:
				roleAnimationID = 21;// 摩托
				break;
			case 1:
				roleAnimationID = 22;// 钢铁天球
				break;
			case 2:
				roleAnimationID = 20;// 狮子
				break;
			case 3:
				roleAnimationID = 19;// 豹子
				break;
			case 4:
				roleAnimationID = 23;// 翼
				break;
			}
			break;
		case 4: // 装甲艾克斯
			switch (MyGamePlayData.mount_playId) {
			default:
				roleAnimationID = 49;// 装甲艾克斯
				break;
			case 0:
				roleAnimationID = 52;// 摩托
				break;
			case 1:
				roleAnimationID = 53;// 钢铁天球
				break;
			case 2:
				roleAnimationID = 51;// 狮子
				break;
			case 3:
				roleAnimationID = 50;// 豹子
				break;
			case 4:
				roleAnimationID = 54;// 翼
				break;
			}
			break;
		default:
			break;
		}
		return roleAnimationID;
	}

	/**
	 * 创建宠物
	 */
	private void initPet() {
		// Teach mode never shows a pet; a main quest of type 2 counts each run that takes one.
		if( MyGamePlayData.pet_playId != -1 && MyGamePlayData.modeType != MyConstant.ModeType.teach ){
			if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType() ==2){
				MyGamePlayData. questFinishNum++;
			}
			MyGamePlayData.pet = new MyPetSprite(MyPet.petData
					.get(MyGamePlayData.pet_playId).getName()
					+ ".json", "move", (byte) 2, true);
			MyGamePlayData.pet.setPosition(180, 333);
			GStage.addToLayer(GLayer.sprite, MyGamePlayData.pet);
		}
	}
	/**
	 * boss
	 */
	private void initBoss() {
		// Endless boss mode picks a random boss, with the range capped at bossName.length - 1. The
		// two boss modes derive the boss from the rank id instead.
		switch(MyGamePlayData.modeType){
		case endLess: //无尽boss
			switch(MyGamePlayData.playMode){
			case EndlessBoss:
				int id = GTools.getRandom(0, bossName.length-1);
				MyGamePlayData.boss = new MyPetSprite(true, bossName[id] + ".json", "move", (byte) 2,bossCanFly[id]);
				MyGamePlayData.boss.setPosition(180, 333);
				MyGamePlayData.boss.setScale(1.5f);
				GStage.addToLayer(GLayer.sprite, MyGamePlayData.boss);
				break;
			}
			break;
		case GourdLegend: // 魔葫芦boss
			switch(MyGamePlayData.playMode){
			case  bossMode: // boss模式
				
				// The index is rank / 5 - 1 with integer division, so ranks 5 to 9 give 0 and
				// ranks 10 to 14 give 1; boss mode therefore needs a rank id of at least 5 and
				// below 35 for the six entries.
				MyGamePlayData.boss = new MyPetSprite(bossName[(MyGamePlayData.generalModeRankID /5)-1] + ".json", "move", (byte) 2, MyGamePlayData.generalModeRankID /5, bossCanFly[(MyGamePlayData.generalModeRankID /5)-1],bossKill[(MyGamePlayData.generalModeRankID /5)-1]);
				MyGamePlayData.boss.setPosition(180, 333);
				MyGamePlayData.boss.setScale(1.5f);
				GStage.addToLayer(GLayer.sprite, MyGamePlayData.boss);
				break;
			}
			break;
		case inferno:
			switch(MyGamePlayData.playMode){
			case  bossMode: // boss模式

				// Same mapping as the GourdLegend boss, using infernoRankID and the inferno
				// arrays.
				MyGamePlayData.boss = new MyPetSprite(infernoBossName[(MyGamePlayData.infernoRankID /5)-1] + ".json", "move", (byte) 2, MyGamePlayData.infernoRankID /5, infernoBossCanFly[(MyGamePlayData.infernoRankID /5)-1],infernoBossKill[(MyGamePlayData.infernoRankID /5)-1]);
				MyGamePlayData.boss.setPosition(180, 333);
				MyGamePlayData.boss.setScale(1.5f);
				GStage.addToLayer(GLayer.sprite, MyGamePlayData.boss);
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 角色复活
	 */
	public static void reBirth(int id) {
		// Revives with role id, which can differ from role_playId after a relay. Items are freed,
		// the sprite and animation are reset, abilities are rebuilt through initCharacter, skills
		// are set again, the screen is cleared, and input and glide state go back to running.
		MyData.medalData.saveMedalData(4, 1);// 成就数据保存
		gameItem.free();//清除道具
		MyGamePlayData.role.setDead(false);
		MyGamePlayData.role.setPosition(220, 30);
		MyGamePlayData.role.changeAnimation(
				PAK_ASSETS.ANIMATION_NAME[getAnimationID(id)],
				"move");
		//重新更新 角色能力
		initCharacter(id);
		// initCharacter restores rebirth from the role data, so after one use it has to be
		// switched off again here.
		if (reBrithUsed) {
			MyData.playerAbility.setReBrith(false);
		}
		//重新设置技能
		gameItem.initRoleSkill();
		//清除状态信息
		playMap.clearScreen(false, true);
		MyRankUI.squatPressedIndex = 0;// 滑铲按钮时间
		MyRankUI.glidePressedIndex = 0;// 滑翔按钮时间
		MyRankUI.glideOneTime = false;
		rankUI.getRoleRun().setCanNotDown(true);//下降动作状态
		MyRankUI. glideTime = 0;//滑翔的持续时间
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
		rankUI.addRoleAddition();
		MyGamePlayData.relayTemp_role_Id = id;//记录复活后的角色ID
	}

	/**
	 * 角色救援
	 */
	public static void relayBirth() {
		int id;
		// Draws from 0 to 4 until the id differs from the current role, so the relay always swaps
		// to another character; 0 to 4 are the roles handled by getAnimationID.
		do{   
			id = GTools.getRandom(0, 4);
		}while(id == MyGamePlayData.role_playId);
		reBirth(id);
	}

	//支付成功将死亡复活
	public static void buyLibaoSuccess(){
		//复活界面 购买的礼包
		if(isFailLibao){
			// A bought revive gift, from the fail prompt or the restart prompt, closes the fail
			// panel, revives the current role, counts the revival and starts rush kind 4.
			// Resetting indexRankRun restarts the ST_OVER frame counter.
			isFailLibao = false;
			if(fail !=null){
				fail.remove();
				fail.clear();
			}
			MyUItools.setALLRun();
			reBirth(MyGamePlayData.role_playId);
			MyGamePlayData.reBirth++;//复活的累计次数加1
			gameItem.eatItem_rush(4);
			MyGamePlayData.indexRankRun = 0;
		}
		//冲刺礼包不做处理
		else if (isRushLibao) {

		}else if (isReStartLibao) {
			if(fail !=null){
				fail.remove();
				fail.clear();
			}
			MyUItools.setALLRun();
			reBirth(MyGamePlayData.role_playId);
			MyGamePlayData.reBirth++;//复活的累计次数加1
			gameItem.eatItem_rush(4);
			MyGamePlayData.indexRankRun = 0;
		}else if(isPause){
			// A purchase made while paused only starts GamePlayTimeCount.
			new GamePlayTimeCount();
		}
		isFailLibao = false;
		isRushLibao = false;
		isReStartLibao = false;
		isPause = false;
	}
	//支付失败
	public static void buyLiBaoFail(){
		//复活界面 购买的礼包
		if(isFailLibao){
			// Checked in the same order as the success handler: a failed fail-prompt purchase
			// unpauses the fail panel, while a failed restart purchase calls changeFail on it.
			System.out.println("fail::"+fail);
			if(fail !=null){
				fail.setPause(false);
			}
		}
		//冲刺礼包不做处理
		else if (isRushLibao) {

		}else if (isReStartLibao) {
			if(fail !=null){
				fail.changeFail();
			}
		}else if(isPause){
			new GamePlayTimeCount();
		}
		isFailLibao = false;
		isRushLibao = false;
		isReStartLibao = false;
		isPause = false;
	}
	/**
	 * Called each frame with the status. ST_OVER counts frames in indexRankRun, ST_RUN records the
	 * run distance, and ST_WAIT handles a death once and then moves on to another status.
	 */
	@Override
	public void run() {
			switch (MyGamePlayData.playStatus) {
			case ST_OVER:
				MyUItools.screenShake();
				//死亡以后要显示失败界面
				if(MyGamePlayData.indexRankRun == 10){
				switch (MyGamePlayData.modeType) {
				case endLess:
					fail = new MyFail() {
						@Override
						public void toSettlement() {
							MyRank.this.setScreen(new MyEndLessSettlement());
						}
					};
					break;
				case GourdLegend:
					// A finished GourdLegend rank goes straight to the success screen with no fail
					// panel.
					if(MyGamePlayData.isRankOver){
						setScreen(new MyRankSuccess());
					}else{
						fail = new MyFail() {
							@Override
							public void toSettlement() {
								GSound.playSound(39);
								MyRank.this.setScreen(new MyRankFail());
							}
						};
					}
					break;
				case inferno:
					// One finished stage is enough to count the inferno rank as won;
					// setMapMoveDistance then picks the ending from finishNum and isRankOver.
					if(MyGamePlayData.finishNum >=1){
						MyGamePlayData.isRankOver =true;
					}
					MyUItools.setALLRun();
					GSound.stopMusic();
					setMapMoveDistance();
					break;
				default:
					break;
				}
			}
				MyGamePlayData.indexRankRun++;
				break;
			case ST_RUN:
					MyUItools.screenShake();
					if(MyGamePlayData.isMoveScreen){
						 // The map moves left, so its negated x is the distance covered; for
						 // example a map at x = -3500 records 3500.
						 playMap.setRunOverX(-playMap.getMap().getX());
					}
				break;
			case ST_USEITEM:
					MyUItools.screenShake();
				break;
			case ST_WAIT:
					MyUItools.screenShake();
					// Free revivals are tried in a fixed order: helper relay, then ability
					// rebirth, then death fly, each at most once per run. Only when none is left
					// does the status change to an item offer or ST_OVER.
					MyGamePlayData.indexRankRun = 0;
					if (MyData.playerAbility.isHelper()&&!MyGamePlayData.isUseCharacter_Realy) {//存在接力机会
						relayBirth();
						gameItem.eatItem_rush(1);
						MyData.playerAbility.setHelper(false);//记录释放过接力
						MyGamePlayData.isUseCharacter_Realy =true;
					}else if (MyData.playerAbility.isReBrith()) {//存在复活机会
						MyGamePlayData.indexRankRun = 0;
						reBirth(MyGamePlayData.role_playId);
						gameItem.eatItem_rush(1);
						MyData.playerAbility.setReBrith(false);
						reBrithUsed = true;
					}else if (MyData.playerAbility.isDeathFly()&&!MyGamePlayData.isUseCharacter_deathFly) {
						MyData.playerAbility.setDeathFly(false);
						reBirth(MyGamePlayData.role_playId);
						gameItem.eatItem_rush(2);
						MyGamePlayData.isUseCharacter_deathFly =true;
					}else {
						MyFail.setPause();
						// Inferno offers no items and goes straight to ST_OVER.
						if(MyGamePlayData.modeType == MyConstant.ModeType.inferno){
							GSound.playSound(39);
							MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_OVER;
						}else{
							// With both stored items available, both are offered together;
							// otherwise only the item still available is offered, and with neither
							// the run ends.
							if(!MyGamePlayData.isUseCharacter_deathFly && MyData.gameData.getItem_deathFly()>0 &&
								!MyGamePlayData.isUseCharacter_Realy && MyData.gameData.getItem_relay()>0){
								GSound.playSound(41);
								MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_USEITEM;
				                if(!MyGamePlayData.isUseCharacter_Realy && MyData.gameData.getItem_relay()>0){
				                	gameItem.runItem_relay();
								}	
				                if(!MyGamePlayData.isUseCharacter_deathFly && MyData.gameData.getItem_deathFly()>0){
				                	gameItem.runItem_deathFly();
								}	
							}else if(!MyGamePlayData.isUseCharacter_deathFly && MyData.gameData.getItem_deathFly()>0){
								MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_USEITEM;
								GSound.playSound(41);
								if(!MyGamePlayData.isUseCharacter_deathFly && MyData.gameData.getItem_deathFly()>0){
				                	gameItem.runItem_deathFly();
								}	
							}else if(!MyGamePlayData.isUseCharacter_Realy && MyData.gameData.getItem_relay()>0){
								MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_USEITEM;
								GSound.playSound(41);
				                if(!MyGamePlayData.isUseCharacter_Realy && MyData.gameData.getItem_relay()>0){
				                	gameItem.runItem_relay();
								}	
							}else {
								GSound.playSound(39);
								MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_OVER;
							}
						}
					}
				break;

			default:
				break;
			}
	}

	/**
	 * 地图移动的距离
	 */
	private void setMapMoveDistance() {
		// Three or more finished inferno stages play the victory particles on the top layer and
		// open MyInfernoSuccess after 1.5 seconds; fewer scroll everything left before the result
		// screen opens.
		if(MyGamePlayData.finishNum >=3){
			MyFail.setPause();
			MyRankMap.group_mapUp.clearActions();
			GGroupEx groupEx = new GGroupEx();
			GStage.addToLayer(GLayer.top, groupEx);
			GEffectGroup  group = new GEffectGroup();
			GStage.addToLayer(GLayer.top, group);
			MyParticleTools.getGAp(75).create(424, 240, groupEx);
			for (int i = 0; i < 8; i++) {
				MyParticleTools.getUIp(2).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), group);
			}	
			Action delay = Actions.delay(1.5f);
			Action goInferno = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				
				@Override
				public boolean run(float delta, Actor actor) {
					MyRank.this.setScreen(new MyInfernoSuccess());
					return true;
				}
			});
			SequenceAction sequence = Actions.sequence(delay,goInferno);
			groupEx.addAction(sequence);
		}else{
			// Each actor gets its own action from getMoveDistanceAction, since a libGDX Action
			// belongs to one actor at a time.
			playMap.getMap().addAction(getMoveDistanceAction());
			MyGamePlayData.role.addAction(getMoveDistanceAction()); 
			MyGamePlayData.role.shadow.addAction(getMoveDistanceAction());
			// The screen changes 2.2 seconds in, while the move waits 0.2 s and lasts 2.2 s, so
			// the change comes 0.2 s before the scroll would finish.
			Action del = Actions.delay(2.2f);
			Action turn = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				
				@Override
				public boolean run(float delta, Actor actor) {
					if(MyGamePlayData.isRankOver){
						MyRank.this.setScreen(new MyInfernoSuccess());
					}else{
						MyRank.this.setScreen(new MyInfernoRankFail());
					}
					return true;
				}
			});
			SequenceAction sequence = Actions.sequence(del, turn);
			rankUI.addAction(sequence);
		}
	}
	/**
	 * Returns a new sequence on each call: a 0.2 s wait, then a 1200-pixel move left over 2.2 s
	 * that slows towards the end.
	 */
	private Action getMoveDistanceAction() {
		Action delay = Actions.delay(0.2f);
		Action moveAction = Actions.moveBy(-1200, 0, 2.2f, Interpolation.pow3Out);
		SequenceAction  sequence = Actions.sequence(delay, moveAction);
		return sequence;
	}


	/**
	 * Items advance only while running and not paused by the fail panel; the null check covers
	 * frames after dispose.
	 */
	@Override
	public void render(float delta) {
		super.render(delta);
		if (MyGamePlayData.playStatus == MyConstant.GamePlayStatus.ST_RUN// 在跑动过程中
				&& !MyFail.isPause && gameItem!=null) {//没有失败暂停
			gameItem.runItem(delta);
		}
	}

	/**
	 * A is rush, B is giant mode and P sets the scroll speed. SPACE and ENTER can return false
	 * early without passing the key to the base class.
	 */
	@Override
	public boolean gKeyDown(int keycode) {
		boolean handled = false;
		switch (keycode) {// 点击键盘的键
		case Input.Keys.A://冲刺
			gameItem.eatItem_rush(0);
			break;
		case Input.Keys.B://巨大化
			gameItem.eatItem_big(0, false);
			break;
		case Input.Keys.P://地图的速度
			playMap.setScorllSpeed(0F,false,false);
			break;
		case Input.Keys.SPACE:// 攻击或滑铲
			// Attack mode holds hitLightIndex at 10 until the key is released; otherwise the squat
			// counter grows while go is true.
			if(MyGamePlayData.playMode == MyConstant.PlayMode.AttackMode){
				MyGamePlayData.hitLightIndex = 10;
				
			}else if(MyGamePlayData.go){//滑铲
				MyRankUI.squatPressedIndex++;
			}else{
				return handled;
			}
			break;
		case Input.Keys.ENTER://跳跃
			// No jump during a rush, at the end of a flight or in death-fly time.
			if (MyGamePlayData.itemTime_rush > 0 || playMap.isFlyEnd() || MyGamePlayData.isDeathFlyTime) {
				return handled;
			}
			MyGamePlayData.role.toJump();
			if(MyData.playerAbility.isCanGilde()){
				MyRankUI.glidePressedIndex++;
				// A new 2-second glide starts only when none is running and glideOneTime has been
				// set elsewhere.
				if(MyRankUI. glideTime == 0 && MyRankUI.glideOneTime){
					MyRankUI.glideTime = 2;//滑翔持续两秒
				}
			}
			break;
		default:
			break;
		}
		handled = super.gKeyDown(keycode);
		return handled;
	}

	/**
	 * Releasing a key undoes what gKeyDown set: the attack light or squat counter for SPACE, and
	 * for ENTER the glide counters, letting a gliding role start to descend.
	 */
	@Override
	public boolean gKeyUp(int keycode) {
		switch (keycode) {
		case Input.Keys.SPACE://攻击或滑铲结束
			if(MyGamePlayData.playMode == MyConstant.PlayMode.AttackMode){
				MyGamePlayData.hitLightIndex = 0;
			}else{
				MyRankUI.squatPressedIndex = 0;
			}
			break;
		case Input.Keys.ENTER://跳时间重置
			if(MyData.playerAbility.isCanGilde()){
				MyRankUI.glidePressedIndex = 0;// 滑翔按钮时间
				MyRankUI.glideOneTime = false;
			}
				if(MyGamePlayData.role.getName().equals("glide")){
					rankUI.getRoleRun().setCanNotDown(false);//滑翔结束时下降
				}

			break;
		default:
			break;
		}
		return super.gKeyUp(keycode);
	}
	/**
	 * Every listed mode returns to the main menu; tempMODE is cleared afterwards either way.
	 */
	private void toMean() {
		switch (MyGamePause.tempMODE) {
		case endLess:
		case GourdLegend:
		case inferno:
		case teach:
			setScreen(new MyMainMenu());
			break;
		default:
			break;
		}
		MyGamePause.tempMODE =null;
	}
}
