/*
 * Toggles a lesson's selection when its checkbox is tapped in the edit-mode lesson list.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import cn.com.obdarix.tx.bean.message.TXLessonInfo;

final class LessonCheckBoxListener implements View.OnClickListener {
    final LessonListAdapter adapter;
    
    LessonCheckBoxListener(LessonListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // The adapter tags each checkbox with its lesson, which is how the row's data is found
        // here.
        TXLessonInfo info = (TXLessonInfo) v.getTag();

        CheckBox box = (CheckBox) v;
        // Only lessons with fromkj other than 1 and canQuit set can be toggled. Other lessons get
        // a toast saying current-term lessons cannot be dropped, and the box is forced back to
        // unchecked, undoing the tap's own toggle.
        if (info.fromkj != 1 && info.canQuit) {
            info.isSelect = !info.isSelect;
            box.setChecked(info.isSelect);
        } else {
            Toast.makeText(adapter.activity, "本学期在学课程不能退呦", Toast.LENGTH_SHORT)
                    .show();
            box.setChecked(false);
        }
    }
}
