/*
 * Draws a simpler chang9 scene from seven loaded textures plus a horizontally flipped copy of the
 * first. logic slides the background right until it stops, bobs ration, spins chilun_r and sets
 * Data.xinshou on every tick.
 */
package MyGame.Menu;

import MyGame.Tool.Data;

import loon.core.geom.Vector2f;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class KaiChang9 {
	private LTexture []  chang = new LTexture[8];
	private float ration_speed = 0.15f;
	private float ration;
	private float chilun_r;
	private float bg_movex;
	public KaiChang9(){
		for (int i = 0; i < chang.length-1; i++) {
			chang[i] = new LTexture("assets/kaichang/chang"+9+" ("+(i+1)+").png");
		}
		// The flipped copy takes slot 7 and is disposed together with the others in initnull.
		chang[7] = chang[0].flip(true, false);
	}
	public void initnull(){
		for (int i = 0; i < chang.length; i++) {
			chang[i].dispose();
			chang[i] = null;
		}
		chang = null;
	}
	public void logic(){
		bg_movex+=0.2f;
		// The cap stops the background at x=-97+97=0. It reaches that after 485 ticks.
		if (bg_movex>97) {
			bg_movex = 97;
		}
		ration+=ration_speed;
		chilun_r+=2;
		if (ration>5||ration<-5) {
			ration_speed = -ration_speed;
		}
		Data.xinshou = true;
	}
	public void paint(GLEx g){
		g.drawTexture(chang[1],-97+bg_movex,0);
		g.drawTexture(chang[0],-100,-40+ration,null,ration,new Vector2f(500,350),null);
		g.drawTexture(chang[7],400,-40+ration,null,-ration,new Vector2f(0,350),null);
		g.drawTexture(chang[2],250,35+ration);
		// bg_movex passes 5 after 26 ticks (0.2*26=5.2).
		if (bg_movex>5) {
			g.drawTexture(chang[5],460,100);	
		}
		
		g.drawTexture(chang[6],0,0);
		g.drawTexture(chang[4],105,70);
		g.drawTexture(chang[3],105,115,chilun_r);
		g.drawTexture(chang[3],585,118,chilun_r);
	}
}
