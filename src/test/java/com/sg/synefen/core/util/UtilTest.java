/*
 * Checks that Util.unzipToLocal copies the shipped assets, nested folders included, into local
 * storage. A repeat call with the version already unpacked copies nothing. Game.ready has already
 * unpacked under the app's own version.
 */
package com.sg.synefen.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.sg.synefen.GMain;

import org.junit.Test;

import host.Game;
import host.Host;
import host.HostTest;

/** unzipToLocal puts the shipped assets, folders within folders, in local storage once per version. */
public class UtilTest extends HostTest {

	@Test
	public void assetsAreCopiedWithTheirFoldersOncePerVersion() {
		Game.ready();
		String version = ((GMain) Host.activity.getApplicationListener()).version;
		FileHandle lump = Gdx.files.local("data/coin/1.json");
		assertEquals(Gdx.files.internal("data/coin/1.json").readString(), lump.readString());
		assertTrue(Gdx.files.local("data/map/objDef.json").exists());
		// With the file deleted, the same version leaves it missing, while a new version string
		// copies everything again.
		lump.delete();
		Util.unzipToLocal(version);
		assertFalse(lump.exists());
		Util.unzipToLocal(version + ".1");
		assertTrue(lump.exists());
	}
}
