/*
 * Draws plain shapes between a batch's begin and end by pausing the batch around one shared
 * ShapeRenderer.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * Shapes drawn in the middle of a batch's drawing, in the batch's coordinates.
 */
public class GShapeTools {
	private static ShapeRenderer renderer;

	/** A rectangle, filled or outlined. */
	public static void drawRectangle(Batch batch, Color color, float x, float y, float w, float h, boolean isFill) {
		// Made on first use and kept.
		if (renderer == null) {
			renderer = new ShapeRenderer();
		}
		// The batch must be drawing. Ending it flushes what it holds, so each call costs a flush.
		batch.end();
		renderer.setProjectionMatrix(batch.getProjectionMatrix());
		renderer.setTransformMatrix(batch.getTransformMatrix());
		renderer.begin(isFill ? ShapeRenderer.ShapeType.Filled : ShapeRenderer.ShapeType.Line);
		renderer.setColor(color);
		renderer.rect(x, y, w, h);
		renderer.end();
		batch.begin();
	}
}
