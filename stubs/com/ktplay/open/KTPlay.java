// Stand-in for the KTPlay social SDK; no UI, only records state, rewards and news.
package com.ktplay.open;

import android.os.Handler;
import android.os.Looper;

public class KTPlay {
	private static boolean showing, notification, news;
	private static int gold, zuanshi;

	public static boolean isEnabled() {
		return true;
	}

	public static void show() {
		showing = true;
	}

	public static boolean isShowing() {
		return showing;
	}

	public static void setNotificationEnabled(boolean enabled) {
		notification = enabled;
	}

	public static boolean hasNewMessage() {
		return news;
	}

	/** 取出待领奖励 {金币, 钻石}，取后清零 */
	public static int[] takeRewards() {
		int[] r = { gold, zuanshi };
		gold = zuanshi = 0;
		return r;
	}

	/** 仅供测试 */
	public static void setNewsAndRewardsForTest(boolean n, int g, int z) {
		news = n;
		gold = g;
		zuanshi = z;
	}

	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
