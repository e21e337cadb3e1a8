/*
 * Handles the two buttons of a lesson dialog for KnowledgePanel: the positive button asks the
 * panel's activity to buy the lesson, and the negative button opens the web task page.
 */
package cn.com.obdarix.tx.activity.lesson.subjectLesson;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;

final class LessonDialogListener implements DialogInterface.OnClickListener {
    final KnowledgePanel activity;

    LessonDialogListener(KnowledgePanel knowledgePanel) {
        this.activity = knowledgePanel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            // -1 is DialogInterface.BUTTON_POSITIVE: purchase first, then dismiss; the neutral
            // button (-3) and any other value fall through and do nothing.
            case -1:
                activity.activity.purchaseLesson();
                dialog.dismiss();
                break;
            // -2 is BUTTON_NEGATIVE: the dialog is dismissed before the web activity starts, and
            // the intent carries no extras.
            case -2:
                dialog.dismiss();
                Intent intent = new Intent(activity.activity, TXMoreTaskWebActivity.class);
                activity.activity.startActivity(intent);
                break;
        }
    }
}
