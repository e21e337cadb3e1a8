/*
 * Handles the submit dialog. The positive button submits pending answers, fills the activity's
 * statistics with the answered and correct counts and an end time, adds them to the list,
 * serializes the summary to JSON with Gson and uploads it, then closes the dialog and finishes the
 * activity. The negative button only closes the dialog.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.content.DialogInterface;

import com.google.gson.Gson;

final class SubmitClickListener implements DialogInterface.OnClickListener {


	final TxExamExerciseDoActivity activity;

	SubmitClickListener(TxExamExerciseDoActivity context) {			
		activity = context;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			activity.submitAnswers();
			activity.statistics.setWorkquesnum(activity.answeredCount);
			activity.statistics.setRightques(activity.correctCount);
			activity.statistics.setEnddate(System.currentTimeMillis());
			activity.statisticsList.add(activity.statistics);
			activity.statisticsSummary.setData(activity.statisticsList);
			Gson gson = new Gson();
			String gsonStr = gson.toJson(activity.statisticsSummary);
			TxExamExerciseDoActivity.uploadStatistics(activity, gsonStr);
			dialog.dismiss();
			activity.finish();
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			dialog.dismiss();
			break;
		}
	}
}
