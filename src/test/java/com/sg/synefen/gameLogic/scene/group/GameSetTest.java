/*
 * Drives the settings panel through the host harness. It fixes all five stored settings to known
 * values, taps each switch once, confirms, and reloads the record to check that every setting
 * flipped. It then starts level 1 to see the hidden-button setting take effect, and reopens the
 * panel to check that it draws its images from the stored values. Finally it writes the starting
 * values back to record 0. The helpers open and shown find the panel on the map layer and count
 * its images by atlas region.
 */
package com.sg.synefen.gameLogic.scene.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.scene2.MyStoryModelReady;

import org.junit.Test;

import java.util.function.BooleanSupplier;

import host.Game;
import host.HostTest;

/** The settings panel switches music, buttons, sound, fluency and control mode, saved and shown again; the buttons switch hides the level's buttons. */
public class GameSetTest extends HostTest {

	/**
	 * Opens the settings and returns the last MyGameSet among the map layer's children, or null if
	 * none is attached there at this point.
	 */
	static MyGameSet open() {
		assertTrue(Game.openSettings());
		MyGameSet set = null;
		for (Actor actor : GStage.getLayer(GLayer.map).getChildren())
			if (actor instanceof MyGameSet)
				set = (MyGameSet) actor;
		return set;
	}

	/** How many images of the panel show that region. */
	static int shown(Group group, int region) {
		// Matches by atlas region name rather than by object, and recurses into nested groups so
		// images inside sub-groups count too; an image whose region is not an AtlasRegion makes
		// the cast throw.
		int count = 0;
		for (Actor actor : group.getChildren()) {
			if (actor instanceof MyImage && ((AtlasRegion) ((MyImage) actor).getTextureRegion()).name
					.equals(MyAssetsTools.getRegion(region).name))
				count++;
			if (actor instanceof Group)
				count += shown((Group) actor, region);
		}
		return count;
	}

	@Test
	public void switchesAreSavedAndShownAgain() {
		Game.ready();
		MyGameData data = MyData.gameData;
		// Every setting starts at the opposite of what is expected afterwards, so a single tap per
		// switch must flip each one.
		data.setMusic(true);
		data.setShowButton(true);
		data.setSound(true);
		data.setFluency(false);
		data.setOperation(true);
		open();
		for (String button : new String[] { "button1", "button2", "button3", "button4", "caozuo" })
			assertTrue(button, Game.tap(button));
		assertTrue(Game.tap("yes"));
		// Waiting for the slide-out means the confirm has finished before the record is reloaded
		// below.
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				// The panel slides up out of the screen.
				return Game.find("caozuo").localToStageCoordinates(new Vector2()).y < 0;
			}
		}, 3));

		// Read back as the next start reads the record.
		MyData.loadGameData();
		data = MyData.gameData;
		assertEquals(false, data.isMusic());
		assertEquals(false, data.isShowButton());
		assertEquals(false, data.isSound());
		assertEquals(true, data.isFluency());
		assertEquals(false, data.isOperation());

		// The next level draws no jump or squat button; the touch halves still work.
		MyGamePlayData.generalModeRankID = 1;
		// The level is chosen through generalModeRankID before the ready screen is shown, so begin
		// leads into level 1.
		Game.show(new MyStoryModelReady());
		assertTrue(Game.tap("begin"));
		assertTrue(Game.runTo(MyRank.class, 10));
		assertNull(Game.find("up"));
		assertNull(Game.find("squat"));

		// Opened again, the panel shows what is stored: three switches off, one on, the other control mode.
		MyGameSet set = open();
		assertEquals(3, shown(set, 362));
		assertEquals(1, shown(set, 361));
		assertEquals(1, shown(set, 355));
		assertEquals(0, shown(set, 354));

		// Restores the starting settings and writes them to record 0; otherwise the record keeps
		// the switched values for whatever loads it next.
		data.setMusic(true);
		data.setShowButton(true);
		data.setSound(true);
		data.setFluency(false);
		data.setOperation(true);
		GRecord.writeRecord(0, data);
	}
}
