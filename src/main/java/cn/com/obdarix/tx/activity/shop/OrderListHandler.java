/*
 * Handler tied to one order-list activity: a message with code 1 resets its page to 1, hands it
 * the response, then marks it reloaded.
 */
package cn.com.obdarix.tx.activity.shop;

import android.os.Handler;
import android.os.Message;

import cn.com.obdarix.tx.response.BusinessResponse;

/* 订单列表数据返回处理 */
final class OrderListHandler extends Handler{

	final OrderListActivity activity;
	OrderListHandler(OrderListActivity activity) {
		this.activity=activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Messages with any other code are ignored.
		if (msg.what == 1) {//列表
			activity.pageNumber=1;
			activity.handleOrderList((BusinessResponse)msg.obj);
			OrderListActivity.markReloaded(activity);
		}
	}	
}
