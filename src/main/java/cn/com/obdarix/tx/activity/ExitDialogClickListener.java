package cn.com.obdarix.tx.activity;

import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final TXAdvBrowserActivity activity;

    ExitDialogClickListener(TXAdvBrowserActivity paramTXAdvBrowserActivity) {
        this.activity = paramTXAdvBrowserActivity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // -1 is the positive button, which also finishes the activity; -2 is the negative one;
        // other buttons do nothing.
        switch (paramInt) {
        default:
            return;
        case -1:
            paramDialogInterface.dismiss();
            this.activity.finish();
            return;
        case -2:
            paramDialogInterface.dismiss();
            return;
        }
    }
}
