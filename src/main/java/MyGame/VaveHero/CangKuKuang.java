/*
 * Shows a detail panel for one item stored in the warehouse array Data.CANGKU and lets the player
 * sell it for gold. The constructor decodes the item code at index id into a shop category, a row
 * within it, a rarity and a level check, loads the matching textures and fixes the sale price
 * once. paint draws the panel each frame and advances a small pulsing scale on the item picture.
 * MouseDown and MouseUp track presses so that a release outside the panel closes it and a click on
 * the sell button opens a QueRen confirmation. Confirming adds the price to Data.GLOD, removes the
 * entry from the warehouse, saves it and sets boolclose, exposed through isBoolclose; pointnull
 * releases the textures and must be the last call.
 */
package MyGame.VaveHero;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.Data;
import MyGame.Tool.DataString;
import MyGame.Tool.MyImage;
import MyGame.Tool.MyImage_Gray;

import loon.core.graphics.LColor;
import loon.core.graphics.LFont;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class CangKuKuang {

	/**
	 * Set when the panel is finished, either by a close click outside it or after a confirmed
	 * sale; inside this class only setBoolclose can clear it again.
	 */
	private boolean boolclose;

	public boolean isBoolclose() {
		return boolclose;
	}

	public void setBoolclose(boolean boolclose) {
		this.boolclose = boolclose;
	}

	/**
	 * Press-state flags: boolenter marks a press on the sell button and boolenterclose a press
	 * outside the panel. MouseUp acts on them and then clears both, so a click only counts when
	 * press and release land in the same region.
	 */
	private boolean boolenter, boolenterclose;

	/**
	 * Per-frame change of bei; its sign flips whenever bei leaves the 0.98 to 1.02 band, so the
	 * picture pulses about 2% around full size.
	 */
	private float bei_speed = 0.0009f;

	/**
	 * Index into Data.CANGKU, not the item code itself; the code is read as Data.CANGKU[id], and
	 * the same index is removed on sale.
	 */
	private int id;

	private MyImage bgk;

	/**
	 * Sell confirmation dialog; it is null while not shown, and while it is non-null it receives
	 * every mouse event instead of this panel.
	 */
	private QueRen queren;

	private MyImage_Gray enterx;

	private LTexture lv;

	private LTexture wuqi, shuxing, thetitle;

	/**
	 * Shop category decoded from the item code; it picks which name and stat tables paint reads.
	 */
	private int xuanzhong_id;

	// 0是武器屋 1是魔法屋 2是衣服店

	// 等级是否足够
	private boolean boolok;

	// 现在选中的
	private int pai_id;

	// 装备的id
	private int zhuangbei_id;

	// 平民 稀有 精良 史诗 传说
	private int yanse_index;

	private int wuqi_w;

	/**
	 * Current horizontal scale of the item picture, set to 1 in the constructor and changed only
	 * inside paint.
	 */
	private float bei;

	/**
	 * Sale price, computed once in the constructor, then shown in the confirmation and added to
	 * Data.GLOD on confirm.
	 */
	private int getglod;

	/**
	 * Derives the price from the category (item code below 61, below 116, or above), the row
	 * pai_id and the rarity yanse_index. Each branch builds a base from pai_id, adds a rarity
	 * bonus and multiplies by 1, 1.5, 2, 4 or 7 for rarity 0 to 4; the 1.5 case is truncated to
	 * int. For example code 13 gives pai_id 2, rarity 2 and (200 + 300 + 200) * 2 = 1400. A rarity
	 * outside 0 to 4 matches no case and returns 0.
	 */
	public int getsellglod() {
		int sellglod = 0;
		// 武器屋
		if (Data.CANGKU[id] < 61) {
			if (pai_id % 2 == 0) {
				switch (yanse_index) {
				case 0:
					sellglod = pai_id * 100 + 300;
					break;
				case 1:
					sellglod = (int) ((pai_id * 100 + 300 + yanse_index * 100) * 1.5f);
					break;
				case 2:
					sellglod = (pai_id * 100 + 300 + yanse_index * 100) * 2;
					break;
				case 3:
					sellglod = (pai_id * 100 + 300 + yanse_index * 100) * 4;
					break;
				case 4:
					sellglod = (pai_id * 100 + 300 + yanse_index * 100) * 7;
					break;
				}
			} else {
				switch (yanse_index) {
				case 0:
					sellglod = pai_id * 80 + 240;
					break;
				case 1:
					sellglod = (int) ((pai_id * 80 + 240 + yanse_index * 100) * 1.5f);
					break;
				case 2:
					sellglod = (pai_id * 80 + 240 + yanse_index * 100) * 2;
					break;
				case 3:
					sellglod = (pai_id * 80 + 240 + yanse_index * 100) * 4;
					break;
				case 4:
					sellglod = (pai_id * 80 + 240 + yanse_index * 100) * 7;
					break;
				}
			}
		}
		// 魔法屋
		else if (Data.CANGKU[id] < 116) {
			if (pai_id % 2 == 0) {
				switch (yanse_index) {
				case 0:
					sellglod = pai_id * 70 + 200;
					break;
				case 1:
					sellglod = (int) ((pai_id * 70 + 200 + yanse_index * 80) * 1.5f);
					break;
				case 2:
					sellglod = (pai_id * 70 + 200 + yanse_index * 80) * 2;
					break;
				case 3:
					sellglod = (pai_id * 70 + 200 + yanse_index * 80) * 4;
					break;
				case 4:
					sellglod = (pai_id * 70 + 200 + yanse_index * 80) * 7;
					break;
				}
			} else {
				switch (yanse_index) {
				case 0:
					sellglod = pai_id * 70 + 220;
					break;
				case 1:
					sellglod = (int) ((pai_id * 80 + 220 + yanse_index * 80) * 1.5f);
					break;
				case 2:
					sellglod = (pai_id * 80 + 220 + yanse_index * 80) * 2;
					break;
				case 3:
					sellglod = (pai_id * 80 + 220 + yanse_index * 80) * 4;
					break;
				case 4:
					sellglod = (pai_id * 80 + 220 + yanse_index * 80) * 7;
					break;
				}
			}
		}
		// 衣服店
		else {
			// These clothing rows are the same ones for which the constructor loads the 6.png
			// attribute image.
			if (pai_id == 0 || pai_id == 2 || pai_id == 5 || pai_id == 8 || pai_id == 12) {
				switch (yanse_index) {
				case 0:
					sellglod = pai_id * 70 + 200;
					break;
				case 1:
					sellglod = (int) ((pai_id * 70 + 200 + yanse_index * 80) * 1.5f);
					break;
				case 2:
					sellglod = (pai_id * 70 + 200 + yanse_index * 80) * 2;
					break;
				case 3:
					sellglod = (pai_id * 70 + 200 + yanse_index * 80) * 4;
					break;
				case 4:
					sellglod = (pai_id * 70 + 200 + yanse_index * 80) * 7;
					break;
				}
			} else {
				switch (yanse_index) {
				case 0:
					sellglod = pai_id * 70 + 180;
					break;
				case 1:
					sellglod = (int) ((pai_id * 50 + 180 + yanse_index * 80) * 1.5f);
					break;
				case 2:
					sellglod = (pai_id * 50 + 180 + yanse_index * 80) * 2;
					break;
				case 3:
					sellglod = (pai_id * 50 + 180 + yanse_index * 80) * 4;
					break;
				case 4:
					sellglod = (pai_id * 50 + 180 + yanse_index * 80) * 7;
					break;
				}
			}
		}
		return sellglod;
	}

	/**
	 * Handed to each QueRen that is created; pointnull only drops this reference and does not
	 * dispose it.
	 */
	private LTexture querenk;

	/**
	 * Item codes 1 to 60 are weapons, 61 to 115 magic and 116 upward clothing. The offset from the
	 * start of the range gives the row (offset / 5) and the exact stat row (offset). For example
	 * code 68 is magic with offset 7, row 1, stat row 7 and rarity 67 % 5 = 2.
	 */
	public CangKuKuang(int id, LTexture querenk) {
		this.id = id;
		this.querenk = querenk;
		bgk = new MyImage("vavehero/wuji/bgk.png", 120, 70);
		lv = new LTexture("assets/vavehero/junbei/lv.png");
		// 装备来自商店 根据id判断是哪个
		if (Data.CANGKU[id] < 61) {
			xuanzhong_id = 0;
			pai_id = (Data.CANGKU[id] - 1) / 5;
			// The level needed comes from the first of the row's five stat entries, so every
			// rarity of a row shares one requirement.
			if (Data.HERO_LV >= DataString.wuqi_shuxing[pai_id * 5][0]) {
				boolok = true;
			}
			zhuangbei_id = Data.CANGKU[id] - 1;
			// An offset % 10 below 5 means an even row, matching the even-row price branch in
			// getsellglod.
			if ((Data.CANGKU[id] - 1) % 10 < 5) {
				shuxing = new LTexture("assets/vavehero/junbei/1.png");
			} else {
				shuxing = new LTexture("assets/vavehero/junbei/2.png");
			}
			// The image files are numbered from 1, hence row + 1.
			thetitle = new LTexture(
					"assets/vavehero/junbei/wuqititle (" + (((Data.CANGKU[id] - 1) / 5) + 1) + ").png");
			wuqi = new LTexture("assets/vavehero/cangku/wuqi (" + (((Data.CANGKU[id] - 1) / 5) + 1) + ").png");
		} else {
			if (Data.CANGKU[id] < 116) {
				xuanzhong_id = 1;
				pai_id = (Data.CANGKU[id] - 61) / 5;
				if (Data.HERO_LV >= DataString.mofa_shuxing[pai_id * 5][0]) {
					boolok = true;
				}
				zhuangbei_id = Data.CANGKU[id] - 61;
				if ((Data.CANGKU[id] - 61) % 10 < 5) {
					shuxing = new LTexture("assets/vavehero/junbei/3.png");
				} else {
					shuxing = new LTexture("assets/vavehero/junbei/4.png");
				}
				thetitle = new LTexture(
						"assets/vavehero/junbei/mofatitle (" + (((Data.CANGKU[id] - 61) / 5) + 1) + ").png");
				wuqi = new LTexture("assets/vavehero/cangku/mofa (" + (((Data.CANGKU[id] - 61) / 5) + 1) + ").png");
			} else {
				xuanzhong_id = 2;
				pai_id = (Data.CANGKU[id] - 116) / 5;
				if (Data.HERO_LV >= DataString.yifu_shuxing[pai_id * 5][0]) {
					boolok = true;
				}
				zhuangbei_id = Data.CANGKU[id] - 116;
				if (pai_id == 0 || pai_id == 2 || pai_id == 5 || pai_id == 8 || pai_id == 12) {
					shuxing = new LTexture("assets/vavehero/junbei/6.png");
				} else {
					shuxing = new LTexture("assets/vavehero/junbei/5.png");
				}
				thetitle = new LTexture(
						"assets/vavehero/junbei/yifutitle (" + (((Data.CANGKU[id] - 116) / 5) + 1) + ").png");
				wuqi = new LTexture("assets/vavehero/cangku/yifu (" + (((Data.CANGKU[id] - 116) / 5) + 1) + ").png");
			}
		}
		enterx = new MyImage_Gray("vavehero/enterx4.png", 530, 140);
		// Because 60 and 115 are multiples of 5, (code - 1) % 5 gives the same rarity as offset %
		// 5 in every category.
		yanse_index = (Data.CANGKU[id] - 1) % 5;
		wuqi_w = wuqi.getWidth();
		bei = 1;
		// Must stay after pai_id and yanse_index are set, since getsellglod reads both.
		getglod = getsellglod();
	}

	/**
	 * Disposes the textures and images this panel loaded and nulls each field it touches, so no
	 * other method may be called afterwards.
	 */
	public void pointnull() {
		bgk.pointnull();
		bgk = null;
		wuqi.dispose();
		wuqi = null;
		enterx.pointnull();
		enterx = null;
		thetitle.dispose();
		thetitle = null;
		shuxing.dispose();
		shuxing = null;
		lv.dispose();
		lv = null;
		querenk=null;
		System.gc();
	}

	public void logic() {

	}

	/**
	 * Draws the whole panel and also advances the pulse animation, so the pulse speed depends on
	 * how often paint is called.
	 */
	public void paint(GLEx g) {
		bgk.paint(g);
		switch (yanse_index) {
		case 0:
			g.drawTexture(thetitle, 390, 90, LColor.green);
			break;
		case 1:
			g.drawTexture(thetitle, 390, 90, LColor.blue);
			break;
		case 2:
			g.drawTexture(thetitle, 390, 90, LColor.purple);
			break;
		case 3:
			g.drawTexture(thetitle, 390, 90, LColor.pink);
			break;
		case 4:
			g.drawTexture(thetitle, 390, 90, LColor.gold);
			break;
		}
		g.drawTexture(lv, 331, 130);
		if (boolenter) {
			// While the button is held down it is drawn gray as press feedback.
			enterx.paint_gray(g, 0, 0, 1);
		} else {
			enterx.paint(g);
		}
		// Example: starting from 1.0 at 0.0009 per frame, bei passes 1.02 on the 23rd frame, then
		// the sign flips and it falls toward 0.98.
		bei += bei_speed;
		if (bei > 1.02 || bei < 0.98) {
			bei_speed = -bei_speed;
		}
		switch (xuanzhong_id) {
		case 0:
			// The width grows with bei, and x moves left by (bei - 1) times half the width, so the
			// picture stays centred horizontally; the height is not scaled.
			g.drawTexture(wuqi, 150 - (bei - 1) * (wuqi_w >> 1), 100 - (bei - 1) * 150, bei * wuqi_w, wuqi.getHeight());
			g.setFont(LFont.getFont(21));
			g.drawString("简介", 330, 290, LColor.black);
			g.setFont(LFont.getFont(18));
			g.drawString(DataString.wuqi[pai_id][0], 330, 320, LColor.black);
			g.drawString(DataString.wuqi[pai_id][1], 330, 345, LColor.black);
			g.drawString(DataString.wuqi[pai_id][2], 330, 370, LColor.black);
			// The level requirement is drawn red when the hero's level was too low at
			// construction; it is not checked again here.
			if (boolok) {
				g.drawString(DataString.wuqi_shuxing[pai_id * 5][0] + "", 370, 143, LColor.black);
			} else {
				g.drawString(DataString.wuqi_shuxing[pai_id * 5][0] + "", 370, 143, LColor.red);
			}
			g.drawString("攻击力: " + DataString.wuqi_shuxing[zhuangbei_id][1], 330, 168, LColor.black);
			// Optional stats are drawn only when non-zero, but on fixed rows, so a missing stat
			// leaves a gap rather than moving later lines up.
			if (DataString.wuqi_shuxing[zhuangbei_id][2] != 0) {
				g.drawString("暴击率: " + DataString.wuqi_shuxing[zhuangbei_id][2] + "%", 330, 188, LColor.black);
			}
			if (DataString.wuqi_shuxing[zhuangbei_id][3] != 0) {
				g.drawString("附加攻击力: " + DataString.wuqi_shuxing[zhuangbei_id][3], 330, 208, LColor.blue);
			}
			if (DataString.wuqi_shuxing[zhuangbei_id][4] != 0) {
				g.drawString("附加暴击率: " + DataString.wuqi_shuxing[zhuangbei_id][4] + "%", 330, 228, LColor.blue);
			}
			if (DataString.wuqi_shuxing[zhuangbei_id][5] != 0) {
				g.drawString("战斗吸血: " + DataString.wuqi_shuxing[zhuangbei_id][5] + "%", 330, 248, LColor.red);
			}
			g.resetFont();
			break;
		case 1:
			g.drawTexture(wuqi, 125 - (bei - 1) * (wuqi_w >> 1), 150 - (bei - 1) * 150, bei * wuqi_w, wuqi.getHeight());
			g.setFont(LFont.getFont(21));
			g.drawString("简介", 330, 290, LColor.black);
			g.setFont(LFont.getFont(18));
			g.drawString(DataString.mofa[pai_id][0], 330, 320, LColor.black);
			g.drawString(DataString.mofa[pai_id][1], 330, 345, LColor.black);
			g.drawString(DataString.mofa[pai_id][2], 330, 370, LColor.black);
			if (boolok) {
				g.drawString(DataString.mofa_shuxing[pai_id * 5][0] + "", 370, 143, LColor.black);
			} else {
				g.drawString(DataString.mofa_shuxing[pai_id * 5][0] + "", 370, 143, LColor.red);
			}
			g.drawString("攻击力: " + DataString.mofa_shuxing[zhuangbei_id][1], 330, 168, LColor.black);
			if (DataString.mofa_shuxing[zhuangbei_id][2] != 0) {
				g.drawString("暴击率: " + DataString.mofa_shuxing[zhuangbei_id][2] + "%", 330, 188, LColor.black);
			}
			if (DataString.mofa_shuxing[zhuangbei_id][3] != 0) {
				g.drawString("附加攻击力: " + DataString.mofa_shuxing[zhuangbei_id][3], 330, 208, LColor.blue);
			}
			if (DataString.mofa_shuxing[zhuangbei_id][4] != 0) {
				g.drawString("附加暴击率: " + DataString.mofa_shuxing[zhuangbei_id][4] + "%", 330, 228, LColor.blue);
			}
			if (DataString.mofa_shuxing[zhuangbei_id][5] != 0) {
				g.drawString("战斗吸血: " + DataString.mofa_shuxing[zhuangbei_id][5] + "%", 330, 248, LColor.red);
			}
			g.resetFont();
			break;
		case 2:
			g.drawTexture(wuqi, 130 - (bei - 1) * (wuqi_w >> 1), 120 - (bei - 1) * 150, bei * wuqi_w, wuqi.getHeight());
			g.setFont(LFont.getFont(21));
			g.drawString("简介", 330, 290, LColor.black);
			g.setFont(LFont.getFont(18));
			g.drawString(DataString.yifu[pai_id][0], 330, 320, LColor.black);
			g.drawString(DataString.yifu[pai_id][1], 330, 345, LColor.black);
			g.drawString(DataString.yifu[pai_id][2], 330, 370, LColor.black);
			if (boolok) {
				g.drawString(DataString.yifu_shuxing[pai_id * 5][0] + "", 370, 143, LColor.black);
			} else {
				g.drawString(DataString.yifu_shuxing[pai_id * 5][0] + "", 370, 143, LColor.red);
			}
			g.drawString("生命值: " + DataString.yifu_shuxing[zhuangbei_id][1], 330, 168, LColor.black);
			g.drawString("移动速度: " + DataString.yifu_shuxing[zhuangbei_id][2] + "%", 330, 188, LColor.black);
			if (DataString.yifu_shuxing[zhuangbei_id][3] != 0) {
				g.drawString("防御力: " + DataString.yifu_shuxing[zhuangbei_id][3], 330, 208, LColor.black);
			}
			if (DataString.yifu_shuxing[zhuangbei_id][4] != 0) {
				g.drawString("强化生命值: " + DataString.yifu_shuxing[zhuangbei_id][4], 330, 228, LColor.blue);
			}
			if (DataString.yifu_shuxing[zhuangbei_id][5] != 0) {
				g.drawString("圣洁防御: " + DataString.yifu_shuxing[zhuangbei_id][5], 330, 248, LColor.red);
			}
			g.resetFont();
			break;

		}
		g.drawTexture(shuxing, 560, 200);
		// While confirming, the price and the prompt texts are drawn on top of the QueRen dialog.
		if (queren != null) {
			queren.paint(g);
			g.drawString(getglod + "", 380, 205, LColor.black);
			g.drawString(DataString.title[1][0], 230, 205, LColor.black);
			g.drawString(DataString.title[1][1], 310, 240, LColor.black);
		}
	}

	/**
	 * The panel bounds test includes the edges, while the button test is strict. A press outside
	 * the panel arms closing rather than the button.
	 */
	public void MouseDown(int x, int y) {
		if (queren == null) {
			if (x >= bgk.getX() && x <= bgk.getX() + bgk.getW() && y >= bgk.getY()
					&& y <= bgk.getY() + bgk.getH()) {
				if ((x > (enterx.getX()) && x < enterx.getX() + enterx.getW())
						&& (y > enterx.getY() && y < enterx.getY() + enterx.getH())) {
					boolenter = true;
				}
			} else {
				boolenterclose = true;
			}
		} else {
			queren.MouseDown(x, y);
		}
	}

	public void MouseMove(int x, int y) {

	}

	public void MouseUp(int x, int y) {
		if (queren == null) {
			// 在框外按下并在框外松开才关闭
			if ((boolenterclose
					&& (x < bgk.getX() || x > bgk.getX() + bgk.getW() || y < bgk.getY() || y > bgk.getY() + bgk.getH()))) {
				boolclose = true;
			} else {
				// A sell click counts only if both the press and the release fall strictly inside
				// the button.
				if (boolenter && (x > (enterx.getX()) && x < enterx.getX() + enterx.getW())
						&& (y > enterx.getY() && y < enterx.getY() + enterx.getH())) {
					queren = new QueRen(6, 5, querenk);
				}
			}
			boolenter = false;
			boolenterclose = false;
		} else {
			queren.MouseUp(x, y);
			// Button 1 confirms the sale: gold is added, the entry at id is removed from the
			// warehouse and saved together with Data.CangKu_OPENCOUNT, and the panel closes
			// because its decoded item no longer sits at id.
			if (queren.isBoolenter1()) {
				Data.GLOD += getglod;
				// 更新仓库数据
				Data.CANGKU = ALUtil.remove_one(Data.CANGKU, id);
				ALUtilRecord.setmyrecord("cangku", Data.CANGKU, Data.CangKu_OPENCOUNT);
				queren.pointnull();
				queren = null;
				boolclose = true;
			} else if (queren.isBoolenter2()) {
				queren.pointnull();
				queren = null;
			}
		}
	}

}
