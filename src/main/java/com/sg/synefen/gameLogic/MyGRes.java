/*
 * Builds relative paths by joining a file name to one of two fixed data folders: the general one
 * or its coin subfolder.
 */
package com.sg.synefen.gameLogic;

/** The game's own data folders, beside GRes's. */
public class MyGRes {
	private static final String FILE_PATH_DATA = "data/";
	private static final String FILE_PATH_DATA_COIN = "data/coin/";

	/**
	 * The name is joined as given with no separator check, so "a.txt" becomes "data/a.txt".
	 */
	public static String getDataPath(String fileName) {
		return FILE_PATH_DATA + fileName;
	}

	/** Coin definitions and coin lumps. */
	public static String getDataCoinPath(String fileName) {
		return FILE_PATH_DATA_COIN + fileName;
	}
}
