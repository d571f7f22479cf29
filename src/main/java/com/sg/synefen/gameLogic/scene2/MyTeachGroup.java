/*
 * Keeps the tutorial progress flags, saves and loads them through GRecord, and draws the tutorial
 * overlay. teach(x, y) puts a group on the top layer. The group dims the screen outside a 220×220
 * square around (x, y) and places four invisible actors that catch touches everywhere except a
 * 60×60 square there. Only one overlay exists at a time, because teach and removeTeach both take
 * down the previous group.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 类说明:控制引导组类
 */
public class MyTeachGroup extends Group implements GRecord.RecordReader, GRecord.RecordWriter {

    /**
     * Not a constructor argument, so it stays false until read() or its setter sets it.
     */
    private boolean playFisrtRank; // 第一关引导
    private boolean playGame;// 全引导
    private boolean xslb;// 是否解锁新手礼包
    private boolean roleUp;// 是否已经进行过第一次角色升级
    private boolean mainQuest;// 是否已经达到魔王
    private boolean pet;// 是否已经领过宠物

    public boolean isPlayFisrtRank() {
        return playFisrtRank;
    }

    public void setPlayFisrtRank(boolean playFisrtRank) {
        this.playFisrtRank = playFisrtRank;
    }

    public boolean isPlayGame() {
        return playGame;
    }

    public void setPlayGame(boolean playGame) {
        this.playGame = playGame;
    }

    public boolean isXslb() {
        return xslb;
    }

    public void setXslb(boolean xslb) {
        this.xslb = xslb;
    }

    public boolean isRoleUp() {
        return roleUp;
    }

    public void setRoleUp(boolean roleUp) {
        this.roleUp = roleUp;
    }

    public boolean isMainQuest() {
        return mainQuest;
    }

    public void setMainQuest(boolean mainQuest) {
        this.mainQuest = mainQuest;
    }

    public boolean isPet() {
        return pet;
    }

    public void setPet(boolean pet) {
        this.pet = pet;
    }

    public boolean isHintBillOpen() {
        return hintBillOpen;
    }

    public void setHintBillOpen(boolean hintBillOpen) {
        this.hintBillOpen = hintBillOpen;
    }

    /**
     * 提示账单开启引导
     */
    private boolean hintBillOpen;
    /**
     * 总引导组
     */
    private Group group;
    /**
     * 引导标识
     */
    public boolean isTeach;

    // 构造函数
    public MyTeachGroup(
            boolean playGame,
            boolean xslb,
            boolean roleUp,
            boolean mainQuest,
            boolean pet,
            boolean hintBillOpen) {
        this.playGame = playGame;
        this.xslb = xslb;
        this.roleUp = roleUp;
        this.mainQuest = mainQuest;
        this.pet = pet;
        this.hintBillOpen = hintBillOpen;
    }

    // 首次游戏引导，只触发一次并存档
    public void teachPlayGame() {
        // Checks and sets the flag on the shared MyData.teach object and saves it as record 2
        // before showing the overlay, so this tutorial is shown only once per saved game.
        if (!MyData.teach.isPlayGame()) {
            MyData.teach.setPlayGame(true);
            GRecord.writeRecord(2, MyData.teach);
            teach(648, 118);

        }
    }

    // 除去引导组
    public void removeTeach() {
        isTeach = false;

        // group is null until the first teach call, so this does nothing before that.
        if (group != null) {
            group.remove();
            group.clear();
        }
    }

    // 引导方法（在(x, y)处留出引导框，其余区域蒙灰并拦截点击）
    public void teach(float x, float y) {
        isTeach = true;

        if (group != null) {
            group.remove();
            group.clear();
        }

        group = new Group();
        GStage.addToLayer(GLayer.top, group);

        // 蒙灰区域设置
        GShapeSprite mengban1 = new GShapeSprite();
        // The four dim rectangles frame a 220×220 square centred on (x, y) in the 848×480 stage.
        // For teach(648, 118): the top strip is 8 high, the left one 538 wide, the right one
        // starts at x 758, and the bottom one starts at y 228 and is 252 high.
        mengban1.createRectangle(true, 0, 0, 848, y - 110);
        mengban1.setColor(new Color(0, 0, 0, 0.5f));

        GShapeSprite mengban2 = new GShapeSprite();
        mengban2.createRectangle(true, 0, y - 110, x - 110, 220);
        mengban2.setColor(new Color(0, 0, 0, 0.5f));

        GShapeSprite mengban3 = new GShapeSprite();
        mengban3.createRectangle(true, x + 110, y - 110, 848 - (x + 110), 220);
        mengban3.setColor(new Color(0, 0, 0, 0.5f));

        GShapeSprite mengban4 = new GShapeSprite();
        mengban4.createRectangle(true, 0, y + 110, 848, 480 - (y + 110));
        mengban4.setColor(new Color(0, 0, 0, 0.5f));

        // 加载引导框
        MyImage im = new MyImage(697, x, y, 4);
        // Lets a touch inside the frame reach the actor underneath instead of stopping at the
        // image.
        im.setTouchable(Touchable.disabled);

        // 引导框以外的点击拦截区域
        Actor a1 = new Actor();
        Actor a2 = new Actor();
        Actor a3 = new Actor();
        Actor a4 = new Actor();

        // Same layout as the dim rectangles, but around a 60×60 square. For (648, 118) only x
        // 618–678, y 88–148 stays open; touches in the dimmed ring outside it are caught too.
        a1.setBounds(0, 0, 848, y - 30);
        a2.setBounds(0, y - 30, x - 30, 60);
        a3.setBounds(x + 30, y - 30, 848 - (x + 30), 60);
        a4.setBounds(0, y + 30, 848, 480 - (y + 30));

        MyParticleTools.getUIp(9).create(x, y, group);
        group.addActor(mengban1);
        group.addActor(mengban2);
        group.addActor(mengban3);
        group.addActor(mengban4);

        group.addActor(im);

        // Added last, so these listener-less actors are hit before the dim shapes and keep touches
        // from reaching the screen underneath.
        group.addActor(a1);
        group.addActor(a2);
        group.addActor(a3);
        group.addActor(a4);
    }

    @Override
    public void write(DataOutputStream dos) throws IOException {
        // read must use the same order, which starts with playGame and not the field order. Any
        // new flag has to go in at the same position in both methods.
        dos.writeBoolean(this.playGame);
        dos.writeBoolean(this.playFisrtRank);
        dos.writeBoolean(this.xslb);
        dos.writeBoolean(this.roleUp);
        dos.writeBoolean(this.mainQuest);
        dos.writeBoolean(this.pet);
        dos.writeBoolean(this.hintBillOpen);
    }

    @Override
    public void read(DataInputStream dis) throws IOException {
        this.playGame = dis.readBoolean();
        this.playFisrtRank = dis.readBoolean();
        this.xslb = dis.readBoolean();
        this.roleUp = dis.readBoolean();
        this.mainQuest = dis.readBoolean();
        this.pet = dis.readBoolean();
        this.hintBillOpen = dis.readBoolean();
    }


}
