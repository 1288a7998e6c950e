/*
 * A two-stage boss enemy whose `logic()` steps a per-tick state machine (0 walk, 1 normal attack,
 * 2 hit reaction, 3 death, 4 second skill, 5 dash skill) and whose `paint(GLEx)` draws the frame
 * matching that state, together with a health bar. `init` must run first: it slices the sprite
 * strips into frame sizes and reads start HP and hit timing from `Data` by `NpcID-1`. `index` is
 * the shared tick counter, and a frame is `index/Look_speed`. Outside callers change behaviour
 * through `setNpc_states`, which picks attacks and blocks interruptions, and through `setNpchp`,
 * which recomputes the bar fill.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.BoolTeXiao;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_Boss2 implements MyNpc {
	private LTexture die, beihit, hit, pao, jineng, jinengr;
	private LTexture yinying;
	private LTexture[] xue;
	private int NpcID;
	private int index;
	private float Npc_speed;
	private int Npc_states;
	private int npchp, hittime, hit_index,value;
	private int Look_speed = 3;
	private int xue_len, shuzi_hight;
	private boolean boolour,boolbeihit,boolbestboss,boolright,boollefthuan,boolspeak;
	private final float SPEED=-1.7f;//移动速度
	private int x,y,alpvalue,texiaox;
	private float fx,maxx,minx;
	private BoolTeXiao booltexiao;
	private int h1,w1,h2,w2,h3,w3,h4,w4,h5,w5;//元素图片宽和高
	private int pao_len,beihit_len,hit_len,die_len,jineng_len;//帧个数
	private int jiange_index;//间隔
	private final int CHONGCISPEED=41;//冲刺速度
	private final int CHONGCI=4;//冲刺残影个数
	private int onexue_count;//一格血条的血量
	/**
	 * Four afterimage x positions of the current dash run; each entry trails the body by 5 px more
	 * per tick than the one before it.
	 */
	private int[] chongci_x1=new int[CHONGCI];
	/**
	 * Five positions that sweep back and forth between `minx` and `maxx` for as long as the dash
	 * skill lasts.
	 */
	private int[] chongci_x2=new int[CHONGCI+1];
	private int chongci_len,chongci_count,hit_indexzhong;
	private float stopx;
	private int hit_jiange=ALUtil.getRandomNumber(8, 11);//绝能间隔
	private int pao_index;
	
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
	public  int getValue() {
		return value;
	}
	public  void setValue(int value) {
		this.value = value;
	}
	@Override
	public boolean isBoolour() {
		return boolour;
	}

	@Override
	public  void setBoolour(boolean boolour) {
		this.boolour = boolour;
	}


	@Override
	public void init(LTexture you[],LTexture yinying,float bili,int ID,int x,int y,boolean boolour,LTexture[] xue )
	{
		this.yinying=yinying;
		this.xue=xue;
		texiaox=597;
		// A seventh bar texture turns on the screen-top boss bar and its effect. With six or
		// fewer, the bar floats above the sprite.
		if(xue.length>6)
		{
			boolbestboss=true;
			booltexiao=new BoolTeXiao(xue[6], 1, texiaox, 5f, 0, 0, 20, null, 2000, 1, true);
		}
		
		pao=you[0];
		hit=you[1];
		beihit=you[2];
		die=you[3];
		jineng=you[4];
		// Takes the third frame (column 2 of 11) of the skill strip and mirrors it horizontally;
		// the right-facing dash is drawn with this single frame.
		jinengr=jineng.getSubTexture(jineng.getWidth()/11*2, 0, jineng.getWidth()/11, jineng.getHeight()).flip(true, false);
		this.boolour=boolour;
		this.NpcID=ID;
		
		pao_len=8;
		hit_len=7;
		beihit_len=1;
		die_len=8;
		jineng_len=11;
		
		
		// Each strip is one row of equal frames, so frame width is strip width divided by frame
		// count. For example, an 800 px run strip gives `w1` = 100.
		w1=you[0].getWidth()/pao_len;
		h1=you[0].getHeight();
		w2=you[1].getWidth()/hit_len;
		h2=you[1].getHeight();
		w3=you[2].getWidth()/beihit_len;
		h3=you[2].getHeight();
		w4=you[3].getWidth()/die_len;
		h4=you[3].getHeight();
		w5=you[4].getWidth()/jineng_len;
		h5=you[4].getHeight();
		this.NpcID=ID;	
		
		Npc_speed=-1.7f;
		value=2000;
		fx=x;
		this.x=x;
		this.y=y;
		npchp=Data.DI_NPCHP[NpcID-1];//根据id获取这个npc在这一关的血量
		hittime=Data.MY_NPCHITTIMED[NpcID-1];
		// The bar is split into four segments, so the segment size is a quarter of the starting
		// HP. For example, 1000 HP gives 250 per segment.
		onexue_count=npchp/4;

		//血槽
		shuzi_hight=xue[0].getHeight()/8;
		// Starts at full width; it is recomputed only when `setNpchp` is called.
		xue_len=xue[2].getWidth();
		
		boolbeihit=true;	
		

	}
	@Override
	public void logic() {

		// `hittime` keeps counting up; walking only moves once it reaches the configured delay
		// (see case 0).
		index++;
		hittime++;
		switch(Npc_states)
		{
		case 0:
			// With `Look_speed` 3 each frame lasts 3 ticks, so the 8-frame cycle wraps after
			// `index` 23.
			if(index>pao_len*Look_speed-1)
				index=0;
			// Before the delay is reached, `index--` cancels the increment above, so the frame
			// freezes and the NPC stands still.
			if(hittime>=Data.MY_NPCHITTIMED[NpcID-1])
				fx+=Npc_speed;
			else
				index--;
			x=(int)fx;
			break;
		case 1://普通攻击
			// The attack holds on frame 4 (`index` 14): `index--` undoes the tick until
			// `hit_indexzhong` reaches 10, which is about 10 ticks, and then the animation moves
			// on.
			if(index==Look_speed*5-1)
			{
				hit_indexzhong++;
				if(hit_indexzhong>=10)
				{
					index++;
				}
				else
					index--;
			}
			else 
			if(index>hit_len*Look_speed-1)
			{
				// Clamps on the last frame for three more ticks (`hit_index` 0..2), then returns
				// to walking and allows hit reactions again.
				index=hit_len*Look_speed-1;
				hit_index++;
				if(hit_index>2)
				{
					hit_index=0;
					index=0;
					Npc_states=0;//恢复成行走
					
					hit_indexzhong=0;
					boolbeihit=true;
				}
				
			}
			break;
		case 2://被击
			// The single hit frame is held 3×3 = 9 ticks (`index` 0..8).
			if(index>beihit_len*3*Look_speed-1)
			{
				index=0;
				Npc_states=0;//恢复成行走
			}
			break;
		case 3://死亡
			// After the last death frame, `value` drains by 15 per tick. `paint` uses it as alpha
			// capped at 255, so the fade starts after about 117 ticks from 2000 (2000−15·117 =
			// 245).
			if(index>die_len*Look_speed-1)
			{
				index=die_len*Look_speed-1;
				value-=15;
				if(value<=0)
					value=0;
			}
			break;
			
		case 4://第二绝能
			// Holds frame 3 (`index` 11) until the shared counter reaches 16, then frame 4
			// (`index` 14) until it reaches 25, so about 9 ticks more.
			if(index==Look_speed*4-1)
			{
				hit_indexzhong++;
				if(hit_indexzhong>=16)
				{
					index++;
				}
				else
					index--;		
			}
			else 
			if(index==Look_speed*5-1)
			{
				hit_indexzhong++;
				if(hit_indexzhong>=25)
				{
					index++;
				}
				else
					index--;		
			}
			else
			if(index>Look_speed*6-1&&index<jineng_len*Look_speed-1)
			{
				hit_index++;
			}
			else 
			if(index>jineng_len*Look_speed-1)
			{
				index=jineng_len*Look_speed-1;
				hit_index++;
				if(hit_index>5)
				{
					hit_index=0;
					index=0;
					Npc_states=0;//恢复成行走		
					hit_indexzhong=0;
					boolbeihit=true;
				}	
			}
			break;
		case 5://第一绝能 冲刺
			// Frame 1 (`index` 3) is held until `hit_indexzhong` passes 60, about 61 ticks, before
			// the dash starts.
			if(index==3)
			{
				index--;
				hit_indexzhong++;
				if(hit_indexzhong>60)
				{
					hit_indexzhong=0;
					index++;
				}
			}
			else
			if(index==Look_speed*3-1)
			{
				hit_index=0;
				hit_indexzhong++;
				// A counter of 1 means a new run: it picks a length, gathers all afterimages at
				// the body and sets the target `stopx` and the sweep bounds. `setok` zeroes the
				// counter, so every run comes back here.
				if(hit_indexzhong==1)
				{
					chongci_len=ALUtil.getRandomNumber(430,450);
					for(int i=0;i<chongci_x1.length;i++)
					{
						chongci_x1[i]=x;
					}
					if(boolright)
					{
						stopx=x+chongci_len;
						maxx=stopx;
						minx=x;
					}
					else
					{
						stopx=x-chongci_len;
						minx=stopx;
						maxx=x;
					}
					// `chongci_x2` is seeded only before the first run; in later runs it keeps
					// sweeping from where it was.
					if(chongci_count==0)
						for(int i=0;i<chongci_x2.length;i++)
						{
							chongci_x2[i]=(int)stopx;
						}
						
				}
					
				if(boolright)//冲刺向右
				{
					x+=CHONGCISPEED;
					for(int i=0;i<chongci_x1.length;i++)
					{
						// Afterimages move at 41, 36, 31 and 26 px/tick and stop at `stopx`. For a
						// 440 px run the body arrives in 11 ticks but the last image needs 17, and
						// `setok` waits for it.
						chongci_x1[i]+=CHONGCISPEED-i*5;
						if(chongci_x1[i]>stopx)
							chongci_x1[i]=(int)stopx;
					}
					if(x>stopx)
					{
						x=(int)stopx;
						if(chongci_x1[chongci_x1.length-1]>=stopx)//确保残影流结束才结束
						{
							hit_index++;
							setok();
						}
						
					}
					
				}
				else//向左
				{
					x-=CHONGCISPEED;
					for(int i=0;i<chongci_x1.length;i++)
					{
						chongci_x1[i]-=CHONGCISPEED-i*5;
						if(chongci_x1[i]<stopx)
							chongci_x1[i]=(int)stopx;
					}
					if(x<stopx)
					{
						x=(int)stopx;
						if(chongci_x1[chongci_x1.length-1]<=stopx)
						{
							hit_index++;
							setok();
						}
							
					}
				}
				// The sweep direction flips only when the last, slowest entry (41−12 = 29 px/tick)
				// is clamped at a bound.
				if(boollefthuan)
				{
					for(int i=0;i<chongci_x2.length;i++)
					{
						chongci_x2[i]-=CHONGCISPEED-i*3;
						if(chongci_x2[i]<minx)
						{
							chongci_x2[i]=(int)minx;
							if(i==chongci_x2.length-1)
								boollefthuan=false;
						}
							
					}
				}
				else
				{
					for(int i=0;i<chongci_x2.length;i++)
					{
						chongci_x2[i]+=CHONGCISPEED-i*3;
						if(chongci_x2[i]>maxx)
						{
							chongci_x2[i]=(int)maxx;
							if(i==chongci_x2.length-1)
								boollefthuan=true;
						}
							
					}
				}
				
				// While fewer than four runs are done, the decrement leaves `index` at 7 between
				// ticks, which is the value `paint` checks to draw afterimages.
				if(chongci_count<4)//冲刺次数
					index--;
				else
					hit_index=0;
				
			}
			else 
			if(index>Look_speed*5-1&&index<jineng_len*Look_speed-1)
			{
				hit_index++;
			}
			else if(index==jineng_len*Look_speed-1)
			{
				
				hit_index=0;
			}
			else 
			if(index>jineng_len*Look_speed-1)
			{
				index=jineng_len*Look_speed-1;
				hit_index++;
				if(hit_index>5)
				{
					hit_index=0;
					index=0;
					Npc_states=0;//恢复成行走		
					hit_indexzhong=0;
					chongci_count=0;
					boolbeihit=true;
				}	
			}
			break;
		}
	}
	public void setok()
	{
		// Ends one dash run at its target. The direction flip and the zeroed counter make the next
		// tick start a run back the other way.
		x=(int)stopx;//到达目标位置
		chongci_count++;
		boolright=!boolright;//切换冲刺方向
		hit_indexzhong=0;
	}
	@Override
	public void paint(GLEx g) {
		//画自身头顶上的
		
		if(Npc_states!=3)
		{
			
			if(!boolbestboss)
			{
				g.drawTexture(xue[1], x-Data.mapx+70, y-h1-80);
				//血条			
				switch(npchp/onexue_count)
				{
				case 0:
					g.setClip(x-Data.mapx+70,y-h1-80,xue_len,480);
					g.drawTexture(xue[5], x-Data.mapx+70,y-h1-80	);
					// Restores the full 800×480 clip; every clipped draw in this method is
					// followed by this reset.
					g.setClip(0, 0, 800, 480);
					break;
				case 1:
					g.drawTexture(xue[5], x-Data.mapx+70,y-h1-80);
					g.setClip(x-Data.mapx+70,y-h1-80,xue_len,480);
					g.drawTexture(xue[4], x-Data.mapx+70,y-h1-80);
					//血量数字
					g.setClip(x-Data.mapx+148,y-h1-80+36,xue[0].getWidth(),shuzi_hight);
					g.drawTexture(xue[0], x-Data.mapx+148,y-h1-80+36);
					
					
					g.setClip(0, 0, 800, 480);
					break;
				case 2:
					g.drawTexture(xue[4], x-Data.mapx+70,y-h1-80);
					g.setClip(x-Data.mapx+70,y-h1-80,xue_len,480);
					g.drawTexture(xue[3], x-Data.mapx+70,y-h1-80);
					//血量数字
					g.setClip(x-Data.mapx+148,y-h1-80+36,xue[0].getWidth(),shuzi_hight);
					g.drawTexture(xue[0], x-Data.mapx+148,y-h1-80+36-shuzi_hight);					
					
					g.setClip(0, 0, 800, 480);
					break;
				case 3:
				case 4:
					g.drawTexture(xue[3], x-Data.mapx+70,y-h1-80);
					g.setClip(x-Data.mapx+70,y-h1-80,xue_len,480);
					g.drawTexture(xue[2], x-Data.mapx+70,y-h1-80);
					//血量数字
					g.setClip(x-Data.mapx+148,y-h1-80+36,xue[0].getWidth(),shuzi_hight);
					g.drawTexture(xue[0], x-Data.mapx+148,y-h1-80+36-shuzi_hight*2);					
					
					g.setClip(0, 0, 800, 480);
					break;
				
				}
			
			}
			
			//画阴影
			g.drawTexture(yinying, x-Data.mapx+95, y-10, null, 0f, null, 1f, null);
		}	
		
		switch(Npc_states)
		{
		case 0:
			g.setClip(x-Data.mapx,y-h1,w1,480);
			// Frame strips are drawn shifted left by frame×width inside a one-frame clip. For
			// example, `index` 10 → frame 3 → shift 3·`w1`.
			g.drawTexture(pao, x-index/Look_speed*w1-Data.mapx,y-h1);
			g.setClip(0, 0, 800, 480);
			break;
		case 1://普通攻击
			g.setClip(x-Data.mapx-5,y-h2,w2,480);
			g.drawTexture(hit, x-index/Look_speed*w2-Data.mapx-5,y-h2);
			g.setClip(0, 0, 800, 480);
			break;
		case 2://被击
			g.setClip(x-Data.mapx,y-h3,w3,480);
			g.drawTexture(beihit, x-index/(Look_speed*3)*w3-Data.mapx,y-h3);
			g.setClip(0, 0, 800, 480);
			break;
		case 3://死亡
			// On the clamped last death frame, the sprite is drawn with alpha taken from the
			// draining `value`.
			if(index==die_len*Look_speed-1)
			{
				int alpha=value;
				if(alpha>255)
					alpha=255;
				g.setAlphaValue(alpha);
			g.setClip(x-Data.mapx-60,y-h4,w4,480);
			g.drawTexture(die, x-(die_len-1)*w4-Data.mapx-60,y-h4);
			g.setClip(0, 0, 800, 480);	
			g.setAlphaValue(255);
			}
			else
			{
				g.setClip(x-Data.mapx-60,y-h4,w4,480);
				g.drawTexture(die, x-index/Look_speed*w4-Data.mapx-60,y-h4);
				g.setClip(0, 0, 800, 480);
			}
			break;
		case 4://第二绝能
			
			g.setClip(x-Data.mapx-30,y-h5,w5,480);
			g.drawTexture(jineng, x-index/Look_speed*w5-Data.mapx-30,y-h5);
			g.setClip(0, 0, 800, 480);
			break;
		case 5://第一绝能 冲刺
			// Equals the `index` value that case 5 of `logic` leaves during dash runs, so this
			// branch draws the body, the fading afterimages (alpha 220 down to 100) and the
			// sweeping copies.
			if(index==Look_speed*3-2)
			{
				if(boolright)
				{
					for(int i=chongci_x1.length-1;i>=0;i--)
					{
						g.setAlphaValue(220-i*40);
						g.setClip(chongci_x1[i]-Data.mapx+15,y-h5,w5,480);
						g.drawTexture(jinengr, chongci_x1[i]-Data.mapx+15,y-h5);
						g.setClip(0, 0, 800, 480);
						g.setAlphaValue(255);
					}
					g.setClip(x-Data.mapx+15,y-h5,w5,480);
					g.drawTexture(jinengr, x-Data.mapx+15,y-h5);
					g.setClip(0, 0, 800, 480);
				}
				else
				{
					for(int i=chongci_x1.length-1;i>=0;i--)
					{
						g.setAlphaValue(220-i*40);
						g.setClip(chongci_x1[i]-Data.mapx-30,y-h5,w5,480);
						g.drawTexture(jineng, chongci_x1[i]-index/Look_speed*w5-Data.mapx-30,y-h5);
						g.setClip(0, 0, 800, 480);
						g.setAlphaValue(255);
					}
					g.setClip(x-Data.mapx-30,y-h5,w5,480);
					g.drawTexture(jineng, x-index/Look_speed*w5-Data.mapx-30,y-h5);
					g.setClip(0, 0, 800, 480);
				}
				if(boollefthuan)
				{

					for(int i=chongci_x2.length-1;i>=0;i--)
					{
						g.setAlphaValue(255-i*40);
						g.setClip(chongci_x2[i]-Data.mapx-30,y-h5,w5,480);
						g.drawTexture(jineng, chongci_x2[i]-index/Look_speed*w5-Data.mapx-30,y-h5);
						g.setClip(0, 0, 800, 480);
						g.setAlphaValue(255);
					}
				}
				else 
				{
					for(int i=chongci_x2.length-1;i>=0;i--)
					{
						g.setAlphaValue(255-i*40);
						g.setClip(chongci_x2[i]-Data.mapx+15,y-h5,w5,480);
						g.drawTexture(jinengr, chongci_x2[i]-Data.mapx+15,y-h5);
						g.setClip(0, 0, 800, 480);
						g.setAlphaValue(255);
					}
				}
			}
			else
			{
				g.setClip(x-Data.mapx-30,y-h5,w5,480);
				g.drawTexture(jineng, x-index/Look_speed*w5-Data.mapx-30,y-h5);
				g.setClip(0, 0, 800, 480);
			}
			
			break;
		}
		if(boolbestboss)
		{

			if(Npc_states!=3)
			{
				// The boss bar fades in by 15 per paint, reaching 255 in 17 paints from 0. After
				// death it fades out by 5 per paint once `value` is below 1000.
				if(alpvalue!=255)
				{
					alpvalue+=15;
					if(alpvalue>255)
						alpvalue=255;
					g.setAlphaValue(alpvalue);
				}
					
			}
			else if(value<1000&&alpvalue!=0)
				{
					alpvalue-=5;
					if(alpvalue<0)
						alpvalue=0;
					g.setAlphaValue(alpvalue);
				}
				else
					g.setAlphaValue(alpvalue);
			
			g.drawTexture(xue[1], 419,0);	
			//血条	
			if(Npc_states!=3)
			{
				switch(npchp/onexue_count)
				{
				case 0:
					g.setClip(420,0,xue_len,480);
					g.drawTexture(xue[5], 420,35);
					g.setClip(0, 0, 800, 480);
					break;
				case 1:
					g.drawTexture(xue[5], 420,35);
					g.setClip(420,0,xue_len,480);
					g.drawTexture(xue[4], 420,35);
					//血量数字
					g.setClip(0,33,800,shuzi_hight);
					g.drawTexture(xue[0], 430,33);
					
					
					g.setClip(0, 0, 800, 480);
					break;
				case 2:
					g.drawTexture(xue[4], 420,35);
					g.setClip(420,0,xue_len,480);
					g.drawTexture(xue[3], 420,35);
					//血量数字
					g.setClip(0,33,800,shuzi_hight);
					g.drawTexture(xue[0], 430,33-shuzi_hight);					
					
					g.setClip(0, 0, 800, 480);
					break;
				case 3:
				case 4:
					g.drawTexture(xue[3], 420,35);
					g.setClip(420,0,xue_len,480);
					g.drawTexture(xue[2], 420,35);
					//血量数字
					g.setClip(0,33,800,shuzi_hight);
					g.drawTexture(xue[0], 430,33-shuzi_hight*2);						
					g.setClip(0, 0, 800, 480);
					break;
				
				}
			}
			// The effect plays only once the bar is fully opaque. When it reports removal it is
			// dropped, and the static texture is drawn from then on.
			if(booltexiao!=null&&alpvalue==255)
			{
				booltexiao.paint(g);
				if(booltexiao.isBoolremove())
					booltexiao=null;
			}
			else
				g.drawTexture(xue[6], texiaox,5);
			g.drawString(""+(Data.play_guanka+6), 579, 80, LColor.black);		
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
		// Adds a fixed 100 px offset; during a rightward dash the run length is added too.
		if(Npc_states==5&&boolright)//冲刺
			return x+100+chongci_len;
		return x+100;
	}
	@Override
	public void setX(int x) {
		// Keeps the float position in sync so that walking continues from the new x.
		fx=x;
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
		// Requests are ignored once dead. A hit reaction needs the walking state and the
		// `boolbeihit` flag, which is cleared here and set again only when an attack finishes, so
		// one hit reaction plays per attack cycle.
		if(Npc_states!=3)
		{
		
		if(npc_states==2)
		{
			if(boolbeihit&&Npc_states==0)
			{
				index=0;
				Npc_states=npc_states;
				boolbeihit=false;
			}
		}
		else 
		if(npc_states==1)//普通攻击绝能
		{
			// `jiange_index` counts attack requests. At count 0 a skill is used: the dash if HP is
			// below 70% of the starting value, otherwise skill 4. Skill 4 also fires at count 4
			// and at `hit_jiange`/2+2; for example, `hit_jiange` 10 gives counts 0, 4 and 7.
			if(jiange_index==0)
			{
				if(npchp<Data.DI_NPCHP[NpcID-1]*0.7)//血量低于70%时用冲刺绝能
					Npc_states=5;//冲刺绝能
				else
					Npc_states=4;
			}
			else 
			{
				if(jiange_index==4||jiange_index==hit_jiange/2+2)
				{
					Npc_states=4;
				}
				else
					Npc_states=npc_states;
			}
					
			
			index=0;
			jiange_index++;
			if(jiange_index>=hit_jiange)
			{
				jiange_index=0;
				hit_jiange=ALUtil.getRandomNumber(8, 11);
			}
			// The voice clip plays only on the first attack request of this instance.
			if(!boolspeak)
			{
				ALUtilSound.StartMediaSound("boss2speak.ogg");
				boolspeak=true;
			}
		}
		else 
		{
			index=0;
			Npc_states=npc_states;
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
		// Fill of the current segment is the remainder over the segment size, scaled to the bar
		// width. For example, 600 HP with 250 per segment gives 100/250 = 40% width.
		xue_len=npchp%onexue_count*xue[2].getWidth()/onexue_count;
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
