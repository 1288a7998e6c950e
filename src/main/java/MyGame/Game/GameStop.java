/*
 * Pause overlay that animates a spinning wheel into place and then shows four buttons around it:
 * load save, sound, exit and music. logic() advances the animation each frame and paint() draws
 * the current state. MouseDown marks the pressed button, and MouseUp acts only if the release
 * falls in the same region. Callers read enter_index to learn the outcome: 1 means load save and 3
 * means confirmed exit. init() resets the animation and result so the overlay can be shown again.
 */
package MyGame.Game;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.MyImage_Gray;

import android.media.AudioManager;
import android.widget.Toast;

import com.miriza.ruigame.MyActivity;

import loon.core.geom.Vector2f;
import loon.core.graphics.LColor;
import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

public class GameStop {
	/**
	 * Rotation value, which also drives the backdrop alpha; it stops at 183.
	 */
	private int zhuan_count;
	/**
	 * Wheel scale factor, reaching 1 when the intro finishes.
	 */
	private float bei;
	/**
	 * Frames counted after the intro ends, capped at 3; paint switches to the buttons once it
	 * reaches 2.
	 */
	private int yanchi;
	private int enter_index;
	private boolean[]boolenter=new boolean[4];
	private MyImage_Gray[]enter=new MyImage_Gray[4];
	private LTexture fengche;
	private MyImage_Gray yes;
	private MyImage_Gray no;
	private LTexture queren;
	private boolean boolre;//游戏退出时，确认
	private boolean boolenter1;
	private boolean boolenter2;
	/**
	 * Set only when logic halved the music volume, so restoring it happens at most once.
	 */
	private boolean boolhalved;//音量已减半
	private int chex,chey;
	private int che_halfw,che_halfh;
	
	public GameStop(){
		fengche=new LTexture("assets/game/gamestop/fengche.png");
		yes=new MyImage_Gray("game/gamestop/yes.png", 450, 215);
		no=new MyImage_Gray("game/gamestop/no.png", 240, 215);
		queren=new LTexture("assets/game/gamestop/queren.png");
		chex=400;
		chey=170;
		che_halfw=fengche.getWidth()>>1;
		che_halfh=fengche.getHeight()>>1;
		enter[0]=new MyImage_Gray("game/gamestop/enter (1).png", chex-che_halfw,chey-che_halfh);
		enter[1]=new MyImage_Gray("game/gamestop/enter (2).png", chex-che_halfw,chey-che_halfh);
		enter[2]=new MyImage_Gray("game/gamestop/enter (3).png", chex-che_halfw,chey-che_halfh);
		enter[3]=new MyImage_Gray("game/gamestop/enter (4).png", chex-che_halfw,chey-che_halfh);
	}

	public int getEnter_index() {
		return enter_index;
	}

	public void setEnter_index(int enter_index) {
		this.enter_index = enter_index;
	}

	public int getYanchi() {
		return yanchi;
	}

	public void setYanchi(int yanchi) {
		this.yanchi = yanchi;
	}

	public void init(){
		zhuan_count=0;
		bei=0;
		yanchi=0;
		enter_index=0;
		boolre=false;
	}
	/**
	 * Disposes all textures and images; the object cannot be painted afterwards.
	 */
	public void pointnull(){
		fengche.dispose();
		fengche=null;
		for(int i=0;i<enter.length;i++){
			enter[i].pointnull();
			enter[i]=null;
		}
		enter=null;
		yes.pointnull();
		yes=null;
		no.pointnull();
		no=null;
		queren.dispose();
		queren=null;
	}

	public void logic(){
		// zhuan_count steps 0, 18, …, 180 and then 198, which clamps to 183. That is 11 frames,
		// over which bei reaches 1.21 before being forced to 1. The music volume is halved once,
		// at that clamp.
		if(zhuan_count!=183){
			bei+=0.11f;
			zhuan_count+=18;
			if(zhuan_count>183){
				zhuan_count=183;
				bei=1f;
				//音量减半
				if(Data.bool_music){
					int volume=MyActivity.am.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					MyActivity.am.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume/2, AudioManager.FLAG_PLAY_SOUND);
					boolhalved=true;
				}
			}
		}else{
			yanchi++;
			if(yanchi>3){
				yanchi=3;
			}
		}
	}

	public void paint(GLEx g){
		try{
		// Backdrop darkens from alpha 20 to 203 as zhuan_count grows.
		g.setAlphaValue(zhuan_count+20);
		g.setColor(LColor.black);
		g.fillRect(0, 0, 800, 480);
		g.setAlphaValue(255);
		g.resetColor();
		//菜单
		if(yanchi<2){
			// Wheel is scaled by bei around its centre, so the origin offset shrinks with the
			// scale.
			g.drawTexture(fengche, chex-che_halfw*bei, chey-che_halfh*bei,
					null, zhuan_count, new Vector2f(che_halfw*bei, che_halfh*bei), bei, null);
		}else{
			//读取存档
			if(boolenter[0]){
				enter[0].paint_gray(g, 0, 0, 1);
			}else{
				enter[0].paint(g);
			}
			//声音
			if(Data.bool_sound){
				if(boolenter[1]){
					enter[1].paint_gray(g, 0, 0, 1);
				}else{
					enter[1].paint(g);
				}
			}else{
				if(boolenter[1]){
					enter[1].paint_gray(g, 0, 0, 1);
				}else{
					enter[1].paint_lightgray(g, 0, 0, 1);
				}
			}
			//游戏退出
			if(boolenter[2]){
				enter[2].paint_gray(g, 0, 0, 1);
			}else{
				enter[2].paint(g);
			}
			//音乐
			if(Data.bool_music){
				if(boolenter[3]){
					enter[3].paint_gray(g, 0, 0, 1);
				}else{
					enter[3].paint(g);
				}
			}else{
				if(boolenter[3]){
					enter[3].paint_gray(g, 0, 0, 1);
				}else{
					enter[3].paint_lightgray(g, 0, 0, 1);
				}
			}
		}
		//退出是否验证
		if(boolre){
			g.drawTexture(queren, 205, 120);
			if(boolenter1){
				yes.paint_lightgray(g, 0, 2, 1);
			}else{
				yes.paint(g);
			}
			if(boolenter2){
				no.paint_lightgray(g, 0, 2, 1);
			}else{
				no.paint(g);
			}
		}
		}
		catch(Exception ed){}
	}

	public void MouseDown(int x,int y){
		if(!boolre){
			// Four arms around (400,170). Top: x 366–434, y 11–109. Left: x 241–339. Right: x
			// 461–559. Bottom: y 231–329.
			if(x>chex-35&&x<chex+35&&y<chey-60&&y>chey-160){
				boolenter[0]=true;
			}else if(x>chex-160&&x<chex-60&&y>chey-35&&y<chey+35){
				boolenter[1]=true;
			}else if(x>chex+60&&x<chex+160&&y>chey-35&&y<chey+35){
				boolenter[2]=true;
			}else if(x>chex-35&&x<chex+35&&y>chey+60&&y<chey+160){
				boolenter[3]=true;
			}
		}else{
			// Yes and no are tested separately, so both flags may be set.
			if(x>yes.getX()&&x<yes.getX()+yes.getW()&&y>yes.getY()&&y<yes.getY()+yes.getH()){
				boolenter1=true;
			}
			if(x>no.getX()&&x<no.getX()+no.getW()&&y>no.getY()&&y<no.getY()+no.getH()){
				boolenter2=true;
			}
		}
	}

	public void MouseUp(int x,int y){
		if(!boolre){
			if(boolenter[0]&&x>chex-35&&x<chex+35&&y<chey-60&&y>chey-160){
				//读取存档
				enter_index=1;
				//恢复音量
				if(boolhalved){
					boolhalved=false;
					int volume=MyActivity.am.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					// Doubling restores roughly the halved level, but it is capped at 8. For
					// example, 10 halves to 5, and 5 clamps to 4 and doubles to 8.
					if(volume>4)volume=4;
					MyActivity.am.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume*2, AudioManager.FLAG_PLAY_SOUND);
				}
			}else if(boolenter[1]&&x>chex-160&&x<chex-60&&y>chey-35&&y<chey+35){
				//声音
				Data.bool_sound=!Data.bool_sound;
				ALUtilSound.StartSound("enter0.ogg", 1);
			}else if(boolenter[2]&&x>chex+60&&x<chex+160&&y>chey-35&&y<chey+35){
				//退出
				if(Data.play_guanka!=54){
					boolre=true;
				}else{
					ALUtil.showToast(MyActivity.am, "当前剧情模式尚不能中途退出！", Toast.LENGTH_LONG);
				}
				ALUtilSound.StartSound("enter0.ogg", 1);
			}else if(boolenter[3]&&x>chex-35&&x<chex+35&&y>chey+60&&y<chey+160){
				//音乐
				Data.bool_music=!Data.bool_music;
				ALUtilSound.StartSound("enter0.ogg", 1);
				if(Data.bool_music){
					// The track is chosen from bossguanka_index. For example, index 0 plays
					// music_game1.mp3.
					ALUtilSound.StartMusic("music_game"+(Data.bossguanka_index+1)+".mp3", true);
				}else{
					ALUtilSound.StopMusic();
				}
			}
		}else{
			if(boolenter1&&x>yes.getX()&&x<yes.getX()+yes.getW()&&y>yes.getY()&&y<yes.getY()+yes.getH()){
				enter_index=3;
				//恢复音量
				if(boolhalved){
					boolhalved=false;
					int volume=MyActivity.am.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					if(volume>4)volume=4;
					MyActivity.am.mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume*2, AudioManager.FLAG_PLAY_SOUND);
				}
				ALUtilSound.StartSound("enter0.ogg", 1);
			}else if(boolenter2&&x>no.getX()&&x<no.getX()+no.getW()&&y>no.getY()&&y<no.getY()+no.getH()){
				boolre=false;
				ALUtilSound.StartSound("enter0.ogg", 1);
			}
		}
		// All press flags are cleared on every release, so a press dragged off its button triggers
		// nothing.
		boolenter1=false;
		boolenter2=false;
		boolenter[0]=false;
		boolenter[1]=false;
		boolenter[2]=false;
		boolenter[3]=false;
	}

}
