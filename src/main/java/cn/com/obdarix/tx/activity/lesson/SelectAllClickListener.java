/*
 * Toggles select-all on the lesson list. The activity's isEditMode flag is the select-all state,
 * and the button label switches between select all and cancel select all.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

final class SelectAllClickListener implements View.OnClickListener {
    final MyLessonListActivity activity;

    SelectAllClickListener(MyLessonListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        // With a null or empty list, the click does nothing and leaves both the flag and the label
        // unchanged.
        if (activity.lessons != null && !activity.lessons.isEmpty()) {
            activity.isEditMode = !activity.isEditMode;
            TextView selectAll = (TextView) activity.selectBar.findViewById(R.id.allSelectButton);
            selectAll.setText(activity.isEditMode ? "取消全选" : "全选");
            for (int i = 0; i < activity.lessons.size(); i++) {
                // Only lessons with fromkj 0 and canQuit set follow the new state. Every other
                // lesson is cleared, so both selecting and cancelling leave those lessons
                // unselected.
                if (activity.lessons.get(i).fromkj == 0 && activity.lessons.get(i).canQuit) {
                    activity.lessons.get(i).isSelect = activity.isEditMode;
                } else {
                    activity.lessons.get(i).isSelect = false;
                }
            }
            // The adapter reads isSelect on each bind, so this redraw makes the checkboxes match
            // the new state.
            activity.adapter.notifyDataSetChanged();
        }

    }

}
