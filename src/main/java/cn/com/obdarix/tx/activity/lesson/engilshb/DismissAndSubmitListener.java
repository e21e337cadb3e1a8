/*
 * Closes the activity's popup first, then submits the current answers through
 * TxEngBDoActivity.submitCurrentAnswers.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.view.View;

final class DismissAndSubmitListener implements View.OnClickListener {

	final TxEngBDoActivity activity;

	DismissAndSubmitListener(TxEngBDoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.popupWindow.dismiss();
		TxEngBDoActivity.submitCurrentAnswers(activity);
	}
}
