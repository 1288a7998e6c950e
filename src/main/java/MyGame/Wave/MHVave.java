/*
 * Shows a clipped, scrollable list of 11 rows, each with portrait, title and stars, plus either a
 * level or a lock with its unlock stage; beside it sits a draggable scroll handle, and an exit
 * button is also drawn. The scroll offset hd_len runs from 0 at the top down to the negative
 * max_len. It is moved by finger drags, by a decaying fling in hua_logic, or by dragging the
 * handle, and logic keeps it proportional to the handle offset tishi_len. Tapping a row without
 * dragging sets the static open_index, and while that is nonzero, logic, paint and mouse input go
 * to an SMHVave sub-view. Callers run logic and paint each frame, forward mouse events, and poll
 * isBoolcolse for the exit tap.
 */
package MyGame.Wave;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.MyImage;
import MyGame.Tool.MyImage_Gray;

import loon.core.graphics.LColor;
import loon.core.graphics.LFont;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class MHVave {
	// 图片类
	// 主界面地图 元素
	private LTexture img_photo[] = new LTexture[11];
	// 标题
	private LTexture img_title[] = new LTexture[11];
	/**
	 * Five portrait backgrounds; each row picks one by its index in Data.MY_NPCPHOTOSE.
	 */
	private LTexture img_photose[] = new LTexture[5];
	/**
	 * Handle frames: [0] idle, [1] while pressed or while the list is dragged, [2] shown briefly
	 * after a quick triple tap.
	 */
	private LTexture tishi[] = new LTexture[3];
	/**
	 * Exit button frames: [0] normal, [1] pressed, [2] the short periodic glint.
	 */
	private MyImage exter1[] = new MyImage[3];
	private LTexture hei;
	private LTexture bai;
	private LTexture suo;
	private LTexture bgx;
	private LTexture lan;
	private LTexture img_xing;
	private LTexture mbgx;
	private MyImage_Gray qrbai;
	// 蓝色条的高度
	private int lan_h;
	// boolean
	private boolean booltishiku;
	private boolean booltishi;

	private boolean boolexter;
	private boolean boolcolse;

	// 数字类
	private int bgx_x, bgx_y, hua_w, hua_h, bgx_w, bgx_h, hua_x, hua_y, tishi_w, max_len, hd_len;

	/**
	 * Scroll offset when the current drag began; a drag adds the finger's travel to it.
	 */
	private int mapy;
	/**
	 * One-based index of the pressed row, or 0 when none.
	 */
	private int enter_index, enter_y;
	// 提示条需要的变量
	private int tishi_h, tishi_leny, tishi_len, max_tsl;
	/**
	 * True while the press started on the scroll handle, so moves drive tishi_len instead of the
	 * list.
	 */
	private boolean boolentert;
	private int tishi_count, tishi_entercount;
	private int tishiku_count;
	private LTexture shuzi;
	private int open_tiaocount;
	// 当前打开的条目, 0为未打开
	public static int open_index;

	/**
	 * boolok: the press has not moved 10 px yet and can still open a row; boolup: finger released,
	 * fling running.
	 */
	private boolean boolok, boolup;
	private SMHVave smhv;
	// 滑动时候的计数器以及速度
	private int hua_count;
	/**
	 * Fling speed in px per frame, clamped to ±30.
	 */
	private float hua_speed;
	/**
	 * Per-frame change applied to hua_speed, opposite in sign so the fling slows toward zero.
	 */
	private float hua_suaijian;

	private int enter_count;
	private boolean boolyuan;

	public MHVave(LTexture hei, LTexture bai, LTexture suo, LTexture bgx, LTexture lan, LTexture img_tishi[], LTexture mbgx,
			MyImage_Gray qrbai, LTexture shuzi, MyImage img_exter1[], LTexture img_xing) {
		int i;
		for (i = 0; i < 11; i++) {
			img_photo[i] = new LTexture("assets/Vave/MHVave/" + (i + 1) + ".png");
			img_title[i] = new LTexture("assets/Vave/MHVave/title" + " (" + (i + 1) + ").png");
		}
		for (i = 0; i < 5; i++) {
			img_photose[i] = new LTexture("assets/Vave/MHVave/se" + i + ".png");
		}
		this.hei = hei;
		this.bai = bai;
		this.suo = suo;
		this.bgx = bgx;
		this.lan = lan;
		this.img_xing = img_xing;
		tishi[0] = img_tishi[0];
		tishi[1] = img_tishi[1];
		tishi[2] = img_tishi[2];
		this.mbgx = mbgx;
		this.qrbai = qrbai;
		this.exter1 = img_exter1;
		// Handle travel distance: track height minus handle height, plus 20.
		lan_h = lan.getHeight() - img_tishi[0].getHeight() + 20;
		bgx_x = 75;
		bgx_y = 45;
		hua_w = hei.getWidth();
		hua_h = hei.getHeight();
		bgx_w = bgx.getWidth() - 90;
		bgx_h = bgx.getHeight() - 70;
		hua_x = bgx_x + 55;
		hua_y = bgx_y + 35;
		tishi_w = img_tishi[0].getWidth();

		// Negative when the 11 rows are taller than the viewport, e.g. bgx_h 300 and hua_h 100
		// give -800, the lowest allowed hd_len.
		max_len = bgx_h - 11 * hua_h;
		tishi_h = img_tishi[0].getHeight();
		this.shuzi = shuzi;
		// Reduces to -lan_h for any nonzero max_len: the lowest handle offset.
		max_tsl = (int) ((double) (max_len * lan_h) / (-max_len));
		smhv = new SMHVave(mbgx, qrbai, shuzi, this.img_xing);
		// Counts leading rows with a nonzero level, stopping at the first 0.
		for (i = 0; i < Data.MY_NPCLV.length; i++) {
			if (Data.MY_NPCLV[i] == 0)
				break;
			open_tiaocount++;
		}
		Vave.menu_index = 1;
	}

	public boolean isBoolcolse() {
		return boolcolse;
	}

	// 初始化列表状态
	public void init() {
		// Scrolls back to the top; with hd_len 0 the derived tishi_len is also 0.
		hd_len = 0;
		open_index = 0;
		enter_index = 0;
		tishi_len = (int) ((double) (hd_len * lan_h) / (-max_len));
		boolcolse = false;
	}

	/**
	 * Frees only the textures this class loaded itself; the ones passed in stay with the caller.
	 */
	public void pointnull() {
		int i;
		for (i = 0; i < 11; i++) {
			img_photo[i].dispose();
			img_photo[i] = null;
			img_title[i].dispose();
			img_title[i] = null;
		}
		for (i = 0; i < 5; i++) {
			img_photose[i].dispose();
			img_photose[i] = null;
		}
		smhv.pointnull();
		System.gc();
	}

	// 逻辑
	public void logic() {
		if (open_index != 0) {
			// 将逻辑传给选关
			smhv.logic();
		} else {
			tishi_count++;
			enter_count++;
			// 远光
			if (boolyuan) {
				// The glint lasts 5 frames, then stays off for 71 frames.
				if (enter_count > 4) {
					boolyuan = !boolyuan;
					enter_count = 0;
				}
			} else {
				if (enter_count > 70) {
					boolyuan = !boolyuan;
					enter_count = 0;
				}
			}
			// 滑动逻辑
			hua_logic();
			if (boolentert) {
				// Handle drag drives the list, e.g. tishi_len -100, max_len -800, lan_h 200 give
				// hd_len -400.
				hd_len = (int) ((double) tishi_len * (-max_len) / lan_h);
			} else {
				// 提示条按限制在范围内的滑动距离计算, hd_len 本身不变
				int clamped_len;
				// Drags may overshoot by 50 px, so the handle uses the in-range value to stay on
				// its track.
				if (hd_len < max_len) {
					clamped_len = max_len;
				} else if (hd_len > 0) {
					clamped_len = 0;
				} else {
					clamped_len = hd_len;
				}
				tishi_len = (int) ((double) (lan_h * clamped_len) / (-max_len));
			}
		}
	}

	// 滑动逻辑
	public void hua_logic() {
		hua_count++;
		if (boolup) {
			hua_speed += hua_suaijian;
			// Stops speed at zero instead of letting the deceleration reverse it.
			if (hua_suaijian > 0) {
				if (hua_speed > 0) {
					hua_speed = 0;
				}
			} else {
				if (hua_speed < 0) {
					hua_speed = 0;
				}
			}
			hd_len = (int) (hd_len + hua_speed);
			// mapy takes the unclamped position, before the range clamp below.
			mapy = hd_len;
			if (hd_len < max_len) {
				hd_len = max_len;
			} else if (hd_len > 0) {
				hd_len = 0;
			}
		}
	}

	public void paint(GLEx g) {
		// 显示滑动背景
		g.drawTexture(bgx, bgx_x, bgx_y);
		// 剪切
		g.setClip(hua_x, hua_y, bgx_w, bgx_h);
		// 绘制地图
		for (int i = 0; i < 11; i++) {
			g.drawTexture(hei, hua_x, hua_y + hua_h * i + hd_len);
			// 头像背景
			g.drawTexture(img_photose[Data.MY_NPCPHOTOSE[i]], hua_x + 6, hua_y + hua_h * i + hd_len + 8);
			// 头像
			g.drawTexture(img_photo[i], hua_x + 6, hua_y + hua_h * i + hd_len + 8);
			// 标题
			g.drawTexture(img_title[i], hua_x + 110, hua_y + hua_h * i + hd_len + 14);
			// 星星
			for (int c = 0; c <= Data.MY_NPCSTAR[i]; c++) {
				// The loop is inclusive, so a star count of n draws n+1 stars.
				g.drawTexture(img_xing, hua_x + 90 + (img_xing.getWidth() + 5) * c, hua_y + hua_h * i + hd_len + 49);
			}
			// 开关
			if (Data.MY_NPCLV[i] > 0) {
				g.setFont(LFont.getFont(32));
				g.setColor(LColor.white);
				g.drawString("Lv ", hua_x + 300, hua_y + hua_h * i + hd_len + 56);
				g.setFont(LFont.getFont(28));
				g.setColor(LColor.white);
				// Levels of 10 or more show "max".
				if (Data.MY_NPCLV[i] < 10) {
					g.drawString(Data.MY_NPCLV[i] + "", hua_x + 356, hua_y + hua_h * i + hd_len + 55);
				} else {
					g.drawString("max", hua_x + 350, hua_y + hua_h * i + hd_len + 55);
				}
				g.resetFont();
				g.resetColor();
			} else {
				g.drawTexture(suo, hua_x, hua_y + hua_h * i + hd_len);
				paintUnlock(g, i);
			}
			if (enter_index != 0 && i == enter_index - 1) {
				g.drawTexture(bai, hua_x, hua_y + hua_h * i + hd_len);
			}
		}
		// Removes the list clip; 800x480 is the full drawing area.
		g.setClip(0, 0, 800, 480);
		g.drawTexture(lan, hua_x + hua_w + 50, hua_y + 30);
		if (booltishi) {
			// The handle is drawn at its base position minus tishi_len, so a negative tishi_len
			// moves it down the track.
			g.drawTexture(tishi[1], hua_x + hua_w + 30, hua_y + 20 - tishi_len);
		} else if (booltishiku) {
			g.drawTexture(tishi[2], hua_x + hua_w + 28, hua_y + 15 - tishi_len);
			// tiishiku_count is advanced by paint calls, so the triple-tap frame lasts 41 paints.
			tishiku_count++;
			if (tishiku_count > 40) {
				tishiku_count = 0;
				booltishiku = false;
			}
		} else {
			g.drawTexture(tishi[0], hua_x + hua_w + 30, hua_y + 20 - tishi_len);
		}
		if (boolexter) {
			exter1[1].paintx(g, -20);
		} else {
			if (boolyuan) {
				exter1[2].paintx(g, -20);
			} else {
				exter1[0].paintx(g, -20);
			}
		}
		if (open_index != 0) {
			// 半透遮挡SMHV
			g.setAlphaValue(190);
			g.setColor(LColor.black);
			g.fillRect(0.0F, 0.0F, 800.0F, 480.0F);
			g.setAlphaValue(255);
			g.resetColor();
			smhv.paint(g);
		}

	}

	// 绘制未解锁的关卡条件
	public void paintUnlock(GLEx g, int now) {
		// Row 0 has no case, so no unlock text is drawn for it.
		switch (now) {
		case 1:
			g.drawString("第" + 2 + "关后开启", hua_x + 290, hua_y + hua_h * now + hd_len + 55, LColor.white);
			break;
		case 2:
			g.drawString("第" + 6 + "关后开启", hua_x + 290, hua_y + hua_h * now + hd_len + 55, LColor.white);
			break;
		case 3:
			g.drawString("第" + 10 + "关后开启", hua_x + 290, hua_y + hua_h * now + hd_len + 55, LColor.white);
			break;
		case 4:
			g.drawString("第" + 13 + "关后开启", hua_x + 290, hua_y + hua_h * now + hd_len + 55, LColor.white);
			break;
		case 5:
			g.drawString("第" + 18 + "关后开启", hua_x + 290, hua_y + hua_h * now + hd_len + 55, LColor.white);
			break;
		case 6:
			g.drawString("第" + 19 + "关后开启", hua_x + 290, hua_y + hua_h * now + hd_len + 55, LColor.white);
			break;
		case 7:
			g.drawString("第" + 22 + "关后开启", hua_x + 290, hua_y + hua_h * now + hd_len + 55, LColor.white);
			break;
		case 8:
			g.drawString("第" + 27 + "关后开启", hua_x + 290, hua_y + hua_h * now + hd_len + 55, LColor.white);
			break;
		case 9:
			g.drawString("第" + 33 + "关后开启", hua_x + 290, hua_y + hua_h * now + hd_len + 55, LColor.white);
			break;
		case 10:
			g.drawString("第" + 41 + "关后开启", hua_x + 290, hua_y + hua_h * now + hd_len + 55, LColor.white);
			break;
		}

	}

	public void MouseDown(int x, int y) {
		if (open_index == 0) {
			// 判断是否击中退出
			if (x > exter1[0].getX() - 20 && x < exter1[0].getX() + exter1[0].getW() - 20 && y > exter1[0].getY()
					&& y < exter1[0].getY() + exter1[0].getH()) {
				boolexter = true;
			}
			// The press point is the reference for drag distance, fling speed and handle drags.
			enter_y = y;

			boolup = false;
			boolok = true;
			hua_count = 0;
			hua_speed = 0;
			hua_suaijian = 0;
			// A row is hit only inside the list column and between its top and bottom edges at the
			// current scroll offset.
			if (y > bgx_y + 50 && y < bgx_y + 50 + bgx_h) {
				for (int i = 0; i < 11; i++) {
					if (x > hua_x - 40 && x < hua_x + hua_w && y > hua_y + hd_len + hua_h * i
							&& y < hua_y + hd_len + (i + 1) * hua_h) {
						enter_index = i + 1;
					}
				}
			}
			// 提示
			if (x > hua_x + hua_w + 30 && x < hua_x + hua_w + 30 + tishi_w && y > hua_y + 10 - tishi_len
					&& y < hua_y + 10 - tishi_len + tishi_h) {
				boolentert = true;
				ALUtilSound.StartSound("enter0.ogg", 1f);
				if (!booltishiku) {
					booltishi = true;
					// A tap more than 25 frames after the previous one restarts the count at 1;
					// faster taps add up toward the triple-tap frame.
					if (tishi_count > 25) {
						tishi_count = 0;
						tishi_entercount = 1;
					} else {
						tishi_count = 0;
						tishi_entercount++;
					}
				}
				// Handle offset at press time; MouseMove adds the finger travel to it.
				tishi_leny = tishi_len;
			}
		} else {
			smhv.MouseDown(x, y);
		}
	}

	public void MouseUp(int x, int y) {
		if (open_index == 0) {
			if (boolexter) {
				if (x > exter1[0].getX() - 20 && x < exter1[0].getX() + exter1[0].getW() - 20 && y > exter1[0].getY()
						&& y < exter1[0].getY() + exter1[0].getH()) {
					boolcolse = true;
					ALUtilSound.StartSound("enter0.ogg", 1f);
				}
			}
			// tishi
			if (tishi_entercount >= 3) {
				booltishiku = true;
				tishi_entercount = 0;
			}

			// hua
			if (!boolentert) {
				boolup = true;
				if (hua_count != 0) {
					// Integer division runs first, e.g. 100 px over 10 frames gives 10 * 1.6 = 16,
					// while 30 px over 40 frames gives 0.
					hua_speed = (y - enter_y) / hua_count * 1.6f;
				}

				if (hua_speed > 30) {
					hua_speed = 30;
				} else if (hua_speed < -30) {
					hua_speed = -30;
				}

				if (hua_speed > 0) {
					// At 0.9 per frame, a speed of 16 reaches zero in 18 frames.
					hua_suaijian = -0.9f;
				} else {
					hua_suaijian = 0.9f;
				}
			}
			boolentert = false;
			boolexter = false;
			booltishi = false;
			// A row opens only if the finger never dragged and was released inside the list area.
			if (boolok) {
				if (enter_index != 0) {
					if (y > bgx_y + 50 && y < bgx_y + 50 + bgx_h) {
						if (x > hua_x - 40 && x < hua_x + hua_w) {
							open_index = enter_index;

							smhv.init();

							ALUtilSound.StartSound("enter0.ogg", 1f);
						}

					}
				}
			}

			enter_index = 0;
			// Stores where the next drag starts from.
			mapy = hd_len;
		} else {
			smhv.MouseUp(x, y);
		}
	}

	public void MouseMove(int x, int y) {
		if (open_index == 0) {
			if (x > hua_x - 40 && x < hua_x + hua_w) {
				// Moves under 10 px from the press keep it a tap; once boolok is false, every
				// later move scrolls.
				if (boolok && y - enter_y < 10 && y - enter_y > -10) {
					boolok = true;
				} else {
					hd_len = y - (enter_y - mapy);

					// Lets the list overshoot by 50 px at either end; logic clamps it back.
					if (hd_len < max_len - 50) {
						hd_len = max_len - 50;
					} else if (hd_len > 50) {
						hd_len = 50;
					}
					boolok = false;
					booltishi = true;
				}
			} else {
				if (boolentert) {
					// Moving the finger down lowers tishi_len, which moves the handle down and,
					// through logic, scrolls the list.
					tishi_len = tishi_leny + enter_y - y;

					if (tishi_len > 0) {
						tishi_len = 0;
					} else if (tishi_len < max_tsl) {
						tishi_len = max_tsl;
					}

				}
			}
		}
	}

}
