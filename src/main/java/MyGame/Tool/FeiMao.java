/*
 * Moves a projectile that first flies straight up at twice its speed until y passes -80, then
 * copies the position of the PointToPoint path made by setpoint on each logic call. It is flagged
 * for removal once y passes max_y. paint offsets x by the shared Data.mapx scroll and rotates by
 * jiaodu about (7, 51).
 */
package MyGame.Tool;

import loon.core.geom.Vector2f;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class FeiMao {

	private LTexture bingqi;
	private float x, max_y, y;
	private boolean bool_ok, bool_remove;
	private PointToPoint point;
	private Float speed;
	private float jiaodu;

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public boolean isBool_ok() {
		return bool_ok;
	}

	public void setBool_ok(boolean bool_ok) {
		this.bool_ok = bool_ok;
	}

	public boolean isBool_remove() {
		return bool_remove;
	}

	public void setBool_remove(boolean bool_remove) {
		this.bool_remove = bool_remove;
	}

	public float getMax_y() {
		return max_y;
	}

	public void setMax_x(float max_y) {
		this.max_y = max_y;
	}

	public void setpoint(float x2, float y2) {
		float xx = (x + x2) / 2;
		// Moving the target past max_y means that reaching the end of the path trips the removal
		// check in logic.
		if (y2 <= max_y) {
			y2 = max_y + 5;
		}
		point = new PointToPoint(xx, -70, x2, y2, speed, 1.5f);
		// Example: x 100, x2 300 and y2 400 give xx 200 and a tilt of 100/470*40 ≈ 8.5, so jiaodu
		// ≈ 171.5; the tilt is clamped to ±80.
		float tilt = (x2 - xx) / (70 + y2) * 40;
		if (tilt > 80) {
			tilt = 80;
		} else if (tilt < -80) {
			tilt = -80;
		}
		jiaodu = 180 - tilt;
	}

	public float getJiaodu() {
		return jiaodu;
	}

	public void setJiaodu(float jiaodu) {
		this.jiaodu = jiaodu;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public FeiMao(LTexture bingqi, float x, float y, float max_y) {
		this.bingqi = bingqi;
		this.x = x;
		this.y = y;
		this.max_y = max_y;
		speed = 10f;
		jiaodu = 0;
	}

	public void logic() {
		if (!bool_ok) {
			y -= speed * 2;
			if (y < -80) {
				bool_ok = true;
			}
		} else {
			if (point != null) {
				point.logic();
				x = point.getX1();
				y = point.getY1();
			}
		}
		if (y > max_y) {
			bool_remove = true;
		}
	}

	public void paint(GLEx g) {
		g.drawTexture(bingqi, x - Data.mapx, y, null, jiaodu, new Vector2f(7,
				51), 1f, null);
	}
}
