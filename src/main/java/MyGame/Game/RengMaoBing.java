/*
 * Cannon-firing sprite: after a cooldown it plays one pass through a horizontal strip of frames,
 * then resets. logic() runs once per tick and advances the cooldown and frame counters. paint()
 * clips to one frame cell, slides the strip so the current frame shows there, and subtracts the
 * map scroll in Data.mapx.
 */
package MyGame.Game;

import MyGame.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

//*******************士兵******************
public class RengMaoBing {
	private float paox, paoy;// 开炮的x,y
	private int paow, paoh;// 宽,高
	private int pao_len;// 总帧数
	private int look_speed = 4;// 切换图片的帧数
	private int index;// 图片编号
	private LTexture lpao;// 开炮图片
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

	public RengMaoBing(LTexture lpao, float paox) {
		this.lpao = lpao;
		this.paox = paox;
		paoy = 110;
		pao_len = 4;
		// Each frame is a quarter of the strip's width, because pao_len is 4.
		paow = lpao.getWidth() / pao_len;
		paoh = lpao.getHeight();
	}

	// 开炮
	private int fashe_count;
	private boolean bool_fashe;
	private final int FASHE = 75;

	public boolean isBool_fashe() {
		return bool_fashe;
	}

	public void setBool_fashe(boolean bool_fashe) {
		this.bool_fashe = bool_fashe;
	}

	public void logic() {
		fashe_count++;
		// The cooldown counter keeps rising while bool_fashe is false, so firing starts as soon as
		// the flag is set after 75 ticks.
		if (fashe_count > FASHE) {
			if (bool_fashe) {// 发射
				index++;
				// With 4 frames shown for 4 ticks each, index runs 0..15, then everything resets
				// and firing stops.
				if (index > pao_len * look_speed - 1) {
					index = 0;
					fashe_count = 0;
					bool_fashe = false;
				}
			}

		}
	}

	public void paint(GLEx g) {
		g.setClip((int)paox - Data.mapx, (int) paoy, paow, paoh);
		// The frame is index / look_speed; for example, index 9 gives frame 2, so the strip shifts
		// left by 2 * paow.
		g.drawTexture(lpao, paox - index / look_speed * paow - Data.mapx, paoy);
		g.setClip(0, 0, 800, 480);
	}
}
