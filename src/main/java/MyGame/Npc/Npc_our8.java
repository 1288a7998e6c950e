/*
 * Runs an NPC through the same five-state cycle of walking, looping in place, attacking, being
 * hurt and dying, with a timed health bar and a fade-out. logic() advances index once per tick,
 * moves the NPC while walking and decides when each animation wraps, holds or returns to state 0;
 * paint() turns index into a frame of the current strip. Here the walking and idle states share
 * one strip, so init() takes four textures, and the hurt animation has a single frame. init() must
 * run before logic(), paint() or setNpchp(), since they read its textures, sizes and Data entries.
 */
package MyGame.Npc;

import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_our8 implements MyNpc {
    private int x;
    private float fx;
    private int y;
    private float Npc_speed;
    /**
     * State 0 moves, 1 loops, 2 holds its last frame before returning to 0, 3 returns to 0, and 4
     * is final.
     */
    private int Npc_states;
    private int NpcID;
    /**
     * Shared tick counter that both logic() and paint() use to choose the frame.
     */
    private int index;
    private LTexture huang;
    private int huang_len;
    private LTexture pao;
    private int pao_len;
    private LTexture hit;
    private int hit_len;
    private LTexture beihit;
    private int beihit_len;

    private boolean boolour;
    private int h1,h2,h3,h4,h5,h6;
    private int w1,w2,w3,w4,w5,w6;
    private int Look_speed=2; //数字越大越慢
    private int value;      //用于控制渐渐变淡的效果
    private int die_len;
    private int npchp;
    private boolean boolbeihit;
    /**
     * Incremented every tick; walking advances only once it reaches the Data.MY_NPCHITTIMEO entry
     * for this NPC.
     */
    private int hittime;
    private int hit_index;
    private int hp_xian;    //用于控制血条
    private LTexture[] xue;
    /**
     * Filled width of the health bar, rescaled in setNpchp.
     */
    private int xue_len;

    private LTexture yinying;
    private final float SPEED=1.7f;
    @Override
    public int getLook_speed() {
        return Look_speed;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void init(LTexture[] you, LTexture yinying, float bili, int ID, int x, int y, boolean boolour,LTexture[] xue) {
        this.yinying=yinying;
        this.xue=xue;
        pao=you[0];
        // States 0 and 1 use the same strip, so w1 and w2 are equal.
        huang=you[0];
        hit=you[1];
        beihit=you[2];
        die=you[3];
        this.boolour=boolour;
        NpcID=ID;
        pao_len=8;
        huang_len=8;
        hit_len=8;
        beihit_len=1;
        die_len=9;

        // Frame width is strip width divided by frame count; an 8-frame strip 640 pixels wide
        // gives 80.
        w1=you[0].getWidth()/pao_len;
        h1=you[0].getHeight();
        w2=you[0].getWidth()/huang_len;
        h2=you[0].getHeight();
        w3=you[1].getWidth()/hit_len;
        h3=you[1].getHeight();
        w4=you[2].getWidth()/beihit_len;
        h4=you[2].getHeight();
        w5=you[3].getWidth()/die_len;
        h5=you[3].getHeight();
        w6=0;
        h6=0;
        NpcID=ID;
        Npc_speed=1.7f;
        value=1500;
        fx=x;
        this.x=x;
        this.y=y;
        // Data arrays are indexed by the 1-based NpcID minus one.
        npchp=Data.MY_NPCHP[NpcID-1];
        // Starting at the threshold lets walking begin on the first tick.
        hittime =Data.MY_NPCHITTIMEO[NpcID-1];
        xue_len=(xue[0].getWidth());
        boolbeihit =true;
    }
    @Override
    public void logic() {
        index++;
            hittime++;

            switch (Npc_states){
                case 0:
                    // With Look_speed 2 and 8 frames, index cycles 0 to 15, two ticks per frame.
                    if(index>pao_len*Look_speed-1){
                        index=0;
                    }
                    if(hittime >=Data.MY_NPCHITTIMEO[NpcID-1]) {
                        // Full speed for index 3 to 13 and half speed on the remaining ticks at
                        // each end of the cycle.
                        if (index > Look_speed && index < (pao_len - 1) * Look_speed) {
                            fx += Npc_speed;
                        } else {
                            fx += Npc_speed / 2;
                        }
                    }

                    // fx keeps the fractional part of the 1.7 step; x is the truncated value used
                    // for drawing.
                    x=(int)fx;
                    break;
                // Idle frames last 2*Look_speed ticks, so the cycle is 32 ticks.
                case 1:if(index>huang_len*2*Look_speed-1){
                    index=0;
                }break;
                // hit_index counts index 10 to 14; past 15 the index is pinned on the last frame
                // and hit_index rises every tick until it passes 20, which returns the NPC to
                // state 0 and lets it be hurt again.
                case 2:if(index>=Look_speed*5&&index<hit_len*Look_speed-1){
                    hit_index++;
                }else if(index>hit_len*Look_speed-1){
                    hit_index++;
                    index=hit_len*Look_speed-1;
                    if(hit_index>20) {
                        index = 0;
                        Npc_states = 0;
                        hit_index=0;
                        boolbeihit =true;
                    }
                }break;
                // With one frame held 4 ticks, the hurt pose lasts 4 ticks before walking resumes.
                case 3:if(index>beihit_len*2*Look_speed-1){
                    index=0;
                    Npc_states=0;
                }break;

                // Holds the last frame at index 17 while value drops by 15 per tick, floored at 0.
                case 4:if(index>die_len*Look_speed-1){
                    index=die_len*Look_speed-1;
                    value-=15;
                    if(value<=0){
                        value=0;
                    }
                }break;
            }
    }
    private LTexture die;
    @Override
    public void paint(GLEx g) {
        // No health bar or shadow is drawn while dying.
        if(Npc_states!=4){
            if(hp_xian!=0){
                hp_xian++;
                // After setNpchp sets hp_xian to 1, the bar stays visible until the counter
                // reaches 60.
                if(hp_xian>=60){
                    hp_xian=0;
                }
            } if(hp_xian<60&&hp_xian>0) {
                g.drawTexture(xue[0],x- Data.mapx ,y - h1);
                // The clip width xue_len limits the green bar to the remaining hit-point share.
                g.setClip(x- Data.mapx , y - h1, xue_len, 480);
                g.drawTexture(xue[1],x- Data.mapx , y - h1, LColor.green);
                g.setClip(0, 0, 800, 480);

            }  g.drawTexture(yinying,x+14- Data.mapx ,y-10,null,0,null,0.75f,null);
        }
        switch (Npc_states){
                // The clip keeps one frame at x, and the strip is moved left by
                // (index/Look_speed)*w1; index 5 shows frame 2.
                case 0:g.setClip(x- Data.mapx , y - h1, w1, 480); g.drawTexture(pao,x-index/Look_speed*w1- Data.mapx ,y-h1); g.setClip(0,0,800,480);break;
                case 1:g.setClip(x- Data.mapx , y - h2, w2, 480); g.drawTexture(huang,x-index/(Look_speed*2)*w2- Data.mapx ,y-h2);g.setClip(0,0,800,480);break;
                case 2:g.setClip(x- Data.mapx , y - h3, w3, 480); g.drawTexture(hit,x-index/Look_speed*w3- Data.mapx ,y-h3);g.setClip(0,0,800,480);break;

                // index/(2*Look_speed) is always 0 here, since index never passes 3.
                case 3:g.setClip(x- Data.mapx , y - h4, w4, 480); g.drawTexture(beihit,x-index/(Look_speed*2)*w4- Data.mapx ,y-h4);g.setClip(0,0,800,480);

                break;
                // The pinned final frame uses alpha min(value, 255): opaque until value falls
                // below 255, then fading to 0.
                case 4:if(index==die_len*Look_speed-1){
                    int alpha=value;
                    if(alpha>255){
                        alpha=255;
                    }
                    g.setAlphaValue(alpha);
                    g.setClip(x-130- Data.mapx , y - h5, w5, 480);
                    // The dying strip is drawn 130 pixels left of x, and alpha is then restored to
                    // 255.
                    g.drawTexture(die ,x-130-(die_len-1)*w5- Data.mapx ,y-h5);g.setClip(0,0,800,480); g.setAlphaValue(255);
                }else{
                    g.setClip(x-130- Data.mapx , y - h5, w5, 480);
                    g.drawTexture(die ,x-130-index/Look_speed*w5 -Data.mapx ,y-h5);g.setClip(0,0,800,480);}
                    break;
            }

    }

    @Override
    public float getNpc_speed() {
        return Npc_speed;
    }

    @Override
    public int getNpcID() {
        return NpcID;
    }

    @Override
    public int getW1() {
        return w1;
    }

    @Override
    public int getH1() {
        return h1;
    }

    @Override
    public int getW2() {
        return w2;
    }

    @Override
    public int getH2() {
        return h2;
    }

    @Override
    public int getW3() {
        return w3;
    }

    @Override
    public int getH3() {
        return h3;
    }

    @Override
    public int getW4() {
        return w4;
    }

    @Override
    public int getH4() {
        return h4;
    }

    @Override
    public int getW5() {
        return w5;
    }

    @Override
    public int getH5() {
        return h5;
    }

    @Override
    public int getW6() {
        return w6;
    }

    @Override
    public int getH6() {
        return h6;
    }

    @Override
    public int getX() {
        // Returns x shifted by 70; setX stores its argument without that shift.
        return x+70;
    }

    @Override
    public void setX(int x) {
        // fx is updated as well, otherwise the next walking tick would restore the old position.
        fx=x;
        this.x = x;
    }

    @Override
    public int getY() {
        return y;
    }

    @Override
    public void setY(int y) {
        this.y = y;
    }

    @Override
    public int getNpc_states() {
        return Npc_states;
    }
    @Override
    public void setNpc_states(int npc_states) {
        // Nothing changes once in state 4. A hurt request needs boolbeihit and no attack or hurt
        // already in progress, and it clears boolbeihit; other requests always restart index.
        if(Npc_states!=4) {
            if (npc_states == 3) {
                if(boolbeihit &&Npc_states!=3&&Npc_states!=2) {
                    index = 0;
                    Npc_states = npc_states;
                    boolbeihit =false;
                }
            }else{index = 0;
                Npc_states = npc_states;
            }
        }
    }

    @Override
    public void setNpc_speed(int npc_speed) {
        Npc_speed = npc_speed;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setIndex(int index) {

    }

    @Override
    public boolean isBoolour() {
        return boolour;
    }

    @Override
    public void setBoolour(boolean boolour) {
        this.boolour = boolour;
    }

    @Override
    public int getNpchp() {
        return npchp;
    }

    @Override
    public void setNpchp(int npchp) {
        // Restarts the bar's visible period.
        hp_xian=1;
        this.npchp = npchp;
        if (Data.MY_NPCHP[NpcID -1] != 0) {
            // Fill width is full width times current over starting hit points, multiplied first to
            // keep integer precision; a zero maximum leaves it unchanged.
            xue_len = (xue[0].getWidth())*npchp / Data.MY_NPCHP[NpcID -1];
        }
    }

    @Override
    public int getHittime() {
        return hittime;
    }

    @Override
    public void setHittime(int hittime) {
        this.hittime = hittime;
    }

    @Override
    public int getHit_index() {
        return hit_index;
    }

    @Override
    public void setHit_index(int hit_index) {
        this.hit_index = hit_index;
    }
}
