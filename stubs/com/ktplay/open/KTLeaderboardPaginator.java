// Stand-in for the KTPlay SDK's leaderboard page.
package com.ktplay.open;

import java.util.ArrayList;

/**
 * Returns the rank and users it got.
 */
public class KTLeaderboardPaginator {
	private int myRank;
	private ArrayList<KTUser> users;

	public KTLeaderboardPaginator(int myRank, ArrayList<KTUser> users) {
		this.myRank = myRank;
		this.users = users;
	}

	public int getMyRank() {
		return myRank;
	}

	public ArrayList<KTUser> getUsers() {
		return users;
	}
}
