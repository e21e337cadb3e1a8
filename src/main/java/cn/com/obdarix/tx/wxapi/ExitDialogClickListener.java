/*
 * Handles button clicks on a dialog owned by WXEntryActivity: both buttons close the dialog, and
 * only the positive one also finishes the activity.
 */
package cn.com.obdarix.tx.wxapi;

import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final WXEntryActivity activity;

    ExitDialogClickListener(WXEntryActivity wXEntryActivity) {
        this.activity = wXEntryActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE; any other value
            // falls through and leaves the dialog open.
            case -2:
                dialog.dismiss();
                return;
            case -1:
                dialog.dismiss();
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
