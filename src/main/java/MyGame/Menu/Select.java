/*
 * Runs a level-select screen: a horizontally scrollable map made of three 800-pixel background
 * panels with 54 path and stage markers, a pulsing arrow over the current stage, and fixed buttons
 * for return, start and two other features. init loads the textures and scrolls to the panel
 * holding Data.this_guanka. Each frame, logic advances the timers and the fling inertia, and paint
 * draws the map, markers, cover and buttons. MouseDown, MouseMove and MouseUp share the press
 * flags, the press x position enter_x and the scroll anchor mapx; a press counts as a tap only
 * when MouseUp lands on the same control after less than 10 pixels of horizontal movement.
 * pointnull disposes every texture and nulls the fields.
 */
package MyGame.Menu;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.MyImage;
import MyGame.Tool.MyImage_Gray;

import android.widget.Toast;

import com.miriza.ruigame.MyActivity;
import com.miriza.ruigame.MyCanvas;
import com.miriza.ruigame.MyGameMain;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;
import loon.core.input.LTransition;

/**
 * The host drives this screen through init, logic, paint, the Mouse callbacks and pointnull; all
 * stage progress is read from and written to the static fields in Data.
 */
public class Select extends MyGameMain {
    /**
     * bg, ren and text are fixed overlays drawn over the map. bg1 to bg3 are the scrolling panels,
     * guan and guan_zi are the stage number plate and its digit sheet, and enter1 and enter2 are
     * the idle and pressed arrow.
     */
    private LTexture bg, ren, bg1, bg2, bg3, text, guan, guan_zi, enter1, enter2;
    /**
     * Index 0 of suo and kai is the small path dot, 1 a normal stage and 2 a boss stage; suo is
     * the locked look and kai the unlocked one. bosstitle holds one caption per boss stage, and
     * title holds the two captions shown on covered panels.
     */
    private LTexture[] suo = new LTexture[3], kai = new LTexture[3],
            bosstitle = new LTexture[8], title = new LTexture[2];
    /**
     * Buttons that are drawn grayed while pressed.
     */
    private MyImage_Gray game1, ret1;
    /**
     * The pk and huodong buttons each have an idle image (1) and a pressed image (2) at the same
     * spot.
     */
    private MyImage pk1, pk2, huodong1, huodong2;
    /**
     * bg_x is the map scroll, kept between max_len and 0, and mapx is the scroll a drag is
     * measured from. enter_x is the x of the last press. enter_index is one more than the stage
     * node under the press, with 0 meaning none. look_ye is the panel holding the current stage.
     */
    private int max_len, bg_x, bg_y, enter_x, mapx, jishu_count, enter_index, look_ye, look_count;
    /**
     * boolup is true while no finger is down and lets inertia run. booldown marks a press that
     * MouseUp must finish. The other flags record which control the current press began on.
     */
    private boolean boolup = true, boolreturn, booldown, boolgame, boolenter, boolpk, boolhuodong,
            boolok;
    /**
     * Marker centers in map coordinates, before bg_x is added. Drawing and hit tests read only the
     * first 54 entries, indexed by stage number.
     */
    private int[][] map_xy = { {70, 235}, {159, 198}, {185, 133}, {209, 200}, {229, 254}, {256, 322},
            {286, 201}, {369, 203}, {391, 288}, {441, 211}, {486, 150}, {544, 241}, {621, 239},
            {650, 153}, {678, 90}, {705, 173}, {727, 244}, {759, 342}, {850, 278}, {874, 195},
            {897, 113}, {923, 189}, {945, 248}, {993, 188}, {1046, 260}, {1090, 180}, {1152, 318},
            {1185, 240}, {1216, 173}, {1251, 98}, {1307, 194}, {1348, 270}, {1402, 357}, {1447, 289},
            {1494, 213}, {1541, 148}, {1631, 173}, {1676, 249}, {1696, 353}, {1743, 274}, {1819, 226},
            {1913, 222}, {2012, 75}, {2184, 96}, {2350, 103}, {2324, 223}, {2284, 397}, {2097, 343},
            {2004, 310}, {2019, 207}, {2060, 125},
            { 2264, 161 }, { 2188, 311 }, { 2107, 245 }, { 2107, 245 } };
    /**
     * Map positions of the eight boss captions, indexed like bosstitle.
     */
    private int[][] bosstitle_xy = { {280, 240}, {512, 116}, {635, 300}, {974, 55},
            {1254, 20}, {1520, 58}, {1835, 103}, {1985, 346} };
    /**
     * hua_speed is the fling speed in pixels per frame and hua_suaijian its per-frame change
     * toward zero. enter_bei is the arrow scale, and enter_beispeed is its step.
     */
    private float hua_speed, hua_suaijian, enter_bei, enter_beispeed = 0.002f;
    /**
     * Frames since the last press, used to turn drag distance into fling speed.
     */
    private int hua_count = 1;

    @Override
    public void init() {
        bg = new LTexture("assets/select/bg.png");
        // ren and text each load one numbered image variant chosen at random every time init runs.
        ren = new LTexture("assets/select/ren (" + ALUtil.getRandomNumber(1, 6)
                + ").png");
        text = new LTexture("assets/select/text ("
                + ALUtil.getRandomNumber(1, 8) + ").png");
        bg.dispose();
        bg = new LTexture("assets/select/bg.png");
        bg1 = new LTexture("assets/select/bg1.jpg");
        bg2 = new LTexture("assets/select/bg2.jpg");
        bg3 = new LTexture("assets/select/bg3.jpg");
        guan = new LTexture("assets/select/guan.png");
        guan_zi = new LTexture("assets/vavehero/wuji/shuzi.png");
        ret1 = new MyImage_Gray("Vave/ret0.png", 8, 395);
        game1 = new MyImage_Gray("Vave/game1.png", 675, 395);
        pk1 = new MyImage("select/pk1.png", 15, 0);
        pk2 = new MyImage("select/pk2.png", 15, 0);
        huodong1 = new MyImage("select/huodong1.png", 150, 0);
        huodong2 = new MyImage("select/huodong2.png", 150, 0);
        // Leftmost allowed scroll. With 800-pixel panels this is 800 - 2400 = -1600, which lines
        // the right edge of the third panel up with the right edge of the screen.
        max_len = (800 - bg1.getWidth() * 3);
        enter1 = new LTexture("assets/select/enter1.png");
        enter2 = new LTexture("assets/select/enter2.png");
        title[0] = new LTexture("assets/select/title1.png");
        title[1] = new LTexture("assets/select/title2.png");
        // suo and kai are filled together, so both arrays must keep the same length.
        for (int i = 0; i < suo.length; i++) {
            suo[i] = new LTexture("assets/select/suo" + (i + 1)
                    + ".png");
            kai[i] = new LTexture("assets/select/kai" + (i + 1)
                    + ".png");
        }
        for (int i = 0; i < bosstitle.length; i++) {
            bosstitle[i] = new LTexture(
                    "assets/select/" + (i + 1) + ".png");
        }
        // Each panel holds 18 consecutive stages. Stage 20 gives look_ye 1, so the map opens
        // scrolled to -800, showing the second panel.
        look_ye = Data.this_guanka / 18;
        bg_x = -800 * look_ye;
        mapx = bg_x;
        look_count = (look_ye + 1) * 18;
        enter_bei = 1;
        Data.bossguanka_index = 0;
        ALUtilSound.StartMusic("music_selectbg.mp3", true);
        // Dialogue 9 is started only at stage 6 and only while its flag in Data.bool_duihua is
        // still false.
        if (!Data.bool_duihua[9] && Data.this_guanka == 6) {
            MyCanvas.mc.set_duihua(9);
        }
    }

    @Override
    public void pointnull() {
        // Frees every texture and button image loaded by init and nulls the references, including
        // the arrays themselves. The other methods dereference these fields, so they must not run
        // after this.
        bg.dispose();
        bg = null;
        ren.dispose();
        ren = null;
        text.dispose();
        text = null;
        bg1.dispose();
        bg1 = null;
        bg2.dispose();
        bg2 = null;
        bg3.dispose();
        bg3 = null;
        guan.dispose();
        guan = null;
        guan_zi.dispose();
        guan_zi = null;
        ret1.pointnull();
        ret1 = null;
        game1.pointnull();
        game1 = null;
        pk1.pointnull();
        pk1 = null;
        pk2.pointnull();
        pk2 = null;
        huodong1.pointnull();
        huodong1 = null;
        huodong2.pointnull();
        huodong2 = null;
        enter1.dispose();
        enter1 = null;
        enter2.dispose();
        enter2 = null;
        title[0].dispose();
        title[0] = null;
        title[1].dispose();
        title[1] = null;
        title = null;
        for (int i = 0; i < suo.length; i++) {
            suo[i].dispose();
            suo[i] = null;
            kai[i].dispose();
            kai[i] = null;
        }
        suo = null;
        kai = null;
        for (int i = 0; i < bosstitle.length; i++) {
            bosstitle[i].dispose();
            bosstitle[i] = null;
        }
        bosstitle = null;
    }

    /**
     * Returns an empty transition, so no transition effect is applied when this screen is shown.
     */
    public LTransition onTransition() {
        return LTransition.newEmpty();
    }

    @Override
    public void logic() {
        // Voice clip timer: a clip plays at frames 990, 1990 and so on, 50 times in all, the last
        // at frame 49990.
        jishu_count++;
        if (jishu_count < 50000 && jishu_count % 1000 == 990) {
            // Until the mp3 clip numbered 3 comes up in the roll, any numbered clip can play. Once
            // it has played, boolok stays set and only the getRandomNumber(1, 3) .ogg clips are
            // used.
            if (!boolok) {
                int cc = ALUtil.getRandomNumber(1, 4);
                if (cc == 3) {
                    ALUtilSound.StartMediaSound("select (3).mp3");
                    boolok = true;
                } else {
                    ALUtilSound.StartMediaSound("select (" + cc + ").ogg");
                }
            } else {
                ALUtilSound.StartMediaSound("select ("
                        + ALUtil.getRandomNumber(1, 3) + ").ogg");
            }
        }
        // Counts frames since the last press; MouseUp divides the drag distance by this count.
        hua_count++;
        // Arrow pulse: the scale moves 0.002 per frame and reverses once it leaves 0.95 to 1.05.
        // Starting from 1, it grows for about 25 frames, then swings across the full range about
        // every 50 frames.
        enter_bei += enter_beispeed;
        if (enter_bei > 1.05 || enter_bei < 0.95) {
            enter_beispeed = -enter_beispeed;
        }
        // Inertia runs only while no finger is down, so a new press stops the map where it is.
        if (boolup) {
            // MouseUp gives hua_suaijian the opposite sign of the fling, so the speed shrinks by
            // 1.2 a frame and is clamped to 0 instead of reversing. A speed of 35 stops after 30
            // frames.
            hua_speed += hua_suaijian;
            if (hua_suaijian > 0) {
                if (hua_speed > 0)
                    hua_speed = 0;
            } else {
                if (hua_speed < 0)
                    hua_speed = 0;
            }
            // The clamp keeps the panels covering the screen, and mapx follows so the next drag
            // starts from here.
            bg_x = (int) (bg_x + hua_speed);
            if (bg_x < max_len)
                bg_x = max_len;
            else if (bg_x > 0)
                bg_x = 0;
            mapx = bg_x;
        }
    }

    @Override
    public void paint(GLEx g) {
        // Any exception thrown while drawing skips the rest of this frame without propagating.
        try {
            g.setBlendMode(8);
            // The three panels are drawn side by side starting at bg_x.
            g.drawTexture(bg1, bg_x, bg_y);
            g.drawTexture(bg2, bg_x + 800, bg_y);
            g.drawTexture(bg3, bg_x + 800 * 2, bg_y);
            // i % 3 != 2 are path dots and the rest are stages. Stages with odd i / 3, that is i %
            // 6 == 5 (5, 11, ..., 53), are boss stages. A marker is drawn unlocked when i <=
            // Data.this_guanka.
            for (int i = 0; i < 54; i++) {
                switch (i % 3) {
                case 2:
                    switch ((i / 3) % 2) {
                    case 0:
                        if (i <= Data.this_guanka) {
                            // The node under the current press is tinted gray.
                            if (enter_index == i + 1) {
                                g.drawTexture(kai[1], map_xy[i][0] + bg_x - 25,
                                        map_xy[i][1] - 25, LColor.gray);
                            } else {
                                g.drawTexture(kai[1], map_xy[i][0] + bg_x - 25,
                                        map_xy[i][1] - 25);
                            }
                            // The plate under the marker shows the 1-based stage number.
                            g.drawTexture(guan, map_xy[i][0] + bg_x - 40,
                                    map_xy[i][1] + 20);
                            ALUtil.drawShuZiSuo(g, guan_zi, i + 1,
                                    map_xy[i][0] + bg_x - 10,
                                    map_xy[i][1] + 22, 0, null);
                        } else {
                            g.drawTexture(suo[1], map_xy[i][0] + bg_x - 25,
                                    map_xy[i][1] - 25);
                        }
                        break;
                    case 1:
                        if (i <= Data.this_guanka) {
                            // Boss stages 23 and 53 use 80 and 100 pixel markers, each centered by
                            // offsetting half its size; other boss markers are offset by 28.
                            if (i == 23) {
                                if (enter_index == i + 1) {
                                    g.drawTexture(kai[2], map_xy[i][0] + bg_x
                                            - 40, map_xy[i][1] - 40, 80, 80,
                                            LColor.gray);
                                } else {
                                    g.drawTexture(kai[2], map_xy[i][0] + bg_x
                                            - 40, map_xy[i][1] - 40, 80, 80);
                                }
                                g.drawTexture(guan, map_xy[i][0] + bg_x - 40,
                                        map_xy[i][1] + 27);
                                ALUtil.drawShuZiSuo(g, guan_zi, i + 1,
                                        map_xy[i][0] + bg_x - 10,
                                        map_xy[i][1] + 29, 0, null);
                            } else if (i == 53) {
                                if (enter_index == i + 1) {
                                    g.drawTexture(kai[2], map_xy[i][0] + bg_x
                                            - 50, map_xy[i][1] - 50, 100, 100,
                                            LColor.gray);
                                } else {
                                    g.drawTexture(kai[2], map_xy[i][0] + bg_x
                                            - 50, map_xy[i][1] - 50, 100, 100);
                                }
                                g.drawTexture(guan, map_xy[i][0] + bg_x - 40,
                                        map_xy[i][1] + 35);
                                ALUtil.drawShuZiSuo(g, guan_zi, i + 1,
                                        map_xy[i][0] + bg_x - 10,
                                        map_xy[i][1] + 37, 0, null);
                            } else {
                                if (enter_index == i + 1) {
                                    g.drawTexture(kai[2], map_xy[i][0] + bg_x
                                            - 28, map_xy[i][1] - 28,
                                            LColor.gray);
                                } else {
                                    g.drawTexture(kai[2], map_xy[i][0] + bg_x
                                            - 28, map_xy[i][1] - 28);
                                }
                                g.drawTexture(guan, map_xy[i][0] + bg_x - 40,
                                        map_xy[i][1] + 20);
                                ALUtil.drawShuZiSuo(g, guan_zi, i + 1,
                                        map_xy[i][0] + bg_x - 10,
                                        map_xy[i][1] + 22, 0, null);
                            }
                            // A boss caption is drawn for each passed boss node, but not for the
                            // current one. boss_index maps node 5 to 0 and node 47 to 7. Node 53 gives 8,
                            // which is folded back to 0.
                            if (i != Data.this_guanka) {
                                int boss_index = (i + 1) / 6 - 1;
                                if (boss_index < 0 || boss_index > 7) {
                                    boss_index = 0;
                                }
                                g.drawTexture(bosstitle[boss_index], bosstitle_xy[boss_index][0] + bg_x,
                                        bosstitle_xy[boss_index][1]);
                            }
                        } else {
                            if (i == 23)
                                g.drawTexture(suo[2], map_xy[i][0] + bg_x - 40,
                                        map_xy[i][1] - 40, 80, 80);
                            else if (i == 53) {
                                g.drawTexture(suo[2], map_xy[i][0] + bg_x - 50,
                                        map_xy[i][1] - 50, 100, 100);
                            } else {
                                g.drawTexture(suo[2], map_xy[i][0] + bg_x - 28,
                                        map_xy[i][1] - 28);
                            }
                        }
                        break;
                    }
                    break;

                default:
                    if (i <= Data.this_guanka) {
                        g.drawTexture(kai[0], map_xy[i][0] + bg_x - 11,
                                map_xy[i][1] - 11);
                    } else {
                        g.drawTexture(suo[0], map_xy[i][0] + bg_x - 11,
                                map_xy[i][1] - 11);
                    }
                    break;
                }
            }
            // Every panel after the one holding the current stage is covered in translucent black.
            // With look_ye 0 the cover starts at map x 800 and is 1600 wide, with look_ye 1 it
            // starts at 1600 and is 800 wide, and with look_ye 2 there is no cover.
            if (look_ye != 2) {
                g.setAlphaValue(180);
                g.setColor(LColor.black);
                g.fillRect((1 + look_ye) * 800 + bg_x, 0f, (2 - look_ye) * 800,
                        480f);
                g.setAlphaValue(255);
                g.resetColor();
                // Captions are drawn only on covered panels, at map x 1080 and 1880.
                if (look_ye == 0) {
                    g.drawTexture(title[0], bg_x + 1080, 180);
                    g.drawTexture(title[1], bg_x + 1880, 180);
                } else if (look_ye == 1) {
                    g.drawTexture(title[1], bg_x + 1880, 180);
                }
            }
            // The offsets 25 and 84 are multiplied by enter_bei along with the image, so the arrow
            // keeps its placement relative to the marker as it pulses.
            if (boolenter) {
                g.drawTexture(enter2, bg_x + map_xy[Data.this_guanka][0]-25*enter_bei,
                        map_xy[Data.this_guanka][1] - 84*enter_bei, null, 0,
                        null, enter_bei, null);
            } else {
                g.drawTexture(enter1, bg_x + map_xy[Data.this_guanka][0]-25*enter_bei,
                        bg_y + map_xy[Data.this_guanka][1] - 84*enter_bei, null, 0,
                        null, enter_bei, null);
            }
            // Fixed overlays are drawn after the map, so they stay on top and do not scroll.
            g.drawTexture(bg, 0, 0);
            g.drawTexture(ren, 0, 255);
            g.drawTexture(text, 0, 416);
            // Each button shows its pressed look while its flag is set between MouseDown and
            // MouseUp.
            if (boolreturn) {
                ret1.paint_gray(g, 0, 2, 1f);
            } else {
                ret1.paint(g);
            }
            if (boolgame) {
                game1.paint_gray(g, 0, 2, 1f);
            } else {
                game1.paint(g);
            }
            if (boolpk) {
                pk2.paint(g);
            } else {
                pk1.paint(g);
            }
            if (boolhuodong) {
                huodong2.paint(g);
            } else {
                huodong1.paint(g);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void MouseDown(int x, int y) {
        // Presses are ignored while one is already in progress. Controls are tested in the order
        // return, start, arrow, pk, huodong, stage nodes, and only the first hit sets its flag.
        if (boolup) {
            if (x > ret1.getX() && x < ret1.getX() + ret1.getW()
                    && y > ret1.getY() && y < ret1.getY() + ret1.getH()) {
                boolreturn = true;
            } else if (x > game1.getX() && x < game1.getX() + game1.getW()
                    && y > game1.getY() && y < game1.getY() + game1.getH()) {
                boolgame = true;
            } else if (x > bg_x + map_xy[Data.this_guanka][0] - 25 && x < bg_x + map_xy[Data.this_guanka][0] + 70
                    && y > bg_y + map_xy[Data.this_guanka][1] - 84
                    && y < bg_y + map_xy[Data.this_guanka][1]) {
                boolenter = true;
            } else if (x > pk1.getX() && x < pk1.getX() + pk1.getW()
                    && y > pk1.getY() && y < pk1.getY() + pk1.getH()) {
                boolpk = true;
            } else if (x > huodong1.getX()
                    && x < huodong1.getX() + huodong1.getW()
                    && y > huodong1.getY()
                    && y < huodong1.getY() + huodong1.getH()) {
                boolhuodong = true;
            } else {
                // Stage nodes are hit inside an 80-pixel square around the marker, and only
                // unlocked stages count. The loop does not stop early, so a later overlapping node
                // overrides an earlier one.
                for (int i = 0; i < 54; i++) {
                    switch (i % 3) {
                    case 2:
                        if (i <= Data.this_guanka) {
                            if (x > map_xy[i][0] + bg_x - 40
                                    && x < map_xy[i][0] + bg_x + 40
                                    && y > map_xy[i][1] - 40
                                    && y < map_xy[i][1] + 40) {
                                enter_index = i + 1;
                            }
                        }
                        break;
                    }
                }
            }
            // Every press starts a drag, whether or not it hit a control: it records x, stops
            // inertia and restarts the frame count used for fling speed.
            booldown = true;
            enter_x = x;
            boolup = false;
            hua_speed = 0;
            hua_suaijian = 0;
            hua_count = 1;
        }
    }

    @Override
    public void MouseUp(int x, int y) {
        // Only a press begun in MouseDown is finished here.
        if (booldown) {
            // A release is a tap only if x moved less than 10 pixels, and the control must be
            // under both the press and the release, so sliding off a button cancels it.
            if (Math.abs(x - enter_x) < 10) {
                if (boolreturn && x > ret1.getX()
                        && x < ret1.getX() + ret1.getW() && y > ret1.getY()
                        && y < ret1.getY() + ret1.getH()) {
                    // Leaves for display 2 and stops the select music.
                    MyCanvas.mc.setDisplay(2);
                    ALUtilSound.StartSound("enter0.ogg", 1.0f);
                    ALUtilSound.StopMediaSound();
                } else if (boolgame && x > game1.getX()
                        && x < game1.getX() + game1.getW() && y > game1.getY()
                        && y < game1.getY() + game1.getH()) {
                    // Stages 23, 35 and 47 are gated by hero level through boolInGame; if the
                    // check fails, a toast is shown and the screen stays.
                    if (Data.this_guanka == 23 || Data.this_guanka == 35
                            || Data.this_guanka == 47) {
                        if (boolInGame()) {
                            Data.play_guanka = Data.this_guanka;
                            MyCanvas.mc.setDisplay(7);
                        } else {
                            ALUtil.showToast(MyActivity.am,
                                    "英雄等级不足，噩梦深渊模式等你来挑战  ",
                                    Toast.LENGTH_LONG);
                        }
                    } else {
                        // Other stages start only while Data.booltongguan is false; otherwise a
                        // toast is shown.
                        if (Data.booltongguan) {
                            ALUtil.showToast(MyActivity.am,
                                    "你已通关，更多挑战在噩梦深渊！点击头像进入！",
                                    Toast.LENGTH_SHORT);
                        } else {
                            Data.play_guanka = Data.this_guanka;
                            MyCanvas.mc.setDisplay(7);
                        }
                    }

                    // The click sound and music stop run in every branch above, including the
                    // toast branches.
                    ALUtilSound.StartSound("enter0.ogg", 1.0f);
                    ALUtilSound.StopMediaSound();
                } else if (boolenter
                        && x > bg_x + map_xy[Data.this_guanka][0] - 25 && x < bg_x + map_xy[Data.this_guanka][0] + 70
                        && y > bg_y + map_xy[Data.this_guanka][1] - 84
                        && y < bg_y + map_xy[Data.this_guanka][1]) {
                    if (Data.this_guanka == 23 || Data.this_guanka == 35
                            || Data.this_guanka == 47) {
                        if (boolInGame()) {
                            Data.play_guanka = Data.this_guanka;
                            MyCanvas.mc.setDisplay(7);
                        } else {
                            ALUtil.showToast(MyActivity.am,
                                    "英雄等级不足，噩梦深渊模式等你来挑战  ",
                                    Toast.LENGTH_LONG);
                        }
                    } else {
                        // Unlike the start button, the arrow on stage 53 opens display 8 when
                        // booltongguan is set, instead of showing a toast.
                        Data.play_guanka = Data.this_guanka;
                        if (Data.booltongguan && Data.play_guanka == 53) {
                            MyCanvas.mc.setDisplay(8);
                        } else {
                            MyCanvas.mc.setDisplay(7);
                        }
                    }

                    ALUtilSound.StartSound("enter0.ogg", 1.0f);
                    ALUtilSound.StopMediaSound();
                } else if (boolpk && x > pk1.getX()
                        && x < pk1.getX() + pk1.getW() && y > pk1.getY()
                        && y < pk1.getY() + pk1.getH()) {
                    // pk and huodong only play the click and show a toast, and the music keeps
                    // playing.
                    ALUtilSound.StartSound("enter0.ogg", 1.0f);
                    ALUtil.showToast(MyActivity.am, "暂未开启，敬请期待！！",
                            Toast.LENGTH_SHORT);
                } else if (boolhuodong && x > huodong1.getX()
                        && x < huodong1.getX() + huodong1.getW()
                        && y > huodong1.getY()
                        && y < huodong1.getY() + huodong1.getH()) {
                    ALUtilSound.StartSound("enter0.ogg", 1.0f);
                    ALUtil.showToast(MyActivity.am, "暂未开启，敬请期待！！",
                            Toast.LENGTH_SHORT);
                } else {
                    // A stage tap needs the same node under the press and the release, and
                    // play_guanka takes the tapped stage. The current stage follows the arrow's
                    // rules, a past boss stage (i % 6 == 5) opens display 8, and any other past
                    // stage opens display 7.
                    for (int i = 0; i < 54; i++) {
                        switch (i % 3) {
                        case 2:
                            if (enter_index == i + 1 && i <= Data.this_guanka
                                    && (x > map_xy[i][0] + bg_x - 40)
                                    && x < map_xy[i][0] + bg_x + 40
                                    && y > map_xy[i][1] - 40
                                    && (y < map_xy[i][1] + 40)) {
                                Data.play_guanka = i;
                                if (Data.play_guanka == Data.this_guanka) {
                                    if (Data.this_guanka == 23
                                            || Data.this_guanka == 35
                                            || Data.this_guanka == 47) {
                                        if (boolInGame()) {
                                            Data.play_guanka = Data.this_guanka;
                                            MyCanvas.mc.setDisplay(7);
                                        } else {
                                            ALUtil.showToast(MyActivity.am,
                                                    "英雄等级不足，噩梦深渊模式等你来挑战  ",
                                                    Toast.LENGTH_LONG);
                                        }
                                    } else {
                                        Data.play_guanka = Data.this_guanka;
                                        if (Data.booltongguan
                                                && Data.play_guanka == 53) {
                                            MyCanvas.mc.setDisplay(8);
                                        } else {
                                            MyCanvas.mc.setDisplay(7);
                                        }
                                    }
                                } else if (i % 6 == 5) {
                                    MyCanvas.mc.setDisplay(8);
                                } else {
                                    MyCanvas.mc.setDisplay(7);
                                }
                                ALUtilSound.StartSound("enter0.ogg", 1.0f);
                                ALUtilSound.StopMediaSound();
                            }
                            break;
                        }
                    }
                }
            }
            // A release that did not start on a control becomes a fling: twice the x distance
            // divided by the frames held, in integer math, capped at ±35. For example, 100 pixels
            // over 10 frames gives 200 / 10 = 20, and 300 pixels over 2 frames gives 300, clamped
            // to 35. Small moves that counted as taps also pass through here and give small
            // speeds.
            if (booldown && !boolenter && !boolgame && !boolreturn && !boolhuodong && !boolpk) {
                hua_speed = (x - enter_x) * 2 / hua_count;
                if (hua_speed > 35) {
                    hua_speed = 35;
                } else if (hua_speed < -35) {
                    hua_speed = -35;
                }
                // The deceleration takes the opposite sign so that logic brings the speed back to
                // 0. For a zero speed, 1.2 is chosen and logic clamps the speed straight back to
                // 0.
                if (hua_speed > 0) {
                    hua_suaijian = -1.2f;
                } else {
                    hua_suaijian = 1.2f;
                }
            }
            // Clears every press flag and marks the finger up, so logic resumes inertia; mapx
            // becomes the anchor for the next drag.
            booldown = false;
            mapx = bg_x;
            boolup = true;
            boolenter = false;
            boolgame = false;
            boolreturn = false;
            boolhuodong = false;
            boolpk = false;
            enter_index = 0;
        }
    }
    /**
     * Level gate for the current stage: 23 needs hero level 25, 35 needs 35 and 47 needs 45, and
     * any other stage returns false. The local boolok hides the field of the same name.
     */
    public boolean boolInGame() {
        boolean boolok = false;
        if (Data.this_guanka == 23 && Data.HERO_LV >= 25) {
            boolok = true;
        } else if (Data.this_guanka == 35 && Data.HERO_LV >= 35) {
            boolok = true;
        } else if (Data.this_guanka == 47 && Data.HERO_LV >= 45) {
            boolok = true;
        }
        return boolok;
    }
    @Override
    public void MouseMove(int x, int y) {
        // The map moves by the distance from the press. mapx stays fixed during a press because
        // logic updates it only while boolup is set. With mapx -800, a press at 400 and the finger
        // at 300, bg_x becomes -900. Presses that began on a control do not scroll.
        if (booldown) {
            if (!boolup && !boolenter && !boolgame && !boolreturn && !boolhuodong && !boolpk) {
                bg_x = x - (enter_x - mapx);
                if (bg_x < max_len)
                    bg_x = max_len;
                else if (bg_x > 0)
                    bg_x = 0;
            }
        }
    }
}
