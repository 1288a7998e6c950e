/*
 * Contract the game uses to drive an NPC: init supplies strip textures and starting values once,
 * then logic advances one tick and paint draws the current frame. The other accessors expose frame
 * sizes, position, state, hit points and timing counters.
 */
package MyGame.Npc;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public interface MyNpc {
	public void init(LTexture[] you, LTexture yinying,float bili,int id, int x, int y, boolean boolour, LTexture[] xue);
	public void logic();
	public void paint(GLEx g);
	public int getIndex();
	public void setIndex(int index);
	public int getLook_speed();
	public int getValue();
	public boolean isBoolour();
	public void setBoolour(boolean boolour);
	public float getNpc_speed();
	public void setNpc_speed(int npc_speed);
	public int getNpcID();
	public int getW1();
	public int getH1();
	public int getW2();
	public int getH2();
	public int getW3();
	public int getH3();
	public int getW4();
	public int getH4();
	public int getW5();
	public int getH5();
	public int getW6();
	public int getH6();
	public int getX();
	public void setX(int x);
	public int getY();
	public void setY(int y);
	/**
	 * State numbers are set by the implementation; Npc_Boss1 treats 3 as final.
	 */
	public int getNpc_states();
	public void setNpc_states(int npc_states);
	public int getNpchp();
	public void setNpchp(int npchp);
	public int getHittime();
	public void setHittime(int hittime);
	public int getHit_index();
	public void setHit_index(int hit_index);
}
