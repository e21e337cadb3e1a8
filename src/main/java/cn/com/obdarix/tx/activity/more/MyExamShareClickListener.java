/*
 * Handles the share button. It first records the "id_sendcircle" event. If sharePopupView is still
 * null, it calls loadShareScoreBoard and that tap ends there. If scoreList is empty, it toasts
 * "亲，还没有成绩哦~" (no scores yet). Otherwise it shows the popup at the bottom of the root view.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.Gravity;
import android.view.View;

import cn.com.obdarix.tx.utils.CommonUiUtils;

final class MyExamShareClickListener implements View.OnClickListener {

    private final MyExamActiviity activity;

    MyExamShareClickListener(MyExamActiviity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CommonUiUtils.recordStatEvent(activity, "id_sendcircle", "");

        if (activity.sharePopupView == null) {
            activity.loadShareScoreBoard();
            return;
        }

        if (activity.scoreList.isEmpty()) {
            activity.showToast("亲，还没有成绩哦~");
            return;
        }
        activity.sharePopupView.showAtLocation(v.getRootView(), Gravity.BOTTOM, 0, 0);
    }
}
