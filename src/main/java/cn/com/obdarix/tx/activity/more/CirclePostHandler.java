/*
 * Handles the result message of a circle post sent from the exam screen. Every message first hides
 * the loading progress and calls ImageUtils.clear(), and only then does msg.what pick the outcome.
 * Code 2997 toasts "发帖失败" (posting failed). Code 1997 shows a success dialog that uses the
 * activity's dialogClickListener and records the "id_sendcircleok" stat event. Any other code gets
 * only the shared first steps.
 */
package cn.com.obdarix.tx.activity.more;

import android.os.Handler;
import android.os.Message;

import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.image.utils.ImageUtils;

final class CirclePostHandler extends Handler {

    private final MyExamActiviity activity;

    CirclePostHandler(MyExamActiviity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {

        super.handleMessage(msg);

        // These two calls come before the switch, so they run for every message, including codes
        // the switch ignores.
        activity.cancelLoadingProgress();
        ImageUtils.clear();

        switch (msg.what) {
        case 2997:
            activity.showToast("发帖失败");
            break;
        case 1997:
            CommonUiUtils.getInstance().showMessageDialog(activity, "发帖成功", "去查看",
                    activity.dialogClickListener);
            CommonUiUtils.recordStatEvent(activity, "id_sendcircleok", "");
            break;
        }
    }
}
