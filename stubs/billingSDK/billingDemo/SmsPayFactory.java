// Stand-in for the SMS billing SDK; answers unpaid unless a test has set it to pay.
package billingSDK.billingDemo;

import android.content.Context;

public class SmsPayFactory {
	private static final SmsPayFactory instance = new SmsPayFactory();
	private static boolean paid;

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

	public void pay(Context context, int payPoint, SmsPurchaseListener listener, boolean show) {
		if (paid) listener.onPurchaseSucceed();
		else listener.onPurchaseFailed("not paid");
	}
}
