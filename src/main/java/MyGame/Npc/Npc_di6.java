/*
 * Runs one enemy unit through run (0), attack (1), hurt (2) and death (3) sprite-sheet animations,
 * with its own frame counts, offsets and sounds. init fixes the frame sizes from the sheets and
 * scale and loads hit points and the attack timer from the Data tables at NpcID - 1. logic then
 * moves the unit left and times each state per tick, while paint shows one clipped frame plus the
 * shadow and a temporary health bar. Outside code drives changes through setNpc_states and
 * setNpchp.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_di6 implements MyNpc {
	private int NpcID;
	private LTexture pao;
	private LTexture hit;
	private LTexture die;
	private LTexture beihit;
	private LTexture yinying;

	private int pao_len;
	private int hit_len;
	private int beihit_len;
	private int die_len;
	private int Npc_states;// 精灵形象状态 0为跑 1为攻击 2为受击 3为死亡
	private int w1;
	private int h1;
	private int w2;
	private int h2;
	private int w3;
	private int h3;
	private int w4;
	private int h4;
	private int w5;
	private int h5;
	private int index; // 索引
	private int pao_index;
	private int hit_index; // hitd动画结束索引

	private int hittime;// 打人速度
	private int x;
	private int y;
	private float fx;
	private float Npc_speed; // 移动x 时的速度
	private int Look_speed = 2;// 数值越小 动画执行越快
	private boolean boolour; // 判断阵营 true为我方 false为对方

	private int npchp; // npc 血量
	private int value; // 死亡淡出值
	private float bei; // 倍数
	private LTexture[] xue;
	private int xue_len; // 血条
	private int hp_xian;
	private int xue_w; // 血条宽度

	int colorc;
	private LColor color; // 高亮颜色
	private int color_index; // 高亮计数
	private final float SPEED = -2f;

	private boolean boolbeihit; // 判断被击

	@Override
	public int getIndex() {
		return index;
	}

	@Override
	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public int getLook_speed() {
		return Look_speed;
	}

	@Override
	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public boolean isBoolour() {
		return boolour;
	}

	@Override
	public void setBoolour(boolean boolour) {
		this.boolour = boolour;
	}

	/**
	 * With 9 run frames and bili 1.0, a 900-pixel sheet gives w1 = 100; the other widths follow
	 * the same sheet width over frame count times scale rule.
	 */
	@Override
	public void init(LTexture[] you, LTexture yinying, float bili, int ID, int x, int y, boolean boolour,
			LTexture[] xue) {
		this.yinying = yinying;
		this.xue = xue;
		pao = you[0];
		hit = you[1];
		beihit = you[2];
		die = you[3];
		this.boolour = boolour;
		NpcID = ID;
		pao_len = 9;
		hit_len = 5;
		beihit_len = 1;
		die_len = 7;
		bei = bili;

		w1 = (int) (pao.getWidth() / pao_len * bei);
		h1 = (int) (pao.getHeight() * bei);
		w2 = (int) (hit.getWidth() / hit_len * bei);
		h2 = (int) (hit.getHeight() * bei);
		w3 = (int) (beihit.getWidth() / beihit_len * bei);
		h3 = (int) (beihit.getHeight() * bei);
		w4 = (int) (die.getWidth() / die_len * bei);
		h4 = (int) (die.getHeight() * bei);
		w5 = 0;
		h5 = 0;
		Npc_speed = SPEED;
		// Same fade budget as the other units: 83 ticks opaque, then 17 ticks from alpha 255 to 0
		// at 15 per tick.
		value = 1500;
		fx = x;
		this.x = x;
		this.y = y;

		npchp = Data.DI_NPCHP[NpcID - 1];
		hittime = Data.MY_NPCHITTIMED[NpcID - 1];
		// The backing is 1.12 times the bar texture, e.g. 100 becomes 112.
		xue_len = xue_w = (int) (xue[0].getWidth() * 1.12);
		// Allows the first hurt; setNpc_states clears it and logic sets it again only when an
		// attack ends.
		boolbeihit = true;
	}

	@Override
	public void logic() {
		index++;
		hittime++;
		color_index++;
		// 80-tick highlight cycle: no tint for 0 to 29, light goldenrod for 30 to 39, orange for
		// 40 to 69, light goldenrod for 70 to 79.
		colorc = color_index % 80;
		if (colorc < 30) {// 30 下一阶段40 下一阶段70 下一阶段80,,,,一共80
			if (color != null) {
				color = null;
			}
		} else if (colorc < 40) {
			color = LColor.lightGoldenrodYellow;
		} else if (colorc < 70) {
			color = LColor.orange;
		} else {
			color = LColor.lightGoldenrodYellow;
		}

		switch (Npc_states) {
		case 0:
			// The run loop covers index 0 to 17, two ticks per frame; at each wrap
			// ALUtil.getRandomNumber picks whether to play the extra sound.
			if (index > (pao_len * Look_speed - 1)) {
				index = 0;
				if (ALUtil.getRandomNumber(0, 15) == 1) {
					ALUtilSound.NpcSound("dinpc2deyi.ogg", x, 1);
				}
			}
			// Unlike the pausing run loop, this unit moves every tick once hittime has counted up
			// to the table value, 2 pixels left per tick; a smaller value set through setHittime
			// holds it in place until the count catches up.
			if (hittime >= Data.MY_NPCHITTIMED[NpcID - 1]) {
				fx += Npc_speed;
			}
			this.x = (int) fx;
			break;
		case 1:
			// Attack holds its last frame (index 9) and counts those ticks in hit_index; after 21
			// of them it returns to run and rearms boolbeihit.
			if (index > (hit_len * Look_speed - 1)) {
				hit_index++;
				index = (hit_len * Look_speed - 1);
				if (hit_index > 20) {
					index = 0;
					Npc_states = 0;
					hit_index = 0;
					boolbeihit = true;
				}
			}
			break;
		case 2:
			// Hurt lasts 6 ticks, one frame at three times the normal length, then returns to run
			// whatever hit_index holds.
			if (index > (beihit_len * 3 * Look_speed - 1)) {
				index = 0;
				Npc_states = 0;
			}
			break;
		case 3:
			// After the last death frame, index is pinned at 13 and value drains by 15 per tick
			// down to 0.
			if (index > (die_len * Look_speed - 1)) {
				index = (die_len * Look_speed - 1);
				value -= 15;
				if (value <= 0) {
					value = 0;
				}
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void paint(GLEx g) {
		if (Npc_states != 3) { // 阴影
			// hp_xian is set to 1 by setNpchp and advanced here before the check, so the bar shows
			// for 58 paints (values 2 to 59). It sits 10 pixels higher than the run frame top,
			// with the red fill clipped to xue_len.
			if (hp_xian != 0) {
				hp_xian++;
				if (hp_xian >= 60) {
					hp_xian = 0;
				}
			}
			if (hp_xian < 60 && hp_xian > 0) {
				g.drawTexture(xue[0], x - Data.mapx + 50, y - h1 - 10, xue_w, xue[0].getHeight());
				g.setClip(x - Data.mapx + 50, 0, xue_len, 480);
				g.drawTexture(xue[1], x - Data.mapx + 50, y - h1 - 10, LColor.red);
				g.setClip(0, 0, 800, 480);
			}
			g.drawTexture(yinying, x - Data.mapx + 63, y - 10, null, 0, null, 1f, null);
		}

		switch (Npc_states) {
		case 0:
			// The clip is one frame wide and the sheet is shifted left by frame times w1, e.g.
			// index 11 gives frame 5, drawn from x - 5 * w1; the clip goes back to 800 by 480
			// afterwards.
			g.setClip(x - Data.mapx, 0, w1, 480);
			g.drawTexture(pao, x - (index / Look_speed) * w1 - Data.mapx, y - h1, color, 0, null, bei, null);
			g.setClip(0, 0, 800, 480);
			break;
		case 1:
			g.setClip(x - Data.mapx + 10, 0, w2, 480);
			g.drawTexture(hit, x - (index / Look_speed) * w2 - Data.mapx + 10, y - h2, color, 0, null, bei, null);
			g.setClip(0, 0, 800, 480);

			break;
		case 2:
			g.setClip(x - Data.mapx, 0, w3, 480);
			// Dividing by Look_speed * 3 matches the 6-tick hurt length in logic.
			g.drawTexture(beihit, x - (index / (Look_speed * 3)) * w3 - Data.mapx, y - h3, color, 0, null, bei, null);
			g.setClip(0, 0, 800, 480);
			break;
		case 3:
			// Once index is pinned, alpha is value capped at 255; it is reset to 255 after the
			// draw so later draws stay opaque.
			if (index == (die_len * Look_speed - 1)) {
				int alpha = value;
				if (alpha > 255) {
					alpha = 255;
				}
				g.setAlphaValue(alpha);
				g.setClip(x - Data.mapx + 50, 0, w4, 480);
				g.drawTexture(die, x - (index / (Look_speed)) * w4 - Data.mapx + 50, y - h4, color, 0, null, bei, null);
				g.setClip(0, 0, 800, 480);
				g.setAlphaValue(255);
			} else {
				g.setClip(x - Data.mapx + 50, 0, w4, 480);
				g.drawTexture(die, x - (index / Look_speed) * w4 - Data.mapx + 50, y - h4, color, 0, null, bei, null);
				g.setClip(0, 0, 800, 480);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public float getNpc_speed() {
		return this.Npc_speed;
	}

	@Override
	public int getNpcID() {
		return this.NpcID;
	}

	@Override
	public int getW1() {
		return w1;
	}

	@Override
	public int getH1() {
		return h1;
	}

	@Override
	public int getW2() {
		return w2;
	}

	@Override
	public int getH2() {
		return h2;
	}

	@Override
	public int getW3() {
		return w3;
	}

	@Override
	public int getH3() {
		return h3;
	}

	@Override
	public int getW4() {
		return w4;
	}

	@Override
	public int getH4() {
		return h4;
	}

	@Override
	public int getW5() {
		return w5;
	}

	@Override
	public int getH5() {
		return h5;
	}

	@Override
	public int getX() {
		// The offset is truncated before adding, e.g. bei 0.75 gives x + 45.
		return this.x + (int) (60 * bei);
	}

	@Override
	public void setX(int x) {
		// Both fields are set, or logic would copy the old fx back into x on its next tick.
		this.fx = x;
		this.x = x;
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public void setY(int y) {
		this.y = y;
	}

	@Override
	public int getNpc_states() {
		return this.Npc_states;
	}

	/**
	 * Death cannot be left. A hurt request works only from run with boolbeihit set, and then
	 * blocks more hurts until an attack ends. Other requests take effect at once from index 0,
	 * playing the attack or death sound even when the state is unchanged.
	 */
	@Override
	public void setNpc_states(int npc_states) {
		if (Npc_states != 3) {
			if (npc_states == 2) {
				if (boolbeihit && Npc_states == 0) {
					index = 0;
					this.Npc_states = npc_states;
					boolbeihit = false;
					ALUtilSound.NpcSound("dinpc2beihit.ogg", x, 1);
				}
			} else {
				index = 0;
				this.Npc_states = npc_states;
				switch (Npc_states) {
				case 1: // hit
					ALUtilSound.NpcSound("dinpc2hit.ogg", x, 1);
					break;
				case 3: // die
					ALUtilSound.NpcSound("dinpc2die.ogg", x, 1);
					break;
				}
			}
		}

	}

	@Override
	public void setNpc_speed(int npc_speed) {
		// Only whole pixel speeds can be set this way.
		this.Npc_speed = npc_speed;
	}

	@Override
	public int getW6() {
		return 0;
	}

	@Override
	public int getH6() {
		return 0;
	}

	@Override
	public int getNpchp() {
		return npchp;
	}

	/**
	 * Fill length = xue_w * hp / table maximum in integer math, e.g. 112 at 30 of 100 gives 33; a
	 * zero maximum keeps the old length.
	 */
	@Override
	public void setNpchp(int npchp) {
		hp_xian = 1;
		this.npchp = npchp;
		if (Data.DI_NPCHP[NpcID - 1] != 0) {
			xue_len = xue_w * npchp / Data.DI_NPCHP[NpcID - 1];
		}
	}

	@Override
	public int getHittime() {
		return hittime;
	}

	@Override
	public void setHittime(int hittime) {
		this.hittime = hittime;
	}

	@Override
	public int getHit_index() {
		return hit_index;
	}

	@Override
	public void setHit_index(int hit_index) {
		this.hit_index = hit_index;
	}
}
