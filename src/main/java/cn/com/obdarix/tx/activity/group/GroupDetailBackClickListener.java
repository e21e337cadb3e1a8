/*
 * Back button of the group detail screen: a click finishes GroupDetailActivity without setting a
 * result here.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.View;

final class GroupDetailBackClickListener implements View.OnClickListener {
    final GroupDetailActivity activity;
    GroupDetailBackClickListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
