/*
 * Adds each frame's delta to a time counter and maps the counter to a frame of a clip fetched from
 * GAnimationManager, resizing the actor to that frame. setAnimation resets all playback state;
 * stopAnimation and resumeAnimation freeze or release the counter. draw allows for atlas regions
 * that were trimmed when packed. A play-once clip calls its listener a single time, when the
 * counter passes the clip's length.
 */
package com.sg.synefen.core.animation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor that plays one clip of a frame animation pack. Its name is the clip name and its size
 * the current frame's size. Its origin is the clip's anchor: the frame is drawn so that the
 * origin point sits at the actor's x, y, and scale and rotation turn about that point.
 */
public class GSimpleAnimation extends Actor {
	/** Play modes: 0 shows the clip once and stops on its last frame, 2 loops it. */
	private static final byte PLAY_LOOP = 2;

	private String animationPack;
	private GAnimationManager.GAnimationClip clip;
	/**
	 * Any value other than PLAY_LOOP plays once.
	 */
	private byte playMode;
	/** Time each frame shows. */
	private float playerTime;
	/**
	 * Seconds played since the clip started; it does not advance while stop is set.
	 */
	private float time;
	private boolean stop;
	/**
	 * Limits the complete listener to one call per clip start.
	 */
	private boolean complete;
	private GAnimationManager.GAnimationCompleteListener completeListener;
	private TextureRegion frame;

	public GSimpleAnimation() {
	}

	/** Loops the clip. */
	public GSimpleAnimation(String animationPack, String animationName) {
		setAnimation(animationPack, animationName, PLAY_LOOP, false);
	}

	public GSimpleAnimation(String animationPack, String animationName, byte playMode, boolean isFastMode) {
		setAnimation(animationPack, animationName, playMode, isFastMode);
	}

	/** Loops the clip. */
	public void changeAnimation(String animationPack, String animationName) {
		changeAnimation(animationPack, animationName, PLAY_LOOP, false);
	}

	/**
	 * Starts the clip from its first frame. The complete listener is dropped, so it must be set
	 * again for the new clip. Fast mode shows each frame half as long.
	 */
	public void changeAnimation(String animationPack, String animationName, byte playMode, boolean isFastMode) {
		setAnimation(animationPack, animationName, playMode, isFastMode);
	}

	/** Not overridable, so constructors do not reach a subclass before it is built. */
	private void setAnimation(String animationPack, String animationName, byte playMode, boolean isFastMode) {
		this.animationPack = animationPack;
		clip = GAnimationManager.getAnimation(animationPack, animationName);
		this.playMode = playMode;
		// Example: a frameDuration of 0.1 s shows each frame for 0.05 s in fast mode.
		playerTime = isFastMode ? clip.frameDuration / 2 : clip.frameDuration;
		time = 0;
		stop = false;
		complete = false;
		completeListener = null;
		setName(animationName);
		setOrigin(clip.originX, clip.originY);
		updateFrame();
	}

	/** Goes back to the named clip of the current pack, looped from its first frame. */
	public void runInitScript(String animationName) {
		changeAnimation(animationPack, animationName);
	}

	public String getAnimationPack() {
		return animationPack;
	}

	public void setCompleteListener(GAnimationManager.GAnimationCompleteListener listener) {
		completeListener = listener;
	}

	/** Sets the time each frame of the current clip shows. */
	public void setPlayerTime(float playerTime) {
		// Time is kept, so the frame can jump: at time 0.4, a change from 0.1 to 0.2 moves frame 4
		// to frame 2.
		this.playerTime = playerTime;
	}

	public int getAnimationFrameIndex() {
		// Example: playerTime 0.1, 5 frames and time 0.73 give index 7. That is frame 2 when
		// looping and frame 4, the last, when played once.
		int index = (int) (time / playerTime);
		if (playMode == PLAY_LOOP) {
			return index % clip.frames.length;
		}
		return Math.min(index, clip.frames.length - 1);
	}

	/** Stops on the given frame; a frame other than the current one starts from its beginning. */
	public void stopAnimation(int frameIndex) {
		stop = true;
		toFrame(frameIndex);
	}

	/** Plays on from the given frame; the current frame keeps the time it has already shown. */
	public void resumeAnimation(int frameIndex) {
		stop = false;
		toFrame(frameIndex);
	}

	private void toFrame(int frameIndex) {
		// When that frame already shows, time is left alone, so a stop on the current frame
		// freezes it mid-frame.
		if (frameIndex != getAnimationFrameIndex()) {
			time = frameIndex * playerTime;
			updateFrame();
		}
	}

	private void updateFrame() {
		frame = clip.frames[getAnimationFrameIndex()];
		if (frame instanceof TextureAtlas.AtlasRegion) {
			TextureAtlas.AtlasRegion region = (TextureAtlas.AtlasRegion) frame;
			// Uses the frame's size before packing trimmed it, so the actor keeps one size across
			// trimmed frames.
			setSize(region.originalWidth, region.originalHeight);
		} else {
			setSize(frame.getRegionWidth(), frame.getRegionHeight());
		}
	}

	@Override
	public void act(float delta) {
		if (!stop) {
			time += delta;
			updateFrame();
			// Completion comes once the last frame has shown its full time: 5 frames at 0.1 s
			// complete at 0.5 s, not when frame 4 first appears.
			if (playMode != PLAY_LOOP && !complete && time >= playerTime * clip.frames.length) {
				complete = true;
				if (completeListener != null) {
					completeListener.complete(this);
				}
			}
		}
		super.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		float ox = getOriginX(), oy = getOriginY();
		float offsetX = 0, offsetY = 0, w = getWidth(), h = getHeight();
		// A region packed without its blank border is drawn at its offset inside the full frame.
		if (frame instanceof TextureAtlas.AtlasRegion) {
			TextureAtlas.AtlasRegion region = (TextureAtlas.AtlasRegion) frame;
			offsetX = region.offsetX;
			offsetY = region.offsetY;
			w = region.packedWidth;
			h = region.packedHeight;
		}
		// The origin is passed relative to the packed region (ox - offsetX), so scale and rotation
		// still turn about the clip's anchor.
		batch.draw(frame, getX() - ox + offsetX, getY() - oy + offsetY, ox - offsetX, oy - offsetY, w, h,
				getScaleX(), getScaleY(), getRotation());
	}

	/** Forgets the clip, as a pooled sprite does before it is used again. */
	public void reset() {
		// Only clip state is cleared. changeAnimation must run before the sprite acts or draws
		// again, because clip and frame are null.
		animationPack = null;
		clip = null;
		frame = null;
		completeListener = null;
		time = 0;
		stop = false;
		complete = false;
	}
}
