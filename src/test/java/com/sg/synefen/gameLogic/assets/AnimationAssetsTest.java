/*
 * Loads the game's assets in a host test and checks that every animation pack, clip, skeleton,
 * particle effect and sound the code uses is present and usable. Each test first calls Game.ready.
 * The animation and particle tests gather every absent item in missing and compare its string form
 * with "[]", so a failing run names all of them at once instead of stopping at the first.
 */
package com.sg.synefen.gameLogic.assets;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyPet;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene.spine.Player;
import com.sg.synefen.gameLogic.scene.spine.State;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Game;
import host.HostTest;

/**
 * Every frame animation pack, clip the code plays, skeleton, particle effect and sound
 * loads through the engine.
 */
public class AnimationAssetsTest extends HostTest {
	static final String[] ROLE = { "move", "jump_up", "jump_down", "jump2_up", "jump2_down", "squat", "fly", "roll", "glide" };
	static final String[] PET = { "move", "jump_up", "jump_down" };
	/** The mapObjects clips the code names (MyRankCg, MyRankMap, MyGameItem, MyMap, MyRank's boss skills). */
	static final String[] MAP_OBJECTS = { "flag", "82t", "gold1", "gold2", "giftopenfly1", "giftsoul1", "giftrelay1",
			"flygold1", "flygold2", "flycopper1", "flycopper2", "flysilver1", "flysilver2", "item3", "item5", "item6",
			"item8", "item9", "flyitem1", "flyitem2", "flyitem3", "flyitem4", "flyitem5", "flyitem6", "flyitem7", "enemy1",
			"enemy2", "enemy3", "enemy4", "trap1_0", "trap1_1", "trap1_2", "trap2_0", "trap2_1", "trap2_2" };

	/**
	 * JUnit 4 builds a new test instance for each test method, so this list starts empty in every
	 * test.
	 */
	List<String> missing = new ArrayList<String>();

	void clips(String pack, String... clips) {
		for (String clip : clips) {
			GAnimationManager.GAnimationClip c = GAnimationManager.getAnimation(pack, clip);
			// A clip counts as missing when the lookup returns null, has no frames, or holds any
			// null frame. It is recorded as "pack clip".
			if (c == null || c.frames.length == 0 || Arrays.asList(c.frames).contains(null))
				missing.add(pack + " " + clip);
		}
	}

	@Test
	public void everyPackAndEveryClipTheCodePlaysLoads() {
		Game.ready();
		for (String pack : PAK_ASSETS.ANIMATION_NAME)
			GAnimationManager.load(pack);
		// mount_playId is static game state, so its value is saved here and put back after the
		// loop.
		int mount = MyGamePlayData.mount_playId;
		for (int role = 0; role < 5; role++) {
			// Each mount id from -1 to 4 is set before getAnimationID is asked for each of roles 0
			// to 4. That is 30 lookups, so the pack returned under every combination is checked.
			for (int m = -1; m < 5; m++) {
				MyGamePlayData.mount_playId = m;
				// getAnimationID is reached by reflection.
				int id = ReflectionHelpers.callStaticMethod(MyRank.class, "getAnimationID", ClassParameter.from(int.class, role));
				clips(PAK_ASSETS.ANIMATION_NAME[id], ROLE);
			}
		}
		MyGamePlayData.mount_playId = mount;
		for (MyPet pet : MyPet.petData.values())
			clips(pet.getName() + ".json", PET);
		for (String boss : MyRank.bossName)
			clips(boss + ".json", PET);
		for (String boss : MyRank.infernoBossName)
			clips(boss + ".json", PET);
		clips(PAK_ASSETS.ANIMATION_NAME[2], "move", "jump_up");
		clips(PAK_ASSETS.ANIMATION_NAME[36], MAP_OBJECTS);
		for (int i = 1; i <= 12; i++)
			clips(PAK_ASSETS.ANIMATION_NAME[36], String.format("bossskill%02d", i));
		for (MyData.BGData bg : MyData.bgData.values())
			for (MyData.BGElement element : bg.bgElement)
				if (element.type == 1)
					clips(bg.animationPack + ".json", element.imageName);
		assertEquals("[]", missing.toString());
	}

	@Test
	public void everySkeletonHasTheAnimationItsCallersSet() {
		Game.ready();
		List<Player> players = new ArrayList<Player>();
		for (int id = 0; id < 5; id++) {
			players.add(MyUItools.getRoleSpine(id));
			players.add(MyUItools.getMountSpine(id));
		}
		players.add(Player.createPlayer(PAK_ASSETS.SPINE_NAME[10], true, State.xunbao, true));
		// Five role and five mount skeletons plus this one make 11. A skeleton added to SPINE_NAME
		// without a caller here makes the count differ.
		assertEquals(PAK_ASSETS.SPINE_NAME.length, players.size());
		// Advancing half a second runs the animation chosen when the skeleton was created.
		for (Player player : players)
			player.act(0.5f);
	}

	/** Player.free may be called again on a freed skeleton. */
	@Test
	public void aSkeletonFreedTwiceDoesNotThrow() {
		Game.ready();
		Player player = Player.createPlayer(PAK_ASSETS.SPINE_NAME[10], true, State.xunbao, true);
		player.free();
		player.free();
	}

	@Test
	public void everyParticleEffectAndSoundLoads() {
		Game.ready();
		List<String> names = new ArrayList<String>(Arrays.asList(PAK_ASSETS.UIPARTICLE_NAME));
		names.addAll(Arrays.asList(PAK_ASSETS.GAMEPARTICLE_NAME));
		Group group = new Group();
		for (String name : names) {
			GParticleSystem system = MyParticleTools.getParticleSystem(name);
			// A name with no particle system is recorded and skipped, since the steps below would
			// need the system.
			if (system == null) {
				missing.add(name);
				continue;
			}
			for (ParticleEmitter emitter : GAssetsManager.getParticleEffect(name).getEmitters())
				if (emitter.getSprites().isEmpty())
					missing.add(name + " image");
			// Each effect is created at the origin in a throwaway group and advanced by 0.1
			// seconds.
			system.create(0, 0, group).act(0.1f);
		}
		for (String name : PAK_ASSETS.SOUND_NAME) {
			FileHandle file = GRes.openFileHandle(GRes.getSoundPath(name));
			// A missing file gives four zero bytes, which match neither header, so it is recorded.
			byte[] head = file.exists() ? file.readBytes() : new byte[4];
			boolean ogg = new String(head, 0, 4).equals("OggS");
			// An mp3 passes with an ID3 tag, or with MPEG frame sync: first byte 0xff and the top
			// three bits of the second byte set.
			boolean mp3 = new String(head, 0, 3).equals("ID3") || (head[0] & 0xff) == 0xff && (head[1] & 0xe0) == 0xe0;
			// Names ending in .ogg need the Ogg header. Every other name must pass the mp3 check.
			if (name.endsWith(".ogg") ? !ogg : !mp3)
				missing.add(name);
			// the tracks GSound.initMusic plays
			if (name.endsWith(".mp3") || name.equals("CG.ogg"))
				GAssetsManager.getMusic(name);
			else
				GAssetsManager.getSound(name);
		}
		assertEquals("[]", missing.toString());
	}
}
