/*
 * Runs a hero screen with four tabbed panels. The constructor loads the shared textures and hands
 * them to the four panel objects. enter_index chooses which panel gets logic, paint and mouse
 * calls. Each frame, logic drives a blink timer for the close button, and paint layers the frame,
 * tab labels, background, optional mask, outer frame, close button and then the active panel.
 * Closing takes two steps: a press on the close button sets boolexter, and a release still inside
 * it sets boolcolse, which the caller reads through isBoolcolse.
 */
package MyGame.VaveHero;

import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.MyImage;
import MyGame.Tool.MyImage_Gray;

import com.miriza.ruigame.MyCanvas;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Vave_Hero {
	/**
	 * Shared by every instance and set true by the constructor and init; while false, MouseDown
	 * still forwards presses to the active panel but ignores the close button and tab labels.
	 */
	public static boolean boolmenu;
	/** 属性/武技/军备/仓库 */
	public static int enter_index;
	private boolean boolcolse; // 是否关闭
	/**
	 * True only between a press on the close button and the next MouseUp; it picks the pressed
	 * close-button image and allows the close on release.
	 */
	private boolean boolexter;
	private boolean boolyuan; // 关闭按钮闪烁
	private int enter_count; // 闪烁计数
	private LTexture[] wuji = new LTexture[12]; // 武技图片
	private LTexture[] zhuangbei = new LTexture[3]; // 装备
	private MyImage[] exit; // 关闭按钮
	private LTexture shuzi2;
	private LTexture querenk;
	private MyImage_Gray herobg; // 英雄界面背景
	private LTexture newzhuangbei; // 仓库新装备提示
	private LTexture bgwai;
	private LTexture bgkuang;
	private LTexture bgkuang2;
	private MyImage lenter1; // 菜单标签
	private MyImage lenter2;
	private MyImage lenter3;
	private MyImage lenter4;
	private LTexture jinengc; // 武技触点
	private LTexture shuzi;
	private LTexture cangkuc;
	private LTexture suo; // 锁
	private HeroShuXing heroshuxing;
	private HeroWuJi herowuji;
	private HeroJunBei herojunbei;
	private HeroCangKu herocangku;

	/**
	 * exitButtons needs at least three entries: index 0 is the normal image and the hit box, 1 is
	 * shown while pressed and 2 is the blink frame.
	 */
	public Vave_Hero(LTexture[] zb, LTexture querenk, MyImage[] exitButtons,
			LTexture shuzi2) {
		this.exit = exitButtons;
		this.shuzi2 = shuzi2;
		this.querenk = querenk;

		this.herobg = new MyImage_Gray("vavehero/herobg.png", 30, 64);
		this.newzhuangbei = new LTexture(
				"assets/vavehero/junbei/newzhuangbei.png");
		this.bgwai = new LTexture("assets/vavehero/bgwai.png");
		this.bgkuang = new LTexture("assets/vavehero/bgkuang.png");
		this.bgkuang2 = new LTexture("assets/vavehero/kuang2.png");
		this.lenter1 = new MyImage("vavehero/lenter1.png", 675, 95);
		this.lenter2 = new MyImage("vavehero/lenter2.png", 675, 170);
		this.lenter3 = new MyImage("vavehero/lenter3.png", 675, 245);
		this.lenter4 = new MyImage("vavehero/lenter4.png", 675, 320);
		this.jinengc = new LTexture("assets/vavehero/wuji/jinengc.png");
		this.shuzi = new LTexture("assets/vavehero/shuxing/shuzi.png");
		this.cangkuc = new LTexture("assets/vavehero/dicao.png");
		this.suo = new LTexture("assets/vavehero/cangku/suo.png");
		// 武技数组
		for (int i = 0; i < wuji.length; i++) {
			wuji[i] = new LTexture("assets/vavehero/wuji/jineng ("
					+ (i + 1) + ").png");
		}
		// This replaces the 3-slot array made at the field with the caller's array, so every panel
		// below shares the same equipment textures.
		this.zhuangbei = zb;
		// 初始化界面
		this.heroshuxing = new HeroShuXing(jinengc, wuji, zhuangbei,
				this.querenk, shuzi2, shuzi);
		this.herowuji = new HeroWuJi(wuji, this.querenk);
		this.herojunbei = new HeroJunBei(bgkuang2, cangkuc, zhuangbei, suo,
				this.querenk, newzhuangbei);
		this.herocangku = new HeroCangKu(bgkuang2, cangkuc, zhuangbei,
				this.querenk, suo, newzhuangbei);

		Data.CIYUANLI = ALUtilNpcCheng.getCiYuanLi();
		boolmenu = true;
	}

	public boolean isBoolcolse() {
		return boolcolse;
	}

	/** 初始化数据 */
	public void init() {
		boolmenu = true;
		this.boolcolse = false;
		this.boolexter = false;
		this.enter_count = 0;
		// The index needs CangKu_OPENCOUNT to be at least 4, or it throws. When that slot is
		// nonzero, the screen opens on the storage tab and prepares it; otherwise it opens on tab
		// 0.
		if (Data.CANGKU[Data.CangKu_OPENCOUNT - 4] != 0) {
			enter_index = 3;
			herocangku.init_set();
		} else {
			enter_index = 0;
		}
	}

	/**
	 * Frees only the textures this object loaded, then frees the four panels. The equipment array,
	 * confirm box, exit buttons and shuzi2 came from the caller and are not disposed. Any later
	 * call on this object will fail on the nulled fields.
	 */
	public void pointnull() {
		newzhuangbei.dispose(); newzhuangbei = null;
		herobg.pointnull(); herobg = null;
		bgwai.dispose(); bgwai = null;
		bgkuang.dispose(); bgkuang = null;
		bgkuang2.dispose();  bgkuang2 = null;
		lenter1.pointnull();  lenter1= null;
		lenter2.pointnull();  lenter2 = null;
		lenter3.pointnull();  lenter3 = null;
		lenter4.pointnull();  lenter4 = null;
		jinengc.dispose();  jinengc = null;
		cangkuc.dispose();  cangkuc = null;
		for (int i = 0; i < wuji.length; i++) {
			wuji[i].dispose();  wuji[i] = null;
		}
		shuzi.dispose();  shuzi = null;
		suo.dispose();  suo = null;
		
		wuji = null; zhuangbei = null;
		
		this.heroshuxing.pointnull(); this.heroshuxing = null;
		this.herowuji.pointnull(); this.herowuji = null;
		this.herojunbei.pointnull(); this.herojunbei = null;
		this.herocangku.pointnull(); this.herocangku = null;
	}

	public void logic() {
		// The close button stays normal for 71 calls and then shows the blink image for 5. In the
		// normal state the counter flips when it reaches 71; in the blink state it flips at 5, and
		// both states reset it to 0.
		enter_count++;
		if (boolyuan) {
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

		switch (enter_index) {
		case 0:
			heroshuxing.logic();
			break;
		case 1:
			herowuji.logic();
			break;
		case 2:
			herojunbei.logic();
			break;
		case 3:
			herocangku.logic();
			break;
		}
	}

	public void paint(GLEx g) {
		g.drawTexture(bgkuang, 25f, 40f);
		// 裁剪
		g.setClip(lenter1.getX(), lenter1.getY(), 55, 400);
		switch (enter_index) {
		case 0:
			lenter1.paintx(g, -55);
			lenter2.paint(g);
			lenter3.paint(g);
			lenter4.paint(g);
			break;
		case 1:
			lenter1.paint(g);
			// On the skill and armament tabs, the shifted selected look appears only while the
			// matching Data flag is 0. Clicking that tab sets the flag to 0.
			if (Data.ENTER_JINENG == 0) {
				lenter2.paintx(g, -55);
			} else {
				lenter2.paint(g);
			}
			lenter3.paint(g);
			lenter4.paint(g);
			break;
		case 2:
			lenter1.paint(g);
			lenter2.paint(g);
			if (Data.ENTER_JUNBEI == 0) {
				lenter3.paintx(g, -55);
			} else {
				lenter3.paint(g);
			}
			lenter4.paint(g);
			break;
		case 3:
			lenter1.paint(g);
			lenter2.paint(g);
			lenter3.paint(g);
			lenter4.paintx(g, -55);
			break;
		}
		g.setClip(0, 0, 800, 480);
		// 仓库新装备提示
		if (Data.bool_newzhuangbei) {
			g.drawTexture(newzhuangbei, 700f, 245f);
		}
		// 主背景
		herobg.paint(g);
		// 军备界面遮罩
		if (enter_index == 2) {
			g.setAlphaValue(200);
			g.setColor(LColor.black);
			// herobg sits at (30, 64), so this black mask at alpha 200 starts just inside it and
			// is 14 pixels narrower and shorter.
			g.fillRect(35f, 68f,
					herobg.getW() - 14, herobg.getH() - 14);
			g.setAlphaValue(255);
			g.resetColor();
		}
		// 外框
		g.drawTexture(bgwai, 25f, 40f);

		// 关闭按钮
		if (boolexter) {
			exit[1].paint(g);
		} else {
			if (boolyuan) {
				exit[2].paint(g);
			} else {
				exit[0].paint(g);
			}
		}
		// The active panel is drawn last, above the frame and close button.
		switch (enter_index) {
		case 0:
			heroshuxing.paint(g);
			break;
		case 1:
			herowuji.paint(g);
			break;
		case 2:
			herojunbei.paint(g);
			break;
		case 3:
			herocangku.paint(g);
			break;
		}

	}

	public void MouseDown(int x, int y) {
		// 分别按键消息
		switch (enter_index) {
		case 0:
			heroshuxing.MouseDown(x, y);
			break;
		case 1:
			herowuji.MouseDown(x, y);
			break;
		case 2:
			herojunbei.MouseDown(x, y);
			break;
		case 3:
			herocangku.MouseDown(x, y);
			break;
		}
		if (boolmenu) {
			// Hit tests use strict comparisons, so edge pixels miss. For tab labels, only the left
			// half of the image (getW() >> 1) counts.
			if (x > exit[0].getX() && x < exit[0].getX() + exit[0].getW()
					&& y > exit[0].getY() && y < exit[0].getY() + exit[0].getH()) {
				boolexter = true;
			} else if (x > lenter1.getX()
					&& x < lenter1.getX() + (lenter1.getW() >> 1)
					&& y > lenter1.getY() && y < lenter1.getY() + lenter1.getH()) {
				enter_index = 0;
				Data.CIYUANLI = ALUtilNpcCheng.getCiYuanLi();
				ALUtilSound.StartSound("enter0.ogg", 1);
			} else if (x > lenter2.getX()
					&& x < lenter2.getX() + (lenter2.getW() >> 1)
					&& y > lenter2.getY() && y < lenter2.getY() + lenter2.getH()) {
				enter_index = 1;
				Data.ENTER_JINENG = 0;
				ALUtilSound.StartSound("enter0.ogg", 1);
			} else if (x > lenter3.getX()
					&& x < lenter3.getX() + (lenter3.getW() >> 1)
					&& y > lenter3.getY() && y < lenter3.getY() + lenter3.getH()) {
				enter_index = 2;
				herojunbei.init_set();
				Data.ENTER_JUNBEI = 0;
				ALUtilSound.StartSound("enter0.ogg", 1);
			} else if (x > lenter4.getX()
					&& x < lenter4.getX() + (lenter4.getW() >> 1)
					&& y > lenter4.getY() && y < lenter4.getY() + lenter4.getH()) {
				enter_index = 3;
				herocangku.init_set();
				ALUtilSound.StartSound("enter0.ogg", 1);
			}
		}
	}

	public void MouseUp(int x, int y) {
		// 分别按键消息
		switch (enter_index) {
		case 0:
			heroshuxing.MouseUp(x, y);
			// If the armament flag is nonzero after the attribute panel handles the release, the
			// armament panel is prepared again.
			if (Data.ENTER_JUNBEI != 0) {
				herojunbei.init_set();
			}
			break;
		case 1:
			herowuji.MouseUp(x, y);
			//引导
			if(Data.this_guanka==1 && !Data.yindao_feiqiangzhivave[16]){
				MyCanvas.mc.set_yindaovave(116);
			}
			break;
		case 2:
			herojunbei.MouseUp(x, y);
			break;
		case 3:
			herocangku.MouseUp(x, y);
			break;
		}
		// 关闭按钮
		if (boolexter) {
			// The close happens only when the press began on the close button and the release is
			// inside exit[0]'s bounds. boolexter is then cleared on every release.
			if (x > exit[0].getX() && x < exit[0].getX() + exit[0].getW()) {
				if (y > exit[0].getY() && y < exit[0].getY() + exit[0].getH()) {
					this.boolcolse = true;
					ALUtilSound.StartSound("enter0.ogg", 1);
				}
			}
		}
		boolexter = false;
	}

	public void MouseMove(int x, int y) {
		// 分别按键消息
		switch (enter_index) {
		case 0:
			heroshuxing.MouseMove(x, y);
			break;
		case 1:
			herowuji.MouseMove(x, y);
			break;
		case 2:
			herojunbei.MouseMove(x, y);
			break;
		case 3:
			herocangku.MouseMove(x, y);
			break;
		}

	}
}
