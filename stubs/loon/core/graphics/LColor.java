// Stand-in for the Loon engine's LColor: only the named colours the game passes around.
package loon.core.graphics;

public class LColor {
	public static final LColor black = new LColor(), white = new LColor(), gray = new LColor(),
			red = new LColor(), blue = new LColor(), green = new LColor(),
			lightGoldenrodYellow = new LColor(), orange = new LColor(), lightGray = new LColor(),
			gold = new LColor(), purple = new LColor(), pink = new LColor();

	private LColor() {
	}
}
