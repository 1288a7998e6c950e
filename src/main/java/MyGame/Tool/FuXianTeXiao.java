/*
 * Shows an image loaded from a path built from changid and id, which fades in, holds, then fades
 * out. logic raises alpha by 10 per call up to 255 and counts the calls held at full alpha. After
 * more than time_xianshi of those calls it fades by 15 per call until it sets boolremove; paint
 * only applies the current alpha.
 */
package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class FuXianTeXiao {

	private LTexture texiao;
	private int x, y, alp_volue, count, id, time_xianshi;
	private boolean boolxiaoshi, boolok, booltou, boolremove;

	public boolean isBoolremove() {
		return boolremove;
	}

	public void setBoolremove(boolean boolremove) {
		this.boolremove = boolremove;
	}

	public boolean isBoolxiaoshi() {
		return boolxiaoshi;
	}

	public void setBoolxiaoshi(boolean boolxiaoshi) {
		this.boolxiaoshi = boolxiaoshi;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isBoolok() {
		return boolok;
	}

	public void setBoolok(boolean boolok) {
		this.boolok = boolok;
	}

	public FuXianTeXiao(int changid, int id, int x, int y) {
		texiao = new LTexture("assets/kaichang/chang" + changid + " (" + id
				+ ").png");
		this.x = x;
		this.y = y;
		this.id = id;
		// boolok is raised on the first full-alpha call only for these pieces: id 1 when changid
		// is 1, otherwise ids up to 2.
		if (changid == 1) {
			if (id == 1) {
				booltou = true;
			} else {
				booltou = false;
			}
		} else {
			if (id <= 2) {
				booltou = true;
			} else {
				booltou = false;
			}
		}
		// Example: id 3 holds for 71 counted calls; id 10 or more gives 0 or less, so fading
		// starts on the first full-alpha call.
		time_xianshi = 100 - id * 10;
	}

	/**
	 * Leaves texiao null, so this belongs after the last paint call.
	 */
	public void initnull() {
		texiao.dispose();
		texiao = null;
	}

	public void logic() {
		if (boolxiaoshi) {
			 alp_volue-=15;
			 if (alp_volue<0) {
				alp_volue=0;
				boolremove=true;
			}
		} else {
			alp_volue+=10;
			if (alp_volue>255) {
				alp_volue=255;
				count++;
				if (count==1&&booltou) {
					boolok = true;
				}
			}
			if (count>time_xianshi) {
				boolxiaoshi = true;
				count=0;
			}
		}
	}

	public void paint(GLEx g) {
		g.setAlphaValue(alp_volue);
		g.drawTexture(texiao, x, y);
		g.setAlphaValue(255);
	}
}
