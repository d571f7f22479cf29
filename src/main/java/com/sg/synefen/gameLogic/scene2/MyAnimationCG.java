/*
 * Plays a timed cutscene in four stages, built from scene2d actions on images placed in the UI
 * layer. Each stage's group ends with a GSimpleAction callback that removes it and builds the next
 * stage, so control runs CG1, then three sub-groups of CG2, then three sub-groups of CG3, then
 * CG4, which switches screens. All four atlases are loaded in init and unloaded in dispose. The
 * cg2Group and cg3Group fields let later callbacks reach each stage's parent group. A kick in CG2
 * sets shakeTime and shakeWave, which run consumes through screenShake; both exits pick the next
 * screen from MyGamePlayData.isCgFromMean and then reset it.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GDevice;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;

public class MyAnimationCG extends GScreen{
	
	/**
	 * Parent of the three CG2 sub-groups. It is a field so the callbacks in cg2Group2 and
	 * cg2Group3 can reach it after initCG2 returns; cg2Group3's callback removes it and sets it
	 * back to null.
	 */
	Group cg2Group = null;
	/**
	 * The atlases are kept in fields because the sub-group builders (cg2Group2, cg2Group3,
	 * cg3Group2, cg3Group3) look up regions after the method that fetched the atlas has returned.
	 */
	TextureAtlas cg1, cg2, cg3 = null;
	/**
	 * Parent of the three CG3 sub-groups, shared with their callbacks the same way as cg2Group,
	 * and nulled by the cg3Group3 callback.
	 */
	Group cg3Group = null;
	TextureAtlas cg4 = null;
	Group cg4Group = null;
	
	
	
	@Override
	public void init() {
		// initCG1 fetches the cg1 atlas straight away, so the load calls must come first.
		loadAass();
		initCG1();
		addBackListener();
	}
	private void loadAass() {
		GAssetsManager.loadTextureAtlas("cg1");
		GAssetsManager.loadTextureAtlas("cg2");
		GAssetsManager.loadTextureAtlas("cg3");
		GAssetsManager.loadTextureAtlas("cg4");
	}
	@Override
	public void addBackListener() {
		GDevice.setDeviceKeyListener(new int[] {}, new GDevice.GDeviceKeyListener(true, false) {
			
			@Override
			public void runMenuKey() {
			}
			
			@Override
			public void runCustomKey(int key) {
			}
			
			@Override
			public void runBackKey() {
				// Music is stopped only on this exit path before leaving the screen.
				GSound.stopMusic();
				if(MyGamePlayData.isCgFromMean){
					setScreen(new MyMainMenu());
				}else{
					setScreen(new MyCover());
				}
				// The flag is reset after it has been read, so a later entry without it set
				// returns to MyCover.
				MyGamePlayData.isCgFromMean = false;
			}
		});
	}
	@Override
	public void run() {
		// Drives the shake started by toShakeScreen; with no shake pending, screenShake does
		// nothing.
		screenShake();
	}
	@Override
	public void dispose() {
		// All four atlases are unloaded however far the cutscene got, because init loads all four
		// up front.
		GAssetsManager.unloadTextureAtlas("cg1");
		GAssetsManager.unloadTextureAtlas("cg2");
		GAssetsManager.unloadTextureAtlas("cg3");
		GAssetsManager.unloadTextureAtlas("cg4");
		// Removes the cutscene groups still on the stage, such as cg4Group, which no callback
		// removes.
		GStage.clearAllLayers();
	}
	
	void initCG1(){
		// The music starts playing and is then paused if the saved setting turns music off. The
		// track is initialised either way, so GSound keeps a track to resume.
		GSound.initMusic("CG.ogg");
		GSound.playMusic();
		if(!MyData.gameData.isMusic()){
			GSound.pauseMusic();
		}
		cg1 = GAssetsManager.getTextureAtlas("cg1");
		// Local group for the whole first stage; the only reference after this method is the actor
		// passed to toCg2Action.
		Group cgGroup = new Group();
		GStage.addToLayer(GLayer.ui, cgGroup);
		

		MyImage princessImage = new MyImage(cg1.findRegion("princessBg"), 45, 50, 0);
		// Alpha starts at 0 so the alpha action fades the image in over 0.5s.
		princessImage.setColor(1, 1, 1, 0);
		Action princessAlphAction = Actions.alpha(1, 0.5f);
		princessImage.addAction(princessAlphAction);
		
		MyImage haloImage = new MyImage(cg1.findRegion("halo"), 115, 230, 4);
		MyImage halo2Image = new MyImage(cg1.findRegion("halo2"), 282, 242, 4);
		halo2Image.setColor(1, 1, 1, 0);
		Action halo2AlphAction = Actions.alpha(1, 0.8f);
		Action halo2MoveByAction = Actions.moveBy(0, -10, 0.2f);
		Action halo2MoveBy2Action = Actions.moveBy(0, 20, 0.4f);
		Action halo2MoveBy3Action = Actions.moveBy(0, -10, 0.2f);
		// Each bob moves -10, +20, -10 in 0.8s and nets zero, so halo2 returns to y=242. Three
		// bobs take 2.4s after the 0.8s fade-in, so it hides at 3.2s.
		Action halo2MoveByAllAction = Actions.repeat(3, Actions.sequence(halo2MoveByAction, halo2MoveBy2Action,halo2MoveBy3Action));
		Action halo2Action = Actions.sequence(halo2AlphAction, halo2MoveByAllAction, Actions.visible(false));
		halo2Image.addAction(halo2Action);
		
		haloImage.setColor(1,1,1,0);
		// The fade-in takes 0.8s; then alpha(1, 0.5) holds at full for 0.5s because alpha is
		// already 1, and alpha(0, 0.5) fades out. This gives three 1s blinks, ending invisible at
		// 3.8s.
		Action haloAction = Actions.sequence(
				Actions.alpha(1, 0.8f), 
				Actions.repeat(3, Actions.sequence(
						Actions.alpha(1, 0.5f), 
						Actions.alpha(0, 0.5f))));
		haloImage.addAction(haloAction);
		
		// Same position and timing as haloImage, so the star blinks together with the halo.
		MyImage effectStarImage = new MyImage(cg1.findRegion("effectStar"), 115, 230, 4);
		effectStarImage.setColor(1, 1, 1, 0);
		Action effectStarAction = Actions.sequence(
				Actions.alpha(1, 0.8f), 
				Actions.repeat(3, Actions.sequence(
						Actions.alpha(1, 0.5f), 
						Actions.alpha(0, 0.5f))));
		effectStarImage.addAction(effectStarAction);
		
		MyImage effectStar1Image = new MyImage(cg1.findRegion("effectStar"), 287, 222, 4);
		effectStar1Image.setColor(1, 1, 1, 0);
		Action effectStar1Action = Actions.sequence(
				Actions.alpha(1, 0.8f), 
				Actions.repeat(3, Actions.sequence(
						Actions.alpha(1, 0.5f), 
						Actions.alpha(0, 0.5f))));
		effectStar1Image.addAction(effectStar1Action);
		
		MyImage suprice2Image = new MyImage(cg1.findRegion("suprice2"), 295, 125, 4);
		suprice2Image.setVisible(false);
		// Scaling pivots around this origin.
		suprice2Image.setOrigin(26.5f, 29.5f);
		Action suprice2AppearAction = Actions.sequence(Actions.delay(2.0f), Actions.visible(true));
		// scaleTo shrinks to 0.3, then scaleBy(1.0) adds 1.0, giving 1.3, not 1.0. Six pulses of
		// 0.2s run from 2.0s to 3.2s, then the image holds 1.5s and hides at 4.7s.
		Action suprice2RepeatAction = Actions.repeat(6, Actions.sequence(Actions.scaleTo(0.3f, 0.3f, 0.1f), Actions.scaleBy(1.0f, 1.0f, 0.1f)));
		Action suprice2Action = Actions.sequence(
				suprice2AppearAction,
				suprice2RepeatAction,
				Actions.delay(1.5f),
				Actions.visible(false));
		suprice2Image.addAction(suprice2Action);
		
		MyImage bgImage = new MyImage(cg1.findRegion("bg"), 810, 32, 0);
		// Slides in from x=810 to 495 at 3.0s, just as the CG1 sprites above finish.
		bgImage.addAction(Actions.sequence(Actions.delay(3.0f), Actions.moveTo(495, 32, 0.2f, Interpolation.pow3Out)));
		
		MyImage smokeImage = new MyImage(cg1.findRegion("smoke"), 595, 105, 4);
		smokeImage.setVisible(false);
		smokeImage.setOrigin(170.5f, 126.5f);
		// scaleBy adds 1.5 to the default 1, so the smoke starts at 2.5 and swings down to 1.0
		// once it becomes visible at 4.0s.
		smokeImage.scaleBy(1.5f);
		smokeImage.addAction(Actions.sequence(Actions.delay(4.0f), 
				Actions.visible(true),
				Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.swingOut)));
		
		MyImage smoke2Image = new MyImage(cg1.findRegion("smoke2"), 651, 380, 4);
		smoke2Image.setVisible(false);
		smoke2Image.setOrigin(114.5f, 74.5f);
		smoke2Image.scaleBy(1.5f);
		smoke2Image.addAction(Actions.sequence(Actions.delay(4.2f), 
				Actions.visible(true),
				Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.swingOut)));
		
		MyImage redHahaImage = new MyImage(cg1.findRegion("redHaha"), 700, 100, 4);
		redHahaImage.setVisible(false);
		redHahaImage.setOrigin(117.5f, 56.5f);
		// From 4.4s it grows to 1.2 while moving from (700,100) to (643,117). The repeat(-1) after
		// it pulses between 1.0 and 1.3 with no end, until the group leaves the stage.
		Action moveAndScaleAction = Actions.sequence(
				Actions.delay(4.4f),
				Actions.visible(true),
				Actions.parallel(
				Actions.scaleTo(1.2f, 1.2f, 0.5f, Interpolation.swingOut),
				Actions.moveTo(643, 117, 0.5f, Interpolation.swingOut)));
		redHahaImage.addAction(Actions.sequence(moveAndScaleAction, Actions.repeat(-1, Actions.sequence(
				Actions.scaleTo(1.0f, 1.0f, 0.1f), 
				Actions.scaleTo(1.3f, 1.3f, 0.3f)
				))));
		
		MyImage hahaImage = new MyImage(cg1.findRegion("haha"), 663, 400, 4);
		hahaImage.setVisible(false);
		hahaImage.setOrigin(95.5f, 43.0f);
		// Same pattern as redHaha, 0.4s later and without the move; its endless pulse runs 1.3
		// first, then 1.0.
		Action moveAndScale2Action = Actions.sequence(
				Actions.delay(4.8f),
				Actions.visible(true),
				Actions.scaleTo(1.2f, 1.2f, 0.5f, Interpolation.swingOut));
		hahaImage.addAction(Actions.sequence(moveAndScale2Action, Actions.repeat(-1, Actions.sequence(
				Actions.scaleTo(1.3f, 1.3f, 0.3f), 
				Actions.scaleTo(1.0f, 1.0f, 0.1f)
				))));
		
		MyImage pawImage = new MyImage(cg1.findRegion("paw"), 758, 270, 4);
		pawImage.setColor(1, 1, 1, 0);
		pawImage.addAction(Actions.sequence(Actions.delay(5.0f), Actions.alpha(1, 0.2f)));
		
		MyImage blyHeadImage = new MyImage(cg1.findRegion("blyHead"), 645, 235, 4);
		blyHeadImage.setColor(1, 1, 1, 0);
		blyHeadImage.addAction(Actions.sequence(Actions.delay(5.2f), Actions.alpha(1, 0.2f)));
		
		MyImage supriceImage = new MyImage(cg1.findRegion("suprice"), 450, 380, 4);
		supriceImage.setOrigin(79, 88);
		supriceImage.setColor(1, 1, 1, 0);
		Action supriceParallelActions = Actions.parallel(
				Actions.alpha(1, 0.2f),
				Actions.scaleTo(1.2f, 1.2f, 0.3f));
		// Endless pulse 0.9 to 1.2 that starts once the 5.5s delay and the 0.3s grow have
		// finished.
		Action supriceRepeatAction = Actions.repeat(-1, 
				Actions.sequence(
						Actions.scaleTo(0.9f, 0.9f, 0.1f), 
						Actions.scaleTo(1.2f, 1.2f, 0.3f)));
		supriceImage.addAction(Actions.sequence(
				Actions.delay(5.5f),
				supriceParallelActions,
				supriceRepeatAction));
		
		// A horizontal jolt at 5.2s, timed with blyHead's fade-in: -10, +20, -10 over 0.5s nets
		// zero, so the group ends where it started.
		cgGroup.addAction(Actions.sequence(Actions.delay(5.2f),
				Actions.moveBy(-10, 0, 0.1f, Interpolation.swingOut),
				Actions.moveBy(20, 0, 0.3f, Interpolation.swingOut),
				Actions.moveBy(-10, 0, 0.1f, Interpolation.swingOut)));
		
		// Runs on cgGroup: it takes the whole first stage off the stage and then builds CG2.
		Action toCg2Action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				actor.remove();
				initCG2();
				return true;
			}
		});
		
		// This second action on cgGroup runs alongside the shake. The fade starts at 6.2s and
		// lasts 1.5s, so CG2 begins at 7.7s.
		cgGroup.addAction(Actions.sequence(Actions.delay(6.2f), Actions.alpha(0, 1.5f),toCg2Action));
		
		// Children draw in the order they are added. bgImage covers the princess and halo images,
		// and supriceImage, added last, draws on top.
		cgGroup.addActor(princessImage);
		cgGroup.addActor(haloImage);
		cgGroup.addActor(halo2Image);
		cgGroup.addActor(effectStarImage);
		cgGroup.addActor(effectStar1Image);
		cgGroup.addActor(suprice2Image);
		cgGroup.addActor(bgImage);
		cgGroup.addActor(blyHeadImage);
		cgGroup.addActor(smokeImage);
		cgGroup.addActor(smoke2Image);
		cgGroup.addActor(redHahaImage);
		cgGroup.addActor(hahaImage);
		cgGroup.addActor(pawImage);
		cgGroup.addActor(supriceImage);

	}
	
	void initCG2(){
		cg2 = GAssetsManager.getTextureAtlas("cg2");
		// Created before the sub-group callbacks can run, because cg2Group1's callback reads this
		// field.
		cg2Group = new Group();
		
		Group cg2Group1 = new Group();
		cg2Group.addActor(cg2Group1);
		
		GStage.addToLayer(GLayer.ui, cg2Group);
		
		// blyRush and shadow share the start point, the target (676,40) and the 0.5s swing. The
		// shadow fades in 0.2s later and then blinks every 0.4s with no end.
		MyImage blyRushImage = new MyImage(cg2.findRegion("blyRush"), 84, 2, 2);
		blyRushImage.setColor(1, 1, 1, 0);
		Action blyRushMoveAction = Actions.moveTo(676, 40, 0.5f, Interpolation.swingOut);
		Action blyRushAlphAction = Actions.alpha(1, 0.5f);
		Action blyRushMoveAndAlph = Actions.parallel(blyRushMoveAction, blyRushAlphAction);
		blyRushImage.addAction(blyRushMoveAndAlph);
		
		MyImage shadowImage = new MyImage(cg2.findRegion("shadow"), 84, 2, 2);
		shadowImage.setColor(1, 1, 1, 0);
		Action shadowMoveAction = Actions.moveTo(676, 40, 0.5f, Interpolation.swingOut);
		Action shadowAlphAction = Actions.alpha(1, 0.5f);
		Action shadowMoveAndAlph = Actions.parallel(shadowMoveAction, Actions.sequence(Actions.delay(0.2f),shadowAlphAction));
		Action shadowRepeatAction =  Actions.repeat(-1, 
				Actions.sequence(
						Actions.alpha(0, 0.2f), 
						Actions.alpha(1, 0.2f)
				));
		Action shadowAction = Actions.sequence(shadowMoveAndAlph, shadowRepeatAction);
		shadowImage.addAction(shadowAction);
		
		MyImage supriceImage = new MyImage(cg2.findRegion("suprice"), 230, 60, 4);
		supriceImage.setColor(1, 1, 1, 0);
		supriceImage.setOrigin(26.5f, 30);
		Action supriceMoveAction = Actions.moveTo(450, 83, 0.5f, Interpolation.swingOut);
		Action supriceAlphAction = Actions.alpha(1, 0.5f);
		Action supriceMoveAndAlph = Actions.parallel(supriceMoveAction, Actions.sequence(Actions.delay(0.3f),supriceAlphAction));
		// As in CG1, scaleTo 0.3 then scaleBy 1.0 lands at 1.3; two pulses of 0.2s run after the
		// 0.5s entrance.
		Action supriceRepeatAction =  Actions.repeat(2,
				Actions.sequence(
						Actions.scaleTo(0.3f, 0.3f, 0.1f),
						Actions.scaleBy(1.0f, 1.0f, 0.1f)));
		Action supriceAction = Actions.sequence(supriceMoveAndAlph, supriceRepeatAction);
		supriceImage.addAction(supriceAction);
		
		// Time offset for the kick beat; effect2 and the cg2Group1 jitter and fade are all
		// scheduled relative to it.
		final float delay = 1.5f;
		MyImage kickImage = new MyImage(cg2.findRegion("kick"), 700, 30, 0);
		kickImage.setColor(1, 1, 1, 0);
		Action kickMoveAction = Actions.moveTo(226, -30, 0.5f, Interpolation.swingOut);
		Action kickAlphAction = Actions.alpha(1, 0.2f);
		// Fires 0.4s into the kick, at 1.9s, and starts a 10-step shake of 5px through
		// toShakeScreen.
		Action kickShakeAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				toShakeScreen(10, 5);
				return true;
			}
		});
		Action kickMoveAndAlphAction = Actions.sequence(Actions.delay(delay),Actions.parallel(
				kickMoveAction,
				kickAlphAction,
				Actions.sequence(Actions.delay(0.4f),kickShakeAction)));
		kickImage.addAction(kickMoveAndAlphAction);
		
		MyImage effect2Image = new MyImage(cg2.findRegion("effect2"), 280, 98, 4);
		effect2Image.setVisible(false);
		effect2Image.setOrigin(99.5f, 89.5f);
		// Flash sequence from 1.7s: shown 0.1s, hidden 0.01s, shown again while scaling to 1.2 in
		// 0.05s, then hidden 0.1s later.
		Action effect2AppearAction = Actions.sequence(Actions.delay(0.2f + delay), 
				Actions.visible(true),
				Actions.delay(0.1f),
				Actions.visible(false),
				Actions.delay(0.01f),
				Actions.visible(true),
				Actions.scaleTo(1.2f, 1.2f, 0.05f),
				Actions.delay(0.1f),
				Actions.visible(false));
		effect2Image.addAction(effect2AppearAction);
		// moveTo sets absolute positions, so after four 0.01s jumps from 1.8s the group stays
		// offset at (20,0) instead of returning to (0,0).
		Action cg2Group1MoveToAction = Actions.sequence(Actions.delay(0.3f + delay),
				Actions.moveTo(1, 14, 0.01f),
				Actions.moveTo(20, 0, 0.01f),
				Actions.moveTo(2, 14, 0.01f),
				Actions.moveTo(20, 0, 0.01f));
		Action cg2Group1Tocg2Group2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				actor.remove();
				cg2Group2(cg2Group);
				return true;
			}
		});
		
		// Fades from 2.0s over 0.3s; the callback at 2.3s removes cg2Group1 and adds the next
		// sub-group under the same parent.
		cg2Group1.addAction(Actions.sequence(
				Actions.delay(0.5f + delay),
				Actions.alpha(0, 0.3f),
				cg2Group1Tocg2Group2));
		// A second action on the same group, so the jitter runs at the same time as the fade
		// sequence.
		cg2Group1.addAction(cg2Group1MoveToAction);
		
		cg2Group1.addActor(blyRushImage);
		cg2Group1.addActor(shadowImage);
		cg2Group1.addActor(supriceImage);
		cg2Group1.addActor(effect2Image);
		cg2Group1.addActor(kickImage);
	}
	
	void cg2Group2(Group group){
		// Start offset for this sub-group; the lightning is scheduled 0.3s after it.
		float cg2Delay = 0.5f;
		Group cg2Group2 = new Group();
		group.addActor(cg2Group2);
		
		MyImage bg1Image = new MyImage(cg2.findRegion("bg1"), 230, 320, 4);
		MyImage lookImage = new MyImage(cg2.findRegion("look"), 230, 320, 4);
		MyImage effectImage = new MyImage(cg2.findRegion("effect"), 225, 325, 4);
		MyImage lightningImage = new MyImage(cg2.findRegion("lightning"), 215, 325, 4);
		lightningImage.setOrigin(83, 91);
		// The sway moves -20, +40, -20 over 0.9s and nets zero. Alongside it, three blinks of 0.5s
		// run, so the lightning ends invisible.
		Action lightningMoveByAction = Actions.sequence(
				Actions.moveBy(-20, 5, 0.3f),
				Actions.moveBy(40, -10, 0.3f),
				Actions.moveBy(-20, 5, 0.3f));
		Action lightningPatallelAction = Actions.parallel(lightningMoveByAction, 
				Actions.repeat(3, Actions.sequence(
						Actions.alpha(1, 0.2f),
						Actions.alpha(0, 0.3f)
						)));
		Action lightningAction = Actions.sequence(Actions.delay(0.3f + cg2Delay),lightningPatallelAction);
		lightningImage.addAction(lightningAction);
		
		cg2Group2.setColor(1, 1, 1,0);
		// The origin is not set, so the 1.3 to 1.0 zoom pivots around the group's (0,0) corner.
		cg2Group2.setScale(1.3f, 1.3f);
		Action cg2Group2ParallelAction = Actions.parallel(
				Actions.alpha(1, 1.3f),
				Actions.scaleTo(1.0f, 1.0f, 0.3f,Interpolation.swingOut));
		Action cg2Group2DisappearAction = Actions.alpha(0, 0.3f);
		// After 0.5s the group fades in over 1.3s while the zoom settles in 0.3s, then fades out
		// over 0.3s.
		Action cg2Group2Action = Actions.sequence(Actions.delay(cg2Delay), 
				cg2Group2ParallelAction,
				cg2Group2DisappearAction);
		// Runs on cg2Group2 once its fade-out has finished, and hands over to cg2Group3 through
		// the cg2Group field.
		Action cg2Group2Tocg2Group3Action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				actor.remove();
				cg2Group3(cg2Group);
				return true;
			}
		});
		cg2Group2.addAction(Actions.sequence(cg2Group2Action,cg2Group2DisappearAction, cg2Group2Tocg2Group3Action));
				
		cg2Group2.addActor(bg1Image);
		cg2Group2.addActor(effectImage);
		cg2Group2.addActor(lightningImage);
		// lookImage shares bg1Image's position and is added last, so it draws over the background,
		// effect and lightning.
		cg2Group2.addActor(lookImage);
		
	}

	void cg2Group3(Group group){
		// Offset kept at zero; it shifts the start of effect2's spin and the group's hold time
		// together.
		float cg3Delay = 0.0f;
		Group cg2Group3 = new Group();
		group.addActor(cg2Group3);
		
		MyImage bgImage = new MyImage(cg2.findRegion("bg"), 550, 340, 4);
		MyImage fightImage = new MyImage(cg2.findRegion("fight"), 565, 355, 4);
		MyImage effect2Image = new MyImage(cg2.findRegion("effect2"), 565, 365, 4);
		effect2Image.setOrigin(99, 89.5f);
		// Each cycle waits 0.3s, then rotates 60 degrees at once while the alpha branch blinks out
		// and in over 0.2s. parallel waits for the longer 0.5s branch, so the image turns 60
		// degrees every 0.5s with no end.
		Action effect2AlphAndRotateAction = Actions.repeat(-1, Actions.parallel(
				Actions.sequence(
						Actions.delay(0.3f),
						Actions.alpha(0, 0.1f),
						Actions.alpha(1, 0.1f)
						)
				,
				Actions.sequence(
						Actions.delay(0.3f),
						Actions.rotateBy(60)
						)
				));
		Action effect2Action = Actions.sequence(Actions.delay(0.3f + cg3Delay),effect2AlphAndRotateAction);
		effect2Image.addAction(effect2Action);
		
		// The left and right images share a region and position but differ in their last
		// constructor argument.
		MyImage effect1LeftImage = new MyImage(cg2.findRegion("effect1"), 550, 365, 2);
		effect1LeftImage.setVisible(false);
		MyImage effect1RightImage = new MyImage(cg2.findRegion("effect1"), 550, 365, 1);
		effect1RightImage.setVisible(false);
		// Three blinks of 0.3s each. The start delays step by 0.1s across effect1 left, effect1
		// right, effect3 left and effect3 right (0.1s to 0.4s), which staggers the flashes.
		Action effect1LeftAction = Actions.repeat(3,  
				Actions.sequence(
						Actions.delay(0.2f), 
						Actions.visible(true),
						Actions.delay(0.1f), 
						Actions.visible(false)));
		effect1LeftImage.addAction(Actions.sequence(Actions.delay(0.1f),effect1LeftAction));
		Action effect1RightAction = Actions.repeat(3,  
				Actions.sequence(
						Actions.delay(0.2f), 
						Actions.visible(true),
						Actions.delay(0.1f), 
						Actions.visible(false)));
		effect1RightImage.addAction(Actions.sequence(Actions.delay(0.2f),effect1RightAction));
		
		MyImage effect3LeftImage = new MyImage(cg2.findRegion("effect3"), 573, 355, 3);
		effect3LeftImage.setVisible(false);
		MyImage effect3RightImage = new MyImage(cg2.findRegion("effect3"), 573, 355, 0);
		effect3RightImage.setVisible(false);
		Action effect3LeftAction = Actions.repeat(3,  
				Actions.sequence(
						Actions.delay(0.2f), 
						Actions.visible(true),
						Actions.delay(0.1f), 
						Actions.visible(false)));
		effect3LeftImage.addAction(Actions.sequence(Actions.delay(0.3f),effect3LeftAction));
		Action effect3RightAction = Actions.repeat(3,  
				Actions.sequence(
						Actions.delay(0.2f), 
						Actions.visible(true),
						Actions.delay(0.1f), 
						Actions.visible(false)));
		effect3RightImage.addAction(Actions.sequence(Actions.delay(0.4f),effect3RightAction));
		
		// The origin matches bgImage's position, so the group zooms from 0.3 up to 1 around that
		// point while fading up from 0.2 alpha.
		cg2Group3.setColor(1, 1, 1, 0.2f);
		cg2Group3.setScale(0.3f, 0.3f);
		cg2Group3.setOrigin(550, 340);
		Action cg2Group3AppearAction = Actions.parallel(
				Actions.alpha(1, 0.3f),
				Actions.scaleTo(1, 1, 0.3f));
		// After the 0.3s appearance, the group holds 1.5s and fades out over 0.3s, so the handover
		// happens at 2.1s.
		Action cg2Group3DisappearAction = Actions.sequence(Actions.delay( 1.5f + cg3Delay),
				Actions.alpha(0, 0.3f));
		// Ends CG2. The group this runs on is removed, then the whole cg2Group parent is removed
		// and cleared. The field is nulled only after both calls that read it, and CG3 is built
		// last.
		Action cg2Group3Tocg3GroupAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				actor.remove();
				cg2Group.remove();
				cg2Group.clear();
				cg2Group = null;
				
				initCG3();
				return true;
			}
		});
		Action cg2Group3Action = Actions.sequence(
				cg2Group3AppearAction,
				cg2Group3DisappearAction,
				cg2Group3Tocg3GroupAction 
				);
		cg2Group3.addAction(cg2Group3Action);
		
		cg2Group3.addActor(bgImage);
		cg2Group3.addActor(effect1LeftImage);
		cg2Group3.addActor(effect1RightImage);
		cg2Group3.addActor(effect3LeftImage);
		cg2Group3.addActor(effect3RightImage);
		cg2Group3.addActor(fightImage);
		cg2Group3.addActor(effect2Image);
	}
	
	
	void initCG3(){
		cg3 = GAssetsManager.getTextureAtlas("cg3");
		// Created before the sub-group callbacks can run, because they read this field.
		cg3Group = new Group();
		Group cg3Group1 = new Group();
		cg3Group.addActor(cg3Group1);
		
		GStage.addToLayer(GLayer.ui, cg3Group);
		
		MyImage bg1Image = new MyImage(cg3.findRegion("bg1"), 57, 49, 0);
		bg1Image.setColor(1, 1, 1,0);
		Action bg1AppearAction = Actions.alpha(1, 0.4f);
		bg1Image.addAction(bg1AppearAction);
		
		MyImage betImage = new MyImage(cg3.findRegion("bet"), 57, 49, 0);
		betImage.setColor(1, 1, 1, 0);
		Action betAppearAction = Actions.sequence(Actions.delay(0.3f),Actions.alpha(1, 0.3f));
		betImage.addAction(betAppearAction);
		
		// Starts off-screen to the left at x=-220 and fades in at 0.48s. It then pulses to 0.5
		// alpha and back twice over 0.8s.
		MyImage effectImage = new MyImage(cg3.findRegion("effect"), -220, 104, 0);
		effectImage.setColor(1, 1, 1, 0);
		Action effectAppearAction = Actions.sequence(Actions.delay(0.48f), Actions.alpha(1, 0.3f));
		Action effectAction = Actions.sequence(
				effectAppearAction,
				Actions.repeat(2, Actions.sequence(
						Actions.alpha(0.5f, 0.2f), 
						Actions.alpha(1, 0.2f)))
				);
		effectImage.addAction(effectAction);
		
		MyImage effect1Image = new MyImage(cg3.findRegion("effect1"), 57, 121, 0);
		effect1Image.setColor(1, 1, 1,0);
		// At 0.48s it fades in and swings down from y=121 to y=104.
		Action effect1AppearAndMoveToAction = Actions.sequence(Actions.delay(0.48f), Actions.parallel(
				Actions.alpha(1, 0.12f),
				Actions.moveTo(57, 104, 0.17f, Interpolation.swingOut)
				));
		Action effect1ParallelAction = Actions.parallel(Actions.moveBy(-20, 80, 0.1f), Actions.alpha(0.5f, 0.1f));
		Action effect1Parallel1Action = Actions.parallel(Actions.moveBy(40, -160, 0.2f), Actions.alpha(1, 0.1f));
		Action effect1Parallel2Action = Actions.parallel(Actions.moveBy(-40, 160, 0.2f), Actions.alpha(0.5f, 0.1f));
		Action effect1Parallel3Action = Actions.parallel(Actions.moveBy(20, -80, 0.1f), Actions.alpha(1, 0.1f));
		// repeat(1) plays the zig-zag once: -20,+80 then +40,-160 then -40,+160 then +20,-80,
		// which nets zero over 0.6s. Alpha alternates between 0.5 and 1 along the way.
		Action effect1MoveByAction = Actions.repeat(1, Actions.sequence(
				effect1ParallelAction,
				effect1Parallel1Action,
				effect1Parallel2Action,
				effect1Parallel3Action));
		Action effect1Action = Actions.sequence(effect1AppearAndMoveToAction, effect1MoveByAction);
		effect1Image.addAction(effect1Action);
		
		MyImage hahahaImage = new MyImage(cg3.findRegion("hahaha"), 205, 90, 4);
		// The origin is not set, so the 1.3 to 1.0 shrink and the later pulses pivot around the
		// image's (0,0) corner.
		hahahaImage.setScale(1.3f, 1.3f);
		hahahaImage.setColor(1, 1, 1, 0);
		Action hahahaAppearAction = Actions.sequence(Actions.delay(0.4f), Actions.parallel(
				Actions.alpha(1, 0.1f),
				Actions.scaleTo(1, 1, 0.1f)
				));
		Action hahahaScaleToAction = Actions.repeat(3, Actions.sequence(
				Actions.scaleTo(1.1f, 1.1f, 0.1f),
				Actions.scaleTo(1, 1, 0.1f)
				));
		Action hahahaAction = Actions.sequence(hahahaAppearAction, hahahaScaleToAction);
		hahahaImage.addAction(hahahaAction);
		
		
		// On a Group, clear() drops its actions, listeners and children after it leaves the stage;
		// the next sub-group is then added to the shared cg3Group.
		Action cg3Group1Tocg3Group2Action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				actor.remove();
				actor.clear();
				cg3Group2(cg3Group);
				return true;
			}
		});
		// At 2.0s the group fades and moves to (800,0) in 0.2s, so the handover happens at 2.2s.
		Action cg3Group1Action = Actions.sequence(Actions.delay(2.0f),
				Actions.parallel(
						Actions.alpha(0, 0.2f),
						Actions.moveTo(800, 0, 0.2f)),
				cg3Group1Tocg3Group2Action);
		cg3Group1.addAction(cg3Group1Action);
		
		cg3Group1.addActor(bg1Image );
		cg3Group1.addActor(betImage);
		cg3Group1.addActor(effectImage);
		cg3Group1.addActor(effect1Image);
		cg3Group1.addActor(hahahaImage);

	}
	
	void cg3Group2(Group group){
		Group cg3Group2 = new Group();
		group.addActor(cg3Group2);
		
		// bg2Image and gzImage share the point (773,22); gz is added after effect2, so it draws
		// over it.
		MyImage bg2Image = new MyImage(cg3.findRegion("bg2"), 773, 22, 2);
		MyImage effect2Image = new MyImage(cg3.findRegion("effect2"), 340, 90, 0);
		effect2Image.setVisible(false);
		Action effect2AppearAction = Actions.sequence(Actions.delay(1.0f), Actions.visible(true));
		// From 1.0s it shakes +25,-45 and back twice in 0.6s and nets zero.
		Action effect2MoveByAction = Actions.repeat(2, Actions.sequence(
				Actions.moveBy(25, -45, 0.15f), 
				Actions.moveBy(-25, 45, 0.15f)));
		Action effect2Action = Actions.sequence(effect2AppearAction, effect2MoveByAction);
		effect2Image.addAction(effect2Action);
		
		
		MyImage gzImage = new MyImage(cg3.findRegion("gz"), 773, 22, 2);
		
		MyImage helpImage = new MyImage(cg3.findRegion("help"), 453, 171, 4);
		helpImage.setColor(1, 1, 1, 0);
		// Starts at 0.2 scale and transparent. From 0.7s it grows to 1 while fading in, then
		// pulses 1.6/0.9 three times and settles at 0.9 by 1.6s.
		helpImage.setScale(0.2f, 0.2f);
		helpImage.setOrigin(79, 56.5f);
		Action helpAlphAndScaleAction = Actions.sequence(
				Actions.delay(0.7f),
				Actions.parallel(Actions.alpha(1, 0.3f), Actions.scaleTo(1, 1, 0.3f)));
		Action helpRepeatAction = Actions.repeat(3, 
					Actions.sequence(Actions.scaleTo(1.6f, 1.6f, 0.1f), Actions.scaleTo(0.9f, 0.9f, 0.1f)));
		Action helpAction = Actions.sequence(helpAlphAndScaleAction, helpRepeatAction);
		helpImage.addAction(helpAction);
		
		cg3Group2.setColor(1, 1, 1, 0);
		Action cg3Group2AppearAction = Actions.alpha(1, 0.5f);
		// The group fades in over 0.5s, holds 1.8s and fades out over 0.3s, so cg3Group3 starts at
		// 2.6s.
		Action cg3Group2DisappearAction = Actions.sequence(
				Actions.delay(1.8f),
				Actions.alpha(0, 0.3f));
		Action cg3Group2Tocg3Group3Action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				actor.remove();
				actor.clear();
				cg3Group3(cg3Group);
				return true;
			}
		});
		Action cg3Group2Action = Actions.sequence(cg3Group2AppearAction,cg3Group2DisappearAction, cg3Group2Tocg3Group3Action);
		cg3Group2.addAction(cg3Group2Action);
		
		cg3Group2.addActor(bg2Image);
		cg3Group2.addActor(effect2Image);
		cg3Group2.addActor(gzImage);
		cg3Group2.addActor(helpImage);
	}
	
	void cg3Group3(Group group){
		Group cg3Group3 = new Group();
		group.addActor(cg3Group3);
		
		// bg3 swings in from x=800 to 143. At 0.3s, sl and bly follow from opposite sides, to
		// x=645 and x=490.
		MyImage bg3Image = new MyImage(cg3.findRegion("bg3"), 800, 445, 1);
		Action bg3AppearAction = Actions.moveTo(143, 445, 0.3f, Interpolation.swingOut);
		bg3Image.addAction(bg3AppearAction);
		
		MyImage slImage = new MyImage(cg3.findRegion("sl"), 0, 445, 3);
		Action slAppearAction = Actions.sequence(Actions.delay(0.3f), 
				Actions.moveTo(645, 445, 0.3f, Interpolation.swingOut));
		slImage.addAction(slAppearAction);
		
		MyImage blyImage = new MyImage(cg3.findRegion("bly"), 800, 448, 1);
		Action blyAppearAction = Actions.sequence(Actions.delay(0.3f), 
				Actions.moveTo(490, 448, 0.3f, Interpolation.swingOut));
		blyImage.addAction(blyAppearAction);
		
		MyImage bet1Image = new MyImage(cg3.findRegion("bet1"), 800, 432, 0);
		// After a 1.0s delay it dives to (280,213) in 0.7s, pauses 0.2s, and glides to (-140,33)
		// in 1.1s. From 1.2s into this parallel it also shrinks to 0.8 and fades to 0.3 over 0.8s,
		// a total of 2.0s, ending at 3.0s.
		Action bet1ParallelAction = Actions.parallel(
				Actions.sequence(
						Actions.moveTo(280, 213, 0.7f, Interpolation.pow3In),
						Actions.delay(0.2f),
						Actions.moveTo(-140, 33, 1.1f, Interpolation.pow3Out)),
				Actions.sequence(Actions.delay(1.2f), Actions.scaleTo(0.8f, 0.8f, 0.8f)),
				Actions.sequence(Actions.delay(1.2f), Actions.alpha(0.3f, 0.8f))
				);
				
		Action bet1AppearAction = Actions.sequence(Actions.delay(1.0f), bet1ParallelAction);
		bet1Image.addAction(bet1AppearAction);
		
		MyImage dslImage = new MyImage(cg3.findRegion("dsl"), 382, 285, 4);
		dslImage.setVisible(false);
		// dsl and dsr blink together from 1.6s: three cycles of 0.1s hidden and 0.1s shown, ending
		// hidden at 2.2s.
		Action dslAction = Actions.sequence(Actions.delay(1.6f), 
				Actions.repeat(3, Actions.sequence(
						Actions.delay(0.1f), 
						Actions.visible(true),
						Actions.delay(0.1f), 
						Actions.visible(false))));
		dslImage.addAction(dslAction);
		
		MyImage dsrImage = new MyImage(cg3.findRegion("sdr"), 712, 188, 4);
		dsrImage.setVisible(false);
		Action dsrAction = Actions.sequence(Actions.delay(1.6f), 
				Actions.repeat(3, Actions.sequence(
						Actions.delay(0.1f), 
						Actions.visible(true),
						Actions.delay(0.1f), 
						Actions.visible(false))));
		dsrImage.addAction(dsrAction);
		
		MyImage wenImage = new MyImage(cg3.findRegion("wen"), 312, 395, 4);
		wenImage.setColor(1, 1, 1, 0);
		wenImage.setOrigin(63, 49);
		// The scale starts at 1.8 with the origin set. At 2.0s the image fades in over 0.3s while
		// swinging down to 1.0 in 0.5s.
		wenImage.setScale(1.8f, 1.8f);
		Action wenAppearAction = Actions.parallel(
				Actions.alpha(1, 0.3f),
				Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.swingOut));
		Action wenAction = Actions.sequence(Actions.delay(2.0f),wenAppearAction);
		wenImage.addAction(wenAction);
		
		// Ends CG3 the same way as CG2: this sub-group and then the cg3Group parent are removed
		// and cleared. The field is nulled after its last use, and CG4 is built last.
		Action cg3Group3Tocg4GroupAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				actor.remove();
				actor.clear();
				cg3Group.remove();
				cg3Group.clear();
				cg3Group = null;
				
				initCG4();
				return true;
			}
		});
		// The fade starts at 2.5s, while bet1 is still in its last glide, and the handover happens
		// at 2.8s.
		cg3Group3.addAction(Actions.sequence(Actions.delay(2.5f), Actions.alpha(0, 0.3f),cg3Group3Tocg4GroupAction));
		
		cg3Group3.addActor(bg3Image);
		cg3Group3.addActor(bet1Image);
		cg3Group3.addActor(blyImage);
		cg3Group3.addActor(slImage);
		cg3Group3.addActor(dslImage);
		cg3Group3.addActor(dsrImage);
		cg3Group3.addActor(wenImage);
	}
			
			
	void initCG4(){
		cg4 = GAssetsManager.getTextureAtlas("cg4");
		// No callback removes this group; it stays on the stage until dispose clears the layers.
		cg4Group = new Group();
		GStage.addToLayer(GLayer.ui, cg4Group);
		
		MyImage bgImage = new MyImage(cg4.findRegion("bg"), -400, 240, 4);
		bgImage.setColor(1, 1, 1, 0);
		// Slides from x=-400 to 400 while fading in, both over 0.3s.
		Action bgAppearAction = Actions.parallel(
				Actions.alpha(1, 0.3f),
				Actions.moveTo(400, 240, 0.3f)
				);
		bgImage.addAction(bgAppearAction);
		
		MyImage effectImage = new MyImage(cg4.findRegion("effect"), 800, 0, 2);
		// Squashes vertically to 0.8 and back three times from 0.3s, each cycle taking 0.5s.
		Action effectAction = Actions.sequence(
				Actions.delay(0.3f), 
				Actions.repeat(3, 
						Actions.sequence(
								Actions.scaleTo(1, 0.8f, 0.3f),
								Actions.scaleTo(1, 1, 0.2f)
						)));
		effectImage.addAction(effectAction);
				
		MyImage slImage = new MyImage(cg4.findRegion("sl"), 33, -70, 2);
		slImage.setVisible(false);
		// sl, mbys and bly each start hidden below the screen. They appear at 0.5s, 0.8s and 1.3s
		// and swing up to their final places in 0.5s.
		Action slAction = Actions.sequence(
				Actions.delay(0.5f), 
				Actions.visible(true),
				Actions.moveTo(392, 11, 0.5f, Interpolation.swingOut));
		slImage.addAction(slAction);
		
		MyImage mbysImage = new MyImage(cg4.findRegion("mbys"), 53, -72, 2);
		mbysImage.setVisible(false);
		Action mbysAction = Actions.sequence(
				Actions.delay(0.8f), 
				Actions.visible(true),
				Actions.moveTo(498, 68, 0.5f, Interpolation.swingOut));
		mbysImage.addAction(mbysAction);
		
		MyImage blyImage = new MyImage(cg4.findRegion("bly"), 73, -13, 2);
		blyImage.setVisible(false);
		Action blyAction = Actions.sequence(
				Actions.delay(1.3f), 
				Actions.visible(true),
				Actions.moveTo(595, 153, 0.5f, Interpolation.swingOut));
		// Leaves the cutscene through the same flag check as the back key and resets the flag
		// afterwards; music is not stopped on this path.
		Action remove3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			
			@Override
			public boolean run(float delta, Actor actor) {
				if(MyGamePlayData.isCgFromMean){
					setScreen(new MyMainMenu());
				}else{
					setScreen(new MyCover());
				}
				MyGamePlayData.isCgFromMean = false;
				return true;
			}
		});
		// Chained after bly's entrance, the last to land, so the screen switch happens at 1.8s
		// into CG4.
		blyImage.addAction(Actions.sequence(blyAction, remove3));
		
		cg4Group.addActor(bgImage);
		cg4Group.addActor(effectImage);
		cg4Group.addActor(blyImage);
		cg4Group.addActor(mbysImage);
		cg4Group.addActor(slImage);
	}
	
	/**
	 * Number of shake steps left; screenShake counts it down by one per call.
	 */
	private int shakeTime;
	/**
	 * Vertical offset in pixels for each shake step.
	 */
	private int shakeWave;
	
	/**
	 * Overwrites any shake still running rather than adding to it. The only caller shown is the
	 * CG2 kick, with (10, 5).
	 */
	public void toShakeScreen(int time, int wave) {
		shakeTime = time;
		shakeWave = wave;
	}
	
	// Moves the stage root up and down each frame until shakeTime runs out, then resets it
	private void screenShake() {
		if (shakeTime > 0) {
			// Even counts move by -wave and odd counts by +wave. With (10, 5) the steps go -5, +5,
			// and so on, ten times, netting zero.
			int i = shakeTime % 2 == 0 ? -shakeWave : shakeWave;
			GStage.getStage().getRoot().moveBy(0, i);
			shakeTime -= 1;
			// After the last step the root is put back at (0,0). This clears any net drift:
			// starting at 3 gives +5, -5, +5, which would otherwise leave the stage 5px up.
			if (shakeTime <= 0) {
				shakeTime = 0;
				GStage.getStage().getRoot().setPosition(0, 0);
			}
		}
	}

}
