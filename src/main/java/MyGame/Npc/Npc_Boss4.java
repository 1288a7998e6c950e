/*
 * Animates, moves, draws and tracks the health of one boss enemy behind the MyNpc interface.
 * logic() is run once per tick and advances a frame counter, index, through the frames of the
 * current state (run, attack, stagger, death, shield spell, rapid volley, dash). It also holds or
 * loops index on chosen frames to stretch a state out. paint() draws that state's sprite-sheet
 * frame, a small or screen-top health bar, and the shield effect. Outside code drives the state
 * changes through setNpc_states and setNpchp. The shield flag and fanghu_index link the spell
 * state, the damage taken and the stagger handling.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.BoolTeXiao;
import MyGame.Tool.Data;
import MyGame.Tool.TeXiao;

import com.miriza.ruigame.MyCanvas;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_Boss4 implements MyNpc {
	private int index, hittime, npchp, texiaox, NpcID;
	private boolean boolbestboss, boolbeihit, boolour;
	private LTexture pao, hit, beihit, die, jineng1, jineng2, jineng3, yinying, boss4_hudun1, boss4_hudun2;
	private float fx, npc_speed;
	private TeXiao texiao;
	private int zidan_count, zhong_index;
	private boolean boolspeak, boolfanghu;
	/**
	 * Look_speed is the number of ticks each animation frame is shown; with 3, an 8-frame sheet
	 * fills index 0..23 and the frame is index / 3.
	 */
	private int Look_speed = 3, npc_states, h1, h2, h3, h4, h5, h6, h7, w1, w2, w3, w4, w5, w6, w7, x, y, pao_len,
			hit_len, beihit_len, die_len, jineng_len1, jineng_len2, jineng_len3;
	private LTexture[] xue;
	private BoolTeXiao booltexiao;
	/**
	 * fanghu_index counts ticks while the shield is up and becomes -1 once it has run out;
	 * hit_jiange is the length of the attack-pattern cycle that jiange_index walks through.
	 */
	private int hit_index, alpvalue, tui_index, fanghu_index, jiange_index, pao_index;
	private int shuzi_hight, xue_len, onexue_count, hit_jiange;
	/**
	 * Run speed added to fx each moving tick; the negative sign moves the boss toward smaller x.
	 */
	private final float SPEED = -2.4f;

	public Npc_Boss4() {
		hit_jiange = ALUtil.getRandomNumber(9, 12);
	}

	@Override
	public int getIndex() {
		return index;
	}

	@Override
	public void setIndex(int index) {
		this.index = index;
	}

	@Override
	public int getLook_speed() {
		return Look_speed;
	}

	@Override
	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public boolean isBoolour() {
		return boolour;
	}

	@Override
	public void setBoolour(boolean boolour) {
		this.boolour = boolour;
	}

	private int value;

	@Override
	public void init(LTexture[] you, LTexture yinying, float bili, int ID, int x, int y, boolean boolour,
			LTexture[] xue) {
		this.yinying = yinying;
		this.xue = xue;
		texiaox = 597;
		// More than six bar textures switches to the screen-top boss bar, and xue[6] becomes the
		// badge drawn at texiaox, first as an effect and then as a still image.
		if (xue.length > 6) {
			boolbestboss = true;
			booltexiao = new BoolTeXiao(xue[6], 1, texiaox, 5, 0, 0, 20, null, 2000, 1, true);
		}

		pao = you[0];
		hit = you[4];
		beihit = you[1];
		die = you[2];
		jineng1 = you[3];
		jineng2 = you[4];
		jineng3 = you[5];

		boss4_hudun1 = you[6];
		boss4_hudun2 = you[7];

		this.boolour = boolour;

		NpcID = ID;
		pao_len = 8;
		hit_len = 8;
		beihit_len = 1;
		die_len = 8;
		jineng_len1 = 7;
		jineng_len2 = 8;
		jineng_len3 = 9;

		// Each sheet is one row of equal frames, so the frame width is the sheet width divided by
		// its frame count.
		w1 = pao.getWidth() / pao_len;
		h1 = pao.getHeight();
		w2 = hit.getWidth() / hit_len;
		h2 = hit.getHeight();
		w3 = beihit.getWidth() / beihit_len;
		h3 = beihit.getHeight();
		w4 = die.getWidth() / die_len;
		h4 = die.getHeight();
		w5 = jineng1.getWidth() / jineng_len1;
		h5 = jineng1.getHeight();
		w6 = jineng2.getWidth() / jineng_len2;
		h6 = jineng2.getHeight();
		w7 = jineng3.getWidth() / jineng_len3;
		h7 = jineng3.getHeight();
		this.NpcID = ID;

		npc_speed = SPEED;
		value = 2000;
		fx = x;
		this.x = x;
		this.y = y;
		// Max HP and the move-delay threshold come from Data tables indexed by NpcID - 1, so the
		// ID must start at 1.
		this.npchp = Data.DI_NPCHP[NpcID - 1];
		hittime = Data.MY_NPCHITTIMED[NpcID - 1];
		// The HP is split into four bar segments; with 400 HP each segment is 100.
		onexue_count = npchp / 4;

		// xue[0] is used as a strip of eight rows, and the bars clip it to a single row of this
		// height.
		shuzi_hight = xue[0].getHeight() / 8;
		xue_len = xue[2].getWidth();

		// boolbeihit allows one stagger; setNpc_states clears it on entry, and only the end of an
		// attack state sets it back.
		boolbeihit = true;
	}

	@Override
	public void logic() {
		index++;
		hittime++;

		// Once the shield is up, the count stops at -1 after 350 ticks, so the next hit can remove
		// it.
		if (boolfanghu && fanghu_index != -1) {
			fanghu_index++;
			if (fanghu_index > 350) {
				fanghu_index = -1;
			}
		}

		switch (npc_states) {
		case 0:// 跑
			// Loops the 8-frame run cycle: index wraps after 23 when Look_speed is 3.
			if (index > pao_len * Look_speed - 1) {
				index = 0;
			}
			// Movement waits until hittime reaches the table threshold; init starts it there, so a
			// newly spawned boss moves at once unless setHittime lowers it.
			if (hittime >= Data.MY_NPCHITTIMED[NpcID - 1])
				fx += npc_speed;
			x = (int) fx;
			break;
		case 1:// 攻击
			// hit_index counts the ticks of the active window (index 8..19); past the last frame
			// the pose is held until hit_index passes 20.
			if (index >= Look_speed * 3 - 1 && index < Look_speed * 7 - 1) {// 攻击判定
				hit_index++;
			} else if (index > hit_len * Look_speed - 1) {
				hit_index++;
				index = hit_len * Look_speed - 1;

				// 取消攻击状态
				if (hit_index > 20) {
					index = 0;
					npc_states = 0;
					hit_index = 0;
					boolbeihit = true;
				}
			}
			break;
		case 2:// 被攻击

			// A stagger lasts the single frame shown for three times Look_speed ticks (9 ticks),
			// then returns to running.
			if (index > beihit_len * 3 * Look_speed - 1) {
				index = 0;
				npc_states = 0;
			}

			break;
		case 3:// 死
			// At tick 20 of death, dialogue 7 is raised once, only on stage 53 while its flag is
			// still unset.
			if (index == 20) {
				if (!Data.bool_duihua[7] && Data.play_guanka == 53) {
					MyCanvas.mc.set_duihua(7);
				}
			}
			// The last death frame is held while value drops 15 per tick; from 2000 it reaches 0
			// after 134 ticks, and paint uses it as a fading alpha.
			if (index > die_len * Look_speed - 1) {
				index = die_len * Look_speed - 1;

				value -= 15;
				if (value <= 0) {
					value = 0;
				}

			}
			break;

		case 4:// 喷魔法
			// index is pulled back each tick so frame 18 is held; the shield is created on the
			// second held tick, and after hit_index passes 10 the animation continues to frame 20,
			// where it waits until hit_index passes 20.
			if (index == Look_speed * 6) {// 判断	
				index--;
				hit_index++;
				if (hit_index == 2) {
					texiao = new TeXiao(boss4_hudun1, 1, false, x + 40, y - 240, 0, 0, 25, 1f, 0f, null, 255, 8, 0);
					boolfanghu = true;
				}

				if (hit_index > 10) {
					index++;
				}

			} else if (index > jineng_len1 * Look_speed - 1) {
				hit_index++;
				index = jineng_len1 * Look_speed - 1;

				// 取消攻击状态
				if (hit_index > 20) {
					index = 0;
					npc_states = 0;
					hit_index = 0;
					boolbeihit = true;
				}
			}
			break;
		case 5:// 快速魔法弹攻击
			// Five volleys: while index is 11..16 each tick counts a firing tick, and past 17 the
			// window rewinds to 11 until zidan_count reaches 5.
			if (zidan_count < 5) {
				if (index >= Look_speed * 4 - 1 && index < Look_speed * 6 - 1) {// 发射

					hit_index++;
				} else if (index > Look_speed * 6 - 1) {
					zidan_count++;
					if (zidan_count < 5) {
						hit_index = 0;
						index = Look_speed * 4 - 1;
					}
				}
			}

			if (index > jineng_len2 * Look_speed - 1) {
				hit_index++;
				index = jineng_len2 * Look_speed - 1;

				// 取消攻击状态
				if (hit_index > 5) {
					index = 0;
					npc_states = 0;
					hit_index = 0;
					zidan_count = 0;
					boolbeihit = true;
				}
			}
			break;

		case 6:// 普通冲刺
			// Crouch: index 3 is held for 71 ticks before the charge.
			if (index == 3) {// 蹲
				index--;
				zhong_index++;
				if (zhong_index > 70) {
					zhong_index = 0;
					index++;
				}
			} else if (index == Look_speed * 6 - 1) {// 蓄力
				zhong_index++;
				index--;
				if (zhong_index > 25) {
					zhong_index = 0;
					index++;
				}
			} else if (index == Look_speed * 7 - 1) {//冲
				tui_index++;
				index--;
				fx += 0.5f;
				x = (int) fx;

				// Between dash ticks 11 and 54 hit_index climbs, and before tick 50 it wraps to 0
				// after 10, so the dash counts in repeating short windows.
				if (tui_index > 10 && tui_index < 55) {
					hit_index++;
					if (hit_index > 9 && tui_index < 50) {
						hit_index = 0;

					}
				}

				if (tui_index > 60) {
					tui_index = 0;
					index++;
				}

			} else if (index > jineng_len3 * Look_speed - 1) {
				hit_index++;
				index = jineng_len3 * Look_speed - 1;

				// 取消攻击状态
				if (hit_index > 7) {
					zhong_index = 0;
					tui_index = 0;
					index = 0;
					npc_states = 0;
					hit_index = 0;
					boolbeihit = true;
				}
			}
			break;

		}
	}

	@Override
	public void paint(GLEx g) {
		if (npc_states != 3) {
			// A shadow is drawn under every state except death.
			g.drawTexture(yinying, x - Data.mapx + 135, y - 10, null, 0, null, 1.3f, null);
		}

		switch (npc_states) {
		case 0:
			g.setClip(x - Data.mapx, y - h1, w1, 480);
			// The clip shows one frame width, and shifting the sheet left by frame * width brings
			// the current frame into it; the clip is then reset to the full 800x480 area.
			g.drawTexture(pao, x - index / Look_speed * w1 - Data.mapx, y - h1);
			g.setClip(0, 0, 800, 480);
			break;
		case 1:
			g.setClip(x - Data.mapx + 10, 0, w2, 480);
			g.drawTexture(hit, x - index / Look_speed * w2 - Data.mapx + 10, y - h2);
			g.setClip(0, 0, 800, 480);
			break;

		case 2:
			g.setClip(x - Data.mapx + 10, y - h3, w3, 480);
			g.drawTexture(beihit, x - index / (Look_speed * 3) * w3 - Data.mapx + 10, y - h3);
			g.setClip(0, 0, 800, 480);
			break;
		case 3:
			// On the held final death frame, value capped at 255 is the alpha, so the body stays
			// opaque until value drops below 255 and then fades.
			if (index == die_len * Look_speed - 1) {
				int alpha = value;
				if (alpha > 255)
					alpha = 255;
				g.setAlphaValue(alpha);
				g.setClip(x - Data.mapx + 50, y - h4, w4, 480);
				g.drawTexture(die, x - (die_len - 1) * w4 - Data.mapx + +50, y - h4);
				g.setClip(0, 0, 800, 480);

				g.setAlphaValue(255);
			} else {
				g.setClip(x - Data.mapx + 50, y - h4, w4, 480);
				g.drawTexture(die, x - index / Look_speed * w4 - Data.mapx + 50, y - h4);
				g.setClip(0, 0, 800, 480);
			}
			break;
		case 4:
			g.setClip(x - Data.mapx + 20, 0, w5, 480);
			g.drawTexture(jineng1, x - index / Look_speed * w5 - Data.mapx + 20, y - h5);
			g.setClip(0, 0, 800, 480);
			break;

		case 5:
			g.setClip(x - Data.mapx + 10, 0, w6, 480);
			g.drawTexture(jineng2, x - index / Look_speed * w6 - Data.mapx + 10, y - h6);
			g.setClip(0, 0, 800, 480);
			break;
		case 6:
			g.setClip(x - Data.mapx + 80, 0, w7, 480);
			g.drawTexture(jineng3, x - index / Look_speed * w7 - Data.mapx + 80, y - h7);
			g.setClip(0, 0, 800, 480);
			break;
		}

		// health bar above the npc
		if (npc_states != 3 && !boolbestboss) {
			g.drawTexture(xue[1], x - Data.mapx + 135, y - h1 - 70);
			// npchp / onexue_count picks how many full segments remain: 3 or 4 shows the top
			// colour over the next, 0 shows only the last colour cut to xue_len.
			switch (npchp / onexue_count) {

			case 0:

				g.setClip(x - Data.mapx + 135, y - h1 - 70, xue_len, 480);
				g.drawTexture(xue[5], x - Data.mapx + 135, y - h1 - 70);
				g.setClip(0, 0, 800, 480);
				break;
			case 1:
				g.drawTexture(xue[5], x - Data.mapx + 135, y - h1 - 70);

				g.setClip(x - Data.mapx + 135, y - h1 - 70, xue_len, 480);
				g.drawTexture(xue[4], x - Data.mapx + 135, y - h1 - 70);
				// The clip exposes one row of xue[0]; moving the texture up by 0, 1 or 2 row
				// heights selects the row for the segment count.
				g.setClip(0, y - h1 - 34, 800, shuzi_hight);
				g.drawTexture(xue[0], x - Data.mapx + 213, y - h1 - 34);
				g.setClip(0, 0, 800, 480);
				break;

			case 2:
				g.drawTexture(xue[4], x - Data.mapx + 135, y - h1 - 70);

				g.setClip(x - Data.mapx + 135, y - h1 - 70, xue_len, 480);
				g.drawTexture(xue[3], x - Data.mapx + 135, y - h1 - 70);
				g.setClip(0, y - h1 - 34, 800, shuzi_hight);
				g.drawTexture(xue[0], x - Data.mapx + 213, y - h1 - 34 - shuzi_hight);
				g.setClip(0, 0, 800, 480);
				break;
			case 3:
			case 4:
				g.drawTexture(xue[3], x - Data.mapx + 135, y - h1 - 70);
				g.setClip(x - Data.mapx + 135, y - h1 - 70, xue_len, 480);
				g.drawTexture(xue[2], x - Data.mapx + 135, y - h1 - 70);
				g.setClip(0, y - h1 - 34, 800, shuzi_hight);
				g.drawTexture(xue[0], x - Data.mapx + 213, y - h1 - 34 - shuzi_hight * 2);
				g.setClip(0, 0, 800, 480);
				break;
			}

		}

		// large boss health bar at the top of the screen
		if (boolbestboss) {
			if (npc_states != 3) {
				// The top bar fades in by 15 alpha per frame; after death it fades out by 5 per
				// frame once value drops below 1000.
				if (alpvalue != 255) {
					alpvalue += 15;
					if (alpvalue > 255) {
						alpvalue = 255;
					}
					g.setAlphaValue(alpvalue);
				}
			} else {

				if (value < 1000 && alpvalue !=0) {
					alpvalue -= 5;
					if (alpvalue < 0) {
						alpvalue = 0;
					}
				}
				g.setAlphaValue(alpvalue);
			}

			g.drawTexture(xue[1], 419, 0);

			if (npc_states != 3) {
				switch (npchp / onexue_count) {

				case 0:
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[5], 420, 35);
					g.setClip(0, 0, 800, 480);
					break;
				case 1:
					g.drawTexture(xue[5], 420, 35);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[4], 420, 35);
					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430, 33);
					g.setClip(0, 0, 800, 480);
					break;

				case 2:
					g.drawTexture(xue[4], 420, 35);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[3], 420, 35);
					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430, 33 - shuzi_hight);
					g.setClip(0, 0, 800, 480);
					break;
				case 3:
				case 4:
					g.drawTexture(xue[3], 420, 35);
					g.setClip(420, 0, xue_len, 480);
					g.drawTexture(xue[2], 420, 35);
					g.setClip(0, 33, 800, shuzi_hight);
					g.drawTexture(xue[0], 430, 33 - shuzi_hight * 2);
					g.setClip(0, 0, 800, 480);
					break;
				}
			}
			// The badge effect plays until it reports removal and is then replaced by the still
			// xue[6] image.
			if (booltexiao != null) {
				booltexiao.paint(g);
				if (booltexiao.isBoolremove()) {
					booltexiao = null;
				}
			} else {
				g.drawTexture(xue[6], texiaox, 5);
			}
			g.drawString((Data.play_guanka + 6) + "", 579, 80, LColor.black);
			g.setAlphaValue(255);
		}

		// shield effect
		if (texiao != null) {
			texiao.paint(g);

			if (texiao.isBoolremove()) {
				// When the first shield effect ends and its id is 1, a second effect from
				// boss4_hudun2 follows; any other ending clears the effect.
				if (texiao.getId() == 1) {
					texiao = new TeXiao(boss4_hudun2, 1, false, x + 40, y - 230, 0.5f, 0.1f, 10, 1f, 0f, null, 300, 8,
							0);
				} else {
					texiao = null;
				}
			}
		}
	}

	@Override
	public float getNpc_speed() {
		return npc_speed;
	}

	@Override
	public int getNpcID() {
		return NpcID;
	}

	@Override
	public int getW1() {
		return w1;
	}

	@Override
	public int getH1() {
		return h1;
	}

	@Override
	public int getW2() {
		return w2;
	}

	@Override
	public int getH2() {
		return h2;
	}

	@Override
	public int getW3() {
		return w3;
	}

	@Override
	public int getH3() {
		return h3;
	}

	@Override
	public int getW4() {
		return w4;
	}

	@Override
	public int getH4() {
		return h4;
	}

	@Override
	public int getW5() {
		return w5;
	}

	@Override
	public int getH5() {
		return h5;
	}

	@Override
	public int getX() {
		// The reported x is shifted 120 px from the drawing origin.
		return x + 120;
	}

	@Override
	public void setX(int x) {
		// fx must be set with x, or logic() would reset x from the old fx on the next run tick.
		fx = x;
		this.x = x;
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public void setY(int y) {
		this.y = y;
	}

	@Override
	public int getNpc_states() {
		return npc_states;
	}

	@Override
	public void setNpc_states(int npc_states) {
		// Death is final: once in state 3 every request is ignored.
		if (this.npc_states != 3) {
			if (npc_states == 2) {
				// A stagger starts only from running and only while boolbeihit is set, and it
				// plays the hit sound.
				if (boolbeihit && this.npc_states == 0) {
					this.index = 0;
					this.npc_states = npc_states;
					boolbeihit = false;

					ALUtilSound.NpcSound("boss4beihit.ogg", x, 1);
				}

				// While the shield is up, a hit shows the shield effect; after it has expired (-1)
				// a different effect is shown, the shield drops and the timer is reset.
				if (boolfanghu) {
					if (fanghu_index != -1) {
						texiao = new TeXiao(boss4_hudun1, 1, false, x + 50, y - 230, 0, 0, 10, 1f, 0f, null, 255, 15,
								0);
					} else {
						texiao = new TeXiao(boss4_hudun1, 1, false, x + 40, y - 230, 0, 0, 12, 1f, 0f, null, 255, 15, 1);
						boolfanghu = false;
						fanghu_index = 0;
					}
				}

			} else if (npc_states == 1) {// attack state

				// An attack request is turned into a pattern by position in the cycle: at 0 the
				// dash if HP is under 70% of its max, otherwise the volley; at 3 and at hit_jiange
				// / 2 + 2 the volley (7 when hit_jiange is 10); at 4 the shield spell unless the
				// shield is already up; otherwise a plain attack.
				if (jiange_index == 0) {
					if (npchp < Data.DI_NPCHP[NpcID - 1] * 0.7) {
						this.npc_states = 6;
					} else {
						this.npc_states = 5;
					}
				} else if (jiange_index == 3 || jiange_index == hit_jiange / 2 + 2) {
					this.npc_states = 5;
				} else if (jiange_index == 4) {
					if (boolfanghu) {
						this.npc_states = npc_states;
					} else {
						this.npc_states = 4;
					}
				} else {
					this.npc_states = npc_states;
				}

				// At the end of the cycle the counter wraps and a new cycle length is drawn.
				jiange_index++;
				if (jiange_index >= hit_jiange) {
					jiange_index = 0;

					hit_jiange = ALUtil.getRandomNumber(9, 12);
				}

				index = 0;

				if (!boolspeak) {
					ALUtilSound.StartMediaSound("boss4speak.ogg");
					boolspeak = true;
				}
			} else {
				index = 0;
				this.npc_states = npc_states;
			}
		}
	}

	@Override
	public void setNpc_speed(int npc_speed) {
		this.npc_speed = npc_speed;
	}

	@Override
	public int getW6() {
		return 0;
	}

	@Override
	public int getH6() {
		return 0;
	}

	@Override
	public int getNpchp() {
		return npchp;
	}

	@Override
	public void setNpchp(int npchp) {
		if (boolfanghu) {
			// With the shield up, only a quarter of the drop is applied: 1000 set to 800 becomes
			// 950.
			this.npchp -= (this.npchp - npchp) / 4;
		} else {
			this.npchp = npchp;
		}

		// The bar width is the fraction left in the current segment: with segments of 100, 250 HP
		// gives half the bar width.
		xue_len = ((this.npchp % onexue_count) * xue[2].getWidth()) / onexue_count;
	}

	@Override
	public int getHittime() {
		return hittime;
	}

	@Override
	public void setHittime(int hittime) {
		this.hittime = hittime;
	}

	@Override
	public int getHit_index() {
		return hit_index;
	}

	@Override
	public void setHit_index(int hit_index) {
		this.hit_index = hit_index;
	}

}
