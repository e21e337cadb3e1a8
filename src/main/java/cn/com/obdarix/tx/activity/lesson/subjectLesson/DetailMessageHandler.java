/*
 * Receives messages posted back to the lesson detail activity. For message code 1997 it marks the
 * lesson as purchased and lets the activity refresh its panels and button.
 */
package cn.com.obdarix.tx.activity.lesson.subjectLesson;

import android.os.Handler;
import android.os.Message;

final class DetailMessageHandler extends Handler {
    final TXSubjectLessonDetailActivity activity;
    
    DetailMessageHandler(TXSubjectLessonDetailActivity activity) {
        this.activity = activity;
    }

    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            // Exchange completed.
            case 1997:
                activity.purchased = true;
                activity.onPurchased();
                break;
        }
    }
};
