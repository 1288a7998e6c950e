package com.miriza.ruigame;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import dalvik.system.CloseGuard;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import MyGame.Tool.Data;
import loon.core.LGameView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import server.GameServer;

/** Plays the Android host's part: starts MyActivity, runs the engine's frames, delivers touches and keys. */
public class Host {
	public final MyActivity activity;
	public final LGameView view;
	private Map<String, ?> prefs = new HashMap<String, Object>();
	private int toasts, dialogs;

	public Host() {
		GameServer.start();
		// Every sound file is 10 minutes long: Robolectric's player piles up events on each loop of looping music.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		CloseGuard.setEnabled(false);
		activity = Robolectric.buildActivity(MyActivity.class).setup().get();
		view = (LGameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		news();
	}

	/**
	 * A returning player past the castle's guides at stage 3, with the further saved keys and values of kv (int, long or
	 * boolean): the title screen loads its sounds, then the castle opens.
	 */
	public static Host castle(String name, Object... kv) throws InterruptedException {
		SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("Cocos2dxPrefsFile", 0).edit();
		e.putBoolean("kaichang", true).putBoolean("donghua", true).putString("name", name).putInt("thisguanka", 3);
		for (int i = 0; i < 10; i++) e.putBoolean("yindaovave" + i, true);
		for (int i = 0; i < kv.length; i += 2) {
			if (kv[i + 1] instanceof Long) {
				e.putLong((String) kv[i], (Long) kv[i + 1]);
			} else if (kv[i + 1] instanceof Boolean) {
				e.putBoolean((String) kv[i], (Boolean) kv[i + 1]);
			} else {
				e.putInt((String) kv[i], (Integer) kv[i + 1]);
			}
		}
		e.commit();
		Host h = new Host();
		for (int i = 0; i < 30 && !Data.BOOLOK2; i++) {// 标题画面加载声音
			h.frames(10);
		}
		h.display(2);
		return h;
	}

	/** Switches the screen as the game does, and lets its server replies arrive. */
	public void display(int v) throws InterruptedException {
		frames(16);
		MyCanvas.mc.setDisplay(v);
		frames(22);
		waitMs(400);
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LGameView.FRAME_MS));
		}
	}

	private void touch(int action, int x, int y) {
		float sx = view.getWidth() > 0 ? view.getWidth() / 800f : 1, sy = view.getHeight() > 0 ? view.getHeight() / 480f : 1;
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x * sx, y * sy, 0);
		view.dispatchTouchEvent(e);
		e.recycle();
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			frames(1);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	/** Real time, letting the main thread handle what arrived (network replies). */
	public void waitMs(long ms) throws InterruptedException {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Types text into the open dialog's field, if any, then presses its positive or negative button. */
	public void dialog(String button, String text) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		View v = shadowOf(d).getView();
		if (text != null && v instanceof EditText) {
			((EditText) v).setText(text);
		}
		d.getButton(button.equals("positive") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public String screen() {
		return MyCanvas.gm == null ? "-" : MyCanvas.gm.getClass().getSimpleName();
	}

	public Map<String, ?> prefs() {
		return activity.getSharedPreferences("Cocos2dxPrefsFile", 0).getAll();
	}

	/** Toasts and dialogs shown, and saved preferences changed, since the last call. */
	public String news() {
		StringBuilder sb = new StringBuilder();
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			sb.append(" toast=").append(ShadowToast.getTextOfLatestToast());
		}
		for (Dialog d : ShadowDialog.getShownDialogs().subList(dialogs, ShadowDialog.getShownDialogs().size())) {
			sb.append(" dialog=").append(d instanceof AlertDialog ? shadowOf((AlertDialog) d).getTitle() : d);
		}
		dialogs = ShadowDialog.getShownDialogs().size();
		Map<String, ?> now = prefs();
		for (String k : new TreeSet<String>(now.keySet())) {
			if (!now.get(k).equals(prefs.get(k))) {
				sb.append(' ').append(k).append('=').append(now.get(k));
			}
		}
		prefs = now;
		return activity.isFinishing() ? sb + " finishing" : sb.toString();
	}

	/** Runs one step of a play script and returns its line. */
	public String step(String line) throws InterruptedException {
		String[] a = line.trim().split("\\s+");
		switch (a[0]) {
		case "frames":
			frames(Integer.parseInt(a[1]));
			break;
		case "tap":
			tap(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
			break;
		case "drag":
			drag(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
			break;
		case "back":
			back();
			break;
		case "wait":
			waitMs(Long.parseLong(a[1]));
			break;
		case "dialog":
			dialog(a[1], a.length > 2 ? line.trim().split("\\s+", 3)[2] : null);
			break;
		default:
			throw new IllegalArgumentException("unknown step: " + line);
		}
		return line.trim() + " | " + screen() + " |" + news();
	}
}
