/*
 * Static helpers that log a message under the tag "sdkDemo", show it as a toast, and close a
 * shared progress dialog. logAndToast picks the log level from "w" or "e"; any other value,
 * including null, logs at debug. It then posts a ToastRunnable to the activity's UI thread, which
 * replaces currentToast.
 */
package cn.com.obdarix.tx.wxapi;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

public final class SdkToast {
	/**
	 * Read, cancelled and replaced by ToastRunnable on the UI thread.
	 */
	static Toast currentToast;
	private static Dialog progressDialog;
	private static String hexDigits = "0123456789ABCDEF";
	
    public final static void dismissDialog() {
        if(progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

	public final static void showToast(Activity activity, String logString){
		logAndToast(activity, logString, null);
	}

	public final static void logAndToast(Activity activity, String log, String level) {
		if("w".equals(level)){
			Log.w("sdkDemo", log);
		}else if("e".equals(level)){
			Log.e("sdkDemo", log);
		}else{
			Log.d("sdkDemo", log);
		}
		
		// Posting through runOnUiThread lets this be called from any thread.
		activity.runOnUiThread(new ToastRunnable(activity, log));
	}
}
