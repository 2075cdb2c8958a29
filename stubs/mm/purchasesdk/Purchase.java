// Stand-in for the MM billing SDK: the SDK is a billing service, not rebuilt here. It answers
// later on the main thread, as the service does, and never answers paid.
package mm.purchasesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Purchase {
	private static final int INIT_DONE = 0;
	// Not 102, 104 or 1001, the codes that the caller counts as paid.
	private static final int NOT_PAID = 401;
	private static final Purchase INSTANCE = new Purchase();

	public static Purchase getInstance() {
		return INSTANCE;
	}

	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinish(INIT_DONE));
	}

	public void order(Context context, String paycode, int count, String data, boolean next,
			OnPurchaseListener listener) {
		HashMap<String, String> result = new HashMap<>();
		result.put("Paycode", paycode);
		new Handler(Looper.getMainLooper()).post(() -> listener.onBillingFinish(NOT_PAID, result));
	}
}
