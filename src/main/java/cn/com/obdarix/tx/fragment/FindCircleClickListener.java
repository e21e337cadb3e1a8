/*
 * Click handler that records an "id_findcircle" stat event and then opens GroupsListActivity from
 * the owning fragment.
 */
package cn.com.obdarix.tx.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.group.GroupsListActivity;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class FindCircleClickListener implements View.OnClickListener {
    //找圈子 Button Click
    final GroupFragment owner;

    FindCircleClickListener(GroupFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        CommonUiUtils.recordStatEvent(owner.getActivity(), "id_findcircle", "");
        Intent intent = new Intent(owner.getActivity(), GroupsListActivity.class);
        // Because it is started through the fragment with request code 799, the result comes back
        // to the fragment's onActivityResult.
        owner.startActivityForResult(intent, 799);
    }
}
