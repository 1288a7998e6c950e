/*
 * Models one projectile that travels right in world coordinates toward max_x and then fades out.
 * Two modes exist, each with its own constructor and logic/paint pair. The texture-array
 * constructor pairs with logic and paint, which show a rotating wind-up of three frames before
 * flight. The two-texture constructor pairs with logic1 and paint1, which cut frames out of
 * horizontal sprite strips with a clip rectangle. Each logic call advances one step and each paint
 * draws at x minus Data.mapx.
 */
package MyGame.Tool;

import loon.core.geom.Vector2f;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class BingQiu {
    private float x;//出现X位置
    private int y;//出现的Y位置
    private float max_x;//消失时的X位置
    private int index_count;//索引计数
    private Float speed;//移动速度
    private int id;//记录编号
    private boolean boolchu;//评判是逻辑1和逻辑2
    private int alp;//绘制透明度
    private float zhuan;//绘制旋转角度
    /******************逻辑1*******************/
    private boolean boolsange;//攻击特效是是否呈现散弹状
    private float zhuan_speed;//旋转速度
    /**
     * The logic/paint mode needs four textures, indexed 0 to 3.
     */
    private LTexture bingqi[] = new LTexture[4];
    private int w1, h1, w2, h2;//纹理宽高

    public BingQiu(LTexture[] b, float start_x, int start_y, float end_x, int index) {//逻辑1的构造方法
        bingqi = b;
        x = start_x;
        y = start_y;
        w1 = bingqi[0].getWidth();//本属性只是为了旋转角度获中心位置才摆放的纹理
        h1 = bingqi[0].getHeight();
        max_x = end_x;
        alp = 255;
        speed = 16f;
        id = index;//给出id从0开始
        // Odd ids leave zhuan_speed at 0, so zhuan never changes and the flight frame is drawn
        // without rotation.
        if (id % 2 == 1) {
            boolsange = true;   //1,3即冰球编号为2,4
        } else {
            zhuan_speed = 15f;        //不是呈现散弹状时，他的旋转速度
        }
    }

    public BingQiu(LTexture bita, LTexture bitb, float start_x, int start_y, float end_x, int al, int index) {
        bingqi[0] = bita;
        bingqi[1] = bitb;
        x = start_x;
        y = start_y;
        // The strips hold six and three equal frames, so w1 and w2 are single-frame widths.
        w1 = bingqi[0].getWidth() / 6;
        h1 = bingqi[0].getHeight();

        w2 = bingqi[1].getWidth() / 3;
        h2 = bingqi[1].getHeight();

        max_x = end_x;
        alp = al;
        speed = 22f;
        id = index;
    }


    public boolean isBoolchu() {
        return boolchu;
    }


    public int getW() {
        return w1;
    }

    public void setW(int w) {
        w1 = w;
    }

    public float getMax_x() {
        return max_x;
    }

    public void setMax_x(float max_x) {
        this.max_x = max_x;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAlp() {
        return alp;
    }

    public void setAlp(int alp) {
        this.alp = alp;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    /**
     * 逻辑1
     */
    public void logic() {
        // The first 21 calls only count index_count from 0 to 20. From then on each call moves x
        // by 16 and sets boolchu.
        if (index_count == 21) {
            x += speed;
            zhuan += zhuan_speed;
            boolchu = true;
        } else {
            index_count++;
        }

        if (x >= max_x) {
            // After x reaches max_x, alpha falls 35 per call: 255, 220 and so on, reaching 10
            // after seven calls and clamping to 0 on the eighth.
            alp -= 35;//透明度逐渐降低
            if (alp < 0) {
                alp = 0;
            }
        }
    }

    /**
     * 逻辑1
     *
     * @param glEx 画笔
     */
    public void paint(GLEx glEx) {
        glEx.setAlphaValue(alp);
        if (index_count < 21) {   //图片一
            // index_count / 7 maps 0–20 to textures 0–2, drawn rotated 15 per step about their
            // center. At 21 it selects texture 3 for flight.
            glEx.drawTexture(bingqi[index_count / 7], x - Data.mapx, y, null, 15 * index_count, new Vector2f(w1 >> 1, h1 >> 1), 1, null);
        } else if (boolsange) { //图片二：冰球呈散弹状时
            glEx.drawTexture(bingqi[index_count / 7], x - Data.mapx, y);
        } else { //图片二：线性状时
            glEx.drawTexture(bingqi[index_count / 7], x - Data.mapx, y, zhuan);
        }
        glEx.setAlphaValue(255);
    }

    /**
     * logic1
     */
    public void logic1() {
        // Before launch index_count cycles 0 to 17; the next call resets it to 0 and sets boolchu.
        // After launch x moves only once index_count exceeds 3, and the cap of 4 keeps it moving
        // every call.
        if (boolchu) { //评判该绘制那部分
            index_count++;
            if (index_count > 3) {
                x += speed;
            }
            if (index_count > 4) {
                index_count = 4;
            }
            if (x >= max_x) {
                alp -= 35;
                if (alp < 0) {
                    alp = 0;
                }
            }
        } else {
            index_count++;
            if (index_count > 17) {
                index_count = 0;
                boolchu = true;
            }
        }
    }

    /**
     * paint1
     *
     * @param glEx 画笔
     */
    public void paint1(GLEx glEx) {
        glEx.setAlphaValue(alp);
        if (boolchu) {
            // The clip shows one w2-wide frame, and the strip is shifted left by (index_count >>
            // 1) frames. index_count 0–1 shows frame 0, 2–3 frame 1, and 4 frame 2. The clip is
            // then reset to 800×480.
            glEx.setClip((int) (x - Data.mapx), y + 25, w2, h2);  //飞出的冰球绘制
            glEx.drawTexture(bingqi[1], x - Data.mapx - (index_count >> 1) * w2, y + 25);
            glEx.setClip(0, 0, 800, 480);
        } else {
            glEx.setClip((int) (x - Data.mapx), y, w1, h1);//飞出前的动画绘制
            // index_count / 3 maps 0–17 to frames 0–5 of the six-frame strip.
            glEx.drawTexture(bingqi[0], x - Data.mapx - (index_count / 3) * w1, y);
            glEx.setClip(0, 0, 800, 480);
        }
        glEx.setAlphaValue(255);
    }
}
