/*
 * Drives one friendly unit that has only run, attack and death strips; the run strip is also
 * reused, at half animation speed, as state 1. logic() advances index per state once a tick, and
 * paint() clips one frame from the strip at index / Look_speed. The states used are 0 run, 1 the
 * slowed run strip, 2 attack and 4 death. setNpc_states() never enters 3 and never leaves 4.
 * setNpchp() records damage and shows the health bar for the next paints.
 */
package MyGame.Npc;

import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

// 我方6号 娜娜,场上只能有一个;只有跑(兼待机)、攻击、死亡三张图,不被击退
public class Npc_our6 implements MyNpc {

	private int index, x, y, Npc_states, value, hittime; // 运动状态
	private int pao_len, hit_len, die_len, huang_len, xue_len;

	private LTexture[] xue;
	private LTexture yinying, pao, huang, hit, die;
	/**
	 * w4/h4 and w6/h6 stay 0, and w2 equals w1 because both come from the run strip.
	 */
	private int w1, w2, w3, w4, w5, w6, hit_index;
	private int h1, h2, h3, h4, h5, h6;

	private int npchp; // 现在血多少
	private int xue_w; // 血的长度数值
	private int NpcID; // npcID，1开始

	private float Npc_speed; // 原速度
	private boolean boolour; // 是否敌人用的怪
	private int Look_speed; // 用来控制速度用的
	private final float SPEED = 1.9f;
	private int hp_xian; // 控制血条显示60帧
	private float fx;

	public Npc_our6() {
		// Three ticks per animation frame.
		Look_speed = 3;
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
	public void init(LTexture[] you, LTexture yinying, float bili, int ID, int x, int y, boolean boolour,
			LTexture[] xue) {
		this.yinying = yinying;
		this.xue = xue;
		pao = you[0];
		huang = you[0];
		hit = you[1];
		die = you[2];
		this.boolour = boolour;
		NpcID = ID;
		pao_len = 7;
		huang_len = 7;
		hit_len = 6;
		die_len = 11;
		w1 = you[0].getWidth() / pao_len;
		h1 = you[0].getHeight();
		w2 = you[0].getWidth() / huang_len;
		h2 = you[0].getHeight();
		w3 = you[1].getWidth() / hit_len;
		h3 = you[1].getHeight();
		w4 = 0;
		h4 = 0;
		w5 = you[2].getWidth() / die_len;
		h5 = you[2].getHeight();
		w6 = 0;
		h6 = 0;
		Npc_speed = SPEED;
		value = 1500;
		fx = x;
		this.x = x;
		this.y = y;
		npchp = Data.MY_NPCHP[NpcID - 1];
		// Tables are indexed from ID 1. hittime starts at the threshold, so the unit moves at
		// once.
		hittime = Data.MY_NPCHITTIMEO[NpcID - 1];
		// The bar is drawn at 90% of the texture width, which is also the full-hp fill. Example:
		// width 100 gives 90 px.
		xue_w = (int) (xue[0].getWidth() * 0.9);
		xue_len = xue_w;
	}

	@Override
	public void logic() {
		index++;
		hittime++;
		switch (Npc_states) {
		case 0:
			if (index > pao_len * Look_speed - 1)
				index = 0;
			// Moves only after hittime reaches the threshold. Speed is full on index 4 to 17 and
			// half on index 0 to 3 and 18 to 20.
			if (hittime >= Data.MY_NPCHITTIMEO[NpcID - 1]) {
				if (index > Look_speed && index < pao_len * Look_speed - Look_speed)
					fx += Npc_speed;
				else
					fx += Npc_speed / 2;
			}
			x = (int) (fx);
			break;
		case 1:
			// State 1 cycles over 42 ticks, six per frame, matching paint's index / (Look_speed *
			// 2).
			if (index > huang_len * 2 * Look_speed - 1) {
				index = 0;
			}
			break;
		case 2:
			// hit_index counts on index 12 to 16, then once per tick while index is pinned on the
			// last frame (17). Once it passes 20 the unit runs again, about 16 ticks after the
			// animation ends.
			if (index >= Look_speed * 4 && index < hit_len * Look_speed - 1) {
				hit_index++;
			} else if (index > hit_len * Look_speed - 1) {
				hit_index++;
				index = hit_len * Look_speed - 1;
				if (hit_index > 20) {
					index = 0;
					Npc_states = 0;
					hit_index = 0;
				}
			}
			break;
		case 4:
			// Death pins the last frame and counts value down 15 a tick. Used as alpha capped at
			// 255, the starting 1500 stays opaque for about 84 ticks, then fades over about 17.
			if (index > die_len * Look_speed - 1) {
				index = die_len * Look_speed - 1;
				// 死亡后一段时间减少,透明状态消失
				value -= 15;
				if (value <= 0)
					value = 0;
			}
			break;
		}
	}

	@Override
	public void paint(GLEx g) {
		if (Npc_states != 4) {
			if (hp_xian != 0) // 等于0是不显示,不等于0为显示,显示60帧
			{
				// hp_xian advances here in paint, not in logic. setNpchp sets it to 1, and the bar
				// shows while it holds values 2 to 59, so for 58 paints.
				hp_xian++;
				if (hp_xian >= 60)
					hp_xian = 0;
			}
			if (hp_xian < 60 && hp_xian > 0) {
				g.drawTexture(xue[0], x - Data.mapx + 15, y - h1, xue_w, xue[0].getHeight());
				// The green fill, clipped to xue_len, shows the remaining share of hp.
				g.setClip(x - Data.mapx + 15, y - h1, xue_len, 480);
				g.drawTexture(xue[1], x - Data.mapx + 15, y - h1, LColor.green);
				g.setClip(0, 0, 800, 480);
			}
			g.drawTexture(yinying, x - Data.mapx + 33, y - 10, null, 0, null, 0.8f, null);
		}
		switch (Npc_states) {
		case 0:
			g.setClip(x - Data.mapx, y - h1, w1, 480);
			g.drawTexture(pao, x - (index / Look_speed) * w1 - Data.mapx, y - h1);
			g.setClip(0, 0, 800, 480);
			break;
		case 1:
			g.setClip(x - Data.mapx, y - h2, w2, 480);
			g.drawTexture(huang, x - (index / (Look_speed * 2)) * w2 - Data.mapx, y - h2);
			g.setClip(0, 0, 800, 480);
			break;
		case 2:
			g.setClip(x - Data.mapx, y - h3, w3, 480);
			g.drawTexture(hit, x - (index / Look_speed) * w3 - Data.mapx, y - h3);
			g.setClip(0, 0, 800, 480);
			break;
		case 4:
			// On the pinned last tick, frame die_len - 1 is drawn with fading alpha; it is the
			// same frame that index / Look_speed gives.
			if (index == die_len * Look_speed - 1) {
				int alpha = value;
				if (alpha > 255)
					alpha = 255;
				g.setAlphaValue(alpha);
				g.setClip(x - Data.mapx, y - h5, w5, 480);
				g.drawTexture(die, x - (die_len - 1) * w5 - Data.mapx, y - h5);
				g.setClip(0, 0, 800, 480);
				g.setAlphaValue(255);
			} else {
				g.setClip(x - Data.mapx, y - h5, w5, 480);
				g.drawTexture(die, x - (index / Look_speed) * w5 - Data.mapx, y - h5);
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
	public int getW6() {
		return w6;
	}

	@Override
	public int getH6() {
		return h6;
	}

	@Override
	public int getX() {
		// Returns x shifted by 65 pixels, not the raw draw position.
		return x + 65;
	}

	@Override
	public void setX(int x) {
		// fx must follow x, or the next run tick would restore the old position.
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
		// 死亡不再变;没有被击图,不进被击状态
		if (Npc_states != 4 && npc_states != 3) {
			// Any accepted change restarts the animation at index 0, even when the state is
			// unchanged.
			index = 0;
			Npc_states = npc_states;
		}
	}

	@Override
	public void setNpc_speed(int npc_speed) {
		this.Npc_speed = npc_speed;
	}

	@Override
	public int getIndex() {
		return index;
	}

	@Override
	public void setIndex(int index) {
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
	public int getNpchp() {
		return npchp;
	}

	@Override
	public void setNpchp(int npchp) {
		hp_xian = 1;
		this.npchp = npchp;
		// Multiplying before dividing keeps integer precision. Example: xue_w 90 and hp 30 of 120
		// give 22.
		if (Data.MY_NPCHP[NpcID - 1] != 0)
			xue_len = xue_w * npchp / Data.MY_NPCHP[NpcID - 1];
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
