// Stand-in for the Loon engine's LTexture: reads only the image size from the app's assets.
package loon.core.graphics.opengl;

import java.io.IOException;
import java.io.InputStream;

import loon.core.LGameView;
import android.graphics.BitmapFactory;

public class LTexture {
	private final int width, height;

	public LTexture(String path) {
		String name = path.startsWith("assets/") ? path.substring(7) : path;
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = LGameView.context.getAssets().open(name)) {
			BitmapFactory.decodeStream(in, null, o);
		} catch (IOException e) {
			throw new RuntimeException("texture not found: " + path, e);
		}
		width = o.outWidth;
		height = o.outHeight;
	}

	private LTexture(int w, int h) {
		width = w;
		height = h;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public LTexture flip(boolean horizontal, boolean vertical) {
		return new LTexture(width, height);
	}

	/**
	 * Keeps only the size here; Loon returns that region's image.
	 */
	public LTexture getSubTexture(int x, int y, int w, int h) {
		return new LTexture(w, h);
	}

	public void dispose() {
	}
}
