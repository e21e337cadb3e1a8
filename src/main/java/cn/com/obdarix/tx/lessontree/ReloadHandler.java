/*
 * Refreshes the lesson detail activity when it receives message 1997; it runs on the thread whose
 * Looper was current when it was created.
 */
package cn.com.obdarix.tx.lessontree;

import android.os.Handler;
import android.os.Message;

import cn.com.obdarix.tx.activity.lesson.TXLessonDetialActivity;

final class ReloadHandler extends Handler {
    final StudyRecordListener owner;

    ReloadHandler(StudyRecordListener owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1997:
                // The holder's context must be a TXLessonDetialActivity; the data refresh runs
                // before onJoinSuccess.
                TXLessonDetialActivity activity = (TXLessonDetialActivity) owner.holder.context;
                activity.onDataChanged();
                activity.onJoinSuccess();
                break;
            default:
                break;
        }
    }
}
