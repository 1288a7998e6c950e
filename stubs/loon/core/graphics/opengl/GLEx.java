// Stand-in for the Loon engine's GLEx: accepts every draw call and draws nothing.
package loon.core.graphics.opengl;

import loon.core.geom.Matrix;
import loon.core.geom.Vector2f;
import loon.core.graphics.LColor;
import loon.core.graphics.LFont;

/**
 * Every method has an empty body, so setClip, setAlphaValue and setColor keep no state and drawing
 * has no visible effect, unlike Loon's GLEx, which renders through OpenGL.
 */
public class GLEx {
	public enum Direction {
		TRANS_NONE, TRANS_MIRROR, TRANS_FILP
	}

	public void drawTexture(LTexture t, float x, float y) {
	}

	public void drawTexture(LTexture t, float x, float y, LColor c) {
	}

	public void drawTexture(LTexture t, float x, float y, float rotation) {
	}

	public void drawTexture(LTexture t, float x, float y, Direction d) {
	}

	public void drawTexture(LTexture t, float x, float y, float w, float h) {
	}

	public void drawTexture(LTexture t, float x, float y, LColor c, Direction d) {
	}

	public void drawTexture(LTexture t, float x, float y, float w, float h, LColor c) {
	}

	public void drawTexture(LTexture t, float x, float y, LColor c, float rotation, Vector2f origin, Direction d) {
	}

	public void drawTexture(LTexture t, float x, float y, LColor c, float rotation, Vector2f origin, float scale, Direction d) {
	}

	public void drawTexture(LTexture t, float dx1, float dy1, float dx2, float dy2, float sx1, float sy1, float sx2, float sy2) {
	}

	public void setClip(int x, int y, int w, int h) {
	}

	public void drawString(String s, float x, float y) {
	}

	public void drawString(String s, float x, float y, LColor c) {
	}

	public void setAlphaValue(int alpha) {
	}

	public void setAlpha(float alpha) {
	}

	public void setFont(LFont font) {
	}

	public void resetFont() {
	}

	public void setColor(LColor c) {
	}

	public void setColorARGB(LColor c) {
	}

	public void resetColor() {
	}

	public void fillRect(float x, float y, float w, float h) {
	}

	public void fillArc(float x, float y, float w, float h, float start, float end) {
	}

	public void setBlendMode(int mode) {
	}

	public void setMatrixMode(Matrix m) {
	}
}
