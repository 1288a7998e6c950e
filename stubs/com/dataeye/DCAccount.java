// Stand-in for the DataEye analytics SDK (account level); only logs.
package com.dataeye;

import android.util.Log;

public class DCAccount {
	public static void setLevel(int level) {
		Log.i("DataEye", "level " + level);
	}
}
