// Stand-in for the KTPlay SDK's leaderboards; keeps each player's best score per board in memory.
package com.ktplay.open;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KTLeaderboard {
	private static final HashMap<String, HashMap<KTUser, Long>> scores = new HashMap<String, HashMap<KTUser, Long>>();

	public interface OnReportScoreListener {
		void onReportScoreResult(boolean isSuccess, String leaderboardId, long score, KTError error);
	}

	public interface OnGetLeaderboardListener {
		void onGetLeaderboardResult(boolean isSuccess, String leaderboardId, KTLeaderboardPaginator paginator, KTError error);
	}

	public static void reportScore(final long score, final String leaderboardId, final OnReportScoreListener listener) {
		final boolean ok = KTAccountManager.isLoggedIn();
		if (ok) scores.computeIfAbsent(leaderboardId, k -> new HashMap<KTUser, Long>()).merge(KTAccountManager.user, score, Math::max);
		KTPlay.post(new Runnable() {
			@Override
			public void run() {
				listener.onReportScoreResult(ok, leaderboardId, score, ok ? null : new KTError("not logged in"));
			}
		});
	}

	// 按分数从高到低排名，返回第start名起count个和本人名次（无成绩为0）
	public static void globalLeaderboard(final String leaderboardId, int start, int count, final OnGetLeaderboardListener listener) {
		final boolean ok = KTAccountManager.isLoggedIn();
		ArrayList<Map.Entry<KTUser, Long>> all = new ArrayList<Map.Entry<KTUser, Long>>(scores.getOrDefault(leaderboardId, new HashMap<KTUser, Long>()).entrySet());
		all.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
		ArrayList<KTUser> users = new ArrayList<KTUser>();
		int myRank = 0;
		for (int i = 0; i < all.size(); i++) {
			// Rank is matched by object identity with the current login, so after logout and a new
			// login the old scores count as another player, unlike KTPlay, which keeps scores per
			// account.
			if (all.get(i).getKey() == KTAccountManager.user) myRank = i + 1;
			if (i >= start && i < start + count) users.add(new KTUser(all.get(i).getKey().getNickname(), all.get(i).getValue()));
		}
		final KTLeaderboardPaginator page = new KTLeaderboardPaginator(myRank, users);
		KTPlay.post(new Runnable() {
			@Override
			public void run() {
				if (ok) listener.onGetLeaderboardResult(true, leaderboardId, page, null);
				else listener.onGetLeaderboardResult(false, leaderboardId, null, new KTError("not logged in"));
			}
		});
	}
}
