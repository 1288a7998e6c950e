/*
 * About screen whose lifecycle, per-tick, paint and touch handlers are all empty, so showing it
 * draws nothing and ignores input.
 */
package MyGame.Menu;

import com.miriza.ruigame.MyGameMain;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

//**********************关于界面*************
public class About extends MyGameMain{
	private LTexture bg;
	
	@Override
	public void init() {
		
	}

	@Override
	public void pointnull() {
		
	}


	@Override
	public void logic() {
		
		
	}

	@Override
	public void paint(GLEx g) {
		
		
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
