/*
 * Shows the hero's 52-slot item store as a 4-column grid that scrolls with drag and fling, and
 * lets the player sell a stored item or unlock the next row of locked slots through a confirm
 * dialog. A press goes through MouseDown, then any MouseMove calls, then MouseUp. Meanwhile logic
 * runs each frame to carry a fling, and paint draws the grid and any open dialog. Contents,
 * unlocked count and gold live in static Data fields; a sale or unlock changes them and saves
 * them. While a dialog is open, pointer events go only to it and Vave_Hero.boolmenu stays false.
 */
package MyGame.VaveHero;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataString;
import MyGame.Wave.Vave;

import android.widget.Toast;

import com.miriza.ruigame.MyActivity;

import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

//---------仓库
public class HeroCangKu {
	private LTexture bgkuang;//弹框底框
	private LTexture cangkuc;//仓库格子
	/**
	 * Three sprite sheets, one per item category, chosen by item id range in paint.
	 */
	private LTexture[] zhuangbei;//装备碎片
	private LTexture suo;//仓库格子锁
	private LTexture newzhuangbei;//新得到的装备
	
	/**
	 * 1-based slot of the item picked for sale; open_id holds the matching 0-based array index.
	 */
	public static int open_index;//选择开启的装备索引
	
	/**
	 * Sell dialog; it is non-null only while showing, and it is checked before queren (the unlock
	 * dialog) everywhere.
	 */
	private QueRen cangku;
	private QueRen queren;
	private LTexture querenk;
	private int open_id;
	
	//当前用鼠标拉动的仓库滚动的y
	private int mapy;
	private int enter_y;//鼠标点下去的时候距离顶部的距离
	private int enter_index;//点下在第几个单元格（1起始，0表示没有）
	private int hua_x;
	private int hua_y;
	private int hua_w;
	private int hua_h;
	
	/*---------用到的变量*/
	private int hd_len;
	/**
	 * Most negative scroll offset: the 330-pixel view height minus 13 rows of cell height plus a
	 * 15-pixel gap. For a cell 80 high this is 330-95*13 = -905.
	 */
	private int max_len;
	private int max_tsl;
	
	int kuai_x;
	int kuai_y;
	
	//如果是true说明点了物品或者开启物品，和上下滚动有区别
	private boolean boolok;//如果是true说明是点击，不是滑

	//滚动滑动
	private boolean boolup;//判断鼠标是按下还是弹起，按下就停止，弹起实现
	/**
	 * Frames since the last press; MouseUp divides the drag distance by it to get fling speed.
	 */
	private int hua_count;
	private float hua_speed;
	/**
	 * Per-frame change to hua_speed, set against its direction so the fling decays.
	 */
	private float hua_suaijian;
	
	
	//出售的钱
	private int money;
	private int open_cangku_count;//开启仓库所需点星
	//当前装备着的3件装备所在的仓库格（1起始），这些格子不能出售
	private int zhuangbei_id[] =new int[3];
	
	public HeroCangKu(LTexture bgkuang, LTexture cangkuc,
			LTexture[] zhuangbei, LTexture querenk, LTexture suo,
			LTexture newzhuangbei) {
		super();
		this.cangkuc = cangkuc;
		this.zhuangbei = zhuangbei;
		this.bgkuang = bgkuang;
		this.newzhuangbei = newzhuangbei;
		this.suo = suo;
		this.querenk = querenk;
		//固定死的
		hua_x=265;
		hua_y=88;
		hua_w=cangkuc.getWidth();
		hua_h=cangkuc.getHeight();
		
		max_len=330-(hua_h+15)*13;
	}
	/**
	 * Puts the list back at the top and recomputes which slots hold equipped items, so the gray
	 * highlights match Data.
	 */
	public void init_set(){
		hua_y=88;
		
		hd_len=0;
		setzhuangbeige();
	}
	public void pointnull(){
		cangkuc=null;
		zhuangbei=null;
		bgkuang=null;
		suo=null;
		querenk=null;
	}
	/**
	 * For each of the three selected items in Data.junbei_xuanzhong, records the first slot
	 * (1-based) holding that id, or 0 if none does. The scan stops at the first empty slot. When
	 * an id appears twice, only the first copy is marked, so the second copy can be sold.
	 */
	public void setzhuangbeige(){
		zhuangbei_id=new int[3];
		int pp=Data.CANGKU.length;
		for(int i=0;i<pp&&Data.CANGKU[i]!=0;i++){
			if(Data.CANGKU[i]==Data.junbei_xuanzhong[0]&&zhuangbei_id[0]==0)zhuangbei_id[0]=i+1;
			if(Data.CANGKU[i]==Data.junbei_xuanzhong[1]&&zhuangbei_id[1]==0)zhuangbei_id[1]=i+1;
			if(Data.CANGKU[i]==Data.junbei_xuanzhong[2]&&zhuangbei_id[2]==0)zhuangbei_id[2]=i+1;
		}
	}
	public void logic(){
		hua_logic();
	}
	/**
	 * Only after release (boolup) does it move the list. The speed shifts by hua_suaijian and is
	 * clamped so it never changes sign, then it is added to hd_len. Released at -30, the list
	 * coasts about 34 frames.
	 */
	public void hua_logic(){
		hua_count++;//实现滑动数率不知道多少
		if(boolup){//弹起时候的逻辑，让hua越来越接近0
			hua_speed+=hua_suaijian;
			
			//防止减过头
			if(hua_suaijian>0){
				if(hua_speed>0){
					hua_speed=0;
					
				}
			}else{
				if(hua_speed<0){
					hua_speed=0;
				}
			}
			//重新设置滑动坐标
			hd_len=(int) (hd_len+hua_speed);
			// mapy is the offset MouseMove drags from; it is copied before the clamp below.
			mapy=hd_len;
			//防止出去
			if(hd_len<max_len){
				hd_len=max_len;
			}else if(hd_len>0){
				hd_len=0;
			}
		}
	}
	public void paint(GLEx g){
		for(int i=0;i<52;i++){
			kuai_x=hua_x+(hua_w+20)*(i%4);
			kuai_y=hua_y+(i/4)*(hua_h+15)+hd_len;
			g.drawTexture(cangkuc, kuai_x, kuai_y);
			
			// Slots at or past Data.CangKu_OPENCOUNT are locked and get a lock icon; the cell
			// under a press is drawn gray.
			if(i>=Data.CangKu_OPENCOUNT){
				if(enter_index!=0&&i==enter_index-1){
					g.drawTexture(cangkuc, kuai_x, kuai_y,LColor.gray);
	    		}
				g.drawTexture(suo, kuai_x, kuai_y);	
			}
			else{
				
				// Ids 1–60 use sheet 0, 61–115 use sheet 1, and 116 and up use sheet 2. Each sheet
				// is 5 columns of 70x64 icons. For id 13, column (13-1)%5=2 and row (13-1)/5=2, so
				// the sheet is shifted left 140 and up 128 under a clip the size of one icon.
				if(Data.CANGKU[i]>0){
					if(Data.CANGKU[i]<61){
						g.setClip(kuai_x+5, kuai_y+5, 70, 64);
						if(enter_index!=0&&i==enter_index-1){
		    				// Gray when pressed, or when this slot holds the equipped item of this
		    				// category.
		    				g.drawTexture(zhuangbei[0], kuai_x+5-(Data.CANGKU[i]-1)%5*70, kuai_y+5-((Data.CANGKU[i]-1)/5)*64,LColor.gray);	
		    			}else if(i==zhuangbei_id[0]-1){
		    				g.drawTexture(zhuangbei[0], kuai_x+5-(Data.CANGKU[i]-1)%5*70, kuai_y+5-((Data.CANGKU[i]-1)/5)*64,LColor.gray);		
		    			}else{
		    				g.drawTexture(zhuangbei[0], kuai_x+5-(Data.CANGKU[i]-1)%5*70, kuai_y+5-((Data.CANGKU[i]-1)/5)*64);	
		    			}
						
						// Restores the full 800x480 clip so that later draws are not cut to the
						// icon.
						g.setClip(0, 0, 800, 480);
					}else if(Data.CANGKU[i]<116){
						g.setClip(kuai_x+5, kuai_y+5, 70, 64);
						if(enter_index!=0&&i==enter_index-1){
		    				g.drawTexture(zhuangbei[1], kuai_x+5-(Data.CANGKU[i]-61)%5*70, kuai_y+5-((Data.CANGKU[i]-61)/5)*64,LColor.gray);	
		    			}else if(i==zhuangbei_id[1]-1){
		    				g.drawTexture(zhuangbei[1], kuai_x+5-(Data.CANGKU[i]-61)%5*70, kuai_y+5-((Data.CANGKU[i]-61)/5)*64,LColor.gray);		
		    			}else{
		    				g.drawTexture(zhuangbei[1], kuai_x+5-(Data.CANGKU[i]-61)%5*70, kuai_y+5-((Data.CANGKU[i]-61)/5)*64);	
		    			}
						
						g.setClip(0, 0, 800, 480);
					}else{
						g.setClip(kuai_x+5, kuai_y+5, 70, 64);
						if(enter_index!=0&&i==enter_index-1){
		    				g.drawTexture(zhuangbei[2], kuai_x+5-(Data.CANGKU[i]-116)%5*70, kuai_y+5-((Data.CANGKU[i]-116)/5)*64,LColor.gray);	
		    			}else if(i==zhuangbei_id[2]-1){
		    				g.drawTexture(zhuangbei[2], kuai_x+5-(Data.CANGKU[i]-116)%5*70, kuai_y+5-((Data.CANGKU[i]-116)/5)*64,LColor.gray);		
		    			}else{
		    				g.drawTexture(zhuangbei[2], kuai_x+5-(Data.CANGKU[i]-116)%5*70, kuai_y+5-((Data.CANGKU[i]-116)/5)*64);	
		    			}						
						g.setClip(0, 0, 800, 480);
					}
					// The badge matches by item id, not by slot, so every copy of a new id shows
					// it; zero entries are skipped.
					for(int k=0;k<Data.newget_zhuangbei.length;k++){
						if(Data.newget_zhuangbei[k]!=0){
							if(Data.CANGKU[i]==Data.newget_zhuangbei[k]){
								g.drawTexture(newzhuangbei,kuai_x+30,kuai_y-5);break;	
							}
						}
					}
					
				}
			}
		}
		
		//画底框
		g.setClip(0,0,800,480);
		// The frame is drawn after the grid, so it paints over it.
		g.drawTexture(bgkuang, 0.0F, 0.0F);
		if(cangku!=null){
			cangku.paint(g);
			g.drawString(""+money,380.0F,205.0F,LColor.black);
			g.drawString(DataString.title[1][0], 230.0F, 205.0F, LColor.black);
			g.drawString(DataString.title[1][1], 310.0F, 240.0F, LColor.red);
		}
		if(queren!=null){
			queren.paint(g);
			g.drawString(" "+open_cangku_count,385.0F,205.0F,LColor.blue);
			g.drawString(DataString.title[3][0], 220.0F, 205.0F, LColor.black);
			g.drawString(DataString.title[3][1], 310.0F, 240.0F, LColor.black);
		}
		
		
	}
	/**
	 * A press stops any running fling and restarts the frame count used for release speed.
	 */
	public void MouseDown(int x,int y){
		enter_y=y;//下面这些是和上下滑动相关
		boolup=false;
		hua_count=0;
		hua_speed=0;//避免点下去之前还是有移动速度
		hua_suaijian=0;

		if(cangku==null&&queren==null){
			// Cells are picked only inside the 330-pixel view band, so a cell scrolled outside it
			// cannot be hit.
			if(y>hua_y&&y<hua_y+330){//只在仓库区域内判断点下的格子
				for(int i=0;i<52;i++){
					kuai_x=hua_x+(hua_w+20)*(i%4);
					kuai_y=hua_y+(i/4)*(hua_h+15)+hd_len;
					if(x>kuai_x&&x<kuai_x+hua_w&&
							y>kuai_y&&y<kuai_y+hua_h){
						enter_index=i+1;//在仓库里头储存 0，表示空，所以给index加1，开发是的时候注意下
					}
				}
			}
		}else{
			if(cangku!=null){
				cangku.MouseDown(x, y);
			}else{
				queren.MouseDown(x, y);
			}
		}
		
	}
	public void MouseUp(int x,int y){
		if(cangku==null&&queren==null){
			boolup=true;
			// A move under 15 pixels counts as a tap; boolok is cleared only in MouseMove.
			if(Math.abs(y-enter_y)<15)boolok=true;//这个值是让用户看到前后不同
			//开始滑动算法
			if(x>hua_x-50&&x<hua_x+420){
				// Integer division, then doubled. A drag of 100 pixels over 5 frames gives
				// (100/5)*2 = 40, which is clamped to 30 below. With no frame counted, the speed
				// stays 0.
				if(hua_count!=0)hua_speed=((y-enter_y)/hua_count)*2;//可以调试
				

				if(hua_speed>30){//上的值，测出来
					hua_speed=30;
				}else if(hua_speed<-30){//下的值
					hua_speed=-30;
				}
				// A zero speed also gets +0.9, which hua_logic clamps straight back to 0.
				if(hua_speed>0){
					hua_suaijian=-0.9f;//这个也需要调试，麻烦
				}else{
					hua_suaijian=0.9f;
				}
				if(boolok){//用来判断是点击还是滑动
					//看看是否在仓库格子里头
					if(enter_index!=0&&y>hua_y&&y<hua_y+330&&x>hua_x&&x<hua_x+420){
						// A tap on any locked slot offers to unlock the next row, not that
						// particular slot.
						if(enter_index<=Data.CangKu_OPENCOUNT){
							boolean bool_ok=false;
							// Empty slots, and the slot holding the equipped item of its category,
							// do nothing.
							if(Data.CANGKU[enter_index-1]!=0){
								//判断是否为当前装备着的仓库格子，如果是，则不能出售
								if(Data.CANGKU[enter_index-1]<61){
									if(enter_index==zhuangbei_id[0])bool_ok=true;
								}else if(Data.CANGKU[enter_index-1]<116){
									if(enter_index==zhuangbei_id[1])bool_ok=true;
								}else{
									if(enter_index==zhuangbei_id[2])bool_ok=true;
								}
								if(!bool_ok){//将这件装备出售
									
									open_index=enter_index;
									ALUtilSound.StartSound("enter0.ogg",1.0f);
									// Sale is allowed only once Data.this_guanka reaches 2; before
									// that a toast refuses it.
									if(Data.this_guanka>=2){
										cangku=new QueRen(6, 5, querenk);
										open_id=open_index-1;//用来删除数组用的
										int cangku_id=Data.CANGKU[open_index-1];
										int pai_id;
										if(cangku_id<61){
											pai_id=(cangku_id-1)/5;
										}else if(cangku_id<116){
											pai_id=(cangku_id-61)/5;
										}else{
											pai_id=(cangku_id-116)/5;
										}
										// (id-1)%5 equals the sheet column for every category
										// because 60 and 115 are multiples of 5; pai_id is the
										// sheet row.
										money=getsellglod(cangku_id,(cangku_id-1)%5,pai_id);
										Vave_Hero.boolmenu=false;
									}else{
										ALUtil.showToast(MyActivity.am, "主人，现在还不能出售龙儿的衣服呦", Toast.LENGTH_SHORT);
									}
								}	
							}
						}else{
							queren=new QueRen(6, 5, querenk);
							// Cost rises 100 per row unlocked beyond 16 slots: at 16 open it is
							// 280, at 20 it is 380.
							open_cangku_count=(Data.CangKu_OPENCOUNT-16)/4*100+280;
							Vave_Hero.boolmenu=false;
						}
					}
				}
			}
			//还原点下的格子
			enter_index=0;
		}else{
			if(cangku!=null){
				cangku.MouseUp(x, y);
				// On confirm, the gold is credited and saved, the item is removed and the store
				// saved, and zhuangbei_id is rebuilt from the new array.
				if(cangku.isBoolenter1()){
					Data.GLOD+=money;
					ALUtilRecord.setPreferences("myglod", Data.GLOD);
					//出售装备
					ALUtil.sellnew_zhuangbei(Data.CANGKU[open_id]);
					Data.CANGKU=ALUtil.remove_one(Data.CANGKU, open_id);
					
					ALUtilRecord.setmyrecord("cangku", Data.CANGKU, Data.CangKu_OPENCOUNT);
					
					cangku.pointnull();cangku=null;
					money=0;
					setzhuangbeige();
					Vave_Hero.boolmenu=true;
				}else if(cangku.isBoolenter2()){
					cangku.pointnull();cangku=null;
					Vave_Hero.boolmenu=true;
				}
			}else{
				queren.MouseUp(x, y);
				if(queren.isBoolenter1()){
					//判断是否够开启仓库
					if(ALUtil.buyok(0, open_cangku_count)){
						Data.CangKu_OPENCOUNT+=4;
						ALUtil.showToast(MyActivity.am, "开启成功", Toast.LENGTH_LONG);
						//勿忘保存开启仓库早数
						ALUtilRecord.setPreferences("cangkuopen", Data.CangKu_OPENCOUNT);
						
					}else{
						// If the cost can't be paid, the confirm flag is cleared and
						// Vave.menu_index is set to 7; the dialog closes either way.
						queren.setBoolenter1(false);
						Vave.menu_index=7;
					}
				
					queren.pointnull();queren=null;
					Vave_Hero.boolmenu=true;
				}else if(queren.isBoolenter2()){
					queren.pointnull();queren=null;
					Vave_Hero.boolmenu=true;
				}
			}
	
		}
		
	}
	/**
	 * 得到出售这件装备的金币
	 */
	public int getsellglod(int cangku_id,int yanse_index,int pai_id){
		// The price depends on the id range, the column yanse_index 0–4 (multiplier 1, 1.5, 2, 4
		// or 7) and the row pai_id. For id 13, column 2 and even row 2 give (300+200+200)*2 =
		// 1400. A yanse_index outside 0–4 returns 0.
		int sellglod=0;
		if(cangku_id<61){
			if(pai_id%2==0){
				if(yanse_index==0)sellglod=300+pai_id*100;
				else if(yanse_index==1)sellglod=(int)((300+yanse_index*100+pai_id*100)*1.5f);
				else if(yanse_index==2)sellglod=(300+yanse_index*100+pai_id*100)*2;
				else if(yanse_index==3)sellglod=(300+yanse_index*100+pai_id*100)*4;
				else if(yanse_index==4)sellglod=(300+yanse_index*100+pai_id*100)*7;
			}else{
				if(yanse_index==0)sellglod=240+pai_id*80;
				else if(yanse_index==1)sellglod=(int)((240+yanse_index*100+pai_id*80)*1.5f);
				else if(yanse_index==2)sellglod=(240+yanse_index*100+pai_id*80)*2;
				else if(yanse_index==3)sellglod=(240+yanse_index*100+pai_id*80)*4;
				else if(yanse_index==4)sellglod=(240+yanse_index*100+pai_id*80)*7;
			}
		}
		else if(cangku_id<116){
			if(pai_id%2==0){
				if(yanse_index==0)sellglod=200+pai_id*70;
				else if(yanse_index==1)sellglod=(int)((200+yanse_index*80+pai_id*70)*1.5f);
				else if(yanse_index==2)sellglod=(200+yanse_index*80+pai_id*70)*2;
				else if(yanse_index==3)sellglod=(200+yanse_index*80+pai_id*70)*4;
				else if(yanse_index==4)sellglod=(200+yanse_index*80+pai_id*70)*7;
			}else{
				if(yanse_index==0)sellglod=220+pai_id*70;
				else if(yanse_index==1)sellglod=(int)((220+yanse_index*80+pai_id*80)*1.5f);
				else if(yanse_index==2)sellglod=(220+yanse_index*80+pai_id*80)*2;
				else if(yanse_index==3)sellglod=(220+yanse_index*80+pai_id*80)*4;
				else if(yanse_index==4)sellglod=(220+yanse_index*80+pai_id*80)*7;
			}
		}
		else{
			// In the third category, rows 0, 2, 5, 8 and 12 use base 200; the other rows use 180
			// with a smaller row step.
			if(pai_id==0||pai_id==2||pai_id==5||pai_id==8||pai_id==12){
				if(yanse_index==0)sellglod=200+pai_id*70;
				else if(yanse_index==1)sellglod=(int)((200+yanse_index*80+pai_id*70)*1.5f);
				else if(yanse_index==2)sellglod=(200+yanse_index*80+pai_id*70)*2;
				else if(yanse_index==3)sellglod=(200+yanse_index*80+pai_id*70)*4;
				else if(yanse_index==4)sellglod=(200+yanse_index*80+pai_id*70)*7;
			}else{
				if(yanse_index==0)sellglod=180+pai_id*70;
				else if(yanse_index==1)sellglod=(int)((180+yanse_index*80+pai_id*50)*1.5f);
				else if(yanse_index==2)sellglod=(180+yanse_index*80+pai_id*50)*2;
				else if(yanse_index==3)sellglod=(180+yanse_index*80+pai_id*50)*4;
				else if(yanse_index==4)sellglod=(180+yanse_index*80+pai_id*50)*7;
			}
		}
		return sellglod;
	}
	
	public void MouseMove(int x,int y){
		if(x>hua_x-50&&x<hua_x+420&&cangku==null&&queren==null){
			if(Math.abs(y-enter_y)<15)boolok=true;//这个值是让用户看到前后不同
			else{
				// Equals mapy + (y - enter_y). With mapy -200, a press at 300 and the pointer now
				// at 250, the offset is -250; it may overscroll by 50, which hua_logic pulls back.
				hd_len=y-(enter_y-mapy);
				//防止出去
				if(hd_len<max_len-50){
					hd_len=max_len-50;
				}else if(hd_len>50){
					hd_len=50;
				}
				boolok=false;
			}
		}
	}
}
