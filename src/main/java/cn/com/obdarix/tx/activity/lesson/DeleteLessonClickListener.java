/*
 * Handles the delete button on the lesson list. It records a stat event and collects the selected
 * lessons into one comma-separated id string. If any lesson is selected, it shows the loading
 * spinner and sends that string with a DeleteLessonHandler, which prunes the list when the reply
 * arrives.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.LessonUtils;

final class DeleteLessonClickListener implements View.OnClickListener {
    final MyLessonListActivity activity;
    
    DeleteLessonClickListener(MyLessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CommonUiUtils.recordStatEvent(activity, "id_cancel_class", "home");

        if (activity.lessons != null && !activity.lessons.isEmpty()) {
            // Each selected lesson adds an entry of the form id:flag. With lessons 12 and 40
            // selected, the string becomes "12:0,40:0".
            String ids = "";
            for (int i = 0; i < activity.lessons.size(); i++) {
                if (activity.lessons.get(i).isSelect) {
                    if (ids.length() > 0) {
                        ids += ",";
                    }
                    ids += "" + activity.lessons.get(i).jLessonID + ":" + (activity.lessons.get(i).isSelect ? "0" : "1");
                }
            }
            // When nothing is selected, no request is sent and no spinner is shown.
            if (ids.length() > 0) {
                activity.showLoadingProgress(activity, R.string.loading);
                LessonUtils.requestCourseList(ids, new DeleteLessonHandler(this));
            }
        }
    }

}
