/*
 * Drives one enemy through four numbered states (0 walk, 1 attack, 2 hit, 3 dead). logic() runs
 * once per tick, advancing the shared frame counter index and the walking position. paint() draws
 * one frame of the current state's horizontal sprite strip by clipping to one frame's width and
 * shifting the strip left. setNpc_states gates every state change, resetting index and playing a
 * sound, and setNpchp rescales the health bar and restarts its display timer. init must run first,
 * because it sets the textures, the frame sizes and the 1-based ID used to index the Data tables.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_di1 implements MyNpc {
	private LTexture pao, hit, beihit, die, yinying;
	private LTexture[] xue;
	private int x, y;
	private float fx;
	private boolean boolour;
	private int w1, h1, w2, h2, w3, h3, w4, h4, w5, h5;
	private int pao_len, hit_len, beihit_len, die_len;
	private int index; // 走动时的帧动画下标
	private int Look_speed = 2;// 计数器几次帧动画动一下
	private int Npc_states; // NPC的动作状态
	// 0是走路 1是攻击 2是被攻击 3是死亡
	private int pao_index, hit_index;
	private final float SPEED = -3;
	private float Npc_speed;
	private int NpcID;
	private int value;
	private int hittime;// 被攻击时间
	private int npchp;
	/**
	 * xue_len is the visible width of the red bar; xue_w is its full width.
	 */
	private int xue_len, xue_w;
	private int hp_xian;// 用来计时显示血的时间,0是什么也不画
	private boolean boolbeihit;// 是否可以被攻击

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

	@Override
	public void init(LTexture[] you, LTexture yinying, float bili, int ID,
			int x, int y, boolean boolour,LTexture[] xue) {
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
		// Each strip holds equal frames side by side, so one frame's width is the strip width over
		// its frame count; a 600-pixel walk strip gives w1 = 100.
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
		// ID is 1-based: ID 1 reads entry 0 of each Data table, and ID 0 would throw
		// ArrayIndexOutOfBoundsException.
		npchp = Data.DI_NPCHP[ID - 1];
		hittime = Data.MY_NPCHITTIMED[ID - 1];
		// The bar is drawn at 70% of the texture width and starts full; setNpchp shrinks xue_len
		// from here.
		xue_w = (int) (xue[0].getWidth() * 0.7);
		xue_len = xue_w;
		boolbeihit = true;
	}

	@Override
	public void logic() {
		this.index++;
		hittime++;

		switch (Npc_states) {
		// 走路
		case 0:

			// With six frames and Look_speed 2, index runs 0..11 and then wraps, so each frame
			// shows for two ticks.
			if (index > pao_len * Look_speed - 1) {
				index = 0;
			}
			// Movement happens only from index 5 on, and only once hittime has reached the table
			// value; the table value is also hittime's starting value.
			if (index > Look_speed * 2) {
				if (hittime >= Data.MY_NPCHITTIMED[NpcID - 1]) {
					fx += Npc_speed;

				}
			} else if (index == 1) {
				pao_index++;
				if (pao_index > 20) {
					pao_index = 0;
				} else {
					index--;
				}
			}
			// fx keeps the fractional position, and x is its truncation, which paint and getX use.
			x = (int) fx;
			break;
		// 攻击
		case 1:

			// After the five-frame attack (index past 9), the last frame is held and hit_index
			// counts ticks; after 31 ticks the NPC walks again and may be hit again.
			if (index > hit_len * Look_speed - 1) {
				hit_index++;
				index = hit_len * Look_speed - 1;
				if (hit_index > 30) {
					index = 0;
					Npc_states = 0;
					hit_index = 0;
					boolbeihit = true;// 允许被攻击
				}
			}
			break;
		// 被攻击
		case 2:

			// The hit reaction lasts 1*4*2 = 8 ticks; a nonzero hit_index, which setHit_index can
			// supply, switches straight to attacking instead.
			if (index > beihit_len * 4 * Look_speed - 1) {
				index = 0;
				Npc_states = 0;
			} else if (hit_index != 0) {// 意味着大哥哥正在攻击NPC
				Npc_states = 1;
			}
			break;
		// 死亡
		case 3:

			// index is pinned to the last death frame (11) while value falls 15 per tick from 1500
			// to 0; paint uses value as alpha, so the body stays opaque for about 83 ticks and
			// then fades.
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
		if (Npc_states!=3) {
			//画血量
			if (hp_xian!=0) {
				hp_xian++;
				if (hp_xian>=60) {
					hp_xian=0;
				}
			}
				//血X轴位置固定且不变化
				if (hp_xian<60&&hp_xian>0) {
					g.drawTexture(xue[0], x - Data.mapx +45, y-h1, xue_w,
							this.xue[0].getHeight());
					//剪切血量的宽度
					g.setClip(x - Data.mapx +45, 0, xue_len, 480);
					g.drawTexture(xue[1], x - Data.mapx +45, y-h1, LColor.red);
					g.setClip(0, 0, 800, 480);
				}
			//画影子
			g.drawTexture(yinying, x - Data.mapx + 53, y - 10, null, 0, null,
					0.75f, null);
		}
		switch (Npc_states) {
		case 0:
			// x minus Data.mapx is the screen position; the strip shifts left by frame times w1,
			// so index 7 shows frame 3 inside the one-frame clip.
			g.setClip(x - Data.mapx, 0, w1, 480);

			g.drawTexture(pao, x - index / Look_speed * w1 - Data.mapx, y - h1);
			g.setClip(0, 0, 800, 480);
			break;
		case 1:
			g.setClip(x - Data.mapx - 40, 0, w2, 480);
			g.drawTexture(hit, x - index / Look_speed * w2 - Data.mapx - 40, y
					- h2);
			g.setClip(0, 0, 800, 480);
			break;
		case 2:
			g.setClip(x - Data.mapx + 15, 0, w3, 480);
			// Dividing by Look_speed*4 keeps the single hit frame at offset 0 for all 8 ticks.
			g.drawTexture(beihit, x - index / (Look_speed * 4) * w3 - Data.mapx
					+ 15, y - h3);
			g.setClip(0, 0, 800, 480);
			break;
		case 3:
			// On the pinned last frame, alpha is value capped at 255; the alpha is restored to 255
			// afterwards so later drawing is not faded.
			if (index == die_len * Look_speed - 1) {
				int alpha = value;
				if (alpha > 255) {
					alpha = 255;
				}
				g.setAlphaValue(alpha);

				g.setClip(x - Data.mapx + 40, 0, w4, 480);
				g.drawTexture(die, x - (die_len - 1) * w4 - Data.mapx + 40, y
						- h4);
				g.setClip(0, 0, 800, 480);
				g.setAlphaValue(255);
			} else {

				g.setClip(x - Data.mapx + 40, 0, w4, 480);
				g.drawTexture(die, x - index / Look_speed * w4 - Data.mapx + 40,
						y - h4);
				g.setClip(0, 0, 800, 480);
			}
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
		// Reports x shifted by 50 pixels rather than the drawing origin.
		return x+50;
	}

	@Override
	public void setX(int x) {
		// fx must follow, or the next walking tick would overwrite x from the old fx.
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
		// Death is final. A hit request is taken only while walking and while boolbeihit is set,
		// and it clears boolbeihit until an attack ends. Any other request resets index, and a
		// request for attack or death also plays a sound.
		if (Npc_states!=3) {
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
		// Replaces the default of -3; this value is added to fx on each tick the NPC moves.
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
		hp_xian=1;
		this.npchp = npchp;
		if (Data.DI_NPCHP[NpcID - 1]!=0) {
			// Multiplying before dividing keeps precision: with xue_w 70 and 300 of 600 HP,
			// xue_len = 35. The check skips the division when max HP is 0.
			xue_len =xue_w*npchp/ Data.DI_NPCHP[NpcID - 1];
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
