/*
 * Handles the reply to a tag-based lesson search. On success the lessons are appended to the
 * activity's result list, currentTab is set to hotTagType so that pull-to-refresh reruns the tag
 * search, and the new page is shown. On an error or failure a toast is shown and both the loading
 * spinner and the refresh state are cleared.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.netbean.TeacherLessonData;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

/**
 * Discription: 获取课程列表
 */
final class LessonListResponseListener implements RequestCallback {
    
    /**
     * 课程搜索界面
     */
    final TXSelectLessonSearchActivity activity;
    
    /**
     * 构造函数
     *
     * @param cic 课程搜索界面
     */
    LessonListResponseListener(final TXSelectLessonSearchActivity cic) {
        activity = cic;
    }
    
    @Override
    public void onSuccess(final CommonResponse response) {
        TeacherLessonData classData = new TeacherLessonData(response.getData());
        
        // addAll appends rather than replaces, so later pages stack under earlier ones; a new
        // search must clear resultLessons first, as HotTagClickListener does.
        activity.resultLessons.addAll(classData.getCurLessonList());
        
        activity.currentTab = TXSelectLessonSearchActivity.hotTagType;
        activity.showSearchResult(classData.getCurLessonList());
    }
    
    @Override
    public void onError(final VolleyError volleyError) {
        activity.showToast("网络异常，请重试");
        activity.cancelLoadingProgress();
        activity.pullRefreshView.onRefreshComplete();
    }
    
    @Override
    public void onFailure(final CommonResponse response) {
        activity.showToast(response.getMessage());
        activity.cancelLoadingProgress();
        activity.pullRefreshView.onRefreshComplete();
        Log.i("debbug", "response=" + response.getMessage());
    }
    
}
