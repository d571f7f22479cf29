/*
 * Lets one target actor be positioned by hand for debugging. A listener on the whole stage nudges
 * the target with the arrow keys and makes it follow the mouse. A right-button press stops the
 * following and any other press resumes it. draw prints the target's whole-number position.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.sg.synefen.core.util.GStage;

/**
 * 用来移动调试
 */
public class RuleGroup extends Group {

	private BitmapFont bitmapFont = new BitmapFont(true);
	private Actor target;

	private boolean cancle;

	public RuleGroup() {
		setSize(848, 480);
		// Field initializers run before the constructor body, so listener is already set here.
		GStage.getStage().addListener(listener);
		debug();
	}

	private InputListener listener = new InputListener() {

		@Override
		public boolean keyDown(InputEvent event, int kc) {
			if (target == null) { return false; }

			float x = 0;
			float y = 0;
			// Codes 19 to 22 are the libGDX Input.Keys UP, DOWN, LEFT and RIGHT, and DOWN adds to
			// y. Other keys move the target by zero but still return true.
			switch (kc) {
			case 20:
				y += 1;
				break;
			case 19:
				y -= 1;
				break;

			case 22:
				x += 1;
				break;
			case 21:
				x -= 1;
				break;

			}

			target.moveBy(x, y);

			return true;
		}

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// libGDX button 1 is the right mouse button.
			cancle = button == 1;
			return true;
		}

		@Override
		public boolean scrolled(InputEvent event, float x, float y, float amountX, float amountY) {

			return super.scrolled(event, x, y, amountX, amountY);
		}

		@Override
		public boolean mouseMoved(InputEvent event, float x, float y) {
			if (target != null && !cancle) {
				// Stage coordinates are made local to this group, which is the target's parent. A
				// group at (100, 50) and a mouse at (300, 200) put the target at (200, 150).
				float xx = x - getX();
				float yy = y - getY();
				target.setPosition(xx, yy);
				return super.mouseMoved(event, x, y);
			}
			return super.mouseMoved(event, x, y);
		}
	};

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (target != null) {
			int x = (int) target.getX();
			int y = (int) target.getY();
			bitmapFont.draw(batch, "x:" + x + " y:" + y, getX() +
					getWidth() -
					80, getY() + 10);
		}
	}

	/**
	 * addActor also takes the target out of any earlier parent.
	 */
	public void setTarget(Actor target) {
		this.target = target;
		addActor(target);
	}

}
