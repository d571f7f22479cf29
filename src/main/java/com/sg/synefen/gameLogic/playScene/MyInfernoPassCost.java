/*
 * A popup that offers to buy a star rating for an inferno level with diamonds. The constructor
 * stores the star tier and builds the panel at once; the tier sets both the price (88, 188 or 288)
 * and the star image shown. Paying deducts the diamonds, records the tier in MyGamePlayData and
 * calls toSuccess. Declining calls mengbanremove, drops the role sprite, fades the panel out over
 * 0.5 s and then detaches it.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene.spine.Player;

/**
 *购买关卡类
 */
public abstract class MyInfernoPassCost extends Group{
	private int star;

	public MyInfernoPassCost(int star) {
		this.star=star;
		// init reads star through getStarCost and getStarImg, so star must be assigned first.
		init();
	}

	public void init() {
		MyImage base=new MyImage(800, 424, 276, 4);
		final Player rolePlayer=MyUItools.getRoleSpine(MyData.gameData.getRoleSelectId());
		rolePlayer.setPosition(424, 140);
		MyImgButton cost=new MyImgButton(799, 244, 408, "goOn", 4);
		MyImgButton goon=new MyImgButton(801, 604, 408, "goStrong", 4);
		GNumSprite diam=new GNumSprite(573, getStarCost(), 0, (byte) 4);
		diam.setPosition(371, 257);
		// Shows the same price on the pay button; it is made untouchable so touches reach the
		// button beneath it.
		GNumSprite diam2=new GNumSprite(576, getStarCost(), -4, (byte) 4);
		diam2.setPosition(232, 405);
		diam2.setTouchable(Touchable.disabled);
		
		addActor(rolePlayer);
		addActor(base);
		addActor(cost);
		addActor(goon);
		addActor(diam);
		addActor(getStarImg());
		addActor(diam2);
		
		cost.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// With star 2 and 200 diamonds, 200 >= 188 and 12 remain; with 100 diamonds,
				// lackOf offers the hhlb gift instead.
				if(MyData.gameData.getDiamond()>=getStarCost()){
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()-getStarCost());
					MyGamePlayData.finishNum=(byte) star;
					MyGamePlayData.isInfernoCostPass=true;
					toSuccess();
				}else{
					//钻石不足
					MyGift.lackOf("钻石",MyGift.gift.hhlb);
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				// MyImgButton ignores the value returned here and passes the touchUp on.
				return false;
			}
		});
		
		goon.addListener(new MyInputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// The host clears its dim layer first; the role sprite goes at once, and the panel
				// is detached after the fade.
				mengbanremove();
				rolePlayer.remove();
				Action remove=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					
					@Override
					public boolean run(float delta, Actor actor) {
						MyInfernoPassCost.this.remove();
						return true;
					}
				});
				addAction(Actions.sequence(Actions.alpha(0, 0.5f),remove));
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				GSound.playSound(69);
				return false;
			}
			
		});
	}
	
	/**
	 * Tiers 1, 2 and 3 cost 88, 188 and 288 diamonds; any other value leaves the cost at 0.
	 */
	private int getStarCost(){
		int i = 0;
		switch (star) {
		case 1:	
			i=88;
			break;
		case 2:
			i=188;
			break;
		case 3:
			i=288;
			break;
		}
		return i;
	}
	
	/**
	 * Tiers 1 to 3 map to images 803 to 805 at the same position; any other value returns null.
	 */
	private MyImage getStarImg(){
		MyImage img =null;
		switch (star) {
		case 1:
			img=new MyImage(803, 468, 261, 4);
			break;

		case 2:
			img=new MyImage(804, 468, 261, 4);
			break;
		case 3:
			img=new MyImage(805, 468, 261, 4);
			break;
		}	
		return img;
	}
	
	public abstract void toSuccess();
	
	public abstract void mengbanremove();
}
