/*
 * Converts experience into a hero level, capped at 300.
 */
package MyGame.Tool;

public class DataLv {
	// 计算英雄等级
	public static int getherolv(int jingyan) {
		int lv = 1;
		for (int i = 1; i < 300; i++) {
			// Step i needs (100+100i)*i/2 experience (100, 300, 600, ...), and the level is one
			// plus the number of steps met.
			if (((100 + i * 100) * i >> 1) <= jingyan) {
				lv++;
			} else {
				return lv;
			}
		}
		return lv;
	}
}
