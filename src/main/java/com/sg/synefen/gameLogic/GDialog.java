/*
 * Declares one hook, setName, for a subclass to implement.
 */
package com.sg.synefen.gameLogic;

/** The platform's nickname dialog, made by the Android shell and opened from the game. */
public abstract class GDialog {
	public abstract void setName();
}
