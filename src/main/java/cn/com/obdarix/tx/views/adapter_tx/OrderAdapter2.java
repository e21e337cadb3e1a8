/*
 * Lists orders, each row showing the picture and name of the order's first goods entry, its copper
 * price and its update time. Rows are reused through OrderViewHolder, which is created once per
 * inflated view and stored as the view's tag.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.Order;
import cn.com.obdarix.tx.views.wheelview.WheelViewHelper;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class OrderAdapter2 extends BaseAdapter {

	private List<Order> orders;
	private Context context;
	
	public OrderAdapter2(Context context, List<Order> orders) {
		this.context = context;
		this.orders = orders;
	}

	private Order getOrder(int position) {
		return orders.get(position);
	}

	public int getCount() {
		return orders.size();
	}

	public Object getItem(int position) {
		return getOrder(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Order order = getOrder(position);
		OrderViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_order, null);
			holder = new OrderViewHolder(this, convertView);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
			
		}
		// Only the first goods entry is shown, so an order with several goods displays just one of
		// them. Every order needs at least one entry for get(0).
		ImageLoader.getInstance().displayImage(order.getGoods().get(0).getPic(), holder.picture, WheelViewHelper.goodsImageOptions);
		holder.priceText.setText(order.getCopperPrice());
		holder.nameText.setText(order.getGoods().get(0).getGoodsName());
		holder.dateText.setText(order.getUpdateTime());
		return convertView;
	}

}
