/*
 * Answers the leave-homework dialog. The positive button dismisses it and finishes the homework
 * activity; the negative button only dismisses it.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class HomeWorkExitDialogListener implements DialogInterface.OnClickListener {
    final OBLHomeWorkDoActivity activity;
    
    HomeWorkExitDialogListener(OBLHomeWorkDoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case AlertDialog.BUTTON_POSITIVE:
                // Dismissing before finish keeps the dialog from outliving its activity's window.
                dialog.dismiss();
                activity.finish();
                break;
            case AlertDialog.BUTTON_NEGATIVE:
                dialog.dismiss();
                break;
        }
    }
}
