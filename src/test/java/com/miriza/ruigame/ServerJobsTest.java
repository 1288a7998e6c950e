/*
 * Tests the jobs that call GameServer: the online count, the players per stage, the week card and
 * the gift code. Each test enters the castle through Host.castle, drives screens with display()
 * and taps, and waits in real time for replies. It then reads private screen fields by reflection
 * and checks Data, the preferences and the dialogs. network() switches the shadow connectivity on
 * or off, so the offline branches can be tested.
 */
package com.miriza.ruigame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import MyGame.Game.WinorOver;
import MyGame.Tool.Data;
import MyGame.Tool.DataMap;
import MyGame.Wave.Vave;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.EditText;
import billingSDK.billingDemo.SmsPayFactory;
import java.lang.reflect.Field;
import java.time.LocalDate;
import loon.core.graphics.opengl.LTexture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import server.GameServer;

/** The jobs that talk to the game server stand-in: online count, players per stage, week card, gift code. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/**
	 * A null active network counts as offline.
	 */
	private static void network(Host h, boolean on) {
		ConnectivityManager cm = (ConnectivityManager) h.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	@Test
	public void eachTitleVisitRegistersAndTheCastleShowsTheCount() throws Exception {
		Host h = Host.castle("勇者");
		int count = (Integer) field(MyCanvas.gm, "online_count");
		assertTrue(count >= 1);
		// A different imei counts as a new visitor, so returning through the title screen raises
		// the count by one.
		DataMap.imei = "another-player";
		h.display(1);
		assertEquals("Menu", h.screen());
		h.display(2);
		assertEquals(count + 1, field(MyCanvas.gm, "online_count"));
	}

	@Test
	public void stageScreensShowPlayersOfTheStageAndAClearAddsOne() throws Exception {
		Host h = Host.castle("勇者");
		Data.play_guanka = Data.this_guanka = 5;
		h.display(8);
		// Cloned so the old counts survive any change to the array.
		int[] before = ((int[]) field(MyCanvas.gm, "playguanka_count")).clone();
		LTexture[] img = new LTexture[3];
		// k = 0 once and k = 1 twice give +1 and +2; index 2 is unchanged.
		for (int k : new int[] { 0, 1, 1 }) {// 首次通关, 然后噩梦难度1通关两次
			Data.bossguanka_index = k;
			new WinorOver(true, false, img).setOver(true, false, img);
		}
		h.waitMs(400);
		h.display(8);
		assertArrayEquals(new int[] { before[0] + 1, before[1] + 2, before[2] }, (int[]) field(MyCanvas.gm, "playguanka_count"));
		h.tap(700, 200);// 右箭头: 噩梦难度1
		h.frames(30);
		assertEquals(1, Data.bossguanka_index);
		h.tap(700, 420);// 下一步: 布阵
		h.frames(2);
		h.waitMs(400);
		assertEquals("Selectall", h.screen());
		// The lineup screen shows the single count for the difficulty chosen.
		assertEquals(before[1] + 2, field(MyCanvas.gm, "playguanka_count"));
	}

	@Test
	public void weekCard() throws Exception {
		Host h = Host.castle("勇者");
		network(h, false);
		h.tap(750, 140);
		// With the network off, the tap opens an error dialog; its positive button launches the
		// wireless settings.
		assertTrue(h.news().contains("dialog=网络异常"));
		h.dialog("positive", null);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(h.activity).getNextStartedActivity().getAction());
		network(h, true);

		h.tap(750, 140);// 先创建用户, 再打开周卡
		h.waitMs(600);
		Object card = field(MyCanvas.gm, "my_zhouka");
		assertEquals(true, field(card, "boolok"));
		assertEquals(false, field(card, "boolopen"));

		int zuanshi = Data.ZUANSHI;
		SmsPayFactory.setPaidForTest(true);
		// The finally block puts billing back to unpaid even if the tap throws.
		try {
			h.tap(260, 340);// 充值
			h.frames(30);
			h.waitMs(600);
		} finally {
			SmsPayFactory.setPaidForTest(false);
		}
		assertEquals(true, field(card, "boolopen"));
		assertEquals(zuanshi + 1000, Data.ZUANSHI);
		// mytime holds the month and day seven days from today.
		LocalDate end = LocalDate.now().plusDays(7);
		assertArrayEquals(new int[] { end.getMonthValue(), end.getDayOfMonth() }, (int[]) field(card, "mytime"));
		h.news();
		h.tap(400, 340);// 开通当天已领取
		assertTrue(h.news().contains("今日已领取"));

		// Moves the server's day forward so the next claim is allowed.
		GameServer.nextDayForTest();
		h.tap(50, 450);// 关闭再打开
		h.frames(20);
		h.tap(750, 140);
		h.waitMs(600);
		h.tap(400, 340);// 领取
		h.waitMs(600);
		// The purchase gave 1000 and the claim adds 500, which is also saved.
		assertEquals(zuanshi + 1500, Data.ZUANSHI);
		assertEquals(zuanshi + 1500, h.prefs().get("myzuanshi"));
		h.news();
		h.tap(400, 340);
		h.waitMs(300);
		assertTrue(h.news().contains("今日已领取"));
		assertEquals(zuanshi + 1500, Data.ZUANSHI);
	}

	@Test
	public void giftCode() throws Exception {
		Host h = Host.castle("勇者");
		int glod = Data.GLOD, zuanshi = Data.ZUANSHI;
		h.tap(410, 50);// 先创建用户, 再打开兑换码对话框
		h.waitMs(600);
		assertTrue(h.news().contains("dialog=输入你的兑换码"));
		EditText et = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		h.dialog("positive", "");
		// An empty code is rejected with a field error, without a request.
		assertEquals("兑换码为空", et.getError().toString());
		h.dialog("positive", "123");
		h.waitMs(400);
		assertEquals("无效", et.getError().toString());
		assertEquals(glod, Data.GLOD);

		h.dialog("positive", "666666");
		h.waitMs(400);
		assertEquals(12, Vave.menu_index);
		// 666666 pays 5000 gold, 100 diamonds and item 13 in the first storage slot, and all of
		// these are saved.
		assertEquals(glod + 5000, Data.GLOD);
		assertEquals(zuanshi + 100, Data.ZUANSHI);
		assertEquals(13, Data.CANGKU[0]);
		assertEquals(glod + 5000, h.prefs().get("myglod"));
		assertEquals(zuanshi + 100, h.prefs().get("myzuanshi"));
		assertEquals(13, h.prefs().get("cangku0"));
		h.tap(360, 390);// 确定
		assertEquals(0, Vave.menu_index);

		h.tap(410, 50);// 用过的码
		EditText et2 = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		h.dialog("positive", "666666");
		h.waitMs(400);
		// A code that was already used is reported as invalid.
		assertEquals("无效", et2.getError().toString());
		network(h, false);
		h.news();
		h.dialog("positive", "20150520");
		h.waitMs(400);
		assertTrue(h.news().contains("dialog=网络异常"));
		network(h, true);
		// With the last open slot taken, the tap shows a warning instead of the dialog, switches
		// menu_index to 2, and adds nothing.
		Data.CANGKU[Data.CangKu_OPENCOUNT - 1] = 5;// 仓库已满
		h.tap(410, 50);
		assertTrue(h.news().contains("仓库空间不足"));
		assertEquals(2, Vave.menu_index);
		assertEquals(glod + 5000, Data.GLOD);
		assertEquals(zuanshi + 100, Data.ZUANSHI);
		assertEquals(0, Data.CANGKU[1]);
	}
}
