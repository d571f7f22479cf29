/*
 * A Group with one extra method that detaches and empties it in a single call.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The engine's group. free() releases it: it leaves its parent and drops its children, actions
 * and listeners. Freeing it again does nothing more.
 */
public class GGroupEx extends Group {

	public void free() {
		remove();
		clear();
	}
}
