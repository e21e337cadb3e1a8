/*
 * Handles the dialog buttons. The negative button (-2) only closes the dialog, the positive button
 * (-1) closes it and finishes the activity, and any other value does nothing.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {

	final TxEngBDoActivity activity;

	ExitConfirmListener(TxEngBDoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichbutton) {
		switch (whichbutton) {
		case -2:
			dialog.dismiss();
			break;
		case -1:
			dialog.dismiss();
			activity.finish();
			break;
		default:
			break;
		}
	}
}
