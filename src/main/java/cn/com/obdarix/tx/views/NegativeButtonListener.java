/*
 * Click listener for a negative button that cancels the OBCustomDiaolog first and then reports
 * BUTTON_NEGATIVE to the given listener.
 */
package cn.com.obdarix.tx.views;

import android.content.DialogInterface;
import android.view.View;

final class NegativeButtonListener implements View.OnClickListener {

	final DialogInterface.OnClickListener listener;
	final OBCustomDiaolog dialog;

	NegativeButtonListener(OBCustomDiaolog dialog,
			DialogInterface.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		// Cancelling before the callback means the listener always sees an already closed dialog.
		dialog.cancel();
		listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);

	}

}
