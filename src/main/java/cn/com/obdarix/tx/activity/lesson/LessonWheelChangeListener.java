/*
 * Wheel listener for the lesson detail screen whose onWheelChanged is empty, so position changes
 * reach nothing here.
 */
package cn.com.obdarix.tx.activity.lesson;

import cn.com.obdarix.tx.views.wheelview.WheelScrollListener;

final class LessonWheelChangeListener implements WheelScrollListener {

    LessonWheelChangeListener(TXLessonDetialActivity txLessonDetialActivity) {
        activity = txLessonDetialActivity;
    }

    public final void onWheelChanged(int position) {
    }
    final TXLessonDetialActivity activity;

}
