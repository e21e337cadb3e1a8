/*
 * Receives check-state changes from a compound button on TXDownloadManageerListActivity and takes
 * no action on them; it only keeps the activity it was built with.
 */
package cn.com.obdarix.tx.activity.more;

import android.widget.CompoundButton;

final class DownloadCheckChangeListener implements
		CompoundButton.OnCheckedChangeListener {
	final TXDownloadManageerListActivity activity;

	DownloadCheckChangeListener(TXDownloadManageerListActivity a) {
		super();
		this.activity = a;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
	}
}
