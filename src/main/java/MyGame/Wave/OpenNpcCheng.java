/*
 * Handles the unlock popup for one combined id. Ids 1–11 unlock a unit (index id-1), ids 12–15
 * unlock a building (index id-12), and ids from 16 up unlock a skill (also index id-12). The
 * constructor sets that level to 1, saves it, refreshes the related stats and builds the matching
 * sub-panel. For units and buildings it also sends an analytics event. paint draws the
 * TanChuMatrix frame around the sub-panel, plus a blinking "new" badge. A click outside the panel
 * starts closing. Once the frame reports it is done, boolclose turns true so the owner can call
 * pointnull.
 */
package MyGame.Wave;

import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.Data;
import MyGame.Tool.DataJiNeng;
import MyGame.Tool.DataString;
import MyGame.Tool.TanChuMatrix;

import com.dataeye.DCEvent;
import com.miriza.ruigame.MyCanvas;

import java.util.HashMap;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class OpenNpcCheng {
	private TanChuMatrix tanchumatrix;
	private OpenSMKVave smkvave;
	private OpenSMHVave smhvave;
	private OpenJiNengKuang jinengkuang;
	private LTexture open;
	private int id;
	private LTexture newopen;
	private boolean boolclose;
	private int alp_value;
	private boolean boolqueding;
	private int alp_speed = 15;

	public boolean isBoolclose() {
		return boolclose;
	}

	public void setBoolclose(boolean boolclose) {
		this.boolclose = boolclose;
	}

	public OpenNpcCheng(int id) {
		this.id = id;
		open = new LTexture("assets/Vave/open/bg.jpg");
		newopen = new LTexture("assets/Vave/open/new.png");
		// Example traces: id 5 sets MY_NPCLV[4] and builds OpenSMHVave(open, 5); id 13 sets
		// MY_CHENGLV[1]; id 16 sets JINENG_LV[4] and shows skill 4.
		if (id < 16) {
			if (id < 12) {
				// The level and stats are written before OpenSMHVave is built, because that panel
				// reads MY_NPCLV, MY_NPCHP and MY_NPCATTACK when it paints.
				Data.MY_NPCLV[id - 1] = 1;
				//更新
				ALUtilRecord.setmyrecord("mynpclv", id - 1, 1);
				//初始化所有数值
				Data.MY_NPCHP[id - 1] = ALUtilNpcCheng.getNpcHp(id - 1);
				Data.MY_NPCATTACK[id - 1] = ALUtilNpcCheng.getNpcAttack(id - 1);
				smhvave = new OpenSMHVave(open, id);
				//统计一下，新兵的升级情况
				HashMap map = new HashMap();
				map.put("炮灰灰等级", Data.MY_NPCLV[0] + "");
				map.put("贱剑俑等级", Data.MY_NPCLV[1] + "");
				map.put("掷矛俑等级", Data.MY_NPCLV[2] + "");
				map.put("李信等级", Data.MY_NPCLV[3] + "");
				map.put("轻射手等级", Data.MY_NPCLV[4] + "");
				map.put("娜娜等级", Data.MY_NPCLV[5] + "");
				map.put("重甲步兵等级", Data.MY_NPCLV[6] + "");
				map.put("御医双儿等级", Data.MY_NPCLV[7] + "");
				map.put("骑射手等级", Data.MY_NPCLV[8] + "");
				map.put("重甲骑兵等级", Data.MY_NPCLV[9] + "");
				map.put("飞鼠大将军等级", Data.MY_NPCLV[10] + "");
				DCEvent.onEvent("cash_gift", map);
			} else {
				Data.MY_CHENGLV[id - 12] = 1;
				//军士信息
				ALUtilRecord.setmyrecord("mychenglv", id - 12, 1);
				// Each building id refreshes its own single stat in Data, and OpenSMKVave then
				// paints that stat.
				switch (id) {
				case 12:
					Data.CHENG_AHP =ALUtilNpcCheng.getchengAhp(); 
					break;
				case 13:
					Data.RENGMAO_ATTACK=ALUtilNpcCheng.getMaoAttack();
					break;
				case 14:
					Data.LONGTOU_ATTACK=ALUtilNpcCheng.getLongTouAttack();
					break;
				case 15:
					Data.MIANBAO_SPEED=ALUtilNpcCheng.getMianbaoSpeed();
					break;
				}
				// id-11 passes a 1-based index, since OpenSMKVave subtracts 1; id 12 becomes
				// pen_index 0.
				smkvave = new OpenSMKVave(open, id - 11);
				HashMap map = new HashMap();
				map.put("宅基地等级", Data.MY_CHENGLV[0] + "");
				map.put("石像等级", Data.MY_CHENGLV[1] + "");
				map.put("龙头喷等级", Data.MY_CHENGLV[2] + "");
				map.put("二次元加速等级", Data.MY_CHENGLV[3] + "");
				DCEvent.onEvent("cash_gift", map);

			}
		} else {
			Data.JINENG_LV[id - 12] = 1;
			//技能
			ALUtilRecord.setmyrecord("jinenglv", id - 12, 1);
			// The skill's stat values are recomputed at the new level 1 and stored where
			// OpenJiNengKuang reads them.
			DataString.jineng_ok_shuxing[id - 12] = DataJiNeng.jineng(id - 12,
					Data.JINENG_LV[id - 12]);
			jinengkuang = new OpenJiNengKuang(open, id - 12);
		}
		tanchumatrix = new TanChuMatrix();
	}

	public void logic() {

	}

	/**
	 * The shared background is disposed here, because none of the sub-panels disposes it.
	 */
	public void pointnull() {
		newopen.dispose();
		newopen = null;
		open.dispose();
		open = null;
		if (smhvave != null) {
			smhvave.pointnull();
			smhvave = null;
		}
		if (smkvave != null) {
			smkvave.pointnull();
			smkvave = null;
		}
		if (jinengkuang != null) {
			jinengkuang.pointnull();
			jinengkuang = null;
		}
		tanchumatrix = null;
		System.gc();
		//检测指导
		switch (Data.this_guanka) {
		case 1:
			if(!Data.yindao_qiangzhivave[4]){
				MyCanvas.mc.set_yindaovave(2);
			}
			break;
		case 2:
			if(!Data.yindao_qiangzhivave[14]){
				MyCanvas.mc.set_yindaovave(9);
			}
			break;
		case 5:
			if(!Data.yindao_feiqiangzhivave[14]){
				MyCanvas.mc.set_yindaovave(114);
			}
			break;
		}
	}

	public void paint(GLEx g) {
		// The flag is polled on every frame, so boolclose turns true one paint after TanChuMatrix
		// finishes.
		if (tanchumatrix.isBoolcloseok()) {
			boolclose = true;
		}
		tanchumatrix.paint1(g);
		if (smhvave != null) {
			smhvave.paint(g);
		}
		if (smkvave != null) {
			smkvave.paint(g);
		}
		if (jinengkuang != null) {
			jinengkuang.paint(g);
		}
		// The alpha bounces by 15 per frame. Going up, 255 → 270 flips the speed; going down, 0 →
		// -15 flips it back.
		alp_value += alp_speed;
		if (alp_value > 255 || alp_value < 0) {
			alp_speed = -alp_speed;
		}
		g.setAlphaValue(alp_value);
		g.drawTexture(newopen, 540, 60);
		g.setAlphaValue(255);
		tanchumatrix.paint2(g);
	}

	public void MouseDown(int x, int y) {
		// A press arms closing only when it lands outside the panel rectangle x 130–670, y 70–410.
		if (x < 130 || y < 70 || x > 670 || y > 410) {
			boolqueding = true;
		}
	}

	public void MouseUp(int x, int y) {
		if (boolqueding) {
			// Closing needs both the press and the release outside the panel. boolqueding is
			// cleared on every release.
			if (x < 130 || y < 70 || x > 670 || y > 410) {
				tanchumatrix.setBoolclose(true);
				if(smhvave!=null){
					// Only the unit panel has a close flag; setting it stops its walking animation
					// while the frame closes.
					smhvave.setBoolclose(true);
				}
			}
		}
		boolqueding = false;
	}
}
