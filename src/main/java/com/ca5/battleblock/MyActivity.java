/*
 * Builds a MyPayment when the activity is created, initialising it with this activity before
 * calling initMM.
 */
package com.ca5.battleblock;

import android.app.Activity;
import android.os.Bundle;

	public class MyActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			MyPayment payment = new MyPayment();
			payment.init(this);
			payment.initMM();
		}
	}
