/*
 * Drives the countdown on the payment result screen. Each message shows the seconds left and posts
 * a follow-up through the activity's handler one second later, with arg1 reduced by one. At zero
 * it opens targetIntent and finishes this screen.
 */
package cn.com.obdarix.tx.activity.shop;

import android.os.Handler;
import android.os.Message;

import cn.com.obdarix.tx.utils.CommonUiUtils;

/**
 * 倒计时器
 */
final class CountdownHandler extends Handler {
    final PaySufActivity activity;

    /**
     * 构造函数
     */
    CountdownHandler(PaySufActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.countdownText.setText(msg.arg1 + "s后跳转至" + activity.targetName);
        if (msg.arg1 > 0) {
            Message nextMsg = Message.obtain();
            nextMsg.what = 9794;
            nextMsg.arg1 = msg.arg1 - 1;
            activity.handler.sendMessageDelayed(nextMsg, 1000);
        } else {
            // A payment-fail stat event is logged only when the countdown ends without paySuccess
            // set.
            if (!activity.paySuccess) {
                CommonUiUtils.recordStatEvent(activity, "id_task", "payfail");
            }
            activity.startActivity(activity.targetIntent);
            activity.finish();
        }
    }
}
