/*
 * Handles taps on the first tab header by switching the owning TXSelectLessonActivity to tab index
 * 0, the same call a swipe to page 0 makes.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.view.View;

final class FirstTabClickListener implements View.OnClickListener {
    final TXSelectLessonActivity activity;
    
    FirstTabClickListener(TXSelectLessonActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.selectTab(0);
    }
}
