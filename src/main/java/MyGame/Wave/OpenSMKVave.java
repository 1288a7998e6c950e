/*
 * Shows the upgrade panel for one of four buildings. The constructor turns a 1-based id into
 * pen_index 0–3. init loads the title and building images and caches the next-level value of the
 * stat that building upgrades. paint shows the current and next level and a single stat row chosen
 * by pen_index. The background belongs to the caller and is not disposed.
 */
package MyGame.Wave;

import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.LFont;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/**
 * 手魔军士 升级的界面
 * */
public class OpenSMKVave {
	private LTexture mbgx;
	private LTexture text_zi;
	private LTexture cheng;
	private LTexture wuqi;
	private LTexture xue;
	private int mbgx_x, mbgx_y;
	private int pen_index;
	/**
	 * Each building sets only one of next_attack and next_hp. For index 3, next_hp holds a speed
	 * percentage.
	 */
	private int next_attack;
	private int next_hp;

	public OpenSMKVave(LTexture mbgx, int id) {
		this.mbgx = mbgx;
		mbgx_x = 130;
		mbgx_y = 70;
		pen_index = id - 1;
		init();
	}

	public void init() {
		text_zi = new LTexture("assets/Vave/MKVave/titlex ("
				+ (pen_index + 1) + ").png");
		cheng = new LTexture("assets/Vave/MKVave/cheng ("
				+ (pen_index + 1) + ").png");
		wuqi = new LTexture("assets/Vave/MHVave/wuqi.png");
		xue = new LTexture("assets/Vave/MHVave/xue.png");
		// Indices outside 0–3 leave both next values at 0.
		switch (pen_index) {
		case 0:
			next_hp = ALUtilNpcCheng.getchengNextAhp();
			break;
		case 1:
			next_attack = ALUtilNpcCheng.getMaoNextAttack();
			break;
		case 2:
			next_attack = ALUtilNpcCheng.getLongTouNextAttack();
			break;
		case 3:
			// Example: building level 1 gives 5, and paint then shows "加速: 5%" followed by "10%".
			next_hp=Data.MY_CHENGLV[3]*5;
			break;
		}

		ALUtilSound.StartMediaSound("newnpc.ogg");
	}

	/**
	 * mbgx is left for the caller to dispose.
	 */
	public void pointnull() {
		cheng.dispose();
		cheng = null;
		text_zi.dispose();
		text_zi = null;
		wuqi.dispose();
		wuqi = null;
		xue.dispose();
		xue = null;
		System.gc();
	}

	public void paint(GLEx g) {
		g.drawTexture(mbgx, mbgx_x, mbgx_y);
		g.drawTexture(cheng, mbgx_x + 20, mbgx_y + 60);
		g.drawTexture(text_zi, mbgx_x + 210, mbgx_y + 30);
		g.setFont(LFont.getFont(18));
		g.drawString("LV" + Data.MY_CHENGLV[pen_index] + "      LV"
				+ (Data.MY_CHENGLV[pen_index] + 1), mbgx_x + 270, mbgx_y + 210,
				LColor.black);
		g.setFont(LFont.getFont(16));
		g.drawString(">>>", mbgx_x + 325, mbgx_y + 240, LColor.white);
		// Index 0 shows the blood icon with CHENG_AHP, indices 1 and 2 show the weapon icon with
		// an attack value, and index 3 shows no icon. Any other index draws only the level row.
		switch (pen_index) {
		case 0:
			g.drawTexture(xue, mbgx_x + 220, mbgx_y + 218);
			g.drawString(Data.CHENG_AHP + "", mbgx_x + 270,
					mbgx_y + 240, LColor.white);
			g.drawString(next_hp+"", mbgx_x + 370, mbgx_y + 240,
					LColor.white);
			break;
		case 1:
			g.drawTexture(wuqi, mbgx_x + 220, mbgx_y + 218);
			g.drawString(Data.RENGMAO_ATTACK+"", mbgx_x + 270,
					mbgx_y + 240, LColor.white);
			g.drawString(next_attack+"", mbgx_x + 370, mbgx_y + 240,
					LColor.white);
			break;
		case 2:
			g.drawTexture(wuqi, mbgx_x + 220, mbgx_y + 218);
			g.drawString(Data.LONGTOU_ATTACK+"", mbgx_x + 270,
					mbgx_y + 240, LColor.white);
			g.drawString(next_attack+"", mbgx_x + 370, mbgx_y + 240,
					LColor.white);
			break;
		case 3:
			g.drawString("加速: "+next_hp+"%", mbgx_x + 220, mbgx_y + 240,
					LColor.white);
			g.drawString((next_hp+5)+"%", mbgx_x + 370, mbgx_y + 240,
					LColor.white);
			break;
		}
		g.resetColor();
		g.resetFont();
	}
}
