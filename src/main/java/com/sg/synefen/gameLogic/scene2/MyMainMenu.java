/*
 * Builds the game's main menu screen and, before drawing it, does the daily bookkeeping on the
 * shared MyData.gameData: the login-streak count, the once-a-day reset and sign-in reward, the
 * time-window energy bonus and the medal checks. init then builds the top menu bar, the left team
 * panel and the mode-button group as anonymous subclasses whose callbacks switch to other screens.
 * It places these, along with extra buttons and auto popups, on GStage layers. judgeWhatDay must
 * run before addLoginAward, because it sets the static whatDay that picks the reward. The static
 * fields outlive one screen instance, which is how isLand limits the first-entry popups to once
 * per run.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.rentatia.GameSpecial;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GDialog;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.playScene.MyRankCg;
import com.sg.synefen.gameLogic.scene.group.MyAddition;
import com.sg.synefen.gameLogic.scene.group.MyAnnouncement;
import com.sg.synefen.gameLogic.scene.group.MyCustomerService;
import com.sg.synefen.gameLogic.scene.group.MyExit;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyHeadChoice;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyLogin;
import com.sg.synefen.gameLogic.scene.group.MyMenuAndStart;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene.group.SummerCollectFont;
import com.sg.synefen.gameLogic.scene.group.SummerRebate;
import com.sg.synefen.gameLogic.scene.group.Turntable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyMainMenu extends GScreen {
	/**
	 * The three panels are created in init and released in dispose, so dispose relies on init
	 * having run first.
	 */
	MyMenuBar menuBar;
	MyAddition leftAddition;
	MyMenuAndStart menuAndStart;
	
	/**
	 * Login-streak index from 0 to 8, written by judgeWhatDay and read by the switch in
	 * addLoginAward.
	 */
	public static int whatDay;
	/**
	 * Static, so once set it stays true for every new MyMainMenu built later in the same run.
	 */
	public static boolean isLand;
	public static GDialog dialog;
	/**
	 * 初始化数据
	 */
	private void initData() {
		if(MySwitch.test) {
		}
		// judgeWhatDay returns false when the stored landing date is an earlier day. Setting that
		// date to today below means a second init on the same day takes the else branch.
		if (!judgeWhatDay()) {// false 今天没签过到
			MyData.gameData.setActiveValue(0);
			MyData.gameData.setGetVipLibao(false);
			MyData.gameData.setMyPwsScore(0);//全民pk清零
			MyData.gameData.setMyPwsDistance(0);//全民pk清零
			MyData.gameData.setDayPay(0);//每日充值总额清零
			// Calendar.MONTH is zero-based, so +1 stores 1 to 12, the same convention checkDay
			// uses when it compares against this value.
			MyData.gameData.setFirstlandingDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
			MyData.gameData.setFirstlandingMounth(Calendar.getInstance().get(Calendar.MONTH)+1);
			MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(Calendar.YEAR));
			MyData.gameData.setGetPower1(false);
			MyData.gameData.setGetPower2(false);
			System.out.println("每日数据重置！！！！");
			if (GameSpecial.isnoF) {
				MyData.gameData.setMoonFreeTurntable(0);
			}
			MyData.gameData.setDailyShowTurntable(0);// A面每日转盘
			// The sign-in popup is queued before addLoginAward grants the reward picked by the
			// whatDay that judgeWhatDay set a moment earlier.
			MyLogin signIn = new MyLogin();
			GStage.addToLayer(GLayer.sprite, signIn);
			addLoginAward();
			// An empty player name marks a new player, who is also shown the avatar and name
			// picker.
			if (MyData.gameData.getPlayerName().equals("")) {
				//没有名字时，新玩家选头像、改名字
				MyHeadChoice headChoice = new MyHeadChoice();
				GStage.addToLayer(GLayer.sprite, headChoice);
			}
		} else {
			if(MyData.teach.isPlayGame()){
				if(!MyData.teach.isXslb()) {
					System.out.println("aaaaa");
					MyData.teach.teach(654, 125);
				}
			}

		}
		// These two run on every entry, whether or not the daily reset happened.
		checkMeal();
		checkAddPower();
	}
	/**
	 * Grants +5 power at most once per window per day, since initData clears both flags on a new
	 * day. The current time is formatted to HH:mm and parsed back, so all three Dates fall on the
	 * same epoch day and compare by time of day only. Example: at 12:30, window 0 gives currDate
	 * after 12:00 and before 14:00, so power rises by 5 and flag 1 is set. Exactly 12:00 or 14:00
	 * does not count, because after and before are strict.
	 */
	private void checkAddPower(){
		if(MyData.gameData.isGetPower1() && MyData.gameData.isGetPower2()){
			return;
		}
		String[] dates = {"12:00-14:00","18:00-20:00"};
		for(int check = 0;check<dates.length;check++){
			// A window already claimed today is skipped, while the other window is still checked.
			if(check==0 && MyData.gameData.isGetPower1()) continue;
			if(check ==1 && MyData.gameData.isGetPower2()) continue;
			//先规定时间时间点
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			String currentDate = sdf.format(new Date());
			String[] dateArr = dates[check].split("-");
			try {
				Date currDate = sdf.parse(currentDate);
				Date startDate = sdf.parse(dateArr[0]);
				Date endDate = sdf.parse(dateArr[1]);
				if(currDate.after(startDate) && currDate.before(endDate)){
					//进入时间段
					MyData.gameData.setPower(MyData.gameData.getPower() + 5);
					MyHit.hint("获得5能量！", new Color(1,1,1,1), 75);
					if(check == 0){
						MyData.gameData.setGetPower1(true);
					}
					if(check ==1){
						MyData.gameData.setGetPower2(true);
					}
					// The record is saved right after each grant, so a claimed window stays
					// claimed across restarts.
					GRecord.writeRecord(0, MyData.gameData);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

		}

	}
	/**
	 * Reports each of these medal ids with value 1 every time initData runs, with no condition
	 * checked here.
	 */
	private void checkMeal() {
		MyData.medalData.saveMedalData(1, 1);
		MyData.medalData.saveMedalData(13, 1);
		MyData.medalData.saveMedalData(14, 1);
		MyData.medalData.saveMedalData(15, 1);
		MyData.medalData.saveMedalData(16, 1);
		MyData.medalData.saveMedalData(17, 1);
		MyData.medalData.saveMedalData(18, 1);
		MyData.medalData.saveMedalData(19, 1);
		MyData.medalData.saveMedalData(20, 1);
		MyData.medalData.saveMedalData(21, 1);
		MyData.medalData.saveMedalData(22, 1);
		MyData.medalData.saveMedalData(23, 1);
		MyData.medalData.saveMedalData(33, 1);
		MyData.medalData.saveMedalData(34, 1);
		MyData.medalData.saveMedalData(35, 1);
		MyData.medalData.saveMedalData(36, 1);
	}


	/**
	 * 判断今天是否已签到，并更新连续登录天数
	 * @return 今天是否已签到
	 */
	private boolean judgeWhatDay() {
		int getDay = MyData.gameData.getLandingDays();
		int year = MyData.gameData.getFirstlandingYear();
		int month = MyData.gameData.getFirstlandingMounth();
		int day = MyData.gameData.getFirstlandingDay();

		if (checkDay(Calendar.getInstance(), year, month, day)>=2) {
			// 若断连超过一天，进入第一天计算
			getDay = 0;
			MyData.gameData.setTakenGiftToday(false);
		} else if (checkDay(Calendar.getInstance(), year, month, day)>0) {
			// 进入下一天计算
			getDay = getDay+1;
			MyData.gameData.setTakenGiftToday(false);
		} else {
			MyData.gameData.setTakenGiftToday(true);
			// 与上次登录在同一天内，不更改登陆天数信息
		}
		// The cap keeps the streak within 0 to 8, the range the reward switch handles; from day 8
		// onward the day-8 reward repeats.
		if (getDay > 8) {
			getDay = 8;
		}
		MyData.gameData.setLandingDays(getDay);
		whatDay = MyData.gameData.getLandingDays();
		return MyData.gameData.isTakenGiftToday();// 读取今天是否签过到
	}
	/**
	 * 返回两个日期之间相隔的天数，相隔两个月及以上返回100
	 */
	private int checkDay(Calendar date1, int year, int month, int day) {
		int date1Year = date1.get(Calendar.YEAR);
		int date1Month = date1.get(Calendar.MONTH)+1;
		int date1Day = date1.get(Calendar.DAY_OF_MONTH);
		if ((date1Year - year) < 2) {
			int tempDays = ((date1Year - year) * 12 + date1Month - month);
			if (tempDays < 2) {// 没过两个月的情况
				if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
					return tempDays * 31 + date1Day - day;
				} else if (month == 4 || month == 6 || month == 8 || month == 9 || month == 11) {
					return tempDays * 30 + date1Day - day;
				} else {// 2月
					return tempDays * 28 + date1Day - day;
				}
			}
		}
		return 100;
	}

	/**
	 * 签到奖励
	 */
	private void addLoginAward() {
		MyData.gameData.setTakenGiftToday(true);// 设置今日已签到
		switch (whatDay) {
			case 0:
				MyData.gameData.addGold(1000);
				break;
			case 1:
				int petId = 18;
				// indexOf returning -1 means the pet is not owned. Only then is it added; if it is
				// already owned, 3 openfly items are given instead.
				if (MyData.gameData.getPetHave().indexOf(petId) != -1) {
					MyData.gameData.setItem_openfly(MyData.gameData.getItem_openfly() + 3);
				} else {
					MyData.gameData.addPet(petId);
				}
				break;
			case 2:
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 20);
				break;
			case 3:
				MyData.gameData.setItem_shield(MyData.gameData.getItem_shield() + 3);
				break;
			case 4:
				MyData.gameData.addGold(2000);
				break;
			case 5:
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 30);
				break;
			case 6:
				MyData.gameData.addGold(3000);
				break;
			case 7:
				MyData.gameData.setItem_relay(MyData.gameData.getItem_relay() + 3);
				break;
			case 8:
				MyData.gameData.setDiamond(MyData.gameData.getDiamond() + 40);
				break;
		}
		MyUItools.addActive(30);
		if (whatDay == 0) {
			MyData.medalData.setTotalLand(0);// 清零登录次数
		}
		MyData.medalData.saveMedalData(11, 1);// 登陆成就达成

	}

	@Override
	public void init() {
		// Daily data is updated first, so the panels built below read the current streak,
		// selections and flags.
		initData();// 初始化数据

		MyGamePlayData.face =MyConstant.MyInterface.MainInterface;

		MyImage bottom = new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		// 顶部的菜单栏
		menuBar = new MyMenuBar() {
			@Override
			public void exchangeMenu() {
				// While MySwitch.isExit is false, the screen shows its own exit popup and maybe a
				// gift on the most layer. Otherwise exit is handed to GMain.payInter.
				if(!MySwitch.isExit) {
					MyExit exit = new MyExit();
					GStage.addToLayer(GLayer.most, exit);
					if(MyGift.autoAddGift() && !MyGift.pass50()) {
						if(MyGift.isThreeGift()){
							MyGift.addThreeGift();
							MyGift.setGiftGlayer(GLayer.most);
						}else{
							MyGift.initAllGift(MyGift.gift.hhlb, true);
							MyGift.setGiftGlayer(GLayer.most);
						}
					}
				}else{
					GMain.payInter.exit();
				}
			}

			@Override
			public void goShop(int id) {
				// Records the main menu as the screen to return to before opening the shop.
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.MainInterface;
				MyMainMenu.this.setScreen(new MyShop(id));
			}

		};
		menuBar.initBackAndMission();// 初始化首页任务和返回按钮
		// 左边六个按钮的集合
		menuAndStart = new MyMenuAndStart() {

			@Override
			public void toInfernoMap() {
				MyMainMenu.this.setScreen(new MyInfernoMap());// 前往炼狱模式地图
			}

			@Override
			public void toActivity() {
				MyMainMenu.this.setScreen(new MyActivityCenter());
			}

			@Override
			public void toGourdLegendMap() {
				MyMainMenu.this.setScreen(new MyStoryModelMap());// 去剧情模式
			}

			@Override
			public void goToShop() {
				MyInterfaceControl.lastFaceToshop = MyConstant.MyInterface.MainInterface;
				MyMainMenu.this.setScreen(new MyShop(0));// 去商店

			}

			@Override
			public void toMedal() {
				MyMainMenu.this.setScreen(new MyMedal());// 成就
			}

			@Override
			public void rankList() {
				// Returning from the rank list builds a new MyMainMenu, so init and the daily
				// checks run again. On the same day they take the already-signed-in branch.
				MyMainMenu.this.setScreen(new MyRankList() {
					@Override
					public void backToMenu() {
						setScreen(new MyMainMenu());
					}
				});
			}

			@Override
			public void goToPkWorld() {
				// 世界pk模式
				MyMainMenu.this.setScreen(new MyWorldPk());
			}

			@Override
			public void toTeach() {
				MyMainMenu.this.setScreen(new MyRankCg());
			}

			@Override
			public void toCG() {
				MyGamePlayData.isCgFromMean = true;
				MyMainMenu.this.setScreen(new MyCover());
			}
		};

		// 我的战队，显示三大主将的集合
		leftAddition = new MyAddition(MyData.gameData.getRoleSelectId(), MyData.gameData.getMountSelectId(), MyData.gameData.getPetSelectId()) {
			@Override
			public void roleButton() {
				// While getRankOpen()[1] is 0, all three team buttons only show a hint and nothing
				// moves.
				if (MyData.gameData.getRankOpen()[1] == 0) {
					MyHit.hint("未开启", Color.WHITE, 50);
				} else {

					// This action is placed after the slide in leftAddition's sequence, so the
					// screen changes only once the 0.15 s slide ends. Returning true completes it
					// after a single run.
					Action change = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.MainInterface;
							MyMainMenu.this.setScreen(new MyCharacterChoice(true));
							return true;
						}

					});
					float during = 0.15f;// 动画参数
					int actionId = 1;
					Action slide;
					// 退场
					menuAndStart.moveToAction(500, 0, during, menuAndStart.storyAndActivityGroup, true, actionId);
					menuAndStart.moveToAction(500, 0, during, menuAndStart.storyAndActivityEffectGroup, true, actionId);
					menuAndStart.moveToAction(500, 0, during, menuAndStart.chooseStoryAndActivity, true, actionId);
					// The mode groups slide right to 500 and the six-button group to y 135, in
					// parallel with the team panel sliding left to -500. Only the panel's sequence
					// waits before switching screens.
					menuAndStart.moveToAction(0, 135, during, menuAndStart.sixMenuGroup, true, actionId);
					slide = Actions.moveTo(-500, 0, during, Interpolation.pow3Out);
					leftAddition.setTransform(true);
					leftAddition.addAction(Actions.sequence(slide, change));

				}

			}

			@Override
			public void mountButton() {
				if (MyData.gameData.getRankOpen()[1] == 0) {
					MyHit.hint("未开启", Color.WHITE, 50);
				} else {

					// Same exit animation as roleButton; only the target screen,
					// MyCharacterChoice(false), differs.
					Action change = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
						@Override
						public boolean run(float delta, Actor actor) {
							MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.MainInterface;
							MyMainMenu.this.setScreen(new MyCharacterChoice(false));
							return true;
						}
					});
					float during = 0.15f;// 动画参数
					int actionId = 1;
					Action slide;
					// 退场
					menuAndStart.moveToAction(500, 0, during, menuAndStart.storyAndActivityGroup, true, actionId);
					menuAndStart.moveToAction(500, 0, during, menuAndStart.storyAndActivityEffectGroup, true, actionId);
					menuAndStart.moveToAction(500, 0, during, menuAndStart.chooseStoryAndActivity, true, actionId);
					menuAndStart.moveToAction(0, 135, during, menuAndStart.sixMenuGroup, true, actionId);
					slide = Actions.moveTo(-500, 0, during, Interpolation.pow3Out);
					leftAddition.setTransform(true);
					leftAddition.addAction(Actions.sequence(slide, change));
				}
			}

			@Override
			public void petButton() {
				if (MyData.gameData.getRankOpen()[1] == 0) {
					MyHit.hint("未开启", Color.WHITE, 50);
				} else {

					// Same exit animation again, ending on MyPetChoice.
					Action change = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {

						@Override
						public boolean run(float delta, Actor actor) {
							MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.MainInterface;
							MyMainMenu.this.setScreen(new MyPetChoice());
							return true;
						}
					});
					float during = 0.15f;// 动画参数
					int actionId = 1;
					Action slide;
					// 退场
					menuAndStart.moveToAction(500, 0, during, menuAndStart.storyAndActivityGroup, true, actionId);
					menuAndStart.moveToAction(500, 0, during, menuAndStart.storyAndActivityEffectGroup, true, actionId);
					menuAndStart.moveToAction(500, 0, during, menuAndStart.chooseStoryAndActivity, true, actionId);
					menuAndStart.moveToAction(0, 135, during, menuAndStart.sixMenuGroup, true, actionId);
					slide = Actions.moveTo(-500, 0, during, Interpolation.pow3Out);
					leftAddition.setTransform(true);
					leftAddition.addAction(Actions.sequence(slide, change));

				}

			}
		};

		//转盘
		MyImgButton choujiang = new MyImgButton(554, 420, 90, "", 4);
		// touchDown returns true so that libGDX delivers the matching touchUp, where the turntable
		// actually opens.
		choujiang.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				Turntable turntable = new Turntable();
				GStage.addToLayer(GLayer.top, turntable);
			}
		});
		//kefu

		final MyImgButton kefu=new MyImgButton(MyAssetsTools.getRegion(400),20,58,"kefu",0);
		kefu.standOut(1.1f);
		kefu.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				MyCustomerService service = new MyCustomerService() {

					@Override
					public void setOrigin(Group customerServiceGroup) {
						// The popup's origin is set to the centre of the kefu button, so any
						// scaling of the group happens around that button.
						customerServiceGroup.setOrigin(kefu.getX()+kefu.getWidth()/2,kefu.getY()+kefu.getHeight()/2);
					}
				};
				GStage.addToLayer(GLayer.ui, service);
			}

		});

		//夏日返利
		MyImgButton summerRebate = new MyImgButton(900, 62, 360, "", 4);
		summerRebate.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				SummerRebate rebate = new SummerRebate();
				GStage.addToLayer(GLayer.top, rebate);
			}

		});

		//夏日集字
		MyImgButton summerRebate1 = new MyImgButton(901, 430, 360, "", 4);
		summerRebate1.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				SummerCollectFont collectFont = new SummerCollectFont();
				GStage.addToLayer(GLayer.top, collectFont);
			}

		});
		MyImgButton hllb = new MyImgButton(327,4,172,"",0);
		hllb.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				MyGift.getGift(MyGift.gift.hllb, true);
			}

		});
		//成王礼包
		MyImgButton cwlb = new MyImgButton(328,4,258,"",0);
		cwlb.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				MyGift.getGift(MyGift.gift.cwlb, true);
			}

		});
		//至尊礼包
		MyImgButton zzlb = new MyImgButton(329,90,68,"",0);
		zzlb.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				MyGift.getGift(MyGift.gift.zzlb, true);
			}

		});
		//夏日图标
		if(MyGamePlayData.isCaseA != 0 &&MySwitch.openActivity){
			GStage.addToLayer(GLayer.map, summerRebate);
			GStage.addToLayer(GLayer.map, summerRebate1);
		}
		// Layers are filled from bottom up: the background first, then the menu panels on the map
		// layer.
		GStage.addToLayer(GLayer.bottom, bottom);
		GStage.addToLayer(GLayer.map, menuBar);// 添加顶部菜单栏
		GStage.addToLayer(GLayer.map, leftAddition);// 添加战队
		GStage.addToLayer(GLayer.map, menuAndStart);// 添加左边的六个按钮
		GStage.addToLayer(GLayer.map,kefu);
		// The three gift buttons appear only when isYd is true and caseJiOrMM is not 2.
		if(MySwitch.isYd){
			if(MyGift.caseJiOrMM != 2){
				GStage.addToLayer(GLayer.map, hllb);
				GStage.addToLayer(GLayer.map, cwlb);
				GStage.addToLayer(GLayer.map, zzlb);
			}

		}
		if (MyGift.autoAddGift()) {
			GStage.addToLayer(GLayer.map,choujiang);
		}

		// 本次运行首次进入主菜单时弹出客服和公告
		if (!isLand && MyData.teach.isXslb()) {
			isLand = true;
			MyCustomerService service = new MyCustomerService() {
				@Override
				public void setOrigin(Group customerServiceGroup) {
					customerServiceGroup.setOrigin(kefu.getX() + kefu.getWidth() / 2, kefu.getY() + kefu.getHeight() / 2);
				}
			};
			GStage.addToLayer(GLayer.map, service);
			if (MyGamePlayData.isCaseA > 0 && MySwitch.openActivity) {
				MyAnnouncement myAnnouncement = new MyAnnouncement();
				GStage.addToLayer(GLayer.map, myAnnouncement);
			}
		}


		// The turntable pops up automatically only while both its free-turn and daily-show
		// counters are still 0, together with the other listed flags.
		if (MyGamePlayData.isCaseA != 0 && MyData.gameData.getMoonFreeTurntable() == 0 && MyData.gameData.getDailyShowTurntable() == 0 && GameSpecial.isnoF && MyData.teach.isXslb()) {
			Turntable turntable = new Turntable();
			GStage.addToLayer(GLayer.sprite, turntable);
		}
		//isFShowTurntable开启时自动弹出转盘
		if(GameSpecial.isFShowTurntable && MyData.teach.isXslb()) {
			Turntable turntable = new Turntable();
			GStage.addToLayer(GLayer.sprite, turntable);
		}

		// The sjlb gift is offered on every entry until isGetSJlibao becomes true.
		if (MyGamePlayData.isCaseA != 0 && !MyData.gameData.isGetSJlibao() && MySwitch.openActivity) {
			MyGift.getGift(MyGift.gift.sjlb, true);
		}
		// isYd is recomputed here, after the gift buttons were already decided above, so the new
		// value only affects the next init.
		if(MySwitch.isPPS) {
			if(MySwitch.isSimId==0) {
				MySwitch.isYd = true;
			}else {
				MySwitch.isYd = false;
			}
		}

	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// Frees only the three panels created in init.
		menuBar.free();
		leftAddition.free();
		menuAndStart.free();
	}


}
