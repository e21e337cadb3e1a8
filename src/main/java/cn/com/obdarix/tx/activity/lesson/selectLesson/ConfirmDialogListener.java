/*
 * Handles the confirm dialog on the lesson selection screen: the positive button (BUTTON1) submits
 * the activity's pending changes and then closes the dialog, while the negative button (BUTTON2)
 * only closes it.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.content.DialogInterface;

final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    
    final TXSelectLessonActivity activity;
    
    ConfirmDialogListener(TXSelectLessonActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON1) {

            activity.submitChanges();
            dialog.cancel();

        } else if (which == DialogInterface.BUTTON2) {
            dialog.cancel();
        }
    }
}
