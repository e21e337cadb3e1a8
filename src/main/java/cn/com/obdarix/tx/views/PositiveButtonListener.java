/*
 * Reports a positive-button click to the listener with BUTTON_POSITIVE and leaves the
 * OBCustomDiaolog open, so the callback decides whether to close it.
 */
package cn.com.obdarix.tx.views;

import android.content.DialogInterface;
import android.view.View;

final class PositiveButtonListener implements View.OnClickListener {

	final DialogInterface.OnClickListener listener;
	final OBCustomDiaolog dialog;

	PositiveButtonListener(OBCustomDiaolog dialog,
			DialogInterface.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);

	}

}
