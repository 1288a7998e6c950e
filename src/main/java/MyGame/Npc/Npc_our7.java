/*
 * Drives one NPC as a five-state sprite animation that also moves, shows a pop-up health bar and
 * fades out on death. logic() is called once per tick: it advances the shared counter index, moves
 * the NPC in state 0, and decides when each animation wraps, holds or hands back to state 0.
 * paint() reads the same index to choose which frame of the current strip to draw. setNpc_states()
 * is the outside way to change state, and setNpchp() applies damage and briefly shows the bar.
 * init() must run first, because it fills the textures, frame sizes and hit points that both loops
 * read.
 */
package MyGame.Npc;

import MyGame.Tool.Data;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class Npc_our7 implements MyNpc {
    private int x;
    private float fx;
    private int y;
    private float Npc_speed;
    /**
     * State 0 walks forward, 1 loops in place, 2 plays once then holds, 3 plays once then returns
     * to 0, and 4 plays once then fades; nothing leaves state 4.
     */
    private int Npc_states;
    private int NpcID;
    /**
     * Tick count inside the current state; the frame shown is index / Look_speed, or index /
     * (2*Look_speed) in states 1 and 3.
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
    private int Look_speed=3; //数字越大越慢
    private int value;      //用于控制渐渐变淡的效果
    private int die_len;
    private int npchp;
    private boolean boolbeihit;
    /**
     * Counted up on every logic() call; walking only advances once it reaches this NPC's
     * Data.MY_NPCHITTIMEO entry, so setHittime can pause movement.
     */
    private int hittime;
    private int hit_index;
    private int hp_xian;    //用于控制血条
    private LTexture[] xue;
    /**
     * Pixel width of the filled part of the health bar.
     */
    private int xue_len;
    private LTexture yinying;
    private final Float SPEED=1.8f;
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
        huang=you[1];
        hit=you[2];
        beihit=you[3];
        die=you[4];
        this.boolour=boolour;
        NpcID=ID;
        pao_len=5;
        huang_len=7;
        hit_len=6;
        beihit_len=4;
        die_len=7;
        // Each texture is a horizontal strip of equal frames, so frame width is strip width over
        // frame count; a 350-pixel strip with 5 frames gives 70.
        w1=you[0].getWidth()/pao_len;
        h1=you[0].getHeight();
        w2=you[1].getWidth()/huang_len;
        h2=you[1].getHeight();
        w3=you[2].getWidth()/hit_len;
        h3=you[2].getHeight();
        w4=you[3].getWidth()/beihit_len;
        h4=you[3].getHeight();
        w5=you[4].getWidth()/die_len;
        h5=you[4].getHeight();
        w6=0;
        h6=0;
        NpcID=ID;
        Npc_speed= SPEED;
        value=1500;
        fx=x;
        this.x=x;
        this.y=y;
        // NpcID is 1-based: the Data tables are read at NpcID-1, so it must be at least 1.
        npchp= Data.MY_NPCHP[NpcID-1];
        // Starting at the threshold lets the NPC walk from the first tick.
        hittime =Data.MY_NPCHITTIMEO[NpcID-1];
        xue_len=xue[0].getWidth();
        boolbeihit =true;




    }
    @Override
    public void logic() {
            index++;
            hittime++;

            switch (Npc_states){
                case 0:
                    // With Look_speed 3 and 5 frames, index runs 0 to 14 and each frame shows for
                    // three ticks.
                    if(index>pao_len*Look_speed-1){
                        index=0;
                    }
                    if(hittime >=Data.MY_NPCHITTIMEO[NpcID-1]) {
                        // Full speed only on index 4 to 11 and half speed on 0 to 3 and 12 to 14,
                        // so each stride eases in and out.
                        if (index > Look_speed && index < pao_len * Look_speed - Look_speed) {
                            fx += Npc_speed;
                        } else {
                            fx += Npc_speed / 2;
                        }
                    }

                    // Position builds up in fx so fractional speeds add up over ticks; x is its
                    // truncation.
                    x=(int)fx;
                    break;
                case 1:if(index>huang_len*2*Look_speed-1){
                    index=0;
                }break;
                // With hit_len 6, hit_index counts index 13 to 16; then index is pinned at 17 so
                // the last frame holds, and hit_index rises once per tick until it passes 30, when
                // the NPC returns to state 0 and can be hurt again.
                case 2:if(index>(hit_len-2)*Look_speed-1&&index<hit_len*Look_speed-1){
                    hit_index++;
                }else if(index>hit_len*Look_speed-1){
                    hit_index++;
                    index=hit_len*Look_speed-1;
                    if(hit_index>30) {
                        index = 0;
                        Npc_states = 0;
                        hit_index=0;
                        boolbeihit =true;
                    }
                }break;
                // Frames are held 2*Look_speed ticks, so 4 frames take 24 ticks before the return
                // to state 0.
                case 3:if(index>beihit_len*2*Look_speed-1){
                    index=0;
                    Npc_states=0;

                }

                    break;
                // Index is pinned on the last frame (20) and value drops by 15 per tick from 1500,
                // floored at 0.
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
        // The health bar and the shadow are drawn in every state except 4.
        if(Npc_states!=4){
            if(hp_xian!=0){
                hp_xian++;
                // setNpchp sets hp_xian to 1 and each paint counts it up until it resets at 60, so
                // the bar shows for 58 paints after damage.
                if(hp_xian>=60){
                    hp_xian=0;
                }
            } if(hp_xian<60&&hp_xian>0) {
                g.drawTexture(xue[0],x- Data.mapx ,y - h1);
                // Clipping to xue_len shows only the filled share of the green bar over the
                // background.
                g.setClip(x- Data.mapx , y - h1, xue_len, 480);
                g.drawTexture(xue[1],x- Data.mapx , y - h1, LColor.green);
                g.setClip(0, 0, 800, 480);

            }  g.drawTexture(yinying,x+12- Data.mapx ,y-10,null,0,null,0.9f,null);
        }
        switch (Npc_states){
            // Clip to one frame width at x, then draw the whole strip shifted left by frame*w1 so
            // that only the chosen frame shows: index 7 gives frame 2, with the strip drawn at
            // x-2*w1. The 800 by 480 clip is restored afterwards.
            case 0:g.setClip(x- Data.mapx , y - h1, w1, 480); g.drawTexture(pao,x-index/Look_speed*w1- Data.mapx ,y-h1); g.setClip(0,0,800,480);break;
            case 1:g.setClip(x- Data.mapx , y - h2, w2, 480); g.drawTexture(huang,x-index/(Look_speed*2)*w2- Data.mapx ,y-h2);g.setClip(0,0,800,480);break;
            case 2:g.setClip(x- Data.mapx , y - h3, w3, 480); g.drawTexture(hit,x-index/Look_speed*w3- Data.mapx ,y-h3);g.setClip(0,0,800,480);break;
            case 3:g.setClip(x-15- Data.mapx , y - h4, w4, 480); g.drawTexture(beihit,x-15-index/(Look_speed*2)*w4- Data.mapx ,y-h4);g.setClip(0,0,800,480);

            break;
            // Once index is pinned, the last frame is drawn with alpha min(value, 255). It stays
            // opaque for about 83 ticks, until value drops below 255, and then fades out over 17
            // more.
            case 4:if(index==die_len*Look_speed-1){
                int alpha=value;
                if(alpha>255){
                    alpha=255;
                }
                g.setAlphaValue(alpha);
                g.setClip(x-100- Data.mapx , y - h5, w5, 480);
                // Alpha is reset so later draws stay opaque.
                g.drawTexture(die,x-100-(die_len-1)*w5- Data.mapx ,y-h5);g.setClip(0,0,800,480); g.setAlphaValue(255);
            }else{
                g.setClip(x-100- Data.mapx , y - h5, w5, 480);
                g.drawTexture(die,x-100-index/Look_speed*w5- Data.mapx ,y-h5);g.setClip(0,0,800,480);
            }break;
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
        // Reports x plus 70, while setX stores its argument as given.
        return x+70;
    }

    @Override
    public void setX(int x) {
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
        // State 4 is final. A request for 3 is accepted only while boolbeihit is set and the state
        // is neither 2 nor 3, and it clears boolbeihit, which only a finished state 2 sets again.
        // Any other request restarts index, even for the current state.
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
        // Shows the bar and rescales its fill by multiplying before dividing: a 60-pixel bar at 30
        // of 120 hit points gives 15. A zero maximum in Data skips the rescale.
        hp_xian=1;
        this.npchp = npchp;
        if (Data.MY_NPCHP[NpcID -1] != 0) {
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
