/*
 * Shows the tutorial guide overlay over the game screen and decides when a touch may end the
 * current step. set_YinDao picks the step. Indices below 100 load a q image and dim the screen
 * around a highlight rectangle from p_yindao. Indices 100 and up load an f image and dim the whole
 * screen. While Data.bool_yin_pause is set, paint counts frames, draws the mask, moves the bobbing
 * arrow through jiantou_logic and draws the textures for the step. boolenter reads that frame
 * count and the same rectangles, and initnull releases the textures.
 */
package com.miriza.ruigame;

import MyGame.Tool.Data;

import android.graphics.Point;

import com.dataeye.DCEvent;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class YinDao {
	
	// 引导
		private int yanchi_count;
		private LTexture text; // 声明文字
		private LTexture other;
		/**
		 * Highlight rectangles for steps 0 to 7, each given as top-left and bottom-right corners.
		 * They are indexed directly by Data.YinDao_Idex, so only steps below 100 can read them.
		 * Step 0 highlights (10,395) to (90,468).
		 */
		private Point p_yindao[][] = { { new Point(10, 395), new Point(90, 468) },
				{ new Point(0, 305), new Point(175, 385) },
				{ new Point(555, 400), new Point(625, 470) },
				{ new Point(105, 395), new Point(185, 468) },
				{ new Point(200, 395), new Point(280, 468) },
				{ new Point(295, 395), new Point(375, 468) },
				{ new Point(390, 395), new Point(470, 468) },
				{ new Point(640, 400), new Point(710, 470) }, };
		/**
		 * Arrow offset in pixels, swinging from about 0 to just over 4.
		 */
		private float jiantoucount;
		private float jiantou_speed = 0.12f;
		private LTexture nan = new LTexture("assets/yindao/nan.png");
		private LTexture nv = new LTexture("assets/yindao/nv.png");
		private LTexture jiantou = new LTexture("assets/yindao/jiantou.png");
		/**
		 * Scale of the pulsing circle, derived from jiantoucount in jiantou_logic.
		 */
		private float bei;
		private LTexture yuan = new LTexture("assets/yindao/yuan.png");
		/**
		 * Circle size is read once here and keeps the scaled circle centred in paint.
		 */
		private int yuanw = yuan.getWidth();
		private int yuanh = yuan.getHeight();

		public boolean isBoolhei() {
			return boolhei;
		}

		public void setBoolhei(boolean boolhei) {
			this.boolhei = boolhei;
		}

		/**
		 * True when the step uses a highlight rectangle instead of a full-screen dim.
		 */
		private boolean boolhei = false;

		public void set_YinDao(int yin_index, boolean boolzanting) {
			Data.YinDao_Idex = yin_index;
			if (text != null) {
				text.dispose();
			}
			if (other != null) {
				other.dispose();
				other = null;
			}
			// set_YinDao(3, ...) loads q3.png with a mask, while set_YinDao(104, ...) loads f4.png
			// without one.
			if (yin_index < 100) {
				boolhei = true;
				text = new LTexture("assets/yindao/q" + yin_index + ".png");
			} else {
				boolhei = false;
				text = new LTexture("assets/yindao/f" + (yin_index - 100) + ".png");
				switch (yin_index - 100) {
				case 4:
					// DATAEYES entries act as once-only flags, so each analytics event fires only
					// while its entry is still 0.
					if (Data.DATAEYES[3] == 0) {
						DCEvent.onEvent("引导攻击");
						Data.DATAEYES[3] = 1;
					}
					break;
				}
			}
			Data.bool_yin_pause = boolzanting;
			// Restarts the 30-frame touch delay for the new step.
			yanchi_count = 0;
			// Only steps 100, 103, 104 and 109 get an extra texture, and paint draws other only in
			// those cases.
			switch (Data.YinDao_Idex) {
			case 100:
				other = new LTexture("assets/yindao/f00.png");
				if (Data.DATAEYES[0] == 0) {
					DCEvent.onEvent("引导移动");
					Data.DATAEYES[0] = 1;
				}
				break;
			case 103:
				other = new LTexture("assets/yindao/f33.png");// 英雄
				break;
			case 104:
				other = new LTexture("assets/yindao/f44.png");// 英雄
				break;
			case 109:
				other = new LTexture("assets/game/diaoluo/3.png");
				break;
			default:
				break;
			}
		}

		/**
		 * nan, nv, jiantou and yuan are created only when the object is built, so nothing reloads
		 * them after this call.
		 */
		public void initnull() {
			nan.dispose();
			nan = null;
			nv.dispose();
			nv = null;
			jiantou.dispose();
			jiantou = null;
			yuan.dispose();
			yuan = null;
			if (text != null) {
				text.dispose();
				text = null;
			}
			if (other != null) {
				other.dispose();
				other = null;
			}

		}
		public void logic() {

		}

		public void paint(GLEx g) {
		try{
			// Both drawing and frame counting happen only while the pause flag is set.
			if (Data.bool_yin_pause) {
				yanchi_count++;
				if (boolhei) {
					g.setBlendMode(1);
					g.setAlphaValue(150);
					g.setColor(LColor.black);
					// These four rectangles darken everything except the hole: above it, below it,
					// and to its left and right within its height. For step 0 that leaves x 10 to
					// 90 and y 395 to 468 undimmed.
					g.fillRect(0, 0, 800, p_yindao[Data.YinDao_Idex][0].y);
					g.fillRect(0, p_yindao[Data.YinDao_Idex][1].y, 800, 480);
					g.fillRect(0, p_yindao[Data.YinDao_Idex][0].y, p_yindao[Data.YinDao_Idex][0].x,
							p_yindao[Data.YinDao_Idex][1].y - p_yindao[Data.YinDao_Idex][0].y);
					g.fillRect(p_yindao[Data.YinDao_Idex][1].x, p_yindao[Data.YinDao_Idex][0].y, 800,
							p_yindao[Data.YinDao_Idex][1].y - p_yindao[Data.YinDao_Idex][0].y);

					g.setAlphaValue(255);
					g.resetColor();
				} else {
					// Steps without a highlight dim the whole 800x480 screen at a lighter alpha.
					g.setAlphaValue(100);
					g.setColor(LColor.black);
					g.fillRect(0, 0, 800, 480);
					g.resetColor();
					g.setAlphaValue(255);
				}
				// Runs before drawing, so the arrow offsets and bei used below belong to this
				// frame.
				jiantou_logic();
				g.setBlendMode(8);
				switch (Data.YinDao_Idex) {
				case 0:
					g.drawTexture(text, 100, 230);
					g.drawTexture(nv, 210, 320);
					g.drawTexture(jiantou, 25, 320 + jiantoucount);
					if (Data.DATAEYES[1] == 0) {
						DCEvent.onEvent("引导出兵");
						Data.DATAEYES[1] = 1;
					}
					break;
				case 1:
					g.drawTexture(text, 220, 50);
					g.drawTexture(nan, 160, 190);
					g.drawTexture(jiantou, 35, 240 + jiantoucount);
					break;
				case 2:
					g.drawTexture(text, 220, 240);
					g.drawTexture(nv, 260, 310);
					g.drawTexture(jiantou, 560, 330 + jiantoucount);
					if (Data.DATAEYES[2] == 0) {
						DCEvent.onEvent("引导施放奥义");
						Data.DATAEYES[2] = 1;
					}
					break;
				case 3:
					g.drawTexture(text, 240, 130);
					g.drawTexture(nan, 120, 150);
					g.drawTexture(jiantou, 120, 320 + jiantoucount);
					if (Data.DATAEYES[4] == 0) {
						DCEvent.onEvent("引导召唤弓箭");
						Data.DATAEYES[4] = 1;
					}
					break;
				case 4:
					g.drawTexture(text, 250, 210);
					g.drawTexture(nv, 410, 310);
					g.drawTexture(jiantou, 215, 320 + jiantoucount);
					if (Data.DATAEYES[5] == 0) {
						DCEvent.onEvent("引导召唤娜娜");
						Data.DATAEYES[5] = 1;
					}
					break;
				case 5:
					g.drawTexture(text, 200, 210);
					g.drawTexture(nv, 420, 310);
					g.drawTexture(jiantou, 310, 320 + jiantoucount);
					if (Data.DATAEYES[6] == 0) {
						DCEvent.onEvent("引导招募护士");
						Data.DATAEYES[6] = 1;
					}
					break;
				case 6:
					g.drawTexture(text, 170, 60);
					g.drawTexture(nv, 540, 250);
					g.drawTexture(nan, 145, 160);
					g.drawTexture(jiantou, 405, 320 + jiantoucount);
					if (Data.DATAEYES[7] == 0) {
						DCEvent.onEvent("引导招募90");
						Data.DATAEYES[7] = 1;
					}
					break;
				case 100:
					g.drawTexture(text, 260, 60);
					// Two copies of other slide apart by the arrow offset, and the right one is
					// mirrored.
					g.drawTexture(other, 70 - jiantoucount, 120);
					g.drawTexture(other, 520 + jiantoucount, 120, GLEx.Direction.TRANS_MIRROR);
					break;
				case 101:
					g.drawTexture(text, 355, 90);
					g.drawTexture(nan, 330, 230);
					g.drawTexture(nv, 205, 310);
					break;
				case 102:
					g.drawTexture(text, 430, 190);
					g.drawTexture(nv, 520, 320);
					g.drawTexture(yuan, 630, 110);
					// The scale seems to apply from the top-left corner, so shifting left and up
					// by half the size times (bei - 1) keeps the circle centred. For a
					// 100-pixel-wide circle at bei 1.05, x moves 2.5 pixels left.
					g.drawTexture(yuan, 630 - ((yuanw >> 1) * (bei - 1)), 110 - ((bei - 1) * (yuanh >> 1)), null, 0, null,
							bei, null);
					break;
				case 103:
					g.drawTexture(text, 150, 45);
					// Subtracting the map scroll turns the hero's world x into a screen x.
					g.drawTexture(other, Data.HeroX - Data.mapx, 300);
					break;
				case 104:
					g.drawTexture(text, 150, 45);
					g.drawTexture(other, Data.HeroX - Data.mapx, 282);
					break;
				case 105:
					g.drawTexture(text, 240, 20);
					g.drawTexture(nan, 180, 130);
					g.drawTexture(yuan, -10 - ((yuanw >> 1) * (bei - 1)), -70 - ((bei - 1) * (yuanh >> 1)), null, 0, null, bei,
							null);
					break;
				case 106:
					g.drawTexture(text, 220, 5);
					g.drawTexture(nan, 155, 130);
					g.drawTexture(yuan, 350 - ((yuanw >> 1) * (bei - 1)), -80 - ((bei - 1) * (yuanh >> 1)), null, 0, null, bei,
							null);
					break;
				case 107:
					g.drawTexture(text, 410, 50);
					g.drawTexture(nv, 505, 180);
					g.drawTexture(yuan, 625 - ((yuanw >> 1) * (bei - 1)), -80 - ((bei - 1) * (yuanh >> 1)), null, 0, null, bei,
							null);
					break;
				case 108:
					g.drawTexture(text, 350, 180);
					g.drawTexture(nv, 340, 310);
					g.drawTexture(yuan, 0 - ((yuanw >> 1) * (bei - 1)), 90 - ((bei - 1) * (yuanh >> 1)), null, 0, null, bei,
							null);
					break;
				case 109:
					g.drawTexture(text, 60, 120);
					g.drawTexture(nv, 360, 250);
					g.drawTexture(jiantou, 475, 190 + jiantoucount);
					g.drawTexture(other, 466, 245, null, 0, null, 0.85f, null);
					break;
				case 110:
					g.drawTexture(text, 320, 210);
					g.drawTexture(nv, 200, 317);
					break;
				case 111:
					g.drawTexture(text, 125, 250);
					g.drawTexture(nv, 200, 317);
					g.drawTexture(nan, 350, 245);
					break;
				case 112:
					g.drawTexture(text, 190, 75);
					g.drawTexture(nv, 540, 270);
					g.drawTexture(nan, 130, 180);
					break;
				case 113:
					g.drawTexture(text, 150, 80);
					g.drawTexture(nv, 500, 250);
					g.drawTexture(nan, 190, 170);
					break;
				}
			}	
		}catch (Exception e) {
		}
			
		}

		/**
		 * bei is computed from the offset before it moves, so it stays between 1 and about 1.051.
		 * The offset rises by 0.12 per frame until it passes 4, which takes about 34 frames. It
		 * then falls at twice that rate until it drops below 0, taking about half as many frames.
		 */
		public void jiantou_logic() {
			bei = 1 + (jiantoucount / 80);
			jiantoucount += jiantou_speed;
			if (jiantou_speed > 0) {
				if (jiantoucount > 4) {
					jiantou_speed = -0.24f;
				}
			} else {
				if (jiantoucount < 0) {
					jiantou_speed = 0.12f;
				}
			}
		}
/**
 * Returns true when the touch should end the current step.
 */
public	boolean boolenter(int enter_x,int enter_y){
	boolean boolzhong=false;
	// More than 30 frames means at least 31 paints since set_YinDao.
	if (yanchi_count > 30) {
		if (!boolhei) {
			boolzhong=true;
		} else {
			// The bounds are strict, so a touch on the edge misses. Step 1 accepts x from 1 to 174
			// and y from 306 to 384.
			if (enter_x > p_yindao[Data.YinDao_Idex][0].x && enter_y > p_yindao[Data.YinDao_Idex][0].y
					&& enter_x < p_yindao[Data.YinDao_Idex][1].x && enter_y < p_yindao[Data.YinDao_Idex][1].y) {
				boolzhong=true;
			}
		}
	}
	return  boolzhong;
}
}
