/*
 * Abstract button callback; onClick, onDown and onUp do nothing by default, so subclasses override
 * only the events they need.
 */
package com.sg.synefen.gameLogic.widget;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

/*******************************************************************
 * 按钮的监听器
 **********************************************************************/

public abstract class BtnClickListener {

	public void onClick(InputEvent event) {
	}

	public void onDown(InputEvent event) {
	}

	public void onUp(InputEvent event) {
	}
}
