/*
 * Copies the shipped asset folders into local storage once per app version. The version that was
 * copied is kept in a small local file.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * The assets ship inside the app (internal files); the game reads them from local storage (see
 * GRes.openFileHandle). unzipToLocal puts them there.
 */
public class Util {
	/** The asset folders that GRes names. */
	private static final String[] FOLDERS = { "data", "textureAtlas", "imageAll", "imageOther", "animation", "spine",
			"gameParticle", "UIparticle", "sound", "font", "action", "script" };
	/** The local file that remembers the version whose assets are unpacked. */
	private static final String VERSION_FILE = "assetsVersion";

	/**
	 * Copies every shipped asset folder into local storage, on the first start and whenever the
	 * app's version differs from the one unpacked last time.
	 */
	public static void unzipToLocal(String version) {
		FileHandle versionFile = Gdx.files.local(VERSION_FILE);
		// An exact match with the stored version skips the whole copy.
		if (versionFile.exists() && versionFile.readString("UTF-8").equals(version)) {
			return;
		}
		for (String folder : FOLDERS) {
			FileHandle source = Gdx.files.internal(folder);
			// Folders that GRes names but the app does not ship are left out.
			if (source.isDirectory()) {
				copy(source);
			}
		}
		// Written only after all folders are copied, so a start cut short during copying copies
		// again next time.
		versionFile.writeString(version, false, "UTF-8");
	}

	/** Copies an internal file, or a folder with everything under it, to the same local path. */
	private static void copy(FileHandle source) {
		if (source.isDirectory()) {
			// Folders recurse down to their files.
			for (FileHandle child : source.list()) {
				copy(child);
			}
		} else {
			// The file keeps the same relative path in local storage, and an existing file there
			// is overwritten.
			source.copyTo(Gdx.files.local(source.path()));
		}
	}
}
