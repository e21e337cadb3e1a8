/*
 * On message code 1, a Handler bound to a ShareDialog adds one to the "QQshare" counter in the
 * current user's preferences, stores today's day of the month and shows the success message. Other
 * message codes are ignored.
 */
package cn.com.obdarix.tx.wxapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import cn.com.obdarix.tx.OBMainApp;

import java.util.Calendar;

final class ShareHandler extends Handler {
    final ShareDialog dialog;

    ShareHandler(ShareDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            SharedPreferences shareDate = dialog.getSharedPreferences(OBMainApp.getInstance().getCurrentUser().jPlatformId, Context.MODE_WORLD_READABLE);
            int mms = shareDate.getInt("QQshare", 0);
            SharedPreferences.Editor editor = shareDate.edit();

            // Unlike QQUserInfoListener, this code does no day comparison: the old count is
            // incremented and the stored day overwritten.
            editor.putInt("QQshare", mms + 1);
            editor.putInt("currentDate", Calendar.getInstance().get(Calendar.DATE));
            editor.commit();
            dialog.showToast("  分享成功，恭喜您获得 3  学豆  ");
        }
    }
}
