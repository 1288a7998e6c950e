/*
 * Wraps Android SharedPreferences for one named store, reached through the context in
 * MyActivity.am. Each setter opens an editor, writes one or more entries and commits at once. The
 * record helpers spread an int array over separate keys named prefix + index, so setmyrecord and
 * getmyrecord share one layout.
 */
package MyGame.Tool;

import android.content.SharedPreferences;

import com.miriza.ruigame.MyActivity;

public class ALUtilRecord {

    private static final String p_name = "Cocos2dxPrefsFile";

    public static boolean getPreferencesBoolean(String key) {
        return MyActivity.am.getSharedPreferences(p_name, 0).getBoolean(key, false);
    }

    public static int getPreferencesInt(String key) {
        return MyActivity.am.getSharedPreferences(p_name, 0).getInt(key, 0);
    }

    public static long getPreferencesLong(String key) {
        return MyActivity.am.getSharedPreferences(p_name, 0).getLong(key, 0);
    }

    public static String getPreferencesString(String key) {
        // A missing key returns Data.MY_NAME rather than null.
        return MyActivity.am.getSharedPreferences(p_name, 0).getString(key, Data.MY_NAME);
    }

    public static void setPreferences(boolean bool, String key) {
        SharedPreferences.Editor ed = MyActivity.am.getSharedPreferences(p_name, 0).edit();
        ed.putBoolean(key, bool);
        // commit writes synchronously and returns success, which is ignored here.
        ed.commit();
    }

    public static void setPreferences(long value, String key) {
        SharedPreferences.Editor ed = MyActivity.am.getSharedPreferences(p_name, 0).edit();
        ed.putLong(key, value);
        ed.commit();
    }

    public static void setPreferences(String key, int value) {
        SharedPreferences.Editor ed = MyActivity.am.getSharedPreferences(p_name, 0).edit();
        ed.putInt(key, value);
        ed.commit();
    }

    public static void setPreferences(String key, String value) {
        SharedPreferences.Editor ed = MyActivity.am.getSharedPreferences(p_name, 0).edit();
        ed.putString(key, value);
        ed.commit();
    }

    public static void setmyrecord(String key, int id, int score) {
        SharedPreferences.Editor ed = MyActivity.am.getSharedPreferences(p_name, 0).edit();
        // The key is built by concatenation: ("mynpclv", 3) stores under "mynpclv3".
        ed.putInt(key + id, score);
        ed.commit();
    }

    /**
     * Missing keys read as 0, so a fresh store yields an all-zero array. A count of 0 returns an
     * empty array.
     */
    public static int[] getmyrecord(String key, int count) {
        int array[] = new int[count];
        SharedPreferences sp = MyActivity.am.getSharedPreferences(p_name, 0);
        for (int i = 0; i < count; i++) {
            array[i] = sp.getInt(key + i, 0);
        }
        return array;
    }

    /**
     * The array must hold at least count entries or indexing throws. All entries go out in a
     * single commit.
     */
    public static void setmyrecord(String key, int array[], int count) {
        SharedPreferences.Editor ed = MyActivity.am.getSharedPreferences(p_name, 0).edit();
        for (int i = 0; i < count; i++) {
            ed.putInt(key + i, array[i]);
        }
        ed.commit();
    }
}
