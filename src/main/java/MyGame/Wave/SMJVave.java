/*
 * Shows a second NPC popup picked by the 1-based MJVave.open_index, with a two-level preview and a
 * button that only plays a sound on release. init loads the textures for that slot after
 * open_index is set; paint draws only the window frame while open_index is 0. The stats shown are
 * the stored attack and hp plus fixed offsets, not computed next values. A press and release
 * outside the window dispose the slot's textures and clear open_index directly, with no closing
 * effect.
 */
package MyGame.Wave;

import MyGame.Npc.Npcourrun;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.MyImage_Gray;

import loon.core.graphics.LColor;
import loon.core.graphics.LFont;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class SMJVave {

	private int mbgx_x, mbgx_y; // 弹出窗口坐标
	private LTexture mbgx,xue,biaozhi,wuqi;// 弹出窗口
	/**
	 * Only the entry at open_index-1 is ever loaded; the others stay null.
	 */
	private LTexture[] text_zi = new LTexture[5];
	private boolean boolok,boolexter;// 升级按钮判断		
	private MyImage_Gray qrhei;
	private LTexture shuzi,img_xing,yinying;
	private Npcourrun npcrun;
	private LTexture[] npc_se = new LTexture[5];// npc头像类型
	private int npc_sex,npc_sey,npc_se_index;
	private int pen_index,next_hp,next_attack,buy_money;
	
	public SMJVave(LTexture mbgx,MyImage_Gray qrhei,LTexture shuzi,LTexture img_xing) {
		this.mbgx = mbgx;
		this.qrhei = qrhei;
		this.shuzi = shuzi;
		this.img_xing=img_xing;

		mbgx_x = 140;
		mbgx_y = 80;

		npcrun = new Npcourrun();
		npc_sex = mbgx_x + 35;
		npc_sey = mbgx_y + 25;
	}
	public void init(){
		text_zi[MJVave.open_index-1] = new LTexture("assets/Vave/MHVave/textzi0.png");
		// The portrait steps every 5 levels: open_index 5 at level 7 gives 4/3 + 7/5 = 2, which
		// loads npc_se2 into slot 2; the slot is kept so that paint and pointnull use the same
		// one.
		npc_se_index=(MJVave.open_index-1)/ 3+Data.MY_NPCLV[MJVave.open_index-1]/5;
		npc_se[npc_se_index] = new LTexture("assets/Vave/npc_se"+((MJVave.open_index-1)/ 3+Data.MY_NPCLV[MJVave.open_index-1]/5)+".png");
		wuqi= new LTexture("assets/Vave/MHVave/wuqi.png");
		xue= new LTexture("assets/Vave/MHVave/xue.png");
		biaozhi= new LTexture("assets/Vave/MHVave/biaozhi.png");
		
		yinying = new LTexture("assets/Vave/yinying.png");
		
		npcrun.init(mbgx_x + 108, mbgx_y + 230, MJVave.open_index);
	}
	public void pointnull(){

		// Disposes only what init loaded, found through open_index, so it must run while
		// open_index is still set.
		text_zi[MJVave.open_index-1].dispose();
		text_zi[MJVave.open_index-1]=null;
		npc_se[npc_se_index].dispose();
		npc_se[npc_se_index]=null;
	
		wuqi.dispose();
		wuqi=null;
		xue.dispose();
		xue=null;

		biaozhi.dispose();
		biaozhi=null;
		
		yinying.dispose();
		yinying=null;
			
		npcrun.initnull();
	}
	public void logic() {
		npcrun.logic();
	}
	public void paint(GLEx g) {
		g.drawTexture(mbgx, mbgx_x, mbgx_y);
		
		// With no NPC selected only the frame is drawn, since the other textures may not be
		// loaded.
		if(MJVave.open_index==0){
			return;
		}else{
			int pen_index = MJVave.open_index-1;
			
			g.drawTexture(npc_se[npc_se_index], npc_sex, npc_sey);
			g.drawTexture(text_zi[pen_index], mbgx_x + 210, mbgx_y + 30);
			g.drawTexture(yinying, mbgx_x + 70, mbgx_y + 220);
			
			npcrun.paint(g);
			
			g.drawTexture(biaozhi, mbgx_x + 150, mbgx_y + 20);
			g.drawTexture(wuqi, mbgx_x + 220, mbgx_y + 178);
			g.drawTexture(xue, mbgx_x + 220, mbgx_y + 210);
			
			g.setFont(LFont.getFont(18));
			// Previews the two levels above the stored one, e.g. stored level 3 shows LV4 and LV5.
			g.drawString("LV" + (Data.MY_NPCLV[pen_index] + 1)+	"    LV" + (Data.MY_NPCLV[pen_index] + 2), mbgx_x + 275, mbgx_y + 167,LColor.gold);
			g.setFont(LFont.getFont(16));
			// The sums are integer additions done before the string join: attack shows +100 then
			// +120, and hp shows +312 then +479, e.g. hp 200 shows 512 -> 679.
			g.drawString(Data.MY_NPCATTACK[pen_index]+100+"  ->  "+(Data.MY_NPCATTACK[pen_index]+120), mbgx_x + 270, mbgx_y + 200,LColor.white);
			g.drawString(Data.MY_NPCHP[pen_index]+312+"  ->  "+(Data.MY_NPCHP[pen_index]+479), mbgx_x + 270, mbgx_y + 230,LColor.white);
			g.resetColor();
			g.resetFont();
			
			//绘制星星
			for (int c=0;c<=Data.MY_NPCSTAR[pen_index];c++){
				g.drawTexture(img_xing, mbgx_x +45+(img_xing.getWidth()+1)*c, mbgx_y + 220);
			}
			// The button depends on MY_TESHULV, not MY_NPCLV, and shows for values 1 to 9; the
			// pressed state is drawn gray.
			if(Data.MY_TESHULV[pen_index]>0&&Data.MY_TESHULV[pen_index]<10){
				if(boolok){qrhei.paint_gray(g, 0,2,1);}else{qrhei.paint(g);}
			}
		}
	}
	public void MouseDown(int x, int y) {
		// 升级按钮
		if (Data.MY_TESHULV[MJVave.open_index-1]!= 0 && x > qrhei.getX() && x < qrhei.getX() + qrhei.getW()&& y > qrhei.getY() && y < qrhei.getY() + qrhei.getH()) {
			boolok = true;
		}
		if (x < mbgx_x || x > mbgx_x + mbgx.getWidth() || y < mbgx_y || y > mbgx_y + mbgx.getHeight()) {
			boolexter = true;
		}
		// npc点击变身播放
		if (x > npc_sex && x < npc_sex + npc_se[npc_se_index].getWidth()
				&& y > npc_sey && y < npc_sey + npc_se[npc_se_index].getHeight()) {
			npcrun.setBooldong(npcrun.isBooldong() ? false : true);
		}	
	}
	public void MouseUp(int x, int y) {
		// Nothing changes here; a complete click on the button only plays a sound.
		if (boolok && x > qrhei.getX() && x < qrhei.getX() + qrhei.getW() && y > qrhei.getY() && y < qrhei.getY() + qrhei.getH()) {
			ALUtilSound.StartSound("enter0.ogg", 1f);
		}
		boolok=false;
		// 点击窗口外关闭
		if (boolexter && ( 
				x < mbgx_x || x > mbgx_x + mbgx.getWidth() || y < mbgx_y || y > mbgx_y + mbgx.getHeight())) {
			// pointnull reads open_index, so it must run before open_index is cleared; in the
			// other order it would index -1.
			pointnull();
			
			MJVave.open_index=0;
			ALUtilSound.StartSound("enter0.ogg", 1f);
		}
		boolexter = false;

	}
	
}
