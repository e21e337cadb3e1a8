/*
 * Opens the detail page for a tapped search result. LessonUtils builds the intent from the lesson,
 * the row position is added as itemId, and the page is started for a result under
 * searchRequestCode, so the activity's onActivityResult receives its answer.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.utils.LessonUtils;

/**
 * Discription: 课程列表点击跳转到课程信息页
 */
final class LessonItemClickListener implements AdapterView.OnItemClickListener {
    
    /**
     * 主界面
     */
    final TXSelectLessonSearchActivity activity;
    
    /**
     * 构造函数
     *
     * @param cic 主界面
     */
    LessonItemClickListener(final TXSelectLessonSearchActivity cic) {
        activity = cic;
    }
    
    @Override
    public void onItemClick(final AdapterView<?> arg0, final View arg1,
                            final int arg2, final long arg3) {
        Intent intent = null;
        
        TXLessonInfo lessonInfo = (TXLessonInfo) activity.resultAdapter.getItem(arg2);
        intent = LessonUtils.buildLessonIntent(activity, lessonInfo);
        // arg2 is the row's adapter position, the same index used above to fetch the lesson.
        intent.putExtra("itemId", arg2);
        activity.startActivityForResult(intent, TXSelectLessonSearchActivity.searchRequestCode);
    }
    
}
