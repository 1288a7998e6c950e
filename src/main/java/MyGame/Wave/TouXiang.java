/*
 * Draws a panel with a background, a button texture, the name held in Data.MY_NAME and a grid of
 * the textures passed to the constructor, five per row, and turns a press followed by a release
 * into an action. Releasing on the same grid cell that was pressed stores that index in
 * Data.TOUXIANG_INDEX, saves it under "touxiang" and asks tanchumatrix to close. Releasing on the
 * button opens a QueRen prompt, which then takes all mouse events until it is cleared. paint
 * copies tanchumatrix's closed state into boolclose, which the owner reads through isBoolclose.
 */
package MyGame.Wave;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.Data;
import MyGame.Tool.DataString;
import MyGame.Tool.TanChuMatrix;
import MyGame.VaveHero.QueRen;

import com.miriza.ruigame.MyActivity;

import loon.core.LSystem;
import loon.core.graphics.LColor;
import loon.core.graphics.LFont;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class TouXiang {
	private LTexture bg, gaiming, qrk;
	private TanChuMatrix tanchumatrix;

	private int tou_w, tou_h;

	/**
	 * Set when a press lands outside the panel; the panel closes only if the matching release is
	 * also outside.
	 */
	private boolean enter_close;
	/**
	 * Holds 0 for nothing pressed, i + 1 for grid cell i, and 100 for the button, so 0 stays free
	 * to mean "none".
	 */
	private int enter_index;
	private boolean boolclose;

	public boolean isBoolclose() {
		return boolclose;
	}

	public void setBoolclose(boolean boolclose) {
		this.boolclose = boolclose;
	}

	private LTexture[] touxiang;
	private QueRen queren;

	/**
	 * Every cell is laid out with the size of the first texture, so the array must hold at least
	 * one entry and all entries should share that size.
	 */
	public TouXiang(LTexture[] touxiang) {
		this.touxiang = touxiang;
		this.tou_w = touxiang[0].getWidth();
		this.tou_h = touxiang[0].getHeight();
		init();
	}

	public void init() {
		bg = new LTexture("assets/Vave/touxiang/bg.png");
		gaiming = new LTexture("assets/Vave/touxiang/enter.png");
		qrk = new LTexture("assets/vavehero/querenk.png");
		tanchumatrix = new TanChuMatrix();
	}

	public void logic() {
	}

	public void pointnull() {
		bg.dispose();
		bg = null;
		qrk.dispose();
		qrk = null;
		gaiming.dispose();
		gaiming = null;
		tanchumatrix = null;
		System.gc();
	}

	public void paint(GLEx g) {
		if (tanchumatrix.isBoolcloseok()) {
			boolclose = true;
		}
		tanchumatrix.paint1(g);
		g.drawTexture(bg, 120, 40);
		// The pressed button or cell is tinted gray until release resets enter_index.
		if (enter_index == 100) {
			g.drawTexture(gaiming, 510, 83, LColor.gray);
		} else {
			g.drawTexture(gaiming, 510, 83);
		}
		g.setFont(LFont.getFont(28));
		g.drawString(" " + Data.MY_NAME, 320 - Data.MY_NAME.length() * 10, 117,
				LColor.white);
		g.resetFont();
		int pp = touxiang.length;
		// Cell i sits in column i % 5 and row i / 5; for i = 7 that is column 2, row 1, at x = 175
		// + 2 * (7 + tou_w) and y = 220 + (2 + tou_h).
		for (int i = 0; i < pp; i++) {
			if (enter_index != 0 && enter_index == i + 1) {
				g.drawTexture(touxiang[i],
						175 + (7 + tou_w) * (i % 5),
						220 + (2 + tou_h) * (i / 5), LColor.gray);
			} else {
				g.drawTexture(touxiang[i], 175 + (7 + tou_w) * (i % 5), 220
						+ (2 + tou_h) * (i / 5));
			}
		}
		tanchumatrix.paint2(g);
		if (queren != null) {
			queren.paint(g);
			// Draws the price 999, the same amount passed to ALUtil.buyok when the prompt is
			// confirmed.
			g.drawString(" " + 999, 390, 205, LColor.blue);
			g.drawString(DataString.title[2][0], 217, 205, LColor.black);
			g.drawString(DataString.title[2][1], 290, 240, LColor.black);
		}
	}

	public void MouseDown(int x, int y) {
		if (queren == null) {
			// Panel bounds are x 120..670 and y 40..410.
			if (x < 120 || x > 670 || y < 40 || y > 410) {
				enter_close = true;
			} else {
				if (x > 510 && x < gaiming.getWidth() + 510 && y > 83
						&& y < gaiming.getHeight() + 83) {
					enter_index = 100;
				} else {
					int pp = touxiang.length;
					for (int i = 0; i < pp; i++) {
						if (x > 175 + (7 + tou_w) * (i % 5)
								&& x < 175 + (7 + tou_w) * (i % 5) + tou_w
								&& y > 220 + (2 + tou_h) * (i / 5)
								&& y < 220 + (2 + tou_h) * (i / 5) + tou_h) {
							enter_index = i + 1;
						}
					}
				}
			}
		} else {
			queren.MouseDown(x, y);
		}
	}

	public void MouseUp(int x, int y) {
		if (queren == null) {
			if (enter_close && (x < 120 || x > 670 || y < 40 || y > 410)) {
				tanchumatrix.setBoolclose(true);
			} else {
				if (enter_index == 100 && x > 510
						&& x < gaiming.getWidth() + 510 && y > 83
						&& y < gaiming.getHeight() + 83) {
					queren = new QueRen(6, 5, qrk);
				} else {
					int pp = touxiang.length;
					for (int i = 0; i < pp; i++) {
						if (enter_index == i + 1
								&& x > 175 + (7 + tou_w) * (i % 5)
								&& x < 175 + (7 + tou_w) * (i % 5) + tou_w
								&& y > 220 + (2 + tou_h) * (i / 5)
								&& y < 220 + (2 + tou_h) * (i / 5) + tou_h) {
							Data.TOUXIANG_INDEX = enter_index - 1;
							ALUtilRecord.setPreferences("touxiang",
									Data.TOUXIANG_INDEX);
							tanchumatrix.setBoolclose(true);
							// Returns before the reset below, since the panel is already closing.
							return;
						}
					}
				}
				// A release that triggered nothing clears the press state so the next press starts
				// fresh.
				enter_close = false;
				enter_index = 0;
			}
		} else {
			queren.MouseUp(x, y);
			if (queren.isBoolenter1()) {
				// When the charge of 999 succeeds, the name resets to "玩家" and the name dialog is
				// opened on the Android UI thread.
				if (ALUtil.buyok(0, 999)) {
					boolclose = true;
					queren.pointnull();
					queren = null;
					Data.MY_NAME = "玩家";
					LSystem.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							MyActivity.am.openname();
						}
					});
				}else{
					// Clearing the flag keeps the next release from charging again.
					queren.setBoolenter1(false);
					Vave.menu_index=7;
				}
			} else if (queren.isBoolenter2()) {
				// The second choice drops the prompt, giving mouse input back to the panel.
				queren.pointnull();
				queren = null;
			}
		}
	}
}
