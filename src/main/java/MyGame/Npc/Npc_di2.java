/*
 * Controls a walking enemy animated from four horizontal sprite strips (walk, attack, hit, death),
 * each frame shown for Look_speed ticks. logic() advances the frame counter and state each tick
 * and moves the enemy left. paint() clips a one-frame-wide window and shifts the strip so the
 * current frame falls in it. setNpc_states() gates transitions and plays a sound for each.
 * setNpchp() shows a head health bar for 60 frames.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_di2 implements MyNpc {
	private int index;
	private LTexture pao, hit, beihit, die;
	private LTexture yinying;
	private int pao_len, hit_len, beihit_len, die_len;
	private LTexture[] xue;// 血的容器
	private int NpcID;
	// 速度
	private float Npc_speed;
	private boolean boolour;// 是否再玩家攻击范围
	private int x, y, w1, h1, w2, h2, w3, h3, w4, h4, w5, h5;
	private int value;// 死亡透明响应
	private int npchp;
	private int hittime;
	private int hp_xian;

	/**
	 * 0-移动 1-攻击 2-被攻击 3-死亡
	 */
	private int Npc_states;
	private int hit_index;// 攻击延时间隔

	private int Look_speed = 3;

	@Override
	public int getLook_speed() {
		return Look_speed;
	};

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

	@Override
	public void init(LTexture[] you, LTexture yinying, float bili, int ID,
			int x, int y, boolean boolour, LTexture[] xue) {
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
		// Frame width is strip width divided by frame count. For example, a 900 px walk strip over
		// 9 frames gives 100.
		w1 = you[0].getWidth() / pao_len;
		h1 = you[0].getHeight();
		w2 = you[1].getWidth() / hit_len;
		h2 = you[1].getHeight();
		w3 = you[2].getWidth() / beihit_len;
		h3 = you[2].getHeight();
		w4 = you[3].getWidth() / die_len;
		h4 = you[3].getHeight();
		w5 = 0;
		h5 = 0;
		Npc_speed = SPEED;
		value = 1500;
		fx = x;
		this.x = x;
		this.y = y;
		npchp = Data.DI_NPCHP[NpcID - 1];
		hittime = Data.MY_NPCHITTIMED[NpcID - 1];
		// The bar background is drawn at 90% of its texture width. xue_len is the filled part of
		// that width.
		xue_w = (int) (xue[0].getWidth() * 0.9);
		xue_len = xue_w;
		// The enemy can be knocked back at the start. This is cleared on each knock-back and
		// restored when an attack ends.
		boolbeihit = true;
	}

	private final float SPEED = -1.7f;
	/**
	 * Float position that accumulates the -1.7 per tick without losing the fraction to int
	 * truncation. x is derived from it.
	 */
	private float fx;

	@Override
	public void logic() {
		index++;
		hittime++;
		switch (Npc_states) {
		case 0:
			// The walk cycle restarts after 9 frames × 3 ticks = 27 ticks and sometimes plays a
			// taunt sound.
			if (index > pao_len * Look_speed - 1) {
				index = 0;
				if (ALUtil.getRandomNumber(0, 15) == 1) {
					ALUtilSound.NpcSound("dinpc2deyi.ogg", x, 1);
				}
			}
			// Walking pauses until hittime climbs back to the table value for this ID. A lower
			// hittime therefore holds the enemy in place.
			if (hittime >= Data.MY_NPCHITTIMED[NpcID - 1]) {
				fx += Npc_speed;
			}
			x = (int) fx;
			break;
		case 1:
			if (index > hit_len * Look_speed - 1) {
				hit_index++;
				// Holds the last attack frame (index 14) while hit_index counts to 21, then
				// resumes walking.
				index = hit_len * Look_speed - 1;
				if (hit_index > 20) {
					index = 0;
					Npc_states = 0;
					hit_index = 0;
					boolbeihit = true;
				}
			}
			break;
		case 2:
			// The knock-back shows its single frame for 1 × 3 × 3 = 9 ticks.
			if (index > beihit_len * 3 * Look_speed - 1) {
				index = 0;
				Npc_states = 0;
			}
			break;
		case 3:
			if (index > die_len * Look_speed - 1) {
				// Holds the last death frame. Only then does value fall by 15 per tick.
				index = die_len * Look_speed - 1;
				value -= 15;
				if (value <= 0) {
					value = 0;
				}
			}
			break;
		}
	}

	private int xue_w, xue_len;

	@Override
	public void paint(GLEx g) {
		if (Npc_states != 3) {
			// The bar is drawn while hp_xian is 1..59, so it appears for about 60 frames after a
			// hit.
			if (hp_xian != 0) {
				hp_xian++;
				if (hp_xian >= 60) {
					hp_xian = 0;
				}
			}
			if (hp_xian < 60 && hp_xian > 0) {
				g.drawTexture(xue[0], x - Data.mapx + 45, y - h1 - 10, xue_w,
						xue[0].getHeight());
				g.setClip(x - Data.mapx + 45, y - h1 - 10, xue_len, 480);
				g.drawTexture(xue[1], x - Data.mapx + 45, y - h1 - 10,
						LColor.red);
				g.setClip(0, 0, 800, 480);
			}
			g.drawTexture(yinying, x - Data.mapx + 53, y - 10, null, 0, null,
					0.75f, null);
		}
		switch (Npc_states) {
		case 0:
			g.setClip(x - Data.mapx, 0, w1, 480);
			// index / Look_speed picks the frame. For example, index 7 gives frame 2, so the strip
			// is drawn 2 * w1 left of x and only that frame lands in the clip window.
			g.drawTexture(pao, x - index / Look_speed * w1 - Data.mapx, y - h1);
			g.setClip(0, 0, 800, 480);
			break;
		case 1:
			g.setClip(x - Data.mapx - 10, 0, w2, 480);
			g.drawTexture(hit, x - index / Look_speed * w2 - Data.mapx - 10, y
					- h2);
			g.setClip(0, 0, 800, 480);
			break;
		case 2:
			g.setClip(x - Data.mapx, 0, w3, 480);
			g.drawTexture(beihit, x - index / (Look_speed * 3) * w3
					- Data.mapx, y - h3);
			g.setClip(0, 0, 800, 480);
			break;
		case 3:
			// On the held final frame, alpha comes from value capped at 255, so the fade becomes
			// visible only once value drops below 255.
			if (index == die_len * Look_speed - 1) {
				int alpha = value;
				if (alpha > 255) {
					alpha = 255;
				}
				g.setAlphaValue(alpha);
				g.setClip(x - Data.mapx + 50, 0, w4, 480);
				g.drawTexture(die, x - (die_len - 1) * w4 - Data.mapx + 50, y
						- h4);
				g.setClip(0, 0, 800, 480);
				g.setAlphaValue(255);

			} else {
				g.setClip(x - Data.mapx + 50, 0, w4, 480);
				g.drawTexture(die, x - index / Look_speed * w4 - Data.mapx + 50,
						y - h4);
				g.setClip(0, 0, 800, 480);
			}
			break;
		}
	}

	@Override
	public float getNpc_speed() {
		return Npc_speed;
	}

	@Override
	public int getNpcID() {
		return NpcID;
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
		// Reports a position 60 px right of the drawing origin.
		return x + 60;
	}

	@Override
	public void setX(int x) {
		// Keeps the float position in step, or the next logic() tick would snap x back.
		fx = x;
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
		return Npc_states;
	}

	private boolean boolbeihit;

	@Override
	public void setNpc_states(int npc_states) {
		if (Npc_states != 3) {
			// A knock-back is accepted only while walking and while boolbeihit is set. Any other
			// state is taken from any living state, restarting the animation.
			if (npc_states == 2) {
				if (boolbeihit) {
					if (Npc_states == 0) {
						index = 0;
						Npc_states = npc_states;
						boolbeihit = false;
						ALUtilSound.NpcSound("dinpc2beihit.ogg", x, 1);
					}
				}
			} else {
				index = 0;
				Npc_states = npc_states;
				switch (npc_states) {
				case 1:
					ALUtilSound.NpcSound("dinpc2hit.ogg", x, 1);
					break;
				case 3:
					ALUtilSound.NpcSound("dinpc2die.ogg", x, 1);
					break;
				}
			}
		}
	}

	@Override
	public void setNpc_speed(int npc_speed) {
		Npc_speed = npc_speed;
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

	@Override
	public void setNpchp(int npchp) {
		hp_xian = 1;
		this.npchp = npchp;
		if (Data.DI_NPCHP[NpcID - 1] != 0) {
			// The bar length is proportional to the remaining share of this ID's table health. For
			// example, xue_w 90 at 50 of 100 gives 45.
			xue_len = (xue_w * npchp / Data.DI_NPCHP[NpcID - 1]);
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

	@Override
	public int getIndex() {
		return index;
	}

	@Override
	public void setIndex(int index) {
		this.index = index;
	}

}
