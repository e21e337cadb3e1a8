package cn.com.obdarix.tx.activity.group;

import cn.com.obdarix.tx.pulllist.OnRefreshListener;

/**
 * Pull-to-refresh of OBLGroupListActivity: asks for page 1 again on the UI thread (onRefresh runs
 * on RefreshTask's thread); showSpeakList closes the header when the page arrives.
 */
final class RefreshListener implements OnRefreshListener, Runnable {
	final OBLGroupListActivity activity;

	RefreshListener(OBLGroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.runOnUiThread(this);
	}

	@Override
	public final void run() {
		activity.setCurRequestIndex(1);
		activity.requestSpeakList();
	}
}
