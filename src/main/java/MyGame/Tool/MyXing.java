package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

//************抽奖时飞出的星星***************
public class MyXing {
	private LTexture xing;
	private float x, y;
	private float x_speed, y_speed;
	private float bei;
	private int alp;

	public int getAlp() {
		return alp;
	}

	public MyXing(LTexture xing, int x, int y) {
		this.xing = xing;
		this.x = x;
		this.y = y;
		x_speed = (ALUtil.getRandomNumber(0, 61) - 30) / 10f;
		y_speed = -ALUtil.getRandomNumber(20, 50) / 10f;
		bei = ALUtil.getRandomNumber(5, 11) / 10f;
		alp = 255;
	}

	/**
	 * Flies out 51 ticks, losing 5 alpha a tick, and stops at exactly 0 so the caller can drop it.
	 */
	public void logic() {
		x += x_speed;
		y += y_speed;
		alp -= 5;
		if (alp < 0) {
			alp = 0;
		}
	}

	public void paint(GLEx g) {
		g.setAlphaValue(alp);
		g.drawTexture(xing, x, y, null, 0, null, bei, null);
		g.setAlphaValue(255);
	}
}
