/*
 * Unit checks of MyJudgeTask without a running game. They cover the mapping between task types and
 * integer ids in both directions, that each type keeps its own counter, how repeated counts
 * combine, and how isFinished compares a count with a goal. Each test builds its own judge, so no
 * state is shared between them.
 */
package com.sg.synefen.gameLogic.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.data.MyJudgeTask.generalModeTaskType;
import com.sg.synefen.gameLogic.data.MyJudgeTask.infernoTaskType;

import org.junit.Test;

import host.HostTest;

/** The task judge behind a level's stars: task ids, counting and the finish test. */
public class MyJudgeTaskTest extends HostTest {

	@Test
	public void eachTaskTypeHasItsOwnIdAndCounter() {
		for (generalModeTaskType type : generalModeTaskType.values()) {
			// A type's id is its enum ordinal, and exchangeModeTask and exchangeInferno turn that
			// id back into the same type.
			assertEquals(type.ordinal(), MyJudgeTask.exchange(type));
			assertEquals(type, MyJudgeTask.exchangeModeTask(MyJudgeTask.exchange(type)));
		}
		for (infernoTaskType type : infernoTaskType.values()) {
			assertEquals(type.ordinal(), MyJudgeTask.exchange(type));
			assertEquals(type, MyJudgeTask.exchangeInferno(MyJudgeTask.exchange(type)));
		}
		MyJudgeTask judge = new MyJudgeTask();
		judge.setNum(generalModeTaskType.feiBi, 1);
		judge.setNum(infernoTaskType.jinbi, 2);
		// After one general type and one inferno type are set, every other counter reads 0, so the
		// two enums do not share counters even where their ordinals are equal.
		for (generalModeTaskType type : generalModeTaskType.values())
			assertEquals(type == generalModeTaskType.feiBi ? 1 : 0, judge.getNum(type));
		for (infernoTaskType type : infernoTaskType.values())
			assertEquals(type == infernoTaskType.jinbi ? 2 : 0, judge.getNum(type));
	}

	@Test
	public void countsAddUpExceptBestOfRunValuesAndFewerCoinsIsMetBelowItsGoal() {
		MyJudgeTask judge = new MyJudgeTask();
		judge.setNum(generalModeTaskType.zhuaBaoXiang, 1);
		judge.setNum(generalModeTaskType.zhuaBaoXiang, 1);
		// Ordinary counts add: 1 + 1 = 2, which meets a goal of 2 but not a goal of 3.
		assertEquals(2, judge.getNum(generalModeTaskType.zhuaBaoXiang));
		assertTrue(judge.isFinished(generalModeTaskType.zhuaBaoXiang, 2));
		assertFalse(judge.isFinished(generalModeTaskType.zhuaBaoXiang, 3));
		judge.setNum(generalModeTaskType.leiJiChongCi, 5);
		judge.setNum(generalModeTaskType.leiJiChongCi, 3);
		// leiJiChongCi keeps the value set last: 3 after 5, not the sum 8.
		assertEquals(3, judge.getNum(generalModeTaskType.leiJiChongCi));

		judge.setNum(infernoTaskType.juli, 40);
		judge.setNum(infernoTaskType.juli, 55);
		// juli also keeps the value set last: 40 then 55 reads 55, not 95.
		assertEquals(55, judge.getNum(infernoTaskType.juli));
		assertTrue(judge.isFinished(infernoTaskType.juli, 55));
		judge.setNum(infernoTaskType.shaguai, 1);
		judge.setNum(infernoTaskType.shaguai, 1);
		// Two kills against a goal of 3 leave the task unfinished.
		assertFalse(judge.isFinished(infernoTaskType.shaguai, 3));

		// jinBiShaoYu works the other way round: 0 coins meets a goal of 10, and reaching 10 fails
		// it, so the count must stay below the goal.
		assertTrue(judge.isFinished(generalModeTaskType.jinBiShaoYu, 10));
		judge.setNum(generalModeTaskType.jinBiShaoYu, 10);
		assertFalse(judge.isFinished(generalModeTaskType.jinBiShaoYu, 10));
	}
}
