/*
 * Runs the boss campaign selection screen, a three-page carousel whose current page is
 * Data.bossguanka_index. init loads textures, builds three rows of boss drops from one computed
 * row, and sends three POST requests whose replies fill the per-campaign player counts. logic runs
 * the slide animation that MouseUp starts, and paint draws the current page, its numbers and drops
 * shifted by mapx. MouseDown only marks which button was pressed; MouseUp acts only if the release
 * lands on that same button, then clears every press flag.
 */
package MyGame.Menu;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataBaoLv;
import MyGame.Tool.MyImage_Gray;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.miriza.ruigame.MyActivity;
import com.miriza.ruigame.MyCanvas;
import com.miriza.ruigame.MyGameMain;

import java.util.HashMap;
import java.util.Map;

import loon.core.graphics.LFont;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;
import loon.core.input.LTransition;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectGuoDu extends MyGameMain
{//BOSS关选择界面
	private LTexture bg;//背景图

	private MyImage_Gray ret1,game1;//返回，开始游戏

	private MyImage_Gray enter[]=new MyImage_Gray[2];//左右箭头
	/**
	 * Arrow texture shared by both arrow buttons; the right arrow is built from enterx.flip(true,
	 * false), mirrored horizontally.
	 */
	private LTexture enterx;

	private LTexture bosstitle;//BOSS标题
	private LTexture shuzi;
	private LTexture title;//标题

	/**
	 * boolok marks the second half of a slide: false while the old page leaves, true while the new
	 * page comes in from the other side.
	 */
	private boolean boolleft,boolok;//左半部移动
	private float move_speed;//左半部速度
	private int mapx;//左半部地图位置
	private boolean boolright;//右半部移动
	private LTexture bgx[]=new LTexture[3];

	private boolean boolreturn;//退出
	private boolean boolgame;//下一个游戏
	private boolean boolenter1;
	private boolean boolenter2;
	private LTexture title1;
	private LTexture title2;
	private LTexture title3;
	
	private LTexture jun[]=new LTexture[3];//老板掉落的装备
	private int zhuangbei_count;//BOSS战役全部装备总数
	/**
	 * One row of up to five item ids per campaign; a zero ends the row for both hunluan and paint.
	 */
	private int wingetzhuangbei[][]=new int[3][5];
	/**
	 * Reset to 0 when a slide ends; an arrow press starts a new slide only once this exceeds 15.
	 */
	private int yanchi_index;//延迟函数 index
	private LTexture shuzi_img;
	/**
	 * Player counts for the three campaigns, filled by the network replies; they stay 0 until a
	 * reply arrives.
	 */
	private int playguanka_count[]=new int[3];
	//--------------------------------
		public SelectGuoDu(){
			
		}
	//--------------------------------
	public void init() 
	{
		bg=new LTexture("assets/guodu/bg.jpg");
		ret1=new MyImage_Gray("Vave/ret0.png", 8,395);
		game1=new MyImage_Gray("Vave/game1.png", 675,395);
		enterx=new LTexture("assets/guodu/enter.png");
		bosstitle=new LTexture("assets/guodu/boss1.png");
		shuzi=new LTexture("assets/guodu/shuzi.png");
		title=new LTexture("assets/guodu/title.png");
		title1=new LTexture("assets/guodu/title1.png");
		title2=new LTexture("assets/guodu/title2.png");
		title3=new LTexture("assets/guodu/title3.png");
		shuzi_img=new LTexture("assets/guodu/zi.png");
		for(int i=0;i<jun.length;i++)
			jun[i]=new LTexture("assets/vavehero/cangku/jun"+(i+1)+".png");
		enter[0]=new MyImage_Gray(enterx,20,190);
		enter[1]=new MyImage_Gray(enterx.flip(true, false),690,190);
		for(int i=0;i<bgx.length;i++)
			bgx[i]=new LTexture("assets/guodu/bg"+(i+1)+".png");
		// Start on the first campaign, since the drop rows below are keyed to that order.
		Data.bossguanka_index=0;
		zhuangbei_count=3;
		// Only row 0 comes from the drop table; rows 1 and 2 are derived from it by hunluan, so
		// those calls must come after this.
		wingetzhuangbei[0]=DataBaoLv.all_zhuangbei(Data.bossguanka_index+7, Data.play_guanka);
		// Slots 0 to 2 are counted as present; each nonzero slot 3 or 4 adds one, giving 3, 4 or
		// 5, which selects the swap pattern in hunluan.
		if(wingetzhuangbei[0][3]!=0)
			zhuangbei_count++;
		if(wingetzhuangbei[0][4]!=0)
			zhuangbei_count++;
		
		hunluan(1);
		hunluan(2);
		// One request per campaign, for level ids play_guanka, +100 and +200; replies can arrive
		// in any order, so onResponse matches the returned levelID rather than relying on call
		// order.
		getPlay_GuanKa_Number("http://levels.example:3999/getlevelnenumber",Data.play_guanka);
		getPlay_GuanKa_Number("http://levels.example:3999/getlevelnenumber",Data.play_guanka+100);
		getPlay_GuanKa_Number("http://levels.example:3999/getlevelnenumber",Data.play_guanka+200);
	}
	/**
	 * Posts levelID=guanka_count to url through the activity's Volley queue and returns at once;
	 * the reply is handled later by the listener.
	 */
	public void getPlay_GuanKa_Number(String url,final int guanka_count){
		  StringRequest postRequest = new StringRequest(Request.Method.POST, url,
			        new Response.Listener<String>() {
			            @Override
			            public void onResponse(String response) {
			              try {
							JSONObject object=new JSONObject(response);
							// The slot is chosen by the levelID echoed in the reply, and any other
							// id is ignored. Example: with play_guanka 5, a reply with levelID 105
							// fills playguanka_count[1].
							int myplay=object.getInt("levelID");
							if(myplay==Data.play_guanka){
								playguanka_count[0]=object.getInt("levelUserNumber");
								if(playguanka_count[0]>99999){
									playguanka_count[0]=99999;
								}
							}else if(myplay ==Data.play_guanka+100){
								playguanka_count[1]=object.getInt("levelUserNumber");
								if(playguanka_count[1]>99999){
									playguanka_count[1]=99999;
								}
							}else if(myplay ==Data.play_guanka+200){
								playguanka_count[2]=object.getInt("levelUserNumber");
								if(playguanka_count[2]>99999){
									playguanka_count[2]=99999;
								}
							}
						} catch (JSONException e) {
							// A malformed reply or a missing key leaves the count unchanged.
							e.printStackTrace();
						}
			            }
			        },
			        new Response.ErrorListener() {
			            @Override
			            public void onErrorResponse(VolleyError error) {
			                // Failures are only logged; the count keeps its previous value.
			                error.printStackTrace();
			            }
			        }) {
			    @Override
			    protected Map<String, String> getParams(){
			        Map<String, String>  map = new HashMap<String, String>();
			          map.put("levelID", guanka_count+"");
			        return map;
			    }     
			};
			MyActivity.am.getVolley().add(postRequest);
	  }

	/**
	 * Disposes every texture and image this screen loaded; jun itself is set to null while bgx
	 * keeps its array with null entries, so the screen cannot be painted again without another
	 * init.
	 */
	public void pointnull() 
	{
		for(int i=0;i<jun.length;i++){
			jun[i].dispose();
			jun[i]=null;
		}
		jun=null;
		shuzi_img.dispose();
		shuzi_img=null;
		bg.dispose();
		bg=null;
		ret1.pointnull();
		ret1=null;
		game1.pointnull();
		game1=null;
		enterx.dispose();
		enterx=null;
		bosstitle.dispose();
		bosstitle=null;
		shuzi.dispose();
		shuzi=null;
		title.dispose();
		title=null;
		title1.dispose();
		title1=null;
		title2.dispose();
		title2=null;
		title3.dispose();
		title3=null;
		enter[0].pointnull();
		enter[0]=null;
		enter[1].pointnull();
		enter[1]=null;
		for(int i=0;i<bgx.length;i++)
		{
			bgx[i].dispose();
			bgx[i]=null;
		}
	}
	public LTransition onTransition() {
		return LTransition.newEmpty();

	}
	//由第一组装备生成另外两组并调换顺序
	public void hunluan(int id){
		int ccc;
		int pp1=wingetzhuangbei[0].length;
		switch(id){
			case 1:
				for(int i=0;i<pp1;i++){
					if(wingetzhuangbei[0][i]==0)
						break;
					wingetzhuangbei[1][i]=wingetzhuangbei[0][i]+1;
				}
				// Example with row 0 = a,b,c: row 1 becomes c+1,b+1,a+1; with four items the next
				// swap gives d+1,b+1,a+1,c+1, and with five the two swaps give
				// d+1,e+1,a+1,c+1,b+1.
				ccc=wingetzhuangbei[1][0];
				wingetzhuangbei[1][0]=wingetzhuangbei[1][2];
				wingetzhuangbei[1][2]=ccc;
				if(zhuangbei_count==4)
				{
					ccc=wingetzhuangbei[1][3];
					wingetzhuangbei[1][3]=wingetzhuangbei[1][0];
					wingetzhuangbei[1][0]=ccc;
				}
				if(zhuangbei_count==5)
				{
					ccc=wingetzhuangbei[1][4];
					wingetzhuangbei[1][4]=wingetzhuangbei[1][1];
					wingetzhuangbei[1][1]=ccc;
					ccc=wingetzhuangbei[1][3];
					wingetzhuangbei[1][3]=wingetzhuangbei[1][0];
					wingetzhuangbei[1][0]=ccc;
				}
				break;
			case 2:
				for(int i=0;i<pp1;i++){
					if(wingetzhuangbei[0][i]==0)
						break;
					wingetzhuangbei[2][i]=wingetzhuangbei[0][i]+2;
				}
				// These two swaps rotate the first three: a,b,c becomes b,c,a (each plus 2); four
				// items then give b,d,a,c and five give e,d,a,c,b.
				ccc=wingetzhuangbei[2][0];
				wingetzhuangbei[2][0]=wingetzhuangbei[2][1];
				wingetzhuangbei[2][1]=ccc;
				ccc=wingetzhuangbei[2][1];
				wingetzhuangbei[2][1]=wingetzhuangbei[2][2];
				wingetzhuangbei[2][2]=ccc;
				if(zhuangbei_count==4)
				{
					ccc=wingetzhuangbei[2][3];
					wingetzhuangbei[2][3]=wingetzhuangbei[2][1];
					wingetzhuangbei[2][1]=ccc;
				}
				if(zhuangbei_count==5)
				{
					ccc=wingetzhuangbei[2][4];
					wingetzhuangbei[2][4]=wingetzhuangbei[2][0];
					wingetzhuangbei[2][0]=ccc;
					ccc=wingetzhuangbei[2][3];
					wingetzhuangbei[2][3]=wingetzhuangbei[2][1];
					wingetzhuangbei[2][1]=ccc;
				}
				break;
		}
	}
	public void logic() 
	{
		// Counts every tick, including during a slide; MouseUp reads it as a delay before the next
		// slide.
		yanchi_index++;
		if(boolleft)//左半部移动
		{
			// Speed grows by 18 per tick, so the offset after n ticks is 18*n*(n+1)/2: 990 after
			// 10 ticks and 1188 after 11, so the old page leaves in 11 ticks.
			move_speed+=18;
			mapx+=move_speed;
			if(boolok==false)
			{
				// Past 1000 px the page is fully off: switch to the previous campaign, wrapping 0
				// to 2, and restart at -600 so the new page slides in from the left.
				if(mapx>800+200)
				{
					Data.bossguanka_index--;
					if(Data.bossguanka_index<0)
						Data.bossguanka_index=2;
					move_speed=0;
					mapx=-600;
					boolok=true;	
				}
				
			}
			else
			{
				// From -600 the same acceleration covers 648 px in 8 ticks, reaching mapx 48,
				// which is snapped to 0 to end the slide.
				if(mapx>=0)
				{
					mapx=0;
					move_speed=0;
					boolok=false;
					boolleft=false;
					// Resetting the counter makes the next arrow press wait more than 15 ticks.
					yanchi_index=0;
				}	
			}
		}
		if(boolright)//右半部移动
		{
			move_speed+=18;
			// Mirror of the left slide: the page moves left, past -1000 the next campaign is
			// chosen (wrapping 2 to 0), and it enters from +600.
			mapx-=move_speed;
			if(boolok==false)
			{
				if(mapx<-800-200)
				{	
					Data.bossguanka_index++;
					if(Data.bossguanka_index>2)
						Data.bossguanka_index=0;
					move_speed=0;
					mapx=600;
					boolok=true;
				}	
			}
			else
			{
				if(mapx<=0)
				{
					mapx=0;
					move_speed=0;
					boolok=false;
					boolright=false;	
					yanchi_index=0;
				}
				
			}
			
		}
	}

	public void paint(GLEx g) 
	{
		//背景
		g.setBlendMode(8);
		g.drawTexture(bg,0,0);
		//战役选择区域
		if(boolleft||boolright)//如果有移动
			g.setAlpha(0.7f);
		// Clip to the panel at x 120, y 50, sized as the first page background, so the sliding
		// page is cut off at the panel edges.
		g.setClip(160-40,50, bgx[0].getWidth(),  bgx[0].getHeight());
		g.setFont(LFont.getFont(18));
		switch(Data.bossguanka_index)
		{
			case 0:		
				g.drawTexture(bgx[0], mapx+160-40, 50);
				g.drawTexture(shuzi,mapx+160-40,50);
				g.drawTexture(title1,mapx+160-40,50);
				// Numbers are drawn only while idle: the player count and a fixed per-campaign
				// value of 10, 20 or 30.
				if(boolleft==false&&boolright==false)
				{
					ALUtil.drawShuZiSuo(g, shuzi_img, playguanka_count[0], mapx+455, 162, 2, null);
					ALUtil.drawShuZiSuo(g, shuzi_img, 10, mapx+615, 164, 2, null);
				}
				break;
			case 1:
				g.drawTexture(bgx[1], mapx+160-40,50);
				g.drawTexture(shuzi,mapx+160-40,50);
				g.drawTexture(title2,mapx+160-40,50);
				if(boolleft==false&&boolright==false)
				{
					ALUtil.drawShuZiSuo(g, shuzi_img, playguanka_count[1], mapx+455, 162, 2, null);
					ALUtil.drawShuZiSuo(g, shuzi_img, 20, mapx+615, 164, 2, null);
				}
				break;
			case 2:
				g.drawTexture(bgx[2], mapx+160-40,50);
				g.drawTexture(shuzi,mapx+160-40,50);
				g.drawTexture(title3,mapx+160-40,50);
				if(boolleft==false&&boolright==false)
				{
					ALUtil.drawShuZiSuo(g, shuzi_img, playguanka_count[2], mapx+455, 162, 2, null);
					ALUtil.drawShuZiSuo(g, shuzi_img, 30, mapx+615, 164, 2, null);
				}
				break;
		}
			
		g.resetFont();
		// Still inside the panel clip, so these titles slide and get cut off with the page.
		g.drawTexture(bosstitle,mapx+130,40);
		g.drawTexture(title, mapx+320, 80);
		// Clip and alpha are restored so the arrows, drops and buttons draw in full.
		g.setClip(0, 0, 800, 480);
		g.setAlpha(1.0f);

		if(boolenter1){
			enter[0].paint_lightgray(g,0, 2f, 1.01f);
		}else{
			enter[0].paint(g);	
		}
		if(boolenter2){
			enter[1].paint_lightgray(g, 0, 2f, 1.01f);	
		}else{
			enter[1].paint(g);
		}
		if(boolleft==false&&boolright==false){//如果没有 绘制 老板装备
			// Drops are drawn only while idle, in 80 px steps from x 270, stopping at the first
			// zero id.
			int pp=wingetzhuangbei[Data.bossguanka_index].length;
			for(int i=0;i<pp;i++){
				if(wingetzhuangbei[Data.bossguanka_index][i]==0)//如果为零 不绘制
					break;
				// Each icon gets its own 70x64 clip so only one cell of the sheet shows.
				g.setClip(270+i*80+mapx,330, 60+10, 64);
				// Ids below 61 use the armour sheet starting at id 1, below 116 the weapon sheet
				// starting at 61, the rest the accessory sheet starting at 116; the offset picks
				// column offset%5 and row offset/5, and the sheet is shifted so that cell lands in
				// the clip. Example: id 67 is weapon offset 6, column 1, row 1, so the sheet is
				// drawn 70 px left and 64 px up.
				if(wingetzhuangbei[Data.bossguanka_index][i]<61)//盔甲
				{
					g.drawTexture(jun[0], 270+i*80+mapx-((wingetzhuangbei[Data.bossguanka_index][i]-1)%5)*(60+10), 330-(((wingetzhuangbei[Data.bossguanka_index][i]-1)/5)*64));
				}else if(wingetzhuangbei[Data.bossguanka_index][i]<116)//武器
				{
					g.drawTexture(jun[1], 270+i*80+mapx-((wingetzhuangbei[Data.bossguanka_index][i]-61)%5)*(60+10), 330-(((wingetzhuangbei[Data.bossguanka_index][i]-61)/5)*64));
				}else//饰品
				{
					g.drawTexture(jun[2], 270+i*80+mapx-((wingetzhuangbei[Data.bossguanka_index][i]-116)%5)*(60+10), 330-(((wingetzhuangbei[Data.bossguanka_index][i]-116)/5)*64));
				}
				g.setClip(0, 0, 800, 480);
			}
		}
		
		if(boolreturn){//返回
			ret1.paint_gray(g,0, 2f, 1f);
		}else{
			ret1.paint(g);	
		}
		if(boolgame){//下一步
			game1.paint_gray(g,0, 2f, 1f);
		}else{
			game1.paint(g);
		}
	}
	public void MouseMove(int x, int y)
	{		
	}

	public void MouseDown(int x, int y) 
	{
		// Bounds are strict and the first matching button wins; only a flag is set here, so
		// nothing happens until release.
		if(x>ret1.getX()&&x<ret1.getX()+ret1.getW()&&y>ret1.getY()&&y<ret1.getY()+ret1.getH()){//退出
			boolreturn=true;	
		}else if(x>game1.getX()&&x<game1.getX()+game1.getW()&&y>game1.getY()&&y<game1.getY()+game1.getH()){//下一步
			boolgame=true;	
		}else if(x>enter[0].getX()&&x<enter[0].getX()+enter[0].getW()&&y>enter[0].getY()&&y<enter[0].getY()+enter[0].getH()){//左箭头
			boolenter1=true;
		}else if(x>enter[1].getX()&&x<enter[1].getX()+enter[1].getW()&&y>enter[1].getY()&&y<enter[1].getY()+enter[1].getH()){//右箭头
			boolenter2=true;
		}
	}

	public void MouseUp(int x, int y) 
	{
		// Acts only if the press started on this button and the release is still inside it; back
		// and start switch screens with setDisplay(4) and setDisplay(7).
		if(boolreturn&&x>ret1.getX()&&x<ret1.getX()+ret1.getW()&&y>ret1.getY()&&y<ret1.getY()+ret1.getH()){//退出
			MyCanvas.mc.setDisplay(4);
			ALUtilSound.StartSound("enter0.ogg",1.0f);
		}else if(boolgame&&x>game1.getX()&&x<game1.getX()+game1.getW()&&y>game1.getY()&&y<game1.getY()+game1.getH()){//下一步
			MyCanvas.mc.setDisplay(7);
			ALUtilSound.StartSound("enter0.ogg",1.0f);
		}else if(boolenter1&&x>enter[0].getX()&&x<enter[0].getX()+enter[0].getW()&&y>enter[0].getY()&&y<enter[0].getY()+enter[0].getH()){//左箭头
			// Ignored while a slide runs or within 16 ticks of the last one ending.
			if(boolleft==false&&boolright==false&&yanchi_index>15)
			boolleft=true;
		}else if(boolenter2&&x>enter[1].getX()&&x<enter[1].getX()+enter[1].getW()&&y>enter[1].getY()&&y<enter[1].getY()+enter[1].getH()){//右箭头
			if(boolleft==false&&boolright==false&&yanchi_index>15)
			boolright=true;
		}
		// Every press flag is cleared on release, so releasing outside the pressed button cancels
		// it.
		boolgame=false;
		boolreturn=false;
		boolenter1=false;
		boolenter2=false;

	}
}
