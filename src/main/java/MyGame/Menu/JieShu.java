/*
 * Ending screen. It slowly pans the background up-left, and fades in two images and an enter
 * button over the first 50 painted frames. Pressing and then releasing on enter opens a web
 * address through an Android ACTION_VIEW intent. After 500 painted frames, a release anywhere else
 * switches to display 2.
 */
package MyGame.Menu;

import MyGame.Tool.MyImage_Gray;

import android.content.Intent;
import android.net.Uri;

import com.miriza.ruigame.MyActivity;
import com.miriza.ruigame.MyCanvas;
import com.miriza.ruigame.MyGameMain;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

//***********结束动画**********************
public class JieShu extends MyGameMain {
	private LTexture bg, i1, i2;
	private MyImage_Gray enter;
	private float move_x;// bg移动坐标
	private float move_y;
	private boolean boolenter;
	private int count;// 逻辑计时

	@Override
	public void init() {
		bg= new LTexture("assets/jieshu/i_bg.jpg");
		i1= new LTexture("assets/jieshu/i (1).png");
		i2= new LTexture("assets/jieshu/i (2).png");
		enter=new MyImage_Gray("jieshu/enter.png", 270, 380);
	}

	@Override
	public void pointnull() {
		bg.dispose();
		bg=null;
		i1.dispose();
		i1=null;
		i2.dispose();
		i2=null;
		enter.pointnull();
		enter=null;
	}
	@Override
	public void logic() {
		// The pan moves 0.1 px x and 0.04 px y per tick and stops once x reaches 300, after about
		// 3000 ticks.
		if(move_x<300){
			move_x+=0.1f;
			move_y+=0.04f;
		}
	}

	@Override
	public void paint(GLEx g) {
		// count advances in paint, so the fade and the 500 threshold count drawn frames rather
		// than logic ticks.
		count++;
		g.drawTexture(bg, -move_x, -move_y);
		if(count<50){
			// Alpha rises by 5 per frame, reaching 245 at count 49, then stays fully opaque.
			g.setAlphaValue(count*5);
		}else{
			g.setAlphaValue(255);
		}
		g.drawTexture(i1, 0, 30);
		g.drawTexture(i2, 0,200);
		if(boolenter){
			enter.paint_gray(g,0,0,1);
		}else{
		enter.paint(g);
		}
		// Alpha is restored so later drawing is not left translucent.
		g.setAlphaValue(255);
	}

	@Override
	public void MouseDown(int x, int y) {
		if(x>enter.getX()&&x<enter.getX()+enter.getW()&&
				y>enter.getY()&&y<enter.getY()+enter.getH()){
			//进入
			boolenter=true;
		}
	}

	@Override
	public void MouseUp(int x, int y) {
		// A release outside enter does nothing until more than 500 frames have been painted.
		if(boolenter && x>enter.getX()&&x<enter.getX()+enter.getW()&&
				y>enter.getY()&&y<enter.getY()+enter.getH()){
			//进入
			Uri uri = Uri.parse("http://downloads.example/game.apk"); 
			Intent it = new Intent(Intent.ACTION_VIEW, uri);  
			MyActivity.am.startActivity(it);
		}else if(count>500){
			//转
			MyCanvas.mc.setDisplay(2);
		}
		// The press flag clears on every release, so each tap must start again on the button.
		boolenter=false;
	}

	@Override
	public void MouseMove(int x, int y) {
		
	}

}
