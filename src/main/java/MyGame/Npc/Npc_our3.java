/*
 * Animates and moves one unit rightward through five states: walk, idle, attack, hit reaction and
 * death. init must run first. It slices five horizontal sprite strips into frames and loads hit
 * points and a walk-timer threshold from Data tables indexed by ID-1. Each tick, logic advances
 * the frame counter index and then, depending on the state, moves the unit, loops the animation or
 * ends it. paint draws the current frame, a short-lived health bar and a shadow, while other code
 * drives changes through setNpc_states and setNpchp.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_our3 implements MyNpc
{
	/**
	 * Ticks per frame: walk and attack advance one frame every Look_speed ticks, idle and hit
	 * reaction every 2*Look_speed ticks.
	 */
	private int Look_speed=3;// 动画播放速度 越大越慢
	// 小兵基本信息
	private float Npc_speed ;// 步行速度
	private int NpcID;// 图片ID
	private int Npc_states;// 状态 0步行 1等待 2攻击 3被攻击 4死亡
	private int index;// 动画帧计数
	private int x, y;// 坐标
	private int npchp;// 血量
	/**
	 * Starts at 1500 and drops by 15 per tick once death has finished; paint caps it at 255 as
	 * alpha, so the body stays opaque for 83 ticks and fades over the last 17.
	 */
	private int value;// 用来计算死亡时透明度
	private boolean boolour;
	// 血条长度、宽度与显示计时
	private int xue_len, xue_w,hp_xian;
	private LTexture pao, huang, hit, beihit, die,yinying;
	private LTexture []xue;
	private int pao_len, huang_len, hit_len, beihit_len, die_len;
	private int w1, w2, w3, w4, w5, w6;
	private int h1, h2, h3, h4, h5, h6;
	/**
	 * Keeps fractional walking steps; x is its truncation.
	 */
	private float fx;
	private final float SPEED = 1.9f;
	private boolean boolbeihit;
	/**
	 * Walking advances only once this reaches Data.MY_NPCHITTIMEO[NpcID-1]; lowering it through
	 * setHittime holds the unit until it climbs back.
	 */
	private int hittime;// 作为是否攻击判断依据
	private int hit_index;// 计算攻击动画循环次数
	public int getLook_speed()
	{
		return Look_speed;
	}
	public int getValue()
	{
		return value;
	}
	/**
	 * 初始化
	 */
	public void init(LTexture []you,LTexture yinying,float bili,int ID,int x,int y,boolean boolour,LTexture []xue)
	{
		this.yinying = yinying;
		this.xue = xue;
		pao = you[0];// 跑步
		huang = you[1];// 待机
		hit = you[2];// 攻击
		beihit = you[3];// 被攻击
		die = you[4];// 死亡
		this.boolour = boolour;
		NpcID = ID;
		pao_len = 4;
		huang_len = 7;
		hit_len = 6;
		beihit_len = 5;
		die_len = 13;
		// Frame width is strip width divided by frame count.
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
		this.fx = x;
		this.x = x;
		this.y = y;
		// Starting hittime at the threshold lets the unit walk on the first tick.
		npchp = Data.MY_NPCHP[NpcID - 1];
		hittime = Data.MY_NPCHITTIMEO[NpcID - 1];
		xue_w = (int) (xue[0].getWidth() * 0.75);
		xue_len = xue_w;
		boolbeihit = true;
		
	}

	/**
	 * 逻辑
	 */
	public void logic()
	{
		index++;
		hittime ++;
		switch (Npc_states)
		{
		// 步行
		case 0:
			if (index > pao_len * Look_speed - 1)
			{
				index = 0;
			}
			if (hittime >= Data.MY_NPCHITTIMEO[NpcID - 1])
			{
				// With 4 frames, index runs 0..11; index 4..8 moves 1.9 per tick, the first and
				// last frame 0.95.
				if (index > Look_speed
				 && index < pao_len * Look_speed - Look_speed)
					fx = fx + Npc_speed;
				else
					fx = fx + Npc_speed / 2;

			}
			x = (int) fx;
			break;
		// 待机
		case 1:
			if (index > huang_len * 2 * Look_speed - 1)
			{
				index = 0;
			}
			break;
		// 攻击
		case 2:
			// Index 12..16 counts toward hit_index; past 17, index is pinned to the last frame,
			// and once hit_index exceeds 20 the unit walks and may react to hits again.
			if (index >= Look_speed * 4 && index < hit_len * Look_speed - 1)
			{
				hit_index++;
			}

			else 
			if (index > hit_len * Look_speed - 1)
			{
				hit_index ++;
				index = hit_len * Look_speed - 1;
				if (hit_index > 20)
				{
					index = 0;
					Npc_states = 0;
					hit_index = 0;
					boolbeihit = true;
				}
			}

			break;
		// 被攻击
		case 3:
			// Lasts 5*2*3 = 30 ticks, then returns to walking whatever the earlier state.
			if (index > beihit_len * 2 * Look_speed - 1)
			{
				index = 0;
				Npc_states = 0;
			}
			break;
		// 死亡
		case 4:
			// Pinning index at 38 lets paint detect the finished animation.
			if (index > die_len * Look_speed - 1)
			{
				index = die_len * Look_speed - 1;
				value = value - 15;
				if (value <= 0)
					value = 0;
			}
			break;
		}

	}

	/**
	 * 绘制
	 */
	public void paint(GLEx g)
	{
		if (Npc_states != 4)
		{
			if(hp_xian!=0)
			{
				hp_xian++;
				if(hp_xian >= 60)
				{
					hp_xian = 0;
				}
			}
			if(hp_xian <60 && hp_xian > 0)
			{
				g.drawTexture(xue[0], x - Data.mapx, y
								- h1, xue_w,xue[0].getHeight());
				// Clipping the full bar to xue_len shows only the remaining share.
				g.setClip(x - Data.mapx, y - h1, xue_len,   480);
				g.drawTexture(xue[1], x - Data.mapx, y
								- h1, LColor.green);
				// Resets the clip to the whole 800x480 area so later draws are not cut.
				g.setClip(0,0,800,480);
			}
			g.drawTexture(yinying, x - Data.mapx+22, y-10, null, 0, null, 0.75f, null);
		}
		switch (Npc_states)
		{
		// 步行
		case 0:
			g.setClip(x - Data.mapx, y - h1, w1, 480);
			// Shifting the strip left by frame*w1 inside a one-frame clip shows one frame; index 7
			// gives frame 2 at x-2*w1.
			g.drawTexture(pao, x - (index / Look_speed) * w1
					- Data.mapx, y - h1);
			g.setClip(0,0,800,480);
			break;
		// 待机
		case 1:
			g.setClip(x - Data.mapx, y - h2, w2, 480);
			g.drawTexture(huang, x - (index / (Look_speed * 2)) * w2
					- Data.mapx, y - h2);
			g.setClip(0,0,800,480);
			break;
		// 攻击
		case 2:
			g.setClip(x - Data.mapx, y - h3, w3, 480);
			g.drawTexture(hit, x - (index / Look_speed) * w3
					- Data.mapx, y - h3);
			g.setClip(0,0,800,480);
			break;
		// 被攻击
		case 3:
			g.setClip(x - Data.mapx, y - h4, w4, 480);
			g.drawTexture(beihit, x - (index / (Look_speed * 2)) * w4
					- Data.mapx, y - h4);
			g.setClip(0,0,800,480);
			break;
		// 死亡
		case 4:
			if (index == die_len * Look_speed - 1)
			{
				int alpha = value;
				if (alpha > 255)
					alpha = 255;
				g.setAlphaValue(alpha);
				// Death frames sit 100 pixels left of x.
				g.setClip(x - 100 - Data.mapx, y - h5, w5, 480);
				g.drawTexture(die, x - 100 - (die_len - 1)
						* w5 - Data.mapx, y - h5);
				g.setClip(0,0,800,480);
				g.setAlphaValue(255);
			}

			else
			{
				g.setClip(x - 100 - Data.mapx, y - h5, w5, 480);
				g.drawTexture(die, x - 100 - (index / Look_speed)
						* w5 - Data.mapx, y - h5);
				g.setClip(0,0,800,480);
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

	public int getW6()
	{
		return w6;
	}

	public int getH6()
	{
		return h6;
	}

	/**
	 * Adds 65 to x, while setX and paint use plain x.
	 */
	public int getX()
	{
		return x + 65;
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

	/**
	 * A dead unit ignores every change. A hit starts only while boolbeihit is set and the unit is
	 * neither attacking nor hit; clearing it blocks further hits until an attack ends. Other
	 * states always restart index, even when unchanged.
	 */
	public void setNpc_states(int npc_states)
	{
		if (Npc_states != 4)
		{
			if(npc_states == 3)
			{
				if (boolbeihit && Npc_states != 3 && Npc_states != 2)
				{
					index = 0;
					Npc_states = npc_states;
					boolbeihit = false;
				}
				
			}
			else
			{
				index = 0;
				Npc_states = npc_states;
				switch (Npc_states) {
				case 2:
					// Entering attack plays a sound placed at x.
					ALUtilSound.NpcSound("mynpc3hit.ogg", x, 1.0f);
					break;
				default:
					break;
				}
			}
		}
	}

	public void setNpc_speed(int npc_speed)
	{
		Npc_speed = npc_speed;
	}

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int index)
	{
		
	}

	public boolean isBoolour()
	{
		return boolour;
	}

	public void setBoolour(boolean boolour)
	{
		this.boolour = boolour;
	}

	public int getNpchp()
	{
		return npchp;
	}

	/**
	 * Multiplying before integer division keeps precision: xue_w 60 with 30 of 100 hp gives 18; a
	 * zero maximum leaves xue_len unchanged.
	 */
	public void setNpchp(int npchp)
	{
		hp_xian = 1;
		this.npchp = npchp;
		if(Data.MY_NPCHP[NpcID - 1]!=0)
			xue_len = xue_w * npchp  / Data.MY_NPCHP[NpcID - 1];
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
