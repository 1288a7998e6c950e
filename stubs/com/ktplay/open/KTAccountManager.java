// Stand-in for the KTPlay SDK's account manager; signs in at once on this machine.
package com.ktplay.open;

public class KTAccountManager {
	private static boolean loggedIn;
	static String nickname;

	public interface OnSetNicknameListener {
		void onSetNicknameResult(boolean isSuccess, String text, KTUser user, KTError error);
	}

	public static boolean isLoggedIn() {
		return loggedIn;
	}

	public static void login(String name) {
		loggedIn = true;
		nickname = name;
	}

	public static void setNickname(final String name, final OnSetNicknameListener listener) {
		nickname = name;
		KTPlay.post(new Runnable() {
			@Override
			public void run() {
				listener.onSetNicknameResult(true, name, new KTUser(name, 0), null);
			}
		});
	}
}
