// Stand-in for the Loon engine's LFont.
package loon.core.graphics;

public class LFont {
	public static LFont getFont(int size) {
		return new LFont();
	}
}
