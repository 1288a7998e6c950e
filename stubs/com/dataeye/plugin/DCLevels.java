// Stand-in for the DataEye analytics SDK (level tracking); only logs.
package com.dataeye.plugin;

import android.util.Log;

public class DCLevels {
	public static void begin(String id) {
		Log.i("DataEye", "level begin " + id);
	}

	public static void complete(String id) {
		Log.i("DataEye", "level complete " + id);
	}

	public static void fail(String id, String reason) {
		Log.i("DataEye", "level fail " + id + " " + reason);
	}
}
