/*
 * Abstract showcase panel that lays out the chosen character, mount and pet with particle effects
 * and three buttons, then slides in from the left. Everything is built in the constructor;
 * subclasses supply what the mount, role and pet buttons do, and each button release also sends a
 * statistics event. The positions of role and mount depend on the pair of role id and mount id,
 * and particles are placed only after those positions are final. exit clears the mount when there
 * is one and frees the role.
 */
package com.sg.synefen.gameLogic.scene.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GameAction;
import com.sg.synefen.core.util.StatisticsTotal;
import com.sg.synefen.gameLogic.GEffectGroup;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.MyImgButton;
import com.sg.synefen.gameLogic.assets.MyAssetsTools;
import com.sg.synefen.gameLogic.assets.MyParticleTools;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyPet;
import com.sg.synefen.gameLogic.scene.spine.Player;

import java.util.HashMap;
import java.util.Map;

public abstract class MyAddition  extends MyGroup{

	/**
	 * Particle effects drawn above the role.
	 */
	private GEffectGroup group;//粒子组
	private Player role;// 主角
	private Player mount;// 坐骑
	/**
	 * Particle effects drawn behind the mount and role.
	 */
	private GEffectGroup roleBGEffectGroup;// 主角背景
	/**
	 * Placeholder shown when there is no mount; mount stays null in that case.
	 */
	MyImage mountImage;

	public MyAddition(int id,int mountID,int petID) {
	
        // The whole scene is built here in the constructor, before the role's sound plays.
        initRoleAndMountAndPet(id,mountID,petID);
        MyUItools.playRoleSound(id);
}
		
	
	@Override
	public void init() {
		
		
	}

	@Override
	public void exit() {

		// mount is null when the constructor got mount id -1.
		if (mount != null) {
			mount.clear();
		}
        role.free();
	}


	private void initRoleAndMountAndPet(int id, int mountID, int petID) {
			group = new GEffectGroup();
			roleBGEffectGroup = new GEffectGroup();
			// 坐骑
			if (mountID != -1) {
				mount = MyUItools.getMountSpine(mountID);
				mount.setPosition(155, 260);
			} else {
				// Mount id -1 shows a placeholder that bobs forever: up 6 over 0.7 seconds, down 6
				// over 0.7 seconds, then a 0.15-second pause.
				mountImage = new MyImage(700, 175, 260, 4);
				Action cwAction = Actions.repeat(-1,
						Actions.sequence(Actions.moveBy(0, 6, 0.7f, Interpolation.sine),
								Actions.moveBy(0, -6, 0.7f, Interpolation.sine), Actions.delay(0.15f)));
				mountImage.addAction(cwAction);
			}
			// 角色
			if (MyData.gameData.getRankOpen()[2] != 1 && !MyData.gameData.getRolePurchased()[1]) {
				id = 1;
			}
			role = MyUItools.getRoleSpine(id);
			role.setPosition(260, 230);
			// Per-role layout tweaks: for example role 1 is scaled to 1.15 at (280, 240), and
			// mount id 4 is shrunk to 0.8 and moved for most roles.
			switch (id) {
			case 0:
				if (mountID == 1) {
					role.setPosition(270, 230);
				} else if (mountID == 0) {
					role.setPosition(260, 230);
				} else if (mountID == 2) {
					role.setPosition(260, 230);
				} else if (mountID == 4) {
					mount.setPosition(175, 260);
					mount.setScale(0.8f);
				}
				// Particles are created after the role's final position is set, because they take
				// its current coordinates.
				MyParticleTools.getUIp(71).create(role.getX(), role.getY(), group);
				break;
			case 1:
				role.setScale(1.15f);
				role.setPosition(280, 240);
				if (mountID == 0) {
					role.setPosition(280, 240);
				} else if (mountID == 3) {
					mount.setPosition(175, 260);
				} else if (mountID == 4) {
					mount.setPosition(175, 260);
					mount.setScale(0.8f);
				}
				MyParticleTools.getUIp(73).create(role.getX() + 16, role.getY() - 12, group);
				break;
			case 2:
				role.setPosition(290, 230);
				if (mountID == 2) {
					role.setPosition(290, 230);
				} else if (mountID == 1) {
					role.setPosition(290, 230);
				} else if (mountID == 3) {
					mount.setPosition(175, 260);
				} else if (mountID == 4) {
					role.setPosition(290, 230);
					mount.setPosition(175, 260);
					mount.setScale(0.8f);
				}
				MyParticleTools.getUIp(76).create(role.getX() + 36, role.getY(), group);
				break;
			case 3:
				role.setPosition(290, 230);
				if (mountID == 4) {
					mount.setPosition(175, 260);
					mount.setScale(0.8f);
				}
				MyParticleTools.getUIp(75).create(role.getX() + 20, role.getY(), group);
				break;
			case 4:
				role.setPosition(275, 230);
				if (mountID == 4) {
					mount.setPosition(145, 260);
					mount.setScale(0.8f);
				} else if (mountID == 3) {
					mount.setPosition(145, 260);
				}
				MyParticleTools.getUIp(72).create(role.getX(), role.getY(), group);
				break;
			default:
				break;
			}
			// The background glow for every role, placed at the role's final position.
			MyParticleTools.getUIp(77).create(role.getX(), role.getY(), roleBGEffectGroup);
			// 角色背景
			addActor(roleBGEffectGroup);
			// 展示坐骑
			if (mountID != -1) {
				addActor(mount);
			} else {
				addActor(mountImage);
			}
			// 展示角色
			addActor(role);
			// 角色的粒子效果
			addActor(group);
			// 宠物
			if (petID != -1) {
				// petID is only checked against -1; the image comes from the selected pet id in
				// the game data, looked up by the pet's name plus ".png".
				String petNameString = MyPet.petData.get(MyData.gameData.getPetSelectId()).getName() + ".png";
				MyImage pet = new MyImage(MyAssetsTools.getRegion(petNameString), 370, 280, 4);
				Action cwAction = Actions.repeat(-1,
						Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
								Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
				pet.addAction(cwAction);
				addActor(pet);
			} else {
				MyImage petImage = new MyImage(701, 370, 280, 4);
				Action cwAction = Actions.repeat(-1,
						Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
								Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
				petImage.addAction(cwAction);
				addActor(petImage);
			}
			MyImgButton mountButton = new MyImgButton(MyAssetsTools.getRegion(30), 116, 340, "mountButton",
					0);
			MyImgButton roleButton = new MyImgButton(MyAssetsTools.getRegion(32), 202, 340, "roleButton",
					0);
			MyImgButton petButton = new MyImgButton(MyAssetsTools.getRegion(31), 280, 340, "petButton",
					0);
			addActor(mountButton);
			addActor(roleButton);
			addActor(petButton);
			// Attaches the listener that sends button releases to the abstract hooks.
			addListener();
			// Starts 500 to the left and slides to x 0.
			this.setPosition(-500, 0);
			moveToAction(0, 0, this, true, 1);
	}



	/**
	 * Hooks that subclasses fill in; the listener calls them when the matching button is released.
	 */
	public abstract void mountButton();
	

	public abstract void roleButton();
	

    
    public abstract void petButton();
    
	
	private void addListener() {
		this.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				Actor actor = event.getTarget();
				if (actor instanceof MyImgButton) {
					GSound.playSound(69);
					return true;
				}
				return false;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first pointer acts; each button calls its hook first and then sends its
				// statistics event.
				if (event.getPointer() == 0) {
					Actor actor = event.getTarget();
					if (actor.getName().equals("mountButton")) {
						mountButton();
						Map<String, Object> map = new HashMap<>();
						map.put("点击坐骑按钮", "点击坐骑按钮");
						StatisticsTotal.statistics(0, "坐骑", map);
					}
					if (actor.getName().equals("roleButton")) {
						roleButton();
						Map<String, Object> map = new HashMap<>();
						map.put("点击角色按钮", "点击角色按钮");
						StatisticsTotal.statistics(0, "角色", map);
					}
					if (actor.getName().equals("petButton")) {
						petButton();
						Map<String, Object> map = new HashMap<>();
						map.put("点击宠物按钮", "点击宠物按钮");
						StatisticsTotal.statistics(0, "宠物", map);
					}
	               
				}
			}
        });
    }
	
	
	public void moveToAction(float movex,float movey,Actor actor,boolean isSequence,int repeatNum){
		// Turns on transform for this group before the shared GameAction builder is cleared and
		// the slide starts.
		setTransform(true);
		GameAction.clean();
		GameAction.moveTo(movex, movey, 0.3f, Interpolation.pow3Out);
		GameAction.startAction(actor, isSequence, repeatNum);
	}
}
