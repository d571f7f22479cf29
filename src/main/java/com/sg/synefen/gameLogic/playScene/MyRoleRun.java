/*
 * Advances the player role each frame in a fixed order: squat or run from
 * MyRankUI.squatPressedIndex, the role's own run on the map, map scrolling started the first time
 * the role reaches x 220, death once scrolling has begun and the role has left the left edge, and
 * finally gliding. Glide state is shared with MyRankUI through its static glideTime and
 * glidePressedIndex.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;

/**
 * canNotDown：为false时表示滑翔已结束、下一帧需执行下落
 * MyRankUI.glideTime：剩余滑翔时间，每帧递减直到为0
 * MyRankUI.glidePressedIndex：滑翔按下计数
 */
public class MyRoleRun {

	private boolean canNotDown = true;

	public boolean isCanNotDown() {
		return canNotDown;
	}

        //初始化飞行状态
	public void setCanNotDown(boolean canNotDown) {
		this.canNotDown = canNotDown;
	}

	// 更新角色
	public void runRole(float delta) {
		// 下蹲状态
		runRole_toSquat();
		MyGamePlayData.role.run(MyRank.playMap.getMap());
		// 运行移动屏幕
		runRole_startMoveScreen();
		// 判断是否死亡
		runRole_toDead();
		// 飞行
		runRole_toGlide(delta);
	}

	// 死亡
	private void runRole_toDead() {
		// Death fires only after scrolling has started, once the role's x plus half of getArea(2)
		// is 0 or less.
		if (!MyGamePlayData.role.getDead()
				&& MyGamePlayData.role.getX() + MyGamePlayData.role.getArea(2)
						/ 2 <= 0 && MyGamePlayData.isMoveScreen) {
			MyGamePlayData.role.setDead(true);
		}
	}

	// 运行角色时要移动屏幕
	private void runRole_startMoveScreen() {
		if (MyGamePlayData.role.getX() >= 220 && !MyGamePlayData.isMoveScreen) {
			setRunMap();
			MyGamePlayData.isMoveScreen = true;
		}
	}

	private void setRunMap() {
		// i-- after removeIndex keeps the element shifted into slot i from being skipped; every
		// old RepeatAction is dropped so scroll loops don't stack.
		for (int i = 0; i < MyRank.playMap.getMap().getActions().size; i++) {
			if (MyRank.playMap.getMap().getActions().get(i) instanceof RepeatAction) {
				MyRank.playMap.getMap().getActions().removeIndex(i);
				i--;
			}
		}
		// repeat(-1) runs forever, and a zero-duration moveBy completes at every step, so the map
		// shifts left by the current scroll speed once per frame.
		Action actionMove = Actions.repeat(-1,
				Actions.moveBy(-MyRank.playMap.getCurScorllSpeed(), 0f, 0f));
		MyRank.playMap.getMap().addAction(actionMove);
		MyRank.playMap.getMap().addAction(
				Actions.repeat(-1, MyRank.playMap.getMap().updata()));

	}

	// 角色下蹲
	private void runRole_toSquat() {
		if (MyRankUI.squatPressedIndex > 0) {
			MyGamePlayData.role.toSquat();
		} else {
			MyGamePlayData.role.toMove();

		}
	}

	// 起飞和飞行
	private void runRole_toGlide(float delta) {
		if (MyData.playerAbility.isCanGilde()) {// 飞行效果
			if (MyRankUI.glideTime > 0) {
				// Reaching 0 is handled on the next frame: 0.01 with delta 0.016 clamps to 0, then
				// the following frame clears glidePressedIndex and, if the role shows "glide",
				// sets canNotDown false.
				MyRankUI.glideTime -= delta;
				MyRankUI.glideTime = Math.max(MyRankUI.glideTime, 0);
			} else {
				MyRankUI.glidePressedIndex = 0;
				// 滑翔时间耗尽
				if (MyGamePlayData.role.getName().equals("glide")) {
					canNotDown = false;
				}
			}
			// 点击起飞
			if (MyRankUI.glidePressedIndex > 0) {
				MyGamePlayData.role.toGlide();
			} else if (!canNotDown && MyRankUI.glidePressedIndex == 0) {
				MyRankUI.glideTime = 0;
				MyGamePlayData.role.toDown();
				canNotDown = true;
			}
		}
	}
}
