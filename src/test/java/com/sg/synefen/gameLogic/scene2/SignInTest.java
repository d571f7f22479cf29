/*
 * Tests the daily sign-in and the timed free energy. lastSignIn moves the stored first-landing
 * date back by a number of days and sets the streak. The menu then decides on opening whether to
 * show the sign-in panel and pay its reward. signIn() finds that panel on the sprite layer. The
 * energy test works out from the clock which window, if any, the current time falls in, and
 * expects the menu to pay 5 power there once.
 */
package com.sg.synefen.gameLogic.scene2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyGameData;
import com.sg.synefen.gameLogic.scene.group.MyLogin;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.function.BooleanSupplier;

import host.Game;
import host.HostTest;

/** The first menu visit of a day signs in once with the streak's reward; the timed free energy. */
public class SignInTest extends HostTest {

	/**
	 * A MyLogin with no children counts as closed, so after lingqu the search returns null even if
	 * the group itself stays on the layer.
	 */
	static MyLogin signIn() {
		for (Actor actor : GStage.getLayer(GLayer.sprite).getChildren())
			if (actor instanceof MyLogin && ((MyLogin) actor).hasChildren())
				return (MyLogin) actor;
		return null;
	}

	/** Last signed in that many days ago, on a streak of that many days. */
	static void lastSignIn(int daysAgo, int streak) {
		// Calendar.add rolls the date back across month and year ends. Calendar months count from
		// 0, hence the + 1 for the stored month.
		Calendar then = Calendar.getInstance();
		then.add(Calendar.DAY_OF_MONTH, -daysAgo);
		MyGameData data = MyData.gameData;
		data.setFirstlandingYear(then.get(Calendar.YEAR));
		data.setFirstlandingMounth(then.get(Calendar.MONTH) + 1);
		data.setFirstlandingDay(then.get(Calendar.DAY_OF_MONTH));
		data.setLandingDays(streak);
	}

	@Test
	public void firstVisitOfADaySignsInOnceWithTheStreaksReward() {
		Game.ready();
		Game.menu();
		MyGameData data = MyData.gameData;
		// Without the newcomer pack unlocked, the new day brings no turntable over the panel.
		MyData.teach.setXslb(false);

		// Yesterday was day 3 of the streak (index 2): today is index 3, three shields.
		lastSignIn(1, 2);
		int shields = data.getItem_shield();
		Game.show(new MyMainMenu());
		assertNotNull(signIn());
		// The reward is credited when the menu opens, before lingqu is tapped; the tap only closes
		// the panel.
		assertEquals(3, data.getLandingDays());
		assertEquals(shields + 3, data.getItem_shield());
		assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH), data.getFirstlandingDay());
		assertTrue(Game.tap("lingqu"));
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return signIn() == null;
			}
		}, 5));

		// Back the same day: no panel and no second reward.
		Game.show(new MyMainMenu());
		assertNull(signIn());
		assertEquals(shields + 3, data.getItem_shield());
		assertEquals(3, data.getLandingDays());

		// A gap of two days or more starts the streak again at the first day's 1000 gold.
		lastSignIn(3, 5);
		int gold = data.getGold();
		Game.show(new MyMainMenu());
		assertNotNull(signIn());
		// landingDays 0 is the first day of a new streak.
		assertEquals(0, data.getLandingDays());
		assertEquals(gold + 1000, data.getGold());
	}

	@Test
	public void freeEnergyOnlyInsideItsWindows() {
		Game.ready();
		Game.menu();
		MyGameData data = MyData.gameData;
		data.setPower(50);
		data.setGetPower1(false);
		data.setGetPower2(false);
		// HH:mm is zero-padded and fixed width, so comparing the strings compares the times. Both
		// edges of each window count as outside.
		String now = new SimpleDateFormat("HH:mm").format(new Date());
		boolean noon = now.compareTo("12:00") > 0 && now.compareTo("14:00") < 0;
		boolean evening = now.compareTo("18:00") > 0 && now.compareTo("20:00") < 0;
		Game.show(new MyMainMenu());
		// Inside a window the menu adds 5 power (50 to 55) and marks that window taken.
		assertEquals(noon || evening ? 55 : 50, data.getPower());
		assertEquals(noon, data.isGetPower1());
		assertEquals(evening, data.isGetPower2());
		// Once taken, a window gives nothing more that day.
		Game.show(new MyMainMenu());
		assertEquals(noon || evening ? 55 : 50, data.getPower());
	}
}
