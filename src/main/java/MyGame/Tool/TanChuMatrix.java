/*
 * Runs a pop-up scale animation on the graphics matrix. After init(), each paint1 call changes the
 * scale bei, applies it to g, and drives both the opening bounce and, after setBoolclose, the
 * shrink that ends in boolcloseok. paint2 sets m back to scale 1 and applies it.
 */
package MyGame.Tool;

import loon.core.geom.Matrix;
import loon.core.graphics.opengl.GLEx;

public class TanChuMatrix {
    private Matrix m;
    private Matrix m1;
    private float bei;
    private float bei_speed;//初始速度
    private final float speed = 0.24f;//后期的速度
    private boolean boolclose;//是否关闭
    private boolean boolcloseok;//是否完全关闭
    private int close_yanchi;

    public float getBei() {
        return bei;
    }

    public void setBei(float bei) {
        this.bei = bei;
    }

    public TanChuMatrix() {
        m = new Matrix();
        m1 = new Matrix();
        bei_speed = speed;
    }

    public boolean isBoolclose() {
        return boolclose;
    }

    public void setBoolclose(boolean boolclose) {
        // The closing step is -1.5 * 0.24 = -0.36 per paint1 call.
        bei_speed = -1.5f * speed;
        this.boolclose = boolclose;
    }

    public boolean isBoolcloseok() {
        return boolcloseok;
    }

    public void setBoolcloseok(boolean boolcloseok) {
        this.boolcloseok = boolcloseok;
    }

    public void init() {
        bei_speed = speed;
        bei = 0;
        boolclose = false;
        boolcloseok = false;
        close_yanchi = 0;
    }

    public void paint1(GLEx g) {
        bei += bei_speed;//速度初始为0.24f
        if (!boolclose) {//不是关闭
            if (bei_speed > 0) {
                if (bei > 1.14f) {
                    bei = 1.14f;
                    // Reversing at a third of the speed gives -0.08 per call; once bei drops below
                    // 0.93 it is fixed at exactly 1 and stops.
                    bei_speed = -bei_speed / 3;
                }
            } else if (bei_speed < 0) {
                if (bei < 0.93f) {
                    bei = 1;
                    bei_speed = 0;
                }
            }
        } else {
            if (bei < -1) {
                bei = -1;
                // Every later call pushes bei below -1 again, so the counter rises once per call
                // and the eighth such call sets boolcloseok.
                close_yanchi++;
                if (close_yanchi > 7) {
                    boolcloseok = true;
                }
            }
        }
        // The offset 400*(1-bei), added after scaling by bei, leaves (400, 240) in place: 400*bei
        // + 400*(1-bei) = 400.
        m1.translation(400 * (1 - bei), 240 * (1 - bei));//平移矩阵 - >要先采用平移
        m.scale(bei, bei);
        m.add(m1);
        g.setMatrixMode(m);
    }

    public void paint2(GLEx g) {
        m.scale(1, 1);
        g.setMatrixMode(m);
    }
}
