/*
 * Dismisses a SharePopup when a touch is released above the top of its grid, measured in the
 * content view's coordinates.
 */
package cn.com.obdarix.tx.views;

import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener implements View.OnTouchListener {

	final SharePopup popup;

	PopupTouchListener(SharePopup sharePopup) {
		popup = sharePopup;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int height = popup.gridView.getTop();
		int y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.dismiss();
			}
		}
		// Returning true consumes every touch on the backdrop.
		return true;
	}

}
