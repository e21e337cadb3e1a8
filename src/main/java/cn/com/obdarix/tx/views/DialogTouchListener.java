/*
 * Touch handler for DialogPopup's content that dismisses the popup when a touch is released above
 * its message panel.
 */
package cn.com.obdarix.tx.views;

import android.view.MotionEvent;
import android.view.View;

import cn.com.obdarix.tx.R;

final class DialogTouchListener implements View.OnTouchListener {

	final DialogPopup popup;

	DialogTouchListener(DialogPopup dialogPopup) {
		popup = dialogPopup;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int height = popup.contentView.findViewById(
				R.id.dialog_popmessage_linear_parent).getTop();
		int y = (int) event.getY();
		// y is relative to the content view; with the panel top at 600, a release at 400 dismisses
		// and one at 700 does not. Every touch is consumed.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (y < height) {
				popup.dismiss();
			}
		}
		return true;
	}

}
