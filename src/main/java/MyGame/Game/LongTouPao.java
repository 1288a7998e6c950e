/*
 * Animates a cannon from a six-frame horizontal strip. The caller arms it with
 * setBool_fashe(true); once more than 225 ticks have passed, logic() plays the frames, each held
 * look_speed ticks, then disarms and restarts the wait.
 */
package MyGame.Game;

import MyGame.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class LongTouPao {
	private LTexture lpao;// 炮
	private float paox, paoy;// 位置
	private int paow, paoh;// 单帧大小
	private int pao_len;// 帧数
	private int index;// 下标
	private boolean bool_fashe;
	private int fashe_count;// 计数
	/**
	 * Ticks the counter must exceed before an armed shot plays. Counting continues while unarmed,
	 * so arming after the wait plays the shot at once.
	 */
	private final int FASHE = 225;
	private int look_speed = 2;// 播放速度

	public float getPaox() {
		return paox;
	}

	public void setPaox(float paox) {
		this.paox = paox;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public LongTouPao(LTexture lpao, float paox) {
		this.lpao = lpao;
		this.paox = paox;
		this.paoy = 280;
		pao_len = 6;
		this.paow = lpao.getWidth() / pao_len;
		this.paoh = lpao.getHeight();
	}

	public boolean isBool_fashe() {
		return bool_fashe;
	}

	public void setBool_fashe(boolean bool_fashe) {
		this.bool_fashe = bool_fashe;

	}

	public void logic() {
		fashe_count++;
		if (fashe_count > FASHE && bool_fashe) {
			index++;
			// With 6 frames at speed 2 the shot lasts 12 ticks, index 0 to 11.
			if (index > pao_len * (look_speed ) - 1) {
				index = 0;
				fashe_count = 0;
				bool_fashe = false;
			}
		}
	}

	public void paint(GLEx g) {
		// Clips to one frame at the cannon's screen x (paox minus Data.mapx) and shifts the strip
		// left by frame*paow, so index 5 shows frame 2.
		g.setClip((int) paox-Data.mapx, (int) paoy, paow, paoh);
		g.drawTexture(lpao, paox - index / look_speed * paow-Data.mapx, paoy);
		g.setClip(0, 0, 800, 480);
	}
}
