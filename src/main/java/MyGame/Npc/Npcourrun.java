/*
 * Loops a run animation for one of 11 sprite sheets, which are all loaded up front. init picks the
 * sheet for an ID along with its frame count, ticks per frame, horizontal offset and scale. logic
 * advances the frame only while booldong is set, and paint draws one scaled frame centred on x
 * with its bottom edge at y.
 */
package MyGame.Npc;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npcourrun {
	private int index, x, y, w1, h1, w2, h2, npc_x_move,pao_len,Look_speed,my_id;
	private float bei;
	private boolean booldong;
	/**
	 * Sheet i is read from folder npcour(i+1), and ID 1..11 selects entry ID-1.
	 */
	private LTexture[] pao = new LTexture[11];

	public boolean isBooldong() {
		return booldong;
	}

	public void setBooldong(boolean booldong) {
		this.booldong = booldong;
	}

	public Npcourrun() {
		booldong = true;
		for (int i = 0; i < pao.length; i++)
			pao[i] = new LTexture("assets/game/npcour" + (i + 1) + "/1.png");
	}

	// 初始位置，ID用来选择要走哪个动画
	public void init(int x, int y, int id) {
		my_id = id - 1;
		switch(id) {
		case 1:
		case 4:
		case 7:
		case 10:
			pao_len=5;
			Look_speed=4;
			break;
		case 2:
			pao_len=6;
			Look_speed=4;
			break;
		case 3:
			pao_len=4;
			Look_speed=4;
			break;
		case 5:case 8:case 9:
			pao_len=8;
			Look_speed=3;
			break;
		case 6:
			pao_len=7;
			Look_speed=3;
			break;
		case 11:
			pao_len=10;
			Look_speed=3;
			break;
		}
		this.x = x;
		this.y = y;
		w1 = pao[my_id].getWidth() / pao_len;
		h1 = pao[my_id].getHeight();
		// x 的偏移量
		switch (id) {
		case 1:
		case 2:case 7:case 10:npc_x_move=17;break;
		case 3:case 6:npc_x_move=5;break;
		case 4:npc_x_move=22;break;
		case 5:case 9:npc_x_move=-5;break;
		case 8:npc_x_move=0;break;
		case 11:npc_x_move=40;break;
		}
		switch (id) {
		case 1:bei=1.5f;break;
		case 2:bei=1.35f;break;
		case 3:bei=1.4f;break;
		case 4:bei=1.4f;break;
		case 5:bei=1.45f;break;
		case 6:bei=1.3f;break;
		case 7:bei=1.25f;break;
		case 8:bei=1.3f;break;
		case 9:bei=1.3f;break;
		case 10:bei=1.1f;break;
		case 11:bei=1.0f;break;
		}
		// Scaled frame size: w1 = 100 with bei 1.5 gives w2 = 150.
		w2=(int)(w1*bei);
		h2=(int)(h1*bei);
		booldong = true;
	}
	
	public void initnull() {
		for(int i=0;i<pao.length;i++) {
			// After this, paint still sets and resets the clip but skips drawing because pao is
			// null.
			pao[i].dispose();
			pao[i]=null;
		}
		pao=null;
	}

	public void logic() {
		// With booldong false the current frame freezes but still wraps if out of range.
		if (booldong) {
			index++;
		}
		if (index > pao_len * Look_speed - 1)
			index = 0;
	}

	public void paint(GLEx g) {
		// The clip is one scaled frame wide, centred on x plus npc_x_move, and ends at y.
		g.setClip(x-(w2>>1)+npc_x_move, y - h2, w2, h2);
	if (pao != null)
	{
		// The strip is drawn at scale bei, shifted left by frame number times scaled width and by
		// half a scaled frame so the frame sits centred in the clip.
		g.drawTexture(pao[my_id], x - (index / Look_speed) * (w1 * bei) - ((w1 * bei)/2)+npc_x_move, y - h1 * bei, null, 0, null, bei, null);
	}
		g.setClip(0, 0, 800, 480);
	}

	public int getW1() {
		return w1;
	}

	public int getH1() {
		return h1;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

}
