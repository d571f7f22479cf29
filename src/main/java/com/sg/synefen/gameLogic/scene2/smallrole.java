/*
 * One item in a sliding carousel of five role or pet images, driven by static state in
 * MyCharacterChoice. run, called every frame, moves the image by the drag amount or a snapping
 * speed, then scales it by its distance from centerPointX. changePoint wraps an image that leaves
 * one end over to the other end. setMaxSpeed or setMaxSpeed2, followed by stopMoveChangePoint,
 * starts the snap.
 */
package com.sg.synefen.gameLogic.scene2;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.gameLogic.MyImage;
import com.sg.synefen.gameLogic.data.MyData;

/**
 * 【小分身】工具
 * 
 */
class smallrole {
	public static final int srcx = 119;// 起始点x坐标
	public static final int srcy = 422;// 起始点y坐标
	public static final int DIR_LEFT = 0;// 向左为0
	public static final int DIR_RIGHT = 1;// 向右为1
	public static final int DIR_NULL = -1;// 无方向为-1
	public static final String imgName[] = { "button0", "button1", "button2",
			"button3", "button4" };
	public static final int centerPointX = 221;
	public static int maxRoleNum = 5;
	private static final int AwayFromCenterDistance = 1;
	private static final int spacing = 102;// 图间距 用来做拖拽换图使用
	private static int maxSpeed = 0;
	private final int imgRoleId[] = { 200, 81, 82, 83, 84 };// 角色图片集合
	private final int imgPetId[] = { 126, 127, 128, 129, 130 };// 宠物图片集合
	private final float minScale = 0.6f;// 最小缩放比例
	private float scaleMove;// 缩放比例
	private float speedx = 0;
	private float speedIndex = 0;// 减速阶梯
	public boolean isMove = false;// 是否正在吸附移动
	MyImage img;

	private int locationID;

	public smallrole(Group smallgGroup, int locationID, boolean isRole) {
		if (isRole) {
			// The offset puts one item exactly at centerPointX. With select id 3, item 3 lands at
			// 3*102 + 119 - 204 = 221; roleid 0 centres item 0 and roleid 1 centres item 1.
			int rolepx = 0;
			if (MyCharacterChoice.roleid == 0) {
				rolepx = spacing;
			} else if (MyCharacterChoice.roleid >= 2) {
				rolepx = (MyData.gameData.getRoleSelectId() - 1) * -102;
			}
			img = new MyImage(imgRoleId[locationID], locationID * spacing + srcx
					+ rolepx, srcy, 4);
		} else {
			int petpx = 0;
			if (MyCharacterChoice.roleid == 0) {
				petpx = spacing;
			} else if (MyCharacterChoice.roleid >= 2) {
				petpx = (MyData.gameData.getMountSelectId() - 1) * -102;
			}
			img = new MyImage(imgPetId[locationID], locationID * spacing + srcx
					+ petpx, srcy, 4);
		}
		img.setName(imgName[locationID]);
		img.setCanDrawOutside(true);
		img.setTouchable(Touchable.enabled);
		img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
		smallgGroup.addActor(img);
		this.locationID = locationID;
		run();
	}

	public int getLocationID() {
		return locationID;
	}

	/** ☆☆☆每一帧调用run方法 ☆☆☆ **/
	// 方法， 判断是哪个区域， 获取这个区域的缩放值
	public void run() {
		// While snapping, speedx grows by 0.5 each frame and speedIndex counts down the distance
		// left. The last step is cut by the overshoot, so maxSpeed 2 gives steps of 0.5, 1 and
		// 0.5.
		if (isMove) {// 判断是否有在运动吸附
			if (MyCharacterChoice.smallRoleDir == 1) {// 判断方向向右
				speedx -= -0.5f;
				speedIndex -= speedx;
				if (speedIndex <= 0) {
					isMove = false;
					speedx += speedIndex;
				}
			} else {// 方向向左
				// Going left, speed stays positive while it builds and is subtracted from the
				// distance, then is negated so the image moves left.
				if (speedx < 0) {// 速度变成负数取反
					speedx *= -1;
				}
				speedx += 0.5f;
				speedIndex -= speedx;

				if (speedIndex <= 0) {
					isMove = false;
					speedx += speedIndex;// 停止移动时附上差值，防止出现穿帮
				}
				speedx *= -1;
			}
		} else {// 停止移动复位
			speedx = MyCharacterChoice.moveX;
			maxSpeed = 0;
		}
		this.img.setX(img.getX() + speedx);
		float max = 153.0f;
		// Scale falls along a parabola from 1 at the centre to 0.6 at 153 pixels away. An image
		// 102 pixels off gets 1 - 0.4*(102/153)^2, about 0.82, and beyond 153 pixels it is hidden.
		float a = -(1 - minScale) / (max * max);
		float c = 1.0f;
		float x = Math.abs(img.getX() - centerPointX);
		scaleMove = a * x * x + c;
		img.setScale(scaleMove);
		if (scaleMove < minScale || scaleMove > 1) {
			img.setVisible(false);
		} else {
			img.setVisible(true);
		}

	}

	/** 更换位置 **/
	public void changePoint() {
		// With five items the bounds are 221 - 306 - 51 = -136 and 306 + 221 + 51 = 578. An image
		// past the left bound moves 102 right of the previous index's image; one past the right
		// bound moves 102 left of the next index's image, with 0 and 4 wrapping.
		if (img.getX() < centerPointX - (maxRoleNum - 2)
				* spacing - spacing / 2) {
			img.setX(MyCharacterChoice.smallList
					.get(locationID == 0 ? maxRoleNum - 1 : locationID - 1).img
					.getX() + spacing);
		}
		if (img.getX() > (maxRoleNum - 2) * spacing
				+ centerPointX + spacing / 2) {
			img.setX(MyCharacterChoice.smallList
					.get(locationID == maxRoleNum - 1 ? 0 : locationID + 1).img
					.getX() - spacing);
		}
	}

	/** 设置停止移动速度 **/
	public void setMaxSpeed() {
		// maxSpeed is static, so every item shares the value from the last call. An image at x 50
		// gives 221 - 50 = 171, which becomes 69 after subtracting 102.
		maxSpeed = (int) (centerPointX - img.getX());
		if (maxSpeed > spacing) {
			maxSpeed -= spacing;
		}
	}

	public void setMaxSpeed2() {
		maxSpeed = (int) (img.getX() - centerPointX);
		if (maxSpeed > spacing) {
			maxSpeed -= spacing;
		}
	}

	/** 根据当前距离中心点的距离设置图片位置，并切换当前状态 **/
	public void stopMoveChangePoint() {
		isMove = true;
		speedx = 0;
		speedIndex = maxSpeed;
	}
}
