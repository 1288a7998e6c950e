/*
 * Runs a scroll-style diary screen with 21 entries. A scroll unrolls to show a draggable list,
 * opens one entry's text with a reward panel, and rolls up again after a tap outside the page. The
 * owner calls logic each tick and paint each frame, and forwards touches through MouseDown,
 * MouseMove and MouseUp; MouseDown records enter_y, which the drag and fling math measure from.
 * open_index is the mode switch every handler branches on: 0 is the list, 1 to 21 is an open
 * entry. Claiming a reward adds gold, diamonds, items and a claimed flag to Data and persists
 * them, and isBoolclose reports when the closing animation has finished.
 */
package MyGame.Wave;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataBaoLv;
import MyGame.Tool.MyImage_Gray;

import android.widget.Toast;

import com.dataeye.DCEvent;
import com.miriza.ruigame.MyActivity;
import com.miriza.ruigame.MyCanvas;
import com.miriza.ruigame.R;

import loon.core.graphics.LColor;
import loon.core.graphics.LFont;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;
import loon.core.input.LTransition;

public class ShiJi {
	/**
	 * One title image per entry, indexed by entry minus one; the constructor and pointnull both
	 * assume exactly 21.
	 */
	private LTexture[] title = new LTexture[21];
	private LTexture[] dacheng = new LTexture[2];
	/**
	 * Three item sprite sheets supplied by the caller; pointnull does not dispose them, nor jinbi,
	 * zuanshi or the digit textures.
	 */
	private LTexture[] zhuangbei = new LTexture[3];
	/**
	 * Up to three icons cut from zhuangbei for the open entry's reward; null slots are skipped
	 * when painting.
	 */
	private LTexture[] getzhuangbei = new LTexture[3];
	/**
	 * Rewards for entries 1 to 19, indexed by entry minus one: gold, then diamonds, then zero to
	 * three item ids. Entries 20 and 21 have no row, which is why every reward path checks
	 * open_index < 20.
	 */
	private int[][] get_zhuangbei = { { 20000, 1200, 3, 62, 118 },
			                                { 5000, 200 }, { 5000, 200, 63 }, { 5000, 200, 186 }, { 5000, 200, 8 },
			                                { 5000, 200 }, { 5000, 200 }, { 5000, 200 },
			                                { 10000, 500, 78 }, { 10000, 200 }, { 10000, 200, 148 }, { 10000, 200 }, { 10000, 500 },
			                                { 10000, 200 }, { 10000, 1000, 43 }, { 10000, 500 }, { 10000, 500, 188 },
			                                { 10000, 500 }, { 20000, 2000 } };
	private LTexture jinbi;
	private LTexture zuanshi;
	private LTexture shuzi1;
	private LTexture shuzi2;
	private MyImage_Gray fanhui;
	private LTexture bg, kuang;
	private LTexture jiantou;
	private LTexture zhou1, zhou2;
	private LTexture bgx, di, lingqu, yilingqu,yue;
	/**
	 * hua_index counts logic ticks since the last press and serves as the fling duration; bg_x and
	 * bg_y place the page on the 800x480 area the clips use.
	 */
	private int hua_index, hua_count = 21, bg_x = 100, bg_y = 50;
	/**
	 * hd_len is the list offset, 0 at the top down to max_len; enter_index is the 1-based row
	 * under the finger, 0 for none.
	 */
	private int bg_w, bg_h, hd_len, hua_w, hua_h, max_len,enter_y,enter_index;
	/**
	 * smax_len is the lowest text offset; mapy and smapy are the offsets a drag starts from;
	 * riji_lenth is the open entry's line count.
	 */
	private int smax_len, smapy, mapy, riji_lenth;
	/**
	 * open_count is the hidden width on each side: bg_w/2 fully rolled, 0 fully open. The yanchi
	 * counters delay the roll, and close_overcount drives the final roller motion.
	 */
	private int hua_x, hua_y, open_count, open_index, open_yanchicount, close_overcount,close_yanchicount;
	/**
	 * The enter flags mark which control the current press began on, so MouseUp acts only when
	 * press and release hit the same control.
	 */
	private boolean boolxia,boolshang,boolenterlingqu,boolopen,boolnomove,boolup, boolguan, boolclose, boolenterclose,boolenterfanhui;
	/**
	 * shd_len is the text offset and speed the arrow scroll per tick; hua_speed and hua_suaijian
	 * are the list fling velocity and its per-tick decay.
	 */
	private float shd_len, speed, hua_speed, hua_suaijian; 
	private String riji, myriji[];

	/**
	 * Layout values come from the loaded texture sizes. open_count starts at half the width, so
	 * the scroll begins fully rolled.
	 */
	public ShiJi(LTexture[] zhuangbei, LTexture jinbi, LTexture zuanshi,
			LTexture shuzi1, LTexture shuzi2) {
		this.zhuangbei = zhuangbei;
		this.jinbi = jinbi;
		this.zuanshi = zuanshi;
		this.shuzi1 = shuzi1;
		this.shuzi2 = shuzi2;
		fanhui = new MyImage_Gray("Vave/riji/return.png", 117, 70);
		bg = new LTexture("assets/Vave/riji/bg.jpg");
		jiantou=new LTexture("assets/yindao/jiantou.png");
		kuang = new LTexture("assets/Vave/riji/kuang.png");
		zhou1 = new LTexture("assets/Vave/riji/zhou1.png");
		zhou2 = new LTexture("assets/Vave/riji/zhou2.png");
		for (int i = 0; i < 21; i++) {
			title[i] = new LTexture("assets/Vave/riji/title (" + i + ").png");
		}
		dacheng[0] = new LTexture("assets/Vave/riji/dacheng (1).png");
		dacheng[1] = new LTexture("assets/Vave/riji/dacheng (2).png");
		bgx = new LTexture("assets/Vave/riji/bgx.png");
		di = new LTexture("assets/Vave/riji/di.png");
		lingqu = new LTexture("assets/Vave/riji/lingqu.png");
		yilingqu= new LTexture("assets/Vave/riji/yilingqu.png");
		yue=new LTexture("assets/Vave/riji/yue.png");
		bg_w = bg.getWidth();
		bg_h = bg.getHeight();
		hua_x = bg_x + 67;
		hua_y = bg_y + 65;
		open_count = bg_w >> 1;
		hua_w = kuang.getWidth();
		hua_h = kuang.getHeight();
		// The most negative list offset: a 275-px window minus 21 rows of hua_h + 5. With 60-px
		// rows it is 275 - 1365 = -1090.
		max_len = 275 - hua_count * (hua_h + 5);
		ALUtilSound.StartMediaSound("rijiopen.ogg");
	}

	public boolean isBoolclose() {
		return boolclose;
	}

	public void setBoolclose(boolean boolclose) {
		this.boolclose = boolclose;
	}

	/**
	 * Frees only textures this class loaded. paint uses the nulled fields, so this must be the
	 * last call.
	 */
	public void pointnull() {
		bg.dispose();
		bg = null;
		jiantou.dispose();
		jiantou=null;
		kuang.dispose();
		kuang = null;
		zhou1.dispose();
		zhou1 = null;
		zhou2.dispose();
		zhou2 = null;
		fanhui.pointnull();
		fanhui = null;
		for (int i = 0; i < 21; i++) {
			title[i].dispose();
			title[i] = null;
		}
		title = null;
		dacheng[0].dispose();
		dacheng[0] = null;
		dacheng[1].dispose();
		dacheng[1] = null;
		bgx.dispose();
		bgx = null;
		di.dispose();
		di = null;
		lingqu.dispose();
		lingqu = null;
		yilingqu.dispose();
		yilingqu = null;
		yue.dispose();
		yue=null;
		System.gc();
	}

	public LTransition onTransition() {
		return LTransition.newEmpty();
	}

	public void logic() {
		shd_len += speed;
		// Keeps the text between its bottom limit, 15 px beyond smax_len, and its top at 0.
		if (shd_len < smax_len-15) {
			shd_len = smax_len-15;
		} else if (shd_len > 0) {
			shd_len = 0;
		}
		if (!boolopen) {
			// The rollers wait 15 ticks (2 per tick up to 30), then each side opens 13 px per
			// tick; a 520-px page (open_count 260) reaches 0 after 20 ticks.
			open_yanchicount += 2;
			if (open_yanchicount > 30) {
				open_yanchicount = 30;
				open_count -= 13;
				if (open_count < 0) {
					open_count = 0;
					boolopen = true;
	              //引导2的点开日记的教程位置
					if(!Data.boolyue[0]){
						MyCanvas.mc.set_yindaovave(1);
						System.out.println("点开日记");
					}
				}
			}
		} else {
			// Closing waits 15 ticks, widens open_count 25 per tick back to half the width, then
			// runs close_overcount to 30 before setting boolclose.
			if (boolguan) {
				close_yanchicount += 1;
				if (close_yanchicount > 15) {
					open_count += 25;
					if (open_count > bg_w >> 1) {
						open_count = bg_w >> 1;
						close_overcount += 2;
						if (close_overcount > 30) {
							close_overcount = 30;
							boolclose = true;
							// When Data.this_guanka is 0, the tutorial step after closing depends
							// on entry 1: step 5 if its reward is claimed and forced guide 7 is
							// unfinished, step 0 if unclaimed.
							if(Data.this_guanka==0){
								if(Data.boolyue[0]){
									if(!Data.yindao_qiangzhivave[7]){
										MyCanvas.mc.set_yindaovave(5);
									}
								}else{
									MyCanvas.mc.set_yindaovave(0);
								}
							}
						}
					}
				}
			}
		}
		hua_index++;
		// After release the fling shrinks by hua_suaijian each tick and is stopped at zero rather
		// than reversing; speed 16 with decay -0.9 stops after 18 ticks. mapy tracks hd_len so the
		// next drag starts where the list rests, and the clamp pulls back any drag overscroll.
		if (boolup) {
			hua_speed += hua_suaijian;
			if (hua_suaijian > 0) {
				if (hua_speed > 0) {
					hua_speed = 0;
				}
			} else {
				if (hua_speed < 0) {
					hua_speed = 0;
				}
			}
			hd_len += hua_speed;
			mapy = hd_len;
			if (hd_len < max_len) {
				hd_len = max_len;
			} else if (hd_len > 0) {
				hd_len = 0;
			}
		}
	}

	/**
	 * Cuts reward icons for row id. Ids below 61 use sheet 0, 61 to 115 sheet 1, the rest sheet 2;
	 * each sheet has 5 columns of 70x64 cells. Id 63: offset 2, column 2, row 0, so (140, 0) on
	 * sheet 1. Rows without ids leave getzhuangbei unchanged.
	 */
	public void setzhuangbei_img(int id) {
		if (get_zhuangbei[id].length >= 3) {
			int count = get_zhuangbei[id].length - 2;
			for (int i = 0; i < count; i++) {
				int zhuangbei_id = get_zhuangbei[id][i + 2];
				if (zhuangbei_id < 61) {
					getzhuangbei[i] = zhuangbei[0].getSubTexture(
							(zhuangbei_id - 1) % 5 * 70,
							(zhuangbei_id - 1) / 5 * 64, 70, 64);
				} else if (zhuangbei_id < 116) {
					getzhuangbei[i] = zhuangbei[1].getSubTexture(
							(zhuangbei_id - 61) % 5 * 70,
							(zhuangbei_id - 61) / 5 * 64, 70, 64);
				} else {
					getzhuangbei[i] = zhuangbei[2].getSubTexture(
							(zhuangbei_id - 116) % 5 * 70,
							(zhuangbei_id - 116) / 5 * 64, 70, 64);
				}
			}
		}
	}

	/**
	 * Clears the icons on return to the list so an entry without items shows none.
	 */
	public void zhuangbei_init() {
		getzhuangbei[0] = null;
		getzhuangbei[1] = null;
		getzhuangbei[2] = null;
	}

	float the_y;

	/**
	 * Places the reward panel below the last text line, moving with the scroll, for reached
	 * entries, or at a fixed spot otherwise. Gold and diamond amounts show only while shd_len is
	 * under smax_len + 110 and + 70, and not while closing. Needs open_index 1 to 19.
	 */
	public void paint_getall(GLEx g) {
		if (open_index <= Data.dacheng_count) {
			the_y = bg_y + 50 + riji_lenth * 25 + shd_len;
		} else {
			the_y = bg_y + 50;
		}
		g.drawTexture(jinbi, bg_x + 110, the_y);
		g.drawTexture(zuanshi, bg_x + 110, the_y + 40);
		for (int i = 0; i < 3; i++) {
			if (getzhuangbei[i] != null) {
				g.drawTexture(getzhuangbei[i], bg_x + 110 + i * 80,
						the_y + 75);
			}
		}
		if (!boolguan) {
			if (shd_len < (smax_len + 110)) {
				ALUtil.drawShuZiSuo(g, shuzi1,
						get_zhuangbei[open_index - 1][0], bg_x + 170,
						(int) the_y, 2, null);
			}
			if (shd_len < (smax_len + 70)) {
				ALUtil.drawShuZiSuo(g, shuzi2,
						get_zhuangbei[open_index - 1][1], bg_x + 170,
						(int) the_y + 40, 2, null);
			}
		}
	}

	/**
	 * Page content is drawn only after the opening delay and until close_overcount starts; the
	 * rollers are drawn in every state.
	 */
	public void paint(GLEx g) {
		if (open_yanchicount == 30) {
			if (close_overcount == 0) {
				// Clipping to a strip bg_w - 2*open_count wide, centred on the page, makes the
				// scroll appear to unroll.
				g.setClip(bg_x + open_count, 0, bg_w - open_count * 2, 480);
				g.drawTexture(bg, bg_x, bg_y);
				g.setFont(LFont.getFont(24));
				if (open_index == 0) {
					g.setClip(bg_x + open_count, hua_y, bg_w - open_count * 2, 275);
					// Row shading: the pressed row gray, reached rows plain, unreached rows light
					// gray.
					for (int i = 0; i < hua_count; i++) {
						int yyy = hua_y + (hua_h + 5) * i + hd_len;
						if (enter_index != 0 && enter_index == i + 1) {
							g.drawTexture(kuang, hua_x, yyy, LColor.gray);
						} else if (i < Data.dacheng_count) {
							g.drawTexture(kuang, hua_x, yyy);
						} else {
							g.drawTexture(kuang, hua_x, yyy, LColor.lightGray);
						}
						g.drawTexture(title[i], hua_x + 140, yyy + 10);
						if (i < Data.dacheng_count) {
							if (i % 2 == 1) {
								g.drawTexture(dacheng[0], hua_x + 60, yyy + 6);
							} else {
								g.drawTexture(dacheng[1], hua_x + 60, yyy + 6);
							}
						}
						// The row number is 3 per row capped at 54, so indices 18 to 20 all show
						// 54; row 0 shows none.
						int c = i * 3;
						if (c > 54) {
							c = 54;
						}
						if(i%2==1){
							g.drawString("" + c, hua_x + 15, yyy + 33, LColor.purple);
						}else if(i!=0){
							g.drawString("" + c, hua_x + 15, yyy + 33, LColor.blue);
						}
						if(Data.boolyue[i]){
							g.drawTexture(yue, hua_x+360, yyy+5);
						}
					}
				} else {
					g.drawTexture(bgx, bg_x + 58, bg_y + 10);
					g.setClip(bg_x + open_count, bg_y + 12, bg_w - open_count * 2, 320);
					if (open_index <= Data.dacheng_count) {
						g.setFont(LFont.getFont(20));
						int start=(int) ((shd_len/25)*-1);
						int end=start+14;
						if(end>riji_lenth){
							end=riji_lenth;
						}
						for (int i=start; i < end; i++) {
							g.drawString(myriji[i], bg_x + 115, bg_y + 35 + (i * 25) + shd_len, LColor.black);
						}
					}
					g.setAlpha(0.6f);
					if (open_index <= Data.dacheng_count) {
						g.drawTexture(di, bg_x + 58, bg_y + 35 + riji_lenth * 25
								+ shd_len);
					} else {
						g.drawTexture(di, bg_x + 58, bg_y + 35);
					}
					g.setAlpha(1);
					if (open_index <= Data.dacheng_count) {
						// boolyue[open_index - 1] is the claimed flag: the claim button while
						// unclaimed, the claimed badge after, gray while pressed.
						if(!Data.boolyue[open_index - 1]){
							if(boolenterlingqu){
								g.drawTexture(lingqu, bg_x + 350,bg_y + 60 + riji_lenth * 25 + shd_len, LColor.gray);
							}else{
								g.drawTexture(lingqu, bg_x + 350,bg_y + 60 + riji_lenth * 25 + shd_len);
							}
						}else{
							if(boolenterlingqu){
								g.drawTexture(yilingqu, bg_x + 350,bg_y + 60 + riji_lenth * 25 + shd_len, LColor.gray);
							}else{
								g.drawTexture(yilingqu, bg_x + 350,bg_y + 60 + riji_lenth * 25 + shd_len);
							}
						}
						// The up arrow shows once the text has scrolled off its top, the down
						// arrow until the bottom limit is reached.
						if (shd_len < 0) {
							if(boolshang){
								g.drawTexture(jiantou,587, 140, LColor.gray,GLEx.Direction.TRANS_FILP);
							}else{
								g.drawTexture(jiantou,587, 140,180);//shangwang
							}
						} if (shd_len > smax_len-15) {
							if(boolxia){
								g.drawTexture(jiantou,587, 230, LColor.gray);
							}else{
								g.drawTexture(jiantou,587, 230);//xiawang
							}
						}
					}
					// Entries 20 and 21 have no reward row, so no panel.
					if (open_index < 20) {
						paint_getall(g);
					}
					g.setClip(0, 0, 800, 480);
					// The back button appears only when fully open.
					if (open_count == 0) {
						if (boolenterfanhui) {
							fanhui.paint_gray(g, 0, 0,1);
						} else {
							fanhui.paint(g);
						}
					}
				}
				g.setClip(0, 0, 800, 480);
			}
		}
		if (boolguan) {
			g.drawTexture(zhou1, bg_x - 27 + open_count, bg_y - 8,close_overcount);
			g.drawTexture(zhou2, bg_x + bg_w - 2 - open_count, bg_y - 8,
					close_overcount);
		} else {
			g.drawTexture(zhou1, bg_x - 27 + open_count, bg_y - 8,
					30 - open_yanchicount);
			g.drawTexture(zhou2, bg_x + bg_w - 2 - open_count, bg_y - 8,
					30 - open_yanchicount);
		}
		g.resetFont();
	}

	/**
	 * Loads the open entry's text and resets its scroll. Each space-separated piece is drawn on
	 * its own 25-px line. Unreached entries get two spaces, which split into no lines.
	 */
	public void init_set() {
		switch (open_index) {
		case 1:
			riji = MyActivity.am.getString(R.string.riji0);
			break;
		case 2:
			riji = MyActivity.am.getString(R.string.riji1);
			break;
		case 3:
			riji = MyActivity.am.getString(R.string.riji2);
			break;
		case 4:
			riji = MyActivity.am.getString(R.string.riji3);
			break;
		case 5:
			riji = MyActivity.am.getString(R.string.riji4);
			break;
		case 6:
			riji = MyActivity.am.getString(R.string.riji5);
			break;
		case 7:
			riji = MyActivity.am.getString(R.string.riji6);
			break;
		case 8:
			riji = MyActivity.am.getString(R.string.riji7);
			break;
		case 9:
			riji = MyActivity.am.getString(R.string.riji8);
			break;
		case 10:
			riji = MyActivity.am.getString(R.string.riji9);
			break;
		case 11:
			riji = MyActivity.am.getString(R.string.riji10);
			break;
		case 12:
			riji = MyActivity.am.getString(R.string.riji11);
			break;
		case 13:
			riji = MyActivity.am.getString(R.string.riji12);
			break;
		case 14:
			riji = MyActivity.am.getString(R.string.riji13);
			break;
		case 15:
			riji = MyActivity.am.getString(R.string.riji14);
			break;
		case 16:
			riji = MyActivity.am.getString(R.string.riji15);
			break;
		case 17:
			riji = MyActivity.am.getString(R.string.riji16);
			break;
		case 18:
			riji = MyActivity.am.getString(R.string.riji17);
			break;
		case 19:
			riji = MyActivity.am.getString(R.string.riji18);
			break;
		case 20:
			riji = MyActivity.am.getString(R.string.riji19);
			break;
		case 21:
			riji = MyActivity.am.getString(R.string.riji20);
			break;
		}
		if (open_index > Data.dacheng_count) {
			riji = "  ";
		}
		myriji=riji.split(" ");
		riji_lenth=myriji.length;
		if (open_index < 20) {
			// How far the text may scroll up: 320 px of view minus the text and, for entries with
			// rewards, the di panel. 20 lines on entry 20 give 320 - 500 = -180.
			smax_len = 320 - riji_lenth * 25 - di.getHeight();
		} else {
			smax_len = 320 - riji_lenth * 25;
			// Entries 20 and 21 have no claim button; once all 21 are reached, opening one marks
			// it claimed and saves that.
			if (!Data.boolyue[open_index - 1] && Data.dacheng_count == 21) {
				Data.boolyue[open_index - 1] = true;
				ALUtilRecord.setPreferences(true, "riji"+(open_index - 1));
			}
		}
		smapy = 0;
		shd_len = 0;
	}

	/**
	 * Records where the press began and which control it hit. In list mode it also stops any fling
	 * and resets hua_index, so the next fling is timed from this press.
	 */
	public void MouseDown(int x, int y) {
		enter_y=y;
		if (open_index == 0) {
			if (boolopen&&!boolguan) {
				hua_index=0;
				hua_speed=0;
				hua_suaijian=0;
				boolup = false;
				// Only presses in the visible 250-px band pick a row; row i spans hua_h + 5 px
				// from hua_y + hd_len.
				if (x > bg_x && x < bg_x + bg_w && y > hua_y && y < hua_y + 250) {
					for(int i=0;i<hua_count;i++){
						if (x > bg_x && x < bg_x + bg_w&&y>hua_y + hd_len + (hua_h + 5) * i
								&& y < hua_y + hd_len+ (i+ 1)* (hua_h + 5)) {
							enter_index=i+1;
							boolnomove=true;
							break;
						}
					}
				}
			}
		} else {//不是主页应该做的动作
			// The back button is tested first, then, for reached entries, the claim button if
			// unclaimed and the two arrows, which start scrolling at 2 px per tick at once.
			if (x > fanhui.getX() && x < fanhui.getX() + fanhui.getW() && y > fanhui.getY()
					&& y < fanhui.getY() + fanhui.getH()) {
				boolenterfanhui = true;
			} else if (open_index <= Data.dacheng_count) {
				if (!Data.boolyue[open_index - 1]
						&& x > bg_x + 350&&x<bg_x + 350+lingqu.getWidth()&&y>bg_y + 60 + riji_lenth * 25 + shd_len
						&&y<bg_y + 60 + riji_lenth * 25 + shd_len+lingqu.getHeight()) {
					boolenterlingqu=true;
				}else if(x>587&&x<jiantou.getWidth()+587&&y>140&&y<jiantou.getHeight()+140){
					boolshang=true;
					speed=2;
				}else if(x>587&&x<jiantou.getWidth()+587&&y>230&&y<jiantou.getHeight()+230){
					boolxia=true;
					speed=-2;
				}
			}
		}
		///判断关屏，即点击屏幕外的任意一点
		if (x < bg_x || x > bg_x + bg.getWidth() || y < bg_y
				|| y > bg_y + bg.getHeight()) {
			boolenterclose = true;
		}
	}

	public void MouseUp(int x, int y) {
		if (open_index == 0) {
			if (boolopen&&!boolguan) {
				boolup = true;
				if (x > bg_x && x < bg_x + bg.getWidth()) {
					if (hua_index != 0) {
						// Speed is travel per tick times 1.6, clamped to 30. The division is
						// integer: 100 px over 10 ticks gives 16, 25 px gives 2 * 1.6 = 3.2.
						// Released in the press tick, hua_speed stays 0 from MouseDown.
						hua_speed = ((y - enter_y) / hua_index) * 1.6f;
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
				// A row opens only if the press picked it, the finger stayed within 10 px, and the
				// release is still inside that row.
				if (enter_index != 0&&boolnomove&&(x > bg_x && x < bg_x + bg_w
						&& y>hua_y+hd_len+(enter_index-1)*(hua_h+5)
						&& y<hua_y+hd_len+enter_index*(hua_h+5))) {
					open_index=enter_index;
					if(open_index<20){
						setzhuangbei_img(open_index-1);
					}
					init_set();
				}
				enter_index=0;
			}
		} else {
			if (boolenterfanhui && x > fanhui.getX()
					&& x < fanhui.getX() + fanhui.getW() && y > fanhui.getY()
					&& y < fanhui.getY() + fanhui.getH()) {
				open_index = 0;
				zhuangbei_init();
			}else if(boolenterlingqu&&open_index<20&&x>bg_x + 350&&x<bg_x + 350+lingqu.getWidth()&&y>bg_y + 60 + riji_lenth * 25 + shd_len
			&&y<bg_y + 60 + riji_lenth * 25 + shd_len+lingqu.getHeight()){
				//点击领取
				if(Data.CANGKU[Data.CangKu_OPENCOUNT-(open_index==1?3:1)]==0){
					Data.boolyue[open_index - 1]=true;
					Data.GLOD+=get_zhuangbei[open_index-1][0];
					Data.ZUANSHI+=get_zhuangbei[open_index-1][1];
					// Entry 1 grants its three item ids, the listed entries their single id;
					// others give only gold and diamonds.
					switch (open_index) {
					case 1:
						ALUtil.setnew_zhuangbei(get_zhuangbei[open_index-1][2]);
						DataBaoLv.add_cangku(get_zhuangbei[open_index-1][2]);
						ALUtil.setnew_zhuangbei(get_zhuangbei[open_index-1][3]);
						DataBaoLv.add_cangku(get_zhuangbei[open_index-1][3]);
						ALUtil.setnew_zhuangbei(get_zhuangbei[open_index-1][4]);
						DataBaoLv.add_cangku(get_zhuangbei[open_index-1][4]);
						DCEvent.onEvent("领取第一个日记");
						break;
					case 3:case 5:case 9:case 4:case 11:case 17:case 15://一个装备
						ALUtil.setnew_zhuangbei(get_zhuangbei[open_index-1][2]);
						DataBaoLv.add_cangku(get_zhuangbei[open_index-1][2]);
						break;
					default://不领取
						break;
					}
					// Saves the warehouse, both currencies and the claimed flag so the claim
					// persists.
					ALUtilRecord.setmyrecord("cangku", Data.CANGKU,Data.CangKu_OPENCOUNT);
					ALUtilRecord.setPreferences("myglod",Data.GLOD);
					ALUtilRecord.setPreferences("myzuanshi",Data.ZUANSHI);
					ALUtilRecord.setPreferences(true, "riji"+(open_index - 1));
				}else{
					ALUtil.showToast(MyActivity.am, "仓库空间不足,清理完成再来吧", Toast.LENGTH_LONG);
					Vave.menu_index=2;
				}
			}
			boolenterlingqu=false;
			boolenterfanhui = false;
			// Storing the resting offset lets the next drag continue from it.
			smapy = (int) shd_len;
			boolxia=false;
			boolshang=false;
			speed=0;
		}
		if (boolenterclose) {
			if (x < bg_x || x > bg_x + bg.getWidth() || y < bg_y
					|| y > bg_y + bg.getHeight()) {
				boolguan= true;
			}
		}
		boolenterclose=false;
	}

	/**
	 * New offset is the start offset plus the finger's travel since the press.
	 */
	public void MouseMove(int x, int y) {
		if (open_index==0) {
			if (boolopen&&!boolguan) {
				if (x > bg_x && x < bg_x + bg.getWidth()) {
					// Moves under 10 px count as a tap and leave the list still; larger ones drag
					// it up to 50 px past either end, which logic pulls back after release.
					if(y - enter_y < 10 && y - enter_y>-10){
						boolnomove=true;
					}else{
						hd_len = y - (enter_y - mapy);
						if (hd_len < max_len-50) {
							hd_len = max_len-50;
						} else if (hd_len > 50) {
							hd_len = 50;
						}
						boolnomove=false;
					}
				}
			}
		} else {
			// Drags are ignored while an arrow is held; the text keeps the same limits logic
			// enforces.
			if(!boolshang&&!boolxia){
				shd_len = y - (enter_y - smapy);
				if (shd_len < smax_len-15) {
					shd_len = smax_len-15;
				} else if (shd_len > 0) {
					shd_len = 0;
				}
			}
		}
	}
}
