package com.sg.synefen.gameLogic;

import com.sg.synefen.core.util.GGroupEx;

/** Group that holds particle effects and other effect actors of a screen. */
public class GEffectGroup extends GGroupEx {
}
