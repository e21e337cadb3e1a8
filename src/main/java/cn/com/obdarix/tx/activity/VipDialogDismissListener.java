/*
 * Closes the purchase screen's downloader dialog without sharing, unlike
 * VipBuyFinishClickListener.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;

final class VipDialogDismissListener implements View.OnClickListener {
    final VIPHightFrequencyBuyAfterActivity activity;

    VipDialogDismissListener(VIPHightFrequencyBuyAfterActivity vipHightFrequencyBuyAfterActivity) {
        this.activity = vipHightFrequencyBuyAfterActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.downloader.dismiss();
    }
}
