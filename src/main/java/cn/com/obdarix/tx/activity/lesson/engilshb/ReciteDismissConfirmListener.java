/*
 * Dismisses the recite activity's popup window, then starts the question search with
 * searchQuestions.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.view.View;

final class ReciteDismissConfirmListener implements View.OnClickListener {
    final TxEngBReciteActivity activity;

    ReciteDismissConfirmListener(TxEngBReciteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.searchQuestions();
    }
}
