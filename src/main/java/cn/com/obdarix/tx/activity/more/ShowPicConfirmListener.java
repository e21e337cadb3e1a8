/*
 * Confirms the crop. It takes the cropped bitmap from the clip view, saves it through
 * saveBitmapToFile, and returns the saved name as "photoName" with RESULT_OK before the activity
 * closes.
 */
package cn.com.obdarix.tx.activity.more;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.ByteArrayOutputStream;

final class ShowPicConfirmListener implements View.OnClickListener {
	final ShowPicActivity activity;
	ShowPicConfirmListener(ShowPicActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		activity.bitmap = activity.clipImageView.getCroppedBitmap();
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		activity.photoName = activity.saveBitmapToFile(baos);
		Intent intent = new Intent();
		intent.putExtra("photoName", activity.photoName);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
