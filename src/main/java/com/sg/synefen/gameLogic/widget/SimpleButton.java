/*
 * An image actor used as a button that forwards touches to a single BtnClickListener. Setters
 * return this for chaining, and create then positions it and attaches input handlers. The callback
 * is looked up at event time, but mode is read only in create, so it must be set first: mode 0
 * tints gray while held, and mode 1 shows the pressed texture until release.
 */
package com.sg.synefen.gameLogic.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class SimpleButton extends Image {
	// mode定义SimpleButton中的按钮点击事件
	private int mode = 0;
	private BtnClickListener listener;
	private boolean state = false;
	private Drawable dUp;
	private TextureRegion tUp, tDown;

	public SimpleButton(TextureRegion texture) {
		super(texture);
		tUp = texture;
	}

	public boolean getState() {
		return state;
	}

	/**
	 * false shows the pressed texture and true shows the original one.
	 */
	public SimpleButton setState(boolean state) {
		this.state = state;
		if (!state)
		{
			setDrawable(new TextureRegionDrawable(tDown));
			setBounds(getX(), getY(), getWidth(), getHeight());
			
		} else
		{
			setDrawable(new TextureRegionDrawable(tUp));
		}
		return this;
	}

	public int getMode() {
		return mode;
	}

	public SimpleButton setMode(int mode) {
		this.mode = mode;
		return this;
	}

	public Image getImage() {
		return this;
	}

	public BtnClickListener getListener() {
		return listener;
	}

	public SimpleButton setListener(BtnClickListener listener) {
		this.listener = listener;
		return this;
	}

	public SimpleButton setDownImage(TextureRegion tdown) {
		this.tDown = tdown;
		return this;
	}

	/**
	 * Each call adds new handlers alongside earlier ones, so repeated calls fire the callbacks
	 * more than once.
	 */
	public SimpleButton create(float x, float y) {
		setX(x);
		setY(y);
		if (mode == 0) {
			this.addListener(new ActorGestureListener() {
				public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if (listener != null) {
						listener.onDown(event);
					}

					// The tint multiplies the texture colors, and WHITE on release restores the
					// normal look.
					setColor(Color.GRAY);
					super.touchDown(event, x, y, pointer, button);
				}

				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (listener != null) {
						listener.onUp(event);
					}
					setColor(Color.WHITE);

					super.touchUp(event, x, y, pointer, button);
				}
			});
		} else if (mode == 1) {

			this.addListener(new ActorGestureListener() {
				@Override
				public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if (listener != null) {
						listener.onDown(event);
					}

					// Saved so touchUp restores whatever was shown before the press, not
					// necessarily tUp.
					dUp = getDrawable();
					if (tDown != null)
					{
						setDrawable(new TextureRegionDrawable(tDown));
						setBounds(getX(), getY(), getWidth(), getHeight());
					} else
					{
						System.out.println("请设置按下的贴图");
					}
					super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					if (listener != null) {
						listener.onUp(event);
					}

					setDrawable(dUp);
					super.touchUp(event, x, y, pointer, button);
				}

			});
		}

		// 事件
		this.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				// Only the first pointer (index 0) reaches onClick; other pointers, or a missing
				// callback, print a hint instead.
				if (listener != null && event.getPointer() == 0) {
					listener.onClick(event);
				} else {
					System.out.println("SimpleButton:请添加监听");
				}

				super.clicked(event, x, y);
			}

		});

		return this;
	}

	/**
	 * Replaces the callback like setListener does, rather than adding a second one.
	 */
	public SimpleButton addListener(BtnClickListener l) {
		this.listener = l;
		return this;
	}

	/**
	 * Places the button at 0,0.
	 */
	public SimpleButton create() {
		return create(0, 0);
	}
}
