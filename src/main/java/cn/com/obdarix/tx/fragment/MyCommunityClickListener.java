/*
 * Click handler for the my-circles button. Logged-out users get the login-required dialog from
 * CommonUiUtils. Logged-in users are taken to TXMyCommunityActivity, which is started through the
 * host activity, so no result comes back to the fragment.
 */
package cn.com.obdarix.tx.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.group.TXMyCommunityActivity;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class MyCommunityClickListener implements View.OnClickListener {
    //我的圈子 Button Click
    final GroupFragment owner;

    MyCommunityClickListener(GroupFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (!CommonUiUtils.getInstance().isLoggedIn()) {
            CommonUiUtils.getInstance().showLoginRequiredDialog(owner.getActivity());
        }
        else
        {
            Intent intent = new Intent(owner.getActivity(), TXMyCommunityActivity.class);
            owner.getActivity().startActivity(intent);
        }
    }
}
