/*
 * Computes level- and star-scaled stats for NPCs, three castle slots and the pet, and unlocks
 * content when a stage is reached. Every value is read from the static arrays on Data. Each
 * "current" getter uses the stored level, and its "Next" twin uses level + 1 so the gain can be
 * shown before an upgrade. getOpenNpcCheng turns a stage index into an unlock code.
 * setOpenNpcCheng takes that code, sets the matching level to 1, saves it through
 * ALUtilRecord.setmyrecord and refreshes the cached stat with the getters here.
 */
package MyGame.Tool;

//角色和城升级属性
public class ALUtilNpcCheng {
    /**
     * A level of 0 returns 0. For ids other than 5, attack = col0 * (1 + L*(0.181 + 0.09*L)) * (1
     * + 0.15*star) + col1, truncated toward zero. With col0 100, col1 0, L 1 and star 0 this gives
     * 100 * 1.271 = 127.1, so 127. Id 5 grows linearly as (col0 + 8L) * (1 + 0.15*star): col0 100,
     * L 2 and star 1 give 116 * 1.15 = 133.4, so 133.
     */
    public static int getNpcAttack(int id) {
        int atk = 0;
        if (Data.MY_NPCLV[id] != 0) {
            //抛物线
            if (id != 5) {
                float a = Data.MY_NPCATTACK_Original[id][1];
                atk = (int) (Data.MY_NPCATTACK_Original[id][0] * ((1 + Data.MY_NPCLV[id] * ((0.18100f) + (0.09f) * Data.MY_NPCLV[id])) * (1 + Data.MY_NPCSTAR[id] * 0.15f)) + a);
            } else {    //直线
                atk = (int) ((Data.MY_NPCATTACK_Original[id][0] + Data.MY_NPCLV[id] * 8) * (1 + Data.MY_NPCSTAR[id] * 0.15f));
            }
        }
        return atk;
    }

    /**
     * Same formulas at L + 1 but with no level-0 guard, so at L 0 this returns the level-1 value,
     * for example 127 for the col0 100 case above.
     */
    public static int getNpcNextAttack(int id) {
        int atk = 0;
        //抛物线
        if (id != 5) {
            atk = (int) (Data.MY_NPCATTACK_Original[id][1] + Data.MY_NPCATTACK_Original[id][0] * ((1 + (Data.MY_NPCLV[id] + 1) * ((0.18100f) + (0.09f) * (Data.MY_NPCLV[id] + 1))) * (1 + Data.MY_NPCSTAR[id] * 0.15f)));
        } else {    //直线
            atk = (int) ((Data.MY_NPCATTACK_Original[id][0] + (Data.MY_NPCLV[id] + 1) * 8) * (1 + Data.MY_NPCSTAR[id] * 0.15f));
        }
        return atk;
    }

    //NPC当前升级的HP
    public static int getNpcHp(int id) {
        int hp = 0;
        // Uses the same quadratic shape as attack with steeper coefficients 0.251 and 0.23, and
        // applies to every id with no linear case. col0 1000, col1 0, L 2 and star 0 give about
        // 1000 * 2.422 before truncation.
        if (Data.MY_NPCLV[id] != 0) {
            float a = Data.MY_NPCHP_Original[id][1];
            hp = (int) ((Data.MY_NPCHP_Original[id][0] * ((1 + Data.MY_NPCLV[id] * ((0.2510f) + (0.23f) * Data.MY_NPCLV[id])) * (1 + Data.MY_NPCSTAR[id] * 0.15f)) + a));
        }
        return hp;
    }

    //NPC下次升级的HP
    public static int getNpcNextHp(int id) {
        int hp = 0;
        // Level + 1 version with no zero guard, so a locked NPC shows its level-1 HP.
        hp = (int) (Data.MY_NPCHP_Original[id][1] + Data.MY_NPCHP_Original[id][0] * ((1 + (Data.MY_NPCLV[id] + 1) * ((0.25100f) + (0.23f) * (Data.MY_NPCLV[id] + 1))) * (1 + Data.MY_NPCSTAR[id] * 0.15f)));
        return hp;
    }

    /******************************************************************************/
    public static int getchengAhp() {
        int hp = 0;
        // Castle HP in slot 0 is ((L-1)*L*900 + 3000) * (1 + 0.2*star). L 1 gives 3000, and L 3
        // with star 1 gives (2*3*900 + 3000) * 1.2 = 10080. With no guard, L 0 also yields 3000.
        hp = (int) (((Data.MY_CHENGLV[0] - 1) * Data.MY_CHENGLV[0] * 900 + 3000) * (1 + Data.MY_CHENGSTAR[0] * 0.20f));
        return hp;
    }

    public static int getchengNextAhp() {
        int hp = 0;
        // L*(L+1) is (L-1)*L shifted by one, so this equals getchengAhp evaluated at L + 1.
        hp = (int) (((Data.MY_CHENGLV[0]) * (Data.MY_CHENGLV[0] + 1) * 900 + 3000) * (1 + Data.MY_CHENGSTAR[0] * 0.20f));
        return hp;
    }


    //升级时攻击
    public static int getMaoAttack() {
        int atk = 0;
        // Slot 1 returns 0 while locked. Otherwise 900 * (1 + L*(0.102 + 0.06*L)) * (1 +
        // 0.15*star); L 1 and star 0 give 900 * 1.162 = 1045.8, so 1045.
        if (Data.MY_CHENGLV[1] == 0) {
            atk = 0;
        } else {
            atk = (int) (900 * ((1 + (Data.MY_CHENGLV[1]) * (((float) 0.10200) + (float) 0.06 * (Data.MY_CHENGLV[1]))) * (1 + Data.MY_CHENGSTAR[1] * 0.15f)));
        }
        return atk;
    }

    //下级时攻击
    public static int getMaoNextAttack() {
        int atk = 0;
        // Unguarded level + 1 form, so level 0 previews the level-1 attack.
        atk = (int) (900 * ((1 + (Data.MY_CHENGLV[1] + 1) * (((float) 0.102) + (float) 0.06 * (Data.MY_CHENGLV[1] + 1))) * (1 + Data.MY_CHENGSTAR[1] * 0.15f)));
        return atk;
    }

    //龙头攻击
    public static int getLongTouAttack() {
        int atk = 0;
        // Slot 2: the flat 2000 sits outside the star multiplier, so stars scale only the 700
        // part. L 1 and star 0 give 2000 + 700 * 1.173 = 2821.1, so 2821.
        if (Data.MY_CHENGLV[2] == 0) {
            atk = 0;
        } else {
            atk = (int) (2000 + 700 * ((1 + (Data.MY_CHENGLV[2]) * (((float) 0.10300) + (float) 0.07 * (Data.MY_CHENGLV[2]))) * (1 + Data.MY_CHENGSTAR[2] * 0.15f)));
        }
        return atk;
    }

    //龙头下级攻击
    public static int getLongTouNextAttack() {
        int atk = 0;
        // Unguarded level + 1 form of getLongTouAttack.
        atk = (int) (2000 + 700 * ((1 + (Data.MY_CHENGLV[2] + 1) * (((float) 0.103) + (float) 0.07 * (Data.MY_CHENGLV[2] + 1))) * (1 + Data.MY_CHENGSTAR[2] * 0.15f)));
        return atk;
    }

    //炮塔速度
    public static float getMianbaoSpeed() {
        float sp = 0;
        // Slot 3 grows linearly. The 500f divisor keeps L / 500 in float, so L 5 adds 0.01 to give
        // 0.045 at star 0. Level 0 still returns 0.035.
        sp = (0.035f + Data.MY_CHENGLV[3] / 500f) * (1 + Data.MY_CHENGSTAR[3] * 0.10f);
        return sp;
    }

    //炮塔下级属性速度
    public static float getMianbaoNextSpeed() {
        float sp = 0;
        // Level + 1 form; each level adds 0.002 before the star factor.
        sp = (0.035f + (Data.MY_CHENGLV[3] + 1) / 500f) * (1 + Data.MY_CHENGSTAR[3] * 0.10f);
        return sp;
    }

    //宠物攻击
    public static int getChongWuAttack() {
        int sp = 200;
        // Integer-only: 200 + L*(25 + L). L 3 gives 200 + 3*28 = 284.
        sp = sp + ((Data.MY_CHONGWULV[0]) * (25 + Data.MY_CHONGWULV[0]));
        return sp;
    }

    public static int getChongWuNextAttack() {
        int sp = 200;
        // Same formula at L + 1: L 3 gives 200 + 4*29 = 316, a gain of 32.
        sp = sp + ((Data.MY_CHONGWULV[0] + 1) * (25 + 1 + Data.MY_CHONGWULV[0]));
        return sp;
    }

    //刺猿力
    public static int getCiYuanLi() {
        // Starts from hero attack plus ten times defense. Each non-zero skill selection adds ten
        // times its value. Each non-zero equipment slot adds (v >> 1) * (v % 6), where v is the
        // slot value minus a per-slot offset. The float total is truncated on return.
        float ciyuanli = Data.HERO_ATTACK + Data.HERO_FANG * 10f;
        if (Data.jineng_xuanzhong[0] != 0) {
            int a = Data.jineng_xuanzhong[0] * 10;
            ciyuanli = ciyuanli + a;
        }
        if (Data.jineng_xuanzhong[1] != 0) {
            int a = Data.jineng_xuanzhong[1] * 10;
            ciyuanli = ciyuanli + a;
        }
        if (Data.jineng_xuanzhong[2] != 0) {
            int a = Data.jineng_xuanzhong[2] * 10;
            ciyuanli = ciyuanli + a;
        }
        if (Data.junbei_xuanzhong[0] != 0) {
            // The shift and remainder are computed in int before widening to float. A value of 7
            // gives 3 * 1 = 3.
            float a = (Data.junbei_xuanzhong[0] >> 1) * (Data.junbei_xuanzhong[0] % 6);
            ciyuanli = ciyuanli + a;
        }
        if (Data.junbei_xuanzhong[1] != 0) {
            // Slot 1 subtracts 61 first: a stored 65 gives v 4 and (4 >> 1) * (4 % 6) = 2 * 4 = 8.
            float a = ((Data.junbei_xuanzhong[1] - 61) >> 1) * ((Data.junbei_xuanzhong[1] - 61) % 6);
            ciyuanli = ciyuanli + a;
        }
        if (Data.junbei_xuanzhong[2] != 0) {
            // Slot 2 works the same way with an offset of 116.
            float a = ((Data.junbei_xuanzhong[2] - 116) >> 1) * ((Data.junbei_xuanzhong[2] - 116) % 6);
            ciyuanli = ciyuanli + a;
        }
        return (int) ciyuanli;
    }

    public static int getOpenNpcCheng(int guanka) {
        // Stages without a case fall through and return 0, which means nothing unlocks. The
        // returned codes are the keys setOpenNpcCheng switches on.
        int index = 0;
        switch (guanka) {
            case 0:
                index = 16;//元素
                break;
            case 1:
                index = 2;//血包
                break;
            case 2:
                index = 17;//护盾
                break;
            case 4:
                index = 18;//加速
                break;
            case 5:
                index = 3;//牙
                break;
            case 8:
                index = 19;//魔免
                break;
            case 9:
                index = 4;//络腮胡
                break;
            case 11:
                index = 13;//人痘
                break;
            case 12:
                index = 5;//大眼睛
                break;
            case 14:
                index = 20;//冻结
                break;
            case 17:
                index = 6;//绷带
                break;
            case 18:
                index = 7;//头盔
                break;
            case 20:
                index = 21;//大量雷
                break;
            case 21:
                index = 8;//西瓜
                break;
            case 23:
                index = 22;//群刺
                break;
            case 26:
                index = 9;//猫雷
                break;
            case 29:
                index = 14;//田鸡
                break;
            case 32:
                index = 10;//引雷
                break;
            case 35:
                index = 15;//血网攻&蒙古包
                break;
            case 38:
                index = 23;//突刺
                break;
            case 40:
                index = 11;//BOSS刺
                break;
        }
        return index;
    } //返回零，代表没触发开启人物&建筑物

    public static void setOpenNpcCheng(int openindex) {
        // Codes 2 to 11 unlock NPC index code − 1, codes 13 to 15 castle slot code − 12, and codes
        // 16 to 23 skill index code − 12. Any other code, including 0, does nothing.
        switch (openindex) {
            case 2:
                // The level must be written before the getters run, because getNpcHp and
                // getNpcAttack return 0 at level 0.
                Data.MY_NPCLV[1] = 1;
                // Persists under the key "mynpclv" + index, here "mynpclv1", the same layout
                // getmyrecord reads.
                ALUtilRecord.setmyrecord("mynpclv", 1, 1);
                Data.MY_NPCHP[1] = ALUtilNpcCheng.getNpcHp(1);
                Data.MY_NPCATTACK[1] = ALUtilNpcCheng.getNpcAttack(1);
                break;
            case 3:
                Data.MY_NPCLV[2] = 1;
                ALUtilRecord.setmyrecord("mynpclv", 2, 1);
                Data.MY_NPCHP[2] = ALUtilNpcCheng.getNpcHp(2);
                Data.MY_NPCATTACK[2] = ALUtilNpcCheng.getNpcAttack(2);
                break;
            case 4:
                Data.MY_NPCLV[3] = 1;
                ALUtilRecord.setmyrecord("mynpclv", 3, 1);
                Data.MY_NPCHP[3] = ALUtilNpcCheng.getNpcHp(3);
                Data.MY_NPCATTACK[3] = ALUtilNpcCheng.getNpcAttack(3);
                break;
            case 5:
                Data.MY_NPCLV[4] = 1;
                ALUtilRecord.setmyrecord("mynpclv", 4, 1);
                Data.MY_NPCHP[4] = ALUtilNpcCheng.getNpcHp(4);
                Data.MY_NPCATTACK[4] = ALUtilNpcCheng.getNpcAttack(4);
                break;
            case 6:
                Data.MY_NPCLV[5] = 1;
                ALUtilRecord.setmyrecord("mynpclv", 5, 1);
                Data.MY_NPCHP[5] = ALUtilNpcCheng.getNpcHp(5);
                Data.MY_NPCATTACK[5] = ALUtilNpcCheng.getNpcAttack(5);
                break;
            case 7:
                Data.MY_NPCLV[6] = 1;
                ALUtilRecord.setmyrecord("mynpclv", 6, 1);
                Data.MY_NPCHP[6] = ALUtilNpcCheng.getNpcHp(6);
                Data.MY_NPCATTACK[6] = ALUtilNpcCheng.getNpcAttack(6);
                break;
            case 8:
                Data.MY_NPCLV[7] = 1;
                ALUtilRecord.setmyrecord("mynpclv", 7, 1);
                Data.MY_NPCHP[7] = ALUtilNpcCheng.getNpcHp(7);
                Data.MY_NPCATTACK[7] = ALUtilNpcCheng.getNpcAttack(7);
                break;
            case 9:
                Data.MY_NPCLV[8] = 1;
                ALUtilRecord.setmyrecord("mynpclv", 8, 1);
                Data.MY_NPCHP[8] = ALUtilNpcCheng.getNpcHp(8);
                Data.MY_NPCATTACK[8] = ALUtilNpcCheng.getNpcAttack(8);
                break;
            case 10:
                Data.MY_NPCLV[9] = 1;
                ALUtilRecord.setmyrecord("mynpclv", 9, 1);
                Data.MY_NPCHP[9] = ALUtilNpcCheng.getNpcHp(9);
                Data.MY_NPCATTACK[9] = ALUtilNpcCheng.getNpcAttack(9);
                break;
            case 11:
                Data.MY_NPCLV[10] = 1;
                ALUtilRecord.setmyrecord("mynpclv", 10, 1);
                Data.MY_NPCHP[10] = ALUtilNpcCheng.getNpcHp(10);
                Data.MY_NPCATTACK[10] = ALUtilNpcCheng.getNpcAttack(10);
                break;
            case 13:
                // For castle slots only the single derived stat is cached, here the attack in
                // Data.RENGMAO_ATTACK.
                Data.MY_CHENGLV[1] = 1;
                ALUtilRecord.setmyrecord("mychenglv", 1, 1);
                Data.RENGMAO_ATTACK = ALUtilNpcCheng.getMaoAttack();
                break;
            case 14:
                Data.MY_CHENGLV[2] = 1;
                ALUtilRecord.setmyrecord("mychenglv", 2, 1);
                Data.LONGTOU_ATTACK = ALUtilNpcCheng.getLongTouAttack();
                break;
            case 15:
                Data.MY_CHENGLV[3] = 1;
                ALUtilRecord.setmyrecord("mychenglv", 3, 1);
                Data.MIANBAO_SPEED = ALUtilNpcCheng.getMianbaoSpeed();
                break;
            case 16:
                // Skill unlocks store the result of DataJiNeng.jineng for the new level 1 in
                // DataString.jineng_ok_shuxing at the same index.
                Data.JINENG_LV[4] = 1;
                ALUtilRecord.setmyrecord("jinenglv", 4, 1);
                DataString.jineng_ok_shuxing[4] = DataJiNeng.jineng(4, Data.JINENG_LV[4]);
                break;
            case 17:
                Data.JINENG_LV[5] = 1;
                ALUtilRecord.setmyrecord("jinenglv", 5, 1);
                DataString.jineng_ok_shuxing[5] = DataJiNeng.jineng(5, Data.JINENG_LV[5]);
                break;
            case 18:
                Data.JINENG_LV[6] = 1;
                ALUtilRecord.setmyrecord("jinenglv", 6, 1);
                DataString.jineng_ok_shuxing[6] = DataJiNeng.jineng(6, Data.JINENG_LV[6]);
                break;
            case 19:
                Data.JINENG_LV[7] = 1;
                ALUtilRecord.setmyrecord("jinenglv", 7, 1);
                DataString.jineng_ok_shuxing[7] = DataJiNeng.jineng(7, Data.JINENG_LV[7]);
                break;
            case 20:
                Data.JINENG_LV[8] = 1;
                ALUtilRecord.setmyrecord("jinenglv", 8, 1);
                DataString.jineng_ok_shuxing[8] = DataJiNeng.jineng(8, Data.JINENG_LV[8]);
                break;
            case 21:
                Data.JINENG_LV[9] = 1;
                ALUtilRecord.setmyrecord("jinenglv", 9, 1);
                DataString.jineng_ok_shuxing[9] = DataJiNeng.jineng(9, Data.JINENG_LV[9]);
                break;
            case 22:
                Data.JINENG_LV[10] = 1;
                ALUtilRecord.setmyrecord("jinenglv", 10, 1);
                DataString.jineng_ok_shuxing[10] = DataJiNeng.jineng(10, Data.JINENG_LV[10]);
                break;
            case 23:
                Data.JINENG_LV[11] = 1;
                ALUtilRecord.setmyrecord("jinenglv", 11, 1);
                DataString.jineng_ok_shuxing[11] = DataJiNeng.jineng(11, Data.JINENG_LV[11]);
                break;
        }
    }

}
