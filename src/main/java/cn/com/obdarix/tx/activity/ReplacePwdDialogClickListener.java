/*
 * Dialog button handler for OBLReplacePWDActivity that dismisses the dialog only for the positive
 * button, DialogInterface.BUTTON_POSITIVE (-1); other buttons are ignored.
 */
package cn.com.obdarix.tx.activity;

import android.content.DialogInterface;

final class ReplacePwdDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == -1)
            dialog.dismiss();
    }

    ReplacePwdDialogClickListener(OBLReplacePWDActivity activity) {
        this.activity = activity;
    }

    final OBLReplacePWDActivity activity;
}
