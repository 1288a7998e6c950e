/*
 * Drives one enemy unit as a four-state machine (walk, attack, hit, death) that logic() advances
 * once per tick and paint() draws. logic() moves index through the current state's sprite strip
 * and returns to walking when an attack or a hit has played out. paint() picks the frame as index
 * / Look_speed and clips that one frame out of the strip. Other code changes state through
 * setNpc_states(), which plays the matching sound, and reports damage through setNpchp(), which
 * recomputes the visible width of the current health layer.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

// 敌人9号,npcdi1一族第三阶(1,5,9),动作同5号,血条同10-12号的四层血条
public class Npc_di9 implements MyNpc {
	private LTexture pao, hit, beihit, die, yinying;
	private LTexture[] xue;// 血量条0等级数字，1血槽，2红色，3橘色，4黄色，5蓝色
	private int x, y;
	private float fx;
	private boolean boolour;
	/**
	 * Frame width and height of each strip after scaling by bei. Each width is the strip width
	 * divided by its frame count; the fifth pair stays 0.
	 */
	private int w1, h1, w2, h2, w3, h3, w4, h4, w5, h5;
	private int pao_len, hit_len, beihit_len, die_len;
	private int index; // 走动时的帧动画下标
	private int Look_speed = 2;// 计数器几次帧动画动一下
	private int Npc_states; // 0是走路 1是攻击 2是被攻击 3是死亡
	private int pao_index, hit_index;
	private final float SPEED = -4f;
	private float Npc_speed;
	private int NpcID;
	private int value;
	private int hittime;// 被攻击时间
	private int npchp;
	private int xue_len;
	private float bei;
	private boolean boolbeihit;// 是否可以被攻击
	/**
	 * onexue_count is the hit points per bar layer, a quarter of the starting hp. shuzi_hight is
	 * the height of one row of the eight-row xue[0] strip.
	 */
	private int onexue_count, shuzi_hight;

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
		pao_len = 6;
		hit_len = 5;
		beihit_len = 1;
		die_len = 6;
		bei = bili;
		w1 = (int) (you[0].getWidth() / pao_len * bei);
		h1 = (int) (you[0].getHeight() * bei);
		w2 = (int) (you[1].getWidth() / hit_len * bei);
		h2 = (int) (you[1].getHeight() * bei);
		w3 = (int) (you[2].getWidth() / beihit_len * bei);
		h3 = (int) (you[2].getHeight() * bei);
		w4 = (int) (you[3].getWidth() / die_len * bei);
		h4 = (int) (you[3].getHeight() * bei);
		w5 = 0;
		h5 = 0;
		Npc_speed = SPEED;
		value = 2000;
		fx = x;
		this.x = x;
		this.y = y;
		// Both tables are indexed from ID 1, so ID must be at least 1. hittime starts at the walk
		// threshold, so the unit moves at once.
		npchp = Data.DI_NPCHP[ID - 1];
		hittime = Data.MY_NPCHITTIMED[ID - 1];
		onexue_count = npchp / 4;
		shuzi_hight = xue[0].getHeight() / 8;
		xue_len = xue[2].getWidth();
		boolbeihit = true;
	}

	@Override
	public void logic() {
		index++;
		hittime++;
		switch (Npc_states) {
		// 走路
		case 0:
			if (index > pao_len * Look_speed - 1) {
				index = 0;
			}
			// Walking moves fx only on index 5 to 11 (frames 2 to 5), and only once hittime has
			// reached the threshold. Setting hittime lower stalls the walk until it counts back
			// up.
			if (index > Look_speed * 2) {
				if (hittime >= Data.MY_NPCHITTIMED[NpcID - 1]) {
					fx += Npc_speed;
				}
			} else if (index == 1) {// 在第一帧停留若干次
				pao_index++;
				if (pao_index > 10) {
					pao_index = 0;
				} else {
					index--;
				}
			}
			x = (int) fx;
			break;
		// 攻击
		case 1:
			// The attack plays its five frames, then stays on the last one while hit_index counts
			// past 30 ticks. Only then does the unit walk again and become hittable.
			if (index > hit_len * Look_speed - 1) {
				hit_index++;
				index = hit_len * Look_speed - 1;
				if (hit_index > 30) {
					index = 0;
					Npc_states = 0;
					hit_index = 0;
					boolbeihit = true;
				}
			}
			break;
		// 被攻击
		case 2:
			// The single hit frame is held for 4 * Look_speed = 8 ticks.
			if (index > beihit_len * 4 * Look_speed - 1) {
				index = 0;
				Npc_states = 0;
			}
			break;
		// 死亡
		case 3:
			// Death holds the last frame while value drops 15 per tick down to 0. paint uses
			// value, capped at 255, as alpha, so from 2000 the body stays opaque for about 117
			// ticks and then fades over about 17 more.
			if (index > die_len * Look_speed - 1) {
				index = die_len * Look_speed - 1;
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
		if (Npc_states != 3) {
			// 画血量:满的下一层整画,当前层按xue_len剪切,再画等级数字
			int k = npchp / onexue_count;
			if (k > 3) {
				k = 3;
			}
			g.drawTexture(xue[1], x - Data.mapx + 65, y - h1 - 40);
			if (k > 0) {
				g.drawTexture(xue[6 - k], x - Data.mapx + 65, y - h1 - 40);
			}
			g.setClip(x - Data.mapx + 65, 0, xue_len, 480);
			g.drawTexture(xue[5 - k], x - Data.mapx + 65, y - h1 - 40);
			if (k > 0) {
				g.setClip(0, y - h1 - 4, 800, shuzi_hight);
				g.drawTexture(xue[0], x - Data.mapx + 143, y - h1 - 4 - shuzi_hight * (k - 1));
			}
			g.setClip(0, 0, 800, 480);
			// 画影子
			g.drawTexture(yinying, x - Data.mapx + 70, y - 15, null, 0, null, 1.1f, null);
		}
		switch (Npc_states) {
		case 0:
			g.setClip(x - Data.mapx, 0, w1, 480);
			// The strip is shifted left by frame * w1 under a one-frame clip, so only that frame
			// shows.
			g.drawTexture(pao, x - index / Look_speed * w1 - Data.mapx, y - h1, null, 0, null, bei, null);
			g.setClip(0, 0, 800, 480);
			break;
		case 1:
			g.setClip(x - Data.mapx - 40, 0, w2, 480);
			g.drawTexture(hit, x - index / Look_speed * w2 - Data.mapx - 40, y - h2, null, 0, null, bei, null);
			g.setClip(0, 0, 800, 480);
			break;
		case 2:
			g.setClip(x - Data.mapx + 15, 0, w3, 480);
			g.drawTexture(beihit, x - index / (Look_speed * 4) * w3 - Data.mapx + 15, y - h3, null, 0, null, bei, null);
			g.setClip(0, 0, 800, 480);
			break;
		case 3:
			// Alpha is applied only once index is pinned on the last death frame.
			if (index == die_len * Look_speed - 1) {
				int alpha = value;
				if (alpha > 255) {
					alpha = 255;
				}
				g.setAlphaValue(alpha);
			}
			g.setClip(x - Data.mapx + 40, 0, w4, 480);
			g.drawTexture(die, x - index / Look_speed * w4 - Data.mapx + 40, y - h4, null, 0, null, bei, null);
			g.setClip(0, 0, 800, 480);
			g.setAlphaValue(255);
			break;
		default:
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
		// Returns x shifted right by 50 scaled pixels, not the raw draw position.
		return x + (int) (50 * bei);
	}

	@Override
	public void setX(int x) {
		// fx must follow x, or the next walk tick would put x back at the old spot.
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

	@Override
	public void setNpc_states(int npc_states) {
		// Death is final. A hit is accepted only while the unit is walking and hittable, and it
		// leaves the unit unhittable until an attack ends. Every other state restarts index and
		// plays its sound at x.
		if (Npc_states != 3) {
			if (npc_states == 2) {
				if (boolbeihit && Npc_states == 0) {
					index = 0;
					Npc_states = npc_states;
					boolbeihit = false;
					ALUtilSound.NpcSound("dinpc1beihit.ogg", x, 1);
				}
			} else {
				index = 0;
				Npc_states = npc_states;
				switch (npc_states) {
				case 1:
					ALUtilSound.NpcSound("dinpc1hit.ogg", x, 1);
					break;
				case 3:
					ALUtilSound.NpcSound("dinpc1die.ogg", x, 1);
					break;
				default:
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
		this.npchp = npchp;
		if (Data.DI_NPCHP[NpcID - 1] != 0) {
			// Width of the current layer is the hp remaining within one layer, scaled to the bar
			// texture width. Example: 250 hp with layers of 100 gives half the width.
			xue_len = (npchp % onexue_count) * xue[2].getWidth() / onexue_count;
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
