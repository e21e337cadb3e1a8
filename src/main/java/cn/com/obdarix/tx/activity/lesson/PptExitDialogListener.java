/*
 * For the positive button (-1), it raises the activity's isDownloading flag so the download loop
 * stops, then closes the dialog and finishes the activity; other buttons do nothing.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.DialogInterface;

final class PptExitDialogListener implements DialogInterface.OnClickListener {

    PptExitDialogListener(TXLessonPPTDetailActivity txLessonPPTDetailActivity) {
        activity = txLessonPPTDetailActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        if (i == -1) {
            activity.isDownloading = true;
            dialogInterface.cancel();
            activity.finish();
        }
    }
    final TXLessonPPTDetailActivity activity;
}
