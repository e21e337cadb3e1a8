/*
 * Reacts to an ad image load. When the loader delivers a bitmap, it saves the bitmap to a file and
 * builds an ActiveDialog from that file, with a dismiss listener and an activity-launch listener
 * that both receive this listener. It then shows the dialog and records a stat event plus an
 * ActivityStatHelper record. adIndex is sent as the event value; title and link are only
 * initialized here.
 */
package cn.com.obdarix.tx.activity;

import android.graphics.Bitmap;
import android.view.View;

import cn.com.obdarix.tx.utils.ActivityStatHelper;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.ImageFileStore;
import cn.com.obdarix.tx.views.ActiveDialog;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import cn.com.obdarix.tx.R;

final class AdImageLoadingListener implements ImageLoadingListener {
	int adIndex;
	String title;
	String link;
	final TXMainActivity activity;

	AdImageLoadingListener(TXMainActivity mainActivity) {
		this.activity = mainActivity;
		adIndex = 0;
		title = "";
		link = "";
	}

	@Override
	public final void onLoadingCancelled(String imageUri,
			View view) {
		this.activity.getSupportFragmentManager().getFragments().clear();
	}

	@Override
	public final void onLoadingComplete(String imageUri,
			View view, Bitmap bitmap) {
		// A null bitmap means nothing is saved, shown or recorded.
		if (bitmap != null) {
			String imagePath = ImageFileStore.saveBitmapToFile(bitmap,
					imageUri);
			ActiveDialog ad = new ActiveDialog(
					this.activity);

			DismissOnClickListener dismissClickListener = new DismissOnClickListener(
					this, ad);
			ActivityLaunchClickListener launchActivityClickListener = new ActivityLaunchClickListener(
					this, ad);
			
			ad.setContentView(R.layout.operate_dialog_view);
			ad.setAdContent(imagePath, dismissClickListener, launchActivityClickListener);
			ad.setCanceledOnTouchOutside(true);
			ad.show();

			// adIndex becomes text through string concatenation, so index 2 is sent as "2".
			CommonUiUtils.recordStatEvent(this.activity,
					"id_click_ad", adIndex + "");

			new ActivityStatHelper(this.activity).record();
		}
	}

	@Override
	public final void onLoadingFailed(String imageUri,
			View view, FailReason failReason) {
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
	}
}
