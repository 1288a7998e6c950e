// Stand-in for the KTPlay SDK's account manager; signs in at once on this machine.
package com.ktplay.open;

public class KTAccountManager {
	static KTUser user;// 已登录的玩家，未登录为null

	public interface OnSetNicknameListener {
		void onSetNicknameResult(boolean isSuccess, String text, KTUser user, KTError error);
	}

	public static boolean isLoggedIn() {
		return user != null;
	}

	public static KTUser currentAccount() {
		return user;
	}

	public static void login(String name) {
		user = new KTUser(name, 0);
	}

	public static void logout() {
		user = null;
	}

	/**
	 * Always answers success here; KTPlay's own call can fail with an error.
	 */
	public static void setNickname(final String name, final OnSetNicknameListener listener) {
		if (user != null) user.nickname = name;
		KTPlay.post(new Runnable() {
			@Override
			public void run() {
				listener.onSetNicknameResult(true, name, user, null);
			}
		});
	}
}
