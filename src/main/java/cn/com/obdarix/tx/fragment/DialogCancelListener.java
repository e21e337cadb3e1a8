/*
 * Dialog click handler that cancels the dialog when the positive button is pressed. Any other
 * button is ignored by this listener.
 */
package cn.com.obdarix.tx.fragment;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    final GroupFragment owner;

    DialogCancelListener(GroupFragment mGroup2Fragment){
        owner=mGroup2Fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:{//确定 is Cancle
                dialogInterface.cancel();
                break;
            }
        }
    }

}
