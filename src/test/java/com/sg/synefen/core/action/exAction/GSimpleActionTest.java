/*
 * Checks, through real screens, that an action sequence ends and runs its callback. In the
 * settings panel, the callback removes the panel's mask from the map layer once the slide has
 * finished. In the shop, GameAction's callback switches back to the main menu after the slide out.
 */
package com.sg.synefen.core.action.exAction;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;
import com.sg.synefen.gameLogic.scene2.MyShop;

import org.junit.Test;

import java.util.function.BooleanSupplier;

import host.Game;
import host.HostTest;

/** An action sequence ends and calls back (GSimpleAction, GameAction) as the screens build them. */
public class GSimpleActionTest extends HostTest {

	@Test
	public void theSettingsPanelSlidesAwayThenItsCallbackRemovesTheMask() {
		Game.ready();
		assertTrue(Game.openSettings());
		Actor shape = null;
		// Takes the last GShapeSprite on the map layer, which is where the panel's mask is added.
		for (Actor actor : GStage.getLayer(GLayer.map).getChildren())
			if (actor instanceof GShapeSprite)
				shape = actor;
		// the panel's mask, which the game puts on the map layer beside the panel
		final Actor mask = shape;
		assertTrue(mask != null);
		assertTrue(Game.tap("yes"));
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				// A mask with no stage has been removed by the callback that runs after the slide.
				return mask.getStage() == null;
			}
		}, 3));
	}

	@Test
	public void theShopSlidesOutThenGameActionsCallbackLeavesIt() {
		Game.ready();
		Game.show(new MyMainMenu());
		Game.show(new MyMainMenu());
		// "sixshop" is the menu button that opens MyShop.
		assertTrue(Game.tap("sixshop"));
		assertTrue(Game.waitScreen(MyShop.class, 3));
		assertTrue(Game.tap("back"));
		assertTrue(Game.waitScreen(MyMainMenu.class, 3));
	}
}
