/*
 * An enemy that walks left across the scrolling map, attacks, reacts to hits and plays a death
 * animation that fades out. The game calls logic() once per tick and then paint(). State lives in
 * Npc_states (0 walk, 1 attack, 2 hit reaction, 3 death). A tick counter, index, is divided by
 * Look_speed to pick the sprite-sheet frame. init must run first because it sets the textures,
 * frame sizes, hp and hp per bar segment. When xue holds more than six textures, the health bar is
 * drawn fixed at the top of the screen with a fade and an effect, instead of above the enemy's
 * head.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.BoolTeXiao;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_di12 implements MyNpc {
	private LTexture pao;// 与NPC相关的属性
	private LTexture hit;
	private LTexture beihit;
	private LTexture die;
	private LTexture yinying;
	/**
	 * Indexes 0 to 5 are drawn in every bar layout; index 6 is used only when the array is longer
	 * than six.
	 */
	private LTexture[] xue;// 血条相关
	private int pao_index;// 与NPC相关的属性
	private int shuzi_hight;// 与NPC相关的属性
	private int Npc_states;// 与NPC相关的属性
	private int hittime = 0;// 与NPC相关的属性
	private int index = 0;// 与NPC相关的属性
	/**
	 * Float position that accumulates the fractional speed, while x holds its truncation: at -3.3
	 * per tick, 100 becomes 96.7 (x 96) and then 93.4 (x 93).
	 */
	private float fx;// 与NPC相关的属性
	private int hit_index = 0;
	private int NpcID;
	private int npchp;
	private int value;
	private boolean boolour;
	private boolean boolbeihit;
	/**
	 * Set to a quarter of the starting hp, so npchp / onexue_count gives a bar segment from 0 to
	 * 4; for example, 1000 hp gives 250 per segment.
	 */
	private int onexue_count; // 每格血条的血量
	private int x;
	private int y;
	private int h1;// 与NPC相关的属性
	private int h2;// 与NPC相关的属性
	private int h3;// 与NPC相关的属性
	private int h4;// 与NPC相关的属性
	private int h5;// 与NPC相关的属性
	private int w1;// 与NPC相关的属性
	private int w2;// 与NPC相关的属性
	private int w3;// 与NPC相关的属性
	private int w4;// 与NPC相关的属性
	private int w5;// 与NPC相关的属性
	private int xue_len;// 与NPC相关的属性
	int colorc;// 与NPC相关的属性
	private float bei;// 与NPC相关的属性
	/**
	 * Ticks per animation frame; with 8 walk frames one walk cycle lasts 16 ticks.
	 */
	private int Look_speed = 2; // 与NPC相关的属性
	private final float SPEED = -3.3f;// 与NPC相关的属性
	private LColor color;// 与NPC相关的属性
	private int pao_len;
	private int hit_len;
	private int beihit_len;
	private int die_len;
	private float Npc_speed;
	private boolean boolbestboss;
	private BoolTeXiao booltexiao;
	private int texiaox;
	/**
	 * Starts at 0 and is raised by paint, so the top bar fades in.
	 */
	private int alpvalue;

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
	public void init(LTexture[] you, LTexture yinying, float bili, int ID, int x, int y, boolean boolour,
			LTexture[] xue) {
		this.yinying = yinying;
		this.xue = xue;
		this.texiaox = 597;
		// -----------只有boss才有
		if (xue.length > 6) {
			boolbestboss = true;
			this.booltexiao = new BoolTeXiao(xue[6], 1, texiaox, 5f, 0f, 0f, 20, null, 2000, 1, true);
		}
		pao = you[0];
		hit = you[1];
		beihit = you[2];
		die = you[3];
		this.boolour = boolour;
		this.NpcID = ID;
		pao_len = 8;
		hit_len = 6;
		beihit_len = 1;
		die_len = 7;
		bei = bili;
		// Frame width is the sheet width divided by its frame count, then scaled by bei.
		w1 = (int) ((you[0].getWidth() / pao_len) * bei); // 宽度
		h1 = (int) (you[0].getHeight() * bei); // 高度
		w2 = (int) ((you[1].getWidth() / hit_len) * bei); // 宽度
		h2 = (int) (you[1].getHeight() * bei); // 高度
		w3 = (int) ((you[2].getWidth() / beihit_len) * bei); // 宽度
		h3 = (int) (you[2].getHeight() * bei); // 高度
		w4 = (int) ((you[3].getWidth() / die_len) * bei); // 宽度
		h4 = (int) (you[3].getHeight() * bei); // 高度
		w5 = 0;
		h5 = 0;
		Npc_speed = SPEED;
		value = 2000;
		fx = x;
		this.x = x;
		this.y = y;
		// NpcID is 1-based, so an ID of 0 indexes -1 and throws.
		this.npchp = Data.DI_NPCHP[NpcID - 1];
		this.hittime = Data.MY_NPCHITTIMED[NpcID - 1];
		// Starting hp must be at least 4 so this is nonzero, because paint and setNpchp divide by
		// it.
		onexue_count = npchp / 4;
		// The digit strip is split into 8 equal rows.
		shuzi_hight = xue[0].getHeight() / 8;
		xue_len = xue[2].getWidth();
		boolbeihit = true;
	}

	@Override
	public void logic() {
		this.index++;
		this.hittime++;
		switch (Npc_states) {
		case 0: // NPC向左走路
			// At the end of each walk cycle the index wraps and a sound may play at a random
			// chance.
			if (index > pao_len * Look_speed - 1) {
				index = 0;
				if (ALUtil.getRandomNumber(0, 20) == 1) {
					ALUtilSound.NpcSound("dinpc4deyi.ogg", this.x, 1.0f);
				}
			}
			// The enemy moves only once hittime has reached its per-ID delay, so setHittime can
			// pause walking.
			if (hittime >= Data.MY_NPCHITTIMED[this.NpcID - 1]) {
				fx += Npc_speed;
			}
			this.x = (int) fx;
			break;
		case 1: // NPC攻击
			// Holds the last attack frame (index 11) and counts extra ticks; once hit_index passes
			// 25 it returns to walking and re-enables the hit reaction.
			if (index > hit_len * Look_speed - 1) {
				hit_index++;
				index = hit_len * Look_speed - 1;
				if (hit_index > 25) {
					index = 0;
					Npc_states = 0;
					hit_index = 0;
					boolbeihit = true;
				}

			}
			break;
		case 2: // NPC_被击
			// The hit reaction lasts beihit_len*3*Look_speed = 6 ticks, then the enemy walks
			// again.
			if (index > beihit_len * 3 * Look_speed - 1) {
				index = 0;
				Npc_states = 0;
			}
			break;
		case 3:
			// Holds the last death frame and lowers value by 15 per tick, down to 0; paint uses
			// value as alpha, so from 2000 the fade starts after about 117 ticks and reaches 0 at
			// 134.
			if (index > die_len * Look_speed - 1) {
				index = die_len * Look_speed - 1;
				this.value -= 15;
				if (this.value <= 0)
					this.value = 0;
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void paint(GLEx g) {
		if (Npc_states != 3) {
			if (!boolbestboss) {
				g.drawTexture(xue[1], x - Data.mapx + 70, y - h1 - 70);
				// The segment picks the layout. For example, with 250 per segment and 600 hp the
				// result is 2: xue[4] is drawn full, xue[3] is clipped to xue_len, and the digit
				// strip moves up one row.
				switch (npchp / onexue_count) {
				case 0:
					g.setClip(x - Data.mapx + 70, 0, xue_len, 480);
					g.drawTexture(xue[5], x - Data.mapx + 70, y - h1 - 70);
					// Restores the clip to the full 800x480 screen; every clipped draw here is
					// followed by this reset.
					g.setClip(0, 0, 800, 480);
					break;
				case 1:
					g.drawTexture(xue[5], x - Data.mapx + 70, y - h1 - 70);
					g.setClip(x - Data.mapx + 70, 0, xue_len, 480);
					g.drawTexture(xue[4], x - Data.mapx + 70, y - h1 - 70);
					// The clip shows one digit row, and shifting the draw up by shuzi_hight
					// selects the next row.
					g.setClip(0, y - h1 - 34, 800, shuzi_hight);
					g.drawTexture(xue[0], x - Data.mapx + 148, y - h1 - 34);
					g.setClip(0, 0, 800, 480);
					break;
				case 2:
					g.drawTexture(xue[4], x - Data.mapx + 70, y - h1 - 70);
					g.setClip(x - Data.mapx + 70, 0, xue_len, 480);
					g.drawTexture(xue[3], x - Data.mapx + 70, y - h1 - 70);
					g.setClip(0, y - h1 - 34, 800, shuzi_hight);
					g.drawTexture(xue[0], x - Data.mapx + 148, y - h1 - 34 - shuzi_hight);
					g.setClip(0, 0, 800, 480);
					break;
				case 3:
				case 4:
					g.drawTexture(xue[3], x - Data.mapx + 70, y - h1 - 70);
					g.setClip(x - Data.mapx + 70, 0, xue_len, 480);
					g.drawTexture(xue[2], x - Data.mapx + 70, y - h1 - 70);
					g.setClip(0, y - h1 - 34, 800, shuzi_hight);
					g.drawTexture(xue[0], x - Data.mapx + 148, y - h1 - 34 - shuzi_hight * 2);
					g.setClip(0, 0, 800, 480);
					break;
				default:
					break;
				}
			}
			g.drawTexture(yinying, x - Data.mapx + 75, y - 15, null, 0f, null, 1.1f, null);// 画阴影
		}
		switch (Npc_states) { // 按状态绘制NPC
		case 0:
			// The clip is one frame wide; the sheet is shifted left by frame*w1, so index 5 shows
			// frame 2 (5/2) at offset 2*w1.
			g.setClip(x - Data.mapx, 0, w1, 480);
			g.drawTexture(pao, x - (index / Look_speed) * w1 - Data.mapx, y - h1, color, 0f, null, bei, null);
			g.setClip(0, 0, 800, 480);
			break;
		case 1:
			g.setClip(x - Data.mapx - 12, 0, w2, 480);
			g.drawTexture(hit, x - (index / Look_speed) * w2 - Data.mapx - 12, y - h2, color, 0f, null, bei, null);
			g.setClip(0, 0, 800, 480);
			break;
		case 2:
			g.setClip(x - Data.mapx, 0, w3, 480);
			g.drawTexture(beihit, x - (index / (Look_speed * 3)) * w3 - Data.mapx, y - h3, color, 0f, null, bei,
					null);
			g.setClip(0, 0, 800, 480);
			break;
		case 3:
			if (index == die_len * Look_speed - 1) { // 死亡最后一帧，逐渐淡出
				int alpha = value;
				if (alpha > 255) {
					alpha = 255;
				}
				g.setAlphaValue(alpha);
				g.setClip(x - Data.mapx + 50, 0, w4, 480);
				g.drawTexture(die, x - ((die_len - 1) * w4) - Data.mapx + 50, y - h4, color, 0f, null, bei, null);
				g.setClip(0, 0, 800, 480);
				g.setAlphaValue(255);
			} else {
				g.setClip(x - Data.mapx + 50, 0, w4, 480);
				g.drawTexture(die, x - (index / Look_speed) * w4 - Data.mapx + 50, y - h4, color, 0f, null, bei, null);
				g.setClip(0, 0, 800, 480);
			}
			break;
		default:
			break;
		}
		// While alive, alpha rises by 15 per paint up to 255. After death, once value drops below
		// 1000, alpha falls by 5 per paint.
		if (boolbestboss) {
			if (Npc_states != 3) {
				if (alpvalue != 255) {
					this.alpvalue += 15;
					if (this.alpvalue > 255) {
						this.alpvalue = 255;
					}
					g.setAlphaValue(alpvalue);
				}
			} else {
				if (this.value < 1000) {
					if (alpvalue != 0) {
						this.alpvalue -= 5;
						if (this.alpvalue < 0) {
							this.alpvalue = 0;
						}
					}
				}
				g.setAlphaValue(alpvalue);
			}
			g.drawTexture(xue[1], 419f, 0f);
			if (Npc_states != 3) {
				switch (npchp / onexue_count) {
				case 0:
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[5], 420f, 35f);
					g.setClip(0, 0, 800, 480);
					break;
				case 1:
					g.drawTexture(xue[5], 420f, 35f);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[4], 420f, 35f);
					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430f, 33f);
					g.setClip(0, 0, 800, 480);
					break;
				case 2:
					g.drawTexture(xue[4], 420f, 35f);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[3], 420f, 35f);
					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430f, 33 - shuzi_hight);
					g.setClip(0, 0, 800, 480);
					break;
				case 3:
				case 4:
					g.drawTexture(xue[3], 420f, 35f);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[2], 420f, 35f);
					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430f, 33 - shuzi_hight * 2);
					g.setClip(0, 0, 800, 480);
					break;
				default:
					break;
				}
			}
			// The effect plays only at full alpha and is dropped once it reports removal;
			// otherwise the static xue[6] is drawn.
			if (booltexiao != null && alpvalue == 255) {
				this.booltexiao.paint(g);
				if (this.booltexiao.isBoolremove()) {
					this.booltexiao = null;
				}
			} else {
				g.drawTexture(xue[6], texiaox, 5f);
			}
			// Prints the level number plus 6 in black.
			g.drawString((Data.play_guanka + 6) + "", 579f, 80f, LColor.black);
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
		// Reports a point offset by 60*bei from the drawing x.
		return x + (int) (60 * bei);
	}

	@Override
	public void setX(int x) {
		// Keeps fx in step, so the next walk step does not snap back to the old float position.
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
		return Npc_states;
	}

	@Override
	public void setNpc_states(int npc_states) {
		// Death is terminal. A hit reaction starts only from walking and only while boolbeihit is
		// set. That flag is cleared here and restored only when an attack ends, so later hits are
		// ignored until then. Entering death plays a sound.
		if (Npc_states != 3) {
			if (npc_states == 2) {
				if (boolbeihit) {
					if (Npc_states == 0) {
						index = 0;
						Npc_states = npc_states;
						boolbeihit = false;
					}
				}
			} else {
				index = 0;
				Npc_states = npc_states;
				switch (Npc_states) {
				case 3: // 播放死音
					ALUtilSound.NpcSound("dinpc4die.ogg", x, 1.0f);
					break;
				default:
					break;
				}
			}
		}
	}

	@Override
	public void setNpc_speed(int npc_speed) {
		// Takes an int, so a fractional speed such as the default -3.3 cannot be restored through
		// this.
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

	@Override
	public void setNpchp(int npchp) {
		this.npchp = npchp;
		if (Data.DI_NPCHP[NpcID - 1] != 0) {
			// The bar fill is the remainder within the current segment as a share of the bar
			// width. For example, 600 % 250 = 100 gives 100/250 of the width, and an exact
			// multiple gives 0, which shows only the lower layer.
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
