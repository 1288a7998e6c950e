/*
 * Drives one animated unit through five states in Npc_states: 0 run, 1 idle, 2 attack, 3 hurt and
 * 4 die. init must run first: it cuts the sprite strips in you[0..4] into equal frames and reads
 * hit points and the attack interval from Data at NpcID-1. Each tick, logic advances index, moves
 * the unit while running and ends finished animations, and paint uses index to choose the frame
 * and also draws a shadow and a timed health bar. Callers change the state through setNpc_states
 * and the health through setNpchp, which rescales the bar and shows it.
 */
package MyGame.Npc;

import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_our2 implements MyNpc {
	
	private LTexture pao,huang,hit,beihit,die,yinying;
	private int pao_len,huang_len,hit_len,beihit_len,die_len;
	private int w1,h1,w2,h2,w3,h3,w4,h4,w5,h5,w6,h6;
	private int Npc_states;
	private float fx;
	private int x,y;
	private int index;//播放继序号
	private int NpcID;//内部编号
	private boolean boolbeihit;
	private int hittime,hit_index;
	private int value;//死亡淡出透明度
	private int Look_speed=3;
	private boolean  boolour;//存放敌我
	private float Npc_speed;//速动攻击用
	private final float SPEED=1.5f;//移动速度
	private int npchp;//血量用
	private int hp_xian;//血线控制    0时血隐藏
	private int xue_w,xue_len;//血条长度和规定长度，用来控制绽放长度的
	private LTexture[]xue;//存放 血条 和底部血背景
	public Npc_our2(){}
	
	@Override
	public int getLook_speed() {
		return Look_speed;
	}
	
	@Override
	public int getValue() {
		return value;
	}

	@Override
	public void init(LTexture[]you,LTexture yinying,float bili,int ID, int x, int y, boolean boolour, LTexture[]xue) {
		this.yinying=yinying;
		this.xue=xue;
		pao=you[0];
		huang=you[1];
		hit=you[2];
		beihit=you[3];
		die=you[4];
		this.boolour=boolour;
		NpcID=ID;
		pao_len=6;
		huang_len=5;
		hit_len=5;
		beihit_len=5;
		die_len=11;
		// Integer division gives the frame width; a 600-px strip with 6 frames gives 100 px.
		w1=you[0].getWidth()/pao_len;
		h1=you[0].getHeight();
		w2=you[1].getWidth()/huang_len;
		h2=you[1].getHeight();
		w3=you[2].getWidth()/hit_len;
		h3=you[2].getHeight();
		w4=you[3].getWidth()/beihit_len;
		h4=you[3].getHeight();
		w5=you[4].getWidth()/die_len;
		h5=you[4].getHeight();
		w6=0;
		h6=0;
		NpcID=ID;
		Npc_speed=SPEED;
		value=1500;
		fx=x;
		this.x=x;
		this.y=y;
		npchp = Data.MY_NPCHP[NpcID-1];
		// Starting at the threshold lets the first run tick move the unit.
		hittime=Data.MY_NPCHITTIMEO[NpcID-1];
		//血  血条宽
		xue_w=(int)(xue[0].getWidth()*0.65);
		xue_len=xue_w;//初始长度=规定的
		
		boolbeihit=true;
	}

	@Override
	public void logic() {
		index++;
		hittime++;//攻击间隔判定用
		switch (Npc_states) {
		case 0://跑 pao
			// Look_speed 3 holds each frame for three ticks, so index cycles through 0..17 over
			// the 6 run frames.
			if(index>pao_len*Look_speed-1){
				index=0;
			}
			if(hittime >=Data.MY_NPCHITTIMEO[NpcID-1]){
				// Once hittime reaches the threshold, indices 4 to 14 move fx by 1.5 and the other
				// 7 move it by 0.75, so one 18-tick cycle covers 11*1.5 + 7*0.75 = 21.75 px; x
				// truncates fx.
				if(index > Look_speed && index < pao_len*Look_speed-Look_speed){
					fx+=Npc_speed;
				}else fx+=Npc_speed/2;
			}		
			x=(int) fx;
			break;
		case 1://等待 huang
			if(index>huang_len*2*Look_speed-1){
				index=0;
			}
			break;
		case 2://攻击 HIT
			// hit_index counts at index 9 to 13 and skips 14; then index is held at 14 (frame 4),
			// and about 26 ticks later hit_index passes 30 and running resumes with boolbeihit
			// re-armed.
			if(index > (hit_len-2)*Look_speed-1 ){
				if(index < hit_len*Look_speed-1){
					hit_index++;
				}else if(index > hit_len*Look_speed-1){
					hit_index++;
					index=hit_len*Look_speed-1; 
					if(hit_index >30){
						index = 0;
						Npc_states=0;
						hit_index=0;
						boolbeihit =true;
					} 
				}
			}
			break;
		case 3://被攻击 beihit
			// Hurt lasts 5*2*3 = 30 ticks and shows frames index/6, that is 0 to 4.
			if (index > beihit_len * 2 * Look_speed - 1) {
				index=0;
				Npc_states = 0;
			}
			break;
		case 4://死亡 die
			// Death holds index at 32 (frame 10) and then drains value by 15 per tick down to 0.
			if (index > die_len * Look_speed - 1) {
				index = die_len * Look_speed - 1;
				value -= 15;
				if(value<=0)value=0;
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void paint(GLEx g) {
		if(Npc_states !=4){//死亡就不显血条
			// Advanced per paint call, so the bar shows on 58 paints after setNpchp.
			if(hp_xian!=0){
				hp_xian++;
				if(hp_xian >=60)hp_xian=0;
			}
			if(hp_xian<60 && hp_xian >0){
				// The background is drawn at xue_w, 0.65 of its width; the green bar keeps its own
				// size and is clipped to xue_len.
				g.drawTexture(xue[0], x-Data.mapx, y-h1, xue_w,xue[0].getHeight());//xue[0]黑色背景
				g.setClip(x-Data.mapx, y-h1, xue_len,480);
				g.drawTexture(xue[1], x-Data.mapx, y-h1,LColor.green);//xue[1]绿色血条
				g.setClip(0, 0, 800,480);
			}
			g.drawTexture(yinying,x-Data.mapx+14, y-10,null,0,null,0.75f,null);
		}
		
		switch (Npc_states) {
		case 0:
			// A clip one frame wide plus a strip shifted by frame*width shows a single frame;
			// index 7 gives frame 2.
			g.setClip(x - Data.mapx, y - h1, w1, 480);
			g.drawTexture(pao, x - (index / Look_speed) * w1 - Data.mapx, y - h1);
			g.setClip(0, 0, 800, 480);
			break;
		case 1:
			g.setClip(x - Data.mapx, y - h2, w2, 480);
			g.drawTexture(huang, x - (index /( Look_speed*2)) * w2 - Data.mapx, y - h2);
			g.setClip(0, 0, 800, 480);
			break;
		case 2:
			g.setClip(x - Data.mapx, y - h3, w3, 480);
			g.drawTexture(hit, x - (index / Look_speed) * w3 - Data.mapx, y - h3);
			g.setClip(0, 0, 800, 480);
			break;
		case 3:
			g.setClip(x - Data.mapx, y - h4, w4, 480);
			g.drawTexture(beihit, x - (index / (Look_speed*2)) * w4 - Data.mapx, y - h4);
			g.setClip(0, 0, 800, 480);
			break;
		case 4:
			// Alpha is capped at 255, so the fade becomes visible only after 84 decrements from
			// 1500.
			if(index == die_len*Look_speed-1){//最后一帧以后
				int alpha=value;
				if(alpha >255)alpha=255;
				g.setAlphaValue(alpha);
				g.setClip(x-220 - Data.mapx, y - h5, w5, 480);
				g.drawTexture(die, x-220 -(die_len -1)* w5 - Data.mapx, y - h5);
				g.setClip(0, 0, 800, 480);
				g.setAlphaValue(255);
			}else{
				g.setClip(x-220 - Data.mapx, y - h5, w5, 480);
				g.drawTexture(die, x-220 - (index / Look_speed) * w5 - Data.mapx, y - h5);
				g.setClip(0, 0, 800, 480);
			}
			break;
		default:
			break;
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
	public int getW6() {
		return w6;
	}

	@Override
	public int getH6() {
		return h6;
	}

	@Override
	public int getX() {
		// setX stores the raw value, so setX(getX()) moves the unit 65 px right.
		return x + 65; // 返回的是头像 位置代替！！
	}

	@Override
	public void setX(int x) {
		// fx is updated too, so the next run tick continues from here.
		fx = x;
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
		// A dead unit ignores every request. Hurt is taken only when boolbeihit is set and the
		// unit is neither hurt nor attacking, and taking it clears the flag until an attack
		// finishes. Other requests restart index at 0 and leave hit_index unchanged.
		if(Npc_states !=4){
			if(npc_states==3){
				if(boolbeihit){
					if( Npc_states != 3 && Npc_states != 2){
						index=0;
						Npc_states=npc_states;
						boolbeihit=false;
					}
				}
			}else{
				index=0;
				Npc_states=npc_states;
			}
		}
	}

	@Override
	public void setNpc_speed(int npc_speed) {
		Npc_speed = npc_speed;
	}

	@Override
	public int getIndex() {
		return index;
	}
	@Override
	public void setIndex(int index) {
		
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
	public int getNpchp() {
		return npchp;
	}

	@Override
	public void setNpchp(int npchp) {
		hp_xian =1;//隐现开关
		this.npchp = npchp;
		// Multiplying before dividing: xue_w 65 at 40 of 100 hp gives 26 px. A zero maximum skips
		// the update.
		if(Data.MY_NPCHP[NpcID-1]!=0 )xue_len=xue_w*npchp/Data.MY_NPCHP[NpcID-1];
	}

	@Override
	public int getHittime() {
		return hittime;
	}

	@Override
	public void setHittime(int hittime) {
		// Setting this below the Data threshold pauses running until logic counts back up.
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
