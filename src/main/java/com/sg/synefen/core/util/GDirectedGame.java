package com.sg.synefen.core.util;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.sg.synefen.core.transitions.GTransitionSlice;
import com.sg.synefen.gameLogic.data.MyData;

/**
 * The game: it owns the current screen, renders it every frame and switches screens. A switch
 * asked with setScreen happens at the end of the frame (at its start when input asked for it):
 * the old screen is disposed, the layers are emptied, the new screen is initialised and the
 * slice transition plays from the old screen's last frame.
 */
public abstract class GDirectedGame implements ApplicationListener {
	private GScreen screen;
	private GScreen nextScreen;

	public void setScreen(GScreen screen) {
		screen.game = this;
		nextScreen = screen;
	}

	@Override
	public void render() {
		// A switch asked while the frame's input was handled happens before the old screen acts
		// again, as that screen may already have dropped what it runs on. The frame buffer is
		// undefined after the last swap, so the old screen's stage is drawn again, without acting,
		// for the transition to start from.
		if (nextScreen != null) {
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			GStage.draw();
			changeScreen();
		}
		float delta = Gdx.graphics.getDeltaTime();
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (screen != null) {
			screen.render(delta);
		}
		GTransitionSlice.render(delta);
		if (nextScreen != null) {
			changeScreen();
		}
	}

	private void changeScreen() {
		GScreen old = screen;
		screen = nextScreen;
		nextScreen = null;
		if (old != null) {
			GTransitionSlice.start();
			old.dispose();
		} else {
			// The stage's key events go to whichever screen is current.
			GStage.getStage().addListener(new InputListener() {
				@Override
				public boolean keyDown(InputEvent event, int keycode) {
					return screen.gKeyDown(keycode);
				}

				@Override
				public boolean keyUp(InputEvent event, int keycode) {
					return screen.gKeyUp(keycode);
				}
			});
		}
		GDevice.setDeviceKeyListener(null, null);
		GStage.clearAllLayers();
		screen.init();
		screen.addBackListener();
	}

	@Override
	public void resize(int width, int height) {
		GStage.getStage().getViewport().update(width, height, true);
	}

	/** The app goes to the background: the game's records are saved with the time it left. */
	@Override
	public void pause() {
		MyData.saveTime();
		if (screen != null) {
			screen.pause();
		}
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		if (screen != null) {
			screen.dispose();
		}
	}
}
