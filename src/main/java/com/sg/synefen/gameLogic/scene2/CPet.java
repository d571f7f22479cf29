/*
 * Builds one selectable pet card inside a shop group and keeps the saved pet selection in step
 * with it. The constructor places the card background at x = 273 + i*175, then adds its check
 * mark, portrait, name, level badge, stars, and one icon-and-number row for each nonzero bonus
 * stat. A tap that is not a drag works in one of two ways. If this card is already shown as
 * selected, the tap clears the selection. Otherwise it resets every card in myChoice.cPets and
 * selects this one. After either case it saves gameData to record 0.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyPet;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

/**
 * 神宠列表
 *
 */
class CPet {

    private final MyImage baseImage;
    private final MyImage gouImage;
    private MyPet pet;

    public CPet(Group shopBase, final int id, int i, final MyPetChoice myChoice) {
        pet = MyPet.getPet(id);
        // Cards sit 175 px apart: the card with i = 2 has x = 273 + 350 = 623.
        final int x = 273 + i * 175, y = 123;
        baseImage = new MyImage(644, x, y, 0);
        baseImage.setCanDrawOutside(true);
        baseImage.setTouchable(Touchable.enabled);
        shopBase.addActor(baseImage);
        baseImage.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(69);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                if (!MyUItools.isDragged) {
                    // Selection is read from the region on display: region 645 marks the selected
                    // card and 644 an unselected one.
                    if (baseImage.getTextureRegion() == MyAssetsTools.getRegion(645)) {
                        baseImage.setTextureRegion(MyAssetsTools.getRegion(644));
                        // Deselecting stores -1 as the selected pet id.
                        MyData.gameData.setPetSelectId(-1);
                        gouImage.setVisible(false);
                    }
                    else {
                        // Resets every card in cPets, this one included, before selecting, so only
                        // this card is left with region 645 and a visible check mark.
                        for (int i = 0; i < myChoice.cPets.size(); i++) {
                            myChoice.cPets.get(i).baseImage.setTextureRegion(MyAssetsTools.getRegion(644));
                            myChoice.cPets.get(i).gouImage.setVisible(false);
                        }
                        baseImage.setTextureRegion(MyAssetsTools.getRegion(645));
                        MyData.gameData.setPetSelectId(id);
                        gouImage.setVisible(true);
                    }
                    // Runs after either branch, so every tap that is not a drag writes the
                    // selection to storage.
                    GRecord.writeRecord(0, MyData.gameData);

                }
            }
        });
        // gouImage is created after the listener is attached. The listener only reads it in
        // touchUp, and by then this final field is set.
        gouImage = new MyImage(646, x + 134, 239, 4);
        gouImage.setCanDrawOutside(true);
        // Restores the saved selection on build: the pet whose id matches shows region 645 and a
        // visible check mark.
        if (MyData.gameData.getPetSelectId() != id)
            gouImage.setVisible(false);
        else
            baseImage.setTextureRegion(MyAssetsTools.getRegion(645));
        MyImage petImg = new MyImage(myChoice.getPetImage(pet), x + 80, 245, 4);

        // A pet at level 0 gets no level badge, so its name sits 26 px right of x + 62 instead of
        // 7.
        int A = 0;
        if (pet.getLv() == 0)
            A = 26;
        else
            A = 7;
        MyImage nameImg = new MyImage(myChoice.getPetName(pet), x + 62 + A, 153, 4);
        nameImg.setCanDrawOutside(true);
        if (pet.getLv() > 0) {
            // lv is indexed from level 1, so a level 3 pet uses lv[2].
            MyImage lvImg = new MyImage(myChoice.lv[pet.getLv() - 1], x + 123, 154, 4);
            lvImg.setCanDrawOutside(true);
            shopBase.addActor(lvImg);

        }
        shopBase.addActor(petImg);
        for (int j = 0; j < pet.getStar(); j++) {
            // Stars are centred on a 22 px grid. With 3 stars the offset is (2 - 2*0.5)*22 = 22,
            // giving x + 59, x + 81 and x + 103; with 5 stars the offset is 0.
            MyImage StarImg = new MyImage(606, x + 37 + (int) ((2 - (pet.getStar() - 1) * 0.5F) * 22) + j * 22, 189,
                    5);
            StarImg.setCanDrawOutside(true);
            shopBase.addActor(StarImg);
        }
        // Each stat present takes an 18 px row, starting at y + 211. Its number is drawn at the
        // increased startY minus 12, which is 6 px above the icon's y, and a stat that is absent
        // leaves no gap.
        int startX = 37, startY = 211;
        if (pet.getCoinPercent() > 0) {
            // Uses a fixed 334, which equals y + startY for y = 123 and startY = 211.
            MyImage moneyImg = new MyImage(619, x + startX, 334, 0);
            moneyImg.setCanDrawOutside(true);
            shopBase.addActor(moneyImg);
            startY += 18;
            // Percentages are truncated to int before display.
            addNum(shopBase, (int) pet.getCoinPercent() + "", x, y, startX, startY);
        }
        if (pet.getScorePercent() > 0) {
            MyImage ScoreImg = new MyImage(617, x + startX, y + startY, 0);
            ScoreImg.setCanDrawOutside(true);
            shopBase.addActor(ScoreImg);
            startY += 18;
            addNum(shopBase, (int) pet.getScorePercent() + "", x, y, startX, startY);
        }
        if (pet.getFlyCionMultiple() > 0) {
            MyImage FlyCionImg = new MyImage(618, x + startX, y + startY, 0);
            FlyCionImg.setCanDrawOutside(true);
            shopBase.addActor(FlyCionImg);
            startY += 18;
            // The multiple is scaled by 100 for display and, unlike the percentages, is not cast
            // to int first.
            addNum(shopBase, (pet.getFlyCionMultiple() * 100) + "", x, y, startX, startY);
        }
        if (pet.getMagnetTime() > 0) {
            MyImage MagnetTimeImg = new MyImage(616, x + startX, y + startY, 0);
            MagnetTimeImg.setCanDrawOutside(true);
            shopBase.addActor(MagnetTimeImg);
            startY += 18;
            addNum(shopBase, pet.getMagnetTime() + "", x, y, startX, startY);
        }
        if (pet.getPowerTime() > 0) {
            MyImage PowerTimeImg = new MyImage(613, x + startX, y + startY, 0);
            PowerTimeImg.setCanDrawOutside(true);
            shopBase.addActor(PowerTimeImg);
            startY += 18;
            addNum(shopBase, pet.getPowerTime() + "", x, y, startX, startY);
        }
        if (pet.getRushTime() > 0) {
            MyImage RushTimeImg = new MyImage(615, x + startX, y + startY, 0);
            RushTimeImg.setCanDrawOutside(true);
            shopBase.addActor(RushTimeImg);
            startY += 18;
            addNum(shopBase, pet.getRushTime() + "", x, y, startX, startY);
        }
        if (pet.getEscalatorTime() > 0) {
            MyImage EscalatorTimeImg = new MyImage(614, x + startX, y + startY, 0);
            EscalatorTimeImg.setCanDrawOutside(true);
            shopBase.addActor(EscalatorTimeImg);
            startY += 18;
            addNum(shopBase, pet.getEscalatorTime() + "", x, y, startX, startY);
        }
        shopBase.addActor(nameImg);
        shopBase.addActor(gouImage);

    }

    public void addNum(Group shopBase, String strNum, int x, int y, int startX, int startY) {
        // Region 578 supplies the digit glyphs. The number is placed 73 px right of the icon
        // column and 12 px below startY.
        GNumSprite xGNumSprite = new GNumSprite(MyAssetsTools.getRegion(578), strNum, ".", -3, 4);
        xGNumSprite.setPosition(x + startX + 73, y + startY - 12);
        shopBase.addActor(xGNumSprite);
    }
}
