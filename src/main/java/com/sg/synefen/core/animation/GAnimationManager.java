/*
 * Caches animation packs in a static map keyed by pack name. Each pack is parsed through the
 * registered parser on its first request or on an explicit load. setAnimationInitParser must be
 * called before any pack is loaded or fetched, because load calls the parser directly. unload only
 * drops the cache entry, so the next getAnimation parses the pack again.
 */
package com.sg.synefen.core.animation;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.synefen.core.util.GRes;

/**
 * Frame animation packs. A pack is the file animation/&lt;pack&gt; (the pack name keeps its
 * ".json"), read once by the parser the game registers, and holds named clips.
 */
public class GAnimationManager {

	/** Told once when a clip that plays once has shown its last frame. */
	public interface GAnimationCompleteListener {
		void complete(Actor animation);
	}

	/** Turns a pack file into its clips, keyed by clip name. */
	public interface GAnimationInitParser {
		ObjectMap<String, GAnimationClip> parse(String packName, FileHandle file);
	}

	/** One clip: its frames in order, the time each frame shows and its anchor. */
	public static class GAnimationClip {
		public final TextureRegion[] frames;
		public final float frameDuration;
		/** The point of a frame, in pixels from its top-left corner, placed at the actor's x, y. */
		public final float originX, originY;

		public GAnimationClip(TextureRegion[] frames, float frameDuration, float originX, float originY) {
			this.frames = frames;
			this.frameDuration = frameDuration;
			this.originX = originX;
			this.originY = originY;
		}
	}

	/**
	 * Shared by every pack; a later setAnimationInitParser affects only packs parsed after it.
	 */
	private static GAnimationInitParser parser;
	private static final ObjectMap<String, ObjectMap<String, GAnimationClip>> packs = new ObjectMap<String, ObjectMap<String, GAnimationClip>>();

	public static void setAnimationInitParser(GAnimationInitParser animationInitParser) {
		parser = animationInitParser;
	}

	/**
	 * Reads the pack at once, again if it was loaded before, so its frames come from the atlases
	 * as they are loaded now (a level's background atlases are unloaded and loaded again).
	 */
	public static void load(String pack) {
		// put replaces the pack's earlier clips. Actors that already hold an old clip keep it
		// until they change clip.
		packs.put(pack, parser.parse(pack, GRes.openFileHandle(GRes.getAnimationPath(pack))));
	}

	/** Drops the pack's clips; the atlases they came from stay with GAssetsManager. */
	public static void unload(String pack) {
		packs.remove(pack);
	}

	/** The clip of a pack, loading the pack first if it is not loaded yet. */
	public static GAnimationClip getAnimation(String pack, String clip) {
		if (!packs.containsKey(pack)) {
			load(pack);
		}
		// A clip name that the pack lacks gives null.
		return packs.get(pack).get(clip);
	}
}
