/*
 * Runs the main menu in two phases split by Data.BOOLOK2: a loading phase that loads sound groups
 * step by step while a percentage counts up, then a white fade into the menu itself, with a cloud
 * animation, changing hero faces, and share and enter buttons. init builds the textures and
 * widgets. logic advances state each frame, and paint draws it and also moves the shown percentage
 * forward. The pointer handlers only set flags that logic and paint read. Pressing enter starts a
 * black fade that switches to display 2. pointnull disposes the textures, so it must come after
 * the last logic and paint call.
 */
package MyGame.Menu;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataMap;
import MyGame.Tool.HeiHei;
import MyGame.Tool.LoadSound;
import MyGame.Tool.MyImage_Gray;
import MyGame.Tool.Yun;

import android.content.Intent;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.miriza.ruigame.MyActivity;
import com.miriza.ruigame.MyCanvas;
import com.miriza.ruigame.MyGameMain;

import java.util.HashMap;
import java.util.Map;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Menu extends MyGameMain{
	private LTexture []yun=new LTexture[3];
	private LTexture [] herelian=new LTexture[3];
	private LTexture []title=new LTexture[3];
	private int title_count;
	private boolean boolyun;
	private LTexture img,bgin,bg,herex;
	private MyImage_Gray share,img_enter;
	private SoundAndMusic soundmusic;
	private float f_len,f_bg2count;
	private float f_speed,rotation;
	/**
	 * alp_value is the black overlay alpha drawn in the menu phase. jiazai_count is the loading
	 * target percentage, and xianjiazai_count is the shown percentage, which logic also uses as
	 * its switch key.
	 */
	private int alp_value,yang_count,herobiaoqing_index,ok_count,jiazai_count,xianjiazai_count,yanchi_count;
	private boolean boolyang,boolenter,boolhei,boolshare,boolok1;
	private HeiHei myhei1;
	private Yun myyun;
	@Override
	public void init() {
		bg=new LTexture("assets/menu/bg.jpg");
		bgin=new LTexture("assets/menu/bgin.png");
		share=new MyImage_Gray("menu/share.png", 670, 360);
		soundmusic=new SoundAndMusic();
		img=new LTexture("assets/menu/2.jpg");
		for(int i=0;i<title.length;i++){
			title[i]=new LTexture("assets/menu/title ("+(i+1)+").png");
			herelian[i]=new LTexture("assets/menu/herobiaoqing ("+(i+1)+").png");
		}
		for(int i=0;i<yun.length;i++){
			yun[i]=new LTexture("assets/menu/yun ("+(i+1)+").png");
		}
		herex=new  LTexture("assets/menu/hero (1).png");
		myyun=new Yun(yun);
		// When loading already finished on an earlier visit, the cloud starts in its finished
		// state and the menu is usable at once.
		if(Data.BOOLOK2){
			myyun.setBoolok(true);
		}
		myhei1=new HeiHei(img, 240f, 120f, 1f, -0.02f);
		f_bg2count=1f;
		img_enter=new MyImage_Gray("menu/enter.png", 170, 350);
		boolyun=true;
		f_speed=0.00025f;
		// Starting at 20 leaves a faint black overlay over the menu phase until enter is pressed.
		alp_value=20;
		// An index of -1 means no face is chosen, so paint draws herex and no title.
		herobiaoqing_index=-1;
		// One request is sent each time the menu is initialised.
		add_allOnLine("http://counter.example:3999/addonlinenumber");
	}

	@Override
	public void pointnull() {
		for (int i = 0; i < title.length; i++) {
			title[i].dispose();
			title[i]=null;
			herelian[i].dispose();
			herelian[i]=null;
		}
		title=null;
		herelian=null;
		bg.dispose();
		bg=null;
		bgin.dispose();
		bgin=null;
		img.dispose();
		img=null;
		yun[0].dispose();
		yun[0]=null;
		yun[1].dispose();
		yun[1]=null;
		yun[2].dispose();
		yun[2]=null;
		myyun=null;
		myhei1=null;
		share.pointnull();
		share=null;
		herex.dispose();
		herex=null;
		img_enter.pointnull();
		img_enter=null;
		// soundmusic is released but keeps its reference.
		soundmusic.pointnull();
	}
	// Posts this device's id to the online counter.
	public void add_allOnLine(String url) {
		StringRequest postRequest = new StringRequest(Request.Method.POST, url,new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
			}
		}, new Response.ErrorListener(){
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
			}

		}) {
			@Override
			protected Map getParams() {
				Map params = new HashMap();
				if (DataMap.imei!=null) {
					params.put("imei",  DataMap.imei);
				}else{
					params.put("imei",  "sha"+ALUtil.getRandomNumber(1, 100000));
				}
				return params;
			}
		};
		// The response body is ignored, and only errors are printed.
		MyActivity.am.getVolley().add(postRequest);
	}
	@Override
	public void logic() {
		if (!Data.BOOLOK2) {
			if (boolok1) {
				myhei1.logic();
			}else{
				// loads the sounds step by step while the percentage counts up
				switch (xianjiazai_count) {
				case 0:
					LoadSound.load1();
					jiazai_count=18;
					break;
				case 18:
					LoadSound.load2();
					jiazai_count=38;
					// The opening flag picks a random menu track, and otherwise track 1 plays.
					if (Data.boolkaichang) {
						int cc=ALUtil.getRandomNumber(0, 3);
						ALUtilSound.StartMediaSound("menu_re"+cc+".ogg");
					}else{
						ALUtilSound.StartMediaSound("menu_re1.ogg");
					}
					break;
				case 38:
					LoadSound.load3();
					jiazai_count=67;
					break;
				case 67:
					LoadSound.load4();
					jiazai_count=100;
					break;
				case 100:
					LoadSound.load5();
					boolok1=true;
					// Setting 101 hides the percentage text, and boolok1 keeps this switch from
					// running again.
					jiazai_count=101;
					if (!Data.booldonghua) {
						try {
							// The sleep blocks whatever thread calls logic for 1.5 s before the
							// display changes.
							Thread.sleep(1500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						MyCanvas.mc.setDisplay(10);
					}
					break;
				default:
					break;
				}
			}
			// Once myhei1 has faded out, the white overlay drops by 0.04 per frame, going from 1
			// to 0 in 25 frames, and then the menu phase begins.
			if (myhei1.getAlp()==0f) {
				f_bg2count-=0.04f;
				if(f_bg2count<=0){
					f_bg2count=0f;
					Data.BOOLOK2=true;
				}
			}
		}else{
			// After a qualifying pointer move, face 2 appears once four more frames have passed.
			if (boolyang) {
				if (herobiaoqing_index!=2) {
					yanchi_count++;
					if (yanchi_count>3) {
						herobiaoqing_index=2;
						yanchi_count=0;
					}
				}
			}else{
				// After the cloud finishes, a random face is picked once 26 frames have passed.
				if (myyun.isBoolok()) {
					if (herobiaoqing_index==-1) {
						yanchi_count++;
						if (yanchi_count>25) {
							herobiaoqing_index=ALUtil.getRandomNumber(0, 2);
							yanchi_count=0;
						}
					}
				}else{
					// Until the cloud finishes, f_len swings between about 0 and 0.016 in steps of
					// 0.00025, giving the pulse scale used in paint.
					f_len+=f_speed;
					if (f_len>0.016||f_len<0) {
						f_speed=-f_speed;
					}
				}
			}
			// Face 2 and its title stay for 121 frames, then a random face replaces them and
			// boolyang clears.
			if (herobiaoqing_index==2) {
				title_count++;
				if (title_count>120) {
					herobiaoqing_index=ALUtil.getRandomNumber(0, 2);
					boolyang=false;
					title_count=0;
				}
			}
			// With 401 frames of no presses, a finished cloud restarts and the hero goes back to
			// pulsing.
			ok_count++;
			if (ok_count>400) {
				if (myyun.isBoolok()) {
					myyun.init();
					ok_count=0;
					f_len=0;
					yanchi_count=0;
					herobiaoqing_index=-1;
				}
			}
			myyun.logic();
			if (boolhei) {
				// alp_value goes -10, 25, 60 and on to 235 in seven steps, so the fade takes seven
				// frames before display 2.
				alp_value+=35;
				if (alp_value>230) {
					alp_value=235;
					MyCanvas.mc.setDisplay(2);
				}
			}
		}
	}
	@Override
	public void paint(GLEx g) {
		try{
		    g.setBlendMode(8);
		    // The rotation grows without bound, turning the background a little each frame.
		    rotation+=0.04f;
		    g.drawTexture(bg, -78f, -238f, rotation);
			g.drawTexture(bgin, 0, 0);
			if (myyun.isBoolok()) {
				if (herobiaoqing_index!=-1) {
					g.drawTexture(herelian[herobiaoqing_index], 207, 60);
				}else{
					g.drawTexture(herex, 207, 60);
				}
				soundmusic.paint(g);
				if(boolshare){
					share.paint_gray(g,0f,1f,1f);
				}else{
					share.paint(g);
				}
				if (boolenter) {
					img_enter.paint_gray(g,0f,1f,1f);
				}else{
					img_enter.paint(g);
				}
			}else{
				// The texture is scaled by 1+f_len and shifted by half its size times f_len, so it
				// grows about its centre.
				g.drawTexture(herex, 207-(herex.getWidth()>>1)*f_len, 60-(herex.getHeight()>>1)*f_len,null, 0, null, 1f+f_len, null);
			}
			if(boolyang){
				if (herobiaoqing_index==2) {
					g.drawTexture(title[herobiaoqing_index], 470, 65);
				}
			}else{
				if (myyun.isBoolok()) {
					if (herobiaoqing_index!=-1) {
						g.drawTexture(title[herobiaoqing_index], 470, 75);
					}
				}
			}
			g.setBlendMode(1);
			myyun.paint(g);
			if (!Data.BOOLOK2) {
				g.setAlpha(f_bg2count);
				g.setColor(LColor.white);
				g.fillRect(0, 0, 800, 480);
				g.setAlpha(1f);
				if (myhei1.getAlp()!=0f) {
					myhei1.paint(g);
				}
				// The percentage is advanced here rather than in logic, so the load pace follows
				// the paint calls.
				if (jiazai_count!=101) {
					xianjiazai_count++;
					if (xianjiazai_count>jiazai_count) {
						xianjiazai_count=jiazai_count;
					}
					g.drawString("二次元加载中:"+xianjiazai_count+"%", 340, 450, LColor.black);
				}
			}else{
				g.setAlphaValue(alp_value);
				g.setColor(LColor.black);
				g.fillRect(0, 0, 800, 480);
				g.setAlphaValue(255);
				g.resetColor();
			}
		}catch (Exception e) {
		}
	}
	
	@Override
	public void MouseDown(int x, int y) {
		// Any press resets the idle counter that restarts the cloud.
		ok_count=0;
		if (!boolhei) {
			if (Data.BOOLOK2) {
				if (!myyun.isBoolnull()) {
					myyun.setBoolnull(true);
				}
				if (myyun.isBoolok()) {
					// A press only marks a button as pressed, and paint then draws it gray. The
					// action happens in MouseUp.
					if (x>img_enter.getX()&&x<img_enter.getX()+img_enter.getW()&&y>img_enter.getY()&&y<img_enter.getY()+img_enter.getH()) {
						boolenter=true;
					}else if (x>share.getX()&&x<share.getX()+share.getW()&&y>share.getY()&&y<share.getY()+share.getH()) {
						boolshare=true;
					}else{
						soundmusic.MouseDown(x, y);
					}
				}
			}
		}
	}

	@Override
	public void MouseUp(int x, int y) {
		ok_count=0;
		// An action fires only when both the press and the release fall inside the same button.
		// Both flags are then cleared, so dragging off a button cancels it.
		if (boolenter&&x>img_enter.getX()&&x<img_enter.getX()+img_enter.getW()&&y>img_enter.getY()&&y<img_enter.getY()+img_enter.getH()) {
			boolhei=true;
			// This makes the fade start at -10, and logic adds 35 per frame.
			alp_value=-10;
			ALUtilSound.StartSound("enter0.ogg", 1f);
		}else if(boolshare&&x>share.getX()&&x<share.getX()+share.getW()&&y>share.getY()&&y<share.getY()+share.getH()) {
			// Opens the system chooser for sharing a fixed plain-text message.
			Intent intent=new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
			intent.putExtra(Intent.EXTRA_TEXT, "两个天朝宅学生初制作的大游戏！弹幕护体，妹控福利，自古英雄出CP！秦始皇亲自领队，携领众多动漫、游戏宅大闹二次元！我们只制作情怀游戏，拼的是业界良心！        最新下载地址：http://app.apk8.com/2ciyuan.apk");  
			MyActivity.am.startActivity(Intent.createChooser(intent, MyActivity.am.getTitle()));
		}
		boolenter=false;
		boolshare=false;
	}

	@Override
	public void MouseMove(int x, int y) {
		// Moving over either hero rectangle counts up, and on the 16th move boolyang is set. A
		// sound plays when the random draw returns 1.
		if (myyun.isBoolok()&&!boolyang&&(x>310&&x<470&&y>70&&y<240||x>420&&x<555&&y>200&&y<380)) {
			yang_count++;
			if (yang_count>15) {
				boolyang=true;
				if (ALUtil.getRandomNumber(0, 3)==1) {
					ALUtilSound.StartMediaSound("menu_mo ("+ALUtil.getRandomNumber(1, 5)+").ogg");
				}
				yang_count=0;
			}
		}
	}

}
