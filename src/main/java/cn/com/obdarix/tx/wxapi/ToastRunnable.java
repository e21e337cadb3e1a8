/*
 * Shows one short toast on the UI thread, first cancelling the toast held in SdkToast.currentToast
 * so that only the newest message stays on screen.
 */
package cn.com.obdarix.tx.wxapi;

import android.app.Activity;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
	final Activity context;
	final String message;
	
	ToastRunnable(Activity activity, String msg) {
		this.context = activity;
		this.message = msg;
	}
	
	public final void run() {
		if(SdkToast.currentToast != null) {
			SdkToast.currentToast.cancel();
			SdkToast.currentToast = null;
		}
		// The new toast is stored before it is shown so the next run can cancel it.
		SdkToast.currentToast = Toast.makeText(this.context, this.message, Toast.LENGTH_SHORT);
		SdkToast.currentToast.show();
	}
}
