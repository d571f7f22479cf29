/*
 * Turns MyImage into a button that reacts only to the first touch pointer. On touch down it
 * switches to the pressed region, shrinks slightly and dims, forwards the event to the
 * MyInputListener given to addListener, and, when isWait is set, locks itself for 0.6 seconds.
 * Touch up restores scale, the normal region and colour. setTouchable is overridden so that
 * enabling shows the normal region and disabling shows the untouchable region when one exists.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;

public class MyImgButton extends MyImage {
	private TextureRegion pressedImageName;
	private TextureRegion unTouchableImageName;
	private TextureRegion normalImageName;
	private MyInputListener myListener;
	private boolean isWait;
	private boolean canNotChangeColor;

	public MyImgButton(TextureRegion normalImageName,
			TextureRegion pressedImageName, float x, float y, String name,
			int anchor) {
		super(normalImageName, x, y, anchor, false);
		this.pressedImageName = pressedImageName;
		this.normalImageName = normalImageName;
		setName(name);
		// This call must come after normalImageName is assigned. The super constructor's own
		// setTouchable call reaches the override below while normalImageName is still null, which
		// leaves the region null until this call sets it again.
		setTouchable(Touchable.enabled);
		// Passes the InputListener field, so this call resolves to Actor.addListener and not to
		// the MyInputListener overload below.
		addListener(listener);
		isWait = true;
	}

	public MyImgButton(TextureRegion normalImageName, float x, float y,
			String name, int anchor) {
		super(normalImageName, x, y, anchor, false);
		this.pressedImageName = normalImageName;
		this.normalImageName = normalImageName;
		setName(name);
		setTouchable(Touchable.enabled);
		addListener(listener);
		isWait = true;
	}

	public MyImgButton(int normalImageName, float x, float y,
			String name, int anchor) {
		super(MyAssetsTools.getRegion(normalImageName), x, y, anchor, false);
		this.pressedImageName = MyAssetsTools.getRegion(normalImageName);
		this.normalImageName = MyAssetsTools.getRegion(normalImageName);
		setName(name);
		setTouchable(Touchable.enabled);
		addListener(listener);
		isWait = true;
	}

	/**
	 * Pulses between the given scale and 1, half a second each way, around the centre; a repeat
	 * count of -1 means it runs until the action is removed.
	 */
	public void standOut(float scale) {
		setOrigin(getWidth() / 2, getHeight() / 2);
		SequenceAction act = Actions.sequence();
		act.addAction(Actions.scaleTo(scale, scale, 0.5f));
		act.addAction(Actions.scaleTo(1, 1, 0.5f));
		// 永远重复事件动作
		Action action = Actions.repeat(-1, act);
		addAction(action);
	}

	public MyImgButton(TextureRegion normalImageName,
			TextureRegion pressedImageName, float x, float y, String name,
			int anchor, boolean isWait) {
		this(normalImageName, pressedImageName, x, y, name, anchor);
		this.isWait = isWait;
	}

	/**
	 * Expects at least three regions: normal, pressed and untouchable. A null pressed or
	 * untouchable entry leaves that field null, and isWait keeps its default of false here.
	 */
	public MyImgButton(float x, float y, String name, int anchor,
			TextureRegion... imageNames) {
		super(imageNames[0], x, y, anchor, false);
		if (imageNames[1] != null) {
			this.pressedImageName = imageNames[1];
		}
		if (imageNames[2] != null) {
			this.unTouchableImageName = imageNames[2];
		}
		this.normalImageName = imageNames[0];
		setName(name);
		setTouchable(Touchable.enabled);
		addListener(listener);
	}

	public void setCanNotChangeColor(boolean canNotChangeColor) {
		this.canNotChangeColor = canNotChangeColor;
	}

	/**
	 * Holds a single callback, so a later call replaces the earlier one; it returns true every
	 * time.
	 */
	public boolean addListener(MyInputListener listener) {
		this.myListener = listener;
		return true;
	}

	InputListener listener = new InputListener() {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

			// Only pointer 0 is handled. Returning false gives this listener no touch focus, so
			// the matching touchUp is not sent to it.
			if (event.getPointer() != 0) {
				return false;
			}

			if (myListener != null) {
				myListener.touchDown(event, x, y, pointer, button);
			}
			
			// 按下图
			setTextureRegion(pressedImageName);

			setScale(0.99f);
			if (canNotChangeColor == false) {
				setColor(0.8f, 0.8f, 0.8f, 1f);
			}

			// The lock runs as actions on later act calls: disable, wait 0.6 seconds, then enable.
			// Re-enabling through the override also puts the normal region back.
			if (isWait == true) {

				Action action1 = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								setTouchable(Touchable.disabled);
								return true;
							}
						});
				Action delay1 = Actions.delay(0.6f);
				Action action2 = GSimpleAction
						.simpleAction(new GSimpleAction.GActInterface() {
							@Override
							public boolean run(float delta, Actor actor) {
								setTouchable(Touchable.enabled);
								return true;
							}
						});
				Action action = Actions.sequence(action1, delay1, action2);
				addAction(action);
			}
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

			if (event.getPointer() != 0) {
				return;
			}

			if (myListener != null) {
				myListener.touchUp(event, x, y, pointer, button);
			}

			setScale(1.0f);
			setTextureRegion(normalImageName);

			if (canNotChangeColor == false) {
				setColor(1.0f, 1.0f, 1.0f, 1.0f);
			}
		}
	};

	public TextureRegion getPressedImageName() {
		return pressedImageName;
	}

	public void setPressedImageName(TextureRegion pressedImageName) {
		this.pressedImageName = pressedImageName;
	}

	public TextureRegion getNormalImageName() {
		return normalImageName;
	}

	public void setNormalImageName(TextureRegion normalImageName) {
		this.normalImageName = normalImageName;
	}

	/**
	 * Also runs for the lock actions, so the shown region follows every touchable change.
	 */
	@Override
	public void setTouchable(Touchable touchable) {

		super.setTouchable(touchable);

		if (touchable == Touchable.enabled) {
			setTextureRegion(normalImageName);
		} else {
			if (unTouchableImageName != null) {
				setTextureRegion(unTouchableImageName);
			}
		}
	}

}
