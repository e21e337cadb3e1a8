/*
 * Caches the single text view of a search result row; textView stays null until bindViews runs,
 * which SearchResultAdapter calls right after construction.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public final class SearchResultViewHolder {

	final SearchResultAdapter adapter;
	TextView textView;

	private View itemView;

	public SearchResultViewHolder(SearchResultAdapter adapter, View itemView) {
		this.adapter = adapter;
		this.itemView = itemView;
	}

	public final void bindViews() {
		textView = (TextView) itemView.findViewById(R.id.text);
	}

}
