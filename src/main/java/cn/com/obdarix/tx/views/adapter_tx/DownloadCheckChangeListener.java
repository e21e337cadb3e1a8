/*
 * Keeps the static map from DownloadListAdapter.getCheckedStates in step with one row's checkbox.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.widget.CompoundButton;

/**
 * checkBox是否选中,然后存入map中
 */
final class DownloadCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final DownloadListAdapter adapter;
	final int position;

	DownloadCheckChangeListener(DownloadListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Both branches store the new isChecked value under the row position fixed at
		// construction. The map therefore always holds the box's latest state, which getView reads
		// back in edit mode.
		if (isChecked) {
			DownloadListAdapter.getCheckedStates().put(position, true);
		} else {
			DownloadListAdapter.getCheckedStates().put(position, false);
		}
	}

}
