/*
 * Computes skill bonuses from skill levels and combines them with equipment stats into hero
 * totals. jineng() reads the first twelve levels in Data.JINENG_LV and caches each skill's bonus
 * pair in DataString.jineng_ok_shuxing. jineng(id, lv) computes the same pair for any level
 * without storing it. Each per-skill formula adds a level-scaled amount to the base in the
 * matching row of DataString.jineng_jichu. The getHero methods read the cached bonuses, so
 * jineng() must run first for their results to follow the current levels.
 */
package MyGame.Tool;

public class DataJiNeng {
	// 计算技能加成
	public static void jineng() {
		// Only skills with a level above zero are written, so a skill at level zero keeps whatever
		// its slot already held. Skill 3 fills only column 0.
		if (Data.JINENG_LV[0] > 0) {
			DataString.jineng_ok_shuxing[0][0] = jineng11(Data.JINENG_LV[0]);
			DataString.jineng_ok_shuxing[0][1] = jineng12(Data.JINENG_LV[0]);
		}
		if (Data.JINENG_LV[1] > 0) {
			DataString.jineng_ok_shuxing[1][0] = jineng2(Data.JINENG_LV[1]);
			DataString.jineng_ok_shuxing[1][1] = jineng22(Data.JINENG_LV[1]);
		}
		if (Data.JINENG_LV[2] > 0) {
			DataString.jineng_ok_shuxing[2][0] = jineng3(Data.JINENG_LV[2]);
			DataString.jineng_ok_shuxing[2][1] = jineng32(Data.JINENG_LV[2]);
		}
		if (Data.JINENG_LV[3] > 0) {
			DataString.jineng_ok_shuxing[3][0] = jineng4(Data.JINENG_LV[3]);
		}
		if (Data.JINENG_LV[4] > 0) {
			DataString.jineng_ok_shuxing[4][0] = jineng51(Data.JINENG_LV[4]);
			DataString.jineng_ok_shuxing[4][1] = jineng52(Data.JINENG_LV[4]);
		}
		if (Data.JINENG_LV[5] > 0) {
			DataString.jineng_ok_shuxing[5][0] = jineng61(Data.JINENG_LV[5]);
			DataString.jineng_ok_shuxing[5][1] = jineng62(Data.JINENG_LV[5]);
		}
		if (Data.JINENG_LV[6] > 0) {
			DataString.jineng_ok_shuxing[6][0] = jineng71(Data.JINENG_LV[6]);
			DataString.jineng_ok_shuxing[6][1] = jineng72(Data.JINENG_LV[6]);
		}
		if (Data.JINENG_LV[7] > 0) {
			DataString.jineng_ok_shuxing[7][0] = jineng81(Data.JINENG_LV[7]);
			DataString.jineng_ok_shuxing[7][1] = jineng82(Data.JINENG_LV[7]);
		}
		if (Data.JINENG_LV[8] > 0) {
			DataString.jineng_ok_shuxing[8][0] = jineng91(Data.JINENG_LV[8]);
			DataString.jineng_ok_shuxing[8][1] = jineng92(Data.JINENG_LV[8]);
		}
		if (Data.JINENG_LV[9] > 0) {
			DataString.jineng_ok_shuxing[9][0] = jineng101(Data.JINENG_LV[9]);
			DataString.jineng_ok_shuxing[9][1] = jineng102(Data.JINENG_LV[9]);
		}
		if (Data.JINENG_LV[10] > 0) {
			DataString.jineng_ok_shuxing[10][0] = jineng111(Data.JINENG_LV[10]);
			DataString.jineng_ok_shuxing[10][1] = jineng112(Data.JINENG_LV[10]);
		}
		if (Data.JINENG_LV[11] > 0) {
			DataString.jineng_ok_shuxing[11][0] = jineng121(Data.JINENG_LV[11]);
			DataString.jineng_ok_shuxing[11][1] = jineng122(Data.JINENG_LV[11]);
		}
	}

	// 返回指定技能加成
	public static int[] jineng(int id, int lv) {
		int[] c = new int[2];
		// An id outside 0 to 11 matches no case and returns {0, 0}; id 3 leaves c[1] at 0.
		switch (id) {
		case 0:
			c[0] = jineng11(lv);
			c[1] = jineng12(lv);
			break;
		case 1:
			c[0] = jineng2(lv);
			c[1] = jineng22(lv);
			break;
		case 2:
			c[0] = jineng3(lv);
			c[1] = jineng32(lv);
			break;
		case 3:
			c[0] = jineng4(lv);
			break;
		case 4:
			c[0] = jineng51(lv);
			c[1] = jineng52(lv);
			break;
		case 5:
			c[0] = jineng61(lv);
			c[1] = jineng62(lv);
			break;
		case 6:
			c[0] = jineng71(lv);
			c[1] = jineng72(lv);
			break;
		case 7:
			c[0] = jineng81(lv);
			c[1] = jineng82(lv);
			break;
		case 8:
			c[0] = jineng91(lv);
			c[1] = jineng92(lv);
			break;
		case 9:
			c[0] = jineng101(lv);
			c[1] = jineng102(lv);
			break;
		case 10:
			c[0] = jineng111(lv);
			c[1] = jineng112(lv);
			break;
		case 11:
			c[0] = jineng121(lv);
			c[1] = jineng122(lv);
			break;
		}
		return c;
	}

	// 技能A1 生命
	public static int jineng11(int lv) {
		int cc = 0;
		// Adds 150 times 0, 1, ..., lv-1, which is 75*lv*(lv-1): lv=3 gives 0+150+300=450. At
		// level 1 or below nothing is added, so the base alone is returned.
		for (int i = lv; i > 0; i--) {
			cc += (i - 1) * 150;
		}
		return DataString.jineng_jichu[0][0] + cc;
	}

	// 技能A1 生命百分比
	public static int jineng12(int lv) {
		// Linear growth: level 1 gives the base and each extra level adds 5, so lv=4 adds 15.
		return DataString.jineng_jichu[0][1] + (lv - 1) * 5;
	}

	// 技能A2 物攻
	public static int jineng2(int lv) {
		int cc = 0;
		// Same triangular sum with a step of 8: lv=3 adds 0+8+16=24.
		for (int i = lv; i > 0; i--) {
			cc += (i - 1) * 8;
		}
		return DataString.jineng_jichu[1][0] + cc;
	}

	// 技能A2 物攻百分比
	public static int jineng22(int lv) {
		return DataString.jineng_jichu[1][1] + (lv - 1) * 5;
	}

	// 技能A2 魔攻
	public static int jineng3(int lv) {
		int cc = 0;
		// Triangular sum with a step of 10: lv=3 adds 30.
		for (int i = lv; i > 0; i--) {
			cc += (i - 1) * 10;
		}
		return DataString.jineng_jichu[2][0] + cc;
	}

	// 技能A2 魔攻百分比
	public static int jineng32(int lv) {
		return DataString.jineng_jichu[2][1] + (lv - 1) * 5;
	}

	// 技能A3 暴击几率
	public static int jineng4(int lv) {
		return DataString.jineng_jichu[3][0] + (lv - 1) * 2;
	}

	// 技能A4 法宝血
	public static int jineng51(int lv) {
		return DataString.jineng_jichu[4][0] + (lv - 1) * 200;
	}

	// 技能A4 法宝血百分比
	public static int jineng52(int lv) {
		return DataString.jineng_jichu[4][1] + (lv - 1) * 8;
	}

	// 技能A5 法宝攻击
	public static int jineng61(int lv) {
		return DataString.jineng_jichu[5][0] + (lv - 1) * 150;
	}

	// 技能A5 法宝攻击百分比
	public static int jineng62(int lv) {
		return DataString.jineng_jichu[5][1] + (lv - 1) * 12;
	}

	// 技能1A 武器生命恢复
	public static int jineng71(int lv) {
		// Integer division steps up once every three levels: lv=1 to 3 add 0, lv=4 adds 1, lv=7
		// adds 2.
		return DataString.jineng_jichu[6][0] + (lv - 1) / 3;
	}

	// 技能1A 武器气血恢复百分比
	public static int jineng72(int lv) {
		return DataString.jineng_jichu[6][1] + (lv - 1) * 20;
	}

	// 技能2A 暴怒
	public static int jineng81(int lv) {
		// Grows quadratically as 20*(lv*lv-1): lv=1 adds 0, lv=3 adds 2*20*4=160.
		return DataString.jineng_jichu[7][0] + (lv - 1) * 20 * (lv + 1);
	}

	// 技能2A 暴怒加速
	public static int jineng82(int lv) {
		return DataString.jineng_jichu[7][1] + (lv - 1) * 9;
	}

	// 技能3A 恸击
	public static int jineng91(int lv) {
		return DataString.jineng_jichu[8][0] + (lv - 1) * 5;
	}

	// 技能3A 恸击自伤
	public static int jineng92(int lv) {
		return DataString.jineng_jichu[8][1] + (lv - 1) * 1;
	}

	// 技能4A 免伤
	public static int jineng101(int lv) {
		return DataString.jineng_jichu[9][0] + (lv - 1) * 65;
	}

	// 技能4A 免疫
	public static int jineng102(int lv) {
		return DataString.jineng_jichu[9][1] + (lv - 1) * 5;
	}

	// 技能5A 挨揍生命
	public static int jineng111(int lv) {
		return DataString.jineng_jichu[10][0] + (lv - 1) * 220;
	}

	// 技能5A 挨揍生命百分比
	public static int jineng112(int lv) {
		return DataString.jineng_jichu[10][1] + (lv - 1) * 5;
	}

	// 技能6A 挨揍攻击
	public static int jineng121(int lv) {
		return DataString.jineng_jichu[11][0] + (lv - 1) * 400;
	}

	// 技能6A 挨揍攻击百分比
	public static int jineng122(int lv) {
		return DataString.jineng_jichu[11][1] + (lv - 1) * 7;
	}

	public static int getHeroAhp() {
		// Flat skill bonus, plus column 1 of the selected row scaled by the skill percentage, plus
		// column 4 unscaled; the cast truncates the float sum. With bonus 450, column 1 = 1000, 10
		// percent and column 4 = 50, the result is 450+1100+50=1600. The selected id must be at
		// least 116 to give a valid row.
		return (int) (DataString.jineng_ok_shuxing[0][0] + DataString.yifu_shuxing[Data.junbei_xuanzhong[2] - 116][1]
				* (1 + (float) DataString.jineng_ok_shuxing[0][1] / 100)
				+ DataString.yifu_shuxing[Data.junbei_xuanzhong[2] - 116][4]);
	}

	public static int getHeroAttack1() {
		// Same shape, using the skill at index 2 with mofa_shuxing columns 1 and 3; the selected
		// id must be at least 61.
		return (int) (DataString.jineng_ok_shuxing[2][0] + DataString.mofa_shuxing[Data.junbei_xuanzhong[1] - 61][1]
				* (1 + (float) DataString.jineng_ok_shuxing[2][1] / 100)
				+ DataString.mofa_shuxing[Data.junbei_xuanzhong[1] - 61][3]);
	}

	public static int getHeroAttack2() {
		// Uses the skill at index 1 with wuqi_shuxing columns 1 and 3, offsetting the selected id
		// by 1.
		return (int) (DataString.jineng_ok_shuxing[1][0] + DataString.wuqi_shuxing[Data.junbei_xuanzhong[0] - 1][1]
				* (1 + (float) DataString.jineng_ok_shuxing[1][1] / 100)
				+ DataString.wuqi_shuxing[Data.junbei_xuanzhong[0] - 1][3]);
	}
}
