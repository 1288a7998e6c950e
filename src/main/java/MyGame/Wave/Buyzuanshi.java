/*
 * Shows a popup with five diamond offers laid out in a grid of three per row, with open and close
 * animation from a TanChuMatrix. Pressing an offer while Data.charge_index is 0 stores the offer
 * number there and starts the purchase at once. When Data.bool_chongzhiok and a nonzero
 * charge_index are both set, paint creates a FuDai for that offer and clears both values. The
 * FuDai then receives every press and release until it reports closed, and it is released on that
 * release.
 */
package MyGame.Wave;

import MyGame.Tool.Data;
import MyGame.Tool.MyImage_Gray;
import MyGame.Tool.TanChuMatrix;

import com.miriza.ruigame.MyActivity;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Buyzuanshi {
	private int enter_index;
	private MyImage_Gray[] zuanshi = new MyImage_Gray[5];
	private LTexture[] zuanshitext = new LTexture[6];
	private LTexture[] fudai = new LTexture[3];
	/** 装备 */
	private LTexture[] zhuangbei = new LTexture[3];
	private final int zuanshi_w = 192;
	private final int zuanshi_h = 180;
	private boolean boolclose, boolenterclose;
	private LTexture bg, bg1, ren, text;
	private TanChuMatrix tanchumatrix;
	private FuDai myfudai;

	public Buyzuanshi(LTexture[] zb) {
		this.zhuangbei = zb;
		init();
	}

	public void init() {
		bg = new LTexture("assets/Vave/buyzuanshi/bg.png");
		bg1 = new LTexture("assets/Vave/buyzuanshi/bg1.png");
		ren = new LTexture("assets/Vave/buyzuanshi/ren.png");
		text = new LTexture("assets/Vave/buyzuanshi/text.png");
		for (int i = 0; i < 5; i++) {
			// Offer i sits at column i % 3 and row i / 3 on a 192 by 180 grid. For example, i = 4
			// gives x = 1 * 192 + 120 = 312 and y = 1 * 180 + 70 = 250.
			zuanshi[i] = new MyImage_Gray("Vave/buyzuanshi/zuan ("
					+ (i + 1) + ").png", i % 3 * zuanshi_w
					+ 120, i / 3 * zuanshi_h
					+ 70);
			zuanshitext[i] = new LTexture(
					"assets/Vave/buyzuanshi/zuantext (" + (i + 1) + ").png");
			if (i < 3) {
				fudai[i] = new LTexture("assets/Vave/buyzuanshi/fudai ("
						+ (i + 1) + ").png");
			}
		}
		zuanshitext[5] = new LTexture(
				"assets/Vave/buyzuanshi/zuantext (6).png");
		tanchumatrix = new TanChuMatrix();
	}

	/**
	 * This lets the same object be shown again after a close by restarting the animation and
	 * clearing boolclose.
	 */
	public void setinit() {
		this.tanchumatrix.init();
		this.boolclose = false;
	}

	/**
	 * The equipment array came from the constructor and is not disposed.
	 */
	public void pointnull() {
		bg.dispose(); bg = null;
		bg1.dispose(); bg1 = null;
		for (int i = 0; i < 5; i++) {
			zuanshi[i].pointnull();
			zuanshi[i] = null;
			zuanshitext[i].dispose();
			zuanshitext[i] = null;
			if (i < 3) {
				fudai[i].dispose();
				fudai[i] = null;
			}
		}
		ren.dispose(); ren = null;
		text.dispose(); text = null;
		zuanshitext[5].dispose();
		zuanshitext[5] = null;
		zuanshi = null; zuanshitext = null; fudai = null;
		tanchumatrix = null;
		System.gc();
	}

	public void paint(GLEx g) {
		// Any exception here is logged, and the rest of that frame is not drawn.
		try {
			if (this.tanchumatrix.isBoolcloseok()) {
				this.boolclose = true;
			}
			this.tanchumatrix.paint1(g);
			g.drawTexture(bg, 50f, 30f);
			g.drawTexture(bg1, 50f, 30f);
			for (int i = 0; i < 5; i++) {
				zuanshi[i].paint(g);
				g.drawTexture(zuanshitext[i], i % 3 * zuanshi_w + 138,
						i / 3 * zuanshi_h + 175);
				if (enter_index != 0 && enter_index == i + 1) {
					zuanshi[i].paint_gray(g, .0f, .0f, 1f);
					g.drawTexture(zuanshitext[i], i % 3 * zuanshi_w + 138,
							i / 3 * zuanshi_h + 175, LColor.gray);
				}

				// Offers 1 and 2 get the first bag badge, offers 3 and 4 get the second, and offer
				// 5 gets the third. Each badge is placed 138 pixels right of and 20 above its
				// offer's image.
				if (i < 2) {
					g.drawTexture(fudai[0], i % 3 * zuanshi_w + 258, i / 3
							* zuanshi_h + 50);
				} else if (i < 4) {
					g.drawTexture(fudai[1], i % 3 * zuanshi_w + 258, i / 3
							* zuanshi_h + 50);
				} else {
					g.drawTexture(fudai[2], i % 3 * zuanshi_w + 258, i / 3
							* zuanshi_h + 50);
				}
			}

			if (this.tanchumatrix.getBei() >= 0.95) {
				g.drawTexture(ren, 660f, 220f);
				g.drawTexture(text, 520f, 210f);
			}
			if (this.myfudai != null) {
				myfudai.paint(g);
			} else {
				// The reward bag is created here during drawing instead of in the purchase call.
				// Clearing charge_index lets the next press start another purchase.
				if (Data.charge_index != 0 && Data.bool_chongzhiok) {
					myfudai = new FuDai(zhuangbei, Data.charge_index);
					Data.charge_index = 0;
					Data.bool_chongzhiok = false;
				}
			}
			this.tanchumatrix.paint2(g);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void MouseDown(int x, int y) {
		if (myfudai == null) {
			for (int i = 0; i < 5; i++) {
				if (x > zuanshi[i].getX()
						&& x < zuanshi[i].getX() + zuanshi[i].getW()) {
					if (y > zuanshi[i].getY()
							&& y < zuanshi[i].getY() + zuanshi[i].getH()) {
						enter_index = i + 1;
						// A nonzero charge_index blocks new purchases. The offer is still
						// highlighted, but buyDimond is not called again until the index is
						// cleared.
						if (Data.charge_index==0) {
							Data.charge_index = this.enter_index;
							MyActivity.am.buyDimond(this.enter_index);
						}
					}
				}
			}
			if (enter_index == 0) {
				if (x < 70 || y < 40 || x > 730
						|| y > 430) {
					this.boolenterclose = true;
				}
			}
		} else {
			myfudai.MouseDown(x, y);
		}
	}

	public void MouseUp(int x, int y) {
		if (myfudai == null) {
			for (int i = 0; i < 5; i++) {
				if (enter_index == i + 1) {
					if (x > zuanshi[i].getX()
							&& x < zuanshi[i].getX() + zuanshi[i].getW()) {
						if (y > zuanshi[i].getY()
								&& y < zuanshi[i].getY() + zuanshi[i].getH()) {
							// A release on the pressed offer only fills charge_index if it is
							// still 0; it never starts the purchase by itself.
							if (Data.charge_index == 0) {
								Data.charge_index = this.enter_index;
							}
						}
					}
				}
			}

			// Once a purchase has succeeded, the popup cannot be closed from outside the panel
			// until paint has consumed the success. Closing also clears charge_index, so a
			// purchase that has not finished no longer blocks new presses.
			if (!Data.bool_chongzhiok) {// 充值未成功可以关闭
				if (boolenterclose) {
					if (x < 70 || y < 40 || x > 730
							|| y > 430) {
						this.tanchumatrix.setBoolclose(true);
						Data.charge_index = 0;
					}
				}
			}
			enter_index = 0;
			this.boolenterclose = false;
		} else {
			myfudai.MouseUp(x, y);
			// The bag is released as soon as it reports closed, which returns input to the offer
			// grid.
			if (myfudai.isBoolclose()) {
				myfudai.pointnull();
				myfudai = null;
			}
		}
	}

	public boolean isBoolclose() {
		return boolclose;
	}

	public void setBoolclose(boolean boolclose) {
		this.boolclose = boolclose;
	}

}
