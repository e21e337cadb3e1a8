/*
 * Refreshes the normal list adapter of the purchase screen when message 1 arrives; other message
 * codes are ignored. Messages run on the looper of the thread that created the handler.
 */
package cn.com.obdarix.tx.activity;

import android.os.Handler;
import android.os.Message;

final class VipBuyHandler extends Handler {
    final VIPHightFrequencyBuyAfterActivity activity;

    VipBuyHandler(VIPHightFrequencyBuyAfterActivity vipHightFrequencyBuyAfterActivity) {
        activity = vipHightFrequencyBuyAfterActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.normalAdapter.notifyDataSetChanged();
                break;
        }
    }
}
