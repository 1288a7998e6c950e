/*
 * Checks helpers of the game's tool package against the static Data fields and the saved prefs
 * that a fresh Host exposes through prefs(). Each test sets the Data fields it needs before
 * calling a helper, because the helpers read and change that shared static state. The cooldown
 * tests step logic() one frame at a time, and the sound test collects effect names from the main
 * sources, loads every sound bank, then plays each name.
 */
package MyGame.Tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.miriza.ruigame.Host;

@RunWith(RobolectricTestRunner.class)
public class ToolTest {
	private Host h;

	@Before
	public void start() {
		h = new Host();
	}

	@Test
	public void buyokSpendsOnlyWhenBothSuffice() {
		Data.GLOD = 100;
		Data.ZUANSHI = 20;
		// Exact amounts pass: 100 gold and 20 ZUANSHI against exactly 100 and 20 held.
		assertTrue(ALUtil.buyok(100, 20));
		Data.GLOD = 50;
		Data.ZUANSHI = 5;
		// Each refusal is short by one in a single currency: 6 against 5 here, 51 against 50 on
		// the next line.
		assertFalse(ALUtil.buyok(50, 6));
		assertFalse(ALUtil.buyok(51, 5));
		assertEquals(50, Data.GLOD);
		assertEquals(5, Data.ZUANSHI);
		// The saved values are the 0 and 0 left by the first, successful call; the direct
		// assignments of 50 and 5 were never saved.
		Map<String, ?> p = h.prefs();
		assertEquals(0, p.get("myglod"));
		assertEquals(0, p.get("myzuanshi"));
	}

	@Test
	public void removeOneAndPUpKeepLengthAndOrder() {
		// Index 1 (the 6) is dropped, the tail shifts left and a 0 fills the freed last cell, so
		// the length stays 5.
		assertArrayEquals(new int[] { 5, 7, 8, 0, 0 }, ALUtil.remove_one(new int[] { 5, 6, 7, 8, 0 }, 1));
		assertArrayEquals(new int[] { 5, 6, 7, 0 }, ALUtil.remove_one(new int[] { 5, 6, 7, 8 }, 3));
		// Non-zero values come out in ascending order ahead of all zeros: 9, 3, 7 become 3, 7, 9.
		assertArrayEquals(new int[] { 3, 7, 9, 0, 0 }, ALUtil.p_up(new int[] { 9, 0, 3, 0, 7 }));
	}

	@Test
	public void setJieCaoSavesAndRestartsClockWhenLeavingFull() {
		Data.JIECAO_COUNT = 100;
		Data.oldtime = 0;
		// Starting from 100, the drop to 90 is saved, and oldtime is stamped with the current time
		// and saved too.
		ALUtil.Set_JieCao(-10);
		long t = Data.oldtime;
		assertEquals(90, h.prefs().get("jiecao"));
		assertTrue(System.currentTimeMillis() - t < 5000);
		assertEquals(t, h.prefs().get("oldtime"));
		// Already below 100, a further drop to 70 is saved but leaves oldtime at the marker value
		// 1.
		Data.oldtime = 1;
		ALUtil.Set_JieCao(-20);
		assertEquals(70, h.prefs().get("jiecao"));
		assertEquals(1, Data.oldtime);
	}

	// 召唤卡片：召唤后冷却MY_NPCTIME秒(每秒50帧)才能再用
	@Test
	public void summonCardReadyOnlyAfterCooldown() {
		MyImagecd card = new MyImagecd("Vave/MHVave/1.png", 10, 395, 1);
		assertTrue(card.isBoolok());
		card.setBoolok(false);
		assertTicks(card, (int) (Data.MY_NPCTIME[0] * 50));
	}

	// 技能按钮：开局先冷却，释放后再冷却jineng_cd秒
	@Test
	public void skillButtonReadyOnlyAfterCooldown() {
		MyImagejinengcd b = new MyImagejinengcd("vavehero/wuji/jineng (5).png", 550, 395, Data.jineng_cd[0]);
		assertTicks(b, Data.jineng_cd[0] * 50);
		b.setBoolok(false);
		assertTicks(b, Data.jineng_cd[0] * 50);
	}

	/**
	 * Proves the ready flag turns true on exactly the n-th logic() call: still false after n-1
	 * calls, true after one more.
	 */
	private void assertTicks(MyImagecd c, int n) {
		for (int i = 1; i < n; i++) {
			c.logic();
		}
		assertFalse(c.isBoolok());
		c.logic();
		assertTrue(c.isBoolok());
	}

	// 游戏里播放的每个音效在LoadSound加载后都能播放
	@Test
	public void loadSoundLoadsEveryEffectPlayed() throws Exception {
		Set<String> names = new TreeSet<String>();
		// Captures the first string literal of each call to the three sound methods; names built
		// at run time are not literals and are added by hand below.
		Pattern p = Pattern.compile("(?:StartSound|StartHeroSound|NpcSound)\\(\\s*\"([^\"]+)\"\\s*,");
		// The path is relative to the working directory, so the run must start at the project
		// root.
		try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
			for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
				Matcher m = p.matcher(new String(Files.readAllBytes(f), "UTF-8"));
				while (m.find()) {
					names.add(m.group(1));
				}
			}
		}
		// 拼出来的名字
		add(names, "zhaohuan (%d).mp3", 10);
		add(names, "gamesuiji (%d).ogg", 7);
		add(names, "bosslai%d.ogg", 5);
		add(names, "herowin%d.ogg", 3);
		add(names, "herobeihit (%d).ogg", 3);
		add(names, "zhan%d.ogg", 2);
		for (int k : new int[] { 1, 4, 5, 8 }) {
			names.add("jineng" + k + "0.ogg");
			names.add("jineng" + k + "1.ogg");
		}
		LoadSound.load1();
		LoadSound.load2();
		LoadSound.load3();
		LoadSound.load4();
		LoadSound.load5();
		// The loop passes only if no StartSound call throws for any collected name.
		Data.bool_sound = true;
		for (String s : names) {
			ALUtilSound.StartSound(s, 1);
		}
		// Guards against a scan that found no files, which would let the loop above pass with no
		// names.
		assertTrue(names.size() > 100);
	}

	private static void add(Set<String> names, String f, int n) {
		for (int i = 1; i <= n; i++) {
			names.add(String.format(f, i));
		}
	}
}
