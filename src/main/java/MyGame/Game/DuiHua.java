/*
 * Plays a scripted dialogue, one picture line at a time, over a dimmed screen. init(id) picks a
 * script: shunxu[id] holds one speaker code per line and final_count[id] holds its line count.
 * Codes below 10 load a picture into di, shown at the bottom-right corner; codes 10 to 12 load a
 * portrait into my; text_zi holds the text image for the line. enter records a tap, and paint,
 * called each frame, advances lines and swaps textures. On the last line, paint clears
 * Data.bool_duihua_pause, and script 2 first fades out. initset resets hero, NPC, skill and wall
 * values when script 1 ends.
 */
package MyGame.Game;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataJiNeng;
import MyGame.Tool.DataLv;
import MyGame.Tool.DataString;

import com.dataeye.DCEvent;
import com.miriza.ruigame.MyCanvas;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

//对话
public class DuiHua {

	private LTexture di; // 右下角上的图
	private LTexture bg; // 对话框底图
	private LTexture text_zi; // 每一句话
	private LTexture my; // 人物图
	private LTexture jiantou; // 箭头
	
	private int duihua_index;
	
	private int jishu_count;
	private int di_x;
	private int di_y;
	private int count;
	private float jiantoucount;
	private float jiantou_speed = 0.12f;
	
	private int alp_2;
	private int alp_speed;
	
	private final int[] final_count = {3, 3, 9, 10, 7, 4, 7, 14, 2, 1, 1, 1};
	private final int[][] shunxu = {
			{10, 5, 10},
			{10, 1, 10},
			{10, 11, 10, 12, 10, 11, 10, 11, 10},
			{10, 4, 10, 4, 10, 4, 3, 4, 3, 10},
			{10, 2, 10, 2, 10, 2, 10},
			{6, 10, 6, 10},
			{1, 10, 1, 10, 1, 10, 1},
			{ 1, 10, 1, 11, 1, 10, 1, 11, 10, 11, 10, 10, 11, 10},
			{7, 10},
			{10},
			{3},
			{2}
			};
	
	
	public DuiHua() {
		bg = new LTexture("assets/kaichang/chang17.jpg");
	}
	


	public void init(int id) {
		count = 0;
		 duihua_index = id;
		 
		 if (shunxu[duihua_index][count] < 10) {
			 if (shunxu[duihua_index][count] < 5) {
				 di = new LTexture("assets/duihua/di ("+ shunxu[duihua_index][count] +").png");
				 } else if (shunxu[duihua_index][count] == 5) {
					 di = new LTexture("assets/kaichang/chang17 (1).png");
				 } else if (shunxu[duihua_index][count] == 6) {
					 di = new LTexture("assets/game/boss3/texiaox.png");
				 } else if (shunxu[duihua_index][count] == 7) {
					 // 编号7用的是di (5)这张图
					 di = new LTexture("assets/duihua/di ("+ 5 +").png");
				 } 
		 } else {
			 switch (shunxu[duihua_index][count]) {
			case 10:
				my = new LTexture("assets/kaichang/chang17 (2).png");
				break;
			case 11:
				my = new LTexture("assets/duihua/zhuren.png");
				break;
			case 12:
				my = new LTexture("assets/duihua/xiaobing.png");
				break;
			default:
				break;
			}
		 }
		 
		 // Text images are named by one letter per script and the line number count + 1; scripts
		 // 10 and 11 pick a random variant instead.
		 switch (id) {
		case 0:
			text_zi = new LTexture("assets/duihua/a ("+ (1) +").png");
			break;
		case 1:
			text_zi = new LTexture("assets/duihua/b ("+ (1) +").png");
			DCEvent.onEvent("死亡"); // 统计那个使用次数
			break;
		case 2: 
			text_zi = new LTexture("assets/duihua/c ("+ (1) +").png");
			break;
		case 3: 
			text_zi = new LTexture("assets/duihua/d ("+ (1) +").png");
			break;
		case 4: 
			text_zi = new LTexture("assets/duihua/e ("+ (1) +").png");
			break;
		case 5: 
			text_zi = new LTexture("assets/duihua/f ("+ (1) +").png");
			break;
		case 6: 
			text_zi = new LTexture("assets/duihua/g ("+ (1) +").png");
			break;
		case 7: 
			text_zi = new LTexture("assets/duihua/h ("+ (1) +").png");
			break;
		case 8:
			text_zi = new LTexture("assets/duihua/i ("+ (1) +").png");
			break;
		case 9:
			text_zi = new LTexture("assets/duihua/n ("+ (1) +").png");
			break;
		case 10:
			text_zi = new LTexture("assets/duihua/kuang ("+ (ALUtil.getRandomNumber(1, 6)) +").png");
			break;
		case 11:
			text_zi = new LTexture("assets/duihua/jing ("+ (ALUtil.getRandomNumber(1, 6)) +").png");
			break;
		default:
			break;
		}
		
		if (di != null) {
			di_x = 800 - di.getWidth();
			di_y = 480 - di.getHeight();
		}

		// Starting at 2 lets paint draw the first line at once without treating it as an advance.
		jishu_count = 2;
		// Script 2 fades its overlay in: alp_2 rises by 15 a frame from 50 and is clamped to 255,
		// with alp_speed set to 0, after 14 frames. The text box is drawn only while alp_speed is
		// 0.
		if (duihua_index == 2) {
			alp_2 = 50;
			alp_speed = -15;
		} else {
			alp_2 = 255;
			alp_speed = 0;
		}
		Data.bool_duihua_pause = true;
	}
	
	
	public void jiantou_logic() {
		 // The arrow offset climbs by 0.12 a frame until it passes 4, then falls twice as fast
		 // until it passes 0, taking about 34 frames up and 17 down.
		 jiantoucount += jiantou_speed;
		 if (jiantou_speed > 0) {
			 if (jiantoucount > 4) {
				 jiantou_speed = -0.24f;
			 }
		 } else {
			 if (jiantoucount < 0) {
				 jiantou_speed = 0.12f;
			 } 
		 }
	 }
	
	public void enter() {
		// A tap counts only once jishu_count, which paint raises each frame, is above 15, about 14
		// frames after the last advance. Setting it to 0 makes paint advance on the second frame
		// after the tap. On the last line of scripts 1 and 2 it is set to 1 instead, so the very
		// next frame ends the script.
		if (jishu_count > 15) {
			jishu_count = 0; // 如果再加一，就是1了 就可以开始paint switch
			if (count >= final_count[duihua_index] - 1) {
				if (duihua_index == 1 || duihua_index == 2) jishu_count = 1;
			}
		}
	}
	
	public void pointnull() {
		
	}

	public void initset() {
		
		// Hero stats are rebuilt from experience and from column 0 of the skill table: row 0 for
		// HP, row 2 for attack 1 and row 1 for attack 2.
		Data.CHENG_AHP = ALUtilNpcCheng.getchengAhp();
		Data.HERO_LV = DataLv.getherolv(Data.HERO_JINGYAN); // 根据经验计算等级
		Data.BINGQI_INDEX = 0;
		Data.HERO_AHP = DataString.jineng_ok_shuxing[0][0]; 
		Data.HERO_ATTACK1 = DataString.jineng_ok_shuxing[2][0]; 
		Data.HERO_ATTACK2 = DataString.jineng_ok_shuxing[1][0];
		ALUtil.setHeroAttack();
		Data.play_guanka = 0; // 游戏开始关卡 要记得给成0
		Data.MIANBAO_SPEED = ALUtilNpcCheng.getMianbaoSpeed();
		// NPC
		Data.XUANZHONG[0] = 7;
		Data.XUANZHONG[1] = 9;
		Data.XUANZHONG[2] = 6;
		Data.XUANZHONG[3] = 8;
		Data.XUANZHONG[4] = 11;
		// XUANZHONG temporarily holds the 1-based NPC ids 7, 9, 6, 8 and 11. Each of these NPCs is
		// reset to level 0 and star 0 with HP and attack recomputed, and the slots are zeroed
		// afterwards.
		for (int i = 0; i < 5; i++) {
			int npc_id = Data.XUANZHONG[i] - 1;
			Data.MY_NPCLV[npc_id] = 0; // 每次开游戏默认等级0
			Data.MY_NPCSTAR[npc_id] = 0; // 每次开游戏默认星级0
			Data.MY_NPCHP[npc_id] = ALUtilNpcCheng.getNpcHp(npc_id);
		    Data.MY_NPCATTACK[npc_id] = ALUtilNpcCheng.getNpcAttack(npc_id);
		}
		// 这里要把选择清回零
		Data.XUANZHONG[0] = 0;
		Data.XUANZHONG[1] = 0;
		Data.XUANZHONG[2] = 0;
		Data.XUANZHONG[3] = 0;
		Data.XUANZHONG[4] = 0;
		// 技能这里
		Data.jineng_xuanzhong[0] = 0; 
		DataString.jineng_ok_shuxing[9] = DataJiNeng.jineng(9,0);
		Data.jineng_xuanzhong[1] = 0; 
		DataString.jineng_ok_shuxing[10] = DataJiNeng.jineng(10,0);
		Data.jineng_xuanzhong[2] = 0; 
		DataString.jineng_ok_shuxing[11] = DataJiNeng.jineng(11,0);
		// 城墙设施等级清零
		Data.MY_CHENGLV[2] = 0;
		Data.MY_CHENGLV[1] = 0;
		Data.RENGMAO_ATTACK = ALUtilNpcCheng.getMaoAttack();
		Data.LONGTOU_ATTACK = ALUtilNpcCheng.getLongTouAttack();
	}
	
	public void paint(GLEx g) {
		// The flag is read once, so the frame that clears it still runs the drawing code below.
		boolean bool_duihua_pause = Data.bool_duihua_pause;
		try {
		if (bool_duihua_pause) {
			if (jishu_count == 1) {
				count++;
				// Past the last line the script ends. Script 1 steps count back inside its row,
				// resets stats and switches the canvas to display 2. Script 9 keeps its textures
				// and calls set_yindaovave(111). Every other script disposes di and my.
				if (count >= final_count[duihua_index]) {
					if (duihua_index != 2) {
					 Data.bool_duihua_pause = false;
					 if (duihua_index == 3 || duihua_index == 10) {
						 ALUtilSound.StartMediaSound("boss1kai ("+ (ALUtil.getRandomNumber(1, 3)) + ").mp3");
					 }
					 if (duihua_index == 1) {
						 count--;
						 initset();
						 System.out.println("尼玛调用了啊？");
							MyCanvas.mc.setDisplay(2);
						 
					 }
					 if (duihua_index == 9) {
						 MyCanvas.mc.set_yindaovave(111);
					 } else {
						 if (my != null) my.dispose();
						 my = null;
						 // 释放图片
						 if (di != null) di.dispose();
						 di = null;
					 }
					} else {
						// Script 2 does not end here. It keeps its last line, hides the text box
						// because alp_speed is no longer 0, and lowers alp_2 by 6 a frame from
						// 255; about 43 frames later alp_2 reaches 0, which clears the pause flag.
						alp_speed = 6;
						count--;
					}
					 
				} else {
					 // Each new line frees only the texture it replaces, di for codes below 10 or
					 // my for codes 10 to 12, so the other one stays loaded for later lines.
					 if (shunxu[duihua_index][count] < 10) {
						 if (di != null) di.dispose();
						 if (shunxu[duihua_index][count] < 5) {
							 di = new LTexture("assets/duihua/di ("+ shunxu[duihua_index][count] +").png");
							 } else if (shunxu[duihua_index][count] == 5) {
								 di = new LTexture("assets/kaichang/chang17 (1).png");
							 } else if (shunxu[duihua_index][count] == 6) {
								 di = new LTexture("assets/game/boss3/texiaox.png");
							 } else if (shunxu[duihua_index][count] == 7) {
								 // 编号7用的是di (5)这张图
								 di = new LTexture("assets/duihua/di ("+ 5 +").png");
							 } 
					 } else {
						 if (my != null) my.dispose();
						 switch (shunxu[duihua_index][count]) {
						case 10:
							my = new LTexture("assets/kaichang/chang17 (2).png");
							break;
						case 11:
							my = new LTexture("assets/duihua/zhuren.png");
							break;
						case 12:
							my = new LTexture("assets/duihua/xiaobing.png");
							break;
						default:
							break;
						}
					 }
					 
					 if (di != null) {
						 di_x = 800 - di.getWidth();
						 di_y = 480 - di.getHeight();
					 }
					 
					 if (text_zi != null) text_zi.dispose();
					 // Scripts 9 to 11 have a single line, so they never reach this branch and
					 // need no case here.
					 switch (duihua_index) {
						case 0:
							text_zi = new LTexture("assets/duihua/a ("+ (count+1) +").png");
							break;
						case 1:
							text_zi = new LTexture("assets/duihua/b ("+ (count+1) +").png");
							break;
						case 2: 
							text_zi = new LTexture("assets/duihua/c ("+ (count+1) +").png");
							break;
						case 3: 
							text_zi = new LTexture("assets/duihua/d ("+ (count+1) +").png");
							break;
						case 4: 
							text_zi = new LTexture("assets/duihua/e ("+ (count+1) +").png");
							break;
						case 5: 
							text_zi = new LTexture("assets/duihua/f ("+ (count+1) +").png");
							break;
						case 6: 
							text_zi = new LTexture("assets/duihua/g ("+ (count+1) +").png");
							break;
						case 7: 
							text_zi = new LTexture("assets/duihua/h ("+ (count+1) +").png");
							break;
						case 8:
							text_zi = new LTexture("assets/duihua/i ("+ (count+1) +").png");
							break;
						default:
							break;
						}
					 
				}
			}
			jishu_count++;
	        g.setBlendMode(1);  
	       
	        jiantou_logic();
	        
	        if (duihua_index != 2) {
	        	g.setAlphaValue(150);
	        } else {
	        	alp_2 -= alp_speed;
	        	if (alp_speed < 0) {
	        		if (alp_2 > 255) { 
	        			alp_2 = 255;
	        			alp_speed = 0;
	        		}
	        	} else {
	        		if (alp_2 <= 0) {
	        			Data.bool_duihua_pause = false;
	        		}
	        	}
	        	g.setAlphaValue(alp_2);
	        }
	        
	        g.setColor(LColor.black);
	        g.fillRect(0, 0, 800, 480);
	        g.resetColor();
	        
	        g.setAlphaValue(255);
	        
	        if (alp_speed == 0) {
				g.drawTexture(bg, 0, 317);
				// On the frame after a tap sets jishu_count to 0, it is 1 here, so that frame
				// shows only the box and arrow, with no text or speaker.
				if (jishu_count > 1) {
					if (shunxu[duihua_index][count] < 10) {
						g.drawTexture(di, di_x, di_y);
					} else {
						switch (shunxu[duihua_index][count]) {
						case 10:
							 g.drawTexture(my,0, 110);
							break;
						case 11:
							g.drawTexture(my, 60, 350);
							break;
						case 12:
							g.drawTexture(my, 0, 210);
							break;
						default:
							break;
						}
					}
	
					g.drawTexture(text_zi, 0, 317);
				}
	
				g.drawTexture(jiantou, 750, 415 + jiantoucount);
			}
		}
		
		} catch (Exception e) {
			System.out.println("尼玛出错了");
		}
	}

	

}
