/*
 * Answers the submit-homework dialog. The positive button scores the answers and submits the
 * result, and both buttons then dismiss the dialog.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class HomeWorkSubmitDialogListener implements DialogInterface.OnClickListener {
    final OBLHomeWorkDoActivity activity;
    
    HomeWorkSubmitDialogListener(OBLHomeWorkDoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case AlertDialog.BUTTON_POSITIVE:
                // The score is computed at confirmation time, so it reflects every answer given up
                // to that moment.
                float score = activity.computeScore();
                activity.submitExamResult(score);
                // falls through to dismiss the dialog
            case AlertDialog.BUTTON_NEGATIVE:
               dialog.dismiss();
               break;
       }
    }
}
