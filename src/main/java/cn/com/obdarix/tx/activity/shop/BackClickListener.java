/*
 * Closes the product detail screen when its back control is clicked by finishing the activity.
 */
package cn.com.obdarix.tx.activity.shop;

import android.view.View;

/**
 * 返回事件监听器
 */
final class BackClickListener implements View.OnClickListener {
    final ShopContentActivity activity;

    /**
     * 构造方法
     */
    BackClickListener(ShopContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
