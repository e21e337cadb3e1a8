/*
 * Asks the main activity's service for the welcome URL of the current user's login name; it does
 * nothing while mService is null or the login name is null or empty.
 */
package cn.com.obdarix.tx.activity;

import android.text.TextUtils;

final class LoginNameUploadTask implements Runnable {
    final TXMainActivity activity;

    LoginNameUploadTask(TXMainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        if ((this.activity.mService == null)
                || (TextUtils.isEmpty(this.activity.user.LoginName)))
            return;
        this.activity.mService
                .getWelcomeUrl(TXMainActivity.class,
                        this.activity.user.LoginName);
    }
}
