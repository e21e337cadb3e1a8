/*
 * Supplies a ListView to the pull-to-refresh base and answers its end-of-list checks from the
 * child rows' positions. The class registers itself as the list's scroll listener to track whether
 * the last row is in view. When a scroll comes to rest in that state, it calls both optional
 * listeners.
 */
package cn.com.obdarix.tx.views.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Pull-to-refresh around a ListView. A scroll that stops at the last row calls the
 * OnLastItemVisibleListener and the OnLoadMoreListener.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {
	private OnLastItemVisibleListener lastItemVisibleListener;
	private OnLoadMoreListener loadMoreListener;
	private boolean lastItemVisible;

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView listView = new ListView(context);
		// The list's only scroll listener is this object, so setting another one on the ListView
		// directly would stop the last-row callbacks.
		listView.setOnScrollListener(this);
		return listView;
	}

	@Override
	protected boolean isReadyForPullStart() {
		ListView list = getRefreshableView();
		// An empty list counts as at the top. Otherwise the first row must be item 0 with its top
		// not above the top padding, meaning the list is fully scrolled up.
		return list.getChildCount() == 0
				|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ListView list = getRefreshableView();
		int count = list.getChildCount();
		// The mirror of the start check: the last adapter item is showing and its bottom sits at
		// or above the bottom padding edge.
		return count == 0 || (list.getLastVisiblePosition() == list.getCount() - 1
				&& list.getChildAt(count - 1).getBottom() <= list.getHeight() - list.getPaddingBottom());
	}

	public final void setAdapter(ListAdapter adapter) {
		getRefreshableView().setAdapter(adapter);
	}

	/** Obfuscated name of setAdapter(ListAdapter). */
	public final void a(ListAdapter adapter) {
		setAdapter(adapter);
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	/** Obfuscated name of setOnItemClickListener. */
	public final void a(AdapterView.OnItemClickListener listener) {
		setOnItemClickListener(listener);
	}

	public final void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		lastItemVisibleListener = listener;
	}

	/** Sets the listener called when a scroll stops at the last row. */
	public final void a(OnLoadMoreListener listener) {
		// Shares the same trigger as the OnLastItemVisibleListener and is called after it.
		loadMoreListener = listener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For first=7, visible=3 and total=10, 7+3 >= 10 gives true. An empty adapter never
		// counts.
		lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
	}

	/** Fires when the user's scroll comes to rest with the last row in view. */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The check runs on each return to idle, so repeated scrolls that stop at the end fire the
		// listeners again each time.
		if (scrollState == SCROLL_STATE_IDLE && lastItemVisible) {
			if (lastItemVisibleListener != null) {
				lastItemVisibleListener.onLastItemVisible();
			}
			if (loadMoreListener != null) {
				loadMoreListener.onLoadMore();
			}
		}
	}
}
