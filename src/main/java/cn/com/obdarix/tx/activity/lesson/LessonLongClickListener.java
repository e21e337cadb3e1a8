/*
 * On a long press in the lesson list, opens the selection bar unless the adapter is already in
 * edit mode.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;
import android.widget.AdapterView;

final class LessonLongClickListener implements AdapterView.OnItemLongClickListener {
    final MyLessonListActivity activity;
    
    LessonLongClickListener(MyLessonListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (!activity.adapter.editMode) {
            activity.setSelectBarVisibility(View.VISIBLE);
        }

        // Returning true consumes the long press, so no item click follows it, even when edit mode
        // was already on.
        return true;
    }
    
}
