/*
 * A boss enemy that walks left, attacks, flinches, dies and sometimes casts a falling skill, drawn
 * from horizontal sprite strips clipped one frame at a time. init must run first: it splits each
 * strip into frame widths, loads hp and hit timing from Data tables by NpcID-1, and chooses the
 * large fixed health bar when more than six bar textures are given. logic advances index each tick
 * and switches state when a strip ends, and paint reads the same index and state to pick the
 * frame. setNpc_states gates every outside transition and freezes the boss once it is dead.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.BoolTeXiao;
import MyGame.Tool.Data;

import com.miriza.ruigame.MyCanvas;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_Boss3 implements MyNpc{
	//NPC的状态：0跑步 1攻击 2被打 3死亡 4技能
	private int Npc_states;
	//NPCID
	private int NpcID;
	//移动速度
	private float Npc_speed;
	//当前贞数
	private int index;
	/**
	 * Counts ticks spent holding the last frame of an attack (state 1) or skill (state 4); the
	 * state ends once it passes a limit.
	 */
	private int hit_index;
	/**
	 * Each frame stays on screen for 3 ticks, so the frame number is index/Look_speed.
	 */
	private int Look_speed=3;
	//跑步 图片的宽和高
	private int w1,h1;
	//攻击 图片的宽和高
	private int w2,h2;
	//被打 图片宽和高
	private int w3,h3;
	//死亡 图片的宽和高
	private int w4,h4;
	//技能 图片的宽和高
	private int w5,h5;
	//NPCX坐标
	private int x;
	/**
	 * Float position that walking accumulates into; x is its truncated copy used for drawing.
	 */
	private float fx;
	//NPCY坐标
	private int y;
	
	private boolean boolour;
	
	//贞数
	private int pao_index;
	private int pao_len;
	
	private int hit_len;
	
	
	private int beihit_len;
	
	private int die_len;

	
	private int jineng_len; 

	private int hittime;
	/**
	 * Lets a hit interrupt running; it is cleared on a hit and set again only when an attack or
	 * skill finishes.
	 */
	private boolean boolbeihit;
	
	private final float SPEED = -2f;
	/**
	 * Starts at 2000 and, after the last death frame, drops 15 per tick to 0; it doubles as that
	 * frame's alpha capped at 255, so visible fading begins about 117 ticks after the frame is
	 * reached.
	 */
	private int value;
	
	private LTexture pao;
	private LTexture hit;
	private LTexture beihit;
	private LTexture die;
	//技能
	private LTexture jineng;
	private LTexture yinying;
	private LTexture[] xue;
	/**
	 * Alpha of the large bar: starts at 0, rises 15 per paint to 255, and after death falls 5 per
	 * paint once value is below 1000.
	 */
	private int alpvalue;
	private int npchp;
	/**
	 * Hp per bar layer; npchp/onexue_count picks which of the 4 layers is on top.
	 */
	private int onexue_count;
	private int shuzi_hight;
	/**
	 * Clip width of the top bar layer, proportional to the hp left within that layer.
	 */
	private int xue_len;
	
	private BoolTeXiao booltexiao;
	private boolean boolbestboss;
	private int texiaox;
	
	/**
	 * Timer for the skill's two held frames.
	 */
	private int zhong_index;
	
	/**
	 * Screen y of the falling skill sprite, dropping 30 per tick.
	 */
	private int qiuy;
	@Override
	public int getIndex() {
		return index;
	}
	@Override
	public void setIndex(int index) {
		this.index = index;
	}
	@Override
	public int getLook_speed() {
		return Look_speed;
	}
	@Override
	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
	}
	
	@Override
	public boolean isBoolour() {
		return boolour;
	}
	@Override
	public void setBoolour(boolean boolour) {
		this.boolour = boolour;
	}
	@Override
	public void init(LTexture[] you, LTexture yinying,float bili, int ID, int x,
			int y,boolean boolour,LTexture[] xue) {
		
		this.yinying = yinying;
		this.xue = xue;
		this.texiaox = 597;
		// A seventh bar texture marks the boss that gets the fixed on-screen bar and the one-shot
		// effect.
		if(xue.length > 6) {
			boolbestboss = true;
			this.booltexiao = new BoolTeXiao(xue[6],1,texiaox,5, 0, 0, 20, null,2000,1,true);
		}
		pao = you[0];
		hit = you[1];
		beihit = you[2];
		die = you[3];
		this.jineng = you[4];
		
		this.boolour = boolour;
		NpcID = ID;
		pao_len = 9;
		hit_len = 6;
		beihit_len = 1;
		die_len = 8;
		jineng_len = 1;
		// Strips hold frames side by side, so a 900-pixel run strip gives 100-pixel frames.
		w1 = you[0].getWidth()/pao_len;
		h1 = you[0].getHeight();

		w2 = you[1].getWidth()/hit_len;
		h2 = you[1].getHeight();

		w3 = you[2].getWidth()/beihit_len;
		h3 = you[2].getHeight();

		w4 = you[3].getWidth()/die_len;
		h4 = you[3].getHeight();		
		//技能
		w5 = you[4].getWidth();
		h5 = you[4].getHeight();
		
		NpcID = ID;
		this.Npc_speed = SPEED;
		this.value = 2000;
		fx = x;
		this.x = x;
		this.y = y;
		
		// The tables are indexed from 0, so IDs start at 1.
		this.npchp = Data.DI_NPCHP[NpcID-1];
		this.hittime = Data.MY_NPCHITTIMED[NpcID-1];
		// Starting hp must be at least 4, since paint and setNpchp divide by this count.
		this.onexue_count = npchp / 4;
		// xue[0] holds 8 equal rows; paint clips one of them.
		shuzi_hight = xue[0].getHeight()/8;
		xue_len = xue[2].getWidth()-0;
		this.boolbeihit = true;

	}
	
	@Override
	public void logic() {
		// Both counters advance every tick in every state.
		index ++;
		hittime ++;
		switch(Npc_states){
		case 0:
			if(index > pao_len * Look_speed - 1){
				index = 0;
			}
			// Walking waits until hittime reaches the table value, so setHittime(0) pauses
			// movement.
			if(hittime >= Data.MY_NPCHITTIMED[NpcID-1]){
				fx += Npc_speed;
			}
			
				
			x = (int)fx;
			
			
			break;
		case 1:	
			// Holds the last attack frame (index 17) for 21 more ticks before returning to
			// running.
			if(index > hit_len * Look_speed - 1){
				hit_index++;
				index = hit_len * Look_speed - 1;
				if(hit_index > 20){
					index = 0;
					this.Npc_states = 0;
					hit_index = 0;
					boolbeihit = true;
				}
				
			}
			
			break;
		case 2:
			// The single flinch frame is held for 9 ticks.
			if(index > beihit_len*3 * Look_speed-1){
				index = 0;
				this.Npc_states = 0;
			}
			break;
		case 3:
			// Holds the last death frame and drains value for the fade.
			if(index > die_len * Look_speed - 1){
				index = die_len * Look_speed - 1;
				value-=15;
				if(value <= 0){
					value = 0;
				}
			}
			break;
		case 4:
			
			// Index 5 is frame 1; decrementing cancels the tick's increment so it stays put. After
			// 35 ticks the sprite falls; with y=300 qiuy reaches 330 on the 11th fall tick, is
			// clamped to 300, sets MyCanvas.boolzhen and releases the frame.
			if(index==5){
				index --;
				this.zhong_index++;
				if(zhong_index>35){
					qiuy +=30;
					if(qiuy>y){
						qiuy = y;
						MyCanvas.boolzhen = true;
						index ++;
					}
				}
				
			}else if(index==8){
				index--;
				this.zhong_index++;
				if(zhong_index>60){
					hit_index++;
				}
				if(zhong_index>63){
					index++;
					zhong_index=0;
				}
			}else if(index > Look_speed*5-1){
				hit_index++;
				index = Look_speed*5-1;
				if(hit_index > 15){
					index = 0;
					this.Npc_states = 0;
					hit_index = 0;
					qiuy = 0;
					boolbeihit = true;
				}
				
			}
			break;
		
		}

	}
	
	@Override
	public void paint(GLEx g) {
		
		//绘制阴影
		if(this.Npc_states != 3){
			// The shadow is hidden only while dying.
			g.drawTexture(yinying, x-Data.mapx+30,y-15,null,0,null,1.2f,null);
		}
		
		switch(Npc_states){
		case 0:
			//这样就可以达到播放条状图片精灵的效果
			
				 g.setClip(x-Data.mapx,y-h1,w1,480);
			
				g.drawTexture(pao,x-((index/Look_speed)*(w1))-Data.mapx,y-h1);
				//完成剪裁后，重置剪裁区域
				
				g.setClip(0,0,800,480);
				break;
		case 1:
			g.setClip(x-Data.mapx-152,0,w2,480);
				 g.drawTexture(hit,x-((index/Look_speed)*(w2))-Data.mapx-152,y-h2);
				 g.setClip(0,0,800,480);
		break;
		case 2:
			g.setClip((x)-Data.mapx+12,y-h3,w3,480);
		  	// Dividing by Look_speed*3 keeps indices 0 to 8 on frame 0.
		  	g.drawTexture(beihit,x-((index/(Look_speed*3))*(w3))-Data.mapx+12,y-h3);
		  	g.setClip(0,0,800,480);
			break;
		case 3:
			
			// The held last death frame is the only one drawn with alpha, min(value, 255).
			if(index==die_len*Look_speed-1){
				
				int alpha = value;
				if(alpha > 255) alpha = 255; 	
				
				g.setAlphaValue(alpha);
				
				g.setClip((x)-Data.mapx+10,y-h4,w4,480);
				 g.drawTexture(die,x-(die_len-1)*w4-Data.mapx+10,y-h4);
				 
				 
				//完成剪裁后，重置剪裁区域
				g.setClip(0,0,800,480);
				g.setAlphaValue(255);
			}else{
				g.setClip((x)-Data.mapx+10,y-h4,w4,480);
				 g.drawTexture(die,x-(index/Look_speed)*w4-Data.mapx+10,y-h4);
				 
				//完成剪裁后，重置剪裁区域
				g.setClip(0,0,800,480);
			}
				
			
			break;
		case 4:
			g.setClip(x-Data.mapx-150,0,w2,480);
			 g.drawTexture(hit,x-((index/Look_speed)*(w2))-Data.mapx-150,y-h2);
			 g.setClip(0,0,800,480);
			 // The skill sprite's x shifts 25 pixels per zhong_index step past 48, and its y
			 // follows qiuy.
			 g.drawTexture(jineng,x-Data.mapx-(zhong_index-48)*25,qiuy-h5,-zhong_index*25);
			 break;
		
		}
		//血条
		if(this.Npc_states != 3 && !boolbestboss){
			g.drawTexture(xue[1], x-Data.mapx+30, y-h1-70);
			// Example: onexue_count 100 and npchp 250 give case 2, and setNpchp leaves xue_len at
			// half width for the remaining 50.
			switch(npchp/onexue_count){
			case 4:
				g.drawTexture(xue[3], x-Data.mapx+30, y-h1-70);
				
				g.setClip(x-Data.mapx+30, y-h1-70, xue_len, 480);
				g.drawTexture(xue[2], x-Data.mapx+30, y-h1-70);
				// The digit row is chosen by the upward shift: two rows for cases 4 and 3, one for
				// case 2, none for case 1.
				g.setClip(0, y-h1-34, 800, shuzi_hight);
				g.drawTexture(xue[0],x-Data.mapx+108,
						y-h1-34-shuzi_hight*2);
				g.setClip(0, 0, 800, 480);
				break;
			case 3:
				g.drawTexture(xue[3], x-Data.mapx+30, y-h1-70);
				g.setClip(x-Data.mapx+30, y-h1-70, xue_len, 480);
				g.drawTexture(xue[2], x-Data.mapx+30, y-h1-70);
				g.setClip(0, y-h1-34, 800, shuzi_hight);
				g.drawTexture(xue[0],x-Data.mapx+108,
						y-h1-34-shuzi_hight*2);
				g.setClip(0, 0, 800, 480);
				break;
			case 2:
				g.drawTexture(xue[4], x-Data.mapx+30, y-h1-70);
				g.setClip(x-Data.mapx+30, y-h1-70,
						xue_len, 480);
				g.drawTexture(xue[3], x-Data.mapx+30, y-h1-70);
				
				g.setClip(0, y-h1-34, 800, shuzi_hight);
				g.drawTexture(xue[0],x-Data.mapx+108,
						y-h1-34-shuzi_hight);
				
				
				g.setClip(0, 0, 800, 480);
				break;
				
			case 1:
				g.drawTexture(xue[5], x-Data.mapx+30, y-h1-70);
				
				g.setClip(x-Data.mapx+30, y-h1-70, xue_len, 480);
				g.drawTexture(xue[4], x-Data.mapx+30, y-h1-70);
				
				g.setClip(0, y-h1-34, 800, shuzi_hight);
				g.drawTexture(xue[0],x-Data.mapx+108,
						y-h1-34);
				
				g.setClip(0, 0, 800, 480);
				break;
			case 0:
				g.setClip(x-Data.mapx+30, y-h1-70, xue_len, 480);
				g.drawTexture(xue[5], x-Data.mapx+30, y-h1-70);
				
				g.setClip(0, 0, 800, 480);
				break;
			}

		}
		if(boolbestboss){
			if(this.Npc_states != 3){
				// Fades the large bar in while alive.
				if(alpvalue != 255){
					alpvalue+=15;
					if(alpvalue > 255)
						alpvalue = 255;
					g.setAlphaValue(alpvalue);
				}
				
			}else{
				if(value<1*1000){
					if(alpvalue != 0){
						alpvalue-=5;
						if(alpvalue < 0)
							alpvalue = 0;
					}
				}
				g.setAlphaValue(alpvalue);
			}
			
			// The large bar sits at a fixed screen spot, independent of the map scroll.
			g.drawTexture(xue[1], 419, 0);
			
			if(this.Npc_states != 3){
				switch(npchp/onexue_count){
				
				case 4:
					g.drawTexture(xue[3], 420, 35);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[2], 420, 35);

					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430, 33-shuzi_hight*2);
					g.setClip(0, 0, 800, 480);
					break;
				case 3:
					g.drawTexture(xue[3], 420, 35);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[2], 420, 35);

					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430, 33-shuzi_hight*2);
					g.setClip(0, 0, 800, 480);
					break;
				case 2:
					g.drawTexture(xue[4], 420, 35);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[3], 420, 35);

					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430, 33-shuzi_hight);
					g.setClip(0, 0, 800, 480);
					break;
					
				case 1:
					g.drawTexture(xue[5], 420, 35);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[4], 420, 35);
					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430, 33);
					g.setClip(0, 0, 800, 480);
					break;
				case 0:
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[5], 420, 35);
					g.setClip(0, 0, 800, 480);
					break;
				}
				
			}
			
			
			
			// The effect plays only once the bar is fully opaque; the static icon shows before it
			// and after the finished effect is dropped.
			if(booltexiao==null || alpvalue!=255){
				g.drawTexture(xue[6], texiaox, 5);
			}else{
				booltexiao.paint(g);
				if(booltexiao.isBoolremove()){
					booltexiao = null;
				}
			}
			
			// Shows the level number offset by 6.
			g.drawString(""+(Data.play_guanka+6), 579, 80, LColor.black);
	  	  	
	  	  	// Restores full alpha for whatever is drawn next.
	  	  	g.setAlphaValue(255);
			
		}
		


	}
	@Override
	public float getNpc_speed() {
		return Npc_speed;
	}
	@Override
	public int getNpcID() {
		return NpcID;
	}
	@Override
	public int getW1() {
		return w1;
	}
	@Override
	public int getH1() {
		return h1;
	}
	@Override
	public int getW2() {
		return w2;
	}
	@Override
	public int getH2() {
		return h2;
	}
	@Override
	public int getW3() {
		return w3;
	}
	@Override
	public int getH3() {
		return h3;
	}
	@Override
	public int getW4() {
		return w4;
	}
	@Override
	public int getH4() {
		return h4;
	}
	@Override
	public int getW5() {
		return w5;
	}
	@Override
	public int getH5() {
		return h5;
	}
	@Override
	public int getX() {
		// Reports a point 50 pixels right of the drawing x.
		return x+50;
	}
	@Override
	public void setX(int x) {
		// Both are set so the next logic tick does not snap x back to the old fx.
		this.fx = x;
		this.x = x;
	}
	@Override
	public int getY() {
		return y;
	}
	@Override
	public void setY(int y) {
		this.y = y;
	}
	@Override
	public int getNpc_states() {
		return Npc_states;
	}
	@Override
	public void setNpc_states(int npc_states) {
		// Once dead, no state change is accepted.
		if(this.Npc_states != 3){
			
			if(npc_states == 2){
				// A hit only interrupts running, and only once per attack cycle.
				if(this.boolbeihit && this.Npc_states==0){
					this.index = 0;
					this.Npc_states = npc_states;	
					this.boolbeihit =false;
				}
				
			}else if(npc_states == 1){
				//攻击时随机释放技能
				int ran = ALUtil.getRandomNumber(0, 3);
				// When the random number is 1, the attack becomes the silent skill instead.
				if(ran==1){
					this.Npc_states = 4;
				}else{
					this.Npc_states = npc_states;	
					ALUtilSound.NpcSound("boss3hit.ogg",x,1f);
				}
				
				this.index = 0;
				
			}else{
				this.index = 0;
				this.Npc_states = npc_states;
			}
			
		}
		
	}
	@Override
	public void setNpc_speed(int npc_speed) {
		this.Npc_speed = npc_speed;
	}
	@Override
	public int getW6() {
		return 0;
	}
	@Override
	public int getH6() {
		return 0;
	}
	@Override
	public int getNpchp() {
		return npchp;
	}
	@Override
	public void setNpchp(int npchp) {
		this.npchp = npchp;
		// Example: onexue_count 100 and npchp 250 give 50 % 100 * width / 100, half the bar's
		// width.
		this.xue_len = (npchp%onexue_count)*xue[2].getWidth()/onexue_count;
	}
	@Override
	public int getHittime() {
		return hittime;
	}
	@Override
	public void setHittime(int hit) {
		hittime = hit;
	}

	@Override
	public int getHit_index() {
		return hit_index;
	}

	@Override
	public void setHit_index(int hit) {
		hit_index = hit;
	}

	
	
	

}
