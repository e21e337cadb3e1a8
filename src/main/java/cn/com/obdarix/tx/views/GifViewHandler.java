/*
 * On any message it shows view.currentFrame, as the hostView background when hostView is set and
 * otherwise through showFrame(). Exceptions are ignored, so a failed draw does not stop the
 * handler.
 */
package cn.com.obdarix.tx.views;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;

final class GifViewHandler extends Handler {
	final OBGifViews	view;

	GifViewHandler(OBGifViews gifView) {
		this.view = gifView;
	}

	public final void handleMessage(Message msg) {
		try {
			if (view.hostView != null) {
				view.hostView.setBackgroundDrawable(new BitmapDrawable(
						view.currentFrame));
			} else
				view.showFrame();
		} catch (Exception e) {
		}
	}
}
