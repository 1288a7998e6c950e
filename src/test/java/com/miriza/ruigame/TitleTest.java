/*
 * Drives the game from launch through a Host, tapping and dragging at 800x480 game coordinates and
 * stepping frames, then checks the screen name, static fields of Data, Vave and Vave_Hero, saved
 * preferences and Robolectric shadows for intents, toasts and installed packages. title() writes a
 * returning player's save, resets Data fields that an earlier test may have changed, and steps
 * frames until Data.BOOLOK2 shows the title has loaded; castle() builds on it by tapping the enter
 * button. Because this state is static, the opening-movie test sets Data.M_TIME back to 20 when
 * done. field() reads private fields of MyCanvas.gm by reflection.
 */
package com.miriza.ruigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataLv;
import MyGame.VaveHero.Vave_Hero;
import MyGame.Wave.Vave;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 开场、主菜单和玩家资料：从启动开始像玩家一样点 */
@RunWith(RobolectricTestRunner.class)
public class TitleTest {
	// 老玩家的存档：看过开场和开场战斗，城堡的对话和头像、主角引导都看过；其余键值对另加，值为null则删去
	private Host title(Object... kv) {
		// kv holds key, value pairs: null removes the key, an Integer is stored with putInt, and a
		// value of any other type is skipped; e.g. ("name", null) drops the default name so the
		// castle asks for one.
		SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", 0).edit();
		for (String k : new String[] { "kaichang", "donghua", "duihua2", "riji0", "yindaovave5", "yindaovave8" }) {
			e.putBoolean(k, true);
		}
		e.putString("name", "阿星");
		// kv must have even length, or kv[i + 1] on the last key throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < kv.length; i += 2) {
			if (kv[i + 1] == null) {
				e.remove((String) kv[i]);
			} else if (kv[i + 1] instanceof Integer) {
				e.putInt((String) kv[i], (Integer) kv[i + 1]);
			}
		}
		e.commit();
		// 新进程里的初值
		Data.BOOLOK2 = false;
		Data.MY_NAME = "玩家";
		Data.bool_music = Data.bool_sound = true;
		Host h = new Host();
		// Waits at most 40 × 10 = 400 frames; the assert below fails the test if the flag never
		// turns true.
		for (int i = 0; i < 40 && !Data.BOOLOK2; i++) {
			h.frames(10);
		}
		assertTrue("title screen loaded", Data.BOOLOK2);
		h.tap(400, 240);// 点一下云散开，按钮出来
		h.frames(55);
		// Called here so that the news() checks in the tests see only what happens after the title
		// is ready.
		h.news();
		return h;
	}

	private Host castle(Object... kv) {
		Host h = title(kv);
		// (270, 390) is the enter button; 30 frames cover the fade, which reads Menu after 6
		// frames and Vave by 16.
		h.tap(270, 390);
		h.frames(30);
		assertEquals("Vave", h.screen());
		return h;
	}

	/**
	 * Finds only fields declared on the object's own class, not inherited ones; an unknown name
	 * throws NoSuchFieldException.
	 */
	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	@Test
	public void skippingOpeningOpensTitleAndLaterStartsSkipIt() {
		Host h = new Host();
		assertEquals("Logo", h.screen());
		h.frames(290);// 第6幕放完，第7幕等选择
		h.tap(450, 280);// 跳过
		h.frames(2);
		assertEquals("Menu", h.screen());
		// Skipping alone stores kaichang, so a new Host opens straight on Menu.
		assertEquals(true, h.prefs().get("kaichang"));
		assertEquals("Menu", new Host().screen());
	}

	@Test
	public void watchedOpeningEndsInDanMuThenTitleAndIsNotReplayed() {
		Data.M_TIME = 0;// 帧不等待，只为省时间
		Host h = new Host();
		h.frames(290);
		h.tap(400, 150);// 继续看
		// Steps at most 70 × 100 frames, stopping as soon as the opening leaves Logo.
		for (int i = 0; i < 70 && h.screen().equals("Logo"); i++) {
			h.frames(100);
		}
		assertEquals("DanMu", h.screen());
		assertEquals(true, h.prefs().get("kaichang"));
		Data.M_TIME = 0;
		for (int i = 0; i < 20 && h.screen().equals("DanMu"); i++) {
			h.frames(50);
		}
		assertEquals("Menu", h.screen());
		assertEquals("Menu", new Host().screen());
		// Puts the frame wait back to 20 for the tests that follow, since Data fields are static.
		Data.M_TIME = 20;
	}

	@Test
	public void titleLoadsSoundsAndEnterOpensCastle() {
		Host h = title();
		// load1..load5 各有一个音效已载入（未载入的会抛异常）
		for (String s : new String[] { "enter0.ogg", "zhan1.ogg", "jineng6.ogg", "zhaohuan (10).mp3", "bosslai5.ogg" }) {
			ALUtilSound.StartSound(s, 1);
		}
		h.tap(270, 390);
		h.frames(6);
		assertEquals("Menu", h.screen());// 先变黑
		h.frames(10);
		assertEquals("Vave", h.screen());
		assertEquals(0, Vave.menu_index);
		// No myzuanshi was saved by title(), and entering the castle stores it as 0.
		assertEquals(0, h.prefs().get("myzuanshi"));
	}

	@Test
	public void musicAndSoundButtonsSwitchOffAndOn() {
		Host h = title();
		// Music icon then sound icon at their first positions; both flags turn off at once, before
		// any frame.
		h.tap(670, 95);
		h.tap(740, 150);
		assertFalse(Data.bool_music);
		assertFalse(Data.bool_sound);
		h.frames(10);// 图标掉下来，按掉下后的位置
		h.tap(670, 135);
		h.tap(745, 190);
		h.frames(12);
		assertTrue(Data.bool_music);
		assertTrue(Data.bool_sound);
		// Music is switched off again before entering, to check the castle does not start
		// Data.ktas.
		h.tap(670, 95);
		h.tap(270, 390);
		h.frames(30);
		assertEquals("Vave", h.screen());
		assertFalse("castle music stays off", Data.ktas.isPlaying());
	}

	@Test
	public void shareStartsSendIntentWithGameText() {
		Host h = title();
		// (725, 405) is the share button; the game starts a chooser that wraps the ACTION_SEND
		// intent in EXTRA_INTENT.
		h.tap(725, 405);
		Intent chooser = shadowOf(h.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("弹幕护体"));
	}

	@Test
	public void rubbingHeroMakesHimBlush() throws Exception {
		Host h = title();
		// This drag alone stays below the count that sets boolyang; the return drag passes it, and
		// 5 frames let herobiaoqing_index reach 2.
		h.drag(430, 210, 540, 370);
		assertFalse((Boolean) field(MyCanvas.gm, "boolyang"));
		h.drag(540, 370, 430, 210);// 第16次移动
		h.frames(5);
		assertTrue((Boolean) field(MyCanvas.gm, "boolyang"));
		assertEquals(2, field(MyCanvas.gm, "herobiaoqing_index"));
		h.drag(430, 210, 540, 370);// 脸红时不计数
		// yang_count reads 0 after this drag, so moves made while blushing add nothing.
		assertEquals(0, field(MyCanvas.gm, "yang_count"));
	}

	@Test
	public void castleBackReturnsToTitleAndBackKeyAsksBeforeQuitting() {
		Host h = castle();
		// (60, 430) is the castle's back button.
		h.tap(60, 430);
		h.frames(3);
		assertEquals("Menu", h.screen());
		// The back key raises a confirm dialog instead of quitting; negative keeps the activity,
		// positive finishes it.
		h.back();
		assertTrue(h.news().contains("dialog=确定退出游戏？"));
		h.dialog("negative", null);
		h.frames(3);
		assertFalse(h.activity.isFinishing());
		h.back();
		h.dialog("positive", null);
		assertTrue(h.activity.isFinishing());
	}

	@Test
	public void nameAskedOnFirstCastleVisitRefusesEmptyAndBannedNames() {
		Host h = castle("name", null);
		assertTrue(h.news().contains("dialog=输入你的名字"));
		// Whitespace only counts as empty: a toast and nothing saved.
		h.dialog("positive", "  ");
		assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast());
		h.tap(80, 60);// 名字还是默认的，点名牌再问
		h.dialog("positive", "客服小王");
		assertEquals("名字含有敏感词，请重新输入", ShadowToast.getTextOfLatestToast());
		// After the refused name, neither the saved pref nor Data.MY_NAME has changed.
		assertNull(h.prefs().get("name"));
		assertEquals("玩家", Data.MY_NAME);
		h.tap(80, 60);
		h.dialog("positive", "小明");
		assertEquals("小明", h.prefs().get("name"));
		assertEquals("小明", Data.MY_NAME);
		h.news();
		h.tap(80, 60);// 有名字后点名牌打开头像面板，不再问名字
		assertFalse(h.news().contains("dialog"));
		assertEquals(9, Vave.menu_index);
	}

	@Test
	public void renameInAvatarPanelCostsDiamonds() {
		// 第0关时钻石多于998会先出抽奖引导，这里用打过几关的存档
		Host h = castle("myzuanshi", 1000, "thisguanka", 3);
		h.tap(80, 60);
		h.tap(560, 105);// 改名
		h.tap(265, 295);// 确定
		// 1000 diamonds in, 1 left: renaming costs 999, saved to prefs at once, before the name is
		// entered.
		assertEquals(1, Data.ZUANSHI);
		assertEquals(1, h.prefs().get("myzuanshi"));
		h.dialog("positive", "小明");
		assertEquals("小明", h.prefs().get("name"));
		h.frames(3);
		h.news();
		h.tap(80, 60);
		h.tap(560, 105);
		h.tap(265, 295);// 钻石不够：转去钻石商店，不扣钱不问名字
		assertEquals(7, Vave.menu_index);
		assertEquals(1, Data.ZUANSHI);
		assertFalse(h.news().contains("dialog"));
	}

	@Test
	public void avatarChosenIsSavedAndOutsideTapCloses() {
		Host h = castle();
		h.tap(80, 60);
		assertEquals(9, Vave.menu_index);
		h.tap(60, 450);// 面板外
		h.frames(20);
		assertEquals(0, Vave.menu_index);
		// Closing from outside the panel saves no avatar.
		assertNull(h.prefs().get("touxiang"));
		h.tap(80, 60);
		h.tap(440, 255);// 第4个头像
		// The fourth avatar is index 3, counting from 0.
		assertEquals(3, Data.TOUXIANG_INDEX);
		assertEquals(3, h.prefs().get("touxiang"));
		h.frames(20);
		assertEquals(0, Vave.menu_index);
	}

	@Test
	public void heroPanelShowsStatsPowerAndMoney() {
		Host h = castle("jingyan", 5000, "money", 30);
		h.tap(400, 290);
		assertEquals(2, Vave.menu_index);
		assertEquals(0, Vave_Hero.enter_index);
		// The expected values come from DataLv.getherolv and ALUtilNpcCheng.getCiYuanLi, so only
		// their link to the save is checked, plus that they exceed the starting values.
		assertEquals(DataLv.getherolv(5000), Data.HERO_LV);
		assertTrue(Data.HERO_LV > 1);
		assertEquals(ALUtilNpcCheng.getCiYuanLi(), Data.CIYUANLI);
		assertTrue(Data.CIYUANLI > 0);
		assertEquals(30, Data.MONEY);
		h.tap(690, 200);// 武技页
		assertEquals(1, Vave_Hero.enter_index);
		h.tap(740, 30);// 关闭
		h.frames(3);
		assertEquals(0, Vave.menu_index);
	}

	@Test
	public void firstTouchChecksForCheatTools() {
		Host h = new Host();
		// With no listed package installed, the first touch passes and the activity stays open.
		h.tap(400, 240);
		assertFalse(h.activity.isFinishing());
		h = new Host();
		PackageInfo p = new PackageInfo();
		p.packageName = "com.xxAssistant";// 名单上最后一个
		// Installed through the shadow package manager, so the game's first-touch package check
		// finds it.
		shadowOf(h.activity.getPackageManager()).installPackage(p);
		h.tap(400, 240);
		assertEquals("检测到作弊工具，游戏退出", ShadowToast.getTextOfLatestToast());
		assertTrue(h.activity.isFinishing());
	}
}
