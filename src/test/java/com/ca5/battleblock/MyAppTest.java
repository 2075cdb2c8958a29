/*
 * Robolectric tests drive MyActivity startup, then the static entry points of GameApp and Payment,
 * checking exit, device identifiers, toasts, dialogs and stored payment results. Most tests first
 * call startGame, whose activity lifecycle leaves Payment.instance holding the activity's
 * MyPayment; billing answers arrive later as main-thread callbacks posted by the Purchase class.
 */
package com.ca5.battleblock;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.calrezo.GameApp;
import com.calrezo.Payment;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {
	private MyPayment startGame() {
		Robolectric.buildActivity(MyActivity.class).setup();
		// Payment.init sets Payment.instance, so after setup this is the payment created in
		// onCreate.
		return (MyPayment) Payment.instance;
	}

	@Test
	public void start() {
		startGame();
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
		assertSame(RuntimeEnvironment.getApplication(), GameApp.instance);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void deviceIdentity() {
		GameApp app = GameApp.instance;
		TelephonyManager telMgr = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telMgr).setDeviceId("860000000000001");
		shadowOf(telMgr).setSubscriberId("460000000000001");
		// Rerunning onCreate after setting the shadow IDs lets the app read them again.
		app.onCreate();
		assertEquals("860000000000001", GameApp.LuaGetIMEI());
		assertEquals("460000000000001", GameApp.LuaGetIMSI());
	}

	@Test
	public void musicState() {
		assertEquals(0, GameApp.LuaCallMusicState());
	}

	@Test
	public void exit() {
		startGame();
		GameApp.LuaCallExit();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void purchaseFails() {
		startGame();
		Payment.LuaPaymentCall("P1");
		// Runs the posted onBillingFinish call (code 401, map with only Paycode), giving an empty
		// trade part in "|P1".
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("|P1", Payment.LuaGetPaymentResult());
		assertEquals("\u652f\u4ed8\u5931\u8d25\uff01", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void billingReportsTradeOnSuccessCodesWithMap() {
		MyPayment payment = startGame();
		HashMap<String, String> map = new HashMap<>();
		map.put("Paycode", "P1");
		map.put("TradeID", "T1");
		for (int code : new int[] { 102, 104, 1001 }) {
			// Clearing first proves each code writes the result itself.
			payment.onPaymentResult(null);
			payment.onBillingFinish(code, map);
			assertEquals("T1|P1", Payment.LuaGetPaymentResult());
		}
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("\u652f\u4ed8\u6210\u529f\uff01", ShadowToast.getTextOfLatestToast());
		payment.onPaymentResult(null);
		// A paid code with a null map, or an unpaid code, leaves the result null and adds no
		// toast.
		payment.onBillingFinish(102, null);
		payment.onBillingFinish(0, null);
		assertNull(Payment.LuaGetPaymentResult());
		assertEquals(3, ShadowToast.shownToastCount());
	}

	@Test
	public void progressDialogDoesNotStack() {
		MyPayment payment = startGame();
		// A baseline is taken because startup already shows dialogs.
		int shown = ShadowDialog.getShownDialogs().size();
		payment.showProgressDialog();
		payment.showProgressDialog();
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
	}
}
