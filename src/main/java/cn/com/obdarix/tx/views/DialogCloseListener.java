/*
 * Click listener that closes the DialogPopup it holds, used for that popup's confirm button.
 */
package cn.com.obdarix.tx.views;

import android.view.View;

final class DialogCloseListener implements View.OnClickListener {

	final DialogPopup popup;

	DialogCloseListener(DialogPopup menuPopup) {
		popup = menuPopup;
	}

	@Override
	public final void onClick(View v) {
		popup.dismiss();

	}

}
