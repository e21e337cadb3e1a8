/*
 * Copies the activity's decor view height and width into static fields of ImageScaleUtils; views
 * report 0 until they are laid out, so real sizes come only after layout.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;

import cn.com.obdarix.tx.utils.image.utils.ImageScaleUtils;

final class ScreenSizeRunnable implements Runnable {

	final OBLBaseActivity activity;

	ScreenSizeRunnable(OBLBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 获得根视图
		final View view = activity.getWindow().getDecorView();

		ImageScaleUtils.height = view.getHeight();
		ImageScaleUtils.width = view.getWidth();

	}
}
