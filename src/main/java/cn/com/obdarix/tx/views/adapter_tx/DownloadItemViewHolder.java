/*
 * Holds one row's views for ShopItemAdapter. The constructor only stores the root view, and
 * findViews resolves the four text views and two image views by id.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public final class DownloadItemViewHolder {

	final ShopItemAdapter adapter;
	TextView nameView;
	TextView countView;
	TextView sizeView;
	TextView statusView;
	ImageView iconView;
	ImageView arrowView;

	private View rootView;

	public DownloadItemViewHolder(ShopItemAdapter adapter, View v) {
		this.adapter = adapter;
		this.rootView = v;
	}

	/**
	 * Must run before any view field is read, because each field stays null until this lookup has
	 * been done.
	 */
	public void findViews() {
		nameView = (TextView) rootView.findViewById(R.id.text_guide_name);
		countView = (TextView) rootView.findViewById(R.id.text_guide_count);
		sizeView = (TextView) rootView.findViewById(R.id.tv_course_detail_downloadSize);
		statusView = (TextView) rootView.findViewById(R.id.tv_course_detail_downloadStatus);
		iconView = (ImageView) rootView.findViewById(R.id.img_guide_icon);
		arrowView = (ImageView) rootView.findViewById(R.id.imgv_course_detail_download_arrow);
	}

}
