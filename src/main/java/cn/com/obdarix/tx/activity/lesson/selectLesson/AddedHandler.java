/*
 * Handles replies to adding a lesson to the timetable: a message whose what is 1997 shows a short
 * "已添加" toast over the search activity, and any other code does nothing.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Discription: 添加到课表操作回调
 */
final class AddedHandler extends Handler {
    
    /**
     * 搜索主界面
     */
    final TXSelectLessonSearchActivity activity;
    
    /**
     * 构造函数
     *
     * @param cic 搜索主界面
     */
    AddedHandler(final TXSelectLessonSearchActivity cic) {
        activity = cic;
    }
    
    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        // Only the what code is read; the message's obj and arg fields are ignored.
        switch (msg.what) {
        case 1997:
            Toast.makeText(activity, "已添加", Toast.LENGTH_SHORT).show();
            break;
        default:
            break;
        }
    }
    
}
