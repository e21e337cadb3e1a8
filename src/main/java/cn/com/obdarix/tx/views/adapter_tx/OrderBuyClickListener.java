/*
 * Handles the main action control of an order row and picks its behaviour from the order status.
 * Status "1" sets operate to 2 and posts the order on the default EventBus for a subscriber to act
 * on. Statuses "5" and "2" open PayPreActivity with the order's goods.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.shop.PayPreActivity;
import cn.com.obdarix.tx.bean.Goods4Pay;
import cn.com.obdarix.tx.bean.Order;
import cn.com.obdarix.tx.utils.CommonUiUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

final class OrderBuyClickListener implements View.OnClickListener {

	final OrderAdapter adapter;
	final Order order;

	OrderBuyClickListener(OrderAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if ("1".equals(order.getStatus())) {
			order.operate = 2;
			EventBus.getDefault().post(order);
		} else if ("5".equals(order.getStatus())) {
			Intent intent = new Intent(adapter.context, PayPreActivity.class);
			CommonUiUtils.recordStatEvent(adapter.context, "id_to_buy", "buyagain");
			// Copying into an ArrayList makes putExtra take its Serializable overload.
			ArrayList<Goods4Pay> goods = new ArrayList<Goods4Pay>();
			goods.addAll(order.getGoods4PayList());
			intent.putExtra("params1", goods);
			intent.putExtra("params2", order.getOrderinfoId());
			adapter.context.startActivity(intent);
		} else if ("2".equals(order.getStatus())) {
			Intent intent = new Intent(adapter.context, PayPreActivity.class);
			ArrayList<Goods4Pay> goods = new ArrayList<Goods4Pay>();
			goods.addAll(order.getGoods4PayList());
			intent.putExtra("params1", goods);
			adapter.context.startActivity(intent);
		}
	}

}
