/*
 * Slides an image 15 per logic call and fades it in or out by 35 per call depending on which side
 * of max_x it is. It is drawn at scale bei, offset by the Data.mapx scroll. Index 116 is a strip
 * of three frames drawn one frame at a time.
 */
package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class JianMao {
	private int x, y, w, h, npc_id, teshu_index;
	private float max_x;
	private int index;
	private boolean boolhuo;
	private float bei;
	private int alp;
	private LTexture bingqi;
	private Float speed;

	public int getNpc_id() {
		return npc_id;
	}

	public void setNpc_id(int npc_id) {
		this.npc_id = npc_id;
	}

	public boolean isBoolhuo() {
		return boolhuo;
	}

	public void setBoolhuo(boolean boolhuo) {
		this.boolhuo = boolhuo;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getW() {
		// An index 116 texture holds three frames side by side, so the visible width is a third of
		// it.
		return index == 116 ? w / 3 : w;
	}

	public void setW(int w) {
		this.w = w;
	}

	public float getMax_x() {
		return max_x;
	}

	public void setMax_x(float max_x) {
		this.max_x = max_x;
	}

	public int getAlp() {
		return alp;
	}

	public void setAlp(int alp) {
		this.alp = alp;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public JianMao(LTexture bingqi, float bei, int x, int y, int index,
			boolean boolhuo, float max_x) {
		this.bingqi = bingqi;
		this.x = x;
		this.y = y;
		w = bingqi.getWidth();
		h = bingqi.getHeight();
		this.max_x = max_x;
		this.index = index;
		this.boolhuo = boolhuo;
		this.bei = bei;
		alp = 130;
		speed = 15f;
		// Indexes 0 to 2 move right with npc_id 2, 4 and 8; any other index moves left with npc_id
		// equal to the index.
		if (index == 0) {
			npc_id = 2;
		} else if (index == 1) {
			npc_id = 4;
		} else if (index == 2) {
			npc_id = 8;
		} else {
			npc_id = index;
			speed = -15f;
		}
	}

	public void logic() {
		x += speed;
		// Indexes below 100 fade once x reaches max_x, the others once x drops to it. From the
		// starting 130, alpha takes 4 calls to reach 255, and 8 calls to fall from 255 to 0.
		if (index < 100) {
			if (x >= max_x) {
				alp -= 35;
				if (alp < 0) {
					alp = 0;
				}
			} else {
				alp = alp + 35;
				if (alp > 255) {
					alp = 255;
				}
			}
		} else {
			if (x <= max_x) {
				alp -= 35;
				if (alp < 0) {
					alp = 0;
				}
			} else {
				alp = alp + 35;
				if (alp > 255) {
					alp = 255;
				}
			}
		}
	}

	public void paint(GLEx g) {
		g.setAlphaValue(alp);
		if (index == 116) {
			// The frame advances once per paint, not per logic, cycling 0, 1, 2. The clip shows a
			// one-frame window, the texture shifts left by that frame's offset, and the clip is
			// then reset to 800 by 480.
			teshu_index++;
			if (teshu_index > 2) {
				teshu_index = 0;
			}
			g.setClip(x - Data.mapx, y, w / 3, h);
			g.drawTexture(bingqi, x - Data.mapx - (w / 3) * teshu_index, y,
					null, 0, null, bei, null);
			g.setClip(0, 0, 800, 480);
		} else {
			g.drawTexture(bingqi, x - Data.mapx, y, null, 0, null, bei, null);
		}
		g.setAlphaValue(255);
	}
}
