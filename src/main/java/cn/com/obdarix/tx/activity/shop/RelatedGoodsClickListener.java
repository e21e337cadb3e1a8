/*
 * Opens the detail screen for the tapped recommended product, passing its goodsId as "params1". It
 * then finishes the payment result screen so it is removed from the back stack.
 */
package cn.com.obdarix.tx.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 相关推荐商品被点击事件
 */
final class RelatedGoodsClickListener implements AdapterView.OnItemClickListener {
    final PaySufActivity activity;

    /**
     * 构造函数
     */
    RelatedGoodsClickListener(PaySufActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ShopContentActivity.class);
        intent.putExtra("params1", activity.recommendGoods.get(position).goodsId);
        activity.startActivity(intent);
        activity.finish();
    }
}
