/*
 * Sets up one row of the download list for the current mode, where edit mode is on while the
 * bottom bar is visible.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;
import android.widget.CheckBox;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.DownloadManageListBean;
import cn.com.obdarix.tx.views.adapter.OnItemClickListener;

final class DownloadItemBinder implements OnItemClickListener {
	final TXDownloadManageerListActivity activity;
	DownloadItemBinder(TXDownloadManageerListActivity a) {
		this.activity = a;
	}
	@Override
	public final void onItemClick(View v, int position) {
		CheckBox checkBox = (CheckBox) v.findViewById(R.id.docSelectedImageView);
		final DownloadManageListBean bean = activity.courseBeans.get(position);
		// Outside edit mode a row tap opens the course detail. In edit mode a row tap toggles the
		// row's check instead.
		if (activity.bottomBar.getVisibility() == View.GONE) {
			checkBox.setVisibility(View.GONE);
			v.setOnClickListener(new DownloadItemClickListener(this, bean));
		} else {
			checkBox.setVisibility(View.VISIBLE);
			v.setOnClickListener(new ToggleItemCheckListener(this, bean));
		}
		// Listeners are set again on every call, so a reused row view never keeps an earlier bean.
		checkBox.setSelected(bean.isCheck());
		checkBox.setOnClickListener(new ToggleCheckBoxListener(this, bean));
	}
}
