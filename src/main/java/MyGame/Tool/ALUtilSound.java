/*
 * Plays background music through a KTSound kept in Data.ktas and short effects through
 * Data.SoundPool. Data.bool_music and Data.bool_sound gate them. Starting music always releases
 * the previous track first, so only one is held.
 */
package MyGame.Tool;

public class ALUtilSound {
    static KTSound heroas;

    public static void StopMusic() {
        if (Data.ktas != null) {
            Data.ktas.release();
            Data.ktas = null;
        }
    }

    /**
     * 背景音乐
     */
    public static void StartMusic(String path, boolean bool) {
        if (Data.ktas != null) {
            Data.ktas.release();
            Data.ktas = null;
        }
        // With music off the track is still created but not played. This leaves Data.ktas set for
        // StopMusic or the next StartMusic to release.
        if (Data.bool_music) {
            Data.ktas = new KTSound("sound/" + path);
            // Looping is set before play so the first pass already repeats.
            if (bool) {
                Data.ktas.loop();
            }
            Data.ktas.play();
        } else {
            Data.ktas = new KTSound("sound/" + path);
        }
    }

    /**
     * 音效
     */
    public static void StartSound(String path, float v) {
        if (Data.bool_sound) {
            Data.SoundPool.play(path, v);
        }
    }

    public static void StartMediaSound(String path) {
        if (Data.bool_sound) {
            // A clip starts only when none exists or the last one has stopped. Requests made while
            // one plays are dropped, not queued.
            if (heroas == null) {
                heroas = new KTSound("sound/" + path);
                heroas.setVolume(0.8f);
                heroas.play();
                heroas.release();
            } else if (!heroas.isPlaying()) {
                heroas = new KTSound("sound/" + path);
                heroas.setVolume(0.8f);
                heroas.play();
                heroas.release();
            }
        }
    }

    public static void StopMediaSound() {
        if (Data.bool_sound) {
            // Clears heroas after stopping so the next StartMediaSound builds a new clip.
            if (heroas != null && heroas.isPlaying()) {
                heroas.stop();
                heroas = null;
            }
        }
    }

    /**
     * 主角音效，胜利后不再播放
     */
    public static void StartHeroSound(String path, float v4) {
        if (Data.bool_sound && !Data.bool_winover) {
            Data.SoundPool.play(path, v4);
        }
    }

    //只播放主角左右400以内的NPC音效
    public static void NpcSound(String path, float x, float v4) {
        // Both bounds are strict: with HeroX 1000, x 600 stays silent and 601 plays.
        if (Data.bool_sound && !Data.bool_winover && x > (Data.HeroX - 400) && x < (Data.HeroX + 400)) {
            Data.SoundPool.play(path, v4);
        }
    }
}
