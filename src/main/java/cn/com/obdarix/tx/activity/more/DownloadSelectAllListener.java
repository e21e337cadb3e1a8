/*
 * Acts by mode: while downloadingCheckBox is visible (edit mode) a tap flips its selection, and
 * otherwise a tap opens OBLDownloadManageerNewActivity.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.view.View;

final class DownloadSelectAllListener implements View.OnClickListener {
	final TXDownloadManageerListActivity activity;
	DownloadSelectAllListener(TXDownloadManageerListActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		// downloadingCheckBox must already be set when this listener is clicked.
		if (activity.downloadingCheckBox.getVisibility() == View.VISIBLE) {
			activity.downloadingCheckBox.setSelected(!activity.downloadingCheckBox.isSelected());
		} else {
			Intent intent = new Intent(activity, OBLDownloadManageerNewActivity.class);// 创建意图，用于界面跳转
			activity.startActivity(intent);
		}
	}
}
