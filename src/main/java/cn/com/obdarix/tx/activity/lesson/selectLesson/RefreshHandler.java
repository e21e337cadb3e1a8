/*
 * Handler for TXSelectLessonActivity that hides the loading indicator for every message it
 * receives. Only message code 1997 also makes the activity finish with its result; any other code
 * only hides the indicator.
 */
package cn.com.obdarix.tx.activity.lesson.selectLesson;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {
    
    final TXSelectLessonActivity activity;
    
    RefreshHandler(TXSelectLessonActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.cancelLoadingProgress();
        switch (msg.what) {
            case 1997:
                activity.finishWithResult();
                break;

            default:
                break;
        }
    }
}
