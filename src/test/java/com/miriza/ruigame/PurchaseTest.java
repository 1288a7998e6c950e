/*
 * Tests diamond packs, gold packs, the week card and revive through SmsPayFactory's test switch.
 * Most tests start in the castle with 1000 gold and 1000 diamonds, tap a shop, and check Data
 * fields and saved preferences. The paid-revive test then flips the switch to paid. The @After
 * method puts the switch back to unpaid, so a paid test does not leak into the next one.
 */
package com.miriza.ruigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import MyGame.Game.Game;
import MyGame.Game.WinorOver;
import MyGame.Npc.Hero;
import MyGame.Tool.Data;
import MyGame.Wave.Vave;
import billingSDK.billingDemo.SmsPayFactory;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 充值：钻石包、金币包、周卡和复活（计费SDK默认不付款） */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	private Host h;

	/**
	 * Runs even when a test fails, so later tests start unpaid.
	 */
	@After
	public void unpaid() {
		SmsPayFactory.setPaidForTest(false);
	}

	// 老玩家进城堡，存档有1000金币、1000钻石，已过前几关
	private void toVave() throws InterruptedException {
		h = Host.castle("玩家", "myglod", 1000, "myzuanshi", 1000, "createuser", true);
		assertEquals("Vave", h.screen());
		// Discards the messages from loading, so later checks see only new ones.
		h.news();
	}

	@Test
	public void unpaidPurchasesChangeNothing() throws Exception {
		toVave();
		h.tap(545, 449);// 钻石+
		h.frames(30);
		assertEquals(7, Vave.menu_index);
		for (int i = 0; i < 2; i++) {// 失败后商店仍可再买
			h.tap(200, 150);
			h.frames(30);
			// Because news also lists changed preferences, this exact string proves that nothing
			// was saved.
			assertEquals(" toast=购买失败", h.news());
			assertEquals(0, Data.charge_index);
		}
		h.frames(5);
		assertFalse(Data.bool_chongzhiok);
		h.tap(330, 449);// 金币+
		h.frames(30);
		assertEquals(6, Vave.menu_index);
		h.tap(300, 120);
		h.frames(30);
		assertEquals(" toast=购买失败", h.news());
		h.tap(760, 200);// 关闭
		h.frames(30);
		h.tap(740, 140);// 周卡
		// The week card needs a server reply, so this waits in real time.
		h.waitMs(1500);
		h.frames(30);
		assertEquals(11, Vave.menu_index);
		h.tap(260, 340);// 充值
		h.frames(30);
		assertEquals(" toast=购买失败", h.news());
		assertEquals(0, Data.charge_index);
		assertEquals(1000, Data.GLOD);
		assertEquals(1000, Data.ZUANSHI);
		assertEquals(0, Data.MONEY);
		assertFalse(Data.bFrishCharge[0]);
		assertFalse(h.prefs().containsKey("money"));
	}

	@Test
	public void paidDiamondPackGivesFirstChargeThenLuckyBag() throws Exception {
		toVave();
		SmsPayFactory.setPaidForTest(true);
		h.tap(545, 449);
		h.frames(30);
		// 1000 + 800 = 1800, and money records 2.
		h.tap(200, 150);// 第1个钻石包：首充800钻石，2元
		h.frames(30);
		assertEquals(1800, Data.ZUANSHI);
		assertEquals(1800, h.prefs().get("myzuanshi"));
		assertEquals(true, h.prefs().get("shouchong0"));
		assertEquals(2, h.prefs().get("money"));
		assertFalse(Data.bool_chongzhiok);
		assertEquals(0, Data.charge_index);
		h.tap(400, 200);// 打开福袋
		h.frames(60);
		h.tap(400, 395);// 领取
		int glod = Data.GLOD, zuanshi = Data.ZUANSHI;
		// The bag pays either 2000 gold or 100 diamonds.
		assertTrue(glod == 3000 && zuanshi == 1800 || glod == 1000 && zuanshi == 1900);
		assertEquals(glod, h.prefs().get("myglod"));
		assertEquals(zuanshi, h.prefs().get("myzuanshi"));
		h.frames(5);
		// A second purchase gives 500 diamonds and raises money from 2 to 4.
		h.tap(200, 150);// 再买：赠送500钻石
		h.frames(30);
		assertEquals(zuanshi + 500, Data.ZUANSHI);
		assertEquals(4, h.prefs().get("money"));
	}

	@Test
	public void paidGoldPack() throws Exception {
		toVave();
		SmsPayFactory.setPaidForTest(true);
		h.tap(330, 449);
		h.frames(30);
		h.tap(300, 220);// 第2个金币包
		h.frames(30);
		// 1000 + 150000 = 151000.
		assertEquals(151000, Data.GLOD);
		assertEquals(151000, h.prefs().get("myglod"));
		assertEquals(10, h.prefs().get("money"));
	}

	@Test
	public void paidWeekCardIsCreatedOnServer() throws Exception {
		toVave();
		SmsPayFactory.setPaidForTest(true);
		h.tap(740, 140);
		h.waitMs(1500);
		h.frames(30);
		h.tap(260, 340);
		h.frames(30);
		h.waitMs(1500);
		h.frames(5);
		// 1000 + 1000 = 2000.
		assertEquals(2000, Data.ZUANSHI);
		assertEquals(2000, h.prefs().get("myzuanshi"));
		assertEquals(0, Data.charge_index);
		assertFalse(Data.bool_chongzhiok);
	}

	@Test
	public void paidReviveRestoresHeroAndCastle() throws Exception {
		WinorOver over = heroDies();
		SmsPayFactory.setPaidForTest(true);
		// (400, 240) is the revive button on the result screen.
		h.tap(400, 240);
		h.frames(30);
		assertFalse(over.isVisable);
		assertFalse(Data.bool_herodie);
		assertEquals(Data.HERO_AHP, Hero.hero_chp, 0);
		assertEquals(Data.CHENG_AHP, Data.CHENG_CHP);
		assertEquals(0, Data.charge_index);
		h.frames(20);
		assertEquals("Game", h.screen());
	}

	@Test
	public void unpaidReviveReturnsToCastle() throws Exception {
		heroDies();
		h.tap(400, 240);
		h.frames(30);
		assertEquals("Vave", h.screen());
		assertEquals(0, Data.charge_index);
	}

	// 进第4关，英雄被打死（城堡也受了伤），等到结算页可以点
	private WinorOver heroDies() throws Exception {
		toVave();
		// Stage index 3, started directly on display 5.
		Data.play_guanka = 3;
		MyCanvas.mc.setDisplay(5);
		h.frames(200);
		Game game = (Game) MyCanvas.gm;
		// The castle is left at 1 health so that the revive's full restore can be checked.
		Data.CHENG_CHP = 1;
		game.sethero_beihit(1000000);
		h.frames(180);
		assertTrue(Data.bool_herodie);
		return (WinorOver) field(game, "winorOver");
	}

	/**
	 * getDeclaredField looks only at the runtime class itself, not at its superclasses.
	 */
	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}
}
