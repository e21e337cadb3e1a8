package cn.com.obdarix.tx.views.library;

/**
 * Called when the list has been scrolled to its last item.
 */
public interface OnLoadMoreListener {
	void onLoadMore();
}
