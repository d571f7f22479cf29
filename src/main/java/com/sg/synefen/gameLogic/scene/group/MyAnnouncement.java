/*
 * Builds an announcement popup that slides up into view and shows three 567-wide image panels
 * through a clipped window, with a dimming overlay behind it. The constructor does all the setup,
 * and init and exit are empty. MyGamePlayData.isCaseA and MySwitch.openActivity decide how the
 * panel strip behaves: either the "isee" button and fling gestures page it one panel at a time, or
 * it stays fixed on its last panel. Closing slides the inner announcement group down, then removes
 * the overlay and frees that group.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GClipGroup1;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;

/**
 * 公告
 * 
 *
 */
public class MyAnnouncement extends MyGroup {
	public GGroupEx announcement;
	
	public GGroupEx contentGGroupEx;
	
	/**
	 * Region ids drawn left to right in the strip, one per panel; the setup loop reads exactly
	 * three entries.
	 */
	int itemIcon[] = new int[] {885, 898, 565};
	
	GShapeSprite mengban;
	
	public MyAnnouncement() {
		initAnnouncement();
	}

	@Override
	public void init() {
	}

	@Override
	public void exit() {
	}

	/**
	 * 公告界面
	 */
	public void initAnnouncement() {
		announcement = new GGroupEx();
		
		contentGGroupEx = new GGroupEx();
		// 1701 is three 567-wide panels side by side; x 146 lines the first panel up with the clip
		// rectangle's left edge at 144.
		contentGGroupEx.setSize(1701, 285);	
		contentGGroupEx.setPosition(146, 90);
		
		addActor(announcement);
		mengban = new GShapeSprite();
		// The overlay lives on the map layer, not in this group, so every close path must remove
		// it explicitly.
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		mengban.setTouchable(Touchable.enabled);
		GStage.addToLayer(GLayer.map, mengban);
		MyImage blackGround = new MyImage(MyAssetsTools.getRegion(369), 424, 240, 4);
		MyImage title = new MyImage(MyAssetsTools.getRegion(564), 424, 50, 4);

		for (int i = 0; i < 3; i++) {
			// Panel i sits at x = i*567, so the panels start at 0, 567 and 1134 inside the strip.
			MyImage bg = new MyImage(itemIcon[i], i * 567, 0, 0);
			contentGGroupEx.addActor(bg);
		}
		// With the activity off, the strip shifts by -1134 (146 to -988) so only the third panel
		// shows, and paging is disabled below.
		if (MyGamePlayData.isCaseA == 0 || !MySwitch.openActivity) {
			contentGGroupEx.addAction(Actions.moveBy(-1134, 0));
		}
		
		
		MyImgButton isee = new MyImgButton(MyAssetsTools.getRegion(23), 339, 377, "isee", 0);
		
		MyImgButton close = new MyImgButton(MyAssetsTools.getRegion(21), 740, 46, "close", 0);
		
		close.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				return true;
			};
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Close animates the inner announcement group, not this, down to y -450; only
				// after the 0.3s move does the run step drop the overlay and free the group.
				Action move = Actions.moveTo(0, -450, 0.3f, Interpolation.pow3Out);
				Action move1 = Actions.run(new Runnable() {
					
					@Override
					public void run() {
						mengban.remove();
						mengban.clear();
	                    announcement.free();
					}
				});
				announcement.addAction(Actions.sequence(move, move1));
			}
		});
		
		isee.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event,float x,float y,int pointer,int button) {

				GSound.playSound(69);
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Same condition as in setup: in single-panel mode "isee" closes exactly like the
				// close button.
				if (MyGamePlayData.isCaseA == 0 || !MySwitch.openActivity) {
					Action move = Actions.moveTo(0, -450, 0.3f, Interpolation.pow3Out);
					Action move1 = Actions.run(new Runnable() {
						
						@Override
						public void run() {
							mengban.remove();
							mengban.clear();
		                    announcement.free();
						}
					});
					announcement.addAction(Actions.sequence(move, move1));
					
				}else {
					// Paging trace: x goes 146 to -421 to -988 in steps of -567; at -988, the last
					// panel, the next tap snaps back to 146, so the three panels cycle. The exact
					// float test holds because every step is a whole number.
					if (contentGGroupEx.getX() == -988) {
						contentGGroupEx.setPosition(146, 90);
					}else {
						contentGGroupEx.addAction(Actions.moveBy(-567, 0));
					}
				}
			}

		});
		GClipGroup1 gCilp = new GClipGroup1();
		gCilp.setSize(585, 273);
		gCilp.setPosition(0, 0);
		// Only a 570x290 window at (144,90) is drawn, just wider than one 567 panel, so the
		// shifted strip shows one panel at a time.
		gCilp.setClip(144, 90, 570, 290);
		gCilp.addActor(contentGGroupEx);
		
		contentGGroupEx.addListener(new ActorGestureListener(){
			@Override
			public void fling(InputEvent event, float velocityX, float velocityY, int button) {
				super.fling(event, velocityX, velocityY, button);
				// Direction and speed are ignored; any fling advances one panel like "isee", and
				// does nothing in single-panel mode.
				if (MyGamePlayData.isCaseA != 0 && MySwitch.openActivity) {
					if (contentGGroupEx.getX() == -988) {
						contentGGroupEx.setPosition(146, 90);
					}else {
						contentGGroupEx.addAction(Actions.moveBy(-567, 0));
					}
				}
            }

		} );
		announcement.addActor(blackGround);
		announcement.addActor(isee);
		announcement.addActor(close);
		announcement.addActor(title);
		announcement.addActor(gCilp);
		//公告的位置
    	this.setPosition(0, -450);
    	this.moveToAction(0, 0, this, true, 1);
	}

    /**
	 * 运行动作类
	 * 
	 * @param movex 移动到的X坐标
	 * @param movey 移动到的Y坐标
	 * @param actor 移动的对象
	 * @param isSequence 动作是否按顺序执行
	 * @param repeatNum 重复的次数
	 */
	public void moveToAction(float movex, float movey,Actor actor,boolean isSequence,int repeatNum){
	     // GameAction is driven through static calls, so clean() runs first to start from an empty
	     // action set before the move is queued and started on actor.
	     GameAction.clean();
	     GameAction.moveTo(movex, movey, 0.3f, Interpolation.pow3Out);

		GameAction.startAction(actor, isSequence, repeatNum);
    }

}
