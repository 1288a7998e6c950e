/*
 * Holds one visual effect whose kind is chosen by the constructor used, each paired with its own
 * method: the frame strip with paint, the two-texture sweep with paintboss, the damage number with
 * paintshuzi, the meteor with paintboss3 and the hook hit with paintboss4. Each of these methods
 * both advances the state and draws it, and sets boolremove when its effect is over.
 */
package MyGame.Tool;

import loon.core.geom.Vector2f;
import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class TeXiao {
    float minx;
    float miny;
    private int id;
    private int lenth;
    private float x;
    private float y;
    private int w;
    private int h;
    /**
     * Tick counter; the frame shown is index / look_speed, so look_speed is the number of calls
     * per frame.
     */
    private int index;
    private float bei;
    private boolean booxuan;
    private LColor color;
    private float x_speed;
    private float y_speed;
    private boolean boolremove;
    private int alp;
    private int look_speed;
    private int alp_speed;
    private int yanchi;
    private int count;
    private LTexture texiao1;
    private float w1,h1;
    private float x1,y1;
    private LTexture texiao2;
    private float xlen;
    private float ylen;
    private float w2,h2;
    private float bei_speed;

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isBoolremove() {
        return boolremove;
    }

    public void setBoolremove(boolean boolremove) {
        this.boolremove = boolremove;
    }
    /**
     * The texture holds lenth equal frames side by side, so w is one frame's width and lenth must
     * not be 0; an alp above 255 makes paint keep full alpha.
     */
    public TeXiao(LTexture texiao,int lenth,boolean booxuan,float x,float y,float x_speed,float y_speed,int look_speed,float bei,float bei_speed,LColor color,int alp,int alp_speed,int id){
        this.texiao1 = texiao;
        this.lenth = lenth;
        this.id = id;
        this.x = x;
        this.y = y;
        this.booxuan = booxuan;
        this.alp_speed = alp_speed;
        this.look_speed = look_speed;
        this.w = texiao.getWidth()/lenth;
        this.h = texiao.getHeight();
        this.bei = bei;
        this.bei_speed = bei_speed;
        this.color = color;
        this.x_speed = x_speed;
        this.y_speed = y_speed;
        this.alp = alp;
    }
    /*
     * 动画2 使用 起来的技能
     */
    public TeXiao(LTexture texiao1,LTexture texiao2,float x_len,float y_len,float x_speed,float y_speed,int yanchi,int id) {
        this.texiao1 = texiao1;
        this.texiao2 = texiao2;
        this.x1 = 0;
        this.id = id;
        this.y1 = 240 - texiao1.getHeight()/2;
        this.w1 = texiao1.getWidth();
        this.h1 = texiao1.getHeight();

        xlen = x_len;
        ylen = y_len;
        w2 = texiao2.getWidth();
        h2 = texiao2.getHeight();

        this.bei = 1;
        this.x_speed = x_speed;
        this.y_speed = y_speed;
        this.yanchi = yanchi;
    }
    /*
     * 动画3 使用 战斗的动画
     */
    LTexture zi;
    LTexture baoji;
    LTexture jia;
    int name;
    float maxbei;
    /**
     * zi holds ten digit glyphs side by side, so w is one glyph's width; lenth counts the
     * characters of name, e.g. 305 gives 3, and miny lets the number rise at most 20 pixels.
     */
    public TeXiao(LTexture zi,LTexture baoji,LTexture jia,int name,float x,float y,float x_speed,float y_speed,float bei,float maxbei,int id) {
        this.zi = zi;
        this.baoji = baoji;
        this.jia = jia;
        this.x = x;
        this.y = y;
        this.miny = y-20;
        this.x_speed = x_speed;
        this.y_speed = y_speed;
        this.w = zi.getWidth()/10;
        this.h = zi.getHeight();
        this.name = name;
        String sname = name+"";
        this.lenth = sname.length();
        this.bei = bei;
        this.maxbei = maxbei;
        this.color = null;

        this.id = id;
    }
    /*
     * 流星划过的动画
     */

    public TeXiao(LTexture texiao,float x_speed,int id) {
        this.texiao1 = texiao;
        this.x_speed = x_speed;
        this.y_speed = (texiao.getHeight()+10)*x_speed/(texiao.getWidth()+10);
        this.x = 800;
        this.y = 380;
        this.minx = x - texiao.getWidth() - 10;
        this.miny = y - texiao.getHeight() - 10;
        this.id = id;
    }
    /*
     * 打击损血时的效果 地面打击
     */
    float yyy;
    /**
     * texiao1 holds nine frames stacked vertically, so h1 is one frame's height; count is kept and
     * selects the variant in paintboss4.
     */
    public TeXiao(LTexture texiao1,float x,float y,float x_speed,int id,int count) {
        this.texiao1 = texiao1;
        this.x_speed = x_speed;
        this.x = x;
        this.y = y;
        this.count = count;
        this.w1 = texiao1.getWidth();
        this.h1 = texiao1.getHeight()/9;
        this.id = id;
        this.look_speed = 5;
        bei = 1;
        bei_speed = -0.15f;
        this.x1 = 0;
    }

    public void paint(GLEx g){
        if(!boolremove){
            bei+=bei_speed;
            index++;
            // With 4 frames at 3 calls each, index stops at 11 (frame 3); from there the effect is
            // removed at once if alp_speed is 0, or fades by alp_speed per call until alp drops
            // below 0.
            if(index>lenth*look_speed-1){
                index = lenth*look_speed-1;
                if(alp_speed==0){
                    boolremove = true;
                }else{
                    alp-=alp_speed;
                    if(alp<0){
                        alp = 0;
                        boolremove = true;
                    }
                }
            }
            x+=x_speed;
            y+=y_speed;
        }
        if(alp>255){
            g.setAlphaValue(255);
        }else{
            g.setBlendMode(1);
            g.setAlphaValue(alp);
        }
        if(!booxuan){
            //地面的横向动画
            g.setClip((int)(x-Data.mapx),0,(int)(w*bei),480);
            g.drawTexture(texiao1, x-Data.mapx-(index/look_speed)*(w*bei), y-(bei-1)*h, color, 0,null, bei,null);
            g.setClip(0,0,800,480);
        }else{
            g.drawTexture(texiao1, x-Data.mapx-(w>>1)*bei+40*bei, y-bei*(h>>1)-90*bei,color,0,null, bei,null);
            g.drawTexture(texiao1, x-Data.mapx-(w>>1)*bei, y-bei*(h>>1),color,-(alp>>2),null, bei,null);
            g.drawTexture(texiao1, x-Data.mapx-(w>>1)*bei+80*bei, y-bei*(h>>1),color,(alp>>2),null, bei,null);
        }
        g.setAlphaValue(255);
        g.setBlendMode(8);
    }
    //战斗中的场景
    public void paintboss(GLEx g) {
        if(!boolremove){
            count++;
            // For the first yanchi calls x1 advances 90 per call up to 800, and after that
            // texiao2's offsets drift; then bei shrinks by 0.1 per call until it reaches 0 and the
            // effect is removed.
            if(count>yanchi){
                bei-=0.1f;
                x1+=47;
                if(bei<=0){
                    boolremove = true;
                    bei=0;
                }
            }else{
                x1+=90;
                if(x1>800){
                    x1 = 800;
                    xlen+=x_speed;
                    ylen+=y_speed;
                }
            }
        }
        // The clip is texiao1's scaled rectangle centred at (x1-400, y1), so texiao2 shows only
        // where it overlaps it.
        g.setClip((int)(x1-400-bei*(w1/2)),(int)(y1-bei*(h1/2)),(int)(bei*w1),(int)(bei*h1));
        g.drawTexture(texiao1,x1-400-bei*(w1/2),y1-bei*(h1/2),null,0,new Vector2f(bei*(w1/2),bei*(h1/2)),bei,null);
        if(x1>=800){
            g.drawTexture(texiao2,x1+xlen-400-bei*(w2/2),ylen-bei*(h2/2),null,0,new Vector2f(bei*(w2/2),bei*(h2/2)),bei,null);
        }
        g.setClip(0,0,800,480);
    }
    boolean boolhui;
    public void paintboss3(GLEx g) {
        // Speeds are subtracted, so positive speeds move left and up; on the 16th call held at
        // minx both speeds flip, and the return trip ends once x passes 800.
        x-=x_speed;
        y-=y_speed;
        if(boolhui){
            if(x>800){
                boolremove = true;
            }
        }else{
            if(x<=minx){
                x=minx;
                count++;
                if(count>15){
                    count = 0;
                    boolhui = true;
                    x_speed=-x_speed;
                    y_speed=-y_speed;
                }
            }
            if(y<=miny){
                y=miny;
            }
        }
        g.drawTexture(texiao1,x,y);
    }

    /*
     * 钩子打到boss身上的动画 0 为从左 至右
     */
    int index2;
    int cishu_count;
    public void paintboss4(GLEx g) {
        index++;
        x+=x_speed;
        // x1 puts the texture's right edge at x on screen; with count 0 it may not move right of
        // 0.
        x1 = x-Data.mapx-w1;
        if(count==0){
            if(x1>0){
                x1 = 0;
            }
        }
        yyy = y-((h1/2)*bei);
        g.setClip((int)x1,(int)yyy,(int)w1,(int)(h1*bei));
        g.drawTexture(texiao1,x1,yyy-(index/look_speed)*h1*bei,w1,texiao1.getHeight()*bei);
        if(index>=look_speed*4-1){
            bei+=bei_speed;
            index2++;
            if(index2>10){
                index2=0;
            }
            if(bei<0.7||bei>1.2){
                bei_speed=-bei_speed;
            }
            // With look_speed 5, index 29 rewinds to 19 while the counter stays below 5, so frames
            // 4 and 5 play five times before the run continues to removal after index 44.
            if(index==look_speed*6-1){
                cishu_count++;
                if(cishu_count<5){
                    index = look_speed*4-1;
                }
            }else{
                if(index>(look_speed*9-1)){
                    boolremove = true;
                }
            }
            //横线划动
            if(index<=look_speed*6-1){
                if(count==0){
                    if(x1==0){
                        g.setClip((int)x1,(int)yyy,(int)w1,(int)(h1*bei));
                    }else{
                        g.setClip((int)x1,(int)yyy,(int)x-Data.mapx+100,(int)(h1*bei));
                    }
                }else{
                    g.setClip((int)(x1+90),(int)yyy,(int)w1,(int)(h1*bei));
                }
                g.setColor(LColor.white);
                for (int i = 0; i < 5; i++) {
                    if(i>2){
                        g.fillRect(x1+w1-((4-i)%3)*65-index2*120,y-16+i*8,250-((4-i)%3)*50,2);
                    }else{
                        g.fillRect(x1+w1-(i%3)*65-index2*120,y-16+i*8,250-(i%3)*50,2);
                    }
                }
                g.resetColor();
            }
        }
        g.setClip(0,0,800,480);
    }

    public void paintshuzi(GLEx g) {
        bei+=0.025f;
        // The number moves by y_speed only after reaching maxbei, and is removed only once y drops
        // below miny.
        if(bei>maxbei){
            bei = maxbei;

            y+=y_speed;
            if(y<miny){
                y = miny;
                boolremove = true;
            }
        }
        // count is reused as the place divisor 10^i; for name 305, i=0 draws 5, i=1 draws
        // 305/10%10 = 0 and i=2 draws 305/100%10 = 3.
        count = 0;
        for(int i=0;i<lenth;i++){
            // Each place is clipped to one glyph set (w-5)*bei left of the previous, so the ones
            // digit is rightmost.
            g.setClip((int)(x-((w-5)*i-lenth*(w>>1))*bei-Data.mapx),0,(int)(w*bei),480);
            if(i!=0){
                switch(i){
                    case 1:
                        count=10;
                        break;
                    case 2:
                        count=100;
                        break;
                    case 3:
                        count=1000;
                        break;
                    case 4:
                        count=10000;
                        break;
                    case 5:
                        count=100000;
                        break;
                }
                g.drawTexture(zi,x-((w-5)*i+name/count%10*w-lenth*(w>>1))*bei-Data.mapx,y-(h>>1)*bei,color,0,null, bei,null);
            }else{
                g.drawTexture(zi,x-(name%10*w-lenth*(w>>1)-i*5)*bei-Data.mapx,y-(h>>1)*bei,color,0,null, bei,null);
            }
        }
        g.setClip(0,0,800,480);

        if(baoji!=null){
            g.drawTexture(baoji,x-(lenth>>1)*w*bei-Data.mapx,y,color,0,null, bei,null);
        }
        if(jia!=null){
            g.drawTexture(jia,x-lenth*(w>>1)*bei-Data.mapx,y-(h>>1)*bei,color,0,null, bei,null);
        }
    }

}
