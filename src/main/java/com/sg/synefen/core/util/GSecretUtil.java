/*
 * Maps an activation code to a reward group and remembers, in memory only, which groups were
 * redeemed. isGiftGet and setGiftGet let a caller grant a group once per run.
 */
package com.sg.synefen.core.util;

import java.util.HashSet;
import java.util.Set;

/**
 * Activation codes (the code prompt of the help menu, MyMenuAndStart.getActiveSecret). A code is a
 * key that names a reward group. The project holds no codes, so every code is refused.
 */
public class GSecretUtil {

	/**
	 * The groups redeemed in this run. MyGameData has no field for them, so they are not part of
	 * the saved record and are forgotten when the game restarts.
	 */
	private static final Set<Integer> giftGet = new HashSet<Integer>();

	/**
	 * Returns the reward group of an activation code, or -1 when the code is not one the project
	 * holds. It holds none, so the answer is always -1.
	 */
	public static int checkNum(String str) {
		return -1;
	}

	/** Whether the reward group has already been redeemed. */
	public static boolean isGiftGet(int group) {
		return giftGet.contains(group);
	}

	/** Marks the reward group as redeemed; the caller saves the game record. */
	public static void setGiftGet(int group) {
		// Adding a group twice changes nothing, since the set keeps one copy.
		giftGet.add(group);
	}
}
