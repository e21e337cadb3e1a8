/*
 * Answers the four callbacks of the Weibo SSO interface b with a toast built from a string
 * resource, and each callback ends by passing the activity to a_2.a. Only the overload that takes
 * a c result also passes values under fixed keys to j.a, using the context field rather than the
 * activity.
 */
package cn.com.obdarix.tx.wxapi;

import android.content.Context;
import android.widget.Toast;
import cn.com.obdarix.tx.R;

final class TencentWeiboAuthListener implements com.tencent.weibo.sdk.android.component.sso.b {
    final Context context;
    final WXEntryActivity activity;

    TencentWeiboAuthListener(WXEntryActivity wXEntryActivity, Context context) {
        this.activity = wXEntryActivity;
        this.context = context;
    }

    @Override
    public final void b() {
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.weibosdk_tecent_not_version_low), 1000).show();
        com.tencent.weibo.sdk.android.component.sso.a_2.a(this.activity);
    }

    @Override
    public final void a(int statusCode) {
        // The status code is appended directly after the failure text, so a code of 3 yields that
        // text followed by 3.
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.weibosdk_tecent_not_authior_failer) + statusCode, 1000).show();
        com.tencent.weibo.sdk.android.component.sso.a_2.a(this.activity);
    }

    @Override
    public final void a() {
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.weibosdk_tecent_not_install), 1000).show();
        com.tencent.weibo.sdk.android.component.sso.a_2.a(this.activity);
    }

    @Override
    public final void a(com.tencent.weibo.sdk.android.component.sso.c wBAuthResult) {
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.weibosdk_tecent_not_authior_success), 1000).show();
        // The keys receive fields a, b and d of the result, and EXPIRES_IN is passed as text.
        com.tencent.weibo.sdk.android.a.b.j.a(this.context, "ACCESS_TOKEN", wBAuthResult.a);
        com.tencent.weibo.sdk.android.a.b.j.a(this.context, "EXPIRES_IN", String.valueOf(wBAuthResult.b));
        com.tencent.weibo.sdk.android.a.b.j.a(this.context, "OPEN_ID", wBAuthResult.d);
        com.tencent.weibo.sdk.android.a.b.j.a(this.context, "REFRESH_TOKEN", "");
        // CLIENT_ID takes the APP_KEY entry of the Properties returned by j.a().
        com.tencent.weibo.sdk.android.a.b.j.a(this.context, "CLIENT_ID", com.tencent.weibo.sdk.android.a.b.j.a().getProperty("APP_KEY"));
        // AUTHORIZETIME is in whole seconds: 1234567 ms divided by 1000 in long arithmetic gives
        // 1234.
        com.tencent.weibo.sdk.android.a.b.j.a(this.context, "AUTHORIZETIME", String.valueOf(System.currentTimeMillis() / 1000));
        com.tencent.weibo.sdk.android.component.sso.a_2.a(this.activity);
    }
}
