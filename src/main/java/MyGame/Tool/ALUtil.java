/*
 * Shared static helpers: random numbers and crit rolls, toasts posted to the UI thread, gold and
 * diamond purchases, and digit drawing from a ten-glyph strip. It also keeps the bookkeeping for
 * newly gained equipment, fixed-length int array helpers, and the saved JIECAO_COUNT with its
 * timer. Purchases and JIECAO changes write through ALUtilRecord right after Data is updated.
 */
package MyGame.Tool;

import java.util.Arrays;
import java.util.Random;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;
import android.content.Context;
import android.widget.Toast;

import com.miriza.ruigame.MyActivity;

//************公用方法***************
public class ALUtil {
	private static Random random = new Random();
	// 总暴击率(%)
	private static int baojilv;

	/**
	 * 随机数，取值[min,max)，max<=min时返回min
	 */
	public static int getRandomNumber(int min, int max) {
		// Example: (0, 100) gives 0 to 99.
		return max > min ? min + random.nextInt(max - min) : min;
	}

	/**
	 * 提示，任何线程都可调用
	 */
	public static void showToast(final Context context, final String text, final int duration) {
		// Needs MyActivity.am to be set, which happens in MyActivity.onCreate.
		MyActivity.am.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(context, text, duration).show();
			}
		});
	}

	/**
	 * 购买：金币和钻石都够才一起扣除并保存
	 */
	public static boolean buyok(int glod, int zuanshi) {
		// Nothing is deducted unless both balances cover the price.
		if (Data.GLOD < glod || Data.ZUANSHI < zuanshi) {
			return false;
		}
		Data.GLOD -= glod;
		Data.ZUANSHI -= zuanshi;
		ALUtilRecord.setPreferences("myglod", Data.GLOD);
		ALUtilRecord.setPreferences("myzuanshi", Data.ZUANSHI);
		return true;
	}

	public static void setHeroAttack() {
		Data.HERO_ATTACK = Data.HERO_ATTACK1 + Data.HERO_ATTACK2;
		if (Data.chongwu_index != -1) {
			// Entry 0 of the pet attack table is added whenever chongwu_index is not -1.
			Data.HERO_ATTACK += Data.MY_CHONGWUATTACK[0];
		}
	}

	public static void SetBaoJiLv(int lv) {
		baojilv = lv;
	}

	/**
	 * 是否暴击，概率为暴击率*bei
	 */
	public static boolean BOOLBAOJI(float bei) {
		// Example: baojilv 20 and bei 1.5 pass when a roll of 0 to 99 is below 30, a 30% chance.
		return getRandomNumber(0, 100) < baojilv * bei;
	}

	// 以x为中心画数字
	public static void drawShuZi(GLEx g, LTexture tex, int value, int x, int y, LColor color) {
		paintshuzi(g, tex, value, x, y, 0, false, color);
	}

	// 从x开始画数字
	public static void drawShuZiTou(GLEx g, LTexture tex, int value, int x, int y, LColor color) {
		paintshuzi(g, tex, value, x, y, 0, true, color);
	}

	// 以x为中心画数字，每个字缩进k像素
	public static void drawShuZiSuo(GLEx g, LTexture tex, int value, int x, int y, int k, LColor color) {
		paintshuzi(g, tex, value, x, y, k, false, color);
	}

	// 从x开始画数字，每个字缩进k像素
	public static void drawShuZiTouSuo(GLEx g, LTexture tex, int value, int x, int y, int k, LColor color) {
		paintshuzi(g, tex, value, x, y, k, true, color);
	}

	/**
	 * tex为0-9十个字并排的图，每个字裁剪出来画，间距为字宽-k
	 */
	private static void paintshuzi(GLEx g, LTexture tex, int value, int x, int y, int k, boolean tou, LColor color) {
		String s = "" + value;
		int w = tex.getWidth() / 10, step = w - k;
		if (!tou) {
			// Shift binds looser than *, so this halves the whole row width. Example: value 123
			// with a 200-px strip and k 2 gives step 18 and moves x left by 27.
			x -= s.length() * step >> 1;
		}
		for (int i = 0; i < s.length(); i++, x += step) {
			// Clip to one glyph and shift the strip left by digit * w, so only that digit shows.
			g.setClip(x, 0, w, 480);
			g.drawTexture(tex, x - (s.charAt(i) - '0') * w, y, color);
		}
		g.setClip(0, 0, 800, 480);
	}

	/**
	 * 设置最新增加装备（仓库里还没有的才算新装备）
	 */
	public static void setnew_zhuangbei(int id) {
		// CANGKU is read up to its first 0, and an id already there is not new. If
		// newget_zhuangbei has no free slot, the id is dropped.
		for (int i = 0; i < Data.CANGKU.length && Data.CANGKU[i] != 0; i++) {
			if (Data.CANGKU[i] == id) {
				return;
			}
		}
		for (int i = 0; i < Data.newget_zhuangbei.length; i++) {
			if (Data.newget_zhuangbei[i] == 0) {
				Data.newget_zhuangbei[i] = id;
				break;
			}
		}
	}

	public static boolean getnew_zhuangbei() {
		for (int i = 0; i < Data.newget_zhuangbei.length; i++) {
			if (Data.newget_zhuangbei[i] != 0) {
				return true;
			}
		}
		return false;
	}

	// 出售装备时去掉它的新装备标记
	public static void sellnew_zhuangbei(int id) {
		for (int i = 0; i < Data.newget_zhuangbei.length; i++) {
			if (Data.newget_zhuangbei[i] == id) {
				Data.newget_zhuangbei[i] = 0;
			}
		}
		Data.bool_newzhuangbei = getnew_zhuangbei();
	}

	/**
	 * 去掉第index个，后面的前移，最后补0，长度不变
	 */
	public static int[] remove_one(int[] array, int index) {
		int[] a = new int[array.length];
		// Example: [5,6,7,0] with index 1 gives [5,7,0,0]. index must lie within the array.
		System.arraycopy(array, 0, a, 0, index);
		System.arraycopy(array, index + 1, a, index, array.length - index - 1);
		return a;
	}

	/**
	 * 非0的从小到大排在前面，0在后面，长度不变
	 */
	public static int[] p_up(int[] array) {
		int[] a = new int[array.length];
		int n = 0;
		for (int i = 0; i < array.length; i++) {
			if (array[i] != 0) {
				a[n++] = array[i];
			}
		}
		// Only the first n entries are sorted, so [3,0,1,2] gives [1,2,3,0].
		Arrays.sort(a, 0, n);
		return a;
	}

	/**
	 * 改变节操并保存；从满(>=100)降到100以下时从现在开始计时恢复
	 */
	public static void Set_JieCao(int count) {
		// The check runs before adding, so the timer restarts only on a drop from 100 or more to
		// below 100.
		if (Data.JIECAO_COUNT >= 100 && Data.JIECAO_COUNT + count < 100) {
			Data.oldtime = System.currentTimeMillis();
			ALUtilRecord.setPreferences(Data.oldtime, "oldtime");
		}
		Data.JIECAO_COUNT += count;
		ALUtilRecord.setPreferences("jiecao", Data.JIECAO_COUNT);
	}
}
