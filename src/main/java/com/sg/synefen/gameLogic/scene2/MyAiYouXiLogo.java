/*
 * Shows a splash: a white 848×480 rectangle with the logo centred on it, on the top layer. After a
 * 2-second delay, an action on the rectangle sets canturn and clears the group. run polls that
 * flag every frame, and once it is set it clears all layers and moves on to MyLoadAssets or
 * MyLoading, depending on two MySwitch flags.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.data.MySwitch;

public class MyAiYouXiLogo extends GScreen {
    Group group_logo=new Group();
    /**
     * Written by the action callback and read in run; the screen change happens in run, not inside
     * the action.
     */
    private  boolean canturn;
    @Override
    public void init() {
        GShapeSprite mengbanWhite=new GShapeSprite();
        MyImage logoImage=new MyImage("logo.jpg",424,240,4);
        mengbanWhite.createRectangle(true,0,0,848,480);
        mengbanWhite.setColor(new Color(1,1,1,1));
        Action delay=Actions.delay(2);
        Action trun= GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                canturn=true;
                // Removes the rectangle and the logo; returning true marks the action finished.
                group_logo.clear();
                return true;
            }
        });
        Action action=Actions.sequence(delay,trun);
        mengbanWhite.addAction(action);
        group_logo.addActor(mengbanWhite);
        group_logo.addActor(logoImage);
        GStage.addToLayer(GLayer.top,group_logo);
    }

    @Override
    public void run() {
        if(canturn){
            GStage.clearAllLayers();
            if(MySwitch.isMengGongChang||MySwitch.isTongChang)setScreen(new MyLoadAssets());
            else setScreen(new MyLoading());
        }
    }

    @Override
    public void dispose() {

    }
}
