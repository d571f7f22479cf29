/*
 * Plays one endless run from start to finish: it opens the mode from the activity centre, starts
 * it, lets the runner die twice, goes through the settlement and the leaderboard, and starts a
 * second run. Saved state is set first so the outcome is fixed: the mode unlocked, power for the
 * entry cost, medal entries 5 and 6 zeroed, and the activity value one begin away from a gift box.
 */
package com.sg.synefen.gameLogic.playScene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;
import com.sg.synefen.gameLogic.scene2.MyEndLessReady;
import com.sg.synefen.gameLogic.scene2.MyRankList;

import org.junit.Test;

import java.util.function.BooleanSupplier;

import host.Game;
import host.Host;
import host.HostTest;

/** An endless run from the activity centre, its begin's activity box, to its settlement, its bests and its gold kept, then the next run. */
public class MyEndLessSettlementTest extends HostTest {

	@Test
	public void endlessRunEndsInItsSettlementAndKeepsItsBests() {
		Game.ready();
		Game.menu();
		MyData.gameData.getRankOpen()[3] = 1;
		MyData.gameData.setPower(10);
		MyData.medalData.saveMedalData(5, 0);
		MyData.medalData.saveMedalData(6, 0);
		// These counters are static, so they are reset here before the run starts.
		MyGamePlayData.reBirth = 0;
		MyGamePlayData.huaFeiKaNum = 0;
		MyData.gameData.setActiveValue(95);
		MyData.gameData.setGiftNum(0);
		assertTrue(Game.tap("activity"));
		// Half a second lets the panel open and its buttons take touches.
		Host.frames(0.5f);
		assertTrue(Game.tap("goRushCharges"));
		assertTrue(Game.waitScreen(MyEndLessReady.class, 3));
		Host.frames(0.5f);
		assertTrue(Game.tap("begin"));
		// The begin's 5 activity points cross a hundred: one box.
		assertEquals(1, MyData.gameData.getGiftNum());
		assertTrue(Game.runTo(MyRank.class, 10));
		assertEquals(MyConstant.ModeType.endLess, MyGamePlayData.modeType);
		assertEquals(MyConstant.PlayMode.EndlessBill, MyGamePlayData.playMode);
		Host.frames(3);

		// The first fall is revived for free in this mode, the second ends the run: a full power bar
		// takes the runner to the sky, whose map has a pit.
		MyFailTest.fall();
		assertTrue(Game.tap("reBirth"));
		assertTrue(MyFailTest.running());
		MyGamePlayData.power = 800;
		assertTrue(Game.runTo(MyEndLessSettlement.class, 60));
		// The settlement's values are read here because the checks after the leaderboard compare
		// the saved bests and gold with them.
		int score = MySettlementData.getScore(), gold = MySettlementData.getGold(), distance = MyGamePlayData.distance;
		int before = MyData.gameData.getGold();
		assertTrue(distance > 0 && score > 0);

		// A new best goes through the leaderboard, which shows a rise in rank (confirmed with yes)
		// and the list (closed) before the ready screen.
		Host.frames(0.5f);
		assertTrue(Game.tap("goOn"));
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				// Each poll taps yes while a prompt is up on the list screen, otherwise close,
				// until the ready screen shows. tap returns false when the named actor is absent.
				if (Game.screen() instanceof MyRankList && !Game.tap("yes"))
					Game.tap("close");
				return Game.screen() instanceof MyEndLessReady;
			}
		}, 40));
		assertEquals(score, MyData.medalData.getMaxScore());
		assertEquals(distance, MyData.medalData.getMaxDistance());
		// The run's gold is added exactly once: before plus the run's gold.
		assertEquals(before + gold, MyData.gameData.getGold());

		// A second run starts from there in the same mode.
		Host.frames(0.5f);
		assertTrue(Game.tap("begin"));
		assertTrue(Game.runTo(MyRank.class, 10));
		Host.frames(1);
		// playMode is still EndlessBill after the return through the ready screen.
		assertEquals(MyConstant.PlayMode.EndlessBill, MyGamePlayData.playMode);
	}
}
