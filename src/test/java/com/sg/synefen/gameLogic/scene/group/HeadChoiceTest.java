/*
 * Drives the nickname dialog from the main menu. It clears the player name and sets the
 * first-landing year back so that the menu shows the new-player flow, then picks avatar 3 and
 * opens the Android dialog. The helper refused types a name, confirms, and checks the toast while
 * the dialog stays open. The random-name button is then used and confirmed, and the name must be
 * stored, shown in infoLabel2 and still present after a reload.
 */
package com.sg.synefen.gameLogic.scene.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import host.Game;
import host.Host;
import host.HostTest;

/** A new player picks an avatar and a nickname in the Android name dialog, which checks it and saves it. */
public class HeadChoiceTest extends HostTest {

	/**
	 * Expects Host.type to set the dialog's text and the latest toast to be the one this confirm
	 * raised; the dialog still showing proves the name was rejected.
	 */
	static void refused(String name, String toast) {
		Host.type(name);
		Host.button(true);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
		assertTrue(Host.dialog().isShowing());
	}

	@Test
	public void avatarAndCheckedNicknameAreSaved() {
		Game.ready();
		Game.menu();
		// A player with no name, on the first visit of a day.
		MyData.teach.setXslb(false);
		MyData.gameData.setPlayerName("");
		// Going back a whole year keeps the stored date earlier than today without any day or
		// month arithmetic.
		MyData.gameData.setFirstlandingYear(Calendar.getInstance().get(Calendar.YEAR) - 1);
		Game.show(new MyMainMenu());

		assertTrue(Game.tap("3"));
		assertTrue(Game.tap("sure"));
		Host.frames(0.5f);
		assertTrue(Game.tap("name"));
		assertTrue(Game.waitFor(new BooleanSupplier() {
			@Override
			public boolean getAsBoolean() {
				return Host.dialog() != null && Host.dialog().isShowing();
			}
		}, 3));
		assertEquals("请输入您的游戏昵称：", shadowOf(Host.dialog()).getTitle());

		refused("ab c", "名称不合法");
		refused("名字", "名称不合法");
		refused("abcdefghijkl", "名称过长。");
		refused("", "请输入名称");
		// The random name is one the dialog takes.
		Host.button(false);
		assertTrue(Host.dialog().isShowing());
		Host.button(true);
		assertFalse(Host.dialog().isShowing());
		String name = MyData.gameData.getPlayerName();
		// At most 11 ASCII letters or digits; this fits the refused cases, where 12 letters were
		// too long and a space or non-ASCII name was refused.
		assertTrue(name, name.matches("[A-Za-z0-9]{1,11}"));
		assertEquals(name, MyHeadChoice.infoLabel2.getText().toString());

		assertTrue(Game.tap("sure"));
		assertEquals(3, MyData.gameData.getPlayerHeadId());
		assertEquals(name, MyData.gameData.getPlayerName());
		// Read back as the next start reads it.
		MyData.loadGameData();
		assertEquals(name, MyData.gameData.getPlayerName());
	}
}
