// Stand-in for the Loon engine's host view: runs the Screen's frames on the main looper.
package loon.core;

import loon.core.graphics.Screen;
import loon.core.graphics.opengl.GLEx;
import loon.core.input.LInputFactory;
import loon.core.input.LTouch;
import loon.core.timer.LTimerContext;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Once setScreen is called, one loop on the main looper runs alter, draw and the key-frame reset
 * every FRAME_MS; touches are scaled to 800x480 game coordinates and forwarded.
 */
public class LGameView extends View {
	public static final int FRAME_MS = 20;
	public static Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final GLEx glex = new GLEx();
	private final LTimerContext timer = new LTimerContext();
	private Screen screen;
	private final Runnable loop = new Runnable() {
		public void run() {
			frame();
			handler.postDelayed(this, FRAME_MS);
		}
	};

	public LGameView(Context context) {
		super(context);
		LGameView.context = context;
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
		handler.removeCallbacks(loop);
		handler.postDelayed(loop, FRAME_MS);
	}

	public Screen getScreen() {
		return screen;
	}

	public void frame() {
		screen.alter(timer);
		screen.draw(glex);
		LInputFactory.Key.nextFrame();
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(loop);
		super.onDetachedFromWindow();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		float x = e.getX(), y = e.getY();
		if (getWidth() > 0 && getHeight() > 0) {
			x = x * 800 / getWidth();
			y = y * 480 / getHeight();
		}
		LTouch t = new LTouch(x, y);
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			screen.touchDown(t);
			break;
		case MotionEvent.ACTION_MOVE:
			screen.touchMove(t);
			break;
		case MotionEvent.ACTION_UP:
			screen.touchUp(t);
			break;
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		LInputFactory.Key.press(keyCode);
		return true;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		LInputFactory.Key.release(keyCode);
		return true;
	}
}
