/*
 * Shows a short toast from the weibosdk_sina_cancel_download_weibo string resource when the
 * no-argument callback of the Weibo interface f runs.
 */
package cn.com.obdarix.tx.wxapi;

import android.widget.Toast;
import cn.com.obdarix.tx.R;

final class WeiboShareCancelListener implements com.sina.weibo.sdk.api.a.f {
    final WXEntryActivity activity;

    WeiboShareCancelListener(WXEntryActivity wXEntryActivity) {
        this.activity = wXEntryActivity;
    }

    @Override
    public final void a() {
        Toast.makeText(this.activity, R.string.weibosdk_sina_cancel_download_weibo, Toast.LENGTH_SHORT).show();
    }
}
