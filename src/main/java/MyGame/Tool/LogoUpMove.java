package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

//************Logo最后一幕的介绍，淡入后向上移出***************
public class LogoUpMove {
	private LTexture jieshao;
	private float x, y;
	private int h;
	private int alp;
	private boolean boolremove;

	public boolean isBoolremove() {
		return boolremove;
	}

	public LogoUpMove(int index, int x, int y) {
		jieshao = new LTexture("assets/logo/jieshao (" + (index + 1) + ").png");
		this.x = x;
		this.y = y;
		h = jieshao.getHeight();
	}

	/**
	 * Rises 1 px a tick while fading in 5 a tick, and is removable once above the clip top 64.
	 */
	public void logic() {
		y -= 1;
		alp += 5;
		if (alp > 255) {
			alp = 255;
		}
		if (y + h < 64) {
			boolremove = true;
		}
	}

	public void paint(GLEx g) {
		g.setAlphaValue(alp);
		g.drawTexture(jieshao, x, y);
		g.setAlphaValue(255);
	}

	public void initnull() {
		jieshao.dispose();
		jieshao = null;
	}
}
