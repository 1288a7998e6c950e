/*
 * A game unit that a caller drives each frame with logic() and then paint(), with behaviour chosen
 * by Npc_states. In state 0 it steps right. States 1, 2 and 3 play their own sprite strips; 2 and
 * 3 fall back to state 0 when done. State 4 holds the last death frame while value drains, and
 * paint uses value as alpha. setNpc_states controls every state change, and setNpchp drives a
 * health bar that paint shows for a short time.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_our9  implements MyNpc {

	/**
	 * index is the per-state tick counter and is reset on each state change; hittime counts up
	 * every tick and gates movement in state 0.
	 */
	private int index, x, y, Npc_states, value, hittime; // 运动状态
	private int pao_len, hit_len, beihit_len, die_len, huang_len, xue_len;

	private LTexture[] xue;
	private LTexture yinying, pao, huang, hit, beihit, die;
	private int w1, w2, w3, w4, w5, w6,hit_index;
	private int h1, h2, h3, h4, h5, h6;

	private int npchp; // 现在血多少
	private int xue_w; // 血的长度数值
	private int NpcID; // npcID，1开始

	private float Npc_speed; // 原速度
	private boolean boolour, boolbeihit; // 是否敌人用的怪,boolbeihit是否被打中
	private int Look_speed; // 用来控制速度用的
	private final float SPEED = 2.4f;
	private int hp_xian; // 控制血条显示60帧
	private float fx;

	public Npc_our9() {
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
		huang = you[1];
		hit = you[2];
		beihit = you[3];
		die = you[4];
		this.boolour = boolour;
		NpcID = ID;
		pao_len = 8;
		huang_len = 1;
		hit_len = 11;
		beihit_len = 1;
		die_len = 11;
		// Each texture is a horizontal strip of equal frames, so frame width is sheet width over
		// frame count: an 800-wide walk sheet with 8 frames gives w1 = 100.
		w1 = you[0].getWidth() / pao_len;
		h1 = you[0].getHeight();
		w2 = you[1].getWidth() / huang_len;
		h2 = you[1].getHeight();
		w3 = you[2].getWidth() / hit_len;
		h3 = you[2].getHeight();
		w4 = you[3].getWidth() / beihit_len;
		h4 = you[3].getHeight();
		w5 = you[4].getWidth() / die_len;
		h5 = you[4].getHeight();
		w6 = 0;
		h6 = 0;
		NpcID = ID;
		Npc_speed = SPEED;
		value = 1500;
		fx = x;
		this.x = x;
		this.y = y;
		npchp = Data.MY_NPCHP[NpcID - 1];
		hittime=Data.MY_NPCHITTIMEO[NpcID-1];
		// The bar is drawn at 90% of the bar texture's width; xue_len starts at that full length
		// and shrinks in setNpchp.
		xue_w = (int) (xue[0].getWidth() * 0.9);
		xue_len = xue_w;
		boolbeihit = true;
	}

	@Override
	public void logic() {
		index++;
		hittime++;
		switch (Npc_states) {
		case 0:
			if (index > pao_len * Look_speed - 1)
				index = 0;
			// The unit stays put until hittime reaches the per-ID table value, so lowering it with
			// setHittime holds the unit still for that many ticks.
			if(hittime>=Data.MY_NPCHITTIMEO[NpcID-1]) {
			// Full speed applies in the middle of the cycle and half speed at both ends: with
			// Look_speed 3 and 8 frames, index 4..20 moves 2.4 and index 0..3 and 21..23 move 1.2.
			if (index > Look_speed && index < pao_len * Look_speed - Look_speed) {
				fx += Npc_speed;
				
			} else
				fx += Npc_speed / 2;
		}
			// x is truncated from fx, so fractional steps still add up over several ticks.
			x = (int) (fx);
			break;
		case 1:
			if (index > huang_len * 2 * Look_speed - 1) {
				index = 0;
			}
			break;
		case 2:
			// With Look_speed 3 and hit_index starting at 0, ticks 15..31 raise hit_index to 17.
			// At tick 33 it passes 15, so the unit returns to state 0 and boolbeihit is set again.
			if(index>=Look_speed*5&&index<hit_len * Look_speed - 1) {
				hit_index++;
				break;
			}
			if (index > hit_len * Look_speed - 1) {
				hit_index++;
				index = hit_len * Look_speed - 1;
				if(hit_index>15) {
				index = 0;
				Npc_states = 0;
				hit_index=0;
				boolbeihit=true;
				}
			}
			break;
		case 3:
			// The single hit frame shows for 2*Look_speed ticks before the return to state 0;
			// boolbeihit stays false until an attack cycle ends.
			if (index > beihit_len * 2 * Look_speed - 1) {
				index = 0;
				Npc_states = 0;
			}
			break;
		case 4:
			// Index is pinned to the last tick and value drops 15 per tick from 1500. Alpha is
			// capped at 255, so the unit stays opaque for 83 ticks and fades over the last 17.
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
		// The health bar and shadow are drawn for every state except death.
		if (Npc_states != 4) {
			// setNpchp sets hp_xian to 1; each paint advances it until it wraps to 0 at 60, so the
			// bar shows on values 2..59.
			if (hp_xian != 0) // 等于0是不显示,不等于0为显示,显示60帧
			{
				hp_xian++;
				if (hp_xian >= 60)
					hp_xian = 0;
			}
			if (hp_xian < 60 && hp_xian > 0) {
				g.drawTexture(xue[0], x - Data.mapx + 15, y - h1, xue_w, xue[0].getHeight());
				// Clipping to xue_len crops the overlay to the current health fraction.
				g.setClip(x - Data.mapx + 15, y - h1, xue_len, 480);
				g.drawTexture(xue[1], x - Data.mapx + 15, y - h1, LColor.green);
				g.setClip(0, 0, 800, 480);
			}
			g.drawTexture(yinying, x - Data.mapx + 33, y - 10, null, 0, null, 0.8f, null);
		}
		switch (Npc_states) {
		case 0:
			// The clip window is one frame wide at x, and the strip is shifted left by frame
			// number times w1: index 7 with Look_speed 3 is frame 2, drawn at x - 2*w1.
			g.setClip(x - Data.mapx, y - h1, w1, 480);
			g.drawTexture(pao, x - (index / Look_speed) * w1 - Data.mapx, y - h1);
			g.setClip(0, 0, 800, 480);
			break;
		case 1:
			g.setClip(x-20 - Data.mapx, y - h2, w2, 480);
			g.drawTexture(huang, x -20- (index / (Look_speed * 2)) * w2 - Data.mapx, y - h2);
			g.setClip(0, 0, 800, 480);
			break;
		case 2:
			g.setClip(x - Data.mapx, y - h3, w3, 480);
			g.drawTexture(hit, x - (index / Look_speed) * w3 - Data.mapx, y - h3);
			g.setClip(0, 0, 800, 480);
			break;
		case 3:
			g.setClip(x - Data.mapx, y - h4, w4, 480);
			g.drawTexture(beihit, x - (index / (Look_speed * 2)) * w4 - Data.mapx,
					y - h4);
			g.setClip(0, 0, 800, 480);
			break;
		case 4:
			// The pinned final tick draws the last death frame with alpha min(value, 255).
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
		// The reported x is 90 past the drawing x while setX takes the drawing x, so setX(getX())
		// moves the unit 90 to the right.
		return x+90;
	}

	@Override
	public void setX(int x) {
		// fx must follow, or the next state-0 tick would rebuild x from the old fx.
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
		// Death is final. State 3 is taken only while boolbeihit is set and the unit is not in
		// state 2 or 3; any other request restarts index, even for the current state, and states 2
		// and 4 play a sound at x.
		if (Npc_states != 4) {
			if (npc_states == 3) {
				if (boolbeihit && Npc_states != 3 && Npc_states!=2) {
					index = 0;
					Npc_states = npc_states;
					boolbeihit = false;
				}
			} else {
				index = 0;
				Npc_states = npc_states;
				switch (npc_states) {
				case 2:
					ALUtilSound.NpcSound("mynpc5and9hit.ogg", x, 1f);
					break;
				case 4:
					ALUtilSound.NpcSound("mynpc5and9die.ogg", x, 1f);
					break;
				}
			}
		}
	}

	@Override
	public void setNpc_speed(int npc_speed) {
		// The whole-number speed replaces the 2.4 default, and the half-speed ends of the walk
		// cycle use half of it.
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
		// The bar length scales as xue_w * hp / max with whole-number division: 90 * 50 / 200 =
		// 22. A zero max leaves the length unchanged.
		hp_xian = 1;
		this.npchp = npchp;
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
	public void setHit_index(int this_index) {
		this.hit_index=this_index;
	}
}
