/*
 * Answers the homework-finished dialog. Only the positive button is handled: it dismisses the
 * dialog and closes the homework activity, and any other button does nothing here.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class HomeWorkFinishDialogListener implements DialogInterface.OnClickListener {
    final OBLHomeWorkDoActivity activity;

    HomeWorkFinishDialogListener(OBLHomeWorkDoActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (which) {
            case AlertDialog.BUTTON_POSITIVE:
               dialog.dismiss();
               activity.finish();
               break;
        }
    }
}
