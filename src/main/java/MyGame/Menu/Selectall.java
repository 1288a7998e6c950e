/*
 * Runs the screen where the player chooses units and skills before a level and pays a jiecao cost
 * to start it, keeping the choices in the shared Data arrays. init loads textures, rescales enemy
 * stats through jisuan, starts music, asks a server for a player count and may start a tutorial
 * step; pointnull disposes what init loaded. MouseDown records which button or tile was pressed,
 * and MouseUp acts only when the release lands on the same one. Adding or removing a unit animates
 * its portrait through a PointToPoint that logic advances and paint draws. Once boolingame is set,
 * paint counts the shown jiecao down to the post-cost value and then switches display.
 */
package MyGame.Menu;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataString;
import MyGame.Tool.MyImage_Gray;
import MyGame.Tool.PointToPoint;
import MyGame.VaveHero.QueRen;

import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.miriza.ruigame.MyActivity;
import com.miriza.ruigame.MyCanvas;
import com.miriza.ruigame.MyGameMain;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;
import java.util.Map;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;
import loon.core.input.LTransition;

import org.json.JSONException;
import org.json.JSONObject;

public class Selectall extends MyGameMain
{
	private LTexture jiecao,querenk,shuzi_img,bg;
	private MyImage_Gray ret1,game1;
	private boolean boolreturn,boolgame,boolingame;
	/**
	 * jiecaoxiaohao is the level's jiecao cost; xianjiecao is the value shown while counting down,
	 * minjiecao its floor, and jiecao_speed the per-frame decrement; add_index and remove_index
	 * hold the 1-based skill tile or slot pressed in MouseDown, 0 when none.
	 */
	private int alp_index,jiecaoxiaohao,minjiecao,xianjiecao,jiecao_speed,add_index,remove_index;
	/**
	 * Length of one jiecao refill interval, in the same units as Data.starttime and Data.oldtime;
	 * time_logic divides the remainder by 1000 to show minutes and seconds.
	 */
	private Long maxtime = 300000l;
	private QueRen queren;
	private LTexture[] img_photo = new LTexture[11],img_photose = new LTexture[5],img_jineng = new LTexture[8];
	private PointToPoint point_to_point; 
	/**
	 * flyid is the 0-based unit whose portrait is flying, hidden from its slot meanwhile;
	 * xuanzhong_id is the slot to clear when a fly-back animation ends.
	 */
	private int flyid,xuanzhong_id;
	/**
	 * Player count from the server, 0 until a response arrives, which paint shows as dots.
	 */
	private int playguanka_count;
	/**
	 * Set only by a fly-back animation, so logic removes the unit from its slot when that
	 * animation finishes.
	 */
	private boolean bool_hui;
/**
 * Cost grows by 10 per boss tier: index 0 costs 10 with speed 1, index 2 costs 30 with speed 3, so
 * the countdown takes 10 frames. Portraits load only for owned units, the same test pointnull uses
 * to dispose them.
 */
@Override
public void init()
{
  bg = new LTexture("assets/selectall/bg.jpg");
  ret1 = new MyImage_Gray("Vave/ret0.png",8,400);
  game1 = new MyImage_Gray("Vave/game1.png",675,400);
  shuzi_img = new LTexture("assets/selectall/shuzi.png");
  querenk = new LTexture("assets/vavehero/querenk.png");
  jiecao = new LTexture("assets/selectall/"+(Data.bossguanka_index+1)+"0.png");
  jiecaoxiaohao = Data.bossguanka_index*10+10;
  xianjiecao = Data.JIECAO_COUNT;
  minjiecao = xianjiecao-jiecaoxiaohao;
  jiecao_speed = jiecaoxiaohao/10;
  for(int i=0;i<11;i++)
  {
	if(Data.MY_NPCLV[i]!=0)
	{
    img_photo[i] = new LTexture("assets/Vave/MHVave/"+(i+1)+".png");
	}
  }
  for(int i=0;i<5;i++)
  {
	img_photose[i] = new LTexture("assets/Vave/MHVave/se"+i+".png");   
  }

  for(int i=0,pp=img_jineng.length;i<pp;i++)
  {
   img_jineng[i] = new LTexture("assets/vavehero/wuji/jineng ("+(i+5)+").png");   
  }
  jisuan();
  ALUtilSound.StartMusic("music_selectallbg.mp3",true);
  getPlay_GuanKa_Number("http://game.example:3999/getlevelnenumber");
  
  // Tutorial step 112 shows on stage 0 when no unit is selected; otherwise step 113 shows on stage
  // 1 when no skill is selected, each only if its flag is unset.
  if(Data.this_guanka==0&&Data.XUANZHONG[0]==0)
  {
	  if(!Data.yindao_feiqiangzhivave[12])
	  {
		  MyCanvas.mc.set_yindaovave(112);
	  }
  }else{
 if(Data.this_guanka==1&&Data.jineng_xuanzhong[0]==0&&!Data.yindao_feiqiangzhivave[13])
 {
    MyCanvas.mc.set_yindaovave(113);	  
  }
}

}
// Scales enemy HP and attack by the current stage and boss difficulty.
public void jisuan()
{
  for(int i=0,pp = Data.DI_NPCHP.length;i<pp;i++)
	{
		if(i==16)
		{
 Data.DI_NPCHP[i] = (int)(DataString.npc_chu_hp[i]*(Data.play_guanka+1)*(Data.bossguanka_index*0.5f+1)-18000);
 Data.DI_NPCATTACK[i] = (int)(DataString.npc_chu_attack[i]*(Data.play_guanka/1.2f+1)*(Data.bossguanka_index*0.5f+1)-150);  
		}else{
 Data.DI_NPCHP[i] = (int)(DataString.npc_chu_hp[i]*(Data.play_guanka/2.4f+1)*(Data.bossguanka_index*0.5f+1));
 Data.DI_NPCATTACK[i] = (int)(DataString.npc_chu_attack[i]*(Data.play_guanka/4.1f+1)*(Data.bossguanka_index*0.5f+1));	  
		}
	}
}
/**
 * POSTs levelID as play_guanka plus 100 per boss tier (stage 7, tier 2 gives "207") and stores the
 * returned levelUserNumber, clamped to 99999. JSON and network errors are only printed, so the
 * count stays 0.
 */
public void getPlay_GuanKa_Number(String url)
{
	final StringRequest  postRequest = new StringRequest(Request.Method.POST, url,
            new Response.Listener<String>() {
                 
               @Override
                public void onResponse(String response) {

                  try
                 {
                 JSONObject object = new JSONObject(response);      
                 playguanka_count = object.getInt("levelUserNumber");    
				 if(playguanka_count>99999)
				 {
				  playguanka_count = 99999;  
				 }
                 }catch(JSONException e)
                  {
                   e.printStackTrace();
                   }	
                }
            },
			
 new Response.ErrorListener() {
                     
                    @Override
                    public void onErrorResponse(VolleyError error) {
                      error.printStackTrace();
                         
                     }
                 }) {
                      
                    @Override
                      protected Map getParams() {
                    Map params = new HashMap();
					params.put("levelID",""+(Data.play_guanka+Data.bossguanka_index*100));
					return params;
                 }
            };     
      MyActivity.am.getVolley().add(postRequest);  
	  }
/**
 * img_photo is disposed under the same MY_NPCLV test init used to load it, so only loaded entries
 * are touched.
 */
@Override
public void pointnull()
{
  jiecao.dispose();jiecao=null; 
  querenk.dispose();querenk=null;
  shuzi_img.dispose();shuzi_img=null;
  bg.dispose();bg=null;
  ret1.pointnull();ret1 = null;
  game1.pointnull();game1 = null;
  for(int i=0;i<11;i++)
  {
	if(Data.MY_NPCLV[i]!=0)
	{ 
     img_photo[i].dispose(); img_photo[i]=null;
	}
   }
   img_photo=null;
  for(int i=0;i<5;i++)
   {
     img_photose[i].dispose(); img_photose[i]=null;   
   }
   img_photose=null;
   for(int i=0,pp=img_jineng.length;i<pp;i++)
   {
	   img_jineng[i].dispose();
	   img_jineng[i]=null;
   }
   img_jineng=null;
}

public LTransition onTransition()
{
   return LTransition.newEmpty(); 
}

/**
 * Advances the flying portrait each frame; once it arrives the animation is dropped, and if it was
 * a fly-back the unit leaves its slot only now, so the slot stays filled while the portrait
 * travels.
 */
@Override
public void logic()
{
  if(point_to_point!=null)
  {
	  if(point_to_point.isBoolok())
	  {
		  point_to_point = null;
		  if(bool_hui)
		  {
		   remove_xuanzhong(xuanzhong_id);
		   bool_hui = false;
		  }
	  }else{
	  point_to_point.logic();  
	  }
  }
}
private int index;
@Override
public void paint(GLEx g)
{
  try
 {
  g.setBlendMode(8);
  g.drawTexture(bg,0,0);

  // Selected skills are stored as tile index plus 5, so subtracting 5 picks the texture; empty
  // slots hold 0 and are skipped.
  for(int i=0,pp=Data.jineng_xuanzhong.length;i<pp;i++)
  {
     if(Data.jineng_xuanzhong[i]!=0)
	 {
	 int vv = Data.jineng_xuanzhong[i]-5;
     g.drawTexture(img_jineng[vv],(img_jineng[0].getWidth()+2)*i+505,327);	 
	 }
  } 
  
  // The grid stops at the first skill whose level is 0; selected skills are drawn grey.
  for(int i=0,pp=img_jineng.length;i<pp&&Data.JINENG_LV[i+4]!=0;i++)
  {
   boolean boolxuanzhong = false;
  for(int c=0;c<Data.jineng_xuanzhong.length;c++)
   {
	 if(Data.jineng_xuanzhong[c]==i+5)
	 {
      g.drawTexture(img_jineng[i],(i%3)*(img_photose[0].getWidth()+2)+520,(i/3)*(img_photose[0].getHeight()+10)+40,LColor.gray);   
	  boolxuanzhong = true;
	  break;
     }
  }
  if(!boolxuanzhong)
  {
  g.drawTexture(img_jineng[i],(i%3)*(img_photose[0].getWidth()+2)+520,(i/3)*(img_photose[0].getHeight()+10)+40); 	  
  }
  } 
  
  // Unit grid is five columns from (37,50) and stops at the first unowned unit; a selected unit
  // gets a black overlay at alpha 150.
  for(int i=0,pp=img_photo.length;i<pp&&Data.MY_NPCLV[i]!=0;i++)
  {
  g.drawTexture(img_photose[Data.MY_NPCPHOTOSE[i]],(i%5)*(img_photose[0].getWidth()+8)+37,(i/5)*(img_photose[0].getHeight()+10)+50);  
  g.drawTexture(img_photo[i],(i%5)*(img_photose[0].getWidth()+8)+37,(i/5)*(img_photose[0].getHeight()+10)+50); 
 
  for(int c=0;c<Data.XUANZHONG.length;c++)
  {
	if(Data.XUANZHONG[c]==i+1)
	{
    g.setAlphaValue(150);
    g.setColor(LColor.black);
    g.fillRect((i%5)*(img_photose[0].getWidth()+8)+37,(i/5)*(img_photose[0].getHeight()+10)+50,img_photose[0].getWidth(),img_photose[0].getHeight());
	g.setAlphaValue(255);
	g.resetColor();
	  break;
	}
  }
  } 
  
  for(int i=0,pp=Data.XUANZHONG.length;i<pp;i++)
  {
	if(Data.XUANZHONG[i]!=0)
	{
	 int vv = Data.XUANZHONG[i]-1;
	 // Frame choice: vv 4 at level 7 uses frame 4/3+7/6 = 2; vv 8 at level 3 uses 8/5+1+0 = 2.
	 if(vv<6)
	 {
	 g.drawTexture(img_photose[vv/3+Data.MY_NPCLV[vv]/6],(img_photose[0].getWidth()+7)*i+55,330); 
     }else{
     g.drawTexture(img_photose[vv/5+1+Data.MY_NPCLV[vv]/6],(img_photose[0].getWidth()+7)*i+55,330);  	 
	 }
	 // The unit in flight is left out of its slot so only the moving copy shows.
	 if(! (vv==flyid && point_to_point!=null) )
	 {
     g.drawTexture(img_photo[vv],(img_photose[0].getWidth()+7)*i+55,330);
	 }
    }
  }  
  
  g.setAlpha(0.7f);
  if(point_to_point!=null)
  {
   g.drawTexture(img_photo[flyid],point_to_point.getX1(),point_to_point.getY1());
  }
  g.setAlpha(1f);
  // Each frame removes jiecao_speed from the shown value; at the floor the real cost, which equals
  // -jiecaoxiaohao, is charged once and display 5 opens.
  if(boolingame)
  {
	xianjiecao-=jiecao_speed;   
	if(xianjiecao<=minjiecao)  
	{
	xianjiecao = minjiecao;
   ALUtil.Set_JieCao(-10-Data.bossguanka_index*10);
   MyCanvas.mc.setDisplay(5);
	}
   ALUtil.drawShuZiSuo(g,shuzi_img,xianjiecao,205,437,2,null);
  }else{
	ALUtil.drawShuZiSuo(g,shuzi_img,Data.JIECAO_COUNT,205,437,2,null);  
  }
  // The refill timer runs and shows only while jiecao is below the cap of 100.
  if(Data.JIECAO_COUNT<100)
  {
	  time_logic();

   if(Data.fen<10)
   {
    if(Data.miao<10)
	{
	 g.drawString("0"+Data.fen+":0"+Data.miao,280f,457f,LColor.white);   
	}else{
	g.drawString("0"+Data.fen+":"+Data.miao,280f,457f,LColor.white);	
	}
   }else{
	 if(Data.miao<10)
	{
     g.drawString(""+Data.fen+":0"+Data.miao,280f,457f,LColor.white);	}else{
    g.drawString(""+Data.fen+":"+Data.miao,280f,457f,LColor.white);	 
	}
   }
  }
  
  // When jiecao is below the cost, the icon is hidden 3 frames out of every 20 to blink.
  if(Data.JIECAO_COUNT<jiecaoxiaohao)
  {
   alp_index++;
   if(alp_index%20<17)
   {
    g.drawTexture(jiecao,350,420);
   }
   }else{
	g.drawTexture(jiecao,350,420);	
	}
   if(playguanka_count==0)
 {
 g.drawString(" . . .",575,458,LColor.white);
 }else
   {
   ALUtil.drawShuZiSuo(g,shuzi_img,playguanka_count,595,437,2,null);   
   }
  if(boolreturn)
  {
    ret1.paint_gray(g,0f,2f,1f);
  }else
   {ret1.paint(g); }
  if(boolgame)
  {
   game1.paint_gray(g,0f,2f,1f);
  }else{game1.paint(g);}
  
  if(queren!=null)
  {
  queren.paint(g);
  // Price and message texts for the jiecao purchase dialog drawn over it.
  g.drawString("300",428,205,LColor.blue);
  g.drawString(DataString.title[6][0],220,205,LColor.black);
  g.drawString(DataString.title[6][1],328,240,LColor.black);   
  }
 }catch(Exception e){}
}

/**
 * index is the 1-based unit. Scans slots in order: if the unit is already present it stops,
 * otherwise the first empty slot gets it, is saved, and a portrait flies from the grid tile to
 * that slot. A full row does nothing.
 */
public void addxuanzhong(int index,int xx,int yy)
{
	for(int i=0,pp=Data.XUANZHONG.length;i<pp;i++)
	{
		if(Data.XUANZHONG[i]==index)
		{
			break;
		}
		if(Data.XUANZHONG[i]==0)
		{
			Data.XUANZHONG[i] = index;
			ALUtilRecord.setmyrecord("mynpcxuan",i,Data.XUANZHONG[i]);
			 point_to_point = new PointToPoint(xx,yy-10,(img_photose[0].getWidth()+7)*i+55,330,12f,1.7f);
		 flyid = index-1;
			break;
		}
	}
}

/**
 * Stores index+4, matching the minus 5 in paint because callers pass tile+1; an already selected
 * skill or a full row changes nothing.
 */
public void addxuanzhongjineng(int index)
{
	for(int i=0,pp=Data.jineng_xuanzhong.length;i<pp;i++)
	{
		if(Data.jineng_xuanzhong[i]==index+4)
		{
			break;
		}
		if(Data.jineng_xuanzhong[i]==0)
		{
			Data.jineng_xuanzhong[i] = index+4;
			ALUtilRecord.setmyrecord("myjinengxuan",i,Data.jineng_xuanzhong[i]);
			break;
		}
	}
}
/**
 * Stores the array ALUtil.remove_one returns for the slot index, then saves the whole array.
 */
public void remove_xuanzhong(int index)
{
	Data.XUANZHONG = ALUtil.remove_one(Data.XUANZHONG,index);
    ALUtilRecord.setmyrecord("mynpcxuan",Data.XUANZHONG,Data.XUANZHONG.length);
}
// Clears the slot and shifts the following selected skills one slot forward.
public void remove_xuanzhongjineng(int index)
{
	Data.jineng_xuanzhong[index] = 0;
	for(int i=index,pp=Data.jineng_xuanzhong.length-1;i<pp;i++)
	{
	Data.jineng_xuanzhong[i] = Data.jineng_xuanzhong[i+1];
	if(i==Data.jineng_xuanzhong.length-2)
	{
	Data.jineng_xuanzhong[i+1] = 0;	
	}
	}
    ALUtilRecord.setmyrecord("myjinengxuan",Data.jineng_xuanzhong,Data.jineng_xuanzhong.length);
}

/**
 * Clicks go to the open dialog if any; otherwise they are ignored during the countdown and, for
 * the grids, while a portrait flies. x below 500 is the unit side, the rest the skill side.
 */
@Override
public void MouseDown(int x,int y)
{
 if(queren==null)
 {
 if(!boolingame)
 {
  if(  x > ret1.getX()&& x < ret1.getX()+ret1.getW() && y > ret1.getY() &&  y <ret1.getY()+ret1.getH())
   {
   boolreturn = true;    
   }else if( x > game1.getX()&& x < game1.getX()+game1.getW() 
	&& y >game1.getY() && y < game1.getY()+game1.getH())
   {
	boolgame = true;   
   }
   else{
	   if(point_to_point==null)
	   {
	   if(x<500)
	   {
	    for(int i=0,pp=img_photo.length;i<pp;i++)
		{
		if(Data.MY_NPCLV[i]!=0)
		{
          int xx = (i%5)*(img_photose[0].getWidth()+8)+37;
		  int yy = (i/5)*(img_photose[0].getHeight()+10)+50;
		if(x>xx&&x<img_photose[0].getWidth()+xx&&y>yy&&y<img_photose[0].getHeight()+yy)
		{
          addxuanzhong(i+1,xx,yy);
		  return;
		}
		}
		}
       
        // Pressing a filled unit slot starts a fly-back to its grid tile; the removal itself
        // happens in logic when the flight ends.
        for(int i=0,pp=Data.XUANZHONG.length;i<pp;i++)
		{
		if(Data.XUANZHONG[i]!=0)
		{
		int xx = (img_photose[0].getWidth()+7)*i+55;
		if(x>xx&&x<img_photose[0].getWidth()+xx&&y>325&&y<img_photose[0].getHeight()+325)
		{
		 int kk = ((Data.XUANZHONG[i]-1)%5)*(img_photose[0].getWidth()+8)+37;
		 int ll = ((Data.XUANZHONG[i]-1)/5)*(img_photose[0].getHeight()+10)+30;
		 point_to_point = new PointToPoint(xx,315,kk,ll,23f,1.7f);
		flyid = Data.XUANZHONG[i]-1;
		xuanzhong_id = i;
		bool_hui = true;
		 break;
		}
		}
		}   
	   }else{
	   // Skill presses only record the tile or slot; MouseUp acts if released over the same one.
	   for(int i=0,pp=img_jineng.length;i<pp;i++)
		{
           int xx = (i%3)*(img_photose[0].getWidth()+2)+520;
		   int yy = (i/3)*(img_photose[0].getHeight()+10)+37;
		if(x>xx&&x<img_jineng[0].getWidth()+xx&&y>yy&&y<img_jineng[0].getHeight()+yy)
		{
		  add_index = i+1;
          return;
		}
		}
 
		 for(int i=0,pp=Data.jineng_xuanzhong.length;i<pp;i++)
		{
		  if(Data.jineng_xuanzhong[i]!=0)
		  {
		   int xx = (img_jineng[0].getWidth()+2)*i+505;
		   if(x>xx&&x<img_jineng[0].getWidth()+xx&&y>325&&y<img_jineng[0].getHeight()+325)
		   {
		   remove_index = i+1;
		     return;
		   }
		   }
		  }	   
	   }
    }
   }
   }
   }else{
   queren.MouseDown(x,y);
   }
}

@Override
public void MouseUp(int x,int y)
{
 if(queren==null)
 {
 if(!boolingame)
 {
  if(boolreturn&&x>ret1.getX()&& x < ret1.getX()+ret1.getW() && y > ret1.getY() &&  y <ret1.getY()+ret1.getH())
   {
  MyCanvas.mc.setDisplay(4);
  ALUtilSound.StartSound("enter0.ogg",1f);
   }else if(boolgame&&x > game1.getX()&& x < game1.getX()+game1.getW() 
	&& y >game1.getY() && y < game1.getY()+game1.getH())
   {
	// Starting needs a unit in the first slot and enough jiecao for the cost; without enough, the
	// purchase dialog opens, and without a unit a toast is shown.
	if(Data.XUANZHONG[0]!=0)
   {
   int count = -10-Data.bossguanka_index*10;   
   if(Data.JIECAO_COUNT+count>=0)
   {
    boolingame = true;
    ALUtilSound.StartSound("enter2.ogg",1f);
	UMGameAgent.startLevel("" + (Data.play_guanka + Data.bossguanka_index * 100));
   }else{
	  queren = new QueRen(6,5,querenk);  
   }
   }else{
	ALUtil.showToast(MyActivity.am,"请选择兵力.武技", Toast.LENGTH_SHORT);
   }   
     ALUtilSound.StartSound("enter0.ogg",1f);
   }else 
   {
	   for(int i=0,pp=img_jineng.length;i<pp;i++)
	{
		if(Data.JINENG_LV[i+4]!=0)
		{
           int xx = (i%3)*(img_photose[0].getWidth()+2)+520;
		   int yy = (i/3)*(img_photose[0].getHeight()+10)+40;
		if(add_index==i+1&&x>xx&&x<img_jineng[0].getWidth()+xx&&y>yy&&y<img_jineng[0].getHeight()+yy)
		{
          addxuanzhongjineng(i+1);
          return;
		}
		}
		}
   
    for(int i=0,pp=Data.jineng_xuanzhong.length;i<pp;i++)
	{
		  if(Data.jineng_xuanzhong[i]!=0)
		  {
		   int xx = (img_jineng[0].getWidth()+2)*i+505;
		   if(remove_index==i+1&&x>xx&&x<img_jineng[0].getWidth()+xx&&y>325&&y<img_jineng[0].getHeight()+325)
		   {
              remove_xuanzhongjineng(i);
              break;		  
		   }
	  }
	}
   } 
   // Pressed states reset after every release, so a press on one control and a release on another
   // does nothing.
   boolgame = false;boolreturn=false;
   add_index = 0;
   remove_index = 0;
}
 }else{
   queren.MouseUp(x,y);	
   if(queren.isBoolenter1())
   {
   // On a successful purchase, 100 jiecao is added and saved, and the countdown base and floor are
   // reset from the new total.
   if(ALUtil.buyok(0,300))
   {
	Data.JIECAO_COUNT+=100;
	ALUtilRecord.setPreferences("jiecao",Data.JIECAO_COUNT);
	xianjiecao=Data.JIECAO_COUNT;
	minjiecao=xianjiecao-jiecaoxiaohao;
	queren.pointnull(); queren=null; 
   }else{
	   queren.pointnull(); queren=null; 
	   ALUtil.showToast(MyActivity.am,"钻石不足,返回主界面查看", Toast.LENGTH_SHORT);
   }
   }else if(queren.isBoolenter2())
   {
	queren.pointnull(); queren=null;    
   }   
   }   
}
@Override
public void MouseMove(int x,int y)
{

}

// Adds one point per elapsed maxtime interval (capped at 100), otherwise updates the countdown.
public void time_logic()
{
   index++;
   if(index%3==1)
   {
	Long time = Data.starttime - Data.oldtime;
    int jiacount = (int)(time/maxtime);
	if(jiacount>=1)
	{
    Data.oldtime+=jiacount*maxtime;
  ALUtilRecord.setPreferences(Data.oldtime,"oldtime");
   Data.JIECAO_COUNT+=jiacount;
   if(Data.JIECAO_COUNT>100)
   {
    Data.JIECAO_COUNT=100;
	}
   ALUtilRecord.setPreferences("jiecao",Data.JIECAO_COUNT);
   }else{
    int daotime = (int)(maxtime-time)/1000;
    Data.miao = daotime%60;
    Data.fen = daotime/60;	   
   }
	}   
}

}
