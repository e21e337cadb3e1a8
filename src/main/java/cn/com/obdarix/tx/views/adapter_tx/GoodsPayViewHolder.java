package cn.com.obdarix.tx.views.adapter_tx;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

/**
 * Caches the item_goods_pay row views and stores itself as the view's tag.
 */
final class GoodsPayViewHolder {
	final GoodsPayAdapter adapter;
	ImageView icon;
	TextView titleText;
	TextView priceText;
	TextView originalPriceText;
	
	GoodsPayViewHolder(GoodsPayAdapter adapter, View view) {
		this.adapter = adapter;
		icon = (ImageView) view.findViewById(R.id.ivPic);
		titleText = (TextView) view.findViewById(R.id.tvGoodsTitle);
		priceText = (TextView) view.findViewById(R.id.tvPrice);
		originalPriceText = (TextView) view.findViewById(R.id.tvOriginalPrice);
		// The strike-through marks the original price. It is added to the paint's existing flag
		// set rather than replacing it.
		originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		view.setTag(this);
	}
}
