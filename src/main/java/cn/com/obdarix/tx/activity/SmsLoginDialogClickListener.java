/*
 * Dismisses a dialog shown by OBLSMSLoginActivity when its positive button (-1,
 * DialogInterface.BUTTON_POSITIVE) is pressed; other buttons are ignored here.
 */
package cn.com.obdarix.tx.activity;

import android.content.DialogInterface;

final class SmsLoginDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == -1)
            dialog.dismiss();
    }

    SmsLoginDialogClickListener(OBLSMSLoginActivity activity) {
        this.activity = activity;
    }

    final OBLSMSLoginActivity activity;
}
