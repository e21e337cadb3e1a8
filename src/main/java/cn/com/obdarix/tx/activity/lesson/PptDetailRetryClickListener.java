/*
 * Click handler that restarts the PPT download by calling the activity's static startDownload with
 * its stored activity.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;

final class PptDetailRetryClickListener implements View.OnClickListener {

    PptDetailRetryClickListener(TXLessonPPTDetailActivity txLessonPPTDetailActivity) {
        activity = txLessonPPTDetailActivity;
    }

    public final void onClick(View view) {
        TXLessonPPTDetailActivity.startDownload(activity);
    }
    final TXLessonPPTDetailActivity activity;
}
