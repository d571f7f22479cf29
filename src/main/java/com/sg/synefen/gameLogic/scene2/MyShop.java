/*
 * Builds and animates a shop screen from two panels: a left panel with a fixed offer plus either
 * two mode tabs or a title, and a clipped right panel holding a wide, draggable row of item cards.
 * init reads the payment-mode flag, lets initShop build both panels and slide them in from
 * opposite sides, then attaches a menu bar whose exit handler slides them back out and calls
 * exitShop. The flag decides whether addNormalShop (ids 1 to 9) or addOtherWay (ids 5 to 9 with
 * discount badges) fills shopBase, and the tabs switch it at runtime. Each card's buy button
 * either spends diamonds for power or gold, or hands off to MyGift or GMessage, then writes the
 * game record.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

public class MyShop extends GScreen
{
    /**
     * Static, so it is shared across instances: init copies it from MyGamePlayData.isOtherWayPay,
     * the tabs overwrite it, goShop reads it and dispose sets it back to false. True selects
     * addOtherWay, false selects addNormalShop.
     */
    public static boolean isWeixinOrZhifubao=false;
    public Group shop;
    public Group shopBase;
    /**
     * Clips shopBase to the window set in initShop, so only part of the 1400-wide row shows; it
     * starts at x=848 and slides to 0.
     */
    GClipGroup shopCilp;
    MyShop meMyShop;
    /**
     * Row built by addNormalShop; goShop only moves it in normal mode, and every path into normal
     * mode has run addNormalShop first.
     */
    Group costGroup;
    /**
     * Row built by addOtherWay; it is rebuilt each time that mode is chosen.
     */
    Group discountGroup;
    int downx,movex;
    //用来记录购买值钱的id
    int addID;
    public int[] shopPrice={20,180,15,130,2,6,15,20,30};
    public int[] shopTitle={844,844,843,843,845,845,845,845,0};
    public int[] shopContent={825,824,827,826,817,818,819,820,847};
    public int[] shopImage={677,677,677,677,813,813,813,813,813};

    /**
     * diBG, itemName, itemAddNum, priceNum and priceIcon are parallel tables indexed by item id;
     * the row builders read ids 1 to 9 or 5 to 9. The first three are numbers composed into
     * "shop<n>.png" region names.
     */
    private int[] diBG={12,3,3,3,3,3,3,3,3,2};
    //0为不显示tittle
    private int[] itemName={0,5,5,4,4,6,6,6,6,0};
    private int[] itemAddNum={13,21,20,23,22,14,15,16,17,8};
    /**
     * Only the number drawn on the card; the diamond amounts charged for ids 1 to 4 are written
     * separately in the buy listener, so change both together.
     */
    private int[] priceNum={25,20,180,15,130,2,6,15,20,30};
    //813为一个特殊id
    public int[] priceIcon={813,677,677,677,677,813,813,813,813,813};
    /**
     * Discount number per discount card, indexed by id minus 5: id 9 reads shopPriceA[4], which is
     * 40.
     */
    public int[] shopPriceA={2,6,15,20,40};
    public int[] shopTitleA={845,845,845,845,0};
    public int[] shopContentA={817,818,819,820,847};
    public int[] shopImageA={813,813,813,813,813};
    public int[] shopExtraA={2,6,18,26,40};
    MyMenuBar myMenuBar;
    MyImage blackGround;
    /**
     * addID is kept for init, which passes it to initShop; in normal mode 0, 1 or 2 picks the
     * row's starting offset.
     */
    public MyShop( int addID)
    {
        this.addID=addID;
    }
    @Override
    public void init()
    {
        // Read before initShop so the panels built below match the stored payment mode.
        isWeixinOrZhifubao=MyGamePlayData.isOtherWayPay;
        blackGround=new MyImage(PAK_ASSETS.imageNameStr[967],0,0,0);
        GStage.addToLayer(GLayer.map, blackGround);
        MyShop.this.initShop(addID);
        myMenuBar=new MyMenuBar(){
            @Override
            public void exchangeMenu()
            {
                // GameAction is driven through static calls, so clean runs before each actor's
                // steps are queued. Here the clip panel moves 848 to the right over 0.2 s.
                GameAction.clean();
                GameAction.moveTo(848, 0, 0.2f);
                GameAction.startAction(MyShop.this.shopCilp, true, 1);
                GameAction.clean();
                GameAction.moveTo(-848, 0, 0.2f);
                // The exitShop call is added after the move and the shop is started with the
                // sequence flag true, so exitShop is queued behind the shop panel's slide 848 to
                // the left.
                Action action= Actions.run(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        MyInterfaceControl.exitShop(MyShop.this);
                    }
                });
                GameAction.addAction(action);
                GameAction.setAction(new int[]{0,1},true);
                GameAction.startAction(MyShop.this.shop, true, 1);

            }

            @Override
            public void goShop(int shopID)
            {
                // Only the normal row is moved; the offsets are the same ones addNormalShop
                // applies for addID 0, 1 and 2, and other ids leave the row where it is.
                if (!isWeixinOrZhifubao)
                {
                    switch (shopID)
                    {
                        case 0:
                            costGroup.setPosition(0,0);
                            break;
                        case 1:
                            costGroup.setPosition(-350, 0);
                            break;
                        case 2:
                            costGroup.setPosition(-700, 0);
                            break;

                    }
                }

            }
        };
        myMenuBar.initBackAndMission();
        GStage.addToLayer(GLayer.map,myMenuBar);
    }

    @Override
    public void run()
    {

    }

    @Override
    public void dispose()
    {
        // Cleared on leaving; init sets it again from MyGamePlayData.
        isWeixinOrZhifubao=false;
        myMenuBar.free();
        blackGround.remove();
        blackGround.clear();
        shopCilp.remove();
        shopCilp.clear();
        shop.remove();
        shop.clear();
        shopBase.remove();
        shopBase.clear();
    }
    /**
     * Builds the left panel into shop and the card row into shopBase, wraps shopBase in shopCilp,
     * adds both to the map layer, then slides shop in from x=-848 and shopCilp from x=848, each to
     * 0 over 0.3 s via moveToAction.
     */
    public void initShop(int addID){
    shop=new Group();
    shopBase=new Group();
    // This local shadows the field; dispose removes the field's full-screen image, while this one
    // goes away with shop.
    MyImage blackGround=new MyImage(MyAssetsTools.getRegion(812),47,80, 0);
    MyImage chaoZhi=new MyImage(MyAssetsTools.getRegion(815),77,131, 0);
    MyImage chaoZhiContent=new MyImage(816,83,214, 0);
    MyImage title=new MyImage(811,418,106, 4);
        MyImage duanxin=new MyImage(829,75,71, 0);
        // Set explicitly so the tab listeners receive touches. The tabs are only added to shop
        // when the flag is true at build time; otherwise the title is shown in their place.
        duanxin.setTouchable(Touchable.enabled);

        MyImage disanfang=new MyImage(831,295,71, 0);
        disanfang.setTouchable(Touchable.enabled);


        // The tab textures mark the active mode: normal mode shows 830 and 831, the other mode 829
        // and 832.
        if (!isWeixinOrZhifubao){
            duanxin.setTextureRegion(MyAssetsTools.getRegion(830));
            disanfang.setTextureRegion(MyAssetsTools.getRegion(831));
        } else {
            duanxin.setTextureRegion(MyAssetsTools.getRegion(829));

            disanfang.setTextureRegion(MyAssetsTools.getRegion(832));

        }
        duanxin.addListener(new InputListener(){
            @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                GSound.playSound(69);
                return true;
            }

            @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                // The flag is set before the rebuild, so the branch below always picks the
                // normal-mode textures; the other tab's handler likewise always picks the other
                // pair.
                isWeixinOrZhifubao=false;
                MyShop.this.addNormalShop(addID);
                if (!isWeixinOrZhifubao){
                    duanxin.setTextureRegion(MyAssetsTools.getRegion(830));
                    disanfang.setTextureRegion(MyAssetsTools.getRegion(831));
                } else {
                    duanxin.setTextureRegion(MyAssetsTools.getRegion(829));
                    disanfang.setTextureRegion(MyAssetsTools.getRegion(832));
                }
            }
        });

        disanfang.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                GSound.playSound(69);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button)
            {
                isWeixinOrZhifubao=true;
                MyShop.this.addOtherWay();
                if (!isWeixinOrZhifubao){
                    duanxin.setTextureRegion(MyAssetsTools.getRegion(830));
                    disanfang.setTextureRegion(MyAssetsTools.getRegion(831));
                } else {
                    duanxin.setTextureRegion(MyAssetsTools.getRegion(829));
                    disanfang.setTextureRegion(MyAssetsTools.getRegion(832));
                }
            }
        });
    // Buy button for the fixed offer; touching it calls MyGift.initAllGift with czlb and charges
    // nothing here.
    MyImgButton chaoZhiBuy=new MyImgButton(848,108,376,"chaoZhiBuy",0);
    chaoZhiBuy.addListener(new InputListener(){
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
        {
            GSound.playSound(69);
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button)
        {
            System.out.println("超值购买");
            MyGift.initAllGift(MyGift.gift.czlb,true);
            super.touchUp(event, x, y, pointer, button);
        }
    });
    MyImage chaoZhiPriceImage=new MyImage(813,127,383, 0);
        // Draws the fixed number 25 using the digit strip in region 587.
        GNumSprite chaoZhiPrice=new GNumSprite(MyAssetsTools.getRegion(587),25,0, (byte) 4);
        chaoZhiPrice.setPosition(175,393);
    shop.addActor(blackGround);
    shop.addActor(chaoZhi);
    shop.addActor(chaoZhiContent);
    shop.addActor(chaoZhiBuy);
    shop.addActor(chaoZhiPriceImage);
    shop.addActor(chaoZhiPrice);
        if (isWeixinOrZhifubao){
            shop.addActor(duanxin);
            shop.addActor(disanfang);
        } else {
            shop.addActor(title);
        }


    // Starts off-screen to the left; moveToAction slides it to x=0.
    shop.setPosition(-848, 0);
    moveToAction(0,0,shop,false,1);

    //添加item
    if (isWeixinOrZhifubao){
        // The row must be built after shopBase is created above and before shopBase is wrapped in
        // shopCilp below.
        System.out.println("第三方支付！！！！");
        addOtherWay();
    } else {
        System.out.println("短代支付！！！！");
        addNormalShop(addID);
    }

    //截取
    shopCilp=new GClipGroup();
    // shopBase stays in the clip group for the life of the screen; the row builders only swap its
    // children.
    shopCilp.addActor(shopBase);
    // Visible window is 520 by 311 from (253,128); the rest of each 1400-wide row lies outside it
    // until dragged in.
    shopCilp.setClipArea(253,128,520,311);
    //显示
        GStage.addToLayer(GLayer.map,shop);
        GStage.addToLayer(GLayer.map,shopCilp);
        shopCilp.setPosition(848, 0);
        moveToAction(0, 0, shopCilp, false, 1);
    }

    /**
     * Rebuilds the discount row for ids 5 to 9 at x = i*177+73-708, so id 5 sits at 250, the same
     * x as id 1 in the normal row, and id 9 at 958.
     */
    private void addOtherWay()
    {
       if (null!=discountGroup)
        {
            discountGroup.remove();
            discountGroup.clear();
        }
        // Clearing shopBase also drops the normal row if it was showing, so the two builders never
        // leave both rows attached.
        shopBase.clear();
        discountGroup=new Group();
        discountGroup.setSize(1400,311);

        for (int i = 5;i<10; i++)
        {
            Item item=new Item(i,diBG[i],itemName[i],itemAddNum[i],priceIcon[i],priceNum[i],true,shopPriceA[i-5]);
            item.setPosition(i*177+73-708, 131);
            discountGroup.addActor(item);
        }
        // A new drag listener from MyUItools is bound to each rebuilt row, since the old row and
        // its listener are discarded.
        discountGroup.addListener(MyUItools.getMoveListener(discountGroup,868,525,5,true));

        shopBase.addActor(discountGroup);
    }

    /**
     * Builds the normal row for ids 1 to 9 at x = i*177+73, from 250 for id 1 to 1666 for id 9,
     * without badges. It then shifts the row by addID: 0 keeps x at 0, 1 moves it to -350, 2 to
     * -700, and any other value leaves the default 0.
     */
    private void addNormalShop(int addID)
    {
        if (costGroup!=null){
            costGroup.remove();
            costGroup.clear();
        }
        shopBase.clear();
        costGroup=new Group();
        costGroup.setSize(1400,311);
        for (int i = 1;i<10; i++)
        {
            Item item=new Item(i,diBG[i],itemName[i],itemAddNum[i],priceIcon[i],priceNum[i],false,0);
            item.setPosition(i*177+73, 131);
            costGroup.addActor(item);
        }
        switch (addID){
            case 0:
                costGroup.setPosition(0,0);
                break;
            case 1:
                costGroup.setPosition(-350, 0);
                break;
            case 2:
                costGroup.setPosition(-700, 0);
                break;
        }
        costGroup.addListener(MyUItools.getMoveListener(costGroup,1580,525,5,true));
        shopBase.addActor(costGroup);
    }

  /**
   * Slides actor to (movex, movey) over 0.3 s with a pow3Out ease, passing isSequence and
   * repeatNum to GameAction.startAction. It cleans GameAction first, so it must not run while
   * another actor's steps are being queued.
   */
  public void moveToAction(int movex,int movey,Actor actor,boolean isSequence,int repeatNum){
      GameAction.clean();
      GameAction.moveTo(movex, movey,0.3f, Interpolation.pow3Out);
      GameAction.startAction(actor, isSequence, repeatNum);
  }
    /**
     * One 175 by 311 card. The constructor stores its table values and builds the card at once;
     * the buy listener reads itemid at touch time to choose the purchase.
     */
    private class Item extends Group
    {
        private int itemid;
        private int itemBG;
        private int itemName;
        private int itemAddContent;
        private int itemPriceIcon;
        private int price;
        private boolean discount;
        private int discountPrice;

        /**
         * Java assigns the bddButtonListener field initializer before this body runs, so
         * initAddActor can attach it; the fields are set before initAddActor reads them.
         */
        public Item(int itemid,int itemBG,int itemName,int itemAddContent,int itemPriceIcon,int price, boolean discount,int discountPrice)
        {
            setSize(175,311);
            this.itemid=itemid;
            this.itemBG=itemBG;
            this.itemName=itemName;
            this.itemAddContent=itemAddContent;
            this.itemPriceIcon=itemPriceIcon;
            this.price=price;
            this.discount=discount;
            this.discountPrice=discountPrice;
            initAddActor();
        }

        private void initAddActor(){
            MyImage itemBGImage=new MyImage(MyAssetsTools.getRegion("shop"+itemBG+".png"),0,0,0);
            MyImage itemNameImage=new MyImage(MyAssetsTools.getRegion("shop"+itemName+".png"),28,18,0);
            MyImage   itemAddNumImage=new MyImage(MyAssetsTools.getRegion("shop"+itemAddContent+".png"),-10,50,0);
//如果等于8,就x+18
            if (itemAddContent==8){
                itemAddNumImage.setPosition(itemAddNumImage.getX()+18,itemAddNumImage.getY());
            }
            MyImgButton priceBG=new MyImgButton(848,37,245,"buy"+itemid,0);
            MyImage priceIconImage=new MyImage(itemPriceIcon,47,255,0);
            // Region 813 draws at (47,255); any other icon, such as 677 for ids 1 to 4, is placed
            // at (42,250).
            if (itemPriceIcon!=813){
                priceIconImage.setPosition(42,250);
            }
            GNumSprite buyZhiPrice=new GNumSprite(MyAssetsTools.getRegion(587),price,0, (byte) 4);
            buyZhiPrice.setPosition(99,263);


            priceBG.addListener(bddButtonListener);
            // Add order is draw order: background, particle effect and text first, then button,
            // price icon and number on top.
            addActor(itemBGImage);
            GEffectGroup buyEffectGroup=new GEffectGroup();
            // Effect is centred near the card's middle (x 88 of 175) and scaled by 3.
            MyParticleTools.getUIp(62).create(88,160,buyEffectGroup).setScale(3);
            addActor(buyEffectGroup);

            addActor(itemAddNumImage);
            //0为不显示tittle
            if (itemName!=0)
            {
                addActor(itemNameImage);
            }
            addActor(priceBG);
            addActor(priceIconImage);
            addActor(buyZhiPrice);
            // Only the discount row passes true. The badge sits at (4,48) and its number at +100,
            // +16, i.e. (104,64); id 9 moves both 30 higher, to (4,78) and (104,94).
            if (discount)
            {
                MyImage discountImage=new MyImage(837,4,48,0);
                GNumSprite discountPImage=new GNumSprite(MyAssetsTools.getRegion(587),discountPrice,0, (byte) 4);
                discountPImage.setPosition(discountImage.getX()+100,discountImage.getY()+16);
                if (itemid==9) {
                    discountImage.setPosition(discountImage.getX(),discountImage.getY()+30);
                    discountPImage.setPosition(discountPImage.getX(),discountPImage.getY()+30);
                }
                addActor(discountImage);
                addActor(discountPImage);
            }
        }
        /**
         * touchDown returns true so the button also receives the matching touchUp, where the
         * purchase runs.
         */
        InputListener bddButtonListener=new InputListener(){
         @Override
         public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
         {
             GSound.playSound(69);
             return true;
         }

         @Override
         public void touchUp(InputEvent event, float x, float y, int pointer, int button)
         {
             // Ids 1 to 4 check the diamond balance, deduct, add power or gold, refresh the menu
             // bar counters and show a hint; short of diamonds, MyGift.lackOf is called with czlb.
             // For example id 3 with 40 diamonds leaves 25 and adds 5000 gold. After the switch
             // the record is written for every id, including failed purchases.
             switch (itemid){
                case 1:
                     if (MyData.gameData.getDiamond()>=20){
                         MyData.gameData.setDiamond(MyData.gameData.getDiamond()-20);
                         MyData.gameData.setPower(MyData.gameData.getPower()+10);
                         MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
                         MyMenuBar.power.setNum(MyData.gameData.getPower());
                         MyHit.hint("获得10点体力",Color.WHITE,75f);
                     }
                     else
                     {
                         MyGift.lackOf("钻石",MyGift.gift.czlb);
                     }
                     break;
                case 2:
                     if (MyData.gameData.getDiamond()>=180){
                         MyData.gameData.setDiamond(MyData.gameData.getDiamond()-180);
                         MyData.gameData.setPower(MyData.gameData.getPower()+100);
                         MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
                         MyMenuBar.power.setNum(MyData.gameData.getPower());
                         MyHit.hint("获得100点体力",Color.WHITE,75f);
                     }
                     else
                     {
                         MyGift.lackOf("钻石",MyGift.gift.czlb);
                     }
                     break;
                case 3:
                     if (MyData.gameData.getDiamond()>=15){
                         MyData.gameData.setDiamond(MyData.gameData.getDiamond()-15);
                         MyData.gameData.addGold(5000);
                         MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
                         MyMenuBar.gold.setNum(MyData.gameData.getGold());
                         MyHit.hint("获得5000金币",Color.WHITE,75f);
                     }
                     else
                     {
                         MyGift.lackOf("钻石",MyGift.gift.czlb);
                     }
                     break;
                case 4:
                     System.out.println("buy3");
                     if (MyData.gameData.getDiamond()>=130){
                         MyData.gameData.setDiamond(MyData.gameData.getDiamond()-130);
                         MyData.gameData.addGold(50000);
                         MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
                         MyMenuBar.gold.setNum(MyData.gameData.getGold());
                         MyHit.hint("获得50000金币",Color.WHITE,75f);
                     }
                     else
                     {
                         MyGift.lackOf("钻石",MyGift.gift.czlb);
                     }
                     break;
                 // Ids 5 to 8 call MyGift.initDiamond when autoAddGift returns false, otherwise
                 // send message id minus 5 (0 to 3) through GMessage; the second initDiamond
                 // argument equals that id's priceNum entry (2, 6, 15, 20).
                 case 5:
                     System.out.println("buy4");
                     System.out.println(MyGamePlayData.isCaseA);

                     if (!MyGift.autoAddGift())
                     {
                            MyGift.initDiamond(20,2);
                     }
                     else
                     {
                         GMessage.send(0);

                     }

                     break;
                 case 6:
                     System.out.println("buy5");
                     if (!MyGift.autoAddGift())
                     {
                         MyGift.initDiamond(65,6);
                     }
                     else
                     {
                         GMessage.send(1);

                     }
                     break;
                 case 7:
                     System.out.println("buy6");
                     if (!MyGift.autoAddGift())
                     {
                         MyGift.initDiamond(180,15);
                     }
                     else
                     {
                         GMessage.send(2);

                     }
                     break;
                 case 8:
                     System.out.println("buy7");
                     if (!MyGift.autoAddGift())
                     {
                         MyGift.initDiamond(255,20);
                     }
                     else
                     {
                         GMessage.send(3);

                     }
                     break;
                 // Id 9 goes straight to MyGift.initAllGift with hhlb.
                 case 9:
                     System.out.println("buy8");
                     MyGift.initAllGift(MyGift.gift.hhlb,true);
                     break;
                 default:
                     break;
             }
             //保存记录
             GRecord.writeRecord(0, MyData.gameData);
         }
     };
    }

}
