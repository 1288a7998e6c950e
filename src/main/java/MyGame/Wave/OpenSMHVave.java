/*
 * Shows a unit's upgrade panel. It takes the shared background and a 1-based unit id, stored as
 * pen_index. init loads the images, places the Npcourrun animation, caches the next-level hp and
 * attack, and plays a sound. paint compares the current and next level, attack and hp. The
 * animated unit appears after 15 frames and stops once boolclose is set.
 */
package MyGame.Wave;

import MyGame.Npc.Npcourrun;
import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.LFont;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/**
 * 手魔行兵升级界面
 * */
public class OpenSMHVave {
	private LTexture mbgx;
	private LTexture text_zi;
	private LTexture wuqi;
	private LTexture xue;
	/**
	 * The panel's top-left is fixed at (130, 70), which matches the click rectangle in
	 * OpenNpcCheng.
	 */
	private int mbgx_x, mbgx_y;
	private int pen_index;
	private Npcourrun npcrun;
	/**
	 * Counts the paint calls and drives the delayed start of the animation.
	 */
	private int index;
	private LTexture yinying;
	private int next_attack; 
	private int next_hp;
	private boolean boolclose;

	public boolean isBoolclose() {
		return boolclose;
	}

	public void setBoolclose(boolean boolclose) {
		this.boolclose = boolclose;
	}

	public OpenSMHVave(LTexture mbgx, int id) {
		this.mbgx = mbgx;
		mbgx_x = 130;
		mbgx_y = 70;
		npcrun = new Npcourrun();
		pen_index = id - 1;
		init();
	}

	/**
	 * The next-level values are computed only once here, so later level changes do not update
	 * them.
	 */
	public void init() {
		text_zi = new LTexture("assets/Vave/MHVave/textzi ("
				+ (pen_index + 1) + ").png");
		wuqi = new LTexture("assets/Vave/MHVave/wuqi.png");
		xue = new LTexture("assets/Vave/MHVave/xue.png");
		yinying = new LTexture("assets/Vave/yinying.png");
		// The unit stands at offset (98, 260) inside the panel, over the shadow image.
		npcrun.init(mbgx_x + 98, mbgx_y + 260, (pen_index + 1));
		next_hp=ALUtilNpcCheng.getNpcNextHp(pen_index);
		next_attack=ALUtilNpcCheng.getNpcNextAttack(pen_index);
		ALUtilSound.StartMediaSound("newnpc.ogg");
	}

	/**
	 * mbgx is left for the caller to dispose.
	 */
	public void pointnull() {
		text_zi.dispose();
		text_zi = null;
		wuqi.dispose();
		wuqi = null;
		xue.dispose();
		xue = null;
		yinying.dispose();
		yinying = null;
		npcrun.initnull();
		System.gc();
	}

	public void paint(GLEx g) {
		index++;
		g.drawTexture(mbgx, mbgx_x, mbgx_y);
		g.drawTexture(text_zi, mbgx_x + 210, mbgx_y + 30);
		g.drawTexture(yinying, mbgx_x + 60, mbgx_y + 250);
		// The unit is first drawn on the 16th paint call.
		if (index > 15) {
			if (!boolclose) {
				npcrun.logic();
				npcrun.paint(g);
			}
		}
		g.drawTexture(wuqi, mbgx_x + 220, mbgx_y + 218);
		g.drawTexture(xue, mbgx_x + 220, mbgx_y + 250);
		g.setFont(LFont.getFont(18));
		g.drawString("Lv" + Data.MY_NPCLV[pen_index] + "      Lv"
				+ (Data.MY_NPCLV[pen_index] + 1), mbgx_x + 270, mbgx_y + 207,
				LColor.black);
		g.setFont(LFont.getFont(16));
		g.drawString(">>>", mbgx_x + 325, mbgx_y + 240, LColor.white);
		g.drawString(">>>", mbgx_x + 325, mbgx_y + 270, LColor.white);
		// Unit index 5 shows its attack as a percentage; all other units show a plain number.
		if (pen_index != 5) {
			g.drawString(Data.MY_NPCATTACK[pen_index]+"", mbgx_x + 270,
					mbgx_y + 240, LColor.white);
			g.drawString(next_attack+"", mbgx_x + 370, mbgx_y + 240,
					LColor.white);
		} else {
			g.drawString(Data.MY_NPCATTACK[pen_index] + "%", mbgx_x + 270,
					mbgx_y + 240, LColor.white);
			g.drawString(next_attack + "%", mbgx_x + 370,
					mbgx_y + 240, LColor.white);
		}
		g.drawString(Data.MY_NPCHP[pen_index]+"", mbgx_x + 270, mbgx_y + 270,
				LColor.white);
		g.drawString(next_hp+"", mbgx_x + 370, mbgx_y + 270,
				LColor.white);
		g.resetFont();
	}
}
