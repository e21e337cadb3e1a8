/*
 * Drives paging for a pull-to-refresh list. It adds a hidden loading footer, asks the
 * PageRequestListener for the next page when the last item shows and more records remain, and
 * updates its counters from each response. A pull refresh, handled by PullRefreshListener, sets
 * pageIndex back to 0 and requests page 1, so the response handlers count again from there.
 */
package cn.com.obdarix.tx.utils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.views.library.OnLastItemVisibleListener;
import cn.com.obdarix.tx.views.library.PullToRefreshListView;

/**
 * Listview加载更多动画是控制器
 *
 */
public final class LoadMoreController implements OnLastItemVisibleListener {

	PullToRefreshListView listView;
	FrameLayout footerView;
	PageRequestListener pageLoader;
	/**
	 * Counts the pages received so far; the next request is for pageIndex + 1, so page numbers
	 * start at 1.
	 */
	public int pageIndex = 0;
	public int pageSize = 15;
	public int totalCount = 0;
	public int loadedCount = 0;

	public LoadMoreController(PullToRefreshListView listView, Context context, PageRequestListener pageLoader) {

		super();
		this.pageLoader = pageLoader;
		this.listView = listView;
		this.footerView = (FrameLayout) View.inflate(context, R.layout.pull_to_refresh, null);
		this.footerView.setVisibility(View.GONE);
		TextView loadingHint = (TextView) footerView.findViewById(R.id.load_more);
		loadingHint.setText("正在加载...");
		((ListView) this.listView.getRefreshableView()).addFooterView(footerView);
		this.listView.setOnLastItemVisibleListener(this);
		this.listView.setOnRefreshListener(new PullRefreshListener(this, context));
	}

	@Override
	public void onLastItemVisible() {
		// With pageIndex 2, pageSize 15 and totalCount 40, 30 < 40, so page 3 is requested; the
		// footer must still be GONE, as it is after construction.
		if (pageIndex * pageSize < totalCount && footerView.getVisibility() == View.GONE) {
			this.pageLoader.loadPage(pageIndex + 1, pageSize);
			CommonUiUtils.showLoadingAnimation(footerView);
		}
	}

	public void onPageLoaded(final GsonResponse gsonResponse) {
		if (gsonResponse != null) {
			totalCount = gsonResponse.getTotalCount();
			loadedCount += gsonResponse.totalRecords;
			pageIndex += 1;
			// Refresh is ended here only for non-null responses; onResponseLoaded ends it first,
			// even on null.
			listView.onRefreshComplete();
			// 如果返回的数据 小于 当前每页的数量，则隐藏加载更多的提示
			if (gsonResponse.totalRecords < pageSize) {
				((ListView) this.listView.getRefreshableView()).removeFooterView(footerView);
			} else {
				CommonUiUtils.hideLoadingAnimation(footerView);
			}
		}
	}

	public void onResponseLoaded(final CommonResponse gsonResponse) {
		listView.onRefreshComplete();
		if (gsonResponse != null) {
			totalCount = gsonResponse.getTotalCount();
			loadedCount += gsonResponse.getTotalRecords();
			pageIndex += 1;
			// 如果返回的数据 小于 当前每页的数量，则隐藏加载更多的提示
			if (gsonResponse.getTotalRecords() < pageSize) {
				((ListView) this.listView.getRefreshableView()).removeFooterView(footerView);
			} else {
				CommonUiUtils.hideLoadingAnimation(footerView);
			}
		}
	}

}
