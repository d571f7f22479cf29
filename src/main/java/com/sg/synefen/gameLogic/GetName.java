/*
 * Builds random names either from the syllable table or from letters and a number.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.MathUtils;

/** Random player names: letters and digits only, at most 11 characters. */
public class GetName {
	private static final String[] SYLLABLES = { "ka", "li", "mo", "na", "to", "ri", "su", "ya", "lu", "fe", "xi", "bo",
			"ren", "ta", "mi", "zo", "ha", "ne", "ki", "ro", "an", "el", "da", "vi" };
	private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";

	/** A made-up name of two or three syllables, the first letter capital, e.g. "Kamori". */
	public static String getName() {
		StringBuilder name = new StringBuilder();
		// Two or three syllables of two or three letters each give 4 to 9 letters.
		int count = MathUtils.random(2, 3);
		for (int i = 0; i < count; i++) {
			name.append(SYLLABLES[MathUtils.random(SYLLABLES.length - 1)]);
		}
		// Only the first letter is capitalised; the rest stay lowercase.
		name.setCharAt(0, Character.toUpperCase(name.charAt(0)));
		return name.toString();
	}

	/** A random word of letters followed by a number, e.g. "qlwz4821". */
	public static String getUserName() {
		StringBuilder name = new StringBuilder();
		int count = MathUtils.random(3, 6);
		for (int i = 0; i < count; i++) {
			name.append(LETTERS.charAt(MathUtils.random(LETTERS.length() - 1)));
		}
		// 3 to 6 letters plus 2 to 4 digits make 5 to 10 characters, e.g. "abc10" at the shortest.
		name.append(MathUtils.random(10, 9999));
		return name.toString();
	}
}
