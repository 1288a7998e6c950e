/*
 * Shows the panel for a newly unlocked skill, where id is the skill index. The constructor loads
 * the level badge, the title and the icon for that index and plays a sound. paint draws them over
 * a background passed in by the caller, then writes the level, three description lines and the
 * stat values. Those values come from the Data and DataString tables, each read by the same id.
 * pointnull frees only the textures this class loaded.
 */
package MyGame.Wave;

import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataString;

import loon.core.graphics.LColor;
import loon.core.graphics.LFont;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class OpenJiNengKuang {
	private LTexture lv;
	private LTexture thetitle;
	private LTexture bgk;
	private LTexture jinengicon;
	private int id;
	private boolean boolclose;

	public boolean isBoolclose() {
		return boolclose;
	}

	public void setBoolclose(boolean boolclose) {
		this.boolclose = boolclose;
	}

	/**
	 * Asset names are 1-based, so id 0 loads "title (1).png" and "jineng (1).png".
	 */
	public OpenJiNengKuang(LTexture bgk, int id) {
		this.id = id;
		lv = new LTexture("assets/vavehero/junbei/lv.png");
		thetitle = new LTexture("assets/vavehero/wuji/title (" + (id + 1)
				+ ").png");
		this.bgk = bgk;
		jinengicon = new LTexture("assets/vavehero/wuji/jineng (" + (id + 1)
				+ ").png");
		ALUtilSound.StartMediaSound("newjineng.ogg");
	}

	/**
	 * bgk is not disposed here, because OpenNpcCheng disposes that shared texture itself.
	 */
	public void pointnull() {
		lv.dispose();
		lv = null;
		thetitle.dispose();
		thetitle = null;
		jinengicon.dispose();
		jinengicon = null;
		System.gc();
	}

	public void paint(GLEx g) {
		g.drawTexture(bgk, 130, 70);
		// 技能的标题
		g.drawTexture(thetitle, 400, 90);
		// 画等级
		g.drawTexture(lv, 331, 132);
		//画图标
		g.drawTexture(jinengicon, 175, 130);
		g.setFont(LFont.getFont(21));
		g.drawString("简介", 330, 290, LColor.black);
		g.drawString(Data.JINENG_LV[id] + "", 370, 147, LColor.black);
		g.setFont(LFont.getFont(18));
		g.drawString(DataString.jineng[id][0], 330, 320, LColor.black);
		g.drawString(DataString.jineng[id][1], 330, 345, LColor.black);
		g.drawString(DataString.jineng[id][2], 330, 370, LColor.black);
		// Only ids 3 and 8 show their first stat as a percentage; every other id shows the bare
		// number.
		if (id == 3 || id == 8) {
			g.drawString(DataString.jinengshuxing[id][1]
					+ DataString.jineng_ok_shuxing[id][0] + "%", 330, 200,
					LColor.black);
		} else {
			g.drawString(DataString.jinengshuxing[id][1]
					+ DataString.jineng_ok_shuxing[id][0], 330, 200,
					LColor.black);
		}
		// The second stat line is drawn only when its value is nonzero. Its suffix depends on the
		// id: "%" for most ids, nothing for 6 and "s" for 8. Id 3 has no case, so it draws
		// nothing.
		if (DataString.jineng_ok_shuxing[id][1] != 0) {
			switch (id) {
			case 0:
			case 1:
			case 2:
			case 4:
			case 5:
			case 7:
			case 9:
			case 10:
			case 11:
				g.drawString(DataString.jinengshuxing[id][2]
						+ DataString.jineng_ok_shuxing[id][1] + "%", 330, 225,
						LColor.black);
				break;
			case 6:
				g.drawString(DataString.jinengshuxing[id][2]
						+ DataString.jineng_ok_shuxing[id][1], 330, 225,
						LColor.black);
				break;
			case 8:
				g.drawString(DataString.jinengshuxing[id][2]
						+ DataString.jineng_ok_shuxing[id][1]
						+ "s", 330, 225, LColor.black);
				break;
			}
		}
		// Ids above 3 also get a red header and a cooldown line. jineng_cd is indexed from id 4,
		// so id 4 reads jineng_cd[0].
		if (id > 3) {
			g.drawString(DataString.jinengshuxing[id][0], 330, 175, LColor.red);
			g.drawString(DataString.jinengshuxing[id][3]
					+ Data.jineng_cd[id - 4] + "s", 330, 250, LColor.black);
		}
		g.resetFont();
	}

}
