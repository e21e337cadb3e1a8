/*
 * Cancels the picture screen by returning result code 0 (Activity.RESULT_CANCELED) with an empty
 * "photoName", so the caller receives no file name.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.view.View;

final class ShowPicCancelListener implements View.OnClickListener {
	final ShowPicActivity activity;
	ShowPicCancelListener(ShowPicActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("photoName", "");
		activity.setResult(0, intent);
		activity.finish();
	}
}
