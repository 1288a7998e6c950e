/*
 * Checks the castle's spending and reward flows: warehouse sales and cell opening, first-clear
 * unlock popups, the lottery, the gold swap, stamina refills, the banner reroll and diary rewards.
 * Each test starts a Host in the castle with extra save keys, taps screen points, and checks
 * Vave.menu_index, static Data fields and saved prefs. h.news() returns the toasts and saved keys
 * since its last call, and castle() calls it once to drop those from startup. roll() replaces
 * ALUtil's private random through reflection so that draws are fixed, and the @After hook puts a
 * new Random back.
 */
package com.miriza.ruigame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.Data;
import MyGame.Wave.Vave;
import java.lang.reflect.Field;
import java.util.Random;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Castle jobs: warehouse, unlock popup, lottery, gold swap, stamina, joke banner, diary. */
@RunWith(RobolectricTestRunner.class)
public class CastleEconomyTest {
	private static final long HOUR = 3600000L;
	private Host h;

	@After
	public void realRandom() throws Exception {
		roll(-1);
	}

	// 老玩家回到城堡：看过开场和城堡引导，已起名，第3关；kv是另外要存的档
	private void castle(Object... kv) throws InterruptedException {
		h = Host.castle("Tester", kv);
		assertEquals("Vave", h.screen());
		h.news();
	}

	// 让ALUtil的随机数固定为v（取不到时取最大）；v<0恢复真随机
	private static void roll(final int v) throws Exception {
		// The field is private and static, so access is forced and set() gets a null target.
		Field f = ALUtil.class.getDeclaredField("random");
		f.setAccessible(true);
		f.set(null, v < 0 ? new Random() : new Random() {
			@Override
			public int nextInt(int n) {
				// Clamping keeps the result in range: roll(1100) returns 1100 from nextInt(2000)
				// but 999 from nextInt(1000).
				return Math.min(v, n - 1);
			}
		});
	}

	private static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private Object pref(String k) {
		return h.prefs().get(k);
	}

	private void tapFrames(int x, int y, int n) {
		h.tap(x, y);
		h.frames(n);
	}

	// 抽奖：点抽取，转完后领取
	private void draw(int v) throws Exception {
		roll(v);
		tapFrames(300, 355, 160);
		tapFrames(400, 398, 52);
	}

	// 日记：把正文拉到底，点领取
	private void claim() {
		h.drag(300, 300, 300, 50);
		tapFrames(490, 277, 1);
	}

	// 仓库页拉到底，点"开启4格"并确认
	private void openFourCells() {
		// Opens the warehouse (menu 2), scrolls it up, waits 40 frames for the scroll to settle,
		// then taps the open button and confirms.
		tapFrames(400, 290, 1);
		tapFrames(700, 355, 1);
		h.drag(400, 400, 400, 300);
		h.frames(40);
		tapFrames(305, 205, 1);
		tapFrames(265, 295, 1);
	}

	@Test
	public void sellsAWarehouseItemButNotTheEquippedOne() throws Exception {
		// Item 1 in cell 0 is also equipped through myjunbeixuan0, so its sale is refused. Selling
		// item 13 from cell 1 pays 1400, and 61 moves up into cell 1.
		castle("cangku0", 1, "cangku1", 13, "cangku2", 61, "myjunbeixuan0", 1, "myglod", 1000);
		tapFrames(400, 290, 1);
		tapFrames(700, 355, 1);
		assertEquals(2, Vave.menu_index);
		tapFrames(305, 128, 1);
		tapFrames(265, 295, 1);
		assertEquals(1000, Data.GLOD);
		tapFrames(405, 128, 1);
		tapFrames(265, 295, 1);
		assertEquals(2400, Data.GLOD);
		assertEquals(2400, pref("myglod"));
		assertEquals(61, pref("cangku1"));
		assertEquals(0, pref("cangku2"));
	}

	@Test
	public void opensFourWarehouseCellsForDiamonds() throws Exception {
		castle("myzuanshi", 300);
		openFourCells();
		// 16 open cells become 20 for 280 ZUANSHI, leaving 20 of the 300.
		assertEquals(20, Data.CangKu_OPENCOUNT);
		assertEquals(20, pref("cangkuopen"));
		assertEquals(20, pref("myzuanshi"));
		assertTrue(h.news().contains("开启成功"));
	}

	@Test
	public void firstClearUnlockIsShownOnTheNextCastleVisit() throws Exception {
		castle("thisguanka", 8);
		String[] keys = { "jinenglv7", "mynpclv3", "mychenglv1" };
		int[] stages = { 8, 9, 11 };
		for (int i = 0; i < 3; i++) {
			// 同WinorOver首次通关后回城堡
			Data.play_guanka = Data.this_guanka = stages[i];
			Data.OPEN_INDEX = ALUtilNpcCheng.getOpenNpcCheng(Data.play_guanka);
			Data.this_guanka++;
			MyCanvas.mc.setDisplay(2);
			h.frames(22);
			assertEquals(13, Vave.menu_index);
			assertEquals(1, pref(keys[i]));
			tapFrames(60, 450, 40);
			assertEquals(0, Vave.menu_index);
			assertEquals(0, Data.OPEN_INDEX);
		}
		assertEquals(1, Data.JINENG_LV[7]);
		assertEquals(1, Data.MY_NPCLV[3]);
		assertEquals(1, Data.MY_CHENGLV[1]);
		assertTrue(Data.MY_NPCHP[3] > 0 && Data.RENGMAO_ATTACK > 0);
	}

	@Test
	public void freeDrawsAreUsedUpAndRefillOverTime() throws Exception {
		// Zero draws and 3 hours 5 seconds since the last stamp: the castle credits one free draw
		// on arrival.
		castle("choujiang", 0, "choujiangoldtime", System.currentTimeMillis() - 3 * HOUR - 5000);
		tapFrames(700, 40, 52);
		assertEquals(1, Data.ChouJiang_COUNT);
		// roll(600) lands on a 1000 gold prize, and the count drops to 0 and is saved.
		draw(600);
		assertEquals(0, Data.ChouJiang_COUNT);
		assertEquals(0, pref("choujiang"));
		assertEquals(1000, Data.GLOD);
		assertEquals(1000, pref("myglod"));
		tapFrames(300, 355, 2);
		assertTrue(h.news().contains("免费次数已用完"));
		// Moving the stamp back another 3 hours credits one more draw within 3 frames.
		Data.choujiangoldtime -= 3 * HOUR;
		h.frames(3);
		assertEquals(1, Data.ChouJiang_COUNT);
		assertEquals(1, pref("choujiang"));
	}

	@Test
	public void lotteryPrizesAreGrantedAndSaved() throws Exception {
		castle("choujiang", 3, "choujiangoldtime", System.currentTimeMillis() - 2 * HOUR, "myzuanshi", 1000);
		tapFrames(700, 40, 52);
		// roll(0) yields item 1 in cell 0 and restamps choujiangoldtime to now.
		draw(0);
		assertEquals(1, pref("cangku0"));
		assertTrue(System.currentTimeMillis() - (Long) pref("choujiangoldtime") < 10000);
		// roll(1000) pays 50 ZUANSHI and roll(1100) the first troop star, which uses up the three
		// free draws.
		draw(1000);
		assertEquals(1050, pref("myzuanshi"));
		draw(1100);
		assertEquals(1, pref("mynpcstar0"));
		assertEquals(0, Data.ChouJiang_COUNT);
		// After the tap at (725, 235), the next draw's prize is mychengstar2, and ZUANSHI falls
		// from 1050 to 762, 288 in all.
		tapFrames(725, 235, 40);
		draw(1800);
		assertEquals(1, pref("mychengstar2"));
		assertEquals(762, pref("myzuanshi"));
		assertEquals(1, Data.MY_CHENGSTAR[2]);
	}

	@Test
	public void swapsDiamondsForGold() throws Exception {
		castle("myzuanshi", 1000, "myglod", 100);
		tapFrames(300, 455, 1);
		assertEquals(6, Vave.menu_index);
		tapFrames(350, 325, 1);
		// The swap turns 998 of the 1000 ZUANSHI into 25000 gold, leaving 2.
		assertEquals(25100, pref("myglod"));
		assertEquals(2, pref("myzuanshi"));
		assertTrue(h.news().contains("兑换成功"));
	}

	@Test
	public void staminaRegenIsCountedOnceAndRefillsForDiamonds() throws Exception {
		castle("jiecao", 50, "oldtime", System.currentTimeMillis() - 20 * 60000 - 10000, "myzuanshi", 500);
		// 20 minutes 10 seconds gives 4 points, one per 5 minutes, so 50 becomes 54.
		h.frames(5);
		assertEquals(54, Data.JIECAO_COUNT);
		assertEquals(54, pref("jiecao"));
		// Five more hours would add far more than 46, but the count stops at 100; the refill then
		// adds 100 for 300 ZUANSHI.
		Data.oldtime -= 5 * HOUR;
		h.frames(5);
		assertEquals(100, Data.JIECAO_COUNT);
		tapFrames(229, 97, 1);
		tapFrames(265, 295, 1);
		assertEquals(200, pref("jiecao"));
		assertEquals(200, pref("myzuanshi"));
	}

	@Test
	public void rerollsTheJokeBanner() throws Exception {
		castle("myzuanshi", 100);
		roll(5);
		tapFrames(400, 140, 1);
		tapFrames(265, 295, 1);
		// With the random fixed at 5, every banner slot draws 5; the reroll costs 99 of the 100
		// ZUANSHI.
		assertArrayEquals(new int[] { 5, 5, 5 }, Data.pinchou_text);
		assertEquals(5, pref("pinchou1"));
		assertEquals(1, pref("myzuanshi"));
	}

	@Test
	public void diaryChapterRewardIsClaimedOnce() throws Exception {
		castle("thisguanka", 6, "riji0", true, "myglod", 0);
		tapFrames(600, 50, 45);
		tapFrames(300, 250, 1);
		// The diary's text is read through its private fields to confirm that the entry at (300,
		// 250) is the riji2 chapter.
		Object shiji = field(MyCanvas.gm, "my_shiji");
		assertEquals(MyActivity.am.getString(R.string.riji2), field(shiji, "riji"));
		claim();
		// The second claim pays nothing more: the totals below are those of one reward.
		claim();
		assertEquals(5000, pref("myglod"));
		assertEquals(200, pref("myzuanshi"));
		assertEquals(63, pref("cangku0"));
		assertEquals(true, pref("riji2"));
		tapFrames(160, 95, 1);
		// The entry at (300, 305) shows blank text at stage 6, and claiming it saves no riji3.
		tapFrames(300, 305, 1);
		assertEquals("  ", field(shiji, "riji"));
		claim();
		assertNull(pref("riji3"));
	}

	// 日记第1章奖励三件装备：仓库只剩两格时拒绝并转到仓库，什么都不丢；卖掉一件空出第三格后领到
	@Test
	public void diaryChapterOneNeedsThreeFreeCells() throws Exception {
		// Cells 0 to 13 hold 14 items, leaving 2 of the 16 open cells free, one fewer than the
		// three-item reward needs.
		Object[] kv = { "thisguanka", 6, "myglod", 0, "cangku0", 13, "cangku1", 13, "cangku2", 13, "cangku3", 13, "cangku4", 13,
				"cangku5", 13, "cangku6", 13, "cangku7", 13, "cangku8", 13, "cangku9", 13, "cangku10", 13, "cangku11", 13,
				"cangku12", 13, "cangku13", 116 };
		castle(kv);
		tapFrames(600, 50, 85);
		tapFrames(300, 140, 1);
		claim();
		assertEquals(" toast=仓库空间不足,清理完成再来吧", h.news());
		assertEquals(2, Vave.menu_index);
		assertEquals(116, Data.CANGKU[13]);
		assertEquals(0, Data.CANGKU[14]);
		h.frames(30);
		// Selling the item 13 in cell 0 frees a third cell, and the diary is then opened again.
		tapFrames(700, 355, 1);
		tapFrames(305, 128, 1);
		tapFrames(265, 295, 1);
		tapFrames(720, 30, 30);
		tapFrames(600, 50, 85);
		tapFrames(300, 140, 1);
		claim();
		assertEquals(true, pref("riji0"));
		// 21400 includes the 1400 paid for item 13. The warehouse comes back in ascending order:
		// 3, twelve 13s, 62, 116, 118 across cells 0 to 15.
		assertEquals(21400, pref("myglod"));
		assertEquals(3, pref("cangku0"));
		assertEquals(62, pref("cangku13"));
		assertEquals(116, pref("cangku14"));
		assertEquals(118, pref("cangku15"));
	}

	@Test
	public void diaryLastChaptersAfterTheFinalClear() throws Exception {
		castle("thisguanka", 53, "tongguan", true, "riji0", true, "myglod", 0);
		tapFrames(600, 50, 45);
		// Two drags with 40-frame pauses scroll the chapter list down to the last chapters.
		h.drag(300, 360, 300, 130);
		h.frames(40);
		h.drag(300, 360, 300, 130);
		h.frames(40);
		tapFrames(300, 250, 1);
		claim();
		assertEquals(20000, pref("myglod"));
		assertEquals(true, pref("riji18"));
		// The two chapters after riji18 are claimed and saved but add no gold.
		for (int y : new int[] { 305, 360 }) {
			tapFrames(160, 95, 1);
			tapFrames(300, y, 1);
			claim();
		}
		assertEquals(true, pref("riji19"));
		assertEquals(true, pref("riji20"));
		assertEquals(20000, pref("myglod"));
		assertTrue(Data.boolyue[Data.dacheng_count - 1]);
	}

	// 钻石不够：转到钻石商店，关掉后回到城堡
	private void sentToDiamondShop() {
		assertEquals(7, Vave.menu_index);
		tapFrames(20, 20, 30);
		assertEquals(0, Vave.menu_index);
	}

	@Test
	public void purchasesRefusedWhenDiamondsAreShortChangeNothing() throws Exception {
		// With 50 ZUANSHI, every purchase below is refused: the stamina refill, the banner reroll,
		// the paid draw, four warehouse cells and the gold swap.
		castle("myzuanshi", 50, "jiecao", 5, "oldtime", System.currentTimeMillis());
		// 节操不足10时点开始：先问买节操
		tapFrames(735, 435, 1);
		tapFrames(265, 295, 1);
		sentToDiamondShop();
		tapFrames(400, 140, 1);
		tapFrames(265, 295, 1);
		assertTrue(h.news().contains("钻石不足"));
		sentToDiamondShop();
		tapFrames(700, 40, 20);
		tapFrames(725, 235, 55);
		tapFrames(300, 355, 1);
		tapFrames(265, 295, 1);
		sentToDiamondShop();
		openFourCells();
		sentToDiamondShop();
		// Unlike the others, the refused gold swap stays on its page (menu 6) instead of opening
		// the shop.
		tapFrames(300, 455, 1);
		tapFrames(350, 325, 1);
		assertEquals(6, Vave.menu_index);
		assertEquals(50, Data.ZUANSHI);
		assertEquals(50, pref("myzuanshi"));
		assertEquals(0, Data.GLOD);
		assertEquals(5, pref("jiecao"));
		assertEquals(16, Data.CangKu_OPENCOUNT);
		assertNull(pref("pinchou0"));
		assertEquals("Vave", h.screen());
	}
}
