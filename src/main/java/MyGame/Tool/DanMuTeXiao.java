/*
 * Draws assets/danmu/(id+10).png at the origin until logic has counted past a random limit from
 * ALUtil.getRandomNumber(150, 210), then stops drawing it for good. initnull frees the texture and
 * clears the reference, so it is the last call.
 */
package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class DanMuTeXiao {
	private int time_xianshi;
	private int count;
	private LTexture texiao;
	private boolean boolxiaoshi;
	private int alp_volue;

	public DanMuTeXiao(int id) {
		texiao = new LTexture("assets/danmu/" + (id + 10) + ".png");
		time_xianshi = ALUtil.getRandomNumber(150, 210);
	}

	public void initnull() {
		texiao.dispose();
		texiao = null;
	}

	public void logic() {
		count++;
		if (!boolxiaoshi) {
			if (count > time_xianshi) {
				boolxiaoshi = true;
				count = 0;
			}
		}
	}

	public void paint(GLEx g) {
		if (!boolxiaoshi) {
				g.drawTexture(texiao, 0, 0);
		}
	}
}
