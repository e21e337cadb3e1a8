/*
 * Handles the delete-selected button of the main activity. It records a stat event, joins the
 * selected lessons of the teacher fragment into one string and, if any were selected, sends it
 * with LessonUtils.requestCourseList. A DeleteResultHandler then prunes the same lessons when the
 * reply arrives.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;

import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.LessonUtils;

final class DeleteSelectedClickListener implements View.OnClickListener {
    final TXMainActivity activity;
    
    DeleteSelectedClickListener(TXMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The stat event is recorded before the empty-list check, so it is logged even when
        // nothing can be deleted.
        String eventId = "id_cancel_class";
        CommonUiUtils.recordStatEvent(this.activity, eventId,
                "home");
        if ((this.activity.teacherFragment.lessons == null)
                || (this.activity.teacherFragment.lessons.isEmpty()))
            return;
        // Comma-separated "lessonId:flag" entries for the selected lessons
        String lessonIds = "";
        for (int i = 0; i < this.activity.teacherFragment.lessons.size(); i++) {
            if (this.activity.teacherFragment.lessons.get(i).isSelect) {
                // A comma is added only when the string already holds an entry, so no separator
                // leads or trails.
                String prefix = lessonIds.length() > 0 ? lessonIds + "," : lessonIds;
                lessonIds = prefix
                        + this.activity.teacherFragment.lessons.get(i).jLessonID
                        + ":"
                        + (this.activity.teacherFragment.lessons.get(i).isSelect ? "0"
                                : "1");
            }
        }
        if (lessonIds.length() > 0)
            LessonUtils.requestCourseList(lessonIds,
            		new DeleteResultHandler(this));
    }
}
