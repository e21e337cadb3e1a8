/*
 * Answers the dialog shown when an exchange fails for lack of beans. The positive button closes
 * the dialog and opens the task web page; any other button does nothing here.
 */
package cn.com.obdarix.tx.activity.lesson.subjectLesson;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;

final class InsufficientBeansListener implements DialogInterface.OnClickListener {
    final TXSubjectLessonDetailActivity activity;
    
    InsufficientBeansListener(TXSubjectLessonDetailActivity activity) {
        this.activity = activity;
    }
    
    public final void onClick(DialogInterface dialog, int which)
    {
        switch (which)
        {
            case DialogInterface.BUTTON_POSITIVE:
                dialog.dismiss();
                Intent intent = new Intent(this.activity, TXMoreTaskWebActivity.class);
                this.activity.startActivity(intent);
                break;
        }
    }
};
