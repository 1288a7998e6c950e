/*
 * Reward screen that credits gold, diamonds and one equipment item as soon as it is constructed,
 * then fades the three rows in one after another. The constructor writes the rewards to Data and
 * saves them through ALUtilRecord, so creating a second instance credits the rewards again.
 * logic() drives the staggered alpha values that paint() uses. MouseDown and MouseUp together work
 * the confirm button that sets boolcolse.
 */
package MyGame.Wave;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.Data;
import MyGame.Tool.DataBaoLv;
import MyGame.Tool.MyImage_Gray;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/**
 * 获得装备页面
 */
public class DaMa {
	
	private boolean boolcolse;//关闭
	
	public boolean isBoolcolse() {
		return boolcolse;
	}

	private boolean boolqueding;//确定按钮
	
	private boolean boolenterclose;//敲击关闭
	
	/**
	 * Index 0 is gold, 1 is diamonds and 2 is the equipment id.
	 */
	private int[] ma = new int[3];//码
	
	private int[] alp_volue = new int[3];//画的时候自带alp变化的

	private LTexture jinbi;

	private LTexture zuanshi;

	private LTexture shuzi1;

	private LTexture shuzi2;

	public DaMa(int[] ma,LTexture jinbi,LTexture zuanshi,LTexture shuzi1,LTexture shuzi2) {
		
		// The array is kept by reference, so the id correction below is also seen by the caller.
		this.ma = ma;

		this.jinbi = jinbi;

		this.zuanshi = zuanshi;

		this.shuzi1 = shuzi1;

		this.shuzi2 = shuzi2;
		
		//异常处理
		if (ma[2]<1||ma[2]>195) {
			ma[2] = 13;
		}
		
		if (ma[2]<61) {
			jun = new LTexture("assets/vavehero/cangku/jun1.png");
		}else if(ma[2]<116){
			jun = new LTexture("assets/vavehero/cangku/jun2.png");
		}else if(ma[2]<196){
			jun = new LTexture("assets/vavehero/cangku/jun3.png");
		}
		
		queding = new MyImage_Gray("vavehero/enterx6.png", 340, 370);
		
		//设置最新增加装备
		ALUtil.setnew_zhuangbei(ma[2]);
		//加入仓库
		DataBaoLv.add_cangku(ma[2]);
		//记录仓库数据
		ALUtilRecord.setmyrecord("cangku", Data.CANGKU,Data.CangKu_OPENCOUNT);
		
		//获得金币 更新背包内金币、钻石
		Data.GLOD+=ma[0];
		Data.ZUANSHI+=ma[1];
		ALUtilRecord.setPreferences("myglod", Data.GLOD);
		ALUtilRecord.setPreferences("myzuanshi", Data.ZUANSHI);
	}
	
	//释放资源
	public void pointnull(){
		jun.dispose();
		jun = null;
		queding.pointnull();
		queding = null;
	}
	
	private LTexture jun;//装备图集
	
	private MyImage_Gray queding;//确定按钮 
	public void logic(){
		
		// Each row fades in only after the one above is opaque: gold gains 5 per frame and
		// diamonds then equipment gain 6 each.
		alp_volue[0]+=5;
		if (alp_volue[0]>255) {
			alp_volue[0] = 255;
			alp_volue[1]+=6;
			if (alp_volue[1]>255) {
				alp_volue[1] = 255;
				alp_volue[2]+=6;
				if (alp_volue[2]>255) {
					alp_volue[2] = 255; 
				}
			}
		}
	}
	
	//绘制方法
	public void paint(GLEx g){
		g.drawString("恭喜你获得：", 230, 100, LColor.white);
		
		

		g.setAlphaValue(alp_volue[0]);
		//金币
		g.drawTexture(jinbi, 240+100, 130);
		ALUtil.drawShuZiTouSuo(g, shuzi1, ma[0], 130+240, 130, 2, null);
		
		g.setAlphaValue(alp_volue[1]);
		//钻石
		g.drawTexture(zuanshi, 240+100, 180);
		ALUtil.drawShuZiTouSuo(g, shuzi2, ma[1], 130+240, 180, 2, null);
		
		g.setAlphaValue(alp_volue[2]);
		//装备资源
		g.setClip(360, 230, 70, 64);
		if (ma[2]<61) {
			//武器
			g.drawTexture(jun, 360-((ma[2]-1)%5)*70,230-((ma[2]-1)/5)*64);
		}else if (ma[2]<116) {
			//魔法
			g.drawTexture(jun, 360-((ma[2]-61)%5)*70,230-((ma[2]-61)/5)*64);
		}else{
			//衣服
			g.drawTexture(jun, 360-((ma[2]-116)%5)*70, 230-((ma[2]-116)/5)*64);
		}
		
		// Restores the full-screen clip so later drawing is not cut off.
		g.setClip(0, 0, 800, 480);
		
		if (boolqueding) {
			queding.paint_gray(g, 0, 0, 1f);
		}else{
			queding.paint(g);
		}
		// Resets alpha so drawing after this screen is not faded.
		g.setAlphaValue(255);
	}
	
	//点击事件
	public void MouseDown(int x,int y){
		if (x>queding.getX()&&x<queding.getX()+queding.getW()&&
				y>queding.getY()&&y<queding.getY()+queding.getH()) {
			boolqueding = true;
		}
	}
	/**
	 * Closes only when the press started and ended on the button; the pressed state is cleared in
	 * either case.
	 */
	public void MouseUp(int x,int y){
		if (boolqueding) {
			if (x>queding.getX()&&x<queding.getX()+queding.getW()&&
					y>queding.getY()&&y<queding.getY()+queding.getH()) {
				boolcolse = true;
			}
		}
		boolqueding = false;
	}
}
