/*
 * Card flip drawn horizontally centred on x. Until boolfan is set it draws the front at full
 * width. After that, each paint shrinks count_w by 25, drawing the front squeezed while count_w is
 * positive and the back widening while it is negative. It stops at -w and sets boolok.
 */
package MyGame.Menu;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

//************翻牌***************
public class FanPai {
	private LTexture image;// 图片
	private LTexture imagefan;// 翻牌图片
	private int x, y;// 图片的x,y
	private int w, h;// 图片的宽高
	private int count_w;
	private boolean boolfan;// 开始翻牌
	private boolean boolok;// 翻牌完成

	public boolean isBoolok() {
		return boolok;
	}

	public void setBoolok(boolean boolok) {
		this.boolok = boolok;
	}

	public boolean isBoolfan() {
		return boolfan;
	}

	public void setBoolfan(boolean boolfan) {
		this.boolfan = boolfan;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getW() {
		return w;
	}

	public void setW(int w) {
		this.w = w;
	}

	public int getH() {
		return h;
	}

	public void setH(int h) {
		this.h = h;
	}

	public FanPai(LTexture image, LTexture imagefan, int x, int y) {
		this.image = image;
		this.imagefan = imagefan;
		this.x = x;
		this.y = y;
		w = image.getWidth();
		h = image.getHeight();
		// Width starts at the full front width.
		count_w = w;
	}

	public void paint(GLEx g) {
		if (boolfan) {
			if (!boolok) {
				count_w -= 25;
				// With w = 100, the width goes 100, 75 … 0 … -100, then -125 is clamped to -100
				// and the flip ends.
				if (count_w < -w) {
					count_w = -w;
					boolok = true;
				}
			}
			if (count_w > 0) {
				// Subtracting half the current width keeps the squeezed image centred on x.
				g.drawTexture(image, x - (count_w >> 1), y, count_w, h, 0, 0,
						w, h);
			} else {
				// Here count_w is negative, so adding half of it also centres the back on x, drawn
				// at width -count_w.
				g.drawTexture(imagefan, x + (count_w >> 1), y, -count_w, h, 0,
						0, w, h);
			}
		} else {
			// The unflipped card treats x as its horizontal centre and y as its top.
			g.drawTexture(image, x - (w >> 1), y);
		}
	}
}
