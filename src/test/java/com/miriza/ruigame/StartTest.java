/*
 * Starts a Host twice and checks the first screen it shows: once before the saved kaichang flag
 * exists, once after it is stored as true.
 */
package com.miriza.ruigame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	// 第一次进游戏先看Logo，看过开场后直接到Menu
	@Test
	public void startReachesLogoThenMenu() {
		Host h = new Host();
		h.frames(1);
		assertEquals("Logo", h.screen());
		// commit() writes at once, so the flag is in place before the second Host is built.
		RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", 0).edit().putBoolean("kaichang", true).commit();
		h = new Host();
		h.frames(1);
		assertEquals("Menu", h.screen());
	}
}
