/*
 * Shows an upgrade panel for one of four items, chosen by MKVave.open_index (1 to 4, stored as
 * pen_index 0 to 3). init loads that item's textures and works out the price and the next-level
 * value. paint draws the panel between tanchumatrix.paint1 and paint2. A MouseDown followed by a
 * MouseUp either buys the next level, updating the static Data values, or asks tanchumatrix to
 * close the panel. Once closing finishes, logic frees the loaded textures and resets open_index to
 * 0, so init must run again before the next paint.
 */
package MyGame.Wave;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.MyImage_Gray;
import MyGame.Tool.TanChuMatrix;

import loon.core.graphics.LColor;
import loon.core.graphics.LFont;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

//升级
public class SMKVave {
	/**
	 * Panel background, set once in the constructor and kept across openings; pointnull does not
	 * dispose it.
	 */
	private LTexture mbgx;
	private LTexture cheng;
	private LTexture text_zi;
	private LTexture wuqi;
    private LTexture xue;
	private MyImage_Gray qrhei;  //确认灰色的
	private int pen_index; //种类

	private int mbgx_x;  //面版
	private int mbgx_y;
	/**
	 * Set when the press lands on the confirm button; while true, paint draws that button gray.
	 */
	private boolean boolok;  //是否按了确认
	/**
	 * Set when the press lands outside the panel; MouseUp closes the panel only if the release is
	 * also outside.
	 */
	private boolean boolexter; //是否外部点了
	
	private TanChuMatrix tanchumatrix;
	//价钱对应加成
	private int[] getmoney={50,60,40,60};
	//价格
	private int buy_money;
	//下一个对应的攻击力
	private int next_attack;
	/**
	 * For item 0 this holds the next HP value; for item 3 it holds the current speed bonus in
	 * percent, and paint shows next_hp+5 as the next step.
	 */
	private int next_hp;
	/**
	 * Frame counter; paint draws nothing on the first frame after each opening because logic
	 * resets it to 0.
	 */
	private int game_index;
    
	private LTexture  shuzi;
	private LTexture img_xing;
	public SMKVave(LTexture mbgx,MyImage_Gray qrhei,LTexture shuzi,LTexture img_xing)
	{
		this.mbgx=mbgx;
		this.qrhei=qrhei;
		this.shuzi=shuzi;
		this.img_xing=img_xing;
		this.mbgx_x=140;
		this.mbgx_y=80;
		tanchumatrix=new TanChuMatrix();
	}
	
	public void init()
	{
		pen_index=MKVave.open_index-1;
		this.text_zi=new LTexture("assets/Vave/MKVave/titlex ("+MKVave.open_index+").png");
		this.cheng=new LTexture("assets/Vave/MKVave/cheng ("+MKVave.open_index+").png");
		this.wuqi=new LTexture("assets/Vave/MHVave/wuqi.png");
		this.xue=new LTexture("assets/Vave/MHVave/xue.png");
		//按公式来
		buy_money=(Data.MY_CHENGLV[pen_index]*(Data.MY_CHENGLV[pen_index]+5)*6+53)*getmoney[pen_index];
		switch (pen_index) {
		case 0:
		    this.next_hp=ALUtilNpcCheng.getchengNextAhp();
			break;
		case 1:
			next_attack=ALUtilNpcCheng.getMaoNextAttack();
			break;
		case 2:
			next_attack=ALUtilNpcCheng.getLongTouNextAttack();
			break;
		case 3:
			// Five percent per level, so level 3 gives 15.
			next_hp=5*Data.MY_CHENGLV[3];
			break;
		}
	}
	
	
	/**
	 * Frees only the textures that init loads; calling it before init, or twice, fails on a null
	 * field.
	 */
	public void pointnull()
	{
		this.cheng.dispose();
		this.cheng=null;
		this.text_zi.dispose();
		this.text_zi=null;
		this.wuqi.dispose();
		this.wuqi=null;
		this.xue.dispose();
		this.xue=null;
		System.gc();
	}
	
	public void logic()
	{
		// Once the close has finished, textures are freed and the counters reset so the next init
		// starts fresh.
		if(tanchumatrix.isBoolcloseok())
		{
           pointnull();
           MKVave.open_index=0;
           game_index=0;
           tanchumatrix.init();
		}
	}
	
	public void paint(GLEx g)
	{
		try
		{
			game_index++;
			if(game_index>1)
			{
				tanchumatrix.paint1(g);
				//mbgx
				g.drawTexture(mbgx, mbgx_x, mbgx_y);

				//cheng
				g.drawTexture(cheng, mbgx_x+20, mbgx_y+60);
				//text_zi
				g.drawTexture(text_zi, mbgx_x+210, mbgx_y+30);
				//价钱
				g.setFont(LFont.getFont(18));
				//加速的刚开始是0
				if(Data.MY_CHENGLV[pen_index]>0&&Data.MY_CHENGLV[pen_index]<10)
				{
				  // The confirm button is shown only for levels 1 to 9, because level 0 means the
				  // item has not been bought yet.
				  if(boolok)
				  {
					qrhei.paint_gray(g,0,2,1); //使用灰白图
				  }
				  else
				  {
					qrhei.paint(g);
				  }
				}
				//等级到9
				if(Data.MY_CHENGLV[pen_index]<10)
				{
					g.drawString("LV"+Data.MY_CHENGLV[pen_index]+"      LV"+(Data.MY_CHENGLV[pen_index]+1), mbgx_x+270, mbgx_y+180, LColor.gold);
					g.setFont(LFont.getFont(16));
					g.drawString(">>>", mbgx_x+325, mbgx_y+210, LColor.white);
					switch (pen_index) {
					case 0:
						g.drawTexture(xue, mbgx_x+220,mbgx_y+188);
						g.drawString(Data.CHENG_AHP+"", mbgx_x+270, mbgx_y+210, LColor.white);
						g.drawString(next_hp+"", mbgx_x+370, mbgx_y+210, LColor.white);
						break;
					case 1:
						g.drawTexture(wuqi, mbgx_x+220,mbgx_y+188);
						g.drawString(Data.RENGMAO_ATTACK+"", mbgx_x+270, mbgx_y+210, LColor.white);
						g.drawString(next_attack+"", mbgx_x+370, mbgx_y+210, LColor.white);
						break;
					case 2:
						g.drawTexture(wuqi, mbgx_x+220,mbgx_y+188);
						g.drawString(Data.LONGTOU_ATTACK+"", mbgx_x+270, mbgx_y+210, LColor.white);
						g.drawString(next_attack+"", mbgx_x+370, mbgx_y+210, LColor.white);
						break;
					case 3:
						g.drawString("加速: "+next_hp+"%", mbgx_x+220, mbgx_y+210, LColor.white);
						g.drawString((next_hp+5)+"%", mbgx_x+370, mbgx_y+210, LColor.white);
						break;
					}
					//如果是刚进入, 不要显示图片, 当然, 也可以做灰度图, 更麻烦
					if(Data.MY_CHENGLV[pen_index]!=0&&tanchumatrix.getBei()>=0.95)
					{
					   ALUtil.drawShuZiSuo(g, shuzi, buy_money, qrhei.getX()+38, qrhei.getY()+58, 3,null);
					}
				}
				else
				{
					//Max
					g.drawString("LV Max", mbgx_x+290, mbgx_y+180, LColor.white);
					g.setFont(LFont.getFont(16));
					switch (pen_index) {
					case 0:
						g.drawTexture(xue, mbgx_x+220,mbgx_y+178);
						g.drawString(Data.CHENG_AHP+"", mbgx_x+290, mbgx_y+200, LColor.white);
						break;
					case 1:
						g.drawTexture(wuqi, mbgx_x+220,mbgx_y+178);
						g.drawString(Data.RENGMAO_ATTACK+"", mbgx_x+290, mbgx_y+200, LColor.white);
						break;
					case 2:
						g.drawTexture(wuqi, mbgx_x+220,mbgx_y+178);
						g.drawString(Data.LONGTOU_ATTACK+"", mbgx_x+290, mbgx_y+200, LColor.white);
						break;
					case 3:
						g.drawString("加速:"+next_hp+"%", mbgx_x+280, mbgx_y+200, LColor.white);
						break;
					}
				}
			    g.resetColor();
			    g.resetFont();
			    // Draws MY_CHENGSTAR+1 stars because c starts at 0; a star value of 2 gives 3
			    // stars.
			    for(int c=0;c<=Data.MY_CHENGSTAR[pen_index];c++)
				{
					g.drawTexture(img_xing, mbgx_x+45+(img_xing.getWidth()+1)*c, mbgx_y+220);
				}
			    tanchumatrix.paint2(g);

			}
		}
		catch (Exception e) {
		}

	}
	
	/**
	 * A purchase needs both the press and the release inside the confirm button, and level 0 items
	 * cannot be confirmed.
	 */
	public void MouseDown(int x,int y)
	{
		//还没买过的不能确认
        if(Data.MY_CHENGLV[pen_index]!=0)
        {
        	 //判断是否点了确认
    		if(x>qrhei.getX()&&x<qrhei.getX()+qrhei.getW()&&y>qrhei.getY()&&y<qrhei.getY()+qrhei.getH())
            {
    			boolok=true;
            }
        }

		//判断是否点了外边, 来设置是否关闭
		if(x< mbgx_x||x> mbgx_x+ mbgx.getWidth()||y< mbgx_y||y> mbgx_y+ mbgx.getHeight())
		{
			boolexter=true;
		}
	}
	public void MouseUp(int x,int y)
	{
		//确认买
		if(boolok)
		{
		  if(x>qrhei.getX()&&x<qrhei.getX()+qrhei.getW()&&y>qrhei.getY()&&y<qrhei.getY()+qrhei.getH())
		  {
			  if(Data.MY_CHENGLV[pen_index]<10)
			  {
				  // The level changes only if ALUtil.buyok accepts the price.
				  if(ALUtil.buyok(buy_money, 0))
					{
					    // The level is raised first, so the next values below are computed from
					    // the new level.
					    Data.MY_CHENGLV[pen_index]++;
					    //记录
					    ALUtilRecord.setmyrecord("mychenglv", pen_index, Data.MY_CHENGLV[pen_index]);

					    //也要真实加速, 和升级
					    switch (pen_index) {
						case 0:
							// next_hp was computed for the level just bought, so it becomes the
							// current value before the next one is fetched.
							Data.CHENG_AHP=next_hp;        //npc从血
							this.next_hp=ALUtilNpcCheng.getchengNextAhp();
							break;
						case 1:
							Data.RENGMAO_ATTACK=next_attack;//人猫攻击
							next_attack=ALUtilNpcCheng.getMaoNextAttack();
							break;
						case 2:
							Data.LONGTOU_ATTACK=next_attack;
							next_attack=ALUtilNpcCheng.getLongTouNextAttack();
							break;
						case 3:
							Data.MIANBAO_SPEED=ALUtilNpcCheng.getMianbaoSpeed();
							next_hp=5*Data.MY_CHENGLV[3];
							break;
						}
					    //新一轮, 
					    buy_money=(Data.MY_CHENGLV[pen_index]*(Data.MY_CHENGLV[pen_index]+5)*6+53)*getmoney[pen_index];
					    ALUtilSound.StartSound("enter0.ogg", 1f);
					}
					else
					{
						ALUtilSound.StartSound("enter0.ogg", 1f);
					}
			  }
		  }

		}
		// Both flags are cleared on every release, so each press starts over.
		boolok=false;
		//如果关闭了
		if(boolexter)
		{
			if(x< mbgx_x||x> mbgx_x+ mbgx.getWidth()||y< mbgx_y||y> mbgx_y+ mbgx.getHeight())
			{
				 tanchumatrix.setBoolclose(true);
				 ALUtilSound.StartSound("enter0.ogg", 1f);
			}
		}
		boolexter=false;		
	}
}
