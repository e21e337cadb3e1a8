package cn.com.obdarix.tx.views.library;

/**
 * Called when the last item of the list becomes visible.
 */
public interface OnLastItemVisibleListener {
	void onLastItemVisible();
}
