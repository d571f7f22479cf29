/*
 * Draws one TextureRegion as a scene2d actor whose stored x and y are read through an anchor code,
 * so the same point can stand for a corner or for the centre. draw skips off-screen images via
 * GTools.isDraw unless drawing outside is allowed, converts the anchored position with GTools, and
 * then draws either the region with origin, scale and rotation or a clip rectangle of its texture.
 * hit applies a matching anchor shift before the normal Actor hit test.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;

public class MyImage extends Actor {

	private int anchor; // 锚点
	/**
	 * Source rectangle x, y, width, height in texture pixels; while it is non-null it replaces the
	 * normal region draw.
	 */
	private float[] clipArea;
	private boolean isDraw;
	private TextureRegion region;
	/**
	 * When true, draw skips the on-screen check and always draws; only the constructor that takes
	 * a boolean sets it, and that constructor also enables touch.
	 */
	private boolean canDrawOutsideAndTouch = false;
	/**
	 * When true, draw switches the batch to additive blending for this image only.
	 */
	private boolean isSuperposition;// 叠加渲染模式

	public MyImage(String imgName) {
		this(imgName, 0, 0, 0, 0);
	}

	public MyImage(String imgName, float x, float y, int anchor, int type) {
		this(imgName, x, y, anchor, new float[] { 0.0f, 0.0f, 0.0f, 0.0f },
				type);
	}

	public MyImage(String imgName, float x, float y, int anchor) {
		this(imgName, x, y, anchor, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, 0);
	}

	public MyImage(int region, float x, float y, int anchor) {
		this(MyAssetsTools.getRegion(region), x, y, anchor,
				new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, 0);
	}

	public MyImage(TextureRegion region, float x, float y, int anchor) {
		this(region, x, y, anchor, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, 0);
	}

	public MyImage(String imgName, float x, float y, int anchor,
			float[] checkArea, int type) {
		setTextureRegion(GAssetsManager.getTextureRegion(imgName));
		init(x, y, anchor, checkArea, type);
	}

	public MyImage(TextureRegion region, float x, float y, int anchor,
			float[] checkArea, int type) {
		setTextureRegion(region);
		init(x, y, anchor, checkArea, type);
	}

	public MyImage(TextureRegion region, float x, float y, int anchor,
			boolean canDrawOutside) {
		setTextureRegion(region);
		setPosition(x, y);
		setAnchor(anchor);
		setCanDrawOutside(canDrawOutside);
		setWidth(region.getRegionWidth());
		setHeight(region.getRegionHeight());
		setTouchable(Touchable.enabled);
		isSuperposition = false;
	}

	public MyImage(TextureAtlas.AtlasRegion region, float x, float y,
			int anchor, float[] checkArea, int type) {
		setTextureRegion(region);
		init(x, y, anchor, checkArea, type);
	}

	public MyImage(TextureAtlas.AtlasRegion region, float x, float y,
			int anchor) {
		this(region, x, y, anchor, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, 0);
	}

	/**
	 * Width and height come from the region's pixel size, so the region must be non-null here;
	 * touch starts disabled.
	 */
	private void init(float x, float y, int anchor, float[] checkArea, int type) {
		setPosition(x, y);
		setAnchor(anchor);
		setWidth(region.getRegionWidth());
		setHeight(region.getRegionHeight());
		setTouchable(Touchable.disabled);
		isSuperposition = false;
	}

	public boolean isCanDrawOutside() {
		return canDrawOutsideAndTouch;
	}

	public void setCanDrawOutside(boolean canDrawOutside) {
		this.canDrawOutsideAndTouch = canDrawOutside;
	}
	
	 public void setIsSuperposition(boolean isSuperposition){
		 this.isSuperposition=isSuperposition;
	 }
	 
	 public boolean  getIsSuperposition(){
		return isSuperposition;
	 }

	public TextureRegion getTextureRegion() {
		return region;
	}

	public void setTextureRegion(TextureRegion region) {
		this.region = region;
	}

	public void setTextureRegion(TextureAtlas.AtlasRegion region) {
		this.region = region;
	}

	public void setClipArea(float x, float y, float w, float h) {
		clipArea = new float[] { x, y, w, h };
	}

	public void setAnchor(int anchor) {
		this.anchor = anchor;
	}

	public int getAnchor() {
		return anchor;
	}

	/**
	 * Sets the rotation and scale origin for anchors 0 to 4, while any other code, including 5,
	 * keeps the current origin. It uses the current size, so anchor 4 on a 100 by 60 image gives
	 * (50, 30).
	 */
	protected void setOriginType(int anchor) {
		switch (anchor) {
		case 0:
			setOrigin(0.0f, 0.0f);
			break;
		case 1:
			setOrigin(0.0f, getHeight());
			break;
		case 2:
			setOrigin(getWidth(), 0.0f);
			break;
		case 3:
			setOrigin(getWidth(), getHeight());
			break;
		case 4:
			setOrigin(getWidth() / 2, getHeight() / 2);
			break;
		}
	}

	private void checkIsDraw() {

		float dx = getX();
		float dy = getY();
		float dw = getWidth();
		float dh = getHeight();

		if (GTools.isDraw(dx, dy, dw, dh, anchor) == false) {
			setIsDraw(false);
		} else {
			setIsDraw(true);
		}
	}

	private void setIsDraw(boolean isDraw) {
		this.isDraw = isDraw;
	}

	public boolean getIsDraw() {
		return isDraw;
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {

		float w = getWidth();
		float h = getHeight();

		// Shifts the local touch point by the anchor offset before the standard bounds test.
		x = getX(x, w, anchor);
		y = getY(y, h, anchor);

		return super.hit(x, y, touchable);
	}

	/**
	 * Adds the full width for anchors 2 and 3 and half of it for 4 and 5; anchors 0 and 1 return x
	 * unchanged. With w = 80, anchor 4 turns x = 10 into 50.
	 */
	public float getX(float x, float w, int anchor) {
		switch (anchor) {
		case 2:
		case 3:
			x += w;
			break;
		case 4:
		case 5:
			x += w / 2;
			break;
		}
		return x;
	}

	/**
	 * Adds the full height for anchors 1, 3 and 5 and half of it for 4, so anchor 5 moves y by a
	 * whole height but x by only half the width.
	 */
	public float getY(float y, float h, int anchor) {
		switch (anchor) {
		case 1:
		case 3:
		case 5:
			y += h;
			break;
		case 4:
			y += h / 2;
			break;
		}
		return y;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		if (isCanDrawOutside() == false) {

			checkIsDraw();

			if (getIsDraw() == false) {
				return;
			}
		}

		float w = getWidth();
		float h = getHeight();

		float ox = getOriginX();
		float oy = getOriginY();

		float scaleX = getScaleX();
		float scaleY = getScaleY();

		float rotation = getRotation();

		float x = GTools.getX(getX(), w, anchor);
		float y = GTools.getY(getY(), h, anchor);

		Color color = getColor();

		// 叠加模式下使用加法混合
		if (isSuperposition) {
			// Source-alpha plus destination brightens whatever lies underneath; the setting stays
			// on the batch until it is reset below.
			batch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
		}
		
		
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		if (clipArea != null) {
			// This overload draws the clip rectangle at its pixel size and ignores origin, scale,
			// rotation and actor size; it reads region's texture, so region must still be set.
			batch.draw(region.getTexture(), x, y, (int) clipArea[0],
					(int) clipArea[1], (int) clipArea[2], (int) clipArea[3]);
		} else if (region != null) {

			batch.draw(region, x, y, ox, oy, w, h, scaleX, scaleY, rotation);

		}

		// 恢复默认混合方式
		if (isSuperposition) {
			// Resets to standard alpha blending rather than to the batch's earlier mode, so later
			// draws do not stay additive.
			batch.setBlendFunction(GL20.GL_SRC_ALPHA,
					GL20.GL_ONE_MINUS_SRC_ALPHA);
		}

	}
}
