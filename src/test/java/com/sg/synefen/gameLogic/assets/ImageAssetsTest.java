/*
 * Loads every atlas, pack and image listed in the asset tables, then searches the game's own Java
 * sources for region and image names written as string literals and checks that each one resolves.
 * A loader call that cannot find its file fails on its own. A lookup that returns null is
 * collected in missing, so one run reports them all.
 */
package com.sg.synefen.gameLogic.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.core.util.GAssetsManager;

import org.junit.Test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import host.Game;
import host.HostTest;

/** Every atlas, packed image, loose image and literal region name in the code is shipped. */
public class ImageAssetsTest extends HostTest {

	/** The game's sources joined, to gather the names it looks up literally. */
	static String sources() throws IOException {
		// Every .java file under src/main/java, a path relative to the working directory, is
		// joined into one string for the regexes to search.
		StringBuilder all = new StringBuilder();
		// try-with-resources closes the walk's directory stream.
		try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
			for (Iterator<Path> it = files.iterator(); it.hasNext();) {
				Path file = it.next();
				if (file.toString().endsWith(".java"))
					all.append(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
			}
		}
		return all.toString();
	}

	@Test
	public void everyAtlasImageAndRegionTheCodeNamesLoads() throws IOException {
		Game.ready();
		List<String> missing = new ArrayList<String>();
		for (String atlas : PAK_ASSETS.TEXTUREATLAS_NAME)
			GAssetsManager.getTextureAtlas(atlas);
		for (String[] pack : PAK_ASSETS.packNameStr)
			GAssetsManager.getImagetAllAtlas(pack[2]);
		for (int i = 0; i < PAK_ASSETS.imageNameStr.length; i++) {
			// An image with no pack loads as a loose region. A packed image must be found in its
			// pack.
			if (MyAssetsTools.getPackName(i) == null)
				GAssetsManager.getTextureRegion(PAK_ASSETS.imageNameStr[i]);
			else if (MyAssetsTools.getRegion(i) == null)
				missing.add(PAK_ASSETS.imageNameStr[i]);
		}
		GAssetsManager.getBitmapFont("font.fnt");

		String code = sources();
		int looked = 0;
		// The pattern matches findRegion with a literal name on mapObjectsAtlas or on cg1 to cg4,
		// with whitespace allowed before the dot. Group 1 is the variable and group 2 the region
		// name.
		Matcher m = Pattern.compile("(mapObjectsAtlas|cg[1-4])\\s*\\.findRegion\\(\"([^\"]+)\"\\)").matcher(code);
		for (; m.find(); looked++) {
			// The variable mapObjectsAtlas stands for the atlas named mapObjects, and each cgN
			// variable names its own atlas.
			String atlas = m.group(1).equals("mapObjectsAtlas") ? "mapObjects" : m.group(1);
			if (GAssetsManager.getTextureAtlas(atlas).findRegion(m.group(2)) == null)
				missing.add(atlas + " " + m.group(2));
		}
		for (m = Pattern.compile("getRegion\\(\"([^\"]+)\"\\)").matcher(code); m.find(); looked++)
			if (MyAssetsTools.getRegion(m.group(1)) == null)
				missing.add(m.group(1));
		for (m = Pattern.compile("new MyImage\\(\"([^\"]+)\"").matcher(code); m.find(); looked++)
			GAssetsManager.getTextureRegion(m.group(1));
		// looked counts every regex match. Requiring more than 200 makes patterns that match
		// nothing fail the test instead of letting it pass with nothing checked.
		assertTrue(looked > 200);
		assertEquals("[]", missing.toString());
	}
}
