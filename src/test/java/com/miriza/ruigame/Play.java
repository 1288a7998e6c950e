package com.miriza.ruigame;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the game as the host would and plays the steps of -Dplay=FILE (see README). */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() throws Exception {
		String file = System.getProperty("play");
		List<String> steps = file == null || file.isEmpty() ? Arrays.asList("frames 300") : Files.readAllLines(Paths.get(file));
		Host host = new Host();
		System.out.println("start | " + host.screen() + " |");
		for (String s : steps) {
			if (!s.trim().isEmpty() && !s.trim().startsWith("#")) {
				System.out.println(host.step(s));
			}
		}
		System.out.println("prefs: " + new java.util.TreeMap<String, Object>(host.prefs()));
	}
}
