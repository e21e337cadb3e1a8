/*
 * Caches the letter badge and text views of one inflated option row; bindViews must run once after
 * construction, before OptionAdapter reads either field.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public final class OptionViewHolder {
	private View root;
	TextView letterView;
	TextView textView;

	final OptionAdapter adapter;

	public OptionViewHolder(OptionAdapter adapter, View root) {
		this.adapter = adapter;
		this.root = root;
	}

	public final void bindViews() {
		this.letterView = (TextView) this.root.findViewById(R.id.letter_view);
		this.textView = (TextView) this.root.findViewById(R.id.text_view);
	}
}
