/*
 * Runs a scripted tutorial on top of a level. Each frame it reads how far MyRank.playMap has run,
 * and when that distance crosses a fixed mark it builds one step of overlay on MyRank.rankUI.
 * Every step calls MyFail.setPause and lays down an 848x480 tinted rectangle and a prompt image
 * centred at 424,240. Steps one to five also add a touch target; touching it removes the prompt
 * pieces and calls MyUItools.setALLRun, and some targets also set the squat index or call toJump.
 * Six boolean latches make each step build only once, and the last step offers two buttons that
 * call the abstract agian and finish.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyPoolSprite;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyFail;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankUI;

/**
 * Subclasses supply what happens after step 6. The step checks run from act, so the group must be
 * on an acting stage for the tutorial to advance.
 */
public abstract class MyTeach extends GGroupEx {
	//第1步的全屏触摸层，第5步结束时移除
	private Actor actorBg;
	/**
	 * One latch per step. Each is set as its step is built, so later frames whose distance still
	 * passes the mark do not build that step again.
	 */
	private boolean isAddTeach1;
	private boolean isAddTeach2;
	private boolean isAddTeach3;
	private boolean isAddTeach4;
	private boolean isAddTeach5;
	private boolean isAddTeach6;

	@Override
	public void act(float delta) {
		// Children act first; then the step checks run once, using this frame's distance.
		super.act(delta);
		teach();
	}

	//按地图跑过的距离依次弹出教学步骤，每步只弹一次
	private void teach() {
		// Step 1 needs the distance to be exactly zero, so it fires only on a frame before the map
		// has moved. The actorBg built here is the field that step 5's touchUp later removes, so
		// step 5 depends on this step having run.
		if (MyRank.playMap.getRunOverX()==0 && !isAddTeach1) {
			actorBg = new Actor();
			isAddTeach1 = true;
			MyFail.setPause();
			
			//添加第1步
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			final MyImage t1 = new MyImage(MyAssetsTools.getRegion(939), 848/2, 480/2, 4);
			
			actorBg.setBounds(0, 0, 848, 480);
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			// Added last, so it is topmost and hit-tested before the mask and prompt; its
			// full-screen bounds take touches anywhere.
			MyRank.rankUI.addActor(actorBg);
			actorBg.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Returning true claims the touch; libGDX sends touchUp only to a listener
					// whose touchDown returned true.
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					//给第1步添加事件
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyUItools.setALLRun();
					// clear drops the listener and actions but leaves actorBg on rankUI until step
					// 5 removes it.
					actorBg.clear();
				}
			});
		
		}
		
		//第2步：下蹲
		if(MyRank.playMap.getRunOverX()>= 1534 && !isAddTeach2){
			// These checks are independent ifs. A frame whose distance already passes several
			// marks builds each of those steps in turn within one call.
			isAddTeach2 = true;
			GSound.playSound(5);
			MyFail.setPause();
			
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			
			final MyImage t1 = new MyImage(MyAssetsTools.getRegion(935), 848/2, 480/2, 4);
			final MyImage jiantou = new MyImage(MyAssetsTools.getRegion(931), 30, 480/2+10,0);
			final MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("054"), 0, 480-140,0);
			final Actor actor = new Actor();
			// Touch box from x 30 to 140 and y 370 to 480.
			actor.setBounds(30, 480-110, 110, 110);
			
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(jiantou);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			actor.addListener(new InputListener() {
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(jiantou);
					MyRank.rankUI.removeActor(chan);
					MyUItools.setALLRun();
					// The index stays 1 only between touchDown and touchUp, which sets it back to
					// 0.
					MyRankUI.squatPressedIndex = 1;
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRankUI.squatPressedIndex = 0;
					// remove detaches the target and clear drops this listener, so the step cannot
					// fire twice.
					actor.remove();
					actor.clear();
				}
			});
		}
		//第3步：跳跃
		if(MyRank.playMap.getRunOverX()>= 2565 && !isAddTeach3){
			isAddTeach3 = true;
			GSound.playSound(4);
			MyFail.setPause();
			
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			
			final MyImage t1 = new MyImage(MyAssetsTools.getRegion(936), 848/2, 480/2, 4);
			final MyImage jiantou = new MyImage(MyAssetsTools.getRegion(931), 848-112, 480/2+10,0);
			final MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("056"), 848-140, 480-140,0);
			final Actor actor = new Actor();
			// Box from x 705 to 815 and y 370 to 480, the right-edge counterpart of step 2's box.
			actor.setBounds(848-143, 480-110, 110, 110);
			
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(jiantou);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			actor.addListener(new InputListener() {
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(jiantou);
					MyRank.rankUI.removeActor(chan);
					MyUItools.setALLRun();
					// The jump is issued once on touchDown; touchUp only disposes of the target.
					MyGamePlayData.role.toJump();
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.remove();
					actor.clear();
				}
			});
		}
		//第4步：再次跳跃
		if(MyRank.playMap.getRunOverX()>= 3773 && !isAddTeach4){
			isAddTeach4 = true;
			MyFail.setPause();
			
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			
			// Same prompt, arrow, icon and box as step 3; only the distance mark differs, and no
			// sound is played.
			final MyImage t1 = new MyImage(MyAssetsTools.getRegion(936), 848/2, 480/2, 4);
			final MyImage jiantou = new MyImage(MyAssetsTools.getRegion(931), 848-112, 480/2+10,0);
			final MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("056"), 848-140, 480-140,0);
			final Actor actor = new Actor();
			actor.setBounds(848-143, 480-110, 110, 110);
			
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(jiantou);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			actor.addListener(new InputListener() {
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.removeActor(jiantou);
					MyRank.rankUI.removeActor(chan);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					actor.remove();
					actor.clear();
				}
			});
		}
		
		//第5步：跳跃并放置终点旗帜
		if(MyRank.playMap.getRunOverX()>= 3900 && !isAddTeach5){
			isAddTeach5 = true;
			GSound.playSound(3);
			MyFail.setPause();
			
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			
			final MyImage t1 = new MyImage(MyAssetsTools.getRegion(937), 848/2, 480/2, 4);
			final MyImage jiantou1 = new MyImage(MyAssetsTools.getRegion(931), 848-112, 480/2+10,0);
			final MyImage jiantou2 = new MyImage(MyAssetsTools.getRegion(931), 30, 480/2+10,0);
			final MyImage chan = new MyImage(MyAssets.mapObjectsAtlas.findRegion("056"), 848-140, 480-140,0);
			// Four separate instances, because a libGDX Action belongs to one actor at a time, so
			// each arrow needs its own pair.
			final Action move1=Actions.moveBy(0, 5, 0.3f);
			final Action move2=Actions.moveBy(0, -5, 0.1f);
			final Action move3=Actions.moveBy(0, 5, 0.3f);
			final Action move4=Actions.moveBy(0, -5, 0.1f);
			// repeat with -1 runs forever: up 5 over 0.3 s, then down 5 over 0.1 s, a net move of
			// zero, so the arrow bobs in place.
			jiantou1.addAction(Actions.repeat(-1, Actions.sequence(move1, move2)));
			jiantou2.addAction(Actions.repeat(-1, Actions.sequence(move3, move4)));
			final Actor actor = new Actor();
			actor.setBounds(848-143, 480-110, 110, 110);
			
			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			// Only the right arrow is shown at first; jiantou2 is added in touchDown.
			MyRank.rankUI.addActor(jiantou1);
			MyRank.rankUI.addActor(chan);
			MyRank.rankUI.addActor(actor);
			actor.addListener(new InputListener() {
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					MyRank.rankUI.removeActor(t1);
					MyRank.rankUI.removeActor(mengban);
					MyRank.rankUI.addActor(jiantou2);
					MyRank.rankUI.removeActor(chan);
					MyUItools.setALLRun();
					MyGamePlayData.role.toJump();
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// This is where step 1's full-screen actorBg finally leaves rankUI.
					actorBg.remove();
					actorBg.clear();
					actor.remove();
					actor.clear();
				}
			});

			// Placed at 200*47 = 9400, 8*52 = 416 inside the map's group 1, so it lives in the
			// map's layer rather than on rankUI.
			MyPoolSprite flag = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36], "flag", 200*47, 8*52,null,100);
			MyRank.playMap.getMap().getGroup(1).addActor(flag);

		}
		
		//第6步：选择再来一次或结束教学
		if(MyRank.playMap.getRunOverX()>= 9200 && !isAddTeach6){
			// Step 6 has no single touch target; it stays up until one of its two buttons is
			// released.
			isAddTeach6 = true;
			MyFail.setPause();
			final GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0, 848, 480);
			mengban.setColor(MyGamePlayData.mengBanColor);
			final MyImage t1 = new MyImage(MyAssetsTools.getRegion(932), 848/2, 480/2, 4);
			final MyImgButton actor1 = new MyImgButton(933, 130, 400,"actor1",0);
			final MyImgButton actor2 = new MyImgButton(934, 560, 400,"actor2",0);

			MyRank.rankUI.addActor(mengban);
			MyRank.rankUI.addActor(t1);
			MyRank.rankUI.addActor(actor1);
			MyRank.rankUI.addActor(actor2);

			GEffectGroup group=new GEffectGroup();
			// The effect group goes on the stage's most layer, not rankUI. Two effects from entry
			// 68 are created in it, at 674,290 and 174,190.
			GStage.addToLayer(GLayer.most, group);
			MyParticleTools.getGAp(68).create(674,290,group);
			MyParticleTools.getGAp(68).create(174,190,group);
			
			actor1.addListener(new InputListener() {
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// touchDown only claims the touch, so the action happens on release.
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// The mask, prompt, buttons and effect group are not removed here, so agian
					// receives the screen as it stands.
					agian();
				}
			});
			actor2.addListener(new InputListener() {
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					// As with actor1, nothing built in step 6 is removed before finish runs.
					finish();
				}
			});
		}
	}

	
	/**
	 * finish runs on release of actor2 in step 6 and agian on release of actor1; the subclass
	 * decides both outcomes.
	 */
	public abstract void finish();
	public abstract void agian();

	
}
