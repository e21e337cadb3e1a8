/*
 * Click handler for the buy button. It sends the same course-list request as the exchange dialog's
 * confirm, with ":1" added to the lesson ID, and the activity's handler receives the reply.
 */
package cn.com.obdarix.tx.activity.lesson.subjectLesson;

import android.view.View;

import cn.com.obdarix.tx.utils.LessonUtils;

final class LessonRequestClickListener implements View.OnClickListener {
    final TXSubjectLessonDetailActivity activity;
    
    LessonRequestClickListener(TXSubjectLessonDetailActivity activity) {
        this.activity = activity;
    }
    
    public final void onClick(View v)
    {
        LessonUtils.requestCourseList(
                activity.lessonInfo.jLessonID + ":1", activity.handler);
    }
};
