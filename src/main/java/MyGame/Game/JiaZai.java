/*
 * Shows a loading screen with a randomly chosen portrait, two random tip texts and an animated row
 * of dots. logic() counts ticks and sets boolok after 150 of them; paint() draws the dots from the
 * count that logic() keeps.
 */
package MyGame.Game;

import MyGame.Tool.ALUtil;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class JiaZai {
	private LTexture bg;
	private LTexture touxiang;// 头像
	/**
	 * Number of dots drawn beyond the first: 0, 1 or 2.
	 */
	private int dian_count;// 点的计数
	private LTexture dian;// 点
	private int jiazai_index;// 加载计数
	private LTexture b_text;// 变来变去的内容
	private LTexture c_text;// 变来变去的内容
	private int b_x;// 点的起始x
	private boolean boolok;

	public int getJiazai_index() {
		return jiazai_index;
	}

	public void setJiazai_index(int jiazai_index) {
		this.jiazai_index = jiazai_index;
	}

	public boolean isBoolok() {
		return boolok;
	}

	public void setBoolok(boolean boolok) {
		this.boolok = boolok;
	}

	public JiaZai() {
		bg = new LTexture("assets/game/jiazai/bg.jpg");
		touxiang = new LTexture("assets/Vave/MHVave/tishi"
				+ ALUtil.getRandomNumber(1, 4) + ".png");
		dian = new LTexture("assets/game/jiazai/dian.png");
		b_text = new LTexture("assets/game/jiazai/b ("
				+ ALUtil.getRandomNumber(1, 13) + ").png");
		c_text = new LTexture("assets/game/jiazai/c ("
				+ ALUtil.getRandomNumber(1, 15) + ").png");
		// The dots start 5 pixels past the right edge of b_text, which is drawn at x = 335.
		b_x = 340 + b_text.getWidth();
	}

	public void pointnull() {
		bg.dispose();
		bg = null;
		touxiang.dispose();
		touxiang = null;
		dian.dispose();
		dian = null;
		b_text.dispose();
		b_text = null;
		c_text.dispose();
		c_text = null;

	}

	public void logic() {
		jiazai_index += 1;
		// boolok turns true on the 151st tick and stays true.
		if (jiazai_index > 150) {
			boolok = true;
		}
		// Ticks 1, 2, 4, 6 and 8 keep the previous dot count.
		switch (jiazai_index) {
		case 3:
			dian_count = 1;
			break;
		case 5:
			dian_count = 2;
			break;
		case 7:
			dian_count = 0;
			break;
		default:
			// From tick 9 on, the count cycles every 31 ticks: remainder 0-14 gives 0, 15-29 gives
			// 1 and 30 gives 2. For example, tick 61 shows two extra dots for that one tick.
			if (jiazai_index > 8) {
				dian_count = (jiazai_index % 31 / 15);
			}
			break;
		}
	}

	public void paint(GLEx g) {
		g.drawTexture(bg, 0, 0);
		g.drawTexture(touxiang, 240, 155);
		g.drawTexture(b_text, 335, 190);
		g.drawTexture(c_text, 0, 393);
		// Up to three dots at a fixed 25 px spacing, following the dot count.
		if (dian_count >= 2) {
			g.drawTexture(dian, b_x + 50, 195);
		}
		if (dian_count >= 1) {
			g.drawTexture(dian, b_x + 25, 195);
		}
		g.drawTexture(dian, b_x, 195);

	}

}
