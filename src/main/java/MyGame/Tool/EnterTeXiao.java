/*
 * Runs a two-layer scaling effect centred on (x, y). Each paint call advances the animation and
 * then draws, so there is no separate logic step. The inner texture grows from bei while the outer
 * one shrinks from six times bei. Once the inner reaches 95% of the outer, the two lock together,
 * grow slowly and fade by alp_speed per call until boolremove is set.
 */
package MyGame.Tool;

import loon.core.geom.Vector2f;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class EnterTeXiao {

	private LTexture texiao1, texiao2;
	private float x, y;
	private int id;
	private int w, h;
	private float bei1, bei2, bei_speed;
	private int alp, alp_speed;
	private boolean boolok, boolremove;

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

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isBoolremove() {
		return boolremove;
	}

	public void setBoolremove(boolean boolremove) {
		this.boolremove = boolremove;
	}

	public EnterTeXiao(LTexture texiao1, LTexture texiao2, float x, float y,
			float bei, float bei_speed, int alp_speed) {
		this.texiao1 = texiao1;
		this.texiao2 = texiao2;
		this.x = x;
		this.y = y;
		this.alp_speed = alp_speed;
		w = texiao1.getWidth();
		h = texiao1.getHeight();
		bei1 = bei;
		// Example: bei 0.5 and bei_speed 0.1 give bei2 3.0; bei1 rises 0.1 and bei2 falls about
		// 0.0083 per call, so the two lock together on the 22nd call.
		bei2 = 6 * bei1;
		this.bei_speed = bei_speed;
		alp = 255;
	}

	public void paint(GLEx g) {
		if (!boolremove) {
			bei1 += bei_speed;
			if (bei1 >= bei2 * 0.95 && !boolok) {
				boolok = true;
			}
			if (boolok) {
				bei2 += bei_speed / 12;
				alp -= alp_speed;
				if (alp < 0) {
					alp = 0;
					boolremove = true;
				}
			} else {
				bei2 -= bei_speed / 12;
			}
		}
		// With alp_speed 0 the alpha is never changed and alp never falls, so only an outside
		// setBoolremove can end the effect.
		if (alp_speed != 0) {
			g.setAlphaValue(alp);
		}
		g.drawTexture(texiao2, x - bei2 * (w >> 1), y - bei2 * (h >> 1),
				null, 0, new Vector2f(bei2 * (w >> 1), bei2 * (h >> 1)), bei2,
				null);

		if (boolok) {
			g.drawTexture(texiao1, x - bei2 * (w >> 1), y - bei2 * (h >> 1),
					null, 0, new Vector2f(bei2 * (w >> 1), bei2 * (h >> 1)),
					bei2, null);
		} else {
			g.drawTexture(texiao1, x - bei1 * (w >> 1), y - bei1 * (h >> 1),
					null, 0, new Vector2f(bei1 * (w >> 1), bei1 * (h >> 1)),
					bei1, null);
		}
		if (alp_speed != 0) {
			g.setAlphaValue(255);
		}
	}

}
