/*
 * Drives a scaled four-state enemy (0 walk, 1 attack, 2 hit, 3 dead) whose frame sizes and drawing
 * are multiplied by the factor bili passed to init. Its health is shown as four stacked layers of
 * a quarter of max HP each, plus a row picked from a digit strip. When init receives more than six
 * bar textures, the NPC becomes a boss variant. That variant also draws its bar at a fixed screen
 * spot that fades in and out, with a BoolTeXiao effect and a level number. logic() advances index
 * and position per tick, paint() draws bar, shadow and frame, and setNpc_states gates state
 * changes and plays their sounds.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.BoolTeXiao;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_di10 implements MyNpc {
	private LTexture pao, hit, beihit, die, yinying, xue;
	private LTexture[] xue1;
	private int x, y;
	private float fx;
	/**
	 * boolbestboss is set by init when the bar texture array has more than six entries.
	 */
	private boolean boolour, boolbestboss = false;
	private int w1, h1, w2, h2, w3, h3, w4, h4, w5, h5;
	private int pao_len, hit_len, beihit_len, die_len;
	private int index; // 走动时的帧动画下标
	private int Look_speed = 2;// 计数器几次帧动画动一下
	private int Npc_states; // NPC的动作状态
	// 0是走路 1是攻击 2是被攻击 3是死亡
	private int pao_index, hit_index;
	private final float SPEED = -2.5f;
	private float Npc_speed;
	private int NpcID;
	private int value;
	private int hittime;// 被攻击时间
	private int npchp;
	private int xue_len;
	private float bei;
	private boolean boolbeihit;// 是否可以被攻击
	private LColor color;
	/**
	 * onexue_count is the HP of one bar layer; shuzi_hight is the height of one of eight rows in
	 * the digit strip xue.
	 */
	private int onexue_count, shuzi_hight;
	// boss血量参数
	private int lv, alpvalue, texiaox;
	private BoolTeXiao booltexiao;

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
	public void init(LTexture[] you, LTexture yinying, float bili /* 比例 */, int ID,
			int x, int y, boolean boolour, LTexture[] xue) {// 血量条0布局块，1血槽，2等级红色槽，3橘色不变，4黄色渐红，5蓝色不变，
		this.yinying = yinying;
		this.xue1 = xue;
		texiaox=597;
		// Entry 6 is the effect texture; it is drawn at texiaox either through BoolTeXiao or as a
		// still image.
		if (xue.length>6) {
			boolbestboss=true;
			booltexiao=new BoolTeXiao(xue[6], 1, texiaox, 5, 0, 0, 20, null, 2000, 1, true);
			
		}
		this.xue = xue[0];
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
		// Integer division comes before scaling: a 900-pixel walk strip with bili 1.5 gives 900/9
		// = 100, then 150.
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
		npchp = Data.DI_NPCHP[ID - 1];
		hittime = Data.MY_NPCHITTIMED[ID - 1];
		// Max HP 4000 gives 1000 per layer; max HP must be at least 4, or the layer divisions in
		// paint and setNpchp divide by zero.
		onexue_count = npchp / 4;
		shuzi_hight = this.xue.getHeight() / 8;
		// The bar starts full, at the width of the layer texture xue1[2].
		xue_len = xue[2].getWidth();
		boolbeihit = true;
		lv = Data.play_guanka + 6;
	}

	@Override
	public void logic() {
		this.index++;
		hittime++;
		switch (Npc_states) {
		// 走路
		case 0:
			if (index > pao_len * Look_speed - 1) {
				index = 0;
				// At each wrap of the nine-frame loop (every 18 ticks), a sound plays when
				// getRandomNumber(0, 15) returns 1.
				if (ALUtil.getRandomNumber(0, 15) == 1) {
					ALUtilSound.NpcSound("dinpc2deyi.ogg", x, 1);
				}
			}
			// The NPC moves every walking tick once hittime has reached the table value.
			if (hittime >= Data.MY_NPCHITTIMED[NpcID - 1]) {
				fx += Npc_speed;
			}

			x = (int) fx;
			break;
		// 攻击
		case 1:
			// The last attack frame is held for 21 ticks, counted by hit_index, before the NPC
			// walks again and can be hit.
			if (index > hit_len * Look_speed - 1) {
				hit_index++;
				index = hit_len * Look_speed - 1;
				if (hit_index > 20) {
					index = 0;
					Npc_states = 0;
					hit_index = 0;
					boolbeihit = true;
				}
			}
			break;

		// 被攻击
		case 2:
			// The hit reaction lasts 1*3*2 = 6 ticks.
			if (index > beihit_len * 3 * Look_speed - 1) {
				index = 0;
				Npc_states = 0;
			}
			break;

		// 死亡
		case 3:
			// value falls 15 per tick from 2000, so the pinned last frame stays opaque for about
			// 117 ticks before paint fades it.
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
			// 画血量(非boss血量)
			if (!boolbestboss) {
				g.drawTexture(xue1[1], x - Data.mapx + 70, y - h1 - 50);
				// The quotient picks the layer: with 1000 per layer and 2500 HP, case 2 draws
				// layer xue1[4] in full and clips xue1[3] to the 500-HP remainder. Full HP gives 4
				// and shares case 3.
				switch (npchp / onexue_count) {
				case 0:
					g.setClip(x - Data.mapx + 70, 0, xue_len, 480);
					g.drawTexture(xue1[5], x - Data.mapx + 70,
							y - h1 - 50);
					g.setClip(0, 0, 800, 480);
					break;
				case 1:
					g.drawTexture(xue1[5], x - Data.mapx + 70, y - h1 - 50);
					g.setClip(x - Data.mapx + 70, 0, xue_len, 480);
					g.drawTexture(xue1[4], x - Data.mapx + 70, y - h1 - 50);
					// The clip is one digit row tall, and the strip is raised by shuzi_hight per
					// step, so case 1 shows row 0, case 2 row 1 and cases 3 and 4 row 2.
					g.setClip(0, y - h1 - 14, 800, shuzi_hight);
					g.drawTexture(xue, x - Data.mapx + 148, y - h1
							- 14);
					g.setClip(0, 0, 800, 480);
					break;
				case 2:
					g.drawTexture(xue1[4], x - Data.mapx + 70, y - h1 - 50);
					g.setClip(x - Data.mapx + 70, 0, xue_len, 480);
					g.drawTexture(xue1[3], x - Data.mapx + 70, y - h1 - 50);
					g.setClip(0, y - h1 - 14, 800, shuzi_hight);
					g.drawTexture(xue, x - Data.mapx + 148, y - h1
							- 14 - shuzi_hight);
					g.setClip(0, 0, 800, 480);
					break;
				case 3:
				case 4:
					g.drawTexture(xue1[3], x - Data.mapx + 70, y - h1 - 50);
					g.setClip(x - Data.mapx + 70, 0, xue_len, 480);
					g.drawTexture(xue1[2], x - Data.mapx + 70, y - h1 - 50);
					g.setClip(0, y - h1 - 14, 800, shuzi_hight);
					// 画等级
					g.drawTexture(xue, x - Data.mapx + 148, y - h1
							- 14 - shuzi_hight * 2);
					g.setClip(0, 0, 800, 480);
					break;
				default:
					break;
				}

			}
			// 画影子
			g.drawTexture(yinying, x - Data.mapx + 73, y - 15, null, 0, null,
					1.1f, null);
		}
		switch (Npc_states) {
		case 0:
			g.setClip(x - Data.mapx, 0, w1, 480);
			// Frames are drawn scaled by bei, matching the scaled w1 and h1 used for the clip and
			// offset.
			g.drawTexture(pao, x - index / Look_speed * w1 - Data.mapx, y - h1,
					color, 0, null, bei, null);
			g.setClip(0, 0, 800, 480);
			break;
		case 1:
			g.setClip(x - Data.mapx + 10, 0, w2, 480);
			g.drawTexture(hit, x - index / Look_speed * w2 - Data.mapx + 10, y
					- h2, color, 0, null, bei, null);
			g.setClip(0, 0, 800, 480);
			break;
		case 2:
			g.setClip(x - Data.mapx, 0, w3, 480);
			// Dividing by Look_speed*3 keeps the single hit frame at offset 0 for all 6 ticks.
			g.drawTexture(beihit, x - index / (Look_speed * 3) * w3 - Data.mapx,
					y - h3, color, 0, null, bei, null);
			g.setClip(0, 0, 800, 480);
			break;
		case 3:
			// The death fade uses value capped at 255 as alpha, then restores 255.
			if (index == die_len * Look_speed - 1) {
				int alpha = value;
				if (alpha > 255) {
					alpha = 255;
				}
				g.setAlphaValue(alpha);
				g.setClip(x - Data.mapx + 50, 0, w4, 480);
				g.drawTexture(die, x - (die_len - 1) * w4 - Data.mapx + 50, y
						- h4, color, 0, null, bei, null);
				g.setClip(0, 0, 800, 480);
				g.setAlphaValue(255);
			} else {
				g.setClip(x - Data.mapx + 50, 0, w4, 480);
				g.drawTexture(die, x - index / Look_speed * w4 - Data.mapx + 50,
						y - h4, color, 0, null, bei, null);
				g.setClip(0, 0, 800, 480);
			}
			break;
		default:
			break;
		}

		// boss血量条
		if (boolbestboss) {
			// While alive, the boss bar fades in by 15 per paint and reaches 255 after 17 paints.
			// After death it fades out by 5 per paint, once value drops below 1000.
			if (Npc_states != 3) {
				if (alpvalue != 255) {
					alpvalue += 15;
					if (alpvalue > 255) {
						alpvalue = 255;
					}
					g.setAlphaValue(alpvalue);
				}
			} else {
				if (value < 1000 && alpvalue != 0) {
					alpvalue -= 5;
					if (alpvalue<0) {
						alpvalue=0;
					}
				}
				g.setAlphaValue(alpvalue);
			}
			// The boss bar has a fixed screen position; its layers sit at y 419 - 384 = 35.
			g.drawTexture(xue1[1], 419, 0);
			if (Npc_states != 3) {
				switch (npchp / onexue_count) {
				case 0:
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue1[5], 420, 419 - 384);
					g.setClip(0, 0, 800, 480);
					break;
				case 1:
					g.drawTexture(xue1[5], 420, 419 - 384);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue1[4], 420, 419 - 384);
					g.setClip(0, 419 - 386, 800, shuzi_hight);
					g.drawTexture(xue, 430, 419 - 386);
					g.setClip(0, 0, 800, 480);
					break;
				case 2:
					g.drawTexture(xue1[4], 420, 419 - 384);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue1[3], 420, 419 - 384);
					g.setClip(0, 419 - 386, 800, shuzi_hight);
					g.drawTexture(xue, 430, 419 - 386 - shuzi_hight);
					g.setClip(0, 0, 800, 480);
					break;
				case 3:
				case 4:
					g.drawTexture(xue1[3], 420, 419 - 384);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue1[2], 420, 419 - 384);
					g.setClip(0, 419 - 386, 800, shuzi_hight);
					g.drawTexture(xue, 430, 419 - 386 - shuzi_hight * 2);
					g.setClip(0, 0, 800, 480);
					break;
				default:
					break;
				}
			}
			// 特效
			if (booltexiao!=null&&alpvalue==255) {
				booltexiao.paint(g);
					if (booltexiao.isBoolremove()) {
						booltexiao=null;
					}
			}else {
				g.drawTexture(xue1[6],texiaox , 5);
			}
			// The level number is drawn as text at a fixed spot under the current alpha.
			g.drawString(lv + "", 579, 80, LColor.black);
			// The alpha is reset so that later drawing by other code is not faded.
			g.setAlphaValue(255);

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
		// Reports x with a 50-pixel offset scaled by bei.
		return x + (int) (50 * bei);
	}

	@Override
	public void setX(int x) {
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
		// Death is final. A hit request is taken only while walking and while boolbeihit allows
		// it. Any other request resets index and plays a sound for attack or death.
		if (Npc_states != 3) {
			if (npc_states == 2) {
				if (boolbeihit && Npc_states == 0) {
					index = 0;
					Npc_states = npc_states;
					boolbeihit = false;
					ALUtilSound.NpcSound("dinpc2beihit.ogg", x, 1);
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
			// xue_len is the remainder within the current layer scaled to the texture width: with
			// 1000 per layer, 2500 HP and a 200-pixel texture, 500*200/1000 = 100. The check is on
			// the table's max HP.
			xue_len = (npchp % onexue_count) * xue1[2].getWidth() / onexue_count;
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
