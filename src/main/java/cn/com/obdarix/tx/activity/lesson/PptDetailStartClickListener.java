/*
 * Click handler that opens the PPT by passing its stored activity to the static openPpt method.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;

final class PptDetailStartClickListener implements View.OnClickListener {

    PptDetailStartClickListener(TXLessonPPTDetailActivity txLessonPPTDetailActivity) {
        activity = txLessonPPTDetailActivity;
    }

    public final void onClick(View view) {
        TXLessonPPTDetailActivity.openPpt(activity);
    }
    final TXLessonPPTDetailActivity activity;
}
