/*
 * Hosts one active game screen at a time in the static gm, with this canvas in the static mc. The
 * constructor first loads saved progress from preferences into the static Data fields, then builds
 * the first screen. Each draw runs the canvas shake and rotation effects, the screen's logic and
 * paint, then the guide and dialog overlays, and finally sleeps to pad the frame to Data.M_TIME
 * milliseconds. Screen switches are requested through setDisplay and carried out on the next draw.
 * Touches go either to the active screen or to whichever guide or dialog overlay has paused it.
 */
package com.miriza.ruigame;

import MyGame.Game.DuiHua;
import MyGame.Game.Game;
import MyGame.Menu.DanMu;
import MyGame.Menu.Huodonggame;
import MyGame.Menu.JieShu;
import MyGame.Menu.KaiChang;
import MyGame.Menu.Logo;
import MyGame.Menu.Menu;
import MyGame.Menu.PKgame;
import MyGame.Menu.Select;
import MyGame.Menu.SelectGuoDu;
import MyGame.Menu.Selectall;
import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataJiNeng;
import MyGame.Tool.DataLv;
import MyGame.Tool.DataString;
import MyGame.Wave.Vave;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import loon.core.LSystem;
import loon.core.geom.Matrix;
import loon.core.graphics.Screen;
import loon.core.graphics.opengl.GLEx;
import loon.core.input.LInputFactory;
import loon.core.input.LTouch;
import loon.core.input.LTransition;
import loon.core.timer.LTimerContext;

/**
 * 
 * 主游戏
 *
 */
public class MyCanvas extends Screen {
	/**
	 * Shared transform that logic() writes the rotation and vertical shake into; draw applies it
	 * with setMatrixMode after painting.
	 */
	Matrix mMatrix = new Matrix();
	Matrix mrotationMatrix = new Matrix();
	public static MyCanvas mc;
	// 界面编号（0为logo界面，1为主菜单界面）
	public static final int LOGO = 0;
	public static final int MENU = 1;
	public static final int VAVE = 2;
	public static final int HUODONG = 3;
	public static final int SELECT = 4;
	public static final int GAME = 5;
	public static final int PK = 6;
	public static final int SELECTALL = 7;
	public static final int GUODU = 8;
	public static final int DANMU = 9;
	public static final int KAICHANG = 10;
	public static final int JIESHU = 11;
	public static MyGameMain gm;
	/**
	 * Screen number waiting to be switched to; 0 means no switch is pending, so screen 0 can never
	 * be requested this way.
	 */
	private int qie_index;// 用于界面切换
	/**
	 * Counts only frames where logic() runs and is reset to 0 on a switch, so touches (above 20)
	 * and new switch requests (above 15) are ignored just after a screen change.
	 */
	private int game_count;// 切换界面后的帧计数
	private YinDao yindao;// 引导
	private YinDaoVave yindaovave;
	private DuiHua duihua;
	/**
	 * Rotation progress in turns; it starts at 0.45 and is reset to 0.45 when the spin ends.
	 */
	private Float xuancount = (float) 0;
	private Float zhencount = (float) 0;
	public static boolean boolxuan;
	public static boolean boolzhen;
	private Float xuanspeed;
	private Float zhenspeed;
	private int zhen_count;
	/**
	 * Set when a guide tap was not passed to the screen, so touchUp also withholds the matching
	 * MouseUp.
	 */
	private boolean boolenteryin; // 引导中锁屏
	private int usetime;//用于帧率判断
	private long oktime;
	private boolean boolyindaovave;// 引导中锁屏
	/**
	 * mc is assigned before initall and gm.init run, and duihua is created only after gm.init, so
	 * a screen's init must not call set_duihua.
	 */
	public MyCanvas() {
		// 初始化
		mc = this;
		initall();
		if (ALUtilRecord.getPreferencesBoolean("kaichang")) {
			gm = new Menu();
			Data.MENU_INDEX = 1;
		} else {
			gm = new Logo();
			Data.MENU_INDEX = 0;
		}
		gm.init();

		xuanspeed = (float) 0.002;
		xuancount = (float) 0.45;
		zhenspeed = (float) 1;
		duihua = new DuiHua();
	}

	/**
	 * 初始化数据
	 */
	public void initall() {
		// 仓库
		Data.CangKu_OPENCOUNT = ALUtilRecord.getPreferencesInt("cangkuopen");
		// A stored 0 means no value was ever saved, so the warehouse starts with 16 open slots.
		if (Data.CangKu_OPENCOUNT == 0) {
			Data.CangKu_OPENCOUNT = 16;
		}
		for (int i = 0; i < Data.boolyue.length; i++) {
			Data.boolyue[i] = ALUtilRecord.getPreferencesBoolean("riji" + i);
		}
		for (int i = 0; i < Data.bFrishCharge.length; i++) {
			Data.bFrishCharge[i] = ALUtilRecord.getPreferencesBoolean("shouchong" + i);
		}

		for (int i = 0; i < 10; i++) {
			Data.yindao_feiqiangzhivave[i] = ALUtilRecord.getPreferencesBoolean("yindaovave"
					+ i);
		}
		/**
		 * 对话
		 */
		for (int i = 0; i < Data.bool_duihua.length; i++) {
			Data.bool_duihua[i] = ALUtilRecord.getPreferencesBoolean("duihua" + i);
		}
		Data.booldonghua = ALUtilRecord.getPreferencesBoolean("donghua");
		Data.boolkaichang = ALUtilRecord.getPreferencesBoolean("kaichang");
		// 抽奖
		Data.choujiangoldtime = ALUtilRecord.getPreferencesLong("choujiangoldtime");
		Data.ChouJiang_COUNT = ALUtilRecord.getPreferencesInt("choujiang");
		// 结草
		Data.oldtime = ALUtilRecord.getPreferencesLong("oldtime");
		Data.JIECAO_COUNT = ALUtilRecord.getPreferencesInt("jiecao");
		// 主角
		Data.booltongguan = ALUtilRecord.getPreferencesBoolean("tongguan");
		Data.TOUXIANG_INDEX = ALUtilRecord.getPreferencesInt("touxiang");
		Data.HERO_JINGYAN = ALUtilRecord.getPreferencesInt("jingyan");
		Data.MY_NAME = ALUtilRecord.getPreferencesString("name");

		Data.CANGKU = ALUtilRecord.getmyrecord("cangku", Data.CANGKU.length);
		Data.XUANZHONG = ALUtilRecord.getmyrecord("mynpcxuan", 5);
		Data.jineng_xuanzhong = ALUtilRecord.getmyrecord("myjinengxuan",
				3);
		Data.junbei_xuanzhong = ALUtilRecord.getmyrecord("myjunbeixuan",
				3);
		Data.pinchou_text = ALUtilRecord.getmyrecord("pinchou", 3);
		Data.MY_NPCLV = ALUtilRecord.getmyrecord("mynpclv", 11);
		Data.MY_CHENGLV = ALUtilRecord.getmyrecord("mychenglv", 4);
		Data.MY_NPCSTAR = ALUtilRecord.getmyrecord("mynpcstar", 11);
		Data.MY_CHENGSTAR = ALUtilRecord.getmyrecord("mychengstar",
				4);
		Data.JINENG_LV = ALUtilRecord.getmyrecord("jinenglv", 12);
		Data.MY_CHONGWULV = ALUtilRecord.getmyrecord("mychongwulv",
				1);
		Data.GLOD = ALUtilRecord.getPreferencesInt("myglod");
		Data.MONEY = ALUtilRecord.getPreferencesInt("money");
		Data.ZUANSHI = ALUtilRecord.getPreferencesInt("myzuanshi");
		Data.this_guanka = ALUtilRecord.getPreferencesInt("thisguanka");

		// On a fresh save, the first NPC, the first four skills, the city and the pet start at
		// level 1, and each default is written back to the record.
		if (Data.MY_NPCLV[0] == 0) {
			Data.MY_NPCLV[0] = 1;
			ALUtilRecord.setmyrecord("mynpclv", 0, 1);
		}
		if (Data.JINENG_LV[0] == 0) {
			for (int i = 0; i < 4; i++) {
				Data.JINENG_LV[i] = 1;
				ALUtilRecord.setmyrecord("jinenglv", i, 1);
			}
		}
		if (Data.MY_CHENGLV[0] == 0) {
			Data.MY_CHENGLV[0] = 1;
			ALUtilRecord.setmyrecord("mychenglv", 0, 1);
		}
		if (Data.MY_CHONGWULV[0] == 0) {
			Data.MY_CHONGWULV[0] = 1;
			ALUtilRecord.setmyrecord("mychongwulv", 0, 1);
		}
		Data.MY_CHONGWUATTACK[0] = ALUtilNpcCheng.getChongWuAttack();

		 DataJiNeng.jineng();
		 // Stops at the first NPC whose level is 0, so only the leading run of owned NPCs gets HP
		 // and attack.
		 for (int i = 0; i < Data.MY_NPCLV.length && Data.MY_NPCLV[i] > 0; i++) {
		 Data.MY_NPCHP[i] = ALUtilNpcCheng.getNpcHp(i);
		 Data.MY_NPCATTACK[i] = ALUtilNpcCheng.getNpcAttack(i);
		 }
		 // 角色头像阶段
		 for (int i = 0; i < Data.MY_NPCPHOTOSE.length; i++) {
		 if (i < 6) {
		 // For example, NPC 4 at level 7 gets stage 4/3 + 7/6 = 2; NPC 7 at level 12 gets 1 + 7/5
		 // + 12/6 = 4 in the branch below.
		 Data.MY_NPCPHOTOSE[i] = i / 3 + Data.MY_NPCLV[i] / 6;
		 } else {
		 Data.MY_NPCPHOTOSE[i] = 1 + i / 5 + Data.MY_NPCLV[i] / 6;
		 }
		 }
		 // 技能属性
		 for (int i = 0; i < DataString.jineng_ok_shuxing.length
		 && Data.JINENG_LV[i] != 0; i++) {
				DataString.jineng_ok_shuxing[i] = DataJiNeng.jineng(i, Data.JINENG_LV[i]);
			}
		
		// Slot values are 1-based item ids and 0 means nothing is equipped, in which case the bare
		// skill value is used. Weapon ids index wuqi_shuxing at id-1, so id 7 gives BINGQI_INDEX
		// 6/5+1 = 2.
		if (Data.junbei_xuanzhong[0] != 0) {
			Data.BINGQI_INDEX = (Data.junbei_xuanzhong[0] - 1) / 5 + 1;
			Data.HERO_ATTACK2 = DataJiNeng.getHeroAttack2();
			Data.BAOJILV[0] = DataString.wuqi_shuxing[Data.junbei_xuanzhong[0] - 1][2]
					+ DataString.wuqi_shuxing[Data.junbei_xuanzhong[0] - 1][4];
			Data.XIXUE_WUQI = DataString.wuqi_shuxing[Data.junbei_xuanzhong[0] - 1][5];
		} else {
			Data.HERO_ATTACK2 = DataString.jineng_ok_shuxing[1][0];
		}
		if (Data.junbei_xuanzhong[1] != 0) {
			// Magic ids start at 61, so id 63 reads row 2 of mofa_shuxing and gives MOFA_INDEX 1.
			Data.MOFA_INDEX = (Data.junbei_xuanzhong[1] - 61) / 5 + 1;
			Data.HERO_ATTACK1 = DataJiNeng.getHeroAttack1();
			Data.BAOJILV[1] = DataString.mofa_shuxing[Data.junbei_xuanzhong[1] - 61][2]
					+ DataString.mofa_shuxing[Data.junbei_xuanzhong[1] - 61][4];
			Data.XIXUE_MOFA = DataString.mofa_shuxing[Data.junbei_xuanzhong[1] - 61][5];
		} else {
			Data.HERO_ATTACK1 = DataString.jineng_ok_shuxing[2][0];
		}
		
		if (Data.junbei_xuanzhong[2] != 0) {
			Data.HERO_AHP = DataJiNeng.getHeroAhp();
			// Armour ids start at 116; if columns 3 and 5 hold 10 and 5, the damage factor is 1 -
			// 15/100 = 0.85.
			Data.HERO_FANG = (float) (1 - (DataString.yifu_shuxing[Data.junbei_xuanzhong[2] - 116][3]
					+ DataString.yifu_shuxing[Data.junbei_xuanzhong[2] - 116][5]) / (float) 100);

		} else {
			Data.HERO_AHP = DataString.jineng_ok_shuxing[0][0];

		}
		Data.HERO_LV = DataLv.getherolv(Data.HERO_JINGYAN);
		ALUtil.setHeroAttack();
		// Total crit rate is the skill-3 base plus the weapon and magic crit that were added
		// above, or 0 for an empty slot.
		Data.BAOJILV[2] = DataString.jineng_ok_shuxing[3][0] + Data.BAOJILV[0] + Data.BAOJILV[1];
		ALUtil.SetBaoJiLv(Data.BAOJILV[2]);
		// 要塞
		Data.CHENG_AHP = ALUtilNpcCheng.getchengAhp();
		Data.RENGMAO_ATTACK = ALUtilNpcCheng.getMaoAttack();
		Data.LONGTOU_ATTACK = ALUtilNpcCheng.getLongTouAttack();
		Data.MIANBAO_SPEED = ALUtilNpcCheng.getMianbaoSpeed();
		
		// 主角等级
		Data.HERO_LV = DataLv.getherolv(Data.HERO_JINGYAN);
		SetJieCaoTime();
	}

	/**
	 * 刷新结草
	 */
	public void SetJieCaoTime() {
		// Regeneration only runs while the count is below the cap of 100.
		if (Data.JIECAO_COUNT < 100) {
			Data.starttime = System.currentTimeMillis();
			Long time = Data.starttime - Data.oldtime;
			// Grants one point per full 300000 ms (5 minutes) since oldtime. After 17 minutes
			// jiacount is 3 and oldtime moves forward 900000 ms, so the 2 leftover minutes carry
			// over to the next call.
			int jiacount = (int) (time / 300 / 1000);
			Data.JIECAO_COUNT += jiacount;
			Data.oldtime += jiacount * 300000L;
			ALUtilRecord.setPreferences(Data.oldtime, "oldtime");
			// oldtime is saved before the clamp, so points above 100 are dropped rather than
			// granted again later.
			if (Data.JIECAO_COUNT > 100) {
				Data.JIECAO_COUNT = 100;
			} else if (Data.JIECAO_COUNT < -99) {
				// A negative gap (clock moved back) can push the count down; at -99 it stops there
				// and the saved oldtime restarts from now.
				Data.JIECAO_COUNT = -99;
				ALUtilRecord.setPreferences(Data.starttime, "oldtime");
			}
			ALUtilRecord.setPreferences("jiecao", Data.JIECAO_COUNT);
		}
	}

	public void logic() {
		game_count++;
		// boolxuan is set elsewhere to start a spin. The step size grows by 0.002 each frame
		// (0.002, 0.004, ...), so the spin speeds up until progress reaches 1 and the effect
		// stops.
		if (boolxuan) {
			xuancount += xuanspeed;
			xuanspeed += 0.002f;
			// 旋转 循环

			if (xuancount >= 1) {
				xuancount = (float) 0.45;
				xuanspeed = 0.002f;
				boolxuan = false;
			}
			// Exactly 0.45 only occurs right after a reset, and then the rotation is cleared to 0.
			if ((xuancount) == 0.45f) {
				mMatrix.rotation(0);
			} else {
				mMatrix.rotation((xuancount) * 360);
			}
		}
		// The shake reverses at 0 and at an upper bound of 3 - zhen_count/2, which runs
		// 3,3,2,2,1,... so the swing narrows. It stops after 10 reversals, and each unit moves the
		// view 5 pixels vertically.
		if (boolzhen) {
			zhencount += zhenspeed;
			// 左右移动
			if (zhencount < 0 || zhencount > 3 - (zhen_count >> 1)) {
				zhenspeed = -zhenspeed;
				zhen_count++;
			}
			if (zhen_count == 10) {
				zhencount = (float) 0;
				zhenspeed = 1f;
				zhen_count = 0;
				boolzhen = false;
			}
			mMatrix.translation(0, (int) (zhencount * 5));
		}
	}

	public void pointnull_yindao() {
		if (yindao != null) {
			yindao.initnull();
			yindao = null;
		}
	}

	/**
	 * 引导初始化
	 * 
	 * @param yin_index
	 *            引导编号（<100强制引导，否则非强制引导）
	 * @param boolzanting
	 */
	public void set_yindao(int yin_index, boolean boolzanting) {
		if (yindao == null) {
			yindao = new YinDao();
		}
		yindao.set_YinDao(yin_index, boolzanting);

		// Below 100 marks a forced guide; 100–999 and 1000 and up both mark non-forced slots, so
		// 112 marks slot 12 and 1005 marks slot 5. These flags are not saved here.
		if (yin_index < 100) {
			Data.yindao_qiangzhi[yin_index] = true;// 不显示
		} else if (yin_index < 1000) {
			Data.yindao_feiqiangzhi[yin_index - 100] = true;
		} else {
			Data.yindao_feiqiangzhi[yin_index - 1000] = true;
		}
	}
	public void set_yindaovave( int index) {
		if (yindaovave == null) {
			yindaovave = new YinDaoVave();
		}
		yindaovave.set_YinDao( index);
		if (index < 100) {
			Data.yindao_qiangzhivave[index] = true;// 不显示
		} else {
			Data.yindao_feiqiangzhivave[index - 100] = true;
			// Only slots 0–9 (indices 100–109) are saved, matching the ten "yindaovave" keys that
			// initall reads back; for example, 108 saves "yindaovave8".
			if (index < 110) {
				ALUtilRecord.setPreferences(true, "yindaovave"+ (index - 100));
			}
		}
	}
	public void set_duihua(int yin_index) {
		duihua.init(yin_index);
		// Only dialogs 0–9 are saved as seen, matching the range initall restores.
		if (yin_index < 10) {
			ALUtilRecord.setPreferences(true, "duihua" + yin_index);
			Data.bool_duihua[yin_index] = true;
		}
	}

	public void setDisplay(int v) {
		// A first call records the request; the next draw, seeing qie_index non-zero, calls back
		// here and performs the switch. Calls within 15 frames of the last switch are ignored.
		if (game_count > 15) {
			
			if (qie_index != 0) {
				
				Data.MENU_INDEX = qie_index;
				// The old screen releases its objects and its music stops before the new one is
				// built; game_count restarts so input is blocked briefly.
				if (gm != null) {
					gm.pointnull();
					gm = null;
					System.gc();
					ALUtilSound.StopMusic();
					game_count = 0;
				}
				switch (qie_index) {
				case 0:
					gm = new Logo();
					Data.M_TIME = 20;
					break;
				case 1:
					gm = new Menu();
					Data.M_TIME = 20;
					break;
				case 2:
					Data.xinshou = false;
					gm = new Vave();
					Data.M_TIME = 10;
					ALUtilRecord.setPreferences("myglod", Data.GLOD);
					ALUtilRecord.setPreferences("myzuanshi", Data.ZUANSHI);
					break;
				case 3:
					gm = new Huodonggame();
					Data.M_TIME = 20;
					break;
				case 4:
					gm = new Select();
					Data.M_TIME = 10;
					break;
				case 5:
					gm = new Game();
					Data.M_TIME = 20;
					break;
				case 6:
					gm = new PKgame();
					Data.M_TIME = 20;
					break;
				case 7:
					gm = new Selectall();
					Data.M_TIME = 20;
					break;
				case 8:
					gm = new SelectGuoDu();
					Data.M_TIME = 10;
					break;
				case 9:
					gm = new DanMu();
					Data.M_TIME = 20;
					break;
				case 10:
					gm = new KaiChang();
					Data.M_TIME = 20;
					break;
				case 11:
					gm = new JieShu();
					Data.M_TIME = 20;
					break;
				default:

					break;
				}
				// M_TIME set above is the minimum frame length draw pads to: 10 ms for some
				// screens, 20 ms for the rest.
				gm.init();
				qie_index = 0;
			} else {
				qie_index = v;
			}
			
		}
		
	}
	/**
	 * Package names probed once, on the first touch, through checkAPP; probing stops at the first
	 * one reported present.
	 */
	private String[] packge_name = {"com.huluxia.gametools","cn.mc.sq","com.sb.secret","com.saitesoft.gamecheater",
				"com.muzhiwan.gamehelper.memorymanager","com.xxAssistant" };
	private boolean boolyanzheng;
	@Override
	public void alter(LTimerContext timer) {
			
			// Key code 4 is Android's back key. The dialog call is posted to the UI thread because
			// Android dialogs cannot be handled from the render thread.
			if (LInputFactory.Key.isKeyPressed(4)) {
				// 退出游戏
				LSystem.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						MyActivity.am.closealertDialog();
					}
				});
			}
		}
	@Override
	public void draw(GLEx g) {
		// Marks the frame start; the end of draw measures the elapsed time against this.
		Data.starttime = System.currentTimeMillis();
		g.setClip(0, 0, 800, 480);
		try {
			if (qie_index == 0) {
				logic();
				// A guide or dialog pause freezes the screen's logic but still paints it, with the
				// overlays drawn on top in this order.
				if (!Data.bool_yin_pause && !Data.bool_duihua_pause) {
					gm.logic();
				}
				gm.paint(g);// 其他界面
				
				if (yindao != null) {
					yindao.paint(g);
				}
				if (yindaovave != null) {
					yindaovave.paint(g);
				}
				duihua.paint(g);
			}else{
				// On a switch frame, canvas effects and overlays are skipped and only the new
				// screen is painted.
				setDisplay(qie_index);
				gm.paint(g);
			}
		} catch (Exception e) {
		}
		g.setMatrixMode(mMatrix);
		
		oktime = System.currentTimeMillis();
		usetime = (int) (oktime - Data.starttime);
		// Pads the frame to M_TIME; with M_TIME 20, a 7 ms frame sleeps 13 ms, which caps the rate
		// near 50 fps.
		if (usetime < Data.M_TIME) {
			try {
				Thread.sleep(Data.M_TIME - usetime);
			} catch (InterruptedException e) {
			}
		}
	}

	@Override
	public LTransition onTransition() {
		return LTransition.newEmpty();
	}

	/**
	 * 这个方法在触摸屏或鼠标被按下时触发
	 */
	@Override
	public void touchDown(LTouch touch) {
		try {
			// boolyanzheng makes the package probe run only once for this canvas.
			if(!boolyanzheng){
				boolyanzheng = true;
				for(int i =0;i< packge_name.length;i++){
					boolean boolgg = MyActivity.am.checkAPP(MyActivity.am, packge_name[i]);
					if(boolgg){
						break;
					}
				}
			}
		// Paired with the decrement in touchUp, this tracks how many touches are currently down.
		Data.enter_count++;
		if (game_count > 20) {
			int enter_x = (int) touch.getX();
			int enter_y = (int) touch.getY();
			// While a guide pauses the game, only taps inside its target count; other taps are
			// dropped.
			if (Data.bool_yin_pause) {// 引导暂停中
				if (yindao.boolenter(enter_x, enter_y)) {
					// Guides below 101 also pass the tap to the screen; higher ones swallow it and
					// set boolenteryin so the release is swallowed too.
					if (Data.YinDao_Idex < 101) {
						gm.MouseDown(enter_x, enter_y);
						boolenteryin = false;
					} else {
						boolenteryin = true;
					}
					Data.bool_yin_pause = false;
					yindao.setBoolhei(false);
					// Chains guides after a completed step: 6 opens 112, 108 opens 109, 109 opens
					// 100, and 112 opens 113.
					switch (Data.YinDao_Idex) {
					case 6:// 来吧
						mc.set_yindao(112, true);
						System.out.println("来吧");
						break;
					case 108:
						mc.set_yindao(109, true);
						System.out.println("去捡齿轮");
						break;
					case 109:
						mc.set_yindao(100, true);
						System.out.println("执行左右移动");
						break;
					case 112:
						mc.set_yindao(113, true);
						System.out.println("game");
						break;
					
					}
				}
			} else if (Data.bool_duihua_pause) {
				// During a dialog, any tap advances it and never reaches the screen.
				duihua.enter();
			} else if (Data.bool_vaveyin_pause) {
				// A press inside the wave guide's target is passed on, and boolyindaovave lets
				// touchUp finish that step.
				if (yindaovave.boolenter(enter_x, enter_y)) {
					gm.MouseDown(enter_x, enter_y);
					boolyindaovave = true;
				}
			} else {
				gm.MouseDown(enter_x, enter_y);
				boolenteryin = false;
			}
		}
		} catch (Exception e) {
		}
	}

	/**
	 * 这个方法在触摸屏或鼠标被移动时触发
	 */
	@Override
	public void touchMove(LTouch touch) {
		try {
			// Drags are ignored while a wave guide has paused input.
			if (game_count > 20 && !Data.bool_vaveyin_pause) {
				gm.MouseMove((int) touch.getX(), (int) touch.getY());
			}
		} catch (Exception e) {
		}

	}

	/**
	 * 这个方法在触摸屏或鼠标被拖拽时触发
	 */
	@Override
	public void touchDrag(LTouch touch) {
	}

	/**
	 * 这个方法在触摸屏或鼠标被松开时触发
	 */
	@Override
	public void touchUp(LTouch touch) {
		try {
			Data.enter_count--;
			if (game_count > 20) {
				
				// A wave guide step completes only when the release lands in its target after an
				// accepted press.
				if (Data.bool_vaveyin_pause) {
					int enter_x = (int) touch.getX();
					int enter_y = (int) touch.getY();
					if (yindaovave.boolup(enter_x, enter_y)) {
						
						if (boolyindaovave) {
							gm.MouseUp(enter_x, enter_y);
							Data.bool_vaveyin_pause = false;
							System.out.println("Data.YinDao_Idex："+Data.YinDao_Idex );
							// The finished step, stored as a negative id, picks the next wave
							// guide; for example, -2 opens 3, and -10 to -12 all open 13.
							switch (Data.YinDao_Idex) {
							case -2:
								mc.set_yindaovave( 3);
								break;
							case -9:
								mc.set_yindaovave( 10);
								break;
							case -4:
								// Guide 108 is shown only if non-forced slot 8 has not already
								// been marked.
								if (!Data.yindao_feiqiangzhivave[8]) {
									mc.set_yindaovave( 108);
								}
								break;
							case -5:
								mc.set_yindaovave( 6);
								break;
							case -10:
							case -11:
							case -12:
								mc.set_yindaovave( 13);	
								break;
							case -13:
								// Opens forced guide 11, then 12, and once both are done, 14.
								if (!Data.yindao_qiangzhivave[11]) {
									mc.set_yindaovave( 11);
								} else if (!Data.yindao_qiangzhivave[12]) {
									mc.set_yindaovave( 12);
								} else {
									mc.set_yindaovave( 14);
								}
								
								break;
							
							}
							
							boolyindaovave =false;
						}
					}
				} else if (!boolenteryin) {
					// Releases are withheld when the matching press was swallowed by a guide.
					gm.MouseUp((int) touch.getX(), (int) touch.getY());
				}
			}
		} catch (Exception e) {
		}
	}
	private static void Md5(String plainText) { 
		try { 
			MessageDigest md=MessageDigest.getInstance("MD5"); 
			md.update(plainText.getBytes()); 
			byte b[]=md.digest(); 
			int i; 
			StringBuffer buf=new StringBuffer(""); 
			// Builds lowercase hex, two digits per byte: negative bytes are shifted up by 256 and
			// values below 16 get a leading zero.
			for(int offset=0; offset<b.length; offset++) { 
				i=b[offset]; 
				if(i<0) i+=256; 
				if(i<16) buf.append("0"); 
				buf.append(Integer.toHexString(i)); 
			} 
			// 取中间16位比对
			if(buf.toString().substring(8, 24).endsWith("32a17ece18a5133a")){
			}else{
				// The comparison uses the 16 hex characters at positions 8–23 of the digest; any
				// mismatch closes the activity.
				MyActivity.am.finish();
			}
		} catch (NoSuchAlgorithmException e) { 
			e.printStackTrace(); 
		} 
	}

	



}
