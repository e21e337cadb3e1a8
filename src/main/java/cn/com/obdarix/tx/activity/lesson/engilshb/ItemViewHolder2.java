/*
 * Caches the number and content text views of one list row for ChoiceListAdapter. bindViews must
 * run before the fields are read, and the adapter calls it right after construction.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public final class ItemViewHolder2 {
	private View itemView;
	TextView contentView;
	final ChoiceListAdapter adapter;
	TextView indexView;

	public ItemViewHolder2(ChoiceListAdapter adapter, View itemView) {
		this.adapter = adapter;
		this.itemView = itemView;
	}
	
	public final void bindViews() {
		this.indexView = (TextView) itemView
				.findViewById(R.id.tv_tx_choice_index);

		this.contentView = (TextView) itemView
				.findViewById(R.id.content_view);

	}

}
