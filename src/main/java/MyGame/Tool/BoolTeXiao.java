/*
 * Plays a horizontal strip of lenth equal-width frames as a moving effect. Each paint call both
 * advances one tick and draws, so the draw rate sets the speed. The effect ends by fading, a scale
 * pulse or a blink mode, and callers see this through isBoolremove.
 */
package MyGame.Tool;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class BoolTeXiao {
	private int index;
	private int chan_count;
	private int lenth;
	private int look_speed;
	private int w, h;
	private LColor color;
	private LTexture texiao1;
	private float x, y, bei;
	private float x_speed, y_speed;
	private float bei_speed;
	private int alp_speed, alp;
	private boolean boolremove, boolchan, booleanalp;

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public boolean isBoolremove() {
		return boolremove;
	}

	public void setBoolremove(boolean boolremove) {
		this.boolremove = boolremove;
	}

	public BoolTeXiao(LTexture texiao, int lenth, float x, float y,
			float x_speed, float y_speed, int look_speed, LColor color,
			int alp, int alp_speed, boolean boolchan) {
		this.texiao1 = texiao;
		this.lenth = lenth;
		this.x = x;
		this.y = y;
		this.alp_speed = alp_speed;
		this.look_speed = look_speed;
		w = texiao.getWidth() / lenth;
		h = texiao.getHeight();
		this.color = color;
		this.x_speed = x_speed;
		this.y_speed = y_speed;
		this.alp = alp;
		this.boolchan = boolchan;
		bei = 1;
		bei_speed = 0.04f;
		// Only the exact pair alp 200 and alp_speed 6 selects blink mode, which neither advances
		// frames nor moves.
		if (alp == 200 && alp_speed == 6) {
			booleanalp = true;
		}
	}

	public void paint(GLEx g) {
		if (!boolremove) {
			if (!booleanalp) {
				index++;
				if (index > lenth * look_speed - 1) {
					index = lenth * look_speed - 1;
					if (alp_speed == 0) {
						boolremove = true;
					} else {
						alp -= alp_speed;
						if (alp < 0) {
							alp = 0;
							boolremove = true;
						}
					}
				}
				x += x_speed;
				y += y_speed;
				if (boolchan) {
					bei += bei_speed;
					// bei steps by 0.04 from 1 and reverses past 1.06 or below 0.94; the fourth
					// reversal ends the pulse and removes the effect.
					if (bei > 1.06f || bei < 0.94f) {
						bei_speed = -bei_speed;
						chan_count++;
						if (chan_count > 3) {
							boolchan = false;
							bei = 1;
							boolremove = true;
						}
					}
				}
			} else {
				alp += alp_speed;
				// Starting from 200 in steps of 6, alpha reaches 242, reverses and heads toward
				// 100; the fourth reversal removes the effect.
				if (alp > 240 || alp < 100) {
					alp_speed = -alp_speed;
					chan_count++;
					if (chan_count > 3) {
						boolremove = true;
					}
				}
			}
		}
		if (alp > 255) {
			g.setAlphaValue(255);
		} else {
			g.setAlphaValue(alp);
		}
		g.setClip((int) x, 0, w, 480);
		// The clip shows one frame-wide column at x, and the texture is shifted left by frame*w;
		// with look_speed 3, index 7 gives frame 2. The bei terms recentre the scaled image.
		g.drawTexture(texiao1, x - index / look_speed * w - (bei - 1)
				* (w >> 1), y - (bei - 1) * (h >> 1), color, 0, null, bei, null);
		g.setClip(0, 0, 800, 480);
		g.setAlphaValue(255);
	}
}
