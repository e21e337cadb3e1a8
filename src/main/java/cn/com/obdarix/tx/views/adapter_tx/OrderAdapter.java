/*
 * Lists orders with time, copper amount, price, title, icon and status image, plus three tappable
 * controls. getView binds one Order and gives each control a new listener that holds that order,
 * so a recycled row never acts on the order it showed before. The three click listeners read this
 * adapter's context to start activities or post events.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.Goods4Pay;
import cn.com.obdarix.tx.bean.Order;
import cn.com.obdarix.tx.views.wheelview.WheelViewHelper;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class OrderAdapter extends BaseAdapter {

	List<Order> orders;
	Context context;
	int highlightColor;
	int grayColor;

	public OrderAdapter(Context context, List<Order> orders) {
		this.context = context;
		this.orders = orders;
		// Both colours are looked up once here and reused for the evaluate text in getView.
		highlightColor = context.getResources().getColor(R.color.imin_900green);
		grayColor = context.getResources().getColor(R.color.global_small_font_color);
	}

	private Order getOrder(int position) {
		return (Order) orders.get(position);
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return getOrder(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Order order = getOrder(position);
		OrderHolder holder;

		if (view == null) {
			view = View.inflate(context, R.layout.txholder_order, null);
			// OrderHolder's constructor sets itself as the view tag, and the else branch reads it
			// back from there.
			holder = new OrderHolder(this, view);
		} else {
			holder = (OrderHolder) view.getTag();
		}

		holder.timeText.setText(order.getUpdateTime());
		holder.copperText.setText(order.getPayCopper() + "学豆");
		holder.priceText.setText("花费金额:" + order.getPayPrice() + "元");
		// Title and icon both come from the first Goods4Pay entry, so each order needs a non-empty
		// goods list.
		holder.titleText.setText(((Goods4Pay) order.getGoods4PayList().get(0)).getTitle());

		// Each check puts the literal first, so a null status matches no branch. Status "4" only
		// changes the status image, while the other three branches also set the action text.
		if ("5".equals(order.getStatus())) {
			holder.statusImage.setImageResource(R.drawable.mendz_icon_bought_yes);
			holder.actionText.setText("再次购买");
			holder.evaluateText.setVisibility(View.GONE);
		} else if ("2".equals(order.getStatus())) {
			holder.statusImage.setImageResource(R.drawable.mendz_icon_completed);
			holder.evaluateText.setVisibility(View.VISIBLE);
			holder.evaluateText.setTextColor(highlightColor);
			holder.evaluateText.setText("评价晒单");
			holder.evaluateText.setVisibility(View.GONE);
			holder.actionText.setText("再次购买");
		} else if ("4".equals(order.getStatus())) {
			holder.statusImage.setImageResource(R.drawable.mendz_icon_cancelled);
		} else if ("1".equals(order.getStatus())) {
			holder.statusImage.setImageResource(R.drawable.mendz_icon_nopay);
			holder.evaluateText.setVisibility(View.VISIBLE);
			holder.evaluateText.setTextColor(grayColor);
			holder.evaluateText.setText("去 支 付");
			holder.actionText.setText("取消订单");
		}

		// listener
		holder.actionText.setOnClickListener(new OrderBuyClickListener(this, order));
		holder.evaluateText.setOnClickListener(new OrderPayClickListener(this, order));
		holder.deleteButton.setOnClickListener(new OrderCancelClickListener(this, order));
		ImageLoader.getInstance().displayImage(((Goods4Pay) order.getGoods4PayList().get(0)).getIcon(), holder.iconImage, WheelViewHelper.imageOptions);
		return view;
	}

}
