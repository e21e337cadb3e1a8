/*
 * Handles only the positive button of its dialog, dismissing it and opening the web task screen.
 * Any other button does nothing in this listener.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;

final class LessonParentExitDialogListener implements DialogInterface.OnClickListener {
    final LessonParentActivity activity;
    
    LessonParentExitDialogListener(LessonParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            Intent intent = new Intent(activity, TXMoreTaskWebActivity.class);
            activity.startActivity(intent);
        }
    }
}
