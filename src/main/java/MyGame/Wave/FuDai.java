/*
 * Shows a lucky-bag reward popup. The bag bounces under a spinning glow until tapped. The tap
 * rolls a fixed set of coin, diamond and equipment prizes for the bag's type, and the prizes are
 * then revealed one at a time. paint runs the animation and adds the next entry of getall once the
 * newest FuDaiFei has landed. The claim button works only after the last reveal, and claiming
 * credits everything through getall() and raises boolclose.
 */
package MyGame.Wave;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.Data;
import MyGame.Tool.DataBaoLv;
import MyGame.Tool.MyImage_Gray;

import android.widget.Toast;

import com.miriza.ruigame.MyActivity;

import java.util.Vector;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class FuDai
{
	private LTexture bg;//背景
	private LTexture guang;//福袋光
	private LTexture text;
	private LTexture textzi;
	private LTexture fudai;//福袋
	private MyImage_Gray queding;
	
	/**
	 * Index 0 holds the art for codes 1000 and 1002, and index 1 the art for 1001 and 1003,
	 * matching addfudaifei.
	 */
	private LTexture jinbi[]=new LTexture[2];
	private LTexture zuanshi[]=new LTexture[2];
	private LTexture zhuangbei[]=new LTexture[3];
	/**
	 * These are filled by setzhuangbei_img when the prizes are rolled; slot 1 is used only by type
	 * 5 for its second item.
	 */
	private LTexture use_zhuangbei[]=new LTexture[2];//使用随机到的两个装备
	
	/**
	 * Prize ids in reveal order. Entries past jiang_count stay 0, and getall() skips them.
	 */
	private int getall[]=new int[10];
	private int fudai_id;//第几个类型（抽奖类型）
	private Vector<FuDaiFei> v_myfudai;
	
	private boolean boolchan;//福袋弹弹弹--标志位
	private boolean boolsuo;//福袋缩小--标志位
	private int bian_count;//弹跳动画阶段计数
	private float bei;//缩放系数
	/**
	 * Step of the idle wobble. paint flips its sign each time bei leaves the range 0.98 to 1.02.
	 */
	private float bei_speed=0.0006f;
	/**
	 * Peak scales of the two entry bounces. bian_count indexes this array and reaches 2 after the
	 * second peak, which ends the bounce phase.
	 */
	private float aaa[]={1.2f,1.1f};
	
	private int fudai_w,fudai_h;
	private int xuanzhuan_count;
	
	private int jiang_index=0;//第几个奖品--（0开始哦）
	private int jiang_count;//一共几个奖品
	
	/**
	 * Added to the 1-based prize number to pick a cell in FuDaiFei's grid, which is 5 cells wide.
	 * For example, type 1 uses 7, so its only prize gets cell 8, the middle of the second row.
	 */
	private int jiacheng;//奖品摆放位置的偏移
	//各抽奖类型可能抽到的装备编号
	private int i_zhuangbei[][]=new int[][]{{18,23,28,78,83,88,133,138,143,148},
											{19,29,79,84,89,134,139,144,149},
											{19,24,29,34,79,84,94,99,134,139,144,149,154,159,164,169,174},
											{20,30,35,80,85,95,100,135,145,155,165},
											{34,39,44,49,54,94,104,154,159,164,169,174,179,184},
											{35,45,50,95,105,155,160,165,170,175,180,185}};
	
	/**
	 * ltu must hold at least three equipment sheets for setzhuangbei_img. id must be 1 to 5: any
	 * other value leaves fudai null, and the getWidth call below then throws.
	 */
	public FuDai(LTexture ltu[],int id)
	{
		zhuangbei=ltu;
		this.fudai_id=id;//第几个类型（抽奖类型）
		bg=new LTexture("assets/Vave/fudai/bg.png");
		guang=new LTexture("assets/Vave/fudai/guang.png");
		
		switch(id)
		{
		case 1:
		case 2:
		case 3:
			text=new LTexture("assets/Vave/fudai/text (1).png");
			textzi=new LTexture("assets/Vave/fudai/textzi (1).png");
			fudai=new LTexture("assets/Vave/fudai/dai (1).png");
			break;
		case 4:
			text=new LTexture("assets/Vave/fudai/text (2).png");
			textzi=new LTexture("assets/Vave/fudai/textzi (2).png");
			fudai=new LTexture("assets/Vave/fudai/dai (2).png");
			break;
		case 5:
			text=new LTexture("assets/Vave/fudai/text (3).png");
			textzi=new LTexture("assets/Vave/fudai/textzi (3).png");
			fudai=new LTexture("assets/Vave/fudai/dai (3).png");
			break;
		}
		
		queding=new MyImage_Gray("Vave/choujiang/lingqu.png", 340, 370);
		jinbi[0]=new LTexture("assets/Vave/fudai/jinbi (1).png");
		jinbi[1]=new LTexture("assets/Vave/fudai/jinbi (2).png");
		zuanshi[0]=new LTexture("assets/Vave/fudai/zuanshi (1).png");
		zuanshi[1]=new LTexture("assets/Vave/fudai/zuanshi (2).png");
		
		fudai_w=fudai.getWidth();
		fudai_h=fudai.getHeight();
		v_myfudai=new Vector<FuDaiFei>();
	}
	private boolean boolclose;
	public boolean isBoolclose() {
		return boolclose;
	}
	public void setBoolclose(boolean boolclose) {
		this.boolclose = boolclose;
	}
	/**
	 * Disposes and clears the textures loaded in the constructor. The equipment sheets passed in,
	 * and the sub-textures cut from them, are not touched. After this call, paint would hit null
	 * fields.
	 */
	public void pointnull()
	{
		bg.dispose();
		bg=null;
		guang.dispose();
		guang=null;
		text.dispose();
		text=null;
		textzi.dispose();
		textzi=null;
		fudai.dispose();
		fudai=null;
		queding.pointnull();
		queding=null;
		jinbi[0].dispose();
		jinbi[0]=null;
		jinbi[1].dispose();
		jinbi[1]=null;
		zuanshi[0].dispose();
		zuanshi[0]=null;
		zuanshi[1].dispose();
		zuanshi[1]=null;
		System.gc();
	}
	
	/**
	 * bei starts at 0. It rises by 0.06 per frame to 1.2, falls by 0.05 to 1, rises to 1.1, falls
	 * to 1 again, and then wobbles between about 0.98 and 1.02.
	 */
	public void paint(GLEx lt)
	{
		xuanzhuan_count++;
		if(boolchan)
		{
			bei+=bei_speed;
			if(bei>1.02||bei<0.98)
			{
				bei_speed=-bei_speed;
			}
		}
		else
		{
			if(!boolsuo)
			{
				bei+=0.06f;
				if(bei>aaa[bian_count])
				{
					bei=aaa[bian_count];
					boolsuo=true;
					bian_count++;
				}
			}
			else
			{
				bei-=0.05f;
				if(bei<1)
				{
					bei=1;
					// After the second return to 1, bian_count is 2, so the bag switches to the
					// wobble. After the first return, it grows again toward aaa[1].
					if(bian_count==2)
					{
						boolchan=true;
					}
					else 
					{
						boolsuo=false;
					}
				}
			}
		}
		lt.setAlphaValue(150);
		lt.setColor(LColor.black);
		lt.fillRect(0, 0, 800, 480);
		lt.setAlphaValue(255);
		lt.resetColor();
		lt.drawTexture(bg, 0,120);
		if(!boolopen)
		{
			lt.drawTexture(guang, 245, 80,xuanzhuan_count);
			// During the wobble only the width scales, and the bag shifts vertically by
			// (bei-1)*400, about 8 pixels either way. Before that, it scales evenly about its
			// centre at (400,190).
			if(boolchan)
				lt.drawTexture(fudai, 400-bei*(fudai_w/2), 190-fudai_h/2+(bei-1)*400, bei*fudai_w, fudai_h);
			else lt.drawTexture(fudai, 400-bei*(fudai_w/2), 190-bei*(fudai_h/2), bei*fudai_w, bei*fudai_h);
		}
		else lt.drawTexture(fudai, 400-fudai_w/2, 190-fudai_h/2, fudai_w, fudai_h);
		
		lt.drawTexture(textzi,210,50);
		
		if(boolopen)
		{
			lt.setAlphaValue(150);
			lt.setColor(LColor.black);
			lt.fillRect(0, 0, 800, 480);
			lt.setAlphaValue(255);
			lt.resetColor();
			for(int i=0;i<v_myfudai.size();i++)
			{
				v_myfudai.elementAt(i).paint(lt);
				// Only the newest sprite is tested, so the next prize appears the frame after the
				// newest one lands. The jiang_index<jiang_count check ends the chain after the
				// last prize.
				if(jiang_index<jiang_count&&
					i==v_myfudai.size()-1&&
					v_myfudai.elementAt(i).isboolok())
					addfudaifei(getall[jiang_index]);
			}
			if(jiang_index==jiang_count)
			{
				if(boolqueding)queding.paint_gray(lt, 0,1,1);
				else queding.paint(lt);
			}
		}
		else if(xuanzhuan_count%1000>100&&xuanzhuan_count%1000<240)
				lt.drawTexture(text, 400, 70+(bei-1)*400);
	}
	
	/**
	 * jiang_index is raised first. It then serves as the 1-based number for the grid cell and
	 * already points at the getall entry for the next call.
	 */
	public void addfudaifei(int id)
	{
		jiang_index++;
		switch(id)
		{
		case 1000://2000金币
			v_myfudai.add(new FuDaiFei(jinbi[0],guang,jiang_index+jiacheng));
			break;
		case 1001://10000金币
			v_myfudai.add(new FuDaiFei(jinbi[1],guang,jiang_index+jiacheng));
			break;
		case 1002://100钻石
			v_myfudai.add(new FuDaiFei(zuanshi[0],guang,jiang_index+jiacheng));
			break;
		case 1003://1000钻石
			v_myfudai.add(new FuDaiFei(zuanshi[1],guang,jiang_index+jiacheng));
			break;
		default://装备
			// Only type 5 reaches a ninth prize, and its getall[8] is the second equipment item.
			if(jiang_index==9)
				v_myfudai.add(new FuDaiFei(use_zhuangbei[1],guang,jiang_index+jiacheng));
			else v_myfudai.add(new FuDaiFei(use_zhuangbei[0],guang,jiang_index+jiacheng));
			break;
		}
	}
	
	//设置展示的装备图片
	public void setzhuangbei_img(int index,int zhuangbei_id)
	{
		// Ids 1 to 60, 61 to 115, and 116 upward map to sheets 0, 1 and 2, each with five 70x64
		// cells per row. For example, id 78 gives 78-61=17, which is column 2, row 3, so the cut
		// starts at (140,192).
		if(zhuangbei_id<61)     //第一张装备图，每行5个（70*64）
		{
			use_zhuangbei[index]=zhuangbei[0].getSubTexture(70*((zhuangbei_id-1)%5),64*((zhuangbei_id-1)/5),70,64);
		}
		else if(zhuangbei_id<116)//第二张装备图，每行5个（70*64）
		{
			use_zhuangbei[index]=zhuangbei[1].getSubTexture(70*((zhuangbei_id-61)%5),64*((zhuangbei_id-61)/5),70,64);
		}
		else //第三张装备图，每行5个（70*64）
		{
			use_zhuangbei[index]=zhuangbei[2].getSubTexture(70*((zhuangbei_id-116)%5),64*((zhuangbei_id-116)/5),70,64);
		}
	}
	
	//领取奖品
	public void getall()
	{
		// Unused slots stay 0 and are skipped, and coin and diamond codes add to Data. Any other
		// value is treated as an equipment id.
		for(int i=0;i<10;i++)
		{
			switch(getall[i])
			{
				case 0:
					break;
				case 1000://2000金币
					Data.GLOD+=2000;
					break;
				case 1001://10000金币
					Data.GLOD+=10000;
					break;
				case 1002://100钻石
					Data.ZUANSHI+=100;
					break;
				case 1003://1000钻石
					Data.ZUANSHI+=1000;
					break;
				default://装备
					ALUtil.setnew_zhuangbei(getall[i]);
					DataBaoLv.add_cangku(getall[i]);
					break;
			}
		}
		ALUtilRecord.setmyrecord("cangku",Data.CANGKU,Data.CangKu_OPENCOUNT);
		//保存金币、钻石
		ALUtilRecord.setPreferences("myglod", Data.GLOD);
		ALUtilRecord.setPreferences("myzuanshi", Data.ZUANSHI);
	}
	
	//按下
	public void MouseDown(int x0,int y0)
	{
		//领取奖励
		if(boolopen)
		{
			if(jiang_index==jiang_count&&
				x0>queding.getX()&&
				x0<queding.getX()+queding.getW()&&
				y0>queding.getY()&&
				y0<queding.getY()+queding.getH())
				boolqueding=true;
		}
	}
	private boolean boolopen,boolqueding;
	//弹起
	public void MouseUp(int x0,int y0)
	{
		if(boolopen)
		{
			//领取奖励
			if(boolqueding)
			if(x0>queding.getX()&&
				x0<queding.getX()+queding.getW()&&
				y0>queding.getY()&&
				y0<queding.getY()+queding.getH())
			{
				//开始领取奖品
				if(this.fudai_id>2)
				{
					// Types 3 to 5 give equipment. If this storage slot is nonzero, nothing is
					// credited: a toast shows, Vave.menu_index becomes 2 and the popup stays open.
					if(Data.CANGKU[Data.CangKu_OPENCOUNT-2]!=0)//仓库不足
    				{
						ALUtil.showToast(MyActivity.am, "仓库空间不足，清理之后再领取", Toast.LENGTH_LONG);
    					Vave.menu_index=2;
    				}
    				else 
    				{
    					//存档
    					getall();
    					boolclose=true;
    				}
				}
				else 
				{
					//存档
					getall();
					boolclose=true;
				}
			}
			// Cleared on every release, so a press that slides off the button cannot claim later.
			boolqueding=false;
		}
		else if(x0>200&&x0<600&&y0>60&&y0<420)
		{
			// The rolls below run once, because every later release takes the boolopen branch.
			boolopen=true;
			switch(this.fudai_id)
			{
			case 1:
				if(ALUtil.getRandomNumber(0, 2)==0)getall[0]=1000;else getall[0]=1002;
				// Type 1 fills cell 8, type 2 cells 7 to 9, types 3 and 4 cells 6 to 10 (the whole
				// second row), and type 5 cells 1 to 10.
				jiang_count=1;jiacheng=7;
				break;
			case 2:
				for(int i=0;i<3;i++)
					if(ALUtil.getRandomNumber(0, 2)==0)getall[i]=1000;else getall[i]=1002;
				jiang_count=3;jiacheng=6;
				break;
			case 3:
				for(int i=0;i<3;i++)
					if(ALUtil.getRandomNumber(0, 2)==0)getall[i]=1000;else getall[i]=1002;
				// Above the threshold the roll takes the first pool of the pair, otherwise the
				// second. The chosen id then sets the preview art.
				if(ALUtil.getRandomNumber(0, 10)>2)//高概率
					getall[3]=i_zhuangbei[0][ALUtil.getRandomNumber(0, i_zhuangbei[0].length)];
				else getall[3]=i_zhuangbei[1][ALUtil.getRandomNumber(0, i_zhuangbei[1].length)];
				if(ALUtil.getRandomNumber(0, 2)==0)getall[4]=1001;else getall[4]=1003;
				jiang_count=5;jiacheng=5;
				setzhuangbei_img(0,getall[3]);
				break;
			case 4:
				for(int i=0;i<2;i++)
					if(ALUtil.getRandomNumber(0, 2)==0)getall[i]=1000;else getall[i]=1002;
				if(ALUtil.getRandomNumber(0, 10)>1)//高概率
					getall[2]=i_zhuangbei[2][ALUtil.getRandomNumber(0, i_zhuangbei[2].length)];
				else getall[2]=i_zhuangbei[3][ALUtil.getRandomNumber(0, i_zhuangbei[3].length)];
				for(int i=0;i<2;i++)
					if(ALUtil.getRandomNumber(0, 2)==0)getall[i+3]=1001;else getall[i+3]=1003;
				jiang_count=5;jiacheng=5;
				setzhuangbei_img(0,getall[2]);
				break;
			case 5:
				if(ALUtil.getRandomNumber(0, 2)==0)getall[0]=1000;else getall[0]=1002;
				if(ALUtil.getRandomNumber(0, 10)>2)
					getall[1]=i_zhuangbei[4][ALUtil.getRandomNumber(0, i_zhuangbei[4].length)];
				else getall[1]=i_zhuangbei[5][ALUtil.getRandomNumber(0, i_zhuangbei[5].length)];
				for(int i=2;i<4;i++)
					if(ALUtil.getRandomNumber(0, 2)==0)getall[i]=1000;else getall[i]=1002;
				for(int i=0;i<4;i++)
					if(ALUtil.getRandomNumber(0, 2)==0)getall[i+4]=1001;else getall[i+4]=1003;
				// Both the pool choice and the index are rerolled until the id differs from
				// getall[1].
				do{//第二件装备不能与第一件相同
					if(ALUtil.getRandomNumber(0, 10)>2)getall[8]=i_zhuangbei[4][ALUtil.getRandomNumber(0, i_zhuangbei[4].length)];
					else getall[8]=i_zhuangbei[5][ALUtil.getRandomNumber(0, i_zhuangbei[5].length)];
				}while(getall[8]==getall[1]);
				if(ALUtil.getRandomNumber(0, 2)==0)getall[9]=1001;else getall[9]=1003;
				jiang_count=10;jiacheng=0;
				setzhuangbei_img(0,getall[1]);
				setzhuangbei_img(1,getall[8]);
				break;
			}
			
			// jiang_index is still 0 here, so the first prize appears at once and paint reveals
			// the rest.
			addfudaifei(getall[jiang_index]);
		}
	}
}
