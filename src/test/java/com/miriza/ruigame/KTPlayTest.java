/*
 * Tests the KTPlay leaderboards, community button, score reports and nickname using the library's
 * test hooks. otherPlayer seeds a board by logging in, reporting and logging out. Each test then
 * enters the castle through Host.castle, taps its buttons, and checks ALUtilKTplay's board arrays,
 * Data fields, and the toasts and dialogs reported by Host.news.
 */
package com.miriza.ruigame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MyGame.Game.Game;
import MyGame.Game.WinorOver;
import MyGame.Tool.ALUtilKTplay;
import MyGame.Tool.Data;
import MyGame.Tool.DataMap;
import MyGame.Wave.Vave;
import com.ktplay.open.KTAccountManager;
import com.ktplay.open.KTLeaderboard;
import com.ktplay.open.KTPlay;
import java.lang.reflect.Field;
import loon.core.graphics.opengl.LTexture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** KTPlay: leaderboards, the community button, score reports and the nickname. */
@RunWith(RobolectricTestRunner.class)
public class KTPlayTest {
	/** Another player with a score on a board. */
	private static void otherPlayer(String name, long score, String board) {
		// Logs out afterwards so the next player starts signed out.
		KTAccountManager.login(name);
		KTLeaderboard.reportScore(score, board, (ok, id, s, e) -> {});
		KTAccountManager.logout();
	}

	@Test
	public void leaderboardsAskForANameThenShowTheSortedBoards() throws Exception {
		// The rival's 60 on board "100" must rank above the player's own 4.
		otherPlayer("甲", 60, "100");
		Host h = Host.castle("玩家");
		h.tap(510, 50);
		// The name the castle was created with is refused until it is changed.
		assertTrue(h.news().contains("不能使用初始名称"));
		assertEquals(0, Vave.menu_index);
		h.tap(80, 50);// 头像: 输入名字
		h.dialog("positive", "勇者");
		h.tap(510, 50);
		h.waitMs(100);
		assertEquals(4, Vave.menu_index);
		assertTrue(h.news().contains("主人的排名： 第2名"));
		// Rows hold the score text and a name prefixed with "|".
		assertArrayEquals(new String[] { "60关", "|甲" }, ALUtilKTplay.guanka[0]);
		assertArrayEquals(new String[] { "4关", "|勇者" }, ALUtilKTplay.guanka[1]);
		assertArrayEquals(new String[] { " Lv" + Data.HERO_LV, "|勇者" }, ALUtilKTplay.level[0]);
		assertArrayEquals(new String[] { Data.MONEY + "股", "|勇者" }, ALUtilKTplay.money[0]);
	}

	@Test
	public void communityButtonOpensKTPlayAndSignsInFirst() throws Exception {
		KTAccountManager.login("勇者");
		// Rewards set here are paid on castle entry: 300 gold into Data.GLOD and 20 into
		// myzuanshi.
		KTPlay.setNewsAndRewardsForTest(false, 300, 20);
		Data.booltongzhi = false;
		Host h = Host.castle("勇者");// 已登录进城: 领取奖励, 亮红点
		assertEquals(300, Data.GLOD);
		assertEquals(20, h.prefs().get("myzuanshi"));
		assertTrue(Data.booltongzhi);
		h.tap(310, 50);
		assertTrue(KTPlay.isShowing());
		assertFalse(Data.booltongzhi);
		// Once signed out, the tap signs back in under the saved nickname.
		KTAccountManager.logout();
		h.tap(310, 50);
		assertEquals("勇者", KTAccountManager.currentAccount().getNickname());
		// With news available, reopening the castle lights the flag again.
		KTPlay.setNewsAndRewardsForTest(true, 0, 0);
		h.display(2);
		assertTrue(Data.booltongzhi);
	}

	@Test
	public void wonStageReportsItsScoreAndShowsTheRankLostStageDoesNot() throws Exception {
		otherPlayer("甲", 100000, "5");
		KTAccountManager.logout();
		Host h = Host.castle("勇者");
		Data.play_guanka = 5;
		// game_index is set to 200 times the length of DataMap.easy[5] before the result is built.
		Game.game_index = 200 * DataMap.easy[5].length;
		LTexture[] img = new LTexture[3];
		WinorOver w = new WinorOver(true, false, img);
		w.setOver(true, false, img);
		h.waitMs(100);
		for (int i = 0; i < 80; i++) {
			w.logic();
		}
		Field f = WinorOver.class.getDeclaredField("count_shu1");
		f.setAccessible(true);
		// After 80 logic ticks, count_shu1 shows 2, since the player ranks behind 100000.
		assertEquals(2, f.get(w));
		KTAccountManager.logout();
		// While signed out, the report fails with a toast.
		new WinorOver(true, false, img).setOver(true, false, img);
		h.waitMs(100);
		assertTrue(h.news().contains("提交战绩失败"));
		// The news check after a loss must not contain the failure text, because nothing was sent.
		new WinorOver(false, true, img).setOver(false, true, img);// 输了不提交
		h.waitMs(100);
		assertFalse(h.news().contains("提交战绩失败"));
	}

	@Test
	public void nameDialogSetsTheKTPlayNickname() throws Exception {
		KTAccountManager.logout();
		Host h = Host.castle("玩家");
		// The castle signs in under the saved name.
		assertEquals("玩家", KTAccountManager.currentAccount().getNickname());
		h.tap(80, 50);
		h.dialog("positive", "");
		assertTrue(h.news().contains("名字不能为空"));
		h.tap(80, 50);
		h.dialog("positive", "勇者");
		assertEquals("勇者", h.prefs().get("name"));
		assertEquals("勇者", KTAccountManager.currentAccount().getNickname());
	}
}
