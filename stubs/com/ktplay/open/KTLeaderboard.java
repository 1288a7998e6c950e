// Stand-in for the KTPlay SDK's leaderboards; keeps the signed-in player's best score per board in memory.
package com.ktplay.open;

import java.util.ArrayList;
import java.util.HashMap;

public class KTLeaderboard {
	private static final HashMap<String, Long> best = new HashMap<String, Long>();

	public interface OnReportScoreListener {
		void onReportScoreResult(boolean isSuccess, String leaderboardId, long score, KTError error);
	}

	public interface OnGetLeaderboardListener {
		void onGetLeaderboardResult(boolean isSuccess, String leaderboardId, KTLeaderboardPaginator paginator, KTError error);
	}

	public static void reportScore(final long score, final String leaderboardId, final OnReportScoreListener listener) {
		final boolean ok = KTAccountManager.isLoggedIn();
		Long b = best.get(leaderboardId);
		if (ok && (b == null || score > b)) best.put(leaderboardId, score);
		KTPlay.post(new Runnable() {
			@Override
			public void run() {
				listener.onReportScoreResult(ok, leaderboardId, score, ok ? null : new KTError("not logged in"));
			}
		});
	}

	public static void globalLeaderboard(final String leaderboardId, int start, int count, final OnGetLeaderboardListener listener) {
		final boolean ok = KTAccountManager.isLoggedIn();
		Long b = best.get(leaderboardId);
		ArrayList<KTUser> users = new ArrayList<KTUser>();
		// 只有本机玩家一人：有成绩即第1名
		if (b != null && start == 0 && count > 0) users.add(new KTUser(KTAccountManager.nickname, b));
		final KTLeaderboardPaginator page = new KTLeaderboardPaginator(b == null ? 0 : 1, users);
		KTPlay.post(new Runnable() {
			@Override
			public void run() {
				if (ok) listener.onGetLeaderboardResult(true, leaderboardId, page, null);
				else listener.onGetLeaderboardResult(false, leaderboardId, null, new KTError("not logged in"));
			}
		});
	}
}
