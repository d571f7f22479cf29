package com.sg.synefen.gameLogic.scene.spine;

/**
 * Anim状态
 *
 */
public enum State {walk, jump, QMPWS1, QMPWS2, animation1, animation2, animation, xunbao};
