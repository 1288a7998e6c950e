/*
 * Runs the end-of-level overlay for both a win and a loss. setOver must be called first: it loads
 * the textures, credits gold, experience and the capped JIECAO_COUNT into the shared Data statics,
 * and starts async analytics, stats and leaderboard calls. After that, logic() advances frame
 * counters and boolean stage flags once per frame, and paint(GLEx) draws whatever stage those
 * counters have reached. MouseDown(int,int) flips reward cards, pays for the second flip, and
 * leaves the screen through MyCanvas.mc.setDisplay. pointnull() releases the textures setOver
 * loaded.
 */
package MyGame.Game;

import MyGame.Npc.Hero;
import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataBaoLv;
import MyGame.Tool.DataLv;
import MyGame.Tool.DataMap;
import MyGame.Tool.DataString;
import MyGame.Tool.MyImageFanPai;

import android.widget.Toast;

import billingSDK.billingDemo.SmsPayFactory;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dataeye.DCAccount;
import com.dataeye.plugin.DCLevels;
import com.miriza.ruigame.MyActivity;
import com.miriza.ruigame.MyCanvas;
import com.ktplay.open.KTError;
import com.ktplay.open.KTLeaderboard;
import com.ktplay.open.KTLeaderboardPaginator;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Map;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class WinorOver {
	
//------数字
	private LTexture glod_zi;
	private LTexture zuanshi_zi;
	private LTexture shuzi;
//------
	private LTexture jinbi;
	private LTexture jixu;
	/**
	 * Frame delay counted after the last stage; the continue prompt appears and taps are accepted
	 * only once it passes 20 (win) or 100 (loss).
	 */
	private int last_yanchi;
	/**
	 * Scale of the WIN/OVER title; it shrinks from 20 toward 1 and also drives the fade-in of the
	 * black backdrop in paint.
	 */
	private float daxiao;
	/**
	 * Alpha of the continue prompt; it starts at 150 and bounces between the 0 and 255 bounds by
	 * jixu_speed each frame.
	 */
	private int jixu_count;
	private int jixu_speed=20;
	private int shijian_count;
	private int count_shu2;
	private int cheng_count;
	private int count_shu3;
	private int count_shu4;
	private LTexture[] winx=new LTexture[2];
	/**
	 * Four clickable cards, laid out 200 px apart with centres at x = 100, 300, 500, 700.
	 */
	private MyImageFanPai[] fanpai=new MyImageFanPai[4];
	private LTexture[] pai=new LTexture[5];
	private LTexture nopai;
	/**
	 * Random roll made on each win; when it is 1, the top card tier uses a different face and a
	 * stronger equipment grade, and an extra NPC and a hint line are drawn.
	 */
	private int top_zhuangbei;
	/**
	 * Scale of the rating badge; it drops from 4 to 1 in steps of 0.6, so it lands in five frames.
	 */
	private float daxiao_pingji;
	
	/**
	 * Player's rank, filled in later by the leaderboard callback; -1 after a failed query and 0
	 * until an answer arrives.
	 */
	private int max_shu;
	
	/**
	 * Stage flags: boolok1 marks the end of the title intro, boolok2 the end of the score
	 * slide-in, and boolok3 the end of the badge zoom.
	 */
	private boolean boolok1;
	private boolean boolok2;
	private boolean boolok3;
//=======win
	private LTexture guanghuan;
	private LTexture winbg;
	/**
	 * X offset of the win background; it goes from 0 to 800 in steps of 100 and is drawn at
	 * winbg_count-800, so it slides in from the left in eight frames.
	 */
	private int winbg_count;
	private LTexture win;
	
	private int zhanlipin_count;
	private LTexture zhanlipin;
	private LTexture pingfen;
	private LTexture[] gamefen=new LTexture[3];
	private LTexture paiming;
	private LTexture pingji;
	/**
	 * Column of the five-frame rating strip to show, equal to cheng_count + shijian_count, so it
	 * ranges from 0 to 4.
	 */
	private int pingji_index;
	private LTexture zuanshibg;
	private int[] fanpai_jinbi=new int[2];
	private int win_glod;
	private int jia_shu;//每帧加的数字
	/**
	 * One-based index of the card picked on the first and second flip; 0 means no pick yet.
	 */
	private int[] fanpai_index=new int[2];
	
	private int winnpc_count;
	private int winok1_count;
	private int ok1_count;
	private int ok2_count;
	private int ok3_count;
	/**
	 * Reward kind per flip, as the switches read it: 1 is gold, 2 is diamonds, and 3 to 5 are
	 * equipment of rising grade.
	 */
	private int fanpai_id[]=new int[2];
	private int[] fanpai_zhuangbei=new int[2];
	private int count_shu1;
	private int pingji_count;
	private boolean boolfanpai;//可以看到了翻牌
	private int fanpai_alp;
	private LTexture[] zhuangbei_img=new LTexture[3];
	private int fanpai_count;
	private int zhuangbei1_alp;
	private int zhuangbei2_alp;
	/**
	 * Fade-out amount for the results page; paint draws it at alpha 255 minus this value, and
	 * reaching 350 opens the card stage.
	 */
	private int xiaoshi_count;
	private int[] fanpai_zuanshi=new int[2];
	/**
	 * Diamond price of the second flip, for example level 10 gives 10/3*5+50 = 65.
	 */
	private int fanpai_zuanshi2;
	
	private int high_score;
//=======over
	private int over_glod;
	
	private LTexture over;
	private LTexture[] over_img=new LTexture[6];
	public boolean isVisable=false;
	public Hero hero = null;
	public ChengBao castle = null;
	public Game game = null;
	private boolean boolover,boolwin;
	
	/**
	 * Set by setOver so that pointnull does nothing if no textures were ever loaded.
	 */
	public boolean bInitWin = false;
	
	/**
	 * Ignores its arguments and only hides the overlay; every resource and reward is set up later
	 * in setOver.
	 */
	public WinorOver(boolean boolwin, boolean boolover,LTexture[] zhuangbei_img)
	{
		isVisable=false;
	}
	/**
	 * Each branch loads only its own textures, and pointnull frees them by the same
	 * boolwin/boolover split. The reward formulas read Data.play_guanka, this_guanka and
	 * bossguanka_index, so those must already describe the level just played.
	 */
	public void setOver(boolean boolwin, boolean boolover,LTexture[] zhuangbei_img)
	{
		bInitWin = true;
		// A loss clears any pending purchase marker and the delay counter, because MouseDown uses
		// both to gate the revive offer.
		if (!boolwin)
		{
			last_yanchi=0;
			Data.charge_index = 0;
		}
		
		isVisable=true;
		this.boolwin=boolwin;
		this.boolover=boolover;
//------
	    jinbi=new LTexture("assets/Vave/jinbi.png");
		glod_zi=new LTexture("assets/Vave/shuzi1.png");
		jixu=new LTexture("assets/game/gamewinover/jixu.png");
		if(boolwin){
			DCLevels.complete(Data.play_guanka+"");
			DCAccount.setLevel(Data.HERO_LV);
			// Decides before any loading whether winx[1] and the special card face are needed.
			top_zhuangbei=ALUtil.getRandomNumber(0, 3);
			guanghuan=new LTexture("assets/game/gamewinover/winc.png");
			winx[0]=new LTexture("assets/game/gamewinover/winx (1).png");
			if(top_zhuangbei==1) winx[1]=new LTexture("assets/game/gamewinover/winx (2).png");
			winbg=new LTexture("assets/game/gamewinover/winbg.png");
			
			zuanshi_zi=new LTexture("assets/Vave/shuzi2.png");
			shuzi=new LTexture("assets/game/gamewinover/shuzi.png");
			win=new LTexture("assets/game/gamewinover/win.png");
			zhanlipin=new LTexture("assets/game/gamewinover/zhanlipin.png");
			pingfen=new LTexture("assets/game/gamewinover/pingfen.png");
			gamefen[0]=new LTexture("assets/game/gamewinover/caozuo.png");
			gamefen[1]=new LTexture("assets/game/gamewinover/chengbao.png");
			gamefen[2]=new LTexture("assets/game/gamewinover/shijian.png");	
			paiming=new LTexture("assets/game/gamewinover/paiming.png");			
			pingji=new LTexture("assets/game/gamewinover/pingji.png");
			zuanshibg=new LTexture("assets/game/gamewinover/zuanbg.png");
			

			nopai=new LTexture("assets/game/gamewinover/pai1.png");
			for(int i=0,pp=pai.length;i<pp;i++)
				pai[i]=new LTexture("assets/game/gamewinover/"+i+".png");
			
			// Each card shares the same back texture and face strip; only the x position differs
			// per index.
			for(int i=0,pp=fanpai.length;i<pp;i++)
				fanpai[i]=new MyImageFanPai(nopai, pai, i*200+100, 100);	
				
			this.zhuangbei_img=zhuangbei_img;	
			
			// Clearing the newest unlocked level pays the full reward, which is smaller after the
			// game is finished; replaying an old level pays 30% scaled by boss index. For example,
			// level 10 first clear gives 2130 gold; a replay with bossguanka_index 1 gives
			// (int)(2130*0.3*1.5) = 958.
			if(Data.play_guanka==Data.this_guanka){ 
				if(!Data.booltongguan){
					win_glod=Data.play_guanka*108+1050;
					Data.HERO_JINGYAN=Data.HERO_JINGYAN+Data.play_guanka*65+480;
					// The integer division (level%6)/5 is 1 only when level%6 is 5, so level 5
					// adds 40 and level 10 adds 15.
					Data.JIECAO_COUNT=Data.JIECAO_COUNT+(Data.play_guanka%6)/5*25+15;
					if(Data.JIECAO_COUNT>100)  Data.JIECAO_COUNT=100;
					ALUtilRecord.setPreferences("jiecao",Data.JIECAO_COUNT);						
				}
				else {
					Data.JIECAO_COUNT=Data.JIECAO_COUNT+Data.bossguanka_index*7+7;
					if(Data.JIECAO_COUNT>100)  Data.JIECAO_COUNT=100;
					ALUtilRecord.setPreferences("jiecao",Data.JIECAO_COUNT);
					Data.HERO_JINGYAN=Data.HERO_JINGYAN+Data.play_guanka*32+480;
					win_glod=Data.play_guanka*54+1050;
				}
				
			}
			else {
				win_glod=(int) (((Data.play_guanka*108+1050)*0.3f)*(1f+Data.bossguanka_index*0.5f));
				Data.HERO_JINGYAN=Data.HERO_JINGYAN+Data.play_guanka*18+Data.play_guanka*15*Data.bossguanka_index;
			}
			Data.GLOD=Data.GLOD+win_glod;		
			ALUtilSound.StartSound("win.ogg", 1f);
			int dd=ALUtil.getRandomNumber(0, 2);
			if(dd==1){
				int d=ALUtil.getRandomNumber(1, 4);
				ALUtilSound.StartSound("herowin"+d+".ogg", 1f);
			}
			// The level counter is posted only for a first clear or a boss level.
			if(Data.play_guanka==Data.this_guanka||Data.bossguanka_index!=0){
				addPlay_GuanKa_Number("http://stats.example:3999/addlevelnenumber");//请求网址
			}
			// Level id sent here and to the server is level plus 100 per boss index, for example
			// level 12 with boss index 2 gives 212.
			UMGameAgent.finishLevel(""+(Data.play_guanka+Data.bossguanka_index*100));
		}
		else if(boolover){
			DCLevels.fail(Data.play_guanka+"", "太菜了");
			over=new LTexture("assets/game/gamewinover/over.png");
			for(int i=0;i<over_img.length;i++)
				over_img[i]=new LTexture("assets/game/gamewinover/D"+(i+2)+".png");
			Data.HERO_JINGYAN=Data.HERO_JINGYAN+Data.play_guanka*6;
			Data.JIECAO_COUNT=Data.JIECAO_COUNT+Data.bossguanka_index*8+7;
			if(Data.JIECAO_COUNT>100)  Data.JIECAO_COUNT=100;
			ALUtilRecord.setPreferences("jiecao",Data.JIECAO_COUNT);	
			// Losing the same level twice in a row plays one fixed voice line; otherwise a random
			// line is played and the level is remembered.
			if (Data.old_guanka==Data.play_guanka)
				ALUtilSound.StartSound("overon.ogg",1f);
			else
			{
				int ran=ALUtil.getRandomNumber(0, 4);
				switch(ran){
				case 0:
					ALUtilSound.StartSound("heroover1.ogg", 1f);
					break;
				case 1:
					ALUtilSound.StartSound("heroover2.ogg", 1f);
					break;
				case 2:
					ALUtilSound.StartSound("choujianglaji4.ogg", 1f);
					break;
				case 3:
					ALUtilSound.StartSound("heroover3.ogg", 1f);
					break;
				}
				Data.old_guanka=Data.play_guanka;				
			}
			ALUtilSound.StartSound("over.ogg",1f);
		}
		// Experience is saved and the hero level recomputed for both outcomes, after either branch
		// has added to it.
		ALUtilRecord.setPreferences("jingyan", Data.HERO_JINGYAN);
		Data.HERO_LV=DataLv.getherolv(Data.HERO_JINGYAN);
		
		daxiao=20f;
		daxiao_pingji=4f;
		// Value shown as the third score line and used as the time grade; it is integer division
		// of Game.game_index by the length of that level's map row.
		count_shu4=Game.game_index/DataMap.easy[Data.play_guanka].length;
		// Consolation gold, also added on a win, clamped to 0 at the bottom and level*30+50 at the
		// top. For example, level 10 with count_shu4 200 gives 70+50+210 = 330, under the cap of
		// 350.
		over_glod=Data.play_guanka*7+50+(count_shu4-130)*3;
		if(over_glod<0) over_glod=0;
		else if(over_glod>Data.play_guanka*30+50) over_glod=Data.play_guanka*30+50;
		Data.GLOD=Data.GLOD+over_glod;	
	    // Time grade: below 255 gives 2, below 290 gives 1, and anything else gives 0.
	    if(count_shu4<255) shijian_count=2;
	    else if(count_shu4<290) shijian_count=1;
	    else shijian_count=0;
	    
	    // Castle score is the remaining HP fraction times 180, plus random jitter and 100; a
	    // castle at full HP shows about 280.
	    int fk=(int) (((float)Data.CHENG_CHP/(float)Data.CHENG_AHP)*180);
	    fk=fk+ALUtil.getRandomNumber(0, 10);
	    count_shu3=fk+100;
	    // Castle grade: above 70% of max HP gives 2, and above 40% gives 1.
	    if(Data.CHENG_CHP>Data.CHENG_AHP*0.7) cheng_count=2;
	    else if(Data.CHENG_CHP>Data.CHENG_AHP*0.4) cheng_count=1;
	    else cheng_count=0;
		// First score line, for example level 10 with both grades at 2 gives 120+104+90 = 314.
		count_shu2=Data.play_guanka*12+cheng_count*52+shijian_count*45;
		pingji_index=cheng_count+shijian_count;
		jixu_count=150;
		fanpai_zuanshi2=Data.play_guanka/3*5+50;
		// Leaderboard score mixes remaining castle HP, worth up to 299, with 180/count_shu4*400,
		// so smaller count_shu4 values score higher.
		high_score=(int) (((float)Data.CHENG_CHP/(float)Data.CHENG_AHP)*299)+(int)(180f/count_shu4*400);
		// Reported only on a win; on success a second query fetches this player's rank, and the
		// results page counts up to that rank.
		if(boolwin) KTLeaderboard.reportScore(high_score, Data.play_guanka+"",
				  new KTLeaderboard.OnReportScoreListener() {
				    @Override
				    public void onReportScoreResult(boolean isSuccess, String leaderboardId, long score, KTError error) {
				      if (isSuccess) {
				    	  KTLeaderboard.globalLeaderboard(Data.play_guanka+"", 0, 1,
				    			    new KTLeaderboard.OnGetLeaderboardListener() {
				    			      @Override
				    			      public void onGetLeaderboardResult(boolean isSuccess, String leaderboardId, KTLeaderboardPaginator Leaderboard, KTError error) {
				    			    	  if(isSuccess){
				    			    	  max_shu=Leaderboard.getMyRank();
				    			    	  // Step size sets how many frames the rank count-up
				    			    	  // takes: about 34 below 500 (minimum step 3), and about
				    			    	  // 39, 44 or 49 for larger ranks. For example, rank 340
				    			    	  // counts up by 10 per frame.
				    			    	  if(max_shu<500) {
				    			    		  jia_shu=max_shu/34;
				    			    		  if(jia_shu<3) jia_shu=3;
				    			    	  }
				    				  	  else if(max_shu<5000) jia_shu=max_shu/39;
				    				  	  else if(max_shu<500000) jia_shu=max_shu/44;
				    				  	  else jia_shu=max_shu/49;
				    			    	  }
				    			    	  else max_shu=-1;
				    			    	  if(!isSuccess){
				    					  ALUtil.showToast(MyActivity.am, "", Toast.LENGTH_SHORT);
				    				  }	
				    			      }
				    			    });
				      }else{
					      ALUtil.showToast(MyActivity.am, "提交战绩失败,请检查网络连接", Toast.LENGTH_SHORT);
				      }
				    }
				  });
	}

	/**
	 * Fire-and-forget POST on the activity's Volley queue; the response body is ignored and errors
	 * are only printed.
	 */
	public void addPlay_GuanKa_Number(String url){
		StringRequest postRequest = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
					}
				}) {
			@Override
			protected Map getParams() {
				Map params = new HashMap<>();
				params.put("levelID", ""+(Data.play_guanka+Data.bossguanka_index*100));
				return params;
			}
		};
		MyActivity.am.getVolley().add(postRequest);
	}
	
	/**
	 * Frees only the textures its matching setOver branch created; winx[1] exists only when
	 * top_zhuangbei was 1.
	 */
	public void pointnull() 
	{
		if(!bInitWin) return;	
		glod_zi.dispose();
		glod_zi=null;
		jinbi.dispose();
		jinbi=null;
		jixu.dispose();
		jixu=null;
		
		if(boolwin){	
			guanghuan.dispose();
			guanghuan=null;
			winbg.dispose();
			winbg=null;
			winx[0].dispose();
			winx[0]=null;
			if(winx[1]!=null){
				winx[1].dispose();
				winx[1]=null;
			}
			zuanshi_zi.dispose();
			zuanshi_zi=null;
			zuanshibg.dispose();
			zuanshibg=null;
			shuzi.dispose();
			shuzi=null;
			win.dispose();
			win=null;
			zhanlipin.dispose();
			zhanlipin=null;
			pingfen.dispose();
			pingfen=null;
			gamefen[0].dispose();
			gamefen[0]=null;
			gamefen[1].dispose();
			gamefen[1]=null;
			gamefen[2].dispose();
			gamefen[2]=null;
			paiming.dispose();
			paiming=null;
			pingji.dispose();
			pingji=null;
			nopai.dispose();
			nopai=null;
			for(int i=0;i<pai.length;i++)
			{
				pai[i].dispose();
				pai[i]=null;
			}
			pai=null;
			for(int i=0;i<fanpai.length;i++)
				fanpai[i]=null;
			// Only the reference is dropped, because this array was passed in by the caller of
			// setOver.
			zhuangbei_img=null;
		}
		if(boolover){
			over.dispose();
			over=null;
			for(int i=0;i<over_img.length;i++)
			{
				over_img[i].dispose();
				over_img[i]=null;
			}
			over_img=null;
		}
		System.gc();	
	}

	/**
	 * Advances one frame of the stage machine; paint reads the same counters, so this must run
	 * once per frame for the timings noted here to hold.
	 */
	public void logic() {
		
		// Title zoom takes about 55 frames (19/0.35), then holds for 11 more frames before boolok1
		// opens the next stage.
		if(!boolok1){
			daxiao=daxiao-0.35f;
			if(daxiao<=1) {
				daxiao=1;
				winok1_count++;
				if(winok1_count>10) boolok1=true;
				
			}
		}
		if(boolwin){
			if(winbg_count!=800){
				winbg_count=winbg_count+100;
				if(winbg_count>=800) winbg_count=800;
			}
			if(!boolfanpai){
				if(boolok1){
					if(!boolok2)
					{
						// Counting toward max_shu blocks the later counters; if the rank has not
						// arrived yet, both values are 0 and the animation moves on at once.
						count_shu1=count_shu1+jia_shu;
						// After the rank: the NPC slides in over 10 frames, each of the three
						// score lines moves 120 px over 12 frames, and a 40-frame pause follows
						// before the rating badge.
						if(count_shu1>=max_shu) {
							count_shu1=max_shu;
							winnpc_count=winnpc_count+6;
							if(winnpc_count>60){
								winnpc_count=60;
								ok1_count+=10;
								if(ok1_count>120){
									ok1_count=120;
									ok2_count+=10;
									if(ok2_count>120){
										ok2_count=120;
										ok3_count+=10;
										if(ok3_count>120){
											ok3_count=120;
											pingji_count++;
											if (pingji_count>40) {
												boolok2=true;
												pingji_count=0;
											}
										}
									}	
								}
							}
						}
					}
					else if(!boolok3){
						daxiao_pingji=daxiao_pingji-0.6f;
						if(daxiao_pingji<=1){
							daxiao_pingji=1;
							boolok3=true;
							ALUtilSound.StartSound("winglod.ogg",1f);
						}
					}
					else {
						// Results stay on screen for 150 frames; then they fade for about 24
						// frames until xiaoshi_count reaches 350 and the card stage starts.
						zhanlipin_count++;
						if(zhanlipin_count>150){
							xiaoshi_count=xiaoshi_count+15;
							if(xiaoshi_count>350) {
								xiaoshi_count=350;
								boolfanpai=true;						
							}
						}
					}
				}				
			}
			else {
				// Once both flips are used, the continue prompt starts pulsing after 20 more
				// frames; before that, the cards fade in 15 alpha per frame, reaching 255 in 17
				// frames.
				if(fanpai_count>=2){
					last_yanchi++;
					if (last_yanchi>20){
						jixu_count+=jixu_speed;
						if(jixu_count>=255||jixu_count<=0) jixu_speed=-jixu_speed;						
					}
				}
				else {
					fanpai_alp+=15;
					if(fanpai_alp>255) fanpai_alp=255;
				}
			}
		}
		else if(boolover){
			// A loss has no results page; the delay starts counting as soon as the title zoom
			// ends.
			if (boolok1)
			{
				last_yanchi++;
				if (last_yanchi > 100)
				{
					jixu_count += jixu_speed;
					if (jixu_count >= 255 || jixu_count <= 0)
						jixu_speed = -jixu_speed;					
				}
			}
		}
	}

	/**
	 * Draws the current stage from the counters logic() keeps. The whole body sits in a try block
	 * whose catch is empty, so any exception ends that frame's drawing silently.
	 */
	public void paint(GLEx g) 
	{
		try
		{
		    g.setBlendMode(1);
		    // Backdrop alpha grows as daxiao shrinks: at scale 1 it reaches 140 on a win and 200
		    // on a loss.
		    if (boolwin)
			    g.setAlphaValue((int)((21-daxiao)*7));
		    else g.setAlphaValue((int)((21-daxiao)*10));
			g.setColor(LColor.black);
			g.fillRect(0, 0, 800, 480);	
			
			g.setAlphaValue(255);
			g.resetColor();
			
			
		if(boolwin){				
				g.drawTexture(winbg, winbg_count-800, 0);
				if(boolfanpai){ 					
					g.setBlendMode(8);
					g.setAlphaValue(fanpai_alp);
					for(int i=0,pp=fanpai.length;i<pp;i++)
					{
						fanpai[i].paint(g);
					}
					// A reward under a card fades in 20 alpha per frame only after that card's
					// flip animation reports it has finished.
					if(fanpai_index[0]!=0){
						if(fanpai[fanpai_index[0]-1].isBoolok()){
							zhuangbei1_alp+=20;
							if(zhuangbei1_alp>255) zhuangbei1_alp=255;
							g.setAlphaValue(zhuangbei1_alp);
							switch (fanpai_id[0]) {
							case 1:
								
								ALUtil.drawShuZiSuo(g, glod_zi, fanpai_jinbi[0],  (fanpai_index[0]-1)*200+75, 265, 2, null);							
								break;
							case 2:
								ALUtil.drawShuZiSuo(g, zuanshi_zi, fanpai_zuanshi[0], (fanpai_index[0]-1)*200+75, 265, 2, null);
								break;
							case 3:
							case 4:
							case 5:
								paint_zhuangbei(g, (fanpai_index[0]-1)*200+65, 191,fanpai_zhuangbei[0]);
								break;

							default:
								break;
							}
							g.setAlphaValue(255);
						}
					}
					if(fanpai_index[1]!=0){
						if(fanpai[fanpai_index[1]-1].isBoolok()){
							zhuangbei2_alp+=20;
							if(zhuangbei2_alp>255) zhuangbei2_alp=255;
							g.setAlphaValue(zhuangbei2_alp);
							switch (fanpai_id[1]) {
							case 1:
								ALUtil.drawShuZiSuo(g, glod_zi, fanpai_jinbi[1], (fanpai_index[1]-1)*200+75, 265, 2, null);	break;
							case 2:
								ALUtil.drawShuZiSuo(g, zuanshi_zi, fanpai_zuanshi[1], (fanpai_index[1]-1)*200+75, 265, 2, null);
								break;
							case 3:
							case 4:
							case 5:
								paint_zhuangbei(g, (fanpai_index[1]-1)*200+65, 191,fanpai_zhuangbei[1]);
								break;
							default:
								break;
							}
							g.setAlphaValue(255);
						}
					}
					// While one free flip has been used, each face-down card shows the diamond
					// price, with the digits shifted 3 px when the price has three digits.
					if(fanpai_count==1){
						for(int i=0,pp=fanpai.length;i<pp;i++)
						{
							if(!fanpai[i].isBoolfan()){
								g.drawTexture(zuanshibg, i*200+52, 290);
								if(fanpai_zuanshi2<100)
									ALUtil.drawShuZiTouSuo(g, zuanshi_zi, fanpai_zuanshi2, i*200+77, 298, 2, null);
								else ALUtil.drawShuZiTouSuo(g, zuanshi_zi, fanpai_zuanshi2, i*200+74, 298, 2, null);
							}
							
						}
					}
					g.setAlphaValue(255);
					
					if(top_zhuangbei==1) g.drawString("注: 4张牌中最高等级为神器。", 25, 415, LColor.white);
				}else{
					// Results fade as xiaoshi_count rises, and are fully transparent once it
					// exceeds 255.
					int alpha=255-xiaoshi_count;
					if(alpha<0) alpha=0;
					g.setAlphaValue(alpha);
					if(daxiao<4){
						g.drawTexture(guanghuan, 50, 10);
						g.drawTexture(win, 40, 0, null, 0, null, daxiao, null);
					}						
					if(boolok1)
					{
						g.drawTexture(pingfen, 330, 15);
						g.drawTexture(paiming, 530, 60);
						ALUtil.drawShuZiTou(g, shuzi, count_shu1, 670, 61, null);
						if(top_zhuangbei==1)
							g.drawTexture(winx[1], winnpc_count-50, 90);
						
						// Each score line fades in at twice its slide offset until the offset
						// reaches 110.
						if(ok1_count<110) g.setAlphaValue(ok1_count*2);
						g.drawTexture(gamefen[0], 150+ok1_count, 170);
						ALUtil.drawShuZiTou(g, shuzi, count_shu2, 280+ok1_count, 170, null);
						
						if(ok2_count<110) g.setAlphaValue(ok2_count*2);
						g.drawTexture(gamefen[1], 150+ok2_count, 230);
						ALUtil.drawShuZiTou(g, shuzi, count_shu3, 280+ok2_count, 230, null);
						
						if(ok3_count<110) g.setAlphaValue(ok3_count*2);
						g.drawTexture(gamefen[2], 150+ok3_count, 290);
						ALUtil.drawShuZiTou(g, shuzi, count_shu4, 280+ok3_count, 290, null);
						
						if(boolok2){
							g.drawTexture(winx[0], 510, 130);										
							// Rating strip holds five frames side by side; the clip shows one
							// frame scaled by daxiao_pingji. Subtracting (scale-1) times half a
							// frame width (W/10) and half the height keeps the frame centred as it
							// shrinks.
							g.setClip(500-(int)((daxiao_pingji-1)*(pingji.getWidth()/10)), 120-(int)((daxiao_pingji-1)*(pingji.getHeight()>>1)), (int)((pingji.getWidth()/5)*daxiao_pingji), (int)((pingji.getHeight())*daxiao_pingji));
							g.drawTexture(pingji, 500-pingji_index*((pingji.getWidth()/5)*daxiao_pingji)-(int)((daxiao_pingji-1)*(pingji.getWidth()/10)), 120-(int)((daxiao_pingji-1)*(pingji.getHeight()>>1)), null, 0, null, daxiao_pingji, null);

							g.setClip(0,0,800, 480);		
						}
						if(boolok3){
							// Loot icons are drawn only while Data.get_zhuangbei slots are
							// non-zero, stopping at the first empty one.
							if (Data.get_zhuangbei[0]!=0)
							{
							g.drawTexture(zhanlipin, 170, 340);
							for(int i=0,pp=Data.get_zhuangbei.length;i<pp;i++)
							    if (Data.get_zhuangbei[i]!=0)
							    {
							    	g.setClip(280+80*i, 380, 70, 64);
							    	// Icon id picks one of three sprite sheets (1–60, 61–115, 116
							    	// and up), each laid out in rows of five 70x64 cells.
							    	if (Data.get_zhuangbei[i]<61)
							    			g.drawTexture(zhuangbei_img[0], 280+80*i-(Data.get_zhuangbei[i]-1)%5*70, 380-(Data.get_zhuangbei[i]-1)/5*64);
							    	else if (Data.get_zhuangbei[i]<116)
							    		g.drawTexture(zhuangbei_img[1], 280+80*i-(Data.get_zhuangbei[i]-61)%5*70, 380-(Data.get_zhuangbei[i]-61)/5*64);
							    	else
							    		g.drawTexture(zhuangbei_img[2], 280+80*i-(Data.get_zhuangbei[i]-116)%5*70, 380-(Data.get_zhuangbei[i]-116)/5*64);
							    	g.setClip(0,0,800, 480);	
							    }
								else break;
							}
							g.drawTexture(jinbi, 640, 380);
							ALUtil.drawShuZiTouSuo(g, glod_zi, win_glod, 660, 381, 2, null);
						}					
					}					
					g.setAlphaValue(255);
				}
				if(last_yanchi>20) {
					g.setBlendMode(1);
					g.setAlphaValue(jixu_count);
					g.drawTexture(jixu, 320, 440);
					g.setAlphaValue(255);
				}
        }
		else if(boolover){
			if(daxiao<4)
				g.drawTexture(over, 230-(daxiao-1)*(over.getWidth()>>1), 50, null, 0, null, daxiao, null);
			if(boolok1){
				g.drawTexture(jinbi, 50, 390);
				ALUtil.drawShuZiTouSuo(g, glod_zi, over_glod, 70, 392, 2, null);
				
				if(last_yanchi>10)g.drawTexture(over_img[4], 250, 190);
				if(last_yanchi>16)g.drawTexture(over_img[3], 360, 220);
				if(last_yanchi>22)g.drawTexture(over_img[2], 310, 240);

				if(last_yanchi>70){
					g.drawTexture(over_img[0], 470, 220);
					g.drawTexture(over_img[1], 550, 200);
				}
				if(last_yanchi>80&&Data.bool_herodie){
					g.drawTexture(over_img[5], 240, 120);
				}
				
			}
			
			if(last_yanchi>100) {
				g.setAlphaValue(jixu_count);
				g.drawTexture(jixu, 320, 420);
				g.setAlphaValue(255);
			}
		}
		} catch (Exception e) {}	
	}
	/**
	 * Shifts the sheet so the wanted cell lands in a 70x64 clip at (x, y). For example, id 13 is
	 * cell 12, which is column 2 and row 2, so the sheet is drawn at x-140, y-128.
	 */
	public void paint_zhuangbei(GLEx g,int x,int y,int id){
		g.setClip(x, y, 70, 64);
		if (id<61)
    			g.drawTexture(zhuangbei_img[0], x-(id-1)%5*70, y-(id-1)/5*64);
    	else if (id<116)
    		g.drawTexture(zhuangbei_img[1], x-(id-61)%5*70, y-(id-61)/5*64);
    	else
    		g.drawTexture(zhuangbei_img[2], x-(id-116)%5*70, y-(id-116)/5*64);
		g.setClip(0,0,800, 480);
	}
	/**
	 * In the card stage, handles the free first flip and the paid second flip. After the win or
	 * loss delay has passed, a tap also leaves the screen.
	 */
	public void MouseDown(int x,int y)
	{		
		if(boolfanpai)
		{
			// Taps count only after the cards have fully faded in and fewer than two flips have
			// been used.
			if (fanpai_count<2&&fanpai_alp==255){
				int ccc=0;
				// ccc records that this tap came during the paid-flip state.
				if(fanpai_count==1) ccc=fanpai_count;
				for(int i=0,pp=fanpai.length;i<pp;i++)
				{
					if(!fanpai[i].isBoolfan()){
						// Hit box is the card's centre x plus or minus half its width, and from
						// its top y down by its height.
						if((x>(fanpai[i].getX()-(fanpai[i].getW()>>1)))&&
								x<(fanpai[i].getX()+(fanpai[i].getW()>>1))&&
								y>(fanpai[i].getY())&&
								y<(fanpai[i].getY()+fanpai[i].getH())
								){
							if(fanpai_count==1){
								// Second flip charges fanpai_zuanshi2 through ALUtil.buyok; if the
								// purchase is refused, a toast is shown and no card turns.
								if(ALUtil.buyok(0, fanpai_zuanshi2))
								{
									fanpai_index[1]=i+1;
									// If the first card gave equipment, the second flip always
									// gives diamonds.
									if(fanpai_id[0]>2) fanpai_id[1]=2;
									else fanpai_id[1]=DataBaoLv.fanpai2();
									switch (fanpai_id[1]) {
									case 1:
										// Gold from the paid flip is three times half the win
										// gold, for example 2130/2*3 = 3195.
										fanpai_jinbi[1]=win_glod/2*3;
										Data.GLOD+=fanpai_jinbi[1];
										fanpai[i].setBoolfan(true,1);
										break;
									case 2:
										fanpai[i].setBoolfan(true,2);
										if(Data.play_guanka==Data.this_guanka) fanpai_zuanshi[1]=Data.play_guanka/6*10+50;
										else fanpai_zuanshi[1]=Data.play_guanka/12*5+20;
										Data.ZUANSHI+=fanpai_zuanshi[1];
										break;
									case 3:
										fanpai[i].setBoolfan(true,0);
										fanpai_zhuangbei[1]=DataBaoLv.set_zhuangbei(5, Data.play_guanka);
										break;
									case 4:
										fanpai[i].setBoolfan(true,0);
										fanpai_zhuangbei[1]=DataBaoLv.set_zhuangbei(6, Data.play_guanka);
										break;
									case 5:
										if(top_zhuangbei==1)
										{
											fanpai[i].setBoolfan(true,4);
											fanpai_zhuangbei[1]=DataBaoLv.set_zhuangbei(8, Data.play_guanka);
										}
										else {
											fanpai[i].setBoolfan(true,3);
											fanpai_zhuangbei[1]=DataBaoLv.set_zhuangbei(7, Data.play_guanka);
										}
										ALUtilSound.StartSound("fanpaigood.ogg", 1f);
										break;
									}
									if(fanpai_id[1]<5) ALUtilSound.StartSound("choujiang0.ogg",1f);
								}
								else {
									ALUtil.showToast(MyActivity.am, "钻石不足", Toast.LENGTH_SHORT);
								}
							} 
							else {
								if(fanpai_count==0){
									// First flip is free; its reward kind comes from
									// DataBaoLv.fanpai1 and pays less than the same kind on the
									// paid flip.
									fanpai_id[0]=DataBaoLv.fanpai1();
										fanpai_index[0]=i+1;
										switch (fanpai_id[0]) {
										case 1:
											fanpai[i].setBoolfan(true,1);
											fanpai_jinbi[0]=win_glod/2;
											Data.GLOD+=fanpai_jinbi[0];
											break;
										case 2:
											fanpai[i].setBoolfan(true,2);
											if(Data.play_guanka==Data.this_guanka) fanpai_zuanshi[0]=Data.play_guanka/6*10+30;
											else fanpai_zuanshi[0]=Data.play_guanka/12*5+10;
											Data.ZUANSHI+=fanpai_zuanshi[0];
											break;										
										case 3:
											fanpai[i].setBoolfan(true,0);
											fanpai_zhuangbei[0]=DataBaoLv.set_zhuangbei(5, Data.play_guanka);
											break;
										case 4:
											fanpai[i].setBoolfan(true,0);
											fanpai_zhuangbei[0]=DataBaoLv.set_zhuangbei(6, Data.play_guanka);
											break;
										case 5:
											if(top_zhuangbei==1)
											{
												fanpai[i].setBoolfan(true,4);
												fanpai_zhuangbei[0]=DataBaoLv.set_zhuangbei(8, Data.play_guanka);
											}
											else {
												fanpai[i].setBoolfan(true,3);
												fanpai_zhuangbei[0]=DataBaoLv.set_zhuangbei(7, Data.play_guanka);
											}
											ALUtilSound.StartSound("fanpaigood.ogg", 0.5f);
											ALUtilSound.StartMediaSound("choujiang4.ogg");
											break;
										}
										if(fanpai_id[0]<5) ALUtilSound.StartSound("choujiang0.ogg",1f);
								}
							}		
							fanpai_count++;	
							break;
						}	
					}
				}
				// Any tap made in the paid-flip state, whether it hits or misses and whether it is
				// paid or not, closes the card stage by forcing the count to 2.
				if(ccc==1) fanpai_count=2;
				if(fanpai_count==4){
					for(int k=0,pp=fanpai.length;k<pp;k++){
						if(!fanpai[k].isBoolfan()){
							fanpai[k].setBoolgray(true);
						}
					}
				}
			}
		}
	// last_yanchi grows only after both flips, so a win can be left only more than 20 frames after
	// the card stage closes.
	if (boolwin&&last_yanchi>20){ 
		    if(Data.play_guanka==Data.this_guanka){
		    	Data.OPEN_INDEX=ALUtilNpcCheng.getOpenNpcCheng(Data.play_guanka);
		    	Data.this_guanka++;
		    	if(Data.this_guanka>53) Data.this_guanka=53;
    	        ALUtilRecord.setPreferences("thisguanka", Data.this_guanka);
		    }
		    boolean boolhave=false;
		    //把新获得的装备放入仓库空位，仓库里没有的同时记为新装备
			for(int i=0,j=0;j<Data.CangKu_OPENCOUNT;){
				if(Data.CANGKU[j]==0){
					if(Data.get_zhuangbei[i]!=0){
						Data.CANGKU[j]=Data.get_zhuangbei[i];
						if(!boolhave)
						{
							for(int jj=0;jj<Data.newget_zhuangbei.length;jj++)
							{
								if(Data.newget_zhuangbei[jj]==0){
									Data.newget_zhuangbei[jj]=Data.get_zhuangbei[i];
									break;
								}
							}
						}
						i++;
						if(i>3)  break;							
						boolhave=false;
						j++;
					}
					else break;
				}
				else{
					if(Data.get_zhuangbei[i]==Data.CANGKU[j]) boolhave=true;
					j++;
				}
			}
			// Storage is compacted before it is saved for the open slot count.
			Data.CANGKU=ALUtil.p_up(Data.CANGKU);
			ALUtilRecord.setmyrecord("cangku", Data.CANGKU, Data.CangKu_OPENCOUNT);
			last_yanchi=0;
			init_setHeroAttack();
			// First clear of level 53 switches to display 11 once and saves the finished flag;
			// every other win returns to display 2.
			if(!Data.booltongguan&&Data.play_guanka==53) {
				MyCanvas.mc.setDisplay(11);
				Data.booltongguan=true;
				ALUtilRecord.setPreferences(true, "tongguan");
			}	
			else MyCanvas.mc.setDisplay(2);
		}
		if(boolover&&last_yanchi>100){
			// A non-zero charge_index means a purchase is still pending, so repeated taps do not
			// open another one.
			if(Data.charge_index != 0)return;
			if(Data.bool_herodie){
				Data.charge_index = 21;//英雄
				// If the hero died, a revive is offered. Success restores hero and castle HP,
				// restarts the music and hides the overlay while staying in the level. Failure or
				// cancel returns to display 2, just as when the hero did not die.
				SmsPayFactory.getInstance().pay(MyActivity.am, 4, new SmsPayFactory.SmsPurchaseListener() {
					@Override
					public void onPurchaseSucceed() {
						Data.bool_herodie=false;
						hero.setHp(Data.startHeroHp, 0);
						game.playBgMusic();
						isVisable=false;
						castle.setHp(Data.startCastleHp);
						Data.charge_index = 0;
					}
					@Override
					public void onPurchaseInfo(String msg) {
						Data.charge_index = 0;
					}
					@Override
					public void onPurchaseFailed(String msg) {
						if(ALUtil.getRandomNumber(0, 2)==1)
							ALUtilSound.StartSound("overreturn.ogg",1f);
						init_setHeroAttack();
						MyCanvas.mc.setDisplay(2);
						Data.charge_index = 0;
					}
					@Override
					public void onPurchaseCanceld() {
						if(ALUtil.getRandomNumber(0, 2)==1)
							ALUtilSound.StartSound("overreturn.ogg",1f);
						init_setHeroAttack();
						MyCanvas.mc.setDisplay(2);
						Data.charge_index = 0;
					}	
				}, true);		
			}		
			else{
				if(ALUtil.getRandomNumber(0, 2)==1)
					ALUtilSound.StartSound("overreturn.ogg",1f);
				init_setHeroAttack();
				MyCanvas.mc.setDisplay(2);
				Data.charge_index = 0;
			}
		}
	}
	/**
	 * Runs only while Data.boolemo is set and clears it first, so the division is applied once.
	 * Both attacks are divided by 1 + jineng_ok_shuxing[7][1]/100; for example, a value of 50
	 * turns 300 into 200.
	 */
	public void init_setHeroAttack()
    {
    	if(Data.boolemo)
    	{
    		Data.boolemo=false;
			Data.HERO_ATTACK1=(int) (Data.HERO_ATTACK1/((float)((float)DataString.jineng_ok_shuxing[7][1]/100f)+1));
			Data.HERO_ATTACK2=(int) (Data.HERO_ATTACK2/((float)((float)DataString.jineng_ok_shuxing[7][1]/100f)+1));
			ALUtil.setHeroAttack();                    		
    	}
    }
	public void MouseUp(int x,int y)
	{
		
	}
}
