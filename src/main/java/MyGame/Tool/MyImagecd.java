package MyGame.Tool;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;

//************召唤卡片，召唤后按Data.MY_NPCTIME冷却***************
public class MyImagecd extends MyImage {
	private boolean boolok;// 冷却完成可用
	private int cd_max;// 冷却帧数(每秒50帧)
	private int cd_count;
	private float daxiao = 1, daxiao_speed;

	public boolean isBoolok() {
		return boolok;
	}

	public void setBoolok(boolean boolok) {
		this.boolok = boolok;
		if (!boolok) {
			cd_count = cd_max;
		}
	}

	public void setDaxiao_speed() {
		daxiao_speed = -0.03f;
	}

	public MyImagecd(String path, int x, int y, int npc_id) {
		this(path, x, y, (int) (Data.MY_NPCTIME[npc_id - 1] * 50), true);
	}

	MyImagecd(String path, int x, int y, int cd_max, boolean boolok) {
		super(path, x, y);
		this.cd_max = cd_max;
		setBoolok(boolok);
	}

	/**
	 * Counts the cooldown down one per tick (ready again after cd_max ticks), and runs the size
	 * pulse: down to 0.8 and back to 1.
	 */
	public void logic() {
		if (!boolok) {
			cd_count--;
			if (cd_count <= 0) {
				boolok = true;
			}
		}
		daxiao += daxiao_speed;
		if (daxiao < 0.8f) {
			daxiao_speed = -daxiao_speed;
		} else if (daxiao > 1) {
			daxiao = 1;
			daxiao_speed = 0;
		}
	}

	/**
	 * Draws the card scaled about its centre; while cooling, the part still to recover (from the
	 * top) is drawn grey.
	 */
	public void paint(GLEx g) {
		float dx = x + w * (1 - daxiao) / 2, dy = y + h * (1 - daxiao) / 2;
		g.drawTexture(image, dx, dy, null, 0, null, daxiao, null);
		if (!boolok && cd_max > 0) {
			g.setClip(x, y, w, h * cd_count / cd_max);
			g.drawTexture(image, dx, dy, LColor.gray, 0, null, daxiao, null);
			g.setClip(0, 0, 800, 480);
		}
	}
}
