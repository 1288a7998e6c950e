/*
 * Finds the angle in whole degrees from centre (x1, y1) to (x2, y2) by searching. The target's
 * quadrant picks a 90-degree range. Each degree is tested by placing a point at the same distance,
 * offset by sin on x and cos on y, so 0 degrees points along +y and 90 along +x.
 */
package MyGame.Tool;

public class JiaoDu {

	/**
	 * x1,y1为圆心，x2,y2为目标点 x1,y1,x2,y2 返回角度
	 */
	public static int getJiaoDu(int x1, int y1, int x2, int y2) {
		int a1 = Math.max(y1, y2);
		int a2 = Math.min(y1, y2);
		double d1 = a1 - a2;
		int b1 = Math.max(x1, x2);
		int b2 = Math.min(x1, x2);
		double d2 = b1 - b2;
		double d = Math.sqrt(d1 * d1 + d2 * d2); // 半径
		// The tolerance is 1% of the distance on each axis. When no degree in the range fits, the
		// loop stops at the range's upper end and returns it.
		double chazhi = d / 100;
		int cont = 0;
		// Example: (0,0) to (0,10) matches at 0; (0,0) to (10,0) fits no degree below 90, so it
		// returns 90; equal points give distance 0 and return 0.
		if (x2 >= x1 && y2 >= y1) {
			while (true) {
				if (x1 + Math.sin(Math.PI / 180 * cont) * d >= x2 - chazhi
						&& x1 + Math.sin(Math.PI / 180 * cont) * d <= x2
								+ chazhi
						&& y1 + Math.cos(Math.PI / 180 * cont) * d >= y2
								- chazhi
						&& y1 + Math.cos(Math.PI / 180 * cont) * d <= y2
								+ chazhi) {
					break;
				}
				cont++;
				if (cont >= 90) {
					break;
				}
			}
		}
		else if (x2 >= x1 && y2 < y1) {
			cont = 90;
			while (true) {
				if (x1 + Math.sin(Math.PI / 180 * cont) * d >= x2 - chazhi
						&& x1 + Math.sin(Math.PI / 180 * cont) * d <= x2
								+ chazhi
						&& y1 + Math.cos(Math.PI / 180 * cont) * d >= y2
								- chazhi
						&& y1 + Math.cos(Math.PI / 180 * cont) * d <= y2
								+ chazhi) {
					break;
				}
				cont++;
				if (cont >= 180) {
					break;
				}
			}
		}
		else if (x2 <= x1 && y2 <= y1) {
			cont = 180;
			while (true) {
				if (x1 + Math.sin(Math.PI / 180 * cont) * d >= x2 - chazhi
						&& x1 + Math.sin(Math.PI / 180 * cont) * d <= x2
								+ chazhi
						&& y1 + Math.cos(Math.PI / 180 * cont) * d >= y2
								- chazhi
						&& y1 + Math.cos(Math.PI / 180 * cont) * d <= y2
								+ chazhi) {
					break;
				}
				cont++;
				if (cont >= 270) {
					break;
				}
			}
		}
		else if (x2 <= x1 && y2 > y1) {
			cont = 270;
			while (true) {
				if (x1 + Math.sin(Math.PI / 180 * cont) * d >= x2 - chazhi
						&& x1 + Math.sin(Math.PI / 180 * cont) * d <= x2
								+ chazhi
						&& y1 + Math.cos(Math.PI / 180 * cont) * d >= y2
								- chazhi
						&& y1 + Math.cos(Math.PI / 180 * cont) * d <= y2
								+ chazhi) {
					break;
				}
				cont++;
				if (cont >= 360) {
					break;
				}

			}
		}
		return cont;
	}

}
