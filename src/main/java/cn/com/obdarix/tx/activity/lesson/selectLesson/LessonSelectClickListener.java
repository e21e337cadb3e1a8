/*
 * Toggles a lesson's selection when its button in the results is tapped; the view's tag is the row
 * index into resultLessons. Selecting flips jSelected, sends the lesson id plus ":1" with the
 * activity's handler and shows the selected icon. Deselecting happens only when fromkj is not 1
 * and canQuit is true, and then sends ":0".
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.LessonUtils;

/**
 * Discription: 选中课程按钮点击
 */
final class LessonSelectClickListener implements View.OnClickListener {
    
    /**
     * 主界面
     */
    final TXSelectLessonSearchActivity activity;
    
    /**
     * 构造函数
     *
     * @param cic 主界面
     */
    LessonSelectClickListener(final TXSelectLessonSearchActivity cic) {
        activity = cic;
    }
    @Override public void onClick(View v) {
        // The tag must be an Integer row index; a null tag throws on unboxing.
        int index = (Integer) v.getTag();
        if (activity.resultLessons.get(index).jSelected) {
            Log.i("onion", "info"
                          + activity.resultLessons.get(index));
            // Example: fromkj 1, or canQuit false, keeps the lesson selected and only shows the
            // cannot-quit toast.
            if (activity.resultLessons.get(index).fromkj != 1
                && activity.resultLessons.get(index).canQuit) {
                ((ImageView) v)
                    .setImageResource(R.drawable.cei_tx_class_not_select);
                Toast.makeText(activity, "已取消", Toast.LENGTH_SHORT).show();
                activity.resultLessons.get(index).jSelected =
                    !activity.resultLessons.get(index).jSelected;
                // '0' is a char and is appended as that digit, so lesson id 42 gives "42:0".
                LessonUtils.requestCourseList(activity.resultLessons.get(index).jLessonID
                    + ":" + '0', activity.handler);
            } else {
                Toast.makeText(activity, "本学期在学课程不能退呦",
                               Toast.LENGTH_SHORT).show();
            }
        } else {
            CommonUiUtils.recordStatEvent(activity, "id_courseselect",
                "plus");
            activity.resultLessons.get(index).jSelected =
                !activity.resultLessons.get(index).jSelected;
            LessonUtils.requestCourseList(activity.resultLessons.get(index).jLessonID
                + ":" + '1', activity.handler);
            ((ImageView) v)
                .setImageResource(R.drawable.cei_tx_class_selected);
        }
    }
    
}
