/*
 * Turns one text command, a name plus a comma-separated argument string, into a libGDX scene2d
 * Action. parseAction splits the arguments into the static curOrder array, and each typed getter
 * reads one position from it, so the getters only make sense during a parseAction call. Text is
 * mapped to values by index (interpolations, touchable modes, colors) or parsed as numbers and
 * booleans, and unknown command names yield null.
 */
package com.sg.synefen.core.action;

import static com.badlogic.gdx.math.Interpolation.*;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GArcMoveByAction;
import com.sg.synefen.core.action.exAction.GArcMoveToAction;
import com.sg.synefen.core.action.exAction.GOriginAction;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.util.GAssetsManager;
import com.sg.synefen.core.util.GTools;

public final class GActionList {
	/**
	 * Shared by parseAction and every getter and replaced on each parseAction call.
	 */
	private static String[] curOrder;
	private GActionList() {
	}
	
	private static Interpolation getInterpolation(int id) {
		// Index 0 maps to null, and libGDX temporal actions treat null as plain linear progress.
		// For example, "1" gives linear, "14" gives pow5Out and "35" gives bounceOut. Negative
		// values also give null, and values above 35 throw ArrayIndexOutOfBoundsException.
		Interpolation[] list = {null, linear, fade, pow2, pow2In, pow2Out, pow3, pow3In, pow3Out, pow4, pow4In, pow4Out, pow5, pow5In, pow5Out, sine, sineIn, sineOut, exp10, exp10In, exp10Out, exp5, exp5In, exp5Out, circle, circleIn, circleOut, elastic, elasticIn, elasticOut, swing, swingIn, swingOut, bounce, bounceIn, bounceOut};
		int index = Integer.parseInt(curOrder[id]);
		return index >= 0 ? list[index] : null;
	}

	private static Touchable getTouchable(int id) {
		Touchable[] list = new Touchable[]{Touchable.enabled, Touchable.disabled, Touchable.childrenOnly};
		int index = Integer.parseInt(curOrder[id]);
		// "0" is enabled, "1" disabled and "2" childrenOnly, and any negative value also gives
		// disabled.
		return index < 0 ? Touchable.disabled : list[index];
	}
	
	private static Color getColor(int id){
		int index = Integer.parseInt(curOrder[id]);
		// Only two colors are possible: a negative value gives WHITE and zero or above gives RED.
		return index<0?Color.WHITE:Color.RED;
	}

	private static int getInt(int id) {
		return Integer.parseInt(curOrder[id]);
	}
	
	private static boolean getBool(int id) {
		// Uses an inverted flag convention: "0" is true and "1" is false. Any other text goes to
		// Boolean.parseBoolean, so "true" gives true and anything else gives false.
		return curOrder[id].equals("0") ? true : (curOrder[id].equals("1") ? false : Boolean.parseBoolean(curOrder[id]));
	}
	
	private static float getFloat(int id) {
		return Float.parseFloat(curOrder[id]);
	}
	
	private static String getString(int id) {
		return curOrder[id];
	}

	public static Action parseAction(String[] order) {
		Action action = null;
		String s = order[0];
		// order[0] is the command name and order[1] its arguments, so order needs two entries even
		// for single-argument commands. For example, {"moveTo","10,20,0.5,1"} becomes moveTo(10,
		// 20, 0.5, linear).
		curOrder = GTools.splitString(order[1], ",");
		if (s.equals("sizeTo")) {
			float width = getFloat(0);
			float height = getFloat(1);
			float duration = getFloat(2);
			Interpolation interpolation = getInterpolation(3);
			action = sizeTo(width, height, duration, interpolation);
		} else if (s.equals("sizeBy")) {
			float width = getFloat(0);
			float height = getFloat(1);
			float duration = getFloat(2);
			Interpolation interpolation = getInterpolation(3);
			action = sizeBy(width, height, duration, interpolation);
		} else if (s.equals("moveTo")) {
			float x = getFloat(0);
			float y = getFloat(1);
			float duration = getFloat(2);
			Interpolation interpolation = getInterpolation(3);
			action = moveTo(x, y, duration, interpolation);
		} else if (s.equals("moveBy")) {
			float x = getFloat(0);
			float y = getFloat(1);
			float duration = getFloat(2);
			Interpolation interpolation = getInterpolation(3);
			action = moveBy(x, y, duration, interpolation);
		} else if (s.equals("arcMoveTo")) {
			float x = getFloat(0);
			float y = getFloat(1);
			float passX = getFloat(2);
			float passY = getFloat(3);
			float duration = getFloat(4);
			Interpolation interpolation = getInterpolation(5);
			action = GArcMoveToAction.arcMoveTo(x, y, passX, passY, duration, interpolation);
		} else if (s.equals("arcMoveBy")) {
			float x = getFloat(0);
			float y = getFloat(1);
			float passX = getFloat(2);
			float passY = getFloat(3);
			float duration = getFloat(4);
			Interpolation interpolation = getInterpolation(5);
			action = GArcMoveByAction.arcMoveBy(x, y, passX, passY, duration, interpolation);
		} else if (s.equals("scaleTo")) {
			float x = getFloat(0);
			float y = getFloat(1);
			float duration = getFloat(2);
			Interpolation interpolation = getInterpolation(3);
			action = scaleTo(x, y, duration, interpolation);
		} else if (s.equals("scaleBy")) {
			float x = getFloat(0);
			float y = getFloat(1);
			float duration = getFloat(2);
			Interpolation interpolation = getInterpolation(3);
			action = scaleBy(x, y, duration, interpolation);
		} else if (s.equals("rotateTo")) {
			float rotation = getFloat(0);
			float duration = getFloat(1);
			Interpolation interpolation = getInterpolation(2);
			action = rotateTo(rotation, duration, interpolation);
		} else if (s.equals("rotateBy")) {
			float rotation = getFloat(0);
			float duration = getFloat(1);
			Interpolation interpolation = getInterpolation(2);
			action = rotateBy(rotation, duration, interpolation);
		} else if(s.equals("color")){
			// Takes a color selector rather than RGB values: "-1,1,0" fades to white over 1 second
			// with no interpolation.
			Color color = getColor(0);
			float duration = getFloat(1);
			Interpolation interpolation = getInterpolation(2);
			action = color(color, duration, interpolation);
		}else if (s.equals("alpha")) {
			float alpha = getFloat(0);
			float duration = getFloat(1);
			Interpolation interpolation = getInterpolation(2);
			action = Actions.alpha(alpha, duration, interpolation);
		}else if (s.equals("delay")) {
			float delay = getFloat(0);
			action = Actions.delay(delay);
		} else if (s.equals("touchable")) {
			Touchable touchable = getTouchable(0);
			action = Actions.touchable(touchable);
		} else if (s.equals("visible")) {
			boolean isVisible = getBool(0);
			action = Actions.visible(isVisible);
		}else if (s.equals("originTo")) {
			action = GOriginAction.originAtPoint(getFloat(0), getFloat(1));
		}else if (s.equals("originToAnchor")) {
			// Takes an integer anchor code instead of coordinates.
			action = GOriginAction.originAtAnchor(getInt(0));
		}else if(s.equals("sound")){
			action = soundAction(getString(0));
		} else if(s.equals("music")){
			// Arguments are name, looping and pause, each flag read with getBool's inversion, so
			// "bgm,0,1" plays "bgm" looping without pausing.
			action = musicAction(getString(0), getBool(1), getBool(2));
		} else if(s.equals("finish")){
			action = finish(getString(0));
		} 
		// Null for any name not matched above; GActionScript skips null results.
		return action;
	}

	
	private static Action soundAction(final String soundName) {
		// The sound is looked up once, when the action is built, so a missing sound makes the
		// action do nothing when it runs.
		final Sound sound = GAssetsManager.getSound(soundName);
		Action action = run(new Runnable() {
			@Override
			public void run() {
				if(sound != null){
					sound.play();
				}
			}
		});
		return action;
	}

	private static Action musicAction(final String musicName, final boolean isLooping, final boolean isPause) {
		final Music music = GAssetsManager.getMusic(musicName);
		Action action = run(new Runnable() {
			@Override
			public void run() {
				if(music != null){
					music.setLooping(isLooping);
					// Pausing only happens if the track is playing; otherwise play() is called, so
					// a pause command on a stopped track starts it.
					if(isPause && music.isPlaying()){
						music.pause();
					}else{
						music.play();
					}
				}
			}
		});
		return action;
	}
	
	private static Action finish(String result) {
		/*
		 * This action can also make the action list stop.
		 * return true will stop the action.
		 */
		Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				System.out.println("************finish action*************");
				return true;
			}
		});
		return action;
	}

}
