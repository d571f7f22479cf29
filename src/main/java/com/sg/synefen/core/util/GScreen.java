/*
 * Base of every screen. render advances the stage's actors and update services, runs the screen's
 * own work, then draws, so whatever run changes shows in the same frame. setScreen goes through
 * the game, and the key bindings go through GDevice.
 */
package com.sg.synefen.core.util;

import com.sg.synefen.GMain;

/**
 * A screen of the game. The game calls init once when the screen becomes current, then
 * render(delta) every frame, which runs the stage and calls run; dispose is called when another
 * screen takes its place, after which the stage's layers are emptied.
 */
public abstract class GScreen {
	/**
	 * Package-private and set from outside this class; setScreen needs it to be set.
	 */
	GDirectedGame game;

	public abstract void init();

	/** The screen's own work, once a frame. */
	public abstract void run();

	public abstract void dispose();

	public void render(float delta) {
		GStage.act(delta);
		run();
		GStage.draw();
	}

	/** Called when the game is paused (the app goes to the background, or the back or menu key). */
	public void pause() {
	}

	/** Hands the game to another screen at the end of the current frame. */
	public void setScreen(GScreen screen) {
		game.setScreen(screen);
	}

	/**
	 * Binds the device keys for this screen; called after init. By default the back key pauses
	 * the screen and asks to leave the game, and the menu key pauses it.
	 */
	public void addBackListener() {
		GDevice.setDeviceKeyListener(new int[] {}, new GDevice.GDeviceKeyListener(true, true) {

			@Override
			public void runBackKey() {
				pause();
				// pause runs first, so the screen is already paused while the platform asks about
				// leaving.
				GMain.payInter.exit();
			}

			@Override
			public void runMenuKey() {
				pause();
			}

			@Override
			public void runCustomKey(int key) {
			}
		});
	}

	/** A key pressed on the stage; returns whether it was handled. */
	public boolean gKeyDown(int keycode) {
		return GDevice.keyDown(keycode);
	}

	/** A key released on the stage; returns whether it was handled. */
	public boolean gKeyUp(int keycode) {
		// Key releases are never handled here unless a subclass overrides this.
		return false;
	}
}
