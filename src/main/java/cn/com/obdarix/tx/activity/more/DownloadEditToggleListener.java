/*
 * Toggles edit mode on the download list, using the bottom bar's visibility as the mode flag, and
 * flips the button text between "完成" (done) and "编辑" (edit).
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.utils.CommonUiUtils;

final class DownloadEditToggleListener implements View.OnClickListener {
	final TXDownloadManageerListActivity activity;
	DownloadEditToggleListener(TXDownloadManageerListActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		if (activity.bottomBar.getVisibility() == View.GONE) {
			activity.bottomBar.setVisibility(View.VISIBLE);
			((TextView) v).setText("完成");
			if (activity.downloadingCheckBox != null)
				activity.downloadingCheckBox.setVisibility(View.VISIBLE);
		} else {
			activity.bottomBar.setVisibility(View.GONE);
			((TextView) v).setText("编辑");
			if (activity.downloadingCheckBox != null) {
				activity.downloadingCheckBox.setSelected(false);
				activity.downloadingCheckBox.setVisibility(View.GONE);
			}
			for (int i = 0; i < activity.courseBeans.size(); i++) {
				activity.courseBeans.get(i).setCheck(false);
			}
			activity.selectAllBox.setSelected(false);
		}
		// Refreshing the adapter makes the rows rebind, so DownloadItemBinder shows or hides each
		// row's checkbox for the new mode.
		if (activity.adapter != null)
			activity.adapter.notifyDataSetChanged();
		CommonUiUtils.recordStatEvent(activity, "id_click_download", "edit");
	}
}
