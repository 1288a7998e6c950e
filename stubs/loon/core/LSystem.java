// Stand-in for the Loon engine's LSystem.
package loon.core;

import android.os.Handler;
import android.os.Looper;

public class LSystem {
	public static void runOnUiThread(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			new Handler(Looper.getMainLooper()).post(r);
		}
	}
}
