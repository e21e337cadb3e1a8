/*
 * Looks up every view of an order row once, when the row is first inflated, and stores itself as
 * the row tag so OrderAdapter can reuse it for recycled views.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

final class OrderHolder {

	TextView timeText;
	TextView titleText;
	TextView priceText;
	TextView copperText;
	TextView evaluateText;
	TextView actionText;
	ImageView deleteButton;
	ImageView iconImage;
	ImageView statusImage;

	final OrderAdapter adapter;

	OrderHolder(OrderAdapter adapter, View itemView) {
		this.adapter = adapter;
		timeText = (TextView) itemView.findViewById(R.id.order_txt_time);
		titleText = (TextView) itemView.findViewById(R.id.order_txt_itemtitle);
		priceText = (TextView) itemView.findViewById(R.id.order_txt_price);
		copperText = (TextView) itemView.findViewById(R.id.order_txt_copper);
		evaluateText = (TextView) itemView.findViewById(R.id.order_txt_evaluate);
		actionText = (TextView) itemView.findViewById(R.id.order_txt_action);
		deleteButton = (ImageView) itemView.findViewById(R.id.order_img_delete);
		iconImage = (ImageView) itemView.findViewById(R.id.order_img_item);
		statusImage = (ImageView) itemView.findViewById(R.id.order_img_status);
		// Setting the tag here is why OrderAdapter has no setTag call; without it, the adapter's
		// else branch would get null back.
		itemView.setTag(this);
	}

}
