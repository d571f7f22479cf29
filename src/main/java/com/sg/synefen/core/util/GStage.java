/*
 * init builds the stage once. After that the class is the static home of the layers and of the
 * per-frame update services. GScreen.render calls act, which advances the actors and then the
 * services, and then draw. Layers are looked up by a GLayer's ordinal, so every method but init
 * needs init to have run.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * The game's one stage, fixed at the game size and stretched over the screen. Its camera is
 * y-down: an actor's (x, y) is its top-left corner and y grows downward, which is what the flipped
 * regions, fonts and touches assume. The stage holds one group per GLayer, added in drawing
 * order, and receives the game's input.
 */
public class GStage {
	private static Stage stage;
	private static GLayerGroup[] layers;
	private static float delta;
	/**
	 * Insertion order is kept, so services run in the order they were first registered. Replacing
	 * one under the same name keeps its place.
	 */
	private static final LinkedHashMap<String, GUpdateService> services = new LinkedHashMap<String, GUpdateService>();

	/** Reset by the game when a boss death's slow motion starts and ends. */
	public static float delayTime;
	/** Reset by the game when a boss death's slow motion starts and ends. */
	public static float bossDeathDelta;

	/** A task run every frame with the frame's delta until update returns true. */
	public interface GUpdateService {
		boolean update(float delta);
	}

	/** A layer: a group that stops acting (its actions and children freeze) while paused. */
	public static class GLayerGroup extends Group {
		/**
		 * Only act is skipped while paused; the layer is still drawn.
		 */
		private boolean pause;

		public void setPause(boolean pause) {
			this.pause = pause;
		}

		public boolean isPause() {
			return pause;
		}

		@Override
		public void act(float delta) {
			if (!pause) {
				super.act(delta);
			}
		}
	}

	public static void init(int width, int height) {
		OrthographicCamera camera = new OrthographicCamera();
		// true flips y so that 0 is the top edge.
		camera.setToOrtho(true, width, height);
		stage = new Stage(new StretchViewport(width, height, camera));
		layers = new GLayerGroup[GLayer.values().length];
		for (int i = 0; i < layers.length; i++) {
			layers[i] = new GLayerGroup();
			// Without transforms, a group draws its children offset by its position instead of
			// pushing a matrix, so the batch is not flushed for each layer.
			layers[i].setTransform(false);
			stage.addActor(layers[i]);
		}
		// Replaces any earlier input processor, so the stage gets all touches and keys.
		Gdx.input.setInputProcessor(stage);
	}

	public static Stage getStage() {
		return stage;
	}

	public static GLayerGroup getLayer(GLayer layer) {
		return layers[layer.ordinal()];
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		getLayer(layer).addActor(actor);
	}

	public static void removeActor(GLayer layer, Actor actor) {
		getLayer(layer).removeActor(actor);
	}

	public static void clearLayer(GLayer layer) {
		getLayer(layer).clearChildren();
	}

	public static void clearAllLayers() {
		for (GLayerGroup layer : layers) {
			layer.clearChildren();
		}
	}

	/** Reorders the group's children (and so their drawing order) by the comparator. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T extends Actor> void sort(Group group, Comparator<T> comparator) {
		((Array) group.getChildren()).sort(comparator);
	}

	/** The delta of the current frame. */
	public static float getDelta() {
		return delta;
	}

	/** Registers a per-frame service under a name; a service of the same name is replaced. */
	public static void registerUpdateService(String name, GUpdateService service) {
		services.put(name, service);
	}

	/** Advances the stage and the update services by one frame. */
	static void act(float delta) {
		// Stored first, so actors and services that call getDelta during this frame read this
		// frame's value.
		GStage.delta = delta;
		stage.act(delta);
		Iterator<GUpdateService> it = services.values().iterator();
		while (it.hasNext()) {
			// A service that returns true is removed through the iterator, which is the way to
			// drop it while iterating.
			if (it.next().update(delta)) {
				it.remove();
			}
		}
	}

	static void draw() {
		stage.draw();
	}
}
