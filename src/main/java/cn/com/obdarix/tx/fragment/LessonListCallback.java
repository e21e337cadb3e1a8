/*
 * Request callback for the teacher's lesson list. On success the response data is wrapped in
 * TeacherLessonData, and its current lesson list is passed to TeacherFragment.updateLessons.
 * Errors and failures are only logged, so the lessons on screen stay as they were.
 */
package cn.com.obdarix.tx.fragment;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.bean.netbean.TeacherLessonData;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

import java.util.ArrayList;

//获取我的课程列表
final class LessonListCallback implements RequestCallback
{
    final TeacherFragment owner;

    LessonListCallback(TeacherFragment teacherFragment) {
        owner = teacherFragment;
    }
    @Override
    public final void onSuccess(CommonResponse result)
    {
        TeacherLessonData lessonData = new TeacherLessonData(result.getData());
        // If getCurLessonList returns null, updateLessons still clears the old lessons and adds
        // nothing.
        ArrayList<TXLessonInfo> lessonList = lessonData.getCurLessonList();
        owner.updateLessons(lessonList);
    }

    @Override
    public final void onError(VolleyError error)
    {
        Log.i("debbug", "VolleyError=" + error.getMessage());
    }

    @Override
    public final void onFailure(CommonResponse result)
    {
        Log.i("debbug", "response=" + result.toString());
    }
}
