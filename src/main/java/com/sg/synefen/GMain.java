/*
 * Entry point of the game. create unpacks local data for the given version, records the real
 * screen size, builds the game variables, registers the animation parser and fixes the stage at an
 * 848x480 virtual size. It then sets up slice transitions and shows the first screen. The static
 * fields hold values that the rest of the game reads.
 */
package com.sg.synefen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.transitions.GTransitionSlice;
import com.sg.synefen.core.util.GDirectedGame;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.PayInterface;
import com.sg.synefen.core.util.Util;
import com.sg.synefen.gameLogic.GameVariable;
import com.sg.synefen.gameLogic.MyAnimationInitParser;
import com.sg.synefen.gameLogic.scene2.MyZhongGao;

public class GMain extends GDirectedGame {
	public static boolean isDebug = false;
	public static float sceenWidth, sceenHeight;
	public static PayInterface payInter;


	public static final int GAME_WIDTH = 848;
	public static final int GAME_HEIGHT = 480;
	public String version;


	public GMain(String version) {
		this.version = version;
	}

	@Override
	public void create() {
		// Runs before every other setup step in create.
		Util.unzipToLocal(version);


		// Physical pixel size of the display, separate from the fixed 848x480 size passed to
		// GStage below.
		sceenWidth = Gdx.graphics.getWidth();
		sceenHeight = Gdx.graphics.getHeight();
		// Only the constructor's side effects are kept; the instance is not stored.
		new GameVariable();
		// Registered before the first screen is created.
		GAnimationManager.setAnimationInitParser(new MyAnimationInitParser());


		GStage.init(GAME_WIDTH, GAME_HEIGHT);
		GTransitionSlice.init(1f, 3, 10, Interpolation.pow5Out);

		GScreen screen = new MyZhongGao();
		this.setScreen(screen);
	}

}
