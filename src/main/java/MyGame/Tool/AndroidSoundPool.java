/*
 * Preloads effects from the assets' sound folder into one SoundPool and plays them by file name.
 * soundMap maps each name to its pool id, so load must run for a name before play or unload.
 */
package MyGame.Tool;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;
import java.util.HashMap;

public class AndroidSoundPool {

    AssetManager assets;
    SoundPool soundPool;
    HashMap<String, Integer> soundMap = new HashMap<String, Integer>();

    public AndroidSoundPool(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        assets = activity.getAssets();
        // Up to 10 streams play at once on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    }

    public void load(String path, int priority) {
        try {
            AssetFileDescriptor assetDescriptor = assets.openFd("sound/" + path);
            int soundId = soundPool.load(assetDescriptor, priority);
            // The key is the path without the "sound/" prefix. Loading the same path again
            // overwrites the stored id.
            soundMap.put(path, soundId);
            assetDescriptor.close();
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so a missing file aborts the caller.
            throw new RuntimeException("Couldn't load sound '" + path + "'");
        }
    }

    /**
     * 播放音频
     *
     * @param identifer 音效文件名
     * @param v4        音量
     */
    public void play(String identifer, float v4) {
        // An unloaded name makes soundMap.get return null, which throws NullPointerException on
        // unboxing. Both channels share the volume, with no loop and normal rate.
        soundPool.play(soundMap.get(identifer), v4, v4, 0, 0, 1);
    }

    public void play(String identifer) {
        soundPool.play(soundMap.get(identifer), 1, 1, 0, 0, 1);
    }

    public boolean unload(String identifer) {
        return soundPool.unload(soundMap.get(identifer));
    }

    public void Pause() {
        // autoPause pauses every active stream, and Resume's autoResume restarts them.
        soundPool.autoPause();
    }

    public void Resume() {
        soundPool.autoResume();
    }
}
