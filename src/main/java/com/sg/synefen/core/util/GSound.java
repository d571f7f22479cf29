/*
 * Keeps one current background music and plays sound effects by index. The music methods do
 * nothing while no music has been set.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.audio.Music;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;

/**
 * 音效 与 背景音乐
 * Sound effects play only while the sound switch of the saved game data is on. The music switch is
 * left to the callers: they start the music and pause it at once when the switch is off, so that
 * the set screen can resume it.
 */
public class GSound {
	/** 当前背景音乐 */
	private static Music music;

	/**
	 * 播放音效
	 * @param soundId index into PAK_ASSETS.SOUND_NAME
	 */
	public static void playSound(int soundId) {
		// With the sound switch off, nothing is looked up or played.
		if (!MyData.gameData.isSound()) {
			return;
		}
		// soundId indexes PAK_ASSETS.SOUND_NAME, so an id outside it throws.
		GAssetsManager.getSound(PAK_ASSETS.SOUND_NAME[soundId]).play();
	}

	/**
	 * 设置背景音乐 (looping). Another music that was set before is stopped; the same one is kept
	 * as it is.
	 * @param musicName file name under sound/, e.g. "gamebg.mp3"
	 */
	public static void initMusic(String musicName) {
		Music next = GAssetsManager.getMusic(musicName);
		// Compared by identity: only the very object already held is left playing.
		if (next == music) {
			return;
		}
		if (music != null) {
			music.stop();
		}
		// The new music is not started here; playMusic starts it.
		music = next;
		music.setLooping(true);
	}

	/** 播放背景音乐, from where it was paused */
	public static void playMusic() {
		if (music != null) {
			music.play();
		}
	}

	/** 暂停背景音乐 */
	public static void pauseMusic() {
		if (music != null) {
			music.pause();
		}
	}

	/** 停止背景音乐; a later playMusic starts it from the beginning */
	public static void stopMusic() {
		if (music != null) {
			music.stop();
		}
	}
}
