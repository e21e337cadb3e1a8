/*
 * Passes an index selection from the index view to the lesson detail activity, which scrolls to
 * the chosen group position.
 */
package cn.com.obdarix.tx.activity.lesson;

import cn.com.obdarix.tx.views.OnIndexSelectedListener;

final class IndexSelectListener implements OnIndexSelectedListener {
    final TXLessonDetialActivity activity;

    IndexSelectListener(TXLessonDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIndexSelected(int groupPosition) {
        activity.handleScroll(groupPosition);
    }
}
