/*
 * Moves a point from a start to an end position in straight steps whose length grows by jia_speed
 * on each call. The constructor records each axis's distance and direction. Each logic() call then
 * advances x1/y1 and, once any coordinate passes its target, snaps to the end point and raises
 * boolok, which callers read together with getX1()/getY1().
 */
package MyGame.Tool;

/*
 * 从点到点 的移动的算法工具
 */

public class PointToPoint {
    private float w;
    private float h;
    private float x1;//起点
    private float y1;//起点
    private float x2;//终点
    private float y2;//终点
    private boolean boolleft;//是否往左移动
    private boolean boolup;//是否往上移动
    private float speedx;//每次的移动的长度
    private float speedy;//每次的移动的长度
    /**
     * Current step length along the longer axis; logic() adds jia_speed to it before every step,
     * so a negative jia_speed slows the motion.
     */
    private float chu_speed;//速度
    private float jia_speed;//速度
    private boolean boolok;//是否移动到位

    public float getX1() {
        return x1;
    }

    public float getY1() {
        return y1;
    }

    public boolean isBoolok() {
        return boolok;
    }

    /**
     * Stores the distance as positive w and h plus one direction flag per axis; logic() divides by
     * the larger of them, so they may not both be 0.
     */
    public PointToPoint(float x1, float y1, float x2, float y2,float chu_speed,float jia_speed) {
        if (x1 > x2) {
            boolleft = true;
            w = x1 - x2;
        } else {
            boolleft = false;
            w = x2 - x1;
        }
        if (y2 < y1) {
            boolup = true;
            h = y1 - y2;
        } else {
            boolup = false;
            h = y2 - y1;
        }
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        //起点与终点重合时 防止除以0 发生的错误
        if (w == 0 && h == 0) {
            w = 1;
        }
        this.chu_speed = chu_speed;
        this.jia_speed = jia_speed;
        boolok = false;
    }

    public void logic() {
        chu_speed += jia_speed;
        // The longer axis moves by chu_speed and the shorter by chu_speed times the ratio, which
        // keeps the path straight: from (0,0) to (30,10) with chu_speed 3 the step is 3 in x and 1
        // in y.
        if (w > h) {
            speedx = chu_speed;
            speedy = chu_speed * (h / w);
        } else {
            speedy = chu_speed;
            speedx = chu_speed * (w / h);
        }
        // The four branches differ only in sign; in each, passing the target on either axis ends
        // the move with an exact landing on (x2, y2) instead of an overshoot.
        if (boolleft) {
            if (boolup) {
                x1 -= speedx;
                y1 -= speedy;
                if (x1 < x2 || y1 < y2) {
                    x1 = x2;
                    y1 = y2;
                    boolok = true;
                }
            } else {
                x1 -= speedx;
                y1 += speedy;
                if (x1 < x2 || y1 > y2) {
                    x1 = x2;
                    y1 = y2;
                    boolok = true;
                }
            }
        } else {
            if (boolup) {
                x1 += speedx;
                y1 -= speedy;
                if (x1 > x2 || y1 < y2) {
                    x1 = x2;
                    y1 = y2;
                    boolok = true;
                }
            } else {
                x1 += speedx;
                y1 += speedy;
                if (x1 > x2 || y1 > y2) {
                    x1 = x2;
                    y1 = y2;
                    boolok = true;
                }
            }
        }
    }
}
