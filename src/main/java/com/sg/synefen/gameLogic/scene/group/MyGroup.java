/*
 * Gives scene panels a lifecycle: they are built at construction, stepped every frame unless
 * paused, and torn down through free().
 */
package com.sg.synefen.gameLogic.scene.group;

import com.sg.synefen.core.util.GGroupEx;

/**
 * Base of the panels and overlays. The constructor calls init(), which builds the panel (and
 * adds it to a stage layer when the panel does that itself); free() calls exit() and takes the
 * panel away. While the panel runs, run(delta) is called every frame after its actions.
 */
public abstract class MyGroup extends GGroupEx {
	private boolean pause;

	public MyGroup() {
		// init() runs inside the base constructor, before the subclass's field initializers run,
		// so any field with an initializer is reset afterwards to that value.
		init();
	}

	public abstract void init();

	public abstract void exit();

	/** Per-frame work of the panel; nothing by default. */
	public void run(float delta) {
	}

	/** A paused panel neither acts nor runs. */
	public void setPause(boolean pause) {
		this.pause = pause;
	}

	@Override
	public void act(float delta) {
		// Skipping super.act while paused also freezes the panel's children and their actions, not
		// only run().
		if (!pause) {
			super.act(delta);
			run(delta);
		}
	}

	public void free() {
		// exit() runs while the children are still attached; clear() and remove() then detach them
		// and the panel.
		exit();
		clear();
		remove();
	}
}
