/*
 * Keeps a single static AssetManager for the whole process, so an asset loaded by one screen stays
 * available to the next until it is unloaded. Each asset kind has methods that turn a short name
 * into a GRes path and pass one of the shared, static loader parameters, so every load of a kind
 * is set up the same way. Those parameters route every finished texture, atlas and font through
 * FILTER before any caller sees it. Particle effects depend on their atlas, so both particle
 * methods bring the atlas in through this class's own parameters before the effect is requested.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.TextureLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;

/**
 * 资源管理
 * One AssetManager for every asset of the game. Files resolve through GRes.openFileHandle (local
 * storage) and paths come from GRes. A load* call only queues the asset (update() loads it bit by
 * bit); a get* call of an asset not loaded yet loads it at once. Atlases and fonts load flipped
 * (y-down) like GRes's loaders, spine atlases unflipped, and all get GRes's texture filters.
 */
public class GAssetsManager {

	/**
	 * Every path, including the dependencies a loader asks for, is resolved through
	 * GRes.openFileHandle.
	 */
	private static final AssetManager manager = new AssetManager(new FileHandleResolver() {
		@Override
		public FileHandle resolve(String fileName) {
			return GRes.openFileHandle(fileName);
		}
	});

	/** Gives loaded textures the filters GRes gives its own, as GRes's loaders do. */
	private static final AssetLoaderParameters.LoadedCallback FILTER = new AssetLoaderParameters.LoadedCallback() {
		@Override
		public void finishedLoading(AssetManager assetManager, String fileName, Class type) {
			// Runs when an asset loaded with one of these parameters finishes; the asset is
			// fetched by name and type to decide which setup applies.
			Object asset = assetManager.get(fileName, type);
			if (asset instanceof TextureAtlas) {
				GRes.initTextureAtlas((TextureAtlas) asset);
			} else if (asset instanceof Texture) {
				GRes.setTextureFilter((Texture) asset);
			} else if (asset instanceof BitmapFont) {
				// A font may span several page textures; each one gets the filter.
				for (TextureRegion region : ((BitmapFont) asset).getRegions()) {
					GRes.setTextureFilter(region.getTexture());
				}
			}
		}
	};

	/**
	 * Shared instances: changing a field on one of these changes every later load that uses it.
	 */
	private static final TextureAtlasLoader.TextureAtlasParameter ATLAS = new TextureAtlasLoader.TextureAtlasParameter(true);
	private static final TextureAtlasLoader.TextureAtlasParameter SPINE_ATLAS = new TextureAtlasLoader.TextureAtlasParameter(false);
	private static final TextureLoader.TextureParameter TEXTURE = new TextureLoader.TextureParameter();
	private static final BitmapFontLoader.BitmapFontParameter FONT = new BitmapFontLoader.BitmapFontParameter();

	static {
		ATLAS.loadedCallback = FILTER;
		SPINE_ATLAS.loadedCallback = FILTER;
		TEXTURE.loadedCallback = FILTER;
		FONT.loadedCallback = FILTER;
		FONT.flip = true;
	}

	/** Returns the asset at path, loading it at once (and whatever is queued before it) if needed. */
	private static <T> T get(String path, Class<T> type, AssetLoaderParameters<T> parameter) {
		// isLoaded is false both for an unknown path and for one still queued; contains tells
		// these apart. The asset is queued here only when the manager does not know it yet, so a
		// parameter passed here is not used for an asset already queued.
		if (!manager.isLoaded(path, type)) {
			if (!manager.contains(path, type)) {
				manager.load(path, type, parameter);
			}
			// finishLoadingAsset blocks until the asset is in, so a get* on the render thread can
			// hold up that frame.
			manager.finishLoadingAsset(path);
		}
		return manager.get(path, type);
	}

	/** Loads a step of the queued assets; call it every frame while loading. */
	public static void update() {
		manager.update();
	}

	/** @return true when every queued asset is loaded */
	public static boolean isFinished() {
		return manager.isFinished();
	}

	/** @param fileName the asset path, e.g. GRes.getSpinePath(name + ".atlas") */
	public static boolean isLoaded(String fileName) {
		// Checks the path alone, without a type.
		return manager.isLoaded(fileName);
	}

	// ---------------------------------------------------------------- textureAtlas/<name>.pack

	public static void loadTextureAtlas(String packName) {
		// Queued with ATLAS, so FILTER runs on it when it completes.
		manager.load(GRes.getTextureAtlasPath(packName), TextureAtlas.class, ATLAS);
	}

	public static TextureAtlas getTextureAtlas(String packName) {
		return get(GRes.getTextureAtlasPath(packName), TextureAtlas.class, ATLAS);
	}

	public static void unloadTextureAtlas(String packName) {
		manager.unload(GRes.getTextureAtlasPath(packName));
	}

	// ---------------------------------------------------------------- imageAll/<name>.atlas

	public static void loadImageAllAtlas(String packName) {
		manager.load(GRes.getImageAllPath(packName), TextureAtlas.class, ATLAS);
	}

	/**
	 * Uses the same ATLAS parameter as loadImageAllAtlas, so a queued load and a direct load give
	 * the same atlas.
	 */
	public static TextureAtlas getImagetAllAtlas(String packName) {
		return get(GRes.getImageAllPath(packName), TextureAtlas.class, ATLAS);
	}

	public static void unloadImageAllAtlas(String packName) {
		manager.unload(GRes.getImageAllPath(packName));
	}

	// ---------------------------------------------------------------- imageOther/<file>

	/** @param textureName the file name with its extension, e.g. "logo.jpg" */
	public static void loadTexture(String textureName) {
		manager.load(GRes.getTexturePath(textureName), Texture.class, TEXTURE);
	}

	/** @return a new region over the whole image, flipped for the y-down stage */
	public static TextureRegion getTextureRegion(String textureName) {
		// The texture is shared through the manager, but each call makes a new region, so flipping
		// it does not touch other callers' regions.
		TextureRegion region = new TextureRegion(get(GRes.getTexturePath(textureName), Texture.class, TEXTURE));
		region.flip(false, true);
		return region;
	}

	public static void unloadTexture(String textureName) {
		manager.unload(GRes.getTexturePath(textureName));
	}

	// ---------------------------------------------------------------- spine/<name>.atlas

	/** @param spineName the spine name without ".atlas" */
	public static void loadSpineTextureAtlas(String spineName) {
		manager.load(GRes.getSpinePath(spineName + ".atlas"), TextureAtlas.class, SPINE_ATLAS);
	}

	/** @param spineName the spine name without ".atlas" */
	public static TextureAtlas getSpineTextureAtlas(String spineName) {
		// Takes the name without ".atlas", while unloadSpineTexturleAtlas takes the full file
		// name; both reach the same path.
		return get(GRes.getSpinePath(spineName + ".atlas"), TextureAtlas.class, SPINE_ATLAS);
	}

	/** @param atlasName the atlas file name, with ".atlas" (as Player keeps it) */
	public static void unloadSpineTexturleAtlas(String atlasName) {
		manager.unload(GRes.getSpinePath(atlasName));
	}

	// ---------------------------------------------------------------- font/<file>

	public static void loadBitmapFont(String fontName) {
		manager.load(GRes.getFontPath(fontName), BitmapFont.class, FONT);
	}

	public static BitmapFont getBitmapFont(String fontName) {
		return get(GRes.getFontPath(fontName), BitmapFont.class, FONT);
	}

	// ---------------------------------------------------------------- sound/<file>

	public static void loadSound(String soundName) {
		// Sound and music get no parameter, so FILTER is not involved.
		manager.load(GRes.getSoundPath(soundName), Sound.class);
	}

	public static Sound getSound(String soundName) {
		return get(GRes.getSoundPath(soundName), Sound.class, null);
	}

	public static Music getMusic(String musicName) {
		// Music is found under the sound path as well.
		return get(GRes.getSoundPath(musicName), Music.class, null);
	}

	// ---------------------------------------------------------------- particles (.px)

	/** Emitter images are the regions of textureAtlas/<packName>.pack named by their base names. */
	private static ParticleEffectLoader.ParticleEffectParameter particleParameter(String packName) {
		// A new parameter for each call; only its atlasFile is set.
		ParticleEffectLoader.ParticleEffectParameter parameter = new ParticleEffectLoader.ParticleEffectParameter();
		parameter.atlasFile = GRes.getTextureAtlasPath(packName);
		return parameter;
	}

	/**
	 * Queues a particle effect whose images are in the atlas packName (MyAssets.UIPARTICLE or
	 * MyAssets.GAMEPARTICLE). The atlas is queued first so that it loads flipped.
	 */
	public static void loadParticleEffectAsTextureAtlas(String particleName, String packName) {
		loadTextureAtlas(packName);
		manager.load(GRes.getParticlePath(particleName), ParticleEffect.class, particleParameter(packName));
	}

	/**
	 * Returns the effect GRes.getParticlePath(name) names (".px" is added if missing), with its
	 * images from the game particle atlas for names in PAK_ASSETS.GAMEPARTICLE_NAME and from the UI
	 * particle atlas otherwise. The same instance is returned for the same name.
	 */
	public static ParticleEffect getParticleEffect(String particleName) {
		if (!particleName.endsWith(".px")) {
			// Example: "loading" becomes "loading.px"; "loading.px" is left as it is.
			particleName += ".px";
		}
		String path = GRes.getParticlePath(particleName);
		// Only the path prefix decides the atlas: a path under PAK_ASSETS.GAMEPARTICLE_PATH takes
		// MyAssets.GAMEPARTICLE.
		String packName = path.startsWith(PAK_ASSETS.GAMEPARTICLE_PATH) ? MyAssets.GAMEPARTICLE : MyAssets.UIPARTICLE;
		// Loaded here first so that the effect does not load it unflipped as its dependency.
		getTextureAtlas(packName);
		// Changes a caller makes on the returned effect, such as GParticleSystem's flips, stay on
		// it for every later caller.
		return get(path, ParticleEffect.class, particleParameter(packName));
	}
}
