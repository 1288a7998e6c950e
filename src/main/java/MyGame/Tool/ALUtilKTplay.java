/*
 * Wraps KTPlay calls: login under the saved player name, crediting rewards, and flagging news for
 * the notification dot. It also holds static leaderboard tables.
 */
package MyGame.Tool;

import com.ktplay.open.KTAccountManager;
import com.ktplay.open.KTPlay;

//************KTPlay登录、奖励、通知和排行榜数据***************
public class ALUtilKTplay {
	// 排行榜 [名次][0分数 1昵称]，每页50名
	public static String[][] guanka = new String[50][2];
	public static String[][] level = new String[50][2];
	public static String[][] money = new String[50][2];

	public static void loggein() {
		KTAccountManager.login(Data.MY_NAME);
	}

	// 领取KTPlay发放的金币钻石，有奖励时亮红点
	public static void getglod_zuanshi() {
		int[] jiangli = KTPlay.takeRewards();
		// takeRewards gives gold at index 0 and diamonds at index 1. Both balances are saved right
		// away.
		if (jiangli[0] > 0 || jiangli[1] > 0) {
			Data.GLOD += jiangli[0];
			Data.ZUANSHI += jiangli[1];
			ALUtilRecord.setPreferences("myglod", Data.GLOD);
			ALUtilRecord.setPreferences("myzuanshi", Data.ZUANSHI);
			Data.booltongzhi = true;
		}
	}

	public static void boolnews() {
		if (KTPlay.hasNewMessage()) {
			Data.booltongzhi = true;
		}
	}
}
