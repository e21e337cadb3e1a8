/*
 * Handles the two buttons of the exchange dialog. The negative button only closes it; the positive
 * one closes it and sends a course-list request for this lesson, with ":1" appended to its ID.
 */
package cn.com.obdarix.tx.activity.lesson.subjectLesson;

import android.content.DialogInterface;

import cn.com.obdarix.tx.utils.LessonUtils;

final class ExchangeDialogListener implements DialogInterface.OnClickListener {
    final TXSubjectLessonDetailActivity activity;
    
    ExchangeDialogListener(TXSubjectLessonDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (which)
        {
            case DialogInterface.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;

            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
                // Replies go to the activity's DetailMessageHandler, which marks the lesson
                // purchased on message 1997.
                LessonUtils.requestCourseList(this.activity.lessonInfo.jLessonID + ":1",
                        activity.handler);
                break;
        }
    }
};
