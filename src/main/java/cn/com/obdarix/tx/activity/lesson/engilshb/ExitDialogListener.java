/*
 * Handles the exit confirmation dialog: the positive button (-1) closes the dialog and finishes
 * the recite activity, the negative button (-2) only closes it, and other buttons do nothing.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	final TxEngBReciteActivity activity;

	ExitDialogListener(TxEngBReciteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		switch (i) {
		case -1:
			dialogInterface.dismiss();
			this.activity.finish();
			break;
		case -2:
			dialogInterface.dismiss();
			break;
		default:
			break;
		}
	}
}
