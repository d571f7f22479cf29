/*
 * Checks that the stage's root holds one group per GLayer in enum order, and that a panel on a
 * later layer blocks touches meant for the menu under it. A first-landing year in the past makes
 * the main menu open its sign-in panel on the sprite layer.
 */
package com.sg.synefen.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.scene.group.MyLogin;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

import org.junit.Test;

import host.Game;
import host.HostTest;

/** The layers draw in GLayer order, and a later layer takes the touches first. */
public class GStageTest extends HostTest {

	@Test
	public void theSignInPanelOnTheSpriteLayerCoversTheMenuOnTheMapLayer() {
		Game.ready();
		MyData.gameData.setPlayerName("T4");
		MyData.gameData.setGetSJlibao(true);
		// a new day: the menu shows its sign-in panel
		MyData.gameData.setFirstlandingYear(2015);
		Game.show(new MyMainMenu());
		SnapshotArray<Actor> root = GStage.getStage().getRoot().getChildren();
		// With one root child per GLayer at its ordinal, draw order and touch order both follow
		// the enum.
		assertEquals(GLayer.values().length, root.size);
		for (GLayer layer : GLayer.values())
			assertSame(GStage.getLayer(layer), root.get(layer.ordinal()));
		assertTrue(GStage.getLayer(GLayer.sprite).getChildren().first() instanceof MyLogin);
		assertTrue(Game.find("sixhelp") != null);
		// sixhelp is on the menu, but the tap misses it because the sign-in panel above takes the
		// touch.
		assertFalse(Game.tap("sixhelp"));
	}
}
