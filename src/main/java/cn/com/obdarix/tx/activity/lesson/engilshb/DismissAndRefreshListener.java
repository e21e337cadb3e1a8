/*
 * Closes the activity's popup first, then reloads the questions through
 * TxEngBDoActivity.reloadQuestions.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.view.View;

final class DismissAndRefreshListener implements View.OnClickListener {

	final TxEngBDoActivity activity;

	DismissAndRefreshListener(TxEngBDoActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onClick(View v) {
		activity.popupWindow.dismiss();
		TxEngBDoActivity.reloadQuestions(activity);
	}
}
