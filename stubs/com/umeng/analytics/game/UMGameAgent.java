// Stand-in for the Umeng game analytics SDK; only logs.
package com.umeng.analytics.game;

import android.util.Log;

public class UMGameAgent {
	public static void startLevel(String level) {
		Log.i("Umeng", "start level " + level);
	}

	public static void finishLevel(String level) {
		Log.i("Umeng", "finish level " + level);
	}
}
