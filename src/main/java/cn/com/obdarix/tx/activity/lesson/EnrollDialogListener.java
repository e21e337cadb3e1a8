/*
 * Handles the two buttons of the enroll confirmation dialog. The negative button only dismisses
 * it. The positive button dismisses it and requests the course list with the lesson ID plus ":1",
 * reporting to the activity's handler.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.DialogInterface;

import cn.com.obdarix.tx.utils.LessonUtils;

final class EnrollDialogListener implements DialogInterface.OnClickListener {
    final TXLessonDetialActivity activity;

    EnrollDialogListener(TXLessonDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any other button code, such as the neutral one, is ignored and the dialog stays open.
        switch (which) {
            case -2: // BUTTON2 (cancel)
                dialog.dismiss();
                break;
            case -1: // BUTTON1 (confirm)
                dialog.dismiss();
                LessonUtils.requestCourseList(activity.lessonInfo.jLessonID + ":1", activity.handler);
                break;
        }
    }
}
