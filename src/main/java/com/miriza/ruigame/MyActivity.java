/*
 * Starts the game: onCreate publishes the activity in am, creates the shared sound pool once per
 * process, and gets or creates the player id. It then checks KTPlay and hands a MyCanvas to the
 * engine view. Other methods serve the game code through am: network checks and dialogs, name
 * entry, detection of named installed apps, and paid purchases whose success callbacks credit Data
 * and save the new balances.
 */
package com.miriza.ruigame;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.AndroidSoundPool;
import MyGame.Tool.Data;
import MyGame.Tool.DataMap;
import MyGame.Wave.Vave;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;
import billingSDK.billingDemo.SmsPayFactory;

import com.ktplay.open.KTAccountManager;
import com.ktplay.open.KTPlay;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.UUID;

import loon.core.LGameView;

/**
 * 游戏入口：创建MyCanvas并交给引擎显示
 */
public class MyActivity extends Activity {
	/**
	 * Static handle used by helpers such as ALUtil.showToast; it is null until onCreate runs.
	 */
	public static MyActivity am;
	public AudioManager mAudioManager;
	private RequestQueue volley;
	private AlertDialog exitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		am = this;
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// 音效在进程内只加载一次（菜单按Data.BOOLOK2跳过再次加载）
		if (Data.SoundPool == null) {
			Data.SoundPool = new AndroidSoundPool(this);
		}
		// 玩家编号，服务器按它记录
		DataMap.imei = getSharedPreferences("Cocos2dxPrefsFile", 0).getString("imei", null);
		// On first run a random UUID becomes the id and is saved.
		if (DataMap.imei == null) {
			DataMap.imei = UUID.randomUUID().toString();
			ALUtilRecord.setPreferences("imei", DataMap.imei);
		}
		Data.bool_openKtPlay = KTPlay.isEnabled();
		LGameView view = new LGameView(this);
		view.setScreen(new MyCanvas());
		setContentView(view);
		view.requestFocus();
	}

	public RequestQueue getVolley() {
		// Created lazily on first use and stopped in onDestroy.
		if (volley == null) {
			volley = Volley.newRequestQueue(this);
		}
		return volley;
	}

	@Override
	protected void onDestroy() {
		if (volley != null) {
			volley.stop();
			volley = null;
		}
		super.onDestroy();
	}

	public static boolean isConnect() {
		ConnectivityManager cm = (ConnectivityManager) am.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void openNetworkSettings() {
		// Posted to the UI thread, so game code running on other threads can call it.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(am).setTitle("网络异常，请检查网络连接")
						.setPositiveButton("设置", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface d, int which) {
								startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
							}
						}).setNegativeButton("取消", null).show();
			}
		});
	}

	/**
	 * 退出游戏对话框
	 */
	public void closealertDialog() {
		// Keeps a second request from stacking another exit dialog.
		if (exitDialog != null && exitDialog.isShowing()) {
			return;
		}
		exitDialog = new AlertDialog.Builder(this).setTitle("确定退出游戏？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						finish();
					}
				}).setNegativeButton("取消", null).show();
	}

	/**
	 * 输入玩家名字
	 */
	public void openname() {
		final EditText et = new EditText(this);
		et.setSingleLine(true);
		new AlertDialog.Builder(this).setTitle("输入你的名字").setIcon(R.drawable.icon).setView(et)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						// The trimmed name must be non-empty and pass the sensitive-word check
						// before it is saved. The KTPlay nickname is updated only when the player
						// is logged in.
						String name = et.getText().toString().trim();
						if (name.length() == 0) {
							ALUtil.showToast(am, "名字不能为空", 0);
						} else if (MinGanCi.boolmingan(name)) {
							ALUtil.showToast(am, "名字含有敏感词，请重新输入", 0);
						} else {
							Data.MY_NAME = name;
							ALUtilRecord.setPreferences("name", name);
							if (KTAccountManager.isLoggedIn()) ((Vave) MyCanvas.gm).NickName();
						}
					}
				}).setNegativeButton("取消", null).show();
	}

	/**
	 * 是否安装了该应用（作弊工具）
	 */
	public boolean checkAPP(Context context, String packageName) {
		try {
			// getPackageInfo throws when the package is absent, so false means not installed. When
			// the package is present, a toast is shown and the activity finishes.
			context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		ALUtil.showToast(am, "检测到作弊工具，游戏退出", 1);
		finish();
		return true;
	}

	/**
	 * 购买钻石（1-5为钻石包，6为周卡）
	 */
	public void buyDimond(final int index) {
		SmsPayFactory.getInstance().pay(this, index, new Purchase() {
			@Override
			public void onPurchaseSucceed() {
				// Packs 1 to 5 map to array slot index - 1. The first purchase of a pack grants
				// first_charge_diamond_num and later ones grant szuanshi, because bFrishCharge[i]
				// is set and saved after the first. Index 6 only sets bool_chongzhiok.
				if (index <= 5) {
					int i = index - 1;
					Data.ZUANSHI += Data.bFrishCharge[i] ? Data.szuanshi[i] : Data.first_charge_diamond_num[i];
					Data.bFrishCharge[i] = true;
					ALUtilRecord.setPreferences(true, "shouchong" + i);
					ALUtilRecord.setPreferences("myzuanshi", Data.ZUANSHI);
					addMoney(Data.buy_diamond_charge_money[i]);
				}
				Data.bool_chongzhiok = true;
			}
		}, true);
	}

	/**
	 * 购买金币
	 */
	public void buyGold(final int i) {
		// Gold bags use pay codes 7 + i, after the diamond codes.
		SmsPayFactory.getInstance().pay(this, 7 + i, new Purchase() {
			@Override
			public void onPurchaseSucceed() {
				Data.GLOD += Data.goldBag[i];
				ALUtilRecord.setPreferences("myglod", Data.GLOD);
				addMoney(Data.buy_gold_charge_money[i]);
			}
		}, true);
	}

	private void addMoney(int money) {
		Data.MONEY += money;
		ALUtilRecord.setPreferences("money", Data.MONEY);
	}

	/**
	 * 购买失败或取消：不改变任何数据，释放购买状态
	 */
	private abstract class Purchase implements SmsPayFactory.SmsPurchaseListener {
		@Override
		public void onPurchaseInfo(String msg) {
			// Failure and cancel both end here: charge_index resets to 0 and only a toast is
			// shown.
			Data.charge_index = 0;
			ALUtil.showToast(am, msg, 0);
		}

		@Override
		public void onPurchaseFailed(String msg) {
			onPurchaseInfo("购买失败");
		}

		@Override
		public void onPurchaseCanceld() {
			onPurchaseInfo("购买已取消");
		}
	}
}
