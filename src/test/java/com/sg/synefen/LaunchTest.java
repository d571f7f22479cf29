/*
 * Launches the whole app and follows its screens in turn: the notice, then loading, then the
 * cover, then the main menu. By the notice, the pay interface must already exist. The long wait
 * for the cover allows for asset loading, and the record must be loaded by then.
 */
package com.sg.synefen;

import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.scene2.MyCover;
import com.sg.synefen.gameLogic.scene2.MyLoadAssets;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;
import com.sg.synefen.gameLogic.scene2.MyZhongGao;

import org.junit.Test;

import host.Game;
import host.Host;
import host.HostTest;

/** MainActivity starts the game, which goes through its notice and loading to the cover and the menu. */
public class LaunchTest extends HostTest {

	@Test
	public void startsThroughLoadingToTheMainMenu() {
		Host.launch();
		assertTrue(GMain.payInter != null && Game.screen() instanceof MyZhongGao);
		// The stage dump must show the notice's full-screen image.
		assertTrue(Host.dump().contains("MyImage null 424 240 848 480 image"));
		assertTrue(Game.waitScreen(MyLoadAssets.class, 3));
		assertTrue(Game.waitScreen(MyCover.class, 30));
		assertTrue(MyData.gameData != null);
		// Any tap on the cover moves on to the menu.
		Host.tap(400, 200);
		assertTrue(Game.waitScreen(MyMainMenu.class, 3));
	}
}
