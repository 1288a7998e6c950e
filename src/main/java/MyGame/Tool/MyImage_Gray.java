/*
 * Button image that, besides the normal draw, can be drawn tinted grey or light grey, offset and
 * scaled, for its pressed look.
 */
package MyGame.Tool;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

//************按钮图片，按下时画成灰色或浅灰色，路径相对assets/***************
public class MyImage_Gray extends MyImage {

	public MyImage_Gray(String path, int x, int y) {
		super(path, x, y);
	}

	public MyImage_Gray(LTexture image, int x, int y) {
		super(image, x, y);
	}

	// 按下状态：偏移(dx,dy)并放大bei倍画成灰色
	public void paint_gray(GLEx g, float dx, float dy, float bei) {
		// bei scales the draw, and dx, dy offset it.
		g.drawTexture(image, x + dx, y + dy, LColor.gray, 0, null, bei, null);
	}

	public void paint_lightgray(GLEx g, float dx, float dy, float bei) {
		g.drawTexture(image, x + dx, y + dy, LColor.lightGray, 0, null, bei, null);
	}
}
