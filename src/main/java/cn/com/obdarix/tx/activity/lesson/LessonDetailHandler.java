package cn.com.obdarix.tx.activity.lesson;

import android.os.Handler;
import android.os.Message;

final class LessonDetailHandler extends Handler {

    LessonDetailHandler(TXLessonDetialActivity txLessonDetialActivity) {
        activity = txLessonDetialActivity;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
        // 1997 (course selected) marks the lesson joined. Any other what value is ignored.
        case 1997:
            activity.onJoinSuccess();
            break;
        default:
            break;
        }
    }
    final TXLessonDetialActivity activity;
}
