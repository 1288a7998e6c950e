/*
 * Draws a grid of twelve slot icons with level badges and turns taps on them into one of two
 * actions, chosen by Data.ENTER_JINENG. When it is 0, releasing on a slot that has a level opens a
 * JiNengKuang panel over the grid. While that panel is open, paint dims the screen and input is
 * forwarded to the panel. When Data.ENTER_JINENG is non-zero, only slots 4 to 11 that are not
 * already in Data.jineng_xuanzhong can be picked, and the pick is stored and recorded at once.
 * MouseDown records the pressed slot and MouseUp acts on it.
 */
package MyGame.VaveHero;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class HeroWuJi {

	private LTexture[] wuji=new LTexture[12];
	private LTexture lv=new LTexture("assets/vavehero/wuji/lv.png");
	private LTexture beidong=new LTexture("assets/vavehero/wuji/beidong.png");
	private LTexture zhudong=new LTexture("assets/vavehero/wuji/zhudong.png");
	private LTexture shuzi=new LTexture("assets/vavehero/wuji/shuzi.png");

	private LTexture querenk;
	private int hua_x;
	private int hua_y;
	private int hua_w;
	private int hua_h;
	/**
	 * Scratch slot position, recomputed for each slot inside every loop of paint and MouseDown.
	 */
	int kuai_x;
	int kuai_y;
	
	private JiNengKuang herojineng;
	/**
	 * Holds the pressed slot index plus one, so 0 means no slot is pressed; MouseUp always clears
	 * it.
	 */
	private int enter_index;
	private int enter_y;
	private boolean boolup;
	/**
	 * Slot index plus one of the last slot opened or picked.
	 */
	public static int open_index;

	public HeroWuJi(LTexture[] wuji,LTexture k){
		this.wuji=wuji;
		querenk=k;
		hua_x=265;
		hua_y=87;
		hua_w=79;
		hua_h=79;	
	}
	public void pointnull(){
		lv.dispose();lv=null;
		beidong.dispose();beidong=null;
		zhudong.dispose();zhudong=null;
		shuzi.dispose();shuzi=null;
		wuji=null;querenk=null;
	}
	public void logic(){
		hua_logic();
	}
	
	public void hua_logic(){
	}
	
	public void MouseMove(int x,int y){
	}
	
	public void paint(GLEx g){
		g.drawTexture(beidong, 258, 70);
		g.drawTexture(zhudong, 258, 190);
		for(int i=0;i<12;i++){
			// Slots with level 0 are skipped, so only slots that have a level get a badge.
			if(Data.JINENG_LV[i]==0){continue;}
			// Four columns 99 px apart and rows 97 px apart, with rows after the first moved down
			// another 30 px; for example slot 5 lands at x=265+99*1=364, y=87+30+97=214.
			kuai_x=hua_x+(hua_w+20)*(i%4);
			if(i>3){kuai_y=hua_y+30+(i>>2)*(hua_h+18);}
			else{kuai_y=hua_y+(i>>2)*(hua_h+18);}
			// Levels of 10 or more have two digits, so the badge shifts 3 px left.
			if(Data.JINENG_LV[i]<10){
				g.drawTexture(lv, kuai_x+20, kuai_y+81);
				ALUtil.drawShuZiTou(g,shuzi,Data.JINENG_LV[i],kuai_x+40, kuai_y+81,null);
			}else{
				g.drawTexture(lv, kuai_x+17, kuai_y+81);
				ALUtil.drawShuZiTou(g,shuzi,Data.JINENG_LV[i],kuai_x+37, kuai_y+81,null);
			}
		}
		//画框
		for(int i=0;i<12;i++){
			kuai_x=hua_x+(hua_w+20)*(i%4);
			if(i>3){kuai_y=hua_y+30+(i>>2)*(hua_h+18);}
			else{kuai_y=hua_y+(i>>2)*(hua_h+18);}
			if(Data.ENTER_JINENG==0){
			if(Data.JINENG_LV[i]==0){
				g.drawTexture(wuji[i], kuai_x, kuai_y,LColor.gray);
			}else{
				g.drawTexture(wuji[i], kuai_x, kuai_y);
			}}
			else{
				// In pick mode the first row (slots 0 to 3) is always greyed, matching MouseDown,
				// which only tests slots 4 to 11.
				if(i<4||Data.JINENG_LV[i]==0){
					g.drawTexture(wuji[i],kuai_x,kuai_y,LColor.gray);
				}
				else{g.drawTexture(wuji[i],kuai_x,kuai_y);}
			}
			if(enter_index!=0){
				if(i==(enter_index-1)){//按下的那个
					g.drawTexture(wuji[i], kuai_x, kuai_y,LColor.gray);
				}
			}	
		}
		// Slots already picked are greyed; the fixed +30 row offset suits them because picks only
		// come from slots 4 to 11.
		if(Data.ENTER_JINENG!=0){
			for(int i=0;i<Data.jineng_xuanzhong.length;i++){
				if(Data.jineng_xuanzhong[i]!=0){
					int cc=Data.jineng_xuanzhong[i]-1;
					kuai_x=hua_x+(hua_w+20)*(cc%4);
					g.drawTexture(wuji[cc],kuai_x,hua_y+30+(cc>>2)*(hua_h+18),LColor.gray);
				}
			}
		}
		if(herojineng!=null){
			g.setAlphaValue(170);
			g.setColor(LColor.black);
			g.fillRect(0,0,800,480);
			g.setAlphaValue(255);
			g.resetColor();
			herojineng.paint(g);
			// The panel reports its own close; releasing it here also hands menu control back to
			// Vave_Hero.
			if(herojineng.isBoolclose()){
				herojineng.pointnull();herojineng=null;Vave_Hero.boolmenu=true;
			}
		}
	}
	
	public void MouseDown(int x,int y){
		enter_y=y;
		boolup=false;
		if(herojineng==null){
			// Ignores presses outside the vertical band that holds the grid.
			if(y>hua_y&&y<hua_y+310){
				if(Data.ENTER_JINENG==0){
			for(int i=0;i<12;i++){
				kuai_x=hua_x+(hua_w+20)*(i%4);
				if(i>3){kuai_y=hua_y+30+(i>>2)*(hua_h+18);}
				else{kuai_y=hua_y+(i>>2)*(hua_h+18);}
				if(x>kuai_x&&x<kuai_x+hua_w&&y>kuai_y&&y<kuai_y+hua_h){
					enter_index=i+1;
				}
			}}else{//选词条
				for(int i=4;i<12;i++){
					kuai_x=hua_x+(hua_w+20)*(i%4);
					if(i>3){kuai_y=hua_y+30+(i>>2)*(hua_h+18);}
					else{kuai_y=hua_y+(i>>2)*(hua_h+18);}
					if(x>kuai_x&&x<kuai_x+hua_w&&y>kuai_y&&y<kuai_y+hua_h){
						enter_index=i+1;
						// A slot that is already picked cannot be chosen twice, so the press is
						// dropped.
						for(int j=0;j<Data.jineng_xuanzhong.length;j++){
							if(enter_index==Data.jineng_xuanzhong[j]){
								enter_index=0;break;				
							}
						}				
					}
				}
			}
		}}else{
			herojineng.MouseDown(x, y);
		}
	}
	
	public void MouseUp(int x,int y){
		if(herojineng==null){
			if(x>hua_x&&x<hua_x+420){
				if(enter_index!=0&&y>hua_y&&y<hua_y+310
						&&Data.JINENG_LV[enter_index-1]!=0){
					open_index=enter_index;
					if(Data.ENTER_JINENG==0){
					herojineng=new JiNengKuang(wuji[open_index-1],open_index-1,querenk);
					Vave_Hero.boolmenu=false;}
					else{//立马存下此领悟
						Vave_Hero.enter_index=0;
						// Stores the pick in position ENTER_JINENG-1, persists it under that
						// index, then recomputes Data.CIYUANLI.
						Data.jineng_xuanzhong[Data.ENTER_JINENG-1]=open_index;
						ALUtilRecord.setmyrecord("myjinengxuan",Data.ENTER_JINENG-1,open_index);
						Data.CIYUANLI=ALUtilNpcCheng.getCiYuanLi();
					}
					ALUtilSound.StartSound("enter0.ogg", 1.0f);
					}
			}}else{herojineng.MouseUp(x, y);}
		// Runs on every release, even while the panel is open, so a press never carries over to
		// the next tap.
		boolup=true;enter_index=0;
	}
}
