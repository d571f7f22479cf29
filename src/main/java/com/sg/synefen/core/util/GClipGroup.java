/*
 * Clips drawing by pushing a scissor rectangle, worked out from the clip area and the group's
 * transform, around its children, and filters hits by the same area.
 */
package com.sg.synefen.core.util;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

/**
 * A group that draws its children only inside its clip area, a rectangle in the group's own
 * coordinates (so the area moves with the group). Touches outside the area do not reach the
 * children either.
 */
public class GClipGroup extends Group {
	private final Rectangle clipArea = new Rectangle();
	private final Rectangle scissors = new Rectangle();

	public void setClipArea(float x, float y, float w, float h) {
		clipArea.set(x, y, w, h);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Flushes what was batched before, so it is neither clipped nor drawn with this group's
		// transform.
		batch.flush();
		applyTransform(batch, computeTransform());
		// calculateScissors reads the batch's transform matrix, which is why the group's transform
		// is applied first.
		getStage().calculateScissors(clipArea, scissors);
		// An area too small to cover a pixel is refused, and then no child is drawn.
		if (ScissorStack.pushScissors(scissors)) {
			drawChildren(batch, parentAlpha);
			// Flushed before the pop so the children's sprites are drawn while the scissor is
			// still on.
			batch.flush();
			ScissorStack.popScissors();
		}
		resetTransform(batch);
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// x and y are already in the group's coordinates, the same space as clipArea.
		if (!clipArea.contains(x, y)) {
			return null;
		}
		return super.hit(x, y, touchable);
	}
}
