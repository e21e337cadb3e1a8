/*
 * Receives the reply to the lesson-list request. Success parses the data into TeacherLessonData
 * and hands its current-lesson list to MyLessonListActivity.showLessons. Network errors and server
 * failures are only logged. The loading spinner is cancelled on all three outcomes, so it never
 * stays up after a reply.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.netbean.TeacherLessonData;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

final class LessonListCallback implements RequestCallback {
    final MyLessonListActivity activity;
    
    LessonListCallback(MyLessonListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final CommonResponse response) {
        TeacherLessonData lessonData = new TeacherLessonData(response.getData());
        MyLessonListActivity.showLessons(activity, lessonData.getCurLessonList());
        activity.cancelLoadingProgress();
    }

    @Override
    public final void onError(final VolleyError error) {
        Log.i("debbug", "VolleyError=" + error.getMessage());
        activity.cancelLoadingProgress();
    }

    @Override
    public final void onFailure(final CommonResponse response) {
        Log.i("debbug", "response=" + response.toString());
        activity.cancelLoadingProgress();
    }
}
