/*
 * Receives the reply to the delete request. On message code 1997 it removes every selected lesson
 * from the activity's list, hides the loading spinner and hides the selection bar.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class DeleteLessonHandler extends Handler {
    final DeleteLessonClickListener listener;

    DeleteLessonHandler(DeleteLessonClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1997:
                for (int i = 0; i < listener.activity.lessons.size(); i++) {
                    if (listener.activity.lessons.get(i).isSelect) {
                        listener.activity.lessons.remove(i);
                        // Stepping the index back means the element that shifted into slot i is
                        // checked next instead of being skipped.
                        i--;
                    }
                }
                listener.activity.cancelLoadingProgress();
                listener.activity.setSelectBarVisibility(View.GONE);
                break;
        }
    }
}
