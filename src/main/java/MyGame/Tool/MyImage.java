/*
 * Holds a texture with a fixed screen position and its size, drawn at that spot or offset
 * sideways. Subclasses read the protected fields.
 */
package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

//************放在固定位置的图片，路径相对assets/***************
public class MyImage {
	protected LTexture image;
	protected int x, y, w, h;

	public MyImage(String path, int x, int y) {
		this(new LTexture("assets/" + path), x, y);
	}

	public MyImage(LTexture image, int x, int y) {
		this.image = image;
		this.x = x;
		this.y = y;
		w = image.getWidth();
		h = image.getHeight();
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getW() {
		return w;
	}

	public int getH() {
		return h;
	}

	public void paint(GLEx g) {
		g.drawTexture(image, x, y);
	}

	// 横向偏移dx画（两态图配合裁剪显示另一半）
	public void paintx(GLEx g, int dx) {
		// Only x is offset; width and height stay the texture's.
		g.drawTexture(image, x + dx, y);
	}

	/**
	 * Disposes the texture; the object cannot be drawn afterwards.
	 */
	public void pointnull() {
		image.dispose();
		image = null;
	}
}
