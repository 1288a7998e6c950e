/*
 * Animates one revealed prize. It spins and grows to scale 0.9 while moving along a path from
 * (360,220) to its grid cell. On arrival it drops the path and bounces like the bag under a
 * spinning glow.
 */
package MyGame.Wave;

import MyGame.Tool.PointToPoint;

import loon.core.geom.Vector2f;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class FuDaiFei
{
	private LTexture ltu,guang;
	private int x,y;
	private int ltu_w,ltu_h;
	
	//动画系数
	private float bei,rotation,ratation_speed;
	private int bian_count;//弹跳动画阶段计数
	private boolean boolchan;//福袋弹弹弹--标志位
	private boolean boolsuo;//福袋缩小--标志位
	private float aaa[]={1.2f,1.1f};
	private int xuanzhuan_count;
	
	//轨迹
	private PointToPoint ptp;
	/**
	 * True once the item has landed; FuDai waits for this before adding the next prize.
	 */
	public boolean isboolok()
	{
		if(ptp==null)return true;
		return false;
	}
	
	public FuDaiFei(LTexture ltu,LTexture guang,int pai_id)
	{
		this.ltu=ltu;
		this.ltu_w=ltu.getWidth();
		this.ltu_h=ltu.getHeight();
		this.guang=guang;
		
		// The three left columns spin one way, and the two right columns spin the other.
		if((pai_id-1)%5<3)this.ratation_speed=-10;
		else this.ratation_speed=10;
		// Cells are 120 apart horizontally and 110 apart vertically. For example, cell 8 gives
		// column 2, row 1, so its centre is (385,275).
		x=(pai_id-1)%5*120+145;
		y=(pai_id-1)/5*110+165;
		ptp=new PointToPoint(360, 220, x-ltu_w/2, y-ltu_h/2, 2, 1.5f);
	}
	
	public void paint(GLEx lt)
	{
		if(ptp==null)
		{
			xuanzhuan_count++;
			if(!this.boolchan)
			{
				if(!this.boolsuo)
				{
					this.bei+=0.06f;
					if(this.bei>aaa[bian_count])
					{
						this.bei=aaa[bian_count];
						this.boolsuo=true;
						bian_count++;
					}
				}
				else
				{
					this.bei-=0.05f;
					if(this.bei<1)
					{
						this.bei=1;
						if(bian_count==2)
						{
							this.boolchan=true;
						}
						else 
						{
							this.boolsuo=false;
						}
					}
				}
			}
			lt.drawTexture(guang, x-75, y-75,null,xuanzhuan_count,null,0.5f,null);
			lt.drawTexture(ltu, x-bei*(ltu_w/2), y-bei*(ltu_h/2), bei*ltu_w, bei*ltu_h);
		}
		else
		{
			ptp.logic();
			
			rotation+=ratation_speed;
			bei+=0.08f;
			if(bei>0.9)bei=0.9f;
			
			lt.drawTexture(ltu, ptp.getX1(),ptp.getY1(),null,rotation,new Vector2f(ltu_w/2,ltu_h/2),bei,null);
			
			if(ptp.isBoolok())ptp=null;
		}
	}
}
