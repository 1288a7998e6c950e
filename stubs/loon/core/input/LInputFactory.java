// Stand-in for the Loon engine's LInputFactory: key states recorded by LGameView.
package loon.core.input;

import java.util.HashSet;

public class LInputFactory {
	public static class Key {
		private static final HashSet<Integer> held = new HashSet<Integer>(), pressed = new HashSet<Integer>();

		public static boolean isKeyPressed(int code) {
			return held.contains(code) || pressed.contains(code);
		}

		public static void press(int code) {
			held.add(code);
			pressed.add(code);
		}

		public static void release(int code) {
			held.remove(code);
		}

		// 每帧结束后调用：已松开的按键只被一帧看到
		public static void nextFrame() {
			pressed.clear();
		}
	}
}
