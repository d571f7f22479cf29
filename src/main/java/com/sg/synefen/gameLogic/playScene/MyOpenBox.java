/*
 * Runs the reward screen where the player taps one of seven boxes, plus an extra VIP box. initBOX
 * lays out the closed boxes. On the first box tap it either draws and grants a prize, or leaves
 * the prize null so that a character fragment is granted later. A flip animation then hands
 * control to initBoxOpen, which reveals every slot, grants the fragment and the VIP prize where
 * due, and builds the buttons. Prize draws share lotteryRandomRemove, a list of roll ranges that
 * judgeLotteryRandomRemove rerolls past. retureMap is reached from the return button or
 * buyGGLBsuccess and picks the next screen through the static me, which dispose clears.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.exSprite.GNumSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyHit;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene2.MyCharacterChoice;
import com.sg.synefen.gameLogic.scene2.MyRankList;
import com.sg.synefen.gameLogic.scene2.MyStoryModelMap;

import java.util.ArrayList;

public class MyOpenBox extends GScreen{

	/**
	 * Slot index 0..6 of the tapped box; initBoxOpen swaps the drawn prize into this slot and
	 * gives it the highlighted background.
	 */
	private int pressButtonIndex;
	/**
	 * Group of closed boxes; removed and cleared once the flip animation of the tapped box ends.
	 */
	private GGroupEx boxEx;
	/**
	 * Group holding the revealed slots and the closing buttons; it is also where the discount
	 * price panel is shown.
	 */
	private GGroupEx boxOpenEx;
	/**
	 * Particle layer on the top layer, shifted by the same -40 as the box groups so bursts line up
	 * with the boxes.
	 */
	private GEffectGroup gEffectGroup;
	
	/**
	 * Static so buyGGLBsuccess can hide it; assigned afresh on each initBoxOpen.
	 */
	public static MyImgButton allGetButton;
	public static MyImgButton allGetButton2;
	public static MyImgButton allGetButton3;
	
	/**
	 * Prize won from the tapped box; stays null when the drop roll fails, and initBoxOpen then
	 * grants a character fragment instead.
	 */
	private MyData.Lottery randomLottery=null;
	/**
	 * Display-only prizes for the other six slots, built in initLottery; none of them is passed to
	 * getLotteryNum.
	 */
	private MyData.Lottery firstLottery=null;
	private MyData.Lottery secondLottery=null;
	private MyData.Lottery thirdLottery=null;
	private MyData.Lottery fourLottery=null;
	private MyData.Lottery fiveLottery=null;
	private MyData.Lottery sixLottery=null;
	
	
	/**
	 * Prize behind the VIP box, rolled once in initBOX; granted either by tapping the VIP box or,
	 * for VIP users who did not tap it, in initBoxOpen.
	 */
	private MyData.Lottery vipLottery=null;
	
	/**
	 * Set when the VIP prize was granted through the VIP box, so initBoxOpen neither grants it
	 * again nor repeats it in the hint; reset at the end of initBoxOpen.
	 */
	private boolean isGetVipLettery = false;
	
	/**
	 * Makes the box tap one-shot, so taps on other boxes during the flip animation are ignored.
	 */
	private boolean isBoxPressed = false;
	
	/**
	 * Fragment id and count picked in initBoxOpen when no prize was won; read afterwards for the
	 * hint, then reset to 0.
	 */
	private int dropForgID = 0;
    private int dropNum = 0;
	
	/**
	 * Inclusive [min, max] roll ranges of prizes already handed out, so a new draw rerolls instead
	 * of landing in one of them.
	 */
	private ArrayList<int[]> lotteryRandomRemove = new  ArrayList<int[]>();
	
	/**
	 * Live instance used by the static retureMap to switch screens; null after dispose.
	 */
	public static MyOpenBox me;
	@Override
	public void init() {
		me = this;
		MyImage map = new MyImage(PAK_ASSETS.imageNameStr[967], 0,0, 0);
		
		MyImage bottom = new MyImage(369, 
				424,240, 4);
		MyImage title;
		
		if(MySwitch.isLianTong){
			if(MyData.gameData.getRankOpen()[3]==1&&MyData.gameData.getRankOpen()[4]==0){
				title = new MyImage(383, 
						424,40, 4);
			}else{
				title = new MyImage(368, 
						424,40, 4);
			}
		}else{
			if(MyGamePlayData.isCaseA==0&&!MySwitch.isatmkpcr3_gqb){
				title = new MyImage(383, 
						424,40, 4);
			}else{
				title = new MyImage(368, 
						424,40, 4);
			}
		}
		
		GStage.addToLayer(GLayer.bottom,	map);
		GStage.addToLayer(GLayer.bottom,	bottom);
		GStage.addToLayer(GLayer.bottom,	title);
		
		gEffectGroup=new GEffectGroup();
		gEffectGroup.setPosition(0,-40);
		GStage.addToLayer(GLayer.top, gEffectGroup);
		
		initBOX();
	}

	/**
	 * Lays out seven boxes in a four-column grid plus the VIP box, pre-rolls the VIP prize, and
	 * listens for the single tap that decides the main prize.
	 */
	private void initBOX() {
		boxEx = new GGroupEx();
		boxEx.setPosition(0,-40);
		GStage.addToLayer(GLayer.map, boxEx);
		for (int i = 0; i < 7; i++) {
			// Column i%4 and row i/4, so box 5 sits at x=1*135+153=288, y=1*130+114=244; the name
			// "box"+i is what the touch listener matches.
			MyImgButton boxButton = new MyImgButton(373, (i%4)*135+153, (i/4)*130+114, "box"+i, 0);
			boxEx.addActor(boxButton);
		}
		
		// VIP box named box7; the same actor is passed to getVipLottery both as the tapped button
		// and as the image to remove.
		final MyImgButton boxButton = new MyImgButton(374, 554, 242, "box7", 0);
		MyImage dianji = new MyImage(375 , 424, 396, 4 );
		boxEx.addActor(boxButton);
		
		// The VIP roll range differs from the 0..1000 used for normal draws; the VIP prize's
		// percent range is recorded in lotteryRandomRemove.
		int randomVip=GTools.getRandom(1001, 1004);
		if(randomVip>-1){
			vipLottery=getRandomLottery(randomVip);
			addLotteryRandomRemove(vipLottery.getId());
		}
		boxEx.addActor(dianji);
		boxEx.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// touchDown must return true for scene2d to deliver the matching touchUp; the
				// click sound plays on every press in the group.
				GSound.playSound(69);
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Only the first pointer counts, so a second finger cannot open a box.
				if(event.getPointer()==0){
					Actor actor=event.getTarget();
					// The VIP box does not set isBoxPressed, so it can be opened before a normal
					// box is chosen.
					if(actor.getName().equals("box7")){
						getVipLottery(boxEx, (MyImgButton) actor, boxButton);
					}
					for (int i = 0; i < 7; i++) {
						if(actor.getName().equals("box"+i)&&!isBoxPressed){
							isBoxPressed=true;
							// Emptying the exclusion list here leaves only the prize drawn below
							// in it.
							lotteryRandomRemove.clear();
							pressButtonIndex=i;
							// With a drop value of 30, a roll of 1..30 skips the draw, leaves
							// randomLottery null and yields a fragment in initBoxOpen, while
							// 31..100 draws a prize. judgeLotteryRandomRemove never returns -1, so
							// the guard below always passes.
							if(GTools.getRandom(1, 100)>MyRank.generalModeTask.getDrop()){
								int random=judgeLotteryRandomRemove();
								if(random>-1){
									randomLottery=getRandomLottery(random);
									addLotteryRandomRemove(randomLottery.getId());
								}
								// A diamond prize (type 6) of exactly 25 also records medal 10.
								if(randomLottery.getType()==6&&randomLottery.getNum()==25){
									MyData.medalData.saveMedalData(10, 0);
								}
								// Grants and saves the prize at once, before the reveal animation
								// runs.
								getLotteryNum(randomLottery);
							}
							// The filler prizes must exist before initBoxOpen puts them in the
							// slot array.
							initLottery();
							// Burst at the box centre, the grid corner plus 67 and 58.
							MyParticleTools.getUIp(2).create((i%4)*135+220, (i/4)*130+172, gEffectGroup);
							Action gsAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
								@Override
								public boolean run(float dt, Actor actor) {
									boxEx.remove();
									boxEx.clear();
									initBoxOpen();
									return false;
								}
							});
							// Centre origin so the x scale to 0 and back reads as a card flip
							// about the middle; the reveal runs only after both 0.2 s halves.
							actor.setOrigin(actor.getWidth()/2, actor.getHeight()/2);
							Action fanzhuan1 = Actions.scaleTo(0, 1, 0.2f,Interpolation.sineIn);
							Action fanzhuan2 = Actions.scaleTo(1, 1, 0.2f,Interpolation.sineIn);
							actor.addAction(Actions.sequence(fanzhuan1,fanzhuan2,gsAction));
						}
									
					}
					super.touchUp(event, x, y, pointer, button);
				}
			}
		});

	}
	
	/**
	 * Six fixed filler prizes for the unchosen slots; only their image, count and info are
	 * displayed.
	 */
	private void initLottery(){
		int diamad1=50, diamad2=100, gold=5000,shield=5,relay=5,openFly=10;
		firstLottery = new MyData.Lottery(2, 1, gold, 0,0,0,"金币","public3.png",false);
		secondLottery = new MyData.Lottery(3, 2, openFly, 0,0,0,"开局冲刺","public6.png",false);
		thirdLottery = new MyData.Lottery(4,6, diamad1,0,0,0,"钻石","public4.png",false);
		fourLottery = new MyData.Lottery(5, 5, relay, 0,0,0,"终极冲刺","public8.png",false);
		fiveLottery = new MyData.Lottery(6, 6,diamad2,0,0,0,"钻石","public4.png",false);
		sixLottery = new MyData.Lottery(7, 3, shield, 0,0,0,"护盾","public9.png",false);
	}
	//vip抽奖的用户点击事件
		private void getVipLottery(final Group group, final MyImgButton button, final MyImgButton vipImage) {
			// Only VIP users get the prize. For them the box flips, then the prize is drawn over
			// the VIP slot, granted and announced in a hint, and the box is removed. Other users
			// get a hint or the VIP gift offer, depending on isCaseA.
			if (MyData.gameData.isVIP()) {
				Action gsAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
					@Override
					public boolean run(float dt, Actor actor) {
						// Set before granting so that initBoxOpen skips a second grant.
						isGetVipLettery = true;
						MyImage giftBgImage = new MyImage(379, 626, 302, 4);
						MyImage giftImage = new MyImage(MyAssetsTools.getRegion(vipLottery.getImage()), 626, 302, 4);
						GNumSprite giftMyNumber = new GNumSprite(MyAssetsTools.getRegion(567), "x" + vipLottery.getNum(), "x",0, 4);
						giftMyNumber.setPosition(624, 345);
						Label everyLabel=new Label(vipLottery.getInfo(), new Label.LabelStyle(MyAssets.font,
								new Color(new Color(0x0C2E5BFF))));
						everyLabel.setPosition(622-everyLabel.getWidth()/2, 262-everyLabel.getHeight()/2);
						group.addActor(giftBgImage);
						group.addActor(giftImage);
						group.addActor(giftMyNumber);
						group.addActor(everyLabel);
						getLotteryNum(vipLottery);
						MyHit.hint("获得:" + getLotteryName(vipLottery) + "x" + vipLottery.getNum()+"!",new Color(1,1,1,1), 25);
						button.remove();
						vipImage.remove();
						return false;
					}
				});
				button.setOrigin(button.getWidth()/2, button.getHeight()/2);
				Action fanzhuan1 = Actions.scaleTo(0, 1, 0.2f,Interpolation.sineIn);
				Action fanzhuan2 = Actions.scaleTo(1, 1, 0.2f,Interpolation.sineIn);
				button.addAction(Actions.sequence(fanzhuan1,fanzhuan2,gsAction));

			} else {
				if(MyGamePlayData.isCaseA==0){
					MyHit.hint("未购买vip！",new Color(1,1,1,1), 25);
				}else{
					MyGift.initAllGift(MyGift.gift.viptq, true);
				}
				
			}
		}
		
		
		/**
		 * Shows the discount price panel on boxOpenEx with offset 480 and scale 0.6.
		 */
		private void showBCDFPrice(String cash,int jby){
			MyGift.showBCDFPrice(cash, jby, false, boxOpenEx, 480, 0.6f);
		}
		
		/**
		 * Reveals all eight slots after the flip, grants any fragment and the VIP prize still due,
		 * shows the summary hint, then builds buttons that either send message 12 or leave through
		 * retureMap.
		 */
		private void initBoxOpen() {
			GStage.removeActor(GLayer.map, boxEx);
			boxOpenEx = new GGroupEx();
			boxOpenEx.setPosition(0,-40);
			GStage.addToLayer(GLayer.map, boxOpenEx);
			// Slot order before the swap: won prize, six fillers, VIP prize.
			Array<MyData.Lottery> lotteries = new Array<MyData.Lottery>();
			lotteries.add(randomLottery);
			lotteries.add(firstLottery);
			lotteries.add(secondLottery);
			lotteries.add(thirdLottery);
			lotteries.add(fourLottery);
			lotteries.add(fiveLottery);
			lotteries.add(sixLottery);
			lotteries.add(vipLottery);
			// Puts the won prize (or null) into the tapped slot: tapping box 3 moves randomLottery
			// to index 3 and thirdLottery to index 0, while tapping box 0 changes nothing.
			lotteries.swap(0, pressButtonIndex);
			
			new Group();
			for (int i = 0; i < 8; i++) {
				if(i!=7){
					if(pressButtonIndex==i){
						MyImage giftBgImage = new MyImage(378, (i%4)*135+153, 
								(i/4)*130+114, 0);
						boxOpenEx.addActor(giftBgImage);
					}else{
						if(i!=7){
							MyImage giftBgImage = new MyImage(377, (i%4)*135+153, 
									(i/4)*130+114, 0);
							boxOpenEx.addActor(giftBgImage);
						}					
					}
					//循环利用随机数字、赋值给MyData.gameData.getRoleFrag()这个数组、然后绘制图片
					if(lotteries.get(i)==null){
						// Only the tapped slot can be null, since the fillers always exist. The
						// 0..100 roll is matched against the cumulative dropTypeProbability table,
						// taking the first entry at or above it: with {30,70,100}, a roll of 45
						// picks entry 1. If no entry matches, dropForgID and dropNum keep their
						// previous values.
						int forgTypeRandom=GTools.getRandom(0, 100);
						for (int j = 0; j < MyRank.generalModeTask.getDropTypeProbability().length; j++) {
							if (forgTypeRandom <= MyRank.generalModeTask.getDropTypeProbability()[j]) {
								dropForgID = MyRank.generalModeTask.getDropType()[j];
								dropNum = MyRank.generalModeTask.getDropNum()[j];
								break;
							}
						}
						//选定好ID和数量以后就可以赋值给碎片数组、MyData.gameData.getRoleFrag()[ForgID]加上随机得到的数量
						MyData.gameData.getRoleFrag()[dropForgID] += dropNum;
						TextureAtlas.AtlasRegion region = MyAssetsTools.getRegion(MyUItools.getForgImgName(dropForgID));
						MyImage img1 = new MyImage(region,
								220 + (i%4)*135, 
								172 + (i/4)*130, 4);
						img1.setOrigin(img1.getWidth()/2, img1.getHeight()/2);
						boxOpenEx.addActor(img1);
						
						String forgName = MyUItools.getForgName(dropForgID);
						Label everyLabel=new Label(forgName, new Label.LabelStyle(MyAssets.font,
								new Color(new Color(0x55230BFF))));
						everyLabel.setFontScale(0.9f);
						everyLabel.setPosition(225+(i%4)*135-everyLabel.getWidth()/2, 
								122+(i/4)*130);
						TextureAtlas.AtlasRegion NumRegion = MyAssetsTools.getRegion(567);
						String num = "x" + dropNum;
						GNumSprite imgNumber = new GNumSprite(NumRegion, num, "x",0, 4);
						imgNumber.setPosition(220+(i%4)*135, 
								213+(i/4)*130);
						boxOpenEx.addActor(imgNumber);
						boxOpenEx.addActor(everyLabel);
					}else{
						TextureAtlas.AtlasRegion region = MyAssetsTools.getRegion(lotteries.get(i).getImage());
						MyImage img1 = new MyImage(region,
								220 + (i%4)*135, 
								170 + (i/4)*130, 4);
						img1.setOrigin(img1.getWidth()/2, img1.getHeight()/2);
						boxOpenEx.addActor(img1);
						TextureAtlas.AtlasRegion NumRegion = MyAssetsTools.getRegion(567);
						String num = "x" + lotteries.get(i).getNum();
						GNumSprite imgNumber = new GNumSprite(NumRegion, num, "x",0, 4);
						imgNumber.setPosition(220+(i%4)*135, 
								213+(i/4)*130);
						boxOpenEx.addActor(imgNumber);
						Label everyLabel;
						// The tapped slot's label uses the brown text colour and the others the
						// blue one.
						if(pressButtonIndex==i){
							everyLabel=new Label(lotteries.get(i).getInfo(), new Label.LabelStyle(MyAssets.font,
									new Color(new Color(0x55230BFF))));
						}else{
							everyLabel=new Label(lotteries.get(i).getInfo(), new Label.LabelStyle(MyAssets.font,
									new Color(new Color(0x0C2E5BFF))));
						}
						everyLabel.setFontScale(0.9f);
						everyLabel.setPosition(225+(i%4)*135-everyLabel.getWidth()/2, 
								122+(i/4)*130);
						boxOpenEx.addActor(everyLabel);
					}
				}else{
					// Slot 7 is the VIP slot at fixed coordinates; non-VIP users see one of three
					// random teaser images instead of a prize.
					if(MyData.gameData.isVIP()){
						MyImage giftBgImage = new MyImage(379, 626, 302, 4);
						TextureAtlas.AtlasRegion region = MyAssetsTools.getRegion(vipLottery.getImage());
						MyImage giftImage = new MyImage(region, 626, 302, 4);
						TextureAtlas.AtlasRegion NumRegion = MyAssetsTools.getRegion(567);
						String num = "x" + vipLottery.getNum();
						GNumSprite giftMyNumber = new GNumSprite(NumRegion, num, "x",0, 4);
						giftMyNumber.setPosition(622, 345);
						Label everyLabel=new Label(vipLottery.getInfo(), new Label.LabelStyle(MyAssets.font,
								new Color(new Color(0x0C2E5BFF))));
						everyLabel.setPosition(624-everyLabel.getWidth()/2, 262-everyLabel.getHeight()/2);
						boxOpenEx.addActor(giftBgImage);
						boxOpenEx.addActor(giftImage);
						boxOpenEx.addActor(giftMyNumber);
						boxOpenEx.addActor(everyLabel);
						if(!isGetVipLettery){//如果为true说明用户已经领取，false说明用户没有领取，以抽到的vip身份为准，将抽到的东西加进数据里
							getLotteryNum(vipLottery);
						}
					}else{
						String [] lot=new String[]{"lucKDraw14.png", "lucKDraw15.png", "lucKDraw16.png"};
						TextureAtlas.AtlasRegion regionVIP = MyAssetsTools.getRegion(lot[GTools.getRandom(0, lot.length-1)]);
						MyImage giftImage = new MyImage(regionVIP, 626, 302, 4);
						
						boxOpenEx.addActor(giftImage);
					}
					break;
				}
				
			}
			
			String lotteryName;
			int num;
			// A null randomLottery means a fragment was granted, so the name and count come from
			// dropForgID and dropNum, which still hold their values here.
			if (randomLottery==null) {
				lotteryName=getLotteryForgName();
				num=dropNum;
			}else {
				lotteryName=getLotteryName(randomLottery);
				num=randomLottery.getNum();
			}
			
			// If the VIP box was already opened, its prize had its own hint, so only the main
			// prize is named.
			if(isGetVipLettery){
				MyHit.hint("获得:" + lotteryName + "x" + num+"!",new Color(1,1,1,1), 25);
			}else {
				if(MyData.gameData.isVIP()){
					MyHit.hint("获得:" + lotteryName + "x" + num+"、"+getLotteryName(vipLottery)+"x"+vipLottery.getNum()+"!",new Color(Color.WHITE), 25);
				}else{
					MyHit.hint("获得:" + lotteryName + "x" + num+"!",new Color(Color.WHITE), 25);
				}
			}
			// Reset only after the hint has read these values.
			isGetVipLettery=false;
			dropNum = 0;
			dropForgID=0;
			//领取全部按钮的初始化
			MyImage parice = new MyImage(381, 
					424, 372, 4);
			
			final MyImgButton returnButton2 = new MyImgButton(284, 
					120, 90, "return", 0);
			// Three variants of the collect-all button share the name allGet; the case flags below
			// decide which one is added.
			allGetButton =new MyImgButton(376, 
					304, 420, "allGet", 4 );
			
			allGetButton2 =new MyImgButton(382, 
					524, 420, "allGet", 4 );
			
			allGetButton3 =new MyImgButton(380, 
					524, 420, "allGet", 4 );
			
			// The cancel button is named return, so tapping it also leaves the screen.
			MyImgButton cancel = new MyImgButton(283, 
					544, 420, "return", 4);
			
			MyImgButton yesButton = new MyImgButton(319, 
					700, 90, "duihao", 0);
			
			MyGift.touchAnyWhere_Group(boxOpenEx);
			if(MyGamePlayData.isCaseA()){
				boxOpenEx.addActor(cancel);
				boxOpenEx.addActor(allGetButton);
			}
			if(MyGamePlayData.isCaseB()||MyGamePlayData.isCaseD()){
				boxOpenEx.addActor(returnButton2);
				boxOpenEx.addActor(yesButton);
				boxOpenEx.addActor(allGetButton2);
			}	
			if(MyGamePlayData.isCaseC()){
				boxOpenEx.addActor(returnButton2);
				boxOpenEx.addActor(allGetButton3);
			}
			if(MyGamePlayData.isCaseE()||MyGamePlayData.isCaseF()){
				boxOpenEx.addActor(returnButton2);
				boxOpenEx.addActor(allGetButton);
			}
				if(!MyGamePlayData.isLeftTopX()){
					returnButton2.setPosition(700, 90);
				}
				
				if(MyGamePlayData.isButtonRightBottom()){
					allGetButton.setPosition(524, 420);
				}
				
				if(allGetButton!=null){
				// Fades allGetButton in over 0.5 s.
				allGetButton.addAction(Actions.sequence( Actions.alpha(0), Actions.alpha(1,0.5f)));

				}
			if(MyGamePlayData.isDalayShowX()){
				MyGift.addAphleAction(returnButton2);
			}
			
			parice.setVisible(false);
			
			//显示折扣价格
			if (!MyGamePlayData.isShowPrice()) {
				// Passes the price string "20" and isCaseA to the shared price panel.
				showBCDFPrice(20 + "", MyGamePlayData.isCaseA);
			} 
			
			boxOpenEx.addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					Actor actor=event.getTarget();
					// Returning true for any hit actor lets the group receive the touchUp.
					if (actor!=null) 
						return true;					
					else
						return false;
				}
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					Actor actor=event.getTarget();
					if (actor!=null) {
						// Collect-all, confirm and buy taps all send message 12.
						if(actor.getName().equals("allGet")||actor.getName().equals("duihao")||actor.getName().equals("buy")){
							GMessage.send(12);
						}else if(actor.getName().equals("return")){
							retureMap();
						}
					}
				}
			});
			
			// The first-rank tutorial flag is set and saved as record 2 only once.
			if(MyData.teach.isXslb()&&!MyData.teach.isPlayFisrtRank()){
				MyData.teach.setPlayFisrtRank(true);
				GRecord.writeRecord(2, MyData.teach);
			}
			
		}
		
		/**
		 * Static handler that hides the collect-all button and returns through retureMap after a
		 * 0.5 s delay. The delay is carried by an 848 by 480 actor on the top layer.
		 */
		public static void buyGGLBsuccess(){
			Actor message = new Actor();
			message.setBounds(0, 0, 848, 480);
			Action action1 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
				@Override
				public boolean run(float dt, Actor actor) {
					retureMap();
					return true;
				}
			});
			message.addAction(Actions.sequence(Actions.delay(0.5f), action1));
			GStage.addToLayer(GLayer.top, message);
			allGetButton.setVisible(false);
		}
	public static void retureMap() {
		// If the settlement score beats the saved score for the current rank (rank IDs start at 1,
		// hence -1), the ranking list is shown first. Its backToMenu applies the same routing as
		// the else branch: character choice when iWantToStrong, otherwise the rank screen when
		// isReBegin, else the story map.
		if(MyData.gameData.getRankScore()[MyGamePlayData.generalModeRankID-1]<MySettlementData.getScore()){
			MyGamePlayData.isChangRanking=true;
			me.setScreen(new MyRankList(){
				@Override
				public void backToMenu(){
					if (MyGamePlayData.iWantToStrong) {
						MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.GeneralModeMap;
						setScreen(new MyCharacterChoice(true));
					} else {
						if (MyGamePlayData.isReBegin) {
							setScreen(new MyRank());
						} else {
							setScreen(new MyStoryModelMap());
						}
					}
				}
			});
			System.out.println("排行榜！！！！！");
		}else{
			if (MyGamePlayData.iWantToStrong) {
				MyInterfaceControl.lastFaceToRoleOrPet = MyConstant.MyInterface.GeneralModeMap;
				me.setScreen(new MyCharacterChoice(true));
			} else {
				if (MyGamePlayData.isReBegin) {
					me.setScreen(new MyRank());
				} else {
					me.setScreen(new MyStoryModelMap());
				}
			}
		}
		
		
	}
	
	
	/**
	 * Maps prize types 1..6 to their display names; any other type gives an empty string.
	 */
	private String getLotteryName(MyData.Lottery lt) {
		String nameString="";
		switch (lt.getType()) {
		case 1:
			nameString="金币";
			break;
		case 2:
			nameString="开局冲刺";
			break;
		case 3:
			nameString="护盾";
			break;
		case 4:
			nameString="生命接力";
			break;
		case 5:
			nameString="终极冲刺";
			break;
		case 6:
			nameString="钻石";
			break;
		default:
			break;
		}
		return nameString;
	}
	
	/**
	 * Adds the prize count to the matching game-data field by type, then writes record 0. For
	 * example, a type 3 prize of 5 raises the shield count by 5. An unknown type changes nothing
	 * but still saves.
	 */
	private void getLotteryNum(MyData.Lottery lt) {
		switch (lt.getType()) {
		case 1:
			MyData.gameData.addGold(lt.getNum());
			break;
		case 2:
			MyData.gameData.setItem_openfly(lt.getNum()+MyData.gameData.getItem_openfly());
			break;
		case 3:
			MyData.gameData.setItem_shield(lt.getNum()+MyData.gameData.getItem_shield());
			break;
		case 4:
			MyData.gameData.setItem_relay(lt.getNum()+MyData.gameData.getItem_relay());
			break;
		case 5:
			MyData.gameData.setItem_deathFly(lt.getNum()+MyData.gameData.getItem_deathFly());
			break;
		case 6:
			MyData.gameData.setDiamond(lt.getNum()+MyData.gameData.getDiamond());
			break;
		default:
			break;
		}
		GRecord.writeRecord(0, MyData.gameData);
	}
	/**
	 * Name for dropForgID 0..4; other ids give null, so this must run before dropForgID is reset.
	 */
	private String getLotteryForgName() {
		String forgName = null;
		switch (dropForgID) {
		case 0:
			forgName = "艾克斯碎片";
			break;
		case 1:
			forgName = "赛罗碎片";
			break;
		case 2:
			forgName = "贝利亚碎片";
			break;
		case 3:
			forgName = "银河碎片";
			break;
		case 4:
			forgName = "武装艾克斯碎片";
			break;
		default:
			break;
		}
		return forgName;
	}
	//选出要删除的随机数字
	private void addLotteryRandomRemove(int i) {
		// Looks up the prize by id in lotteryData and stores its inclusive percent range.
		int min=MyData.lotteryData.get(i).getPercentMin();
		int max=MyData.lotteryData.get(i).getPercentMax();
		lotteryRandomRemove.add(new int[]{min,max});
	}

	//根据要删除的数组、所选出来的数字来分析、如果小于等于之前所选的数组中任何一个数就再次随机 、直到选出一个不包括在之前所选的数组中任何一个数字的数字、然后再找该数字对应的抽奖奖品
	private int judgeLotteryRandomRemove() {
		// Rerolls 0..1000 until the roll lies outside every stored range: with [0,99] stored, a
		// roll of 50 is rejected and 500 accepted. The loop ends only once such a roll comes up.
		boolean randomSuccess=false;
		int random = -1;
		while(!randomSuccess){
			random =GTools.getRandom(0, 1000);
			randomSuccess=true;
			for (int[] i : lotteryRandomRemove) {
				if(random>=i[0]&&random<=i[1]){
					randomSuccess=false;
				}
			}
		}
		return random;
	}
	
	/**
	 * Scans entries 1..size of lotteryData (the +1 skips entry 0) and returns the first whose
	 * inclusive range holds the roll, or null if none does.
	 */
	private MyData.Lottery getRandomLottery(int random){
		MyData.Lottery lottery = null;
		for (int i = 0; i < MyData.lotteryData.size(); i++) {
			//这里判断这个数字是否在当前的数字范围内+1是去掉第一个
			if(random>=MyData.lotteryData.get(i+1).getPercentMin()&&random<=MyData.lotteryData.get(i+1).getPercentMax()){
				lottery=MyData.lotteryData.get(i+1);
				break;
			}
		}
		return lottery;
	}


	/**
	 * Per-frame hook left empty; the screen is driven by input events and actions.
	 */
	@Override
	public void run() {
	}
	
	/**
	 * Saves the game-over record and clears me, after which the static retureMap cannot switch
	 * screens.
	 */
	@Override
	public void dispose() {
		MyGameOver.gameOverRecord();
		me = null;
	}
}
