/*
 * Dialog button handler for OBLServiceMainActivity that cancels the dialog for any button, which
 * also fires the dialog's cancel listener if one is set.
 */
package cn.com.obdarix.tx.activity;

import android.content.DialogInterface;

final class ServiceMainDialogCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    ServiceMainDialogCancelListener(OBLServiceMainActivity activity) {
        this.activity = activity;
    }

    final OBLServiceMainActivity activity;
}
