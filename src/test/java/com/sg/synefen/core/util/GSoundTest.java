/*
 * Drives the settings panel and checks that its music and sound switches act at once on the
 * cover's background track and on the button click. The click's file path is read out of the
 * Robolectric sound pool by reflection, so the shadow pool can be asked whether that exact sample
 * played after each tap.
 */
package com.sg.synefen.core.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.util.SparseArray;

import com.badlogic.gdx.audio.Sound;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.scene2.MyCover;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import host.Game;
import host.Host;
import host.HostTest;

/** GSound follows the sound and music switches of the settings panel (MyGameSet). */
public class GSoundTest extends HostTest {

	@SuppressWarnings("unchecked")
	@Test
	public void soundAndMusicFollowTheSettings() {
		Game.ready();
		MyData.gameData.setSound(true);
		MyData.gameData.setMusic(true);
		Game.show(new MyCover());
		assertTrue(GAssetsManager.getMusic("gamebg.mp3").isPlaying());
		// the button click, as the sound pool loaded it
		Sound sound = GAssetsManager.getSound(PAK_ASSETS.SOUND_NAME[69]);
		// Reflection reaches the SoundPool behind the libGDX Sound and the id the sample was
		// loaded under. The shadow's id-to-path table turns that id into the path that
		// wasPathPlayed checks.
		ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(sound, "soundPool"));
		String click = ((SparseArray<String>) ReflectionHelpers.getField(pool, "idToPaths")).get((Integer) ReflectionHelpers.getField(sound, "soundId"));

		assertTrue(Game.openSettings());
		assertTrue(Game.tap("button1"));
		// button1 is the music switch: the flag and the playing track must both turn off on the
		// same tap.
		assertFalse(MyData.gameData.isMusic() || GAssetsManager.getMusic("gamebg.mp3").isPlaying());
		// the cover starts its music again, and pauses it while the switch is off
		Game.show(new MyCover());
		assertFalse(GAssetsManager.getMusic("gamebg.mp3").isPlaying());
		assertTrue(Game.openSettings());
		assertTrue(Game.tap("button1"));
		assertTrue(MyData.gameData.isMusic() && GAssetsManager.getMusic("gamebg.mp3").isPlaying());

		// The played list is cleared before each tap, so the next wasPathPlayed sees only that
		// tap. The tap that turns sound off is still heard.
		pool.clearPlayed();
		assertTrue(Game.tap("button3"));
		assertTrue(pool.wasPathPlayed(click) && !MyData.gameData.isSound());
		pool.clearPlayed();
		assertTrue(Game.tap("button2"));
		// While sound is off, button2 makes no click.
		assertFalse(pool.wasPathPlayed(click));
		Host.frames(0.7f); // a pressed button takes no touch for 0.6 s
		assertTrue(Game.tap("button3") && MyData.gameData.isSound());
		assertTrue(Game.tap("button2"));
		// Once sound is back on, the same button clicks again.
		assertTrue(pool.wasPathPlayed(click));
	}
}
