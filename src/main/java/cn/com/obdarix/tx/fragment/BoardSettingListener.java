/*
 * Routes the positive and negative buttons of a dialog about the selected board to
 * GroupFragment.reportAnonymous, passing that board's id with 1 or 0. Any other button does
 * nothing.
 */
package cn.com.obdarix.tx.fragment;

import android.content.DialogInterface;

import cn.com.obdarix.tx.bean.GroupIndex;

final class BoardSettingListener implements DialogInterface.OnClickListener {
    final GroupFragment owner;

    BoardSettingListener(GroupFragment groupFragment) {
        owner = groupFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The board is read through owner.selectedPosition, so that position must already index
        // into boardList when a button is clicked.
        GroupIndex bean = (GroupIndex) owner.boardList.get(owner.selectedPosition);
        switch (i) {
            case DialogInterface.BUTTON_POSITIVE: {
                GroupFragment.reportAnonymous(owner, bean.getBoardId(), 1);
                break;
            }
            case DialogInterface.BUTTON_NEGATIVE: {
                GroupFragment.reportAnonymous(owner, bean.getBoardId(), 0);
                break;
            }

        }
    }
}
