/*
 * Holds the picture, copper price, order name and time views of one order row. They are looked up
 * once and the holder is attached as the row's tag, so OrderAdapter2 can read it back when
 * recycling.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

final class OrderViewHolder {
	
	final OrderAdapter2 adapter;
	
	ImageView picture;
	TextView priceText;

	TextView nameText;
	TextView dateText;
	
	public OrderViewHolder(OrderAdapter2 adapter, View view) {
		super();
		this.adapter = adapter;
		view.setTag(this);
		picture = (ImageView) view.findViewById(R.id.ivPic);
		nameText = (TextView) view.findViewById(R.id.tvOrderName);
		dateText = (TextView) view.findViewById(R.id.tvOrderTime);
		priceText = (TextView) view.findViewById(R.id.tvCopper);
		
	}

}
