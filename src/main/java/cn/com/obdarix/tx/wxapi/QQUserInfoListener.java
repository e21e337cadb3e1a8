/*
 * Decides whether a finished QQ step earns the share reward, using a per-day counter kept in the
 * current user's preferences. The counter is reset when the stored day differs from today. The
 * reward is granted below five shares, and the limit toast is shown otherwise.
 */
package cn.com.obdarix.tx.wxapi;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.utils.CopperHelper;

import java.util.Calendar;
import java.util.Date;

final class QQUserInfoListener implements com.tencent.tauth.b {
    final QQAuthListener outer;

    QQUserInfoListener(QQAuthListener authListener) {
        this.outer = authListener;
    }

    public final void a() {
    }

    public final void a(Object response) {
        // The counter lives in a preferences file named after the current user's jPlatformId,
        // separate from the "shareAstrict" file that WXEntryActivity uses.
        SharedPreferences shareDate = outer.dialog.getSharedPreferences(OBMainApp.getInstance().getCurrentUser().jPlatformId, Context.MODE_WORLD_READABLE);
        int currentDate = shareDate.getInt("currentDate", 0);
        Calendar clendar = Calendar.getInstance();
        clendar.setTime(new Date(System.currentTimeMillis()));
        // Calendar.DATE is the day of the month. If the stored day is 14 and today is 15, the
        // count is written as 0 and the day as 15.
        if (currentDate != clendar.get(Calendar.DATE)) {
            SharedPreferences.Editor editor = shareDate.edit();
            editor.putInt("QQshare", 0);
            editor.putInt("currentDate", clendar.get(Calendar.DATE));
            editor.commit();
        }
        // The count is read after the reset commit, so the first call of a new day sees 0; this
        // method only reads the counter and never increments it.
        int mms = shareDate.getInt("QQshare", 0);
        if (mms < 5) {
            CopperHelper.addCopper(outer.dialog, "  分享成功，恭喜您获得 3  学豆  ");
        } else {
            outer.dialog.showToast("  您的分享次数已达上限  ");
        }
    }

    public final void a(com.tencent.tauth.d uiError) {
    }
}
