/*
 * Answers the not-enough-coins dialog from ExamExerciseSection. The positive button opens the task
 * screen, and both buttons then dismiss the dialog.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import cn.com.obdarix.tx.activity.more.TXMoreTaskActivity;

final class EarnCoinDialogListener implements DialogInterface.OnClickListener {
    final ExamExerciseSection section;
    
    EarnCoinDialogListener(ExamExerciseSection section) {
        this.section = section;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case AlertDialog.BUTTON_POSITIVE:
               Intent intent = new Intent(section.activity, TXMoreTaskActivity.class);
               section.activity.startActivity(intent);
               // falls through to dismiss the dialog
            case AlertDialog.BUTTON_NEGATIVE:
                dialog.dismiss();
                // Any other button value, such as neutral, leaves the dialog open.
                break;
        }
        
    }
    
}
