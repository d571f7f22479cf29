/*
 * Shows a modal lottery wheel: this group scales in over a full-screen tint, and its pointer spins
 * after a tap and stops on a prize sector. A tap on the spin area calls start, which picks the
 * target sector and sets isStart. act then drives runCicle, which speeds up the pointer until its
 * speed passes 1200 and hands off to showResult or showResultOfF. Those ease the pointer onto the
 * sector, then grant the prize and update the saved spin counters. canRestart is false from start
 * until that last callback, which blocks new spins, the upload button and exitGroup during a spin.
 * GameSpecial.isFShowTurntable switches to a fixed sector, a longer spin, no cancel button and an
 * automatic exit.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.sg.rentatia.GameSpecial;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;

public class Turntable extends Group {
	/**
	 * Ball count read from game data, shifted by ballNums of the won sector and floored at 0 in
	 * showResult.
	 */
	private int ball_nums=0;
	/**
	 * Stopping angle chosen by start: the sector number times 45 degrees.
	 */
	private float degree;
	/**
	 * Pointer speed in degrees per second; start resets it to 30.
	 */
	private float _speed=40;
	/**
	 * True only while runCicle is speeding up the pointer; cleared when the easing action takes
	 * over, so the result step is queued once per spin.
	 */
	private boolean isStart;
	/**
	 * Guards the spin, upload and exit taps; false from start until the result callback runs.
	 */
	private boolean canRestart=true;
	private MyImage image_pointer;
	private MyImage image_pointer_black;
	MyImgButton button_gold;
	MyImgButton button_gold_free;
	private Label infoLabel;
	private GParticleSystem ui_dazhuanpan_daiji;
	private GParticleSystem ui_dazhuanpan_huode;
	private GParticleSystem ui_dazhuanpan_run;
	private Group LotteryGroup;                          //转盘界面组
	GNumSprite lotteryTime;
	GShapeSprite mengban;
	/**
	 * Ball-count change per sector, indexed by degree/45; e.g. sector 3 adds 2, sector 2 subtracts
	 * 3.
	 */
	private byte[] ballNums={0,1,-3,2,0,3,-1,-2};
	/**
	 * Maps the pick from getRandom to a sector: picks 0 to 3 give sectors 2, 3, 4 and 6, and pick
	 * 7 gives sector 7.
	 */
	private int[] index={2,3,4,6,5,1,0,7};
	/**
	 * Acceleration in degrees per second squared; from 30 the speed passes 1200 after
	 * (1200-30)/300, about 3.9 seconds.
	 */
	private float _acc=300;
	String showInfo;
	/**
	 * Sector won by the current spin, read by showResult's prize switch.
	 */
	int getAwardID;
	/**
	 * Seconds since the last winner banner; starting at 9 makes the first banner appear about one
	 * second after opening.
	 */
	private float _time =9;
	Array<MyImage> ball_arr = new Array<MyImage>();
	/**
	 * 构造器
	 */
	public Turntable() {
		init();
	}
	/** 初始化操作 */
	public void init() {
		ui_dazhuanpan_daiji=new GParticleSystem("UI_dazhuanpan_daiji.px", "particle.pack", 1,1);
		ui_dazhuanpan_huode=new GParticleSystem("UI_dazhuanpan_huode.px", "particle.pack", 1,1);
		ui_dazhuanpan_run=new GParticleSystem("UI_dazhuanpan_run.px", "particle.pack", 1,1);
		ball_nums=MyData.gameData.getBossEndLessBallNum();		
		initLottery();
	}
	/** 此方法为Actor的act重写 */
	public void act(float delta) {
		// The spin advances each frame before the banner timer; once _time passes 10, a new banner
		// is shown and the timer restarts from 0.
		super.act(delta);
		runCicle(delta);
		if (_time>10) {
			showUserLuck();
			_time=0;
			
		}else {
			_time+=delta;
		}
		
	}
	private void showUserLuck() {
		// Only one banner is kept at a time, so the previous label is removed first.
		if (infoLabel!=null) {
			infoLabel.remove();
		}
		infoLabel =new Label("恭喜玩家："+"*********"+MathUtils.random(1000,9999)+"中奖!", new Label.LabelStyle(MyAssets.font, Color.YELLOW));
		// 424 is half of the 848-wide tint area, so the label is centred horizontally.
		infoLabel.setPosition(424-infoLabel.getWidth()/2, 80);
		infoLabel.setOrigin(infoLabel.getWidth()/2,infoLabel.getHeight()/2);
		infoLabel.setFontScaleY(0.1f);
		// The vertical font scale grows by delta each frame from 0.1 until it reaches 1, about 0.9
		// s, then holds for 1 s and fades out over 1 s.
		infoLabel.addAction(Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			float yy = 0.1f;
			@Override
			public boolean run(float delta, Actor actor) {
				yy+=delta;
				infoLabel.setFontScaleY(yy);
				return yy>=1;
			}
		}),Actions.delay(1f),Actions.alpha(0,1)));
		LotteryGroup.addActor(infoLabel);
	}
	private void initLottery() {
		MyData.gameData.setDailyShowTurntable(1);  //设置今日已显示过
		System.out.println("是F包的转盘嘛111：："+GameSpecial.isFShowTurntable);
		System.out.println("是免费转盘嘛222：："+MyData.gameData.getMoonFreeTurntable());
		// In this mode the free counter is reset to 0, so every opening of the wheel offers a free
		// spin.
		if (GameSpecial.isFShowTurntable) {
			MyData.gameData.setMoonFreeTurntable(0);
		}
		LotteryGroup=new Group();
		mengban = new GShapeSprite();
		// The tint covers 848x480 and sits on the stage's sprite layer, not inside this group, so
		// exitGroup must remove it separately.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		GStage.addToLayer(GLayer.sprite, mengban);
		MyImage title=new MyImage(563,424,52,4);
		LotteryGroup.addActor(title);
		MyImgButton message=new MyImgButton(560,140,90,"",4);
		message.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (!canRestart) {
					return;
				}
				if (MyData.gameData.isUpdataJCHD()) {
					MyHit.hint("已上传", new Color(1f, 1f, 1f, 1f), 25);
				}else {
					if (MyData.gameData.getSpendRMB()>0) {                                   //消费过才能上传
						GMain.payInter.updataPlayer();
					}else {
						MyHit.hint("消费一次即可获得填写机会！", new Color(1f, 1f, 1f, 1f), 25);
					}
				}
			}
		});
		LotteryGroup.addActor(message);
		MyImage pointerBG=new MyImage(557,236,78,0);
		LotteryGroup.addActor(pointerBG);
		if (GameSpecial.isFShowTurntable) {
			image_pointer_black=new MyImage(555,265,107,0);
		}else {
			
			image_pointer_black=new MyImage(555,265,107,0);
		}
		LotteryGroup.addActor(image_pointer_black);
		image_pointer=new MyImage(561,424,252,4);
		// Rotation pivot of the pointer: horizontally centred, 103 units up from its bottom.
		image_pointer.setOrigin(image_pointer.getWidth()/2,103);
		LotteryGroup.addActor(image_pointer);
		button_gold=new MyImgButton(559,336,172,"redPacket",0);
		button_gold_free=new MyImgButton(558,336,172,"redPacket",0);
		LotteryGroup.addActor(button_gold);
		LotteryGroup.addActor(button_gold_free);
		System.out.println("抽奖次数：："+MyData.gameData.getMoonTurntable());
		// The free-spin button shows only while the free counter is 0, that is, until the first
		// spin completes.
		if (MyData.gameData.getMoonFreeTurntable()!=0) {
			button_gold_free.setVisible(false);
		}Actor actor=new Actor();
		actor.setBounds(button_gold.getX(), button_gold.getY(), button_gold.getWidth(), button_gold.getHeight());
		LotteryGroup.addActor(actor);
		actor.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A spin is free while the free counter is 0; otherwise at least one spin credit
				// is needed. The counters only change in the result callback.
				if (canRestart) {
					if (MyData.gameData.getMoonFreeTurntable()==0) {
						System.out.println("免费！");
						GRecord.writeRecord(0, MyData.gameData);
						start();
					}else if (MyData.gameData.getMoonTurntable()>=1) {                 //只有拥有抽奖次数时候才能进行抽奖
						start();
						GRecord.writeRecord(0, MyData.gameData);
					}else {
						GSound.playSound(69);
						MyHit.hint("消费任意一次即可获得一次抽奖机会！", new Color(1f, 1f, 1f, 1f), 25);
					}
				}
			}
		});
		lotteryTime=new GNumSprite(MyAssetsTools.getRegion(562),MyData.gameData.getMoonTurntable(), 4);
		lotteryTime.setPosition(400, 269);
		// The spin-credit count is hidden while a free spin is still available.
		if (MyData.gameData.getMoonFreeTurntable()==0) {
			lotteryTime.setVisible(false);
		}
		LotteryGroup.addActor(lotteryTime);
		MyImgButton button_cancle=new MyImgButton(21,700,29,"cancel",0);
		button_cancle.addListener(new MyInputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				exitGroup();
			}
		});
		// The cancel button exists only outside F mode; in F mode the wheel closes itself after
		// its spin.
		if (!GameSpecial.isFShowTurntable) {
			LotteryGroup.addActor(button_cancle);
		}
		addActor(LotteryGroup);
		// Opens by scaling from 0 to 1 over 0.3 s about 424,240, the centre of the 848x480 area.
		setScale(0);
		setOrigin(424, 240);
		this.addAction(Actions.scaleTo(1, 1,0.3f,Interpolation.pow3Out));
	}

	private void start() {
		// The outcome is fixed before the pointer moves; e.g. getRandom returns 1, index[1] is 3,
		// so degree is 135 and the award is 3.
		canRestart=false;
		isStart=true;
		_speed=30;
		int id1=getRandom();
		int id=index[id1];
		degree=id*45;
		getAwardID=id;
	}

	private void runCicle(float delta) {
		if(isStart){
			// Once the free spin passes 1200 deg/s, control moves to an easing action that lands
			// on the chosen sector.
			if (_speed>1200) {
				if (GameSpecial.isFShowTurntable) {
					showResultOfF(delta);
				}else {
					showResult(delta);
				}
				return;
			}
			// Speed grows linearly with time, and the rotation step is scaled by delta so it does
			// not depend on frame rate.
			_speed+=_acc*delta;
			image_pointer.rotateBy(_speed*delta);
		}
	}

	private void showResultOfF(float delta) {
		// Rotation is reduced mod 360 so the rotateTo target adds fixed whole turns; e.g. sector 7
		// gives 315+1080+23 = 1418, stopping at 338 degrees after about three to four turns over
		// 15 s.
		image_pointer.setRotation(image_pointer.getRotation()%360);
		SequenceAction action=Actions.sequence();
		action.addAction(Actions.rotateTo(degree+1080+23, 15f, Interpolation.exp5Out));
		// Cleared in the same frame so runCicle does not queue a second easing action.
		isStart=false;
		action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				// Set before exitGroup, which does nothing while canRestart is false.
				canRestart=true;
				// The first (free) spin uses no credit, because the counter is still 0; every
				// finished spin then increments the free counter.
				if (MyData.gameData.getMoonFreeTurntable()!=0) {                        //首次免费转盘不扣抽奖次数
					MyData.gameData.setMoonTurntable(MyData.gameData.getMoonTurntable()-1);
				}
				MyData.gameData.setMoonFreeTurntable(MyData.gameData.getMoonFreeTurntable()+1);
				lotteryTime.setNum(MyData.gameData.getMoonTurntable());
				button_gold_free.setVisible(false);
				lotteryTime.setVisible(true);
				GRecord.writeRecord(0, MyData.gameData);
				exitGroup();
				ChaozhiGiftGroup chaozhi=new ChaozhiGiftGroup();
				GStage.addToLayer(GLayer.sprite, chaozhi);
				return true;
			}
		}));
		image_pointer.addAction(action);
		
	}
	private void showResult(float delta) {
		image_pointer.setRotation(image_pointer.getRotation()%360);
		SequenceAction action=Actions.sequence();
		// Two extra turns over 3 s; e.g. sector 3 gives a target of 135+720+23 = 878, which rests
		// at 158 degrees.
		action.addAction(Actions.rotateTo(degree+720+23, 3f, Interpolation.exp5Out));
		isStart=false;
		action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				canRestart=true;
				// E.g. sector 2 with 2 balls: max(0, 2-3) = 0.
				ball_nums=Math.max(0, ball_nums+ballNums[(int)(degree/45)]);
				if (MyData.gameData.getMoonFreeTurntable()!=0) {                        //首次免费转盘不扣抽奖次数
					MyData.gameData.setMoonTurntable(MyData.gameData.getMoonTurntable()-1);
				}
				MyData.gameData.setMoonFreeTurntable(MyData.gameData.getMoonFreeTurntable()+1);
				lotteryTime.setNum(MyData.gameData.getMoonTurntable());
				button_gold_free.setVisible(false);
				lotteryTime.setVisible(true);
				// Sectors 2 and 6 give 1000 gold, 3 gives 20 diamonds and 4 gives 10 relay items;
				// any other sector grants nothing here.
				switch (getAwardID) {
				case 2:
					showInfo="恭喜获得1000金币~";
					MyData.gameData.addGold(1000);
					break;
				case 3:
					showInfo="恭喜获得20钻石~";
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()+20);
					break;
				case 4:
					showInfo="恭喜获得10生命接力~";
					MyData.gameData.setItem_relay(MyData.gameData.getItem_relay()+10);
					break;
				case 6:
					showInfo="恭喜获得1000金币~";
					MyData.gameData.addGold(1000);
					break;

				default:
					break;
				}
				// Saves only after the prize and counters are applied, so a saved record holds the
				// full result of the spin.
				GRecord.writeRecord(0, MyData.gameData);
				MyHit.hint(showInfo, new Color(1f, 1f, 1f, 1f), 25);
				if (ballNums[(int)(degree/45)]<0&&ball_nums==4) {
				}
				return true;
			}
		}));
		image_pointer.addAction(action);
	}

	private int getRandom() {
		int ran=0;
		// In F mode the pick is always 7 (sector 7); otherwise MathUtils.random(1, 4) is
		// inclusive, so the picks 0 to 3 are equally likely.
		if(GameSpecial.isFShowTurntable) {
			ran=7;
		}
		else {
			switch (MathUtils.random(1, 4)) {
			case 1:
				ran=0;
				break;
			case 2:
				ran=1;
				break;
			case 3:
				ran=2;
				break;
			case 4:
				ran=3;
				break;
			default:
				break;
			}
		}
		return ran;
	}

	private void exitGroup() {      
		// Ignored during a spin; the fade and the removal each take 0.3 s, so the clear runs as
		// the fade ends.
		if (canRestart) {
			LotteryGroup.addAction(Actions.alpha(0.1f, 0.3f));
			Action action_clear=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {
					// Removes the group, the separate tint and this wheel itself, and clears their
					// actions and listeners.
					LotteryGroup.remove();
					mengban.remove();
					mengban.clear();
					remove();                                        //移除自身
					clear();
					return true;
				}
			});
			addAction(Actions.sequence(Actions.delay(0.3f),action_clear));
		}
	}
}
