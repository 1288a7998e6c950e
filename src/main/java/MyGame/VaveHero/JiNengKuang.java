/*
 * Shows a detail panel for one slot id with its level, descriptions and current values, plus an
 * upgrade button. Pressing and releasing on the button opens a QueRen confirm dialog, unless the
 * level is already at its cap (20 for ids 0 to 3, 10 for the rest). Confirming calls ALUtil.buyok
 * with the current price. On success it raises the level, persists it, and recomputes the price,
 * the current values and the next-level preview. For ids 0 to 3 it also pushes the new value into
 * hero stats. A press and release both outside the background frame asks TanChuMatrix to close,
 * and paint then raises boolclose so the owner can dispose of the panel.
 */
package MyGame.VaveHero;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataJiNeng;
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

public class JiNengKuang {

	private int id;
	private LTexture querenk;
	private LTexture lv;
	private LTexture thetitle;
	private MyImage bgk;
	private LTexture jinengicon;
	private MyImage_Gray enterx;
	private QueRen queren;
	
	/**
	 * Values the slot would have at the next level, shown inside the confirm dialog.
	 */
	private int[] yupan_shuxing=new int[2];
	/**
	 * Per-id price multiplier, indexed by the same id as Data.JINENG_LV.
	 */
	private int[] getmoney=new int[]{17,23,17,33,20,20,30,50,30,50,50,50};
	private int the_money;
	private boolean boolenter;
	private boolean boolenterclose;
	
	private boolean boolclose;
	private TanChuMatrix tanchumatrix;
	
	public JiNengKuang(LTexture jinengicon,int i,LTexture k){
		id=i;querenk=k;
		lv=new LTexture("assets/vavehero/junbei/lv.png");
		thetitle=new LTexture("assets/vavehero/wuji/title ("+(i+1)+").png");
		bgk=new MyImage("vavehero/wuji/bgk.png", 120, 70);
		this.jinengicon=jinengicon;
		enterx=new MyImage_Gray("vavehero/enterx3.png",525,140);
		yupan_shuxing=DataJiNeng.jineng(i, Data.JINENG_LV[i]+1);
		if(i<4){
		// Price for the next level from current level L. For ids below 4 it is
		// (L*(L+3)*3+70)*multiplier, so id 0 at L=1 costs (12+70)*17=1394. For other ids it is
		// (L*(L+5)*6+53)*multiplier, so id 4 at L=2 costs (84+53)*20=2740.
		the_money=(Data.JINENG_LV[i]*(Data.JINENG_LV[i]+3)*3+70)*getmoney[i];}
		else{
		the_money=(Data.JINENG_LV[i]*(Data.JINENG_LV[i]+5)*6+53)*getmoney[i];}
		tanchumatrix=new TanChuMatrix();
	}
	public boolean isBoolclose() {
		return boolclose;
	}
	public void setBoolclose(boolean boolclose) {
		this.boolclose = boolclose;
	}
	public void pointnull(){
		thetitle.dispose();thetitle=null;
		lv.dispose();lv=null;
		bgk.pointnull();bgk=null;
		enterx.pointnull();enterx=null;
		querenk=null;
		tanchumatrix=null;
		System.gc();
	}
	public void logic(){}
	public void paint(GLEx g){
		// Passes the animation's finished close on to boolclose, which the owner polls after each
		// paint.
		if(tanchumatrix.isBoolcloseok()){boolclose=true;}
		tanchumatrix.paint1(g);
		bgk.paint(g);
		g.drawTexture(thetitle,400,87);
		// Draws the button grey while it is held down.
		if(boolenter){
			enterx.paint_gray(g,0,0,1.0f);
		}else{
			enterx.paint(g);
		}
		g.drawTexture(lv,331,132);
		g.drawTexture(jinengicon,177,197);
		//文字
		g.setFont(LFont.getFont(21));
		g.drawString("简介",330,290, LColor.black);
		g.drawString(""+Data.JINENG_LV[id],370,147, LColor.black);
		g.setFont(LFont.getFont(18));
		g.drawString(DataString.jineng[id][0],330,320, LColor.black);
		g.drawString(DataString.jineng[id][1],330,345, LColor.black);
		g.drawString(DataString.jineng[id][2],330,370, LColor.black);
		// Ids 3 and 8 show their first value with a percent sign; the second value's suffix
		// depends on id below, and any id not listed gets no line.
		if(id==3||id==8){
			g.drawString(""+DataString.jinengshuxing[id][1]+DataString.jineng_ok_shuxing[id][0]+"%",330,200, LColor.black);
		}else{
			g.drawString(""+DataString.jinengshuxing[id][1]+DataString.jineng_ok_shuxing[id][0],330,200, LColor.black);
		}
		if(DataString.jineng_ok_shuxing[id][1]!=0){
			switch(id){
			case 0:case 1:case 2:case 4:case 5:case 7:case 9:case 10:case 11:
				g.drawString(""+DataString.jinengshuxing[id][2]+DataString.jineng_ok_shuxing[id][1]+"%",330,225, LColor.black);break;
			case 6:
				g.drawString(""+DataString.jinengshuxing[id][2]+DataString.jineng_ok_shuxing[id][1],330,225, LColor.black);break;
			case 8:
				g.drawString(""+DataString.jinengshuxing[id][2]+DataString.jineng_ok_shuxing[id][1]+"s",330,225, LColor.black);break;
			}		
		}
		// Ids above 3 cap at 10 and also show a cooldown taken from Data.jineng_cd at id-4.
		if(id>3){
			g.drawString("(最大10)",400,145, LColor.black);
			g.drawString(DataString.jinengshuxing[id][0],330,175, LColor.red);
			g.drawString(""+DataString.jinengshuxing[id][3]+Data.jineng_cd[id-4]+"s",330,250, LColor.black);
			if(Data.JINENG_LV[id]<10){
			g.drawString(""+the_money+"G",545,200, LColor.black);}
			else{g.drawString("(已满级)",540,200, LColor.black);}
		}else{
			g.drawString("(最大20)",400,145, LColor.black);
			g.drawString(DataString.jinengshuxing[id][0],330,175, LColor.blue);
			if(Data.JINENG_LV[id]<20){
			g.drawString(""+the_money+"G",545,200, LColor.black);}
			else{g.drawString("(已满级)",540,200, LColor.black);}
		}
		g.resetFont();
		// While the dialog is open, the price and the next-level values are drawn on top of it.
		if(queren!=null){
			queren.paint(g);
			g.drawString(""+the_money,380,205, LColor.black);
			g.drawString(DataString.title[0][0],217,205, LColor.black);
			g.setFont(LFont.getFont(18));
			g.drawString(""+DataString.jinengshuxing[id][1]+yupan_shuxing[0],330,230, LColor.black);
			if(yupan_shuxing[1]!=0){
			g.drawString(""+DataString.jinengshuxing[id][2]+yupan_shuxing[1],330,255, LColor.black);}
			g.resetFont();
		}
		tanchumatrix.paint2(g);
	}
	
	public void MouseMove(int x,int y){
	}
	
	public void MouseDown(int x,int y){
		// A press inside the frame can only arm the button; a press outside arms closing, and with
		// the dialog open, input goes only to the dialog.
		if(queren==null){
			if(x>=bgk.getX()&&x<=bgk.getX()+bgk.getW()
					&&y>=bgk.getY()&&y<=bgk.getY()+bgk.getH()){
			if(x>enterx.getX()&&x<enterx.getX()+enterx.getW()
					&&y>enterx.getY()&&y<enterx.getY()+enterx.getH()){
				boolenter=true;
			}
		}else{
			boolenterclose=true;
		}}else{
			queren.MouseDown(x, y);
		}
	}
	
	public void MouseUp(int x,int y){
		if(queren==null){
			// Closes only when both the press and the release fall outside the frame; a release
			// inside instead checks the button.
			if(boolenterclose&&(x<bgk.getX()||x>bgk.getX()+bgk.getW()
					||y<bgk.getY()||y>bgk.getY()+bgk.getH())
					){
				tanchumatrix.setBoolclose(true);
				}else{
					if(boolenter&&x>enterx.getX()&&x<enterx.getX()+enterx.getW()
							&&y>enterx.getY()&&y<enterx.getY()+enterx.getH()
							){
						// The level cap decides between the confirm dialog and a toast.
						if(id<4){
							if(Data.JINENG_LV[id]<20){
							queren=new QueRen(6,5,querenk);
							}else{ALUtil.showToast(MyActivity.am, "满级无法升", Toast.LENGTH_SHORT);}
						}else{
							if(Data.JINENG_LV[id]<10){
							queren=new QueRen(6,5,querenk);
							}else{ALUtil.showToast(MyActivity.am, "满级无法升", Toast.LENGTH_SHORT);}
						}
					ALUtilSound.StartSound("enter0.ogg", 1.0f);
					}}boolenter=false;boolenterclose=false;
		}else{
			queren.MouseUp(x, y);
			// Confirm was chosen; the level changes only when buyok accepts the price.
			if(queren.isBoolenter1()){
				if(ALUtil.buyok(the_money,0)){
				Data.JINENG_LV[id]++;
				ALUtilRecord.setmyrecord("jinenglv",id, Data.JINENG_LV[id]);
				if(id<4){
				the_money=(Data.JINENG_LV[id]*(Data.JINENG_LV[id]+3)*3+70)*getmoney[id];}
				else{
				the_money=(Data.JINENG_LV[id]*(Data.JINENG_LV[id]+5)*6+53)*getmoney[id];}
				// Refreshes the shared current values for this id, then the preview for the
				// following level.
				DataString.jineng_ok_shuxing[id]=DataJiNeng.jineng(id, Data.JINENG_LV[id]);
				yupan_shuxing=DataJiNeng.jineng(id, Data.JINENG_LV[id]+1);
				if(id<4){
					switch(id){
					case 0:
						// Each case rebuilds one hero stat. Where the matching
						// Data.junbei_xuanzhong entry is set, it goes through a DataJiNeng helper;
						// otherwise the slot's own first value is used.
						if(Data.junbei_xuanzhong[2]!=0){
						Data.HERO_AHP=DataJiNeng.getHeroAhp();
						}else{Data.HERO_AHP=DataString.jineng_ok_shuxing[0][0];}
						break;
					case 1:
						if(Data.junbei_xuanzhong[0]!=0){
						Data.HERO_ATTACK2=DataJiNeng.getHeroAttack2();}
						else{Data.HERO_ATTACK2=DataString.jineng_ok_shuxing[1][0];}
						ALUtil.setHeroAttack();
						break;
					case 2:
						if(Data.junbei_xuanzhong[1]!=0){
						//攻击
						Data.HERO_ATTACK1=DataJiNeng.getHeroAttack1();}
						else{//攻击
						Data.HERO_ATTACK1=DataString.jineng_ok_shuxing[2][0];}
						ALUtil.setHeroAttack();
						break;
					case 3:
						// The critical total in BAOJILV[2] is this slot's value plus BAOJILV[0]
						// and BAOJILV[1].
						Data.BAOJILV[2]=DataString.jineng_ok_shuxing[id][0]+Data.BAOJILV[0]
								+Data.BAOJILV[1];
						ALUtil.SetBaoJiLv(Data.BAOJILV[2]);
						break;
					}}
				queren.pointnull();queren=null;
				ALUtilSound.StartSound("levelup.ogg", 1.0f);
				}else{
				// When the purchase is refused, the confirm flag is cleared so the dialog stays
				// open for another choice.
				queren.setBoolenter1(false);}
			}else if(queren.isBoolenter2()){//取消
				queren.pointnull();queren=null;
			}
		}
	}
}
