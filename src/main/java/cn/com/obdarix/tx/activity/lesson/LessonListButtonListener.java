/*
 * Clicking this button leaves edit mode on the lesson list; all the work is delegated to the
 * activity's exitEditMode.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;

final class LessonListButtonListener implements View.OnClickListener {
    final MyLessonListActivity activity;
    
    LessonListButtonListener(MyLessonListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.exitEditMode();
    } 

}
