/*
 * An animated effect cut from a horizontal strip of lenth equal frames, each shown for look_speed
 * ticks while the effect drifts by x_speed and y_speed per tick. After the last frame it is
 * removed at once, or fades by alp_speed; the pulse option scales it and ends it after four
 * reversals. The pair alp 200 and alp_speed 6 instead gives a stationary alpha flash. paint shows
 * one frame by clipping.
 */
package MyGame.Tool;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class EmengShenYuanTeXiao {

	private float x,y;
	private float y_speed;
	private float x_speed;
	private int lenth;
	private LTexture texiao1;
	private int w,h;
	private int index;
 	private int alp;
 	private boolean booleanalp;
	private int alp_speed;

	private LColor color;
	
	private int look_speed;
	private int chan_count;
	
	private float bei;
	private float bei_speed;
	private boolean boolchan;
	private boolean boolremove;
	
	public float getY() {
		return y;
	}
	public void setY(float y) {
		this.y = y;
	}
	public float getX() {
		return x;
	}
	public void setX(float x) {
		this.x = x;
	}
	
	public boolean isBoolremove() {
		return boolremove;
	}
	public void setBoolremove(boolean boolremove) {
		this.boolremove = boolremove;
	}
	/**
	 * 
	 * @param texiao 特效图片
	 * @param lenth 特效长度
	 * @param x 特效x坐标
	 * @param y 特效y坐标
	 * @param x_speed x轴偏移
	 * @param y_speed y轴偏移
	 * @param look_speed 播放速度
	 * @param color 颜色
	 * @param alp 透明度
	 * @param alp_speed 透明度减小速率
	 * @param boolchan 是否为闪动
	 */
	public EmengShenYuanTeXiao(LTexture texiao,int lenth,float x,float y,float x_speed,float y_speed,int look_speed,
			                    LColor color,int alp,int alp_speed,boolean boolchan)
	{
		this.texiao1=texiao;
		this.lenth=lenth;
		this.x=x;
		this.y=y;
		this.alp_speed=alp_speed;
		this.look_speed=look_speed;
		// Width of one frame of the strip.
		this.w=texiao.getWidth()/lenth;
		this.h=texiao.getHeight();
		this.color=color;
		this.x_speed=x_speed;
		this.y_speed=y_speed;
		this.alp=alp;
		this.boolchan=boolchan;
		this.bei=1;
		this.bei_speed=0.04f;
		if(alp==200&&alp_speed==6)
		{ 
			booleanalp=true;
		}
	}
	
	
	public void logic()
	{
		if(!boolremove)
		{
			if(!booleanalp)
			{
				index++;
				
				// Index stops on the last frame: with lenth 4 and look_speed 3 it stays at 11, and
				// 11/3 is frame 3.
				if(index>lenth*look_speed-1)
				{
					index=lenth*look_speed-1;
					if(alp_speed==0)
					{
						boolremove=true;
					}
					else
					{
						alp-=alp_speed;
						if(alp<0)
						{
							alp=0;
							boolremove=true;
						}
					}
				}
				
				x+=x_speed;
				y+=y_speed;
				if(boolchan)
				{
					bei+=bei_speed;
					// Scale swings between 0.94 and 1.06 in 0.04 steps; the fourth reversal
					// removes the effect.
					if(bei>1.06f||bei<0.94f)
					{
						bei_speed=-bei_speed;
						chan_count++;
						if(chan_count>3)
						{
							boolchan=false;
							bei=1;
							boolremove=true;
						}
					}
				}
			}
			else
			{
				// From 200, alpha rises 6 per tick and reverses at 242 after 7 ticks, then falls
				// below 100; four reversals remove it.
				alp+=alp_speed;
				if(alp>240||alp<100)
				{
					alp_speed=-alp_speed;
					chan_count++;
				   if(chan_count>3)
					{
						boolremove=true;
					}
				}
			}
		}
	}
	
	public void paint(GLEx g)
	{
		if(alp>255)
		{
			g.setAlphaValue(255);
		}
		else
		{
			g.setAlphaValue(alp);
		}
		
		// A frame-wide clip at x, with the strip shifted left by frame times w, leaves only the
		// current frame visible; the bei terms keep scaling centred.
		g.setClip((int)(x), 0, w, 480);
		
		g.drawTexture(texiao1,x-(index/look_speed)*w-(bei-1)*(w>>1), y-(bei-1)*(h>>1), color, 0, null,bei , null);
		
		// Full-screen clip and opaque alpha are restored for later drawing.
		g.setClip(0, 0, 800, 480);
		
        g.setAlphaValue(255);
		
	}
	
	
}
