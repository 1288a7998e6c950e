/*
 * Animates three cloud sprites: after init() they bob gently in place, and once setBoolnull(true)
 * is called logic() slides them apart while fading them. When that finishes it sets boolok, after
 * which logic() and paint() draw and change nothing until init() runs again.
 */
package MyGame.Tool;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/*
 * 云动画
 */

public class Yun {
    private LTexture[] yun = new LTexture[3];
    private float move_lenth1, move_lenth2, move_lenth3;
    private float move_null1, move_null2, move_null3;
    private float move_speed1, move_speed2, move_speed3;
    private boolean boolnull;//是否消失 运动 true 就消失
    private boolean boolok;//动画播放完毕 是否 重新移到门外面

    private Float x1;
    private Float y1;
    private Float x2;
    private Float y2;
    private Float x3;
    private Float y3;
    private Float alp;

    public Yun(LTexture[] yun) {
        this.yun = yun;
        init();
    }

    public boolean isBoolok() {
        return boolok;
    }

    public void setBoolok(boolean boolok) {
        this.boolok = boolok;
    }

    public boolean isBoolnull() {
        return boolnull;
    }

    public void setBoolnull(boolean boolnull) {
        this.boolnull = boolnull;
    }

    public void init() {
        alp = 0.85f;
        // Each cloud gets its own random bobbing speed from getRandomNumber(20, 30) over 153 to
        // 155.
        move_speed1 = (float) (ALUtil.getRandomNumber(20, 30) / 153.0);
        move_speed2 = (float) (ALUtil.getRandomNumber(20, 30) / 154.0);
        move_speed3 = (float) (ALUtil.getRandomNumber(20, 30) / 155.0);
        move_null1 = 0;
        move_null2 = 0;
        move_null3 = 0;
        move_lenth1 = 0;
        move_lenth2 = 0;
        move_lenth3 = 0;
        boolnull = false;
        boolok = false;
    }

    public void logic() {
        if (!boolok) {
            if (boolnull) {
                // alp falls 0.03 per call to 0 in about 29 calls while the clouds slide 5 per
                // call; after 51 calls move_null1 is -255 and boolok is set.
                alp += -0.03f;
                if (alp < 0) {
                    alp = 0f;
                }
                move_null1 -= 5;
                move_null2 -= 5;
                move_null3 += 5;
                if (move_null1 < -250) {
                    boolok = true;
                }
            } else {
                move_lenth1 -= move_speed1;
                move_lenth2 -= move_speed2;
                move_lenth3 -= move_speed3;
                // An offset reverses only after passing ±7, so it swings up to one step beyond
                // that range.
                if (move_lenth1 > 7 || move_lenth1 < -7) {
                    move_speed1 = -move_speed1;
                }
                if (move_lenth2 > 7 || move_lenth2 < -7) {
                    move_speed2 = -move_speed2;
                }
                if (move_lenth3 > 7 || move_lenth3 < -7) {
                    move_speed3 = -move_speed3;
                }
            }
        }
    }

    public void paint(GLEx g) {
        if (!boolok) {
            if (boolnull) {
                g.setAlpha(alp);
                // Cloud 0 follows its offset diagonally, cloud 1 moves against it and cloud 2
                // mirrors it in x.
                g.drawTexture(yun[0], 50 + move_lenth1 + move_null1, 50 + move_lenth1);
                g.drawTexture(yun[1], -move_lenth2 + move_null2,280 - move_lenth2);
                g.drawTexture(yun[2],  530 - move_lenth3+move_null3,90 + move_lenth3);
                g.setAlpha(1);
            } else {
                // The bobbing state always draws at 0.85 alpha; alp is only used while fading.
                g.setAlpha(0.85f);
                g.drawTexture(yun[0], 50 + move_lenth1, 50 + move_lenth1);
                g.drawTexture(yun[1], -move_lenth2,280 - move_lenth2);
                g.drawTexture(yun[2],  530 - move_lenth3,90 + move_lenth3);
                g.setAlpha(1);
            }
        }
    }
}
