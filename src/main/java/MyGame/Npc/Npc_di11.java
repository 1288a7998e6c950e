/*
 * Defines an enemy that walks left, attacks, flinches and dies, each shown by cutting one frame
 * out of a horizontal sprite strip. init must run first: it stores the strips, health-bar textures
 * and HP table values that logic, paint and setNpchp read. logic advances a per-tick counter and
 * moves between states 0 to 3. paint draws the frame for the current state, a four-segment health
 * bar, and the shadow. When the health texture array has more than six entries, the bar is drawn
 * at a fixed screen spot instead, with its own fade and effect.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.BoolTeXiao;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_di11 implements MyNpc {

	private int NpcID;
	private LTexture pao;
	private LTexture hit;
	private LTexture beihit;
	private LTexture die;
	private int pao_len, hit_len, beihit_len, die_len;
	private float bei;
	private int w1, h1;// 跑
	private int w2, h2;// 打
	private int w3, h3;// 被打
	private int w4, h4;// 死了
	private int w5, h5;
	private int y;
	private float fx;
	private int x;
	private float Npc_speed;
	/**
	 * Tick counter within the current animation; the frame shown is index / Look_speed, so with
	 * Look_speed 2 each frame lasts two ticks.
	 */
	private int index;
	private final float SPEED = -4;
	private int Npc_states;
	private boolean boolbeihit;
	/**
	 * Set to 2000 by init; after the last death frame it drops 15 per tick and doubles as the
	 * corpse alpha, capped at 255.
	 */
	private int value;
	private boolean boolour;
	private int Look_speed = 2;
	private int npchp;
	private LColor color;
	int colorc;
	private LTexture yinying;
	private LTexture[] xue;
	private int xue_len;
	private int shuzi_hight;
	/**
	 * HP per bar segment, a quarter of the starting HP, so npchp / onexue_count gives segment 0 to
	 * 4.
	 */
	private int onexue_count;
	/**
	 * Alpha of the boss overlay, raised while alive and lowered after death.
	 */
	private int alpvalue;
	private int texiaox;
	private BoolTeXiao booltexiao;
	private int pao_index;
	private int hit_index;
	private int hittime;
	
	private boolean boolbestboss;

	public Npc_di11() {

	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getLook_speed() {
		return Look_speed;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getNpchp() {
		return npchp;
	}

	/**
	 * xue_len is the filled width of the current segment. Example: starting HP 400 gives
	 * onexue_count 100; HP 250 with a 200-pixel bar gives 50 * 200 / 100 = 100. The guard skips
	 * this when the table's HP is zero, since onexue_count would then be zero and the modulo would
	 * throw.
	 */
	public void setNpchp(int npchp) {
		this.npchp = npchp;
		if (Data.DI_NPCHP[NpcID - 1] != 0) {
			xue_len = (npchp % onexue_count * xue[2].getWidth() / onexue_count);
		}
	}

	public boolean isBoolour() {
		return boolour;
	}

	public void setBoolour(boolean boolour) {
		this.boolour = boolour;
	}

	@Override
	public void init(LTexture[] you, LTexture yinying, float bili, int ID,
			int x, int y, boolean boolour, LTexture[] xue) {
		this.yinying = yinying;
		this.xue = xue;
		texiaox = 597;

		// Seven or more health textures mark the boss variant; xue[6] is its effect texture.
		if (xue.length > 6) {
			boolbestboss = true;
			booltexiao = new BoolTeXiao(xue[6], 1, texiaox, 5, 0, 0, 20, null,
					2000, 1, true);
		}

		this.pao = you[0];// 跑
		this.hit = you[1];// 打
		this.beihit = you[2];// 被打
		this.die = you[3];// 死了
		this.boolour = boolour;
		this.NpcID = ID;
		pao_len = 9;// 跑
		hit_len = 6;// 打
		beihit_len = 1;// 被打
		die_len = 6;// 死了
		bei = bili;
		// Each strip's width is divided by its frame count, so w1..w4 are one scaled frame.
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
		npchp = Data.DI_NPCHP[NpcID - 1];
		// Starting hittime at the table threshold lets the enemy move at once.
		hittime = Data.MY_NPCHITTIMED[NpcID - 1];
		onexue_count = npchp / 4;
		shuzi_hight = xue[0].getHeight() / 8;
		xue_len = xue[2].getWidth();
		boolbeihit = true;// 判断被打
	}

	@Override
	public void logic() {
		// hittime counts up every tick; walking waits until it reaches the table threshold again,
		// so lowering it through setHittime pauses movement.
		index++;
		hittime++;
		switch (Npc_states) {
		// 跑
		case 0:
			// Wraps after 9 frames (index 0..17).
			if (index > pao_len * Look_speed - 1) {
				index = 0;
			}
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
		// 打
		case 1:
			// Freezes on the last attack frame (index 11) for six more ticks, then returns to
			// walking and re-enables flinching.
			if (index > hit_len * Look_speed - 1) {
				hit_index++;
				index = hit_len * Look_speed - 1;
				if (hit_index > 5) {
					index = 0;
					Npc_states = 0;
					hit_index = 0;
					boolbeihit = true;
				}
			}
			break;

		// 被打
		case 2:
			// A flinch lasts beihit_len * 3 * Look_speed = 6 ticks.
			if (index > beihit_len * 3 * Look_speed - 1) {
				index = 0;
				Npc_states = 0;
			}
			break;
		// 死
		case 3:

			// The corpse stays on the last frame while value runs down; from 2000 it falls below
			// 255 after 117 ticks, and only then does it start to fade.
			if (index > die_len * Look_speed - 1) {
				index = die_len * Look_speed - 1;
				value -= 15;
				if (value <= 0) {
					value = 0;
				}
			}
			break;
		}
	}

	@Override
	public void paint(GLEx g) {
		if (Npc_states != 3) {
			if (!boolbestboss) {
				g.drawTexture(xue[1], x - Data.mapx + 120, y - h1 - 40);
				// Each case draws the next lower colour full-width, then the current colour
				// clipped to xue_len. It also picks a row of the xue[0] digit strip by shifting it
				// up by whole multiples of shuzi_hight inside a one-row clip. Case 4 is reached
				// only at full HP.
				switch (npchp / onexue_count) {
				case 0:
					g.setClip(x - Data.mapx + 120, 0, xue_len, 480);
					g.drawTexture(xue[5], x - Data.mapx + 120, y - h1 - 40);
					g.setClip(0, 0, 800, 480);
					break;
				case 1:// 剩下2滴血
					g.drawTexture(xue[5], x - Data.mapx + 120, y - h1 - 40);
					g.setClip(x - Data.mapx + 120, 0, xue_len, 480);
					g.drawTexture(xue[4], x - Data.mapx + 120, y - h1 - 40);
					g.setClip(0, y - h1 - 4, 800, shuzi_hight);
					g.drawTexture(xue[0], x - Data.mapx + 198, y - h1 - 4);
					g.setClip(0, 0, 800, 480);
					break;
				case 2:// 剩下3滴血
					g.drawTexture(xue[4], x - Data.mapx + 120, y - h1 - 40);
					g.setClip(x - Data.mapx + 120, 0, xue_len, 480);
					g.drawTexture(xue[3], x - Data.mapx + 120, y - h1 - 40);
					g.setClip(0, y - h1 - 4, 800, shuzi_hight);
					g.drawTexture(xue[0], x - Data.mapx + 198, y - h1 - 4
							- shuzi_hight);
					g.setClip(0, 0, 800, 480);
					break;

				case 3:
				case 4:
					g.drawTexture(xue[3], x - Data.mapx + 120, y - h1 - 40);
					g.setClip(x - Data.mapx + 120, 0, xue_len, 480);
					g.drawTexture(xue[2], x - Data.mapx + 120, y - h1 - 40);
					g.setClip(0, y - h1 - 4, 800, shuzi_hight);
					g.drawTexture(xue[0], x - Data.mapx + 198, y - h1 - 4
							- shuzi_hight * 2);
					g.setClip(0, 0, 800, 480);
					break;
				}
			}
			// The shadow is drawn before the body so the sprite covers it.
			g.drawTexture(yinying, x - Data.mapx + 125, y - 15, null, 0,
					null, 1.1f, null);
		}

		switch (Npc_states) {
		// 跑
		case 0:
			// The clip is one frame wide at the enemy's position; the strip is shifted left by
			// frame * w1 so only that frame shows. The clip is then restored to the full 800x480
			// screen.
			g.setClip(x - Data.mapx, 0, w1, 480);
			g.drawTexture(pao, x - index / Look_speed * w1 - Data.mapx, y - h1,
					color, 0, null, bei, null);
			g.setClip(0, 0, 800, 480);
			break;
		// 打
		case 1:
			g.setClip(x - Data.mapx + 65, 0, w2, 480);
			g.drawTexture(hit, x - index / Look_speed * w2 - Data.mapx + 65, y
					- h2, color, 0, null, bei, null);
			g.setClip(0, 0, 800, 480);
			break;
		// 被打
		case 2:
			g.setClip(x - Data.mapx + 75, 0, w3, 480);
			g.drawTexture(beihit,
					x - index / (Look_speed * 3) * w3 - Data.mapx + 75, y - h3,
					color, 0, null, bei, null);
			g.setClip(0, 0, 800, 480);
			break;
		// 死
		case 3:

			// Once index sits on the last death frame, that frame is drawn with alpha min(value,
			// 255).
			if (index == die_len * Look_speed - 1) {
				int alpha = value;
				g.setAlphaValue(alpha > 255 ? 255 : alpha);
				g.setClip(x - Data.mapx + 80, 0, w4, 480);
				g.drawTexture(die, x - (die_len - 1) * w4 - Data.mapx + 80, y
						- h4, color, 0, null, bei, null);
				g.setClip(0, 0, 800, 480);
				g.setAlphaValue(255);
			} else {
				g.setClip(x - Data.mapx + 80, 0, w4, 480);
				g.drawTexture(die, x - index / Look_speed * w4 - Data.mapx + 80,
						y - h4, color, 0, null, bei, null);
				g.setClip(0, 0, 800, 480);
			}
			break;
		}

		if (boolbestboss) {
			if (Npc_states != 3) {
				// The boss overlay fades in by 15 per paint. After death it waits until value is
				// under 1000, then fades out by 5 per paint, taking 51 paints from 255 to 0.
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
					if (alpvalue < 0) {
						alpvalue = 0;
					}
				}

				g.setAlphaValue(alpvalue);
			}

			g.drawTexture(xue[1], 419, 0);
			// 下面是血条
			if (Npc_states != 3) {
				switch (npchp / onexue_count) {
				case 0:
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[5], 420, 35);
					g.setClip(0, 0, 800, 480);
					break;
				case 1:// 剩下2叼
					g.drawTexture(xue[5], 420, 35);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[4], 420, 35);
					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430, 33);
					g.setClip(0, 0, 800, 480);
					break;
				case 2:// 剩下3叼
					g.drawTexture(xue[4], 420, 35);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[3], 420, 35);
					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430, 33 - shuzi_hight);
					g.setClip(0, 0, 800, 480);
					break;

				case 3:
				case 4:
					g.drawTexture(xue[3], 420, 35);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[2], 420, 35);
					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430, 33 - shuzi_hight * 2);
					g.setClip(0, 0, 800, 480);
					break;
				}
			}

			// The effect plays only once the overlay is fully opaque and is dropped when it
			// reports removal. Otherwise the static xue[6] image is drawn in its place.
			if (booltexiao != null && alpvalue == 255) {
				booltexiao.paint(g);
				if (booltexiao.isBoolremove()) {
					booltexiao = null;
				}

			} else {
				g.drawTexture(xue[6], texiaox, 5);

			}
			g.drawString("" + (Data.play_guanka + 6), 579, 80, LColor.black);
			g.setAlphaValue(255);

		}
	}

	public float getNpc_speed() {
		return Npc_speed;
	}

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

	/**
	 * Reported x is shifted 105 scaled pixels into the sprite from its drawing origin.
	 */
	public int getX() {
		return x + (int) (105 * bei);
	}

	/**
	 * fx must be set too, because logic rebuilds x from fx every walking tick.
	 */
	public void setX(int x) {
		this.fx = x;
		this.x = x;
	}

	@Override
	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	@Override
	public int getNpc_states() {
		return Npc_states;
	}

	/**
	 * Death is final; later calls are ignored. A flinch is accepted only while walking and only if
	 * boolbeihit is set; it stays cleared until an attack finishes. Other states always restart
	 * the animation at index 0.
	 */
	public void setNpc_states(int npc_states) {
		if (Npc_states != 3) {
			if (npc_states == 2) {
				if (boolbeihit && Npc_states == 0) {
					index = 0;
					Npc_states = npc_states;
					boolbeihit = false;
					ALUtilSound.NpcSound("dinpc1beihit.ogg", x, 1.0f);
				}
			} else {
				index = 0;
				Npc_states = npc_states;
				switch (npc_states) {
				case 3:
					ALUtilSound.NpcSound("dinpc3die.ogg", x, 1.0f);
					break;
				case 1:
					ALUtilSound.NpcSound("dinpc3hit.ogg", x, 1.0f);
					break;
				}
			}
		}

	}

	public void setNpc_speed(int npc_speed) {
		this.Npc_speed = npc_speed;
	}

	public int getW6() {
		return 0;
	}

	public int getH6() {
		return 0;
	}

	@Override
	public int getHittime() {
		return hittime;
	}

	@Override
	public void setHittime(int value) {
		hittime = value;
	}

	public int getHit_index() {
		return hit_index;
	}

	public void setHit_index(int hit_index) {
		this.hit_index = hit_index;
	}
}
