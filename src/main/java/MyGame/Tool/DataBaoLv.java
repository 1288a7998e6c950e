/*
 * Builds candidate item ids from the DataString tables wuqi_shuxing, mofa_shuxing and
 * yifu_shuxing, and draws weighted random tiers from one ALUtil.getRandomNumber(0, 100) roll.
 * Every method is static and shares the fields all_zhuangbei, zhuangbei_count, count and
 * rollResult. add_allzhuangbei therefore needs set_zhuangbei or all_zhuangbei to have allocated a
 * fresh buffer first. Picked ids go into the global arrays Data.get_zhuangbei and Data.CANGKU.
 */
package MyGame.Tool;

public class DataBaoLv {
	private static int[] all_zhuangbei;
	private static int count, rollResult, zhuangbei_count;

	/**
	 * this_id is play_guanka / 6, so stages 0–5 target first-column value 5, stages 6–11 target
	 * 10, and so on. Each table is read every fifth row while its first column is at most the
	 * target. A row equal to the target adds i + offset + id - 5, where the offset is 1, 61 or 116
	 * by table. For example, stage 8 with id 3 and a match at wuqi row 5 gives 5 + 1 + 3 - 5 = 4.
	 */
	public static int set_zhuangbei(int id, int play_guanka) {
		int this_id = play_guanka / 6;
		all_zhuangbei = new int[10];
		// The count restarts at zero with the new buffer, so only this call's matches are counted.
		zhuangbei_count = 0;
		for (int i = 0; i < DataString.wuqi_shuxing.length; i += 5) {
			if (DataString.wuqi_shuxing[i][0] <= this_id * 5 + 5) {
				if (DataString.wuqi_shuxing[i][0] == this_id * 5 + 5) {
					add_allzhuangbei(i + 1 + id - 5);
				}
			} else {
				break;
			}
		}
		for (int i = 0; i < DataString.mofa_shuxing.length; i += 5) {
			if (DataString.mofa_shuxing[i][0] <= this_id * 5 + 5) {
				if (DataString.mofa_shuxing[i][0] == this_id * 5 + 5) {
					add_allzhuangbei(i + 61 + id - 5);
				}
			} else {
				break;
			}
		}
		for (int i = 0; i < DataString.yifu_shuxing.length; i += 5) {
			if (DataString.yifu_shuxing[i][0] <= this_id * 5 + 5) {
				if (DataString.yifu_shuxing[i][0] == this_id * 5 + 5) {
					add_allzhuangbei(i + 116 + id - 5);
				}
			} else {
				break;
			}
		}
		// The collected count bounds the random index. The chosen id is stored in the first free
		// get_zhuangbei slot and returned.
		int aaa = all_zhuangbei[ALUtil.getRandomNumber(0, zhuangbei_count)];
		add_getzhuangbei(aaa);
		return aaa;
	}

	/**
	 * Fills the first zero slot; when all four slots are taken, the id is dropped without notice.
	 */
	public static void add_getzhuangbei(int id) {
		for (int i = 0; i < Data.get_zhuangbei.length; i++) {
			if (Data.get_zhuangbei[i] == 0) {
				Data.get_zhuangbei[i] = id;
				break;
			}
		}
	}

	/**
	 * Uses the same scan as set_zhuangbei but fills a five-slot buffer. A later table is read only
	 * while slot 4 is still zero, so once five ids are stored the rest are skipped. The shared
	 * array itself is returned, and it stays valid because the next call allocates a new one.
	 */
	public static int[] all_zhuangbei(int id, int play_guanka) {
		int this_id = play_guanka / 6;
		all_zhuangbei = new int[5];
		zhuangbei_count = 0;
		for (int i = 0; i < DataString.wuqi_shuxing.length; i += 5) {
			if (DataString.wuqi_shuxing[i][0] <= this_id * 5 + 5) {
				if (DataString.wuqi_shuxing[i][0] == this_id * 5 + 5) {
					add_allzhuangbei(i + 1 + id - 5);
				}
			} else {
				break;
			}
		}
		if (all_zhuangbei[4] == 0) {
			for (int i = 0; i < DataString.mofa_shuxing.length; i += 5) {
				if (DataString.mofa_shuxing[i][0] <= this_id * 5 + 5) {
					if (DataString.mofa_shuxing[i][0] == this_id * 5 + 5) {
						add_allzhuangbei(i + 61 + id - 5);
					}
				} else {
					break;
				}
			}
		} else {
			return all_zhuangbei;
		}
		if (all_zhuangbei[4] == 0) {
			for (int i = 0; i < DataString.yifu_shuxing.length; i += 5) {
				if (DataString.yifu_shuxing[i][0] <= this_id * 5 + 5) {
					if (DataString.yifu_shuxing[i][0] == this_id * 5 + 5) {
						add_allzhuangbei(i + 116 + id - 5);
					}
				} else {
					break;
				}
			}
		} else {
			return all_zhuangbei;
		}
		return all_zhuangbei;
	}

	/**
	 * Counts every call, even one that finds no zero slot, then writes id into the first zero
	 * slot.
	 */
	public static void add_allzhuangbei(int id) {
		zhuangbei_count++;
		for (int i = 0; i < all_zhuangbei.length; i++) {
			if (all_zhuangbei[i] == 0) {
				all_zhuangbei[i] = id;
				break;
			}
		}
	}

	/**
	 * Keeps CANGKU ascending, with zeros as trailing empty slots. At the first entry greater than
	 * id, the tail shifts right by one (the last entry falls off) and id is placed there;
	 * otherwise id fills the first zero. For example, [3, 8, 0…] plus 5 becomes [3, 5, 8, 0…].
	 * Equal entries stay ahead of the new id.
	 */
	public static void add_cangku(int id) {
		for (int i = 0; i < Data.CANGKU.length; i++) {
			if (Data.CANGKU[i] > id) {
				// Copies from the end backwards so each entry is moved before it is overwritten.
				for (int i2 = Data.CANGKU.length - 1; i2 > i; i2--) {
					Data.CANGKU[i2] = Data.CANGKU[i2 - 1];
				}
				Data.CANGKU[i] = id;
				break;
			}
			if (Data.CANGKU[i] == 0) {
				Data.CANGKU[i] = id;
				break;
			}
		}
	}

	/**
	 * Returns 1 to 5 with cut-offs 30, 50, 80 and 95; for example, a roll of 72 gives 3.
	 */
	public static int fanpai1() {
		rollResult = 0;
		count = ALUtil.getRandomNumber(0, 100);
		if (count < 30) {
			rollResult = 1;
		} else if (count < 50) {
			rollResult = 2;
		} else if (count < 80) {
			rollResult = 3;
		} else if (count < 95) {
			rollResult = 4;
		} else {
			rollResult = 5;
		}
		return rollResult;
	}

	/**
	 * Returns 1 to 5 with cut-offs 10, 40, 55 and 85; for example, a roll of 50 gives 3.
	 */
	public static int fanpai2() {
		rollResult = 0;
		count = ALUtil.getRandomNumber(0, 100);
		if (count < 10) {
			rollResult = 1;
		} else if (count < 40) {
			rollResult = 2;
		} else if (count < 55) {
			rollResult = 3;
		} else if (count < 85) {
			rollResult = 4;
		} else {
			rollResult = 5;
		}
		return rollResult;
	}

	/**
	 * Returns -1 unless play_guanka % 3 == 2 and npcid matches that stage's boss. With
	 * bossguankaindex 0 or 1, stages 2, 8, 14 and so on roll mybossteshu for npcid 17. The listed
	 * stages 5 through 53 roll mybossputong at index 0 and mybossemeng at index 1, each for one
	 * npcid. Index 2 or more rolls mybossshenyuan; other stages, such as 59, give -1.
	 */
	public static int getbosszhuangbei(int npcid, int play_guanka,
			int bossguankaindex) {
		int i = -1;
		if (play_guanka % 3 == 2) {
			if (bossguankaindex < 2) {

				if (play_guanka % 6 == 2) {
					// 大柴
					if (npcid == 17) {
						i = mybossteshu();
					}

				} else {
					switch (play_guanka) {
					case 5:
						if (npcid == 10) {
							if (bossguankaindex == 0) {
								i = mybossputong();
							} else {
								i = mybossemeng();
							}
						}
						break;
					case 11:
						if (npcid == 11) {
							if (bossguankaindex == 0) {
								i = mybossputong();
							} else {
								i = mybossemeng();
							}
						}
						break;
					case 17:
						if (npcid == 12) {
							if (bossguankaindex == 0) {
								i = mybossputong();
							} else {
								i = mybossemeng();
							}
						}
						break;
					case 23:
						if (npcid == 15) {
							if (bossguankaindex == 0) {
								i = mybossputong();
							} else {
								i = mybossemeng();
							}
						}
						break;
					case 29:
						if (npcid == 15) {
							if (bossguankaindex == 0) {
								i = mybossputong();
							} else {
								i = mybossemeng();
							}
						}
						break;
					case 35:
						if (npcid == 15) {
							if (bossguankaindex == 0) {
								i = mybossputong();
							} else {
								i = mybossemeng();
							}
						}
						break;
					case 41:
						if (npcid == 16) {
							if (bossguankaindex == 0) {
								i = mybossputong();
							} else {
								i = mybossemeng();
							}
						}
						break;
					case 47:
						if (npcid == 16) {
							if (bossguankaindex == 0) {
								i = mybossputong();
							} else {
								i = mybossemeng();
							}
						}
						break;
					case 53:
						if (npcid == 16) {
							if (bossguankaindex == 0) {
								i = mybossputong();
							} else {
								i = mybossemeng();
							}
						}
						break;
					}
				}
			} else {
				// Groups stages in blocks of six: stage 14 is in block 2, which is even, so npcid
				// 13 is matched; stage 8 is in block 1, so npcid 14 is matched.
				if ((play_guanka / 6) % 2 == 0) {
					if (npcid == 13) {
						i = mybossshenyuan();
					}
				} else {
					if (npcid == 14) {
						i = mybossshenyuan();
					}
				}
			}
		}
		return i;
	}

	/**
	 * Returns tier 0 for rolls below 50, then 1 to 4 at cut-offs 66, 83, 93 and 97, and 5 above
	 * that; for example, a roll of 90 gives 3.
	 */
	public static int putong() {
		rollResult = 0;
		count = ALUtil.getRandomNumber(0, 100);
		if (count < 50) {
			rollResult = 0;
		} else if (count < 66) {
			rollResult = 1;
		} else if (count < 83) {
			rollResult = 2;
		} else if (count < 93) {
			rollResult = 3;
		} else if (count < 97) {
			rollResult = 4;
		} else {
			rollResult = 5;
		}
		return rollResult;
	}

	// 最新的boss这个是普通的装备开启概率
	public static int bossputong() {
		rollResult = 0;
		count = ALUtil.getRandomNumber(0, 100);
		if (count < 45) {
			rollResult = 0;
		} else if (count < 65) {
			rollResult = 1;
		} else if (count < 82) {
			rollResult = 2;
		} else if (count < 90) {
			rollResult = 3;
		} else if (count < 95) {
			rollResult = 4;
		} else if (count < 98) {
			rollResult = 5;
		} else {
			rollResult = 6;
		}
		return rollResult;
	}

	// 最新的boss这个是而猛装备开启概率
	public static int bossemeng() {
		rollResult = 0;
		count = ALUtil.getRandomNumber(0, 100);
		if (count < 30) {
			rollResult = 0;
		} else if (count < 55) {
			rollResult = 1;
		} else if (count < 75) {
			rollResult = 2;
		} else if (count < 83) {
			rollResult = 3;
		} else if (count < 92) {
			rollResult = 4;
		} else if (count < 97) {
			rollResult = 5;
		} else {
			rollResult = 6;
		}
		return rollResult;
	}

	// 最新的boss这个是神圆装备开启概率
	public static int bossshenyuan() {
		rollResult = 0;
		count = ALUtil.getRandomNumber(0, 100);
		if (count < 30) {
			rollResult = 0;
		} else if (count < 50) {
			rollResult = 1;
		} else if (count < 75) {
			rollResult = 2;
		} else if (count < 91) {
			rollResult = 3;
		} else if (count < 97) {
			rollResult = 6;
		} else {
			rollResult = 7;
		}
		return rollResult;
	}

	// 最新的boss这个是大柴开启概率
	public static int mybossteshu() {
		rollResult = 0;
		count = ALUtil.getRandomNumber(0, 100);
		if (count < 50) {
			rollResult = 0;
		} else if (count < 75) {
			rollResult = 4;
		} else if (count < 90) {
			rollResult = 5;
		} else if (count < 97) {
			rollResult = 6;
		} else {
			rollResult = 7;
		}
		return rollResult;
	}

	// 我的Boss的普通装备
	public static int mybossputong() {
		rollResult = 0;
		count = ALUtil.getRandomNumber(0, 100);
		if (count < 30) {
			rollResult = 0;
		} else if (count < 60) {
			rollResult = 4;
		} else if (count < 85) {
			rollResult = 5;
		} else {
			rollResult = 6;
		}
		return rollResult;
	}

	// 我的Boss的而猛装备
	public static int mybossemeng() {
		rollResult = 0;
		count = ALUtil.getRandomNumber(0, 100);
		if (count < 60) {
			rollResult = 5;
		} else if (count < 90) {
			rollResult = 6;
		} else {
			rollResult = 7;
		}
		return rollResult;
	}

	// 我的Boss的神圆装备
	public static int mybossshenyuan() {
		rollResult = 0;
		count = ALUtil.getRandomNumber(0, 100);
		if (count < 70) {
			rollResult = 6;
		} else if (count < 90) {
			rollResult = 7;
		} else {
			rollResult = 8;
		}
		return rollResult;
	}
}
