/*
 * Opens PayPreActivity for an order still at status "1", after recording a "pay" stat event. It
 * passes a copy of the goods as "params1" and the order id as "params2". Taps on orders with any
 * other status do nothing.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import cn.com.obdarix.tx.activity.shop.PayPreActivity;
import cn.com.obdarix.tx.bean.Goods4Pay;
import cn.com.obdarix.tx.bean.Order;
import cn.com.obdarix.tx.utils.CommonUiUtils;

import java.util.ArrayList;

final class OrderPayClickListener implements View.OnClickListener {

	final OrderAdapter adapter;
	final Order order;

	OrderPayClickListener(OrderAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if ("1".equals(order.getStatus())) {
			CommonUiUtils.recordStatEvent(adapter.context, "id_to_buy", "pay");
			Intent intent = new Intent(adapter.context, PayPreActivity.class);
			Log.i("onion", "goods4pay" + order.getGoods4PayList());
			// An ArrayList copy makes the extra go through putExtra's Serializable overload.
			ArrayList<Goods4Pay> items = new ArrayList<Goods4Pay>();
			items.addAll(order.getGoods4PayList());
			intent.putExtra("params1", items);
			intent.putExtra("params2", order.getOrderinfoId());
			adapter.context.startActivity(intent);
		}
	}

}
