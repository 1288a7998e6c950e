/*
 * Draws two toggle icons, one for Data.bool_music and one for Data.bool_sound, each hanging from a
 * clipped xian line. MouseDown reacts to clicks in fixed screen rectangles. Switching an icon off
 * clears its flag at once, starts a drop and flashes posui. Switching it back on only starts an
 * upward motion and a growing qipao image. paint advances those motions one step per call and sets
 * the flag true again once the icon has risen, so an icon is restored only through later paint
 * calls.
 */
package MyGame.Menu;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class SoundAndMusic {
	private LTexture[] music=new LTexture[2];
	private LTexture[] sound=new LTexture[2];
	private LTexture qipao=new LTexture("assets/menu/qipao.png");
	private LTexture music_bg=new LTexture("assets/menu/music_bg.png");
	private LTexture xian=new LTexture("assets/menu/xian.png");
	private LTexture posui=new LTexture("assets/menu/posui.png");
	private float bei1;
	private float bei2;
	private float move_speed1;
	private float move_speed2;
	private float move_y1;
	private float move_y2;
	private int alp_volue1;
	private int alp_volue2;
	public SoundAndMusic() {
		music[0]=new LTexture("assets/menu/music1.png");
		music[1]=new LTexture("assets/menu/music2.png");
		sound[0]=new LTexture("assets/menu/sound1.png");
		sound[1]=new LTexture("assets/menu/sound2.png");
		// An icon whose flag is already off starts near the lowered position that a drop would
		// leave it in.
		if(!Data.bool_music){
			move_y1=40;
		}
		if(!Data.bool_sound){
			move_y2=40;
		}
	}
	/**
	 * Disposes every texture and nulls the references, so paint fails after this; call it only
	 * once the menu has stopped drawing.
	 */
	public void pointnull(){
		music[0].dispose();
		music[0]=null;
		music[1].dispose();
		music[1]=null;
		sound[0].dispose();
		sound[0]=null;
		sound[1].dispose();
		sound[1]=null;
		qipao.dispose();
		qipao=null;
		music_bg.dispose();
		music_bg=null;
		xian.dispose();
		xian=null;
		posui.dispose();
		posui=null;
	}
	public void paint(GLEx g){
		// The posui flash fades 20 alpha per call, so starting from 255 it is gone after 13 calls.
		alp_volue1-=20;
		if(alp_volue1<0){
			alp_volue1=0;
		}
		alp_volue2-=20;
		if(alp_volue2<0){
			alp_volue2=0;
		}
		
		// Position moves before speed grows, so a drop from 0 at speed 2 goes 2, 5, 9, 14, 20, 27,
		// 35, 44 and stops at 44, just past the limit of 40.
		move_y1+=move_speed1;
		move_y2+=move_speed2;
		if(move_speed1>0){
			move_speed1+=1;
			if(move_y1>40){
				move_speed1=0;
			}
		}
		else if(move_speed1<0){
			// bei1 grows only after MouseDown seeds it with 0.01; it passes 1 after seven steps
			// and snaps back to 0, which ends the qipao growth.
			if(bei1!=0){
				bei1+=0.15f;
				if(bei1>1){
					bei1=0;
				}
			}
			move_speed1-=1;
			if(move_y1<0){
				move_speed1=0;
				// The flag turns back on only once the icon has risen above 0, so the off icon
				// stays drawn during the climb.
				Data.bool_music=true;
			}
		}
		if(move_speed2>0){
			move_speed2+=1;
			if(move_y2>40){
				move_speed2=0;
			}
		}
		else if(move_speed2<0){
			if(bei2!=0){
				bei2+=0.15f;
				if(bei2>1){
					bei2=0;
				}
			}
			move_speed2-=1;
			if(move_y2<0){
				move_speed2=0;
				Data.bool_sound=true;
				if(Data.bool_sound){
					ALUtilSound.StartSound("enter0.ogg", 1);
				}
			}
		}
		
		
		if(Data.bool_music){
			g.drawTexture(music[0], 656, 57);
		}
		else{
			g.drawTexture(music[1], 644, 60+move_y1);
		}
		if(Data.bool_sound){
			g.drawTexture(sound[0], 720, 97);
		}
		else{
			g.drawTexture(sound[1], 715, 100+move_y2);
		}
		// The clip height follows move_y1, so the xian line shows only as far as the icon has
		// descended.
		g.setClip(0, 36, 800, (int)(32+move_y1));
		g.drawTexture(xian, 670, 36);
		g.setClip(0, 55, 800, (int)(52+move_y2));
		g.drawTexture(xian, 741, 55);
		g.setClip(0, 0, 800, 480);
		g.drawTexture(music_bg, 660, 0);
		
		
		g.setAlphaValue(alp_volue1);
		g.drawTexture(posui, 620, 62);
		g.setAlphaValue(alp_volue2);
		g.drawTexture(posui, 685, 130);
		g.setAlphaValue(255);
		// The left edge moves left by 25 times the scale as the qipao image grows.
		g.drawTexture(qipao, 680-25*bei1, 85, null, 0, null, bei1, null);
		g.drawTexture(qipao, 745-30*bei2, 130, null, 0, null, bei2, null);
		
        
        
	}
	public void MouseDown(int x, int y) {
		if(Data.bool_music){
			if(x>640 && x<700 && y>60 && y<130){
				Data.bool_music=false;
				move_speed1=2;
				alp_volue1=255;
			}
		}
		else{
			// While off, the hit box follows the lowered icon by move_y1, and a click reverses the
			// motion upward even in the middle of a drop.
			if(x>640 && x<710 && y>60+move_y1 && y<130+move_y1){
				move_speed1=-2;
				bei1=0.01f;
			}
		}
		if(Data.bool_sound){
			if(x>710 && x<770 && y>100 && y<195){
				Data.bool_sound=false;
				move_speed2=2;
				alp_volue2=255;
			}
		}
		else{
			if(x>710 && x<780 && y>100+move_y2 && y<180+move_y2){
				move_speed2=-2;
				bei2=0.01f;
			}
		}
	}
}
