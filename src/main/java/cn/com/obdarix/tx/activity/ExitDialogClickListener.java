/*
 * Button handler for a dialog in the browser activity: the positive button closes the dialog and
 * finishes the activity, the negative one only closes the dialog.
 */
package cn.com.obdarix.tx.activity;

import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final TXAdvBrowserActivity activity;

    ExitDialogClickListener(TXAdvBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
        default:
            return;
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; any other value, such
        // as the neutral button, does nothing.
        case -1:
            dialog.dismiss();
            this.activity.finish();
            return;
        case -2:
            dialog.dismiss();
            return;
        }
    }
}
