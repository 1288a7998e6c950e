/*
 * Runs a text script against the game from the command line. The path comes from the play system
 * property; without it, the script is just 300 frames. A first pass commits every pref line to the
 * save before the Host starts. A second pass runs all other lines through Host.step and prints
 * each result, then prints the sorted preferences.
 */
package com.miriza.ruigame;

import android.content.SharedPreferences;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the game as the host would and plays the steps of -Dplay=FILE (see README). */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		String file = System.getProperty("play");
		List<String> steps = file == null || file.isEmpty() ? Arrays.asList("frames 300") : Files.readAllLines(Paths.get(file));
		// "pref KEY VALUE" lines set the save before the start (true/false, a number, or text)
		SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", 0).edit();
		for (String s : steps) {
			// The limit of 3 keeps spaces inside a text value; a pref line with fewer than three
			// parts throws.
			String[] a = s.trim().split("\\s+", 3);
			if (a[0].equals("pref")) {
				if (a[2].matches("true|false")) {
					e.putBoolean(a[1], Boolean.parseBoolean(a[2]));
				} else if (a[2].matches("-?\\d+")) {
					long n = Long.parseLong(a[2]);
					// Numbers that fit in an int are saved as int, others as long; for example,
					// 5000000000 is saved as a long.
					if (n == (int) n) {
						e.putInt(a[1], (int) n);
					} else {
						e.putLong(a[1], n);
					}
				} else {
					e.putString(a[1], a[2]);
				}
			}
		}
		e.commit();
		Host host = new Host();
		System.out.println("start | " + host.screen() + " |");
		for (String s : steps) {
			// Blank lines, lines starting with # and pref lines are not steps.
			if (!s.trim().isEmpty() && !s.trim().startsWith("#") && !s.trim().startsWith("pref ")) {
				System.out.println(host.step(s));
			}
		}
		System.out.println("prefs: " + new java.util.TreeMap<String, Object>(host.prefs()));
	}
}
