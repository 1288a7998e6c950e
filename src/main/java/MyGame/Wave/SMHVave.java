/*
 * Shows and runs the level-up popup for one NPC, picked by MHVave.open_index, which is 1-based and
 * becomes pen_index. init must run after open_index is set and before paint, because it loads the
 * per-NPC textures and works out the cost and next-level stats that paint and MouseUp read next to
 * Data's per-NPC arrays. logic advances the NPC animation and a tick counter, and once
 * tanchumatrix reports the close is finished it clears open_index. A press and release on the
 * button spends coins and raises the level; a press and release both outside the window start the
 * close.
 */
package MyGame.Wave;

import MyGame.Npc.Npcourrun;
import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.MyImage_Gray;
import MyGame.Tool.TanChuMatrix;

import com.miriza.ruigame.MyCanvas;

import loon.core.graphics.LColor;
import loon.core.graphics.LFont;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class SMHVave {
	private LTexture[] npc_se = new LTexture[5];// npc头像类型

	/**
	 * Per-NPC multiplier in the upgrade cost, indexed by pen_index; eleven entries, matching cases
	 * 0 to 10 in init.
	 */
	private int[] getmoney= { 10, 20, 25, 70,35,60,30,50,50,50,150 };// 每个npc升级花费金币算法
	private LTexture mbgx,xue,biaozhi,wuqi,text_zi;// 弹出窗口
	private int mbgx_x, mbgx_y; // 弹出窗口坐标
	private int npc_sex, npc_sey;
	private int buy_money;// 升级所需金币
	private TanChuMatrix tanchumatrix;
	private MyImage_Gray qrbai;
	private boolean boolok, boolexter;// 升级按钮判断
	private LTexture shuzi, img_xing,yinying;
	private Npcourrun npcrun;
	private int next_hp,next_attack;
	
	/**
	 * pen_index is the 0-based NPC slot; game_index counts logic ticks since the popup last closed
	 * and gates paint.
	 */
	private int pen_index,game_index;
	
	public SMHVave(LTexture mbgx, MyImage_Gray qrbai, LTexture shuzi, LTexture img_xing) {
		this.mbgx = mbgx;
		this.qrbai = qrbai;
		this.shuzi = shuzi;
		this.img_xing = img_xing;
		mbgx_x = 140;
		mbgx_y = 80;
		// npc逻辑设置
		npcrun = new Npcourrun();
		for (int i = 0; i < 5; i++) {
			npc_se[i] = new LTexture("assets/Vave/npc_se"+i+".png");
		}
		wuqi= new LTexture("assets/Vave/MHVave/wuqi.png");
		xue= new LTexture("assets/Vave/MHVave/xue.png");
		npc_sex = mbgx_x + 25;
		npc_sey = mbgx_y + 20;
		yinying = new LTexture("assets/Vave/yinying.png");
		tanchumatrix = new TanChuMatrix();
	}
	public void init(){
		// open_index is 1-based, so slot 0 needs open_index 1; a value of 0 would give -1 and fail
		// the array reads below.
		pen_index = MHVave.open_index-1;
		
		text_zi = new LTexture("assets/Vave/MHVave/textzi (" + MHVave.open_index + ").png");
		
			// Picks one of four marker images by NPC slot; a slot outside 0 to 10 leaves biaozhi
			// as it was.
			switch (pen_index) {
			case 0:
			case 1:
			case 2:
			case 4:
			case 6:
			case 8:
			case 9:
				biaozhi= new LTexture("assets/Vave/MHVave/biaozhi (1).png");
				break;
			case 3:
			case 10:
			biaozhi= new LTexture("assets/Vave/MHVave/biaozhi (2).png");
				break;
			case 5:
				biaozhi= new LTexture("assets/Vave/MHVave/biaozhi (4).png");
				break;
			case 7:
				biaozhi= new LTexture("assets/Vave/MHVave/biaozhi (3).png");
				break;
			}
		
		npcrun.init(mbgx_x + 108, mbgx_y + 230, MHVave.open_index);
		// 计算升级费用
		this.buy_money = (Data.MY_NPCLV[pen_index] * (Data.MY_NPCLV[pen_index] + 5) * 6 + 53) * getmoney[pen_index];
		next_hp=ALUtilNpcCheng.getNpcNextHp(pen_index);
		next_attack=ALUtilNpcCheng.getNpcNextAttack(pen_index);
	}
	// 指针空
	public void pointnull() {
		// Releases only textures this class loaded itself; mbgx, qrbai, shuzi and img_xing came
		// from the constructor and are left alone.
		for (int i = 0; i < 5; i++) {
			npc_se[i].dispose();
			npc_se[i]=null;
		}
		if(text_zi!=null){
			text_zi.dispose();
			text_zi=null;
		}
		wuqi.dispose();
		wuqi=null;
		xue.dispose();
		xue=null;
		if(biaozhi!=null){
			biaozhi.dispose();
			biaozhi=null;
		}
		yinying.dispose();
		yinying=null;
		npcrun.initnull();
		System.gc();
	}
	// 逻辑
	public void logic() {
		npcrun.logic();
		game_index++;

		// When the close finishes, clearing open_index and game_index makes the next opening start
		// with a fresh delay, and tanchumatrix is reset for reuse.
		if(tanchumatrix.isBoolcloseok()){
			MHVave.open_index=0;
			game_index=0;
			tanchumatrix.init();
			// Calls set_yindaovave(4) only while flag 4 is unset and YinDao_Idex is -3.
			if(!Data.yindao_qiangzhivave[4]&&Data.YinDao_Idex==-3){MyCanvas.mc.set_yindaovave(4);}

		}
		
	}
	// 绘制
	public void paint(GLEx g) {
		try{
			// Nothing is drawn for the first two logic ticks after opening.
			if(game_index>1){
				tanchumatrix.paint1(g);
				g.drawTexture(mbgx, mbgx_x, mbgx_y);

				if(pen_index<6){
					g.drawTexture(npc_se[Data.MY_NPCPHOTOSE[pen_index]], npc_sex, npc_sey);
				}else{
					g.drawTexture(npc_se[Data.MY_NPCPHOTOSE[pen_index]], npc_sex, npc_sey);
				}
				g.drawTexture(text_zi, mbgx_x + 210, mbgx_y + 30);
				g.drawTexture(yinying, mbgx_x + 70, mbgx_y + 220);
				
				// The NPC animation and, further down, the cost digits appear only once
				// tanchumatrix.getBei() is at least 0.95.
				if (tanchumatrix.getBei()>=0.95) {npcrun.paint(g);}
				
				g.drawTexture(biaozhi, mbgx_x + 150, mbgx_y + 15);
				g.drawTexture(wuqi, mbgx_x + 220, mbgx_y + 178);
				g.drawTexture(xue, mbgx_x + 220, mbgx_y + 210);
			
				
				// The button is drawn for levels 1 to 9, gray while pressed; at level 0 there is
				// no button and MouseDown ignores it too.
				if(Data.MY_NPCLV[pen_index]>0&&Data.MY_NPCLV[pen_index]<10){
					if(boolok){qrbai.paint_gray(g, 0,2,1);}else{qrbai.paint(g);}
				}
				g.setFont(LFont.getFont(18));
				if(Data.MY_NPCLV[pen_index]<10){
					g.drawString("Lv" + Data.MY_NPCLV[pen_index]+	"      Lv" + (Data.MY_NPCLV[pen_index] + 1), mbgx_x + 270, mbgx_y + 167,LColor.gold);
					g.setFont(LFont.getFont(16));
					g.drawString(">>>", mbgx_x + 325, mbgx_y + 200,LColor.white);
					g.drawString(">>>", mbgx_x + 325, mbgx_y + 230,LColor.white);
					
					// Slot 5's attack value is shown as a percentage.
					if(pen_index!=5){
					g.drawString(Data.MY_NPCATTACK[pen_index]+"", mbgx_x + 270, mbgx_y + 200,LColor.white);
					g.drawString(next_attack+"", mbgx_x + 370, mbgx_y + 200,LColor.white);
					}else{
						g.drawString(Data.MY_NPCATTACK[pen_index]+"%", mbgx_x + 270, mbgx_y + 200,LColor.white);
						g.drawString(next_attack+"%", mbgx_x + 370, mbgx_y + 200,LColor.white);
					}

					g.drawString(Data.MY_NPCHP[pen_index]+"", mbgx_x + 270, mbgx_y + 230,LColor.white);
					g.drawString(next_hp+"", mbgx_x + 370, mbgx_y + 230,LColor.white);
					
					if(Data.MY_NPCLV[pen_index]!=0&&tanchumatrix.getBei()>=0.95){
						ALUtil.drawShuZiSuo(g, shuzi, buy_money, qrbai.getX() + 38, qrbai.getY() + 58, 3, null);
					}
				}else{
					g.drawString("LV Max", mbgx_x + 290, mbgx_y + 167,LColor.white);
					g.setFont(LFont.getFont(16));
					if(pen_index!=5){
						g.drawString(" "+Data.MY_NPCATTACK[pen_index], mbgx_x + 280, mbgx_y + 200,LColor.white);
					}else{
					g.drawString(Data.MY_NPCATTACK[pen_index]+"%", mbgx_x + 290, mbgx_y + 200,LColor.white);
					}
					g.drawString(" "+Data.MY_NPCHP[pen_index], mbgx_x + 280, mbgx_y + 230,LColor.white);
				}
				g.resetFont();
				
				//绘制星星
				for (int c=0;c<=Data.MY_NPCSTAR[pen_index];c++){
					g.drawTexture(img_xing, mbgx_x +45+(img_xing.getWidth()+1)*c, mbgx_y + 220);
				}
				tanchumatrix.paint2(g);
			}
		}catch(Exception e){}
	}
	/**
	 * Only records what was pressed; the actions run in MouseUp, so each one needs the press and
	 * the release in the same region.
	 */
	public void MouseDown(int x, int y) {
		// 升级按钮
				if (Data.MY_NPCLV[pen_index]!= 0 && x > qrbai.getX() && x < qrbai.getX() + qrbai.getW()&& y > qrbai.getY() && y < qrbai.getY() + qrbai.getH()) {
					boolok = true;
				}
				if (x < mbgx_x || x > mbgx_x + mbgx.getWidth() || y < mbgx_y || y > mbgx_y + mbgx.getHeight()) {
					boolexter = true;
				}
				// npc点击变身播放
				if (x > npc_sex && x < npc_sex + npc_se[Data.MY_NPCPHOTOSE[pen_index]].getWidth()
						&& y > npc_sey && y < npc_sey + npc_se[Data.MY_NPCPHOTOSE[pen_index]].getHeight()) {
					// Toggles the NPC animation flag when the portrait is pressed.
					npcrun.setBooldong(npcrun.isBooldong() ? false : true);
				}
	}
	public void MouseUp(int x, int y) {
		// An upgrade needs the press to start on the button (boolok), the release to land on it,
		// and the level to be below 10.
		if (boolok && x > qrbai.getX() && x < qrbai.getX() + qrbai.getW() && y > qrbai.getY() && y < qrbai.getY() + qrbai.getH() && Data.MY_NPCLV[pen_index]<10) {
			if (ALUtil.buyok(buy_money, 0)) {//金币够
				Data.MY_NPCLV[pen_index]++;
				
				ALUtilRecord.setmyrecord("mynpclv", pen_index, Data.MY_NPCLV[pen_index]);
				// next_hp and next_attack were fetched for the old level, so they become the
				// current stats; only after that are they fetched again for the following level,
				// and the cost is recomputed with init's formula.
				Data.MY_NPCHP[pen_index] = next_hp;
				Data.MY_NPCATTACK[pen_index] = next_attack;
				next_hp=ALUtilNpcCheng.getNpcNextHp(pen_index);
				next_attack=ALUtilNpcCheng.getNpcNextAttack(pen_index);
				this.buy_money = (Data.MY_NPCLV[pen_index] * (Data.MY_NPCLV[pen_index] + 5) * 6 + 53) * getmoney[pen_index];
				// 更新npc头像类型
				if(pen_index<6){
					// The portrait changes every 6 levels: slot 4 at level 6 gets 4/3 + 6/6 = 2;
					// slots 6 and up start one higher, e.g. slot 7 at level 6 gets 7/5 + 1 + 1 =
					// 3.
					Data.MY_NPCPHOTOSE[pen_index]=(pen_index) / 3+Data.MY_NPCLV[pen_index]/6;
				}else{
					Data.MY_NPCPHOTOSE[pen_index]=(pen_index) / 5+1+Data.MY_NPCLV[pen_index]/6;
				}
				ALUtilSound.StartSound("levelup.ogg", 1f);
				} else {
				ALUtilSound.StartSound("enter0.ogg", 1f);// 金币不足
			}
		}	
			// Both flags are cleared on every release, so a press never carries over to a later
			// click.
			boolok=false;
			// 点击窗口外关闭
			if (boolexter && ( 
					x < mbgx_x || x > mbgx_x + mbgx.getWidth() || y < mbgx_y || y > mbgx_y + mbgx.getHeight())) {
				// This only asks tanchumatrix to close; logic clears open_index once it reports
				// the close is done.
				tanchumatrix.setBoolclose(true);
				ALUtilSound.StartSound("enter0.ogg", 1f);
			}
			boolexter = false;
	}
}
