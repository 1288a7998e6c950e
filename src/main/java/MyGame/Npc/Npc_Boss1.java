/*
 * Boss NPC run as a tick-based state machine. logic counts ticks in index and advances whichever
 * state setNpc_states chose. paint draws the matching frame from one of six horizontal texture
 * strips, showing each frame for Look_speed ticks. State 0 walks by lowering fx, states 1, 4 and 5
 * are timed actions that return to 0, state 2 is a short reaction and state 3 is final. Hit
 * points, split into four bands, drive a layered bar drawn above the boss, or fixed at the top of
 * the screen when xue has a seventh image.
 */
package MyGame.Npc;

import MyGame.Game.Game;
import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.BoolTeXiao;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_Boss1 implements MyNpc {
	private LTexture pao,hit,beihit,die,jineng1,jineng2,yinying;
	private int NpcID,w1,w2,w3,w4,w5,w6,h1,h2,h3,h4,h5,h6,x,y,npchp,pao_len,hit_len,beihit_len,die_len,jineng1_len,jineng2_len;
	private int value,onexue_count,xue_len,shuzi_hight,pao_index,hittime,zhong_index,index,hit_index;
	/**
	 * Look_speed is ticks per animation frame, so the 9-frame pao strip loops every 27 ticks.
	 */
	private int texiaox,Look_speed=3,Npc_states;
	private float Npc_speed;
	private boolean boolour;
	/**
	 * fx accumulates movement as a float; x is its truncated copy, used for drawing and returned
	 * to callers.
	 */
	private float fx;
	private final float SPEED=-2f;
	private LTexture[] xue;
	private BoolTeXiao booltexiao;
	/**
	 * boolbeihit allows a single state-2 reaction. It is cleared on entry and re-armed only when
	 * state 1, 4 or 5 ends.
	 */
	private boolean boolbestboss,boolbeihit,boolspeak,boolxian;
	/**
	 * alp rises past 255 to keep the boss invisible before a state-4 jump; paint clamps it at 255
	 * when computing transparency.
	 */
	private int alpvalue,alp;
	int aalp;
	public Npc_Boss1() {
		
	}
	
	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getLook_speed() {
		return Look_speed;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
	
	public boolean isBoolour() {
		return boolour;
	}

	public void setBoolour(boolean boolour) {
		this.boolour = boolour;
	}

	@Override
	public void init(LTexture[] you, LTexture yinying,float bili,int ID, int x, int y, boolean boolour, LTexture[] xue) {
		this.yinying=yinying;
		this.xue=xue;
		texiaox=597;
		// A seventh xue image selects the screen-top bar, and that image also feeds the BoolTeXiao
		// effect.
		if(xue.length>6){
			boolbestboss=true;
			booltexiao=new BoolTeXiao(xue[6], 1, texiaox, 5, 0, 0, 20, null, 2000, 1, true);
		}
		
		pao=you[0];
		hit=you[1];
		beihit=you[2];
		die=you[3];
		jineng1=you[4];
		jineng2=you[5];
		this.boolour = boolour;
		NpcID = ID;
		pao_len = 9;
		hit_len = 7;
		beihit_len = 1;
		die_len = 10;
		jineng1_len = 6;
		jineng2_len = 7;
		// Frame width is strip width divided by frame count; for example, a 900-pixel pao strip
		// gives w1 = 100.
		w1 = you[0].getWidth() / pao_len;
		h1 = you[0].getHeight();
		w2 = you[1].getWidth() / hit_len;
		h2 = you[1].getHeight();
		w3 = you[2].getWidth() / beihit_len;
		h3 = you[2].getHeight();
		w4 = you[3].getWidth() / die_len;
		h4 = you[3].getHeight();
		w5 = you[4].getWidth() / jineng1_len;
		h5 = you[4].getHeight();
		w6 = you[5].getWidth() / jineng2_len;
		h6 = you[5].getHeight();
		
		

		this.Npc_speed = SPEED;
		
		value = 2000;

		this.fx = x;
		this.x = x;
		this.y = y;
		// NpcID is 1-based into the Data tables. hittime starts at the threshold, so the boss
		// walks on its first tick.
		npchp = Data.DI_NPCHP[NpcID - 1];
		hittime = Data.MY_NPCHITTIMED[NpcID - 1];
		// One band is a quarter of the starting hit points; shuzi_hight treats xue[0] as eight
		// stacked rows.
		onexue_count=npchp/4;
		shuzi_hight=xue[0].getHeight()/8;
		xue_len=xue[2].getWidth();
		boolbeihit=true;
	}

	@Override
	public void logic() {
		index++;
		hittime++;
		// The fade-in after a state-4 jump runs outside the switch, so it continues after the
		// state returns to 0: from 450 it takes 38 ticks to reach 0.
		if(boolxian){
			alp-=12;
			if(alp<=0){
				alp=0;
				boolxian=false;
			}
		}
		switch (Npc_states) {
		case 0:
			if (index > pao_len * Look_speed - 1) {
				index = 0;

			}
			// Walking pauses until hittime climbs back to the table threshold, so a caller that
			// resets hittime stops the boss for that long.
			if (hittime >= Data.MY_NPCHITTIMED[NpcID - 1]) {
				fx += Npc_speed;
				if(index==7 && ALUtil.getRandomNumber(0, 9)==1){
					ALUtilSound.StartMediaSound("boss1run.mp3");
				}
			}
			x = (int) fx;
			break;
		case 1:
			// After 21 strip ticks the last frame is held while hit_index counts. The sound fires
			// on the first held tick, and the state ends once hit_index passes 30.
			if (index > hit_len * Look_speed - 1) {
				hit_index++;
				index = hit_len * Look_speed - 1;
				if(hit_index==1){
					ALUtilSound.NpcSound("boss1hit.mp3", x, 1);
				}
				if (hit_index > 30) {
					index = 0;
					Npc_states = 0;
					hit_index=0;
					boolbeihit=true;
				}

			}
			break;
		case 2:
			if (index > beihit_len * 3 * Look_speed - 1) {
				index = 0;
				Npc_states = 0;
			}
			break;
		case 3:
			// Decrementing at 2 pins the first frame: each tick raises index back to 2, so the
			// death strip pauses for 61 ticks before continuing.
			if(index==2){
				index--;
				zhong_index++;
				if(zhong_index>60){
					zhong_index=0;
					index++;
				}
			}
			else if (index > die_len * Look_speed - 1) {
				index = die_len * Look_speed - 1;
				value=0;
				Game.booljingzhi=false;
			}
			if(index==4){
				
				ALUtilSound.StartMediaSound("boss1sha ("+ALUtil.getRandomNumber(1, 3)+").mp3");
			}
			break;
		case 4:
			// At tick 23 (frame 3) the strip holds while alp climbs 12 per tick. The boss is fully
			// transparent from 264, hit_index counts on the 16 ticks from 264 to 444, and at 450
			// fx increases by a random amount and the fade-in begins.
			if(index==Look_speed*8-1){
				if(!boolxian){
					index--;
					alp+=12;
					if(alp>255 && alp < 450){
						hit_index++;
						
					}
					if(alp>=450){
						alp=450;
						fx+=ALUtil.getRandomNumber(0, 120);
						x=(int)fx;
						boolxian=true;
					}
				}
			}
			else if(index>jineng1_len*2*Look_speed-1){
				Npc_states=0;
				index=0;
				hit_index=0;
				boolbeihit=true;
			}
			break;
		case 5:
			// Holds the last frame with Game.booljingzhi set until zhong_index passes 130, then
			// clears the flag on the return to state 0.
			if(index>jineng2_len*2*Look_speed-1){
				index=jineng2_len*2*Look_speed-1;
				Game.booljingzhi=true;
				zhong_index++;
				hit_index++;
				if(zhong_index>130){
					index=0;
					zhong_index=0;
					hit_index=0;
					Npc_states=0;
					boolbeihit=true;
					Game.booljingzhi=false;
				}
			}
			break;
		}
	}

	@Override
	public void paint(GLEx g) {
		if(Npc_states!=3){
			g.drawTexture(yinying, x-Data.mapx+50, y-10,null,0,null,0.8f,null);
		}
		
		aalp=alp;
		if(aalp>255){
			aalp=255;
		}
		// alp above 255 is clamped, so the sprite stays invisible while alp is between 255 and
		// 450.
		g.setAlphaValue(255-aalp);
		switch(Npc_states){
		case 0:
			g.setClip(x-Data.mapx, y-h1, w1, 480);
			// Shifting the strip left by the frame number times w1 puts the current frame under
			// the one-frame clip.
			g.drawTexture(pao, x-index/Look_speed*w1-Data.mapx , y-h1);
			g.setClip(0, 0, 800, 480);
			break;
		case 1:
			g.setClip(x-Data.mapx-35,y-h2,w2,480);
			g.drawTexture(hit, x-index/Look_speed*w2-Data.mapx-35 , y-h2);
			g.setClip(0, 0, 800, 480);
			break;
		case 2:
			g.setClip(x-Data.mapx+70,y-h3,w3,480);
			g.drawTexture(beihit, x-index/(Look_speed*3)*w3-Data.mapx+70 , y-h3);
			g.setClip(0, 0, 800, 480);
			break;
		case 3:
			g.setClip(x-Data.mapx-20,y-h4,w4,480);
			g.drawTexture(die, x-index/Look_speed*w4-Data.mapx-20 , y-h4);
			g.setClip(0, 0, 800, 480);
			break;
		case 4:
			g.setClip(x-Data.mapx,y-h5,w5,480);
			g.drawTexture(jineng1, x-index/(Look_speed*2)*w5-Data.mapx , y-h5);
			g.setClip(0, 0, 800, 480);
			break;
		case 5:
			g.setClip(x-Data.mapx-30,y-h6,w6,480);
			g.drawTexture(jineng2, x-index/(Look_speed*2)*w6-Data.mapx-30 , y-h6);
			g.setClip(0, 0, 800, 480);
			break;
		}
		if(Npc_states!=3 && !boolbestboss){
			g.drawTexture(xue[1], x-Data.mapx+30, y-h1-80);
			// npchp / onexue_count picks the band. With 1000 starting points each band is 250, so
			// 600 gives 2: xue[4] is drawn full, xue[3] is clipped to xue_len on top, and xue[0]
			// shows its second row. Full health gives 4, which shares case 3.
			switch(npchp/onexue_count){
			case 0:
				g.setClip(x-Data.mapx+30, y-h1-80, xue_len, 480);
				g.drawTexture(xue[5], x-Data.mapx+30, y-h1-80);
				g.setClip(0, 0, 800, 480);
				break;
			case 1:
				g.drawTexture(xue[5], x-Data.mapx+30, y-h1-80);
				g.setClip(x-Data.mapx+30, y-h1-80, xue_len, 480);
				g.drawTexture(xue[4], x-Data.mapx+30, y-h1-80);
				
				g.setClip(0, y-h1-44, 800, shuzi_hight);
				g.drawTexture(xue[0], x-Data.mapx+108, y-h1-44);
				g.setClip(0, 0, 800, 480);
				break;
			case 2:
				g.drawTexture(xue[4], x-Data.mapx+30, y-h1-80);
				g.setClip(x-Data.mapx+30, y-h1-80, xue_len, 480);
				g.drawTexture(xue[3], x-Data.mapx+30, y-h1-80);
				
				g.setClip(0, y-h1-44, 800, shuzi_hight);
				g.drawTexture(xue[0], x-Data.mapx+108, y-h1-44-shuzi_hight);
				g.setClip(0, 0, 800, 480);
				break;
			case 3:
			case 4:
				g.drawTexture(xue[3], x-Data.mapx+30, y-h1-80);
				g.setClip(x-Data.mapx+30, y-h1-80, xue_len, 480);
				g.drawTexture(xue[2], x-Data.mapx+30, y-h1-80);
				
				g.setClip(0, y-h1-44, 800, shuzi_hight);
				g.drawTexture(xue[0], x-Data.mapx+108, y-h1-44-shuzi_hight*2);
				g.setClip(0, 0, 800, 480);
				break;
			}
			g.setAlphaValue(255);
		}
		if(boolbestboss){
			if(Npc_states!=3){
				if(alpvalue!=255){
					alpvalue+=15;
					if(alpvalue>255){
						alpvalue=255;
					}
					g.setAlphaValue(alpvalue);
				}
				
			}
			else{
				// value becomes 0 only when the death strip finishes, so the bar fades by 5 per
				// frame only after that.
				if(value<1000 && alpvalue!=0){
					alpvalue-=5;
					if(alpvalue<0){
						alpvalue=0;
					}
				}
				g.setAlphaValue(alpvalue);
			}
			g.drawTexture(xue[1], 419, 0);
			
			
			
			
			if(Npc_states!=3){
				switch(npchp/onexue_count){
				case 0:
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[5], 420, 35);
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
				case 2:
					g.drawTexture(xue[4], 420, 35);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[3], 420, 35);
					
					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430, 33-shuzi_hight);
					g.setClip(0, 0, 800, 480);
					break;
				case 3:
				case 4:
					g.drawTexture(xue[3], 420, 35);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[2], 420, 35);
					
					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430, 33-shuzi_hight*2);
					g.setClip(0, 0, 800, 480);
					break;
				}
			}
			// The BoolTeXiao effect plays once the bar is fully opaque and is dropped when it
			// reports removal; otherwise xue[6] is drawn still.
			if(booltexiao!=null && alpvalue==255){
				booltexiao.paint(g);
				if(booltexiao.isBoolremove()){
					booltexiao=null;
				}
			}
			else{
				g.drawTexture(xue[6], texiaox, 5);
			}
			g.drawString(""+(Data.play_guanka+6), 579, 80, LColor.black);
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
		return x+60;
	}

	@Override
	public void setX(int x) {
		// Both fields must change together, because state 0 in logic rewrites x from fx.
		this.fx=x;
		this.x=x;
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
		// State 3 is final, so every request is ignored once dying.
		if(Npc_states!=3){
			if(npc_states==2){
				// A state-2 request interrupts only walking, and only while boolbeihit is armed.
				if(boolbeihit && Npc_states==0){
					index = 0;
					Npc_states = npc_states;
					boolbeihit=false;
				}
			}
			else if(npc_states==1){
				// A random draw reroutes a state-1 request: 1 picks state 5, 0 picks state 4 when
				// x is below 2000, and any other value keeps state 1. The speak sound plays on the
				// first such request only.
				int ran=ALUtil.getRandomNumber(0, 6);
				if(ran==1){
					Npc_states=5;
				}
				else if(ran==0){
					if(x<2000){
						Npc_states=4;
					}
					else{
						Npc_states=npc_states;
					}
				}
				else{
					Npc_states=npc_states;
				}
				index=0;
				if(!boolspeak){
					ALUtilSound.StartMediaSound("boss1speak.ogg");
					boolspeak=true;
				}
			}
			else{
				index = 0;
				Npc_states = npc_states;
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
		// Width of the partly filled band, multiplied before dividing to keep integer precision.
		// Bands of 250, a 200-pixel xue[2] and 600 points give 100 * 200 / 250 = 80.
		xue_len=npchp%onexue_count*xue[2].getWidth()/onexue_count;
	}

	@Override
	public int getHittime() {
		return hittime;
	}

	@Override
	public void setHittime(int hittime) {
		this.hittime = hittime;
	}

	@Override
	public int getHit_index() {
		return hit_index;
	}

	@Override
	public void setHit_index(int hit_index) {
		this.hit_index = hit_index;
	}

}
