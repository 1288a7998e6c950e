// Stand-in for the Loon engine's Screen: the game screen driven by LGameView.
package loon.core.graphics;

import loon.core.graphics.opengl.GLEx;
import loon.core.input.LTouch;
import loon.core.input.LTransition;
import loon.core.timer.LTimerContext;

public abstract class Screen {
	public abstract void alter(LTimerContext timer);

	public abstract void draw(GLEx g);

	public abstract LTransition onTransition();

	public abstract void touchDown(LTouch e);

	public abstract void touchMove(LTouch e);

	public abstract void touchDrag(LTouch e);

	public abstract void touchUp(LTouch e);
}
