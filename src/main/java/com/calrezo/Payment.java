package com.calrezo;

import android.content.Context;

public abstract class Payment {
	/**
	 * The Payment the game calls through.
	 */
	public static Payment instance = null;
	
	/**
	 * The activity that payments run in.
	 */
	protected Context mContext = null;
	
	/**
	 * The last payment result, "TradeID|Paycode".
	 */
	protected String mResult = null;
	
	public void init(Context context) {
		Payment.instance = this;
		mContext = context;
	}
	
	public void onPaymentResult(String result) {
		mResult = result;
	}
	
	public static void LuaPaymentCall(String data) {
		Payment.instance.PaymentCall(data);
	}
	
	public static String LuaGetPaymentResult() {
		return Payment.instance.mResult;
	}
	
	abstract public void PaymentCall(String data);
	
}
