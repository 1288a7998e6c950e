// Stand-in for the Loon engine's LTouch: a touch point in game coordinates (800x480).
package loon.core.input;

public class LTouch {
	private final float x, y;

	public LTouch(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
