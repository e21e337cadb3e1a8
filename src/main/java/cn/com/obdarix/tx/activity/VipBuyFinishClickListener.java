/*
 * On tap, runs the activity's share step first and then dismisses its downloader dialog.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;

final class VipBuyFinishClickListener implements View.OnClickListener {
    final VIPHightFrequencyBuyAfterActivity activity;

    VipBuyFinishClickListener(VIPHightFrequencyBuyAfterActivity vipHightFrequencyBuyAfterActivity) {
        activity = vipHightFrequencyBuyAfterActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.shareContent();
        activity.downloader.dismiss();
    }
}
