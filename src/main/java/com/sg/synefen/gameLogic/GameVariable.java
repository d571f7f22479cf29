package com.sg.synefen.gameLogic;

/**
 * Made once when the game starts (GMain.create). Nothing in the game reads a member of it, so
 * making it sets nothing up.
 */
public class GameVariable {
}
