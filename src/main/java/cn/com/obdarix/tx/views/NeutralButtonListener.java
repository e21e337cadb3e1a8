/*
 * Forwards a neutral-button click to the listener with BUTTON_NEUTRAL; unlike the negative
 * listener it leaves the dialog open, so closing is up to the callback.
 */
package cn.com.obdarix.tx.views;

import android.content.DialogInterface;
import android.view.View;

final class NeutralButtonListener implements View.OnClickListener {

	final DialogInterface.OnClickListener listener;
	final OBCustomDiaolog dialog;

	NeutralButtonListener(OBCustomDiaolog dialog,
			DialogInterface.OnClickListener listener) {
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		listener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);

	}

}
