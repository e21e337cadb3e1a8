package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.view.View;

/**
 * Handles taps on the second tab header by switching the owning TXSelectLessonActivity to tab
 * index 1, the same call a swipe to page 1 makes.
 */
final class SecondTabClickListener implements View.OnClickListener {
    final TXSelectLessonActivity activity;
    
    SecondTabClickListener(TXSelectLessonActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.selectTab(1);
    }
}
