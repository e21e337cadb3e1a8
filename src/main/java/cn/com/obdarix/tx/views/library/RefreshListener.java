package cn.com.obdarix.tx.views.library;

import android.view.View;

/**
 * Same as OnRefreshListener, without the view argument.
 */
public interface RefreshListener<T extends View> {
	void onRefresh();
}
