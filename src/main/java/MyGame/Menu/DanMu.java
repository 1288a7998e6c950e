/*
 * Intro screen. Over a white background with a centred logo, four strip textures scroll in from
 * the right at different speeds. After a delay it spawns six DanMuTeXiao effects, and black fades
 * out over the first frames. Once the slowest strip has moved 3150 px, it switches to display 1.
 */
package MyGame.Menu;

import MyGame.Tool.DanMuTeXiao;

import com.miriza.ruigame.MyCanvas;
import com.miriza.ruigame.MyGameMain;

import java.util.Vector;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;
import loon.core.input.LTransition;

//***************弹幕********************
public class DanMu extends MyGameMain {

	private LTexture[] danmu = new LTexture[4];
	private float[] danmu_x = new float[4];
	private float[] danmu_speed = new float[4];
	private LTexture mylogo;
	private int alp_volue;

	@Override
	public void init() {
		mylogo = new LTexture("assets/menu/2.jpg");

		for (int i = 0; i < danmu.length; i++) {
			danmu[i] = new LTexture("assets/danmu/" + (i + 1) + ".png");
		}
		v_danmu = new Vector<DanMuTeXiao>();
		danmu_speed[0] = 3.5f;
		danmu_speed[1] = 4.2f;
		danmu_speed[2] = 5.f;
		danmu_speed[3] = 6.f;// 最后速度
		alp_volue = 200;
	}

	@Override
	public void pointnull() {
		mylogo.dispose();
		mylogo = null;
		for (int i = 0; i < danmu.length; i++) {
			danmu[i].dispose();
			danmu[i] = null;
		}
		// i is decremented after each removal, so element 0 is always removed until the vector is
		// empty.
		for (int i = 0; v_danmu.size() > 0; i++) {
			v_danmu.elementAt(i).initnull();
			v_danmu.removeElementAt(i--);
		}
	}

	// 切换场景时不使用过渡效果
	public LTransition onTransition() {
		return LTransition.newEmpty();
	}

	private int yanchi_count;
	private int danmu_index;
	private Vector<DanMuTeXiao> v_danmu;

	@Override
	public void logic() {
		yanchi_count++;
		if (yanchi_count > 200) {// 开始弹幕
			// danmu.length + 2 allows six effects, with indices 0 to 5.
			if (danmu_index < danmu.length + 2) {
				// The first tick past 200 with remainder 2 is 212, so effects appear at ticks 212,
				// 242, … 362.
				if (yanchi_count % 30 == 2) {// 添加一个特效
					v_danmu.add(new DanMuTeXiao(danmu_index));
					danmu_index++;
				}
			}
		}
		for (int i = 0; i < v_danmu.size(); i++)
			v_danmu.elementAt(i).logic();
		for (int i = 0; i < 4; i++)
			danmu_x[i] += danmu_speed[i];
		// Strip 0 moves 3.5 px per tick, so this takes about 900 ticks.
		if (danmu_x[0] > 3150) {
			MyCanvas.mc.setDisplay(1);
		}
	}

	@Override
	public void paint(GLEx g) {
		g.setColor(LColor.white);
		g.fillRect(0, 0, 800, 480);
		g.drawTexture(mylogo, 240, 120);
		for (int i = 0; i < 4; i++)
			g.drawTexture(danmu[i], 800 - danmu_x[i], 0);
		for (int i = 0; i < v_danmu.size(); i++)
			v_danmu.elementAt(i).paint(g);
		// The black overlay starts at alpha 185 on the first paint and thins by 15 per painted
		// frame until the value is no longer positive.
		if (alp_volue > 0) {
			alp_volue -= 15;
			g.setAlphaValue(alp_volue);
			g.setColor(LColor.black);
			g.fillRect(0, 0, 800, 480);
			g.setAlphaValue(255);
		}
	}

	@Override
	public void MouseDown(int x, int y) {

	}

	@Override
	public void MouseUp(int x, int y) {
	}

	@Override
	public void MouseMove(int x, int y) {

	}

}
