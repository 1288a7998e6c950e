// Stand-in for the DataEye analytics SDK (event tracking); only logs.
package com.dataeye;

import java.util.Map;

import android.util.Log;

public class DCEvent {
	public static void onEvent(String id) {
		Log.i("DataEye", "event " + id);
	}

	public static void onEvent(String id, Map map) {
		Log.i("DataEye", "event " + id + " " + map);
	}
}
