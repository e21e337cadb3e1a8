/*
 * Handles the portrait dialog buttons. The positive button records an event and opens the user
 * info screen with a true boolean extra; both positive and negative then cancel the dialog.
 */
package cn.com.obdarix.tx.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.obdarix.tx.activity.more.TXMoreUserInfoActivity;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class PortraitDialogClickListener implements DialogInterface.OnClickListener {
    final MeFragment fragment;

    PortraitDialogClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; any other value, such
        // as the neutral button, returns and leaves the dialog open.
        switch (which) {
            default:
                return;
            case -1:
                CommonUiUtils.recordStatEvent(this.fragment.getActivity(), "id_portrait_click", "_frbox");
                Intent intent = new Intent(this.fragment.getActivity(), TXMoreUserInfoActivity.class);
                intent.putExtra("intentboolean", true);
                this.fragment.startActivity(intent);
                // falls through: the dialog is closed after opening the user info
            case -2:
        }
        dialog.cancel();
    }
}
