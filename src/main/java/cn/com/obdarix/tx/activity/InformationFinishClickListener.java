/*
 * Leaves the user center when its finish control is tapped and logs the tap as "finish" under
 * "id_click_information". The jump listener does the same but logs "jump".
 */
package cn.com.obdarix.tx.activity;

import android.view.View;

import cn.com.obdarix.tx.utils.CommonUiUtils;

final class InformationFinishClickListener implements View.OnClickListener {
    final UserCenterActivity activity;

    InformationFinishClickListener(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.exitCenter();
        // 统计
        CommonUiUtils.recordStatEvent(activity, "id_click_information", "finish");
    }
}
