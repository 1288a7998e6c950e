/*
 * Queues every sound effect into Data.SoundPool in five groups, so the caller can spread loading
 * over several steps. Each group passes its file names to load(), which registers each one with
 * priority 1.
 */
package MyGame.Tool;

//************分五步加载音效(Menu加载时调用)***************
public class LoadSound {

	private static void load(String[] name) {
		for (int i = 0; i < name.length; i++) {
			Data.SoundPool.load(name[i], 1);
		}
	}

	// 界面
	public static void load1() {
		load(new String[] { "enter0.ogg", "enter1.ogg", "enter2.ogg", "getglod.ogg", "huilai.ogg", "levelup.ogg",
				"choujiang0.ogg", "choujiang1.ogg", "choujiang2.ogg", "choujiang3.ogg", "choujianglaji4.ogg",
				"fanpaigood.ogg" });
	}

	// 主角
	public static void load2() {
		load(new String[] { "herohit2.ogg", "herohit2x.ogg", "wuliao.ogg", "yuancheng.ogg", "zhan1.ogg", "zhan2.ogg",
				"chongfeng3.ogg", "eatnai.ogg" });
		// Loads gamesuiji (1).ogg to gamesuiji (7).ogg; the loop bound is exclusive.
		for (int i = 1; i < 8; i++) {
			Data.SoundPool.load("gamesuiji (" + i + ").ogg", 1);
		}
		// Loads herobeihit (1).ogg to herobeihit (3).ogg.
		for (int i = 1; i < 4; i++) {
			Data.SoundPool.load("herobeihit (" + i + ").ogg", 1);
		}
	}

	// 技能
	public static void load3() {
		load(new String[] { "jineng10.ogg", "jineng11.ogg", "jineng1x.ogg", "jineng20.ogg", "jineng2x.ogg",
				"jineng30.ogg", "jineng40.ogg", "jineng41.ogg", "jineng50.ogg", "jineng51.ogg", "jineng6.ogg",
				"jineng60.ogg", "jineng6x.ogg", "jineng70.ogg", "jineng8.ogg", "jineng80.ogg", "jineng81.ogg" });
	}

	// 敌我NPC和BOSS
	public static void load4() {
		load(new String[] { "dinpc1beihit.ogg", "dinpc1die.ogg", "dinpc1hit.ogg", "dinpc2beihit.ogg",
				"dinpc2deyi.ogg", "dinpc2die.ogg", "dinpc2hit.ogg", "dinpc3die.ogg", "dinpc3hit.ogg",
				"dinpc4deyi.ogg", "dinpc4die.ogg", "mynpc1hit.ogg", "mynpc3hit.ogg", "mynpc11hit.ogg",
				"mynpc5and9hit.ogg", "mynpc5and9die.ogg", "boss1hit.mp3", "boss3hit.ogg", "boss4hit.ogg",
				"boss4beihit.ogg", "longtouhit.ogg" });
		// Loads zhaohuan (1).mp3 through zhaohuan (10).mp3.
		for (int i = 1; i < 11; i++) {
			Data.SoundPool.load("zhaohuan (" + i + ").mp3", 1);
		}
	}

	// 战斗事件和胜负
	public static void load5() {
		load(new String[] { "jingbao.ogg", "jingbao1.ogg", "chongfeng.ogg", "eat0.ogg", "eat1.ogg", "eat2.ogg",
				"eat3.ogg", "win.ogg", "winglod.ogg", "herowin1.ogg", "herowin2.ogg", "herowin3.ogg",
				"heroover1.ogg", "heroover2.ogg", "heroover3.ogg", "over.ogg", "overon.ogg", "overreturn.ogg" });
		// Loads bosslai1.ogg through bosslai5.ogg.
		for (int i = 1; i < 6; i++) {
			Data.SoundPool.load("bosslai" + i + ".ogg", 1);
		}
	}
}
