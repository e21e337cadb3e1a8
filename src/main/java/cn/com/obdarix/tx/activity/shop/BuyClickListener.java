/*
 * Decides what the buy button does on the product detail screen. Guests get a login prompt.
 * Otherwise the selected type's copper or money price decides whether the item is free, and free
 * items are marked as bought. Bought or on-sale items then go either to a follow-up screen for
 * type 2 goods or to the payment preparation screen.
 */
package cn.com.obdarix.tx.activity.shop;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.VIPHightFrequencyBuyAfterActivity;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.GoodsTypeUtils;

/**
 * 购买点击监听器
 */
final class BuyClickListener implements View.OnClickListener {
    final ShopContentActivity activity;

    /**
     * 构造方法
     */
    BuyClickListener(ShopContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if ("guest".equals(activity.currentUser.jProType)) {
            CommonUiUtils.getInstance().showLoginRequiredDialog(activity);
        } else {
            // Paytype "2" means the copper price is checked; any other value, including null, uses
            // the money price.
            boolean isPayCopper = "2".equals(activity.selectedType.getPaytype());
            boolean isFree = false;
            if (isPayCopper) {
                // Double.parseDouble throws on a null or non-numeric price. A zero or negative
                // value such as "0.00" counts as free and sets isbuy to "1" on the shared type
                // object.
                if (Double.parseDouble(activity.selectedType.getCopper()) <= 0) {
                    activity.selectedType.isbuy = "1";
                    isFree = true;
                }
            } else {
                if (Double.parseDouble(activity.selectedType.getPrice()) <= 0) {
                    activity.selectedType.isbuy = "1";
                    isFree = true;
                }
            }
            if ("1".equals(activity.selectedType.isbuy)) {
                // A free copper item whose status is not "1" does nothing.
                if (!"1".equals(activity.selectedType.status) && isPayCopper && isFree) {
                    return;
                }
                Intent intent = new Intent();
                if (GoodsTypeUtils.isType(activity.selectedType.type, 2)) {
                    intent.setClass(activity, VIPHightFrequencyBuyAfterActivity.class);
                    intent.putExtra("params1", activity.lessonDetail.getGoods().getId());
                    intent.putExtra("params2", activity.selectedType.getId());
                    activity.startActivity(intent);
                } else {
                    CommonUiUtils.recordStatEvent(activity, "id_to_buy", "goodsdetail");
                    intent.setClass(activity, PayPreActivity.class);
                    ShopContentActivity.startPay(activity, intent, isPayCopper);
                }
            } else if ("1".equals(activity.selectedType.status)) {
                CommonUiUtils.recordStatEvent(activity, "id_to_buy", "goodsdetail");
                Intent intent = new Intent(activity, PayPreActivity.class);
                ShopContentActivity.startPay(activity, intent, isPayCopper);
            }
        }
    }
}
