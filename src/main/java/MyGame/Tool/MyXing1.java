package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

//************敌人死亡处弹跳的星星(地图坐标)***************
public class MyXing1 {
	private LTexture xing;
	private float x, y;
	private float x_speed, y_speed;
	private int maxy;// 落地的Y位置
	private int w, h;
	private int tiao_index;// 弹跳次数

	public int getTiao_index() {
		return tiao_index;
	}

	public MyXing1(LTexture xing, int x, int y) {
		this.xing = xing;
		this.x = x;
		this.y = y;
		w = xing.getWidth();
		h = xing.getHeight();
		x_speed = (ALUtil.getRandomNumber(0, 61) - 30) / 10f;
		y_speed = -ALUtil.getRandomNumber(40, 90) / 10f;
		maxy = 300 + ALUtil.getRandomNumber(0, 30);
	}

	/**
	 * Falls under 0.5 gravity; each landing below maxy bounces it back at 60% speed and counts one
	 * bounce, so the caller drops it after the third.
	 */
	public void logic() {
		x += x_speed;
		y_speed += 0.5f;
		y += y_speed;
		if (y > maxy && y_speed > 0) {
			y = maxy;
			y_speed = -y_speed * 0.6f;
			x_speed *= 0.8f;
			tiao_index++;
		}
	}

	public void paint(GLEx g) {
		g.drawTexture(xing, x - (w >> 1) - Data.mapx, y - h);
	}
}
