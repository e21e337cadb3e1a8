/*
 * Loads the next page of notices when scrolling stops with the last row visible, driven by the
 * activity's request index, reload flag and totals.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.widget.AbsListView;

final class NotifyScrollListener implements AbsListView.OnScrollListener {

	final TXNotifyActivity activity;

	NotifyScrollListener(TXNotifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
			if (view.getLastVisiblePosition() == view.getCount() - 1
					&& activity.isReload()) {
				// The index advances and reload is cleared before any load starts, so later idle
				// events at the bottom do nothing until reload is set true again.
				activity.setCurRequestIndex(activity.getCurRequestIndex() + 1);
				activity.setReload(false);
				if ((activity.getCurRequestIndex() - 1) * activity.lastTotal < activity.totalCount) {
					activity.lastTotal = activity.getCurRequestIndex();
					activity.loadNotices();
				}
			}
			break;
		}
	}
}
