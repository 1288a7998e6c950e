/*
 * Shows a popup with three gold offers, with its open and close animation driven by a
 * TanChuMatrix. A press marks an offer as 1 to 3 in enter_index. A release on the same offer buys
 * it: the third offer spends Data.change_gold_cost through ALUtil.buyok, and the other two go to
 * the activity's buyGold. A press and a release both outside the panel area start the closing
 * animation, and paint sets boolclose once that animation reports it has finished.
 */
package MyGame.Wave;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.Data;
import MyGame.Tool.MyImage_Gray;
import MyGame.Tool.TanChuMatrix;

import android.widget.Toast;

import com.miriza.ruigame.MyActivity;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Buyglod {
	private MyImage_Gray[] glod = new MyImage_Gray[3];
	/** 购买金币[2000,7000,30000] */
	private int[] sglod = { 2000, 7000, 30000 };
	private int[] szuanshi = { 98, 280, 988 };
	private int enter_index;
	private boolean boolclose, bool_enterclose;
	private LTexture bg, bgx, ren;
	private TanChuMatrix tanchumatrix;

	public Buyglod() {
		init();
	}

	public boolean isBoolclose() {
		return boolclose;
	}

	public void init() {
		bg = new LTexture("assets/Vave/buyzuanshi/bg.png");
		bgx = new LTexture("assets/Vave/buyglod/bgx.png");
		ren = new LTexture("assets/Vave/buyglod/glodren.png");
		for (int i = 0; i < glod.length; i++) {
			// The offers are stacked at x 140 and y 80, 180 and 280, which are also their hit
			// boxes.
			glod[i] = new MyImage_Gray("Vave/buyglod/glod (" + (i + 1) + ").png",
					140, i * 100 + 80);
		}
		tanchumatrix = new TanChuMatrix();
	}

	public void pointnull() {
		bg.dispose(); bg = null;
		bgx.dispose(); bgx = null;
		ren.dispose(); ren = null;
		for (int i = 0; i < glod.length; i++) {
			glod[i].pointnull();
			glod[i] = null;
		}
		glod = null; 
		tanchumatrix = null;
		System.gc();
	}

	public void logic() {
	}

	public void paint(GLEx g) {
		// paint, not logic, turns the finished close animation into boolclose, so the caller sees
		// the close only after a frame has been drawn.
		if (this.tanchumatrix.isBoolcloseok()) {
			this.boolclose = true;
		}
		this.tanchumatrix.paint1(g);

		g.drawTexture(bg, 50f, 30f);

		for (int i = 0; i < 3; i++) {
			glod[i].paint(g);
			if (enter_index != 0 && enter_index == i + 1) {
				glod[i].paint_gray(g, .0f, .0f, 1f);
			}
		}

		g.drawTexture(bgx, 50f, 30f);
		// The character is drawn only once the popup scale reaches 0.95, so it is hidden while the
		// popup grows or shrinks.
		if (this.tanchumatrix.getBei() >= 0.95) {
			g.drawTexture(ren, 640f, 220f);
		}

		this.tanchumatrix.paint2(g);
	}

	public void MouseDown(int x, int y) {
		for (int i = 0; i < 3; i++) {
			if (x > glod[i].getX() && x < glod[i].getX() + glod[i].getW()) {
				if (y > glod[i].getY() && y < glod[i].getY() + glod[i].getH()) {
					enter_index = i + 1;
				}
			}
		}
		if (enter_index == 0) {
			// The panel area is x 70 to 730 and y 40 to 430. A press outside it counts toward
			// closing only if no offer was hit.
			if (x < 70 || y < 40 || x > 730 || y > 430) {
				this.bool_enterclose = true;
			}
		}
	}

	public void MouseUp(int x, int y) {
		for (int i = 0; i < 3; i++) {
			if (enter_index == i + 1) {
				if (x > glod[i].getX() && x < glod[i].getX() + glod[i].getW()) {
					if (y > glod[i].getY()
							&& y < glod[i].getY() + glod[i].getH()) {
						if (i == 2) {// 金币兑换
							if (ALUtil.buyok(0, Data.change_gold_cost)) {
								ALUtil.showToast(MyActivity.am, "兑换成功", Toast.LENGTH_SHORT);
								// The new total is saved under "myglod" right away, so the
								// exchanged gold persists.
								Data.GLOD += Data.change_gold_give;
								ALUtilRecord.setPreferences("myglod", Data.GLOD);
							}
						} else {
							MyActivity.am.buyGold(i);
						}
					}
				}
			}
		}
		if (bool_enterclose) {
			if (x < 70 || y < 40 || x > 730 || y > 430) {
				this.tanchumatrix.setBoolclose(true);
			}
		}
		// The pressed offer and the close request are cleared on every release, so each press and
		// release pair counts once.
		enter_index = 0;
		this.bool_enterclose = false;
	}

}
