package cn.com.obdarix.tx.views.library;

import android.view.View;

/**
 * Called when the user has pulled far enough and released; the view stays in the refreshing state
 * until onRefreshComplete().
 */
public interface OnRefreshListener<T extends View> {
	void onRefresh(PullToRefreshBase<T> refreshView);
}
