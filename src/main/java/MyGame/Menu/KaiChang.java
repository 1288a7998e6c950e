/*
 * Plays a scripted intro as a chain of scenes numbered by kaichang_index, which only re_set
 * advances. logic runs each frame: after a 40-frame delay it moves the current scene's counters
 * and fades, and it or paint calls re_set when a scene ends. re_set then loads the next scene's
 * textures into the shared lkaichang slots. paint draws a backdrop and then the current scene.
 * Taps flip the card in scene 14; in scene 15 a tap fills game data through initset and switches
 * display.
 */
package MyGame.Menu;

import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataJiNeng;
import MyGame.Tool.DataString;
import MyGame.Tool.FuXianTeXiao;
import MyGame.Tool.PointToPoint;

import android.graphics.Point;

import com.dataeye.DCEvent;
import com.miriza.ruigame.MyCanvas;
import com.miriza.ruigame.MyGameMain;

import java.util.Vector;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;
import loon.core.input.LTransition;

/**
 * 开场
 **/
public class KaiChang extends MyGameMain {
	private LTexture bg, jiantou;
	private float bg_movex;
	/**
	 * kaichang_index is the current scene; alp_volue is the fade alpha in 0–255; yanchi_count is a
	 * per-scene frame delay that re_set zeroes.
	 */
	private int kaichang_index, kaitou_count, alp_volue, yanchi_count;

	/**
	 * Slot 0 holds the logo drawn over every scene; the single starting effect spawns the rest of
	 * its group in logic.
	 */
	@Override
	public void init() {
		bg = new LTexture("assets/kaichang/bg1.jpg");
		jiantou = new LTexture("assets/kaichang/jiantou.png");
		lkaichang[0] = new LTexture("assets/logo/chang9 (4).png");
		v_fuxian = new Vector<FuXianTeXiao>();
		v_fuxian.add(new FuXianTeXiao(1, 1, 210, 210));
		v_ptop = new Vector<PointToPoint>();
		ALUtilSound.StartMusic("music_kaichang.mp3", true);
	}

	/**
	 * Advances one scene and resets the per-scene counters; alp_volue, move_x2 and bei keep their
	 * old values, so callers set alp_volue after this call when the next scene needs it. Restoring
	 * alp_speed to 10 makes each scene fade in.
	 */
	public void re_set() {
		kaichang_index++;
		alp_speed = 10;
		move_x = 0;
		yanchi_count = 0;
		switch (kaichang_index) {
		case 1:
		case 2:
		case 3:
			// Scenes 1–3 start effect groups 2, 3 and 4; scene 3 also loads the texture that paint
			// spins away once its effects are gone.
			v_fuxian.add(new FuXianTeXiao(kaichang_index + 1, 1, 210, 210));
			if (kaichang_index == 3)
				reloadSlot(1, "assets/kaichang/chang4 (4).png");
			break;
		case 4:
			reloadSlot(1, "assets/kaichang/chang5 (1).png");
			break;
		case 5:
			reloadSlot(1, "assets/kaichang/chang6 (1).png");
			reloadSlot(2, "assets/kaichang/chang6 (2).jpg");
			break;
		case 6:
			reloadSlot(1, "assets/kaichang/chang7 (5).png");
			reloadSlot(3, "assets/kaichang/chang7 (1).jpg");
			reloadSlot(4, "assets/kaichang/chang7 (4).png");
			reloadSlot(5, "assets/kaichang/chang7 (2).png");
			reloadSlot(6, "assets/kaichang/chang7 (3).png");
			break;
		case 7:
			// Slots 1–10 hold the ten pieces flown in by v_ptop, piece k using slot k+1; slot 11
			// is an overlay shown after frame 50.
			for (int i = 1; i < 11; i++)
				reloadSlot(i, "assets/kaichang/chang8 (" + i + ").png");
			reloadSlot(11, "assets/kaichang/chang8 (11).png");
			break;
		case 8:
			kai9 = new KaiChang9();
			break;
		case 9:
			kai10 = new KaiChang10();
			break;
		case 10:
			kai11 = new KaiChang11();
			reloadSlot(0, "assets/logo/chang9 (4).png");
			break;
		case 11:
		case 12:
		case 13:
			reloadSlot(1, "assets/kaichang/chang" + (kaichang_index + 1) + ".png");
			break;
		case 14:
			reloadSlot(1, "assets/kaichang/chang15 (1).png");
			reloadSlot(2, "assets/vavehero/herobg.png");
			reloadSlot(3, "assets/kaichang/chang15 (2).png");
			reloadSlot(4, "assets/kaichang/chang15 (3).png");
			fanpai = new FanPai(lkaichang[1], lkaichang[2], 400, 60);
			DCEvent.onEvent("激活翻牌");
			break;
		case 15:
			reloadSlot(3, "assets/kaichang/chang16 (1).png");
			reloadSlot(4, "assets/kaichang/chang16 (2).png");
			break;
		}
	}

	/**
	 * Disposes the slot's old texture first, so each slot holds one live texture as scenes reuse
	 * it.
	 */
	private void reloadSlot(int i, String path) {
		if (lkaichang[i] != null)
			lkaichang[i].dispose();
		lkaichang[i] = new LTexture(path);
	}

	@Override
	public void pointnull() {
		try {
			bg.dispose();
			bg = null;
			jiantou.dispose();
			jiantou = null;
			for (int i = 0; i < lkaichang.length; i++) {
				// some slots are never loaded
				if (lkaichang[i] != null) {
					lkaichang[i].dispose();
					lkaichang[i] = null;
				}
			}
			lkaichang = null;
			v_fuxian.removeAllElements();
			v_fuxian = null;
			kai9.initnull();
			kai10.initnull();
			kai11.initnull();
			fanpai = null;
		} catch (Exception e) {

		}

	}

	public LTransition onTransition() {
		return LTransition.newEmpty();
	}

	@Override
	public void logic() {
		kaitou_count++;
		// For the first 40 frames nothing advances while paint fades the background in at alpha
		// kaitou_count*3, which reaches 255 at frame 85.
		if (kaitou_count > 40) {
			// paint draws the background at bg_movex-339, so it slides from x=-339 to 0 over about
			// 1,695 frames and then stops.
			bg_movex += 0.2f;
			if (bg_movex > 339)
				bg_movex = 339;

			switch (kaichang_index) {
			case 0:
			case 1:
			case 2:
			case 3:
				// A finished effect spawns the next id in its group once, and clearing its flag
				// stops a second spawn; removed effects are released, and i-- keeps the loop from
				// skipping the element that shifts into place.
				for (int i = 0; i < v_fuxian.size(); i++) {
					v_fuxian.elementAt(i).logic();
					if (v_fuxian.elementAt(i).isBoolok()) {
						v_fuxian.add(new FuXianTeXiao(kaichang_index + 1, v_fuxian.elementAt(i).getId() + 1, 210, 210));
						v_fuxian.elementAt(i).setBoolok(false);
					} else if (v_fuxian.elementAt(i).isBoolremove()) {
						v_fuxian.elementAt(i).initnull();
						v_fuxian.removeElementAt(i);
						i--;
					}
				}
				// Scenes 0–2 advance as soon as their list empties. Scene 3 clears its list once
				// three effects remain and the first has faded, and paint then plays the spin-out
				// and calls re_set.
				if (kaichang_index == 3) {
					if (v_fuxian.size() == 3 && v_fuxian.elementAt(0).isBoolxiaoshi())
						v_fuxian.removeAllElements();
				} else if (v_fuxian.isEmpty())
					re_set();
				break;
			case 4:
				// move_x is clamped at 150 after 76 frames, then the fade runs down by 12 per
				// step; the scene leaves below alpha 50, and alp_volue is zeroed after re_set so
				// scene 5 fades in from 0.
				move_x += 2;
				if (move_x > 150) {
					move_x = 150;
					alp_speed = -12;
				}
				alp_volue += alp_speed;
				if (alp_speed > 0) {
					if (alp_volue > 255)
						alp_volue = 255;
				} else {
					if (alp_volue < 50) {
						re_set();
						alp_volue = 0;
					}
				}
				break;
			case 5:
				// Same pattern with 1.2 px steps (about 84 frames to 100); on leaving, alp_volue
				// is set to 255, so scene 6 appears fully opaque.
				move_x += 1.2f;
				if (move_x > 100) {
					move_x = 100;
					alp_speed = -15;
				}
				alp_volue += alp_speed;

				if (alp_speed > 0) {
					if (alp_volue > 255)
						alp_volue = 255;
				} else {
					if (alp_volue < 0) {
						alp_volue = 255;
						re_set();
					}
				}
				break;
			case 6:
				// After 14 frames move_x is clamped at 560 and yanchi_count starts; 121 frames
				// later the scene ends. alp_logic only clamps here because alp_speed stays
				// positive.
				move_x += 40;
				if (move_x > 560) {
					move_x = 560;
					yanchi_count++;
				}
				if (yanchi_count > 120)
					re_set();
				alp_logic();
				break;
			case 7:
				// Frames 20–29 each launch one piece from p_start[k] to p_ok[k], with k =
				// yanchi_count-20, so v_ptop index k matches slot k+1.
				if (yanchi_count >= 20 && yanchi_count < 30)
					v_ptop.add(new PointToPoint(p_start[yanchi_count - 20].x, p_start[yanchi_count - 20].y,
							p_ok[yanchi_count - 20].x, p_ok[yanchi_count - 20].y, 35, 1.7f));
				yanchi_count++;
				for (int i = 0; i < v_ptop.size(); i++)
					if (!v_ptop.elementAt(i).isBoolok())
						v_ptop.elementAt(i).logic();
				// From 255 at 15 per step, the alpha drops below 0 on the 18th step, and alp_logic
				// moves on to scene 8.
				if (yanchi_count == 100) {
					alp_speed = -15;
					alp_volue = 255;
				}
				alp_logic();
				break;
			case 8:
				kai9.logic();
				yanchi_count++;
				if (yanchi_count > 130)
					alp_speed = -15;
				alp_logic();
				break;
			case 9:
				kai10.logic();
				yanchi_count++;
				if (yanchi_count > 210)
					alp_speed = -15;
				alp_logic();
				break;
			case 10:
				kai11.logic();
				yanchi_count++;
				// Scene 10 ends with a hard cut; alp_volue is zeroed after re_set so scene 11
				// fades in.
				if (yanchi_count > 200) {
					re_set();
					alp_volue = 0;
				}
				alp_logic();
				break;
			case 11:
			case 12:
			case 13:
				yanchi_count++;
				if (yanchi_count > 100)
					alp_speed = -15;
				alp_logic();
				break;
			case 14:
				// The 40-frame hold starts only after the card reports it is done.
				if (fanpai.isBoolok()) {
					yanchi_count++;
					if (yanchi_count > 40)
						re_set();
				}
				alp_logic();
				break;
			case 15:
				// Slot 2 slides until move_x reaches 220, then move_x2 slides slot 4 to 200. Only
				// then does yanchi_count run, and MouseDown needs it above 100.
				move_x += 12;
				if (move_x > 220) {
					move_x = 220;
					move_x2 += 12;
					if (move_x2 > 200) {
						move_x2 = 200;
						yanchi_count++;
					}
				}

				alp_logic();
				jiantou_logic();
				break;
			}

		}
	}

	private float jiantou_speed = 0.12f, jiantoucount;

	/**
	 * The offset rises 0.12 per frame to just over 4 (34 frames), then falls at 0.24 per frame
	 * back below 0.
	 */
	public void jiantou_logic() {
		jiantoucount += jiantou_speed;
		if (jiantou_speed > 0) {
			if (jiantoucount > 4)
				jiantou_speed = -0.24f;
		} else {
			if (jiantoucount < 0)
				jiantou_speed = 0.12f;
		}
	}

	/**
	 * Writes fixed hero, NPC, skill and enemy values into the shared Data and DataString tables
	 * before display 5 is shown.
	 */
	public void initset() {
		Data.CHENG_AHP = 40000;

		Data.HERO_LV = 99;
		Data.BINGQI_INDEX = 12;
		Data.HERO_AHP = 65000;
		Data.HERO_ATTACK1 = 2000;
		Data.HERO_ATTACK2 = 3500;
		Data.HERO_ATTACK = 5500;
		Data.play_guanka = 54;
		Data.MIANBAO_SPEED = 0.058f;

		// 设置NPC属性
		Data.XUANZHONG[0] = 7;
		Data.XUANZHONG[1] = 9;
		Data.XUANZHONG[2] = 6;
		Data.XUANZHONG[3] = 8;
		Data.XUANZHONG[4] = 11;
		int npc_id;
		// Level falls from 8 to 4 and stars from 6 to 2 by position. Example: i=0 gives npc_id 6,
		// level 8, star 6. HP and attack are fetched after those values are written.
		for (int i = 0; i < 5; i++) {
			npc_id = Data.XUANZHONG[i] - 1;
			Data.MY_NPCLV[npc_id] = 8 - i;
			Data.MY_NPCSTAR[npc_id] = 6 - i;
			Data.MY_NPCHP[npc_id] = ALUtilNpcCheng.getNpcHp(npc_id);
			Data.MY_NPCATTACK[npc_id] = ALUtilNpcCheng.getNpcAttack(npc_id);
		}
		Data.jineng_xuanzhong[0] = 10;
		DataString.jineng_ok_shuxing[9] = DataJiNeng.jineng(9, 8);
		Data.jineng_xuanzhong[1] = 11;
		DataString.jineng_ok_shuxing[10] = DataJiNeng.jineng(10, 8);
		Data.jineng_xuanzhong[2] = 12;
		DataString.jineng_ok_shuxing[11] = DataJiNeng.jineng(11, 7);

		// Uses play_guanka, set to 54 above. Most entries scale HP by 1+54/5=11.8 and attack by
		// about 8.71; entries 13 and 15 use 19 and about 16.43. Each value is also multiplied by
		// 1+0.5·bossguanka_index and truncated, so base HP 100 at index 0 gives 1180.
		int pp = Data.DI_NPCHP.length;
		for (int i = 0; i < pp; i++) {
			if (i != 15 && i != 13) {
				Data.DI_NPCHP[i] = (int) (DataString.npc_chu_hp[i]
						* (1 + Data.play_guanka / 5f) * (1 + Data.bossguanka_index * 0.5f));
				Data.DI_NPCATTACK[i] = (int) (DataString.npc_chu_attack[i]
						* (1 + Data.play_guanka / 7f) * (1 + Data.bossguanka_index * 0.5f));
			} else {
				Data.DI_NPCHP[i] = (int) (DataString.npc_chu_hp[i]
						* (1 + Data.play_guanka / 3f) * (1 + Data.bossguanka_index * 0.5f));
				Data.DI_NPCATTACK[i] = (int) (DataString.npc_chu_attack[i]
						* (1 + Data.play_guanka / 3.5f) * (1 + Data.bossguanka_index * 0.5f));
			}
		}

		Data.MY_CHENGLV[1] = 7;
		Data.MY_CHENGLV[2] = 6;
		Data.RENGMAO_ATTACK = ALUtilNpcCheng.getMaoAttack();
		Data.LONGTOU_ATTACK = ALUtilNpcCheng.getLongTouAttack();
	}

	/**
	 * Shared fade step. The alpha clamps at 255 while rising; when a fade-out passes below 0 it
	 * pins at 0 and the scene advances, and re_set's positive alp_speed fades the next scene in.
	 */
	public void alp_logic() {
		alp_volue += alp_speed;
		if (alp_speed > 0) {
			if (alp_volue > 255)
				alp_volue = 255;
		} else {
			if (alp_volue < 0) {
				alp_volue = 0;
				re_set();
			}
		}
	}

	/**
	 * bei is a scale shared across scenes: scene 3 shrinks it to 0, and scene 6 grows it back to
	 * 1.
	 */
	private float rotation, bei = 1, move_x, move_x2;
	private int alp_speed = 10;
	private Vector<FuXianTeXiao> v_fuxian;
	private Vector<PointToPoint> v_ptop;
	private LTexture[] lkaichang = new LTexture[13];
	private KaiChang9 kai9;
	private KaiChang10 kai10;
	private KaiChang11 kai11;
	private FanPai fanpai;

	@Override
	public void paint(GLEx g) {
		// Up to scene 10 the sliding background fades in; from scene 11 the scene-10 animation
		// keeps running as the backdrop.
		if (kaichang_index < 11) {
			int alp = kaitou_count * 3;
			if (alp > 255)
				alp = 255;
			g.setAlphaValue(alp);
			g.drawTexture(bg, bg_movex - 339, 0);
			g.drawTexture(lkaichang[0], 0, 0);
			g.setAlphaValue(255);
		} else {
			kai11.logic();
			kai11.paint(g);
			g.drawTexture(lkaichang[0], 0, 0);
		}
		switch (kaichang_index) {
		case 0:
		case 1:
		case 2:
		case 3:
			for (int i = 0; i < v_fuxian.size(); i++)
				v_fuxian.elementAt(i).paint(g);
			// Slot 1 shrinks by 0.06 and turns 15° per frame toward (413, 252). After 12 frames
			// bei is 0.28, below 0.3, and the scene advances.
			if (v_fuxian.isEmpty()) {
				bei -= 0.06f;
				rotation += 15;
				g.drawTexture(lkaichang[1], (1 - bei) * 183 + 230, (1 - bei) * 42 + 210, null, rotation, null, bei,
						null);
				if (bei < 0.3) {
					bei = 0;
					re_set();
				}
			}
			break;
		case 4:
			g.setAlphaValue(alp_volue);
			g.drawTexture(lkaichang[1], 240 - move_x, 30);
			g.setAlphaValue(255);
			break;

		case 5:
			// Slot 2 stays opaque while slot 1 fades over it.
			g.drawTexture(lkaichang[2], 160 - move_x, 30);
			g.setAlphaValue(alp_volue);
			g.drawTexture(lkaichang[1], 300 - move_x, 30);
			g.setAlphaValue(255);
			break;
		case 6:
			g.setAlphaValue(alp_volue);
			g.drawTexture(lkaichang[2], 60, 30);
			g.drawTexture(lkaichang[3], 800 - move_x, 30);
			// After 30 held frames, slot 6 grows from scale 0 to 1 in about 84 frames, moving from
			// (330, 310) to (310, 10).
			if (yanchi_count > 30) {
				bei += 0.012f;
				if (bei > 1)
					bei = 1;
				g.drawTexture(lkaichang[6], (1 - bei) * 20 + 310, (1 - bei) * 300 + 10, null, 0, null, bei,
						null);

			}

			g.drawTexture(lkaichang[5], 745 - move_x, -5);
			if (yanchi_count > 30) {
				g.drawTexture(lkaichang[1], 430, 85);
				g.drawTexture(lkaichang[4], 500, 200);
			}

			g.setAlphaValue(255);
			break;
		case 7:
			for (int i = 0; i < v_ptop.size(); i++) {
				// A piece that has arrived is drawn exactly at p_ok; the others are drawn at the
				// mover's current position.
				if (v_ptop.elementAt(i).isBoolok())
					g.drawTexture(lkaichang[i + 1], p_ok[i].x, p_ok[i].y);
				else
					g.drawTexture(lkaichang[i + 1], v_ptop.elementAt(i).getX1(), v_ptop.elementAt(i).getY1());
			}
			if (yanchi_count > 50)
				g.drawTexture(lkaichang[11], 225, 50);
			break;
		case 8:
			g.setAlphaValue(alp_volue);
			kai9.paint(g);
			g.setAlphaValue(255);
			break;
		case 9:
			g.setAlphaValue(alp_volue);
			// v_ptop is never cleared, so scene 7's pieces show again for 80 frames, the same span
			// as KaiChang10's first layout.
			if (yanchi_count < 80) {
				for (int i = 0; i < v_ptop.size(); i++) {
					if (v_ptop.elementAt(i).isBoolok())
						g.drawTexture(lkaichang[i + 1], p_ok[i].x, p_ok[i].y);
					else
						g.drawTexture(lkaichang[i + 1], v_ptop.elementAt(i).getX1(), v_ptop.elementAt(i).getY1());
				}
			}
			kai10.paint(g);
			g.setAlphaValue(255);
			// A black cover with alpha 255-alp_volue darkens the fade-out; scene 10 uses the same
			// cover while fading in.
			if (alp_speed < 0) {
				g.setAlphaValue(255 - alp_volue);
				g.setColor(LColor.black);
				g.fillRect(0, 0, 800, 480);
				g.setAlphaValue(255);
			}
			break;
		case 10:
			g.setAlphaValue(alp_volue);
			kai11.paint(g);
			g.setAlphaValue(255);
			if (alp_speed > 0) {
				g.setAlphaValue(255 - alp_volue);
				g.setColor(LColor.black);
				g.fillRect(0, 0, 800, 480);
				g.setAlphaValue(255);
			}
			break;
		case 11:
			g.setAlphaValue(alp_volue);
			g.drawTexture(lkaichang[1], 250, 170);
			g.setAlphaValue(255);
			break;
		case 12:
			g.setAlphaValue(alp_volue);
			g.drawTexture(lkaichang[1], 230, 190);
			g.setAlphaValue(255);
			break;
		case 13:
			g.setAlphaValue(alp_volue);
			g.drawTexture(lkaichang[1], 165, 245);
			g.setAlphaValue(255);
			break;
		case 14:
			g.setAlphaValue(alp_volue);
			fanpai.paint(g);
			if (fanpai.isBoolok())
				g.drawTexture(lkaichang[4], fanpai.getX() - 126, fanpai.getY() - 13);
			g.drawTexture(lkaichang[3], 300, 420);
			g.setAlphaValue(255);
			break;
		case 15:
			g.setAlphaValue(alp_volue);
			// Slot 3 appears near the end of slot 2's slide; slot 4 and the bouncing arrow appear
			// once it stops.
			if (move_x > 190)
				g.drawTexture(lkaichang[3], 55, 40);
			if (move_x >= 220) {
				g.drawTexture(lkaichang[4], 500 - move_x2, 60);
				g.drawTexture(jiantou, 750, 415 + jiantoucount);
			}
			g.drawTexture(lkaichang[2], 288 - move_x, 60);
			g.setAlphaValue(255);
			break;
		}
	}



	@Override
	public void MouseDown(int x, int y) {
		switch (kaichang_index) {
		case 14:
			// Only the first tap flips the card and starts the second track, which plays once.
			if (!fanpai.isBoolfan()) {
				fanpai.setBoolfan(true);
				ALUtilSound.StartMusic("music_kaichang2.mp3", false);
			}
			break;
		case 15:
			// A tap counts only after 100 held frames; it then stores a preference flag, fills
			// game data and shows display 5.
			if (yanchi_count > 100) {
				ALUtilRecord.setPreferences(true, "donghua");
				initset();
				Data.BOOLOK2 = true;
				MyCanvas.mc.setDisplay(5);
			}
			break;
		}
	}

	@Override
	public void MouseUp(int x, int y) {

	}

	@Override
	public void MouseMove(int x, int y) {

	}

	/**
	 * Start and end points for scene 7's ten pieces, matched by index.
	 */
	private Point[] p_start = { new Point(-250, 130), new Point(-150, -200), new Point(290, -200),
			new Point(700, -150), new Point(1100, 125),

			new Point(470, 490), new Point(750, 480), new Point(500, 330), new Point(-50, 490), new Point(-20, 400) };
	private Point[] p_ok = { new Point(35, 135), new Point(61, 2), new Point(300, 16), new Point(525, 6),
			new Point(490, 50),

			new Point(410, 355), new Point(546, 287), new Point(287, 328), new Point(12, 290), new Point(222, 210) };
}
