/*
 * Drives the player character of a side-scrolling runner: an animation sprite whose current
 * animation name doubles as its movement state (move, squat, roll, jump, glide, fly, dead), and
 * whose vertical motion comes from scene2d action sequences that rise, switch animation and then
 * drop. A repeating check action added in the constructor runs on every act. It tests the role's
 * area box against the map's object groups, lands the role on floors, stops it at walls, collects
 * coins and items, kills it or spends a shield, and keeps it near x 220. Input methods such as
 * toJump, toSquat and toFly mostly start or cancel actions; the check and land logic then end
 * them. Much state is shared through static fields of MyGamePlayData, MyRank and MyRankUI, and
 * isDead, isJump and checkAction are static here too. In this class y grows downward: rises use
 * negative moveBy values and falls use positive ones.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.SnapshotArray;
import com.sg.synefen.GMain;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.animation.GAnimationManager;
import com.sg.synefen.core.animation.GSimpleAnimation;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GGroupEx;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GShapeTools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.assets.MyAssets;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.data.MyJudgeTask;
import com.sg.synefen.gameLogic.data.MySwitch;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MyRankMap;
import com.sg.synefen.gameLogic.playScene.MyRankUI;

/**
 * State tests throughout compare getName() with the ST_ constants, so changeAnimation is what
 * moves the role from one state to the next.
 */
public class MyRoleSprite extends GSimpleAnimation{

	/**
	 * Animation names that also serve as states; the jump pairs are an up phase followed by a down
	 * phase.
	 */
	public static final String ST_JUMP_UP="jump_up";
	public static final String ST_JUMP_DOWN="jump_down";
	public static final String ST_JUMP2_UP="jump2_up";
	public static final String ST_JUMP2_DOWN="jump2_down";
	/**
	 * These four hold the same strings as the second-jump names. A role in its third or fourth
	 * jump therefore still matches the ST_JUMP2_UP and ST_JUMP2_DOWN tests, and addJump3Action and
	 * addJump4Action play the second-jump animations.
	 */
	public static final String ST_JUMP3_UP="jump2_up";
	public static final String ST_JUMP3_DOWN="jump2_down";
	public static final String ST_JUMP4_UP="jump2_up";
	public static final String ST_JUMP4_DOWN="jump2_down";
	public static final String ST_SQUAT="squat";
	public static final String ST_FLY="fly";
	public static final String ST_ROLL="roll";
	public static final String ST_MOVE="move";
	public static final String ST_GLIDE="glide";
	public static final String ST_DEAD="dead";
	//精灵区域
	private float[] area;
	
	/**
	 * Fired when the current animation finishes. autoChangeAnimation and toGlide read the
	 * resulting flag to know that a one-shot jump2_up or roll has played through; changeAnimation
	 * re-attaches this listener and clears the flag for every new animation.
	 */
	GAnimationManager.GAnimationCompleteListener cl=new GAnimationManager.GAnimationCompleteListener(){
		@Override
		public void complete(Actor animation) {
			animationComplete=true;
		}
	};	
	/**
	 * When true, act calls stopAnimation(0) instead of resuming, as it does when dead; the
	 * actions, including the collision check, keep running through super.act.
	 */
	private boolean pause;
	
	/**
	 * A null array falls back to a box at the sprite origin with the actor's current size;
	 * otherwise the first four entries are used as x, y, w, h, and a shorter array throws.
	 */
	public void setArea(float[] area) {
		if(area==null) {
			setArea(0, 0, getWidth(), getHeight());
		}else {
			setArea(area[0], area[1], area[2], area[3]);
		}
	}
	
	public boolean isPause() {
		return pause;
	}

	public void setPause(boolean pause) {
		this.pause = pause;
	}

	/** 精灵动作的参考区域的坐标和大小
	*/	
	public void setArea(float x,float y,float w,float h)
	{
		// Offsets are relative to getX()/getY(). The constructor's default (-20, -72, 40, 72)
		// gives a 40-wide box centred on x that spans getY()-72 to getY(), so getY() is the feet
		// and getY()+area[1] the head. A new array is made on each call, so arrays returned
		// earlier by getArea() keep the old values.
		area=new float[]{x, y, w, h};
	}
	/** 获取参考区域的坐标和大小
	 */
	public float[] getArea() {
		return area;
	}	
	/** 区域的某一项数据,index取0~3
	 */
	public float getArea(int index) {
		// No bounds check: an index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
		return area[index];
	}	
	/**
	 * Set by the listener cl when the current animation ends and reset to false by
	 * changeAnimation.
	 */
	private boolean animationComplete;
	public void setAnimationComplete(boolean b){
		animationComplete=b;
	}
	public boolean getAnimationComplete(){
		return animationComplete;
	}
	/**
	 * Every animation change, whether called directly or through changeAnimationAction, passes
	 * through here. So the completion listener is attached to the new animation and the flag is
	 * cleared before it plays.
	 */
	@Override
	public void changeAnimation(String animationPack, String name,byte playMode, boolean isFastMode) {
		super.changeAnimation(animationPack, name, playMode, isFastMode);
			setCompleteListener(cl);
			animationComplete=false;
	}
	
	/**
	 * The pack and name give the starting animation. The action built by check() is stored in the
	 * static checkAction and added to this actor, so collision handling starts with the first act.
	 * setDead(false) resets the static isDead, which also affects any other instance. The group
	 * field is filled before this body runs, so MyRank.playMap must already hold a map when a role
	 * is built.
	 */
	public MyRoleSprite(String animationPack,String animationName,boolean isDrawShadow,
			GParticleSprite actor) {
		super(animationPack,animationName);
		setArea(-20, -72, 40, 72);
		setDead(false);
		setIsDrawShadow(isDrawShadow);
		if(getIsDrawShadow()){
			initShadow();
		}
		// repeat(-1, ...) repeats without end, so the collision run executes once per act for as
		// long as the action stays on the actor; free() clears it.
		setAction(Actions.repeat(-1, check()));
		addAction(checkAction);
		// May be null; act and free both test for that before using it.
		roleParticle=actor;
	}
	
	/**
	 * Advances the animation only while alive and not paused, then places the attached particle,
	 * then runs the actions through super.act. checkAction was added before any jump action, so in
	 * each step the collision run sees the state left by the previous step's jump actions.
	 */
	@Override
	public void act(float delta) {
		if(!getDead()&&!isPause()){
			resumeAnimation(getAnimationFrameIndex());
		}else{
			stopAnimation(0);
		}
		// The particle is moved only while play status is ST_RUN. It is hidden during second-jump
		// rises, and so also during third and fourth jumps, which reuse that name; it is shown in
		// every other state.
		if(roleParticle!=null&&MyGamePlayData.playStatus==MyConstant.GamePlayStatus.ST_RUN){
			if(getName().equals(ST_JUMP2_UP)){
				roleParticle.setVisible(false);
			}else{
				roleParticle.setVisible(true);
			}
			if(roleParticle.getName()!=null){
				// Positions depend on the particle's name, on big-item time and on the state, and
				// the "vehicle2" particle has its own set. Each branch sets a fixed position; for
				// example, a normal-size squat with any other particle name uses (-27, -18).
				if(roleParticle.getName().equals("vehicle2")){
					if(MyGamePlayData.itemTime_big>0){
						if(getName().equals(ST_SQUAT)){
							roleParticle.setPosition(-82, -76);
						}else if(getName().equals(ST_FLY)){
							roleParticle.setPosition(-70, -130);
						}else{
							roleParticle.setPosition(-78, -126);
						}
					}else{
						if(getName().equals(ST_SQUAT)){
							roleParticle.setPosition(-57, -51);
						}else if(getName().equals(ST_FLY)){
							roleParticle.setPosition(-48, -80);
						}else if(getName().equals(ST_JUMP_UP)){
							roleParticle.setPosition(-56, -71);
						}else if(getName().equals(ST_JUMP_DOWN)||getName().equals(ST_JUMP2_DOWN)){
							roleParticle.setPosition(-55, -67);
						}else if(getName().equals(ST_FLY)){
							roleParticle.setPosition(-50, -81);
						}else{
							roleParticle.setPosition(-52, -76);
						}
					}
				}else{
					if(MyGamePlayData.itemTime_big>0){
						if(getName().equals(ST_SQUAT)){
							roleParticle.setPosition(-35, -30);
						}else if(getName().equals(ST_FLY)){
							roleParticle.setPosition(-75, -40);
						}else{
							roleParticle.setPosition(-72, -31);
						}
					}else{
						if(getName().equals(ST_SQUAT)){
							roleParticle.setPosition(-27, -18);
						}else if(getName().equals(ST_FLY)){
							roleParticle.setPosition(-47, -25);
						}else if(getName().equals(ST_JUMP_UP)||getName().equals(ST_JUMP_DOWN)||getName().equals(ST_JUMP2_DOWN)){
							roleParticle.setPosition(-43, -11);
						}else{
							roleParticle.setPosition(-45, -20);
						}
					}
				}
			}
		}
		super.act(delta);
	}
	
	/**
	 * clear() drops the actions, including the collision check, remove() detaches the sprite from
	 * its parent, and the particle is freed and the field nulled so a second call skips it.
	 */
	public void free() {
		clear();
		remove();
		if(roleParticle!=null){
			roleParticle.free();
			roleParticle=null;
		}
	}
	/**
	 * In debug builds four outlines are drawn over the sprite. Green is the full area box and
	 * orange is its rightmost part, at most 80 wide. Blue is the box offset by 5 in y and shrunk
	 * by 5 in width and height, the base box hitObject_down starts from. Red is a strip along the
	 * top edge at most 5 high: min(72/5, 5) = 5 for the default area.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(GMain.isDebug){
			GShapeTools.drawRectangle(batch, Color.GREEN, getX()+area[0], getY()+area[1], area[2], area[3], false);
			float roleW=Math.min(getArea(2), 80);
			GShapeTools.drawRectangle(batch, Color.ORANGE, getX()+getArea(0)+getArea(2)-roleW, getY()+getArea(1), roleW, getArea(3)-5, false);
			GShapeTools.drawRectangle(batch, Color.BLUE, getX()+getArea(0), getY()+getArea(1)+5, getArea(2)-5, getArea(3)-5, false);
			GShapeTools.drawRectangle(batch, Color.RED, getX()+getArea(0), getY()+getArea(1), getArea(2)-15, Math.min(getArea(3)/5,5), false);
		}
	}
	
	
	/**
	 * Static, so one flag is shared by every MyRoleSprite; setDead on any instance, including a
	 * new one's constructor, changes getDead for all of them.
	 */
	private static boolean isDead=false;
	public void setDead(boolean b){
		isDead=b;
	}
	public boolean getDead(){
		return isDead;
	}
	
	private boolean isDrawShadow = true;
	public void setIsDrawShadow(boolean b){
		isDrawShadow=b;
	}
	public boolean getIsDrawShadow(){
		return isDrawShadow;
	}
	/**
	 * Created by initShadow only when shadows are on, and null otherwise; runShadow only touches
	 * it while getIsDrawShadow() is true.
	 */
	public MyImage shadow;
	
	//自动更换移动动作的方法
	private void autoChangeAnimation(){
			// Runs each frame from run(). A finished jump2_up turns into jump2_down unless
			// MyRankUI.glidePressedIndex is above 0, which leaves the role in jump2_up so toGlide
			// can take over; a finished roll returns to move. Both changes wait for the completion
			// flag, so they happen only once the one-shot animation (mode 0) has played through.
			if(getName().equals(ST_JUMP2_UP)&&getAnimationComplete()){
				if(MyRankUI.glidePressedIndex<=0){
					changeAnimation(getAnimationPack(), ST_JUMP2_DOWN,(byte)0,false);
				}
			}else if(getName().equals(ST_ROLL)&&getAnimationComplete()){
				changeAnimation(getAnimationPack(), ST_MOVE, (byte)2,false);
			}
	}
	
	
	/**
	 * 跳的方法：只有第二跳的ui能跳三段
	 */
	public void toJump(){
			// Ignored when dead or rushing. Right after a ceiling bump it consumes isHitDiamnbds
			// and ignores this one press. canJumpUp refuses the jump if a flag-1 image in group 0
			// is just above the right half of the head. A grounded role does a normal jump (rise
			// 138 over 0.265 s), or a second jump if it is falling in squat. A first jump becomes
			// a second jump, and a second jump a third and then a fourth, each once per landing
			// and only with the matching ability.
			if(getDead()){
				return;
			}
			if(MyGamePlayData.itemTime_rush>0||isHitDiamnbds){
				isHitDiamnbds = false;
				return;
			}
			GGroupEx g=MyRank.playMap.getMap().getGroup(0);
			boolean b=canJumpUp(g, MyRank.playMap.getMap().getX(),false);
			if(!b){
				return;
			}
			if(getName().equals(ST_MOVE)||getName().equals(ST_SQUAT)||getName().equals(ST_ROLL)){//如果是地面类跳或二跳
				if(isSquatDown){
					addJump2Action();
				}else{
					addJumpAction(-138f, 0.265f,false);
				}
			}else if(getName().equals(ST_JUMP_UP)||getName().equals(ST_JUMP_DOWN)){
				addJump2Action();
			}else if(MyData.playerAbility.isCanJumpThice()&&!hasJump3){
				if(getName().equals(ST_JUMP2_UP)||getName().equals(ST_JUMP2_DOWN)){
					addJump3Action();
				}
			}else if(MyData.playerAbility.isCanJumpFour()&&!hasJump4){
				if(getName().equals(ST_JUMP2_UP)||getName().equals(ST_JUMP2_DOWN)){
					addJump4Action();
				}
			}
	}
	/**
	 * Only move and roll can squat. Standing back up goes through toMove, which checks headroom
	 * first.
	 */
	public void toSquat(){
		if(getDead()){
			return;
		}
		if(MyGamePlayData.itemTime_rush>0) return;
		if(getName().equals(ST_FLY)) return;
			if(getName().equals(ST_MOVE)||getName().equals(ST_ROLL)){
				changeAnimation(getAnimationPack(), ST_SQUAT,(byte)2,false);
			}
	}
	/**
	 * Entering glide cancels every motion action, so no fall action runs while gliding. The only
	 * descent is the 0.5 added to y on this call and on each later call while already gliding, so
	 * the sink rate follows how often the caller invokes this: 30 calls lower the role by 15. The
	 * glide animation is queued as an action and takes effect on the next act.
	 */
	public void toGlide(){
		if(getDead()){
			return;
		}
		if(MyGamePlayData.itemTime_rush>0) return;
			if((getName().equals(ST_JUMP2_UP)&&getAnimationComplete())||getName().equals(ST_JUMP2_DOWN)){
				removeJumpAction();
				addAction(changeAnimationAction(ST_GLIDE, (byte)2,false));
				setPosition(getX(),getY()+0.5f);
			}else if(getName().equals(ST_GLIDE)){
				setPosition(getX(),getY()+0.5f);
			}
	}
	/**
	 * Cancels any jump and queues a forced drop: the second-jump fall animation, then a 580
	 * downward move over 0.6 s with circleIn easing. It is stored in glideDownAction so
	 * removeJumpAction can cancel it when land() runs.
	 */
	public void toDown(){
			if(getDead()){
				return;
			}
			removeJumpAction();
			Action setJumpDown=changeAnimationAction(ST_JUMP2_DOWN,(byte)0,false);
			Action jumpDown=Actions.moveBy(0, 580, JUMPDOWN_TIME,Interpolation.circleIn);
			glideDownAction=Actions.sequence(setJumpDown,jumpDown);
			addAction(glideDownAction);
	}
	/**
	 * Only leaves squat. canJumpUp with toMove true uses a box twice the area width, starting at
	 * the area's left edge, so standing up is refused while a flag-1 image is above that wider
	 * span. isSquatDown is cleared because the role is no longer falling in squat.
	 */
	public void toMove(){
		if(getDead()){
			return;
		}
		if(MyGamePlayData.itemTime_rush>0) return;
		if(getName().equals(ST_SQUAT)){
			GGroupEx g=MyRank.playMap.getMap().getGroup(0);
			boolean b=canJumpUp(g, MyRank.playMap.getMap().getX(),true);
			if(!b){
				return;
			}
			changeAnimation(getAnimationPack(), ST_MOVE, (byte)2, false);
			isSquatDown=false;
		}
	}
	/**
	 * True from addFlyAction until removeFlyAction or a ceiling bump. addDownAction,
	 * addSpringAction and the death-fly drop in hitObject_down do nothing while it is set.
	 */
	public boolean isFly=false;
	public static boolean canFly=false;
	/**
	 * Cancels any jump and starts the fly sequence; flyEnd stops it and returns to move, after
	 * which hitObject_down starts a fall if nothing is below.
	 */
	public void toFly(){
		if(getDead()){
			return;
		}
		removeJumpAction();
		addFlyAction();
	}
	public void flyEnd(){
		removeFlyAction();
	}
	/**
	 * True while the role is falling in the squat animation. It is set by addDownAction and
	 * cleared by land, toMove and a ceiling bump. It turns the next toJump into a second jump and
	 * stops addDownAction from restarting the fall.
	 */
	public boolean isSquatDown=false;
	/**
	 * Called once per frame from outside with the play map. Automatic animation changes happen
	 * only while alive, but the shadow keeps following after death.
	 */
	public void run(MyMap map){
			if(!getDead()){
				autoChangeAnimation();
			}	
			runShadow(map);
	}
	
	/**
	 * Called by hitObject_down when no floor was found. A set isJump absorbs one such call: it is
	 * cleared and nothing else happens. This matters because a jump queued by toJump only switches
	 * to jump_up when its action runs, after this check in the same act. Without the guard, a role
	 * still named move would get a fall action that removes the new jump. Otherwise a grounded
	 * state (move, squat, roll) with nothing beneath starts falling.
	 */
	private void fall(){
		if(isJump){
			isJump=false;
			return;
		}
		if(getName().equals(ST_MOVE)||getName().equals(ST_SQUAT)||getName().equals(ST_ROLL)){
			addDownAction();
		}
	}
	/**
	 * Called by hitObject_down once the role's box meets a floor, after setY has put the feet on
	 * it. It always restores the glide-once flag and the third and fourth jump allowances. A
	 * normal jump ends in move with a dust particle (skipped in fluency mode). A second jump or
	 * glide ends in roll, which autoChangeAnimation turns into move when it finishes. Big-item
	 * time without invincibility shakes the floor and plays another landing sound.
	 */
	private void land(){
		//重置大跳滑翔次数
		MyRankUI.glideOneTime=true;
		hasJump3=false;
		hasJump4=false;
		if(getName().equals(ST_JUMP_DOWN)){
			// A jump_down role with isJump set has a new jump queued whose animation has not
			// switched yet; returning here keeps that jump's actions instead of ending it.
			if(isJump){
				return;
			}
			changeAnimation(getAnimationPack(), ST_MOVE, (byte)2, false);
			if(!MyData.gameData.isFluency()){
				MyParticleTools.getGAp(41).create(getX()+MyRank.playMap.getRunOverX(),getY() , MyRankMap.group_move);
			}
			removeJumpAction();
			if(MyGamePlayData.itemTime_big>0&&MyGamePlayData.invincibleTime<=0){
				floorFloating();
			}
			if(MyGamePlayData.itemTime_big>0&&MyGamePlayData.invincibleTime<=0){
				GSound.playSound(52);
			}else{
				GSound.playSound(51);
			}
		}else if(getName().equals(ST_JUMP2_DOWN)||getName().equals(ST_GLIDE)){
			removeJumpAction();
			changeAnimation(getAnimationPack(), ST_ROLL, (byte)0, false);
			MyParticleTools.getGAp(41).create(getX()+MyRank.playMap.getRunOverX(),getY() , MyRankMap.group_move);
			if(MyGamePlayData.itemTime_big>0&&MyGamePlayData.invincibleTime<=0){
				floorFloating();
			}
			if(MyGamePlayData.itemTime_big>0&&MyGamePlayData.invincibleTime<=0){
				GSound.playSound(52);
			}else{
				GSound.playSound(51);
			}
		}else if(getName().equals(ST_SQUAT)&&isSquatDown){
			removeAction(downAction);
		}
		// Reached on every landing path except the early return above, so the next fall or jump
		// starts from cleared flags.
		isSquatDown=false;
		isJump=false;
	}
	/**
	 * Set by a ceiling bump in hitObject_up. It makes the next addDownAction use a linear 0.7 s
	 * fall and makes the next toJump be ignored; toJump and the finishing action of a flag 12/13
	 * bump clear it.
	 */
	boolean isHitDiamnbds=false;
	/**
	 * Returns false when a flag-1 image in the group overlaps a box raised 30 above the head. For
	 * a jump (toMove false) the box covers the right half of the area; for standing up it starts
	 * at the area's left edge and is twice as wide. With the default area at x 200, y 300, the
	 * jump box spans x 200..220 and y 198..270, and the stand-up box x 180..260. A null group or
	 * any big-item time always allows.
	 */
	private boolean canJumpUp(GGroupEx g,float offX,boolean toMove){
		if(g==null) return true;
		if(MyGamePlayData.itemTime_big>0) return true;
		float x1=getX()+getArea(0);
		float y1=getY()+getArea(1)-30;
		float w1=getArea(2)*2;
        float h1=getArea(3);
       if(toMove==false){
        	x1=getX()+getArea(0)+getArea(2)/2;
        	w1=getArea(2)/2;
       }
       // Only children whose class is exactly MyPoolImage are tested; subclasses and sprites are
       // skipped.
       SnapshotArray<Actor> a=g.getChildren();
       for(int i=0;i<a.size;i++){
			if(a.get(i).getClass()==MyPoolImage.class){
				MyPoolImage obj=(MyPoolImage)a.get(i);
				int flag=obj.getFlag();
				switch (flag) {
				case 1:
					float x2 = obj.getX() + offX;
					float y2 = obj.getY();
					float w2 = obj.getArea(2);
					float h2 = obj.getArea(3);
					if (GTools.hit(x1,y1,w1,h1, x2, y2, w2, h2)) {
						return false;
					}
					break;
				}
			}
       }
       return true;
	}
	//跟右的物品碰撞
	private void hitObject_right(GGroupEx[] g,float offX){
		// Handles everything the role runs into in both map groups. Children at 424 or more after
		// adding offX are skipped. The base box is the area with 5 taken off its height, and each
		// flag adjusts it through setTemp and fixed insets. Walls set x so the role stops against
		// them, pickups are freed and counted, and hazards kill the role or spend the shield.
		// After a child is freed, j is lowered so the child that moves down a slot is not skipped.
		// Several branches return, ending the scan of both groups for this frame.
		if(g==null) return;
		for(int i=0;i<g.length;i++){
			if(g[i]==null) continue;
			SnapshotArray<Actor> a=g[i].getChildren();
			for(int j=0;j<a.size;j++){
				//超出该位置的物体不做碰撞检测
				if(a.get(j).getX()+offX>=424){
					
				}else{
				float x1=getX()+getArea(0);
				float y1=getY()+getArea(1);
				float w1=getArea(2);
		        float h1=getArea(3)-5;
				if(a.get(j).getClass()==MyPoolImage.class){
                     MyPoolImage obj=(MyPoolImage)a.get(j);
                     int flag=obj.getFlag();
         				float x2 = 0,y2 = 0,w2 = 0,h2 = 0;
         				x2 = obj.getX() + offX;
         				y2 = obj.getY();
         				w2 = obj.getArea(2);
         				h2 = obj.getArea(3);
         				switch (flag) {
         				// Wall: stops the role against the image's left edge, except during
         				// death-fly or rush. Only tempW comes from setTemp here. During jump_down
         				// and jump2_down the box height drops by 10, or by 30 with big-item time,
         				// and the test takes another 10 off.
         				case 0:
         					tempW=w1;
         					setTemp(new float[]{0,0,10,0},new float[]{0,0,20,0},new float[]{0,0,30,0},new float[]{0,0,40,0},new float[]{0,0,40,0});
         					if(getName().equals(ST_JUMP2_DOWN)||getName().equals(ST_JUMP_DOWN)){
         						if (MyGamePlayData.itemTime_big > 0) {
         							h1 = h1 - 30;
         						}else{
         							h1 = h1 - 10;
         						}
         					}
         					if(!MyGamePlayData.isDeathFlyTime&&MyGamePlayData.itemTime_rush<=0){
         					if(GTools.hit(x1, y1, tempW, h1-10, x2, y2, w2, h2)){
         						// Puts the right edge of the widened box on the image's left edge,
         						// because the box's right edge is getX() + area0 + tempW. An image
         						// at screen x 300 with tempW 50 and area0 -20 gives setX(270), so
         						// the box spans 250..300.
         						float correctX = obj.getX() +  offX - tempW - getArea(0);
         						setX(correctX);
         					}
         					}
         					break;
         					//钻石
         				case 1:
         					// Normally acts as a wall using the plain area width. With big-item or
         					// rush time the role smashes it instead. The role is knocked back 10
         					// but not left of x 120 (except during rush), three particles spawn at
         					// a quarter, half and three quarters of its height, and the image is
         					// removed and cleared.
         					if (GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)) {
         						if (MyGamePlayData.itemTime_big <= 0&&MyGamePlayData.itemTime_rush<=0) {
         							float correctX = obj.getX() + offX - getArea(2) - getArea(0);
             						setX(correctX);
         						}else{
         							if (MyGamePlayData.itemTime_rush<=0) {
         								setPosition(Math.max(getX() - 10, 120), getY());
         							}
         							if(!MyData.gameData.isFluency()){
         								MyParticleTools.getGAp(56).create(obj.getX()+MyRank.playMap.getMap().getX()+MyRank.playMap.getRunOverX(),obj.getY()+obj.getArea(3)/4, MyRankMap.group_move);
         	         					MyParticleTools.getGAp(56).create(obj.getX()+MyRank.playMap.getMap().getX()+MyRank.playMap.getRunOverX(),obj.getY()+obj.getArea(3)/2, MyRankMap.group_move);
         	         					MyParticleTools.getGAp(56).create(obj.getX()+MyRank.playMap.getMap().getX()+MyRank.playMap.getRunOverX(),obj.getY()+obj.getArea(3)/4*3, MyRankMap.group_move);
         							}
         							obj.remove();
         							obj.clear();
         							j--;
         							GSound.playSound(54);
         						}
         					}
         				    break;
         				// Pickup counted into huaFeiKaNum by its score. The box is the area grown
         				// per animation pack through setTemp, and with big-item or rush time its
         				// top is 20 higher. Scores 1, 2, 5 and 10 each spawn their own particle;
         				// any other score is still counted, with no particle. The object is freed
         				// and j lowered.
         				case 14:
         					tempX=x1;
         					tempY=y1;
         					tempW=w1;
         					tempH=h1;
         					setTemp(new float[]{-20,-20,40,20},new float[]{-30,-20,60,20},new float[]{-40,-30,80,30},new float[]{-50,-50,110,50},new float[]{-50,-50,110,50});
         						x2 = obj.getX() + offX + obj.getArea(0);
         						y2 = obj.getY()+obj.getArea(1);
         						w2 = obj.getArea(2);
         						h2 = obj.getArea(3);
         						float t1=0,t3=0;
         						if(MyGamePlayData.itemTime_big>0||MyGamePlayData.itemTime_rush>0){
         							t1=tempY-20;
         							t3=tempH+20;
         						}else{
         							t1=tempY;
         							t3=tempH;
         						}
         						if(GTools.hit(tempX, t1, tempW, t3, x2, y2, w2, h2)){
         							GSound.playSound(40);
         							MyGamePlayData.huaFeiKaNum+=obj.getScore();
         								switch((int)obj.getScore()){
         								case 1:
         									MyParticleTools.getGAp(59).create(obj.getX()+obj.getWidth()+offX, obj.getY()-obj.getHeight(), MyRankMap.group_particle1_stop);
         									break;
         								case 2:
         									MyParticleTools.getGAp(61).create(obj.getX()+obj.getWidth()+offX, obj.getY()-obj.getHeight(), MyRankMap.group_particle1_stop);
         									break;
         								case 5:
         									MyParticleTools.getGAp(62).create(obj.getX()+obj.getWidth()+offX, obj.getY()-obj.getHeight(), MyRankMap.group_particle1_stop);
         									break;
         								case 10:
         									MyParticleTools.getGAp(60).create(obj.getX()+obj.getWidth()+offX, obj.getY()-obj.getHeight(), MyRankMap.group_particle1_stop);
         									break;
         								}
         								
         							obj.free();
         							j--;
         					}
         					break;
         				// Deadly image tested with the central quarter of the box: half the width
         				// and height, inset by a quarter on each side, so the default 40 by 67 box
         				// becomes 20 by 33.5. No effect during death-fly, rush, big-item time or
         				// invincibility. With a shield, the shield is spent and 2.5 s of
         				// invincibility is given instead of death.
         				case 21:
         					if(!MyGamePlayData.isDeathFlyTime&&MyGamePlayData.itemTime_rush<=0&&MyGamePlayData.itemTime_big<=0){
         					if(GTools.hit(x1+w1/4, y1+h1/4, w1/2, h1/2, x2, y2, w2, h2)&&MyGamePlayData.invincibleTime<=0){
         						if(!MyGamePlayData.item_isShield){
             						setDead(true);
         						}else{
             						GSound.playSound(54);
         							MyGamePlayData.item_isShield=false;
         							MyGamePlayData.invincibleTime=2.5f;
         						}
         						break;
         					}
         					}
         					break;
         				    // Freed on contact with the plain box; in inferno mode it counts
         				    // toward the chuanhuoquan task.
         				    case 22:
         				    	if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)){
         				    		obj.free();
         				    		i--;
         				    		if(MyGamePlayData.modeType==MyConstant.ModeType.inferno){
         				    			MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.chuanhuoquan, 1);
         				    		}
         				    	}
         				    	break;
         					// rand is forced to 0 when distance is at most 300 or above 8000. It
         					// is also 0 when the weighted total (first+second)*30 +
         					// (third+fourth)*40 + getFontReward(), using saved plus this-run
         					// counts, is 300 or more; otherwise it is random in [0, 1). Below 0.6
         					// the object is sent off by flyThing, otherwise a copy flies to the UI
         					// slot for its score. Counts 2, 1, 0, 0 with reward 0 give 90, so the
         					// copy is made 40 percent of the time.
         					case 23:
                                tempX=x1;
         					tempY=y1;
         					tempW=w1;
         					tempH=h1;
         					setTemp(new float[]{-20,-20,40,20},new float[]{-30,-20,60,20},new float[]{-40,-30,80,30},new float[]{-50,-50,110,50},new float[]{-50,-50,110,50});
         						x2 = obj.getX() + offX + obj.getArea(0);
         						y2 = obj.getY()+obj.getArea(1);
         						w2 = obj.getArea(2);
         						h2 = obj.getArea(3);
         						if(GTools.hit(tempX,
         								MyGamePlayData.itemTime_big>0||MyGamePlayData.itemTime_rush>0?tempY-20:tempY,
         								tempW,
         								MyGamePlayData.itemTime_big>0||MyGamePlayData.itemTime_rush>0?tempH+20:tempH,
         								x2, y2, w2, h2)){
         							GSound.playSound(40);
         							float rand =0;
         							if(MyGamePlayData.distance<=300||MyGamePlayData.distance>8000){
         								rand=0;
         							}else{
         								int shu=MyData.gameData.getFontShujia()[0]+MyGamePlayData.shujiaoFontNum1;
         		         				int jia=MyData.gameData.getFontShujia()[1]+MyGamePlayData.shujiaoFontNum2;
         		         				int kuai=MyData.gameData.getFontShujia()[2]+MyGamePlayData.shujiaoFontNum3;
         		         				int le=MyData.gameData.getFontShujia()[3]+MyGamePlayData.shujiaoFontNum4;
         		         				int zuanshi=(shu+jia)*30+(kuai+le)*40+MyData.gameData.getFontReward();	 
         		         				if(zuanshi>=300){
         		         					rand=0;
         		         				}else{
         		         			        rand=(float) Math.random();
         		         				}
         							}
         							if(rand<0.6){
         								MyRank.playMap.flyThing(obj,760, true);
         							}else{
         								final MyPoolImage font=MyPoolImage.getInstance(
         										MyAssets.mapObjectsAtlas.findRegion("sj"+(int)obj.getScore()), 
         										obj.getX(),obj.getY(),4, null, 23);
         								// The copy starts from obj's map x; subtracting runOverX
         								// converts it for rankUI, the same conversion refreshGreat
         								// and the chest case use.
         								font.setPosition(font.getX()-MyRank.playMap.getRunOverX(), font.getY());
         								final int score=(int) obj.getScore();
         								// The slot x is (score-1)*70+550 at y 70, so score 3 lands
         								// at 690. On arrival a particle plays there, the run and
         								// saved counts for scores 1 to 4 rise by one, and the copy
         								// frees itself.
         								Action moveTo=Actions.moveTo((score-1)*70+550,70, 0.6f,Interpolation.sineIn);
         								Action p =GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
         									@Override
         									public boolean run(float delta, Actor actor) {
         										MyParticleTools.getGAp(64).create((score-1)*70+550, 70, MyRankMap.group_particle1_stop);
         										switch(score){
         										case 1:
         											MyGamePlayData.shujiaoFontNum1+=1;
         											MyData.gameData.getFontShujia()[0]+=1;
         											break;
         										case 2:
         											MyGamePlayData.shujiaoFontNum2+=1;
         											MyData.gameData.getFontShujia()[1]+=1;
         											break;
         										case 3:
         											MyGamePlayData.shujiaoFontNum3+=1;
         											MyData.gameData.getFontShujia()[2]+=1;
         											break;
         										case 4:
         											MyGamePlayData.shujiaoFontNum4+=1;
         											MyData.gameData.getFontShujia()[3]+=1;
         											break;
         										}
         										font.free();
         										return true;
         									}
         								});
         								font.addAction(Actions.sequence(moveTo,p));
         								MyRank.rankUI.addActor(font);
         							}
         							obj.free();
         							j--;
         					}
         					break;
         				// On contact, the role head and head base each move by (-400, -300) over 3
         				// s, spin -720 degrees and shrink to 0.1 within 0.5 s, and the object is
         				// freed.
         				case 99:
         					if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)){
         						Action moveby1 = Actions.moveBy(-400, -300, 3, Interpolation.pow2Out);
         						Action roll1 = Actions.rotateBy(-720, 0.5f, Interpolation.pow3Out);
         						Action moveby2 = Actions.moveBy(-400, -300, 3, Interpolation.pow2Out);
         						Action roll2 = Actions.rotateBy(-720, 0.5f, Interpolation.pow3Out);
         						Action scale1=Actions.scaleTo(0.1f, 0.1f, 0.5f);
         						Action scale2=Actions.scaleTo(0.1f, 0.1f, 0.5f);
         						Action par1 = Actions.parallel(moveby1,roll1,scale1);
         						Action par2 = Actions.parallel(moveby2,roll2,scale2);
         						MyRank.playMap.getMap().getRoleHead().addAction(par1);
         						MyRank.playMap.getMap().getRoleHeadbase().addAction(par2);
         						obj.free();
         						i--;
         					}
         					break;
         				// The chest moves from the map to rankUI, its x converted by runOverX. It
         				// flies to the slot of the highest chest flag that is set (x 734, 654 or
         				// 572), and the arrow markers are updated to match. If none is set, chestX
         				// and chestY keep their previous values, 0 at first. The flight lasts 0.3
         				// s with y offset by isJinLiH when isJinLi is on, then a particle plays at
         				// (chestX+20, chestY+18) using the fields' values at that moment.
         				// baoXiangNum counts the chests.
         				case 100:
         					if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)){
         						MyRank.playMap.getMap().getBaoXiang().setPosition(MyRank.playMap.getMap().getBaoXiang().getX()-MyRank.playMap.getRunOverX(), MyRank.playMap.getMap().getBaoXiang().getY());
         						MyRank.rankUI.addActor(MyRank.playMap.getMap().getBaoXiang());
         						if(MyRank.playMap.getMap().isAddBaoXiang3()){
         							chestX=734;
             						chestY=12;
             						MyRankUI.bxJianTou1.setVisible(true);
             						MyRankUI.bxJianTou2.setVisible(true);
             						MyRankUI.bxJianTou3.setVisible(true);
             						MyRankUI.jianTouSprite.setVisible(false);
         						}else if(MyRank.playMap.getMap().isAddBaoXiang2()){
         							chestX=654;
             						chestY=11;
             						MyRankUI.bxJianTou1.setVisible(true);
             						MyRankUI.bxJianTou2.setVisible(true);
             						MyRankUI.bxJianTou3.setVisible(false);
         							MyRankUI.jianTouSprite.setPosition(MyRankUI.bxJianTou3.getX()+MyRankUI.bxJianTou3.getWidth()/2, MyRankUI.bxJianTou3.getY()+MyRankUI.bxJianTou3.getHeight()/2);
         						}else if(MyRank.playMap.getMap().isAddBaoXiang1()){
         							chestX=572;
         							chestY=15;
         							MyRankUI.bxJianTou1.setVisible(true);
         							MyRankUI.bxJianTou2.setVisible(false);
         							MyRankUI.bxJianTou3.setVisible(true);
         							MyRankUI.jianTouSprite.setPosition(MyRankUI.bxJianTou2.getX()+MyRankUI.bxJianTou2.getWidth()/2, MyRankUI.bxJianTou2.getY()+MyRankUI.bxJianTou2.getHeight()/2);
         						}
         						Action moveTo=Actions.moveTo(chestX, MySwitch.isJinLi? chestY+MySwitch.isJinLiH:chestY, 0.3f,Interpolation.sineIn);
         						Action scale=Actions.scaleTo(0.296f, 0.296f,0.3f, Interpolation.sineIn);
         						Action p =GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
         							@Override
         							public boolean run(float delta, Actor actor) {
         							MyParticleTools.getGAp(64).create(chestX+20, chestY+18, MyRankMap.group_particle1_stop);
         							return true;
         							}
         						});
         						MyRank.playMap.getMap().getBaoXiang().addAction(Actions.sequence(Actions.parallel(moveTo,scale),p));
         						obj.free();
         						MyGamePlayData.baoXiangNum++;
         						i--;
         					}
         					break;
         				default :
         				    	break;
         					}
				}else if(a.get(j).getClass()==MyPoolSprite.class){
					MyPoolSprite s=(MyPoolSprite)a.get(j);
					int flag=s.getFlag();
					float x2 = 0,y2 = 0,w2= 0,h2 = 0;
					switch(flag){
					// Flags 2 and 9 share a pickup box: the area grown by setTemp, with its top 20
					// higher during big-item or rush time.
					case 2:
					case 9:
						tempX=x1;
						tempY=y1;
						tempW=w1;
						tempH=h1;
						setTemp(new float[]{-20,-20,40,20},new float[]{-30,-20,60,20},new float[]{-40,-30,80,30},new float[]{-50,-50,110,50},new float[]{-50,-50,110,50});
						x2 = s.getX() + offX + s.getArea(0);
						y2 = s.getY()+s.getArea(1);
						w2 = s.getArea(2);
						h2 = s.getArea(3);
						float t1=0,t3=0;
						if(MyGamePlayData.itemTime_big>0||MyGamePlayData.itemTime_rush>0){
							t1=tempY-20;
							t3=tempH+20;
						}else{
							t1=tempY;
							t3=tempH;
						}
						if(GTools.hit(tempX, t1, tempW, t3, x2, y2, w2, h2)){
							if(s.getFlag()==2){
								//同一串金币全部吃到后给予奖励
								if(lastCoinlumpName!=null&&s.getCoinLumpIndex()!=tempCoinLumpIndex){
									bonusIndex=0;
									isChangeGold=0;
								}
								lastCoinlumpName=s.getCoinLumpName();
								tempCoinLumpIndex=s.getCoinLumpIndex();
								bonusIndex++;
								if(s.isChange()){
									isChangeGold++;
								}
								if(bonusIndex==MyData.coinLumpData.get(s.getCoinLumpName()).coinData.length){
									float f=1+(float)isChangeGold/bonusIndex;
									int addBonusNum=(int)(MyData.coinLumpData.get(s.getCoinLumpName()).score*f);
									if(addBonusNum>6&&addBonusNum<10){
										// Each Math.random call draws anew, so a bonus of 7 to 9
										// plays its three sounds with chances 0.4, 0.36 and 0.24.
										// A bonus of 10 or more uses the same split over another
										// three sounds, and 6 or less plays none here.
										if(Math.random()>0.6){
											GSound.playSound(32);
										}else if(Math.random()>0.4){
											GSound.playSound(15);
										}else{
											GSound.playSound(76);
										}
									}else if(addBonusNum>9){
										if(Math.random()>0.6){
											GSound.playSound(22);
										}else if(Math.random()>0.4){
											GSound.playSound(14);
										}else{
											GSound.playSound(65);
										}
									}
									addBonus(addBonusNum);
									bonusIndex=0;
									MyGamePlayData.score+=Math.max(1, MyData.playerAbility.getBounsMultiple())*addBonusNum;
								}
							}
							float px = s.getX() + offX+MyRank.playMap.getRunOverX();
							float py = s.getY();
							// Fluency mode skips the particle; the same test gates most particles
							// in this class.
							if(!MyData.gameData.isFluency()){
								MyParticleTools.getGAp(19).create(px, py, MyRankMap.group_move);
							}
							// Only on ground maps does each coin add one power.
							if (MyGamePlayData.mapType == MyConstant.MapType.ground) {
								MyGamePlayData.power+=1;
							}
							// Flag 2 adds its score, plays a sound chosen by value (1 to 6,
							// anything else a seventh sound) and counts mode tasks by value, then
							// is freed. The break skips the flag-9 handling below.
							if(s.getFlag()!=9){
								MyGamePlayData.score+=s.getScore();
								if(s.getScore()==1){
									GSound.playSound(42);
								}else if(s.getScore()==2){
									GSound.playSound(43);
								}else if(s.getScore()==3){
									GSound.playSound(44);
								}else if(s.getScore()==4){
									GSound.playSound(45);
								}else if(s.getScore()==5){
									GSound.playSound(46);
								}else if(s.getScore()==6){
									GSound.playSound(47);
								}else{
									GSound.playSound(48);
								}
								if(s.getScore()>9){
									if(MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend){
										MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.hulu, 1);
									}
									if(MyGamePlayData.modeType==MyConstant.ModeType.inferno){
										MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.hulu, 1);
									}
								}else if(s.getScore()==1){
									if(MyGamePlayData.modeType==MyConstant.ModeType.inferno){
										MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.tongbi, 1);
									}
								}else if(s.getScore()==2){
									if(MyGamePlayData.modeType==MyConstant.ModeType.inferno){
										MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.yinbi, 1);
									}
								}else if(s.getScore()==3||s.getScore()==6){
									if(MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend){
										MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.jinBi, 1);
										MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.jinBiShaoYu, 1);
									}
									if(s.getScore()==3&&MyGamePlayData.modeType==MyConstant.ModeType.inferno){
										MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.jinbi, 1);
									}
								}
								s.free();
								j--;
								break;
							}
							// Flag 9 counts only when isCanEat. addScoreNumber then adds its score
							// times the flying-coin multiplier and shows the popup, a medal
							// counter and task counters rise, and main quests of type 22 count it.
							if(s.isCanEat()){
								addScoreNumber(s, offX);
								GSound.playSound(40);
								if(MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend){
									MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.feiBi, 1);
								}
								MyData.medalData.saveMedalData(7, 1);
								s.free();
								j--;
								if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()==22){
									MyGamePlayData.questFinishNum+=1;
								}
							}
						}
						break;
					// Enemy contact, ignored while invincible; the box is the area widened by
					// setTemp, with 13 off the height. Without big-item time or shield the role
					// dies. With a shield and no big-item time, the enemy is knocked away and
					// scored, the shield is spent and 2.5 s of invincibility is granted. With
					// big-item time, the enemy is knocked away and scored, and the role is pushed
					// back 10 but not left of 120 unless rushing. Every outcome returns, ending
					// this frame's scan.
					case 3:
						tempW=w1;
						setTemp(new float[]{0,0,10,0},new float[]{0,0,20,0},new float[]{0,0,30,0},new float[]{0,0,30,0},new float[]{0,0,30,0});
						x2 = s.getX() + offX + s.getArea(0);
						y2 = s.getY()+s.getArea(1);
						w2 = s.getArea(2);
						h2 = s.getArea(3);
						if(GTools.hit(x1, y1, tempW, h1-13, x2, y2, w2, h2)&&MyGamePlayData.invincibleTime<=0){
							if(MyGamePlayData.itemTime_big<=0&&!MyGamePlayData.item_isShield){
								setDead(true);
								return;
							}
							if(MyGamePlayData.itemTime_big<=0&&MyGamePlayData.item_isShield){
								if(!MyData.gameData.isFluency()){
									MyParticleTools.getGAp(56).create(s.getX()+ offX+MyRank.playMap.getRunOverX(), s.getY()-s.getArea(3)/2, MyRankMap.group_move);
								}
								MyRank.playMap.flyThing(s,760, false);
								addScoreNumber(s, offX);
								if(MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend){
									MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.shaGuai, 1);
								}
								if(MyGamePlayData.modeType==MyConstant.ModeType.inferno){
									MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.shaguai, 1);
								}
								MyData.medalData.saveMedalData(32, 1);
								s.free();
								if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()==16){
									MyGamePlayData.questFinishNum+=1;
								}
								MyGamePlayData.item_isShield=false;
								MyGamePlayData.invincibleTime=2.5f;
								GSound.playSound(54);
								return;
							}
							if (MyGamePlayData.itemTime_rush<=0) {
								setPosition(Math.max(getX() - 10, 120), getY());
							}
							if(!MyData.gameData.isFluency()){
								MyParticleTools.getGAp(56).create(s.getX()+ offX+MyRank.playMap.getRunOverX(), s.getY()-s.getArea(3)/2, MyRankMap.group_move);
							}
							MyRank.playMap.flyThing(s,760, false);
							addScoreNumber(s, offX);
							if(MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend){
								MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.shaGuai, 1);
							}
							if(MyGamePlayData.modeType==MyConstant.ModeType.inferno){
								MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.shaguai, 1);
							}
							MyData.medalData.saveMedalData(32, 1);
							s.free();
							if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()==16){
								MyGamePlayData.questFinishNum+=1;
							}
							GSound.playSound(54);
							return;
						}
						break;
					// During rush this returns at once, which also ends the scan of the remaining
					// children. Otherwise the box loses 15 on the left; without big-item time it
					// is 30 shorter, and with it its top is 30 higher at full height. Outcomes
					// match flag 3 but with no score or flyThing. Any contact returns, even while
					// invincible.
					case 4:
						if(MyGamePlayData.itemTime_rush>0) return;
     					x2 = s.getX()+offX+s.getArea(0);
     					y2 = s.getY()+s.getArea(1);
     					w2 = s.getArea(2);
     					h2 = s.getArea(3);
     					if(GTools.hit(x1+15, MyGamePlayData.itemTime_big>0?y1-30:y1, w1-15, MyGamePlayData.itemTime_big>0?h1:h1-30, x2, y2, w2, h2)){
     						if(MyGamePlayData.invincibleTime<=0){
     							if(MyGamePlayData.itemTime_big<=0&&!MyGamePlayData.item_isShield){
     								setDead(true);
     								return;
     							}
     							if(MyGamePlayData.itemTime_big<=0&&MyGamePlayData.item_isShield){
     								if(!MyData.gameData.isFluency()){
     									MyParticleTools.getGAp(56).create(s.getX()+ offX+MyRank.playMap.getRunOverX(), s.getY()-s.getArea(3)/2, MyRankMap.group_move);
     								}
     								if(MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend){
     									MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.shaGuai, 1);
     								}
     								if(MyGamePlayData.modeType==MyConstant.ModeType.inferno){
     									MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.shaguai, 1);
     								}
     								MyData.medalData.saveMedalData(32, 1);
     								s.free();
     								if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()==16){
     									MyGamePlayData.questFinishNum+=1;
     								}
     								GSound.playSound(54);
     								MyGamePlayData.item_isShield=false;
     								MyGamePlayData.invincibleTime=2.5f;
     								return;
     							}
     							if (MyGamePlayData.itemTime_rush<=0) {
     								setPosition(Math.max(getX() - 10, 120), getY());
     							}
     							if(!MyData.gameData.isFluency()){
     								MyParticleTools.getGAp(56).create(s.getX()+ offX+MyRank.playMap.getRunOverX(), s.getY()-s.getArea(3)/2, MyRankMap.group_move);
     							}
     							if(MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend){
     								MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.shaGuai, 1);
     							}
     							if(MyGamePlayData.modeType==MyConstant.ModeType.inferno){
     								MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.shaguai, 1);
     							}
     							MyData.medalData.saveMedalData(32, 1);
     							s.free();
     							if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()==16){
     								MyGamePlayData.questFinishNum+=1;
     							}
     							GSound.playSound(54);
     						}
     						return;
     					}
     					break;
					// Once the sprite is within 400 of the role's x, it steps its animation: a
					// name ending in 0 switches to the same stem ending in 1, and one ending in 1
					// switches to the stem ending in 2 after it completes. The contact box starts
					// 15 lower, is 15 narrower and 20 shorter. A shield frees the sprite without
					// score; big-item time pushes the role back and frees it. Any contact returns.
					case 5:
     					x2 = s.getX()+offX+s.getArea(0);
     					y2 = s.getY()+s.getArea(1);
     					w2 = s.getArea(2);
     					h2 = s.getArea(3);
     				if(x2<=getX()+400){
     					String animationName =s.getName();
     	     			String st= animationName.substring(animationName.length() - 1,animationName.length()); 
     	     					String name = animationName.substring(0, animationName.length() - 1);
     	     					if (st.equals("0")) {
     	     						s.changeAnimation(s.getAnimationPack(), name + "1",(byte)0, false);
     	     					} else if (st.equals("1")&&s.getAnimationComplete()) {
     	     						s.changeAnimation(s.getAnimationPack(),name + "2", (byte)0,false);
     	     					}
     				}
     	     					if(GTools.hit(x1, y1+15, w1-15, h1-20, x2, y2, w2, h2)){
     	     						if(MyGamePlayData.invincibleTime<=0){
     									if(MyGamePlayData.itemTime_big<=0&&!MyGamePlayData.item_isShield){
     										setDead(true);
     										return;
     									}
     									if (MyGamePlayData.itemTime_big<=0 && MyGamePlayData.item_isShield) {
     										if(!MyData.gameData.isFluency()){
     											MyParticleTools.getGAp(56).create(s.getX()+ offX+MyRank.playMap.getRunOverX(), s.getY()-s.getArea(3)/2, MyRankMap.group_move);
     										}
     										s.free();
     										MyGamePlayData.item_isShield=false;
     					    					MyGamePlayData.invincibleTime=2.5f;
     					    					GSound.playSound(54);
     					    					return;
     									}
     									if (MyGamePlayData.itemTime_rush<=0) {
     										setPosition(Math.max(getX() - 10, 120), getY());
     									}
     									if(!MyData.gameData.isFluency()){
     										MyParticleTools.getGAp(56).create(s.getX()+ offX+MyRank.playMap.getRunOverX(), s.getY()-s.getArea(3)/2, MyRankMap.group_move);
     									}
     									s.free();
     				    				GSound.playSound(54);
     	     						}
     	     						return;
     				}
						break;
   					// Uses flag 4's normal box in every case, and death also clears the sprite's
   					// actions. Shield or big-item contact frees the sprite with a particle, with
   					// no score; only flag 6 in GourdLegend mode counts toward the lanJieDaoDan
   					// task. During rush the method returns before testing, ending the scan, and
   					// any contact returns.
   					case 6:
   					case 15:
						if(MyGamePlayData.itemTime_rush>0) return;
     					x2 = s.getX()+offX+s.getArea(0);
     					y2 = s.getY()+s.getArea(1);
     					w2 = s.getArea(2);
     					h2 = s.getArea(3);
     					if(GTools.hit(x1+15, y1, w1-15, h1-30, x2, y2, w2, h2)){
     						if(MyGamePlayData.invincibleTime<=0){
     							if(MyGamePlayData.itemTime_big<=0&&!MyGamePlayData.item_isShield){
     								setDead(true);
         							s.clearActions();
     								return;
     							}
     							if(MyGamePlayData.itemTime_big<=0&&MyGamePlayData.item_isShield){
     								if(!MyData.gameData.isFluency()){
     									MyParticleTools.getGAp(56).create(s.getX()+ offX+MyRank.playMap.getRunOverX(), s.getY()-s.getArea(3)/2, MyRankMap.group_move);
     								}
     								if(s.getFlag()==6&&MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend){
     									MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.lanJieDaoDan, 1);
     								}
     						    s.free();
     						    MyGamePlayData.item_isShield=false;
     						    MyGamePlayData.invincibleTime=2.5f;
								GSound.playSound(54);
								return;
     							}
     							if (MyGamePlayData.itemTime_rush<=0) {
     								setPosition(Math.max(getX() - 10, 120), getY());
     							}
     							float correct = s.getX() + offX + s.getArea(0) - getArea(2) - getArea(0);
     							if(!MyData.gameData.isFluency()){
     								MyParticleTools.getGAp(56).create(s.getX()+ offX+MyRank.playMap.getRunOverX(), s.getY()-s.getArea(3)/2, MyRankMap.group_move);
     							}
     							if(s.getFlag()==6&&MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend){
     								MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.lanJieDaoDan, 1);
     							}
         						s.free();
         						GSound.playSound(54);
     						}
     						return;
     					}
     					break;
     					
                    // Wall sprite: stops the role against the sprite's area left edge, using a box
                    // widened by setTemp and 15 shorter, in every mode including rush.
                    case 7:
                    	x2 = s.getX() + offX + s.getArea(0);
                        y2 = s.getY() + s.getArea(1);
                        w2 = s.getArea(2);
                        h2 = s.getArea(3);
                        tempW=w1;        
                        setTemp(new float[]{0, 0, 10, 0}, new float[]{0, 0, 20, 0},new float[]{0, 0, 30, 0}, new float[]{0, 0, 40, 0}, new float[]{0, 0, 40, 0});
                        if (GTools.hit(x1, y1, tempW, h1-15, x2, y2, w2, h2)) {
                        	float correctX = s.getX() + offX + s.getArea(0) - w1 - getArea(0);
                        	setX(correctX);
    					}
                        break;
					// Items taken only while the rank is not over. The box is grown per pack by
					// setTemp, and its top is 20 higher during big-item time. Names item1 to item7
					// pick the gameItem effect (rush 0, rush 1, magnet, escalator, shield, gold
					// change, big); each branch frees the sprite and returns. A name outside that
					// list still gets the title and quest count, and the sprite stays.
					case 10:	
						tempX=x1;
						tempY=y1;
						tempW=w1;
						tempH=h1;
						setTemp(new float[]{-10,-10,20,10},new float[]{-20,-10,40,10},new float[]{-30,-30,60,30},new float[]{-50,-50,100,50},new float[]{-50,-50,100,50});
						x2 = s.getX() + offX + s.getArea(0);
						y2 = s.getY()+s.getArea(1);
						w2 = s.getArea(2);
						h2 = s.getArea(3);
     					if(GTools.hit(tempX, MyGamePlayData.itemTime_big>0?tempY-20:tempY, tempW, MyGamePlayData.itemTime_big>0?tempH+20:tempH, x2, y2, w2, h2)&&!MyGamePlayData.isRankOver){
     						if(MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend){
     							MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.huoDeDaoJu, 1);
     						}
    							MyRank.rankUI.addItemTitle(1, s);
    							if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()==10){
         							MyGamePlayData.questFinishNum+=1;
         						}
									if(s.getName().equals("item1")){
										s.free();
										MyRank.gameItem.eatItem_rush(0);
										return;
									}
									if(s.getName().equals("item2")){
										s.free();
										MyRank.gameItem.eatItem_rush(1);
										return;
									}
									if(s.getName().equals("item3")){
										MyRank.gameItem.eatItem_magnet();
										s.free();
										return;
									}
									if(s.getName().equals("item4")){
										MyRank.gameItem.eatItem_escalator();
										s.free();
										return;
									}
									if(s.getName().equals("item5")){
										MyRank.gameItem.eatItem_shield();
										s.free();
										return;
									}
									if(s.getName().equals("item6")){
										MyRank.gameItem.eatItem_changeGold();
										s.free();
										return;
									}
									if(s.getName().equals("item7")){
										MyRank.gameItem.eatItem_big(0, false);
										s.free();
										return;
									}
     					}
     					break;
					// Works like flag 10 for flying items named flyitem1 to flyitem7, which must
					// also report isCanEat, and plays a pickup sound.
					case 11:	
						tempX=x1;
						tempY=y1;
						tempW=w1;
						tempH=h1;
						setTemp(new float[]{-10,-10,20,10},new float[]{-20,-10,40,10},new float[]{-30,-30,60,30},new float[]{-50,-50,100,50},new float[]{-50,-50,100,50});
						x2 = s.getX() + offX + s.getArea(0);
						y2 = s.getY()+s.getArea(1);
						w2 = s.getArea(2);
						h2 = s.getArea(3);
     					if(GTools.hit(tempX, MyGamePlayData.itemTime_big>0?tempY-20:tempY, tempW, MyGamePlayData.itemTime_big>0?tempH+20:tempH, x2, y2, w2, h2)&&!MyGamePlayData.isRankOver&&s.isCanEat()){
     						if(MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend){
     							MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.huoDeDaoJu, 1);
     						}
    							MyRank.rankUI.addItemTitle(1, s);
    							GSound.playSound(41);
    							if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()==10){
         							MyGamePlayData.questFinishNum+=1;
         						}
									if(s.getName().equals("flyitem1")){
										MyRank.gameItem.eatItem_rush(0);
										s.free();
										return;
									}
									if(s.getName().equals("flyitem2")){
										MyRank.gameItem.eatItem_rush(1);
										s.free();
										return;
									}
									if(s.getName().equals("flyitem3")){
										MyRank.gameItem.eatItem_magnet();
										s.free();
										return;
									}
									if(s.getName().equals("flyitem4")){
										MyRank.gameItem.eatItem_escalator();
										s.free();
										return;
									}
									if(s.getName().equals("flyitem5")){
										MyRank.gameItem.eatItem_shield();
										s.free();
										return;
									}
									if(s.getName().equals("flyitem6")){
										MyRank.gameItem.eatItem_changeGold();
										s.free();
										return;
									}
									if(s.getName().equals("flyitem7")){
										MyRank.gameItem.eatItem_big(0, false);
										s.free();
										return;
									}
     					}
     					break;
					// Block. Without big-item time the box starts 20 lower and is 40 shorter; with
					// it, the box starts at the head and is 15 shorter. Without big-item or rush
					// time the role stops at the block's left edge. Otherwise it is smashed like
					// an image of flag 1, with the role pushed back 10 (not left of 120) unless
					// rushing.
					case 12:
					case 13:
						tempW=w1;
						setTemp(new float[]{0,0,10,0},new float[]{0,0,20,0},new float[]{0,0,30,0},new float[]{0,0,40,0},new float[]{0,0,40,0});
						x2 = s.getX() + offX + s.getArea(0);
						y2 = s.getY()+s.getArea(1);
						w2 = s.getArea(2);
						h2 = s.getArea(3);
						if(GTools.hit(x1, MyGamePlayData.itemTime_big>0?y1:y1+20, tempW, MyGamePlayData.itemTime_big>0?h1-15:h1-40, x2, y2, w2, h2)){
							if (MyGamePlayData.itemTime_big<=0&&MyGamePlayData.itemTime_rush<=0) {
								float correctX = s.getX() + offX - getArea(2) - getArea(0);
								setX(correctX);
								break;
							}
							if (MyGamePlayData.itemTime_rush<=0) {
								setPosition(Math.max(getX() - 10, 120), getY());
							}
							if(!MyData.gameData.isFluency()){
								MyParticleTools.getGAp(56).create(s.getX()+MyRank.playMap.getMap().getX()+MyRank.playMap.getRunOverX(),s.getY()+s.getArea(3)/4, MyRankMap.group_move);
								MyParticleTools.getGAp(56).create(s.getX()+MyRank.playMap.getMap().getX()+MyRank.playMap.getRunOverX(),s.getY()+s.getArea(3)/2, MyRankMap.group_move);
								MyParticleTools.getGAp(56).create(s.getX()+MyRank.playMap.getMap().getX()+MyRank.playMap.getRunOverX(),s.getY()+s.getArea(3)/4*3, MyRankMap.group_move);
							}
							s.free();
							j--;
							GSound.playSound(54);
						}
						break;
					// Taken only while the rank is not over. After the particle and title, a boss
					// that is already killed just gets the sprite freed. Otherwise the names item9
					// and item8 call their boss-kill effects, each freeing the sprite and
					// returning.
					case 16:
						tempX=x1;
						tempY=y1;
						tempW=w1;
						tempH=h1;
						setTemp(new float[]{-10,-10,20,10},new float[]{-20,-10,40,10},new float[]{-30,-30,60,30},new float[]{-50,-50,100,50},new float[]{-50,-50,100,50});
						x2 = s.getX() + offX + s.getArea(0);
						y2 = s.getY()+s.getArea(1);
						w2 = s.getArea(2);
						h2 = s.getArea(3);
     					if(GTools.hit(tempX, MyGamePlayData.itemTime_big>0?tempY-20:tempY, tempW, MyGamePlayData.itemTime_big>0?tempH+20:tempH, x2, y2, w2, h2)&&!MyGamePlayData.isRankOver){
     						MyParticleTools.getGAp(70).create(getArea()[0]+getArea()[2]/2, getArea()[1]+getArea()[3]/2, MyRankMap.group_particle1_Role);
    							MyRank.rankUI.addItemTitle(1, s);
    							if(MyGamePlayData.isBossBeKill){
    								s.free();
    								return;
    							}
									if(s.getName().equals("item9")){
										MyRank.gameItem.eatBossKill8();
										s.free();
										return;
									}
									if(s.getName().equals("item8")){
										MyRank.gameItem.eatBossKill9();
										s.free();
										return;
									}
     					}
     					break;
				    default :
				        break;
					}
				}
			  }
			}
		}
	}
	
	/**
	 * Applies the flag-21 deadly check to the images of MyRankMap.group_mapUp, with the same
	 * central-quarter box and exclusions as hitObject_right; other classes and flags there are
	 * ignored.
	 */
	private void hit_rightMapUp(float offX){
		SnapshotArray<Actor> a=MyRankMap.group_mapUp.getChildren();
		for(int i=0;i<a.size;i++){
			if(a.get(i).getX()+offX>=424){
			}else{
		    float x1=getX()+getArea(0);
		    float y1=getY()+getArea(1);
		    float w1=getArea(2);
            float h1=getArea(3)-5;
			if(a.get(i).getClass()==MyPoolImage.class){
                 MyPoolImage obj=(MyPoolImage)a.get(i);
                 int flag=obj.getFlag();
     				float x2 = 0,y2 = 0,w2 = 0,h2 = 0;
     				x2 = obj.getX() + offX;
     				y2 = obj.getY();
     				w2 = obj.getArea(2);
     				h2 = obj.getArea(3);
     				switch (flag) {
     					case 21:
     						if(!MyGamePlayData.isDeathFlyTime&&MyGamePlayData.itemTime_rush<=0&&MyGamePlayData.itemTime_big<=0){
     						if(GTools.hit(w1/4+x1, h1/4+y1, w1/2, h1/2, x2, y2, w2, h2)&&MyGamePlayData.invincibleTime<=0){
     							if(!MyGamePlayData.item_isShield){
     								setDead(true);
     							}else{
     								GSound.playSound(54);
     								MyGamePlayData.item_isShield=false;
     								MyGamePlayData.invincibleTime=2.5f;
     							}
     						}
     						}
     						break;
     			 }
			   }
			}
		}
	}
	
	
	
	/**
	 * Scratch box for the current test. Each branch copies the local values it needs into these
	 * fields before setTemp adds the per-pack increments; fields a branch does not set keep values
	 * from earlier tests.
	 */
	private float tempX;
	private float tempY;
	private float tempW;
	private float tempH;
	//按当前角色动画包调整临时碰撞框
	private void setTemp(float[] temp1,float[] temp2,float[] temp3,float[] temp4,float[] temp5){
		// Adds one of five {dx, dy, dw, dh} increments to tempX, tempY, tempW and tempH, chosen by
		// which list of PAK_ASSETS.ANIMATION_NAME entries contains the role's pack; temp5 serves
		// two lists. A pack in no list leaves the values unchanged. In hitObject_right's case 0, a
		// pack from the first list widens tempW from 40 to 50 via {0,0,10,0}.
		if(getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[38])||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[60])||
    		getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[18])||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[4])||
    		getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[49])){
    			tempX+=temp1[0];tempY+=temp1[1];tempW+=temp1[2];tempH+=temp1[3];
    		}
		if(getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[41])||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[52])
		||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[46])||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[21])
		||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[7])){
			tempX+=temp3[0];tempY+=temp3[1];tempW+=temp3[2];tempH+=temp3[3];
		}
		if(getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[42])||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[47])
		||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[8])||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[22])
		||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[53])){
			tempX+=temp4[0];tempY+=temp4[1];tempW+=temp4[2];tempH+=temp4[3];
		}
		if(getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[40])||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[34])
			||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[6])||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[20])
			||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[51])){
			    tempX+=temp5[0];tempY+=temp5[1];tempW+=temp5[2];tempH+=temp5[3];
		    }
		if(getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[43])||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[23])
			||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[54])||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[48])
			||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[9])){
			tempX+=temp2[0];tempY+=temp2[1];tempW+=temp2[2];tempH+=temp2[3];
		}
		if(getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[39])||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[61])
			||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[5])||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[19])
			||getAnimationPack().equals(PAK_ASSETS.ANIMATION_NAME[50])){
			tempX+=temp5[0];tempY+=temp5[1];tempW+=temp5[2];tempH+=temp5[3];
		}
	}
	
	
	
	/**
	 * Target of the last chest flight, kept in fields so the particle action that runs when the
	 * flight ends can read it.
	 */
	private float chestX=0;
	private float chestY=0;
	
	/**
	 * Adds s.getScore() times a multiplier to the run score and shows it as a popup on rankUI.
	 * Flags 3, 12 and 13 use the kill multiplier and flag 9 the flying-coin multiplier, each at
	 * least 1; any other flag gets 0 and adds nothing. A flag-3 score of 5 with multiplier 3 adds
	 * 15. The popup sits at y2 - 50 shifted by a random -30..30 (y2 is 150 during rush), and the
	 * "x" part shows only for multipliers above 1.
	 */
	public static void addScoreNumber(final MyPoolSprite s, final float offX) {
		int scoreAdd=0;
		switch (s.getFlag()) {
		case 3:
		case 12:
		case 13:
			scoreAdd = Math.max(1, MyData.playerAbility.getKillEnemyMultiple());
			break;
		case 9:
			scoreAdd = Math.max(1, MyData.playerAbility.getFlyCionMultiple());
			break;
		}
		final int offy = GTools.getRandom(-30, 30);
		float x2 = s.getX() + offX + s.getArea(0);
		float y2 = s.getY()+s.getArea(1);
		if(MyGamePlayData.itemTime_rush>0) y2=150;
		final MyImage addImage = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("077"), 22 + x2,
				y2 - 50 - offy, 0);
		final MyNumber getImage = new MyNumber(
				MyAssets.mapObjectsAtlas.findRegion("076"), 55 + x2,
				y2 - 50 - offy, 0, 0, (int) s.getScore(), 10);
		final MyImage xImage1 = new MyImage(
				MyAssets.mapObjectsAtlas.findRegion("074"), 102 + x2,
				y2 - 48 - offy,0);
		final MyNumber getImage1 = new MyNumber(
				MyAssets.mapObjectsAtlas.findRegion("075"), 115 + x2,
				y2 - 49 - offy, 0, 0, scoreAdd, 10);
		if(scoreAdd>1){
			MyRank.rankUI.addActor(xImage1);
			MyRank.rankUI.addActor(getImage1);
		}
		MyRank.rankUI.addActor(addImage);
		MyRank.rankUI.addActor(getImage);

		Action delay1 = Actions.delay(0.4f);
		Action delay2 = Actions.delay(0.4f);
		final Action disAction1 = Actions.alpha(0, 0.4f);
		final Action disAction2 = Actions.alpha(0, 0.4f);
		final Action disAction3 = Actions.alpha(0, 0.4f);
		final Action disAction4 = Actions.alpha(0, 0.4f);
		// Runs after the first 0.4 s delay and starts the four 0.4 s fades together; the removal
		// after the second 0.4 s delay fires just as they end, 0.8 s in.
		Action dispose = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				addImage.addAction(disAction1);
				getImage.addAction(disAction2);
				if(xImage1!=null){
					xImage1.addAction(disAction3);
					getImage1.addAction(disAction4);
				}
				return true;
			}
		});
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if(xImage1!=null){
					MyRank.rankUI.removeActor(xImage1);
					MyRank.rankUI.removeActor(getImage1);
				}
				MyRank.rankUI.removeActor(addImage);
				MyRank.rankUI.removeActor(getImage);
				return true;
			}
		});
		Action action = Actions.sequence(delay1, dispose, delay2, remove);
		MyRank.rankUI.addAction(action);
		MyGamePlayData.score+=s.getScore()*scoreAdd;
	}
	/**
	 * The bonus banner currently shown, if any; addBonus takes it off the map layer before
	 * building a new one.
	 */
	private GGroupEx bonusGroup;
	/**
	 * Coins taken so far from the current lump; compared with the lump's coin count and reset
	 * after a bonus or on a new lump.
	 */
	private int bonusIndex;
	
	/**
	 * How many of the coins counted in bonusIndex were changed coins; it raises the bonus factor.
	 */
	private int isChangeGold;
	
	/**
	 * Shows a banner of +score and "bonus", plus an "x multiple" part when the player's bonus
	 * multiple is above 0; any older banner is removed first, so only one shows. The banner slides
	 * to x 100 in 0.1 s, stays 2 s, slides back and removes itself. The multiple part follows the
	 * digits: its x is score/10*23 + 55, so 8 puts it at 55 and 12 at 78. Every y is offset by
	 * isJinLiH when isJinLi is on.
	 */
	private void addBonus(int score){
		if(bonusGroup!=null){
			Action a=Actions.moveTo(0, MySwitch.isJinLi?MySwitch.isJinLiH+0:0, 0.1f);
			bonusGroup.addAction(a);
			GStage.removeActor(GLayer.map, bonusGroup);
			bonusGroup.remove();
			bonusGroup.clear();
		}
		GSound.playSound(36);
		bonusGroup=new GGroupEx();
		final MyImage addImage=new MyImage(MyAssets.mapObjectsAtlas.findRegion("077"), 7,MySwitch.isJinLi?MySwitch.isJinLiH+80:80,0);
		MyImage bonusImage=new MyImage(MyAssets.mapObjectsAtlas.findRegion("bonus"), -60,MySwitch.isJinLi?MySwitch.isJinLiH+80:80,0,true);
		MyNumber getImage1=new MyNumber(MyAssets.mapObjectsAtlas.findRegion("076"), 30,MySwitch.isJinLi?MySwitch.isJinLiH+80:80,0,0, score, 10);
		final MyImage xImage1=new MyImage(MyAssets.mapObjectsAtlas.findRegion("074"), score/10*23+55,MySwitch.isJinLi?MySwitch.isJinLiH+82:82,0);
		MyNumber getImage2=new MyNumber(MyAssets.mapObjectsAtlas.findRegion("075"),  score/10*23+67,MySwitch.isJinLi?MySwitch.isJinLiH+81:81,0, 0, MyData.playerAbility.getBounsMultiple(), 10);
		bonusGroup.addActor(addImage);
		bonusGroup.addActor(bonusImage);
		bonusGroup.addActor(getImage1);
		if(MyData.playerAbility.getBounsMultiple()>0){
			bonusGroup.addActor(xImage1);
			bonusGroup.addActor(getImage2);
		}
		GStage.addToLayer(GLayer.map, bonusGroup);
		Action moveActionFor=Actions.moveTo(100, MySwitch.isJinLi?MySwitch.isJinLiH:0, 0.1f);
		Action delay2 = Actions.delay(2f);
		Action moveActionBack=Actions.moveTo(0, MySwitch.isJinLi?MySwitch.isJinLiH:0,0.1f);
		Action remove = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				bonusGroup.remove();
				bonusGroup.clear();
				return true;
			}
		});
		Action action = Actions.sequence(moveActionFor, delay2, moveActionBack,remove);
		bonusGroup.addAction(action);
		if(MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend){
			MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.bonus, 1);
		}
	}

	/**
	 * Stored so removeJumpAction can cancel these jumps by reference.
	 */
	private Action jump2Action;
	private Action jump3Action;
	private Action jump4Action;
	/**
	 * Set when the fourth jump starts and cleared by land; together with hasJump3 it limits each
	 * extra jump to once per time in the air.
	 */
	private boolean hasJump4=false;
	/**
	 * Lands the role, stomps enemies and blocks, and starts falls. During death-fly no floor test
	 * runs: a grounded role not flying or squat-falling is dropped 580 with the second-jump fall
	 * animation. Otherwise the box is offset 5 in y and 5 smaller in width and height. Rising
	 * states take 20 off its height and any other state adds 20, so for the default area the
	 * bottom is getY()+20, or getY()-20 while rising. Unless a landing returns early, fall() runs
	 * at the end.
	 */
	private void hitObject_down(GGroupEx[] g,float offX) {
		if (g == null) return;
		if (MyGamePlayData.isDeathFlyTime) {
			if ((getName().equals(ST_MOVE)||getName().equals(ST_SQUAT))&&!isFly&&!isSquatDown) {
				Action setJumpDown = changeAnimationAction(ST_JUMP2_DOWN,
						(byte)0, false);
				Action jumpDown = Actions.moveBy(0, 580, JUMPDOWN_TIME,
						Interpolation.circleIn);
				Action downAction = Actions.sequence(setJumpDown, jumpDown);
				addAction(downAction);
			}
		} else {
			for (int i = 0; i < g.length; i++) {
				if (g[i] == null) continue;
				SnapshotArray<Actor> a = g[i].getChildren();
				float correctY = 0;
				for (int j = 0; j < a.size; j++) {
					if(a.get(j).getX()+offX>=424){
						
					}else{
					float x1 = getX() + getArea(0);
					float y1 = getY() + getArea(1) + 5;
					float w1 = getArea(2) - 5;
					float h1 = getArea(3) - 5;
					//跳跃时跟地表碰撞 碰撞框体缩小
					if (getName().equals(ST_JUMP_UP)||getName().equals(ST_JUMP2_UP)) {
						h1 = h1 - 20;
					}else {
						h1 = h1 + 20;
					}
					if (a.get(j).getClass() == MyPoolImage.class) {
						MyPoolImage obj = (MyPoolImage) a.get(j);
						int flag = obj.getFlag();
						switch (flag) {
						// Flags 0, 8, 18 and 19 are floors tested with the box above. Flag 17 uses
						// a 10-high strip from getY()-10 to getY(). Every other image is skipped
						// by continue.
						case 0:
						case 8:
						case 18:
						case 19:
							break;
						case 17:
							x1 = getX() + getArea(0);
							y1 = getY() - 10;
							w1 = getArea(2) - 5;
							h1 = 10;
							break;
						default:
							continue;
						}
						float x2 = obj.getX() + offX;
						float y2 = obj.getY();
						float w2 = obj.getArea(2);
						float h2 = obj.getArea(3);
						tempW=w1;
						setTemp(new float[]{0,0,5,0},new float[]{0,0,8,0},new float[]{0,0,10,0},new float[]{0,0,25,0},new float[]{0,0,25,0});
						// No landing during rush. On contact the feet are set to the image's y and
						// land() ends the jump; returning skips fall() for this frame. tempW is
						// the area width less 5, grown by setTemp, and the test takes 15 more off.
						if(!(MyGamePlayData.itemTime_rush>0)&&GTools.hit(x1, y1, tempW-15, h1, x2, y2, w2, h2)){
							correctY = obj.getY();
							setY(correctY);
							land();
							return;
						}
					} else if(a.get(j).getClass() == MyPoolSprite.class){
						MyPoolSprite s=(MyPoolSprite)a.get(j);
						int flag=s.getFlag();
						float x2 = 0,y2 = 0,w2 = 0,h2 = 0;
						switch (flag) {
						// Stomp, outside AttackMode: the enemy is knocked away and scored, and the
						// glide-once flag is restored. Without big-item time the role bounces with
						// a 75 rise over 0.166 s that does not shake the floor; with it, the role
						// moves 30 up unless rushing. correctY (s.getY() minus its area height
						// minus 10) is applied after this group's scan.
						case 3:
							if(MyGamePlayData.playMode!=MyConstant.PlayMode.AttackMode){
								tempW=w1;
								setTemp(new float[]{0,0,10,0},new float[]{0,0,20,0},new float[]{0,0,30,0},new float[]{0,0,40,0},new float[]{0,0,40,0});
								x2 = s.getX() + offX + s.getArea(0);
								y2 = s.getY()+s.getArea(1);
								w2 = s.getArea(2);
								h2 = s.getArea(3);
								// The stomp box starts 5 further left and reaches 15 further down
								// than the floor box.
								if(GTools.hit(x1-5, y1, 5+tempW, h1+15, x2, y2, w2, h2)){
									MyRankUI.glideOneTime=true;
         							correctY = s.getY()-s.getArea(3)-10;
         							if(!MyData.gameData.isFluency()){
         								MyParticleTools.getGAp(56).create(s.getX()+ offX+MyRank.playMap.getRunOverX(), s.getY()-s.getArea(3)/2, MyRankMap.group_move);
     							    }
         							MyRank.playMap.flyThing(s,760, false);
         							addScoreNumber(s, offX);
         							if(MyGamePlayData.modeType==MyConstant.ModeType.GourdLegend){
         								MyRank.judgeTask.setNum(MyJudgeTask.generalModeTaskType.shaGuai, 1);
         							}
         							if(MyGamePlayData.modeType==MyConstant.ModeType.inferno){
         								MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.shaguai, 1);
         							}
         							MyData.medalData.saveMedalData(32, 1);
         							s.free();
         							j--;
         							if(MyData.MainQuestData.get(MyData.gameData.getMainQusetId()).getType()==16){
             							MyGamePlayData.questFinishNum+=1;
             						}
         							if(MyGamePlayData.itemTime_big<=0){
         								addJumpAction(-75f,0.166f,true);
         							}else{
         								if (MyGamePlayData.itemTime_rush<=0) {
         									setPosition(getX(), getY() - 30);
         								}
         							}
         							GSound.playSound(54);
								}
							}
							break;
						// Spring: outside rush, the feet are put at s.getY() minus its area
						// height, isSpring is set on the map and a spring jump starts; returning
						// skips fall().
						case 7:
							x2 = s.getX() + offX + s.getArea(0);
							y2 = s.getY()+s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);
							if (!(MyGamePlayData.itemTime_rush>0)&&GTools.hit(x1, y1, w1-10, h1, x2, y2, w2, h2)) {
								MyRankUI.glideOneTime=true;
								correctY = s.getY()-s.getArea(3);
								setY(correctY);
								MyRank.playMap.isSpring=true;
								addSpringAction();
								GSound.playSound(59);
								return;
							}
							break;
						case 12:
						case 13:
							if(!(MyGamePlayData.itemTime_rush>0)){
							tempW=w1;
							setTemp(new float[]{0,0,5,0},new float[]{0,0,10,0},new float[]{0,0,15,0},new float[]{0,0,20,0},new float[]{0,0,20,0});
							x2 = s.getX() + offX + s.getArea(0);
							y2 = s.getY()+s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);
							// Tested with the lower part of the box only: 25 below the box top, 25
							// shorter and 20 narrower than tempW. The block is scored, then
							// squashed to 0.8 height in 0.07 s with its origin and position moved
							// by its height, and freed by its own action. The role bounces with a
							// 50 rise over 0.166 s.
							if(GTools.hit(x1, y1+25, tempW-20, h1-25, x2, y2, w2, h2)){
								MyRankUI.glideOneTime=true;
								MyRank.playMap.flyThing(s,760, false);
								addScoreNumber(s, offX);
								s.setPosition(s.getX(), s.getY()+s.getHeight());
	                            s.setOriginY(s.getHeight());        
	                            Action scale=Actions.scaleTo(1.0f, 0.8f, 0.07f,Interpolation.swingOut);
	                            Action free=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
									@Override
									public boolean run(float delta, Actor actor) {
										if(!MyData.gameData.isFluency()){
											MyParticleTools.getGAp(56).create(((MyPoolSprite)actor).getX()+offX+MyRank.playMap.getRunOverX(), ((MyPoolSprite)actor).getY()-((MyPoolSprite)actor).getArea(3)/2, MyRankMap.group_move);
										}
										((MyPoolSprite)actor).free();
										GSound.playSound(54);
										return true;
									}
								});
								s.addAction(Actions.sequence(scale,free));
	                            addJumpAction(-50f,0.166f,true);
	                            GSound.playSound(54);
							}
							}
							break;
						}
					  }
					}
				}
				// A stomp with no other landing moves the role once this group's scan ends; a
				// value of 0 means nothing to apply.
				if(correctY!=0){
					setY(correctY);
				}
			}
			fall();
		}
	}
	
	/**
	 * Attack-mode timing check, run only while alive, with hitLightIndex above 0 and not rushing.
	 * Two boxes are tried, each twice the area width and nearly twice its height. The first starts
	 * at getX() - area0 and the second at getX() - 2*area0 + 10, so getX()+20 and getX()+50 for
	 * the default area. An enemy (flags 3, 4, 6, 15) in the first gives a perfect and in the
	 * second a great, both through refreshGreat; the method returns after the first hit.
	 */
	private void hitGreatOrPerfect(GGroupEx[] g,float offX){
		if(getDead()) return;
		if(MyGamePlayData.playMode!=MyConstant.PlayMode.AttackMode) return;
		if(MyGamePlayData.hitLightIndex<=0) return;
		if(MyGamePlayData.itemTime_rush>0) return;
		if(g==null) return;
		for(int i=0;i<g.length;i++){
			if(g[i]==null) continue;
			SnapshotArray<Actor> a=g[i].getChildren();
			for(int j=0;j<a.size;j++){
				if(a.get(j).getX()+offX>=424){
					
				}else{
					float x1=getX()-getArea(0);
					float y1=getY()+getArea(1)*1.6f;
					float w1=getArea(2)*2;
			        float h1=getArea(3)*2-5;
			        float x11=getX()-getArea(0)*2+10;
					if(a.get(j).getClass()==MyPoolSprite.class){
						MyPoolSprite s=(MyPoolSprite)a.get(j);
						int flag=s.getFlag();
						float x2 = 0,y2 = 0,w2 = 0,h2 = 0;
						switch(flag){
						case 3:
							tempW=w1;
							setTemp(new float[]{0,0,10,0},new float[]{0,0,20,0},new float[]{0,0,30,0},new float[]{0,0,30,0},new float[]{0,0,30,0});
							x2 = s.getX() + offX + s.getArea(0);
							y2 = s.getY()+s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);
							if(GTools.hit(x1, y1, tempW, h1-13, x2, y2, w2, h2)){
								refreshGreat(s, offX,false);
								j--;
								return;
							}
							if(GTools.hit(x11, y1, tempW, h1-13, x2, y2, w2, h2)){
								refreshGreat(s, offX,true);
								j--;
								return;
							}
							break;
				          case 4:
     					   x2 = s.getX() + offX + s.getArea(0);
     					   y2 = s.getY()+s.getArea(1);
     					   w2 = s.getArea(2);
     					   h2 = s.getArea(3);
     					   x1+=15;
     					   if(GTools.hit(x1, y1, w1-15, h1-30, x2, y2, w2, h2)){
     						  refreshGreat(s, offX,false);
     						  j--;
     						  return;
     					   }
     					  if(GTools.hit(x11+15, y1, w1-15, h1-30, x2, y2, w2, h2)){
     						  refreshGreat(s, offX,true);
     						  j--;
     						  return;
     					   }
     					  break;
				         case 6:
				         case 15:
    					 x2 = s.getX() + offX + s.getArea(0);
    					 y2 = s.getY()+s.getArea(1);
    					 w2 = s.getArea(2);
    					 h2 = s.getArea(3);
    					 x1+=15;
    					 if(GTools.hit(x1, y1, w1-15, h1-30, x2, y2, w2, h2)){
    						 refreshGreat(s, offX,false);
    						 j--;
    						 return;
    					 }
    					 if(GTools.hit(x11+15, y1, w1-15, h1-30, x2, y2, w2, h2)){
    						 refreshGreat(s, offX,true);
    						 j--;
    						 return;
    					 }
    					 break;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Knocks s off the map. Its actions are cleared, and it moves to rankUI (x converted by
	 * runOverX) and flies to (900, -10), spinning two turns in 0.4 s. It then counts for the
	 * inferno kill task and is freed. A label appears at its new position, grows from 0.6 to 1
	 * over 0.3 s and is removed. In inferno mode both kinds count as great, and a perfect is also
	 * counted on its own.
	 */
	private void refreshGreat(final MyPoolSprite s,final float offX,boolean isGreat){
		MyParticleTools.getGAp(13).create(s.getX()+ offX+MyRank.playMap.getRunOverX(), s.getY()-s.getArea(3)/2, MyRankMap.group_move);
		GSound.playSound(37);
		s.clearActions();
		s.setPosition(s.getX()-MyRank.playMap.getRunOverX(), s.getY());
		MyRank.rankUI.addActor(s);
		Action moveTo=Actions.moveTo(900, -10, 0.4f,Interpolation.linear);
		Action rota=Actions.rotateBy(720, 0.4f);
		Action p =GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				if(MyGamePlayData.modeType==MyConstant.ModeType.inferno){
					MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.shaguai, 1);
				}
				s.free();
				return true;
			}
		});
		Action action =  Actions.parallel(moveTo,rota);
		s.addAction(Actions.sequence(action, p));
		float x2=s.getX()+s.getArea(0);
		float y2=s.getY()+s.getArea(1);
		final MyImage g;
		if(isGreat){
			g=new MyImage(MyAssets.mapObjectsAtlas.findRegion("great"), 22 + x2,	y2 - 50, 0);
		}else{
			g=new MyImage(MyAssets.mapObjectsAtlas.findRegion("perfect"), 22 + x2,	y2 - 50, 0);
			if(MyGamePlayData.modeType==MyConstant.ModeType.inferno){
				MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.perfect, 1);
			}
		}
		if(MyGamePlayData.modeType==MyConstant.ModeType.inferno){
			MyRank.judgeTask.setNum(MyJudgeTask.infernoTaskType.great, 1);
		}
		MyRank.rankUI.addActor(g);
		g.setScale(0.6f);
		Action action2 = Actions.scaleTo(1, 1,
				0.3f, Interpolation.swingOut);
		Action p2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				g.remove();
				return true;
			}
		});
		g.addAction(Actions.sequence(action2, p2));
	}
	
	private Action glideDownAction;
	
	/**
	 * Head-bump check using a strip along the top of the area, 20 narrower and at most 5 high. On
	 * a flag-1 image the head is placed just below it: with area1 equal to -area3, as in the
	 * default, the new top edge is 4 below the image's y plus height. The role drops its jump
	 * actions and switches to move, so hitObject_down, run right after, starts a linear 0.7 s fall
	 * if there is no floor. isHitDiamnbds blocks repeats and the next toJump; any overlap returns.
	 */
	private void hitObject_up(GGroupEx[] g,float offX) {
		if (g == null) return;
			float x1 = getX() + getArea(0);
			float y1 = getY() + getArea(1);
			float w1 = getArea(2)-20;
			float h1 = Math.min(getArea(3)/5,5);
			for (int i = 0; i < g.length; i++) {
				if (g[i] == null) continue;
				SnapshotArray<Actor> a = g[i].getChildren();
				for (int j = 0; j < a.size; j++) {
					if(a.get(j).getX()+offX>=424){
						
					}else{
					if (a.get(j).getClass() == MyPoolImage.class) {
						MyPoolImage obj = (MyPoolImage) a.get(j);
						int flag = obj.getFlag();
						float x2 = 0, y2 = 0, w2 = 0, h2 = 0;
						x2 = obj.getX() + offX;
						y2 = obj.getY();
						w2 = obj.getArea(2);
						h2 = obj.getArea(3);
						switch (flag) {
						case 1:
							if(!(MyGamePlayData.itemTime_rush>0)){
							tempW=getArea(2)-10;
							if(GTools.hit(x1, y1, tempW, h1, x2, y2, w2, h2)){
								float correctY = obj.getY() + getArea(3)+h2+4;
								if(!isHitDiamnbds){
    								setY(correctY);
    								removeJumpAction();
    			    				isHitDiamnbds=true;
    			    				changeAnimation(getAnimationPack(), ST_MOVE, (byte)2, false);
    			    				isSquatDown=false;
    			    				isFly=false;
    			    				isJump=false;
    							}
								return;
							}
							}
							break;
						}
					} else if (a.get(j).getClass() == MyPoolSprite.class) {
						MyPoolSprite s = (MyPoolSprite) a.get(j);
						int flag = s.getFlag();
						float x2 = 0, y2 = 0, w2 = 0, h2 = 0;
						switch (flag) {
						// Block bumped from below; setTemp stretches the strip upward per pack.
						// Besides the bump handling, the block is scored and its area zeroed so it
						// cannot be hit again. It is then stretched to 1.2 height in 0.07 s, after
						// which isHitDiamnbds is cleared and the block freed.
						case 12:
						case 13:
							tempY=y1;
							tempH=h1;
							setTemp(new float[]{0,-10,0,10},new float[]{0,-20,0,20},new float[]{0,-30,0,30},new float[]{0,-40,0,40},new float[]{0,-40,0,40});
							x2 = s.getX() + offX + s.getArea(0);
							y2 = s.getY()+s.getArea(1);
							w2 = s.getArea(2);
							h2 = s.getArea(3);
							if(GTools.hit(x1, tempY, w1, tempH, x2, y2, w2, h2)){
								float correctY = s.getY() + getArea(3)+h2+4;
								if(!isHitDiamnbds){
									GSound.playSound(54);
    								setY(correctY);
    								removeJumpAction();
    			    				isHitDiamnbds=true;
    			    				changeAnimation(getAnimationPack(), ST_MOVE, (byte)2, false);
    			    				isSquatDown=false;
    			    				isFly=false;
    			    				isJump=false;
    								MyRank.playMap.flyThing(s,760, false);
    								addScoreNumber(s, offX);
    		                        s.setPosition(s.getX(), s.getY()+s.getHeight()-20);
    		                        s.setOriginY(s.getHeight());  
    		                        s.setArea(0, 0, 0, 0);
    		                        Action scale=Actions.scaleTo(1.0f, 1.2f, 0.07f,Interpolation.swingOut);
    		                        Action free=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
    									@Override
    									public boolean run(float delta, Actor actor) {
    				    					isHitDiamnbds=false;
    										if(!MyData.gameData.isFluency()){
    						    				MyParticleTools.getGAp(56).create(((MyPoolSprite)actor).getX()+((MyPoolSprite)actor).getWidth()/2, ((MyPoolSprite)actor).getY()-((MyPoolSprite)actor).getHeight()/2, MyRankMap.group_move);
    						    			}
    										((MyPoolSprite)actor).free();
    										return true;
    									}
    								});
    		                        s.addAction(Actions.sequence(scale,free));
								}
								return;
							}
							break;
						}
					 }
					}
				}
			}
	}
	/**
	 * Static, shared by all instances. It is set when a jump starts and cleared when its rise
	 * ends, by fall() or by land(); addJumpAction refuses to start while it is set.
	 */
	private static boolean isJump = false;
	/**
	 * Adds image "068" to the sprite layer at the role's position with its origin centred;
	 * runShadow then scales and places it each frame.
	 */
	private void initShadow(){
		if(getIsDrawShadow()){
			TextureAtlas.AtlasRegion aRegion = MyAssets.mapObjectsAtlas.findRegion("068");
	        shadow = new MyImage(aRegion, getX(), getY(),4); 
	        shadow.setOrigin(shadow.getWidth()/2, shadow.getHeight()/2);
	        GStage.addToLayer(GLayer.sprite, shadow);
		}
	}
	
	/**
	 * The shadow follows the role's x and shrinks with height: scaleY = max(100 - 0.3*dis,
	 * 70)/100, where dis is the distance from the shadow's last y, so 50 gives 0.85 and 100 or
	 * more gives 0.7. scaleX is also multiplied by getWidth()/64*0.8. It goes on the first child
	 * of group 0, in child order, whose span holds the shadow's x, whose flag is not 23 and whose
	 * y is at or below getY()-10. With none, it is parked at y -100.
	 */
	private void runShadow(MyMap map){
		if(getIsDrawShadow()){
				float dis=Math.abs(getY()-shadow.getY());
				float scaleY=Math.max(100-0.3f*dis,70);
				scaleY=scaleY/100;
				float scaleX=getWidth()/64*0.8f;
				shadow.setScale(scaleX*scaleY,scaleY);
				shadow.setX(getX());
				GGroupEx g=map.getGroup(0);
				SnapshotArray<Actor> a=g.getChildren();
				for(int j=0;j<a.size;j++){
					// Every child of group 0 is cast to MyPoolImage, so that group must hold only
					// MyPoolImage actors.
					MyPoolImage floor=(MyPoolImage)a.get(j);
					if(floor.getFlag()!=23){
						float x=floor.getX()+map.getX();
						float w=floor.getArea(2);
						if(shadow.getX()>x&&shadow.getX()<x+w&&getY()-10<=floor.getY()){
							shadow.setY(floor.getY());
							return;
						}
					}
				}
				shadow.setY(-100);
		}
	}
	
	
	
	//飞行动作参数
	private static final float FLYTO_TIME=0.15f;
	/**
	 * Fly height: addFlyAction moves to the absolute position (220, 175) over FLYTO_TIME before
	 * bobbing.
	 */
	private static final int FLY_HEIGHT=175;
	private Action flyAction;
	/**
	 * The sequence is the jump_up animation, a move to (220, 175) in 0.15 s, the fly animation,
	 * then an endless bob of -40, +40, +40, -40 at 0.4 s each. The bob sums to zero, so every 1.6
	 * s the role is back at 175, staying between 135 and 215. isFly is set first so falls and
	 * springs leave the role alone.
	 */
	private void addFlyAction(){
		isFly=true;
		isSquatDown=false;
		removeJumpAction();
		Action setJump=changeAnimationAction(ST_JUMP_UP, (byte)0,false);
		Action move=Actions.moveTo(220, FLY_HEIGHT,FLYTO_TIME, Interpolation.pow2Out);
		Action setFly=changeAnimationAction(ST_FLY, (byte)2,false);
		Action flying1=Actions.moveBy(0, -40, 0.4f,Interpolation.sineOut);
		Action flying2=Actions.moveBy(0, 40, 0.4f,Interpolation.sineIn);
		Action flying3=Actions.moveBy(0, 40, 0.4f,Interpolation.sineOut);
		Action flying4=Actions.moveBy(0, -40, 0.4f,Interpolation.sineIn);
		Action flying=Actions.repeat(-1, Actions.sequence(flying1,flying2,flying3,flying4));
		flyAction=Actions.sequence(setJump,move,setFly,flying);
		addAction(flyAction);
	}
	/**
	 * Leaves the role wherever the bob put it, in the move state; the next hitObject_down with no
	 * floor starts a normal fall.
	 */
	private void removeFlyAction(){
		isFly=false;
		removeAction(flyAction);
		changeAnimation(getAnimationPack(), ST_MOVE, (byte)2, false);
	}
	
	/**
	 * Cancels every motion action stored in these fields. Each motion starter calls it first, so
	 * two moveBy sequences do not add up on y.
	 */
	public void removeJumpAction(){
		removeAction(flyAction);
		removeAction(downAction);
		removeAction(jumpAction);
		removeAction(jump2Action);
		removeAction(jump3Action);
		removeAction(jump4Action);
		removeAction(glideDownAction);
	}
	//下降动作
	private static final int JUMPDOWN_HEIGHT=580;
	/**
	 * Every fall covers 580 in total unless landing cancels it first. For the default area the
	 * death line in checkScreen is 552, so a fall that meets no floor passes it whenever it starts
	 * below y -28.
	 */
	private static final float JUMPDOWN_TIME=0.6f;
	private static final float JUMPDOWN_TIME2=0.58f;
	private Action downAction;
	/**
	 * Starts a fall from a grounded state: squat keeps the squat animation and sets isSquatDown,
	 * other states switch to jump_down. After a ceiling bump the fall is linear over 0.7 s,
	 * otherwise it takes 0.6 s with sineIn easing. Skipped while flying or already squat-falling.
	 */
	private void addDownAction(){
		if(isFly||isSquatDown) return;
		removeJumpAction();
		final Action setJumpDown;
		if(getName().equals(ST_SQUAT)){
		    	 setJumpDown=changeAnimationAction(ST_SQUAT,(byte)2,false);
		    	 isSquatDown=true;
		}else{
			setJumpDown=changeAnimationAction(ST_JUMP_DOWN,(byte)0,false);
		}
		Action jumpDown;
		if(isHitDiamnbds){
		jumpDown=Actions.moveBy(0, JUMPDOWN_HEIGHT, 0.70000005f);
		}else{
		jumpDown=Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME,Interpolation.sineIn);
		}
		downAction=Actions.sequence(setJumpDown,jumpDown);
		addAction(downAction);
	}
	
	//普通跳动作参数
	private static final int JUMPUP_HEIGHT=-138;
	/**
	 * The normal jump that toJump passes to addJumpAction: a rise of 138 in 0.265 s.
	 */
	private static final float JUMPUP_TIME=0.265f;
	private Action jumpAction;
	/**
	 * h is the rise (negative, so upward) and time its duration. After the rise, isJump turns off,
	 * the animation switches to jump_down and the role falls 580 over 0.6 s. Callers pass (-138,
	 * 0.265) from toJump, (-75, 0.166) for an enemy stomp and (-50, 0.166) for a block stomp;
	 * isDownEnemy skips the big-item floor shake for stomps. Refused while isJump is set.
	 */
	private void addJumpAction(float h,float time,boolean isDownEnemy){
		if(isJump) return;
		removeJumpAction();
		isJump=true;
		if(MyGamePlayData.itemTime_big>0&&MyGamePlayData.invincibleTime<=0&&!isDownEnemy){
			floorFloating();
		}
		final Action setJumpUp=changeAnimationAction(ST_JUMP_UP, (byte)0,false);
		Action jumpUp=Actions.moveBy(0, h,time,Interpolation.sineOut);
		Action addJump=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				isJump=false;
				return true;
			}
		});
		final Action setJumpDown=changeAnimationAction(ST_JUMP_DOWN, (byte)0,false);
		Action jumpDown=Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME,Interpolation.sineIn);
		jumpAction=Actions.sequence(setJumpUp,jumpUp,addJump,setJumpDown,jumpDown);
		addAction(jumpAction);
		if(MyGamePlayData.itemTime_big>0&&MyGamePlayData.invincibleTime<=0){
		GSound.playSound(50);
		}else{
		GSound.playSound(49);
		}
	}
	
	//弹簧跳动作参数
	private static final int SPRING_HEIGHT=-170;
	/**
	 * Spring jump: a rise of 170 in 0.32 s with pow3Out easing, then a 580 fall over 0.7 s.
	 */
	private static final float SPRING_TIME=0.32f;
	private static final float SPRINGDOWN_TIME=0.7f;
	/**
	 * Stored in jumpAction so removeJumpAction cancels it. Unlike addJumpAction, it does not set
	 * isJump, and it is skipped while flying.
	 */
	private void addSpringAction(){
		if(isFly) return;
		removeJumpAction();
		final Action setJumpUp=changeAnimationAction(ST_JUMP_UP, (byte)0,false);
		Action jumpUp=Actions.moveBy(0, SPRING_HEIGHT,SPRING_TIME,Interpolation.pow3Out);
		final Action setJumpDown=changeAnimationAction(ST_JUMP_DOWN, (byte)0,false);
		Action jumpDown=Actions.moveBy(0, JUMPDOWN_HEIGHT, SPRINGDOWN_TIME,Interpolation.sineIn);
		jumpAction=Actions.sequence(setJumpUp,jumpUp,setJumpDown,jumpDown);
		addAction(jumpAction);
		if(MyGamePlayData.itemTime_big>0&&MyGamePlayData.invincibleTime<=0){
		GSound.playSound(50);
		}else{
		GSound.playSound(49);
		}
	}
	
	//二跳动作参数
	private static final int JUMPUP2_HEIGHT=-81;
	/**
	 * Second jump: a rise of 81 in 0.21 s, then a 580 fall over 0.58 s, a little quicker than the
	 * other falls.
	 */
	private static final float JUMPUP2_TIME=0.21f;
	private void addJump2Action(){
		// Needs MyGamePlayData.go. isJump stays set until the rise ends, so fall() absorbs the
		// first ungrounded check instead of starting a fall.
		if(!MyGamePlayData.go) return;
		isJump = true;
    	if(!MyData.gameData.isFluency()){
    		MyParticleTools.getGAp(34).create(getX()+MyRank.playMap.getRunOverX(),getY() , MyRankMap.group_move);
    	}
		removeJumpAction();
		final Action setJumpUp=changeAnimationAction(ST_JUMP2_UP,(byte)0,false);
		Action jumpUp=Actions.moveBy(0, JUMPUP2_HEIGHT,JUMPUP2_TIME,Interpolation.sineOut);
		Action addJump=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				isJump=false;
				return true;
			}
		});
		final Action setJumpDown=changeAnimationAction(ST_JUMP2_DOWN, (byte)0,false);
    	Action jumpDown=Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME2,Interpolation.sineIn);
		jump2Action=Actions.sequence(setJumpUp,jumpUp,addJump,setJumpDown,jumpDown);
		addAction(jump2Action);
		if(MyGamePlayData.itemTime_big>0&&MyGamePlayData.invincibleTime<=0){
		GSound.playSound(57);
		}else{
		GSound.playSound(56);
		}
	}
	
	//三跳动作参数
	private static final int JUMPUP3_HEIGHT=-65;
	/**
	 * Third and fourth jumps both rise 65 in 0.25 s and fall over 0.6 s.
	 */
	private static final float JUMPUP3_TIME=0.25f;
	boolean hasJump3=false;
	/**
	 * Same sequence as the second jump with the third-jump rise, reusing the second-jump
	 * animations; hasJump3 marks it used until land().
	 */
	private void addJump3Action(){
		if(!MyGamePlayData.go) return;
		isJump = true;
		if(!MyData.gameData.isFluency()){
    		MyParticleTools.getGAp(34).create(getX()+MyRank.playMap.getRunOverX(),getY() , MyRankMap.group_move);
    		}
		removeJumpAction();
		hasJump3=true;
		final Action setJumpUp=changeAnimationAction(ST_JUMP2_UP,(byte)0,false);
		Action jumpUp=Actions.moveBy(0, JUMPUP3_HEIGHT,JUMPUP3_TIME,Interpolation.sineOut);
		Action addJump=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				isJump=false;
				return true;
			}
		});
		final Action setJumpDown=changeAnimationAction(ST_JUMP2_DOWN, (byte)0,false);
		Action jumpDown=Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME,Interpolation.sineIn);
		jump3Action=Actions.sequence(setJumpUp,jumpUp,addJump,setJumpDown,jumpDown);
		addAction(jump3Action);
		if(MyGamePlayData.itemTime_big>0&&MyGamePlayData.invincibleTime<=0){
		GSound.playSound(57);
		}else{
		GSound.playSound(56);
		}
	}
	
	/**
	 * Same as addJump3Action except that it marks hasJump4.
	 */
	private void addJump4Action(){
		if(!MyGamePlayData.go) return;
		isJump = true;
		if(!MyData.gameData.isFluency()){
    		MyParticleTools.getGAp(34).create(getX()+MyRank.playMap.getRunOverX(),getY() , MyRankMap.group_move);
    		}
		removeJumpAction();
		hasJump4=true;
		final Action setJumpUp=changeAnimationAction(ST_JUMP2_UP,(byte)0,false);
		Action jumpUp=Actions.moveBy(0, JUMPUP3_HEIGHT,JUMPUP3_TIME,Interpolation.sineOut);
		Action addJump=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				isJump=false;
				return true;
			}
		});
		final Action setJumpDown=changeAnimationAction(ST_JUMP2_DOWN, (byte)0,false);
		Action jumpDown=Actions.moveBy(0, JUMPDOWN_HEIGHT, JUMPDOWN_TIME,Interpolation.sineIn);
		jump4Action=Actions.sequence(setJumpUp,jumpUp,addJump,setJumpDown,jumpDown);
		addAction(jump4Action);
		if(MyGamePlayData.itemTime_big>0&&MyGamePlayData.invincibleTime<=0){
		GSound.playSound(57);
		}else{
		GSound.playSound(56);
		}
	}
	
	//生成切换动画的动作,isFastMode不生效
	public Action changeAnimationAction(final String animatoinName,final byte playMode,boolean isFastMode){
		// Wraps changeAnimation in an action, so the switch happens when a sequence reaches it,
		// such as right after a rise. It casts the actor it runs on to MyRoleSprite and always
		// passes false for fast mode.
		Action action=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				MyRoleSprite role=(MyRoleSprite)actor;
				role.changeAnimation(role.getAnimationPack(), animatoinName, playMode, false);
				return true;
			}
		});
		return action;
	}
	
	//地面震动效果
	private void floorFloating(){
		// Floor images of flags 0, 8, 17 and 18 whose area, after adding the map's x, overlaps x
		// -100 to 3400 and y 0 to 480 move 7 and back over 0.2 s. Every child of group 0 is cast
		// to MyPoolImage. Called on jumps and landings with big-item time and no invincibility.
		SnapshotArray<Actor> a=MyRank.playMap.getMap().getGroup(0).getChildren();
		for(int i=0;i<a.size;i++){
			MyPoolImage s=(MyPoolImage)a.get(i);
			switch(s.getFlag()){
			case 0:
			case 8:
			case 17:
			case 18:
				float x1=-100;
				float y1=0;
				float w1=3500;
				float h1=480;
				float x2=s.getX()+MyRank.playMap.getMap().getX()+s.getArea(0);
				float y2=s.getY()+s.getArea(1);
				float w2=s.getArea(2);
				float h2=s.getArea(3);
				if(GTools.hit(x1, y1, w1, h1, x2, y2, w2, h2)){
					Action move1=Actions.moveBy(0, 7, 0.1f);
					Action move2=Actions.moveBy(0, -7, 0.1f);
					Action action=Actions.sequence(move1,move2);
					s.addAction(action);
				}
				break;
			default:
				break;
			}
		}
	}
	
	//实时检测的方法
    private static Action checkAction;
	/**
	 * Static, so each new MyRoleSprite replaces the stored action; this returns the one from the
	 * last constructor.
	 */
	public static Action getCheckAction() {
		return checkAction;
	}
	public static void setAction(Action checkAction) {
		MyRoleSprite.checkAction = checkAction;
	}
	/**
	 * The per-act collision run. offX is minus the map's run-over distance and current scroll
	 * speed; adding it to an object's x gives the x compared with the role's. The head check runs
	 * first, so a ceiling bump can switch to move before hitObject_down decides on a fall, and the
	 * right-side checks run after landing. A dead role instead has its motion actions cancelled
	 * every frame.
	 */
	private Action check(){
		return Actions.run(new Runnable() {
			@Override
			public void run() {
				if(!getDead()){
					float offX=-MyRank.playMap.getRunOverX()-MyRank.playMap.getCurScorllSpeed();
					hitObject_up(group, offX);
					hitObject_down(group,offX);
					hitObject_right(group,offX);
					hitGreatOrPerfect(group, offX);
					hit_rightMapUp(offX);
					checkScreen();
				}else{
					removeJumpAction();
				}
			}
		});
	}
	
	/**
	 * False until the first delayed focus move is queued; later calls skip the 1 s delay.
	 */
	private boolean isBegin;
	private Action moveToFocusAction;
	public void removeMoveToFocusAction() {
		removeAction(moveToFocusAction);
	}
	/**
	 * Queues a zero-duration move to the right: 1 unit when isMoveScreen, else half the current
	 * scroll speed. In endless mode, with isMoveScreen or a fly-length ability, or after the first
	 * call, it is added at once; otherwise the first one waits 1 s. A new action is made on every
	 * call and only the last is kept in moveToFocusAction. Skipped while flying or dead.
	 */
	private void addMoveToFocusAction(){
		if(this.getName().equals(MyRoleSprite.ST_FLY)||getDead()) return;
		float f = 1;
    	final Action delay = Actions.delay(f);
    	moveToFocusAction=Actions.moveBy(MyGamePlayData.isMoveScreen?f:MyRank.playMap.getCurScorllSpeed()/2, 0);
    	if((MyGamePlayData.modeType==MyConstant.ModeType.endLess||MyGamePlayData.isMoveScreen||MyData.playerAbility.getOpenFlyLength()>0)||isBegin){
    		addAction(moveToFocusAction);
    	}else{
    		addAction(Actions.sequence(delay, moveToFocusAction));
    		isBegin=true;
    	}
    }
	
	/**
	 * Not run after the rank is over or during rush. A role left of 220 is nudged right each
	 * frame; one past 220 is clamped there and the last nudge removed. Reaching area height + 480
	 * (552 for the default area) kills the role and holds it at that y.
	 */
	private void checkScreen(){
		if(MyGamePlayData.isRankOver||MyGamePlayData.itemTime_rush>0) return;
		if(getX()<220){
    		addMoveToFocusAction();
		}
    	if(getX()>220) {
    		setX(220);
    		removeMoveToFocusAction();
		}
		
    	if (this.getY() >= this.getArea(3)+480) {
			setDead(true);
			setY(getArea(3)+480);
		}
	}
	
	/**
	 * Optional particle positioned by act and freed by free().
	 */
	private GParticleSprite roleParticle;
	/**
	 * Lump name and index of the last coin taken, used to spot a switch to a new lump.
	 */
	private String lastCoinlumpName;
	private int tempCoinLumpIndex;
	/**
	 * Map groups 0 and 1 read once while the sprite is built; every collision scan uses these two
	 * references.
	 */
	private GGroupEx[] group=new GGroupEx[]{
			MyRank.playMap.getMap().getGroup(0),
			MyRank.playMap.getMap().getGroup(1)
	};
	
	//钻石
	private static final float DIAMONDS_TIME=0.166f;
	/**
	 * Same rise and duration as the block stomp passes to addJumpAction; the TREAD values match
	 * the enemy stomp.
	 */
	private static final int DIAMONDS_HEIGHY=-50;
	private static final float TREAD_TIME=0.166f;
	private static final int TREAD_HEIGHT=-75;
}
