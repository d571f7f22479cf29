/*
 * Launches the game with the operator logo switched on and the other switch off, then follows the
 * start-up screens in order, each within its own time limit. The switches are static and are put
 * back in the finally block so that later launches use the usual start.
 */
package com.sg.synefen.gameLogic.scene2;

import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.data.MySwitch;

import org.junit.Test;

import host.Game;
import host.Host;
import host.HostTest;

/** The start on its switches: the operator's logo, then the logo screen that starts the loading. */
public class SplashTest extends HostTest {

	@Test
	public void operatorLogoAndLogoScreenOnTheirSwitches() {
		MySwitch.isOperatorsLOGO = true;
		MySwitch.isTongChang = false;
		try {
			Host.launch();
			assertTrue(Game.waitScreen(MyAiYouXiLogo.class, 3));
			assertTrue(Host.dump().contains("MyImage null 424 240 "));
			assertTrue(Game.waitScreen(MyLoading.class, 4));
			assertTrue(Game.waitScreen(MyLoadAssets.class, 5));
			assertTrue(Game.waitScreen(MyCover.class, 30));
		} finally {
			MySwitch.isOperatorsLOGO = false;
			MySwitch.isTongChang = true;
		}
	}
}
