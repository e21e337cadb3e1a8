/*
 * Handles the exit dialog. The positive button reloads the questions through the activity and
 * closes the dialog. The negative button closes it and finishes the activity. Other buttons do
 * nothing.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {

	final TxExamExerciseDoActivity activity;

	ExitClickListener(TxExamExerciseDoActivity context) {
		activity = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			TxExamExerciseDoActivity.reloadQuestions(activity);
			dialog.dismiss();
			break;

		case DialogInterface.BUTTON_NEGATIVE:
			dialog.dismiss();
			activity.finish();
			break;
		}
	}
}
