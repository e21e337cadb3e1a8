/*
 * Handles a two-button dialog for a lesson row. Cancel dismisses it. Confirm dismisses it and
 * requests the course list with a ReloadHandler that refreshes the activity.
 */
package cn.com.obdarix.tx.lessontree;

import android.content.DialogInterface;
import android.os.Handler;

import cn.com.obdarix.tx.utils.LessonUtils;

final class StudyRecordListener implements DialogInterface.OnClickListener {
    final LessonNodeViewHolder holder;

    StudyRecordListener(LessonNodeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dia, int which) {
        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                dia.dismiss();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                dia.dismiss();
                // Created inside the dialog click, so it binds to the UI thread's Looper and its
                // message handling may touch the activity.
                Handler reloadHandler = new ReloadHandler(this);
                LessonUtils.requestCourseList(holder.lesson.getCourseId() + ":1", reloadHandler);
                break;
            default:
                break;
        }
    }
}
