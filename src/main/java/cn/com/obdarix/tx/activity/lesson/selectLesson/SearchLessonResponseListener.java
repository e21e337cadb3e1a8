/*
 * Handles the reply to a keyword lesson search. On success the lessons are appended to the
 * activity's list, currentTab becomes searchType so that pull-to-refresh repeats the keyword
 * search, and the new page is shown. On an error or a failure it only stops the spinner, ends the
 * refresh and logs the message, without a toast.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.netbean.TeacherLessonData;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

/**
 * Discription: 关键字查询课程列表
 */
final class SearchLessonResponseListener implements RequestCallback {
    
    /**
     * 搜索课程主界面
     */
    final TXSelectLessonSearchActivity activity;
    
    /**
     * 构造函数
     *
     * @param cic 搜索课程主界面
     */
    SearchLessonResponseListener(final TXSelectLessonSearchActivity cic) {
        activity = cic;
    }
    
    @Override
    public void onSuccess(final CommonResponse response) {
        TeacherLessonData classData = new TeacherLessonData(response.getData());
        
        // Results are appended, not replaced, so resultLessons must be cleared before a new
        // keyword search or the old rows stay.
        activity.resultLessons.addAll(classData.getCurLessonList());
        
        activity.currentTab = TXSelectLessonSearchActivity.searchType;
        activity.showSearchResult(classData.getCurLessonList());
    }
    
    @Override
    public void onError(final VolleyError volleyError) {
        activity.cancelLoadingProgress();
        activity.pullRefreshView.onRefreshComplete();
        Log.i("debbug", "VolleyError=" + volleyError.getMessage());
    }
    
    @Override
    public void onFailure(final CommonResponse response) {
        activity.cancelLoadingProgress();
        activity.pullRefreshView.onRefreshComplete();
        Log.i("debbug", "response=" + response.getMessage());
    }
    
}
