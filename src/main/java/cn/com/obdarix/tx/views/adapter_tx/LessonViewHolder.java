/*
 * Caches the child views of one lesson row. LessonAdapter.getView fills these fields when the row
 * is inflated and reads them on every bind.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 视图持有者
 * 
 */
public final class LessonViewHolder {

	final LessonAdapter adapter;

	ImageView icon;
	ImageView eeBadge;
	TextView nameView;
	TextView descView;
	TextView studentCountView;
	LinearLayout projectLayout;
	TextView projectCountView;
	TextView projectDescView;

	public LessonViewHolder(LessonAdapter adapter) {
		this.adapter = adapter;
	}
}
