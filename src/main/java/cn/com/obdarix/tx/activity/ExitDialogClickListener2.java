/*
 * Answers the browser's exit confirmation dialog.
 */
package cn.com.obdarix.tx.activity;

import android.content.DialogInterface;

final class ExitDialogClickListener2 implements DialogInterface.OnClickListener {
    final TXWebBrowserActivity activity;

    ExitDialogClickListener2(TXWebBrowserActivity tXWebBrowserActivity) {
        activity = tXWebBrowserActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int type) {
        // -2 is DialogInterface.BUTTON_NEGATIVE, which only closes the dialog. -1 is
        // BUTTON_POSITIVE, which closes it and finishes the browser activity. Other buttons are
        // ignored.
        switch (type) {
            case -2:
                dialog.dismiss();
                break;
            case -1:
                dialog.dismiss();
                activity.finish();
                break;
        }
    }
}
