/*
 * Click listener that dismisses its SharePopup, attached to the popup's cancel text.
 */
package cn.com.obdarix.tx.views;

import android.view.View;

final class PopupCloseListener implements View.OnClickListener {

	final SharePopup popup;

	PopupCloseListener(SharePopup sharePopup) {
		popup = sharePopup;
	}

	@Override
	public final void onClick(View v) {
		popup.dismiss();

	}

}
