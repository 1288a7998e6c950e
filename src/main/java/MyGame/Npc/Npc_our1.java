/*
 * Runs one unit as a tick-driven state machine over five sprite strips. init cuts each strip into
 * frames and reads the starting hp and hittime from the Data tables at NpcID - 1. logic advances
 * index and may move the unit or change its state, and paint draws the frame that index selects.
 * Npc_states is shared by logic, paint and setNpc_states, and index restarts on each accepted
 * change. init must run before logic or paint, since every texture and size comes from it.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_our1 implements MyNpc {
	/**
	 * index counts ticks in the current state. The frame shown is index / Look_speed, or half that
	 * rate in states 1 and 3. x is the truncated copy of fx.
	 */
	private int NpcID,w1,h1,w2,h2,w3,h3,w4,h4,w5,h5,w6,h6,npchp,index,x,y,hittime, hp_xian,hit_index;
	private float fx,Npc_speed;
	private int Npc_states, Look_speed = 3,  value, xue_w, xue_len;// value 死亡淡出透明度
	private final float SPEED = 1.4f;
	private LTexture pao, yinying, huang, hit, beihit, die;// 跑步 阴影 黄砖 击打 被击 死亡
	private int pao_len, huang_len, hit_len, beihit_len, die_len;// 跑步chang 黄砖chang  击打chang  被击chang 死亡chang     
	private boolean boolour,boolbeihit;// 是否我阵营，硬值状态
	private LTexture[] xue;// 血
	
	public Npc_our1() {}
	
	@Override
	public int getLook_speed() {
		return Look_speed;
	}

	@Override
	public int getValue() {
		return value;
	}

	// 初始化
	@Override
	public void init(LTexture[] you, LTexture yinying, float bili, int ID, int x, int y, boolean boolour, LTexture[] xue) {
		// you must hold the strips in the order pao, huang, hit, beihit, die. ID is 1-based
		// because the Data tables are read at ID - 1.
		this.yinying = yinying;
		this.xue = xue;
		
		pao = you[0];
		huang = you[1];
		hit = you[2];
		beihit = you[3];
		die = you[4];
		this.boolour = boolour;
		NpcID = ID;
		pao_len = 5;
		huang_len = 5;
		hit_len = 7;
		beihit_len = 5;
		die_len = 11;
		// Frames sit side by side, so a 500-pixel pao strip with pao_len 5 gives w1 = 100.
		w1 = you[0].getWidth() / pao_len;
		h1 = you[0].getHeight();

		w2 = you[1].getWidth() / huang_len;
		h2 = you[1].getHeight();

		w3 = you[2].getWidth() / hit_len;
		h3 = you[2].getHeight();

		w4 = you[3].getWidth() / beihit_len;
		h4 = you[3].getHeight();

		w5 = you[4].getWidth() / die_len;
		h5 = you[4].getHeight();

		w6 = 0;
		h6 = 0;

		this.NpcID = ID;
		Npc_speed = SPEED;
		value = 1500;

		this.fx = x;
		this.x = x;
		this.y = y;
		
		this.npchp = Data.MY_NPCHP[this.NpcID - 1];
		// Starting at the threshold that logic checks lets the unit walk on its first tick.
		hittime = Data.MY_NPCHITTIMEO[this.NpcID - 1];

		// The bar background is drawn at half the texture width, and a full-hp fill matches it.
		xue_w = (int) (xue[0].getWidth() * 0.5);
		xue_len = xue_w;

		boolbeihit = true;

	}

	@Override
	public void logic() {
		
		
		index ++;
		hittime ++;
		switch (Npc_states) {
		case 0:
			// With Look_speed 3, index loops 0..14, so each of the 5 frames lasts 3 ticks.
			if (index > pao_len * Look_speed - 1) {
				index = 0;
			}
				// The unit moves only while hittime has reached the threshold. Ticks 4..11 add the
				// full Npc_speed, and ticks on the first and last frame add half.
				if (hittime >= Data.MY_NPCHITTIMEO[this.NpcID - 1]) {
					if (index > Look_speed && index < pao_len * Look_speed - Look_speed) {
						fx += Npc_speed;
					} else {
						fx += Npc_speed/2;
					}
				}
				// fx keeps the fraction, so steps of 1.4 are not lost to truncation.
				this.x = (int) fx;
				
			
			break;
		case 1:
			// Each frame lasts 2 * Look_speed ticks, so the loop here is 30 ticks.
			if (index > huang_len * 2 * Look_speed - 1) {
				index = 0;
			}
			break;
		// With hit_len 7, ticks 15..19 each add to hit_index. From tick 21 on, index is pinned at
		// 20, the last frame, and hit_index keeps rising. Past 30 the unit returns to state 0 and
		// boolbeihit is restored, so state 3 can be entered again.
		case 2:
			//防卡死代码
			if(index > (hit_len-2)*Look_speed-1 && index < hit_len * Look_speed - 1){
				hit_index ++;
			}else{
				if (index > hit_len * Look_speed - 1) {
				hit_index ++;
				index = hit_len * Look_speed - 1;
				if(hit_index > 30){
					index = 0;
					Npc_states = 0;
					hit_index = 0;
					boolbeihit = true;
				}
				}
				
			}
			
			
			break;
		case 3:
			
			
			
			// The reaction lasts 30 ticks, then the unit runs again.
			if (index > beihit_len * 2 * Look_speed - 1) {
				index = 0;
				Npc_states = 0;
			}
			break;
		case 4:
			// index stays at 32 while value drops by 15 per tick, from 1500 to 0 in 100 ticks.
			if (index > die_len * Look_speed - 1) {
				index = die_len * Look_speed - 1;
				value -= 15;
				if (value <= 0) {
					value = 0;
				}
			}
			break;
		}
	}

	@Override
	public void paint(GLEx g) {
		if (Npc_states != 4) {

			// setNpchp sets hp_xian to 1 and each paint counts it up, so the bar shows for 59
			// frames after an hp change.
			if (hp_xian != 0) {
				hp_xian++;
				if (hp_xian >= 60) {
					hp_xian = 0;
				}
			}
			if (hp_xian < 60 && hp_xian > 0) {
				g.drawTexture(xue[0], x - Data.mapx + 15, y - h1 - 10, xue_w, xue[0].getHeight());
				// The clip cuts xue[1] to xue_len, the share of hp left.
				g.setClip(x - Data.mapx + 15, y - h1 - 10, xue_len, 480);
				g.drawTexture(xue[1], x - Data.mapx + 15, y - h1 - 10, LColor.green);
				// Resetting to the full 800x480 clip keeps later drawing from being cut.
				g.setClip(0, 0, 800, 480);
			}

			g.drawTexture(yinying, x - Data.mapx + 13, y - 10, null, 0.0f, null, 0.7f, null);
		}

		
		switch (Npc_states) {
		case 0:
			// The clip is one frame wide at x, and the strip is shifted left by frame * w1. For
			// example, index 7 gives frame 2, drawn from x - 2 * w1. Data.mapx is subtracted from
			// every drawn x.
			g.setClip(x - Data.mapx, y - h1, w1, 480);
			g.drawTexture(pao, x - (index / Look_speed) * w1 - Data.mapx, y - h1);
			g.setClip(0, 0, 800, 480);
			break;
		case 1:
			g.setClip(x - Data.mapx, y - h2, w2, 480);
			g.drawTexture(huang, x - (index / Look_speed / 2) * w2 - Data.mapx, y - h2);
			g.setClip(0, 0, 800, 480);
			break;
		case 2:
			g.setClip(x - Data.mapx, y - h3, w3, 480);
			g.drawTexture(hit, x - (index / Look_speed) * w3 - Data.mapx, y - h3);
			g.setClip(0, 0, 800, 480);
			break;
		case 3:
			g.setClip(x - Data.mapx, y - h4, w4, 480);
			g.drawTexture(beihit, x - (index / Look_speed / 2) * w4 - Data.mapx, y - h4);
			g.setClip(0, 0, 800, 480);
			break;
		case 4:
			// Once logic pins index at the last die tick, this branch fades the last frame.
			if (index == die_len * Look_speed - 1) {

				int alpha = value;
				// Because alpha is capped at 255, the body stays opaque for about 83 ticks, then
				// fades as value falls to 0.
				if (alpha > 255) {
					alpha = 255;
				}

				g.setAlphaValue(alpha);
				g.setClip(x - 100 - Data.mapx, y - h5, w5, 480);
				g.drawTexture(die, x - 100 - (die_len - 1) * w5 - Data.mapx, y - h5);
				g.setClip(0, 0, 800, 480);
				g.setAlphaValue(255);

			} else {
				g.setClip(x - 100 - Data.mapx, y - h5, w5, 480);
				g.drawTexture(die, x - 100 - (index / Look_speed) * w5 - Data.mapx, y - h5);
				g.setClip(0, 0, 800, 480);
			}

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
		// This adds 55, while setX stores its argument unshifted.
		return x + 55;
	}

	@Override
	public void setX(int x) {
		// fx must change too, or the next running tick would restore x from the old fx.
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

	/**
	 * A request for state 3 needs boolbeihit to be true and the unit not to be in state 2 or 3,
	 * and it clears boolbeihit. Further state-3 requests are ignored until logic ends a state-2
	 * cycle. Other requests, even for the current state, restart the animation, and state 2 plays
	 * a sound at x.
	 */
	@Override
	public void setNpc_states(int npc_states) {
		// 除了死亡状态4 都允许转换 
		if(Npc_states != 4){
		if(npc_states == 3){
			if(boolbeihit == true){
				if(Npc_states != 3 && Npc_states != 2){
					index = 0;
					Npc_states = npc_states;
					boolbeihit = false;
				}				
			}
		}else{
			index = 0;
			Npc_states = npc_states;
			switch (npc_states) {
			case 2:
				ALUtilSound.NpcSound("mynpc1hit.ogg", x,1);
				break;

			default:
				break;
			}
		}
		}
		

	}

	@Override
	public void setNpc_speed(int npc_speed) {
		this.Npc_speed = npc_speed;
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
		hp_xian = 1;
		this.npchp = npchp;
		if (Data.MY_NPCHP[this.NpcID - 1] != 0) {
			// Multiplying before dividing keeps precision: with xue_w 40 and 30 of 60 hp, xue_len
			// is 20. The zero check prevents a division by zero.
			xue_len = xue_w * npchp / Data.MY_NPCHP[this.NpcID - 1];
		}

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
