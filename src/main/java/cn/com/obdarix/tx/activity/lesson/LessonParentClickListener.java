/*
 * Forwards any click on its view to LessonParentActivity.buyGoods; the clicked view itself is
 * ignored.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;

final class LessonParentClickListener implements View.OnClickListener {
    final LessonParentActivity activity;
    
    LessonParentClickListener(LessonParentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.buyGoods();
    }
}
