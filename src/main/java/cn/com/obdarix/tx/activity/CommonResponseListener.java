/*
 * Handles a common server response for the main activity. A success whose code is not the string
 * "200" shows a full-screen, non-cancelable error dialog with the server message. That dialog's
 * button goes through DialogDismissClickListener2, which closes the dialog and exits the app.
 * Transport errors and failure responses are only logged under the "onion" tag.
 */
package cn.com.obdarix.tx.activity;

import android.app.Dialog;
import android.util.Log;
import android.widget.TextView;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;
import cn.com.obdarix.tx.R;

final class CommonResponseListener implements RequestCallback {
	final TXMainActivity activity;

	CommonResponseListener(TXMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(CommonResponse response) {
		// Any code other than 200 shows a non-cancelable dialog whose button exits the app
		if (!"200".equals(response.getCode())) {
			String message = response.getMessage();
			Dialog dialog = new Dialog(this.activity, R.style.server_error_dialog);
			dialog.setContentView(R.layout.server_error);
			dialog.setCancelable(false);
			// -1 by -1 is MATCH_PARENT for both width and height, so the dialog fills the window.
			dialog.getWindow().setLayout(-1, -1);
			dialog.findViewById(R.id.dialog_dismiss_button).setOnClickListener(
					new DialogDismissClickListener2(this.activity, dialog));
			((TextView) dialog.findViewById(R.id.message_text)).setText(message);
			dialog.show();
		}
	}

	@Override
	public final void onError(com.android.volley.VolleyError error) {
		Log.i("onion", "error" + error);
	}

	@Override
	public final void onFailure(CommonResponse response) {
		Log.i("onion", response.getMessage());
	}
}
