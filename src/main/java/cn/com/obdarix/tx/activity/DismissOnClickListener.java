/*
 * Handles the close control of an ad dialog.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;

import cn.com.obdarix.tx.views.ActiveDialog;

import cn.com.obdarix.tx.utils.CommonUiUtils;

final class DismissOnClickListener implements View.OnClickListener {
    final ActiveDialog dialog;
    final AdImageLoadingListener listener;

    DismissOnClickListener(AdImageLoadingListener adImageLoadingListener,
            ActiveDialog activeDialog) {
        listener = adImageLoadingListener;
        dialog = activeDialog;
    }

    @Override
    public final void onClick(View arg0) {
        // The close is logged as "close" under the same event id the ad-launch tap uses. This lets
        // closes and launches by index be counted side by side.
        dialog.dismiss();
        // 统计
        CommonUiUtils.recordStatEvent(listener.activity, "id_clik_bounced", "close");
    }
}
