/*
 * Shows a panel whose content depends on state fetched from a server by three Volley POST
 * requests, each sending an "imei" parameter. The constructor starts getweekcardstate; its
 * callback fills boolopen, boollingquok and the end date in mytime and sets boolok, and paint
 * draws the panel only once boolok is true. While not opened, the charge button sets
 * Data.charge_index to 10 and starts buyDimond(6); when paint later sees Data.bool_chongzhiok with
 * that index it calls createweekcard, which adds 1000 to Data.ZUANSHI and fetches the state again.
 * While opened and not yet claimed today, the claim button calls getweekcardany, which adds 500.
 * Each button acts only on a press followed by a release inside the same rectangle.
 */
package MyGame.Wave;

import MyGame.Tool.ALUtil;
import MyGame.Tool.ALUtilRecord;
import MyGame.Tool.ALUtilSound;
import MyGame.Tool.Data;
import MyGame.Tool.DataMap;
import MyGame.Tool.MyImage_Gray;
import MyGame.Tool.TanChuMatrix;

import android.text.format.Time;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.miriza.ruigame.MyActivity;

import java.util.HashMap;
import java.util.Map;

import loon.core.graphics.opengl.GLEx;
import loon.core.graphics.opengl.LTexture;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhouKa {
	private LTexture bg, title1, title2, zi;
	/**
	 * boolenterclose：手指按下时在背景图区域外 boolok：请求数据成功 boolopen：已开周卡 boollingquok：今日已领取
	 * boolenter1：点击充值按钮 boolenter2：点击去游戏 boolenteryes：点击领取 boolenterno：点击已领取
	 */
	private boolean boolcolse, boolenterclose, boolok, boolopen,
			boollingquok, boolenter1, boolenter2, boolenteryes, boolenterno;
	/**
	 * Used only to split endtime into month and day.
	 */
	private Time time;
	private long endtime;// 从1970/1/1到周卡结束时间总的毫秒数
	private MyImage_Gray enter1, enter2, enterno, enteryes;// 未开通周卡/去游戏、已领取/未领取
	private TanChuMatrix tanchumatrix;
	/**
	 * mytime[0] is the 1-based month and mytime[1] the day of month; 0 in mytime[0] means no date
	 * has been loaded, and paint then hides the digits.
	 */
	private int[] mytime = new int[2];// 周卡结束时间

	public boolean isBoolcolse() {
		return boolcolse;
	}

	public ZhouKa() {
		init();
	}

	public void init() {
		bg = new LTexture("assets/Vave/zhouka/bg.png");
		title1 = new LTexture("assets/Vave/zhouka/title1.png");
		title2 = new LTexture("assets/Vave/zhouka/title2.png");
		zi = new LTexture("assets/guodu/zi.png");
		enter1 = new MyImage_Gray("Vave/zhouka/enter1.png", 205, 315);// 充值
		enter2 = new MyImage_Gray("Vave/zhouka/enter2.png", 475, 315);// 去游戏
		enterno = new MyImage_Gray("Vave/zhouka/enterno.png", 350, 315);// 已领取
		enteryes = new MyImage_Gray("Vave/zhouka/enterok.png", 350, 315);// 领取
		getweekcardstate("http://api.example:3999/getweekcardstate");// 请求周卡状态
		time = new Time();
		tanchumatrix = new TanChuMatrix();
	}

	public void logic() {
	}

	public void pointnull() {
		bg.dispose();
		bg = null;
		title1.dispose();
		title1 = null;
		title2.dispose();
		title2 = null;
		zi.dispose();
		zi = null;
		enter1.pointnull();
		enter1 = null;
		enter2.pointnull();
		enter2 = null;
		enterno.pointnull();
		enterno = null;
		enteryes.pointnull();
		enteryes = null;
		tanchumatrix = null;
		System.gc();
	}

	public void paint(GLEx g) {
		if (tanchumatrix.isBoolcloseok()) {
			boolcolse = true;
		}
		g.setBlendMode(8);
		// charge_index 10 marks a purchase started from this panel; both flags are cleared before
		// the request so createweekcard is sent once per purchase.
		if (Data.charge_index == 10) {
			if (Data.bool_chongzhiok) {
				Data.charge_index = 0;
				Data.bool_chongzhiok = false;
				createweekcard("http://api.example:3999/createweekcard");
			}
		}
		if (boolok) {
			tanchumatrix.paint1(g);
			g.drawTexture(bg, 158, 90);
			// 已开通状态
			if (boolopen) {
				g.drawTexture(title2, 158, 90);
				// When opened, the claimed or unclaimed button is shown at the same spot, chosen
				// by boollingquok.
				if (boollingquok) {
					if (boolenterno) {
						enterno.paint_gray(g, 0, 2, 1);
					} else {
						enterno.paint(g);
					}
				} else {
					if (boolenteryes) {
						enteryes.paint_gray(g, 0, 2, 1);
					} else {
						enteryes.paint(g);
					}
				}
				if (mytime[0] != 0) {
					ALUtil.drawShuZiSuo(g, zi, mytime[0], 400, 285, 0, null);
					ALUtil.drawShuZiSuo(g, zi, mytime[1], 442, 285, 0, null);
				}
			} else {
				g.drawTexture(title1, 158, 90);
				if (boolenter1) {
					enter1.paint_gray(g, 0, 2, 1);
				} else {
					enter1.paint(g);
				}
				if (boolenter2) {
					enter2.paint_gray(g, 0, 2, 1);
				} else {
					enter2.paint(g);
				}
			}
			g.setBlendMode(1);
			tanchumatrix.paint2(g);
		}
	}

	public void MouseDown(int x, int y) {
		// Panel bounds are x 158..642 and y 90..390; this flag is checked against the release
		// position in MouseUp.
		if (x < 158 || x > 642 || y < 90 || y > 390) {
			boolenterclose = true;
		}
		if (boolok) {
			if (boolopen) {
				if (boollingquok) {
					if (x > enterno.getX()
							&& x < enterno.getX() + enterno.getW()
							&& y > enterno.getY()
							&& y < enterno.getY() + enterno.getH()) {
						boolenterno = true;
					}
				} else {
					if (x > enteryes.getX()
							&& x < enteryes.getX() + enteryes.getW()
							&& y > enteryes.getY()
							&& y < enteryes.getY() + enteryes.getH()) {
						boolenteryes = true;
					}
				}
			} else {
				if (x > enter1.getX() && x < enter1.getX() + enter1.getW()
						&& y > enter1.getY() && y < enter1.getY() + enter1.getH()) {
					boolenter1 = true;
				} else if (x > enter2.getX()
						&& x < enter2.getX() + enter2.getW()
						&& y > enter2.getY() && y < enter2.getY() + enter2.getH()) {
					boolenter2 = true;
				}
			}
		}
	}

	public void MouseUp(int x, int y) {
		// While a finished purchase is still waiting to be handled in paint, a release outside the
		// panel does not close it.
		if (!Data.bool_chongzhiok) {
			if (boolenterclose && (x < 158 || x > 642 || y < 90 || y > 390)) {
				tanchumatrix.setBoolclose(true);
			}
		}
		if (boolok) {
			if (boolopen) {
				if (boollingquok) {
					if (boolenterno && x > enterno.getX()
							&& x < enterno.getX() + enterno.getW()
							&& y > enterno.getY()
							&& y < enterno.getY() + enterno.getH()) {
						ALUtil.showToast(MyActivity.am, "今日已领取，明天再来吧", Toast.LENGTH_SHORT);
					}
				} else {
					if (boolenteryes && x > enteryes.getX()
							&& x < enteryes.getX() + enteryes.getW()
							&& y > enteryes.getY()
							&& y < enteryes.getY() + enteryes.getH()) {
						// boollingquok stays false until the response arrives, so repeated taps
						// before then send repeated requests.
						getweekcardany("http://api.example:3999/getweekcardany");
					}
				}
			} else {
				if (boolenter1 && x > enter1.getX()
						&& x < enter1.getX() + enter1.getW() && y > enter1.getY()
						&& y < enter1.getY() + enter1.getH()) {
					// 充值
					if (MyActivity.isConnect()) {
						Data.charge_index = 10;
						// Completion of this purchase is picked up in paint through
						// Data.bool_chongzhiok rather than here.
						MyActivity.am.buyDimond(6);
					} else {
						// Without a connection no charge is started; the network settings are
						// opened instead.
						MyActivity.am.openNetworkSettings();
					}
				} else if (boolenter2 && x > enter2.getX()
						&& x < enter2.getX() + enter2.getW() && y > enter2.getY()
						&& y < enter2.getY() + enter2.getH()) {
					// 去游戏
					tanchumatrix.setBoolclose(true);
				}
			}
		}
		// Every release clears all press flags, whether or not a button fired.
		boolenterclose = false;
		boolenter1 = false;
		boolenter2 = false;
		boolenterno = false;
		boolenteryes = false;
	}

	/**
	 * Method 1 in Volley is POST; the response JSON must hold "state", and when it is 1 also
	 * "getState" and "endTime".
	 */
	public void getweekcardstate(String url) {
		StringRequest postRequest = new StringRequest(1, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							JSONObject object = new JSONObject(response);
							if (object.getInt("state") == 1) { // 周卡已开通
								boolopen = true;
								if (object.getInt("getState") == 1) { // 可领取
									boollingquok = false;
								} else { // 今日已领取
									boollingquok = true;
								}
								endtime = object.getLong("endTime");
								// endTime is in milliseconds; subtracting 1 ms makes an end
								// exactly at midnight show the previous day, for example an end at
								// 00:00 on the 8th shows the 7th. Time.month is 0-based, hence the
								// + 1.
								time.set(endtime - 1);
								mytime[0] = time.month + 1;
								mytime[1] = time.monthDay;
							} else {// 周卡未开通
								boolopen = false;
							}
							// A JSON error skips this, so boolok stays false and the panel is
							// never drawn.
							boolok = true;
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						ALUtil.showToast(MyActivity.am, "网络异常，请检查网络连接", Toast.LENGTH_SHORT);
						// Only a failed state request sets boolcolse for the owner to close the
						// panel; the other two requests only show a toast.
						boolcolse = true;
					}
				}) {
			@Override
			protected Map getParams() {
				Map params = new HashMap();
				if (DataMap.imei != null) {
					params.put("imei", DataMap.imei);
				} else {
					// Without DataMap.imei, each request sends "sha" plus a new random number from
					// ALUtil.getRandomNumber(1, 100000).
					params.put("imei", "sha" + ALUtil.getRandomNumber(1, 100000));
				}
				return params;
			}
		};
		MyActivity.am.getVolley().add(postRequest);
	}

	public void createweekcard(String url) {
		StringRequest postRequest = new StringRequest(1, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							JSONObject object = new JSONObject(response);
							if (object.getInt("state") == 1) { // 周卡开通成功
								boolopen = true;
								// After opening, today's claim counts as taken; the fresh state
								// request below then overwrites these flags and loads the end
								// date.
								boollingquok = true;
								Data.ZUANSHI += 1000;
								ALUtilRecord.setPreferences("myzuanshi",
										Data.ZUANSHI);
								ALUtilSound.StartMediaSound("zhoukaopen.ogg");
								// 再次获取周卡信息
								getweekcardstate("http://api.example:3999/getweekcardstate");
							} else {
								boolopen = false;
							}
							boolok = true;
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						ALUtil.showToast(MyActivity.am, "网络异常，请检查网络连接", Toast.LENGTH_SHORT);
					}
				}) {
			@Override
			protected Map getParams() {
				Map params = new HashMap();
				if (DataMap.imei != null) {
					params.put("imei", DataMap.imei);
				} else {
					params.put("imei", "sha" + ALUtil.getRandomNumber(1, 100000));
				}
				return params;
			}
		};
		MyActivity.am.getVolley().add(postRequest);
	}

	public void getweekcardany(String url) {
		StringRequest postRequest = new StringRequest(1, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							JSONObject object = new JSONObject(response);
							if (object.getInt("state") == 1) { // 领取成功
								boollingquok = true;
								// A successful claim also clears Data.boolzhoukadian and saves the
								// new diamond total under "myzuanshi".
								Data.boolzhoukadian = false;
								Data.ZUANSHI += 500;
								ALUtilRecord.setPreferences("myzuanshi",
										Data.ZUANSHI);
							} else {
								// A state other than 1 leaves the claim button enabled so it can
								// be tried again.
								boollingquok = false;
							}
							boolok = true;
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						ALUtil.showToast(MyActivity.am, "网络异常，请检查网络连接", Toast.LENGTH_SHORT);
					}
				}) {
			@Override
			protected Map getParams() {
				Map params = new HashMap();
				if (DataMap.imei != null) {
					params.put("imei", DataMap.imei);
				} else {
					params.put("imei", "sha" + ALUtil.getRandomNumber(1, 100000));
				}
				return params;
			}
		};
		MyActivity.am.getVolley().add(postRequest);
	}
}
