/*
 * Robolectric tests that play a battle from a prepared save. Each test seeds SharedPreferences
 * with save(), then fight() starts a fresh Host, waits for the title to finish loading, picks a
 * stage, taps start and waits until the Game screen is up. Tests then steer the battle with taps
 * and holds, or call Game methods directly. They check results in the static Data and Hero fields,
 * in the saved preferences, and in the private enemy and troop list read by reflection. run(),
 * hold() and touch() use the Host that fight() stored, so fight() must come first.
 */
package com.miriza.ruigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import MyGame.Game.Game;
import MyGame.Npc.Hero;
import MyGame.Npc.MyNpc;
import MyGame.Tool.Data;
import MyGame.Tool.DataMap;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.Vector;
import loon.core.graphics.opengl.GLEx;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FightTest {
	/**
	 * Host of the current test, replaced on every fight() call.
	 */
	private Host h;

	// 存档：看过开场和剧情对话，打到第stage关，体力50(刚开始恢复)，阵容只有1号兵
	private SharedPreferences.Editor save(int stage) {
		// Nothing is written until the caller commits, so tests can chain extra puts onto the
		// returned editor first.
		SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", 0).edit();
		e.putBoolean("kaichang", true).putBoolean("donghua", true).putInt("thisguanka", stage).putInt("mynpcxuan0", 1);
		e.putInt("jiecao", 50).putLong("oldtime", System.currentTimeMillis());
		// Sets duihua0 to duihua9.
		for (int i = 0; i < 10; i++) {
			e.putBoolean("duihua" + i, true);
		}
		return e;
	}

	// 标题界面加载完后进阵容界面(第play关)，点"开始"，等战斗加载完；静态状态按新启动复位
	private Game fight(int play) {
		// Clears the load flag before the wait loop below; if BOOLOK2 were still true from an
		// earlier run, the loop would exit before the title had loaded.
		Data.BOOLOK2 = Data.bool_yin_pause = Data.bool_duihua_pause = Data.bool_vaveyin_pause = false;
		Data.bool_sound = Data.bool_music = true;
		h = new Host();
		// Polls in 10-frame steps with no upper bound, so a title that never loads hangs the test.
		while (!Data.BOOLOK2) {
			run(10);
		}
		Data.play_guanka = play;
		Data.bossguanka_index = 0;
		MyCanvas.mc.setDisplay(7);
		run(25);
		// Coordinates are in the 800x480 space that Host.tap scales to the view.
		h.tap(720, 430);
		// 175 frames is the wait the start needs before the screen check; the check compares the
		// simple class name of MyCanvas.gm.
		run(175);
		assertEquals("Game", h.screen());
		return (Game) MyCanvas.gm;
	}

	// 逻辑按帧走，测试里不必等每帧补足的真实时间
	private void run(int n) {
		// Cleared once per batch of frames, not once per frame.
		Data.M_TIME = 0;
		h.frames(n);
	}

	// 按住屏幕n帧再松开
	private void hold(int x, int n) {
		// The extra frame after the release lets the game process the lift before the next step.
		touch(MotionEvent.ACTION_DOWN, x);
		run(n);
		touch(MotionEvent.ACTION_UP, x);
		run(1);
	}

	private void touch(int action, int x) {
		long t = SystemClock.uptimeMillis();
		// The y value is fixed at 240, the vertical middle of 480, and x is scaled by width/800;
		// for example, on a 1600-wide view x=600 lands at 1200.
		MotionEvent e = MotionEvent.obtain(t, t, action, x * h.view.getWidth() / 800f, 240 * h.view.getHeight() / 480f, 0);
		h.view.dispatchTouchEvent(e);
		// Returns the event to its pool after dispatch.
		e.recycle();
	}

	@SuppressWarnings("unchecked")
	private static Vector<MyNpc> npcs(Game g) throws Exception {
		// Field.get returns the Game's own Vector, so counts always reflect the list as it is at
		// that moment.
		Field f = Game.class.getDeclaredField("v_npc");
		f.setAccessible(true);
		return (Vector<MyNpc>) f.get(g);
	}

	/**
	 * Counts units by side (isBoolour) and npc id, in either order of appearance.
	 */
	private static int count(Game g, boolean our, int id) throws Exception {
		int n = 0;
		for (MyNpc m : npcs(g)) {
			if (m.isBoolour() == our && m.getNpcID() == id) {
				n++;
			}
		}
		return n;
	}

	// 战斗：敌人按关卡出兵，左右走，能量够时召唤，能量齿轮升级，技能冷却后释放
	@Test
	public void fight() throws Exception {
		// jinenglv4 and myjinengxuan0 are set so that the skill button tapped at (590, 430) later
		// has a skill to cast.
		save(2).putInt("jinenglv4", 1).putInt("myjinengxuan0", 5).commit();
		Game g = fight(2);
		// At the start of stage 2, exactly one enemy of the first id listed in DataMap.easy[2] is
		// on the field.
		assertEquals(1, count(g, false, DataMap.easy[2][0]));
		float x = Data.HeroX;
		// 30 frames pressed on the right half must carry the hero more than 100 units right; 20
		// frames on the left must carry it more than 50 units back.
		hold(600, 30);
		assertTrue(Data.HeroX > x + 100);
		x = Data.HeroX;
		hold(200, 20);
		assertTrue(Data.HeroX < x - 50);
		// Waits in 5-frame steps for energy to reach the cost of troop 1; there is no cap.
		while (Data.MIANBAOC < 5) {
			run(5);
		}
		float e = Data.MIANBAOC;
		h.tap(40, 430);
		assertEquals(1, count(g, true, 1));
		// The 0.3 tolerance absorbs the energy that regenerates during the two frames a tap takes.
		assertEquals(e - 5, Data.MIANBAOC, 0.3f);
		// 30 is exactly the level 0 gear threshold, so the tap leaves 30 - 20 = 10.
		Data.MIANBAOC = 30;
		h.tap(100, 350);
		assertEquals(10, Data.MIANBAOC, 0.3f);
		// 400 frames let the skill cooldown run out before the cast is checked.
		run(400);
		assertEquals(0, Hero.Hero_states);
		h.tap(590, 430);
		assertEquals(6, Hero.Hero_states);
		// By now the second enemy id of DataMap.easy[2] has been spawned.
		assertEquals(1, count(g, false, DataMap.easy[2][1]));
	}

	// 每种我方兵和敌人都能由Game创建，和猫兵、龙头炮、宠物一起运行(MyCanvas.draw会吞掉异常，所以直接跑logic/paint)
	@Test
	public void everyTroopAndEnemyTypeRuns() throws Exception {
		SharedPreferences.Editor e = save(2).putInt("mychenglv1", 7).putInt("mychenglv2", 1);
		for (int i = 0; i < 11; i++) {
			e.putInt("mynpclv" + i, 1);
		}
		e.commit();
		Game g = fight(2);
		// The saved lineup is kept and restored because the loop replaces Data.XUANZHONG; i takes
		// 0, 5 and 10, giving the groups 1-5, 6-10 and 11-15.
		int[] lineup = Data.XUANZHONG;
		for (int i = 0; i < 11; i += 5) {
			Data.XUANZHONG = new int[] { i + 1, i + 2, i + 3, i + 4, i + 5 };
			g.init_npc_photo();
		}
		Data.XUANZHONG = lineup;
		// These initnpcdi calls run before add_di_npc for the same enemy ids below.
		g.initnpcdi1();
		g.initnpcdi2();
		g.initnpcdi3();
		g.initnpcdi4();
		g.initnpcdi13();
		g.initnpcdi14();
		g.initnpcdi15();
		g.initnpcdi16();
		g.initnpcdi17();
		for (int i = 0; i < 11; i++) {
			// Indexes 0 to 10 are placed from x=400 to x=600 in steps of 20.
			g.addnpc_init(i, 400 + 20 * i);
		}
		for (int i = 1; i <= 18; i++) {
			g.add_di_npc(i, 700);
		}
		for (int i = 1; i <= 18; i++) {
			// Every enemy id 1 to 18 must exist, and the own-side ids 1 to 11 must each appear
			// exactly once after addnpc_init was called with indexes 0 to 10.
			assertTrue(count(g, false, i) > 0 && (i > 11 || count(g, true, i) == 1));
		}
		// Huge health keeps the hero alive through all 300 ticks, so the run is not cut short by a
		// loss.
		Hero.hero_chp = Data.HERO_AHP = 10000000;
		int start = Game.game_index;
		GLEx gl = new GLEx();
		for (int i = 0; i < 300; i++) {
			g.logic();
			g.paint(gl);
		}
		// game_index rises by exactly one per logic() call.
		assertEquals(start + 300, Game.game_index);
	}

	// 暂停：风车菜单开关音效、音乐，继续；退出要确认，退出返还部分体力并回城；暂停时音量减半，离开时复原(中途关了音乐也一样)
	@Test
	public void pauseResumeAndQuit() {
		save(2).commit();
		fight(2);
		// Volume is set to an even value so that halving gives an exact 3 later.
		AudioManager audio = MyActivity.am.mAudioManager;
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
		h.tap(750, 25);
		assertTrue(Data.bool_pause);
		// While paused, game_index must not advance over 15 frames.
		int paused = Game.game_index;
		run(15);
		assertEquals(paused, Game.game_index);
		// (290, 170) toggles sound and (400, 280) toggles music; with music off Data.ktas is null,
		// and switching it back on creates a playing track.
		h.tap(290, 170);
		assertFalse(Data.bool_sound);
		h.tap(400, 280);
		assertFalse(Data.bool_music);
		assertNull(Data.ktas);
		h.tap(400, 280);
		assertTrue(Data.bool_music && Data.ktas.isPlaying());
		h.tap(400, 60);
		assertFalse(Data.bool_pause);
		run(5);
		assertTrue(Game.game_index > paused);
		// After resuming, the volume is back at the 6 set above.
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		h.tap(750, 25);
		run(15);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// Music is switched off before quitting so the test shows the volume is still restored in
		// that case; (510, 170) asks to quit, (300, 240) cancels and (500, 240) confirms.
		h.tap(400, 280);
		h.tap(510, 170);
		h.tap(300, 240);
		assertEquals("Game", h.screen());
		h.tap(510, 170);
		h.tap(500, 240);
		run(2);
		assertEquals("Vave", h.screen());
		// Starting from 50 in the save, jiecao ends at 47, the same value the loss tests write as
		// 40 + 7.
		assertEquals(47, h.prefs().get("jiecao"));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	// 英雄不死且一击必杀：走到大柴跟前把它打倒(全军覆没)，等结算出来
	private void beatChai() {
		// Polls at most 60 times 10 frames for jingyan to be saved; callers check the result
		// themselves.
		Data.HERO_ATTACK1 = Data.HERO_ATTACK2 = 1000000;
		Hero.hero_chp = Data.HERO_AHP = 10000000;
		hold(600, 260);
		for (int i = 0; i < 60 && !h.prefs().containsKey("jingyan"); i++) {
			run(10);
		}
	}

	// 结算动画放完后翻第一张牌(免费)，直到拿到奖励
	private void firstCard() {
		// The loot array is cloned because it changes in place; comparing against the same array
		// would never see a change.
		int glod = Data.GLOD, zuanshi = Data.ZUANSHI;
		int[] loot = Data.get_zhuangbei.clone();
		// Stops as soon as gold, diamonds or loot differ, or after 60 tries.
		for (int i = 0; i < 60 && Data.GLOD == glod && Data.ZUANSHI == zuanshi && Arrays.equals(loot, Data.get_zhuangbei); i++) {
			run(10);
			h.tap(150, 150);
		}
	}

	// 胜利：打倒大柴全军覆没；奖励金币经验体力并保存；第一张牌免费，第二张钻石不足被拒；首通开下一关，战利品进仓库
	@Test
	public void winFirstClear() throws Exception {
		save(2).commit();
		fight(2);
		beatChai();
		// For stage 2: 2 * 65 + 480 = 610.
		assertEquals(2 * 65 + 480, h.prefs().get("jingyan"));
		assertEquals(40 + 15, h.prefs().get("jiecao"));
		// Winning pays either more than 2 * 108 + 1050 = 1266 gold or at least one item.
		assertTrue(Data.GLOD > 2 * 108 + 1050 || Data.get_zhuangbei[0] != 0);
		firstCard();
		int zuanshi = Data.ZUANSHI;
		// Clears earlier messages so the check below sees only the second card's response.
		h.news();
		h.tap(350, 150);
		assertTrue(h.news().contains("钻石不足"));
		assertEquals(zuanshi, Data.ZUANSHI);
		run(25);
		h.tap(400, 300);
		run(2);
		assertEquals("Vave", h.screen());
		Map<String, ?> p = h.prefs();
		// A first clear of stage 2 raises thisguanka to 3.
		assertEquals(3, p.get("thisguanka"));
		assertEquals(Data.GLOD, p.get("myglod"));
		// Each nonzero item among the first four must sit in one of cangku0 to cangku15; the loop
		// stops at the first empty slot.
		for (int i = 0; i < 4 && Data.get_zhuangbei[i] != 0; i++) {
			int k = 0;
			while (k < 16 && !p.get("cangku" + k).equals(Data.get_zhuangbei[i])) {
				k++;
			}
			assertTrue(k < 16);
		}
	}

	// 失败：英雄只剩1点血冲进敌阵倒下(不会先把敌人打光)；结算返还体力，点击后(复活未付费)回城
	@Test
	public void loseWhenHeroFalls() {
		save(2).commit();
		fight(2);
		// With one health point, the hero falls to the first hit; the press is held through the
		// whole wait.
		Hero.hero_chp = 1;
		touch(MotionEvent.ACTION_DOWN, 600);
		for (int i = 0; i < 60 && !h.prefs().containsKey("jingyan"); i++) {
			run(10);
		}
		touch(MotionEvent.ACTION_UP, 600);
		assertTrue(Data.bool_herodie);
		// A loss on stage 2 gives 2 * 6 = 12.
		assertEquals(2 * 6, h.prefs().get("jingyan"));
		assertEquals(40 + 7, h.prefs().get("jiecao"));
		// 165 frames let the result screen accept the tap.
		run(165);
		h.tap(400, 300);
		run(30);
		assertEquals("Vave", h.screen());
	}

	// 结局：首通第53关(第二张牌用钻石买下)后进结局动画，500帧后点击回城
	@Test
	public void endingAfterFirstClearOf53() {
		// 200 diamonds are enough to buy the second card.
		save(53).putInt("myzuanshi", 200).commit();
		Game g = fight(53);
		// Adds one more id 17 enemy at x=0 before the fight is won.
		g.initnpcdi17();
		g.add_di_npc(17, 0);
		beatChai();
		// 53 * 65 + 480 = 3925.
		assertEquals(53 * 65 + 480, h.prefs().get("jingyan"));
		firstCard();
		int zuanshi = Data.ZUANSHI;
		h.tap(350, 150);
		// Integer division: 53 / 3 = 17, so the card costs 17 * 5 + 50 = 135.
		assertEquals(zuanshi - (53 / 3 * 5 + 50), h.prefs().get("myzuanshi"));
		run(25);
		h.tap(400, 300);
		run(2);
		assertEquals("JieShu", h.screen());
		assertEquals(true, h.prefs().get("tongguan"));
		// A tap before the 500 frames have passed does not leave the ending screen.
		h.tap(100, 100);
		assertEquals("JieShu", h.screen());
		run(500);
		h.tap(100, 100);
		run(2);
		assertEquals("Vave", h.screen());
	}

	// 通关后再打第53关：奖励的体力也保存，不再进结局
	@Test
	public void replayOf53AfterEnding() {
		save(53).putBoolean("tongguan", true).commit();
		Game g = fight(53);
		g.initnpcdi17();
		g.add_di_npc(17, 0);
		beatChai();
		// On a replay the rate is 32 per stage: 53 * 32 + 480 = 2176.
		assertEquals(53 * 32 + 480, h.prefs().get("jingyan"));
		assertEquals(40 + 7, h.prefs().get("jiecao"));
		firstCard();
		// The extra tap dismisses the card result before continuing.
		h.tap(150, 150);
		run(25);
		h.tap(400, 300);
		run(2);
		assertEquals("Vave", h.screen());
	}

	private static void assertBetween(float min, float max, float v) {
		assertTrue(v + " not in " + min + ".." + max, v >= min && v <= max);
	}

	// 伤害：对敌按兵种减伤(大柴51%)再加0.5%-5%浮动，暴击3倍；英雄受伤加1%-9%；城堡受七成
	@Test
	public void damageAndCriticalHits() throws Exception {
		save(2).commit();
		Game g = fight(2);
		// The first entry in v_npc is the id 17 enemy present at the start.
		MyNpc chai = npcs(g).get(0);
		assertEquals(17, chai.getNpcID());
		int hp = chai.getNpchp();
		// The first argument is the index in v_npc and the last flags a critical hit.
		g.setdinpc_beihit(0, 1000, false);
		assertBetween(512, 532, hp - chai.getNpchp());
		hp = chai.getNpchp();
		g.setdinpc_beihit(0, 1000, true);
		// The critical window is about three times the normal one: 3 * 512 = 1536 and 3 * 532 =
		// 1596.
		assertBetween(1537, 1598, hp - chai.getNpchp());
		float chp = Hero.hero_chp;
		g.sethero_beihit(100);
		assertBetween(100, 109, chp - Hero.hero_chp);
		int c = Data.CHENG_CHP;
		g.setcheng_beihit(100);
		assertBetween(70, 76, c - Data.CHENG_CHP);
	}

	// 召唤耗能：能量不足或冷却中不召唤；4/6/8/11号每场只召唤一次；齿轮0→1级要30耗20，1→2级要65耗55
	@Test
	public void summonCostsEnergy() throws Exception {
		// Troop 4 is placed in the second lineup slot, tapped at (135, 430).
		save(2).putInt("mynpclv3", 1).putInt("mynpcxuan1", 4).commit();
		Game g = fight(2);
		Data.MIANBAOC = 4;
		h.tap(40, 430);
		assertEquals(0, count(g, true, 1));
		Data.MIANBAOC = 40;
		// Two taps give one summon, because the second tap hits the cooldown; 40 - 5 = 35.
		h.tap(40, 430);
		h.tap(40, 430);
		assertEquals(1, count(g, true, 1));
		assertEquals(35, Data.MIANBAOC, 0.3f);
		// 35 - 30 = 5; the next tap with 40 energy is refused because troop 4 was already summoned
		// this battle.
		h.tap(135, 430);
		assertEquals(5, Data.MIANBAOC, 0.3f);
		Data.MIANBAOC = 40;
		h.tap(135, 430);
		assertEquals(1, count(g, true, 4));
		assertEquals(40, Data.MIANBAOC, 0.3f);
		// 29 and 64 are each one short of a threshold and change nothing; 30 and 65 both leave 10.
		Data.MIANBAOC = 29;
		h.tap(100, 350);
		assertEquals(29, Data.MIANBAOC, 0.3f);
		Data.MIANBAOC = 30;
		h.tap(100, 350);
		assertEquals(10, Data.MIANBAOC, 0.3f);
		Data.MIANBAOC = 64;
		h.tap(100, 350);
		assertEquals(64, Data.MIANBAOC, 0.3f);
		Data.MIANBAOC = 65;
		h.tap(100, 350);
		assertEquals(10, Data.MIANBAOC, 0.3f);
	}

	// 胜利要整波敌人都出完并倒下：第0关12个敌人，剩一个时不算赢，最后一个倒下才结算
	@Test
	public void winOnlyWhenEveryEnemyIsDown() throws Exception {
		save(2).commit();
		Game g = fight(0);
		// Together with the enemy already on the field, the list must reach 12.
		for (int i = 1; i < Data.ALL_NPC; i++) {
			g.add_boss_di_npc();
		}
		assertEquals(12, npcs(g).size());
		for (int i = 1; i < Data.ALL_NPC; i++) {
			g.setdinpc_beihit(i, 1000000, false);
		}
		run(150);
		// die_npc counts the 11 downed enemies, and no result has been saved yet.
		assertEquals(11, Game.die_npc);
		assertFalse(h.prefs().containsKey("jingyan"));
		g.setdinpc_beihit(0, 1000000, false);
		run(150);
		assertTrue(h.prefs().containsKey("jingyan"));
	}

	// 城堡被打破也判负，结算只给一次：之后城堡再挨打、英雄再倒下都不再返还体力和加经验
	@Test
	public void castleFallLosesOnce() {
		save(2).commit();
		Game g = fight(2);
		// Damage beyond the castle's maximum leaves its health at 0.
		g.setcheng_beihit(Data.CHENG_AHP * 2);
		assertEquals(0, Data.CHENG_CHP);
		// Further castle and hero damage after the loss must not change jingyan or jiecao a second
		// time.
		g.setcheng_beihit(100);
		g.sethero_beihit(Data.HERO_AHP * 2);
		assertEquals(2 * 6, h.prefs().get("jingyan"));
		assertEquals(40 + 7, h.prefs().get("jiecao"));
		run(170);
		h.tap(400, 300);
		run(30);
		assertEquals("Vave", h.screen());
	}
}
