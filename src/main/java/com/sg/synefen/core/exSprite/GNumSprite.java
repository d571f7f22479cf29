/*
 * Cuts a digit strip into equal texture cells, turns a text into cell indices and draws those
 * cells side by side around an anchor point. setAtlasRegion needs sign set already and takes the
 * width from the current text. setNum rebuilds the indices and the width, so the actor's size
 * always follows the last text.
 */
package com.sg.synefen.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;

/**
 * A number drawn from a digit image strip. The strip is one region cut into equal cells: the
 * digits 0 to 9, then one cell for each character of sign (so "x" gives 11 cells, "" gives 10).
 * Characters of the text that are neither a digit nor in sign are not drawn.
 * <p>
 * The anchor places the text on (x, y) in a 3 by 3 grid, column first: anchor / 3 is left (0),
 * centre (1) or right (2), anchor % 3 is top (0), middle (1) or bottom (2). So 0 is top-left, 4 is
 * the centre, 5 the bottom centre and 6 top-right. Scale and rotation turn about that point. The
 * actor's size is the size of the text, unscaled.
 */
public class GNumSprite extends Actor {
	private TextureRegion[] cells;
	private float cellWidth;
	private final String sign;
	private final int spacing;
	private final int anchor;
	/**
	 * Stays 0 when the sprite is built from a text, because only setNum(int) sets it.
	 */
	private int num;
	/** Cell index of each drawn character. */
	private int[] chars = new int[0];

	public GNumSprite(int regionId, int num, int spacing, byte anchor) {
		this(MyAssetsTools.getRegion(regionId), num, "", spacing, anchor);
	}

	public GNumSprite(TextureRegion region, int num, int spacing, byte anchor) {
		this(region, num, "", spacing, anchor);
	}

	public GNumSprite(TextureRegion region, int num, int anchor) {
		this(region, num, "", 0, anchor);
	}

	public GNumSprite(TextureRegion region, int num, String sign, int spacing, int anchor) {
		// The text starts empty; setNum(num) then records the number and shows it.
		this(region, "", sign, spacing, anchor);
		setNum(num);
	}

	/**
	 * @param region
	 *            the strip: digits 0-9 then the characters of sign
	 * @param num
	 *            the text shown, e.g. "x5" or "12/30"
	 * @param sign
	 *            the characters after the digits in the strip
	 * @param spacing
	 *            pixels added between two characters, may be negative
	 * @param anchor
	 *            see the class comment
	 */
	public GNumSprite(TextureRegion region, String num, String sign, int spacing, int anchor) {
		this.sign = sign;
		this.spacing = spacing;
		this.anchor = anchor;
		setAtlasRegion(region);
		setNum(num);
	}

	/**
	 * Changes the digit strip; it has the same layout as the old one.
	 */
	public void setAtlasRegion(TextureRegion region) {
		int n = 10 + sign.length();
		cells = new TextureRegion[n];
		float du = (region.getU2() - region.getU()) / n;
		for (int i = 0; i < n; i++) {
			cells[i] = new TextureRegion(region.getTexture(), region.getU() + du * i, region.getV(),
					region.getU() + du * (i + 1), region.getV2());
		}
		// Example: a 110 pixel strip with sign "/" has 11 cells, each 10 pixels wide.
		cellWidth = region.getRegionWidth() / (float) n;
		setHeight(region.getRegionHeight());
		// During construction chars is still empty, so the width is 0 until setNum follows.
		setWidth(getNumImageWidth());
	}

	public void setNum(int num) {
		this.num = num;
		setNum(String.valueOf(num));
	}

	/**
	 * Shows a text made of digits and sign characters; getNum keeps the last number set.
	 */
	public void setNum(String text) {
		int[] found = new int[text.length()];
		int n = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// A character repeated in sign always maps to its first cell. Other characters are
			// dropped: with sign "x", the text "-5" draws only "5".
			int index = c >= '0' && c <= '9' ? c - '0' : (sign.indexOf(c) < 0 ? -1 : 10 + sign.indexOf(c));
			if (index >= 0) {
				found[n++] = index;
			}
		}
		chars = new int[n];
		System.arraycopy(found, 0, chars, 0, n);
		setWidth(getNumImageWidth());
	}

	public int getNum() {
		return num;
	}

	/**
	 * Width of the drawn text, unscaled: the cells plus the spacing between them.
	 */
	public float getNumImageWidth() {
		// Example: "12/30" with 10 pixel cells and spacing 2 is 5 * 10 + 4 * 2 = 58 pixels.
		return chars.length == 0 ? 0 : chars.length * cellWidth + (chars.length - 1) * spacing;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float x = getX(), y = getY();
		float left = x - getWidth() * (anchor / 3) / 2f;
		// Example: anchor 4 and a size of 60 by 20 at (100, 50) give left 70 and top 40.
		float top = y - getHeight() * (anchor % 3) / 2f;
		for (int i = 0; i < chars.length; i++) {
			float cx = left + i * (cellWidth + spacing);
			// Each cell's origin is (x, y) measured from that cell, so the whole text scales and
			// turns about the anchor point, not about each digit.
			batch.draw(cells[chars[i]], cx, top, x - cx, y - top, cellWidth, getHeight(), getScaleX(),
					getScaleY(), getRotation());
		}
	}
}
