/*
 * Binds purchasable goods to rows that hold an image, a title, a current price and an original
 * price, reusing rows through GoodsPayViewHolder. buyType chooses one of two price styles. When it
 * is "1", the price gets a yuan sign prefix. Otherwise it gets a two-character unit suffix drawn
 * at a smaller size.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.Goods4Pay;
import cn.com.obdarix.tx.views.wheelview.WheelViewHelper;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class GoodsPayAdapter extends BaseAdapter {
	List<Goods4Pay> goods;
	Context context;
	/**
	 * One shared span, size 10 in dip units because the second argument is true, is applied to
	 * every price suffix.
	 */
	AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(10, true);
	
	public GoodsPayAdapter(Context context, List<Goods4Pay> goods) {
		this.goods = goods;
		this.context = context;
	}
	
	private Goods4Pay getGoodsAt(int position) {
		return goods.get(position);
	}
	
	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return getGoodsAt(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsPayViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_goods_pay, null);
			holder = new GoodsPayViewHolder(this, convertView);
		} else {
			holder = (GoodsPayViewHolder) convertView.getTag();
		}
		Goods4Pay goods = getGoodsAt(position);
		if (goods.getIcon() == null) {
			// Cancelling any pending load stops an earlier request on this recycled ImageView from
			// replacing the placeholder.
			ImageLoader.getInstance().cancelDisplayTask(holder.icon);
			holder.icon.setImageResource(R.drawable.defaultimg_for_gallery);
		} else {
			ImageLoader.getInstance().displayImage(goods.getIcon(), holder.icon, WheelViewHelper.goodsImageOptions);
		}
		holder.titleText.setText(goods.getTitle());
		if("1".equals(goods.buyType)){
			holder.priceText.setText("￥" + goods.getCurrentPrice());
			holder.originalPriceText.setText(goods.getOrginPrice() == null ? "" : "￥" + goods.getOrginPrice());
		}
		else{
			// The span covers just the appended unit. For a current price of "120" the text has
			// five characters and the span runs from 3 to 5. getCurrentPrice must not be null here
			// because its length is taken.
			SpannableString spanString = new SpannableString(goods.getCurrentPrice()+"学豆");
			spanString.setSpan(sizeSpan, goods.getCurrentPrice().length(), goods.getCurrentPrice().length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			holder.priceText.setText(spanString);
			if(goods.getOrginPrice() == null){
				// Empty text clears any price left over from the row's previous item.
				holder.originalPriceText.setText("");
			}
			else{
				SpannableString spanString1 = new SpannableString(goods.getOrginPrice()+ "学豆");
				spanString1.setSpan(sizeSpan, goods.getOrginPrice().length(), goods.getOrginPrice().length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				holder.originalPriceText.setText(spanString1);
			}
		}
		return convertView;
	}
}
