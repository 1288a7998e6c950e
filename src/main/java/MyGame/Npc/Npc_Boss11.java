/*
 * A boss enemy runs on a four-state machine: state 0 walks left at -2.8 per tick, state 1 attacks
 * and holds its last frame, state 2 staggers briefly, and state 3 dies and fades out. After init
 * loads six textures once, logic advances the tick counter and state on each tick, and paint draws
 * the frame for that state and counter. Each frame comes from a horizontal sprite strip, shifted
 * left under a clip rectangle so only one frame shows. setNpc_states and setNpchp are the outside
 * hooks; the death fade lowers value and clears Game.booljingzhi when it reaches zero.
 */
package MyGame.Npc;

import MyGame.Game.Game;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_Boss11 implements MyNpc {
	private int Npc_states;	
	private float Npc_speed;	
	private int NpcID;	

	private int index;	
	private int w1;
	private int h1;
	private int w2;
	private int h2;

	private int w3;
	private int h3;

	private int w4;
	private int h4;

	private int pao_len;
	private int hit_len;
	private int beihit_len;
	private int die_len;

	private int x;	
	private int y;	

	private LTexture pao;	
	private LTexture hit;
	private LTexture beihit;
	private LTexture die;
	private LTexture jineng1;
	private LTexture jineng2;
	private float bei;	
	/**
	 * Each animation frame stays on screen for this many ticks; index counts ticks, and index /
	 * Look_speed is the frame number.
	 */
	private int Look_speed = 2;
	private float fx;	
	private int npchp;	
	private LTexture[] xue;
	/**
	 * Health-bar timer: 0 means hidden, setNpchp sets it to 1, and paint counts it up to 60, which
	 * hides the bar again.
	 */
	private int hp_xian;
	private int xue_w;
	private int xue_len;
	private int hittime; 	
	private int hit_index;
	private LTexture yinying;
	private int value;
	private boolean boolour;	
	/**
	 * Lets the stagger state start only once; it is set again when an attack ends.
	 */
	private boolean boolbeihit;	

	private final float SPEED = -2.8f;	

	public Npc_Boss11() {

	}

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
	public void init(LTexture[] you, LTexture yinying, float bili,
			int ID, int x, int y, boolean boolour, LTexture[] xue) {
		this.yinying = yinying;
		this.xue = xue;
		pao = you[0];
		hit = you[1];
		beihit = you[2];
		die = you[3];

		jineng1 = you[4];
		jineng2 = you[5];
		this.boolour = boolour;
		NpcID = ID;
		pao_len = 9;
		hit_len = 7;
		beihit_len = 1;
		die_len = 10;
		bei = bili;

		// Frame size is strip width divided by frame count, scaled by bili; for example, a 900px
		// strip with 9 frames at bili 0.5 gives w1 = 50.
		w1 = (int) (you[0].getWidth() / pao_len * bei);
		h1 = (int) (you[0].getHeight() * bei);

		w2 = (int) (you[1].getWidth() / hit_len * bei);
		h2 = (int) (you[1].getHeight() * bei);

		w3 = (int) (you[2].getWidth() / beihit_len * bei);
		h3 = (int) (you[2].getHeight() * bei);

		w4 = (int) (you[3].getWidth() / die_len * bei);
		h4 = (int) (you[3].getHeight() * bei);

		NpcID = ID;

		Npc_speed = SPEED;
		value = 1500;
		fx = x;
		this.x = x;

		this.y = y;
		// The Data tables are read at ID - 1, so IDs start at 1. hittime starts at its threshold,
		// so the boss walks at once.
		npchp = Data.DI_NPCHP[NpcID - 1];
		hittime = Data.MY_NPCHITTIMED[NpcID - 1];
		// Full bar width is 70% of the bar texture; xue_len is the visible part of the red fill.
		xue_w = (int) (xue[0].getWidth() * 0.7);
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
			// Until hittime reaches the table threshold, index-- cancels the increment, which
			// freezes both the walk animation and the position.
			if (hittime >= Data.MY_NPCHITTIMED[NpcID - 1])
				fx += Npc_speed;
			else
				index--;
			x = (int) (fx);
			break;
		case 1:	
			// The attack holds its last frame while hit_index counts the held ticks. The sound
			// plays on the first held tick, and after 31 held ticks the boss walks again and can
			// be staggered again.
			if (index > hit_len * Look_speed - 1) {
				hit_index++;
				index = hit_len * Look_speed - 1;
				if (hit_index == 1)
					ALUtilSound.NpcSound("boss1hit.mp3", x, 0.7f);
				if (hit_index > 30) {
					index = 0;
					Npc_states = 0;
					hit_index = 0;
					boolbeihit = true;
				}
			}

			break;
		case 2:	
			// The single stagger frame stays for 3 * Look_speed ticks, which is 6 ticks at the
			// default speed.
			if (index > beihit_len * 3 * Look_speed - 1) {
				index = 0;
				Npc_states = 0;
			}
			break;
		case 3:	
			// The death animation holds its last frame while value drops by 15 per tick, so 1500
			// takes 100 ticks to reach zero.
			if (index > die_len * Look_speed - 1) {
				index = die_len * Look_speed - 1;
				value -= 15;
				if (value <= 0) {
					value = 0;
					Game.booljingzhi = false;
				}

			}
			break;
		}

	}

	@Override
	public void paint(GLEx g) {
		if (Npc_states != 3) {
			if (hp_xian != 0) {
				hp_xian++;
				if (hp_xian >= 60)
					hp_xian = 0;
			}
			if (hp_xian < 60 && hp_xian > 0) {
				g.drawTexture(xue[0], x - Data.mapx + 35, y - h1 - 15, xue_w,
						xue[0].getHeight());
				// A clip as wide as xue_len shows only the remaining share of the red bar.
				g.setClip(x - Data.mapx + 35, 0, xue_len, 480);
				g.drawTexture(xue[1], x - Data.mapx + 35, y - h1 - 15,
						LColor.red);
				g.setClip(0, 0, 800, 480);
			}
			g.drawTexture(yinying, x - Data.mapx + 40, y - 10, null, 0f, null,
					0.7f, null);

		}
		switch (Npc_states) {
		case 0:	
			g.setClip(x - Data.mapx, 0, w1, 480);
			// The strip is shifted left by frame times frame width, so the clip at x shows exactly
			// one frame.
			g.drawTexture(pao, x - Data.mapx - (index / Look_speed) * w1, y
					- h1, null, 0, null, bei, null);
			g.setClip(0, 0, 800, 480);
			break;
		case 1:	
			g.setClip(x - Data.mapx - 22, 0, w2, 480);
			g.drawTexture(hit, x - (index / Look_speed) * w2 - Data.mapx - 22,
					y - h2, null, 0, null, bei, null);
			g.setClip(0, 0, 800, 480);
			break;
		case 2:	
			g.setClip(x - Data.mapx + 30, 0, w3, 480);
			g.drawTexture(beihit, x - (index / (3 * Look_speed)) * w3
					- Data.mapx + 30, y - h3, null, 0, null, bei, null);
			g.setClip(0, 0, 800, 480);
			break;
		case 3:	
			// Alpha is value capped at 255, so the fade is seen only over the last 17 ticks (255 /
			// 15).
			if (index == die_len * Look_speed - 1) {
				int alpha = value;
				if (alpha > 255)
					alpha = 255;
				g.setAlphaValue(alpha);
				g.setClip(x - Data.mapx + 6, y - h4, w4, 480);
				g.drawTexture(die, x - (die_len - 1) * w4 - Data.mapx + 6, y
						- h4, null, 0, null, bei, null);
				g.setClip(0, 0, 800, 480);
				g.setAlphaValue(255);
			} else {
				g.setClip(x - Data.mapx + 6, y - h4, w4, 480);
				g.drawTexture(die,
						x - (index / Look_speed) * w4 - Data.mapx + 6, y - h4,
						null, 0, null, bei, null);
				g.setClip(0, 0, 800, 480);
			}
			break;
		}
		g.setAlphaValue(255);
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
	public int getX() {
		// The reported x is offset by 60 * bei from the drawing x.
		return (int) (x + 60 * bei);
	}

	@Override
	public void setX(int x) {
		// fx must change along with x, because logic rebuilds x from fx and would undo a move made
		// only to x.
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
		// Death is final. Stagger starts only from walking and only while it is allowed; any other
		// state is taken at once and restarts the animation.
		if (Npc_states != 3) {
			if (npc_states == 2) {
				if (boolbeihit && Npc_states == 0) {
					index = 0;
					this.Npc_states = npc_states;
					boolbeihit = false;
				}
			} else {
				index = 0;
				this.Npc_states = npc_states;
			}
		}
	}

	@Override
	public void setNpc_speed(int i) {
		this.Npc_speed = i;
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
	public void setNpchp(int i) {
		hp_xian = 1;
		npchp = i;
		// The fill width is xue_w * hp / max hp; for example, 70 * 300 / 600 gives 35. The width
		// is not changed when max hp is 0, which avoids dividing by zero.
		if (Data.DI_NPCHP[NpcID - 1] != 0)
			xue_len = xue_w * npchp / Data.DI_NPCHP[NpcID - 1];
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
	public int getW5() {

		return 0;
	}

	@Override
	public int getH5() {
		return 0;
	}

}
