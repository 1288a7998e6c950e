/*
 * Shows a screen with a background, a picture and two buttons. Releasing inside the pressed button
 * switches to display 4 for return or display 7 for game, and plays a click each time. Button
 * state lives in two flags that MouseDown sets, paint reads to gray the button and MouseUp acts on
 * and clears. pointnull, logic and MouseMove are empty, and onTransition returns an empty
 * transition.
 */
package MyGame.Menu;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.MyImage_Gray;

import com.miriza.ruigame.MyCanvas;
import com.miriza.ruigame.MyGameMain;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;
import loon.core.input.LTransition;

public class PKgame extends MyGameMain{
	private MyImage_Gray ret1,game1;
	private boolean boolreturn,boolgame=false;
	private LTexture bg,huo;
	
	@Override
	public void init() {
		bg=new LTexture("assets/pk/bg.jpg");
		ret1=new MyImage_Gray("Vave/ret0.png", 30, 390);
		game1=new MyImage_Gray("Vave/game1.png", 660, 390);
		huo=new LTexture("assets/pk/huo.png");
	}

	@Override
	public void pointnull() {
	}
	public LTransition onTransition() {
		return LTransition.newEmpty();
	}
	@Override
	public void logic() {
	}

	@Override
	public void paint(GLEx g) {
		g.drawTexture(bg, 0, 0);
		g.drawTexture(huo, 325, 190);
		if (boolreturn) {
			ret1.paint_gray(g,0f,2f,1f);
		}else{
			ret1.paint(g);
		}
		if (boolgame) {
			game1.paint_gray(g,0f,2f,1f);
		}else{
			game1.paint(g);
		}
	}

	@Override
	public void MouseDown(int x, int y) {

		// A press only marks a button, and a press outside both buttons marks neither.
		if (x>ret1.getX()&&x<ret1.getX()+ret1.getW()&&y>ret1.getY()&&y<ret1.getY()+ret1.getH()) {
			boolreturn=true;
		}else if (x>game1.getX()&&x<game1.getX()+game1.getW()&&y>game1.getY()&&y<game1.getY()+game1.getH()) {
			boolgame=true;
		}
	
	}

	@Override
	public void MouseUp(int x, int y) {
		// The display changes only when the release lands inside the same button that was pressed.
		if (boolreturn&&x>ret1.getX()&&x<ret1.getX()+ret1.getW()&&y>ret1.getY()&&y<ret1.getY()+ret1.getH()) {
			MyCanvas.mc.setDisplay(4);
			ALUtilSound.StartSound("enter0.ogg", 1f);
		}else if (boolgame&&x>game1.getX()&&x<game1.getX()+game1.getW()&&y>game1.getY()&&y<game1.getY()+game1.getH()) {
			MyCanvas.mc.setDisplay(7);
			ALUtilSound.StartSound("enter0.ogg", 1f);
		}
		// Both flags are cleared after every release, so a release outside the button cancels it.
		boolgame=false;
		boolreturn=false;
	}
	@Override
	public void MouseMove(int x, int y) {
	}

}
