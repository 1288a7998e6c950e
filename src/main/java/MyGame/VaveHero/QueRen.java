/*
 * Shows a modal choice of two picture buttons over a dimmed screen. A tap that presses and
 * releases on the same button sets boolenter1 or boolenter2 and plays a sound; the flags stay set
 * until reset through their setters.
 */
package MyGame.VaveHero;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.MyImage_Gray;

public class QueRen{
	private boolean boolenter1;
	public boolean isBoolenter1() {
		return boolenter1;
	}
	public void setBoolenter1(boolean boolenter1) {
		this.boolenter1 = boolenter1;
	}
	public boolean isBoolenter2() {
		return boolenter2;
	}
	public void setBoolenter2(boolean boolenter2) {
		this.boolenter2 = boolenter2;
	}
	private boolean boolenter2;
	private MyImage_Gray queren[]=new MyImage_Gray[2];
	private loon.core.graphics.opengl.LTexture querenk;
	public QueRen(int id1,int id2,loon.core.graphics.opengl.LTexture querenk){
		queren[0]=new MyImage_Gray("vavehero/enterx"+id1+".png",210,270);
		// pointnull only drops this frame texture, never disposes it, leaving that to whoever
		// passed it.
		queren[1]=new MyImage_Gray("vavehero/enterx"+id2+".png",480,270);		this.querenk=querenk;
	}public void pointnull(){
		queren[0].pointnull();
		queren[0]=null;
		queren[1].pointnull();
		queren[1]=null;
		queren=null;
		querenk=null;
		System.gc();
	}
	public void logic(){
	}
	public void paint(loon.core.graphics.opengl.GLEx g){
		// Black at alpha 170 darkens everything behind; alpha and colour are restored before the
		// frame and buttons are drawn.
		g.setAlphaValue(170);
		g.setColor(loon.core.graphics.LColor.black);
		g.fillRect(0,0,800,480);
		g.setAlphaValue(255);
		g.resetColor();
		// Exceptions are swallowed, so after pointnull clears the array, drawing and input
		// silently do nothing.
		try{
			g.drawTexture(querenk,197,165);
			if(boolenters1)
				queren[0].paint_gray(g,0,0, 1);
			else
				queren[0].paint(g);
			if(boolenters2)
				queren[1].paint_gray(g,0,0, 1);
			else
				queren[1].paint(g);
		}catch(Exception e){
		}
	}
	private boolean boolenters1;
	private boolean boolenters2;
	public void MouseDown(int x, int y) {
		try{
			// Only one button can be armed per press; the first button wins if both bounds match.
			if(x>queren[0].getX()&&x<queren[0].getX()+queren[0].getW()&&y>queren[0].getY()&&y<queren[0].getY()+queren[0].getH())
				boolenters1=true;
			else if(x>queren[1].getX()&&x<queren[1].getX()+queren[1].getW()&&y>queren[1].getY()&&y<queren[1].getY()+queren[1].getH())
				boolenters2=true;
		}catch(Exception e){
		}
	}
	public void MouseUp(int x, int y) {
		try{
			if(boolenters1&&x>queren[0].getX()&&x<queren[0].getX()+queren[0].getW()&&y>queren[0].getY()&&y<queren[0].getY()+queren[0].getH()){
				boolenter1=true;
				ALUtilSound.StartSound("enter1.ogg",1);
			}else if(boolenters2&&x>queren[1].getX()&&x<queren[1].getX()+queren[1].getW()&&y>queren[1].getY()&&y<queren[1].getY()+queren[1].getH()){
				boolenter2=true;
				ALUtilSound.StartSound("enter1.ogg",1);
			}
			// Both press flags reset on every release, so each choice needs a fresh press.
			boolenters1=false;
			boolenters2=false;
		}catch(Exception e){
		}
	}
	public void MouseMove(int x, int y) {
	}
}
