/*
 * Connects the game's Payment layer to a mobile purchase SDK, and acts as the SDK's own listener.
 * initMM must run first: it fills the shared static purchase field, sets the app credentials and
 * starts SDK initialisation, showing a progress dialog that onInitFinish dismisses. PaymentCall
 * then orders one unit of a paycode, and onBillingFinish reports the result to
 * instance.onPaymentResult as "TradeID|Paycode".
 */
package com.ca5.battleblock;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calrezo.Payment;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

	public class MyPayment extends Payment implements OnPurchaseListener
	{
		/**
		 * Needs initMM to have set purchase first, or this throws NullPointerException.
		 */
		public void PaymentCall(String data)
		{
			// order one item by its paycode
			purchase.order(mContext, data, 1, "helloworl", false, this);
		}
		
		public static Purchase purchase;
		private static final String APPID = "YOUR_APP_ID";
		private static final String APPKEY = "YOUR_APP_KEY";
		public void initMM()
		{
			purchase = Purchase.getInstance();
			try {
				purchase.setAppInfo(APPID, APPKEY);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			try {
				purchase.init(mContext, this);
			} catch (Exception e) {
				e.printStackTrace();
				// Returning here means the progress dialog is never shown; only onInitFinish
				// dismisses it.
				return;
			}

			showProgressDialog(); // shown until onInitFinish
		}
		
		private ProgressDialog mProgressDialog;
		/**
		 * The dialog is built once and then reused, so calling this again does not stack dialogs.
		 */
		public void showProgressDialog() {
			if (mProgressDialog == null) {
				mProgressDialog = new ProgressDialog(mContext);
				mProgressDialog.setIndeterminate(true);
				mProgressDialog.setMessage("\u8bf7\u7a0d\u5019.....");
			}
			if (!mProgressDialog.isShowing()) {
				mProgressDialog.show();
			}
		}
		public void dismissProgressDialog() {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
		}
		
		@Override
		public void onAfterApply() {
			
		}

		@Override
		public void onAfterDownload() {
			
		}

		@Override
		public void onBeforeApply() {
			
		}

		@Override
		public void onBeforeDownload() {
			
		}

		@Override
		public void onBillingFinish(int code, HashMap result) {
			// These three codes count as success. A null result reports nothing in either branch.
			if (code==102||code==104 || code==1001)// billing succeeded
			{
				if (result!=null)
				{
					String Paycode = (String) result.get("Paycode");
					String TradeID = (String) result.get("TradeID");
					instance.onPaymentResult(TradeID+"|"+Paycode);
					Toast.makeText(mContext, "\u652f\u4ed8\u6210\u529f\uff01", Toast.LENGTH_LONG).show();
					
				}
						
				 
			}
			else if (code!=102 && code!=104 && code!=1001)// billing failed
			{
				if (result!=null)
				{
					String Paycode = (String) result.get("Paycode");
					// On failure the trade ID is left empty, so paycode P is reported as "|P".
					instance.onPaymentResult("|"+Paycode);
					Toast.makeText(mContext, "\u652f\u4ed8\u5931\u8d25\uff01", Toast.LENGTH_LONG).show();
							
				}
			}
			
		}

		@Override
		public void onInitFinish(int error) {
			dismissProgressDialog();
		}

		@Override
		public void onQueryFinish(int code, HashMap result) {
			
		}

		@Override
		public void onUnsubscribeFinish(int code) {
			
		}

	}
