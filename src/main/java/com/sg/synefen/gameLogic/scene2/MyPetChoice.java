/*
 * Runs the pet-selection screen: an owned-pet strip, plus two paid draws (3000 gold, or 50
 * diamonds for the threeToFour pool) that award the first unowned pet from a fixed order. A
 * purchase shows the overlay mengban and shakes the egg image; run() counts frames while the
 * overlay is up and then calls createPet, which builds the reveal card in initLuckyDraw. Either
 * reveal button adds the pet, saves the record and rebuilds the strip via refreshPet. The pet
 * tutorial flag in MyData.teach makes the first gold draw free and is set once the first reveal
 * finishes animating.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.exSprite.GShapeSprite;
import com.sg.synefen.core.util.GClipGroup;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.MyInputListener;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyPet;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyInterfaceControl;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

import java.util.ArrayList;

public class MyPetChoice extends GScreen{

	public Group shopBase,tGroup,luckyButtonGroup,LuckyGroup;
	public ArrayList<CPet> cPets;
	public GClipGroup shopCilp;
	/**
	 * Owned pet ids, read once at construction; getPetID and initPet both scan this same list.
	 */
	final ArrayList<Integer> pethave=MyData.gameData.getPetHave();
	private GShapeSprite mengban;
	private MyImage Imagedan;
	MyImgButton buy,buy3;
	public Actor actorMoveActor;
	private GEffectGroup parEffectGroup;
	private MyMenuBar menuBar;
	final int LUCKYTYPE_ONETOTHREE=0;
	final int LUCKYTYPE_THREETOFOUR=1;
	/**
	 * Pool of the current draw, set by the buy listeners and read by createPet once the egg
	 * animation ends.
	 */
	int LuckyType=0;
	/**
	 * Frames the overlay has been visible; run() resets it to 0 on the first frame the overlay is
	 * hidden.
	 */
	int time=0;
	/**
	 * petName, petImage and petPak are parallel arrays: index i of petImage matches a pet name and
	 * gives the name resource and the picture resource at the same index.
	 */
	int[] petName={603,630,636,626,621,647,602,605,623,624,628,634,637,638,641};
	static String[] petImage={"disimeng","kanigong","tuotasiwang","jiaenQ","hanaicilang","aileiwang",
								"beimusita","gelaerfan","hundunbingdu","hundunjinghua","jiedun","mikelasi",
								"xiaotuotasi","xiulanuosi","younijin"};
	static int[] petPak={591,598,648,596,593,589,590,592,594,595,597,599,649,650,651};
	/**
	 * Level label resources; a pet of level n uses lv[n-1], and level 0 shows no label.
	 */
	public final int[] lv={607,608,609,610,612};
	/**
	 * Draw order for the gold purchase: each draw gives the first id here that is not owned yet.
	 */
	public final int[] oneToThree={14,0,12,3,17,5,1,10,2,6,16,7,19,9,13,20,4,18,8,
									11,15,29,39,45,21,46,32,41,20,30,50,43,28,40,37,23,
									48,24,26,22,25,44,38,42,33,47,27,49,36,31,35,34};
	/**
	 * Draw order for the 50-diamond purchase, used the same way as oneToThree.
	 */
	public final int[] threeToFour={73,56,75,72,55,64,58,51,71,77,54,67,63,53,68,61,
										66,57,76,69,62,59,70,52,60,74,65};
	@Override
	public void init() {

		MyGamePlayData.face=MyConstant.MyInterface.MainInterface;

		MyImage bottom=new MyImage(PAK_ASSETS.imageNameStr[967],0,0,0);
		
		menuBar=new MyMenuBar() {
			
			// Slides the panel down to y=410 over 0.15s, and only then leaves the screen, so the
			// exit waits for the animation.
			@Override
			public void exchangeMenu() {
				Action a=Actions.moveTo(0, 410,0.15f,Interpolation.pow3Out);
				Action b=Actions.run(new Runnable() {
					
					@Override
					public void run() {
						MyInterfaceControl.exitRoleOrPet(MyPetChoice.this);
					}
				});
				tGroup.addAction(Actions.sequence(a,b));
			}
			
			@Override
			public void goShop(int id) {
				// Records this screen so that the shop knows where to return.
				MyInterfaceControl.lastFaceToshop=MyConstant.MyInterface.PetSelection;
				MyPetChoice.this.setScreen(new MyShop(id));
			}
		};
		
		menuBar.initBackAndMission();
		
		GStage.addToLayer(GLayer.bottom, bottom);
		GStage.addToLayer(GLayer.map, menuBar);
						
		initPetChoice();
		//判断是否进行宠物功能教学
		if(MyData.teach.isMainQuest()&&MyData.teach.isPet()==false){
			MyData.teach.teach(185, 245);
			GSound.playSound(64);	
		}
			
		
	}
	private Group petChoicEx;
	private void initPetChoice() {
		petChoicEx=new Group();
		shopCilp=new GClipGroup();
		shopBase=new Group();
		tGroup=new Group();
		LuckyGroup=new Group();
		luckyButtonGroup=new Group();
		parEffectGroup=new GEffectGroup();
		MyImage baseImage=new MyImage(812,428, 272,4);
		baseImage.setCanDrawOutside(true);
		MyImage ImageTile=new MyImage(600,424, 125,5);
		ImageTile.setCanDrawOutside(true);
		MyImage Image4=new MyImage(633,101, 124,0);
		Image4.setCanDrawOutside(true);
		buy=new MyImgButton(MyData.teach.isPet()?611:72,135, 232,"buy1",0);
		buy.setCanDrawOutside(true);
		buy.addListener(buyGold());
		MyImage Image5=new MyImage(643,101, 276,0);
		Image5.setCanDrawOutside(true);
		buy3=new MyImgButton(622,135, 386,"buy3",0);
		buy3.setCanDrawOutside(true);
		buy3.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
			}
			
			// A draw needs at least 50 diamonds; otherwise the shortage gift prompt opens and
			// nothing is deducted.
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				if(MyData.gameData.getDiamond()>=50){
					LuckyType=LUCKYTYPE_THREETOFOUR;
					mengban.setVisible(true);
					// Queues a left-right shake of 3 pixels each way, 0.05s per move, repeated 5
					// times, on the egg.
					GameAction.clean();
					GameAction.moveTo(Imagedan.getX()-3, Imagedan.getY(), 0.05f);
					GameAction.moveTo(Imagedan.getX()+3, Imagedan.getY(), 0.05f);
					GameAction.startAction(Imagedan, true, 5);
					// The cost is deducted and saved right away, before the pet is chosen by
					// createPet.
					MyData.gameData.setDiamond(MyData.gameData.getDiamond()-50);
					GRecord.writeRecord(0, MyData.gameData);
					MyMenuBar.diamond.setNum(MyData.gameData.getDiamond());
				}else{
					MyGift.lackOf("钻石",MyGift.gift.czlb);
				}
				return true;
			}
		});
		
		petChoicEx.addActor(baseImage);
		petChoicEx.addActor(ImageTile);
		petChoicEx.addActor(Image4);
		petChoicEx.addActor(buy);
		petChoicEx.addActor(Image5);
		MyParticleTools.getUIp(55).create(184, 360, parEffectGroup);
		petChoicEx.addActor(parEffectGroup);
		petChoicEx.addActor(buy3);
		
		
		shopCilp=new GClipGroup();
		shopCilp.addActor(shopBase);
		// Clips the owned-pet strip to a 501x326 window, so pets scrolled past its edges are not
		// drawn.
		shopCilp.setClipArea(279, 116, 501, 326);
		
		initPet();
		
		tGroup.addActor(petChoicEx);
		tGroup.addActor(shopCilp);
		
		mengban=new GShapeSprite();
		mengban.createRectangle(true, 0, 0, 848, 480);
		mengban.setColor(MyGamePlayData.mengBanColor);
		// The full-screen overlay takes touches, which blocks the buttons beneath it during the
		// animation.
		mengban.setTouchable(Touchable.enabled);
		mengban.setVisible(false);
		
		Imagedan=new MyImage(620,424, 240,4);
		Imagedan.setVisible(false);
		
		tGroup.addActor(mengban);
		tGroup.addActor(Imagedan);
		tGroup.addActor(luckyButtonGroup);
		
		GStage.addToLayer(GLayer.map, tGroup);
		//添加缓入缓出
		tGroup.setPosition(0, 410);
		tGroup.addAction(Actions.moveTo(0, 0,0.2f,Interpolation.pow3Out));
		
	}
	
	private MyInputListener buyGold() {
		MyInputListener l=new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				GSound.playSound(69);
				// Once the tutorial is finished, a draw costs 3000 gold. During the tutorial the
				// draw is free: a new button with the paid image is added and the tutorial hint is
				// removed.
				if(MyData.teach.isPet()){
					if(MyData.gameData.getGold()<3000){
						MyGift.lackOf("金币",MyGift.gift.czlb);
						return  true;
					}else{
						MyData.gameData.addGold(-3000);
					}	
				}else{
					buy=new MyImgButton(611, 135, 227,"buy1",0);
					petChoicEx.addActor(buy);
					buy.addListener(buyGold());
					MyData.teach.removeTeach();
				}
				
			
				
				LuckyType=LUCKYTYPE_ONETOTHREE;
				mengban.setVisible(true);
				GameAction.clean();
				GameAction.moveTo(Imagedan.getX()-3, Imagedan.getY(), 0.05f);
				GameAction.moveTo(Imagedan.getX()+3, Imagedan.getY(), 0.05f);
				GameAction.startAction(Imagedan, true, 5);
				GRecord.writeRecord(0, MyData.gameData);
				MyMenuBar.gold.setNum(MyData.gameData.getGold());
				return true;
			}
		};
		return l;
	}
	public void initPet() {
		cPets=new ArrayList<>();
		// Walks the owned list backwards, so the last-owned pet gets slot 0 and appears first.
		for(int i=pethave.size()-1;i>=0;i--){
			cPets.add(new CPet(shopBase,pethave.get(i), pethave.size()-1-i, this));
		}
		// The scroll range is 175 pixels per owned pet, e.g. 4 pets give a 700-pixel strip.
		shopBase.addListener(MyUItools.getMoveListener(shopBase,pethave.size()*(87+88), 512, 10,true));
	}
	public void initLuckyDraw(final int id){
		final  MyPet pet=MyPet.getPet(id);
		final GShapeSprite Lmengban=new GShapeSprite();
		// Scaled by 10 to cover the whole screen behind the reveal card.
		Lmengban.createRectangle(true, -200, -200, 848, 480);
		Lmengban.setColor(MyGamePlayData.mengBanColor);
		Lmengban.setTouchable(Touchable.enabled);
		luckyButtonGroup.addActor(Lmengban);
		Lmengban.setScale(10);
		MyImage petImg=new MyImage(getPetImage(pet), 439, 239,4);
		petImg.setCanDrawOutside(true);
		LuckyGroup.addActor(petImg);
		int px=0;
		// With no level label, the name is moved 17 pixels right to stay centred.
		if(pet.getLv()==0){
			px=17;
		}
		MyImage nameImg=new MyImage(getPetName(pet),414+px, 146,4);
		nameImg.setCanDrawOutside(true);
		LuckyGroup.addActor(nameImg);
		if(pet.getLv()>0){
			MyImage lvImg=new MyImage(lv[pet.getLv()-1], 464, 146,4);
			lvImg.setCanDrawOutside(true);
			LuckyGroup.addActor(lvImg);
		}
		for (int j=0;j<pet.getStar();j++) {
			// Stars are centred at x=435: 1 star gives 44+391=435; 3 stars give 413, 435 and 457;
			// 5 stars start at 391.
			MyImage StarImg=new MyImage(606,
					(int)((2-(pet.getStar()-1)*0.5f)*22) +391+j*22, 182,5);
			StarImg.setCanDrawOutside(true);
			LuckyGroup.addActor(StarImg);
		}
		MyImgButton buyNo=new MyImgButton(68, 294, 370,"buyNo",4);
		buyNo.setCanDrawOutside(true);
		buyNo.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				LuckyGroup.clear();
				luckyButtonGroup.clear();
				// Declining still keeps the pet; only buyYes also makes it the selected pet.
				MyData.gameData.addPet(id);
				
				GRecord.writeRecord(0,MyData.gameData);
				refreshPet();
				return true;
			}
		});
		MyImgButton buyYes=new MyImgButton(67, 574, 370,"buyYes",4);
		buyYes.setCanDrawOutside(true);
		buyYes.addListener(new MyInputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(69);
				LuckyGroup.clear();
				luckyButtonGroup.clear();
				MyData.gameData.setPetSelectId(id);
				MyData.gameData.addPet(id);
				
				GRecord.writeRecord(0,MyData.gameData);
				refreshPet();
				// Ends the tutorial here only when no hint bill is open.
				if(MyData.teach.isPet()){
					if(!MyData.teach.isHintBillOpen()){
						MyData.teach.removeTeach();
					}
				}
				return true;
			}
		});
		LuckyGroup.setOrigin(424,240);
		LuckyGroup.setScale(1.6f);
		
		luckyButtonGroup.addActor(LuckyGroup);
		luckyButtonGroup.addActor(buyNo);
		luckyButtonGroup.addActor(buyYes);
		luckyButtonGroup.setOrigin(424,240);
		// The card grows from 0.1 to 1 in 0.2s, overshoots to 1.1 and settles back. The tutorial
		// completion step runs only after this finishes.
		luckyButtonGroup.setScale(0.1f);
		GameAction.clean();
		GameAction.scaleTo(1,1,0.2f);
		GameAction.scaleTo(1.1f, 1.1f,0.05f);
		GameAction.scaleTo(1f, 1f,0.05f);
		GameAction.addAction(Actions.run(new Runnable() {
			
			@Override
			public void run() {
				if(!MyData.teach.isPet()){
					MyData.teach.setPet(true);
					GRecord.writeRecord(2, MyData.teach);
					// Marks the pet tutorial done, saves it to record 2, and points the next hint
					// at the buyYes button.
					MyData.teach.teach(572, 368);
				}
			}
		}));
		GameAction.startAction(luckyButtonGroup, true, 1);
		
	}
	@Override
	public void run() {
		if(mengban.isVisible()){
			Imagedan.setVisible(true);
			// The egg stays visible while time counts up; on the 32nd frame of the overlay the
			// animation ends and the draw is resolved. time is reset on the next frame, once the
			// overlay is hidden.
			if(time++>30){
				Imagedan.setVisible(false);
				mengban.setVisible(false);
				createPet();
			}
		}else{
			Imagedan.setVisible(false);
			time=0;
		}
		
		// Hides each purchase button once every pet in its pool is owned.
		if(buy.isVisible()){
			int id=getPetID(oneToThree);
			if(id==-1){
				buy.setVisible(false);
			}
		}
		
		if(buy3.isVisible()){
			int id=getPetID(threeToFour);
			if(id==-1){
				buy3.setVisible(false);
			}
		}
		
		
	}

	@Override
	public void dispose() {

	}
	public int getPetName(MyPet petData){
		int name=0;
		// Linear search by pet name; the last match wins, and 0 is returned if no name matches.
		for(int i=0;i<petImage.length;i++){
			if(petData.getName().equals(petImage[i])){
				name=petName[i];
			}
		}
	return name;
	}
	public int getPetImage(MyPet petData){
		int name=0;
		for(int i=0;i<petImage.length;i++){
			if(petData.getName().equals(petImage[i])){
				name=petPak[i];
			}
		}
	return name;
	}
	public void refreshPet(){
		// Group.clear also drops the old scroll listener, so initPet can add it again without
		// duplicating it.
		cPets.clear();
		shopBase.clear();
		initPet();
	}
	
	/**
	 * Returns the first id in array order that is not in pethave, e.g. with 14 and 0 owned,
	 * oneToThree gives 12; returns -1 when every id is owned.
	 */
	public int getPetID(int[] array){
		for(int i=0;i<array.length;i++){
			boolean isTrue=false;
			for(int j=0;j<pethave.size();j++){
				if(array[i]==pethave.get(j)){
					isTrue=true;
					break;
				}
			}
			if(!isTrue){
				return array[i];
			}
		}
	return -1;
	}
	
	public void createPet(){
		// Picks the pool the purchase set, then shows the reveal card for its next unowned pet.
		if(LuckyType==LUCKYTYPE_ONETOTHREE){
			int id=getPetID(oneToThree);
			initLuckyDraw(id);
		}else{
			int id=getPetID(threeToFour);
			initLuckyDraw(id);
		}	
	}


}
