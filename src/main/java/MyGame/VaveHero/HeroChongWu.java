/*
 * Shows a pop-up pet panel: it draws the pet's level, attack and speed bonus, toggles the pet on
 * or off, and runs a confirm-and-pay flow to level it up. The owner must call paint, MouseDown and
 * MouseUp, then poll isBoolclose and call pointnull once it is true. While a QueRen dialog is
 * open, every touch goes to it instead of the panel. Level and attack live in the shared Data
 * arrays, so a change here is seen by other screens and saved through ALUtilRecord.
 */
package MyGame.VaveHero;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataString;
import MyGame.Tool.MyImage;
import MyGame.Tool.MyImage_Gray;
import MyGame.Tool.TanChuMatrix;

import android.widget.Toast;

import com.miriza.ruigame.MyActivity;

import loon.core.graphics.LColor;
import loon.core.graphics.LFont;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class HeroChongWu{
	/**
	 * Set in paint once the pop-up animation reports its close has finished; the owner reads it
	 * after paint and then disposes this panel.
	 */
	private boolean boolclose;
	/**
	 * Only element 0 is filled; the length of 4 sets how many pet slots paint draws.
	 */
	private MyImage[] chongwu=new MyImage[4];
	private LTexture[] chongwuicon=new LTexture[4];
	private MyImage_Gray[] enterx=new MyImage_Gray[3];
	private LTexture querenk;
	private QueRen queren;
	private LTexture weiyongyou;
	private LTexture chongwuc,chongwubg;
	private TanChuMatrix tanchumatrix;
	private boolean boolenter1,boolenter2;
	/**
	 * Attack the pet would have one level up, shown in the upgrade dialog and recomputed after
	 * each successful upgrade.
	 */
	private int chongwu_attack2;
	/**
	 * Armed by a press outside the panel; a close happens only if the release is outside as well.
	 */
	private boolean boolenterclose;
	public HeroChongWu(LTexture querenk,LTexture chongwuicon)
	{
		this.querenk=querenk;
		this.chongwuicon[0]=chongwuicon;
		
		weiyongyou=new LTexture("assets/vavehero/shuxing/weiyongyou.png");
		chongwuc=new LTexture("assets/vavehero/shuxing/chongwuc.png");
		chongwubg=new LTexture("assets/vavehero/shuxing/chongwubg.png");
		chongwu[0]=new MyImage("vavehero/shuxing/chongwu1.png",148,80);
		enterx[0]=new MyImage_Gray("vavehero/enterx1.png",540,160);
		enterx[1]=new MyImage_Gray("vavehero/enterx2.png",540,160);
		enterx[2]=new MyImage_Gray("vavehero/enterx3.png",540,205);
		tanchumatrix=new TanChuMatrix();
		// Refreshes the shared attack value so the panel shows the value for the current level on
		// open.
		Data.MY_CHONGWUATTACK[0]=ALUtilNpcCheng.getChongWuAttack();
		chongwu_attack2=ALUtilNpcCheng.getChongWuNextAttack();
		
	}
	public boolean isBoolclose() {
		return boolclose;
	}
	public void setBoolclose(boolean boolclose) {
		this.boolclose = boolclose;
	}

	public void pointnull(){
		// Only textures created here are disposed; querenk comes from the caller and is just
		// dereferenced, and chongwuicon is left as is.
		chongwubg.dispose();
		chongwubg=null;
		weiyongyou.dispose();
		weiyongyou=null;
		chongwu[0].pointnull();
		chongwu[0]=null;
		chongwu=null;
		chongwuc.dispose();
		chongwuc=null;
		enterx[0].pointnull();enterx[0]=null;
		enterx[1].pointnull();enterx[1]=null;
		enterx[2].pointnull();enterx[2]=null;enterx=null;
		
		querenk=null;
		tanchumatrix=null;
		
		
		System.gc();
	}
	public void logic(){
		
	}
	public void paint(GLEx g){
		try{
		if(tanchumatrix.isBoolcloseok())
		{
			boolclose=true;
		}
		tanchumatrix.paint1(g);
		
		g.drawTexture(chongwubg, 148, 80);
		chongwu[0].paint(g);
		
		// Index -1 means no pet is active, so enterx[0] is drawn; otherwise enterx[1] is drawn in
		// the same place, and a pressed button is drawn grayed.
		if(Data.chongwu_index==-1){
			if(boolenter1){enterx[0].paint_gray(g, 0, 0, 1);}
			else{enterx[0].paint(g);}
		}else {
			if(boolenter1){enterx[1].paint_gray(g, 0, 0, 1);}
			else {enterx[1].paint(g);}
		}
		if(boolenter2){enterx[2].paint_gray(g, 0, 0, 1);}
		else {
			enterx[2].paint(g);
		}
		for(int i=0;i<chongwu.length;i++){
			g.drawTexture(chongwuc,(i*120)+170,270);
			// Slot 0 gets the pet icon and the other slots the placeholder, 120 px apart, e.g.
			// slot 2 at x = 410.
			if(i==0){
				g.drawTexture(chongwuicon[0],(i*120)+168,270);
			}else {
				g.drawTexture(weiyongyou,(i*120)+170,280);
			}
		}
		g.setFont(LFont.getFont(21));
		g.drawString(""+Data.MY_CHONGWULV[0], 390, 185, LColor.black);
		g.setFont(LFont.getFont(18));
		g.drawString(""+Data.MY_CHONGWUATTACK[0], 435, 212, LColor.black);
		g.drawString("10%", 450, 240, LColor.black);
		g.resetColor();g.resetFont();
		if(queren!=null){
			queren.paint(g);
			// Upgrade cost grows 200 per level from 5000, e.g. level 3 costs 5000 + 3*200 = 5600;
			// MouseUp charges the same figure.
			g.drawString(""+(5000+(Data.MY_CHONGWULV[0]*200)), 385, 195, LColor.black);
			g.drawString("攻击力附加 "+chongwu_attack2, 335, 220, LColor.black);
			g.drawString("移动速度附加 10% ", 335, 245, LColor.black);
			g.drawString(DataString.title[0][0], 217, 195, LColor.black);
			g.drawString(DataString.title[0][1], 320, 220, LColor.black);
			g.drawString(DataString.title[0][2], 320, 245, LColor.black);
		}
		
		tanchumatrix.paint2(g);
		}catch (Exception e) {
			
		}
	}
	public void MouseDown(int x,int y)
	{
		if(queren==null){
			if(x>=chongwu[0].getX()&&x<=chongwu[0].getX()+chongwu[0].getW()&&y>=chongwu[0].getY()&&y<=chongwu[0].getY()+chongwu[0].getH())
			{
				// enterx[0] and enterx[1] share a position, so this one hit box serves both the
				// enable and disable button.
				if(x>enterx[0].getX()&&x<enterx[0].getX()+enterx[0].getW()&&y>enterx[0].getY()&&y<enterx[0].getY()+enterx[0].getH()){//宠物启用
					boolenter1=true;
				}
				else if(x>enterx[2].getX()&&x<enterx[2].getX()+enterx[2].getW()&&y>enterx[2].getY()&&y<enterx[2].getY()+enterx[2].getH()){//宠物升级
					boolenter2=true;
				}
			}
			else {
				boolenterclose=true;
			}
			
		}else {
			queren.MouseDown(x, y);
		}
		
	}
	public void MouseUp(int x,int y)
	{
		if(queren==null)
		{
			if(boolenterclose&&(x<chongwu[0].getX()||x>chongwu[0].getX()+chongwu[0].getW()||y<chongwu[0].getY()||y>chongwu[0].getY()+chongwu[0].getH()))
			{
				tanchumatrix.setBoolclose(true);
			}else 
			if(boolenter1&&x>enterx[0].getX()&&x<enterx[0].getX()+enterx[0].getW()&&y>enterx[0].getY()&&y<enterx[0].getY()+enterx[0].getH())
			{
				//启用or禁用 宠物
				if(Data.chongwu_index!=-1){Data.chongwu_index=-1;}
				else {Data.chongwu_index=0;}
				ALUtil.setHeroAttack();
				tanchumatrix.setBoolclose(true);
				ALUtilSound.StartSound("enter0.ogg", 1f);
			}else 
			if(boolenter2&&x>enterx[2].getX()&&x<enterx[2].getX()+enterx[2].getW()&&y>enterx[2].getY()&&y<enterx[2].getY()+enterx[2].getH())
			{
				//宠物升级
				if(Data.MY_CHONGWULV[0]<30){
					queren=new QueRen(6, 5, querenk);
				}else {
					ALUtil.showToast(MyActivity.am, "满级无法升", Toast.LENGTH_SHORT);
				}
				
				ALUtilSound.StartSound("enter0.ogg", 1f);
			}
			// Cleared on every release so a press that ends off its button triggers nothing.
			boolenter1=false;boolenter2=false;boolenterclose=false;
		}else 
		{
			queren.MouseUp(x, y);
			if(queren.isBoolenter1())
			{
				// On success the level is raised, saved under "mychongwulv", and attack, hero
				// attack and next-level attack are recomputed before the dialog is closed.
				if(ALUtil.buyok(5000+(Data.MY_CHONGWULV[0]*200),0))
				{
					Data.MY_CHONGWULV[0]++;
					ALUtilRecord.setmyrecord("mychongwulv", 0, Data.MY_CHONGWULV[0]);
					Data.MY_CHONGWUATTACK[0]=ALUtilNpcCheng.getChongWuAttack();
					ALUtil.setHeroAttack();
					chongwu_attack2=ALUtilNpcCheng.getChongWuNextAttack();
					queren.pointnull();queren=null;
				}else {
					// Payment failed: the dialog stays open with its confirm button reset so it
					// can be tried again.
					queren.setBoolenter1(false);
				}
			}else if(queren.isBoolenter2()){
				queren.pointnull();queren=null;
			}
		}
	}
	public void MouseMove(int x,int y)
	{
		
	}
}
