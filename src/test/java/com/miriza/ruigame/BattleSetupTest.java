/*
 * Plays the game through Host, which steps frames and taps screen points, starting from a save
 * written into the Cocos2dxPrefsFile prefs. save and atStage build that save, start commits it and
 * creates the Host, and toCastle walks from the title screen into the castle. Tests then tap
 * through the map, stage select and lineup pages, checking h.screen(), the static Data fields and
 * the saved prefs. openingBattle plays a first run into the scripted battle, and
 * castleAfterOpening taps on to the castle and checks that nothing from that battle was kept.
 */
package com.miriza.ruigame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MyGame.Game.Game;
import MyGame.Npc.Hero;
import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.Data;
import MyGame.Tool.DataBaoLv;
import android.content.SharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Battle jobs up to the fight: the scripted opening battle, the stage map, boss difficulty and the lineup. */
@RunWith(RobolectricTestRunner.class)
public class BattleSetupTest {
	private Host h;

	private SharedPreferences.Editor save() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", 0).edit();
	}

	/** Starts the game on the saved prefs, at the title screen's loading. */
	private void start(SharedPreferences.Editor save) {
		// The commit must come before the Host is created, so that the game reads this save when
		// it starts.
		save.commit();
		// Data holds these pause flags statically, so they are cleared here rather than carried
		// over from earlier code.
		Data.BOOLOK2 = Data.bool_yin_pause = Data.bool_duihua_pause = Data.bool_vaveyin_pause = false;
		h = new Host();
	}

	/** A save past the opening, at the given stage with 50 stamina. */
	private SharedPreferences.Editor atStage(int stage) {
		// kaichang and donghua skip the opening, and an oldtime of now means no stamina
		// regenerates during the test.
		return save().putBoolean("kaichang", true).putBoolean("donghua", true).putInt("thisguanka", stage)
				.putInt("jiecao", 50).putLong("oldtime", System.currentTimeMillis());
	}

	/** Starts on the save and walks from the title screen into the castle. */
	private void toCastle(SharedPreferences.Editor save) {
		start(save);
		h.frames(200);
		h.tap(270, 390);
		h.frames(60);
		h.tap(270, 390);
		h.frames(30);
		assertEquals("Vave", h.screen());
	}

	private void tapWait(int x, int y) {
		h.tap(x, y);
		h.frames(25);
	}

	private String toast() {
		h.frames(1);
		return ShadowToast.getTextOfLatestToast();
	}

	/** A first run from the end of the opening into the scripted battle of stage 54, played on until dialogue 0 is over. */
	private Game openingBattle() {
		// Only kaichang is set, so without donghua the run plays into the scripted battle. The
		// loop taps every 50 frames, at most 70 times, until the screen is Game.
		start(save().putBoolean("kaichang", true));
		for (int i = 0; i < 70 && !h.screen().equals("Game"); i++) {
			h.frames(50);
			h.tap(400, 240);
		}
		assertEquals("Game", h.screen());
		assertEquals(true, h.prefs().get("donghua"));
		assertEquals(54, Data.play_guanka);
		assertEquals(99, Data.HERO_LV);
		assertEquals(65000, Data.HERO_AHP);
		assertEquals(40000, Data.CHENG_AHP);
		assertArrayEquals(new int[] { 7, 9, 6, 8, 11 }, Data.XUANZHONG);
		assertArrayEquals(new int[] { 10, 11, 12 }, Data.jineng_xuanzhong);
		// Runs until dialogue 0 is flagged and no longer paused, at most 30 rounds of 40 frames.
		for (int i = 0; i < 30 && !(Data.bool_duihua[0] && !Data.bool_duihua_pause); i++) {
			h.frames(40);
			h.tap(400, 240);
		}
		return (Game) MyCanvas.gm;
	}

	/** Taps through dialogue 1 into the castle, where the opening's hero, lineup and levels are gone and no result was paid. */
	private void castleAfterOpening(Runnable eachTick) {
		for (int i = 0; i < 400 && !h.screen().equals("Vave"); i++) {
			Data.M_TIME = 0;
			h.frames(40);
			// The caller's hook runs after the frames and before the tap, so it can steer the
			// battle.
			eachTick.run();
			h.tap(400, 240);
		}
		assertEquals("Vave", h.screen());
		assertEquals(true, h.prefs().get("duihua1"));
		assertEquals(null, h.prefs().get("jingyan"));
		assertEquals(0, Data.play_guanka);
		assertEquals(1, Data.HERO_LV);
		// The castle HP is again the value computed from the saved castle levels, not the 40000 of
		// the scripted battle.
		assertEquals(ALUtilNpcCheng.getchengAhp(), Data.CHENG_AHP);
		assertEquals(0, Data.MY_CHENGLV[1]);
		assertArrayEquals(new int[5], Data.XUANZHONG);
		assertArrayEquals(new int[3], Data.jineng_xuanzhong);
	}

	@Test
	public void openingBattleFromFirstRun() {
		Game g = openingBattle();
		// 100000 damage is well above the 40000 castle HP checked in openingBattle, so this run
		// loses the battle.
		g.setcheng_beihit(100000);
		castleAfterOpening(() -> {});
	}

	// 开场战斗打赢(按引导点召唤和技能，英雄和城堡不倒，每隔一会儿秒杀英雄前方的敌人)也进对话1
	@Test
	public void openingBattleWonEndsInItsDialogue() {
		int[][] guide = { { 50, 430 }, { 87, 345 }, { 590, 435 }, { 145, 430 }, { 240, 430 }, { 335, 430 }, { 430, 430 } };
		Game g = openingBattle();
		castleAfterOpening(() -> {
			if (Data.bool_yin_pause && Data.YinDao_Idex < guide.length) {
				h.tap(guide[Data.YinDao_Idex][0], guide[Data.YinDao_Idex][1]);
			}
			if (!Data.bool_duihua[1]) {
				Hero.hero_chp = Data.HERO_AHP;
				Data.CHENG_CHP = Data.CHENG_AHP;
				g.alldi_npc(3000, 100000000, 1, 0, false);
			}
		});
	}

	@Test
	public void pickStageOnMap() {
		toCastle(atStage(12));
		// At stage 12 the first tap opens Select and the second opens Selectall on the saved
		// stage. Going back and tapping the map point at (391, 288) picks stage 8 instead.
		tapWait(735, 435);
		assertEquals("Select", h.screen());
		tapWait(735, 435);
		assertEquals("Selectall", h.screen());
		assertEquals(12, Data.play_guanka);
		tapWait(68, 440);
		assertEquals("Select", h.screen());
		tapWait(391, 288);
		assertEquals("Selectall", h.screen());
		assertEquals(8, Data.play_guanka);
	}

	@Test
	public void stageMapRefusals() {
		SharedPreferences.Editor full = atStage(23);
		// With cells 0 to 12 filled, 13 of the 16 open cells are used and 3 stay free, fewer than
		// the toast's 4. Emptying cell 12 below leaves 4 free.
		for (int i = 0; i < 13; i++) {
			full.putInt("cangku" + i, 1);
		}
		toCastle(full);
		tapWait(735, 435);
		assertEquals("仓库空间不足，至少保留4格空间", toast());
		assertEquals("Vave", h.screen());
		tapWait(730, 30);
		Data.CANGKU[12] = 0;
		// With JIECAO_COUNT at 5, the start tap offers a refill first. Confirming at (265, 295)
		// adds 100 for 300 ZUANSHI, giving 105 and 0.
		Data.JIECAO_COUNT = 5;
		Data.ZUANSHI = 300;
		tapWait(735, 435);
		assertEquals("Vave", h.screen());
		tapWait(265, 295);
		assertEquals(105, h.prefs().get("jiecao"));
		assertEquals(0, Data.ZUANSHI);
		tapWait(735, 435);
		assertEquals("Select", h.screen());
		tapWait(735, 435);
		// Stage 23 refuses at the save's hero level with a toast. The tap at (385, 240) only
		// closes the toast and shows no new one; at level 25 the same start tap opens Selectall.
		assertEquals("英雄等级不足，噩梦深渊模式等你来挑战  ", toast());
		int toasts = ShadowToast.shownToastCount();
		tapWait(385, 240);
		assertEquals("Select", h.screen());
		assertEquals(toasts, ShadowToast.shownToastCount());
		Data.HERO_LV = 25;
		tapWait(735, 435);
		assertEquals("Selectall", h.screen());
		assertEquals(23, Data.play_guanka);
	}

	@Test
	public void chooseBossDifficulty() {
		toCastle(atStage(12).putInt("mynpclv0", 1));
		tapWait(735, 435);
		// This map point opens boss stage 5 on its difficulty page.
		tapWait(256, 322);
		assertEquals("SelectGuoDu", h.screen());
		assertEquals(5, Data.play_guanka);
		// The right arrow steps bossguanka_index 0, 1, 2 and wraps to 0 on the third press; the
		// left arrow wraps from 0 to 2.
		tapWait(735, 240);
		h.frames(10);
		assertEquals(1, Data.bossguanka_index);
		tapWait(735, 240);
		h.frames(10);
		tapWait(735, 240);
		h.frames(10);
		assertEquals(0, Data.bossguanka_index);
		tapWait(65, 240);
		h.frames(10);
		assertEquals(2, Data.bossguanka_index);
		tapWait(735, 435);
		assertEquals("Selectall", h.screen());
		tapWait(77, 90);
		tapWait(735, 440);
		assertEquals("Game", h.screen());
		// Starting at difficulty 2 leaves 20 of the 50 saved, a cost of 30, against 10 for the
		// normal stage in setLineupAndStart.
		assertEquals(20, h.prefs().get("jiecao"));
	}

	@Test
	public void bossDropPreviewListsTheStageTier() {
		// From stage 5 to stage 11 every entry moves up by 5 and a fourth entry appears; zeros pad
		// the rest of the five slots.
		assertArrayEquals(new int[] { 8, 68, 123, 0, 0 }, DataBaoLv.all_zhuangbei(7, 5));
		assertArrayEquals(new int[] { 13, 73, 128, 133, 0 }, DataBaoLv.all_zhuangbei(7, 11));
	}

	@Test
	public void setLineupAndStart() {
		SharedPreferences.Editor open = atStage(12);
		for (int i = 0; i < 11; i++) {
			open.putInt("mynpclv" + i, 1).putInt("jinenglv" + i, 1);
		}
		toCastle(open);
		tapWait(735, 435);
		tapWait(735, 435);
		assertEquals("Selectall", h.screen());
		// Six taps on a grid of five per row, 88 pixels apart with rows 90 apart. The sixth, at
		// (77, 180), finds all five slots taken and is ignored.
		for (int i = 0; i < 6; i++) {
			tapWait(77 + 88 * (i % 5), 90 + 90 * (i / 5));
		}
		assertArrayEquals(new int[] { 1, 2, 3, 4, 5 }, Data.XUANZHONG);
		// Four taps 82 pixels apart but only three skill slots, so the fourth is ignored; each
		// slot is also saved under its own key.
		for (int i = 0; i < 4; i++) {
			tapWait(550 + 82 * i, 80);
		}
		assertArrayEquals(new int[] { 5, 6, 7 }, Data.jineng_xuanzhong);
		assertEquals(3, h.prefs().get("mynpcxuan2"));
		assertEquals(7, h.prefs().get("myjinengxuan2"));
		tapWait(735, 440);
		assertEquals("Game", h.screen());
		assertEquals(40, h.prefs().get("jiecao"));
	}

	@Test
	public void lineupRefusals() {
		toCastle(atStage(12).putInt("mynpclv0", 1).putInt("mynpclv1", 1).putInt("jinenglv4", 1).putInt("jinenglv5", 1));
		tapWait(735, 435);
		tapWait(735, 435);
		tapWait(735, 440);
		assertEquals("请选择兵力.武技", toast());
		tapWait(77, 90);
		tapWait(165, 90);
		tapWait(550, 80);
		tapWait(632, 80);
		// Tapping the first lineup slot and the first skill slot removes them and shifts the rest
		// forward, leaving 2 and 6 in front.
		tapWait(95, 365);
		tapWait(545, 365);
		assertArrayEquals(new int[] { 2, 0, 0, 0, 0 }, Data.XUANZHONG);
		assertArrayEquals(new int[] { 6, 0, 0 }, Data.jineng_xuanzhong);
		// 技能图标画在x=520起：左边外面点了不算，右边缘算
		tapWait(515, 80);
		assertArrayEquals(new int[] { 6, 0, 0 }, Data.jineng_xuanzhong);
		tapWait(595, 80);
		assertArrayEquals(new int[] { 6, 5, 0 }, Data.jineng_xuanzhong);
		// With the ZUANSHI this save holds, the refill is refused and the page stays. With 300 the
		// count goes to 105, and the start then costs 10, saving 95.
		Data.JIECAO_COUNT = 5;
		tapWait(735, 440);
		tapWait(265, 295);
		assertEquals("钻石不足,返回主界面查看", toast());
		assertEquals("Selectall", h.screen());
		Data.ZUANSHI = 300;
		tapWait(735, 440);
		tapWait(265, 295);
		assertEquals(105, Data.JIECAO_COUNT);
		tapWait(735, 440);
		assertEquals("Game", h.screen());
		assertEquals(95, h.prefs().get("jiecao"));
	}
}
