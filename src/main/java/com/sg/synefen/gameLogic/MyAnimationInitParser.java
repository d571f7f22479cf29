/*
 * Turns one animation pack file into clips keyed by clip name. The pack's atlases are fetched once
 * per file, before the clips are read, and each frame is resolved against them.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.util.GAssetsManager;

/**
 * Reads animation/&lt;pack&gt;.json:
 * {"atlas":["normalx","vehicle1"],"clips":{"move":{"frameDuration":0.1,"origin":[40,90],"frames":["move0","move1"]}}}
 * "atlas" lists the atlases (textureAtlas/&lt;name&gt;.pack) whose regions the frames name; a frame
 * is taken from the first of them that has it. "origin" (in pixels from the frame's top-left,
 * [0,0] when left out) is the point placed at the sprite's position.
 */
public class MyAnimationInitParser implements GAnimationManager.GAnimationInitParser {

	@Override
	public ObjectMap<String, GAnimationManager.GAnimationClip> parse(String packName, FileHandle file) {
		JsonValue root = new JsonReader().parse(file);
		String[] atlasNames = root.get("atlas").asStringArray();
		TextureAtlas[] atlases = new TextureAtlas[atlasNames.length];
		for (int i = 0; i < atlases.length; i++) {
			atlases[i] = GAssetsManager.getTextureAtlas(atlasNames[i]);
		}
		ObjectMap<String, GAnimationManager.GAnimationClip> clips = new ObjectMap<String, GAnimationManager.GAnimationClip>();
		// Walks the members of the clips object; each member's key becomes the clip's name.
		for (JsonValue clip = root.get("clips").child; clip != null; clip = clip.next) {
			String[] names = clip.get("frames").asStringArray();
			TextureRegion[] frames = new TextureRegion[names.length];
			for (int i = 0; i < frames.length; i++) {
				// Stops at the first atlas that has the region. With ["normalx","vehicle1"], a
				// name found in both comes from normalx, and a name found in neither leaves the
				// frame null.
				for (int j = 0; j < atlases.length && frames[i] == null; j++) {
					frames[i] = atlases[j].findRegion(names[i]);
				}
			}
			// A new float[2] holds zeros, which is the [0,0] default.
			float[] origin = clip.has("origin") ? clip.get("origin").asFloatArray() : new float[2];
			// frameDuration has no default: getFloat throws when a clip leaves it out.
			clips.put(clip.name, new GAnimationManager.GAnimationClip(frames, clip.getFloat("frameDuration"), origin[0], origin[1]));
		}
		return clips;
	}
}
