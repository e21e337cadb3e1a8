/*
 * Wheel listener that copies the wheel's current item position into helper.jobIndex, which
 * JobSelectListener reads when the job choice is confirmed.
 */
package cn.com.obdarix.tx.utils;

import cn.com.obdarix.tx.views.wheelview.WheelChangeListener;
import cn.com.obdarix.tx.views.wheelview.WheelView;

/**
 * 滚轮选择变化时，将当前选中的位置记入jobIndex中。
 */
final class WheelSelectionListener implements WheelChangeListener {
    final EditUserInfoHelper helper;

    WheelSelectionListener(EditUserInfoHelper aEditUserInfoHelper) {
        helper = aEditUserInfoHelper;
    }

    @Override
    public final void onChanged(WheelView wheelView) {
        helper.jobIndex = wheelView.getCurrentItem();
    }
}
