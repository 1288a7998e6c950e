/*
 * Runs a sequence of stages kept in kaichang_index, which starts at 6. re_set moves it forward one
 * stage at a time and loads that stage's textures. In each stage, alp_value fades up to 255, is
 * held for a set number of yanchi_count ticks, and then fades down with alp_speed -12. When it
 * drops below 0, re_set starts the next stage. Stage 7 has no fade-out and waits for the mouse:
 * one region continues, the other stores the "kaichang" preference and switches to display 1.
 * Stage 17 spawns 19 LogoUpMove items and then switches to display 9. Before any stage is drawn,
 * paint fades a white full-screen flash.
 */
package MyGame.Menu;

import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.LogoUpMove;

import com.miriza.ruigame.MyCanvas;
import com.miriza.ruigame.MyGameMain;

import java.util.Vector;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Logo extends MyGameMain {
	private LTexture bg,bgx;
	/**
	 * Slots are filled per stage and some stay empty, which is why pointnull checks each one for
	 * null.
	 */
	private LTexture [] lkaichang = new LTexture[10];
	private int kaichang_index = 6;
	private int alp_value;
	private int alp_speed;
	private final int ALP = 20;
	/**
	 * The flash counter drops by 8 per paint. The screen stays fully white while it is above 255,
	 * which lasts 18 paints (392 down to 256). It ends at -1 after 51 paints.
	 */
	private int kai_alpvolue;
	private float right_move;
	private float jiasu_bei = 0.5f;
	private int yanchi_count;
	private boolean boolenter1,boolenter2;
	private Vector<LogoUpMove> v_upmove;
	private int jieshao_index;
	private boolean boolok;
	private int ok_count;
	@Override
	public void init() {
		bgx = new LTexture("assets/logo/"+"bg (1).jpg");
		bg = new LTexture("assets/logo/"+"bg2.png");

		lkaichang[0] = new LTexture("assets/logo/"+"chang"+"1"+" (1).png");
		lkaichang[1] = new LTexture("assets/logo/"+"chang"+"1"+" (2).png");
		lkaichang[2] = new LTexture("assets/logo/"+"chang"+"1"+" (3).png");

		alp_value = 20;
		alp_speed = 10;
		kai_alpvolue = 400;
		
		v_upmove = new Vector<LogoUpMove>();
	}

	@Override
	public void pointnull() {
		bgx.dispose();
		bgx = null;
		bg.dispose();
		bg = null;
		for (int i = 0; i < lkaichang.length; i++) {
			if (lkaichang[i]!=null) {
				lkaichang[i].dispose();
				lkaichang[i] = null;			
			}
		}
		lkaichang = null;
		// The i-- keeps the index in place after removeElementAt shifts the later items left.
		for (int i = 0; i < v_upmove.size(); i++) {
			v_upmove.elementAt(i).initnull();
			v_upmove.removeElementAt(i);
			i--;
		}
	}
	/**
	 * yanchi_count and alp_speed are reset so the new stage counts its delays from zero and fades
	 * in again.
	 */
	public void re_set(){
		alp_value = ALP;
		alp_speed = 10;
		yanchi_count = 0;
		kaichang_index++;
		jiasu_bei = 0.5f;
		switch (kaichang_index) {
		case 7:
			lkaichang[0] = new LTexture("assets/logo/"+"chang"+(kaichang_index+1)+" (1).png");
			lkaichang[1] = new LTexture("assets/logo/"+"chang"+(kaichang_index+1)+" (2).png");
			lkaichang[2] = new LTexture("assets/logo/"+"chang"+(kaichang_index+1)+" (3).png");
			lkaichang[3] = new LTexture("assets/logo/"+"chang"+(kaichang_index+1)+" (4).png");
			break;
			
		case 8:
			ALUtilSound.StartMusic("music_logo.mp3", true);
			lkaichang[6] = new LTexture("assets/logo/"+"chang"+(kaichang_index+1)+" (1).png");
			lkaichang[7] = new LTexture("assets/logo/"+"chang"+(kaichang_index+1)+" (2).png");			
			lkaichang[4] = new LTexture("assets/logo/"+"chang"+(kaichang_index+1)+" (3).png");
			lkaichang[5] = new LTexture("assets/logo/"+"chang"+(kaichang_index+1)+" (4).png");
			break;
		// No break here: stage 9 replaces slot 1 and then falls through to also replace slot 0,
		// while stages 10 to 16 replace only slot 0. For stage 9 the files are chang10x.png and
		// chang10.png.
		case 9:	
			lkaichang[1].dispose();
			lkaichang[1] = new LTexture("assets/logo/"+"chang"+(kaichang_index+1)+"x.png");
		case 10:
		case 11:
		case 12:
		case 13:			
		case 14:
		case 15:
		case 16:
			lkaichang[0].dispose();
			lkaichang[0] = new LTexture("assets/logo/"+"chang"+(kaichang_index+1)+".png");
			break;
		}
		// The background changes only at stages 8, 11, 14 and 17. right_move is reset so the pan
		// starts over.
		if (kaichang_index==8) {
			right_move = 0;
			bgx.dispose();
			bgx = new LTexture("assets/logo/"+"bg (2).jpg");
		}else if (kaichang_index==11) {
			right_move = 0;
			bgx.dispose();
			bgx = new LTexture("assets/logo/"+"bg (3).jpg");
		}else if (kaichang_index==14) {
			right_move = 0;
			bgx.dispose();
			bgx = new LTexture("assets/logo/"+"bg (4).jpg");
		} else if (kaichang_index==17) {
			right_move = 0;
			bgx.dispose();
			bgx = new LTexture("assets/logo/"+"bg (5).jpg");
		}
	}

	@Override
	public void logic() {
		yanchi_count++;
		// These four stages delay the start of the fade-in. All other stages start fading at once.
		switch (kaichang_index) {
		case 8:
			if (yanchi_count>40) {
				alp_value+=alp_speed;
			}
			break;
		case 11:
			if (yanchi_count>20) {
				alp_value+=alp_speed;
			}
			break;
		case 14:
			if (yanchi_count>20) {
				alp_value+=alp_speed;
			}
			break;
		case 17:
			if (yanchi_count>30) {
				alp_value+=alp_speed;
			}
			break;



		default:
			alp_value+=alp_speed;			
			break;
		}		
		// For example, in stage 6 alpha rises from 20 by 10 and is clamped at 255 after 24 ticks.
		// After tick 255 it falls by 12 and goes below 0 on the 22nd step, which calls re_set and
		// makes alp_speed positive again.
		if (alp_speed>0) {		
			if (alp_value>255) {
				alp_value = 255;
			}
		} else{
			if (alp_value<0) {
				alp_value = 0;
				re_set();
			}else{
				jiasu_bei+=0.2f;
			}
		}
		
		
		
		// Stage 7 has no case here, so alp_speed never turns negative and only MouseUp can move
		// past it.
		switch (kaichang_index) {
		case 6:
			if (yanchi_count>255) {
				alp_speed = -12;
			}			
			break;
		case 8:
			if (yanchi_count>400+20) {
				alp_speed = -12;
			}
			right_move+=0.1f;
			break;

		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
			if (yanchi_count>180+0) {
				alp_speed = -12;
			}
			right_move+=0.2f;
			break;
		case 17:
			// One item is added every 150 ticks, at phase 40, for indices 0 to 18. Index 5 sits at
			// y=270+30=300. Indices 17 and 18 use base 280, and index 18 uses x 420.
			if (yanchi_count%150==40) {
				if (jieshao_index<19) {
									
					if (jieshao_index==17) {
						v_upmove.add(new LogoUpMove(jieshao_index, 160, 280+jieshao_index*6));
					}else if (jieshao_index == 18) {
						v_upmove.add(new LogoUpMove(jieshao_index, 420, 280+jieshao_index*6));					}
					else{
						v_upmove.add(new LogoUpMove(jieshao_index, 160, 270+jieshao_index*6));
					}

					jieshao_index++;
				}
			}			
			// The last item is added at tick 2740, so boolok is set at tick 2810, the next tick at
			// phase 110.
			if (jieshao_index==19) {
				if (yanchi_count%150==110) {
					boolok = true;
				}
			}
			// Once boolok is set, the items stop updating but are still painted.
			if (!boolok) {
				for (int i = 0; i < v_upmove.size(); i++) {
					v_upmove.elementAt(i).logic();
					if (v_upmove.elementAt(i).isBoolremove()) {
						v_upmove.elementAt(i).initnull();
						v_upmove.removeElementAt(i);
						i--;
					}
				}			
			}else{
				ok_count++;
				// After 150 more ticks the screen moves on by itself, and MouseUp can also do this
				// earlier.
				if (ok_count>150) {
					ALUtilRecord.setPreferences(true, "kaichang");
					MyCanvas.mc.setDisplay(9);
				}
			}
		
			break;
		}
	}

	@Override
	public void paint(GLEx g) {
		g.drawTexture(bgx,-70+right_move,45);
		g.drawTexture(bg,0,0);
		if (kai_alpvolue!=-1) {
			kai_alpvolue-=8;
			if (kai_alpvolue>255) {
				g.setAlphaValue(255);
			}else{
				g.setAlphaValue(kai_alpvolue);
			}
			if (kai_alpvolue<0) {
				kai_alpvolue = -1;
			}
			g.setBlendMode(1);
			g.setColor(LColor.white);
			g.fillRect(0, 0, 800, 480);
			g.setAlphaValue(255);
		}else{
			g.setBlendMode(8);
			switch (kaichang_index) {
			case 6:
				g.drawTexture(lkaichang[0],460,320);
				if (yanchi_count>110) {
					g.drawTexture(lkaichang[1],390,280);	
				}
				if (alp_speed<0) {
					// During fade-in the clip's left edge moves from 120-3*235=-585 toward 120,
					// which wipes the text in from the left. During fade-out the edge moves right
					// by 4 per alpha step, which hides the text from the left.
					g.setClip(4*(255-alp_value)+120, 62, 560, 370);
				}else{
					g.setClip(120-3*(255-alp_value), 62, 560, 370);
				}			
				g.drawTexture(lkaichang[2],120,90);	
				g.setClip(0, 0, 800, 480);
				break;

			case 7:
				g.setClip(62, 62, 668, 370);
				// The image slides in from the left as alpha rises. At alpha 20 it starts at
				// x=65-1410.
				g.drawTexture(lkaichang[0],65-6*(255-alp_value),213);
				
				g.setClip(0,0,800,480);			
				g.drawTexture(lkaichang[1],275,365);	
				// The flags come from MouseDown and show the pressed button in light gray.
				if (boolenter1) {
					g.drawTexture(lkaichang[2],260,100,LColor.lightGray);	
				}else{
					g.drawTexture(lkaichang[2],260,100);		
				}
				if (boolenter2) {
					g.drawTexture(lkaichang[3],320,230,LColor.lightGray);
				}else{
					g.drawTexture(lkaichang[3],320,230);
				}
				break;

			case 8:
				g.drawTexture(lkaichang[5],0,0);
				if (yanchi_count>40) {
					g.drawTexture(lkaichang[4],120,110);
					if (alp_speed<0) {
						g.setClip(4*(255-alp_value)+130, 62, 560, 370);
					}else{
						g.setClip(130-3*(255-alp_value), 62, 560, 370);
					}
					g.drawTexture(lkaichang[6],300,120);	
					g.drawTexture(lkaichang[7],130,190);						
					g.setClip(0, 0, 800, 480);
				}
				
				break;
			case 9:
			case 10:
			case 12:
			case 13:
			case 15:
			case 16:	
				g.drawTexture(lkaichang[5],0,0);
				g.drawTexture(lkaichang[1],120,170);
				if (alp_speed<0) {
					g.setClip(4*(255-alp_value)+130, 62, 560, 370);
				}else{
					g.setClip(130-3*(255-alp_value), 62, 560, 370);
				}
				g.drawTexture(lkaichang[0],130,180);	
				g.setClip(0, 0, 800, 480);
				break;
			case 11:
			case 14:			
				g.drawTexture(lkaichang[5],0,0);
				if (yanchi_count>20) {
					g.drawTexture(lkaichang[1],120,170);
					if (alp_speed<0) {
						g.setClip(4*(255-alp_value)+130, 62, 560, 370);
					}else{
						g.setClip(130-3*(255-alp_value), 62, 560, 370);
					}
					g.drawTexture(lkaichang[0],130,180);	
					g.setClip(0, 0, 800, 480);
				}
				break;
			case 17:
				g.drawTexture(lkaichang[5],0,0);
				g.setBlendMode(1);			
				g.setClip(62, 64, 668, 370);
				for (int i = 0; i < v_upmove.size(); i++) {
					v_upmove.elementAt(i).paint(g);
				}
				g.setClip(0, 0, 800, 480);
				break;
			}
		}
		
	}

	@Override
	public void MouseDown(int x, int y) {
		switch (kaichang_index) {
		case 7:
			// Only the press is recorded here. MouseUp acts only if the release falls in the same
			// region that was pressed.
			if (x>260&&x<600&&y>100&&y<200) {
				boolenter1 = true;
			}else if (x>320&&x<660&&y>230&&y<330) {
				boolenter2 = true;
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void MouseUp(int x, int y) {
		switch (kaichang_index) {
		case 7:
			if (boolenter1&&x>260&&x<600&&y>100&&y<200) {
				re_set();				
			} else if (boolenter2&&x>320&&x<660&&y>230&&y<330) {
				ALUtilRecord.setPreferences(true, "kaichang");
				MyCanvas.mc.setDisplay(1);
			}
			// Both flags are cleared on any release, so a press that is dragged off its region is
			// cancelled.
			boolenter1 = boolenter2 = false;
			break;
		case 17:
			if (boolok) {
				ALUtilRecord.setPreferences(true, "kaichang");
				MyCanvas.mc.setDisplay(9);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void MouseMove(int x, int y) {


	}
}
