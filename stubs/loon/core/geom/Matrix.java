// Stand-in for the Loon engine's Matrix: calls are accepted, nothing is drawn with it.
package loon.core.geom;

public class Matrix {
	public void translation(float x, float y) {
	}

	public void scale(float sx, float sy) {
	}

	public void rotation(float degrees) {
	}

	public void add(Matrix m) {
	}
}
