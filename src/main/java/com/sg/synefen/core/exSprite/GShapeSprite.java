/*
 * Draws a rectangle by stretching one shared white pixel, tinted by the actor's color and the
 * parent alpha. A filled rectangle is one stretch; an outline is four 1 pixel strips along the
 * edges. Only position and size count: draw ignores scale and rotation.
 */
package com.sg.synefen.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.PixmapTextureData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * A plain shape in the actor's color, used for masks and bars. It is not touchable unless the
 * caller makes it so (a mask that must swallow taps sets Touchable.enabled).
 */
public class GShapeSprite extends Actor {
	/** One white pixel, stretched to draw every shape. */
	private static TextureRegion white;
	/**
	 * False until createRectangle sets it, so a new sprite draws an outline.
	 */
	private boolean filled;

	public GShapeSprite() {
		setTouchable(Touchable.disabled);
	}

	/**
	 * Makes this sprite a rectangle at (x, y), its top-left corner on the y-down stage.
	 * 
	 * @param filled
	 *            true for a filled rectangle, false for a 1 pixel outline
	 */
	public void createRectangle(boolean filled, float x, float y, float width, float height) {
		this.filled = filled;
		setBounds(x, y, width, height);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Built on the first draw, when a GL context exists, then shared by every shape.
		if (white == null) {
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fill();
			// Managed, so the texture comes back after the GL context is lost.
			white = new TextureRegion(new Texture(new PixmapTextureData(pixmap, null, false, false, true)));
		}
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float x = getX(), y = getY(), w = getWidth(), h = getHeight();
		if (filled) {
			batch.draw(white, x, y, w, h);
		} else {
			batch.draw(white, x, y, w, 1);
			// The bottom strip sits at y + h - 1 so the outline stays inside the bounds; a height
			// of 4 draws rows y and y + 3.
			batch.draw(white, x, y + h - 1, w, 1);
			batch.draw(white, x, y, 1, h);
			batch.draw(white, x + w - 1, y, 1, h);
		}
	}
}
