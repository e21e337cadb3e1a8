/*
 * Handles a tap on an ad dialog: it closes the dialog, opens a screen chosen by the ad's index,
 * and logs the tap with that index. The link, title, index and launching activity are all read
 * from the AdImageLoadingListener it was built with.
 */
package cn.com.obdarix.tx.activity;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;
import cn.com.obdarix.tx.activity.shop.ShopContentActivity;
import cn.com.obdarix.tx.views.ActiveDialog;

import cn.com.obdarix.tx.utils.CommonUiUtils;

final class ActivityLaunchClickListener implements View.OnClickListener {
    final ActiveDialog dialog;
    final AdImageLoadingListener listener;

    ActivityLaunchClickListener(AdImageLoadingListener adImageLoadingListener,
            ActiveDialog activeDialog) {
        this.listener = adImageLoadingListener;
        this.dialog = activeDialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = null;
        // The dialog is closed before any screen starts, so it is gone even when no index matches.
        dialog.dismiss();

        // Indexes 2 and 5 open the web task page with the ad link. Index 2 also passes the title
        // "新活动", and 5 passes the boolean extra as false. Indexes 3 and 4 open the shop page with
        // the ad title as "params1". Any other index leaves intent null.
        switch (listener.adIndex) {
            case 2:
                intent = new Intent(listener.activity, TXMoreTaskWebActivity.class);
                intent.putExtra("intentstring", "新活动");
                intent.putExtra("params1", listener.link);
                break;
            case 3:
                intent = new Intent(listener.activity, ShopContentActivity.class);
                intent.putExtra("params1", listener.title);
                break;
            case 4:
                intent = new Intent(listener.activity, ShopContentActivity.class);
                intent.putExtra("params1", listener.title);
                break;
            case 5:
                intent = new Intent(listener.activity, TXMoreTaskWebActivity.class);
                intent.putExtra("intentboolean", false);
                intent.putExtra("params1", listener.link);
                break;
        }

        // With no matching index nothing starts, but the stat event below still records the index,
        // for example "7".
        if (intent != null) {
            listener.activity.startActivity(intent);
        }

        // 统计
        CommonUiUtils.recordStatEvent(listener.activity, "id_clik_bounced", "" + listener.adIndex);
    }
}
