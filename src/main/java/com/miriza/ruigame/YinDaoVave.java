/*
 * Draws a tutorial overlay for one guide step: a dimmed screen with a clear window or a
 * highlighted button, plus a bobbing arrow, a pulsing circle or a hint image. set_YinDao chooses
 * the step, stores its negated number in Data.YinDao_Idex and raises Data.bool_vaveyin_pause, and
 * paint reads both each frame while counting frames in yanchi_count. boolenter and boolup test a
 * press and a release, and accept one only after more than 30 counted frames. Some analytics
 * events sent through DCEvent are guarded by Data.DATAEYES flags, so each is sent only while its
 * flag is still 0.
 */
package com.miriza.ruigame;

import MyGame.Tool.Data;
import MyGame.Tool.MyImage;
import MyGame.Tool.MyImage_Gray;

import android.graphics.Point;

import com.dataeye.DCEvent;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class YinDaoVave {
  /**
   * Each row holds the top-left and bottom-right corners of the window a dark step leaves undimmed
   * and accepts touches in, indexed by the positive step number; rows exist for steps 0 through
   * 14, so step 1 uses (165,110)-(625,165).
   */
  private Point[][] p_yindao ={{new Point(562,10),new Point(655,102)},{new Point(165,110),new Point(625,165)},
      {new Point(0,170),new Point(165,380)},{new Point(130,81),new Point(565,169)},
      {new Point(680,0),new Point(770,90)},{new Point(672,15),new Point(765,100)},
      {new Point(10,180),new Point(125,290)},{new Point(213,328),new Point(380,375)},
      {new Point(360,390),new Point(470,440)},{new Point(327,200),new Point(425,415)},
      {new Point(330,330),new Point(410,404)},{new Point(430,330),new Point(510,404)},
      {new Point(530,330),new Point(610,404)},{new Point(265,90),new Point(345,160)},
      {new Point(702,0),new Point(790,85)},};
  /**
   * jiantoucount is the arrow's bobbing offset in pixels, and bei is the circle scale derived from
   * it.
   */
  private float bei,jiantou_speed=0.12f,jiantoucount;
  private LTexture jiantou,yuan;
  private MyImage text;
  private int yuanw,yuanh;
  private MyImage_Gray  enter_image;
  private boolean boolhei,boolenter;
  private int yanchi_count;
  /**
   * yuanw and yuanh are cached so paint can keep the scaled circle centred.
   */
  public YinDaoVave(){
    jiantou = new LTexture("assets/yindao/jiantou.png");
    yuan = new LTexture("assets/yindao/yuan.png");
    yuanw = yuan.getWidth();
    yuanh = yuan.getHeight();
  }
  public void set_YinDao(int yin_index){
    // The number is stored negated, so step 2 becomes -2, and paint's cases and the table lookups
    // negate it back; step 0 stays 0, which is why paint has a positive case 0.
    Data.YinDao_Idex = -yin_index;
    // A step missing from this switch keeps whatever text and enter_image an earlier step set.
    if(yin_index < 100){//黑色遮罩的引导教程
      boolhei = true;
      switch(yin_index){
        case 0:
          enter_image = new MyImage_Gray("Vave/shiji.png",565,15);
          break;
        case 2:
          text = new MyImage("yindaovave/bingtext.png",200,200);
          enter_image = new MyImage_Gray("Vave/bvave.png",0,170);
          break;
        case 5:
          enter_image = new MyImage_Gray("Vave/jiang.png",665,7);
          break;
        case 6://点击进入大喵机
          enter_image = new MyImage_Gray("Vave/choujiang/enter.png",10,180);
          DCEvent.onEvent("点击进入大喵机系统");
          break;
        case 7:
          enter_image = new MyImage_Gray("Vave/choujiang/enterimg (3).png",202,325);
          DCEvent.onEvent("点击抽取998钻石的装备");
          break;
        case 9:
          enter_image = new MyImage_Gray("Vave/herovave.png",320,200);
          break;
      }
    }else{
      boolhei = false;
      switch(yin_index){
        case 100:
          text = new MyImage("yindaovave/chengbao.png",550,170);
          break;
        case 101:
          text = new MyImage("yindaovave/bangdan.png",370,110);
          break;
        case 102:
          text = new MyImage("yindaovave/dama.png",270,110);
          break;
        case 103:
          text = new MyImage("yindaovave/riji.png",375,115);
          break;
        case 104:
          text = new MyImage("yindaovave/teshu.png",350,240);
          break;
        case 105:
          text = new MyImage("yindaovave/touxiang.png",60,120);
          break;
        case 106:
          text = new MyImage("yindaovave/yuanjiao.png",170,110);
          break;
        case 107:
          text = new MyImage("yindaovave/zhouka.png",370,110);
          break;
        case 108:
          text = new MyImage("yindaovave/zhujue.png",420,260);
          break;
        case 109:
          text = new MyImage("yindaovave/cs.png",215,170);
          break;
      }
    }
    // Restarting the count restarts both delays: 6 frames before anything is drawn and 30 before
    // touches are accepted.
    yanchi_count = 0;
    Data.bool_vaveyin_pause = true;
  }
  /**
   * After this both textures are null, so this instance should not be painted again.
   */
  public void initnull(){
    jiantou.dispose();
    jiantou = null;
    yuan.dispose();
    yuan = null;
  }
  /**
   * Animation advances in paint through jiantou_logic, not here.
   */
  public void logic(){}
  public void paint(GLEx g){
    try {
    // Nothing is drawn until the seventh frame after set_YinDao.
    if(Data.bool_vaveyin_pause)
    {
      yanchi_count++;
      if(yanchi_count>6){
        if(boolhei){
          g.setBlendMode(1);
          g.setAlphaValue(150);
          g.setColor(LColor.black);
          // For steps 0, 2, 5, 6, 7 and 9 the whole screen is dimmed and the target is redrawn on
          // top through enter_image; other dark steps get four bands around the window. For step 1
          // these are a top band of height 110, a bottom band from y 165, and left and right bands
          // cut at x 165 and 625, each 55 high.
          if(Data.YinDao_Idex != 0 && Data.YinDao_Idex != -2&& Data.YinDao_Idex != -5 
              &&Data.YinDao_Idex != -6&&Data.YinDao_Idex != -7
              &&Data.YinDao_Idex != -9){
            g.fillRect(0,0,800,p_yindao[-Data.YinDao_Idex][0].y);
            g.fillRect(0,p_yindao[-Data.YinDao_Idex][1].y,800,480);
            g.fillRect(0,p_yindao[-Data.YinDao_Idex][0].y,p_yindao[-Data.YinDao_Idex][0].x,p_yindao[-Data.YinDao_Idex][1].y-p_yindao[-Data.YinDao_Idex][0].y);
            g.fillRect(p_yindao[-Data.YinDao_Idex][1].x,p_yindao[-Data.YinDao_Idex][0].y,800,p_yindao[-Data.YinDao_Idex][1].y-p_yindao[-Data.YinDao_Idex][0].y);
          }else{
            g.fillRect(0,0,800,480);
          }
          g.setAlphaValue(255);
          g.resetColor();          
        }else{
          // Steps from 100 up get only a faint full-screen tint, leaving everything readable.
          g.setAlphaValue(30);
          g.setColor(LColor.black);
          g.fillRect(0,0,800,480);
          g.resetColor();
          g.setAlphaValue(255);
        }      
        // Advanced once per drawn frame, so the arrow and the circle share the same phase.
        jiantou_logic();
        g.setBlendMode(8);
        // Cases match the negated step number: -100 to -109 draw only the hint text, -110 to -116
        // draw the pulsing circle, and the rest draw the arrow, some with the target image.
        switch(Data.YinDao_Idex){
          case -9:
            g.drawTexture(jiantou,350,120+jiantoucount);
            // The gray version is shown while boolenter has marked a press, until boolup clears
            // it.
            if(boolenter)
              enter_image.paint_gray(g,0,0,1);
            else
              enter_image.paint(g);
            break;
          case -10:
            g.drawTexture(jiantou,342,260+jiantoucount);
            break;
          case -11:
            g.drawTexture(jiantou,442,260+jiantoucount);
            break;
          case -12:
            g.drawTexture(jiantou,542,260+jiantoucount);
            break;
          case -101://榜单
          case -100://城堡
          case -102://大马
          case -103://日记
          case -104://特殊
          case -105://头像
          case -106://圆角
          case -107://周卡
          case -108://主角
          case -109:
            text.paint(g);
            break;
          case 0:
            g.drawTexture(jiantou,585,105+jiantoucount,GLEx.Direction.TRANS_FILP);
            if(boolenter)
              enter_image.paint_gray(g,0,0,1);
            else
              enter_image.paint(g);
            break;
          case -1:
            // Here the offset is added to x, so the arrow bobs sideways instead of up and down.
            g.drawTexture(jiantou,100+jiantoucount,110,-90);
            break;
          case -2:
            g.drawTexture(jiantou,60,90+jiantoucount);
            text.paint(g);
            if(boolenter)
              enter_image.paint_gray(g,0,0,1);
            else
              enter_image.paint(g);
            break;
          case -3:
            g.drawTexture(jiantou,570+jiantoucount,95,90);
            break;
          case -4:
            g.drawTexture(jiantou,610+jiantoucount,10,-90);
            break;
          case -5:
            g.drawTexture(jiantou,695,120+jiantoucount,GLEx.Direction.TRANS_FILP);
            if(boolenter)
              enter_image.paint_gray(g,0,0,1);
            else
              enter_image.paint(g);
            break;
          case -6:
            g.drawTexture(jiantou,50,100+jiantoucount);
            if(boolenter)
              enter_image.paint_gray(g,0,0,1);
            else
              enter_image.paint(g);
            break;
          case -7:
            g.drawTexture(jiantou,270,250+jiantoucount);
            if(boolenter)
              enter_image.paint_gray(g,0,0,1);
            else
              enter_image.paint(g);
            break;
          case -116:
            // Subtracting half the size times (bei-1) shifts the origin so the circle grows about
            // its centre; the scale passed is lowered by 0.1, drawing this circle smaller than the
            // others.
            g.drawTexture(yuan, 
                190-(yuanw>>1)*(bei-1), 145-(yuanh>>1)*(bei-1),
                null, 0, null, bei-0.1f, null);
            break;
          case -115:
            g.drawTexture(yuan, 
                610-(yuanw>>1)*(bei-1), 115-(yuanh>>1)*(bei-1),
                null, 0, null, bei-0.3f, null);
            break;
          case -114:
            g.drawTexture(yuan, 
                655-(yuanw>>1)*(bei-1), 60-(yuanh>>1)*(bei-1),
                null, 0, null, bei-0.25f, null);
            break;
          case -113:
            g.drawTexture(yuan, 
                430-(yuanw>>1)*(bei-1), -45-(yuanh>>1)*(bei-1),
                null, 0, null, bei, null);
            // Each of these three events is sent on the first frame this step is drawn, then its
            // flag is set to 1.
            if(Data.DATAEYES[10]==0){
              DCEvent.onEvent("战斗胜利");
              Data.DATAEYES[10]=1;
            }
            if(Data.DATAEYES[11]==0){
              DCEvent.onEvent("点击翻牌");
              Data.DATAEYES[11]=1;
            }
            if(Data.DATAEYES[12]==0){
              DCEvent.onEvent("进入第二关");
              Data.DATAEYES[12]=1;
            }
            break;
          case -112:
            g.drawTexture(yuan, 
                  -52-(yuanw>>1)*(bei-1), -35-(yuanh>>1)*(bei-1), 
                  null, 0, null, bei, null);
            if(Data.DATAEYES[9]==0){
              DCEvent.onEvent("点击选择兵种");
              Data.DATAEYES[9]=1;
        }
            break;
          case -111:
            g.drawTexture(yuan, 
                178-(yuanw>>1)*(bei-1), 247-(yuanh>>1)*(bei-1),
                null, 0, null, bei-0.4f, null);
            break;
          case -110://进入战场
            g.drawTexture(yuan, 
                600-(yuanw>>1)*(bei-1), 310-(yuanh>>1)*(bei-1),
                null, 0, null, bei, null);
            if(Data.DATAEYES[8]==0){
              DCEvent.onEvent("点击进入战场");
              Data.DATAEYES[8]=1;
        }
            break;
          case -13:
            g.drawTexture(jiantou,278,170+jiantoucount,180);
            break;
          case -14:
            g.drawTexture(jiantou,630+jiantoucount,10,-90);
            break;
        }
      }
    }
    } catch (Exception e) {
    }
  }
  public void jiantou_logic(){
    // bei is taken before the step, so it runs from about 1.0 to 1.05; jiantoucount 4 gives bei
    // 1.05.
    bei = 1+jiantoucount/80f;
    jiantoucount +=jiantou_speed;
    // The offset rises by 0.12 per frame until it passes 4, about 34 frames, then falls by 0.24
    // until it drops below 0, so the rise takes twice as long as the fall.
    if(jiantou_speed>0){
      if(jiantoucount>4)
        jiantou_speed =-0.24f;
    }else{
      if(jiantoucount<0)
        jiantou_speed = 0.12f;
    }
  }
  /**
   * Called on a press; a dark step accepts only points strictly inside its window, edges excluded,
   * while a light step accepts any point. The delay depends on yanchi_count, which grows only
   * while paint runs.
   */
  public boolean boolenter(int enter_x,int enter_y){
    boolean back=false;    
    if(yanchi_count>30)
    {
      if(boolhei){
        if(enter_x>p_yindao[-Data.YinDao_Idex][0].x&&
            enter_y>p_yindao[-Data.YinDao_Idex][0].y&&
            enter_x<p_yindao[-Data.YinDao_Idex][1].x&&
            enter_y<p_yindao[-Data.YinDao_Idex][1].y){
          // Marks the press so paint draws the target in gray.
          boolenter = true;
          back = true;
        }
      }else{
        back = true;
      }
    }
    return back;
  }
  /**
   * Called on release; once the delay has passed, the pressed state is cleared even when the point
   * lies outside the window, and the same window test decides the result.
   */
  public boolean boolup(int enter_x,int enter_y){
    boolean back=false;
    if(yanchi_count>30){
      boolenter = false;
      if(boolhei){
        if(enter_x>p_yindao[-Data.YinDao_Idex][0].x&&
            enter_y>p_yindao[-Data.YinDao_Idex][0].y&&
            enter_x<p_yindao[-Data.YinDao_Idex][1].x&&
            enter_y<p_yindao[-Data.YinDao_Idex][1].y){
          back = true;
        }
      }else{
        back = true;
      }
    }    
    return back;
  }
}
