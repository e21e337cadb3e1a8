/*
 * Handles the delete control. Only an order with status "1" is acted on, by setting operate to 1
 * and posting it on the default EventBus; taps on other statuses do nothing.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;

import cn.com.obdarix.tx.bean.Order;

import de.greenrobot.event.EventBus;

final class OrderCancelClickListener implements View.OnClickListener {

	final OrderAdapter adapter;
	final Order order;

	OrderCancelClickListener(OrderAdapter adapter, Order order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if ("1".equals(order.getStatus())) {
			order.operate = 1;
			EventBus.getDefault().post(order);
		}
	}

}
