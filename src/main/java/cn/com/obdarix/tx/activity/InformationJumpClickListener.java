/*
 * Leaves the user center when its jump control is tapped and logs the tap as "jump" under
 * "id_click_information". The finish listener does the same but logs "finish".
 */
package cn.com.obdarix.tx.activity;

import android.view.View;

import cn.com.obdarix.tx.utils.CommonUiUtils;

final class InformationJumpClickListener implements View.OnClickListener {
    final UserCenterActivity activity;

    InformationJumpClickListener(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.exitCenter();
        // 统计
        CommonUiUtils.recordStatEvent(activity, "id_click_information", "jump");
    }
}
