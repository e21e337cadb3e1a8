/*
 * Builds a label from the current date and time in abbreviated form plus a fixed suffix. It sets
 * this as the list's last-updated text, reaching the list through PullRefreshListener and its
 * LoadMoreController.
 */
package cn.com.obdarix.tx.utils;

import android.text.format.DateUtils;

final class RefreshTimeUpdater implements Runnable {

	final PullRefreshListener owner;

	RefreshTimeUpdater(PullRefreshListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		String label = DateUtils.formatDateTime(this.owner.context.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL | DateUtils.FORMAT_SHOW_TIME);
		this.owner.owner.listView.getLoadingLayoutProxy().setLastUpdatedLabel(label + "更新");
	}
}
