/*
 * Plays one asset file through a MediaPlayer prepared in the constructor. After stop() or
 * release(), the player is released and mp becomes null; isPlaying() checks for that, so it can
 * still be called.
 */
package MyGame.Tool;

import java.io.IOException;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.miriza.ruigame.MyActivity;

//************背景音乐和语音，用MediaPlayer播放assets下的文件***************
public class KTSound implements MediaPlayer.OnCompletionListener {
	private volatile MediaPlayer mp = new MediaPlayer();

	public KTSound(String path) {
		try {
			AssetFileDescriptor fd = MyActivity.am.getAssets().openFd(path);
			mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
			mp.prepare();
		} catch (IOException e) {
			// A load failure is turned into an unchecked exception.
			throw new RuntimeException("Couldn't load sound '" + path + "'");
		}
	}

	public void play() {
		mp.start();
	}

	public void loop() {
		mp.setLooping(true);
	}

	public void setVolume(float v) {
		mp.setVolume(v, v);
	}

	// 释放后也可调用
	public synchronized boolean isPlaying() {
		return mp != null && mp.isPlaying();
	}

	// 停止并释放
	public void stop() {
		onCompletion(mp);
	}

	/**
	 * 循环的或没在播放的立即释放；正在播放的单次语音播完再释放
	 */
	public void release() {
		if (mp.isPlaying() && !mp.isLooping()) {
			// A single clip that is playing finishes first, and onCompletion then releases it.
			mp.setOnCompletionListener(this);
		} else {
			onCompletion(mp);
		}
	}

	public synchronized void onCompletion(MediaPlayer m) {
		m.release();
		mp = null;
	}
}
