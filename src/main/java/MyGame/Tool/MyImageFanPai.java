/*
 * Draws one card. Once setBoolfan starts it, the card flips by squeezing the back to zero width
 * about its centre x and then widening the chosen face; otherwise the back is drawn plain or grey.
 */
package MyGame.Tool;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

//************胜利翻牌(与Menu/FanPai同样翻法)***************
public class MyImageFanPai {
	private LTexture image;// 牌背
	private LTexture[] imagefan;// 牌面 0装备 1金币 2钻石 3稀有 4神器
	private int fan_index;
	private int x, y;// x为中心
	private int w, h;
	private int count_w;
	private boolean boolfan;// 开始翻牌
	private boolean boolok;// 翻牌完成
	private boolean boolgray;

	public boolean isBoolok() {
		return boolok;
	}

	public boolean isBoolfan() {
		return boolfan;
	}

	public void setBoolfan(boolean boolfan, int fan_index) {
		this.boolfan = boolfan;
		this.fan_index = fan_index;
	}

	public void setBoolgray(boolean boolgray) {
		this.boolgray = boolgray;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getW() {
		return w;
	}

	public int getH() {
		return h;
	}

	public MyImageFanPai(LTexture image, LTexture[] imagefan, int x, int y) {
		this.image = image;
		this.imagefan = imagefan;
		this.x = x;
		this.y = y;
		w = image.getWidth();
		h = image.getHeight();
		count_w = w;
	}

	public void paint(GLEx g) {
		if (boolfan) {
			if (!boolok) {
				// The flip advances in paint, 25 px per call. Example: with w 100, count_w goes
				// 75, 50, ... -100, -125, is clamped to -100, and boolok is set on the ninth call.
				count_w -= 25;
				if (count_w < -w) {
					count_w = -w;
					boolok = true;
				}
			}
			if (count_w > 0) {
				g.drawTexture(image, x - (count_w >> 1), y, count_w, h);
			} else {
				// A negative count_w is the face width growing back to w.
				g.drawTexture(imagefan[fan_index], x + (count_w >> 1), y, -count_w, h);
			}
		} else if (boolgray) {
			g.drawTexture(image, x - (w >> 1), y, LColor.gray);
		} else {
			g.drawTexture(image, x - (w >> 1), y);
		}
	}
}
