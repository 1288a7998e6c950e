/*
 * Draws the hero attribute screen: money, pet level, chosen skill and equipment slots, and a
 * draggable orb whose stat panel grows and shrinks. A tap on the orb toggles the panel, a drag
 * moves it, and the change is animated in logic through the scale factor bei. Touching the pet
 * button opens a HeroChongWu panel with this screen's pet texture as its icon; while it is open,
 * input goes to it and paint dims the screen behind it. Touching a skill or equipment slot sets
 * Data.ENTER_JINENG or Data.ENTER_JUNBEI and Vave_Hero.enter_index to switch screens.
 */
package MyGame.VaveHero;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class HeroShuXing {
	private LTexture shuxingbg,shuzi,shuzi2,shuxing,chongwuc,chongwu,shuxingyuan,bgq,zhizun,chongwu_logo;
	private LTexture[] cao=new LTexture[3];
	private LTexture[] wuji,junbei;//武技,军备
	private LTexture jinengc,querenk;
	/**
	 * yuanx/yuany hold the orb's top-left corner; no_x/no_y hold where it was at the last press,
	 * so a drag is measured from there.
	 */
	private int yuanx,yuany,no_x,no_y;
	/**
	 * enter_index: 0 none, 1-3 a pressed skill slot, 4-6 a pressed equipment slot.
	 */
	private int enter_x,enter_y,enter_index;
	/**
	 * Scale of the stat panel, from 0 (folded) to 1 (shown).
	 */
	private float bei=1f;
	private boolean boolenter,boolchu;//boolchu=true 展开, false 缩回
	private boolean boolenter1;
	private final float bei_speed=0.1f;
	private HeroChongWu herochongwu;
	public HeroShuXing(LTexture jinengc,LTexture[] wuji,LTexture[] junbei,LTexture querenk,LTexture shuzi2,LTexture shuzi)
	{
		this.wuji=wuji;
		this.junbei=junbei;
		this.querenk=querenk;
		this.jinengc=jinengc;
		this.shuzi2=shuzi2;
		
		shuxingbg=new LTexture("assets/vavehero/shuxing/shuxingbg.png");
		this.shuzi=shuzi;
		shuxing=new LTexture("assets/vavehero/shuxing/shuxing.png");
		chongwuc=new LTexture("assets/vavehero/shuxing/chongwuc1.png");
		chongwu=new LTexture("assets/vavehero/shuxing/chongwu.png");
		shuxingyuan=new LTexture("assets/vavehero/shuxing/shuxingyuan.png");
		bgq=new LTexture("assets/vavehero/shuxing/bgq.png");
		zhizun=new LTexture("assets/vavehero/shuxing/zhizun.png");
		chongwu_logo=new LTexture("assets/vavehero/shuxing/logo.png");
		for(int i=0;i<cao.length;i++){
			cao[i]=new LTexture("assets/vavehero/shuxing/c"+(i+1)+".png");
		}
		yuanx=20+160;
		yuany=65;
		no_x=yuanx;//记住没有拖动之前的x
		no_y=yuany;
		bei=1f;
		boolchu=true;
		
	}
	public void pointnull()
	{
		shuxingbg.dispose();shuxingbg=null;
		chongwu_logo.dispose();chongwu_logo=null;
		bgq.dispose();bgq=null;
		wuji=null;junbei=null;querenk=null;jinengc=null;shuzi2=null;
		shuxing.dispose();shuxing=null;
		chongwuc.dispose();chongwuc=null;
		chongwu.dispose();chongwu=null;
		shuxingyuan.dispose();shuxingyuan=null;
		zhizun.dispose();zhizun=null;
		for(int i=0;i<cao.length;i++){
			cao[i].dispose();cao[i]=null;
		}
		cao=null;
		
	}
	/**
	 * Moves bei 0.1 per call toward 1 or 0, clamping at the end; a full open from 0 takes ten
	 * calls.
	 */
	public void logic(){
		if(boolchu)//正在出来
		{
			if(bei!=1){
				bei+=bei_speed;
				if(bei>=1){
					bei=1;
				}
			}
		}else {
			if(bei!=0){
				bei-=bei_speed;
				if(bei<=0){
					bei=0;
				}
			}
		}
		
	}
	/**
	 * Rotation of the glow behind the orb, raised by 2 every paint.
	 */
	private float shuxing_xuan;
	public void paint(GLEx g){
		g.drawTexture(shuxingbg, 160+95, 65);
		
		g.drawTexture(zhizun, 160+150, 65);
		
		
		if(boolenter1){
			g.drawTexture(chongwuc, 324+160, 123, LColor.gray);
		}else {
			g.drawTexture(chongwuc, 324+160, 123);
		}
		ALUtil.drawShuZiSuo(g, shuzi, Data.MONEY, 361+160, 83, 0,null);
		if(Data.chongwu_index!=-1)
		{
			g.drawTexture(chongwu, 322+160, 123);
		}
		g.drawTexture(chongwu_logo, 170+160, 120);
		ALUtil.drawShuZiSuo(g, shuzi2, Data.MY_CHONGWULV[0], 245+160, 197, 3,null);
		
		
		for(int i=0;i<3;i++){
			if(enter_index!=0&&enter_index==(i+1)){
				g.drawTexture(jinengc, 310+(i*100), 235, LColor.gray);
			}else {
				g.drawTexture(jinengc, 310+(i*100), 235);
			}
			if(enter_index!=0&&enter_index==(4+i)){
				g.drawTexture(cao[i], 330+(i*100), 330, LColor.gray);
			}else {
				g.drawTexture(cao[i], 330+(i*100), 330);
			}
		}
		
		int pp=Data.jineng_xuanzhong.length;
		// Entries are 1-based into wuji; 0 means the slot is empty.
		for(int i=0;i<pp;i++){
			if(Data.jineng_xuanzhong[i]!=0){
				g.drawTexture(wuji[Data.jineng_xuanzhong[i]-1],310+(i*100), 235);
			}
		}
	
		for(int i=0;i<Data.junbei_xuanzhong.length;i++){
			if(Data.junbei_xuanzhong[i]!=0){//70/64
				// Clips to one 70x64 cell of a five-column sheet, then shifts the sheet so the
				// wanted cell lands in it, e.g. value 8 in slot 0 gives column 2, row 1 and a draw
				// at (195, 271).
				g.setClip(335+(i*100), 335, 70, 64);
				switch (i) {
				case 0:
					
					g.drawTexture(junbei[0], 335-((Data.junbei_xuanzhong[i]-1)%5)*70, 335-((Data.junbei_xuanzhong[i]-1)/5)*64);
					break;
				case 1:
					
					// Slot 1 values are counted from 61 and slot 2 values from 116, so 60 or 115
					// is removed before the column and row math.
					g.drawTexture(junbei[1],435-((Data.junbei_xuanzhong[i]-1-60)%5)*70, 335-((Data.junbei_xuanzhong[i]-1-60)/5)*64);
					break;
				case 2:
					
					g.drawTexture(junbei[2],335+(i*100)-((Data.junbei_xuanzhong[i]-1-115)%5)*70, 335-((Data.junbei_xuanzhong[i]-1-115)/5)*64);
					break;

				}
			}
		}
		// Resets the clip to the full 800x480 screen so later draws are not cut to the last cell.
		g.setClip(0, 0, 800, 480);
		shuxing_xuan+=2f;
		// Subtracting half the glow's scaled size from the orb's centre keeps it centred while bei
		// changes its size.
		g.drawTexture(bgq, (yuanx+(shuxingyuan.getWidth()>>1)-(bgq.getWidth()>>1)*bei), 
				(yuany+(shuxingyuan.getHeight()>>1)-(bgq.getHeight()>>1)*bei), null, shuxing_xuan, null, bei, null);
		if(bei!=1){g.setAlphaValue(120);}
		g.drawTexture(shuxing, yuanx+40,yuany+34,null,0,null,bei,null);
		g.setAlphaValue(255);
		if(boolenter){
			// The pressed orb is drawn at 1.1 scale, moved up-left by a tenth of half its size so
			// it grows around its centre.
			g.drawTexture(shuxingyuan, (yuanx-0.1f*(shuxingyuan.getWidth()>>1)),(yuany-0.1f*(shuxingyuan.getHeight()>>1)), 
					LColor.lightGray,0,null,1.1f,null);
		}else {
			g.drawTexture(shuxingyuan, yuanx,yuany);
		}
		//等级
		ALUtil.drawShuZiSuo(g,shuzi2, Data.HERO_LV, yuanx+22,yuany+25,3,null);
		//词源力 攻击力 ahp 防御 暴击率
		if(bei==1){
		ALUtil.drawShuZi(g, shuzi, Data.CIYUANLI, 
				yuanx+125, yuany+41, LColor.black);
		ALUtil.drawShuZi(g, shuzi, Data.HERO_ATTACK, 
				yuanx+105, yuany+78, LColor.black);
		ALUtil.drawShuZi(g, shuzi, Data.HERO_AHP, 
				yuanx+100, yuany+112, LColor.black);
		// Shown as a percentage plus one, e.g. HERO_FANG 0.75 gives 26.
		ALUtil.drawShuZi(g, shuzi, (int)((1-Data.HERO_FANG)*100+1), 
				yuanx+105, yuany+147, LColor.black);
		ALUtil.drawShuZi(g, shuzi, Data.BAOJILV[2], 
				yuanx+105, yuany+181, LColor.black);
		}
		if(herochongwu!=null)
		{
			g.setAlphaValue(190);
			g.setColor(LColor.black);g.fillRect(0, 0, 800, 480);
			g.setAlphaValue(255);g.resetColor();
			herochongwu.paint(g);
			// The sub panel flags its own close; it is freed here and the main menu is enabled
			// again.
			if(herochongwu.isBoolclose()){
				herochongwu.pointnull();herochongwu=null;
				Vave_Hero.boolmenu=true;
			}
			
			
		}
		
	}
	//触屏
	public void MouseDown(int x,int y){
		if(herochongwu==null)
		{	enter_x=x;enter_y=y;
		if(x>yuanx&&x<yuanx+72&&y>yuany&&y<yuany+72){//鼠标按中圆球
			boolenter=true;
			ALUtilSound.StartSound("enter1.ogg", 1f);
		}else if(x>(475)&&x<(580)&&y>(100)&&y<(230)){
			boolenter1=true;
		}else if(!(x>30&&x<255&&y>64&&y<410)){
			for(int i=0;i<3;i++){
				if(x>(310+(i*100))&&x<(310+(i*100)+80)&&y>(235)&&y<(235+85)){//选武技
					enter_index=1+i;return;
				}else if(x>(330+(i*100))&&x<(330+(i*100)+80)&&y>(330)&&y<(330+80)){//选军备
					enter_index=4+i;return;
				}
			}
		}else {//点击属性位置 关闭属性
			Vave_Hero.enter_index=1;Data.ENTER_JINENG=0;
			ALUtilSound.StartSound("enter0.ogg", 1f);
		}
		
		}else {
			herochongwu.MouseDown(x, y);
		}
	}
	public void MouseUp(int x,int y){
		if(herochongwu==null)
		{
			if(boolenter&&x>yuanx&&x<yuanx+72&&y>yuany&&y<yuany+72){//拖动不超过10像素才算点击
				// The orb counts as tapped only if it moved no more than 10 px on each axis since
				// the press, e.g. a drag of (5, 3) still toggles.
				if((yuanx-no_x)<=10&&(yuanx-no_x)>=-10&&(yuany-no_y)<=10&&(yuany-no_y)>=-10)
				{
					boolchu=boolchu?false:true;
				}
			}else if(boolenter1&&x>(475)&&x<(580)&&y>(100)&&y<(230)){
				herochongwu=new HeroChongWu(querenk,chongwu);
				Vave_Hero.boolmenu=false;
				ALUtilSound.StartSound("enter0.ogg", 1f);
			}
			else {
				for(int i=0;i<3;i++){
					// A slot acts only when press and release both land on it, matched through
					// enter_index.
					if(enter_index==(1+i)&&x>(310+(i*100))&&x<(310+(i*100)+80)&&y>(235)&&y<(235+85)){//选武技
						Data.ENTER_JINENG=i+1;Vave_Hero.enter_index=1;
						ALUtilSound.StartSound("enter0.ogg", 1f);
						break;
					}else if(enter_index==(4+i)&&x>(330+(i*100))&&x<(330+(i*100)+80)&&y>(330)&&y<(330+80)){//选军备
						Data.ENTER_JUNBEI=(i+1);Vave_Hero.enter_index=2;
						ALUtilSound.StartSound("enter0.ogg", 1f);
						break;
					}
				}
				
			}
			boolenter1=false;
			// The current position becomes the start point for the next drag.
			boolenter=false;no_x=yuanx;no_y=yuany;enter_index=0;
		}else {
			herochongwu.MouseUp(x, y);
		}
	}
	public void MouseMove(int x,int y){
		if(herochongwu==null){
			if(boolenter)
			{
				// The orb follows the finger by the drag distance from the press and is clamped to
				// x 65-605 and y 60-340.
				yuanx=no_x+(x-enter_x);//中心去除上次鼠标的按下的位置 得到了中心的位置+当前鼠标拖动的delx,dely
				if(yuanx<65)yuanx=65;else if(yuanx>(605))yuanx=(605);
				yuany=no_y+(y-enter_y);
				if(yuany<60)yuany=60;else if(yuany>(340))yuany=(340);
			}
		}
	}
	
}
