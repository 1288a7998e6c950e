/*
 * Skill button whose cooldown is given in seconds times 50 ticks, and which starts not ready.
 */
package MyGame.Tool;

//************技能按钮，释放后按Data.jineng_cd冷却，开局先冷却***************
public class MyImagejinengcd extends MyImagecd {

	public MyImagejinengcd(String path, int x, int y, int cd) {
		super(path, x, y, cd * 50, false);
	}
}
