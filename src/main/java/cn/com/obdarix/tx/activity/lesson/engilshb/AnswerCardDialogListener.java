/*
 * Handles the buttons of a dialog for TxEngAnswerCardActivity. The positive button dismisses the
 * dialog and then calls openCard, and the negative button only dismisses it.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.DialogInterface;

final class AnswerCardDialogListener implements DialogInterface.OnClickListener {

	final TxEngAnswerCardActivity activity;

	AnswerCardDialogListener(TxEngAnswerCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other button, such as a neutral one, matches no case and leaves the dialog open.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			dialog.dismiss();
			activity.openCard();
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			dialog.dismiss();
			break;
		}
	}
}
