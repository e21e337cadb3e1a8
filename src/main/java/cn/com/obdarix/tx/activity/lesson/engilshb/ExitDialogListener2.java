package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.DialogInterface;

final class ExitDialogListener2 implements DialogInterface.OnClickListener {

	final OBLEnglishBIndexActivity activity;

	ExitDialogListener2(OBLEnglishBIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		// The positive button dismisses the dialog and sends the enrollment; the negative
		// button only dismisses it.
		case DialogInterface.BUTTON_POSITIVE:
			dialog.dismiss();
			OBLEnglishBIndexActivity.access$4100(activity);
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			dialog.dismiss();
			break;
		}
	}
}
