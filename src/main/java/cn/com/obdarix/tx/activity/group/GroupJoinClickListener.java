/*
 * Join button handler for GroupDetailActivity. Without a login it only shows the login-required
 * dialog. When interest.canQuit is 1 it calls changeJoinState; otherwise it just closes the
 * screen.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.View;

import cn.com.obdarix.tx.utils.CommonUiUtils;

final class GroupJoinClickListener implements View.OnClickListener {
    final GroupDetailActivity activity;
    GroupJoinClickListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!CommonUiUtils.getInstance().isLoggedIn()) {
            CommonUiUtils.getInstance().showLoginRequiredDialog(activity);
            return;
        }
        if (activity.interest.canQuit == 1) {
            // Passes joined + 1 as the new state, e.g. 1 when joined is 0 and 2 when joined is 1.
            GroupDetailActivity.changeJoinState(activity, activity.interest, activity.interest.joined + 1);
        } else {
            activity.finish();
        }
    }
}
