/*
 * The screen shown when an inferno level's rank is failed. init first lays out the fail panel on
 * the map layer, with continue, "get stronger" and customer-service buttons. While
 * isInfernoCostPass is false it then adds a dim layer, a particle and a MyInfernoPassCost offer
 * for one more star than finishNum, scaled up from half size. Buying switches to MyInfernoSuccess,
 * and declining removes the dim layer and particle through mengbanremove. Continue fades the
 * panel, records the game over and returns to MyInfernoMap.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyCustomerService;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene2.MyInfernoMap;

/**
 *地狱关卡评价失败界面
 */
public class MyInfernoRankFail extends GScreen{
	
	private GGroupEx rankFailEx;

	@Override
	public void init() {
		initUI();
		// The offer appears only while isInfernoCostPass is false; buying sets it true in
		// MyInfernoPassCost.
		if(MyGamePlayData.isInfernoCostPass==false){
			final GShapeSprite mengban=new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(new Color(0,0,0,0.5f));
			final GEffectGroup group=new GEffectGroup();
			MyParticleTools.getUIp(20).create(424, 140, group);
			GStage.addToLayer(GLayer.map, mengban);
			GStage.addToLayer(GLayer.map, group);
			
			// For example, finishNum 1 gives an offer of 2 stars at 188 diamonds.
			int star=MyGamePlayData.finishNum+1;
			MyInfernoPassCost cost=new MyInfernoPassCost(star) {
				
				@Override
				public void toSuccess() {
					setScreen(new MyInfernoSuccess());
				}
				
				@Override
				public void mengbanremove() {
					// Detaches and clears the dim rectangle and frees the particle group when the
					// player declines.
					mengban.remove();
					mengban.clear();
					group.free();
				}
			};
			// The origin at the centre of the 848x480 area makes the offer grow outward from the
			// middle, from 0.5 to full size over 0.3 s.
			cost.setOrigin(424, 240);
			cost.setScale(0.5f);
			Action scale=Actions.scaleTo(1, 1, 0.3f,Interpolation.pow3Out);
			cost.addAction(scale);
			
			GStage.addToLayer(GLayer.map, cost);
		}
	}

	private void initUI() {
		rankFailEx=new GGroupEx();
		// Added to the map layer before the offer overlay, so the offer and its dim layer draw
		// above this panel.
		GStage.addToLayer(GLayer.map, rankFailEx);
		
		MyImage bottom=new MyImage(PAK_ASSETS.imageNameStr[967], 0, 0, 0);
		MyImgButton goOn=new MyImgButton(39, 244, 408, "goOn", 4);
		MyImgButton goStrong=new MyImgButton(40, 604, 408, "goStrong", 4);
		final MyImgButton kefu=new MyImgButton(400, 766, 53, "kefu", 0);
		MyImage title=new MyImage(798, 424, 310, 4);
		
		rankFailEx.addActor(bottom);
		MyRankSuccess.addThreeStarTopic(rankFailEx,0,1);
		rankFailEx.addActor(goOn);
		rankFailEx.addActor(goStrong);
		rankFailEx.addActor(kefu);
		rankFailEx.addActor(title);
		
		goStrong.addListener(new MyInputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only prints to the console, then opens the czlb gift.
				System.out.println("点击了我要变强！！！");
				MyGift.initAllGift(MyGift.gift.czlb, true);
			}
		});
		
		goOn.addListener(new MyInputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Runs after the 0.5 s fade: first writes the game-over record, then leaves for
				// the inferno map.
				Action toLottery=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						
						//死亡作记录
						MyGameOver.gameOverRecord();
						//返回地狱地图界面
						setScreen(new MyInfernoMap());
						
						return true;
					}
				});
				rankFailEx.addAction(Actions.sequence(Actions.alpha(0, 0.5f), toLottery));
			}
			
		});
		
		kefu.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				//客服按钮
				MyCustomerService service=new MyCustomerService() {
					@Override
					public void setOrigin(Group customerServiceGroup) {
						// Uses the centre of the kefu button as the service group's origin.
						customerServiceGroup.setOrigin(kefu.getX()+ kefu.getWidth() / 2,
								kefu.getY() + kefu.getHeight() / 2);
					}
				};
				GStage.addToLayer(GLayer.ui, service);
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
	 * Nothing is updated per frame; all behaviour comes from listeners and actions.
	 */
	@Override
	public void run() {

	}

	@Override
	public void dispose() {

	}
}
