/*
 * Runs the hub screen shown between levels. init loads textures, logic advances state, paint draws
 * a frame, and the touch handlers turn taps into screen changes. The static menu_index decides
 * which sub-screen receives logic, paint and touch calls. Value 0 is the hub itself, and each
 * other value hands control to one sub-screen object that is built on demand and then either
 * reused or released once it reports closing. A press on a hub button only sets a flag in
 * MouseDown, and MouseUp acts only when that same flag is set and the release is inside that
 * button. Every frame the shown gold and diamond numbers ease toward the shared Data totals, a
 * counter is refilled from elapsed time, and Volley requests fill in server state asynchronously.
 */
package MyGame.Wave;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilKTplay;
import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataMap;
import MyGame.Tool.DataString;
import MyGame.Tool.MyImage;
import MyGame.Tool.MyImage_Gray;
import MyGame.Tool.TanChuMatrix;
import MyGame.VaveHero.QueRen;
import MyGame.VaveHero.Vave_Hero;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dataeye.DCEvent;
import com.miriza.ruigame.MyActivity;
import com.miriza.ruigame.MyCanvas;
import com.miriza.ruigame.MyGameMain;
import com.miriza.ruigame.R;
import com.ktplay.open.KTAccountManager;
import com.ktplay.open.KTError;
import com.ktplay.open.KTPlay;
import com.ktplay.open.KTUser;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import loon.core.LSystem;
import loon.core.graphics.LColor;
import loon.core.graphics.LFont;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

import org.json.JSONException;
import org.json.JSONObject;

public class Vave extends MyGameMain{

	private LTexture kuang;
	private AlertDialog.Builder alertDialog;
	/**
	 * Holds the shown redeem-code dialog so its button handlers and getPackageNumber can reach the
	 * same instance.
	 */
	Dialog dialog;
	private EditText et;
	/**
	 * Ten avatar textures; paint indexes them with Data.TOUXIANG_INDEX, and the whole array is
	 * passed to TouXiang.
	 */
	private LTexture[] touxiang=new LTexture[10];
	private Leaderboard leaderboard;
	private MyImage_Gray jiaglod;
	private MyImage_Gray jiazuanshi;
	/**
	 * Gold value currently drawn; glodzuanshi_logic moves it toward Data.GLOD step by step instead
	 * of jumping.
	 */
	private int xian_glod;
	private int xian_zuanshi;
	/**
	 * Last per-frame gold step; it is nonzero only while an animation is running, which lets the
	 * coin sound play once per change.
	 */
	private int bian_glod;
	private int bian_zuanshi;
	private LTexture img_xing;
	private LTexture shuzi1;
	private LTexture jinbi;
	private LTexture zuanshi;
	private LTexture shuzi2;
	private LTexture glodzuanshibg;
	private Buyzuanshi buyzuanshi;
	private QueRen queren;
	private Vave_Hero vave_hero;
	private LTexture daoshu;
	private LTexture hei;
	private LTexture bai;
	private LTexture suo;
	private LTexture bgx;
	private LTexture lan;
	/**
	 * Built on first use and reused after closing (only re-initialised), so it keeps its state
	 * between visits.
	 */
	private MHVave mhv;
	private MJVave mjv;
	private MKVave mkv;
	private LTexture mbgx;
	private MyImage_Gray qr;
	private MyImage_Gray ret1;
	private MyImage_Gray game1;
	private MyImage_Gray jiecao_jia;
	private MyImage[] exter1=new MyImage[3];
	private MyImage_Gray enter1_touxiang;
	private MyImage_Gray enter10_mkv;
	private MyImage_Gray enter11_mjv;
	private MyImage_Gray enter9_mhv;
	private MyImage_Gray enter10_hero;
	private MyImage_Gray enter7_choujiang;
	private MyImage_Gray enter5_bang;
	private MyImage_Gray enter3_yuanjiao;
	private MyImage_Gray enter6_riji;
	private MyImage_Gray enter8_zhouka;
	private MyImage_Gray enter4_dama;
	/**
	 * Frame counter for time_logic; only every third call does the elapsed-time work.
	 */
	private int index;
	private ChouJiang choujiang;
	private OpenNpcCheng opennpccheng;
	private TouXiang mytouxiang;
	private boolean booljiajiecao;
	/**
	 * Tells the shared queren popup which purchase it confirms: true for the 300-cost refill of
	 * 100 counter points, false for the 99-cost reroll of the three text textures.
	 */
	private boolean boolopenjiecao;
	/**
	 * Up to three counts parsed from a redeem reply; the array is kept between replies and handed
	 * to DaMa.
	 */
	private int[] ma_count=new int[3];
	private DaMa my_dama;
	private ShiJi my_shiji;
	private ZhouKa my_zhouka;
	private LTexture querenk;
	private boolean booljiazuanshi;
	private boolean booljiaglod;
	/**
	 * Drawn around the popup, with paint1 before its contents and paint2 after; init() runs each
	 * time the popup closes so the next one starts fresh.
	 */
	private TanChuMatrix tanchumatrix;
	private boolean boolreturn;
	private LTexture bg;
	/**
	 * Counts frames spent on the hub (menu 0); it drives the one-off naming check and the periodic
	 * voice prompts in logic.
	 */
	private int game_index;
	/**
	 * Player count from the server; it stays 0 until a reply arrives, and paint then shows a
	 * placeholder instead of digits.
	 */
	private int online_count;
	private MyImage_Gray enter2_pincou;
	private LTexture[] text_pinchou=new LTexture[3];
	/**
	 * Cached position of the profile panel, used as origin for the avatar, level, name and counter
	 * text and for that panel's hit box.
	 */
	private int touxiang_x;
	private int touxiang_y;
	private Buyglod buyglod;
	/**
	 * Press flags: MouseDown sets one, and MouseUp reads them and then clears all of them.
	 */
	private boolean boolenter1_touxiang;
	private boolean boolenter2_pincou;
	private boolean boolenter3_yuanjiao;
	private boolean boolenter4_dama;
	private boolean boolenter5_bang;
	private boolean boolenter6_riji;
	private boolean boolenter7_choujiang;
	private boolean boolenter8_zhouka;
	private boolean boolenter9_mhv;
	private boolean boolenter10_mkv;
	private boolean boolenter10_hero;
	private boolean boolenter11_mjv;
	private boolean boolgame;
	/**
	 * Pixel width reserved for the online number before the third text texture: 25 until a reply
	 * arrives, then 17 per digit.
	 */
	private int online_len;

	private LTexture[] tishi=new LTexture[3];
	private LTexture[] zhuangbei=new LTexture[3];
	/**
	 * Active sub-screen: 0 hub, 1 MHVave, 2 Vave_Hero, 3 MJVave, 4 Leaderboard, 5 ChouJiang, 6
	 * Buyglod, 7 Buyzuanshi, 8 MKVave, 9 TouXiang, 10 ShiJi, 11 ZhouKa, 12 DaMa, 13 OpenNpcCheng.
	 * It is public static, so code outside this instance can read or change it.
	 */
	public static int menu_index;
	/**
	 * Milliseconds per regenerated counter point in time_logic: 300000 ms, that is one point every
	 * 300 seconds.
	 */
	private Long maxtime=300000l;
	
	
	@Override
	public void init() 
	{
		// A nonzero Data.OPEN_INDEX opens the screen directly on OpenNpcCheng (menu 13) instead of
		// the hub. The value is cleared near the end of init, so the next init starts on the hub.
		if (Data.OPEN_INDEX!=0)
		{
			opennpccheng=new OpenNpcCheng(Data.OPEN_INDEX);
			ALUtilNpcCheng.setOpenNpcCheng(Data.OPEN_INDEX);
			menu_index=13;
		}
		else
		{
			// Per-level guide prompts on entry, each gated on its guide flag so it shows only
			// until that flag has been set.
			switch (Data.this_guanka)
			{
			case 1:
				if (!Data.yindao_qiangzhivave[4])MyCanvas.mc.set_yindaovave(2);
				break;
			case 2:
				if (!Data.yindao_qiangzhivave[14]&&Data.junbei_xuanzhong[0]==0)MyCanvas.mc.set_yindaovave(9);
				break;
			case 5:
				if (!Data.yindao_feiqiangzhivave[14])MyCanvas.mc.set_yindaovave(114);
				break;
			}
			menu_index=0;
		}
		// Textures loaded here belong to this screen and are released in pointnull. Several are
		// passed into the sub-screens, which share them rather than loading their own.
		bg=new LTexture("assets/Vave/bg.jpg");
		querenk=new LTexture("assets/vavehero/querenk.png");
		kuang=new LTexture("assets/Vave/kuang.png");
		mbgx=new LTexture("assets/Vave/mbgx.png");

			hei=new LTexture("assets/Vave/MHVave/hei.png");
			bai=new LTexture("assets/Vave/MHVave/bai.png");
			suo=new LTexture("assets/Vave/MHVave/suo.png");
			bgx=new LTexture("assets/Vave/MHVave/bgx.png");
			lan=new LTexture("assets/Vave/MHVave/lan.png");
			img_xing=new LTexture("assets/Vave/MHVave/xing.png");
			daoshu=new LTexture("assets/Vave/daoshu.png");
			glodzuanshibg=new LTexture("assets/Vave/glodzuanshibg.png");

		// File suffixes are i+1, so tishi1.png to tishi3.png and touxiang (1).png to touxiang
		// (10).png are loaded.
		for (int i = 0; i <tishi.length; i++) {
			tishi[i]=new LTexture("assets/Vave/MHVave/tishi"+(i+1)+".png");
		}		
		for (int i = 0; i <touxiang.length; i++) {
			touxiang[i]=new LTexture("assets/Vave/touxiang/touxiang ("+(i+1)+").png");
		}
		for (int i = 0; i < zhuangbei.length; i++) {
			zhuangbei[i]=new LTexture("assets/vavehero/cangku/jun"+(i+1)+".png");
		}
		shuzi1=new LTexture("assets/Vave/shuzi1.png");
		shuzi2=new LTexture("assets/Vave/shuzi2.png");
		
		enter9_mhv=new MyImage_Gray("Vave/bvave.png", 0, 170);
		enter10_hero=new MyImage_Gray("Vave/herovave.png", 320, 200);
		enter11_mjv=new MyImage_Gray("Vave/tvave.png", 655, 194);
		qr=new MyImage_Gray("Vave/queren.png", 555, 215);
		
		jiecao_jia=new MyImage_Gray("Vave/jiecaojia.png", 214, 82);
		
		
		exter1[0]=new MyImage("Vave/enter1.png",700, 0);
		exter1[1]=new MyImage("Vave/enter2.png",700, 0);
		exter1[2]=new MyImage("Vave/enter3.png",700, 0);
		enter2_pincou=new MyImage_Gray("Vave/pinchou.png", 230, 115);
		ret1=new MyImage_Gray("Vave/ret0.png", 8, 395);
		game1=new MyImage_Gray("Vave/game1.png", 675,395);
		enter4_dama=new MyImage_Gray("Vave/dama.png", 370, 18);
		enter8_zhouka=new MyImage_Gray("Vave/zhouka.png", 710, 110);
		enter7_choujiang=new MyImage_Gray("Vave/jiang.png",665, 5);
		enter5_bang=new MyImage_Gray("Vave/bang.png",470, 18);
		jiaglod=new MyImage_Gray("Vave/jiaglod.png", 330, 439);
		jiazuanshi=new MyImage_Gray("Vave/jiazuanshi.png", 545, 439);
		
		enter10_mkv=new MyImage_Gray("Vave/chengzhen.png", 195, 50);
		enter1_touxiang=new MyImage_Gray("Vave/mingzi.png", 10, 10);
		enter3_yuanjiao=new MyImage_Gray("Vave/hougong.png", 270, 18);
		enter6_riji=new MyImage_Gray("Vave/shiji.png", 565, 18);
		jinbi=new LTexture("assets/Vave/jinbi.png");
		zuanshi=new LTexture("assets/Vave/zuanshi.png");
		
		// The three hub text fragments come from the persisted Data.pinchou_text indices plus 1 to
		// match file numbering; for example, index 0 loads A1.png.
		text_pinchou[0]=new LTexture("assets/Vave/doubi/A"+(Data.pinchou_text[0]+1) +".png");
		text_pinchou[1]=new LTexture("assets/Vave/doubi/B"+(Data.pinchou_text[1]+1) +".png");
		text_pinchou[2]=new LTexture("assets/Vave/doubi/C"+(Data.pinchou_text[2]+1) +".png");
		
		// Buyzuanshi and Vave_Hero are created here once and reused; on close they are reset with
		// setinit or init, not released.
		buyzuanshi=new Buyzuanshi(zhuangbei);
		vave_hero=new Vave_Hero(zhuangbei,querenk,exter1,shuzi2);
				
		ALUtilSound.StartMusic("music_vavebg.mp3", true);
		// Writes the current totals to preferences on every entry to this screen.
		ALUtilRecord.setPreferences("myglod", Data.GLOD);
		ALUtilRecord.setPreferences("myzuanshi", Data.ZUANSHI);

		// Starting the shown values at the real totals means entering the screen triggers no
		// count-up animation or coin sound.
		xian_glod=Data.GLOD;
		xian_zuanshi=Data.ZUANSHI;
		
		online_len=25;
		
		touxiang_x=enter1_touxiang.getX();
		touxiang_y=enter1_touxiang.getY();
		
		tanchumatrix=new TanChuMatrix();
		
		// Fires the online-count request; the reply later updates online_count and online_len from
		// a callback.
		getallOnLineNumber("http://game.example:3999/getonlinenumber");
		
		
		// On level 0: dialogue 2 plays if it has not been seen yet. Otherwise the guide prompt
		// depends on boolyue[0], and when that is set, also on diamonds being above 998.
		if (Data.this_guanka==0)
		{
			if (!Data.bool_duihua[2])
			{
				MyCanvas.mc.set_duihua(2);
			}
			else
			{
				if (Data.boolyue[0])
				{
					if (!Data.yindao_qiangzhivave[7]&&Data.ZUANSHI>(980+18))
					{
						MyCanvas.mc.set_yindaovave(5);
					}
				}
				else
				{
						MyCanvas.mc.set_yindaovave(0);
				}
			}
		}		
		// KTPlay login or data refresh happens only when online, with no dialogue or guide pause
		// active and no direct sub-screen open. This test reads OPEN_INDEX, so it must stay before
		// the reset below.
		if (MyActivity.isConnect()&&!Data.bool_duihua_pause&&!Data.bool_vaveyin_pause&&Data.OPEN_INDEX==0)
		{
			KTPlay.setNotificationEnabled(true);
			if(!KTAccountManager.isLoggedIn())
			{
				ALUtilKTplay.loggein();
			}
			else
			{
				ALUtilKTplay.getglod_zuanshi();
				ALUtilKTplay.boolnews();
			}
		}
		
		Data.OPEN_INDEX=0;
		
		// dacheng_count selects the boolyue entry behind the badge in paint: 21 once booltongguan
		// is set, otherwise this_guanka/3+1. For example, level 7 gives 3, which reads boolyue[2].
		if (Data.booltongguan)
		{
			Data.dacheng_count=21;
		}
		else
		{
			Data.dacheng_count=(Data.this_guanka/3)+1;
		}
		// Asks for the week card state; a positive reply turns on the red dot drawn beside the
		// week card button.
		getweekcardstate("http://game.example:3999/getweekcardstate");

	}
	/**
	 * Disposes the textures and images loaded in init, plus whichever lazily built sub-screens
	 * exist, nulling each reference. It has to run after the last paint, since paint reads these
	 * fields without null checks.
	 */
	@Override
	public void pointnull(){

		
		
		enter2_pincou.pointnull();enter2_pincou=null;
		text_pinchou[0].dispose();text_pinchou[0]=null;
		text_pinchou[1].dispose();text_pinchou[1]=null;
		text_pinchou[2].dispose();text_pinchou[2]=null;
		
		enter8_zhouka.pointnull();enter8_zhouka=null;
		enter4_dama.pointnull();enter4_dama=null;
		bg.dispose();bg=null;
		kuang.dispose();
		querenk.dispose();querenk=null;
		kuang=null;
		
		for (int i = 0; i < zhuangbei.length; i++) {
			zhuangbei[i].dispose();zhuangbei[i]=null;
		}
		zhuangbei=null;
		
	
		mbgx.dispose();mbgx=null;
		hei.dispose();hei=null;
		bai.dispose();bai=null;
		suo.dispose();suo=null;
		bgx.dispose();bgx=null;
		lan.dispose();lan=null;
		img_xing.dispose();mbgx=null;
		for (int i = 0; i < tishi.length; i++) {
			tishi[i].dispose();tishi[i]=null;
		}
		tishi=null;
		for (int i = 0; i <touxiang.length; i++) {
			touxiang[i].dispose();touxiang[i]=null;
		}
		touxiang=null;		
		shuzi1.dispose();shuzi1=null;
		shuzi2.dispose();shuzi2=null;
		enter9_mhv.pointnull();enter9_mhv=null;
		enter10_hero.pointnull();enter10_hero=null;
		enter11_mjv.pointnull();enter11_mjv=null;
		qr.pointnull();qr=null;
		exter1[0].pointnull();exter1[0]=null;
		exter1[1].pointnull();exter1[1]=null;
		exter1[2].pointnull();exter1[2]=null;
		ret1.pointnull();ret1=null;
		game1.pointnull();game1=null;
		enter7_choujiang.pointnull();enter7_choujiang=null;
		enter5_bang.pointnull();enter5_bang=null;
		jiaglod.pointnull();jiaglod=null;
		jiazuanshi.pointnull();jiazuanshi=null;
		enter10_mkv.pointnull();enter10_mkv=null;
		enter1_touxiang.pointnull();enter1_touxiang=null;
		enter3_yuanjiao.pointnull();enter3_yuanjiao=null;
		enter6_riji.pointnull();enter6_riji=null;
		jinbi.dispose();jinbi=null;
		zuanshi.dispose();zuanshi=null;
		
		glodzuanshibg.dispose();glodzuanshibg=null;
		daoshu.dispose();daoshu=null;
		jiecao_jia.pointnull();jiecao_jia=null;

		
		// These sub-screens exist only after their button has been used, so each is checked before
		// release.
		if (mhv!=null)
		{
			mhv.pointnull();mhv=null;
		}
		if (mjv!=null)
		{
			mjv.pointnull();mjv=null;
		}
		if (mkv!=null)
		{
			mkv.pointnull();mkv=null;
		}
		
		vave_hero.pointnull();vave_hero=null;

		if (choujiang!=null)
		{
			choujiang.pointnull();choujiang=null;
		}
		if (mytouxiang!=null)
		{
			mytouxiang.pointnull();mytouxiang=null;
		}
		if (leaderboard!=null)
		{
			leaderboard.pointnull();leaderboard=null;
		}
		if (buyglod!=null)
		{
			buyglod.pointnull();buyglod=null;
		}
		if (buyzuanshi!=null)
		{
			buyzuanshi.pointnull();buyzuanshi=null;
		}
		
		// Asks the VM for a collection once all references are dropped.
		System.gc();
	}
	/**
	 * Only the hub updates its own state here; in other menus the call goes to the active
	 * sub-screen, and menus 6 and 7 get no logic step.
	 */
	@Override
	public void logic() {
		
		if (menu_index==0)
		{
			game_index++;
			// On the second hub frame of level 0 the guide is cleared. If the name is still the
			// default "玩家", the name dialog opens on the UI thread, because it creates Android
			// views.
			if (game_index==2&&Data.this_guanka==0)
			{
				MyCanvas.mc.pointnull_yindao();
				if (Data.MY_NAME.equals("玩家"))
				{
					LSystem.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							MyActivity.am.openname();
						}
					});	
				}
			}
			
			// Fires at hub frames 300, 1100, 1900 and so on: every 800 frames, offset by 300.
			if (game_index%800==300)
			{
				// Clears the notification dot flag while the KTPlay overlay is showing.
				if (KTPlay.isShowing())Data.booltongzhi=false;
				boolean boolok=false;
				// A first random draw may play a generic voice line. Only if it does not, a second
				// draw depends on wealth: above 4000 diamonds or 100000 gold may get a chongzhi
				// line, and below 1000 diamonds and 20000 gold a no_money line or a fallback
				// sound.
				if (ALUtil.getRandomNumber(0, 4)==1)
				{
					ALUtilSound.StartMediaSound("uestishi ("+ALUtil.getRandomNumber(1, 5)+").ogg");
					boolok=true;
				}
				
				if (!boolok)
				{
					if (Data.ZUANSHI>(4000)||Data.GLOD>100000)
					{
						if (ALUtil.getRandomNumber(0, 4)==1)
						{
							ALUtilSound.StartMediaSound("chongzhi ("+ALUtil.getRandomNumber(1, 5)+").ogg");
						}
					}
					else if (Data.ZUANSHI<1000&&Data.GLOD<20000)
					{
						
							if (ALUtil.getRandomNumber(0, 4)==1)
							{
								// Drawn values below 4 select a numbered no_money file; any other
								// value plays heroover3.ogg instead.
								int aaa=ALUtil.getRandomNumber(1, 5);
								if (aaa<4)
								{
									ALUtilSound.StartMediaSound("no_money ("+aaa+").ogg");
								}
								else
								{
									ALUtilSound.StartSound("heroover3.ogg", 1.0f);
								}
							}
						
					}
					
				
				}


				
			}
		}
		else
		{
			switch (menu_index) {
			
			case 1://MHV
				if (mhv!=null)mhv.logic();
				break;
			case 2:
				vave_hero.logic();
				break;
			case 3:
				if (mjv!=null)mjv.logic();
				break;
			case 4:
				leaderboard.logic();
				break;
			case 5:
				choujiang.logic();
				break;
			case 8:
				if (mkv!=null)mkv.logic();
				break;
			case 9:
				mytouxiang.logic();
				break;
			case 10:
				my_shiji.logic();
				break;
			case 11:
				my_zhouka.logic();
				break;
			case 12:
				my_dama.logic();
				break;
			case 13:
				opennpccheng.logic();
				break;
			}	
		}
		
	

	}

	/**
	 * Draws the background, then either the hub or the active sub-screen, then the gold and
	 * diamond bar on top in every menu. Sub-screens 6, 7, 9, 10, 11 and 13 are checked for closing
	 * here, right after their own paint, and control returns to the hub.
	 */
	@Override
	public void paint(GLEx g) {		
		// The catch at the bottom swallows any exception thrown while drawing, so the rest of that
		// frame is simply not drawn.
		try 
		{
			
	
		g.setBlendMode(1);
		g.drawTexture(bg,0,0);
		// Dims the background under any sub-screen with black at alpha 150 over the full 800x480
		// area, then restores alpha and colour.
		if (menu_index!=0)
			{
			g.setAlphaValue(150);
			g.setColor(LColor.black);
			g.fillRect(0,0, 800, 480);
			g.setAlphaValue(255);
			g.resetColor();
			}
		
		switch (menu_index) {
		case 0:
			// Each hub button is drawn grayed while its press flag is set, giving feedback between
			// MouseDown and MouseUp.
			if (boolenter10_mkv)enter10_mkv.paint_lightgray(g, 0, 2, 1);
			else				enter10_mkv.paint(g);
			
			if (boolenter9_mhv)	enter9_mhv.paint_lightgray(g, 0, 2, 1.01f);
			else				enter9_mhv.paint(g);
			
			if (boolenter10_hero)	enter10_hero.paint_lightgray(g, 0, 1, 1.01f);
			else					enter10_hero.paint(g);
			
			if (boolenter11_mjv)	enter11_mjv.paint_lightgray(g, 0, 1, 1.01f);
			else					enter11_mjv.paint(g);
			
			g.drawTexture(kuang,0,0);
			
		
			if (boolreturn)	ret1.paint_gray(g,0,2,1);
			else			ret1.paint(g);
			if (boolgame)		game1.paint_gray(g,0,2,1);
			else				game1.paint(g);
			
			
			if (boolenter7_choujiang)		enter7_choujiang.paint_gray(g,0, 2, 1.01f);
			else							enter7_choujiang.paint(g);
			
			if (boolenter5_bang)	enter5_bang.paint_gray(g, 0, 2, 1.01f);
			else					enter5_bang.paint(g);
			
			
			
			if (boolenter3_yuanjiao)	enter3_yuanjiao.paint_lightgray(g, 0, 2, 1.01f);
			else						enter3_yuanjiao.paint(g);
			
			if (boolenter1_touxiang)	enter1_touxiang.paint_lightgray(g, 0, 0, 1.01f);
			else						enter1_touxiang.paint(g);
			
			if (booljiajiecao)			jiecao_jia.paint_lightgray(g, 0, 0, 1);
			else						jiecao_jia.paint(g);
			
			
			if (boolenter8_zhouka)	enter8_zhouka.paint_lightgray(g, 0, 2, 1.01f);
			else					enter8_zhouka.paint(g);
			
			if (boolenter4_dama)	enter4_dama.paint_lightgray(g, 0, 2, 1.01f);
			else					enter4_dama.paint(g);
			if (boolenter2_pincou)	enter2_pincou.paint_lightgray(g, 0, 2, 1.01f);
			else					enter2_pincou.paint(g);
			
			
			// The three text textures run left to right with the online count between the second
			// and third. Each x adds the widths of the earlier textures, and online_len reserves
			// room for the number.
			g.drawTexture(text_pinchou[0], 290, 125);
			g.drawTexture(text_pinchou[1], 290+text_pinchou[0].getWidth()+0, 125);
			// online_count is still 0 until the server replies.
			if (online_count==0)
				g.drawString("---", 288+text_pinchou[0].getWidth()+text_pinchou[1].getWidth(), 147, LColor.white);
			else
			{
				ALUtil.drawShuZiTouSuo(g, shuzi2, online_count,275+text_pinchou[0].getWidth()+text_pinchou[1].getWidth(),129,2, null);
			}
			g.drawTexture(text_pinchou[2],294+text_pinchou[0].getWidth()+text_pinchou[1].getWidth()+online_len,125);
			
			// Avatar, level, name and counter are placed at fixed offsets from the cached profile
			// panel position.
			g.drawTexture(touxiang[Data.TOUXIANG_INDEX],touxiang_x+7,touxiang_y+9);
			g.setFont(LFont.getFont(15));
			g.drawString("1",touxiang_x+153,touxiang_y+37, LColor.white);
			
			// Two-digit levels start 6 px further left so the number stays roughly in the same
			// place.
			if (Data.HERO_LV>=10)	g.drawString(""+Data.HERO_LV,touxiang_x+83,touxiang_y+30, LColor.white);
			else					g.drawString(""+Data.HERO_LV,touxiang_x+89,touxiang_y+30, LColor.white);
			
			// The x offset follows the width of the number: 0 to 9 at +133, 10 to 99 or -9 to -1
			// at +127, and anything else (100 and up, or -10 and below) at +121.
			if (Data.JIECAO_COUNT<100&&Data.JIECAO_COUNT>-10)
			{
				if (Data.JIECAO_COUNT<10&&Data.JIECAO_COUNT>=0)	g.drawString(""+Data.JIECAO_COUNT,touxiang_x+133,touxiang_y+87, LColor.white);
				else											g.drawString(""+Data.JIECAO_COUNT,touxiang_x+127,touxiang_y+87, LColor.white);
			}
			else												g.drawString(""+Data.JIECAO_COUNT,touxiang_x+121,touxiang_y+87, LColor.white);
	
			g.drawString("100",touxiang_x+159,touxiang_y+87, LColor.white);
			
			g.setFont(LFont.getFont(17));
			// The name's x moves left 7 px per character to roughly centre it; a 4-character name
			// starts at touxiang_x+117.
			g.drawString(""+Data.MY_NAME,touxiang_x+145-Data.MY_NAME.length()*7,touxiang_y+63, LColor.white);
			
			// Below 100 the counter regenerates. time_logic is driven from paint here, so it
			// advances only while the hub is drawn, and the countdown to the next point is shown.
			if (Data.JIECAO_COUNT<100)
			{
				time_logic();
				g.drawTexture(daoshu,110, 110);
				
				// Pads minutes and seconds to two digits; for example, fen 3 and miao 5 give
				// "03:05".
				if (Data.fen<10)	
				{
					if (Data.miao<10)	g.drawString("0"+Data.fen+":0"+Data.miao, 122, 130, LColor.white);
					else				g.drawString("0"+Data.fen+":"+Data.miao, 122, 130, LColor.white);
				}
				else
				{
					if (Data.miao<10)	g.drawString(Data.fen+":0"+Data.miao, 122, 130, LColor.white);
					else				g.drawString(Data.fen+":"+Data.miao, 122, 130, LColor.white);
				}
			}		
			g.resetFont();
			if (boolenter6_riji)	enter6_riji.paint_lightgray(g, 0, 2, 1.01f);
			else					enter6_riji.paint(g);
			
			
			
			// Each red dot with a white rim marks a pending state: notifications, an available
			// week card reward, or an unclaimed boolyue entry for the current dacheng_count.
			if (Data.booltongzhi)
			{
				g.setColor(LColor.white);
		        g.fillArc(340, 15, 17, 17, 0, 360);
				g.setColor(LColor.red);
		        g.fillArc(342, 17, 13, 13, 0, 360);
				g.resetColor();
			}
			
			if (Data.boolzhoukadian)
			{
				g.setColor(LColor.white);
		        g.fillArc(775, 107, 17, 17, 0, 360);
				g.setColor(LColor.red);
		        g.fillArc(777, 109, 13, 13, 0, 360);
				g.resetColor();				
			}
			if (!Data.boolyue[Data.dacheng_count-1])
			{
				g.setColor(LColor.white);
		        g.fillArc(635, 15, 17, 17, 0, 360);
				g.setColor(LColor.red);
		        g.fillArc(637, 17, 13, 13, 0, 360);
				g.resetColor();				
			}
			
			// While the popup exists, it is drawn between the two tanchumatrix layers, with price
			// and caption chosen by boolopenjiecao.
			if (queren!=null)
			{
				tanchumatrix.paint1(g);
				queren.paint(g);
				if (boolopenjiecao) 
				{
					g.drawString("300", 428, 205, LColor.blue);
					g.drawString(DataString.title[6][0], 220, 205, LColor.black);
					g.drawString(DataString.title[6][1], 328, 240, LColor.black);
				}
				else                
				{
					g.drawString("99", 425, 205, LColor.blue);	
					g.drawString(DataString.title[4][0], 215, 205, LColor.black);
					g.drawString(DataString.title[4][1], 285, 240, LColor.black);
				}
				tanchumatrix.paint2(g);
			}
			
			break;
		case 1://MHV
			if (mhv!=null)mhv.paint(g);
			break;
		case 2:
			vave_hero.paint(g);
			break;
		case 3:
			if (mjv!=null)mjv.paint(g);
			break;
		case 4:
			leaderboard.paint(g);
			break;
		case 5:
			choujiang.paint(g);
			break;
		case 6:
			buyglod.paint(g);
			// Buyglod is released on close and recreated on the next tap. Buyzuanshi is only reset
			// with setinit, because init built it once.
			if (buyglod.isBoolclose())
			  {
				buyglod.pointnull();buyglod=null;
				menu_index=0;
			  }
			break;
		case 7:
			buyzuanshi.paint(g);
			if (buyzuanshi.isBoolclose())
			  {
				buyzuanshi.setinit();
				menu_index=0;
			  }
			break;
		case 8:
			if (mkv!=null)mkv.paint(g);
			break;
		case 9:
			mytouxiang.paint(g);	
			if (mytouxiang.isBoolclose())
			  {
				mytouxiang.pointnull();mytouxiang=null;
				menu_index=0;
			  }
			break;
		case 10:
			my_shiji.paint(g);
			if (my_shiji.isBoolclose())
			{
				my_shiji.pointnull();my_shiji=null;
				menu_index=0;
			}
			break;
		case 11:
			my_zhouka.paint(g);
			if (my_zhouka.isBoolcolse())
			{
				my_zhouka.pointnull();my_zhouka=null;
				menu_index=0;
			}
			break;
		case 12:
			my_dama.paint(g);
			break;
		case 13:
			opennpccheng.paint(g);
			if (opennpccheng.isBoolclose())
			{
				opennpccheng.pointnull();opennpccheng=null;
				menu_index=0;
			}
			break;
		}
		
		// Advances the counter animations once per frame, before the bar is drawn, in every menu.
		glodzuanshi_logic();
		
		g.drawTexture(glodzuanshibg, 183, 440);
		g.drawTexture(glodzuanshibg, 398, 440);
		if (booljiaglod)jiaglod.paint_gray(g, 0, 1, 1.01f);
		else			jiaglod.paint(g);
		g.drawTexture(jinbi, 190, jiaglod.getY()+3);

		// Draws the shown values rather than the Data totals, so a change counts up or down
		// visibly.
		ALUtil.drawShuZiSuo(g, shuzi1, xian_glod, jiaglod.getX()-75, jiaglod.getY()+3, 2, null);
		
		if (booljiazuanshi)jiazuanshi.paint_gray(g, 0, 1, 1.01f);
		else			   jiazuanshi.paint(g);
		
		g.drawTexture(zuanshi, 405, jiazuanshi.getY()+3);
		ALUtil.drawShuZiSuo(g, shuzi2, xian_zuanshi, jiazuanshi.getX()-75, jiazuanshi.getY()+3, 2, null);
		
		}
		catch (Exception e) {}
	
	}
	
	/**
	 * Moves the shown gold and diamond values one step toward Data.GLOD and Data.ZUANSHI per call.
	 * Each step is the remaining gap shifted right by 3 (one eighth, rounded toward negative
	 * infinity), so the count eases out. Once a step falls between -1 and 1, the value snaps to
	 * the target. Example: shown 0 and target 1000 give steps 125, 109, 95 and so on.
	 */
	public void glodzuanshi_logic()
	{
		if (xian_glod!=Data.GLOD)
		{
			// bian_glod is 0 only when a change starts, so the coin sound plays once per increase
			// and not on every frame; decreases are silent.
			if (bian_glod==0)
			{
				if (Data.GLOD>xian_glod)
				{
					ALUtilSound.StartSound("getglod.ogg", 1.0f);
				}
			}
			bian_glod=(Data.GLOD-xian_glod)>>3;
			
			// Small gaps snap: a gap of 15 gives step 1, and a gap of -5 gives -1. The step is
			// still added below, overshooting by one, and the clamp then restores the target and
			// zeroes the step.
			if (bian_glod<2&&bian_glod>-2)xian_glod=Data.GLOD;
			
			if (bian_glod!=0)
			{
				xian_glod+=bian_glod;
				if (bian_glod>0)
				{
					// Clamps against overshoot so the animation ends exactly on the target, and
					// bian_glod returns to 0 for the next sound check.
					if (xian_glod>=Data.GLOD)
					{
						xian_glod=Data.GLOD;
						bian_glod=0;	
					}
				}
				else
				{
					if (xian_glod<=Data.GLOD)
					{
						xian_glod=Data.GLOD;
						bian_glod=0;	
					}
				}
			}
		}
		
		if (xian_zuanshi!=Data.ZUANSHI)
		{
			if (bian_zuanshi==0)
			{
				int jjj=Data.ZUANSHI;
				
			}
			// Same easing for diamonds, but without a sound.
			bian_zuanshi=(Data.ZUANSHI-xian_zuanshi)>>3;
			
			if (bian_zuanshi<2&&bian_zuanshi>-2)xian_zuanshi=Data.ZUANSHI;
			
			if (bian_zuanshi!=0)
			{
				xian_zuanshi+=bian_zuanshi;
				if (bian_zuanshi>0)
				{
					if (xian_zuanshi>=Data.ZUANSHI)
					{
						xian_zuanshi=Data.ZUANSHI;
						bian_zuanshi=0;	
					}
				}
				else
				{
					if (xian_zuanshi<=Data.ZUANSHI)
					{
						xian_zuanshi=Data.ZUANSHI;
						bian_zuanshi=0;	
					}
				}
			}
		}
	}
	/**
	 * On the hub with no popup, marks at most one pressed button, tested in this order so an
	 * overlap goes to the earlier entry; with the popup open, the press goes to it instead. Other
	 * menus forward the press. The gold and diamond buttons are tested afterwards in every menu.
	 */
	@Override
	public void MouseDown(int x, int y) {

		switch (menu_index) {
		case 0:
			if (queren==null)
			{
					// The press area is trimmed 90 px on the right and 60 px at the bottom, while
					// MouseUp tests the full image.
					if (x>enter9_mhv.getX()&&x<enter9_mhv.getX()+enter9_mhv.getW()-90&&
						y>enter9_mhv.getY()&&y<enter9_mhv.getY()+enter9_mhv.getH()-60)
					{
						boolenter9_mhv=true;
					}
					else if (x>enter10_hero.getX()&&x<enter10_hero.getX()+enter10_hero.getW()
						   &&y>enter10_hero.getY()&&y<enter10_hero.getY()+enter10_hero.getH())
					{
						boolenter10_hero=true;
					}
					else if (x>enter11_mjv.getX()&&x<enter11_mjv.getX()+enter11_mjv.getW()&&
						   y>enter11_mjv.getY()&&y<enter11_mjv.getY()+enter11_mjv.getH()-60)
					{
						boolenter11_mjv=true;
					}
					else if (x>enter6_riji.getX()&&x<enter6_riji.getX()+enter6_riji.getW()&&
							   y>enter6_riji.getY()&&y<enter6_riji.getY()+enter6_riji.getH())
					{
						boolenter6_riji=true;
					}
					else if (x>ret1.getX()&&x<ret1.getX()+ret1.getW()&&
							 y>ret1.getY()&&y<ret1.getY() +ret1.getH())
					{
						boolreturn=true;
					}
					else if (x>game1.getX()&&x<game1.getX()+game1.getW()&&
							 y>game1.getY()&&y<game1.getY() +game1.getH())
					{
						boolgame=true;
					}
					else if (x>enter5_bang.getX()&&x<enter5_bang.getX()+enter5_bang.getW()&&
							 y>enter5_bang.getY()&&y<enter5_bang.getY()+enter5_bang.getH())
					{
						boolenter5_bang=true;
					}
					else if (x>enter7_choujiang.getX()&&x<enter7_choujiang.getX()+enter7_choujiang.getW()&&
							 y>enter7_choujiang.getY()&&y<enter7_choujiang.getY()+enter7_choujiang.getH())
					{
						boolenter7_choujiang=true;
					}
					else if (x>enter2_pincou.getX()&&x<enter2_pincou.getX()+enter2_pincou.getW()&&
							 y>enter2_pincou.getY()&&y<enter2_pincou.getY()+enter2_pincou.getH())
					{
						boolenter2_pincou=true;
					}
					
					else if (x>enter10_mkv.getX()&&x<enter10_mkv.getX()+enter10_mkv.getW()&&
							 y>enter10_mkv.getY()+70&&y<enter10_mkv.getY()+enter10_mkv.getH())
					{
						// This button reacts to presses only below the top 70 px of its image.
						boolenter10_mkv=true;
					}
					else if (x>enter3_yuanjiao.getX()&&x<enter3_yuanjiao.getX()+enter3_yuanjiao.getW()&&
							 y>enter3_yuanjiao.getY()&&y<enter3_yuanjiao.getY()+enter3_yuanjiao.getH())
					{
						boolenter3_yuanjiao=true;
					}
					else if (x>touxiang_x&&x<touxiang_x+enter1_touxiang.getW()-50&&
							 y>touxiang_y&&y<touxiang_y+enter1_touxiang.getH())
					{
						boolenter1_touxiang=true;
					}

					else if (x>jiecao_jia.getX()-10&&x<jiecao_jia.getX()+jiecao_jia.getW()+10&&
							 y>jiecao_jia.getY()-10&&y<jiecao_jia.getY()+jiecao_jia.getH()+10)
					{
						// This hit box reaches 10 px beyond the image on every side, in both
						// MouseDown and MouseUp.
						booljiajiecao=true;
					}
					else if (x>enter8_zhouka.getX()&&x<enter8_zhouka.getX()+enter8_zhouka.getW()&&
							 y>enter8_zhouka.getY()&&y<enter8_zhouka.getY()+enter8_zhouka.getH())
					{
						boolenter8_zhouka=true;
					}
					else if (x>enter4_dama.getX()&&x<enter4_dama.getX()+enter4_dama.getW()&&
							 y>enter4_dama.getY()&&y<enter4_dama.getY()+enter4_dama.getH())
					{
						boolenter4_dama=true;
					}
					
			}
			else
			{
				queren.MouseDown(x, y);
			}
			break;
		case 1://MHV
			mhv.MouseDown( x, y);
			break;
		case 2:
			vave_hero.MouseDown(x, y);
			break;
		case 3:
			mjv.MouseDown( x, y);
			break;
		case 4:
			leaderboard.MouseDown( x, y);
			break;
		case 5:
			choujiang.MouseDown(x, y);
			break;
		case 6:
			buyglod.MouseDown(x, y);	
			break;
		case 7:
			buyzuanshi.MouseDown(x, y);	
			break;
		case 8:
			mkv.MouseDown( x, y);
			break;
		case 9:
			mytouxiang.MouseDown(x, y);
			break;
		case 10:
			my_shiji.MouseDown(x, y);
			break;
		case 11:
			my_zhouka.MouseDown(x, y);
			break;
		case 12:
			my_dama.MouseDown(x, y);
			break;
		case 13:
			opennpccheng.MouseDown(x, y);
			break;
		}
		
		
		// The bar buttons start at fixed x values (185 and 400), covering the icons and numbers to
		// their left, and reach 10 px past the image. They are tested even while a sub-screen is
		// open.
		if (x>185&&x<jiaglod.getX()+jiaglod.getW()+10&&
				 y>jiaglod.getY()-10&&y<jiaglod.getY()+jiaglod.getH()+10)
		{
			booljiaglod=true;
		}
		if (x>400&&x<jiazuanshi.getX()+jiazuanshi.getW()+10&&
				 y>jiazuanshi.getY()-10&&y<jiazuanshi.getY()+jiazuanshi.getH()+10)
		{
			booljiazuanshi=true;			
		}
		
	}
	
	/**
	 * Completes a tap: a hub action runs only if its press flag is set and the release is inside
	 * the same button, so sliding off cancels it. Sub-screens get the release, and for menus 1 to
	 * 5, 8, 12 and 13 they are closed here once they report it. All press flags are cleared at the
	 * end in every case.
	 */
	@Override
	public void MouseUp(int x, int y) {
		
	
		switch (menu_index) {
	
		
		case 0:
			if (queren==null)
			{
				
				if (boolenter9_mhv&&x>enter9_mhv.getX()&&x<enter9_mhv.getX()+enter9_mhv.getW()&&
					y>enter9_mhv.getY()&&y<enter9_mhv.getY()+enter9_mhv.getH())
				{
						// When mhv is missing, this branch only constructs it; menu 1 is selected
						// here only when it already exists.
						if (mhv==null)
						{	
							mhv=new MHVave(hei, bai,suo,bgx,lan,tishi, mbgx, qr, shuzi1, exter1, img_xing);
						}
						else
							menu_index=1;
						
						ALUtilSound.StartSound("enter0.ogg", 1);
				}
				else if (boolenter10_hero&&x>enter10_hero.getX()&&x<enter10_hero.getX()+enter10_hero.getW()&&
						y>enter10_hero.getY()&&y<enter10_hero.getY()+enter10_hero.getH())
				{ 
						
						// Outside level 2, an unseen guide step takes precedence. Entering
						// recomputes bool_newzhuangbei and re-initialises the reused Vave_Hero
						// before switching to menu 2.
						if (!Data.yindao_feiqiangzhivave[8]&&Data.this_guanka!=2)MyCanvas.mc.set_yindaovave(108);
						else
						{
							Data.bool_newzhuangbei=ALUtil.getnew_zhuangbei();
							vave_hero.init();
							menu_index=2;
							if (Data.this_guanka==1&&!Data.yindao_feiqiangzhivave[15]){MyCanvas.mc.set_yindaovave(115);}
						}
						ALUtilSound.StartSound("enter0.ogg", 1);
				}
				
				else if (boolenter11_mjv&&x>enter11_mjv.getX()&&x<enter11_mjv.getX()+enter11_mjv.getW()&&
						y>enter11_mjv.getY()&&y<enter11_mjv.getY()+enter11_mjv.getH())
				{
						if (!Data.yindao_feiqiangzhivave[4])MyCanvas.mc.set_yindaovave(104);
						else if (mjv==null)
						{	
							mjv=new MJVave(hei, bai,suo,bgx,lan,tishi, mbgx, qr, shuzi1, exter1, img_xing);
						}
						else
							menu_index=3;
						ALUtilSound.StartSound("enter0.ogg", 1);
				}
				else if (boolreturn&&x>ret1.getX()&&x<ret1.getX()+ret1.getW()&&
						y>ret1.getY()&&y<ret1.getY() +ret1.getH())
				{
						MyCanvas.mc.setDisplay(1);
						ALUtilSound.StartSound("enter0.ogg", 1);
				}
				else if (boolgame&&x>game1.getX()&&x<game1.getX()+game1.getW()&&
						y>game1.getY()&&y<game1.getY() +game1.getH())
				{
						// Starting a level requires the storage entry four below CangKu_OPENCOUNT
						// to be 0; otherwise a toast appears and the hero screen opens. With at
						// least 10 counter points, display 4 is set; with fewer, the refill popup
						// opens instead.
						if (Data.CANGKU[Data.CangKu_OPENCOUNT-4]==0)
						{
							if (Data.JIECAO_COUNT>=10)
							{
								MyCanvas.mc.setDisplay(4);
							}
							else
							{
								queren=new QueRen(6,5,querenk);
								boolopenjiecao=true;
								
							}
						}
						else
						{
							ALUtil.showToast(MyActivity.am,"仓库空间不足，至少保留4格空间", Toast.LENGTH_LONG);
							menu_index=2;
						}
						ALUtilSound.StartSound("enter0.ogg", 1);
				}

				else if (boolenter5_bang&&x>enter5_bang.getX()&&x<enter5_bang.getX()+enter5_bang.getW()&&
						y>enter5_bang.getY()&&y<enter5_bang.getY()+enter5_bang.getH())
				{
						// The leaderboard needs the feature flag, a non-default name and a
						// logged-in account. The nickname is pushed before the board is shown, and
						// the board instance is reused until it closes.
						if (Data.bool_openKtPlay)
						{
							
							if (Data.MY_NAME.equals("玩家"))ALUtil.showToast(MyActivity.am,"不能使用初始名称提交排行榜，请修改用户名", Toast.LENGTH_LONG);
							else if (KTAccountManager.isLoggedIn()) 
							{
								if (!Data.yindao_feiqiangzhivave[1])
								{
									MyCanvas.mc.set_yindaovave(101);
								}
								else
								{
									NickName();					
									if (leaderboard==null)
									{
										leaderboard=new Leaderboard();
									}
									menu_index=4;
								}
							}
							else ALUtil.showToast(MyActivity.am,"你还没有登陆，无法提交战绩，点击媛娇一键登录", Toast.LENGTH_SHORT);
						}
						else
						{
							ALUtil.showToast(MyActivity.am,"暂未开启，敬请期待！！", Toast.LENGTH_SHORT);
						}
						
						ALUtilSound.StartSound("enter0.ogg", 1);

				}
				else if (boolenter7_choujiang&&x>enter7_choujiang.getX()&&x<enter7_choujiang.getX()+enter7_choujiang.getW()&&
						y>enter7_choujiang.getY()&&y<enter7_choujiang.getY()+enter7_choujiang.getH())
				{
						// ChouJiang is built once and reused until its own close in this method
						// releases it.
						if (choujiang==null)
						{
							choujiang=new ChouJiang(zhuangbei,querenk);
						}
						menu_index=5;
						
						ALUtilSound.StartSound("enter0.ogg", 1);
				}

				
				else if (boolenter10_mkv&&x>enter10_mkv.getX()&&x<enter10_mkv.getX()+enter10_mkv.getW()&&
						y>enter10_mkv.getY()&&y<enter10_mkv.getY()+enter10_mkv.getH())
				{
						// Same pattern as the MHV button: an unseen guide step comes first, a
						// missing mkv is only constructed, and menu 8 is selected when it exists.
						if (!Data.yindao_feiqiangzhivave[0])MyCanvas.mc.set_yindaovave(100);
						else if (mkv==null)
						{	
							mkv=new MKVave(hei, bai,suo,bgx,lan,tishi, mbgx, qr, shuzi1, exter1, img_xing);

						}
						else
							menu_index=8;
						ALUtilSound.StartSound("enter0.ogg", 1);
				}
				
				else if (boolenter3_yuanjiao&&x>enter3_yuanjiao.getX()&&x<enter3_yuanjiao.getX()+enter3_yuanjiao.getW()&&
						y>enter3_yuanjiao.getY()&&y<enter3_yuanjiao.getY()+enter3_yuanjiao.getH())
				{
						
						if (Data.bool_openKtPlay)
						{
							if (!Data.yindao_feiqiangzhivave[6])MyCanvas.mc.set_yindaovave(106);
							else
							{
								// Logs in when needed, otherwise syncs the nickname; the overlay
								// is shown either way and the notification dot cleared.
								if(!KTAccountManager.isLoggedIn())//判断是否登陆  
								{
									ALUtilKTplay.loggein();
								}
								else
								{
									NickName();					
								}
								
								KTPlay.show();
								Data.booltongzhi=false;
							}
						}
						else
						{
							ALUtil.showToast(MyActivity.am,"暂未开启，敬请期待！！", Toast.LENGTH_SHORT);
						}
						ALUtilSound.StartSound("enter0.ogg", 1);
				}
				else if (boolenter6_riji&&x>enter6_riji.getX()&&x<enter6_riji.getX()+enter6_riji.getW()&&
						y>enter6_riji.getY()&&y<enter6_riji.getY() +enter6_riji.getH())
				{
						// On any level except 0, the unseen guide step takes precedence; otherwise
						// a new ShiJi is built on every visit.
						if (!Data.yindao_feiqiangzhivave[3]&&Data.this_guanka!=0)
						{
							MyCanvas.mc.set_yindaovave(103);
							DCEvent.onEvent("点击进入日记系统");
						}
						else
						{
							my_shiji=new ShiJi(zhuangbei,jinbi,zuanshi,shuzi1,shuzi2);
							menu_index=10;
						}
						ALUtilSound.StartSound("enter0.ogg", 1);
				}
				else if (boolenter1_touxiang&&x>touxiang_x&&x<touxiang_x+enter1_touxiang.getW()-50&&
						y>touxiang_y&&y<touxiang_y+enter1_touxiang.getH())
				{
						// The default name forces the name dialog, on the UI thread; next comes
						// the guide step; only then is a new TouXiang opened.
						if (Data.MY_NAME.equals("玩家"))
							LSystem.runOnUiThread(new Runnable()
							{
						@Override
						public void run()
						{
						MyActivity.am.openname();
						}
							});	
						else if (!Data.yindao_feiqiangzhivave[5])MyCanvas.mc.set_yindaovave(105);

						else
						{
							mytouxiang=new TouXiang(touxiang);
							menu_index=9;
						}
						ALUtilSound.StartSound("enter0.ogg", 1);
				}
				else if (booljiajiecao&&x>jiecao_jia.getX()-10&&x<jiecao_jia.getX()+jiecao_jia.getW()+10&&
							 y>jiecao_jia.getY()-10&&y<jiecao_jia.getY()+jiecao_jia.getH()+10)
				{
							queren=new QueRen(6,5,querenk);
							boolopenjiecao=true;
							ALUtilSound.StartSound("enter0.ogg", 1);
				}
				else if (boolenter8_zhouka&&x>enter8_zhouka.getX()&&x<enter8_zhouka.getX()+enter8_zhouka.getW()&&
							 y>enter8_zhouka.getY()&&y<enter8_zhouka.getY()+enter8_zhouka.getH())
				{
							// The week card needs a server-side user. On the first use (no
							// createuser preference), NetPostZhouKa creates it and opens the
							// screen on success. When offline, network settings open instead.
							if (!ALUtilRecord.getPreferencesBoolean("createuser"))
							{
								if (MyActivity.isConnect())
									NetPostZhouKa("http://game.example:3999/createuser");
								else MyActivity.am.openNetworkSettings();
							}
							else
							{
								if (MyActivity.isConnect())
								{
								if (!Data.yindao_feiqiangzhivave[7])MyCanvas.mc.set_yindaovave(107);
								else
								{
									my_zhouka=new ZhouKa();
									menu_index=11;
								}
								}
								else MyActivity.am.openNetworkSettings();
							}
							ALUtilSound.StartSound("enter0.ogg", 1);
				}
				else if (boolenter4_dama&&x>enter4_dama.getX()&&x<enter4_dama.getX()+enter4_dama.getW()&&
							 y>enter4_dama.getY()&&y<enter4_dama.getY()+enter4_dama.getH())
				{
							// Redeem codes follow the same user-creation gate, then the guide
							// step, then the input dialog from openname.
							if (!ALUtilRecord.getPreferencesBoolean("createuser"))
							{
								if (MyActivity.isConnect())
									NetPostDaMa("http://game.example:3999/createuser");
								else MyActivity.am.openNetworkSettings();
							}
							else if (!Data.yindao_feiqiangzhivave[2])MyCanvas.mc.set_yindaovave(102);
							else  openname();
							ALUtilSound.StartSound("enter0.ogg", 1);
				}
				else if (boolenter2_pincou&&x>enter2_pincou.getX()&&x<enter2_pincou.getX()+enter2_pincou.getW()&&
							 y>enter2_pincou.getY()&&y<enter2_pincou.getY()+enter2_pincou.getH())
				{
							// Opens the popup with boolopenjiecao still false, which makes it the
							// reroll confirmation.
							if (!Data.yindao_feiqiangzhivave[9])MyCanvas.mc.set_yindaovave(109);
							else
							{
								queren=new QueRen(6,5,querenk);
							}
							ALUtilSound.StartSound("enter0.ogg", 1);
				}
			}
			else
			{
				// On confirm, boolopenjiecao selects the purchase: 300 for 100 counter points, or
				// 99 for a reroll of the three text textures. If buyok reports failure, the popup
				// closes and the diamond shop (menu 7) opens.
				queren.MouseUp(x, y);
				if (queren.isBoolenter1())
				{
					if (boolopenjiecao)
					{
						
						if (ALUtil.buyok(0,300))
						{
							// Unlike regeneration in time_logic, this addition is not capped at
							// 100.
							Data.JIECAO_COUNT+=100;
							ALUtilRecord.setPreferences("jiecao", Data.JIECAO_COUNT);
							queren.pointnull();queren=null;
							boolopenjiecao=false;
							tanchumatrix.init();
						}
						else
						{
							boolopenjiecao=false;
							queren.pointnull();queren=null;
							tanchumatrix.init();
							menu_index=7;
						}
					}
					else
					{
						if (ALUtil.buyok(0,99))
						{
							// The old textures are disposed before being replaced, and the new
							// indices are saved under "pinchou" so the next init loads the same
							// files.
							Data.pinchou_text[0]=ALUtil.getRandomNumber(0, 21);
							Data.pinchou_text[1]=ALUtil.getRandomNumber(0, 33);
							Data.pinchou_text[2]=ALUtil.getRandomNumber(0, 7);
							text_pinchou[0].dispose();
							text_pinchou[1].dispose();
							text_pinchou[2].dispose();
							text_pinchou[0]=new LTexture("assets/Vave/doubi/A"+(Data.pinchou_text[0]+1) +".png");
							text_pinchou[1]=new LTexture("assets/Vave/doubi/B"+(Data.pinchou_text[1]+1) +".png");
							text_pinchou[2]=new LTexture("assets/Vave/doubi/C"+(Data.pinchou_text[2]+1) +".png");
							ALUtilRecord.setmyrecord("pinchou", Data.pinchou_text, 3);
							queren.pointnull();queren=null;
							tanchumatrix.init();
						}
						else
						{
							queren.pointnull();queren=null;
							tanchumatrix.init();
							menu_index=7;
							ALUtil.showToast(MyActivity.am,"钻石不足 请充值", Toast.LENGTH_SHORT);
						}
					}
				}
				else if (queren.isBoolenter2())
				{
					// Cancel closes the popup and leaves the reroll mode as the default for the
					// next one.
					queren.pointnull();queren=null;
					tanchumatrix.init();
					if (boolopenjiecao)boolopenjiecao=false;
				}
			}
			break;
		// mhv and mkv are re-initialised and kept on close, while mjv is released and built again
		// on the next visit.
		case 1://MHV
			mhv.MouseUp( x, y);
			if (mhv.isBoolcolse())
			{
				mhv.init();
				menu_index=0;
			}
			break;
		case 2:
			vave_hero.MouseUp(x, y);
			if (vave_hero.isBoolcolse())
			{
				vave_hero.init();
				menu_index=0;
			}
			break;
		case 3:
			mjv.MouseUp( x, y);
			if (mjv.isBoolcolse())
			{
				mjv.pointnull();mjv=null;
				menu_index=0;
			}
			break;
		case 4:
			leaderboard.MouseUp( x, y);
			if (leaderboard.isBoolclose())
			{
				leaderboard.pointnull();leaderboard=null;
				menu_index=0;
			}
			break;
		case 5:
			choujiang.MouseUp(x, y);
			if (choujiang.isBoolclose())
			{
				choujiang.pointnull();choujiang=null;
				menu_index=0;
			}
			break;
		case 6:
			buyglod.MouseUp(x, y);
			break;
		case 7:
			buyzuanshi.MouseUp(x, y);
			break;
		case 8:
			mkv.MouseUp( x, y);
			if (mkv.isBoolcolse())
			{
				mkv.init();
				menu_index=0;
			}
			break;
		case 9:
			mytouxiang.MouseUp(x, y);
			break;
		case 10:
			my_shiji.MouseUp(x, y);
			break;
		case 11:
			my_zhouka.MouseUp(x, y);
			break;
		case 12:
			my_dama.MouseUp(x, y);
			if (my_dama.isBoolcolse())
			{
				my_dama.pointnull();my_dama=null;
				menu_index=0;
			}
			break;
		case 13:
			opennpccheng.MouseUp(x, y);
			if (opennpccheng.isBoolclose())
			{
				opennpccheng.pointnull();opennpccheng=null;
				menu_index=0;
			}
			break;
		}
		// Runs after the menu dispatch, so a tap on the bar overrides any menu change made above
		// in the same release. Gold opens a fresh Buyglod; diamonds switch to the prebuilt
		// Buyzuanshi.
		if (booljiaglod&&x>185&&x<jiaglod.getX()+jiaglod.getW()+10&&
				 y>jiaglod.getY()-10&&y<jiaglod.getY()+jiaglod.getH()+10)
		{
			buyglod=new Buyglod();
			menu_index=6;
			ALUtilSound.StartSound("enter0.ogg", 1);
		}
		else if (booljiazuanshi&&x>400&&x<jiazuanshi.getX()+jiazuanshi.getW()+10&&
				 y>jiazuanshi.getY()-10&&y<jiazuanshi.getY()+jiazuanshi.getH()+10)
		{
			menu_index=7;			
			ALUtilSound.StartSound("enter0.ogg", 1);
		}
		
		
		// Clearing every flag ensures a later release cannot act on an earlier press.
		boolenter9_mhv=false;
		boolenter10_hero=false;
		boolenter11_mjv=false;
		boolreturn=false;
		boolgame=false;
		boolenter7_choujiang=false;
		booljiaglod=false;
		boolenter5_bang=false;
		booljiazuanshi=false;
		boolenter10_mkv=false;
		boolenter3_yuanjiao=false;
		boolenter6_riji=false;
		boolenter1_touxiang=false;
		boolenter8_zhouka=false;
		boolenter4_dama=false;
		boolenter2_pincou=false;
		booljiajiecao=false;
	}
	
	/**
	 * Posts the device identifier to create the server user. On state 1 it stores the createuser
	 * flag, so later taps skip this request, and opens the week card screen. Other states show a
	 * toast; parse and network errors are only printed.
	 */
	public void NetPostZhouKa(String url)
	{
		StringRequest postRequest = new StringRequest(Request.Method.POST ,url, 
				new Response.Listener<String>()
		{
					@Override
					public void onResponse(String response) 
					{

						try {
							JSONObject data = new JSONObject(response);
						    if(data.getInt("state")==1)
						    {
						    	ALUtilRecord.setPreferences(true, "createuser");
						    	my_zhouka=new ZhouKa();
								menu_index=11;
						    }
						    else ALUtil.showToast(MyActivity.am,"创建用户失败，请检查网络", Toast.LENGTH_SHORT);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
	            }, 
				new Response.ErrorListener() 
		{
		   @Override
		   public void onErrorResponse(VolleyError error) 
		   {
			   error.printStackTrace();
	       }
		})
		{
			@Override 
			protected Map<String, String> getParams() 
			{ 
			    Map<String, String> params = new HashMap<String, String>(); 
			    // When DataMap.imei is null, a new random "sha" identifier is generated each time
			    // params are built, so separate requests do not share it.
			    if(DataMap.imei!=null)
			    	params.put("imei", DataMap.imei);
		        else params.put("imei",  "sha"+ALUtil.getRandomNumber(1, 100000));
			    return params; 
			} 
		};
		
		
		MyActivity.am.getVolley().add(postRequest);	
		
	}
	
	
	/**
	 * Sends Data.MY_NAME as the account nickname; the callback ignores the outcome, so a failure
	 * goes unnoticed here.
	 */
	public void NickName()
	{
		  KTAccountManager.setNickname(Data.MY_NAME, new KTAccountManager.OnSetNicknameListener() 
		  {  
		      @Override  
		      public void onSetNicknameResult(boolean IsSuccess, String text, KTUser user, KTError error)  
		      {  
		      }  
		  }); 
	}
	
	/**
	 * Same user creation as NetPostZhouKa. On success it continues exactly like the
	 * already-created path in MouseUp: guide step first, otherwise the redeem dialog.
	 */
	public void NetPostDaMa(String url)
	{
		StringRequest postRequest = new StringRequest(Request.Method.POST ,url, 
				new Response.Listener<String>()
		{
					@Override
					public void onResponse(String response) 
					{

						try {
							JSONObject data = new JSONObject(response);
						    if(data.getInt("state")==1)
						    {
						    	ALUtilRecord.setPreferences(true, "createuser");
						    	if (!Data.yindao_feiqiangzhivave[2])MyCanvas.mc.set_yindaovave(102);
						    	else openname();
						    }
						    else ALUtil.showToast(MyActivity.am,"创建用户失败，请检查网络", Toast.LENGTH_SHORT);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
	            }, 
				new Response.ErrorListener() 
		{
		   @Override
		   public void onErrorResponse(VolleyError error) 
		   {
			   error.printStackTrace();
	       }
		})
		{
			@Override 
			protected Map<String, String> getParams() 
			{ 
			    Map<String, String> params = new HashMap<String, String>(); 
			    if(DataMap.imei!=null)
			    	params.put("imei", DataMap.imei);
		        else params.put("imei",  "sha"+ALUtil.getRandomNumber(1, 100000));
			    return params; 
			} 
		};
		
		
		MyActivity.am.getVolley().add(postRequest);	
		
	
	
	}
	
	/**
	 * Only menus 1, 2, 3, 4, 8 and 10 receive drag events; the hub and the other sub-screens
	 * ignore them.
	 */
	@Override
	public void MouseMove(int x, int y) {
	
		switch (menu_index) {

		case 1:
			mhv.MouseMove(x, y);
			break;
		case 2:
			vave_hero.MouseMove( x, y);
			break;
		case 3:
			mjv.MouseMove(x, y);
			break;
		case 4:
			leaderboard.MouseMove( x, y);
			break;
		case 8:
			mkv.MouseMove(x, y);
			break;
		case 10:
			my_shiji.MouseMove( x, y);
			break;
		}		
	}
	
	/**
	 * Plain GET request. The reply's onlineNumber is capped at 999999, so at most six digits are
	 * drawn, and online_len becomes 17 px per digit; for example, 1234 gives 68. On error the
	 * count stays 0.
	 */
	public void getallOnLineNumber(String url)
	{
		
		StringRequest request=new StringRequest(url, new Response.Listener<String>() 
		{
			@Override
			public void onResponse(String response)
			{
			    try
			    {   
			    	JSONObject object=new JSONObject(response);
			    	online_count=object.getInt("onlineNumber");
			    	if (online_count>999999)	online_count=999999;
			    	String c=""+online_count;
			    	online_len=c.length()*17;
			    	
			    }
			    catch (JSONException e)
			    {
					e.printStackTrace();
				}
			}	
			}, new Response.ErrorListener() 
			{
			@Override
			public void onErrorResponse(VolleyError error) 
			{
				error.printStackTrace();
			}
		});
		MyActivity.am.getVolley().add(request);
	
	}
	
	/**
	 * Opens the redeem-code dialog only when the storage entry just below CangKu_OPENCOUNT is 0;
	 * otherwise a toast appears and the hero screen opens.
	 */
	public void openname()
	{
		if (Data.CANGKU[Data.CangKu_OPENCOUNT-1]==0)
		{
			et=new EditText(MyActivity.am.getApplicationContext());
			et.setBackgroundColor(Color.WHITE);
		    et.setSingleLine(true);
		    et.setTextColor(Color.GRAY);
		    et.setGravity(Gravity.CENTER);
		    // Input is limited to 20 characters on one line; the key listener accepts digits and a
		    // decimal point but no sign.
		    et.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
		    et.setMinWidth(10);
			et.setKeyListener(new DigitsKeyListener(false,true));
				
			alertDialog = new AlertDialog.Builder(MyActivity.am)
			        .setTitle("输入你的兑换码(限数字)")
			        .setIcon(R.drawable.icon)
			        .setView(et)
			        .setNegativeButton("放弃", new DialogInterface.OnClickListener()
			        {
			            // Sets the private mShowing field of the dialog's superclass back to true
			            // before the button's automatic dismiss, so Cancel closes the dialog even
			            // after a positive tap had set it to false.
			            @Override
			            public void onClick(DialogInterface d, int which) {
			            	try {
			            		Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
			            		field.setAccessible(true);
			            		// 设置mShowing值，欺骗android系统
			            		field.set(dialog, true);
			            		} catch (Exception e) {
			            		e.printStackTrace();
			            	}
			            }
			         })
			         .setPositiveButton("领取", new DialogInterface.OnClickListener() 
			         {
							// With non-empty input the code is sent, or network settings open when
							// offline. In both branches mShowing is set false, so the automatic
							// dismiss that follows the click does nothing and the dialog stays
							// open for the result or a correction.
							@Override
							public void onClick(DialogInterface d, int which) {
								String name =et.getText().toString();
						        if (name.length() > 0) 
						        {
						        
						        	if (MyActivity.isConnect())
										getPackageNumber("http://game.example:3999/getpackage", name);
									else MyActivity.am.openNetworkSettings();
						        	try {
					            		Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
					            		field.setAccessible(true);
					            		// 设置mShowing值，欺骗android系统
					            		field.set(dialog, false);
					            	} catch (Exception e) {
					            		e.printStackTrace();
					            	}
						        }
						        else
						        {
						            et.setError("兑换码为空");
						            try {
					            		Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
					            		field.setAccessible(true);
					            		// 设置mShowing值，欺骗android系统
					            		field.set(dialog, false);
					            	} catch (Exception e) {
					            		e.printStackTrace();
					            	}
						        	
						        }
							}
			        	});
				alertDialog.create();
				// Keeps the shown instance, since the reflection calls and getPackageNumber act on
				// this exact object.
				dialog = alertDialog.show();
		}
		else
		{
			ALUtil.showToast(MyActivity.am,"仓库空间不足，清理完成再来吧", Toast.LENGTH_LONG);
			menu_index=2;
		}
	}
	
	/**
	 * Posts the identifier and the entered code. A nonzero state with activate "5,0,20" fills
	 * ma_count with {5,0,20}; fewer than three fields leave ma_count unchanged. When state and
	 * ma_count[0] are both nonzero, DaMa opens (menu 12) and the dialog is dismissed; otherwise
	 * the input is marked invalid and the dialog stays.
	 */
	public void getPackageNumber(String url,final String sma)
	{
		StringRequest postRequest = new StringRequest(Request.Method.POST ,url, 
				new Response.Listener<String>()
		{
					@Override
					public void onResponse(String response) 
					{
						JSONObject j;
						// c stays 0 if parsing fails before the state is read, so that reply is
						// handled as invalid.
						int c = 0;
						try {
							j=new JSONObject(response);
							c=j.getInt("state");
							if (c!=0)
							{
								String[] counts=j.getString("activate").split(",");
								if (counts.length>=3)
								{
									ma_count[0]=Integer.parseInt(counts[0]);
									ma_count[1]=Integer.parseInt(counts[1]);
									ma_count[2]=Integer.parseInt(counts[2]);
								}
								
							}
						} catch (JSONException e) {e.printStackTrace();}
												
						if (c!=0&&ma_count[0]!=0)
						{
							my_dama=new DaMa(ma_count,jinbi,zuanshi,shuzi1,shuzi2);
							menu_index=12;
							try {
								Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
								field.setAccessible(true);
								// mShowing must be true again before dismiss, or the dialog would
								// stay on screen behind DaMa.
								field.set(dialog, true);
								dialog.dismiss();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						else {et.setError("无效");}
					
					}
	            }, 
				new Response.ErrorListener() 
		{
		   @Override
		   public void onErrorResponse(VolleyError error) 
		   {
			   error.printStackTrace();
	       }
		})
		{
			@Override 
			protected Map<String, String> getParams() 
			{ 
			    Map<String, String> params = new HashMap<String, String>(); 
			    if(DataMap.imei!=null)
			    	params.put("imei", DataMap.imei);
		        else params.put("imei",  "sha"+ALUtil.getRandomNumber(1, 100000));
			    params.put("activate", sma);
			    return params; 
			} 
		};
		
		
		MyActivity.am.getVolley().add(postRequest);	
	
	
	}
	
	/**
	 * Every third call, grants one counter point per full maxtime between Data.oldtime and
	 * Data.starttime. oldtime advances only by whole intervals, so any remainder carries over.
	 * Example: a 650000 ms gap gives 2 points, oldtime moves by 600000, and 50000 ms remain
	 * counted.
	 */
	public void time_logic()
	{
		index++;
		if (index%3==1)
		{
			Long time=Data.starttime-Data.oldtime;
			int jiacount=(int) (time/maxtime);
			if (jiacount>=1)
			{
				Data.oldtime+=maxtime*jiacount;
				ALUtilRecord.setPreferences(Data.oldtime, "oldtime");
				// Catching up more than 300 intervals at once also plays a sound.
				if (jiacount>300)
				{
					ALUtilSound.StartSound("huilai.ogg", 1);
				}
				Data.JIECAO_COUNT+=jiacount;
				// Regeneration never raises the counter above 100; the saved value is the capped
				// one.
				if (Data.JIECAO_COUNT>100)Data.JIECAO_COUNT=100;
				ALUtilRecord.setPreferences("jiecao", Data.JIECAO_COUNT);
			}
			else
			{
				// Less than one interval: remaining seconds become minutes and seconds. For
				// example, a 120000 ms gap gives 180 s, so fen 3 and miao 0.
				int daotime=(int) (maxtime-time)/1000;
			    Data.miao=daotime%60;
			    Data.fen=daotime/60;
			}

		}
		
	}
	
	
	/**
	 * Turns the week card dot on when both state and getState are 1. No reply turns it off here,
	 * and errors are only printed.
	 */
	public void getweekcardstate(String url)
	{
		StringRequest postRequest = new StringRequest(Request.Method.POST ,url, 
				new Response.Listener<String>()
		{
					@Override
					public void onResponse(String response) 
					{
						JSONObject j;
						try {
								j=new JSONObject(response);
								int c=j.getInt("state");
								if (c==1)
								{
									if (j.getInt("getState")==1)
									{
										Data.boolzhoukadian=true;
									}
								}
						} catch (JSONException e)   {e.printStackTrace();}
					}
	            }, 
				new Response.ErrorListener() 
		{
		   @Override
		   public void onErrorResponse(VolleyError error) 
		   {
			   error.printStackTrace();
	       }
		})
		{
			@Override 
			protected Map<String, String> getParams() 
			{ 
			    Map<String, String> params = new HashMap<String, String>(); 
			    if(DataMap.imei!=null)
			    	params.put("imei", DataMap.imei);
		        else params.put("imei",  "sha"+ALUtil.getRandomNumber(1, 100000));
			    return params; 
			} 
		};
		
		
		MyActivity.am.getVolley().add(postRequest);		
	}
	
	
	
}
