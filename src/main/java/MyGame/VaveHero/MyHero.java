/*
 * Draws the hero idle animation with the equipped weapon overlaid, both as eight-frame sprite
 * strips sharing one frame counter.
 */
package MyGame.VaveHero;

import MyGame.Tool.Data;

public class MyHero{
	private int index;
	private loon.core.graphics.opengl.LTexture huang=new loon.core.graphics.opengl.LTexture("assets/game/hero/stay.png");
	private loon.core.graphics.opengl.LTexture huang_bing=new loon.core.graphics.opengl.LTexture("assets/game/hero/jian"+Data.BINGQI_INDEX+" (2).png");
	private int huang_len=8;
	private int w2=huang.getWidth()/huang_len;
	private int h2=huang.getHeight();
	private int huang_bingw=huang_bing.getWidth()/huang_len;
	private float x=100;
	private int y=320;
	/**
	 * Disposes the old weapon strip and reloads it for the current Data.BINGQI_INDEX.
	 */
	public void init(){
		if(huang_bing!=null)
			huang_bing.dispose();
		huang_bing=new loon.core.graphics.opengl.LTexture("assets/game/hero/jian"+Data.BINGQI_INDEX+" (2).png");
	}
	public void pointnull(){
		huang.dispose();
		huang=null;
		huang_bing.dispose();
		huang_bing=null;
	}
	public void logic(){
		// Each frame lasts six ticks, so index runs 0 to 47.
		index++;
		if(index>huang_len*6-1)
			index=0;
	}
	public void paint(loon.core.graphics.opengl.GLEx g){
		// clip to a single frame of each sprite strip
		g.setClip((int)x,0,w2,480);
		// Shifting the strip left by frame times frame width puts that frame under the clip, e.g.
		// index 20 shows frame 3.
		g.drawTexture(huang,x-(index/6)*w2,y-h2);
		g.setClip((int)(x+12),0,huang_bingw,480);
		g.drawTexture(huang_bing,x-(index/6)*huang_bingw+11,y-huang_bing.getHeight()-4);
		g.setClip(0,0,800,480);
	}
}
