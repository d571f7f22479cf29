/*
 * Streams a side-scrolling level into pooled actors as the player advances. init loads one or more
 * map segments and lays them end to end by giving each element its segment's starting offset. It
 * then sorts the elements into one list per barrier type. updateMap runs through the Action
 * returned by updata. It compares each element's absolute x with MyRank.playMap.getRunOverX() plus
 * a look-ahead range and turns elements that come into range into images or sprites, advancing a
 * per-type cursor so none is spawned twice. A slot counter that steps every 100 units of run
 * distance staggers the spawn and removal passes, and freeMap returns every pooled actor and
 * empties the lists before the next init.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyConstant.ModeType;
import com.sg.synefen.gameLogic.data.MyConstant.PlayMode;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyData.CoinLumpData;
import com.sg.synefen.gameLogic.data.MyData.MapData;
import com.sg.synefen.gameLogic.data.MyData.MapElement;
import com.sg.synefen.gameLogic.data.MyData.MapObjectData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask.infernoTaskType;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankMap;

import java.util.ArrayList;

//地图
public class MyMap extends GGroupEx {
    /**
     * Indices accepted by getGroup; any other value makes it return null.
     */
    public static final int G_FLOOR = 0;			//地板及其上物体
    public static final int G_OBJECT = 1;			//其他物体
    public static final int G_ESCALATOR = 2;		//扶梯

    /**
     * Flags handed to each pooled image or sprite and read back by the removal passes. The same
     * numbers index refreshIndex and equal the barrier type values init sorts on, so an element of
     * type 3 goes to array_enemy and its cursor is refreshIndex[D_ENEMY].
     */
    public static final int D_FLOOR = 0;			//地板及其上物体
    public static final int D_HANG = 1;			//挂
    public static final int D_COIN = 2;			//金币
    public static final int D_ENEMY = 3;			//小怪
    public static final int D_BOSS = 4;				//boss
    public static final int D_TRAP = 5;			//地裂
    public static final int D_MISSILE = 6;			//导弹
    public static final int D_SPRING = 7;			//弹簧
    public static final int D_ESCALATOR = 8;		//扶梯
    public static final int D_FLYCOIN = 9;			//飞金币
    public static final int D_ITEM = 10;			//道具
    public static final int D_FLYITEM = 11;			//飞道具
    public static final int D_DIAMONDS = 12;		//宝石
    public static final int D_FLYDIAMONDS = 13;		//飞宝石
    public static final int D_HUAFEIKA = 14;		//话费卡
    public static final int D_BOSSKILL = 15;		//boss消亡
    public static final int D_BOSSKILLITEM = 16;	//boss消亡道具
    public static final int D_XUANFUTI = 17;		//悬浮梯
    public static final int D_FLOORUP = 18;			//向上浮动的地板
    public static final int D_FLOORDOWN = 19;		//向下浮动的地板
    public static final int D_DATANHUANG = 20;		//大弹簧
    public static final int D_HUOQUAN = 21;			//火圈
    public static final int D_HUOQUANPASS = 22;		//可穿过的火圈
    public static final int D_FONT = 23;		//文字
    /**
     * Scratch values for the element being handled: getMapElementX sets x, getMapElementData sets
     * the rest, and each refresh loop reads them straight after. Two refresh loops must therefore
     * never run interleaved.
     */
    private int id;
    private float x,y;
    private int offsetX,offsetY,width,height,ox,oy;
    private String enemyName,floorName,hangName,imgName;

    /**
     * Every actor this class adds to floor is a MyPoolImage and every actor added to mapObject is
     * a MyPoolSprite, which the casts in updateMap, remove_floor and remove_object rely on.
     */
    private GGroupEx floor = new GGroupEx(); 			//地板及物体集合
    private GGroupEx mapObject = new GGroupEx(); 		//其它物体
    private GGroupEx escalator = new GGroupEx(); 		//扶梯

    /**
     * Set once the GourdLegend end flag has been placed; from then on updateMap spawns only
     * floor-like elements and tries to snap the flag onto a floor tile, with isAddFlag ending that
     * search.
     */
    private boolean addTaskOver;
    private boolean isAddFlag;
    private MyPoolSprite flag;
    private final int LASTMETER = 50;

    /**
     * MAPELEMENTMAX gives one cursor slot per D_ constant, 0 to 23. REFRESHRANGE is how far past
     * the run distance elements are spawned; with runOverX at 1000, elements up to x 2948 are
     * created.
     */
    private final int MAPELEMENTMAX = 24;
    private final int REFRESHRANGE = 1948;
    /**
     * Per-type cursor into the matching array_ list: every element before it has been handled.
     * Each loop stops at the first element still out of range, so an element is spawned only after
     * every earlier one in its list has come into range.
     */
    private int[] refreshIndex;
    private boolean remove;
    /**
     * 0 right after init or a reset to run distance 0, then cycles 1 to 11. Each refresh method
     * runs only on its own slot or on 0, so on slot 0 every type is refreshed each call.
     */
    private int indexRefresh;

    private ArrayList<MapElement> array_floor = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_hang = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_cionLump = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_enemy = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_boss = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_trap = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_missile = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_spring = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_escalator = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_item = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_diaminds = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_flydiaminds = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_huafeika = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_xuanfuti = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_floorup = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_floordown = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_datanhuang = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_huoqian = new ArrayList<MapElement>();
    private ArrayList<MapElement> array_huoqianpass = new ArrayList<MapElement>();

    /**
     * Variant numbers appended to enemy, trap, floor and hang image names; chosen in initObjectId
     * and stepped by changeMapObject.
     */
    private int enemyId,enemyTallId,floorAndHangId,trapId;

    /**
     * Tags all coins of one lump with the same number, wrapping so it stays within 0 to 99.
     */
    private int coinLumpIndex;

    /**
     * Becomes true once the best-distance marker is placed and is only ever set to true here, so
     * refershHistory adds the marker once.
     */
    private boolean isAddHistory;
    /**
     * Run distance at the last slot step; updateMap steps again once the run has moved 100 past
     * it.
     */
    private float tempRefreshDistance;

    /**
     * Marker images placed by refershHistory, with origins centred on themselves.
     */
    private MyPoolImage roleHeadbase;
    private MyPoolImage roleHead;
    private GParticleSprite rankHole;

    /**
     * Holds the most recently placed chest; the three booleans record which distance thresholds
     * have already fired.
     */
    private MyPoolImage baoXiang;
    private boolean isAddBaoXiang1,isAddBaoXiang2,isAddBaoXiang3;

    /**
     * Without a transform matrix, children are drawn at this group's position only; rotating or
     * scaling the map group itself has no effect.
     */
    public MyMap(){
        setTransform(false);
    }

    /**
     * Must be called before updateMap. It frees the previous map first, and the fresh refreshIndex
     * starts every cursor at 0 so spawning restarts from each list's head.
     */
    public void init(String[] fileName){
        freeMap();
        refreshIndex = new int[MAPELEMENTMAX];

        // Running sum of segment lengths; each element's offX is the total length of the segments
        // before it. With segments 3000 and 2000 long, elements of the second get offX 3000 and
        // those of a third 5000.
        int length = 0;
        MyData.loadMapData(fileName);
        for(int i=0;i<fileName.length;i++){
            // Reads MyData.mapdata by the file's position, so loadMapData must leave one entry per
            // name in the same order.
            MapData mapData = MyData.mapdata.get(i);
            for(int j=0;j<mapData.mapElement.length;j++){
                int id = mapData.mapElement[j].id;
                // Barrier types with no case here (9, 11, 15, 16 and 23) are not stored and so
                // never spawn from map data.
                int type = MyData.barrierData.get(id).type;
                mapData.mapElement[j].offX = length;
                switch(type){
                    case 0:
                    {
                        array_floor.add(mapData.mapElement[j]);
                    }
                    break;
                    case 1:
                    {
                        array_hang.add(mapData.mapElement[j]);
                    }
                    break;
                    case 2:
                    {
                        array_cionLump.add(mapData.mapElement[j]);
                    }
                    break;
                    case 3:
                    {
                        array_enemy.add(mapData.mapElement[j]);
                    }
                    break;
                    case 4:
                    {
                        array_boss.add(mapData.mapElement[j]);
                    }
                    break;
                    case 5:
                    {
                        array_trap.add(mapData.mapElement[j]);
                    }
                    break;
                    case 6:
                    {
                        array_missile.add(mapData.mapElement[j]);
                    }
                    break;
                    case 7:
                    {
                        array_spring.add(mapData.mapElement[j]);
                    }
                    break;
                    case 8:
                    {
                        array_escalator.add(mapData.mapElement[j]);
                    }
                    break;
                    case 10:
                    {
                        array_item.add(mapData.mapElement[j]);
                    }
                    break;
                    case 12:
                    {
                        array_diaminds.add(mapData.mapElement[j]);
                    }
                    break;
                    case 13:
                    {
                        array_flydiaminds.add(mapData.mapElement[j]);
                    }
                    break;
                    case 14:
                    {
                        array_huafeika.add(mapData.mapElement[j]);
                    }
                    break;
                    case 17:
                    {
                        array_xuanfuti.add(mapData.mapElement[j]);
                    }
                    break;
                    case 18:
                    {
                        array_floorup.add(mapData.mapElement[j]);
                    }
                    break;
                    case 19:
                    {
                        array_floordown.add(mapData.mapElement[j]);
                    }
                    break;
                    case 20:
                    {
                        array_datanhuang.add(mapData.mapElement[j]);
                    }
                    break;
                    case 21:
                    {
                        array_huoqian.add(mapData.mapElement[j]);
                    }
                    break;
                    case 22:
                    {
                        array_huoqianpass.add(mapData.mapElement[j]);
                    }
                    break;
                }
            }
            length+=mapData.length;
        }

        floor.setPosition(0, 0);
        mapObject.setPosition(0, 0);
        addActor(floor);
        addActor(mapObject);
        setPosition(0, 0);

        // The elements now live in the array_ lists, so the parsed segment list is emptied.
        MyData.mapdata.clear();
        initObjectId();
    }

    private void initObjectId(){
        // Picks the variant numbers for this run. Endless mode draws them at random; GourdLegend
        // and inferno take them from the current task, with the enemy drawn by a random index from
        // the task's list. Teach mode fixes them at 4, and any other mode keeps the old values.
        // changeMapObject then applies a pending change request.
        trapId = GTools.getRandom(1, 2);
        switch(MyGamePlayData.modeType){
            case endLess:
            {
                enemyId = GTools.getRandom(1,4);
                enemyTallId = GTools.getRandom(1, 4);
                floorAndHangId = GTools.getRandom(1, 4);
            }
            break;
            case GourdLegend:
            {
                enemyId = MyRank.generalModeTask.getEnemy()[GTools.getRandom(0, MyRank.generalModeTask.getEnemy().length-1)];
                enemyTallId = MyRank.generalModeTask.getEnemyTallId();
                floorAndHangId = MyRank.generalModeTask.getFloorAndHangId();
            }
            break;
            case inferno:
            {
                enemyId = MyRank.infernoTask.getEnemy()[GTools.getRandom(0, MyRank.infernoTask.getEnemy().length-1)];
                enemyTallId = MyRank.infernoTask.getEnemyTall();
                floorAndHangId = MyRank.infernoTask.getFloorAndHang();
            }
            break;
            case teach:
            {
                enemyId = 4;
                enemyTallId = 4;
                floorAndHangId = 4;
            }
            break;
        }
        changeMapObject();
    }

    /**
     * One map tick: applies any variant change, steps the slot counter, runs at most one removal
     * pass, spawns floor-like elements on every call, and spawns everything else only until the
     * GourdLegend end flag is placed.
     */
    public void updateMap(){
        changeMapObject();
        /**
         * 是否移除地图
         */
        if(MyRank.playMap.getRunOverX()!= 0&&MyRank.playMap.getRunOverX()-tempRefreshDistance>=100){
            tempRefreshDistance = MyRank.playMap.getRunOverX();
            indexRefresh ++;
            if(indexRefresh==12){
                indexRefresh = 1;
            }
            remove = true;
        }
        // A run distance of 0 means the run restarted, so the slot returns to 0 and every refresh
        // method runs each call.
        if(MyRank.playMap.getRunOverX()==0){
            indexRefresh=0;
            tempRefreshDistance = 0;
        }
        // The removal kind follows the new slot: floors on slot 1, escalators on slot 3, and
        // mapObject sprites on every other slot. Clearing remove limits each step to a single
        // pass.
        if(remove&&indexRefresh==1){
            remove_floor();
            remove = false;
        }
        if(remove&&(indexRefresh!=1&&indexRefresh!=3)){
            remove_object();
            remove = false;
        }
        if(remove&&indexRefresh==3){
            remove_escalator();
            remove = false;
        }
        /**
         * 循环刷新地图元素
         */
        refresh_Floor();
        refresh_xuanfuti();
        refresh_escalator();

        refresh_floorup();
        refresh_floordown();
        // In GourdLegend the flag goes in once the run distance reaches the task length times 50
        // minus 2500; for a length of 100 that is 2500.
        if(MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend&&!addTaskOver&&MyRank.playMap.getRunOverX()>=MyRank.generalModeTask.getLength()*50-2500){
            addTaskOver = true;
            addFlag();
        }
        if(addTaskOver){
            if(!isAddFlag){
                // Moves the flag onto the first floor child flagged D_FLOOR or D_ESCALATOR that
                // lies right of the flag, taking its x and y; the search repeats each call until
                // one is found.
                for(int i = 0;i<floor.getChildren().size;i++){
                    MyPoolImage objectImage = (MyPoolImage) floor.getChildren().get(i);
                    if((objectImage.getFlag()==D_FLOOR||objectImage.getFlag()==D_ESCALATOR)&&objectImage.getX()>flag.getX()){
                        flag.setY(objectImage.getY());
                        flag.setX(objectImage.getX());
                        isAddFlag =true;
                        break;
                    }
                }
            }
        }else{
            refresh_hang();
            refresh_coinLump();
            refresh_enemy();
            refresh_diaminds();
            refresh_flydiaminds();
            refresh_item();
            refresh_spring();
            refresh_trap();
            refresh_boss();
            refresh_huoquan();
            refresh_huoquanpass();
            refresh_missile();
            refershHistory();
            refershBaoxiang();
            refresh_chongzhika();
        }
    }

    /**
     * Spawns cards only in the sky map under EndlessBill while fewer than 99 have been collected;
     * they go into floor as MyPoolImage objects.
     */
    private void refresh_chongzhika(){
        if(MyGamePlayData.mapType != MyConstant.MapType.sky){
            return;
        }
        if(MyGamePlayData.playMode != MyConstant.PlayMode.EndlessBill){
            return;
        }
        if(MyGamePlayData.huaFeiKaNum>=99){
            return;
        }
        for(int i=refreshIndex[D_HUAFEIKA];i<array_huafeika.size();i++){
            MapElement mapElement = array_huafeika.get(i);
            getMapElementX(mapElement);
            // Look-ahead here is REFRESHRANGE minus 1100, that is 848 past the run distance.
            if(x>MyRank.playMap.getRunOverX()+REFRESHRANGE-1100){
                break;
            }
            getMapElementData(mapElement);
            x+=ox;
            y+=oy;
            // Fewer large prices as the count grows: up to 89 any of 1 to 4, up to 94 at most 3,
            // up to 97 at most 2, and exactly 98 only 1. At 96, price is 1 or 2.
            int price = GTools.getRandom(1, 4);
            if(MyGamePlayData.huaFeiKaNum<=89){
                price = GTools.getRandom(1, 4);
            }else if(MyGamePlayData.huaFeiKaNum<=94){
                price = GTools.getRandom(1, 3);
            }else if(MyGamePlayData.huaFeiKaNum<=97){
                price = GTools.getRandom(1, 2);
            }else if(MyGamePlayData.huaFeiKaNum<=98){
                price = 1;
            }
            GParticleSprite actor = MyParticleTools.getGAp(63).create(0, 0, MyRankMap.group_particle1_stop);
            // price + 205 is added as an int before the string join, so prices 1 to 4 give regions
            // "206" to "209".
            MyPoolImage s = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion(price+205+""), x, y, 0, null, D_HUAFEIKA,actor);
            // The price maps to a score of 1, 2, 5 or 10.
            switch(price){
                case 1:
                    s.setScore(1);
                    break;
                case 2:
                    s.setScore(2);
                    break;
                case 3:
                    s.setScore(5);
                    break;
                case 4:
                    s.setScore(10);
                    break;
            }
            /**
             * 用概率控制话费卡数量
             */
            if(MyGamePlayData.huaFeiKaNum<70){
                if(Math.random()<0.8){
                    floor.addActor(s);
                }
            }else{
                if(Math.random()<0.15){
                    floor.addActor(s);
                }
            }

            // The cursor advances even when the card was not added, so a skipped card is never
            // offered again.
            refreshIndex[D_HUAFEIKA]++;
        }
    }

    public MyPoolImage getRoleHeadbase() {
        return roleHeadbase;
    }

    public MyPoolImage getRoleHead() {
        return roleHead;
    }

    /**
     * In endless mode, once the distance reaches 20 short of the best distance (the PWS distance
     * in EndlessGlobalPK, the medal maximum otherwise, never below 0), places a marker with a role
     * head beside it.
     */
    private void refershHistory(){
        if(MyGamePlayData.modeType!=ModeType.endLess){
            return;
        }
        if(MyGamePlayData.distance>= Math.max(0,MyGamePlayData.playMode==PlayMode.EndlessGlobalPK?MyData.gameData.getMyPwsDistance()-20:MyData.medalData.getMaxDistance()-20)&&!isAddHistory){
            isAddHistory = true;
            // Near the start (run distance up to 780) the marker is placed at the run distance
            // itself; later it goes 1220 ahead, so at 3000 it lands at x 4220.
            MyPoolImage f = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("121"), MyRank.playMap.getRunOverX()<=780?MyRank.playMap.getRunOverX():MyRank.playMap.getRunOverX()+1220,0,0,null,99);

            // The base sits 3 right of the marker at height 65, and the head sits 21 right of the
            // marker at height 89; the head region is "i" followed by 124 plus the recorded role
            // id.
            roleHeadbase = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("122"), f.getX()+f.getWidth()+3,65,0,null,98);
            roleHead = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("i"+(124+ MyData.gameData.getHistoryDistanceRoleId())), f.getX()+f.getWidth()+21,89,0,null,98);
            roleHeadbase.setOrigin(roleHeadbase.getWidth()/2, roleHeadbase.getHeight()/2);
            roleHead.setOrigin(roleHead.getWidth()/2, roleHead.getHeight()/2);
            floor.addActor(f);
            floor.addActor(roleHeadbase);
            floor.addActor(roleHead);
        }
    }
    public boolean isAddBaoXiang1() {
        return isAddBaoXiang1;
    }
    public boolean isAddBaoXiang2() {
        return isAddBaoXiang2;
    }
    public boolean isAddBaoXiang3() {
        return isAddBaoXiang3;
    }
    public MyPoolImage getBaoXiang() {
        return baoXiang;
    }
    /**
     * Places up to three chests in endless Bill, Boss and RedPackets play, each 848 ahead of the
     * run distance with a marker before it.
     */
    private void refershBaoxiang(){
        // Chests are not placed while power is 0 or below, or above 580 with the FastGoSky ability
        // and above 780 without it.
        if(MyData.playerAbility.isFastGoSky()){
            if(MyGamePlayData.power>580||MyGamePlayData.power<=0){
                return;
            }
        }else{
            if(MyGamePlayData.power>780||MyGamePlayData.power<=0){
                return;
            }
        }
        if(MyGamePlayData.modeType!=ModeType.endLess){
            return;
        }
        if(MyGamePlayData.playMode==PlayMode.EndlessBill||MyGamePlayData.playMode==PlayMode.EndlessBoss||MyGamePlayData.playMode==PlayMode.EndlessRedPackets){
            // Thresholds of 1600, 2600 and 3600 are checked independently. If one call passes
            // several at once, several chests appear at the same x, and baoXiang keeps the last
            // one.
            if(!isAddBaoXiang1&&MyGamePlayData.distance>=1600){
                isAddBaoXiang1 = true;
                MyPoolImage f = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("121"), MyRank.playMap.getRunOverX()+ 848,0,0,null,100);
                baoXiang = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("bao1"), f.getX()+f.getWidth()+3,80,0,null,98);

                floor.addActor(f);
                floor.addActor(baoXiang);
            }
            if(!isAddBaoXiang2&&MyGamePlayData.distance>=2600){
                isAddBaoXiang2 = true;
                MyPoolImage f = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("121"), MyRank.playMap.getRunOverX()+ 848,0,0,null,100);
                baoXiang = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("bao2"), f.getX()+f.getWidth()+3,80,0,null,98);

                floor.addActor(f);
                floor.addActor(baoXiang);
            }
            if(!isAddBaoXiang3&&MyGamePlayData.distance>=3600){
                isAddBaoXiang3 = true;
                MyPoolImage f = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("121"), MyRank.playMap.getRunOverX()+ 848,0,0,null,100);
                baoXiang = MyPoolImage.getInstance(MyAssets.mapObjectsAtlas.findRegion("bao3"), f.getX()+f.getWidth()+3,80,0,null,98);

                floor.addActor(f);
                floor.addActor(baoXiang);
            }
        }

    }
    /**
     * Places the end flag 2170 ahead of the run distance at height 100 in mapObject; updateMap
     * later moves it onto a floor tile.
     */
    private void addFlag(){
        flag = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36],"flag",MyRank.playMap.getRunOverX()+2170,100,null,100);
        mapObject.addActor(flag);

    }

    /**
     * Wraps updateMap in a run Action so the map tick can be scheduled through scene2d actions.
     */
    public Action updata(){
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                updateMap();
            }
        });
    }

    /**
     * 导弹
     */
    private void refresh_missile(){
        // Missiles look ahead only REFRESHRANGE minus 1050, that is 898, but the sprite itself is
        // placed 1700 further right than its map x.
        for(int i = refreshIndex[D_MISSILE];i<array_missile.size();i++){
            MapElement mapElement = array_missile.get(i);
            getMapElementX(mapElement);
            if(x>MyRank.playMap.getRunOverX()+ REFRESHRANGE-1050){
                break;
            }
            //如果是挑战该模式下，boss没有死亡，则不添加导弹
            if(MyGamePlayData.playMode==PlayMode.bossMode&&!MyGamePlayData.isBossBeKill){
                refreshIndex[D_MISSILE]++;
                break;
            }
            getMapElementData(mapElement);
            x+=ox;
            y+=oy;
            GParticleSprite missileParticle = MyParticleTools.getGAp(39).create(getX()+150, getY(), MyRankMap.group_particle1_stop);

            MyPoolSprite s = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36],imgName,x+1700,y,null,D_MISSILE,missileParticle);
            // The particle is re-placed 50 right of and 13 below the sprite, plus the play map's
            // x, because it lives in MyRankMap.group_particle1_stop rather than in this group.
            missileParticle.setPosition(s.getX()+50+MyRank.playMap.getX(), s.getY()-13);
            mapObject.addActor(s);
            refreshIndex[D_MISSILE]++;
        }
    }

    /**
     * 道具
     */
    private void refresh_item(){
        // Items spawn on slot 8 or 0, each with a particle centred on the sprite, again offset by
        // the play map's x.
        if(indexRefresh == 8||indexRefresh==0){

            for(int i = refreshIndex[D_ITEM];i<array_item.size();i++){
                MapElement mapElement = array_item.get(i);
                getMapElementX(mapElement);
                if(x>MyRank.playMap.getRunOverX()+ REFRESHRANGE){
                    break;
                }

                getMapElementData(mapElement);
                x+=ox;
                y+=oy;
                GParticleSprite actor = MyParticleTools.getGAp(43).create(0, 0, MyRankMap.group_particle1_stop);
                MyPoolSprite s = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36],imgName,x,y,null,D_ITEM,actor);
                actor.setPosition(s.getX()+s.getWidth()/2+MyRank.playMap.getX(), s.getY()+s.getHeight()/2);
                mapObject.addActor(s);
                refreshIndex[D_ITEM]++;
            }
        }
    }

    /**
     * boss
     */
    private void refresh_boss(){
        // Bosses spawn on slot 11 or 0 using the plain image name.
        if(indexRefresh ==11||indexRefresh==0){
            for(int i = refreshIndex[D_BOSS];i<array_boss.size();i++){
                MapElement mapElement = array_boss.get(i);
                getMapElementX(mapElement);
                if(x>MyRank.playMap.getRunOverX()+ REFRESHRANGE){
                    break;
                }
                getMapElementData(mapElement);
                x+=ox;
                y+=oy;
                MyPoolSprite s = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36],imgName,x,y,null,D_BOSS);
                mapObject.addActor(s);
                refreshIndex[D_BOSS]++;
            }
        }
    }

    /**
     * 火圈
     */
    private void refresh_huoquan(){
        // Fire rings spawn on slot 11 or 0 without adding ox and oy. The method returns instead of
        // breaking when an element is out of range; nothing follows the loop, so the effect is the
        // same.
        if(indexRefresh ==11||indexRefresh==0){
            for(int i = refreshIndex[D_HUOQUAN];i<array_huoqian.size();i++){
                MapElement mapElement = array_huoqian.get(i);
                getMapElementX(mapElement);
                if(x>MyRank.playMap.getRunOverX()+ REFRESHRANGE){
                    return;
                }
                getMapElementData(mapElement);
                AtlasRegion aRegion = MyAssets.mapObjectsAtlas.findRegion(imgName);
                MyPoolImage f = MyPoolImage.getInstance(aRegion,x,y,0,new float[]{offsetX,offsetY,width,height},D_HUOQUAN);
                // Alternates by list position: odd positions go into floor, and even ones go into
                // MyRankMap.group_mapUp with a particle at half the ring's height in
                // MyRankMap.group_move.
                if(i%2!=0){
                    floor.addActor(f);
                }else{
                    MyRankMap.group_mapUp.addActor(f);
                    MyParticleTools.getGAp(36).create(x, y+f.getHeight()/2, MyRankMap.group_move);
                }

                refreshIndex[D_HUOQUAN]++;
            }
        }
    }

    /**
     * 可以穿过的火圈
     */
    private void refresh_huoquanpass(){
        // Passable fire rings share slot 11, skip ox and oy, and always go into floor.
        if(indexRefresh ==11||indexRefresh==0){
            for(int i = refreshIndex[D_HUOQUANPASS];i<array_huoqianpass.size();i++){
                MapElement mapElement = array_huoqianpass.get(i);
                getMapElementX(mapElement);
                if(x>MyRank.playMap.getRunOverX()+ REFRESHRANGE){
                    return;
                }
                getMapElementData(mapElement);
                AtlasRegion aRegion = MyAssets.mapObjectsAtlas.findRegion(imgName);
                MyPoolImage f = MyPoolImage.getInstance(aRegion,x,y,0,new float[]{offsetX,offsetY,width,height},D_HUOQUANPASS);

                floor.addActor(f);
                refreshIndex[D_HUOQUANPASS]++;
            }
        }
    }

    /**
     * 地裂
     */
    private void refresh_trap(){
        // Traps spawn on slot 10 or 0. The name is the image name, then trapId, then "_0", so a
        // name X with trapId 2 becomes "X2_0".
        if(indexRefresh ==10||indexRefresh==0){
            for(int i = refreshIndex[D_TRAP];i<array_trap.size();i++){
                MapElement mapElement = array_trap.get(i);
                getMapElementX(mapElement);
                if(x>MyRank.playMap.getRunOverX()+ REFRESHRANGE){
                    break;
                }
                getMapElementData(mapElement);
                x+=ox;
                y+=oy;
                String trapName = imgName+trapId+"_0";
                MyPoolSprite s = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36],trapName,x,y,null,D_TRAP);
                mapObject.addActor(s);
                refreshIndex[D_TRAP]++;
            }
        }
    }

    /**
     * 弹簧
     */
    private void refresh_spring(){
        // Springs spawn on slot 9 or 0 from the plain image name.
        if(indexRefresh ==9||indexRefresh==0){
            for(int i = refreshIndex[D_SPRING];i<array_spring.size();i++){
                MapElement mapElement = array_spring.get(i);
                getMapElementX(mapElement);
                if(x>MyRank.playMap.getRunOverX()+ REFRESHRANGE){
                    break;
                }
                getMapElementData(mapElement);
                x+=ox;
                y+=oy;
                MyPoolSprite spr = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36],imgName,x,y,null,D_SPRING);
                mapObject.addActor(spr);
                refreshIndex[D_SPRING]++;
            }
        }
    }

    /**
     * 小怪
     */
    private void refresh_enemy(){
        // Enemies spawn on slot 5 or 0 and are worth 50 when killed.
        if(indexRefresh == 5||indexRefresh==0){
            for(int i = refreshIndex[D_ENEMY];i<array_enemy.size();i++){
                MapElement mapElement = array_enemy.get(i);
                getMapElementX(mapElement);
                if(x>MyRank.playMap.getRunOverX()+ REFRESHRANGE){
                    break;
                }
                getMapElementData(mapElement);
                x+=ox;
                y+=oy;
                // Only the image name "enemy" takes enemyId; any other name takes enemyTallId.
                if(imgName.equals("enemy")){
                    enemyName = imgName + enemyId;
                }else{
                    enemyName = imgName + enemyTallId;
                }
                MyPoolSprite emy = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36],enemyName,x,y,null,D_ENEMY);
                emy.setScore(50); //杀死小怪分数
                mapObject.addActor(emy);
                refreshIndex[D_ENEMY]++;
            }
        }
    }

    /**
     * Consumes one change request by stepping all four variant numbers. If any reaches its limit
     * (5, or 3 for traps), all four restart at 1. With enemyId 4 and trapId 2, the step gives 5
     * and 3, so all become 1; with trapId 1 and enemyId 2 they become 2 and 3.
     */
    private void changeMapObject(){
        if(MyGamePlayData.changObjectType){
            enemyId++;
            enemyTallId++;
            trapId++;
            floorAndHangId++;
            if(enemyId==5||enemyTallId==5||trapId==3||floorAndHangId==5){
                enemyId=1;
                enemyTallId=1;
                trapId=1;
                floorAndHangId=1;
            }
            MyGamePlayData.changObjectType = false;
        }
    }

    /**
     * 宝石
     */
    private void refresh_diaminds(){
        // Gems spawn on slot 6 or 0 with the element's hit area and a score of 50.
        if(indexRefresh==6||indexRefresh==0){
            for(int i=refreshIndex[D_DIAMONDS];i<array_diaminds.size();i++){
                MapElement mapElement = array_diaminds.get(i);
                getMapElementX(mapElement);
                if(x>MyRank.playMap.getRunOverX()+ REFRESHRANGE){
                    break;
                }
                getMapElementData(mapElement);
                x+=ox;
                y+=oy;
                MyPoolSprite diaminds = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36],imgName,x,y,new float[]{offsetX,offsetY,width,height},D_DIAMONDS);
                diaminds.setScore(50);
                mapObject.addActor(diaminds);
                refreshIndex[D_DIAMONDS]++;
            }
        }
    }
    /**
     * 飞宝石
     */
    private void refresh_flydiaminds(){
        // Flying gems spawn on slot 7 or 0 with the same area and score as gems.
        if(indexRefresh==7||indexRefresh==0){
            for(int i=refreshIndex[D_FLYDIAMONDS];i<array_flydiaminds.size();i++){
                MapElement mapElement = array_flydiaminds.get(i);
                getMapElementX(mapElement);
                if(x>MyRank.playMap.getRunOverX()+ REFRESHRANGE){
                    break;
                }
                getMapElementData(mapElement);
                x+=ox;
                y+=oy;
                MyPoolSprite diaminds = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36],imgName,x,y,new float[]{offsetX,offsetY,width,height},D_FLYDIAMONDS);
                diaminds.setScore(50);
                mapObject.addActor(diaminds);
                refreshIndex[D_FLYDIAMONDS]++;
            }
        }
    }

    /**
     * 金币堆
     */
    private void refresh_coinLump(){
        // Coin lumps spawn on slot 4 or 0. The image name keys a layout in MyData.coinLumpData,
        // and every coin in it becomes its own sprite; the lump's own ox and oy are not applied.
        if(indexRefresh==4||indexRefresh==0){
            for(int i = refreshIndex[D_COIN];i<array_cionLump.size();i++){
                MapElement mapElement = array_cionLump.get(i);
                getMapElementX(mapElement);
                if(x>MyRank.playMap.getRunOverX()+REFRESHRANGE){
                    break;
                }
                getMapElementData(mapElement);
                CoinLumpData coinLumpData = MyData.coinLumpData.get(imgName);
                // Wraps the lump tag before use, so tags stay within 0 to 99.
                if(coinLumpIndex>=100){
                    coinLumpIndex = 0;
                }
                float[] area = {0,0,0,0};
                for(int j=0;j<coinLumpData.coinData.length;j++){
                    int id = coinLumpData.coinData[j].id;
                    // Each coin sits at the lump position plus its layout offset plus its own ox
                    // and oy. The coin data's type is used as its score.
                    float x = this.x + coinLumpData.coinData[j].x;
                    float y = this.y + coinLumpData.coinData[j].y;
                    MapObjectData mapObjectData = MyData.coinData.get(id);
                    String imageName = mapObjectData.imageName;
                    int coinScore = mapObjectData.type;
                    int width = mapObjectData.width;
                    int height = mapObjectData.height;
                    int offx = mapObjectData.ox;
                    int offy = mapObjectData.oy;
                    x+=offx;
                    y+=offy;
                    // The hit area starts at minus the coin's ox and oy, so it sits on the coin's
                    // unshifted position, and spans the coin's width and height.
                    area[0] = (float)-offx;
                    area[1] = (float)-offy;
                    area[2] = (float)width;
                    area[3] = (float)height;
                    MyPoolSprite coin = MyPoolSprite.getInstance(PAK_ASSETS.ANIMATION_NAME[36],imageName,x,y,area,D_COIN,imgName,false,coinLumpIndex);
                    coin.setScore(coinScore);
                    mapObject.addActor(coin);
                }
                coinLumpIndex ++;
                refreshIndex[D_COIN]++;
            }
        }
    }

    /**
     * 地板
     */
    private void refresh_Floor(){
        // Floors spawn on slot 1 or 0, or on any slot while the role is dead; ox and oy are not
        // applied.
        if(indexRefresh ==1||indexRefresh==0||MyGamePlayData.role.getDead()){
            for(int i = refreshIndex[D_FLOOR];i<array_floor.size();i++){
                MapElement mapElement = array_floor.get(i);
                getMapElementX(mapElement);
                // While the role is dead, the look-ahead grows by 380 to 2328.
                if(MyGamePlayData.role.getDead()){
                    if(x>MyRank.playMap.getRunOverX()+REFRESHRANGE+380){
                        break;
                    }
                }else{
                    if(x>MyRank.playMap.getRunOverX()+REFRESHRANGE){
                        break;
                    }
                }


                getMapElementData(mapElement);
				 // On the ground map, floorAndHangId picks a suffix: 1 none, 2 "a", 3 "b", 4 "c",
				 // and anything else "d". A name "4" plus suffix becomes "3" plus suffix, so
				 // imgName "4" with id 3 gives "4b" and then "3b". Other maps use the name
				 // unchanged.
				 if(MyGamePlayData.mapType == MyConstant.MapType.ground){
					 if(floorAndHangId==1){
						 floorName = imgName;
						 if(floorName.equals("4")){
							 floorName = "3";
						 }
					 }else if(floorAndHangId==2){
						 floorName = imgName+"a";
						 if(floorName.equals("4a")){
							 floorName = "3a";
						 }
					 }else if(floorAndHangId==3){
						 floorName = imgName+"b";
						 if(floorName.equals("4b")){
							 floorName = "3b";
						 }
					 }else if(floorAndHangId==4){
                         floorName = imgName+"c";
                         if(floorName.equals("4c")){
                             floorName = "3c";
                         }
					 }else{
                         floorName = imgName+"d";
                         if(floorName.equals("4d")){
                             floorName = "3d";
                         }
					 }
				}else{
					floorName = imgName;
				}

                AtlasRegion aRegion = MyAssets.mapObjectsAtlas.findRegion(floorName);
                MyPoolImage f = MyPoolImage.getInstance(aRegion,x,y,0,new float[]{offsetX,offsetY,width,height},D_FLOOR);
                floor.addActor(f);
                refreshIndex[D_FLOOR]++;
            }
        }
    }

    /**
     * 悬浮梯
     */
    private void refresh_xuanfuti(){
        // Floating ladders follow the floor timing and dead-role range. "companionladder" keeps
        // its name; others take the same suffixes as floors, except that ids from 4 up all use
        // "c", in every map type.
        if(indexRefresh ==1||indexRefresh==0||MyGamePlayData.role.getDead()){
            for(int i = refreshIndex[D_XUANFUTI];i<array_xuanfuti.size();i++){
                MapElement mapElement = array_xuanfuti.get(i);
                getMapElementX(mapElement);
                if(MyGamePlayData.role.getDead()){
                    if(x>MyRank.playMap.getRunOverX()+REFRESHRANGE+380){
                        break;
                    }
                }else{
                    if(x>MyRank.playMap.getRunOverX()+REFRESHRANGE){
                        break;
                    }
                }


                getMapElementData(mapElement);
                if(imgName.equals("companionladder")){
                    floorName = imgName;
                }else{
                    if(floorAndHangId==1){
                        floorName = imgName;
                        if(floorName.equals("4")){
                            floorName = "3";
                        }
                    }else if(floorAndHangId==2){
                        floorName = imgName+"a";
                        if(floorName.equals("4a")){
                            floorName = "3a";
                        }
                    }else if(floorAndHangId==3){
                        floorName = imgName+"b";
                        if(floorName.equals("4b")){
                            floorName = "3b";
                        }
                    }else{
                        floorName = imgName+"c";
                        if(floorName.equals("4c")){
                            floorName = "3c";
                        }
                    }
                }

                AtlasRegion aRegion = MyAssets.mapObjectsAtlas.findRegion(floorName);
                MyPoolImage f = MyPoolImage.getInstance(aRegion,x,y,0,new float[]{offsetX,offsetY,width,height},D_XUANFUTI);
                floor.addActor(f);
                refreshIndex[D_XUANFUTI]++;
            }
        }
    }

    /**
     * Rising floors start 200 above their place and fully transparent. A per-frame action then
     * brings them down as the role approaches.
     */
    private void refresh_floorup(){
        if(indexRefresh ==1||indexRefresh==0||MyGamePlayData.role.getDead()){
            for(int i = refreshIndex[D_FLOORUP];i<array_floorup.size();i++){
                MapElement mapElement = array_floorup.get(i);
                getMapElementX(mapElement);
                if(MyGamePlayData.role.getDead()){
                    if(x>MyRank.playMap.getRunOverX()+REFRESHRANGE+380){
                        break;
                    }
                }else{
                    if(x>MyRank.playMap.getRunOverX()+REFRESHRANGE){
                        break;
                    }
                }


                getMapElementData(mapElement);
                AtlasRegion aRegion = MyAssets.mapObjectsAtlas.findRegion(imgName);
                final MyPoolImage f = MyPoolImage.getInstance(aRegion,x,y,0,new float[]{offsetX,offsetY,width,height},D_FLOORUP);
                final float offy = y;
                f.setPosition(x,offy+200);
                f.setColor(1, 1, 1, 0);
                Action action = Actions.run(new Runnable() {
                    public void run() {
                        // The tile's distance ahead of the role in screen terms: its x plus the
                        // map's x minus the role's x.
                        float offx = f.getX()+getX()-MyGamePlayData.role.getX();
                        if(offx<=100){
                            return;
                        }else{

                            // Beyond 100, y is the base plus twice the distance minus 200, never
                            // below the base, and alpha is 2 minus a hundredth of the distance. At
                            // 150, the tile is 100 above with alpha 0.5; at 100 it is at the base
                            // with alpha 1. Within 100 the action stops changing the tile.
                            f.setY(Math.max(offy, offx*2+offy-200));

                            f.setColor(1, 1, 1, (float) (-0.01*offx+2));
                        }

                    }
                });

                f.addAction(Actions.repeat(RepeatAction.FOREVER,action));
                floor.addActor(f);
                refreshIndex[D_FLOORUP]++;
            }
        }
    }

    /**
     * Falling floors spawn in place and change only once the role is within 50 of the tile's x.
     */
    private void refresh_floordown(){
        if(indexRefresh ==1||indexRefresh==0||MyGamePlayData.role.getDead()){
            for(int i = refreshIndex[D_FLOORDOWN];i<array_floordown.size();i++){
                MapElement mapElement = array_floordown.get(i);
                getMapElementX(mapElement);
                if(MyGamePlayData.role.getDead()){
                    if(x>MyRank.playMap.getRunOverX()+REFRESHRANGE+380){
                        break;
                    }
                }else{
                    if(x>MyRank.playMap.getRunOverX()+REFRESHRANGE){
                        break;
                    }
                }


                getMapElementData(mapElement);
                AtlasRegion aRegion = MyAssets.mapObjectsAtlas.findRegion(imgName);
                final MyPoolImage f = MyPoolImage.getInstance(aRegion,x,y,0,new float[]{offsetX,offsetY,width,height},D_FLOORDOWN);
                final float offy = y;

                Action action = Actions.run(new Runnable() {
                    public void run() {
                        float offx = f.getX()-50+getX()-MyGamePlayData.role.getX();
                        if(offx>0){
                            return;
                        }else{

                            // With distance d ≤ 0, y is the base times (1 − d/100), and alpha is 1
                            // + d/100 but not below 0. At d = −50 a tile at base 100 sits at 150
                            // with alpha 0.5; at −100 it is at 200 and invisible.
                            f.setY(offy-(offy/100)*offx);

                            f.setColor(1, 1, 1, Math.max(0, offx/100+1));
                        }

                    }
                });

                f.addAction(Actions.repeat(RepeatAction.FOREVER,action));
                floor.addActor(f);
                refreshIndex[D_FLOORDOWN]++;
            }
        }
    }

    /**
     * 挂
     */
    private void refresh_hang(){
        // Hanging objects spawn on slot 2 or 0, with suffixes by floorAndHangId: 1 none, 2 "a", 3
        // "b", and any other "c".
        if(indexRefresh==2||indexRefresh==0){
            for(int i = refreshIndex[D_HANG];i<array_hang.size();i++){
                MapElement mapElement = array_hang.get(i);
                getMapElementX(mapElement);
                if(x>MyRank.playMap.getRunOverX()+ REFRESHRANGE){
                    break;
                }
                getMapElementData(mapElement);

                if(floorAndHangId==1){
                    hangName = imgName;
                }else if(floorAndHangId==2){
                    hangName = imgName+"a";
                }else if(floorAndHangId==3){
                    hangName = imgName+"b";
                }else{
                    hangName = imgName+"c";
                }
                AtlasRegion aRegion = MyAssets.mapObjectsAtlas.findRegion(hangName);
                MyPoolImage f = MyPoolImage.getInstance(aRegion,x,y,0,new float[]{offsetX,offsetY,width,height},D_HANG);
                floor.addActor(f);
                refreshIndex[D_HANG]++;
            }
        }
    }

    /**
     * 扶梯
     */
    private void refresh_escalator(){
        // Escalators spawn on slot 3 or 0 into the escalator group, using the plain image name.
        if(indexRefresh==3||indexRefresh==0){
            for(int i = refreshIndex[D_ESCALATOR];i<array_escalator.size();i++){
                MapElement mapElement = array_escalator.get(i);
                getMapElementX(mapElement);
                if(x>MyRank.playMap.getRunOverX()+ REFRESHRANGE){
                    break;
                }
                getMapElementData(mapElement);
                AtlasRegion aRegion = MyAssets.mapObjectsAtlas.findRegion(imgName);
                MyPoolImage f = MyPoolImage.getInstance(aRegion,x,y,0,new float[]{offsetX,offsetY,width,height},D_ESCALATOR);
                escalator.addActor(f);
                refreshIndex[D_ESCALATOR]++;
            }
        }
    }

    /**
     * 删除扶梯
     */
    private void remove_escalator(){
        // Scans every escalator and frees those whose right edge (map x plus actor x plus area
        // width) is left of 0, in any order.
        SnapshotArray<Actor> children = escalator.getChildren();
        for (int i = 0; i < children.size; i++) {
            MyPoolImage f = (MyPoolImage) children.get(i);
            if (getX() + f.getX() + f.getArea(2) < 0) {
                escalator.removeActor(f);
                f.free();
                // Steps back after a removal so the actor that moved into this index is not
                // skipped.
                i--;
            }
        }
    }

    /**
     * 删除地板
     */
    private void remove_floor(){
        // Frees floor children from the front while their right edge is more than 50 left of 0,
        // stopping at the first one that is not. This relies on floor children being added in
        // increasing x.
        SnapshotArray<Actor> children = floor.getChildren();
        for (int i = 0; children.size>0; i++) {
            // The i-- and i++ keep reading index 0, and nothing here removes the actor, so
            // progress depends on free() taking it out of floor.
            MyPoolImage f = (MyPoolImage) children.get(i);

            if (getX() + f.getX() + f.getArea(2) < -50) {
                f.free();
                i--;
            }else{
                break;
            }
        }
    }

    /**
     * 删除除移动地板和扶梯外的其他物体
     */
    private void remove_object(){
        // Walks mapObject from the front and frees sprites whose right edge has passed the removal
        // line; the first sprite not past its line ends the walk.
        SnapshotArray<Actor> children = mapObject.getChildren();
        for (int i = 0; i < children.size; i++) {
            MyPoolSprite s = (MyPoolSprite) children.get(i);
            float removeX = 0;
            switch(s.getFlag()){
                case D_MISSILE:
                {
                    // Missiles get a line of −848, so they stay until well past the left edge.
                    removeX = -848;
                    // In inferno mode, a missile whose right edge is left of the role's left side
                    // reports one dodged missile to the task judge on each pass while it is still
                    // held.
                    if(getX()+s.getX()+s.getArea(0)+s.getArea(2)<MyGamePlayData.role.getX()-MyGamePlayData.role.getWidth()/2&&MyGamePlayData.modeType==ModeType.inferno){
                        MyRank.judgeTask.setNum(infernoTaskType.duodaodan, 1);
                    }
                }
                break;
            }
            if (getX() + s.getX()+s.getArea(0) + s.getArea(2)<removeX) {
                switch(s.getFlag()){
                    // Coins are freed at once in the sky map, otherwise only on slot 4. Each
                    // listed type waits for its own slot, and a sprite not freed stays while the
                    // walk moves on.
                    case D_COIN:
                        if(MyGamePlayData.mapType == MyConstant.MapType.sky){
                            s.free();
                            i--;
                        }else{
                            if(indexRefresh ==4){

                                s.free();
                                i--;
                            }
                        }
                        break;
                    case D_ENEMY:
                        if(indexRefresh ==5){

                            s.free();
                            i--;
                        }
                        break;
                    case D_SPRING:
                        if(indexRefresh ==9){

                            s.free();
                            i--;
                        }
                        break;
                    case D_TRAP:
                        if(indexRefresh ==10){

                            s.free();
                            i--;
                        }
                        break;
                    case D_ITEM:
                        if(indexRefresh ==8){

                            s.free();
                            i--;
                        }
                        break;
                    case D_DIAMONDS:
                        if(indexRefresh ==6){

                            s.free();
                            i--;
                        }
                        break;
                    case D_HUAFEIKA:
                        if(indexRefresh ==12){
                            s.free();
                            i--;
                        }
                        break;
                    case D_BOSS:
                        if(indexRefresh ==11){

                            s.free();
                            i--;
                        }
                        break;
                    // Types without their own case, such as missiles, flying gems and the end
                    // flag, are freed as soon as they pass the line.
                    default:
                        s.free();
                        i--;
                        break;
                }
            }else{
                break;
            }
        }
    }

    /**
     * Loads the element's y and its barrier data into the scratch fields. It must follow
     * getMapElementX, because x is set only there.
     */
    private void getMapElementData(MapElement mapElement){
        id = mapElement.id;
        y = mapElement.y;
        MapObjectData dat = MyData.barrierData.get(id);
        imgName = dat.imageName;
        offsetX = dat.offsetX;
        offsetY = dat.offsetY;
        width = dat.width;
        height = dat.height;
        ox = dat.ox;
        oy = dat.oy;
    }
    /**
     * Absolute x is the element's own x plus the start of its segment from init.
     */
    private void getMapElementX(MapElement mapElement){
        x = mapElement.x + mapElement.offX;
    }

    /**
     * Maps a G_ constant to the matching group; any other value yields null.
     */
    public GGroupEx getGroup(int type){
        GGroupEx group = null;
        switch(type){
            case G_FLOOR:
                group = floor;
                break;
            case G_OBJECT:
                group = mapObject;
                break;
            case G_ESCALATOR:
                group = escalator;
                break;
        }
        return group;
    }

    /**
     * Frees every pooled actor in the three groups, then this group's own children, then the
     * groups, and finally empties every element list. The loops read index 0 and rely on free()
     * detaching each actor.
     */
    public void freeMap(){
        SnapshotArray<Actor> children = mapObject.getChildren();
        for (int i = 0; children.size>0; i++) {
            MyPoolSprite s = (MyPoolSprite) children.get(i);
            s.free();
            i--;
        }
        children = floor.getChildren();
        for (int i = 0; children.size>0; i++) {
            MyPoolImage img = (MyPoolImage) children.get(i);
            img.free();
            i--;
        }
        children = escalator.getChildren();
        for (int i = 0; children.size>0; i++) {
            MyPoolImage img = (MyPoolImage) children.get(i);
            img.free();
            i--;
        }


        // Every child of this group is cast to GGroupEx; after init those are floor and mapObject.
        children = getChildren();
        for(int i = 0;children.size>0;i++){
            GGroupEx group = (GGroupEx)children.get(i);
            group.free();
            i--;
        }

        mapObject.free();
        floor.free();
        escalator.free();
        array_floor.clear();
        array_hang.clear();
        array_cionLump.clear();
        array_enemy.clear();
        array_spring.clear();
        array_boss.clear();
        array_trap.clear();
        array_missile.clear();
        array_escalator.clear();
        array_item.clear();
        array_diaminds.clear();
        array_flydiaminds.clear();
        array_huafeika.clear();
        array_xuanfuti.clear();
        array_floorup.clear();
        array_floordown.clear();
        array_datanhuang.clear();
        array_huoqian.clear();
        array_huoqianpass.clear();
    }

}
