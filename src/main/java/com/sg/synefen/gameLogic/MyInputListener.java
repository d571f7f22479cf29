/*
 * Callbacks that a MyImgButton forwards its pointer-0 touch down and touch up events to; the
 * button ignores the touchDown result.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

//该监听器主要用和按钮 进行交互 类似于安卓的监听器

public abstract class MyInputListener {
	
	public abstract  boolean  touchDown(InputEvent event, float x, float y, int pointer, int button);

	public abstract void touchUp(InputEvent event, float x, float y, int pointer, int button);

	
}
