/*
 * Shows and edits the hero's equipment inventory as a scrollable grid of 52 slots, four per row.
 * Call `init_set` before `paint`, because it fills `Data.JUNBEI` and the per-type lists that
 * `paint` and `MouseUp` read. After that, `logic` runs every frame and advances the fling scroll
 * and the hero preview. `MouseDown`, `MouseMove` and `MouseUp` share the press position, the
 * pressed slot and the scroll offset: a drag scrolls the grid and a tap opens or equips an item.
 * While a detail dialog (`JunBeiKuang`) or a slot-unlock confirmation (`QueRen`) is open, all
 * touches go to it and the grid ignores them.
 */
package MyGame.VaveHero;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataJiNeng;
import MyGame.Tool.DataString;
import MyGame.Wave.Vave;

import android.widget.Toast;

import com.miriza.ruigame.MyActivity;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class HeroJunBei {

	private LTexture cangkuc;
	private LTexture newzhuangbei;

	private LTexture bgkuang;
	private LTexture querenk;
	private LTexture junbeibg;
	/**
	 * Three sprite sheets, indexed as weapon, magic and armor; each is a grid of 70x64 cells, five
	 * per row.
	 */
	private LTexture[] zhuangbei;
	private LTexture suo;

	/**
	 * Current vertical scroll offset of the grid in pixels: 0 at the top and negative when
	 * scrolled down; `enter_y` is the y of the last press.
	 */
	private int hd_len, enter_y;
	private int hua_x, hua_y, hua_w, hua_h;
	/**
	 * Most negative scroll offset, so that the 13th row can reach the bottom of the 330-pixel
	 * view; e.g. with a slot height of 80 it is 330 - 13*95 = -905.
	 */
	private int max_len;

	/**
	 * Fling velocity in pixels per frame, and the per-frame change that brings it toward zero.
	 */
	private float hua_speed, hua_suaijian;

	/**
	 * `boolup` is true once the finger is lifted, which lets `hua_logic` move the grid; `boolok`
	 * marks the gesture as a tap (less than 15 px of vertical travel) rather than a drag.
	 */
	private boolean boolup, boolok;

	// 记录滑动的帧数
	private int hua_count;

	private MyHero myhero;
	// 开启仓库格子的确认框
	private QueRen queren;
	// 打开的装备框
	private JunBeiKuang junbei;
	/**
	 * 1-based index of the slot whose detail dialog was opened last.
	 */
	public static int open_index;
	/**
	 * 1-based index of the slot under the current press; 0 means no slot is pressed.
	 */
	private int enter_index;

	// 背包中的武器 魔法 衣服
	private int[] wuqi_count;
	private int[] mofa_count;
	private int[] yifu_count;

	// 背包记录有多少武器 魔法 衣服 在等级可以装备的位置
	private int count1, count2, okcount1, okcount2, okcount3;
	/**
	 * Scroll offset recorded while the grid is flinging; `MouseMove` adds the drag distance to it,
	 * so a new drag continues from where the grid stopped.
	 */
	private int mapy;

	/**
	 * Price shown in the unlock dialog and charged when it is confirmed.
	 */
	private int open_cangku_count;

	public HeroJunBei(LTexture bgkuang, LTexture cangkuc,
			LTexture[] zhuangbei, LTexture suo, LTexture querenk,
			LTexture newzhuangbei) {
		this.cangkuc = cangkuc;
		this.zhuangbei = zhuangbei;
		this.bgkuang = bgkuang;
		this.querenk = querenk;

		junbeibg = new LTexture("assets/vavehero/junbei/junbeibg.png");

		this.newzhuangbei = newzhuangbei;

		this.suo = suo;

		// Top-left of the slot grid on an 800x480 screen; slot size comes from the empty-slot
		// texture.
		hua_x = 265;
		hua_y = 88;
		hua_w = cangkuc.getWidth();
		hua_h = cangkuc.getHeight();

		// 滑动最大距离
		max_len = 330 - (13 * (hua_h + 15));
		myhero = new MyHero();
	}

	/**
	 * Only `junbeibg`, which the constructor loads itself, is disposed; the other textures are
	 * only dropped, and the instance can't be painted afterwards.
	 */
	public void pointnull() {
		myhero.pointnull();
		myhero=null;
		junbeibg.dispose();
		junbeibg=null;
		suo=null;
		cangkuc=null;
		zhuangbei=null;
		bgkuang=null;
	}

	/**
	 * Resets the scroll and rebuilds the display lists from `Data.CANGKU`, which the first loop
	 * treats as ending at its first 0.
	 */
	public void init_set() {
		Data.JUNBEI = new int[52];
		wuqi_count = new int[52];
		mofa_count = new int[52];
		yifu_count = new int[52];
		hua_y = 88;
		hd_len = 0;
		enter_y = 0;
		mapy = 0;
		count1 = 0;
		count2 = 0;
		okcount1 = 0;
		okcount2 = 0;
		okcount3 = 0;
		// Each item id in `CANGKU` is copied to `JUNBEI` only when it differs from the last id
		// copied, so runs of the same id take one slot; e.g. 3,3,3,62,62 gives 3,62.
		int pp = Data.CANGKU.length;
		int k = 0;
		int j;
		int jiacount = 0;
		for (j = 0; j < pp; j++) {
			if (Data.CANGKU[j] == 0) {
				break;
			}
			if (Data.CANGKU[j] != k) {
				// k记录不像等的第一件装备
				k = Data.CANGKU[j];
				Data.JUNBEI[jiacount] = k;
				jiacount++;
			}

		}
		// Ids below 61 are weapons, 61 to 115 magic, 116 and up armor; each kind is packed from
		// index 0 of its own array, which assumes `JUNBEI` holds all weapons, then all magic, then
		// armor.
		for (j = 0; j < pp; j++) {
			if (Data.JUNBEI[j] == 0) {
				break;
			}
			if (Data.JUNBEI[j] < 61) {
				// 这是武器
				wuqi_count[j] = Data.JUNBEI[j];
				count1++;
				// The level requirement is column 0 of the first row of the item's group of five;
				// e.g. weapon 13 reads row (12/5)*5 = 10. `paint` uses `okcount1` as the number of
				// leading weapons to draw in full colour.
				if (Data.HERO_LV >= DataString.wuqi_shuxing[(Data.JUNBEI[j] - 1) / 5 * 5][0]) {
					okcount1++;
				}
			} else if (Data.JUNBEI[j] < 116) {
				// 这是魔法
				mofa_count[j - count1] = Data.JUNBEI[j];
				count2++;
				if (Data.HERO_LV >= DataString.mofa_shuxing[(Data.JUNBEI[j] - 61) / 5 * 5][0]) {
					okcount2++;
				}
			} else {
				// 这是衣服
				yifu_count[j - count1 - count2] = Data.JUNBEI[j];
				if (Data.HERO_LV >= DataString.yifu_shuxing[(Data.JUNBEI[j] - 116) / 5 * 5][0]) {
					okcount3++;
				}
			}
		}

		// In modes 1–3 (pick a weapon, magic or armor), an empty list shows a toast and falls back
		// to the full-inventory mode 0.
		switch (Data.ENTER_JUNBEI) {
		case 0:
			break;
		case 1:
			if (wuqi_count[0] == 0) {
				ALUtil.showToast(MyActivity.am, "还没有可用的武器", Toast.LENGTH_SHORT);
				Vave_Hero.enter_index = 0;
				Data.ENTER_JUNBEI = 0;
			}
			break;
		case 2:
			if (mofa_count[0] == 0) {
				ALUtil.showToast(MyActivity.am, "还没有可用的魔法弹", Toast.LENGTH_SHORT);
				Vave_Hero.enter_index = 0;
				Data.ENTER_JUNBEI = 0;
			}
			break;
		case 3:
			if (yifu_count[0] == 0) {
				ALUtil.showToast(MyActivity.am, "还没有可用的护甲", Toast.LENGTH_SHORT);
				Vave_Hero.enter_index = 0;
				Data.ENTER_JUNBEI = 0;
			}
			break;
		}
	}

	/**
	 * Scratch slot position, recomputed for each slot by `paint` and `MouseDown`.
	 */
	int kuai_x, kuai_y;

	public void logic() {
		myhero.logic();
		hua_logic();
	}

	/**
	 * Runs each frame: `hua_count` counts frames since the press so `MouseUp` can turn drag
	 * distance into speed, and after release the grid drifts.
	 */
	public void hua_logic() {
		hua_count++;
		if (boolup == true) {
			// The change always has the opposite sign to the speed, so the speed is clamped at 0
			// when it crosses zero; e.g. speed 24 with -0.9 stops after 27 frames.
			hua_speed = hua_speed + hua_suaijian;
			if (hua_suaijian > 0) {
				if (hua_speed > 0) {
					hua_speed = 0;
				}
			} else {
				if (hua_speed < 0) {
					hua_speed = 0;
				}
			}
			// `mapy` takes the unclamped offset; the clamp then snaps any overscroll left by
			// `MouseMove` back into [`max_len`, 0].
			hd_len = (int) (hd_len + hua_speed);
			mapy = hd_len;
			if (hd_len < max_len) {
				hd_len = max_len;
			} else if (hd_len > 0) {
				hd_len = 0;
			}
		}
	}

	/**
	 * Draws the background, all 52 empty slots, the items for the current mode, the frame, the
	 * hero, then any open dialog on top.
	 */
	public void paint(GLEx g) {
		g.drawTexture(junbeibg, 255, 65);
		// 先画出所有的仓库格子
		for (int i = 0; i < 52; i++) {
			// Slot i sits at column i%4 and row i/4, shifted by the scroll offset; e.g. slot 9 is
			// column 1, row 2.
			kuai_x = hua_x + (hua_w + 20) * (i % 4);
			kuai_y = hua_y + i / 4 * (hua_h + 15) + hd_len;
			g.drawTexture(cangkuc, kuai_x, kuai_y);
		}
		switch (Data.ENTER_JUNBEI) {
		case 0:
			int pp = Data.JUNBEI.length;
			for (int i = 0; i < pp; i++) {
				kuai_x = hua_x + (hua_w + 20) * (i % 4);
				kuai_y = hua_y + i / 4 * (hua_h + 15) + hd_len;

				// Slots at or past `CangKu_OPENCOUNT` are locked and get a lock icon instead of an
				// item.
				if (i >= Data.CangKu_OPENCOUNT) {
					// 这是没有打开的仓库
					if (enter_index != 0 && i == enter_index - 1) {
						// 按住的装备
						g.drawTexture(cangkuc, kuai_x, kuai_y, LColor.gray);
					}
					g.drawTexture(suo, kuai_x, kuai_y);
				} else {
					if (Data.JUNBEI[i] > 0) {
						// Each item is drawn by clipping to one 70x64 cell and shifting the whole
						// sheet so that only the item's cell shows; e.g. weapon 13 is cell 12,
						// column 2, row 2, so the sheet is drawn 140 px left and 128 px up.
						if (Data.JUNBEI[i] < 61) {
							// 这是武器
							g.setClip(kuai_x + 5, kuai_y + 5, 70, 64);
							if (enter_index != 0 && i == enter_index - 1) {
								// 按住的装备
								g.drawTexture(
										zhuangbei[0],
										kuai_x + 5 - ((Data.JUNBEI[i] - 1) % 5)
												* 70, kuai_y + 5
												- ((Data.JUNBEI[i] - 1) / 5)
												* 64, LColor.gray);
							} else {
								// The item currently equipped in its category is drawn gray, the
								// same as a pressed item.
								if (Data.junbei_xuanzhong[0] == Data.JUNBEI[i]) {
									// 选中的装备
									g.drawTexture(
											zhuangbei[0],
											kuai_x
													+ 5
													- ((Data.JUNBEI[i] - 1) % 5)
													* 70, kuai_y + 5
													- ((Data.JUNBEI[i] - 1) / 5)
													* 64, LColor.gray);
								} else {
									g.drawTexture(
											zhuangbei[0],
											kuai_x
													+ 5
													- ((Data.JUNBEI[i] - 1) % 5)
													* 70, kuai_y + 5
													- ((Data.JUNBEI[i] - 1) / 5)
													* 64);
								}
							}
							// Restores the full-screen clip before the next slot or the badge is
							// drawn.
							g.setClip(0, 0, 800, 480);
						} else if (Data.JUNBEI[i] < 116) {
							// 这是魔法
							g.setClip(kuai_x + 5, kuai_y + 5, 70, 64);
							if (enter_index != 0 && i == enter_index - 1) {
								// 按住的装备
								g.drawTexture(
										zhuangbei[1],
										kuai_x
												+ 5
												- ((Data.JUNBEI[i] - 61) % 5)
												* 70, kuai_y + 5
												- ((Data.JUNBEI[i] - 61) / 5)
												* 64, LColor.gray);
							} else {
								if (Data.junbei_xuanzhong[1] == Data.JUNBEI[i]) {
									g.drawTexture(
											zhuangbei[1],
											kuai_x
													+ 5
													- ((Data.JUNBEI[i] - 61) % 5)
													* 70, kuai_y + 5
													- ((Data.JUNBEI[i] - 61) / 5)
													* 64, LColor.gray);
								} else {
									g.drawTexture(
											zhuangbei[1],
											kuai_x
													+ 5
													- ((Data.JUNBEI[i] - 61) % 5)
													* 70, kuai_y + 5
													- ((Data.JUNBEI[i] - 61) / 5)
													* 64);
								}
							}
							g.setClip(0, 0, 800, 480);
						} else {
							// 这是衣服
							g.setClip(kuai_x + 5, kuai_y + 5, 70, 64);
							if (enter_index != 0 && i == enter_index - 1) {
								// 按住的装备
								g.drawTexture(
										zhuangbei[2],
										kuai_x
												+ 5
												- ((Data.JUNBEI[i] - 116) % 5)
												* 70, kuai_y + 5
												- ((Data.JUNBEI[i] - 116) / 5)
												* 64, LColor.gray);
							} else {
								if (Data.junbei_xuanzhong[2] == Data.JUNBEI[i]) {
									g.drawTexture(
											zhuangbei[2],
											kuai_x
													+ 5
													- ((Data.JUNBEI[i] - 116) % 5)
													* 70, kuai_y + 5
													- ((Data.JUNBEI[i] - 116) / 5)
													* 64, LColor.gray);
								} else {
									g.drawTexture(
											zhuangbei[2],
											kuai_x
													+ 5
													- ((Data.JUNBEI[i] - 116) % 5)
													* 70, kuai_y + 5
													- ((Data.JUNBEI[i] - 116) / 5)
													* 64);
								}
							}
							g.setClip(0, 0, 800, 480);
						}

						// Adds the "new" badge if the item's id is in the newly-gained list; 0
						// entries there are empty.
						for (int k = 0; k < Data.newget_zhuangbei.length; k++) {
							if (Data.newget_zhuangbei[k] != 0
									&& Data.JUNBEI[i] == Data.newget_zhuangbei[k]) {
								g.drawTexture(newzhuangbei, kuai_x + 30,
										kuai_y - 5);
								break;
							}
						}
					}
				}
			}
			break;
		// Modes 1–3 list only one category, stopping at the first 0; entries past the
		// level-allowed count are grayed out.
		case 1:
			int pp1 = wuqi_count.length;
			for (int i = 0; i < pp1; i++) {
				kuai_x = hua_x + (hua_w + 20) * (i % 4);
				kuai_y = hua_y + i / 4 * (hua_h + 15) + hd_len;
				if (wuqi_count[i] == 0) {
					break;
				}
				g.setClip(kuai_x + 5, kuai_y + 5, 70, 64);
				if (enter_index != 0 && i == enter_index - 1) {
					g.drawTexture(zhuangbei[0], kuai_x + 5
							- ((wuqi_count[i] - 1) % 5) * 70, kuai_y + 5
							- ((wuqi_count[i] - 1) / 5) * 64, LColor.gray);
				} else {
					if (i < okcount1) {
						g.drawTexture(zhuangbei[0], kuai_x + 5
								- ((wuqi_count[i] - 1) % 5) * 70, kuai_y + 5
								- ((wuqi_count[i] - 1) / 5) * 64);
					} else {
						g.drawTexture(zhuangbei[0], kuai_x + 5
								- ((wuqi_count[i] - 1) % 5) * 70, kuai_y + 5
								- ((wuqi_count[i] - 1) / 5) * 64, LColor.gray);
					}
				}
				g.setClip(0, 0, 800, 480);
				for (int k = 0; k < Data.newget_zhuangbei.length; k++) {
					if (Data.newget_zhuangbei[k] != 0
							&& wuqi_count[i] == Data.newget_zhuangbei[k]) {
						g.drawTexture(newzhuangbei, kuai_x + 30, kuai_y - 5);
						break;
					}
				}
			}
			break;
		case 2:
			int pp2 = mofa_count.length;
			for (int i = 0; i < pp2; i++) {
				kuai_x = hua_x + (hua_w + 20) * (i % 4);
				kuai_y = hua_y + i / 4 * (hua_h + 15) + hd_len;
				if (mofa_count[i] == 0) {
					break;
				}
				g.setClip(kuai_x + 5, kuai_y + 5, 70, 64);
				if (enter_index != 0 && i == enter_index - 1) {
					g.drawTexture(zhuangbei[1], kuai_x + 5
							- ((mofa_count[i] - 61) % 5) * 70, kuai_y + 5
							- ((mofa_count[i] - 61) / 5) * 64, LColor.gray);
				} else {
					if (i < okcount2) {
						g.drawTexture(zhuangbei[1], kuai_x + 5
								- ((mofa_count[i] - 61) % 5) * 70, kuai_y + 5
								- ((mofa_count[i] - 61) / 5) * 64);
					} else {
						g.drawTexture(zhuangbei[1], kuai_x + 5
								- ((mofa_count[i] - 61) % 5) * 70, kuai_y + 5
								- ((mofa_count[i] - 61) / 5) * 64, LColor.gray);
					}
				}
				g.setClip(0, 0, 800, 480);
				for (int k = 0; k < Data.newget_zhuangbei.length; k++) {
					if (Data.newget_zhuangbei[k] != 0
							&& mofa_count[i] == Data.newget_zhuangbei[k]) {
						g.drawTexture(newzhuangbei, kuai_x + 30, kuai_y - 5);
						break;
					}
				}
			}
			break;
		case 3:
			int pp3 = yifu_count.length;
			for (int i = 0; i < pp3; i++) {
				kuai_x = hua_x + (hua_w + 20) * (i % 4);
				kuai_y = hua_y + i / 4 * (hua_h + 15) + hd_len;
				if (yifu_count[i] == 0) {
					break;
				}
				g.setClip(kuai_x + 5, kuai_y + 5, 70, 64);
				if (enter_index != 0 && i == enter_index - 1) {
					g.drawTexture(zhuangbei[2], kuai_x + 5
							- ((yifu_count[i] - 116) % 5) * 70, kuai_y + 5
							- ((yifu_count[i] - 116) / 5) * 64, LColor.gray);
				} else {
					if (i < okcount3) {
						g.drawTexture(zhuangbei[2], kuai_x + 5
								- ((yifu_count[i] - 116) % 5) * 70, kuai_y + 5
								- ((yifu_count[i] - 116) / 5) * 64);
					} else {
						g.drawTexture(zhuangbei[2], kuai_x + 5
								- ((yifu_count[i] - 116) % 5) * 70, kuai_y + 5
								- ((yifu_count[i] - 116) / 5) * 64, LColor.gray);
					}
				}
				g.setClip(0, 0, 800, 480);
				for (int k = 0; k < Data.newget_zhuangbei.length; k++) {
					if (Data.newget_zhuangbei[k] != 0
							&& yifu_count[i] == Data.newget_zhuangbei[k]) {
						g.drawTexture(newzhuangbei, kuai_x + 30, kuai_y - 5);
						break;
					}
				}
			}
			break;
		}
		g.setClip(0, 0, 800, 480);
		// The frame is drawn after the grid, so it sits on top of it.
		g.drawTexture(bgkuang, 0, 0);
		myhero.paint(g);
		// Dims the screen with a 170-alpha black layer behind the dialog; when the dialog reports
		// it is closed, it is released and the hero preview is rebuilt, since equipment may have
		// changed.
		if (junbei != null) {
			g.setAlphaValue(170);
			g.setColor(LColor.black);
			g.fillRect(0, 0, 800, 480);
			g.setAlphaValue(255);
			g.resetColor();
			junbei.paint(g);
			if (junbei.isBoolclose() == true) {
				junbei.pointnull();
				junbei = null;
				myhero.init();
				Vave_Hero.boolmenu = true;
			}
		}
		// The unlock dialog shows the price and two title strings on top of the `QueRen` box.
		if (queren != null) {
			queren.paint(g);
			g.drawString(" " + open_cangku_count, 385, 205, LColor.blue);
			g.drawString(DataString.title[3][0], 220, 205, LColor.black);
			g.drawString(DataString.title[3][1], 310, 240, LColor.black);
		}
	}

	/**
	 * Starts a gesture: stops any fling, resets the frame counter, and hit-tests the slots inside
	 * the 330-px view to find the pressed one.
	 */
	public void MouseDown(int x, int y) {
		if (junbei == null && queren == null) {
			enter_y = y;
			boolup = false;
			hua_count = 0;
			hua_speed = 0;
			hua_suaijian = 0;
			if (y > hua_y && y < hua_y + 330) {
				for (int i = 0; i < 52; i++) {
					kuai_x = hua_x + (hua_w + 20) * (i % 4);
					kuai_y = hua_y + i / 4 * (hua_h + 15) + hd_len;
					if (x > kuai_x && x < kuai_x + hua_w && y > kuai_y
							&& y < kuai_y + hua_h) {
						// The hit test uses strict bounds, so a press on the 20-px or 15-px gaps
						// between slots selects nothing.
						enter_index = i + 1;
					}
				}

			}
		} else if (junbei != null) {
			junbei.MouseDown(x, y);
		} else {
			queren.MouseDown(x, y);
		}
	}

	/**
	 * Ends a gesture: sets up the fling and, for a tap on a slot, acts on it; `enter_index` is
	 * always cleared at the end.
	 */
	public void MouseUp(int x, int y) {
		if (junbei == null && queren == null) {
			boolup = true;
			// A lift within 15 px of the press counts as a tap, even if `MouseMove` had cleared
			// `boolok` during the drag.
			if (Math.abs(y - enter_y) < 15) {
				boolok = true;
			}
			if (x > hua_x - 50 && x < hua_x + 420) {
				if (hua_count != 0) {
					// Both operands are ints, so the average pixels per frame is truncated before
					// doubling; e.g. 125 px over 10 frames gives 12*2 = 24, then it is capped to
					// ±30.
					hua_speed = ((y - enter_y) / hua_count) * 2.0f;
				}
				if (hua_speed > 30) {
					hua_speed = 30;
				} else if (hua_speed < -30) {
					hua_speed = -30;
				}
				// A speed of 0 gets +0.9, which `hua_logic` clamps straight back to 0.
				if (hua_speed > 0) {
					hua_suaijian = -0.9f;
				} else {
					hua_suaijian = 0.9f;
				}

				// Only taps inside the grid area reach the actions below.
				if (boolok == true) {
					if (enter_index != 0) {
						if (y > hua_y && y < hua_y + 330) {
							if (x > hua_x && x < hua_x + 420) {
								switch (Data.ENTER_JUNBEI) {
								case 0:
									// 装备选择
									if (enter_index <= Data.CangKu_OPENCOUNT) {
										// 这是打开了的仓库格子
										if (Data.JUNBEI[enter_index - 1] != 0) {
											// Mode 0: an unlocked slot with an item opens its
											// detail dialog.
											open_index = enter_index;
											// `xiexia` tells the dialog whether the item is the
											// one currently equipped in its category.
											boolean xiexia = false;
											if (Data.JUNBEI[enter_index - 1] < 61) {
												// 这是武器
												if (Data.junbei_xuanzhong[0] == Data.JUNBEI[enter_index - 1]) {
													// 这件装备正在使用
													xiexia = true;
												}
											} else if (Data.JUNBEI[enter_index - 1] < 116) {
												// 这是魔法
												if (Data.junbei_xuanzhong[1] == Data.JUNBEI[enter_index - 1]) {
													// 这件装备正在使用
													xiexia = true;
												}
											} else {
												// 这是护甲只能穿一个
												if (Data.junbei_xuanzhong[2] == Data.JUNBEI[enter_index - 1]) {
													// 这件装备正在使用
													xiexia = true;
												}
											}
											// Opening an item clears its "new" mark and recomputes
											// the global new-equipment flag.
											for (int k = 0; k < Data.newget_zhuangbei.length; k++) {
												if (Data.newget_zhuangbei[k] != 0
														&& Data.newget_zhuangbei[k] == Data.JUNBEI[open_index - 1]) {
													Data.newget_zhuangbei[k] = 0;
													// 更新是否有新装备的表示
													Data.bool_newzhuangbei = ALUtil
															.getnew_zhuangbei();
													break;
												}
											}
											// The dialog receives the 0-based slot index;
											// disabling `boolmenu` while it is open blocks the
											// outer menu.
											junbei = new JunBeiKuang(
													open_index - 1, xiexia);
											Vave_Hero.boolmenu = false;
											ALUtilSound.StartSound(
													"enter0.ogg", 1.0f);
										}
									} else {
										// 打开仓库格子
										queren = new QueRen(6, 5, querenk);
										// Tapping any locked slot offers to unlock the next four;
										// the price rises by 100 per row already unlocked past 16
										// slots, e.g. 16 open gives 280 and 24 open gives 480.
										open_cangku_count = 280 + 100
												* ((Data.CangKu_OPENCOUNT - 16) / 4);
										Vave_Hero.boolmenu = false;
									}
									break;
								case 1:
									// 装备武器
									if (wuqi_count[enter_index - 1] != 0) {
										// Mode 1: equips the weapon if the hero's level is high
										// enough, saves the choice, and recomputes the stats that
										// depend on it.
										if (Data.HERO_LV >= DataString.wuqi_shuxing[(wuqi_count[enter_index - 1] - 1) / 5 * 5][0]) {
											Vave_Hero.enter_index = 0;
											// `BINGQI_INDEX` becomes the weapon's group of five,
											// counted from 1; e.g. weapon 13 gives 12/5 + 1 = 3.
											Data.junbei_xuanzhong[0] = wuqi_count[enter_index - 1];
											ALUtilRecord.setmyrecord(
													"myjunbeixuan", 0,
													Data.junbei_xuanzhong[0]);
											// 选中的武器
											Data.BINGQI_INDEX = (Data.junbei_xuanzhong[0] - 1)
													/ 5 + 1;
											myhero.init();
											Data.HERO_ATTACK2 = DataJiNeng
													.getHeroAttack2();
											ALUtil.setHeroAttack();
											// 设置武器的暴击率
											Data.BAOJILV[0] = DataString.wuqi_shuxing[Data.junbei_xuanzhong[0] - 1][2]
													+ DataString.wuqi_shuxing[Data.junbei_xuanzhong[0] - 1][4];
											// 设置总的暴击率
											Data.BAOJILV[2] = DataString.jineng_ok_shuxing[3][0]
													+ Data.BAOJILV[0]
													+ Data.BAOJILV[1];
											// Weapon crit is columns 2 and 4 of its row; total
											// crit adds row 3, column 0 of `jineng_ok_shuxing` to
											// the weapon and magic crit.
											ALUtil.SetBaoJiLv(Data.BAOJILV[2]);
											// 设置武器的吸血
											Data.XIXUE_WUQI = DataString.wuqi_shuxing[Data.junbei_xuanzhong[0] - 1][5];
											Data.CIYUANLI = ALUtilNpcCheng
													.getCiYuanLi();
										}
										else {
											ALUtil.showToast(MyActivity.am,
													"等级不足", Toast.LENGTH_LONG);
										}
									}
									break;
								case 2:
									// 装备魔法弹
									if (mofa_count[enter_index - 1] != 0) {
										// Mode 2 mirrors the weapon path for magic, with ids
										// offset by 61, and writes the magic crit and lifesteal
										// slots instead.
										if (Data.HERO_LV >= DataString.mofa_shuxing[(mofa_count[enter_index - 1] - 61) / 5 * 5][0]) {
											Vave_Hero.enter_index = 0;
											Data.junbei_xuanzhong[1] = mofa_count[enter_index - 1];
											ALUtilRecord
													.setmyrecord(
															"myjunbeixuan",
															1,
															Data.junbei_xuanzhong[1]);
											// 选中的魔法弹
											Data.MOFA_INDEX = (Data.junbei_xuanzhong[1] - 61)
													/ 5 + 1;
											Data.HERO_ATTACK1 = DataJiNeng
													.getHeroAttack1();
											ALUtil.setHeroAttack();
											// 设置魔法的暴击率
											Data.BAOJILV[1] = DataString.mofa_shuxing[Data.junbei_xuanzhong[1] - 61][2]
													+ DataString.mofa_shuxing[Data.junbei_xuanzhong[1] - 61][4];
											// 设置总的暴击率
											Data.BAOJILV[2] = DataString.jineng_ok_shuxing[3][0]
													+ Data.BAOJILV[0]
													+ Data.BAOJILV[1];
											ALUtil.SetBaoJiLv(Data.BAOJILV[2]);
											// 设置魔法的吸血
											Data.XIXUE_MOFA = DataString.mofa_shuxing[Data.junbei_xuanzhong[1] - 61][5];
											Data.CIYUANLI = ALUtilNpcCheng
													.getCiYuanLi();
										} else {
											ALUtil.showToast(MyActivity.am,
													"等级不足", Toast.LENGTH_LONG);
										}
									}
									break;
								case 3:
									// 装备护甲
									if (yifu_count[enter_index - 1] != 0) {
										// Mode 3: equipping armor sets the defence multiplier to 1
										// minus (columns 3 and 5 of its row)/100; e.g. 10 + 5
										// gives 0.85.
										if (Data.HERO_LV >= DataString.yifu_shuxing[(yifu_count[enter_index - 1] - 116) / 5 * 5][0]) {
											Vave_Hero.enter_index = 0;
											Data.junbei_xuanzhong[2] = yifu_count[enter_index - 1];
											ALUtilRecord
													.setmyrecord(
															"myjunbeixuan",
															2,
															Data.junbei_xuanzhong[2]);
											// 设置血量
											Data.HERO_AHP = DataJiNeng
													.getHeroAhp();
											// 设置防御
											Data.HERO_FANG = 1 - (DataString.yifu_shuxing[Data.junbei_xuanzhong[2] - 116][3] + DataString.yifu_shuxing[Data.junbei_xuanzhong[2] - 116][5]) / 100.0f;
											Data.CIYUANLI = ALUtilNpcCheng
													.getCiYuanLi();
										}
										else {
											ALUtil.showToast(MyActivity.am,
													"等级不足", Toast.LENGTH_LONG);
										}
									}
									break;
								}
							}
						}
					}

				}
			}
			// Clears the pressed slot so no highlight stays after the finger is lifted.
			enter_index = 0;
		} else if (junbei != null) {
			junbei.MouseUp(x, y);
		} else {
			queren.MouseUp(x, y);
			if (queren.isBoolenter1() == true) {
				// A confirmed purchase unlocks four more slots and saves the new count; if `buyok`
				// fails, the confirm flag is reset so the dialog stays usable, and
				// `Vave.menu_index` is set to 7.
				if (ALUtil.buyok(0, open_cangku_count) == true) {
					Data.CangKu_OPENCOUNT += 4;
					ALUtil.showToast(MyActivity.am, "开启成功", Toast.LENGTH_LONG);
					ALUtilRecord.setPreferences("cangkuopen",
							Data.CangKu_OPENCOUNT);
					queren.pointnull();
					queren = null;
					Vave_Hero.boolmenu = true;
				}
				else {
					queren.setBoolenter1(false);
					Vave.menu_index = 7;
				}

			} else if (queren.isBoolenter2() == true) {
				queren.pointnull();
				queren = null;
				Vave_Hero.boolmenu = true;
			}
		}
	}

	/**
	 * Drags only scroll when the touch is over the grid's horizontal band and no dialog is open.
	 */
	public void MouseMove(int x, int y) {
		if (x > hua_x - 50 && x < hua_x + 420) {
			// 在格子那里才会滑动
			if (junbei == null && queren == null) {
				// 装备显示界面也没有弹开继续滑动有效
				if (Math.abs(y - enter_y) < 15) {
					// Movement under 15 px keeps the gesture a tap and leaves the grid still.
					boolok = true;
				} else {
					// New offset = offset when the drag started + distance dragged, since `enter_y
					// - mapy` is fixed for the whole drag.
					hd_len = y - (enter_y - mapy);
					// While dragging, the grid may go 50 px past either limit; `hua_logic` snaps
					// it back after release.
					if (hd_len < max_len - 50) {
						hd_len = max_len - 50;
					} else if (hd_len > 50) {
						hd_len = 50;
					}
					boolok = false;
				}
			}

		}
	}

}
