/*
 * Draws an animated scene from a background, eleven chang11 textures and three textures reused
 * from the chang9 set. logic advances two values each tick: ration swings back and forth between
 * about -5 and 5, and chilun_r grows by 2 without limit. paint reads both, using ration for
 * bobbing and tilt and chilun_r as a rotation angle and as a timeline. Past chilun_r 100, six
 * mirrored sprite pairs grow in one after another. Past 150, a top layer with spinning parts is
 * added.
 */
package MyGame.Menu;

import loon.core.geom.Vector2f;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class KaiChang11 {
	private LTexture []  chang = new LTexture[11];
	private LTexture [] chongfu = new LTexture[3];
	private LTexture bg;
	private float ration_speed = 0.08f;
	private float ration;
	private float chilun_r;
	/**
	 * Scale factors from 0 to 1, one per staged sprite pair. They are advanced inside paint, so
	 * growth is counted per paint call, not per logic tick.
	 */
	private float []  bei= new float[6];
	public KaiChang11(){
		bg = new LTexture("assets/kaichang/chang11 (1).jpg");
		for (int i = 0; i < chang.length; i++) {
			// Slot i loads image number i+1, so chang[0] is "chang11 (1).png", which is a
			// different file from the .jpg background.
			chang[i] = new LTexture("assets/kaichang/chang"+11+" ("+(i+1)+").png");
		}
		chongfu [0] = new LTexture("assets/kaichang/chang9 (1).png");
		chongfu [1] = new LTexture("assets/kaichang/chang9 (3).png");
		chongfu [2] = new LTexture("assets/kaichang/chang9 (7).png");
	}
	/**
	 * Disposes every texture and nulls the arrays. Call it only once and after the last paint,
	 * because a second call or a later paint dereferences null.
	 */
	public void initnull(){
		bg.dispose();
		bg = null;
		for (int i = 0; i < chongfu.length; i++) {
			chongfu[i].dispose();
			chongfu[i] = null;
		}
		chongfu = null;
		for (int i = 0; i < chang.length; i++) {
			chang[i].dispose();
			chang[i] = null;
		}
		chang = null;
	}
	public void logic(){
		ration+=ration_speed;
		chilun_r+=2;
		// The sign flips only after the bound is passed, so ration overshoots 5 by up to one 0.08
		// step before it turns back.
		if (ration>5||ration<-5) {
			ration_speed = -ration_speed;
		}
	}
	public void paint(GLEx g){
		g.drawTexture(bg, 0, 0);
		// Each chang[0] copy below spins at its own rate and direction: chilun_r, -chilun_r/2 or
		// chilun_r/3.
		g.drawTexture(chang[10],260,5,-chilun_r/3);
		g.drawTexture(chang[0],20,-10,chilun_r);
		
		g.drawTexture(chang[0],-50,120,null,-chilun_r/2,new Vector2f(148,148),2,null);
		g.drawTexture(chang[0],700,-10,null,chilun_r,new Vector2f(102,102),1.3f,null);
		g.drawTexture(chang[0],600,160,null,-chilun_r/2,new Vector2f(155,155),2.1f,null);


		// Both copies tilt by ration in opposite directions around pivots at opposite edges, and
		// the second is mirrored, so the pair swings symmetrically.
		g.drawTexture(chongfu[0],-60,10+ration,null,ration,new Vector2f(450,310),0.9f,null);
		g.drawTexture(chongfu[0],450,10+ration,null,-ration,new Vector2f(0,310),0.9f,GLEx.Direction.TRANS_MIRROR);		
		// The thresholds rise by 5, so each pair starts 2.5 ticks after the previous one. Offsets
		// scaled by (1-bei) shrink to zero, which slides the sprite to its rest spot while it
		// grows. At bei 0.5, for example, x is 36+290*0.5=181.
		if (chilun_r>100) {
			bei[0]+=0.1f;
			if (bei[0]>1) {
				bei[0] = 1;
			}
			g.drawTexture(chang[4],36+290*(1-bei[0]),53+ration+210*(1-bei[0]),null,0,null,bei[0],null);
			g.drawTexture(chang[4],460+30*(1-bei[0]),53+ration+210*(1-bei[0]),null,0,null,bei[0],GLEx.Direction.TRANS_MIRROR);
		}		
		if (chilun_r>105) {
			bei[1]+=0.1f;
			if (bei[1]>1) {
				bei[1] = 1;
			}
			g.drawTexture(chang[5],170+180*(1-bei[1]),320+ration,null,0,null,bei[1],null);
			g.drawTexture(chang[5],460+30*(1-bei[1]),320+ration,null,0,null,bei[1],GLEx.Direction.TRANS_MIRROR);
		}		
		if (chilun_r>110) {
			bei[2]+=0.1f;
			if (bei[2]>1) {
				bei[2] = 1;
			}
			g.drawTexture(chang[6],210+80*(1-bei[2]),85+ration+160*(1-bei[2]),null,0,null,bei[2],null);
			g.drawTexture(chang[6],400+80*(1-bei[2]),85+ration+160*(1-bei[2]),null,0,null,bei[2],GLEx.Direction.TRANS_MIRROR);
		}
		
		
		if (chilun_r>115) {
			bei[3]+=0.1f;
			if (bei[3]>1) {
				bei[3] = 1;
			}
			g.drawTexture(chang[7],280+80*(1-bei[3]),260+ration+30*(1-bei[3]),null,0,null,bei[3],null);
			g.drawTexture(chang[7],410+20*(1-bei[3]),260+ration+30*(1-bei[3]),null,0,null,bei[3],GLEx.Direction.TRANS_MIRROR);
		}
		if (chilun_r>120) {
			bei[4]+=0.1f;
			if (bei[4]>1) {
				bei[4] = 1;
			}
			g.drawTexture(chang[8],190+150*(1-bei[4]),220+ration+20*(1-bei[4]),null,0,null,bei[4],null);
			g.drawTexture(chang[8],430+30*(1-bei[4]),220+ration+20*(1-bei[4]),null,0,null,bei[4],GLEx.Direction.TRANS_MIRROR);
		}
		if (chilun_r>125) {
			bei[5]+=0.1f;
			if (bei[5]>1) {
				bei[5] = 1;
			}
			g.drawTexture(chang[9],330+21*(1-bei[5]),240+ration+74*(1-bei[5]),null,0,null,bei[5],null);
			g.drawTexture(chang[9],430+21*(1-bei[5]),240+ration+74*(1-bei[5]),null,0,null,bei[5],GLEx.Direction.TRANS_MIRROR);
		}
		
		g.drawTexture(chongfu [1],340,210+ration,null,0,null,0.4f,null);
		g.drawTexture(chongfu[2],0,0);
	
		
		// chilun_r passes 150 after 76 ticks. chang[3] turns 1.5 times faster than chang[2].
		if (chilun_r>150) {
			g.drawTexture(chang[1],0,0);
			g.drawTexture(chang[2],108,160,chilun_r);
			g.drawTexture(chang[2],545,158,chilun_r);
			
			g.drawTexture(chang[3],280,320,chilun_r*1.5f);
			g.drawTexture(chang[3],432,322,chilun_r*1.5f);
		}
	}


}
