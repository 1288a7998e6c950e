/*
 * Runs a prize-draw screen with three panels: a free panel limited to three charges that refill
 * over time, and two panels priced 288 and 998. Arrow buttons slide between the panels. The draw
 * button checks storage space and the price before setting bool_chou. Each frame, logic then spins
 * the wheel, sprays stars and picks a prize id, and paint shows the matching icon over a dark
 * overlay. The confirm button applies the prize to the shared Data fields and saves it through
 * ALUtilRecord. The constructor loads textures, logic and paint run every frame, touch events
 * drive the flags, and pointnull releases the textures when the screen closes.
 */
package MyGame.Wave;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.BoolTeXiao;
import MyGame.Tool.Data;
import MyGame.Tool.DataBaoLv;
import MyGame.Tool.DataChouJiang;
import MyGame.Tool.DataString;
import MyGame.Tool.MyImage_Gray;
import MyGame.Tool.MyXing;
import MyGame.VaveHero.QueRen;

import android.widget.Toast;

import com.miriza.ruigame.MyActivity;
import com.miriza.ruigame.MyCanvas;

import java.util.Vector;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class ChouJiang {
	private LTexture[] bgx = new LTexture[3];
	private LTexture[] enter_img = new LTexture[3];
	private LTexture[] text_img = new LTexture[3];
	private LTexture enterx;
	private LTexture xing;
	private LTexture[] xuanzhuan = new LTexture[3];
	private LTexture[] jun = new LTexture[3];
	private LTexture[] taiji = new LTexture[2];
	/**
	 * Holds the two arrow buttons; the right one reuses the same texture flipped horizontally and
	 * placed at x 675.
	 */
	private MyImage_Gray[] enter = new MyImage_Gray[2];
	private MyImage_Gray queding;
	/**
	 * Holds the horizontal offset of the visible panel during a slide, which is 0 at rest; it runs
	 * out past plus or minus 1000 and comes back in from plus or minus 600.
	 */
	private int mapx;
	private float move_speed;
	/**
	 * Counts frames since the last slide ended; the draw button ignores presses until it exceeds
	 * 15.
	 */
	private int yanchi_index;
	private QueRen queren;
	private boolean boolleft;
	private boolean boolright;
	/**
	 * Is false while the old panel slides out and true while the new panel slides back to offset
	 * 0.
	 */
	private boolean boolok;
	private int bg_x, bg_y;
	private LTexture shuzi;
	private int index;
	private int shi;
	private int fen;
	private int miao;
	/**
	 * Sets the refill period for free draws: 10,800,000 ms, which is 3 hours.
	 */
	private Long maxtime = 10800000l;
	private Vector<MyXing> v_xing = new Vector<MyXing>();
	/**
	 * Is set once a draw has been paid for and stays set until init_shu; while it is set, logic
	 * animates the spin.
	 */
	private boolean bool_chou;
	/**
	 * Counts frames once the wheel speed passes 10; stars spawn while it is below 55, and the
	 * prize is decided when it reaches 70.
	 */
	private int xing_count;
	private float chilun_speed;
	/**
	 * Holds the wheel angle in degrees; past 359 it is reset to 1 instead of being wrapped by 360.
	 */
	private float xuanzhuan_index;
	private int zhuangbei_index;
	/**
	 * Holds the alpha of the black overlay shown after a result; it rises by 10 per frame and is
	 * capped at 190.
	 */
	private int alp;
	private boolean boolchoujiangok;
	private LTexture chou_icon;
	private ChouJiangZB choujiangzb;
	private LTexture querenk;
	/**
	 * Holds the scale of the two tai halves; it shrinks from 1 by 0.014 per frame to a floor of
	 * 0.6, which takes about 29 frames.
	 */
	private float bei;
	private LTexture dicao;
	/**
	 * Holds replacement prize ids for the free, 288 and 998 panels; getchongfu uses them when a
	 * star-upgrade result is already at star 4.
	 */
	private int[] mianfei = { 8, 12, 16, 21, 13, 18 };
	private int[] get288 = { 24, 63, 64, 68, 73, 74 };
	private int[] get998 = { 28, 34, 54, 80, 140, 174 };
	private boolean boolenter_chou;
	private boolean boolenter;
	private int choujiang_index;
	/**
	 * Set by the guide step in the slide logic; the next result is then taken from four fixed ids
	 * instead of the DataChouJiang tables, and the flag is cleared.
	 */
	private boolean boolpianzi;
	private boolean boolclose;
	private BoolTeXiao te1;
	private BoolTeXiao te2;
	private LTexture shan1;
	private LTexture shan2;
	/**
	 * Counts frames since the screen opened or since the last claim; a draw needs more than 50.
	 */
	private int choujiang_yanchicount;
	private int getzuanshi;
	private int getglod;
	private boolean boolenter1;
	private boolean boolenter2;
	/**
	 * Holds the prize id. Below 196 it is equipment in the jun sheets, 196 to 200 is gold, 201 to
	 * 205 is diamonds, 206 to 216 raises an NpcStar entry and 217 upward raises a ChengStar entry.
	 */
	private int choujiang_id;
	private boolean boolqueding;
	/**
	 * Holds how far the two tai halves have moved apart, from 0 to 85 px in 3 px steps.
	 */
	private float taiji_lenth;

	public ChouJiang(LTexture[] zhuangbei, LTexture querenk) {
		this.querenk = querenk;
		enterx = new LTexture("assets/Vave/choujiang/enter.png");
		enter[0] = new MyImage_Gray(enterx, 10, 180);
		enter[1] = new MyImage_Gray(enterx.flip(true, false), 675, 180);
		xing = new LTexture("assets/Vave/MHVave/xing.png");
		int idex = bgx.length;
		for (int i = 0; i < idex; i++) {
			bgx[i] = new LTexture("assets/Vave/choujiang/bg (" + (i + 1)
					+ ").png");
			enter_img[i] = new LTexture("assets/Vave/choujiang/enterimg ("
					+ (i + 1) + ").png");
			text_img[i] = new LTexture("assets/Vave/choujiang/text ("
					+ (i + 1) + ").png");
			xuanzhuan[i] = new LTexture("assets/Vave/choujiang/xuanzhuan ("
					+ (i + 1) + ").png");
		}
		// Plain reference assignment: the caller's array replaces the one allocated in the field,
		// and pointnull only drops the reference without disposing these textures.
		jun = zhuangbei;
		taiji[0] = new LTexture("assets/Vave/choujiang/tai (1).png");
		taiji[1] = new LTexture("assets/Vave/choujiang/tai (2).png");
		queding = new MyImage_Gray("Vave/choujiang/lingqu.png", 340, 370);
		dicao = new LTexture("assets/vavehero/dicao.png");
		shan1 = new LTexture("assets/Vave/choujiang/shan (1).png");
		shan2 = new LTexture("assets/Vave/choujiang/shan (2).png");
		shuzi = new LTexture("assets/guodu/shuzi.png");
		bei = 1;
		bg_x = 125;
		bg_y = 60;
		choujiang_id = 0;
		ALUtilSound.StartMediaSound("choujiangin.ogg");
	}

	public boolean isBoolclose() {
		return boolclose;
	}

	public void setBoolclose(boolean boolclose) {
		this.boolclose = boolclose;
	}

	/**
	 * Disposes every texture this object loaded and nulls the fields, so logic and paint must not
	 * run afterwards. If the guide is at index -7 and its flag 10 is unset, the guide moves on to
	 * step 110 before a garbage collection is requested.
	 */
	public void pointnull() {
		enterx.dispose();
		enterx = null;
		xing.dispose();
		xing = null;
		queding.pointnull();
		queding = null;
		shuzi.dispose();
		shuzi = null;
		enter[0].pointnull();
		enter[0] = null;
		enter[1].pointnull();
		enter[1] = null;
		for (int i = 0; i < bgx.length; i++) {
			bgx[i].dispose();
			bgx[i] = null;
			enter_img[i].dispose();
			enter_img[i] = null;
			xuanzhuan[i].dispose();
			xuanzhuan[i] = null;
			text_img[i].dispose();
			text_img[i] = null;
		}
		text_img = null;
		bgx = null;
		enter_img = null;
		xuanzhuan = null;
		jun = null;
		taiji[0].dispose();
		taiji[0] = null;
		taiji[1].dispose();
		taiji[1] = null;
		dicao.dispose();
		dicao = null;
		shan1.dispose();
		shan1 = null;
		shan2.dispose();
		shan2 = null;
		te1 = null;
		te2 = null;
		if (!Data.yindao_feiqiangzhivave[10] && Data.YinDao_Idex == -7) {
			MyCanvas.mc.set_yindaovave(110);
		}
		System.gc();
	}

	/**
	 * Returns the draw state to idle after a prize is claimed, and frees the result icon loaded by
	 * logic. choujiang_id keeps its old value, but paint ignores it once boolchoujiangok is false.
	 */
	public void init_shu() {
		bool_chou = false;
		taiji_lenth = 0;
		chilun_speed = 0;
		xing_count = 0;
		bei = 1;
		xuanzhuan_index = 0;
		alp = 0;
		boolchoujiangok = false;
		if (chou_icon != null) {
			chou_icon.dispose();
			chou_icon = null;
		}
		getzuanshi = 0;
		getglod = 0;
	}

	public void logic() {
		choujiang_yanchicount++;
		// Removes stars whose alpha has reached 0 in place; decrementing i and size keeps the
		// index on the element that moved into the removed slot.
		int size = v_xing.size();
		for (int i = 0; i < size; i++) {
			v_xing.elementAt(i).logic();
			if (v_xing.elementAt(i).getAlp() == 0) {
				v_xing.removeElementAt(i);
				i--;
				size--;
			}
		}
		yanchi_index++;
		if (bool_chou) {
			// The halves part by 3 px per frame and are clamped at 85, so they are fully open
			// after 29 frames.
			if (taiji_lenth < 85) {
				taiji_lenth += 3;
				if (taiji_lenth > 85) {
					taiji_lenth = 85;
				}
			}
			if (!boolchoujiangok) {
				// The spin accelerates by 0.13 degrees per frame each frame, so the speed first
				// exceeds 10 after 77 frames (10 / 0.13 is about 76.9), which starts the star
				// phase below.
				chilun_speed += 0.13f;
				xuanzhuan_index += chilun_speed;
				if (xuanzhuan_index > 359) {
					xuanzhuan_index = 1;
				}
			} else {
				// Once the result is known, the wheel keeps turning slowly at a fixed 2 degrees
				// per frame.
				xuanzhuan_index += 2;
				if (xuanzhuan_index > 359) {
					xuanzhuan_index = 1;
				}
				// The overlay reaches its cap after 19 frames. At the cap, the flash effects and
				// ChouJiangZB are created; the null check keeps this to once per draw.
				alp += 10;
				if (alp > 190) {
					alp = 190;
					if (choujiangzb == null) {
						te1 = new BoolTeXiao(shan1, 15, 295, 100, 0, 0, 3, null,
								235, 0, false);
						te2 = new BoolTeXiao(shan2, 8, 260, 70, 0, 0, 3, null,
								235, 0, false);
						choujiangzb = new ChouJiangZB(xing, choujiang_id);
					}
				}
				if (choujiangzb != null) {
					choujiangzb.logic();
				}
			}
			// Spawns one star per frame at x 280 plus getRandomNumber(5, 40) and y 270 for the
			// first 55 of the 70 frames; the last 15 frames let them fade before the result.
			if (chilun_speed > 10 && xing_count < 70) {
				if (xing_count < 55) {
					v_xing.add(new MyXing(xing, ALUtil.getRandomNumber(5, 40) + 280, 270));
				}
				xing_count++;
				if (xing_count == 70) {
					boolchoujiangok = true;
					// Guided draw: the result comes from the fixed case list instead of the panel
					// table, and the flag is then consumed.
					if (boolpianzi) {
						switch (ALUtil.getRandomNumber(0, 4)) {
						case 0:
							choujiang_id = 58;
							break;
						case 1:
							choujiang_id = 53;
							break;
						case 2:
							choujiang_id = 44;
							break;
						case 3:
							choujiang_id = 49;
							break;
						}
						boolpianzi = false;
					} else {
						// Normal draw: the panel index picks the DataChouJiang table, and
						// getchongfu then swaps out star upgrades that are already maxed.
						switch (choujiang_index) {
						case 0:
							choujiang_id = DataChouJiang.mianfei();
							choujiang_id = getchongfu(0, choujiang_id);
							break;
						case 1:
							choujiang_id = DataChouJiang.zuanshi288();
							choujiang_id = getchongfu(1, choujiang_id);
							break;
						case 2:
							choujiang_id = DataChouJiang.zuanshi998();
							choujiang_id = getchongfu(2, choujiang_id);
							break;
						}
					}
					// Non-equipment ids choose an icon and an amount by range. For example, 203
					// gives the diamond icon and 500 diamonds, 210 loads MHVave/5.png (210 - 205),
					// and 218 loads MKVave/2.png (218 - 216).
					if (choujiang_id > 195) {
						if (choujiang_id < 201) {
							chou_icon = new LTexture("assets/Vave/jinbi.png");
							switch (choujiang_id) {
							case 196:
								getglod = 1000;
								ALUtilSound.StartMediaSound("choujianglaji"
										+ ALUtil.getRandomNumber(1, 5) + ".ogg");
								break;
							case 197:
								getglod = 3000;
								ALUtilSound.StartMediaSound("choujianglaji"
										+ ALUtil.getRandomNumber(1, 5) + ".ogg");
								break;
							case 198:
								getglod = 10000;

								break;
							case 199:
								getglod = 30000;
								break;
							case 200:
								getglod = 100000;
								ALUtilSound.StartMediaSound("choujiang4.ogg");
								break;
							}
							ALUtilSound.StartSound("choujiang0.ogg", 1);
						} else if (choujiang_id < 206) {
							chou_icon = new LTexture("assets/Vave/zuanshi.png");
							switch (choujiang_id) {
							case 201:
								getzuanshi = 50;
								ALUtilSound.StartMediaSound("choujianglaji"
										+ ALUtil.getRandomNumber(1, 5) + ".ogg");
								break;
							case 202:
								getzuanshi = 150;
								break;
							case 203:
								getzuanshi = 500;
								break;
							case 204:
								getzuanshi = 2000;
								ALUtilSound.StartMediaSound("choujiang4.ogg");
								break;
							case 205:
								getzuanshi = 6000;
								ALUtilSound.StartMediaSound("choujiangcheng.ogg");
								break;
							}
							ALUtilSound.StartSound("choujiang0.ogg", 1);
						} else if (choujiang_id < 217) {
							// The icon number here runs from 1 to 11, one above the zero-based
							// npcid (choujiang_id - 206) that the claim step uses.
							chou_icon = new LTexture("assets/Vave/MHVave/"
									+ (choujiang_id - 205) + ".png");
							ALUtilSound.StartSound("choujiang1.ogg", 1);
						} else {
							chou_icon = new LTexture("assets/Vave/MKVave/"
									+ (choujiang_id - 216) + ".png");
							ALUtilSound.StartSound("choujiang1.ogg", 1);
						}
					} else {
						// Equipment ids pick their sounds by id mod 5. For example, id 14 gives 4,
						// which plays choujiang2 and choujiang4; ids whose remainder is 1 or 2
						// play the choujianglaji1 media sound.
						if (choujiang_id % 5 >= 1 && choujiang_id % 5 < 3) {
							ALUtilSound.StartMediaSound("choujianglaji1.ogg");
						}
						if (choujiang_id % 5 == 3) {
							ALUtilSound.StartSound("choujiang1.ogg", 1);
						} else if (choujiang_id % 5 == 4) {
							ALUtilSound.StartSound("choujiang2.ogg", 1);
							ALUtilSound.StartMediaSound("choujiang4.ogg");
						} else if (choujiang_id % 5 == 0) {
							ALUtilSound.StartSound("choujiang3.ogg", 1);
							ALUtilSound.StartMediaSound("choujiangcheng.ogg");
						}
					}
				}
			}
			bei -= 0.014f;
			if (bei < 0.6f) {
				bei = 0.6f;
			}
		}
		// Slide to the previous panel. The speed grows by 18 per frame, so the outgoing move
		// passes 1000 after 11 frames (18 * 66 = 1188). The panel then switches, wrapping from 0
		// to 2, and comes back in from -600, reaching 0 after 8 frames (18 * 36 = 648).
		if (boolleft) {
			move_speed += 18;
			mapx += move_speed;
			if (!boolok) {
				if (mapx > 1000) {
					choujiang_index--;
					if (choujiang_index < 0) {
						choujiang_index = 2;
					}
					move_speed = 0;
					mapx = -600;
					boolok = true;
				}
			} else {
				if (mapx >= 0) {
					mapx = 0;
					move_speed = 0;
					boolok = false;
					boolleft = false;
					yanchi_index = 0;
					// Guide hook: on level 0 with boolyue[0] set, guide step 7 unfinished and more
					// than 998 diamonds, the guide is shown and the next draw is forced through
					// the fixed list.
					if (Data.this_guanka == 0 && Data.boolyue[0]
							&& !Data.yindao_qiangzhivave[7]) {
						if (Data.ZUANSHI > 998) {
							MyCanvas.mc.set_yindaovave(7);
							boolpianzi = true;
						}
					}
				}
			}
		}
		// Mirror of the left slide: the offset goes negative, the index wraps from 2 to 0, and the
		// new panel enters from +600.
		if (boolright) {
			move_speed += 18;
			mapx -= move_speed;
			if (!boolok) {
				if (mapx < -1000) {
					choujiang_index++;
					if (choujiang_index > 2) {
						choujiang_index = 0;
					}
					move_speed = 0;
					mapx = 600;
					boolok = true;
				}
			} else {
				if (mapx <= 0) {
					mapx = 0;
					move_speed = 0;
					boolok = false;
					boolright = false;
					yanchi_index = 0;
				}
			}
		}
	}

	public void paint(GLEx g) {
		// The panel and the dialog are dimmed to 60 percent while a slide is running.
		if (boolleft || boolright) {
			g.setAlpha(0.6f);
		}
		// Clipping to the panel frame hides the parts of a sliding panel that are outside it.
		g.setClip(bg_x, bg_y, bgx[0].getWidth(), bgx[0].getHeight());
		// All three panels share one layout with their own textures; only the free panel also
		// shows its remaining charges and the refill countdown.
		switch (choujiang_index) {
		case 0:
			g.drawTexture(bgx[0], bg_x + mapx, bg_y);
			paintchilun(g);
			painttaiji(g);
			if (!bool_chou) {
				g.drawTexture(text_img[0], bg_x + 62 + mapx, bg_y + 238);
			}
			if (boolenter_chou) {
				g.drawTexture(enter_img[0], bg_x + 77 + mapx, bg_y + 265,
						LColor.gray);
			} else {
				g.drawTexture(enter_img[0], bg_x + 77 + mapx, bg_y + 265);
			}
			g.drawString(Data.ChouJiang_COUNT + "", mapx + 305, 355.0f,
					LColor.white);
			g.drawString("/", mapx + 316, 359.0f, LColor.white);
			g.drawString("3", mapx + 327, 363.0f, LColor.white);
			// time_logic is called only from here, so free charges are refilled only while panel 0
			// is drawn with fewer than 3 charges. Minutes and seconds are zero-padded but hours
			// are not: 2 h 5 min 7 s shows as 2:05:07.
			if (Data.ChouJiang_COUNT < 3) {
				time_logic();
				if (fen < 10) {
					if (miao < 10) {
						g.drawString(shi + ":0" + fen + ":0" + miao, mapx + 260, 420.0f,LColor.white);
					} else {
						g.drawString(shi + ":0" + fen + ":" + miao, mapx + 260, 420.0f, LColor.white);
					}
				} else {
					if (miao < 10) {
						g.drawString(shi + ":" + fen + ":0" + miao, mapx + 260, 420.0f,LColor.white);
					} else {
						g.drawString(shi + ":" + fen + ":" + miao, mapx + 260, 420.0f, LColor.white);
					}
				}
			}
			break;
		case 1:
			g.drawTexture(bgx[1], bg_x + mapx, bg_y);
			paintchilun(g);
			painttaiji(g);
			if (!bool_chou) {
				g.drawTexture(text_img[1], bg_x + 62 + mapx, bg_y + 238);
			}
			if (boolenter_chou) {
				g.drawTexture(enter_img[1], bg_x + 77 + mapx, bg_y + 265,
						LColor.gray);
			} else {
				g.drawTexture(enter_img[1], bg_x + 77 + mapx, bg_y + 265);
			}
			break;
		case 2:
			g.drawTexture(bgx[2], bg_x + mapx, bg_y);
			paintchilun(g);
			painttaiji(g);
			if (!bool_chou) {
				g.drawTexture(text_img[2], bg_x + 62 + mapx, bg_y + 238);
			}
			if (boolenter_chou) {
				g.drawTexture(enter_img[2], bg_x + 77 + mapx, bg_y + 265,
						LColor.gray);
			} else {
				g.drawTexture(enter_img[2], bg_x + 77 + mapx, bg_y + 265);
			}
			break;
		}
		// The confirmation dialog is drawn inside the panel clip and alpha, before they are reset.
		if (queren != null) {
			queren.paint(g);
			g.drawString(DataString.title[5][0], 220.0f, 205.0f,LColor.black);
			g.drawString(DataString.title[5][1], 310.0f, 240.0f, LColor.black);
		}
		// The full 800x480 clip and alpha are restored so the arrows, stars and overlay draw over
		// the whole screen.
		g.setClip(0, 0, 800, 480);
		g.setAlpha(1.0f);
		if (boolenter1) {
			enter[0].paint_lightgray(g, 0, 2, 1.01f);
		} else {
			enter[0].paint(g);
		}
		if (boolenter2) {
			enter[1].paint_lightgray(g, 0, 2, 1.01f);
		} else {
			enter[1].paint(g);
		}
		int size = v_xing.size();
		for (int i = 0; i < size; i++) {
			v_xing.elementAt(i).paint(g);
		}
		// The result overlay is a black fill at alp, then two flash effects. te2 is recreated each
		// time it finishes, so it loops, while te1 plays once.
		if (boolchoujiangok) {
			g.setAlphaValue(alp);
			g.setColor(LColor.black);
			g.fillRect(0.0f, 0.0f, 800.0f, 480.0f);
			g.setAlphaValue(255);
			g.resetColor();
			if (te2 != null) {
				te2.paint(g);
				if (te2.isBoolremove()) {
					te2 = null;
					te2 = new BoolTeXiao(shan2, 8, 260, 70, 0, 0, 3, null, 235,
							0, false);
				}
			}
			if (te1 != null) {
				te1.paint(g);
				if (te1.isBoolremove()) {
					te1 = null;
				}
			}
			if (boolqueding) {
				queding.paint_gray(g, 0, 1, 1);
			} else {
				queding.paint(g);
			}
			if (choujiangzb != null) {
				choujiangzb.paint(g);
			}
		}
	}

	/**
	 * Hidden during slides; otherwise the current panel's wheel is drawn at alpha 180, rotated by
	 * xuanzhuan_index.
	 */
	public void paintchilun(GLEx g) {
		if (boolleft || boolright) {
		} else {
			g.setAlphaValue(180);
			switch (choujiang_index) {
			case 0:
				g.drawTexture(xuanzhuan[0], bg_x + 77 + mapx, bg_y + 52,
						xuanzhuan_index);
				break;
			case 1:
				g.drawTexture(xuanzhuan[1], bg_x + 77 + mapx, bg_y + 52,
						xuanzhuan_index);
				break;
			case 2:
				g.drawTexture(xuanzhuan[2], bg_x + 77 + mapx, bg_y + 52,
						xuanzhuan_index);
				break;
			}
			g.setAlphaValue(255);
		}
	}

	/**
	 * Draws the slot, then the equipment preview, then the two tai halves on top. Both halves are
	 * centred on (bg_x + 175, bg_y + 146) at scale bei using taiji[0]'s size. They are pushed
	 * apart by taiji_lenth, and the second also drops by taiji_lenth / 16, which is at most about
	 * 5 px.
	 */
	public void painttaiji(GLEx g) {
		g.drawTexture(dicao, bg_x + 135 + mapx, bg_y + 110);
		paintzhuangbei(g);
		g.drawTexture(taiji[0], bg_x + 175 - (taiji[0].getWidth() >> 1) * bei
				- taiji_lenth + mapx, bg_y + 146 - bei
				* (taiji[0].getHeight() >> 1), null, 0, null, bei, null);
		g.drawTexture(taiji[1], bg_x + 175 - (taiji[0].getWidth() >> 1) * bei
				+ taiji_lenth + mapx, bg_y + 146 + taiji_lenth / 16 - bei
				* (taiji[0].getHeight() >> 1), null, 0, null, bei, null);
	}

	/**
	 * Hold the random sheet, column and row shown by the spinning preview; they keep their values
	 * between paint calls.
	 */
	int aaa = 0;
	int xxx = 0;
	int yyy = 0;

	/**
	 * Each jun texture is a grid of 70x64 cells, five per row, and a 70x64 clip window shows one
	 * cell by shifting the sheet. During a spin a new random cell is picked every third paint. For
	 * the result, id 14 uses sheet 0, column 13 % 5 = 3 and row 13 / 5 = 2, so the sheet is drawn
	 * at bg_x + 140 - 210 and bg_y + 115 - 128.
	 */
	public void paintzhuangbei(GLEx g) {
		if (boolleft || boolright) {
		} else {
			if (!boolchoujiangok) {
				zhuangbei_index++;
				if (zhuangbei_index % 3 == 0) {
					aaa = ALUtil.getRandomNumber(0, 3);
					xxx = ALUtil.getRandomNumber(0, 5);
					yyy = ALUtil.getRandomNumber(0, 11);
				}
				g.setClip(bg_x + 140, bg_y + 115, 70, 64);
				switch (aaa) {
				case 0:
					g.drawTexture(jun[0], bg_x + 140 - xxx * 70, bg_y + 115 - yyy
							* 64);
					break;
				case 1:
					g.drawTexture(jun[1], bg_x + 140 - xxx * 70, bg_y + 115 - yyy
							* 64);
					break;
				case 2:
					g.drawTexture(jun[2], bg_x + 140 - xxx * 70, bg_y + 115 - yyy
							* 64);
					break;
				}
				g.setClip(0, 0, 800, 480);
			} else {
				if (choujiang_id > 0 && choujiang_id < 196) {
					g.setClip(bg_x + 140, bg_y + 115, 70, 64);
					if (choujiang_id < 61) {
						g.drawTexture(jun[0], bg_x + 140 - ((choujiang_id - 1)
								% 5)
								* 70,
								bg_y + 115 - ((choujiang_id - 1) / 5) * 64);
					} else if (choujiang_id < 116) {
						g.drawTexture(jun[1], bg_x + 140 - ((choujiang_id - 61)
								% 5)
								* 70,
								bg_y + 115 - ((choujiang_id - 61) / 5) * 64);
					} else {
						g.drawTexture(jun[2], bg_x + 140 - ((choujiang_id - 116)
								% 5)
								* 70,
								bg_y + 115 - ((choujiang_id - 116) / 5) * 64);
					}
					g.setClip(0, 0, 800, 480);
				} else {
					// Gold and diamond icons are drawn at 66x60, and star icons at a larger 80x74,
					// offset by 7 px to stay centred on the slot.
					if (chou_icon != null) {
						if (choujiang_id < 206) {
							g.drawTexture(chou_icon, bg_x + 142, bg_y + 117,
									66.0f, 60.0f);
						} else {
							g.drawTexture(chou_icon, bg_x + 135, bg_y + 110,
									80.0f, 74.0f);
						}
					}
				}
			}
		}
	}

	/**
	 * A press only records which control is under the touch; MouseUp acts only if the same control
	 * is still under the finger. A press outside the panel marks a possible close. While a result
	 * is shown, only the confirm button responds, and an open dialog receives every touch.
	 */
	public void MouseDown(int x, int y) {
		if (queren == null) {
			if (!boolchoujiangok) {
				if (x > enter[0].getX()
						&& x < enter[0].getX() + enter[0].getW()
						&& y > enter[0].getY()
						&& y < enter[0].getY() + enter[0].getH()) {
					boolenter1 = true;
				} else if (x > enter[1].getX()
						&& x < enter[1].getX() + enter[1].getW()
						&& y > enter[1].getY()
						&& y < enter[1].getY() + enter[1].getH()) {
					boolenter2 = true;
				} else if (x < bg_x || x > bg_x + bgx[0].getWidth()
						|| y < bg_y || y > bg_y + bgx[0].getHeight()) {
					boolenter = true;
				}
				if (!boolleft && !boolright && yanchi_index > 15) {
					if (x > bg_x + 77 && x < bg_x + 270 && y > bg_y + 265
							&& y < bg_y + 325) {
						boolenter_chou = true;
					}
				}
			} else {
				if (x > queding.getX() && x < queding.getX() + queding.getW()
						&& y > queding.getY()
						&& y < queding.getY() + queding.getH()) {
					boolqueding = true;
				}
			}
		} else {
			queren.MouseDown(x, y);
		}
	}

	public void MouseUp(int x, int y) {
		if (queren == null) {
			if (!boolchoujiangok) {
				// Releases do nothing during a slide, in the first 15 frames after one, and while
				// a draw is spinning.
				if (!boolleft && !boolright && yanchi_index > 15
						&& !bool_chou) {
					if (boolenter1 && x > enter[0].getX()
							&& x < enter[0].getX() + enter[0].getW()
							&& y > enter[0].getY()
							&& y < enter[0].getY() + enter[0].getH()) {
						boolleft = true;
					} else if (boolenter2 && x > enter[1].getX()
							&& x < enter[1].getX() + enter[1].getW()
							&& y > enter[1].getY()
							&& y < enter[1].getY() + enter[1].getH()) {
						boolright = true;
					} else if (boolenter && (x < bg_x || x > bg_x + bgx[0].getWidth()
											|| y < bg_y || y > bg_y + bgx[0].getHeight())) {
						boolclose = true;
						if (!Data.yindao_qiangzhivave[7]) {
						}
					} else if (boolenter_chou && choujiang_yanchicount > 50) {
						if (x > bg_x + 77 && x < bg_x + 270 && y > bg_y + 265
								&& y < bg_y + 325) {
							// The last open storage slot must be empty (0). This matches the claim
							// step's search, which treats the first 0 as the end of the used
							// slots.
							if (Data.CANGKU[Data.CangKu_OPENCOUNT - 1] == 0) {
								switch (choujiang_index) {
								case 0:
									// The refill timer starts when the count drops from 3 to 2, so
									// a full store does not run the clock. The new count is saved
									// on every free draw.
									if (Data.ChouJiang_COUNT > 0) {
										Data.ChouJiang_COUNT--;
										if (Data.ChouJiang_COUNT == 2) {
											Data.choujiangoldtime = System
													.currentTimeMillis();
											ALUtilRecord.setPreferences(
													Data.choujiangoldtime,
													"choujiangoldtime");
										}
										ALUtilRecord.setPreferences(
												"choujiang",
												Data.ChouJiang_COUNT);
										bool_chou = true;
									} else {
										ALUtil.showToast(MyActivity.am, "免费次数已用完", Toast.LENGTH_LONG);
									}
									break;
								case 1:
									// ALUtil.buyok(0, price) decides whether the paid draw starts;
									// if it returns false, a QueRen dialog opens instead.
									if (ALUtil.buyok(0, 288)) {
										bool_chou = true;
									} else {
										queren = new QueRen(6, 5,querenk);
									}
									break;
								case 2:
									if (ALUtil.buyok(0, 998)) {
										bool_chou = true;
									} else {
										queren = new QueRen(6, 5,querenk);
									}
									break;
								}
							} else {
								ALUtil.showToast(MyActivity.am,"仓库空间不足，快去整理下吧！", Toast.LENGTH_LONG);
								Vave.menu_index = 2;
							}
							// The button sound plays for any release on the draw button, including
							// refused draws.
							ALUtilSound.StartSound("enter0.ogg", 1);
						}
					}
				}
			} else {
				if (boolqueding) {
					if (x > queding.getX()
							&& x < queding.getX() + queding.getW()
							&& y > queding.getY()
							&& y < queding.getY() + queding.getH()) {
						// Equipment: the storage is scanned up to its first empty slot. An id not
						// already held is added to the first free newget_zhuangbei entry. The item
						// is then added through DataBaoLv and the storage array is saved.
						if (choujiang_id < 196) {
							boolean boolhava = false;
							int size = Data.CANGKU.length;
							for (int i = 0; i < size; i++) {
								if (Data.CANGKU[i] == 0) {
									break;
								}
								if (Data.CANGKU[i] == choujiang_id) {
									boolhava = true;
									break;
								}
							}
							if (!boolhava) {
								for (int i = 0; i < Data.newget_zhuangbei.length; i++) {
									if (Data.newget_zhuangbei[i] == 0) {
										Data.newget_zhuangbei[i] = choujiang_id;
										break;
									}
								}
								ALUtil.showToast(MyActivity.am, "新装备已放入仓库", Toast.LENGTH_LONG);
							} else {
								ALUtil.showToast(MyActivity.am, "已放入仓库", Toast.LENGTH_LONG);
							}
							DataBaoLv.add_cangku(choujiang_id);
							ALUtilRecord.setmyrecord("cangku", Data.CANGKU,
									Data.CangKu_OPENCOUNT);
						} else if (choujiang_id < 201) {
							Data.GLOD += getglod;
							ALUtilRecord.setPreferences("myglod", Data.GLOD);
						} else if (choujiang_id < 206) {
							Data.ZUANSHI += getzuanshi;
							ALUtilRecord.setPreferences("myzuanshi",Data.ZUANSHI);
						} else if (choujiang_id < 217) {
							int npcid = choujiang_id - 206;
							if (Data.MY_NPCSTAR[npcid] < 4) {
								Data.MY_NPCSTAR[npcid]++;
							} else {
								Data.MY_NPCSTAR[npcid] = 4;
							}
							ALUtilRecord.setmyrecord("mynpcstar", npcid,
									Data.MY_NPCSTAR[npcid]);
							ALUtil.showToast(MyActivity.am, "兵种星级提升", Toast.LENGTH_LONG);
							Data.MY_NPCHP[npcid] = ALUtilNpcCheng.getNpcHp(npcid);
							Data.MY_NPCATTACK[npcid] = ALUtilNpcCheng.getNpcAttack(npcid);
						} else {
							// Index choujiang_id - 217 is capped at 4 and saved; ids 217 to 220
							// each also recompute their own stat.
							if (Data.MY_CHENGSTAR[choujiang_id - 217] < 4) {
								Data.MY_CHENGSTAR[choujiang_id - 217]++;
							} else {
								Data.MY_CHENGSTAR[choujiang_id - 217] = 4;
							}
							ALUtilRecord.setmyrecord("mychengstar",choujiang_id - 217, Data.MY_CHENGSTAR[choujiang_id - 217]);
							switch (choujiang_id) {
							case 217:
								ALUtil.showToast(MyActivity.am, "城堡星级提升", Toast.LENGTH_LONG);
								Data.CHENG_AHP = ALUtilNpcCheng.getchengAhp();
								break;
							case 218:
								ALUtil.showToast(MyActivity.am, "石像星级提升", Toast.LENGTH_LONG);
								Data.RENGMAO_ATTACK = ALUtilNpcCheng.getMaoAttack();
								break;
							case 219:
								ALUtil.showToast(MyActivity.am, "龙头喷星级提升", Toast.LENGTH_LONG);
								Data.LONGTOU_ATTACK = ALUtilNpcCheng.getLongTouAttack();
								break;
							case 220:
								ALUtil.showToast(MyActivity.am, "二次元加速星级提升", Toast.LENGTH_LONG);
								Data.MIANBAO_SPEED = ALUtilNpcCheng.getMianbaoSpeed();
								break;
							}
						}
						// After a claim the screen returns to idle, frees the result effect and
						// restarts the 50-frame draw delay.
						init_shu();
						if (choujiangzb != null) {
							choujiangzb.pointnull();
							choujiangzb = null;
						}
						choujiang_yanchicount = 0;
					}
				}
			}
		} else {
			// Dialog button 1 switches Vave to menu 7, and button 2 only closes the dialog; both
			// release it.
			queren.MouseUp(x, y);
			if (queren.isBoolenter1()) {
				Vave.menu_index = 7;
				queren.pointnull();
				queren = null;
			} else if (queren.isBoolenter2()) {
				queren.pointnull();
				queren = null;
			}
		}
		// Clearing every press flag on release stops a later release from triggering a control
		// pressed earlier.
		boolqueding = false;
		boolenter1 = false;
		boolenter2 = false;
		boolenter = false;
		boolenter_chou = false;
	}

	public void MouseMove(int x, int y) {

	}

	/**
	 * The body runs on every third call. Whole periods elapsed since choujiangoldtime are added as
	 * charges, capped at 3. The timer then restarts from the current time, so any partial period
	 * is dropped. Otherwise the remaining time is split for display: 1 h elapsed gives 7200 s
	 * left, shown as 2:00:00.
	 */
	public void time_logic() {
		index++;
		if (index % 3 == 1) {
			Long time = Data.starttime - Data.choujiangoldtime;// 算出多少个周期了
			int jiacount = (int) (time / maxtime);
			if (jiacount >= 1) {
				Data.choujiangoldtime = System.currentTimeMillis();
				ALUtilRecord.setPreferences(Data.choujiangoldtime,"choujiangoldtime");
				Data.ChouJiang_COUNT += jiacount;
				if (Data.ChouJiang_COUNT > 3) {
					Data.ChouJiang_COUNT = 3;
				}
				ALUtilRecord.setPreferences("choujiang", Data.ChouJiang_COUNT);
			} else {
				int daotime = (int) (maxtime - time) / 1000;
				miao = daotime % 60;
				fen = (daotime / 60) % 60;
				shi = daotime / 3600;
			}
		}
	}

	/**
	 * Only star-upgrade ids (206 and up) can change. If the targeted unit or building is already
	 * at star 4, a random id from the given panel's replacement list is returned. For example,
	 * panel 1 with id 210 checks MY_NPCSTAR[4], and if that is 4, returns an entry of get288.
	 * Every other id is returned unchanged.
	 */
	public int getchongfu(int index, int jiang_id) {
		int bianchoujiang_id = jiang_id;
		if (jiang_id > 205 && jiang_id < 217) {
			int npcid = jiang_id - 206;
			switch (index) {
			case 0:
				if (Data.MY_NPCSTAR[npcid] == 4) {
					bianchoujiang_id = mianfei[ALUtil
							.getRandomNumber(0, mianfei.length)];
				}
				break;
			case 1:
				if (Data.MY_NPCSTAR[npcid] == 4) {
					bianchoujiang_id = get288[ALUtil.getRandomNumber(0,
							get288.length)];
				}
				break;
			case 2:
				if (Data.MY_NPCSTAR[npcid] == 4) {
					bianchoujiang_id = get998[ALUtil.getRandomNumber(0,
							get998.length)];
				}
				break;
			}
		} else if (jiang_id > 216) {
			int chengid = jiang_id - 217;
			switch (index) {
			case 0:
				if (Data.MY_CHENGSTAR[chengid] == 4) {
					bianchoujiang_id = mianfei[ALUtil
							.getRandomNumber(0, mianfei.length)];
				}
				break;
			case 1:
				if (Data.MY_CHENGSTAR[chengid] == 4) {
					bianchoujiang_id = get288[ALUtil.getRandomNumber(0,
							get288.length)];
				}
				break;
			case 2:
				if (Data.MY_CHENGSTAR[chengid] == 4) {
					bianchoujiang_id = get998[ALUtil.getRandomNumber(0,
							get998.length)];
				}
				break;
			}
		} else {
			bianchoujiang_id = jiang_id;
		}
		return bianchoujiang_id;
	}
}
