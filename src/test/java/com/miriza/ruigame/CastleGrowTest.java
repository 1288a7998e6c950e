/*
 * Drives the castle's upgrade pages through taps and checks that each change reaches the static
 * Data fields and the saved prefs. Derived stats must match what ALUtilNpcCheng computes from the
 * levels. castle() resets static page indexes before building the Host, then drains h.news() so
 * that later checks see only their own toasts and saves. Tests cover troop, facility, skill and
 * pet levels with their gold costs and caps, skill and gear choices with hero level limits, and
 * upgrades refused for lack of gold.
 */
package com.miriza.ruigame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import MyGame.Tool.ALUtilNpcCheng;
import MyGame.Tool.Data;
import MyGame.VaveHero.Vave_Hero;
import MyGame.Wave.MHVave;
import MyGame.Wave.MKVave;
import MyGame.Wave.Vave;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 城镇里的成长：兵种、特殊兵、城防、武技、军备、宠物（从标题画面进城后点击） */
@RunWith(RobolectricTestRunner.class)
public class CastleGrowTest {

	/** 老玩家进城：开场和城镇引导都看过，名字已取；kv 为额外的整数存档 */
	private Host castle(Object... kv) throws InterruptedException {
		MHVave.open_index = 0;
		MKVave.open_index = 0;
		Data.ENTER_JINENG = 0;
		Data.ENTER_JUNBEI = 0;
		Data.chongwu_index = 0;
		Host h = Host.castle("勇者", kv);
		assertEquals("Vave", h.screen());
		h.news();
		return h;
	}

	// 点弹窗外面关闭，等关闭动画播完
	private void closePopup(Host h) {
		h.tap(60, 450);
		h.frames(16);
	}

	@Test
	public void troopLevelUpCostsGoldStopsAtCapAndIsSaved() throws Exception {
		// Lv8->9 花 677*10，Lv9->10 花 809*10，第三次已满级
		Host h = castle("mynpclv0", 8, "myglod", 6770 + 8090 + 500);
		h.tap(50, 220);
		h.tap(300, 130);
		for (int i = 0; i < 3; i++) {
			h.tap(600, 240);
		}
		assertEquals(10, Data.MY_NPCLV[0]);
		assertEquals(500, Data.GLOD);
		assertEquals(10, h.prefs().get("mynpclv0"));
		assertEquals(500, h.prefs().get("myglod"));
		// HP and attack must equal a recomputation from the new level.
		assertEquals(ALUtilNpcCheng.getNpcHp(0), Data.MY_NPCHP[0]);
		assertEquals(ALUtilNpcCheng.getNpcAttack(0), Data.MY_NPCATTACK[0]);
	}

	@Test
	public void specialUnitsAreNotOpenYet() throws Exception {
		Host h = castle();
		h.tap(720, 250);
		assertEquals(3, Vave.menu_index);
		h.tap(300, 130);
		assertEquals(" toast=暂未开启，敬请期待！！", h.news());
		h.tap(720, 30);
		assertEquals(0, Vave.menu_index);
	}

	@Test
	public void castleFacilitiesUpgradeForGoldUpToTheCap() throws Exception {
		// 50*809 + 60*89 + 40*89 + 60*89
		Host h = castle("mychenglv0", 9, "mychenglv1", 1, "mychenglv2", 1, "mychenglv3", 1, "mychengstar3", 1,
				"myglod", 40450 + 5340 + 3560 + 5340 + 100);
		h.tap(300, 185);
		assertEquals(8, Vave.menu_index);
		// 城堡Lv9->10，再点已满级；石猫、龙头各升一级
		h.tap(300, 130);
		h.tap(600, 240);
		h.tap(600, 240);
		closePopup(h);
		for (int y = 226; y <= 322; y += 96) {
			h.tap(300, y);
			h.tap(600, 240);
			closePopup(h);
		}
		// 能量加速在第四行，先上滑
		h.drag(300, 300, 300, 150);
		h.frames(10);
		h.tap(300, 350);
		h.tap(600, 240);
		assertArrayEquals(new int[] { 10, 2, 2, 2 }, Data.MY_CHENGLV);
		assertEquals(100, Data.GLOD);
		for (int i = 0; i < 4; i++) {
			assertEquals(Data.MY_CHENGLV[i], h.prefs().get("mychenglv" + i));
		}
		// 与重启后读档算出的值一致（能量速度含星级加成）
		assertEquals(ALUtilNpcCheng.getchengAhp(), Data.CHENG_AHP);
		assertEquals(ALUtilNpcCheng.getMaoAttack(), Data.RENGMAO_ATTACK);
		assertEquals(ALUtilNpcCheng.getLongTouAttack(), Data.LONGTOU_ATTACK);
		assertEquals(ALUtilNpcCheng.getMianbaoSpeed(), Data.MIANBAO_SPEED, 0f);
	}

	@Test
	public void heroSkillLevelUpAndThreeSkillsChosenForBattle() throws Exception {
		// 被动技能0 Lv1->2: (1*4*3+70)*17
		Host h = castle("myglod", 1394, "jinenglv4", 1, "jinenglv5", 1, "jinenglv6", 1);
		h.tap(400, 290);
		h.tap(700, 200);
		h.tap(300, 120);
		h.tap(580, 160);
		h.tap(260, 295);
		assertEquals(2, Data.JINENG_LV[0]);
		assertEquals(0, Data.GLOD);
		assertEquals(2, h.prefs().get("jinenglv0"));
		assertEquals(1150, Data.HERO_AHP);
		closePopup(h);
		h.tap(700, 125);
		// 三个技能槽各选一个主动技能；已选的不能再选
		h.tap(350, 270);
		h.tap(300, 250);
		h.tap(450, 270);
		h.tap(400, 250);
		h.tap(550, 270);
		h.tap(300, 250);
		assertEquals(1, Vave_Hero.enter_index);
		h.tap(500, 250);
		assertArrayEquals(new int[] { 5, 6, 7 }, Data.jineng_xuanzhong);
		assertEquals(0, Vave_Hero.enter_index);
		assertEquals(ALUtilNpcCheng.getCiYuanLi(), Data.CIYUANLI);
		for (int i = 0; i < 3; i++) {
			assertEquals(5 + i, h.prefs().get("myjinengxuan" + i));
		}
	}

	@Test
	public void equipAndUnequipSetTheHeroStats() throws Exception {
		Host h = castle("cangku0", 4, "cangku1", 64, "cangku2", 119);
		h.tap(400, 290);
		h.tap(700, 275);
		// 军备页点格子装上武器、魔法；属性页的护甲槽从可用列表直接装上
		for (int x = 305; x <= 405; x += 100) {
			h.tap(x, 128);
			h.tap(590, 170);
			h.frames(16);
		}
		h.tap(700, 125);
		// The armor slot's list shows 119 first, and picking it closes the page (enter_index 0).
		h.tap(570, 370);
		h.tap(305, 128);
		assertEquals(0, Vave_Hero.enter_index);
		assertEquals(ALUtilNpcCheng.getCiYuanLi(), Data.CIYUANLI);
		assertArrayEquals(new int[] { 4, 64, 119 }, Data.junbei_xuanzhong);
		for (int i = 0; i < 3; i++) {
			assertEquals(Data.junbei_xuanzhong[i], h.prefs().get("myjunbeixuan" + i));
		}
		// 武器4 {1,29,5,4,2,0}: 50+29*1.05+4; 魔法64 {1,36,4,5,2,0}: 40+36*1.05+5; 带着的1级宠物 200+1*26
		assertEquals(84 + 82 + 226, Data.HERO_ATTACK);
		// 暴击 武技5 + 武器5+2 + 魔法4+2
		assertArrayEquals(new int[] { 7, 6, 18 }, Data.BAOJILV);
		// 衣服119 {1,220,11,5,30,0}: 1000+220*1.05+30, 防御5
		assertEquals(1261, Data.HERO_AHP);
		assertEquals(0.95f, Data.HERO_FANG, 1e-6f);
		h.tap(700, 275);
		h.tap(305, 128);
		h.tap(590, 170);
		h.frames(16);
		assertEquals(0, Data.junbei_xuanzhong[0]);
		assertEquals(0, h.prefs().get("myjunbeixuan0"));
		// Taking the weapon off drops its share to the base 50 and removes its 5+2 from
		// BAOJILV[2], 18 down to 11.
		assertEquals(50 + 82 + 226, Data.HERO_ATTACK);
		assertEquals(11, Data.BAOJILV[2]);
	}

	@Test
	public void petLevelsUpToItsCapAndCanBeLeftHome() throws Exception {
		// 5000+200*lv
		Host h = castle("mychongwulv0", 28, "myglod", 10600 + 10800 + 7);
		h.tap(400, 290);
		h.tap(520, 160);
		for (int i = 0; i < 2; i++) {
			h.tap(600, 225);
			h.tap(260, 295);
		}
		assertEquals(30, Data.MY_CHONGWULV[0]);
		assertEquals(7, Data.GLOD);
		assertEquals(30, h.prefs().get("mychongwulv0"));
		assertEquals(200 + 30 * 55, Data.MY_CHONGWUATTACK[0]);
		int hero = Data.HERO_ATTACK1 + Data.HERO_ATTACK2;
		assertEquals(hero + 200 + 30 * 55, Data.HERO_ATTACK);
		h.news();
		// At level 30 the upgrade is refused. (600, 180) then leaves the pet at home
		// (chongwu_index -1), and taking it back restores its attack.
		h.tap(600, 225);
		assertEquals(" toast=满级无法升", h.news());
		h.tap(600, 180);
		h.frames(16);
		assertEquals(-1, Data.chongwu_index);
		assertEquals(hero, Data.HERO_ATTACK);
		h.tap(520, 160);
		h.tap(600, 180);
		h.frames(16);
		assertEquals(0, Data.chongwu_index);
		assertEquals(hero + 200 + 30 * 55, Data.HERO_ATTACK);
	}

	@Test
	public void upgradesShortOfGoldChangeNothing() throws Exception {
		// 兵、城堡、武技、宠物各点一次升级，金币都不够
		Host h = castle("mynpclv0", 3, "mychenglv0", 3, "mychongwulv0", 3, "myglod", 1000);
		h.tap(50, 220);
		h.tap(300, 130);
		h.tap(600, 240);
		closePopup(h);
		h.tap(720, 30);
		h.tap(300, 185);
		h.tap(300, 130);
		h.tap(600, 240);
		closePopup(h);
		h.tap(720, 30);
		h.tap(400, 290);
		h.tap(700, 200);
		h.tap(300, 120);
		h.tap(580, 160);
		h.tap(260, 295);
		h.tap(530, 295);
		closePopup(h);
		h.tap(700, 125);
		h.tap(520, 160);
		h.tap(600, 225);
		h.tap(260, 295);
		assertEquals(1000, Data.GLOD);
		assertEquals(3, Data.MY_NPCLV[0]);
		assertEquals(3, Data.MY_CHENGLV[0]);
		assertEquals(1, Data.JINENG_LV[0]);
		assertEquals(3, Data.MY_CHONGWULV[0]);
		assertEquals("", h.news());
	}

	@Test
	public void skillsStopAtTheirCaps() throws Exception {
		// Skill 0 at 20 and skill 4 at 10 both refuse to level, and the gold is untouched.
		Host h = castle("jinenglv0", 20, "jinenglv4", 10, "myglod", 1000000);
		h.tap(400, 290);
		h.tap(700, 200);
		h.tap(300, 120);
		h.tap(580, 160);
		assertEquals(" toast=满级无法升", h.news());
		closePopup(h);
		h.tap(300, 250);
		h.tap(580, 160);
		assertEquals(" toast=满级无法升", h.news());
		assertEquals(1000000, Data.GLOD);
		assertEquals(20, Data.JINENG_LV[0]);
		assertEquals(10, Data.JINENG_LV[4]);
	}

	@Test
	public void equipmentNeedsTheRequiredHeroLevel() throws Exception {
		// 经验1000 = 5级；武器6要5级，武器11要10级
		Host h = castle("jingyan", 1000, "cangku0", 6, "cangku1", 11);
		assertEquals(5, Data.HERO_LV);
		h.tap(400, 290);
		h.tap(700, 275);
		h.tap(405, 128);
		h.tap(590, 170);
		assertEquals(" toast=等级不足", h.news());
		closePopup(h);
		h.tap(305, 128);
		h.tap(590, 170);
		h.frames(16);
		// Only weapon 6, within level 5, is equipped and saved.
		assertEquals(" myjunbeixuan0=6", h.news());
		// 属性页的武器槽：可用列表里点了就装上，等级不够只提示
		h.tap(700, 125);
		// The stats page weapon slot opens its list (enter_index 2). Weapon 11 is refused there
		// too, and weapon 6 stays on.
		h.tap(370, 370);
		assertEquals(2, Vave_Hero.enter_index);
		h.tap(405, 128);
		assertEquals(" toast=等级不足", h.news());
		assertEquals(6, Data.junbei_xuanzhong[0]);
		assertEquals(2, Data.BINGQI_INDEX);
	}
}
