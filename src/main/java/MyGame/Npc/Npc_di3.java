/*
 * Drives one walking enemy as a four-state machine (0 run, 1 attack, 2 staggered, 3 dying).
 * logic() advances it once per tick, and paint() draws it. init must run first: it slices each
 * texture of you into equal-width frames, loads hit points and the walk-delay counter from the
 * Data tables at NpcID - 1, and starts the fade value at 1500. Outside code changes state through
 * setNpc_states, which guards the transitions and plays sounds. It lowers hit points through
 * setNpchp, which also shows the health bar for a while. index is the tick counter that logic and
 * paint share, and paint turns it into a frame number by dividing by Look_speed.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

//小炸弹兵

public class Npc_di3 implements MyNpc
{
	private LTexture pao, hit, beihit, die, yinying, xue[];
	// 状态 0人站，1人打怪，2怪打人，3死亡
	private int index, w1, h1, w2, h2, w3, h3, w4, h4, w5, h5; // 用于常规图片动作播放
	/**
	 * hp_xian is 0 while the health bar is hidden; otherwise it counts the paints since setNpchp
	 * showed the bar.
	 */
	private int Npc_states, x, y, hp_xian;// 战士的X坐标
	/**
	 * fx keeps the fractional walk position, and x is its truncation, refreshed only in state 0.
	 */
	private float fx;
	private int NpcID;// 确定怪物的类型
	/**
	 * Number of ticks each animation frame stays on screen.
	 */
	private int Look_speed = 3;
	private final float SPEED = -3;
	private float Npc_speed;
	private boolean boolour, boolbeihit;// 自己还是敌人
	/**
	 * xue_w is 85 percent of the bar texture width, and xue_len is the visible width of the red
	 * fill inside it.
	 */
	private int pao_index, hit_index, pao_len, hit_len, beihit_len,die_len,
			hittime, value,npchp,xue_w,xue_len;// index跑动的帧位置，hit_index被打第几下

	// //////////////////////////////////////////////////////////////////////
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
	public int getNpchp()
	{
		return npchp;
	}

	public void setNpchp(int npchp)
	{
		// Restarting hp_xian at 1 shows the health bar for the next 59 paints.
		hp_xian = 1;
		this.npchp = npchp;
		if(Data.DI_NPCHP[NpcID - 1] != 0)
		{
			// Multiplying before dividing keeps integer precision: with xue_w 85, full hit points
			// 200 and npchp 100, the fill is 85 * 100 / 200 = 42 pixels.
			xue_len = xue_w * npchp / Data.DI_NPCHP[NpcID - 1];
		}
	}
	public boolean isBoolour()
	{
		return boolour;
	}

	public void setBoolour(boolean boolour)
	{
		this.boolour = boolour;
	}

	
	///////////////////////////////////////////////////////////////////////

	// 初始化 NPCID为小怪编号 boolour为真是我方魔兽，为假是野生怪
	public void init(LTexture[] you, LTexture yinying, float bili, int ID, int x, int y, boolean boolour, LTexture[] xue)
	{
		this.yinying = yinying;
		this.xue = xue;
		pao = you[0];
		hit = you[1];
		beihit = you[2];
		die = you[3];
		this.boolour = boolour;
		NpcID = ID;

		pao_len = 9; // 玩家当前状态图片长度
		hit_len = 6;
		beihit_len = 1;
		die_len = 6;
		// Each sheet is one row of equally wide frames, so a 900-pixel run sheet gives w1 = 900 /
		// 9 = 100.
		w1 = you[0].getWidth() / pao_len; // 对应状态下一帧的图片的宽
		h1 = you[0].getHeight(); // 对应状态下一帧的图片的高
		w2 = you[1].getWidth() / hit_len;
		h2 = you[1].getHeight();
		w3 = you[2].getWidth() / beihit_len;
		h3 = you[2].getHeight();
		w4 = you[3].getWidth() / die_len;
		h4 = you[3].getHeight();
		w5 = 0;
		h5 = 0;
		Npc_speed = SPEED;// 怪物移动速度
		
		value = 1500;
		fx = x;
		this.x = x;// 小怪的位置
		this.y = y;

		npchp = Data.DI_NPCHP[NpcID - 1];
		// Starting hittime at the table value lets the enemy walk from its first tick.
		hittime = Data.MY_NPCHITTIMED[NpcID - 1];
		xue_w = (int) (xue[0].getWidth() * 0.85);
		xue_len = xue_w;
		boolbeihit = true;
	}

	// 显示动画
	@Override
	public void logic()
	{
		// 由Npc_states 状态决定走第几段
		index++;
		hittime++;
		switch (Npc_states)
		{
			case 0:
			{
				// Wraps the run cycle after 9 frames of 3 ticks, once index passes 26.
				if (index > pao_len * Look_speed - 1)
				{
					index = 0;
				}
				// It walks only from the third frame on, and only once hittime has counted up to
				// the table value; setHittime with a lower value stalls it until the count catches
				// up.
				if (index > Look_speed * 2)
				{
					if(hittime >= Data.MY_NPCHITTIMED[NpcID - 1])
						fx += Npc_speed;
				}
				else
				{
					// Each time index reaches 1, pao_index counts up and index is pushed back to
					// 0, so the first frame is held for about 21 ticks until pao_index wraps to 0.
					if (index == 1)
					{
						pao_index++;
						if (pao_index > 20)
						{
							pao_index = 0;
						}
						else
						{
							index--;
						}
					}
				}
				x = (int) fx;
			}
				break;
			case 1:
			{
				// After the 6 attack frames, index is pinned on the last one while hit_index
				// counts ticks. Once hit_index passes 5, the enemy returns to running and can be
				// staggered again.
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
			}
				break;
			case 2:
			{
				// The single stagger frame lasts 3 * Look_speed = 9 ticks.
				if (index > beihit_len * 3 * Look_speed - 1)
				{
					index = 0;
					Npc_states = 0;
				}
			}
				break;
			case 3:
			{
				// Holds the last death frame while value drops 15 per tick, from 1500 to 0 in 100
				// ticks.
				if (index > die_len * Look_speed - 1)
				{
					index = die_len * Look_speed - 1;
					value -= 15;
					if (value <= 0)
					{
						value = 0;
					}
				}
			}
				break;
		}
	}

	// 根据你的当前状态显示不同的状态的动画
	@Override
	public void paint(GLEx g)
	{
		if(Npc_states != 3)
		{
			if (hp_xian != 0)
			{
				hp_xian++;
				if (hp_xian >= 60)
				{
					hp_xian = 0;
				}
			}

			if (hp_xian < 60 && hp_xian > 0)
			{
				g.drawTexture(xue[0], x - Data.mapx + 90, y - h1);
				// Clipping to xue_len shows only that many pixels of the red fill drawn over
				// xue[0].
				g.setClip(x - Data.mapx + 90, y - h1,  xue_len, 480);
				g.drawTexture(xue[1], x - Data.mapx + 90, y - h1, LColor.red);
				// Resets the clip to the full 800x480 area that every draw here assumes.
				g.setClip(0, 0, 800, 480);
			}
			g.drawTexture(yinying, x - Data.mapx + 100, y - 10,null,0,null, 0.75f, null);	
		}

		switch (Npc_states)
		{
			case 0:// 跑动
				// Clips to one frame width and shifts the sheet left by frame number times width,
				// so only the current frame shows; positions are world x minus the Data.mapx
				// scroll.
				g.setClip(x - Data.mapx, 0, w1, 480);
				g.drawTexture(pao, x - index / Look_speed * w1 - Data.mapx,
						y - h1);
				g.setClip(0, 0, 800, 480);
				break;
			case 1:// 攻击
				g.setClip(x - Data.mapx + 45, 0, w2, 480);
				g.drawTexture(hit, x - index / Look_speed * w2 - Data.mapx + 45,
						y - h2);
				g.setClip(0, 0, 800, 480);
				break;
			case 2:// 被打
				g.setClip(x - Data.mapx + 55, 0, w3, 480);
				g.drawTexture(beihit, x - index / (Look_speed * 3) * w3
						- Data.mapx + 55, y - h3);
				g.setClip(0, 0, 800, 480);
				break;
			case 3:// 死亡
				// On the held last frame, the sheet is drawn with alpha min(value, 255), so it
				// fades out over the final 17 ticks.
				if(index == die_len * Look_speed - 1)
				{
					int alpha = value;
					if(alpha > 255) {alpha = 255;}
					g.setAlphaValue(alpha);
					g.setClip(x - Data.mapx + 80, 0, w4, 480);
					g.drawTexture(die, x - (die_len - 1) * w4 - Data.mapx + 80,y - h4);
					g.setClip(0, 0, 800, 480);
					g.setAlphaValue(255);
				}
				else
				{
					g.setClip(x - Data.mapx + 80, 0, w4, 480);
					g.drawTexture(die, x - index / Look_speed * w4
							- Data.mapx + 80, y - h4);
					g.setClip(0, 0, 800, 480);
				}
				break;
		}
	}
	
	public float getNpc_speed()
	{
		return Npc_speed;
	}


	public int getNpcID()
	{
		return NpcID;
	}

	public int getW1()
	{
		return w1;
	}

	public int getH1()
	{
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
		return x + 105;
	}

	public void setX(int x)
	{
		this.fx = x;
		this.x = x;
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
		// Nothing changes once dying. A stagger request is taken only while running with
		// boolbeihit set. Taking it clears boolbeihit, which only a finished attack sets again, so
		// the enemy staggers at most once between attacks.
		if (Npc_states != 3)
		{
			if (npc_states == 2)
			{
				if (boolbeihit)
				{
					if (Npc_states == 0)
					{
						index = 0;
						Npc_states = npc_states;
						boolbeihit = false;
						ALUtilSound.NpcSound("dinpc1beihit.ogg", x,1);
					}
				}
			}
			else
			{
				// Any other state restarts its animation from index 0, and hit_index is left as it
				// is.
				index = 0;
				Npc_states = npc_states;
				switch(npc_states)
				{
					case 1:
						ALUtilSound.NpcSound("dinpc3hit.ogg", x,1);
						break;
					case 3:
						ALUtilSound.NpcSound("dinpc3die.ogg", x,1);
						break;
				}
			}
		}
	}

	public void setNpc_speed(int npc_speed)
	{
		Npc_speed = npc_speed;
	}

	public int getW6()
	{
		return 0;
	}

	public int getH6()
	{
		return 0;
	}

	public int getHittime()
	{
		return hittime;
	}

	public void setHittime(int hittime)
	{
		this.hittime = hittime;
	}

	public int getHit_index()
	{
		return hit_index;
	}

	public void setHit_index(int hit_index)
	{
		this.hit_index = hit_index;
	}
}
