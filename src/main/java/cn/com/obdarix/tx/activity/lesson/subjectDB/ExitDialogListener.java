/*
 * Handles the two buttons of the exit confirmation dialog for TXSubjectDoActivity: the positive
 * button dismisses the dialog and finishes the activity, the negative button only dismisses it,
 * and any other button does nothing.
 */
package cn.com.obdarix.tx.activity.lesson.subjectDB;

import android.content.DialogInterface;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	
	final TXSubjectDoActivity activity;

	ExitDialogListener(TXSubjectDoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
	        case DialogInterface.BUTTON_POSITIVE:
	        	dialog.dismiss();
	        	activity.finish();
	            break;
	
	        case DialogInterface.BUTTON_NEGATIVE:
	            dialog.dismiss();
	            break;
        }
	}

}
