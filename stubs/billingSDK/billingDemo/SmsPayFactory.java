// Stand-in for the SMS billing SDK; answers unpaid unless a test has set it to pay.
// Like the SDK's payment screen, it answers on the main thread once the player has had time to act.
package billingSDK.billingDemo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SmsPayFactory {
	private static final SmsPayFactory instance = new SmsPayFactory();
	private static boolean paid;
	public static final int ANSWER_MS = 500;

	public interface SmsPurchaseListener {
		void onPurchaseSucceed();
		void onPurchaseInfo(String msg);
		void onPurchaseFailed(String msg);
		void onPurchaseCanceld();
	}

	public static SmsPayFactory getInstance() {
		return instance;
	}

	/** 仅供测试 */
	public static void setPaidForTest(boolean p) {
		paid = p;
	}

	public void pay(Context context, int payPoint, final SmsPurchaseListener listener, boolean show) {
		final boolean ok = paid;
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				if (ok) listener.onPurchaseSucceed();
				else listener.onPurchaseFailed("not paid");
			}
		}, ANSWER_MS);
	}
}
