/*
 * A homing action that moves its actor toward a target actor at a fixed speed per second,
 * optionally limiting how far the heading can turn in each act. Each act recomputes the heading
 * from the current positions and moves one step. It finishes once the positions from before the
 * move are within 10 units on both axes. absorb fills a pooled instance with these settings.
 */
package com.sg.synefen.gameLogic;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.gameLogic.playScene.MyRank;

/**
 * 金币磁场 “Q吸”效果 action
 */
public class MyTrackAction extends Action {

    private float speed;
    private Actor target;
    private float curDegree;
    /**
     * -1 means no turn limit; any other value caps the heading change per act, in degrees.
     */
    private float maxDegree = -1;

    private boolean isGoldCoin;

    @Override
    public boolean act(float delta) {
        // The actor's x is reduced by the current scroll speed before comparing; gold-coin targets
        // are shifted by the map's run-over x and moved 30 down.
        float selfX = this.actor.getX() - MyRank.playMap.getCurScorllSpeed();
        float selfY = this.actor.getY();
        float targetX = this.target.getX();
        float targetY = this.target.getY();

        if (isGoldCoin) {
            targetX = targetX + MyRank.playMap.getRunOverX();
            targetY = targetY - 30;
        }

        float targetDistance = (float) Math.sqrt((selfX - targetX) * (selfX - targetX) + (selfY - targetY) * (selfY - targetY));
        // An exact overlap ends the action at once, which avoids dividing by zero in the cosine.
        if (targetDistance == 0) {
            return true;
        }

        //非原点三角函数，根据点坐标求角度 cos值
        float cosValue = (targetX - selfX) / targetDistance;

        //根据cos值， 求弧度值
        double radian = Math.acos(cosValue);

        //由于角度值才能计算三角函数，所以弧度值应该换算成角度值
        float degree = (float) (radian * MathUtils.radiansToDegrees);

        //在笛卡尔坐标系中，第【1，2】象限的值减360后，就是画布坐标系的角度
        if (targetY > selfY) {
            // acos yields 0..180, and targets with larger y are mapped to 180..360; because addY
            // negates the sine, a target straight above gives 90 -> 270, sin -1, and a step of
            // +speed * delta in y.
            degree = 360 - degree;
        }

        if (maxDegree != -1) {
            //如果有配置转弯角度大小，重新计算当前移动的夹角
            //角度差值
            float diffDegree = degree - curDegree;
            // Example: with curDegree 90, a target heading of 120 and maxDegree 10, the heading
            // turns to 100 this act.
            if (Math.abs(diffDegree) > maxDegree) {
                if (diffDegree > 0) {
                    diffDegree = maxDegree;
                } else {
                    diffDegree = -maxDegree;
                }
            }
            //修改当前移动角度
            degree = curDegree + diffDegree;
            curDegree = degree;
        }

        float addX = speed * MathUtils.cosDeg(degree) * delta;
        float addY = -speed * MathUtils.sinDeg(degree) * delta;
        this.actor.moveBy(addX, addY);
        //移动前与目标足够近时结束
        return Math.abs((selfX - targetX)) <= 10
                && Math.abs((selfY - targetY)) <= 10;
    }

    /**
     * 追踪目标 Actor 的 Action
     *
     * @param target 追踪目标
     * @param speed  移动速度 / 秒
     * @return 追踪的 Action
     */
    public static MyTrackAction absorb(Actor target, float speed, boolean isGoldCoin) {
        // Actions.action takes an instance from a pool, so every field is set here; maxDegree is
        // reset to -1 because a reused instance may still hold an old limit.
        MyTrackAction action = Actions.action(MyTrackAction.class);
        action.target = target;
        action.speed = speed;
        action.isGoldCoin = isGoldCoin;
        action.maxDegree = -1;
        return action;
    }

    /**
     * 追踪目标 Actor 的 Action
     *
     * @param target 追踪目标
     * @param speed  移动速度 / 秒
     * @return 追踪的 Action
     */
    public static MyTrackAction absorb(Actor target, float speed, float startDegree, float maxDegree, boolean isGoldCoin) {
        MyTrackAction action = Actions.action(MyTrackAction.class);
        action.target = target;
        action.speed = speed;
        action.curDegree = startDegree;
        action.maxDegree = maxDegree;
        action.isGoldCoin = isGoldCoin;
        return action;
    }
}
