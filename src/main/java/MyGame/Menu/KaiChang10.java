/*
 * Draws scene 9 of KaiChang's intro from five preloaded textures, with logic and paint called once
 * per frame. Its own frame count swaps the layout at frame 80 and adds one extra piece after frame
 * 30 and another after frame 100.
 */
package MyGame.Menu;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/**
 * 开场10
 **/
public class KaiChang10 {
	private LTexture chang[] = new LTexture[5];
	private int yanchi_count;

	public KaiChang10() {
		for (int i = 0; i < 5; i++)
			chang[i] = new LTexture("assets/kaichang/chang10 (" + (i + 1) + ").png");
	}

	public void initnull() {
		for (int i = 0; i < 5; i++) {
			chang[i].dispose();
			chang[i] = null;
		}
		chang = null;
	}

	public void logic() {
		yanchi_count++;
	}

	public void paint(GLEx g) {
		if (yanchi_count < 80) {
			g.drawTexture(chang[1], 210, 70);
			if (yanchi_count > 30)
				g.drawTexture(chang[2], 440, 110);
		} else {
			g.drawTexture(chang[0], 0, 0);
			g.drawTexture(chang[3], 210, 60);
			if (yanchi_count > 100)
				g.drawTexture(chang[4], 450, 70);
		}
	}

}
