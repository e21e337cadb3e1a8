/*
 * Dispatches messages for WXEntryActivity. A message whose what field is 1 calls
 * WXEntryActivity.shareToQQ for the held activity, and any other value is ignored.
 */
package cn.com.obdarix.tx.wxapi;

import android.os.Handler;
import android.os.Message;

final class ActivityHandler extends Handler {
    final WXEntryActivity activity;

    ActivityHandler(WXEntryActivity wXEntryActivity) {
        this.activity = wXEntryActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                WXEntryActivity.shareToQQ(this.activity);
                return;
            default:
                return;
        }
    }
}
