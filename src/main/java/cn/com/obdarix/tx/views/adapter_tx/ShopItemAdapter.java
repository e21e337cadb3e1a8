/*
 * Lists shop items with an icon, title, name, buyer count and a price or status label, and reuses
 * rows through DownloadItemViewHolder. The two status colors are read once in the constructor and
 * applied to each row. Items arrive through setItems.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.coin.TxMoreShopItem;
import cn.com.obdarix.tx.utils.AppConfig;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class ShopItemAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private Context context;
	int colorBought;
	int colorFree;

	public ShopItemAdapter(Context ctx) {
		this.context = ctx;
		inflater = LayoutInflater.from(this.context);
		colorBought = context.getResources().getColor(
				R.color.tx_dl_status_bought);
		colorFree = context.getResources().getColor(R.color.tx_dl_status_free);
	}

	private ArrayList<TxMoreShopItem> items;

	public void setItems(ArrayList<TxMoreShopItem> items){
		this.items = items;
	}

	@Override
	public int getCount() {
		// Null and empty both count as zero rows.
		return (null != items && items.size() > 0) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return (null != items && items.size() > 0) ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		DownloadItemViewHolder holder = null;

		if (null == convertView) {
			convertView = inflater.inflate(R.layout.tx_shop_item, null);
			holder = new DownloadItemViewHolder(this, convertView);
			holder.findViews();
			convertView.setTag(holder);
		} else {
			holder = (DownloadItemViewHolder) convertView.getTag();
		}
		// Icons load through ImageLoader with the shared rounded options from AppConfig.
		ImageLoader.getInstance().displayImage(items.get(position).jPicUrl,
				holder.iconView, AppConfig.roundedImageOptions);
		holder.nameView.setText(items.get(position).jTitle);
		holder.countView.setText(items.get(position).jName);
		holder.statusView.setText(items.get(position).jBuyNum + "人已购买");

		TxMoreShopItem item = items.get(position);
		// Items with type "1" get the detail arrow and a ￥ price; any other type, including null,
		// gets the download icon and a price followed by 学豆. In both cases a bought item shows 已购买
		// in the bought color, and a price of 0 or less shows 免费. Example: an unbought item with
		// type "1" and a positive price shows ￥ before the price, while the same item with another
		// type shows the price followed by 学豆.
		if ("1".equals(item.type))
		{
			holder.arrowView.setImageResource(R.drawable.tx_detail_arrow);
			holder.sizeView.setTextColor(item.jIsBuy ? colorBought : colorFree);
			holder.sizeView.setText(item.jIsBuy ? "已购买" : (item.jPrice > 0 ? "￥"
					+ item.jPrice : "免费"));
		} else {
			holder.arrowView.setImageResource(R.drawable.tx_detail_download);
			holder.sizeView.setTextColor(item.jIsBuy ? colorBought : colorFree);
			holder.sizeView.setText(item.jIsBuy ? "已购买"
					: (item.jPrice > 0 ? item.jPrice + "学豆" : "免费"));
		}
		return convertView;
	}

}
