/*
 * Shows a quit confirmation that pauses the game. init pauses the game through MyFail and the ui
 * layer, puts a dimming overlay on the top layer, and scales a yes/no dialog up from the screen
 * centre. The static isexitPause flag is true while the dialog waits and is cleared on the first
 * button release. "no" resumes through MyUItools.setALLRun and shrinks the dialog away. "yes"
 * leaves the app by payInter.exitYD() or System.exit(0), depending on MySwitch.isSimId.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.GMain;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.playScene.MyFail;

/**
 * 退出界面
 * 
 *
 */
public class MyExit extends MyGroup {
	Group exitGroup;
	public GShapeSprite mengban;

	/**
	 * Static, so one flag is shared across instances: init sets it, and any first-pointer release
	 * on a button clears it.
	 */
	public static boolean isexitPause;
	
	@Override
	public void init() {
		isexitPause = true;
		exitGroup = new Group();

		// Pausing happens before anything is shown, so the game stops as the dialog begins to
		// appear.
		MyFail.setPause();
    	GStage.getLayer(GLayer.ui).setPause(true);
		
    	mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, 848, 480);
        mengban.setColor(MyGamePlayData.mengBanColor);
        mengban.setTouchable(Touchable.enabled);
        // Unlike the announcement and customer-service popups, this overlay goes on the top layer.
        GStage.addToLayer(GLayer.top, mengban);
		
        MyImage black = new MyImage(694, 209, 100, 0);
        MyImage tuichu = new MyImage(696, 424, 200, 4);
        
        MyImgButton noBotton = new MyImgButton(78, 264, 278, "no", 0);
        MyImgButton yesBotton = new MyImgButton(79, 440, 278, "yes", 0);
        
        exitGroup.addActor(black);
        exitGroup.addActor(tuichu);
        exitGroup.addActor(noBotton);
        exitGroup.addActor(yesBotton);

        
        // Scale 0 with origin (424,240), the middle of the 848x480 area, makes the dialog grow out
        // of the screen centre over 0.3s.
        exitGroup.setScale(0);
        exitGroup.setOrigin(424, 240);
        
        Action scale = Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out);
        exitGroup.addAction(scale);
        
        exitGroup.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event,float x,float y,int pointer,int button){

                       Actor actor = event.getTarget();
                       // Only presses on buttons are claimed, so libgdx then sends touchUp just
                       // for those presses.
                       if ((actor instanceof MyImgButton)) {
                               GSound.playSound(69);
                               return true;
                       }
                       return false;
               }
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                            super.touchUp(event, x, y, pointer, button);
                            if (event.getPointer() == 0) {
                            	// Cleared before the name is checked, so the flag is false after
                            	// both "no" and "yes".
                            	isexitPause = false;
                                    Actor actor = event.getTarget();
                                    if (actor.getName().equals("no")) {
                                    	System.out.println("blackgameno");
                                    	// Resume is requested at once, while the shrink animation
                                    	// is still running.
                                    	MyUItools.setALLRun();
                                            Action escale = Actions.scaleTo(0, 0, 0.3f, Interpolation.pow3Out);
                                            Action exitAction = Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                    		mengban.remove();
                                                            mengban.clear();
                                                            exitGroup.remove();
                                                            exitGroup.clear();
                                                    }
                                            });
                                            exitGroup.addAction(Actions.sequence(escale, exitAction));
                                    }
                                    // isSimId 0 takes this route, and the dialog and overlay are
                                    // left in place.
                                    if (actor.getName().equals("yes") && MySwitch.isSimId == 0) {
                                    	System.out.println("exitgameyes");
                                            GMain.payInter.exitYD();
                                    }
                                    // For isSimId 1, 2 or -1 the process ends at once; with any
                                    // other value, "yes" does nothing beyond clearing isexitPause.
                                    if (actor.getName().equals("yes") && (MySwitch.isSimId == 1 || MySwitch.isSimId == 2
                                    		|| MySwitch.isSimId==-1) ) {
                                            System.exit(0);
                                    }
                            }
                    }
            });
		addActor(exitGroup);
	}

	@Override
	public void exit() {
	}

}
