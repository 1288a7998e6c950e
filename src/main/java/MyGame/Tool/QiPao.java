/*
 * A rising bubble sprite: the constructor places it near (xx, yy) with random jitter and a random
 * growth rate, and logic() lifts it 8 pixels, enlarges it and fades it in on each call.
 */
package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/*
 *气泡
 */

public class QiPao {
    private LTexture qipao;
    private int ran;
    private float dx, dy;
    private float speed;
    private int w, h;
    private float big;
    private int alp;

    public float getDy() {
        return dy;
    }

    public void setDy(float dy) {
        this.dy = dy;
    }

    public float getBig() {
        return big;
    }

    public void setBig(float big) {
        this.big = big;
    }

    public QiPao(LTexture qipao, int xx, int yy, Float big) {
        this.qipao = qipao;
        // ran both shifts the start x and later picks which of three horizontal offsets paint()
        // uses.
        ran = ALUtil.getRandomNumber(0, 30);
        dx = ran + xx;
        dy = yy - ALUtil.getRandomNumber(0, 50) + 20;
        w = qipao.getWidth();
        h = qipao.getHeight();
        speed = ALUtil.getRandomNumber(0, 10) / 1000f;
        this.big = big;
        alp = 50;
    }

    public void logic() {
        // Starting from 50, alpha reaches the 255 cap on the 14th call (50 + 15*14 = 260).
        alp += 15;
        if (alp > 255) {
            alp = 255;
        }
        dy -= 8f;
        big += speed;
    }

    public void paint(GLEx g) {
        if(alp!=255){
            g.setAlphaValue(alp);
        }
        // Below 10 the bubble shifts left by big*50, up to 20 it stays at dx, otherwise it shifts
        // right by big*50; the third and fourth coordinates are the left/top plus the scaled size.
        if (ran < 10) {
            g.drawTexture(qipao, dx - (big * 50), dy, (w * big) + (dx - (big * 50)), (h * big) + dy, 0, 0, w, h);
        } else if (ran <= 20) {
            g.drawTexture(qipao, dx, dy, (w * big) + dx, (h * big) + dy, 0, 0, w, h);
        } else {
            g.drawTexture(qipao, (big * 50) + dx, dy, (w * big) + (dx + (big * 50)), (h * big) + dy, 0, 0, w, h);
        }
        if(alp!=255){
            g.setAlphaValue(255);
        }
    }
}
