/*
 * Draws the castle and the right-hand building at the edges of the playfield, flashes and shakes
 * the castle when it is hit, and shows a kill-progress bar with a marker at its end. logic runs
 * once per frame and advances the counters that the three paint methods read. paint1 draws the
 * rear layers, paint2 the front layers, and paint3 the HP text and progress bar. Castle HP lives
 * in the shared Data.CHENG_CHP and Data.CHENG_AHP, and every world-space x is shifted by the
 * camera scroll Data.mapx.
 */
package MyGame.Game;

import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class ChengBao {
	
	private LTexture cheng1 = new LTexture("assets/game/cheng1.png");  // 前层的城堡图
	private LTexture cheng11 = new LTexture("assets/game/cheng11.png");  // 后层的城堡图
	private LTexture cheng2x = new LTexture("assets/game/cheng2x.png");  // 右侧建筑前层
	private LTexture cheng22 = new LTexture("assets/game/cheng22.png");  // 右侧建筑后层2
	private LTexture cheng2 = new LTexture("assets/game/cheng2.png"); // 右侧建筑后层
	
	private LTexture baifenbi1 = new LTexture("assets/game/baifenbi1.png"); // 进度条底部
	private LTexture baifenbi2 = new LTexture("assets/game/baifenbi2.png"); // 进度条
	private int baifenbi_w = baifenbi2.getWidth(); // 进度条的总长度
	/**
	 * Bar length is the killed share of all NPCs times the bar texture width, computed as a float
	 * and then truncated; e.g. width 300 with 20 of 60 dead gives 100 px.
	 */
	private int jindu_len = (int) ((float) (baifenbi_w * Game.die_npc) / Data.ALL_NPC); // 进度条
	private float jindu_lenxian = jindu_len; // 为了让进度条变动平滑的 所以用这个变量跟进度条比较，进度条不变，这个就慢慢追到进度条
	private LTexture niu = new LTexture("assets/game/niu (" + (Data.bossguanka_index + 1) + ").png"); // 进度条末端的标记图
	
	private int cheng_index; // 被打时的闪烁计数
	private int yanchi_index; // 被打后的计时，超过80帧后不再显示血量
	private boolean boolbeihit; // 如果被打到了就是true 计时结束后变成false
	
	private boolean booljindutiaoxiaoshi; // 为true时不显示进度条

	public boolean isBooljindutiaoxiaoshi() {
		return booljindutiaoxiaoshi;
	}

	public void setBooljindutiaoxiaoshi(boolean booljindutiaoxiaoshi) {
		this.booljindutiaoxiaoshi = booljindutiaoxiaoshi;
	}
	
	public void setJindu_len() { // 更新一下进度条长度的方法
		jindu_len = (int) ((float)(baifenbi_w * Game.die_npc) / Data.ALL_NPC);
		if (jindu_len > baifenbi_w) {
			jindu_len = baifenbi_w;
		}
	}

	public boolean isBoolbeihit() {
		return boolbeihit;
	}

	/**
	 * Restarts both timers: cheng_index at 1 begins the 20-frame flash and shake cycle in logic,
	 * and yanchi_index at 0 keeps the HP text visible for 81 more logic calls.
	 */
	public void setBoolbeihit(boolean boolbeihit) {
		yanchi_index = 0;
		cheng_index = 1;
		this.boolbeihit = boolbeihit;
	}
	
	public ChengBao() {
		Data.CHENG_CHP = Data.CHENG_AHP; // 刚开始的血量 就是城堡的血量
	}

	public void setHp(int hp) { // 把当前血量重置为总血量，参数不使用
		Data.CHENG_CHP = Data.CHENG_AHP;
	}
	
	public void pointnull() {
      cheng1.dispose();
      cheng1 = null; 
      cheng11.dispose();
      cheng11 = null; 
      cheng2.dispose();
      cheng2 = null; 
      cheng2x.dispose();
      cheng2x = null;  
      cheng22.dispose();
      cheng22 = null;  
      baifenbi1.dispose();
      baifenbi1 = null;  
      baifenbi2.dispose();
      baifenbi2 = null; 
      niu.dispose();
      niu = null;
	}

	public void logic() {
		
		yanchi_index++;
		// The shown length grows by one pixel per frame and stops at jindu_len, so a jump from 100
		// to 130 animates over 30 frames; if jindu_len shrinks, the shown length drops at once.
		jindu_lenxian += 1;
		if (jindu_lenxian > jindu_len) {
			jindu_lenxian = jindu_len;
		}
		if (yanchi_index > 80) {
			boolbeihit = false;
		}
		if (cheng_index > 0) {
			cheng_index++;	
			if (cheng_index > 20) {
				cheng_index = 0;
			}
		}
		
	}

	// 建筑后面的部分
	public void paint1(GLEx g) {
		try {	
			
		g.drawTexture(cheng2, 2170 - Data.mapx, 0);
		g.drawTexture(cheng22, 2000 - Data.mapx, 210);
	 if (Data.CHENG_CHP> 0) {
		 // Frames 5 to 8 of the hit cycle draw the sprite tinted red, and cheng_index%4 lifts it
		 // by 0 to 3 px; e.g. cheng_index 6 draws it red and 2 px higher, which makes the shake.
		 if (cheng_index >= 5 && cheng_index < 9) {
			 g.drawTexture(cheng11, 40 - Data.mapx, 60 - (cheng_index%4), LColor.red);
		 } else {
			 g.drawTexture(cheng11, 40 - Data.mapx, 60 - (cheng_index%4));
		 } 
	 }
		} catch (Exception e) {
			
		}
	}

	
	// 城堡的部分需要加些变化 城堡被打时就变红 位置也会变化
	public void paint2(GLEx g) {
		
		try {	
		
	 if (Data.CHENG_CHP> 0) {
		 float ccc = 1.3f;
		 if (cheng_index >= 5 && cheng_index < 9) {
			 g.drawTexture(cheng1, -5 - Data.mapx, 10 - (cheng_index%4), LColor.red, 0, null, ccc, null);
			 g.drawTexture(cheng1, 40 - Data.mapx, 60 - (cheng_index%4), LColor.red);
		 } else {
			 g.drawTexture(cheng1, -5 - Data.mapx, 10 - (cheng_index%4), null, 0, null, ccc, null);
			 g.drawTexture(cheng1, 40 - Data.mapx, 60 - (cheng_index%4));
		 } 
	 }
	 g.drawTexture(cheng2x, 2170 - Data.mapx, 0);
	 	} catch (Exception e) {
			
		}
	}
	
	
	public void paint3(GLEx g) {
		
		try {	
			
			// 显示当前血量/总血量
			if (boolbeihit) {
			 g.drawString(Data.CHENG_CHP+"/"+Data.CHENG_AHP,(20 - Data.mapx), 120);
			}
			
			if (!booljindutiaoxiaoshi) {
			g.drawTexture(baifenbi1, 460, 15);
			// The clip is as wide as the animated length, so only that many pixels of the bar
			// texture show; resetting it to the full 800x480 screen keeps later drawing from being
			// cut off.
			g.setClip(475, 0, (int) jindu_lenxian, 480);
			g.drawTexture(baifenbi2, 475, 34);
			g.setClip(0, 0, 800, 480);
			g.drawTexture(niu, 452 + jindu_lenxian, 15);		
			} 
			
	 	} catch (Exception e) {
			
		}
	}		
	
	
}
