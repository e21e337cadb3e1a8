/*
 * Browser share option. It closes the popup first, so the popup closes in both outcomes. If
 * wxApi.a() returns false it shows the weixin_uninstalled toast and stops; otherwise it calls
 * shareToWeixin with 1.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;
import android.widget.Toast;

import cn.com.obdarix.tx.R;

final class ShareClickListener implements View.OnClickListener {
    final TXAdvBrowserActivity activity;

    ShareClickListener(TXAdvBrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.popupWindow.dismiss();
        if (!activity.wxApi.a()) {
            Toast.makeText(activity,
                    activity.getString(R.string.weixin_uninstalled), Toast.LENGTH_LONG).show();
            return;
        }
        activity.shareToWeixin(1);
    }
}
