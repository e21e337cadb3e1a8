/*
 * Handles a pull refresh for LoadMoreController: it resets the page counter, asks for page 1, then
 * posts RefreshTimeUpdater to the main looper to stamp the update time.
 */
package cn.com.obdarix.tx.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.ListView;

import cn.com.obdarix.tx.views.library.OnRefreshListener;
import cn.com.obdarix.tx.views.library.PullToRefreshBase;

final class PullRefreshListener implements OnRefreshListener<ListView> {

	final LoadMoreController owner;
	final Context context;

	PullRefreshListener(LoadMoreController owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Reset to 0 so the response handler's increment leaves pageIndex at 1 after the first
		// page.
		this.owner.pageIndex = 0;
		this.owner.pageLoader.loadPage(1, this.owner.pageSize);
		new Handler(this.context.getMainLooper()).postDelayed(new RefreshTimeUpdater(this), 0);
	}
}
