// Stand-in for the Loon engine's Vector2f (only passed as a draw origin).
package loon.core.geom;

public class Vector2f {
	public Vector2f(float x, float y) {
	}
}
