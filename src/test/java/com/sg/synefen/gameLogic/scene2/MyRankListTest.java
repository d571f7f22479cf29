/*
 * Checks where the leaderboard screen places the player among the records it builds from the saved
 * scores. scores() sets the name, the total score and medal slot 6. The screen fills its name,
 * score and rank arrays with the player at index 2. The second test raises the change-ranking flag
 * so that the screen shows a rise in rank once, stores it, and does not show it a second time.
 */
package com.sg.synefen.gameLogic.scene2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sg.synefen.gameLogic.data.MyConstant;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGamePlayData;

import org.junit.Test;

import java.util.function.BooleanSupplier;

import host.Game;
import host.Host;
import host.HostTest;

/** The leaderboard built from the player's own scores, its two tabs and its rise in rank. */
public class MyRankListTest extends HostTest {

	/**
	 * The total goes to the playmaker counter and the best into medal slot 6; the second tab reads
	 * the latter.
	 */
	static void scores(int total, int best) {
		Game.ready();
		Game.menu();
		MyData.gameData.setPlayerName("Tester");
		MyData.medalData.setPlaymaker(total);
		MyData.medalData.saveMedalData(6, best);
	}

	@Test
	public void theMenuLeaderboardPlacesThePlayerByScoreAndChallenge() {
		scores(1000000, 150000);
		assertTrue(Game.tap("sixlist"));
		assertTrue(Game.waitScreen(MyRankList.class, 3));
		Host.frames(0.5f);
		MyRankList list = (MyRankList) Game.screen();
		// In this case the player sits at index 2. The record above is ranked 949 with a higher
		// score, and the one below has at most 1000000.
		assertEquals(2, list.myRankListLocation);
		assertEquals("Tester", MyRankList.recordRankName[2]);
		assertEquals(1000000, list.recordScore[2]);
		assertEquals(950, list.recordRankList[2]);
		assertEquals(949, list.recordRankList[1]);
		assertTrue(list.recordScore[1] > 1000000 && list.recordScore[3] <= 1000000);
		assertTrue(Host.dump().contains("\"Tester\""));

		// The second tab places the best of 150000 at rank 1500.
		assertTrue(Game.tap("endlessImage2"));
		assertEquals(150000, list.recordScore[2]);
		assertEquals(1500, list.recordRankList[2]);
		assertTrue(Game.tap("close"));
		assertTrue(Game.waitScreen(MyMainMenu.class, 3));
	}

	@Test
	public void aBetterScoreShowsItsRiseOnceAndKeepsTheNewRank() {
		scores(1000000, 0);
		// Medal slot 28, the GourdLegend mode and isChangRanking bring up the rise popup. Rank 951
		// is already stored once the popup shows.
		MyData.medalData.saveMedalData(28, 5001);
		MyGamePlayData.modeType = MyConstant.ModeType.GourdLegend;
		MyGamePlayData.isChangRanking = true;
		Game.show(new MyRankList());
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return Game.find("yes") != null;
			}
		}, 30));
		assertEquals(951, MyData.medalData.getRankingRank());
		Host.frames(0.5f);
		assertTrue(Game.tap("yes"));
		assertTrue(Game.find("close") != null);

		// With the flag raised again the screen ends on the main menu, and the stored 951 stays.
		MyGamePlayData.isChangRanking = true;
		Game.show(new MyRankList());
		assertTrue(Game.waitScreen(MyMainMenu.class, 3));
		assertEquals(951, MyData.medalData.getRankingRank());
		// modeType is static, so it is reset for the tests that follow.
		MyGamePlayData.modeType = null;
	}
}
