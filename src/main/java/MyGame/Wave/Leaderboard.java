/*
 * Shows an online leaderboard panel with three pages: stage reached, hero level and money. The
 * constructor loads the textures and submits the player's three values to boards "100", "101" and
 * "102". Each successful submission calls getScore, which fills the shared ALUtilKTplay tables and
 * the player's rank in paiming. The owner calls logic each frame to run page slides and fling
 * scrolling, and calls paint to draw from hd_len, mapx and menu_index. The Mouse* handlers change
 * those fields.
 */
package MyGame.Wave;

import MyGame.Tool.ALUtilKTplay;
import MyGame.Tool.Data;
import MyGame.Tool.MyImage_Gray;

import android.widget.Toast;

import com.miriza.ruigame.MyActivity;
import com.ktplay.open.KTError;
import com.ktplay.open.KTLeaderboard;
import com.ktplay.open.KTLeaderboardPaginator;
import com.ktplay.open.KTUser;

import java.util.ArrayList;

import loon.core.LSystem;
import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;
import loon.core.input.LTransition;

public class Leaderboard {
	private LTexture bg = new LTexture("assets/Vave/leaderboard/bg.png");
	private LTexture kuang;
	private LTexture kuangleder;
	private LTexture enterx = new LTexture("assets/Vave/choujiang/enter.png");
	
	private LTexture[] shuzi = new LTexture[10];
	private LTexture[] title = new LTexture[3];
	private LTexture[] leder = new LTexture[4];
	private MyImage_Gray[] enter = new MyImage_Gray[2];

	private int bg_x;
	private int bg_y;
	private int bg_w;
	private int bg_h;

	private int hua_x;
	private int hua_y;
	private int hua_w;
	private int hua_h;
	private int hua_count;
	private  float hua_suaijian;

	private int jian_h;
	private int max_len;
	/**
	 * Vertical scroll offset of the rows in pixels; it is 0 at the top and negative when scrolled
	 * down.
	 */
	private int hd_len;// 滑动变量
	/**
	 * Counts logic frames since the last touch-down; MouseUp divides the drag distance by it to
	 * get the fling speed.
	 */
	private int hua_index;// 滑动时间计数
	private float hua_speed;//滑动的速度
	private int menu_index;
	private int mapx;
	private int mapy;
	private float move_speed;
	private int shuzi_w;
	private int yanchi_index;

	private boolean boolok;
	private boolean boolup;//滑动
	private boolean boolclose;
	private boolean boolenterclose;
	private boolean boolenter1;
	private boolean boolenter2;
	private boolean boolleft;
	private boolean boolright;

	/**
	 * Player rank per page, indexed like menu_index; a value above 50 means the player is not in
	 * the downloaded top 50.
	 */
	private int[] paiming = new int[3];
	/**
	 * Row pressed, counted from 1; 0 means no row is pressed, so paint draws no gray row.
	 */
	private int enter_index;// 进入索引
	private int enter_y;// 进入Y轴坐标

	public Leaderboard() {
		for (int i = 0; i < shuzi.length; i++) {
			shuzi[i] = new LTexture("assets/Vave/leaderboard/shuzi ("
					+ (i + 1) + ").png");
		}
		enter[0] = new MyImage_Gray(enterx, 10, 180);
		enter[1] = new MyImage_Gray(enterx.flip(true, false), 675, 180);
		for (int i = 0; i < title.length; i++) {
			title[i] = new LTexture("assets/Vave/leaderboard/"
					+ (i + 1) + ".png");
		}
		for (int i = 0; i < leder.length; i++) {
			leder[i] = new LTexture("assets/Vave/leaderboard/leder ("
					+ (i + 1) + ").png");
		}
		kuang = new LTexture("assets/Vave/leaderboard/kuang.png");
		kuangleder = new LTexture("assets/Vave/leaderboard/kuangleder.png");
		shuzi_w = shuzi[0].getWidth();
		hua_count = 50;
		bg_x = 125;
		bg_y = 60;
		bg_w = bg.getWidth();
		bg_h = bg.getHeight();
		hua_x = bg_x + 95;
		hua_y = bg_y + 72;
		hua_w = kuang.getWidth();
		hua_h = kuang.getHeight();
		jian_h = hua_h + 5;
		// Lowest value hd_len may reach: the 254-pixel list window minus the height of 50 rows, so
		// the last row ends at the bottom of the window.
		max_len = 254 - hua_count * jian_h;
		// Each submission fetches its board again only after the server accepts it, so each page
		// fills in on its own.
		reportScore(Data.this_guanka+1, "100");
		reportScore(Data.HERO_LV, "101");
		reportScore(Data.MONEY, "102");
	}

	public boolean isBoolclose() {
		return boolclose;
	}

	public void setBoolclose(boolean boolclose) {
		this.boolclose = boolclose;
	}
	/** 
	 * 上报分数，多个分数可设置多行 
	 */  
	public void reportScore(final int score,final String leaderboardId) { 
		// The listener only reacts to success; a failed submission leaves that page's table empty,
		// and paint keeps showing the loading text.
		KTLeaderboard.reportScore(score, leaderboardId, new KTLeaderboard.OnReportScoreListener() { 
	            @Override 
	            public void onReportScoreResult(boolean isSuccess, final String leaderboardId, long score, KTError error) { 
	                if (isSuccess) { 
	                getScore(leaderboardId);
	                }
	            }        
	        });
	}        
	  
	 /** 
	* 获取排行榜 
	*/  
	public void getScore(String leaderboardId) { 
	    // Asks for global ranks 0 to 50 and routes the result to the matching ALUtilKTplay table
	    // by board id; the row index i is used directly as the table index.
	    KTLeaderboard.globalLeaderboard(leaderboardId, 0,50, new KTLeaderboard.OnGetLeaderboardListener() { 
	        @Override 
	        public void onGetLeaderboardResult(boolean isSuccess,final String leaderboardId, KTLeaderboardPaginator paginator, KTError error) { 
	            if (isSuccess) { 
	            	if(leaderboardId.equals("100")){
	            		paiming[0]=paginator.getMyRank();
	            		 ArrayList<KTUser> users = paginator.getUsers();
	                     for(int i=0;i<users.size();i++){
	                    	 ALUtilKTplay.guanka[i][0]=users.get(i).getScore()+"关";
	                    	 ALUtilKTplay.guanka[i][1]="|"+users.get(i).getNickname();
	                     }
	            		// Toasts are posted with LSystem.runOnUiThread; the rank toast appears
	            		// only for board "100", and its wording depends on whether the rank is
	            		// within 50.
	            		LSystem.runOnUiThread(new Runnable() {	
	            			@Override
	            			public void run() {
	            				if(paiming[0]>50)
	            					Toast.makeText(MyActivity.am, "主人的全球排名： 第"+paiming[0]+"名,干吧得！", Toast.LENGTH_SHORT).show();
	            				else
	            					Toast.makeText(MyActivity.am, "主人的排名： 第"+paiming[0]+"名，已登榜！", Toast.LENGTH_SHORT).show();
	            			}
	            		});
	            	}else if(leaderboardId.equals("101")){
	            		paiming[1]=paginator.getMyRank();
	            		 ArrayList<KTUser> users = paginator.getUsers();
	                     for(int i=0;i<users.size();i++){
	                    	 ALUtilKTplay.level[i][0]=" Lv"+users.get(i).getScore();
	                    	 ALUtilKTplay.level[i][1]="|"+users.get(i).getNickname();
	                     }
	            	}else if(leaderboardId.equals("102")){
	            		paiming[2]=paginator.getMyRank();
	            		 ArrayList<KTUser> users = paginator.getUsers();
	                     for(int i=0;i<users.size();i++){
	                    	 ALUtilKTplay.money[i][0]=users.get(i).getScore()+"股";
	                    	 ALUtilKTplay.money[i][1]="|"+users.get(i).getNickname();
	                     }
	            	}
	            } else { 
	                // On failure the server's error description is shown as a toast and paiming
	                // keeps its old value.
	                final String msg = error.description;
	                LSystem.runOnUiThread(new Runnable() {
	                	@Override
	                	public void run() {
	                		Toast.makeText(MyActivity.am, msg, Toast.LENGTH_SHORT).show();
	                	}
	                });
	            }        
	        }        
	    });
	}  
	
	/**
	 * Disposes every texture and sets the references to null, so neither paint nor the touch
	 * handlers can run on this instance afterwards.
	 */
	public void pointnull() {
		bg.dispose();
		bg = null;
		kuang.dispose();
		kuang = null;
		kuangleder.dispose();
		kuangleder = null;
		enterx.dispose();
		enterx = null;
		for (int i = 0; i < shuzi.length; i++) {
			shuzi[i].dispose();
			shuzi[i] = null;
		}
		for (int i = 0; i < leder.length; i++) {
			leder[i].dispose();
			leder[i] = null;
		}
		leder = null;
		shuzi = null;

		enter[0].pointnull();
		enter[0] = null;
		enter[1].pointnull();
		enter[1] = null;
		for (int i = 0; i < title.length; i++) {
			title[i].dispose();
			title[i] = null;
		}
		title = null;
	}


	public LTransition onTransition() {
		return LTransition.newEmpty();
	}

	/**
	 * yanchi_index counts frames since the last page slide settled; MouseUp only starts a new
	 * slide once it exceeds 15.
	 */
	public void logic() {
		yanchi_index++;
		if (boolleft) {
			// The slide speeds up by 18 px per frame, so mapx goes 18, 54, 108 and so on; it
			// passes 1000 on the 11th frame (1188). The page then changes and slides back in from
			// -800, reaching 0 after 9 frames (810).
			move_speed += 18;
			mapx += move_speed;
			if (!boolok) {
				if (mapx > 1000) {
					menu_index--;
					// Pages wrap around: moving left from page 0 goes to page 2.
					if (menu_index < 0) {
						menu_index = 2;
					}
					move_speed = 0;
					mapx = -800;
					boolok = true;
					// A new page always starts scrolled to the top.
					hd_len=0;
					mapy=0;
				}
			} else {
				// boolok marks the slide-in half; clamping to 0 stops any overshoot before the
				// flags are cleared.
				if (mapx >= 0) {
					mapx = 0;
					move_speed = 0;
					boolok = false;
					boolleft = false;
					yanchi_index = 0;
	            	LSystem.runOnUiThread(new Runnable() {	
            			@Override
            			public void run() {
            				if(paiming[menu_index]>50)
            					Toast.makeText(MyActivity.am, "主人的全球排名： 第"+paiming[menu_index]+"名,干吧得！", Toast.LENGTH_SHORT).show();
            			}
            		});
				}
			}
		} else if (boolright) {
			move_speed += 18;
			mapx -= move_speed;
			if (!boolok) {
				if (mapx < -1000) {
					menu_index++;
					// Moving right wraps from page 2 back to page 0.
					if (menu_index > 2) {
						menu_index = 0;
					}
					hd_len=0;
					mapy=0;
					move_speed = 0;
					mapx = 800;
					boolok = true;
				}
			} else {
				if (mapx <= 0) {
					mapx = 0;
					move_speed = 0;
					boolok = false;
					boolright = false;
					yanchi_index = 0;
	            	LSystem.runOnUiThread(new Runnable() {	
            			@Override
            			public void run() {
            				if(paiming[menu_index]>50)
            					Toast.makeText(MyActivity.am, "主人的全球排名： 第"+paiming[menu_index]+"名,干吧得！", Toast.LENGTH_SHORT).show();
            			}
            		});
				}
			}
		} else {
			//滑动
			hua_index++;
			if (boolup) {
				// Fling friction: hua_suaijian has the opposite sign to the release speed, so each
				// frame moves hua_speed 0.9 closer to zero and the sign checks stop it from
				// crossing zero.
				hua_speed += hua_suaijian;	
				if (hua_suaijian > 0) {
					if (hua_speed > 0)
						hua_speed = 0;
				} else {
					if (hua_speed < 0)
						hua_speed = 0;
				}
				// hd_len is an int, so the float speed is truncated each time it is added.
				hd_len += hua_speed;
				// mapy keeps the offset from before the clamp; MouseMove uses it as the drag start
				// point at the next touch.
				mapy=hd_len;
				// Pulls the list back into [max_len, 0] after the up-to-50-pixel overscroll that
				// dragging allows.
				if (hd_len < max_len) {
					hd_len = max_len;
				} else {
					if (hd_len > 0) {
						hd_len = 0;
					}
				}
			}	
		}
	}

	String sname;

	public void paint(GLEx g) {
		// 滑动
		int start = hd_len / jian_h * -1 ;
		if(start<0)start=0;
		int end = start + 7;
		if(end>hua_count)end=hua_count;
		// Alpha stays at 0.65 during a page slide and is reset to 1 at the end of paint.
		if(boolleft || boolright) {
			g.setAlpha(0.65f);
		}
		// Clips to the panel so the page that is sliding out is cut off at the panel edges.
		g.setClip(bg_x, bg_y, bg_w, bg_h);
		g.drawTexture(bg, bg_x + mapx, bg_y);
		switch (menu_index) {
		case 0:
			g.drawTexture(title[0], bg_x + 135 + mapx, bg_y);

			break;
		case 1:
			g.drawTexture(title[1], bg_x + 135 + mapx, bg_y);
			break;
		case 2:
			g.drawTexture(title[2], bg_x + 135 + mapx, bg_y);
			break;
		}
		
		// Second clip limits the rows to a 255-pixel window under the title.
		g.setClip(bg_x, hua_y, bg_w, 255);
		for (int i = start; i < end; i++) {
			if(enter_index!=0&&enter_index == i + 1 ) {
				g.drawTexture(kuang, hua_x + mapx, hua_y  + jian_h
						* i + hd_len,LColor.gray);			
			}
			
			else
				g.drawTexture(kuang, hua_x + mapx, hua_y  + jian_h
						* i + hd_len);
		}
		switch (menu_index) {
		case 0:
			// Draws the frame over the player's own row (rank - 1) only when the rank is within
			// the downloaded 50.
			if (paiming[0] <= 50)
				g.drawTexture(kuangleder, hua_x + mapx, hua_y + jian_h
						* (paiming[0] - 1) + hd_len);
			break;
		case 1:
			if (paiming[1] <= 50)
				g.drawTexture(kuangleder, hua_x + mapx, hua_y + jian_h
						* (paiming[1] - 1) + hd_len);
			break;
		case 2:
			if (paiming[2] <= 50)
				g.drawTexture(kuangleder, hua_x + mapx, hua_y + jian_h
						* (paiming[2] - 1) + hd_len);
			break;
		}

		// Rows 0 to 2 always get the three fixed badge textures; they are clipped away once
		// scrolled out of view.
		g.drawTexture(leder[0], hua_x + mapx, hua_y + hd_len);
		g.drawTexture(leder[1], hua_x + mapx, hua_y + jian_h + hd_len);
		g.drawTexture(leder[2], hua_x + mapx, hua_y + jian_h * 2 + hd_len);

		int sstart=start;
		// Skips the generic row texture and number for rows 0 to 2, which already have badges.
		// From start 3 onward, every visible row is numbered.
		switch (start) {
		case 0:
			sstart=start+3;
			break;
		case 1:
			sstart=start+2;
			break;
		case 2:
			sstart=start+1;
			break;

		}
		for (int i = sstart; i < end; i++) {
			g.drawTexture(leder[3], hua_x + mapx, hua_y + jian_h
					* i + hd_len);
			paintshuzi(g, i + 1, hua_x + mapx + 48,
					hua_y + jian_h * i + hd_len + 5, 2);
		}
	
		switch (menu_index) {
		case 0:
			// A null first entry means no data has arrived, so every visible row shows the loading
			// text.
			if(ALUtilKTplay.guanka[0][0]==null){
				for (int i = start; i < end; i++) {							
					g.drawString("正在读取数据...", hua_x + mapx + 130, hua_y + 20
							+ jian_h * i + hd_len + 5,LColor.black);	
				}
			}else{
				for (int i = start; i < end; i++) {
					// Stops at the first empty entry, since a board may return fewer than 50
					// users.
					if(ALUtilKTplay.guanka[i][0]==null)break;
					g.drawString(ALUtilKTplay.guanka[i][1], hua_x + mapx + 130, hua_y + 20
							+ jian_h * i + hd_len + 5,LColor.black);
					g.drawString(ALUtilKTplay.guanka[i][0], hua_x + mapx + 300, hua_y + 20
							+ jian_h * i + hd_len + 5,LColor.black);
				}
			}
			break;
		case 1:
			if(ALUtilKTplay.level[0][0]==null){
				for (int i = start; i < end; i++) {							
					g.drawString("正在读取数据...", hua_x + mapx + 130, hua_y + 20
							+ jian_h * i + hd_len + 5,LColor.black);	
				}
			}else{
				for (int i = start; i < end; i++) {
					if(ALUtilKTplay.level[i][0]==null)break;
					g.drawString(ALUtilKTplay.level[i][1], hua_x + mapx + 125, hua_y + 20
							+ jian_h * i + hd_len + 5,LColor.black);
					g.drawString(ALUtilKTplay.level[i][0], hua_x + mapx + 285, hua_y + 20
							+ jian_h * i + hd_len + 5,LColor.black);
				}
			}
			break;
		case 2:
			if(ALUtilKTplay.money[0][0]==null){
				for (int i = start; i < end; i++) {							
					g.drawString("正在读取数据...", hua_x + mapx + 130, hua_y + 20
							+ jian_h * i + hd_len + 5,LColor.black);	
				}
			}else{
				for (int i = start; i < end; i++) {
					if(ALUtilKTplay.money[i][0]==null)break;
					g.drawString(ALUtilKTplay.money[i][1], hua_x + mapx + 120, hua_y + 20
							+ jian_h * i + hd_len + 5,LColor.black);
					g.drawString(ALUtilKTplay.money[i][0], hua_x + mapx + 280, hua_y + 20
							+ jian_h * i + hd_len + 5,LColor.black);
				}
			}
			break;
		
		}
		// Resets the clip to the full 800x480 screen and full alpha, so the arrow buttons are
		// never clipped or faded.
		g.setClip(0, 0, 800, 480);
		g.setAlpha(1);
		// 左右按钮
		if (boolenter1) {
			enter[0].paint_lightgray(g, 0.0f, 2.0f, 1.01f);
		} else {
			enter[0].paint(g);
		}

		if (boolenter2) {
			enter[1].paint_lightgray(g, 0.0f, 2.0f, 1.01f);
		} else {
			enter[1].paint(g);
		}
	}

	/**
	 * Draws at most two digits, using shuzi[digit]. For 27, shuzi[2] is drawn at x and shuzi[7] at
	 * x + shuzi_w - suo, so suo sets how far the digits overlap. A single digit is shifted right
	 * by half a digit width to sit centered.
	 */
	public void paintshuzi(GLEx g, int str, int x, int y, int suo) {
		sname = str + "";
		if (str > 9) {
			g.drawTexture(shuzi[str / 10], x, y);
			g.drawTexture(shuzi[str % 10], shuzi_w + x - suo, y);
		} else
			g.drawTexture(shuzi[str % 10], (shuzi_w >> 1) + x, y);
	}

	/**
	 * Clears any running fling and records where the touch started. It then sets exactly one of
	 * three things: an arrow press flag, the pressed row, or the close-on-release flag.
	 */
	public void MouseDown(int x, int y) {
		hua_index = 0;
		hua_speed = 0;
		hua_suaijian = 0;
		enter_y = y;
		boolup=false;
		if (x > enter[0].getX() && x < enter[0].getX() + enter[0].getW()
				&& y > enter[0].getY() && y < enter[0].getY() + enter[0].getH()) {
			boolenter1 = true;
		} else if (x > enter[1].getX()
				&& x < enter[1].getX() + enter[1].getW()
				&& y > enter[1].getY() && y < enter[1].getY() + enter[1].getH()) {
			boolenter2 = true;
		} else if (x >= bg_x && x <= bg_x + bg_w && y >= bg_y && y <= bg_y+ bg_h) {// 排名框点击进入
			if (x > bg_x && x < bg_x + bg_w && y > hua_y && y < hua_y + 250) {
				for (int i = 0; i < hua_count; i++) {
					// Row hit test uses the current scroll offset; rows scrolled above the window
					// can still match if the touch falls on their offset position.
					if (x > bg_x && x < bg_x + bg_w && y > hua_y + hd_len + jian_h * i
							&& y < hua_y + hd_len + (i + 1) * jian_h) {
						enter_index = i + 1;
					}
					
				}
			}
		} else {
			boolenterclose=true;
		}
	}

	/**
	 * Always ends the press: boolup lets logic run the fling, and the press flags are cleared at
	 * the end whatever branch was taken.
	 */
	public void MouseUp(int x, int y) {
		boolup=true;
		enter_index=0;
		if (x > bg_x && x < bg_x + bg.getWidth()) {
			if (hua_index != 0) {
				// Speed is the average drag per frame times 1.6, and the division is done in
				// integers first. A 120-pixel drag over 10 frames gives 12 * 1.6 = 19.2, and the
				// result is limited to ±30.
				hua_speed = (y - enter_y) / hua_index * 1.6f;
			}
			if (hua_speed > 30) {
				hua_speed = 30;
			} else if (hua_speed < -30) {
				hua_speed = -30;
			}
			if (hua_speed > 0) {
				hua_suaijian = -0.9f;
			} else {
				hua_suaijian = 0.9f;
			}
		}

		if (boolenter1 && x > enter[0].getX()
				&& x < enter[0].getX() + enter[0].getW()
				&& y > enter[0].getY() && y < enter[0].getY() + enter[0].getH()) {
			// An arrow only triggers when it was pressed and released on the same button, no slide
			// is running, and more than 15 frames have passed since the last slide.
			if(!boolleft && !boolright && yanchi_index>15)
			boolleft = true;
		} else if (boolenter2 && x > enter[1].getX()
				&& x < enter[1].getX() + enter[1].getW()
				&& y > enter[1].getY() && y < enter[1].getY() + enter[1].getH()) {
			if(!boolleft && !boolright && yanchi_index>15)
			boolright = true;
		} else if (boolenterclose) {
			// Closing needs both the press and the release to be outside the panel.
			if (x < bg_x || x > bg_x + bg.getWidth() || y < bg_y
					|| y > bg_y + bg.getHeight())
				boolclose = true;
		}
		boolenterclose=false;
		boolenter1=false;
		boolenter2=false;
	}

	public void MouseMove(int x, int y) {
		if (x > bg_x && x < bg_x + bg.getWidth()) {
			// Drag follows the finger 1:1 from the offset stored in mapy at the last fling frame;
			// it may overscroll by 50 pixels at either end, and logic clamps it back after
			// release.
			hd_len = y - (enter_y - mapy);
			if (hd_len < max_len-50) {
				hd_len = max_len-50;
			} else {
				if (hd_len > 50) {
					hd_len = 50;
				}
			}
		}
	}

}
