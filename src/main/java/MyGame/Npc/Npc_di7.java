/*
 * Animates and draws one enemy unit through a four-state machine. State 0 moves it toward smaller
 * x on the pao strip, 1 plays the hit strip, 2 shows the single beihit frame, and 3 plays the die
 * strip and then fades it out. After init, the owner calls logic and paint each tick. logic
 * advances the frame counter, the tint and the position, and paint reads those same fields to
 * choose the frame, the clip and the tint. State changes arrive through setNpc_states, and
 * setNpchp briefly shows a health bar.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_di7 implements MyNpc
{


	/**
	 * Ticks each animation frame stays up; the frame shown is index / Look_speed.
	 */
	private int Look_speed = 2;


	/**
	 * Gate for state 2: cleared when state 2starts, set again only by init or when a state-1
	 * sequence ends in logic.
	 */
	private boolean boolbeihit;

	private int NpcID;

	private int hit_len;

	private int beihit_len;

	private LTexture[] xue;

	private LTexture yinying, pao, hit, beihit, die;

	private int pao_len;

	private int index;

	private int pao_index;

	/**
	 * In state 3 it drains by 15 per tick on the last die frame and doubles as fade alpha, clamped
	 * to 255.
	 */
	private int value;

	private float bei;

	private int Npc_states;

	private boolean boolour;

	private int w1, w2, w3, w4, w5, h1, h2, h3, h4, h5;

	private final float SPEED = -3.5f;

	private float Npc_speed;

	/**
	 * Accumulates fractional speed; x is its truncation each state-0 tick, so setX writes both.
	 */
	private float fx;

	private int x;

	private int y;

	private int xue_w;

	private int die_len;

	private LColor color;

	private int color_index;//颜色变化计数

	int colorc;//颜色变化周期内的位置

	/**
	 * Movement needs this to reach Data.MY_NPCHITTIMED for the ID; init starts it there, and
	 * lowering it via setHittime pauses movement until logic's increments catch up.
	 */
	private int hittime;

	private int hit_index;

	private int npchp;

	private int xue_len;

	/**
	 * 0 hides the bar; setNpchp sets 1 and each paint advances it, so the bar lasts 59 paint
	 * calls.
	 */
	private int hp_xian;

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int index)
	{
		this.index = index;
	}

	public int getLook_speed()
	{
		return Look_speed;
	}

	public int getValue()
	{
		return value;
	}

	public void setValue(int value)
	{
		this.value = value;
	}

	public boolean isBoolour()
	{
		return boolour;
	}

	public void setBoolour(boolean boolour)
	{
		this.boolour = boolour;
	}



	@Override
	public void init(LTexture[] you, LTexture yinying, float bili, int ID, int x, int y, boolean boolour, LTexture[] xue)
	{
		this.yinying = yinying;
		this.xue = xue;
		this.pao = you[0];
		this.hit = you[1];
		this.beihit = you[2];
		this.die = you[3];
		this.boolour = boolour;
		this.NpcID = ID;
		pao_len = 9;
		hit_len = 6;
		beihit_len = 1;
		die_len = 6;
		this.bei = bili;
		// Frame width is strip width over frame count, scaled by bei, e.g. a 900-wide pao strip at
		// bei 1 gives w1 = 100.
		this.w1 = (int) ((you[0].getWidth() / pao_len) * this.bei);
		this.h1 = (int) (you[0].getHeight() * this.bei);
		this.w2 = (int) ((you[1].getWidth() / hit_len) * this.bei);
		this.h2 = (int) (you[1].getHeight() * this.bei);
		this.w3 = (int) ((you[2].getWidth() / beihit_len) * this.bei);
		this.h3 = (int) (you[2].getHeight() * this.bei);
		this.w4 = (int) ((you[3].getWidth() / die_len) * this.bei);
		this.h4 = (int) (you[3].getHeight() * this.bei);
		this.w5 = 0;
		this.h5 = 0;
		Npc_speed = SPEED;
		value = 1500;
		this.fx = x;
		this.x = x;
		this.y = y;
		// ID is 1-based: ID 1 reads entry 0 of the Data tables.
		this.npchp = Data.DI_NPCHP[NpcID - 1];
		hittime = Data.MY_NPCHITTIMED[NpcID - 1];
		xue_w = (int) (xue[0].getWidth() * 1.1);
		xue_len = xue_w;
		boolbeihit = true;

	}


	public void logic()
	{
		index++;
		hittime++;
		color_index++;
		// Tint cycles every 80 ticks: none for 0-29, light goldenrod for 30-39, orange for 40-69,
		// light goldenrod for 70-79.
		colorc = color_index % 80;
		if (colorc < 30)
		{
			if (color != null)
				color = null;

		}
		else if (colorc < 40)
		{
			color = LColor.lightGoldenrodYellow;
		}
		else if (colorc < 70)
			color = LColor.orange;

		else
		{
			color = LColor.lightGoldenrodYellow;
		}

		switch (Npc_states)
		{
			case 0:
				if (index > pao_len * Look_speed - 1)
				{
					index = 0;
				}
				// Movement happens only from index 5, that is from frame 2 of the 18-tick loop.
				if (index > Look_speed * 2)
				{
					if (hittime >= Data.MY_NPCHITTIMED[NpcID - 1]) {
						fx += Npc_speed;
					}
				}
				else
				if (index == 1)
				{
					// At index 1, index is stepped back so the next tick lands on 1 again; the
					// unit holds frame 0, unmoving, for 16 ticks until pao_index passes 15 and
					// resets.
					pao_index++;
					if (pao_index > 15)
					{
						pao_index = 0;
					}
					else
					{
						index--;
					}
				}
				x = (int) fx;
				break;
			case 1:
				// The last hit frame is held by pinning index at 11; hit_index counts the held
				// ticks and after 6 the unit returns to state 0 and can be hit again.
				if (index > hit_len * Look_speed - 1)
				{
					hit_index++;
					index = hit_len * Look_speed - 1;
					if (hit_index > 5)
					{
						index = 0;
						Npc_states = 0;
						hit_index = 0;
						boolbeihit = true;
					}

				}
				break;
			case 2:
				// The one beihit frame lasts 1 × 3 × 2 = 6 ticks.
				if (index > beihit_len * 3 * Look_speed - 1)
				{
					index = 0;
					Npc_states = 0;
				}
				break;
			case 3:
				// Pinned at index 11, value goes from 1500 down to 255 in 83 ticks and reaches 0
				// after 100.
				if (index > die_len * Look_speed - 1)
				{
					index = die_len * Look_speed - 1;
					value -= 15;
					if (value <= 0)
						value = 0;
				}
				break;
		}
	}


	public void paint(GLEx g)
	{
		if (Npc_states != 3) {
			if (hp_xian != 0) {
				hp_xian++;
				if (hp_xian >= 60) {
					hp_xian = 0;
				}
			}
			if (hp_xian < 60 && hp_xian > 0) {
				// The red fill is clipped to xue_len, e.g. xue_w 110 at half hp shows 55 pixels.
				g.drawTexture(xue[0], x - Data.mapx + 100, y - h1, xue_w, xue[0].getHeight());
				g.setClip(x - Data.mapx + 100, 0, xue_len, 480);
				g.drawTexture(xue[1], x - Data.mapx + 100, y - h1, LColor.red);
				g.setClip(0, 0, 800, 480);
			}
			g.drawTexture(yinying, x - Data.mapx + 110, y - 10, null, 0, null, 1, null);
		}
		switch (Npc_states)
		{
			case 0:
				// Clip to one frame's width at screen x, then draw the whole strip shifted left by
				// frame × w1 so only the current frame shows.
				g.setClip(x - Data.mapx, 0, w1, 480);
				g.drawTexture(pao, x - index / Look_speed * w1 - Data.mapx, y - h1, color, 0, null, bei, null);
				g.setClip(0, 0, 800, 480);
				break;
			case 1:
				g.setClip(x - Data.mapx + 60, 0, w2, 480);
				g.drawTexture(hit, x - index / Look_speed * w2 - Data.mapx + 60, y - h2, color, 0, null, bei, null);
				g.setClip(0, 0, 800, 480);
				break;
			case 2:
				g.setClip(x - Data.mapx + 65, 0, w3, 480);
				// Dividing by Look_speed × 3 maps all 6 ticks to frame 0.
				g.drawTexture(beihit, x - index / (Look_speed * 3) * w3 - Data.mapx + 65, y - h3, color, 0, null, bei, null);
				g.setClip(0, 0, 800, 480);
				break;
			case 3:
				if (index == die_len * Look_speed - 1)
				{
					int alpha = value;
					if (alpha > 255) alpha = 255;
					g.setAlphaValue(alpha);
					g.setClip(x - Data.mapx + 80, 0, w4, 480);
					g.drawTexture(die, x - (die_len - 1) * w4 - Data.mapx + 80, y - h4, color, 0, null, bei, null);
					g.setClip(0, 0, 800, 480);
					// Alpha is reset so later draws are not faded.
					g.setAlphaValue(255);

				}
				else {
					g.setClip(x - Data.mapx + 80, 0, w4, 480);
					g.drawTexture(die, x - index / Look_speed * w4 - Data.mapx + 80, y - h4, color, 0, null, bei, null);
					g.setClip(0, 0, 800, 480);
				}
				break;
		}
	}

	public float getNpc_speed() {
		return Npc_speed;
	}

	public int getNpcID() {
		return NpcID;
	}

	public int getW1() {
		return w1;
	}

	public int getH1() {
		return h1;
	}

	public int getW2()
	{
		return w2;
	}

	public int getH2()
	{
		return h2;
	}

	public int getW3()
	{
		return w3;
	}

	public int getH3()
	{
		return h3;
	}

	public int getW4()
	{
		return w4;
	}

	public int getH4()
	{
		return h4;
	}

	public int getW5()
	{
		return w5;
	}

	public int getH5()
	{
		return h5;
	}

	public int getX()
	{
		return x+(int)(105*bei);
	}

	public void setX(int x)
	{

		this.fx = x;
		this.x=x;
	}

	public int getY()
	{
		return y;
	}

	public void setY(int y)
	{
		this.y = y;
	}


	public int getNpc_states()
	{
		return Npc_states;
	}

	public void setNpc_states(int npc_states)
	{
		if (Npc_states != 3) {
			// State 2 is taken only from state 0 while boolbeihit is set; otherwise the request is
			// dropped.
			if (npc_states == 2) {
				if (boolbeihit) {
					if (Npc_states == 0) {
						index = 0;
						Npc_states = npc_states;
						boolbeihit = false;
						ALUtilSound.NpcSound("dinpc1beihit.ogg", x, 1);
					}
				}
			}
			else {
				// Any other state restarts at index 0, even if it is the current one.
				index = 0;
				Npc_states = npc_states;
				switch (npc_states) {
					case 1:
						ALUtilSound.NpcSound("dinpc3hit.ogg", x, 1);
						break;
					case 3:
						ALUtilSound.NpcSound("dinpc3die.ogg", x, 1);
						break;
				}
			}
		}
	}

	/**
	 * Takes an int, so only whole-number speeds can be set here.
	 */
	public void setNpc_speed(int npc_speed)
	{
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

	public int getNpchp()
	{
		return npchp;
	}

	public void setNpchp(int npchp)

	{
		hp_xian = 1;
		this.npchp = npchp;
		// Skipped when the table maximum is 0, which avoids dividing by zero; xue_len keeps its
		// old width.
		if (Data.DI_NPCHP[NpcID - 1] != 0) {
			xue_len = xue_w * npchp / Data.DI_NPCHP[NpcID - 1];
		}
	}

	public int getHittime() {
		return hittime;
	}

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
