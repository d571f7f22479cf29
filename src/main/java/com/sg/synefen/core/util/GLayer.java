/*
 * The constants' declared order is their ordinal order, bottom first.
 */
package com.sg.synefen.core.util;

/**
 * The stage's layers, in drawing order: each later layer is drawn above the earlier ones.
 */
public enum GLayer {
	bottom, map, sprite, ui, top, most
}
