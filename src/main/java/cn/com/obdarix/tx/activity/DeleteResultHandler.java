/*
 * Receives the reply to the lesson request sent by DeleteSelectedClickListener and reaches the
 * teacher fragment through that listener's activity field.
 */
package cn.com.obdarix.tx.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class DeleteResultHandler extends Handler {
	/**
	 * Removes the selected lessons from the list once the request reports success.
	 */
    final DeleteSelectedClickListener owner;
    
    DeleteResultHandler(DeleteSelectedClickListener listener) {
        this.owner = listener;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        // Only a message whose what is 1997 acts; any other value is ignored.
        case 1997:
            // The index advances only when nothing is removed, because remove(i) shifts the next
            // element into slot i; with selections [true, true, false] both removals happen at
            // index 0 and the loop ends with one lesson.
            for (int i = 0; i < owner.activity.teacherFragment.lessons
                    .size();) {
                if (owner.activity.teacherFragment.lessons
                        .get(i).isSelect)
                	owner.activity.teacherFragment.lessons
                            .remove(i);
                else
                    ++i;
            }
        	owner.activity.setSelectBarVisible(View.GONE);
            break;
        }
    }
}
