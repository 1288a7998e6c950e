/*
 * Draws and drives the in-battle HUD: hero portrait and health bar, the energy meter with its
 * rotating gears, summon cards, skill buttons, the pause button and an optional boss intro effect.
 * The constructor loads textures and picks the starting energy level from Data. logic() runs each
 * tick: it grows and caps the shared Data.MIANBAOC energy, advances card and skill cooldowns and
 * runs the stage-54 tutorial prompts. paint() draws everything and ends with paint_mianbao().
 * MouseDown() spends energy on upgrades, summons or skills and records the choice in enter_index;
 * MouseUp() clears it, so callers must read it between the two. pointnull() disposes all textures
 * and leaves the object unusable.
 */
package MyGame.Game;

import MyGame.Npc.Hero;
import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.EmengShenYuanTeXiao;
import MyGame.Tool.MyImage;
import MyGame.Tool.MyImagecd;
import MyGame.Tool.MyImagejinengcd;

import com.miriza.ruigame.MyCanvas;

import loon.core.geom.Matrix;
import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class GameUI {

	/**
	 * boolenter is true while the pause button is held; boolenter_any tells the caller that the
	 * press landed on some HUD element. MouseUp() clears both.
	 */
	private boolean boolenter, boolenter_any;// 基本要素点中判断
	/**
	 * Holds the summon id (1 to 11), or 100 plus the skill id, chosen by the current press; 0
	 * means nothing was chosen.
	 */
	private int enter_index;// 点中索引

	private LTexture[] heroxue = new LTexture[3];// 英雄血条滴血区
	/**
	 * Which of the three health textures paint() chose this frame; 2 is the lowest-health one.
	 */
	private int xue_index;
	// 英雄头像
	private LTexture[] herotitle = new LTexture[3];
	private LTexture herodi;
	private LTexture shuzi;
	private LTexture herolvshuzi;

	private MyImage[] stop = new MyImage[2];

	// 技能
	private MyImagejinengcd[] jineng = new MyImagejinengcd[3];
	/**
	 * Offsets of the skill buttons from (550, 395), which puts them at x = 550, 635 and 720.
	 */
	private int[] dx = { 0, 85, 170 };// 技能头像
	private int[] dy = { 0, 0, 0 };
	// 召唤
	private LTexture[] ditiao = new LTexture[3];
	private MyImagecd[] img_photo = new MyImagecd[5];
	private LTexture[] img_photose = new LTexture[5];
	private MyImage di;
	private LTexture cilun;

	/**
	 * Pixel widths filled by a full health bar and a full energy bar; the energy width is the bar
	 * texture width minus 23.
	 */
	private int xue_w, ditiao_w;// 血条 能量条宽
	private int mianbao_more;// 能量上限加成

	/**
	 * Alpha for the low-health bar; it swings between about 0.6 and 1 in steps of alpha_speed.
	 */
	private float alpha;
	private float alpha_speed = 0.04f;
	private float bei = 1;// 能量条放大倍数
	private float bei_speed = 0.005f;
	private float mianbao_speed2;// 1级能量增长速度
	private float mianbao_speed3;// 2级能量增长速度

	private int xuan_count;
	/**
	 * Base gear rotation per tick; logic() adds 2 more for each energy level.
	 */
	private int xuan;// 旋转速度
	/**
	 * Energy level 0, 1 or 2; it selects the growth speed, the cap in Data.MIANBAOALL and the bar
	 * texture.
	 */
	private int mianbao_level;// 能量条状态

	private Matrix matrix;
	private Matrix matrix1;

	// boss形象
	private LTexture bossx;
	private EmengShenYuanTeXiao te_bossx;

	public int getCilun_level() {
		return mianbao_level;
	}

	public void setCilun_level(int cilun_level) {
		this.mianbao_level = cilun_level;
	}

	public int getEnter_index() {
		return enter_index;
	}

	public void setEnter_index(int enter_index) {
		this.enter_index = enter_index;
	}

	public boolean isBoolenter_any() {
		return boolenter_any;
	}

	public void setBoolenter_any(boolean boolenter_any) {
		this.boolenter_any = boolenter_any;
	}

	public GameUI() {
		heroxue[0] = new LTexture("assets/game/gameui/xue1.png");
		heroxue[1] = new LTexture("assets/game/gameui/xue2.png");
		heroxue[2] = new LTexture("assets/game/gameui/xue3.png");

		for (int i = 0; i < herotitle.length; i++) {
			herotitle[i] = new LTexture("assets/game/gameui/hero (" + (i + 1)
					+ ").png");
		}
		herodi = new LTexture("assets/game/gameui/herodi.png");
		shuzi = new LTexture("assets/Vave/shuzi2.png");
		herolvshuzi = new LTexture("assets/guodu/zi.png");
		di = new MyImage("game/gameui/di.png", 5, 305);
		for (int i = 0; i < ditiao.length; i++) {
			ditiao[i] = new LTexture("assets/game/gameui/ditiao (" + (i + 1)
					+ ").png");
		}
		cilun = new LTexture("assets/game/gameui/cilun.png");

		stop[0] = new MyImage("game/gamestop/stop (1).png", 710, 0);
		stop[1] = new MyImage("game/gamestop/stop (2).png", 710, 0);

		xue_w = heroxue[0].getWidth();
		ditiao_w = ditiao[0].getWidth() - 23;

		// Bonus added to the energy cap: 10 per point of Data.MY_CHENGSTAR[3], so 3 gives 30.
		mianbao_more = Data.MY_CHENGSTAR[3] * 10;

		initphoto();
		init_jineng();

		alpha = 0.6f;
		mianbao_speed2 = 1.5f * Data.MIANBAO_SPEED;
		mianbao_speed3 = 2.0f * Data.MIANBAO_SPEED;

		xuan = 4;

		// boss形象
		switch (Data.bossguanka_index) {
		// Only boss stages 1 and 2 get an intro effect. For any other index, bossx and te_bossx
		// stay null and logic() and paint() skip them.
		case 1:
			bossx = new LTexture("assets/game/bossx (1).png");
			te_bossx = new EmengShenYuanTeXiao(bossx, 1, 0, 150, 0, 0, 30,
					null, 450, 12, false);
			break;
		case 2:
			bossx = new LTexture("assets/game/bossx (2).png");
			te_bossx = new EmengShenYuanTeXiao(bossx, 1, 0, 150, 0, 0, 30,
					null, 450, 12, false);
			break;
		}

		if (Data.MY_CHENGLV[3] == 10) {// 如果等级达到10级 则一开始就2级
			mianbao_level = 2;
		} else if (Data.MY_CHENGLV[3] > 4) {
			mianbao_level = 1;
		}
		matrix = new Matrix();
		matrix1 = new Matrix();

	}

	/**
	 * Disposes every texture and nulls the arrays, so the object must not be ticked or painted
	 * afterwards. The card and skill loops dispose only the slots that initphoto() and
	 * init_jineng() filled, using the same Data selections, so those must not change in between.
	 */
	public void pointnull() {
		heroxue[0].dispose();
		heroxue[0] = null;
		heroxue[1].dispose();
		heroxue[1] = null;
		herolvshuzi.dispose();
		herolvshuzi = null;
		heroxue[2].dispose();
		heroxue[2] = null;
		for (int i = 0; i < herotitle.length; i++) {
			herotitle[i].dispose();
			herotitle[i] = null;
		}
		herotitle = null;
		herodi.dispose();
		herodi = null;
		shuzi.dispose();
		shuzi = null;
		di.pointnull();
		di = null;
		for (int i = 0; i < ditiao.length; i++) {
			ditiao[i].dispose();
			ditiao[i] = null;
		}
		ditiao = null;
		cilun.dispose();
		cilun = null;
		stop[0].pointnull();
		stop[0] = null;
		stop[1].pointnull();
		stop[1] = null;

		for (int i = 0, pp = Data.XUANZHONG.length; i < pp; i++) {
			if (Data.XUANZHONG[i] != 0) {
				img_photo[i].pointnull();
				img_photo[i] = null;
			}
			img_photose[i].dispose();
			img_photose[i] = null;
		}
		img_photo = null;
		img_photose = null;
		// 技能
		for (int i = 0, pp = Data.jineng_xuanzhong.length; i < pp; i++) {
			if (Data.jineng_xuanzhong[i] != 0) {
				jineng[i].pointnull();
				jineng[i] = null;
			}
		}
		jineng = null;
		// boss形象
		if (bossx != null) {
			bossx.dispose();
			bossx = null;
		}
		te_bossx = null;
	}

	/**
	 * Builds one cooldown card for each selected summon in Data.XUANZHONG, with slot i at x = i*95
	 * + 10, and always loads the background texture se<i>. The selection array must hold at most
	 * five entries, the size of img_photo.
	 */
	public void initphoto() {
		for (int i = 0, pp = Data.XUANZHONG.length; i < pp; i++) {
			if (Data.XUANZHONG[i] != 0) {
				img_photo[i] = new MyImagecd("Vave/MHVave/"
						+ Data.XUANZHONG[i] + ".png", i * 95 + 10, 395,
						Data.XUANZHONG[i]);
			}
			img_photose[i] = new LTexture("assets/Vave/MHVave/se" + i + ".png");
		}
	}

	/**
	 * Creates a skill button for each nonzero entry of Data.jineng_xuanzhong. Its cooldown comes
	 * from Data.jineng_cd at the skill id minus 5, so id 5 reads entry 0.
	 */
	public void init_jineng() {
		for (int i = 0, pp = Data.jineng_xuanzhong.length; i < pp; i++) {
			if (Data.jineng_xuanzhong[i] != 0) {
				jineng[i] = new MyImagejinengcd("vavehero/wuji/jineng ("
						+ Data.jineng_xuanzhong[i] + ").png", dx[i] + 550,
						dy[i] + 395, Data.jineng_cd[(Data.jineng_xuanzhong[i] - 5)]);
			}
		}
	}

	public void logic() {
		if (te_bossx != null) {
			te_bossx.logic();
		}

		// Each tick, energy grows at the base rate at level 0, 1.5 times it at level 1, or twice
		// it at level 2.
		switch (mianbao_level) {
		case 0:
			Data.MIANBAOC += Data.MIANBAO_SPEED;
			break;
		case 1:
			Data.MIANBAOC += mianbao_speed2;
			break;
		case 2:
			Data.MIANBAOC += mianbao_speed3;
			break;
		}

		// 召唤引导
		if (Data.play_guanka == 54 && !Data.bool_duihua_pause) {
			if (!Data.yindao_feiqiangzhi[8]) {
				if (Data.bool_duihua[0]) {
					MyCanvas.mc.set_yindao(108, true);
					System.out.println("城堡");
				}
			}
			// Past 30 energy the prompts follow a fixed order. At level 0 the summon prompt comes
			// first, then the gear upgrade. At higher levels the unit prompts unlock at 40, 50 and
			// 90 energy. Each prompt is shown until its Data.yindao_qiangzhi flag is set.
			if (Data.MIANBAOC > 30) {
				switch (mianbao_level) {
				case 0:// 首先引导召唤
					if (!Data.yindao_qiangzhi[0]) {
						MyCanvas.mc.set_yindao(0, true);
						System.out.println("执行召唤");
					} else {// 齿轮升级
						if (!Data.yindao_qiangzhi[1]) {
							MyCanvas.mc.set_yindao(1, true);
							System.out.println("执行齿轮升级");
						}
					}
					break;
				case 1:
				case 2:
					if (Data.MIANBAOC >= 40) {
						if (!Data.yindao_qiangzhi[3]) {
							MyCanvas.mc.set_yindao(3, true);
							System.out.println("召唤弓箭手");
						} else if (!Data.yindao_qiangzhi[4]) {
							MyCanvas.mc.set_yindao(4, true);
							System.out.println("召唤娜娜");
						}
					}
					if (Data.MIANBAOC >= 50) {// 按治疗
						if (!Data.yindao_qiangzhi[5]) {
							MyCanvas.mc.set_yindao(5, true);
							System.out.println("召唤医生");
						}
					}
					if (Data.MIANBAOC >= 90) {
						if (!Data.yindao_qiangzhi[6]) {
							MyCanvas.mc.set_yindao(6, true);
							System.out.println("召唤大将军");
						}
					}
					break;
				}
			}
			// Reads jineng[0] directly, so stage 54 needs a skill in the first slot.
			if (jineng[0].isBoolok()) {// 按技能
				if (!Data.yindao_qiangzhi[2]) {
					MyCanvas.mc.set_yindao(2, true);
					System.out.println("释放技能");
				}
			}
		}

		// Clamps energy to the level cap plus the star bonus; with a cap of 100 and two stars, 125
		// is cut to 120.
		if (Data.MIANBAOC > Data.MIANBAOALL[mianbao_level]
				+ Data.MY_CHENGSTAR[3] * 10) {
			Data.MIANBAOC = Data.MIANBAOALL[mianbao_level]
					+ Data.MY_CHENGSTAR[3] * 10;
		}
		// The gear turns 4 units per tick at level 0 and 8 at level 2.
		xuan_count += xuan + mianbao_level * 2;

		alpha += alpha_speed;
		// The direction flips only after a bound has been crossed, so alpha can step slightly
		// outside 0.6 to 1.
		if (alpha > 1 || alpha < 0.6f) {
			alpha_speed = -alpha_speed;
		}
		// 召唤
		for (int i = 0, pp = Data.XUANZHONG.length; i < pp; i++) {
			if (Data.XUANZHONG[i] != 0) {
				img_photo[i].logic();
			}
		}

		for (int i = 0, pp = Data.jineng_xuanzhong.length; i < pp; i++) {
			if (Data.jineng_xuanzhong[i] != 0) {
				jineng[i].logic();
			}

		}
	}

	public void paint(GLEx g) {
		g.drawTexture(herodi, 0, 10);

		ALUtil.drawShuZiSuo(g, herolvshuzi, Data.HERO_LV, 96, 58, 1, null);
		// 按剩余血量选择头像和血条
		if (Hero.hero_chp < Data.HERO_AHP * 0.3) {
			g.drawTexture(herotitle[2], 8, 0);
			xue_index = 2;
		} else if (Hero.hero_chp < Data.HERO_AHP * 0.65) {
			g.drawTexture(herotitle[1], 8, 0);
			xue_index = 1;
		} else {
			g.drawTexture(herotitle[0], 8, 0);
			xue_index = 0;
		}
		// Clips the bar to the health fraction of xue_w; with xue_w 200 and half health, 100
		// pixels show from x = 96.
		g.setClip(96, 0, (int) (Hero.hero_chp * xue_w / Data.HERO_AHP), 480);
		switch (xue_index) {
		case 0:
			g.drawTexture(heroxue[0], 96, 28);
			break;
		case 1:
			g.drawTexture(heroxue[1], 96, 28);
			break;
		case 2:
			g.setAlpha(alpha);
			g.drawTexture(heroxue[2], 96, 28);
			g.setAlpha(1.0f);
			break;
		}
		// Restores the full 800x480 clip for the rest of the HUD.
		g.setClip(0, 0, 800, 480);

		int pp = Data.XUANZHONG.length;
		for (int c = 0; c < pp; c++) {
			if (Data.XUANZHONG[c] != 0) {
				int vv = Data.XUANZHONG[c] - 1;
				// vv is the zero-based index into the per-unit Data tables, while the switch tests
				// the id itself.
				switch (vv + 1) {
				case 1:
				case 2:
				case 3:
				case 5:
				case 7:
				case 9:
				case 10: // 不能无限召唤系列

					// Cooldown cards are grayed only while their cost exceeds current energy.
					if (Data.MY_NPCMIANBAO[vv] > Data.MIANBAOC) {
						g.drawTexture(img_photose[Data.MY_NPCPHOTOSE[vv]],
								(img_photose[0].getWidth() + 15) * c + 10, 395,
								LColor.gray, 0, null, 1, null);
					} else {
						g.drawTexture(
								img_photose[Data.MY_NPCPHOTOSE[vv]],
								(img_photose[0].getWidth() + 15)
										* c
										+ 10,
								395, null, 0, null, 1, null);
					}

					break;
				case 4:
				case 6:
				case 8:
				case 11: // 无限召唤系列,一张一张控制
					// One-at-a-time cards are grayed when the unit is unaffordable, or when
					// Data.ONLY_ONE marks it as already summoned.
					if (Data.MY_NPCMIANBAO[vv] <= Data.MIANBAOC
							&& Data.ONLY_ONE[vv] == 0) {
						g.drawTexture(
								img_photose[Data.MY_NPCPHOTOSE[vv]],
								(img_photose[0].getWidth() + 15) * c + 10, 395,
								null, 0, null, 1, null);
					} else {
						g.drawTexture(img_photose[Data.MY_NPCPHOTOSE[vv]],
								(img_photose[0].getWidth() + 15) * c + 10, 395,
								LColor.gray, 0, null, 1, null);
					}
					break;
				}
				// The card image and its cooldown overlay are drawn over the background.
				img_photo[c].paint(g);
			}
		}
		// 技能
		int pp1 = Data.jineng_xuanzhong.length;
		for (int i = 0; i < pp1; i++) {
			if (Data.jineng_xuanzhong[i] != 0) {
				jineng[i].paint(g);
			}
		}

		if (boolenter) {
			stop[1].paint(g);
		} else {
			stop[0].paint(g);
		}

		if (te_bossx != null) {
			te_bossx.paint(g);
			// The boss effect plays once. When it reports removal, its texture is disposed and
			// both fields are nulled, which also stops its logic().
			if (te_bossx.isBoolremove()) {
				bossx.dispose();
				bossx = null;
				te_bossx = null;
			}
		}

		// The energy meter is drawn last; it may change the matrix and colour, and it restores
		// them itself.
		paint_mianbao(g);
	}

	public void paint_mianbao(GLEx g) {
		// When an upgrade is affordable (30 energy at level 0, 65 at level 1, the same thresholds
		// MouseDown() checks), the panel pulses. bei swings between about 0.99 and 1.01 and is
		// applied through the matrix, with an orange tint.
		if (Data.MIANBAOC >= 30 && mianbao_level == 0
				|| Data.MIANBAOC >= 65 && mianbao_level == 1) {
			bei += bei_speed;
			if (bei >= 1.01f || bei <= 0.99f) {
				bei_speed = -bei_speed;
			}
			// The vertical offset 240*(1 - bei) is -2.4 at bei 1.01, which counters the scale's
			// displacement of the row y = 240.
			matrix1.translation(0, 240 * (1 - bei));
			matrix.scale(bei, bei);
			matrix.add(matrix1);

			g.setMatrixMode(matrix);
			g.setColorARGB(LColor.orange);
		}
		di.paint(g);
		g.drawTexture(cilun, 34, 314, null, xuan_count, null, 1, null);
		// The second gear is drawn at 0.65 scale and turns the other way, 1.5 times as fast.
		g.drawTexture(cilun, 68, 340, null, 1.5f * (-xuan_count), null, 0.65f,
				null);
		ALUtil.drawShuZiSuo(g, shuzi, (int) Data.MIANBAOC, 110, 350, 2, null);
		// Bar width is energy times ditiao_w over the cap plus star bonus; energy 60 of 120 with
		// ditiao_w 200 shows 100 pixels, starting from x = 20.
		g.setClip(20, 0,
				(int) (Data.MIANBAOC * ditiao_w / (Data.MIANBAOALL[mianbao_level] + mianbao_more)),
				480);
		switch (mianbao_level) {
		case 0:
			g.drawTexture(ditiao[0], 5, 305);
			break;
		case 1:
			g.drawTexture(ditiao[1], 5, 305);
			break;
		case 2:
			g.drawTexture(ditiao[2], 5, 305);
			break;
		}

		// Resets clip, tint and scale on every call, so the pulse does not carry into the next
		// frame's drawing.
		g.setClip(0, 0, 800, 480);
		g.resetColor();
		matrix.scale(1, 1);
		g.setMatrixMode(matrix);
	}

	/**
	 * Handles a press in one of three exclusive areas: the energy panel upgrades the level, x <
	 * 450 tries a summon card, and the rest tries a skill. The pause button test runs afterwards
	 * on its own.
	 */
	public void MouseDown(int x, int y) {
		if (x > di.getX() && x < di.getX() + di.getW() && y > di.getY()
				&& y < di.getY() + di.getH()) {
			if (Data.MIANBAOC >= 30 && mianbao_level == 0) {
				if (Data.play_guanka == 54) {
					// On stage 54 the first upgrade jumps straight to level 2 for the same 20
					// energy.
					mianbao_level = 2;
					Data.MIANBAOC -= 20;
				} else {
					mianbao_level = 1;
					Data.MIANBAOC -= 20;
				}
				boolenter_any = true;
			} else if (Data.MIANBAOC >= 65 && mianbao_level == 1) {
				// Going from level 1 to level 2 needs 65 energy and costs 55.
				mianbao_level = 2;
				Data.MIANBAOC -= 55;
				boolenter_any = true;
			}

		} else {
			if (x < 450) {// 召唤部分

				for (int c = 0, pp = Data.XUANZHONG.length; c < pp; c++) {
					int vv = Data.XUANZHONG[c];
					if (vv != 0
							&& x > img_photo[c].getX()
							&& x < img_photo[c].getX() + img_photo[c].getW()
							&& y > img_photo[c].getY()
							&& y < img_photo[c].getY() + img_photo[c].getH()) {
						switch (vv) {
						case 1:
						case 2:
						case 3:
						case 5:
						case 7:
						case 9:
						case 10:
							// Cooldown cards need both a finished cooldown and enough energy; a
							// successful summon restarts the card's cooldown.
							if (img_photo[c].isBoolok()
									&& Data.MY_NPCMIANBAO[(vv - 1)] <= Data.MIANBAOC) {
								Data.MIANBAOC -= Data.MY_NPCMIANBAO[(vv - 1)];
								img_photo[c].setBoolok(false);
								img_photo[c].setDaxiao_speed();
								enter_index = vv;
								ALUtilSound.StartSound("zhaohuan ("
										+ enter_index + ").mp3", 1);
							}
							break;
						case 4:
						case 6:
						case 8:
						case 11:
							// Unique units skip the card cooldown and are blocked by Data.ONLY_ONE
							// instead. It is set to 1 here, so the unit cannot be summoned again
							// while it stays set.
							if (Data.MY_NPCMIANBAO[(vv - 1)] <= Data.MIANBAOC
									&& Data.ONLY_ONE[(vv - 1)] == 0) {
								Data.MIANBAOC -= Data.MY_NPCMIANBAO[(vv - 1)];
								img_photo[c].setBoolok(false);
								img_photo[c].setDaxiao_speed();
								enter_index = vv;
								Data.ONLY_ONE[(vv - 1)] = 1;
								if (enter_index == 11) {
									ALUtilSound.StartSound("mynpc11hit.ogg", 1);
								} else {
									ALUtilSound.StartSound("zhaohuan ("
											+ enter_index + ").mp3", 1);
								}
							}
							break;
						}
						// Set even when the summon is refused, so the touch still counts as
						// landing on the HUD.
						boolenter_any = true;
					}
				}
			} else {// 技能部分
				for (int i = 0, pp = Data.jineng_xuanzhong.length; i < pp; i++) {
					if (Data.jineng_xuanzhong[i] != 0
							&& x > jineng[i].getX()
							&& x < jineng[i].getX() + jineng[i].getW()
							&& y > jineng[i].getY()
							&& y < jineng[i].getY() + jineng[i].getH()) {
						// Skills fire only off cooldown and while Hero.Hero_states is below 5.
						// enter_index gets 100 plus the skill id, which keeps it apart from summon
						// ids.
						if (jineng[i].isBoolok() && Hero.Hero_states < 5) {
							enter_index = 100 + Data.jineng_xuanzhong[i];
							jineng[i].setBoolok(false);
							jineng[i].setDaxiao_speed();
						}
						boolenter_any = true;
					}
				}
			}

		}

		// Checked whichever branch ran above; the pause button at x = 710 lies inside the skill
		// area.
		if (x > stop[0].getX() && x < stop[0].getX() + stop[0].getW()
				&& y > stop[0].getY() && y < stop[0].getY() + stop[0].getH()) {
			boolenter_any = true;
			boolenter = true;
		}
	}

	/**
	 * Pauses only when the press began on the pause button and is released over it. It then clears
	 * all press state, including enter_index.
	 */
	public void MouseUp(int x, int y) {
		if (boolenter && x > stop[0].getX()
				&& x < stop[0].getX() + stop[0].getW() && y > stop[0].getY()
				&& y < stop[0].getY() + stop[0].getH()) {
			Data.bool_pause = true;
			ALUtilSound.StartSound("enter0.ogg", 1);
		}
		boolenter = false;
		enter_index = 0;
		boolenter_any = false;
	}

}
