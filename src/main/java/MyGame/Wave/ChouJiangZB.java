/*
 * Shows the item won from a draw, picked by id, with a grow-and-shrink entrance followed by a
 * gentle pulse. The constructor maps the id range to the item texture, an optional name banner,
 * optional coin or diamond caption textures and a star count. logic() advances the scale bei once
 * per frame and switches boolda on after two bounces. paint() reads bei and boolda to position and
 * size everything, and pointnull() releases the textures the object loaded itself.
 */
package MyGame.Wave;

import MyGame.Tool.Data;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

/**
 * 抽奖之后获得的装备
 */
public class ChouJiangZB {

	private LTexture xing;// 星星资源

	private LTexture zhuangbei;// 装备资源

	private LTexture title;// 标题

	private int id;

	private int title_w;// 标题的宽

	private int title_h;

	private boolean boolda;//大帧

	private boolean boolsuo;//是否是缩

	private int bian_count;//变大帧的次数

	/**
	 * Starts at 0, so the item grows in from nothing.
	 */
	private float bei;//当前倍数

	private float bei_speed = 0.0012f;//变化速度

	/**
	 * Peak scales for the two entrance bounces, indexed by bian_count.
	 */
	private float[] aaa = {1.3f,1.2f};

	private int titlecount;//标题闪烁的次数

	/**
	 * Stays 0 for weapon, magic, clothing, coin and diamond ids, so no stars are drawn for them.
	 */
	private int xing_count;//当前星星数

	private int wuqi_w;// 长宽

	private int wuqi_h;

	private LTexture bgkuang;
	private LTexture zi;


	public ChouJiangZB(LTexture xing, int id) {
		this.id = id;
		this.xing = xing;
		// Each of the first three categories packs five ids per image, e.g. id 13 loads wuqi (3)
		// and later title (3).
		if (id < 61) {
			// 武器
			zhuangbei = new LTexture("assets/vavehero/cangku/wuqi ("
					+ ((id-1) / 5 + 1) + ").png");
		} else if (id < 116) {
			// 魔法
			zhuangbei = new LTexture("assets/vavehero/cangku/mofa ("
					+ ((id-61) / 5 + 1) + ").png");
		} else if (id < 196) {
			// 衣服
			zhuangbei = new LTexture("assets/vavehero/cangku/yifu ("
					+ ((id-116) / 5 + 1) + ").png");
		} else if (id<201){
				// 金币
			if(id<198){
				zhuangbei = new LTexture("assets/Vave/choujiang/jinbi (1).png");
			}else if(id<200){
				zhuangbei = new LTexture("assets/Vave/choujiang/jinbi (2).png");
			}else{
				zhuangbei = new LTexture("assets/Vave/choujiang/jinbi (3).png");
			}
			//金币字
			bgkuang = new LTexture("assets/Vave/choujiang/bgkuang.png");
			zi = new LTexture("assets/Vave/choujiang/jinbizi ("+(id-195)+").png");
		}else if(id<206){
			//钻石
			if(id<203){
				zhuangbei = new LTexture("assets/Vave/choujiang/zuanshi (1).png");
			}else if(id<205){
				zhuangbei = new LTexture("assets/Vave/choujiang/zuanshi (2).png");
			}else{
				zhuangbei = new LTexture("assets/Vave/choujiang/zuanshi (3).png");
			}
			//钻石字
			bgkuang = new LTexture("assets/Vave/choujiang/bgkuang.png");
			zi = new LTexture("assets/Vave/choujiang/zuanshizi ("+(id-200)+").png");
		}else if(id<217){
			//魔盒
			zhuangbei = new LTexture("assets/Vave/MHVave/" + (id-205) + ".png");
			// Stars come from the saved rating plus 2 and are capped at 5 below.
			xing_count = Data.MY_NPCSTAR[id-206]+2;

		}else{
			//魔卡
			zhuangbei = new LTexture("assets/Vave/MKVave/" + (id-216) + ".png");
			xing_count = Data.MY_CHENGSTAR[id-217]+2;
		}
		// Only weapon, magic and clothing ids get a banner, chosen by the id's position within its
		// group of five.
		if (id<196) {
			title = new LTexture("assets/Vave/choujiang/title ("
					+ ((id-1) %5 + 1) + ").png");
			title_w = title.getWidth();// 标题的长宽
			title_h = title.getHeight();
		}

		if(xing_count>5){
			xing_count = 5;
		}
		wuqi_w = zhuangbei.getWidth();// 长宽
		wuqi_h = zhuangbei.getHeight();
	}
	
	/**
	 * Entrance: bei rises by 0.06 past aaa[bian_count] and is clamped, then falls by 0.05 below 1
	 * and is clamped to 1; this runs for 1.3 and then 1.2, after which bian_count is 2 and the
	 * pulse starts.
	 */
	public void logic(){
		if(boolda){
			// Pulse: bei swings between about 0.96 and 1.04, and each reversal counts toward
			// hiding the banner.
			bei+=bei_speed;
			if(bei>1.04||bei<0.96){
				bei_speed = -bei_speed;
				titlecount++;
			}
		}else{
			if(!boolsuo){
				bei+=0.06f;
				if(bei>aaa[bian_count]){
					bei = aaa[bian_count];
					boolsuo = true;
					bian_count++;
				}
			}else{
				bei-=0.05f;
				if(bei<1){
					bei = 1;
					if (bian_count==2) {
						boolda = true;
					}else{
						boolsuo = false;
					}
				}
			}
		}
	}

	// 析构方法
	public void pointnull() {
		// xing was handed in by the caller, so it is only dropped, not disposed.
		xing = null;

		zhuangbei.dispose();
		zhuangbei = null;
		if (zi!=null) {
			zi.dispose();
			zi = null;
		}
		if (title != null) {
			title.dispose();
			title = null;
		}
		if (bgkuang!=null) {
			bgkuang.dispose();
			bgkuang = null;
		}
		// zhuangbei is always set by the constructor, so it needs no null check.
		System.gc(); // 调用GC
	}

	/**
	 * 绘制方法
	 * 
	 * @param g
	 */
	public void paint(GLEx g) {
		// During the pulse, (bei-1)*300 moves the item up to 12 px down and back, so it bobs while
		// scaling about its center.
		if (boolda) {
			if(id < 61){
				//武器
				g.drawTexture(zhuangbei, 390 - (wuqi_w>>1)*bei, 200
						- (wuqi_h>>1)*bei+(bei-1)*300, wuqi_w*bei,wuqi_h*bei);
			}else if(id < 116){
				//魔法
				g.drawTexture(zhuangbei, 395 - (wuqi_w>>1)*bei, 200
						- (wuqi_h>>1)*bei+(bei-1)*300, wuqi_w*bei,wuqi_h*bei);
			}else if(id < 196){
				//衣服
				
				g.drawTexture(zhuangbei, 400 - (wuqi_w>>1)*bei, 210
						- (wuqi_h>>1)*bei+(bei-1)*300, wuqi_w*bei,wuqi_h*bei);
			}else if(id<201){
				//金币
				g.drawTexture(zhuangbei, 395-(wuqi_w>>1)*bei, 240-(wuqi_h>>1)*bei+(bei-1)*300, wuqi_w*bei,wuqi_h*bei);
			}else if(id<206){
				//钻石
				g.drawTexture(zhuangbei, 395-(wuqi_w>>1)*bei, 240-(wuqi_h>>1)*bei+(bei-1)*300, wuqi_w*bei,wuqi_h*bei);

			}else{
				//魔卡、魔盒
				g.drawTexture(zhuangbei, 395-(wuqi_w>>1)*bei, 200-(wuqi_h>>1)*bei+(bei-1)*300, wuqi_w*bei,wuqi_h*bei);
			}
			// The banner vanishes after four pulse reversals.
			if (title != null&&titlecount<4) {
				g.drawTexture(title, 391 - (title_w>>1), 60
						- (title_h>>1)+(bei-1)*80, title_w,title_h);
			}
		} else {
			if(id < 61){
				//武器
				g.drawTexture(zhuangbei, 390 - (wuqi_w>>1)*bei, 200
						- (wuqi_h>>1)*bei, wuqi_w*bei,wuqi_h*bei);
			}else if(id < 116){
				//魔法
				g.drawTexture(zhuangbei, 395 - (wuqi_w>>1)*bei, 200
						- (wuqi_h>>1)*bei, wuqi_w*bei,wuqi_h*bei);
			}else if(id < 196){
				//衣服
				g.drawTexture(zhuangbei, 400 - (wuqi_w>>1)*bei, 210
						- (wuqi_h>>1)*bei, wuqi_w*bei,wuqi_h*bei);
			}else if(id<201){
				//金币
				g.drawTexture(zhuangbei, 395-(wuqi_w>>1)*bei, 240-(wuqi_h>>1)*bei, wuqi_w*bei,wuqi_h*bei);
			}else if(id<206){
				//钻石
				g.drawTexture(zhuangbei, 395-(wuqi_w>>1)*bei, 240-(wuqi_h>>1)*bei, wuqi_w*bei,wuqi_h*bei);

			}else if (id<217){
				//魔盒
				g.drawTexture(zhuangbei, 390-(wuqi_w>>1)*bei, 200-(wuqi_h>>1)*bei, wuqi_w*bei,wuqi_h*bei);
			}else{
				//魔卡
				g.drawTexture(zhuangbei, 395-(wuqi_w>>1)*bei, 200-(wuqi_h>>1)*bei, wuqi_w*bei,wuqi_h*bei);
			}
			if (title != null) {
				g.drawTexture(title, 391 - (title_w>>1), 60
						- (title_h>>1), title_w,title_h);
			}
		}
		// Captions and stars appear only once the entrance has finished.
		if (boolda) {
			if (zi!=null) {
				g.drawTexture(bgkuang, 285.0f, 90.0f);
				g.drawTexture(zi, 315.0f, 95.0f);
			}
			if (xing_count!=0) {
				for (int i = 0; i < xing_count; i++) {
					// Stars are spaced 28 px apart starting at 385-10*count; with 5 stars x runs
					// from 335 to 447, just below the item.
					g.drawTexture(xing, 385-xing_count*10+i*28, 170+(wuqi_h>>1)+35+(bei-1)*300);
				}
			}
		}
	}
}
