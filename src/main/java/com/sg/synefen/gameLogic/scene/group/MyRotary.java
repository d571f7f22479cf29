/*
 * Shows a modal prize wheel whose pointer spins to a slot chosen in advance, then adds that slot's
 * bead change to a saved bead count. A tap on the draw area calls start, which fixes the target
 * angle. act then drives runCicle each frame, speeding the pointer up until showResult eases it
 * onto that angle and applies the result in a callback. canRestart stays false from start until
 * that callback, and both the draw area and the exit button check it. drawBall saves the count and
 * redraws the beads; act also posts a winner notice about every ten seconds.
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
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;

/**
 * @describe 特殊转盘
 */
public class MyRotary extends Group {
	MyImgButton button_gold_free;//免费抽奖
	MyImgButton button_gold;//付费抽奖
	GShapeSprite mengban;
	
	private Group LotteryGroup;//转盘分组
	private boolean isStart;//是否旋转
	private float degree;//旋转角度
	private int ball_nums = 0;//招财神珠数量
	private float speed = 40;//旋转速度
	private boolean canRestart = true;//可以再次开始

	private MyImage image_pointer;//指针
	private MyImage image_pointer_black;//指针背后
	
	private GParticleSprite daiji;
	private GParticleSprite run;
    
	/**
	 * Bead change for each slot, indexed by slot number, which is the target angle divided by 45.
	 */
	private byte[] ballNums = { 0, 1, -3, 2, 0, 3, -1, -2 };//奖励范围
	/**
	 * Maps getRandom's 0-7 result to a slot; for example, 5 gives slot 1 at 45 degrees, whose
	 * ballNums entry is +1.
	 */
	private int[] index = { 2, 7, 6, 0, 4, 1, 3, 5 };//角度转换表
	private float acc = 300;//加速度
	private Label infoLabel;//获奖通知
	/**
	 * Starts at 9 so the first notice appears about one second after opening, then roughly every
	 * ten seconds.
	 */
	private float time=9;//计时器

	Array<MyImage> ball_arr = new Array<MyImage>();//保存球的Image

	private GParticleSystem ui_dazhuanpan_daiji;
	private GParticleSystem ui_dazhuanpan_huode;
	private GParticleSystem ui_dazhuanpan_run;
	
	
	
	public MyRotary() {
		init();
	}

	public void init() {
		// The particle systems must exist before initLottery, which creates the idle effect from
		// one of them.
		ui_dazhuanpan_daiji = new GParticleSystem("UI_dazhuanpan_daiji.px","particle.pack",1,1);
		ui_dazhuanpan_huode = new GParticleSystem("UI_dazhuanpan_huode.px","particle.pack",1,1);
		ui_dazhuanpan_run = new GParticleSystem("UI_dazhuanpan_run.px","particle.pack",1,1);

		// Read before initLottery because drawBall draws and saves this count.
		ball_nums = MyData.gameData.getBossEndLessBallNum();

		initLottery();
	}
	
	@Override
	public void act(float delta) {
		super.act(delta);
		runCicle(delta);
		if(time>10){
			showUserLuck();
			time=0;
		}else {
			time+=delta;
		}
	}
	
	/**
	 * @describe 显示用户中奖
	 */
	private void showUserLuck(){
		if(infoLabel!=null){
			infoLabel.remove();
		}
		// The old notice is removed first, so at most one shows at a time; the text includes a
		// random number from 1000 to 9999.
		infoLabel =new Label("恭喜玩家：*********"+MathUtils.random(1000, 9999)+"中奖!", new Label.LabelStyle(MyAssets.font,Color.YELLOW));
		infoLabel.setPosition(424-infoLabel.getWidth()/2,80);
		infoLabel.setOrigin(infoLabel.getWidth()/2, infoLabel.getHeight()/2);
		infoLabel.setFontScaleY(0.1f);
		// Grows the label's height from 0.1 to 1 at one unit per second (about 0.9 s), holds it
		// for 1 s, then fades it out over 1 s.
		infoLabel.addAction(Actions.sequence(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			float yy=0.1f;
			@Override
			public boolean run(float delta, Actor actor) {
				yy+=delta;
				infoLabel.setFontScaleY(yy);
				return yy>=1;
			}
		}),
		Actions.delay(1f),
		Actions.alpha(0,1)));
		
		LotteryGroup.addActor(infoLabel);
	}

	/**
	 * @describe 初始化转盘
	 */
	private void initLottery() {
		LotteryGroup = new Group();

		mengban = new GShapeSprite();
        // Covers the full 848x480 screen on the map layer, outside this group, so exitGroup has to
        // remove it separately.
        mengban.createRectangle(true,0,0,848,480);
        mengban.setColor(MyGamePlayData.mengBanColor);
        GStage.addToLayer(GLayer.map, mengban);		

		MyImage nameBG = new MyImage(961, 424, 240, 4);
		LotteryGroup.addActor(nameBG);

		drawBall(0, ball_nums);

		image_pointer_black = new MyImage(962, 500, 78,0);
		LotteryGroup.addActor(image_pointer_black);
		image_pointer = new MyImage(964, 640, 195,4);
		image_pointer.setOrigin(image_pointer.getWidth() / 2, 88);
		LotteryGroup.addActor(image_pointer);

		daiji = ui_dazhuanpan_daiji.create(428, 242, LotteryGroup);

		// ---------免费的或者付费的抽奖---------------------
		button_gold = new MyImgButton(61, 494, 386, "redPacket", 0);
		// Both buttons share one spot; the free one is hidden once the free-spin flag is nonzero,
		// leaving the paid one visible.
		button_gold_free = new MyImgButton(62, 494, 386, "redPacket", 0);

		LotteryGroup.addActor(button_gold);
		LotteryGroup.addActor(button_gold_free);

		if (MyData.gameData.getIsTurntable() != 0) {
			button_gold_free.setVisible(false);
		}

		// An invisible actor with the paid button's bounds is added after both buttons, so it
		// receives the taps for whichever button is showing.
		Actor actor = new Actor();
		actor.setBounds(button_gold.getX(), button_gold.getY(), button_gold.getWidth(), button_gold.getHeight());
		LotteryGroup.addActor(actor);
		actor.addListener(new InputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Taps are ignored while a spin runs. The free path saves before starting; the
				// paid path needs 3000 gold, takes it, starts and saves, and otherwise opens the
				// gold-shortage offer.
				if (canRestart) {
					if (MyData.gameData.getIsTurntable() == 0) {
						System.out.println("免费！");
						GRecord.writeRecord(0, MyData.gameData);
						start();
					} else {
						if (MyData.gameData.getGold() >= 3000) {
							MyData.gameData.addGold(-3000);
							start();
							GRecord.writeRecord(0, MyData.gameData);
						} else {
							GSound.playSound(69);
							MyGift.lackOf("金币", MyGift.gift.czlb);
						}
					}
				}
			};

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
		});

		// ---------返回-----------
		MyImgButton button_cancle = new MyImgButton(21, 779, 29, "cancel", 0);
		button_cancle.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				exitGroup();
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			}
		});
		LotteryGroup.addActor(button_cancle);

		addActor(LotteryGroup);

		// Scales in from 0 around (424, 240), the centre of the 848x480 area.
		setScale(0);
		setOrigin(424, 240);
		addAction(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.pow3Out));

	}

	/**
	 * @describe 开始
	 */
	private void start() {
		canRestart = false;
		isStart = true;
		// Each spin restarts from speed 30. With acc at 300 per second, speed passes 1200 after
		// (1200-30)/300 = 3.9 s, and then showResult takes over.
		speed = 30;
		int randomIndex = getRandom();

		// The target is fixed here, before the pointer moves: randomIndex 2 gives slot 6, degree
		// 270 and a change of -1.
		int slot = index[randomIndex];
		degree = slot * 45;
		run = ui_dazhuanpan_run.create(423, 238, LotteryGroup);
		daiji.setVisible(false);
	}

	/**
	 * @describe 转动
	 * @param delta
	 */
	private void runCicle(float delta) {
		if (isStart) {
			// showResult runs only once per spin because it clears isStart.
			if (speed > 1200) {
				showResult(delta);
			} else {
				//加速转动
				speed += acc * delta;
				image_pointer.rotateBy(speed * delta);
			}
		}
	}

	/**
	 * @describe 显示结果
	 */
	private void showResult(float delta) {

		// ---------停下并回转到对应位置------------------
		image_pointer.setRotation(image_pointer.getRotation() % 360);// 首先将角度限制在360度以内
		// The rotation is first reduced below 360, so rotating to degree + 720 always moves
		// forward by more than a full turn and ends on the slot angle, easing out over 3 s.
		SequenceAction action = Actions.sequence();
		action.addAction(Actions.rotateTo(degree + 720, 3f, Interpolation.exp5Out));
		isStart = false;

		// ------回转结束后----------
		action.addAction(GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				canRestart = true;
				// degree / 45 recovers the slot, and the count never drops below 0; for example, 1
				// bead on a -3 slot leaves 0.
				ball_nums = Math.max(0, ball_nums + ballNums[(int) (degree / 45)]);// 显示结果

				daiji.setVisible(true);
				run.free();

				// The free spin is used up only here, after the result is applied, and drawBall
				// saves it with the bead count.
				MyData.gameData.setIsTurntable(1);
				drawBall(0, ball_nums);

				button_gold_free.setVisible(false);

				if (ballNums[(int) (degree / 45)] < 0 && ball_nums == 4) {
				}
				return true;
			}
		}));

		image_pointer.addAction(action);
	}

	/**
	 * @describe 随机0-7的数字
	 * @return
	 */
	private int getRandom() {
		int result = 0;
		// The pick depends on the bead count. With 0 or 1 beads it uses 5-7 (slots 1, 3, 5),
		// always a gain of 1 to 3. With 2 or 3 it uses 4-7, a change of 0 to +3. With 5 or more it
		// uses 1-3 (slots 7, 6, 0), a change of -2, -1 or 0.
		if (ball_nums == 0) {
			result = MathUtils.random(5, 7);
		} else if (ball_nums == 1) {
			result = MathUtils.random(5, 7);
		} else if (ball_nums == 2 || ball_nums == 3) {
			result = MathUtils.random(4, 7);
		} else if (ball_nums > 6) {
			result = MathUtils.random(1, 3);
		}
		else if (ball_nums > 5) {
			result = MathUtils.random(1, 3);
		} else if (ball_nums > 4) {
			result = MathUtils.random(1, 3);
		} else if (ball_nums > 3) {
			// At exactly 4 beads, random(20) returns 0 to 20 inclusive, so in 20 of 21 cases the
			// pick is 1-6 (a change of -2 to +2); otherwise result stays 0, giving slot 2 and a
			// change of -3. Only a negative count reaches the final uniform 0-7 branch.
			if (MathUtils.random(20)>=1) {
				result = MathUtils.random(1, 6);
			}
		} else {
			result = MathUtils.random(0, 7);
		}
		return result;
	}

	/**
	 * @param existBall
	 * @param num
	 * @describe 画神珠
	 */
	public void drawBall(int existBall, int num) {
		// Saves the field ball_nums, not num, and rewrites the record before redrawing.
		MyData.gameData.setBossEndLessBallNum(ball_nums);
		GRecord.writeRecord(0, MyData.gameData);

		// Remembering the old count lets the loop below play the gain effect only on new beads;
		// going from 2 to 4 beads plays it for i = 2 and 3.
		int agoBall = ball_arr.size;
		if (ball_arr != null) {
			for (int i = 0; i < ball_arr.size; i++) {
				ball_arr.get(i).remove();
			}
			ball_arr.clear();
		}
		if (num > 0) {
			for (int i = 0; i < num; i++) {
				// Beads run left to right, 54 apart starting at x 75, and the whole row shifts 63
				// per existBall.
				MyImage image_ball = new MyImage(965, existBall * 63 + 75 + i * 54, 316,0);
				image_ball.setScale(0.88f);
				ball_arr.add(image_ball);
				LotteryGroup.addActor(image_ball);

				if (i > agoBall - 1) {
					ui_dazhuanpan_huode.create(image_ball.getX() + image_ball.getWidth() / 2 - 10, image_ball.getY()
							+ image_ball.getHeight() / 2, LotteryGroup);
				}
			}
		}
	}



	/**
	 * @describe 退出
	 */
	private void exitGroup() {
		// Exit is refused during a spin. Otherwise the wheel fades to 0.1 alpha over 0.3 s, and
		// after the same 0.3 s delay the wheel, the overlay and this group are removed and
		// cleared.
		if (canRestart) {
			LotteryGroup.addAction(Actions.alpha(0.1f, 0.3f));
			Action action_clear = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float delta, Actor actor) {

					LotteryGroup.remove();
					mengban.remove();
					mengban.clear();
					remove();
					clear();
					return true;
				}
			});
			addAction(Actions.sequence(Actions.delay(0.3f), action_clear));
		}
	}
}
