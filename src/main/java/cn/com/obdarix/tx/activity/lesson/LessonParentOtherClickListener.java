/*
 * Like LessonParentClickListener, forwards every click on its view to
 * LessonParentActivity.buyGoods.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;

final class LessonParentOtherClickListener implements View.OnClickListener {
    final LessonParentActivity activity;
    
    LessonParentOtherClickListener(LessonParentActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.buyGoods();
    }
}
