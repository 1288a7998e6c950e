/*
 * Drives a vertically scrolling list of 40 fixed rows with a draggable scrollbar thumb and a close
 * button; the host calls logic then paint each frame and feeds touches to MouseDown, MouseMove and
 * MouseUp. The list offset hd_len and the thumb offset tishi_len mirror each other: whichever one
 * the finger is dragging is written directly, and logic recomputes the other from it. On release,
 * a fling is handed to hua_logic, which decays its speed frame by frame. While the static
 * open_index is nonzero, logic and touches go to the SMJVave instead, and paint dims the list
 * beneath it.
 */
package MyGame.Wave;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.MyImage;
import MyGame.Tool.MyImage_Gray;

import android.widget.Toast;

import com.miriza.ruigame.MyActivity;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class MJVave {
	public static int open_index;//地图点击那个
    private boolean boolcolse,boolexter,boolup,boolentert,boolyuan,boolok,booltishi,booltishiku;
    private int enter_count,hua_count,enter_index,enter_y,hd_len,mapy,tishiku_count;//进入那个界面
    private int tishi_count,tishi_len,tishi_leny,tishi_entercount;
    private float hua_suaijian,hua_speed;//划动加速度
    private LTexture img_photo[] = new LTexture[40];
    
    private LTexture shuzi,tishi[] = new LTexture[3];
    
    private MyImage exter1[] = new MyImage[3];
    private LTexture hei,bai,suo,bgx,lan,img_xing,mbgx;
    private MyImage_Gray qrhei;
    private int lan_h,bgx_x,bgx_y,hua_w,hua_h,bgx_w,bgx_h,hua_x,hua_y,tishi_w,max_len,tishi_h,max_tsl;
    
    private SMJVave smjv;
    public MJVave(LTexture img_hei,LTexture img_bai,LTexture img_suo,LTexture img_bgx,LTexture img_lan,LTexture img_tishi[],LTexture img_mbgx,
    		MyImage_Gray qrhei,LTexture img_shuzi,MyImage img_exter1[],LTexture img_xing){
    	for(int i=0;i<40;i++){
    		img_photo[i] = new LTexture("assets/Vave/MJVave/touxiang ("+(i+1)+").png");
    	}
    	hei = img_hei;
    	bai = img_bai;
    	suo = img_suo;
    	bgx = img_bgx;
    	lan = img_lan;
    	this.img_xing = img_xing;
    	tishi[0] = img_tishi[0];
    	tishi[1] = img_tishi[1];
    	tishi[2] = img_tishi[2];
    	mbgx = img_mbgx;
    	this.qrhei = qrhei;
    	exter1 = img_exter1;
    	
    	// lan_h is the thumb's travel along the bar: bar height minus thumb height, plus 20.
    	lan_h = lan.getHeight()-img_tishi[0].getHeight()+20;
    	bgx_x = 75;
    	bgx_y = 45;
    	hua_w = img_hei.getWidth();
    	hua_h = img_hei.getHeight();
    	bgx_w = img_bgx.getWidth()-90;
    	bgx_h = img_bgx.getHeight()-70;
    	hua_x = bgx_x+55;
    	hua_y = bgx_y+35;
    	tishi_w = img_tishi[0].getWidth();
    	// max_len is the lowest list offset, the viewport height minus the height of all 40 rows;
    	// e.g. bgx_h 300 and hua_h 80 give 300-3200 = -2900, so hd_len runs from -2900 (last row
    	// in view) up to 0.
    	max_len = bgx_h-hua_h*40;
    	tishi_h = img_tishi[0].getHeight();
    	// For any nonzero max_len this works out to -lan_h, the thumb's lowest offset.
    	max_tsl = (int)((double)(max_len*lan_h)/(-max_len));
    	
    	smjv = new SMJVave(mbgx,qrhei,img_shuzi,img_xing);
    	Vave.menu_index = 3;
    }

    public boolean isBoolcolse() {
		return boolcolse;
	}

	public void init(){
    	boolcolse = false;
		hd_len = 0;						//滚动画面的长度
		open_index = 0;					//地图内点击的那个
        enter_index = 0;
        // With hd_len just reset to 0 this yields 0, so the thumb starts at the top.
        tishi_len = (int)((double)(hd_len*lan_h)/(-max_len));//提示描点的长度
    }
    
    public void pointnull(){
    	for(int i=0;i<40;i++){
    		if(img_photo[i]!=null){
    			img_photo[i].dispose();
    		}
    		img_photo[i] = null;
    	}
    	System.gc();
    }

    public void logic(){
    	if(open_index!=0){
    		smjv.logic();
    	}else{
    	tishi_count++;//滚动提示计时器
        enter_count++;
        // The close button blinks: boolyuan stays false until enter_count passes 70 (71 frames),
        // then true until it passes 4 (5 frames).
        if(boolyuan){
        	if(enter_count>4){
        		boolyuan=boolyuan?false:true;
        		enter_count = 0;
        	}
        }else if(enter_count>70){
    		boolyuan=boolyuan?false:true;
    		enter_count = 0;
    	}
        hua_logic();
        // While the thumb is held, the list follows it; e.g. lan_h 200, max_len -2900 and
        // tishi_len -100 give hd_len = -100*2900/200 = -1450.
        if(boolentert){
        	hd_len = (int)((double)tishi_len*(-max_len)/(lan_h));
        }else{
        	// Otherwise the thumb follows the list; hd_len is first clamped into [max_len, 0] so
        	// the 50 px overscroll allowed while dragging cannot push the thumb off the bar.
        	int hua_len = hd_len < max_len ? max_len : hd_len >0?0:hd_len;
        	tishi_len = (int)((double)(lan_h*(hua_len))/(-max_len));
        }
    	}
    }
    
    public void hua_logic(){
    	// hua_count counts frames since the last press; MouseUp divides the drag distance by it.
    	hua_count++;
		if(boolup){
			// The deceleration always has the opposite sign to the speed, so adding it shrinks the
			// speed; these checks stop it at 0 instead of letting it reverse.
			hua_speed += hua_suaijian;
			if(hua_suaijian>0){
				if(hua_speed>0){
					hua_speed = 0;
				}
			}else if(hua_speed<0){
				hua_speed = 0;
			}
			// The compound assignment truncates the float step to int; mapy keeps the moved offset
			// as the base for the next drag.
			hd_len += hua_speed;
			mapy = hd_len;
			// Unlike a finger drag, the fling allows no overscroll, so after release any
			// overscroll snaps back on the next frame.
			if(hd_len<max_len){
				hd_len = max_len;
			}else if(hd_len>0){
				hd_len = 0;
			}
		}
    }
    
    public void paint(GLEx g){
    	g.drawTexture(bgx, bgx_x, bgx_y);//画大背景
    	// Rows are clipped to the viewport; the clip is set back to the 800x480 screen before the
    	// scrollbar and button are drawn.
    	g.setClip(hua_x, hua_y, bgx_w, bgx_h);//裁减
    	for(int i=0;i<40;i++){//一共40个
    		g.drawTexture(hei, hua_x, hua_y+hua_h*i+hd_len);//画小刻板块
    		g.drawTexture(img_photo[i], hua_x-12, hua_y+hua_h*i+hd_len-5);
    		// x runs up to the stored value inclusive, so MY_TESHUSTAR[i] + 1 stars are drawn; a
    		// value of 2 draws 3.
    		for(int x=0;x<=Data.MY_TESHUSTAR[i];x++){//特殊图标文件数据有多少画多少
    			g.drawTexture(img_xing, hua_x+90+(img_xing.getWidth()+5)*(x),
            			hua_y+hua_h*i+hd_len+49);
    		}
    		g.drawTexture(suo, hua_x,hua_y + hua_h*i+hd_len);//画锁
    		// enter_index is 1-based, with 0 meaning no row is pressed.
    		if(enter_index != 0){//进入那个
    			if(i==enter_index-1)
    				g.drawTexture(bai, hua_x, hua_y + hua_h*i+hd_len);
    		}
    	}
    	g.setClip(0, 0, 800, 480);//裁减一屏幕
    	g.drawTexture(lan, hua_x + hua_w + 50, hua_y+30);//画滚动条
    	if(booltishi){
    		g.drawTexture(tishi[1], hua_x+hua_w+30, hua_y + 20-tishi_len);
    	}else if(booltishiku){
    		g.drawTexture(tishi[2], hua_x+hua_w+28, hua_y + 15-tishi_len);
    		// tishiku_count advances here in paint, so tishi[2] shows for 41 paint calls before
    		// the normal thumb returns.
    		tishiku_count++;
    		if(tishiku_count>40){
    			tishiku_count = 0;
    			booltishiku = false;
    		}
    	}else
    		g.drawTexture(tishi[0], hua_x+hua_w+30, hua_y + 20-tishi_len);

    	if(boolexter){
    		exter1[1].paintx(g, -20);
    	}else if(boolyuan){
    		exter1[2].paintx(g, -20);
    	}else{
    		exter1[0].paintx(g, -20);
    	}//画叉
    	// With a sub-view open, the list is still drawn first, then covered by a black fill at
    	// alpha 190 before smjv paints on top.
    	if(open_index!=0){
    		g.setAlphaValue(190);
    		g.setColor(LColor.black);
    		g.fillRect(0, 0, 800, 480);
    		g.setAlphaValue(255);
    		g.resetColor();
    		smjv.paint(g);
    	}
    }

    public void MouseDown(int x,int y){
    	if(open_index==0){
    	// The close button's hit box is shifted 20 px left, matching the -20 passed to paintx.
    	if(x>(exter1[0].getX()-20)&&x<(exter1[0].getX()+exter1[0].getW()-20)&&
    	   y>exter1[0].getY()&&y<(exter1[0].getY()+exter1[0].getH())){
    		boolexter = true;
    	}
    	enter_y = y;
    	boolup = false;
    	boolok = true;
    	hua_count = 0;
    	hua_speed = 0;
    	hua_suaijian = 0;
    	// Rows react only inside a band that starts 50 px below the panel's top.
    	if(y>bgx_y+50&&y<bgx_y+50+bgx_h){
    	for(int i=0;i<40;i++){//一共40个
    		if(x>hua_x-40&&x<hua_x+hua_w){
    		if(y>hua_y + hd_len+hua_h*i&&
    			y<hua_y + hd_len+hua_h*(i+1)){
    				enter_index = i+1;
    		}
    		}
    	}
    	}
    	// Pressing the thumb starts a thumb drag. Presses at most 25 frames apart add to
    	// tishi_entercount; a longer gap restarts the count at 1, and presses while tishi[2] shows
    	// are not counted.
    	if(x>hua_x+hua_w+30&&x<hua_x+hua_w+30+tishi_w&&
    			y>hua_y + 10-tishi_len&&y<hua_y+10-tishi_len+tishi_h){
    		boolentert = true;
    		ALUtilSound.StartSound("enter0.ogg", 1f);
    		if(booltishiku){
    			
    		}else{
    			booltishi = true;
    			if(tishi_count>25){//间隔时间很长那么从新计数
    				tishi_count = 0;
    				tishi_entercount = 1;
    			}else{//快速点击
    				tishi_count = 0;
    				tishi_entercount++;
    			}	
    		}
    		// tishi_leny holds the thumb offset at press; MouseMove adds the finger's travel to
    		// it.
    		tishi_leny = tishi_len;
    	}
    	}else{
    		smjv.MouseDown(x, y);
    	}
    }

    public void MouseUp(int x,int y){
    	if(open_index==0){
    	// Closing needs both the press and the release on the button; boolcolse is then read
    	// through isBoolcolse.
    	if(boolexter&&x>(exter1[0].getX()-20)&&x<(exter1[0].getX()+exter1[0].getW()-20)&&
    	    y>exter1[0].getY()&&y<(exter1[0].getY()+exter1[0].getH())){
    		boolcolse = true;
    		ALUtilSound.StartSound("enter0.ogg", 1f);
    	}
    	if(tishi_entercount>=3){
			booltishiku = true;
			tishi_entercount = 0;
		}
    	if(!boolentert){//画动
        	boolup = true;
        	if(hua_count!=0){
        		// (y - enter_y) / hua_count is integer division before the 1.6 scale; e.g. 100 px
        		// over 8 frames gives 12 * 1.6 = 19.2, then clamped to ±30.
        		hua_speed =(y- enter_y)/hua_count*1.6f;
        		
        	}
        	if(hua_speed>30){
        		hua_speed = 30;
        	}else if(hua_speed<-30){
        		hua_speed = -30;
        	}
        	if(hua_speed>0){
        		hua_suaijian = -0.9f;
        	}else{
        		hua_suaijian = 0.9f;
        	}
    	}
    	boolentert = false;
    	boolexter = false;
    	booltishi = false;
    	// boolok is still true unless a move in the row column strayed 10 px or more, so this is a
    	// tap on the pressed row; it plays a sound and shows a toast.
    	if(boolok){
    		if(enter_index != 0&&
    				y>bgx_y+50&&y<bgx_y+50+bgx_h){
    			if(x>hua_x-40&&x<hua_x+hua_w){
    				ALUtil.showToast(MyActivity.am, "暂未开启，敬请期待！！", Toast.LENGTH_SHORT);
    				ALUtilSound.StartSound("enter0.ogg", 1f);
    			}
    		}
    	}
		enter_index = 0;
		mapy = hd_len;
    	}else{
    		smjv.MouseUp(x, y);
    	}
    }

    public void MouseMove(int x,int y){
    	if(open_index==0){
    	if(x>hua_x-40&&x<hua_x+hua_w){
    		// A move within 10 px of the press counts as a still tap and leaves the list where it
    		// is.
    		if(boolok&&y - enter_y<10&&y - enter_y>-10){//点击书范围内
    			boolok = true;
    		}else{
    			// The new offset is the offset at press (mapy) plus the finger's travel, held
    			// within 50 px of overscroll at either end.
    			hd_len = y-(enter_y-mapy);
    	    	if(hd_len<max_len-50){
    	    		hd_len = max_len-50;
    	    	}else if(hd_len>50){
    	    		hd_len = 50;
    	    	}
    	    	boolok = false;
    	    	booltishi = true;
        	}
        }else if(boolentert){
        	// Dragging the thumb down makes tishi_len more negative; it is held in [max_tsl, 0].
        	tishi_len = tishi_leny+enter_y-y;
        	if(tishi_len>0){
        		tishi_len = 0;
        	}else if(tishi_len<max_tsl){
        		tishi_len = max_tsl;
        	}
        }
    	}
    }
}
