/*
 * Draws a texture with a float alpha in 0..1 that logic moves by alp_speed each call, clamped at
 * both ends; paint restores alpha 1 afterwards. The fields are boxed Floats, so null arguments
 * throw on unboxing.
 */
package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class HeiHei {

	private LTexture hei;
	private Float x, y, alp, alp_speed;

	public Float getAlp() {
		return alp;
	}

	public void setAlp(Float alp) {
		this.alp = alp;
	}

	public HeiHei(LTexture hei, Float x, Float y, Float alp, Float alp_speed) {
		this.hei = hei;
		this.x = x;
		this.y = y;
		this.alp = alp;
		this.alp_speed = alp_speed;
	}

	public void logic() {
		if (alp_speed != 0) {
			alp += alp_speed;
			if (alp < 0) {
				alp = 0f;
			} else if (alp > 1) {
				alp = 1f;
			}
		}
	}

	public void paint(GLEx g) {
		g.setAlpha(alp);
		g.drawTexture(hei, x, y);
		g.setAlpha(1);
	}

}
