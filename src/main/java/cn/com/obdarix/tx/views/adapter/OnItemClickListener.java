package cn.com.obdarix.tx.views.adapter;

import android.view.View;

/**
 * A callback interface invoked by AnnotatedListAdapter
 * each time an item view is bound in getView
 */
public interface OnItemClickListener {
	/**
	 * position is the adapter index of the row that getView just bound.
	 */
	public void onItemClick(View v, int position);
}
