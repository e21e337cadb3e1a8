/*
 * Flips the copper toggle on the payment preparation screen. It switches the icon and the shown
 * price between the real price (useRealPrice true, later sent as isUseCopper "1") and the plain
 * price.
 */
package cn.com.obdarix.tx.activity.shop;

import android.view.View;

import cn.com.obdarix.tx.R;

/**
 * 铜板开关监听器
 */
final class CopperToggleListener implements View.OnClickListener {
    final PayPreActivity activity;

    /**
     * 构造方法
     */
    CopperToggleListener(PayPreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clicks before refreshedGoods is loaded are ignored, so the flag stays unchanged.
        if (activity.refreshedGoods != null) {
            activity.useRealPrice = !activity.useRealPrice;

            if (activity.useRealPrice) {
                activity.payImage.setImageResource(R.drawable.paper_any);
                activity.priceText.setText("￥" + activity.refreshedGoods.getRealprice());
            } else {
                activity.payImage.setImageResource(R.drawable.btn_close);
                activity.priceText.setText("￥" + activity.refreshedGoods.getPrice());
            }
        }
    }
}
