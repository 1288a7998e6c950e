/*
 * Runs one battle stage of a side-scrolling lane game. It loads textures in steps, spawns enemy
 * waves on a timed schedule, moves the hero and scrolls the map, resolves attacks between the
 * hero, our NPCs, support units, the castle and the enemies, hands out drops, and decides win or
 * loss. After init creates jiazai, logic runs init_shu, init1, init_npc_photo, GameUI, ChengBao
 * and init_herojineng as jiazai's index reaches 3 through 8; only once jiazai is gone do per-frame
 * updates, painting and touch input run. All NPCs of both sides share one vector kept sorted by y,
 * and the our_npc and di_npc tables hold positions in it. add_our_di_id rebuilds those tables,
 * together with the cached front-most targets that most hit tests read, after every insert or
 * removal. Much of the shared state sits in static fields of Data and Hero, and pointnull frees
 * textures under the same conditions that loaded them.
 */
package MyGame.Game;

import MyGame.Npc.Hero;
import MyGame.Npc.MyNpc;
import MyGame.Npc.Npc_Boss1;
import MyGame.Npc.Npc_Boss11;
import MyGame.Npc.Npc_Boss2;
import MyGame.Npc.Npc_Boss3;
import MyGame.Npc.Npc_Boss4;
import MyGame.Npc.Npc_di1;
import MyGame.Npc.Npc_di10;
import MyGame.Npc.Npc_di11;
import MyGame.Npc.Npc_di12;
import MyGame.Npc.Npc_di17;
import MyGame.Npc.Npc_di2;
import MyGame.Npc.Npc_di3;
import MyGame.Npc.Npc_di4;
import MyGame.Npc.Npc_di5;
import MyGame.Npc.Npc_di6;
import MyGame.Npc.Npc_di7;
import MyGame.Npc.Npc_di8;
import MyGame.Npc.Npc_di9;
import MyGame.Npc.Npc_our1;
import MyGame.Npc.Npc_our10;
import MyGame.Npc.Npc_our11;
import MyGame.Npc.Npc_our2;
import MyGame.Npc.Npc_our3;
import MyGame.Npc.Npc_our4;
import MyGame.Npc.Npc_our5;
import MyGame.Npc.Npc_our6;
import MyGame.Npc.Npc_our7;
import MyGame.Npc.Npc_our8;
import MyGame.Npc.Npc_our9;
import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.BingQiu;
import MyGame.Tool.BoolTeXiao;
import MyGame.Tool.Data;
import MyGame.Tool.DataBaoLv;
import MyGame.Tool.DataMap;
import MyGame.Tool.DataString;
import MyGame.Tool.DiaoLuo;
import MyGame.Tool.FeiMao;
import MyGame.Tool.JiaXue;
import MyGame.Tool.JianMao;
import MyGame.Tool.MyXing1;
import MyGame.Tool.TeXiao;

import com.dataeye.plugin.DCLevels;
import com.miriza.ruigame.MyCanvas;
import com.miriza.ruigame.MyGameMain;

import java.util.Vector;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Game extends MyGameMain {

	/**
	 * Non-null only while the staged load runs; logic, paint and the touch handlers check it for
	 * null before touching game objects, which do not exist until the load steps create them.
	 */
	private JiaZai jiazai;
	/**
	 * Every NPC of both sides, kept in ascending y by add_npc so paint draws farther ones first.
	 * our_npc and di_npc store positions in this vector, so each insert or removal has to be
	 * followed by add_our_di_id, or those positions point at the wrong NPC.
	 */
	private Vector<MyNpc> v_npc;
	/**
	 * Projectiles in flight; an npc_id below 100 marks one thrown by our NPC type with that id,
	 * 100 or more one thrown by enemy id minus 100.
	 */
	private Vector<JianMao> v_jianmao;
	private Vector<MyXing1> v_xing1;
	/**
	 * Short-lived effects and floating numbers; paint both draws and removes them, and an entry
	 * with id -1 is drawn separately after the UI.
	 */
	private Vector<TeXiao> v_texiao;
	/**
	 * Pickups dropped by dead enemies; logic collects them and applies their reward when they are
	 * removed.
	 */
	private Vector<DiaoLuo> v_diaoLuo;
	/**
	 * When true, npc_logic runs logic only for enemy NPCs and clears our NPCs' hit_index, so our
	 * side does not act; init_shu resets it for each stage.
	 */
	public static boolean booljingzhi;

	private Hero myhero;
	private ChengBao chengbao;
	private GameUI gameui;
	private GameStop gamestop;
	private WinorOver winorOver;
	/**
	 * Hero sprite width, used as the reach in most hit tests against Data.HeroX.
	 */
	private int hero_w;
	private ChongWu chongwu;

	/**
	 * Which screen half is held; win_count (1 for left, 2 for right) records which of the two
	 * currently drives walking in Herologic.
	 */
	private boolean boolleft, boolright;
	/**
	 * Walking step per frame, taken from yi_len in init_shu.
	 */
	private float hero_speed;

	private Vector<LongTouPao> v_LongTou;
	private LTexture paoyan;
	private LTexture lpao;
	private Vector<RengMaoBing> v_RengMao;
	private LTexture rengmao;
	private LTexture rengmao1;
	private Vector<FeiMao> v_feimao;
	private LTexture feimao;
	private LTexture yinying;

	private LTexture bg1, bg2, bg3, bg4;

	/**
	 * Frames for our NPC types 1 to 11 as picked in Data.XUANZHONG; only selected types are
	 * loaded, so the others stay null.
	 */
	private LTexture[] npc1 = new LTexture[5];

	private LTexture[] npc2 = new LTexture[5];

	private LTexture[] npc3 = new LTexture[5];

	private LTexture[] npc4 = new LTexture[5];

	private LTexture[] npc5 = new LTexture[5];

	private LTexture[] npc6 = new LTexture[3];

	private LTexture[] npc7 = new LTexture[5];

	private LTexture[] npc8 = new LTexture[4];

	private LTexture[] npc9 = new LTexture[5];

	private LTexture[] npc10 = new LTexture[5];

	private LTexture[] npc11 = new LTexture[5];

	/**
	 * Frames for the four basic enemy looks; add_di_npc reuses npcdi1 for ids 1, 5 and 9, npcdi2
	 * for 2, 6 and 10, and so on.
	 */
	private LTexture[] npcdi1 = new LTexture[4];

	private LTexture[] npcdi2 = new LTexture[4];

	private LTexture[] npcdi3 = new LTexture[4];

	private LTexture[] npcdi4 = new LTexture[4];

	/**
	 * Boss frames; npcboss1 also serves id 18, the minion created by boss 13 and on stage 54.
	 */
	private LTexture[] npcboss1 = new LTexture[6];

	private LTexture[] npcboss2 = new LTexture[5];

	private LTexture[] npcboss3 = new LTexture[5];

	private LTexture[] npcboss4 = new LTexture[8];

	private LTexture[] npcdi17 = new LTexture[6];

	private LTexture[] xing1 = new LTexture[5];

	/**
	 * Projectile textures by slot: 0, 2 and 4 for our types 3, 5 and 9; 1, 3 and 5 their fire
	 * variants, loaded with type 6; 6 and 7 for enemy groups 2 and 4; 8 for enemy 17.
	 */
	private LTexture[] jianmao = new LTexture[9];

	private LTexture[] bingqiu = new LTexture[4];

	private LTexture[] boss2_texiao = new LTexture[3];

	private LTexture[] boss22_texiao = new LTexture[2];

	private LTexture[] boss1_texiao = new LTexture[2];

	private LTexture[] boss4_texiao = new LTexture[2];

	private LTexture[] boss4_jiguang = new LTexture[2];

	/**
	 * Hit effects of our NPC types, indexed by type minus one.
	 */
	private LTexture[] ournpctexiao = new LTexture[11];

	/**
	 * Hit effects of the enemy groups: slots 0 to 3 for npcdi1 to npcdi4, slot 4 for enemy 17.
	 */
	private LTexture[] dinpctexiao = new LTexture[5];

	private LTexture[] zhuangbei_img = new LTexture[3];

	private LTexture[] jingbao = new LTexture[3];

	private LTexture[] xue1 = new LTexture[2];

	private LTexture[] xue2 = new LTexture[6];

	/**
	 * Health bar frames given to a stage's named boss: slot 0 shares xue2[0], slots 1 to 5 load in
	 * init_shu, and slot 6 receives that boss's title when it spawns.
	 */
	private LTexture[] bossxue = new LTexture[7];

	/**
	 * Number sprites for floating values: 0 for damage dealt to enemies, 1 for healing, 2 for
	 * damage taken by the hero or castle, 3 for critical hits.
	 */
	private LTexture[] shuzi = new LTexture[4];

	/**
	 * Drop sprites, indexed by drop id minus one.
	 */
	private LTexture[] diaoluo = new LTexture[9];

	/**
	 * Positions in v_npc of our NPCs, filled from slot 0 and ended by the first -1; di_npc does
	 * the same for enemies, and every scan over either stops at that -1.
	 */
	private int[] our_npc = new int[100];

	private int[] di_npc = new int[100];

	/**
	 * Capacity of our_npc and di_npc, and the bound of every scan over them.
	 */
	private int npclen = 100;

	private LTexture huidao, bing;
	private LTexture penxue;
	private LTexture jia, baoji;

	private LTexture[] jineng1 = new LTexture[2];
	private LTexture xue, yan;
	private LTexture[] jineng2 = new LTexture[3];
	private LTexture jineng7;

	private LTexture[] jineng4 = new LTexture[2];

	private LTexture[] jineng5 = new LTexture[3];
	private LTexture boss3_tx;

	private LTexture boss1_guizhua;
	private LTexture npc17_guizhua;
	private LTexture npc17_yinying;
	private LTexture boss3_texiao;
	private LTexture boss4_texiaozidan;
	private LTexture boss4_zidan;

	private LTexture[] tishi = new LTexture[2];
	private LTexture[] jineng8 = new LTexture[3];

	private int hero_index;
	/**
	 * Scratch copies of the NPC being handled in npc_logic; dinpc_hitlogicall also reads the npcx
	 * field, so it sees the x of the NPC npc_logic is processing.
	 */
	int npc_index, npcstates, npc_hitindex, npcx, npcy, kuangsanx,
			npc_lookspeed;

	private Vector<JiaXue> v_jiaxue;

	/**
	 * Rare drops counted this stage; from the third one on, setdinpc_beihit turns further rare
	 * rolls into common ones.
	 */
	private int bao_count;
	/**
	 * Alpha of the low-health overlay, stepped down in paint to make it pulse.
	 */
	private int xue_tishicount;
	/**
	 * 1 while the left side drives walking, 2 for the right, 0 when neither does.
	 */
	private int win_count;
	/**
	 * Warning banner used on stages whose number modulo 6 is 5; paint drops it once it reports
	 * removal.
	 */
	private BoolTeXiao te_jingbao;
	/**
	 * Enemies spawned so far and the current spawn phase (0 to 3); add_di_npc advances both, and
	 * the spawn timer in logic reads the phase.
	 */
	private int chu_npc_count, chunpc_index;
	private LTexture xue_tishi;
	/**
	 * Enemy group flags from getdinpc_photo, kept so pointnull frees exactly the groups
	 * init_npc_photo loaded.
	 */
	int[] c;

	/**
	 * Cached targets: my_firstnpcid is our living NPC with the largest x, di_firstnpcid the enemy
	 * not in state 3 with the smallest x, and di_firstat_heroid the smallest-x such enemy ahead of
	 * the hero's reach; -1 means none.
	 */
	private int my_firstnpcid, di_firstnpcid;
	private int di_firstat_heroid;
	int getheroindex, id;
	/**
	 * Spawn phase sizes: phase 0 spawns npccount_final1 enemies, then phases 1 to 3 spawn
	 * npccount_final2, npccount_final3 and npccount_final4; init_shu makes them sum to
	 * Data.ALL_NPC.
	 */
	private int npccount_final2, npccount_final3, npccount_final4;
	private final int chuguai_final1 = 315;
	private final int chuguai_final2 = 40;
	private final int chuguai_final3 = 35;
	private final int npccount_final1 = 6;

	/**
	 * Largest Data.mapx; walking and the glide clamp the scroll to 0..map_len.
	 */
	private final int map_len = 1600;
	/**
	 * Starting deceleration of the glide that follows a release; copied into bian_speed whenever a
	 * glide starts or ends.
	 */
	private final float bian_len = 0.75f;

	/**
	 * Frames after the last hit before regeneration starts. Each regeneration tick then heals
	 * final_jia_hpspeed, one thirty-fifth of the hero's maximum.
	 */
	private final int final_jia_hpcount = 100;
	private final float final_jia_hpspeed = Data.HERO_AHP / 35f;

	/**
	 * Current glide speed; starts at 7 and is reduced by bian_speed each frame.
	 */
	private float yi_speed;
	/**
	 * Hero x limits: past them, walking scrolls the map instead of moving the hero.
	 */
	private int left_bian, right_bian;

	/**
	 * Baseline y of the hero, used to place its effects and to rank it among NPCs in
	 * gethere_index.
	 */
	private int hero_y = 300;
	int boos_jinengid;
	private BingQiu mybingqiu;
	int bingqiuid;
	private double bian_speed;
	private float yi_len;
	/**
	 * Extra melee reach: 35 for an even Data.BINGQI_INDEX, 0 for an odd one.
	 */
	private int bingqi_len;
	/**
	 * Glide flags set when a side is released; Herologic pans until the hero reaches the opposite
	 * limit or the speed runs out.
	 */
	private boolean bool_upleft, bool_upright;
	/**
	 * left_count and right_count count enemies more than 400 px left or right of the hero, leaving
	 * out the tracked boss. boss_left_right says where that boss is: 1 left, 2 right, 0 in view.
	 * paint draws arrows from all three.
	 */
	private int left_count, right_count, boss_left_right;
	/**
	 * Keeps the red overlay on during the final wave warning; cleared once every enemy has
	 * spawned.
	 */
	private boolean booltishi;
	/**
	 * npcID of the stage's named boss once it spawns, 0 before; getdi_npcfirstid uses it for the
	 * boss arrow.
	 */
	private int boss_id;
	/**
	 * Tint and counter for the charge glow of npcID 14 in npc_logic.
	 */
	LColor color;
	int qicai_count;

	/**
	 * Only creates jiazai; the rest of the setup runs step by step from logic as jiazai advances,
	 * so no game object exists when init returns.
	 */
	@Override
	public void init() {
		jiazai = new JiaZai();
	}

	/**
	 * Runs at jiazai index 4, after init_shu has set Data.HeroX to 280, so the hero is placed
	 * there; it also builds the vectors and the optional support units, pet and result screen.
	 */
	public void init1() {
		// Difficulties 0 and 1 use their own bg1. Difficulty 2 uses bg4.jpg on stages whose number
		// modulo 12 is 5 (such as 5 and 17) and bg3.jpg otherwise.
		if (Data.bossguanka_index < 2) {
			bg1 = new LTexture("assets/game/bg" + (Data.bossguanka_index + 1)
					+ ".jpg");
			bg2 = new LTexture("assets/game/bg20.png");
		} else {
			if (Data.play_guanka % 12 == 5) {
				bg1 = new LTexture("assets/game/bg4.jpg");
			} else {
				bg1 = new LTexture("assets/game/bg3.jpg");
			}
			bg2 = new LTexture("assets/game/bg22.png");
		}

		bg3 = new LTexture("assets/game/bg3.png");
		bg4 = new LTexture("assets/game/bg4.png");

		yinying = new LTexture("assets/game/yinying.png");

		for (int i = 0, pp = xing1.length; i < pp; i++) {
			xing1[i] = new LTexture("assets/game/texiao/" + (i + 1) + ".png");
		}
		xue_tishi = new LTexture("assets/game/tishi.png");
		for (int i = 0, pp = shuzi.length; i < pp; i++) {
			shuzi[i] = new LTexture("assets/game/zi" + (i + 1) + ".png");
		}
		tishi[0] = new LTexture("assets/game/tishi0.png");
		jia = new LTexture("assets/game/jia.png");
		baoji = new LTexture("assets/game/baoji.png");
		// Ball sprites depend on the chosen magic, Data.MOFA_INDEX, as does the hit effect bing.
		for (int i = 0; i < 4; i++) {
			bingqiu[i] = new LTexture("assets/game/hero/qiu"
					+ Data.MOFA_INDEX + " (" + (i + 1) + ").png");

		}
		// Equipment icon sheets, shared with the result screen and read by paint_getzhuangbei.
		for (int i = 0, pp = zhuangbei_img.length; i < pp; i++) {
			zhuangbei_img[i] = new LTexture("assets/vavehero/cangku/jun"
					+ (i + 1) + ".png");
		}
		xue1[0] = new LTexture("assets/game/xue (1).png");
		xue1[1] = new LTexture("assets/game/xue (2).png");
		huidao = new LTexture("assets/game/hero/huidao ("
				+ (Data.BINGQI_INDEX + 1) + ").png");
		bing = new LTexture("assets/game/hero/bing (" + (Data.MOFA_INDEX + 1)
				+ ").png");
		penxue = new LTexture("assets/game/hero/penxue.png");
		rengmao1 = new LTexture("assets/game/paoandmao/shi.png");
		yan = new LTexture("assets/game/texiao/yan.png");

		// The hero shares the yinying texture with every NPC; hero_w is read here because the hit
		// tests measure reach with it.
		myhero = new Hero(yinying);
		myhero.setX(Data.HeroX);
		myhero.setY(hero_y);

		hero_w = myhero.getW1();

		v_npc = new Vector<MyNpc>();
		v_xing1 = new Vector<MyXing1>();
		v_jianmao = new Vector<JianMao>();
		v_texiao = new Vector<TeXiao>();
		v_diaoLuo = new Vector<DiaoLuo>();

		// A cannon level in MY_CHENGLV[2] and a thrower level in MY_CHENGLV[1] create those units;
		// pointnull tests the same values before freeing them.
		if (Data.MY_CHENGLV[2] != 0) {
			init_longtoupao();
		}
		if (Data.MY_CHENGLV[1] != 0) {
			init_rengmaobing();
		}

		// -1 in Data.chongwu_index means no pet, so chongwu stays null and logic and paint skip
		// it.
		if (Data.chongwu_index != -1) {
			chongwu = new ChongWu(yinying);

		}
		for (int i = 0, pp = diaoluo.length; i < pp; i++) {
			diaoluo[i] = new LTexture("assets/game/diaoluo/" + (i + 1)
					+ ".png");
		}
		gamestop = new GameStop();
		// winorOver is created hidden and given the hero and this game; load step 7 later sets its
		// castle.
		winorOver = new WinorOver(true, false, zhuangbei_img);
		winorOver.hero = myhero;
		winorOver.game = this;

	}

	/**
	 * Runs first in the load sequence (jiazai index 3). It resets the per-stage numbers: walking
	 * speed, enemy total and spawn phase sizes, scroll, hero start, drop bookkeeping and pause
	 * flags. It also loads the boss bar and warning textures this stage needs.
	 */
	public void init_shu() {
		// Reports the level start to DCLevels, keyed by the stage number as text.
		DCLevels.begin(""+Data.play_guanka);
		// Walking speed comes from attribute 2 of the item worn in slot 2, whose ids start at 116.
		// Value v gives v/100*5+5, so 20 gives 6.0; a pet adds 8 to v first, giving 6.4. With
		// nothing worn the speed is 5.
		if (Data.junbei_xuanzhong[2] != 0) {

			if (Data.chongwu_index != -1) {
				yi_len = (DataString.yifu_shuxing[Data.junbei_xuanzhong[2] - 116][2] + 8)
						/ 100f * 5 + 5;
			} else {
				yi_len = DataString.yifu_shuxing[Data.junbei_xuanzhong[2] - 116][2]
						/ 100f * 5 + 5;
			}
		} else {
			yi_len = 5;
		}
		// Easy has one wave list per stage; medium and hard share one list among each group of six
		// stages.
		switch (Data.bossguanka_index) {
		case 0:
			Data.ALL_NPC = DataMap.easy[Data.play_guanka].length;
			break;
		case 1:
			Data.ALL_NPC = DataMap.medium[Data.play_guanka / 6].length;
			break;
		case 2:
			Data.ALL_NPC = DataMap.hard[Data.play_guanka / 6].length;
			break;

		default:
			break;
		}
		// Stages whose number modulo 3 is 2 take both fast phase sizes from chu_kuai1 and
		// chu_kuai2 at stage/3, so stage 8 gets 3 and 4. Other stages grow by one every eight
		// stages, capped at 6 and 8: stage 19 gives 19/8+3 = 5 and 6.
		if (Data.play_guanka % 3 == 2) {
			npccount_final2 = chu_kuai1[Data.play_guanka / 3];
			npccount_final4 = chu_kuai2[Data.play_guanka / 3];

		} else {
			npccount_final2 = Data.play_guanka / 8 + 3;
			npccount_final4 = Data.play_guanka / 8 + 4;
			if (npccount_final2 > 6) {
				npccount_final2 = 6;
			}
			if (npccount_final4 > 8) {
				npccount_final4 = 8;
			}

		}
		// game_index is static, so it is reset here for each stage before the spawn timer counts
		// from it.
		game_index = 0;
		// The index tables start as zeros, which are not -1, so this first reset fills all 100
		// slots of both.
		init_our_di_id();
		// The middle phase takes what the other three leave: with 30 enemies on stage 19 that is
		// 30-6-5-6 = 13.
		npccount_final3 = Data.ALL_NPC - npccount_final1 - npccount_final2
				- npccount_final4;
		// Prints the four phase sizes to the console.
		System.out.println("最前面刷   " + npccount_final1);
		System.out.println("中间快速   " + npccount_final2);
		System.out.println("然后刷    " + npccount_final3);
		System.out.println("最后快速   " + npccount_final4);
		hero_speed = yi_len;
		left_bian = 290;
		right_bian = 370;
		yi_speed = 7;
		Data.mapx = 0;
		die_npc = 0;
		bao_count = 0;
		Data.MIANBAOC = 0;
		Data.HeroX = 280;
		bingqi_len = (1 - Data.BINGQI_INDEX % 2) * 35;

		Data.bool_winover = false;

		// Drop and one-of-a-kind bookkeeping is reallocated per stage, which also zeroes it.
		Data.get_zhuangbei = new int[4];
		Data.ONLY_ONE = new int[11];
		Data.newget_zhuangbei = new int[10];
		// Warning banners load only on stages whose number modulo 6 is 5; pointnull frees them
		// under the same test.
		if (Data.play_guanka % 6 == 5) {
			for (int i = 0, pp = jingbao.length; i < pp; i++) {
				jingbao[i] = new LTexture("assets/game/jingbao ("
						+ (i + 1) + ").png");
			}
		}
		for (int i = 0, pp = xue2.length; i < pp; i++) {
			xue2[i] = new LTexture("assets/game/bossxue (" + (i + 1)
					+ ").png");
		}
		// Boss stages (modulo 3 equal to 2) and stage 54 load the off-screen boss arrow and bar
		// frames 1 to 5; slot 6 stays free for the title that add_di_npc loads.
		if (Data.play_guanka % 3 == 2 || Data.play_guanka == 54) {
			tishi[1] = new LTexture("assets/game/tishi1.png");
			int pp = bossxue.length - 1;
			bossxue[0] = xue2[0];
			for (int i = 1; i < pp; i++) {
				bossxue[i] = new LTexture("assets/game/bossxue2 (" + i
						+ ").png");
			}
		}
		booljingzhi = false;
		Data.bool_pause = false;
		Data.bool_herodie = false;
	}

	/**
	 * Runs at jiazai index 5. It loads frames for every our NPC type chosen in Data.XUANZHONG,
	 * where 0 marks an empty slot, and then for every enemy group the stage's wave list uses.
	 */
	public void init_npc_photo() {
		for (int c = 0, pp = Data.XUANZHONG.length; c < pp; c++) {
			if (Data.XUANZHONG[c] != 0) {
				switch (Data.XUANZHONG[c]) {
				case 1:
					for (int i = 0, pp1 = npc1.length; i < pp1; i++) {

						npc1[i] = new LTexture(
								"assets/game/npcour1/" + (i + 1) + ".png");
					}
					ournpctexiao[0] = new LTexture(
							"assets/game/npcour1/tx.png");
					break;
				case 2:
					for (int i = 0, pp2 = npc2.length; i < pp2; i++) {

						npc2[i] = new LTexture(
								"assets/game/npcour2/" + (i + 1) + ".png");
					}
					ournpctexiao[1] = new LTexture(
							"assets/game/npcour2/tx.png");
					break;
				case 3:
					for (int i = 0, pp3 = npc3.length; i < pp3; i++) {

						npc3[i] = new LTexture(
								"assets/game/npcour3/" + (i + 1) + ".png");
					}
					jianmao[0] = new LTexture("assets/game/npcour3/mao.png");
					ournpctexiao[2] = new LTexture(
							"assets/game/npcour3/tx.png");
					break;
				case 4:
					for (int i = 0, pp4 = npc4.length; i < pp4; i++) {

						npc4[i] = new LTexture(
								"assets/game/npcour4/" + (i + 1) + ".png");
					}
					ournpctexiao[3] = new LTexture(
							"assets/game/npcour4/tx.png");
					break;
				case 5:
					for (int i = 0, pp5 = npc5.length; i < pp5; i++) {

						npc5[i] = new LTexture(
								"assets/game/npcour5/" + (i + 1) + ".png");

					}
					jianmao[2] = new LTexture("assets/game/npcour5/jian.png");
					ournpctexiao[4] = new LTexture(
							"assets/game/npcour5/tx.png");
					break;
				// Type 6 has no hit effect of its own; it loads the fire variants of the type 3, 5
				// and 9 projectiles, which npc_logic uses while Data.ONLY_ONE[5] is not 0.
				case 6:

					npc6[0] = new LTexture("assets/game/npcour6/1.png");
					npc6[1] = new LTexture("assets/game/npcour6/3.png");
					npc6[2] = new LTexture("assets/game/npcour6/5.png");
					jianmao[1] = new LTexture("assets/game/npcour3/maohuo.png");
					jianmao[3] = new LTexture("assets/game/npcour5/jianhuo.png");
					jianmao[5] = new LTexture("assets/game/npcour9/jianhuo.png");
					break;
				case 7:
					for (int i = 0, pp7 = npc7.length; i < pp7; i++) {
						npc7[i] = new LTexture(
								"assets/game/npcour7/" + (i + 1) + ".png");
					}
					ournpctexiao[6] = new LTexture(
							"assets/game/npcour7/tx.png");
					break;
				// Type 8 heals instead of attacking, so it loads the heal mark and creates
				// v_jiaxue. v_jiaxue stays null when type 8 is not chosen, and jiaxue_logic and
				// paint test for that.
				case 8:

					npc8[0] = new LTexture("assets/game/npcour8/1.png");
					npc8[1] = new LTexture("assets/game/npcour8/3.png");
					npc8[2] = new LTexture("assets/game/npcour8/4.png");
					npc8[3] = new LTexture("assets/game/npcour8/5.png");
					xue = new LTexture("assets/game/npcour8/xue.png");
					v_jiaxue = new Vector<JiaXue>();
					break;
				case 9:
					for (int i = 0, pp9 = npc9.length; i < pp9; i++) {

						npc9[i] = new LTexture(
								"assets/game/npcour9/" + (i + 1) + ".png");
					}
					jianmao[4] = new LTexture("assets/game/npcour9/jian.png");
					ournpctexiao[8] = new LTexture(
							"assets/game/npcour9/tx.png");
					break;
				case 10:
					for (int i = 0, pp10 = npc10.length; i < pp10; i++) {

						npc10[i] = new LTexture(
								"assets/game/npcour10/" + (i + 1)
										+ ".png");
					}
					ournpctexiao[9] = new LTexture(
							"assets/game/npcour10/tx.png");
					break;
				case 11:
					for (int i = 0, pp11 = npc11.length; i < pp11; i++) {

						npc11[i] = new LTexture(
								"assets/game/npcour11/" + (i + 1)
										+ ".png");
					}
					ournpctexiao[10] = new LTexture(
							"assets/game/npcour11/tx.png");
					break;

				default:
					break;
				}
			}
		}

		// c holds one flag per enemy group, so each group's textures load once however many
		// enemies of that group the list holds.
		switch (Data.bossguanka_index) {
		case 0:
			c = getdinpc_photo(DataMap.easy[Data.play_guanka]);
			break;
		case 1:
			c = getdinpc_photo(DataMap.medium[Data.play_guanka / 6]);
			break;
		case 2:
			c = getdinpc_photo(DataMap.hard[Data.play_guanka / 6]);
			break;

		default:
			break;
		}

		// Flag values 1 to 4 select the basic groups, 5 to 8 the four bosses, and 9 enemy 17.
		for (int i = 0, pp1 = c.length; i < pp1; i++) {
			switch (c[i]) {
			case 1:
				initnpcdi1();
				break;
			case 2:
				initnpcdi2();
				break;
			case 3:
				initnpcdi3();
				break;
			case 4:
				initnpcdi4();
				break;
			case 5:
				initnpcdi13();
				break;
			case 6:
				initnpcdi14();
				break;
			case 7:
				initnpcdi15();
				break;
			case 8:
				initnpcdi16();
				break;
			case 9:
				initnpcdi17();
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Runs at jiazai index 8 and loads the effects of each skill picked in Data.jineng_xuanzhong;
	 * pointnull frees them with the same switch.
	 */
	public void init_herojineng() {
		for (int i = 0, pp = Data.jineng_xuanzhong.length; i < pp; i++) {
			switch (Data.jineng_xuanzhong[i]) {
			case 5:
				jineng1[0] = new LTexture("assets/game/hero/jineng1/tx1.png");
				jineng1[1] = new LTexture("assets/game/hero/jineng1/tx2.png");
				break;
			case 6:
				jineng2[0] = new LTexture("assets/game/hero/jineng2/tx1.png");
				jineng2[1] = new LTexture("assets/game/hero/jineng2/tx2.png");
				jineng2[2] = new LTexture("assets/game/hero/jineng2/tx3.png");
				break;
			// Skill 7 loads the frames of our type 1, which addnpc_init(0, ...) needs even when
			// that type was not selected.
			case 7:
				for (int j = 0; j < npc1.length; j++) {
					npc1[j] = new LTexture("assets/game/npcour1/" + (j + 1)
							+ ".png");
				}
				ournpctexiao[0] = new LTexture("assets/game/npcour1/tx.png");
				break;
			case 8:
				jineng4[0] = new LTexture("assets/game/hero/jineng4/tx1.png");
				jineng4[1] = new LTexture("assets/game/hero/jineng4/tx2.png");
				break;
			case 9:
				jineng5[0] = new LTexture("assets/game/hero/jineng5/tx1.png");
				// jineng5[1] is a horizontally flipped copy of jineng5[0]; pointnull disposes
				// both.
				jineng5[1] = jineng5[0].flip(true, false);
				jineng5[2] = new LTexture("assets/game/hero/jineng5/tx2.png");
				break;
			case 11:
				jineng7 = new LTexture("assets/game/hero/jineng7/tx.png");
				break;
			case 12:
				jineng8[0] = new LTexture("assets/game/hero/jineng8/tx1.png");
				jineng8[1] = new LTexture("assets/game/hero/jineng8/tx2.png");
				jineng8[2] = new LTexture("assets/game/hero/jineng8/tx3.png");
				break;
			default:
				break;
			}
		}

	}

	/**
	 * Frees the stage's textures and drops references to its objects, repeating each condition
	 * used while loading so only what exists is disposed. It needs every load step to have run,
	 * since it calls methods on chengbao, gameui and gamestop.
	 */
	@Override
	public void pointnull() {
		bg1.dispose();

		bg1 = null;
		bg2.dispose();

		bg2 = null;

		bg3.dispose();

		bg3 = null;

		bg4.dispose();

		bg4 = null;
		yinying.dispose();

		yinying = null;
		jia.dispose();

		jia = null;
		// Bar frames 1 to 5 exist only on boss stages and stage 54; slot 0 is xue2[0] and is freed
		// with xue2 below, and slot 6 is freed only if a named boss spawned.
		if (Data.play_guanka % 3 == 2 || Data.play_guanka == 54) {
			for (int i = 1, pp = bossxue.length - 1; i < pp; i++) {
				bossxue[i].dispose();

				bossxue[i] = null;
			}
			if (bossxue[6] != null) {
				bossxue[6].dispose();

				bossxue[6] = null;
			}
		}
		tishi[0].dispose();
		tishi[0] = null;
		if (tishi[1] != null) {
			tishi[1].dispose();
			tishi[1] = null;
		}
		for (int i = 0; i < xing1.length; i++) {
			xing1[i].dispose();

			xing1[i] = null;
		}
		if (Data.play_guanka % 6 == 5) {
			for (int i = 0, pp = jingbao.length; i < pp; i++) {
				jingbao[i].dispose();

				jingbao[i] = null;
			}
			jingbao = null;
		}
		xing1 = null;
		xue_tishi.dispose();
		xue_tishi = null;
		for (int i = 0; i < shuzi.length; i++) {
			shuzi[i].dispose();

			shuzi[i] = null;
		}
		baoji.dispose();

		baoji = null;
		for (int i = 0; i < bingqiu.length; i++) {
			bingqiu[i].dispose();

			bingqiu[i] = null;
		}
		bingqiu = null;
		for (int i = 0, pp = zhuangbei_img.length; i < pp; i++) {
			zhuangbei_img[i].dispose();

			zhuangbei_img[i] = null;
		}
		zhuangbei_img = null;
		xue1[0].dispose();
		xue1[0] = null;
		xue1[1].dispose();
		xue1[0] = null;
		xue1 = null;
		huidao.dispose();

		huidao = null;
		bing.dispose();

		bing = null;
		penxue.dispose();

		penxue = null;
		rengmao1.dispose();

		rengmao1 = null;
		yan.dispose();

		yan = null;
		v_npc.removeAllElements();
		v_npc = null;
		v_xing1.removeAllElements();
		v_xing1 = null;

		v_jianmao.removeAllElements();
		v_jianmao = null;
		v_texiao.removeAllElements();
		v_texiao = null;
		v_diaoLuo.removeAllElements();
		v_diaoLuo = null;
		myhero.pointnull();
		myhero = null;
		chengbao.pointnull();
		chengbao = null;
		gameui.pointnull();
		gameui = null;
		if (chongwu != null) {
			chongwu.pointnull();
			chongwu = null;
		}
		for (int i = 0; i < diaoluo.length; i++) {
			diaoluo[i].dispose();

			diaoluo[i] = null;
		}
		diaoluo = null;

		// same flags that init1 used to create the cannons and the cat throwers
		if (Data.MY_CHENGLV[2] != 0) {
			v_LongTou.removeAllElements();
			v_LongTou = null;

			paoyan.dispose();
			paoyan = null;
			lpao.dispose();
			lpao = null;
		}
		if (Data.MY_CHENGLV[1] != 0) {
			v_RengMao.removeAllElements();
			v_RengMao = null;
			v_feimao.removeAllElements();
			v_feimao = null;
			rengmao.dispose();
			rengmao = null;
			feimao.dispose();
			feimao = null;
		}
		// Frees enemy groups by the flags in c that init_npc_photo loaded from.
		for (int k = 0; k < c.length; k++) {
			switch (c[k]) {
			case 1:
				for (int i = 0; i < npcdi1.length; i++) {
					npcdi1[i].dispose();

					npcdi1[i] = null;
				}
				npcdi1 = null;
				dinpctexiao[0].dispose();

				dinpctexiao[0] = null;
				break;
			case 2:
				for (int i = 0; i < npcdi2.length; i++) {
					npcdi2[i].dispose();

					npcdi2[i] = null;
				}
				npcdi2 = null;
				jianmao[6].dispose();

				jianmao[6] = null;
				dinpctexiao[1].dispose();

				dinpctexiao[1] = null;
				break;
			case 3:
				for (int i = 0; i < npcdi3.length; i++) {
					npcdi3[i].dispose();

					npcdi3[i] = null;
				}
				npcdi3 = null;
				dinpctexiao[2].dispose();

				dinpctexiao[2] = null;
				break;
			case 4:
				for (int i = 0; i < npcdi4.length; i++) {
					npcdi4[i].dispose();

					npcdi4[i] = null;
				}

				npcdi4 = null;
				jianmao[7].dispose();

				jianmao[7] = null;
				dinpctexiao[3].dispose();

				dinpctexiao[3] = null;
				break;
			case 5:
				for (int i = 0; i < npcboss1.length; i++) {
					npcboss1[i].dispose();

					npcboss1[i] = null;
				}
				npcboss1 = null;
				boss1_texiao[0].dispose();

				boss1_texiao[0] = null;
				boss1_texiao[1].dispose();

				boss1_texiao[1] = null;
				boss1_texiao = null;
				boss1_guizhua.dispose();

				boss1_guizhua = null;
				break;
			case 6:
				for (int i = 0; i < npcboss2.length; i++) {
					npcboss2[i].dispose();

					npcboss2[i] = null;
				}
				npcboss2 = null;
				boss2_texiao[0].dispose();

				boss2_texiao[0] = null;
				boss2_texiao[1].dispose();

				boss2_texiao[1] = null;
				boss2_texiao[2].dispose();

				boss2_texiao[2] = null;
				boss22_texiao[0].dispose();

				boss22_texiao[0] = null;
				boss22_texiao[1].dispose();

				boss22_texiao[1] = null;
				break;
			case 7:
				for (int i = 0; i < npcboss3.length; i++) {
					npcboss3[i].dispose();

					npcboss3[i] = null;
				}
				boss3_texiao.dispose();

				boss3_texiao = null;
				boss3_tx.dispose();

				boss3_tx = null;
				break;
			case 8:
				for (int i = 0; i < npcboss4.length; i++) {
					npcboss4[i].dispose();

					npcboss4[i] = null;
				}
				boss4_texiaozidan.dispose();

				boss4_texiaozidan = null;
				boss4_zidan.dispose();

				boss4_zidan = null;
				boss4_texiao[0].dispose();

				boss4_texiao[0] = null;
				boss4_texiao[1].dispose();

				boss4_texiao[1] = null;
				for (int i = 0; i < boss4_jiguang.length; i++) {
					boss4_jiguang[i].dispose();

					boss4_jiguang[i] = null;
				}
				boss4_jiguang = null;
				break;
			case 9:
				for (int i = 0; i < npcdi17.length; i++) {
					npcdi17[i].dispose();
				}
				npcdi17 = null;
				jianmao[8].dispose();

				jianmao[8] = null;
				dinpctexiao[4].dispose();

				dinpctexiao[4] = null;
				npc17_guizhua.dispose();

				npc17_guizhua = null;
				npc17_yinying.dispose();

				npc17_yinying = null;
				break;

			default:
				break;
			}
		}
		for (int i = 0; i < xue2.length; i++) {
			xue2[i].dispose();

			xue2[i] = null;
		}
		xue2 = null;

		// Skill textures; skill 7 clears npc1 here, and disposeRange then skips those slots when
		// type 1 was also selected.
		for (int i = 0; i < Data.jineng_xuanzhong.length; i++) {
			switch (Data.jineng_xuanzhong[i]) {
			case 5:
				jineng1[0].dispose();
				jineng1[1].dispose();
				jineng1 = null;
				break;
			case 6:
				jineng2[0].dispose();
				jineng2[1].dispose();
				jineng2[2].dispose();
				jineng2 = null;
				break;
			case 7:
				for (int j = 0; j < npc1.length; j++) {
					npc1[j].dispose();

					npc1[j] = null;
				}
				ournpctexiao[0].dispose();

				ournpctexiao[0] = null;

				break;
			case 8:
				jineng4[0].dispose();
				jineng4[0] = null;
				jineng4[1].dispose();
				jineng4[1] = null;
				jineng4 = null;
				break;
			case 9:
				jineng5[0].dispose();
				jineng5[0] = null;
				jineng5[1].dispose();
				jineng5[1] = null;
				jineng5[2].dispose();
				jineng5[2] = null;
				jineng5 = null;
				break;
			case 11:
				jineng7.dispose();
				jineng7 = null;
				break;
			case 12:
				jineng8[0].dispose();
				jineng8[0] = null;
				jineng8[1].dispose();
				jineng8[1] = null;
				jineng8[2].dispose();
				jineng8[2] = null;
				jineng8 = null;
				break;
			default:
				break;
			}
		}
		// disposeRange checks each slot for null, so textures already cleared by the skill 7
		// branch are not disposed twice.
		for (int k = 0; k < Data.XUANZHONG.length; k++) {
			switch (Data.XUANZHONG[k]) {
			case 1:
				disposeRange(npc1, 0, npc1.length);
				disposeRange(ournpctexiao, 0, 1);
				break;
			case 2:
				disposeRange(npc2, 0, npc2.length);
				disposeRange(ournpctexiao, 1, 2);
				break;
			case 3:
				disposeRange(npc3, 0, npc3.length);
				disposeRange(jianmao, 0, 1);
				disposeRange(ournpctexiao, 2, 3);
				break;
			case 4:
				disposeRange(npc4, 0, npc4.length);
				disposeRange(ournpctexiao, 3, 4);
				break;
			case 5:
				disposeRange(npc5, 0, npc5.length);
				disposeRange(jianmao, 2, 3);
				disposeRange(ournpctexiao, 4, 5);
				break;
			case 6:
				disposeRange(npc6, 0, npc6.length);
				disposeRange(jianmao, 1, 2);
				disposeRange(jianmao, 3, 4);
				disposeRange(jianmao, 5, 6);
				break;
			case 7:
				disposeRange(npc7, 0, npc7.length);
				disposeRange(ournpctexiao, 6, 7);
				break;
			case 8:
				disposeRange(npc8, 0, npc8.length);
				if (xue != null) {
					xue.dispose();
					xue = null;
				}
				break;
			case 9:
				disposeRange(npc9, 0, npc9.length);
				disposeRange(jianmao, 4, 5);
				disposeRange(ournpctexiao, 8, 9);
				break;
			case 10:
				disposeRange(npc10, 0, npc10.length);
				disposeRange(ournpctexiao, 9, 10);
				break;
			case 11:
				disposeRange(npc11, 0, npc11.length);
				disposeRange(ournpctexiao, 10, 11);
				break;
			default:
				break;
			}
		}
		gamestop.pointnull();
		gamestop = null;
		if (winorOver != null) {
			winorOver.pointnull();
			winorOver = null;
		}

	}

	/**
	 * Disposes and clears t[from] through t[to-1], skipping null slots.
	 */
	private void disposeRange(LTexture[] t, int from, int to) {
		for (int i = from; i < to; i++) {
			if (t[i] != null) {
				t[i].dispose();
				t[i] = null;
			}
		}
	}

	/**
	 * Sizes of the two fast spawn phases on boss stages, indexed by stage/3; the 18 entries cover
	 * stages 0 to 53.
	 */
	private int[] chu_kuai1 = { 2, 3, 3, 3, 4, 5, 4, 5, 5, 6, 5, 4, 6, 4, 5, 6,
			7, 8 };
	private int[] chu_kuai2 = { 3, 4, 4, 4, 5, 5, 6, 5, 7, 5, 6, 5, 6, 7, 5, 7,
			8, 9 };

	/**
	 * Two cannons at x 210 and 520; longtoupao_logic and paint index exactly two.
	 */
	public void init_longtoupao() {
		v_LongTou = new Vector<LongTouPao>();
		paoyan = new LTexture("assets/game/paoandmao/paoyan.png");
		lpao = new LTexture("assets/game/paoandmao/pao.png");
		v_LongTou.add(new LongTouPao(lpao, 210));
		v_LongTou.add(new LongTouPao(lpao, 520));

	}

	/**
	 * Thrower count follows MY_CHENGLV[1] through case fall-through. Levels 1 to 3 add one at 300,
	 * 4 to 6 also add one at 550, and 7 to 10 also add one at 800; other levels add none.
	 */
	public void init_rengmaobing() {
		v_RengMao = new Vector<RengMaoBing>();
		v_feimao = new Vector<FeiMao>();
		rengmao = new LTexture("assets/game/paoandmao/maobing.png");
		feimao = new LTexture("assets/game/paoandmao/mao.png");
		switch (Data.MY_CHENGLV[1]) {
		case 7:
		case 8:
		case 9:
		case 10:
			v_RengMao.add(new RengMaoBing(rengmao, 800));
		case 4:
		case 5:
		case 6:
			v_RengMao.add(new RengMaoBing(rengmao, 550));
		case 1:
		case 2:
		case 3:
			v_RengMao.add(new RengMaoBing(rengmao, 300));
			break;

		default:
			break;
		}

	}

	/**
	 * Shared result buffers for getdi_npcfirstid and getmy_npcid, which overwrite each other's
	 * slot 0.
	 */
	int found_id[] = new int[2], hit_len[] = new int[2];

	/**
	 * Maps a wave list to group flags: slot k becomes k+1 if any entry needs that texture group.
	 * Ids 1, 5 and 9 share group 1; 2, 6 and 10 share group 2; 3, 7 and 11 share group 3; 4, 8 and
	 * 12 share group 4; and 13 to 17 each have their own. So {1, 6, 13} gives {1, 2, 0, 0, 5, 0,
	 * 0, 0, 0}.
	 */
	public int[] getdinpc_photo(int[] gamemap) {
		int c[] = new int[9];
		for (int i = 0, pp = gamemap.length; i < pp; i++) {
			switch (gamemap[i]) {
			case 1:
			case 5:
			case 9:
				c[0] = 1;
				break;
			case 2:
			case 6:
			case 10:
				c[1] = 2;
				break;
			case 3:
			case 7:
			case 11:
				c[2] = 3;
				break;
			case 4:
			case 8:
			case 12:
				c[3] = 4;
				break;
			case 13:
				c[4] = 5;
				break;
			case 14:
				c[5] = 6;
				break;
			case 15:
				c[6] = 7;
				break;
			case 16:
				c[7] = 8;
				break;
			case 17:
				c[8] = 9;
				break;
			default:
				break;
			}
		}
		return c;

	}

	/**
	 * Each initnpcdi method loads one enemy group's frames and effects; pointnull frees them under
	 * the matching flag in c.
	 */
	public void initnpcdi1() {
		for (int i = 0, pp = npcdi1.length; i < pp; i++) {
			npcdi1[i] = new LTexture("assets/game/npcdi1/" + (i + 1) + ".png");
		}
		dinpctexiao[0] = new LTexture("assets/game/npcdi1/tx.png");
	}

	/**
	 * Group 2 also loads the projectile it throws into jianmao[6]; group 4 uses jianmao[7].
	 */
	public void initnpcdi2() {
		for (int i = 0, pp = npcdi2.length; i < pp; i++) {

			npcdi2[i] = new LTexture("assets/game/npcdi2/" + (i + 1) + ".png");
		}
		jianmao[6] = new LTexture("assets/game/npcdi2/diu.png");
		dinpctexiao[1] = new LTexture("assets/game/npcdi2/tx.png");
	}

	public void initnpcdi3() {
		for (int i = 0, pp = npcdi3.length; i < pp; i++) {

			npcdi3[i] = new LTexture("assets/game/npcdi3/" + (i + 1) + ".png");
		}
		dinpctexiao[2] = new LTexture("assets/game/npcdi3/tx.png");
	}

	public void initnpcdi4() {
		for (int i = 0, pp = npcdi4.length; i < pp; i++) {

			npcdi4[i] = new LTexture("assets/game/npcdi4/" + (i + 1) + ".png");
		}
		jianmao[7] = new LTexture("assets/game/npcdi4/diu.png");
		dinpctexiao[3] = new LTexture("assets/game/npcdi4/tx.png");
	}

	public void initnpcdi13() {
		for (int i = 0, pp = npcboss1.length; i < pp; i++) {

			npcboss1[i] = new LTexture("assets/game/boss1/" + (i + 1) + ".png");
		}
		boss1_texiao[0] = new LTexture("assets/game/boss1/texiao1.png");
		boss1_texiao[1] = new LTexture("assets/game/boss1/texiao2.png");
		boss1_guizhua = new LTexture("assets/game/boss1/texiao.png");
	}

	public void initnpcdi14() {
		for (int i = 0, pp = npcboss2.length; i < pp; i++) {

			npcboss2[i] = new LTexture("assets/game/boss2/" + (i + 1) + ".png");
		}
		boss2_texiao[0] = new LTexture("assets/game/boss2/xuli.png");
		boss2_texiao[1] = new LTexture("assets/game/boss2/hit1.png");
		boss2_texiao[2] = new LTexture("assets/game/boss2/hit2.png");
		boss22_texiao[0] = new LTexture("assets/game/boss2/texiao1.png");
		boss22_texiao[1] = new LTexture("assets/game/boss2/texiao2.png");
	}

	public void initnpcdi15() {
		for (int i = 0, pp = npcboss3.length; i < pp; i++) {

			npcboss3[i] = new LTexture("assets/game/boss3/" + (i + 1) + ".png");
		}
		boss3_texiao = new LTexture("assets/game/boss3/texiaox.png");
		boss3_tx = new LTexture("assets/game/boss3/tx.png");
	}

	/**
	 * Boss 4 frames are read from files 2.png to 9.png.
	 */
	public void initnpcdi16() {
		for (int i = 0, pp = npcboss4.length; i < pp; i++) {

			npcboss4[i] = new LTexture("assets/game/boss4/" + (i + 2) + ".png");
		}
		boss4_texiaozidan = new LTexture("assets/game/boss4/zidantexiao.png");
		boss4_zidan = new LTexture("assets/game/boss4/zidan.png");
		boss4_texiao[0] = new LTexture("assets/game/boss4/texiao1.png");
		boss4_texiao[1] = new LTexture("assets/game/boss4/texiao2.png");
		for (int i = 0; i < boss4_jiguang.length; i++) {
			boss4_jiguang[i] = new LTexture("assets/game/boss4/jiguang"
					+ (i + 1) + ".png");
		}
	}

	/**
	 * Enemy 17 brings its own shadow, claw and projectile textures; add_di_npc passes
	 * npc17_yinying instead of the shared shadow.
	 */
	public void initnpcdi17() {
		for (int i = 0, pp = npcdi17.length; i < pp; i++) {

			npcdi17[i] = new LTexture("assets/game/npcdi17/" + (i + 1)
					+ ".png");
		}
		jianmao[8] = new LTexture("assets/game/npcdi17/texiao1.png");
		dinpctexiao[4] = new LTexture("assets/game/npcdi17/texiao2.png");
		npc17_guizhua = new LTexture("assets/game/npcdi17/texiao.png");
		npc17_yinying = new LTexture("assets/game/npcdi17/yinying.png");
	}

	/**
	 * Creates our NPC of type id+1 (id 0 to 10) at x with a random lane y from 288 to 312 and adds
	 * it in y order; ids outside 0..10 add nothing. The true argument marks our side.
	 */
	public void addnpc_init(int id, int x) {
		switch (id) {
		case 0:
			MyNpc npc1_1 = new Npc_our1();
			npc1_1.init(npc1, yinying, 1, 1, x,
					ALUtil.getRandomNumber(288, 312), true, xue1);
			add_npc(npc1_1);

			break;
		case 1:
			MyNpc npc2_1 = new Npc_our2();
			npc2_1.init(npc2, yinying, 1, 2, x,
					ALUtil.getRandomNumber(288, 312), true, xue1);
			add_npc(npc2_1);

			break;
		case 2:
			MyNpc npc3_1 = new Npc_our3();
			npc3_1.init(npc3, yinying, 1, 3, x,
					ALUtil.getRandomNumber(288, 312), true, xue1);
			add_npc(npc3_1);
			break;

		case 3:
			MyNpc npc4_1 = new Npc_our4();
			npc4_1.init(npc4, yinying, 1, 4, x,
					ALUtil.getRandomNumber(288, 312), true, xue1);
			add_npc(npc4_1);

			break;
		case 4:
			MyNpc npc5_1 = new Npc_our5();
			npc5_1.init(npc5, yinying, 1, 5, x,
					ALUtil.getRandomNumber(288, 312), true, xue1);
			add_npc(npc5_1);

			break;
		case 5:
			MyNpc npc6_1 = new Npc_our6();
			npc6_1.init(npc6, yinying, 1, 6, x,
					ALUtil.getRandomNumber(288, 312), true, xue1);
			add_npc(npc6_1);
			break;
		case 6:
			MyNpc npc7_1 = new Npc_our7();
			npc7_1.init(npc7, yinying, 1, 7, x,
					ALUtil.getRandomNumber(288, 312), true, xue1);
			add_npc(npc7_1);

			break;
		case 7:
			MyNpc npc8_1 = new Npc_our8();
			npc8_1.init(npc8, yinying, 1, 8, x,
					ALUtil.getRandomNumber(288, 312), true, xue1);
			add_npc(npc8_1);

			break;
		case 8:
			MyNpc npc9_1 = new Npc_our9();
			npc9_1.init(npc9, yinying, 1, 9, x,
					ALUtil.getRandomNumber(288, 312), true, xue1);
			add_npc(npc9_1);

			break;
		case 9:
			MyNpc npc10_1 = new Npc_our10();
			npc10_1.init(npc10, yinying, 1, 10, x,
					ALUtil.getRandomNumber(288, 312), true, xue1);
			add_npc(npc10_1);

			break;
		case 10:
			MyNpc npc11_1 = new Npc_our11();
			npc11_1.init(npc11, yinying, 1, 11, x,
					ALUtil.getRandomNumber(288, 312), true, xue1);
			add_npc(npc11_1);
			break;

		}
	}

	/**
	 * Inserts npc before the first NPC with a greater y, or at the end, so equal y keeps arrival
	 * order, then rebuilds the index tables, which shift with every insert. For example, ys 290,
	 * 300, 310 plus a new 300 give 290, 300, new 300, 310.
	 */
	public void add_npc(MyNpc npc) {

		if (!v_npc.isEmpty()) {
			int size = v_npc.size();
			for (int j = 0; j < size; j++) {
				if (npc.getY() < v_npc.elementAt(j).getY()) {
					v_npc.add(j, npc);
					break;
				} else if (j == size - 1) {
					v_npc.add(j + 1, npc);
					break;
				}
			}
		} else {
			v_npc.add(npc);
		}
		add_our_di_id();
	}

	/**
	 * Sets slots to -1 only up to the first -1 already there. That is enough because add_our_di_id
	 * always writes a contiguous prefix, so everything past the old end is already -1.
	 */
	public void init_our_di_id() {
		for (int i = 0; i < npclen; i++) {
			if (our_npc[i] == -1) {
				break;
			}
			our_npc[i] = -1;
		}
		for (int i = 0; i < npclen; i++) {
			if (di_npc[i] == -1) {
				break;
			}
			di_npc[i] = -1;
		}
	}

	/**
	 * Rebuilds both index tables in v_npc order, then refreshes the hero's draw position and the
	 * three cached targets. getmy_npcid runs before getdi_npcfirstid because both write
	 * found_id[0], and its result is copied out first.
	 */
	public void add_our_di_id() {
		init_our_di_id();
		int id_our = 0, id_di = 0;
		for (int i = 0, size = v_npc.size(); i < size; i++) {
			if (v_npc.elementAt(i).isBoolour()) {

				our_npc[id_our] = i;

				id_our++;

			} else {
				di_npc[id_di] = i;
				id_di++;
			}
		}
		hero_index = gethere_index();
		my_firstnpcid = getmy_npcid();
		int cc[] = getdi_npcfirstid();
		di_firstnpcid = cc[0];
		di_firstat_heroid = cc[1];
	}

	/**
	 * Returns the shared found_id array, not a copy. Read both slots before calling this again or
	 * calling getmy_npcid, which reuses found_id[0] and hit_len[0]. Slot 0 is the leftmost enemy not in
	 * state 3. Slot 1 is the leftmost such enemy to the right of HeroX - hero_w + 30. A slot is -1
	 * when nothing qualifies; 10000 is only a starting value larger than any x. The method also
	 * counts enemies more than 400 px left or right of the hero, for the edge arrows.
	 */
	public int[] getdi_npcfirstid() {
		found_id[0] = -1;
		hit_len[0] = 10000;
		found_id[1] = -1;
		hit_len[1] = 10000;
		left_count = 0;
		right_count = 0;
		boss_left_right = 0;
		for (int c = 0; c < npclen; c++) {
			int p = di_npc[c];
			if (p == -1) {
				break;
			}
			int npcx = v_npc.elementAt(p).getX();
			if (v_npc.elementAt(p).getNpc_states() != 3) {
				if (npcx < hit_len[0]) {
					hit_len[0] = npcx;
					found_id[0] = p;
				}
				if (npcx < hit_len[1] && npcx > Data.HeroX - hero_w + 30) {
					hit_len[1] = npcx;
					found_id[1] = p;
				}
				// The boss is still counted in left_count or right_count below; the decrement
				// after the loop takes it back out, so it gets its own arrow.
				if (boss_id != 0) {
					if (v_npc.elementAt(p).getNpcID() == boss_id) {
						if (npcx < Data.HeroX - 400) {
							boss_left_right = 1;
						} else if (npcx > Data.HeroX + 400) {
							boss_left_right = 2;
						}
					}
				}
				if (npcx < Data.HeroX - 400) {
					left_count++;
				} else if (npcx > Data.HeroX + 400) {
					right_count++;
				}

			}
		}
		if (boss_left_right == 1) {
			left_count--;
		} else if (boss_left_right == 2) {
			right_count--;
		}
		return found_id;
	}

	/**
	 * Returns the position of our NPC with the greatest x that is not in state 4, which
	 * setmynpc_beihit sets when its hp runs out, or -1 if none. Because the maximum starts at 0,
	 * an NPC at x 0 or less is never picked.
	 */
	public int getmy_npcid() {
		found_id[0] = -1;
		hit_len[0] = 0;
		for (int c = 0; c < npclen; c++) {
			int p = our_npc[c];
			if (p != -1) {
				if (v_npc.elementAt(p).getX() > hit_len[0]) {
					if (v_npc.elementAt(p).getNpc_states() != 4) {
						hit_len[0] = v_npc.elementAt(p).getX();
						found_id[0] = p;
					}
				}
			} else {
				break;
			}
		}
		return found_id[0];
	}

	/**
	 * Spawns the next enemy of the stage's wave list, the entry at chu_npc_count, at x 2190;
	 * add_di_npc then advances the count.
	 */
	public void add_boss_di_npc() {
		switch (Data.bossguanka_index) {
		case 0:
			add_di_npc(DataMap.easy[Data.play_guanka][chu_npc_count], 2190);
			break;
		case 1:
			add_di_npc(DataMap.medium[Data.play_guanka / 6][chu_npc_count],
					2190);
			break;
		case 2:
			add_di_npc(DataMap.hard[Data.play_guanka / 6][chu_npc_count], 2190);
			break;

		default:
			break;
		}

	}

	/**
	 * Creates the enemy with wave id index and adds it in y order, then advances chu_npc_count and
	 * the spawn phase for every id except 18. Several ids ignore x and use a fixed 2180 or 2200.
	 * Ids 10 to 17 become a stage's named boss under the conditions below: the title goes into
	 * bossxue[6], the boss gets the bossxue bar, chengbao.setBooljindutiaoxiaoshi(true) is called,
	 * and boss_id is set for the arrows.
	 */
	public void add_di_npc(int index, int x) {
		switch (index) {
		case 1:
			MyNpc npc1_1 = new Npc_di1();
			npc1_1.init(npcdi1, yinying, 1, 1, x,
					ALUtil.getRandomNumber(288, 312), false, xue1);
			add_npc(npc1_1);
			break;
		case 2:
			MyNpc npc2_1 = new Npc_di2();
			npc2_1.init(npcdi2, yinying, 1, 2, 2200,
					ALUtil.getRandomNumber(288, 312), false, xue1);
			add_npc(npc2_1);
			break;
		case 3:
			MyNpc npc3_1 = new Npc_di3();
			npc3_1.init(npcdi3, yinying, 1, 3, 2180,
					ALUtil.getRandomNumber(288, 312), false, xue1);
			add_npc(npc3_1);
			break;
		case 4:
			MyNpc npc4_1 = new Npc_di4();
			npc4_1.init(npcdi4, yinying, 1, 4, 2200,
					ALUtil.getRandomNumber(288, 312), false, xue1);
			add_npc(npc4_1);

			break;
		// Ids 5 to 8 reuse the textures of 1 to 4, passing 1.2 instead of 1; ids 9 to 12 pass 1.35
		// or 1.3, and outside boss use they get the bar xue2.
		case 5:
			MyNpc npc5_1 = new Npc_di5();
			npc5_1.init(npcdi1, yinying, 1.2f, 5, x,
					ALUtil.getRandomNumber(288, 312), false, xue1);
			add_npc(npc5_1);
			break;
		case 6:
			MyNpc npc6_1 = new Npc_di6();
			npc6_1.init(npcdi2, yinying, 1.2f, 6, 2200,
					ALUtil.getRandomNumber(288, 312), false, xue1);
			add_npc(npc6_1);
			break;
		case 7:
			MyNpc npc7_1 = new Npc_di7();
			npc7_1.init(npcdi3, yinying, 1.2f, 7, 2180,
					ALUtil.getRandomNumber(288, 312), false, xue1);
			add_npc(npc7_1);
			break;
		case 8:
			MyNpc npc8_1 = new Npc_di8();
			npc8_1.init(npcdi4, yinying, 1.2f, 8, 2200,
					ALUtil.getRandomNumber(288, 312), false, xue1);
			add_npc(npc8_1);
			break;
		case 9:
			MyNpc npc9_1 = new Npc_di9();
			npc9_1.init(npcdi1, yinying, 1.35f, 9, x,
					ALUtil.getRandomNumber(288, 312), false, xue2);
			add_npc(npc9_1);
			break;
		case 10:
			MyNpc npc10_1 = new Npc_di10();

			// Ids 10, 11 and 12 are named bosses only on stages 5, 11 and 17 outside hard;
			// elsewhere they are ordinary enemies.
			if (Data.play_guanka == 5 && Data.bossguanka_index != 2) {
				bossxue[6] = new LTexture("assets/game/bosstitle (1).png");
				chengbao.setBooljindutiaoxiaoshi(true);
				boss_id = 10;
				npc10_1.init(npcdi2, yinying, 1.35f, 10, 2200,
						ALUtil.getRandomNumber(288, 312), false, bossxue);

			} else {
				npc10_1.init(npcdi2, yinying, 1.35f, 10, 2200,
						ALUtil.getRandomNumber(288, 312), false, xue2);
			}
			add_npc(npc10_1);

			break;
		case 11:
			MyNpc npc11_1 = new Npc_di11();
			if (Data.play_guanka == 11 && Data.bossguanka_index != 2) {
				bossxue[6] = new LTexture("assets/game/bosstitle (8).png");
				chengbao.setBooljindutiaoxiaoshi(true);
				boss_id = 11;
				npc11_1.init(npcdi3, yinying, 1.35f, 11, 2180,
						ALUtil.getRandomNumber(288, 312), false, bossxue);

			} else {
				npc11_1.init(npcdi3, yinying, 1.35f, 11, 2180,
						ALUtil.getRandomNumber(288, 312), false, xue2);
			}
			add_npc(npc11_1);

			break;
		case 12:
			MyNpc npc12_1 = new Npc_di12();
			if (Data.play_guanka == 17 && Data.bossguanka_index != 2) {
				bossxue[6] = new LTexture("assets/game/bosstitle (4).png");
				chengbao.setBooljindutiaoxiaoshi(true);
				boss_id = 12;
				npc12_1.init(npcdi4, yinying, 1.3f, 12, 2200,
						ALUtil.getRandomNumber(288, 312), false, bossxue);
			} else {
				npc12_1.init(npcdi4, yinying, 1.3f, 12, 2200,
						ALUtil.getRandomNumber(288, 312), false, xue2);
			}
			add_npc(npc12_1);
			break;
		case 13:
			MyNpc npc13_1 = new Npc_Boss1();
			// On hard stages whose number modulo 12 is 5, boss 13 appears 80 px behind the current
			// leftmost enemy, at most at 2200, instead of at x.
			if (Data.play_guanka % 12 == 5 && Data.bossguanka_index == 2) {
				bossxue[6] = new LTexture("assets/game/bosstitle (3).png");
				chengbao.setBooljindutiaoxiaoshi(true);
				boss_id = 13;
				if (di_firstnpcid != -1) {
					int ccc = v_npc.elementAt(di_firstnpcid).getX() + 80;
					if (ccc > 2200) {
						ccc = 2200;

					}
					npc13_1.init(npcboss1, yinying, 1, 13, ccc,
							ALUtil.getRandomNumber(288, 312), false, bossxue);

				} else {
					npc13_1.init(npcboss1, yinying, 1, 13, x,
							ALUtil.getRandomNumber(288, 312), false, bossxue);
				}

			} else {
				npc13_1.init(npcboss1, yinying, 1, 13, x,
						ALUtil.getRandomNumber(288, 312), false, xue2);
			}
			add_npc(npc13_1);
			// Stage 54 keeps its own music, so the entrance sound and track are skipped there.
			if (Data.play_guanka != 54) {
				ALUtilSound.StartMediaSound("boss1chu.mp3");
				ALUtilSound.StartMusic("music_kuangsanout.mp3", true);
			}
			break;
		case 14:
			MyNpc npc14_1 = new Npc_Boss2();
			if (Data.play_guanka % 12 == 11 && Data.bossguanka_index == 2) {
				bossxue[6] = new LTexture("assets/game/bosstitle (6).png");
				chengbao.setBooljindutiaoxiaoshi(true);
				boss_id = 14;
				if (di_firstnpcid != -1) {
					int ccc = v_npc.elementAt(di_firstnpcid).getX() + 80;
					if (ccc > 2200) {
						ccc = 2200;
					}
					npc14_1.init(npcboss2, yinying, 1, 14, ccc,
							ALUtil.getRandomNumber(288, 312), false, bossxue);
				} else {
					npc14_1.init(npcboss2, yinying, 1, 14, x,
							ALUtil.getRandomNumber(288, 312), false, bossxue);
				}
			} else {
				npc14_1.init(npcboss2, yinying, 1, 14, x,
						ALUtil.getRandomNumber(288, 312), false, xue2);

			}
			add_npc(npc14_1);
			ALUtilSound.StartMusic("music_jingkeout.mp3", true);
			break;
		case 15:
			MyNpc npc15_1 = new Npc_Boss3();
			// Boss 15 is named on stages 23, 29 and 35, and boss 16 on 41, 47, 53 and 54, both
			// only outside hard.
			if ((Data.play_guanka == 23 || Data.play_guanka == 29
					|| Data.play_guanka == 35) && Data.bossguanka_index != 2) {
				bossxue[6] = new LTexture("assets/game/bosstitle (5).png");
				chengbao.setBooljindutiaoxiaoshi(true);
				boss_id = 15;
				npc15_1.init(npcboss3, yinying, 1, 15, 2210,
						ALUtil.getRandomNumber(301, 312), false, bossxue);
			} else {
				npc15_1.init(npcboss3, yinying, 1, 15, 2210,
						ALUtil.getRandomNumber(301, 312), false, xue2);
			}
			add_npc(npc15_1);
			break;
		case 16:
			MyNpc npc16_1 = new Npc_Boss4();
			if ((Data.play_guanka == 41 || Data.play_guanka == 47
					|| Data.play_guanka == 53 || Data.play_guanka == 54)
					&& Data.bossguanka_index != 2) {
				bossxue[6] = new LTexture("assets/game/bosstitle (2).png");
				chengbao.setBooljindutiaoxiaoshi(true);
				boss_id = 16;
				npc16_1.init(npcboss4, yinying, 1, 16, x,
						ALUtil.getRandomNumber(298, 312), false, bossxue);
			} else {
				npc16_1.init(npcboss4, yinying, 1, 16, x,
						ALUtil.getRandomNumber(298, 312), false, xue2);
			}
			add_npc(npc16_1);
			break;
		case 17:
			// Enemy 17 is always a named boss and always spawns at x 1930, y 260.
			bossxue[6] = new LTexture("assets/game/bosstitle (7).png");
			chengbao.setBooljindutiaoxiaoshi(true);
			MyNpc npc17_1 = new Npc_di17();
			npc17_1.init(npcdi17, npc17_yinying, 1, 17, 1930, 260, false,
					bossxue);
			add_npc(npc17_1);
			break;
		// Id 18 is a minion: x is capped at 2200, a smoke effect marks the spot 60 px above its y,
		// and it does not count toward the wave totals.
		case 18:
			MyNpc npc18_1 = new Npc_Boss11();

			int yyy = ALUtil.getRandomNumber(288, 302);
			if (x > 2200) {
				x = 2200;
			}
			v_texiao.add(new TeXiao(yan, 1, true, x, yyy - 60, 0, -1, 0, 0.5f,
					0.01f, null, 500, 20, 0));
			npc18_1.init(npcboss1, yinying, 0.75f, 18, x, yyy, false, xue1);
			add_npc(npc18_1);
			break;
		}

		// Phase changes use the sizes from init_shu. With sizes 6, 5, 13 and 6, phase 1 starts at
		// the 6th spawn, phase 2 at the 11th and phase 3 at the 24th, and the 30th ends the
		// warning overlay. On warning stages (modulo 6 equal to 5), a banner appears at the 5th
		// spawn and again one spawn before phase 3.
		if (index != 18) {

			chu_npc_count++;
			switch (chunpc_index) {
			case 0:
				if (Data.play_guanka % 6 == 5 && chu_npc_count == 5) {
					te_jingbao = new BoolTeXiao(jingbao[0], 1, 510, 20, 0, 0,
							20, null, 2000, 30, true);
					ALUtilSound.StartSound("jingbao1.ogg", 1);
				}
				if (chu_npc_count >= npccount_final1) {
					chunpc_index = 1;
				}
				break;
			case 1:
				if (chu_npc_count >= npccount_final2 + npccount_final1) {
					chunpc_index = 2;
					// 最前面快速用完了
				}
				break;
			case 2:
				if (Data.play_guanka % 6 == 5
						&& chu_npc_count == npccount_final2 + npccount_final1
								+ npccount_final3 - 1) {
					te_jingbao = new BoolTeXiao(jingbao[1], 1, 510, 20, 0, 0,
							20, null, 2000, 30, true);
				}
				if (chu_npc_count >= npccount_final2 + npccount_final1
						+ npccount_final3) {
					chunpc_index = 3;
					ALUtilSound.StartSound(
							"bosslai" + ALUtil.getRandomNumber(1, 6) + ".ogg",
							1);
				}
				break;

			case 3:
				if (chu_npc_count == Data.ALL_NPC) {
					booltishi = false;
				}
				break;
			default:
				break;
			}
		}
	}

	boolean boolhitnpc;
	private int jia_hpcount;

	/**
	 * Per-frame hero update: advances the animation, regenerates health, runs the glide and
	 * walking that scroll Data.mapx, and starts automatic attacks when idle. It also applies the
	 * current skill state on its key frames, read from the animation index in getheroindex.
	 */
	public void Herologic() {
		myhero.logic();
		getheroindex = myhero.getIndex();

		// Frames since the hero was last hit, which sethero_beihit sets back to 0. After 100
		// frames, every 80th frame heals, so the first tick lands at 160; with HERO_AHP 700 each
		// tick restores 20.
		jia_hpcount++;

		if (jia_hpcount > final_jia_hpcount
				&& jia_hpcount % 80 == 0
				&& Hero.Hero_states != 5) {

			hero_jiahp(final_jia_hpspeed);

		}

		// Glide: bian_speed drops by 0.045 a frame, down to 0.1, and is subtracted from yi_speed,
		// so from 7 and 0.75 the speed goes 6.295, then 5.635, and so on. Each frame moves
		// Data.mapx and the hero's x by that speed in opposite directions until the hero passes
		// the other limit or the speed reaches 0.
		if (bool_upleft | bool_upright) {
			bian_speed -= 0.045;
			if (bian_speed < 0.1) {
				bian_speed = 0.1;
			}
			yi_speed = (float) (yi_speed - bian_speed);

			if (bool_upleft && Data.mapx != 0) {
				if (myhero.getX() < right_bian) {
					Data.mapx -= (int) yi_speed;
					myhero.setX(myhero.getX() + (int) yi_speed);
				} else {
					bool_upleft = false;
				}

			} else if (bool_upright && Data.mapx != map_len) {

				if (myhero.getX() > left_bian) {

					Data.mapx += (int) yi_speed;
					myhero.setX(myhero.getX() - (int) yi_speed);
				} else {
					bool_upright = false;
				}

			}
			if (Data.mapx > map_len) {
				Data.mapx = 1600;
			} else if (Data.mapx < 0) {
				Data.mapx = 0;
			}
			if (yi_speed <= 0) {
				yi_speed = 7;
				bool_upleft = false;
				bool_upright = false;
				bian_speed = bian_len;
			}
		}
		// States below 5 can walk; 5 is set on death in sethero_beihit, and higher states are
		// skills.
		if (Hero.Hero_states < 5) {
			if (boolleft && win_count == 1) {

				if (Hero.Hero_states != 1) {
					myhero.setHero_states(1);
					myhero.setBooll(true);
				}
				// Walking moves the hero until it reaches left_bian, then scrolls the map instead,
				// and moves the hero again once the map is at 0.
				if (myhero.getX() < left_bian && Data.mapx != 0) {

					Data.mapx -= hero_speed;
					if (Data.mapx < 0) {
						Data.mapx = 0;
					}
				} else {
					myhero.setX(myhero.getX() - hero_speed);
				}
				// While Data.boolemo is on (set by skill state 9), every ninth walking frame
				// leaves a trail effect.
				if (getheroindex % 9 == 8) {

					if (Data.boolemo) {
						v_texiao.add(new TeXiao(jineng4[1], 5, false,
								Data.HeroX - 30, hero_y - 26, 0, 0, 5, 0.9f, 0,
								null, 255, 10, 0));
					}
				}
			}
			if (boolright && win_count == 2) {

				if (Hero.Hero_states != 1) {
					myhero.setHero_states(1);
					myhero.setBooll(false);
				}
				if (myhero.getX() > right_bian && Data.mapx != map_len) {
					Data.mapx += hero_speed;
					if (Data.mapx >= map_len) {
						Data.mapx = map_len;
					}
				} else {
					myhero.setX(myhero.getX() + hero_speed);
				}
				if (getheroindex % 9 == 8) {

					if (Data.boolemo) {
						v_texiao.add(new TeXiao(jineng4[1], 5, false,
								Data.HeroX - 140, hero_y - 26, 0, 0, 5, 0.9f, 0,
								null, 255, 10, 0));
					}

				}
			}
		}

		// When not walking, the trail spawns every 25 frames instead, timed by the global
		// game_index.
		if (Hero.Hero_states != 1) {
			if (game_index % 25 == 8) {
				if (Data.boolemo) {
					v_texiao.add(new TeXiao(jineng4[1], 5, false, Data.HeroX
							- 78, hero_y - 24, 0, 0, 4, 0.7f, 0, null, 255, 10,
							0));
				}

			}
		}
		// An idle hero picks an attack against di_firstat_heroid. It goes to melee (state 3) when
		// its x lies within hero_w-30 past the enemy and 100+bingqi_len before it and the melee
		// timer is ready. Otherwise it goes to ranged (state 2) when within 380 px before the
		// enemy and that timer is ready. On stage 54 each first use also calls
		// MyCanvas.mc.set_yindao.
		if (Hero.Hero_states == 0) {

			if (di_firstat_heroid != -1) {
				if (v_npc.elementAt(di_firstat_heroid).getNpc_states() != 3) {
					int di_x = v_npc.elementAt(di_firstat_heroid).getX();
					if (Data.HeroX < hero_w + di_x - 30 && Data.HeroX > di_x - 100
							- bingqi_len
							&& myhero.getHero_time2() >= Data.HERO_HITTIME2) {
						myhero.setHero_states(3);
						myhero.setHero_time2(0);
						if (Data.play_guanka == 54) {
							if (!Data.yindao_feiqiangzhi[4]) {
								MyCanvas.mc.set_yindao(104, true);
							}
						}
					} else if (Data.HeroX < di_x && Data.HeroX > di_x - 380
							&& myhero.getHero_time1() >= Data.HERO_HITTIME1) {
						myhero.setHero_states(2);
						myhero.setHero_time1(0);
						if (Data.play_guanka == 54) {
							if (!Data.yindao_feiqiangzhi[3]) {
								MyCanvas.mc.set_yindao(103, true);
							}
						}
					}

				}

			}
		} else {
			switch (Hero.Hero_states) {

			// Ranged attack: frame 8 launches a ball toward 370 px ahead with id MOFA_INDEX+50, so
			// ournpc_hitlogic1 treats it as a hero ball; nothing is launched while isBoolhuishou
			// is true.
			case 2:
				if (getheroindex == 8) {

					if (!myhero.isBoolhuishou()) {
						mybingqiu = new BingQiu(bingqiu, Data.HeroX
								+ 27, hero_y - 102, Data.HeroX
								+ 370, Data.MOFA_INDEX + 50);

					}
				}
				break;
			// Melee: frame 10 sometimes plays a sound and draws the slash, and frame 11 deals
			// damage. Even weapons hit only di_firstat_heroid with crit ratio 0.7 and heal by
			// XIXUE_WUQI percent of the damage, tripled on a crit. Odd weapons hit up to seven
			// enemies within 120 px through alldi_npc, also healing.
			case 3:
				if (getheroindex == 10) {
					int ccc = ALUtil.getRandomNumber(0, 17);
					if (ccc == 1 || ccc == 2) {
						ALUtilSound.StartHeroSound("zhan" + ccc + ".ogg", 1);
					}
					v_texiao.add(new TeXiao(huidao, 3, false, Data.HeroX - 45,
							hero_y - 210, 2, 0, 5, 1, 0.015f, null, 255, 0, 0));

				} else if (getheroindex == 11) {
					if (Data.BINGQI_INDEX % 2 == 0) {
						if (di_firstat_heroid != -1) {
							boolean boolbao = ALUtil.BOOLBAOJI(0.7f);

							setdinpc_beihit(di_firstat_heroid,
									Data.HERO_ATTACK2, boolbao);
							if (boolbao) {
								hero_jiahp(Data.HERO_ATTACK2 * 3
										* (Data.XIXUE_WUQI / 100f));
							} else {
								hero_jiahp(Data.HERO_ATTACK2
										* (Data.XIXUE_WUQI / 100f));
							}
							switch (Data.BINGQI_INDEX) {
							case 0:
								v_texiao.add(new TeXiao(penxue, 2, false, v_npc
										.elementAt(di_firstat_heroid).getX() - 30,
										v_npc.elementAt(di_firstat_heroid)
												.getY()
												- (int) (v_npc.elementAt(
														di_firstat_heroid)
														.getH1() * 0.73), -1.5f, 0,
										6, 1, 0.02f, null, 255, 0, 0));
								break;
							default:
								break;
							}
							ALUtilSound.StartHeroSound("herohit2x.ogg", 0.4f);
						}
					}else {
						alldi_npc(120, Data.HERO_ATTACK2, 0, 1,true);
						ALUtilSound.StartHeroSound("herohit2.ogg", 0.4f);
					}

				}
				break;
			// Skill state 6 plays a sound on frame 5 and draws effects on frames 10 and 11. On
			// frame 11 it deals area damage within 260 px: HERO_ATTACK times
			// jineng_ok_shuxing[4][1] percent plus jineng_ok_shuxing[4][0], so 200 at 150 percent
			// plus 30 gives 330.
			case 6:
				if (getheroindex == 5) {
					if (ALUtil.getRandomNumber(0, 5) == 1) {
						ALUtilSound.StartSound("jineng1"
								+ ALUtil.getRandomNumber(0, 2) + ".ogg", 1);
					} else {
						ALUtilSound.StartHeroSound("jineng1x.ogg", 1);
					}
				} else if (getheroindex == 10) {
					v_texiao.add(new TeXiao(jineng1[0], 6, false,
							Data.HeroX - 90, (hero_y - 220), 0, 0, 3, 1, 0,
							null, 235, 0, 0));
				} else if (getheroindex == 11) {
					v_texiao.add(new TeXiao(jineng1[1], 6, false,
							Data.HeroX - 85, (hero_y - 230), 0, 0, 3, 1, 0,
							null, 220, 17, 0));
					int i = DataString.jineng_ok_shuxing[4][0];
					alldi_npc(260, (int) (Data.HERO_ATTACK * (DataString.jineng_ok_shuxing[4][1] / 100f))
							+ i, 0, 1,false);
				}
				break;
			// Skill state 7 launches a ball with id 71, which bingqiu_logic moves with logic1 and
			// which splashes on impact.
			case 7:

				if (getheroindex == 8) {

					if (!myhero.isBoolhuishou()) {
						mybingqiu = new BingQiu(jineng2[0], jineng2[1],
								Data.HeroX + 7, hero_y - 150,
								Data.HeroX + 370, 255, 71);

					}
				}
				break;
			// Summon skill: on frame 12 it spends a budget of jineng_ok_shuxing[6][1] on the
			// selected attacking types, each costing Data.MY_NPCMIANBAO for its type. It makes two
			// passes over the selection, stopping once jineng_ok_shuxing[6][0] NPCs exist. Each
			// lands 150+30*count px behind the leftmost enemy when that enemy is left of the hero,
			// or else 100+40*count px behind the hero.
			case 8:
				if (getheroindex == 12) {
					int allmianbao = DataString.jineng_ok_shuxing[6][1];
					int count = 0, xxx;
					loop1: for (int i = 0; i < 2; i++) {
						for (int j = 0; j < Data.XUANZHONG.length; j++) {
							switch (Data.XUANZHONG[j]) {
							case 1:
							case 2:
							case 3:
							case 5:
							case 7:
							case 9:
							case 10:
								if (allmianbao >= Data.MY_NPCMIANBAO[Data.XUANZHONG[j] - 1]) {
									allmianbao -= Data.MY_NPCMIANBAO[Data.XUANZHONG[j] - 1];
									if (di_firstnpcid != -1) {
										if (v_npc.elementAt(di_firstnpcid)
												.getX() < Data.HeroX) {
											xxx = v_npc.elementAt(
													di_firstnpcid).getX()
													- 150 - count * 30;
										} else {
											xxx = (int) (Data.HeroX - 100 - count * 40);
										}
									} else {
										xxx = (int) (Data.HeroX - 100 - count * 40);
									}
									v_texiao.add(new TeXiao(yan, 1, true, xxx,
											240, 0, -1, 0, 0.5f, 0.01f, null,
											500, 30, 0));
									addnpc_init(Data.XUANZHONG[j] - 1, xxx);
									count++;
									if (count == DataString.jineng_ok_shuxing[6][0]) {
										break loop1;
									}
								}

								break;

							default:
								break;
							}
						}
					}
					// If budget remains but the count is short, up to six type-1 NPCs fill the
					// gap, each taking 5 from the budget.
					if (allmianbao > 0) {
						if (count < DataString.jineng_ok_shuxing[6][0]) {
							for (int i = 0; i < 6; i++) {
								allmianbao -= 5;
								if (di_firstnpcid != -1) {
									if (v_npc.elementAt(di_firstnpcid).getX() < Data.HeroX) {
										xxx = v_npc.elementAt(
												di_firstnpcid).getX()
												- 150 - count * 30;
									} else {
										xxx = (int) (Data.HeroX - 100 - count * 40);
									}
								} else {
									xxx = (int) (Data.HeroX - 100 - count * 40);
								}
								addnpc_init(0, xxx);
								v_texiao.add(new TeXiao(yan, 1, true, xxx,
										240, 0, -1, 0, 0.5f, 0.01f, null,
										500, 30, 0));

								count++;
								if (count == DataString.jineng_ok_shuxing[6][0]) {
									break;
								}
							}

						}
					}
				}
				break;

			// Skill state 9, on frame 5, turns on Data.boolemo and raises HERO_ATTACK1 and
			// HERO_ATTACK2 by jineng_ok_shuxing[7][1] percent before calling ALUtil.setHeroAttack;
			// 120 with 25 percent becomes 150.
			case 9:
				if (getheroindex == 5) {
					v_texiao.add(new TeXiao(jineng4[0], 7, false,
							Data.HeroX - 130, (hero_y - 310), 0, 0, 5, 1, 0,
							null, 225, 0, 0));
					Data.boolemo = true;
					Data.HERO_ATTACK1 = (int) (Data.HERO_ATTACK1 * (1 + DataString.jineng_ok_shuxing[7][1] / 100f));
					Data.HERO_ATTACK2 = (int) (Data.HERO_ATTACK2 * (1 + DataString.jineng_ok_shuxing[7][1] / 100f));
					ALUtil.setHeroAttack();
				}

				break;
			// Shield skill: the effect appears on frame 13 while isBoolhuishou is true and on
			// frame 12 otherwise, where the shield flag is also set; a mirrored effect follows
			// when getHit_count is 4.
			case 10:

				if (myhero.isBoolhuishou()) {
					if (getheroindex == 13) {
						v_texiao.add(new TeXiao(jineng5[0], 1, false,
								Data.HeroX - 10, (hero_y - 190), -1, 0.5f, 6, 1,
								0.01f, null, 255, 35, 0));
					}

				} else {
					if (getheroindex == 12) {
						v_texiao.add(new TeXiao(jineng5[0], 1, false,
								Data.HeroX - 10, (hero_y - 210), -1, 0.5f, 6, 1,
								0.01f, null, 255, 35, 0));
						myhero.setBoolfanghu(true);
					} else if (myhero.getHit_count() == 4) {
						v_texiao.add(new TeXiao(jineng5[1], 1, false,
								Data.HeroX - 110, (hero_y - 220), -1, 0.5f, 6, 1,
								0.01f, null, 255, 35, 0));
					}
				}

				break;
			// Skill state 11 deals area damage within 350 px on frame 8, using row 9 of
			// jineng_ok_shuxing.
			case 11:

				if (getheroindex == 8) {
					int i = DataString.jineng_ok_shuxing[9][0];
					alldi_npc(350, (int) (Data.HERO_ATTACK * (DataString.jineng_ok_shuxing[9][1] / 100f))
							+ i, 0, 1,false);
				}
				break;
			// Frame 28 launches the jineng7 projectile 740 px ahead. On hit counts 16, 26, 36, 46
			// and 56, enemies within 1300 px, up to seven, take damage.
			case 12:

				if (getheroindex == 28) {
					v_texiao.add(new TeXiao(jineng7, Data.HeroX + 740,
							hero_y - 60, 0, -4, 1));
					break;
				}

				switch (myhero.getHit_count()) {
				case 16:
				case 26:
				case 36:
				case 46:
				case 56:
					int i = DataString.jineng_ok_shuxing[10][0];
					alldi_npc(1300, (int) (Data.HERO_ATTACK * (DataString.jineng_ok_shuxing[10][1] / 100f))
							+ i, 0, 1,false);
					break;

				default:
					break;
				}

				break;
			// Frame 10 draws two effects. Hit count 15 sets MyCanvas.boolzhen and lands the first
			// of four area hits within 400 px; the others follow on counts 18, 21 and 24.
			case 13:

				if (getheroindex == 10) {

					v_texiao.add(new TeXiao(jineng8[0], 1, false,
							Data.HeroX - 70, (hero_y - 270), 16, 12, 11, 1, 0,
							null, 245, 0, 0));
					v_texiao.add(new TeXiao(jineng8[1], 5, false,
							Data.HeroX + 40, (hero_y - 110), 0, 0, 3, 1.3f, 0,
							null, 225, 0, 0));
				} else {
					switch (myhero.getHit_count()) {
					case 15:
						ALUtilSound.StartHeroSound("jineng8.ogg", 1);
						MyCanvas.boolzhen = true;
						int i = DataString.jineng_ok_shuxing[11][0];
						alldi_npc(400, (int) (Data.HERO_ATTACK * (DataString.jineng_ok_shuxing[11][1] / 100f))
								+ i, 0, 1,false);

						v_texiao.add(new TeXiao(jineng8[2], 9, false,
								Data.HeroX + 40, hero_y - 110, 0, 0, 3, 2, 0,
								null, 255, 0, 0));
						break;
					case 18:
					case 21:
					case 24:
						int j = DataString.jineng_ok_shuxing[11][0];
						alldi_npc(400, (int) (Data.HERO_ATTACK * (DataString.jineng_ok_shuxing[11][1] / 100f))
								+ j, 0, 1,false);
						break;

					default:
						break;
					}

				}
				break;

			default:
				break;
			}
		}

	}

	/**
	 * Damages enemies whose x lies within len px ahead of Data.HeroX and up to hero_w-30 behind
	 * it, skipping dead ones (state 3), in di_npc order, and stops after the seventh hit. Each hit
	 * rolls its own crit with ratio baojibili; id 0 adds a blood effect, and boolxixue heals the
	 * hero by XIXUE_WUQI percent of attack, tripled on a crit. With len 120, an enemy at 500 is
	 * hit while HeroX is between 380 and 470+hero_w.
	 */
	public void alldi_npc(int len, int attack, int id, float baojibili,boolean boolxixue) {
		int count = 0, p;
		for (int i = 0; i < npclen; i++) {
			p = di_npc[i];
			if (p == -1) {
				break;
			}
			if (Data.HeroX < v_npc.elementAt(p).getX() + hero_w - 30
					&& Data.HeroX > v_npc.elementAt(p).getX()
					- len
					&& v_npc.elementAt(p).getNpc_states() != 3) {
				switch (id) {
				case 0:
					v_texiao.add(new TeXiao(penxue, 2, false, v_npc.elementAt(
							p).getX() - 30,
							v_npc.elementAt(p).getY()
									- (int) (v_npc.elementAt(p).getH1() * 0.73),
							-1.5f, 0, 6, 1, 0.02f, null, 255, 0, 0));
					break;

				default:
					break;
				}
				boolean boolbaoji = ALUtil.BOOLBAOJI(baojibili);
				setdinpc_beihit(p, attack, boolbaoji);
				if (boolxixue) {
					if (boolbaoji) {
						hero_jiahp(attack * 3 * (Data.XIXUE_WUQI / 100f));
					} else {
						hero_jiahp(attack * (Data.XIXUE_WUQI / 100f));
					}
				}

				count++;
				if (count > 6) {
					break;
				}
			}
		}

	}

	/**
	 * Removing inside the loop steps i and size back, so the element that moved into slot i is not
	 * skipped; the other vector loops below do the same.
	 */
	public void xing1_logic() {
		for (int i = 0, size = v_xing1.size(); i < size; i++) {
			v_xing1.elementAt(i).logic();
			if (v_xing1.elementAt(i).getTiao_index() >= 3) {
				v_xing1.removeElementAt(i);
				i--;
				size--;
			}
		}
	}

	/**
	 * Moves each projectile and tests it at its horizontal center. Ids below 100 come from our
	 * NPCs and hit enemies through ournpc_hitlogic1; ids of 100 or more come from enemy id-100 and
	 * hit our side through dinpc_hitlogic1. A projectile is removed when it fades to alpha 0 or
	 * lands a hit.
	 */
	public void jianmao_logic() {
		int x;
		for (int i = 0, size = v_jianmao.size(); i < size; i++) {
			v_jianmao.elementAt(i).logic();
			if (v_jianmao.elementAt(i).getAlp() == 0) {
				v_jianmao.removeElementAt(i);
				i--;
				size--;
			} else {
				jianmaoid = v_jianmao.elementAt(i).getNpc_id();
				if (jianmaoid < 100) {
					x = v_jianmao.elementAt(i).getX();
					if (ournpc_hitlogic1(
							x + v_jianmao.elementAt(i).getW() / 2,
							v_jianmao.elementAt(i).getY(), jianmaoid,
							v_jianmao.elementAt(i).isBoolhuo())) {

						v_jianmao.removeElementAt(i);
						i--;
						size--;
					}
				} else {
					if (dinpc_hitlogic1(v_jianmao.elementAt(i).getX()
							+ v_jianmao.elementAt(i).getW() / 2, v_jianmao
							.elementAt(i).getY(), jianmaoid - 100)) {

						v_jianmao.removeElementAt(i);
						i--;
						size--;
					}
				}
			}
		}
	}

	/**
	 * Ids up to 70 are normal balls moved by logic; 71 is the skill ball moved by logic1. Once
	 * released, a hit reported by ournpc_hitlogic1 ends the ball. For 71 it then damages every
	 * enemy between 80 px behind and 250 px ahead of the ball's x minus 35, each with crit ratio
	 * 1.
	 */
	public void bingqiu_logic() {
		if (mybingqiu != null) {
			bingqiuid = mybingqiu.getId();
			if (bingqiuid <= 70) {
				mybingqiu.logic();
			} else {
				mybingqiu.logic1();
			}
			if (mybingqiu.getAlp() == 0) {
				mybingqiu = null;
			} else {
				if (mybingqiu.isBoolchu()) {
					if (ournpc_hitlogic1(mybingqiu.getX() + mybingqiu.getW()
							/ 2, 0, bingqiuid, false)) {
						float x = mybingqiu.getX() - 35;

						mybingqiu = null;

						if (bingqiuid == 71) {
							v_texiao.add(new TeXiao(jineng2[2], 5, false, x + 45,
									(hero_y - 145), 0, 0, 5, 1, 0.02f, null,
									255, 0, 0));
							int kk, xxx;
							for (int k = 0; k < npclen; k++) {
								kk = di_npc[k];
								if (kk == -1) {
									break;
								}
								xxx = v_npc.elementAt(kk).getX();
								if (xxx < x + 250 && xxx > x - 80) {
									if (!v_npc.elementAt(kk).isBoolour()) {
										setdinpc_beihit(
												kk,
												DataString.jineng_ok_shuxing[5][0]
														+ (int) (Data.HERO_ATTACK * (DataString.jineng_ok_shuxing[5][1] / 100f)),
												ALUtil.BOOLBAOJI(1));
									}
								}

							}
						}
					}
				}
			}

		}
	}

	/**
	 * Heal marks fade through alp1. While alp1 is from 180 to 189, a mark with index 0 adds an
	 * index-1 mark 20 px right and 30 px down, and one with index 1 adds an index-2 mark 30 px
	 * left and 30 px down; index 2 adds nothing. New marks land past size, so they are first
	 * updated next frame, and a mark is removed at alp1 0.
	 */
	public void jiaxue_logic() {
		if (v_jiaxue != null) {

			for (int i = 0, size = v_jiaxue.size(); i < size; i++) {
				v_jiaxue.elementAt(i).logic();
				if (v_jiaxue.elementAt(i).getAlp1() >= 180
						&& v_jiaxue.elementAt(i).getAlp1() < 190) {
					if (v_jiaxue.elementAt(i).getIndex() == 0) {
						v_jiaxue.add(new JiaXue(xue, 20 + v_jiaxue.elementAt(i)
								.getX(), v_jiaxue.elementAt(i).getY() + 30, 1));
					} else if (v_jiaxue.elementAt(i).getIndex() == 1) {
						v_jiaxue.add(new JiaXue(xue, v_jiaxue.elementAt(i)
								.getX() - 30,
								v_jiaxue.elementAt(i).getY() + 30, 2));
					}

				} else {
					if (v_jiaxue.elementAt(i).getAlp1() == 0) {
						v_jiaxue.removeElementAt(i);
						i--;
						size--;
					}
				}
			}
		}
	}

	/**
	 * Adds a burst of seven sparkles cycling through the five frames; the cap is checked before
	 * adding, so the vector can reach 46.
	 */
	public void add_xing(int x, int y) {
		if (v_xing1.size() < 40) {
			MyXing1[] myxing1 = new MyXing1[7];
			for (int i = 0; i < 7; i++) {
				myxing1[i] = new MyXing1(xing1[i % 5], x, y);
				v_xing1.add(myxing1[i]);
			}
		}

	}

	/**
	 * Single hit on the leftmost enemy if its x lies between x-50 and x plus this type's reach
	 * from MY_NPCHITLENO.
	 */
	public void ournpc_hitlogic(int x, int id) {
		if (di_firstnpcid != -1) {
			if (v_npc.elementAt(di_firstnpcid).getX() > x - 50) {
				if (v_npc.elementAt(di_firstnpcid).getX() < x
						+ Data.MY_NPCHITLENO[id]) {
					setdinpc_beihit(di_firstnpcid, Data.MY_NPCATTACK[id], false);
				}
			}
		}
	}

	/**
	 * Same window, but hits every enemy in it, up to five; no crit is rolled for our NPCs.
	 */
	public void ournpc_hitlogicall(int x, int id) {
		int p, count = 0;
		for (int c = 0; c < npclen; c++) {
			p = di_npc[c];
			if (p == -1) {
				break;
			}
			if (v_npc.elementAt(p).getX() > x - 50) {
				if (v_npc.elementAt(p).getX() < x + Data.MY_NPCHITLENO[id]) {
					setdinpc_beihit(p, Data.MY_NPCATTACK[id], false);
					count++;
				} else {
					continue;
				}
			} else {
				continue;
			}
			if (count > 4) {
				break;
			}
		}
	}

	int jianmaoid;

	/**
	 * Resolves a projectile at x and returns true on a hit. Hero balls (ids 50 to 74) hit the
	 * first enemy in di_npc order that is alive and whose left half, x1 to x1+w1/2, contains x.
	 * Balls up to 70 deal damage here, while 71 to 74 only report the hit so bingqiu_logic can
	 * splash. Other ids are our NPC projectiles and test only the leftmost enemy, and any hit
	 * turns an enemy in state 0 to state 2.
	 */
	public boolean ournpc_hitlogic1(float x, int y, int id, boolean boolhuo) {
		if (id >= 50 && id < 75) {
			int p;
			for (int c = 0; c < npclen; c++) {
				p = di_npc[c];
				if (p != -1) {
					if (v_npc.elementAt(p).getNpc_states() != 3) {
						if (v_npc.elementAt(p).getX() < x) {
							int x1 = v_npc.elementAt(p).getX();

							if (x1 + (v_npc.elementAt(p).getW1() >> 1) > x) {
								if (v_npc.elementAt(p).getNpc_states() == 0) {
									v_npc.elementAt(p).setNpc_states(2);
								}
								if (id <= 70) {
									ALUtilSound.StartHeroSound("yuancheng.ogg",
											1);
									boolean boolbao = ALUtil.BOOLBAOJI(1);
									// Odd magic splits the attack into three hits of a third each,
									// and only the first may crit: 90 becomes three hits of 30.
									if (Data.MOFA_INDEX % 2 == 1) {

										int attack = Data.HERO_ATTACK1 / 3;
										setdinpc_beihit(p, attack, boolbao);
										setdinpc_beihit(p, attack, false);
										setdinpc_beihit(p, attack, false);
									} else {
										setdinpc_beihit(p,
												Data.HERO_ATTACK1, boolbao);
									}

									v_texiao.add(new TeXiao(bing, 3, false,
											x - 15, hero_y - 145, 0, 0, 5, 1,
											0.02f, null, 255, 0, 0));
									if (boolbao) {
										hero_jiahp(Data.HERO_ATTACK1 * 3
												* (Data.XIXUE_MOFA / 100f));
									} else {
										hero_jiahp(Data.HERO_ATTACK1
												* (Data.XIXUE_MOFA / 100f));
									}
								}
								return true;
							}
						}
					}
				} else {
					break;
				}
			}
		} else {
			if (di_firstnpcid != -1) {
				if (v_npc.elementAt(di_firstnpcid).getNpc_states() != 3) {
					if (v_npc.elementAt(di_firstnpcid).getX() < x) {
						int x1 = v_npc.elementAt(di_firstnpcid).getX();
						if (x1 + (v_npc.elementAt(di_firstnpcid).getW1() >> 1) > x) {

							if (v_npc.elementAt(di_firstnpcid).getNpc_states() == 0) {

								v_npc.elementAt(di_firstnpcid).setNpc_states(2);
							}
							// Fire projectiles add MY_NPCATTACK[5] percent: 40 with 25 becomes 50.
							if (boolhuo) {
								setdinpc_beihit(
										di_firstnpcid,
										(int) (Data.MY_NPCATTACK[id] * (1 + Data.MY_NPCATTACK[5] / 100f)),
										false);
							} else {
								setdinpc_beihit(di_firstnpcid,
										Data.MY_NPCATTACK[id], false);
							}

							if (di_firstnpcid != -1) {
								v_texiao.add(new TeXiao(ournpctexiao[id], 3,
										false,
										v_npc.elementAt(di_firstnpcid).getX()
												- ournpctexiao[id].getWidth()
												/ 5, y
												- (ournpctexiao[id].getHeight() >> 1), 0, 0,
										4, 1, 0.02f, null, 215, 0, 0));
							}
							return true;
						}

					}

				}
			}
		}
		return false;
	}

	/**
	 * Area attack of enemy id at x: hits our living NPCs from MY_NPCHITLEND[id]*bei px before x up
	 * to x, each for DI_NPCATTACK[id]*attackbei, stopping after count hits; count 3 and 4 also
	 * draw claw marks. If fewer than count were hit, the hero is also hit when in range, and the
	 * castle when the area reaches below x 200. Callers pass 100 as count to hit every NPC in
	 * reach.
	 */
	public void dinpc_hitlogicall(int x, int id, float bei, float attackbei,
			int count) {
		int p, mycount = 0;
		for (int c = 0; c < npclen; c++) {
			p = our_npc[c];
			if (p == -1) {
				break;
			}
			if (v_npc.elementAt(p).getNpc_states() != 4) {
				if (v_npc.elementAt(p).getX() > x
						- Data.MY_NPCHITLEND[id] * bei) {
					if (v_npc.elementAt(p).getX() < x) {
						mycount++;
						setmynpc_beihit(p,
								(int) (Data.DI_NPCATTACK[id] * attackbei));
						if (count == 3) {
							v_texiao.add(new TeXiao(boss1_guizhua, 5, false,
									v_npc.elementAt(p).getX() - 70, v_npc
											.elementAt(p).getY() - 70, 0, 0, 1,
									1, 0f, null, 255, 20, 0));
						} else if (count == 4) {
							v_texiao.add(new TeXiao(npc17_guizhua, 7, false,
									v_npc.elementAt(p).getX() - 70, v_npc
											.elementAt(p).getY() - 70, 0, 0, 1,
									1, 0f, null, 255, 18, 0));
						}
						if (mycount >= count) {
							break;
						}
					}

				}

			}

		}
		if (mycount < count) {
			if (Data.HeroX > x - Data.MY_NPCHITLEND[id] * bei) {

				if (Data.HeroX < npcx + hero_w - 30) {
					if (Hero.Hero_states != 5) {
						sethero_beihit((int) (Data.DI_NPCATTACK[id] * attackbei));
						if (count == 3) {
							v_texiao.add(new TeXiao(boss1_guizhua, 5, false,
									Data.HeroX - 70, hero_y - 70, 0, 0, 1, 1,
									0f, null, 255, 20, 0));
						} else if (count == 4) {
							v_texiao.add(new TeXiao(npc17_guizhua, 7, false,
									Data.HeroX - 70, hero_y - 70, 0, 0, 1, 1,
									0f, null, 255, 18, 0));
						}
					}
				}

			}
			if (x - Data.MY_NPCHITLEND[id] * bei < 200) {
				setcheng_beihit(Data.DI_NPCATTACK[id]);

			}
		}
	}

	/**
	 * Single-target enemy attack from npcx. If our front NPC is within reach, whichever of it and
	 * the living hero is nearer takes the hit, the hero only while inside npcx minus reach to npcx
	 * plus hero_w minus 30. With no NPC of ours in reach, the castle is hit while it stands and
	 * npcx lies between 140 and 140 plus reach. Otherwise a living hero is hit if Data.HeroX is
	 * beyond npcx minus reach minus 50.
	 */
	public void dinpc_hitlogic(int npcx, int id) {

		boolhitnpc = false;
		if (my_firstnpcid != -1) {
			if (v_npc.elementAt(my_firstnpcid).getX() > npcx
					- Data.MY_NPCHITLEND[id]) {
				int hit_len = (int) (npcx - v_npc.elementAt(my_firstnpcid)
						.getX());
				if (Hero.Hero_states != 5) {
					if (npcx - Data.HeroX < hit_len) {
						if (Data.HeroX > npcx - Data.MY_NPCHITLEND[id]) {
							if (Data.HeroX < hero_w + npcx - 30) {
								sethero_beihit(Data.DI_NPCATTACK[id]);
							} else {
								setmynpc_beihit(my_firstnpcid,
										Data.DI_NPCATTACK[id]);
							}
						} else {
							setmynpc_beihit(my_firstnpcid,
									Data.DI_NPCATTACK[id]);
						}

					} else {
						setmynpc_beihit(my_firstnpcid, Data.DI_NPCATTACK[id]);
					}
				} else {
					setmynpc_beihit(my_firstnpcid, Data.DI_NPCATTACK[id]);
				}
				boolhitnpc = true;
			}
		}

		if (!boolhitnpc) {
			if (Data.CHENG_CHP > 0 && npcx > 140
					&& npcx < 140 + Data.MY_NPCHITLEND[id]) { // 不用判断npc
				setcheng_beihit(Data.DI_NPCATTACK[id]);
			} else {
				if (Hero.Hero_states != 5) {
					if (Data.HeroX > npcx - Data.MY_NPCHITLEND[id] - 50) {
						sethero_beihit(Data.DI_NPCATTACK[id]);
					}
				}
			}
		}

	}

	/**
	 * Damage is attack raised by 1 to 10 percent and scaled by Data.HERO_FANG: 100 with a roll of
	 * 5 and HERO_FANG 0.8 gives 84. While superTime is positive no health is lost, but the number
	 * still shows. With the shield on, the loss is cut by jineng_ok_shuxing[8][0] percent.
	 */
	public void sethero_beihit(int attack) {
		float suiji = ALUtil.getRandomNumber(1, 10) / 100f;
		int i = (int) (attack * (1 + suiji) * Data.HERO_FANG);
		// An idle hero is knocked into state 4.
		if (Hero.Hero_states == 0) {
			if (ALUtil.getRandomNumber(0, 2) == 1) {
				ALUtilSound.StartHeroSound("herobeihit ("
						+ ALUtil.getRandomNumber(1, 4) + ").ogg", 1);
			}
			myhero.setHero_states(4);
		}
		if (myhero.isBoolfanghu()) {

			if (myhero.superTime <= 0) {
				Hero.hero_chp -= i * (1 - (DataString.jineng_ok_shuxing[8][0] / 100f));
				v_texiao.add(new TeXiao(jineng5[0], 1, false, Data.HeroX - 30,
						hero_y - 190, -2, 0, 8, 1, 0.01f, null, 225, 0, 0));
			}

		} else {
			if (myhero.superTime <= 0) {
				if (myhero.getFanghu_index() == -1) {
					v_texiao.add(new TeXiao(jineng5[2], 1, false,
							Data.HeroX - 50, hero_y - 210, -2, 1, 8, 1, 0.01f,
							null, 255, 30, 0));
					myhero.setFanghu_index(0);
				}

				Hero.hero_chp -= i;
			}
		}

		v_texiao.add(new TeXiao(shuzi[2], null, null, i, Data.HeroX - 30
				- ALUtil.getRandomNumber(0, 30), (hero_y - 120)
				+ ALUtil.getRandomNumber(0, 50), 0, -2, 0.9f, 1.3f, 10));
		// Any hit restarts the 100-frame wait before regeneration.
		jia_hpcount = 0;
		// At 0 health the hero enters state 5; outside stage 54 the music stops and the loss
		// screen opens unless it already shows.
		if (Hero.hero_chp <= 0) {
			myhero.setHero_states(5);
			if (Hero.Hero_states == 5) {
				if (Data.play_guanka != 54 && !winorOver.isVisable) {
					ALUtilSound.StopMusic();
					winorOver.setOver(false, true, zhuangbei_img);
				}

			}
		}
	}

	/**
	 * Heals up to HERO_AHP; nothing is healed while superTime is positive.
	 */
	public void hero_jiahp(float jia) {
		if (myhero.superTime <= 0) {
			Hero.hero_chp += jia;
			if (Hero.hero_chp > Data.HERO_AHP) {
				Hero.hero_chp = Data.HERO_AHP;

			}
		}
	}

	/**
	 * The castle takes 70 percent of attack raised by 1 to 10 percent, clamped at 0, and nothing
	 * while the hero's superTime is positive. At 0 the loss screen opens, or on stage 54
	 * MyCanvas.mc.set_duihua(1) is called if that dialogue is unseen.
	 */
	public void setcheng_beihit(int attack) {
		if (myhero.superTime <= 0) {
			float suiji = ALUtil.getRandomNumber(1, 10) / 100f;
			int i = (int) (attack * (1 + suiji) * 0.7f);
			Data.CHENG_CHP -= i;

			v_texiao.add(new TeXiao(shuzi[2], null, null, i, ALUtil
					.getRandomNumber(10, 30) + 120, ALUtil.getRandomNumber(0,
					50) + 120, 0, -2, 0.7f, 1.1f, 10));
			if (!chengbao.isBoolbeihit()) {
				chengbao.setBoolbeihit(true);
			}
			if (Data.CHENG_CHP <= 0) {
				Data.CHENG_CHP = 0;
				if (Data.play_guanka == 54) {
					if (!Data.bool_duihua[1]) {
						MyCanvas.mc.set_duihua(1);
					}
				} else if (!winorOver.isVisable) {
					ALUtilSound.StopMusic();
					winorOver.setOver(false, true, zhuangbei_img);

				}

			}
		}
	}

	/**
	 * Ignores NPCs already in state 4. SetMyNpcHp cuts the damage for types 4 and 11, a 1 to 10
	 * percent roll is added, and an idle NPC switches to state 3. If hp would drop to 0 or below,
	 * the NPC enters state 4 without its hp being written, and types 4, 6, 8 and 11 clear
	 * Data.ONLY_ONE at type minus one; ONLY_ONE[5] is what switches our projectiles to the fire
	 * textures.
	 */
	public void setmynpc_beihit(int p, int attack) {
		if (v_npc.elementAt(p).getNpc_states() != 4) {
			attack = SetMyNpcHp(attack, v_npc.elementAt(p).getNpcID());
			float suiji = ALUtil.getRandomNumber(1, 10) / 100f;
			int i = (int) (attack * (suiji + 1));
			if (v_npc.elementAt(p).getNpc_states() == 0) {
				v_npc.elementAt(p).setNpc_states(3);
			}
			int ccc = v_npc.elementAt(p).getNpchp() - i;
			if (ccc > 0) {
				v_npc.elementAt(p).setNpchp(ccc);
			} else {
				int id = v_npc.elementAt(p).getNpcID();
				switch (id) {
				case 4:
				case 6:
				case 8:
				case 11:
					Data.ONLY_ONE[id - 1] = 0;
					break;

				default:
					break;
				}
				v_npc.elementAt(p).setNpc_states(4);
				if (ALUtil.getRandomNumber(0, 20) == 2) {
					ALUtilSound.StartHeroSound("chongfeng3.ogg", 1);
				}
			}

		}
	}

	/**
	 * A crit triples attack before SetDiNpcHp, and then 1 to 10 half-percents are added, the
	 * compound assignment casting back to int. So 100 with a crit against id 3 gives 300, then
	 * 246, then 258 with a roll of 10. Dead enemies (state 3) are ignored, and floating numbers
	 * are skipped once 30 effects exist.
	 */
	public void setdinpc_beihit(int p, int attack, boolean boolbaoji) {

		if (v_npc.elementAt(p).getNpc_states() != 3) {
			if (boolbaoji) {
				attack *= 3;
			}
			attack = SetDiNpcHp(attack, v_npc.elementAt(p).getNpcID());
			attack *= (1 + ALUtil.getRandomNumber(1, 10) / 200f);
			int ccc = v_npc.elementAt(p).getNpchp() - attack;
			if (v_texiao.size() < 30) {
				if (boolbaoji) {
					v_texiao.add(new TeXiao(shuzi[3], baoji, null, attack,
							v_npc.elementAt(p).getX()
									+ ALUtil.getRandomNumber(0, 20),
							(v_npc.elementAt(p).getY() - (int) (v_npc
									.elementAt(p).getH1() * 0.4f))
									- ALUtil.getRandomNumber(0, 50), 0, -1,
							0.8f, 1.3f, 10));
				} else {

					v_texiao.add(new TeXiao(shuzi[0], null, null, attack,
							v_npc.elementAt(p).getX()
									+ ALUtil.getRandomNumber(0, 30),
							(v_npc.elementAt(p).getY() - (int) (v_npc
									.elementAt(p).getH1() * 0.4f))
									- ALUtil.getRandomNumber(0, 50), 0, -2,
							0.7f, 1.1f, 10));
				}
			}

			// Enemies die once remaining hp would be 100 or less, not 0; a survivor is put into
			// state 2.
			if (ccc > 100) {

				v_npc.elementAt(p).setNpc_states(2);
				v_npc.elementAt(p).setNpchp(ccc);
			} else {
				add_xing(v_npc.elementAt(p).getX() + 20,
						v_npc.elementAt(p).getY()
								- (int) (v_npc.elementAt(p).getH1() * 0.7f));
				// A boss drop from DataBaoLv comes first; otherwise a random roll of 1 gives a
				// common drop from the table for this kind of stage.
				int kkk = DataBaoLv.getbosszhuangbei(v_npc.elementAt(p)
						.getNpcID(), Data.play_guanka, Data.bossguanka_index);
				if (kkk != -1) {
					int xxx = v_npc.elementAt(p).getX() + 20;
					// Drops near the right edge move 40 px left.
					if (v_npc.elementAt(p).getX() >= 2150) {
						xxx -= 40;
					}
					v_diaoLuo.add(new DiaoLuo(diaoluo[kkk], true, kkk + 1, xxx,
							v_npc.elementAt(p).getY()
									- (int) (v_npc.elementAt(p).getH1() * 0.7f)));
				} else {

					int lll = ALUtil.getRandomNumber(0, 4);
					if (lll == 1) {
						kkk = 0;
						if (Data.play_guanka % 3 == 2) {
							switch (Data.bossguanka_index) {
							case 0:
								kkk = DataBaoLv.bossputong();
								break;
							case 1:
								kkk = DataBaoLv.bossemeng();
								break;
							case 2:
								kkk = DataBaoLv.bossshenyuan();
								break;

							default:
								break;
							}
						} else {
							kkk = DataBaoLv.putong();
						}
						// Drop ids above 3 are rare; from the third rare drop on, each is replaced
						// by one of ids 0 to 3, split by a second roll at 5, 12 and 17.
						if (kkk > 3) {
							bao_count++;
							if (bao_count > 2) {
								int ppp = ALUtil.getRandomNumber(0, 20);
								if (ppp < 5) {
									kkk = 0;
								} else if (ppp < 12) {
									kkk = 1;
								} else if (ppp < 17) {
									kkk = 2;
								} else {
									kkk = 3;
								}
							}
						}
						int xxx = v_npc.elementAt(p).getX() + 20;
						if (v_npc.elementAt(p).getX() >= 2150) {
							xxx -= 40;
						}
						v_diaoLuo.add(new DiaoLuo(diaoluo[kkk], false, kkk + 1,
								xxx, v_npc.elementAt(p).getY()
										- (int) (v_npc.elementAt(p).getH1() * 0.7f)));
					}
				}
				v_npc.elementAt(p).setNpc_states(3);
				// Boss 13's death shows its effect. Enemy 17's death kills every enemy and marks
				// the wave as fully spawned and killed, so npcdie's win test sees the full count.
				if (v_npc.elementAt(p).getNpcID() == 13) {
					v_texiao.add(new TeXiao(boss1_texiao[0], boss1_texiao[1],
							70, 160, 0.5f, 1, 40, -1));
				} else if (v_npc.elementAt(p).getNpcID() == 17) {
					for (int i = 0; i < npclen && di_npc[i] != -1; i++) {
						v_npc.elementAt(di_npc[i]).setNpc_states(3);
					}
					chu_npc_count = Data.ALL_NPC;
					chunpc_index = 3;
					die_npc = Data.ALL_NPC;
					return;
				}

			}
		}

	}

	/**
	 * Scales damage by enemy id: 1 takes 85 percent, 15 only 32, and 2 and unknown ids the full
	 * amount. The int cast floors, so 100 against id 15 gives 32 and 7 gives 2.
	 */
	public int SetDiNpcHp(int attack, int id) {
		int reattack = attack;

		switch (id) {
		case 1:
			reattack = (int) (attack * 0.85f);
			break;
		case 2:

			reattack = attack;
			break;
		case 3:
			reattack = (int) (attack * 0.82f);
			break;
		case 4:

			reattack = (int) (attack * 0.91f);
			break;
		case 5:
			reattack = (int) (attack * 0.83f);
			break;
		case 6:

			reattack = (int) (attack * 0.85f);
			break;
		case 7:
			reattack = (int) (attack * 0.79f);
			break;
		case 8:

			reattack = (int) (attack * 0.84f);
			break;
		case 9:
			reattack = (int) (attack * 0.72f);
			break;
		case 10:

			reattack = (int) (attack * 0.76f);
			break;
		case 11:
			reattack = (int) (attack * 0.61f);
			break;
		case 12:

			reattack = (int) (attack * 0.76f);
			break;
		case 13:
			reattack = (int) (attack * 0.62f);
			break;
		case 14:
			reattack = (int) (attack * 0.63f);

			break;
		case 15:

			reattack = (int) (attack * 0.32f);
			break;
		case 16:
			reattack = (int) (attack * 0.73f);
			break;
		case 17:
			reattack = (int) (attack * 0.51f);

			break;
		case 18:
			reattack = (int) (attack * 0.83f);
			break;

		default:
			break;
		}

		return reattack;
	}

	/**
	 * Types 4 and 11 take 60 percent, so 25 becomes 15; others take the full amount.
	 */
	public int SetMyNpcHp(int attack, int id) {
		int reattack = attack;
		switch (id) {
		case 4:
		case 11:
			reattack = (int) (attack * 0.6f);
			break;

		default:
			break;
		}
		return reattack;
	}

	/**
	 * Resolves an enemy projectile at x. It tries, in order, our front NPC when x is within its
	 * width to the left of its x, then the living hero when within hero_w+30 to the left of
	 * Data.HeroX, then the castle for any x below 140. Enemy groups 2 and 4 and enemy 17 add their
	 * hit effects, and the method returns true when the projectile is spent.
	 */
	public boolean dinpc_hitlogic1(int x, int y, int id) {
		int attack, xxx;
		if (my_firstnpcid != -1) {
			xxx = v_npc.elementAt(my_firstnpcid).getX();
			if (xxx > x) {
				if (xxx
						- v_npc.elementAt(my_firstnpcid)
								.getW1() < x) {
					setmynpc_beihit(my_firstnpcid, Data.DI_NPCATTACK[id]);
					if (id == 1 || id == 5 || id == 9) {

						v_texiao.add(new TeXiao(dinpctexiao[1], 3, false,
								xxx - 15, y
										- (dinpctexiao[1].getHeight() >> 1)
										* (id * 0.04f + 1), 0, 0, 4, 1
										+ id * 0.03f, 0, null, 215, 0, 0));
					} else if (id == 3 || id == 7 || id == 11) {
						v_texiao.add(new TeXiao(dinpctexiao[3], 3, false,
								xxx - 15, y
										- (dinpctexiao[3].getHeight() >> 1)
										* (id * 0.04f + 1), 0, 0, 4, 1
										+ id * 0.03f, 0, null, 215, 0, 0));
					} else if (id == 16) {
						v_texiao.add(new TeXiao(dinpctexiao[4], 5, false,
								xxx - 60, y
										- (dinpctexiao[4].getHeight() >> 1),
								0, 0, 3, 1, 0, null, 215, 0, 0));
					}
					return true;
				}
			}
		}
		if (Data.HeroX > x) {
			if (Data.HeroX
						- (hero_w + 30) < x) {
				if (Hero.Hero_states != 5) {
					attack = Data.DI_NPCATTACK[id];
					if (id == 1 || id == 5 || id == 9) {
						v_texiao.add(new TeXiao(dinpctexiao[1], 3, false,
								Data.HeroX - 10, y
										- (dinpctexiao[1].getHeight() >> 1)
										* (id * 0.04f + 1), 0, 0, 4, 1
										+ id * 0.03f, 0, null, 215, 0, 0));
					} else if (id == 3 || id == 7 || id == 11) {
						v_texiao.add(new TeXiao(dinpctexiao[3], 3, false,
								Data.HeroX - 10, y
										- (dinpctexiao[3].getHeight() >> 1)
										* (id * 0.04f + 1), 0, 0, 4, 1
										+ id * 0.03f, 0, null, 215, 0, 0));
					} else if (id == 16) {
						v_texiao.add(new TeXiao(dinpctexiao[4], 5, false,
								Data.HeroX - 60, y
										- (dinpctexiao[4].getHeight() >> 1),
								0, 0, 3, 1, 0, null, 215, 0, 0));
					}
					sethero_beihit(attack);
					return true;
				}
			}
		}
		if (x < 140) {
			setcheng_beihit(Data.DI_NPCATTACK[id]);
			if (id == 1 || id == 5 || id == 9) {

				v_texiao.add(new TeXiao(dinpctexiao[1], 3, false, x - 10, y
						- (dinpctexiao[1].getHeight() >> 1) * (id * 0.04f + 1),
						0, 0, 4, 1 + id * 0.03f, 0, null, 215, 0, 0));
			} else if (id == 3 || id == 7 || id == 11) {

				v_texiao.add(new TeXiao(dinpctexiao[3], 3, false, x - 10, y
						- (dinpctexiao[3].getHeight() >> 1) * (id * 0.04f + 1),
						0, 0, 4, 1 + id * 0.03f, 0, null, 215, 0, 0));
			}
			return true;
		}
		return false;
	}

	/**
	 * Updates every NPC once per frame and starts or resolves their attacks. The bound is re-read
	 * each pass because an attack can insert minions into v_npc during the loop.
	 */
	public void npc_logic() {
		for (int i = 0; i < v_npc.size(); i++) {
			npcx = v_npc.elementAt(i).getX();
			npcy = v_npc.elementAt(i).getY();
			npcstates = v_npc.elementAt(i).getNpc_states();
			npc_index = v_npc.elementAt(i).getIndex();
			npc_lookspeed = v_npc.elementAt(i).getLook_speed();
			npc_hitindex = v_npc.elementAt(i).getHit_index();
			// id is zero-based for the Data tables, so npcID 13 reads index 12.
			id = v_npc.elementAt(i).getNpcID() - 1;

			if (booljingzhi) {
				if (!v_npc.elementAt(i).isBoolour()) {
					v_npc.elementAt(i).logic();
				} else {
					if (npc_hitindex == 1) {
						v_npc.elementAt(i).setHit_index(0);
						npc_hitindex = 0;
					}
				}
			} else {
				v_npc.elementAt(i).logic();
			}

			if (v_npc.elementAt(i).isBoolour()) {
				// Our NPC ready to attack acts only past x 170, and most types attack the leftmost
				// enemy within their reach minus 40. Type 8 (id 7) heals instead and starts when
				// it, the hero within its reach, or our front NPC within its reach is below full
				// hp.
				if (npcstates <= 1
						&& v_npc.elementAt(i).getHittime() >= Data.MY_NPCHITTIMEO[id] - 1)
				{
					if (npcx > 170) {
						if (id != 7) {
							if (di_firstnpcid != -1) {
								if (v_npc.elementAt(di_firstnpcid).getX() > npcx) {
									if (v_npc.elementAt(di_firstnpcid).getX() < npcx
											+ Data.MY_NPCHITLENO[id] - 40) {
										setmynpchit(i);
										// break ends the pass for this frame, so NPCs later in
										// v_npc are next updated in the following frame.
										break;
									}
								}
							}
						} else {
							if (v_npc.elementAt(i).getNpchp() < Data.MY_NPCHP[id]) {
								setmynpchit(i);
							} else if (Hero.hero_chp < Data.HERO_AHP
									&& Data.HeroX + hero_w > npcx
											- Data.MY_NPCHITLENO[id]
									&& Data.HeroX < npcx
											+ Data.MY_NPCHITLENO[id]) {
								setmynpchit(i);
							} else if (my_firstnpcid != -1) {
								if (v_npc.elementAt(my_firstnpcid).getNpchp() < Data.MY_NPCHP[v_npc
										.elementAt(my_firstnpcid).getNpcID() - 1]) {
									if (v_npc.elementAt(my_firstnpcid).getX() < npcx
											+ Data.MY_NPCHITLENO[id]) {
										if (v_npc.elementAt(my_firstnpcid)
												.getX() > npcx
												- Data.MY_NPCHITLENO[id]) {
											setmynpchit(i);
											break;
										}
									}
								}
							}
						}

						// An idle NPC at x 2230 or beyond switches to state 1.
						if (npcx >= 2230 && npcstates == 0) {
							v_npc.elementAt(i).setNpc_states(1);
						}
					}

				} else if (npcstates == 2) {

					// Attack frame: types 1, 2, 6, 7 and 10 hit one enemy, 4 and 11 up to five, 3,
					// 5 and 9 throw projectiles, and 8 heals.
					if (npc_hitindex == 1) {
						switch (id) {
						case 0:
						case 1:
						case 5:
						case 6:
						case 9:
							ournpc_hitlogic(npcx, id);
							if (id != 5) {
								v_texiao.add(new TeXiao(ournpctexiao[id], 3,
										false, npcx + 45 + id * 3,
										npcy - ournpctexiao[id].getHeight()
												- 20, 0, 0, 4, 1, 0, null, 200,
										0, 0));
							}
							break;
						case 3:
						case 10:
							ournpc_hitlogicall(npcx, id);
							if (id == 3) {
								v_texiao.add(new TeXiao(ournpctexiao[id], 3,
										false, npcx - 10, npcy - 130,
										2, 0, 4, 1, 0, null, 200, 0, 0));
							} else {
								v_texiao.add(new TeXiao(ournpctexiao[id], 3,
										false, npcx + 40 + id * 3,
										(npcy - ournpctexiao[id].getHeight() - 20),
										0, 0, 4, 1, 0, null, 200, 0, 0));
							}

							break;
						case 2:
							if (Data.ONLY_ONE[5] == 0) {
								v_jianmao.add(new JianMao(jianmao[0], 1,
										npcx - 45, npcy - 80, 0, false, npcx
												+ Data.MY_NPCHITLENO[id]));
							} else {
								v_jianmao.add(new JianMao(jianmao[1], 1,
										npcx - 45, npcy - 80, 0, true, npcx
												+ Data.MY_NPCHITLENO[id]));
							}
							break;
						case 4:
							if (Data.ONLY_ONE[5] == 0) {
								v_jianmao.add(new JianMao(jianmao[2], 1,
										npcx - 40, npcy - 75, 1, false, npcx
												+ Data.MY_NPCHITLENO[id]));
							} else {
								v_jianmao.add(new JianMao(jianmao[3], 1,
										npcx - 40, npcy - 75, 1, true, npcx
												+ Data.MY_NPCHITLENO[id]));
							}
							break;
						// Healer: the hero first, then itself, then our front NPC. Each heal is
						// MY_NPCATTACK[id] raised by up to 5 percent, and for NPCs it is capped at
						// full hp.
						case 7:
							if (Hero.hero_chp < Data.HERO_AHP
									&& Data.HeroX + hero_w > npcx
											- Data.MY_NPCHITLENO[id]
									&& Data.HeroX < npcx
											+ Data.MY_NPCHITLENO[id]) {
								if (Hero.Hero_states != 5) {
									v_jiaxue.add(new JiaXue(xue,
											Data.HeroX - 30, hero_y
													- 80, 0));
									int jia_hp = (int) (Data.MY_NPCATTACK[id] * (ALUtil
											.getRandomNumber(1, 10) / 200f + 1));
									hero_jiahp(jia_hp);
									v_texiao.add(new TeXiao(shuzi[1],
											null, jia, jia_hp, Data.HeroX
													- 30
													- ALUtil.getRandomNumber(0, 30),
											(hero_y - 120)
													+ ALUtil.getRandomNumber(0, 50),
											0, -3, 0.7f, 1.15f, 10));
								}
								break;
							}
							if (v_npc.elementAt(i).getNpchp() < Data.MY_NPCHP[id]) {
								v_jiaxue.add(new JiaXue(xue, npcx - 40,
										npcy - 70, 0));
								int jia_hp = (int) (Data.MY_NPCATTACK[id] * (ALUtil
										.getRandomNumber(1, 10) / 200f + 1));
								int ccc = v_npc.elementAt(i).getNpchp()
										+ jia_hp;
								if (ccc > Data.MY_NPCHP[id]) {
									ccc = Data.MY_NPCHP[id];
								}
								v_npc.elementAt(i).setNpchp(ccc);
								v_texiao.add(new TeXiao(shuzi[1], null,
										jia, jia_hp, npcx - 50
												+ ALUtil.getRandomNumber(0,
														50), (npcy - (int) (v_npc
												.elementAt(i).getH1() * 0.4f))
												- ALUtil.getRandomNumber(0,
														50), 0, -3, 0.7f,
										1.15f, 10));
								break;
							}
							if (my_firstnpcid != -1) {
								if (v_npc.elementAt(my_firstnpcid)
										.getNpchp() < Data.MY_NPCHP[v_npc
										.elementAt(my_firstnpcid).getNpcID() - 1]) {
									if (v_npc.elementAt(my_firstnpcid)
											.getNpc_states() != 4) {
										if (v_npc.elementAt(my_firstnpcid)
												.getX() < npcx
												+ Data.MY_NPCHITLENO[id]) {
											if (v_npc
													.elementAt(my_firstnpcid)
													.getX() > npcx
													- Data.MY_NPCHITLENO[id]) {
												v_jiaxue.add(new JiaXue(
														xue,
														v_npc.elementAt(my_firstnpcid)
																.getX() - 55,
														v_npc.elementAt(my_firstnpcid)
																.getY() - 70,
														0));
												int jia_hp = (int) (Data.MY_NPCATTACK[id] * (ALUtil
														.getRandomNumber(1,
																10) / 200f + 1));
												int ccc = v_npc.elementAt(my_firstnpcid)
														.getNpchp()
														+ jia_hp;
												if (ccc > Data.MY_NPCHP[v_npc
														.elementAt(my_firstnpcid)
														.getNpcID() - 1]) {
													ccc = Data.MY_NPCHP[v_npc
															.elementAt(my_firstnpcid)
															.getNpcID() - 1];
												}
												v_npc.elementAt(my_firstnpcid)
														.setNpchp(ccc);

												v_texiao.add(new TeXiao(
														shuzi[1],
														null, jia, jia_hp,
														v_npc.elementAt(my_firstnpcid)
																.getX()
																- 50
																+ ALUtil.getRandomNumber(
																		0, 50),
														(v_npc.elementAt(my_firstnpcid)
																.getY() - (int) (v_npc
																.elementAt(my_firstnpcid)
																.getH1() * 0.4f))
																- ALUtil.getRandomNumber(
																		0,
																		50),
														0, -3, 0.7f, 1.15f,
														10));

												break;
											}
										}

										v_jiaxue.add(new JiaXue(xue, npcx
												- 50, npcy - 60, 0));
									}

								}
							}
							break;
						case 8:
							if (Data.ONLY_ONE[5] == 0) {
								v_jianmao.add(new JianMao(jianmao[4], 1,
										npcx - 30, npcy - 85, 2, false, npcx
												+ Data.MY_NPCHITLENO[id]));
							} else {
								v_jianmao.add(new JianMao(jianmao[5], 1,
										npcx - 30, npcy - 85, 2, true, npcx
												+ Data.MY_NPCHITLENO[id]));
							}
							break;

						default:
							break;
						}

						// After the attack, an NPC on animation frame 2 with no enemy left in
						// reach returns to state 0.
						if (di_firstnpcid != -1) {
							if (npc_index == 2) {
								if (v_npc.elementAt(di_firstnpcid).getX() > npcx
										+ Data.MY_NPCHITLENO[id]) {
									v_npc.elementAt(i).setNpc_states(0);
								}

							}
						}

					}

				}
			} else {
				// Enemy ready to attack picks, in order: the living hero in reach; the castle
				// while it stands and the enemy is between 140 and 140 plus its reach; then our
				// front NPC in reach.
				if (npcstates == 0
						&& v_npc.elementAt(i).getHittime() >= Data.MY_NPCHITTIMED[id] - 1) {
					if (Hero.Hero_states != 5) {
						if (Data.HeroX < npcx + hero_w - 30) {
							if (Data.HeroX > npcx
									- (Data.MY_NPCHITLEND[id] - 40)) {
								setdinpchit(i);
								break;
							}
						}
					}

					if (Data.CHENG_CHP > 0) {
						if (npcx > 140) { // 不用判断npc
							if (npcx < 140 + Data.MY_NPCHITLEND[id]) {
								setdinpchit(i);
								break;
							}
						}
					}
					if (my_firstnpcid != -1) {
						if (v_npc.elementAt(my_firstnpcid).getX() > npcx
								- (Data.MY_NPCHITLEND[id] - 40)) {
							if (v_npc.elementAt(my_firstnpcid).getX() < npcx) {
								setdinpchit(i);
								break;
							}
						}
					}
				} else if (npcstates == 1 || npcstates > 3) {
					// Attack frame of an enemy in state 1 or above 3, the higher states being boss
					// specials. Group 1 hits every target in reach, group 3 one target, groups 2
					// and 4 throw projectiles, and bosses choose by state.
					if (npc_hitindex == 1) {
						switch (id) {
						case 0:
						case 4:
						case 8:
							dinpc_hitlogicall(npcx, id, 1, 0.8f, 100);
							v_texiao.add(new TeXiao(dinpctexiao[0], 3, false,
									npcx - 130, npcy - 110
											* (id * 0.02f + 1), 0, 0, 4, 1
											+ id * 0.03f, 0, null, 255, 15, 0));
							break;
						case 1:
						case 5:
						case 9:
							v_jianmao.add(new JianMao(jianmao[6], 1 + id / 20f,
									npcx - 20, npcy - 47 - id, id + 100, false,
									npcx - Data.MY_NPCHITLEND[id]));
							break;
						case 2:

						case 6:
						case 10:
							dinpc_hitlogic(npcx, id);
							v_texiao.add(new TeXiao(dinpctexiao[2], 3, false,
									npcx - 80, npcy - 75 * (id * 0.04f + 1),
									0, 0, 4, 1 + id * 0.03f, 0, null, 200, 0,
									0));
							break;
						case 3:
						case 7:
						case 11:
							v_jianmao.add(new JianMao(jianmao[7], 1 + id / 20f,
									npcx - 20, npcy - 47 - id, id + 100, false,
									npcx - Data.MY_NPCHITLEND[id]));
							break;
						// Boss 13: state 1 makes a single hit, 4 claws up to three targets, and 5
						// summons two minions. add_di_npc inserts into v_npc, so i is found again
						// from the summoner to keep the loop on it.
						case 12:
							switch (npcstates) {
							case 1:
								dinpc_hitlogic(npcx, id);
								break;
							case 4:
								dinpc_hitlogicall(npcx, id, 1, 1.2f, 3);
								break;
							case 5:
								MyNpc summoner = v_npc.elementAt(i);
								for (int j = 0; j < 2; j++) {
									add_di_npc(18, npcx
											+ ALUtil.getRandomNumber(140, 160));
								}
								i = v_npc.indexOf(summoner);
								break;

							default:
								break;
							}

							break;
						// Boss 14: state 4 hits across 2.8 times its reach and state 5 across 2.7
						// times, drawing three sliding sparks in the middle of the animation.
						case 13:

							switch (npcstates) {
							case 1:
								dinpc_hitlogic(npcx, id);
								break;
							case 4:
								qicai_count = 0;
								dinpc_hitlogicall(npcx, id, 2.8f, 0.8f, 100);
								break;
							case 5:
								dinpc_hitlogicall(npcx, id, 2.7f, 0.5f, 100);
								if (npc_index > npc_lookspeed * 4
										&& npc_index < npc_lookspeed * 6) {
									v_texiao.add(new TeXiao(boss2_texiao[2], 4,
											false, npcx - 173, npcy - 164,
											-20, 0, 3, 1, 0.02f, null, 255, 0,
											0));
									v_texiao.add(new TeXiao(boss2_texiao[2], 4,
											false, npcx - 148, npcy - 164,
											-18, 0, 4, 1, -0.02f, null, 255, 0,
											0));
									v_texiao.add(new TeXiao(boss2_texiao[2], 4,
											false, npcx - 123, npcy - 164,
											-16, 0, 5, 1, 0f, null, 255, 0, 0));
								}
								break;

							default:
								break;
							}

							break;
						case 14:

							switch (npcstates) {
							case 1:
								dinpc_hitlogic(npcx, id);
								v_texiao.add(new TeXiao(boss3_tx, 3, false,
										npcx - 230, npcy - 170, 0, 0, 4, 1,
										0.02f, null, 200, 0, 0));
								break;
							case 4:
								dinpc_hitlogicall(npcx, id, 3, 0.8f, 100);
								break;
							default:
								break;
							}

							break;
						// Boss 16: states 1 and 5 fire a bullet with id 115, and state 6 hits
						// across 100 times its reach.
						case 15:

							switch (npcstates) {
							case 1:
								v_texiao.add(new TeXiao(boss4_texiaozidan, 3,
										false, npcx - 150, npcy - 105, 0, 0, 2,
										1, 0f, null, 255, 0, 0));
								v_jianmao.add(new JianMao(boss4_zidan, 1,
										npcx - 60, npcy - 102, id + 100, false,
										npcx - Data.MY_NPCHITLEND[id]));
								ALUtilSound.StartSound("boss4hit.ogg", 1);
								break;
							case 5:
								v_texiao.add(new TeXiao(boss4_texiaozidan, 3,
										false, npcx - 150, npcy - 105, 0, 0, 2,
										1, 0f, null, 255, 0, 0));
								v_jianmao.add(new JianMao(boss4_zidan, 1,
										npcx - 60, npcy - 102, id + 100, false,
										npcx - Data.MY_NPCHITLEND[id]));
								ALUtilSound.StartSound("boss4hit.ogg", 1);
								break;
							case 6:
								dinpc_hitlogicall(npcx, id, 100, 0.7f, 100);
								break;
							default:
								break;
							}

							break;
						// Enemy 17 claws up to four targets when the roll is 2 and otherwise
						// throws a projectile with id 116.
						case 16:
							int kkk = ALUtil.getRandomNumber(1, 8);
							if (kkk == 2) {
								dinpc_hitlogicall(npcx, id, 0.6f, 0.7f, 4);
							} else {
								v_jianmao.add(new JianMao(jianmao[8], 1, npcx,
										npcy - 95, 116, false, npcx
												- Data.MY_NPCHITLEND[id]));
							}

							break;
						case 17:
							dinpc_hitlogic(npcx, id);
							break;

						default:
							break;
						}

					}

					// Charge and laser effects keyed to animation frames. Boss 14's charge glow,
					// added every third time in state 4, is red for counts below 5, untinted below
					// 10, then white.
					switch (id) {
					case 13:
						if (npc_index == npc_lookspeed * 4 - 2) {
							if (npcstates == 1) {
								v_texiao.add(new TeXiao(boss2_texiao[0], 2,
										false, npcx - 185, npcy - 124, 0, 0, 2,
										1, 0f, null, 255, 0, 1));
							} else if (npcstates == 4) {
								qicai_count++;
								if (qicai_count < 5) {
									color = LColor.red;
								} else if (qicai_count < 10) {
									color = null;
								} else {
									color = LColor.white;
								}
								if (qicai_count % 3 == 0) {
									v_texiao.add(new TeXiao(boss2_texiao[0], 2,
											false, npcx - 173, npcy - 124, 0,
											0, 7, 1, 0f, color, 255, 0, 2));
								}

							}
						} else {
							if (npc_index == 1) {
								if (npcstates == 5) {
									v_texiao.add(new TeXiao(boss22_texiao[0],
											boss22_texiao[1], 50, 150, -0.5f, 1,
											40, -1));
								}
							}
						}
						break;
					case 14:
						if (npcstates == 4) {
							if (npc_index == 1) {
								v_texiao.add(new TeXiao(boss3_texiao, 20f, -2));
							}
						}
						break;
					case 15:
						if (npcstates == 6) {

							if (npc_index == 1) {
								v_texiao.add(new TeXiao(boss4_texiao[0],
										boss4_texiao[1], 120, 175, -1, -1, 40,
										-1));
							} else if (npc_index == npc_lookspeed * 5) {
								v_texiao.add(new TeXiao(boss4_jiguang[0], 12,
										false, npcx - 140, npcy - 170, 0, 0, 2,
										1, 0, null, 255, 0, 3));
							}

						}
						break;

					default:
						break;
					}
				}
			}

		}
	}

	/**
	 * Starts an enemy attack (state 1) and restarts its hit timer.
	 */
	public void setdinpchit(int i) {
		v_npc.elementAt(i).setNpc_states(1);
		v_npc.elementAt(i).setHittime(0);

	}

	/**
	 * Starts our NPC's attack (state 2) and restarts its hit timer.
	 */
	public void setmynpchit(int i) {
		v_npc.elementAt(i).setNpc_states(2);
		v_npc.elementAt(i).setHittime(0);

	}

	/**
	 * Enemies counted as killed this stage; static, reset in init_shu.
	 */
	public static int die_npc = 0;

	/**
	 * Removes every NPC whose getValue is 0. Each enemy other than a minion adds to die_npc and
	 * chengbao's progress. When the count reaches Data.ALL_NPC and no living enemy remains, the
	 * stage is won, or on stage 54 dialogue 1 is requested. A dead boss 13 leaves its x, so eight
	 * minions spawn after the loop, where insertions cannot upset the scan.
	 */
	public void npcdie() {

		kuangsanx = -1;
		for (int i = 0, size = v_npc.size(); i < size; i++) {

			if (v_npc.elementAt(i).getValue() == 0) {
				if (!v_npc.elementAt(i).isBoolour()) {

					if (v_npc.elementAt(i).getNpcID() != 18) {
						die_npc++;
						chengbao.setJindu_len();
					}
					if (v_npc.elementAt(i).getNpcID() == 13) {
						kuangsanx = v_npc.elementAt(i).getX();
					} else {
						if (die_npc >= Data.ALL_NPC) {
							if (di_firstnpcid == -1) {
								ALUtilSound.StopMusic();
								System.out.println("尼玛调用了吗？");
								if (Data.play_guanka == 54) {
									if (!Data.bool_duihua[1]) {
										MyCanvas.mc.set_duihua(1);
									}
								} else if (!winorOver.isVisable) {
									Data.bool_pause = true;
									winorOver.setOver(true, false,
											zhuangbei_img);

									win_ournpc();
									setheroinit();
								}
							}

						}
					}

				}

				v_npc.removeElementAt(i);
				i--;
				size--;
				add_our_di_id();
			}

		}
		if (kuangsanx != -1) {
			for (int j = 0; j < 8; j++) {

				int xxx = kuangsanx
						+ ALUtil.getRandomNumber(120, 180);
				add_di_npc(18, xxx);

			}

		}
	}

	/**
	 * On a win, every living NPC of ours is put into state 1.
	 */
	public void win_ournpc() {
		for (int c = 0; c < npclen; c++) {
			int p = our_npc[c];
			if (p == -1) {
				break;
			}
			if (v_npc.elementAt(p).getNpc_states() != 4) {
				v_npc.elementAt(p).setNpc_states(1);
			}
		}
	}

	/**
	 * Each of the two cannons engages once the leftmost enemy is within 550 px past it. For every
	 * enemy between 210 and 550 px past the cannon, the first check sets it firing. After that,
	 * frame 10 of its animation adds smoke and sound per enemy, and frame 11 deals LONGTOU_ATTACK
	 * to each.
	 */
	public void longtoupao_logic() {
		int kk;
		if (v_LongTou != null) {
			for (int i = 0; i < 2; i++) {
				v_LongTou.elementAt(i).logic();
				if (di_firstnpcid != -1) {
					if (v_npc.elementAt(di_firstnpcid).getX() < v_LongTou.elementAt(i)
							.getPaox() + 550) {
						for (int j = 0; j < npclen; j++) {
							kk = di_npc[j];
							if (kk == -1) {
								break;
							}

							if (v_npc.elementAt(kk).getX() < v_LongTou
									.elementAt(i).getPaox() + 550) {
								if (v_npc
										.elementAt(kk)
										.getX() > v_LongTou.elementAt(i)
										.getPaox() + 210) {
									if (!v_LongTou.elementAt(i).isBool_fashe()) {
										v_LongTou.elementAt(i).setBool_fashe(
												true);
									} else {
										if (v_LongTou.elementAt(i).getIndex() == 10) {
											v_texiao.add(new TeXiao(paoyan, 4,
													false, v_LongTou
															.elementAt(i)
															.getPaox() + 210,
													220, 2, -0.5f, 2, 1, 0.01f,
													null, 350, 25, 0));
											ALUtilSound.NpcSound(
													"longtouhit.ogg", 500, 1);
										} else if (v_LongTou.elementAt(i)
												.getIndex() == 11) {

											setdinpc_beihit(kk,
													Data.LONGTOU_ATTACK, false);

										}
									}

								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Each thrower starts once the leftmost enemy is closer than 300 px past it. A throw is called
	 * off if that enemy moves beyond that point or below x -200 before frame 8. On frame 8 a
	 * FeiMao is launched toward the enemy's y minus 70 percent of its height.
	 */
	public void rengmaobing_logic() {
		if (v_RengMao != null) {
			int size = v_RengMao.size();
			for (int i = 0; i < size; i++) {
				v_RengMao.elementAt(i).logic();
				if (di_firstnpcid != -1) {
					int di_firstx = v_npc.elementAt(di_firstnpcid).getX();
					if (v_RengMao.elementAt(i).isBool_fashe()) {

						// a throw already under way is finished even if the target left the range
						if ((di_firstx > (v_RengMao.elementAt(i).getPaox() + 300)
								|| di_firstx < -200)
								&& v_RengMao.elementAt(i).getIndex() < 8) {

							v_RengMao.elementAt(i).setBool_fashe(false);

						} else {
							if (v_RengMao.elementAt(i).getIndex() == 8) {
								ALUtilSound.NpcSound("mynpc3hit.ogg",
										v_RengMao.elementAt(i).getPaox(), 1);
								v_feimao.add(new FeiMao(feimao,
										20 + v_RengMao.elementAt(i).getPaox(),
										(v_npc
												.elementAt(di_firstnpcid)
												.getY() - v_npc
												.elementAt(di_firstnpcid)
												.getH1() * 0.7f), v_npc
												.elementAt(di_firstnpcid)
												.getY() - 70));

							}
						}
					} else {
						if (di_firstx < (v_RengMao.elementAt(i).getPaox() + 300)) {
							v_RengMao.elementAt(i).setBool_fashe(true);
						}
					}
				}
			}
			if (di_firstnpcid != -1) {
				for (int i = 0, pp = v_feimao.size(); i < pp; i++) {
					v_feimao.elementAt(i).logic();
					// A FeiMao with bool_ok and angle 0 re-aims at the enemy's current position.
					if (v_feimao.elementAt(i).isBool_ok()
							&& v_feimao.elementAt(i).getJiaodu() == 0) { // 如果角度为0就获得一次位置
						v_feimao
								.elementAt(i)
								.setpoint(
										v_npc.elementAt(di_firstnpcid).getX() + 30,
										v_npc.elementAt(di_firstnpcid)
												.getY()
												- (v_npc.elementAt(
														di_firstnpcid).getH1() >> 1));

					}

					// A hit needs the FeiMao below y 180, inside the enemy's width and below 80
					// percent of its height, and deals RENGMAO_ATTACK. The break handles at most
					// one hit per frame, and a FeiMao past max_y is removed.
					if (v_feimao.elementAt(i).getY() > 180) {
						if (v_npc.elementAt(di_firstnpcid).getX() < v_feimao
								.elementAt(i).getX()) {
							int x = v_npc.elementAt(di_firstnpcid).getX();

							if (x + v_npc.elementAt(di_firstnpcid).getW1() > v_feimao
									.elementAt(i).getX()) {
								if (v_feimao.elementAt(i).getY() > v_npc
										.elementAt(di_firstnpcid).getY()
										- (v_npc.elementAt(di_firstnpcid)
												.getH1() * 0.8)) {
									setdinpc_beihit(di_firstnpcid,
											Data.RENGMAO_ATTACK, false);
									v_feimao.removeElementAt(i);
									i--;
									pp--;
									break;
								}
							}
						}
					}
					if (v_feimao.elementAt(i).getY()
							> v_feimao.elementAt(i).getMax_y()) {

						v_feimao.removeElementAt(i);
						i--;
						pp--;
					}
				}

			}
		}
	}

	/**
	 * Before the load finishes, each frame advances jiazai and runs the step its index names: 3
	 * init_shu, 4 init1, 5 init_npc_photo, 6 GameUI, 7 ChengBao linked into winorOver, and 8
	 * skills plus a starting drop on stage 54. The order matters: init1 needs the hero x set in
	 * init_shu, and step 7 needs the winorOver that init1 creates.
	 */
	@Override
	public void logic() {

		if (jiazai != null) {
			jiazai.logic();
			switch (jiazai.getJiazai_index()) {
			case 3:
				init_shu();
				break;
			case 4:
				init1();
				break;
			case 5:
				init_npc_photo();
				break;
			case 6:
				gameui = new GameUI();
				break;
			case 7:
				chengbao = new ChengBao();
				winorOver.castle = chengbao;
				break;
			case 8:
				init_herojineng();
				if (Data.play_guanka == 54) {
					v_diaoLuo.add(new DiaoLuo(diaoluo[2], false, 3, 500f, 300f));
				}
				break;
			default:
				break;
			}

			if (jiazai.isBoolok()) {
				jiazai.pointnull();
				jiazai = null;
			}
		} else {
			// While paused or dead, only the pause and result screens update; bool_pause is
			// cleared once the result screen is visible.
			if (Data.bool_pause || Data.bool_herodie) {
				gamestop.logic();
				if (winorOver != null && winorOver.isVisable) {
					winorOver.logic();
					if (Data.bool_pause) {
						Data.bool_pause = false;
					}
				}
				return;
			}
			// The spawn timer runs only while the result screen is hidden.
			if (winorOver != null && !winorOver.isVisable) {
				game_index++;

				// Spawn timer: phase 0 spawns on frames 1, 316, 631 and so on, phase 1 every 40
				// frames, phase 2 every 315, and phase 3 every 35 until all have spawned. Frame 3
				// starts the music and requests the stage's opening dialogue.
				switch (chunpc_index) {
				case 0:
					if (game_index == 3) {
						ALUtilSound.StartMusic(
								"music_game" + (Data.bossguanka_index + 1)
										+ ".mp3", true);
						if (Data.bossguanka_index == 2) {
							if (Data.play_guanka == 5) {
								if (!Data.bool_duihua[3]) {
									MyCanvas.mc.set_duihua(3);
								} else {
									MyCanvas.mc.set_duihua(10);
								}
							} else if (Data.play_guanka == 11) {
								if (!Data.bool_duihua[4]) {
									MyCanvas.mc.set_duihua(4);
								} else {
									MyCanvas.mc.set_duihua(11);
								}
							} else {
								if (Data.play_guanka % 12 == 5) {
									MyCanvas.mc.set_duihua(10);
								} else {
									MyCanvas.mc.set_duihua(11);
								}

							}
						} else {
							switch (Data.play_guanka) {
							case 2:
								if (!Data.bool_duihua[8]) {
									MyCanvas.mc.set_duihua(8);
								}
								break;
							case 23:
								if (!Data.bool_duihua[5]) {
									MyCanvas.mc.set_duihua(5);
								}
								break;
							case 41:
								if (!Data.bool_duihua[6]) {
									MyCanvas.mc.set_duihua(6);
								}
								break;
							case 54:
								if (!Data.bool_duihua[0]) {
									MyCanvas.mc.set_duihua(0);
								}

								break;

							default:
								break;
							}

						}

					} else if (game_index == 873) {

						if (Data.play_guanka == 54) {
							for (int j = 0; j < 3; j++) {

								add_di_npc(18, (int) (Data.HeroX + 100 + j
										* 70));
							}

						}
						break;

					}
					if (game_index % 315 == 1) {

						add_boss_di_npc();
					}

					break;
				case 1:
					if (game_index % 40 == 1) {
						add_boss_di_npc();
					}
					break;
				case 2:
					if (game_index % 315 == 1) {
						add_boss_di_npc();
					}
					break;
				case 3:
					if (chu_npc_count < Data.ALL_NPC) {
						if (game_index % 35 == 1) {
							add_boss_di_npc();
							// Two spawns before the end of a warning stage, the last banner and
							// the red overlay start.
							if (chu_npc_count == Data.ALL_NPC - 2) {
								if (Data.play_guanka % 6 == 5) {
									te_jingbao = new BoolTeXiao(jingbao[2], 1,
											0, 0, 0, 0, 20, null, 200, 6, false);
									ALUtilSound.StartSound("jingbao.ogg", 1);
									booltishi = true;
								}
							}
						}
					}
					break;

				default:
					break;
				}
			}

			// Boss drops are collected at once, others when the hero is within hero_w before or 60
			// px after them, and rewards apply on removal. Gold, for example, is stage*8+50 plus
			// up to 30, so stage 10 gives at least 130.
			for (int i = 0, size = v_diaoLuo.size(); i < size; i++) {
				v_diaoLuo.elementAt(i).logic();

				if (!v_diaoLuo.elementAt(i).isBoolok()) {
					if (v_diaoLuo.elementAt(i).isBoolboss()) {
						v_diaoLuo.elementAt(i).setBoolok(true);
					} else {

						if (60 + Data.HeroX > v_diaoLuo.elementAt(i).getDiaox()) {
							if (Data.HeroX
									- hero_w < v_diaoLuo.elementAt(i).getDiaox()) {
								v_diaoLuo.elementAt(i).setBoolok(true);
							}
						}
					}

				}
				if (v_diaoLuo.elementAt(i).isBoolremove()) {

					if (v_diaoLuo.elementAt(i).isBoolok()) {
						int diaoluo_id = v_diaoLuo.elementAt(i)
								.getDiaoluo_id();

						switch (diaoluo_id) {
						case 1:
							Data.GLOD += Data.play_guanka * 8 + 50
									+ ALUtil.getRandomNumber(0, 30);
							ALUtilSound.StartSound("eat0.ogg", 1);
							break;
						case 2:
							hero_jiahp(final_jia_hpspeed * 8);
							ALUtilSound.StartSound("eat1.ogg", 1);
							if (ALUtil.getRandomNumber(0, 4) == 1) {
								ALUtilSound.StartHeroSound("eatnai.ogg", 1);
							}
							break;
						case 3:
							// Food is capped at MIANBAOALL for the current level plus ten per
							// MY_CHENGSTAR[3].
							Data.MIANBAOC += 30;
							if (Data.MIANBAOC >
									(Data.MIANBAOALL[gameui.getCilun_level()]
											+ Data.MY_CHENGSTAR[3] * 10)) {
								Data.MIANBAOC = Data.MIANBAOALL[gameui
										.getCilun_level()]
										+ Data.MY_CHENGSTAR[3] * 10;
							}
							ALUtilSound.StartSound("eat2.ogg", 1);
							break;
						case 4:
							Data.ZUANSHI += Data.play_guanka / 2 + 5
									+ ALUtil.getRandomNumber(0, 3);
							ALUtilSound.StartSound("eat0.ogg", 1);
							break;
						case 5:
						case 6:
						case 7:
						case 8:
						case 9:

							DataBaoLv.set_zhuangbei(diaoluo_id,
									Data.play_guanka);
							ALUtilSound.StartSound("eat3.ogg", 1);
							break;

						default:
							break;
						}

					}

					v_diaoLuo.removeElementAt(i);
					i--;
					size--;

				}
			}

			// Update order: hero, pet, NPCs, support units, projectiles, then removal of the dead.
			// The cached targets are refreshed on alternating frames, enemies on even and ours on
			// odd, on top of every add_our_di_id.
			Herologic();
			if (chongwu != null) {
				chongwu.logic(Data.HeroX - 130);
			}
			npc_logic();

			longtoupao_logic();
			rengmaobing_logic();

			xing1_logic();
			jianmao_logic();
			bingqiu_logic();
			jiaxue_logic();

			npcdie();
			switch (game_index % 2) {
			case 0:
				int[] cc = getdi_npcfirstid();
				di_firstnpcid = cc[0];
				di_firstat_heroid = cc[1];
				break;
			case 1:
				my_firstnpcid = getmy_npcid();
				break;
			default:
				break;
			}

			if (!winorOver.isVisable || winorOver == null) {
				gameui.logic();
			}
			chengbao.logic();
			if (winorOver != null && winorOver.isVisable) {
				winorOver.logic();
				if (Data.bool_pause) {
					Data.bool_pause = false;
				}
			}
		}
	}

	/**
	 * Returns where the hero falls among the y-sorted NPCs: the first NPC below hero_y, or the
	 * list size when there is none, and 0 for an empty list. paint draws the hero just before that
	 * NPC.
	 */
	public int gethere_index() {

		int c = 0, size = v_npc.size();
		for (int i = 0; i < size; i++) {
			if (hero_y < v_npc.elementAt(i).getY()) {
				c = i;
				break;
			}
			if (i == v_npc.size() - 1) {
				c = i + 1;
				break;
			}
		}

		return c;
	}

	public void painthero(GLEx g) {
		myhero.paint(g);
	}

	/**
	 * Draws back to front: fixed bg1, bg2 scrolled at half speed, bg3, the throwers, the castle's
	 * first layer, the NPCs with the hero slotted in at hero_index, and projectiles. Then come
	 * pickups and effects under blend mode 8, the pet and cannons, the bg4 foreground, the UI, the
	 * deferred boss effect, arrows, the low-health overlay, and the pause and result screens.
	 */
	@Override
	public void paint(GLEx g) {
		if (jiazai == null) {
			g.setBlendMode(1);
			g.drawTexture(bg1, 0, 0);
			g.drawTexture(bg2, -(Data.mapx >> 1), 0);
			g.drawTexture(bg3, -Data.mapx, 0);

			if (v_RengMao != null) {
				for (int i = 0, pp1 = v_RengMao.size(); i < pp1; i++) {
					v_RengMao.elementAt(i).paint(g);
				}
				for (int i = 0, pp2 = v_feimao.size(); i < pp2; i++) {
					v_feimao.elementAt(i).paint(g);
				}
			}
			// Idle thrower figures stand where init_rengmaobing places no thrower: level 0 falls
			// through all three (300, 550, 800), levels 1 to 3 draw 550 and 800, and 4 to 6 only
			// 800.
			switch (Data.MY_CHENGLV[1]) {
			case 0:
				g.drawTexture(rengmao1, 300 - Data.mapx, 110);
			case 1:
			case 2:

			case 3:
				g.drawTexture(rengmao1, 550 - Data.mapx, 110);
			case 4:

			case 5:

			case 6:
				g.drawTexture(rengmao1, 800 - Data.mapx, 110);
				break;

			default:
				break;
			}
			for (int i = 0; i < 4; i++) {
				g.drawTexture(rengmao1, i * 250 + 1050 - Data.mapx, 110);
			}

			chengbao.paint1(g);

			int size = v_npc.size();
			for (int i = 0; i < size; i++) {
				if (hero_index == i) {
					painthero(g);
				}
				v_npc.elementAt(i).paint(g);
			}
			if (hero_index == size) {
				painthero(g);
			}

			for (int i = 0, size1 = v_jianmao.size(); i < size1; i++) {
				v_jianmao.elementAt(i).paint(g);
			}

			if (v_jiaxue != null) {
				for (int i = 0, size3 = v_jiaxue.size(); i < size3; i++) {

					v_jiaxue.elementAt(i).paint(g);

				}
			}
			g.setBlendMode(8);
			if (mybingqiu != null) {
				if (bingqiuid <= 70) {
					mybingqiu.paint(g);
				} else {
					mybingqiu.paint1(g);
				}
			}
			for (int i = 0, size2 = v_diaoLuo.size(); i < size2; i++) {
				v_diaoLuo.elementAt(i).paint(g);
			}

			for (int i = 0, size4 = v_xing1.size(); i < size4; i++) {
				v_xing1.elementAt(i).paint(g);
			}
			chengbao.paint2(g);

			boos_jinengid = -1;
			// Effects are drawn by id and removed here when finished, with ids 1, 2 and 3 chaining
			// into a follow-up effect. An effect with id -1 is only remembered and drawn after the
			// UI, and when several exist only the last is drawn.
			for (int i = 0, size5 = v_texiao.size(); i < size5; i++) {
				int id = v_texiao.elementAt(i).getId();
				if (id != -1) {
					switch (id) {
					case -4:
						v_texiao.elementAt(i).paintboss4(g);
						break;
					case -2:
						v_texiao.elementAt(i).paintboss3(g);
						break;
					case 0:
					case 1:
					case 2:
					case 3:
						v_texiao.elementAt(i).paint(g);
						break;
					case 10:
						v_texiao.elementAt(i).paintshuzi(g);
						break;
					default:
						break;
					}

					if (v_texiao.elementAt(i).isBoolremove()) {
						switch (id) {
						case 1:
							v_texiao.add(new TeXiao(boss2_texiao[1], 2, false,
									v_texiao.elementAt(i).getX() - 113,
									v_texiao.elementAt(i).getY() - 60, 0, 0, 4,
									1, 0.02f, null, 255, 50, 0));
							break;
						case 2:
							v_texiao.add(new TeXiao(boss2_texiao[2], 4, false,
									v_texiao.elementAt(i).getX() - 83,
									v_texiao.elementAt(i).getY() - 60, -22, 0,
									3, 1, 0.02f, null, 255, 0, 0));
							break;
						case 3:
							v_texiao.add(new TeXiao(boss4_jiguang[1],
									v_texiao.elementAt(i).getX() + 200,
									v_texiao.elementAt(i).getY() + 85, 0.5f, -4,
									0));
							break;

						default:
							break;
						}

						v_texiao.removeElementAt(i);
						i--;
						size5--;
					}
				} else {
					boos_jinengid = i;
				}
			}
			g.setBlendMode(1);
			if (chongwu != null) {
				chongwu.paint(g);
			}
			if (v_LongTou != null) {
				for (int i = 0; i < 2; i++) {
					v_LongTou.elementAt(i).paint(g);
				}
			}

			g.drawTexture(bg4, -Data.mapx, 0);

			chengbao.paint3(g);
			gameui.paint(g);
			if (te_jingbao != null) {
				te_jingbao.paint(g);
				if (te_jingbao.isBoolremove()) {
					te_jingbao = null;
				}
			}
			if (boos_jinengid != -1) {

				v_texiao.elementAt(boos_jinengid).paintboss(g);
			}
			// One arrow per off-screen enemy, stacked 15 px apart from y 210.
			for(int i=0;i<left_count;i++){
				g.drawTexture(tishi[0], 20, i*15+210,GLEx.Direction.TRANS_MIRROR);
			}
			for(int i=0;i<right_count;i++){
				g.drawTexture(tishi[0], 745, i*15+210,GLEx.Direction.TRANS_NONE);
			}
			if(boss_left_right==1){
				g.drawTexture(tishi[1], 0, 130,GLEx.Direction.TRANS_MIRROR);
			}else if(boss_left_right==2){
				g.drawTexture(tishi[1], 690, 130,GLEx.Direction.TRANS_NONE);
			}
			// The red overlay pulses while health is under 15 percent of maximum or during the
			// final warning: alpha steps down by 3 from 160 and jumps back once it falls below
			// 100.
			if (Hero.hero_chp > 0 && Hero.hero_chp < Data.HERO_AHP * 0.15
					|| booltishi) {
				xue_tishicount -= 3;
				if (xue_tishicount < 100) {
					xue_tishicount = 160;
				}
				g.setAlphaValue(xue_tishicount);
				g.drawTexture(xue_tishi, 0, 0);
				g.setAlphaValue(255);
			}
			if (Data.bool_pause) {
				gamestop.paint(g);
				if (Data.get_zhuangbei[0] != 0) {
					g.drawString("胜利后获得:", 30, 400, LColor.white);

				}
				paint_getzhuangbei(g);

			}

			if (winorOver != null && winorOver.isVisable) {
				winorOver.paint(g);
			}
		} else {
			jiazai.paint(g);
		}

	}

	/**
	 * Each icon is cut from a sheet with five 70 by 64 cells per row; ids 1 to 60, 61 to 115 and
	 * 116 up use sheets 0, 1 and 2, counted from each sheet's first id. Id 13 is cell 12, column 2
	 * and row 2, so the sheet is drawn 140 px left and 128 px up inside the clip. The list ends at
	 * the first 0.
	 */
	public void paint_getzhuangbei(GLEx g) {
		for (int i = 0, pp = Data.get_zhuangbei.length; i < pp; i++) {
			if (Data.get_zhuangbei[i] == 0) {
				break;
			}
			g.setClip(i * 80 + 150, 380, 70, 64);

			if (Data.get_zhuangbei[i] < 61) {
				g.drawTexture(
						zhuangbei_img[0],
						i * 80
								+ 150
								- (Data.get_zhuangbei[i] - 1) % 5 * 70,
						380 - (Data.get_zhuangbei[i] - 1) / 5 * 64);
			} else if (Data.get_zhuangbei[i] < 116) {
				g.drawTexture(
						zhuangbei_img[1],
						i * 80
								+ 150
								- (Data.get_zhuangbei[i] - 61) % 5 * 70,
						380 - (Data.get_zhuangbei[i] - 61) / 5 * 64);
			} else {
				g.drawTexture(
						zhuangbei_img[2],
						i * 80
								+ 150
								- (Data.get_zhuangbei[i] - 116) % 5 * 70,
						380 - (Data.get_zhuangbei[i] - 116) / 5 * 64);
			}
			g.setClip(0, 0, 800, 480);
		}

	}

	/**
	 * Ignored while loading. A UI press sets an enter index: 1 to 11 place our NPC type index at x
	 * 65-5*index (index 3 places type 3 at 50), and 105 to 112 switch the hero to skill states 6
	 * to 13. A press outside the UI sets walking toward the touched half of the screen, split at x
	 * 400, and cancels any glide.
	 */
	@Override
	public void MouseDown(int x, int y) {

		if (jiazai == null) {
			if (winorOver != null && !winorOver.isVisable) {

				if (!Data.bool_pause) {
					gameui.MouseDown(x, y);
					if (gameui.getEnter_index() > 0) {
						if (gameui.getEnter_index() < 12) {
							addnpc_init(gameui.getEnter_index() - 1, 65
									- gameui.getEnter_index() * 5);

							// Sometimes plays a sound when more than eight NPCs are on the field.
							int ccc = ALUtil.getRandomNumber(1, 14);
							if (ccc == 1 && v_npc.size() > 8) {
								ALUtilSound.StartSound("chongfeng.ogg", 1);
							}
						} else if (gameui.getEnter_index() > 100) {
							switch (gameui.getEnter_index()) {
							case 105:
								myhero.setHero_states(6);
								break;
							case 106:
								myhero.setHero_states(7);
								break;
							case 107:
								myhero.setHero_states(8);
								break;
							case 108:
								myhero.setHero_states(9);
								break;
							case 109:
								myhero.setHero_states(10);
								break;
							case 110:
								myhero.setHero_states(11);
								v_texiao
										.add(new TeXiao(yan, 1, true,
												Data.HeroX - 40, hero_y - 50, 0,
												-4, 0, 0.6f, 0.01f, null, 500,
												30, 0));
								break;
							case 111:
								myhero.setHero_states(12);
								break;
							case 112:
								myhero.setHero_states(13);
								break;

							default:
								break;
							}
						}

						gameui.setEnter_index(0);
					}

					if (!gameui.isBoolenter_any()) {
						win_count = 0;
						bool_upleft = false;
						bool_upright = false;
						yi_speed = 7;
						bian_speed = bian_len;
						if (Hero.Hero_states != 5) {
							if (x > 400) {
								myhero.setBooll(false);
								boolright = true;
								win_count = 2;
							} else {
								myhero.setBooll(true);
								boolleft = true;
								win_count = 1;
							}
						}

					}

				} else {
					if (gamestop.getYanchi() == 3) {

						gamestop.MouseDown(x, y);
					}

				}
			} else {
				winorOver.MouseDown(x, y);
			}
		}

	}

	public void playBgMusic() {
		ALUtilSound.StartMusic(
				"music_game" + (Data.bossguanka_index + 1) + ".mp3", true);
	}

	/**
	 * Releasing a side while the other is still held turns the hero around, and releasing the only
	 * held side starts a glide. In the pause menu, button 1 resumes; button 3 adds difficulty*8+7
	 * to JIECAO_COUNT (23 on hard), saves it, and switches to display 2.
	 */
	@Override
	public void MouseUp(int x, int y) {

		if (jiazai == null) {
			if (winorOver != null && !winorOver.isVisable) {

				if (!Data.bool_pause) {

					if (!gameui.isBoolenter_any()) {
						if (Hero.Hero_states < 5) {
							if (x > 400) {
								boolright = false;
								if (boolleft) {
									myhero.setHero_states(1);
									myhero.setBooll(true);
									win_count = 1;
								} else {
									bool_upright = true;

								}

							} else {
								boolleft = false;
								if (boolright) {
									myhero.setHero_states(1);
									myhero.setBooll(false);
									win_count = 2;
								} else {
									bool_upleft = true;
								}
							}
						} else {
							boolleft = false;
							boolright = false;
							win_count = 0;
						}

					}
					gameui.MouseUp(x, y);
				} else {
					gamestop.MouseUp(x, y);
					if (gamestop.getEnter_index() == 1) {
						gamestop.init();
						Data.bool_pause = false;

						bool_upleft = false;
						bool_upright = false;
					} else if (gamestop.getEnter_index() == 3) {
						Data.JIECAO_COUNT += (Data.bossguanka_index * 8 + 7);
						ALUtilRecord.setPreferences("jiecao", Data.JIECAO_COUNT);
						MyCanvas.mc.setDisplay(2);
					}

				}

			} else {
				winorOver.MouseUp(x, y);
			}
			// When Data.enter_count is 0, setheroinit stops a walking hero and turns the held side
			// into a glide.
			if (Data.enter_count == 0) {
				setheroinit();
			}
		}
	}

	/**
	 * Stops a hero in state 1 and turns a held right into bool_upright or a held left into
	 * bool_upleft.
	 */
	public void setheroinit() {
		if (myhero != null) {
			if (Hero.Hero_states == 1) {
				myhero.setHero_states(0);
				myhero.setBooll(false);
				if (boolright) {
					boolright = false;
					bool_upright = true;
				} else if (boolleft) {
					boolleft = false;
					bool_upleft = true;
				}
			}
		}
	}

	/**
	 * Dragging across x 400 reverses walking and starts a glide from the side left behind.
	 */
	@Override
	public void MouseMove(int x, int y) {
		if (winorOver != null && !winorOver.isVisable && jiazai == null) {
			if (boolright) {
				if (x < 400) {
					if (!boolleft) {
						boolright = false;
						bool_upright = true;
						boolleft = true;
						myhero.setHero_states(1);
						myhero.setBooll(true);
						win_count = 1;
					}

				}
			} else {
				if (boolleft) {
					if (x > 400) {
						if (!boolright) {
							boolleft = false;
							bool_upleft = true;
							boolright = true;
							myhero.setHero_states(1);
							myhero.setBooll(false);
							win_count = 2;
						}

					}
				}
			}
		}
	}

	/**
	 * Stage frame counter; static, reset in init_shu, and it drives spawns and periodic effects.
	 */
	public static int game_index;
}
