/*
 * Plot scene for an inferno map level whose change() sets that level's juqing flag and switches
 * the map's screen to MyInfernoReady for the 1-based level id + 1.
 */
package com.sg.synefen.gameLogic.scene2;

import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyInfernoPlot;

//地图  剧情
class MyInfernoMapPlot
        extends MyInfernoPlot {
    final MyInfernoMap infernoMap;
    final byte id;

    MyInfernoMapPlot(MyInfernoMap infernoMap, MyData.PlotData plotData, byte id) {
        super(plotData);
        this.infernoMap = infernoMap;
        this.id = id;
    }

    @Override
    public void change() {
        MyGamePlayData.juqing[id] = true;
        infernoMap.setScreen(new MyInfernoReady((byte) (id + 1)));

    }
}
