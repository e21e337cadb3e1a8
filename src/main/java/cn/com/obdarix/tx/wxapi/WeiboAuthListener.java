/*
 * Handles the Sina Weibo auth callbacks for WXEntryActivity. Cancellation and exceptions toast a
 * message and finish the activity. The Bundle overload builds accessToken from the values; when
 * accessToken.a() is true, it calls shareToSina, stores uid, access token and expiry, and toasts
 * success. Otherwise it toasts a failure message and leaves the activity open.
 */
package cn.com.obdarix.tx.wxapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;
import cn.com.obdarix.tx.R;

final class WeiboAuthListener implements com.sina.weibo.sdk.auth.d {
    final WXEntryActivity activity;

    WeiboAuthListener(WXEntryActivity wXEntryActivity) {
        this.activity = wXEntryActivity;
    }

    @Override
    public final void a() {
        Toast.makeText(this.activity, R.string.weibosdk_sina_toast_auth_canceled, Toast.LENGTH_LONG).show();
        this.activity.finish();
    }

    @Override
    public final void a(com.sina.weibo.sdk.a.c e) {
        Toast.makeText(this.activity, "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
        this.activity.finish();
    }

    @Override
    public final void a(Bundle values) {
        this.activity.accessToken = com.sina.weibo.sdk.auth.a_2.a(values);
        // The token is assigned to the activity before this check, so the field is replaced even
        // when the check fails.
        if (this.activity.accessToken.a()) {
            this.activity.shareToSina();
            Context context = this.activity;
            com.sina.weibo.sdk.auth.a_2 token = this.activity.accessToken;
            // Persist the Weibo session in the SDK's preferences
            if (context != null && token != null) {
                SharedPreferences.Editor editor = context.getSharedPreferences("com_sina_weibo_sdk_android", 32768).edit();
                editor.putString("uid", token.b());
                editor.putString("access_token", token.c());
                editor.putLong("expires_in", token.d());
                editor.commit();
            }
            Toast.makeText(this.activity, R.string.weibosdk_sina_toast_auth_success, Toast.LENGTH_SHORT).show();
            return;
        }
        String code = values.getString("code");
        String message = this.activity.getString(R.string.weibosdk_sina_toast_auth_failed);
        // With a code of "abc", the toast shows the failure text, a new line, then "Obtained the
        // code: abc". An empty or missing code leaves only the failure text.
        if (!TextUtils.isEmpty(code)) {
            message = message + "\nObtained the code: " + code;
        }
        Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
    }
}
