/*
 * Drives the player character's sprite. The constructor loads the body, weapon and skill sprite
 * sheets. logic() runs once per tick: it advances the frame counter index and steps the action
 * state machine. paint(GLEx) draws the current frame by clipping to one frame's width and shifting
 * the whole sheet left behind the clip. The current action is kept in the static Hero_states and
 * the hit points in the static hero_chp, so other code reads and writes them directly, and
 * constructing a Hero resets both. setHero_states starts an action, logic() returns finished
 * attacks and skills to state 0 by itself, and pointnull() disposes the textures, so it must be
 * the last call on an instance.
 */
package MyGame.Npc;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataString;

import com.miriza.ruigame.MyCanvas;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/**
 * 英雄类
 * 
 */
public class Hero {
	
	/**
	 * Current action, shared by every instance. paint uses it to pick sheets: 0 draws the stay
	 * sheets, 1 and 14 the run sheets, 2 and 7 hit1, 3, 6, 8 and 13 hit2, 4 beihit, 5 die, and 9
	 * to 12 the skill sheets in slots 0 to 3. Once it is 5, setHero_states refuses every change.
	 */
	public static int Hero_states = 0;
	/**
	 * Reset to Data.HERO_AHP by the constructor and set to 0 on entering state 5. Regeneration in
	 * logic() caps it at Data.HERO_AHP.
	 */
	public static float hero_chp;          //当前玩家血量
	
	/**
	 * Ticks since the current action started, raised by one on each logic() call. paint divides it
	 * by 4, 2 or 3 depending on the state, so each sheet frame stays on screen for that many
	 * ticks.
	 */
	private int index;					//英雄状态索引
	/**
	 * Wing step from 0 to 14. paint divides it by 3 to pick one of five 138-pixel wing frames.
	 */
	private int chibang_index;
	/**
	 * Moves by chibang_alp_speed on each painted frame and reverses direction once it leaves the
	 * range 100 to 255.
	 */
	private int chibang_alp;//翅膀透明度
	private int chibang_alp_speed = 5;
	/**
	 * Ticks spent with Data.boolemo on. At 451 the effect ends, and wings are drawn only after 30
	 * ticks.
	 */
	private int emo_index;
    private LTexture chibangl;
    private LTexture chibangr;
   /**
    * Slots 0 to 3 hold the skills whose ids are 8 to 11 in Data.jineng_xuanzhong. A width is a
    * sheet's width divided by its frame count.
    */
   private int []jineng_len = new int[4];//技能的长度
   private int []jineng_w = new int[4];//技能的宽度
   private int []jineng_h = new int[4];//技能的高度
   /**
    * Countdown refreshed from Data.superTime by setHp. Regeneration is blocked while it is above
    * zero.
    */
   public int superTime = 0;
   /**
    * Counts the ticks that state 4 holds index at 0 before its animation goes on.
    */
   private int beihit_count;
    
	/**
	 * Completed idle loops. The 18th plays an idle sound and starts the count again.
	 */
	private int wuliao_count;
	private int ran_len;
	
    /**
     * Counter shared by the attack, hit and skill states to time holds and repeats.
     * hero_states_init clears it, so a change of state never carries a partial count over.
     */
    private int hit_count;
	/**
	 * Screen x, kept between 120 and 570 by setX. logic() publishes Data.HeroX from it.
	 */
	private float x;
	private int y;
	
	/**
	 * Ticks the shield has been active. It is set to -1 when the shield times out.
	 */
	private int fanghu_index;
	/**
	 * True during a 3-tick blink in state 0, while paint draws the stay3 sheet.
	 */
	private boolean bool_zhayan;
	private int zhayan_count;
	/**
	 * When set, the idle pose is drawn from stay4 instead of huang.
	 */
	private boolean bool_lookme;
	private boolean boolfanghu;

	/**
	 * Marks the second phase of states 2, 7 and 10: the pull-back after the strike in 2 and 7, and
	 * the reverse playback in 10.
	 */
	private boolean boolhuishou;
	/**
	 * Gate for entering state 4. Entering clears it, and only the constructor or the end of states
	 * 2, 3 and 6 to 13 sets it again.
	 */
	private boolean boolbeihit;
	/**
	 * When true, the run, the shadow offset and the wings use the mirrored textures and offsets.
	 */
	private boolean booll;
	 
	/**
	 * Random target that the idle blink check compares against index. It is redrawn after each
	 * blink.
	 */
	private int ran = ALUtil.getRandomNumber(0, 4);


	/**
	 * Both are raised once per tick and only read or set from outside. The end of most attack and
	 * skill states sets hero_time1 to 20.
	 */
	private int hero_time1;//两次攻击之间的时间一
	private int hero_time2;//两次攻击之间的时间二
	
	private LTexture []img_jineng = new LTexture[4];//使用超杀的时候图片
	
	/*****************影子*********************/
	private LTexture yinying;
	
	/*****************跑步******************/
	private LTexture paor;
	private LTexture bing1r;
	private LTexture paol;
	private LTexture bing1l;
	/*****************站立******************/
	private LTexture huang;
	private LTexture huang_bing;
	private LTexture stay3;
	private LTexture stay4;
	/*****************攻击一******************/
	private LTexture hit1;
	private LTexture hit1_bing;
	/*****************攻击二******************/
	private LTexture hit2;
	private LTexture hit2_bing;
	/*****************被击******************/
	private LTexture beihit;
	private LTexture beihit_bing;
	/*****************死亡******************/
	private LTexture die;
	private LTexture die_bing;
	
	/**
	 * Frames per body and weapon sheet. Every per-frame width below is the sheet width divided by
	 * these counts, so a count must match the image.
	 */
	private int pao_len;
	private int huang_len;
	private int hit_len1;
	private int hit_len2;
	private int beihit_len;
	private int die_len;
	/*****************宽度和高度******************/
	private int w1, h1, pao_bingw, pao_bingh;
	private int w2, h2, huang_bingw, huang_bingh;
	private int w3, h3, hit1_bingw, hit1_bingh;
	private int w4, h4, hit2_bingw, hit2_bingh;
	private int w5, h5, beihit_bingw, beihit_bingh;
	private int w6, h6, die_bingw, die_bingh;
	
	public boolean isBoolhuishou() {
		return boolhuishou;
	}

	/**
	 * Loads every sheet, so Data.BINGQI_INDEX and Data.jineng_xuanzhong must be set before
	 * construction. The caller passes in the shadow texture, and pointnull drops it without
	 * disposing it.
	 */
	public Hero(LTexture yinying) {
		this.yinying = yinying;
		/*****************跑步******************/
		paor = new LTexture("assets/game/hero/run.png");
		// The weapon sheet file is chosen by Data.BINGQI_INDEX. Suffixes (1) to (6) match the run,
		// stand, hit1, hit2, beihit and die bodies.
		bing1r = new LTexture("assets/game/hero/jian"+Data.BINGQI_INDEX+" (1).png");
		// Horizontally mirrored sheets for facing the other way. Because mirroring also reverses
		// the frame order, paint indexes these sheets from the end.
		paol= paor.flip(true, false);
		bing1l = bing1r.flip(true, false);
		/*****************站立******************/
		huang = new LTexture("assets/game/hero/stay.png");
		huang_bing = new LTexture("assets/game/hero/jian"+Data.BINGQI_INDEX+" (2).png");
		stay3 = new LTexture("assets/game/hero/stay3.png");
		stay4 = new LTexture("assets/game/hero/stay4.png");
		/*****************攻击一******************/
		hit1 = new LTexture("assets/game/hero/hit1.png");
		hit1_bing = new LTexture("assets/game/hero/jian"+Data.BINGQI_INDEX+" (3).png");
		/*****************攻击二******************/
		hit2 = new LTexture("assets/game/hero/hit2.png");
		hit2_bing = new LTexture("assets/game/hero/jian"+Data.BINGQI_INDEX+" (4).png");
		/*****************被击******************/
		beihit = new LTexture("assets/game/hero/beihit.png");
		beihit_bing = new LTexture("assets/game/hero/jian"+Data.BINGQI_INDEX+" (5).png");
		/*****************死亡******************/
		die = new LTexture("assets/game/hero/die.png");
		die_bing = new LTexture("assets/game/hero/jian"+Data.BINGQI_INDEX+" (6).png");
		
		pao_len = 17;
		huang_len = 8;
		hit_len1 = 7;
		hit_len2 = 7;
		beihit_len = 3;
		die_len = 11;
		
		// Per-frame width, for example a 1700-pixel run sheet over 17 frames gives 100.
		w1 = paor.getWidth()/pao_len;
		h1 = paor.getHeight();
		pao_bingw = bing1r.getWidth()/pao_len;
		pao_bingh = bing1r.getHeight();
		
		w2 = huang.getWidth()/huang_len;
		h2 = huang.getHeight();
		huang_bingw = huang_bing.getWidth()/huang_len;
		huang_bingh = huang_bing.getHeight();
		
		w3 = hit1.getWidth()/hit_len1;
		h3 = hit1.getHeight();
		hit1_bingw = hit1_bing.getWidth()/hit_len1;
		hit1_bingh = hit1_bing.getHeight();
		
		w4 = hit2.getWidth()/hit_len2;
		h4 = hit2.getHeight();
		hit2_bingw = hit2_bing.getWidth()/hit_len2;
		hit2_bingh = hit2_bing.getHeight();
		
		w5 = beihit.getWidth()/beihit_len;
		h5 = beihit.getHeight();
		beihit_bingw = beihit_bing.getWidth()/beihit_len;
		beihit_bingh = beihit_bing.getHeight();
		
		w6 = die.getWidth()/die_len;
		h6 = die.getHeight();
		die_bingw = die_bing.getWidth()/die_len;
		die_bingh = die_bing.getHeight();
		
		Hero_states = 0;
		
		// Skill sheets are loaded before the hit points are set. States 9 to 12 draw slots 0 to 3,
		// so they rely on the matching skill having been loaded here.
		init_herojineng();
		
		hero_chp = Data.HERO_AHP;
		
    	// Lets the first incoming hit start state 4.
    	boolbeihit = true;
    	
    	Data.startHeroHp = Data.HERO_AHP;
		
		
	}
	
	/**
	 * 获取主人物的索引
	 * 
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * 设置主人物的索引
	 * 
	 * @param index
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	public int getHit_count() {
		return hit_count;
	}

	public void setHit_count(int hit_count) {
		this.hit_count = hit_count;
	}

	/**
	 * 获取防护索引
	 */
	public int getFanghu_index() {
		return fanghu_index;
	}
	
	/**
	 * 设置防护索引
	 * 
	 * @param fanghu_index
	 */
	public void setFanghu_index(int fanghu_index) {
		this.fanghu_index = fanghu_index;
	}

	/**
	 * 获取防护boolean值
	 */
	public boolean isBoolfanghu() {
		return boolfanghu;
	}
	
	/**
	 * 设置防护boolean值
	 * @param boolfanghu
	 */
	public void setBoolfanghu(boolean boolfanghu) {
		this.boolfanghu = boolfanghu;
	}

	public boolean isBooll() {
		return booll;
	}

	public void setBooll(boolean booll) {
		this.booll = booll;
	}
	
	/**
	 * 设置玩家的血量和状态
	 * 
	 * @param hp
	 * @param states
	 */
	public void setHp(int hp, int states) {
		// Also reloads superTime, which restarts the countdown that blocks regeneration.
		hero_chp = hp;
		Hero_states = states;
		superTime = Data.superTime;
	}
	
	/**
	 * 初始化玩家技能
	 * 
	 */
	public void init_herojineng() {
		
		// Maps each selected skill id 8 to 11 to slot 0 to 3 and ignores any other id. A repeated
		// id loads its sheet again. continue inside the switch just moves on to the next id.
		int pp = Data.jineng_xuanzhong.length;
		
		for (int i = 0; i < pp; i++) {
			switch(Data.jineng_xuanzhong[i]) {
				case 8:
					img_jineng[0] = new LTexture("assets/game/hero/jineng4/jineng.png");
					jineng_len[0] = 9;
					
					chibangl = new LTexture ("assets/game/hero/jineng4/jineng1.png");
					chibangr = chibangl.flip(true, false);
					
					jineng_w[0] = img_jineng[0].getWidth()/jineng_len[0];
					jineng_h[0] = img_jineng[0].getHeight();
					
					// Only skill 8 brings the wing textures, which paint shows while Data.boolemo
					// runs.
					chibang_alp = 100;
					continue;
				case 9:
					img_jineng[1] = new LTexture("assets/game/hero/jineng5/jineng.png");
					jineng_len[1] = 8;
					
					jineng_w[1] = img_jineng[1].getWidth()/jineng_len[1];
					jineng_h[1] = img_jineng[1].getHeight();
					
					continue;
				case 10:
					img_jineng[2] = new LTexture("assets/game/hero/jineng6/jineng.png");
					jineng_len[2] = 5;
					
					jineng_w[2] = img_jineng[2].getWidth()/jineng_len[2];
					jineng_h[2] = img_jineng[2].getHeight();
					
					continue;
				case 11:
					img_jineng[3] = new LTexture("assets/game/hero/jineng7/jineng.png");
					jineng_len[3] = 10;
					
					jineng_w[3] = img_jineng[3].getWidth()/jineng_len[3];
					jineng_h[3] = img_jineng[3].getHeight();
					
					continue;
			}
		}
		
	}
	
	/**
	 * 空出空间
	 * 
	 */
	public void pointnull() {
		
		// Disposes every texture this object created, then nulls the fields, so no later logic()
		// or paint() can run.
		yinying = null;
		paor.dispose();
	    paor = null;
	    
	    bing1r.dispose();
	    bing1r = null;
	    paol.dispose();
	    paol =null;
	    bing1l.dispose();
	    bing1l = null;
	    
	    huang.dispose();
	    huang = null;
	    huang_bing.dispose();
	    huang_bing = null;
	    stay3.dispose();
	    stay3 = null;
	    stay4.dispose();
	    stay4 = null;
	    
	    hit1.dispose();
	    hit1 = null;
	    hit1_bing.dispose();
	    hit1_bing = null;
	    
	    hit2.dispose();
	    hit2 = null;
	    hit2_bing.dispose();
	    hit2_bing = null;
	    
	    beihit.dispose();
	    beihit = null;
	    beihit_bing.dispose();
	    beihit_bing = null;
	    
	    die.dispose();
	    die = null;
	    die_bing.dispose();
	    die_bing = null;
	    
	    // Repeats the constructor's skill switch, so Data.jineng_xuanzhong must hold the same ids
	    // it held at construction.
	    for (int i = 0; i < Data.jineng_xuanzhong.length; i++) {
			switch(Data.jineng_xuanzhong[i]) {
				case 8:
					img_jineng[0].dispose();
					img_jineng[0] = null;
					
					chibangl.dispose();
					chibangl = null;
					chibangr.dispose();
					chibangr = null;
					
					continue;
				case 9:
					img_jineng[1].dispose();
					img_jineng[1] = null;
					
					continue;
				case 10:
					img_jineng[2].dispose();
					img_jineng[2] = null;
					
					continue;
				case 11:
					img_jineng[3].dispose();
					img_jineng[3] = null;
					
					continue;
			}
		}
	    
	    img_jineng = null;
	}
	
	public int getRan_len() {
		return ran_len;
	}

	public void setRan_len(int ran_len) {
		this.ran_len = ran_len;
	}
	
	/**
	 * 英雄逻辑
	 * 
	 */
	public void logic() {
		if (superTime > 0) {
			superTime--;
		}
		
		// World x of the hero: the map offset plus the screen x plus a fixed 70.
		Data.HeroX = Data.mapx + x + 70;

		index++;
		
		hero_time1++;
		hero_time2++;
		
		if (boolfanghu) {
			
			fanghu_index++;
			
			// The shield lasts the skill-8 attribute times 45 ticks, for example 3 gives 135
			// ticks.
			if (fanghu_index > DataString.jineng_ok_shuxing[8][1]*45) {
				fanghu_index = -1;
				boolfanghu = false;
			}
			
		}
		
		if (Data.boolemo) {
			
			emo_index++;
			if (emo_index > 450) {
				emo_index = 0;
				Data.boolemo = false;
				// Divides out the boost that skill 7 applied. For example, a 20 percent attribute
				// turns an attack of 120 back into 100, truncated to int.
				Data.HERO_ATTACK1 = (int) (Data.HERO_ATTACK1/(1+DataString.jineng_ok_shuxing[7][1]/100f));
				Data.HERO_ATTACK2 = (int) (Data.HERO_ATTACK2/(1+DataString.jineng_ok_shuxing[7][1]/100f));
				ALUtil.setHeroAttack();
			}
			
			chibang_index++;
			// Fifteen steps, painted as five frames of three ticks each.
			if (chibang_index > 14) {
				chibang_index = 0;
			}
			//监听血量回复
			if (emo_index%22 == 0 && Hero_states != 5 && superTime <= 0) {
				// Runs on every 22nd tick of the effect, while the hero is not in state 5 and
				// superTime is spent. It adds the skill-7 amount, capped at the maximum.
				hero_chp += DataString.jineng_ok_shuxing[7][0];
				if (hero_chp > Data.HERO_AHP) {
					hero_chp = Data.HERO_AHP;
				}
			}
			
		}
		
        switch (Hero_states) {
			case 0:
				// One idle loop is 8 frames times 4 ticks, which is 32 ticks, after which index
				// restarts.
				if (index > this.huang_len*4-1) {
					index = 0;
					wuliao_count++;
					if (wuliao_count > 17) {
						// A coin flip picks the fixed idle sound or one of the numbered random
						// ones.
						if (ALUtil.getRandomNumber(0, 2) == 1) {
							ALUtilSound.StartHeroSound("wuliao.ogg", 1);
						} else {
							ALUtilSound.StartHeroSound("gamesuiji ("+ALUtil.getRandomNumber(1, 8)+").ogg", 1);
						}
					
						wuliao_count = 0;
					}
				}
				
				// Starts a blink when ran matches index, or 3 minus index if the hero is not
				// looking, and a second random draw passes.
				if(!bool_zhayan) {
					if (bool_lookme) {
						int ran1 = ALUtil.getRandomNumber(3, 7);
						if(ran == index && ran1 > 4) {
							bool_zhayan = true;
							ran = ALUtil.getRandomNumber(0, 4);
						}
					} else {
						int ran1 = ALUtil.getRandomNumber(3, 7);
						if(ran == 3-index && ran1 == 3) {
							bool_zhayan = true;
							ran = ALUtil.getRandomNumber(0, 4);
						}
					}
					
				} else {
					zhayan_count++;
					// A blink ends after 3 ticks. A hero that was looking always stops looking,
					// and one that was not looking starts looking on a random draw.
					if (zhayan_count > 2) {
						zhayan_count = 0;
						bool_zhayan = false;
						if (bool_lookme) {
							bool_lookme = !bool_lookme?true:false;	
						} else {
							if (ALUtil.getRandomNumber(2, 7) > 4) {
								bool_lookme = !bool_lookme?true:false;	
							}
						}
					}
				}
				
				break;
			case 1:
			case 14:
				// The run sheet advances one frame per tick.
				if (index > this.pao_len-1) {
					index = 0;
				}
				break;
			case 2:
				
				if (!boolhuishou) {
					// Holds the strike near index 10: each tick's increment is undone until
					// hit_count passes 11, about 12 ticks. paint shows index 9, that is frame 4,
					// during the hold.
					if (index == (hit_len1-2)*2) {
						hit_count++;
						if (hit_count > 11) {
							hit_count = 0;
						} else {
							index--;
						}
					} 
					// Past the last index, 13, the pull-back phase starts with index pinned there.
					if (index > this.hit_len1*2-1) {
						index = this.hit_len1*2-1;
						boolhuishou = true;
					}
				} else {
					// Pull-back timeline: hit_count 1 to 7 keep index at 13, 8 jumps it to 7, and
					// 9 to 16 step it back 2 net per tick, floored at 0. After that the hero
					// returns to idle and can be hit again.
					hit_count++;
					if (hit_count > 8 && hit_count <= 16) {
						index = index-3;
						if (index < 0) {
							index = 0;
						}
					} else if (hit_count > 16){
						index = 0;
						Hero_states = 0;
						hit_count = 0;
						boolbeihit = true;
						boolhuishou = false;
					} else if (hit_count == 8) {
						index = 7;
					} else {
						index = this.hit_len1*2-1;
					}
				}
				
				break;
			case 3:
				
				// The hit2 sheet plays over 14 ticks, then holds its last frame for 13 more before
				// returning to idle.
				if (index > this.hit_len2*2-1) {
					index = this.hit_len2*2-1;
					hit_count++;
					if (hit_count > 12) {
						index = 0;
						Hero_states = 0;
						hit_count = 0;
						
						boolbeihit = true;
						
						hero_time1 = 20;
					}
				}
				
				break;
			case 4:
				
				// Holds index at 0 for 16 ticks, since the increment at index 1 is undone until
				// beihit_count passes 15. The clip then plays to 5 and returns to idle without
				// reopening boolbeihit.
				if (index == 1) {
					beihit_count++;
					if (beihit_count > 15) {
						beihit_count = 0;
					} else {
						index--;
					}
				}
				if (index > this.beihit_len*2-1) {
					
					index = this.beihit_len*2-1;
					Hero_states = 0;
					
					index = 0;
					
				}
				
				break;
			case 5:
				
				// The death clip stops on its last index, 21. On level 54 it opens dialogue 1
				// until Data.bool_duihua[1] is set.
				if (index > this.die_len*2-1) {
					
					index = this.die_len*2-1;
					if (Data.play_guanka == 54 && !Data.bool_duihua[1]) {
						MyCanvas.mc.set_duihua(1);
					}
				}
				
				// Set on every tick in state 5 unless Data.xinshou holds.
				if (!Data.xinshou) {
					Data.bool_herodie = true;
				}
				
				break;
			case 6:
				
				if (index > this.hit_len2*2-1) {
					index = this.hit_len2*2-1;
					hit_count++;
					if (hit_count > 12) {
						index = 0;
						Hero_states = 0;
						hit_count = 0;
						
						boolbeihit = true;
						
						hero_time1 = 20;
					}
				}
				break;
				
			case 7:
				
				if (!boolhuishou) {
					// Same two-phase strike as state 2, but the hold runs about 16 ticks and a
					// sound plays when the strike ends.
					if (index == (hit_len1-2)*2) {
						hit_count++;
						if (hit_count > 15) {
							hit_count = 0;
						} else {
							index--;
						}
					}
					if (index > this.hit_len1*2-1) {
						index = this.hit_len1*2-1;
						boolhuishou = true;
						
						ALUtilSound.StartHeroSound("jineng2x.ogg", 1);
					}
				} else {
					hit_count++;
					if (hit_count > 8 && hit_count <= 16) {
						index = index-3;
						if (index < 0) {
							index = 0;
						}
					} else if (hit_count > 16){
						index = 0;
						Hero_states = 0;
						hit_count = 0;
						boolbeihit = true;
						boolhuishou = false;
					} else if (hit_count == 8) {
						index = 7;
					} else {
						index = this.hit_len1*2-1;
					}
				}
				
				break;	
			case 8:
				
				if (index > this.hit_len2*2-1) {
					index = this.hit_len2*2-1;
					hit_count++;
					if (hit_count > 12) {
						index = 0;
						Hero_states = 0;
						hit_count = 0;
						
						boolbeihit = true;
						
						hero_time1 = 20;
					}
				}
				
				break;
			case 9:
				// Loops index from 12 back to 6 three times. Those three loops raise hit_count to
				// 3, so the final hold lasts 20 ticks (3 rising past 22), and the wing alpha is
				// reset at the end.
				if (index > 11 && hit_count < 3) {
					index = 6;
					hit_count++;
				}
				if (index > this.jineng_len[0]*2-1) {
					index = this.jineng_len[0]*2-1;
					hit_count++;
					if (hit_count > 22) {
						index = 0;
						Hero_states = 0;
						hit_count = 0;
						
						boolbeihit = true;
						
						chibang_alp = 100;
						hero_time1 = 20;
					}
				}
				
				break;
			case 10:
				// Reverse playback removes 3 per tick, 2 net after the increment. At 0 each tick
				// raises hit_count from 10, so the state ends after 6 ticks there.
				if (boolhuishou) {
					
					index = index-3;
					if (index < 0) {
						index = 0;
						
						hit_count++;
						if (hit_count > 15) {
							index = 0;
							Hero_states = 0;
							hit_count = 0;
							
							boolbeihit = true;
							
							hero_time1 = 20;
							
							boolhuishou = false;
						}
						
					}
					
				} else {
					// Forward playback runs at 3 ticks per frame up to index 23, then holds for 10
					// ticks before reversing.
					if (index > this.jineng_len[1]*3-1) {
						
						index = this.jineng_len[1]*3-1;
						hit_count++;
						if (hit_count > 9) {
							boolhuishou = true;
						}
					} 
				}
				break;
			case 11:
				// A 10-tick loop that restarts at 0 and ends after its 11th pass.
				if (index > this.jineng_len[2]*2-1) {
					index = 0;
					hit_count++;
					if (hit_count > 10) {
						index = 0;
						Hero_states = 0;
						hit_count = 0;
						
						boolbeihit = true;
						
						hero_time1 = 20;
					}
				}
				
				break;
			case 12:
				// Plays at 3 ticks per frame to index 29, then holds the last frame for 71 ticks.
				if (index > this.jineng_len[3]*3-1) {
					index = this.jineng_len[3]*3-1;
					hit_count++;
					if (hit_count > 70) {
						index = 0;
						Hero_states = 0;
						hit_count = 0;
						
						boolbeihit = true;
						
						hero_time1 = 20;
					}
				}
				
				break;
			case 13:
				
				// Same as state 3, but the final frame is held for 26 ticks.
				if (index > this.hit_len2*2-1) {
					index = this.hit_len2*2-1;
					hit_count++;
					if (hit_count > 25) {
						index = 0;
						Hero_states = 0;
						hit_count = 0;
						
						boolbeihit = true;
						
						hero_time1 = 20;
					}
				}
				
				break;
		}
        
	}
	
	/**
	 * 英雄绘制
	 * 
	 * @param g
	 */
	public void paint(GLEx g) {
		
		// Sprites are drawn in blend mode 8, and mode 1 is restored at the end.
		g.setBlendMode(8);
		
		if (emo_index > 30) {
			chibang_alp += chibang_alp_speed;
			if (chibang_alp > 255 || chibang_alp < 100) {
				chibang_alp_speed = -chibang_alp_speed;
			}
			
			g.setAlphaValue(chibang_alp);
			if (booll && Hero_states != 9) {
				g.setClip((int)(x + 40), 0, 138, 480);
				// Shows wing frame chibang_index / 3 through a 138-pixel clip. For example, step 7
				// gives frame 2 and shifts the strip 276 pixels left.
				g.drawTexture(chibangr, x - chibang_index/3*138 + 40, y-140);
				// Each clip is reset to the full 800 by 480 area so later drawing is not cut off.
				g.setClip(0, 0, 800, 480);
			} else {
				g.setClip((int)(x - 60), 0, 138, 480);
				g.drawTexture(chibangl, x - chibang_index/3*138 - 60, y-140); 	
				g.setClip(0, 0, 800, 480);
			}
			g.setAlphaValue(255);
		}
		
		switch (Hero_states) {
			case 0:
				g.drawTexture(yinying, 30+x, y-8, null, 0, null, 0.7f, null);
				// Clips to one frame at x and shifts the sheet left by frame times width. For
				// example, idle index 13 gives frame 3 and the sheet is drawn at x - 3 * w2.
				g.setClip((int)x, 0, this.w2, 480);
				if (bool_zhayan) {
					g.drawTexture(stay3, x-(index>>2)*w2, y-h2);
				} else if (bool_lookme) {
					g.drawTexture(stay4, x-(index>>2)*w2, y-h2);
				} else {
					g.drawTexture(huang, x-(index>>2)*w2, y-h2);
				}
				g.setClip((int)(x+12), 0, huang_bingw, 480);
				g.drawTexture(huang_bing, x-(index>>2)*huang_bingw+11, y-huang_bingh-4); 
				g.setClip(0, 0, 800, 480);
				break;
			case 1:
				if (booll) {
					g.drawTexture(yinying, 48+x, y-8, null, 0, null, 0.7f, null);
				} else {
					g.drawTexture(yinying, 10+x, y-8, null, 0, null, 0.7f, null);
				}
				
				if (booll) {
					g.setClip((int)(x+10), 0, w1, 480);
					// The mirrored sheet stores frames in reverse, so index 0 draws frame 16.
					g.drawTexture(paol, x-(this.pao_len-1-index)*w1+10, y-h1);
					g.setClip((int)(x-15), 0, pao_bingw, 480);
					g.drawTexture(bing1l, x-(this.pao_len-1-index)*pao_bingw-15, y-pao_bingh-20);
				} else {
					g.setClip((int)(x-10), 0, w1, 480);
					g.drawTexture(paor, x-index*w1-10, y-h1);
					g.setClip((int)(x+15), 0, pao_bingw, 480);
					g.drawTexture(bing1r, x-index*pao_bingw+15, y-pao_bingh-20);
				}
				g.setClip(0, 0, 800, 480);
				break;
			case 2:
				g.drawTexture(yinying, 30+x, y-8, null, 0, null, 0.7f, null);
				g.setClip((int)(x-8), 0, this.w3, 480);
				g.drawTexture(hit1, x-8-(index>>1)*w3, y-h3);
				g.setClip((int)(x+13), 0, hit1_bingw, 480);
				g.drawTexture(hit1_bing, x-(index>>1)*hit1_bingw+13, y-hit1_bingh+10); 
				g.setClip(0, 0, 800, 480);
				break;
			case 3:
				g.drawTexture(yinying, 33+x, y-8, null, 0, null, 0.7f, null);
				g.setClip((int)x, 0, this.w4, 480);
				g.drawTexture(hit2, x-(index>>1)*w4, y-h4);
				g.setClip((int)(x-7), 0, hit2_bingw, 480);
				g.drawTexture(hit2_bing, x-(index>>1)*hit2_bingw-7, y-hit2_bingh-5); 
				g.setClip(0, 0, 800, 480);
				break;
			case 4:
				g.drawTexture(yinying, 32+x, y-8, null, 0, null, 0.7f, null);
				g.setClip((int)(x-25), 0, this.w5, 480);
				g.drawTexture(beihit, x-(index>>1)*w5-25, y-h5);
				g.setClip((int)(x-13), 0, beihit_bingw, 480);
				g.drawTexture(beihit_bing, x-(index>>1)*beihit_bingw-13, y-beihit_bingh+15); 
				g.setClip(0, 0, 800, 480);
				break;
			case 5:
				// On the held last index, frame 10 is drawn explicitly.
				if (index == this.die_len*2-1) {
					g.setClip((int)(x-110), 0, this.w6, 480);
					g.drawTexture(die, x-(this.die_len-1)*w6-110, y-h6);
					g.setClip((int)(x+10), 0, die_bingw, 480);
					g.drawTexture(die_bing, x-(this.die_len-1)*die_bingw+10, y-die_bingh+20); 
					g.setClip(0, 0, 800, 480);
				} else {
					g.setClip((int)(x-110), 0, this.w6, 480);
					g.drawTexture(die, x-(index>>1)*w6-110, y-h6);
					g.setClip((int)(x+10), 0, die_bingw, 480);
					g.drawTexture(die_bing, x-(index>>1)*die_bingw+10, y-die_bingh+20); 
					g.setClip(0, 0, 800, 480);
				}
				break;
				
			case 6:
				g.drawTexture(yinying, 35+x, y-8, null, 0, null, 0.7f, null);
				g.setClip((int)x, 0, this.w4, 480);
				g.drawTexture(hit2, x-(index>>1)*w4, y-h4);
				g.setClip((int)(x-7), 0, hit2_bingw, 480);
				g.drawTexture(hit2_bing, x-(index>>1)*hit2_bingw-7, y-hit2_bingh-5); 
				g.setClip(0, 0, 800, 480);
				break;
				
			case 7:
				g.drawTexture(yinying, 28+x, y-8, null, 0, null, 0.7f, null);
				g.setClip((int)(x-10), 0, this.w3, 480);
				g.drawTexture(hit1, x-10-(index>>1)*w3, y-h3);
				g.setClip((int)(x+10), 0, hit1_bingw, 480);
				g.drawTexture(hit1_bing, x-(index>>1)*hit1_bingw+10, y-hit1_bingh+10); 
				g.setClip(0, 0, 800, 480);
				break;
			case 8:
				g.drawTexture(yinying, 35+x, y-8, null, 0, null, 0.7f, null);
				g.setClip((int)x, 0, this.w4, 480);
				g.drawTexture(hit2, x-(index>>1)*w4, y-h4);
				g.setClip((int)(x-7), 0, hit2_bingw, 480);
				g.drawTexture(hit2_bing, x-(index>>1)*hit2_bingw-7, y-hit2_bingh-5); 
				g.setClip(0, 0, 800, 480);
				break;
			case 9:
				g.drawTexture(yinying, 30+x, y-8, null, 0, null, 0.7f, null);
				g.setClip((int)x, 0, jineng_w[0], 480);
				g.drawTexture(img_jineng[0], x-(index>>1)*jineng_w[0], y-jineng_h[0]);
				g.setClip(0, 0, 800, 480);
				break;	
			case 10:
				g.drawTexture(yinying, 30+x, y-8, null, 0, null, 0.7f, null);
				g.setClip((int)(x-5), 0, jineng_w[1], 480);
				// Divides by 3 to match the 3-ticks-per-frame timing in logic().
				g.drawTexture(img_jineng[1], x-index/3*jineng_w[1]-5, y-jineng_h[1]);
				g.setClip(0, 0, 800, 480);
				break;	
			case 11:
				g.drawTexture(yinying, 30+x, y-8, null, 0, null, 0.7f, null);
				g.setClip((int)(x-5), 0, jineng_w[2], 480);
				g.drawTexture(img_jineng[2], x-(index>>1)*jineng_w[2]-5, y-jineng_h[2]);
				g.setClip(0, 0, 800, 480);
				break;	
			case 12:
				g.drawTexture(yinying, 30+x, y-8, null, 0, null, 0.7f, null);
				g.drawTexture(yinying, 78+x, y-11, null, 0, null, 0.8f, null);
				g.setClip((int)(x-5), 0, jineng_w[3], 480);
				// Subtracting hit_count % 3 shakes the sprite by up to 2 pixels during the hold.
				g.drawTexture(img_jineng[3], x-index/3*jineng_w[3]-5, y-jineng_h[3]-hit_count%3);
				g.setClip(0, 0, 800, 480);
				break;	
			case 13:
				
				g.drawTexture(yinying, 35+x, y-8, null, 0, null, 0.7f, null);
				g.setClip((int)x, 0, this.w4, 480);
				g.drawTexture(hit2, x-(index>>1)*w4, y-h4);
				g.setClip((int)(x-7), 0, hit2_bingw, 480);
				g.drawTexture(hit2_bing, x-(index>>1)*hit2_bingw-7, y-hit2_bingh-5); 
				g.setClip(0, 0, 800, 480);
				break;
			case 14:
				g.drawTexture(yinying, 48+x, y-8, null, 0, null, 0.7f, null);
				g.setClip((int)(x+10), 0, w1, 480);
				g.drawTexture(paol, x-(this.pao_len-1-index)*w1+10, y-h1);
				g.setClip((int)(x-15), 0, pao_bingw, 480);
				g.drawTexture(bing1l, x-(this.pao_len-1-index)*pao_bingw-15, y-pao_bingh-20);
				g.setClip(0, 0, 800, 480);
				break;
		}
		
		g.setBlendMode(1);
	}
	
	/**
	 * 获取人物图片的宽度
	 * 
	 * @return
	 */
	public int getW1() {
		// Reported 15 pixels narrower than a run frame.
		return w1-15;
	}
	
	public int getH1() {
		return h1;
	}
	
	public int getW2() {
		return w2;
	}
	
	public int getH2() {
		return h2;
	}
	
	public int getW3() {
		return w3;
	}
	
	public int getH3() {
		return h3;
	}
	
	public int getW4() {
		return w4;
	}
	
	public int getH4() {
		return h4;
	}
	
	public int getW5() {
		return w5;
	}
	
	public int getH5() {
		return h5;
	}
	
	public int getW6() {
		return w6;
	}
	
	public int getH6() {
		return h6;
	}
	
	/**
	 * 获取人物的X坐标
	 * 
	 * @return
	 */
	public float getX() {
		return x;
	}

	/**
	 * 设置人物的X坐标
	 * 
	 * @param x
	 */
	public void setX(float x) {
		this.x = x;
		// Clamps the position, for example 600 becomes 570 and 50 becomes 120.
		if (this.x < 120) this.x = 120;
		else if (this.x > 570) this.x = 570;
	}

	/**
	 * 获取人物的Y坐标
	 * 
	 * @return
	 */
	public int getY() {
		return y;
	}

	/**
	 * 设置人物的Y坐标
	 * 
	 * @param y
	 */
	public void setY(int y) {
		this.y = y;
	}
	
	/**
	 * 设置人物的动作
	 * 
	 * @param Hero_states 动作
	 */
	public void setHero_states(int Hero_states) {
		// The parameter shadows the static field, hence Hero.Hero_states. State 5 is absorbing,
		// and state 4 is entered only while boolbeihit is set.
		if (Hero.Hero_states != 5) {
			if (Hero_states == 4) {
            	if (boolbeihit) {
            		boolbeihit = false;
            		
            		Hero.Hero_states = Hero_states;
            		hero_states_init();
            	}
			} else {
				// Other states always start fresh and clear the idle count. Most skills also play
				// a sound, some only on a random draw.
				hero_states_init();
				
				Hero.Hero_states = Hero_states;
				wuliao_count = 0;
				switch(Hero_states) {
					case 5:
						hero_chp = 0;
						break;
					case 7:
						if (ALUtil.getRandomNumber(0, 2) == 1) {
							ALUtilSound.StartHeroSound("jineng20.ogg", 1);
						}
						
						break;
					case 8:
						if (ALUtil.getRandomNumber(0, 2) == 1) {
							ALUtilSound.StartHeroSound("jineng30.ogg", 1);
						}
						
						break;
					case 9:
						int suiji = ALUtil.getRandomNumber(0, 4);
						if (suiji < 2) {
							ALUtilSound.StartHeroSound("jineng4"+suiji+".ogg", 1);
						}
						break;
					case 10:
						int suiji1 = ALUtil.getRandomNumber(0, 4);
						if (suiji1 < 2) {
							ALUtilSound.StartHeroSound("jineng5"+suiji1+".ogg", 1);
						}
						break;
					case 11:
						ALUtilSound.StartHeroSound("jineng6.ogg", 1);
						ALUtilSound.StartHeroSound("jineng6x.ogg", 1);
						if (ALUtil.getRandomNumber(0, 2) == 1) {
							ALUtilSound.StartHeroSound("jineng60.ogg", 1);
						}
						
						break;
					case 12:
						if (ALUtil.getRandomNumber(0, 2) == 1) {
							ALUtilSound.StartHeroSound("jineng70.ogg", 1);
						}
						
						break;
					case 13:
						int suiji2 = ALUtil.getRandomNumber(0, 4);
						if (suiji2 < 2) {
							ALUtilSound.StartHeroSound("jineng8"+suiji2+".ogg", 1);
						}
						break;
						
				}
				
			}
		}
	}
	
	/**
	 * 人物状态转化的一些初始化
	 * 
	 */
	public void hero_states_init() {
		// Leaves blink and beihit_count state untouched.
		index = 0;
		bool_lookme = false;
		boolhuishou = false;
		hit_count = 0;
	}

	public void setHero_time2(int hero_time2) {
		this.hero_time2 = hero_time2;
	}

	public void setHero_time1(int hero_time1) {
		this.hero_time1 = hero_time1;
	}

	public int getHero_time1() {
		return hero_time1;
	}

	public int getHero_time2() {
		return hero_time2;
	}
	
}
