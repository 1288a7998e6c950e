/*
 * Controls a mostly stationary enemy that lunges left briefly, changes its face overlay with its
 * state and fades out after death. logic() advances state per tick and paint() draws it per frame.
 * setNpc_states() and setNpchp() are the entry points that change state and health. If init()
 * receives more than six xue textures, paint() also draws a layered health bar at the top of the
 * screen, with a segment-count strip, a level number and an effect from BoolTeXiao.
 */
package MyGame.Npc;

import MyGame.Tool.BoolTeXiao;
import MyGame.Tool.Data;

import loon.core.geom.Matrix;
import loon.core.geom.Vector2f;
import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_di17 implements MyNpc {
	private int index;
	private LTexture pao, die;
	private LTexture yinying;
	private LTexture[] xue;// 血的容器
	private int yinying_w, yinying_h;
	private int NpcID;
	// 速度
	private float Npc_speed;
	private boolean boolour;// 是否再玩家攻击范围
	private int x, y, w1, h1, w2, h2;
	private int value;// 死亡透明响应
	private float rotation;
	private Matrix m;
	private int npchp;
	private int hittime;
	private int hp_xian;

	/**
	 * 0-移动 1-攻击 2-被攻击 3-死亡
	 */
	private int Npc_states;
	private int hit_index;// 攻击延时间隔
	private int onexue_count, shuzi_hight, xue_len;
	private int lv;
	private BoolTeXiao booltexiao;
	private boolean boolmove;
	private int move_index;
	private float bei;
	private LColor color;

	private boolean boolbestboss;// 是否是bestboss
	/**
	 * Expression overlays drawn over the body, one per state group: index 0 while idle, 1 when
	 * dead, 2 when hit, 3 when attacking.
	 */
	private LTexture[] biaoqing = new LTexture[4];
	private int texiaox;
	private int alpvalue;

	@Override
	public int getIndex() {
		return index;
	}

	@Override
	public void setIndex(int index) {
		this.index = index;
	}

	private int Look_speed = 2;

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
		// Fixed screen x of the effect texture xue[6], used both by the animated effect and by the
		// static fallback in paint().
		texiaox = 597;
		if (xue.length > 6) {
			boolbestboss = true;
			booltexiao = new BoolTeXiao(xue[6], 1, texiaox, 5, 0, 0, 20, null,
					2000, 1, true);
		}
		// Copies you[2]..you[5] into biaoqing[0]..[3], so you must hold at least six textures.
		for (int i = 0; i < biaoqing.length; i++) {
			switch (i) {
			case 0:
				biaoqing[i] = you[2];
				break;
			case 1:
				biaoqing[i] = you[3];
				break;
			case 2:
				biaoqing[i] = you[4];
				break;
			case 3:
				biaoqing[i] = you[5];
				break;
			}
		}
		pao = you[0];
		die = you[1];
		this.boolour = boolour;
		NpcID = ID;
		w1 = pao.getWidth();
		h1 = pao.getHeight();
		w2 = die.getWidth();
		h2 = die.getHeight();
		Npc_speed = SPEED;
		value = 1500;
		this.x = x;
		this.y = y;
		npchp = Data.DI_NPCHP[NpcID - 1];
		hittime = Data.MY_NPCHITTIMED[NpcID - 1];
		yinying_w = yinying.getWidth();
		yinying_h = yinying.getHeight();
		m = new Matrix();
		// Health covered by one bar segment. For example, npchp 400 gives 100, so full health
		// divides to 4 segments.
		onexue_count = (npchp / 4);
		// The number strip xue[0] holds eight rows stacked vertically. paint() clips to one row of
		// this height.
		shuzi_hight = (xue[0].getHeight() / 8);
		xue_len = xue[2].getWidth();
		lv = Data.play_guanka + 6;
	}

	private final float SPEED = -1.2f;

	@Override
	public void logic() {
		index++;
		hittime++;
		rotation += 1;
		switch (Npc_states) {
		case 0:// static
			move_index++;
			// Starts a lunge every 300 ticks, at move_index 290, and resets index so the lunge can
			// be timed from zero.
			if (move_index % 300 == 290) {
				boolmove = true;
				index = 0;
			}
			if (boolmove) {
				// Adding -1.2f and truncating moves 2 px per tick. For example, x 700 becomes
				// 698.8, which truncates to 698. x is then clamped at 500.
				x = (int) (x + Npc_speed);
				if (x < 500) {
					x = 500;
				}
				// Stops after about 40 ticks and restarts the 300-tick wait from zero.
				if (index > 40) {
					boolmove = false;
					move_index = 0;
				}
			}
			break;
		case 1:// hit
			// Holds index at 10 while hit_index counts past 10, so an attack lasts about 21 ticks
			// before the enemy returns to idle.
			if (index > 10) {
				index = 10;
				hit_index++;
				if (hit_index > 10) {
					index = 0;
					Npc_states = 0;
					hit_index = 0;
				}
			}
			break;
		case 2:// beihit
			if (index > 6) {
				index = 0;
				Npc_states = 0;
			}
			break;
		case 3:
			// value starts at 1500, so it reaches 0 after 100 ticks. Because paint() caps alpha at
			// 255, visible fading only begins after about 83 ticks.
			value -= 15;
			if (value <= 0) {
				value = 0;
			}
			break;
		}
	}

	@Override
	public void paint(GLEx g) {
		// After a hit, setNpchp() sets hp_xian to 1. It then counts to 18 and resets, and y shifts
		// by hp_xian % 4 pixels so the body shakes.
		if (hp_xian != 0) {
			hp_xian++;
			if (hp_xian > 18) {
				hp_xian = 0;
			}
		}
		// The shadow is drawn squashed vertically by the matrix scale and turned by rotation,
		// which grows one degree per tick.
		m.scale(1, 0.3f);
		g.setMatrixMode(m);
		g.drawTexture(yinying, x - Data.mapx + 20, y + 650, null, rotation,
				new Vector2f(yinying_w >> 1, yinying_h >> 1), 0.96f, null);
		m.scale(1, 1);
		g.setMatrixMode(m);
		switch (Npc_states) {
		case 0:
			g.drawTexture(pao, x - Data.mapx, y - h1 - hp_xian % 4);
			g.drawTexture(biaoqing[0], x - Data.mapx + 35, y
					- h1 - hp_xian % 4+60);
			break;
		case 1:
			g.drawTexture(pao, x - Data.mapx, y - h1 - hp_xian % 4, null, 0,
					null, 1, null);
			g.drawTexture(biaoqing[3], x - Data.mapx + 35, y
					- h1 - hp_xian % 4+60, null, 0,
					null, 1, null);
			break;
		case 2:
			g.drawTexture(pao, x - Data.mapx, y - h1 - hp_xian % 4);
			g.drawTexture(biaoqing[2], x - Data.mapx + 35, y
					- h1 - hp_xian % 4+60);
			break;
		case 3:
			int alpha = value;
			if (alpha > 255) {
				alpha = 255;
			}
			g.setAlphaValue(alpha);
			g.drawTexture(die, x - Data.mapx - 50, y - h2 + 10);
			g.drawTexture(biaoqing[1], x - Data.mapx + 40, y
					- h2 + 150);
			g.setAlphaValue(255);
			break;
		}
		if (boolbestboss) {
			if (Npc_states != 3) {
				if (alpvalue != 255) {
					alpvalue += 15;
					if (alpvalue > 255) {
						alpvalue = 255;
					}
					g.setAlphaValue(alpvalue);
				}
			} else {
				// Once dead, the bar waits until value drops below 1000 (34 ticks in) and then
				// fades 5 per frame. While alive, it fades in 15 per frame up to 255.
				if (value < 1000) {
					if (alpvalue != 0) {
						alpvalue -= 5;
						if (alpvalue < 0) {
							alpvalue = 0;
						}
					}
				}
				g.setAlphaValue(alpvalue);
			}
			g.drawTexture(xue[1], 419.0f, 0.0f);
			if (Npc_states != 3) {
				// The number of full segments left picks the two layers. The next lower layer is
				// drawn whole, and the current layer is clipped to xue_len over it. For example,
				// npchp 250 with onexue_count 100 gives 2, so xue[4] shows in full and xue[3] is
				// clipped, with the number strip shifted up one row.
				switch (npchp / onexue_count) {
				case 0:
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[5], 420.0f, 35.0f);
					g.setClip(0, 0, 800, 480);
					break;
				case 1:
					g.drawTexture(xue[5], 420.0f, 35.0f);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[4], 420.0f, 35.0f);
					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430.0f, 33.0f);
					g.setClip(0, 0, 800, 480);
					break;
				case 2:
					g.drawTexture(xue[4], 420.0f, 35.0f);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[3], 420.0f, 35.0f);
					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430.0f, 33 - shuzi_hight);
					g.setClip(0, 0, 800, 480);
					break;
				case 4:
				// Case 4 only occurs at exactly full health, where the division gives 4.
				case 3:
					g.drawTexture(xue[3], 420.0f, 35.0f);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[2], 420.0f, 35.0f);
					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430.0f, 33 - shuzi_hight * 2);
					g.setClip(0, 0, 800, 480);
					break;
				}
			}
			// The animated effect plays only at full bar opacity. Once it reports removal it is
			// dropped, and the static xue[6] texture is drawn instead.
			if (booltexiao != null && alpvalue == 255) {
				booltexiao.paint(g);
				if (booltexiao.isBoolremove()) {
					booltexiao = null;
				}
			} else {
				g.drawTexture(xue[6], texiaox, 5.0f);
			}
			// Two-digit levels start 6 px further left.
			if (lv < 10) {
				g.drawString("" + lv, 585.0f, 80.0f, LColor.black);
			} else {
				g.drawString("" + lv, 579.0f, 80.0f, LColor.black);
			}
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
		return 0;
	}

	@Override
	public int getH3() {
		return 0;
	}

	@Override
	public int getW4() {
		return 0;
	}

	@Override
	public int getH4() {
		return 0;
	}

	@Override
	public int getW5() {
		return 0;
	}

	@Override
	public int getH5() {
		return 0;
	}

	@Override
	public int getX() {
		// Reports a position 40 px right of the drawing origin.
		return x + 40;
	}

	@Override
	public void setX(int x) {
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
		// Death is final. From idle, any state is accepted, and an attack cancels a lunge in
		// progress. From attack or hit, only death is accepted.
		if (Npc_states != 3) {
			if (Npc_states == 0) {
				index = 0;
				Npc_states = npc_states;
				if (Npc_states == 1) {
					move_index = 0;
					boolmove = false;
				}
			}
			if (npc_states == 3) {
				index = 0;
				Npc_states = npc_states;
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
		// Starts the shake counter used in paint().
		hp_xian = 1;
		this.npchp = npchp;
		if (Data.DI_NPCHP[NpcID - 1] != 0) {
			// xue_len is the remainder of health within the current segment, scaled to the bar
			// width. For example, npchp 250, onexue_count 100 and width 300 give 50 * 300 / 100 =
			// 150. An exact multiple gives 0, so only the layer beneath shows.
			xue_len = (npchp % onexue_count * xue[2].getWidth() / onexue_count);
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
