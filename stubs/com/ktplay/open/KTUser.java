// Stand-in for the KTPlay SDK's user entry.
package com.ktplay.open;

public class KTUser {
	String nickname;
	private long score;

	public KTUser(String nickname, long score) {
		this.nickname = nickname;
		this.score = score;
	}

	public String getNickname() {
		return nickname;
	}

	public long getScore() {
		return score;
	}
}
