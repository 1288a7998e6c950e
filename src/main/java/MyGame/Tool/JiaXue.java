/*
 * Draws a floating image that rises 1.5 per logic call while swinging 2.5 sideways within about 10
 * of its start, offset by the Data.mapx scroll.
 */
package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class JiaXue {

	private LTexture xue;
	private float x, speedx, speedy, y;
	private int alp1, max_x1, min_x1, index;

	public float getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getAlp1() {
		return alp1;
	}

	public void setAlp1(int alp1) {
		this.alp1 = alp1;
	}

	public JiaXue(LTexture xue, float x, float y, int index) {
		this.xue = xue;
		this.x = x;
		this.y = y;
		// Starting above 255 keeps the image opaque at first: paint applies alpha only below 255,
		// which first happens on the 6th logic call, and alpha reaches 0 after 22 calls. Nothing
		// here removes the object; callers can read getAlp1.
		alp1 = 330;
		speedx = 2.5f; // x轴速度
		speedy = 1.5f;// y 轴速度
		max_x1 = (int) (x + 10); // x轴最大坐标
		min_x1 = (int) (x - 10); // x轴 最小坐标
		this.index = index;
	}

	public void logic() {
		y -= speedy;
		x -= speedx;
		if (x < min_x1 || x > max_x1) {
			speedx = -speedx;
		}
		alp1-=15;
		if (alp1<0) {
			alp1=0;
		}
	}

	public void paint(GLEx g) {
		if (alp1<255) {
			g.setAlphaValue(alp1);
		}
		g.drawTexture(xue, x - Data.mapx, y);
		g.setAlphaValue(255);
	}
}
