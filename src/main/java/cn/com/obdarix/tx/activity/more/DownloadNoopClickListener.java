/*
 * Click listener for TXDownloadManageerListActivity whose handler takes no action, so a tap has no
 * effect.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;

final class DownloadNoopClickListener implements View.OnClickListener {
	final TXDownloadManageerListActivity activity;
	DownloadNoopClickListener(TXDownloadManageerListActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View view) {
		// do nothing
	}
}
