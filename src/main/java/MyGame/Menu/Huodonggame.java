/*
 * Selection screen with a background and two MyImage_Gray buttons, one to return and one to start
 * a game. A press inside a button marks it and draws it grey. A release inside the same marked
 * button switches display (4 for return, 7 for game) and plays the enter sound. Every release
 * clears both marks.
 */
package MyGame.Menu;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.MyImage_Gray;

import com.miriza.ruigame.MyCanvas;
import com.miriza.ruigame.MyGameMain;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;
import loon.core.input.LTransition;

//**************************游戏跳转***************
public class Huodonggame extends MyGameMain {

	private LTexture bg;
	private MyImage_Gray game1, ret1;
	private boolean boolreturn, boolgame;
	@Override
	public void init() {
		bg=new LTexture("assets/select/bg1.jpg");
		ret1 = new MyImage_Gray("select/ret0.png", 30, 390);
		game1=new MyImage_Gray("select/game1.png",660,390);
	}

	@Override
	public void pointnull() {
		// The background is disposed only if it was loaded.
		if (bg != null) {
			bg.dispose();
		}
		ret1.pointnull();
		game1.pointnull();
	}

	// 切换场景时不使用过渡效果
	public LTransition onTransition() {
		return LTransition.newEmpty();
	}
	@Override
	public void logic() {

	}

	@Override
	public void paint(GLEx g) {
		g.drawTexture(bg, 0, 0);
		if (boolreturn) {
			ret1.paint_gray(g, 0, 2, 1);
		} else {
			ret1.paint(g);
		}
		if (boolgame) {
			game1.paint_gray(g, 0, 2, 1);
		} else {
			game1.paint(g);
		}
	}

	@Override
	public void MouseDown(int x, int y) {
		// The bounds are strict, so edge pixels miss. The return button is tested first, so it
		// wins where the two buttons overlap.
		if (x > ret1.getX() && x < ret1.getX() + ret1.getW()
				&& y > ret1.getY() && y < ret1.getY() + ret1.getH()) {
			boolreturn = true;
		}else if(x > game1.getX() && x < game1.getX() + game1.getW()
				&& y > game1.getY() && y < game1.getY() + game1.getH()){
			boolgame=true;
		}

	}

	@Override
	public void MouseUp(int x, int y) {
		// Both the press and the release must fall in the same button, so dragging off it cancels
		// the action.
		if (boolreturn && x > ret1.getX() && x < ret1.getX() + ret1.getW()
				&& y > ret1.getY() && y < ret1.getY() + ret1.getH()) {
			MyCanvas.mc.setDisplay(4);
			ALUtilSound.StartSound("enter0.ogg", 1.f);
		} else if(boolgame && x > game1.getX() && x < game1.getX() + game1.getW()
				&& y > game1.getY() && y < game1.getY() + game1.getH()){
			MyCanvas.mc.setDisplay(7);
			ALUtilSound.StartSound("enter0.ogg", 1.f);
		}
		// Both flags are cleared on every release, whether or not an action fired.
		boolgame = false;
		boolreturn = false;
	}

	@Override
	public void MouseMove(int x, int y) {

	}

}
