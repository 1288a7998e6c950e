/*
 * Holds the game's shared state as public static fields and arrays that other classes read and
 * write directly, with no instance or accessors. Fields not given a value here start at Java
 * defaults (false, 0 or null), and every array has a fixed length set by its own literal.
 * DataBaoLv treats zero in get_zhuangbei and CANGKU as an empty slot: it fills get_zhuangbei front
 * to back and keeps CANGKU in ascending order.
 */
package MyGame.Tool;

public class Data {
	public static boolean bool_pause, bool_superHero, bool_yin_pause,
			bool_vaveyin_pause, bool_duihua_pause;
	public static boolean booldonghua, boolkaichang, booltongzhi, boolzhoukadian, booltongguan,
			bool_newzhuangbei;
	public static boolean BOOLOK2;
	public static boolean xinshou;
	public static boolean bool_herodie, bool_winover;
	public static boolean boolemo, bool_chongzhiok;
	public static long starttime, oldtime, choujiangoldtime;
	public static int startHeroHp, startCastleHp, play_guanka, bossguanka_index;
	public static float MIANBAO_SPEED = 0.0f;
	public static int YinDao_Idex, OPEN_INDEX, MENU_INDEX, charge_index,
			chongwu_index, mapx;
	public static int this_guanka = 10;
	public static int fen, miao;
	public static int old_guanka, MOFA_INDEX, BINGQI_INDEX, TOUXIANG_INDEX;
	public static int CHENG_CHP, CHENG_AHP, LONGTOU_ATTACK, GLOD, ZUANSHI, MONEY;
	public static AndroidSoundPool SoundPool;
	/**
	 * Each count equals the length of an array below: 11 for MY_NPCLV and MY_NPCHP, 12 for
	 * MY_WUJISTAR, 4 for MY_CHENGLV, 52 for JUNBEI and CANGKU, and 40 for MY_TESHULV. Those arrays
	 * are sized with their own literals, so changing a constant here does not resize them.
	 */
	public static final int NPC_HUACOUNT = 11, WUJI_HUACOUNT = 12,
			HOME_HUACOUNT = 4, JunBei_HUACOUNT = 52,
			CangKu_HUACOUNT = 52,
			TESHU_HUACOUNT = 40;
	public static int ALL_NPC;
	public static int M_TIME = 20;
	public static String MY_NAME = "\u73a9\u5bb6";
	public static boolean bool_music = true, bool_sound = true,
			bool_openKtPlay = false;
	public static KTSound ktas = null;
	public static int superTime = 900;
	/**
	 * The screen is 800 by 480; BoolTeXiao clips to the same size but uses its own literals rather
	 * than these constants.
	 */
	public static final int pingw = 800, pingh = 480;
	// 首冲价钱
	public static int[] first_charge_diamond_num = new int[] { 800, 3200, 8000, 0, 0 };
	// 钻石赠送
	public static int[] szuanshi = new int[] { 500, 2100, 6000, 0, 0 };
	// 价钱
	public static int[] smoney = new int[] { 1, 2, 3, 4, 5 };
	public static float HeroX;
	public static int HERO_LV, HERO_JINGYAN, CangKu_OPENCOUNT,
			HERO_AHP, HERO_ATTACK, HERO_ATTACK1, HERO_ATTACK2,
			XIXUE_WUQI, XIXUE_MOFA, ChouJiang_COUNT, CIYUANLI;
	/**
	 * Holds five entries, the same length as first_charge_diamond_num, szuanshi, smoney and
	 * bFrishCharge.
	 */
	public static int[] buy_diamond_charge_money = new int[] { 2, 8, 20, 8, 18 };
	/**
	 * goldBag and buy_gold_charge_money both hold two entries, so one index can address both.
	 */
	public static int[] goldBag = new int[] { 40000, 150000 };
	public static int[] buy_gold_charge_money = new int[] { 4, 10 };
	public static int JIECAO_COUNT, RENGMAO_ATTACK;
	public static int change_gold_cost = 998, change_gold_give = 25000;
	public static int dacheng_count, enter_count;
	// 强制引导
	public static boolean[] yindao_qiangzhi = new boolean[7];
	// 非强制引导
	public static boolean[] yindao_feiqiangzhi = new boolean[14];
	// 战斗默认引导
	public static boolean[] yindao_qiangzhivave = new boolean[15];
	// 战斗默认引导
	public static boolean[] yindao_feiqiangzhivave = new boolean[18];
	// 对话默认引导
	public static boolean[] bool_duihua = new boolean[10];
	// 未播放音乐
	public static boolean[] boolyue = new boolean[21];
	// 首冲
	public static boolean[] bFrishCharge = new boolean[5];
	// 获得装备
	public static int[] get_zhuangbei = new int[4];
	// 新获得装备
	public static int[] newget_zhuangbei = new int[10];
	// NPC等级
	public static int[] MY_NPCLV = new int[11];
	// 给NPC添加星星数
	public static int[] MY_NPCSTAR = new int[11];
	// 给武几添加星星数
	public static int[] MY_WUJISTAR = new int[12];
	public static int[] MY_CHENGLV = new int[4];
	public static int[] MY_CHENGSTAR = new int[4];
	public static int[] MY_TESHULV = new int[40];
	// 给特殊添加星星数
	public static int[] MY_TESHUSTAR = new int[40];
	// 英雄和NPC的血量
	public static int[] MY_NPCHP = new int[11];
	// 英雄和NPC的攻击力
	public static int[] MY_NPCATTACK = new int[11];
	// NPC攻击是否有图
	public static int[] MY_NPCPHOTOSE = new int[11];
	// 攻击间隔
	public static float[] MY_NPCTIME = new float[] { 4.0f, 6.0f, 7.0f, 0.0f,
			8.0f, 0.0f, 9.0f, 0.0f, 10.0f, 12.0f, 0.0f };
	/**
	 * Holds eleven entries, the same count as MY_NPCTIME, MY_NPCHITLENO and the other 11-long NPC
	 * arrays.
	 */
	public static float[] MY_NPCMIANBAO = new float[] { 5.0f, 10.0f, 15.0f,
			30.0f, 20.0f, 40.0f, 30.0f, 50.0f, 40.0f, 60.0f, 90.0f };
	// 攻击范围左近
	public static float[] MY_NPCHITLENO = new float[] { 120.0f, 130.0f,
			250.0f, 170.0f, 295.0f, 240.0f, 140.0f, 330.0f, 320.0f, 150.0f,
			180.0f };
	// 攻击范围左远
	public static float[] MY_NPCHITLEND = new float[] { 135.0f, 200.0f,
			130.0f, 220.0f, 145.0f, 220.0f, 145.0f, 230.0f, 155.0f, 240.0f,
			165.0f, 250.0f, 230.0f, 170.0f, 160.0f, 310.0f, 450.0f, 210.0f };
	/**
	 * Holds eleven entries like MY_NPCHITLENO, while MY_NPCHITLEND and MY_NPCHITTIMED hold 18, the
	 * length of DI_NPCHP and DI_NPCATTACK.
	 */
	public static int[] MY_NPCHITTIMEO = new int[] { 60, 75, 105, 45, 60, 25, 80,
			40, 55, 75, 80 };
	public static int[] MY_NPCHITTIMED = new int[] { 65, 70, 50, 100, 65, 60, 45,
			90, 60, 50, 45, 80, 85, 80, 80, 90, 40, 70 };
	// 免疫判断
	public static int[] ONLY_ONE = new int[11];
	//主界面选中的人
	public static int[] XUANZHONG = new int[5];
	public static int[] pinchou_text = new int[3];
	public static float HERO_FANG = 1.0f;
	//攻击时间
	public static int HERO_HITTIME1 = 62, HERO_HITTIME2 = 50;
	// 暴击率
	public static int[] BAOJILV = new int[3];
	public static float[] MIANBAOALL = new float[] { 40.0f, 80.0f, 150.0f };
	public static float MIANBAOC = 0.0f;
	// 英雄和NPC的设定攻击力和血量，初始属性
	public static final int[][] MY_NPCHP_Original = { { 245, 100 },
			{ 395, 600 }, { 280, 500 }, { 1700, 3500 }, { 300, 1200 },
			{ 550, 800 }, { 1020, 3000 }, { 650, 2500 }, { 750, 3000 },
			{ 2900, 6000 }, { 6000, 18000 } };
	/**
	 * Eleven rows of two values each, the same shape as MY_NPCHP_Original. final fixes only the
	 * outer reference, so the rows and their elements can still be written.
	 */
	public static final int[][] MY_NPCATTACK_Original = {
			{ 42, 10 }, { 56, 30 }, { 145, 50 }, { 150, 200 }, { 155, 80 },
			{ 48, 0 }, { 115, 150 }, { 240, 400 }, { 265, 700 },
			{ 220, 800 }, { 800, 3000 } };
	// 敌人的属性
	public static int[] DI_NPCHP = new int[18];
	public static int[] DI_NPCATTACK = new int[18];
	// 宠物
	public static int[] MY_CHONGWULV = new int[2];
	public static int[] MY_CHONGWUATTACK = new int[2];

	public static int ENTER_JUNBEI = 0, ENTER_JINENG = 0;
	public static int[] jineng_xuanzhong = new int[3],junbei_xuanzhong = new int[3];
	/**
	 * Holds eight entries, while JINENG_LV holds 12 and jineng_xuanzhong holds 3.
	 */
	public static int[] jineng_cd = new int[] { 10, 11, 30, 25, 26, 20, 28, 35 };

	/**
	 * Its twelve values match the 12 entries of JINENG_LV; final protects only the reference, not
	 * the elements.
	 */
	public static final int[] JINENG_SHUXING_Original = { 1000, 50, 40, 5, 60,
			70, 0, 0, 0, 85, 300, 500 };
	public static int[] JINENG_LV = new int[12];
	public static int[] JUNBEI = new int[52];
	// 仓库
	public static int[] CANGKU = new int[52];
	public static int[] DATAEYES = new int[13];
}
