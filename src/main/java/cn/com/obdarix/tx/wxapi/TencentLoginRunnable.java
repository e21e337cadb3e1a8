/*
 * Calls b on the host activity's tencentApi with the given activity and extras, supplying a
 * TencentLoginLogListener that reports back through this runnable's activity field.
 */
package cn.com.obdarix.tx.wxapi;

import android.app.Activity;
import android.os.Bundle;

final class TencentLoginRunnable implements Runnable {
    final Bundle extras;
    final WXEntryActivity hostActivity;
    final Activity activity;

    TencentLoginRunnable(WXEntryActivity wXEntryActivity, Activity activity, Bundle bundle) {
        this.hostActivity = wXEntryActivity;
        this.activity = activity;
        this.extras = bundle;
    }

    @Override
    public final void run() {
        this.hostActivity.tencentApi.b(this.activity, this.extras, new TencentLoginLogListener(this));
    }
}
