/*
 * Finds every view of a list item once and stores itself as the view tag, so the owning
 * ReplyAdapter can reuse it when a row is recycled. The constructor reads adapter.context, so the
 * adapter must be non-null and must already hold a context.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.FileUtils;

/**
 * item的view定义
 */
public final class TxItemHolder {
	
	ImageView avatarImage;
	ImageView badgeImage;
	ImageView thumbImage;
	ImageView statusImage;
	TextView titleText;
	TextView priceText;
	TextView subtitleText;
	TextView detailText;
	LinearLayout footerLayout;
	TextView dateText;
	
	final ReplyAdapter adapter;
	
	public TxItemHolder(ReplyAdapter adapter, View itemView) {
		this.adapter = adapter;
		avatarImage = (ImageView) itemView.findViewById(R.id.txmainholder_img_avatar);
		badgeImage = (ImageView) itemView.findViewById(R.id.txmainholder_img_badge);
		thumbImage = (ImageView) itemView.findViewById(R.id.txmainholder_img_thumb);
		statusImage = (ImageView) itemView.findViewById(R.id.txmainholder_img_status);
		titleText = (TextView) itemView.findViewById(R.id.txmainholder_txt_title);
		priceText = (TextView) itemView.findViewById(R.id.txmainholder_txt_price);
		// Left padding of 50 dp, converted to pixels by FileUtils.dip2px for the adapter's
		// context; the other sides stay at zero.
		priceText.setPadding( FileUtils.dip2px(adapter.context, (float) 50), 0, 0, 0);
		subtitleText = (TextView) itemView.findViewById(R.id.txmainholder_txt_subtitle);
		detailText = (TextView) itemView.findViewById(R.id.txmainholder_txt_detail);
		footerLayout = (LinearLayout) itemView.findViewById(R.id.txmainholder_lay_footer);
		dateText = (TextView) itemView.findViewById(R.id.txmainholder_txt_date);
		
		itemView.setTag(this);
	}
	
}
