/*
 * A dropped item that pops up, falls to a random resting height, pulses in scale while waiting,
 * then blinks and expires; once picked up through setBoolok it rises and shrinks until removed.
 * logic advances this one tick at a time, and paint draws the current state shifted by the map
 * scroll Data.mapx.
 */
package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class DiaoLuo {
	private LTexture diaoluo;
	private int diaoluo_id;
	private boolean boolboss;
	private float diaox;
	private float diaoy;
	private int diaoh;
	private int diaow;
	private float diaomaxy;
	private float y_speed;
	private boolean boolok;
	private float bei;
	private boolean boolremove;
	private float bei_speed=0.0007f;
	private int time_count;
	private int time_index;
	private boolean boolshan;
	private int rotation;
	
	public int getDiaoluo_id() {
		return diaoluo_id;
	}


	public void setDiaoluo_id(int diaoluo_id) {
		this.diaoluo_id = diaoluo_id;
	}


	public float getDiaox() {
		return diaox;
	}


	public void setDiaox(float diaox) {
		this.diaox = diaox;
	}


	public boolean isBoolok() {
		return boolok;
	}


	public DiaoLuo(LTexture imgdiao,boolean boolboss,int diao_id,float x,float y) {
		this.diaoluo=imgdiao;
		this.diaoluo_id=diao_id;
		this.boolboss=boolboss;
		this.diaox=x;
		this.diaoy=y;
		this.diaoh=imgdiao.getHeight();
		this.diaow=imgdiao.getWidth();
		
		// Each id rests 3 pixels lower than the previous one, plus a random 15 to 30.
		diaomaxy=285+diaoluo_id*3+ALUtil.getRandomNumber(15, 30);
	
		this.y_speed=1.8f;
		this.bei=0.7f;
		
		if(diaoluo_id<5)
		{
			time_count=500;
		}
		else
		{
			time_count=3000;
		}
		
	}


	public boolean isBoolboss() {
		return boolboss;
	}


	public void setBoolboss(boolean boolboss) {
		this.boolboss = boolboss;
	}


	public boolean isBoolremove() {
		return boolremove;
	}

	 
	public void setBoolok(boolean boolok) {
		// Only accepted while the item lies exactly at rest; the target moves 60 up so the pickup
		// rise in logic stops there.
		if(diaoy==diaomaxy)
		{
			boolshan=false;
			diaomaxy-=60;
			this.boolok = boolok;
		}
		
	}


	public void logic()
	{
		if(!boolremove)
		{
			  if(boolok)
			  {
				  // Landing left speed 0, so the rise covers 0.9, 2.7, 5.4 and so on, passing 60
				  // pixels on the 12th tick, when bei has shrunk from 1 to about 0.7.
				  y_speed-=0.9f;
					bei-=0.025f;
					diaoy+=y_speed;
					if(diaoy<diaomaxy)
					{
						boolremove=true;
					}
			  }
			  else
			  {
				  if(diaoy!=diaomaxy)
					{
						y_speed-=0.75f;
						// Screen y grows downward, so the item first lifts by 1.05 and 0.3, then
						// falls; overshooting clamps it to rest with scale 1.
						diaoy-=y_speed;
						if(diaoy>diaomaxy)
						{
							diaoy=diaomaxy;
							y_speed=0;
							bei=1f;
						}
					}
					else
					{
						bei+=bei_speed;
						if(bei>1.02||bei<0.98)
						{
							bei_speed=-bei_speed;
						}		
						time_index++;
						// In the last 130 ticks boolshan, which hides the item in paint, is on for
						// 4 of every 20 ticks.
						if(time_count-time_index<130)
						{
						  	if(time_index%20>15)
							{
							  	boolshan=true;
							}
							else
							{
								boolshan=false;
							}
							if(time_index>=time_count)
							{
								boolremove=true;
							}
						}	
				}
			  }  
		}
		
	}
	
	
	public void paint(GLEx g)
	{	
		if(!boolshan)
		{
			if(diaoluo_id<5)
			{
				g.drawTexture(diaoluo, diaox-(diaow>>1)*bei-Data.mapx, diaoy-diaoh*bei, null, 0, null,bei , null);
			}
			else
			{
				// Unscaled ids instead tilt 8 degrees either way while bei nears the top of its
				// pulse.
				if(bei>1.017)
				{
					if(bei<1.0185)
					{
						rotation=8;
					}
					else
					{
						rotation=-8;
					}
				}
				else
				{
					rotation=0;
				}	
	
				g.drawTexture(diaoluo, diaox-(diaow>>1)-Data.mapx, diaoy-diaoh, null, rotation, null,1 , null);
			}
		}
	}
}
