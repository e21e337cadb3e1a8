/*
 * Flips the selected state of the activity's downloadingCheckBox on each tap, so two taps return
 * it to where it started.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;

final class DownloadSelectToggleListener implements View.OnClickListener {
	final TXDownloadManageerListActivity activity;
	DownloadSelectToggleListener(TXDownloadManageerListActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		activity.downloadingCheckBox.setSelected(!activity.downloadingCheckBox.isSelected());
	}
}
