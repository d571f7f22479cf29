/*
 * Adds setClip, which only forwards to setClipArea.
 */
package com.sg.synefen.core.util;

/**
 * The clipping group whose users name the area with setClip.
 */
public class GClipGroup1 extends GClipGroup {

	public void setClip(float x, float y, float w, float h) {
		setClipArea(x, y, w, h);
	}
}
