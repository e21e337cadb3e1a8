/*
 * Feeds the teacher's current lessons to the lesson fragment. On success the response data is
 * wrapped in teacher lesson data and its current lesson list is shown.
 */
package cn.com.obdarix.tx.fragment;

import android.util.Log;

import com.android.volley.VolleyError;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.bean.netbean.TeacherLessonData;
import cn.com.obdarix.tx.http.RequestCallback;

import java.util.ArrayList;

final class TeacherLessonCallback implements RequestCallback {
    final LessonFragment fragment;

    TeacherLessonCallback(LessonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(VolleyError error) {
        Log.i("debbug", "VolleyError=" + error.getMessage());
    }

    @Override
    public void onFailure(CommonResponse response) {
        Log.i("debbug", "response=" + response.getMessage());
        // A failed response still shows an empty list, clearing the view. A network error only
        // logs, leaving the shown lessons as they were.
        this.fragment.showLessons(new ArrayList<TXLessonInfo>());
    }

    @Override
    public void onSuccess(CommonResponse response) {
        TeacherLessonData teacherLessonData = new TeacherLessonData(response.getData());
        this.fragment.showLessons(teacherLessonData.getCurLessonList());
    }
}
