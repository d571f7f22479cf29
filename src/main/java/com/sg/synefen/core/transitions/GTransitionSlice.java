/*
 * Holds the transition's settings and progress in static fields: init sets the look, start
 * captures the frame buffer into a texture, and render, called after each new frame, draws that
 * texture in sliding slices. The texture being non-null is what marks a transition in progress.
 * Once time reaches duration, render disposes the texture and the transition ends; calling start
 * mid-transition replaces the texture.
 */
package com.sg.synefen.core.transitions;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.sg.synefen.core.util.GStage;

/**
 * The slice transition played when the game changes screens. The last frame of the screen being
 * left is cut into vertical slices that slide off one after another (up, down, or alternately),
 * uncovering the new screen, which already runs beneath them.
 */
public class GTransitionSlice {
	public static final int UP = 1, DOWN = 2, UP_DOWN = 3;

	private static float duration;
	private static int direction;
	private static int numSlices;
	private static Interpolation easing;

	/** The old screen's last frame while the transition plays, else null. */
	private static Texture last;
	private static float time;

	/**
	 * Sets the transition that every later screen change plays.
	 *
	 * @param duration seconds from the first slice leaving to the last one gone
	 * @param direction UP, DOWN or UP_DOWN
	 * @param numSlices the number of vertical slices
	 * @param easing the motion of each slice
	 */
	public static void init(float duration, int direction, int numSlices, Interpolation easing) {
		GTransitionSlice.duration = duration;
		GTransitionSlice.direction = direction;
		GTransitionSlice.numSlices = numSlices;
		GTransitionSlice.easing = easing;
	}

	/** Starts the transition from the frame just drawn, the old screen's last one. */
	public static void start() {
		// A duration of zero or less turns the transition off; no frame is captured, so nothing is
		// set going.
		if (duration <= 0) {
			return;
		}
		Viewport viewport = GStage.getStage().getViewport();
		// Only the viewport's area of the window is read, leaving out any bars around it.
		Pixmap pixmap = Pixmap.createFromFrameBuffer(viewport.getScreenX(), viewport.getScreenY(),
				viewport.getScreenWidth(), viewport.getScreenHeight());
		if (last != null) {
			// A transition still playing is dropped for the new one.
			last.dispose();
		}
		last = new Texture(pixmap);
		pixmap.dispose();
		time = 0;
	}

	/** Draws the slices over the new screen's frame; does nothing when no transition plays. */
	public static void render(float delta) {
		if (last == null) {
			return;
		}
		time += delta;
		Stage stage = GStage.getStage();
		float width = stage.getWidth();
		float height = stage.getHeight();
		float sliceWidth = width / numSlices;
		// Integer division in texture pixels: a 1080-pixel-wide frame in 4 slices reads 270
		// columns per slice.
		int srcWidth = last.getWidth() / numSlices;
		float alpha = time / duration;
		Batch batch = stage.getBatch();
		batch.setProjectionMatrix(stage.getCamera().combined);
		batch.begin();
		batch.setColor(1, 1, 1, 1);
		for (int i = 0; i < numSlices; i++) {
			// The slices set off one after another during the first half; each takes half the time.
			float progress = MathUtils.clamp((alpha - 0.5f * i / numSlices) * 2, 0, 1);
			// The offset is in stage units, a full stage height at progress 1.
			float offset = easing.apply(progress) * height;
			boolean up = direction == UP || (direction == UP_DOWN && i % 2 == 0);
			// The camera is y-down, so leaving upward is toward negative y. The frame's first row is
			// the bottom of the screen, which the y-down camera draws at the bottom without a flip.
			batch.draw(last, i * sliceWidth, up ? -offset : offset, sliceWidth, height, i * srcWidth, 0, srcWidth,
					last.getHeight(), false, false);
		}
		batch.end();
		// The texture is freed on the frame that reaches duration, ending the transition.
		if (time >= duration) {
			last.dispose();
			last = null;
		}
	}
}
