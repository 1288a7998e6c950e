/*
 * Moves a pet sprite along the ground toward a target x that is passed in each frame, and animates
 * it from horizontal sprite strips. logic chooses between idle and running and moves chongx. paint
 * draws a shadow, then cuts one frame out of the matching strip with a clip window one frame wide.
 * The strips are loaded only when Data.chongwu_index is 0; the shadow texture comes from the
 * caller and is not disposed here.
 */
package MyGame.Game;

import MyGame.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class ChongWu {

	private int index;
	private LTexture yinying;
	private int look_speed;
	private LTexture zhan;
	private int zhan_len;
	private int w1;
	private int h1;
	
	private LTexture paor;
	private LTexture paol;
	private int pao_len;
	private int w2;
	private int h2;
	
	private int yanchi;
	private float pao_speed;
	private float okx;
	
	private int npc_states;
	private boolean boolleft;
	
	private int chongx;
	private int chongy;

	public ChongWu(LTexture yinying) { 
		this.yinying = yinying;
		look_speed = 2;
		if (Data.chongwu_index == 0) {
		paor = new LTexture("assets/game/chongwu/chong1 ("+ (1) +").png");
		zhan = new LTexture("assets/game/chongwu/chong1 ("+ (2) +").png");
		paol = paor.flip(true, false); // 向左跑的图由向右跑的图翻转得来
		pao_len = 11;
		zhan_len = 7;
		w1 = zhan.getWidth()/zhan_len;
		h1 = zhan.getHeight();
		w2 = paor.getWidth()/pao_len;
		h2 = paor.getHeight();
		}
		chongx = 260;
		chongy = 320;
	}
	
	public void pointnull() {
		 paor.dispose();
		 paor = null;
		 paol.dispose();
		 paol = null;
		 zhan.dispose();
		 zhan = null;
	}
	
	public void logic(float okx) {
		
		index++;
		yanchi++;
		
		// The target is checked only every 51st frame, and a run starts only from idle when the
		// pet is more than 50 px away; e.g. chongx 260 with okx 400 starts a rightward run.
		if (yanchi > 50) {
			if (Math.abs(okx - chongx) > 50) {
				if (npc_states == 0) {
					this.okx = okx;
					index = 0;
					npc_states = 1;
					pao_speed = 2;
					if (okx < chongx) {
						boolleft = true;
					} else {
						boolleft = false;
					}
				}
			}
			yanchi = 0;
		}
		
		switch (npc_states) {
		case 0:
			if (index > zhan_len*look_speed*2 - 1) {
				index = 0;
			}
			break;
		case 1:
			if (index > pao_len*look_speed - 1) {
				index = 0;
			}
			// Speed starts at 2 and rises by 0.5 per frame up to a cap of 8. Because chongx is an
			// int, each step is truncated, and the run ends once chongx reaches or passes okx.
			pao_speed += 0.5f;
			if (pao_speed > 8) {
				pao_speed = 8;
			}
			if (boolleft) {
				chongx -= pao_speed;
				if (chongx <= okx) {
					index = 0;
					npc_states = 0;
				}
			} else {
				chongx += pao_speed;
				if (chongx >= okx) {
					index = 0;
					npc_states = 0;
				}
			}
			break;
		default:
			break;
		}
	}
	
	
	public void paint(GLEx g) {
		
		try {
			
			// 首先是阴影
			g.drawTexture(yinying, chongx - Data.mapx + 52, chongy - 10, null, 0, null, 0.65f, null);
			
			// 然后动作
		   switch (npc_states) {
			case 0:
				g.setClip(chongx - Data.mapx, 0, w1, 480);
				g.drawTexture(zhan, chongx - (index/(look_speed*2))*w1 - Data.mapx, chongy - h1);
				g.setClip(0, 0, 800, 480);
				break;
			case 1:
				if (boolleft) {
					g.setClip(chongx - Data.mapx, 0, w2, 480);
					// The left strip is a mirrored copy, so frames are counted from its far end:
					// index 0 gives (21 - 0)/2 = 10, which is the last column.
					g.drawTexture(paol, chongx - ((pao_len*look_speed - 1 - index)/look_speed)*w2 - Data.mapx, chongy - h2);
					g.setClip(0, 0, 800, 480);
				} else {
					g.setClip(chongx - Data.mapx, 0, w2, 480);
					g.drawTexture(paor, chongx - (index/look_speed)*w2 - Data.mapx, chongy - h2);
					g.setClip(0, 0, 800, 480);
				}
				break;
			default:
				break;
			}
			
			
		} catch (Exception e) {
			
		}
		
	}
	
	
}
