/*
 * Random numbers, rectangle overlap, anchor arithmetic, an on-stage test for culling, and string
 * splitting. getX and getY turn an anchor point into the top-left corner, which isDraw uses before
 * testing the corners against the stage.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonValue;

/**
 * Small helpers. Anchors name the point of a w x h rectangle that its (x, y) stands for, y down:
 * 0 top-left, 1 bottom-left, 2 top-right, 3 bottom-right, 4 centre, 5 bottom-centre.
 */
public class GTools {

	/** A random int from 0 to max, both included. */
	public static int getRandom(int max) {
		return MathUtils.random(max);
	}

	/** A random int from min to max, both included. */
	public static int getRandom(int min, int max) {
		return MathUtils.random(min, max);
	}

	/** Whether two rectangles (x, y, width, height) overlap. */
	public static boolean hit(float x1, float y1, float w1, float h1, float x2, float y2, float w2, float h2) {
		// The comparisons are strict. (0,0,10,10) and (10,0,5,5) share only an edge, and 10 < 10
		// fails, so they do not overlap.
		return x1 < x2 + w2 && x2 < x1 + w1 && y1 < y2 + h2 && y2 < y1 + h1;
	}

	/** The left edge of a rectangle of width w whose anchor point is at x. */
	public static float getX(float x, float w, int anchor) {
		// Any other anchor, such as 0 or 1, keeps x. Example: x 100, w 40 and anchor 4 give 80.
		switch (anchor) {
		case 2:
		case 3:
			return x - w;
		case 4:
		case 5:
			return x - w / 2;
		}
		return x;
	}

	/** The top edge of a rectangle of height h whose anchor point is at y. */
	public static float getY(float y, float h, int anchor) {
		// Anchor 5 with y 200 and h 50 gives 150. Anchor 2 keeps y, since its point is on the top
		// edge.
		switch (anchor) {
		case 1:
		case 3:
		case 5:
			return y - h;
		case 4:
			return y - h / 2;
		}
		return y;
	}

	/**
	 * Whether a rectangle, given by its anchor point and size in the coordinates being drawn in,
	 * shows on the stage. Meant for an actor's draw: the batch's transform and the offsets the
	 * groups above have added to the actor's position place it on the stage.
	 */
	public static boolean isDraw(float x, float y, float w, float h, int anchor) {
		Stage stage = GStage.getStage();
		float[] m = stage.getBatch().getTransformMatrix().val;
		float left = getX(x, w, anchor);
		float top = getY(y, h, anchor);
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		// i runs over the corners: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. Each
		// corner goes through the 2D part of the transform.
		for (int i = 0; i < 4; i++) {
			float cx = left + (i % 2) * w;
			float cy = top + (i / 2) * h;
			float sx = m[Matrix4.M00] * cx + m[Matrix4.M01] * cy + m[Matrix4.M03];
			float sy = m[Matrix4.M10] * cx + m[Matrix4.M11] * cy + m[Matrix4.M13];
			minX = Math.min(minX, sx);
			maxX = Math.max(maxX, sx);
			minY = Math.min(minY, sy);
			maxY = Math.max(maxY, sy);
		}
		// The bounds are inclusive, so a rectangle touching the stage edge counts as shown.
		return maxX >= 0 && minX <= stage.getWidth() && maxY >= 0 && minY <= stage.getHeight();
	}

	/** The parts of text between the separators (a plain string, not a pattern); null for null. */
	public static String[] splitString(String text, String separator) {
		if (text == null) {
			return null;
		}
		Array<String> parts = new Array<String>();
		int start = 0;
		int end;
		// "a,,b" split on "," gives a, an empty string and b. A trailing separator gives a
		// trailing empty part.
		while ((end = text.indexOf(separator, start)) >= 0) {
			parts.add(text.substring(start, end));
			start = end + separator.length();
		}
		// The remainder is always added, so text with no separator gives a one-element array.
		parts.add(text.substring(start));
		return parts.toArray(String.class);
	}

	/** The strings of a JSON array. */
	public static String[] jsonValueToStringArray(JsonValue value) {
		return value.asStringArray();
	}
}
