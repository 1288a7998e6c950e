/*
 * Shows a popup card for one owned equipment item and lets the player equip it or take it off. The
 * constructor reads the item code Data.JUNBEI[id], derives its slot, group of five and stat row,
 * and loads the matching pictures. paint draws the card each frame between the TanChuMatrix
 * layers. MouseDown and MouseUp form one tap: on the button it writes the slot into Data and the
 * saved record; outside the panel it starts closing, after which paint raises boolclose.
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

public class JunBeiKuang{
	private boolean boolclose;
	public boolean isBoolclose() {
		return boolclose;
	}
	public void setBoolclose(boolean boolclose) {
		this.boolclose = boolclose;
	}
	private float bei_speed=0.0009f;
	private int id;
	/**
	 * When true the button clears the slot instead of filling it, and the enterx2 picture is used.
	 */
	private boolean boolxiexia;
	private loon.core.graphics.opengl.LTexture lv;
	private loon.core.graphics.opengl.LTexture pinji;
	/**
	 * Slot 0 weapon, 1 magic, 2 clothing; it indexes Data.junbei_xuanzhong and the saved record
	 * and picks the branch in paint and MouseUp.
	 */
	private int xuanzhong_id;
	/**
	 * Group of five codes sharing one picture, title and description; row pai_id*5 of the stat
	 * table holds the group's level requirement in column 0.
	 */
	private int pai_id;
	/**
	 * Set once from Data.HERO_LV at construction; a level change while the card is open is not
	 * seen.
	 */
	private boolean boolok;
	/**
	 * Offset of the code within its slot's range, used as the stat-table row for this item's own
	 * values.
	 */
	private int zhuangbei_id;
	private loon.core.graphics.opengl.LTexture shuxing;
	private loon.core.graphics.opengl.LTexture thetitle;
	private loon.core.graphics.opengl.LTexture wuqi;
	private MyImage_Gray enterx;

	private int yanse_index;
	private int wuqi_w;
	private TanChuMatrix tanchumatrix;
	private MyImage bgk;
	private float bei;
	private int jianjiex;
	public JunBeiKuang(int id,boolean boolxiexia){
		this.id=id;
		this.boolxiexia=boolxiexia;
		bgk=new MyImage("vavehero/junbei/bgk.png",120,65);
		lv=new loon.core.graphics.opengl.LTexture("assets/vavehero/junbei/lv.png");
		// The grade picture is the code's position in its group, e.g. code 73 gives (72%5)+1 = 3;
		// each range starts on a multiple of five plus one, so this holds for all three slots.
		pinji=new loon.core.graphics.opengl.LTexture("assets/vavehero/junbei/a ("+((Data.JUNBEI[id]-1)%5+1)+").png");
		// ids 1-60 are weapons, 61-115 magic, 116 and up clothing
		if(Data.JUNBEI[id]<61){
			xuanzhong_id=0;
			// Example: code 8 gives pai_id (8-1)/5 = 1 and zhuangbei_id 7; as 7%10 is 7, badge
			// 2.png is chosen.
			pai_id=(Data.JUNBEI[id]-1)/5;
			if(Data.HERO_LV>=DataString.wuqi_shuxing[pai_id*5][0])
				boolok=true;
			zhuangbei_id=Data.JUNBEI[id]-1;
			if((Data.JUNBEI[id]-1)%10<5)
				shuxing=new loon.core.graphics.opengl.LTexture("assets/vavehero/junbei/1.png");
			else
				shuxing=new loon.core.graphics.opengl.LTexture("assets/vavehero/junbei/2.png");
			thetitle=new loon.core.graphics.opengl.LTexture("assets/vavehero/junbei/wuqititle ("+(((Data.JUNBEI[id]-1)/5)+1)+").png");
			wuqi=new loon.core.graphics.opengl.LTexture("assets/vavehero/cangku/wuqi ("+(((Data.JUNBEI[id]-1)/5)+1)+").png");
		}
		else if(Data.JUNBEI[id]<116){
			xuanzhong_id=1;
			// Same mapping shifted by 61: code 73 gives pai_id 2, zhuangbei_id 12 and, since 12%10
			// is 2, badge 3.png.
			pai_id=(Data.JUNBEI[id]-61)/5;
			if(Data.HERO_LV>=DataString.mofa_shuxing[pai_id*5][0])
				boolok=true;
			zhuangbei_id=Data.JUNBEI[id]-61;
			if((Data.JUNBEI[id]-61)%10<5)
				shuxing=new loon.core.graphics.opengl.LTexture("assets/vavehero/junbei/3.png");
			else
				shuxing=new loon.core.graphics.opengl.LTexture("assets/vavehero/junbei/4.png");
			thetitle=new loon.core.graphics.opengl.LTexture("assets/vavehero/junbei/mofatitle ("+(((Data.JUNBEI[id]-61)/5)+1)+").png");
			wuqi=new loon.core.graphics.opengl.LTexture("assets/vavehero/cangku/mofa ("+(((Data.JUNBEI[id]-61)/5)+1)+").png");
		}
		else{
			xuanzhong_id=2;
			pai_id=(Data.JUNBEI[id]-116)/5;
			if(Data.HERO_LV>=DataString.yifu_shuxing[pai_id*5][0])
				boolok=true;
			zhuangbei_id=Data.JUNBEI[id]-116;
			// Clothing badges go by group, not position: groups 0, 2, 5, 8 and 12 use 6.png, all
			// others 5.png.
			if(pai_id==0||pai_id==2||pai_id==5||pai_id==8||pai_id==12)
				shuxing=new loon.core.graphics.opengl.LTexture("assets/vavehero/junbei/6.png");
			else
				shuxing=new loon.core.graphics.opengl.LTexture("assets/vavehero/junbei/5.png");
			thetitle=new loon.core.graphics.opengl.LTexture("assets/vavehero/junbei/yifutitle ("+(((Data.JUNBEI[id]-116)/5)+1)+").png");
			wuqi=new loon.core.graphics.opengl.LTexture("assets/vavehero/cangku/yifu ("+(((Data.JUNBEI[id]-116)/5)+1)+").png");
		}
		if(boolxiexia)
			enterx=new MyImage_Gray("vavehero/enterx2.png",530,150);
		else
			enterx=new MyImage_Gray("vavehero/enterx1.png",530,150);
		yanse_index=(Data.JUNBEI[id]-1)%5;
		wuqi_w=wuqi.getWidth();
		tanchumatrix=new TanChuMatrix();
		bei=1;
		jianjiex=325;
	}public void pointnull(){
		bgk.pointnull();
		bgk=null;
		wuqi.dispose();
		wuqi=null;
		enterx.pointnull();
		enterx=null;
		thetitle.dispose();
		thetitle=null;
		shuxing.dispose();
		shuxing=null;
		lv.dispose();
		lv=null;
		pinji.dispose();
		pinji=null;
		tanchumatrix=null;
		System.gc();
	}
	public void logic(){
	}
	public void paint(loon.core.graphics.opengl.GLEx g){
		// Checked before drawing, so isBoolclose reports true from the frame after the close
		// effect finishes.
		if(tanchumatrix.isBoolcloseok())
			boolclose=true;
		tanchumatrix.paint1(g);
		bgk.paint(g);
		g.drawTexture(thetitle,370,90,loon.core.graphics.LColor.black);
		g.drawTexture(lv,331,130);
		// Gray while a press that began on the button is held; MouseUp clears boolenter.
		if(boolenter)
			enterx.paint_gray(g,0,0,1);
		else
			enterx.paint(g);
		// item picture pulses between 98% and 102% width
		bei+=bei_speed;
		// The bound is tested after the step, so bei overshoots, reaching 1.0207 after 23 frames
		// before reversing.
		if(bei>1.02||bei<0.98)
			bei_speed=-bei_speed;
		switch(xuanzhong_id){
		case 0:
			// Width scales by bei and the x shift of (bei-1) times half the width keeps it
			// centred: a 100-pixel picture at bei 1.02 is drawn 102 wide from x 149. Height is not
			// scaled; only the top moves up by (bei-1)*150.
			g.drawTexture(wuqi,150-(bei-1)*(wuqi_w>>1),100-(bei-1)*150,bei*wuqi_w,wuqi.getHeight());
			g.setFont(loon.core.graphics.LFont.getFont(21));
			g.drawString("简介",jianjiex,290,loon.core.graphics.LColor.black);
			g.setFont(loon.core.graphics.LFont.getFont(18));
			g.drawString(DataString.wuqi[pai_id][0],jianjiex,320,loon.core.graphics.LColor.black);
			g.drawString(DataString.wuqi[pai_id][1],jianjiex,345,loon.core.graphics.LColor.black);
			g.drawString(DataString.wuqi[pai_id][2],jianjiex,370,loon.core.graphics.LColor.black);
			// Required level is black when met and red when not, matching the boolok check in
			// MouseUp.
			if(boolok){
				g.drawString(""+DataString.wuqi_shuxing[pai_id*5][0],370,143,loon.core.graphics.LColor.black);
			}else{
				g.drawString(""+DataString.wuqi_shuxing[pai_id*5][0],370,143,loon.core.graphics.LColor.red);
			}
			// Columns 1 to 5 are attack, crit rate, extra attack, extra crit and life steal;
			// zero-valued optional lines are skipped, leaving a gap rather than shifting up.
			g.drawString("攻击力: "+DataString.wuqi_shuxing[zhuangbei_id][1],jianjiex,168,loon.core.graphics.LColor.black);
			if(DataString.wuqi_shuxing[zhuangbei_id][2]!=0)
				g.drawString("暴击率: "+DataString.wuqi_shuxing[zhuangbei_id][2]+"%",jianjiex,188,loon.core.graphics.LColor.black);
			if(DataString.wuqi_shuxing[zhuangbei_id][3]!=0)
				g.drawString("附加攻击力: "+DataString.wuqi_shuxing[zhuangbei_id][3],jianjiex,208,loon.core.graphics.LColor.blue);
			if(DataString.wuqi_shuxing[zhuangbei_id][4]!=0)
				g.drawString("附加暴击率: "+DataString.wuqi_shuxing[zhuangbei_id][4]+"%",jianjiex,228,loon.core.graphics.LColor.blue);
			if(DataString.wuqi_shuxing[zhuangbei_id][5]!=0)
				g.drawString("战斗吸血: "+DataString.wuqi_shuxing[zhuangbei_id][5]+"%",jianjiex,248,loon.core.graphics.LColor.red);
			g.resetFont();
			break;
		case 1:
			g.drawTexture(wuqi,135-(bei-1)*(wuqi_w>>1),120-(bei-1)*150,bei*wuqi_w,wuqi.getHeight());
			g.setFont(loon.core.graphics.LFont.getFont(21));
			g.drawString("简介",jianjiex,290,loon.core.graphics.LColor.black);
			g.setFont(loon.core.graphics.LFont.getFont(18));
			g.drawString(DataString.mofa[pai_id][0],jianjiex,320,loon.core.graphics.LColor.black);
			g.drawString(DataString.mofa[pai_id][1],jianjiex,345,loon.core.graphics.LColor.black);
			g.drawString(DataString.mofa[pai_id][2],jianjiex,370,loon.core.graphics.LColor.black);
			if(boolok){
				g.drawString(""+DataString.mofa_shuxing[pai_id*5][0],370,143,loon.core.graphics.LColor.black);
			}else{
				g.drawString(""+DataString.mofa_shuxing[pai_id*5][0],370,143,loon.core.graphics.LColor.red);
			}
			g.drawString("攻击力: "+DataString.mofa_shuxing[zhuangbei_id][1],jianjiex,168,loon.core.graphics.LColor.black);
			if(DataString.mofa_shuxing[zhuangbei_id][2]!=0)
				g.drawString("暴击率: "+DataString.mofa_shuxing[zhuangbei_id][2]+"%",jianjiex,188,loon.core.graphics.LColor.black);
			if(DataString.mofa_shuxing[zhuangbei_id][3]!=0)
				g.drawString("附加攻击力: "+DataString.mofa_shuxing[zhuangbei_id][3],jianjiex,208,loon.core.graphics.LColor.blue);
			if(DataString.mofa_shuxing[zhuangbei_id][4]!=0)
				g.drawString("附加暴击率: "+DataString.mofa_shuxing[zhuangbei_id][4]+"%",jianjiex,228,loon.core.graphics.LColor.blue);
			if(DataString.mofa_shuxing[zhuangbei_id][5]!=0)
				g.drawString("战斗吸血: "+DataString.mofa_shuxing[zhuangbei_id][5]+"%",jianjiex,248,loon.core.graphics.LColor.red);
			g.resetFont();
			break;
		case 2:
			g.drawTexture(wuqi,140-(bei-1)*(wuqi_w>>1),100-(bei-1)*150,bei*wuqi_w,wuqi.getHeight());
			g.setFont(loon.core.graphics.LFont.getFont(21));
			g.drawString("简介",jianjiex,290,loon.core.graphics.LColor.black);
			g.setFont(loon.core.graphics.LFont.getFont(18));
			g.drawString(DataString.yifu[pai_id][0],jianjiex,320,loon.core.graphics.LColor.black);
			g.drawString(DataString.yifu[pai_id][1],jianjiex,345,loon.core.graphics.LColor.black);
			g.drawString(DataString.yifu[pai_id][2],jianjiex,370,loon.core.graphics.LColor.black);
			if(boolok){
				g.drawString(""+DataString.yifu_shuxing[pai_id*5][0],370,143,loon.core.graphics.LColor.black);
			}else{
				g.drawString(""+DataString.yifu_shuxing[pai_id*5][0],370,143,loon.core.graphics.LColor.red);
			}
			// For clothing, health and move speed are always drawn; defence, boosted health and
			// holy defence only when non-zero.
			g.drawString("生命值: "+DataString.yifu_shuxing[zhuangbei_id][1],jianjiex,168,loon.core.graphics.LColor.black);
			g.drawString("移动速度: "+DataString.yifu_shuxing[zhuangbei_id][2]+"%",jianjiex,188,loon.core.graphics.LColor.black);
			if(DataString.yifu_shuxing[zhuangbei_id][3]!=0)
				g.drawString("防御力: "+DataString.yifu_shuxing[zhuangbei_id][3],jianjiex,208,loon.core.graphics.LColor.black);
			if(DataString.yifu_shuxing[zhuangbei_id][4]!=0)
				g.drawString("强化生命值: "+DataString.yifu_shuxing[zhuangbei_id][4],jianjiex,228,loon.core.graphics.LColor.blue);
			if(DataString.yifu_shuxing[zhuangbei_id][5]!=0)
				g.drawString("圣洁防御: "+DataString.yifu_shuxing[zhuangbei_id][5],jianjiex,248,loon.core.graphics.LColor.red);
			g.resetFont();
			break;
		default:
			break;		
		}
		g.drawTexture(shuxing,560,200);
		g.drawTexture(pinji,545,120);
		tanchumatrix.paint2(g);
	}
	private boolean boolenter;
	public void MouseDown(int x, int y) {
		// Panel bounds are inclusive, button bounds strict; a press outside the panel arms closing
		// instead.
		if(x>=bgk.getX()&&x<=bgk.getX()+bgk.getW()&&y>=bgk.getY()&&y<=bgk.getY()+bgk.getH()){
			if(x>enterx.getX()&&x<enterx.getX()+enterx.getW()&&y>enterx.getY()&&y<enterx.getY()+enterx.getH())
				boolenter=true;
		}else{
			boolenterclose=true;
		}
	}private boolean boolenterclose;
	public void MouseUp(int x, int y) {
		// Closing needs both press and release outside the panel, so a drag across its edge does
		// nothing.
		if(boolenterclose&&(x<bgk.getX()||x>bgk.getX()+bgk.getW()||y<bgk.getY()||y>bgk.getY()+bgk.getH())){
			tanchumatrix.setBoolclose(true);
		}else if(boolenter&&x>enterx.getX()&&x<enterx.getX()+enterx.getW()&&y>enterx.getY()&&y<enterx.getY()+enterx.getH()){
			if(boolxiexia){
				// Clearing stores 0 both in memory and in the saved record under the slot index.
				Data.junbei_xuanzhong[xuanzhong_id]=0;
				ALUtilRecord.setmyrecord("myjunbeixuan",xuanzhong_id,Data.junbei_xuanzhong[xuanzhong_id]);
				switch(xuanzhong_id){
				case 0:
					// Unequipping restores the base values from jineng_ok_shuxing; the crit total
					// becomes base crit plus the other slot's share.
					Data.HERO_ATTACK2=DataString.jineng_ok_shuxing[1][0];
					ALUtil.setHeroAttack();
					Data.BINGQI_INDEX=0;
					Data.BAOJILV[0]=0;
					Data.BAOJILV[2]=DataString.jineng_ok_shuxing[3][0]+Data.BAOJILV[1];
					ALUtil.SetBaoJiLv(Data.BAOJILV[2]);
					Data.XIXUE_WUQI=0;
					break;
				case 1:
					Data.HERO_ATTACK1=DataString.jineng_ok_shuxing[2][0];
					ALUtil.setHeroAttack();
					Data.MOFA_INDEX=0;
					Data.BAOJILV[1]=0;
					Data.BAOJILV[2]=DataString.jineng_ok_shuxing[3][0]+Data.BAOJILV[0];
					ALUtil.SetBaoJiLv(Data.BAOJILV[2]);
					Data.XIXUE_MOFA=0;
					break;
				case 2:
					Data.HERO_AHP=DataString.jineng_ok_shuxing[0][0];
					Data.HERO_FANG=1;
					break;
				default:
					break;
				}
				tanchumatrix.setBoolclose(true);
				ALUtilSound.StartSound("enter0.ogg",1);
			}else{
				// Unequip has no level check; equipping needs boolok, otherwise a toast shows and
				// the card stays open.
				if(boolok){
					Data.junbei_xuanzhong[xuanzhong_id]=Data.JUNBEI[id];
					ALUtilRecord.setmyrecord("myjunbeixuan",xuanzhong_id,Data.junbei_xuanzhong[xuanzhong_id]);
					switch(xuanzhong_id){
					case 0:
						Data.HERO_ATTACK2=DataJiNeng.getHeroAttack2();
						ALUtil.setHeroAttack();
						// Stored one higher so 0 stays free for no weapon, as in the unequip
						// branch; MyHero loads its strip as jian<BINGQI_INDEX>.
						Data.BINGQI_INDEX=pai_id+1;
						// Both crit columns add up, e.g. 5 and 3 give BAOJILV[0] = 8; BAOJILV[2]
						// then adds the base and the magic share.
						Data.BAOJILV[0]=DataString.wuqi_shuxing[zhuangbei_id][2]+DataString.wuqi_shuxing[zhuangbei_id][4];
						Data.BAOJILV[2]=DataString.jineng_ok_shuxing[3][0]+Data.BAOJILV[0]+Data.BAOJILV[1];
						ALUtil.SetBaoJiLv(Data.BAOJILV[2]);
						Data.XIXUE_WUQI=DataString.wuqi_shuxing[zhuangbei_id][5];
						break;
					case 1:
						Data.HERO_ATTACK1=DataJiNeng.getHeroAttack1();
						ALUtil.setHeroAttack();
						Data.MOFA_INDEX=pai_id+1;
						Data.BAOJILV[1]=DataString.mofa_shuxing[zhuangbei_id][2]+DataString.mofa_shuxing[zhuangbei_id][4];
						Data.BAOJILV[2]=DataString.jineng_ok_shuxing[3][0]+Data.BAOJILV[0]+Data.BAOJILV[1];
						ALUtil.SetBaoJiLv(Data.BAOJILV[2]);
						Data.XIXUE_MOFA=DataString.mofa_shuxing[zhuangbei_id][5];
						break;
					case 2:
						Data.HERO_AHP=DataJiNeng.getHeroAhp();
						// Defence and holy defence are summed as percentages into one factor, e.g.
						// 10 and 5 give 1-15/100f = 0.85; the f avoids integer division.
						Data.HERO_FANG=1-(DataString.yifu_shuxing[zhuangbei_id][3]+DataString.yifu_shuxing[zhuangbei_id][5])/100f;
						break;					default:
						break;
					}
					tanchumatrix.setBoolclose(true);
				}else{
					ALUtil.showToast(com.miriza.ruigame.MyActivity.am, "等级不足", Toast.LENGTH_LONG);
				}
				ALUtilSound.StartSound("enter0.ogg",1);
			}
		}
		boolenter=false;
		boolenterclose=false;
	}
	public void MouseMove(int x, int y) {
	}
}
